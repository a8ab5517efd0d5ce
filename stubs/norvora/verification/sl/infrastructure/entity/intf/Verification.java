// Stand-in for the verification entity (table Verification).
package norvora.verification.sl.infrastructure.entity.intf;

import java.util.Map;
import norvora.util.type.NotFoundIndicator;
import norvora.verification.sl.infrastructure.entity.struct.VDIEDLinkKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationDtls;
import norvora.verification.sl.infrastructure.entity.struct.VerificationDtlsList;
import norvora.verification.sl.infrastructure.entity.struct.VerificationKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationStatusDetails;
import norvora.workspaceservices.util.impl.Rows;

public class Verification {

  public VerificationDtls read(VerificationKey key) {
    return Rows.fill(new VerificationDtls(), Rows.get("Verification", "verificationID", key.verificationID));
  }

  public VerificationDtls read(NotFoundIndicator notFound, VerificationKey key) {
    Map<String, Object> row = Rows.first("SELECT * FROM Verification WHERE verificationID=?", key.verificationID);
    notFound.setNotFound(row == null);
    return row == null ? null : Rows.fill(new VerificationDtls(), row);
  }

  public VerificationDtlsList readByVDIEDLinkID(VDIEDLinkKey key) {
    VerificationDtlsList result = new VerificationDtlsList();
    for (Map<String, Object> row : Rows.list("SELECT * FROM Verification WHERE VDIEDLinkID=? ORDER BY verificationID",
      key.VDIEDLinkID)) {
      result.dtls.add(Rows.fill(new VerificationDtls(), row));
    }
    return result;
  }

  public VerificationStatusDetails readVerificationStatus(VerificationKey key) {
    VerificationStatusDetails result = new VerificationStatusDetails();
    result.verificationStatus = read(key).verificationStatus;
    return result;
  }
}
