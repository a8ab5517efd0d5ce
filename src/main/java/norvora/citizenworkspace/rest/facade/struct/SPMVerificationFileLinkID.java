/*
 * Wraps one attachment link identifier that defaults to 0L. It uses the same ATTACHMENT_LINK_ID
 * domain as SPMVerificationFileLinkDeletion.linkId.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Verification file link identifier
 *
 */
public final class SPMVerificationFileLinkID extends norvora.util.type.struct.Struct<SPMVerificationFileLinkID>{

  private static final long serialVersionUID = 999795048L;

  @DomainDefinitionAnnotation(main = "ATTACHMENT_LINK_ID", mandatory = false, base = "INTERNAL_ID")
  public long linkId=0L;


}
