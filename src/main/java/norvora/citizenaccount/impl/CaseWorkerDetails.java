package norvora.citizenaccount.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.List;

/**
 * Container class for a Case worker calling patterns.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class CaseWorkerDetails {

  private String caseReference;

  private String caseTitle;

  private String caseWorkerName;

  private String userName;

  private List<CaseWorkerContacts> contacts;

  /**
   * Gets the Case reference.
   * <p>
   * Eg.
   * <p>
   * IF11222006-0020
   * <p>
   * IF11222006-0027
   * <p>
   * GA12222015-0001
   * <p>
   * 
   * @return the caseReference
   */
  public String getCaseReference() {
    return caseReference;
  }

  /**
   * @param caseReference the caseReference to set
   */
  public void setCaseReference(String caseReference) {

    this.caseReference = caseReference;
  }

  /**
   *
   * Gets the Case title.
   * <p>
   * Eg
   * <p>
   * Financial Assistance
   * <p>
   * General Assistance
   * <p>
   * 
   * @return the caseTitle
   */
  public String getCaseTitle() {

    return caseTitle;
  }

  /**
   * @param caseTitle the caseTitle to set
   */
  public void setCaseTitle(String caseTitle) {

    this.caseTitle = caseTitle;
  }

  /**
   * Gets the Case Worker name.
   * <p>
   * Eg.
   * <p>
   * Cash Assistance caseworker
   * <p>
   * General assistance caseworker
   * 
   * @return the caseWorkerName
   */
  public String getCaseWorkerName() {

    return caseWorkerName;
  }

  /**
   * @param caseWorkerName the caseWorkerName to set
   */
  public void setCaseWorkerName(String caseWorkerName) {

    this.caseWorkerName = caseWorkerName;
  }

  /**
   *
   * Gets the username
   * <p>
   * Eg.
   * <p>
   * ca_worker2
   * <p>
   * ga_worker1
   * 
   * @return the userName
   */
  public String getUserName() {

    return userName;
  }

  /**
   *
   * @param userName the userName to set
   */
  public void setUserName(String userName) {

    this.userName = userName;
  }

  /**
   * Gets the list of case worker numbers associated with the case worker.
   * 
   * @return the contacts
   */
  public List<CaseWorkerContacts> getContacts() {

    return contacts;
  }

  /**
   * Sets case worker numbers associated with a case worker member.
   * 
   * @param contacts the contacts to set
   */
  public void setContacts(List<CaseWorkerContacts> contacts) {

    this.contacts = contacts;
  }

  /**
   * Adds case worker contact details associated with a case worker.
   * 
   * @param details Case worker contact details.
   */
  public void addContacts(CaseWorkerContacts details) {

    // The list is created lazily, so getContacts returns null until the first contact is added or
    // a list is set.
    if (null == contacts) {
      contacts = new ArrayList<CaseWorkerContacts>();

    }
    contacts.add(details);
  }

  /**
   * Merge another worker contact list with pre-existing list on case basis.
   * 
   * @param details worker calling pattern list.
   * @param workerDetails new worker calling pattern to be merged.
   */
  public void addCaseWorkerDetails(List<CaseWorkerDetails> details,
    CaseWorkerDetails workerDetails) {

    // Entries are matched on case reference ignoring case, so "if11222006-0020" and
    // "IF11222006-0020" merge into one entry.
    for (CaseWorkerDetails detail : details) {
      if (workerDetails.getCaseReference()
        .equalsIgnoreCase(detail.getCaseReference())) {
        // Only the contacts are merged into the existing entry; the incoming title, worker name
        // and user name are dropped. A null contact list on the incoming details throws here.
        for (CaseWorkerContacts contacts : workerDetails.getContacts()) {
          detail.addContacts(contacts);
        }
        // Stop after the first match, so each case reference keeps a single entry as long as the
        // list had no duplicates to begin with.
        return;
      }
    }
    // No entry for this case reference yet, so the incoming details object itself is appended, not
    // a copy.
    details.add(workerDetails);
  }
}
