/*
 * For each failed life event row that the read passes in, looks up the life event it points to and
 * appends that event's ID to the batch ID list supplied at construction. The row's
 * failedLifeEventID is used as a CitizenScriptInfo key. That record's datastore ID is the
 * working-data key used to read the life event. The caller keeps the list and reads it through the
 * getter once the read has run over all rows.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizen.lifeeventbroker.internal.fact.LifeEventFactory;
import norvora.citizen.lifeeventbroker.internal.intf.LifeEvent;
import norvora.citizen.lifeeventbroker.internal.struct.ReadByWorkingData;
import norvora.citizenworkspace.entity.struct.FailedLifeEventDetails;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.core.struct.BatchProcessingID;
import norvora.core.struct.BatchProcessingIDList;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * 
 * Sub-class of the abstract ReadmultiOperation class which implements the
 * operation method and returns a list of life event ids.
 * 
 */
public class FailedLifeEventReadMultiOperation
  extends ReadmultiOperation<FailedLifeEventDetails> {

  /**
   * Filled in place, one entry per processed row and in row order; the getter returns this same
   * object.
   */
  private final BatchProcessingIDList batchProcessingIDList;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /**
   * Constructor
   * 
   * @param batchProcessingIDList
   */
  FailedLifeEventReadMultiOperation(
    final BatchProcessingIDList batchProcessingIDList)
  {
    // Populates the @Inject DAO field on this instance, which the constructor builds itself;
    // without it citizenScriptInfoDAO is still null when operation runs.
    GuiceWrapper.getInjector().injectMembers(this);
    this.batchProcessingIDList = batchProcessingIDList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean operation(final FailedLifeEventDetails dtls)
    throws AppException, InformationalException {

    final BatchProcessingID batchProcessingID = new BatchProcessingID();

    // The failed life event ID is treated as a script execution ID, the key of a CitizenScriptInfo
    // record.
    final long scriptExecutionID = dtls.failedLifeEventID;
    final CitizenScriptInfo citizenScriptInfo = citizenScriptInfoDAO.get(
      scriptExecutionID);
    final long datastoreID = citizenScriptInfo.getDatastoreID();

    final LifeEvent lifeEvent = LifeEventFactory.newInstance();
    // The life event is found through its working data, which must equal the script's datastore
    // ID.
    final ReadByWorkingData key = new ReadByWorkingData();
    key.workingData = datastoreID;

    // The recorded ID is the life event's own ID, not the failed-row ID read above.
    batchProcessingID.recordID = lifeEvent.readByWorkingData(key).lifeEventID;

    batchProcessingIDList.dtls.add(batchProcessingID);

    // Do not break out of the loop.
    return true;

  }

  /**
   * Returns the citizenScriptInfoIDList.
   */
  public BatchProcessingIDList getCitizenScriptInfoIDList() {
    return batchProcessingIDList;
  }

}
