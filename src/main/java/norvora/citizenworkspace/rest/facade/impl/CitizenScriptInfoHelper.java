package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.IntakeClientTypeEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;

/*
 * Provides methods allowing management of citizen script info entities.
 */
public class CitizenScriptInfoHelper {

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  // Provider defers instantiation of the security helper until it is needed.
  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private LogHelper logHelper;

  /**
   * Built with new, so members are injected here; otherwise the DAO, provider and log helper stay
   * null.
   */
  public CitizenScriptInfoHelper() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Creates the citizen script info record (inserted).
   */
  public CitizenScriptInfo createCitizenScriptInfo(long executionID,
    long relatedApplicationID,
    OnlineScriptTypeEntry onlineScriptTypeEntry, long datastoreID,
    String schemaName, String userName)
    throws InformationalException, AppException {

    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO.newInstance();
    // Inserts first. The later save only happens when auto-save applies.
    citizenScriptInfo.insert(executionID, relatedApplicationID,
      onlineScriptTypeEntry, datastoreID, schemaName, userName);
    // Needs to be automatically saved if IEG auto-save is open!
    SecurityHelper securityHelper = this.securityHelperProvider.get();
    IntakeClientTypeEntry cwUserType = securityHelper.getCWUserType(userName);
    boolean isLinkedOrNormalUser = IntakeClientTypeEntry.NORMAL
      .equals(cwUserType)
      || IntakeClientTypeEntry.LINKED.equals(cwUserType);
    // Auto-save only applies to NORMAL or LINKED users, and only to INTAKE or SCREENING scripts
    // whose configuration flag is on. Every other combination is inserted without a save.
    if (isLinkedOrNormalUser) {
      boolean autoSaveOn = false;
      if (onlineScriptTypeEntry.equals(OnlineScriptTypeEntry.INTAKE)) {
        autoSaveOn = Configuration.getBooleanProperty(
          EnvVars.ENV_CITIZEN_WORKSPACE_AUTO_SAVE_INTAKE);
      } else if (onlineScriptTypeEntry
        .equals(OnlineScriptTypeEntry.SCREENING)) {
        autoSaveOn = Configuration.getBooleanProperty(
          EnvVars.ENV_CITIZEN_WORKSPACE_AUTO_SAVE_SCREENING);
      }
      if (autoSaveOn) {
        citizenScriptInfo.save();
      }
    }
    return citizenScriptInfo;
  }

  /**
   * On mismatch, logs a security violation with both user names before throwing
   * ERR_UNAUTHORISED_ACCESS.
   */
  public void isPermittedToAccessUserResource(
    CitizenScriptInfo citizenScriptInfo) throws AppException {

    String userName = citizenScriptInfo.getUserName();

    // Make sure that the current user is the same as the current citizen
    // script info.

    if (!userName.equals(TransactionInfo.getProgramUser())) {
      logHelper.securityAccessViolation(
        LogHelper.CitizenWorkspaceLoggable.INCORRECT_CITIZEN_SCRIPT_INFO_REQUESTED,
        TransactionInfo.getProgramUser(), userName, null);

      throw CITIZENWORKSPACEExceptionCreator.ERR_UNAUTHORISED_ACCESS();
    }

  }

  /**
   * Checks if the citizen script info is a valid script and if so returns a
   * struct like class of citizen script info details to be used within facades.
   * The citizen script info details class represents the minimal amount of
   * information required within a facade. This enables reduction of use of
   * entity beans within facades.
   */
  public CitizenScriptInfoDetails getScriptInfoDetails(
    long scriptExecutionID) throws AppException {

    // An id of 0 means there is nothing to look up, and null is returned. Callers must also handle
    // the null returned for the screening case below.
    if (scriptExecutionID != 0) {

      CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO
        .get(scriptExecutionID);

      try {
        isPermittedToAccessUserResource(citizenScriptInfo);
      } catch (AppException app) {
        // For screening scripts with the reset flag off, an unauthorised-access error returns null
        // instead of throwing. Any other error is rethrown.
        if (OnlineScriptTypeEntry.SCREENING
          .equals(citizenScriptInfo.getScriptType())
          && !Configuration.getBooleanProperty(
            EnvVars.ENV_CW_INTAKE_RESETS_SCREENING_RESULTS)
          && app
            .getCatEntry()
            .equals(CITIZENWORKSPACEExceptionCreator.ERR_UNAUTHORISED_ACCESS()
              .getCatEntry())) {

          /*
           * null denotes that the data should be reset back to an empty
           * object, for an unauthorised access to a screening script.
           */

          return null;
        } else
          throw app;
      }

      isPermittedToAccessUserResource(citizenScriptInfo);

      // The entity id is cast to Long and unboxed into the long field.
      return new CitizenScriptInfoDetails(scriptExecutionID,
        (Long) citizenScriptInfo.getID(),
        citizenScriptInfo.getDatastoreSchema(),
        citizenScriptInfo.getDatastoreID(), citizenScriptInfo.getUserName(),
        citizenScriptInfo.getApplicationRelatedId(),
        (CitizenScriptStatusEntry) citizenScriptInfo.getLifecycleState());
    }
    // No script execution id given: nothing to look up.

    return null;
  }

  /**
   * Reads the record by scriptID and calls save on it. No status value is passed here.
   */
  public void updateStatusToInProgress(Long scriptID)
    throws InformationalException {

    CitizenScriptInfo scriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO
      .get(scriptID);

    scriptInfo.save();

  }

}
