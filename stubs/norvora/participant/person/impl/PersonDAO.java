// Stand-in for the person DAO.
package norvora.participant.person.impl;

import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.RecordNotFoundException;

public class PersonDAO {

  public Person get(Long id) {
    Person person = ConcernRoleDAO.read(Person::new, "Person", id);
    if (person == null) {
      throw new RecordNotFoundException("Person " + id);
    }
    return person;
  }
}
