/*
 * Holds shared string constants for the citizen workspace: page names, relative URLs, request
 * parameter names, message keys, property file names and user type names, plus one numeric seed
 * value. The class is abstract and has only static fields, so callers read the values directly and
 * nothing here depends on call order.
 */
package norvora.citizenworkspace.impl;

/**
 * Constants for the application area within the system.
 */
public abstract class CitizenWorkspaceConstants {

  /**
   * Includes the leading dot, so it is appended directly to a script name with no separator.
   */
  public static final String IEG_SCRIPT_EXTENSION = ".xml";

  /**
   * Matches what Boolean.toString returns for true, so a string built from a boolean compares
   * equal to it; kFalse below matches false the same way.
   */
  public static final String kTrue = "true";

  public static final String kFalse = "false";

  public static final String kSaveScreeningLoginNextPage = "ResolveSaveScreening";

  public static final String kUserLogonNextPageType = "resolve";

  public static final String PAGE_PARAMETER_NAME = "page";

  public static final String MY_APPLICATIONS_NEW_APPLICATION_PARAMETER_VELUE = "SetupIntake";

  /**
   * Paths starting with ../ are relative and resolve against the location of the requesting page,
   * so where they lead depends on where the caller is served from.
   */
  public static final String DEFAULT_RESOLVE_PAGE = "../cw/ResolvePage.do";

  public static final String CITIZEN_ACCOUNT_NEW_APPLICATION_LINK = "../ca/CitizenAccountStartNewIntakeApplication.jspx";

  public static final String RESUME_INTAKE_APPLICATION_URL = "CitizenAccount_resolveResumeApplicationPage.do";

  public static final String CITIZEN_ACCOUNT_NEW_SCREENING_LINK = "CitizenAccount_screeningPage.do";

  public static final String RESUME_SCREENING_URL = "CitizenAccount_resolveResumeScreeningPage.do";

  public static final String RESCREENING_URL = "CitizenWorkspace_rescreeningPage.do";

  public static final String VIEW_SCREENING_RESULTS_URL = "../cw/ViewScreeningResults.jspx";

  public static final String SCREENING_ID = "screeningID";

  /**
   * Carries the same value as IEG_EXECUTION_ID_PARAM, so both name the same request parameter.
   */
  public static final String RESUME_INTAKE_APPLICATION_URL_PARAMETER_NAME = "iegExecutionID";

  public static final String CITIZEN_SESSION_ID_PARAMETER_NAME = "playerID";

  /**
   * Ends with the page= query prefix, so callers append a page name to finish the URL; the
   * parameter name matches PAGE_PARAMETER_NAME.
   */
  public static final String PLAYER_PAGE_RESOLVE_PAGE = "ResolvePage.do?page=";

  public static final String DEFAULT_PLAYER_PAGE_URL = "PlayerPage.do?page=";

  /**
   * The name of the properties file.
   */
  public static final String kCWEventAdaptorPropFileName = "CWEventAdaptor";

  public static final String kCWSResultsHeaderHeadLine = "CWSResults.Header.HeadLine";

  public static final String kCWSResultsHeaderDescription = "CWSResults.Header.Description";

  public static final String kCWSHeaderSender = "CWS.Header.Sender";

  public static final String kScreeningDateTime = "ScreeningDateTime";

  public static final String kScreeningID = "ScreeningID";

  public static final String kNoProgram = "NoProgram";

  public static final String kProgramType = "ProgramType";

  public static final String kCWSResultsNoProgram = "CWSResults.NoProgram";

  /**
   * Declared as a public static Long without final, so unlike the other constants its value can be
   * reassigned at runtime and every reader then sees the new value.
   */
  public static Long kTokenSeedStatic = 124846541548L;

  public static final String SCREENING_RESULTS_PROPERTIES_FILENAME = "ScreeningResults";

  public static final String SCREENING_RESULTS_RESCREENING_LABEL_PROGRAM_SELECT = "Rescreening.Label.ProgramSelect";

  public static final String SCREENING_RESULTS_RESCREENING_LABEL_NO_PROGRAM_SELECT = "Rescreening.Label.NoProgramSelect";

  public static final String SCREENING_RESULTS_RESCREENING_LABEL_SUFFIX = "Rescreening.Label.Suffix";

  /**
   * String variable containing IEG URL parameter.
   */
  public static final String IEG_EXECUTION_ID_PARAM = "iegExecutionID";

  /**
   * User type constant for Public.
   */
  public static final String USER_TYPE_PUBLIC = "PUBLIC";

  /**
   * User type constant for Generated.
   */
  public static final String USER_TYPE_GENERATED = "GENERATED";

  /**
   * User type constant for Standard.
   */
  public static final String USER_TYPE_STANDARD = "STANDARD";

  /**
   * User type constant for Linked.
   */
  public static final String USER_TYPE_LINKED = "LINKED";

}
