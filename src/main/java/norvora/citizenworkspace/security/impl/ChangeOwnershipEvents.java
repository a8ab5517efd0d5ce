package norvora.citizenworkspace.security.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * Implementations are notified when an entity moves from one owner to another, identified by
 * username.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public abstract class ChangeOwnershipEvents {

  /**
   * Method implemented by code to change an entity's ownership.
   *
   *
   * @param oldOwner the old owner of the entity.
   * @param newOwner the new owner of the entity.
   */
  public abstract void changeOwnership(String oldOwner, String newOwner);
}
