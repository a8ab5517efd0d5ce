package norvora.citizenaccount.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Interface for helper methods on Citizen Contact.
 *
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(CitizenContactHelperImpl.class)
public interface CitizenContactHelper {

  /**
   * Add the latest caseworker details to the list for a Citizen.
   *
   * @param details The list of CaseWorker details.
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public void addCaseWorkerDetails(List<CaseWorkerDetails> details)
    throws AppException, InformationalException;

}
