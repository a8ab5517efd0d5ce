// Stand-in for the CASESTATUSSEARCH code table constants.
package norvora.codetable;

public final class CASESTATUSSEARCH {

  public static final String ALL = "CSR1";

  private CASESTATUSSEARCH() {
  }
}
