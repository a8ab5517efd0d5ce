// Stand-in for the core internal user entity (table Users).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.UserFullname;
import norvora.core.struct.UsersDtls;
import norvora.core.struct.UsersKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

public interface Users {

  default UsersDtls read(NotFoundIndicator notFound, UsersKey key)
    throws AppException, InformationalException {
    return CoreTables.read(notFound, "Users", key, UsersDtls.class);
  }

  default UserFullname getFullName(UsersKey key) throws AppException, InformationalException {
    final UserFullname fullname = new UserFullname();
    fullname.fullname = CoreTables.read("Users", key, UsersDtls.class).fullName;
    return fullname;
  }
}
