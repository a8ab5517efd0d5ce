/*
 * Finds the logged-in citizen's concern role and that citizen's social record case, running the
 * default citizen account security checks first. Dependencies come from the shared injector in the
 * constructor.
 */
package norvora.citizenaccount.impl;

import com.google.inject.Inject;

import norvora.citizen.socialrecord.impl.SocialRecordCase;
import norvora.citizenaccount.security.impl.CitizenAccountSecurity;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * Helper methods for Citizen Account
 *
 *
 */
class CitizenAccountHelperImpl implements CitizenAccountHelper {

  @Inject
  private CitizenAccountSecurity citizenAccountSecurity;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private SocialRecordCase socialRecordCase;

  public CitizenAccountHelperImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public ConcernRole getLoggedInConcernRole()
    throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();

    ConcernRole concernRole =
      citizenWorkspaceAccountManager.getLoggedInUserConcernRoleID();

    return concernRole;

  }

  @Override
  public CaseHeader getSocialRecordCaseForLoggedInConcernRole()
    throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    // The role's ID from getLoggedInConcernRole, which repeats the security checks, is read again
    // through concernRoleDAO before the social record lookup.
    return socialRecordCase.getSocialRecord(
      concernRoleDAO.get(getLoggedInConcernRole().getID()));

  }

}
