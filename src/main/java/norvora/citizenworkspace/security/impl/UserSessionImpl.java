/*
 * Binds a user's session to stored page-player state and runs session actions against it.
 * loadSession must run first: it fills pagePlayerState, and every other method reads that state's
 * ID or navigator token, so calling them earlier throws NullPointerException. Each action gets a
 * new CitizenSession from the provider, loads it by the state's ID and delegates to it, so no
 * CitizenSession is kept between calls.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.pageplayer.impl.PagePlayerStateDAO;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.pageplayer.internal.impl.PagePlayerStateInternal;
import norvora.citizenworkspace.rules.impl.Program;
import norvora.citizenworkspace.screening.impl.ScreeningResultsForDisplay;
import norvora.citizenworkspace.screening.impl.ScreeningResultsHelper;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of UserSessionInternal.
 *
 */
class UserSessionImpl implements UserSessionInternal {

  private PagePlayerStateInternal pagePlayerState;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;
  @Inject
  private UserSessionDAO userSessionDAO;
  @Inject
  private PagePlayerStateDAO pagePlayerStateDAO;
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;
  @Inject
  private ScreeningResultsHelper screeningResultsHelper;

  /**
   * @param sessionId Long
   */
  public void loadSession(final Long sessionId) {

    pagePlayerState = (PagePlayerStateInternal) pagePlayerStateDAO.get(sessionId);
  }

  /**
   * {@inheritDoc}
   */
  public void changeOwnership(CitizenWorkspaceAccountInfo citizenWorkspaceAccount) throws AppException,
    InformationalException {
   CitizenSession citizenSession = citizenSessionProvider.get();

    // The ID is cast to Long and the session loaded first, so the ownership update applies to the
    // scripts of this session.
    citizenSession.loadSession((Long) pagePlayerState.getID());
    citizenSession.updateCitizenScriptOwnerships(citizenWorkspaceAccount.getUserName());
  }

  /**
   * @returns String
   */
  public String getNavigatorToken() {
    return pagePlayerState.getNavigatorToken();
  }

  /**
   * {@inheritDoc}
   */
  public void setNavigatorToken(String navigatorToken) {
    pagePlayerState.setNavigatorToken(navigatorToken);
  }

  /**
   * {@inheritDoc}
   */
  public ScreeningResultsForDisplay performScreening()
      throws InformationalException, AppException {

    CitizenSession citizenSession = citizenSessionProvider.get();

    // Unboxed into a primitive, so a null ID throws NullPointerException; zero stands for no
    // stored citizen session yet.
    long sessionID = (Long) pagePlayerState.getID();

    // With no stored session, a new one is created instead of loaded, and screening runs against
    // it.
    if (sessionID == 0) {
      citizenSession.createSession();
    } else {
      citizenSession.loadSession((Long) pagePlayerState.getID());
    }

    ScreeningResultsForDisplay screeningResultsForDisplay = screeningResultsHelper
        .performScreening(citizenSession);

    // Results are persisted on the session before being returned, so the session records the
    // outcome whatever the caller does with the display object.
    storePrograms(citizenSession, screeningResultsForDisplay
        .getScreenedPrograms(), screeningResultsForDisplay.getProgramMap());

    return screeningResultsForDisplay;
  }

  /**
   * Splits screened programs by their eligible flag into two ID lists, keeping input order. Each
   * program's type reference must be a key of programMap, otherwise the lookup gives null and
   * getID throws. Example: A eligible, B not, C eligible gives eligible [id(A), id(C)] and
   * undecided [id(B)]; an empty list stores two empty lists.
   */
  private void storePrograms(final CitizenSession citizenSession,
      final List<Program> screeningPrograms,
      final Map<String, ProgramType> programMap)
      throws InformationalException {

    List<Long> m_eligibleProgramIDs = new ArrayList<>();
    List<Long> m_undecidedProgramIDs = new ArrayList<>();

    for (Program eligibleProgram : screeningPrograms) {
      ProgramType program = programMap.get(eligibleProgram
          .programTypeReference());

      if (eligibleProgram.eligible()) {
        m_eligibleProgramIDs.add(program.getID());
      } else {
        m_undecidedProgramIDs.add(program.getID());
      }
    }

    citizenSession.setEligibleProgramIds(m_eligibleProgramIDs);
    citizenSession.setUndecidedProgramIds(m_undecidedProgramIDs);

    // The setters only change the loaded session; modify persists them with the session's current
    // version number.
    citizenSession.modify(citizenSession.getVersionNo());
  }

  /**
   * {@inheritDoc}
   */
  public void saveScreening() throws AppException, InformationalException {

    CitizenSession citizenSession = citizenSessionProvider.get();
    // There is no zero-ID branch here, so the state must already refer to a stored session.
    citizenSession.loadSession((Long) pagePlayerState.getID());
    citizenSession.saveScreeningScript();

  }

  /**
   * Returns the {@link CitizenScriptExecution} that is associated with the
   * intake application in the current session.
   *
   * @return The {@link CitizenScriptExecution} associated with the intake
   * application
   *
   * @throws AppException
   * @throws InformationalException
   */
  public CitizenScriptExecution getCurrentIntakeApplicationScriptExecution()
    throws AppException, InformationalException {

    CitizenSession citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession((Long) pagePlayerState.getID());

    // Reads the intake script record named by the loaded session and wraps it in a new execution
    // object on each call.
    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO
        .get(citizenSession.getIntakeScriptInfoID());
    CitizenScriptExecution citizenScriptExecution = new CitizenScriptExecutionImpl(
        citizenScriptInfo);

    return citizenScriptExecution;
  }
}
