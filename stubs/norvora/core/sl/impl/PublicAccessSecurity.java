// Stand-in for the core sign-in checks of external (public) users against the ExternalUser records.
package norvora.core.sl.impl;

import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.intf.ExternalUser;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.security.EncryptionAdmin;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

public abstract class PublicAccessSecurity {

  /** Signs a user in: "LOGIN", "BADUSER", "BADPWD" or the restriction status. */
  public String authenticate(String userName, char[] password, String userType)
    throws AppException, InformationalException {
    final ExternalUser entity = ExternalUserFactory.newInstance();
    final ExternalUserKey key = new ExternalUserKey();
    key.userName = userName;
    final NotFoundIndicator notFound = new NotFoundIndicator();
    final ExternalUserDtls dtls = entity.read(notFound, key);
    if (notFound.isNotFound()) {
      return "BADUSER";
    }
    final String status = internalAuthenticate(dtls);
    if (status != null) {
      return status;
    }
    if (!comparePassword(new String(password), dtls.password)) {
      dtls.loginFailures++;
      entity.modify(key, dtls);
      return "BADPWD";
    }
    dtls.loginFailures = 0;
    dtls.lastSuccessLogin = DateTime.getCurrentDateTime();
    entity.modify(key, dtls);
    return "LOGIN";
  }

  /** Null when the account may sign in, else the reason it may not. */
  protected String internalAuthenticate(ExternalUserDtls dtls) {
    return dtls.accountEnabled ? null : "ACCDISABLE";
  }

  protected boolean comparePassword(String enteredPassword, String knownPassword) {
    return EncryptionAdmin.encryptPassword(enteredPassword).equals(knownPassword);
  }

  public boolean upgradeSafePasswordValidation(String userName, String knownPassword,
    String enteredPassword) {
    return comparePassword(enteredPassword, knownPassword);
  }
}
