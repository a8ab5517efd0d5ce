/*
 * Fills an input datastore with Person child entities under a root entity, and later reads back
 * the one flagged as primary appellant. populate gathers the distinct active members of every case
 * the given concern role takes part in and adds one Person entity for each; if it finds none, it
 * adds the given role alone. createPersonEntity copies the ID, names, gender and date of birth
 * into each new entity. getSelectedPrimaryAppellant turns the stored personID back into a concern
 * role.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.pageplayer.impl.AppealDatastorePrepopulator;
import norvora.datastore.entity.struct.DatastoreEntityKey;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.EntityType;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participant.person.impl.Person;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Callback to prepopulate the input datastore with Appellant information.
 */
public class AppealDatastorePrepopulatorImpl implements AppealDatastorePrepopulator {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /**
   * Create a new instance of the callback to prepopulate the datastore.
   */
  public AppealDatastorePrepopulatorImpl() {
    // The constructor injects the DAO fields from the global injector, so they are set even when
    // the class is built with new rather than by Guice.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void populate(final Datastore ds, final DatastoreEntityKey key,
    ConcernRole concernRole) throws AppException, InformationalException {

    List<CaseHeader> caseHeaders = caseHeaderDAO.searchByParticipant(
      concernRole);

    // add people
    Set<ConcernRole> allParticipants = new HashSet<>();
    // A person on several cases goes into the HashSet only once, using ConcernRole equality, so
    // children are added in set iteration order rather than case order.
    for (CaseHeader header : caseHeaders) {

      List<CaseParticipantRole> participantRoles = header.listActiveCaseMembers();

      for (CaseParticipantRole participantRole : participantRoles) {

        allParticipants.add(participantRole.getConcernRole());
      }
    }

    // Add the required information for each of the entities we want to track
    Entity rootEntity = ds.readEntity(key.entityID);

    EntityType personType = ds.getEntityType("Person");

    // A role with no cases, or with cases that have no active members, still gets exactly one
    // Person child for itself.
    if (allParticipants.isEmpty()) {

      Entity personEntity = createPersonEntity(concernRole, ds,
        personType);

      rootEntity.addChildEntity(personEntity);

    } else {

      for (ConcernRole participant : allParticipants) {

        Entity personEntity = createPersonEntity(participant,
          ds, personType);

        rootEntity.addChildEntity(personEntity);
      }
    }

  }

  @Override
  public ConcernRole getSelectedPrimaryAppellant(final Entity rootEntity)
    throws AppException, InformationalException {

    // Scan child Entities to find the person selected as primary appellant
    EntityType personEntityType = rootEntity.getDatastore().getEntityType(
      "Person");

    Entity[] childEntities = rootEntity.getChildEntities(personEntityType,
      "isPrimaryAppellantInd==true");

    // Assertions run only when enabled; otherwise no match fails at the index below with
    // ArrayIndexOutOfBoundsException, and with several matches only the first is used.
    assert childEntities.length == 1;

    String concernRoleID = childEntities[0].getAttribute("personID");

    // personID was stored as a typed long by createPersonEntity and comes back as text, e.g. "101"
    // becomes 101L.
    return (ConcernRole) concernRoleDAO.get(Long.valueOf(concernRoleID));
  }

  private Entity createPersonEntity(ConcernRole concernRole,
    Datastore ds,
    EntityType personType)
    throws InformationalException, AppException {

    long id = ((Long) concernRole.getID()).longValue();

    String firstName = null;
    String lastName = null;
    String gender = null;
    Date DOB = null;

    // Any other concern role type leaves names, gender and date of birth null, so only personID is
    // filled.
    if (concernRole instanceof Person) {

      Person person = (Person) concernRole;

      firstName = person.getFirstName();
      lastName = person.getLastName();

      DOB = person.getDateOfBirth();

      gender = person.getGender().getCode();

    } else if (concernRole instanceof ProspectPerson) {

      ProspectPerson prospect = (ProspectPerson) concernRole;

      firstName = prospect.getFirstName();
      lastName = prospect.getLastName();

      DOB = prospect.getDateOfBirth();

      gender = prospect.getGender().getCode();
    }

    // The new entity stays detached until the caller adds it as a child of the root.
    Entity personEntity = ds.newEntity(personType);

    personEntity.setTypedAttribute("personID", id);
    personEntity.setAttribute("firstName", firstName);
    personEntity.setAttribute("lastName", lastName);
    personEntity.setAttribute("gender", gender);
    personEntity.setTypedAttribute("dateOfBirth", DOB);

    return personEntity;
  }

}
