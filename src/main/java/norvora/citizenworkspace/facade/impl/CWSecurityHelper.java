/*
 * Answers two client questions about the current user by delegating to the security helper:
 * whether the user has an account, and which type of user it is.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.facade.struct.UserHasCWAccount;
import norvora.citizenworkspace.facade.struct.UserType;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

/**
 * Tells the client whether the current user has an account and what type of user it is.
 */
public class CWSecurityHelper extends norvora.citizenworkspace.facade.base.CWSecurityHelper {

  @Inject
  private SecurityHelper securityHelper;

  protected CWSecurityHelper() {
    // Fills the @Inject field from the shared injector at construction, so the security helper is
    // set even when the object is not created through Guice.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public UserHasCWAccount userHasCWAccount() throws AppException, InformationalException {
    final UserHasCWAccount result = new UserHasCWAccount();
    result.userHasCWAccountInd = securityHelper.isUserLoggedIn();
    return result;
  }

  @Override
  public UserType getUserType() throws AppException, InformationalException {
    final UserType result = new UserType();
    // The type is resolved for the transaction's program user, and only its code is returned.
    result.userType = securityHelper.getCWUserType(TransactionInfo.getProgramUser()).getCode();
    return result;
  }
}
