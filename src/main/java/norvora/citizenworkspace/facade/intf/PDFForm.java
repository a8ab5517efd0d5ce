/*
 * Facade contract for reading printable forms. It has two calls: one returns a form's details by
 * key, and the other returns the PDF held by a named resource.
 */
package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.configuration.struct.PDFFormKey;
import norvora.citizenworkspace.facade.struct.PDFFormContent;
import norvora.citizenworkspace.facade.struct.PDFFormResourceDetails;
import norvora.citizenworkspace.facade.struct.ViewPDFFormDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Reads the printable application forms.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface PDFForm {

  /**
   * Returns the form's ID, name and description, and the resources that hold its PDF.
   */
  ViewPDFFormDetails viewPDFForm(PDFFormKey key) throws AppException, InformationalException;

  /**
   * Returns the PDF content of the resource named in details, labelled with that name.
   */
  PDFFormContent viewPDFFormContent(PDFFormResourceDetails details)
    throws AppException, InformationalException;
}
