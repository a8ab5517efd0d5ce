/*
 * Wraps one verification identifier that defaults to 0L. Its field name and domain match
 * SPMVerificationIdentifier exactly.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Verification identifier
 *
 */
public final class SPMVerificationID extends norvora.util.type.struct.Struct<SPMVerificationID>{

  private static final long serialVersionUID = 999795048L;

  @DomainDefinitionAnnotation(main = "VERIFICATION_ID", mandatory = false, base = "INTERNAL_ID")
  public long verificationId=0L;


}
