package norvora.citizenworkspace.rest.facade.base;

/**
 * API for the spmdatatransferneeded Swift function
 */
public abstract class SPMVerificationAPI implements
  norvora.citizenworkspace.rest.facade.intf.SPMVerificationAPI {}
