/*
 * A page-builder context that also carries the program type of the result being shown. It is built
 * with no current element, so getCurrentElement returns null.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.workspaceservices.intake.impl.ProgramType;

public class ResultContext extends PageBuilderContext {

  private final ProgramType programType;

  ResultContext(final Element parentPageBuilderElement,
    final Document document, final Motivation motivation,
    final ProgramType programType) {
    super(parentPageBuilderElement, document, motivation);
    this.programType = programType;
  }

  ProgramType getProgramType() {
    return programType;
  }
}
