package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.util.exception.AppException;
import norvora.util.persistence.StandardEntity;

/**
 * A payment another system made to a citizen workspace user.
 */
@ImplementedBy(ExternalPaymentImpl.class)
public interface ExternalPayment extends StandardEntity {

  /**
   * The account of the user the payment was made to.
   */
  CitizenWorkspaceAccountInfo getRelatedCWAccount() throws AppException;
}
