package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface defines APIs for universal access life events functionality
 */
public abstract class UALifeEventAPI implements
  norvora.citizenworkspace.rest.facade.intf.UALifeEventAPI {}
