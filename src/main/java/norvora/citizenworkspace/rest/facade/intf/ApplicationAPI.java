package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAApplicationKey;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationType;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationTypeKey;
import norvora.citizenworkspace.rest.facade.struct.UADraftApplicationList;
import norvora.citizenworkspace.rest.facade.struct.UAIEGScriptDetailsList;
import norvora.citizenworkspace.rest.facade.struct.UASubmittedApplicationAttachment;
import norvora.citizenworkspace.rest.facade.struct.UASubmittedApplicationAttachmentKey;
import norvora.citizenworkspace.rest.facade.struct.UASubmittedApplicationList;
import norvora.citizenworkspace.rest.facade.struct.UAWithdrawalRequest;
import norvora.citizenworkspace.rest.facade.struct.UAWithdrawalRequestReasonKey;
import norvora.citizenworkspace.rest.facade.struct.UAWithdrawalRequestReasonList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade to retrieve metadata for Application
 * entities
 *
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface ApplicationAPI {


  /**
   * This method lists IEG scripts that are suitable for creating
   * applications.
   *
   * @return The IEG scripts as details suitable for a button caption or top label.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAIEGScriptDetailsList listIEGScripts() throws AppException, InformationalException;

  /**
   * Lists all the submitted applications.
   *
   * @return List of submitted applications.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UASubmittedApplicationList listSubmittedApplications() throws
      AppException, InformationalException;

  /**
   * Lists all of the users draft applications
   *
   * @return List of draft applications.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UADraftApplicationList listDraftApplications() throws AppException, InformationalException;

  /**
   * Method to withdraw an application
   * @param withdrawalRequest
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  void withdrawApplication(UAWithdrawalRequest withdrawalRequest) throws AppException, InformationalException;

  /**
   * Method to list withdrawal reasons for the application represented by
   * the provided key.
   *
   * @param key The key identifying the application.
   * @return Withdrawal reasons for the application.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAWithdrawalRequestReasonList listWithdrawalRequestReasons(UAWithdrawalRequestReasonKey key)
      throws AppException, InformationalException;

  /**
   * Retrieves the application type for the application with
   * the provided applicationKey.
   *
   * @param applicationKey The application key.
   * @return Associated application type.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAApplicationType getApplicationType(UAApplicationKey applicationKey)
      throws AppException, InformationalException;

  /**
   * Retrieves a submitted application attachment.
   *
   * @param key
   *          identifies which attachment is being retrieved.
   * @return the referenced attachment.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UASubmittedApplicationAttachment getSubmittedApplicationAttachment(
    UASubmittedApplicationAttachmentKey key)
    throws AppException, InformationalException;

  /**
   * Retrieves the details for the intake application type selected by
   * the applicant.
   *
   * @param applicationTypeKey The intake application type key.
   * @return Intake application type details
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAApplicationType getApplicationTypeDetails(
    UAApplicationTypeKey applicationTypeKey)
    throws AppException, InformationalException;	

}
