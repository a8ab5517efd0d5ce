/*
 * Routes back navigation from a save-print-or-exit page and hands forward navigation to
 * SaveSubmitPrintOrExit. With dynamic pages on, back goes to the exit-intake-options page,
 * carrying the intake application-related ID from the loaded citizen session. With dynamic pages
 * off, back uses PagePlayerHelper's previous page. Any forward submission is handled entirely by
 * the injected SaveSubmitPrintOrExit.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

/**
 * Process selections of which page to go to next.
 */
public class SavePrintOrExit implements PageDataProcessor {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;
  /**
   * An injected instance does the forward processing, so this class adds no validation of its own.
   */
  @Inject
  private SaveSubmitPrintOrExit saveSubmitPrintOrExitProcessor;
  @Inject
  private PagePlayerHelper pagePlayerHelper;

  public SavePrintOrExit() {

    // The class is built with new, so its three fields are injected here before use.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {
    if (pageData.isBackwardNavigation()) {
      StorePageResult result = new StorePageResult();
      final boolean useDynamicPagePlayerPages = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_USE_DYNAMIC_PAGE_PLAYER_PAGES);
      if (useDynamicPagePlayerPages) {
        CitizenSession citizenSession = citizenSessionProvider.get();
        // The session must be loaded for this execution before getIntakeScriptInfoDetails is read.
        citizenSession.loadSession(pageData.getExecutionId());
        result.nextPage =
          Configuration.getProperty(EnvVars.ENV_CW_PAGE_EXIT_INTAKE_OPTIONS);
        // Appends the intake application-related ID to the existing pageParams rather than
        // replacing them.
        result.pageParams +=
          "&intakeApplicationTypeID=" + citizenSession
            .getIntakeScriptInfoDetails().getApplicationRelatedId();
        return result;
      }
      return pagePlayerHelper.getPreviousPage(pageData);
    } else {
      // The delegate's result, including any exception it throws, is passed back unchanged.
      return saveSubmitPrintOrExitProcessor.processPageData(pageData);
    }
  }

}
