// Stand-in for the platform's application resource reader over the Resource table.
package norvora.util.internal.resources.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.Sql;
import norvora.util.internal.resources.intf.AppResource;
import norvora.util.internal.resources.struct.NSResourceDetails;
import norvora.util.internal.resources.struct.NSResourceDetailsList;
import norvora.util.internal.resources.struct.ResourceName;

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
    list.dtls.addAll(Sql.structs(NSResourceDetails.class, null,
      "SELECT category, contentType, content FROM Resource WHERE name = ? ORDER BY resourceID", key.name));
    return list;
  }
}
