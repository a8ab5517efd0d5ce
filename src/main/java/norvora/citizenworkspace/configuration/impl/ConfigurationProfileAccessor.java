package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.localization.impl.LocalizableText;

/**
 * Read access to the configuration profile of the citizen workspace.
 */
@ImplementedBy(ConfigurationProfileImpl.class)
public interface ConfigurationProfileAccessor extends StandardEntity {

  /**
   * The help text of the authentication factors page.
   */
  LocalizableText getAuthTextHelp();
}
