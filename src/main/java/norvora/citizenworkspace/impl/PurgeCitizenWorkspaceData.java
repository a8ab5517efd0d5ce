/*
 * Declares the externally accessible pair of deprecated purge operations, whose ImplementedBy
 * default passes each call unchanged to the internal portal purge service.
 */
package norvora.citizenworkspace.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(PurgeCitizenWorkspaceDataImpl.class)
public interface PurgeCitizenWorkspaceData {

  @Deprecated
  void purgeOfflineData() throws AppException, InformationalException;

  @Deprecated
  void purgeOldData(Date date) throws AppException, InformationalException;
}
