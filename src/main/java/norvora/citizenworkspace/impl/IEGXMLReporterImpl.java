package norvora.citizenworkspace.impl;

import norvora.citizenworkspace.codetable.OnlineScriptType;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.struct.CitizenScriptDatastoreKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.xmlreporters.impl.IEGXMLReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the IEG xml reporter override
 */
public class IEGXMLReporterImpl extends IEGXMLReporter {

  /**
   * Override the method getExecutionID in the base class.
   * For the Executing of the summary IEGXML report.
   *
   * @param rootEntityId The ID of the root entity in datastore
   * @return Long ID of the execution
   */
  protected long getExecutionID(long rootEntityId)
    throws AppException, InformationalException {

    CitizenScriptDatastoreKey scriptDatastoreKey = new CitizenScriptDatastoreKey();

    scriptDatastoreKey.datastoreID = rootEntityId;

    CitizenScriptInfoDtlsList resultList = CitizenScriptInfoFactory.newInstance()
      .searchByDatastore(scriptDatastoreKey);

    // Keyed by script type, so when several records share a type, the last one in the list wins.
    Map<String, CitizenScriptInfoDtls> scripts = new HashMap<>();

    for (CitizenScriptInfoDtls scriptDtls : resultList.dtls) {
      // Submission scripts are never chosen, whatever else is present.
      if (!scriptDtls.scriptType.equals(OnlineScriptType.SUBMISSION)) {
        scripts.put(scriptDtls.scriptType, scriptDtls);
      }
    }

    // An intake script takes priority over every other type.
    if (scripts.containsKey(OnlineScriptType.INTAKE)) {
      return scripts.get(OnlineScriptType.INTAKE).scriptExecutionID;
    }
    else {
      // Fall back to the first remaining non-submission script
      for (Map.Entry<String, CitizenScriptInfoDtls> script : scripts
        .entrySet()) {
        // HashMap order is unspecified, so which non-intake type is chosen when several exist is
        // not defined.
        return script.getValue().scriptExecutionID;
      }
    }

    // 0 when the datastore has no scripts, or only submission scripts.
    return 0;
  }

}
