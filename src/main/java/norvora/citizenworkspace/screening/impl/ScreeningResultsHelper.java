package norvora.citizenworkspace.screening.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.facade.impl.ScreeningResultsOrderingStrategy;
import norvora.citizenworkspace.impl.CWScreeningEvents;
import norvora.citizenworkspace.message.SCREENINGTYPE;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.rules.impl.Program;
import norvora.citizenworkspace.rules.impl.Screening;
import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.impl.DataStoreRuleObjectCreator;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.creole.storage.inmemory.InMemoryDataStorage;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a screening against the datastore captured by a citizen's screening script, evaluates it
 * with rules in an in-memory session and publishes the ordered results to listeners.
 */
public class ScreeningResultsHelper {

  @Inject
  private EventDispatcherFactory<CWScreeningEvents> screeningEventsDispatcher;

  @Inject
  private ScreeningResultsOrderingStrategy screeningResultsOrderingStrategy;

  @Inject
  private RuleSetManager ruleSetManager;

  protected ScreeningResultsHelper() {
    super();
  }

  /**
   * Perform a screening for a citizen. This method will obtain a screening
   * context from the system controlled pages that could be considered
   * eligible for programs and return those to the presentation tier for
   * display.
   * 
   * @param citizenSession The Citizen Session
   * 
   * @return the list of screened programs the citizen could be eligible for
   * 
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   */
  public ScreeningResultsForDisplay performScreening(
      CitizenSession citizenSession) throws AppException,
      InformationalException {
    // An unfiltered screening uses the eligibility rule set and the programs the citizen selected
    // in the datastore.
    final boolean isFilteredScreening = false;

    final ScreeningResultsForDisplay screeningResultsForDisplay = performScreening(
        citizenSession, isFilteredScreening);

    return screeningResultsForDisplay;

  }

  /**
   * Perform a filtered screening for a citizen. This method will obtain a
   * screening context from the system controlled pages that could be
   * considered eligible for programs and return those to the presentation
   * tier for display.
   * 
   * Only the screened programs satisfying the filter criteria will be
   * returned.
   * 
   * @param citizenSession The Citizen Session
   * 
   * @return the list of screened programs the citizen could be eligible for
   * 
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   */
  public ScreeningResultsForDisplay performFilteredScreening(
      CitizenSession citizenSession) throws AppException,
      InformationalException {
    // A filtered screening uses the filter rule set and screens every active program type of the
    // screening type.
    final boolean isFilteredScreening = true;

    final ScreeningResultsForDisplay screeningResultsForDisplay = performScreening(
        citizenSession, isFilteredScreening);

    return screeningResultsForDisplay;

  }

  /**
   * Perform a screening for a citizen. This method will obtain a screening
   * context from the system controlled pages that could be considered
   * eligible for programs and return those to the presentation tier for
   * display.
   * 
   * 
   * @param citizenSession The Citizen Session
   * 
   * @param isFilteredScreening If set true then applies the filter criteria
   * to the screening process.
   * 
   * @return the list of screened programs the citizen could be eligible for
   * 
   * @throws AppException
   *           Generic Exception Signature
   *
   * @throws InformationalException
   *           Generic Exception Signature
   *
   */
  private ScreeningResultsForDisplay
      performScreening(final CitizenSession citizenSession,
          final boolean isFilteredScreening) throws AppException,
          InformationalException {

    final ScreeningResultsForDisplay screeningResultsForDisplay;

    final long scriptExecutionId;

    // Each mode has its own script execution, so the datastore is read from the one that matches
    // the mode.
    if (!isFilteredScreening) {
      scriptExecutionId = citizenSession.getScreeningScriptInfoDetails()
          .getCitizenScriptInfoID();
    } else {
      scriptExecutionId = citizenSession.getFilteredScreeningScriptInfoDetails()
          .getCitizenScriptInfoID();
    }

    final IEGScriptExecution scriptExecution = IEGScriptExecutionFactory
        .getInstance().getScriptExecutionObject(scriptExecutionId);
    final Datastore datastore = DatastoreHelper
        .openDatastore(scriptExecution.getSchemaName());
    final Entity rootDatastoreEntity = datastore
        .readEntity(scriptExecution.getRootEntityID());

    final ScreeningType screeningType = DatastoreHelper
        .getScreeningType(rootDatastoreEntity, datastore);

    final RuleSetStorage ruleSet;
    final String rulesClassName;

    if (!isFilteredScreening) {
      ruleSet = screeningType.getEligibilityRuleSet();
      rulesClassName = screeningType.getEligibilityRuleSetClassName();
    } else {
      ruleSet = screeningType.getFilterRuleSet();
      rulesClassName = screeningType.getFilterRuleSetClassName();
    }

    // A screening type without a rule set for this mode cannot be evaluated. Each mode reports its
    // own error.
    if (ruleSet == null) {
      if (!isFilteredScreening) {
        throw new AppException(
            SCREENINGTYPE.ERR_NO_ELIGIBILITY_RULE_SET_SPECIFIED);
      } else {
        throw new AppException(SCREENINGTYPE.ERR_NO_FILTER_RULE_SET_SPECIFIED);
      }
    }

    final List<ProgramType> programs;

    if (!isFilteredScreening) {

      programs =
          DatastoreHelper.listScreeningPrograms(
              scriptExecution.getRootEntityID(), datastore);
    } else {
      programs = screeningType.listActiveProgramTypes();
    }

    // Order the program type list according to the configurable strategy.
    final List<ProgramType> programList = screeningResultsOrderingStrategy
        .orderProgramTypeList(programs);

    // The map loses list order, so the ordered program list is only used for building keys. The
    // screened results are ordered again after the rules run.
    final Map<String, ProgramType> programMap = createProgramMap(programList);

    final List<String> programsToScreenFor = new ArrayList<String>();

    programsToScreenFor.addAll(programMap.keySet());

    final List<Program> screenedPrograms = performScreening(
        programsToScreenFor, ruleSet, rulesClassName, rootDatastoreEntity);

    // Order the screened program list according to the configurable strategy.
    final List<Program> orderedPrograms = screeningResultsOrderingStrategy
        .orderProgramList(screenedPrograms);

    // Inform registered listeners screening results are available.
    screeningEventsDispatcher.get(CWScreeningEvents.class)
        .screeningResultsAvailable(screeningType, orderedPrograms,
            rootDatastoreEntity, TransactionInfo.getSystemDateTime());

    screeningResultsForDisplay = new ScreeningResultsForDisplay(programMap,
        screeningType, orderedPrograms);

    return screeningResultsForDisplay;
  }

  /**
   * Keys programs by their program type reference. If two programs share a reference, the later
   * one in the list replaces the earlier one, so the map can be smaller than the list.
   */
  private Map<String, ProgramType>
      createProgramMap(final List<ProgramType> programs) {

    final Map<String, ProgramType> map =
        new HashMap<String, ProgramType>(programs.size());

    for (final ProgramType program : programs) {
      map.put(program.getProgramTypeReference(), program);
    }

    return map;

  }

  private List<Program> performScreening(List<String> programsToScreenFor,
      RuleSetStorage ruleSetStorage, String rulesClassName,
      Entity rootDatastoreEntity) {

    final Screening screening = getRulesEngineInstance(programsToScreenFor,
        ruleSetStorage, rulesClassName, rootDatastoreEntity);

    final List<Program> programs = screening.screenedPrograms();

    return programs;
  }

  /**
   * Each call builds a new session, so results are never shared between screenings. Because
   * recalculations are prohibited, the rule objects are fixed once they are created from the
   * datastore.
   */
  private Screening getRulesEngineInstance(List<String> programsToScreenFor,
      RuleSetStorage ruleSetStorage, String rulesClassName,
      Entity rootDatastoreEntity) {

    final RuleSet ruleSet = ruleSetManager
        .readRuleSet(ruleSetStorage.name());

    // A null rule set here means the stored rule set named by the screening type could not be
    // read, so there is nothing to evaluate.
    if (ruleSet == null) {
      // Should not get here.
      throw new RuntimeException("Errors parsing rule set - cannot continue.");
    }

    final Session session = Session_Factory.getFactory().newInstance(
        new RecalculationsProhibited(),
        new InMemoryDataStorage(new InterpretedRuleObjectFactory()));

    final DataStoreRuleObjectCreator dataStoreRuleObjectCreator = new DataStoreRuleObjectCreator();

    // The rule objects must be populated from the root entity before the screening is built, or
    // the rules would have no citizen data to evaluate.
    dataStoreRuleObjectCreator.createRuleObjects(session, ruleSet,
        rootDatastoreEntity);

    // Calculate for today
    final Date calculationDate = Date.getCurrentDate();

    // The class name comes from the screening type for the selected mode.
    final RuleClass rulesClass = ruleSet.findClass(rulesClassName);

    final Screening screening = new Screening(session,
        calculationDate, rulesClass, programsToScreenFor);

    return screening;
  }

}
