package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface defines APIs for Universal Acess user account
 */
public abstract class UAUserAccountAPI implements
  norvora.citizenworkspace.rest.facade.intf.UAUserAccountAPI {}
