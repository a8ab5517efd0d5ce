package norvora.citizenworkspace.homepagelink.impl;

import com.google.inject.ImplementedBy;

import norvora.advisor.impl.Link;
import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.localization.impl.LocalizableText;

/**
 * A link shown in a panel of the citizen home page.
 */
@ImplementedBy(CWHomePageLinkImpl.class)
public interface CWHomePageLink extends StandardEntity {

  /**
   * The link this home page entry points to.
   */
  Link getLink();

  /**
   * The text shown with the link, as localizable text.
   */
  LocalizableText getLocalizableText();
}
