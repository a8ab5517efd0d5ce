/*
 * Runs a triage once: it loads a stored rule set, evaluates one rule class over the data store
 * entities under a root entity, wraps the list attributes of the resulting rule object, and saves
 * a new triage result. performTriage takes the steps in a fixed order: session set-up, loading the
 * entity rule objects, creating the triage object, filling the result's in-memory lists, setting
 * the row's columns, serialising the lists to XML, and inserting. Only the XML text and the row
 * columns are stored.
 */
package norvora.triage.impl;

import norvora.codetable.impl.TRIAGETYPEEntry;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.impl.DataStoreRuleObjectCreator;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.creole.storage.inmemory.InMemoryDataStorage;
import norvora.datastore.impl.Entity;
import norvora.triage.internal.impl.TriageResultHelper;
import norvora.triage.rules.impl.AlertMessage;
import norvora.triage.rules.impl.IntakeApplication;
import norvora.triage.rules.impl.Need;
import norvora.triage.rules.impl.Program;
import norvora.triage.rules.impl.Screening;
import norvora.triage.rules.impl.ServiceType;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A triage: the rule class evaluated over the data store answers gives the needs, programs,
 * screenings, applications, services and alert messages; the result is kept as XML.
 */
public class Triage {

  /**
   * Only its name is used, to look the rule set up through RuleSetManager.
   */
  private final RuleSetStorage ruleSetStorage;

  /**
   * Source of the rule objects the triage reads; its unique ID is also stored on the result row.
   */
  private final Entity datastoreRootEntity;

  /**
   * Name of the rule class in the rule set; one instance of it is created per run.
   */
  private final String rulesClassName;

  /**
   * Only its code is stored, in the result row's triageType column.
   */
  private final TRIAGETYPEEntry triageType;

  /**
   * Package-private, so code outside norvora.triage.impl gets one through
   * TriageFactory.createTriage.
   */
  Triage(RuleSetStorage ruleSetStorage, Entity datastoreRootEntity, String rulesClassName,
    TRIAGETYPEEntry triageType) {
    this.ruleSetStorage = ruleSetStorage;
    this.datastoreRootEntity = datastoreRootEntity;
    this.rulesClassName = rulesClassName;
    this.triageType = triageType;
  }

  /**
   * Each call builds a fresh session and inserts a new result row, so running the same triage
   * twice leaves two results for the root entity.
   */
  public TriageResult performTriage() throws InformationalException {
    final RuleSet ruleSet = GuiceWrapper.getInjector().getInstance(RuleSetManager.class)
      .readRuleSet(ruleSetStorage.name());
    final Session session = Session_Factory.getFactory().newInstance(
      new RecalculationsProhibited(), new InMemoryDataStorage(new InterpretedRuleObjectFactory()));
    // Loads the entities under the root as rule objects before the triage object exists, so they
    // are in the session when the triage attributes are read below.
    new DataStoreRuleObjectCreator().createRuleObjects(session, ruleSet, datastoreRootEntity);
    final RuleObject triage =
      session.createRuleObject(ruleSet.findClass(rulesClassName), new Object[0]);

    // The cast reaches the package-visible lists and details(); it holds while the DAO's
    // newInstance returns a TriageResultImpl.
    final TriageResultImpl result = (TriageResultImpl) GuiceWrapper.getInjector()
      .getInstance(TriageResultDAO.class).newInstance();
    for (Object o : objects(triage, "programs")) {
      result.programs.add(new Program((RuleObject) o));
    }
    for (Object o : objects(triage, "screenings")) {
      result.screenings.add(new Screening((RuleObject) o));
    }
    for (Object o : objects(triage, "intakeApplications")) {
      result.intakeApplications.add(new IntakeApplication((RuleObject) o));
    }
    for (Object o : objects(triage, "services")) {
      result.services.add(new ServiceType((RuleObject) o));
    }
    for (Object o : objects(triage, "needs")) {
      result.needs.add(new Need((RuleObject) o));
    }
    for (Object o : objects(triage, "messages")) {
      result.messages.add(new AlertMessage((RuleObject) o));
    }
    result.details().triageType = triageType.getCode();
    result.details().datastoreRootEntityID = datastoreRootEntity.getUniqueID();
    result.details().createdDateTime = DateTime.getCurrentDateTime();
    // Must follow the filling loops, since toXML reads the lists; once the result is stored, only
    // this text keeps the rule data.
    result.details().resultXML = toXML(result);
    result.insert();
    return result;
  }

  /**
   * The attribute's value must be a List, else a ClassCastException; the loops above also cast
   * each element to RuleObject.
   */
  private static List<?> objects(RuleObject ruleObject, String attribute) {
    return (List<?>) ruleObject.getAttributeValue(attribute).getValue();
  }

  /**
   * Writes the sections in a fixed order (services, programs, screenings, intake applications,
   * alert messages, needs) and adds every section element even when its list is empty.
   */
  private static String toXML(TriageResult result) {
    final Document doc = XmlTools.createNewDocument();
    final Element root = doc.createElement(TriageResultHelper.XML_RESULTS_ROOT);
    doc.appendChild(root);
    final Element services = add(root, TriageResultHelper.XML_SERVICES, null);
    for (ServiceType service : result.getServices()) {
      final Element e = add(services, TriageResultHelper.XML_SERVICE, null);
      add(e, TriageResultHelper.XML_SERVICE_REF, service.serviceReference());
      // String.valueOf gives true or false, and the text null for a null flag.
      add(e, TriageResultHelper.XML_GROUP_IND, String.valueOf(service.groupInd()));
      // This name and the need's priority element must match what
      // DefaultTriageServicesOrderingStrategy reads to order services.
      add(e, "need-identifier", service.needIdentifier());
    }
    final Element programs = add(root, TriageResultHelper.XML_PROGRAMS, null);
    for (Program program : result.getPrograms()) {
      final Element e = add(programs, TriageResultHelper.XML_PROGRAM, null);
      add(e, TriageResultHelper.XML_PROG_TYPE_REF, program.getProgramTypeReference());
      add(e, TriageResultHelper.XML_ELIGIBLE, String.valueOf(program.getAppropriate()));
    }
    final Element screenings = add(root, TriageResultHelper.XML_SCREENINGS, null);
    for (Screening screening : result.getScreenings()) {
      final Element e = add(screenings, TriageResultHelper.XML_SCREENING, null);
      add(e, TriageResultHelper.XML_IDENTIFIER, screening.screeningIdentifier());
      add(e, TriageResultHelper.XML_ELIGIBLE, String.valueOf(screening.appropriate()));
    }
    final Element applications = add(root, TriageResultHelper.XML_INTAKE_APPLICATIONS, null);
    for (IntakeApplication application : result.getIntakeApplications()) {
      final Element e = add(applications, TriageResultHelper.XML_INTAKE_APPLICATION, null);
      add(e, TriageResultHelper.XML_IDENTIFIER, application.intakeApplicationIdentifier());
      add(e, TriageResultHelper.XML_ELIGIBLE, String.valueOf(application.appropriate()));
    }
    final Element alerts = add(root, "alert-messages", null);
    for (AlertMessage message : result.getMessages()) {
      add(alerts, TriageResultHelper.XML_ALERT, message.getMessage().toLocale(null));
    }
    final Element needs = add(root, TriageResultHelper.XML_NEEDS, null);
    for (Need need : result.getNeeds()) {
      final Element e = add(needs, TriageResultHelper.XML_NEED, null);
      add(e, TriageResultHelper.XML_IDENTIFIER, need.getIdentifier());
      add(e, "priority", String.valueOf(need.getPriority()));
      add(e, TriageResultHelper.XML_DESC, need.getDescription().toLocale(null));
    }
    return XmlTools.convertW3CDocumentToText(doc);
  }

  /**
   * Creates the element in the parent's own document and appends it; a null text leaves it empty,
   * as for the containers, and the return value lets callers nest children.
   */
  private static Element add(Element parent, String name, String text) {
    final Element element = parent.getOwnerDocument().createElement(name);
    if (text != null) {
      element.setTextContent(text);
    }
    parent.appendChild(element);
    return element;
  }
}
