/*
 * Builds an AppException around each CITIZENLIFEEVENTS entry; there is one method per entry, named
 * after it. Every call returns a new, unthrown exception, so the caller decides whether to throw
 * it. None of the methods adds arguments to the message.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.CITIZENLIFEEVENTS;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class CITIZENLIFEEVENTSExceptionCreator {

  /**
   * Private, so the class offers only its static methods.
   */
  private CITIZENLIFEEVENTSExceptionCreator() {
  }

  /**
   * The result is only created here; nothing reaches the caller's user until the caller throws it.
   */
  public static AppException ERR_CITIZEN_LIFE_EVENTS_NO_REMOTE_SYSTEMS() {
    return new AppException(CITIZENLIFEEVENTS.ERR_CITIZEN_LIFE_EVENTS_NO_REMOTE_SYSTEMS);
  }

  public static AppException ERR_CITIZEN_LIFE_EVENTS_SUBMITTING_LIFE_EVENT() {
    return new AppException(CITIZENLIFEEVENTS.ERR_CITIZEN_LIFE_EVENTS_SUBMITTING_LIFE_EVENT);
  }

  /**
   * The INFO_ entries are wrapped in an AppException just as the error entries are. A caller
   * wanting only the text has to take it from the exception's catalog entry.
   */
  public static AppException INFO_CITIZEN_LIFE_EVENTS_DEFAULT_LAUNCH_BUTTON_TEXT() {
    return new AppException(CITIZENLIFEEVENTS.INFO_CITIZEN_LIFE_EVENTS_DEFAULT_LAUNCH_BUTTON_TEXT);
  }

  public static AppException INFO_COMMON_CATEGORY_DESCRIPTION() {
    return new AppException(CITIZENLIFEEVENTS.INFO_COMMON_CATEGORY_DESCRIPTION);
  }

  public static AppException INFO_COMMON_CATEGORY_IMAGE() {
    return new AppException(CITIZENLIFEEVENTS.INFO_COMMON_CATEGORY_IMAGE);
  }

  public static AppException INFO_COMMON_CATEGORY_TITLE() {
    return new AppException(CITIZENLIFEEVENTS.INFO_COMMON_CATEGORY_TITLE);
  }

  /**
   * The GENERAL_ methods mirror the COMMON_ ones above: the same three entry kinds, each wrapped
   * in the same way.
   */
  public static AppException INFO_GENERAL_CATEGORY_DESCRIPTION() {
    return new AppException(CITIZENLIFEEVENTS.INFO_GENERAL_CATEGORY_DESCRIPTION);
  }

  public static AppException INFO_GENERAL_CATEGORY_IMAGE() {
    return new AppException(CITIZENLIFEEVENTS.INFO_GENERAL_CATEGORY_IMAGE);
  }

  /**
   * Each call builds a fresh exception, so two calls never share one instance.
   */
  public static AppException INFO_GENERAL_CATEGORY_TITLE() {
    return new AppException(CITIZENLIFEEVENTS.INFO_GENERAL_CATEGORY_TITLE);
  }
}
