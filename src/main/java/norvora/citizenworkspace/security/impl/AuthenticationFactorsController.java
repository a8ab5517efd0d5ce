package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.AuthenticationResultEntry;
import norvora.citizenworkspace.configuration.impl.AuthenticationFactor;
import norvora.citizenworkspace.configuration.impl.AuthenticationFactorDAO;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.message.PUBLICUSERSECURITY;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.workspaceservices.authentication.impl.Factor;

import java.util.ArrayList;
import java.util.List;

/**
 * Allows a linked user, who gave a username and password on the log on page, to finish the log in
 * with the answers to the authentication factors.
 */
public class AuthenticationFactorsController implements PageDataProcessor {

  @Inject
  private CitizenSession citizenSession;

  @Inject
  private PublicUserSecurity publicUserSecurity;

  @Inject
  private GetNextPageHelper getNextPageHelper;

  @Inject
  private AuthenticationFactorDAO authenticationFactorDAO;

  /**
   * Injects the dependencies of this controller.
   */
  public AuthenticationFactorsController() {
    // Fields are injected here, so a controller made with new still has its dependencies.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
      throws AppException, InformationalException {
    // The user name kept on the session by the log on page is removed by the authentication, so
    // the next page is worked out before it.
    citizenSession.loadSession(pageData.getExecutionId());
    final StorePageResult nextPage = getNextPageHelper.getLoginDetails(
      pageData.getExecutionId(), citizenSession.getUnauthenticatedUsername());

    // One answer per factor offered, in a field named after the factor.
    final List<Factor> factors = new ArrayList<Factor>();
    // Factor names serve both as the factor names and as the page field names. An unanswered
    // factor is still sent, with whatever the page returns for it.
    for (AuthenticationFactor authenticationFactor : authenticationFactorDAO.searchActive()) {
      factors.add(new Factor(authenticationFactor.getName(),
        pageData.getFieldValue(authenticationFactor.getName())));
    }
    // Every active factor is sent together in one call; the result decides the page.
    final AuthenticationResultEntry result = publicUserSecurity
        .authenticateUserTwoFactors(pageData.getExecutionId(), factors);

    if (AuthenticationResultEntry.LOGIN.equals(result)) {
      // This is the page worked out before the authentication cleared the user name.
      return nextPage;
    } else if (AuthenticationResultEntry.ACCDISABLE.equals(result)) {
      // A disabled account stops with an error instead of sending the user to another page.
      throw new AppException(PUBLICUSERSECURITY.ERR_ACCOUNT_DISABLED);
    } else {
      // Every other result goes to the configured authentication failed page, with no error shown.
      final StorePageResult storePageResult = new StorePageResult();
      storePageResult.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_AUTHENTICATION_FAILED);
      return storePageResult;
    }
  }
}
