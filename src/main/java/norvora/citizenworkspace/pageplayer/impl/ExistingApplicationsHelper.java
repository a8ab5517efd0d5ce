/*
 * Builds an XML string listing the current program user's in-progress intake scripts and submitted
 * intake applications, plus three display flags read from configuration. getExistingApplications
 * is the only public entry point. It creates one DOM document and fetches and sorts both lists. It
 * hands each entry to processInProgressApplication or processSubmittedApplication, which append
 * children to the element they are given in that shared document.
 * getSubmittedApplicationsForLoggedInUser picks the submitted list by whether the user is linked.
 * The DAOs, comparator, account manager and security helper are injected by the constructor and
 * used on every call.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoComparator;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.util.impl.DateTimeTools;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExistingApplicationsHelper {
  
  /**
   * Name of the single document element that every other element in the output hangs from.
   */
  private final static String XMLRoot = "root";
  
  /**
   * Element and attribute names of the produced XML; renaming any of these changes the shape of
   * the output string.
   */
  private final static String XMLInProgressApplications = new String("inProgressApplications"); //$NON-NLS-1$
  private final static String XMLInProgressExist = new String("inProgressExist"); //$NON-NLS-1$
  private final static String XMLApplication = new String("application"); //$NON-NLS-1$
  private final static String XMLName = new String("name"); //$NON-NLS-1$
  private final static String XMLID = new String("id"); //$NON-NLS-1$
  private final static String XMLIEGExecutionID = new String("iegExecutionID"); //$NON-NLS-1$
  private final static String XMLURL = new String("url"); //$NON-NLS-1$
  private final static String XMLCreatedDate = new String("createdDate"); //$NON-NLS-1$
  private final static String XMLDomain = new String("domain"); //$NON-NLS-1$
  /**
   * Value put in the domain attribute of both date elements, createdDate and submittedDate.
   */
  private final static String XML_SVR_DATE = new String("SVR_DATE");

  private final static String XMLPrograms = new String("programs"); //$NON-NLS-1$
  private final static String XMLProgram = new String("program"); //$NON-NLS-1$

  private final static String XMLSubmittedApplications = new String("submittedApplications"); //$NON-NLS-1$
  private final static String XMLSubmittedExist = new String("submittedExist"); //$NON-NLS-1$
  private final static String XMLApplicationID = new String("applicationID"); //$NON-NLS-1$
  private final static String XMLSubmittedDate = new String("submittedDate"); //$NON-NLS-1$
  private final static String XMLIntakeProgramApplicationID = new String("intakeProgramApplicationID"); //$NON-NLS-1$
  private final static String XMLStatus = new String("status"); //$NON-NLS-1$
  private final static String XMLCanWithdraw = new String("canWithdraw"); //$NON-NLS-1$
  private final static String XMLIsPending = new String("isPending"); //$NON-NLS-1$

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private CitizenScriptInfoComparator citizenScriptInfoComparator;

  @Inject
  private CitizenWorkspaceAccountManager cwAccountManager;

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  public ExistingApplicationsHelper() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Returns the serialized document, whose root holds seven children in this order:
   * inProgressApplications, inProgressExist, submittedApplications, submittedExist,
   * showProgramsColumn, showProgramStatusColumn, showActionColumn. The exist flags and column
   * flags are siblings of the lists, not children of them.
   */
  public String getExistingApplications() throws AppException, InformationalException {

    Document document = XmlTools.createNewDocument();
    Element existingApplications;

    existingApplications = document.createElement(XMLRoot);
    document.appendChild(existingApplications);

    // build up a list of applications
    String userName = TransactionInfo.getProgramUser();

    // get all scripts with status of progress and type intake.
    List<CitizenScriptInfo> inProgressApplicationList = citizenScriptInfoDAO.searchByUserNameScriptTypeAndStatus(userName,
      OnlineScriptTypeEntry.INTAKE, CitizenScriptStatusEntry.IN_PROGRESS);

    // in progress apps
    Element inProgressApplications = document.createElement(XMLInProgressApplications);
    existingApplications.appendChild(inProgressApplications);
    // in progress exist?
    Element inProgressExist = document.createElement(XMLInProgressExist);

    // The flag reflects the list before any processing; for example, two in-progress scripts give
    // "true" and none gives "false", with an empty inProgressApplications element.
    inProgressExist.appendChild(document.createTextNode(inProgressApplicationList.isEmpty() ? "false" : "true"));

    existingApplications.appendChild(inProgressExist);

    // Sorting before the loop fixes the order of the application elements; the sort reorders the
    // list returned by the DAO in place.
    Collections.sort(inProgressApplicationList, citizenScriptInfoComparator);

    for (CitizenScriptInfo citizenScriptInfo : inProgressApplicationList) {
      processInProgressApplication(document, inProgressApplications, citizenScriptInfo);
    }

    // Linked users get applications by workspace account and others by the user who entered them,
    // so the same person can see different lists depending on link status.
    List<IntakeApplication> submittedApplicationList = getSubmittedApplicationsForLoggedInUser();
    // Orders by the application type's name value with String.compareTo, which is case-sensitive;
    // for example, "Zeta" sorts before "alpha".
    Collections.sort(submittedApplicationList, new Comparator<IntakeApplication>() {

      @Override
      public int compare(IntakeApplication c1, IntakeApplication c2) {

        return c1.getIntakeApplicationType().name().getValue().compareTo(c2.getIntakeApplicationType().name().getValue());
      }
    });

    // submitted apps
    Element submittedApplications = document.createElement(XMLSubmittedApplications);
    existingApplications.appendChild(submittedApplications);
    // submitted exist?
    Element submittedExist = document.createElement(XMLSubmittedExist);
    // Computed from the same list that is iterated below, so the flag and the number of
    // application children always agree.
    submittedExist.appendChild(document.createTextNode(submittedApplicationList.isEmpty() ? "false" : "true"));
    existingApplications.appendChild(submittedExist);

    for (IntakeApplication intakeApplication : submittedApplicationList) {
      processSubmittedApplication(document, submittedApplications, intakeApplication);
    }

    // find properties and assign

    // programs column?
    boolean showProgramsBoolean = Configuration.getBooleanProperty(EnvVars.ENV_CW_INTAKE_APPLICATIONS_DISPLAY_PROGRAMS_COLUMN);
    // Each configuration boolean becomes the literal text "true" or "false" of its own element.
    Element showProgramsElement = document.createElement("showProgramsColumn");
    showProgramsElement.appendChild(document.createTextNode(showProgramsBoolean ? "true" : "false"));
    existingApplications.appendChild(showProgramsElement);

    // programs status column?
    boolean showProgramStatusBoolean = Configuration.getBooleanProperty(EnvVars.ENV_CW_INTAKE_APPLICATIONS_DISPLAY_PROGRAM_STATUS_COLUMN);
    Element showProgramStatusElement = document.createElement("showProgramStatusColumn");
    showProgramStatusElement.appendChild(document.createTextNode(showProgramStatusBoolean ? "true" : "false"));
    existingApplications.appendChild(showProgramStatusElement);

    // action column?
    boolean showActionBoolean = Configuration.getBooleanProperty(EnvVars.ENV_CW_INTAKE_APPLICATIONS_DISPLAY_ACTION_COLUMN);
    Element showActionElement = document.createElement("showActionColumn");
    showActionElement.appendChild(document.createTextNode(showActionBoolean ? "true" : "false"));
    existingApplications.appendChild(showActionElement);

    // Serialization happens once, after all elements are attached, so nothing added later would
    // appear.
    return XmlTools.convertW3CDocumentToText(document);
  }

  /**
   * Appends one application element with name, id, url and a programs list. Each program carries
   * name, applicationID, submittedDate, intakeProgramApplicationID, status, url, canWithdraw and
   * isPending, in that order.
   */
  private void processSubmittedApplication(Document document, Element submittedApplications, IntakeApplication intakeApplication) {
    Element application = document.createElement(XMLApplication);
    submittedApplications.appendChild(application);
    Element name = document.createElement(XMLName);
    application.appendChild(name);
    name.appendChild(document.createTextNode(intakeApplication.getIntakeApplicationType().name().getValue()));

    Element id = document.createElement(XMLID);
    application.appendChild(id);
    id.appendChild(document.createTextNode(String.valueOf(intakeApplication.getID())));

    Element url = document.createElement(XMLURL);
    application.appendChild(url);

    url.appendChild(document.createTextNode(intakeApplication.getIntakeApplicationType().getUrl()));

    // build mini XML list associated with name
    List<IntakeProgramApplication> programList = intakeApplication.listIntakeProgramApplications();

    // Sorts the program applications by program type name, case-sensitively, reordering the list
    // returned by listIntakeProgramApplications in place.
    Collections.sort(programList, new Comparator<IntakeProgramApplication>() {

      @Override
      public int compare(IntakeProgramApplication p1, IntakeProgramApplication p2) {

        return p1.getProgramType().name().getValue().compareTo(p2.getProgramType().name().getValue());
      }

    });

    // programs
    Element programs = document.createElement(XMLPrograms);
    application.appendChild(programs);

    for (IntakeProgramApplication intakeProgramApplication : programList) {

      Element program = document.createElement(XMLProgram);
      programs.appendChild(program);

      // The name and url variables are reused, but each iteration creates a new element under the
      // current program.
      name = document.createElement(XMLName);
      program.appendChild(name);
      name.appendChild(document.createTextNode(intakeProgramApplication.getProgramType().name().getValue()));

      Element applicationID = document.createElement(XMLApplicationID);
      program.appendChild(applicationID);
      // Holds the ID of the application type, not of the application, so every program under one
      // application carries the same value.
      applicationID.appendChild(document.createTextNode(String.valueOf(intakeApplication.getIntakeApplicationType().getID())));

      Element submittedDate = document.createElement(XMLSubmittedDate);
      program.appendChild(submittedDate);
      submittedDate.setAttribute(XMLDomain, XML_SVR_DATE);

      intakeProgramApplication.getSubmittedDateTime();

      // The submitted date-time is wrapped in a Date and written in ISO date form, tagged with the
      // server-date domain above.
      submittedDate.appendChild(document.createTextNode(DateTimeTools.formatDateISO(new Date(intakeProgramApplication.getSubmittedDateTime()))));

      Element intakeProgramApplicationID = document.createElement(XMLIntakeProgramApplicationID);
      program.appendChild(intakeProgramApplicationID);
      intakeProgramApplicationID.appendChild(document.createTextNode(String.valueOf(intakeProgramApplication.getID())));

      Element programStatus = document.createElement(XMLStatus);
      program.appendChild(programStatus);
      // Status text is the lifecycle state's toString, so its exact wording depends on that type.
      programStatus.appendChild(document.createTextNode(intakeProgramApplication.getLifecycleState().toString()));

      url = document.createElement(XMLURL);
      program.appendChild(url);
      url.appendChild(document.createTextNode(intakeProgramApplication.getProgramType().getUrl()));

      Element canWithdraw = document.createElement(XMLCanWithdraw);
      program.appendChild(canWithdraw);
      // true only when there is no open withdrawal request and the state equals PENDING; for
      // example, a pending program with an open request gives "false".
      canWithdraw.appendChild(document.createTextNode(
        (intakeProgramApplication.getOpenWithdrawalRequest()==null)&&IntakeProgramApplicationStatusEntry.PENDING.equals(intakeProgramApplication.getLifecycleState()) ? "true" : "false"));

      Element isPending = document.createElement(XMLIsPending);
      program.appendChild(isPending);
      // Depends only on an open withdrawal request existing, not on lifecycle state, so a program
      // can show isPending "true" and canWithdraw "false" together.
      isPending.appendChild(document.createTextNode((intakeProgramApplication.getOpenWithdrawalRequest()==null) ? "false" : "true"));

    }
  }

  /**
   * Writes one in-progress application with name, id, iegExecutionID, url, createdDate and
   * programs. The execution ID comes from a matching saved submission script when one exists,
   * otherwise from the intake script itself. The submission-script search runs again on every
   * call.
   */
  private void processInProgressApplication(Document document, Element inProgressApplications, CitizenScriptInfo citizenScriptInfo)
    throws AppException, InformationalException {
    CitizenScriptInfo scriptInfoToResume = null;
    // find associated submission script
    List<CitizenScriptInfo> savedSubmissionCitizenScriptInfoList = citizenScriptInfoDAO.searchInProgressForCurrentUserByScriptType(OnlineScriptTypeEntry.SUBMISSION);

    for (CitizenScriptInfo savedSubmissionCitizenScriptInfo : savedSubmissionCitizenScriptInfoList) {

      // corresponding script found based on relatedID
      if (citizenScriptInfo.getApplicationRelatedId() == savedSubmissionCitizenScriptInfo.getApplicationRelatedId()) {
        scriptInfoToResume = savedSubmissionCitizenScriptInfo;

        break;
      }
    }

    Element application = document.createElement(XMLApplication);
    inProgressApplications.appendChild(application);
    Element name = document.createElement(XMLName);
    application.appendChild(name);
    name.appendChild(document.createTextNode(citizenScriptInfo.getName()));

    Element id = document.createElement(XMLID);
    application.appendChild(id);
    // The id element holds the related ID, which is also used below as the application type key,
    // not the script's own ID.
    id.appendChild(document.createTextNode(String.valueOf(citizenScriptInfo.getApplicationRelatedId())));

    Element iegExecutionID = document.createElement(XMLIEGExecutionID);
    application.appendChild(iegExecutionID);
    // Resuming through the submission script's ID lets a user with a saved submission step
    // continue there instead of at the intake script.
    if (null == scriptInfoToResume) {
      iegExecutionID.appendChild(document.createTextNode(String.valueOf(citizenScriptInfo.getID())));
    } else {
      iegExecutionID.appendChild(document.createTextNode(String.valueOf(scriptInfoToResume.getID())));
    }
    Element url = document.createElement(XMLURL);
    application.appendChild(url);

    // need to find intake application type and get url
    IntakeApplicationType iat = intakeApplicationTypeDAO.get(citizenScriptInfo.getApplicationRelatedId());

    url.appendChild(document.createTextNode(iat.getUrl().toString()));

    Element createDate = document.createElement(XMLCreatedDate);
    application.appendChild(createDate);
    createDate.setAttribute(XMLDomain, XML_SVR_DATE);
    // createdDate is the script's start date, in ISO form with the server-date domain.
    createDate.appendChild(document.createTextNode(DateTimeTools.formatDateISO(citizenScriptInfo.getStartDate())));

    // build mini XML list associated with name

    List<ProgramType> programList = citizenScriptInfo.listPrograms();

    // Program types are sorted by name value, case-sensitively, in place on the list from
    // listPrograms.
    Collections.sort(programList, new Comparator<ProgramType>() {

      @Override
      public int compare(ProgramType p1, ProgramType p2) {

        return p1.name().getValue().compareTo(p2.name().getValue());
      }

    });

    // programs
    Element programs = document.createElement(XMLPrograms);
    application.appendChild(programs);

    for (ProgramType programType : programList) {

      Element program = document.createElement(XMLProgram);
      programs.appendChild(program);

      // In-progress programs get only a name and url; status and withdrawal elements exist only
      // for submitted programs.
      name = document.createElement(XMLName);
      program.appendChild(name);
      name.appendChild(document.createTextNode(programType.name().getValue()));

      url = document.createElement(XMLURL);
      program.appendChild(url);
      url.appendChild(document.createTextNode(programType.getUrl()));
    }

  }

  // gets submitted applications of logged in user
  private List<IntakeApplication> getSubmittedApplicationsForLoggedInUser() throws AppException, InformationalException {
    String userName = TransactionInfo.getProgramUser();

    if (securityHelperProvider.get().isALinkedUser(userName)) {

      CitizenWorkspaceAccountInfo loggedInUserCWAccountInfo = cwAccountManager.getLoggedInUserCWAccountInfo();

      return intakeApplicationDAO.listByCitizenWorkspaceAccount(loggedInUserCWAccountInfo);

    }

    return intakeApplicationDAO.listByEnteredByUser(userName);

  }

}
