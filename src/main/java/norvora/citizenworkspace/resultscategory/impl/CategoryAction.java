package norvora.citizenworkspace.resultscategory.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.localization.impl.LocalizableText;

/**
 * An action offered for a results category in one display state.
 */
@ImplementedBy(CategoryActionImpl.class)
public interface CategoryAction extends StandardEntity {

  LocalizableText getName();

  /**
   * Returns the stored value as is, with no parsing or checking.
   */
  String getUri();
}
