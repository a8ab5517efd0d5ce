// Stand-in for a rule value that is a code table item.
package norvora.creole.value;

public final class CodeTableItem {

  private final String code;

  public CodeTableItem(String table, String code) {
    this.code = code;
  }

  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return code;
  }
}
