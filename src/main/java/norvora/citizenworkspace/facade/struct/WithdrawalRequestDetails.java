package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Withdrawal Request Details.
 */
public final class WithdrawalRequestDetails extends
  Struct<WithdrawalRequestDetails> {

  /**
   * Defaults are ID 0, empty strings and electronicSigInd false, which the field comment reads as
   * 'No'. All fields have mandatory = false, so these defaults must be read as "not supplied".
   */
  public WithdrawalRequestDetails() {
  }

  /**
   * Internal ID of the IntakeProgramApplication record.
   */
  @DomainDefinitionAnnotation(base = "INTERNAL_ID",
    main = "INTERNAL_ID", mandatory = false)
  public long intakeProgramApplicationID = 0l;

  /**
   * A code identifying the withdrawal request reason code.
   */
  @DomainDefinitionAnnotation(base = "CODETABLE_CODE",
    main = "WITHDRAWAL_REQUEST_REASON_CODE", mandatory = false)
  public String withdrawalRequestReason = ""; // blank string

  /**
   * Other Qualifying Request Reason
   */
  @DomainDefinitionAnnotation(base = "COMMENTS", main = "COMMENTS",
    mandatory = false)
  public String otherQReqReason = ""; // blank string

  /**
   * First name of the authorized representative.
   */
  @DomainDefinitionAnnotation(base = "FIRST_FORENAME",
    main = "FIRST_FORENAME", mandatory = false)
  public String firstName = ""; // blank string

  /**
   * Middle name of the authorized representative.
   */
  @DomainDefinitionAnnotation(base = "OTHER_FORENAME",
    main = "OTHER_FORENAME", mandatory = false)
  public String middleName = ""; // blank string

  /**
   * Surname of the authorized representative.
   */
  @DomainDefinitionAnnotation(base = "SURNAME",
    main = "SURNAME", mandatory = false)
  public String surname = ""; // blank string

  /**
   * Electronic signature indicator 'Yes' or 'No'
   */
  @DomainDefinitionAnnotation(base = "NORVORA_INDICATOR",
    main = "NORVORA_INDICATOR", mandatory = false)
  public boolean electronicSigInd = false; // 'No'

  /**
   * Fixed serialization ID. Changing it stops earlier serialized forms from deserializing.
   */
  private static final long serialVersionUID = -269303937;

}
