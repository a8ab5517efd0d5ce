/*
 * Link entity over one link row; each call resolves its screening type by reading the stored
 * screening type ID through the injected screening type DAO.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.struct.ScreeningCategoryLinkDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;

class ScreeningCategoryLinkImpl extends PlainEntityImpl<ScreeningCategoryLinkDtls>
  implements ScreeningCategoryLink {

  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  protected ScreeningCategoryLinkImpl() {
  }

  @Override
  public ScreeningType getScreeningType() {
    return screeningTypeDAO.get(getDtls().screeningTypeID);
  }
}
