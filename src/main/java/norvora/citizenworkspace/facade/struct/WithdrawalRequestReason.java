package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Citizen Workspace Withdrawal Request Reason
 */
public final class WithdrawalRequestReason extends
  Struct<WithdrawalRequestReason> {

  /**
   * Both fields start as "", so an unselected reason has an empty code and description.
   */
  public WithdrawalRequestReason() {
  }

  /**
   * Code for reason selected
   */
  @DomainDefinitionAnnotation(base = "CODETABLE_CODE",
    main = "CODETABLE_CODE", mandatory = false)
  public String reasonCode = ""; // blank string

  /**
   * Description of the selected reason
   */
  @DomainDefinitionAnnotation(base = "CODETABLE_DESC",
    main = "CODETABLE_DESC", mandatory = false)
  public String reasonDescription = ""; // blank string

  private static final long serialVersionUID = -552084634;

}
