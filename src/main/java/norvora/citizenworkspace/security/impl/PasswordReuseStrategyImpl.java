package norvora.citizenworkspace.security.impl;

/**
 * Plugin implementation of {@link PasswordReuseStrategy}.
 * Do nothing implementation.
 */
public class PasswordReuseStrategyImpl extends PasswordReuseStrategy {


}
