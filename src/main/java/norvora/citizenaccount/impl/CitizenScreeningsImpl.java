/*
 * Builds the screening list of the current user from two searches of script records of the
 * screening type. Each in-progress result becomes a saved screening with a resume link. Each
 * completed result becomes a completed screening with rescreen and view results links. Each
 * completed screening also reads its screening type, which decides whether rescreening is offered.
 */
package norvora.citizenaccount.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.facade.struct.CompletedScreeningDetails;
import norvora.citizenaccount.facade.struct.SavedScreeningDetails;
import norvora.citizenaccount.facade.struct.SavedScreeningDetailsList;
import norvora.citizenaccount.internal.impl.CitizenAccountLinkHelper;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The screenings of the logged in user: those in progress, and those completed.
 */
class CitizenScreeningsImpl implements CitizenScreenings {

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  /**
   * The start link is set before either search, so an empty result still offers a way to begin a
   * screening.
   */
  @Override
  public SavedScreeningDetailsList listSavedScreenings()
    throws AppException, InformationalException {
    // One link helper builds every URL of the list, and each link is keyed by the script execution
    // ID of its record.
    final CitizenAccountLinkHelper links = new CitizenAccountLinkHelper();
    final SavedScreeningDetailsList list = new SavedScreeningDetailsList();
    list.startNewScreeningURL = links.getStartNewScreeningURL();
    for (CitizenScriptInfo info : citizenScriptInfoDAO
      .searchInProgressForCurrentUserByScriptType(OnlineScriptTypeEntry.SCREENING)) {
      final SavedScreeningDetails details = new SavedScreeningDetails();
      details.applicationName = info.getName();
      details.resumeScreeningURL = links.getResumeScreeningURL(info.getID());
      details.startDate = info.getStartDate();
      details.lastUpdated = info.getLastUpdatedDate();
      // The same ID feeds the links above, so the links and the stored execution ID refer to one
      // script run.
      details.iegExecutionID = info.getID();
      details.screeningTypeID = info.getApplicationRelatedId();
      list.screeningDtls.add(details);
    }
    for (CitizenScriptInfo info : citizenScriptInfoDAO
      .searchCompletedForCurrentUserByScriptType(OnlineScriptTypeEntry.SCREENING)) {
      final CompletedScreeningDetails details = new CompletedScreeningDetails();
      details.applicationName = info.getName();
      details.rescreeningURL = links.getRescreeningURL(info.getID());
      details.viewResultsURL = links.getViewResultsURL(info.getID());
      details.startDate = info.getStartDate();
      details.lastUpdated = info.getLastUpdatedDate();
      details.iegExecutionID = info.getID();
      details.screeningTypeID = info.getApplicationRelatedId();
      // The screening type is read once per completed record, using its application related ID.
      // Its rescreen indicator alone decides whether rescreening is allowed.
      details.allowRescreening =
        screeningTypeDAO.get(info.getApplicationRelatedId()).getRescreenInd();
      list.completedScreeningDtls.add(details);
    }
    return list;
  }
}
