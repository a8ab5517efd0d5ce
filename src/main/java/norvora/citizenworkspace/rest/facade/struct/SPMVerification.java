package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * The verification type
 *
 */
public final class SPMVerification extends norvora.util.type.struct.Struct<SPMVerification>{

  /**
   * Serialized form identifier for this struct.
   */
  private static final long serialVersionUID = -60758289L;

  /**
   * Internal key of the verification; zero when unset.
   */
  @DomainDefinitionAnnotation(main = "VERIFICATION_ID", mandatory = false, base = "INTERNAL_ID")
  public long verificationId=0L;

  /**
   * Code-table status code; empty when unset.
   */
  @DomainDefinitionAnnotation(main = "VERIFICATION_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status="";

  /**
   * Zero date means no due date set.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date dueDate=norvora.util.type.Date.kZeroDate;

  /**
   * False by default, so a verification counts as optional unless set.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean mandatory=false;

  @DomainDefinitionAnnotation(main = "VERIFICATION_CATEGORY_NAME", mandatory = false, base = "CODETABLE_CODE")
  public String category="";

  /**
   * Uses the BOOLEAN_TYPE domain rather than NORVORA_INDICATOR like mandatory above.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean clientProvided=false;

  /**
   * The proofs that can be used to verify this verification item
   */
 public final norvora.util.type.ValueList<SPMAcceptedProof> acceptedProofs = new norvora.util.type.ValueList<>(SPMAcceptedProof.class);

 /**
  * A reference to the attached file
  */
public final norvora.util.type.ValueList<SPMProvidedFile> providedFiles = new norvora.util.type.ValueList<>(SPMProvidedFile.class);

/**
 * These nested structs are always built non-null; their zero and empty defaults mean nothing is
 * linked.
 */
public SPMRelatedCase relatedCase = new SPMRelatedCase();
public SPMRelatedPerson relatedPerson = new SPMRelatedPerson();
public SPMRequiredFor requiredFor = new SPMRequiredFor();

/**
 * Specifies the proofs that must be checked to verify this verification item
 */
public final norvora.util.type.ValueList<SPMRequiredProof> requiredProofs = new norvora.util.type.ValueList<>(SPMRequiredProof.class);

/**
 * Always built; both zero dates mean no waiver period.
 */
public SPMWaiver waiver = new SPMWaiver();


}
