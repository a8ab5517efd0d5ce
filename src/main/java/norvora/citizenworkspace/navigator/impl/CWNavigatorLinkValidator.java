package norvora.citizenworkspace.navigator.impl;

import com.google.inject.ImplementedBy;

import norvora.participant.impl.ConcernRole;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Validator for concern role objects of Navigator type.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(CWNavigatorLinkValidatorImpl.class)
public interface CWNavigatorLinkValidator {

  /**
   * Validate the given navigator ConcernRole.
   *
   * @param navigator The navigator ConcernRole.
   */
  void validateNavigator(ConcernRole navigator);

}
