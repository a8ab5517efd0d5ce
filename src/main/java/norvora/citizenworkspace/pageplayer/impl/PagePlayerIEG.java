package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.ImplementedBy;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;

/**
 * The default binding is PagePlayerIEGImpl unless a module overrides it.
 */
@ImplementedBy(value = PagePlayerIEGImpl.class)
public interface PagePlayerIEG {

  /**
   * Resumes an intake script.
   *
   * @param executionID Execution ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract void resumeIntakeScript(final long executionID)
    throws AppException, InformationalException;

  /**
   * Starts the unfiltered screening script for the participant and returns the new execution ID,
   * which later resume and finish calls take as their key.
   */
  public abstract long startScreeningScript(
    final ScreeningType screeningScriptType, final String filterScript,
    final long participantID) throws AppException, InformationalException;

  /**
   * Begins the execution of the IEG intake script.
   *
   * @param caseID
   *          Case ID
   * @param caseType
   *          Application type
   * @param applicationTitle
   *          Application title
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startIntakeScript(final long caseID,
    final IntakeApplicationType caseType, final String applicationTitle)
    throws AppException, InformationalException;

  /**
   * @param caseID
   *          Case ID
   * @param lifeEventID
   *          Life event ID
   * @param caseType
   *          Application type
   * @param applicationTitle
   *          Application title
   * @param userID
   *          User ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  @Deprecated
  public abstract long startLifeEventScript(final long caseID,
    final long lifeEventID, final IntakeApplicationType caseType,
    final String applicationTitle, final long userID) throws AppException,
      InformationalException;

  /**
   * Begins the execution of the IEG Screening script. The pages that are shown
   * to the user are filtered based on the filterScript parameter.
   *
   * @param screeningScriptType
   *          Screening type
   * @param filterScript
   *          Filter script
   * @param participantID
   *          Participant ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startFilteredScreeningScript(
    final ScreeningType screeningScriptType, final String filterScript,
    final long participantID) throws AppException, InformationalException;

  /**
   * Starts the IEG submission script.
   *
   * @param applicationID Application ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startSubmissionScript(final long applicationID)
    throws AppException, InformationalException;

  /**
   * @param executionID Execution ID
   * @param intakeScriptInfoID Intake script info ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract void resumeIntakeScript(final long executionID,
    final long intakeScriptInfoID) throws AppException,
      InformationalException;

  /**
   * @param caseID Case ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startTriageScript(final long caseID)
    throws AppException, InformationalException;

  /**
   * @param lifeEvent Life event
   * @param userID ID of the user who started the life event process
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startLifeEventScript(final LifeEvent lifeEvent,
    final long userID) throws AppException, InformationalException;

  /**
   * The execution ID is boxed, so callers may pass null; how null is handled depends on the
   * implementation.
   */
  public abstract void finishLifeEventScript(final Long executionID)
    throws AppException, InformationalException;

  /**
   * @param lifeEvent Life Event
   * @param userID User ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startReviewLifeEventScript(final LifeEvent lifeEvent,
    final long userID) throws AppException, InformationalException;

}
