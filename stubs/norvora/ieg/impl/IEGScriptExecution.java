// Stand-in for a script execution: a script played over a data store root entity (the cursor of
// the script player), saved in IEGExecutionState by IEGScriptExecutionFactory.
package norvora.ieg.impl;

import norvora.ieg.definition.impl.IEGScriptIdentifier;

public final class IEGScriptExecution {

  private final long executionID;
  private final IEGScriptIdentifier scriptIdentifier;
  private final long rootEntityID;
  private final VisitedPageList visited = new VisitedPageList();
  private String schemaName = "";
  private String currentPage;
  private int loopIndex = -1;
  private boolean readOnly;
  private boolean scriptCompleted;
  long syncToken;

  IEGScriptExecution(long executionID, IEGScriptIdentifier scriptIdentifier, long rootEntityID) {
    this.executionID = executionID;
    this.scriptIdentifier = scriptIdentifier;
    this.rootEntityID = rootEntityID;
  }

  public long getExecutionID() {
    return executionID;
  }

  public IEGScriptIdentifier getScriptIdentifier() {
    return scriptIdentifier;
  }

  public String getName() {
    return scriptIdentifier.getScriptID();
  }

  public long getRootEntityID() {
    return rootEntityID;
  }

  public String getSchemaName() {
    return schemaName;
  }

  public void setSchemaName(String schemaName) {
    this.schemaName = schemaName;
  }

  public String getCurrentQuestionPage() {
    return currentPage;
  }

  /** Makes the page current and adds it to the visited pages when it is new there. */
  public void setCurrentQuestionPage(String pageID) {
    currentPage = pageID;
    if (!visited.getVisitedPageIDs().contains(pageID)) {
      visited.getVisitedPageIDs().add(pageID);
    }
  }

  public VisitedPageList getVisitedPageList() {
    return visited;
  }

  /** The loop record being answered on the current page (-1: a new record). */
  public int getLoopIndex() {
    return loopIndex;
  }

  public void setLoopIndex(int loopIndex) {
    this.loopIndex = loopIndex;
  }

  public boolean getReadOnly() {
    return readOnly;
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public boolean getScriptCompleted() {
    return scriptCompleted;
  }

  public void setScriptCompleted(boolean scriptCompleted) {
    this.scriptCompleted = scriptCompleted;
  }

  /** Changes with every save, so a stale client request can be told apart. */
  public long getEngineSyncToken() {
    return syncToken;
  }
}
