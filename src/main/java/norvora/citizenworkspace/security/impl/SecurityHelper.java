package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.IntakeClientTypeEntry;
import norvora.citizenworkspace.navigator.impl.CWNavigatorLinkDAO;
import norvora.codetable.impl.APPLICATION_CODEEntry;
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.Entity;
import norvora.util.transaction.TransactionInfo;

/**
 * Answers who a user is: an external user, a citizen workspace user, a user with an account
 * (NORMAL), one whose account is linked to a concern role (LINKED), or anyone else (ANONYMOUS).
 */
public class SecurityHelper {

  @Inject
  private CitizenWorkspaceAccountManager accountManager;

  @Inject
  private CitizenWorkspaceAccountDAO accountDAO;

  @Inject
  private CWNavigatorLinkDAO cwNavigatorLinkDAO;

  /**
   * Whether the current user has a citizen workspace account.
   */
  public boolean isUserLoggedIn() {
    // A transaction with no program user gives false.
    return isValidUser(TransactionInfo.getProgramUser());
  }

  /**
   * Whether the user has a citizen workspace account.
   */
  public boolean isValidUser(String userName) {
    // A null user name is never valid, and no read is made for it.
    return userName != null && accountDAO.readByUserName(userName) != null;
  }

  public boolean isALinkedUser() {
    return isALinkedUser(TransactionInfo.getProgramUser());
  }

  /**
   * Whether the user's account is linked to a concern role.
   */
  public boolean isALinkedUser(String userName) {
    try {
      // The checked AppException is wrapped, so callers need not declare it.
      return accountManager.getConcernRoleBy(userName) != null;
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    }
  }

  public IntakeClientTypeEntry getCWUserType(String userName) {
    // isALinkedUser is asked only for users with an account. A user without one is ANONYMOUS.
    if (!isValidUser(userName)) {
      return IntakeClientTypeEntry.ANONYMOUS;
    }
    return isALinkedUser(userName) ? IntakeClientTypeEntry.LINKED : IntakeClientTypeEntry.NORMAL;
  }

  /**
   * Whether the user is an external user of the citizen workspace application.
   */
  public boolean isCitizenWorkspaceUser(String userName) {
    final ExternalUserDtls dtls = readExternalUser(userName);
    // The constant's code is compared first, so a null application code gives false. External
    // users of other applications are not citizen workspace users.
    return dtls != null
      && APPLICATION_CODEEntry.CITIZEN_WORKSPACE.getCode().equals(dtls.applicationCode);
  }

  /**
   * Whether the user is an external user of any application.
   */
  public boolean isNorvoraExternalUser(String userName) {
    return readExternalUser(userName) != null;
  }

  /**
   * Whether the current user may act on the entity of another user, its owner: anyone may when the
   * owner has no citizen workspace account (an anonymous, generated or public user); else an
   * internal user (no external user, e.g. the batch user) may, and an external user must be linked
   * to a concern role that is a navigator of the entity.
   */
  public boolean hasAccessTo(String userName, Entity<Long> entity)
    throws AppException, InformationalException {
    // Anyone may act when the owner has no account. A current user who is not an external user may
    // always act.
    if (!isValidUser(userName) || !isNorvoraExternalUser(TransactionInfo.getProgramUser())) {
      return true;
    }
    final ConcernRole navigator = accountManager.getLoggedInUserConcernRoleID();
    // An external user with no concern role has no access. Otherwise access needs at least one
    // navigator link between the entity and that role.
    return navigator != null
      && !cwNavigatorLinkDAO.readByEntityAndTypeAndNavigator(entity, navigator).isEmpty();
  }

  private ExternalUserDtls readExternalUser(String userName) {
    final ExternalUserKey key = new ExternalUserKey();
    key.userName = userName;
    try {
      return ExternalUserFactory.newInstance().read(key);
    } catch (RecordNotFoundException e) {
      return null;
    } catch (AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }
}
