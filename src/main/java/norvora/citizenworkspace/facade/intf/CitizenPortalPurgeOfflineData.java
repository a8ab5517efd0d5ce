package norvora.citizenworkspace.facade.intf;

import norvora.core.struct.BatchProcessingDate;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Public facade interface contains the methods to delete citizen portal
 * OFFLINE records from the database.
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface CitizenPortalPurgeOfflineData {

  /**
   * Purges the data from citizen portal offline tables.
   *
   * @param processingDate the batch processing date.
   *
   * @throws AppException the AppException
   * @throws InformationalException the InformationalException
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "0.processingDate")
  public void process(BatchProcessingDate processingDate)
      throws AppException, InformationalException;

}
