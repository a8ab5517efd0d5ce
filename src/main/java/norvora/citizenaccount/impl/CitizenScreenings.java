package norvora.citizenaccount.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenaccount.facade.struct.SavedScreeningDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * 
 * This interface header documents methods relating to citizen screenings
 *
 */
@ImplementedBy(CitizenScreeningsImpl.class)
public interface CitizenScreenings {

  /**
   * Lists saved screenings
   * 
   * @return List of saved screening details
   * @throws AppException
   * @throws InformationalException
   */
  SavedScreeningDetailsList listSavedScreenings() throws AppException,
    InformationalException;

}
