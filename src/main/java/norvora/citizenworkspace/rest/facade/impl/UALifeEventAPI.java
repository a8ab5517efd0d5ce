/*
 * Serves the citizen life event REST calls: it lists categories of citizen life event contexts,
 * starts a life event with its IEG form, and reads the context behind a form. It also finishes and
 * submits the form, lists the user's submitted history, and lists or records the remote systems a
 * life event goes to. startLifeEventForm creates the life event, an IEG script execution over the
 * life event's working data, and a citizen script info record, then links the execution back to
 * the life event. The returned execution ID is the formId that later calls take, and they find
 * their way back either through the execution's datastore root entity or through the script info.
 * The injected collaborators are filled in by the constructor, and prepopDebug is replaced each
 * time a script is started.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.advisor.impl.Image;
import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventBroker;
import norvora.citizen.lifeeventbroker.impl.LifeEventCategory;
import norvora.citizen.lifeeventbroker.impl.LifeEventCategoryDAO;
import norvora.citizen.lifeeventbroker.impl.LifeEventCategoryLink;
import norvora.citizen.lifeeventbroker.impl.LifeEventCategoryLinkDAO;
import norvora.citizen.lifeeventbroker.impl.LifeEventContext;
import norvora.citizen.lifeeventbroker.impl.LifeEventContextDAO;
import norvora.citizen.lifeeventbroker.impl.LifeEventDAO;
import norvora.citizen.lifeeventbroker.impl.LifeEventType;
import norvora.citizen.lifeeventbroker.impl.LifeEventTypeDAO;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.facade.impl.CitizenLifeEvents;
import norvora.citizenworkspace.facade.impl.CitizenLifeEventsHelper;
import norvora.citizenworkspace.facade.impl.CitizenLifeEventsHelperImpl;
import norvora.citizenworkspace.facade.impl.CitizenLifeEventsSecurity;
import norvora.citizenworkspace.facade.struct.SubmittedLifeEventDetails;
import norvora.citizenworkspace.facade.struct.SubmittedLifeEventsDetailsList;
import norvora.citizenworkspace.message.impl.CITIZENLIFEEVENTSExceptionCreator;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.rest.facade.struct.UAFinishLifeEventResult;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventCategory;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventContext;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventFormId;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventHistory;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventRemoteSystem;
import norvora.citizenworkspace.rest.facade.struct.UAListLifeEventCategories;
import norvora.citizenworkspace.rest.facade.struct.UAListLifeEventHistory;
import norvora.citizenworkspace.rest.facade.struct.UAListLifeEventRemoteSystems;
import norvora.citizenworkspace.rest.facade.struct.UASendLifeEventToRemoteSystems;
import norvora.citizenworkspace.rest.message.PREPOPULATIONDEBUGMESSAGES;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.CWRemoteSystemIdentity;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.util.impl.CitizenAccountHelper;
import norvora.codetable.impl.LIFEEVENTSCONTEXTTYPEEntry;
import norvora.codetable.impl.LIFEEVENTSTATEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.core.impl.EnvVars;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.facade.fact.IEGScriptAdminFactory;
import norvora.ieg.facade.struct.IEGScriptExecutionDetails;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.participant.impl.ConcernRole;
import norvora.participant.person.impl.Person;
import norvora.participant.person.impl.PersonDAO;
import norvora.remotesystem.impl.RemoteSystem;
import norvora.remotesystem.impl.RemoteSystemDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.util.impl.IEGScriptHelper;
import norvora.workspaceservices.util.impl.IEGScriptInformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * API implementation for citizen life events
 */
public class UALifeEventAPI extends norvora.citizenworkspace.rest.facade.base.UALifeEventAPI {

  @Inject
  protected CitizenAccountHelper citizenAccountHelper;

  @Inject
  private LifeEventBroker lifeEventBroker;

  @Inject
  private LifeEventCategoryDAO lifeEventCategoryDAO;

  @Inject
  private LifeEventCategoryLinkDAO lifeEventCategoryLinkDAO;

  @Inject
  private LifeEventContextDAO lifeEventContextDAO;

  @Inject
  private LifeEventDAO lifeEventDAO;

  @Inject
  private LifeEventTypeDAO lifeEventTypeDAO;

  @Inject
  private CitizenLifeEventsHelper citizenLifeEventsHelper;

  @Inject
  private CitizenScriptInfoHelper citizenScriptInfoHelper;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private CitizenLifeEventsSecurity citizenLifeEventsSecurity;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private PersonDAO personDAO;

  @Inject
  private CitizenLifeEvents citizenLifeEvents;

  @Inject
  private IEGScriptHelper iegScriptHelper;

  @Inject
  private IEGScriptExecutionHelper iegScriptExecutionHelper;

  @Inject
  private RemoteSystemDAO remoteSystemDAO;

  /**
   * Reassigned on every call to startLifeEventScript, which is its only user, so it holds the
   * debug printer of the most recent script start on this instance.
   */
  private PrepopDebug prepopDebug;

  public UALifeEventAPI() {
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UAListLifeEventCategories listLifeEventCategories()
    throws AppException, InformationalException {

    // Returns one entry per active category that has associated types, holding the citizen
    // contexts of those types, plus a final entry with ID -1 for citizen contexts of active types
    // not shown under any category. Example: category A links T1 and T2, B links T2, and T1, T2
    // and T3 are active with citizen contexts; A gets T1 and T2, B gets T2, and the -1 entry gets
    // only T3.
    UAListLifeEventCategories returnStruct = new UAListLifeEventCategories();

    // Keep track of life event types that have been included in a life event
    // category. Life event types that appear in the categories should not
    // be returned in the no category section.
    List<LifeEventType> seen = new ArrayList<LifeEventType>();

    // Life Event Categories
    List<LifeEventCategory> categories =
      lifeEventCategoryDAO.listActive();

    // Categories are emitted in the order listActive returns them.
    Iterator<LifeEventCategory> categoryIterator = categories.iterator();

    while (categoryIterator.hasNext()) {

      // Add a life event category
      LifeEventCategory category = categoryIterator.next();

      // Check that there are associated life events for the category
      List<LifeEventType> associatedLifeEventTypes =
        category.listAssociatedTypes();

      // A category with no associated types is left out of the result entirely.
      if (associatedLifeEventTypes.size() > 0) {
        UALifeEventCategory categoryStruct = new UALifeEventCategory();
        categoryStruct.lifeEventCategoryId = (Long) category.getID();
        categoryStruct.name = category.getName().getValue();
        categoryStruct.description = category.getDescription().getValue();
        categoryStruct.displayOrder = category.getDisplayOrder();

        Image categoryImage = category.getImage();
        // A null image or an image with ID 0 both count as no image, leaving imageName and
        // imageAltText unset.
        if (categoryImage != null && (Long) categoryImage.getID() != 0) {
          categoryStruct.imageName = categoryImage.getName();
          categoryStruct.imageAltText = categoryImage.altText().getValue();
        }

        returnStruct.data.add(categoryStruct);

        // Add life events contexts to the category
        Iterator<LifeEventType> lifeEventTypeIterator =
          associatedLifeEventTypes.iterator();

        while (lifeEventTypeIterator.hasNext()) {

          LifeEventType lifeEventType = lifeEventTypeIterator.next();

          // Only interested in the citizen context type of life event
          LifeEventContext lifeEventContext =
            lifeEventType
              .getLifeEventForContext(LIFEEVENTSCONTEXTTYPEEntry.CITIZEN);

          // Types with no citizen context are skipped here and not recorded in seen; the
          // uncategorised pass below skips them for the same reason, so they never appear.
          if (lifeEventContext != null) {

            UALifeEventContext contextStruct = new UALifeEventContext();
            contextStruct.lifeEventContextId =
              (Long) lifeEventContext.getID();
            contextStruct.name = lifeEventContext.getName().getValue();
            contextStruct.description =
              lifeEventContext.getDescription().getValue();
            contextStruct.additionalInfo =
              lifeEventContext.getAdditionalInfo().getValue();
            contextStruct.submissionText =
              lifeEventContext.getSubmissionText().getValue();
            contextStruct.common = lifeEventContext.getPopularity();

            Image contextImage = lifeEventContext.getImage();
            if (contextImage != null && (Long) contextImage.getID() != 0) {
              contextStruct.imageName = contextImage.getName();
              contextStruct.imageAltText = contextImage.altText().getValue();
            }
            
            contextStruct.lifeEventContextId =
                (Long) lifeEventContext.getID();
            contextStruct.launchDescription =
                lifeEventContext.getLaunchDescription().getValue();
              contextStruct.isCitizenConsentEnabled =
                lifeEventContext.isCitizenConsentEnabledInd();
            contextStruct.isCitizenConsentOneChoiceEnabled =
                lifeEventContext.isCitizenConsentOneChoiceEnabledInd();
              
            // The default display order for the life event
            contextStruct.displayOrder = 1;

            // Search through life event category link objects to extract the
            // specific display order for this life event and category
            // combination. This can return various links but we only find
            // the one that matches the current category
            List<LifeEventCategoryLink> categoryLinks =
              lifeEventCategoryLinkDAO.searchByLifeEventTypeAndStatus(
                lifeEventType, RECORDSTATUSEntry.NORMAL);

            Iterator<LifeEventCategoryLink> categoryLinkIterator =
              categoryLinks.iterator();

            // The loop does not stop at the first match, so if several normal-status links point
            // to this same category, the last one returned sets the order.
            while (categoryLinkIterator.hasNext()) {
              LifeEventCategoryLink categoryLink =
                categoryLinkIterator.next();

              // IDs are compared with equals, so two boxed IDs with the same value match even when
              // they are different objects.
              if (categoryLink.getLifeEventCategory().getID().equals(
                category.getID())) {
                // shortValue narrows the stored order to a short, so a value outside the short
                // range wraps.
                contextStruct.displayOrder =
                  categoryLink.getDisplayOrder().shortValue();
              }
            }

            categoryStruct.lifeEventContexts.add(contextStruct);
            // A type linked to several categories is added once per category; removeAll below
            // drops every copy, so the duplicates do no harm.
            seen.add(lifeEventType);
          }
        }
      }
    }

    // Collect all life event types that have not been associated with
    // life event categories. This will be returned in the final array.
    List<LifeEventType> noCategoryLifeEventTypes =
      lifeEventTypeDAO.listActive();

    // removeAll relies on LifeEventType equality to match the same types coming back from a second
    // query.
    noCategoryLifeEventTypes.removeAll(seen);

    UALifeEventCategory noCategoryItems = new UALifeEventCategory();
    // -1 marks the synthetic bucket for uncategorised contexts; its other category fields stay at
    // their defaults.
    noCategoryItems.lifeEventCategoryId = -1;

    // Add the associated contexts to the final return array
    Iterator<LifeEventType> lifeEventTypeIterator =
      noCategoryLifeEventTypes.iterator();

    while (lifeEventTypeIterator.hasNext()) {

      LifeEventType lifeEventType = lifeEventTypeIterator.next();

      // Only interested in the citizen context type of life event
      LifeEventContext lifeEventContext =
        lifeEventType.getLifeEventForContext(LIFEEVENTSCONTEXTTYPEEntry.CITIZEN);
      
      if (lifeEventContext != null) {

        // The converter always sets display order 1, because no category link applies to an
        // uncategorised context.
        UALifeEventContext contextStruct = convertToUALifeEventContext(lifeEventContext);
        noCategoryItems.lifeEventContexts.add(contextStruct);
      }
    }

    // The bucket is added only when it has at least one context, so the result may hold real
    // categories alone.
    if (noCategoryItems.lifeEventContexts.size() > 0) {
      returnStruct.data.add(noCategoryItems);
    }

    return returnStruct;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UALifeEventFormId startLifeEventForm(UALifeEventContext uaLifeEventContext)
      throws AppException, InformationalException {

    // Security checks run before any lookup or creation, so a failed check leaves nothing created.
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // Gives null for ID 0 or for any ID that is not an active citizen context, and that null
    // becomes the 404 below.
    LifeEventContext contextFound = getContext(uaLifeEventContext.lifeEventContextId);

    UALifeEventFormId uaLifeEventFormId = null;

    if (contextFound != null) {

      // The life event has to exist first, because the script execution is built over its working
      // data.
      LifeEvent newLifeEvent = createLifeEvent(contextFound);

      uaLifeEventFormId = new UALifeEventFormId();
      uaLifeEventFormId.formId = startLifeEventScript(newLifeEvent);

      // This can only run after startLifeEventScript, since the execution ID exists only once the
      // script is started; modify then saves the link, using the version number just read.
      newLifeEvent.setIEGScriptExecution(
          IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(
            uaLifeEventFormId.formId));

      // update LifeEvent with execution ID
      newLifeEvent.modify(newLifeEvent.getVersionNo());
    } else {
      // not found
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_LIFE_EVENT_CONTEXT_NOT_FOUND(uaLifeEventContext.lifeEventContextId);
    }

    // This form ID is the IEG execution ID that getLifeEventContextFromForm, finishLifeEventForm,
    // listRemoteSystems and sendToRemoteSystems take as formId.
    return uaLifeEventFormId;
  }

  /**
   * Creates the life event script and citizen script info then returns the
   * execution ID
   *
   * @param lifeEvent life event to create a script form/execution for
   * @return IEG Script Execution ID for the form
   */
  private long startLifeEventScript(LifeEvent lifeEvent)
    throws AppException,
      InformationalException {

    // The script comes from the life event's context, while the datastore schema comes from that
    // context's type.
    IEGScriptInformation iegScript =
      lifeEvent.getRelatedLifeEventContext().getIEGScript();
    IEGScriptIdentifier scriptIdentifier =
      iegScriptHelper.getScriptIdentifier(iegScript.getIdentifier());

    String schemaName =
      lifeEvent.getRelatedLifeEventContext().getRelatedLifeEventType().getSchema();

    // Both checks run before an execution or a script info is created, so a missing script or an
    // empty schema name creates neither of them.
    if (scriptIdentifier == null) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_IEG_SCRIPT_NOT_FOUND(iegScript.getIdentifier());
    } else if (StringHelper.isEmpty(schemaName)) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_DATASTORE_SCHEMA_NOT_FOUND(iegScript.getIdentifier());
    }

    // When the environment property is set, the script is reloaded from the file system before the
    // execution is created.
    if (Configuration.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)) {
      iegScriptExecutionHelper.loadScriptFromFileSystem(scriptIdentifier);
    }

    // The unique ID of this working data entity becomes the execution's root entity, which
    // getLifeEventAssociatedWithIEGExecution reads later to find the life event again.
    Entity datastore = lifeEvent.getWorkingLifeEventData();

    prepopDebug = new PrepopDebug();
    prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.START_LIFE_EVENTS);
    prepopDebug.printViewProcessorInfo(PagePlayerState.CwsProcess.LIFE_EVENT);
    prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.PRINT_DATASTORE_ID, datastore.getUniqueID());

    // Create IEG Execution and return the ID
    IEGScriptExecution execution =
        iegScriptExecutionHelper.createScriptExecution(
            datastore.getUniqueID(), schemaName, scriptIdentifier);

    // Later calls read the script info's application-related ID as the context ID and compare its
    // user name with the current user, so the context ID and program user passed here drive those
    // lookups.
    citizenScriptInfoHelper.createCitizenScriptInfo(execution.getExecutionID(),
      (Long) lifeEvent.getRelatedLifeEventContext().getID(),
      OnlineScriptTypeEntry.LIFE_EVENT, datastore.getUniqueID(), schemaName,
      TransactionInfo.getProgramUser());

    return execution.getExecutionID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UALifeEventContext getLifeEventContextFromForm(
      UALifeEventFormId uaLifeEventFormId) throws AppException,
      InformationalException {

    // The script info is looked up by form ID; getContext then accepts only active citizen
    // contexts, so a context that has since become inactive gives a 404.
    CitizenScriptInfoDetails scriptInfoDetails =
      citizenScriptInfoHelper.getScriptInfoDetails(uaLifeEventFormId.formId);

    long leContextId = scriptInfoDetails.getApplicationRelatedId();

    LifeEventContext contextFound = getContext(leContextId);

    UALifeEventContext contextStruct = null;

    if (contextFound != null) {
      contextStruct = convertToUALifeEventContext(contextFound);
    } else {
      // not found
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_LIFE_EVENT_CONTEXT_NOT_FOUND(leContextId);
    }

    return contextStruct;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public norvora.citizenworkspace.rest.facade.struct.UAFinishLifeEventResult finishLifeEventForm(
      UALifeEventFormId lifeEventFormId) throws AppException,
      InformationalException {

    // Finds the life event through the execution's datastore root entity, not through the script
    // info.
    LifeEvent lifeEvent = getLifeEventAssociatedWithIEGExecution(lifeEventFormId.formId);

    // Get remote systems that need consent
    LifeEventContext lifeEventContext = lifeEvent.getRelatedLifeEventContext();
    // The current program user decides which remote systems are relevant to this user and context.
    String username = TransactionInfo.getProgramUser();

    Set<CitizenLifeEventsHelperImpl.RemoteSystemWrapper> setOfRelevantRemoteSystems =
      citizenLifeEventsHelper.getUsersRemoteSystemsForLifeEventContext(
        lifeEventContext, username);

    // Check if consent is enabled
    if (!lifeEventContext.isCitizenConsentEnabledInd()) {
      // Citizen Consent is not enabled so auto consent to it
      citizenLifeEventsHelper.autoAddRemoteSystemsToLifeEvent(
        (LifeEvent) lifeEventDAO.get(lifeEvent.getID()),
        setOfRelevantRemoteSystems);
    }

    // When one-choice consent is disabled and exactly one remote system is relevant, that system
    // is attached without asking the citizen.
    if (!lifeEventContext.isCitizenConsentOneChoiceEnabledInd()
      && 1 == setOfRelevantRemoteSystems.size()) {
      citizenLifeEventsHelper.autoAddRemoteSystemsToLifeEvent(
        (LifeEvent) lifeEventDAO.get(lifeEvent.getID()),
        setOfRelevantRemoteSystems);
    }

    // check security before submitting life event
    citizenLifeEventsSecurity.checkLifeEventSecurity(lifeEvent);

    // Security is checked on the line before, so a failed check stops the call before the broker
    // submits the life event.
    lifeEventBroker.submitLifeEvent(lifeEvent);

    UAFinishLifeEventResult result = new UAFinishLifeEventResult();
    result.lifeEventId = (Long) lifeEvent.getID();
    result.lifeEventContextId = (Long) lifeEvent.getRelatedLifeEventContext().getID();

    // The script info is read by form ID, and validateUsernamesMatch throws a 403 when the user
    // stored on it is not the current program user.
    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO.get(lifeEventFormId.formId);
    // check that the usernames match
    validateUsernamesMatch(citizenScriptInfo.getUserName(), TransactionInfo.getProgramUser());
    // set Citizen Script Info status to Submitted
    citizenScriptInfo.submit();

    // Update the read only flag of the IEG script execution

    IEGScriptExecutionDetails dtls = new IEGScriptExecutionDetails();
    // Setting readOnly on the execution keeps the submitted form from being edited further.
    dtls.executionID = lifeEventFormId.formId;
    dtls.readOnly = true;

    IEGScriptAdminFactory.newInstance().setReadOnlyFlag(dtls);

    // The result carries the submitted life event ID and its context ID.
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UAListLifeEventHistory listUserLifeEventHistory()
      throws AppException, InformationalException {

    // Each submitted life event from citizenLifeEvents becomes one history entry, copied from the
    // submitted details and then filled in from the LifeEvent entity read by the same ID.
    UAListLifeEventHistory history = new UAListLifeEventHistory();
    SubmittedLifeEventsDetailsList submittedList = citizenLifeEvents.listSubmittedLifeEvents();

    for (SubmittedLifeEventDetails submittedDtls : submittedList.listDtls) {
      UALifeEventHistory historyDtls = new UALifeEventHistory();

      LifeEvent lifeEvent = (LifeEvent) lifeEventDAO.get(submittedDtls.lifeEventID);

      // get properties
      historyDtls.hasAnswerScript = submittedDtls.hasAnswerScript;
      historyDtls.hasRecommendationsRuleSet = submittedDtls.hasRecommendationsRuleSet;
      historyDtls.lifeEventId = submittedDtls.lifeEventID;
      historyDtls.lifeEventName = submittedDtls.lifeEventName;
      historyDtls.remoteSystems = submittedDtls.remoteSystems;
      historyDtls.submittedDate = submittedDtls.submittedDate;

      IEGScriptExecution iegExecution = lifeEvent.getIEGScriptExecution();
      // formId stays at its default when the life event has no execution.
      if (iegExecution != null) {
        historyDtls.formId = iegExecution.getExecutionID();
      }

      LIFEEVENTSTATEEntry lifeEventState = lifeEvent.getLifeEventState();
      // The state code is left unset when the life event has no state.
      if (lifeEventState != null) {
        historyDtls.lifeEventStateCode = lifeEventState.getCode();
      }

      LifeEventContext relatedLifeEventContext = lifeEvent.getRelatedLifeEventContext();

      // The image is copied only when the context exists and has an image with a non-zero ID.
      if (relatedLifeEventContext != null && relatedLifeEventContext.getImage() != null
              && (Long) relatedLifeEventContext.getImage().getID() != 0) {
        historyDtls.imageName = relatedLifeEventContext.getImage().getName();
        historyDtls.imageAltText = relatedLifeEventContext.getImage().altText().getValue();
      }

      history.data.add(historyDtls);
    }

    return history;
  }

  /**
   * Converts the entity to a struct to return
   *
   * @param lifeEventContext the life event context to convert
   * @return the struct holding the life event context details
   */
  private UALifeEventContext convertToUALifeEventContext(LifeEventContext lifeEventContext) {

    // Sets the same context fields that listLifeEventCategories sets inline, except that
    // displayOrder is always 1, because no category link is consulted here.
    UALifeEventContext contextStruct = new UALifeEventContext();
    contextStruct.lifeEventContextId = (Long) lifeEventContext.getID();
    contextStruct.name = lifeEventContext.getName().getValue();
    contextStruct.description = lifeEventContext.getDescription().getValue();
    contextStruct.additionalInfo =
      lifeEventContext.getAdditionalInfo().getValue();
    contextStruct.submissionText =
      lifeEventContext.getSubmissionText().getValue();
    contextStruct.common = lifeEventContext.getPopularity();

    // The default display order for the life event
    contextStruct.displayOrder = 1;

    Image contextImage = lifeEventContext.getImage();
    if (contextImage != null && (Long) contextImage.getID() != 0) {
      contextStruct.imageName = contextImage.getName();
      contextStruct.imageAltText = contextImage.altText().getValue();
    }
    
    contextStruct.lifeEventContextId =
        (Long) lifeEventContext.getID();
    contextStruct.launchDescription =
        lifeEventContext.getLaunchDescription().getValue();
      contextStruct.isCitizenConsentEnabled =
        lifeEventContext.isCitizenConsentEnabledInd();
    contextStruct.isCitizenConsentOneChoiceEnabled =
        lifeEventContext.isCitizenConsentOneChoiceEnabledInd();

    return contextStruct;
  }

  /**
   * Helper to create a life event for the logged-in user
   *
   * @param lifeEventContext the life event context to create the life event for
   * @return the new life event
   */
  private LifeEvent createLifeEvent(LifeEventContext lifeEventContext)
      throws AppException, InformationalException {

    // Chooses between two paths by the account of the current program user: a linked account uses
    // the user's existing concern role, while any other account lets the broker create the life
    // event from the account info.
    LifeEvent retval = null;

    // Read the account of the logged-in user
    CitizenWorkspaceAccountInfo cwAccountInfo =
        citizenWorkspaceAccountManager.readAccountBy(
            TransactionInfo.getProgramUser());

      if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {

        // This is a connected system so a concern role exists for the user
        retval = getLifeEventForConcernRole(lifeEventContext);
      } else {
        // Account is not linked to any existing concern role record
        // create a life event and a concern role record for the user
        retval = lifeEventBroker.createLifeEvent(lifeEventContext, cwAccountInfo);

    }

    return retval;
  }

  /**
   * Reads the logged-in user's concern role, loads the Person with that same ID, and has the
   * broker create the life event for that person.
   */
  private LifeEvent getLifeEventForConcernRole(LifeEventContext lifeEventContext)
      throws AppException, InformationalException {

    // get concern role id of logged-in user
    ConcernRole concernRole =
        citizenWorkspaceAccountManager.getLoggedInUserConcernRoleID();

      // Create a person object
      Person person = personDAO.get(concernRole.getID());

      LifeEvent newLifeEvent =
        lifeEventBroker.createLifeEvent(lifeEventContext, person);

    return newLifeEvent;
  }

  /**
   * Retrieve the life event context matching the given id
   *
   * @param contextId ID of the life event context
   * @return the matching active citizen life event context, or null if none
   */
  private LifeEventContext getContext(long contextId) {

    // Scans all active citizen contexts in order and returns the first whose ID matches; it
    // returns null when none matches.
    LifeEventContext contextFound = null;

    // ID 0 returns null at once, without calling the DAO.
    if (contextId != 0) {
      // retrieve life event context with matching ID
      List<LifeEventContext> leContextList =
          lifeEventContextDAO.listActiveOrderedForContextType(
            LIFEEVENTSCONTEXTTYPEEntry.CITIZEN);

      Iterator<LifeEventContext> lifeEventIterator = leContextList.iterator();
      while (lifeEventIterator.hasNext()) {

        LifeEventContext lifeEventContext = lifeEventIterator.next();

        // The boxed ID is unboxed and compared with the primitive ID by value.
        if ((Long) lifeEventContext.getID() == contextId) {
          contextFound = lifeEventContext;
          break;
        }
      }
    }
    return contextFound;
  }

  /**
   * Retrieve the life event that is associated with a given IEG Script
   * execution
   *
   * @param iegExecutionID ID for IEG Script execution
   * @return the corresponding life event
   */
  protected LifeEvent getLifeEventAssociatedWithIEGExecution(Long iegExecutionID)
    throws AppException,
      InformationalException {
    // Goes from execution ID to the execution's root entity ID and schema, opens that schema's
    // datastore, reads the root entity, and finds the life event whose working data it is.
    IEGScriptExecutionFactory factory =
      IEGScriptExecutionFactory.getInstance();
    IEGScriptExecution scriptExecution =
      factory.getScriptExecutionObject(iegExecutionID);

    long rootEntityID = scriptExecution.getRootEntityID();
    String schemaName = scriptExecution.getSchemaName();

    DatastoreFactory dsFactory = DatastoreFactory.newInstance();

    Datastore ds = null;

    // A schema that does not exist is turned into the submission AppException, with the original
    // exception kept as its cause.
    try {
      ds = dsFactory.openDatastore(schemaName);
    } catch (NoSuchSchemaException e) {
      AppException ex =
        CITIZENLIFEEVENTSExceptionCreator.ERR_CITIZEN_LIFE_EVENTS_SUBMITTING_LIFE_EVENT();
      ex.initCause(e);
      throw ex;
    }
    Entity workingDataRoot = ds.readEntity(rootEntityID);

    LifeEvent lifeEvent =
      lifeEventDAO.readLifeEventByWorkingData(workingDataRoot);

    return lifeEvent;
  }
  
  /**
   * Checks that the username associated with the script info is the same as
   * the current user's username. If they do not match then we throw a 403
   * error.
   * 
   * @param scriptUsername The username associated with the script info
   * @param currentUser The username of the current user
   * 
   * @throws AppException Raised if username does not match
   */
  private void validateUsernamesMatch(String scriptUsername, String currentUser)
      throws AppException {
    
    // The comparison is exact and case-sensitive.
    if (!scriptUsername.equals(currentUser)) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN();
    }
  }
  
  /**
   * Returns the remote systems linked to the form's context, limited to those for which the
   * current user's account holds an identity.
   */
  @Override
  public UAListLifeEventRemoteSystems listRemoteSystems(
      UALifeEventFormId uaLifeEventFormId) throws AppException,
      InformationalException {

    String username = TransactionInfo.getProgramUser();
    List<CWRemoteSystemIdentity> userAllowedRemoteSystems = citizenWorkspaceAccountManager
        .readAccountBy(username).listCWRemoteSystemIdentities();

    CitizenScriptInfoDetails scriptInfoDetails = citizenScriptInfoHelper
        .getScriptInfoDetails(uaLifeEventFormId.formId);
    long lifeEventContextId = scriptInfoDetails.getApplicationRelatedId();
    // The context is read straight by ID, so, unlike getContext, it is not limited to active
    // citizen contexts.
    LifeEventContext lifeEventContext = (LifeEventContext) lifeEventContextDAO
        .get(lifeEventContextId);

    List<RemoteSystem> remoteSystems = lifeEventContext.getRelatedRemoteSystems();

    // remove any remote systems the user doesn't have access to
    for (int i = remoteSystems.size() - 1; i >= 0; i--) {
      boolean found = false;

      for (CWRemoteSystemIdentity cwrsi : userAllowedRemoteSystems) {
        // Objects.equals compares the boxed IDs by value and also accepts null IDs.
        if (Objects.equals(cwrsi.getRemoteSystem().getID(), remoteSystems.get(i).getID())) {
          found = true;
          break;
        }
      }

      if (!found) {
        remoteSystems.remove(i);
      }
    }

    UAListLifeEventRemoteSystems remoteSystemsReturn = new UAListLifeEventRemoteSystems();

    // The remaining systems keep the order in which the context returned them.
    for (RemoteSystem r : remoteSystems) {
      UALifeEventRemoteSystem details = new UALifeEventRemoteSystem();

      details.remoteSystemId = (Long) r.getID();
      details.name = r.getDisplayName().getValue();
      details.description = r.getDisplayDescription().getValue();
      details.displayOrder = r.getDisplayOrder();

      remoteSystemsReturn.data.add(details);
    }

    return remoteSystemsReturn;
  }

  @Override
  public UALifeEventFormId sendToRemoteSystems(
      UASendLifeEventToRemoteSystems uaSendLifeEventToRemoteSystems)
      throws AppException, InformationalException {

    // Both the default checks and the check on this particular life event run before any remote
    // system is attached.
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    LifeEvent lifeEvent = getLifeEventAssociatedWithIEGExecution(uaSendLifeEventToRemoteSystems.formId);
    citizenLifeEventsSecurity.checkLifeEventSecurity(lifeEvent);

    // Each remote system named in the request is read by ID and attached to the life event.
    for (UALifeEventRemoteSystem uaLifeEventRemoteSystem : uaSendLifeEventToRemoteSystems.remoteSystems) {
      RemoteSystem remoteSystem = remoteSystemDAO.get(uaLifeEventRemoteSystem.remoteSystemId);
      lifeEvent.addRemoteSystem(remoteSystem);
    }
    // The life event is submitted only after all the requested systems are attached.
    lifeEvent.submit();

    UALifeEventFormId uaLifeEventFormId = new UALifeEventFormId();
    // The incoming form ID is returned unchanged.
    uaLifeEventFormId.formId = uaSendLifeEventToRemoteSystems.formId;

    return uaLifeEventFormId;
  }
}
