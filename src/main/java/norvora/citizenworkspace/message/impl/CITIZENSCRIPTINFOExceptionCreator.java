/*
 * Turns each entry of the CITIZENSCRIPTINFO catalog into a new AppException through one static
 * factory per entry. None of these entries takes arguments, so each factory only wraps its
 * constant. The factories return the exception rather than throwing it, so the caller decides
 * where it is thrown.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.CITIZENSCRIPTINFO;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class CITIZENSCRIPTINFOExceptionCreator {

  /**
   * Private so the class is reached only through its static factories.
   */
  private CITIZENSCRIPTINFOExceptionCreator() {
  }

  /**
   * Each call creates a fresh exception object.
   */
  public static AppException ERR_INVALID_ACCESS_TO_SCRIPT_EXECUTION() {
    return new AppException(CITIZENSCRIPTINFO.ERR_INVALID_ACCESS_TO_SCRIPT_EXECUTION);
  }

  public static AppException ERR_INVALID_USERNAME() {
    return new AppException(CITIZENSCRIPTINFO.ERR_INVALID_USERNAME);
  }

  public static AppException ERR_MANDATORY_APPLICATION_DATASTORE_ID() {
    return new AppException(CITIZENSCRIPTINFO.ERR_MANDATORY_APPLICATION_DATASTORE_ID);
  }

  public static AppException ERR_MANDATORY_APPLICATION_DATASTORE_SCHEMA() {
    return new AppException(CITIZENSCRIPTINFO.ERR_MANDATORY_APPLICATION_DATASTORE_SCHEMA);
  }

  public static AppException ERR_MANDATORY_SCRIPT_EXECUTION() {
    return new AppException(CITIZENSCRIPTINFO.ERR_MANDATORY_SCRIPT_EXECUTION);
  }

  public static AppException ERR_MANDATORY_SCRIPT_TYPE() {
    return new AppException(CITIZENSCRIPTINFO.ERR_MANDATORY_SCRIPT_TYPE);
  }

  public static AppException ERR_NOT_INTAKE_SCRIPT_SUBMIT() {
    return new AppException(CITIZENSCRIPTINFO.ERR_NOT_INTAKE_SCRIPT_SUBMIT);
  }
}
