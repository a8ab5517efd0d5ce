package norvora.citizenworkspace.facade.impl;

/**
 * Implements comparator for the life event types
 *
 */
public class LifeEventTypeComparatorStrategyImpl
  extends LifeEventTypeComparatorStrategy {

}
