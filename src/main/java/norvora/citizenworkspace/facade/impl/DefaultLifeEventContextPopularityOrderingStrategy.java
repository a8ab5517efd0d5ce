/*
 * Default life event popularity ordering that passes the list straight to the base strategy.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.ListLifeEventDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Default implementation for the life event popularity ordering strategy.
 */
public class DefaultLifeEventContextPopularityOrderingStrategy extends LifeEventContextPopularityOrderingStrategy {

  /**
   * Returns the base class's ordering unchanged.
   */
  @Override
  public ListLifeEventDetails orderPopularLifeEvents(final ListLifeEventDetails lifeEvent)
    throws AppException, InformationalException {

    return super.orderPopularLifeEvents(lifeEvent);
  }
}
