// Stand-in for a submitted intake application (table IntakeApplication).
package norvora.workspaceservices.intake.impl;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ContextContainer;
import norvora.util.persistence.Entity;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.PersistenceEventDispatcher;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.DateTime;
import norvora.workspaceservices.applicationprocessing.impl.ApplicationFormMapper;
import norvora.workspaceservices.codetable.impl.IntakeApplicationStatusEntry;
import norvora.workspaceservices.intake.struct.IntakeApplicationReportDetails;
import norvora.workspaceservices.intake.xmlreporters.impl.IEGXMLReporter;
import norvora.workspaceservices.util.impl.RowEntity;

public class IntakeApplication extends RowEntity implements StandardEntity {

  public IntakeApplication(Map<String, Object> row) {
    super("IntakeApplication", "intakeApplicationID", row);
  }

  public IntakeApplicationType getIntakeApplicationType() {
    return new IntakeApplicationTypeDAO().get(lng("intakeApplicationTypeID"));
  }

  public String getReference() {
    return str("reference");
  }

  public long getRootEntityID() {
    return lng("rootEntityID");
  }

  public String getSchemaName() {
    return str("schemaName");
  }

  public String getEnteredByUser() {
    return str("enteredByUser");
  }

  public DateTime getSubmittedDateTime() {
    return dateTime("submittedDateTime");
  }

  public IntakeApplicationStatusEntry getLifecycleState() {
    return IntakeApplicationStatusEntry.get(str("status"));
  }

  public List<IntakeProgramApplication> listIntakeProgramApplications() {
    return new IntakeProgramApplicationDAO().listByIntakeApplication(this);
  }

  /** The application's answers as a PDF report, from the bound IEG XML reporter. */
  public IntakeApplicationReportDetails generateApplicationPDF(String locale, TimeZone timeZone)
    throws AppException, InformationalException {
    IntakeApplicationReportDetails result = new IntakeApplicationReportDetails();
    String xml = GuiceWrapper.getInjector().getInstance(IEGXMLReporter.class)
      .getReport(getSchemaName(), getRootEntityID());
    result.reportContents = ApplicationFormMapper.pdf(getIntakeApplicationType().name().getValue() + " "
      + getReference(), xml);
    result.fileName = getReference() + ".pdf";
    return result;
  }

  @Override
  public ContextContainer getContextContainer() {
    return null;
  }

  @Override
  public PersistenceEventDispatcher<Long, ? extends Entity<Long>> getPersistenceEventDispatcher() {
    return null;
  }
}
