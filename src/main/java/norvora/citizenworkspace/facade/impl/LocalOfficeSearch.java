package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.impl.PDFForm;
import norvora.citizenworkspace.configuration.impl.PDFFormDAO;
import norvora.citizenworkspace.configuration.impl.PDFFormOfficeServiceAreaLink;
import norvora.citizenworkspace.configuration.impl.PDFFormOfficeServiceAreaLinkDAO;
import norvora.citizenworkspace.facade.struct.ListAllLocalOfficesXMLData;
import norvora.citizenworkspace.facade.struct.ListLocalOfficeDetails;
import norvora.citizenworkspace.facade.struct.LocalOfficeDetails;
import norvora.citizenworkspace.facade.struct.SearchPDFFormOfficeKey;
import norvora.citizenworkspace.facade.struct.SearchProgramTypeOfficeKey;
import norvora.citizenworkspace.facade.struct.SearchTypeDetails;
import norvora.codetable.LOCALE;
import norvora.codetable.impl.DAYOFWEEKEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.codetable.impl.SERVICEAREALINKTYPEEntry;
import norvora.codetable.impl.WORKINGHOURSTYPEEntry;
import norvora.codetable.impl.WORKINGPATTERNTYPEEntry;
import norvora.codetable.impl.ZIPCODETYPEEntry;
import norvora.core.fact.AddressFactory;
import norvora.core.fact.LocationFactory;
import norvora.core.fact.NonStandardWorkingPatternFactory;
import norvora.core.fact.WorkingPatternFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.Address;
import norvora.core.intf.Location;
import norvora.core.intf.NonStandardWorkingPattern;
import norvora.core.intf.WorkingPattern;
import norvora.core.struct.AddressKey;
import norvora.core.struct.LocationDtls;
import norvora.core.struct.LocationKey;
import norvora.core.struct.NonStandardWorkingPatternDtls;
import norvora.core.struct.NonStandardWorkingPatternDtlsList;
import norvora.core.struct.OtherAddressData;
import norvora.core.struct.SearchNSPatternKey;
import norvora.core.struct.WorkingPatternDateRangeRecordStatusTypeKey;
import norvora.core.struct.WorkingPatternDtls;
import norvora.core.struct.WorkingPatternDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.Locale;
import norvora.util.resources.impl.PropertiesResourceCache;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.StringList;
import norvora.workspaceservices.intake.impl.ProgramOfficeServiceAreaLink;
import norvora.workspaceservices.intake.impl.ProgramOfficeServiceAreaLinkDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.intake.impl.ServiceAreaLink;
import norvora.workspaceservices.intake.impl.ServiceAreaLinkDAO;
import norvora.workspaceservices.intake.struct.SearchBySALinkTypeStatusIDKey;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is used to determine which local offices to display
 * depending on the program/pdfform and location selected by the citizen
 */

public class LocalOfficeSearch extends
  norvora.citizenworkspace.facade.base.LocalOfficeSearch {

  private final static String NO_RESULTS_PROP =
    "localoffice.nonefound.text";

  private final static String CLOSED_PROP = "localoffice.closed.text";

  private final static String OPENING_HOURS_PROP =
    "localoffice.openinghours.text";

  private final static String ENTER_ZIPCODE =
    "localoffice.enterzipcode.text";

  private final static String NULL_STRING = "null";

  private final static String kTimeFormat = "HH:mm";

  private final static int kNumDays = 7;

  private static final String PAGE_PLAYER_PROPERTY_FILE = "CPPagePlayer";

  @Inject
  private PDFFormDAO pdfFormDAO;

  @Inject
  private PDFFormOfficeServiceAreaLinkDAO pdfFormOfficeServiceAreaLinkDAO;

  @Inject
  private ServiceAreaLinkDAO serviceAreaLinkDAO;

  @Inject
  private ProgramOfficeServiceAreaLinkDAO programOfficeServiceAreaLinkDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * Fields are injected by hand because the facade is created without Guice, and the DAOs would be
   * null otherwise.
   */
  public LocalOfficeSearch() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * List Local Offices associated to an PDF Form from its service areas
   */

  @Override
  public ListLocalOfficeDetails searchPDFFormOffice(
    final SearchPDFFormOfficeKey searchPDFFormOfficeKey)
    throws AppException, InformationalException {

    final List<PDFFormOfficeServiceAreaLink> officeLinkList =
      pdfFormOfficeServiceAreaLinkDAO.listActiveByPDFForm(
        pdfFormDAO.get(searchPDFFormOfficeKey.pdfFormID));

    ArrayList<String> localOfficeList = new ArrayList<>();

    /* Service area links are only searched if there are any */

    if (officeLinkList.size() > 0) {

      String serviceAreaType;

      String serviceAreaCode;

      /* The county field takes precedence over the zip code field if county is filled*/
      if (searchPDFFormOfficeKey.county.length() != 0) {

        serviceAreaType = SERVICEAREALINKTYPEEntry.COUNTY.getCode();

        serviceAreaCode = searchPDFFormOfficeKey.county;
      } else {

        serviceAreaType = SERVICEAREALINKTYPEEntry.ZIP.getCode();

        // The citizen's zip code is a code-table description, converted here to its code. If no
        // description matches, the code is the empty string, so only links whose related code is
        // empty can match.
        serviceAreaCode = getCodetableValue(ZIPCODETYPEEntry.TABLENAME,
          searchPDFFormOfficeKey.zipCode);
      }

      /* List the local office details if there's a match */
      for (final PDFFormOfficeServiceAreaLink link : officeLinkList) {

        final SearchBySALinkTypeStatusIDKey searchBySALinkTypeStatusIDKey =
          new SearchBySALinkTypeStatusIDKey();

        searchBySALinkTypeStatusIDKey.recordStatus =
          RECORDSTATUSEntry.NORMAL.getCode();

        searchBySALinkTypeStatusIDKey.relatedType = serviceAreaType;

        searchBySALinkTypeStatusIDKey.serviceAreaID = link
          .getServiceAreaID();

        // Only the county-listing DAO method is called, even when the type is ZIP; the relatedType
        // in the key carries the county/zip choice.
        final List<ServiceAreaLink> serviceAreaLinkList =
          serviceAreaLinkDAO
            .listCountiesByServiceArea(searchBySALinkTypeStatusIDKey);

        localOfficeList
          .addAll(searchServiceAreaLinks(serviceAreaCode,
            link.getLocationID(), serviceAreaLinkList));
      }
    }

    // The default office is used both when the form has no active links and when none of its links
    // match the citizen's county or zip.
    if (localOfficeList.isEmpty()) {

      /* If there isnt an entry in the association between service areas
      and PDF form and/or there isnt a match between PDF form service area and
      citizen input, the PDF form default local office shall be returned */
      final long pdfFormDefaultLocalOfficeID =
        pdfFormDAO.get(searchPDFFormOfficeKey.pdfFormID)
          .getDefaultLocalOfficeID();

      localOfficeList.add(getLocalOfficeDetails(pdfFormDefaultLocalOfficeID));
    }

    /* Remove duplicate entries from the generated Local Office list */
    final Set<String> set = new LinkedHashSet<>();

    set.addAll(localOfficeList);

    localOfficeList = new ArrayList<>(set);

    final ListLocalOfficeDetails listLocalOfficeDetails =
      new ListLocalOfficeDetails();

    for (final String officeDetailsString : localOfficeList) {

      final LocalOfficeDetails localOfficeDetails =
        new LocalOfficeDetails();

      localOfficeDetails.addressDetails = officeDetailsString;

      listLocalOfficeDetails.dtls.addRef(localOfficeDetails);
    }

    return listLocalOfficeDetails;
  }

  /**
   * List Local Offices associated to a Program Type from its service areas
   */

  @Override
  public ListLocalOfficeDetails searchProgramTypeOffice(
    final SearchProgramTypeOfficeKey searchProgramTypeOfficeKey)
    throws AppException, InformationalException {

    final List<ProgramOfficeServiceAreaLink> officeLinkList =
      programOfficeServiceAreaLinkDAO.listActiveByProgramType(
        programTypeDAO.get(searchProgramTypeOfficeKey.programTypeID));

    ArrayList<String> localOfficeList = new ArrayList<>();

    /* Service area links are only searched if there are any */

    if (officeLinkList.size() > 0) {

      // Initialised to empty strings because the no-zip branch assigns neither, and both are still
      // read in the loop below.
      String serviceAreaType = "";

      String serviceAreaCode = "";

      /* The county field takes precedence over the zip code field if county is filled*/
      if (searchProgramTypeOfficeKey.county.length() != 0) {

        serviceAreaType = SERVICEAREALINKTYPEEntry.COUNTY.getCode();

        serviceAreaCode = searchProgramTypeOfficeKey.county;

      } else if (!searchProgramTypeOfficeKey.zipCode
        .equals(NULL_STRING)) {

        serviceAreaType = SERVICEAREALINKTYPEEntry.ZIP.getCode();

        serviceAreaCode = getCodetableValue(ZIPCODETYPEEntry.TABLENAME,
          searchProgramTypeOfficeKey.zipCode);
      }

      else {
        /* If user does not enter a zip code, the user should
           be promted to add the zip code */
        final String enterZipCodeMessage =
          PropertiesResourceCache.getInstance().getProperty(
            PAGE_PLAYER_PROPERTY_FILE, ENTER_ZIPCODE);
        // The prompt text goes into the office list. That list is no longer empty, so the
        // default-office fallback is skipped. The loop below still runs with an empty type and
        // code, but nothing is added unless a link's related code equals the empty string.
        localOfficeList.add(enterZipCodeMessage);
      }

      /* List the local office details if there's a match */
      for (final ProgramOfficeServiceAreaLink link : officeLinkList) {

        final SearchBySALinkTypeStatusIDKey searchBySALinkTypeStatusIDKey =
          new SearchBySALinkTypeStatusIDKey();

        searchBySALinkTypeStatusIDKey.recordStatus =
          RECORDSTATUSEntry.NORMAL.getCode();

        searchBySALinkTypeStatusIDKey.relatedType = serviceAreaType;

        searchBySALinkTypeStatusIDKey.serviceAreaID = link
          .getServiceAreaID();

        final List<ServiceAreaLink> serviceAreaLinkList =
          serviceAreaLinkDAO
            .listCountiesByServiceArea(searchBySALinkTypeStatusIDKey);

        localOfficeList
          .addAll(searchServiceAreaLinks(serviceAreaCode,
            link.getLocationID(), serviceAreaLinkList));
      }
    }

    // As with PDF forms, the program's default location is returned when there are no active links
    // or none match, including a county or zip that matches nothing.
    if (localOfficeList.isEmpty()) {

      /* If there isnt an entry in the association between service areas
      and program and/or there isnt a match between program service area and
      citizen input, the program default location id shall be returned */
      final long progDefaultLocationID =
        programTypeDAO.get(searchProgramTypeOfficeKey.programTypeID)
          .getDefaultLocationID();

      localOfficeList.add(getLocalOfficeDetails(progDefaultLocationID));

    }

    /* Remove duplicate entries from the generated Local Office list */
    final Set<String> set = new LinkedHashSet<>();

    set.addAll(localOfficeList);

    localOfficeList = new ArrayList<>(set);

    final ListLocalOfficeDetails listLocalOfficeDetails =
      new ListLocalOfficeDetails();

    for (final String officeDetailsString : localOfficeList) {

      final LocalOfficeDetails localOfficeDetails =
        new LocalOfficeDetails();

      localOfficeDetails.addressDetails = officeDetailsString;

      listLocalOfficeDetails.dtls.addRef(localOfficeDetails);
    }

    return listLocalOfficeDetails;
  }

  /**
   * Returns the Search type - county or zip code
   */

  @Override
  public SearchTypeDetails getSearchType()
    throws AppException, InformationalException {

    final SearchTypeDetails searchTypeDetails = new SearchTypeDetails();

    // The configured search type is passed through unchecked; a missing property gives whatever
    // Configuration returns for it.
    searchTypeDetails.searchType =
      Configuration.getProperty(EnvVars.ENV_CW_LOCATION_SEARCH_TYPE);

    return searchTypeDetails;
  }

  /* Returns the codetable value for a given codetable description. */

  private String getCodetableValue(final String table,
    final String description)
    throws AppException, InformationalException {

    // Returned unchanged as the empty string when no description matches.
    String ctvalue = new String();

    final StringList allCodes =
      CodeTable.getAllCodesStringList(table, LOCALE.DEFAULTCODE);

    // The loop does not stop at the first match, so if two codes share a description, the last one
    // in the list wins. Descriptions are read in the default locale of the code-table lookup, and
    // matching is exact and case sensitive.
    for (int i = 0; i < allCodes.size(); i++) {

      String ctDescription = new String();

      ctDescription = CodeTable.getOneItem(table, allCodes.item(i));

      if (ctDescription.equals(description)) {

        ctvalue = allCodes.item(i);
      }
    }

    return ctvalue;
  }

  /**
   * Search Local Office from a set of service area links process implemented as a private method
   * so as to be shared by both - searchPDFFormOffice and
   * searchProgramTypeOffice
   *
   * @param serviceAreaCode
   *          Service Area
   * @param locationID
   *          Local Office locationID
   * @param serviceAreaLinkList
   *          Service Area Link List
   * @return ArrayList with the details of matched local offices
   * @throws AppException
   *           application exception
   * @throws InformationalException
   *           informational exception
   */

  private ArrayList<String> searchServiceAreaLinks(
    final String serviceAreaCode, final long locationID,
    final List<ServiceAreaLink> serviceAreaLinkList)
    throws AppException, InformationalException {

    final ArrayList<String> listLocalOfficeDetails = new ArrayList<>();

    /* Iterate thru the list of service area links and return the
     local Office details matching the service area */
    for (final ServiceAreaLink serviceAreaLink : serviceAreaLinkList) {

      // Matching is exact string equality against the code worked out from the citizen's input.
      // Each matching link adds one copy of the office; the copies are removed later.
      if (serviceAreaLink.getRelatedCode().equals(serviceAreaCode)) {

        final String localOfficeDetails =
          getLocalOfficeDetails(locationID);

        listLocalOfficeDetails.add(localOfficeDetails);
      }
    }

    return listLocalOfficeDetails;
  }

  /**
   * Returns Local Office details as an HTML-formatted String, or the
   * 'none found' text if no location is given.
   *
   * @throws AppException
   *           application exception
   * @throws InformationalException
   *           informational exception
   * @return Local Office details.
   */
  private String getLocalOfficeDetails(final long locationID)
    throws AppException, InformationalException {

    String localOfficeDetails = new String();

    // Location ID 0 stands for no location, so a default office of 0 yields the 'none found' text
    // instead of an address.
    if (locationID != 0) {

      final Location locationObj = LocationFactory.newInstance();

      final LocationKey locationKey = new LocationKey();

      locationKey.locationID = locationID;

      final LocationDtls locationDtls = locationObj.read(locationKey);

      final Address addressObj = AddressFactory.newInstance();

      final AddressKey addressKey = new AddressKey();

      addressKey.addressID = locationDtls.addressID;

      final OtherAddressData otherAddressData =
        addressObj.readAddressData(addressKey);

      // This call fills the address strings of otherAddressData, and only then is addressData
      // turned into HTML below.
      addressObj.getAddressStrings(otherAddressData);

      /* Returns the opening hours for a local office */

      final String openingHours = getOpeningHours(locationKey.locationID);

      localOfficeDetails = "<b>" + locationDtls.name + "</b>" + "<br><br>";

      // Newlines in the stored address become HTML line breaks because the result is shown as
      // markup.
      localOfficeDetails += otherAddressData.addressData
        .replace("\n", "<br>");

      localOfficeDetails += "<br><br>";

      /* Opening hours of the local office are only displayed
       if any were found */

      if (openingHours.length() > 0) {

        localOfficeDetails += "<b>" + PropertiesResourceCache
          .getInstance().getProperty(
            PAGE_PLAYER_PROPERTY_FILE, OPENING_HOURS_PROP) + "</b>";

        localOfficeDetails += ": " + "<br>";

        localOfficeDetails += openingHours;
      }
    } else {

      localOfficeDetails = PropertiesResourceCache.getInstance()
        .getProperty(PAGE_PLAYER_PROPERTY_FILE, NO_RESULTS_PROP);
    }

    return localOfficeDetails;
  }

  /**
   * Retrieves opening hours for a given location.
   * Hours are returned as an HTML-formatted String along with the
   * days when the local office is closed, which are set as
   * non-standard working pattern in the CitizenWorkspace
   *
   * @throws AppException
   *           application exception
   * @throws InformationalException
   *           informational exception
   * @return Days of the week, their opening hours and their closed status
   */
  private String getOpeningHours(final long locationID)
    throws AppException, InformationalException {

    final WorkingPattern workingPatternObj =
      WorkingPatternFactory.newInstance();

    final NonStandardWorkingPattern nonStandardPattern =
      NonStandardWorkingPatternFactory.newInstance();

    String hours = "";

    // Days run 1..kNumDays, so today plus the next six days, in date order from today.
    for (int i = 1; i <= kNumDays; i++) {

      hours = getWorkingHoursForDay(locationID, workingPatternObj,
        nonStandardPattern, hours, i);
    }

    return hours;
  }

  /**
   * Retrieves opening hours for a given location and day.
   * Hours are appended to the given HTML-formatted String along with the
   * day's closed status.
   *
   * @param locationID
   *          Local Office locationID
   * @param workingPatternObj
   *          Working pattern entity
   * @param nonStandardPattern
   *          Non-standard working pattern entity
   * @param hours
   *          Opening hours collected so far
   * @param dayNumber
   *          Day number, 1 being today
   * @return the given hours with the day's opening hours appended
   * @throws AppException
   *           application exception
   * @throws InformationalException
   *           informational exception
   */
  private String getWorkingHoursForDay(final long locationID,
    final WorkingPattern workingPatternObj,
    final NonStandardWorkingPattern nonStandardPattern, String hours,
    final int dayNumber)
    throws AppException, InformationalException {

    /* Arguments used in IPH Methods to retrieve working pattern details */
    final WorkingPatternDateRangeRecordStatusTypeKey searchKey =
      new WorkingPatternDateRangeRecordStatusTypeKey();

    // Start and end date are the same day, so each call asks for the pattern on exactly one date:
    // dayNumber 1 is today, dayNumber 7 is six days from now.
    searchKey.endDate = Date.getCurrentDate().addDays(dayNumber - 1);

    searchKey.locationID = locationID;

    searchKey.recordStatusCode = RECORDSTATUSEntry.NORMAL.getCode();

    searchKey.startDate = Date.getCurrentDate().addDays(dayNumber - 1);

    searchKey.workingHoursType =
      WORKINGHOURSTYPEEntry.PUBLICOPENINGHOURS.getCode();

    final WorkingPatternDtlsList workingPatternDtlsList =
      workingPatternObj.searchDefaultPatternForDateAndType(searchKey);

    /* If there's nothing in the working pattern table for the local office
     then do nothing for the specified day.
     The day is left out of the opening hours */

    if (!workingPatternDtlsList.dtls.isEmpty()) {

      /* To hold search results for non-standard working pattern */
      final SearchNSPatternKey searchNSKey = new SearchNSPatternKey();

      searchNSKey.recordStatusCode = RECORDSTATUSEntry.NORMAL.getCode();

      // Only the first default pattern returned is consulted; any further patterns for the same
      // date are ignored here and in the default-hours branch below.
      searchNSKey.workingPatternID =
        workingPatternDtlsList.dtls.item(0).workingPatternID;

      final NonStandardWorkingPatternDtlsList nonStandardWorkingPatternDtlsList =
        nonStandardPattern.searchNSPatternsForDefaultPattern(searchNSKey);

      String startTime = "";

      String endTime = "";

      boolean patternFound = false;

      /* If non-standard working pattern is found for a specific working day
       the opening hours of the local office will be retrieved from
       the info specified in the non-standard working pattern. If this is 'not working', then local office status will be set to 'closed'.
       If this is 'non-standard day', then the opening hours will be retrieved
       from the non-standard working pattern */

      if (!nonStandardWorkingPatternDtlsList.dtls.isEmpty()) {

        for (int j = 0; j < nonStandardWorkingPatternDtlsList.dtls
          .size(); j++) {

          // A non-standard entry applies only when its dayNumber equals the loop counter. If
          // several entries share that day number, the last one in the list decides the hours.
          if (dayNumber == nonStandardWorkingPatternDtlsList.dtls
            .item(j).dayNumber) {

            if (nonStandardWorkingPatternDtlsList.dtls.item(j).nonStandardTypeCode
              .equals(WORKINGPATTERNTYPEEntry.NOTWORKING.getCode())) {

              // Both times are left empty so the check further down prints the closed text for
              // this day instead of a time range.
              startTime = "";

              endTime = "";

              patternFound = true;

            }

            else if (nonStandardWorkingPatternDtlsList.dtls
              .item(j).nonStandardTypeCode
                .equals(WORKINGPATTERNTYPEEntry.NONSTANDARD.getCode())) {

              startTime =
                Locale.getFormattedDateTime(nonStandardWorkingPatternDtlsList.dtls
                  .item(j).startTime, kTimeFormat);
              endTime =
                Locale.getFormattedDateTime(nonStandardWorkingPatternDtlsList.dtls
                  .item(j).endTime, kTimeFormat);

              patternFound = true;

            } else {

              // A non-standard entry of any other type still counts as a match, so the default
              // hours of the first pattern are used.
              startTime =
                Locale.getFormattedDateTime(workingPatternDtlsList.dtls
                  .item(0).defaultStartTime, kTimeFormat);
              endTime =
                Locale.getFormattedDateTime(workingPatternDtlsList.dtls
                  .item(0).defaultEndTime, kTimeFormat);

              patternFound = true;
            }
          }
        }
      }

      /* If a non-standard working pattern is not found for a specific day
       the opening hours of the local office will be retrieved from
       the default working hours */

      if (!patternFound) {

        startTime =
          Locale.getFormattedDateTime(workingPatternDtlsList.dtls
            .item(0).defaultStartTime, kTimeFormat);
        endTime =
          Locale.getFormattedDateTime(workingPatternDtlsList.dtls
            .item(0).defaultEndTime, kTimeFormat);
      }

      // The day name is the weekday of the date searched above (DW1 is Sunday).
      hours += CodeTable.getOneItem(DAYOFWEEKEntry.TABLENAME,
        "DW" + searchKey.startDate.getCalendar().get(Calendar.DAY_OF_WEEK)) + " : ";

      /* If any day has a Closed Open and Close Time,
       then the day shall be marked as closed */

      if (startTime.length() == 0 && endTime.length() == 0) {

        hours += PropertiesResourceCache.getInstance().getProperty(
          PAGE_PLAYER_PROPERTY_FILE, CLOSED_PROP);

      } else {

        hours += startTime;

        hours += " - ";

        hours += endTime;
      }

      hours += " <br>";
    }

    return hours;
  }

  /**
   * List Local Offices by passing active service area links associated to
   * PDF Forms and Program Types
   *
   * @throws AppException
   *           application exception
   * @throws InformationalException
   *           informational exception
   *
   * @return ListAllLocalOfficesXMLData
   */
  @Override
  public ListAllLocalOfficesXMLData listActive()
    throws AppException, InformationalException {

    final ListAllLocalOfficesXMLData returnObj =
      new ListAllLocalOfficesXMLData();

    final Document returnDocument = XmlTools.createNewDocument();

    final Element rootEle = returnDocument.createElement("list-root");

    returnDocument.appendChild(rootEle);

    ArrayList<String> localOfficeList = new ArrayList<>();

    final List<ProgramOfficeServiceAreaLink> progOfficeSALinkList =
      programOfficeServiceAreaLinkDAO.listActive();

    final List<PDFFormOfficeServiceAreaLink> pdfFormOfficeSALinkList =
      pdfFormOfficeServiceAreaLinkDAO.listActive();

    /* List the local office details for every county and zip link */
    for (final ProgramOfficeServiceAreaLink link : progOfficeSALinkList) {

      final SearchBySALinkTypeStatusIDKey searchBySALinkTypeStatusIDKey =
        new SearchBySALinkTypeStatusIDKey();

      searchBySALinkTypeStatusIDKey.recordStatus =
        RECORDSTATUSEntry.NORMAL.getCode();

      searchBySALinkTypeStatusIDKey.relatedType =
        SERVICEAREALINKTYPEEntry.COUNTY.getCode();

      searchBySALinkTypeStatusIDKey.serviceAreaID =
        link.getServiceAreaID();

      final List<ServiceAreaLink> serviceAreaLinkList =
        serviceAreaLinkDAO
          .listCountiesByServiceArea(searchBySALinkTypeStatusIDKey);

      searchBySALinkTypeStatusIDKey.relatedType =
        SERVICEAREALINKTYPEEntry.ZIP.getCode();

      // Both county and zip links are gathered for every service area, since this list does not
      // depend on any citizen input. The key is reused with only relatedType changed.
      serviceAreaLinkList.addAll(serviceAreaLinkDAO
        .listZipsByServiceArea(searchBySALinkTypeStatusIDKey));

      // One entry is produced per county or zip link, so a busy service area repeats the same
      // office many times before duplicates are removed.
      localOfficeList.addAll(addAllServiceAreaLinks(link.getLocationID(),
        serviceAreaLinkList));
    }

    for (final PDFFormOfficeServiceAreaLink link : pdfFormOfficeSALinkList) {

      final SearchBySALinkTypeStatusIDKey searchBySALinkTypeStatusIDKey =
        new SearchBySALinkTypeStatusIDKey();

      searchBySALinkTypeStatusIDKey.recordStatus =
        RECORDSTATUSEntry.NORMAL.getCode();

      searchBySALinkTypeStatusIDKey.relatedType =
        SERVICEAREALINKTYPEEntry.COUNTY.getCode();

      searchBySALinkTypeStatusIDKey.serviceAreaID =
        link.getServiceAreaID();

      final List<ServiceAreaLink> serviceAreaLinkList =
        serviceAreaLinkDAO
          .listCountiesByServiceArea(searchBySALinkTypeStatusIDKey);

      searchBySALinkTypeStatusIDKey.relatedType =
        SERVICEAREALINKTYPEEntry.ZIP.getCode();

      serviceAreaLinkList.addAll(serviceAreaLinkDAO
        .listZipsByServiceArea(searchBySALinkTypeStatusIDKey));

      localOfficeList.addAll(addAllServiceAreaLinks(link.getLocationID(),
        serviceAreaLinkList));
    }

    /* Remove duplicate entries from the generated Local Office list */

    final Set<String> set = new LinkedHashSet<>();
    set.addAll(localOfficeList);
    localOfficeList = new ArrayList<>(set);

    final ListLocalOfficeDetails listLocalOfficeDetails =
      new ListLocalOfficeDetails();

    for (final String officeDetailsString : localOfficeList) {

      final LocalOfficeDetails localOfficeDetails =
        new LocalOfficeDetails();
      localOfficeDetails.addressDetails = officeDetailsString;

      listLocalOfficeDetails.dtls.addRef(localOfficeDetails);
    }

    for (final LocalOfficeDetails dtls : listLocalOfficeDetails.dtls) {

      final Element officeEle =
        returnDocument.createElement("local-office");
      // setTextContent stores the HTML as text, so the XML serializer escapes its tags and they
      // are not nested elements.
      officeEle.setTextContent(dtls.addressDetails);
      rootEle.appendChild(officeEle);
    }
    returnObj.xmlData = XmlTools.convertW3CDocumentToText(returnDocument);
    return returnObj;
  }

  /**
   * Returns Local Office details by passing list of active service area
   * links
   *
   * @return ArrayList with the details of all local offices statuses
   * @throws AppException
   *           application exception
   * @throws InformationalException
   *           informational exception
   */

  private ArrayList<String> addAllServiceAreaLinks(final long locationID,
    final List<ServiceAreaLink> serviceAreaLinkList)
    throws AppException, InformationalException {

    final ArrayList<String> listLocalOfficeDetails = new ArrayList<>();

    // The link itself is not examined: every link yields the same office details for locationID,
    // and an empty list yields none.
    for (final ServiceAreaLink serviceAreaLink : serviceAreaLinkList) {

      final String localOfficeDetails =
        getLocalOfficeDetails(locationID);

      listLocalOfficeDetails.add(localOfficeDetails);
    }

    return listLocalOfficeDetails;
  }

}
