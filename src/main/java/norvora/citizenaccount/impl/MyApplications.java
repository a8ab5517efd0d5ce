/*
 * Gathers the current user's applications into one list in two stages. First come intake script
 * runs still in progress, each carrying its programs as a small XML string. Then comes one row per
 * program of each submitted intake application. For a linked user the submitted applications come
 * from the workspace account; for anyone else they are those entered under the user name. The
 * filled list then goes through the injected display strategy, whose return value is what callers
 * get.
 */
package norvora.citizenaccount.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.facade.struct.ExistingApplicationDetailsList;
import norvora.citizenaccount.facade.struct.InprogressApplicationDetails;
import norvora.citizenaccount.facade.struct.SubmittedApplicationDetails;
import norvora.citizenaccount.internal.impl.CitizenAccountLinkHelper;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * The applications of the logged in user: intake scripts in progress, and the programs of the
 * submitted applications, as the applications display strategy shows them.
 */
public class MyApplications {

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private SecurityHelper securityHelper;

  /**
   * Receives the finished list, and its return value is the result of listExistingApplications.
   */
  @Inject
  private ApplicationsDisplayStrategy applicationsDisplayStrategy;

  public ExistingApplicationDetailsList listExistingApplications()
    throws AppException, InformationalException {
    final CitizenAccountLinkHelper links = new CitizenAccountLinkHelper();
    final ExistingApplicationDetailsList list = new ExistingApplicationDetailsList();
    // The start link is set first, so the list carries it even when both searches find nothing.
    list.startNewApplicationURL = links.getStartNewApplicationURL();
    for (CitizenScriptInfo info : citizenScriptInfoDAO
      .searchInProgressForCurrentUserByScriptType(OnlineScriptTypeEntry.INTAKE)) {
      final InprogressApplicationDetails details = new InprogressApplicationDetails();
      details.applicationName = info.getName();
      details.createdDate = info.getStartDate();
      // The script execution ID is used three times: as the row's ID, in the resume link and as
      // the object to discard. All three therefore act on one script run.
      details.scriptExecutionID = info.getID();
      details.intakeApplicationTypeID = info.getApplicationRelatedId();
      details.applicationUrl = info.getURL();
      details.resumeApplicationUrl = links.getResumeInprogressApplicationURL(info.getID());
      details.discardObjectID = info.getID();
      // Example: programs "Food & Cash" and "Housing" give <programs><program>Food &amp;
      // Cash</program><program>Housing</program></programs>. A run with no programs gives
      // <programs></programs>.
      final StringBuilder programs = new StringBuilder("<programs>");
      for (ProgramType programType : info.listPrograms()) {
        programs.append("<program>").append(escape(programType.name().getValue()))
          .append("</program>");
      }
      details.programListXML = programs.append("</programs>").toString();
      list.inprogresAppDtls.add(details);
    }
    // Rows are made per program application, not per application. An application with three
    // programs yields three rows sharing its name, ID and reference, and one with none yields no
    // row.
    for (IntakeApplication application : submittedApplications()) {
      final IntakeApplicationType type = application.getIntakeApplicationType();
      for (IntakeProgramApplication program : application.listIntakeProgramApplications()) {
        final SubmittedApplicationDetails details = new SubmittedApplicationDetails();
        details.applicationName = type.name().getValue();
        details.applicationUrl = type.getUrl();
        details.intakeApplicationID = application.getID();
        details.reference = application.getReference();
        details.programName = program.getProgramType().name().getValue();
        details.programUrl = program.getProgramType().getUrl();
        details.intakeProgramApplicationID = program.getID();
        details.submittedDateTime = program.getSubmittedDateTime();
        details.programStatus = program.getLifecycleState().toUserLocaleString();
        // Withdrawal is offered only when the program is in the PENDING state and has no open
        // withdrawal request. Any other state, or an open request, turns it off.
        details.withdrawInd = program.getOpenWithdrawalRequest() == null
          && IntakeProgramApplicationStatusEntry.PENDING.equals(program.getLifecycleState());
        list.submittedAppDtls.add(details);
      }
    }
    return applicationsDisplayStrategy.listExisting(list);
  }

  private List<IntakeApplication> submittedApplications()
    throws AppException, InformationalException {
    final String userName = TransactionInfo.getProgramUser();
    // A linked user's applications are found through the logged in user's account. Otherwise the
    // user name from the transaction selects the applications entered by that user.
    if (securityHelper.isALinkedUser(userName)) {
      return intakeApplicationDAO.listByCitizenWorkspaceAccount(
        citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo());
    }
    return intakeApplicationDAO.listByEnteredByUser(userName);
  }

  private static String escape(String text) {
    // The ampersand must be replaced first; replaced last, it would turn the &lt; and &gt; already
    // written into &amp;lt; and &amp;gt;.
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
