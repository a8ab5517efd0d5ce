/*
 * Builds a standalone page that holds the actions of one chosen category. setCategoryID stores the
 * category reference in instance state, and buildPage must be called after it. buildPage stamps
 * that reference as the id of the context's parent element and adds a motivation element carrying
 * the motivation id. It then walks every Category in the result document and appends the actions
 * element of each one whose categoryID matches.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.resultscategory.impl.CategoryActionDAO;
import norvora.citizenworkspace.resultscategory.impl.ResultsCategoryDAO;
import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.common.util.xml.dom.xpath.XPath;
import norvora.util.exception.AppRuntimeException;

import java.util.List;

/**
 * It has no constructor that calls injectMembers, so its injected fields are set only when an
 * injector creates or injects the instance.
 */
public class MotivationResultCategoryActionsPageBuilder implements MotivationResultPageBuilder {

  private String categoryID;

  @Inject
  private ResultsCategoryDAO resultsCategoryDAO;

  @Inject
  private CategoryActionDAO categoryActionDAO;

  @Inject
  private Provider<MotivationResultCategoryActionsBuilder> motivationResultCategoryActionsBuilder;

  public void setCategoryID(String categoryID) {
    this.categoryID = categoryID;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Element buildPage(PageBuilderContext context) {

    final Element root = context.getParentPageBuilderElement();
    root.setAttribute(MotivationResultPageConstants.kId, categoryID);
   
    @SuppressWarnings("unused")
    final Document eligibilityDocument = new Document(root);
    final Element motivation = new Element(MotivationResultPageConstants.kMotivation);
    final Attribute motivationName = new Attribute(MotivationResultPageConstants.kId, Long.toString(context.getMotivation().getID()));
    motivation.setAttribute(motivationName);
    root.addContent(motivation);
    List<Element> categoriesList = null;

    try {
      categoriesList = new XPath("Eligibility/Results/Category").
                             selectNodes(context.getResultDocument());
    } catch (DOMException e) {
      throw new AppRuntimeException(e);
    }
    for (final Object category : categoriesList) {
      final Element categoryElement = (Element)category;
      // The match is an exact, case-sensitive string comparison. With no match the page holds only
      // the motivation element, and two Category elements sharing the id each add their own
      // actions element.
      if (!categoryElement.getAttribute(MotivationResultPageConstants.kEntityCategoryId).getValue().equals(categoryID)) {
        continue;
      }
      final PageBuilderContext categoryContext = 
        new PageBuilderContext(root, categoryElement, context.getResultDocument(), context.getMotivation());
      root.addContent(motivationResultCategoryActionsBuilder.get().buildPage(categoryContext));
    }
    return root;
  }
}
