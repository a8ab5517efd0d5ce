package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.citizen.lifeeventbroker.impl.LifeEventType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.Comparator;

/**
 * Implements comparator for the life event types.
 * Client code may subsequently use this class to provide addtional sorting options. 
 *
 */
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(LifeEventTypeComparatorStrategyImpl.class)
public abstract class LifeEventTypeComparatorStrategy
  implements Comparator<LifeEventType> {

  /**
   * Compares the life event types
   * 
   * @param lifeEventType1
   * @param lifeEventType2
   * @return a negative value, zero or a positive value if lifeEventType1 is
   *         less than, equal to or greater than lifeEventType2;
   * 
   * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(final LifeEventType lifeEventType1,
    final LifeEventType lifeEventType2) {

    // Types are ordered by the name of their life event context using String.compareTo, which is
    // case-sensitive; a null name throws.
    final String displayName1 = lifeEventType1.getLifeEventForType().getName()
      .getValue();
    final String displayName2 = lifeEventType2.getLifeEventForType().getName()
      .getValue();

    return displayName1.compareTo(displayName2);
  }

}
