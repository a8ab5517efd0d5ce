/*
 * Reads a configured PDF form and the PDF bytes stored in the application resource store.
 * viewPDFForm loads the form by its ID through the injected DAO and returns its localized name and
 * description. It also returns one resource entry holding the form's PDF resource name.
 * viewPDFFormContent takes such a resource name, looks the resource up by name and returns its
 * content with that name. The two methods share no state beyond the DAO.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.impl.PDFFormDAO;
import norvora.citizenworkspace.configuration.struct.PDFFormKey;
import norvora.citizenworkspace.facade.struct.PDFFormContent;
import norvora.citizenworkspace.facade.struct.PDFFormResourceDetails;
import norvora.citizenworkspace.facade.struct.ViewPDFFormDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.fact.AppResourceFactory;
import norvora.util.internal.resources.struct.NSResourceDetails;
import norvora.util.internal.resources.struct.ResourceName;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.ValueList;

/**
 * Reads a PDF form and the PDF its resource holds.
 */
public class PDFForm implements norvora.citizenworkspace.facade.intf.PDFForm {

  @Inject
  private PDFFormDAO pdfFormDAO;

  protected PDFForm() {
    // The shared Guice injector fills the @Inject field here, so pdfFormDAO is set before any
    // method runs, even when the facade is built without Guice.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public ViewPDFFormDetails viewPDFForm(PDFFormKey key)
    throws AppException, InformationalException {
    // The ID is used as given; the DAO decides what happens when no form has it.
    final norvora.citizenworkspace.configuration.impl.PDFForm pdfForm =
      pdfFormDAO.get(key.pdfFormID);
    final ViewPDFFormDetails details = new ViewPDFFormDetails();
    details.pdfFormID = key.pdfFormID;
    details.name = pdfForm.name().getValue();
    details.description = pdfForm.description().getValue();
    final PDFFormResourceDetails resource = new PDFFormResourceDetails();
    resource.resourceName = pdfForm.getPDFFormResourceName();
    // The list gets exactly one entry, the form's own resource name.
    details.resourceDtls.add(resource);
    return details;
  }

  @Override
  public PDFFormContent viewPDFFormContent(PDFFormResourceDetails details)
    throws AppException, InformationalException {
    final ResourceName resourceName = new ResourceName();
    resourceName.name = details.resourceName;
    final ValueList<NSResourceDetails> resources =
      AppResourceFactory.newInstance().readByName(resourceName).dtls;
    // No resource with that name gives a RecordNotFoundException naming the resource instead of an
    // empty PDF.
    if (resources.isEmpty()) {
      throw new RecordNotFoundException("Resource " + details.resourceName);
    }
    final PDFFormContent content = new PDFFormContent();
    content.name = details.resourceName;
    // If several resources share the name, only the first one read is returned.
    content.pdfFormContent = resources.get(0).content;
    return content;
  }
}
