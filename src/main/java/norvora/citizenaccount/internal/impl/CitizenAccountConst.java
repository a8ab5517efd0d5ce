/*
 * Holds the string constants shared by the citizen account pages. They cover element and parameter
 * names for link markup, resource store file names, page property keys, link type codes, contact
 * type keys with their icon property keys, and the XML tag names for caseworker contact output.
 * CitizenAccountLinkHelper reads its link labels from the stores named by
 * INTAKE_APPLICATION_FILE_NAME and SAVED_SCREENING_FILE_NAME. CitizenContactBuilderImpl names
 * every element and attribute of its contact document with the kTag_ values. The class keeps no
 * state, and every member is a compile-time constant string.
 */
package norvora.citizenaccount.internal.impl;

/**
 * Channel Integration class hosting various Constants related to Citizen Account
 *
 */
public class CitizenAccountConst {
  public static final String kLink = "link";

  public static final String kLinkPageID = "pageID";

  /**
   * kLinkDisplayText and kDisplayText hold the same value "displayText", so changing only one of
   * them makes the two keys differ.
   */
  public static final String kLinkDisplayText = "displayText";

  public static final String kLinkParams = "params";

  public static final String kLinkParam = "param";

  public static final String kLinkParamName = "name";

  public static final String kLinkModal = "modal";

  /**
   * Resource store file name that CitizenAccountLinkHelper passes to
   * ResourceStoreHelper.getPropertyValue to read the "Start.New.Label" text for the start new
   * application link.
   */
  public static final String INTAKE_APPLICATION_FILE_NAME =
    "IntakeApplications";

  /**
   * Resource store file read by CitizenAccountLinkHelper for both the resume screening label and
   * the start new screening label.
   */
  public static final String SAVED_SCREENING_FILE_NAME = "SavedScreenings";

  public static final String kCitizenAccountHomeFileName = "CitizenAccountHome";

  /**
   * Regex form of kLinkMessageStart: the opening brace is escaped because "{" is a quantifier
   * metacharacter in java.util.regex, so the two constants must be kept in step.
   */
  public static final String kLinkMessageStartRegex = "\\{link:";

  public static final String kLinkMessageStart = "{link:";

  public static final String kOpenBrace = "{";

  public static final String kCloseBrace = "}";

  public static final String kDisplayText = "displayText";

  public static final String kLinkItem = "linkItem";

  public static final String kLeft = "LEFT";

  public static final String kRight = "RIGHT";

  public static final String kLeftActionPanel = "leftActionPanel";

  public static final String kRightActionPanel = "rightActionPanel";

  public static final String kLifeEventLinkTargetPage =
    "lifeevent.landing.target";

  public static final String kLifeEventViewPage = "lifeevent.view.target";

  public static final String kLifeEventSeeAllPage =
    "lifeevent.see.all.target";

  public static final String kLifeEventLinkTargetPageParamName =
    "lifeEventContextID";

  public static final String kLifeEventPageParamName = "pageName";

  public static final String kModalPage = "MODALPAGE";

  public static final String kPage = "PAGE";

  public static final String kEmail = "EMAIL";

  public static final String kMailto = "mailto:";

  public static final String kAnd = " and ";

  /**
   * Each contact type key has a matching icon property key below with the same suffix, for example
   * "businessphone" and "caseworker.businessphone.icon".
   */
  public static final String kBusinessPhone = "businessphone";

  public static final String kMobilePhone = "mobilephone";

  public static final String kPagerNumber = "pagernumber";

  public static final String kFaxNumber = "faxnumber";

  public static final String kEmailAddress = "emailaddress";

  public static final String kBusinessPhoneIcon =
    "caseworker.businessphone.icon";

  public static final String kMobilePhoneIcon = "caseworker.mobilephone.icon";

  public static final String kPagerNumberIcon = "caseworker.pagernumber.icon";

  public static final String kFaxNumberIcon = "caseworker.faxnumber.icon";

  public static final String kEmailAddressIcon =
    "caseworker.emailaddress.icon";

  /**
   * The case workers.
   */
  public static final String kTag_Caseworkers = "caseworkers";

  /**
   * The case worker details.
   */
  public static final String kTag_CaseWorkerDetails = "case-worker-details";

  /**
   * The case worker detail.
   */
  public static final String kTag_CaseWorkerDetail = "case-worker-detail";

  /**
   * The case name reference.
   */
  public static final String kTag_CaseNameReference = "case-name-reference";

  /**
   * The caseworker name.
   */
  public static final String kTag_Name = "name";

  /**
   * The Citizen Contact details.
   **/
  public static final String kTag_Details = "details";

  /**
   * The Caseworker Citizen Contact detail.
   **/
  public static final String kTag_Detail = "detail";

  /**
   * The image.
   **/
  public static final String kTag_Image = "image";

  /**
   * The Alternative Text.
   **/
  public static final String kTag_AltText = "altText";

  /**
   * The Caseworker Citizen Contact value.
   **/
  public static final String kTag_Value = "value";

}
