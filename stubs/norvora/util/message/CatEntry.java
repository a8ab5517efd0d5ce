// Stand-in for the platform's message catalog entry: catalog class name + entry key; the text
// comes from CATALOG.properties beside the catalog class ({0}, {1}… stand for the arguments).
package norvora.util.message;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import norvora.util.resources.impl.PropertiesResourceCache;

public class CatEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Map<String, Properties> CATALOGS = new ConcurrentHashMap<>();
  private static final Pattern PLACEHOLDER = Pattern.compile("\\{(0|[1-9][0-9]{0,8})\\}");

  private final String catalog;
  private final String entry;

  public CatEntry(String catalog, String entry) {
    this.catalog = catalog;
    this.entry = entry;
  }

  public String getEntry() {
    return entry;
  }

  public String getMessageText() {
    return CATALOGS.computeIfAbsent(catalog, c -> PropertiesResourceCache.load(c.replace('.', '/')))
      .getProperty(entry, entry);
  }

  public String getMessageText(String locale) {
    return getMessageText();
  }

  /** The text with {i} replaced by the i-th argument, in one pass: an argument's own {j} stays. */
  public String format(List<Object> args) {
    Matcher m = PLACEHOLDER.matcher(getMessageText());
    StringBuilder text = new StringBuilder();
    while (m.find()) {
      int i = Integer.parseInt(m.group(1));
      m.appendReplacement(text,
        Matcher.quoteReplacement(i < args.size() ? String.valueOf(args.get(i)) : m.group()));
    }
    return m.appendTail(text).toString();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CatEntry && ((CatEntry) o).catalog.equals(catalog) && ((CatEntry) o).entry.equals(entry);
  }

  @Override
  public int hashCode() {
    return catalog.hashCode() * 31 + entry.hashCode();
  }

  @Override
  public String toString() {
    return getMessageText();
  }
}
