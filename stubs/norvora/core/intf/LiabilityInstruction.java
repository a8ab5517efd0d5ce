// Stand-in for the core liability instruction entity (table LiabilityInstruction).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.LiabilityFinInstructionID;
import norvora.core.struct.LiabilityInstrumentID;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface LiabilityInstruction {

  default LiabilityFinInstructionID readFinInstructIDByLiabInstrumID(LiabilityInstrumentID key)
    throws AppException, InformationalException {
    return CoreTables.read("LiabilityInstruction", key, LiabilityFinInstructionID.class);
  }
}
