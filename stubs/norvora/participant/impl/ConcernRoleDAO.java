// Stand-in for the concern role DAO: reads ConcernRole rows, as Person or ProspectPerson when the
// role has a row in that table.
package norvora.participant.impl;

import java.util.function.Supplier;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.person.impl.Person;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.piwrapper.impl.Row;

public class ConcernRoleDAO {

  public ConcernRole get(Long id) {
    ConcernRole role = read(Person::new, "Person", id);
    if (role == null) {
      role = read(ProspectPerson::new, "ProspectPerson", id);
    }
    return role != null ? role : Row.get(ConcernRole::new, id);
  }

  /**
   * The concern role with its row of the table (Person or ProspectPerson) and current name (the
   * first AlternateName row in normal status), or null if it has no such row.
   */
  public static <T extends ConcernRole> T read(Supplier<T> type, String table, Long id) {
    return Row.first(type, "SELECT c.*, p.dateOfBirth, p.gender, a.firstForename, a.surname"
      + " FROM ConcernRole c JOIN " + table + " p ON p.concernRoleID = c.concernRoleID"
      + " LEFT JOIN AlternateName a ON a.alternateNameID = (SELECT MIN(alternateNameID)"
      + " FROM AlternateName n WHERE n.concernRoleID = c.concernRoleID AND n.nameStatus = ?)"
      + " WHERE c.concernRoleID = ?", RECORDSTATUSEntry.NORMAL.getCode(), id);
  }
}
