/*
 * Builds a new AppException for an entry of the CITIZENWORKSPACE catalog, with one static factory
 * per entry, and returns it for the caller to throw. Only ERR_PROGRAM_TYPE_REFERENCE_NOT_FOUND
 * carries an argument; the rest wrap their constant alone.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class CITIZENWORKSPACEExceptionCreator {

  /**
   * Private so no instance of the class is ever made.
   */
  private CITIZENWORKSPACEExceptionCreator() {
  }

  public static AppException ERR_UNAUTHORISED_ACCESS() {
    return new AppException(CITIZENWORKSPACE.ERR_UNAUTHORISED_ACCESS);
  }

  public static AppException ERR_APPEAL_SCHEMA_NOT_DEFINED() {
    return new AppException(CITIZENWORKSPACE.ERR_APPEAL_SCHEMA_NOT_DEFINED);
  }

  public static AppException ERR_APPEAL_SCRIPT_NOT_DEFINED() {
    return new AppException(CITIZENWORKSPACE.ERR_APPEAL_SCRIPT_NOT_DEFINED);
  }

  public static AppException ERR_INTAKE_APPLICATION_NOT_DEFINED() {
    return new AppException(CITIZENWORKSPACE.ERR_INTAKE_APPLICATION_NOT_DEFINED);
  }

  /**
   * a1 is attached with arg, and the AppException that arg yields is returned, so the value
   * reaches the exception in one expression.
   */
  public static AppException ERR_PROGRAM_TYPE_REFERENCE_NOT_FOUND(Object a1) {
    return new AppException(CITIZENWORKSPACE.ERR_PROGRAM_TYPE_REFERENCE_NOT_FOUND).arg(a1);
  }

  public static AppException ERR_TRIAGE_SCHEMA_NOT_DEFINED() {
    return new AppException(CITIZENWORKSPACE.ERR_TRIAGE_SCHEMA_NOT_DEFINED);
  }

  public static AppException ERR_TRIAGE_SCRIPT_NOT_DEFINED() {
    return new AppException(CITIZENWORKSPACE.ERR_TRIAGE_SCRIPT_NOT_DEFINED);
  }

  public static AppException ERR_WRONG_USER() {
    return new AppException(CITIZENWORKSPACE.ERR_WRONG_USER);
  }
}
