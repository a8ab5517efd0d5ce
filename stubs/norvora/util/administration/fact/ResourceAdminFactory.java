// Stand-in for the platform's resource store administration: entries live in the Resource table, beside
// the shipped properties files on the class path.
package norvora.util.administration.fact;

import java.util.List;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ProcessFactory;
import norvora.util.internal.Sql;
import norvora.util.resources.impl.PropertiesResourceCache;
import norvora.util.type.Blob;
import norvora.util.type.UniqueID;

public final class ResourceAdminFactory implements ResourceAdmin {

  private static final String SELECT = "SELECT resourceID, name, contentType, content FROM Resource ";
  private static final String BY_NAME_AND_LOCALE = "WHERE name = ? AND COALESCE(localeIdentifier, '') = ?";

  private ResourceAdminFactory() {
  }

  public static ResourceAdmin newInstance() {
    ResourceAdmin result = (ResourceAdmin) ProcessFactory.getInstance(ResourceAdmin.class);
    return result != null ? result : (ResourceAdmin) ProcessFactory.useInstance(new ResourceAdminFactory());
  }

  /** Adds an entry without a locale. */
  @Override
  public void addResource(NewResourceDetails details) {
    Sql.update("INSERT INTO Resource (resourceID, name, localeIdentifier, category, contentType,"
      + " contentDisposition, content) VALUES (?, ?, '', '', ?, ?, ?)", UniqueID.nextUniqueID(), details.name,
      details.contentType, details.contentDisposition, details.content);
  }

  @Override
  public ResourceFullDetails readResource(ResourceKey key) {
    List<ResourceFullDetails> rows = read(SELECT + "WHERE resourceID = ?", key.resourceID);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException("Resource " + key.resourceID);
    }
    return rows.get(0);
  }

  @Override
  public ResourceFullDetailsList readResourceByName(ResourceName key) {
    ResourceFullDetailsList list = new ResourceFullDetailsList();
    list.dtls.addAll(read(SELECT + "WHERE name = ? ORDER BY resourceID", key.name));
    return list;
  }

  /**
   * A null or empty locale both mean the entry without a locale; with no row, the shipped properties
   * file of that name, as PropertiesResourceCache reads it.
   */
  @Override
  public ResourceByNameAndLocaleDetails readResourceByNameAndLocale(ResourceByNameAndLocaleKey key) {
    List<ResourceFullDetails> rows = read(SELECT + BY_NAME_AND_LOCALE, key.name, locale(key));
    byte[] shipped = rows.isEmpty() ? PropertiesResourceCache.content(key.name) : null;
    if (rows.isEmpty() && shipped == null) {
      throw new RecordNotFoundException("Resource " + key.name + " (" + locale(key) + ")");
    }
    ResourceByNameAndLocaleDetails details = new ResourceByNameAndLocaleDetails();
    details.content = shipped != null ? new Blob(shipped) : rows.get(0).content;
    return details;
  }

  @Override
  public void removeResourceByNameAndLocale(ResourceByNameAndLocaleKey key) {
    if (Sql.update("DELETE FROM Resource " + BY_NAME_AND_LOCALE, key.name, locale(key)) == 0) {
      throw new RecordNotFoundException("Resource " + key.name + " (" + locale(key) + ")");
    }
  }

  private static String locale(ResourceByNameAndLocaleKey key) {
    return key.localeIsNull || key.localeIdentifier == null ? "" : key.localeIdentifier;
  }

  private static List<ResourceFullDetails> read(String sql, Object... args) {
    return Sql.structs(ResourceFullDetails.class, null, sql, args);
  }
}
