package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.triage.impl.TriageResult;
import norvora.triage.impl.TriageResultDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;

import java.util.List;

/**
 * Helper class providing methods to check if datastore entities are
 * referenced by other data and to remove IEG execution state.
 * 
 */
public class CitizenWorkspacePurgeDataHelper {

  /**
   * Citizen Script Info DAO object.
   * 
   */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /**
   * Application DAO object.
   * 
   */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  /**
   * Motivation DAO object.
   * 
   */
  @Inject
  private MotivationDAO motivationDAO;

  /**
   * Triage Result DAO object.
   * 
   */
  @Inject
  private TriageResultDAO triageResultDAO;

  /**
   * Default constructor.
   */
  public CitizenWorkspacePurgeDataHelper() {

    // Use the GuiceWrapper to inject the dependent objects.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Removes the script execution state object for the given identifier.
   * 
   * @param scriptExecutionStateID database row identifier for execution state
   * row.
   * 
   * @throws AppException Application Exception
   * @throws InformationalException Informational Exception
   */
  public void removeIEGExecutionState(final long scriptExecutionStateID)
      throws AppException, InformationalException {

    // A zero ID means there is no execution state, so no removal is attempted.
    if (scriptExecutionStateID != 0) {

      final IEGScriptExecutionFactory scriptExecutionFactory =
          IEGScriptExecutionFactory.getInstance();

      scriptExecutionFactory.removeScriptExecutionObject(scriptExecutionStateID);
    }
  }

  /** 
   * Method that iterates through Application, Citizen Script Info and Motivation
   * tables and checks that dataStoreId is not referenced by any of those tables.
   * 
   * @param dataStoreID ID of Datastore entity being considered for purging
   * @return boolean representing whether Datastore entity can be deleted
   * @throws AppException Application Exception
   * @throws InformationalException Informational Exception
   */
  public boolean isDatastoreEntityNotReferenced(final long dataStoreID)
      throws AppException, InformationalException {

    final List<CitizenScriptInfo> citizenScriptInfoList =
        citizenScriptInfoDAO.searchByDatastore(dataStoreID); 

    final IntakeApplication application =
        intakeApplicationDAO.readByRootEntityID(dataStoreID);

    final List<Motivation> motivationList =
        motivationDAO.readByDatastoreID(dataStoreID);

    // Deletable only when no script info row, no motivation and no intake application refers to
    // the entity.
    return citizenScriptInfoList.isEmpty() && motivationList.isEmpty()
        && null == application;

  }

  /** 
   * Method that iterates through Triage Result, Application and Motivation
   * tables and checks that dataStoreId is not referenced by any of those tables.
   * Doesnt check Citizen Script Info.
   * 
   * @param dataStoreID ID of Datastore entity being considered for purging
   * @return boolean representing whether Datastore entity can be deleted
   * @throws AppException Application Exception
   * @throws InformationalException Informational Exception
   */
  public boolean isDatastoreEntityNotReferencedByOtherEntities(final long dataStoreID)
      throws AppException, InformationalException {

    boolean isNotReferencedByTriageResult;
    
    final List<TriageResult> triageResultList =
        triageResultDAO.readByRootEntityID(dataStoreID);
    
    // An empty list means no triage result refers to this datastore entity.
    isNotReferencedByTriageResult = triageResultList.isEmpty();

    final IntakeApplication application =
        intakeApplicationDAO.readByRootEntityID(dataStoreID);

    final List<Motivation> motivationList =
        motivationDAO.readByDatastoreID(dataStoreID);

    // Script info rows are not checked here; processRecord has already found that none remain
    // before calling this.
    return isNotReferencedByTriageResult && motivationList.isEmpty()
        && null == application;

  }
}
