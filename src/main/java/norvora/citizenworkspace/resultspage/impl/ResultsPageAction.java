package norvora.citizenworkspace.resultspage.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.RESULTPAGEACTIONTYPEEntry;
import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.localization.impl.LocalizableText;

/**
 * An action offered on the motivation results page for results in one state.
 */
@ImplementedBy(ResultsPageActionImpl.class)
public interface ResultsPageAction extends StandardEntity {

  /**
   * The stored name string wrapped as localizable text.
   */
  LocalizableText getName();

  /**
   * The code table entry for the stored type code.
   */
  RESULTPAGEACTIONTYPEEntry getType();

  /**
   * The URI as stored, with no changes.
   */
  String getUri();

  /**
   * The reference of the motivation type a LAUNCHMOTIVATION action starts.
   */
  String getParameterReference();
}
