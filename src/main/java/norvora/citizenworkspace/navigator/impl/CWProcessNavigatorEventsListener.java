package norvora.citizenworkspace.navigator.impl;

import com.google.inject.Inject;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Entity;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeApplication;

import java.util.Set;

/**
 * <p>
 * Class that listens to various entity navigator events.
 * </p>
 *
 * <p>
 * The <code>CWProcessNavigatorEvents</code> is a class to override the default
 * processes by a client for overriding navigator functionality
 * </p>
 */
public class CWProcessNavigatorEventsListener
  extends CWProcessNavigatorEvents {

  @Inject
  private CWNavigatorLinkDAO navigatorLinkDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /**
   * Constructor.
   */
  public CWProcessNavigatorEventsListener() {
    // The constructor injects fields by hand, so this listener works even when it is created with
    // new rather than by Guice.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Register Navigator Links when an intake is submitted.
   *
   * @param intakeApplication the intake application
   * @param navigator the navigator
   * @param username the username of the entity
   */
  @Override
  public void submitIntake(IntakeApplication intakeApplication,
    ConcernRole navigator, String username)
    throws InformationalException, AppException {

    // The cast is needed because these parameter types are not declared as persistence Entity.
    createProcessEntityNavigatorLink((Entity) intakeApplication, navigator,
      username);

  }

  /**
   * Register the navigator link when a life event is submitted.
   *
   * @param lifeEvent the life event
   * @param navigator the navigator
   * @param username the username of the entity
   */
  @Override
  public void submitLifeEvent(LifeEvent lifeEvent, ConcernRole navigator,
    String username) throws InformationalException, AppException {

    createProcessEntityNavigatorLink((Entity) lifeEvent, navigator, username);
  }

  /**
   * Register the navigator link when a motivation is setup.
   *
   * @param motivation the motivation
   * @param navigator the navigator
   * @param username the username of the entity
   */
  @Override
  public void setupMotivation(Motivation motivation, ConcernRole navigator,
    String username) throws InformationalException, AppException {

    createProcessEntityNavigatorLink(motivation, navigator, username);

  }

  /**
   * Register the navigator link when a screening is completed.
   *
   * @param screening the screening
   * @param rootDatastoreEntity the root datastore entity
   * @param navigator the navigator
   * @param username the username of the entity
   */
  @Override
  public void completeScreening(ScreeningType screening,
    norvora.datastore.impl.Entity rootDatastoreEntity, ConcernRole navigator,
    String username) throws InformationalException, AppException {

    // The root datastore entity is ignored, and only the screening itself is linked.
    createProcessEntityNavigatorLink((Entity) screening, navigator, username);

  }

  /**
   * Create a navigator link from the navigator to process entity and insert.
   * @param entity the process entity
   * @param navigator the navigator
   * @param username the username of the entity
   */
  private void createProcessEntityNavigatorLink(Entity<Long> entity,
    ConcernRole navigator, String username)
    throws InformationalException, AppException {

    // Only active links count. A navigator whose earlier link was cancelled gets a new link
    // instead of the old one being restored.
    Set<CWNavigatorLink> linksToCurrentProcessFromThisNavigator =
      navigatorLinkDAO.readByEntityAndTypeAndNavigator(entity, navigator);

    /* If this user already has a link to the entity, no need to do anything. */
    if ((linksToCurrentProcessFromThisNavigator.size() > 0)) {
      return;
    }

    CWNavigatorLink navigatorLink = navigatorLinkDAO.newInstance();

    // The entity must be set first, because it fills both entityType and entityID, which are
    // mandatory fields at insert.
    navigatorLink.setEntity(entity);
    navigatorLink.setNavigator(navigator);
    navigatorLink.setUsername(username);
    // Insert runs the mandatory-field and cross-entity validations, including the username account
    // check and the navigator role and status check.
    navigatorLink.insert();

  }
}
