// Stand-in for the CITIZENACTIVITYTYPE code table entries.
package norvora.citizenactivity.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

public final class CITIZENACTIVITYTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "CitizenActivityType";

  public static final CITIZENACTIVITYTYPEEntry NOT_SPECIFIED = new CITIZENACTIVITYTYPEEntry("CAT1");
  public static final CITIZENACTIVITYTYPEEntry REFERRAL = new CITIZENACTIVITYTYPEEntry("CAT2");

  private CITIZENACTIVITYTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static CITIZENACTIVITYTYPEEntry get(String code) {
    return (CITIZENACTIVITYTYPEEntry) lookup(TABLENAME, code, CITIZENACTIVITYTYPEEntry::new);
  }
}
