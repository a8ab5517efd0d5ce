/*
 * Looks up the active links between screening types and application categories, from either side.
 * Both queries go through one shared table adapter. They keep only rows whose record status is the
 * NORMAL code and return them in ascending link ID order.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.struct.ScreeningCategoryLinkDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class ScreeningCategoryLinkDAOImpl
  extends StandardDAOImpl<ScreeningCategoryLink, ScreeningCategoryLinkDtls>
  implements ScreeningCategoryLinkDAO {

  /**
   * Shared by both queries and passed to the superclass; binds the link struct to its table and
   * key column.
   */
  private static final TableAdapter<ScreeningCategoryLinkDtls> adapter =
    new TableAdapter<ScreeningCategoryLinkDtls>(ScreeningCategoryLinkDtls.class,
      "ScreeningCategoryLink", "screeningCategoryLinkID");

  protected ScreeningCategoryLinkDAOImpl() {
    super(adapter, ScreeningCategoryLink.class);
  }

  @Override
  public List<ScreeningCategoryLink> searchActiveByScreeningType(
    ScreeningType screeningType) {
    // The screening type's ID and the NORMAL code fill the two placeholders in order.
    return newList(adapter.search(
      "screeningTypeID = ? AND recordStatus = ? ORDER BY screeningCategoryLinkID",
      screeningType.getID(), RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public List<ScreeningCategoryLink> searchActiveByApplicationCategory(
    ApplicationCategory applicationCategory) {
    return newList(adapter.search(
      "applicationCategoryID = ? AND recordStatus = ? ORDER BY screeningCategoryLinkID",
      applicationCategory.getID(), RECORDSTATUSEntry.NORMAL.getCode()));
  }
}
