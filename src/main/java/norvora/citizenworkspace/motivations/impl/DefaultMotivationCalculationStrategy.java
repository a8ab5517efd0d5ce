/*
 * Computes a motivation result with a rules session. It loads the rule set named by the
 * motivation's type, opens a new session with recalculations prohibited and in-memory storage, and
 * lets the result first push its motivation data into the session and then map rule objects back
 * into its results store. A session document is written to a file only when the Bootstrap bundle
 * defines a location for it.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Inject;

import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.SessionDoc;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.storage.inmemory.InMemoryDataStorage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.io.File;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The Default implementation of the Motivation Result generator
 * 
 *  
 */
public class DefaultMotivationCalculationStrategy implements
  MotivationResultCalculationStrategy {

  private final static String kAbstractEligibility = "AbstractEligibility";

  @Inject
  private RuleSetManager ruleSetManager;

  // ___________________________________________________________________________
  /**
   * Creates the strategy and injects its members.
   */
  protected DefaultMotivationCalculationStrategy() {
    super();
    // Fills the @Inject ruleSetManager field; without it the field would stay null and execute
    // would fail at the rule-set read.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.citizenworkspace.motivations.impl.MotivationResultCalculationStrategy#execute()
   */
  public void execute(MotivationResult result) throws AppException,
    InformationalException {

    final Motivation motivation = result.getRelatedMotivation();

    ruleSetManager
      .readRuleSet(motivation.getRelatedMotivationType().getRulesetName());

    // Each call builds its own session and storage, so no rule state carries over between
    // executions.
    final Session session = Session_Factory
      .getFactory().newInstance(new RecalculationsProhibited(),
        new InMemoryDataStorage(new InterpretedRuleObjectFactory()));

    final SessionDoc sessionDoc = new SessionDoc(session);
    // Population must come before mapping, so that the mapping step finds the motivation data
    // already in the session.
    result.populateRulesMotivationDataStore(session);
    result.mapRuleObjectsToResultsDataStore(session);
    
    // getBundle sits outside the try, so a missing Bootstrap bundle propagates as
    // MissingResourceException; only a missing key is tolerated.
    ResourceBundle rb = ResourceBundle.getBundle("Bootstrap");
    String sessionDocLocation = null;
    try {
        sessionDocLocation = rb.getString("norvora.ua.motivation.resultRuleSessionDocLocation");
    }
    catch (MissingResourceException e) {
     // do nothing - bootstrap property has not been set so we're not supposed to write a session doc
    }
    // A null location means the property was absent, and the session document is then skipped.
    if (sessionDocLocation != null) {
    	sessionDoc.write(new File(sessionDocLocation));
    }
  }
}
