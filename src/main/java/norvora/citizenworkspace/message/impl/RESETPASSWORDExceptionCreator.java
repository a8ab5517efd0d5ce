/*
 * Builds the AppException for the one RESETPASSWORD catalog entry, attaching four caller values.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.RESETPASSWORD;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class RESETPASSWORDExceptionCreator {

  private RESETPASSWORDExceptionCreator() {
  }

  /**
   * Values are attached in parameter order, a1 first and a4 last.
   */
  public static AppException INF_EMAIL_CONTENT(Object a1, Object a2, Object a3, Object a4) {
    return new AppException(RESETPASSWORD.INF_EMAIL_CONTENT).arg(a1).arg(a2).arg(a3).arg(a4);
  }
}
