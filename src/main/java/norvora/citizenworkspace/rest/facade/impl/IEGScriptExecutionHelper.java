package norvora.citizenworkspace.rest.facade.impl;

import norvora.core.impl.EnvVars;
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
import norvora.ieg.xmlbinding.impl.IEGDefinitionBinding;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Blob;
import norvora.util.type.StringHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;

/**
 * Helper class for IEG Script Execution script management
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class IEGScriptExecutionHelper {

  /**
   * Injector, injects required members into this object.
   */
  public IEGScriptExecutionHelper() {

    // Inject the Dependencies
    GuiceWrapper.getInjector().injectMembers(this);
  }


  /**
   * Creates an IEGScriptIdentifier for the scriptID passed
   *
   * @param scriptID scriptID for which the identifier is to be created
   * @return IEGScriptIdentifier
   * @throws AppException
   * @throws InformationalException
   */
  public IEGScriptIdentifier createScriptIdentifier(String scriptID)
    throws AppException, InformationalException {

    // The scriptIdentifier field is not created before the search; both branches below assign it.
    IEGScriptIdentifier scriptIdentifier;
    IEGScriptInfo iegScriptInfo = IEGScriptInfoFactory.newInstance();

    SearchByScriptIDAndStatusKey searchByScriptIDAndStatusKey =
      new SearchByScriptIDAndStatusKey();
    searchByScriptIDAndStatusKey.scriptID = scriptID;
    searchByScriptIDAndStatusKey.status =
      IEGSCRIPTSTATUSEntry.ACTIVE.getCode();

    IEGScriptInfoDtlsList scriptInfoDtlsList =
      iegScriptInfo.searchByScriptIDAndStatus(searchByScriptIDAndStatusKey);

    // Only the first active record is used when several share the script ID.
    if (scriptInfoDtlsList.dtls.size() > 0) {
      IEGScriptInfoDtls scriptInfoDtls =
        (IEGScriptInfoDtls) scriptInfoDtlsList.dtls.item(0);
      scriptIdentifier = new IEGScriptIdentifier(scriptID,
        scriptInfoDtls.type, scriptInfoDtls.scriptVersion);
    }
    else {
      // default to values that would be used if it was a new script
      scriptIdentifier =
        new IEGScriptIdentifier(scriptID, "Intake", "V1");
    }

    return scriptIdentifier;
  }

  /**
   * Load the script to IEG Script namespace using its identifier
   *
   * @param scriptIdentifier identifier for which the script is to be loaded
   * @throws AppException
   * @throws InformationalException
   */
  public void loadScriptFromFileSystem(IEGScriptIdentifier scriptIdentifier) throws AppException, InformationalException {

    try {

      // Falls back to a fixed local folder when the property is unset or empty, so the file path
      // depends on the host.
      String scriptLocation  = Configuration.getProperty(EnvVars.ENV_IEG_FILESSYSTEM_SCRIPT_LOCATION);
      if (StringHelper.isEmpty(scriptLocation)){
        scriptLocation  = "C:/IEGPlayer";
      }

      FileReader scriptFile = getScriptFile(scriptLocation, scriptIdentifier.getScriptID());
      IEGDefinitionBinding ieg = IEGDefinitionBinding.getInstance();
      // The reader from getScriptFile is never closed here.
      IEGScriptDefinition scriptDefinition = (IEGScriptDefinition) ieg
          .getUnMarshalledObject(scriptFile);

      // As part of script resources handling logic, scrip resources should
      // be extracted and stored in the SMS
      Map<String, StringWriter> propertiesResources = scriptDefinition.getAllTexts();
      Iterator<String> iter = propertiesResources.keySet().iterator();

      while(iter.hasNext()){
        String resourceName = iter.next();

        StringWriter resourceContents = propertiesResources.get(resourceName);
        Blob resourceBlob = new Blob(resourceContents.toString().getBytes());

        // A new ResourceAdmin is obtained for each resource; one could be reused outside the loop.
        ResourceAdmin  resourceAdminObj = ResourceAdminFactory.newInstance();

        // 1. first remove the resource from the DB
        //    use resource name and localeIdentifier = "" to remove resource from DB
        ResourceByNameAndLocaleKey  resourceByNameAndLocaleKey = new ResourceByNameAndLocaleKey();
        resourceByNameAndLocaleKey.name = resourceName;
        // The resource is stored under the empty locale, so only that row is replaced; rows under
        // other locales are left as they are.
        resourceByNameAndLocaleKey.localeIdentifier = "";
        try {
          // Removing first lets addResource act as an upsert; a missing record is expected on the
          // first load.
          resourceAdminObj.removeResourceByNameAndLocale(resourceByNameAndLocaleKey);
        } catch (RecordNotFoundException e){
          // Ignore the exception
        }
        // 2. add the resource detail into the db
        NewResourceDetails newResourceDetails = new NewResourceDetails();
        newResourceDetails.name = resourceName;
        newResourceDetails.content = resourceBlob;
        newResourceDetails.contentDisposition = "inline";
        newResourceDetails.contentType = "text/plain";
        resourceAdminObj.addResource(newResourceDetails);
      }

      IEGScriptCache cache = IEGScriptCache.getInstance();
      // Update the cached script if it exists, otherwise add it
      if (cache.iegScriptExists(scriptIdentifier)) {
        // modifyQuestionScript is used when the script is already cached, because inserting a
        // script that already exists there is not the intended path.
        cache.modifyQuestionScript(scriptDefinition);
      } else {
        cache.insertQuestionScript(scriptDefinition);
      }

    } catch (FileNotFoundException e){
      // A missing script file becomes an unchecked exception, not an AppException.
      throw new AppRuntimeException(e);
    }

  }


  /**
   * The execution object is saved before it is returned, so the caller gets one that is already
   * persisted.
   */
  public IEGScriptExecution createScriptExecution(
    long datastoreID,
    String schemaName,
    IEGScriptIdentifier scriptIdentifier) throws AppException,
      InformationalException {

    // Create the IEG Script Exec Object
    IEGScriptExecution scriptExecution = IEGScriptExecutionFactory
        .getInstance().createScriptExecutionObject(scriptIdentifier, datastoreID);

    // Set the schema name
    scriptExecution.setSchemaName(schemaName);

    // Persist the Script Execution object
    IEGScriptExecutionFactory.getInstance().saveScriptExecutionObject(
      scriptExecution);

    return scriptExecution;

  }

  private FileReader getScriptFile(String scriptLocation, String scriptID) throws FileNotFoundException {
    // For example, location C:/IEGPlayer and ID MyScript give C:/IEGPlayer + separator +
    // MyScript.xml.
    String filePath = scriptLocation + File.separator + scriptID  + ".xml";
    FileReader scriptFile = new FileReader(filePath);
    return scriptFile;
  }

}
