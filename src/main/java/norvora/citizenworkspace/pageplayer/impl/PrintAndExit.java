/*
 * Decides where backward navigation from a print-and-exit page goes, and refuses forward
 * submission. On back navigation it loads the citizen session for the execution and asks
 * ExitIntakeOptionsHelper whether the print-and-exit page applies to the intake script. Together
 * with the dynamic-pages setting, that picks one of three targets: the exit-intake-options page, a
 * restart of the intake IEG script, or the history-based previous page from PagePlayerHelper. Any
 * forward submission records ERR_OPTION_NOT_SELECTED, and ValidationHelper then throws it.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.pageplayer.internal.impl.ScriptInfoDetails;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;

/**
 * Process selections of which page to go to next.
 */
public class PrintAndExit implements PageDataProcessor {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;
  @Inject
  private ExitIntakeOptionsHelper exitIntakeOptionsHelper;
  @Inject
  private PagePlayerHelper pagePlayerHelper;

  public PrintAndExit() {

    // The class is built with new, not by Guice, so the injector fills the @Inject fields here
    // before processPageData can use them.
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
      CitizenSession citizenSession = citizenSessionProvider.get();
      // The session must be loaded for this execution ID before getIntakeScriptInfoDetails and
      // getIntakeScriptInfoID return anything for it. Loading happens even when the non-dynamic
      // branch later ignores the session.
      citizenSession.loadSession(pageData.getExecutionId());
      ScriptInfoDetails intakeScriptInfoDetails =
        citizenSession.getIntakeScriptInfoDetails();

      boolean displayPrintAndExitPage = exitIntakeOptionsHelper
        .shouldDisplayPrintAndExitPage(intakeScriptInfoDetails);

      // With dynamic pages on and the print-and-exit page not applicable, go to
      // exit-intake-options. With dynamic pages on and it applicable, restart the IEG script. With
      // dynamic pages off, the display flag is ignored and history decides.
      if (useDynamicPagePlayerPages && !displayPrintAndExitPage) {
        result.nextPage =
          Configuration.getProperty(EnvVars.ENV_CW_PAGE_EXIT_INTAKE_OPTIONS);
        // Appends to pageParams rather than assigning, so the intake application-related ID is
        // added to any existing parameters.
        result.pageParams +=
          "&intakeApplicationTypeID=" + citizenSession
            .getIntakeScriptInfoDetails().getApplicationRelatedId();
      }
      else if (useDynamicPagePlayerPages && displayPrintAndExitPage) {
        result.nextPage =
          Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_IEG_SCRIPT);
        result.pageType = "resolve";
        // Assigns rather than appends, so pageParams holds only the intake script's execution ID
        // for the resolve page.
        result.pageParams = "&executionID=" + citizenSession
          .getIntakeScriptInfoID();
      }
      else {
        return pagePlayerHelper.getPreviousPage(pageData);
      }
      return result;
    } else {
      // Any forward navigation reaches here, so the error is always recorded and the next call
      // throws with it.
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    // The previous method will throw an exception, should never get here.
    return null;
  }

}
