// Stand-in for the RECORDSTATUS code table constants.
package norvora.codetable;

public final class RECORDSTATUS {

  public static final String NORMAL = "RST1";
  public static final String CANCELLED = "RST2";

  private RECORDSTATUS() {
  }
}
