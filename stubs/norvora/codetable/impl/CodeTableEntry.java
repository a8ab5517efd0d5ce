// Stand-in for the platform's code table entry base: one canonical instance per table and code.
package norvora.codetable.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.CodeTable;
import norvora.util.type.CodeTableItemIdentifier;

public abstract class CodeTableEntry {

  private static final Map<String, CodeTableEntry> ENTRIES = new ConcurrentHashMap<>();

  private final String tableName;
  private final String code;

  protected CodeTableEntry(String tableName, String code) {
    this.tableName = tableName;
    this.code = code;
    ENTRIES.putIfAbsent(tableName + '\n' + code, this);
  }

  /**
   * The canonical entry for a code of the table (made on first use for codes without a constant).
   * The empty code (an optional field left blank) has a blank entry; another code that is not in
   * the table throws AppRuntimeException.
   */
  protected static CodeTableEntry lookup(String tableName, String code,
    Function<String, ? extends CodeTableEntry> make) {
    CodeTableEntry entry = ENTRIES.get(tableName + '\n' + code);
    if (entry == null) {
      if (code == null || !code.isEmpty() && !CodeTable.items(tableName).containsKey(code)) {
        throw new AppRuntimeException("Code '" + code + "' is not in code table " + tableName + ".");
      }
      make.apply(code);
      entry = ENTRIES.get(tableName + '\n' + code);
    }
    return entry;
  }

  public String getCode() {
    return code;
  }

  public String toUserLocaleString() {
    return CodeTable.getOneItemForUserLocale(tableName, code);
  }

  public CodeTableItemIdentifier getCodeTableItemIdentifier() {
    return new CodeTableItemIdentifier(tableName, code);
  }

  @Override
  public String toString() {
    return code;
  }
}
