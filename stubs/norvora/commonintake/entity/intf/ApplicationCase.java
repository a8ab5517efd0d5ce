// Stand-in for the application case entity.
package norvora.commonintake.entity.intf;

import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ApplicationCase {

  ApplicationCaseDtls read(ApplicationCaseKey key) throws AppException, InformationalException;
}
