/*
 * Serves the citizen account pages: payments, contact details, applications and screenings, intake
 * setup and withdrawal, activities and their comments, an evidence summary, appeal requests and
 * communications. Nearly every public method first calls performDefaultSecurityChecks. When the
 * caller names a specific record, the method also passes that record or its key to a matching
 * validate method on the security object before delegating the main work. The work itself goes to
 * helpers and DAOs that Guice injects into the fields from the constructor, so the facade mostly
 * translates keys and copies fields between structs. The longest path is the evidence summary: a
 * SQL count per evidence type is merged with the case's configured evidence types, grouped by
 * category in a locale-sorted map, and rendered as XML text.
 */
package norvora.citizenaccount.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenaccount.configuration.impl.ContactInformationConfig;
import norvora.citizenaccount.externalservices.impl.ExternalPayment;
import norvora.citizenaccount.externalservices.impl.ExternalPaymentDAO;
import norvora.citizenaccount.externalservices.impl.ExternalPaymentHelper;
import norvora.citizenaccount.facade.struct.AppealRequestDocumentDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityAgencyContactDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityCommentDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityDetails;
import norvora.citizenaccount.facade.struct.CitizenActivityList;
import norvora.citizenaccount.facade.struct.CitizenCommunicationDetails;
import norvora.citizenaccount.facade.struct.CitizenCommunicationDetailsList;
import norvora.citizenaccount.facade.struct.CitizenContactInformationDetails;
import norvora.citizenaccount.facade.struct.CitizenHomePageDetails;
import norvora.citizenaccount.facade.struct.CitizenOnlineAppealRequestDetails;
import norvora.citizenaccount.facade.struct.CitizenOnlineAppealRequestDetailsList;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstDetailsList;
import norvora.citizenaccount.facade.struct.CitizenPaymentInstructionDetails;
import norvora.citizenaccount.facade.struct.CitizenPmtMultiInstructionDetailsList;
import norvora.citizenaccount.facade.struct.ConcernRoleCommunicationKey;
import norvora.citizenaccount.facade.struct.EvidenceDetails;
import norvora.citizenaccount.facade.struct.EvidenceDetailsList;
import norvora.citizenaccount.facade.struct.EvidenceTypeAndCount;
import norvora.citizenaccount.facade.struct.ExistingApplicationDetailsList;
import norvora.citizenaccount.facade.struct.IntakeApplicationTypeKey;
import norvora.citizenaccount.facade.struct.OnlineAppealRequestKey;
import norvora.citizenaccount.facade.struct.ProviderDetails;
import norvora.citizenaccount.facade.struct.ReadPaymentDetailsKey;
import norvora.citizenaccount.facade.struct.ReferralKey;
import norvora.citizenaccount.facade.struct.ReferralLetterDetails;
import norvora.citizenaccount.facade.struct.ReferralLetterKey;
import norvora.citizenaccount.facade.struct.SavedScreeningDetailsList;
import norvora.citizenaccount.facade.struct.SocialRecordEvidenceDetails;
import norvora.citizenaccount.facade.struct.StorePageResult;
import norvora.citizenaccount.impl.CaseWorkerDetails;
import norvora.citizenaccount.impl.CitizenAccountHelper;
import norvora.citizenaccount.impl.CitizenActivities;
import norvora.citizenaccount.impl.CitizenCommunicationsStrategy;
import norvora.citizenaccount.impl.CitizenContactHelper;
import norvora.citizenaccount.impl.CitizenPayments;
import norvora.citizenaccount.impl.CitizenScreenings;
import norvora.citizenaccount.impl.MyApplications;
import norvora.citizenaccount.impl.ReferralLetter;
import norvora.citizenaccount.impl.UserAccountEvents;
import norvora.citizenaccount.internal.impl.CitizenContactBuilder;
import norvora.citizenaccount.internal.impl.CitizenContactInformation;
import norvora.citizenaccount.internal.impl.CitizenHome;
import norvora.citizenaccount.internal.impl.ProviderModalHelper;
import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenactivity.codetable.impl.CITIZENACTIVITYTYPEEntry;
import norvora.citizenactivity.impl.CitizenActivity;
import norvora.citizenactivity.impl.CitizenActivityRegistry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceFactory;
import norvora.citizenworkspace.facade.fact.TriageFactory;
import norvora.citizenworkspace.facade.intf.CitizenWorkspace;
import norvora.citizenworkspace.facade.intf.Triage;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.ProviderModalKey;
import norvora.citizenworkspace.facade.struct.WithdrawalRequestDetails;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.citizenworkspace.message.BPOCITIZENACCOUNT;
import norvora.citizenworkspace.message.impl.MYINFORMATIONExceptionCreator;
import norvora.citizenworkspace.pageplayer.impl.IntakeHelper;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCECATEGORYEntry;
import norvora.core.facade.infrastructure.fact.EvidenceFactory;
import norvora.core.facade.infrastructure.intf.Evidence;
import norvora.core.facade.infrastructure.struct.EvidenceContextDescription;
import norvora.core.facade.infrastructure.struct.EvidenceListDetails;
import norvora.core.facade.struct.ReadLiabilityInstructionDetails1;
import norvora.core.facade.struct.ReadPaymentInstructionDetails1;
import norvora.core.fact.UsersFactory;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequest;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequestDAO;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.intf.EvidenceController;
import norvora.core.sl.infrastructure.struct.BusinessObjectEvidenceTypeKey;
import norvora.core.sl.infrastructure.struct.BusinessObjectKey;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummary;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummaryList;
import norvora.core.sl.infrastructure.struct.EIListCaseEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetails;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetailsList;
import norvora.core.struct.CaseKey;
import norvora.core.struct.ConcernRoleCommunicationDtls;
import norvora.core.struct.ConcernRoleCommunicationDtlsList;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.EvidenceTypeCaseIDKey;
import norvora.core.struct.FinancialInstructionIDKey;
import norvora.core.struct.PaymentInstructionKey;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.core.struct.UserKeyStruct;
import norvora.core.struct.UsersKey;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.message.impl.PARTICIPANTCOMMENTExceptionCreator;
import norvora.participant.impl.ConcernRole;
import norvora.participant.person.impl.Person;
import norvora.participant.person.impl.PersonDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.impl.Attachment;
import norvora.piwrapper.impl.AttachmentDAO;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.providerservices.registry.impl.Service;
import norvora.providerservices.registry.impl.ServiceRegistry;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Blob;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

@AccessLevel(AccessLevelType.INTERNAL)
public class CitizenAccount extends norvora.citizenaccount.facade.base.CitizenAccount {

  /** The dependencies */
  @Inject 
  private ContactInformationConfig contactInformationConfig;

  /**
   * Used only by removeInprogressApplication, to find the current user's in-progress intake script
   * for one application type.
   */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /**
   * Held as a Provider so setupIntake asks for a session object on each call instead of keeping
   * one for the life of this facade.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private IntakeHelper intakeHelper;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  /**
   * Shared by several payment reads: the payment list, the deprecated instrument reads, and the
   * financial instruction reads. Each of those callers runs its own validate call before it uses
   * this helper.
   */
  @Inject
  private CitizenPayments paymentsHelper;

  @Inject
  private MyApplications myApplicationsHelper;

  @Inject
  private CitizenScreenings citizenScreenings;

  @Inject
  private CitizenHome citizenHomeHelper;

  @Inject
  private CitizenAccountHelper citizenAccountHelper;

  @Inject
  private CitizenContactInformation citizenContactInformationHelper;

  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;

  @Inject
  private CitizenActivities citizenActivities;

  /**
   * listCitizenCommunications asks this provider for a strategy object on each call, while
   * markCommunicationToSendByMail uses the directly injected instance in the next field.
   */
  @Inject
  private Provider<CitizenCommunicationsStrategy> citizenCommunicationsStrategyProvider;

  @Inject
  private CitizenCommunicationsStrategy citizenCommunications;

  @Inject
  private ServiceRegistry serviceRegistry;

  @Inject
  private CitizenActivityRegistry citizenActivityRegistry;

  @Inject
  private ReferralLetter referralLetter;

  @Inject
  private UserDAO userDAO;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private ExternalPaymentHelper externalPaymentHelper;

  @Inject
  private ExternalPaymentDAO externalPaymentDAO;

  /**
   * Controls getConcernModalDetails. When it reports the feature as unavailable, that method
   * throws instead of building provider details.
   */
  @Inject
  private ReferralAvailability referralAvailability;

  @Inject
  private CitizenContactBuilder contactBuilder;

  @Inject
  private CitizenContactHelper contactHelper;

  @Inject
  private OnlineAppealRequestDAO onlineAppealRequestDAO;

  @Inject
  private PersonDAO personDAO;

  @Inject
  private AttachmentDAO attachmentDAO;

  /**
   * Dispatches UserAccountEvents. Only readCitizenHomePageDetails uses it, to report that the home
   * page was accessed.
   */
  @Inject
  private EventDispatcherFactory<UserAccountEvents> userAccountEventsDispatcher;

  /**
   * Comparator implementation to sort the results of the evidence category
   */
  class EvidenceCategoryComparator implements Comparator<EVIDENCECATEGORYEntry> {

    /**
     * Orders categories by their text in the user's locale, so the TreeMap in
     * listSocialRecordEvidenceDetails iterates in display order. Because TreeMap treats a
     * comparator result of 0 as the same key, two categories with identical localized text would
     * share one map entry and one list.
     */
    @Override
    public int compare(EVIDENCECATEGORYEntry category1,
        EVIDENCECATEGORYEntry category2) {

      return category1.toUserLocaleString()
          .compareTo(category2.toUserLocaleString());
    }
  }

  /**
   * Comparator implementation to sort the results of the
   * EvidenceTypeAndCount struct by sort order and evidence type description.
   */
  class EvidenceTypeAndCountComparator
      implements Comparator<EvidenceTypeAndCount> {

    @Override
    public int compare(EvidenceTypeAndCount o1, EvidenceTypeAndCount o2) {
      // Compares sortOrder numerically. For example, sortOrder 1 against 3 gives a negative
      // result, so the first entry comes first.
      int sortOrderResult =
          Short.valueOf(o1.sortOrder)
              .compareTo(Short.valueOf(o2.sortOrder));

      // The description text decides only when the sort orders are equal. For example, two types
      // with sortOrder 2 are ordered alphabetically by evidenceTypeDesc, and the code does not
      // check that description for null.
      return ((sortOrderResult == 0)
          ? o1.evidenceTypeDesc.compareTo(o2.evidenceTypeDesc)
          : sortOrderResult);
    }
  }

  /**
   * Default constructor for injected objects
   */
  public CitizenAccount() {
    // Populates the @Inject fields of this object from the shared injector. Every method relies on
    // this call having run first.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CitizenPaymentInstDetailsList
      listCitizenPayments() throws AppException, InformationalException {
    // Runs no per-record validation here, because the helper lists payments for the logged-in user
    // rather than for a caller-supplied key.
    citizenAccountSecurity.performDefaultSecurityChecks();

    return paymentsHelper.listPayments();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CitizenContactInformationDetails listCitizenContactInformationDetails()
      throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    CitizenContactInformationDetails citizenContactInformationDetails =
        new CitizenContactInformationDetails();
    CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo =
        citizenWorkspaceAccountManager
            .getLoggedInUserCWAccountInfo();
    // The client-details block runs only when the configuration enables it and the workspace
    // account is linked to the internal system. Otherwise contactDtls and showClientDetailsInd are
    // left as the new struct has them.
    boolean showClientDetails = contactInformationConfig.showClientDetails();
    if(showClientDetails &&
        citizenWorkspaceAccountInfo.isLinkedToInternalNorvoraSystem()) {
      ConcernRole concernRole =
          citizenAccountHelper.getLoggedInConcernRole();
      // Copies the helper's contact details into the existing contactDtls struct with assign
      // instead of replacing the field reference.
      citizenContactInformationDetails.contactDtls
          .assign(citizenContactInformationHelper
              .getCitizenContactDetails(concernRole));
      // Set inside the branch, so the flag only reports true when client details were actually
      // filled in.
      citizenContactInformationDetails.showClientDetailsInd =
          showClientDetails;
    }

    boolean showCaseWorkerDetails =
        contactInformationConfig.showCaseWorkerDetails();
    if(showCaseWorkerDetails) {

      // Case worker details are looked up from the same account info read above. They go to
      // contactHelper first, and the builder then turns the same list into the per-case entries
      // the page shows.
      List<CaseWorkerDetails> details =
          citizenContactInformationHelper
              .getCaseWorkerDetail(citizenWorkspaceAccountInfo);

      contactHelper.addCaseWorkerDetails(details);
      citizenContactInformationDetails.caseDtls.citizenCases =
          contactBuilder.buildCitizenContactInfo(details);

    }
    // Set outside the if block, so the page receives the configured value whether or not case
    // worker details were added.
    citizenContactInformationDetails.showCaseworkerDetailsInd =
        showCaseWorkerDetails;

    return citizenContactInformationDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ExistingApplicationDetailsList
      listExistingApplications() throws AppException, InformationalException {
    // Like listSavedScreenings below, this takes no key, so only the default checks run before the
    // helper reads the applications for the current user.
    citizenAccountSecurity.performDefaultSecurityChecks();
    
    ExistingApplicationDetailsList existingApplicationDetailsList =
       myApplicationsHelper.listExistingApplications();

    return existingApplicationDetailsList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SavedScreeningDetailsList listSavedScreenings()
      throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    
    SavedScreeningDetailsList savedScreeningDetailsList =
        citizenScreenings.listSavedScreenings();
    
    return savedScreeningDetailsList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Deprecated
  public CitizenPmtMultiInstructionDetailsList
      listMultiPaymentInstructions(
          final PaymentInstrumentKey paymentInstrumentKey)
          throws AppException, InformationalException {
    // The instrument key comes from the caller, so it is validated after the default checks and
    // before the helper lists instructions for it.
    citizenAccountSecurity.performDefaultSecurityChecks();
    citizenAccountSecurity.validatePaymentInstrument(paymentInstrumentKey);

    return paymentsHelper.listPaymentInstructions(paymentInstrumentKey);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CitizenHomePageDetails
      readCitizenHomePageDetails() throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();

    CitizenHomePageDetails citizenHomePageDetails =
        new CitizenHomePageDetails();
    // The account is read by the current program user name instead of through
    // getLoggedInUserCWAccountInfo, which the other methods use.
    CitizenWorkspaceAccountInfo cwAccountInfo =
        citizenWorkspaceAccountManager.readAccountBy(
            TransactionInfo.getProgramUser());
    citizenHomePageDetails.citizenAccountHomePageData =
        citizenHomeHelper.getHomePageDetails(cwAccountInfo);

    // The access event is dispatched only after the home page details are built. If
    // getHomePageDetails throws, no event is raised.
    userAccountEventsDispatcher.get(UserAccountEvents.class)
        .accessUserHomePageDetails(TransactionInfo.getProgramUser());
    
    return citizenHomePageDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Deprecated
  public CitizenPaymentInstructionDetails readPaymentInstruction(
      final PaymentInstructionKey key) throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    // Validates the caller-supplied instruction key before the helper reads it.
    // readPaymentInstructionDetails repeats this same pair of calls for its internal-payment
    // branch.
    citizenAccountSecurity.validatePaymentInstruction(key);

    return paymentsHelper.readPaymentInstruction(key);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeInprogressApplication(final IntakeApplicationTypeKey key)
      throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();

    // The lookup is limited to the current user, the INTAKE script type, and the given application
    // type. The returned script is cancelled directly, with no null check in this method.
    final CitizenScriptInfo citizenScriptInfo =
        citizenScriptInfoDAO.readInProgressForCurrentUserByScriptTypeAndRelatedID(
            OnlineScriptTypeEntry.INTAKE, key.intakeApplicationTypeID);
    citizenScriptInfo.cancel();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult
      setupIntake(final PlayerIDKey key) throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();

    // The order matters. The session is loaded by playerID, then validated, then switched to the
    // INTAKE process and saved, all before the next page is computed. That way the page logic sees
    // a saved session that has been checked.
    final CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    citizenAccountSecurity.validateCitizenSession(citizenSession);

    citizenSession.startProcess(PagePlayerState.CwsProcess.INTAKE);
    citizenSession.saveSession();

    // Computes the first intake page for the current program user. The workspace result is then
    // copied into this facade's own StorePageResult type.
    final norvora.citizenworkspace.facade.struct.StorePageResult pageResult =
        intakeHelper.getInitialProcessingNext(TransactionInfo.getProgramUser());
    final StorePageResult storePageResult = copyPageResult(pageResult);
    // copyPageResult does not carry a player ID, so it is set from the session. The client can
    // then continue with the same session on the next call.
    storePageResult.playerID = citizenSession.getSessionID();

    return storePageResult;
  }

  /**
   * Copies the page navigation fields of the workspace page result into the
   * citizen account page result.
   */
  protected StorePageResult
      copyPageResult(
          final norvora.citizenworkspace.facade.struct.StorePageResult pageResult) {
    // Copies only nextPage, pageParams and pageType. Any other field of the returned struct,
    // including playerID, is left for the caller to set.
    final StorePageResult result = new StorePageResult();
    result.nextPage = pageResult.nextPage;
    result.pageParams = pageResult.pageParams;
    result.pageType = pageResult.pageType;
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void withdrawIntakeProgramApplication(WithdrawalRequestDetails details)
      throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    // The application is loaded by its ID and validated before the withdrawal is handed to the
    // workspace facade, so the workspace call only runs after validation.
    citizenAccountSecurity.validateIntakeProgramApplication(
        getIntakeProgramApplication(details));

    final CitizenWorkspace citizenWorkspaceObj =
        CitizenWorkspaceFactory.newInstance();
    citizenWorkspaceObj.withdrawIntakeProgramApplication(details);
  }

  private IntakeProgramApplication
      getIntakeProgramApplication(WithdrawalRequestDetails details) {
    // Reads the application by the ID in the withdrawal request. The result goes straight into
    // validateIntakeProgramApplication.
    return intakeProgramApplicationDAO.get(details.intakeProgramApplicationID);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CitizenActivityList listCitizenActivities()
      throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();

    CitizenWorkspaceAccountInfo cwAccountInfo =
        citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();
    CitizenActivityList citizenActivityList = new CitizenActivityList();
    // Accounts not linked to the internal system get the new, empty list instead of a call to the
    // helper.
    if(cwAccountInfo.isLinkedToInternalNorvoraSystem()) {
      citizenActivityList = citizenActivities
          .listCitizenActivities(cwAccountInfo.getConcernRole());
    }
    return citizenActivityList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReferralLetterDetails
      viewCitizenActivityReferralLetter(ReferralLetterKey key)
          throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();

    // The referral ID is looked up as an activity of type REFERRAL. The activity is then validated
    // before any of its content is read.
    CitizenActivity citizenActivity =
        citizenActivities.getCitizenActivity(
            key.referralID, CITIZENACTIVITYTYPEEntry.REFERRAL);
    citizenAccountSecurity.validateCitizenActivity(citizenActivity);

    ReferralLetterDetails referralLetterDetails =
        new ReferralLetterDetails();
    referralLetterDetails.contentDisposition =
        referralLetter.getReferralLetterContentDisposition();
    referralLetterDetails.contentType =
        referralLetter.getReferralLetterContentType();
    // The file name is the activity-specific base name with the configured extension appended. For
    // example, a base name of letter and an extension of .x give letter.x.
    referralLetterDetails.fileName =
        referralLetter.getReferralLetterFileName(citizenActivity)
            + referralLetter.getReferralLetterFileExtension();
    // Wraps the referral document's bytes in a Blob for the download response. Disposition and
    // content type come from the referralLetter configuration.
    referralLetterDetails.content =
        new Blob(citizenActivity.getReferralDocument().toByteArray());

    return referralLetterDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProviderDetails
      getProviderModalDetails(ProviderModalKey key)
          throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    ProviderDetails providerDetails = new ProviderDetails();

    // Reads the service by ID, passing false as the second argument, to get the provider name. A
    // separate key holding only the service ID is then built for the Triage facade, which returns
    // the provider details as XML.
    Service service = serviceRegistry.readService(key.serviceID, false);
    providerDetails.providerName = service.getProviderName();
    ProviderModalKey providerModalKey = new ProviderModalKey();
    providerModalKey.serviceID = key.serviceID;
    Triage triageFacade = TriageFactory.newInstance();
    XMLData xmlData =
        triageFacade.getProviderModalDetails(providerModalKey);
    providerDetails.providerDetailsXML = xmlData.xmlData;

    return providerDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void createCitizenActivityComment(CitizenActivityCommentDetails details)
      throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();

    // The activity is resolved from its ID plus its type code converted to a
    // CITIZENACTIVITYTYPEEntry, then validated before any comment checks.
    CitizenActivity citizenActivity = citizenActivityRegistry.get(
        details.citizenActivityID,
        CITIZENACTIVITYTYPEEntry.get(details.citizenActivityType));

    citizenAccountSecurity.validateCitizenActivity(citizenActivity);
    // The limit is inclusive. A comment of 2000 characters passes, while 2001 characters adds the
    // length error and reaches failIfErrorsExist before addComment is called. The code does not
    // check participantComment for null before calling length.
    if(details.participantComment.length() > 2000) {
      ValidationHelper
          .addValidationError(
              PARTICIPANTCOMMENTExceptionCreator
                  .ERR_FV_COMMENT_LONGER_THAN_ALLOWED_LIMIT());
      ValidationHelper.failIfErrorsExist();
    }
    // The comment is recorded against the logged-in concern role, not against any participant
    // named in the request.
    citizenActivity.addComment(details.participantComment,
        citizenAccountHelper.getLoggedInConcernRole());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CitizenActivityAgencyContactDetails
      readCitizenAcitivityAgencyContactDetails(
          UserKeyStruct key)
          throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    // The user is read by the user name given in the key, and that user's agency contact details
    // are returned. This method makes no activity check.
    User user = userDAO.get(key.userName);

    CitizenActivityAgencyContactDetails agencyContactDetails =
        citizenActivities
            .readCitizenActivityAgencyContactDetails(user);

    return agencyContactDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CitizenActivityAgencyContactDetails
      readCitizenAcitivityAgencyContactDetailsByActivity(
          CitizenActivityDetails dtls)
          throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    
    // Unlike the user-name method above, this variant validates the activity first. It then uses
    // the activity's own agency contact to read the details.
    CitizenActivity citizenActivity =
        citizenActivityRegistry.get(dtls.citizenActivityID,
            CITIZENACTIVITYTYPEEntry.get(dtls.citizenActivityType));
    citizenAccountSecurity.validateCitizenActivity(citizenActivity);

    CitizenActivityAgencyContactDetails agencyContactDetails =
        citizenActivities.readCitizenActivityAgencyContactDetails(citizenActivity.getAgencyContact());

    return agencyContactDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CitizenPaymentInstructionDetails
      readPaymentInstructionByInstrumentID(
          PaymentInstrumentKey paymentInstrumentKey)
          throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    // Validates the instrument key before the helper reads the instruction attached to it.
    citizenAccountSecurity.validatePaymentInstrument(paymentInstrumentKey);

    return paymentsHelper
        .readPaymentInstructionByInstrument(paymentInstrumentKey);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReadLiabilityInstructionDetails1
      readLiabilityInstructionByFinInstructionID(
          FinancialInstructionIDKey finInstructionKey)
          throws AppException, InformationalException {

    citizenAccountSecurity.performDefaultSecurityChecks();
    // Both financial-instruction reads below run the same validateFinancialInstruction call before
    // delegating to the liability or the payment read.
    citizenAccountSecurity.validateFinancialInstruction(finInstructionKey);

    return paymentsHelper
        .readLiabilityInstructionByFinancialInstruction(finInstructionKey);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReadPaymentInstructionDetails1
      readPaymentInstructionByFinInstructionID(
          FinancialInstructionIDKey finInstructionKey)
          throws AppException, InformationalException {

    citizenAccountSecurity.performDefaultSecurityChecks();
    citizenAccountSecurity.validateFinancialInstruction(finInstructionKey);

    return paymentsHelper
        .readPaymentInstructionByFinInstructionID(finInstructionKey);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public XMLData
      getConcernModalDetails(ReferralKey key)
          throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    // ProviderModalHelper is fetched from the injector only when referrals are available, so it is
    // never created otherwise. When they are not available, the BPOCITIZENACCOUNT provider-modal
    // error is thrown.
    if(referralAvailability.isAvailabile()) {
      Provider<ProviderModalHelper> providerModalHelperProvider =
          GuiceWrapper.getInjector().getProvider(ProviderModalHelper.class);
      ProviderModalHelper providerModalHelper =
          providerModalHelperProvider.get();

      return providerModalHelper.getProviderModalDetails(key);
    } else {
      throw new AppException(
          BPOCITIZENACCOUNT.ERR_PROVIDER_MODAL_INVOKED_WITHOUT_CPM);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CitizenPaymentInstructionDetails
      readPaymentInstructionDetails(ReadPaymentDetailsKey key)
          throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    // Starts as null and is assigned in both branches. Each branch validates its own kind of
    // record, an external payment or a payment instruction, before reading its breakdown.
    CitizenPaymentInstructionDetails paymentInstructionDetails = null;
    if(key.isExternalPayment) {

      // External payments are loaded first and the loaded entity is validated. The internal branch
      // instead validates a key built from paymentInstructionID.
      ExternalPayment externalPayment =
          externalPaymentDAO.get(key.externalPaymentID);
      citizenAccountSecurity.validateExternalPayment(externalPayment);
      paymentInstructionDetails =
          externalPaymentHelper.listExternalPaymentBreakdown(externalPayment);

    } else {
      PaymentInstructionKey instructionKey = new PaymentInstructionKey();
      instructionKey.pmtInstructionID = key.paymentInstructionID;
      citizenAccountSecurity.validatePaymentInstruction(instructionKey);
      paymentInstructionDetails = paymentsHelper
          .readPaymentInstruction(instructionKey);
    }

    return paymentInstructionDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SocialRecordEvidenceDetails listSocialRecordEvidenceDetails()
      throws AppException,
      InformationalException {
    SocialRecordEvidenceDetails returnObj =
        new SocialRecordEvidenceDetails();

    // The summary covers the social record case of the logged-in concern role. That case's ID
    // drives both the SQL counts and the list of configured evidence types.
    CaseHeader socialRecordCaseHeader =
        citizenAccountHelper.getSocialRecordCaseForLoggedInConcernRole();
    CaseKey caseKey = new CaseKey();
    caseKey.caseID = socialRecordCaseHeader.getID();

    // Counts come from the database and list only types that have active or in-edit records. The
    // admin type list read next defines which types appear at all.
    List<EvidenceTypeAndCount> evidenceTypeAndCountList =
        searchEvidenceObjectTypesByCase(caseKey);

    EvidenceController evidenceController =
        EvidenceControllerFactory.newInstance();
    EvidenceTypeAdminDetailsList adminEvidenceTypeList =
        evidenceController.listEvidenceTypes(caseKey);

    // The categories are kept in a TreeMap with the locale comparator, so convertCategoryMapToXML
    // emits them in display order without sorting them again.
    Map<EVIDENCECATEGORYEntry, List<EvidenceTypeAndCount>> categoryMap =
        new TreeMap<EVIDENCECATEGORYEntry, List<EvidenceTypeAndCount>>(
            new EvidenceCategoryComparator());

    for (EvidenceTypeAdminDetails evidenceTypeAdminDetails : adminEvidenceTypeList.dtls) {
      EVIDENCECATEGORYEntry evidenceCategoryEntry =
          EVIDENCECATEGORYEntry.get(evidenceTypeAdminDetails.category);
      List<EvidenceTypeAndCount> categoryEvidenceTypeList;
      // Get or create the list for this category, so several evidence types in the same category
      // collect into one list.
      if(!categoryMap.containsKey(evidenceCategoryEntry)) {
        categoryEvidenceTypeList = new ArrayList<EvidenceTypeAndCount>();
        categoryMap.put(evidenceCategoryEntry, categoryEvidenceTypeList);
      } else {
        categoryEvidenceTypeList = categoryMap.get(evidenceCategoryEntry);
      }

      boolean foundEvidenceRecord = false;
      // This is a linear search of the counted types for the configured type, which ends at the
      // first match. A matching record gets its localized description and admin sort order and
      // joins the category list.
      for (EvidenceTypeAndCount evidenceTypeAndCount : evidenceTypeAndCountList) {
        if(evidenceTypeAndCount.evidenceType
            .equals(evidenceTypeAdminDetails.evidenceType)) {
          evidenceTypeAndCount.evidenceTypeDesc =
              MYINFORMATIONExceptionCreator
                  .INFO_EVIDENCE_TYPE_AND_COUNT(
                      CASEEVIDENCEEntry.get(evidenceTypeAndCount.evidenceType)
                          .getCodeTableItemIdentifier(),
                      evidenceTypeAndCount.evidenceTypeCount)
                  .getMessage(TransactionInfo.getProgramLocale());
          evidenceTypeAndCount.sortOrder =
              (short) evidenceTypeAdminDetails.sortOrder;
          categoryEvidenceTypeList.add(evidenceTypeAndCount);
          foundEvidenceRecord = true;
          break;
        }
      }

      // Configured types with no counted records get a zero-count entry, so the page lists every
      // configured type. For example, type A with 3 records shows count 3 and type B with none
      // shows 0. Counted types missing from the admin list are never added.
      if(!foundEvidenceRecord) {
        EvidenceTypeAndCount evidenceTypeAndZeroCount =
            new EvidenceTypeAndCount();
        evidenceTypeAndZeroCount.evidenceType =
            evidenceTypeAdminDetails.evidenceType;
        evidenceTypeAndZeroCount.evidenceTypeCount = 0;
        evidenceTypeAndZeroCount.evidenceTypeDesc =
            MYINFORMATIONExceptionCreator
                .INFO_EVIDENCE_TYPE_AND_COUNT(
                    CASEEVIDENCEEntry
                        .get(evidenceTypeAndZeroCount.evidenceType)
                        .getCodeTableItemIdentifier(),
                    evidenceTypeAndZeroCount.evidenceTypeCount)
                .getMessage(TransactionInfo.getProgramLocale());
        evidenceTypeAndZeroCount.sortOrder =
            (short) evidenceTypeAdminDetails.sortOrder;
        categoryEvidenceTypeList.add(evidenceTypeAndZeroCount);
      }
    }

    // The grouped map is returned as XML text, with the case ID as an attribute of the root
    // element.
    returnObj.details =
        convertCategoryMapToXML(caseKey.caseID, categoryMap);

    return returnObj;
  }

  /**
   * Runs a native query over EvidenceDescriptor for the case. The inner select keeps only ACTIVE
   * or INEDIT descriptors and groups them by successionID and evidenceType, so one succession
   * counts once. For example, an active and an in-edit descriptor that share a succession ID count
   * as 1. The outer select then counts those rows per type.
   */
  @SuppressWarnings("unchecked")
  List<EvidenceTypeAndCount> searchEvidenceObjectTypesByCase(CaseKey caseKey)
      throws AppException, InformationalException {
    final StringBuilder innerSelect = new StringBuilder();

    innerSelect
        .append("SELECT evidenceType FROM EvidenceDescriptor WHERE caseID = :caseID ");

    // Only active and in-edit evidence is counted
    innerSelect.append("AND  (statuscode = '")
        .append(EVIDENCEDESCRIPTORSTATUS.ACTIVE).append("' OR statuscode = '")
        .append(EVIDENCEDESCRIPTORSTATUS.INEDIT).append("') ");

    // filter out the records with duplicate evidence succession ID's
    innerSelect.append("GROUP BY successionID, evidenceType");
    // The outer query selects into :evidenceType and :evidenceTypeCount, which map onto the
    // EvidenceTypeAndCount fields. The :caseID parameter is bound from the CaseKey passed to
    // executeNsMulti.
    final StringBuilder sqlBuilder = new StringBuilder();

    // count the unique records per evidence type
    sqlBuilder
        .append(
            "SELECT evidenceType, count(evidenceType) INTO :evidenceType, :evidenceTypeCount FROM ")
        .append("(").append(innerSelect.toString()).append(") uniqueRecords ")
        .append("GROUP BY evidenceType");

    // The unchecked cast is why the method carries @SuppressWarnings. The result list is returned
    // as is, and listSocialRecordEvidenceDetails later writes descriptions and sort orders into
    // its elements.
    final NorvoraValueList<EvidenceTypeAndCount> evidenceTypeAndCountList =
        (NorvoraValueList<EvidenceTypeAndCount>)DynamicDataAccess.executeNsMulti(
            EvidenceTypeAndCount.class, caseKey, false, true,
            sqlBuilder.toString());

    return evidenceTypeAndCountList;
  }

  /**
   * Helper method to convert the map to XML text.
   *
   * @param caseID
   *          the caseID to put as a root level attribute
   * @param categoryMap
   *          the map group evidence type and the counts of those evidence
   *          types
   * @return String the XML document as text.
   */
  String convertCategoryMapToXML(Long caseID,
      Map<EVIDENCECATEGORYEntry, List<EvidenceTypeAndCount>> categoryMap) {
    // Builds categories, then a category element for each map entry with its code and localized
    // description, then an evidenceType element for each type with code, count and description.
    Document document = XmlTools.createNewDocument();
    Element rootElement = document.createElement("categories");
    rootElement.setAttribute("caseID", caseID.toString());
    EvidenceTypeAndCountComparator evidenceTypeAndCountComparator =
        new EvidenceTypeAndCountComparator();

    for(Map.Entry<EVIDENCECATEGORYEntry, List<EvidenceTypeAndCount>> entry : categoryMap
        .entrySet()) {
      Element categoryElement = document.createElement("category");
      categoryElement.setAttribute("code", entry.getKey().getCode());
      categoryElement.setAttribute("description",
          entry.getKey().toUserLocaleString());

      // The list is sorted in place, so the lists stored in the map are reordered too. Types are
      // ordered by sort order, then by description.
      List<EvidenceTypeAndCount> evidenceTypeAndCountList = entry.getValue();
      // Sort the EvidenceTypeAndCount list in an ascending order
      Collections.sort(evidenceTypeAndCountList,
          evidenceTypeAndCountComparator);

      for(EvidenceTypeAndCount evidenceTypeAndCount : evidenceTypeAndCountList) {
        Element evidenceTypeElement = document.createElement("evidenceType");
        evidenceTypeElement.setAttribute("code",
            evidenceTypeAndCount.evidenceType);
        evidenceTypeElement.setAttribute("count",
            String.valueOf(evidenceTypeAndCount.evidenceTypeCount));
        evidenceTypeElement.setAttribute("description",
            evidenceTypeAndCount.evidenceTypeDesc);
        categoryElement.appendChild(evidenceTypeElement);
      }

      rootElement.appendChild(categoryElement);
    }
    // The root is attached only after all category children are built, and the whole document is
    // then serialized to text.
    document.appendChild(rootElement);

    return XmlTools.convertW3CDocumentToText(document);
  }

  @Override
  public EvidenceDetailsList
      listActiveEvidenceForCase(EvidenceTypeCaseIDKey key)
          throws AppException,
          InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    // The case and evidence type pair from the caller is validated after the default checks,
    // before any evidence for that case is listed.
    citizenAccountSecurity.validateEvidenceTypeCaseID(key);

    EvidenceDetailsList returnObj = new EvidenceDetailsList();

    EvidenceListDetails evidenceListDetails = new EvidenceListDetails();
    EIListCaseEvidenceKey evListKey = new EIListCaseEvidenceKey();
    evListKey.caseID = key.caseID;
    evListKey.evidenceType = key.evidenceType;
    EvidenceControllerInterface evidenceControllerObj =
        (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();
    evidenceListDetails.dtls =
        evidenceControllerObj.listAllForEvidenceListPage(evListKey);

    /* add active evidence */
    BusinessObjectEvidenceTypeKey listBOKey = new BusinessObjectEvidenceTypeKey();
    listBOKey.caseID = key.caseID;
    listBOKey.evidenceType = key.evidenceType; /* pass in the code */

    BusinessObjectSummaryList listBusinessObjectsForEvidenceType =
        evidenceControllerObj.listBusinessObjectsForEvidenceType(listBOKey);

        // The context description depends only on the case, so it is read once and copied into
        // every row.
        Evidence evidenceObj = EvidenceFactory.newInstance();
    CaseKey caseKey = new CaseKey();
    caseKey.caseID = key.caseID;
    EvidenceContextDescription contextDescription =
        evidenceObj.getContextDescription(caseKey);
    for (BusinessObjectSummary dtls : listBusinessObjectsForEvidenceType.dtls) {
      EvidenceDetails details = new EvidenceDetails();

      BusinessObjectKey readBOKey = new BusinessObjectKey();
      readBOKey.caseID = key.caseID;
      readBOKey.evidenceSuccessionID = dtls.successionID;
      // For each business object, the current evidence is found by its succession ID and then read
      // in full. That gives the descriptor ID for the row.
      EIEvidenceReadDtls evidenceDtls = evidenceControllerObj
          .readEvidence(evidenceControllerObj
              .readCurrentEvidenceForBusinessObject(readBOKey));
      EvidenceDescriptorKey edKey = new EvidenceDescriptorKey();
      edKey.evidenceDescriptorID = evidenceDtls.descriptor.evidenceDescriptorID;

      details.contextDescription = contextDescription.contextDescription;
      details.evidenceDescriptorID = evidenceDtls.descriptor.evidenceDescriptorID;
      // A second read of the descriptor supplies relatedID as the row's evidenceID, which costs
      // one extra database read per business object.
      details.evidenceID = EvidenceDescriptorFactory.newInstance().read(edKey).relatedID;
      details.evidenceType = key.evidenceType;
      details.latestActivity = dtls.latestActivity;
      details.period = dtls.period;
      details.summary = dtls.summary;
      returnObj.dtls.add(details);
    }
    return returnObj;
  }

  @Override
  public CitizenOnlineAppealRequestDetailsList listOnlineAppealRequests()
      throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    CitizenOnlineAppealRequestDetailsList returnObj =
        new CitizenOnlineAppealRequestDetailsList();

    ConcernRole concernRole =
        citizenAccountHelper.getLoggedInConcernRole();
    // The person is loaded with the concern role's ID. Only submitted requests created by that
    // person are listed.
    Person person = personDAO.get(concernRole.getID());

    List<OnlineAppealRequest> onlineAppealRequestList =
        onlineAppealRequestDAO
            .searchSubmittedRequestByCreatedBy(person);
    for (OnlineAppealRequest onlineAppealRequest : onlineAppealRequestList) {
      CitizenOnlineAppealRequestDetails details =
          new CitizenOnlineAppealRequestDetails();
      details.onlineAppealRequestID = onlineAppealRequest.getID();
      details.primaryAppellant =
          onlineAppealRequest.getPrimaryAppellant().getName();
      details.status =
          onlineAppealRequest.getCitizenStatus().getCode();
      details.submittedDateTime =
          onlineAppealRequest.getSubmittedDateTime();
      // Each row's document link is built with a fixed key. A NoSuchSchemaException is rethrown as
      // AppRuntimeException, which aborts the whole list instead of skipping the one row.
      try {
        details.documentLink =
            onlineAppealRequest.getDocumentURI("CitizenAccount_listOnlineAppealRequest");
      } catch (NoSuchSchemaException e) {
        throw new AppRuntimeException(e);
      }
      returnObj.dtls.add(details);
    }

    return returnObj;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AppealRequestDocumentDetails
      getOnlineAppealRequestDocument(OnlineAppealRequestKey key)
          throws AppException, InformationalException {
    citizenAccountSecurity.performDefaultSecurityChecks();
    AppealRequestDocumentDetails returnObj =
        new AppealRequestDocumentDetails();
    OnlineAppealRequest onlineAppealRequest =
        onlineAppealRequestDAO.get(key.onlineAppealRequestID);
    // The request is validated before its attachment is read. When there is no attachment the
    // method returns null, not an empty struct, so callers must handle null.
    citizenAccountSecurity
        .validateOnlineAppealRequest(onlineAppealRequest);
    Attachment attachment = onlineAppealRequest.getAttachment();
    if(null == attachment) {
      return null;
    }
    returnObj.content = attachment.getAttachmentContents();

    returnObj.fileName = attachment.getName();

    return returnObj;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void markCommunicationToSendByMail(ConcernRoleCommunicationKey key)
      throws AppException, InformationalException {

    citizenAccountSecurity.performDefaultSecurityChecks();
    // The facade key and the core key are different types with the same name, so only
    // communicationID is copied into the core struct before marking the communication for post.
    norvora.core.struct.ConcernRoleCommunicationKey concernRoleCommunicationKey =
        new norvora.core.struct.ConcernRoleCommunicationKey();
    concernRoleCommunicationKey.communicationID = key.communicationID;
    citizenCommunications
        .markCommunicationToSendByPost(concernRoleCommunicationKey);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CitizenCommunicationDetailsList listCitizenCommunications()
      throws AppException, InformationalException {

    citizenAccountSecurity.performDefaultSecurityChecks();
    ConcernRoleKey concernRoleKey = new ConcernRoleKey();

    // A strategy object is taken from the provider here, unlike markCommunicationToSendByMail,
    // which uses the injected instance.
    CitizenCommunicationsStrategy citizenCommunicationsStrategy =
        citizenCommunicationsStrategyProvider.get();

    CitizenCommunicationDetails concernRoleCommunicationDetails =
        new CitizenCommunicationDetails();

    concernRoleKey.concernRoleID =
        citizenAccountHelper.getLoggedInConcernRole().getID();

    ConcernRoleCommunicationDtlsList concernRoleCommunicationDtlsList =
        citizenCommunicationsStrategy
            .listCitizenCommunications(concernRoleKey);

    // creating output struct
    CitizenCommunicationDetailsList concernRoleCommunicationDetailsList =
        new CitizenCommunicationDetailsList();

    // One UsersKey is reused across the loop. Its userName is overwritten for each record before
    // every full-name lookup.
    UsersKey usersKey = new UsersKey();

    for (ConcernRoleCommunicationDtls dtls : concernRoleCommunicationDtlsList.dtls) {

      // A new struct is created for each record. Reusing one would leave every list entry pointing
      // at the same object holding the last record's values.
      concernRoleCommunicationDetails = new CitizenCommunicationDetails();
      concernRoleCommunicationDetails.assign(dtls);
      usersKey.userName = dtls.userName;
      concernRoleCommunicationDetails.userName =
          UsersFactory.newInstance().getFullName(usersKey).fullname;

      // The displayed name is decided here. Incoming communications show correspondentName, and
      // outgoing ones show the full name of the user on the record, replacing the value set just
      // above.
      if (dtls.incomingInd) {
        concernRoleCommunicationDetails.userName =
            dtls.correspondentName;
      } else if (!dtls.incomingInd) {
        usersKey.userName = dtls.userName;
        concernRoleCommunicationDetails.userName =
            UsersFactory.newInstance().getFullName(usersKey).fullname;
      }

      concernRoleCommunicationDetailsList.dtls
          .add(concernRoleCommunicationDetails);

    }
    return concernRoleCommunicationDetailsList;
  }
}
