package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.LaunchApplyOnlineKey;
import norvora.citizenworkspace.facade.struct.LaunchApplyOnlineResult;
import norvora.citizenworkspace.facade.struct.LaunchResultActionKey;
import norvora.citizenworkspace.facade.struct.LaunchResultActionResult;
import norvora.citizenworkspace.facade.struct.MotivationKey;
import norvora.citizenworkspace.facade.struct.MotivationResultActionData;
import norvora.citizenworkspace.facade.struct.MotivationResultsCategoryActionsData;
import norvora.citizenworkspace.facade.struct.MotivationResultsCategoryActionsDataKey;
import norvora.citizenworkspace.facade.struct.MotivationResultsContextData;
import norvora.citizenworkspace.facade.struct.MotivationResultsHouseholdMembersData;
import norvora.citizenworkspace.facade.struct.MotivationResultsHouseholdMembersDataKey;
import norvora.citizenworkspace.facade.struct.MotivationResultsMyItemsData;
import norvora.citizenworkspace.facade.struct.MotivationResultsPageDataResult;
import norvora.citizenworkspace.facade.struct.MotivationResultsSummaryData;
import norvora.citizenworkspace.facade.struct.ResultActionKey;
import norvora.citizenworkspace.facade.struct.ResumeMotivationDetails;
import norvora.citizenworkspace.facade.struct.ResumeMotivationKey;
import norvora.citizenworkspace.facade.struct.SetupMotivationKey;
import norvora.citizenworkspace.facade.struct.SetupMotivationResult;
import norvora.citizenworkspace.facade.struct.StartMotivationScriptKey;
import norvora.citizenworkspace.facade.struct.StartMotivationScriptResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Motivation Script play specific operations
 */
@BizInterface(BizInterfaceType.FACADE)
public interface Motivation {

  /**
   * Edge method for IEG Resources This method is invoked at a specific point in
   * an interview to retrieve the information needed for the
   * "Results/Help Options" page.
   *
   * @param key The struct that contains the player ID.
   * @return Context information for IEG text resources
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract MotivationResultsPageDataResult getResultsPageData(
    MotivationKey key)
    throws AppException, InformationalException;

  /**
   * Edge method for IEG Resources This method is used by Motivation Scripts to
   * retrieve the information needed for popups on the
   * "Results/Help Options" page
   *
   * @param key The struct that contains the service type and citizen workspace
   * for GETGEN to retrieve template
   * @return The data to populate the GETGEN template
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract MotivationResultActionData getResultActionData(
    ResultActionKey key)
    throws AppException, InformationalException;

  /**
   * Edge method for IEG Resources. This method is used by Motivation Scripts to
   * retrieve the information needed for the Summary section on the "Apply
   * for Benefits Results" page
   *
   * @param key The struct that contains the player ID.
   * @return Data needed by GetIEGData to populate the IEG data references
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract MotivationResultsSummaryData getSummaryInfoData(
    MotivationKey key)
    throws AppException, InformationalException;

  /**
   * Edge method for IEG Resources. This method is used by Motivation Scripts to
   * retrieve the information needed to the household tab of the household and
   * My Items section on the "Apply/View Family Information" pages for
   * this application/service and the Household Members view for the
   * "Apply/View Family Information"
   *
   * @param key The struct that contains the player ID and an optional relation
   * enforcer.
   * @return Data needed by GetIEGData to populate the IEG data references
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract MotivationResultsHouseholdMembersData getHouseholdData(
    MotivationResultsHouseholdMembersDataKey key)
    throws AppException, InformationalException;

  /**
   * Edge method for IEG Resources. This method is used by Motivation Scripts to
   * retrieve the information needed to populate the My Items tab of the
   * My Items section on the "Apply/View Family Information" pages for
   * this application/service.
   *
   * @param key
   * The structure that contains the player ID.
   *
   * @return
   * The structure that contains the data needed to populate the My Items tab.
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract MotivationResultsMyItemsData getMyItemsData(
    MotivationKey key)
    throws AppException, InformationalException;

  /**
   * Edge method for IEG Resources. This method is invoked prior to the
   * beginning of a motivation script and is used to initialize the script.
   *
   * @param key the player ID, household mapping and evidence ID
   *
   * @return the player ID
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract SetupMotivationResult setupMotivation(SetupMotivationKey key)
    throws AppException, InformationalException;

  /**
   * Edge method for IEG Resources. This method is invoked prior to the
   * beginning of a motivation script and is used to initialize the script.
   *
   * @param key the player ID, tracking ID, map name and script id
   *
   * @return the player ID
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract StartMotivationScriptResult startMotivationScript(
    StartMotivationScriptKey key)
    throws AppException, InformationalException;

  /**
   * Retrieves the context data of the motivation results.
   *
   * @param key The struct that contains the player ID.
   * @return The context data
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract MotivationResultsContextData getContextData(
    MotivationKey key)
    throws AppException, InformationalException;

  /**
   * Retrieves the actions data of a motivation results category.
   *
   * @param key The struct that identifies the category.
   * @return The category actions data
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract MotivationResultsCategoryActionsData getCategoryActionData(
    MotivationResultsCategoryActionsDataKey key)
    throws AppException, InformationalException;

  /**
   * Edge method for IEG Resources. This method is invoked at an iteration-based
   * decision point (map).
   * It writes the results data to the case by 1) retrieving the results data
   * from the screening information 2) packaging up the results data in a view
   * object that is visible to edge and 3) invoking business logic to write that
   * information to the case.
   *
   * @param key The struct that contains the player ID.
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract void createMotivationResults(MotivationKey key)
    throws AppException, InformationalException;

  /**
   * Edge method for IEG Resources. This method is invoked by the IEG screening
   * server whenever a screening player instance is about to be resumed. It
   * provides a means whereby individual scripts can modify global data stored
   * in the playback data before the screening player associated with the
   * script is resumed. The primary motivation for this feature is to allow for
   * more generic error page handling than would otherwise be possible. A screen
   * with a next which leads to an EDGE error page can use a map intrinsic
   * function attached to its "In" transition to associate the id of the page
   * that generated the next with the edge error id. Common error page handling
   * business logic can then use this id to return to the page that generated
   * the original error. In order for this to work, the id of the page which
   * originated the error must be stored as some form of global data that can
   * be examined by code otherwise unrelated to the original screen to which
   * the error page is returning. This method provides a
   * means whereby arbitrary modifications to global data can be safely made
   * without breaking encapsulation.
   *
   * @param key Two strings containing the player, script and map identifiers to
   * uniquely identify a player. The data held within the
   * "ADDITIONALDATA" string which is a serialized structure depends
   * upon application-specific business logic.
   * @return A string that indicates if the resume was successful and, if not,
   * the error id.
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract ResumeMotivationDetails resume(ResumeMotivationKey key)
    throws AppException, InformationalException;

  /**
   * Edge method
   * The implementation of this method is used to launch the New Case
   * application wizard for edge resource. This resource is used by the
   * "Seek Information" path of the IntraCitizen script to navigate a
   * citizen to the apply wizard. The motivation script passes a rule
   * as part of the evidence map that is evaluated when a user clicks
   * Next on the information (Get My Info) page.
   *
   * The rule is based on the customers selection in Seek Information script.
   *
   * This method copies the arguments that are specified in
   * LaunchResultActionKey structure into LaunchResultActionDetails.
   *
   * @param key the key that contains arguments necessary to build
   * EDGE URL for launching AW.
   *
   * @return The struct that contains the URL.
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract LaunchResultActionResult launchResultAction(
    LaunchResultActionKey key)
    throws AppException, InformationalException;

  /**
   * Edge method : To launch IET server with a particular Scriptname,
   * mapName, threadKey and themeString.
   *
   * Returns a thread key and theme string for a script to be launched
   * by IET when the user clicks the URL in any contents.
   *
   * @param key the key that contains arguments necessary to build the URL.
   *
   * @return The URL to launch the Apply Online Wizard.
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract LaunchApplyOnlineResult launchApplyOnline(
    LaunchApplyOnlineKey key)
    throws AppException, InformationalException;

}
