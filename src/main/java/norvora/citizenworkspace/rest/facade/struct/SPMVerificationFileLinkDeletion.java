/*
 * Carries the verification id and the attachment link id that name a file link to remove.
 * SPMVerificationFileLinkCreation carries an attachment id instead of a link id.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details for removing a file link from a verification
 *
 */
public final class SPMVerificationFileLinkDeletion extends norvora.util.type.struct.Struct<SPMVerificationFileLinkDeletion>{

  private static final long serialVersionUID = -1666718318L;

  @DomainDefinitionAnnotation(main = "VERIFICATION_ID", mandatory = false, base = "INTERNAL_ID")
  public long verificationId=0L;

  @DomainDefinitionAnnotation(main = "ATTACHMENT_LINK_ID", mandatory = false, base = "INTERNAL_ID")
  public long linkId=0L;


}
