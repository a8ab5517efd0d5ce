package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface defines APIs for universal access motivations
 */
public abstract class UAMotivationsAPI implements
  norvora.citizenworkspace.rest.facade.intf.UAMotivationsAPI {}
