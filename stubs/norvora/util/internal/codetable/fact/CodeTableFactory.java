// Stand-in for the platform's code table item reader over norvora.util.type.CodeTable;
// an item not in its table is not found.
package norvora.util.internal.codetable.fact;

import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ProcessFactory;
import norvora.util.internal.codetable.intf.CodeTable;
import norvora.util.internal.codetable.struct.CTItem;
import norvora.util.internal.codetable.struct.CTItemKey;

public final class CodeTableFactory implements CodeTable {

  private CodeTableFactory() {
  }

  public static CodeTable newInstance() {
    CodeTable result = (CodeTable) ProcessFactory.getInstance(CodeTable.class);
    return result != null ? result : (CodeTable) ProcessFactory.useInstance(new CodeTableFactory());
  }

  @Override
  public CTItem getOneItem(CTItemKey key) {
    CTItem item = new CTItem();
    item.description = norvora.util.type.CodeTable.items(key.tableName).get(key.code);
    if (item.description == null) {
      throw new RecordNotFoundException("Code table item " + key.tableName + "." + key.code);
    }
    return item;
  }

  @Override
  public CTItem getOneItemForUserLocale(CTItemKey key) {
    return getOneItem(key);
  }
}
