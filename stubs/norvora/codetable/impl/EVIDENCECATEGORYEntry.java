// Stand-in for the EVIDENCECATEGORY code table entries.
package norvora.codetable.impl;

public final class EVIDENCECATEGORYEntry extends CodeTableEntry {

  public static final String TABLENAME = "EVIDENCECATEGORY";

  private EVIDENCECATEGORYEntry(String code) {
    super(TABLENAME, code);
  }

  public static EVIDENCECATEGORYEntry get(String code) {
    return (EVIDENCECATEGORYEntry) lookup(TABLENAME, code, EVIDENCECATEGORYEntry::new);
  }
}
