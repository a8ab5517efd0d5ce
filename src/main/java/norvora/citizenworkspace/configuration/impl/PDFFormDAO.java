package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(PDFFormDAOImpl.class)
public interface PDFFormDAO extends StandardDAO<PDFForm> {

  List<PDFForm> listActive();
}
