/*
 * Supplies a no-op default for adding caseworker details to a citizen's contact list, so callers'
 * lists pass through unchanged.
 */
package norvora.citizenaccount.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

class CitizenContactHelperImpl implements CitizenContactHelper {

  /**
   * Default implementation; leaves the list unchanged.
   */
  @Override
  public void addCaseWorkerDetails(List<CaseWorkerDetails> details)
    throws AppException, InformationalException {

  }

}
