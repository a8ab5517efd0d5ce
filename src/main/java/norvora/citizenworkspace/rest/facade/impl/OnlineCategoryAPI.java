/*
 * Builds the REST view of every active online category, expanding each one's active intake
 * application types and screening types into nested response structs. Screening types get only
 * static configuration plus their programs' PDF form IDs. Intake types, through
 * getIntakeApplicationTypeDetails, also carry per-user state for the transaction's program user: a
 * matching in-progress draft, pending program applications, and apply permissions that depend on
 * whether the user is a citizen workspace user. The injected DAOs and helpers are set in the
 * constructor, so every method relies on construction having run first.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ApplicationCategory;
import norvora.citizenworkspace.configuration.impl.ApplicationCategoryDAO;
import norvora.citizenworkspace.configuration.impl.ApplicationCategoryLink;
import norvora.citizenworkspace.configuration.impl.PDFForm;
import norvora.citizenworkspace.configuration.impl.PDFFormProgramLink;
import norvora.citizenworkspace.configuration.impl.PDFFormProgramLinkDAO;
import norvora.citizenworkspace.configuration.impl.ScreeningCategoryLink;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.rest.facade.struct.UAIntakeApplicationType;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineCategory;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineCategoryList;
import norvora.citizenworkspace.rest.facade.struct.UAProgram;
import norvora.citizenworkspace.rest.facade.struct.UAProgramPdfForm;
import norvora.citizenworkspace.rest.facade.struct.UAScreeningType;
import norvora.citizenworkspace.rest.facade.struct.UAWithdrawalReason;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.fact.ApplicationTypeProgramLinkFactory;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.WithdrawalRequestReason;
import norvora.workspaceservices.intake.impl.WithdrawalRequestReasonDAO;
import norvora.workspaceservices.intake.struct.IntakeTypeProgramTypeStatusKey;

import java.util.List;

/**
 * Internal-access override of the base facade; only listOnlineCategories overrides it, and
 * getIntakeApplicationTypeDetails is public so it can be called outside the category listing.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class OnlineCategoryAPI extends norvora.citizenworkspace.rest.facade.base.OnlineCategoryAPI {

  @Inject
  private ApplicationCategoryDAO applicationCategoryDAO;
  
  @Inject
  private IntakeApplicationHelper intakeApplicationHelper;
  
  @Inject
  private WithdrawalRequestReasonDAO withdrawlRequestReasonDAO;
  
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;
  
  @Inject
  private SecurityHelper securityHelper;
  
  @Inject
  private PDFFormProgramLinkDAO pdfFormProgramLinkDAO;
  
  public OnlineCategoryAPI() {
    // Weave dependency injection through to all the fields in this class.
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * A category with no active links still appears, with empty intake and screening lists. The
   * per-user draft and pending-application queries run again for every intake type under every
   * category, so cost grows with the number of links.
   */
  @Override
  public  UAOnlineCategoryList listOnlineCategories() throws AppException, InformationalException {
    UAOnlineCategoryList uaOnlineCategories = new UAOnlineCategoryList();
    
    List<ApplicationCategory> onlineCategories = applicationCategoryDAO.listActive();
    
    for (ApplicationCategory onlineCategory: onlineCategories) {
      UAOnlineCategory uaOnlineCategory = new UAOnlineCategory();
      
      // Each getID result is cast to Long, so an entity whose ID is of another type would throw
      // ClassCastException here.
      uaOnlineCategory.online_category_id = (Long) onlineCategory.getID();
      uaOnlineCategory.name = onlineCategory.name().getValue();
      uaOnlineCategory.description = onlineCategory.description().getValue();
      uaOnlineCategory.displayOrder = onlineCategory.getDisplayOrder();
      uaOnlineCategory.url = onlineCategory.getUrl();
      
      // Only active links are followed; each linked intake type is fully expanded, including
      // user-specific state, before being added.
      List<ApplicationCategoryLink> applicationCategoryLinks = onlineCategory.listActiveIntakeApplicationTypes();
      for (ApplicationCategoryLink applicationCategoryLink: applicationCategoryLinks) {
        IntakeApplicationType intakeApplicationType = applicationCategoryLink.getIntakeApplicationType();
        
        UAIntakeApplicationType uaIntakeApplicationType = getIntakeApplicationTypeDetails(intakeApplicationType);
        
        uaOnlineCategory.intakeApplicationTypes.add(uaIntakeApplicationType);
      }
      
      List<ScreeningCategoryLink> screeningCategoryLinks = onlineCategory.listActiveScreeningTypes();
      for (ScreeningCategoryLink screeningCategoryLink: screeningCategoryLinks) {
        ScreeningType screeningType = screeningCategoryLink.getScreeningType();
        
        UAScreeningType uaScreeningType = getScreeningTypeDetails(screeningType);
        
        uaOnlineCategory.onlineScreeningTypes.add(uaScreeningType);
      }
      
      uaOnlineCategories.data.add(uaOnlineCategory);
    }
    
    return uaOnlineCategories;
  }

  /**
   * Copies the screening type's text, script and indicator fields, then its active programs. No
   * user state is read here, so canApplyFor and associatedPendingApplicationId on these programs
   * keep their struct defaults.
   */
  private UAScreeningType getScreeningTypeDetails(ScreeningType screeningType) {
    UAScreeningType uaScreeningType = new UAScreeningType();
    uaScreeningType.screeningTypeId = (Long) screeningType.getID();
    uaScreeningType.name = screeningType.name().getValue();
    uaScreeningType.description = screeningType.description().getValue();
    uaScreeningType.displayOrder = screeningType.getDisplayOrder();
    uaScreeningType.summary = screeningType.summary().getValue();
    uaScreeningType.url = screeningType.getUrl();
    uaScreeningType.howToApply = screeningType.howToApply().getValue();
    uaScreeningType.amIEligibile = screeningType.amIEligible().getValue();
    uaScreeningType.iegFilterScreeningSchemaName = screeningType.getFilterScreeningSchemaName();
    uaScreeningType.iegFilterScreeningScriptId = screeningType.getFilterScreeningScriptID();
    uaScreeningType.iegScreeningSchemaName = screeningType.getScreeningSchemaName();
    uaScreeningType.iegScreeningScriptId = screeningType.getScreeningScriptID();
    uaScreeningType.programSelectionInd = screeningType.getProgramSelectionInd();
    uaScreeningType.rescreenInd = screeningType.getRescreenInd();
    uaScreeningType.icon = screeningType.getIcon();
    
    List<ProgramType> programs = screeningType.listActiveProgramTypes();
    for (ProgramType programType: programs) {
      UAProgram uaProgram = new UAProgram();
      
      uaProgram.programId = (Long) programType.getID();
      uaProgram.name = programType.name().getValue();
      uaProgram.description = programType.description().getValue();
      uaProgram.icon = programType.getIcon();
      
      // One query per program; only each linked form's ID is carried into the response, as a
      // UAProgramPdfForm entry.
      List<PDFFormProgramLink> pdfFormProgramLinkList = pdfFormProgramLinkDAO.searchActiveByProgramType(programType);
      
      for (PDFFormProgramLink pdfFormProgramLink : pdfFormProgramLinkList) {
        UAProgramPdfForm pdfForm = new UAProgramPdfForm();
        pdfForm.pdfFormId = (Long) pdfFormProgramLink.getPDFForm().getID();
        uaProgram.pdfFormIds.add(pdfForm);
      }
     
      uaScreeningType.programs.add(uaProgram);
    }
    return uaScreeningType;
  }
  
  /**
   * Fills static fields first, then withdrawal reasons, then the user's draft, then apply
   * permissions and per-program details. All user-specific parts use the transaction's program
   * user.
   */
  public UAIntakeApplicationType getIntakeApplicationTypeDetails(
      IntakeApplicationType intakeApplicationType) throws AppException, InformationalException {
    
    UAIntakeApplicationType uaIntakeApplicationType = new UAIntakeApplicationType();
    
    uaIntakeApplicationType.datastoreSchema = intakeApplicationType.getIntakeSchemaName();
    uaIntakeApplicationType.description = intakeApplicationType.description().getValue();
    uaIntakeApplicationType.displayOrder = intakeApplicationType.getDisplayOrder();
    uaIntakeApplicationType.iegScriptId = intakeApplicationType.getIntakeScriptID();
    uaIntakeApplicationType.iegSubmissionScriptId = intakeApplicationType.getSubmissionScriptID();
    uaIntakeApplicationType.individualProgramSelectionAllowed = intakeApplicationType.getProgramSelectionInd();
    uaIntakeApplicationType.application_type_id = (Long) intakeApplicationType.getID();
    uaIntakeApplicationType.name = intakeApplicationType.name().getValue();
    uaIntakeApplicationType.summary = intakeApplicationType.summary().getValue();
    uaIntakeApplicationType.url = intakeApplicationType.getUrl();
    uaIntakeApplicationType.submitOnCompletionInd = intakeApplicationType.getSubmitOnCompletionInd();
    uaIntakeApplicationType.icon = intakeApplicationType.getIcon();
    
    // With no linked PDF form, pdfFormId keeps its struct default.
    PDFForm pdfForm = intakeApplicationType.getPDFForm();
    if (null != pdfForm) {
      uaIntakeApplicationType.pdfFormId = (Long) pdfForm.getID();
    }
    
    List<WithdrawalRequestReason> withdrawalReasonList = withdrawlRequestReasonDAO
        .listActiveByApplicationTypeID(intakeApplicationType);
    
    for (WithdrawalRequestReason withdrawalReason : withdrawalReasonList) {
      UAWithdrawalReason uaWithdrawalReason = new UAWithdrawalReason();
      // Only the reason's code is sent, not its description.
      uaWithdrawalReason.withdrawalReason = withdrawalReason.getWithdrawalRequestReason().getCode();
      uaIntakeApplicationType.allowedWithdrawalReasons.addRef(uaWithdrawalReason);
    }
    
    // Checks if the user has any associated in-progress drafts for this Intake application type.
    List<CitizenScriptInfo> inProgressApplications = citizenScriptInfoDAO.searchInProgressForCurrentUserByScriptType(OnlineScriptTypeEntry.INTAKE);
    // The labelled loop stops at the first intake draft whose related ID equals this type's ID.
    // Example: intake draft 500 related to type 12 sets the ID to 500; if a submission draft 900
    // is also related to 12, the inner loop replaces it with 900. Either way both breaks leave the
    // outer loop, so later intake drafts for the same type are ignored.
    checkAssociatedInProgressApplications: for (CitizenScriptInfo intakeApplication : inProgressApplications) {
      if (intakeApplication.getApplicationRelatedId() == ((Long) intakeApplicationType.getID()).longValue()) {
        uaIntakeApplicationType.associatedDraftApplicationId = (Long) intakeApplication.getID();
        
        // Find if any draft submission forms.
        List<CitizenScriptInfo> submissionScripts = citizenScriptInfoDAO.searchInProgressForCurrentUserByScriptType(OnlineScriptTypeEntry.SUBMISSION);
        
        for (CitizenScriptInfo submissionScript : submissionScripts) {
          if (intakeApplication.getApplicationRelatedId() == submissionScript.getApplicationRelatedId()) {
            uaIntakeApplicationType.associatedDraftApplicationId = (Long) submissionScript.getID();
            break checkAssociatedInProgressApplications;
          }
        }
        // Only the first matching intake draft is considered.
        break checkAssociatedInProgressApplications;
      }
    }
    
    // This list drives both the pending-application check and the per-program loop below, so both
    // see the same program set.
    List<ProgramType> programTypes = intakeApplicationType.listActiveProgramTypes();
    
    String userName = TransactionInfo.getProgramUser(); // Get the current user.
    
    List<IntakeProgramApplication> userPendingProgramApplications = intakeApplicationHelper
        .getUserPendingIntakeApplicationPrograms(intakeApplicationType, userName);
    
    // checkPendingApplications takes the user's pending applications for this type and returns the
    // programs still open to the user.
    List<ProgramType> programListAllowed = intakeApplicationHelper.checkPendingApplications(userPendingProgramApplications, programTypes).getAllowedProgramTypes();
    
    boolean isCitizenWorkspaceUser = securityHelper.isCitizenWorkspaceUser(userName);
    
    // Users who are not citizen workspace users may always apply. A citizen workspace user may
    // apply only while at least one program is allowed. Example: three programs, each already
    // pending, give an empty allowed list and canApplyFor false.
    if (!isCitizenWorkspaceUser) {
      uaIntakeApplicationType.canApplyFor = true;
    } else if (!programListAllowed.isEmpty()) {
      uaIntakeApplicationType.canApplyFor = true;
    } else {
      uaIntakeApplicationType.canApplyFor = false;
    }
    
    for (ProgramType programType: programTypes) {
      UAProgram uaProgram = new UAProgram();
      uaProgram.programId = (Long) programType.getID();
      uaProgram.name = programType.name().getValue();
      uaProgram.description = programType.description().getValue();
      uaProgram.icon = programType.getIcon();
      
      IntakeTypeProgramTypeStatusKey intakeTypeProgramTypeStatusKey = 
        new IntakeTypeProgramTypeStatusKey();
      intakeTypeProgramTypeStatusKey.intakeApplicationTypeID =
        (Long) intakeApplicationType.getID();
      intakeTypeProgramTypeStatusKey.programTypeID = (Long) programType.getID();
      intakeTypeProgramTypeStatusKey.recordStatus = RECORDSTATUSEntry.NORMAL.getCode();
      
      // The display order comes from the type-to-program link with NORMAL record status, one read
      // per program, not from the program type itself.
      uaProgram.displayOrder = ApplicationTypeProgramLinkFactory.newInstance()
          .readByIntakeTypeProgramTypeAndStatus(intakeTypeProgramTypeStatusKey).displayOrder;

      // For a citizen workspace user, a program may be applied for only if its ID equals an
      // allowed program's ID; Long.equals compares values.
      if (isCitizenWorkspaceUser) {
        for (ProgramType allowedProgramType : programListAllowed) {
          if (((Long) allowedProgramType.getID()).equals(programType.getID())) {
            uaProgram.canApplyFor = true;
            break;
          } 
        } 
        
        // When a program is not allowed, the ID of the user's pending application for it is
        // recorded; if several pending applications share the program, the last one in the list
        // wins.
        if (!uaProgram.canApplyFor) {
          for (IntakeProgramApplication userPendingApplication : userPendingProgramApplications) {
            ProgramType userProgramType = userPendingApplication.getProgramType();
            if (((Long) programType.getID()).equals(userProgramType.getID())) {
              uaProgram.associatedPendingApplicationId = (Long) userPendingApplication
                  .getID();
            }
          }
        }  
      } else {
        // Non-citizen-workspace users may apply for every program, matching the type-level flag
        // above.
        uaProgram.canApplyFor = true;
      }
      
      uaIntakeApplicationType.programs.add(uaProgram);
    }

    return uaIntakeApplicationType;
  }
}
