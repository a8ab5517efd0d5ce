// Stand-in for the platform's code table service: descriptions read from TABLE.properties
// files that sit beside the code table classes (own ones in src/main/resources, outside ones in stubs/).
package norvora.util.type;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CodeTable {

  /** Packages that hold code table classes and their texts. */
  private static final String[] PACKAGES = {
    "norvora/codetable/", "norvora/citizenworkspace/codetable/", "norvora/participantmessages/codetable/",
    "norvora/workspaceservices/codetable/", "norvora/citizenactivity/codetable/",
    "norvora/application/codetable/", "norvora/ieg/codetable/"
  };

  private static final Map<String, LinkedHashMap<String, String>> TABLES = new ConcurrentHashMap<>();

  private CodeTable() {
  }

  /** code → description, in the order of the table's file; empty for an unknown table. */
  public static LinkedHashMap<String, String> items(String table) {
    return TABLES.computeIfAbsent(table, CodeTable::load);
  }

  private static LinkedHashMap<String, String> load(String table) {
    LinkedHashMap<String, String> items = new LinkedHashMap<>();
    for (String pkg : PACKAGES) {
      InputStream in = CodeTable.class.getClassLoader().getResourceAsStream(pkg + table + ".properties");
      if (in == null) {
        continue;
      }
      try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
        String line;
        while ((line = r.readLine()) != null) {
          line = line.trim();
          int eq = line.indexOf('=');
          if (line.isEmpty() || line.startsWith("#") || eq < 0) {
            continue;
          }
          items.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      break;
    }
    return items;
  }

  public static String getOneItem(String table, String code) {
    String text = items(table).get(code);
    return text == null ? (code == null ? "" : code) : text;
  }

  public static String getOneItem(String table, String code, String locale) {
    return getOneItem(table, code);
  }

  public static String getOneItemForUserLocale(String table, String code) {
    return getOneItem(table, code);
  }

  public static StringList getAllCodesStringList(String table, String locale) {
    StringList list = new StringList();
    list.addAll(items(table).keySet());
    return list;
  }

  public static LinkedHashMap<String, String> getAllEnabledItems(String table, String locale) {
    return new LinkedHashMap<>(items(table));
  }
}
