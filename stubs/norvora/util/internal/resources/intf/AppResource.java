// Stand-in for the platform's application resource reader.
package norvora.util.internal.resources.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.struct.NSResourceDetailsList;
import norvora.util.internal.resources.struct.ResourceName;

public interface AppResource {

  NSResourceDetailsList readByName(ResourceName key) throws AppException, InformationalException;
}
