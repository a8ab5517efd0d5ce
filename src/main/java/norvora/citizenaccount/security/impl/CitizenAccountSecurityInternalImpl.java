/*
 * Extends the base checks with checks for objects that the client layer passes inside the
 * citizen's session. A session passes only if it can be read and its username equals the
 * transaction user. An external payment passes only if its related Citizen Workspace account ID
 * equals the logged-in user's account ID. A breakdown is checked through the payment it belongs
 * to. A mismatch logs a security violation and throws the shared unauthorised-invocation error.
 */
package norvora.citizenaccount.security.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.externalservices.impl.ExternalPayment;
import norvora.citizenaccount.externalservices.impl.ExternalPaymentBreakdown;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import java.util.LinkedList;

class CitizenAccountSecurityInternalImpl extends CitizenAccountSecurityImpl
  implements CitizenAccountSecurityInternal {

  /**
   * A field of its own, because the base class's account manager field is private; it is used only
   * to get the logged-in user's account info.
   */
  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public void validateCitizenSession(CitizenSession citizenSession)
    throws AppException {

    // The base probe runs first, so getUsername is read only from a readable session.
    validateThatRecordExists(citizenSession);

    // Username equality is case-sensitive; the log records the caller and then the session's
    // owner.
    if (!citizenSession.getUsername().equals(getCurrentUser())) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(citizenSession.getUsername());

      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.INCORRECT_CITIZEN_SESSION_REQUESTED,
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
  public void validateExternalPayment(ExternalPayment externalPayment)
    throws AppException, InformationalException {

    // The logged-in account is resolved before the payment's related account is read, and both are
    // compared by account ID.
    CitizenWorkspaceAccountInfo cwAccountInfo = citizenWorkspaceAccountManager
      .getLoggedInUserCWAccountInfo();

    if (!externalPayment.getRelatedCWAccount().getCitizenWorkspaceAccountID()
      .equals(cwAccountInfo.getCitizenWorkspaceAccountID())) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(externalPayment.getRelatedCWAccount()
        .getUserName());

      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.INCORRECT_EXTERNAL_PAYMENT_REQUESTED,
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
  public void validateExternalPaymentBreakdown(
    ExternalPaymentBreakdown externalPaymentBreakdown)
    throws AppException, InformationalException {

    CitizenWorkspaceAccountInfo cwAccountInfo = citizenWorkspaceAccountManager
      .getLoggedInUserCWAccountInfo();

    // A breakdown has no owner of its own here; it passes only when its parent payment's related
    // account matches the logged-in account.
    if (!externalPaymentBreakdown.getPayment().getRelatedCWAccount().getCitizenWorkspaceAccountID()
      .equals(cwAccountInfo.getCitizenWorkspaceAccountID())) {

      LinkedList<String> messageArguments = new LinkedList<>();
      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(externalPaymentBreakdown.getPayment()
        .getRelatedCWAccount().getUserName());

      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.INCORRECT_EXTERNAL_PAYMENT_BREAKDOWN_REQUESTED,
        messageArguments);

      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();

    }

  }
}
