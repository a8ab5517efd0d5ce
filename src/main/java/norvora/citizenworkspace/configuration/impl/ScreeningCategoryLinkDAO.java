/*
 * Queries for active links between screening types and application categories, from either side.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

@ImplementedBy(ScreeningCategoryLinkDAOImpl.class)
public interface ScreeningCategoryLinkDAO extends StandardDAO<ScreeningCategoryLink> {

  List<ScreeningCategoryLink> searchActiveByScreeningType(
    ScreeningType screeningType);

  /**
   * ApplicationCategoryImpl calls this with itself to list the active screening links of a
   * category.
   */
  List<ScreeningCategoryLink> searchActiveByApplicationCategory(
    ApplicationCategory applicationCategory);
}
