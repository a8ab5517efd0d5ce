package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.IntakeApplication;

/**
 * Helper class for holding Motivation result generation functionality.
 *
 *
 */
@ImplementedBy(MotivationResultHelperImpl.class)
public interface MotivationResultHelper {

  /**
   * Updates a motivation result to reflect which benefits have been applied
   * for.
   *
   * @param motivation The motivation.
   * @param intakeApplication The intake application.
   *
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public void updateMotivationResult(final Motivation motivation,
    final IntakeApplication intakeApplication) throws AppException, InformationalException;

}
