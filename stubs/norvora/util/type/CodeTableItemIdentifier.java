// Stand-in for the platform's (table, code) pair; renders as the code's description.
package norvora.util.type;

public class CodeTableItemIdentifier {

  private final String tableName;
  private final String code;

  public CodeTableItemIdentifier(String tableName, String code) {
    this.tableName = tableName;
    this.code = code;
  }

  @Override
  public String toString() {
    return CodeTable.getOneItem(tableName, code);
  }
}
