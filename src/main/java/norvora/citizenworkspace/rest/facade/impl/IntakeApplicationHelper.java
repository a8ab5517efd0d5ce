package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.pageplayer.impl.ApplicationProgramList;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper classes for Intake Applications for searching pending application and
 * checking if application can be submitted.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class IntakeApplicationHelper {

  /**
   * Intake application DAO
   */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  /**
   * Intake program application DAO object
   */
  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  /**
   * Constructor
   * 
   */
  public IntakeApplicationHelper() {

    // Inject the Dependencies
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Checks if there are any pending application for each of the program type.
   * If pending application exists and application is allowed, then the program
   * type gets added to allowed list. Otherwise it gets added to disallowed
   * list.
   */
  public ApplicationProgramList checkPendingApplications(
    List<IntakeProgramApplication> userPendingApplicationPrograms,
    List<ProgramType> programsToApplyFor) {

    ApplicationProgramList appPrograms = new ApplicationProgramList();

    for (ProgramType programType : programsToApplyFor) {

      // A program with a pending application is blocked unless it allows multiple applications; a
      // program with none is always allowed.
      if (hasPendingApplication(programType, userPendingApplicationPrograms)) {

        if (programType.getMultipleAppIndicator()) {
          appPrograms.addAllowedProgram(programType);
        }
        else {
          appPrograms.addDisallowedProgram(programType);
        }

      }
      else {
        appPrograms.addAllowedProgram(programType);
      }
    }

    return appPrograms;
  }

  /**
   * Returns list of user pending intake program applications.
   */
  public List<IntakeProgramApplication> getUserPendingIntakeApplicationPrograms(
    final IntakeApplicationType intakeApplicationYype, final String username) {

    // Every application of this type for the user is scanned; only its program applications with
    // status PENDING are collected.
    List<IntakeApplication> intakeApplications =
      intakeApplicationDAO.listByUsernameAndApplicationType(username,
        intakeApplicationYype);

    List<IntakeProgramApplication> userPendingApplicationPrograms =
      new ArrayList<IntakeProgramApplication>();

    for (IntakeApplication intakeApplication : intakeApplications) {

      userPendingApplicationPrograms
        .addAll(intakeProgramApplicationDAO.listByIntakeApplicationAndStatus(
          intakeApplication, IntakeProgramApplicationStatusEntry.PENDING));
    }

    return userPendingApplicationPrograms;
  }

  /**
   * Checks if the program type is found in pending application.
   */
  private boolean hasPendingApplication(ProgramType programType,
    List<IntakeProgramApplication> userPendingApplications) {

    for (IntakeProgramApplication userPendingApplication : userPendingApplications) {

      ProgramType userProgramType =
        userPendingApplication.getProgramType();

      // Programs are matched by ID, so distinct ProgramType instances for the same program still
      // match; equals() throws if getID() returns null.
      if (programType.getID().equals(userProgramType.getID())) {
        return true;
      }
    }

    return false;
  }

}
