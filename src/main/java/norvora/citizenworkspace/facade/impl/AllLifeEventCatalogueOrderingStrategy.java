package norvora.citizenworkspace.facade.impl;

/**
 * The default catalogue ordering: every active citizen life event type, grouped by category.
 */
public class AllLifeEventCatalogueOrderingStrategy extends LifeEventOrderingStrategy {
}
