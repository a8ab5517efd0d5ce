package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;

/**
 * A case another system holds for a citizen workspace user.
 */
@ImplementedBy(CWExternalCaseImpl.class)
public interface CWExternalCase extends StandardEntity {

  /**
   * Name and reference number are the stored fields of the case, returned unchanged.
   */
  String getCaseName();

  String getCaseReferenceNumber();

  /**
   * The contact of the case, or null when it has none.
   */
  CWExternalContact getCWExternalContact();
}
