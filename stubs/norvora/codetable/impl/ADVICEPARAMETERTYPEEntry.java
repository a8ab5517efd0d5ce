// Stand-in for the ADVICEPARAMETERTYPE code table entries.
package norvora.codetable.impl;

public final class ADVICEPARAMETERTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "ADVICEPARAMETERTYPE";

  public static final ADVICEPARAMETERTYPEEntry DATE = new ADVICEPARAMETERTYPEEntry("APT1");

  private ADVICEPARAMETERTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static ADVICEPARAMETERTYPEEntry get(String code) {
    return (ADVICEPARAMETERTYPEEntry) lookup(TABLENAME, code, ADVICEPARAMETERTYPEEntry::new);
  }
}
