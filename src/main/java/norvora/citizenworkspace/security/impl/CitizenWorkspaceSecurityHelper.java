package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.facade.struct.SetupTriageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * Access checks on intake applications, and temporary accounts for anonymous users.
 */
public class CitizenWorkspaceSecurityHelper {

  @Inject
  private PublicUserSecurity publicUserSecurity;

  @Inject
  private CitizenWorkspaceAccountManager accountManager;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  /**
   * Whether the current user may see the application: the user entered it, or it belongs to the
   * user's account.
   */
  public boolean checkPermittedToAccessIntakeApplication(IntakeApplication intakeApplication)
    throws AppException, InformationalException {
    final String userName = TransactionInfo.getProgramUser();
    // Called on the program user, so an application with no entered-by user gives false here
    // rather than an exception.
    if (userName.equals(intakeApplication.getEnteredByUser())) {
      return true;
    }
    // A user without an account may see only the applications that user entered.
    if (!accountManager.hasAccount(userName)) {
      return false;
    }
    // Scans every application of the account and matches on ID. The first match grants access.
    for (IntakeApplication own : intakeApplicationDAO
      .listByCitizenWorkspaceAccount(accountManager.readAccountBy(userName))) {
      if (own.getID().equals(intakeApplication.getID())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Whether the current user may see the program application's intake application.
   */
  public boolean userHasAssociationTo(IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {
    // Access to a program application is exactly access to its intake application. There is no
    // separate check.
    return checkPermittedToAccessIntakeApplication(
      intakeProgramApplication.getIntakeApplication());
  }

  /**
   * Creates a generated account and returns its credentials.
   */
  public SetupTriageResult createAnonymousAccount()
    throws AppException, InformationalException {
    // The generated password is returned as given, so the caller can sign the anonymous user in.
    final NewUserAccountDetails account = publicUserSecurity.createAnonymousAccount();
    final SetupTriageResult result = new SetupTriageResult();
    result.username = account.getUserName();
    result.password = account.getPassword();
    result.usertype = account.getUserType();
    return result;
  }
}
