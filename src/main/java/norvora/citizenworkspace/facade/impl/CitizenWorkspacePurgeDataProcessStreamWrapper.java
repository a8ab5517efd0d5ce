/*
 * Adapts the purge stream facade to the BatchStream interface that BatchStreamHelper works with,
 * passing each call straight to the wrapped stream. Both the stream's own process method and the
 * main process wrap a stream instance with it.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.core.impl.BatchStream;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingSkippedRecord;
import norvora.core.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Implements the BatchStream Interface to be used with BatchStreamHelper Class.
 * The class wraps the implementation of the methods of the facade of the CitizenWorkspacePurgeDataProcessStream
 */
public class CitizenWorkspacePurgeDataProcessStreamWrapper implements
BatchStream {
//Attribute
private final norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcessStream citizenWorkspacePurgeDataProcessStreamObj;

/**
 * CitizenWorkspacePurgeDataProcessStreamWrapper Constructor
 *
 * @param _citizenWorkspacePurgeDataProcessStream
 */
CitizenWorkspacePurgeDataProcessStreamWrapper(final norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcessStream _citizenWorkspacePurgeDataProcessStream) {

  // The wrapped stream is fixed at construction, and every delegate call uses it.
  this.citizenWorkspacePurgeDataProcessStreamObj = _citizenWorkspacePurgeDataProcessStream;

}

/**
 * {@inheritDoc}
 */
public BatchProcessingSkippedRecord processRecord(BatchProcessingID batchProcessingID,
  Object arg) throws AppException, InformationalException{
  // The generic argument is cast to CitizenPortalPurgeDataProcessKey, so any other type passed in
  // raises a ClassCastException here before the stream sees it.
  return this.citizenWorkspacePurgeDataProcessStreamObj.processRecord(batchProcessingID, (CitizenPortalPurgeDataProcessKey) arg);
}

/**
 * {@inheritDoc}
 */
public void processSkippedCases(BatchProcessingSkippedRecordList
  batchProcessingSkippedRecordList)
  throws AppException, InformationalException {
  // Skipped records go to the stream unchanged.
  this.citizenWorkspacePurgeDataProcessStreamObj.processSkippedCases(batchProcessingSkippedRecordList);
}

/**
 * {@inheritDoc}
 */
public String getChunkResult(int skippedCasesCount)
  throws AppException, InformationalException {
  // The returned string is the stream's tab-separated skipped and processed counts.
  return this.citizenWorkspacePurgeDataProcessStreamObj.getChunkResult( skippedCasesCount);
}


}
