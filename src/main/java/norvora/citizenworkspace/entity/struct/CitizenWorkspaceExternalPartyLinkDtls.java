package norvora.citizenworkspace.entity.struct;

import norvora.util.type.struct.Struct;

/**
 * Links an account to the party that stands for its user in a remote system.
 */
public final class CitizenWorkspaceExternalPartyLinkDtls
  extends Struct<CitizenWorkspaceExternalPartyLinkDtls> {

  public long citizenWorkspaceExternalPartyLinkID = 0;

  public String username = "";

  public long remoteSystemID = 0;

  public String externalPartyID = "";

  public String createdByUser = "";

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
