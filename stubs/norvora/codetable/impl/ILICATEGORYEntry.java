// Stand-in for the ILICATEGORY code table entries.
package norvora.codetable.impl;

public final class ILICATEGORYEntry extends CodeTableEntry {

  public static final String TABLENAME = "ILICATEGORY";

  public static final ILICATEGORYEntry PAYMENTINSTRUCTION = new ILICATEGORYEntry("ILC1");

  private ILICATEGORYEntry(String code) {
    super(TABLENAME, code);
  }

  public static ILICATEGORYEntry get(String code) {
    return (ILICATEGORYEntry) lookup(TABLENAME, code, ILICATEGORYEntry::new);
  }
}
