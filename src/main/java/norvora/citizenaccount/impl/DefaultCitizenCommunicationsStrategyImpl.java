/*
 * Lists a concern role's communications from the ConcernRoleCommunication table, newest first, and
 * records requests to send one by post. A post request is accepted only when the logged in user's
 * concern role is the communication's concern role or its correspondent. An accepted request
 * inserts a tracker row with the current time and the RECORDED status. Tracker searches are handed
 * straight to the tracker entity.
 */
package norvora.citizenaccount.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.entity.fact.CitizenCommSendByPostTrackerFactory;
import norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls;
import norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtlsList;
import norvora.citizenaccount.entity.struct.CommunicationPostStatusCommunicationID;
import norvora.citizenworkspace.codetable.COMMUNICATIONPOSTSTATUS;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.core.struct.ConcernRoleCommunicationDtls;
import norvora.core.struct.ConcernRoleCommunicationDtlsList;
import norvora.core.struct.ConcernRoleCommunicationKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.DateTime;

/**
 * The communications of a citizen are those recorded for its concern role, latest first; a
 * request to send one by post, allowed to its correspondent or case member only, is recorded in the
 * send by post tracker.
 */
class DefaultCitizenCommunicationsStrategyImpl extends CitizenCommunicationsStrategy {

  /**
   * One adapter is shared by all instances; it reads the ConcernRoleCommunication table, keyed by
   * communicationID.
   */
  private static final TableAdapter<ConcernRoleCommunicationDtls> communications =
    new TableAdapter<ConcernRoleCommunicationDtls>(ConcernRoleCommunicationDtls.class,
      "ConcernRoleCommunication", "communicationID");

  @Inject
  private CitizenWorkspaceAccountManager accountManager;

  @Override
  public ConcernRoleCommunicationDtlsList listCitizenCommunications(ConcernRoleKey concernRoleKey)
    throws AppException, InformationalException {
    final ConcernRoleCommunicationDtlsList list = new ConcernRoleCommunicationDtlsList();
    // Communications with the same date are ordered by ID, highest first, which keeps their order
    // stable. No match gives an empty list.
    for (ConcernRoleCommunicationDtls dtls : communications.search(
      "concernRoleID = ? ORDER BY communicationDate DESC, communicationID DESC",
      concernRoleKey.concernRoleID)) {
      list.dtls.add(dtls);
    }
    return list;
  }

  @Override
  public void markCommunicationToSendByPost(ConcernRoleCommunicationKey key)
    throws AppException, InformationalException {
    final ConcernRoleCommunicationDtls communication =
      communications.first("communicationID = ?", key.communicationID);
    final ConcernRole citizen = accountManager.getLoggedInUserConcernRoleID();
    // Because && binds tighter than ||, the request fails in three cases: the communication is
    // missing, the user is missing, or the user's ID matches neither the concern role nor the
    // correspondent. Example: user 10 on a communication with concern role 10 and correspondent 20
    // passes, while user 30 is refused.
    if (communication == null || citizen == null
      || citizen.getID() != communication.concernRoleID
        && citizen.getID() != communication.correspondentConcernRoleID) {
      throw PUBLICUSERSECURITYExceptionCreator.ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
    // The tracker row is built only after the check, so a refused request writes nothing.
    final CitizenCommSendByPostTrackerDtls dtls = new CitizenCommSendByPostTrackerDtls();
    dtls.communicationID = key.communicationID;
    dtls.requestedDateTime = DateTime.getCurrentDateTime();
    dtls.communicationPostStatus = COMMUNICATIONPOSTSTATUS.RECORDED;
    CitizenCommSendByPostTrackerFactory.newInstance().insert(dtls);
  }

  @Override
  public CitizenCommSendByPostTrackerDtlsList searchCitizenCommSendByPostTrackerByConcernRoleID(
    CommunicationPostStatusCommunicationID details) throws AppException, InformationalException {
    // The key is passed to the tracker entity's search unchanged, and its result is returned as
    // is.
    return CitizenCommSendByPostTrackerFactory.newInstance()
      .searchdByConcernRoleIDUsingCommunicationID(details);
  }
}
