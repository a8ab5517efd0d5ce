/*
 * Serves a PDF form's file name and bytes to REST callers, either by form ID alone or by form ID
 * checked against an intake application type. Both read methods resolve the form through
 * PDFFormFactory, first the form details and then the content of its first resource entry, and
 * copy the content's name and bytes into a UAPDFForm. Record-not-found failures from the lookups
 * become 404 errors. A form that is not the one attached to the requested application type becomes
 * a 400 error.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.struct.PDFFormKey;
import norvora.citizenworkspace.facade.fact.PDFFormFactory;
import norvora.citizenworkspace.facade.struct.PDFFormContent;
import norvora.citizenworkspace.facade.struct.PDFFormResourceDetails;
import norvora.citizenworkspace.facade.struct.ViewPDFFormDetails;
import norvora.citizenworkspace.rest.facade.struct.UAPDFForm;
import norvora.citizenworkspace.rest.facade.struct.UAPDFFormIdParam;
import norvora.citizenworkspace.rest.facade.struct.UAPDFFormSearchKey;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;

/**
 * Public PDF Form REST api class.<br>
 *
 * Provides method to retrieve a pdf form and the pdf file content.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class UAPDFFormAPI extends norvora.citizenworkspace.rest.facade.base.UAPDFFormAPI {
  /**
   * Filled by the member injection in the constructor and used only by readPDFForm to look up the
   * intake application type.
   */
  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  public UAPDFFormAPI() {
    // Populates the @Inject fields when the instance is created with new rather than by the
    // injector; without this call the DAO field stays null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UAPDFForm readPDFForm(UAPDFFormSearchKey pdfFormSearchKey)
    throws AppException, InformationalException {

    final PDFFormKey pdfFormKey = new PDFFormKey();
    pdfFormKey.pdfFormID = pdfFormSearchKey.pdf_form_id;
    ViewPDFFormDetails pdfFormDetails = null;
    PDFFormContent pdfFormContent = null;

    // The form is resolved before the application type, so a request naming both a missing form
    // and a missing type reports the form as not found.
    try {
      pdfFormDetails = PDFFormFactory.newInstance().viewPDFForm(pdfFormKey);

      // Only the first resource details entry of the form is read for content.
      pdfFormContent = PDFFormFactory.newInstance().viewPDFFormContent(
        (PDFFormResourceDetails) pdfFormDetails.resourceDtls.get(0));
    } catch (RecordNotFoundException recordNotFoundException) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_PDF_FORM_NOT_FOUND(pdfFormSearchKey.pdf_form_id);
    }

    try {
      final IntakeApplicationType intakeApplicationType = intakeApplicationTypeDAO
        .get(pdfFormSearchKey.application_type_id);

      // The form must be exactly the one attached to the application type. A type with no PDF
      // form, or one holding form 7 when form 5 is requested, yields a 400 error even though form
      // 5 exists.
      if (null == intakeApplicationType.getPDFForm()
        || intakeApplicationType.getPDFForm().getID() != pdfFormSearchKey.pdf_form_id) {
        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_400_PDF_FORM_NOT_ASSOCIATED_TO_INTAKE_APPLICATION_TYPE(
            pdfFormSearchKey.pdf_form_id, pdfFormSearchKey.application_type_id);
      }
    } catch (RecordNotFoundException ex) {
      // Maps a missing application type record to a 404 that names the requested type ID.
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_APPLICATION_TYPE_NOT_FOUND(
          pdfFormSearchKey.application_type_id);
    }

    final UAPDFForm form = new UAPDFForm();
    form.fileName = pdfFormContent.name;
    form.data = pdfFormContent.pdfFormContent;

    return form;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UAPDFForm readPDFFormById(UAPDFFormIdParam pdfFormIdParam)
    throws AppException, InformationalException {
    final PDFFormKey pdfFormKey = new PDFFormKey();
    pdfFormKey.pdfFormID = pdfFormIdParam.pdf_form_id;
    ViewPDFFormDetails pdfFormDetails = null;
    PDFFormContent pdfFormContent = null;

    try {
      // Same lookup as readPDFForm, but with no application type check, so any existing form ID
      // returns its content.
      pdfFormDetails = PDFFormFactory.newInstance().viewPDFForm(pdfFormKey);

      pdfFormContent = PDFFormFactory.newInstance().viewPDFFormContent(
        (PDFFormResourceDetails) pdfFormDetails.resourceDtls.get(0));
    } catch (RecordNotFoundException recordNotFoundException) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_PDF_FORM_NOT_FOUND(pdfFormIdParam.pdf_form_id);
    }

    final UAPDFForm form = new UAPDFForm();
    form.fileName = pdfFormContent.name;
    form.data = pdfFormContent.pdfFormContent;

    return form;
  }
}
