/*
 * This code table has no fixed constants; entries are obtained by code through get. get hands
 * lookup this table's name and the private constructor.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the CategoryActionState code table.
 */
public final class CategoryActionStateEntry extends CodeTableEntry {

  public static final String TABLENAME = "CategoryActionState";

  private CategoryActionStateEntry(String code) {
    super(TABLENAME, code);
  }

  public static CategoryActionStateEntry get(String code) {
    return (CategoryActionStateEntry) lookup(TABLENAME, code, CategoryActionStateEntry::new);
  }
}
