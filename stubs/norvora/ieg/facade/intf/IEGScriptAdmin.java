// Stand-in for the script admin facade: sets the read-only flag of an execution.
package norvora.ieg.facade.intf;

import norvora.ieg.facade.struct.IEGScriptExecutionDetails;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.exception.AppException;

public class IEGScriptAdmin {

  public void setReadOnlyFlag(IEGScriptExecutionDetails dtls) throws AppException {
    IEGScriptExecution execution = IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(dtls.executionID);
    execution.setReadOnly(dtls.readOnly);
    IEGScriptExecutionFactory.getInstance().saveScriptExecutionObject(execution);
  }
}
