// Stand-in for the core payment simulation: the case's next payment from its financial components.
package norvora.core.intf;

import norvora.core.domainapi.gql.facade.intf.DOMPaymentGQL;
import norvora.core.struct.CaseID;
import norvora.core.struct.DateStruct;
import norvora.core.struct.FinancialComponentDtls;
import norvora.core.struct.SimulateInd;
import norvora.core.struct.SimulatePaymentResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;
import norvora.util.type.Money;

public interface SimulatePayment {

  /** The first due date on or after the date (today when zero) and its total; null when none. */
  default SimulatePaymentResult simulatePayment(CaseID caseID, DateStruct date, SimulateInd simulateInd)
    throws AppException, InformationalException {
    SimulatePaymentResult result = null;
    double total = 0;
    for (FinancialComponentDtls component : DOMPaymentGQL.nextComponents(caseID.caseID,
      date.date.isZero() ? Date.getCurrentDate() : date.date)) {
      result = new SimulatePaymentResult();
      result.enteredDate = component.dueDate;
      total += component.amount.getValue();
    }
    if (result != null) {
      result.totalPayment = new Money(total);
    }
    return result;
  }
}
