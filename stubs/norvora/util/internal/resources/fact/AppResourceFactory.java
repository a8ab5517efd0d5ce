// Stand-in for the platform's application resource reader over the Resource table.
package norvora.util.internal.resources.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.Sql;
import norvora.util.internal.resources.intf.AppResource;
import norvora.util.internal.resources.struct.NSResourceDetails;
import norvora.util.internal.resources.struct.NSResourceDetailsList;
import norvora.util.internal.resources.struct.ResourceName;
import norvora.util.type.Blob;

public final class AppResourceFactory implements AppResource {

  private AppResourceFactory() {
  }

  public static AppResource newInstance() {
    AppResource result = (AppResource) ProcessFactory.getInstance(AppResource.class);
    return result != null ? result : (AppResource) ProcessFactory.useInstance(new AppResourceFactory());
  }

  /** Every entry of the name, in insertion order; an empty list when there is none. */
  @Override
  public NSResourceDetailsList readByName(ResourceName key) {
    NSResourceDetailsList list = new NSResourceDetailsList();
    for (Object[] row : Sql.query(
      "SELECT category, contentType, content FROM Resource WHERE name = ? ORDER BY resourceID", key.name)) {
      NSResourceDetails d = new NSResourceDetails();
      d.category = row[0] == null ? "" : (String) row[0];
      d.contentType = row[1] == null ? "" : (String) row[1];
      d.content = (Blob) row[2];
      list.dtls.add(d);
    }
    return list;
  }
}
