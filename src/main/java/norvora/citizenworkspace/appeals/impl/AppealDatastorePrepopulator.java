package norvora.citizenworkspace.appeals.impl;

import com.google.inject.ImplementedBy;

import norvora.datastore.impl.Entity;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Restricted to internal use; Guice binds it to AppealDatastorePrepopulatorImpl unless another
 * binding is set.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(AppealDatastorePrepopulatorImpl.class)
public interface AppealDatastorePrepopulator {

  /**
   * Populates the root entity with person child entities. All active case
   * members of the cases the given concernRole participates in are added as
   * children; if there are none, the given concernRole itself is added.
   *
   * @param rootEntity
   * The root entity to populate
   *
   * @param concernRole
   * The participant whose cases are searched
   */
  public void populate(Entity rootEntity, ConcernRole concernRole)
    throws AppException, InformationalException;

  /**
   * Returns child person part of root entity that has the
   * "isPrimaryAppellantInd" attribute.
   *
   * @param rootEntity
   * The entity for which to retrieve the child.
   *
   * @return The ConcernRole of child person that is selected as the primary
   * appellant.
   */
  public ConcernRole getSelectedPrimaryAppellant(Entity rootEntity)
    throws AppException, InformationalException;

}
