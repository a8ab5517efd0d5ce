/*
 * Backs an application category entity with its details row: the text getters wrap row fields, and
 * the list methods ask the two link DAOs for active links to this category. The get methods then
 * turn those links into the intake application types and screening types they point at.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.struct.ApplicationCategoryDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.localization.impl.LocalizableText;

import java.util.ArrayList;
import java.util.List;

class ApplicationCategoryImpl extends PlainEntityImpl<ApplicationCategoryDtls>
  implements ApplicationCategory {

  /**
   * Both DAOs are field-injected, so they are set only on instances Guice creates.
   */
  @Inject
  private ApplicationCategoryLinkDAO applicationCategoryLinkDAO;

  @Inject
  private ScreeningCategoryLinkDAO screeningCategoryLinkDAO;

  protected ApplicationCategoryImpl() {
  }

  @Override
  public LocalizableText name() {
    return new LocalizableText(getDtls().name);
  }

  @Override
  public LocalizableText description() {
    return new LocalizableText(getDtls().description);
  }

  @Override
  public String getUrl() {
    return getDtls().url;
  }

  @Override
  public int getDisplayOrder() {
    return getDtls().displayOrder;
  }

  @Override
  public List<ApplicationCategoryLink> listActiveIntakeApplicationTypes() {
    // Passes this entity so the DAO filters on its ID; links come ordered by link ID.
    return applicationCategoryLinkDAO.searchActiveByApplicationCategory(this);
  }

  @Override
  public List<ScreeningCategoryLink> listActiveScreeningTypes() {
    return screeningCategoryLinkDAO.searchActiveByApplicationCategory(this);
  }

  @Override
  public List<IntakeApplicationType> getActiveIntakeApplicationTypes() {
    // Builds a new list in link order, resolving each link's intake application type with one call
    // per link; no active links gives an empty list.
    final List<IntakeApplicationType> types = new ArrayList<IntakeApplicationType>();
    for (ApplicationCategoryLink link : listActiveIntakeApplicationTypes()) {
      types.add(link.getIntakeApplicationType());
    }
    return types;
  }

  @Override
  public List<ScreeningType> getActiveScreeningTypes() {
    // Same as the intake method, but follows screening category links to their screening types.
    final List<ScreeningType> types = new ArrayList<ScreeningType>();
    for (ScreeningCategoryLink link : listActiveScreeningTypes()) {
      types.add(link.getScreeningType());
    }
    return types;
  }
}
