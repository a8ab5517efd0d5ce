/*
 * Wraps a ConfigurationProfile row, exposing its help text for the authentication factors page.
 */
package norvora.citizenworkspace.configuration.impl;

import norvora.citizenworkspace.configuration.struct.ConfigurationProfileDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.workspaceservices.localization.impl.LocalizableText;

class ConfigurationProfileImpl extends PlainEntityImpl<ConfigurationProfileDtls>
  implements ConfigurationProfileAccessor {

  protected ConfigurationProfileImpl() {
  }

  @Override
  public LocalizableText getAuthTextHelp() {
    // Builds a new LocalizableText from the stored authTextHelp on each call.
    return new LocalizableText(getDtls().authTextHelp);
  }
}
