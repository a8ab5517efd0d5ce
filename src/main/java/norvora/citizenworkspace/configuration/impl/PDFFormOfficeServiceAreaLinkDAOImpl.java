/*
 * Reads PDFFormOfficeServiceAreaLink rows through a TableAdapter; both queries keep the NORMAL
 * recordStatus code and sort by link ID.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.PDFFormOfficeServiceAreaLinkDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class PDFFormOfficeServiceAreaLinkDAOImpl
  extends StandardDAOImpl<PDFFormOfficeServiceAreaLink, PDFFormOfficeServiceAreaLinkDtls>
  implements PDFFormOfficeServiceAreaLinkDAO {

  /**
   * Static adapter for the PDFFormOfficeServiceAreaLink table, keyed on
   * pdfFormOfficeServiceAreaLinkID and handed to the superclass.
   */
  private static final TableAdapter<PDFFormOfficeServiceAreaLinkDtls> adapter =
    new TableAdapter<PDFFormOfficeServiceAreaLinkDtls>(PDFFormOfficeServiceAreaLinkDtls.class,
      "PDFFormOfficeServiceAreaLink", "pdfFormOfficeServiceAreaLinkID");

  protected PDFFormOfficeServiceAreaLinkDAOImpl() {
    super(adapter, PDFFormOfficeServiceAreaLink.class);
  }

  @Override
  public List<PDFFormOfficeServiceAreaLink> listActive() {
    // Every active link across all forms; links 6 and 2 come back as 2 then 6.
    return newList(adapter.search("recordStatus = ? ORDER BY pdfFormOfficeServiceAreaLinkID",
      RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public List<PDFFormOfficeServiceAreaLink> listActiveByPDFForm(PDFForm pdfForm) {
    // Placeholders are filled in order: the form's ID, then the NORMAL code. A form with no active
    // links yields whatever newList gives for no rows.
    return newList(adapter.search(
      "pdfFormID = ? AND recordStatus = ? ORDER BY pdfFormOfficeServiceAreaLinkID",
      pdfForm.getID(), RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
