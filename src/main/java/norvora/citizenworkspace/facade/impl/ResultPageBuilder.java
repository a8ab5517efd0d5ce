/*
 * Builds the results page for one motivation by appending child elements to the parent element of
 * the supplied context and returning that same parent. In order, it adds a motivation element, an
 * optional program status, a members block filled by a MemberPageBuilder for each Person in the
 * current input element, and an actions list read from the DAO for the input's status. Each nested
 * step gets its own PageBuilderContext, so later builders append under the right element.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.ResultsPageActionStateEntry;
import norvora.citizenworkspace.resultspage.impl.ResultsPageAction;
import norvora.citizenworkspace.resultspage.impl.ResultsPageActionDAO;
import norvora.codetable.impl.RESULTPAGEACTIONTYPEEntry;
import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.Element;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.impl.PropertiesResourceCache;

import java.util.Arrays;
import java.util.List;

public class ResultPageBuilder implements MotivationResultPageBuilder {

  /**
   * Resolved per member through get(), so each member is built by whatever instance the injector's
   * binding supplies.
   */
  @Inject
  private Provider<MemberPageBuilder> memberPageBuilderProvider;

  @Inject
  private ResultsPageActionDAO resultsPageActionDAO;

  protected ResultPageBuilder() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public Element buildPage(PageBuilderContext context) throws AppException,
    InformationalException {

    final Element motivationElement = new Element("motivation");
    motivationElement.setAttribute("id", context.getMotivation().getID()
      .toString());

    // The returned element is the caller's parent, not a new wrapper, so every block below lands
    // directly in it.
    final Element result = context.getParentPageBuilderElement();
    result.addContent(motivationElement);

    // display program status if the status is configured to be displayed
    final Element programStatusElement =
      createProgramStatus(ResultsPageActionStateEntry
        .get(context.getCurrentElement().getAttribute("status").getValue()));

    // The status comes from the input element's status attribute and is shown only when
    // configured; null here means it was filtered out.
    if (programStatusElement != null) {
      result.addContent(programStatusElement);
    }

    // Eligible member page.
    final Element members = new Element("members");
    result.addContent(members);

    // Members are appended under the members element while still reading the same input element.
    final PageBuilderContext membersContext =
      new PageBuilderContext(members, context.getCurrentElement(),
        context.getResultDocument(), context.getMotivation());
    createEligibleMembers(membersContext);

    final PageBuilderContext resultPageContext =
      new PageBuilderContext(result, context.getCurrentElement(),
        context.getResultDocument(), context.getMotivation());

    // Actions are added after members, so they follow them in the output.
    createActions(resultPageContext);

    return result;
  }

  private Element createProgramStatus(
    ResultsPageActionStateEntry programStatus) {

    // Display the status only if it is configured to be displayed.
    String includeStatusesList =
      Configuration.getProperty(EnvVars.ENV_CW_MOTIVATION_RESULTS_PROGRAM_STATUSES_DISPLAY_IN_RESULTS_PANEL);
    // An unset property is handled like an empty one instead of failing on split.
    if (includeStatusesList == null) {
      includeStatusesList = "";
    }
    String[] includedArray = includeStatusesList.split(",");
    // Entries are matched exactly, without trimming. With the property "ELIGIBLE,PENDING", a
    // status code "PENDING" is shown, but "ELIGIBLE, PENDING" would not match it because of the
    // space.
    if (!Arrays.asList(includedArray).contains(programStatus.getCode())) {
      return null;
    }
    // Since this status is configured to be displayed, add it to the page
    // builder result XML
    final Element programStatusElement = new Element("programstatus");

    // Determine the status text
    final Element programStatusTextElement = new Element("programstatustext");
    programStatusTextElement.addContent(programStatus.toUserLocaleString());
    programStatusElement.addContent(programStatusTextElement);

    // Determine the tooltip text link
    String configuredLink = null;
    try {
      configuredLink =
        PropertiesResourceCache.getInstance().getProperty(
          "MotivationResultsProgramStatusLinkMapping",
          programStatus.getCode());
    } catch (AppException e) {
      // If the link mapping lookup fails, the status is still shown, just without a tooltip
      // element.
      return programStatusElement;
    } catch (InformationalException e) {
      return programStatusElement;
    }
    // Add the tooltip text
    final Element programStatusTooltipElement =
      new Element("programstatustooltip");
    // The tooltip holds the value mapped from the status code in the
    // MotivationResultsProgramStatusLinkMapping properties.
    programStatusTooltipElement.addContent(configuredLink);

    programStatusElement.addContent(programStatusTooltipElement);
    return programStatusElement;
  }

  private void createActions(final PageBuilderContext resultPageContext) {
    final String status =
      resultPageContext.getCurrentElement().getAttribute("status").getValue();
    // Only active actions for the current status are listed, and the order of the returned list is
    // the order of the action elements.
    List<ResultsPageAction> actions = resultsPageActionDAO.listActiveByState(status);
    final Element actionsEl = new Element("actions");
    resultPageContext.getParentPageBuilderElement().addContent(actionsEl);

    // This context has no current element; addAction only needs the parent element and the
    // motivation.
    final PageBuilderContext actionsContext =
        new PageBuilderContext(actionsEl, resultPageContext.getResultDocument(),
            resultPageContext.getMotivation());

    for (ResultsPageAction action : actions) {

      addAction(actionsContext, action);
    }
  }

  private void addAction(final PageBuilderContext actionsPageContext,
    final ResultsPageAction action) {
    final Element actionEl = new Element("action");
    actionsPageContext.getParentPageBuilderElement().addContent(actionEl);
    final Attribute actionid = new Attribute("actionid", Long.toString(action.getID()));
    actionEl.setAttribute(actionid);
    final Element urlEl = new Element("url");
    actionEl.addContent(urlEl);
    // Actions of type LAUNCHMOTIVATION point at another motivation through a parameter reference;
    // all other types link to their stored URI through href.
    if (action.getType().equals(RESULTPAGEACTIONTYPEEntry.LAUNCHMOTIVATION)){
        final Attribute parameterReference = new Attribute("parameterReference", action.getParameterReference());
        urlEl.setAttribute(parameterReference);
    }
    else {
        final Attribute href = new Attribute("href", action.getUri());
        urlEl.setAttribute(href);
    }
    final Element titleEl = new Element("title");
    titleEl.addContent(action.getName().getValue());
    actionEl.addContent(titleEl);
    
    // Every action URL carries the current motivation ID as a motivationid parameter, whatever the
    // action type.
    final Attribute name = new Attribute("name", "motivationid");
    final Attribute value =
      new Attribute("value", Long.toString(actionsPageContext.getMotivation().getID()));
    final Element param = new Element("param");
    urlEl.addContent(param);

    param.setAttribute(name);
    param.setAttribute(value);


  }

  // create block page to be displayed for each member.
  private void createEligibleMembers(final PageBuilderContext context) {
    // Iterate through each person in the result
    final List personsFromResult = context.getCurrentElement().getChildren(
      "Person");
    // Each Person child becomes its own context whose current element is that person, while all of
    // them share the members element as parent.
    for (final Object member : personsFromResult) {
      final Element memberElement = (Element) member;
      final PageBuilderContext eligibleMemberContext =
        new PageBuilderContext(context.getParentPageBuilderElement(),
          memberElement, context.getResultDocument(), context.getMotivation());

      // Member Detail Summary
      MemberPageBuilder memberPageBuilder = memberPageBuilderProvider.get();
      memberPageBuilder.buildPage(eligibleMemberContext);


    }

  }
}
