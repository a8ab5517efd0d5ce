// Stand-in for the ASSIGNEETYPE code table constants.
package norvora.codetable;

public final class ASSIGNEETYPE {

  public static final String PERSON = "ASN1";

  private ASSIGNEETYPE() {
  }
}
