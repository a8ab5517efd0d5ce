package norvora.citizenaccount.impl;

import com.google.inject.ImplementedBy;

import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Helper methods for Citizen Account
 *
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(CitizenAccountHelperImpl.class)
public interface CitizenAccountHelper {

  /**
   * Return the concern Role of the logged in citizen. It will implicit consider
   * the citizen dont have linked accounts
   *
   * @return the Concern Role of the Citizen.
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public ConcernRole getLoggedInConcernRole()
    throws AppException, InformationalException;

  /**
   * Return the SR case that assoicates with the logged in citizen.
   *
   * @return the SR case that assoicates with the loggedin citizen.
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public CaseHeader getSocialRecordCaseForLoggedInConcernRole()
    throws AppException, InformationalException;

}
