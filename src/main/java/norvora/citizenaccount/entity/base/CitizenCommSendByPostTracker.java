package norvora.citizenaccount.entity.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This entity manages the data which keeps track of communications sent by post to citizen
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class CitizenCommSendByPostTracker implements
  norvora.citizenaccount.entity.intf.CitizenCommSendByPostTracker {

  /**
   * Search the details by Communication ID and Post Status
   *
   * @param key
   * The CommunicationID and status for which the details need to be returned.
   * @param recordProcessor
   * Used to process the records one by one.
   */
  @Override
  public void searchdByConcernRoleIDUsingCommunicationID(
    final norvora.citizenaccount.entity.struct.CommunicationPostStatusCommunicationID key,
    final norvora.util.dataaccess.ReadmultiOperation<norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls> recordProcessor)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {
    // The null indicator means no not-found handling is requested. Rows are passed one at a time
    // to recordProcessor instead of being collected in a list.
    searchdByConcernRoleIDUsingCommunicationID$da.execute(null, key,
      recordProcessor, false);
  }

  /** SQL String */
  private static final String searchdByConcernRoleIDUsingCommunicationID$SQLString = "  SELECT CitizenCommSendByPostTracker.communicationID, CitizenCommSendByPostTracker.requestedDateTime "
    + "INTO :communicationID, :requestedDateTime "
    + " FROM CitizenCommSendByPostTracker "
    + " INNER JOIN CONCERNROLECOMMUNICATION " + " "
    + "ON CitizenCommSendByPostTracker.communicationid=CONCERNROLECOMMUNICATION.communicationid "
    + "where CitizenCommSendByPostTracker.communicationid = :communicationID AND CitizenCommSendByPostTracker.communicationPostStatus = :communicationPostStatus;";
  /** DataAccess object */
  private static final norvora.util.dataaccess.DataAccess searchdByConcernRoleIDUsingCommunicationID$da = norvora.util.dataaccess.DataAccessFactory
    .newInstance(
      new norvora.util.dataaccess.DatabaseMetaData(
        norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls.class,
        norvora.citizenaccount.entity.struct.CommunicationPostStatusCommunicationID.class,
        norvora.util.dataaccess.DataAccess.kNoArg2Class, "nsmulti",
        "CitizenCommSendByPostTracker",
        "searchdByConcernRoleIDUsingCommunicationID", false,
        searchdByConcernRoleIDUsingCommunicationID$SQLString));

  /**
   * Search the details by Communication ID and Post Status
   *
   * @param key
   * The CommunicationID and status for which the details need to be returned.
   */
  @Override
  public norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtlsList
    searchdByConcernRoleIDUsingCommunicationID(
      final norvora.citizenaccount.entity.struct.CommunicationPostStatusCommunicationID key)
      throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {
    // The list starts empty and stays empty when no row matches.
    final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtlsList result = new norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtlsList();

    // Results are capped at the configured read-multi maximum, so a large match may come back
    // truncated rather than in full.
    searchdByConcernRoleIDUsingCommunicationID$da.execute(
      null,
      key,
      new norvora.util.dataaccess.StandardReadmultiOperation<norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls>(
        norvora.util.resources.Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  /* DataAccess object */
  private static final norvora.util.dataaccess.DataAccess insert$da = norvora.util.dataaccess.DataAccessFactory
    .newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "insert",
      "CitizenCommSendByPostTracker", "insert",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenaccount.entity.CitizenCommSendByPostTracker.insert",
        false), null, false,
      "citizenCommSendByPostTrackerID", "", false));

  /**
   * Inserts the details of citizen communication sent post details.
   *
   * @param details
   * The citizen communication post details to insert.
   */
  @Override
  public void insert(
    final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls details)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {
    // Whether this insert is audited was fixed when the class loaded, because the audit flag sits
    // in a static final field. Changing the audit property takes effect only after a reload.
    insert$da.execute(null, details);
  }

  /* DataAccess object */
  private static final norvora.util.dataaccess.DataAccess modify$da = norvora.util.dataaccess.DataAccessFactory
    .newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey.class,
      norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls.class,
      "modify", "CitizenCommSendByPostTracker", "modify",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenaccount.entity.CitizenCommSendByPostTracker.modify",
        false), null, false, false));

  /**
   * Modifies the details of citizen communication sent post details.
   *
   * @param key
   * The citizen communication post details key to modify.
   * @param details
   * The details of citizen communication post.
   */
  @Override
  public void modify(
    final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey key,
    final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls details)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {
    // The key selects the row and details supplies the new values. Auditing follows the flag
    // captured at class load, as for insert.
    modify$da.execute(null, key, details);
  }

  /* DataAccess object */
  private static final norvora.util.dataaccess.DataAccess read$da = norvora.util.dataaccess.DataAccessFactory
    .newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls.class,
      norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "read",
      "CitizenCommSendByPostTracker", "read", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenaccount.entity.CitizenCommSendByPostTracker.read",
        false), null, false));

  /**
   * Reads the details of citizen communication sent post details.
   *
   * @param key
   * The citizen communication post details key to read.
   * @param forUpdate
   * flag indicating whether the details will be used for an update.
   *
   * @return the citizen communication details.
   */
  @Override
  public norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls
    read(
      final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey key,
      final boolean forUpdate) throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {
    // The caller's forUpdate value is passed through unchanged. No not-found indicator is given,
    // so a missing row is handled by the data access layer's default behaviour.
    final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls result = (norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls) read$da
      .execute(null, key, forUpdate);
    return result;
  }

  /**
   * Reads the details of citizen communication sent post details.
   *
   * @param nfIndicator
   * Not Found Indicator.
   * It is used by the caller to identifier whether information
   * about non-existence of a record needs to be logged.
   * Value
   * <code>NotFoundIndicator::FOUND</code>
   * indicates that the record was
   * found.
   * Value
   * <code>NotFoundIndicator::NOT_FOUND</code>
   * indicates that the record
   * wasn't found.
   * @param key
   * The citizen communication post
   * details key to read.
   * @param forUpdate
   * flag indicating whether the
   * details will be used for an update.
   *
   * @return the citizen communication details.
   */
  @Override
  public norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls
    read(
      final norvora.util.type.NotFoundIndicator nfIndicator,
      final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey key,
      final boolean forUpdate) throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {
    // Passing nfIndicator lets the caller learn whether the record was found, instead of relying
    // on the default missing-row handling.
    final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls result = (norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls) read$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Reads the details of citizen communication sent post details.
   *
   * @param key
   * The citizen communication post details key to read.
   *
   * @return the citizen communication details.
   */
  @Override
  public norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls
    read(
      final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey key)
      throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {
    // Same as the keyed read with forUpdate fixed to false and no not-found indicator.
    final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls result = (norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls) read$da
      .execute(null, key, false);
    return result;
  }

  /**
   * Reads the details of citizen communication sent post details.
   *
   * @param nfIndicator
   * Not Found Indicator.
   * It is used by the caller to identifier whether information
   * about non-existence of a record needs to be logged.
   * Value
   * <code>NotFoundIndicator::FOUND</code>
   * indicates that the record was
   * found.
   * Value
   * <code>NotFoundIndicator::NOT_FOUND</code>
   * indicates that the record
   * wasn't found.
   * @param key
   * The citizen communication post
   * details key to read.
   *
   * @return the citizen communication details.
   */
  @Override
  public norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls
    read(
      final norvora.util.type.NotFoundIndicator nfIndicator,
      final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey key)
      throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {
    // Same as the indicator read with forUpdate fixed to false.
    final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls result = (norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls) read$da
      .execute(nfIndicator, key, false);
    return result;
  }

  /* DataAccess object */
  private static final norvora.util.dataaccess.DataAccess remove$da = norvora.util.dataaccess.DataAccessFactory
    .newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "remove",
      "CitizenCommSendByPostTracker", "remove", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenaccount.entity.CitizenCommSendByPostTracker.remove",
        false), null, false));

  /**
   * Removes the details of citizen communication sent post details.
   *
   * @param key
   * The citizen communication post details key to remove.
   */
  @Override
  public void remove(
    final norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {
    // Deletes by primary key. Whether the delete is audited was fixed when the class loaded.
    remove$da.execute(null, key);
  }

}
