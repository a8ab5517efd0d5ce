/*
 * Builds the contact information shown to a citizen in the citizen workspace: the citizen's own
 * addresses, e-mail addresses and phone numbers, and the caseworkers who own the citizen's cases.
 * Caseworker details come in two shapes from two parallel paths. getCaseWorkerDetails renders XML
 * text through getCaseworkerDetailsXML, constructCaseworkerXML and getContactDetails.
 * getCaseWorkerDetail fills CaseWorkerDetails objects through getCaseworkerDetails,
 * constructCaseworker and addCaseworkerEmailDetails. Both paths walk the sorted internal cases of
 * a linked account first and then the external cases that carry a contact; the injected
 * ContactInformationConfig decides, per mode, which contact modes appear, and each mode's icon is
 * read from one resource property file.
 */
package norvora.citizenaccount.internal.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.configuration.impl.ContactInformationConfig;
import norvora.citizenaccount.externalservices.impl.CWExternalCase;
import norvora.citizenaccount.externalservices.impl.CWExternalCaseDAO;
import norvora.citizenaccount.externalservices.impl.CWExternalContact;
import norvora.citizenaccount.facade.struct.CitizenAddressDetails;
import norvora.citizenaccount.facade.struct.CitizenContactDetailsList;
import norvora.citizenaccount.facade.struct.CitizenEmailAddressDetails;
import norvora.citizenaccount.facade.struct.CitizenPhoneNumberDetails;
import norvora.citizenaccount.impl.CaseWorkerContacts;
import norvora.citizenaccount.impl.CaseWorkerDetails;
import norvora.citizenaccount.impl.CitizenCaseComparator;
import norvora.citizenworkspace.message.impl.BPOCITIZENACCOUNTExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.CONCERNROLEADDRESSTYPEEntry;
import norvora.codetable.impl.EMAILTYPEEntry;
import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.PHONETYPEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.codetable.impl.PRODUCTTYPEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.PhoneNumber;
import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCase;
import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCaseDAO;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.caseconfiguration.impl.ProductDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.IntegratedCase;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.impl.Address;
import norvora.piwrapper.impl.AddressDAO;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.piwrapper.participantmanager.impl.ConcernRoleEmailAddress;
import norvora.piwrapper.participantmanager.impl.ConcernRoleEmailAddressDAO;
import norvora.piwrapper.participantmanager.impl.ConcernRolePhoneNumber;
import norvora.piwrapper.participantmanager.impl.ConcernRolePhoneNumberDAO;
import norvora.piwrapper.user.impl.InternalUser;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.StringUtil;
import norvora.util.type.CodeTable;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Business layer operations for citizen contact information and case worker
 * details.
 * 
 */
class CitizenContactInformationImpl implements CitizenContactInformation {

  /**
   * Name of the resource store property file from which every contact-mode icon value is read,
   * under keys of the form caseworker.<mode>.icon.
   */
  private static final String kContactInformationPropertyFileName =
      "CitizenAccountContactInformation";

  // DAO classes.
  @Inject
  private AddressDAO addressDAO;

  /**
   * Used only by getCaseworkerDetails, which loads the admin integrated case by the case header's
   * admin configuration ID; the XML path reaches it through the IntegratedCase instead.
   */
  @Inject
  private AdminIntegratedCaseDAO adminIntegratedCaseDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ConcernRoleEmailAddressDAO concernRoleEmailAddressDAO;

  @Inject
  private ConcernRolePhoneNumberDAO concernRolePhoneNumberDAO;

  /**
   * Second case header DAO, used only for the primary-participant search when case-member cases
   * are not shown.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDetailsDAO;

  /**
   * Holds the show/hide switches read throughout: which cases to search, which caseworker contact
   * modes to output and whether phone extensions are appended.
   */
  @Inject
  private ContactInformationConfig contactInformationConfig;

  /**
   * Orders the participant's cases before they become caseworker entries, so internal entries come
   * out in the order this comparator defines.
   */
  @Inject
  private CitizenCaseComparator citizenCaseComparator;

  @Inject
  private ProductDAO productDAO;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  /**
   * Source of cases held outside the internal system; each may carry an external contact.
   */
  @Inject
  private CWExternalCaseDAO cwExternalCaseDAO;

  public CitizenContactInformationImpl() {

    // Members are injected here rather than by the code that creates the instance, so a plain new
    // call still gets its DAOs and config; without this call every @Inject field would stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Returns the XML text of a caseworkers root that holds one case-worker-details element. Each
   * qualifying internal case and each external case with a contact adds one case-worker-detail
   * child, with internal cases first. If nothing qualifies, the result is still the two wrapping
   * elements with no children.
   */
  @Override
  public String getCaseWorkerDetails(
      final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
      throws AppException, InformationalException {

    final Document caseDocument = XmlTools.createNewDocument();

    // The root and wrapper are created before any lookup, so they are present even when no entries
    // follow.
    final Element caseWorkers = caseDocument.createElement("caseworkers");

    caseDocument.appendChild(caseWorkers);

    final Element caseWorkerDetails =
        caseDocument.createElement("case-worker-details");

    caseWorkers.appendChild(caseWorkerDetails);

    // Internal cases are read only for accounts linked to a participant; unlinked accounts get
    // external entries only.
    if (citizenWorkspaceAccountInfo.isLinkedToInternalNorvoraSystem()) {

      ConcernRole concernRole = citizenWorkspaceAccountInfo.getConcernRole();

      List<CaseHeader> participantCases = new ArrayList<>();

      // Config choice between all cases the participant takes part in and only those where they
      // are the primary participant.
      if (contactInformationConfig.showCaseMemberCases()) {

        participantCases = caseHeaderDAO.searchByParticipant(concernRole);
      } else {
        participantCases =
            caseHeaderDetailsDAO.searchByPrimaryParticipant(concernRole);
      }

      // Sorts the DAO's list in place before any XML is built, so child elements appear in
      // comparator order.
      Collections.sort(participantCases, citizenCaseComparator);

      for (CaseHeader caseHeader : participantCases) {

        Element details = getCaseworkerDetailsXML(caseHeader, caseDocument);

        // A null result means the case was skipped: it is not user-owned, is not a listed case
        // type, or is hidden from the citizen workspace.
        if (null != details) {

          caseWorkerDetails.appendChild(details);
        }
      }
    }

    Element externalDetails = null;

    // External cases are read whether or not the account is linked, and are appended after every
    // internal entry.
    List<CWExternalCase> cwExternalCaseList =
        cwExternalCaseDAO.listByCitizenWorkspaceAccount(
            citizenWorkspaceAccountInfo);

    for (CWExternalCase externalCase : cwExternalCaseList) {

      CWExternalContact cwExternalContact =
          externalCase.getCWExternalContact();

      // An external case with no contact produces no entry.
      if (cwExternalContact != null) {

        externalDetails = getCaseWorkerExternalContactDetailsXML(
            cwExternalContact, externalCase, caseDocument);

        // External entries need no show-in-workspace flag; every external case with a contact is
        // listed.
        caseWorkerDetails.appendChild(externalDetails);
      }
    }

    return XmlTools.convertW3CDocumentToText(caseDocument);
  }

  /**
   * Collects one formatted string for each active address, normal e-mail and normal phone of the
   * concern role. Each string ends with its type description in brackets.
   */
  @Override
  public CitizenContactDetailsList getCitizenContactDetails(
      final ConcernRole concernRole)
      throws AppException, InformationalException {

    CitizenContactDetailsList citizenContactDetailsList =
        new CitizenContactDetailsList();

    // Retrieve address details.
    List<Address> addressList =
        addressDAO.listActiveAddressesByConcernRole(concernRole);

    // Addresses come from an active-only query, so unlike e-mail and phone below no status check
    // is made here.
    for (Address address : addressList) {

      citizenContactDetailsList.addressDtls.addRef(
          getCitizenAddressDetails(concernRole, address));
    }

    // Retrieve email details.
    List<ConcernRoleEmailAddress> emailAddressList =
        concernRoleEmailAddressDAO.searchByConcernRole(concernRole);

    for (ConcernRoleEmailAddress concernRoleEmailAddress : emailAddressList) {

      // E-mail links are filtered by the e-mail record's lifecycle state; only NORMAL records are
      // returned.
      if (concernRoleEmailAddress.getEmailAddress().getLifecycleState().equals(
          RECORDSTATUSEntry.NORMAL)) {

        citizenContactDetailsList.emailDtls.addRef(getCitizenEmailAddressDetails(
            concernRoleEmailAddress));
      }
    }

    // Retrieve phone details.
    List<ConcernRolePhoneNumber> phoneNumberList =
        concernRolePhoneNumberDAO.searchByConcernRole(concernRole);

    for (ConcernRolePhoneNumber concernRolePhoneNumber : phoneNumberList) {

      // Phone numbers are filtered on the phone record's status code; any value other than NORMAL
      // is dropped.
      if (concernRolePhoneNumber.getPhoneNumber().getStatusCode().equals(
          RECORDSTATUSEntry.NORMAL)) {

        citizenContactDetailsList.phoneDtls.addRef(getCitizenPhoneNumberDetails(
            concernRolePhoneNumber));
      }
    }
    return citizenContactDetailsList;
  }

  /**
   * Builds the case-worker-detail element for one case, or returns null when the case is not to be
   * listed. The title depends on the case type. Integrated cases use the product category
   * description plus the reference. Product delivery and liability cases use the product type
   * description plus the reference. Application cases use the case name as it stands.
   */
  protected Element getCaseworkerDetailsXML(final CaseHeader caseHeader,
      final Document caseDocument)
      throws AppException, InformationalException {

    OrgObjectLink orgObjectLink = caseHeader.getOwnerOrgObjectLink();

    // Consider only cases with user as owners.
    if (ORGOBJECTTYPEEntry.USER.equals(orgObjectLink.getOrgObjectType())) {

      // Cases owned by any other org object type skip every branch and reach the final return of
      // null.
      User user = (User) orgObjectLink.getOrgObject();

      // An external user who owns a case is reported as a validation error; the InternalUser cast
      // below relies on this branch not letting such a user through.
      if (user.isExternalUser()) {

        ValidationHelper.addValidationError(
            BPOCITIZENACCOUNTExceptionCreator
                .ERR_CASE_OWNER_SHOULD_BE_INTERNAL_USER());

        ValidationHelper.failIfErrorsExist();
      }

      InternalUser internalUser = (InternalUser) user;

      if (CASETYPECODEEntry.INTEGRATEDCASE.equals(caseHeader.getCaseType())) {

        AdminIntegratedCase adminIntegratedCase =
            ((IntegratedCase) caseHeader).getAdminIntegratedCase();

        // The admin integrated case may be absent. It must exist and have its show-in-workspace
        // flag set, otherwise the method falls through to null.
        if (null != adminIntegratedCase
            && adminIntegratedCase.showInCitizenWorkspaceInd()) {

          String caseTitle =
              constructCaseTitle(
                  CodeTable.getOneItemForUserLocale(
                      PRODUCTCATEGORYEntry.TABLENAME,
                      caseHeader.getIntegratedCaseType().getCode()),
                  caseHeader.getCaseReference());

          return constructCaseworkerXML(caseTitle, internalUser, caseDocument);
        }
      } else if (CASETYPECODEEntry.PRODUCTDELIVERY
          .equals(caseHeader.getCaseType())
          || CASETYPECODEEntry.LIABILITY.equals(caseHeader.getCaseType())) {

        // The product is looked up by the case header's admin configuration ID, and its
        // show-in-workspace flag decides whether the case is listed.
        Product product =
            (Product) productDAO.get(caseHeader.getAdminConfigurationID());

        if (product.showInCitizenWorkspaceInd()) {

          // Liability cases take this branch too, so they are also cast to ProductDelivery here.
          ProductDelivery productDelivery =
              (ProductDelivery) caseHeader;
          String caseTitle =
              constructCaseTitle(
                  CodeTable.getOneItemForUserLocale(PRODUCTTYPEEntry.TABLENAME,
                      productDelivery.getProductType().getCode()),
                  productDelivery.getCaseReference());

          return constructCaseworkerXML(caseTitle, internalUser, caseDocument);
        }
      } else if (CASETYPECODEEntry.APPLICATION_CASE.equals(caseHeader
          .getCaseType())) {

        // Application cases skip the show-in-workspace check and use the case's own name as the
        // title, with no reference in brackets.
        String caseTitle = caseHeader.getName();

        return constructCaseworkerXML(caseTitle, internalUser, caseDocument);
      }
    }
    return null;
  }

  /**
   * Formats the name, a space, then the reference in brackets; for example ("Income Support",
   * "CASE-101") gives "Income Support (CASE-101)". StringBuffer appends a null argument as the
   * text null.
   */
  private String constructCaseTitle(String caseName, String caseReference) {

    final StringBuffer caseTitle = new StringBuffer();

    caseTitle.append(caseName);

    caseTitle.append(" ");

    caseTitle.append("(");

    caseTitle.append(caseReference);

    caseTitle.append(")");

    return caseTitle.toString();
  }

  /**
   * getAddressType takes the concern role, so the type shown is the one for this participant. The
   * result is the one-line address followed by the type description in brackets, for example "1
   * High St, Town (Home)".
   */
  protected CitizenAddressDetails getCitizenAddressDetails(
      final ConcernRole concernRole, final Address address)
      throws AppException, InformationalException {

    CitizenAddressDetails citizenAddressDetails =
        new CitizenAddressDetails();

    final StringBuffer citizenAddress = new StringBuffer();

    citizenAddress.append(address.getOneLineAddressString());

    citizenAddress.append(" ");
    citizenAddress.append("(");
    citizenAddress.append(
        CodeTable.getOneItemForUserLocale(CONCERNROLEADDRESSTYPEEntry.TABLENAME,
            address.getAddressType(concernRole).getCode()));
    citizenAddress.append(")");

    citizenAddressDetails.citizenAddressString = citizenAddress.toString();

    return citizenAddressDetails;
  }

  protected CitizenEmailAddressDetails getCitizenEmailAddressDetails(
      final ConcernRoleEmailAddress concernRoleEmailAddress)
      throws AppException, InformationalException {

    CitizenEmailAddressDetails citizenEmailAddressDetails =
        new CitizenEmailAddressDetails();

    final StringBuffer citizenEmailAddress = new StringBuffer();

    citizenEmailAddress.append(concernRoleEmailAddress.getEmailAddress()
        .getEmail());
    citizenEmailAddress.append(" ");
    citizenEmailAddress.append("(");
    citizenEmailAddress.append(CodeTable.getOneItemForUserLocale(
        EMAILTYPEEntry.TABLENAME, concernRoleEmailAddress.getType().getCode()));
    citizenEmailAddress.append(")");

    citizenEmailAddressDetails.citizenEmailAddressString =
        citizenEmailAddress.toString();

    return citizenEmailAddressDetails;
  }

  /**
   * Joins the country code, area code and number with single spaces, then adds the phone type
   * description in brackets; country code 44, area 20 and number 5550100 give "44 20 5550100
   * (Work)". Unlike getContactNumber, no extension is ever added.
   */
  protected CitizenPhoneNumberDetails getCitizenPhoneNumberDetails(
      final ConcernRolePhoneNumber concernRolePhoneNumber)
      throws AppException, InformationalException {

    CitizenPhoneNumberDetails citizenPhoneNumberDetails =
        new CitizenPhoneNumberDetails();

    final StringBuffer citizenPhoneNumber = new StringBuffer();

    citizenPhoneNumber.append(concernRolePhoneNumber.getPhoneNumber()
        .getCountryCode());
    citizenPhoneNumber.append(" ");
    citizenPhoneNumber.append(concernRolePhoneNumber.getPhoneNumber()
        .getAreaCode());
    citizenPhoneNumber.append(" ");
    citizenPhoneNumber.append(concernRolePhoneNumber.getPhoneNumber()
        .getNumber());
    citizenPhoneNumber.append(" ");
    citizenPhoneNumber.append("(");
    citizenPhoneNumber.append(CodeTable.getOneItemForUserLocale(
        PHONETYPEEntry.TABLENAME, concernRolePhoneNumber.getType().getCode()));
    citizenPhoneNumber.append(")");

    citizenPhoneNumberDetails.citizenPhoneNumberString =
        citizenPhoneNumber.toString();

    return citizenPhoneNumberDetails;
  }

  /**
   * Builds a case-worker-detail element with case-name-reference, name and details children.
   * Contact modes are collected in a fixed order (business phone, mobile, pager, fax, e-mail) into
   * a mode-to-icon map and a parallel value list. Each mode is added only when its config switch
   * is on and its value is usable, and the pair is then handed to getContactDetails to render.
   */
  protected Element constructCaseworkerXML(final String caseTitle,
      final InternalUser internalUser, final Document caseDoc)
      throws AppException, InformationalException {

    final Element caseWorkerDetail = caseDoc.createElement("case-worker-detail");

    final Element caseTitleEle = caseDoc.createElement("case-name-reference");

    caseTitleEle.setTextContent(caseTitle);

    caseWorkerDetail.appendChild(caseTitleEle);

    final Element caseWorkerName = caseDoc.createElement("name");

    caseWorkerName.setTextContent(internalUser.getFullName());

    caseWorkerDetail.appendChild(caseWorkerName);

    final Element details = caseDoc.createElement("details");

    caseWorkerDetail.appendChild(details);

    // Insertion order must match contactValueList, which is why a LinkedHashMap is used;
    // getContactDetails pairs the nth key with the nth value.
    final Map<String, String> contactModeMap =
        new LinkedHashMap<>();
    final List<String> contactValueList = new ArrayList<>();

    // A phone number is shown only if reading its country code succeeds; see isValidPhoneNumber.
    if (contactInformationConfig.showCaseworkerBusinessPhone()
        && isValidPhoneNumber(internalUser.getBusinessPhoneNumber())) {

      contactModeMap.put("businessphone",
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.businessphone.icon"));
      contactValueList.add(getContactNumber(internalUser.getBusinessPhoneNumber()));
    }

    if (displayMobilePhoneNumber(internalUser)) {

      contactModeMap.put("mobilephone",
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.mobilephone.icon"));
      contactValueList.add(getContactNumber(internalUser.getMobilePhoneNumber()));
    }

    if (displayPagerNumber(internalUser)) {

      contactModeMap.put("pagernumber",
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.pagernumber.icon"));
      contactValueList.add(getContactNumber(internalUser.getPagerNumber()));
    }

    if (displayFaxNumber(internalUser)) {

      contactModeMap.put("faxnumber",
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName, "caseworker.faxnumber.icon"));

      contactValueList.add(getContactNumber(internalUser.getFaxNumber()));
    }

    if (displayEmailAddress(internalUser)) {

      contactModeMap.put("emailaddress",
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.emailaddress.icon"));

      // The raw e-mail text is added as it stands, not formatted through getContactNumber.
      contactValueList.add(internalUser.getEmailAddress().getEmail());
    }

    getContactDetails(details, caseDoc, contactModeMap, contactValueList);

    return caseWorkerDetail;
  }

  /**
   * True only when the e-mail switch is on, the user has an e-mail record and its address is
   * neither null nor empty. The null check on the record comes first, so getEmail is never called
   * on null.
   */
  private boolean displayEmailAddress(InternalUser internalUser) {

    return contactInformationConfig.showCaseworkerEmailAddress()
        && null != internalUser.getEmailAddress()
        && !StringUtil.isNullOrEmpty(
            internalUser.getEmailAddress().getEmail());
  }

  /**
   * Fax, pager and mobile share one rule: the config switch must be on and the number must pass
   * isValidPhoneNumber.
   */
  private boolean displayFaxNumber(InternalUser internalUser) {

    return contactInformationConfig.showCaseworkerFaxNumber()
        && isValidPhoneNumber(internalUser.getFaxNumber());
  }

  private boolean displayPagerNumber(InternalUser internalUser) {

    return contactInformationConfig.showCaseworkerPagerNumber()
        && isValidPhoneNumber(internalUser.getPagerNumber());
  }

  private boolean displayMobilePhoneNumber(InternalUser internalUser) {

    return contactInformationConfig.showCaseworkerMobilePhoneNumber()
        && isValidPhoneNumber(internalUser.getMobilePhoneNumber());
  }

  /**
   * Builds the same case-worker-detail layout as constructCaseworkerXML for an external contact,
   * titled from the external case's name and reference number. The contact's values are plain
   * strings, so phone, mobile and fax are gated only by their config switches, with no check on
   * the value. There is no pager mode, and only e-mail is also checked for content.
   */
  private Element getCaseWorkerExternalContactDetailsXML(
      final CWExternalContact cwExternalContact,
      final CWExternalCase externalCase,
      final Document caseDocument)
      throws AppException, InformationalException {

    final Element caseWorkerDetail =
        caseDocument.createElement("case-worker-detail");

    final Element caseTitleEle =
        caseDocument.createElement("case-name-reference");
    caseTitleEle.setTextContent(
        constructCaseTitle(externalCase.getCaseName(),
            externalCase.getCaseReferenceNumber()));

    caseWorkerDetail.appendChild(caseTitleEle);

    final Element caseWorkerName =
        caseDocument.createElement("name");
    caseWorkerName.setTextContent(cwExternalContact.getFullName());

    caseWorkerDetail.appendChild(caseWorkerName);

    final Element details = caseDocument.createElement("details");

    caseWorkerDetail.appendChild(details);

    final Map<String, String> contactModeMap = new LinkedHashMap<>();

    final List<String> contactValueList = new ArrayList<>();

    if (contactInformationConfig.showCaseworkerBusinessPhone()) {

      contactModeMap.put(
          "businessphone",
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.businessphone.icon"));

      contactValueList.add(
          cwExternalContact.getPhoneNumber());
    }

    if (contactInformationConfig.showCaseworkerMobilePhoneNumber()) {

      contactModeMap.put(
          "mobilephone",
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.mobilephone.icon"));

      contactValueList.add(
          cwExternalContact.getMobilePhoneNumber());
    }

    if (contactInformationConfig.showCaseworkerFaxNumber()) {

      contactModeMap.put(
          "faxnumber",
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.faxnumber.icon"));

      contactValueList.add(
          cwExternalContact.getFaxNumber());

    }

    if (contactInformationConfig.showCaseworkerEmailAddress()
        && null != cwExternalContact.getEmail()
        && !StringUtil.isNullOrEmpty(cwExternalContact.getEmail())) {

      contactModeMap.put(
          "emailaddress",
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.emailaddress.icon"));

      contactValueList.add(
          cwExternalContact.getEmail());
    }

    getContactDetails(details, caseDocument, contactModeMap, contactValueList);
    return caseWorkerDetail;
  }

  /**
   * Turns the runtime failure into false, so the display checks can skip the number instead of
   * ending the whole request.
   */
  private boolean isValidPhoneNumber(final PhoneNumber phoneNumber) {

    // Reading the country code fails for a phone number that cannot be used.
    try {
      phoneNumber.getCountryCode();
      return true;
    } catch (AppRuntimeException appRuntimeException) {
      return false;
    }

  }

  /**
   * Formats the country code, area code and number separated by spaces, adding the extension only
   * when the extension switch is on. For example 1, 555, 0100 with extension 22 gives "1 555 0100
   * 22" with the switch on and "1 555 0100" with it off. The switch applies to every number
   * formatted here, including mobile, pager and fax.
   */
  protected String getContactNumber(final PhoneNumber phoneNumber) {

    final StringBuffer phoneNumberString = new StringBuffer();

    phoneNumberString.append(phoneNumber.getCountryCode());
    phoneNumberString.append(" ");
    phoneNumberString.append(phoneNumber.getAreaCode());
    phoneNumberString.append(" ");
    phoneNumberString.append(phoneNumber.getNumber());
    if (contactInformationConfig.showCaseworkerBusinessPhoneExtn()) {
      phoneNumberString.append(" ");
      phoneNumberString.append(phoneNumber.getExtension());
    }

    return phoneNumberString.toString();
  }

  /**
   * Appends one detail element per map entry to details. Each holds an image element, whose
   * altText is the mode key and whose text is the icon value, and a value element with the contact
   * text. Keys and values are matched by position, so the list must have at least as many entries
   * as the map, in the same order.
   */
  protected void getContactDetails(Element details, Document document,
      Map<String, String> contactModeMap, List<String> contactValueList) {

    Iterator<String> contactMode = contactModeMap.keySet().iterator();
    int i = 0;
    // With only mobile and e-mail shown, the keys are [mobilephone, emailaddress] and the values
    // [number, address]; i=0 pairs the mobile number and i=1 the address.
    while (contactMode.hasNext()) {
      String mode = contactMode.next();
      Element detail = document.createElement("detail");
      Element image = document.createElement("image");
      image.setAttribute("altText", mode);
      image.setTextContent(contactModeMap.get(mode));
      detail.appendChild(image);

      Element value = document.createElement("value");
      // List.get throws IndexOutOfBoundsException if the value list is shorter than the map.
      value.setTextContent(contactValueList.get(i));
      detail.appendChild(value);
      details.appendChild(detail);
      i++;
    }

  }

  /**
   * Object counterpart of getCaseWorkerDetails: the same case selection, sorting and
   * internal-then-external order, but it returns CaseWorkerDetails objects instead of XML. An
   * unlinked account with no external contacts gives an empty list.
   */
  @Override
  public List<CaseWorkerDetails> getCaseWorkerDetail(
      final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
      throws AppException, InformationalException {

    List<CaseWorkerDetails> caseWorkerDetails = new ArrayList<>();

    if (citizenWorkspaceAccountInfo.isLinkedToInternalNorvoraSystem()) {

      List<CaseHeader> participantCases = new ArrayList<>();

      ConcernRole concernRole = citizenWorkspaceAccountInfo.getConcernRole();

      if (contactInformationConfig.showCaseMemberCases()) {

        participantCases = caseHeaderDAO.searchByParticipant(concernRole);
      } else {
        participantCases =
            caseHeaderDetailsDAO.searchByPrimaryParticipant(concernRole);
      }

      Collections.sort(participantCases, citizenCaseComparator);

      for (CaseHeader caseHeader : participantCases) {

        // Adds zero or one entry to the list; a skipped case adds nothing.
        getCaseworkerDetails(caseHeader, caseWorkerDetails);

      }
    }

    List<CWExternalCase> cwExternalCaseList =
        cwExternalCaseDAO.listByCitizenWorkspaceAccount(
            citizenWorkspaceAccountInfo);
    for (CWExternalCase externalCase : cwExternalCaseList) {
      CWExternalContact cwExternalContact =
          externalCase.getCWExternalContact();
      if (cwExternalContact != null) {
        CaseWorkerDetails details =
            getCaseWorkerExternalContactDetails(cwExternalContact, externalCase);
        caseWorkerDetails.add(details);
      }
    }

    return caseWorkerDetails;

  }

  /**
   * Adds a CaseWorkerDetails for one case to the caller's list when the case is owned by an
   * internal user and is shown in the workspace; otherwise the list is left unchanged. Besides the
   * title, each entry records the case reference, the owner's full name and username, and then the
   * contact modes via constructCaseworker.
   */
  private void getCaseworkerDetails(CaseHeader caseHeader,
      List<CaseWorkerDetails> caseWorkerDetails)
      throws AppException, InformationalException {

    final long caseID = caseHeader.getID();

    // Created up front but added to the list only inside a qualifying branch.
    CaseWorkerDetails details = new CaseWorkerDetails();

    OrgObjectLink orgObjectLink = caseHeader.getOwnerOrgObjectLink();

    // Consider only cases with user as owners.
    if (ORGOBJECTTYPEEntry.USER.equals(orgObjectLink.getOrgObjectType())) {

      User user = (User) orgObjectLink.getOrgObject();

      // Same external-owner validation as in the XML path, placed before the InternalUser cast.
      if (user.isExternalUser()) {

        ValidationHelper.addValidationError(
            BPOCITIZENACCOUNTExceptionCreator
                .ERR_CASE_OWNER_SHOULD_BE_INTERNAL_USER());

        ValidationHelper.failIfErrorsExist();
      }

      InternalUser internalUser = (InternalUser) user;

      if (CASETYPECODEEntry.INTEGRATEDCASE.equals(caseHeader.getCaseType())) {

        // Here the admin integrated case is loaded by admin configuration ID rather than through
        // the IntegratedCase, as the XML path does.
        AdminIntegratedCase adminIntegratedCase =
            (AdminIntegratedCase) adminIntegratedCaseDAO.get(caseHeader
                .getAdminConfigurationID());

        if (adminIntegratedCase.showInCitizenWorkspaceInd()) {

          String caseTitle =
              constructCaseTitle(
                  CodeTable.getOneItemForUserLocale(
                      PRODUCTCATEGORYEntry.TABLENAME,
                      caseHeader.getIntegratedCaseType().getCode()),
                  caseHeader.getCaseReference());
          details.setCaseReference(caseHeader.getCaseReference());
          details.setCaseTitle(caseTitle);
          details.setCaseWorkerName(internalUser.getFullName());
          details.setUserName(internalUser.getUsername());
          constructCaseworker(internalUser, details);

          caseWorkerDetails.add(details);
        }
      } else if (CASETYPECODEEntry.PRODUCTDELIVERY
          .equals(caseHeader.getCaseType())
          || CASETYPECODEEntry.LIABILITY.equals(caseHeader.getCaseType())) {

        Product product =
            (Product) productDAO.get(caseHeader.getAdminConfigurationID());

        if (product.showInCitizenWorkspaceInd()) {

          ProductDelivery productDelivery =
              (ProductDelivery) caseHeader;

          String caseTitle =
              constructCaseTitle(
                  CodeTable.getOneItemForUserLocale(PRODUCTTYPEEntry.TABLENAME,
                      productDelivery.getProductType().getCode()),
                  productDelivery.getCaseReference());

          details.setCaseReference(productDelivery.getCaseReference());
          details.setCaseTitle(caseTitle);
          details.setCaseWorkerName(internalUser.getFullName());
          details.setUserName(internalUser.getUsername());
          constructCaseworker(internalUser, details);
          caseWorkerDetails.add(details);
        }
      } else if (CASETYPECODEEntry.APPLICATION_CASE.equals(caseHeader
          .getCaseType())) {

        // As in the XML path, application cases have no show-in-workspace check and use the case
        // name as the title.
        String caseTitle = caseHeader.getName();
        details.setCaseReference(caseHeader.getCaseReference());
        details.setCaseTitle(caseTitle);
        details.setCaseWorkerName(internalUser.getFullName());
        details.setUserName(internalUser.getUsername());
        constructCaseworker(internalUser, details);
        caseWorkerDetails.add(details);
      }
    }
  }

  /**
   * Adds one contact entry for each enabled and usable mode, in the order business phone, mobile,
   * pager, fax, then e-mail. Each entry carries the mode key, the formatted number and the icon
   * value. One CaseWorkerContacts instance builds every entry.
   */
  private void constructCaseworker(final InternalUser internalUser,
      final CaseWorkerDetails details)
      throws AppException, InformationalException {

    final CaseWorkerContacts contacts = new CaseWorkerContacts();

    if (contactInformationConfig.showCaseworkerBusinessPhone()
        && isValidPhoneNumber(internalUser.getBusinessPhoneNumber())) {

      details.addContacts(contacts.getCaseWorkerContacts("businessphone",
          getContactNumber(internalUser.getBusinessPhoneNumber()),
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.businessphone.icon")));
    }

    if (contactInformationConfig.showCaseworkerMobilePhoneNumber()
        && isValidPhoneNumber(internalUser.getMobilePhoneNumber())) {

      details.addContacts(contacts.getCaseWorkerContacts("mobilephone",
          getContactNumber(internalUser.getMobilePhoneNumber()),
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.mobilephone.icon")));
    }

    if (contactInformationConfig.showCaseworkerPagerNumber()
        && isValidPhoneNumber(internalUser.getPagerNumber())) {

      details.addContacts(contacts.getCaseWorkerContacts("pagernumber",
          getContactNumber(internalUser.getPagerNumber()),
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.pagernumber.icon")));
    }

    if (contactInformationConfig.showCaseworkerFaxNumber()
        && isValidPhoneNumber(internalUser.getFaxNumber())) {

      details.addContacts(contacts.getCaseWorkerContacts("faxnumber",
          getContactNumber(internalUser.getFaxNumber()),
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName, "caseworker.faxnumber.icon")));
    }

    // E-mail goes through its own helper because it needs the null and empty checks rather than
    // isValidPhoneNumber.
    addCaseworkerEmailDetails(internalUser, details, contacts);

  }

  private void addCaseworkerEmailDetails(final InternalUser internalUser,
      final CaseWorkerDetails details, final CaseWorkerContacts contacts)
      throws AppException, InformationalException {

    if (contactInformationConfig.showCaseworkerEmailAddress()
        && null != internalUser.getEmailAddress()
        && !StringUtil.isNullOrEmpty(
            internalUser.getEmailAddress().getEmail())) {

      details.addContacts(contacts.getCaseWorkerContacts("emailaddress",
          internalUser.getEmailAddress().getEmail(),
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.emailaddress.icon")));

    }
  }

  /**
   * Builds a CaseWorkerDetails for an external contact. The reference and title come from the
   * external case and the name from the contact, and no username is set. Phone, mobile and fax
   * entries depend only on their config switches and take the contact's string values unformatted.
   * There is no pager entry, and e-mail is added only when it is non-empty.
   */
  private CaseWorkerDetails getCaseWorkerExternalContactDetails(
      final CWExternalContact cwExternalContact,
      final CWExternalCase externalCase)
      throws AppException, InformationalException {

    final CaseWorkerDetails details =
        new CaseWorkerDetails();

    details.setCaseReference(externalCase.getCaseReferenceNumber());

    details.setCaseTitle(
        constructCaseTitle(externalCase.getCaseName(),
            externalCase.getCaseReferenceNumber()));

    details.setCaseWorkerName(cwExternalContact.getFullName());

    final CaseWorkerContacts contacts = new CaseWorkerContacts();

    if (contactInformationConfig.showCaseworkerBusinessPhone()) {

      details.addContacts(contacts.getCaseWorkerContacts("businessphone",
          cwExternalContact.getPhoneNumber(),
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.businessphone.icon")));
    }

    if (contactInformationConfig.showCaseworkerMobilePhoneNumber()) {

      details.addContacts(contacts.getCaseWorkerContacts("mobilephone",
          cwExternalContact.getMobilePhoneNumber(),
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.mobilephone.icon")));

    }

    if (contactInformationConfig.showCaseworkerFaxNumber()) {

      details.addContacts(contacts.getCaseWorkerContacts("faxnumber",
          cwExternalContact.getFaxNumber(),
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName, "caseworker.faxnumber.icon")));

    }

    if (contactInformationConfig.showCaseworkerEmailAddress()
        && null != cwExternalContact.getEmail()
        && !StringUtil.isNullOrEmpty(cwExternalContact.getEmail())) {

      details.addContacts(contacts.getCaseWorkerContacts("emailaddress",
          cwExternalContact.getEmail(),
          resourceStoreHelper.getPropertyValue(
              kContactInformationPropertyFileName,
              "caseworker.emailaddress.icon")));

    }

    return details;

  }
}
