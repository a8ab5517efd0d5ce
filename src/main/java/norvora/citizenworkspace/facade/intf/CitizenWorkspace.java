package norvora.citizenworkspace.facade.intf;

import norvora.citizenaccount.facade.struct.ExistingApplicationDetailsList;
import norvora.citizenaccount.facade.struct.IntakeApplicationTypeKey;
import norvora.citizenaccount.facade.struct.SavedScreeningDetailsList;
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
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.facade.struct.UserTypeInvalidateSessionHomePage;
import norvora.citizenworkspace.facade.struct.WithdrawalRequestDetails;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

/**
 *
 * Top level interface used for the Citizen Workspace.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface CitizenWorkspace
{
  /**
   * Checks for existing record in Script Execution.
   *
   * @param key
   * Struct containing information for checking the record.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void
    checkAccessToScript(ScriptExecutionKey key)
      throws AppException, InformationalException;

  /**
   * This method will manage the start of the IEG Wizard. It is responsible for
   * initialising the Script metadata, and then delegating the work to the
   * respective child methods.
   *
   * @param inputData
   * The details required to set up the intake.
   *
   * @return struct containing referenceID of the new script- or in case of an
   *         error will output error messages.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public SetupIntakeResult
  setupIntake(SetupIntakeDetails inputData)
    throws AppException, InformationalException;

  /**
   * Lists the program applications in progress for a Person in order to display
   * this information to the Citizen.
   *
   *
   * @return XML containing the data required for the page.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public PageXMLData
    listApplicationsByCategory()
      throws AppException, InformationalException;

  /**
   * Returns a list of Application applications owned by the user.
   *
   * @return struct containing list of all application names and IDs. In case of
   *         an error will output error messages.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public PageXMLData
    listPrograms(ApplicationKey inKey)
      throws AppException, InformationalException;

  /**
   * Sets up and launches the Application Script.
   *
   * @param startScriptKey
   * Structure containing the information required for the setup of the
   * Script.
   *
   * @return StartIEGScriptResult containging data required for the page.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult
    startIntakeScript(StartIntakeScriptKey startScriptKey)
      throws AppException, InformationalException;

  /**
   * Setup and launches the selected Screening Script in the context of an
   * in-progress application
   *
   * @param key
   * The screening information to be used in order to setup the Screening Script.
   *
   * @return struct containing the URL to redirect the user to the first page in
   *         the Intake Script. In case of the setup having problems, it will
   *         instead take the user to a page detailing the error.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult
    startScreeningScript(StartScreeningScriptKey key)
      throws AppException, InformationalException;

  /**
   * Lists all currently active PDFForms for display on the page.
   *
   * @return struct containing list of all currently PDFForm Ids and IDs for the
   *         backend. In case of having no forms it returns empty.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ListFormsResult
    listForms()
      throws AppException, InformationalException;

  /**
   * Returns a list of details to be used for Application Confirmation page.
   *
   * @param inKey
   * Contains information necessary for Application details to be fetched.
   *
   * @return Struct containing xml data to create the Application Confirmation
   *         page. In case of an error will output error messages.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getConfirmationDetails(ApplicationKey inKey)
      throws AppException, InformationalException;

  /**
   * Used to fetch the XML containing details about Saved and In-Progress
   * Screenings belonging to the User.
   *
   * @return The xml data required for displaying the page.
   *
   * @throws AppException
   * Generic Exception.
   * @throws InformationalException
   * Generic Information.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    listSavedScreenings()
      throws AppException, InformationalException;

  /**
   * Checks for existing Applications currently being worked on by the Citizen
   * with the same Program type.
   *
   * @param inKey
   * Contains Data required to fetch the information about existing applications.
   *
   * @return Returns XML that will represent different link states depending on
   *         if the citizen has an existing Application.
   *
   * @throws AppException
   * Generic Exception.
   * @throws InformationalException
   * Generic Information.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    checkPendingApplications(PagePlayerSessionKey inKey)
      throws AppException, InformationalException;

  /**
   * Returns the URL of the terms and conditions.
   *
   * @return An XML containaing data on the url.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getTermsAndCondUrl()
      throws AppException, InformationalException;

  /**
   * Setup and launches the Screening Script in the context of a Citizen that is
   * anonymous and without a profile.
   *
   * @param inputData
   * Contains the data from the Page for the setup method.
   *
   * @return struct containing the URL to redirect the user to the first page in
   *         the Intake Script. In case of the setup having problems, it will
   *         instead take the user to a page detailing the error.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public SetupScreeningResult
    setupScreening(SetupScreeningDetails inputData)
      throws AppException, InformationalException;

  /**
   * Setup the data for the Next page that the user will be directed to after the Login Screen.
   * If the person is an existing application then display the existing results
   * otherwise just show some generic results.
   *
   * @param key
   *          Metadata to pass on to the additional functions in the chain.
   *
   * @return struct containing the Next page URL to redirect the user in the
   *         setupCheckApplication Script.
   *
   * @throws AppException
   *           Base application exception.
   * @throws InformationalException
   *           Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public PlayerIDNextPageDetails
    setupCheckApplication(PlayerIDKey key)
      throws AppException, InformationalException;

  /**
   * Exits from the form player and logs the activity in case the IEG execution
   * has not yet completed.
   *
   * @param key
   * Input data to logout of the Script. Containing all necessary information
   * to ensure the logout process goes as planned.
   *
   * @return struct containing the URL to redirect the user after finishing, or
   *         exiting the Script. In case of the setup having problems, it will
   *         instead take the user to a page detailing the error.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public ExitIEGScriptResult
    exitIEGSrciptBeforeComplete(ExitIEGScriptKey key)
      throws AppException, InformationalException;

  /**
   * Exits from the form player and logs the activity in case the IEG execution
   * has completed.
   *
   * @param key
   * Input data to logout of the Script. Containing all necessary information
   * to ensure the logout process goes as planned.
   *
   * @return struct containing the URL to redirect the user after finishing, or
   *         exiting the Script. In case of the setup having problems, it will
   *         instead take the user to a page detailing the error.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public ExitIEGScriptResult
    exitIEGSrciptAfterComplete(ExitIEGScriptKey key)
      throws AppException, InformationalException;

  /**
   * Returns the details for the PageXML to display the next step.
   *
   * @param inKey
   * The key for the data to be retrieved.
   *
   * @return A XMLData of the information to be displayed.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getEligibilityNextStepDetails(PlayerIDKey inKey)
      throws AppException, InformationalException;

  /**
   * Setup and launches the selected Screening Script in the context of an
   * in-progress application.
   *
   * @param key
   * The screening information to be used in order to setup the Screening Script.
   *
   * @return struct containing the URL to redirect the user to the first page in
   *         the Intake Script. In case of the setup having problems, it will
   *         instead take the user to a page detailing the error.
   *
   * @throws AppException
   * base application exception.
   * @throws InformationalException
   * base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult
    startFilterScreeningScript(StartScreeningScriptKey key)
      throws AppException, InformationalException;

  /**
   * A facade method which sets up and launches the application script in order
   * to submit an in progress application.
   *
   * @param key
   * Struct containing URL to redirect the user to the next page in the script.
   *
   * @return struct containing the URL to redirect the user to the first page in
   *         the Application Script. In case of the setup having problems, it
   *         will instead take the user to a page detailing the error.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult
    startSubmissionScript(StartSubmissionScriptKey key)
      throws AppException, InformationalException;

  /**
   * Returns a list of details to be used for Existing Application page.
   *
   * @return Struct containing xml data to create the Existing Application page.
   *         In case of an error will output error messages.
   *
   * @throws AppException
   * Generic Application Exception.
   * @throws InformationalException
   * Generic Information Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getExistingApplicationsDetails()
      throws AppException, InformationalException;

  /**
   * Setup the data for the Screening Select Programs page.
   *
   * @return Data to use when generating the Apply For Programs page.
   *
   * @throws AppException
   * Generic Application Exception.
   * @throws InformationalException
   * Generic information Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    listApplicationsForScreening()
      throws AppException, InformationalException;

  /**
   * Setup the data for the Screening Select Programs page.
   *
   * @param key
   * Contains the Screening user data Primary key.
   *
   * @return Data to use when generating the Apply For Programs page.
   *
   * @throws AppException
   * Generic Application Exception.
   * @throws InformationalException
   * Generic information Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    listProgramsForScreening(ApplicationKey key)
      throws AppException, InformationalException;

  /**
   * Deletes an in-progress application for the customer.
   *
   * @param key
   * Struct containing key to ID on database.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void
    deleteInProgressApplication(ScriptExecutionKey key)
      throws AppException, InformationalException;

  /**
   * Fetches the details for the Screening Select Programs page next script step. Resets the Apply
   * For The Programs page data.
   *
   * @param key
   *          Contains the information for the selected Dialogue populate.
   *
   * @return Contains the Next script step URL for the Screening Programs Select
   *         page.
   *
   * @throws AppException
   *           Generic Application Exception.
   * @throws InformationalException
   *           Generic information Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult
    getScreeningSelectProgramNext(ProgramTypePlayerKey key)
      throws AppException, InformationalException;

  /**
   * Returns a list of data about programs which can be traversed to in the
   * "Apply for these programs" page.
   *
   * @param personApplicationKey
   * The information to determine which programs should be displayed.
   * @param playerIDKey
   * The identifier of the Player (Screening Dialogue populate).
   *
   * @return Details regarding the links to be displayed about the programs in
   *         the xml.
   *
   * @throws AppException
   * Generic Application Exception.
   * @throws InformationalException
   * Generic information Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    listProgramsToApplyFromScreening(
      ApplicationKey personApplicationKey,
      ProgramTypePlayerKey playerIDKey)
        throws AppException, InformationalException;

  /**
   * Withdraws an Intake Program Application for the Citizen.
   *
   * @param detailsList
   * The details required to submit a request for withdraw an Application
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void
    withdrawIntakeProgramApplication(WithdrawalRequestDetails detailsList)
      throws AppException, InformationalException;

  /**
   * Returns all the reasons for the call to list withdrawal requests.
   *
   * @param applicationKey
   * The key to the intake application.
   *
   * @return XML containing the reasons the Citizen can withdraw the
   *         Application.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    listWithdrawalRequestReasons(IntakeProgramApplicationKey applicationKey)
      throws AppException, InformationalException;

  /**
   * Returns completed application form details for the given context.
   *
   * @param completedFormKey
   * The key to the completed form.
   *
   * @return The completed form details.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public CompleteApplicationFormDetails
    getCompletedForm(CompletedFormKey completedFormKey)
      throws AppException, InformationalException;

  /**
   * Returns visibility for the action buttons on the confirmation page.
   *
   * @param backButtonVisibilityKey
   * The key to the context.
   *
   * @return The boolean(0 or 1) values to indicate the visibility of the action
   *         buttons.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getBackButtonVisibility(BackButtonVisibilityKey backButtonVisibilityKey)
      throws AppException, InformationalException;

  /**
   * Returns the details of the 'Update Application' button.
   *
   * @param applicationKey
   * The key to the application.
   *
   * @return The boolean(0 or 1) value to indicate if the 'Update Application'
   *         button will be rendered or not.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getApplication(ApplicationKey applicationKey)
      throws AppException, InformationalException;

  /**
   * Returns completed application form details for the given context.
   *
   * @param inKey
   * The key to the intake application.
   *
   * @return The completed form details.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public CompleteApplicationFormDetails
    getCompletedApplicationForm(PlayerIDKey inKey)
      throws AppException, InformationalException;

  /**
   * Returns the pdf form ID for the given dialogue.
   *
   * @param inKey
   * The key to the dialogue.
   *
   * @return The PDF form ID details.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public PDFFormIdDetails
    getPDFFormId(PlayerIDKey inKey)
      throws AppException, InformationalException;

  /**
   * Returns a list of details to be used for Application details.
   *
   * @param personApplicationKey
   * Contains the data required to create the Application Details.
   *
   * @return Struct containing xml data to create the Application details. In
   *         case of an error will output error messages.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    listIntakeProgramApplications(
      ApplicationKey personApplicationKey)
        throws AppException, InformationalException;

  /**
   * Returns completed screening form details for the given context.
   *
   * @param key
   * The key to the screening form.
   *
   * @return The completed form details.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public CompleteApplicationFormDetails
    getScreeningProgramForm(ScreeningProgramFormKey key)
      throws AppException, InformationalException;

  /**
   * This method will process the startNewIntakeApplication user action in the
   * back end. It finds all the page info parameters and passes them back to the
   * calling page.
   *
   * @return Struct containing all information for the redirection.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult
    startNewIntakeApplication()
      throws AppException, InformationalException;

  /**
   * This method will process the startScreening user action in the back end. It
   * finds all the page info parameters and passes them back to the calling
   * page.
   *
   * @return Struct containing all information for the redirection.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult
    startNewScreening()
      throws AppException, InformationalException;

  /**
   * Lists all the current available Life Event links which should be available
   * for the user.
   *
   * @return An XML file with the result.
   *
   * @throws AppException
   * Base Application exception.
   * @throws InformationalException
   * Base Informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public PageXMLData
    listLifeEvents()
      throws AppException, InformationalException;

  /**
   * Start the Life Event script based off the user details and passed in
   * Program Type.
   *
   * @param key
   * The information required to start a life event scripts.
   *
   * @return A struct which has the URL to direct the user off to.
   *
   * @throws AppException
   * Application exception.
   * @throws InformationalException
   * Informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StartIEGScriptResult
    startLifeEventScript(StartLifeEventScriptKey key)
      throws AppException, InformationalException;

  /**
   * Resumes the Intake script based off the user details.
   *
   * @param key
   * The information required to resume an application scripts.
   *
   * @throws AppException
   * Application exception.
   * @throws InformationalException
   * Informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void
    resumeIntakeScript(ScriptExecutionKey key)
      throws AppException, InformationalException;

  /**
   * Read the PageXML for the data about the login information required for the
   * user.
   *
   * @param playerIDKey
   * Contains the data for the requested page.
   *
   * @return XMLData which is used to display the page.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getLoginFactors(PlayerIDKey playerIDKey)
      throws AppException, InformationalException;

  /**
   * Retrieves all the details to show the user what has changed.
   *
   * @param key
   * Input data containing all information required for the Script.
   *
   * @return XML data with what has changed as well as GUID and StartState IDs.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public GetLifeEventDeltaResult
    getLifeEventDelta(PlayerIDKey key)
      throws AppException, InformationalException;

  /**
   * Processes the saveInProgressAndLogout button which stores the screening and
   * exits to the next page.
   *
   * @param key
   * Input parameters for determining the next page.
   *
   * @return Struct containing all information for the redirection.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult
    saveInProgressScreening(LoginDetailsKey key)
      throws AppException, InformationalException;

  /**
   * This method retrieves the Home Page details to use when showing the Home
   * page.
   *
   * @return The data required for the Home page.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public HomePageDetails
    getHomePage()
      throws AppException, InformationalException;

  /**
   * Allows the user to either resolve the case, e.g. when the user has an
   * existing application, or to issue another message to trouble shoot the
   * failed home page.
   *
   * @param key
   * Contains the data for the requested page.
   *
   * @return Struct that allows the resolution of a page redirect.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult
    resolveCitizenHome(PlayerIDKey key)
      throws AppException, InformationalException;

  /**
   * This method retrieves links for citizen home page.
   *
   * @return XML containing the data required for the citizen home page data.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getHomePageLinks()
      throws AppException, InformationalException;

  /**
   * This method retrieves forgotten password link details for citizen home page.
   *
   * @return XML containing the data required for the citizen home page.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getForgottenPasswordLinkDetails()
      throws AppException, InformationalException;

  /**
   * This method retrieves the information related to CreateAccountEnabledProperty.
   *
   * @return XML containing the data required for the CreateAccountEnabledProperty.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getCreateAccountEnabled()
      throws AppException, InformationalException;

  /**
   * Processes a logon from the home page logon panel.
   *
   * @param loginDetails
   * The details entered on the logon panel.
   *
   * @return Struct containing all information for the redirection.
   *
   * @throws AppException
   * Base Application exception.
   * @throws InformationalException
   * Base Informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult
    processHomePageLogon(LogonPanelDetails loginDetails)
      throws AppException, InformationalException;

  /**
   * This method retrieves the Home Page details to use when showing the Home
   * page.
   *
   * @return The data required for the Home page.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public DefaultStandardUserHomePageData
    getDefaultStandardUserHomePageData()
      throws AppException, InformationalException;

  /**
   * Returns the data for the landing page.
   *
   * @return Data for landing page.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public LandingPageDetails
    getLandingPageData()
      throws AppException, InformationalException;

  /**
   * This fetches the list of existing application records.
   *
   * @return List of Existing application records.
   *
   * @throws AppException
   * Generic Application exception.
   * @throws InformationalException
   * Generic Informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ExistingApplicationDetailsList
    listExistingApplications()
      throws AppException, InformationalException;

  /**
   * This retrieves a list of saved screenings only in a generic form.
   *
   * @return List of Saved Screening Details.
   *
   * @throws AppException
   * Generic Application Exception.
   * @throws InformationalException
   * Generic information Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public SavedScreeningDetailsList
    listSavedScreeningsStandardAccount()
      throws AppException, InformationalException;

  /**
   * Processes (clear form data) and decides which page to go to. Passes this
   * information back to the calling service so that the handling on page level
   * can occur.
   *
   * @param key
   * Struct containing all information to assist in how the user will be
   * redirected.
   *
   * @return Struct containaing the page location and parameters to pass onto the
   *         base page.
   *
   * @throws AppException
   * Application Exception Error.
   * @throws InformationalException
   * Informational Exception Error.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult
    launchIntakeFromMotivation(LaunchIntakeFromMotivationKey key)
      throws AppException, InformationalException;

  /**
   * Returns data for the Apply Online page.
   *
   * @return Data for the Apply Online page.
   *
   * @throws AppException
   * Generic Application exception.
   * @throws InformationalException
   * Generic Informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ApplyOnlinePageDetails
    getApplyOnlinePageData()
      throws AppException, InformationalException;

  /**
   * Returns all the reasons for the call to list withdrawal requests.
   *
   * @param applicationKey
   * The key to the intake application.
   *
   * @return Struct containing all reasons the Citizen can withdraw the
   * Application.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ListWithdrawalRequestReasons
    listWithdrawalRequestReasonsAsList(IntakeProgramApplicationKey applicationKey)
      throws AppException, InformationalException;

  /**
   * This method retrieves the user type home page details to use when showing the
   * signout page.
   *
   * @param key
   * Contains the data for the requested page.
   *
   * @return Type of home page.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UserTypeInvalidateSessionHomePage
    getUserTypeInvalidateSessionHomePage(CWUserKey key)
      throws AppException, InformationalException;

  /**
   * This method prepares a Workspace session token.
   *
   * @param key
   * parameters containing data to create a Workspace session token.
   *
   * @return Attributes from the Workspace session token.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public CWSessionToken
    getCWSessionToken(PlayerIDKey key)
      throws AppException, InformationalException;

  /**
   * Processes the workspace session token.
   *
   * @param key
   * Struct containing Workspace Token.
   *
   * @return Struct containing the page location and parameters to pass onto the
   *         base page.
   *
   * @throws AppException
   * Application Exception Error.
   * @throws InformationalException
   * Informational Exception Error.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult
    processCWSessionToken(CWSessionToken key)
      throws AppException, InformationalException;

  /**
   * This method updates Session Data for resume script feature
   *
   * @param key
   * parameters containing data required to resume the script.
   *
   * @throws AppException
   * Base application exception.
   * @throws InformationalException
   * Base informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void
    updateSessionForResumeScript(StartSubmissionScriptKey key)
      throws AppException, InformationalException;

  /**
   * A method to handle the processing of the contrast mode.
   *
   * @param details
   * Struct containing the details to process the contrast mode.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void
    processContrastMode(ContrastModeDetails details)
      throws AppException, InformationalException;

  /**
   * A method to handle the getting of the contrast mode.
   *
   * @param details
   * Struct containing the details to get the contrast mode.
   *
   * @return The contrast mode.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ContrastModeDetails
  getContrastMode(ContrastModeDetails details)
    throws AppException, InformationalException;

  /**
   * Returns the data used to launch the online appeal page.
   *
   * @return The details for launching the online appeal page.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic informational exception.
   */
   public OnlineAppealDetails
   getLaunchOnlineAppealData()
     throws AppException, InformationalException;

  /**
   * A function to return data for the Appeal Confirmation page.
   *
   * @param key
   * Contains the input parameters for the Appeal confirmation page.
   *
   * @return Data for the Confirmation page.
   *
   * @throws AppException
   * Generic Application exception.
   * @throws InformationalException
   * Generic Informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public SetupAppealResult
    setupAppeal(SetupAppealDetails key)
      throws AppException, InformationalException;

  /**
   * A function to do any processing on for Appeal Confirmation page.
   *
   * @param struct
   * Struct containing the necessary details to do some processing.
   *
   * @throws AppException
   * Generic Application exception.
   * @throws InformationalException
   * Generic Informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void
    finishAppeal(FinishAppeal struct)
      throws AppException, InformationalException;

  /**
   * A function to populate a drop down for languages.
   *
   * @return Details used to populate the selection drop down.
   *
   * @throws AppException
   * Generic application exception.
   * @throws InformationalException
   * Generic informational exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public LanguageDetails
    listLanguages()
      throws AppException, InformationalException;

  /**
   * A function to delete a screening record.
   *
   * @param idKey
   * The key to the screening record.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void
    deleteScreening(IEGExecutionIDKey idKey)
      throws AppException, InformationalException;

  /**
   * Retrieves the exit options available for a script.
   *
   * @param key
   * The script details.
   *
   * @return Page XML containing the exit option details.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public XMLData
    getExitIntakeOptions(IntakeApplicationTypeKey key)
      throws AppException, InformationalException;

  /**
   * This method will manage the start of Rescreening IEG Wizard. It is responsible for
   * initialising the Script metadata, and then delegating the work to the
   * respective child methods.
   *
   * @param key
   *      Contains input data required for setting up the re-screening script
   * @return struct containing the URL to redirect the user to the first page
   *         in the Screening Workflow. In case of the setup having problems,
   *         it will instead take the user to a page detailing the error.
   *
   * @throws AppException
   * Base Application Exception.
   * @throws InformationalException
   * Base Informational exception (non critical).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public SetupRescreeningResult
  setupRescreening(SetupRescreeningDetails key)
    throws AppException, InformationalException;

  /**
   * Retrieves the saved, completed screening page and returns the page URL to
   * the page flow.
   *
   * @param key
   * The script details.
   *
   * @return Struct containing the page location to redirect to.
   *
   * @throws AppException
   * Application Exception.
   * @throws InformationalException
   * Informational Exception.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public StorePageResult
    viewScreeningResults(IEGExecutionIDKey key)
      throws AppException, InformationalException;

  /**
   * Generate the start URL for a public screening or intake script.
   *
   * @param key
   * Information regarding the type of script to start.
   *
   * @return The page name and parameters for the base page.
   *
   * @throws AppException
   * Application exception.
   * @throws InformationalException
   * Informational exception.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public IntakeScriptURL
    getStartIntakeScriptURI(StartPublicIntakeScriptKey key)
      throws AppException, InformationalException;
}
