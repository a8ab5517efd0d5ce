/*
 * Builds the household-member tooltip for one person: the programs in the eligibility results are
 * grouped by that person's status in each program. The Result elements at
 * Eligibility/Results/Category/Result in the context's result document are walked, and each gets
 * its display title from a ResultTitleHelper. Then each Person child whose personID matches is
 * read, and statuses listed in a comma-separated configuration property are skipped. Each
 * remaining status becomes a section with a localized title and one item per program, appended to
 * the context's parent element. setPersonID must be called before buildPage.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.MOTIVATIONRESULTSMEMBERSTATUSEntry;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Element;
import norvora.common.util.xml.dom.xpath.XPath;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Configuration;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Page Builder that builds the household member tooltip
 * 
 *
 */
public class HouseholdMembersTooltipPageBuilder
  implements MotivationResultPageBuilder {

  /**
   * Set through setPersonID before buildPage; it is compared with each Person's personID
   * attribute, so a null value fails at the equals call.
   */
  String personID;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Inject
  private Provider<ResultTitleHelper> resultTitleHelperProvider;

  /**
   * @param personID
   */
  void setPersonID(final String personID) {
    this.personID = personID;
  }

  @Override
  public Element buildPage(final PageBuilderContext context) {

    // Create map to store PERSON_STATUS key and list of program it applies to
    final Map<MOTIVATIONRESULTSMEMBERSTATUSEntry, List<String>> personStatusToProgramMap = new HashMap<MOTIVATIONRESULTSMEMBERSTATUSEntry, List<String>>();

    List result = null;
    try {
      // A DOMException from the XPath selection is rethrown as the unchecked AppRuntimeException,
      // so buildPage declares no checked exceptions.
      result = new XPath("Eligibility/Results/Category/Result") //$NON-NLS-1$
        .selectNodes(context.getResultDocument());
    } catch (final DOMException e1) {
      throw new AppRuntimeException(e1);
    }

    for (final Object element : result) {
      final Element resultEle = (Element) element;

      programTypeDAO.readActiveByReference(
        resultEle.getAttribute("resultID").getValue());

      // A fresh helper is taken from the provider for every Result element.
      final ResultTitleHelper resultTitleHelper = resultTitleHelperProvider
        .get();

      // The title is computed once per Result and shared by every matching Person under it.
      final String programName = resultTitleHelper.getResultTitle(resultEle,
        true);

      final List children = resultEle.getChildren("Person");
      for (int i = 0; i < children.size(); i++) {
        final Element person = (Element) children.get(i);
        final String status = person.getAttribute("status").getValue();

        // Only Person entries for the configured person contribute; other household members'
        // entries are ignored.
        if (personID.equals(person.getAttribute("personID").getValue())) {
          
          // The exclusion list is read from configuration again for each matching Person.
          String excludeStatusesList = Configuration.getProperty(EnvVars.ENV_CW_MOTIVATION_RESULTS_HOUSEHOLD_MEMBER_STATUSES_EXCLUDE_FROM_HOUSEHOLD_TOOLTIP);
          
          // If the value from the environment variable is null,
          // initialize it to the empty string.
          if(excludeStatusesList == null)
          {
            excludeStatusesList = "";
          }
          
          // Split the string to access each status in an array.
          final String[] excludedArray = excludeStatusesList.split(",");
          
          // Matching is exact and case-sensitive against the comma-split entries, with no
          // trimming. For example, the property "X,Y" with status "Y" skips this Person and moves
          // on to the next one, while "X, Y" would not exclude "Y".
          if(Arrays.asList(excludedArray).contains(status))
          {
            continue;
          } 
          
          // Groups by the code-table entry for the status. The first program seen for a status
          // creates its list, and later ones are appended, so the same program can appear twice if
          // the person occurs twice under one Result.
          if (personStatusToProgramMap.get(
            MOTIVATIONRESULTSMEMBERSTATUSEntry.get(status)) == null) {

            final List<String> programList = new ArrayList<String>();
            programList.add(programName);

            personStatusToProgramMap.put(
              MOTIVATIONRESULTSMEMBERSTATUSEntry.get(status), programList);
          } else {
            final List<String> programList = personStatusToProgramMap
              .get(MOTIVATIONRESULTSMEMBERSTATUSEntry.get(status));
            programList.add(programName);
          }
        }
      }
    }

    // Build XML
    Element section;
    Element title;
    Element items;
    Element item;

    // HashMap iteration gives no fixed order, so the order of the status sections can vary between
    // calls.
    final Iterator<Map.Entry<MOTIVATIONRESULTSMEMBERSTATUSEntry, List<String>>> iter = personStatusToProgramMap
      .entrySet().iterator();

    while (iter.hasNext()) {
      final Map.Entry<MOTIVATIONRESULTSMEMBERSTATUSEntry, List<String>> personStatusToProgramMapPair = iter
        .next();

      final MOTIVATIONRESULTSMEMBERSTATUSEntry status = personStatusToProgramMapPair
        .getKey();
      final List<String> programList = personStatusToProgramMapPair
        .getValue();

      section = new Element("section");
      // Each section is attached to the parent before it is filled.
      context.getParentPageBuilderElement().addContent(section);

      title = new Element("title");
      // The section title is the status in the user's locale.
      title.addContent(status.toUserLocaleString());
      section.addContent(title);

      items = new Element("items");
      section.addContent(items);

      // Items keep the order in which programs were added, which is the document order of the
      // Result elements.
      for (final Iterator programIterator = programList.iterator(); programIterator
        .hasNext();) {
        item = new Element("item");
        item.addContent((String) programIterator.next());
        items.addContent(item);
      }

    }

    // Returns the shared parent element, not a new one; if no status was collected, the parent
    // comes back unchanged.
    return context.getParentPageBuilderElement();
  }

}
