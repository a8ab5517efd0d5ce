package norvora.citizenworkspace.security.impl;

import norvora.remotesystem.impl.RemoteSystem;

/**
 * A remote system the user is known to.
 */
public class CWRemoteSystemIdentity {

  private final RemoteSystem remoteSystem;

  /**
   * Package-private: instances are made within this package.
   */
  CWRemoteSystemIdentity(RemoteSystem remoteSystem) {
    this.remoteSystem = remoteSystem;
  }

  public RemoteSystem getRemoteSystem() {
    return remoteSystem;
  }
}
