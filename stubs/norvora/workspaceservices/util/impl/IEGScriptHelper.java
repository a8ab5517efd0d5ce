// Stand-in for the workspace services' script helper: active script look-up and new executions.
package norvora.workspaceservices.util.impl;

import norvora.ieg.codetable.impl.IEGSCRIPTSTATUSEntry;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.entity.fact.IEGScriptInfoFactory;
import norvora.ieg.entity.struct.IEGScriptInfoDtls;
import norvora.ieg.entity.struct.IEGScriptInfoDtlsList;
import norvora.ieg.entity.struct.SearchByScriptIDAndStatusKey;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class IEGScriptHelper {

  /** The identifier of the active script of that id, or null. */
  public IEGScriptIdentifier getScriptIdentifier(String scriptID) {
    SearchByScriptIDAndStatusKey key = new SearchByScriptIDAndStatusKey();
    key.scriptID = scriptID;
    key.status = IEGSCRIPTSTATUSEntry.ACTIVE.getCode();
    IEGScriptInfoDtlsList scripts = IEGScriptInfoFactory.newInstance().searchByScriptIDAndStatus(key);
    if (scripts.dtls.isEmpty()) {
      return null;
    }
    IEGScriptInfoDtls script = scripts.dtls.get(0);
    return new IEGScriptIdentifier(scriptID, script.type, script.scriptVersion);
  }

  public IEGScriptExecution createScriptExecution(long rootEntityID, String schemaName,
    IEGScriptIdentifier identifier) throws AppException, InformationalException {
    IEGScriptExecution execution =
      IEGScriptExecutionFactory.getInstance().createScriptExecutionObject(identifier, rootEntityID);
    execution.setSchemaName(schemaName);
    IEGScriptExecutionFactory.getInstance().saveScriptExecutionObject(execution);
    return execution;
  }
}
