package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Financial Component Summary Details.
 */
public final class UAFinancialComponentSummaryDetails
  extends Struct<UAFinancialComponentSummaryDetails> {

  /** Name of the benefit. */
  @DomainDefinitionAnnotation( main = "CODETABLE_DESCRIPTION",
                               mandatory = false,
                               base = "CODETABLE_DESC" )
  public String benefitName = "";

  /** Case identifier. */
  @DomainDefinitionAnnotation( main = "CASE_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long case_Id = 0L;

  /** Case reference. */
  @DomainDefinitionAnnotation( main = "CASE_REFERENCE",
                               mandatory = false,
                               base = "CASE_REFERENCE" )
  public String caseReference = "";

  /** The credit amount. */
  @DomainDefinitionAnnotation( main = "NORVORA_AMOUNT",
                               mandatory = false,
                               base = "NORVORA_AMOUNT" )
  public norvora.util.type.Money creditAmount = norvora.util.type.Money.kZeroMoney;

  /** The debit amount. */
  @DomainDefinitionAnnotation( main = "NORVORA_AMOUNT",
                               mandatory = false,
                               base = "NORVORA_AMOUNT" )
  public norvora.util.type.Money debitAmount = norvora.util.type.Money.kZeroMoney;

  /** The entitlement type code. */
  @DomainDefinitionAnnotation( main = "ILI_TYPE_CODE",
                               mandatory = false,
                               base = "CODETABLE_CODE" )
  public String entitlement = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 82381347L;
}
