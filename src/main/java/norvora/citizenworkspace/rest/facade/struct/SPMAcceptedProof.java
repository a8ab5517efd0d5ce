/*
 * Describes one proof that can satisfy a verification: who added it and when, its provider, its
 * expiry date and a nested SPMProofType.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Proof used to verify some data
 *
 */
public final class SPMAcceptedProof extends norvora.util.type.struct.Struct<SPMAcceptedProof>{

  private static final long serialVersionUID = -1736186920L;

  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String addedBy="";

  /**
   * addedDate and expiryDate both start at Date.kZeroDate, not null.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date addedDate=norvora.util.type.Date.kZeroDate;

  @DomainDefinitionAnnotation(main = "RECEIVED_FROM", mandatory = false, base = "RECEIVED_FROM")
  public String provider="";

  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date expiryDate=norvora.util.type.Date.kZeroDate;

  /**
   * This field has no annotation and is not final. It starts as an empty SPMProofType, so
   * proofType.name can be read before anything is assigned.
   */
  public SPMProofType proofType = new SPMProofType();


}
