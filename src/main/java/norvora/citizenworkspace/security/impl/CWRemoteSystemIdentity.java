package norvora.citizenworkspace.security.impl;

import norvora.remotesystem.impl.RemoteSystem;

/** A remote system the user is known to, with the party that stands for the user there. */
public class CWRemoteSystemIdentity {

  private final RemoteSystem remoteSystem;

  private final String externalPartyID;

  CWRemoteSystemIdentity(RemoteSystem remoteSystem, String externalPartyID) {
    this.remoteSystem = remoteSystem;
    this.externalPartyID = externalPartyID;
  }

  public RemoteSystem getRemoteSystem() {
    return remoteSystem;
  }

  public String getExternalPartyID() {
    return externalPartyID;
  }
}
