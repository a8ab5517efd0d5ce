package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAApplicationCreationDetails;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormAnswerList;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormAnswersResponse;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormCompletion;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormId;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormIdentifier;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormPageDetails;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormPageRequest;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormRecordKey;
import norvora.citizenworkspace.rest.facade.struct.UAIntakeApplicationIdentifier;
import norvora.citizenworkspace.rest.facade.struct.UAIntakeApplicationType;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineApplicationType;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormAnswerList;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormAnswersResponse;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormDetails;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormIdentifier;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormPageDetails;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormPageRequest;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade for the online intake flow. An application form is started from an online application
 * type, and its pages are read and answered until the form is finished. A submission form is then
 * started from the same application form identifier, and the application is created from the
 * online form. Application form pages and submission form pages have separate page and answer
 * operations, so a caller must use the pair that matches the form it holds. Every operation except
 * changing ownership is marked internal. The form can also be left without saving or have one of
 * its records deleted.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface IntakeApplicationFormAPI {

  /**
   * Create new online application form
   *
   * @param type         Online application type
   *
   * @return application form identifier
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAApplicationFormIdentifier startApplicationForm(UAOnlineApplicationType type)
    throws AppException, InformationalException;

  /**
   * Finish application form
   *
   * @param applicationFormId         Application form identifier
   *
   * @return Application form completion status details
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAApplicationFormCompletion finishApplicationForm(
      UAApplicationFormIdentifier applicationFormId)
    throws AppException, InformationalException;

  /**
   * Start submission form
   *
   * @param applicationFormId         Application form identifier
   *
   * @return Submission form identifier
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UASubmissionFormIdentifier startSubmissionForm(
      UAApplicationFormIdentifier applicationFormId)
    throws AppException, InformationalException;

  /**
   * Create application
   *
   * @param uaApplicationCreationDetails         Application creation details
   *
   * @return Application identifier
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAIntakeApplicationIdentifier createApplicationFromOnlineForm(
      UAApplicationCreationDetails uaApplicationCreationDetails)
    throws AppException, InformationalException;

  /**
   *     Submit pages answers in the submission form
   *
   * @param formAnswerList         Form answer details
   *
   * @return Return submission forms responses
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UASubmissionFormAnswersResponse submitSubmissionFormPageAnswers(
      UASubmissionFormAnswerList formAnswerList)
    throws AppException, InformationalException;

  /**
   * Exit without saving
   *
   * @param formId         the form ID
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  void exitWithoutSavingApplicationForm(UAApplicationFormId formId)
    throws AppException, InformationalException;

  /**
   * list next page
   *
   * @param pageRequest         The next Page
   *
   * @return submission page details
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UASubmissionFormPageDetails listSubmissionFormPageDetails(UASubmissionFormPageRequest pageRequest)
      throws AppException, InformationalException;

  /**
   * Submit pages answers in intake application form
   *
   * @param formAnswerList         The form pages to save and navigate
   *
   * @return intake forms response details
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAApplicationFormAnswersResponse submitIntakeApplicationFormPageAnswers(
    UAApplicationFormAnswerList formAnswerList)
    throws AppException, InformationalException;

  /**
   * Delete intake application form record
   *
   * @param uaApplicationFormRecordKey         The application form record key
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  void deleteApplicationFormRecord(UAApplicationFormRecordKey uaApplicationFormRecordKey)
    throws AppException, InformationalException;

  /**
   * List next application form page
   *
   * @param uaApplicationFormPageRequest         The next application form page key
   *
   * @return application form page details
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAApplicationFormPageDetails listIntakeApplicationFormPageDetails(UAApplicationFormPageRequest uaApplicationFormPageRequest)
    throws AppException, InformationalException;

  /**
   * change ownership of application form
   *
   * @param uaApplicationFormIdentifier         application form key
   *
   */
  void changeOwnershipOfApplicationForm(
    UAApplicationFormIdentifier uaApplicationFormIdentifier)
    throws AppException, InformationalException;

  /**
   * get submission form info
   *
   * @param uaSubmissionFormIdentifier         Submission form identifier
   *
   * @return Submission form details
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UASubmissionFormDetails getSubmissionFormDetails(
    UASubmissionFormIdentifier uaSubmissionFormIdentifier)
  throws AppException, InformationalException;
  
  /**
   *  Get form details 
   *
   * @param uaApplicationFormIdentifier Application form identifier
   *
   * @return Intake application type
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAIntakeApplicationType getFormDetails(UAApplicationFormIdentifier uaApplicationFormIdentifier)
  throws AppException, InformationalException;
}
