// Stand-in for the localizable text of configuration records: the stored text, for every locale.
package norvora.workspaceservices.localization.impl;

import norvora.codetable.impl.LOCALEEntry;

public class LocalizableText {

  private final String text;

  public LocalizableText(String text) {
    this.text = text == null ? "" : text;
  }

  public String getValue() {
    return text;
  }

  public String getValue(LOCALEEntry locale) {
    return text;
  }

  @Override
  public String toString() {
    return text;
  }
}
