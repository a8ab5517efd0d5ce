/*
 * Exposes the fields of one external case's details row as getters, and resolves the case's
 * contact through the injected contact DAO.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.externalservices.struct.CWExternalCaseDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;

class CWExternalCaseImpl extends PlainEntityImpl<CWExternalCaseDtls> implements CWExternalCase {

  @Inject
  private CWExternalContactDAO cwExternalContactDAO;

  protected CWExternalCaseImpl() {
  }

  @Override
  public String getCaseName() {
    return getDtls().caseName;
  }

  @Override
  public String getCaseReferenceNumber() {
    return getDtls().caseReferenceNumber;
  }

  @Override
  public CWExternalContact getCWExternalContact() {
    // A contact ID of 0, the struct's default, means the case has no contact, so null is returned
    // and no lookup is made.
    return getDtls().cwExternalContactID == 0 ? null
      : cwExternalContactDAO.get(getDtls().cwExternalContactID);
  }
}
