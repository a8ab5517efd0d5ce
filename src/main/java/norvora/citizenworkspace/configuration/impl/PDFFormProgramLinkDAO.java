/*
 * Queries for active links between PDF forms and program types, from either side.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

@ImplementedBy(PDFFormProgramLinkDAOImpl.class)
public interface PDFFormProgramLinkDAO extends StandardDAO<PDFFormProgramLink> {

  /**
   * Finds the active links of one program type, so the forms applying for it can be found.
   */
  List<PDFFormProgramLink> searchActiveByProgramType(ProgramType programType);

  List<PDFFormProgramLink> searchActiveByPDFForm(PDFForm pdfForm);
}
