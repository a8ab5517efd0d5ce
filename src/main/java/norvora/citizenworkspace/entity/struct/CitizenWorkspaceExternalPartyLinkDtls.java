package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Links an account to the party that stands for its user in a remote system.
 */
public final class CitizenWorkspaceExternalPartyLinkDtls
  extends Struct<CitizenWorkspaceExternalPartyLinkDtls> {

  /**
   * The unique ID of the external party link.
   */
  public long citizenWorkspaceExternalPartyLinkID = 0;

  /**
   * The username of the user of the account.
   */
  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false, base = "SEC_USERNAME")
  public String username = "";

  /**
   * The ID of the remote system.
   */
  public long remoteSystemID = 0;

  /**
   * The ID of the party in the remote system.
   */
  public String externalPartyID = "";

  /**
   * The user who created the link.
   */
  public String createdByUser = "";

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. externalPartyID is a string while remoteSystemID is a long.
   * A link is found by username and remote system, and recordStatus starts empty until it is set.
   */
  private static final long serialVersionUID = 1L;
}
