/*
 * Looks up the local offices for a PDF form by exactly one criterion, county or zip code, and
 * returns their addresses. listLocalOffices rejects requests that give neither criterion or both,
 * then passes the form ID and both criteria to the office search. It drops any result whose
 * address equals the configured "no results" text, so only real addresses reach the caller.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.facade.impl.LocalOfficeSearch;
import norvora.citizenworkspace.facade.struct.ListLocalOfficeDetails;
import norvora.citizenworkspace.facade.struct.LocalOfficeDetails;
import norvora.citizenworkspace.facade.struct.SearchPDFFormOfficeKey;
import norvora.citizenworkspace.rest.facade.struct.UALocalOffice;
import norvora.citizenworkspace.rest.facade.struct.UALocalOfficeKey;
import norvora.citizenworkspace.rest.facade.struct.UALocalOfficeList;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.impl.PropertiesResourceCache;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
public class LocalOfficeAPI extends norvora.citizenworkspace.rest.facade.base.LocalOfficeAPI {

  /**
   * Key of the property whose text is compared with each office address, to leave out rows that
   * carry that text instead of an address.
   */
  private final static String NO_RESULTS_PROP = "localoffice.nonefound.text";

  /**
   * Name of the property file that NO_RESULTS_PROP is read from.
   */
  private final static String PAGE_PLAYER_PROPERTY_FILE = "CPPagePlayer";

  @Inject
  private LocalOfficeSearch localOfficeSearch;

  public LocalOfficeAPI() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public UALocalOfficeList listLocalOffices(UALocalOfficeKey localOfficeKey)
    throws AppException, InformationalException {

    // The two checks together let only requests with exactly one non-empty criterion through: both
    // empty fails with one 400 error and both set fails with another.
    if (localOfficeKey.county.isEmpty() && localOfficeKey.zip_code.isEmpty()) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_400_ERROR_LOCAL_OFFICE_SEARCH_TYPE_NOT_INFORMED();
    }

    if (!localOfficeKey.county.isEmpty()
      && !localOfficeKey.zip_code.isEmpty()) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_400_ERROR_LOCAL_OFFICE_SEARCH_MULTIPLE_TYPES_INFORMED();
    }

    SearchPDFFormOfficeKey searchPDFFormOfficeKey =
      new SearchPDFFormOfficeKey();
    searchPDFFormOfficeKey.pdfFormID = localOfficeKey.pdf_form_id;
    // Both criteria are copied as they are; after the checks above, one of them is always empty.
    searchPDFFormOfficeKey.zipCode = localOfficeKey.zip_code;
    searchPDFFormOfficeKey.county = localOfficeKey.county;

    ListLocalOfficeDetails offices =
      localOfficeSearch.searchPDFFormOffice(searchPDFFormOfficeKey);

    UALocalOfficeList localOffices = new UALocalOfficeList();

    for (LocalOfficeDetails office : offices.dtls) {
      // The no-results text is read again for each office. A search that returns only an entry
      // with that text therefore gives an empty data list rather than showing the message as an
      // address.
      if (!PropertiesResourceCache.getInstance()
        .getProperty(PAGE_PLAYER_PROPERTY_FILE, NO_RESULTS_PROP).equals(
          office.addressDetails)) {
        UALocalOffice uaLocalOffice = new UALocalOffice();
        uaLocalOffice.address = office.addressDetails;
        localOffices.data.add(uaLocalOffice);
      }


    }

    return localOffices;

  }

}
