/*
 * Declares the lookups for citizen script info records. Two reads return a single record: one by
 * user name and script execution, one by the current user, script type, in-progress status and
 * related ID. The searches return lists filtered by user, script type, status, date or datastore.
 * One more method gets last-written details for a script execution. Guice binds the interface to
 * CitizenScriptInfoDAOImpl by default.
 */
package norvora.citizenworkspace.scriptinfo.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.serviceplans.sl.struct.LastWrittenDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.Date;

import java.util.List;

@ImplementedBy(CitizenScriptInfoDAOImpl.class)
public interface CitizenScriptInfoDAO
  extends StandardDAO<CitizenScriptInfo> {

  public CitizenScriptInfo readByUserNameAndScriptExecution(
    String userName, long scriptExecutionID);

  public List<CitizenScriptInfo>
    searchByUserNameScriptTypeAndStatus(String userName,
      OnlineScriptTypeEntry scriptType, CitizenScriptStatusEntry status);

  /**
   * The ForCurrentUser variants take no user name, because the implementation supplies the program
   * user of the current transaction.
   */
  public List<CitizenScriptInfo>
    searchByScriptTypeAndStatusForCurrentUser(
      OnlineScriptTypeEntry scriptType, CitizenScriptStatusEntry status);

  public List<CitizenScriptInfo>
    searchInProgressForCurrentUserByScriptType(
      OnlineScriptTypeEntry scriptType);

  public List<CitizenScriptInfo>
    searchCompletedForCurrentUserByScriptType(
      OnlineScriptTypeEntry scriptType);

  public CitizenScriptInfo
    readInProgressForCurrentUserByScriptTypeAndRelatedID(
      OnlineScriptTypeEntry scriptType, long relatedID);

  public List<CitizenScriptInfo>
    searchInProgressForUserByScriptType(String username,
      OnlineScriptTypeEntry scriptType);

  public List<CitizenScriptInfo> searchByStatus(
    CitizenScriptStatusEntry status);

  public List<CitizenScriptInfo> searchByUserName(String userName);

  public List<CitizenScriptInfo> searchByDatastore(long id);

  public List<CitizenScriptInfo> searchByStatusAndDate(
    CitizenScriptStatusEntry status, Date date);

  /**
   * The id here is a script execution ID, not the ID of a citizen script info record.
   */
  public LastWrittenDetails getScriptExecutionLastUpdated(long id)
    throws AppException, InformationalException;

}
