package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Details about each entitlement deduction.
 */
public final class UADeductionDetails extends Struct<UADeductionDetails> {

  /** The amount of the deduction. */
  @DomainDefinitionAnnotation( main = "NORVORA_AMOUNT",
                               mandatory = false,
                               base = "NORVORA_AMOUNT" )
  public norvora.util.type.Money amount = norvora.util.type.Money.kZeroMoney;

  /** The type of the deduction. */
  @DomainDefinitionAnnotation( main = "ILI_TYPE_CODE",
                               mandatory = false,
                               base = "CODETABLE_CODE" )
  public String type = "";

  /** The name code of the deduction. */
  @DomainDefinitionAnnotation( main = "DEDUCTION_NAME_CODE",
                               mandatory = false,
                               base = "CODETABLE_CODE" )
  public String name = "";

  /** The third party name of the deduction. */
  @DomainDefinitionAnnotation( main = "CONCERN_ROLE_NAME",
                               mandatory = false,
                               base = "NAME" )
  public String thirdPartyName = "";

  /** The payment correction ID for the deduction. */
  @DomainDefinitionAnnotation( main = "CASE_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long paymentCorrectionId = 0L;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 5237910L;
}
