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
    final ScreeningType screeningType, final String programTypes,
    final long pagePlayerID) throws AppException, InformationalException;

  /**
   * Begins the execution of the IEG intake script.
   *
   * @param pagePlayerID
   *          Page player ID
   * @param intakeApplicationType
   *          Application type
   * @param programTypes
   *          Program types
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startIntakeScript(final long pagePlayerID,
    final IntakeApplicationType intakeApplicationType, final String programTypes)
    throws AppException, InformationalException;

  /**
   * @param lifeEventID
   *          Life event ID
   * @param originalDataStoreID
   *          Original data store ID
   * @param intakeApplicationType
   *          Application type
   * @param programTypes
   *          Program types
   * @param pagePlayerID
   *          Page player ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  @Deprecated
  public abstract long startLifeEventScript(final long lifeEventID,
    final long originalDataStoreID, final IntakeApplicationType intakeApplicationType,
    final String programTypes, final long pagePlayerID) throws AppException,
      InformationalException;

  /**
   * Begins the execution of the IEG Screening script. The pages that are shown
   * to the user are filtered by the screening type's filter script.
   *
   * @param screeningType
   *          Screening type
   * @param programTypes
   *          Program types
   * @param pagePlayerID
   *          Page player ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startFilteredScreeningScript(
    final ScreeningType screeningType, final String programTypes,
    final long pagePlayerID) throws AppException, InformationalException;

  /**
   * Starts the IEG submission script.
   *
   * @param pagePlayerID Page player ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startSubmissionScript(final long pagePlayerID)
    throws AppException, InformationalException;

  /**
   * @param intakeIEGExecutionID Intake IEG execution ID
   * @param pagePlayerID Page player ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract void resumeIntakeScript(final long intakeIEGExecutionID,
    final long pagePlayerID) throws AppException,
      InformationalException;

  /**
   * @param pagePlayerID Page player ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startTriageScript(final long pagePlayerID)
    throws AppException, InformationalException;

  /**
   * @param lifeEvent Life event
   * @param pagePlayerID Page player ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startLifeEventScript(final LifeEvent lifeEvent,
    final long pagePlayerID) throws AppException, InformationalException;

  /**
   * The execution ID is boxed, so callers may pass null; how null is handled depends on the
   * implementation.
   */
  public abstract void finishLifeEventScript(final Long executionID)
    throws AppException, InformationalException;

  /**
   * @param lifeEvent Life Event
   * @param pagePlayerID Page player ID
   * @throws AppException Application exception
   * @throws InformationalException Information exception
   */
  public abstract long startReviewLifeEventScript(final LifeEvent lifeEvent,
    final long pagePlayerID) throws AppException, InformationalException;

}
