package norvora.citizenaccount.internal.impl;

import com.google.inject.Inject;

import norvora.cefwidgets.docbuilder.impl.LinkBuilder;
import norvora.citizenaccount.impl.MyApplicationsUtils;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

/**
 * Helper class for citizen account pages
 * 
 *
 */
public class CitizenAccountLinkHelper {

  /**
   * Resume screening URL label property key
   */
  private static final String RESUME_SCREENING_URL_LABEL =
    "SavedScreenings.Continue";

  /**
   * Re-screen URL label property key
   */
  private static final String RESCREEN_URL_LABEL =
    "CompletedScreenings.Rescreen";

  /**
   * Screening results URL label property key
   */
  private static final String SCREENING_RESULTS_URL_LABEL =
    "CompletedScreenings.ScreeningResults";

  /**
   * Start new application URL label property key
   */
  private static final String START_NEW_APPLICATION_PROPERTY_NAME =
    "Start.New.Label";

  /**
   * Resume script URL label property key
   */
  private static final String RESUME_IEG_SCRIPT_URL_LABEL =
    "Resume.Intake.Url.Label";

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  @Inject
  private CitizenSession citizenSession;

  @Inject
  private MyApplicationsUtils myApplicationsUtils;

  /**
   * Members are injected by hand so that instances created with new still receive their Guice
   * dependencies.
   */
  public CitizenAccountLinkHelper() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Returns the start new application link
   * 
   * @return The start new application link
   */
  public String getStartNewApplicationURL()
    throws AppException, InformationalException {

    // The label comes from the IntakeApplications resource file, but the key Start.New.Label is
    // also read from SavedScreenings for screenings.
    final String newApplicationLabel =
      resourceStoreHelper.getPropertyValue(
        CitizenAccountConst.INTAKE_APPLICATION_FILE_NAME,
        START_NEW_APPLICATION_PROPERTY_NAME);

    LinkBuilder newApplicationLink = LinkBuilder.createLink(newApplicationLabel,
      "../ca/CitizenAccountStartNewIntakeApplication.jspx");
    return newApplicationLink.toString();

  }

  /**
   * Returns the resume started applications link
   * 
   * @param citizenScriptInfoID
   *         The citizen script info id associated with the application
   * @return The resume application link
   */
  public String getResumeInprogressApplicationURL(
    final long citizenScriptInfoID) throws AppException, InformationalException {
    // Every call creates and saves a new citizen session, so just building this link has a
    // persistent side effect.
    LinkBuilder resumeUrl = LinkBuilder.createLink(
      myApplicationsUtils.getResumeApplicationLinkLabel(),
      "CitizenAccount_resolveResumeApplicationPage.do");

    resumeUrl.addParameter("iegExecutionID",
      String.valueOf(citizenScriptInfoID));
    // The playerID parameter is the id of the session just saved, so the target page resumes that
    // session.
    resumeUrl.addParameter("playerID",
      createNewSessionForIntake(citizenScriptInfoID));

    return resumeUrl.toString();

  }

  /**
   * Creates and starts the intake for the given script
   * 
   * @param citizenScriptInfoID citizen script info id associated with the application
   * @return session id
   */
  private String createNewSessionForIntake(final Long citizenScriptInfoID)
    throws InformationalException {

    // The order matters: the session must exist and its process must be started before the script
    // id is set and the session is saved.
    citizenSession.createSession();
    citizenSession.startProcess(PagePlayerState.CwsProcess.INTAKE);
    citizenSession.setIntakeScriptInfoID(citizenScriptInfoID);
    citizenSession.saveSession();

    // The session id is only read after saveSession.
    return String.valueOf(citizenSession.getSessionID());
  }

  /**
   * Returns the resume screening link
   * 
   * @param citizenScriptInfoID
   *         The citizen script info id associated with the screening
   * @return The resume screening link
   */
  public String getResumeScreeningURL(final long citizenScriptInfoID)
    throws AppException, InformationalException {
    // Like the application resume link, this saves a new screening session each time it is called.
    LinkBuilder resumeUrl = LinkBuilder.createLink(
      resourceStoreHelper.getPropertyValue(
        CitizenAccountConst.SAVED_SCREENING_FILE_NAME,
        RESUME_SCREENING_URL_LABEL),
      "CitizenAccount_resolveResumeScreeningPage.do");

    resumeUrl.addParameter("iegExecutionID",
      String.valueOf(citizenScriptInfoID));
    resumeUrl.addParameter("playerID",
      createNewSessionForScreening(citizenScriptInfoID));

    return resumeUrl.toString();

  }

  /**
   * Returns the rescreen link
   * 
   * @param citizenScriptInfoID
   *         The citizen script info id associated with the screening
   * @return The rescreen URL
   */
  public String getRescreeningURL(final long citizenScriptInfoID)
    throws AppException, InformationalException {

    // A plain URL rather than a LinkBuilder link, so no label is added and no session is created;
    // for example, id 42 gives "CitizenWorkspace_rescreeningPage.do?iegExecutionID=42".
    final String rescreeningURL =
      "CitizenWorkspace_rescreeningPage.do?iegExecutionID="
        + String.valueOf(citizenScriptInfoID);

    return rescreeningURL;
  }

  /**
   * Returns the view results link
   * 
   * @param citizenScriptInfoID
   *         The citizen script info id associated with the screening
   * @return The view results URL
   */
  public String getViewResultsURL(final long citizenScriptInfoID)
    throws AppException, InformationalException {

    // The path is relative to the ca folder and goes up into cw; it returns a bare URL, not a
    // labelled link.
    final String viewResultsURL = "../cw/ViewScreeningResults.jspx?iegExecutionID="
      + String.valueOf(citizenScriptInfoID);

    return viewResultsURL;
  }

  /**
   * Creates and starts the screening for the given script
   * 
   * @param citizenScriptInfoID citizen script info id associated with the screening
   * @return session id
   */
  private String createNewSessionForScreening(final Long citizenScriptInfoID)
    throws InformationalException {

    citizenSession.createSession();
    citizenSession.startProcess(PagePlayerState.CwsProcess.SCREENING);
    citizenSession.setScreeningScriptInfoID(citizenScriptInfoID);
    citizenSession.saveSession();

    return String.valueOf(citizenSession.getSessionID());
  }

  /**
   * Returns the link for start new screening
   * @return The start new screening link
   */
  public String getStartNewScreeningURL()
    throws AppException, InformationalException {

    // Reuses the Start.New.Label key, this time from the SavedScreenings file.
    final String newApplicationLabel =
      resourceStoreHelper.getPropertyValue(
        CitizenAccountConst.SAVED_SCREENING_FILE_NAME,
        START_NEW_APPLICATION_PROPERTY_NAME);

    LinkBuilder newApplicationLink = LinkBuilder
      .createLink(newApplicationLabel, "CitizenAccount_screeningPage.do");
    return newApplicationLink.toString();

  }

}
