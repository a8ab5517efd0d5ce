package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.common.util.xml.dom.Document;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Checks documents against two models: the incoming results data and the generated results page.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(MotivationValidatorImpl.class)
interface MotivationValidator {

  /**
   * Validates the provided motivation results XML document against the motivation results data model
   * 
   * @param xmlDocument the motivation results XML document
   */
  void validateMotivationResultsXML(final Document xmlDocument);

  /**
   * Validates the provided XML document against the Results Page schema model
   * 
   * @param xmlDocument the document to be validated
   */
  void validateResultsPageXML(final Document xmlDocument);
}
