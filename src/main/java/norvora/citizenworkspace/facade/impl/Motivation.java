/*
 * Serves a citizen's motivation to the page layer: it loads a stored motivation by ID, builds XML
 * pages from its result document, and returns them as text. Most page methods follow one path:
 * wrap a fresh root element in a Document, build a PageBuilderContext from that root, the
 * motivation's result document and the motivation, let one page builder fill it, then serialize
 * the builder's document. Setup and resume first prepare a page player session through
 * setupPagePlayer, then tie it to a navigator when one is given, which raises a navigator event.
 * launchApplyOnline resolves a program reference through selectResultElements and hands the result
 * to launchResultAction, which builds a small link document.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.MotivationStateEntry;
import norvora.citizenworkspace.facade.struct.LaunchApplyOnlineKey;
import norvora.citizenworkspace.facade.struct.LaunchApplyOnlineResult;
import norvora.citizenworkspace.facade.struct.LaunchResultActionKey;
import norvora.citizenworkspace.facade.struct.LaunchResultActionResult;
import norvora.citizenworkspace.facade.struct.MotivationKey;
import norvora.citizenworkspace.facade.struct.MotivationResultActionData;
import norvora.citizenworkspace.facade.struct.MotivationResultsCategoryActionsData;
import norvora.citizenworkspace.facade.struct.MotivationResultsCategoryActionsDataKey;
import norvora.citizenworkspace.facade.struct.MotivationResultsContextData;
import norvora.citizenworkspace.facade.struct.MotivationResultsHouseholdMembersData;
import norvora.citizenworkspace.facade.struct.MotivationResultsHouseholdMembersDataKey;
import norvora.citizenworkspace.facade.struct.MotivationResultsMyItemsData;
import norvora.citizenworkspace.facade.struct.MotivationResultsPageDataResult;
import norvora.citizenworkspace.facade.struct.MotivationResultsSummaryData;
import norvora.citizenworkspace.facade.struct.ResultActionKey;
import norvora.citizenworkspace.facade.struct.ResumeMotivationDetails;
import norvora.citizenworkspace.facade.struct.ResumeMotivationKey;
import norvora.citizenworkspace.facade.struct.SetupMotivationKey;
import norvora.citizenworkspace.facade.struct.SetupMotivationResult;
import norvora.citizenworkspace.facade.struct.SetupTriageResult;
import norvora.citizenworkspace.facade.struct.StartMotivationScriptKey;
import norvora.citizenworkspace.facade.struct.StartMotivationScriptResult;
import norvora.citizenworkspace.impl.CitizenWorkspaceUserStrategy;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.motivations.impl.MotivationType;
import norvora.citizenworkspace.motivations.impl.MotivationTypeDAO;
import norvora.citizenworkspace.navigator.impl.CWProcessNavigatorEvents;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceSecurityHelper;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.common.util.xml.dom.xpath.XPath;
import norvora.core.impl.EnvVars;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Configuration;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Give access to the funtionality of a motivation, as well as the facade of the
 * pages that are viewed in context of a motivation like create and results.
 *
 */
public class Motivation extends norvora.citizenworkspace.facade.base.Motivation {

  /**
   * Loads motivations by ID for the facade methods and creates the new instance in
   * setupMotivation.
   */
  @Inject
  private MotivationDAO motivationDAO;

  @Inject
  private Provider<MotivationValidator> motivationValidatorProvider;

  @Inject
  private MotivationTypeDAO motivationTypeDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * Builders are held as Providers, so each call site fetches its builder through get() at use
   * time instead of keeping one instance in a field.
   */
  @Inject
  private Provider<MotivationResultMainPageBuilder> mainPageBuilderProvider;

  @Inject
  private Provider<ContextPageBuilder> contextBuilderProvider;

  @Inject
  private Provider<ResultPageBuilder> resultPageBuilderProvider;

  @Inject
  private Provider<HouseholdMembersTooltipPageBuilder> householdMembersTooltipPageBuilderProvider;

  @Inject
  private Provider<MyItemsTooltipPageBuilder> myItemsTooltipPageBuilderProvider;

  @Inject
  private Provider<MotivationResultCategoryActionsPageBuilder> motivationResultCategoryActionsPageBuilderProvider;

  /**
   * Only used to ask whether a user is logged in before an anonymous account is generated.
   */
  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private CitizenWorkspaceSecurityHelper cwSecurityHelper;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Yields the navigator event listener that receives setupMotivation when a motivation is tied to
   * a navigator.
   */
  @Inject
  private EventDispatcherFactory<CWProcessNavigatorEvents> navigatorProcessEventsDispatcher;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private CitizenWorkspaceUserStrategy citizenWorkspaceUserStrategy;

  protected Motivation() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public MotivationResultsHouseholdMembersData getHouseholdData(
    final MotivationResultsHouseholdMembersDataKey key)
    throws AppException, InformationalException {

    final norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
      key.motivationID);

    // Creating the Document makes root its root element, so the builder's returned element can
    // reach a document through getDocument() for serialization.
    final Element root = new Element("root");
    new Document(root);

    final PageBuilderContext context = new PageBuilderContext(root,
      motivation.getMotivationResultDocument(), motivation);

    final HouseholdMembersTooltipPageBuilder householdMembersTooltipPageBuilder = this.householdMembersTooltipPageBuilderProvider.get();
    // String concatenation turns the numeric member ID into decimal text, e.g. 101 becomes "101",
    // which is the form the tooltip builder takes.
    householdMembersTooltipPageBuilder.setPersonID("" + key.householdmemberID);
    final Element resultPage = householdMembersTooltipPageBuilder.buildPage(
      context);

    final MotivationResultsHouseholdMembersData motivationResultsHouseholdMembersData = new MotivationResultsHouseholdMembersData();
    motivationResultsHouseholdMembersData.xmlData = XmlTools.convertDocumentToText(
      resultPage.getDocument());

    return motivationResultsHouseholdMembersData;

  }

  @Override
  public MotivationResultsPageDataResult getResultsPageData(
    final MotivationKey key)
    throws AppException, InformationalException {

    final MotivationResultsPageDataResult retval = new MotivationResultsPageDataResult();

    final norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
      key.motivationID);

    final Element root = new Element("root");
    new Document(root);

    // An absent property falls back to the NO value, so tracing is off unless configured.
    String motivationTracingEnabled = Configuration.getProperty(
      EnvVars.ENV_CW_MOTIVATION_TRACING);

    if (motivationTracingEnabled == null) {
      motivationTracingEnabled = EnvVars.ENV_VALUE_NO;
    }

    // Only the exact text "YES" enables validation; a value such as "yes" or "Y" leaves it off.
    if (motivationTracingEnabled.equals("YES")) {
      // Validate input document
      this.motivationValidatorProvider.get().validateMotivationResultsXML(
        motivation.getMotivationResultDocument());
    }

    final PageBuilderContext context = new PageBuilderContext(root,
      motivation.getMotivationResultDocument(), motivation);

    final Element resultPage = this.mainPageBuilderProvider.get().buildPage(
      context);

    retval.xmlData = XmlTools.convertDocumentToText(resultPage.getDocument());

    // The output is checked after xmlData is already set, so validation runs against the same
    // document that was serialized.
    if (motivationTracingEnabled.equals("YES")) {
      // Validate output document
      this.motivationValidatorProvider.get().validateResultsPageXML(
        resultPage.getDocument());
    }

    return retval;
  }

  @Override
  public MotivationResultsMyItemsData getMyItemsData(final MotivationKey key)
    throws AppException, InformationalException {

    final MotivationResultsMyItemsData motivationResultsMyItemsData = new MotivationResultsMyItemsData();

    final norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
      key.motivationID);

    final Element root = new Element("root");
    new Document(root);

    final PageBuilderContext context = new PageBuilderContext(root,
      motivation.getMotivationResultDocument(), motivation);

    final MyItemsTooltipPageBuilder myItemsTooltipPageBuilderInstance = this.myItemsTooltipPageBuilderProvider.get();
    final Element resultPage = myItemsTooltipPageBuilderInstance.buildPage(
      context);

    motivationResultsMyItemsData.xmlData = XmlTools.convertDocumentToText(
      resultPage.getDocument());

    return motivationResultsMyItemsData;

  }

  @Override
  public MotivationResultActionData getResultActionData(
    final ResultActionKey key)
    throws AppException, InformationalException {
    final MotivationResultActionData retval = new MotivationResultActionData();

    final norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
      key.motivationID);

    // Here the root is a result element rather than root, because the page describes one program
    // result.
    final Element result = new Element("result");
    new Document(result);
    final Document document = motivation.getMotivationResultDocument();
    // The reference may be plain or of the form resultID,contextID; at least one Result element
    // must match, since the first match is read without a size check.
    final List resultElements = selectResultElements(document,
      key.resultReference);
    final Element resultElementMatchingProgramType = (Element) resultElements.get(
      0);

    // The raw reference is kept on the page, including any context part, e.g. "R1,C2" stays
    // "R1,C2".
    final Attribute programid = new Attribute("programid", key.resultReference);
    result.setAttribute(programid);

    // This context also carries the matched Result element, so the builder works from that one
    // result instead of the whole document.
    final PageBuilderContext context = new PageBuilderContext(result,
      resultElementMatchingProgramType, motivation.getMotivationResultDocument(),
      motivation);

    final Element resultPage = this.resultPageBuilderProvider.get().buildPage(
      context);

    retval.xmlData = XmlTools.convertDocumentToText(resultPage.getDocument());

    return retval;
  }

  @Override
  public MotivationResultsSummaryData getSummaryInfoData(
    final MotivationKey key)
    throws AppException, InformationalException {
    final MotivationResultsSummaryData retval = new MotivationResultsSummaryData();

    return retval;
  }

  @Override
  public SetupMotivationResult setupMotivation(final SetupMotivationKey key)
    throws AppException, InformationalException {
    final SetupMotivationResult retval = new SetupMotivationResult();

    // Only active motivation types are searched; if none has the requested reference,
    // getMotivationTypeByReference gives null and that null is passed on to setupMotivation.
    final List<MotivationType> motivationTypes = this.motivationTypeDAO.listActive();

    // Identify the motivation type to launch
    final MotivationType motivationTypeToLaunch = getMotivationTypeByReference(
      motivationTypes, key.motivationType);

    final norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.newInstance();
    // A session ID of zero starts a new page player session; any other value reloads that session
    // before the motivation process starts.
    final CitizenSession citizenSession = setupPagePlayer(key.sessionID);
    retval.pagePlayerID = citizenSession.getSessionID();

    // With a previous motivation the new one reuses that motivation's related data store;
    // otherwise it is set up for the effective user derived from the session's navigator token.
    if (key.previousMotivationID != 0L) {
      motivation.setupMotivation(motivationTypeToLaunch,
        ((norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
          key.previousMotivationID)).getRelatedDataStore());
    } else {
      motivation.setupMotivation(motivationTypeToLaunch,
        this.citizenWorkspaceUserStrategy.getEffectiveUser(
          citizenSession.getNavigatorToken()));
    }

    // Tie the motivation to the current page player session.
    citizenSession.setMotivationID((Long) motivation.getID());
    // Saving here persists the session-to-motivation link; the motivation's ID must already exist,
    // so this has to follow setupMotivation.
    citizenSession.saveSession();

    retval.motivationID = (Long) motivation.getID();

    // A navigator ID of zero means no navigator, so the session keeps no navigator and no
    // navigator event is raised.
    if (key.navigatorID != 0L) {
      citizenSession.setNavigatorID(key.navigatorID);
      citizenSession.saveSession();
      associateMotivationWithNavigator(key.navigatorID, motivation,
        this.citizenWorkspaceUserStrategy.getEffectiveUser(
          citizenSession.getNavigatorToken()));
    }

    // Fills in login details only when nobody is logged in; for a logged-in user the login fields
    // of the result keep their defaults.
    getGeneratedLoginDetails(retval, motivation);

    return retval;
  }

  /**
   * Associates a motivation with a navigator.
   *
   * @param navigatorID
   * @param motivation
   * @param effectiveUsername
   *
   * @throws InformationalException
   * @throws AppException
   */
  private void associateMotivationWithNavigator(final Long navigatorID,
    final norvora.citizenworkspace.motivations.impl.Motivation motivation,
    final String effectiveUsername)
    throws InformationalException, AppException {

    // The navigator is read as a concern role, so navigatorID must be the ID of an existing
    // concern role.
    final ConcernRole navigator = this.concernRoleDAO.get(navigatorID);

    // Listeners of the navigator events receive the motivation, the navigator and the effective
    // user name together.
    this.navigatorProcessEventsDispatcher.get(
      CWProcessNavigatorEvents.class).setupMotivation(motivation, navigator,
        effectiveUsername);
  }

  /**
   * Setup the page player state.
   *
   * @param previousSessionID Session ID of the previous session
   *
   * @return citizenSession Citizen session
   *
   * @throws InformationalException
   */
  private CitizenSession setupPagePlayer(final Long previousSessionID)
    throws InformationalException {
    // The ID is unboxed below, so a null previousSessionID throws NullPointerException rather than
    // being treated as zero.
    final CitizenSession citizenSession = this.citizenSessionProvider.get();

    if (0L == previousSessionID.longValue()) {
      citizenSession.createSession();
    } else {
      citizenSession.loadSession(previousSessionID);
    }
    // Both new and reloaded sessions are switched to the MOTIVATION process and saved before the
    // caller adds motivation or navigator IDs.
    citizenSession.startProcess(PagePlayerState.CwsProcess.MOTIVATION);
    citizenSession.saveSession();
    return citizenSession;
  }

  /**
   * @param retval
   * @param motivation
   *
   * @throws AppException
   * @throws InformationalException
   */
  private void getGeneratedLoginDetails(final SetupMotivationResult retval,
    final norvora.citizenworkspace.motivations.impl.Motivation motivation)
    throws AppException, InformationalException {
    // A logged-in user needs no generated account, so requiresLogin, username, password and
    // nextPage stay unset.
    if (this.securityHelperProvider.get().isUserLoggedIn()) {
      return;
    }

    // User is not logged in so create a temporary account
    final SetupTriageResult tempUserResult = this.cwSecurityHelper.createAnonymousAccount();

    // The generated temporary credentials are returned to the caller so the next page can log the
    // citizen in with them.
    retval.requiresLogin = true;
    retval.username = tempUserResult.username;
    retval.password = tempUserResult.password;
    retval.userType = tempUserResult.usertype;

    // anonLoginAllowed is only ever set to true here, when the motivation's type does not require
    // login; otherwise it keeps its default.
    if (motivation.getRelatedMotivationType().getRequiresLogin() == false) {
      retval.anonLoginAllowed = true;
    }

    // Account creation counts as enabled when the property is not set.
    final boolean enableAccountCreation = Configuration.getBooleanProperty(
      EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);

    // The two flags pick one of four pages; for example a type that allows anonymous use with
    // account creation disabled leads to MotivationOptionalNoCreateLogin, while a type requiring
    // login with creation enabled leads to MotivationMandatoryLogin.
    if (retval.anonLoginAllowed == true) {
      if (enableAccountCreation) {
        retval.nextPage = "MotivationOptionalLogin";
      } else {
        retval.nextPage = "MotivationOptionalNoCreateLogin";
      }
    } else {
      if (enableAccountCreation) {
        retval.nextPage = "MotivationMandatoryLogin";
      } else {
        retval.nextPage = "MotivationMandatoryNoCreateLogin";

      }
    }
  }

  /**
   * Get the motivation type by reference.
   *
   * @param motivationTypes
   * @param motivationReference
   *
   * @return MotivationType
   */
  private MotivationType getMotivationTypeByReference(
    final List<MotivationType> motivationTypes,
    final String motivationReference) {
    // A linear scan returns the first type whose reference equals the requested one, or null when
    // none does; a null reference throws NullPointerException at equals.
    for (final MotivationType motivationType : motivationTypes) {
      if (motivationReference.equals(motivationType.getReference())) {
        return motivationType;
      }
    }
    return null;
  }

  @Override
  public StartMotivationScriptResult startMotivationScript(
    StartMotivationScriptKey key) throws AppException,
      InformationalException {

    StartMotivationScriptResult retval = new StartMotivationScriptResult();

    norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
      key.motivationID);

    // Get Navigator
    final CitizenSession citizenSession = this.citizenSessionProvider.get();
    // The session is loaded only to obtain its navigator token, from which the effective user
    // running the script is derived.
    citizenSession.loadSession(key.sessionID);

    // Launch script
    motivation.executeIEGScript(this.citizenWorkspaceUserStrategy.getEffectiveUser(
      citizenSession.getNavigatorToken()));

    // The execution ID is read after executeIEGScript, so it refers to the run just launched.
    retval.iegExecutionID = motivation.getScriptExecutionID();

    return retval;
  }

  @Override
  public MotivationResultsCategoryActionsData getCategoryActionData(
    MotivationResultsCategoryActionsDataKey key) throws AppException,
      InformationalException {
    MotivationResultsCategoryActionsData motivationResultsCategoryActionsData = new MotivationResultsCategoryActionsData();

    norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
      key.motivationID);

    // No Document is created for this root; the text returned is the document of the element that
    // buildPage returns.
    Element root = new Element("root");
    // Set xml documents
    PageBuilderContext context = new PageBuilderContext(root, motivation.getMotivationResultDocument(), motivation);
    MotivationResultCategoryActionsPageBuilder motivationResultCategoryActionsPageBuilder = this.motivationResultCategoryActionsPageBuilderProvider.get();
    // The category ID restricts the built page to the actions of that one category.
    motivationResultCategoryActionsPageBuilder.setCategoryID(key.categoryID);
    motivationResultsCategoryActionsData.xmlData = XmlTools.convertDocumentToText(motivationResultCategoryActionsPageBuilder.buildPage(context).getDocument());

    return motivationResultsCategoryActionsData;
  }

  @Override
  public MotivationResultsContextData getContextData(MotivationKey key)
    throws AppException, InformationalException {
    MotivationResultsContextData motivationResultsContextData = new MotivationResultsContextData();

    norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
      key.motivationID);
    // The root is prefilled with a motivation element carrying the ID, e.g. motivation 42 gives a
    // motivation element with id "42".
    Element root = new Element("root");
    Element motivationElement = new Element("motivation");
    Attribute motivationName = new Attribute("id", Long.toString(((Long)motivation.getID()).longValue()));
    motivationElement.setAttribute(motivationName);
    root.addContent(motivationElement);
    Document doc = new Document(root);

    PageBuilderContext contextForContextBar = new PageBuilderContext(root, motivation.getMotivationResultDocument(), motivation);
    // The builder's return value is discarded and doc is serialized instead, so the context bar
    // must be written into root for it to appear in the output.
    this.contextBuilderProvider.get().buildPage(contextForContextBar);

    motivationResultsContextData.xmlData = XmlTools.convertDocumentToText(doc);
    return motivationResultsContextData;
  }


  @Override
  public void createMotivationResults(MotivationKey key)
    throws AppException, InformationalException {
    norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
      key.motivationID);

    // Only triggers result creation on the stored motivation; nothing is returned to the caller.
    motivation.createMotivationResult();
  }

  @Override
  public ResumeMotivationDetails resume(ResumeMotivationKey key)
    throws AppException, InformationalException {
    ResumeMotivationDetails resumeMotivationDetails = new ResumeMotivationDetails();

    final norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
      key.motivationID);

    // An IN_PROGRESS motivation resumes its script and an EVALUATED one resumes its results; in
    // any other state both indicators stay false.
    if (MotivationStateEntry.IN_PROGRESS.equals(motivation.getLifecycleState()) == true) {
      resumeMotivationDetails.resumeScriptInd = true;

    } else if (MotivationStateEntry.EVALUATED.equals(motivation.getLifecycleState()) == true) {
      resumeMotivationDetails.resumeResultsInd = true;
    }

    // The script execution ID is returned whatever the state, so the caller can resume the script
    // when resumeScriptInd is set.
    resumeMotivationDetails.scriptExecutionID = motivation.getScriptExecutionID();

    // The session is prepared like in setupMotivation, but the motivation ID is not written to it
    // here.
    final CitizenSession  citizenSession = setupPagePlayer(key.sessionID);

    // As in setupMotivation, a nonzero navigator ID is stored on the session and raises the
    // navigator event.
    if (key.navigatorID != 0L) {
      citizenSession.setNavigatorID(key.navigatorID);
      citizenSession.saveSession();

      associateMotivationWithNavigator(key.navigatorID, motivation,
        this.citizenWorkspaceUserStrategy.getEffectiveUser(
          citizenSession.getNavigatorToken()));

    }

    return resumeMotivationDetails;

  }

  @Override
  public LaunchResultActionResult launchResultAction(LaunchResultActionKey key)
      throws AppException, InformationalException {
    final LaunchResultActionResult retval = new LaunchResultActionResult();

    // No motivation is loaded; the document only echoes the key, e.g. ID 7 and reference P1 give a
    // result holding motivation id 7, programref id P1 and the fixed uri href.
    final Element result = new Element("result");
    new Document(result);

    final Element motivation = new Element("motivation");
    motivation.setAttribute("id",
      Long.toString(key.motivationID));
    result.addContent(motivation);

    final Element programref = new Element("programref");
    programref.setAttribute("id", key.programReference);
    result.addContent(programref);

    final Element uri = new Element("uri");
    uri.setAttribute("href",
      "CitizenWorkspace_resolveLaunchIntakeFromMotivation");
    result.addContent(uri);

    // Serializing result.getDocument() depends on the Document created for result above.
    retval.xmlData = XmlTools.convertDocumentToText(result.getDocument());

    return retval;
  }

  @Override
  public LaunchApplyOnlineResult launchApplyOnline(
    LaunchApplyOnlineKey key) throws AppException,
      InformationalException {
    LaunchResultActionKey launchResultActionKey = new LaunchResultActionKey();
    String programType = null;

    final LaunchApplyOnlineResult retval = new LaunchApplyOnlineResult();

    // With a motivation, the reference is matched against its results and replaced by the matched
    // element's resultID, so "R1,C2" becomes "R1"; without one the reference passes through
    // unchanged.
    if (0 != key.motivationID) {

      final norvora.citizenworkspace.motivations.impl.Motivation motivation = (norvora.citizenworkspace.motivations.impl.Motivation) this.motivationDAO.get(
        key.motivationID);

      final Document document = motivation.getMotivationResultDocument();
      final List resultElements = selectResultElements(document,
        key.programReference);
      // At least one Result element must match the reference, since the first match is taken
      // without a size check.
      final Element resultElementMatchingProgramType = (Element) resultElements.get(
        0);
      Attribute program = resultElementMatchingProgramType.getAttribute(
        "resultID");
      // The matched element is known to carry resultID, because selectResultElements only keeps
      // elements whose resultID equals the requested one.
      programType = program.getValue();

    } else if (0 == key.motivationID) {
      programType = key.programReference;
    }

    launchResultActionKey.motivationID = key.motivationID;
    launchResultActionKey.programReference = programType;
    // The page name is set on the key, but the document built by launchResultAction always carries
    // its own fixed uri.
    launchResultActionKey.pageName = "CitizenWorkspace_resolveLaunchIntakeFromMotivation";

    LaunchResultActionResult launchResultAction = launchResultAction(
      launchResultActionKey);
    retval.xmlData = launchResultAction.xmlData;
    return retval;
  }

  /**
   * Selects the result elements of a motivation result document matching a
   * program reference.
   *
   * @param document the motivation result document
   * @param resultReference the program reference
   *
   * @return the matching result elements
   */
  private List selectResultElements(final Document document,
    final String resultReference) {
    final String resultID;
    String contextID = null;

    // Add program reference.
    // A comma separated reference holds a result ID and a context ID.
    if (resultReference.contains(",")) {
      // The part before the first comma is the result ID and the part after it is the context ID,
      // e.g. "R1,C2" gives R1 and C2; any further parts are ignored.
      final String[] resultReferenceSplit = resultReference.split(",");
      resultID = resultReferenceSplit[0];
      contextID = resultReferenceSplit[1];
    } else {
      resultID = resultReference;
    }

    // The path is evaluated from the document, so only Result elements under Eligibility, Results
    // and Category at that nesting are candidates.
    List candidates = null;
    try {
      candidates = new XPath("Eligibility/Results/Category/Result").selectNodes(
        document);
    } catch (final DOMException e) {
      // DOMException is checked, so it is rethrown wrapped in the unchecked AppRuntimeException
      // and the method declares no exceptions.
      throw new AppRuntimeException(e);
    }

    final List matches = new ArrayList();
    for (final Object node : candidates) {
      final Element element = (Element) node;
      // A null contextID means the reference had no comma, so only resultID is compared; with a
      // context both attributes must match.
      if (hasAttributeValue(element, "resultID", resultID)
        && (contextID == null
          || hasAttributeValue(element, "contextID", contextID))) {
        matches.add(element);
      }
    }
    // The list may be empty when nothing matches; callers then fail at get(0).
    return matches;
  }

  private boolean hasAttributeValue(final Element element,
    final String attributeName, final String value) {
    // An element that lacks the attribute never matches, so missing attributes are treated like
    // differing values.
    final Attribute attribute = element.getAttribute(attributeName);
    return attribute != null && value.equals(attribute.getValue());
  }
}
