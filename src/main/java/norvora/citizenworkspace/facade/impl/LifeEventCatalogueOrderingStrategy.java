package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.facade.struct.LifeEventsCatalogueXMLData;

/**
 * Interface implemented by implementors of Life Event Catalogue ordering
 * strategies.
 * <p>
 *
 */
@ImplementedBy(AllLifeEventCatalogueOrderingStrategy.class)
public interface LifeEventCatalogueOrderingStrategy {

  /**
   * Returns a list of available life event types the citizen can use as a
   * starting point in a situation.
   * 
   * @return LifeEventsCatalogueXMLData structure
   */
  public LifeEventsCatalogueXMLData listLifeEventTypesByCategory();
}
