package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface defines APIs for universal access contacts
 */
public abstract class UAContactAPI implements
  norvora.citizenworkspace.rest.facade.intf.UAContactAPI {}
