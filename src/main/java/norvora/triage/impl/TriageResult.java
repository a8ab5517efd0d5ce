package norvora.triage.impl;

import com.google.inject.ImplementedBy;

import norvora.triage.rules.impl.AlertMessage;
import norvora.triage.rules.impl.IntakeApplication;
import norvora.triage.rules.impl.Need;
import norvora.triage.rules.impl.Program;
import norvora.triage.rules.impl.Screening;
import norvora.triage.rules.impl.ServiceType;
import norvora.util.persistence.Removable;
import norvora.util.persistence.StandardEntity;

import java.util.List;

import org.w3c.dom.Document;

/**
 * The result of a triage. The rule objects are those of the triage that made the result; a result
 * read back has only its XML.
 */
@ImplementedBy(TriageResultImpl.class)
public interface TriageResult extends StandardEntity, Removable {

  /**
   * These lists are filled only on the result a triage has just made. A result read back does not
   * restore them, so use getResultAsXML.
   */
  List<Program> getPrograms();

  List<Screening> getScreenings();

  List<IntakeApplication> getIntakeApplications();

  List<ServiceType> getServices();

  List<Need> getNeeds();

  List<AlertMessage> getMessages();

  /**
   * The result as an XML document (triage-result).
   */
  Document getResultAsXML();

  /**
   * The data store root entity the triage read.
   */
  long getDatastoreRootEntityID();
}
