package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.ApplyKey;
import norvora.citizenworkspace.facade.struct.FinishLifeEvent;
import norvora.citizenworkspace.facade.struct.FinishLifeEventResult;
import norvora.citizenworkspace.facade.struct.GetLifeEventRecommendations;
import norvora.citizenworkspace.facade.struct.IsManRemoteReqd;
import norvora.citizenworkspace.facade.struct.IsManRemoteReqdResult;
import norvora.citizenworkspace.facade.struct.LifeEventContextKey;
import norvora.citizenworkspace.facade.struct.LifeEventListXMLData;
import norvora.citizenworkspace.facade.struct.LifeEventRecommendationsDetails;
import norvora.citizenworkspace.facade.struct.LifeEventsCatalogueXMLData;
import norvora.citizenworkspace.facade.struct.ListLifeEventDetails;
import norvora.citizenworkspace.facade.struct.PageAndMapXMLData;
import norvora.citizenworkspace.facade.struct.PopularLifeEventsXMLData;
import norvora.citizenworkspace.facade.struct.ScreenKey;
import norvora.citizenworkspace.facade.struct.StartLifeEvent;
import norvora.citizenworkspace.facade.struct.StartLifeEventResult;
import norvora.citizenworkspace.facade.struct.StartReviewLifeEvent;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.facade.struct.SubmittedLifeEventsDetailsList;
import norvora.citizenworkspace.facade.struct.ViewLifeEventDetails;
import norvora.citizenworkspace.facade.struct.ViewLifeEventLaunchDetails;
import norvora.citizenworkspace.facade.struct.ViewLifeEventPostSubmitDetails;
import norvora.remotesystem.struct.RemoteSystemDetailsList;
import norvora.remotesystem.struct.RemoteSystemKeyList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * <p>Methods for User Event Script management.</p>
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface CitizenLifeEvents {

  /**
   * Retrieves list life event types taking into account the categories.
   *
   * @return The catalogue of life event types grouped by category.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public LifeEventsCatalogueXMLData listLifeEventTypesByCategory()
    throws AppException, InformationalException;

  /**
   * Retrieves a list of life event types for the citizen account.
   *
   * @return The list of life event types.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public ListLifeEventDetails listLifeEventTypesForCitizenAccount()
    throws AppException, InformationalException;

  /**
   * Retrieves information about the specified life event.
   *
   * @param lifeEventID - the identifier of the life event.
   *
   * @return The view details of a life event.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public ViewLifeEventDetails viewLifeEvent (LifeEventContextKey lifeEventID)
    throws AppException, InformationalException;

  /**
   *    Starts a new life event script.
   *
   * @param key
   *          Structure containing ID of the life event to be loaded and
   *          optional citizen ID.
   *
   * @return The details of the page to load, including section, page
   * and the ID associated with that page.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public StartLifeEventResult startLifeEvent (StartLifeEvent key)
    throws AppException, InformationalException;

  /**
   * Finishes a life event script.
   *
   * @param finishLifeEvent - the structure which holds information about the
   *          life event to be finished.
   *
   * @return The structure which holds information about whether the citizen can
   * submit the application.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public FinishLifeEventResult finishLifeEventScript (
    FinishLifeEvent finishLifeEvent) throws AppException, InformationalException;

  /**
   * Retrieves life event recommendations associated with the application.
   *
   * @param getLifeEventRecommendations The structure which holds
   *          information about the life event from which a citizen wants to
   *          retrieve recommended life events.
   *
   * @return The XML data describing the life event recommendations.
   * @throws AppException
   * @throws InformationalException
   */
  public PageAndMapXMLData getLifeEventRecommendations (
    GetLifeEventRecommendations getLifeEventRecommendations)
    throws AppException, InformationalException;

  /**
   * Lists popular life event types for the citizen account.
   *
   * @return The list of popular life event types.
   * @throws AppException
   * @throws InformationalException
   */
  public PopularLifeEventsXMLData listPopularLifeEventTypesForCA()
    throws AppException, InformationalException;

  /**
   * Retrieves launch details of a purposed Life event.
   *
   * @param lifeEventContextKey The life event context key.
   *
   * @return The details of the purposed life event.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public PopularLifeEventsXMLData getLaunchLifeEventDetails(
    LifeEventContextKey lifeEventContextKey) throws AppException,
    InformationalException;

  /**
   * Returns details needed for the page after submitting a life event script.
   *
   *  @param finishLifeEventResult The structure contains the ID of the
   *          BPO Person for which the script was conducted and associated action.
   *
   * @return A structure containing details needed for the page after
   * submitting a life event script.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public ViewLifeEventPostSubmitDetails viewLifeEventPostSubmit(
    FinishLifeEventResult finishLifeEventResult) throws AppException,
    InformationalException;

  /**
   * Lists submitted life events.
   *
   * @return The list of submitted life events.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public SubmittedLifeEventsDetailsList listSubmittedLifeEvents()
    throws AppException, InformationalException;

  /**
   *    Starts a new Life event script review.
   *
   * @param startReviewDetails
   *          Structure containing details of the life event to be reviewed.
   *
   * @return The details of the page to load, including section, page and the
   * ID associated with that page.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public StartLifeEventResult startReviewLifeEvent(
    StartReviewLifeEvent startReviewDetails) throws AppException,
    InformationalException;

  /**
   * Returns the life event recommendations associated with an existing
   * application.
   *
   * @param getLifeEventRecommendations
   *        The life event recommendations key.
   *
   * @return The details of the life event recommendations.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public LifeEventRecommendationsDetails getRecommendations(
    GetLifeEventRecommendations getLifeEventRecommendations)
    throws AppException, InformationalException;

 /**
  * Continues to screening with the context of a parent application number and
  * recommended life event.
  *
  * @return The result of storing the page.
  *
  * @param details The key required to create a RecommendedLifeEventScreening.
  *
  * @throws AppException
  * @throws InformationalException
  */
  public StorePageResult screenFromRecommendations (
    ScreenKey details) throws AppException, InformationalException;

 /**
  * Continues to apply with the context of a parent application number and
  * recommended life event.
  *
  * @return The result of storing the page.
  *
  * @param details The key required to create a RecommendedLifeEventApplication.
  *
  * @throws AppException
  * @throws InformationalException
  */
  public StorePageResult applyFromRecommendations (
    ApplyKey details) throws AppException, InformationalException;

  /**
   * Quits a life event script.
   *
   * @param finishLifeEvent - the structure which holds information about the
   *          life event to be quit.
   *
   * @return The structure which holds information about the quit life event.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public FinishLifeEventResult quitLifeEventScript(
    FinishLifeEvent finishLifeEvent) throws AppException,
    InformationalException;

  /**
   * Confirms quitting the life event script.
   *
   * @throws AppException - Application exception
   * @throws InformationalException - InformationalException
   */
  public void confirmQuit() throws AppException,
    InformationalException;

  /**
   * Returns a list of remote systems related to a script and to the
   * BPO Person it's being run for.
   *
   * @param finishLifeEvent The finished life event details.
   *
   * @return List of remote system details.
   * <code>{@link RemoteSystemDetailsList}</code>
   *
   * @throws AppException
   * @throws InformationalException
   */
  public RemoteSystemDetailsList listRemoteSystems(
    FinishLifeEventResult finishLifeEvent) throws AppException,
    InformationalException;

  /**
   * Sends application information to remote systems.
   *
   * @param remoteSystemKeyList is the list of remote system keys the norvora
   *                            data is to be sent to
   *
   * @throws AppException - Application exception
   * @throws InformationalException - InformationalException
   */
  public void sendToRemoteSystems(RemoteSystemKeyList remoteSystemKeyList)
    throws AppException, InformationalException;


  /**
   * Gets life event.
   *
   * @param finishLifeEvent
   *          the finish life event
   * @return the life event
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public FinishLifeEventResult getLifeEvent(FinishLifeEvent finishLifeEvent)
    throws AppException, InformationalException;

  /**
   * checks to see if that manual remote system selection is required
   *
   * @param isManRemoteReqd the details to check
   * @return whether manual remote system selection is required
   * @throws AppException
   * @throws InformationalException
   */
  public IsManRemoteReqdResult
    isManualRemoteSystemSelectionRequired(IsManRemoteReqd isManRemoteReqd)
      throws AppException, InformationalException;

  /**
   * Retrieves list life event types groups by popularity.
   *
   * @return The list of life event types grouped by popularity.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public LifeEventListXMLData listLifeEventTypesByPopularity()
    throws AppException, InformationalException;

  /**
   * Retrieves the launch details of a life event.
   *
   * @param start
   *          The life event context key.
   * @return The launch details of the life event.
   * @throws AppException
   * @throws InformationalException
   */
  public ViewLifeEventLaunchDetails viewLifeEventLaunchDetails (LifeEventContextKey start)
    throws AppException, InformationalException; 

}
