/*
 * Turns a citizen activity into the provider view returned by the Citizen Workspace REST layer,
 * and checks activities before they are used. An activity is tied either to a registered service
 * offering, read through the service registry, or to a provider concern role reached through a
 * referral. The two is-related predicates tell these cases apart, and the matching builder fills a
 * one-entry provider list for each. Both builders share the map setup, read from the active triage
 * configuration and from configuration properties. The remaining methods validate the activity and
 * format its period for the program locale.
 */
package norvora.citizenworkspace.rest.impl;

import com.google.inject.Inject;

import norvora.citizenactivities.message.CITIZENACTIVITIES;
import norvora.citizenactivity.codetable.impl.CITIZENACTIVITYTYPEEntry;
import norvora.citizenactivity.impl.CitizenActivity;
import norvora.citizenworkspace.rest.facade.struct.UAAdditionalProviderOffering;
import norvora.citizenworkspace.rest.facade.struct.UAMapConfiguration;
import norvora.citizenworkspace.rest.facade.struct.UAOffering;
import norvora.citizenworkspace.rest.facade.struct.UAOfferingLocation;
import norvora.citizenworkspace.rest.facade.struct.UAProvider;
import norvora.citizenworkspace.rest.facade.struct.UAProviderAccreditation;
import norvora.citizenworkspace.rest.facade.struct.UAProviderFurtherInformation;
import norvora.citizenworkspace.rest.facade.struct.UAProviderList;
import norvora.citizenworkspace.rest.facade.struct.UAProviderOffering;
import norvora.citizenworkspace.rest.facade.struct.UAProviderSpeciality;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.clientdiary.message.SCHEDULEDAPPOINTMENT;
import norvora.core.impl.EnvVars;
import norvora.message.GENERAL;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.PhoneNumber;
import norvora.piwrapper.impl.Address;
import norvora.piwrapper.impl.EmailAddress;
import norvora.piwrapper.webaddress.impl.WebAddress;
import norvora.providerservices.registry.impl.Service;
import norvora.providerservices.registry.impl.ServiceRegistry;
import norvora.referralwrapper.impl.ReferralWrapper;
import norvora.referralwrapper.impl.ReferralWrapperDAO;
import norvora.triage.impl.TriageConfiguration;
import norvora.triage.impl.TriageConfigurationDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

/**
 * This class contains helper methods which are used to get the Activity data.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class ActivityHelper {

  /**
   * Source of service offering records, read by provider offering ID in both the service builder
   * and the service predicate.
   */
  @Inject
  private ServiceRegistry serviceRegistry;

  /**
   * Reads the referral whose provider a concern-based activity points to.
   */
  @Inject
  private ReferralWrapperDAO referralDAO;

  /**
   * Supplies the active triage configuration, whose four map bounds both builders copy.
   */
  @Inject
  private TriageConfigurationDAO triageConfigurationDAO;

  /**
   * Default Constructor.
   */
  public ActivityHelper() {

    // Instances are created with new, so members are injected here; without this call the three
    // @Inject fields above stay null and every lookup fails with a NullPointerException.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * This method builds the provider list. It retrieves all of the Service
   * Registry data associated with the provider offering of the
   * citizenActivity parameter.
   *
   * <p>
   * This method is used as part of the Citizen Workspace integration.
   * <p>
   *  
   * @param citizenActivity The citizen activity
   * @return A UAProviderList object holding the provider details.
   * @throws AppException
   * @throws InformationalException
   */
  public UAProviderList getServiceProviderDetails(CitizenActivity citizenActivity)
    throws AppException, InformationalException {

    // The result always holds exactly one provider, built from the service registry record for the
    // activity's provider offering ID. Callers are expected to have checked
    // isServiceProviderRelatedActivity first, which also confirms that this record exists.
    final UAProviderList providerList = new UAProviderList();
    final UAProvider uaProvider = new UAProvider();
    final boolean hasMultipelLocations = false;

    final Service service = serviceRegistry.readService(citizenActivity.getProviderOfferingID(), false);

    uaProvider.provider_id = service.getProviderConcernRoleID();
    uaProvider.providerName = service.getProviderName();
    // false marks the registered-service view, as opposed to the concern-role view built by
    // getConcernProviderDetails.
    uaProvider.isConcernModal = false;
    final UAMapConfiguration uaMapConfiguration = new UAMapConfiguration();
    // The map is bounded by the active triage configuration's west, south, north and east bounds.
    // The client ID, licence key and distance unit come from configuration properties, and each
    // falls back to its given default when the property is unset.
    final TriageConfiguration triageConfiguration = triageConfigurationDAO.readActiveTriageConfiguration();
    uaMapConfiguration.westBound = triageConfiguration.getWestBound();
    uaMapConfiguration.southBound = triageConfiguration.getSouthBound();
    uaMapConfiguration.northBound = triageConfiguration.getNorthBound();
    uaMapConfiguration.eastBound = triageConfiguration.getEastBound();
    uaMapConfiguration.mapClientID = getPropertyConfiguration(EnvVars.ENV_CW_GOOGLE_CLIENT_ID, "");
    uaMapConfiguration.mapLicenceKey = getPropertyConfiguration(EnvVars.ENV_CW_GOOGLE_MAP_LICENSE_KEY, "");
    // When the distance-measurement property is absent, the literal code UOD2002 is used.
    uaMapConfiguration.unitOfDistance =
        getPropertyConfiguration(
            EnvVars.ENV_PROXIMITY_CALCULATE_DISTANCE_MEASUREMENT,
            "UOD2002");

    uaProvider.mapConfiguration = uaMapConfiguration;
    final UAOffering uaOffering = new UAOffering();
    // Offering fields are copied straight from the service record; the service description fills
    // both description and offeringDescription.
    uaOffering.acceptReferral = service.getAcceptCWReferral();
    uaOffering.address = service.getAddress();
    uaOffering.description = service.getDescription();
    uaOffering.email = service.getEmailAddress();
    uaOffering.phone = service.getPhoneNumber();
    uaOffering.web = service.getWebAddress();
    uaOffering.service_id = service.getID();
    uaOffering.offeringDescription = service.getDescription();
    uaOffering.serviceName = service.getServiceName();
    uaProvider.offering = uaOffering;
    final UAProviderOffering providerOffering = new UAProviderOffering();
    // Eligibility, intake, area, documents, client info and fees are nested under the offering
    // rather than under the provider.
    providerOffering.hasMultipleLocations = service.hasMultipleLocations();
    providerOffering.eligibilityRequirements = service.getEligibility();
    providerOffering.intakeProcedure = service.getIntakeProcedure();
    providerOffering.areaServed = service.getAreaServed();
    providerOffering.documentsNeeded = service.getDocumentsNeeded();
    providerOffering.clientInformation = service.getProviderClientInfo();
    providerOffering.fees = service.getFees();

    uaOffering.providerOffering = providerOffering;

    final UAOfferingLocation uaOfferingLocation = new UAOfferingLocation();
    // The location comes from the service's own coordinates, not from its address text.
    uaOfferingLocation.latitude = service.getLatitude();
    uaOfferingLocation.longitude = service.getLongitude();

    uaOffering.offeringLocation = uaOfferingLocation;

    final UAProviderFurtherInformation providerFurtherInformation = new UAProviderFurtherInformation();
    // get specialities details.
    for (final Map.Entry<Long, String> entry : service.getSpecialtiesWithMap().entrySet()) {
      // Each map is keyed by record ID with the display name as its value, and each entry becomes
      // one item; for example, the entry 12 to Counselling yields speciality_id 12 and name
      // Counselling.
      final UAProviderSpeciality uaProviderSpeciality = new UAProviderSpeciality();
      uaProviderSpeciality.name = entry.getValue();
      uaProviderSpeciality.speciality_id = entry.getKey();
      providerFurtherInformation.providerSpecialities.add(uaProviderSpeciality);
    }

    // get accreditation details
    for (final Map.Entry<Long, String> entry : service.getAccreditionsWithMap().entrySet()) {
      final UAProviderAccreditation uaProviderAccreditation = new UAProviderAccreditation();
      uaProviderAccreditation.name = entry.getValue();
      uaProviderAccreditation.accreditation_id = entry.getKey();
      providerFurtherInformation.providerAccreditations.add(uaProviderAccreditation);
    }

    // Other Services
    for (final Map.Entry<Long, String> entry : service.getOtherServicesWithMap().entrySet()) {
      final UAAdditionalProviderOffering uaProviderOffering = new UAAdditionalProviderOffering();
      uaProviderOffering.name = entry.getValue();
      uaProviderOffering.provider_offering_id = entry.getKey();
      providerFurtherInformation.additionalProviderOfferings.add(uaProviderOffering);
    }

    providerOffering.providerFurtherInformation = providerFurtherInformation;

    providerList.data.add(uaProvider);

    return providerList;
  }

  /**
   * This method builds the provider list. It retrieves all of the Client
   * Concern Roles details for the provider of the referral related to the
   * citizenActivity parameter.
   *
   * <p>
   * This method is used as part of the Citizen Workspace integration.
   * <p>
   *  
   * @param citizenActivity The citizen activity
   * @return A UAProviderList object holding the provider details.
   * @throws AppException
   * @throws InformationalException
   */
  public UAProviderList getConcernProviderDetails(CitizenActivity citizenActivity)
    throws AppException, InformationalException {

    // Builds the one-provider list for an activity whose provider is a concern role. The referral
    // is read using the activity's own ID as its key, and the referral's provider supplies the
    // name, contact details and location.
    final UAProviderList providerList = new UAProviderList();

    final ReferralWrapper referral = referralDAO.get(citizenActivity.getID());

    final ConcernRole provider = referral.getProvider();

    final UAProvider uaProvider = new UAProvider();
    uaProvider.provider_id = provider.getID();
    uaProvider.providerName = provider.getName();
    // true distinguishes this concern-role view from the service-registry view built by
    // getServiceProviderDetails.
    uaProvider.isConcernModal = true;

    final UAMapConfiguration uaMapConfiguration = new UAMapConfiguration();
    final TriageConfiguration triageConfiguration = triageConfigurationDAO.readActiveTriageConfiguration();
    uaMapConfiguration.westBound = triageConfiguration.getWestBound();
    uaMapConfiguration.southBound = triageConfiguration.getSouthBound();
    uaMapConfiguration.northBound = triageConfiguration.getNorthBound();
    uaMapConfiguration.eastBound = triageConfiguration.getEastBound();
    uaMapConfiguration.mapClientID = getPropertyConfiguration(EnvVars.ENV_CW_GOOGLE_CLIENT_ID, "");
    uaMapConfiguration.unitOfDistance =
        getPropertyConfiguration(
            EnvVars.ENV_PROXIMITY_CALCULATE_DISTANCE_MEASUREMENT,
            "UOD2002");

    uaProvider.mapConfiguration = uaMapConfiguration;

    final UAOffering uaOffering = new UAOffering();
    // acceptReferral is always false in this view, whatever the provider's own settings.
    uaOffering.acceptReferral = false;

    // Get Address
    final Address primaryAddress = provider.getPrimaryAddress();
    // Each contact field defaults to the empty string when the provider has no such record, so
    // address, email, phone and web carry "" rather than null.
    String primaryAddressString = "";
    if (primaryAddress != null) {
      primaryAddressString = primaryAddress.getOneLineAddressString();
    }
    uaOffering.address = primaryAddressString;

    uaOffering.description = referral.getDescription();

    // Get Email Address
    final EmailAddress emailAddress = provider.getEmailAddress();
    String emailAddressString = "";
    if (emailAddress != null) {
      emailAddressString = emailAddress.getEmail();
    }
    uaOffering.email = emailAddressString;

    // Get Phone Number
    final PhoneNumber primaryPhoneNumber = provider.getPrimaryPhoneNumber();
    String phoneNumber = "";
    if (primaryPhoneNumber != null) {
      phoneNumber = primaryPhoneNumber.getNumber();
    }
    uaOffering.phone = phoneNumber;

    // Get Web Address
    final WebAddress webAddress = provider.getWebAddress();
    String webAddressString = "";
    if (webAddress != null) {
      webAddressString = webAddress.getWebAddress();
    }
    uaOffering.web = webAddressString;

    // With no service record available, the referral supplies the offering ID, and its description
    // fills description, offeringDescription and serviceName alike.
    uaOffering.service_id = referral.getServiceOfferingID();
    uaOffering.offeringDescription = referral.getDescription();
    uaOffering.serviceName = referral.getDescription();
    uaProvider.offering = uaOffering;
    // providerOffering is not applicable for Concern Provider
    uaProvider.offering.providerOffering = null;

    // Coordinates are taken from the primary address. Without one, the location object is still
    // attached, with its fields left at their defaults.
    final UAOfferingLocation uaOfferingLocation = new UAOfferingLocation();
    if (primaryAddress != null) {
      uaOfferingLocation.latitude = primaryAddress.getLatitude();
      uaOfferingLocation.longitude = primaryAddress.getLongitude();
    }

    uaOffering.offeringLocation = uaOfferingLocation;

    providerList.data.add(uaProvider);

    return providerList;
  }

  /**
   * getPropertyConfiguration
   *
   * @param propertyKey Key of the Configuration value
   * @param defaultValue Default value for the configuration
   * @return property Property retrieved
   */
  private String getPropertyConfiguration(
    final String propertyKey, final String defaultValue) {

    // Only a null (unset) property triggers the default; a property set to an empty string is
    // returned as the empty string.
    String property = Configuration.getProperty(propertyKey);
    if (null == property) {
      property = defaultValue;
    }
    return property;
  }

  /**
   * Is this citizen activities related to a service provider
   *
   * @param citizenActivity Activity object
   * @return true or false
   * @throws AppException
   */
  public boolean isServiceProviderRelatedActivity(final CitizenActivity citizenActivity) throws AppException {

    String providerName;
    try {
      // A missing record behind the activity surfaces as RecordNotFoundException and is turned
      // into a 404 error carrying the activity ID.
      providerName = citizenActivity.getProviderName();
    } catch (final RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ACTIVITY_NOT_FOUND(citizenActivity.getID());
    }

    // Service-related means three things: a non-blank provider name, a non-null and non-zero
    // provider offering ID, and a registry record for that ID. The offering-ID test is the
    // opposite of the one in isConcernProviderRelatedActivity, so at most one of the two
    // predicates is true. Both are false when the name is blank.
    if (!StringUtil.isNullOrEmpty(providerName) &&
        citizenActivity.getProviderOfferingID() != null &&
        citizenActivity.getProviderOfferingID() != 0L) {

      final Service service = serviceRegistry.readService(citizenActivity.getProviderOfferingID(),
        false);
      if (service != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Is this citizen activities related to a concern provider.
   *
   * @param citizenActivity Activity object
   * @return true or false
   * @throws AppException
   */
  public boolean isConcernProviderRelatedActivity(final CitizenActivity citizenActivity) throws AppException {

    String providerName;
    try {
      providerName = citizenActivity.getProviderName();
    } catch (final RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ACTIVITY_NOT_FOUND(citizenActivity.getID());
    }

    // Concern-related means a non-blank provider name and no offering ID, either null or 0. For
    // example, a named provider with offering ID 0 is concern-related, while the same name with ID
    // 55 is left to the service check.
    if (!StringUtil.isNullOrEmpty(providerName) &&
        (citizenActivity.getProviderOfferingID() == null ||
            citizenActivity.getProviderOfferingID() == 0L)) {

      return true;
    }
    return false;
  }

  /**
   * Check to make sure activity exists
   *
   * @param citizenActivity Activity object
   * @return true or false
   * @throws AppException
   */
  public boolean validateActivityFound(final CitizenActivity citizenActivity) throws AppException {

    // Either returns true or throws: an ID of 0 or an empty provider name raises a 404 error with
    // the activity ID, so the method never returns false.
    if (citizenActivity.getID() == 0L ||
        citizenActivity.getProviderName().equals("")) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ACTIVITY_NOT_FOUND(citizenActivity.getID());
    }
    return true;
  }

  /**
   * Get Period Date Range
   * @param citizenActivity Citizen activity whose period is formatted
   * @return The localised date range of the activity period
   */
  public String getPeriodDateRange(CitizenActivity citizenActivity) {
    LocalisableString dateRangeLocalisableString = null;

    // A zero end date marks an open-ended period, and only the start date fills the single-date
    // message. Otherwise the start and end dates fill the two arguments of the date-to-date
    // message, in that order.
    if (citizenActivity.getPeriod().end().isZero()) {
      dateRangeLocalisableString = new LocalisableString(SCHEDULEDAPPOINTMENT.INFO_DATE_STRING);
      dateRangeLocalisableString.arg(citizenActivity.getPeriod().start());
    } else {
      dateRangeLocalisableString = new LocalisableString(GENERAL.INF_DATE_TO_DATE);
      dateRangeLocalisableString.arg(citizenActivity.getPeriod().start());
      dateRangeLocalisableString.arg(citizenActivity.getPeriod().end());
    }
    // The message is rendered in the locale of the current transaction's program.
    return dateRangeLocalisableString.getMessage(TransactionInfo.getProgramLocale());
  }


  /**
   * Validates type is set on activity.
   *
   * @param citizenActivity Citizen activity to check
   * @throws AppException thrown if type invalid
   */
  public void validateCitizenActivityType(final CitizenActivity citizenActivity)
    throws AppException {

    // A missing type and the NOT_SPECIFIED code both count as unset. The error carries the
    // activity's name so the message identifies which activity lacks a type.
    if (citizenActivity.getType() == null ||
        citizenActivity.getType().equals(
            CITIZENACTIVITYTYPEEntry.NOT_SPECIFIED) == true) {

      final AppException appException = new AppException(
          CITIZENACTIVITIES.ERR_NO_CITIZEN_ACTIVITY_TYPE);
      appException.arg(citizenActivity.getName());

      throw appException;
    } // if
  }
}
