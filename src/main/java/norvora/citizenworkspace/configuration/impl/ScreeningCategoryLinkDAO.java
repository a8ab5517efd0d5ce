package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(ScreeningCategoryLinkDAOImpl.class)
public interface ScreeningCategoryLinkDAO extends StandardDAO<ScreeningCategoryLink> {

  List<ScreeningCategoryLink> searchActiveByScreeningType(
    ScreeningType screeningType);

  List<ScreeningCategoryLink> searchActiveByApplicationCategory(
    ApplicationCategory applicationCategory);
}
