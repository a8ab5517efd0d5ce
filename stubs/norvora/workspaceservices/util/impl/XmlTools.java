// Stand-in for the workspace services' XML helper: W3C documents and the platform's XML tree.
package norvora.workspaceservices.util.impl;

import java.io.StringReader;
import java.io.StringWriter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import norvora.common.util.xml.dom.output.XMLOutputter;
import norvora.util.exception.AppRuntimeException;
import norvora.workspaceservices.localization.impl.LocalizableText;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class XmlTools {

  private XmlTools() {
  }

  public static Document createNewDocument() {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (javax.xml.parsers.ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    }
  }

  public static Document parseXmlText(String xml) {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /** The text of a W3C document, without the XML declaration. */
  public static String convertW3CDocumentToText(Document document) {
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      StringWriter out = new StringWriter();
      t.transform(new DOMSource(document), new StreamResult(out));
      return out.toString();
    } catch (javax.xml.transform.TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }

  public static String convertDocumentToText(Document document) {
    return convertW3CDocumentToText(document);
  }

  public static String convertDocumentToText(norvora.common.util.xml.dom.Document document) {
    return document.getRootElement() == null ? "" : new XMLOutputter().outputString(document.getRootElement());
  }

  public static norvora.common.util.xml.dom.Document parseXmlTextToDocument(String xml) {
    return new norvora.common.util.xml.dom.Document(toTree(parseXmlText(xml).getDocumentElement()));
  }

  /** Adds the root element of the XML text to the element. */
  public static void addXMLStringToDOMElement(norvora.common.util.xml.dom.Element element, String xml) {
    element.addContent(toTree(parseXmlText(xml).getDocumentElement()));
  }

  public static void appendLocalizableTextText(LocalizableText text, Element element) {
    element.appendChild(element.getOwnerDocument().createTextNode(text.getValue()));
  }

  private static norvora.common.util.xml.dom.Element toTree(Element w3c) {
    norvora.common.util.xml.dom.Element e = new norvora.common.util.xml.dom.Element(w3c.getTagName());
    NamedNodeMap attributes = w3c.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      e.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
    }
    for (Node n = w3c.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        e.addContent(toTree((Element) n));
      } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
        e.addContent(n.getNodeValue());
      }
    }
    return e;
  }
}
