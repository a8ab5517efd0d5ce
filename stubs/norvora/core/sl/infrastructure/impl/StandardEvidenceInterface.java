// Stand-in for the core interface of an evidence type's handler.
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface StandardEvidenceInterface {

  EIFieldsForListDisplayDtls getDetailsForListDisplay(EIEvidenceKey key)
    throws AppException, InformationalException;
}
