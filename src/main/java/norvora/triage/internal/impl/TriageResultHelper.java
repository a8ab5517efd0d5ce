/*
 * Parses a triage result XML document once, in the constructor, into lists of service offerings,
 * alert messages, screening types, intake application types, program types and needs. After Guice
 * injects the DAOs, registry and ordering strategy, the constructor creates the empty lists and
 * runs one parser per list. Each parser scans the whole document for its element name and resolves
 * identifiers or references through the matching DAO or the service registry. Service offerings
 * follow the order chosen by the ordering strategy, and group references are expanded into all of
 * the group's offerings. The getters only hand back the lists built then.
 */
package norvora.triage.internal.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.providerservices.registry.impl.ServiceOffering;
import norvora.providerservices.registry.impl.ServiceRegistry;
import norvora.triage.impl.Need;
import norvora.triage.impl.TriageServicesOrderingStrategy;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TriageResultHelper {

  /**
   * Element names in the triage result document. Lookups use getElementsByTagName, which matches
   * elements with that name at any depth, not only direct children.
   */
  public final static String                   XML_RESULTS_ROOT       = "triage-result";

  public final static String                   XML_SERVICES           = "services";

  public final static String                   XML_NEEDS              = "needs";

  public final static String                   XML_PROGRAMS           = "programs";

  public final static String                   XML_ALERT              = "alert-message";

  public final static String                   XML_GROUP_IND          = "group-ind";

  public final static String                   XML_SERVICE            = "service";

  public final static String                   XML_SERVICE_REF        = "service-reference";

  public final static String                   XML_NEED               = "need";

  public final static String                   XML_NAME               = "name";

  public final static String                   XML_DESC               = "description";

  public final static String                   XML_PROGRAM            = "program";

  public final static String                   XML_PROG_TYPE_REF      = "programTypeReference";

  public final static String                   XML_ELIGIBLE           = "eligible";

  public final static String                   XML_EXPLANATION        = "explanation";

  public final static String                   XML_SCREENINGS         = "screenings";

  public final static String                   XML_SCREENING          = "screening";

  public final static String                   XML_INTAKE_APPLICATIONS = "intake-applications";

  public final static String                   XML_INTAKE_APPLICATION = "intake-application";

  public final static String                   XML_IDENTIFIER         = "identifier";

  private final static String                  XML_PRIORITY            = "priority";

  @Inject
  private ServiceRegistry                      serviceRegistry;

  @Inject
  private ProgramTypeDAO                       programTypeDAO;

  @Inject
  private ScreeningTypeDAO                     screeningTypeDAO;

  @Inject
  private IntakeApplicationTypeDAO             intakeApplicationTypeDAO;

  @Inject
  private TriageServicesOrderingStrategy       triageServicesOrderingStrategy;

  /**
   * Each list is created and filled once by the constructor; the getters return these same list
   * objects, so changes made by a caller show up in later getter calls.
   */
  private final ArrayList<ServiceOffering>     serviceOfferings;

  private final ArrayList<ProgramType>         programs;

  private final ArrayList<ScreeningType>       screenings;

  private final ArrayList<IntakeApplicationType> intakeApplications;

  private final ArrayList<String>              alertMessages;

  private final ArrayList<Need>                needs;

  public TriageResultHelper(final Document triageResultsDoc)
    throws AppException, InformationalException {
    // Injection must come first because the parsers below call the injected registry, strategy and
    // DAOs.
    GuiceWrapper.getInjector().injectMembers(this);
    serviceOfferings = new ArrayList<ServiceOffering>();
    programs = new ArrayList<ProgramType>();
    screenings = new ArrayList<ScreeningType>();
    intakeApplications = new ArrayList<IntakeApplicationType>();
    alertMessages = new ArrayList<String>();
    needs = new ArrayList<Need>();
    // The lists are created before any parser runs because each parser appends to its own list.
    setServiceOfferings(triageResultsDoc);
    setAlertMessages(triageResultsDoc);
    setScreenings(triageResultsDoc);
    setIntakeApplications(triageResultsDoc);
    setPrograms(triageResultsDoc);
    setNeeds(triageResultsDoc);
  }

  /**
   * Each need element must hold exactly one identifier and one priority element, and this is
   * checked only when assertions are enabled. The priority text must be a decimal integer, or
   * Integer.valueOf throws NumberFormatException. Example: identifier N1 with priority 3 adds
   * Need(N1, 3).
   */
  private void setNeeds(final Document triageResultsDoc) {
    final NodeList nodeList = triageResultsDoc.getElementsByTagName(XML_NEED);
    for (int i = 0; i < nodeList.getLength(); i++) {
      final Element needEle = (Element) nodeList.item(i);
      final NodeList identifierNodeList = needEle.getElementsByTagName(XML_IDENTIFIER);
      final NodeList priorityNodeList = needEle.getElementsByTagName(XML_PRIORITY);
      assert identifierNodeList.getLength() == 1;
      assert priorityNodeList.getLength() == 1;
      final String identifier = identifierNodeList.item(0).getTextContent();
      final String priority = priorityNodeList.item(0).getTextContent();
      needs.add(new Need(identifier, Integer.valueOf(priority).intValue()));
    }
  }

  public ArrayList<Need> getNeeds() {
    return needs;
  }

  public ArrayList<String> getAlertMessages() {
    return alertMessages;
  }

  public ArrayList<ServiceOffering> getServiceOfferings() {
    return serviceOfferings;
  }

  public ArrayList<ScreeningType> getScreenings() {
    return screenings;
  }

  public ArrayList<IntakeApplicationType> getIntakeApplications() {
    return intakeApplications;
  }

  public ArrayList<ProgramType> getPrograms() {
    return programs;
  }

  /**
   * The reference of every program element is looked up as an active program type, but only those
   * whose eligible text is true (any case) are kept. Boolean.valueOf treats any other text, such
   * as yes, as false.
   */
  private void setPrograms(final Document triageResultsDoc) {
    final NodeList nodeList = triageResultsDoc.getElementsByTagName(XML_PROGRAM);
    for (int i = 0; i < nodeList.getLength(); i++) {
      final Element programEle = (Element) nodeList.item(i);
      final NodeList progRefNodeList = programEle.getElementsByTagName(XML_PROG_TYPE_REF);
      final NodeList appropriateNodeList = programEle.getElementsByTagName(XML_ELIGIBLE);
      assert progRefNodeList.getLength() == 1;
      assert appropriateNodeList.getLength() == 1;
      final String programRef = progRefNodeList.item(0).getTextContent();
      final Boolean appropriate = Boolean.valueOf(appropriateNodeList.item(0).getTextContent());
      final ProgramType program = programTypeDAO.readActiveByReference(programRef);
      if (appropriate) {
        programs.add(program);
      }
    }
  }

  /**
   * Same pattern as setPrograms, except the identifier is a numeric ID read with Long.valueOf,
   * which throws NumberFormatException on non-numeric text, and the type is fetched by that ID.
   */
  private void setIntakeApplications(final Document triageResultsDoc) {
    final NodeList nodeList = triageResultsDoc.getElementsByTagName(XML_INTAKE_APPLICATION);
    for (int i = 0; i < nodeList.getLength(); i++) {
      final Element intakeApplicationEle = (Element) nodeList.item(i);
      final NodeList identifierNodeList = intakeApplicationEle.getElementsByTagName(XML_IDENTIFIER);
      final NodeList appropriateNodeList = intakeApplicationEle.getElementsByTagName(XML_ELIGIBLE);
      assert identifierNodeList.getLength() == 1;
      assert appropriateNodeList.getLength() == 1;
      final Boolean appropriate = Boolean.valueOf(appropriateNodeList.item(0).getTextContent());
      final Long identifier = Long.valueOf(identifierNodeList.item(0).getTextContent());
      final IntakeApplicationType intakeApplication = intakeApplicationTypeDAO.get(identifier);
      if (appropriate) {
        intakeApplications.add(intakeApplication);
      }
    }
  }

  /**
   * Mirrors setIntakeApplications for screening types: numeric identifier, lookup by ID, and the
   * type is kept only when eligible is true.
   */
  private void setScreenings(final Document triageResultsDoc) {
    final NodeList nodeList = triageResultsDoc.getElementsByTagName(XML_SCREENING);
    for (int i = 0; i < nodeList.getLength(); i++) {
      final Element screeningEle = (Element) nodeList.item(i);
      final NodeList identifierNodeList = screeningEle.getElementsByTagName(XML_IDENTIFIER);
      final NodeList appropriateNodeList = screeningEle.getElementsByTagName(XML_ELIGIBLE);
      assert identifierNodeList.getLength() == 1;
      assert appropriateNodeList.getLength() == 1;
      final Boolean appropriate = Boolean.valueOf(appropriateNodeList.item(0).getTextContent());
      final Long identifier = Long.valueOf(identifierNodeList.item(0).getTextContent());
      final ScreeningType screening = screeningTypeDAO.get(identifier);
      if (appropriate) {
        screenings.add(screening);
      }
    }
  }

  /**
   * Example: if the strategy orders [G, S] and G is a group, the result holds all offerings the
   * registry lists for G, in the registry's order, followed by the offering for S. A null list or
   * null offering from the registry adds nothing.
   */
  private void setServiceOfferings(final Document triageResultsDoc)
    throws AppException, InformationalException {
    // The ordering strategy decides which references appear and in what order; which of them are
    // groups is read separately from the document.
    final List<String> orderedServiceRefList = orderServices(triageResultsDoc);
    final List<String> serviceGroupRefList = getGroupRefsFromResult(triageResultsDoc);
    for (final String serviceRef : orderedServiceRefList) {
      // a group reference expands to all of the group's service offerings
      if (serviceGroupRefList.contains(serviceRef)) {
        final List<ServiceOffering> groupsServiceOfferings = serviceRegistry.listServiceOfferingsByGroup(serviceRef);
        if (groupsServiceOfferings != null) {
          serviceOfferings.addAll(groupsServiceOfferings);
        }
      } else {
        final ServiceOffering serviceOffering = getServiceOfferingByReference(serviceRef);
        if (serviceOffering != null) {
          serviceOfferings.add(serviceOffering);
        }
      }
    }
  }

  /**
   * Collects the service-reference text of each service element whose group-ind text is true
   * ignoring case, so TRUE counts while yes or a blank does not.
   */
  private List<String> getGroupRefsFromResult(final Document triageResultsDoc) {
    final List<String> returnObj = new ArrayList<String>();
    final NodeList list = triageResultsDoc.getElementsByTagName(XML_SERVICE);
    for (int i = 0; i < list.getLength(); i++) {
      final Element serviceEle = (Element) list.item(i);
      final NodeList groupIndList = serviceEle.getElementsByTagName(XML_GROUP_IND);
      assert groupIndList.getLength() == 1;
      final Element groupInd = (Element) groupIndList.item(0);
      if ("true".equalsIgnoreCase(groupInd.getTextContent())) {
        final NodeList serviceRefList = serviceEle.getElementsByTagName(XML_SERVICE_REF);
        assert serviceRefList.getLength() == 1;
        final Element serviceRef = (Element) serviceRefList.item(0);
        returnObj.add(serviceRef.getTextContent());
      }
    }
    return returnObj;
  }

  private List<String> orderServices(final Document triageResultsDoc)
    throws AppException, InformationalException {
    return triageServicesOrderingStrategy.orderServices(triageResultsDoc);
  }

  private ServiceOffering getServiceOfferingByReference(
    final String serviceReference) throws AppException,
      InformationalException {
    return serviceRegistry.getServiceOffering(serviceReference);
  }

  /**
   * Adds the full text content of each alert-message element, in document order.
   */
  private void setAlertMessages(final Document triageResultsDoc) {
    final NodeList nodeList = triageResultsDoc.getElementsByTagName(XML_ALERT);
    for (int i = 0; i < nodeList.getLength(); i++) {
      final Element alertEle = (Element) nodeList.item(i);
      alertMessages.add(alertEle.getTextContent());
    }
  }
}
