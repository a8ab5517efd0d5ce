package norvora.citizenworkspace.pageplayer.internal.impl;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;

/**
 *
 * Internal class holding the details for a citizen script
 */
public class ScriptInfoDetails {

  /**
   * Immutable value holder: every field is final and set once in the constructor, so a change of
   * status or ID needs a new instance.
   */
  private final long citizenScriptInfoID;
  /**
   * The field name is spelled "Shema" while the parameter and getter use "schema"; the two must be
   * kept in step when renaming.
   */
  private final String datastoreShema;
  private final long rootDatastoreEntityID;
  private final String username;
  private final long applicationRelatedId;
  private final CitizenScriptStatusEntry status;

  /**
   * Arguments are stored as given with no null or range checks, so a null username or status is
   * returned unchanged by its getter.
   */
  public ScriptInfoDetails(long citizenScriptInfoID, String datastoreSchema,
      long rootDatastoreEntityID, String username,
      long applicationRelatedId,
      final CitizenScriptStatusEntry status) {

    this.citizenScriptInfoID = citizenScriptInfoID;
    this.datastoreShema = datastoreSchema;
    this.rootDatastoreEntityID = rootDatastoreEntityID;
    this.username = username;
    this.applicationRelatedId = applicationRelatedId;
    this.status = status;
  }

  /**
   *
   * Gets the datastore schema name
   *
   * @return String - the datastore schema name
   */
  public String getSchemaName() {

    return datastoreShema;
  }

  /**
   *
   * Gets the datastore entity id of the script info record
   *
   * @return - the root datastore entity id
   */
  public long getRootDatastoreEntityID() {
    return rootDatastoreEntityID;
  }

  public String getUsername() {
    return username;
  }

  /**
   *
   * Gets the application related id.
   *
   * @return - the application related id
   */
  public long getApplicationRelatedId() {
    return applicationRelatedId;
  }

  /**
   *
   * Gets the script status.
   *
   * @return - the script status
   */
  public CitizenScriptStatusEntry getStatus() {
    return status;
  }

  public long getCitizenScriptInfoID() {

    return citizenScriptInfoID;
  }
}
