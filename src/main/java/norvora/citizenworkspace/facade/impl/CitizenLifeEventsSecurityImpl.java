/*
 * Guards citizen workspace calls: whenever a check fails, it logs a security violation and then
 * throws an unauthorised-invocation error. performDefaultSecurityChecks first rejects the
 * configured public user and then rejects any user not linked to a participant.
 * checkLifeEventSecurity ties a life event to the caller. When the event names a person, it
 * matches by person ID through checkConcernRoleID; otherwise it matches by workspace account ID.
 * Each check reads the caller from TransactionInfo, so it judges whichever user runs the current
 * transaction.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.codetable.LOG_ENTRY;
import norvora.core.impl.EnvVars;
import norvora.participant.person.impl.Person;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.message.impl.LOGGINGExceptionCreator;

import java.util.LinkedList;

/**
 * Implementation for default security checks in citizen workspace
 * public user is not allowed for any method invocation.
 * <br><br>
 * Check against the concern role ID on the entity passed in to the method matches the concern role ID of the
 * currently logged in user is performed.
 */
public class CitizenLifeEventsSecurityImpl implements CitizenLifeEventsSecurity {

  /**
   * Writes the security-violation log entries; each failing check calls it with a loggable and its
   * message arguments just before throwing.
   */
  protected LogHelper logHelper = new LogHelper();

  @Inject
  private SecurityHelper securityHelper;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Override
public void performDefaultSecurityChecks() throws AppException, InformationalException{
    // Check that public users are not allowed to access the method
    final String publicUser = Configuration.getProperty(EnvVars.ENV_CW_DEFAULT_USERNAME);
    // The caller's name is read once and serves both the public-user test and the linked-user test
    // below.
    final String userName = TransactionInfo.getProgramUser();
    // The public-user test comes first, so an anonymous caller is logged under the public-user
    // loggable rather than as an unlinked user.
    if(userName.equals(publicUser)){
      final LinkedList<String> messageArguments = new LinkedList<String>();
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
          LogHelper.CitizenWorkspaceLoggable.PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION,
          messageArguments);
      throw
        PUBLICUSERSECURITYExceptionCreator.ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

    //Check that only users that are linked to participants can access this method.
    if (!securityHelper.isALinkedUser(userName)){
      // The unlinked-user entry gets the user name followed by the program name, unlike the
      // public-user entry, which gets only the program name.
      final LinkedList<String> messageArguments = new LinkedList<String>();
      messageArguments.add(userName);
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
          LogHelper.CitizenWorkspaceLoggable.UNLINKED_USER_UNAUTHORISED_METHOD_INVOKATION,
          messageArguments);
      throw
        PUBLICUSERSECURITYExceptionCreator.ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }

  @Override
  public void checkConcernRoleID(final LifeEvent lifeEvent) throws AppException,
      InformationalException {
    // Expects the event to name a related person; checkLifeEventSecurity calls this only when that
    // person is non-null and has a non-zero ID.
    final long concernRoleIDFromLifeEvent = lifeEvent.getRelatedPerson().getID();
    final long concernRoleIDOfLoggedInUser =
      citizenWorkspaceAccountManager.getLoggedInUserConcernRoleID().getID();
    // Compares primitive longs. For example, event person 101 against logged-in person 102 fails,
    // and 101 is logged as the third argument.
    if (concernRoleIDFromLifeEvent!= concernRoleIDOfLoggedInUser) {
      final LinkedList<String> messageArguments = new LinkedList<String>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(TransactionInfo.getProgramName());
      messageArguments.add(new Long(concernRoleIDFromLifeEvent).toString());
      logHelper.securityViolation(
          LogHelper.CitizenWorkspaceLoggable.METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT,
          messageArguments);
      throw
        PUBLICUSERSECURITYExceptionCreator.ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }

  @Override
  public void checkLifeEventSecurity(final LifeEvent lifeEvent)
      throws AppException, InformationalException {
    final Person relatedPerson = lifeEvent.getRelatedPerson();
    // A null person or a person ID of 0 counts as no person, so such an event is checked against
    // its owning account instead.
    if(relatedPerson != null && relatedPerson.getID() != 0){
      checkConcernRoleID(lifeEvent);
    } else {
      final CitizenWorkspaceAccountInfo permittedAccount = lifeEvent.getRelatedAccount();
      final CitizenWorkspaceAccountInfo accountOfCurrentUser =
          citizenWorkspaceAccountManager.readAccountBy(TransactionInfo.getProgramUser());
      // Account IDs are compared with equals, so they match by value and not by reference.
      if (!permittedAccount.getCitizenWorkspaceAccountID()
          .equals(accountOfCurrentUser.getCitizenWorkspaceAccountID())) {
        final LinkedList<String> messageArguments = new LinkedList<String>();
        messageArguments.add(TransactionInfo.getProgramUser());
        messageArguments.add(TransactionInfo.getProgramName());
        messageArguments.add(permittedAccount.getUserName());
        logHelper.securityViolation(
            LogHelper.CitizenWorkspaceLoggable.METHOD_INVOCATION_FOR_INCORRECT_USER,
            messageArguments);
        // Unlike the other checks, this branch throws a logging exception that carries the log
        // entry code, the caller, the program and the permitted account's user name.
        throw LOGGINGExceptionCreator.SECURITY_VIOLATION_METHOD_INVOCATION_FOR_INCORRECT_USER(
            LOG_ENTRY.METHOD_INVOCATION_FOR_INCORRECT_USER,
            TransactionInfo.getProgramUser(), TransactionInfo.getProgramName(),
            permittedAccount.getUserName());
      }
    }
  }
}
