// Stand-in for the ILITYPE code table entries.
package norvora.codetable.impl;

public final class ILITYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "ILITYPE";

  public static final ILITYPEEntry BENEFITUNDERPAYMENT = new ILITYPEEntry("ILT2");

  private ILITYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static ILITYPEEntry get(String code) {
    return (ILITYPEEntry) lookup(TABLENAME, code, ILITYPEEntry::new);
  }
}
