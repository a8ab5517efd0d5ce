/*
 * Reads PDFFormProgramLink rows through a static TableAdapter keyed on pdfFormProgramLinkID; both
 * queries filter on one foreign key plus the NORMAL recordStatus code.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.PDFFormProgramLinkDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

@Singleton
class PDFFormProgramLinkDAOImpl
  extends StandardDAOImpl<PDFFormProgramLink, PDFFormProgramLinkDtls>
  implements PDFFormProgramLinkDAO {

  private static final TableAdapter<PDFFormProgramLinkDtls> adapter =
    new TableAdapter<PDFFormProgramLinkDtls>(PDFFormProgramLinkDtls.class,
      "PDFFormProgramLink", "pdfFormProgramLinkID");

  protected PDFFormProgramLinkDAOImpl() {
    super(adapter, PDFFormProgramLink.class);
  }

  @Override
  public List<PDFFormProgramLink> searchActiveByProgramType(ProgramType programType) {
    // Placeholders take the program type's ID, then the NORMAL code; links 11 and 3 of that type
    // come back as 3 then 11.
    return newList(adapter.search(
      "programTypeID = ? AND recordStatus = ? ORDER BY pdfFormProgramLinkID",
      programType.getID(), RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public List<PDFFormProgramLink> searchActiveByPDFForm(PDFForm pdfForm) {
    // Same pattern keyed on the form's ID; PDFFormImpl calls this to list its program links.
    return newList(adapter.search(
      "pdfFormID = ? AND recordStatus = ? ORDER BY pdfFormProgramLinkID", pdfForm.getID(),
      RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
