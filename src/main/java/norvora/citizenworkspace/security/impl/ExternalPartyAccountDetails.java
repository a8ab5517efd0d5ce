package norvora.citizenworkspace.security.impl;

/**
 * Account details of a user that a remote system creates, with the party it knows the user as.
 */
public class ExternalPartyAccountDetails extends CreateAccountDetails {

  /**
   * Held as a String here. The link record holds the remote system as a long ID.
   */
  private String externalSystemIdentifier;

  private String externalPartyIdentifier;

  /**
   * Recorded on the link as the user who created it.
   */
  private String createdByUser;

  public String getExternalSystemIdentifier() {
    return externalSystemIdentifier;
  }

  public String getExternalPartyIdentifier() {
    return externalPartyIdentifier;
  }

  public String getCreatedByUser() {
    return createdByUser;
  }

  public void setExternalSystemIdentifier(String externalSystemIdentifier) {
    this.externalSystemIdentifier = externalSystemIdentifier;
  }

  public void setExternalPartyIdentifier(String externalPartyIdentifier) {
    this.externalPartyIdentifier = externalPartyIdentifier;
  }

  public void setCreatedByUser(String createdByUser) {
    this.createdByUser = createdByUser;
  }
}
