// Stand-in for the helper adding an object of any type as an argument of a localisable string.
package norvora.workspaceservices.util.impl;

import norvora.codetable.impl.CodeTableEntry;
import norvora.util.exception.LocalisableString;

public class LocalisableStringHelper {

  /** Code table entries by their text in the user's locale, null as empty, others as their text. */
  public void addObjectToLocalisableString(LocalisableString string, Object value) {
    string.arg(value == null ? "" : value instanceof CodeTableEntry ? ((CodeTableEntry) value).toUserLocaleString()
      : value.toString());
  }
}
