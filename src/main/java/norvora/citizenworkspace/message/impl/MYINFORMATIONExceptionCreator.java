/*
 * Builds the AppException for the single MYINFORMATION catalog entry, attaching two caller values
 * in order.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.MYINFORMATION;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class MYINFORMATIONExceptionCreator {

  private MYINFORMATIONExceptionCreator() {
  }

  /**
   * a1 is attached before a2.
   */
  public static AppException INFO_EVIDENCE_TYPE_AND_COUNT(Object a1, Object a2) {
    return new AppException(MYINFORMATION.INFO_EVIDENCE_TYPE_AND_COUNT).arg(a1).arg(a2);
  }
}
