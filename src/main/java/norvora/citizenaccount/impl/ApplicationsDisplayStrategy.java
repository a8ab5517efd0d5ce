package norvora.citizenaccount.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenaccount.facade.struct.ExistingApplicationDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Allows modifications to the display of the existing
 * <p>applications page.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(DefaultApplicationsDisplayStrategyImpl.class)
public abstract class ApplicationsDisplayStrategy {

  /**
   * Returns details of all applications made by the citizen.
   * 
   * @param existingApplicationDetailsList
   *          Structure containing the details of all applications made by the
   *          citizen.
   * @return The details of all applications made by the citizen.
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public ExistingApplicationDetailsList
    listExisting(final ExistingApplicationDetailsList existingApplicationDetailsList)
      throws AppException, InformationalException {
    // Default strategy hands back the same list instance unchanged, so subclasses bound in its
    // place can filter, reorder or replace the list before it reaches the existing applications
    // page.
    return existingApplicationDetailsList;
  }

}
