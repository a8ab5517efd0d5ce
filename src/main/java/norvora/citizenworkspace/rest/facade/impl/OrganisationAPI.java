/*
 * Builds the organisation contact details shown to the current user. readOrganisation reads the
 * organisation record and asks retrievePreferredLocation for the user's preferred public office,
 * which is found only for a linked user with an account. If a location is found, its name,
 * address, phone and email are used; otherwise the organisation's own IDs are used.
 * populatePhoneNumber and populateAddressDetails turn the looked-up records into response structs,
 * and the address becomes a JSON-style string built from name=value lines.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.rest.facade.struct.UAAddressDetails;
import norvora.citizenworkspace.rest.facade.struct.UAOrganisation;
import norvora.citizenworkspace.rest.facade.struct.UAOrganisationAddress;
import norvora.citizenworkspace.rest.facade.struct.UAOrganisationPhoneNumber;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.facade.struct.ReadOrganizationPublicOfficeList;
import norvora.core.fact.AdminOrganisationFactory;
import norvora.core.fact.LocationFactory;
import norvora.core.fact.OrganisationFactory;
import norvora.core.fact.PersonFactory;
import norvora.core.fact.PhoneNumberFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.AdminOrganisation;
import norvora.core.intf.Location;
import norvora.core.intf.Organisation;
import norvora.core.intf.Person;
import norvora.core.struct.LocationDtls;
import norvora.core.struct.LocationKey;
import norvora.core.struct.OrgPublicOfficeList;
import norvora.core.struct.OrgPublicOfficeListDetails;
import norvora.core.struct.OrganisationDtls;
import norvora.core.struct.OrganisationKeyStruct;
import norvora.core.struct.PersonKey;
import norvora.core.struct.PhoneNumberDtls;
import norvora.core.struct.PhoneNumberKey;
import norvora.core.struct.ReadPersonHomePageDetails;
import norvora.piwrapper.impl.Address;
import norvora.piwrapper.impl.AddressDAO;
import norvora.piwrapper.impl.EmailAddress;
import norvora.piwrapper.impl.EmailAddressDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;

public class OrganisationAPI extends norvora.citizenworkspace.rest.facade.base.OrganisationAPI{
  
  /**
   * String pieces that populateAddressDetails joins into the address JSON text.
   */
  static final String kOpenBrace = "{";
  static final String kSpace = " ";
  static final String kDoubleQuote = "\"";
  static final String kColonSeparator = ":";
  static final String kComma = ",";
  static final String kEqual = "=";
  static final String kCloseBrace = "}";
  static final String kNewLine = "\n";
          
  @Inject
  protected AddressDAO addressDAO;
  
  @Inject
  protected EmailAddressDAO emailAddressDAO;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;
  
  @Inject
  private SecurityHelper securityHelper;
  
  public OrganisationAPI() {
    // Weave dependency injection through to all the fields in this class.
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  @Override
  public UAOrganisation readOrganisation() throws AppException, InformationalException {
    // Address and phone start as empty structs, so the response carries them even when no record
    // ID is set.
    UAOrganisation organisation = new UAOrganisation();
    UAOrganisationAddress address = new UAOrganisationAddress();
    UAOrganisationPhoneNumber phoneNumber = new UAOrganisationPhoneNumber();

    // Retrieve the preferred location
    LocationDtls location = null;
 
    Organisation organisationObj = OrganisationFactory.newInstance();
    OrganisationDtls organisationDtls = organisationObj.readOne();
    
    // A null result means a user who is not linked, has no account, or has no matching preferred
    // office, and selects the organisation's defaults below.
    location = retrievePreferredLocation(organisationDtls); 
    
    if (location != null) {
      
      organisation.organisation_id = location.organisationID;
      organisation.name = location.name;

      // An ID of 0 means no linked record, so that lookup is skipped and the empty struct or unset
      // email stays.
      if (location.addressID != 0)  {
        address = populateAddressDetails((Address)addressDAO.get(location.addressID));
      }

      if (location.phoneNumberID != 0) {
        phoneNumber = populatePhoneNumber(location.phoneNumberID);
      }

      if (location.emailAddressID != 0) {
        EmailAddress emailAddress = (EmailAddress)emailAddressDAO.get(location.emailAddressID);
        organisation.emailAddress = emailAddress.getEmail();
      }
    } else { // Reports a default location
      // The name is not set in this branch; the check below then fills it from the organisation
      // record.
      organisation.organisation_id = organisationDtls.organisationID;
      
      // Retrieve the default address 
      if (0 != organisationDtls.addressID) {
        Address addressDtls = (Address)addressDAO.get(organisationDtls.addressID);
        
        address = populateAddressDetails(addressDtls);
      }
      
      // Retrieve the default email address
      if (0 != organisationDtls.emailAddressID) {
        EmailAddress emailDtls = (EmailAddress)emailAddressDAO.get(organisationDtls.emailAddressID);
        organisation.emailAddress = emailDtls.getEmail();
      }
      
      // Retrieve the default phone number
      if (0 != organisationDtls.phoneNumberID) {
        phoneNumber = populatePhoneNumber(organisationDtls.phoneNumberID);
      }
    }
    
    // Display the default name if there is not name from the preferred location.
    if (organisation.name.isEmpty()) {
      organisation.name = organisationDtls.name;
    }
    organisation.address = address;
    organisation.phoneNumber = phoneNumber;

    return organisation;
  }
  
  // Retrieve the preferred location of the user if exists
  private LocationDtls retrievePreferredLocation(OrganisationDtls organisationDtls) throws AppException, InformationalException {
    
    LocationDtls location = null;
    
    String userName = TransactionInfo.getProgramUser(); // Get the current user.
    
    // Users who are not linked get no preferred location, so readOrganisation reports the
    // organisation's defaults.
    if (!securityHelper.isALinkedUser(userName)) {
      return null;
    }
    
    CitizenWorkspaceAccountInfo cwAccountInfo = citizenWorkspaceAccountManager.readAccountBy(TransactionInfo.getProgramUser());
    
    // Without an account there is no concern role to look up, and null is returned.
    if (null != cwAccountInfo) {
      // read the person object
      Person personFactory = PersonFactory.newInstance();
      PersonKey personKey = new PersonKey();
      personKey.concernRoleID = (Long)cwAccountInfo.getConcernRole().getID();
      
      ReadPersonHomePageDetails personDetails = personFactory.readHomePageDetails(personKey);
      
      // read the list of Preferred Locations
      AdminOrganisation adminOrganisationObj = AdminOrganisationFactory.newInstance();
      OrganisationKeyStruct organisationKeyStruct = new OrganisationKeyStruct();
      ReadOrganizationPublicOfficeList readOrganizationPublicOfficeList = new ReadOrganizationPublicOfficeList();
      
      organisationKeyStruct.organisationID = organisationDtls.organisationID;
      
      // Every public office of the organisation is listed, and the loop below checks each against
      // the person's preferred office ID.
      readOrganizationPublicOfficeList.orgPublicOfficeList = adminOrganisationObj.ListAllPublicOfficesInOrg(organisationKeyStruct);
      Location loc = LocationFactory.newInstance();
      OrgPublicOfficeList officeList = readOrganizationPublicOfficeList.orgPublicOfficeList;
      for (OrgPublicOfficeListDetails dtls : officeList.dtls) {
        
        // Loop through pre-configured locations and find the matching one of the preferred location of this person 
        if (dtls != null && personDetails.preferredPublicOfficeID != 0 && dtls.locationID != 0) {
          // A match needs a nonzero preferred office ID, a nonzero office location ID, and
          // equality. Example: preferred office 77 and offices 10 and 77 lead to reading location
          // 77; office 10 is skipped.
          if (dtls.locationID == personDetails.preferredPublicOfficeID) {
            LocationKey key= new LocationKey();
            key.locationID = dtls.locationID;
            
            // If multiple locations are matched, then the location's address will be shown from the last matched element
            location = loc.read(key);
          }
        }
      }
    }
    return location;
  }
  
  // Prepares and populates the UAOrganisationPhoneNumber object. 
  private UAOrganisationPhoneNumber populatePhoneNumber(long phoneNumberID) throws AppException, InformationalException {

    // Reads the phone record by its key and copies the area code, country code, extension, number
    // and ID into the response struct.
    UAOrganisationPhoneNumber phoneNumber = new UAOrganisationPhoneNumber();

    PhoneNumberKey phoneNumberKey = new PhoneNumberKey();
    phoneNumberKey.phoneNumberID = phoneNumberID;
    PhoneNumberDtls phoneNumberDtls = PhoneNumberFactory.newInstance()
        .read(phoneNumberKey);
    phoneNumber.areaCode = phoneNumberDtls.phoneAreaCode;
    phoneNumber.countryCode = phoneNumberDtls.phoneCountryCode;
    phoneNumber.extension = phoneNumberDtls.phoneExtension;
    phoneNumber.number = phoneNumberDtls.phoneNumber;
    phoneNumber.phone_number_id = phoneNumberDtls.phoneNumberID;
    
    return phoneNumber;
  }
  
  // Prepares the UAOrganisationAddress object. 
  private UAOrganisationAddress populateAddressDetails(Address addressDtls) throws AppException, InformationalException {
    
    // Combines the record's ID and one-line address with the JSON string and the configured layout
    // type.
    UAOrganisationAddress address = new UAOrganisationAddress();
    address.address_id = (Long)addressDtls.getID();
    address.address = addressDtls.getOneLineAddressString();
    
    StringBuilder addressJSON = new StringBuilder();
    
    // prepare address json
    String addressData = addressDtls.getAddressData();
    // When addressData is null, addressJSON stays empty and an empty string is sent.
    if ( null != addressData) {
      addressJSON.append(kOpenBrace + kSpace);
      // Each newline-separated line is one entry; lines without '=' are skipped. Example:
      // "ADD1=Main St\nCITY=Town" becomes { "ADD1" : "Main St", "CITY" : "Town" }.
      String[] addressDataLines = addressData.split(kNewLine);
      for (int i = 0; i < addressDataLines.length; i++) {
        String currentLine = addressDataLines[i];
        if (currentLine.contains(kEqual)) {
          String[] pairValue = currentLine.split(kEqual);
          addressJSON.append(kDoubleQuote+pairValue[0]+kDoubleQuote);
          addressJSON.append(kSpace+kColonSeparator+kSpace);
          // String.split drops trailing empty strings, so a line such as "CITY=" yields one piece
          // and its value is written as "".
          if (pairValue.length > 1) {
            addressJSON.append(kDoubleQuote+pairValue[1]+kDoubleQuote);
          } else {
            addressJSON.append(kDoubleQuote+kDoubleQuote);
          }
          // A comma is added after every entry except one taken from the last line.
          if (i < (addressDataLines.length-1)) {
            addressJSON.append(kComma+kSpace);
          }
        } 
      }
      addressJSON.append(kSpace+kCloseBrace);
    }
    
    UAAddressDetails addressDetails = new UAAddressDetails();
    // The layout type comes from the application configuration property, not from the address
    // record.
    addressDetails.addressLayoutType = Configuration.getProperty(EnvVars.ENV_ADDRESS_LAYOUT);
    addressDetails.addressJSON = addressJSON.toString();
    address.addressDetails = addressDetails;
    
    return address;
  }
}
