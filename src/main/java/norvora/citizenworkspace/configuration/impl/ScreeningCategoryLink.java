package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;

/**
 * Puts a screening type in an application category.
 */
@ImplementedBy(ScreeningCategoryLinkImpl.class)
public interface ScreeningCategoryLink extends StandardEntity {

  /**
   * Comes from the stored link data, one screening type per link.
   */
  ScreeningType getScreeningType();
}
