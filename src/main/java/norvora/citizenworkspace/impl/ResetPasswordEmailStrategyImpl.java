package norvora.citizenworkspace.impl;

/**
 * Concrete implementation of the {@link ResetPasswordEmailStrategy}.
 * This exists only so we can generate a concrete implementation for an
 * abstract class.
 *
 */
class ResetPasswordEmailStrategyImpl extends ResetPasswordEmailStrategy {
  // Inherits the concrete implementation of the abstract class.
}
