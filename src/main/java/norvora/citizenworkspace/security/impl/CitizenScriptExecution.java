package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 *
 * Presentation and service layer interface that documents the structure and
 * behaviour of a
 * {@link norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo} instance.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(CitizenScriptExecutionImpl.class)
public interface CitizenScriptExecution extends StandardEntity {
  /**
   * Returns the the DatastoreSchema associated with this CitizenScriptExecution.
   *
   * @return returns the DatastoreSchema associated with this CitizenScriptExecution
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract String getDataStoreSchemaName()
      throws AppException, InformationalException;

  /**
   * Returns the root datastore entity associated with the execution.
   *
   * @return root datastore entity associated with the execution.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract Entity getRootEntity()
      throws AppException, InformationalException;

  /**
   * Returns the username of the Citizen who performed this script
   * execution.
   *
   * @return The username of the Citizen who performed this script
   * execution
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract String getUsername()
      throws AppException, InformationalException;

  /**
   * Returns the type of the Script for this execution.
   *
   * @return The type of script for this script execution.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract OnlineScriptTypeEntry getScriptType()
      throws AppException, InformationalException;

  /**
   * Returns the execution status.
   *
   * @return the execution status
   * @throws AppException
   * @throws InformationalException
   */
  public abstract CitizenScriptStatusEntry getScriptExecutionStatus()
      throws AppException, InformationalException;

  /**
   * Cancels the script and moves the script execution to the cancelled state.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract void cancel()
      throws AppException, InformationalException;

  /**
   * This is the ID of the underlying script info record, which is also the key used to read the
   * root datastore entity.
   */
  @Override
  public Long getID();

  /**
   * @return The last-updated timestamp
   * @throws InformationalException
   */
  DateTime getScriptExecutionLastUpdated()
      throws AppException, InformationalException;

}
