/*
 * Builds new AppExceptions for the nine PAGEPLAYERIEG catalog entries, with one argument-free
 * static factory each, and returns them for the caller to throw. Apart from
 * ERR_APPLICATION_SUBMITTED, the factories come in schema and script pairs for four kinds:
 * filtered screening, intake, screening and submission.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.PAGEPLAYERIEG;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class PAGEPLAYERIEGExceptionCreator {

  /**
   * Private so no instance is created.
   */
  private PAGEPLAYERIEGExceptionCreator() {
  }

  /**
   * The only factory here outside the schema and script pairs.
   */
  public static AppException ERR_APPLICATION_SUBMITTED() {
    return new AppException(PAGEPLAYERIEG.ERR_APPLICATION_SUBMITTED);
  }

  /**
   * Within each pair the SCHEMA factory comes first and the SCRIPT factory second; both wrap their
   * constant with no arguments.
   */
  public static AppException ERR_FILTERED_SCREENING_SCHEMA_NOT_DEFINED() {
    return new AppException(PAGEPLAYERIEG.ERR_FILTERED_SCREENING_SCHEMA_NOT_DEFINED);
  }

  public static AppException ERR_FILTERED_SCREENING_SCRIPT_NOT_DEFINED() {
    return new AppException(PAGEPLAYERIEG.ERR_FILTERED_SCREENING_SCRIPT_NOT_DEFINED);
  }

  public static AppException ERR_INTAKE_SCHEMA_NOT_DEFINED() {
    return new AppException(PAGEPLAYERIEG.ERR_INTAKE_SCHEMA_NOT_DEFINED);
  }

  public static AppException ERR_INTAKE_SCRIPT_NOT_DEFINED() {
    return new AppException(PAGEPLAYERIEG.ERR_INTAKE_SCRIPT_NOT_DEFINED);
  }

  public static AppException ERR_SCREENING_SCHEMA_NOT_DEFINED() {
    return new AppException(PAGEPLAYERIEG.ERR_SCREENING_SCHEMA_NOT_DEFINED);
  }

  public static AppException ERR_SCREENING_SCRIPT_NOT_DEFINED() {
    return new AppException(PAGEPLAYERIEG.ERR_SCREENING_SCRIPT_NOT_DEFINED);
  }

  public static AppException ERR_SUBMISSION_SCHEMA_NOT_DEFINED() {
    return new AppException(PAGEPLAYERIEG.ERR_SUBMISSION_SCHEMA_NOT_DEFINED);
  }

  public static AppException ERR_SUBMISSION_SCRIPT_NOT_DEFINED() {
    return new AppException(PAGEPLAYERIEG.ERR_SUBMISSION_SCRIPT_NOT_DEFINED);
  }
}
