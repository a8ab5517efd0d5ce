// Stand-in for the TASKPRIORITY code table constants.
package norvora.codetable;

public final class TASKPRIORITY {

  public static final String HIGH = "TP1";
  public static final String NORMAL = "TP2";

  private TASKPRIORITY() {
  }
}
