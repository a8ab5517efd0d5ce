package norvora.citizenworkspace.security.impl;

import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.remotesystem.impl.RemoteSystemDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.DateTime;
import norvora.util.type.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * What is known about the citizen workspace user of a user name. The account is read on first use
 * of a detail of it, so a user without an account gets RecordNotFoundException there.
 */
public class CitizenWorkspaceAccountInfo {

  /** The remote system name of the internal system, whose parties are concern roles. */
  public static final String kInternalSystemName = "CORE_NORVORA";

  private final String userName;

  private final CitizenWorkspaceAccountDAO accountDAO;

  private final CitizenWorkspaceExternalPartyLinkDAO linkDAO;

  private final ConcernRoleDAO concernRoleDAO;

  private final RemoteSystemDAO remoteSystemDAO;

  /**
   * Null until first read; it holds the account once found.
   */
  private CitizenWorkspaceAccount account;

  CitizenWorkspaceAccountInfo(String userName, CitizenWorkspaceAccountDAO accountDAO,
    CitizenWorkspaceExternalPartyLinkDAO linkDAO, ConcernRoleDAO concernRoleDAO,
    RemoteSystemDAO remoteSystemDAO) {
    this.userName = userName;
    this.accountDAO = accountDAO;
    this.linkDAO = linkDAO;
    this.concernRoleDAO = concernRoleDAO;
    this.remoteSystemDAO = remoteSystemDAO;
  }

  /**
   * A missing account is not cached, so each call reads again and throws again.
   */
  private CitizenWorkspaceAccount getAccount() {
    if (account == null) {
      account = accountDAO.readByUserName(userName);
      if (account == null) {
        throw new RecordNotFoundException("CitizenWorkspaceAccount " + userName);
      }
    }
    return account;
  }

  public Long getCitizenWorkspaceAccountID() {
    // Throws RecordNotFoundException when the user has no account.
    return getAccount().getID();
  }

  public String getUserName() {
    return userName;
  }

  /**
   * First name and surname of the external user.
   */
  public String getUserFullName() {
    // Reads the external user directly, so this works even when the user has no citizen workspace
    // account.
    final ExternalUserKey key = new ExternalUserKey();
    key.userName = userName;
    try {
      final ExternalUserDtls dtls = ExternalUserFactory.newInstance().read(key);
      // Trimming drops the joining space when one name is empty, so "" and "Smith" give "Smith".
      return (dtls.firstname + " " + dtls.surname).trim();
    } catch (AppException | InformationalException e) {
      // Checked exceptions are wrapped so this getter declares none.
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The email address of the account, or null when it has none.
   */
  public EmailAddress getEmailAddress() {
    final String email = getAccount().getEmailAddress();
    // An empty address is returned as null rather than as an EmailAddress.
    return StringHelper.isEmpty(email) ? null : new EmailAddress(email);
  }

  public DateTime getPreviousSuccessfulLoginDateTime() {
    return getAccount().getPreviousSuccessLoginDateTime();
  }

  /**
   * The concern role the user is linked to in the internal system, or null.
   */
  public ConcernRole getConcernRole() {
    // Uses only the link, not the account, so a user without an account can still have a concern
    // role.
    final CitizenWorkspaceExternalPartyLink link =
      linkDAO.readActiveByCWUserNameExternalSystem(userName, kInternalSystemName);
    // A missing link and a link with an empty party ID both mean no concern role.
    if (link == null || StringHelper.isEmpty(link.getExternalPartyID())) {
      return null;
    }
    // Party IDs for the internal system hold concern role IDs as text. Non-numeric text throws
    // NumberFormatException.
    return concernRoleDAO.get(Long.valueOf(link.getExternalPartyID()));
  }

  public boolean isLinkedToInternalNorvoraSystem() {
    // Reads the link again on every call.
    return getConcernRole() != null;
  }

  /**
   * The remote systems the user is linked to.
   */
  public List<CWRemoteSystemIdentity> listCWRemoteSystemIdentities() {
    final List<CWRemoteSystemIdentity> identities = new ArrayList<CWRemoteSystemIdentity>();
    // Includes the internal system link, when one is active.
    for (CitizenWorkspaceExternalPartyLink link : linkDAO.searchActiveByCWUserName(userName)) {
      identities.add(new CWRemoteSystemIdentity(remoteSystemDAO.get(link.getRemoteSystemID())));
    }
    return identities;
  }

  /**
   * An email address of an account.
   */
  public static final class EmailAddress {

    private final String email;

    EmailAddress(String email) {
      this.email = email;
    }

    public String getEmail() {
      return email;
    }
  }
}
