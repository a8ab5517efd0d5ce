// Stand-in for the CASETYPECODE code table entries.
package norvora.codetable.impl;

public final class CASETYPECODEEntry extends CodeTableEntry {

  public static final String TABLENAME = "CASETYPECODE";

  public static final CASETYPECODEEntry PRODUCTDELIVERY = new CASETYPECODEEntry("CT1");
  public static final CASETYPECODEEntry INTEGRATEDCASE = new CASETYPECODEEntry("CT2");
  public static final CASETYPECODEEntry LIABILITY = new CASETYPECODEEntry("CT3");
  public static final CASETYPECODEEntry APPLICATION_CASE = new CASETYPECODEEntry("CT4");
  public static final CASETYPECODEEntry PARTICIPANTDATACASE = new CASETYPECODEEntry("CT5");
  public static final CASETYPECODEEntry SOCIAL_RECORD_CASE = new CASETYPECODEEntry("CT6");

  private CASETYPECODEEntry(String code) {
    super(TABLENAME, code);
  }

  public static CASETYPECODEEntry get(String code) {
    return (CASETYPECODEEntry) lookup(TABLENAME, code, CASETYPECODEEntry::new);
  }
}
