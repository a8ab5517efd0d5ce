package norvora.citizenworkspace.facade.impl;

/**
 * The default implementation for the motivation result informational
 * strategy.
 *
 */
public class DefaultMotivationResultInformationalStrategy
  extends MotivationResultInformationalStrategy {

}
