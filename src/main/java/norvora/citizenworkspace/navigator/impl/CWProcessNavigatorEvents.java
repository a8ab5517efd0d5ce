package norvora.citizenworkspace.navigator.impl;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.datastore.impl.Entity;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;
import norvora.workspaceservices.intake.impl.IntakeApplication;

/**
 * <p>
 * Class that contains all the methods for listening to navigator events.
 * </p>
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public abstract class CWProcessNavigatorEvents {

  /**
   * Register Navigator Links when an intake is submitted.
   *
   * @param intakeApplication the intake application
   * @param navigator the navigator
   * @param username the username of the entity
   */
  public void submitIntake(IntakeApplication intakeApplication,
    ConcernRole navigator, String username)
    throws InformationalException, AppException {

  }

  /**
   * Register the navigator link when a life event is submitted.
   *
   * @param lifeEvent the life event
   * @param navigator the navigator
   * @param username the username of the entity
   */
  public void submitLifeEvent(LifeEvent lifeEvent, ConcernRole navigator,
    String username) throws InformationalException, AppException {

  }

  /**
   * Register the navigator link when a motivation is setup.
   *
   * @param motivation the motivation
   * @param navigator the navigator
   * @param username the username of the entity
   */
  public void setupMotivation(Motivation motivation, ConcernRole navigator,
    String username) throws InformationalException, AppException {

  }

  /**
   * Register the navigator link when a screening is completed.
   *
   * @param screening the screening
   * @param rootDatastoreEntity the root datastore entity
   * @param navigator the navigator
   * @param username the username of the entity
   */
  public void completeScreening(ScreeningType screening,
    Entity rootDatastoreEntity, ConcernRole navigator,
    String username) throws InformationalException, AppException {

  }

}
