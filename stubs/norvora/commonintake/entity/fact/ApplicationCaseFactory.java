// Stand-in for the application case entity factory: reads ApplicationCase rows.
package norvora.commonintake.entity.fact;

import java.util.List;
import java.util.Map;
import norvora.commonintake.entity.intf.ApplicationCase;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.Sql;

public final class ApplicationCaseFactory {

  private ApplicationCaseFactory() {
  }

  public static ApplicationCase newInstance() {
    return key -> {
      List<Map<String, Object>> rows = Sql.rows(
        "SELECT status FROM ApplicationCase WHERE applicationCaseID = ?", key.applicationCaseID);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("ApplicationCase " + key.applicationCaseID);
      }
      ApplicationCaseDtls dtls = new ApplicationCaseDtls();
      dtls.applicationCaseID = key.applicationCaseID;
      dtls.status = (String) rows.get(0).get("STATUS");
      return dtls;
    };
  }
}
