// Stand-in for the APPEALTYPE code table constants.
package norvora.codetable;

public final class APPEALTYPE {

  public static final String HEARING = "AT1";

  private APPEALTYPE() {
  }
}
