/*
 * Defines the SecretQuestionType code table entry type; it has no constants, so every entry comes
 * from get, which passes the private constructor to lookup.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the SecretQuestionType code table.
 */
public final class SecretQuestionTypeEntry extends CodeTableEntry {

  public static final String TABLENAME = "SecretQuestionType";

  private SecretQuestionTypeEntry(String code) {
    super(TABLENAME, code);
  }

  public static SecretQuestionTypeEntry get(String code) {
    return (SecretQuestionTypeEntry) lookup(TABLENAME, code, SecretQuestionTypeEntry::new);
  }
}
