/*
 * Reads home page link records through a table adapter bound to the CWHomePageLink table, keyed on
 * cwHomePageLinkID. Because the class is a Guice singleton, one instance and one static adapter
 * serve all callers. The panel query returns only rows with NORMAL record status.
 */
package norvora.citizenworkspace.homepagelink.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.codetable.impl.CWHomepagePanelEntry;
import norvora.citizenworkspace.homepagelink.struct.CWHomePageLinkDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class CWHomePageLinkDAOImpl extends StandardDAOImpl<CWHomePageLink, CWHomePageLinkDtls>
  implements CWHomePageLinkDAO {

  private static final TableAdapter<CWHomePageLinkDtls> adapter =
    new TableAdapter<CWHomePageLinkDtls>(CWHomePageLinkDtls.class, "CWHomePageLink",
      "cwHomePageLinkID");

  protected CWHomePageLinkDAOImpl() {
    super(adapter, CWHomePageLink.class);
  }

  @Override
  public List<CWHomePageLink> listActiveByPanelType(CWHomepagePanelEntry panelType) {
    // Ties in displayOrder are broken by ID, so the order is stable. For example, two links with
    // displayOrder 1 and IDs 7 and 5 come back as 5, then 7.
    return newList(adapter.search(
      "panelType = ? AND recordStatus = ? ORDER BY displayOrder, cwHomePageLinkID",
      panelType.getCode(), RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
