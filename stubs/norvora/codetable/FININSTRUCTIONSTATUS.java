// Stand-in for the FININSTRUCTIONSTATUS code table constants.
package norvora.codetable;

public final class FININSTRUCTIONSTATUS {

  public static final String PROCESSED = "FIS1";

  private FININSTRUCTIONSTATUS() {
  }
}
