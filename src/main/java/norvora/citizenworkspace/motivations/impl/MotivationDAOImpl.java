/*
 * Singleton DAO that maps Motivation entities to MotivationDtls rows through one shared static
 * MotivationAdapter. Single-record reads (get and readByScriptExecution) apply an access check. A
 * motivation outside the STARTED state is returned only if the current program user owns it or
 * SecurityHelper grants access; otherwise an AppRuntimeException is thrown. The list reads by user
 * and state, by datastore ID and by state return adapter results wrapped by newList without that
 * check.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import norvora.citizenworkspace.codetable.impl.MotivationStateEntry;
import norvora.citizenworkspace.entity.fact.MotivationFactory;
import norvora.citizenworkspace.entity.impl.MotivationAdapter;
import norvora.citizenworkspace.entity.struct.MotivationDtls;
import norvora.citizenworkspace.message.impl.MOTIVATIONSExceptionCreator;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.transaction.TransactionInfo;

import java.util.List;

@Singleton
public class MotivationDAOImpl extends
  StandardDAOImpl<Motivation, MotivationDtls> implements MotivationDAO {

  private static final MotivationAdapter entityAdapter = new MotivationAdapter();

  /**
   * A Provider lets a SecurityHelper be obtained at the time of each check rather than when this
   * singleton is built.
   */
  @Inject
  private Provider<SecurityHelper> securityHelper;

  protected MotivationDAOImpl() {
    super(entityAdapter, Motivation.class);
  }

  @Override
  public List<Motivation> readRecentActiveMotivationForUser(String username,
    MotivationStateEntry state) throws AppException, InformationalException {
    MotivationFactory.newInstance();
    return newList(entityAdapter.readByUserAndState(username, state.getCode()));
  }

  @Override
  public Motivation get(Long id) {
    Motivation motivation = super.get(id);
    checkCurrentUserHasAccessToMotivation(motivation);
    return motivation;
  }

  private void checkCurrentUserHasAccessToMotivation(Motivation motivation) {

    // STARTED motivations skip both the ownership and the SecurityHelper checks.
    if (motivation.getLifecycleState().equals(MotivationStateEntry.STARTED)) {
      // Motivations in the STARTED state are not subject to this security
      // check
      return;
    }
    try {
      // Because of short-circuit evaluation, when the owner matches the program user
      // SecurityHelper is never consulted; access is refused only when both tests fail.
      if (!motivation.getUsername().equals(TransactionInfo.getProgramUser())
        && !securityHelper.get().hasAccessTo(motivation.getUsername(),
          motivation)) {
        throw new AppRuntimeException(
          MOTIVATIONSExceptionCreator.ERR_USER_DOES_NOT_HAVE_ACCESS_TO_MOTIVATION(TransactionInfo
            .getProgramUser()));
      }

    } catch (AppException e) {
      // Checked exceptions from the access check are wrapped as unchecked, so callers such as get
      // need declare no exceptions.
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public Motivation readByScriptExecution(IEGScriptExecution execution) {
    // The entity can be null when no row matches the execution ID, which is why the check below is
    // guarded.
    Motivation motivation = (Motivation) getEntity(entityAdapter
      .readByScriptExecution(execution.getExecutionID()));
    if (motivation != null) {
      checkCurrentUserHasAccessToMotivation(motivation);
    }
    return motivation;
  }

  @Override
  public List<Motivation> readByDatastoreID(long datastoreID)
    throws AppException, InformationalException {
    MotivationFactory.newInstance();
    return newList(entityAdapter.readByDatastoreID(datastoreID));
  }

  @Override
  public List<Motivation> readByState(String state) throws AppException, InformationalException {
    // Takes the state as a raw string code, unlike readRecentActiveMotivationForUser, which takes
    // a MotivationStateEntry.
    return newList(entityAdapter.readByState(state));
  }

}
