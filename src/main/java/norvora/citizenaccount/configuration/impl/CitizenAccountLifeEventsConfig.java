package norvora.citizenaccount.configuration.impl;

import com.google.inject.ImplementedBy;

/**
 * This interface defines the methods to retrieve
 * the Citizen Account link list configuration details.
 *
 */
@ImplementedBy(CitizenAccountLifeEventsConfigImpl.class)
public interface CitizenAccountLifeEventsConfig {

  /**
   * Returns the number of Citizen Account link list to display.
   * @return number of links to display.
   */
  public int getNumberOfLinksToDisplay();

  /**
   * Returns true if See All link is displayed; false otherwise
   * @return see all link.
   */
  public Boolean showSeeAllLink();

  /**
   * Returns the life event links display order.
   *
   * @return life event links display order
   */
  public String getLifeEventPanelDisplayOrder();

}
