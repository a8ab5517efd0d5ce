package norvora.citizenworkspace.facade.impl;

import norvora.core.sl.entity.struct.ExternalUserSearchDetails;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingIDList;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Operation to collect external users as batch processing IDs.
 * 
 * Each matched external user whose username is numeric is added to the
 * supplied ID list; users with non-numeric usernames are skipped.
 */
class ExternalUserReadMultiOperation extends ReadmultiOperation<ExternalUserSearchDetails> {

  /**
   * The list of external user IDs.
   */
  private final BatchProcessingIDList batchProcessingIDList;

  /**
   * Construct the operation
   * 
   * @param batchProcessingIDList
   */
  ExternalUserReadMultiOperation(final BatchProcessingIDList batchProcessingIDList) {
    
    this.batchProcessingIDList = batchProcessingIDList;
  }

  /**
   * We add the external userID for any matched user which is a numeric ID
   */
  @Override
  public boolean operation(final ExternalUserSearchDetails dtls) throws AppException, InformationalException {

    try
    {
      final BatchProcessingID batchProcessingID= new BatchProcessingID();
      // parseLong accepts only an optional sign and digits within the long range. For example,
      // "12345" gives 12345, while "jsmith" or a value beyond the long range throws and is
      // skipped.
      batchProcessingID.recordID = Long.parseLong(dtls.username);
      this.batchProcessingIDList.dtls.add(batchProcessingID);
      
    }
    catch(final NumberFormatException nfe)
    {
      // non-numeric usernames are skipped
    }
      // True is returned for every row, including skipped ones.
      return true;
  }

  public int getMaximum() {

    return 0;
  }

  /**
   * Some cached data that can be retrieved out of the operation afterwards
   * 
   * @return the list of collected external user IDs
   */
  BatchProcessingIDList getAnonymousUsernames() {

    // Returns the same list passed to the constructor, so the caller's list has already been
    // filled in place.
    return this.batchProcessingIDList;
  }
}
