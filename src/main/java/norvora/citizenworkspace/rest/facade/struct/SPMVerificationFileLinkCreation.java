/*
 * Carries the attachment id and the verification id used to link a file to a verification. Both
 * are 0L until set.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details for linking a file to a verification
 *
 */
public final class SPMVerificationFileLinkCreation extends norvora.util.type.struct.Struct<SPMVerificationFileLinkCreation>{

  /**
   * Changing this value stops instances of this class that were serialized earlier from
   * deserializing.
   */
  private static final long serialVersionUID = -1666718318L;

  @DomainDefinitionAnnotation(main = "ATTACHMENT_ID", mandatory = false, base = "INTERNAL_ID")
  public long fileId=0L;

  @DomainDefinitionAnnotation(main = "VERIFICATION_ID", mandatory = false, base = "INTERNAL_ID")
  public long verificationId=0L;


}
