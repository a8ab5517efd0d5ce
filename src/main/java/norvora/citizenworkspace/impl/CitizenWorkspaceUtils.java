/*
 * Answers two kinds of question about the user of the current transaction: whether their citizen
 * workspace user type is normal or linked, and whether they already hold an in-progress or
 * completed script of a given type tied to a given application-related ID. The constructor injects
 * its own fields from the global injector, so instances made with new are ready to use.
 */
package norvora.citizenworkspace.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.IntakeClientTypeEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

import java.util.Iterator;
import java.util.List;

public class CitizenWorkspaceUtils {

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  public CitizenWorkspaceUtils() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   *
   * Check whether the user has normal user or linked user access.
   * <p>
   * @return <code>true</code> if the user is a normal or linked user.
   * <code>false</code> otherwise.
   */
  public boolean isLinkedOrNormalUser() {

    final String username = TransactionInfo.getProgramUser();

    // The provider is resolved on every call, so each check gets a SecurityHelper from the
    // injector at that moment.
    final SecurityHelper securityHelper = securityHelperProvider.get();

    final IntakeClientTypeEntry cwUserType = securityHelper.getCWUserType(username);

    // Any other user type, or a null type, yields false, since equals on a constant returns false
    // for those.
    return IntakeClientTypeEntry.NORMAL.equals(cwUserType)
        || IntakeClientTypeEntry.LINKED.equals(cwUserType);
  }

  public boolean hasExistingSavedApplication(
    OnlineScriptTypeEntry onlineScriptTypeEntry, Long applicationRelatedID) {

    List<CitizenScriptInfo> list = citizenScriptInfoDAO
      .searchInProgressForCurrentUserByScriptType(onlineScriptTypeEntry);
    for (Iterator<CitizenScriptInfo> iterator = list.iterator(); iterator
      .hasNext();) {
      CitizenScriptInfo citizenScriptInfo = iterator.next();
      // Returns on the first script whose application-related ID matches; an empty list returns
      // false without reading applicationRelatedID, while a null applicationRelatedID with a
      // non-empty list throws NullPointerException from equals.
      if (applicationRelatedID
        .equals(citizenScriptInfo.getApplicationRelatedId())) {
        return true;
      }
    }
    return false;
  }

  public boolean hasExistingCompletedApplication(
    OnlineScriptTypeEntry onlineScriptTypeEntry, Long applicationRelatedID) {

    // Same first-match scan as hasExistingSavedApplication, but over the current user's scripts of
    // this type whose status is COMPLETED rather than in progress.
    List<CitizenScriptInfo> list = citizenScriptInfoDAO
      .searchByScriptTypeAndStatusForCurrentUser(onlineScriptTypeEntry,
        CitizenScriptStatusEntry.COMPLETED);
    for (Iterator<CitizenScriptInfo> iterator = list.iterator(); iterator
      .hasNext();) {
      CitizenScriptInfo citizenScriptInfo = iterator.next();
      if (applicationRelatedID
        .equals(citizenScriptInfo.getApplicationRelatedId())) {
        return true;
      }
    }
    return false;
  }

}
