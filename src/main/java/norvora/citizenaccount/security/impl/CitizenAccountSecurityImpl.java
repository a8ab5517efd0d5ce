/*
 * Guards citizen-account operations by checking that the user of the current transaction may act
 * on the record passed in. Each public check gets the record, by loading it through a DAO or as an
 * argument. Most then read one field to prove the record can be read. The check then compares the
 * ID of the record's owning concern role with the logged-in user's concern role. On any failure it
 * logs a security violation through logHelper and throws the same unauthorised-invocation error,
 * so callers cannot tell which check failed. No state is kept between calls; identity is read from
 * TransactionInfo or the injected helpers on every call.
 */
package norvora.citizenaccount.security.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.impl.CitizenAccountHelper;
import norvora.citizenactivity.impl.CitizenActivity;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceSecurityHelper;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.core.impl.EnvVars;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequest;
import norvora.core.struct.EvidenceTypeCaseIDKey;
import norvora.core.struct.FinancialInstructionIDKey;
import norvora.core.struct.PaymentInstructionKey;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.financialmanager.impl.FinancialInstruction;
import norvora.piwrapper.financialmanager.impl.FinancialInstructionDAO;
import norvora.piwrapper.financialmanager.impl.PaymentInstruction;
import norvora.piwrapper.financialmanager.impl.PaymentInstructionDAO;
import norvora.piwrapper.financialmanager.impl.PaymentInstrument;
import norvora.piwrapper.financialmanager.impl.PaymentInstrumentDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.LinkedList;
import java.util.List;

/**
 * Class implementing CitizenAccountSecurity interface.
 * Class contains default implementation of methods to be reused by any implementors.
 */
class CitizenAccountSecurityImpl implements CitizenAccountSecurity {

  /**
   * Shared with subclasses, which log their own violations through it; every failed check here
   * writes one security-violation entry before throwing.
   */
  protected LogHelper logHelper = new LogHelper();

  @Inject
  private SecurityHelper securityHelper;

  @Inject
  private PaymentInstrumentDAO paymentInstrumentDAO;

  @Inject
  private FinancialInstructionDAO financialInstructionDAO;

  /**
   * Supplies the logged-in concern role for the payment instrument, payment instruction, financial
   * instruction, evidence and appeal checks.
   */
  @Inject
  private CitizenAccountHelper citizenAccountHelper;

  @Inject
  private PaymentInstructionDAO paymentInstructionDAO;

  /**
   * Used only through getCurrentUserAsConcernRole, which the citizen activity check calls.
   */
  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private CitizenWorkspaceSecurityHelper cwSecurityHelper;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public void performDefaultSecurityChecks()
    throws AppException, InformationalException {

    // The configured username of the anonymous public user; it is compared by String equality, so
    // a null current user would raise NullPointerException before either check runs.
    String publicUser = Configuration
      .getProperty(EnvVars.ENV_CW_DEFAULT_USERNAME);
    String userName = getCurrentUser();

    // The public-user test runs before the linked-user test, so an anonymous caller is logged
    // under its own loggable with only the program name, not as an unlinked user.
    if (userName.equals(publicUser)) {
      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
    // Any named user that securityHelper does not report as linked is rejected; the log arguments
    // are the username followed by the program name.
    if (!securityHelper.isALinkedUser(userName)) {
      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(userName);
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.UNLINKED_USER_UNAUTHORISED_METHOD_INVOKATION,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public void validatePaymentInstrument(
    PaymentInstrumentKey paymentInstrumentKey) throws AppException,
    InformationalException {

    // The key's pmtInstrumentID is loaded and cast; the record is probed before any field used for
    // the ownership test is read.
    PaymentInstrument paymentInstrument = (PaymentInstrument) paymentInstrumentDAO
      .get(paymentInstrumentKey.pmtInstrumentID);

    // This must come before getConcernRole so that an unreadable or missing instrument is logged
    // as INVALID_PARAMETER and rethrown as the unauthorised error instead of escaping as a runtime
    // exception.
    validateThatRecordExists(paymentInstrument);

    // IDs are compared with equals on the boxed values, so owner 101 against logged-in role 101
    // passes, while owner 101 against 202 fails and logs the arguments user, program name and
    // "101".
    if (!paymentInstrument.getConcernRole().getID().equals(citizenAccountHelper
      .getLoggedInConcernRole().getID())) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(getCurrentUser());
      messageArguments.add(TransactionInfo.getProgramName());
      messageArguments
        .add(((Long) paymentInstrument.getConcernRole().getID()).toString());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }

  // __________________________________________________________________________
  private void validateThatRecordExists(PaymentInstrument paymentInstrument)
    throws AppException {

    // Reading the amount serves only as a probe; its value is discarded, and an
    // AppRuntimeException from the read is taken to mean the record cannot be read.
    try {
      paymentInstrument.getAmount();
    } catch (AppRuntimeException e) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.INVALID_PARAMETER,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }

  // __________________________________________________________________________
  private void validateThatRecordExists(
    FinancialInstruction financialInstruction) throws AppException {

    // The same probe as for payment instruments, applied to a financial instruction; only
    // AppRuntimeException is caught, so other failures pass through unchanged.
    try {
      financialInstruction.getAmount();
    } catch (AppRuntimeException e) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.INVALID_PARAMETER,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public void validatePaymentInstruction(PaymentInstructionKey key)
    throws AppException, InformationalException {

    // Loaded by pmtInstructionID, then probed and ownership-checked in the same order as
    // validatePaymentInstrument.
    PaymentInstruction paymentInstruction = (PaymentInstruction) paymentInstructionDAO
      .get(key.pmtInstructionID);

    validateThatRecordExists(paymentInstruction);

    if (!paymentInstruction.getConcernRole().getID().equals(citizenAccountHelper
      .getLoggedInConcernRole().getID())) {

      LinkedList<String> messageArguments = new LinkedList<>();
      // The caller is taken here straight from TransactionInfo rather than through getCurrentUser,
      // so a subclass that overrides getCurrentUser does not change this log entry.
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(TransactionInfo.getProgramName());
      messageArguments
        .add(((Long) paymentInstruction.getConcernRole().getID()).toString());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

  }

  // __________________________________________________________________________
  private void validateThatRecordExists(PaymentInstruction paymentInstruction)
    throws AppException {

    try {
      // Probe read whose value is discarded; a failure becomes a logged INVALID_PARAMETER and the
      // common unauthorised error.
      paymentInstruction.getAmount();
    } catch (AppRuntimeException e) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.INVALID_PARAMETER,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }

  // ___________________________________________________________________________
  protected void validateThatRecordExists(CitizenSession citizenSession)
    throws AppException {

    // Protected so the session check in the subclass can reuse it; getCurrentProcess acts as the
    // probe for a readable session.
    try {
      citizenSession.getCurrentProcess();
    } catch (AppRuntimeException e) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.INVALID_PARAMETER,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public void validateIntakeProgramApplication(
    IntakeProgramApplication intakeProgramApplication) throws AppException,
    InformationalException {

    // The existence probe runs first, so the association check and getEnteredByUser only see a
    // readable application.
    validateThatRecordExists(intakeProgramApplication);
    if (!cwSecurityHelper.userHasAssociationTo(intakeProgramApplication)) {
      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(getCurrentUser());
      // The second log argument is the user recorded as having entered the application, which
      // helps tell whose record was requested.
      messageArguments.add(intakeProgramApplication.getEnteredByUser());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.AUTH_FAIL_INTAKE_PROGRAM_APPLICATION,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

  }

  // ___________________________________________________________________________
  private void validateThatRecordExists(
    IntakeProgramApplication intakeProgramApplication) throws AppException {

    try {
      // Reading the linked intake application is the probe; its result is not used.
      intakeProgramApplication.getIntakeApplication();
    } catch (AppRuntimeException e) {
      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.INVALID_PARAMETER,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();

    }

  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public void validateCitizenActivity(CitizenActivity citizenActivity)
    throws AppException, InformationalException {

    // Passes only when the logged-in concern role is one of the activity's related roles; an empty
    // list leaves the flag false, so the activity is rejected.
    List<ConcernRole> relatedConcernRoles = citizenActivity
      .listConcernRoles();
    Boolean foundRelatedParticipant = false;
    for (ConcernRole concernRole : relatedConcernRoles) {
      // Each iteration asks the account manager again for the current role; for roles [5, 7] and a
      // logged-in role of 7, the second comparison matches and the loop stops.
      if (((Long) concernRole.getID())
        .equals(getCurrentUserAsConcernRole().getID())) {
        foundRelatedParticipant = true;
        break;
      }
    }
    if (!foundRelatedParticipant) {
      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(TransactionInfo.getProgramName());
      // The third log argument lists every related role ID, taken from a second call to
      // listConcernRoles.
      messageArguments.add(getConcernRoleIDList(citizenActivity));
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

  }

  // ___________________________________________________________________________
  private String getConcernRoleIDList(CitizenActivity citizenActivity) {

    // Joins IDs with a trailing comma, for example roles 5 and 7 give "5,7," and an empty list
    // gives "".
    String retVal = "";
    List<ConcernRole> citizenActivityConcernRoles = citizenActivity
      .listConcernRoles();
    for (ConcernRole concernRole : citizenActivityConcernRoles) {
      retVal = retVal + concernRole.getID() + ",";
    }
    return retVal;

  }

  // ___________________________________________________________________________
  private ConcernRole getCurrentUserAsConcernRole()
    throws AppException, InformationalException {

    // Returns the ConcernRole that the account manager resolves for the logged-in user; the name
    // is kept as it stands.
    return citizenWorkspaceAccountManager.getLoggedInUserConcernRoleID();
  }

  // ___________________________________________________________________________
  protected String getCurrentUser() {

    // Protected so subclasses use the same transaction user; this is the only source of the
    // username for the default and session checks.
    return TransactionInfo.getProgramUser();
  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public void validateFinancialInstruction(
    FinancialInstructionIDKey financialInstructionKey) throws AppException,
    InformationalException {

    // Loaded by finInstructionID, probed, then the owning concern role is compared with the
    // logged-in role.
    FinancialInstruction financialInstruction = (FinancialInstruction) financialInstructionDAO
      .get(financialInstructionKey.finInstructionID);

    validateThatRecordExists(financialInstruction);

    if (!financialInstruction.getConcernRole().getID().equals(citizenAccountHelper
      .getLoggedInConcernRole().getID())) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(getCurrentUser());
      messageArguments.add(TransactionInfo.getProgramName());
      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT,
        messageArguments);
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public void validateEvidenceTypeCaseID(EvidenceTypeCaseIDKey key)
    throws AppException, InformationalException {

    // The logged-in role is resolved before the case is loaded; only the key's caseID is used to
    // find the case.
    ConcernRole loggedInConcernRole = citizenAccountHelper
      .getLoggedInConcernRole();

    CaseHeader caseHeader = (CaseHeader) caseHeaderDAO.get(key.caseID);

    // evidence type/case combination permitted for logged in concern role?
    if (!caseHeader.getConcernRole().getID().equals(loggedInConcernRole.getID())) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(getCurrentUser());
      messageArguments.add(TransactionInfo.getProgramName());

      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT,
        messageArguments);

      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public void validateOnlineAppealRequest(
    OnlineAppealRequest onlineAppealRequest) throws AppException,
    InformationalException {

    // The appeal request is passed in already loaded, so no existence probe runs before
    // getCreatedBy.
    ConcernRole loggedInConcernRole = citizenAccountHelper
      .getLoggedInConcernRole();

    // appeal request created by logged in concern role?
    if (!onlineAppealRequest.getCreatedBy().getID().equals(loggedInConcernRole
      .getID())) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(getCurrentUser());
      messageArguments.add(TransactionInfo.getProgramName());

      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT,
        messageArguments);

      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }

}
