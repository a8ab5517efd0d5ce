package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface defines APIs for universal access appeal functionality
 */
public abstract class UAAppealAPI implements
  norvora.citizenworkspace.rest.facade.intf.UAAppealAPI {}
