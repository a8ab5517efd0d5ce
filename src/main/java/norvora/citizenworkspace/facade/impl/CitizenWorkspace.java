package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenaccount.facade.struct.ExistingApplicationDetailsList;
import norvora.citizenaccount.facade.struct.IntakeApplicationTypeKey;
import norvora.citizenaccount.facade.struct.SavedScreeningDetailsList;
import norvora.citizenaccount.impl.CitizenScreenings;
import norvora.citizenaccount.impl.MyApplications;
import norvora.citizenworkspace.appeals.impl.AppealHelper;
import norvora.citizenworkspace.applicationprocessing.impl.ConfirmationMessageComposer;
import norvora.citizenworkspace.applicationprocessing.impl.SubmissionConfirmationMessage;
import norvora.citizenworkspace.authentication.impl.CWAuthenticator;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ApplicationCategory;
import norvora.citizenworkspace.configuration.impl.ApplicationCategoryDAO;
import norvora.citizenworkspace.configuration.impl.AuthenticationFactor;
import norvora.citizenworkspace.configuration.impl.AuthenticationFactorDAO;
import norvora.citizenworkspace.configuration.impl.CitizenWorkspaceLocale;
import norvora.citizenworkspace.configuration.impl.CitizenWorkspaceLocaleDAO;
import norvora.citizenworkspace.configuration.impl.ConfigurationProfileAccessor;
import norvora.citizenworkspace.configuration.impl.ConfigurationProfileDAO;
import norvora.citizenworkspace.configuration.impl.PDFForm;
import norvora.citizenworkspace.configuration.impl.PDFFormDAO;
import norvora.citizenworkspace.configuration.impl.PDFFormProgramLink;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.facade.struct.ApplicationFormDetails;
import norvora.citizenworkspace.facade.struct.ApplicationKey;
import norvora.citizenworkspace.facade.struct.ApplyOnlinePageDetails;
import norvora.citizenworkspace.facade.struct.BackButtonVisibilityKey;
import norvora.citizenworkspace.facade.struct.CWSessionToken;
import norvora.citizenworkspace.facade.struct.CWUserKey;
import norvora.citizenworkspace.facade.struct.CompleteApplicationFormDetails;
import norvora.citizenworkspace.facade.struct.CompletedFormKey;
import norvora.citizenworkspace.facade.struct.ContrastModeDetails;
import norvora.citizenworkspace.facade.struct.DefaultStandardUserHomePageData;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.FinishAppeal;
import norvora.citizenworkspace.facade.struct.GetLifeEventDeltaResult;
import norvora.citizenworkspace.facade.struct.HomePageDetails;
import norvora.citizenworkspace.facade.struct.IEGExecutionIDKey;
import norvora.citizenworkspace.facade.struct.IntakeScriptURL;
import norvora.citizenworkspace.facade.struct.LandingPageDetails;
import norvora.citizenworkspace.facade.struct.LanguageDetails;
import norvora.citizenworkspace.facade.struct.LaunchIntakeFromMotivationKey;
import norvora.citizenworkspace.facade.struct.ListFormsResult;
import norvora.citizenworkspace.facade.struct.ListWithdrawalRequestReasons;
import norvora.citizenworkspace.facade.struct.LoginDetailsKey;
import norvora.citizenworkspace.facade.struct.LogonPanelDetails;
import norvora.citizenworkspace.facade.struct.OnlineAppealDetails;
import norvora.citizenworkspace.facade.struct.PDFFormIdDetails;
import norvora.citizenworkspace.facade.struct.PagePlayerSessionKey;
import norvora.citizenworkspace.facade.struct.PageXMLData;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.PlayerIDNextPageDetails;
import norvora.citizenworkspace.facade.struct.ProgramTypePlayerKey;
import norvora.citizenworkspace.facade.struct.ScreeningProgramFormKey;
import norvora.citizenworkspace.facade.struct.ScriptExecutionKey;
import norvora.citizenworkspace.facade.struct.SetupAppealDetails;
import norvora.citizenworkspace.facade.struct.SetupAppealResult;
import norvora.citizenworkspace.facade.struct.SetupIntakeDetails;
import norvora.citizenworkspace.facade.struct.SetupIntakeResult;
import norvora.citizenworkspace.facade.struct.SetupRescreeningDetails;
import norvora.citizenworkspace.facade.struct.SetupRescreeningResult;
import norvora.citizenworkspace.facade.struct.SetupScreeningDetails;
import norvora.citizenworkspace.facade.struct.SetupScreeningResult;
import norvora.citizenworkspace.facade.struct.StartIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StartIntakeScriptKey;
import norvora.citizenworkspace.facade.struct.StartLifeEventScriptKey;
import norvora.citizenworkspace.facade.struct.StartPublicIntakeScriptKey;
import norvora.citizenworkspace.facade.struct.StartScreeningScriptKey;
import norvora.citizenworkspace.facade.struct.StartSubmissionScriptKey;
import norvora.citizenworkspace.facade.struct.StorePageKey;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.facade.struct.UserTypeInvalidateSessionHomePage;
import norvora.citizenworkspace.facade.struct.WithdrawalRequestDetails;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.pageplayer.impl.ApplicationProgramList;
import norvora.citizenworkspace.pageplayer.impl.ApplicationProgramList.ApplicationProgram;
import norvora.citizenworkspace.pageplayer.impl.CheckApplicationStatusHelper;
import norvora.citizenworkspace.pageplayer.impl.CitizenHomeHelper;
import norvora.citizenworkspace.pageplayer.impl.EligibilityNextStepsHelper;
import norvora.citizenworkspace.pageplayer.impl.ExistingApplicationsHelper;
import norvora.citizenworkspace.pageplayer.impl.ExistingScreeningsHelper;
import norvora.citizenworkspace.pageplayer.impl.ExitIntakeOptionsHelper;
import norvora.citizenworkspace.pageplayer.impl.IntakeHelper;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerIEG;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.impl.ScreeningHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.AuthenticationController;
import norvora.citizenworkspace.security.impl.CWSessionTokenDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceExternalPartyLinkDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceSecurityHelper;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.core.impl.EnvVars;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.struct.ResourceByNameAndLocaleDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.fact.CodeTableFactory;
import norvora.util.internal.codetable.intf.CodeTable;
import norvora.util.internal.codetable.struct.CTItem;
import norvora.util.internal.codetable.struct.CTItemKey;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.message.CatEntry;
import norvora.util.message.MessageCatalog;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Blob;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.applicationprocessing.impl.ApplicationFormMapper;
import norvora.workspaceservices.codetable.impl.IntakeApplicationMethodEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestReasonEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationListProcessor;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.intake.impl.WithdrawalRequest;
import norvora.workspaceservices.intake.impl.WithdrawalRequestDAO;
import norvora.workspaceservices.intake.impl.WithdrawalRequestReason;
import norvora.workspaceservices.intake.impl.WithdrawalRequestReasonDAO;
import norvora.workspaceservices.intake.struct.IntakeApplicationReportDetails;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;
import norvora.workspaceservices.localization.impl.LocalizableText;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;
import norvora.workspaceservices.util.impl.XmlTools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Facade for the citizen workspace.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class CitizenWorkspace extends
norvora.citizenworkspace.facade.base.CitizenWorkspace {

  /** Explicit seperator character for the text area control. Setup in
   *  assumption that the text area control sees \n as new line character
   *  and not <br/>  */
  private static final String kProgramSeperator =
    "\n";

  /** Injected AppealHelper member for lazy load */
  @Inject
  private AppealHelper appealHelper;

  /**
   * DAO for accessing the CitizenScriptInfo entity type.
   */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /**
   * Provider for lazy loading the PagePlayerIEG class.
   */
  @Inject
  private Provider<PagePlayerIEG> pagePlayerIEGProvider;

  /**
   * DAO instance for managing <code>ApplicationCategory</code> instances.
   */
  @Inject
  private ApplicationCategoryDAO applicationCategoryDAO;

  /**
   * DAO instance for managing <code>IntakeApplicationType</code> instances.
   */
  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  /**
   * DAO instance for managing <code>IntakeApplication</code> instances.
   */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  /**
   * DAO instance for managing <code>PDFForm</code> instances.
   */
  @Inject
  private PDFFormDAO pdfFormDAO;

  /**
   * DAO instance for managing <code>ScreeningType</code> instances.
   */
  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  /**
   * DAO instance for managing <code>ProgramType</code> entities.
   */
  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * DAO instance for managing <code>WithdrawalRequest</code> entities.
   */
  @Inject
  private WithdrawalRequestDAO withdrawalRequestDAO;

  /**
   * DAO Instance for managing <code>IntakeProgramApplication</code> entities.
   */
  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  /**
   * DAO Instance for managing <code>WithdrawalRequestReason</code> entities.
   */
  @Inject
  private WithdrawalRequestReasonDAO withdrawalRequestReasonDAO;

  /**
   * Application form mapper.
   */
  @Inject
  private ApplicationFormMapper applicationFormMapper;

  /**
   * Injected reference to the security helper class.
   */
  @Inject
  private CitizenWorkspaceSecurityHelper cwSecurityHelper;

  /**
   * Provider instance to lazy-load the SecurityHelper instance.
   */
  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  /**
   * DAO instance for managing access to the
   * <code>AuthenticationFactor</code> table.
   */
  @Inject
  private AuthenticationFactorDAO authenticationFactorDAO;

  /**
   * DAO instance to access the <code>ConfigurationProfile</code>.
   */
  @Inject
  private ConfigurationProfileDAO configurationProfileDAO;

  /**
   * Provider used for lazy loading of the
   * <code>CitizenSession</code> class.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Injectable instance of
   * <code>ScreeningResultsOrderingStrategy</code> to order lists of
   * programs for displaying on eligibility lists
   */
  @Inject
  private ScreeningResultsOrderingStrategy screeningResultsOrderingStrategy;

  /**
   * Injectable instance of CitizenWorkspaceAuthenticator
   */
  @Inject
  private CWAuthenticator cwAuthenticator;

  /**
   * Injectable instance of CitizenWorkspaceExternalPartyLinkDAO
   */
  @Inject
  private CitizenWorkspaceExternalPartyLinkDAO citizenWorkspaceExternalPartyLinkDAO;

  /**
   * Injected instance of ResourceStoreHelper.
   */
  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  /**
   * Injected instance of the CitizenWorkspaceAccountManager
   */
  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  /**
   * Injected instance of the LogHelper
   */
  @Inject
  private LogHelper logHelper;

  /**
   * Injected instance of ConfirmationComposer
   */
  @Inject
  private ConfirmationMessageComposer confirmationMessageComposer;

  /**
   * Injectable instance of the intake application list processor
   */
  @Inject
  private IntakeApplicationListProcessor intakeApplicationListProcessor;

  /**
   * Injektable instance of the MyApplications class
   */
  @Inject
  private MyApplications myApplicationsHelper;

  /**
   * Injektable instance of the Citizen Screenings class
   */
  @Inject
  private CitizenScreenings citizenScreeningsHelper;

  /**
   * Injected instance of the CitizenWorkspaceLocaleDAO.
   */
  @Inject
  private CitizenWorkspaceLocaleDAO citizenWorkspaceLocaleDAO;

  /**
   * DAO instance for managing access to the CW Session Token that is passed
   * to Navigators.
   */
  @Inject
  private CWSessionTokenDAO cwSessionTokenDAO;

  /**
   * Helper providing access to logic for the contrast mode selector combo box
   */
  @Inject
  private Provider<ContrastModeSelectorHelper> contrastModeHelper;

  /**
   * Citizen workspace service layer facade instance.
   */
  @Inject
  private CWServiceLayer cwServiceLayer;

  /**
   * Default constructor; injects the members using Guice.
   */
  public CitizenWorkspace() {
    // Fields are null until injection completes, so every member used by the methods depends on
    // this call.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Verify if user can access the CitizenScriptInfo entity.
   *
   * @param key
   *          contains the citizenScriptInfoID.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public void checkAccessToScript(ScriptExecutionKey key)
      throws AppException, InformationalException {
    // checkAccess works on the script info read for the given execution ID.
    CitizenScriptInfo citizenScriptInfo =
      citizenScriptInfoDAO.get(key.scriptExecutionID);
    citizenScriptInfo.checkAccess();

  }

  /**
   * Initialise the state for the Page Player intake process.
   * <br/>
   * The state is represented in a CitizenSession entity.
   * <br/>
   * If the intake process is initiated by a navigator, then the navigator's
   * userID will be supplied in details.navigatorID. This will be added to the
   * citizen session.
   *
   * @param details
   *          uses the playerID.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public SetupIntakeResult setupIntake(SetupIntakeDetails details)
      throws AppException, InformationalException {

    IntakeHelper intakeHelper = new IntakeHelper();

    SetupIntakeResult result =
      intakeHelper.setupIntake(details.playerID);

    // A navigator ID of 0 means none was supplied, and the session is left without a navigator.
    if (details.navigatorID != 0) {
      addNavigatorToSession(result.playerID, details.navigatorID);
    }

    return result;
  }

  /**
   * Adds a navigatorID to a session.
   *
   * @param sessionID
   *          CitizenSession entity key.
   * @param navigatorID
   *          CWUser id of the navigator.
   */
  private void addNavigatorToSession(long sessionID, long navigatorID)
      throws InformationalException {

    // Loads, updates and saves the session. Without the save the navigator ID would not reach the
    // stored session.
    CitizenSession citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(sessionID);


    citizenSession.setNavigatorID(navigatorID);
    citizenSession.saveSession();

  }

  /**
   * Initialise the state for the Page Player screening process.
   * <br/>
   * The state is represented in a CitizenSession entity.
   * <br/>
   * If the screening process is initiated by a navigator, then the navigator's
   * userID will be supplied in details.navigatorID. This will be added to the
   * citizen session.
   *
   * @param details
   *          use the playerID.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public SetupScreeningResult setupScreening(SetupScreeningDetails details)
      throws AppException, InformationalException {

    ScreeningHelper helper = new ScreeningHelper();

    SetupScreeningResult result =
      helper.setupScreening(details.playerID);

    if (details.navigatorID != 0l) {
      addNavigatorToSession(result.playerID, details.navigatorID);
    }

    return result;

  }

  @Override
  public SetupRescreeningResult setupRescreening(SetupRescreeningDetails details)
  throws AppException, InformationalException {

    ScreeningHelper helper = new ScreeningHelper();

    SetupRescreeningResult result =
      helper.setupRescreening(details);

    if (details.navigatorID != 0l) {
      addNavigatorToSession(result.playerID, details.navigatorID);
    }

    return result;
  }

  /**
   * List all possible applications that may be screened for in this
   *  jurisdiction. The list is grouped by category.
   *  <br/><br/>This will return a list containing only those
   * applications that are defined as being suitable for Screening.
   *
   * @return XML string containing the list. Returned in a struct for easy
   * access from PagePlayer.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData listApplicationsForScreening()
      throws AppException, InformationalException {

    XMLData data = new XMLData();

    // Get all application categories.
    List<ApplicationCategory> appCategories =
      applicationCategoryDAO.listActive();

    Document document = XmlTools.createNewDocument();
    Element container = document.createElement("root");
    document.appendChild(container);

    // For each category, get all active screening types for that
    // category.
    for (ApplicationCategory appCategory : appCategories) {

      List<ScreeningType> categoryScreeningTypes =
        appCategory.getActiveScreeningTypes();

      // Categories without an active screening type are left out of the XML entirely.
      if (categoryScreeningTypes != null && !categoryScreeningTypes.isEmpty()) {
        // Create a node for the category.
        Element list = document.createElement("applications");
        container.appendChild(list);

        Element title = document.createElement("title");
        list.appendChild(title);

        LocalizableText catName = appCategory.name();

        Element url = document.createElement("url");
        url.appendChild(document.createTextNode(appCategory.getUrl()));
        list.appendChild(url);

        XmlTools.appendLocalizableTextText(catName, title);

        LocalizableText catDescription = appCategory.description();
        Element desc = document.createElement("description");
        list.appendChild(desc);

        XmlTools.appendLocalizableTextText(catDescription, desc);

        // For each screening type, append an <application> node.
        for (ScreeningType screeningType : categoryScreeningTypes) {
          Element app = document.createElement("application");
          list.appendChild(app);

          app.setAttribute("id", String.valueOf(screeningType.getID()));

          Element id = document.createElement("id");
          id.appendChild(document.createTextNode(String.valueOf(screeningType
              .getID())));
          app.appendChild(id);
          LocalizableText appTypeName = screeningType.name();

          title = document.createElement("title");
          app.appendChild(title);
          XmlTools.appendLocalizableTextText(appTypeName, title);

          LocalizableText appTypeDesc = screeningType.summary();

          desc = document.createElement("description");
          app.appendChild(desc);
          XmlTools.appendLocalizableTextText(appTypeDesc, desc);

          url = document.createElement("url");
          url.appendChild(document.createTextNode(screeningType.getUrl()));
          app.appendChild(url);

        }
      }
    }

    data.xmlData = XmlTools.convertW3CDocumentToText(document);
    return data;
  }

  /**
   * List all possible applications that may be applied for in this
   * jurisdiction. The list is grouped by participating category.
   *
   * @return XML string containing the list. Returned in a struct for easy
   * access from PagePlayer.
   *
   */
  @Override
  public PageXMLData listApplicationsByCategory()
      throws AppException, InformationalException {

    // Get all application categories.
    List<ApplicationCategory> appCategories =
      applicationCategoryDAO.listActive();

    Document document = XmlTools.createNewDocument();
    Element container = document.createElement("applications-container");

    Element formsExist = document.createElement("formsExist");
    // formsExist is "true" when at least one active PDF form exists, independent of category.
    formsExist.appendChild(document.createTextNode((pdfFormDAO.listActive()
        .isEmpty()) ? "false" : "true"));
    document.appendChild(container);
    container.appendChild(formsExist);

    boolean showPrintApplicationFormsLinkBoolean =
      Configuration
          .getBooleanProperty(EnvVars.ENV_CW_SELECT_APPLICATION_DISPLAY_PRINT_APPLICATION_FORMS_LINK);
    Element showPrintApplicationFormsLinkElement =
      document.createElement("showPrintApplicationFormsLink");
    showPrintApplicationFormsLinkElement.appendChild(document
        .createTextNode((showPrintApplicationFormsLinkBoolean) ? "true"
            : "false"));
    container.appendChild(showPrintApplicationFormsLinkElement);

    // For each category, get all active intake application types for that
    // category.
    for (ApplicationCategory appCategory : appCategories) {

      List<IntakeApplicationType> categoryAppTypes =
        appCategory.getActiveIntakeApplicationTypes();

      // Pass the application types through the list processor.
      categoryAppTypes =
        intakeApplicationListProcessor.processList(categoryAppTypes);

      if (categoryAppTypes != null && !categoryAppTypes.isEmpty()) {
        // Create a node for the category.
        Element list = document.createElement("applications");
        container.appendChild(list);

        Element title = document.createElement("title");
        list.appendChild(title);

        LocalizableText catName = appCategory.name();

        Element url = document.createElement("url");
        url.appendChild(document.createTextNode(appCategory.getUrl()));
        list.appendChild(url);

        XmlTools.appendLocalizableTextText(catName, title);

        LocalizableText catDescription = appCategory.description();
        Element desc = document.createElement("description");
        list.appendChild(desc);

        XmlTools.appendLocalizableTextText(catDescription, desc);

        // For each application type, append an <application> node.
        for (IntakeApplicationType appType : categoryAppTypes) {

          Element app = document.createElement("application");
          list.appendChild(app);

          app.setAttribute("id", String.valueOf(appType.getID()));

          Element id = document.createElement("id");
          id.appendChild(document.createTextNode(String.valueOf(appType
              .getID())));
          app.appendChild(id);
          LocalizableText appTypeName = appType.name();

          title = document.createElement("title");
          app.appendChild(title);
          XmlTools.appendLocalizableTextText(appTypeName, title);

          LocalizableText appTypeDesc = appType.summary();

          desc = document.createElement("description");
          app.appendChild(desc);
          XmlTools.appendLocalizableTextText(appTypeDesc, desc);

          url = document.createElement("url");
          url.appendChild(document.createTextNode(appType.getUrl()));
          app.appendChild(url);

        }
      }
    }

    PageXMLData data = new PageXMLData();
    data.xmlString = XmlTools.convertW3CDocumentToText(document);
    return data;
  }

  /**
   * List all Life Events. Not supported.
   *
   * @return XML string containing the list. Returned in a struct for easy
   * access from PagePlayer.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public PageXMLData listLifeEvents()
      throws AppException, InformationalException {
    // Life events are not supported, and every call throws.
    throw new UnsupportedOperationException();
  }

  /**
   * List all programs that may be applied for with the given application
   * type, marking those the citizen was triaged as being eligible for as
   * recommended.
   *
   * @param key
   *          uses the Application ID.
   *
   * @return XML string containing the list. Returned in a struct for easy
   * access from PagePlayer.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public PageXMLData listPrograms(ApplicationKey key)
      throws AppException, InformationalException {

    IntakeApplicationType app =
      intakeApplicationTypeDAO.get(key.applicationID);

    IntakeHelper intakeHelper = new IntakeHelper();

    ApplicationProgramList appPrograms =
      intakeHelper.getProgramsToApplyFor(app);

    List<ApplicationProgram> programTypes = appPrograms.getAllPrograms();

    List<Long> appropriatePrograms = new ArrayList<>();

    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    // Any programs the citizen was triaged as being eligible for will
    // be identified as recommended.
    if (key.playerID != 0l) {

      selectAppropriateProgramsFromTriageResults(
        appropriatePrograms, citizenSession);

    }

    Properties props = new Properties();
    ResourceDetails resourceDetails =
      resourceStoreHelper.getResource("CPPagePlayer");

    String validationMessage;

    try {
      // Loads the CPPagePlayer resource as a properties file to get the localised "no program
      // selected" message. A read failure is rethrown unchecked.
      props.load(new ByteArrayInputStream(resourceDetails.content
          .copyBytes()));
      validationMessage = (String) props.get("ERR_PROGRAM_NOT_SELECTED");
    } catch (IOException e1) {
      throw new AppRuntimeException(e1);
    }

    // Create the programs container.
    Document document = XmlTools.createNewDocument();
    Element container = document.createElement("programs-container");

    Element validation = document.createElement("validation");
    validation.appendChild(document.createTextNode(validationMessage));
    container.appendChild(validation);

    Element application = document.createElement("application");
    container.appendChild(application);

    Element appTitle = document.createElement("title");
    application.appendChild(appTitle);

    XmlTools.appendLocalizableTextText(app.name(), appTitle);

    Element appDesc = document.createElement("description");
    application.appendChild(appDesc);
    XmlTools.appendLocalizableTextText(app.description(), appDesc);

    Element list = document.createElement("program-list");
    document.appendChild(container);
    container.appendChild(list);

    for (ApplicationProgram program : programTypes) {

      Element prog = document.createElement("program");
      list.appendChild(prog);

      // The flag is written both as an attribute and as a child element, so the page can read it
      // either way.
      if (program.isAllowedToApplyFor()) {
        prog.setAttribute("canApply", "true");
      } else {
        prog.setAttribute("canApply", "false");
      }
      Element canApply = document.createElement("canApply");
      canApply.appendChild(document.createTextNode(
        (program.isAllowedToApplyFor()) ? "true" : "false"));
      prog.appendChild(canApply);

      prog.setAttribute("id", String.valueOf(program.programType.getID()));

      Element title = document.createElement("title");
      prog.appendChild(title);

      LocalizableText nameText = program.programType.name();
      XmlTools.appendLocalizableTextText(nameText, title);

      Element id = document.createElement("id");
      id.appendChild(document.createTextNode(String
          .valueOf(program.programType.getID())));
      prog.appendChild(id);

      Element desc = document.createElement("description");
      prog.appendChild(desc);

      LocalizableText descriptionText = program.programType.description();
      XmlTools.appendLocalizableTextText(descriptionText, desc);

      Element url = document.createElement("url");
      url.appendChild(document.createTextNode(program.programType.getUrl()));
      prog.appendChild(url);

      Element recommended = document.createElement("recommended");

      // Recommended is true only for programs whose ID came out of the triage results above.
      if (appropriatePrograms.contains(program.programType.getID())) {
        recommended.setTextContent("true");
      } else {
        recommended.setTextContent("false");
      }

      prog.appendChild(recommended);

    }

    PageXMLData data = new PageXMLData();
    data.xmlString = XmlTools.convertW3CDocumentToText(document);
    return data;
  }

  /**
   * Selects appropriate program IDs from the triage results
   * XML.
   *
   * @param appropriatePrograms
   *          List of program IDs that will be populated.
   * @param citizenSession
   *          Current citizen session.
   */
  private void selectAppropriateProgramsFromTriageResults(
    List<Long> appropriatePrograms, CitizenSession citizenSession) {

    // With no triage results stored in the session, the list stays empty and no program is marked
    // as recommended.
    if (citizenSession.getTriageResultsAsXMLString() != null) {

      Document resultsDoc = XmlTools.parseXmlText(citizenSession
          .getTriageResultsAsXMLString());

      NodeList programList = resultsDoc.getElementsByTagName("program");

      for (int i = 0; i < programList.getLength(); i++) {

        org.w3c.dom.Node program = programList.item(i);

        // Reads the triage XML by position, not by element name. The first child node of each
        // <program> must be the program reference, and its next sibling must hold the
        // recommendation flag. Any node placed before them, such as whitespace text, would shift
        // both reads.
        String programRef = program.getFirstChild().getTextContent();

        // Boolean.valueOf gives true only for "true" in any case. Any other text, including an
        // empty one, leaves the program unrecommended.
        Boolean appropriate =
          Boolean.valueOf(program.getFirstChild().getNextSibling()
              .getTextContent());

        if (appropriate) {

          // The triage result names programs by reference. Only an active program type with that
          // reference is matched, and references with no match are dropped without error.
          ProgramType programType =
            programTypeDAO.readActiveByReference(programRef);
          Long programID =
            programType == null ? null : programType.getID();

          // If program could not be matched, ignore it.
          if (programID != null) {
            appropriatePrograms.add(programID);
          }

        }
      }

    }
  }

  /**
   * List all programs that may be screened for with the given screening
   * type.
   *
   * @param key
   *          uses the Application ID.
   *
   * @return XML string containing the list. Returned in a struct for easy
   * access from PagePlayer.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData listProgramsForScreening(ApplicationKey key)
      throws AppException, InformationalException {
    ScreeningType screeningType = screeningTypeDAO.get(key.applicationID);

    List<Long> appropriatePrograms = new ArrayList<>();

    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    // Any programs the citizen was triaged as being eligible for will
    // be identified as recommended.
    if (key.playerID != 0l) {

      selectAppropriateProgramsFromTriageResults(appropriatePrograms,
        citizenSession);

    }

    List<ProgramType> programTypes = screeningType.listActiveProgramTypes();
    Document document = XmlTools.createNewDocument();

    // Create a node for applications list.
    Element container = document.createElement("programs-container");

    // Create a node for the application; containing
    // title
    // description
    Element application = document.createElement("application");
    container.appendChild(application);

    Element appTitle = document.createElement("title");
    application.appendChild(appTitle);

    XmlTools.appendLocalizableTextText(screeningType.name(), appTitle);

    Element appDesc = document.createElement("description");
    application.appendChild(appDesc);
    XmlTools.appendLocalizableTextText(screeningType.description(),
      appDesc);

    Element list = document.createElement("program-list");
    document.appendChild(container);
    container.appendChild(list);

    List<ProgramType> previouslySelectedPrograms = null;
    // With a script info ID, programs already chosen in that screening come back marked as
    // selected. With 0, none are.
    if (key.citizenScriptInfoID != 0) {
      CitizenScriptInfo citizenScriptInfo = citizenScriptInfoDAO
          .get(key.citizenScriptInfoID);
      previouslySelectedPrograms = citizenScriptInfo.listPrograms();
    }

    // For each program, append a <program> node.
    for (ProgramType program : programTypes) {

      Element prog = document.createElement("program");
      list.appendChild(prog);

      prog.setAttribute("id", String.valueOf(program.getID()));

      Element title = document.createElement("title");
      prog.appendChild(title);

      LocalizableText nameText = program.name();
      XmlTools.appendLocalizableTextText(nameText, title);

      Element id = document.createElement("id");
      id.appendChild(document.createTextNode(String
          .valueOf(program.getID())));
      prog.appendChild(id);

      Element desc = document.createElement("description");
      prog.appendChild(desc);

      LocalizableText descriptionText = program.description();
      XmlTools.appendLocalizableTextText(descriptionText, desc);

      // Matching relies on ProgramType equality between the script's programs and the screening
      // type's active programs.
      boolean selectedBoolean =
        previouslySelectedPrograms != null
            && previouslySelectedPrograms.contains(program);

      Element selected = document.createElement("selected");
      selected.appendChild(document.createTextNode((selectedBoolean) ? "true"
          : "false"));
      prog.appendChild(selected);

      Element url = document.createElement("url");
      url.appendChild(document.createTextNode(program.getUrl()));
      prog.appendChild(url);

      Element recommended = document.createElement("recommended");

      if (appropriatePrograms.contains(program.getID())) {
        recommended.setTextContent("true");
      } else {
        recommended.setTextContent("false");
      }

      prog.appendChild(recommended);

    }

    XMLData data = new XMLData();
    data.xmlData = XmlTools.convertW3CDocumentToText(document);

    return data;
  }

  /**
   * Launch the IEG intake/submission script. <br/> The launch method
   * depends on the playerExecutionID, it it is zero then a new PagePlayer
   * journey is initiated, else the existing journey is continued.
   *
   * @param key
   *          containing player exec ID, program ID
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult startIntakeScript(StartIntakeScriptKey key)
      throws AppException, InformationalException {

    StartIEGScriptResult startIEGScriptResult =
      new StartIEGScriptResult();

    PagePlayerIEG pagePlayerIEG = pagePlayerIEGProvider.get();

    IntakeApplicationType intakeApplicationType =
      intakeApplicationTypeDAO.get(key.intakeApplicationTypeID);

    // A zero execution ID means no journey exists yet. A session is created, put into the intake
    // process and saved first, so that it has an ID before the script is started against it.
    if (key.playerExecutionID == 0l) {

      // Get session
      CitizenSession citizenSession =
        citizenSessionProvider.get();

      // must create before starting a process.
      citizenSession.createSession();

      citizenSession
          .startProcess(PagePlayerState.CwsProcess.INTAKE);

      citizenSession.saveSession();

      // Launch the script
      startIEGScriptResult.iegExecutionID =
        pagePlayerIEG.startIntakeScript(
          citizenSession.getSessionID(),
          intakeApplicationType, key.programTypeIDs);

    }

    else {
      // Launch the script
      startIEGScriptResult.iegExecutionID =
        pagePlayerIEG.startIntakeScript(key.playerExecutionID,
          intakeApplicationType, key.programTypeIDs);
    }

    // Pass id
    return startIEGScriptResult;
  }

  /**
   * Launch the IEG life event script.
   *
   * @param key
   *          containing player exec ID, datastore IDs, intake application
   *          type ID and program ID(s).
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult startLifeEventScript(
    StartLifeEventScriptKey key)
      throws AppException, InformationalException {

    StartIEGScriptResult startIEGScriptResult =
      new StartIEGScriptResult();

    PagePlayerIEG pagePlayerIEG = pagePlayerIEGProvider.get();

    IntakeApplicationType intakeApplicationType =
      intakeApplicationTypeDAO.get(key.intakeApplicationTypeID);

    // Launch the script
    startIEGScriptResult.iegExecutionID =
      pagePlayerIEG.startLifeEventScript(key.dataStoreID,
        key.originalDataStoreID, intakeApplicationType,
        key.programTypeIDs, key.playerExecutionID);

    // Pass id
    return startIEGScriptResult;
  }

  /**
   * Launch the IEG screening script.
   *
   * @param key
   *          containing player exec ID, screening type ID, program ID(s)
   *          to screen for.
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult startScreeningScript(
    StartScreeningScriptKey key)
      throws AppException, InformationalException {

    StartIEGScriptResult startIEGScriptResult =
      new StartIEGScriptResult();

    PagePlayerIEG pagePlayerIEG = pagePlayerIEGProvider.get();

    ScreeningType screeningType =
      screeningTypeDAO.get(key.screeningTypeID);

    // Launch the script
    startIEGScriptResult.iegExecutionID =
      pagePlayerIEG.startScreeningScript(screeningType,
        key.programTypeIDs, key.playerExecutionID);

    // Pass id
    return startIEGScriptResult;
  }

  /**
   * Retrieve list of available forms for applying.
   *
   * @return Struct containing list of forms and relevant details.
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public ListFormsResult listForms()
      throws AppException, InformationalException {
    Document document = XmlTools.createNewDocument();

    List<PDFForm> forms = pdfFormDAO.listActive();

    Node container = document.createElement("form-select-list");
    document.appendChild(container);

    for (PDFForm form : forms) {
      Node formNode = document.createElement("form");
      container.appendChild(formNode);

      Node name = document.createElement("name");
      formNode.appendChild(name);

      Node label = document.createElement("label");
      name.appendChild(label);

      XmlTools.appendLocalizableTextText(form.name(), (Element) label);

      Node uri = document.createElement("uri");
      name.appendChild(uri);

      uri.appendChild(document.createTextNode(form
          .getPDFFormResourceName()));

      Node description = document.createElement("description");
      formNode.appendChild(description);

      XmlTools.appendLocalizableTextText(
        form.description(),
        (Element) description);

      Node pdfFormID = document.createElement("pdfFormID");
      formNode.appendChild(pdfFormID);

      pdfFormID.appendChild(document.createTextNode(String.valueOf(form
          .getID())));

      Node programs = document.createElement("programs");
      formNode.appendChild(programs);

      List<PDFFormProgramLink> programLinks =
        form.listActiveProgramTypes();

      for (PDFFormProgramLink pLink : programLinks) {
        Node program = document.createElement("program");
        programs.appendChild(program);

        label = document.createElement("label");
        program.appendChild(label);
        XmlTools.appendLocalizableTextText(pLink
            .getProgramType().name(), (Element) label);

        uri = document.createElement("uri");
        program.appendChild(uri);
        uri.appendChild(document.createTextNode(pLink.getProgramType()
            .getUrl()));

      }

    }

    ListFormsResult result = new ListFormsResult();
    result.result = XmlTools.convertW3CDocumentToText(document);

    return result;
  }

  /**
   * Lists all in-progress screenings for the currently logged in user.
   *
   * @return XML string listing in-progress screenings.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData listSavedScreenings()
      throws AppException, InformationalException {
    ExistingScreeningsHelper existingScreeningsHelper =
      new ExistingScreeningsHelper();

    XMLData data = new XMLData();
    data.xmlData = existingScreeningsHelper.getExistingScreenings();
    return data;
  }

  /**
   *
   * Returns the XML data required by the confirmation page.
   *
   * @param key
   *          contains the application id.
   *
   * @return confirmation data.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getConfirmationDetails(ApplicationKey key)
      throws AppException, InformationalException {
    XMLData data = new XMLData();

    Document document = XmlTools.createNewDocument();
    Node root = document.createElement("root");
    IntakeApplication intakeApplication =
      intakeApplicationDAO.get(key.applicationID);

    IntakeApplicationType intakeApplicationType =
      intakeApplication.getIntakeApplicationType();

    String title = intakeApplicationType.subConfirmPageTitle().getValue();
    String message = intakeApplicationType.subConfirmPageText().getValue();
    String referenceText = intakeApplication.getReference();

    document.appendChild(root);

    org.w3c.dom.Node confirmNode =
      document.createElement("title");

    org.w3c.dom.Node descNode =
      document.createElement("description");

    org.w3c.dom.Node refNode =
      document.createElement("reference");

    SubmissionConfirmationMessage confirmationMessage =
      confirmationMessageComposer.getConfirmationMessage(
        intakeApplication);

    confirmNode.appendChild(document.createTextNode(confirmationMessage
        .getTitle()));
    descNode.appendChild(document.createTextNode(confirmationMessage
        .getMessage()));

    refNode.appendChild(document.createTextNode(referenceText));

    root.appendChild(confirmNode);
    root.appendChild(descNode);
    root.appendChild(refNode);

    data.xmlData = XmlTools.convertW3CDocumentToText(document);

    return data;
  }

  /**
   * Searches for pending applications related to the given screening.
   *
   * @param key
   *          playerID is mandatory.
   *
   * @return XML document containing: list of allowable programs, list of
   * prohibited programs.
   *
   */

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData checkPendingApplications(PagePlayerSessionKey key)
      throws AppException, InformationalException {

    String username = TransactionInfo.getProgramUser();

    // Rejects callers who are not valid users before any session or application data is read.
    if (!(securityHelperProvider.get())
        .isValidUser(username)) {
      throw PUBLICUSERSECURITYExceptionCreator
          .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

    XMLData data = new XMLData();

    IntakeHelper intakeHelper = new IntakeHelper();

    CitizenSession citizenSession =
      citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    // The session must hold intake script details, because their related ID is the intake
    // application type checked here.
    IntakeApplicationType currentAppType =
      intakeApplicationTypeDAO
          .get(citizenSession.getIntakeScriptInfoDetails()
              .getApplicationRelatedId());

    List<ProgramType> programsUserAppliesFor =
      citizenSession.getPrograms();

    ApplicationProgramList appPrograms =
      intakeHelper.checkPendingApplications(currentAppType,
        programsUserAppliesFor, username);

    List<ApplicationProgram> allowedProgramsList =
      appPrograms.getAllowedPrograms();

    List<ApplicationProgram> disallowedProgramsList =
      appPrograms.getDisallowedPrograms();

    StringBuffer allowedPrograms = new StringBuffer();
    StringBuffer disallowedPrograms = new StringBuffer();

    Iterator<ApplicationProgram> iter =
      allowedProgramsList.iterator();

    // Joins program names with ", " and no trailing separator. For example, names A, B and C give
    // "A, B, C", and an empty list gives an empty string.
    while (iter.hasNext()) {
      ProgramType program = iter.next().programType;

      allowedPrograms.append(program.name().getValue());

      if (iter.hasNext()) {
        allowedPrograms.append(", ");
      }

    }

    Iterator<ApplicationProgram> iter1 =
      disallowedProgramsList.iterator();

    while (iter1.hasNext()) {
      ProgramType program = iter1.next().programType;

      disallowedPrograms.append(program.name().getValue());

      if (iter1.hasNext()) {
        disallowedPrograms.append(", ");
      }

    }

    Document document = XmlTools.createNewDocument();
    org.w3c.dom.Node root = document.createElement("root");
    document.appendChild(root);

    Node allowed = document.createElement("allowed");
    Node disallowed = document.createElement("disallowed");

    allowed.appendChild(document.createTextNode(allowedPrograms
        .toString()));
    disallowed.appendChild(document.createTextNode(disallowedPrograms
        .toString()));

    root.appendChild(allowed);
    root.appendChild(disallowed);

    data.xmlData = XmlTools.convertW3CDocumentToText(document);

    return data;

  }

  /**
   * Returns url for terms and conditions configured in the system, if any.
   *
   * @return the url, wrapped in simple java type struct for page edge(s).
   */

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getTermsAndCondUrl() {

    XMLData data = new XMLData();

    boolean enableAccountCreation =
      Configuration.getBooleanProperty(
        EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);

    Document document = XmlTools.createNewDocument();
    org.w3c.dom.Node root = document.createElement("root");
    document.appendChild(root);

    Element urlNode = document.createElement("url");

    String url =
      Configuration.getProperty(EnvVars.ENV_CW_TERMS_AND_COND_URL);

    // The display-url attribute is written only when a URL is configured. Its absence means no
    // link should be shown.
    boolean displayURL = !StringHelper.isEmpty(url);

    if (displayURL) {

      urlNode.appendChild(document.createTextNode(url));

      urlNode.setAttribute("display-url",
        String.valueOf(displayURL));
    }

    root.appendChild(urlNode);

    // Account creation defaults to enabled when the property is not set.
    urlNode.setAttribute("account-creation-enabled",
      String.valueOf(enableAccountCreation));

    data.xmlData = XmlTools.convertW3CDocumentToText(document);

    return data;
  }

  /**
   * Returns PagePlayerID and NextPage for check applications page.
   *
   * @param key
   *          contains the playerID.
   * @return details containing PagePlayerID and NextPage.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public PlayerIDNextPageDetails setupCheckApplication(
    PlayerIDKey key)
      throws AppException, InformationalException {
    CheckApplicationStatusHelper helper =
      new CheckApplicationStatusHelper();
    return helper.setupCheckApplication(key.playerID);
  }

  /**
   * Resolves which page should be shown when user goes to Citizen Workspace.
   *
   * @param key
   *          stores the playerID.
   *
   * @return the contents of a StorePageResult (next page)
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult resolveCitizenHome(PlayerIDKey key)
      throws AppException, InformationalException {
    CitizenHomeHelper helper = new CitizenHomeHelper();
    return helper.getCitizenHome(key);
  }

  /**
   * Enables BPM to exit from IEG exit points after user clicks submit.
   *
   * @see exitIEGSrciptBeforeComplete This method should not be invoked prior to
   *      the submit button being clicked.
   *
   * @param key
   *          has the following attributes:
   *          citizenScriptInfoID, String continueToNextStep,
   *          String dataUpdateLevel, ExitIEGScriptData[] exitIEGScriptDataList
   *          where continueToNextStep = "yes" or "no" and dataUpdateLevel =
   *          "all" or "none"
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public ExitIEGScriptResult exitIEGSrciptAfterComplete(ExitIEGScriptKey key)
      throws AppException, InformationalException {
    CitizenWorkspaceServices citizenWorkspaceServices =
      new CitizenWorkspaceServicesImpl();

    // Delegates to the services implementation, which handles exits after the submit button is
    // clicked.
    return citizenWorkspaceServices.exitIEGScriptAfterComplete(key);
  }

  /**
   * Resolves which page should be shown when the user wants to view the results
   * of a screening.
   *
   * @param key
   *          details
   *
   * @return struct containing StorePageResult (next page)
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult viewScreeningResults(IEGExecutionIDKey key)
      throws AppException, InformationalException {
    StorePageResult result = new StorePageResult();

    // Get session
    CitizenSession citizenSession = citizenSessionProvider.get();

    // Always creates a fresh session for viewing screening results, linked to the given script
    // execution and set to the screening process. Any existing session is not reused.
    citizenSession.createSession();
    citizenSession.setScreeningScriptInfoID(key.iegExecutionID);
    citizenSession
        .startProcess(PagePlayerState.CwsProcess.SCREENING);
    citizenSession.saveSession();

    result.nextPage = "ScreeningResults";
    // The next page locates the new session through the id parameter.
    result.pageParams = "&id="
        + citizenSession.getSessionID();

    return result;
  }

  /**
   * Exits an IEG script before complete, allowing PagePlayer to take
   * control.
   *
   * @param key
   *          Contains the playerID of the calling session.
   *          exitStatus, "backToScreening", "backToIntake"
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public ExitIEGScriptResult exitIEGSrciptBeforeComplete(ExitIEGScriptKey key)
      throws AppException, InformationalException {
    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    // The loaded session handles the exit. The player ID must name an existing session.
    return citizenSession.exitIEGSrciptBeforeComplete(key);
  }

  /**
   * Returns details for the eligibility next steps in XML.
   *
   * @param key
   *          contains the playerID used to identify citizen session.
   * @return XML string with the eligibility next step details.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getEligibilityNextStepDetails(PlayerIDKey key)
      throws AppException, InformationalException {
    XMLData data = new XMLData();
    Document document = XmlTools.createNewDocument();
    Element root = document.createElement("root");
    Element description = document.createElement("description");

    document.appendChild(root);

    EligibilityNextStepsHelper eligibilityNextStepsHelper =
      new EligibilityNextStepsHelper();

    CitizenSession citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(key.playerID);

    String screeningSchemaName =
      citizenSession.getScreeningScriptInfoDetails()
          .getSchemaName();
    long screeningRootDatastoreEntityID =
      citizenSession.getScreeningScriptInfoDetails()
          .getRootDatastoreEntityID();

    Datastore datastore =
      DatastoreHelper.openDatastore(screeningSchemaName);

    Entity rootDatastoreEntity =
      datastore.readEntity(screeningRootDatastoreEntityID);

    // screening type used to get the How to Apply text
    ScreeningType screeningType =
      DatastoreHelper.getScreeningType(rootDatastoreEntity,
        datastore);

    // Append the How to Apply text
    XmlTools.appendLocalizableTextText(screeningType.howToApply(),
      description);

    // Add How to Apply text on the root
    root.appendChild(description);

    List<ProgramType> eligiblePrograms =
      citizenSession.getEligiblePrograms();

    DocumentFragment eligibleFragment =
      document.createDocumentFragment();
    DocumentFragment undecidedFragment =
      document.createDocumentFragment();

    // Each group is reordered by the injected strategy before it is rendered. Eligible programs go
    // first with the flag true, then undecided ones with false.
    eligiblePrograms =
      screeningResultsOrderingStrategy
          .orderProgramTypeList(eligiblePrograms);

    // First set of results is the eligible programs,
    // second is the undecided programs.
    eligibilityNextStepsHelper.getEligibilityNextStepsDetails(
      eligiblePrograms, true, key.playerID, eligibleFragment);

    root.appendChild(eligibleFragment);

    List<ProgramType> undecidedPrograms =
      citizenSession.getUndecidedPrograms();

    undecidedPrograms =
      screeningResultsOrderingStrategy
          .orderProgramTypeList(undecidedPrograms);

    eligibilityNextStepsHelper.getEligibilityNextStepsDetails(
      undecidedPrograms, false, key.playerID, undecidedFragment);

    root.appendChild(undecidedFragment);

    data.xmlData = XmlTools.convertW3CDocumentToText(document);

    return data;
  }

  /**
   * Launch a filtered IEG screening script.
   *
   * @param key
   *          containing player exec ID, screening type ID, program ID(s)
   *          to screen for.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult startFilterScreeningScript(
    StartScreeningScriptKey key)
      throws AppException, InformationalException {

    StartIEGScriptResult startIEGScriptResult =
      new StartIEGScriptResult();

    PagePlayerIEG pagePlayerIEG = pagePlayerIEGProvider.get();

    ScreeningType screeningType =
      screeningTypeDAO.get(key.screeningTypeID);

    // Launch the script
    startIEGScriptResult.iegExecutionID =
      pagePlayerIEG.startFilteredScreeningScript(screeningType,
        key.programTypeIDs, key.playerExecutionID);

    // Set citizen session state to filtered screening
    CitizenSession citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(key.playerExecutionID);
    citizenSession
        .startProcess(PagePlayerState.CwsProcess.FILTERED_SCREENING);
    citizenSession.saveSession();

    // Pass id
    return startIEGScriptResult;
  }

  /**
   * Launch the IEG submission script.
   *
   * @param key
   *          Contains the player execution ID to pick up execution state.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult startSubmissionScript(
    StartSubmissionScriptKey key)
      throws AppException, InformationalException {
    StartIEGScriptResult startIEGScriptResult =
      new StartIEGScriptResult();

    PagePlayerIEG pagePlayerIEG = pagePlayerIEGProvider.get();
    // Launch the script
    startIEGScriptResult.iegExecutionID =
      pagePlayerIEG.startSubmissionScript(key.playerExecutionID);

    return startIEGScriptResult;
  }

  /**
   * Lists all pending applications for a logged in citizen. The retrieved data
   * is returned as an XML doc as a String.
   *
   * @return the XML data document as a String.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getExistingApplicationsDetails()
      throws AppException, InformationalException {

    ExistingApplicationsHelper existingApplicationsHelper =
      new ExistingApplicationsHelper();

    XMLData data = new XMLData();

    data.xmlData = existingApplicationsHelper.getExistingApplications();

    return data;
  }

  /**
   * Deletes (cancels) an in-progress application.
   *
   * @param key
   *          the citizenScriptInfoID of the CitizenScriptInfo instance.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public void deleteInProgressApplication(ScriptExecutionKey key)
      throws AppException, InformationalException {

    CitizenScriptInfo citizenScriptInfo =
      citizenScriptInfoDAO.get(key.scriptExecutionID);

    // Cancelling marks the script info as cancelled. No access check is made in this method.
    citizenScriptInfo.cancel();
  }

  /**
   * This method is part of the existing screening process from within the
   * screening results page. When the user chooses to follow the 'next steps',
   * they are taken to an 'apply for these programs' page. From this page,
   * they can choose one program to apply for.
   *
   * @param key
   *          of type ProgramTypePlayerKey.
   * @return
   *          struct containing field for next page stored page and page
   *          parameters string.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult getScreeningSelectProgramNext(
    ProgramTypePlayerKey key)
      throws AppException, InformationalException {

    IntakeApplicationType applicationType =
      intakeApplicationTypeDAO.get(key.applicationTypeID);

    IntakeHelper helper = new IntakeHelper();

    StorePageResult next =
      helper.getSelectApplicationNext(applicationType,
        key.programTypeID);

    // Get session
    CitizenSession citizenSession = citizenSessionProvider.get();

    // Reuses the session for the given player ID if it exists, otherwise starts a new one.
    // saveSession below is what assigns the key to a newly created session.
    citizenSession.loadSession(key.playerID);

    // Create a new session if none exists.
    if (!citizenSession.isExistingSession()) {
      citizenSession.createSession();
    }

    citizenSession
        .startProcess(PagePlayerState.CwsProcess.INTAKE);

    // this will give the new key to the session
    citizenSession.saveSession();

    // now we need to know the session_id of the newly saved session,
    // so we can update the page state and key.playerID
    key.playerID = citizenSession.getSessionID();
    citizenSession.loadSession(key.playerID);

    boolean enableAccountCreation =
      Configuration.getBooleanProperty(
        EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);

    if (enableAccountCreation) {

      // Set state to intake from screening if the mandatory login page
      // is next.
      if (next.nextPage
          .equals(Configuration
              .getProperty(EnvVars.ENV_CW_PAGE_INTAKE_MANDATORY_LOGIN))) {
        citizenSession
            .startProcess(PagePlayerState.CwsProcess.INTAKE_FROM_SCREENING);
      }

    } else {

      // With account creation disabled, the citizen is always sent to the login page and the
      // process is set to plain intake.
      next.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);

      // Handle mandatory login by setting state as intake.
      citizenSession
          .startProcess(PagePlayerState.CwsProcess.INTAKE);

      // A citizen already logged in is sent straight to the page that follows login. On this path
      // the method returns before the selected program and application type are stored in the
      // session and before the final save.
      if ((securityHelperProvider.get()).isUserLoggedIn()) {

        StorePageResult nextPage =
          helper.getLoginNextPage(TransactionInfo.getProgramUser());

        next.nextPage = nextPage.nextPage;
        next.pageParams = nextPage.pageParams;
        next.pageType = nextPage.pageType;

        return next;
      }
    }

    // set the selected Program ID and the application type ID
    citizenSession.setSelectedProgramID(key.programTypeID);
    citizenSession.setApplicationTypeID(applicationType.getID());

    // we need to save the newly updated state of the page
    // (with key.playerID which will change) to citizenSession.
    citizenSession.saveSession();

    return next;

  }

  /**
   * Returns a list of appliable programs for a selected screening result.
   * The list is the programs listed in the IA, with the selected program
   * first, followed by the other eligible programs and then the
   * non-eligible programs.
   *
   * @param applicationKey
   *          uses the application ID of the IntakeApplicationType to
   *          identify the type of program to display.
   * @param programKey
   *          uses the playerID to identify the citizenSession, and the
   *          program ID to identify the citizens chosen program.
   * @return XML string containing the list. Returned in a struct for easy
   * access from PagePlayer.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData listProgramsToApplyFromScreening(
    ApplicationKey applicationKey, ProgramTypePlayerKey programKey) {

    XMLData data = new XMLData();

    CitizenSession citizenSession =
      citizenSessionProvider.get();
    citizenSession.loadSession(programKey.playerID);

    long applicationID;

    // Use provided application ID.
    if (applicationKey.applicationID != 0
        || citizenSession.getApplicationTypeID() == null) {

      applicationID = applicationKey.applicationID;

    } // Fall back on the ID from the session, if the ID
    // wasn't explicitly set.
    else {
      applicationID =
        Long.valueOf(citizenSession.getApplicationTypeID());
    }

    IntakeApplicationType appType =
      intakeApplicationTypeDAO.get(applicationID);

    List<ProgramType> eligiblePrograms =
      citizenSession.getEligiblePrograms();

    Set<Long> eligibleIDs = new HashSet<>();
    for (ProgramType progType : eligiblePrograms) {
      eligibleIDs.add(progType.getID());
    }

    List<ProgramType> programTypes =
      appType.listActiveProgramTypes();

    List<Element> eligibleProgramElements = new ArrayList<>();
    List<Element> nonEligibleProgramElements = new ArrayList<>();
    Element selectedProgram = null;

    Document document = XmlTools.createNewDocument();

    Element container = document.createElement("root");
    document.appendChild(container);

    Element application = document.createElement("application");

    Element title = document.createElement("title");
    application.appendChild(title);

    XmlTools.appendLocalizableTextText(appType.name(), title);

    Element desc = document.createElement("description");
    application.appendChild(desc);
    XmlTools
        .appendLocalizableTextText(appType.description(), desc);

    container.appendChild(application);

    // For each program, create a <program> node.
    for (ProgramType program : programTypes) {

      // Each program goes into exactly one bucket. The selected program takes priority even if it
      // is also eligible, so it is not repeated among the eligible ones.
      boolean isSelectedProgram =
        (program.getID()).equals(programKey.programTypeID);
      boolean isEligible =
        eligibleIDs.contains(program.getID());

      Element prog = document.createElement("program");

      if (isSelectedProgram) {
        selectedProgram = prog;
      } else if (isEligible) {
        eligibleProgramElements.add(prog);
      } else {
        nonEligibleProgramElements.add(prog);
      }

      prog.setAttribute("id",
        String.valueOf(program.getID()));

      title = document.createElement("title");
      prog.appendChild(title);

      XmlTools.appendLocalizableTextText(program.name(), title);

      Element id = document.createElement("id");
      id.appendChild(document.createTextNode(String.valueOf(program
          .getID())));
      prog.appendChild(id);

      desc = document.createElement("description");
      prog.appendChild(desc);
      XmlTools.appendLocalizableTextText(program.description(),
        desc);

      Element url = document.createElement("url");
      url.appendChild(document.createTextNode(program.getUrl()));
      prog.appendChild(url);

      Element selected = document.createElement("selected");
      selected.appendChild(document
          .createTextNode((isSelectedProgram) ? "true" : "false"));
      prog.appendChild(selected);

      Element eligible = document.createElement("eligible");
      eligible.appendChild(document.createTextNode((isEligible) ? "true" : "false"));
      prog.appendChild(eligible);
    }

    // Programs are created in the order the application type lists them, but appended in a fixed
    // order: the selected program first, then the eligible ones, then the rest. Within each group
    // the original order is kept.
    if (selectedProgram != null) {
      container.appendChild(selectedProgram);
    }
    for (Element element : eligibleProgramElements) {
      container.appendChild(element);
    }
    for (Element element : nonEligibleProgramElements) {
      container.appendChild(element);
    }

    data.xmlData = XmlTools.convertW3CDocumentToText(document);

    return data;
  }

  /**
   * List all available withdrawal request reasons for an
   * IntakeProgramApplication
   *
   * @param key
   *          the key
   *
   * @return data representing the withdrawal request reasons
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData listWithdrawalRequestReasons(
    IntakeProgramApplicationKey key)
      throws AppException, InformationalException {
    XMLData xmlData = new XMLData();

    final Document document = XmlTools.createNewDocument();
    final Element container = document.createElement("root");
    document.appendChild(container);

    final IntakeProgramApplication intakeProgramApplication =
      intakeProgramApplicationDAO
          .get(key.intakeProgramApplicationID);

    final List<WithdrawalRequestReason> withdrawalRequestReasonList =
      withdrawalRequestReasonDAO.listActiveByApplicationTypeID(
        intakeProgramApplication.getIntakeApplication()
            .getIntakeApplicationType());

    // The code table key is reused for every reason, with only the code changed on each pass.
    // Descriptions come from the user's locale.
    final CTItemKey ctItemKey = new CTItemKey();
    ctItemKey.tableName = WithdrawalRequestReasonEntry.TABLENAME;

    for (final WithdrawalRequestReason withdrawalRequestReason : withdrawalRequestReasonList) {
      final Element requestReason =
        document.createElement("requestReason");
      container.appendChild(requestReason);
      final Element reasonCode = document.createElement("reasonCode");
      requestReason.appendChild(reasonCode);
      reasonCode.appendChild(document.createTextNode(withdrawalRequestReason
          .getWithdrawalRequestReason().getCode()));

      norvora.citizenworkspace.facade.struct.WithdrawalRequestReason reasonDetails =
        new norvora.citizenworkspace.facade.struct.WithdrawalRequestReason();
      ctItemKey.code =
        withdrawalRequestReason.getWithdrawalRequestReason()
            .getCode();
      reasonDetails.reasonDescription =
        CodeTableFactory.newInstance()
            .getOneItemForUserLocale(ctItemKey).description;

      final Element reasonDescription =
        document.createElement("reasonDescription");
      requestReason.appendChild(reasonDescription);
      reasonDescription.appendChild(document
          .createTextNode(CodeTableFactory.newInstance()
              .getOneItemForUserLocale(ctItemKey).description));
    }

    xmlData.xmlData = XmlTools.convertW3CDocumentToText(document);
    return xmlData;
  }

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public ListWithdrawalRequestReasons listWithdrawalRequestReasonsAsList(
    IntakeProgramApplicationKey key) {

    final IntakeProgramApplication intakeProgramApplication =
      intakeProgramApplicationDAO
          .get(key.intakeProgramApplicationID);

    final List<WithdrawalRequestReason> withdrawalRequestReasonList =
      withdrawalRequestReasonDAO.listActiveByApplicationTypeID(
        intakeProgramApplication.getIntakeApplication()
            .getIntakeApplicationType());

    ListWithdrawalRequestReasons listWithdrawalRequestReasons =
      new ListWithdrawalRequestReasons();

    for (int i = 0; i < withdrawalRequestReasonList.size(); i++) {
      WithdrawalRequestReason wrr =
        withdrawalRequestReasonList.get(i);
      norvora.citizenworkspace.facade.struct.WithdrawalRequestReason wrrStruct =
        new norvora.citizenworkspace.facade.struct.WithdrawalRequestReason();
      wrrStruct.reasonCode =
        wrr.getWithdrawalRequestReason().getCode();
      wrrStruct.reasonDescription =
        wrr.getWithdrawalRequestReason().toUserLocaleString();
      listWithdrawalRequestReasons.details.add(wrrStruct);
    }

    return listWithdrawalRequestReasons;
  }

  /**
   * Withdraws an IntakeProgramApplication.
   *
   * @param details
   *          the details
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public void withdrawIntakeProgramApplication(
    WithdrawalRequestDetails details)
      throws AppException, InformationalException {
    final WithdrawalRequest withdrawalRequest =
      withdrawalRequestDAO.newInstance();
    withdrawalRequest
        .setIntakeProgramApplication(intakeProgramApplicationDAO
            .get(details.intakeProgramApplicationID));
    withdrawalRequest.setFirstName(details.firstName);
    withdrawalRequest.setMiddleName(details.middleName);
    withdrawalRequest.setSurname(details.surname);
    // Withdrawals raised through this facade are always recorded as online requests.
    withdrawalRequest.setRequestMethod(IntakeApplicationMethodEntry.ONLINE);

    final WithdrawalRequestReasonEntry requestReasonEntry =
      WithdrawalRequestReasonEntry
          .get(details.withdrawalRequestReason);
    withdrawalRequest.setRequestReason(requestReasonEntry);
    withdrawalRequest.setOtherWithdrawalRequestReason(details.otherQReqReason);
    withdrawalRequest.insert();
  }

  /**
   * Returns the completed form for the intake application specified by the
   * given intake application ID.
   *
   * @param key
   *          the intake application ID.
   *
   * @return PDF content of the completed form.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public CompleteApplicationFormDetails getCompletedForm(
    CompletedFormKey key)
      throws AppException, InformationalException {

    CompleteApplicationFormDetails completeApplicationFormDetails =
      new CompleteApplicationFormDetails();
    completeApplicationFormDetails.contentDisposition =
      "inline";
    completeApplicationFormDetails.contentType =
      "application/pdf";

    IntakeApplication intakeApplication =
      (intakeApplicationDAO.get(key.intakeApplicationID));

    // The permission check runs before any form content is produced. A refused caller is logged as
    // a PDF access failure and gets the unauthorised-invocation error.
    if (!(cwSecurityHelper
        .checkPermittedToAccessIntakeApplication(intakeApplication))) {
      logHelper
          .securityAccessViolation(
            LogHelper.CitizenWorkspaceLoggable.AUTH_FAIL_PDF,
            TransactionInfo.getProgramUser(),
            TransactionInfo.getProgramUser(), null);
      throw PUBLICUSERSECURITYExceptionCreator
          .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

    PDFForm pdfForm =
      intakeApplication.getIntakeApplicationType()
          .getPDFForm();

    // Without a configured PDF form, a generic application PDF is generated for the caller's
    // locale and time zone. Otherwise the configured form is filled from the application's
    // datastore.
    if (pdfForm == null) {

      IntakeApplicationReportDetails intakeApplicationReportDetails =
        intakeApplication.generateApplicationPDF(
          TransactionInfo.getProgramLocale(),
          TransactionInfo.getUserTimeZone());
      completeApplicationFormDetails.content =
        intakeApplicationReportDetails.reportContents;
      completeApplicationFormDetails.fileName =
        intakeApplicationReportDetails.fileName;

    } else {
      // Opens the application's schema before the mapper reads from it. The returned datastore
      // itself is not used here.
      DatastoreHelper.openDatastore(intakeApplication
          .getSchemaName());

      Blob appForm =
        applicationFormMapper
            .getCompletedApplicationForm(
              intakeApplication.getSchemaName(),
              intakeApplication.getRootEntityID(),
              pdfForm);
      completeApplicationFormDetails.content = appForm;
      completeApplicationFormDetails.fileName =
        pdfForm.getPDFFormResourceName();

    }

    return completeApplicationFormDetails;
  }

  /**
   * Gets the 'back' button's visibility
   *
   * @param key
   *          the player ID and page name
   *
   * @return whether the button should be shown
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getBackButtonVisibility(
    BackButtonVisibilityKey key)
      throws AppException, InformationalException {

    XMLData data = new XMLData();
    CitizenSession citizenSession =
      citizenSessionProvider.get();

    // A player ID of 0 gives a new session, used only to decide visibility for the page.
    if (key.playerID != 0) {
      citizenSession.loadSession(key.playerID);
    } else {
      citizenSession.createSession();
    }

    boolean isVisible =
      citizenSession.getBackButtonVisibility(key.pageName);

    Document document = XmlTools.createNewDocument();
    Node root = document.createElement("root");
    document.appendChild(root);

    Node visible = document.createElement("visible");
    visible.appendChild(document.createTextNode(Boolean.toString(isVisible)));
    root.appendChild(visible);

    data.xmlData = XmlTools.convertW3CDocumentToText(document);
    return data;
  }

  /**
   * Returns XML data about an intake application type.
   *
   * @param key
   *          identifies the application type to get data for.
   *
   * @return An XML string from the application type.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getApplication(ApplicationKey key) {

    XMLData data = new XMLData();

    Document document = XmlTools.createNewDocument();
    Node root = document.createElement("root");
    Element title = document.createElement("title");
    Element description = document.createElement("description");

    document.appendChild(root);

    IntakeApplicationType app =
      intakeApplicationTypeDAO.get(key.applicationID);

    XmlTools.appendLocalizableTextText(app.name(), title);
    XmlTools.appendLocalizableTextText(app.description(),
      description);

    root.appendChild(title);
    root.appendChild(description);

    data.xmlData = XmlTools.convertW3CDocumentToText(document);

    return data;
  }

  /**
   * Returns a blob containing a completed form that the citizen is applying
   * for.
   *
   * @param key
   *          has the compulsory playerID attribute.
   * @return PDF content of the completed form.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public CompleteApplicationFormDetails getCompletedApplicationForm(
    PlayerIDKey key)
      throws AppException, InformationalException {
    CompleteApplicationFormDetails details =
      new CompleteApplicationFormDetails();

    CitizenSession citizenSession =
      citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    String intakeSchemaName =
      citizenSession.getIntakeScriptInfoDetails()
          .getSchemaName();
    long intakeRootDatastoreEntityID =
      citizenSession.getIntakeScriptInfoDetails()
          .getRootDatastoreEntityID();

    Datastore datastore =
      DatastoreHelper.openDatastore(intakeSchemaName);

    IntakeApplicationType intakeApplicationType =
      DatastoreHelper.getIntakeApplicationType(
        intakeRootDatastoreEntityID, datastore);

    // The intake application type must have a PDF form here, because its resource name is read
    // below without a null check.
    PDFForm pdfForm =
      intakeApplicationType.getPDFForm();

    Blob appForm =
      applicationFormMapper.getCompletedApplicationForm(
        intakeSchemaName,
        intakeRootDatastoreEntityID, pdfForm);

    details.content = appForm;
    details.fileName = pdfForm.getPDFFormResourceName();
    details.contentDisposition = "inline";
    details.contentType = "application/pdf";

    return details;
  }

  /**
   * Returns a blob containing a completed form that the citizen has
   * selected from their matching screening results.
   *
   * @param key
   *          has the compulsory playerID and pdfFormID attributes.
   * @return PDF content of the completed form.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public CompleteApplicationFormDetails getScreeningProgramForm(
    ScreeningProgramFormKey key)
      throws AppException, InformationalException {
    CompleteApplicationFormDetails details =
      new CompleteApplicationFormDetails();

    CitizenSession citizenSession =
      citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    String screeningSchemaName =
      citizenSession.getScreeningScriptInfoDetails()
          .getSchemaName();
    long screeningRootDatastoreEntityID =
      citizenSession.getScreeningScriptInfoDetails()
          .getRootDatastoreEntityID();

    PDFForm pdfForm = pdfFormDAO.get(key.pdfFormID);

    Blob appForm =
      applicationFormMapper.getCompletedApplicationForm(
        screeningSchemaName,
        screeningRootDatastoreEntityID, pdfForm);

    details.content = appForm;
    details.fileName = pdfForm.getPDFFormResourceName();
    details.contentDisposition = "inline";
    details.contentType = "application/pdf";

    return details;

  }

  /**
   * Returns the pdf form ID (if any) for this intake application type.
   *
   * @param key
   *          The playerID key
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public PDFFormIdDetails getPDFFormId(PlayerIDKey key)
      throws AppException, InformationalException {
    PDFFormIdDetails formIdDetails = new PDFFormIdDetails();

    CitizenSession citizenSession =
      citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    Datastore datastore =
      DatastoreHelper.openDatastore(citizenSession
          .getIntakeScriptInfoDetails()
          .getSchemaName());

    IntakeApplicationType intakeApplicationType =
      DatastoreHelper.getIntakeApplicationType(
        citizenSession.getIntakeScriptInfoDetails()
            .getRootDatastoreEntityID(),
        datastore);
    PDFForm pdfForm =
      intakeApplicationType.getPDFForm();

    // When the application type has no PDF form, pdfFormID keeps the struct's default value.
    if (pdfForm != null) {
      formIdDetails.pdfFormID = pdfForm.getID();
    }

    return formIdDetails;
  }

  /**
   * Retrieves an XML formatted string containing all intake application
   * programs.
   *
   * @param key
   *          identifies the ID of the intake program application context
   *
   * @return XML string containing all programs of the application.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData listIntakeProgramApplications(
    ApplicationKey key) {
    // The key's application ID identifies an IntakeProgramApplication, not an intake application.
    // It is used to find the parent application and list every program application under it.
    IntakeProgramApplication intakeProgramApplication =
      intakeProgramApplicationDAO.get(key.applicationID);
    List<IntakeProgramApplication> intakeProgramApplications =
      intakeProgramApplicationDAO
          .listByIntakeApplication(intakeApplicationDAO
              .get(intakeProgramApplication
                  .getIntakeApplication().getID()));

    XMLData data = new XMLData();

    Document document = XmlTools.createNewDocument();

    Element container =
      document.createElement("intakeProgramApplications");
    document.appendChild(container);

    // For each program application, append a <program> node.
    for (IntakeProgramApplication program : intakeProgramApplications) {

      Element prog = document.createElement("program");
      container.appendChild(prog);

      // The attribute and the enabled element both say the same thing: true when the program
      // application has no open withdrawal request.
      prog.setAttribute("hasNoOpenWithdrawal",
        (program.getOpenWithdrawalRequest() != null) ? "false"
            : "true");

      prog.setAttribute("id",
        String.valueOf(program.getID()));

      Element title = document.createElement("title");
      prog.appendChild(title);

      LocalizableText nameText =
        program.getProgramType().name();
      XmlTools.appendLocalizableTextText(nameText, title);

      Element id = document.createElement("id");
      id.appendChild(document.createTextNode(String
          .valueOf(program.getID())));
      prog.appendChild(id);

      Element selected = document.createElement("selected");
      prog.appendChild(selected);

      // Marks as selected only the program application whose ID was passed in.
      selected.appendChild(document
          .createTextNode((key.applicationID == program.getID()) ? "true"
              : "false"));

      Element enabled = document.createElement("enabled");
      prog.appendChild(enabled);

      enabled.appendChild(document
          .createTextNode((program.getOpenWithdrawalRequest() == null) ? "true"
              : "false"));

    }

    data.xmlData = XmlTools.convertW3CDocumentToText(document);
    return data;
  }

  /**
   * A facade method that initiates the process to start a new intake
   * application.
   *
   * @return StorePageResult struct.
   *
   */

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult startNewIntakeApplication()
      throws AppException, InformationalException {
    IntakeHelper helper = new IntakeHelper();

    // don't take a session key.
    // this should be a new journey.
    return helper.getInitialProcessingNext(
      TransactionInfo.getProgramUser());
  }

  /**
   * A facade method that initiates creation of a new screening.
   *
   * @return the next page.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult startNewScreening()
      throws AppException, InformationalException {
    ScreeningHelper helper = new ScreeningHelper();
    // The helper decides the first page, using whether only one screening type exists.
    return helper.checkForSingleScreeningType();
  }

  /**
   * Facade method to return the home page URL.
   *
   * @return the URL of the home page and whether to end the session
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public HomePageDetails getHomePage()
      throws AppException, InformationalException {
    CitizenHomeHelper helper = new CitizenHomeHelper();
    HomePageDetails retval = new HomePageDetails();
    // The home URL and the end-session flag both come from the helper's resolved exit page.
    retval.homeURL = helper.resolveIEGScriptExitHome().nextPage;
    retval.isEndSession = helper.resolveIEGScriptExitHome().isEndSession;
    return retval;

  }

  /**Enables BPM to resume the IEG script execution process.
   *
   * @param key
   *          has the following attributes:
   *          scriptExecutionID
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public void resumeIntakeScript(ScriptExecutionKey key)
      throws AppException, InformationalException {

    PagePlayerIEG pagePlayerIEG = pagePlayerIEGProvider.get();

    pagePlayerIEG.resumeIntakeScript(key.scriptExecutionID);
  }

  /**
   * Retrieve the authentication factors XML for display to the user.
   *
   * @param key
   *          Contains ID of the logged in user
   * @return The XML for authentication factors
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getLoginFactors(PlayerIDKey key)
      throws AppException, InformationalException {

    XMLData data = new XMLData();
    Document document = XmlTools.createNewDocument();

    ConfigurationProfileAccessor configurationProfile = configurationProfileDAO.readActiveConfigurationProfileAccessor();

    Element authenticationFactors = document.createElement("authentication-factors");
    document.appendChild(authenticationFactors);

    Element help = document.createElement("help");
    authenticationFactors.appendChild(help);

    XmlTools.appendLocalizableTextText(configurationProfile
        .getAuthTextHelp(),
        help);

    List<AuthenticationFactor> authenticationFactorList = authenticationFactorDAO.searchActive();

    sortByDisplayOrder(authenticationFactorList);

    int challengeCounter = 1;

    for (AuthenticationFactor authenticationFactor : authenticationFactorList) {

      // The session for the player is loaded once per factor. Its unauthenticated username is what
      // the challenge is generated for.
      CitizenSession citizenSession =
        citizenSessionProvider.get();
      citizenSession.loadSession(key.playerID);

      Element authenticationFactorElement = document.createElement("authentication-factor");
      authenticationFactors.appendChild(authenticationFactorElement);

      Element authenticationFactorName = document.createElement("factor-name");
      authenticationFactorElement.appendChild(authenticationFactorName);
      authenticationFactorName.appendChild(document
          .createTextNode(authenticationFactor.getName()));

      Element authenticationFactorTitle = document.createElement("factor-title");
      authenticationFactorElement.appendChild(authenticationFactorTitle);

      String challengeValue = getChallengeValue(citizenSession.getUnauthenticatedUsername(), authenticationFactor);

      if (challengeValue != null) {
        MessageCatalog catalog = new MessageCatalog(
        "norvora.citizenworkspace.message.ChallengeResponseFactor");

        CatEntry catEntry = catalog.entry(authenticationFactor.getName());
        String messageText = catEntry.getMessageText();

        // The catalog text for the factor carries a "%1n" placeholder that is replaced with the
        // generated challenge value. Factors without a challenge skip this and use their
        // configured title instead.
        messageText = messageText.replaceAll("%1n", challengeValue);

        authenticationFactorTitle
            .appendChild(authenticationFactorTitle.getOwnerDocument()
                .createTextNode(messageText));
      } else {
        XmlTools.appendLocalizableTextText(
          authenticationFactor.getTitle(), authenticationFactorTitle);
      }

      Element authenticationFactorDomainName =
        document.createElement("factor-domain-name");
      authenticationFactorElement.appendChild(authenticationFactorDomainName);

      final CodeTable ct =
        CodeTableFactory.newInstance();

      final CTItemKey itemKey = new CTItemKey();
      itemKey.code =
        authenticationFactor.getDomainName();
      itemKey.locale =
        TransactionInfo.getProgramLocale();
      // Domain names are shown as code table descriptions from the program locale.
      itemKey.tableName = "AuthFactDomains";

      final CTItem oneItem = ct.getOneItem(itemKey);

      authenticationFactorDomainName.appendChild(document
          .createTextNode(oneItem.description));

      if (challengeValue != null) {
        // The counter grows only for factors that produced a challenge, so element names are
        // numbered consecutively among those factors only. For example, factors A (no challenge),
        // B and C give factor-challenge1 for B and factor-challenge2 for C.
        Element authenticationFactorChallenge = document.createElement("factor-challenge" + challengeCounter++);
        authenticationFactorChallenge.setAttribute("name",
          authenticationFactor.getName());

        authenticationFactorElement.appendChild(authenticationFactorChallenge);
        authenticationFactorChallenge.appendChild(document
            .createTextNode(challengeValue));
      }
    }

    data.xmlData = XmlTools.convertW3CDocumentToText(document);
    return data;
  }

  /**
   * Generates challenge value for any authentication factors.
   *
   * @param unauthenticatedUsername
   *          Username for which to generate the challenge value
   * @param authenticationFactor
   *          Authentication factor for which to generate challenge value
   * @return The challenge value
   */
  private String getChallengeValue(String unauthenticatedUsername,
    AuthenticationFactor authenticationFactor) throws AppException,
      InformationalException {

    // Read account info
    CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo = citizenWorkspaceAccountManager.readAccountBy(unauthenticatedUsername);

    return (cwAuthenticator.generateChallenge(citizenWorkspaceAccountInfo, authenticationFactor));
  }

  /**
   * Sorts a list into display order (low to high).
   *
   * @param list
   *          The list to sort.
   */
  private void sortByDisplayOrder(List<AuthenticationFactor> list) {
    // Sorts the list in place, ascending by display order, by comparing each position with every
    // later one and swapping when the earlier is larger. After pass i, position i holds the
    // smallest remaining value. For example, [3,1,2] becomes [1,3,2] on pass 0 and [1,2,3] on pass
    // 1. Equal display orders are never swapped, and the list must allow set().
    for (int i = 0; i < list.size(); i++) {
      for (int j = i + 1; j < list.size(); j++) {

        AuthenticationFactor a = list.get(i);
        AuthenticationFactor b = list.get(j);

        if (a.getDisplayOrder() > b.getDisplayOrder()) {
          list.set(i, b);
          list.set(j, a);
        }
      }
    }
  }

  /**
   * Returns empty page data for the service offerings page.
   *
   * @return PageXMLData containing the XML data required by PagePlayer.
   *
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public PageXMLData listServiceOfferings()
      throws AppException, InformationalException {

    PageXMLData xmlData = new PageXMLData();

    return xmlData;
  }

  /**
   * Loads the citizen session and returns an empty life event delta result.
   *
   * @param key
   *          Contains ID of the logged in user
   * @return GetLifeEventDeltaResult
   *
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public GetLifeEventDeltaResult
  getLifeEventDelta(PlayerIDKey key)
      throws AppException, InformationalException {

    GetLifeEventDeltaResult result =
      new GetLifeEventDeltaResult();

    CitizenSession citizenSession = citizenSessionProvider.get();

    // The session is loaded, but the returned result is always empty.
    citizenSession.loadSession(key.playerID);

    return result;
  }

  /**
   * Facarde method to initiate the process to save a screening script in
   * progress.
   *
   * @param key uses the player execution ID
   *
   * @return the next page
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult saveInProgressScreening(
    LoginDetailsKey key)
      throws AppException, InformationalException {
    ScreeningHelper helper = new ScreeningHelper();

    return helper.getSaveInProgressScreeningNext(
      key.playerExecutionID);
  }

  /**
   * Returns XML that works out which links should be displayed
   * on the home page. */

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getHomePageLinks()
      throws AppException, InformationalException {
    Document document = XmlTools.createNewDocument();
    Element root = document.createElement("services");

    int activeLinkCount = 0;

    document.appendChild(root);

    Element triage = document.createElement("triage");

    // Triage: default = false
    boolean triageEnabled =
      Configuration.getBooleanProperty(
        EnvVars.ENV_CW_TRIAGE_ENABLED, false);

    if (triageEnabled) {
      triage.setAttribute("enabled", "true");
      activeLinkCount++;
    } else {
      triage.setAttribute("enabled", "false");
    }

    root.appendChild(triage);

    // Screening: default = false
    Element screening = document.createElement("screening");

    boolean screeningEnabled =
      Configuration.getBooleanProperty(
        EnvVars.ENV_CW_SCREENING_ENABLED, false);

    if (screeningEnabled) {
      screening.setAttribute("enabled", "true");
      activeLinkCount++;
    } else {
      screening.setAttribute("enabled", "false");
    }

    root.appendChild(screening);

    // Intake. default = false
    Element intake = document.createElement("intake");

    boolean intakeEnabled =
      Configuration.getBooleanProperty(
        EnvVars.ENV_CW_INTAKE_ENABLED, false);

    if (intakeEnabled) {
      intake.setAttribute("enabled", "true");
      activeLinkCount++;
    } else {
      intake.setAttribute("enabled", "false");
    }

    root.appendChild(intake);

    // Application Status: default = false
    Element applicationStatus = document.createElement("applicationstatus");

    boolean applicationStatusEnabled = Configuration
    .getBooleanProperty(EnvVars.ENV_CW_APPLICATIONSTATUS_ENABLED, false);
    if (applicationStatusEnabled) {
      applicationStatus.setAttribute("enabled", "true");
      activeLinkCount++;
    } else {
      applicationStatus.setAttribute("enabled", "false");
    }

    root.appendChild(applicationStatus);

    Element linkCountEle = document.createElement("activelinkcount");
    linkCountEle.setTextContent(new Integer(++activeLinkCount).toString());
    root.appendChild(linkCountEle);

    XMLData data = new XMLData();
    data.xmlData = XmlTools.convertW3CDocumentToText(document);
    return data;
  }

  /**
   * Returns whether forgotten password link should be shown or hidden
   */

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getForgottenPasswordLinkDetails()
  {
    XMLData data = new XMLData();

    // The link is shown by default. external-url is true only when a forgot-password URL is
    // configured.
    boolean showURL = Configuration.getBooleanProperty(
    EnvVars.ENV_CW_DISPLAY_FORGOT_PASSWORD_LINK, true);
    String url = Configuration.getProperty(EnvVars.ENV_CW_FORGOT_PASSWORD_URL);

    Document document = XmlTools.createNewDocument();
    org.w3c.dom.Node root = document.createElement("root");
    document.appendChild(root);

    Element urlDetails = document.createElement("url-details");
    urlDetails.setAttribute("show-url", String.valueOf(showURL));
    urlDetails.setAttribute("external-url", String.valueOf(!StringHelper.isEmpty(url)));

    Element urlSource = document.createElement("url");
    urlSource.setTextContent(url);

    root.appendChild(urlDetails);
    urlDetails.appendChild(urlSource);

    data.xmlData = XmlTools.convertW3CDocumentToText(document);
    return data;
  }

  /**
   * Returns whether account creation is enabled or not
   */

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getCreateAccountEnabled()
  {
    XMLData data = new XMLData();

    boolean enableAccountCreation =
      Configuration.getBooleanProperty(
        EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);

    Document document = XmlTools.createNewDocument();
    org.w3c.dom.Node root = document.createElement("root");
    document.appendChild(root);

    Element createAccEnableNode =
      document.createElement("create-account-enabled");
    root.appendChild(createAccEnableNode);

    createAccEnableNode.setAttribute("account-creation-enabled",
      String.valueOf(enableAccountCreation));

    data.xmlData = XmlTools.convertW3CDocumentToText(document);

    return data;
  }

  /**
   * Facade method to enable logon panels on components to direct citizen to the
   * authentication controller. The username and password are passed
   * flattened in a single tab-separated string.
   *
   * @param details
   *          containing username and password
   *
   * @return the Store Page Result
   */

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult processHomePageLogon(
    final LogonPanelDetails details)
      throws AppException, InformationalException {

    // The login details arrive as one string, username and password separated by a tab. The limit
    // of -1 keeps trailing empty fields, so "user\t" still gives two elements and an empty
    // password. The caller must supply at least one tab. Without one the array has a single
    // element, and reading st[1] throws ArrayIndexOutOfBoundsException.
    String[] st = details.loginDetails.split("\t", -1);
    String username = st[0];
    String password = st[1];

    final Document pageDataDoc = XmlTools.createNewDocument();
    final Element pageDataEle =
      pageDataDoc.createElement("PageData");
    pageDataDoc.appendChild(pageDataEle);
    final Element unameFieldEle = pageDataDoc.createElement("field");
    unameFieldEle.setAttribute("id", "username");
    unameFieldEle.setTextContent(username);
    pageDataEle.appendChild(unameFieldEle);
    final Element pwordFieldEle = pageDataDoc.createElement("field");
    pwordFieldEle.setAttribute("id", "password");
    pwordFieldEle.setTextContent(password);
    pageDataEle.appendChild(pwordFieldEle);

    AuthenticationController authController = new AuthenticationController();
    StorePageKey key = new StorePageKey();
    key.pageData = XmlTools.convertW3CDocumentToText(pageDataDoc);

    PageDataAccess pageData = new PageDataAccess(key);
    StorePageResult returnObj = authController.processPageData(pageData);

    return returnObj;
  }

  /**
   * Populates struct with data required to display the default home page for
   * a logged on Citizen/Standard user.
   */

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public DefaultStandardUserHomePageData getDefaultStandardUserHomePageData()
      throws AppException, InformationalException {
    return new DefaultStandardUserHomePageData();
  }

  /**
   * Populates the XML for the landing page, including the languages
   * choice box.
   */

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public LandingPageDetails getLandingPageData()
      throws AppException, InformationalException {
    final LandingPageDetails returnObj = new LandingPageDetails();

    final Document pageDataDoc = XmlTools.createNewDocument();
    final Element pageDataEle = pageDataDoc.createElement("landing-page");
    pageDataDoc.appendChild(pageDataEle);

    SecurityHelper securityHelper = securityHelperProvider.get();

    final Element loggedInUserEle =
      pageDataDoc.createElement("logged-in-user");
    if (securityHelper.isUserLoggedIn()) {
      loggedInUserEle.setTextContent("true");
    } else {
      loggedInUserEle.setTextContent("false");
    }
    pageDataEle.appendChild(loggedInUserEle);

    // display triage if configured ON
    final Element displayTriageEle =
      pageDataDoc.createElement("display-triage");
    String triageEnabledString =
      Configuration.getProperty(EnvVars.ENV_CW_TRIAGE_ENABLED);

    // A missing triage property counts as enabled here, and only the exact upper-case "YES" shows
    // triage. getHomePageLinks reads the same property as a boolean defaulting to false.
    if (triageEnabledString == null) {
      triageEnabledString = "YES";
    }

    if ("YES".equals(triageEnabledString)) {
      displayTriageEle.setTextContent("true");
    } else {
      displayTriageEle.setTextContent("false");
    }
    pageDataEle.appendChild(displayTriageEle);

    // add the XML for the language choice
    final Element languagesEle = pageDataDoc.createElement("languages");
    pageDataEle.appendChild(languagesEle);

    Element languageEle = null;

    // Each active locale gives one language option, holding the locale code as its value and the
    // localised name as its label.
    for (CitizenWorkspaceLocale citizenWorkspaceLocale : citizenWorkspaceLocaleDAO
        .listActive()) {
      languageEle = pageDataDoc.createElement("language");
      languageEle.setAttribute("value", citizenWorkspaceLocale.getLocale());
      languageEle.setAttribute("display-value", citizenWorkspaceLocale
          .displayName()
          .getValue());
      languagesEle.appendChild(languageEle);
    }

    final Element displayHighContrast =
      pageDataDoc.createElement("display-high-contrast");

    String highContrastEnabledString =
      Configuration
          .getProperty(EnvVars.ENV_CITIZEN_WORKSPACE_HIGH_CONTRAST_ENABLED);

    // High contrast accepts "YES" or "TRUE" in any case. A missing property gives false.
    if ("YES".equalsIgnoreCase(highContrastEnabledString)
        || "TRUE".equalsIgnoreCase(highContrastEnabledString)) {
      displayHighContrast.setTextContent("true");
    } else {
      displayHighContrast.setTextContent("false");
    }

    pageDataEle.appendChild(displayHighContrast);

    // Check for properties that enable intake and
    // screening to be configured 'on' or 'off' from the client.

    verifyClientProperties(pageDataDoc, pageDataEle);

    returnObj.xmlData = XmlTools.convertW3CDocumentToText(pageDataDoc);

    return returnObj;
  }

  /**
   * Checks to see whether client properties conditionally enable Intake
   * or Screening
   *
   * @return Element containing conditional display fragments.
   */
  private Element verifyClientProperties(Document pageDataDoc,
    final Element pageDataEle) {


    // display screening if configured ON
    final Element displayScreeningEle =
      pageDataDoc.createElement("display-screening");
    String screeningEnabledString =
      Configuration.getProperty(EnvVars.ENV_CW_SCREENING_ENABLED);

    // A missing screening property counts as enabled, and only the exact "YES" shows screening.
    if (screeningEnabledString == null) {
      screeningEnabledString = "YES";
    }

    if ("YES".equals(screeningEnabledString)) {
      displayScreeningEle.setTextContent("true");
    } else {
      displayScreeningEle.setTextContent("false");
    }
    pageDataEle.appendChild(displayScreeningEle);


    // display intake if configured ON
    final Element displayIntakeEle =
      pageDataDoc.createElement("display-intake");
    String intakeEnabledString =
      Configuration.getProperty(EnvVars.ENV_CW_INTAKE_ENABLED);

    // A missing intake property counts as enabled, and only the exact "YES" shows intake.
    if (intakeEnabledString == null) {
      intakeEnabledString = "YES";
    }

    if ("YES".equals(intakeEnabledString)) {
      displayIntakeEle.setTextContent("true");
    } else {
      displayIntakeEle.setTextContent("false");
    }
    pageDataEle.appendChild(displayIntakeEle);

    return pageDataEle;
  }

  /**
   * Facade interface definition for launching the intake application process
   * from the motivational page.
   *
   * @param key
   *          program reference, motivation ID and optional navigator
   *          details.
   *
   * @return the next page from making the call
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult launchIntakeFromMotivation(
    LaunchIntakeFromMotivationKey key)
      throws AppException, InformationalException {

    ProgramType programType = programTypeDAO.readActiveByReference(key.programReference);

    // Fail if the program type cannot be found
    if (programType == null) {
      ValidationHelper.addValidationError(CITIZENWORKSPACEExceptionCreator.ERR_PROGRAM_TYPE_REFERENCE_NOT_FOUND
        (key.programReference));
      ValidationHelper.failIfErrorsExist();
    }
    IntakeApplicationType applicationType = programType.getOnlineIntakeApplicationType();

    // Check if there is an online intake application defined for this program
    if (applicationType == null) {
      ValidationHelper.addValidationError(CITIZENWORKSPACEExceptionCreator.ERR_INTAKE_APPLICATION_NOT_DEFINED());
      ValidationHelper.failIfErrorsExist();
    }

    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.createSession();

    // The session is started in the motivation process rather than plain intake.
    citizenSession.startProcess(PagePlayerState.CwsProcess.MOTIVATION);

    citizenSession.setMotivationID(key.motivationID);

    if (0 != key.navigatorID) {
      citizenSession.setNavigatorID(key.navigatorID);
    }

    // An empty navigator token is treated the same as a missing one and is not stored.
    if (null != key.navigatorToken && !"".equals(key.navigatorToken)) {
      citizenSession.setNavigatorToken(key.navigatorToken);
    }

    // Save the session so that the next page can resolve
    // the ID as if it was loaded from the database.
    citizenSession.saveSession();

    IntakeHelper helper = new IntakeHelper();

    StorePageResult next =
      helper.getSelectApplicationNext(applicationType, programType.getID());

    // Appends the saved session's ID so the next page resolves this same session.
    next.pageParams += "&id=" + citizenSession.getSessionID();

    return next;
  }

  /**
   * Lists the user's existing applications.
   *
   * @return ExistingApplicationDetailsList
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public ExistingApplicationDetailsList listExistingApplications()
      throws AppException, InformationalException {

    ExistingApplicationDetailsList existingApplicationDetailsList =
      myApplicationsHelper.listExistingApplications();

    return existingApplicationDetailsList;
  }

  /**
   * Lists the user's existing saved screenings.
   *
   * @return SavedScreeningDetailsList
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public SavedScreeningDetailsList
  listSavedScreeningsStandardAccount()
      throws AppException, InformationalException {

    SavedScreeningDetailsList savedScreeningDetailsList =
      citizenScreeningsHelper.listSavedScreenings();

    return savedScreeningDetailsList;
  }

  /**
   * Composes the data required for the apply online page.
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public ApplyOnlinePageDetails getApplyOnlinePageData()
      throws AppException, InformationalException {

    ApplyOnlinePageDetails returnObj = new ApplyOnlinePageDetails();

    // xmlData is set to an empty string. The page data is carried in detailsList.
    returnObj.xmlData = new String();

    for (PDFForm pdfForm : pdfFormDAO.listActive()) {

      ApplicationFormDetails details = new ApplicationFormDetails();
      details.description = pdfForm.description().getValue();
      details.downloadURI = "???";
      details.name = pdfForm.name().getValue();
      details.resourceName = pdfForm.getPDFFormResourceName();

      for (PDFFormProgramLink pLink : pdfForm
          .listActiveProgramTypes()) {
        details.programs = details.programs + pLink.getProgramType()
            .name()
            .getValue()
            + kProgramSeperator;
      }

      // Drops the trailing separator added after the last program name. For example, "A\nB\n"
      // becomes "A\nB". An empty list is left as it is.
      if (details.programs.length() > 1) {
        details.programs =
          details.programs.substring(0,
            details.programs.length() - 1);
      }

      returnObj.detailsList.add(details);

    }

    return returnObj;
  }

  /**
   * Returns an opaque token representing the citizen's session
   *
   * @param key playerID to lookup session
   *
   * @return opaque reference Session Token
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public CWSessionToken getCWSessionToken(PlayerIDKey key)
      throws InformationalException {

    CWSessionToken returnObj = new CWSessionToken();

    // Load the session.
    CitizenSession citizenSession =
      citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    // get the token for the session.
    returnObj.token =
      (cwSessionTokenDAO
          .getInstance(citizenSession)
          .getID());

    return returnObj;

  }

  /**
   * Attempts to find a session via a provided token
   *
   * @param token the session token struct
   *
   * @return the next (resolved) page.
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult processCWSessionToken(CWSessionToken token)
      throws AppException, InformationalException {

    StorePageResult returnObj =
      cwServiceLayer.processCWSessionToken(token,
        TransactionInfo.getProgramUser());

    return returnObj;
  }

  /**
   * This operation returns a struct
   * which contains three properties :-
   * <ol>
   * <li> homePage - The specified home page.
   * <li> userType - Code indicating the CW user type.
   * <li> invalidateHTTPSession - Boolean flag indicating whether
   *  or not a new HTTP session should be created when
   * a user attempt to return to the home page.
   * </ol>
   *
   * @param key
   *          CWUserKey containing username to look up.
   *
   * @return the associated UserTypeInvalidateSessionHomePage struct.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public final UserTypeInvalidateSessionHomePage getUserTypeInvalidateSessionHomePage(
    CWUserKey key)
      throws AppException, InformationalException {

    UserTypeInvalidateSessionHomePage returnObj =
      new UserTypeInvalidateSessionHomePage();

    // determine the home page via the resource file.
    returnObj.homePage = getSpecifiedHomePage();

    // Update the CW user type..
    if (!StringHelper.isEmpty(key.username)) {

      returnObj.userType =
        (securityHelperProvider.get())
            .getCWUserType(key.username).getCode();

      // get the current value of the invalidate
      // HTTP session client property.
      returnObj.invalidateHTTPSession = getInvalidateHTTPSessionPropValue();

    }

    return returnObj;
  }

  /**
   * Performs lookup of the invalidate HTTP session
   * client property for anonymous user.
   *
   * @return whether or not an new HTTP session should be created
   * (true) or not (false).
   */
  private boolean getInvalidateHTTPSessionPropValue() {

    String propValue =
      Configuration.getProperty(EnvVars.ENV_CW_INVALIDATE_HTTP_SESSION_ON_ANON_USER_HOME);

    if (StringHelper.isEmpty(propValue)) {
      propValue = Configuration.getProperty("NO");
    }

    // Only a value equal to "yes" in any case yields true. Empty, missing or any other value
    // yields false.
    return !StringHelper.isEmpty(propValue) && "Yes".equalsIgnoreCase(propValue);
  }

  /**
   * Returns the default home page read from the CPPagePlayer resource.
   *
   * @return The home page to redirect to.
   *
   */
  private String getSpecifiedHomePage()
      throws AppException, InformationalException {

    ResourceByNameAndLocaleKey appReosurceKey = new ResourceByNameAndLocaleKey();
    // Reads the locale-independent copy of the CPPagePlayer resource. A missing default.page key
    // makes the home page null.
    appReosurceKey.localeIsNull = true;

    String pageID = "CPPagePlayer";
    appReosurceKey.name = pageID;

    ResourceByNameAndLocaleDetails details =
      ResourceAdminFactory.newInstance().readResourceByNameAndLocale(appReosurceKey);

    Properties props = new Properties();

    try {
      props
          .load(new ByteArrayInputStream(details.content
              .copyBytes()));
    } catch (IOException e) {
      // A failure to parse the resource bytes as properties is rethrown unchecked.
      throw new AppRuntimeException(e);
    }

    return props.getProperty("default.page");
  }

  /**
   * Updates the session for resuming a submission script.
   * @param key - StartSubmissionScriptKey containing playerID
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public void updateSessionForResumeScript(
    StartSubmissionScriptKey key)
      throws AppException, InformationalException {
    // Get previous session
    CitizenSession citizenSession =
      citizenSessionProvider.get();
    citizenSession.loadSession(key.playerExecutionID);
    CitizenScriptInfo citizenScriptInfo =
      citizenScriptInfoDAO.get(key.intakeIEGExecutionID);
    // Only submission scripts move the session into the pre-submit state. Other script types leave
    // the session unchanged and unsaved.
    if (citizenScriptInfo.getScriptType().getCode()
        .equals(OnlineScriptTypeEntry.SUBMISSION.getCode())) {
      citizenSession.presubmitProcess();
      citizenSession.saveSession();
    }
  }

  /**
   * Set the high constrast session or cookie
   *
   * @param dtls
   *          the contrast mode details
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public void processContrastMode(ContrastModeDetails dtls)
      throws AppException, InformationalException {
    // The provider gives the helper on demand, and the mode itself is stored by the helper.
    contrastModeHelper.get().processContrastMode(dtls);
  }

  /**
   * Get the contrast mode from the session or via cookie
   *
   * @param dtls
   *          the contrast mode details
   *
   * @return the contrast mode details
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public ContrastModeDetails getContrastMode(ContrastModeDetails dtls)
      throws AppException, InformationalException {
    return contrastModeHelper.get().getContrastMode(dtls);
  }

  /**
   * Gets the list of languages.
   *
   * @return the languages.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public LanguageDetails listLanguages()
      throws AppException, InformationalException {
    final LanguageDetails details = new LanguageDetails();
    final Document pageDataDoc = XmlTools.createNewDocument();
    final Element languagesEle = pageDataDoc.createElement("languages");

    Element languageEle = null;

    for (CitizenWorkspaceLocale citizenWorkspaceLocale : citizenWorkspaceLocaleDAO
        .listActive()) {
      languageEle = pageDataDoc.createElement("language");
      languageEle.setAttribute("value", citizenWorkspaceLocale.getLocale());
      languageEle.setAttribute("display-value", citizenWorkspaceLocale
          .displayName()
          .getValue());
      languagesEle.appendChild(languageEle);
    }

    // The languages element becomes the document root only after all entries are added. With no
    // active locales it is empty.
    pageDataDoc.appendChild(languagesEle);
    details.languageDetails = XmlTools.convertW3CDocumentToText(pageDataDoc);
    return details;
  }

  /**
   * Deletes (cancels) an in-progress screening.
   *
   * @param key
   *          the ID of the script execution instance.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public void deleteScreening(IEGExecutionIDKey key)
      throws AppException, InformationalException {

    final CitizenScriptInfo citizenScriptInfo = citizenScriptInfoDAO.get(key.iegExecutionID);
    // The access check on the screening runs before it is cancelled.
    citizenScriptInfo.isPermittedToAccessUserResource();
    citizenScriptInfo.cancel();
  }

  /**
   * Returns information to support the 'Launch Online Appeal'
   * page.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public OnlineAppealDetails getLaunchOnlineAppealData()
      throws AppException, InformationalException {
    return appealHelper.getLaunchOnlineAppealData();
  }

  /**
   * Sets up the online appeal journey.
   *
   * @param dtls which uses the player ID attribute to identify the
   *        play session
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public SetupAppealResult setupAppeal(SetupAppealDetails dtls)
      throws AppException, InformationalException {
    return appealHelper.setupAppeal(dtls.playerID);
  }

  /**
   * Submits the appeal and finishes the Appeal journey.
   *
   * @param key which uses the player execution ID attribute to identify the
   *        play session
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public void finishAppeal(FinishAppeal key)
      throws AppException, InformationalException {
    long playerID = key.playerExecutionID;

    // A missing schema during appeal submission is rethrown unchecked. The session is marked
    // submitted only after submitAppeal returns normally.
    try {
      appealHelper.submitAppeal(playerID);
    } catch (NoSuchSchemaException e) {
      throw new AppRuntimeException(e);
    }

    CitizenSession session = citizenSessionProvider.get();
    session.loadSession(key.playerExecutionID);
    session.submitProcess();
    session.saveSession();

  }

  /**
   * Returns the data for display on exit intake options page.
   *
   * @param key contains the intake application type entity ID.
   * @return the data requierd for citizen options page.
   *
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData getExitIntakeOptions(IntakeApplicationTypeKey key)
      throws AppException, InformationalException {
    ExitIntakeOptionsHelper exitIntakeOptionsHelper = new ExitIntakeOptionsHelper();
    return exitIntakeOptionsHelper.getExitIntakeOptions(key);
  }

  /**
   * Get URL to launch IEG Intake Script.
   *
   * @param startIntakeScriptFacadeKey
   *          Contains details for launching the IEG Intake Script.
   *
   *
   */

  @Override
  public IntakeScriptURL getStartIntakeScriptURI(StartPublicIntakeScriptKey startIntakeScriptFacadeKey)
      throws AppException, InformationalException {

    String programIds = startIntakeScriptFacadeKey.programTypeIDs;

    IntakeScriptURL intakeScriptURL = new IntakeScriptURL();

    // Only an empty, non-null programTypeIDs is expanded to every program the application type
    // allows. A null value stays null, and a non-empty list is used as given.
    if (null != startIntakeScriptFacadeKey.programTypeIDs && startIntakeScriptFacadeKey.programTypeIDs.equals("")) {

      IntakeApplicationType app =
        intakeApplicationTypeDAO.get(startIntakeScriptFacadeKey.intakeApplicationTypeID);

      IntakeHelper intakeHelper = new IntakeHelper();

      ApplicationProgramList appPrograms =
        intakeHelper.getProgramsToApplyFor(app);

      List<ApplicationProgram> programTypes = appPrograms.getAllPrograms();

      for (ApplicationProgram program : programTypes) {
        // Builds a comma-terminated ID list starting from the empty string. For example, programs
        // 12 and 34 give "12,34,", with the trailing comma kept.
        programIds += program.programType.getID() + ",";
      }
    }

    StartIEGScriptResult startIEGScriptResult =
      new StartIEGScriptResult();

    PagePlayerIEG pagePlayerIEG = pagePlayerIEGProvider.get();

    IntakeApplicationType intakeApplicationType =
      intakeApplicationTypeDAO.get(startIntakeScriptFacadeKey.intakeApplicationTypeID);

    // Holds the session ID placed in the returned URL. It is the caller's execution ID unless a
    // new session is created below, in which case it becomes that session's ID.
    long sessionid = startIntakeScriptFacadeKey.playerExecutionID;

    // A zero execution ID means no journey exists yet. The session is created, set to intake and
    // saved before the script starts, so getSessionID returns a persisted key.
    if (0 == startIntakeScriptFacadeKey.playerExecutionID) {

      // Get session
      CitizenSession citizenSession =
        citizenSessionProvider.get();

      // must create before starting a process.
      citizenSession.createSession();

      citizenSession
          .startProcess(PagePlayerState.CwsProcess.INTAKE);

      citizenSession.saveSession();

      sessionid = citizenSession.getSessionID();

      // Launch the script
      startIEGScriptResult.iegExecutionID =
        pagePlayerIEG.startIntakeScript(
          citizenSession.getSessionID(),
          intakeApplicationType, programIds);

    }

    else {
      // Launch the script
      startIEGScriptResult.iegExecutionID =
        pagePlayerIEG.startIntakeScript(startIntakeScriptFacadeKey.playerExecutionID,
          intakeApplicationType, programIds);
    }

    // The URL carries both the new script execution ID and the session ID, so the launched script
    // can find its citizen session.
    intakeScriptURL.intakeScriptURL = "/cw/StartIEGScript.jspx?executionID=" + startIEGScriptResult.iegExecutionID
        + "&id=" + sessionid;

    return intakeScriptURL;

  }
}
