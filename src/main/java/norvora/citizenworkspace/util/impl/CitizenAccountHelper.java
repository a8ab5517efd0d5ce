package norvora.citizenworkspace.util.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizen.datahub.impl.Citizen;
import norvora.citizen.datahub.impl.Context;
import norvora.citizen.datahub.impl.DataHub;
import norvora.citizenworkspace.impl.ContextNameAcquisitionStrategy;
import norvora.citizenworkspace.message.CITIZENWORKSPACEACCOUNTACCESSOR;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.core.impl.EnvVars;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;

/**
 * Helper methods that interact with the citizen account.
 *
 */
public class CitizenAccountHelper {

  /**
   * The DataHub interface
   */
  @Inject
  protected DataHub dataHub;

  /**
   * The CitizenWorkspaceAccountManager.
   */
  @Inject
  protected CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  /**
   * The provider of the data hub {@link Context}
   */
  @Inject
  protected Provider<Context> contextProvider;

  /**
   * Strategy class for getting the different process, schema and context names
   * for the data hub
   */
  @Inject
  protected ContextNameAcquisitionStrategy contextNameAquisitionStrategy;

  /**
   * Constructor for this class
   */
  public CitizenAccountHelper() {

    // Ensure that all dependencies are injected. This ensures that the run-time
    // implementations are used in the business service methods
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * For the current login user account, check if this is linked to an internal
   * Norvora System Identifier
   *
   * @return boolean True if and only if this current user account is linked to
   * an internal Norvora System Identifier
   *
   * @throws AppException
   * @throws InformationalException
   */
  public boolean userAccountIsLinkedToNorvora() throws AppException,
    InformationalException {

    // Any AppException from the lookup yields false, so an unlinked account and a failed lookup
    // look the same to callers. InformationalException is not caught and propagates.
    try {
      // Execute
      final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo = citizenWorkspaceAccountManager
          .readAccountBy(TransactionInfo.getProgramUser());

      return citizenWorkspaceAccountInfo.isLinkedToInternalNorvoraSystem();
    } catch (final AppException appException) {
      // Check the exception type. If this is the one we expect when a user
      // account hasn't been linked to an internal ID
      if (appException.getCatEntry().equals(
          CITIZENWORKSPACEACCOUNTACCESSOR.ERR_XRV_NO_MATCHING_CITIZEN_WORKSPACE_ACCOUNT)) {
        // The user account is not linked
        return false;
        // Any other exception type is also treated as not linked
      } else {
        return false;
      }
    }
  }

  /**
   * Get the data for the citizen from the data hub and return
   *
   * If the configuration setting is false, then return null.
   *
   * @param process The CWS process for A ENT_CITIZEN_NAME_ACQUISITION value
   *
   * @return Entity
   */
  public Entity getDataFromDataHub(PagePlayerState.CwsProcess process)
    throws AppException, InformationalException {

    // Starts empty, so a process other than the three below counts as disabled and returns null. A
    // null process throws NullPointerException at the first equals.
    String getDataHubValues = "";
    // Check if the citizen account has been configured to get pre-populated
    // data. To find this setting we look up the config setting based on the
    // process. If this setting is true then we attempt to get the data from the
    // data hub otherwise we return null
    if (process.equals(PagePlayerState.CwsProcess.INTAKE)) {
      getDataHubValues = Configuration
          .getProperty(EnvVars.ENV_CITIZEN_ACCOUNT_PRE_POPULATE_INTAKE);
    } else if (process.equals(PagePlayerState.CwsProcess.SCREENING)) {
      getDataHubValues = Configuration
          .getProperty(EnvVars.ENV_CITIZEN_ACCOUNT_PRE_POPULATE_SCREENING);
    } else if (process.equals(PagePlayerState.CwsProcess.TRIAGE)) {
      getDataHubValues = Configuration
          .getProperty(EnvVars.ENV_CITIZEN_ACCOUNT_PRE_POPULATE_TRIAGE);
    }

    Entity dataStoreRoot;
    // We are expecting the config setting to either be 'true' or 'yes'. If it
    // is not i.e. anything else including false we know it is disabled
    if ("true".equalsIgnoreCase(getDataHubValues)
        || "yes".equalsIgnoreCase(getDataHubValues)) {

      // Execute
      final Citizen citizen = dataHub
          .getCitizen((citizenWorkspaceAccountManager.getConcernRoleBy(
              TransactionInfo.getProgramUser()).getID()).toString());
      // The context name is resolved first because the schema name lookup takes it as input.
      final Context context = contextProvider.get();
      String contextName = contextNameAquisitionStrategy.getContextName(
          TransactionInfo.getProgramUser(), process);
      context.setContextName(contextName);
      context.setSchemaName(contextNameAquisitionStrategy.getSchemaName(
          TransactionInfo.getProgramUser(), contextName, process));
      // Reads the citizen's data using the context name and schema name set just above.
      dataStoreRoot = citizen.read(context);

    } else {
      // Null means pre-population is off for this process, and callers must handle it.
      return null;
    }

    return dataStoreRoot;
  }

}
