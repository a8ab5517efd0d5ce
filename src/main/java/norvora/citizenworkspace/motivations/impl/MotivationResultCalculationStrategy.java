/*
 * Pluggable step that computes the contents of a motivation result. The injector uses
 * DefaultMotivationCalculationStrategy unless another binding is given.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

@ImplementedBy(DefaultMotivationCalculationStrategy.class)
public interface MotivationResultCalculationStrategy {

  void execute(MotivationResult motivationResult) throws AppException,
    InformationalException;
}
