/*
 * Passes each purge call unchanged to an injected PurgeCitizenPortalData. The constructor injects
 * fields through the shared Guice injector, so the delegate is set before any method can run.
 */
package norvora.citizenworkspace.impl;

import com.google.inject.Inject;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

public class PurgeCitizenWorkspaceDataImpl implements PurgeCitizenWorkspaceData {

  @Inject
  private PurgeCitizenPortalData purgeCitizenPortalData;

  protected PurgeCitizenWorkspaceDataImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * @see norvora.citizenworkspace.impl.PurgeCitizenWorkspaceData#purgeOfflineData()
   */
  @Override
  public void purgeOfflineData() throws AppException, InformationalException {
    purgeCitizenPortalData.purgeOfflineData();
  }

  /**
   * @see norvora.citizenworkspace.impl.PurgeCitizenWorkspaceData#purgeOldData(norvora.util.type.Date)
   */
  @Override
  public void purgeOldData(Date date) throws AppException, InformationalException {
    // The date is passed through as given; with the ImplementedBy default of the delegate, this
    // call throws UnimplementedException whatever the date is.
    purgeCitizenPortalData.purgeOldData(date);
  }
}
