/*
 * Queries for active links that tie PDF forms to an office location per service area, either all
 * of them or those of one form.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

@ImplementedBy(PDFFormOfficeServiceAreaLinkDAOImpl.class)
public interface PDFFormOfficeServiceAreaLinkDAO
  extends StandardDAO<PDFFormOfficeServiceAreaLink> {

  List<PDFFormOfficeServiceAreaLink> listActive();

  List<PDFFormOfficeServiceAreaLink> listActiveByPDFForm(PDFForm pdfForm);
}
