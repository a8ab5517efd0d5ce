package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;

/**
 * Holds one lazily created alternate login implementation per class loader.
 */
public final class CitizenWorkspaceAlternateLoginFactory {

  private CitizenWorkspaceAlternateLoginFactory() {
    // this space left intentionally blank
  }

  /* Static instance for reuse */
  private static CitizenWorkspaceAlternateLogin stCitizenWSEASImpl;

  /**
   * Returns the instance of CitizenWorkspaceAlternateLogin, creating and
   * caching it on first use from the configured implementation class.
   *
   * @return The instance of CitizenWorkspaceAlternateLogin, or null if none is
   *         configured or it cannot be created.
   */
  public static CitizenWorkspaceAlternateLogin newInstance() {

    // If we have obtained it before, then just return the cached value
    if (stCitizenWSEASImpl != null) {
      // The unsynchronised cache means concurrent first calls may each create an instance; the
      // last one assigned wins.
      return stCitizenWSEASImpl;
    }

    // Not had it before so let retrieve, cache and return
    String alternateLoginImpl = Configuration
        .getProperty(EnvVars.ENV_ALTERNATE_LOGIN_IMPLEMENTATION);

    try {

      // If no implementation is defined then CitizenWorkspaceAlternateLogin is not
      // being used.
      if (alternateLoginImpl == null) {
        // A missing property returns null without caching, so later calls read the configuration
        // again.
        return null;
      }

      // Create the new instance and return it
      stCitizenWSEASImpl = (CitizenWorkspaceAlternateLogin) Class
          .forName(alternateLoginImpl).newInstance();

    } catch (ClassNotFoundException e) {
      // Configuration errors are logged rather than thrown, so callers see null and can fall back
      // to the entered username.
      AppException ae = new AppException(
          CITIZENWORKSPACE.ERR_CUSTOM_EAS_CLASS_NOT_FOUND);
      ae.arg(e.getMessage());
      Trace.kTopLevelLogger.error(ae.getLocalizedMessage());
      // The error is logged, not thrown
      return null;
    } catch (IllegalAccessException e) {
      AppException ae = new AppException(
          CITIZENWORKSPACE.ERR_CUSTOM_EAS_CONFIGURATION_ERROR);
      ae.arg(e.getMessage());
      Trace.kTopLevelLogger.error(ae.getLocalizedMessage());
      return null;
    } catch (InstantiationException e) {
      // No cause argument is added here, unlike the other catch blocks.
      AppException ae = new AppException(
          CITIZENWORKSPACE.ERR_CUSTOM_EAS_CONFIGURATION_ERROR);
      Trace.kTopLevelLogger.error(ae.getLocalizedMessage());
      return null;
    }

    // A configured class that is not a CitizenWorkspaceAlternateLogin throws ClassCastException,
    // which is not caught here.
    return stCitizenWSEASImpl;
  }

  /**
   * Resets the cached instance to null.
   */
  public static void clearFactor() {
    // Clearing the cache makes the next newInstance call read the configuration again.
    stCitizenWSEASImpl = null;
  }
}
