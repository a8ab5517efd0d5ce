package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.ExitTriageKey;
import norvora.citizenworkspace.facade.struct.PageAndMapXMLData;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.ProviderModalKey;
import norvora.citizenworkspace.facade.struct.SetupIntakeDetails;
import norvora.citizenworkspace.facade.struct.SetupTriageResult;
import norvora.citizenworkspace.facade.struct.StartIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StartTriageScriptKey;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * ACIVE IEG triage scripts
 */
@BizInterface(BizInterfaceType.FACADE)
public interface Triage {

  /**
   * Before invoking the script to launch Triage, setup has to be called on IEG.
   * <p/>
   * <p/> This method takes the XML of all IEG information required to launch a
   * triage script
   *
   * @param customerScreeningDetailsStruct screener details
   * @return IEG player key
   * @throws InformationalException generic informational exception
   * @throws AppException Generic Application Exception
   */
  public abstract SetupTriageResult setupTriage(
    final SetupIntakeDetails customerScreeningDetailsStruct)
    throws AppException, InformationalException;

  /**
   * Constructs the xml payload and the key required and initiates IEG to perform
   * triage
   * <p/>
   * <p/> This method starts the script in triage mode. It is invoked after
   * setup() has been called to initialize the player information that will be
   * referenced during the execution of the script.
   *
   * @param key the player key
   * @return the result of starting the script
   *
   * @throws InformationalException generic informational exception
   * @throws AppException Generic Application Exception
   */
  public abstract StartIEGScriptResult startTriage(
    final StartTriageScriptKey key) throws AppException,
      InformationalException;

  /**
   * Returns a set of rendering data used by the edge client to display the
   * service modal pop-up.
   *
   * @param xmlString a structure to store any field that would like to be deemed
   * a parameter. For example, the referral id as was retrieved from the
   * triage results and a xml document to capture any other related
   * parameters that a service might need.
   *
   * @return to be rendered at the point of a modal pop up
   * @throws InformationalException generic informational exception
   * @throws AppException Generic Application Exception
   */
  public abstract XMLData getProviderModalDetails(
    final ProviderModalKey xmlString) throws AppException,
      InformationalException;

  /**
   * this method gets the xml results of the triage script
   *
   * @param key information about the closedplayer
   * @return a structure containing all the information returned from getting
   * results
   * @throws InformationalException generic informational exception
   * @throws AppException Generic Application Exception
   */
  public abstract PageAndMapXMLData getTriageResults(final PlayerIDKey key)
    throws AppException, InformationalException;

  /**
   * Method to close the script player instance after the script is finished.
   *
   * @param key information about the current player instance
   *
   * @return if successfully finished or not. Any errors or call backs that are
   * needed to be sent are also in here.
   * @throws InformationalException generic informational exception
   * @throws AppException Generic Application Exception
   */
  public abstract ExitIEGScriptResult exitTriageScript(
    final ExitTriageKey key)
    throws AppException, InformationalException;

  /**
   * selects and returns the full list of services and information on them
   *
   * @return full list of services
   * @throws InformationalException generic informational exception
   * @throws AppException Generic Application Exception
   */
  public abstract XMLData getAllProvidersOfServices()
    throws AppException, InformationalException;

}
