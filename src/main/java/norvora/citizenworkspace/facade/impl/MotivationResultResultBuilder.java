/*
 * Turns one Result element of the motivation result document into a result entry on the results
 * page, using the active ProgramType named by the Result's resultID. ResultTitleHelper supplies
 * the entry's programid attribute and title, and the program description becomes its help text.
 * The entry also gets a content pane from ContentPaneBuilder, a description, and a benefitpane
 * link when a URL mapping exists. The finished entry is appended to the context's parent and also
 * returned.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.Element;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.impl.PropertiesResourceCache;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

class MotivationResultResultBuilder implements MotivationResultPageBuilder {

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Inject
  private Provider<ContentPaneBuilder> contentBuilderProvider;

  @Inject
  private Provider<ResultTitleHelper> resultTitleHelperProvider;

  protected MotivationResultResultBuilder() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Build a Element document for the XML result structure.
   */
  @Override
  public Element buildPage(PageBuilderContext context) {

    final Element result = new Element(MotivationResultPageConstants.kEligibilityResultsResult);
    
    // The resultID attribute must be present. Its value is the program reference used for the
    // ProgramType lookup and also as the key for the benefit pane mapping.
    final String programRef = context.getCurrentElement().getAttribute(MotivationResultPageConstants.kEntityResultId).getValue();
    final ProgramType programType = programTypeDAO.readActiveByReference(programRef);

    // create a programID attribute
    final Attribute programid = 
      new Attribute(MotivationResultPageConstants.kProgramID, resultTitleHelperProvider.get().getProgramID(context.getCurrentElement()));
    result.setAttribute(programid);

    // setup a Title element
    final Element title = new Element(MotivationResultPageConstants.kTitle);
    title.setText(resultTitleHelperProvider.get().getResultTitle(context.getCurrentElement(), false));
    result.addContent(title);

    final Element help = new Element(MotivationResultPageConstants.kHelp);
    help.setText(programType.description().getValue());
    result.addContent(help);

    // setup a Description
    final Element description = new Element(MotivationResultPageConstants.kDescription);
    // The description is computed here but added only after the content pane is built. Anything
    // the pane builder adds to result therefore comes after help and before description.
    description.setText(getDescription(context, programType));

    // setup an Action
    final ContentPaneBuilderContext resultPaneContext = 
      new ContentPaneBuilderContext(result, context.getResultDocument(),
        context.getMotivation(), MotivationResultPageConstants.kResultActionHref, MotivationResultPageConstants.kContentPane);

     
    contentBuilderProvider.get().buildPage(resultPaneContext);

    result.addContent(description);

    final Element benefitPane = createBenefitPane(programRef);
    if (benefitPane != null) {
      result.addContent(benefitPane);
    }

    context.getParentPageBuilderElement().addContent(result);

    return result;
  }

  private Element createBenefitPane(String programID) {

    String benefitPaneUrl = null;
    try {
      // A missing mapping surfaces as AppException or InformationalException. Both are caught and
      // yield null, so the entry simply has no benefitpane.
      benefitPaneUrl = PropertiesResourceCache.getInstance().getProperty(
        "MotivationResultsProgramDetailsURLMapping", programID);
    } catch (final AppException e) {
      return null; // no pane when the mapping is not present
    } catch (final InformationalException e) {
      return null;
    }
    final Element benefitPane = new Element("benefitpane");
    final Attribute benefitPaneHref = new Attribute(MotivationResultPageConstants.kHref, benefitPaneUrl);
    benefitPane.setAttribute(benefitPaneHref);
    return benefitPane;
  }

  private String getDescription(PageBuilderContext context, ProgramType programType) {
    // For example, resultDescription="Reduced rate" gives that text. With the attribute absent,
    // the description equals the help text, since both come from the program type.
    final Attribute descriptionAttribute = context.getCurrentElement().getAttribute(MotivationResultPageConstants.kresultDescription);
    if (descriptionAttribute != null) {
      return descriptionAttribute.getValue();
    }
    return programType.description().getValue();
  }

}
