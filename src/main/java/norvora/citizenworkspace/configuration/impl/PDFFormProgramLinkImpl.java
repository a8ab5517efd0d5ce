/*
 * Wraps a PDFFormProgramLink row and resolves both ends, the form and the program type, through
 * injected DAOs.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.struct.PDFFormProgramLinkDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

class PDFFormProgramLinkImpl extends PlainEntityImpl<PDFFormProgramLinkDtls>
  implements PDFFormProgramLink {

  @Inject
  private PDFFormDAO pdfFormDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  protected PDFFormProgramLinkImpl() {
  }

  @Override
  public PDFForm getPDFForm() {
    // Fetches the form by the stored pdfFormID on every call; each call is a fresh DAO lookup.
    return pdfFormDAO.get(getDtls().pdfFormID);
  }

  @Override
  public ProgramType getProgramType() {
    return programTypeDAO.get(getDtls().programTypeID);
  }
}
