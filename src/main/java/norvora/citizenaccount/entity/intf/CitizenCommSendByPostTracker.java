package norvora.citizenaccount.entity.intf;

import norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls;
import norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtlsList;
import norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerKey;
import norvora.citizenaccount.entity.struct.CommunicationPostStatusCommunicationID;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Interface for accessing CitizenAccount Communication Send By Post Tracker
 * Information.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface CitizenCommSendByPostTracker {
  /**
   * Searches the communication send by post tracker information by the
   * communication and communication post status.
   * 
   * @param communicationPostStatusCommunicationID The communication ID and
   * communication post status to search by.
   * 
   * @return CitizenCommSendByPostTrackerDtlsList
   */
  public CitizenCommSendByPostTrackerDtlsList searchdByConcernRoleIDUsingCommunicationID(
    CommunicationPostStatusCommunicationID communicationPostStatusCommunicationID)
    throws AppException,
      InformationalException;

  /**
   * Searches the communication send by post tracker information by the
   * communication and communication post status.
   * 
   * @param communicationPostStatusCommunicationID The communication ID and
   * communication post status to search by.
   * @param searchResults Receives each record found.
   */
  public void searchdByConcernRoleIDUsingCommunicationID(
    CommunicationPostStatusCommunicationID communicationPostStatusCommunicationID,
    ReadmultiOperation<CitizenCommSendByPostTrackerDtls> searchResults)
    throws AppException, InformationalException;

  /**
   * Inserts an instance of <code>CitizenCommSendByPostTracker</code>.
   * 
   * @param citizenCommSendByPostTrackerDtls - The details of the
   * <code>CitizenCommSendByPostTracker</code> to be inserted.
   */
  public void insert(CitizenCommSendByPostTrackerDtls citizenCommSendByPostTrackerDtls)
    throws AppException,
      InformationalException;

  /**
   * Modifies an instance of <code>CitizenCommSendByPostTracker</code>.
   * 
   * @param citizenCommSendByPostTrackerKey - The key of the
   * <code>CitizenCommSendByPostTracker</code>
   * 
   * @param dtls - The details of the <code>CitizenCommSendByPostTracker</code>
   */
  public void modify(CitizenCommSendByPostTrackerKey citizenCommSendByPostTrackerKey,
    CitizenCommSendByPostTrackerDtls dtls) throws AppException,
      InformationalException;

  /**
   * Reads an instance of <code>CitizenCommSendByPostTracker</code> based on the
   * key passed in.
   * 
   * @param citizenCommSendByPostTrackerKey - The key passed in.
   * 
   * @return dtls - The details of the instance based on the key passed in.
   */
  public CitizenCommSendByPostTrackerDtls read(
    CitizenCommSendByPostTrackerKey citizenCommSendByPostTrackerKey)
    throws AppException,
      InformationalException;

  /**
   * Reads an instance of <code>CitizenCommSendByPostTracker</code> based on the
   * key passed in and whether or not it is to be read for update or not
   * 
   * @param citizenCommSendByPostTrackerKey - The key passed in.
   * @param lock True if lock required, false if not
   * 
   * @return dtls - The details of the instance based on the key passed in.
   */
  public CitizenCommSendByPostTrackerDtls read(
    CitizenCommSendByPostTrackerKey citizenCommSendByPostTrackerKey, boolean lock)
    throws AppException,
      InformationalException;

  /**
   * Reads an instance of <code>CitizenCommSendByPostTracker</code> based on the
   * notFoundIndicator and key passed in.
   * 
   * @param notFoundIndicator
   *          behaviour wanted when no record found =
   *          NotFoundIndicator.RETURN_ERROR or
   *          NotFoundIndicator.RETURN_NULL
   * @param key The key of the record to read.
   * @return dtls - The details of the instance based on the key passed in.
   *         Will be null if NotFoundIndicator = kReturnNull and the record does
   *         not exist.
   */
  public CitizenCommSendByPostTrackerDtls read(NotFoundIndicator notFoundIndicator,
    CitizenCommSendByPostTrackerKey key) throws AppException,
      InformationalException;

  /**
   * Reads an instance of <code>CitizenCommSendByPostTracker</code> based on the
   * notFoundIndicator and key with a lock passed in.
   * 
   * If the record exists, it is locked.
   * 
   * @param notFoundIndicator
   *          behaviour wanted when no record found =
   *          NotFoundIndicator.RETURN_ERROR or
   *          NotFoundIndicator.RETURN_NULL
   * @param key The key of the record to read.
   * @param lock True if lock required, false if not
   * @return dtls - The details of the instance based on the key passed in.
   *         Will be null if NotFoundIndicator = kReturnNull and the record does
   *         not exist.
   */
  public CitizenCommSendByPostTrackerDtls read(NotFoundIndicator notFoundIndicator,
    CitizenCommSendByPostTrackerKey key, boolean lock) throws AppException,
      InformationalException;

  /**
   * Removes an instance of <code>CitizenCommSendByPostTracker</code> based on
   * the key passed in.
   * 
   * @param citizenCommSendByPostTrackerKey - The key passed in.
   */
  public void remove(CitizenCommSendByPostTrackerKey citizenCommSendByPostTrackerKey)
    throws AppException,
      InformationalException;

}
