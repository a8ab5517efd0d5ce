/*
 * Standard data access for external contacts, bound by Guice to CWExternalContactDAOImpl.
 */
package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(CWExternalContactDAOImpl.class)
public interface CWExternalContactDAO extends StandardDAO<CWExternalContact> {
}
