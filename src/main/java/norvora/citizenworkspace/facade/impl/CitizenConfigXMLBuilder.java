package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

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
    GuiceWrapper.getInjector().injectMembers(this);
  }

  public String build() {
    final String userName = TransactionInfo.getProgramUser();
    try {
      final Document document =
        DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      final Element config = document.createElement("citizen-config");
      document.appendChild(config);
      config.setAttribute("username", userName == null ? "" : userName);
      config.setAttribute("user-type", securityHelper.getCWUserType(userName).getCode());
      config.setAttribute("logged-in", String.valueOf(securityHelper.isValidUser(userName)));
      config.setAttribute("locale", TransactionInfo.getProgramLocale());
      final StringWriter writer = new StringWriter();
      final javax.xml.transform.Transformer transformer =
        TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.transform(new DOMSource(document), new StreamResult(writer));
      return writer.toString();
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }
}
