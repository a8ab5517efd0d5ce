package norvora.citizenworkspace.pageplayer.internal.impl;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Contains all the different methods required for the flow of control (e.g. going to next page, submitting the data entered into the form,
 * e.t.c).
 * Each process type implements these methods in its own subclass.
 */
public abstract class CwsProcessType {

  /**
   * Each call returns a new handler instance, so no state is shared between requests. Processes
   * that share a flow map to one handler: both screening entries, both intake entries, and
   * LIFE_EVENT with UPDATE.
   */
  static CwsProcessType getProcessType(PagePlayerState.CwsProcess process) {
    switch (process) {

      case SCREENING:
      case SCREEN_FROM_LIFE_EVENT:
        return new CwsScreening();

      case INTAKE:
      case INTAKE_FROM_LIFE_EVENT:
        return new CwsIntake();

      case CHECK_STATUS:
        return new CwsCheckStatus();

      case TRIAGE:
        return new CwsTriage();

      case FILTERED_SCREENING:
        return new CwsFilteredScreening();

      case LIFE_EVENT:
      case UPDATE:
        return new CwsLifeEvent();

      // Anything not matched here goes on to the second switch, so a new process may be added to
      // either one.
      default:
        return getRemainingProcessType(process);
    }
  }

  /**
   * Holds the rest of the mapping. A process in neither switch fails at runtime and not at compile
   * time.
   */
  private static CwsProcessType getRemainingProcessType(PagePlayerState.CwsProcess process){
    switch (process) {
      case MOTIVATION:
        return new CwsMotivation();

      case RESET_PASSWORD:
        return new CwsResetPassword();

      case INTAKE_FROM_SCREENING:
        return new CwsIntakeFromScreening();

      case APPEAL:
        return new CwsAppeal();

      default:
        // An unmapped process is a programming error, so it is wrapped as an unchecked exception
        // and callers need not declare it.
        throw new AppRuntimeException(new UnsupportedOperationException());
    }
  }

  /**
   * Returns the page and page type depending on the current state
   * @param sessionID the parameters required for the lookup
   * @param username the parameters required for the lookup
   * @return the page and page type to redirect to next
   * @throws InformationalException
   */
  public abstract StorePageResult getNextPageSave(long sessionID, String username)
      throws InformationalException, AppException;

  /**
   * Returns the page and page type depending on the current state
   * @param sessionID the parameters required for the lookup
   * @param username the parameters required for the lookup
   * @return the page and page type to redirect to next
   * @throws InformationalException
   */
  public abstract StorePageResult getNextPage(long sessionID, String username)
      throws AppException, InformationalException;

  /**
   * Returns the page and page type depending on the current state
   * @param sessionID the parameters required for the lookup
   * @return the page and page type to redirect to next
   */
  public abstract StorePageResult getPreviousPage(long sessionID);

  /**
   * Returns the page and page type depending on the current state
   * @param key the parameters required for the lookup
   * @return the page and page type to redirect to next
   * @throws InformationalException
   */
  public abstract ExitIEGScriptResult exitIEGScriptAfterComplete(
      ExitIEGScriptKey key) throws InformationalException, AppException;

  /**
   * Returns the page and page type depending on the current state
   * @param key the parameters required for the lookup
   * @return the page and page type to redirect to next
   * @throws InformationalException
   */
  public abstract ExitIEGScriptResult exitIEGScriptBeforeComplete(
      ExitIEGScriptKey key) throws InformationalException, AppException;

  /**
   * Only the flow of control declared for each process is supported. The non-abstract navigation
   * methods below fail by default unless a subclass overrides them.
   */
  public StorePageResult getNextPageSubmit(long sessionID, String username)
      throws InformationalException, AppException {
    throw new AppRuntimeException(new UnsupportedOperationException());
  }

  /**
   * @return the page and page type to redirect to next
   */
  public StorePageResult getPreviousPageSave() {
    throw new AppRuntimeException(new UnsupportedOperationException());
  }

  /**
   * @return the page and page type to redirect to next
   */
  public StorePageResult getPreviousPageSubmit() {
    throw new AppRuntimeException(new UnsupportedOperationException());
  }

  /**
   * @return the page and page type to redirect to next
   */
  public ExitIEGScriptResult exitIEGScriptAfterSubmit(ExitIEGScriptKey key)
      throws InformationalException, AppException {
    throw new AppRuntimeException(new UnsupportedOperationException());
  }

}
