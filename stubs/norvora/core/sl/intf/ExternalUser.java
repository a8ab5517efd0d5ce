// Stand-in for the core external user facade (over the ExternalUser entity; passwords kept encrypted).
package norvora.core.sl.intf;

import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.struct.ExternalUserDetails;
import norvora.core.sl.struct.ExternalUserKey;
import norvora.message.BPOADMINEXTERNALUSER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.security.EncryptionAdmin;
import norvora.util.type.NotFoundIndicator;

public interface ExternalUser {

  default void insert(ExternalUserDetails details) throws AppException, InformationalException {
    final ExternalUserDtls dtls = details.userDtls;
    dtls.userName = details.userName;
    final norvora.core.sl.entity.struct.ExternalUserKey key =
      new norvora.core.sl.entity.struct.ExternalUserKey();
    key.userName = details.userName;
    final NotFoundIndicator notFound = new NotFoundIndicator();
    ExternalUserFactory.newInstance().read(notFound, key);
    if (!notFound.isNotFound()) {
      throw new AppException(BPOADMINEXTERNALUSER.ERR_USER_XRV_DUPLICATE_RECORD);
    }
    if (!dtls.password.equals(details.confirmPassword)) {
      ValidationHelper.addValidationError(
        new AppException(BPOADMINEXTERNALUSER.ERR_USER_XFV_PASSWORDS_DIFFERENT));
      ValidationHelper.failIfErrorsExist();
    }
    dtls.password = EncryptionAdmin.encryptPassword(dtls.password);
    dtls.fullName = (dtls.firstname + " " + dtls.surname).trim();
    ExternalUserFactory.newInstance().insert(dtls);
  }

  /** Writes the user's details; the stored password stays as it is. */
  default void modify(ExternalUserDetails details) throws AppException, InformationalException {
    final norvora.core.sl.entity.intf.ExternalUser entity = ExternalUserFactory.newInstance();
    final norvora.core.sl.entity.struct.ExternalUserKey key =
      new norvora.core.sl.entity.struct.ExternalUserKey();
    key.userName = details.userName;
    final ExternalUserDtls dtls = details.userDtls;
    dtls.userName = details.userName;
    dtls.password = entity.read(key).password;
    dtls.fullName = (dtls.firstname + " " + dtls.surname).trim();
    entity.modify(key, dtls);
  }

  default ExternalUserDetails read(ExternalUserKey key) throws AppException, InformationalException {
    final ExternalUserDetails details = new ExternalUserDetails();
    details.userDtls = ExternalUserFactory.newInstance().read(key.userKey);
    details.userName = details.userDtls.userName;
    return details;
  }
}
