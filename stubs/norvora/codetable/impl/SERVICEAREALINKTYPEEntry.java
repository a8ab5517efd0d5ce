// Stand-in for the SERVICEAREALINKTYPE code table entries.
package norvora.codetable.impl;

public final class SERVICEAREALINKTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "SERVICEAREALINKTYPE";

  public static final SERVICEAREALINKTYPEEntry COUNTY = new SERVICEAREALINKTYPEEntry("SAL1");
  public static final SERVICEAREALINKTYPEEntry ZIP = new SERVICEAREALINKTYPEEntry("SAL2");

  private SERVICEAREALINKTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static SERVICEAREALINKTYPEEntry get(String code) {
    return (SERVICEAREALINKTYPEEntry) lookup(TABLENAME, code, SERVICEAREALINKTYPEEntry::new);
  }
}
