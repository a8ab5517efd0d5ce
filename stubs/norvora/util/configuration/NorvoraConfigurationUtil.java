// Stand-in for the platform's configuration access, over norvora.util.resources.Configuration.
package norvora.util.configuration;

import norvora.util.resources.Configuration;

public final class NorvoraConfigurationUtil {

  private NorvoraConfigurationUtil() {
  }

  public static NorvoraConfiguration getConfiguration() {
    return Configuration::getBooleanProperty;
  }
}
