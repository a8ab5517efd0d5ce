package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAListMotivationTypes;
import norvora.citizenworkspace.rest.facade.struct.UAMotivation;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationIEGKey;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationKey;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationList;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationType;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationsStateKey;
import norvora.citizenworkspace.rest.facade.struct.UAResumeMotivationDetails;
import norvora.citizenworkspace.rest.facade.struct.UAResumeMotivationKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * API for handling motivational questions.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface UAMotivationsAPI {

  /**
   * List the motivation question types.
   *
   * @return list of motivation types.
   */
  public UAListMotivationTypes listMotivationTypes() throws AppException,
      InformationalException;

  /**
   * List the citizen's motivations for the given state.
   *
   * @return list of motivations.
   */
  public UAMotivationList listMotivations(UAMotivationsStateKey stateKey) throws
      AppException, InformationalException;
  
   /**
   * Resume a motivation.
   * 
   * @return details of the resumed motivation.
   */
  public UAResumeMotivationDetails resumeMotivation(UAResumeMotivationKey motivationIDParam) throws AppException,
    InformationalException;

  /**
   * Set up a motivation.
   * 
   * @return motivation Id.
   */
  public UAMotivationKey setupMotivation(UAMotivationType
    motivationTypeParam) throws AppException, InformationalException;

  /**
   * Start a motivation script.
   * 
   * @return An IEG script key relating to the motivation ID.
   */
  public UAMotivationIEGKey startMotivationScript(
    UAMotivationKey motivationIDParam) throws AppException,
    InformationalException;

  /**
   * Set up a motivation and start its script.
   */
  public UAMotivationIEGKey setupAndStartMotivation(
    UAMotivationType motivationTypeParam)
    throws AppException, InformationalException;

  /**
   * Get a motivation type from IEG script key.
   */
  public UAMotivationType getMotivationType(
    UAMotivationIEGKey motivationIEGKeyParam)
      throws AppException, InformationalException;

  /**
   * Get a motivation from IEG script key.
   * 
   * @return the motivation.
   */
  public UAMotivation
    getMotivationByIEGScript(UAMotivationIEGKey motivationIEGKeyParam)
      throws AppException,
        InformationalException;

  /**
   * Change the ownership of the open motivations of the current user.
   */
  public void changeOwnershipOfMotivations(UAMotivationIEGKey motivationIEGKeyParam)
    throws AppException,
      InformationalException;

}
