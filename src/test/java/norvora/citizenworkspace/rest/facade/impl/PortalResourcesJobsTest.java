/*
 * Integration tests for the portal REST facades that read system settings, images and image
 * resources, the organisation, online categories, PDF forms and local offices. A single @BeforeAll
 * seeds resource rows and a PDF form, and links that form to an intake application type and,
 * through a service-area link, to an office location; some tests then insert their own rows. After
 * each test, cleanUp calls Database.rollback and clears the username minimum length override, and
 * the tests expect the seeded rows to still be readable. Failures are checked through assertError,
 * which compares the catalog entry carried by the thrown AppException.
 */
package norvora.citizenworkspace.rest.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.Db;
import norvora.citizenworkspace.rest.facade.fact.AppResourceAPIFactory;
import norvora.citizenworkspace.rest.facade.fact.ImageAPIFactory;
import norvora.citizenworkspace.rest.facade.struct.UAIntakeApplicationType;
import norvora.citizenworkspace.rest.facade.struct.UALocalOfficeKey;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineCategory;
import norvora.citizenworkspace.rest.facade.struct.UAOrganisation;
import norvora.citizenworkspace.rest.facade.struct.UAPDFFormIdParam;
import norvora.citizenworkspace.rest.facade.struct.UAPDFFormSearchKey;
import norvora.citizenworkspace.rest.facade.struct.UAReadImageKey;
import norvora.citizenworkspace.rest.facade.struct.UAResourceName;
import norvora.citizenworkspace.rest.facade.struct.UASystemPropertySearchKey;
import norvora.citizenworkspace.rest.message.RESTAPIERRORMESSAGES;
import norvora.core.impl.EnvVars;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.message.CatEntry;
import norvora.util.resources.Configuration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Settings, images, the organisation, online categories, PDF forms and local offices over REST. */
class PortalResourcesJobsTest {

  /**
   * Runs after every test. It also nulls the username minimum length setting, because
   * systemProperties overrides it and a later listing would otherwise see that value.
   */
  @AfterEach
  void cleanUp() {
    Database.rollback();
    Configuration.setProperty(EnvVars.ENV_CW_USERNAME_MIN_LENGTH, null);
  }

  /**
   * assertThrows returns the thrown exception, so a call that succeeds or throws some other type
   * fails here before any catalog entries are compared.
   */
  private static void assertError(CatEntry expected, Executable call) {
    assertEquals(expected, assertThrows(AppException.class, call).getCatEntry());
  }

  /**
   * Builds a key with only icon_id set, which is all readImage is given in these tests.
   */
  private static UAReadImageKey image(long id) {
    UAReadImageKey k = new UAReadImageKey();
    k.icon_id = id;
    return k;
  }

  private static UAResourceName resource(String name) {
    UAResourceName r = new UAResourceName();
    r.resourceName = name;
    return r;
  }

  /** Images and other resources, and a PDF form that offices in a service area hand out. */
  @BeforeAll
  static void resourcesAndForms() throws Exception {
    // Each id below belongs to exactly one case. PDF forms 8631 and 8632 both point at J8Rest.pdf,
    // but only 8631 is the pdfFormID of intake application type 8631, and readPDFForm depends on
    // that difference. The relatedCode 'J8Elm' on the service area link is the value
    // listLocalOffices searches by county. J8Rest.pdf holds eight hex digits, which is four bytes.
    Db.sql("INSERT INTO Resource (resourceID, name, category, contentType, content) VALUES (8601, 'j8.png', 'RS_IMG',"
      + " 'image/png', X'89504E47'), (8602, 'j8.gif', 'RS_X', 'image/gif', X'4749'), (8603, 'j8.pdf', 'RS_X',"
      + " 'application/pdf', X'2550'), (8604, 'j8.txt', 'RS_X', 'text/plain', X'41'), (8631, 'J8Rest.pdf', 'RS_X',"
      + " 'application/pdf', X'25504446')",
      "INSERT INTO PDFForm (pdfFormID, name, description, pdfFormResourceName, defaultLocalOfficeID,"
      + " recordStatus) VALUES (8631, 'J8 form', 'd', 'J8Rest.pdf', 0, 'RST1'), (8632, 'J8 other', 'd', 'J8Rest.pdf',"
      + " 0, 'RST1')",
      "INSERT INTO IntakeApplicationType (intakeApplicationTypeID, name, pdfFormID, recordStatus) VALUES (8631, 'J8',"
      + " 8631, 'RST1')",
      "INSERT INTO Address (addressID, addressData) VALUES (8631, 'ADD1=4 Elm St')",
      "INSERT INTO Location (locationID, name, organisationID, addressID, phoneNumberID, emailAddressID) VALUES (8631,"
      + " 'J8 Elm', 0, 8631, 0, 0)",
      "INSERT INTO PDFFormOfficeServiceAreaLink VALUES (8631, 8631, 8631, 8631, 'RST1')",
      "INSERT INTO ServiceAreaLink (serviceAreaLinkID, serviceAreaID, relatedType, relatedCode, recordStatus) VALUES"
      + " (8631, 8631, 'SAL1', 'J8Elm', 'RST1')");
  }

  @Test
  void systemProperties() throws Exception {
    UASystemConfigurationAPI settings = new UASystemConfigurationAPI();
    // An empty search key returns the full list, which holds 11 entries here, so adding a property
    // to what the API lists changes this count.
    assertEquals(11, settings.listSystemProperties(new UASystemPropertySearchKey()).data.size());
    Configuration.setProperty(EnvVars.ENV_CW_USERNAME_MIN_LENGTH, "6");
    UASystemPropertySearchKey key = new UASystemPropertySearchKey();
    key.property_name = EnvVars.ENV_CW_USERNAME_MIN_LENGTH;
    // The name search returns the overridden value, and get(0) assumes the name matches exactly
    // one entry.
    assertEquals("6", settings.listSystemProperties(key).data.get(0).propertyValue);
  }

  @Test
  void readImage() throws Exception {
    // readImage looks the resource up by icon_id and returns the resource name as fileName.
    assertEquals("j8.png", ImageAPIFactory.newInstance().readImage(image(8601)).fileName);
  }

  @Test
  void imageResource() throws Exception {
    assertEquals("image/gif", AppResourceAPIFactory.newInstance().getImageResource(resource("j8.gif")).contentType);
    // The pdf resource exists but is not returned as an image resource, and the result is null
    // rather than an error.
    assertNull(AppResourceAPIFactory.newInstance().getImageResource(resource("j8.pdf")));
  }

  @Test
  void unknownPropertyAndImagesAreNotFound() throws Exception {
    UASystemPropertySearchKey key = new UASystemPropertySearchKey();
    key.property_name = EnvVars.ENV_CW_ENCRYPTION_KEY;
    // The API answers a name search for this property with the same 404 it uses for an unknown
    // name.
    assertError(RESTAPIERRORMESSAGES.HTTP_404_ERROR_SYSTEM_PROPERTY_NOT_FOUND,
      () -> new UASystemConfigurationAPI().listSystemProperties(key));
    // Resource 8604 exists as a text/plain row, yet it gets the same 404 as 8699, which has no row
    // at all.
    assertError(RESTAPIERRORMESSAGES.HTTP_404_IMAGE_NOT_FOUND, () -> ImageAPIFactory.newInstance().readImage(image(8604)));
    assertError(RESTAPIERRORMESSAGES.HTTP_404_IMAGE_NOT_FOUND, () -> ImageAPIFactory.newInstance().readImage(image(8699)));
  }

  @Test
  void organisation() throws Exception {
    // The location is attached to the organisation with the lowest id rather than to 8611. Its
    // address data holds two key=value lines separated by CHAR(10), and the linked person's
    // preferredPublicOfficeID points at that location.
    Db.sql("INSERT INTO Organisation (organisationID, name, addressID, phoneNumberID, emailAddressID) VALUES (8611,"
      + " 'J8 Agency', 0, 0, 0)",
      "INSERT INTO Address (addressID, addressData) VALUES (8611, 'ADD1=1 Oak Rd' || CHAR(10) || 'CITY=Oakham')",
      "INSERT INTO Location (locationID, name, organisationID, addressID, phoneNumberID, emailAddressID,"
      + " publicOfficeIndicator) SELECT 8611, 'J8 Oak Office', organisationID, 8611, 0, 0, TRUE FROM Organisation"
      + " ORDER BY organisationID LIMIT 1",
      "INSERT INTO ConcernRole (concernRoleID, concernRoleName, concernRoleType, statusCode) VALUES (8611, 'J8', 'RL1',"
      + " 'RST1')",
      "INSERT INTO Person (concernRoleID, preferredPublicOfficeID) VALUES (8611, 8611)",
      "INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username) VALUES (8611, 'j8linked')");
    Db.link("j8linked", 8611);
    Db.user("j8unlinked");
    // An account with no linked person gets the organisation with the lowest id, as the query here
    // selects.
    assertEquals(Db.value("SELECT name FROM Organisation ORDER BY organisationID LIMIT 1"),
      new OrganisationAPI().readOrganisation().name);
    Db.user("j8linked");
    UAOrganisation office = new OrganisationAPI().readOrganisation();
    assertEquals("J8 Oak Office", office.name);
    // For a linked person the API returns the preferred office's location name, and turns the
    // key=value address lines into this JSON string.
    assertEquals("{ \"ADD1\" : \"1 Oak Rd\", \"CITY\" : \"Oakham\" }", office.address.addressDetails.addressJSON);
  }

  @Test
  void onlineCategories() throws Exception {
    // Category 8621 holds intake type 8621, which has two programs: WIC with displayOrder 1 and
    // multipleAppIndicator TRUE, and SNAP with displayOrder 2 and FALSE. There are two withdrawal
    // reasons with different record statuses. User j8pending owns intake application 8621, which
    // has a program application on each program.
    Db.sql("INSERT INTO ApplicationCategory VALUES (8621, 'J8 Food', 'd', '', 1, 'RST1')",
      "INSERT INTO ProgramType (programTypeID, name, multipleAppIndicator, recordStatus) VALUES (8621, 'J8 SNAP',"
      + " FALSE, 'RST1'), (8622, 'J8 WIC', TRUE, 'RST1')",
      "INSERT INTO IntakeApplicationType (intakeApplicationTypeID, name, recordStatus) VALUES (8621, 'J8 Food', 'RST1')",
      "INSERT INTO ApplicationTypeProgramLink (applicationTypeProgramLinkID, intakeApplicationTypeID, programTypeID,"
      + " displayOrder, recordStatus) VALUES (8621, 8621, 8621, 2, 'RST1'), (8622, 8621, 8622, 1, 'RST1')",
      "INSERT INTO ApplicationCategoryLink VALUES (8621, 8621, 8621, 'RST1')",
      "INSERT INTO WithdrawalRequestReason (withdrawalRequestReasonID, intakeApplicationTypeID, reasonCode,"
      + " recordStatus) VALUES (8621, 8621, 'WRR1', 'RST1'), (8622, 8621, 'WRR4', 'RST2')",
      "INSERT INTO ScreeningType (screeningTypeID, name, displayOrder, rescreenInd, programSelectionInd,"
      + " recordStatus) VALUES (8621, 'J8 check', 1, FALSE, FALSE, 'RST1')",
      "INSERT INTO ScreeningTypeProgramLink VALUES (8621, 8621, 8621, 'RST1')",
      "INSERT INTO ScreeningCategoryLink VALUES (8621, 8621, 8621, 'RST1')",
      "INSERT INTO ExternalUser (userName, password, type, applicationCode) VALUES ('j8pending', 'x', 'EUT2', 'AC1')",
      "INSERT INTO IntakeApplication (intakeApplicationID, intakeApplicationTypeID, enteredByUser) VALUES (8621, 8621,"
      + " 'j8pending')",
      "INSERT INTO IntakeProgramApplication (intakeProgramApplicationID, intakeApplicationID, programTypeID, status)"
      + " VALUES (8621, 8621, 8621, 'IPAS1'), (8622, 8621, 8622, 'IPAS1')");
    Db.user("j8pending");
    // Other categories may exist, so the category is picked by id; get() fails the test if it is
    // missing.
    UAOnlineCategory food = new OnlineCategoryAPI().listOnlineCategories().data.stream()
      .filter(c -> c.online_category_id == 8621).findFirst().get();
    UAIntakeApplicationType type = food.intakeApplicationTypes.get(0);
    // Only one of the two withdrawal reasons inserted comes back; the two rows differ in
    // reasonCode and recordStatus.
    assertEquals(1, type.allowedWithdrawalReasons.size());
    assertTrue(type.canApplyFor);
    // The programs come back in displayOrder, so WIC (1) comes before SNAP (2).
    assertEquals("J8 WIC", type.programs.get(0).name);
    assertTrue(type.programs.get(0).canApplyFor);
    // Both programs have a pending program application, and the only flag that differs between
    // them is multipleAppIndicator. WIC (TRUE) can still be applied for, while SNAP (FALSE) cannot
    // and instead reports the pending application 8621.
    assertFalse(type.programs.get(1).canApplyFor);
    assertEquals(8621L, type.programs.get(1).associatedPendingApplicationId);
    assertEquals(8621L, food.onlineScreeningTypes.get(0).programs.get(0).programId);
  }

  @Test
  void readPDFFormById() throws Exception {
    UAPDFFormIdParam id = new UAPDFFormIdParam();
    id.pdf_form_id = 8631;
    // The form's data is the four-byte content of J8Rest.pdf; form id 8699 has no row and gives
    // 404.
    assertEquals(4, new UAPDFFormAPI().readPDFFormById(id).data.copyBytes().length);
    id.pdf_form_id = 8699;
    assertError(RESTAPIERRORMESSAGES.HTTP_404_PDF_FORM_NOT_FOUND, () -> new UAPDFFormAPI().readPDFFormById(id));
  }

  @Test
  void readPDFForm() throws Exception {
    UAPDFFormAPI forms = new UAPDFFormAPI();
    UAPDFFormSearchKey key = new UAPDFFormSearchKey();
    key.pdf_form_id = 8631;
    key.application_type_id = 8631;
    assertEquals("J8Rest.pdf", forms.readPDFForm(key).fileName);
    // Form 8632 exists but is not the form of type 8631, so the call fails with 400 rather than
    // 404.
    key.pdf_form_id = 8632;
    assertError(RESTAPIERRORMESSAGES.HTTP_400_PDF_FORM_NOT_ASSOCIATED_TO_INTAKE_APPLICATION_TYPE,
      () -> forms.readPDFForm(key));
    // pdf_form_id is still 8632, yet the unknown type gives the type-not-found 404, not the
    // association error.
    key.application_type_id = 8699;
    assertError(RESTAPIERRORMESSAGES.HTTP_404_ERROR_APPLICATION_TYPE_NOT_FOUND, () -> forms.readPDFForm(key));
  }

  @Test
  void listLocalOffices() throws Exception {
    LocalOfficeAPI offices = new LocalOfficeAPI();
    UALocalOfficeKey search = new UALocalOfficeKey();
    search.pdf_form_id = 8631;
    // A PDF form id alone names no search type, so the call gives 400.
    assertError(RESTAPIERRORMESSAGES.HTTP_400_ERROR_LOCAL_OFFICE_SEARCH_TYPE_NOT_INFORMED,
      () -> offices.listLocalOffices(search));
    search.county = "J8Elm";
    // The county matches the service area link's relatedCode, and the office address text starts
    // with the location name in bold.
    assertTrue(offices.listLocalOffices(search).data.get(0).address.startsWith("<b>J8 Elm</b>"));
    search.county = "Nowhere";
    // A county with no match gives an empty list, not an error.
    assertTrue(offices.listLocalOffices(search).data.isEmpty());
    // county is still set, so adding a zip code makes two search types and gives 400; exactly one
    // of them must be given.
    search.zip_code = "10001";
    assertError(RESTAPIERRORMESSAGES.HTTP_400_ERROR_LOCAL_OFFICE_SEARCH_MULTIPLE_TYPES_INFORMED,
      () -> offices.listLocalOffices(search));
  }
}
