// Stand-in for the core user access facade: full names of internal (Users) and external users.
package norvora.core.sl.intf;

import norvora.core.fact.UsersFactory;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.core.sl.fact.ExternalUserFactory;
import norvora.core.sl.struct.ExternalUserDetails;
import norvora.core.struct.UserFullname;
import norvora.core.struct.UsersKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

public interface UserAccess {

  /** The full name of an internal user, else of an external user with that name. */
  default UserFullname getFullName(UsersKey key) throws AppException, InformationalException {
    final NotFoundIndicator notFound = new NotFoundIndicator();
    final UserFullname fullname = new UserFullname();
    fullname.fullname = UsersFactory.newInstance().read(notFound, key).fullName;
    if (notFound.isNotFound()) {
      final ExternalUserKey externalUserKey = new ExternalUserKey();
      externalUserKey.userName = key.userName;
      fullname.fullname = readExternalUser(externalUserKey).userDtls.fullName;
    }
    return fullname;
  }

  default ExternalUserDetails readExternalUser(ExternalUserKey key)
    throws AppException, InformationalException {
    final norvora.core.sl.struct.ExternalUserKey facadeKey = new norvora.core.sl.struct.ExternalUserKey();
    facadeKey.userKey.assign(key);
    return ExternalUserFactory.newInstance().read(facadeKey);
  }
}
