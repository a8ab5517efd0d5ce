/*
 * Implements both purge operations by throwing UnimplementedException straight away, so any caller
 * gets that exception, including the workspace purge class that delegates here, and no data is
 * touched.
 */
package norvora.citizenworkspace.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.UnimplementedException;
import norvora.util.type.Date;

class PurgeCitizenPortalDataImpl implements PurgeCitizenPortalData {

  @Override
  public void purgeOfflineData() throws AppException, InformationalException {
    throw new UnimplementedException();
  }

  @Override
  public void purgeOldData(Date date) throws AppException, InformationalException {
    throw new UnimplementedException();
  }
}
