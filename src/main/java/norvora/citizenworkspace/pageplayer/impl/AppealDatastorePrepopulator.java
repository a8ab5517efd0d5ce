package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.pageplayer.internal.impl.AppealDatastorePrepopulatorImpl;
import norvora.datastore.entity.struct.DatastoreEntityKey;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The interface defining a class which sets up the appeal datastore.
 */
@ImplementedBy(AppealDatastorePrepopulatorImpl.class)
public interface AppealDatastorePrepopulator {

  /**
   * Prepopulate the datastore for an appeal, starting from the person on
   * whose behalf the appeal is being launched.
   *
   * @param datastore The datastore to populate
   * @param entityKey The key of the datastore root entity to populate
   * @param role The person on whose behalf the appeal is being launched
   * @throws AppException An Application exception
   * @throws InformationalException An Information exception
   */
  public void populate(final Datastore datastore,
      final DatastoreEntityKey entityKey, final ConcernRole role)
      throws AppException, InformationalException;

  /**
   * Find the ConcernRole of the appellant that is selected from a list from the
   * Appeal datastore.
   *
   * @param appealDatastore Datastore where the data related to this Appeal is
   * stored.
   * @return ConcernRole of the selected appellant on behalf of which the appeal
   * is being raised.
   * @throws AppException
   * @throws InformationalException
   */
  public ConcernRole getSelectedPrimaryAppellant(final Entity appealDatastore)
    throws AppException, InformationalException;

}
