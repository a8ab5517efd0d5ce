package norvora.citizenworkspace.navigator.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.CwEntityTypeEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.persistence.Entity;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.LogicallyDeleteable;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * CW-specific entity to link a navigator concern role with a given process entity.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(CWNavigatorLinkImpl.class)
public interface CWNavigatorLink extends StandardEntity, Insertable, OptimisticLockModifiable, LogicallyDeleteable {

  /**
   * Retrieve the username associated with this navigator link.
   *
   * @return The username.
   */
  public String getUsername();

  /**
   * Sets the username associated with this navigator link.
   *
   * @param username
   *          The username.
   */
  void setUsername(String username);

  /**
   * Retrieve the navigator concern role associated with this navigator link.
   *
   * @return Navigator concern role.
   */
  public ConcernRole getNavigator();

  /**
   * Sets the navigator concern role associated with this navigator link.
   *
   * @param navigator Navigator concern role.
   */
  void setNavigator(ConcernRole navigator);

  /**
   * Retrieve the type of the entity associated with the navigator link.
   *
   * @return The type of the entity.
   */
  public CwEntityTypeEntry getEntityType();

  /**
   * Retrieve the status of the navigator link.
   *
   * @return The recordStatus of the Navigator link.
   */
  public RECORDSTATUSEntry getStatus();

  /**
   * Retrieve the entity object for this Navigator link.
   *
   * @return Entity object for this navigator Link.
   */
  public Entity getEntity();

  /**
   * Sets the entity object for this Navigator link.
   *
   * @param cwProcessSummaryEntity Entity object for this navigator Link.
   */
  void setEntity(Entity<Long> cwProcessSummaryEntity);

}
