/*
 * Serves the citizen-facing REST operations for intake applications: listing drafts and submitted
 * applications, listing IEG scripts, reading application types, listing withdrawal reasons,
 * fetching a submitted application's generated form and filing a withdrawal request. Each public
 * method pulls records through the citizen workspace facade, entity factories or the injected
 * DAOs, and copies the fields it needs into the REST structs the base class declares. Several
 * methods that take IDs first run the private validate helpers. These turn missing records into
 * 404 errors and refused access into security exceptions before a response is built or a
 * withdrawal is filed. The injected collaborators are set by the constructor, so the methods that
 * use them depend on that injection having run.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.facade.struct.ExistingApplicationDetailsList;
import norvora.citizenaccount.facade.struct.InprogressApplicationDetails;
import norvora.citizenaccount.facade.struct.SubmittedApplicationDetails;
import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoKey;
import norvora.citizenworkspace.facade.impl.CitizenWorkspace;
import norvora.citizenworkspace.facade.struct.CompleteApplicationFormDetails;
import norvora.citizenworkspace.facade.struct.CompletedFormKey;
import norvora.citizenworkspace.facade.struct.WithdrawalRequestDetails;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationKey;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationProgramStatus;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationType;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationTypeKey;
import norvora.citizenworkspace.rest.facade.struct.UADraftApplication;
import norvora.citizenworkspace.rest.facade.struct.UADraftApplicationList;
import norvora.citizenworkspace.rest.facade.struct.UADraftApplicationProgram;
import norvora.citizenworkspace.rest.facade.struct.UAIEGScriptDetails;
import norvora.citizenworkspace.rest.facade.struct.UAIEGScriptDetailsList;
import norvora.citizenworkspace.rest.facade.struct.UAProgramType;
import norvora.citizenworkspace.rest.facade.struct.UASubmittedApplication;
import norvora.citizenworkspace.rest.facade.struct.UASubmittedApplicationAttachment;
import norvora.citizenworkspace.rest.facade.struct.UASubmittedApplicationAttachmentKey;
import norvora.citizenworkspace.rest.facade.struct.UASubmittedApplicationList;
import norvora.citizenworkspace.rest.facade.struct.UASubmittedApplicationProgram;
import norvora.citizenworkspace.rest.facade.struct.UAWithdrawalRequest;
import norvora.citizenworkspace.rest.facade.struct.UAWithdrawalRequestReason;
import norvora.citizenworkspace.rest.facade.struct.UAWithdrawalRequestReasonKey;
import norvora.citizenworkspace.rest.facade.struct.UAWithdrawalRequestReasonList;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceSecurityHelper;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.ieg.facade.fact.IEGScriptEditingFactory;
import norvora.ieg.facade.intf.IEGScriptEditing;
import norvora.ieg.facade.struct.IEGScriptSummaryDetails;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.codetable.impl.IntakeApplicationStatusEntry;
import norvora.workspaceservices.intake.fact.IntakeApplicationFactory;
import norvora.workspaceservices.intake.fact.IntakeApplicationTypeFactory;
import norvora.workspaceservices.intake.fact.IntakeProgramApplicationFactory;
import norvora.workspaceservices.intake.fact.WithdrawalRequestReasonFactory;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.intake.impl.WithdrawalRequestReason;
import norvora.workspaceservices.intake.impl.WithdrawalRequestReasonDAO;
import norvora.workspaceservices.intake.intf.IntakeApplicationType;
import norvora.workspaceservices.intake.struct.IntakeApplicationDtls;
import norvora.workspaceservices.intake.struct.IntakeApplicationKey;
import norvora.workspaceservices.intake.struct.IntakeApplicationRecordStatusKey;
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeDtls;
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeDtlsList;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationDtls;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;
import norvora.workspaceservices.intake.struct.IntakeScriptIDAndRecordStatusKey;
import norvora.workspaceservices.intake.struct.WithdrawalRequestReasonDtls;
import norvora.workspaceservices.intake.struct.WithdrawalRequestReasonDtlsList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Fills in the operations declared by the base ApplicationAPI, which has the same simple name; the
 * superclass is written with its full package because this class shadows that name.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class ApplicationAPI extends
    norvora.citizenworkspace.rest.facade.base.ApplicationAPI {

  @Inject
  ProgramTypeDAO programTypeDAO;

  /**
   * Finds the motivation tied to a draft's script execution when the draft resumes on the
   * motivation page.
   */
  @Inject
  private MotivationDAO motivationDAO;

  /**
   * Checks that the current user may act on an intake program application; used by the
   * program-level access helper and directly near the start of a withdrawal.
   */
  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;

  /**
   * Facade that supplies the existing-application lists, the completed form content and the
   * withdrawal itself.
   */
  @Inject
  private CitizenWorkspace citizenWorkspace;

  /**
   * Reads a user's script info for a draft, which is where the draft's selected program types come
   * from.
   */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /**
   * Resolves a draft ID to script info whose related ID is read as the draft's application type
   * ID.
   */
  @Inject
  private CitizenScriptInfoHelper citizenScriptInfoHelper;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  /**
   * Supplies the withdrawal reasons listed for an application type in
   * listWithdrawalRequestReasons.
   */
  @Inject
  private WithdrawalRequestReasonDAO withdrawlRequestReasonDAO;

  /**
   * Decides whether the current user may access an intake application; a refusal is logged and
   * rejected in validateUserAccessToApplication.
   */
  @Inject
  private CitizenWorkspaceSecurityHelper cwSecurityHelper;

  @Inject
  private SecurityHelper securityHelper;

  // Utility Helper
  @Inject
  private LogHelper logHelper;

  public ApplicationAPI() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UADraftApplicationList listDraftApplications()
    throws AppException,
      InformationalException {

    // The response starts empty, so a user with no in-progress applications gets an empty data
    // list.
    UADraftApplicationList uaDraftApplications = new UADraftApplicationList();
    ExistingApplicationDetailsList existingApplications = citizenWorkspace.listExistingApplications();
    // Only the in-progress part of the facade result is used here; the submitted part of the same
    // result feeds listSubmittedApplications.
    ArrayList<InprogressApplicationDetails> inProgressApps = existingApplications.inprogresAppDtls;

    for (InprogressApplicationDetails inprogressApplicationDetails : inProgressApps) {

      UADraftApplication uaDraftApplication = new UADraftApplication();
      // A draft is identified by its IEG script execution ID, and the same value keys the script
      // info and motivation lookups below.
      uaDraftApplication.draft_application_id = inprogressApplicationDetails.scriptExecutionID;
      uaDraftApplication.name = inprogressApplicationDetails.applicationName;
      uaDraftApplication.createdOn = inprogressApplicationDetails.createdDate;

      // A resume URL that points at the motivation resume page marks the draft as a motivation;
      // such drafts take the else branch and get no script info, last-updated date or program
      // list.
      if (!inprogressApplicationDetails.resumeApplicationUrl.contains(
        "CitizenWorkspace_resumeMotivationPage.do")) {
        CitizenScriptInfoKey citizenScriptInfoKey = new CitizenScriptInfoKey();
        citizenScriptInfoKey.scriptExecutionID = inprogressApplicationDetails.scriptExecutionID;
        // The script info row keyed by execution ID gives the last-updated date and the script
        // type.
        CitizenScriptInfoDtls citizenScriptInfoDetails = CitizenScriptInfoFactory.newInstance().read(
          citizenScriptInfoKey);

        uaDraftApplication.lastUpdatedOn = citizenScriptInfoDetails.lastUpdatedDate;
        // A draft counts as a submission form only when its script type equals the SUBMISSION
        // code; any other type leaves the flag false.
        uaDraftApplication.isSubmissionForm = citizenScriptInfoDetails.scriptType.equals(
          OnlineScriptTypeEntry.SUBMISSION.getCode());

        // The same script info is loaded again through the DAO, scoped to the current program
        // user, so that listPrograms can be called on it.
        CitizenScriptInfo citizenScriptInfo = citizenScriptInfoDAO.readByUserNameAndScriptExecution(
          TransactionInfo.getProgramUser(),
          inprogressApplicationDetails.scriptExecutionID);

        List<ProgramType> programTypes = citizenScriptInfo.listPrograms();
        for (ProgramType programType : programTypes) {

          UADraftApplicationProgram program = new UADraftApplicationProgram();
          program.name = programType.name().getValue();
          // Entity IDs come back as Object and are cast to Long before being stored.
          program.programId = (Long) programType.getID();

          uaDraftApplication.programs.add(program);
        }
      } else {

        // A motivation draft is resolved from its execution ID to the script execution object; a
        // missing execution ends as a 404 through getScriptExecution.
        IEGScriptExecution ieg = getScriptExecution(
          uaDraftApplication.draft_application_id);
        Motivation readByScriptExecution = motivationDAO
          .readByScriptExecution(ieg);
        // motivationID is the ID of the motivation linked to that execution, and isMotivation
        // marks entries whose programs and lastUpdatedOn were left unset.
        uaDraftApplication.motivationID = (Long) ((Motivation) motivationDAO
          .get(readByScriptExecution.getID())).getID();
        uaDraftApplication.isMotivation = true;
      }
      uaDraftApplications.data.add(uaDraftApplication);
    }
    return uaDraftApplications;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UASubmittedApplicationList listSubmittedApplications()
    throws AppException,
      InformationalException {

    // Built from the submitted part of the same facade result used for drafts; an empty submitted
    // list yields an empty response.
    UASubmittedApplicationList uaSubmittedApplications = new UASubmittedApplicationList();
    ExistingApplicationDetailsList existingApplications = citizenWorkspace.listExistingApplications();
    ArrayList<SubmittedApplicationDetails> submittedApps = existingApplications.submittedAppDtls;

    // Each submitted record becomes its own response entry holding exactly one program, taken from
    // that record's program application.
    for (SubmittedApplicationDetails submittedApplicationDetails : submittedApps) {

      UASubmittedApplication uaSubmittedApplication = new UASubmittedApplication();
      uaSubmittedApplication.application_id = submittedApplicationDetails.intakeApplicationID;
      uaSubmittedApplication.name = submittedApplicationDetails.applicationName;
      uaSubmittedApplication.submittedOn = submittedApplicationDetails.submittedDateTime;

      IntakeApplicationKey intakeApplicationKey = new IntakeApplicationKey();
      intakeApplicationKey.intakeApplicationID = submittedApplicationDetails.intakeApplicationID;
      // The overall application status comes from the intake application row, while the program's
      // own status comes from the program application row read next.
      IntakeApplicationDtls intakeApplicationDetails = IntakeApplicationFactory.newInstance().read(
        intakeApplicationKey);
      uaSubmittedApplication.status = intakeApplicationDetails.status;

      IntakeProgramApplicationKey intakeProgramApplicationKey = new IntakeProgramApplicationKey();
      intakeProgramApplicationKey.intakeProgramApplicationID = submittedApplicationDetails.intakeProgramApplicationID;
      IntakeProgramApplicationDtls intakeProgramApplicationDetails = IntakeProgramApplicationFactory
        .newInstance().read(intakeProgramApplicationKey);

      UASubmittedApplicationProgram applicationProgram = new UASubmittedApplicationProgram();
      applicationProgram.application_program_id = submittedApplicationDetails.intakeProgramApplicationID;
      applicationProgram.name = submittedApplicationDetails.programName;

      // The program application is also loaded as a DAO object so its linked cases and open
      // withdrawal request can be queried.
      IntakeProgramApplication intakeProgramApplication = (IntakeProgramApplication) intakeProgramApplicationDAO
        .get(submittedApplicationDetails.intakeProgramApplicationID);
      List<Long> caseIDs = intakeProgramApplication.listAssociatedCases();

      UAApplicationProgramStatus applicationProgramStatus = new UAApplicationProgramStatus();

      // A case ID is exposed only when exactly one case is linked; with zero or several cases,
      // case_id keeps its default.
      if (caseIDs.size() == 1) {
        applicationProgram.case_id = caseIDs.get(0).longValue();
      }

      /**
       * A program application without any case records cannot be withdrawn,
       * even when the withdraw indicator is set.
       */
      if (submittedApplicationDetails.withdrawInd && caseIDs.size() == 0) {
        // Example: withdrawInd true with 0 cases gives false, withdrawInd true with 2 cases gives
        // true, and withdrawInd false gives false whatever the case count.
        applicationProgramStatus.canBeWithdrawn = false;
      } else {
        applicationProgramStatus.canBeWithdrawn = submittedApplicationDetails.withdrawInd;
      }

      // A request counts as pending when the program application reports an open withdrawal
      // request.
      applicationProgramStatus.hasPendingWithdrawalRequest = intakeProgramApplication
        .getOpenWithdrawalRequest() != null;

      // The facade's program status text is passed on only while a request is pending; otherwise
      // the message is an empty string.
      applicationProgramStatus.withdrawalRequestStatusMessage = applicationProgramStatus.hasPendingWithdrawalRequest
        ? submittedApplicationDetails.programStatus
        : "";

      applicationProgramStatus.status = intakeProgramApplicationDetails.status;
      applicationProgram.programStatusDetails = applicationProgramStatus;
      uaSubmittedApplication.applicationPrograms.add(applicationProgram);

      // The application is added only after its single program has been attached.
      uaSubmittedApplications.data.add(uaSubmittedApplication);
    }
    return uaSubmittedApplications;
  }

  @Override
  public UAIEGScriptDetailsList listIEGScripts()
    throws AppException,
      InformationalException {

    IEGScriptEditing iegScriptInfoObj = IEGScriptEditingFactory.newInstance();
    UAIEGScriptDetailsList returnIEGScriptsList = new UAIEGScriptDetailsList();
    // Every script returned by the editing facade's listAllScripts becomes one entry carrying its
    // ID and type.
    IEGScriptSummaryDetails[] iegScriptList = (IEGScriptSummaryDetails[]) (iegScriptInfoObj
      .listAllScripts()).dtls.items();
    for (IEGScriptSummaryDetails iegScriptSummaryDetails : iegScriptList) {

      UAIEGScriptDetails script = new UAIEGScriptDetails();
      script.iegScriptId = iegScriptSummaryDetails.scriptID;
      script.type = iegScriptSummaryDetails.scriptType;
      // Only scripts of type "Intake" get a schema name; for any other type, schemaName is not
      // set.
      if (iegScriptSummaryDetails.scriptType.equals("Intake")) {
        IntakeApplicationType intakeApplicationType = IntakeApplicationTypeFactory
          .newInstance();
        IntakeScriptIDAndRecordStatusKey key = new IntakeScriptIDAndRecordStatusKey();
        key.intakeScriptID = iegScriptSummaryDetails.scriptID;
        // Application types are matched on this script ID and a NORMAL record status, so types in
        // any other record status are ignored.
        key.recordStatus = RECORDSTATUS.NORMAL;
        IntakeApplicationTypeDtlsList intakeApplicationTypeList = intakeApplicationType
          .searchByIntakeScriptIDAndRecordStatus(key);
        // When several types share the script, the first one returned supplies the schema name;
        // with none, schemaName stays unset.
        if (intakeApplicationTypeList.dtls.size() > 0) {
          script.schemaName = ((IntakeApplicationTypeDtls) (intakeApplicationTypeList.dtls
            .get(0))).intakeSchemaName;
        }
      }
      returnIEGScriptsList.iegScriptsList.add(script);
    }
    return returnIEGScriptsList;
  }

  @Override
  public void withdrawApplication(final UAWithdrawalRequest uaWithdrawalRequest)
    throws AppException,
      InformationalException {

    // -- Validation --//
    IntakeProgramApplicationKey intakeProgramApplicationKey = new IntakeProgramApplicationKey();

    // The program application ID is checked first, so a missing row becomes a 404 before the
    // security check below loads it by ID.
    intakeProgramApplicationKey.intakeProgramApplicationID = uaWithdrawalRequest.application_program_id;
    try {
      IntakeProgramApplicationFactory.newInstance().read(
        intakeProgramApplicationKey);
    } catch (RecordNotFoundException recordNotFoundException) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_APPLICATION_PROGRAM_NOT_FOUND(
          uaWithdrawalRequest.application_program_id);
    }

    // Rejects the request when the current user may not act on this program application.
    this.citizenAccountSecurity.validateIntakeProgramApplication(
      (IntakeProgramApplication) this.intakeProgramApplicationDAO
        .get(uaWithdrawalRequest.application_program_id));

    // Exactly one of withdrawalReason and reasonText must be non-empty. Example: a reason code
    // with empty text passes; both empty fails as no reason informed; both given fails as multiple
    // reasons informed.
    if (uaWithdrawalRequest.withdrawalReason.isEmpty()
        && uaWithdrawalRequest.reasonText.isEmpty()) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_400_ERROR_WITHDRAW_APPLICATION_NO_REASON_INFORMED();
    } else if (!uaWithdrawalRequest.withdrawalReason.isEmpty()
        && !uaWithdrawalRequest.reasonText.isEmpty()) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_400_ERROR_WITHDRAW_APPLICATION_MULTIPLE_REASONS_INFORMED();
    }

    // The application ID and program ID are validated for access, and the program must belong to
    // that application.
    IntakeApplicationDtls intakeApplication = validateApplicationExists(
      uaWithdrawalRequest.application_id);
    validateUserAccessToApplicationProgram(
      uaWithdrawalRequest.application_program_id);
    validateUserAccessToApplication(uaWithdrawalRequest.application_id);
    // The program row's parent application ID must equal the requested application's ID; a program
    // belonging to another application is reported as not found.
    if (validateApplicationProgramExists(
      uaWithdrawalRequest.application_program_id).intakeApplicationID != intakeApplication.intakeApplicationID) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_APPLICATION_PROGRAM_NOT_FOUND(
          uaWithdrawalRequest.application_program_id);
    }

    // A reason code, when given, must match one of the reasons defined for the application's type
    // with NORMAL record status; free text alone skips this check.
    if (!uaWithdrawalRequest.withdrawalReason.isEmpty()) {
      IntakeApplicationRecordStatusKey intakeApplicationRecordStatusKey = new IntakeApplicationRecordStatusKey();
      intakeApplicationRecordStatusKey.intakeApplicationTypeID = intakeApplication.intakeApplicationTypeID;
      intakeApplicationRecordStatusKey.recordStatus = RECORDSTATUSEntry.NORMAL
        .getCode();
      WithdrawalRequestReasonDtlsList validReasonsForApplicationType = WithdrawalRequestReasonFactory
        .newInstance().searchByApplictionTypeAndStatus(
          intakeApplicationRecordStatusKey);
      // The loop scans every reason without stopping early; a single match is enough to accept the
      // code.
      boolean validReason = false;
      for (WithdrawalRequestReasonDtls currentReason : validReasonsForApplicationType.dtls) {
        if (currentReason.reasonCode
          .equals(uaWithdrawalRequest.withdrawalReason)) {
          validReason = true;
        }
      }
      if (!validReason) {
        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_400_ERROR_WITHDRAW_APPLICATION_INVALID_REASON_FOR_APPLICATION_TYPE(
            uaWithdrawalRequest.application_id);
      }
    }

    // Only an application whose status equals the PENDING code can be withdrawn; any other status
    // ends with a 400.
    if (intakeApplication != null) {
      if (!IntakeApplicationStatusEntry.PENDING.getCode()
        .equals(intakeApplication.status)) {
        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_400_APPLICATION_NOT_PENDING_CANNOT_WITHDRAW(
            uaWithdrawalRequest.application_id);
      }
    }
    // -- END Validation --//

    WithdrawalRequestDetails details = new WithdrawalRequestDetails();

    // The validated request is copied into the facade's withdrawal details; at this point only one
    // of the reason code and the reason text is non-empty, and the signature's lastName maps to
    // surname.
    details.intakeProgramApplicationID = uaWithdrawalRequest.application_program_id;
    details.withdrawalRequestReason = uaWithdrawalRequest.withdrawalReason;
    details.otherQReqReason = uaWithdrawalRequest.reasonText;
    details.firstName = uaWithdrawalRequest.signature.firstName;
    details.middleName = uaWithdrawalRequest.signature.middleName;
    details.surname = uaWithdrawalRequest.signature.lastName;
    details.electronicSigInd = uaWithdrawalRequest.electronicallySigned;

    // The facade performs the withdrawal; this method only validates the request and maps its
    // fields.
    this.citizenWorkspace.withdrawIntakeProgramApplication(details);

    return;
  }



  @Override
  public UAApplicationType getApplicationType(
    final UAApplicationKey uaApplicationKey)
    throws AppException,
      InformationalException {

    norvora.workspaceservices.intake.impl.IntakeApplicationType intakeApplicationType;

    // The key must name exactly one ID, with 0 meaning not given. Example: submitted 5 and draft 0
    // takes the submitted branch; 0 and 0, or 5 and 7, both fail with a 400.
    if (uaApplicationKey.submitted_application_id == 0L
        && uaApplicationKey.draft_application_id == 0L) {

      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_400_ERROR_SUBMITTED_APPLICATION_ID_OR_DRAFT_APPLICATION_ID_NOT_INFORMED();

    } else {

      if (uaApplicationKey.submitted_application_id != 0L
          && uaApplicationKey.draft_application_id != 0L) {

        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_400_ERROR_SUBMITTED_APPLICATION_ID_AND_DRAFT_APPLICATION_ID_BOTH_INFORMED();

      } else {

        if (uaApplicationKey.submitted_application_id != 0L) {

          // Existence is checked before access, so an unknown ID gives a 404 instead of an error
          // from the DAO read inside the access check.
          validateApplicationExists(
            uaApplicationKey.submitted_application_id);
          validateUserAccessToApplication(
            uaApplicationKey.submitted_application_id);
          try {
            // A RecordNotFoundException while loading the application or its type is reported as
            // the submitted-application 404.
            IntakeApplication intakeApplication = (IntakeApplication) this.intakeApplicationDAO
              .get(uaApplicationKey.submitted_application_id);
            intakeApplicationType = intakeApplication
              .getIntakeApplicationType();
          } catch (RecordNotFoundException recordNotFoundException) {
            throw RESTAPIERRORMESSAGESExceptionCreator
              .HTTP_404_ERROR_SUBMITTED_APPLICATION_NOT_FOUND(
                uaApplicationKey.submitted_application_id);
          }
        } else {

          try {

            // For a draft, the script info's related ID is taken as the application type ID and
            // loaded through the type DAO; a missing draft or type both end as the draft-not-found
            // 404.
            CitizenScriptInfoDetails citizenScriptInfo = this.citizenScriptInfoHelper
              .getScriptInfoDetails(uaApplicationKey.draft_application_id);
            intakeApplicationType = (norvora.workspaceservices.intake.impl.IntakeApplicationType) this.intakeApplicationTypeDAO
              .get(citizenScriptInfo.getApplicationRelatedId());

          } catch (RecordNotFoundException recordNotFoundException) {

            throw RESTAPIERRORMESSAGESExceptionCreator
              .HTTP_404_ERROR_DRAFT_APPLICATION_NOT_FOUND(
                uaApplicationKey.draft_application_id);
          }
        }
      }
    }
    // A type whose lifecycle state is CANCELLED is reported as not found, whichever branch located
    // it.
    if (RECORDSTATUSEntry.CANCELLED
      .equals(intakeApplicationType.getLifecycleState())) {

      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_APPLICATION_TYPE_NOT_FOUND(
          (Number) intakeApplicationType.getID());

    } else {

      return getUAApplicationType(intakeApplicationType);
    }
  }


  @Override
  public UAWithdrawalRequestReasonList listWithdrawalRequestReasons(
    final UAWithdrawalRequestReasonKey reasonListKey)
    throws AppException,
      InformationalException {

    // --- Validation before getting the application type from the application
    validateIds(reasonListKey.application_id,
      reasonListKey.application_program_id);

    UAWithdrawalRequestReasonList withdrawalRequestReasonList = new UAWithdrawalRequestReasonList();
    // These get calls run only after validateIds, so missing rows have already been reported as
    // 404s.
    IntakeApplication intakeApplication = (IntakeApplication) this.intakeApplicationDAO
      .get(reasonListKey.application_id);
    norvora.workspaceservices.intake.impl.IntakeApplicationType intakeApplicationType = intakeApplication
      .getIntakeApplicationType();

    List<WithdrawalRequestReason> withdrawalReasonList = this.withdrawlRequestReasonDAO
      .listActiveByApplicationTypeID(intakeApplicationType);

    // Only the reason codes are returned, one entry per reason in the order the DAO lists them; a
    // type with no reasons gives an empty data list.
    for (WithdrawalRequestReason withdrawalReason : withdrawalReasonList) {
      UAWithdrawalRequestReason withdrawalRequestReason = new UAWithdrawalRequestReason();
      withdrawalRequestReason.withdrawalReason = withdrawalReason
        .getWithdrawalRequestReason().getCode();

      withdrawalRequestReasonList.data.addRef(withdrawalRequestReason);
    }

    return withdrawalRequestReasonList;
  }

  /**
   * Maps a domain application type onto the REST struct for getApplicationType, filling every
   * field this class sets on that struct except the program types.
   */
  private UAApplicationType getUAApplicationType(
    final norvora.workspaceservices.intake.impl.IntakeApplicationType intakeApplicationType) {

    UAApplicationType uaApplicationType = new UAApplicationType();

    uaApplicationType.application_type_id = (Long) intakeApplicationType.getID();
    // Partial submission is allowed exactly when the type does not require submission on
    // completion.
    uaApplicationType.allowPartialSubmission = !intakeApplicationType
      .getSubmitOnCompletionInd();
    uaApplicationType.datastoreSchema = intakeApplicationType
      .getIntakeSchemaName();
    uaApplicationType.description = intakeApplicationType.description()
      .getValue();
    uaApplicationType.iegScriptId = intakeApplicationType.getIntakeScriptID();
    uaApplicationType.iegSubmissionScriptId = intakeApplicationType
      .getSubmissionScriptID();
    uaApplicationType.individualProgramSelectionAllowed = intakeApplicationType
      .getProgramSelectionInd();
    uaApplicationType.name = intakeApplicationType.name().getValue();
    // pdfFormId is 0 when the type has no PDF form, otherwise that form's ID.
    uaApplicationType.pdfFormId = (intakeApplicationType.getPDFForm() != null)
      ? ((Long) intakeApplicationType.getPDFForm().getID())
        .longValue()
      : 0L;
    uaApplicationType.summary = intakeApplicationType.summary().getValue();
    uaApplicationType.url = intakeApplicationType.getUrl();
    return uaApplicationType;
  }

  /**
   * Both IDs are checked for existence before either access check, so a missing ID produces a 404
   * rather than an error from the DAO get calls inside the access helpers.
   */
  private void validateIds(final long applicationId,
    final long applicationProgramId)
    throws AppException,
      InformationalException {

    validateApplicationExists(applicationId);
    validateApplicationProgramExists(applicationProgramId);
    validateUserAccessToApplicationProgram(applicationProgramId);
    validateUserAccessToApplication(applicationId);
  }

  private void validateUserAccessToApplicationProgram(
    final Long applicationProgramId)
    throws AppException,
      InformationalException {

    // Loads the program application by ID and leaves the permission decision, and any failure it
    // raises, to the citizen account security component.
    IntakeProgramApplication intakeProgramApplication = (IntakeProgramApplication) this.intakeProgramApplicationDAO
      .get(applicationProgramId);
    this.citizenAccountSecurity
      .validateIntakeProgramApplication(intakeProgramApplication);
  }

  private void validateUserAccessToApplication(final Long applicationId)
    throws AppException,
      InformationalException {

    IntakeApplication intakeApplication = (IntakeApplication) this.intakeApplicationDAO
      .get(applicationId);

    // On refusal, the current program user and the user who entered the application are logged as
    // a security violation before the request is rejected.
    if (!this.cwSecurityHelper
      .checkPermittedToAccessIntakeApplication(intakeApplication)) {

      LinkedList<String> messageArguments = new LinkedList<>();

      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(intakeApplication.getEnteredByUser());

      this.logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.AUTH_FAIL_INTAKE_PROGRAM_APPLICATION,
        messageArguments);

      throw PUBLICUSERSECURITYExceptionCreator
          .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }

  /**
   * Throws HTTP_404_ERROR_APPLICATION_NOT_FOUND exception if the applications
   * coming from the payload does not exist.
   */
  private IntakeApplicationDtls validateApplicationExists(
    final Long applicationId)
    throws AppException,
      InformationalException {

    // The row is returned so callers can reuse it; withdrawApplication takes the status and
    // application type ID from it.
    IntakeApplicationKey intakeApplicationKey = new IntakeApplicationKey();
    intakeApplicationKey.intakeApplicationID = applicationId;
    IntakeApplicationDtls intakeApplicationDtls = null;

    try {
      intakeApplicationDtls = IntakeApplicationFactory.newInstance().read(
        intakeApplicationKey);
    } catch (RecordNotFoundException recordNotFoundException) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_APPLICATION_NOT_FOUND(applicationId);
    }
    return intakeApplicationDtls;
  }

  /**
   * Throws HTTP_404_ERROR_APPLICATION_PROGRAM_NOT_FOUND exception if the
   * application program coming from the payload does not exist.
   */
  private IntakeProgramApplicationDtls validateApplicationProgramExists(
    final Long applicationProgramId)
    throws AppException,
      InformationalException {

    // The returned row's intakeApplicationID is what withdrawApplication compares with the
    // requested application.
    IntakeProgramApplicationKey applicationProgramKey = new IntakeProgramApplicationKey();
    applicationProgramKey.intakeProgramApplicationID = applicationProgramId;
    IntakeProgramApplicationDtls programApplicationDtls = null;

    try {
      programApplicationDtls = IntakeProgramApplicationFactory.newInstance()
        .read(applicationProgramKey);
    } catch (RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_APPLICATION_PROGRAM_NOT_FOUND(applicationProgramId);
    }

    return programApplicationDtls;
  }

  @Override
  public UASubmittedApplicationAttachment getSubmittedApplicationAttachment(
    UASubmittedApplicationAttachmentKey submittedApplicationAttachmentKey)
    throws AppException,
      InformationalException {

    UASubmittedApplicationAttachment submittedApplicationAttachment = new UASubmittedApplicationAttachment();

    try {
      // Only access is checked here; an unknown application surfaces as RecordNotFoundException
      // from the DAO read and is mapped to the application-not-found 404.
      validateUserAccessToApplication(
        submittedApplicationAttachmentKey.application_id);
    } catch (RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_APPLICATION_NOT_FOUND(
          submittedApplicationAttachmentKey.application_id);
    }

    // Any AppException while building the completed form is reported as a 404 saying the
    // attachment could not be generated.
    try {
      CompletedFormKey completedFormKey = new CompletedFormKey();
      completedFormKey.intakeApplicationID = submittedApplicationAttachmentKey.application_id;
      CompleteApplicationFormDetails completeApplicationFormDetails = citizenWorkspace
        .getCompletedForm(completedFormKey);

      submittedApplicationAttachment.data = completeApplicationFormDetails.content;
      submittedApplicationAttachment.fileName = completeApplicationFormDetails.fileName;
    } catch (AppException e) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_INTAKE_APPLICATION_ATTACHMENT_COULD_NOT_BE_GENERATED(
          submittedApplicationAttachmentKey.application_id);
    }
    return submittedApplicationAttachment;
  }

  @Override
  public UAApplicationType getApplicationTypeDetails(
    final UAApplicationTypeKey key)
    throws AppException,
      InformationalException {

    // The whole body sits inside the try, so a RecordNotFoundException from reading the type or
    // any of its program types ends as the application-type 404.
    try {
      norvora.workspaceservices.intake.impl.IntakeApplicationType intakeApplicationType = (norvora.workspaceservices.intake.impl.IntakeApplicationType) this.intakeApplicationTypeDAO
        .get(key.application_type_id);
      // Only the ID, name, description and program types are filled here, a smaller set than
      // getUAApplicationType produces.
      UAApplicationType uaApplicationType = new UAApplicationType();
      uaApplicationType.application_type_id = (Long) intakeApplicationType.getID();
      uaApplicationType.name = intakeApplicationType.name().getValue();
      uaApplicationType.description = intakeApplicationType.description()
        .getValue();
      // Only the program types the type lists as active are included, in the order returned.
      List<ProgramType> programTypes = intakeApplicationType
        .listActiveProgramTypes();
      for (int i = 0; i < programTypes.size(); i++) {
        ProgramType programType = programTypes.get(i);
        UAProgramType uaProgramType = new UAProgramType();
        uaProgramType.program_type_id = (Long) programType.getID();
        uaProgramType.name = programType.name().getValue();
        uaProgramType.description = programType.description().getValue();
        uaApplicationType.programTypes.add(uaProgramType);
      }
      return uaApplicationType;
    } catch (RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_APPLICATION_TYPE_NOT_FOUND(key.application_type_id);
    }
  }

  /**
   * Turns any AppException from loading the script execution into the form-execution-not-found
   * 404; listDraftApplications uses it for motivation drafts.
   */
  private IEGScriptExecution getScriptExecution(final long executionId)
    throws AppException,
      InformationalException {

    try {
      return IEGScriptExecutionFactory.getInstance()
        .getScriptExecutionObject(executionId);
    } catch (AppException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_FORM_EXECUTION_ID_NOT_FOUND(executionId);
    }
  }

}
