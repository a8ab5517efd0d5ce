package norvora.citizenworkspace.impl;

import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.rules.impl.Program;
import norvora.datastore.impl.Entity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;
import norvora.util.type.Implementable;

import java.util.List;

/**
 * Functionality for processing other activities that need to be performed at
 * screening exit
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public abstract class CWScreeningEvents {

  /**
   * Work on the screening results for screening exit
   *
   * @param screeningType
   * The type of screening which is exited
   * @param eligibleProgramList
   * List of EligibleProgram object of the screening exit
   * @param rootDatastore
   * rootDatastore entity of the screening exit
   * @param screeningExecutionDateTime
   * date time stamp of the screening results exit
   */
  public void screeningResultsAvailable(ScreeningType screeningType,
    List<Program> eligibleProgramList, Entity rootDatastore,
    DateTime screeningExecutionDateTime) {
  }

  /**
   * Work on the screening results for screening start
   *
   * @param screeningType
   * The type of screening which is exited
   * @param rootDatastore
   * rootDatastore entity of the screening exit
   * @param screeningExecutionDateTime
   * date time stamp of the screening start results exit
   */
  public void startScreeningScript(ScreeningType screeningType,
    Entity rootDatastore, DateTime screeningExecutionDateTime) {
  }

  /**
   * Work on the screening results for screening exit
   *
   * @param screeningType
   * The type of screening which is exited
   * @param rootDatastore
   * rootDatastore entity of the screening exit
   * @param screeningExecutionDateTime
   * date time stamp of the screening exit results event
   */
  public void exitScreeningScript(ScreeningType screeningType,
    Entity rootDatastore, DateTime screeningExecutionDateTime) {
  }

  /**
   * Work on the screening results for screening quit
   *
   * @param screeningType
   * The type of screening which is exited
   * @param rootDatastore
   * rootDatastore entity of the screening exit
   * @param screeningExecutionDateTime
   * date time stamp of the screening exit
   */
  public void quitScreeningScript(ScreeningType screeningType,
    Entity rootDatastore, DateTime screeningExecutionDateTime) {
  }

}
