package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.localization.impl.LocalizableText;

/**
 * A factor a linked user proves identity with at login, in a domain of factors.
 */
@ImplementedBy(AuthenticationFactorImpl.class)
public interface AuthenticationFactor extends StandardEntity {

  String getName();

  LocalizableText getTitle();

  /**
   * The code of the factor's domain in the AuthFactDomains table.
   */
  String getDomainName();

  /**
   * searchActive sorts by ID, not by this value. Callers wanting display order must sort
   * themselves.
   */
  int getDisplayOrder();
}
