package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.entity.struct.SearchNonReferencedMotivationsResult;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingIDList;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * ReadmultiOperation class for operating on the results. Provides methods to
 * take the result of a searchNonReferencedMotivations and build a batch.
 *
 */
public class MotivationReadMultiOperation extends
  ReadmultiOperation<SearchNonReferencedMotivationsResult> {

  /**
   * Instance field to reference the BatchProcessingIDs.
   */
  private final BatchProcessingIDList batchProcessingIDList;

  /**
   * create a new instance of this read multi operation
   *
   * @param batchProcessingIDList
   * list the motivation IDs are added to
   */
  public MotivationReadMultiOperation(
    BatchProcessingIDList batchProcessingIDList) {
    // The list is held as given, not copied, so every ID added by operation is visible to the
    // caller that passed it in.
    this.batchProcessingIDList = batchProcessingIDList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean operation(SearchNonReferencedMotivationsResult dtls)
    throws AppException, InformationalException {

    // Create new BatchProcessingID to be added to list
    BatchProcessingID batchProcessingID = new BatchProcessingID();
    // Only the motivation ID is taken from each search row; other fields are ignored.
    batchProcessingID.recordID = dtls.motivationID;

    // Add batchProcessingID to list
    batchProcessingIDList.dtls.add(batchProcessingID);

    // Always continue reading; no records are filtered out.
    return true;
  }

  /**
   * Return the list of batch processing IDs.
   *
   * @return the batch processing ID list
   */
  public BatchProcessingIDList getCitizenScriptInfoIDList() {
    // This returns the same list passed to the constructor, filled with one entry per row read.
    return batchProcessingIDList;
  }
}
