/*
 * Builds the "context" panel of an eligibility results page from an XML result document using
 * XPath queries. buildPage appends the panel to the parent element and then adds, in order, an
 * optional summary panel, the household members and a my-items count. Each of these parts attaches
 * a tooltip or content pane through a ContentPaneBuilder from the injected provider. Every part
 * gets its own PageBuilderContext whose parent element is the new panel, and DOM errors from XPath
 * are rethrown as AppRuntimeException.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.util.impl.DateOfBirthUtility;
import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.common.util.xml.dom.xpath.XPath;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.Date;

import java.util.Arrays;
import java.util.List;

/**
 * The context builder
 *
 */
public class ContextPageBuilder implements MotivationResultPageBuilder {

  /**
   * Provider for builders
   */
  @Inject
  private Provider<ContentPaneBuilder> contentBuilderProvider;

  /**
   * Guice construction.
   */
  protected ContextPageBuilder() {

    // Populates contentBuilderProvider; every section that adds a tooltip or pane depends on it.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * @see norvora.citizenworkspace.facade.impl.MotivationResultPageBuilder#buildPage(norvora.citizenworkspace.facade.impl.PageBuilderContext)
   */
  @Override
  public Element buildPage(final PageBuilderContext context){

    final Element contextPanel = new Element("context");
    contextPanel.setAttribute("style",
      "cw-eligibility-results-context-panel");

    context.getParentPageBuilderElement().addContent(contextPanel);

    Element summaryElement = null;

    try {
      // When the document has no /Eligibility/Context/Summary node, the result is null and the
      // summary panel is left out.
      summaryElement = (Element) new XPath(
        "/Eligibility/Context/Summary")
          .selectSingleDOMNode(context.getResultDocument());
    } catch (DOMException e) {
      throw new AppRuntimeException(e);
    }

    if (summaryElement != null) {
      // The Summary element becomes the current element, so addSummaryPanel reads its title and
      // summaryText attributes.
      final PageBuilderContext contextForSummary =
        new PageBuilderContext(contextPanel, summaryElement,
          context.getResultDocument(), context.getMotivation());

      addSummaryPanel(contextForSummary);
    }

    // The household and my-items sections keep the caller's current element and query the result
    // document directly.
    final PageBuilderContext contextForHouseholdMembers =
      new PageBuilderContext(contextPanel, context.getCurrentElement(),
        context.getResultDocument(), context.getMotivation());

    addHouseholdMembers(contextForHouseholdMembers);

    final PageBuilderContext contextForMyItems =
      new PageBuilderContext(contextPanel, context.getCurrentElement(),
        context.getResultDocument(), context.getMotivation());

    addMyItems(contextForMyItems);

    return contextPanel;
  }

  /**
   * Adds MyItems tooltip.
   *
   * @param context
   */
  private void addMyItems(final PageBuilderContext context) {

    final Element myItems = new Element("myitems");
    // The count is turned into a string attribute, and the tooltip is then nested inside the
    // myitems element.
    myItems.setAttribute("count", this.getMyItemsCount(context).toString());
    context.getParentPageBuilderElement().addContent(myItems);

    final ContentPaneBuilderContext tooltipPageContext =
      new ContentPaneBuilderContext(myItems, context.getResultDocument(),
        context.getMotivation(), "CitizenWorkspace_myItemsTooltip",
        "tooltip");

    this.contentBuilderProvider.get().buildPage(tooltipPageContext);

  }

  /**
   * Returns the count of items for the "My Items" tooltip
   *
   * @param context
   */
  private Integer getMyItemsCount(final PageBuilderContext context) {

    Integer count = 0;

    // Expected to be a comma-separated list of Person status values that count toward the my-items
    // total.
    String includeStatusesList =
      Configuration.getProperty(EnvVars.ENV_CW_MOTIVATION_RESULTS_HOUSEHOLD_MEMBER_STATUSES_INCLUDE_IN_MYITEMS_TOOLTIP);

    // A missing property becomes an empty string, which splits into a single empty entry, so then
    // only a Person whose status is an empty string is counted.
    if (includeStatusesList == null) {
      includeStatusesList = "";
    }

    // The entries are not trimmed, so "A, B" yields "A" and " B", and the second entry matches
    // only a status that begins with a space.
    final List<String> toIncludeList =
      Arrays.asList(includeStatusesList.split(","));

    final Document document = context.getResultDocument();

    List resultPersonStatusList = null;

    try {
      // Every Person under every Result is counted, so a person who appears under two results adds
      // two to the count.
      resultPersonStatusList =
        new XPath("/Eligibility/Results/Category/Result/Person")
          .selectNodes(document);
    } catch (DOMException e) {
      throw new AppRuntimeException(e);
    }

    for (final Object personStatusOnResult : resultPersonStatusList) {

      final Element personStatusOnResultElement =
        (Element) personStatusOnResult;

      final String status =
        personStatusOnResultElement.getAttribute("status").getValue();

      // For example, with the property "ELIGIBLE,PENDING" and persons with the statuses ELIGIBLE,
      // DENIED and PENDING, the count is 2.
      if (toIncludeList.contains(status)) {
        count++;
      }
    }

    return count;
  }

  /**
   * Adds household members
   *
   * @param householdContext
   */
  private void addHouseholdMembers(final PageBuilderContext householdContext) {

    final Element householdMembers = new Element("householdmembers");
    householdContext.getParentPageBuilderElement()
      .addContent(householdMembers);

    final Element persons = new Element("persons");
    householdMembers.addContent(persons);

    final Document resultDocument = householdContext.getResultDocument();

    List members = null;

    try {
      members = new XPath("Eligibility/Context/Person")
        .selectNodes(resultDocument);
    } catch (DOMException e) {
      throw new AppRuntimeException(e);
    }

    // Each Person element found under Eligibility/Context becomes a person element inside persons.
    for (final Object member : members) {

      final Element memberElement = (Element) member;

      addMember(persons, memberElement);

    }

    // The household tooltip is attached to householdmembers after all the persons are added.
    final ContentPaneBuilderContext tooltipPageContext =
      new ContentPaneBuilderContext(householdMembers, resultDocument,
        householdContext.getMotivation(),
        "CitizenWorkspace_houseHoldMembersTooltip", "tooltip");

    this.contentBuilderProvider.get().buildPage(tooltipPageContext);
  }

  /**
   * Adds a member to the household members panel
   *
   * @param parentElement
   * @param memberElement
   */
  private void addMember(final Element parentElement,
    final Element memberElement) {

    final Element member = new Element("person");

    // The name, id and gender attributes are copied from the source attributes firstName, personID
    // and gender.
    final Attribute name =
      new Attribute("name", memberElement.getAttribute("firstName").getValue());

    member.setAttribute(name);

    final Attribute id =
      new Attribute("id", memberElement.getAttribute("personID").getValue());

    member.setAttribute(id);

    final Attribute gender =
      new Attribute("gender", memberElement.getAttribute("gender").getValue());

    member.setAttribute(gender);

    // The dateOfBirth attribute string is parsed with Date.getDate, and the computed age is turned
    // into a string by concatenating it with "".
    final Attribute age = new Attribute("age",
      "" + DateOfBirthUtility.calculateAgeFromDateOfBirth(
        Date.getDate(memberElement.getAttribute("dateOfBirth").getValue())));

    member.setAttribute(age);

    parentElement.addContent(member);
  }

  /**
   * Adds a summary panel to the context - creates the summary panel and calls
   * the panel builder for the contentpane.
   *
   * @param context
   */
  private void addSummaryPanel(final PageBuilderContext context) {

    final Element summary = new Element("summarypanel");

    final Attribute style =
      new Attribute("style", "cw-eligibility-results-summary-panel");
    summary.setAttribute(style);

    final Attribute title = new Attribute("title",
      context.getCurrentElement().getAttribute("title").getValue());

    summary.setAttribute(title);

    final Attribute text = new Attribute("summaryText",
      context.getCurrentElement().getAttribute("summaryText").getValue());

    summary.setAttribute(text);

    final ContentPaneBuilderContext summaryPaneContext =
      new ContentPaneBuilderContext(summary, context.getResultDocument(),
        context.getMotivation(), "CitizenWorkspace_hcrMotivationSummary",
        "contentpane");

    // The content pane is added under the summary element before the summary is attached to the
    // parent.
    this.contentBuilderProvider.get().buildPage(summaryPaneContext);

    // The summary panel is appended to the context panel only after its attributes and its pane
    // are set.
    context.getParentPageBuilderElement().addContent(summary);
  }
}
