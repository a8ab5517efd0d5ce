/*
 * Derives display text from a result element's attributes and its ResultContext children. The
 * title starts from the name of the active program type found by the resultID reference. Context
 * names, optionally filtered to those marked for tooltips, are fed into one of five localized
 * message templates chosen by how many names there are. The program ID joins the resultID and
 * contextID with a comma.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.message.impl.MOTIVATIONSExceptionCreator;
import norvora.common.util.xml.dom.Element;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
class ResultTitleHelperImpl implements ResultTitleHelper {

  @Inject
  private ProgramTypeDAO programTypeDAO;

  public ResultTitleHelperImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public String getResultTitle(final Element resultElement, boolean resultTitleForTooltipsInd) {
    String programRef = resultElement.getAttributeValue("resultID");
    // The resultID must reference an active program type, whose name starts every title.
    ProgramType programType = programTypeDAO.readActiveByReference(programRef);
    List resultContextList = resultElement.getChildren("ResultContext");
    // With no ResultContext children, the title is only the program type name.
    if (resultContextList.size() == 0) {
      return programType.name().getValue();
    } else {

      List<String> resultContextSubstringList = getResultContextNameStrings(
          resultTitleForTooltipsInd, resultContextList);

      StringBuffer titleString = new StringBuffer();
      // The count of context names after filtering picks the template, and each template is
      // formatted in the program locale. For example, two names pass the program name and both
      // contexts to the two-context message.
      if (resultContextSubstringList.size() == 1) {
        titleString.append(MOTIVATIONSExceptionCreator
            .INF_MOTIVATION_RESULTS_RESULT_WITH_ONE_CONTEXT(
                programType.name().getValue(),
                resultContextSubstringList.get(0)).getMessage(
                TransactionInfo.getProgramLocale()));
      } else if (resultContextSubstringList.size() == 2) {
        titleString
            .append(MOTIVATIONSExceptionCreator
                .INF_MOTIVATION_RESULTS_RESULT_WITH_TWO_CONTEXT(
                    programType.name().getValue(),
                    resultContextSubstringList.get(0),
                    resultContextSubstringList.get(1)).getMessage(
                    TransactionInfo.getProgramLocale()));
      } else if (resultContextSubstringList.size() == 3) {
        titleString
            .append(MOTIVATIONSExceptionCreator
                .INF_MOTIVATION_RESULTS_RESULT_WITH_THREE_CONTEXT(
                    programType.name().getValue(),
                    resultContextSubstringList.get(0),
                    resultContextSubstringList.get(1),
                    resultContextSubstringList.get(2)).getMessage(
                    TransactionInfo.getProgramLocale()));
      } else if (resultContextSubstringList.size() == 4) {
        titleString
            .append(MOTIVATIONSExceptionCreator
                .INF_MOTIVATION_RESULTS_RESULT_WITH_FOUR_CONTEXT(
                    programType.name().getValue(),
                    resultContextSubstringList.get(0),
                    resultContextSubstringList.get(1),
                    resultContextSubstringList.get(2),
                    resultContextSubstringList.get(3)).getMessage(
                    TransactionInfo.getProgramLocale()));
      } else if (resultContextSubstringList.size() == 5) {
        titleString
            .append(MOTIVATIONSExceptionCreator
                .INF_MOTIVATION_RESULTS_RESULT_WITH_FIVE_CONTEXT(
                    programType.name().getValue(),
                    resultContextSubstringList.get(0),
                    resultContextSubstringList.get(1),
                    resultContextSubstringList.get(2),
                    resultContextSubstringList.get(3),
                    resultContextSubstringList.get(4)).getMessage(
                    TransactionInfo.getProgramLocale()));
      }
      // If filtering leaves no names, or more than five remain, no template applies and an empty
      // string is returned.
      return titleString.toString();
    }
  }

  /**
   * Keeps the input order of the ResultContext children, which is the order in which their names
   * fill the message template placeholders.
   */
  List<String> getResultContextNameStrings(boolean resultTitleForTooltipsInd,
      List resultContextList) {
    List<String> resultContextSubstringList = new ArrayList<String>();

    for (int i = 0; i < resultContextList.size(); i++) {
      Element resultContextElement = (Element) resultContextList.get(i);
      // The condition reduces to this: keep every context when not building a tooltip title,
      // otherwise keep only those with displayInTooltips equal to "true". So contexts marked
      // "true" and "false" give two names for a title but one for a tooltip.
      if (!resultTitleForTooltipsInd
          || resultTitleForTooltipsInd
          && "true".equals(resultContextElement
              .getAttributeValue("displayInTooltips"))) {
        resultContextSubstringList.add(resultContextElement
            .getAttributeValue("resultContextName"));
      }
    }
    return resultContextSubstringList;
  }

  @Override
  public String getProgramID(Element resultElement) {
    // For resultID "P1" and contextID "C2" this returns "P1,C2"; a null or empty contextID gives
    // just "P1".
    String programRef = resultElement.getAttributeValue("resultID");
    String contextID = resultElement.getAttributeValue("contextID");
    StringBuffer programIDString = new StringBuffer();
    programIDString.append(programRef);
    if (contextID != null && contextID.length() > 0) {
      programIDString.append("," + contextID);
    }
    return programIDString.toString();
  }
}
