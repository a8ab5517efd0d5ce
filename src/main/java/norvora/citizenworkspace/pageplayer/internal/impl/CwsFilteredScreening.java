package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.impl.ScreeningHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.impl.PropertiesResourceCache;

public class CwsFilteredScreening extends CwsProcessType {

  /**
   * This key is read from the CPPagePlayer properties resource to find the page shown when a
   * screening is left before completion.
   */
  private static final String DEFAULT_PAGE_PROP = "default.page";

  private static final String PAGE_PLAYER_PROPERTY_FILE = "CPPagePlayer";

  private CitizenSession citizenSession;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  public CwsFilteredScreening(){
    // Inject
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Returns the previous page during the filtered screening process.
   *
   * @param sessionID ID of the session containing details already entered
   *
   * @return always null
   */
  @Override
  public StorePageResult getPreviousPage(final long sessionID) {
    // no pages to navigate to from the screening
    // script section of the process
    return null;
  }

  /**
   *
   * @return always null
   */
  public StorePageResult exitIEGScript() {
    // This method carries no override annotation and always returns null.
    return null;
  }

  /**
   * Returns the next page during the filtered screening process.
   *
   * @param sessionID ID of the session
   * @param username
   *
   * @return always null
   */
  @Override
  public StorePageResult getNextPage(final long sessionID,
    final String username){
    // there are no pages to navigate from the screening
    // script section of the process

    return null;

  }

  /**
   * Returns the next page during the save phase of the process.
   *
   * @param sessionID ID of the session
   * @param username
   *
   * @return always null
   */
  @Override
  public StorePageResult getNextPageSave(final long sessionID,
    final String username) throws InformationalException, AppException {
    // there are no pages to navigate from the screening
    // script section of the process
    return null;

  }

  /**
   * Allows the StorePageResult in {@link ExitIEGScriptKey} to be edited after
   * the user exits the IEG script
   *
   * @param key running script data provided by the script engine
   */
  @Override
  public ExitIEGScriptResult exitIEGScriptAfterComplete(
    final ExitIEGScriptKey key)throws InformationalException, AppException {
    // The page after a completed filtered screening is chosen by ScreeningHelper from the script
    // key.
    final ScreeningHelper helper = new ScreeningHelper();
    return helper.getNextPageAfterFilteredScreening(key);
  }

  /**
   * Saves some details into pageplayer session about the IEG script
   */
  @Override
  public ExitIEGScriptResult exitIEGScriptBeforeComplete(
    final ExitIEGScriptKey key) throws InformationalException, AppException {
    // Unlike the other navigation methods here, this one does not return null. Its next page
    // always comes from the default.page property.
    ExitIEGScriptResult exitIEGScriptResult = new ExitIEGScriptResult();

    // load pageplayer session
    citizenSession = citizenSessionProvider.get();
    // The session must be loaded by the key's playerID before the execution ID is stored as its
    // screening script info ID.
    citizenSession.loadSession(key.playerID);

    // Set the screening script info id
    citizenSession.setScreeningScriptInfoID(key.iegExecutionID);

    // The next page is read from the cached CPPagePlayer resource, not from the environment
    // configuration.
    exitIEGScriptResult.nextPage =
      PropertiesResourceCache.getInstance().getProperty(
        PAGE_PLAYER_PROPERTY_FILE, DEFAULT_PAGE_PROP);

    return exitIEGScriptResult;

  }

}
