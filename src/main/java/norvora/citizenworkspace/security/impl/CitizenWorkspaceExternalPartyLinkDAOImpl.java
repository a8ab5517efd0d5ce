/*
 * Stores and queries links between citizen workspace user names and parties in remote systems.
 * Lookups that take a system name first turn it into an ID through systemID, which uses the
 * injected RemoteSystemDAO; an unknown name gives null or an empty list and no link query runs.
 * Each search keeps only records with the NORMAL record status code, and link inserts a new record
 * with the details it is given.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.struct.CitizenWorkspaceExternalPartyLinkDtls;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.remotesystem.impl.RemoteSystem;
import norvora.remotesystem.impl.RemoteSystemDAO;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.StandardDAOImpl;

import java.util.ArrayList;
import java.util.List;

@Singleton
class CitizenWorkspaceExternalPartyLinkDAOImpl
  extends
    StandardDAOImpl<CitizenWorkspaceExternalPartyLink, CitizenWorkspaceExternalPartyLinkDtls>
  implements CitizenWorkspaceExternalPartyLinkDAO {

  private static final TableAdapter<CitizenWorkspaceExternalPartyLinkDtls> adapter =
    new TableAdapter<CitizenWorkspaceExternalPartyLinkDtls>(
      CitizenWorkspaceExternalPartyLinkDtls.class, "CitizenWorkspaceExternalPartyLink",
      "citizenWorkspaceExternalPartyLinkID");

  @Inject
  private RemoteSystemDAO remoteSystemDAO;

  protected CitizenWorkspaceExternalPartyLinkDAOImpl() {
    super(adapter, CitizenWorkspaceExternalPartyLink.class);
  }

  @Override
  public CitizenWorkspaceExternalPartyLink readActiveByCWUserNameExternalSystem(
    String userName, String systemName) {
    final Long systemID = systemID(systemName);
    // For an unknown system this returns null without querying; otherwise it returns the first
    // active link of that user in that system.
    return systemID == null ? null
      : getEntity(adapter.first("username = ? AND remoteSystemID = ? AND recordStatus = ?",
        userName, systemID, RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public List<CitizenWorkspaceExternalPartyLink> searchActiveByCWUserName(String userName) {
    return newList(adapter.search("username = ? AND recordStatus = ?", userName,
      RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public List<CitizenWorkspaceExternalPartyLink> searchActiveByExternalParty(String systemName,
    String externalPartyID) {
    final Long systemID = systemID(systemName);
    // An unknown system gives a new empty list rather than null, so callers such as
    // hasLinkedAccount can call isEmpty on the result directly.
    return systemID == null ? new ArrayList<CitizenWorkspaceExternalPartyLink>()
      : newList(adapter.search("remoteSystemID = ? AND externalPartyID = ? AND recordStatus = ?",
        systemID, externalPartyID, RECORDSTATUSEntry.NORMAL.getCode()));
  }

  @Override
  public void link(String userName, long remoteSystemID, String externalPartyID,
    String createdByUser) {
    final CitizenWorkspaceExternalPartyLinkImpl link =
      (CitizenWorkspaceExternalPartyLinkImpl) newInstance();
    link.setDetails(userName, remoteSystemID, externalPartyID, createdByUser);
    // The InformationalException from insert is rethrown wrapped in AppRuntimeException, because
    // link declares no checked exceptions.
    try {
      link.insert();
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The id of the named remote system, or null when there is no such system.
   */
  private Long systemID(String systemName) {
    // A missing system gives null whether readBySystemName returns null or throws
    // RecordNotFoundException, so both lookups above handle one case only.
    try {
      final RemoteSystem remoteSystem = remoteSystemDAO.readBySystemName(systemName);
      return remoteSystem == null ? null : remoteSystem.getID();
    } catch (RecordNotFoundException e) {
      return null;
    }
  }
}
