/*
 * Implements the DAO by passing each query to a generated adapter and wrapping the results as
 * CitizenScriptInfo objects through the inherited getEntity and newList. The current-user and the
 * fixed-status searches all go through searchByUserNameScriptTypeAndStatus, adding the
 * transaction's program user or an IN_PROGRESS or COMPLETED status. Code-table entries reach the
 * adapter as their codes. The class is a Guice singleton, and its one adapter is shared by every
 * query.
 */
package norvora.citizenworkspace.scriptinfo.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.impl.CitizenScriptInfoAdapter;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.citizenworkspace.entity.struct.IEGExecutionId;
import norvora.serviceplans.sl.struct.LastWrittenDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import java.util.List;

@Singleton
final class CitizenScriptInfoDAOImpl
  extends StandardDAOImpl<CitizenScriptInfo, CitizenScriptInfoDtls>
  implements CitizenScriptInfoDAO {

  /**
   * Static because the constructor passes it to super(), and an explicit constructor call cannot
   * refer to instance fields.
   */
  private static final CitizenScriptInfoAdapter adapter = new CitizenScriptInfoAdapter();

  protected CitizenScriptInfoDAOImpl() {
    super(adapter, CitizenScriptInfo.class);
  }

  @Override
  public CitizenScriptInfo readByUserNameAndScriptExecution(
    String userName, long scriptExecutionID) {

    return getEntity(adapter.readByUserNameAndScriptExecution(userName,
      scriptExecutionID));
  }

  @Override
  public List<CitizenScriptInfo>
    searchByScriptTypeAndStatusForCurrentUser(
      OnlineScriptTypeEntry onlineScriptTypeEntry,
      CitizenScriptStatusEntry scriptStatus) {

    // The current user is read from TransactionInfo at call time, so the results depend on the
    // caller's transaction and not on any state held by this singleton.
    return searchByUserNameScriptTypeAndStatus(
      TransactionInfo.getProgramUser(), onlineScriptTypeEntry,
      scriptStatus);
  }

  @Override
  public List<CitizenScriptInfo>
    searchByUserNameScriptTypeAndStatus(String userName,
      OnlineScriptTypeEntry onlineScriptTypeEntry,
      CitizenScriptStatusEntry scriptStatus) {

    // Both entries are turned into their codes here, so a null type or status throws
    // NullPointerException before any query runs.
    return newList(adapter.searchByUserNameScriptTypeAndStatus(userName,
      onlineScriptTypeEntry.getCode(), scriptStatus.getCode()));
  }

  @Override
  public List<CitizenScriptInfo>
    searchInProgressForCurrentUserByScriptType(
      OnlineScriptTypeEntry onlineScriptTypeEntry) {

    return searchByUserNameScriptTypeAndStatus(
      TransactionInfo.getProgramUser(), onlineScriptTypeEntry,
      CitizenScriptStatusEntry.IN_PROGRESS);
  }

  @Override
  public List<CitizenScriptInfo>
    searchCompletedForCurrentUserByScriptType(
      OnlineScriptTypeEntry onlineScriptTypeEntry) {

    return searchByUserNameScriptTypeAndStatus(
      TransactionInfo.getProgramUser(), onlineScriptTypeEntry,
      CitizenScriptStatusEntry.COMPLETED);
  }

  @Override
  public List<CitizenScriptInfo>
    searchInProgressForUserByScriptType(
      String username,
      OnlineScriptTypeEntry onlineScriptTypeEntry) {

    // Same in-progress filter as the current-user variant, but the caller names the user.
    return searchByUserNameScriptTypeAndStatus(username,
      onlineScriptTypeEntry, CitizenScriptStatusEntry.IN_PROGRESS);
  }

  @Override
  public CitizenScriptInfo
    readInProgressForCurrentUserByScriptTypeAndRelatedID(
      OnlineScriptTypeEntry onlineScriptTypeEntry, long applicationRelatedID) {

    // Reads one record by user, type code, in-progress code and related ID through the adapter's
    // single-record read, and wraps it with getEntity instead of newList.
    return getEntity(adapter.readByUserNameScriptTypeStatusAndRelatedID(
      TransactionInfo.getProgramUser(),
      onlineScriptTypeEntry.getCode(),
      CitizenScriptStatusEntry.IN_PROGRESS.getCode(),
      applicationRelatedID));
  }

  @Override
  public List<CitizenScriptInfo>
    searchByStatus(CitizenScriptStatusEntry scriptStatus) {

    return newList(adapter.searchByStatus(scriptStatus.getCode()));
  }

  @Override
  public List<CitizenScriptInfo> searchByStatusAndDate(
    CitizenScriptStatusEntry scriptStatus, Date date) {

    return newList(
      adapter.searchByStatusAndDate(scriptStatus.getCode(), date));
  }

  @Override
  public List<CitizenScriptInfo> searchByUserName(String userName) {

    return newList(adapter.searchByUserName(userName));
  }

  @Override
  public List<CitizenScriptInfo> searchByDatastore(long id) {

    // The adapter search takes the datastore ID as a Long, so the primitive is boxed.
    return newList(adapter.searchByDatastore(Long.valueOf(id)));
  }

  @Override
  public LastWrittenDetails getScriptExecutionLastUpdated(long id)
    throws AppException, InformationalException {

    LastWrittenDetails details = new LastWrittenDetails();
    IEGExecutionId iegExecutionId = new IEGExecutionId();

    // The ID goes into the IEGExecutionId key struct that readLastWritten takes, and this read
    // goes through the entity factory, not the adapter.
    iegExecutionId.scriptExecutionID = id;

    details = CitizenScriptInfoFactory.newInstance().readLastWritten(
      iegExecutionId);

    return details;
  }

}
