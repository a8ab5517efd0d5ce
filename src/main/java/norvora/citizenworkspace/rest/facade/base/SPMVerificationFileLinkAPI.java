package norvora.citizenworkspace.rest.facade.base;

/**
 * This interface provides APIs to check/display file availability for spm using
 * file link and retrieve link to file.
 */
public abstract class SPMVerificationFileLinkAPI implements
  norvora.citizenworkspace.rest.facade.intf.SPMVerificationFileLinkAPI {}
