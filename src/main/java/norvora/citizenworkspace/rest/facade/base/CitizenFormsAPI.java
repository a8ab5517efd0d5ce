package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface defines APIs for operation on a citizen form
 */
public abstract class CitizenFormsAPI implements
  norvora.citizenworkspace.rest.facade.intf.CitizenFormsAPI {}
