package norvora.citizenworkspace.homepagelink.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.CWHomepagePanelEntry;
import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Data access for home page links. Bound to CWHomePageLinkDAOImpl unless another binding is given.
 */
@ImplementedBy(CWHomePageLinkDAOImpl.class)
public interface CWHomePageLinkDAO extends StandardDAO<CWHomePageLink> {

  /**
   * The active links of the panel, in display order.
   */
  List<CWHomePageLink> listActiveByPanelType(CWHomepagePanelEntry panelType);
}
