/*
 * Describes one line item of a payment instruction: component name, type and status codes, credit,
 * debit and adjustment amounts, a cover period, a third party name and a payment correction id.
 * Money fields start at zero money and dates at Date.kZeroDate, so unset values are not null.
 * Instances are collected in UAInstructionDetails.ilis.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/* Structure representing an individual line item against a payment instruction */
public final class UAInstructionLineItemDetails
  extends Struct<UAInstructionLineItemDetails> {

  @DomainDefinitionAnnotation(
    main = "ILI_TYPE_DESCRIPTION",
    mandatory = false,
    base = "ILI_TYPE_DESCRIPTION")
  public String componentName = "";

  /**
   * type and status are both held as code table codes, each under its own domain name.
   */
  @DomainDefinitionAnnotation(
    main = "ILI_TYPE_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String type = "";

  /**
   * Credit, debit and adjustment amounts use the NORVORA_CREDITDEBIT_AMOUNT domain and start at zero
   * money.
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_CREDITDEBIT_AMOUNT",
    mandatory = false,
    base = "NORVORA_AMOUNT")
  public Money creditAmount = Money.kZeroMoney;

  @DomainDefinitionAnnotation(
    main = "NORVORA_CREDITDEBIT_AMOUNT",
    mandatory = false,
    base = "NORVORA_AMOUNT")
  public Money debitAmount = Money.kZeroMoney;

  /**
   * The id uses the same INSTRUCTION_LINE_ITEM_ID domain as UAInstructionDetails.id.
   */
  @DomainDefinitionAnnotation(
    main = "INSTRUCTION_LINE_ITEM_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long id;

  @DomainDefinitionAnnotation(
    main = "FIN_INSTRUCTION_STATUS_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String status = "";

  @DomainDefinitionAnnotation(
    main = "CONCERN_ROLE_NAME",
    mandatory = false,
    base = "NAME")
  public String thirdPartyName = "";

  /**
   * Typed by the CASE_ID domain over an INTERNAL_ID base; the explicit 0 equals the default for a
   * long, so an unset value reads as 0.
   */
  @DomainDefinitionAnnotation(
    main = "CASE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long paymentCorrectionId = 0;

  /**
   * The cover period is stored as end date then start date, each starting independently at
   * Date.kZeroDate.
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public Date coverEndDate = Date.kZeroDate;

  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public Date coverStartDate = Date.kZeroDate;

  @DomainDefinitionAnnotation(
    main = "NORVORA_CREDITDEBIT_AMOUNT",
    mandatory = false,
    base = "NORVORA_AMOUNT")
  public Money adjustmentAmount = Money.kZeroMoney;

  private static final long serialVersionUID = 618767272L;

}
