package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Application withdrawal request
 */
public final class UAWithdrawalRequest  extends Struct<UAWithdrawalRequest>{

  /**
   * Intake Application ID
   */
  @DomainDefinitionAnnotation(main="INTERNAL_ID", mandatory=false, base="INTERNAL_ID")
  public long application_id = 0L;

  /** Valid Withdrawal Request Reason Code */
  @DomainDefinitionAnnotation(main="WITHDRAWAL_REQUEST_REASON_CODE", mandatory=false, base="CODETABLE_CODE")
  public String withdrawalReason = "";

  /**
   * Reason comments provide description/justification for withdrawal reason selection
   */
  @DomainDefinitionAnnotation(main="COMMENTS", mandatory=false, base="COMMENTS")
  public String reasonText = "";

  /**
   * Is submission electronically signed
   */
  @DomainDefinitionAnnotation(main="NORVORA_INDICATOR", mandatory=false, base="NORVORA_INDICATOR")
  public boolean electronicallySigned = false;

  /**
   * Application program ID
   */
  @DomainDefinitionAnnotation(main="INTERNAL_ID", mandatory=false, base="INTERNAL_ID")
  public long application_program_id = 0L;

  /**
   * Signature details of the request
   */
  public UASignature signature = new UASignature();

  //Serialization version
  private static final long serialVersionUID = 381483625L;

}
