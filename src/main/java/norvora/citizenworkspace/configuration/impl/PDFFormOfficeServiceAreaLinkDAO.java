package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(PDFFormOfficeServiceAreaLinkDAOImpl.class)
public interface PDFFormOfficeServiceAreaLinkDAO
  extends StandardDAO<PDFFormOfficeServiceAreaLink> {

  List<PDFFormOfficeServiceAreaLink> listActive();

  List<PDFFormOfficeServiceAreaLink> listActiveByPDFForm(PDFForm pdfForm);
}
