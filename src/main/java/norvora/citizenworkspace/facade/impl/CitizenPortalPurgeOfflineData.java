/*
 * Serves as the batch entry point for purging offline citizen portal data but removes nothing.
 * process builds the offline deprecation warning and logs its localized text at warning level. The
 * constructor fills the injected provider through the shared Guice injector when the object is
 * created with new.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.impl.PurgeCitizenWorkspaceData;
import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.core.struct.BatchProcessingDate;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Trace;

public abstract class CitizenPortalPurgeOfflineData
    extends
    norvora.citizenworkspace.facade.base.CitizenPortalPurgeOfflineData{
  @Inject
  private Provider<PurgeCitizenWorkspaceData> purgeCitizenWorkspaceDataProvider;

  public CitizenPortalPurgeOfflineData(){
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * @deprecated This process no longer purges data; it only logs a deprecation warning.
   */
  @Deprecated
  @Override
  public void process(BatchProcessingDate key)
      throws AppException, InformationalException{
    // Built only to obtain the message text; nothing is thrown, so callers see the run complete.
    AppException exception = new AppException(CITIZENWORKSPACE.WARN_DEPRECATED_PURGE_OFFLINE);
    Trace.kTopLevelLogger.warn(exception.getLocalizedMessage());
  }
}
