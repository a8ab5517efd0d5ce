// Stand-in for the workspace services' data store helper. Each root ("Application") keeps what the
// portal chose: a ScreeningType child with ScreeningProgram children, an IntakeApplicationType child,
// IntakeProgram children, a TriageType child, and the user's name as root attributes.
package norvora.workspaceservices.util.impl;

import java.util.ArrayList;
import java.util.List;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

public final class DatastoreHelper {

  /** The entity type of every data store root. */
  public static final String ROOT = "Application";

  private DatastoreHelper() {
  }

  public static Datastore openDatastore(String schemaName) {
    try {
      return DatastoreFactory.newInstance().openDatastore(schemaName);
    } catch (NoSuchSchemaException e) {
      throw new AppRuntimeException(e);
    }
  }

  public static long createRootEntity(Datastore datastore) {
    Entity root = datastore.newEntity(ROOT);
    datastore.addRootEntity(root);
    return root.getUniqueID();
  }

  public static void addUserDetails(long rootID, Datastore datastore) {
    Entity root = root(rootID, datastore);
    root.setAttribute("userName", TransactionInfo.getProgramUser());
    root.setAttribute("locale", TransactionInfo.getProgramLocale());
  }

  public static void addTriageType(long rootID, Datastore datastore) {
    root(rootID, datastore).addChildEntity(datastore.newEntity("TriageType"));
  }

  /** Adds a ScreeningType child naming the portal's own screening type record. */
  public static void addScreeningType(norvora.util.persistence.Entity<Long> screeningType, long rootID,
    Datastore datastore) {
    Entity child = datastore.newEntity("ScreeningType");
    child.setTypedAttribute("screeningTypeID", screeningType.getID());
    root(rootID, datastore).addChildEntity(child);
  }

  /** The portal's own screening type record named under the root, or null. */
  public static ScreeningType getScreeningType(Entity root, Datastore datastore) {
    Entity[] types = root.getChildEntities(datastore.getEntityType("ScreeningType"));
    return types.length == 0 ? null : GuiceWrapper.getInjector().getInstance(ScreeningTypeDAO.class)
      .get(Long.parseLong(types[0].getAttribute("screeningTypeID")));
  }

  /** Sets the programs screened for: a ScreeningProgram per id of the list under the root's ScreeningType. */
  public static void addScreeningPrograms(String programIDs, long rootID, Datastore datastore) {
    Entity screening = screening(root(rootID, datastore), datastore);
    for (Entity e : screening.getChildEntities(datastore.getEntityType("ScreeningProgram"))) {
      e.delete();
    }
    addPrograms(screening, "ScreeningProgram", programIDs, datastore);
  }

  public static List<ProgramType> listScreeningPrograms(long rootID, Datastore datastore) {
    return programs(screening(root(rootID, datastore), datastore), "ScreeningProgram", datastore);
  }

  public static void addIntakeApplicationType(IntakeApplicationType type, long rootID, Datastore datastore) {
    Entity child = datastore.newEntity("IntakeApplicationType");
    child.setTypedAttribute("intakeApplicationTypeID", type.getID());
    root(rootID, datastore).addChildEntity(child);
  }

  public static IntakeApplicationType getIntakeApplicationType(long rootID, Datastore datastore) {
    Entity[] types = root(rootID, datastore).getChildEntities(datastore.getEntityType("IntakeApplicationType"));
    if (types.length == 0) {
      throw new RecordNotFoundException("IntakeApplicationType of data store " + rootID);
    }
    return new IntakeApplicationTypeDAO().get(Long.parseLong(types[0].getAttribute("intakeApplicationTypeID")));
  }

  /** Sets the programs applied for: an IntakeProgram child per id of the comma-separated list. */
  public static void addIntakePrograms(String programIDs, long rootID, Datastore datastore) {
    Entity root = root(rootID, datastore);
    for (Entity e : root.getChildEntities(datastore.getEntityType("IntakeProgram"))) {
      e.delete();
    }
    addPrograms(root, "IntakeProgram", programIDs, datastore);
  }

  public static List<ProgramType> listProgramTypes(long rootID, Datastore datastore) {
    return programs(root(rootID, datastore), "IntakeProgram", datastore);
  }

  public static List<Long> listIntakeProgramIDs(long rootID, Datastore datastore) {
    List<Long> ids = new ArrayList<>();
    for (ProgramType p : listProgramTypes(rootID, datastore)) {
      ids.add(p.getID());
    }
    return ids;
  }

  /** The root entity of a data store; RecordNotFoundException when there is none. */
  public static Entity readRoot(String schemaName, long rootID) {
    return root(rootID, openDatastore(schemaName));
  }

  private static Entity root(long rootID, Datastore datastore) {
    Entity root = datastore.readEntity(rootID);
    if (root == null) {
      throw new RecordNotFoundException("Data store entity " + rootID);
    }
    return root;
  }

  private static Entity screening(Entity root, Datastore datastore) {
    Entity[] types = root.getChildEntities(datastore.getEntityType("ScreeningType"));
    return types.length == 0 ? root : types[0];
  }

  private static void addPrograms(Entity parent, String type, String programIDs, Datastore datastore) {
    ProgramTypeDAO dao = new ProgramTypeDAO();
    for (String id : programIDs == null ? new String[0] : programIDs.split("[,|\\s]+")) {
      if (!id.isEmpty()) {
        ProgramType program = dao.get(Long.parseLong(id));
        Entity child = datastore.newEntity(type);
        child.setTypedAttribute("programTypeID", program.getID());
        child.setAttribute("programTypeReference", program.getProgramTypeReference());
        parent.addChildEntity(child);
      }
    }
  }

  private static List<ProgramType> programs(Entity parent, String type, Datastore datastore) {
    List<ProgramType> list = new ArrayList<>();
    ProgramTypeDAO dao = new ProgramTypeDAO();
    for (Entity e : parent.getChildEntities(datastore.getEntityType(type))) {
      list.add(dao.get(Long.parseLong(e.getAttribute("programTypeID"))));
    }
    return list;
  }
}
