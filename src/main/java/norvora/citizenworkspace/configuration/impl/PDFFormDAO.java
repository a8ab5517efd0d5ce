/*
 * Adds to the standard data access for PDF forms a query for the active ones.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

@ImplementedBy(PDFFormDAOImpl.class)
public interface PDFFormDAO extends StandardDAO<PDFForm> {

  List<PDFForm> listActive();
}
