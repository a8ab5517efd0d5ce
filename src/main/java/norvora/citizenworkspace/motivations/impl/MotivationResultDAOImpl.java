/*
 * Reads motivation results through the standard DAO base class, using one adapter instance that
 * every instance of this DAO shares for row access. The constructor hands the adapter and entity
 * class to the base class, then asks for member injection so the injected fields get filled. The
 * lookup by motivation matches only rows whose record status is normal.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.impl.MotivationResultAdapter;
import norvora.citizenworkspace.entity.struct.MotivationResultDtls;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.creole.storage.database.RuleSetManager;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class MotivationResultDAOImpl extends StandardDAOImpl<MotivationResult, MotivationResultDtls>
implements MotivationResultDAO {
  // Constants.
  @SuppressWarnings("unused")
  private static final String kEligibility = "Eligibility";

  @SuppressWarnings("unused")
  private static final String kSchema = "CGISS";

  @SuppressWarnings("unused")
  private static final String kAbstractEligibility = "AbstractEligibility";

  @SuppressWarnings("unused")
  private static final String kContext = "Context";

  @SuppressWarnings("unused")
  private static final String kHouseholdMembers = "HouseholdMembers";

  /**
   * The adapter is static because a superclass constructor argument cannot refer to instance
   * fields.
   */
  private static final MotivationResultAdapter entityAdapter = new MotivationResultAdapter();

  @Inject
  private RuleSetManager ruleSetManager;

  @Inject
  private MotivationResultCalculationStrategy ruleExecutionStrategy;

  protected MotivationResultDAOImpl() {

    // Members are injected only after the base constructor returns, so the base constructor cannot
    // use the injected fields.
    super(entityAdapter, MotivationResult.class);
    // Enable Guice injection for this object
    GuiceWrapper.getInjector().injectMembers(this);

  }

  @Override
  public MotivationResult readByMotivation(final Motivation motivation) {

    // The lookup passes the motivation's ID together with the normal status code, so it does not
    // match rows with any other record status.
    return getEntity(entityAdapter.readByMotivationIDAndRecordStatus(motivation.getID(),
        RECORDSTATUSEntry.NORMAL.getCode()));
  }

}
