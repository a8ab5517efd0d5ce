// Stand-in for the intake application type configuration record (table IntakeApplicationType).
package norvora.workspaceservices.intake.impl;

import java.util.List;
import java.util.Map;
import norvora.citizenworkspace.configuration.impl.PDFForm;
import norvora.citizenworkspace.configuration.impl.PDFFormDAO;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;
import norvora.workspaceservices.localization.impl.LocalizableText;
import norvora.workspaceservices.util.impl.RowEntity;

public class IntakeApplicationType extends RowEntity {

  public IntakeApplicationType(Map<String, Object> row) {
    super("IntakeApplicationType", "intakeApplicationTypeID", row);
  }

  public LocalizableText name() {
    return new LocalizableText(str("name"));
  }

  public LocalizableText summary() {
    return new LocalizableText(str("summary"));
  }

  public LocalizableText description() {
    return new LocalizableText(str("description"));
  }

  /** The portal's own PDF form record of this type, or null. */
  public PDFForm getPDFForm() {
    return lng("pdfFormID") == 0 ? null
      : GuiceWrapper.getInjector().getInstance(PDFFormDAO.class).get(lng("pdfFormID"));
  }

  public boolean getSubmitOnCompletionInd() {
    return bool("submitOnCompletionInd");
  }

  public boolean getProgramSelectionInd() {
    return bool("programSelectionInd");
  }

  public String getSubmissionScriptID() {
    return str("submissionScriptID");
  }

  public String getIntakeScriptID() {
    return str("intakeScriptID");
  }

  public String getIntakeSchemaName() {
    return str("intakeSchemaName");
  }

  public String getUrl() {
    return str("url");
  }

  public String getIcon() {
    return str("icon");
  }

  public int getDisplayOrder() {
    return (int) lng("displayOrder");
  }

  public LocalizableText subConfirmPageTitle() {
    return new LocalizableText(str("subConfirmPageTitle"));
  }

  public LocalizableText subConfirmPageText() {
    return new LocalizableText(str("subConfirmPageText"));
  }

  public ApplicationChannelEntry getApplicationChannel() {
    return ApplicationChannelEntry.get(str("applicationChannel"));
  }

  public RECORDSTATUSEntry getLifecycleState() {
    return RECORDSTATUSEntry.get(str("recordStatus"));
  }

  /** The active program types linked to this type, in link display order. */
  public List<ProgramType> listActiveProgramTypes() {
    return list(ProgramType::new, "SELECT p.* FROM ProgramType p JOIN ApplicationTypeProgramLink l"
      + " ON l.programTypeID=p.programTypeID WHERE l.intakeApplicationTypeID=? AND l.recordStatus=?"
      + " AND p.recordStatus=? ORDER BY l.displayOrder, p.programTypeID", getID(), RECORDSTATUS.NORMAL,
      RECORDSTATUS.NORMAL);
  }
}
