package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Public facade interface contains the methods to delete citizen portal records
 * from the database.
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface CitizenPortalPurgeData {

  /**
   * This method purges the data form Citizen Portal
   *
   * @param idToBePurged The idToBePurged is the key of the data to be purged.
   *
   * @throws AppException the AppException
   * @throws InformationalException the InformationalException
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "0.processingDate")
  public void process(CitizenPortalPurgeDataKey idToBePurged)
      throws AppException, InformationalException;

}
