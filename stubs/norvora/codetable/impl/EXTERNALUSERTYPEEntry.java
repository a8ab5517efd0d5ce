// Stand-in for the EXTERNALUSERTYPE code table entries.
package norvora.codetable.impl;

public final class EXTERNALUSERTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "EXTERNALUSERTYPE";

  public static final EXTERNALUSERTYPEEntry PUBLIC = new EXTERNALUSERTYPEEntry("EUT1");
  public static final EXTERNALUSERTYPEEntry CLIENT = new EXTERNALUSERTYPEEntry("EUT2");
  public static final EXTERNALUSERTYPEEntry GENERATED = new EXTERNALUSERTYPEEntry("EUT3");

  private EXTERNALUSERTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static EXTERNALUSERTYPEEntry get(String code) {
    return (EXTERNALUSERTYPEEntry) lookup(TABLENAME, code, EXTERNALUSERTYPEEntry::new);
  }
}
