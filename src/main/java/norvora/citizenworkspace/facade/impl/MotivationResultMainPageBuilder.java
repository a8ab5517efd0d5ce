/*
 * Assembles the top level of the motivation results page into the context's parent element and
 * returns that same element. In order, it adds a motivation element with the motivation id and,
 * when the injected strategy yields messages, an informationals element. It then adds the context
 * bar from ContextPageBuilder and the category panels from MotivationResultCategoriesPageBuilder.
 * Both nested builders work on the result document stored on the motivation.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.List;

class MotivationResultMainPageBuilder implements MotivationResultPageBuilder {

  @Inject
  private Provider<MotivationResultCategoriesPageBuilder> categoriesBuilderProvider;

  @Inject
  private Provider<ContextPageBuilder> contextBuilderProvider;

  @Inject
  private MotivationResultInformationalStrategy motivationResultInformational;

  @Inject
  private MotivationDAO motivationDAO;

  protected MotivationResultMainPageBuilder() {
    // Injected during construction, so an instance made with new is ready to use.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public Element buildPage(PageBuilderContext context) throws AppException, InformationalException {
    final Element motivation = new Element(MotivationResultPageConstants.kMotivation);
    final Attribute motivationName = new Attribute(MotivationResultPageConstants.kId, Long.toString(context.getMotivation().getID()));
    motivation.setAttribute(motivationName);
    context.getParentPageBuilderElement().addContent(motivation);

    final List<String> informationalsList = motivationResultInformational.getMotivationInformational(context.getMotivation());
    // A null or empty list adds nothing, so the page never carries an empty informationals
    // element.
    if (informationalsList != null && informationalsList.size() != 0) {
      final Element informationalsElement = generateInformationals(informationalsList);
      context.getParentPageBuilderElement().addContent(informationalsElement);
    }

    // context
    final Document resultDocument = context.getMotivation().getMotivationResultDocument();

    // Neither nested context has a current element; the categories builder selects its Category
    // nodes from the document root.
    final PageBuilderContext contextForContextBar = 
      new PageBuilderContext(
        context.getParentPageBuilderElement(), resultDocument, context.getMotivation());
    contextBuilderProvider.get().buildPage(contextForContextBar);

    // categories
    final MotivationResultCategoriesPageBuilder motivationResultCategoriesPageBuilder = categoriesBuilderProvider.get();

    final PageBuilderContext categoriesContext = 
      new PageBuilderContext(
        context.getParentPageBuilderElement(), resultDocument, context.getMotivation());
    motivationResultCategoriesPageBuilder.buildPage(categoriesContext);

    return context.getParentPageBuilderElement();
  }

  private Element generateInformationals(List<String> informaitonalsList){
    final Element informationalsElement = new Element(MotivationResultPageConstants.kInformationals);
    // Adds one informational element per string, in list order; for example, two messages give an
    // informationals element with two informational children.
    for (final String informational : informaitonalsList) {
      final Element informationalElement = new Element(MotivationResultPageConstants.kInformational);
      informationalElement.setText(informational);
      informationalsElement.addContent(informationalElement);
    }
    return informationalsElement;
  }
}
