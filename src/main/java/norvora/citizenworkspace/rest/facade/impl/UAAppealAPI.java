/*
 * Serves online appeals over REST for the logged-in user. It lists the user's appeal requests,
 * returns the attachment of one request, and starts and finishes the appeal form script. Failures
 * from the underlying calls are turned into 401 or 404 REST errors, while unrecognised
 * AppExceptions are rethrown. startAppealForm and exitAppealForm both run the default security
 * checks and require isCurrentUserAbleToAppeal. startAppealForm returns the started script's
 * execution ID as formId, and exitAppealForm takes an execution ID to finish.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.facade.fact.CitizenAccountFactory;
import norvora.citizenaccount.facade.intf.CitizenAccount;
import norvora.citizenaccount.facade.struct.CitizenOnlineAppealRequestDetails;
import norvora.citizenaccount.facade.struct.CitizenOnlineAppealRequestDetailsList;
import norvora.citizenaccount.facade.struct.OnlineAppealRequestKey;
import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenworkspace.appeals.impl.AppealHelper;
import norvora.citizenworkspace.facade.struct.SetupAppealResult;
import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.citizenworkspace.rest.facade.struct.UAAppealFormKey;
import norvora.citizenworkspace.rest.facade.struct.UAAppealRequestAttachment;
import norvora.citizenworkspace.rest.facade.struct.UAFormResult;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineAppealForm;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineAppealRequest;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineAppealRequestId;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineAppealRequests;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.core.impl.EnvVars;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequest;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequestDAO;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.datastore.message.impl.DATASTOREExceptionCreator;
import norvora.piwrapper.impl.Attachment;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

@AccessLevel(AccessLevelType.INTERNAL)
public class UAAppealAPI extends norvora.citizenworkspace.rest.facade.base.UAAppealAPI {

  @Inject
  private AppealHelper appealHelper;

  @Inject
  private OnlineAppealRequestDAO onlineAppealRequestDAO;

  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;

  public UAAppealAPI() {
    // Fills the @Inject fields from the shared injector so the helpers and DAO are set before any
    // method runs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public UAOnlineAppealRequests listOnlineAppealRequests()
    throws InformationalException, AppException {

    // Invoke Citizen Account List Online Appeal Request Details API.
    CitizenAccount citizenAccount = CitizenAccountFactory.newInstance();
    CitizenOnlineAppealRequestDetailsList appealRequests;
    // No default security check is made here; access is left to the citizen account facade.
    try {
      appealRequests = citizenAccount.listOnlineAppealRequests();
    } catch (Exception e) {
      // Any exception at all from the facade, not only an authorisation failure, is reported as
      // 401.
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_401_APPEALS_NOT_AUTHORISED();
    }
    UAOnlineAppealRequests response = new UAOnlineAppealRequests();

    // Loop through response list and populate attribute of response.
    for (CitizenOnlineAppealRequestDetails requestData : appealRequests.dtls) {
      UAOnlineAppealRequest request = new UAOnlineAppealRequest();
      request.onlineAppealRequestId = requestData.onlineAppealRequestID;
      request.primaryAppellantName = requestData.primaryAppellant;
      request.appealRequestStatus = requestData.status;
      // The submitted date-time is wrapped in a Date for the response field.
      request.submittedDateTime = new Date(requestData.submittedDateTime);
      // Requests keep the order of the facade's list.
      response.requests.add(request);
    }

    return response;
  }

  @Override
  public UAAppealRequestAttachment readAttachmentByAppealRequestId(
    UAOnlineAppealRequestId uaOnlineAppealRequestId)
    throws AppException, InformationalException {
    OnlineAppealRequestKey key = new OnlineAppealRequestKey();
    key.onlineAppealRequestID = uaOnlineAppealRequestId.online_appeal_request_id;
    // Read the online appeal request.
    OnlineAppealRequest onlineAppealRequest = (OnlineAppealRequest) onlineAppealRequestDAO
      .get(key.onlineAppealRequestID);
   // The request is read before its ownership is validated; any failure of the validation is
   // reported as 401, the same as an access refusal.
   try {
     citizenAccountSecurity.validateOnlineAppealRequest(onlineAppealRequest);
   } catch (Exception e) {
     throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_401_APPEALS_NOT_AUTHORISED();
   }
    Attachment attachment = onlineAppealRequest.getAttachment();

    // A request without an attachment is a 404, separate from the 401 for requests the user may
    // not see.
    if (attachment == null) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ATTACHMENT_NOT_FOUND();
    }

    UAAppealRequestAttachment response = new UAAppealRequestAttachment();
    // Construct the response UAAppealRequestAttachment object with properties
    // from the attachment above
    response.data = attachment.getAttachmentContents();
    // Contents and name come straight from the stored attachment.
    response.fileName = attachment.getName();
    // Return the response UAAppealRequestAttachment object
    return response;
  }

  @Override
  public UAOnlineAppealForm startAppealForm()
    throws AppException, InformationalException {

    UAOnlineAppealForm uaOnlineAppealForm = new UAOnlineAppealForm();

    citizenAccountSecurity.performDefaultSecurityChecks();

    // A user who cannot appeal gets a 404 appeal-case-not-found rather than an authorisation
    // error.
    if (appealHelper.isCurrentUserAbleToAppeal()) {

      try {
        SetupAppealResult setUpAppealsResult = appealHelper.startAppeal();
        // The started script's execution ID is what the caller receives as the form ID.
        uaOnlineAppealForm.formId = setUpAppealsResult.iegExecutionID;
      } catch (AppException e) {

        // Only the two known configuration errors are mapped to 404s; any other AppException is
        // rethrown.
        if (e.getCatEntry().getEntry().equals(CITIZENWORKSPACEExceptionCreator
          .ERR_APPEAL_SCRIPT_NOT_DEFINED().getCatEntry().getEntry())) {
          // Errors are matched by comparing catalogue entries, since each creator call builds a
          // new exception object.
          throw RESTAPIERRORMESSAGESExceptionCreator
            .HTTP_404_APPEAL_SCRIPT_NOT_DEFINED();
        } else if (e.getCatEntry().getEntry()
          .equals(CITIZENWORKSPACEExceptionCreator
            .ERR_APPEAL_SCHEMA_NOT_DEFINED().getCatEntry().getEntry())) {
          throw RESTAPIERRORMESSAGESExceptionCreator
            .HTTP_404_APPEAL_SCHEMA_NOT_DEFINED();
        } else {
          throw e;
        }
      }
    } else {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_APPEAL_CASE_NOT_FOUND();
    }

    return uaOnlineAppealForm;
  }

  @Override
  public UAFormResult exitAppealForm(UAAppealFormKey appealFormKey)
    throws AppException, InformationalException {

    UAFormResult uaFormResult = new UAFormResult();

    citizenAccountSecurity.performDefaultSecurityChecks();

    if (appealHelper.isCurrentUserAbleToAppeal()) {
      try {
        // The execution id is passed as given; whether it exists is left to the helper.
        appealHelper.finishAppeal(appealFormKey.execution_id);
      } catch (NoSuchSchemaException e) {
        // A NoSuchSchemaException maps to schema-not-defined, while the AppException branch below
        // maps to schema-not-found.
        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_404_APPEAL_SCHEMA_NOT_DEFINED();
      } catch (AppException e) {
        // A schema error is recognised by comparing against the entry built for the configured
        // appeals schema; other AppExceptions are rethrown.
        if (e.getCatEntry().getEntry().equals(DATASTOREExceptionCreator
          .RUN_NOSUCHSCHEMA(Configuration.getProperty(EnvVars.ENV_CW_APPEALS_DATASTORE_SCHEMA))
            .getCatEntry().getEntry())) {
          // The expected entry is built from the appeals schema name read from configuration at
          // the time of the failure.
          throw RESTAPIERRORMESSAGESExceptionCreator
            .HTTP_404_APPEAL_SCHEMA_NOT_FOUND();
        } else {
          throw e;
        }
      }
      // Set so the caller gets back the id it sent.
      uaFormResult.executionId = appealFormKey.execution_id;
    } else {
      // As when starting, a user who cannot appeal gets a 404.
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_APPEAL_CASE_NOT_FOUND();
    }

    // The result carries only the echoed execution id.
    return uaFormResult;

  }

}
