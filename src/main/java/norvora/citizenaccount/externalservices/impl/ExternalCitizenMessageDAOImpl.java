/*
 * Guice singleton that reads external citizen messages from the ExternalCitizenMessage table.
 * Besides the standard lookups it adds a query for the messages that are in effect today for one
 * account.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.Singleton;

import norvora.citizenaccount.externalservices.struct.ExternalCitizenMessageDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.Date;

import java.util.List;

@Singleton
class ExternalCitizenMessageDAOImpl
  extends StandardDAOImpl<ExternalCitizenMessage, ExternalCitizenMessageDtls>
  implements ExternalCitizenMessageDAO {

  private static final TableAdapter<ExternalCitizenMessageDtls> adapter =
    new TableAdapter<ExternalCitizenMessageDtls>(ExternalCitizenMessageDtls.class,
      "ExternalCitizenMessage", "externalCitizenMessageID");

  protected ExternalCitizenMessageDAOImpl() {
    super(adapter, ExternalCitizenMessage.class);
  }

  @Override
  public List<ExternalCitizenMessage> listPertinentByCWAccountID(long citizenWorkspaceAccountID) {
    // Today is read once and bound twice, so both date checks compare against the same day.
    final Date today = Date.getCurrentDate();
    // A message is returned when effectiveDate is on or before today and expiryDate is null or on
    // or after today. For example, a message that expires today still shows, while one that takes
    // effect tomorrow does not. The latest effective date comes first.
    return newList(adapter.search("citizenWorkspaceAccountID = ? AND effectiveDate <= ?"
      + " AND (expiryDate IS NULL OR expiryDate >= ?) ORDER BY effectiveDate DESC",
      citizenWorkspaceAccountID, today, today));
  }
}
