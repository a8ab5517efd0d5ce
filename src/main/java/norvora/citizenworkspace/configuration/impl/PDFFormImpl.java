/*
 * Wraps a PDFForm row: getters return or wrap its fields, and listActiveProgramTypes asks the
 * injected link DAO for this form's active program links.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.struct.PDFFormDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.workspaceservices.localization.impl.LocalizableText;

import java.util.List;

class PDFFormImpl extends PlainEntityImpl<PDFFormDtls> implements PDFForm {

  /**
   * Field-injected, so it is set only on instances Guice creates.
   */
  @Inject
  private PDFFormProgramLinkDAO pdfFormProgramLinkDAO;

  protected PDFFormImpl() {
  }

  @Override
  public LocalizableText name() {
    return new LocalizableText(getDtls().name);
  }

  @Override
  public LocalizableText description() {
    return new LocalizableText(getDtls().description);
  }

  @Override
  public String getPDFFormResourceName() {
    return getDtls().pdfFormResourceName;
  }

  @Override
  public long getDefaultLocalOfficeID() {
    return getDtls().defaultLocalOfficeID;
  }

  @Override
  public List<PDFFormProgramLink> listActiveProgramTypes() {
    // Passes this entity so the DAO filters on its ID; links come ordered by link ID.
    return pdfFormProgramLinkDAO.searchActiveByPDFForm(this);
  }
}
