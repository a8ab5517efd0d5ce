/*
 * Internal contract for a motivation entity, combining insert, optimistic-lock modify and remove
 * persistence with a lifecycle whose states are MotivationStateEntry values, plus the read view
 * from MotivationAccessor. Guice binds it to MotivationImpl unless configured otherwise. Setup
 * overloads take the motivation type, optionally with a related data store and an impersonated
 * user; script execution likewise comes with and without an impersonated user. Results are
 * created, inserted and updated through the methods below.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.MotivationStateEntry;
import norvora.common.util.xml.dom.Document;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.Removable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(MotivationImpl.class)
public interface Motivation extends Insertable, StandardEntity,
  OptimisticLockModifiable, Lifecycle<MotivationStateEntry>,
  MotivationAccessor, Removable {
  public abstract void setRelatedDataStore(Entity relatedDataStore)
    throws AppException, InformationalException;

  public abstract void setUsername(String username);

  public abstract void setRelatedMotivationType(MotivationType motivationType);

  public abstract long getScriptExecutionID();

  /**
   * The versionNo argument pairs with the OptimisticLockModifiable contract this interface
   * extends.
   */
  public abstract void complete(int versionNo) throws InformationalException;

  /**
   * Deprecated along with getMotivationResult; the result methods that are not deprecated here
   * take or return a Document instead.
   */
  @Deprecated
  public abstract MotivationResult createMotivationResult()
    throws InformationalException, AppException;

  // The MotivationResult class is deprecated.
  @Deprecated
  public abstract MotivationResult getMotivationResult()
    throws AppException, InformationalException;

  /**
   * Takes the result as a Document together with a version number, as complete does.
   */
  public abstract void updateMotivationResult(Document doc,  int versionNo) throws InformationalException, AppException;

  /**
   * Overload without an impersonated user.
   */
  public void executeIEGScript() throws InformationalException, AppException;

  /**
   * Execute the motivation's script, passing in the user that should be used to
   * execute the script.
   */
  public abstract void executeIEGScript(String impersonateUser)
    throws InformationalException, AppException;

  public void setupMotivation(MotivationType relatedMotivationType)
    throws InformationalException, AppException;

  public void setupMotivation(MotivationType relatedMotivationType,
    String impersonateUser) throws InformationalException, AppException;

  /**
   * The overloads taking a related data store differ from the two above only by that Entity
   * argument.
   */
  public void setupMotivation(MotivationType relatedMotivationType,
    Entity relatedDataStore) throws AppException, InformationalException;

  public void setupMotivation(MotivationType relatedMotivationType,
    Entity relatedDataStore, String impersonateUser) throws AppException,
    InformationalException;

  public void 
  insertMotivationResult()
    throws InformationalException, AppException;

  /**
   * Delete this motivation.
   */
  void delete() throws AppException, InformationalException;
}
