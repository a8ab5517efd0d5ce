package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.impl.ProgramSelectionEvents;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Program select page processor. Used for the Apply for Benefits flow.
 *
 */
public class SelectIntakeProgram implements PageDataProcessor {

  /**
   * The next page name parameter
   */
  private static final String NEXT_PAGE_NAME = "StartIntakeScript";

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
   * Guice injected program events registry
   */
  @Inject
  private EventDispatcherFactory<ProgramSelectionEvents> programSelectionEventsDispatcher;

  /**
   * Guice injected program type data access object
   */
  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * Guice injected provided the citizen session
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Default constructor. Performs field injection.
   */
  public SelectIntakeProgram() {
    // inject the Guice-managed fields
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Loads the session first because the application id may come from it when the page does not
   * post one.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(pageData.getExecutionId());

    final String programIDs = pageData.getFieldValue(PROGRAM_ID_PARAM);

    // application id can be in session
    String applicationID = pageData.getFieldValue(APPLICATION_ID_PARAM);
    // get the application id from citizen session
    if (applicationID == null) {
      // Only a null field falls back to the session. An empty posted value is kept and fails
      // validation below.
      applicationID = citizenSession.getApplicationTypeID();
    }
    // validate to ensure that an application was selected
    if (StringHelper.isEmpty(applicationID)) {
      CPValidationHelper.addValidationError("ERR_APPLICATION_NOT_SELECTED");

    }
    // validate to ensure that at least one program was selected
    if (StringHelper.isEmpty(programIDs)) {
      CPValidationHelper.addValidationError("ERR_PROGRAM_NOT_SELECTED");
    } else {

      // programIDs is a comma separated list of numeric ids, e.g. "101,102" gives two ProgramType
      // entries. A non-numeric token throws NumberFormatException.
      List<ProgramType> programList = new ArrayList<ProgramType>();

      StringTokenizer st = new StringTokenizer(programIDs, ",");
      while (st.hasMoreTokens()) {
        Long programID = Long.valueOf(st.nextToken());
        ProgramType programType = programTypeDAO.get(programID);
        programList.add(programType);
      }

      // Call the dispatcher methods, passing the selected programs
      programSelectionEventsDispatcher.get(ProgramSelectionEvents.class)
        .intakeProgramsSelected(programList);

      // Both listener events receive the same list. Listeners may add validation errors that are
      // caught by the check below.
      programSelectionEventsDispatcher.get(ProgramSelectionEvents.class)
        .checkIntakeProgramsSelected(programList);
    }

    // Errors from the empty checks and from the listeners are all raised together here before any
    // result is built.
    ValidationHelper.failIfErrorsExist();
    StorePageResult pageResult = new StorePageResult();
    pageResult.pageType = RESOLVE_PAGE_TYPE;
    pageResult.nextPage = NEXT_PAGE_NAME;
    // add parameters to the next page including program and application ids
    StringBuffer params = new StringBuffer("&");

    // Builds "&applicationID=<id>&programIDs=<ids>". For example, application 7 with programs
    // "101,102" gives "&applicationID=7&programIDs=101,102".
    params.append(APPLICATION_ID_PARAM);
    params.append('=');
    params.append(applicationID);
    params.append("&");

    params.append(PROGRAM_ID_PARAM);
    params.append('=');
    params.append(programIDs);

    pageResult.pageParams = params.toString();
    return pageResult;
  }
}
