// Stand-in for the core Location entity factory.
package norvora.core.fact;

import norvora.core.intf.Location;

public final class LocationFactory {

  private LocationFactory() {
  }

  public static Location newInstance() {
    return new Location() {
    };
  }
}
