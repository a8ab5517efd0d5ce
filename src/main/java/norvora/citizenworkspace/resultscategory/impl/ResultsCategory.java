package norvora.citizenworkspace.resultscategory.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.localization.impl.LocalizableText;

/**
 * A category of motivation results, known to the result rules by its reference.
 */
@ImplementedBy(ResultsCategoryImpl.class)
public interface ResultsCategory extends StandardEntity {

  /**
   * Unlike getHelpText, this never returns null. It always returns a new wrapper over the stored
   * name.
   */
  LocalizableText getName();

  /**
   * The help text of the category, or null when it has none.
   */
  LocalizableText getHelpText();
}
