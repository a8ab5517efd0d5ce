// Stand-in for the per-script hook that reads an address from a life event's data store entity.
package norvora.lifeevents.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface AddressExtractor {

  String extractAddress(Long rootEntityID) throws AppException, InformationalException;
}
