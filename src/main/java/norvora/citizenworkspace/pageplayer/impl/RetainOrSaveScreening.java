/*
 * Handles the retain-or-save choice at the end of a screening. After checking that an option was
 * picked, SAVE loads the citizen session for the execution. It then removes the user's saved
 * screenings identical to this one, saves the screening script, persists the session, and shows
 * the save confirmation page. RETAIN resolves to the citizen home page without touching the
 * session.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;

/**
 * Process selection of Retain or Save during a screening
 */
public class RetainOrSaveScreening implements PageDataProcessor {

  /**
   * ID of the selection field.
   */
  public static final String FIELD_ID = "SELECTION";

  /**
   * ID of the save option.
   */
  public static final String SAVE_OPTION = "SAVE";

  /**
   * ID of the retain option.
   */
  public static final String RETAIN_OPTION = "RETAIN";

  /**
   * A Provider is used so that each SAVE gets its own CitizenSession instance from Guice, instead
   * of one held across calls.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Constructs RetainOrSaveScreening and injects dependencies
   */
  public RetainOrSaveScreening() {

    // The class is built with new, so members are injected here. Without this,
    // citizenSessionProvider would be null when SAVE is chosen.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    String selection = pageData.getFieldValue(FIELD_ID);

    // Both a missing field and an empty value trigger the error, and failIfErrorsExist then throws
    // before any branching.
    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    if (SAVE_OPTION.equals(selection)) {
      CitizenSession citizenSession = citizenSessionProvider.get();
      // The session must be loaded for this execution before the delete and save calls, which act
      // on the loaded state.
      citizenSession.loadSession(pageData.getExecutionId());

      // Matching earlier saved screenings for the current program user are removed before this
      // screening is stored.
      citizenSession
        .deleteIdenticalSavedScreenings(TransactionInfo.getProgramUser());

      citizenSession.saveScreeningScript();
      // Persists the session after the screening script has been saved, so the stored session
      // reflects that save.
      citizenSession.saveSession();

      result.nextPage = Configuration
        .getProperty(EnvVars.ENV_CW_PAGE_SAVE_SCREENING_CONFIRMATION);

    } else if (RETAIN_OPTION.equals(selection)) {
      // A non-empty value matching neither option skips both branches and returns an empty result.
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_RESOLVE_CITIZEN_HOME);
      result.pageType = "resolve";
    }

    return result;
  }

}
