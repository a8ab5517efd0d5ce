/*
 * Chooses which motivation login page to show for a citizen session. It loads the session by ID,
 * reads the motivation stored in it and checks whether that motivation's type requires login. It
 * also reads the account-creation setting. These two yes/no values pick one of four page processor
 * classes, and that class's simple name is returned as the next page.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.motivations.impl.MotivationType;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

/**
 * This class contains helper methods to work with motivation pages.
 *
 */
public class MotivationHelper {

  /**
   * Resolved inside getPreviousPage at call time, not at construction.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Citizen session reference.
   */
  private CitizenSession citizenSession;

  /**
   * Motivation DAO reference injection.
   */
  @Inject
  private MotivationDAO motivationDAO;

  /**
   * Initialize injection.
   */
  public MotivationHelper() {

    // Fills the @Inject fields of this instance; they stay null until this runs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Method to return next page, identifier for optional login page based on
   * motivation.
   *
   * @param sessionID
   *          ID of the session
   * @return Result object containing next page
   */
  public StorePageResult getPreviousPage(final long sessionID) {

    // The field is overwritten on every call, so it holds only the most recently loaded session.
    citizenSession = this.citizenSessionProvider.get();

    citizenSession.loadSession(sessionID);

    Long motivationID = citizenSession.getMotivationID();

    Motivation motivation = motivationDAO.get(motivationID);

    MotivationType motivationType = motivation.getRelatedMotivationType();

    boolean anonLoginAllowed = false;

    if (!motivationType.getRequiresLogin()) {

      anonLoginAllowed = true;
    }

    // Falls back to true when the property is not configured.
    boolean enableAccountCreation = Configuration
      .getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);

    StorePageResult retval = new StorePageResult();

    // Example: a type with requiresLogin false and the property unset gives the optional login
    // page with account creation.
    if (anonLoginAllowed) {

      if (enableAccountCreation) {

        // The page name is the bare class name, such as "MotivationOptionalLogin", with no package
        // prefix.
        retval.nextPage =
          MotivationOptionalLogin.class.getSimpleName();
      } else {

        retval.nextPage =
          MotivationOptionalNoCreateLogin.class.getSimpleName();
      }
    } else {

      if (enableAccountCreation) {

        retval.nextPage =
          MotivationMandatoryLogin.class.getSimpleName();
      } else {

        retval.nextPage =
          MotivationMandatoryNoCreateLogin.class.getSimpleName();
      }
    }

    return retval;
  }
}
