package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * ACIVE IEG results
 */
@BizInterface(BizInterfaceType.FACADE)
public interface ScreeningResults {

  /**
   * The Technical Assistant scripts cause this method
   * to be invoked at the end of the script. This method writes the results data
   * of the script to the case by:
   * <li>Retrieving the results data (via an XML representation and a table)
   * from the screening information. </li>
   * <li>Packaging up the results data in a XML structure that is visible to
   * edge.</li>
   * <li>Invoking the business logic specified in BPO </li>
   *
   * @param playerID player key
   * @return xml that contains results
   * @throws InformationalException generic informational exception
   * @throws AppException Generic Application Exception
   */
  public abstract XMLData getScreeningResults(final PlayerIDKey playerID)
    throws AppException, InformationalException;

  /**
   * Retrieves the screening results, without creating a case instance. This is
   * in place to assist the user to have a limited access
   *
   * @param playerID the key that counts the script user
   * @return the results of the script in xml format
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  public abstract XMLData getScreeningResultsLite(final PlayerIDKey playerID)
    throws AppException, InformationalException;

}
