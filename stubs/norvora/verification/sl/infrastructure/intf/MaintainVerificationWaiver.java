// Stand-in for the verification waiver service (table VerificationWaiver).
package norvora.verification.sl.infrastructure.intf;

import java.util.Map;
import norvora.codetable.RECORDSTATUS;
import norvora.verification.sl.infrastructure.entity.struct.VerificationKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationWaiverDtls;
import norvora.verification.sl.infrastructure.entity.struct.VerificationWaiverDtlsList;
import norvora.workspaceservices.util.impl.Rows;

public class MaintainVerificationWaiver {

  public VerificationWaiverDtlsList listActiveByVerificationID(VerificationKey key) {
    VerificationWaiverDtlsList result = new VerificationWaiverDtlsList();
    for (Map<String, Object> row : Rows.list("SELECT * FROM VerificationWaiver WHERE verificationID=? AND recordStatus=?"
      + " ORDER BY startDate", key.verificationID, RECORDSTATUS.NORMAL)) {
      result.dtls.add(Rows.fill(new VerificationWaiverDtls(), row));
    }
    return result;
  }
}
