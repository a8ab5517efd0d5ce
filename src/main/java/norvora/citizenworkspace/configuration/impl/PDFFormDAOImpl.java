/*
 * Reads PDFForm rows through a static TableAdapter keyed on pdfFormID, shared with the superclass.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.PDFFormDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class PDFFormDAOImpl extends StandardDAOImpl<PDFForm, PDFFormDtls> implements PDFFormDAO {

  private static final TableAdapter<PDFFormDtls> adapter =
    new TableAdapter<PDFFormDtls>(PDFFormDtls.class, "PDFForm", "pdfFormID");

  protected PDFFormDAOImpl() {
    super(adapter, PDFForm.class);
  }

  @Override
  public List<PDFForm> listActive() {
    // Keeps rows with the NORMAL recordStatus code and sorts by the name column alone, with no ID
    // tiebreak.
    return newList(adapter.search("recordStatus = ? ORDER BY name",
      RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
