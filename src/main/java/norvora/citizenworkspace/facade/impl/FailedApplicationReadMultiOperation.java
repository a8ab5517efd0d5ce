package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.entity.struct.FailedApplicationDetails;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingIDList;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * 
 * Sub-class of the abstract ReadmultiOperation class which implements the
 * operation method and returns a list of citizenScriptInfo ids.
 * 
 */
public class FailedApplicationReadMultiOperation
  extends ReadmultiOperation<FailedApplicationDetails> {

  /**
   * The list is supplied by the caller and filled in place, so the caller sees every added ID
   * through its own reference as well as through the getter.
   */
  private final BatchProcessingIDList batchProcessingIDList;

  /**
   * Constructor
   * 
   * @param batchProcessingIDList
   */
  FailedApplicationReadMultiOperation(
    final BatchProcessingIDList batchProcessingIDList)
  {
    this.batchProcessingIDList = batchProcessingIDList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean operation(final FailedApplicationDetails dtls)
    throws AppException, InformationalException {

    final BatchProcessingID batchProcessingID = new BatchProcessingID();
    // The failed application ID is copied as is into the batch record ID; one entry is added per
    // row read, so duplicate rows give duplicate IDs.
    batchProcessingID.recordID = dtls.failedApplicationID;

    batchProcessingIDList.dtls.add(batchProcessingID);

    // Do not break out of the loop.
    return true;

  }

  /**
   * Returns the citizenScriptInfoIDList.
   */
  public BatchProcessingIDList getCitizenScriptInfoIDList() {
    // Despite the name, this list holds failed application IDs wrapped as batch processing IDs,
    // not script info IDs.
    return batchProcessingIDList;
  }

}
