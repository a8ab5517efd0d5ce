package norvora.citizenaccount.impl;

/**
 * Shows the existing applications as they are.
 */
class DefaultApplicationsDisplayStrategyImpl extends ApplicationsDisplayStrategy {
}
