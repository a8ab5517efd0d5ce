// Stand-in for the platform's localisable message text.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;
import norvora.util.message.CatEntry;

public class LocalisableString {

  private final CatEntry catEntry;
  private final List<Object> args = new ArrayList<>();

  public LocalisableString(CatEntry catEntry) {
    this.catEntry = catEntry;
  }

  public LocalisableString arg(Object value) {
    args.add(value);
    return this;
  }

  public LocalisableString arg(int value) {
    return arg(Integer.valueOf(value));
  }

  public String getMessage() {
    return catEntry.format(args);
  }

  public String getMessage(String locale) {
    return getMessage();
  }

  public String toClientFormattedText() {
    return getMessage();
  }

  @Override
  public String toString() {
    return getMessage();
  }
}
