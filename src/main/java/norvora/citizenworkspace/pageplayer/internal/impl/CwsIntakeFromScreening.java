package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Intake process type started from the Screening results page. As a subclass
 * of CwsIntake, only the Next Page functionality is explicitly overridden.
 */
public class CwsIntakeFromScreening extends CwsIntake {

  /**
   * This field hides the parent's private provider of the same type; it is filled by the injection
   * in the CwsIntake constructor.
   */
  @Inject
  Provider<CitizenSession> citizenSessionProvider;

  public CwsIntakeFromScreening() {

  }

  /**
   * The sessionID is used to load the session, and username is not used; the screening page is
   * resolved with the selected program ID passed as screeningID.
   */
  @Override
  public StorePageResult getNextPage(long sessionID, String username)
    throws AppException, InformationalException {

    StorePageResult returnObj = new StorePageResult();

    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(sessionID);
    returnObj.isEndSession = false;
    returnObj.nextPage = "ScreeningApplyOnline";
    returnObj.pageType = "resolve";
    returnObj.pageParams = "&screeningID="
      + citizenSession.getSelectedProgramID() + "&applicationTypeID="
      + citizenSession.getApplicationTypeID();
    return returnObj;

  }
}
