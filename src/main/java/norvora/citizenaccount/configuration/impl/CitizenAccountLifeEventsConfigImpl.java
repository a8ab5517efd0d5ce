/*
 * Reads the citizen account life event link settings from configuration on each call, returning a
 * link count, a see all flag and a display position, with no state kept between calls.
 */
package norvora.citizenaccount.configuration.impl;

import norvora.core.impl.EnvVars;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;

class CitizenAccountLifeEventsConfigImpl
  implements CitizenAccountLifeEventsConfig {

  /**
   * {@inheritDoc}
   */
  @Override
  public int getNumberOfLinksToDisplay() {

    // No default is passed, so an unset count follows how Configuration handles a missing integer
    // property.
    final int numberOfLinks = Configuration.getIntProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_TOTAL_LIFE_EVENT_LINKS_TO_DISPLAY);

    return numberOfLinks;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Boolean showSeeAllLink() {

    // A missing see all setting reads as false, and the primitive result is boxed into the Boolean
    // return type.
    final boolean showSeeAllLink = Configuration.getBooleanProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_LIFE_EVENT_SHOW_SEE_ALL_LINK, false);

    return showSeeAllLink;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getLifeEventPanelDisplayOrder() {

    String lifeEventDisplayOrder = Configuration.getProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_WHERE_TO_DISPLAY_LIFE_EVENT_LINKS);

    // Falls back to RIGHT only when the configured value is null or empty.
    if (StringUtil.isNullOrEmpty(lifeEventDisplayOrder)) {
      lifeEventDisplayOrder = "RIGHT";
    }

    return lifeEventDisplayOrder;
  }
}
