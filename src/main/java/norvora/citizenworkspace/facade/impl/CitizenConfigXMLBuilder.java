package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.util.impl.XmlTools;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the citizen configuration fragment of a player page: who the user is, the type of user,
 * whether the user is logged in, and the locale.
 */
public class CitizenConfigXMLBuilder {

  @Inject
  private SecurityHelper securityHelper;

  public CitizenConfigXMLBuilder() {
    // Fills securityHelper, which build needs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  public String build() {
    final String userName = TransactionInfo.getProgramUser();
    final Document document = XmlTools.createNewDocument();
    final Element config = document.createElement("citizen-config");
    document.appendChild(config);
    // A null program user is written as an empty username.
    config.setAttribute("username", userName == null ? "" : userName);
    // user-type and logged-in are both given the raw userName, even when it is null.
    config.setAttribute("user-type", securityHelper.getCWUserType(userName).getCode());
    // Written as "true" or "false".
    config.setAttribute("logged-in", String.valueOf(securityHelper.isValidUser(userName)));
    config.setAttribute("locale", TransactionInfo.getProgramLocale());
    return XmlTools.convertW3CDocumentToText(document);
  }
}
