// Stand-in for the platform's workflow engine: a process start is logged and recorded in the
// WorkflowProcess table (process name and its enactment data as text); no process runs.
package norvora.util.workflow.impl;

import java.util.List;
import norvora.util.internal.Sql;
import norvora.util.resources.Trace;

public final class EnactmentService {

  private EnactmentService() {
  }

  public static void startProcess(String processName, List<Object> data) {
    Trace.kTopLevelLogger.info("Workflow process started: " + processName + " " + data);
    Sql.update("INSERT INTO WorkflowProcess (processName, data) VALUES (?, ?)", processName, String.valueOf(data));
  }
}
