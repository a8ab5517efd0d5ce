// Stand-in for the platform's message catalog entry: catalog class name + entry key; the text
// comes from CATALOG.properties beside the catalog class ({0}, {1}… stand for the arguments).
package norvora.util.message;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class CatEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Map<String, Properties> CATALOGS = new ConcurrentHashMap<>();

  private final String catalog;
  private final String entry;

  public CatEntry(String catalog, String entry) {
    this.catalog = catalog;
    this.entry = entry;
  }

  public String getCatalog() {
    return catalog;
  }

  public String getEntry() {
    return entry;
  }

  public String getMessageText() {
    return CATALOGS.computeIfAbsent(catalog, CatEntry::load).getProperty(entry, entry);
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

  private static Properties load(String catalog) {
    Properties p = new Properties();
    InputStream in = CatEntry.class.getClassLoader()
      .getResourceAsStream(catalog.replace('.', '/') + ".properties");
    if (in != null) {
      try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
        p.load(r);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return p;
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
