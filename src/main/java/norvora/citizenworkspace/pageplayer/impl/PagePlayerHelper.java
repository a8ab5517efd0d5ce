package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

/**
 * Works out the back-navigation target from the session's page history stack.
 */
public class PagePlayerHelper {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  public PagePlayerHelper() {

    // perform the injection directly on this instance.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Returns the next page to go back to
   *
   * @param pageData Page data
   * @return StorePageResult
   * @throws InformationalException Information exception
   */
  public StorePageResult getPreviousPage(final PageDataAccess pageData)
    throws InformationalException {

    StorePageResult result = new StorePageResult();

    CitizenSession citizenSession = this.citizenSessionProvider.get();

    citizenSession.loadSession(pageData.getExecutionId());

    // the top of the stack may be the current page itself
    String previousPage = citizenSession.popHistoryStack();

    // If the top entry is the page being left, one more pop is needed to reach the page before it;
    // this assumes the stack holds at least that many entries, since a null pop would fail here.
    if (previousPage.equals(pageData.getPageName())) {

      previousPage = citizenSession.popHistoryStack();
    }
    result.nextPage = previousPage;

    // Going back to the script start page has to resume the intake script, so its execution ID is
    // passed as a page parameter.
    if (previousPage.equals(
      Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_IEG_SCRIPT))) {
      result.pageType = "resolve";
      result.pageParams = "&executionID="
        + citizenSession.getIntakeScriptInfoID();
    }

    // Saving keeps the popped history, so repeated back requests walk further down the stack.
    citizenSession.saveSession();

    return result;
  }
}
