// Stand-in for the platform's code table item reader.
package norvora.util.internal.codetable.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTItem;
import norvora.util.internal.codetable.struct.CTItemKey;

public interface CodeTable {

  CTItem getOneItem(CTItemKey key) throws AppException, InformationalException;

  CTItem getOneItemForUserLocale(CTItemKey key) throws AppException, InformationalException;
}
