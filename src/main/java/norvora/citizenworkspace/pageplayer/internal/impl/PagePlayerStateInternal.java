/*
 * Declares the page player state operations on top of the insert, remove and optimistic-lock
 * modify contracts. They cover credentials with match checks, process and phase, program ID lists,
 * script and other execution IDs, back button visibility per page, and a page history stack.
 * @ImplementedBy makes Guice bind it to PagePlayerStateImpl when no explicit binding exists.
 * Values set through it stay in memory until insert or modify persists them.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.Removable;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * Interface for {@link PagePlayerStateImpl}
 */
@ImplementedBy(PagePlayerStateImpl.class)
public interface PagePlayerStateInternal extends PagePlayerState,Insertable, Removable,
OptimisticLockModifiable {

  public String getUsername();

  public String getUsertype();

  public void setUsername(String username) throws AppException;

  public void setUsertype(String usertype) throws AppException;

  /**
   * Returns the decrypted password, or null when none is stored or it was removed.
   */
  public String getPassword() throws AppException;

  public void setPassword(String password) throws AppException;

  public PagePlayerState.CwsProcess getSelectedProcess();

  public void setSelectedProcess(CwsProcess process);

  /**
   * Checks the stored table for a record with the given ID, independent of this object's state;
   * returns false when none exists.
   */
  public boolean isExistingRecord(long id) throws AppException, InformationalException;

  /**
   * Returns null rather than 0 when unset.
   */
  @Deprecated
  public Long getScriptExecutionId();

  @Deprecated
  public void setScriptExecustionId(Long scriptExecutionId);


  public PagePlayerState.CwsProcessPhase getProcessPhase();

  public void setProcessPhase(CwsProcessPhase phase);


  public List<Long> getProgramIds();

  public List<ProgramType> getPrograms();

  public void setProgramIds(List<Long> programIds);

  public void setUnauthenticatedUsername(String username) throws AppException;

  public void setUnauthenticatedPassword(String password) throws AppException;

  /**
   * Gives an empty string, not null, when unset.
   */
  public String getUnauthenticatedUsername();

  public String getUnauthenticatedPassword();

  public List<ProgramType> getEligiblePrograms();

  public void setEligibleProgramIds(List<Long> programIds);

  public List<ProgramType> getUndecidedPrograms();

  public void setUndecidedProgramIds(List<Long> programIds);

  /**
   * Clears every field at once; call modify afterwards to store the empty state.
   */
  public void resetRecord() throws InformationalException;

  /**
   * Keeps one entry per context name, updating it on repeat calls.
   */
  public void setBackButtonVisibility(String modelContext, boolean isVisible);

  /**
   * False when no entry exists for the context.
   */
  public boolean getBackButtonVisibility(String modelContext);

  public void setTriageResults(String xmlResults);

  public String getTriageResults();

  /**
   * The long-valued ID getters return 0 when the field is unset.
   */
  public long getTriageScriptInfoID();

  public void setTriageScriptInfoID(long scriptExecutionID);

  public long getScreeningScriptInfoID();

  public void setScreeningScriptInfoID(long scriptExecutionID);

  public long getIntakeScriptInfoID();

  public void setIntakeScriptInfoID(long scriptExecutionID);

  public long getLifeEventScriptInfoID();

  public void setLifeEventScriptInfoID(long scriptExecutionID);

  public void setFilterScreeningScriptInfoID(Long scriptExecutionID);

  public void setSubmissionScriptInfoID(Long scriptExecutionID);

  public long getFilteredScreeningScriptInfoID();

  public void setLifeEventID(Long lifeEventID);

  public void setMotivationID(Long motivationID);

  public long getMotivationID();

  public void removeUnauthenticatedCredentials();

  public void removePassword();

  public ConcernRole getNavigator();

  public void setNavigator(ConcernRole navigator);

  public String getNavigatorToken();

  public void setNavigatorToken(String token);

  public void setApplicationType(Long applicationTypeID) ;

  public String getApplicationTypeID();

  public void setSelectedProgramID(long programTypeID);

  public String getSelectedProgramTypeID();

  public void setAppealRequestID(Long id);

  public long getAppealRequestID();

  /**
   * Pages come back in reverse push order, and popHistoryStack returns null once the stack is
   * empty.
   */
  public void pushHistoryStack(String modelContext);

  public String popHistoryStack();

  /**
   * Leaves an empty stack and discards any existing entries.
   */
  public void createHistoryStack();

}
