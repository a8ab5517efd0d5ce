/*
 * Wraps one details struct that links a user name to a party identifier on a remote system. The
 * getters read the struct and setDetails writes it. Because PlainEntityImpl has no validations,
 * any values, null included, are accepted.
 */
package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.entity.struct.CitizenWorkspaceExternalPartyLinkDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.codetable.impl.RECORDSTATUSEntry;

class CitizenWorkspaceExternalPartyLinkImpl
  extends PlainEntityImpl<CitizenWorkspaceExternalPartyLinkDtls>
  implements CitizenWorkspaceExternalPartyLink {

  protected CitizenWorkspaceExternalPartyLinkImpl() {
  }

  @Override
  public void setNewInstanceDefaults() {
    getDtls().recordStatus = RECORDSTATUSEntry.NORMAL.getCode();
  }

  @Override
  public String getUsername() {
    return getDtls().username;
  }

  @Override
  public long getRemoteSystemID() {
    return getDtls().remoteSystemID;
  }

  @Override
  public String getExternalPartyID() {
    return getDtls().externalPartyID;
  }

  /**
   * Package-private. It leaves recordStatus alone; in this class only setNewInstanceDefaults sets
   * that field.
   */
  void setDetails(String username, long remoteSystemID, String externalPartyID,
    String createdByUser) {
    getDtls().username = username;
    getDtls().remoteSystemID = remoteSystemID;
    getDtls().externalPartyID = externalPartyID;
    getDtls().createdByUser = createdByUser;
  }
}
