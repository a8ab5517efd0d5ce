// Stand-in for the platform's user preferences, kept in the UserPreference table (column USER is
// quoted: unquoted, H2 reads it as the current database user).
package norvora.util.userpreference.impl;

import java.util.List;
import norvora.util.internal.Sql;

public final class UserPreference {

  private UserPreference() {
  }

  /** The user's value of the preference, or null when it was never set. */
  public static String getValue(String key, String user) {
    List<Object[]> rows = Sql.query("SELECT value FROM UserPreference WHERE key = ? AND \"USER\" = ?", key, user);
    return rows.isEmpty() ? null : (String) rows.get(0)[0];
  }

  public static void setValue(String key, String value, String user) {
    Sql.update("MERGE INTO UserPreference (key, \"USER\", value) KEY (key, \"USER\") VALUES (?, ?, ?)", key, user, value);
  }
}
