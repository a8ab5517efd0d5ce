/*
 * Exposes the fields of an AuthenticationFactor row; the title is wrapped as localizable text and
 * the rest are returned as stored.
 */
package norvora.citizenworkspace.configuration.impl;

import norvora.citizenworkspace.configuration.struct.AuthenticationFactorDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.workspaceservices.localization.impl.LocalizableText;

class AuthenticationFactorImpl extends PlainEntityImpl<AuthenticationFactorDtls>
  implements AuthenticationFactor {

  protected AuthenticationFactorImpl() {
  }

  @Override
  public String getName() {
    return getDtls().name;
  }

  @Override
  public LocalizableText getTitle() {
    // Wraps the stored title in a new LocalizableText on each call.
    return new LocalizableText(getDtls().title);
  }

  @Override
  public String getDomainName() {
    return getDtls().domainName;
  }

  @Override
  public int getDisplayOrder() {
    return getDtls().displayOrder;
  }
}
