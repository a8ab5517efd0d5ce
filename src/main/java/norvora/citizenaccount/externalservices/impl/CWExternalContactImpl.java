/*
 * Exposes the fields of one external contact's details row as read-only getters, each returning
 * the stored value with no formatting or checks; CWExternalCaseImpl reaches these contacts through
 * CWExternalContactDAO.
 */
package norvora.citizenaccount.externalservices.impl;

import norvora.citizenaccount.externalservices.struct.CWExternalContactDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;

class CWExternalContactImpl extends PlainEntityImpl<CWExternalContactDtls>
  implements CWExternalContact {

  protected CWExternalContactImpl() {
  }

  @Override
  public String getFullName() {
    return getDtls().fullName;
  }

  @Override
  public String getPhoneNumber() {
    return getDtls().phoneNumber;
  }

  @Override
  public String getMobilePhoneNumber() {
    return getDtls().mobilePhoneNumber;
  }

  @Override
  public String getFaxNumber() {
    return getDtls().faxNumber;
  }

  @Override
  public String getEmail() {
    return getDtls().email;
  }
}
