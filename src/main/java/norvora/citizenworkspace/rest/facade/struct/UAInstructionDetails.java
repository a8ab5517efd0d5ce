/*
 * Describes a payment instruction: its id, amount, payment date, status code, delivery method
 * code, separate credit and debit totals, and its line items in ilis. Money and date fields start
 * at the library's zero constants rather than null. The line items are
 * UAInstructionLineItemDetails structs held in a final ValueList, so they are added through the
 * list and the field itself cannot be replaced.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/* Structure representing a payment instruction and its line items */
public final class UAInstructionDetails extends Struct<UAInstructionDetails> {

  /**
   * Uses the INSTRUCTION_LINE_ITEM_ID domain over an INTERNAL_ID base, and is 0 when unset.
   */
  @DomainDefinitionAnnotation(
    main = "INSTRUCTION_LINE_ITEM_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long id;

  @DomainDefinitionAnnotation(
    main = "NORVORA_AMOUNT",
    mandatory = false,
    base = "NORVORA_AMOUNT")
  public Money amount = Money.kZeroMoney;

  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public Date paymentDate = Date.kZeroDate;

  @DomainDefinitionAnnotation(
    main = "FIN_INSTRUCTION_STATUS_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String status = "";

  @DomainDefinitionAnnotation(
    main = "METHOD_OF_DELIVERY_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String deliveryMethodType = "";

  /**
   * creditAmount and debitAmount share the NORVORA_AMOUNT domain with amount, unlike the line item
   * amounts, which use NORVORA_CREDITDEBIT_AMOUNT.
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_AMOUNT",
    mandatory = false,
    base = "NORVORA_AMOUNT")
  public Money creditAmount = Money.kZeroMoney;

  @DomainDefinitionAnnotation(
    main = "NORVORA_AMOUNT",
    mandatory = false,
    base = "NORVORA_AMOUNT")
  public Money debitAmount = Money.kZeroMoney;

  public final ValueList<UAInstructionLineItemDetails> ilis = new ValueList<>(
    UAInstructionLineItemDetails.class);

  private static final long serialVersionUID = -1955909822L;

}
