/*
 * Reads an application ID and a comma-separated list of program IDs from the page and starts a
 * screening for them through ScreeningHelper. When the isRescreen field is "true", it instead
 * loads the citizen session, points it at the screening given by iegExecutionID, replaces the
 * ScreeningProgram entities stored under that screening's datastore root with the new selection,
 * and resumes the existing screening script.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.pageplayer.internal.impl.ScriptInfoDetails;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Page Data Processor for managing the "Screening Select Program"
 * page.
 */
public class ScreeningSelectProgram
  implements  PageDataProcessor {

  private static final String APPLICATION_ID_PARAM = "applicationID";
  private static final String PROGRAM_IDS_PARAM    = "programIDs";

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Le Constructor
   */
  public ScreeningSelectProgram() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData) throws AppException, InformationalException {
    ScreeningHelper sHelper = new ScreeningHelper();
    String appID = pageData.getFieldValue(APPLICATION_ID_PARAM);
    String progIDs = pageData.getFieldValue(PROGRAM_IDS_PARAM);
    String rescreen = pageData.getFieldValue("isRescreen");
    // Boolean.parseBoolean yields true only for "true" in any letter case; a missing field or any
    // other text gives false.
    boolean isRescreen = Boolean.parseBoolean(rescreen);
    List<Long> progIDsList = new ArrayList<Long>();

    // Only a missing field is caught here; an empty string gets past this check and is caught by
    // the empty-list check below.
    if (progIDs == null) {
      //  throw new validation error.
      CPValidationHelper.addValidationError("ERR_PROGRAM_NOT_SELECTED");
    }
    ValidationHelper.failIfErrorsExist();

    // Split the inputs
    {
      // StringTokenizer skips empty tokens, so "12,,34" yields [12, 34] and "" yields an empty
      // list; a non-numeric token makes Long.parseLong throw NumberFormatException.
      StringTokenizer strTok = new StringTokenizer(progIDs, ",");

      while (strTok.hasMoreTokens()) {
        String progID = strTok.nextToken();

        progIDsList.add(Long.valueOf(Long.parseLong(progID)));
      }
    }

    // One error code covers both a blank application ID and an empty program list.
    if (StringHelper.isEmpty(appID) || progIDsList.isEmpty()) {
      CPValidationHelper.addValidationError("ERR_APPLICATION_NOT_SELECTED");
    }
    ValidationHelper.failIfErrorsExist();

    if (isRescreen) {
      CitizenSession citizenSession = citizenSessionProvider.get();
      citizenSession.loadSession(pageData.getExecutionId());
      // Long.valueOf returns a boxed Long that is unboxed into the primitive; a missing
      // iegExecutionID makes it throw NumberFormatException.
      long iegExecutionID = Long.valueOf(pageData.getFieldValue("iegExecutionID"));
      citizenSession.setScreeningScriptInfoID(iegExecutionID);
      ScriptInfoDetails screeningScriptInfoDetails = citizenSession.getScreeningScriptInfoDetails();
      // On this path the raw progIDs string, not the parsed list, is written to the datastore, and
      // appID is not used.
      setupDatastoreForResume(progIDs, screeningScriptInfoDetails);
      return sHelper.getResumeScreeningDetails(screeningScriptInfoDetails.getCitizenScriptInfoID(), screeningScriptInfoDetails.getApplicationRelatedId());
    }
    // Delegate to Screening Helper to determine next screening detail page.
    return sHelper.getStartScreeningDetails(Long.parseLong(appID), progIDsList);
  }

  private void setupDatastoreForResume(String progIDs, ScriptInfoDetails screeningScriptInfoDetails) throws InformationalException {
    Datastore ds = DatastoreHelper.openDatastore(screeningScriptInfoDetails.getSchemaName());
    Entity rootEntity = ds.readEntity(screeningScriptInfoDetails.getRootDatastoreEntityID());
    // Old program entities are deleted before the new ones are added, so the stored selection ends
    // up matching progIDs instead of merging with it.
    eraseScreeningProgramTypes(rootEntity);
    DatastoreHelper.addScreeningPrograms(progIDs, rootEntity.getUniqueID(), rootEntity.getDatastore());
  }

  private void eraseScreeningProgramTypes(Entity rootEntity) {
    // Expects the root to have at least one ScreeningType child, and clears the ScreeningProgram
    // children of the first one only.
    Entity[] childEntities = rootEntity.getChildEntities(rootEntity.getDatastore().getEntityType("ScreeningType"));
    Entity[] screeningPrograms = childEntities[0].getChildEntities(rootEntity.getDatastore().getEntityType("ScreeningProgram"));
    for (Entity screeningProgram : screeningPrograms) {
      screeningProgram.delete();
    }
  }
}
