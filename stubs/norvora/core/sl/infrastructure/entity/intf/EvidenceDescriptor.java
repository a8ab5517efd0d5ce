// Stand-in for the core evidence descriptor entity (table EvidenceDescriptor).
package norvora.core.sl.infrastructure.entity.intf;

import norvora.core.impl.CoreTables;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EvidenceDescriptor {

  default EvidenceDescriptorDtls read(EvidenceDescriptorKey key) throws AppException, InformationalException {
    return CoreTables.read("EvidenceDescriptor", key, EvidenceDescriptorDtls.class);
  }
}
