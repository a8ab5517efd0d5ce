/*
 * Exposes a CitizenWorkspaceLocale row: the locale as stored and the display name as localizable
 * text.
 */
package norvora.citizenworkspace.configuration.impl;

import norvora.citizenworkspace.configuration.struct.CitizenWorkspaceLocaleDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.workspaceservices.localization.impl.LocalizableText;

class CitizenWorkspaceLocaleImpl extends PlainEntityImpl<CitizenWorkspaceLocaleDtls>
  implements CitizenWorkspaceLocale {

  protected CitizenWorkspaceLocaleImpl() {
  }

  @Override
  public String getLocale() {
    return getDtls().locale;
  }

  @Override
  public LocalizableText displayName() {
    // A new LocalizableText is made from the stored display name each call.
    return new LocalizableText(getDtls().displayName);
  }
}
