// Stand-in for the store of script executions (table IEGExecutionState); starting one calls the
// bound IEGScriptEvents listeners.
package norvora.ieg.impl;

import java.util.List;
import norvora.ieg.dataaccess.impl.IEGScriptCache;
import norvora.ieg.definition.impl.IEGScriptDefinition;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.facade.impl.IEGScriptEvents;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;
import norvora.util.message.CatEntry;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;
import norvora.util.persistence.helper.StandardEventDispatcher;

public final class IEGScriptExecutionFactory {

  private static final IEGScriptExecutionFactory INSTANCE = new IEGScriptExecutionFactory();

  public static IEGScriptExecutionFactory getInstance() {
    return INSTANCE;
  }

  /** A message of the script player's catalog (norvora/ieg/impl/IEG.properties). */
  public static AppException error(String key, Object arg) {
    return new AppException(new CatEntry("norvora.ieg.impl.IEG", key)).arg(arg);
  }

  public IEGScriptExecution createScriptExecutionObject(IEGScriptIdentifier id, long rootEntityID)
    throws AppException, InformationalException {
    IEGScriptDefinition def = IEGScriptCache.getInstance().definition(id);
    if (def == null) {
      throw error("ERR_SCRIPT_NOT_FOUND", id.getScriptID());
    }
    IEGScriptExecution execution = new IEGScriptExecution(UniqueID.nextUniqueID(), id, rootEntityID);
    execution.setCurrentQuestionPage(def.getPages().get(0).id);
    Sql.update("INSERT INTO IEGExecutionState(executionID, scriptID, scriptType, scriptVersion, rootEntityID)"
      + " VALUES(?, ?, ?, ?, ?)", execution.getExecutionID(), id.getScriptID(), id.getType(), id.getVersion(),
      rootEntityID);
    saveScriptExecutionObject(execution);
    new StandardEventDispatcher<>(IEGScriptEvents.class).getInstance().startIEGScript(execution);
    return execution;
  }

  public IEGScriptExecution getScriptExecutionObject(long executionID) throws AppException {
    List<Object[]> rows = Sql.query("SELECT scriptID, scriptType, scriptVersion, rootEntityID, schemaName,"
      + " currentPage, visitedPages, loopIndex, readOnly, scriptCompleted, syncToken FROM IEGExecutionState"
      + " WHERE executionID = ?", executionID);
    if (rows.isEmpty()) {
      throw error("ERR_EXECUTION_NOT_FOUND", executionID);
    }
    Object[] r = rows.get(0);
    IEGScriptExecution e = new IEGScriptExecution(executionID,
      new IEGScriptIdentifier((String) r[0], (String) r[1], (String) r[2]), (Long) r[3]);
    e.setSchemaName((String) r[4]);
    for (String page : ((String) r[6]).split(",")) {
      e.getVisitedPageList().getVisitedPageIDs().add(page);
    }
    e.setCurrentQuestionPage((String) r[5]);
    e.setLoopIndex((Integer) r[7]);
    e.setReadOnly(((Number) r[8]).intValue() == 1);
    e.setScriptCompleted(((Number) r[9]).intValue() == 1);
    e.syncToken = (Long) r[10];
    return e;
  }

  public void saveScriptExecutionObject(IEGScriptExecution e) {
    e.syncToken++;
    Sql.update("UPDATE IEGExecutionState SET schemaName = ?, currentPage = ?, visitedPages = ?, loopIndex = ?,"
      + " readOnly = ?, scriptCompleted = ?, syncToken = ?, lastWritten = ? WHERE executionID = ?",
      e.getSchemaName(), e.getCurrentQuestionPage(), String.join(",", e.getVisitedPageList().getVisitedPageIDs()),
      e.getLoopIndex(), e.getReadOnly() ? 1 : 0, e.getScriptCompleted() ? 1 : 0, e.syncToken,
      DateTime.getCurrentDateTime(), e.getExecutionID());
  }

  public void removeScriptExecutionObject(long executionID) {
    Sql.update("DELETE FROM IEGExecutionState WHERE executionID = ?", executionID);
  }
}
