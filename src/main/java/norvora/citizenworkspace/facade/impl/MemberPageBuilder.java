/*
 * Builds one person element of the motivation result XML from the context's current element. It
 * copies the first name, person ID, gender and status, and derives the age from the date of birth.
 * The age decides adult or child; status, gender and maturity then form keys that are looked up in
 * the person status icon mapping for a primary icon, a high-contrast icon and a status icon.
 * Missing primary and high-contrast icons are logged and replaced by an error icon. The finished
 * element is appended to the parent page builder element and also returned.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.citizenworkspace.util.impl.DateOfBirthUtility;
import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.Element;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.Trace;
import norvora.util.resources.impl.PropertiesResourceCache;
import norvora.util.type.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Citizen Workspace specific Motivation Page Builder responsible for building
 * the Person (household member etc.) section of the Motivation Result XML.
 */
public class MemberPageBuilder implements MotivationResultPageBuilder {

  // __________________________________________________________________________
  // Constants
  private static final String kResultMemberStatusIconPrefix = "ResultMemberStatusIcon";
  /**
   * First segment of the primary and high-contrast icon keys; the status icon key starts with
   * kResultMemberStatusIconPrefix instead.
   */
  private static final String kResultMemberIconPrefix = "ResultMemberIcon";
  /**
   * Appended after the full primary key, so a person's high-contrast key differs from the primary
   * key only by this last segment.
   */
  private static final String kResultMemberHCIconPostfix = "high-contrast";
  /**
   * Fallback value for iconMember and iconMemberHighContrast when their lookup yields nothing;
   * iconStatus has no fallback.
   */
  private static final String kErrorIconExternal = "error_icon_external";

  /**
   * {@inheritDoc}
   */
  @Override
  public Element buildPage(final PageBuilderContext context) {

    // Inclusive threshold: a person aged exactly 18 counts as an adult, and one aged 17 as a
    // child.
    final int adultAge = 18;
    Element member = new Element("person");
    Attribute name = new Attribute("name", context.getCurrentElement().getAttribute("firstName").getValue());
    member.setAttribute(name);
    Attribute id = new Attribute("id", context.getCurrentElement().getAttribute("personID").getValue());
    member.setAttribute(id);
    Attribute gender = new Attribute("gender", context.getCurrentElement().getAttribute("gender").getValue());
    member.setAttribute(gender);
    // The age is worked out from the dateOfBirth text at build time and stored as a decimal
    // string, such as "34".
    Attribute age = new Attribute("age",
        "" + DateOfBirthUtility.calculateAgeFromDateOfBirth(Date.getDate(context.getCurrentElement().getAttribute("dateOfBirth").getValue())));
    member.setAttribute(age);
    Attribute status = new Attribute("status", context.getCurrentElement().getAttribute("status").getValue());
    member.setAttribute(status);

    // The age string comes from an int, so it normally parses. The default 0 applies only if it
    // does not, and the person is then treated as a child.
    boolean isAdult = NumberUtils.toInt(age.getValue(), 0) >= adultAge;
    String maturity = isAdult ? "adult" : "child";

    // Parts are joined with dots, so status "S" and gender "F" for a 34-year-old give the key
    // ResultMemberIcon.S.F.adult.
    String resultMemberIcon = StringUtils.join(new String[] {
          kResultMemberIconPrefix, status.getValue(), gender.getValue(), maturity
        }, ".");
    String primaryIconResourceName = null;
    // An AppException or InformationalException from the lookup is swallowed and leaves the name
    // null, so it takes the same logged-fallback path as a missing entry.
    try {
      primaryIconResourceName = PropertiesResourceCache
          .getInstance().getProperty("MotivationResultsPersonStatusIconMapping",
              resultMemberIcon);
    } catch (AppException e) {
      // no resource in properties file found so ignore
    } catch (InformationalException e) {
      // no resource in properties file found so ignore
    }
    if (primaryIconResourceName != null) {
      Attribute iconMember = new Attribute("iconMember", primaryIconResourceName);
      member.setAttribute(iconMember);
    } else {
      // Logs the missing key in the server's default locale so the mapping can be completed, then
      // still sets iconMember so the element always carries that attribute.
      LocalisableString e = new LocalisableString(CITIZENWORKSPACE.ERR_MISSING_MOTIVATION_RESULTS_PARTICIPANT_ICON);
      e.arg(resultMemberIcon);
      Trace.kTopLevelLogger.error(e.getMessage(ProgramLocale.getDefaultServerLocale()));
      Attribute iconMember = new Attribute("iconMember", kErrorIconExternal);
      member.setAttribute(iconMember);
    }

    // Continuing the example, this gives ResultMemberIcon.S.F.adult.high-contrast.
    String resultMemberHCIcon = StringUtils.join(new String[] {
          resultMemberIcon, kResultMemberHCIconPostfix
        }, ".");
    String primaryHCIconResourceName = null;
    try {
      primaryHCIconResourceName = PropertiesResourceCache
          .getInstance().getProperty("MotivationResultsPersonStatusIconMapping",
              resultMemberHCIcon);
    } catch (AppException e) {
      // no resource in properties file found so ignore
    } catch (InformationalException e) {
      // no resource in properties file found so ignore
    }
    if (primaryHCIconResourceName != null) {
      Attribute iconMember = new Attribute("iconMemberHighContrast", primaryHCIconResourceName);
      member.setAttribute(iconMember);
    } else {
      LocalisableString e = new LocalisableString(CITIZENWORKSPACE.ERR_MISSING_MOTIVATION_RESULTS_PARTICIPANT_ICON);
      e.arg(resultMemberHCIcon);
      Trace.kTopLevelLogger.error(e.getMessage(ProgramLocale.getDefaultServerLocale()));
      Attribute iconMember = new Attribute("iconMemberHighContrast", kErrorIconExternal);
      member.setAttribute(iconMember);
    }

    // Depends only on status, such as ResultMemberStatusIcon.S, so every member with the same
    // status shares this icon.
    String resultMemberStatusIcon = StringUtils.join(new String[] {
          kResultMemberStatusIconPrefix, status.getValue()
        }, ".");
    String secondaryIconResourceName = null;

    try {
      secondaryIconResourceName = PropertiesResourceCache
          .getInstance().getProperty("MotivationResultsPersonStatusIconMapping",
              resultMemberStatusIcon);
    } catch (AppException e) {
      // no resource in properties file found so ignore
    } catch (InformationalException e) {
      // no resource in properties file found so ignore
    }
    // Unlike the two lookups above, a missing or failed status lookup is neither logged nor
    // replaced, so the attribute is built with the null name.
    Attribute iconStatus = new Attribute("iconStatus", secondaryIconResourceName);
    member.setAttribute(iconStatus);

    // The element is attached to the parent here as well as returned, so the caller receives an
    // element that is already in the tree.
    context.getParentPageBuilderElement().addContent(member);

    return member;
  }
}
