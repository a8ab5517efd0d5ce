// Stand-in for the reporter of an application's script answers as XML (the portal binds a subclass
// that finds the script execution of a data store root).
package norvora.workspaceservices.intake.xmlreporters.impl;

import norvora.datastore.impl.Entity;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.util.impl.DatastoreHelper;

public class IEGXMLReporter {

  /** The script execution that captured the root's answers; 0 when not known. */
  protected long getExecutionID(long rootEntityId) throws AppException, InformationalException {
    return 0L;
  }

  /** A report element naming the script execution, holding the data store tree of the root. */
  public String getReport(String schemaName, long rootEntityID) throws AppException, InformationalException {
    long executionID = getExecutionID(rootEntityID);
    Entity root = DatastoreHelper.readRoot(schemaName, rootEntityID);
    String script = executionID == 0 ? ""
      : IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(executionID).getScriptIdentifier().toString();
    return "<report executionID=\"" + executionID + "\" script=\"" + script.replace("\"", "&quot;") + "\">"
      + root.getAllXMLString() + "</report>";
  }
}
