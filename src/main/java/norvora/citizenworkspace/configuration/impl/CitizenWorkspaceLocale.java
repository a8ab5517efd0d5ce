package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.localization.impl.LocalizableText;

/**
 * A language the citizen workspace is offered in.
 */
@ImplementedBy(CitizenWorkspaceLocaleImpl.class)
public interface CitizenWorkspaceLocale extends StandardEntity {

  /**
   * Returned as stored. The locale string is neither parsed nor checked.
   */
  String getLocale();

  LocalizableText displayName();
}
