// Stand-in for the EVIDENCEDESCRIPTORSTATUS code table constants.
package norvora.codetable;

public final class EVIDENCEDESCRIPTORSTATUS {

  public static final String ACTIVE = "EDS1";
  public static final String INEDIT = "EDS2";

  private EVIDENCEDESCRIPTORSTATUS() {
  }
}
