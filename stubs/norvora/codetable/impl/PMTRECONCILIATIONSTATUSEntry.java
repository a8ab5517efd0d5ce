// Stand-in for the PMTRECONCILIATIONSTATUS code table entries.
package norvora.codetable.impl;

public final class PMTRECONCILIATIONSTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "PMTRECONCILIATIONSTATUS";

  public static final PMTRECONCILIATIONSTATUSEntry CANCELLED =
    new PMTRECONCILIATIONSTATUSEntry("PRS2");
  public static final PMTRECONCILIATIONSTATUSEntry SUSPENDED =
    new PMTRECONCILIATIONSTATUSEntry("PRS3");

  private PMTRECONCILIATIONSTATUSEntry(String code) {
    super(TABLENAME, code);
  }

  public static PMTRECONCILIATIONSTATUSEntry get(String code) {
    return (PMTRECONCILIATIONSTATUSEntry) lookup(TABLENAME, code,
      PMTRECONCILIATIONSTATUSEntry::new);
  }
}
