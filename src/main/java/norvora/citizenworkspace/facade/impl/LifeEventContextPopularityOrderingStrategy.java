package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.facade.struct.ListLifeEventDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Base class which is used to implement Popular Life Event ordering strategy.
 */
@ImplementedBy(DefaultLifeEventContextPopularityOrderingStrategy.class)
public abstract class LifeEventContextPopularityOrderingStrategy {

  /**
   * @param lifeEvent
   *          - The base list of life events which should be ordered for
   *          popularity.
   * @return ListLifeEventDetails - The list of life events in the order they
   *         should be.
   * 
   * @throws AppException
   */
  protected ListLifeEventDetails orderPopularLifeEvents(
    final ListLifeEventDetails lifeEvent) throws AppException,
      InformationalException {

    // By default, do not manipulate the list, but just return it as is.
    return lifeEvent;
  }

}
