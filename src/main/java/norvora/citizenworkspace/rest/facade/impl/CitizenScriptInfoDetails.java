package norvora.citizenworkspace.rest.facade.impl;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;

/*
 * Struct Like class used within the facade to get details off the citizen script info entity. This
 * struct like class represents the minimum data needed to make decisions based on the current
 * citizen script info within this facade class. A struct like class is used over the actual entity
 * class as it provides a way to narrow down and specify the various values needed within this facade.
 * The DAO is accessed within the Helper class to prevent the insertion of entity classes into the
 * facades.
 */
public class CitizenScriptInfoDetails {

  // Citizen script info id
  private final long citizenScriptInfoID;
  /**
   * Returned by getSchemaName. The constructor parameter is datastoreSchema.
   */
  private final String datastoreShema;
  private final long rootDatastoreEntityID;
  private final String username;
  private final long applicationRelatedId;
  private final CitizenScriptStatusEntry status;
  private final long executionId;

  /**
   * The argument order differs from the field order: the execution id comes first, then the script
   * info id. Both are long, so swapping them still compiles.
   */
  public CitizenScriptInfoDetails(long executionId, long citizenScriptInfoID,
    String datastoreSchema, long rootDatastoreEntityID, String username,
    long applicationRelatedId, CitizenScriptStatusEntry status) {
    super();
    this.executionId = executionId;
    this.citizenScriptInfoID = citizenScriptInfoID;
    this.datastoreShema = datastoreSchema;
    this.rootDatastoreEntityID = rootDatastoreEntityID;
    this.username = username;
    this.applicationRelatedId = applicationRelatedId;
    this.status = status;
  }

  public String getSchemaName() {
    return datastoreShema;
  }

  public long getRootDatastoreEntityID() {
    return rootDatastoreEntityID;
  }

  public String getUsername() {
    return username;
  }

  public long getApplicationRelatedId() {
    return applicationRelatedId;
  }

  public CitizenScriptStatusEntry getStatus() {
    return status;
  }

  public long getCitizenScriptInfoID() {
    return citizenScriptInfoID;
  }

  public long getExecutionId() {
    return executionId;
  }

}
