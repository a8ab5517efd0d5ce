package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.StorePageKey;
import norvora.citizenworkspace.message.XMLPROCESSING;
import norvora.util.exception.AppRuntimeException;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Allows access to page data from the UI.
 */
public class PageDataAccess {

  private final long playerExecutionID;

  private final String pageName;

  private final boolean isBackwardNavigation;
  
  private Map<String, String> pageData;

  /**
   * Creates object to access page data from UI.
   *
   * @param key page data key.
   * @throws AppRuntimeException Generic exception thrown if parsing error
   * occurs.
   */
  public PageDataAccess(final StorePageKey key) {
    playerExecutionID = key.playerExecutionID;
    pageName = key.pageName;
    isBackwardNavigation = key.isBackwardNavigation;
    // A null or empty key.pageData leaves pageData null, and getFieldValue then returns null for
    // every field.
    if (key.pageData != null && !key.pageData.isEmpty()) {
      pageData = parsePageData(key.pageData);
    }
  }

  /**
   * Returns field value.
   *
   * @param fieldName A field name, as given by the id attribute of the
   * field element.
   * @return value of the field. If the field is not found it returns null.
   *
   */
  public String getFieldValue(final String fieldName) {
    if (pageData == null) {
      return null;
    }
    return pageData.get(fieldName);
  }

  /**
   * Return execution id of player engine's doc.
   * @return execution ID
   */
  public long getExecutionId() {
    return playerExecutionID;

  }

  /**
   * Return page name.
   * @return page name
   */
  public String getPageName() {
    return pageName;
  }

  /**
   * Return whether page was requested in a backward navigation.
   * @return Whether page is backward navigation.
   */
  public boolean isBackwardNavigation() {
    return isBackwardNavigation;
  }

  /**
   * Expects exactly one PageData element, and reads every field element beneath it, at any depth,
   * keyed by its id attribute. A repeated id keeps the last value, and a field without id is
   * stored under the empty string.
   */
  private Map<String, String> parsePageData(final String pageData) {
    final Map<String, String> map = new HashMap<String, String>();
    if (!"".equals(pageData)) {
      final Document document = XmlTools.parseXmlText(pageData);
      
      final NodeList nodeList = document.getElementsByTagName("PageData");
      
      // Zero or several PageData elements are a processing error, not an empty result.
      if (nodeList.getLength() != 1) {
        throw new AppRuntimeException(XMLPROCESSING.ERR_PROCESSING_XML);
      }

      final Element root = (Element) nodeList.item(0);

      final NodeList children = root.getElementsByTagName("field");

      for (int i = 0; i < children.getLength(); i++) {
        final Element field = (Element) children.item(i);
        final String fieldId = field.getAttribute("id");
        // Only the first text child is used, trimmed; a field with no text child maps to null.
        String value = getText(field);
        if (value != null) {
          value = value.trim();
        }
        
        map.put(fieldId, value);
        
      }
    }
    return map;
  }

  /**
   * Returns the first direct text child, so text split by other child nodes is cut short.
   */
  private String getText(final Element element){
    
    final NodeList children = element.getChildNodes();
    
    for (int i = 0; i < children.getLength(); i++) {    
      final Node child = children.item(i);
    
      // check to see if the child node is a text node
      if (Node.TEXT_NODE == child.getNodeType()) {
        
        return child.getNodeValue();
      }
    }
    
    //if not found, return null
    return null;      
  }
  
}
