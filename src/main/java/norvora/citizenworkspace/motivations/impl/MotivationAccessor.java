/*
 * Externally visible read view of a motivation: its data store, timestamp, owning username,
 * version number, type and result document, plus cancel, which takes a version number like the
 * internal complete.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.common.util.xml.dom.Document;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Externally accessible view of a motivation.
 * 
 * 
 *  
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(MotivationImpl.class)
public interface MotivationAccessor extends StandardEntity {
  public abstract Entity getRelatedDataStore() throws AppException,
      InformationalException;

  public abstract DateTime getTimestamp();

  public abstract String getUsername();

  public abstract void cancel(int versionNo) throws InformationalException;

  public abstract Document getMotivationResultDocument()
      throws InformationalException, AppException;
  
  public abstract int getVersionNo();

  MotivationType getRelatedMotivationType();
}
