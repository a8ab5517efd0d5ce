package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Only links in NORMAL status count as active in the read and search methods.
 */
@ImplementedBy(CitizenWorkspaceExternalPartyLinkDAOImpl.class)
public interface CitizenWorkspaceExternalPartyLinkDAO
  extends StandardDAO<CitizenWorkspaceExternalPartyLink> {

  /**
   * The active link of the user to the named remote system, or null.
   */
  CitizenWorkspaceExternalPartyLink readActiveByCWUserNameExternalSystem(String userName,
    String systemName);

  /**
   * The active links of the user.
   */
  List<CitizenWorkspaceExternalPartyLink> searchActiveByCWUserName(String userName);

  /**
   * The active links to the party in the named remote system.
   */
  List<CitizenWorkspaceExternalPartyLink> searchActiveByExternalParty(String systemName,
    String externalPartyID);

  /**
   * Links the user to the party in the remote system.
   */
  void link(String userName, long remoteSystemID, String externalPartyID, String createdByUser);
}
