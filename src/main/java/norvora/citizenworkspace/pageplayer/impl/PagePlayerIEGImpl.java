/*
 * Starts and resumes question scripts for a citizen: screening, filtered screening, triage,
 * intake, submission, life event and life event review. A typical start method checks the
 * configured script ID and schema name and resolves an IEGScriptIdentifier. It may reload the
 * script definition from disk, picks or creates a root entity in a datastore, then creates and
 * saves an IEGScriptExecution and records a citizen script info row for it. The overloads without
 * a page player ID write that row through the DAO directly. The overloads that take one work
 * through the shared CitizenSession: they load the session first, record the script and process on
 * it, and save it before returning. The returned value is the new execution's ID, which callers
 * use to drive the script.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventDAO;
import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.impl.CWScreeningEvents;
import norvora.citizenworkspace.impl.CitizenWorkspaceUserStrategy;
import norvora.citizenworkspace.impl.StartIntakeEvents;
import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.citizenworkspace.message.impl.PAGEPLAYERIEGExceptionCreator;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.impl.CitizenAccountHelper;
import norvora.core.impl.EnvVars;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.ieg.codetable.impl.IEGSCRIPTSTATUSEntry;
import norvora.ieg.dataaccess.impl.IEGScriptCache;
import norvora.ieg.definition.impl.IEGScriptDefinition;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.entity.fact.IEGScriptInfoFactory;
import norvora.ieg.entity.intf.IEGScriptInfo;
import norvora.ieg.entity.struct.IEGScriptInfoDtls;
import norvora.ieg.entity.struct.IEGScriptInfoDtlsList;
import norvora.ieg.entity.struct.SearchByScriptIDAndStatusKey;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.ieg.impl.VisitedPageList;
import norvora.ieg.xmlbinding.impl.IEGDefinitionBinding;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.EventDispatcher;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.DatastoreCopier;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.workspaceservices.util.impl.IEGScriptHelper;
import norvora.workspaceservices.util.impl.IEGScriptInformation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;

class PagePlayerIEGImpl implements PagePlayerIEG {

	/**
	 * Used by the overloads without a session to insert script info rows directly, and by
	 * finishLifeEventScript to fetch a row by execution ID.
	 */
	@Inject
	private CitizenScriptInfoDAO citizenScriptInfoDAO;
	
	/**
	 * Per page player state shared by the session overloads: loadSession or createSession must run
	 * before any getter, and saveSession persists what was recorded on it.
	 */
	@Inject
	private CitizenSession citizenSession;
	
	@Inject
	private LifeEventDAO lifeEventDAO;
	
	/**
	 * A provider, so the login check at each call obtains a SecurityHelper from the injector
	 * rather than holding one from construction time.
	 */
	@Inject
	private Provider<SecurityHelper> securityHelperProvider;
	
	@Inject
	private EventDispatcher<StartIntakeEvents> startIntakeEventsDispatcher;
	
	/**
	 * A factory: get(CWScreeningEvents.class) yields the object whose startScreeningScript call
	 * notifies screening listeners.
	 */
	@Inject
	private EventDispatcherFactory<CWScreeningEvents> screeningEventsDispatcher;
	
	@Inject
	private IEGScriptHelper iegScriptHelper;
	
	/**
	 * Optional binding: when no map of copiers is bound the field stays null, and
	 * transferMotivationDataToIntake then keeps the intake root unchanged.
	 */
	@Inject(optional = true)
  private Map<String, DatastoreCopier> dataStoreCopierMap;
	
	@Inject
  private MotivationDAO motivationDAO;

	@Inject
  private CitizenWorkspaceUserStrategy citizenWorkspaceUserStrategy;
	
	/**
	 * Answers whether the citizen account is linked and fetches pre-filled roots from the data hub
	 * for a given process.
	 */
	@Inject
	protected CitizenAccountHelper citizenAccountHelper;
	
	/**
	 * The suppression covers the deprecated injector access below.
	 */
	@SuppressWarnings("deprecation")
	public PagePlayerIEGImpl() {
		 // Members are injected from the global injector here, so an instance created with new
		 // still gets every @Inject field filled.
		 GuiceWrapper.getInjector().injectMembers(this);
	}
	
	
	/**
	 * Kept only for the interface; every call throws UnsupportedOperationException and touches no
	 * datastore or script.
	 */
	@Deprecated
	public long startLifeEventScript(long dataStoreID, long originalDataStoreID,
			IntakeApplicationType intakeApplicationType, String programTypes,
			String username) throws AppException, InformationalException {

    throw new UnsupportedOperationException();
	}
	
	/**
	 * Looks up ACTIVE script info rows for the ID and builds the identifier from the first row's
	 * type and version; with no row it falls back to type Intake and version V1, so the result is
	 * never null.
	 */
	private IEGScriptIdentifier createScriptIdentifier(String scriptID) 
	throws AppException, InformationalException{
		
		IEGScriptIdentifier scriptIdentifier = null;
		
		IEGScriptInfo iegScriptInfo = IEGScriptInfoFactory.newInstance();
		SearchByScriptIDAndStatusKey searchByScriptIDAndStatusKey = new SearchByScriptIDAndStatusKey();
		searchByScriptIDAndStatusKey.scriptID = scriptID;
		searchByScriptIDAndStatusKey.status = IEGSCRIPTSTATUSEntry.ACTIVE
		.getCode();
		
		IEGScriptInfoDtlsList scriptInfoDtlsList = iegScriptInfo.searchByScriptIDAndStatus(searchByScriptIDAndStatusKey);
		
		// Only item(0) is read, so if several active rows exist the order returned by the search
		// decides which type and version are used.
		if (scriptInfoDtlsList.dtls.size() > 0 ) {
				IEGScriptInfoDtls scriptInfoDtls = (IEGScriptInfoDtls) scriptInfoDtlsList.dtls.item(0);
				scriptIdentifier = new IEGScriptIdentifier(scriptID, scriptInfoDtls.type,
						scriptInfoDtls.scriptVersion);
		} else { //if there is no entry then it is safe to assume it is new intake and use default values.
			scriptIdentifier = new IEGScriptIdentifier(scriptID, 
																								 "Intake",
																								 "V1");
		}
		
		return scriptIdentifier;
	}
	
	/**
	 * Reads the script XML for the identifier from a configured folder, publishes each of its
	 * texts as a resource, and then stores the definition in the script cache. Callers invoke it
	 * only when the load-from-filesystem property is true.
	 */
	private void loadScriptFromFileSystem(IEGScriptIdentifier scriptIdentifier) 
	throws AppException, InformationalException{
		
		try {
			
			// A missing or empty property falls back to the fixed default folder on the next line.
			String scriptLocation = Configuration.getProperty(EnvVars.ENV_IEG_FILESSYSTEM_SCRIPT_LOCATION);
			
			if(StringHelper.isEmpty(scriptLocation)){
				scriptLocation = "C:/IEGPlayer";
			}
			
			// For example, folder C:/IEGPlayer and script ID Screening give the path C:/IEGPlayer,
			// then the platform separator, then Screening.xml.
			FileReader scriptFile = getScriptFile(scriptLocation, scriptIdentifier.getScriptID());
						
			IEGScriptDefinition scriptDefinition = (IEGScriptDefinition) IEGDefinitionBinding
      .getInstance().getUnMarshalledObject(scriptFile);
		
			// The map links each resource name to its text, which is stored below as an inline
			// text/plain blob.
			Map<String, StringWriter> propertiesResources = scriptDefinition.getAllTexts();
			Iterator<String> iter  = propertiesResources.keySet().iterator();
			
			while (iter.hasNext()) {
				String resourceName = iter.next();
				
				StringWriter resourceContents = propertiesResources.get(resourceName);
				Blob resourceBlob = new Blob(resourceContents.toString().getBytes());
				
				ResourceAdmin resourceAdminObj = ResourceAdminFactory.newInstance();
				
				ResourceByNameAndLocaleKey resourceByNameAndLocaleKey = new ResourceByNameAndLocaleKey();
				resourceByNameAndLocaleKey.name = resourceName;
				resourceByNameAndLocaleKey.localeIdentifier = "";
				
				// The old resource is removed first so a reload replaces its content; on the first
				// load nothing is stored yet and the RecordNotFoundException is ignored so the
				// loop carries on.
				try {
					resourceAdminObj.removeResourceByNameAndLocale(resourceByNameAndLocaleKey);
				} catch(RecordNotFoundException ex) {}
				
				NewResourceDetails newResourceDetails = new NewResourceDetails();
				newResourceDetails.name = resourceName;
				newResourceDetails.content = resourceBlob;
				newResourceDetails.contentDisposition = "inline";
				newResourceDetails.contentType = "text/plain";
				
				resourceAdminObj.addResource(newResourceDetails);
				
			}
			
			// The cache is written after the resources, using modify when the identifier is
			// already cached and insert otherwise, so repeated reloads never insert twice.
			IEGScriptCache cache = IEGScriptCache.getInstance();
			
			if(cache.iegScriptExists(scriptIdentifier)){
				cache.modifyQuestionScript(scriptDefinition);
			} else {
				cache.insertQuestionScript(scriptDefinition);
			}
					
		} catch (FileNotFoundException e) {
			// A missing script file surfaces as an unchecked AppRuntimeException rather than one
			// of the declared checked exceptions.
			throw new AppRuntimeException(e);
		}
	}
	
	/**
	 * Creates an execution bound to the identifier and the datastore root ID and persists it; its
	 * execution ID is what the start methods record and return.
	 */
	private IEGScriptExecution createScriptExecution(long datastoreID,
			String schemaName, IEGScriptIdentifier scriptIdentifier)
			throws AppException, InformationalException {
	
		IEGScriptExecution scriptExecution = IEGScriptExecutionFactory.getInstance().
		createScriptExecutionObject(scriptIdentifier, datastoreID);

		// The schema name is set before saving so the stored execution carries it;
		// resumeIntakeScript later reopens the datastore using getSchemaName.
		scriptExecution.setSchemaName(schemaName);
		IEGScriptExecutionFactory.getInstance().saveScriptExecutionObject(scriptExecution);

		return scriptExecution;
	}
	
	/**
	 * Builds the path as folder, separator, script ID and .xml; a missing file raises
	 * FileNotFoundException.
	 */
	private FileReader getScriptFile(String scriptLocation, String scriptID) throws FileNotFoundException{
		String filePath = scriptLocation + File.separator + scriptID + ".xml";
		FileReader scriptFile = new FileReader(filePath);		
		return scriptFile;
	}
	
	/**
	 * Starts a filtered screening without a session; the row is written through the DAO with type
	 * FILTER_SCREENING and the screening type's ID as the related ID.
	 */
	public long startFilteredScreeningScript(ScreeningType screeningType,
			String programTypes) throws AppException, InformationalException {
		
		final String scriptID = screeningType.getFilterScreeningScriptID();
		final String schemaName = screeningType.getFilterScreeningSchemaName();
		
		// Both checks add errors before failing, so a missing script ID and a missing schema are
		// reported together.
		if(StringHelper.isEmpty(scriptID)){
			ValidationHelper.addValidationError(PAGEPLAYERIEGExceptionCreator.ERR_FILTERED_SCREENING_SCRIPT_NOT_DEFINED());
		}
		
		if(StringHelper.isEmpty(schemaName)){
			ValidationHelper.addValidationError(PAGEPLAYERIEGExceptionCreator.ERR_FILTERED_SCREENING_SCHEMA_NOT_DEFINED());
		}
		// Throws when any error was added above; nothing after this runs for an undefined script
		// or schema.
		ValidationHelper.failIfErrorsExist();
		
		IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(scriptID);
		
		if(Configuration.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)){
			loadScriptFromFileSystem(scriptIdentifier);
		}		
		
		// A filtered screening always starts on a fresh root, unlike the screening paths that may
		// reuse a data hub root.
		Datastore datastore = DatastoreHelper.openDatastore(schemaName);
  	long datastoreID = DatastoreHelper.createRootEntity(datastore);	
  	
  	if(screeningType != null){
  		DatastoreHelper.addScreeningType(screeningType, datastoreID, datastore);
  	}
  	
  	if(!StringHelper.isEmpty(programTypes)){
  		DatastoreHelper.addScreeningPrograms(programTypes, datastoreID, datastore);
  	}
  	
  	IEGScriptExecution execution = createScriptExecution(datastoreID, schemaName, scriptIdentifier);
  	
  	CitizenScriptInfo citizenScriptInfo = citizenScriptInfoDAO.newInstance();
  	citizenScriptInfo.insert(
  			execution.getExecutionID(), screeningType.getID(), OnlineScriptTypeEntry.FILTER_SCREENING, 
  			datastoreID,
  			schemaName);
		
		return execution.getExecutionID();
	}
	
	/**
	 * Starts a screening without a session, first cancelling any in-progress screening of the same
	 * screening type for the logged-in user so only the new one stays open.
	 */
	public long startScreeningScript(ScreeningType screeningType,
			String programTypes) throws AppException, InformationalException {
		
		String scriptID = screeningType.getScreeningScriptID();
		final String schemaName = screeningType.getScreeningSchemaName();
		
		performValidationsForScreening(scriptID, schemaName);
		
		IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(scriptID);
		
		// Anonymous users have no stored records, so the lookup and cancel happen only after
		// login.
		if (securityHelperProvider.get().isUserLoggedIn()) {
			CitizenScriptInfo existingCitizenScriptInfo = citizenScriptInfoDAO
					.readInProgressForCurrentUserByScriptTypeAndRelatedID(
							OnlineScriptTypeEntry.SCREENING, screeningType.getID());

			if (existingCitizenScriptInfo != null) {
				existingCitizenScriptInfo.cancel();
			}
		}
		
		if(Configuration.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)){			
			loadScriptFromFileSystem(scriptIdentifier);
		}
		
		long datastoreID;
		Datastore datastore = null;
		
		// For a linked account a root from the data hub is reused with its own datastore; when the
		// hub returns null, or the account is unlinked, a fresh root is created in the screening
		// schema.
		if(userAccountIsLinkedToNorvora()){
			Entity root = getDataFromDataHub(PagePlayerState.CwsProcess.SCREENING);
			if(root != null){
				datastore = root.getDatastore();
				datastoreID = root.getUniqueID();
			} else{
				datastore = DatastoreHelper.openDatastore(schemaName);
        datastoreID = DatastoreHelper.createRootEntity(datastore);
			}
		}else{
			datastore = DatastoreHelper.openDatastore(schemaName);
			datastoreID = DatastoreHelper.createRootEntity(datastore);
		}
		
  	// Screening type and program details go onto whichever root was chosen above, including a
  	// reused hub root.
  	if(screeningType != null){
  		DatastoreHelper.addScreeningType(screeningType, datastoreID, datastore);
  	}
  	
  	if(!StringHelper.isEmpty(programTypes)){
  		DatastoreHelper.addScreeningPrograms(programTypes, datastoreID, datastore);
  	}
  	
  	IEGScriptExecution execution = createScriptExecution(datastoreID, schemaName, scriptIdentifier);
		
  	CitizenScriptInfo citizenScriptInfo = citizenScriptInfoDAO.newInstance();
  	citizenScriptInfo.insert(
  			execution.getExecutionID(), screeningType.getID(), OnlineScriptTypeEntry.SCREENING, 
  			datastoreID,
  			schemaName);

		return execution.getExecutionID();
	}

/**
 * Reloads the intake execution, reopens its datastore by the stored schema name and adds the
 * user's details to its root entity; no session is loaded or saved.
 */
@Override
public void resumeIntakeScript(long intakeIEGExecutionID)
		throws AppException, InformationalException {
		IEGScriptExecution scriptExecution = IEGScriptExecutionFactory.getInstance()
		.getScriptExecutionObject(intakeIEGExecutionID);
		addUserDetailsToDatastore(scriptExecution.getRootEntityID(), 
				DatastoreHelper.openDatastore(scriptExecution.getSchemaName()));
}

/**
 * Thin wrapper kept so every path adds user details through one call.
 */
private void addUserDetailsToDatastore(long datastoreID, Datastore datastore)
		throws AppException, InformationalException {
		
	DatastoreHelper.addUserDetails(datastoreID, datastore);
}

/**
 * Performs the same steps as the single-argument overload.
 */
@Override
public void resumeIntakeScript(long intakeIEGExecutionID, long pagePlayerID)
  throws AppException, InformationalException {	
	IEGScriptExecution scriptExecution = IEGScriptExecutionFactory.getInstance()
	.getScriptExecutionObject(intakeIEGExecutionID);
	addUserDetailsToDatastore(scriptExecution.getRootEntityID(),
			DatastoreHelper.openDatastore(scriptExecution.getSchemaName()));  	
}
	
/**
 * Session variant of the filtered screening start: the same checks and fresh root, but the script
 * info is recorded on the loaded session along with the FILTERED_SCREENING process.
 */
@Override
public long startFilteredScreeningScript(ScreeningType screeningType,
			String programTypes, final long pagePlayerID) throws AppException,
			InformationalException {		
		
		// Loaded before anything else so the session's state is current when the script info is
		// recorded on it below.
		citizenSession.loadSession(pagePlayerID);
		
		final String scriptID = screeningType.getFilterScreeningScriptID();
		final String schemaName = screeningType.getFilterScreeningSchemaName();
		
		if(StringHelper.isEmpty(scriptID)){
			ValidationHelper.addValidationError(PAGEPLAYERIEGExceptionCreator.ERR_FILTERED_SCREENING_SCRIPT_NOT_DEFINED());
		}
		
		if(StringHelper.isEmpty(schemaName)){
			ValidationHelper.addValidationError(PAGEPLAYERIEGExceptionCreator.ERR_FILTERED_SCREENING_SCHEMA_NOT_DEFINED());
		}

		ValidationHelper.failIfErrorsExist();
		
		IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(scriptID);
		
		if(Configuration.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)){			
			loadScriptFromFileSystem(scriptIdentifier);
		}		
		
		Datastore datastore = DatastoreHelper.openDatastore(schemaName);
  	long datastoreID = DatastoreHelper.createRootEntity(datastore);	
  	
  	if(screeningType != null){
  		DatastoreHelper.addScreeningType(screeningType, datastoreID, datastore);
  	}
  	
  	if(!StringHelper.isEmpty(programTypes)){
  		DatastoreHelper.addScreeningPrograms(programTypes, datastoreID, datastore);
  	}
  	
  	IEGScriptExecution execution = createScriptExecution(datastoreID, schemaName, scriptIdentifier);

    // Script info is recorded and the process started before saveSession, so one save persists
    // both.
    citizenSession.createCitizenScriptInfo(
    		execution.getExecutionID(), screeningType.getID(), OnlineScriptTypeEntry.FILTER_SCREENING, 
    		datastoreID, schemaName);
    
    citizenSession.startProcess(PagePlayerState.CwsProcess.FILTERED_SCREENING);
    
    citizenSession.saveSession();
		
		return execution.getExecutionID();
}
	
	@Override
	@Deprecated
	public long startLifeEventScript(long lifeEventID, long originalDataStoreID,
			IntakeApplicationType intakeApplicationType, String programTypes,
   	final long pagePlayerID) throws AppException, InformationalException {
		citizenSession.loadSession(pagePlayerID);

    throw new UnsupportedOperationException();
	}

	/**
	 * Session variant of the screening start; it can link the new screening to a triage already
	 * run in the same session.
	 */
	@Override
	public long startScreeningScript(ScreeningType screeningType,
			String programTypes, final long pagePlayerID) throws AppException,
			InformationalException {		
		
    citizenSession.loadSession(pagePlayerID);
    
    // Zero means the session holds no triage; otherwise the triage script info ID is used as the
    // execution ID to fetch the triage execution.
    long triageScriptExecutionID = 0;    
    if(citizenSession.getTriageScriptInfoDetails() != null) {
    	triageScriptExecutionID = citizenSession.getTriageScriptInfoDetails().getCitizenScriptInfoID();
    }
    
		final String scriptID = screeningType.getScreeningScriptID();
		final String schemaName = screeningType.getScreeningSchemaName();
		
		performValidationsForScreening(scriptID, schemaName);
		
		IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(scriptID);
		
		// For a logged-in user any in-progress screening of this type held in the session is
		// cancelled before the new one starts.
		if (securityHelperProvider.get().isUserLoggedIn()) {
			citizenSession.cancelInProgressScriptInfo(screeningType.getID(),
					OnlineScriptTypeEntry.SCREENING);
		}

		if (Configuration
				.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)) {
			loadScriptFromFileSystem(scriptIdentifier);
		}

		long datastoreID;
		Datastore datastore = DatastoreHelper.openDatastore(schemaName);
		// Root precedence: triage first, then data hub for linked accounts, then a fresh root.
		// Example: triage and screening both using schema S means the screening reuses the triage
		// root, so earlier answers carry over; a different schema gets a fresh root.
		if (triageScriptExecutionID != 0) {
			IEGScriptExecution scriptExecution = IEGScriptExecutionFactory.getInstance()
					.getScriptExecutionObject(triageScriptExecutionID);
			
			if (schemaName.equals(scriptExecution.getSchemaName())) { //linking screening with triage
				datastoreID = scriptExecution.getRootEntityID();
			} else {
				datastoreID = DatastoreHelper.createRootEntity(datastore);
			}
		} else if (userAccountIsLinkedToNorvora()) {
			Entity root = getDataFromDataHub(PagePlayerState.CwsProcess.SCREENING);
			if (root != null) {
				// The datastore is switched to the hub root's own, so later writes and the event
				// read use the store that holds that root.
				datastore = root.getDatastore();
				datastoreID = root.getUniqueID();
			} else{
				DatastoreHelper.openDatastore(schemaName);
        datastoreID = DatastoreHelper.createRootEntity(datastore);
			}
		} else {
			DatastoreHelper.openDatastore(schemaName);
			datastoreID = DatastoreHelper.createRootEntity(datastore);
		}
		
		if (screeningType != null) {
			DatastoreHelper.addScreeningType(screeningType, datastoreID, datastore);
		}

		if (!StringHelper.isEmpty(programTypes)) {
			DatastoreHelper.addScreeningPrograms(programTypes, datastoreID, datastore);
		}

		// Created only after the root is final, so the execution points at the triage, hub or
		// fresh root chosen above.
		IEGScriptExecution execution = createScriptExecution(datastoreID, schemaName,
				scriptIdentifier);

    citizenSession.createCitizenScriptInfo(
    		execution.getExecutionID(), screeningType.getID(), OnlineScriptTypeEntry.SCREENING, 
    		datastoreID, schemaName);
    
    citizenSession.startProcess(PagePlayerState.CwsProcess.SCREENING);
    
    citizenSession.saveSession();
    
    // The root for the screening event is read from the datastore that holds it. Because
    // datastoreID may have come from a data hub root, the datastore switched to match that root
    // is used rather than one reopened by schemaName.
    Entity rootEntity = datastore.readEntity(datastoreID);
    
    // The event is raised after the session save, with the system date and time of the transaction
    // as the start time.
    CWScreeningEvents screeningEvents = screeningEventsDispatcher.get(CWScreeningEvents.class);
    screeningEvents.startScreeningScript(screeningType, rootEntity, TransactionInfo.getSystemDateTime());

		return execution.getExecutionID();
	}
	
	/**
	 * Adds an error for a missing screening script ID and for a missing schema, then fails once so
	 * both are reported together.
	 */
	private void performValidationsForScreening(String scriptID,
			final String schemaName) throws InformationalException {
		if (StringHelper.isEmpty(scriptID)) {
			ValidationHelper
					.addValidationError(PAGEPLAYERIEGExceptionCreator
							.ERR_SCREENING_SCRIPT_NOT_DEFINED());
		}

		if (StringHelper.isEmpty(schemaName)) {
			ValidationHelper.addValidationError(PAGEPLAYERIEGExceptionCreator
					.ERR_SCREENING_SCHEMA_NOT_DEFINED());
		}

		ValidationHelper.failIfErrorsExist();
	}
	
	/**
	 * Delegates to the account helper; this decides whether the data hub is consulted for a root.
	 */
	private boolean userAccountIsLinkedToNorvora() throws AppException, InformationalException{		
		return citizenAccountHelper.userAccountIsLinkedToNorvora();	
	}
	
	/**
	 * Starts a triage whose script ID and schema come from configuration rather than from a type
	 * object; the related ID is recorded as 0.
	 */
	@Override
	public long startTriageScript(long pagePlayerID) throws AppException, InformationalException {
		final String scriptID = Configuration.getProperty(EnvVars.ENV_CW_TRIAGE_SCRIPT_ID);
		final String schemaName = Configuration.getProperty(EnvVars.ENV_CW_TRIAGE_DATASTORE_SCHEMA);

		citizenSession.loadSession(pagePlayerID);
		
		if(StringHelper.isEmpty(scriptID)){
			ValidationHelper.addValidationError(CITIZENWORKSPACEExceptionCreator.ERR_TRIAGE_SCRIPT_NOT_DEFINED());
		}
		
		if(StringHelper.isEmpty(schemaName)){
			ValidationHelper.addValidationError(CITIZENWORKSPACEExceptionCreator.ERR_TRIAGE_SCHEMA_NOT_DEFINED());
		}
		
		// Fails when either configuration property is empty, before any datastore or execution is
		// created.
		ValidationHelper.failIfErrorsExist();
		
		IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(scriptID);
		
		if(Configuration.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)){			
			loadScriptFromFileSystem(scriptIdentifier);
		}		
		
		Datastore datastore = DatastoreHelper.openDatastore(schemaName);
		long datastoreID = DatastoreHelper.createRootEntity(datastore);
  	
  	IEGScriptExecution execution = createScriptExecution(datastoreID, schemaName, scriptIdentifier);
  	
  	// The triage marker is written onto the root after the execution exists, so both refer to the
  	// same root.
  	DatastoreHelper.addTriageType(datastoreID, datastore);
  	
  	citizenSession.createCitizenScriptInfo(execution.getExecutionID(), 0, OnlineScriptTypeEntry.TRIAGE, 
  																				 datastoreID, schemaName);
  	
  	citizenSession.startProcess(PagePlayerState.CwsProcess.TRIAGE);
  	
  	citizenSession.saveSession();
  	
  	return execution.getExecutionID();
}

	/**
	 * Starts the submission script on the root of the session's intake, so the submission sees the
	 * intake answers; the session must already hold intake script info.
	 */
	@Override
	public long startSubmissionScript(long pagePlayerID) throws AppException, InformationalException {
			
		citizenSession.loadSession(pagePlayerID);
	
		// An intake still OPEN is saved as an application first, so submission never runs on an
		// unsaved intake.
		if(citizenSession.getIntakeScriptInfoDetails().getStatus().equals(CitizenScriptStatusEntry.OPEN)){
			citizenSession.saveApplication();			
		}
		
		Datastore datastore = DatastoreHelper.openDatastore(
				citizenSession.getIntakeScriptInfoDetails().getSchemaName());
		// No new root is created here: the submission reuses the intake root from the session.
		long datastoreID = citizenSession.getIntakeScriptInfoDetails().getRootDatastoreEntityID();
		
		// The application type read back from the root supplies the submission script ID, the
		// schema name and the related ID below.
		IntakeApplicationType intakeApplicationType = DatastoreHelper.getIntakeApplicationType(
				datastoreID, datastore);
		
		// User details are refreshed on the intake root before the submission script reads it.
		this.addUserDetailsToDatastore(datastoreID, datastore);
		
		final String scriptID = intakeApplicationType.getSubmissionScriptID();
		final String schemaName = intakeApplicationType.getIntakeSchemaName();
		
		if(StringHelper.isEmpty(scriptID)){
			ValidationHelper.addValidationError(PAGEPLAYERIEGExceptionCreator.ERR_SUBMISSION_SCRIPT_NOT_DEFINED());
		}
		if(StringHelper.isEmpty(schemaName)){
			ValidationHelper.addValidationError(
					PAGEPLAYERIEGExceptionCreator.ERR_SUBMISSION_SCHEMA_NOT_DEFINED());
		}
		
		ValidationHelper.failIfErrorsExist();
		
		IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(scriptID);
		
		if(Configuration.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)){
			loadScriptFromFileSystem(scriptIdentifier);
		}
		
		IEGScriptExecution execution = createScriptExecution(datastoreID, schemaName, scriptIdentifier);
		
		citizenSession.createCitizenScriptInfo(
				execution.getExecutionID(), intakeApplicationType.getID(), 
				OnlineScriptTypeEntry.SUBMISSION, datastoreID,
				schemaName);
		
		// presubmitProcess is used here in place of startProcess, and the session is saved
		// afterwards to persist it.
		citizenSession.presubmitProcess();
		citizenSession.saveSession();
		
		return execution.getExecutionID();
	}

	/**
	 * Starts an intake, choosing a root, writing user, application type and program details to it,
	 * optionally copying motivation data, and raising the start intake event.
	 */
	@Override
	public long startIntakeScript(final long pagePlayerID,
			IntakeApplicationType intakeApplicationType, String programTypes)
			throws AppException, InformationalException {

		citizenSession.loadSession(pagePlayerID);

		final String scriptID = intakeApplicationType.getIntakeScriptID();
		final String schemaName = intakeApplicationType.getIntakeSchemaName();

		if (StringHelper.isEmpty(scriptID)) {
			ValidationHelper
					.addValidationError(PAGEPLAYERIEGExceptionCreator
							.ERR_INTAKE_SCRIPT_NOT_DEFINED());
		}
		if (StringHelper.isEmpty(schemaName)) {
			ValidationHelper
					.addValidationError(PAGEPLAYERIEGExceptionCreator
							.ERR_INTAKE_SCHEMA_NOT_DEFINED());
		}
		ValidationHelper.failIfErrorsExist();

		IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(scriptID);

		if (Configuration
				.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)) {
			loadScriptFromFileSystem(scriptIdentifier);
		}

		long datastoreID;
		Datastore datastore = DatastoreHelper.openDatastore(schemaName);
		// a screening in this session takes precedence as the data source
		if (citizenSession.getScreeningScriptInfoDetails() != null) {
			datastoreID = getDatastoreRootFromScreening(schemaName, datastore);
		} else if (userAccountIsLinkedToNorvora()) {
			Entity root = null;
			if( 0 == citizenSession.getMotivationID()){			
			    root = getDataFromDataHub(PagePlayerState.CwsProcess.INTAKE);
		    }
			if (root != null) {
				datastoreID = root.getUniqueID();
				datastore = root.getDatastore();
			} else {
				datastoreID = DatastoreHelper.createRootEntity(datastore);
			}
		} else {
			datastoreID = DatastoreHelper.createRootEntity(datastore);
		}

		// User details, application type and programs go onto whichever root was chosen, before
		// any motivation copy.
		addUserDetailsToDatastore(datastoreID, datastore);
		
		DatastoreHelper.addIntakeApplicationType(intakeApplicationType,
				datastoreID, datastore);

		if (!StringHelper.isEmpty(programTypes)) {
			DatastoreHelper.addIntakePrograms(programTypes, datastoreID,
					datastore);
		}
		
		// The copier may return a different root entity, so datastoreID is replaced with that
		// root's ID and the execution and script info point at it.
		if( citizenSession.getMotivationID() != 0 ){
	      Entity rootEntity = datastore.readEntity(datastoreID);
        rootEntity = transferMotivationDataToIntake(citizenSession, rootEntity);
        datastoreID = rootEntity.getUniqueID();		
		}
		
		IEGScriptExecution execution = createScriptExecution(datastoreID, schemaName, scriptIdentifier);

		// The recorded owner is the effective user worked out from the session's navigator token
		// by the user strategy.
		citizenSession.createCitizenScriptInfo(execution.getExecutionID(),
				intakeApplicationType.getID(), OnlineScriptTypeEntry.INTAKE,
				datastoreID, schemaName, 
				citizenWorkspaceUserStrategy.getEffectiveUser(citizenSession.getNavigatorToken()));

		citizenSession.startProcess(PagePlayerState.CwsProcess.INTAKE);

		citizenSession.saveSession();

		// The event is raised last, after the session save, with the root read back by the final
		// datastoreID.
		startIntakeEventsDispatcher.getInstance().startIntake(datastore.readEntity(datastoreID));

		return execution.getExecutionID();
	}

	/**
	 * Reuses the screening root only when the intake schema matches the screening schema;
	 * otherwise a fresh root is created in the given datastore. Example: both using schema S means
	 * the intake continues on the screening root.
	 */
	private long getDatastoreRootFromScreening( String schemaName, Datastore datastore)
			throws AppException, InformationalException {
		long datastoreID;
		if (schemaName.equals(citizenSession.getScreeningScriptInfoDetails()
				.getSchemaName())) { // reuse the screening datastore root
			datastoreID = citizenSession.getScreeningScriptInfoDetails()
					.getRootDatastoreEntityID();
		} else {
			datastoreID = DatastoreHelper.createRootEntity(datastore);
		}
		return datastoreID;
	}
	
	/**
	 * Returns the intake root unchanged unless both schema names pass the copier's checks, a
	 * copier map is bound, and a copier is registered under the key built from the motivation
	 * schema and the intake schema; otherwise returns that copier's result.
	 */
	private Entity transferMotivationDataToIntake(CitizenSession session, Entity rootEntity) throws AppException, InformationalException{
    Motivation motivation = motivationDAO.get(citizenSession.getMotivationID());
    String motivationSchemaName = motivation.getRelatedMotivationType().getSchemaName();
    String intakeSchemaName = rootEntity.getDatastore().getSchemaName();

    if (DatastoreCopier.isValidSourceSchemaName(motivationSchemaName) && DatastoreCopier.isValidTargetSchemaName(intakeSchemaName)) {
      if (null != dataStoreCopierMap) {
          DatastoreCopier datastoreCopier = dataStoreCopierMap.get(DatastoreCopier.getMapBindingString(motivationSchemaName, intakeSchemaName));
          // No copier bound for this pair of schemas leaves the intake root as it was.
          if( datastoreCopier == null ) {
            return rootEntity;
          }
          return datastoreCopier.copy(motivation.getRelatedDataStore(),rootEntity);
      }
    }
    return rootEntity;
	}
	
	/**
	 * Returns null when the hub has nothing for the process; callers then create a fresh root.
	 */
	private Entity getDataFromDataHub(PagePlayerState.CwsProcess process) throws AppException, InformationalException {
		return citizenAccountHelper.getDataFromDataHub(process);
	}

	/**
	 * Starts the script from the life event's context; the execution is created on the working
	 * life event data root before the session is loaded or created.
	 */
	@Override
	public long startLifeEventScript(LifeEvent lifeEvent, long pagePlayerID) throws AppException,
			InformationalException {

		IEGScriptInformation iegScript = lifeEvent.getRelatedLifeEventContext().getIEGScript();

		IEGScriptIdentifier scriptIdentifier = iegScriptHelper.getScriptIdentifier(iegScript.getIdentifier());
		
		String schemaName = lifeEvent.getRelatedLifeEventContext().getRelatedLifeEventType()
				.getSchema();

		// A null identifier from the helper is reported with the intake script error, collected
		// with the schema check before failing.
		if (scriptIdentifier == null) {
			ValidationHelper.addValidationError(PAGEPLAYERIEGExceptionCreator.ERR_INTAKE_SCRIPT_NOT_DEFINED());
		}

		if (StringHelper.isEmpty(schemaName)) {
			ValidationHelper.addValidationError(PAGEPLAYERIEGExceptionCreator.ERR_INTAKE_SCHEMA_NOT_DEFINED());
		}

		ValidationHelper.failIfErrorsExist();

		if (Configuration.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)) {
			loadScriptFromFileSystem(scriptIdentifier);
		}
		IEGScriptExecution execution = createScriptExecution(
				lifeEvent.getWorkingLifeEventData().getUniqueID(), schemaName,
				scriptIdentifier);

		// Zero means the caller has no page player yet, so a new session is created to hold the
		// life event.
		if (pagePlayerID != 0) {
			citizenSession.loadSession(pagePlayerID);
		} else {
			citizenSession.createSession();
		}

		citizenSession.createCitizenScriptInfo(
				execution.getExecutionID(),
				lifeEvent.getRelatedLifeEventContext().getRelatedLifeEventType()
						.getID(), OnlineScriptTypeEntry.LIFE_EVENT, lifeEvent
						.getWorkingLifeEventData().getUniqueID(), schemaName);
		citizenSession.startProcess(PagePlayerState.CwsProcess.LIFE_EVENT);


		citizenSession.saveSession();

		return execution.getExecutionID();
	}

	/**
	 * Fetches the script info row using the execution ID as its key and marks it submitted; no
	 * session is involved.
	 */
	@Override
	public void finishLifeEventScript(Long executionID) throws AppException, InformationalException {
		CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(executionID);
		citizenScriptInfo.submit();
	}

	/**
	 * Reopens the life event's existing execution read-only at its first visited page and returns
	 * the same ID; no new execution or session entry is made, and at least one visited page is
	 * required.
	 */
	@Override
	public long startReviewLifeEventScript(LifeEvent lifeEvent, long pagePlayerID)
			throws AppException, InformationalException {

		IEGScriptExecution scriptExecution = lifeEvent.getIEGScriptExecution();
		scriptExecution.setReadOnly(true);
		VisitedPageList visitedPageList = scriptExecution.getVisitedPageList();
		scriptExecution.setCurrentQuestionPage(visitedPageList
				.getVisitedPageIDs().get(0));
		// Saved so the read-only flag and page position persist for the player that resumes this
		// execution.
		IEGScriptExecutionFactory.getInstance().saveScriptExecutionObject(
				scriptExecution);
		return scriptExecution.getExecutionID();
	}
}
