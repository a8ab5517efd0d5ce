/*
 * Routes the service providers page to either a screening or an application. The recommended
 * programs for this page player execution are fetched first, and the screeningSelected field
 * chooses the branch. For a screening, a configured filter script wins over program selection,
 * which wins over starting the screening directly with the recommended programs. Otherwise the
 * chosen application type is loaded and IntakeHelper works out the next page for the current
 * program user.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.core.impl.EnvVars;
import norvora.triage.internal.impl.TriageHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;

import java.util.List;

/**
 * Processes the service providers page, moving on to either a screening or
 * an application.
 *
 */
public class ServiceProviders implements PageDataProcessor {

  /**
   *Page field SCREENING_SELECTED
   */
  public static final String SCREENING_SELECTED = "screeningSelected";

  /**
   * Request param SCREENINGID
   */
  public static final String SCREENINGID = "screeningID";

  /**
   * Request Param APPLICATIONID
   */
  public static final String APPLICATIONID = "applicationID";

  /**
   * intakeApplicationTypeDAO
   */
  @Inject
  IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  /**
   * screeningTypeDAO
   */
  @Inject
  ScreeningTypeDAO screeningTypeDAO;

  /**
   * Triage helper
   */
  @Inject
  TriageHelper triageHelper;

  /**
   * Constructor
   */
  public ServiceProviders() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {
    StorePageResult returnObj = new StorePageResult();
    ScreeningHelper screeningHelper = new ScreeningHelper();
    List<Long> programs = triageHelper
      .getRecommendedProgams(pageData.getExecutionId());

    // Boolean.valueOf yields true only for "true" in any letter case; null or any other text
    // selects the application branch.
    Boolean screeningSelected = Boolean
      .valueOf(pageData.getFieldValue(SCREENING_SELECTED));
    // Unboxing cannot fail because Boolean.valueOf never returns null.
    if (screeningSelected) {
      String screeningID = pageData.getFieldValue(SCREENINGID);
      // Long.valueOf throws NumberFormatException when the screening id is missing or not numeric.
      ScreeningType screeningType = screeningTypeDAO
        .get(Long.valueOf(screeningID));
      if (screeningHelper.screeningHasFilterScriptConfigured(screeningType)) {
        returnObj.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_START_FILTERED_SCREENING_SCRIPT);
        // Only this branch sets the page type; the program selection branch leaves the default.
        returnObj.pageType = "resolve";
        returnObj.pageParams = "&screeningID=" + screeningID;
      } else if (screeningType.getProgramSelectionInd()) {
        returnObj.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_SELECT_SCREENING_PROGRAM);
        returnObj.pageParams = "&screeningID=" + screeningID;
      } else {
        // The recommended programs fetched above are used only here; this replaces the empty
        // result created earlier.
        returnObj = screeningHelper
          .getStartScreeningDetails(Long.valueOf(screeningID), programs);
      }
    } else {
      String applicationID = pageData.getFieldValue(APPLICATIONID);
      IntakeHelper intakeHelper = new IntakeHelper();
      // Long.valueOf throws NumberFormatException when the application id is missing or not
      // numeric.
      returnObj = intakeHelper.getSelectApplicationNext(
        intakeApplicationTypeDAO.get(Long.valueOf(applicationID)),
        TransactionInfo.getProgramUser());
    }
    return returnObj;

  }

}
