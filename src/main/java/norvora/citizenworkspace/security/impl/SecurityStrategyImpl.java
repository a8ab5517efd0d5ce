/*
 * Default SecurityStrategy bound by Guice; it inherits all behaviour unchanged.
 */
package norvora.citizenworkspace.security.impl;

public class SecurityStrategyImpl extends SecurityStrategy {

  protected SecurityStrategyImpl() {

  }

}
