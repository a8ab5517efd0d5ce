// Stand-in for a citizen of the data hub: reads the citizen's data into a new data store root of a
// context's schema (a Person child with the concern role's personal details).
package norvora.citizen.datahub.impl;

import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participant.person.impl.Person;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.util.impl.DatastoreHelper;

public class Citizen {

  private final long concernRoleID;

  Citizen(long concernRoleID) {
    this.concernRoleID = concernRoleID;
  }

  public Entity read(Context context) {
    Datastore ds = DatastoreHelper.openDatastore(context.schemaName);
    Entity root = ds.readEntity(DatastoreHelper.createRootEntity(ds));
    ConcernRole concernRole = GuiceWrapper.getInjector().getInstance(ConcernRoleDAO.class).get(concernRoleID);
    Entity person = ds.newEntity("Person");
    person.setTypedAttribute("personID", concernRoleID);
    person.setTypedAttribute("isPrimaryParticipant", true);
    if (concernRole instanceof Person) {
      Person p = (Person) concernRole;
      person.setAttribute("firstName", p.getFirstName());
      person.setAttribute("lastName", p.getLastName());
      person.setAttribute("gender", p.getGender().getCode());
      person.setTypedAttribute("dateOfBirth", p.getDateOfBirth());
    }
    root.addChildEntity(person);
    return root;
  }
}
