package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.impl.CheckApplicationStatusHelper;
import norvora.citizenworkspace.pageplayer.impl.SaveOrSubmitHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

/**
 * Process implementation for Check Status.
 *
 */
public class CwsCheckStatus extends CwsProcessType {

  /**
   * Holds the session loaded by the last exitIEGScriptBeforeComplete call; no other method reads
   * it.
   */
  private CitizenSession citizenSession;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  public CwsCheckStatus(){
    // Inject
    GuiceWrapper.getInjector().injectMembers(this);
  }

/**
 * Returns the next page after login for the Check Status process
 *
 * @return next page determined by the check application status helper
 */
@Override
public StorePageResult getNextPage(final long sessionID,
  final String username) throws AppException, InformationalException {
  // The page shown after login for a status check depends only on the username; the session ID is
  // not used.
  CheckApplicationStatusHelper helper =
    new CheckApplicationStatusHelper();
  return helper.getLoginNextPage(username);
}

/**
 * Not used by the Check Status process.
 *
 * @return always null
 */
@Override
public StorePageResult getNextPageSave(final long sessionID,
  final String username) throws AppException, InformationalException {
  // Callers must cope with a null result, because this process has no save phase.
  return null;
}

@Override
public StorePageResult getNextPageSubmit(final long sessionID,
  final String username) throws AppException, InformationalException {

  // The status check has no submit phase, so the unchecked exception stops any attempt to use one.
  throw new AppRuntimeException(new UnsupportedOperationException());
}


  /**
   * Returns the home page as the previous page of the Check Status process.
   *
   * @param sessionID ID of the session containing details already entered
   *
   * @return the home page
   */
  @Override
  public StorePageResult getPreviousPage(final long sessionID) {
    // Going back always leads to the configured home page, whatever the session holds.
    StorePageResult result = new StorePageResult();
    result.nextPage =
      Configuration.getProperty(EnvVars.ENV_CW_PAGE_HOME);
    return result;
  }

  @Override
  public StorePageResult getPreviousPageSubmit() {
    // checkStatus process does not support submit phase
    throw new AppRuntimeException(new UnsupportedOperationException());
  }


  /**
   * Allows the StorePageResult in {@link ExitIEGScriptKey} to be
   * edited after the user exits the IEG script
   *
   * @param key running script data provided by the script engine
   */

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterComplete(
    final ExitIEGScriptKey key)throws AppException, InformationalException {
    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getIntakeCompleteNext(key);
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptBeforeComplete(
    final ExitIEGScriptKey key)
      throws InformationalException, AppException {
    // load pageplayer session
    citizenSession = citizenSessionProvider.get();
    // The IEG execution ID is recorded as the intake script info ID of the session identified by
    // the key's playerID.
    citizenSession.loadSession(key.playerID);

    // Set the intake script info id
    citizenSession.setIntakeScriptInfoID(key.iegExecutionID);

    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getExitBeforeCompleteNext(key);

  }

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterSubmit(
    final ExitIEGScriptKey key)
      throws InformationalException, AppException {
    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getSubmissionCompleteNext(key);

  }

}
