package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.message.CITIZENWORKSPACEACCOUNTACCESSOR;
import norvora.codetable.impl.EXTERNALUSERTYPEEntry;
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.remotesystem.impl.RemoteSystem;
import norvora.remotesystem.impl.RemoteSystemDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.transaction.TransactionInfo;

import java.util.List;

/**
 * Reads citizen workspace accounts and the links of their users to other systems.
 */
public class CitizenWorkspaceAccountManager {

  @Inject
  private CitizenWorkspaceAccountDAO accountDAO;

  @Inject
  private CitizenWorkspaceExternalPartyLinkDAO linkDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private RemoteSystemDAO remoteSystemDAO;

  /**
   * Nothing is read here. A missing account shows up as RecordNotFoundException on first use of an
   * account detail.
   */
  public CitizenWorkspaceAccountInfo readAccountBy(String userName) throws AppException {
    return new CitizenWorkspaceAccountInfo(userName, accountDAO, linkDAO, concernRoleDAO,
      remoteSystemDAO);
  }

  /**
   * The account linked to the concern role; RecordNotFoundException when there is none.
   */
  public CitizenWorkspaceAccountInfo readAccountBy(ConcernRole concernRole) throws AppException {
    // More than one user may be linked to the role; only the first link found is used.
    final List<CitizenWorkspaceExternalPartyLink> links = linkDAO.searchActiveByExternalParty(
      CitizenWorkspaceAccountInfo.kInternalSystemName, String.valueOf(concernRole.getID()));
    if (links.isEmpty()) {
      throw new RecordNotFoundException("CitizenWorkspaceAccount of " + concernRole.getID());
    }
    // The link user name may have no account; that surfaces later as RecordNotFoundException.
    return readAccountBy(links.get(0).getUsername());
  }

  /**
   * The account of the logged in user; an AppException when the user has none.
   */
  public CitizenWorkspaceAccountInfo getLoggedInUserCWAccountInfo() throws AppException {
    // The check up front turns a missing account into this AppException instead of a later
    // RecordNotFoundException.
    if (accountDAO.readByUserName(TransactionInfo.getProgramUser()) == null) {
      throw new AppException(
        CITIZENWORKSPACEACCOUNTACCESSOR.ERR_XRV_NO_MATCHING_CITIZEN_WORKSPACE_ACCOUNT);
    }
    return readAccountBy(TransactionInfo.getProgramUser());
  }

  /**
   * The concern role of the logged in user, or null when the user is not linked to one.
   */
  public ConcernRole getLoggedInUserConcernRoleID()
    throws AppException, InformationalException {
    return getConcernRoleBy(TransactionInfo.getProgramUser());
  }

  /**
   * The concern role of the user, or null when the user is not linked to one.
   */
  public ConcernRole getConcernRoleBy(String userName) throws AppException {
    // Works for a user without an account, since only the link is read.
    return readAccountBy(userName).getConcernRole();
  }

  public boolean hasAccount(String userName) throws AppException, InformationalException {
    return accountDAO.readByUserName(userName) != null;
  }

  /**
   * Whether the user is a generated (anonymous) external user.
   */
  public boolean isGeneratedAccount(String userName)
    throws AppException, InformationalException {
    final ExternalUserKey key = new ExternalUserKey();
    key.userName = userName;
    try {
      // Compares the stored type code with the GENERATED code.
      return EXTERNALUSERTYPEEntry.GENERATED.getCode()
        .equals(ExternalUserFactory.newInstance().read(key).type);
    } catch (RecordNotFoundException e) {
      // An unknown user is not generated.
      return false;
    }
  }

  /**
   * Whether a citizen workspace user is linked to the concern role.
   */
  public boolean hasLinkedAccount(ConcernRole concernRole)
    throws AppException, InformationalException {
    // Any active link counts, whoever the linked user is.
    return !linkDAO.searchActiveByExternalParty(CitizenWorkspaceAccountInfo.kInternalSystemName,
      String.valueOf(concernRole.getID())).isEmpty();
  }

  /**
   * Links the user of the account to the party that stands for it in the remote system.
   */
  public void linkUserToRemoteSystem(CitizenWorkspaceAccountInfo accountInfo,
    RemoteSystem remoteSystem, String externalPartyID, String createdByUser)
    throws AppException, InformationalException {
    // Adds a new link each time; existing links to the same system are not checked.
    linkDAO.link(accountInfo.getUserName(), remoteSystem.getID(), externalPartyID,
      createdByUser);
  }
}
