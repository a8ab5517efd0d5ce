package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;

/**
 * Links a citizen workspace user to the party that stands for the user in a remote system. For the
 * internal system the party is the concern role of the user.
 */
@ImplementedBy(CitizenWorkspaceExternalPartyLinkImpl.class)
public interface CitizenWorkspaceExternalPartyLink extends StandardEntity, Insertable {

  /**
   * The citizen workspace user name of the link.
   */
  String getUsername();

  /**
   * The ID of the remote system linked to.
   */
  long getRemoteSystemID();

  /**
   * Text, not a number; for the internal system it holds a concern role ID.
   */
  String getExternalPartyID();
}
