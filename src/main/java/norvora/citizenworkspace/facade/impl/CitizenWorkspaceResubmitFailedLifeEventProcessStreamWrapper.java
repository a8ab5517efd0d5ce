/*
 * Adapts the life event resubmission stream facade to the BatchStream interface so
 * BatchStreamHelper can drive it. Each method forwards its arguments to the wrapped object and
 * returns its result unchanged, and processRecord also casts the untyped parameters to
 * CitizenPortalPurgeDataProcessKey.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/* Class implements BatchStream by wrapping
 * norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream
 */
public class CitizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper implements norvora.core.impl.BatchStream {

  /**
   * Set once by the package-private constructor; every callback is forwarded to this object.
   */
  private final norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream citizenWorkspaceResubmitFailedLifeEventProcessStreamObj;

  // constructor
  CitizenWorkspaceResubmitFailedLifeEventProcessStreamWrapper (
  final norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream citizenWorkspaceResubmitFailedLifeEventProcessStream ) {

    this.citizenWorkspaceResubmitFailedLifeEventProcessStreamObj = citizenWorkspaceResubmitFailedLifeEventProcessStream;

  }

  // implementation of processRecord
  public norvora.core.struct.BatchProcessingSkippedRecord processRecord (
  final norvora.core.struct.BatchProcessingID batchProcessingID,
  final Object parameters )
  throws AppException, InformationalException{

    // The cast throws ClassCastException for a non-null parameters object of any other type, while
    // null is passed through as is.
    return citizenWorkspaceResubmitFailedLifeEventProcessStreamObj.processRecord (
    batchProcessingID,
    (norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey) parameters
    );

  }

  // implementation of processSkippedCases
  public void processSkippedCases (
  final norvora.core.struct.BatchProcessingSkippedRecordList
  batchProcessingSkippedRecordList )
  throws AppException, InformationalException{

    // Skipped records are handed straight to the wrapped object, which decides what to do with
    // them.
    citizenWorkspaceResubmitFailedLifeEventProcessStreamObj.processSkippedCases (
    batchProcessingSkippedRecordList );

  }

  // implementation of getChunkResult
  public java.lang.String getChunkResult (
  final int skippedCasesCount )
  throws AppException, InformationalException{

    // Returns whatever summary string the wrapped object builds for the chunk, without changing
    // it.
    return citizenWorkspaceResubmitFailedLifeEventProcessStreamObj.getChunkResult (
    skippedCasesCount );

  }
}
