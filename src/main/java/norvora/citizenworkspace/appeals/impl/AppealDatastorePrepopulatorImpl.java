/*
 * Builds and reads the Person child entities of an appeal datastore root. populate gathers the
 * active members of every case the given participant is on and removes duplicates by concern role
 * ID. It then adds one Person entity per member, or only the participant when none are found.
 * getSelectedPrimaryAppellant later finds the child flagged as primary appellant and loads its
 * concern role from the stored personID. That lookup relies on populate having written the role ID
 * there.
 */
package norvora.citizenworkspace.appeals.impl;

import com.google.inject.Inject;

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
import norvora.util.type.Date;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AppealDatastorePrepopulatorImpl implements AppealDatastorePrepopulator {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Override
  public void populate(Entity rootEntity, ConcernRole concernRole)
    throws AppException, InformationalException {

    List<CaseHeader> caseHeaders = caseHeaderDAO.searchByParticipant(concernRole);

    // The map is keyed by concern role ID so a person who is on several cases appears once, and a
    // later put for the same ID replaces the stored role. For example, members 101 and 102 on case
    // A plus 102 on case B give two entries.
    Map<Long, ConcernRole> participantMap = new HashMap<Long, ConcernRole>();
    // Search for the distinct participants
    for (CaseHeader header : caseHeaders) {
      List<CaseParticipantRole> participantRoles = header.listActiveCaseMembers();
      for (CaseParticipantRole participantRole : participantRoles) {

        ConcernRole cr = participantRole.getConcernRole();
        participantMap.put(cr.getID(), cr);

      }

    }

    Collection<ConcernRole> allParticipants = participantMap.values();
    Datastore ds = rootEntity.getDatastore();
    EntityType personType = ds.getEntityType(AppealConst.kPerson);

    // This is empty when the participant has no cases or those cases have no active members, and
    // then only the participant itself is added.
    if (allParticipants.isEmpty()) {
      Entity personEntity = createPersonEntity(concernRole, ds, personType);
      rootEntity.addChildEntity(personEntity);
    } else {
      // HashMap values come in no set order, so the order of the added child entities is not
      // fixed.
      for (ConcernRole participant : allParticipants) {
        Entity personEntity = createPersonEntity(participant, ds, personType);
        rootEntity.addChildEntity(personEntity);
      }

    }

  }

  @Override
  public ConcernRole getSelectedPrimaryAppellant(Entity rootEntity)
    throws AppException, InformationalException {
    EntityType personEntityType =
      rootEntity.getDatastore().getEntityType(AppealConst.kPerson);

    // The filter string selects only the children whose isPrimaryAppellantInd attribute is true.
    Entity[] childEntities = rootEntity.getChildEntities(personEntityType,
      "isPrimaryAppellantInd==true");

    // Exactly one match is expected. With assertions off, several matches use the first one, and
    // no match makes the index below throw ArrayIndexOutOfBoundsException.
    assert childEntities.length == 1;

    String selectedPrimaryAppellantId =
      childEntities[0].getAttribute("personID");

    // personID was set from the concern role ID in createPersonEntity, so parsing it back gives
    // the key for the DAO lookup.
    return (ConcernRole) concernRoleDAO.get(Long.valueOf(selectedPrimaryAppellantId));

  }

  private Entity createPersonEntity(ConcernRole concernRole, Datastore ds,
    EntityType personType) throws InformationalException, AppException {
    long id = concernRole.getID();
    // These stay null for a concern role that is neither a Person nor a ProspectPerson, so such an
    // entity carries only its personID.
    String firstName = null;
    String lastName = null;
    String gender = null;
    Date DOB = null;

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

    Entity personEntity = ds.newEntity(personType);
    // personID is stored as a typed long here and read back as a string in
    // getSelectedPrimaryAppellant.
    personEntity.setTypedAttribute("personID", id);
    personEntity.setAttribute("firstName", firstName);
    personEntity.setAttribute("lastName", lastName);
    personEntity.setAttribute("gender", gender);
    personEntity.setTypedAttribute("dateOfBirth", DOB);

    return personEntity;
  }

}
