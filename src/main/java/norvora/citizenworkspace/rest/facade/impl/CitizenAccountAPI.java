/*
 * Builds the REST payloads for the logged-in citizen's profile and for the list of caseworker
 * contacts on their cases. readProfile loads the account info. An account not linked to an
 * internal participant gets only a full name. A linked account also gets its person ID, date of
 * birth, latest photo URL, alternate identifications and, when configured, active addresses, email
 * addresses and phone numbers. listCaseWorkerContactInformationDetails, when enabled, gathers the
 * participant's cases and sorts them with the injected comparator. It then turns each
 * citizen-visible case of a supported type into an entry with the owner's configured phone numbers
 * and email. ContactInformationConfig flags decide which parts are filled.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.configuration.impl.ContactInformationConfig;
import norvora.citizenaccount.impl.CitizenAccountHelper;
import norvora.citizenaccount.impl.CitizenCaseComparator;
import norvora.citizenworkspace.message.impl.BPOCITIZENACCOUNTExceptionCreator;
import norvora.citizenworkspace.rest.facade.struct.UAAddress;
import norvora.citizenworkspace.rest.facade.struct.UAAddressDetails;
import norvora.citizenworkspace.rest.facade.struct.UACaseWorkerContactInformation;
import norvora.citizenworkspace.rest.facade.struct.UACaseWorkerContactInformationList;
import norvora.citizenworkspace.rest.facade.struct.UAEmailAddress;
import norvora.citizenworkspace.rest.facade.struct.UAIdentification;
import norvora.citizenworkspace.rest.facade.struct.UAPhoneNumber;
import norvora.citizenworkspace.rest.facade.struct.UAProfile;
import norvora.citizenworkspace.rest.facade.struct.UAProfileContactDetails;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.EMAILTYPE;
import norvora.codetable.PHONETYPE;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.codetable.impl.PRODUCTTYPEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.core.facade.fact.PersonFactory;
import norvora.core.facade.struct.ReadPersonDetails;
import norvora.core.facade.struct.ReadPersonKey;
import norvora.core.fact.ConcernRoleAlternateIDFactory;
import norvora.core.fact.ConcernRoleImageFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.ConcernRoleAlternateID;
import norvora.core.intf.ConcernRoleImage;
import norvora.core.struct.AlternateIDReadmultiDtls;
import norvora.core.struct.AlternateIDReadmultiDtlsList;
import norvora.core.struct.ConcernRoleAlternateIDRMKey;
import norvora.core.struct.ConcernRoleImageDtls;
import norvora.core.struct.ConcernRoleImageDtlsList;
import norvora.core.struct.ConcernRoleKey;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.PhoneNumber;
import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCase;
import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCaseDAO;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.caseconfiguration.impl.ProductDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.impl.Address;
import norvora.piwrapper.impl.AddressDAO;
import norvora.piwrapper.impl.EmailAddress;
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
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The superclass is written with its full package name because it has the same simple name as this
 * class.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class CitizenAccountAPI extends
    norvora.citizenworkspace.rest.facade.base.CitizenAccountAPI {

  /** The URL of ProfileImage REST endpoint */
  public static final String PHOTO_URL = "/ua/profile_image/";

  /** Constants for building addressJSON data */
  private static final String kOpenBrace = "{";
  /**
   * kOpenBrace, kSpace, kEqual and kCloseBrace are used only by getProfileAddressDetails: the
   * braces and spaces wrap the generated object, and kEqual both finds and splits the key=value
   * lines.
   */
  private static final String kSpace = " ";
  private static final String kEqual = "=";
  private static final String kCloseBrace = "}";

  @Inject
  private AddressDAO addressDAO;
  @Inject
  private AdminIntegratedCaseDAO adminIntegratedCaseDAO;
  @Inject
  private CaseHeaderDAO caseHeaderDAO;
  /**
   * This field has the same type as caseHeaderDAO; getCaseWorkerDetail uses it only for the
   * primary-participant search.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDetailsDAO;
  @Inject
  private CitizenAccountHelper citizenAccountHelper;
  @Inject
  private CitizenCaseComparator citizenCaseComparator;
  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;
  @Inject
  private ConcernRoleEmailAddressDAO concernRoleEmailAddressDAO;
  @Inject
  private ConcernRolePhoneNumberDAO concernRolePhoneNumberDAO;
  @Inject
  private ContactInformationConfig contactInformationConfig;
  @Inject
  private ProductDAO productDAO;

  public CitizenAccountAPI() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  // Method to construct caseworker details in the required format
  private void constructCaseworker(InternalUser internalUser,
      UACaseWorkerContactInformation details)
      throws AppException, InformationalException {
    // Each contact kind is added only when its config flag is on and, for phones,
    // isValidPhoneNumber accepts the number. Entries go out in the order business, mobile, pager,
    // fax, then email.
    if (contactInformationConfig.showCaseworkerBusinessPhone()
        && isValidPhoneNumber(internalUser.getBusinessPhoneNumber())) {
      details.phoneNumbers
          .add(getPhoneNumber(PHONETYPE.BUSINESS,
              internalUser.getBusinessPhoneNumber()));
    }
    if (contactInformationConfig.showCaseworkerMobilePhoneNumber()
        && isValidPhoneNumber(internalUser.getMobilePhoneNumber())) {
      details.phoneNumbers
          .add(getPhoneNumber(PHONETYPE.MOBILE,
              internalUser.getMobilePhoneNumber()));
    }
    if (contactInformationConfig.showCaseworkerPagerNumber()
        && isValidPhoneNumber(internalUser.getPagerNumber())) {
      details.phoneNumbers
          .add(getPhoneNumber(PHONETYPE.PAGER, internalUser.getPagerNumber()));
    }
    if (contactInformationConfig.showCaseworkerFaxNumber()
        && isValidPhoneNumber(internalUser.getFaxNumber())) {
      details.phoneNumbers
          .add(getPhoneNumber(PHONETYPE.FAX, internalUser.getFaxNumber()));
    }
    // The EmailAddress object is checked for null before its text is read, so a user with no email
    // record, or an empty one, is skipped.
    if (contactInformationConfig.showCaseworkerEmailAddress()
        && null != internalUser.getEmailAddress()
        && !StringUtil.isNullOrEmpty(internalUser.getEmailAddress().getEmail())) {
      details.emailAddresses
          .add(getEmailAddress(EMAILTYPE.BUSINESS,
              internalUser.getEmailAddress()));
    }
  }

  /**
   * Method to get caseworker details
   *
   * @param citizenWorkspaceAccountInfo
   *          - The account info of the logged-in user
   * @return - The list of caseworker details
   * @throws AppException
   * @throws InformationalException
   */
  protected List<UACaseWorkerContactInformation> getCaseWorkerDetail(
      CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
      throws AppException, InformationalException {

    // An account that is not linked to an internal participant gets this empty list back.
    List<UACaseWorkerContactInformation> caseWorkerDetails =
        new ArrayList<UACaseWorkerContactInformation>();

    if (citizenWorkspaceAccountInfo.isLinkedToInternalNorvoraSystem()) {

      final ConcernRole concernRole =
          citizenWorkspaceAccountInfo.getConcernRole();

      final List<CaseHeader> participantCases;

      // showCaseMemberCases widens the search to every case the participant is linked to;
      // otherwise only cases where they are the primary participant are listed.
      if (contactInformationConfig.showCaseMemberCases()) {
        // Search all cases for participant
        participantCases = caseHeaderDAO.searchByParticipant(concernRole);
      } else {
        // Search cases for primary participant
        participantCases = caseHeaderDetailsDAO
            .searchByPrimaryParticipant(concernRole);
      }

      // Sort the cases using the citizen case comparator
      Collections.sort(participantCases, citizenCaseComparator);

      // The in-place sort above needs the DAO to return a modifiable list. The output follows that
      // sorted order, and each case adds zero or one entry.
      for (CaseHeader caseHeader : participantCases) {

        populateCaseworkerDetails(caseHeader, caseWorkerDetails);
      }

    }
    return caseWorkerDetails;
  }

  // Get email address
  private UAEmailAddress getEmailAddress(String emailType,
      EmailAddress emailAddress) {
    // Maps a caseworker's EmailAddress with a type code chosen by the caller; the cast assumes
    // getID returns a Long.
    UAEmailAddress email = new UAEmailAddress();
    email.email = emailAddress.getEmail();
    email.email_address_id = (Long) emailAddress.getID();
    email.type = emailType;
    return email;
  }

  private ArrayList<UAIdentification> getIdentification(
      ConcernRole concernRole)
      throws AppException, InformationalException {

    // Alternate IDs are read through the factory-built ConcernRoleAlternateID, keyed by the
    // concern role's ID; only each entry's type code and number are copied.
    final ArrayList<UAIdentification> identificationList =
        new ArrayList<UAIdentification>();

    ConcernRoleAlternateID concerntRoleAlternateIDObj =
        ConcernRoleAlternateIDFactory.newInstance();

    ConcernRoleAlternateIDRMKey key = new ConcernRoleAlternateIDRMKey();
    key.concernRoleID = (Long) concernRole.getID();

    AlternateIDReadmultiDtlsList alternateIDList =
        concerntRoleAlternateIDObj.searchByConcernRole(key);

    // A null dtls list is treated as having no identifications, and an empty list is returned.
    if (null != alternateIDList.dtls) {

      for (AlternateIDReadmultiDtls alternateID : alternateIDList.dtls) {

        UAIdentification identification = new UAIdentification();
        identification.identificationType = alternateID.typeCode;
        identification.identificationNumber = alternateID.alternateID;

        identificationList.add(identification);
      }

    }

    return identificationList;

  }

  // Method to get phone numbers
  private UAPhoneNumber getPhoneNumber(String phoneType,
      PhoneNumber phoneNumber) {

    // Builds a caseworker phone entry with a type code chosen by the caller.
    UAPhoneNumber phone = new UAPhoneNumber();
    phone.areaCode = phoneNumber.getAreaCode();
    phone.countryCode = phoneNumber.getCountryCode();
    phone.number = phoneNumber.getNumber();
    phone.phone_number_id = (Long) phoneNumber.getID();
    phone.type = phoneType;
    // This one business-extension flag controls the extension for every phone type passed in,
    // including mobile, pager and fax.
    if (contactInformationConfig.showCaseworkerBusinessPhoneExtn()) {
      phone.extension = phoneNumber.getExtension();
    }
    return phone;
  }

  // Method to get the address in the required JSON format
  private UAAddress getProfileAddressDetails(ConcernRole concernRole,
      Address address) throws AppException, InformationalException {

    // The address type is resolved against the given concern role, because getAddressType takes
    // the role as its argument.
    UAAddress profileAddress = new UAAddress();
    profileAddress.address_id = (Long) address.getID();
    profileAddress.address = address.getOneLineAddressString();
    profileAddress.type = address.getAddressType(concernRole).getCode();

    // addressJSON is assembled by hand from addressData, which is read as newline-separated
    // key=value lines. For example, "LINE1=Main St\nZIP=0150" becomes { "LINE1" : "Main St", "ZIP"
    // : "0150" }.
    StringBuilder addressJSON = new StringBuilder();
    String addressData = address.getAddressData();

    // When addressData is null, addressJSON stays empty and the payload carries an empty string
    // rather than an empty object.
    if (null != addressData) {
      addressJSON.append(kOpenBrace + kSpace);
      String[] addressDataLines = addressData.split("\n");

      for (int i = 0; i < addressDataLines.length; i++) {
        String currentLine = addressDataLines[i];

        // Lines without '=' add nothing to the output.
        if (currentLine.contains(kEqual)) {
          String[] pairValue = currentLine.split(kEqual);
          addressJSON.append("\"" + pairValue[0] + "\"");

          addressJSON.append(" : ");
          // A line like "ZIP=" splits into a one-element array, because String.split drops
          // trailing empty strings, so the value is written as "".
          if (pairValue.length > 1) {
            addressJSON.append("\"" + pairValue[1] + "\"");
          } else {
            addressJSON.append("\"\"");
          }
          // The separator is decided by the line's index, so no comma follows a pair that came
          // from the final line.
          if (i < addressDataLines.length - 1) {
            addressJSON.append(", ");
          }
        }
      }
      addressJSON.append(kSpace + kCloseBrace);
    }

    UAAddressDetails addressDetails = new UAAddressDetails();
    // The layout type comes from the ENV_ADDRESS_LAYOUT configuration property, so every address
    // in one response carries the same value.
    addressDetails.addressLayoutType =
        Configuration.getProperty(EnvVars.ENV_ADDRESS_LAYOUT);
    addressDetails.addressJSON = addressJSON.toString();
    profileAddress.addressDetails = addressDetails;

    return profileAddress;
  }

  /**
   * Method to get the profile contact details
   *
   * @param concernRole
   *          - The concern role of the logged-in user
   * @return - The profile contact details
   * @throws AppException
   * @throws InformationalException
   */
  protected UAProfileContactDetails getProfileContactDetails(
      ConcernRole concernRole) throws AppException, InformationalException {

    final UAProfileContactDetails profileContactDetails =
        new UAProfileContactDetails();

    // Addresses come already filtered by the DAO's active-address query. Email and phone links are
    // filtered below to records whose status is RECORDSTATUSEntry.NORMAL.
    List<Address> addressList =
        addressDAO.listActiveAddressesByConcernRole(concernRole);

    for (Address address : addressList) {
      profileContactDetails.addresses
          .addRef(getProfileAddressDetails(concernRole, address));
    }

    List<ConcernRoleEmailAddress> emailAddressList =
        concernRoleEmailAddressDAO.searchByConcernRole(concernRole);

    for (ConcernRoleEmailAddress concernRoleEmailAddress : emailAddressList) {
      // Email records are checked through getLifecycleState, while phone records below use
      // getStatusCode; both are compared with the same NORMAL entry.
      if (concernRoleEmailAddress.getEmailAddress().getLifecycleState()
          .equals(RECORDSTATUSEntry.NORMAL)) {

        profileContactDetails.emailAddresses
            .addRef(getProfileEmailAddressDetails(concernRoleEmailAddress));
      }
    }

    List<ConcernRolePhoneNumber> phoneNumberList =
        concernRolePhoneNumberDAO.searchByConcernRole(concernRole);

    for (ConcernRolePhoneNumber concernRolePhoneNumber : phoneNumberList) {
      if (concernRolePhoneNumber.getPhoneNumber().getStatusCode()
          .equals(RECORDSTATUSEntry.NORMAL)) {

        profileContactDetails.phoneNumbers
            .addRef(getProfilePhoneNumberDetails(concernRolePhoneNumber));
      }
    }

    return profileContactDetails;
  }

  // Method to get the details of email addresses
  private UAEmailAddress getProfileEmailAddressDetails(
      ConcernRoleEmailAddress concernRoleEmailAddress)
      throws AppException, InformationalException {

    // Copies the email record's ID and text. The type code is taken from the concern-role link,
    // not from the email record itself.
    final UAEmailAddress emailAddress =
        new UAEmailAddress();

    emailAddress.email_address_id =
        (Long) concernRoleEmailAddress.getEmailAddress().getID();

    emailAddress.email =
        concernRoleEmailAddress.getEmailAddress().getEmail();

    emailAddress.type =
        concernRoleEmailAddress.getType().getCode();

    return emailAddress;

  }

  // Method to get the details of phone numbers
  private UAPhoneNumber getProfilePhoneNumberDetails(
      ConcernRolePhoneNumber concernRolePhoneNumber)
      throws AppException, InformationalException {

    // Unlike getPhoneNumber, this copies the extension every time, with no configuration flag, and
    // takes the type from the concern-role link.
    final UAPhoneNumber phoneNumber =
        new UAPhoneNumber();

    phoneNumber.phone_number_id =
        (Long) concernRolePhoneNumber.getPhoneNumber().getID();

    phoneNumber.areaCode =
        concernRolePhoneNumber.getPhoneNumber().getAreaCode();

    phoneNumber.countryCode =
        concernRolePhoneNumber.getPhoneNumber().getCountryCode();

    phoneNumber.number =
        concernRolePhoneNumber.getPhoneNumber().getNumber();

    phoneNumber.type =
        concernRolePhoneNumber.getType().getCode();

    phoneNumber.extension =
        concernRolePhoneNumber.getPhoneNumber().getExtension();

    return phoneNumber;
  }

  // Method to check the validity of the phone number
  private boolean isValidPhoneNumber(PhoneNumber phoneNumber) {
    // A number counts as usable when reading its country code does not throw AppRuntimeException.
    // Any other exception, including a NullPointerException from a null argument, is not caught
    // here.
    try {
      phoneNumber.getCountryCode();
      return true;
    } catch (AppRuntimeException e) {
      return false;
    }
  }

  /**
   * Method to list all the caseworker contact information details
   * 
   * @return - The list of caseworker details
   * @throws AppException
   * @throws InformationalException
   * 
   */
  @Override
  public UACaseWorkerContactInformationList listCaseWorkerContactInformationDetails()
      throws AppException, InformationalException {

    // When showCaseWorkerDetails is off, an empty list is returned without reading the account or
    // any cases.
    UACaseWorkerContactInformationList caseWorkers =
        new UACaseWorkerContactInformationList();

    if (contactInformationConfig.showCaseWorkerDetails()) {

      final List<UACaseWorkerContactInformation> details =
          getCaseWorkerDetail(
              citizenWorkspaceAccountManager
                  .getLoggedInUserCWAccountInfo());

      caseWorkers.data.addAll(details);
    }

    return caseWorkers;

  }

  // Method that encapsulates logic for getting caseworker details
  private void populateCaseworkerDetails(CaseHeader caseHeader,
      List<UACaseWorkerContactInformation> caseWorkerDetails)
      throws AppException, InformationalException {

    // A case yields an entry only when its owning org object is a USER and its type is integrated,
    // product delivery, liability or application. Every other owner or case type is skipped
    // without adding anything.
    UACaseWorkerContactInformation details =
        new UACaseWorkerContactInformation();

    final OrgObjectLink orgObjectLink =
        caseHeader.getOwnerOrgObjectLink();

    if (ORGOBJECTTYPEEntry.USER
        .equals(orgObjectLink.getOrgObjectType())) {

      final User user = (User) orgObjectLink.getOrgObject();

      // An external user who owns a case is reported as a validation error through
      // ValidationHelper before the cast to InternalUser below.
      if (user.isExternalUser()) {

        ValidationHelper
            .addValidationError(BPOCITIZENACCOUNTExceptionCreator
                .ERR_CASE_OWNER_SHOULD_BE_INTERNAL_USER());

        ValidationHelper.failIfErrorsExist();
      }

      final InternalUser internalUser = (InternalUser) user;

      // An integrated case appears only if its admin configuration sets showInCitizenWorkspaceInd.
      // Its title is the integrated case type's description from the PRODUCTCATEGORY code table,
      // in the user's locale.
      if (CASETYPECODEEntry.INTEGRATEDCASE
          .equals(caseHeader.getCaseType())) {

        final AdminIntegratedCase adminIntegratedCase =
            (AdminIntegratedCase) adminIntegratedCaseDAO.get(
                caseHeader.getAdminConfigurationID());

        if (adminIntegratedCase.showInCitizenWorkspaceInd()) {
          final String caseTitle = CodeTable
              .getOneItemForUserLocale(
                  PRODUCTCATEGORYEntry.TABLENAME,
                  caseHeader.getIntegratedCaseType().getCode());

          details.caseReference = caseHeader.getCaseReference();
          details.caseName = caseTitle;
          details.fullName = internalUser.getFullName();
          details.caseId = (Long) caseHeader.getID();

          constructCaseworker(internalUser, details);

          caseWorkerDetails.add(details);
        }

      } else if (CASETYPECODEEntry.PRODUCTDELIVERY
          .equals(caseHeader.getCaseType())
          || CASETYPECODEEntry.LIABILITY
              .equals(caseHeader.getCaseType())) {

        // Product delivery and liability cases look up their Product by the admin configuration
        // ID. The cast below assumes both case types are ProductDelivery instances, and the title
        // comes from the PRODUCTTYPE code table.
        Product product =
            (Product) productDAO.get(
                caseHeader.getAdminConfigurationID());

        if (product.showInCitizenWorkspaceInd()) {

          ProductDelivery productDelivery =
              (ProductDelivery) caseHeader;

          final String caseTitle = CodeTable.getOneItemForUserLocale(
              PRODUCTTYPEEntry.TABLENAME,
              productDelivery.getProductType().getCode());

          details.caseReference =
              productDelivery.getCaseReference();
          details.caseName = caseTitle;
          details.fullName = internalUser.getFullName();
          details.caseId = (Long) caseHeader.getID();

          constructCaseworker(internalUser, details);

          caseWorkerDetails.add(details);
        }
      } else if (CASETYPECODEEntry.APPLICATION_CASE
          .equals(caseHeader.getCaseType())) {

        // Application cases skip the visibility check and use the case header's own name as the
        // title.
        final String caseTitle = caseHeader.getName();

        details.caseReference = caseHeader.getCaseReference();
        details.caseName = caseTitle;
        details.fullName = internalUser.getFullName();
        details.caseId = (Long) caseHeader.getID();

        constructCaseworker(internalUser, details);

        caseWorkerDetails.add(details);
      }
    }
  }

  /**
   * Method to read the profile of the logged-in user
   * 
   * @return - The profile of the logged-in user
   * @throws AppException
   * @throws InformationalException
   * 
   */
  @Override
  public UAProfile readProfile()
      throws AppException, InformationalException {

    final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo =
        citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    final UAProfile profile = new UAProfile();

    // An unlinked account gets only the account's full name, with dateOfBirth set to null. No
    // photo, identifications or contact details are read for it.
    if (!citizenWorkspaceAccountInfo.isLinkedToInternalNorvoraSystem()) {
      profile.fullName =
          citizenWorkspaceAccountInfo.getUserFullName();
      profile.dateOfBirth = null;

      return profile;
    }

    // The concern role is taken from citizenAccountHelper; it supplies the ID for the person,
    // image and identification reads below.
    final ConcernRole concernRole =
        citizenAccountHelper.getLoggedInConcernRole();

    final ReadPersonKey readPersonKey = new ReadPersonKey();
    readPersonKey.maintainConcernRoleKey.concernRoleID =
        (Long) concernRole.getID();

    // The person record is read through the PersonFactory facade only for the date of birth.
    // fullName still comes from the account info.
    final ReadPersonDetails personDetails =
        PersonFactory.newInstance().readPerson(readPersonKey);

    profile.fullName = citizenWorkspaceAccountInfo.getUserFullName();
    profile.person_id = (Long) concernRole.getID();
    profile.dateOfBirth = personDetails.personFurtherDetails.dateOfBirth;

    final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
    final ConcernRoleImage concernRoleImage =
        ConcernRoleImageFactory.newInstance();
    concernRoleKey.concernRoleID = (Long) concernRole.getID();

    ConcernRoleImageDtlsList concernRoleImageDtlsList =
        concernRoleImage.searchLatestImageByConcernRoleID(concernRoleKey);

    // Only the first entry of the latest-image search is used. For example, an image ID of 42
    // gives the photo "/ua/profile_image/42"; with no image, photo stays unset.
    if (!concernRoleImageDtlsList.dtls.isEmpty()) {
      profile.photo = PHOTO_URL + ((ConcernRoleImageDtls) concernRoleImageDtlsList.dtls
          .get(0)).concernRoleImageID;
    }

    final List<UAIdentification> identifications =
        getIdentification(concernRole);

    for (UAIdentification identification : identifications) {
      profile.registeredPersonDetails.identifications
          .addRef(identification);
    }

    // showClientDetails controls all addresses, phones and emails together. Identifications above
    // are always filled for a linked account.
    if (contactInformationConfig.showClientDetails()) {

      final UAProfileContactDetails profileContactDetails =
          getProfileContactDetails(concernRole);

      // The three lists built by getProfileContactDetails are appended to the profile's registered
      // person details, keeping the order in which that method built them.
      profile.registeredPersonDetails.addresses
          .addAll(profileContactDetails.addresses);
      profile.registeredPersonDetails.phoneNumbers
          .addAll(profileContactDetails.phoneNumbers);
      profile.registeredPersonDetails.emailAddresses
          .addAll(profileContactDetails.emailAddresses);
    }

    return profile;
  }

}
