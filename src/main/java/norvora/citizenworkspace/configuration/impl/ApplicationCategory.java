package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.localization.impl.LocalizableText;

import java.util.List;

/**
 * A category the citizen chooses applications and screenings from.
 */
@ImplementedBy(ApplicationCategoryImpl.class)
public interface ApplicationCategory extends StandardEntity {

  LocalizableText name();

  LocalizableText description();

  String getUrl();

  int getDisplayOrder();

  /**
   * The active links of the category to intake application types.
   */
  List<ApplicationCategoryLink> listActiveIntakeApplicationTypes();

  /**
   * The active links of the category to screening types.
   */
  List<ScreeningCategoryLink> listActiveScreeningTypes();

  /**
   * Unlike the list methods, this returns the linked types themselves, in link ID order. A type
   * linked twice appears twice.
   */
  List<IntakeApplicationType> getActiveIntakeApplicationTypes();

  /**
   * Returns the screening types behind the active links, one per link, in link ID order.
   */
  List<ScreeningType> getActiveScreeningTypes();
}
