// Stand-in for the core payments domain API over the financial tables (a benefit is a product
// delivery case): its next payment from the financial components and deductions, and its issued
// instructions. Credits to the citizen are the DEBIT line items.
package norvora.core.domainapi.gql.facade.intf;

import java.util.List;
import norvora.codetable.impl.CREDITDEBITEntry;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitID;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitIDAndLastPaymentInd;
import norvora.core.domainapi.gql.facade.struct.DOMDeduction;
import norvora.core.domainapi.gql.facade.struct.DOMInstruction;
import norvora.core.domainapi.gql.facade.struct.DOMInstructionLineItem;
import norvora.core.domainapi.gql.facade.struct.DOMInstructionList;
import norvora.core.domainapi.gql.facade.struct.DOMNextPayment;
import norvora.core.domainapi.gql.facade.struct.DOMNextPaymentDtls;
import norvora.core.struct.FinancialComponentDtls;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;
import norvora.util.type.Date;
import norvora.util.type.Money;

public interface DOMPaymentGQL {

  /** The case's financial components due on its first due date on or after the date. */
  static List<FinancialComponentDtls> nextComponents(long caseID, Date from) {
    return Sql.structs(FinancialComponentDtls.class, null,
      "SELECT * FROM FinancialComponent WHERE caseID = ? AND dueDate = (SELECT MIN(dueDate)"
        + " FROM FinancialComponent WHERE caseID = ? AND dueDate >= ?) ORDER BY financialCompID",
      caseID, caseID, from);
  }

  /** The next payment; its due date stays zero when nothing is due. */
  default DOMNextPayment readNextPaymentByBenefitID(DOMBenefitID key)
    throws AppException, InformationalException {
    final DOMNextPayment next = new DOMNextPayment();
    double total = 0;
    for (FinancialComponentDtls component : nextComponents(key.benefit_id, Date.getCurrentDate())) {
      final DOMNextPaymentDtls payment = new DOMNextPaymentDtls();
      payment.amount = component.amount;
      payment.component_name = component.componentName;
      payment.delivery_method = component.deliveryMethodType;
      payment.due_date = component.dueDate;
      payment.period.start_date = component.coverPeriodFrom;
      payment.period.end_date = component.coverPeriodTo;
      payment.type = component.typeCode;
      next.next_payments.add(payment);
      next.due_date = component.dueDate;
      total += component.amount.getValue();
    }
    if (!next.next_payments.isEmpty()) {
      next.deductions.addAll(Sql.structs(DOMDeduction.class, null,
        "SELECT amount, deductionName AS name, deductionType AS type, thirdPartyName AS"
          + " third_party_name, paymentCorrectionID AS payment_correction_id FROM CaseDeductionItem"
          + " WHERE caseID = ? ORDER BY caseDeductionItemID", key.benefit_id));
      for (DOMDeduction deduction : next.deductions) {
        total -= deduction.amount.getValue();
      }
    }
    next.total_payment = new Money(total);
    return next;
  }

  /** The benefit's instructions, newest first (only the newest with last_payment_ind). */
  default DOMInstructionList listPaymentsByBenefitIDAndLastPaymentInd(DOMBenefitIDAndLastPaymentInd key)
    throws AppException, InformationalException {
    final DOMInstructionList list = new DOMInstructionList();
    list.instructions.addAll(Sql.structs(DOMInstruction.class, null,
      "SELECT finInstructionID AS id, effectiveDate AS payment_date, statusCode AS status,"
        + " deliveryMethodType AS delivery_method FROM FinancialInstruction WHERE finInstructionID IN"
        + " (SELECT finInstructionID FROM InstructionLineItem WHERE caseID = ?)"
        + " ORDER BY effectiveDate DESC, finInstructionID DESC" + (key.last_payment_ind ? " LIMIT 1" : ""),
      key.benefit_id));
    double total = 0;
    for (DOMInstruction instruction : list.instructions) {
      double credit = 0;
      double debit = 0;
      for (InstructionLineItemDtls dtls : Sql.structs(InstructionLineItemDtls.class, null,
        "SELECT * FROM InstructionLineItem WHERE finInstructionID = ? AND caseID = ?"
          + " ORDER BY instructLineItemID", instruction.id, key.benefit_id)) {
        final DOMInstructionLineItem ili = lineItem(dtls);
        credit += ili.credit_amount.getValue();
        debit += ili.debit_amount.getValue();
        instruction.ilis.add(ili);
      }
      instruction.credit_total_amount = new Money(credit);
      instruction.debit_total_amount = new Money(debit);
      instruction.total_amount = new Money(credit - debit);
      total += credit - debit;
    }
    list.total_amount = new Money(total);
    return list;
  }

  private static DOMInstructionLineItem lineItem(InstructionLineItemDtls dtls) {
    final DOMInstructionLineItem ili = new DOMInstructionLineItem();
    ili.id = dtls.instructLineItemID;
    ili.type = dtls.instructionLineItemType;
    ili.status = dtls.statusCode;
    ili.period.start_date = dtls.coverPeriodFrom;
    ili.period.end_date = dtls.coverPeriodTo;
    if (CREDITDEBITEntry.DEBIT.getCode().equals(dtls.creditDebitType)) {
      ili.credit_amount = dtls.amount;
    } else {
      ili.debit_amount = dtls.amount;
    }
    for (FinancialComponentDtls component : Sql.structs(FinancialComponentDtls.class, null,
      "SELECT * FROM FinancialComponent WHERE financialCompID = ?", dtls.financialCompID)) {
      ili.component_name = component.componentName;
    }
    for (DOMDeduction deduction : Sql.structs(DOMDeduction.class, null,
      "SELECT thirdPartyName AS third_party_name, paymentCorrectionID AS payment_correction_id"
        + " FROM CaseDeductionItem WHERE financialCompID = ?", dtls.financialCompID)) {
      ili.third_party_name = deduction.third_party_name;
      ili.payment_correction_id = deduction.payment_correction_id;
    }
    return ili;
  }
}
