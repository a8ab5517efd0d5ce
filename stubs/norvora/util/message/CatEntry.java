// Stand-in for the platform's message catalog entry: catalog class name + entry key; the text
// comes from CATALOG.properties beside the catalog class ({0}, {1}… stand for the arguments).
package norvora.util.message;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import norvora.util.resources.impl.PropertiesResourceCache;

public class CatEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Map<String, Properties> CATALOGS = new ConcurrentHashMap<>();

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

  /** The text with {i} replaced by the i-th argument. */
  public String format(List<Object> args) {
    String text = getMessageText();
    for (int i = 0; i < args.size(); i++) {
      text = text.replace("{" + i + "}", String.valueOf(args.get(i)));
    }
    return text;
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
