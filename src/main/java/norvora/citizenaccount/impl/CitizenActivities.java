package norvora.citizenaccount.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenaccount.facade.struct.CitizenActivityAgencyContactDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityList;
import norvora.citizenactivity.codetable.impl.CITIZENACTIVITYTYPEEntry;
import norvora.citizenactivity.impl.CitizenActivity;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Interface for implementing methods that operate on Citizen Activities.
 *
 * @see CitizenActivityRegistry
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(CitizenActivitiesImpl.class)
public interface CitizenActivities {

  /**
   * Gets a list of the citizen activities for the passed in concern role
   *
   * @param concernRole Citizen whose activities are to be returned
   * @return The list of activities
   * @throws AppException Generic Exception Signature
   */
  public CitizenActivityList listCitizenActivities(ConcernRole concernRole)
    throws AppException;

  /**
   * Gets a single activity matching by primary key ID and type.
   *
   * @param citizenActivityID Key information that uniquely identifies a single
   *          Citizen Activity record.
   * @param citizenActivityType The concrete type of the Citizen Activity being
   *          returned.
   * @return Returns the activity as an instance of Citizen Activity.
   */
  public CitizenActivity getCitizenActivity(Long citizenActivityID,
    CITIZENACTIVITYTYPEEntry citizenActivityType);

  /**
   * Retrieves the agency contact details.
   *
   * @param agencyContact agency user contact.
   * @return Agency contact details.
   *
   * @throws InformationalException Generic Exception Signature
   * @throws AppException Generic Exception Signature
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public CitizenActivityAgencyContactDetails
    readCitizenActivityAgencyContactDetails(User agencyContact)
      throws InformationalException, AppException;
}
