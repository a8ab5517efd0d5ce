package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventBroker;
import norvora.citizen.lifeeventbroker.impl.LifeEventContext;
import norvora.citizen.lifeeventbroker.impl.LifeEventType;
import norvora.citizen.lifeeventbroker.impl.LifeEventTypeDAO;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.impl.LIFEEVENTSCONTEXTTYPEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.participant.person.impl.Person;
import norvora.participant.person.impl.PersonDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * This class is used to retrieve the selected life event id , create a life
 * event and pass the life event ID to the next page as per the required
 * parameters.
 *
 */
public class SelectLifeEvent implements PageDataProcessor {

  /**
   * Life event ID page field name
   */
  private static final String LIFE_EVENT_ID = "lifeEventID";

  /**
   * The next page name parameter
   */
  private static final String NEXT_PAGE_NAME = "StartLifeEventScript";

  /**
   * Resolve type page
   */
  private static final String RESOLVE_PAGE_TYPE = "resolve";

  /**
   * programIDs parameter
   */
  private static final String PROGRAM_ID_PARAM = "programIDs";

  /**
   * applicationID request parameter name
   */
  private static final String APPLICATION_ID_PARAM = "applicationID";

  /**
   * Constant for PROGRAM_IDS
   */
  private static final String PROGRAM_IDS = "30050";

  /**
   * APPLICATION_ID = "1000"
   */
  private static final String APPLICATION_ID = "1000";

  /**
   * PLAYER_ID = "playerID"
   */
  private static final String PLAYER_ID = "playerID";

  /**
   * LIFE_EVENT_ID_PARAM = "lifeEventID"
   */
  private static final String LIFE_EVENT_ID_PARAM = "lifeEventID";


  /**
   * Creates the life event from the chosen context and the citizen.
   */
  @Inject
  private LifeEventBroker lifeEventsBroker;

  @Inject
  private LifeEventTypeDAO lifeEventTypeDAO;

  @Inject
  private PersonDAO personDAO;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;


  /**
   * Default constructor. Performs field injection.
   */
  public SelectLifeEvent() {
    // inject the Guice-managed fields
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Creates a life event for the logged in citizen and passes it to the life event script page.
   * Fixed application and program id constants are sent rather than the user's selection.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    // Constant values are used here. Nothing from pageData affects these two parameters.
    final String programIDs = PROGRAM_IDS;

    final String applicationID = APPLICATION_ID;

    // Set the mandatory page result properties
    StorePageResult pageResult = new StorePageResult();
    pageResult.pageType = RESOLVE_PAGE_TYPE;
    pageResult.nextPage = NEXT_PAGE_NAME;
    // add parameters to the next page including program and application ids
    StringBuffer params = new StringBuffer("&");

    // The resulting params look like "&applicationID=1000&programIDs=30050&lifeEventID=<new
    // id>&playerID=<execution id>".
    params.append(APPLICATION_ID_PARAM);
    params.append('=');
    params.append(applicationID);
    params.append("&");

    params.append(PROGRAM_ID_PARAM);
    params.append('=');
    params.append(programIDs);

    // pass player id
    long playerID = pageData.getExecutionId();

    // create a new life event for the above chosen life event type and
    // citizen.
    final LifeEvent newLifeEvent = createLifeEvent(pageData);

    // The life event is created before the id is known. This means a new record is written on
    // every call, including repeated submissions of the page.
    String lifeEventIDAsString = Long.toString(newLifeEvent.getID());

    // add the life event ID as the parameter to the page result
    params.append("&");
    params.append(LIFE_EVENT_ID_PARAM);
    params.append('=');
    params.append(lifeEventIDAsString);

    params.append("&");
    params.append(PLAYER_ID);
    params.append('=');
    params.append(playerID);

    pageResult.pageParams = params.toString();
    return pageResult;
  }


  /**
   * Creates new Life event for the logged in citizen depending upon the
   * selected LifeEventTypeID selected for that citizen.
   *
   * @param pageData - contains details required for retrieving the LifeEvent
   *
   * @return A newly created life event
   * @throws AppException
   * @throws InformationalException
   */
  private LifeEvent createLifeEvent(PageDataAccess pageData)
    throws AppException, InformationalException {

    // get the life event type entity for the selected LifeEventType

    final LifeEventType selectLifeEventType = lifeEventTypeDAO
      .get(Long.parseLong(pageData.getFieldValue(LIFE_EVENT_ID)));

    // get the life event context entity for the selected context
    final LifeEventContext lifeEventContext = selectLifeEventType
      .getLifeEventForContext(LIFEEVENTSCONTEXTTYPEEntry.CITIZEN);

    // Retrieve the logged in citizen
    final ConcernRole concernRole = citizenWorkspaceAccountManager
      .getLoggedInUserConcernRoleID();
    // Get the PersonDetails for the above concenRole.
    final Person person = personDAO.get(concernRole.getID());

    // create a new lifeEvent for the above selected lifeEventType and citizen
    final LifeEvent newLifeEvent = lifeEventsBroker
      .createLifeEvent(lifeEventContext, person);

    // The lifeEventID field must be numeric. Otherwise Long.parseLong throws before anything is
    // created.
    return newLifeEvent;

  }

}
