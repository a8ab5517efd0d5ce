/*
 * Builds the list of links offered for one result category, chosen by the category's reference and
 * its status in the result document. buildPage reads the current Category's categoryID and status
 * and maps status to a CategoryActionStateEntry. It loads the active ResultsCategory and asks the
 * DAO for its active actions in that display state.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.CategoryActionStateEntry;
import norvora.citizenworkspace.resultscategory.impl.CategoryAction;
import norvora.citizenworkspace.resultscategory.impl.CategoryActionDAO;
import norvora.citizenworkspace.resultscategory.impl.ResultsCategory;
import norvora.citizenworkspace.resultscategory.impl.ResultsCategoryDAO;
import norvora.common.util.xml.dom.Element;

import java.util.List;

class MotivationResultCategoryActionsBuilder implements MotivationResultPageBuilder {

  @Inject
  private ResultsCategoryDAO resultsCategoryDAO;

  @Inject
  private CategoryActionDAO categoryActionDAO;

  @Override
  public Element buildPage(PageBuilderContext context) {

    final String reference = context.getCurrentElement().getAttribute(MotivationResultPageConstants.kEntityCategoryId).getValue();
    final CategoryActionStateEntry displayState =
      CategoryActionStateEntry.get(context.getCurrentElement().getAttribute(MotivationResultPageConstants.kStatus).getValue());
    final ResultsCategory resultsCategory = resultsCategoryDAO.readActivebyReference(reference);
    final List<CategoryAction> categoryActions =
      categoryActionDAO.listActiveByCategoryAndDisplayState(resultsCategory, displayState);

    // The actions element is returned even when no action matches, in which case it is empty. It
    // is not attached to the context's parent here; the caller adds it.
    final Element actions = new Element(MotivationResultPageConstants.kActions);

    for (final CategoryAction categoryAction : categoryActions) {
      // Each action becomes an action element holding url and then title, in the order the DAO
      // lists them. The url text is the action's URI as stored.
      final Element actionElement = new Element(MotivationResultPageConstants.kAction);
      actions.addContent(actionElement);
      final String actionURI = categoryAction.getUri();
      final String title = categoryAction.getName().getValue();

      final Element urlElement = new Element(MotivationResultPageConstants.kURL);
      urlElement.addContent(actionURI);
      actionElement.addContent(urlElement);

      final Element titleElement = new Element(MotivationResultPageConstants.kTitle);
      titleElement.addContent(title);
      actionElement.addContent(titleElement);
    }
    return actions;
  }
}
