/*
 * Turns each Category of a motivation result document into a styled category panel on the results
 * page. buildPage appends a styled results element holding an empty categories element to the
 * parent. It then selects the Category nodes and hands each one to buildCategory, with categories
 * as the new parent. buildCategory fills a panel with a title, help text, actions and one entry
 * per result. It reads names and help from the active ResultsCategory and attaches the panel once
 * it is complete.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.resultscategory.impl.CategoryActionDAO;
import norvora.citizenworkspace.resultscategory.impl.ResultsCategory;
import norvora.citizenworkspace.resultscategory.impl.ResultsCategoryDAO;
import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Element;
import norvora.common.util.xml.dom.xpath.XPath;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.localization.impl.LocalizableText;

import java.util.List;

class MotivationResultCategoriesPageBuilder implements MotivationResultPageBuilder {

  @Inject
  private Provider<MotivationResultResultBuilder> resultBuilderProvider;

  @Inject
  private Provider<MotivationResultCategoryActionsBuilder> resultCategoryActionsBuilderProvider;

  @Inject
  private ResultsCategoryDAO resultsCategoryDAO;

  @Inject
  private CategoryActionDAO categoryActionDAO;

  MotivationResultCategoriesPageBuilder() {
    // Fills the injected fields during construction, so an instance made with new already has its
    // providers and DAOs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Element buildPage(PageBuilderContext context) {
    Element results = new Element(MotivationResultPageConstants.kPageXMLResults);
    final Attribute style = new Attribute(MotivationResultPageConstants.kStyle, MotivationResultPageConstants.kEligibilityResultsStyle);
    results.setAttribute(style);

    // The results element is attached before its children are built. Every panel goes into the
    // categories element added next, so a document with no Category still leaves results with one
    // empty categories child.
    context.getParentPageBuilderElement().addContent(results);

    final Element categories = new Element(MotivationResultPageConstants.kPageXMLCategories);
    results.addContent(categories);

    List<Element> categoriesList = null;

    try {
      // The path is relative to the document root, so it selects only Category elements under the
      // Results child of an Eligibility root, in document order; two Category elements give two
      // panels. A DOMException is rethrown inside the unchecked AppRuntimeException.
      categoriesList = new XPath("Eligibility/Results/Category").
                             selectNodes(context.getResultDocument());
    } catch (DOMException e) {
      throw new AppRuntimeException(e);
    }
    for (final Object category : categoriesList) {
      final Element categoryElement = (Element)category;
      // The Category becomes the current element, and categories becomes the parent that
      // buildCategory appends its panel to.
      final PageBuilderContext categoriesContext = 
        new PageBuilderContext(
          categories, categoryElement, context.getResultDocument(), 
          context.getMotivation());
      buildCategory(categoriesContext);
    }
    return results;
  }

  @SuppressWarnings("unchecked")
  private void buildCategory(PageBuilderContext context){
    final Element category = new Element(MotivationResultPageConstants.kPageXMLCategory);
    // The source Category must carry categoryID and isPrimary attributes. Their values are copied
    // unchanged into the panel's categoryid and isPrimary attributes; the id attribute name
    // changes case on the way.
    final Attribute contentid = new Attribute(MotivationResultPageConstants.kCategoryId, context.getCurrentElement().getAttribute(MotivationResultPageConstants.kEntityCategoryId).getValue());
    category.setAttribute(contentid);
    final Attribute isPrimary = new Attribute(MotivationResultPageConstants.kIsPrimary, context.getCurrentElement().getAttribute(MotivationResultPageConstants.kEntityIsPrimary).getValue());
    category.setAttribute(isPrimary);
    final Attribute style = new Attribute(MotivationResultPageConstants.kStyle, MotivationResultPageConstants.kCategoryPanelStyle);
    category.setAttribute(style);

    // Child order in the panel is title, helpMeDecide when present, actions, then results.
    addTitle(category, context.getCurrentElement());
    addHelpMeDecide(category, context.getCurrentElement());

    // category actions
    final PageBuilderContext contextForActions = new PageBuilderContext(category, context.getCurrentElement(), context.getResultDocument(), context.getMotivation());
    // The actions builder gets the panel as its parent but only returns its element; addActions
    // attaches it.
    addActions(contextForActions);

    final Element results = new Element(MotivationResultPageConstants.kPageXMLResults);
    category.addContent(results);

    final PageBuilderContext resultsContext =                     
      new PageBuilderContext(
        results, context.getCurrentElement(), context.getResultDocument(), 
        context.getMotivation());

    addResults(resultsContext);
    context.getParentPageBuilderElement().addContent(category);
  }

  @SuppressWarnings("unchecked")
  private void addResults(PageBuilderContext context){
    final Element categoryElement = context.getCurrentElement();
    // Each Result child of the source Category becomes one entry in this panel's results element.
    // A fresh result builder is taken from the provider for each Result and appends its own entry.
    for(final Object currentResult: categoryElement.getChildren(MotivationResultPageConstants.kResult)){
      final Element resultElement = (Element)currentResult;
      PageBuilderContext resultContext =                     
        new PageBuilderContext(
          context.getParentPageBuilderElement(), resultElement, context.getResultDocument(), 
          context.getMotivation());
      resultBuilderProvider.get().buildPage(resultContext);
    }
  }

  private void addActions(PageBuilderContext context){

    final Element categoryActionsPage = resultCategoryActionsBuilderProvider.get().buildPage(context);
    if(categoryActionsPage != null){
      context.getParentPageBuilderElement().addContent(categoryActionsPage);
    }
  }

  private void addHelpMeDecide(Element category,Element currCategory){
    // Looks up the active ResultsCategory by the Category's categoryID reference. When its help
    // text is null, no helpMeDecide element is added at all.
    final ResultsCategory resultsCategory = resultsCategoryDAO.readActivebyReference(currCategory.getAttribute(MotivationResultPageConstants.kEntityCategoryId).getValue());
    final Element help = new Element(MotivationResultPageConstants.kHelpMeDecide);
    final LocalizableText helpText = resultsCategory.getHelpText();
    if(helpText != null){
      help.addContent(helpText.getValue());
      category.addContent(help);
    }
  }

  private void addTitle(Element category,Element currCategory){
    final Element title = new Element(MotivationResultPageConstants.kTitle);
    // The title is the localized name of the same active ResultsCategory that supplies the help
    // text.
    final ResultsCategory resultsCategory = resultsCategoryDAO.readActivebyReference(currCategory.getAttribute(MotivationResultPageConstants.kEntityCategoryId).getValue());
    title.addContent(resultsCategory.getName().getValue());
    category.addContent(title);
  }
}
