/*
 * Triage result entity over a TriageResultDtls row. The rule-object lists are plain in-memory
 * fields that Triage fills directly through package access before insert; they are not loaded from
 * the row, so an instance read through the DAO starts with them empty. getResultAsXML parses the
 * stored XML text again on each call.
 */
package norvora.triage.impl;

import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.triage.rules.impl.AlertMessage;
import norvora.triage.rules.impl.IntakeApplication;
import norvora.triage.rules.impl.Need;
import norvora.triage.rules.impl.Program;
import norvora.triage.rules.impl.Screening;
import norvora.triage.rules.impl.ServiceType;
import norvora.triage.struct.TriageResultDtls;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

class TriageResultImpl extends PlainEntityImpl<TriageResultDtls> implements TriageResult {

  /**
   * Package-visible so Triage can add to it; the getters return these live lists, not copies, so
   * callers can change them.
   */
  final List<Program> programs = new ArrayList<Program>();

  final List<Screening> screenings = new ArrayList<Screening>();

  final List<IntakeApplication> intakeApplications = new ArrayList<IntakeApplication>();

  final List<ServiceType> services = new ArrayList<ServiceType>();

  final List<Need> needs = new ArrayList<Need>();

  final List<AlertMessage> messages = new ArrayList<AlertMessage>();

  protected TriageResultImpl() {
  }

  @Override
  public List<Program> getPrograms() {
    return programs;
  }

  @Override
  public List<Screening> getScreenings() {
    return screenings;
  }

  @Override
  public List<IntakeApplication> getIntakeApplications() {
    return intakeApplications;
  }

  @Override
  public List<ServiceType> getServices() {
    return services;
  }

  @Override
  public List<Need> getNeeds() {
    return needs;
  }

  @Override
  public List<AlertMessage> getMessages() {
    return messages;
  }

  @Override
  public Document getResultAsXML() {
    // Each call parses the text anew and returns an independent Document.
    return XmlTools.parseXmlText(getDtls().resultXML);
  }

  @Override
  public long getDatastoreRootEntityID() {
    return getDtls().datastoreRootEntityID;
  }

  /**
   * Package-level access to the row so Triage can set its columns before insert.
   */
  TriageResultDtls details() {
    return getDtls();
  }
}
