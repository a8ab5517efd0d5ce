package norvora.citizenaccount.impl;

import com.google.inject.Inject;

import norvora.cefwidgets.docbuilder.impl.LinkBuilder;
import norvora.citizenaccount.facade.struct.CitizenActivityAgencyContactDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityList;
import norvora.citizenactivities.message.CITIZENACTIVITIES;
import norvora.citizenactivity.codetable.impl.CITIZENACTIVITYTYPEEntry;
import norvora.citizenactivity.impl.CitizenActivity;
import norvora.citizenactivity.impl.CitizenActivityRegistry;
import norvora.clientdiary.message.SCHEDULEDAPPOINTMENT;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.core.sl.fact.UserAccessFactory;
import norvora.core.sl.intf.UserAccess;
import norvora.core.sl.struct.ExternalUserDetails;
import norvora.core.sl.struct.ExternalUserKey;
import norvora.message.GENERAL;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.PhoneNumber;
import norvora.piwrapper.organization.impl.Organisation;
import norvora.piwrapper.organization.impl.OrganisationDAO;
import norvora.piwrapper.user.impl.InternalUser;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.List;

/**
 * Implementation class for the Citizen Actvities component.
 *
 */
class CitizenActivitiesImpl implements CitizenActivities {

  // Height and width for the representative provider modal
  private static final int providerModalHeightForRepresentative = 495;

  private static final int providerModalWidthForRepresentative = 993;

  // Height and width for the regular provider modal
  private static final int providerModalHeight = 550;

  private static final int providerModalWidth = 993;

  // parameter names used in the provider modal window
  private static final String PROVIDER_SERVICE_MODEL_PARAM_NAME = "serviceID";

  // parameter names used in the representative provider modal window
  private static final String REPRESENTATIVE_SERVICE_MODEL_PARAM_NAME =
    "referralID";

  // Parameter name for the page URL
  private static final String PLAYER_PAGE_PARAM_NAME = "page";

  // Page name
  private static final String PLAYER_PAGE = "../cw/PlayerPage.do";

  // constants for the provider modal url parameter value
  private static final String PROVIDER_SERVICE_MODEL_PAGE =
    "ProviderServiceModal";

  // constants for the representative provider modal url parameter value
  private static final String REPRESENTATIVE_SERVICE_MODEL_PAGE =
    "ConcernRoleServiceModal";

  @Inject
  private CitizenActivityRegistry citizenActivityRegistry;

  @Inject
  private UserDAO userDAO;

  @Inject
  private OrganisationDAO organisationDAO;

  @Override
  public CitizenActivityList listCitizenActivities(ConcernRole concernRole)
    throws AppException {

    final CitizenActivityList citizenActivityListStruct =
      new CitizenActivityList();

    final List<CitizenActivity> citizenActivityList =
      citizenActivityRegistry.searchByConcernRole(concernRole);

    for (CitizenActivity citizenActivity : citizenActivityList) {

      CitizenActivityDetails citizenActivityStruct =
        assignCitizenActivity(citizenActivity);

      citizenActivityListStruct.dtls.add(citizenActivityStruct);
    }
    return citizenActivityListStruct;
  }

  @Override
  public CitizenActivityAgencyContactDetails
    readCitizenActivityAgencyContactDetails(User agencyContact)
      throws InformationalException, AppException {

    CitizenActivityAgencyContactDetails agencyContactDetails =
      new CitizenActivityAgencyContactDetails();

    /*
     * Use the full name of the logged in external user if the provided agency
     * contact is either null or is an external user.
     */
    if (null == agencyContact || agencyContact.isExternalUser()) {

      // Null contacts and external users get no email or phone details; only the full name of the
      // currently logged in external user is shown.
      agencyContactDetails.ownerFullName = getExternalUserFullName();

    } else {
      // Any user that is not external is assumed to be an InternalUser; a different User subtype
      // would throw ClassCastException here.
      InternalUser agencyUser = (InternalUser) agencyContact;
      if (hasValidEmailAddress(agencyUser)) {
        agencyContactDetails.emailAddress =
          agencyUser.getEmailAddress().getEmail();
      }
      if (hasValidBusinessPhoneNumber(agencyUser)) {
        agencyContactDetails.phoneNumber =
          getContactNumber(agencyUser.getBusinessPhoneNumber());
      }
      if (hasValidFaxNumber(agencyUser)) {
        agencyContactDetails.faxNumber =
          getContactNumber(agencyUser.getFaxNumber());
      }
      if (hasValidPagerNumber(agencyUser)) {
        agencyContactDetails.pagerNumber =
          getContactNumber(agencyUser.getPagerNumber());
      }
      agencyContactDetails.ownerFullName = agencyUser.getFullName();
    }
    // Set on both branches; empty when no organisation is configured.
    agencyContactDetails.agencyName = getOrganisationName();
    return agencyContactDetails;

  }

  private boolean hasValidPagerNumber(InternalUser agencyUser) {

    // A number counts only if it exists, has a non-zero record ID and a non-empty number, so
    // placeholder records with ID 0 are left out.
    return null != agencyUser.getPagerNumber()
      && 0 != agencyUser.getPagerNumber().getID()
      && !StringUtil.isNullOrEmpty(agencyUser.getPagerNumber().getNumber());
  }

  private boolean hasValidFaxNumber(InternalUser agencyUser) {

    return null != agencyUser.getFaxNumber()
      && 0 != agencyUser.getFaxNumber().getID()
      && !StringUtil.isNullOrEmpty(agencyUser.getFaxNumber().getNumber());
  }

  private boolean hasValidBusinessPhoneNumber(InternalUser agencyUser) {

    return null != agencyUser.getBusinessPhoneNumber()
      && 0 != agencyUser.getBusinessPhoneNumber().getID() && !StringUtil
        .isNullOrEmpty(agencyUser.getBusinessPhoneNumber().getNumber());
  }

  private boolean hasValidEmailAddress(InternalUser agencyUser) {

    return null != agencyUser.getEmailAddress()
      && 0 != agencyUser.getEmailAddress().getID() && !StringUtil
        .isNullOrEmpty(agencyUser.getEmailAddress().getEmail());
  }

  private String getExternalUserFullName()
    throws AppException, InformationalException {

    UserAccess userAccessObj = UserAccessFactory.newInstance();

    ExternalUserKey externalUserKey = new ExternalUserKey();
    // The name is looked up for the program user of the current transaction, not for the
    // activity's agency contact.
    externalUserKey.userKey.userName = TransactionInfo.getProgramUser();
    ExternalUserDetails externalUserDetails =
      userAccessObj.readExternalUser(externalUserKey.userKey);

    return externalUserDetails.userDtls.fullName;
  }

  /**
   * Get the organisation name configured during the installation.
   *
   * @return the organisation name.
   * @throws InformationalException Generic Exception Signature
   */
  private String getOrganisationName() throws InformationalException {

    Organisation organisation = organisationDAO.get();
    if (organisation == null) {
      /*
       * return blank if the organisation is not configured.
       */
      return "";
    }
    return organisation.getName();
  }

  @Override
  public CitizenActivity getCitizenActivity(final Long citizenActivityID,
    final CITIZENACTIVITYTYPEEntry citizenActivityType) {

    return citizenActivityRegistry.get(citizenActivityID, citizenActivityType);
  }

  /**
   * Gets the country code, areacode and number of the contact.
   *
   * @param numberDetails @return the selected contact details
   */
  protected String getContactNumber(PhoneNumber numberDetails) {

    // Parts are joined with single spaces. For example, country code "1", area code "555" and
    // number "0100" give "1 555 0100". Null parts are appended as the text "null".
    StringBuffer phoneNumber = new StringBuffer();
    phoneNumber.append(numberDetails.getCountryCode());
    phoneNumber.append(" ");
    phoneNumber.append(numberDetails.getAreaCode());
    phoneNumber.append(" ");
    phoneNumber.append(numberDetails.getNumber());
    return phoneNumber.toString();
  }

  protected CitizenActivityDetails
    assignCitizenActivity(CitizenActivity citizenActivity)
      throws AppException {

    CitizenActivityDetails citizenActivityStruct =
      new CitizenActivityDetails();

    citizenActivityStruct.citizenActivityID = citizenActivity.getID();

    citizenActivityStruct.name = citizenActivity.getName();

    citizenActivityStruct.participation =
      citizenActivity.getParticipation();

    citizenActivityStruct.providerOfferingID =
      citizenActivity.getProviderOfferingID();

    // Throws if the type is missing or NOT_SPECIFIED, which fails the whole list in
    // listCitizenActivities, not just this entry.
    validateCitizenActivityType(citizenActivity);
    citizenActivityStruct.citizenActivityType =
      citizenActivity.getType().getCode();

    citizenActivityStruct.dateRange =
      getPeriodDateRange(citizenActivity);

    // Username and full name stay unset when the activity has no agency contact.
    if (null != citizenActivity.getAgencyContact()) {
      citizenActivityStruct.agencyContactUsername =
        citizenActivity.getAgencyContact().getUsername();
      citizenActivityStruct.ownerFullName =
        citizenActivity.getAgencyContact().getFullName();
    }

    if (citizenActivity.hasReferralLetter()) {
      citizenActivityStruct.hasReferralLetter = true;
    }

    // The contact is reloaded through UserDAO by username because only the loaded User tells
    // whether it is an external user.
    User agencyContact = null;
    if (null != citizenActivity.getAgencyContact()) {
      agencyContact = userDAO
        .get(citizenActivity.getAgencyContact().getUsername());
    }

    // False when there is no contact or the contact is internal.
    if (null != agencyContact && agencyContact.isExternalUser()) {
      citizenActivityStruct.isExternalAgencyContactUser = true;
    } else {
      citizenActivityStruct.isExternalAgencyContactUser = false;
    }
    // Runs last and needs the provider name and offering ID already read from the activity.
    assignProviderFieldDetails(citizenActivity, citizenActivityStruct);
    return citizenActivityStruct;
  }

  /**
   * Construct the date range and return it as string from the start and end
   * date.
   *
   * @param citizenActivity
   * @return period date range
   */
  private String getPeriodDateRange(CitizenActivity citizenActivity) {

    LocalisableString dateRangeLocalisableString;

    // A zero end date is treated as open-ended, so only the start date is shown, instead of a
    // "date to date" range.
    if (citizenActivity.getPeriod().end().isZero()) {
      dateRangeLocalisableString = new LocalisableString(
        SCHEDULEDAPPOINTMENT.INFO_DATE_STRING);
      dateRangeLocalisableString.arg(citizenActivity.getPeriod().start());
    } else {
      dateRangeLocalisableString =
        new LocalisableString(GENERAL.INF_DATE_TO_DATE);
      dateRangeLocalisableString.arg(citizenActivity.getPeriod().start());
      dateRangeLocalisableString.arg(citizenActivity.getPeriod().end());
    }
    return dateRangeLocalisableString.toClientFormattedText();
  }

  /**
   * Check if a valid activity type is assigned to a citizen activity.
   *
   * @param citizenActivity citizen activity to be checked.
   * @throws AppException Generic Exception Signature
   */
  private void validateCitizenActivityType(
    CitizenActivity citizenActivity)
      throws AppException {

    if (!hasValidActivityType(citizenActivity)) {
      AppException appException = new AppException(
        CITIZENACTIVITIES.ERR_NO_CITIZEN_ACTIVITY_TYPE);
      appException.arg(citizenActivity.getName());
      throw appException;
    }
  }

  /**
   * Check whether citizen activity has a valid citizen activity type.
   *
   * @param citizenActivity citizen activity to be checked.
   * @return true if the activity type is set and is not NOT_SPECIFIED.
   */
  private boolean hasValidActivityType(CitizenActivity citizenActivity) {

    return citizenActivity.getType() != null
      && !citizenActivity.getType()
        .equals(CITIZENACTIVITYTYPEEntry.NOT_SPECIFIED);
  }

  /**
   * Create a XML document of provider details.
   *
   * @param citizenActivity citizen activity to be populated with provider
   *          details.
   * @param citizenActivityStruct struct that stores user activity.
   */
  private void assignProviderFieldDetails(CitizenActivity citizenActivity,
    CitizenActivityDetails citizenActivityStruct) {

    Document providerDetailsDocument = new Document();
    Element providerElement = new Element("provider");

    // The name attribute is left out when the provider name is null or empty, but the root element
    // is still set.
    if (!StringUtil.isNullOrEmpty(citizenActivity.getProviderName())) {
      providerElement.setAttribute("name", citizenActivity.getProviderName());
    }
    providerDetailsDocument.setRootElement(providerElement);

    // A link to the provider offering modal needs both a non-zero offering ID and a provider name.
    // Otherwise the representative modal is linked, keyed by the activity's own ID.
    if (citizenActivity.getProviderOfferingID() != 0
      && !StringUtil.isNullOrEmpty(citizenActivity.getProviderName())) {
      /*
       * This Citizen Activity is directly connected to an offering.
       */
      providerElement.setAttribute("hasLink", "true");
      addProviderModalLink(providerElement, citizenActivity);
    } else {
      // hasLink is "true" on both branches, so every activity is rendered with a link, even when
      // the provider name is empty.
      providerElement.setAttribute("hasLink", "true");
      addRepresentativeModalLink(providerElement, citizenActivity);
    }
    citizenActivityStruct.providerDetailsXML =
      XmlTools.convertDocumentToText(providerDetailsDocument);
  }

  /**
   * Add a representative provider link into the provider details.
   *
   * @param providerElement provider details to be updated.
   * @param citizenActivity citizen activity to be processed.
   */
  private void addRepresentativeModalLink(Element providerElement,
    CitizenActivity citizenActivity) {

    XmlTools.addXMLStringToDOMElement(providerElement,
      getRepresentativeServiceModalURL(citizenActivity));
  }

  /**
   * Get URL for a Representative service modal.
   *
   * @param citizenActivity citizen activity to be processed.
   * @return URL representing representative service modal.
   */
  private String getRepresentativeServiceModalURL(
    CitizenActivity citizenActivity) {

    // The provider name becomes the link text. The representative modal is 495 high and 993 wide,
    // while the provider modal is 550 by 993.
    final LinkBuilder providerServiceModalURL = LinkBuilder.createLink(
      citizenActivity.getProviderName(), PLAYER_PAGE);
    providerServiceModalURL.addParameter(PLAYER_PAGE_PARAM_NAME,
      REPRESENTATIVE_SERVICE_MODEL_PAGE);
    providerServiceModalURL.addParameter(
      REPRESENTATIVE_SERVICE_MODEL_PARAM_NAME,
      String.valueOf(citizenActivity.getID()));
    providerServiceModalURL.openInNewWindow(
      Integer.valueOf(providerModalHeightForRepresentative),
      Integer.valueOf(providerModalWidthForRepresentative));

    providerServiceModalURL.hideMenuBar();
    providerServiceModalURL.hideToolBar();

    return providerServiceModalURL.toString();
  }

  /**
   * Add Provider modal link to the specified provider XML.
   *
   * @param providerElement provider details.
   * @param citizenActivity Citizen Activity object with provider details.
   */
  private void addProviderModalLink(Element providerElement,
    CitizenActivity citizenActivity) {

    XmlTools.addXMLStringToDOMElement(providerElement,
      getProviderServiceModelURL(citizenActivity));

  }

  /**
   * Get URL for the provider details modal.
   *
   * @param citizenActivity citizen activity containing provider details.
   * @return URL Link to provider details modal.
   */
  protected String getProviderServiceModelURL(
    CitizenActivity citizenActivity) {

    final LinkBuilder providerServiceModelURL = LinkBuilder
      .createLink(citizenActivity.getProviderName(), PLAYER_PAGE);
    providerServiceModelURL.addParameter(PLAYER_PAGE_PARAM_NAME,
      PROVIDER_SERVICE_MODEL_PAGE);
    providerServiceModelURL.addParameter(PROVIDER_SERVICE_MODEL_PARAM_NAME,
      String.valueOf(citizenActivity.getProviderOfferingID()));
    providerServiceModelURL.openInNewWindow(
      Integer.valueOf(providerModalHeight),
      Integer.valueOf(providerModalWidth));

    providerServiceModelURL.hideMenuBar();
    providerServiceModelURL.hideToolBar();

    return providerServiceModelURL.toString();
  }

}
