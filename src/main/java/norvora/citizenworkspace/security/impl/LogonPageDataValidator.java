/*
 * Runs on the log on page before authentication. An empty user name and an empty password each
 * record their own validation error, and failIfErrorsExist is called only after both checks, so a
 * page lacking both reports both errors in one exception.
 */
package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.StringHelper;

/**
 * Checks that the log on page has a user name and a password.
 */
public class LogonPageDataValidator implements PageDataValidator {

  @Override
  public void validate(PageDataAccess pageData) throws AppException, InformationalException {
    if (StringHelper.isEmpty(pageData.getFieldValue(AuthenticationControllerConst.USER_NAME))) {
      ValidationHelper.addValidationError(PUBLICUSERSECURITYExceptionCreator.ERR_NO_USERNAME());
    }
    // The encrypted password is only checked for presence here and is never decrypted.
    if (StringHelper.isEmpty(
      pageData.getFieldValue(AuthenticationControllerConst.USER_PASSWORD))) {
      ValidationHelper.addValidationError(PUBLICUSERSECURITYExceptionCreator.ERR_NO_PASSWORD());
    }
    ValidationHelper.failIfErrorsExist();
  }
}
