/*
 * Guice singleton that reads external contacts from the CWExternalContact table, keyed by
 * cwExternalContactID.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.Singleton;

import norvora.citizenaccount.externalservices.struct.CWExternalContactDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class CWExternalContactDAOImpl extends StandardDAOImpl<CWExternalContact, CWExternalContactDtls>
  implements CWExternalContactDAO {

  protected CWExternalContactDAOImpl() {
    // The adapter is built here and kept only by the base class, because no extra queries need it.
    super(new TableAdapter<CWExternalContactDtls>(CWExternalContactDtls.class,
      "CWExternalContact", "cwExternalContactID"), CWExternalContact.class);
  }
}
