package norvora.citizenaccount.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtlsList;
import norvora.citizenaccount.entity.struct.CommunicationPostStatusCommunicationID;
import norvora.core.struct.ConcernRoleCommunicationDtlsList;
import norvora.core.struct.ConcernRoleCommunicationKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * Provides citizen communication details.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(DefaultCitizenCommunicationsStrategyImpl.class)
@Implementable
public abstract class CitizenCommunicationsStrategy {

  /**
   * Returns citizen communication details.
   *
   * @param concernRoleKey The citizen concern role key.
   * @return The citizen communication details.
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public abstract ConcernRoleCommunicationDtlsList
    listCitizenCommunications(ConcernRoleKey concernRoleKey)
      throws AppException, InformationalException;

  /**
   * Based on the input key data, updates the assosiated communication and flags
   * it as "to be sent by post".
   *
   * @param key The Concern Role communication Key to be used to update the
   *          citizen communication preferences record.
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public abstract void markCommunicationToSendByPost(
    ConcernRoleCommunicationKey key)
      throws AppException, InformationalException;

  /**
   * Returns Citizen CommSendByPostTracker
   *
   * @param details Comminication Tracker details
   * @return The list of tracker details as a result of the search.
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public abstract CitizenCommSendByPostTrackerDtlsList
    searchCitizenCommSendByPostTrackerByConcernRoleID(
      CommunicationPostStatusCommunicationID details)
        throws AppException, InformationalException;
}
