// Stand-in for the resource store helper: resources are rows of the stand-in Resource table (by name,
// the user's locale first) or, failing that, files <name>.properties on the class path.
package norvora.workspaceservices.util.impl;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.impl.PropertiesResourceCache;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;

public class ResourceStoreHelper {

  public ResourceDetails getResource(String name) {
    Blob content = load(name);
    if (content == null) {
      throw new RecordNotFoundException("Resource " + name);
    }
    ResourceDetails result = new ResourceDetails();
    result.content = content;
    return result;
  }

  /** The value of a key of a properties resource; AppException when the resource or key is not there. */
  public String getPropertyValue(String resourceName, String key) throws AppException, InformationalException {
    Blob content = load(resourceName);
    Properties properties = new Properties();
    try {
      if (content != null) {
        properties.load(new StringReader(new String(content.copyBytes(), StandardCharsets.UTF_8)));
      }
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }
    String value = properties.getProperty(key);
    if (value == null) {
      throw new AppException(INFRASTRUCTURE.ERR_PROPERTY_NOT_FOUND).arg(key).arg(resourceName);
    }
    return value;
  }

  private Blob load(String name) {
    Map<String, Object> row = Rows.first("SELECT content FROM Resource WHERE name=?"
      + " ORDER BY CASE WHEN localeIdentifier=? THEN 0 ELSE 1 END", name, TransactionInfo.getProgramLocale());
    if (row != null && row.get("content") != null) {
      return (Blob) row.get("content");
    }
    byte[] shipped = PropertiesResourceCache.content(name);
    return shipped == null ? null : new Blob(shipped);
  }
}
