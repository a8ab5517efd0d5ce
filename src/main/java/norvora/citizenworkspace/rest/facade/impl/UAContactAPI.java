/*
 * Returns the agency contact for one of the citizen's activities. The activity type is first
 * checked against the enabled code table entries for the program locale. The activity is then
 * loaded and put through a security check, and only after that is the agency contact read and
 * copied field by field into the REST result. A failed lookup or a failed check becomes an
 * HTTP-style 404 or 401 error.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.facade.impl.CitizenAccount;
import norvora.citizenaccount.facade.struct.CitizenActivityAgencyContactDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityDetails;
import norvora.citizenaccount.impl.CitizenActivities;
import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenactivity.codetable.impl.CITIZENACTIVITYTYPEEntry;
import norvora.citizenactivity.impl.CitizenActivity;
import norvora.citizenworkspace.rest.facade.struct.UAActivityContact;
import norvora.citizenworkspace.rest.facade.struct.UAContactDetailsKey;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Facade code for norvora.util.rest API
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class UAContactAPI extends
  norvora.citizenworkspace.rest.facade.base.UAContactAPI {

  // Inject required object instances
  @Inject
  private CitizenAccount citizenAccount;

  /**
   * Used only to load the activity for the security check; the contact itself comes from
   * citizenAccount.
   */
  @Inject
  private CitizenActivities citizenActivities;

  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;


  /**
   * Default constructor
   */
  public UAContactAPI() {

    // Inject property dependencies using details of this call
    GuiceWrapper.getInjector().injectMembers(this);
  }


  /**
   *
   * {@inheritDoc}
   */
  @Override
  public UAActivityContact getContactDetails(UAContactDetailsKey key)
    throws AppException, InformationalException {

    // Builds the citizen activity details from the given key
    CitizenActivityDetails dtls = new CitizenActivityDetails();
    // These details are built early but are used only by the contact read, after the type and
    // security checks have passed.
    dtls.citizenActivityID = key.activity_id;
    dtls.citizenActivityType = key.activity_type;

    // Checking the type first means an unknown or disabled code ends as a 404 before
    // CITIZENACTIVITYTYPEEntry.get is called with it.
    if (!isValidCodeTableCode(CITIZENACTIVITYTYPEEntry.TABLENAME, key.activity_type)) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_CONTACT_DETAILS_NOT_FOUND();
    }
    try {
      CitizenActivity citizenActivity =
        citizenActivities.getCitizenActivity(key.activity_id,
          CITIZENACTIVITYTYPEEntry.get(key.activity_type));
      // Validates Citizen Activity for security checks
      citizenAccountSecurity.validateCitizenActivity(citizenActivity);
    } catch (AppException e) {
      // Any AppException from loading or validating the activity, including a failed security
      // check, is reported as 401 not authorised.
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_401_CONTACT_DETAILS_NOT_AUTHORISED();
    } catch (RecordNotFoundException e) {
      // The activity could not be found for this id and type, so the result is a 404.
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_CONTACT_DETAILS_NOT_FOUND();
    }

    // Only a missing contact record is mapped to a 404 here; any other AppException from the read
    // reaches the caller unchanged.
    try {
      // Re-using the existing citizen workspace service to get a contact
      // details of a case owner for the given citizen activity
      CitizenActivityAgencyContactDetails contactDetails =
        citizenAccount.readCitizenAcitivityAgencyContactDetailsByActivity(dtls);

      // Mapping of the service result to the expected output type for this
      // REST API call
      UAActivityContact uaContactDetails = new UAActivityContact();
      // Fields map one to one, with renames; for example, ownerFullName becomes fullName and
      // emailAddress becomes email.
      uaContactDetails.agency_name = contactDetails.agencyName;
      uaContactDetails.email = contactDetails.emailAddress;
      uaContactDetails.fax = contactDetails.faxNumber;
      uaContactDetails.fullName = contactDetails.ownerFullName;
      uaContactDetails.pager = contactDetails.pagerNumber;
      uaContactDetails.phone = contactDetails.phoneNumber;

      return uaContactDetails;

    } catch (RecordNotFoundException ex) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_CONTACT_DETAILS_NOT_FOUND();
    }
  }


  /***************************************************************************
   * 
   * Is valid code.
   * 
   * @param tableName
   * 
   * @param code
   * 
   * @return true/false
   * 
   * @throws AppException, InformationalException
   */
  protected boolean isValidCodeTableCode(String tableName, String code)
    throws AppException, InformationalException {

    // Only items enabled for the current program locale count as valid, so a code that is disabled
    // there is rejected.
    String locale = TransactionInfo.getProgramLocale();
    LinkedHashMap<String, String> enabledItems =
      CodeTable.getAllEnabledItems(tableName, locale);

    Iterator<String> iterator = enabledItems.keySet().iterator();

    while (iterator.hasNext()) {

      // Compares the keys by exact, case-sensitive equals. A null code never matches, and an empty
      // table falls through to false.
      if (iterator.next().equals(code)) {
        return true;
      }
    }
    return false;
  }

}
