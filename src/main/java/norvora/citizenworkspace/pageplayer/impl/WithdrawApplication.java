/*
 * Records withdrawal requests for the intake program applications listed in a comma-separated
 * field. Name, reason and terms fields are read and the mandatory ones are validated, with all
 * errors collected before any failure. Each listed application is then loaded by ID and passed to
 * the security check. One online withdrawal request is inserted for it. The next page is always
 * IntakeApplications.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.codetable.impl.IntakeApplicationMethodEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestReasonEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.WithdrawalRequest;
import norvora.workspaceservices.intake.impl.WithdrawalRequestDAO;
import norvora.workspaceservices.message.impl.WITHDRAWALREQUESTExceptionCreator;

import java.util.StringTokenizer;

/**
 * Records withdrawal requests for the selected intake program applications.
 */
public class WithdrawApplication implements PageDataProcessor {

  /**
   * Injected DAO for WithdrawalRequest
   */
  @Inject
  private WithdrawalRequestDAO withdrawalRequestDAO;

  /**
   * Injected DAO for IntakeProgramApplication
   */
  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  /**
   * Used to check each loaded application before a withdrawal request is recorded against it.
   */
  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;

  /**
   * Constructor
   */
  public WithdrawApplication(){

    //inject dependencies
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException,
      InformationalException {

    //get data from page
    String firstName = pageData.getFieldValue("firstName");
    String middleName = pageData.getFieldValue("middleName");
    String surname = pageData.getFieldValue("lastName");
    String reason = pageData.getFieldValue("reason");
    String otherReason = pageData.getFieldValue("otherReason");
    String termsAndCond = pageData.getFieldValue("termsAndCond");
    String programIDs = pageData.getFieldValue("programIDs");

    //validate and throw errors
    validateMandatoryDetails(programIDs, firstName, surname, termsAndCond);

    // Validation runs before this point. StringTokenizer skips empty tokens, so "101,,102" yields
    // 101 and 102, but it does not trim, so "101, 102" gives " 102" and Long.parseLong throws
    // NumberFormatException.
    StringTokenizer strTok = new StringTokenizer(programIDs, ",");

    StorePageResult next = new StorePageResult();
    
    while (strTok.hasMoreTokens()) {
      final String programID = strTok.nextToken();
      // If an application fails the security check, the loop stops; insert has already been called
      // for every earlier ID in the list.
      IntakeProgramApplication intakeProgramApplication = intakeProgramApplicationDAO.get(Long.parseLong(programID));
      citizenAccountSecurity.validateIntakeProgramApplication(
          intakeProgramApplication);
      
      //insert record into the database
      WithdrawalRequest withdrawalRequest =
          this.withdrawalRequestDAO.newInstance();
      // The application is read again by the same ID, and this second reference is the one linked
      // to the request.
      intakeProgramApplication = intakeProgramApplicationDAO.get(Long.parseLong(programID));
      withdrawalRequest.setIntakeProgramApplication(intakeProgramApplication);
      withdrawalRequest.setFirstName(firstName);
      withdrawalRequest.setMiddleName(middleName);
      withdrawalRequest.setSurname(surname);
      withdrawalRequest.setRequestMethod(IntakeApplicationMethodEntry.ONLINE);
      // The reason is not among the mandatory checks, so the raw code is looked up in the code
      // table exactly as submitted.
      WithdrawalRequestReasonEntry requestReasonEntry =
          WithdrawalRequestReasonEntry.get(reason);
      withdrawalRequest.setRequestReason(requestReasonEntry);
      //add Other reason value to withdrawalRequest obj
      if (otherReason != null && otherReason.trim().length() != 0) {
        withdrawalRequest.setOtherWithdrawalRequestReason(otherReason);
      }
      // One record is inserted per token, so a repeated ID such as "5,5" inserts two requests for
      // the same application.
      withdrawalRequest.insert();
    }

    // The next page is fixed, whatever IDs were processed.
    next.nextPage = "IntakeApplications";
    return next;
  }

  /**
   * Validate mandatory details
   * @param programIDs Program IDs
   * @param firstName First Name
   * @param surname Last Name
   * @param termsAndCond Term and Conditions
   * @throws InformationalException when some mandatory constraints are not met
   */
  private void validateMandatoryDetails(final String programIDs,
    final String firstName, final String surname, final String termsAndCond)
    throws InformationalException{

    // Each check only adds an error and none returns early.
    if(StringHelper.isEmpty(programIDs)){
      ValidationHelper.addValidationError(
        WITHDRAWALREQUESTExceptionCreator.ERR_MANDATORY_PROGRAMS());
    }

    if(StringHelper.isEmpty(firstName)){
      ValidationHelper.addValidationError(
        WITHDRAWALREQUESTExceptionCreator.ERR_MANDATORY_FIRST_NAME());
    }

    if(StringHelper.isEmpty(surname)){
      ValidationHelper.addValidationError(
        WITHDRAWALREQUESTExceptionCreator.ERR_MANDATORY_LAST_NAME());
    }

    if(StringHelper.isEmpty(termsAndCond)){
      ValidationHelper.addValidationError(
        WITHDRAWALREQUESTExceptionCreator.ERR_MANDATORY_TERMS_AND_COND());
    }


    // Throws once with every collected error, so all missing fields are reported together; it
    // returns normally only when all four values are non-empty.
    ValidationHelper.failIfErrorsExist();

  }
}
