/*
 * Builds localised log messages for security and access events in the citizen workspace and writes
 * them to the top-level trace logger. Each event is a CitizenWorkspaceLoggable constant that
 * carries a code string and, through a static table keyed by that code, a message catalog entry.
 * Every logging method goes through getMessage. It fills the catalog entry with the code and then
 * the caller's arguments, renders it in the default server locale and keeps the result in
 * lastMessage. The access-violation methods put the current and targeted user names in front of
 * the arguments, and securityAccessViolation throws an unauthorised-access exception after
 * logging.
 */
package norvora.citizenworkspace.util.internal.impl;

import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.codetable.DATA_ACCESS_AUTHORIZATION_EX;
import norvora.codetable.LOG_ENTRY;
import norvora.util.exception.AppException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.Trace;
import norvora.workspaceservices.message.LOGGING;
import norvora.workspaceservices.util.impl.LocalisableStringHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LogHelper {

  /**
   * Overwritten by every getMessage call, so it holds the text of the most recent message built
   * through this instance.
   */
  private String lastMessage;

  /**
   * Each constant wraps a code taken from a code table. The constructor only stores that code,
   * because an enum constructor may not read the static maps. Both lookups are filled by the
   * static block once all constants exist.
   */
  public static enum CitizenWorkspaceLoggable {

    AUTH_FAIL_PDF(DATA_ACCESS_AUTHORIZATION_EX.GENERATED_PDF), // User doesn't
                                                               // have
                                                               // authorization
                                                               // to read
                                                               // specified pdf
    AUTH_FAIL_INTAKE_PROGRAM_APPLICATION(
      DATA_ACCESS_AUTHORIZATION_EX.INTAKE_PROGRAM_APPLICATION), // User
                                                               // doesn't have
                                                               // authorization
                                                               // to read
                                                               // specified
                                                               // intake
                                                               // program
                                                               // application
    PUBLIC_CITIZEN_BAD_PASSWORD(LOG_ENTRY.PUBLIC_CITIZEN_BAD_PASSWORD), // A
                                                                        // public
                                                                        // citizen
                                                                        // attempted
                                                                        // to log
                                                                        // in
                                                                        // with
                                                                        // the
                                                                        // incorrect
                                                                        // password
                                                                        // for a
                                                                        // specific
                                                                        // username
    PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION(
      LOG_ENTRY.PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION), // Attempted
                                                               // invocation
                                                               // of a public
                                                               // citizen
                                                               // method by an
                                                               // incorrect
                                                               // user
    UNLINKED_USER_UNAUTHORISED_METHOD_INVOKATION(
      LOG_ENTRY.UNLINKED_USER_UNAUTHORISED_METHOD_INVOKATION), // Attempted
                                                               // invocation
                                                               // of an
                                                               // unlinked user
                                                               // method by an
                                                               // incorrect
                                                               // user
    METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT(
      LOG_ENTRY.METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT), // Attempted
                                                             // invocation of a
                                                             // method with an
                                                             // incorrect
                                                             // participantID
                                                             // used as
                                                             // parameter
    INCORRECT_CITIZEN_SESSION_REQUESTED(
      LOG_ENTRY.INCORRECT_CITIZEN_SESSION_REQUESTED), // Attempted read of
                                                      // Citizen Session data
                                                      // that does not belong
                                                      // to current user.
    INVALID_PARAMETER(LOG_ENTRY.INVALID_PARAMETER), // Attempt to invoke method
                                                    // with an invalid
                                                    // parameter.
    INCORRECT_CITIZEN_SCRIPT_INFO_REQUESTED(
      DATA_ACCESS_AUTHORIZATION_EX.CITIZEN_SCRIPT_INFO), // Attempted read of
                                                         // Citizen Script Info
                                                         // that does not belong
                                                         // to current user.

    INCORRECT_EXTERNAL_PAYMENT_REQUESTED(
      DATA_ACCESS_AUTHORIZATION_EX.EXTERNAL_PAYMENT),

    INCORRECT_EXTERNAL_PAYMENT_BREAKDOWN_REQUESTED(
      DATA_ACCESS_AUTHORIZATION_EX.EXTERNAL_PAYMENT_BREAKDOWN),

    METHOD_INVOCATION_FOR_INCORRECT_USER(
      LOG_ENTRY.METHOD_INVOCATION_FOR_INCORRECT_USER),

    ENCRYPTION_ERROR(LOG_ENTRY.ENCRYPTION_ERROR);

    /**
     * Code string given to the constructor; it is the first argument of every rendered message and
     * the key into both static maps.
     */
    private final String code;

    /**
     * Reverse lookup from code to constant, read by getType.
     */
    private static Map<String, CitizenWorkspaceLoggable> map = new HashMap<String, CitizenWorkspaceLoggable>();

    /**
     * Keyed by code rather than by constant, so two constants that shared a code would also share
     * one catalog entry.
     */
    private static Map<String, CatEntry> messageMap = new HashMap<String, CatEntry>();

    static {

      // Because the maps are keyed by code, a later put with the same code replaces the value
      // stored earlier.
      map.put(AUTH_FAIL_PDF.getCode(), AUTH_FAIL_PDF);
      map.put(AUTH_FAIL_INTAKE_PROGRAM_APPLICATION.getCode(),
        AUTH_FAIL_INTAKE_PROGRAM_APPLICATION);
      map.put(PUBLIC_CITIZEN_BAD_PASSWORD.getCode(),
        PUBLIC_CITIZEN_BAD_PASSWORD);
      map.put(PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION.getCode(),
        PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION);
      map.put(UNLINKED_USER_UNAUTHORISED_METHOD_INVOKATION.getCode(),
        UNLINKED_USER_UNAUTHORISED_METHOD_INVOKATION);
      map.put(AUTH_FAIL_INTAKE_PROGRAM_APPLICATION.getCode(),
        AUTH_FAIL_INTAKE_PROGRAM_APPLICATION);
      map.put(INCORRECT_CITIZEN_SESSION_REQUESTED.getCode(),
        INCORRECT_CITIZEN_SESSION_REQUESTED);
      map.put(INVALID_PARAMETER.getCode(), INVALID_PARAMETER);
      map.put(METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT.getCode(),
        METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT);
      map.put(INCORRECT_CITIZEN_SCRIPT_INFO_REQUESTED.getCode(),
        INCORRECT_CITIZEN_SCRIPT_INFO_REQUESTED);
      map.put(METHOD_INVOCATION_FOR_INCORRECT_USER.getCode(),
        METHOD_INVOCATION_FOR_INCORRECT_USER);
      map.put(ENCRYPTION_ERROR.getCode(), ENCRYPTION_ERROR);

      messageMap.put(AUTH_FAIL_PDF.getCode(),
        LOGGING.SECURITY_VIOLATION_GENERATED_PDF);
      messageMap.put(AUTH_FAIL_INTAKE_PROGRAM_APPLICATION.getCode(),
        LOGGING.SECURITY_VIOLATION_UNAUTHORISED_READ_OF_INTAKE_PROGRAM_APPLICATION);
      messageMap.put(PUBLIC_CITIZEN_BAD_PASSWORD.getCode(),
        LOGGING.SECURITY_VIOLATION_PUBLIC_CITIZEN_BAD_PASSWORD);
      messageMap.put(PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION.getCode(),
        LOGGING.SECURITY_VIOLATION_PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION);
      messageMap.put(UNLINKED_USER_UNAUTHORISED_METHOD_INVOKATION.getCode(),
        LOGGING.SECURITY_VIOLATION_UNLINKED_USER_UNAUTHORISED_METHOD_INVOKATION);
      messageMap.put(METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT.getCode(),
        LOGGING.SECURITY_VIOLATION_METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT);
      messageMap.put(INCORRECT_CITIZEN_SESSION_REQUESTED.getCode(),
        LOGGING.SECURITY_VIOLATION_INCORRECT_CITIZEN_SESSION_REQUESTED);
      messageMap.put(INVALID_PARAMETER.getCode(),
        LOGGING.SECURITY_VIOLATION_INVALID_METHOD_PARAMETER);
      messageMap.put(INCORRECT_CITIZEN_SCRIPT_INFO_REQUESTED.getCode(),
        LOGGING.SECURITY_VIOLATION_INCORRECT_CITIZEN_SCRIPT_INFO_REQUESTED);
      messageMap.put(INCORRECT_EXTERNAL_PAYMENT_REQUESTED.getCode(),
        LOGGING.SECURITY_VIOLATION_INCORRECT_EXTERNAL_PAYMENT_REQUESTED);
      messageMap.put(INCORRECT_EXTERNAL_PAYMENT_BREAKDOWN_REQUESTED.getCode(),
        LOGGING.SECURITY_VIOLATION_INCORRECT_EXTERNAL_PAYMENT_BREAKDOWN_REQUESTED);
      messageMap.put(METHOD_INVOCATION_FOR_INCORRECT_USER.getCode(),
        LOGGING.SECURITY_VIOLATION_METHOD_INVOCATION_FOR_INCORRECT_USER);
      messageMap.put(ENCRYPTION_ERROR.getCode(),
        LOGGING.SECURITY_ENCRYPTION_ERROR);
    }

    CitizenWorkspaceLoggable(String aCode) {
      code = aCode;
    }

    String getCode() {
      return code;
    }

    /**
     * Reads the static map, so the result does not depend on which constant it is called on; it
     * returns null for a code with no entry.
     */
    CitizenWorkspaceLoggable getType(String code) {
      return map.get(code);
    }

    /**
     * Returns the catalog entry stored for this constant's code by the static block.
     */
    CatEntry getCatEntry() {
      return messageMap.get(code);
    }
  }

  /**
   * The message is built only at verbose trace level or above, so at lower levels getMessage is
   * not called and lastMessage keeps its previous value.
   */
  public void info(CitizenWorkspaceLoggable loggable, LinkedList args) {
    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info(getMessage(loggable, args));
    }
  }

  /**
   * Always builds and logs the message whatever the trace level; error and fatal below do the same
   * at their own levels.
   */
  public void warn(CitizenWorkspaceLoggable loggable, LinkedList args) {
    Trace.kTopLevelLogger.warn(getMessage(loggable, args));
  }

  public void error(CitizenWorkspaceLoggable loggable, LinkedList args) {
    Trace.kTopLevelLogger.error(getMessage(loggable, args));
  }

  public void fatal(CitizenWorkspaceLoggable loggable, LinkedList args) {
    Trace.kTopLevelLogger.fatal(getMessage(loggable, args));
  }

  /**
   * Same effect as error: the message is logged at error level and no exception is thrown.
   */
  public void securityViolation(CitizenWorkspaceLoggable loggable,
    LinkedList args) {
    Trace.kTopLevelLogger.error(getMessage(loggable, args));
  }

  /**
   * Logs through logAccessViolation and then always throws, so code after a call to it never runs;
   * callers that must continue use securityAccessViolationNoEx.
   */
  public void securityAccessViolation(CitizenWorkspaceLoggable loggable,
    String currentUserName, String targettedUser, LinkedList args)
    throws AppException {
    logAccessViolation(loggable, currentUserName, targettedUser, args);
    // Thrown only after the log call returns, so the violation is recorded before control leaves
    // the method.
    throw CITIZENWORKSPACEExceptionCreator.ERR_UNAUTHORISED_ACCESS();
  }

  /**
   * Example: names u1 and u2 with args [x] give newArgs [u1, u2, x], and getMessage renders the
   * entry with the arguments code, u1, u2, x in that order.
   */
  private void logAccessViolation(CitizenWorkspaceLoggable loggable,
    String currentUserName, String targettedUser, LinkedList args) {
    // With null args the list ends up holding just the two user names.
    LinkedList newArgs = new LinkedList();
    if (args != null) {
      // Cloning keeps the addFirst calls below from changing the caller's list; LinkedList.clone
      // is shallow, so the argument objects themselves are shared.
      newArgs = (LinkedList) args.clone();
    }
    // the user names precede the caller's arguments in the message
    newArgs.addFirst(targettedUser);
    // Added after targettedUser because addFirst puts it in front, which leaves the current user
    // first.
    newArgs.addFirst(currentUserName);
    Trace.kTopLevelLogger.error(getMessage(loggable, newArgs));
  }

  /**
   * Logs exactly like securityAccessViolation but returns normally instead of throwing.
   */
  public void securityAccessViolationNoEx(CitizenWorkspaceLoggable loggable,
    String currentUserName, String targettedUser, LinkedList args) {
    logAccessViolation(loggable, currentUserName, targettedUser, args);
  }

  /**
   * Null until this instance has built its first message.
   */
  public String getLastMessage() {
    return lastMessage;
  }

  /**
   * The code is added before any caller argument, so it always fills the entry's first argument
   * position and the caller's arguments follow in list order.
   */
  private String getMessage(CitizenWorkspaceLoggable loggable, List args) {
    CatEntry catEntry = loggable.getCatEntry();
    String code = loggable.getCode();
    LocalisableString loggableMessage = new LocalisableString(catEntry);
    loggableMessage.arg(code);

    // A null list adds nothing beyond the code.
    if (args != null) {
      for (Object currArg : args) {
        addArg(loggableMessage, currArg);
      }
    }
    // Rendered in the default server locale rather than the user's, and saved in lastMessage
    // before being returned.
    lastMessage = loggableMessage.getMessage(ProgramLocale.getDefaultServerLocale());
    return lastMessage;
  }

  private void addArg(LocalisableString loggableMessage, Object currArg) {
    // Each argument goes through a LocalisableStringHelper created anew for that call.
    new LocalisableStringHelper().addObjectToLocalisableString(loggableMessage,
      currArg);
  }
}
