package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingIDList;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * 
 * Implementation of ReadmultiOperation.
 *
 */
class CitizenScriptInfoReadMultiOperation
    extends ReadmultiOperation<CitizenScriptInfoDtls> {

  /**
   * Records are appended to the list passed in, so the caller's list fills as rows are read.
   */
  final private BatchProcessingIDList batchProcessingIDList;
  
  /**
   * Constructor.
   * 
   * @param citizenScriptInfoIDList list of CitizenScriptInfoDtls
   * scriptExecutionID to be processed
   */
  CitizenScriptInfoReadMultiOperation(
     final BatchProcessingIDList citizenScriptInfoIDList) {
   this.batchProcessingIDList = citizenScriptInfoIDList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean operation(final CitizenScriptInfoDtls dtls)
      throws AppException, InformationalException {

    final BatchProcessingID batchProcessingID
     = new BatchProcessingID();
   // Add the script execution ID to the list of records to process.
   batchProcessingID.recordID = dtls.scriptExecutionID;
   // Each row read adds one ID, so duplicate rows give duplicate IDs.
   this.batchProcessingIDList.dtls.add(batchProcessingID);

    // Returning true keeps the read going over every matching row.
    return true;
  }

  public BatchProcessingIDList getCitizenScriptInfoIDList() {
    return this.batchProcessingIDList;
  }
}
