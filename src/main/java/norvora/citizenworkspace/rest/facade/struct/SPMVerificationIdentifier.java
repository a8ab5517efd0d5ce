/*
 * Holds a single verificationId long under the VERIFICATION_ID domain, the same shape as
 * SPMVerificationID.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Verification Identifier
 *
 */
public final class SPMVerificationIdentifier extends norvora.util.type.struct.Struct<SPMVerificationIdentifier>{

  private static final long serialVersionUID = 999795048L;

  @DomainDefinitionAnnotation(main = "VERIFICATION_ID", mandatory = false, base = "INTERNAL_ID")
  public long verificationId=0L;


}
