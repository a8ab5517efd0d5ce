/*
 * Serves as the batch entry point for the citizen portal purge but purges nothing. process builds
 * a deprecation warning from a message entry and writes its localized text to the top-level log.
 * The constructor injects members through the shared Guice injector, so the provider field is
 * filled even when the object is created with new.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataKey;
import norvora.citizenworkspace.impl.PurgeCitizenPortalData;
import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Trace;

public abstract class CitizenPortalPurgeData
    extends
    norvora.citizenworkspace.facade.base.CitizenPortalPurgeData {
  @Inject
  private Provider<PurgeCitizenPortalData> purgeCitizenPortalDataProvider;

  public CitizenPortalPurgeData(){
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * @deprecated This process no longer purges data; it only logs a deprecation warning.
   */
  @Override
  @Deprecated
  public void process(CitizenPortalPurgeDataKey key)
      throws AppException, InformationalException{
    // The exception only carries the localized warning text and is never thrown, so the batch ends
    // normally.
    AppException exception = new AppException(CITIZENWORKSPACE.WARN_DEPRECATED_PURGE);
    Trace.kTopLevelLogger.warn(exception.getLocalizedMessage());
  }
}
