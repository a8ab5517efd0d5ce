/*
 * Builds an AppException for two BPOCITIZENACCOUNT entries. Each call returns a new exception,
 * which the caller must throw itself.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.BPOCITIZENACCOUNT;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class BPOCITIZENACCOUNTExceptionCreator {

  /**
   * Private, so the class offers only its static methods.
   */
  private BPOCITIZENACCOUNTExceptionCreator() {
  }

  /**
   * No arguments are added, so the message text is the catalog entry as it stands.
   */
  public static AppException ERR_CASE_OWNER_SHOULD_BE_INTERNAL_USER() {
    return new AppException(BPOCITIZENACCOUNT.ERR_CASE_OWNER_SHOULD_BE_INTERNAL_USER);
  }

  public static AppException ERR_INVALID_CREDIT_DEBIT_VALUE() {
    return new AppException(BPOCITIZENACCOUNT.ERR_INVALID_CREDIT_DEBIT_VALUE);
  }
}
