/*
 * Keeps a page player's session fields inside one XML text column of the record: credentials,
 * selected process and phase, program ID lists, script execution IDs, back button flags and a page
 * history stack. Getters go through readExecutionInfoField or readExecutionInfoElement, and
 * setters through updateExecutinInfoField. Both lazily parse the stored text into the cached
 * document, or start an empty Root document, and then reuse it. Setters change only that cached
 * document; the text column is rewritten from it in modifyExecutionInfoField, which insert and
 * both modify overloads call before persisting. Field values live in the value attribute of a
 * uniquely named element under Root.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.entity.fact.PagePlayerStateFactory;
import norvora.citizenworkspace.entity.struct.PagePlayerStateDtls;
import norvora.citizenworkspace.entity.struct.PagePlayerStateKey;
import norvora.citizenworkspace.message.PUBLICUSERSECURITY;
import norvora.citizenworkspace.message.XMLPROCESSING;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.util.internal.impl.EncryptionUtilWrapper;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.resources.StringUtil;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Represents a page player state record, whose execution information is kept
 * as an XML document.
 */
public class PagePlayerStateImpl extends SingleTableEntityImpl<PagePlayerStateDtls>
implements PagePlayerStateInternal {

  /**
   * Each constant is the tag of one element under Root whose value attribute holds that field's
   * content.
   */
  public final static String XML_TRIAGE_RESULTS = "TriageResults";
  public final static String XML_TRIAGE_SCRIPT_EXECUTION_ID = "TriageScriptExecutionID";
  public final static String XML_SCREENING_SCRIPT_EXECUTION_ID = "ScreeningScriptExecutionID";
  public final static String XML_INTAKE_SCRIPT_EXECUTION_ID = "IntakeScriptExecutionID";
  public final static String XML_LIFEEVENT_SCRIPT_EXECUTION_ID = "LifeEventScriptExecutionID";

  private final static String XML_ROOT = "Root";
  private final static String XML_USERNAME = "Username";
  private final static String XML_PASSWORD = "Password";
  private final static String XML_AUNAUTHENTICATED_USERNAME = "UnauthenticatedUsername";
  private final static String XML_AUNAUTHENTICATED_PASSWORD = "UnauthenticatedPassword";
  private final static String XML_SELECTED_PROCESS = "SelectedProcess";
  private final static String XML_SCRIPT_EXECUTION_ID = "ScriptExecutionID";
  private final static String XML_CWS_PROCES_PHASE = "CwsProcessPhase";
  private final static String XML_PROGRAM_IDS = "ProgramIds";
  private final static String XML_ELIGIBLE_PROGRAM_IDS= "EligibleProgramIds";
  private final static String XML_UNDECIDED_PROGRAM_IDS= "UndecidedProgramIds";
  private final static String XML_BACK_BUTTON_LIST= "BackButtonList";
  private final static String XML_BACK_BUTTON= "BackButton";
  private final static String XML_HISTORY_STACK = "HistoryStack";
  private final static String XML_PREVIOUS_PAGE = "PreviousPage";
  /**
   * Attribute names: name keys a back button or history entry, and value holds each field's
   * content and a back button's visibility.
   */
  private final static String XML_NAME = "name";
  private final static String XML_VALUE = "value";
  private final static String XML_FILTER_SCREENING_SCRIPT_EXECUTION_ID = "FilterScreeningScriptExecutionID";
  private final static String XML_SUBMISSION_SCRIPT_EXECUTION_ID = "SubmissionScriptExecutionID";
  private final static String XML_LIFE_EVENT_ID = "LifeEventID";
  private final static String XML_MOTIVATION_ID = "motivationID";
  private final static String XML_USERTYPE = "Usertpype";
  private final static String XML_NAVIGATOR_ID = "navigatorID";
  private final static String XML_NAVIGATOR_TOKEN = "navigatorToken";
  private final static String XML_APPLICATION_TYPE_ID = "applicationTypeID";
  private final static String XML_PROGRAM_TYPE_ID = "programTypeID";
  private final static String XML_APPEAL_REQUEST_ID  = "appealRequestID";


  @Inject
  LogHelper logHelper;

  /**
   * Turns the comma-separated program IDs into ProgramType objects in getProgramsXML.
   */
  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * Resolves the stored navigator ID in getNavigator.
   */
  @Inject
  private ConcernRoleDAO concernRoleDAO;


  /**
   * Parsed form of executionInfo, shared by every read and update. It is null until first access,
   * cleared by resetRecord, and written back only by modifyExecutionInfoField, so changes are lost
   * unless insert or modify follows.
   */
  private Document document;

  /**
   * {@inheritDoc}
   */
  @Override
  public void mandatoryFieldValidation() {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void crossFieldValidation() {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void crossEntityValidation() {
  }

  @Override
  public void setNewInstanceDefaults() {
  }

  @Override
  public String getUsername() {
    return readExecutionInfoField(XML_USERNAME);
  }

  @Override
  public void setUsername(String username) throws AppException  {
    // When a non-empty unauthenticated username is stored, the new username must equal it exactly;
    // with none stored, any value is accepted.
    if(!StringUtil.isNullOrEmpty(getUnauthenticatedUsername())) {
      if(!(username.equals(getUnauthenticatedUsername()))) {
        throw new AppException(PUBLICUSERSECURITY.ERR_USERNAMES_DO_NOT_MATCH);
      }
    }
    updateExecutinInfoField(XML_USERNAME, username);
  }

  @Override
  public String getUsertype() {
    return readExecutionInfoField(XML_USERTYPE);
  }

  @Override
  public void setUsertype(String usertype) throws AppException {
    updateExecutinInfoField(XML_USERTYPE, usertype);
  }

  @Override
  public void setPassword(String password) throws AppException {
    if(!StringUtil.isNullOrEmpty(getUnauthenticatedPassword())) {
      if(!(password.equals(getUnauthenticatedPassword()))) {
        throw new AppException(PUBLICUSERSECURITY.ERR_PASSWORDS_DO_NOT_MATCH);
      }
    }
    // Only the encrypted form is stored; getPassword decrypts on read.
    updateExecutinInfoField(XML_PASSWORD, encrypt(password));
  }

  private String encrypt(String password) throws AppException {
    return EncryptionUtilWrapper.encryptDBPassword(password);
  }


  @Override
  public String getPassword() throws AppException {
    // After removePassword the value attribute is empty, readExecutionInfoField turns that into
    // null, and decrypt passes null through, so the result is null.
    return decrypt(readExecutionInfoField(XML_PASSWORD));
  }

  private String decrypt(String password) throws AppException {
    // Lets an unset password come back as null without calling the decryptor.
    if(password == null) {
      return null;
    }
    return EncryptionUtilWrapper.decryptDBPassword(password);
  }

  @Override
  public PagePlayerState.CwsProcess getSelectedProcess() {
    return CwsProcess.getType(readExecutionInfoField(XML_SELECTED_PROCESS));
  }

  @Override
  public Long getScriptExecutionId() {
    // An absent or empty field gives null rather than 0, unlike the long-valued script ID getters
    // below.
    String field = readExecutionInfoField(XML_SCRIPT_EXECUTION_ID);
    if(field == null) {
      return null;
    }
    Long id = Long.parseLong(field);
    return id;
  }

  @Override
  public void setScriptExecustionId(Long scriptExecutionId) {
    updateExecutinInfoField(XML_SCRIPT_EXECUTION_ID, scriptExecutionId.toString());
  }

  @Override
  public void setSelectedProcess(PagePlayerState.CwsProcess process) {
    // Stores the process code, which getSelectedProcess turns back into a CwsProcess through
    // getType.
    updateExecutinInfoField(XML_SELECTED_PROCESS, process.getCode());
  }

  @Override
  public PagePlayerState.CwsProcessPhase getProcessPhase() {
    CwsProcessPhase phase = CwsProcessPhase.getType(readExecutionInfoField(XML_CWS_PROCES_PHASE));
    // When getType yields null, for example because the field was never set, NONE is returned
    // instead.
    if (phase == null) {
      return CwsProcessPhase.NONE;
    }
    return phase;
  }

  @Override
  public void setProcessPhase(CwsProcessPhase phase) {
    updateExecutinInfoField(XML_CWS_PROCES_PHASE, phase.name());
  }

  @Override
  public List<Long> getProgramIds() {
    String programIds = readExecutionInfoField(XML_PROGRAM_IDS);
    if (programIds == null) {
      return new ArrayList<>();
    }
    // Parses the comma-joined text written by setProgramIdsXML, so "3,7" becomes [3, 7]; a
    // non-numeric part throws NumberFormatException.
    String ids[] = programIds.split(",");
    List<Long> idList = new ArrayList<>(ids.length);
    for (int i = 0; i < ids.length; i++) {
      idList.add(Long.valueOf(ids[i]));
    }
    return idList;
  }

  @Override
  public List<ProgramType> getPrograms() {
    return getProgramsXML(XML_PROGRAM_IDS);
  }

  @Override
  public void setProgramIds(List<Long> programIds) {
    setProgramIdsXML(programIds, XML_PROGRAM_IDS);
  }

  @Override
  public List<ProgramType> getEligiblePrograms() {
    return getProgramsXML(XML_ELIGIBLE_PROGRAM_IDS);
  }

  @Override
  public void setEligibleProgramIds(List<Long> programIds) {
    setProgramIdsXML(programIds, XML_ELIGIBLE_PROGRAM_IDS);
  }

  @Override
  public List<ProgramType> getUndecidedPrograms() {
    return getProgramsXML(XML_UNDECIDED_PROGRAM_IDS);
  }

  /**
   * Set the back button visibility by page. An existing entry for the page is
   * updated, otherwise a new entry is added to the back button list.
   * @param pageName name of the page where we want to update the visibility.
   * @param isVisible visibility status to be written on xml.
   */
  @Override
  public void setBackButtonVisibility(String pageName, boolean isVisible) {

    // Fetches or creates the list element. Its value attribute is blanked and it moves to the end
    // of Root, but its existing BackButton children stay.
    Element backButtonList = updateExecutinInfoField(XML_BACK_BUTTON_LIST, "");

    NodeList backButtons = backButtonList.getElementsByTagName(XML_BACK_BUTTON);

    Element backButton = null;

    if (backButtons != null)
    {
      // The first BackButton with a matching name is updated in place, so a page keeps a single
      // entry.
      for (int i = 0; i < backButtons.getLength(); i++) {
        Element buttonElement = (Element) backButtons.item(i);
          if (pageName.equals(buttonElement.getAttribute(XML_NAME))) {
            buttonElement.setAttribute(XML_VALUE, Boolean.toString(isVisible));
            return;
          }
      }
    }
    // No entry exists for this page yet, so a new BackButton with name and value attributes is
    // appended.
    backButton = backButtonList.getOwnerDocument().createElement(XML_BACK_BUTTON);
    backButton.setAttribute(XML_NAME, pageName);
    backButton.setAttribute(XML_VALUE, Boolean.toString(isVisible));
    backButtonList.appendChild(backButton);
  }

  /**
   * Get the back button visibility by page.
   * @param pageName name of the page where we want to know visibility.
   * @return visibility status already on xml.
   */
  @Override
  public boolean getBackButtonVisibility(String pageName) {
    // Uses the read path so that asking never creates the list; a missing list or page counts as
    // not visible.
    Element backButtonList = readExecutionInfoElement(XML_BACK_BUTTON_LIST);

    if (backButtonList == null) {
      return false;
    }

    NodeList backButtons = backButtonList.getElementsByTagName(XML_BACK_BUTTON);

    for (int i = 0; i < backButtons.getLength(); i++){
      Element buttonElement = (Element) backButtons.item(i);
      if (pageName.equals(buttonElement.getAttribute(XML_NAME))) {
        // Boolean.valueOf is true only for "true", ignoring case; any other text gives false.
        return Boolean.valueOf(buttonElement.getAttribute(XML_VALUE));
      }
    }
    return false;
  }


  @Override
  public void setUndecidedProgramIds(List<Long> programIds) {
    setProgramIdsXML(programIds,XML_UNDECIDED_PROGRAM_IDS);
  }

  @Override
  public void resetRecord() throws InformationalException {
    // Drops the cached document and blanks the stored text, so the next update starts a fresh Root
    // document and the next insert or modify writes an empty Root.
    document=null;
    setExecutionInfo("");
  }

  private void setProgramIdsXML(List<Long> programIds, String xmlTag) {
    // Joins the IDs with commas and no trailing separator, so [3, 7] gives "3,7". An empty list
    // stores "", which reads back as null and therefore as an empty list.
    StringBuffer sb = new StringBuffer();
    for (Iterator iter = programIds.iterator(); iter.hasNext();) {
      Long programId = (Long) iter.next();
      sb.append(programId);
      if (iter.hasNext()) {
        sb.append(",");
      }
    }
    updateExecutinInfoField(xmlTag, sb.toString());
  }

  private List<ProgramType> getProgramsXML(String xmlTag){
    String programIds = readExecutionInfoField(xmlTag);
    if (programIds == null) {
      return new ArrayList<>();
    }
    String ids[] = programIds.split(",");
    List<ProgramType> idList = new ArrayList<>(ids.length);
    for (int i = 0; i < ids.length; i++) {
      // One DAO lookup per ID, in stored order.
      idList.add(programTypeDAO.get(Long.valueOf(ids[i])));
    }
    return idList;
  }

  /**
   * A record with no fields set still gets a serialized empty Root document instead of null or "".
   * A stored record whose fields were neither read nor set keeps its execution info.
   */
  private void modifyExecutionInfoField() {
    if(this.document ==null) {
      if(getID() != null && getExecutionInfo() != null && !"".equals(getExecutionInfo())) {
        return;
      }
      this.document = createNewDocument();
    }
    // Re-serializes the whole cached document, so every field touched since load is written at
    // once.
    String xml = convertToText(this.document);
    setExecutionInfo(xml);
  }

  @Override
  public boolean isExistingRecord(long id)  throws AppException, InformationalException {
    // Reads through a separate entity instance by key, so this object's own ID and cached document
    // play no part.
    norvora.citizenworkspace.entity.intf.PagePlayerState playerState = PagePlayerStateFactory.newInstance();
    norvora.citizenworkspace.entity.struct.PagePlayerStateKey key = new PagePlayerStateKey();
    PagePlayerStateDtls dtls = null;
    key.playerID = id;

    try {
      dtls = playerState.read(key);
      return dtls != null;
    } catch (RecordNotFoundException e) {
      return false;
    }
  }


  @Override
  public void insert() throws InformationalException {
    // Must run before super.insert so the serialized XML is already in the details being written;
    // both modify overloads follow the same order.
    modifyExecutionInfoField();
    super.insert();
  }

  @Override
  public void modify(Integer versionNo) throws InformationalException {
    modifyExecutionInfoField();
    super.modify(versionNo);
  }

  @Override
  public void modify() throws InformationalException {
    modifyExecutionInfoField();
    super.modify();
  }

  private String getExecutionInfo() {
    String executionInfo = ((PagePlayerStateDtls) getDtls()).executionInfo;
    return executionInfo;
  }

  private void setExecutionInfo(String executionInfo) {
    ((PagePlayerStateDtls) getDtls()).executionInfo = executionInfo;
  }

  /**
   * Converts a given XML document to text.
   */
  private String convertToText(Document doc) {
    return XmlTools.convertW3CDocumentToText(doc);
  }

  /**
   * Converts the text representation of the XML document into a Document
   * object.
   */
  private Document convertToDocument(String xml) {
    return XmlTools.parseXmlText(xml);
  }

  /**
   * Creates a new XML document.
   */
  private Document createNewDocument() {
    Document doc = XmlTools.createNewDocument();
    Element root = doc.createElement(XML_ROOT);
    doc.appendChild(root);
    return doc;
  }


  /**
   * An element with an empty value attribute counts as unset, so fields cleared with "" read back
   * as null.
   */
  private String readExecutionInfoField(String xmlElement) {
    Element element = readExecutionInfoElement(xmlElement);
    if(element ==null) {
      return null;
    }
    String value = element.getAttribute(XML_VALUE);
    if(value == null || "".equals(value)) {
      return null;
    }
    return value;
  }

  private Element readExecutionInfoElement(String xmlElement) {
    // A stored record parses its text on first read and caches it. A record without an ID sees
    // only what was set on this object, and returns null until the first update.
    if(getID() != null) {
      if(document == null) {
        if(getExecutionInfo() == null) {
          return null;
        }
        document = convertToDocument(getExecutionInfo());
      }
    } else {
      if(document == null) {
        return null;
      }
    }
    Element root = document.getDocumentElement();
    NodeList nodeList = root.getElementsByTagName(xmlElement);
    if(nodeList.getLength() == 0) {
      return null;
    }
    // getElementsByTagName searches all descendants, so a second element with this tag anywhere
    // under Root raises a runtime exception.
    if(nodeList.getLength() > 1) {
      throw new AppRuntimeException(XMLPROCESSING.ERR_PROCESSING_XML);
    }
    return (Element) nodeList.item(0);
  }

  /**
   * Creates or updates a field in the XML document. The structure is;
   * <Root>
   *  <Field value = 'the value'/>
   * </Root>
   *
   */
  private Element updateExecutinInfoField(String xmlElement, String value) {
    if(getID() != null ) {
      if(document == null) {
        // Blank stored text is not parsed; a fresh Root document is started instead.
        if(getExecutionInfo() != null && !"".equals(getExecutionInfo())) {
          document = convertToDocument(getExecutionInfo());
        } else {
          document = createNewDocument();
        }
      }
    } else { //new record
      if(document == null) {
        document = createNewDocument();
      }
    }
    Element root = document.getDocumentElement();
    Element element = null;
    // An existing element is reused, so its child elements, such as back buttons or history
    // entries, survive the update.
    NodeList nodeList = root.getElementsByTagName(xmlElement);
    if(nodeList.getLength() == 0) {
      element = document.createElement(xmlElement);
    } else {
      element =  (Element) nodeList.item(0);
    }
    // Checked after the lookup but before setAttribute, so with duplicates nothing has been
    // changed when the exception is thrown.
    if(nodeList.getLength() > 1) {
      throw new AppRuntimeException(XMLPROCESSING.ERR_PROCESSING_XML);
    }
    element.setAttribute(XML_VALUE, value);
    // Attaches a new element; an element that is already a child of Root is moved to its end.
    root.appendChild(element);
    return element;
  }

  @Override
  public String getUnauthenticatedUsername() {
    String returnValue =  readExecutionInfoField(XML_AUNAUTHENTICATED_USERNAME);
    // Absent or cleared values give "" rather than null, so setUsername's isNullOrEmpty check
    // treats them as no stored username.
    if(null != returnValue) {
      return returnValue;
    }
    return "";
  }

  @Override
  public String getUnauthenticatedPassword() {
    String returnValue =  readExecutionInfoField(XML_AUNAUTHENTICATED_PASSWORD);
    if(null != returnValue) {
      try {
        return decrypt(returnValue);
      } catch (AppException e) {
        // The method declares no checked exception, so a decryption failure is rethrown unchecked.
        throw new AppRuntimeException(e);
      }
    }
    return "";
  }

  @Override
  public void setUnauthenticatedUsername(String username) throws AppException {
    updateExecutinInfoField(XML_AUNAUTHENTICATED_USERNAME, username);
  }

  @Override
  public void setUnauthenticatedPassword(String password) throws AppException {
    updateExecutinInfoField(XML_AUNAUTHENTICATED_PASSWORD, encrypt(password));
  }
  /**
   * Save the results of the triage filter test for future use.
   * @param xmlResults
   */
  @Override
  public void setTriageResults(String xmlResults) {
    updateExecutinInfoField(XML_TRIAGE_RESULTS, xmlResults);
  }

  /**
   * Get the results of the triage filter test, if already executed by this user.
   * @return the results.
   */
  @Override
  public String getTriageResults() {
    return readExecutionInfoField(XML_TRIAGE_RESULTS);
  }

  /**
   * Get the execution ID for the intake script referenced by the user.
   * @return the execution ID as a long
   */
  @Override
  public long getIntakeScriptInfoID() {
    // An absent or empty field gives 0, so a stored ID of 0 and no ID look the same; the other
    // long-valued ID getters follow the same rule.
    String id = readExecutionInfoField(XML_INTAKE_SCRIPT_EXECUTION_ID);
    if(id != null) {
      return Long.valueOf(id);
    }
    return 0;
  }

  @Override
  public long getLifeEventScriptInfoID() {
    String id = readExecutionInfoField(XML_LIFEEVENT_SCRIPT_EXECUTION_ID);
    if(id != null) {
      return Long.valueOf(id);
    }
    return 0;
  }

  @Override
  public long getScreeningScriptInfoID() {
    String id = readExecutionInfoField(XML_SCREENING_SCRIPT_EXECUTION_ID);
    if(id != null) {
      return Long.valueOf(id);
    }
    return 0;
  }

  @Override
  public long getTriageScriptInfoID() {
    String id = readExecutionInfoField(XML_TRIAGE_SCRIPT_EXECUTION_ID);
    if(id != null) {
      return Long.valueOf(id);
    }
    return 0;
  }

  /**
   * Save the intake script execution ID for future use
   * @param scriptExecutionID
   */
  @Override
  public void setIntakeScriptInfoID(long scriptExecutionID) {
    updateExecutinInfoField(XML_INTAKE_SCRIPT_EXECUTION_ID, String.valueOf(scriptExecutionID));
  }

  @Override
  public void setLifeEventScriptInfoID(long scriptExecutionID) {
    updateExecutinInfoField(XML_LIFEEVENT_SCRIPT_EXECUTION_ID, String.valueOf(scriptExecutionID));
  }

  @Override
  public void setScreeningScriptInfoID(long scriptExecutionID) {
    updateExecutinInfoField(XML_SCREENING_SCRIPT_EXECUTION_ID, String.valueOf(scriptExecutionID));
  }

  /**
   * Save the triage script execution ID for future use.
   * @param scriptExecutionID
   */
  @Override
  public void setTriageScriptInfoID(long scriptExecutionID) {
    updateExecutinInfoField(XML_TRIAGE_SCRIPT_EXECUTION_ID, String.valueOf(scriptExecutionID));
  }

  @Override
  public void setFilterScreeningScriptInfoID(Long scriptExecutionID) {
    updateExecutinInfoField(XML_FILTER_SCREENING_SCRIPT_EXECUTION_ID, String.valueOf(scriptExecutionID));
  }

  @Override
  public void setSubmissionScriptInfoID(Long scriptExecutionID) {
    updateExecutinInfoField(XML_SUBMISSION_SCRIPT_EXECUTION_ID, String.valueOf(scriptExecutionID));

  }

  /**
   * Get the execution ID for the filter screening script referenced by the user.
   * @return the execution ID as a long
   */
  @Override
  public long getFilteredScreeningScriptInfoID() {
    String id = readExecutionInfoField(XML_FILTER_SCREENING_SCRIPT_EXECUTION_ID);
    if(id != null) {
      return Long.valueOf(id);
    }
    return 0;
  }

  /**
   * Save the life event ID.
   * @param lifeEventID
   */
  @Override
  public void setLifeEventID(Long lifeEventID) {
    updateExecutinInfoField(XML_LIFE_EVENT_ID, String.valueOf(lifeEventID));
  }

  /**
   * Save a motivationID.
   * @param motivationID
   */
  @Override
  public void setMotivationID(Long motivationID) {
    updateExecutinInfoField(XML_MOTIVATION_ID, String.valueOf(motivationID));
  }

  /**
   * Get the motivation ID.
   * @return the motivation ID as a long
   */
  @Override
  public long getMotivationID() {
    String id = readExecutionInfoField(XML_MOTIVATION_ID);
    if(id != null) {
      return Long.valueOf(id);
    }
    return 0;
  }

  @Override
  public void removeUnauthenticatedCredentials() {
    // Writes empty values rather than removing elements. The unauthenticated getters then return
    // "", which turns off the match checks in setUsername and setPassword.
    updateExecutinInfoField(XML_AUNAUTHENTICATED_USERNAME, "");
    updateExecutinInfoField(XML_AUNAUTHENTICATED_PASSWORD, "");
  }

  @Override
  public void removePassword() {
    // The empty value reads back as null, so getPassword returns null afterwards.
    updateExecutinInfoField(XML_PASSWORD, "");
  }

  @Override
  public ConcernRole getNavigator() {
    String id = readExecutionInfoField(XML_NAVIGATOR_ID);
    if(id != null) {
      // Only the ID is stored; it is resolved through the DAO on each call, and with no ID stored
      // null is returned without a lookup.
      return concernRoleDAO.get(Long.valueOf(id));
    }
    return null;
}

  @Override
  public void setNavigator(ConcernRole navigator) {
    updateExecutinInfoField(XML_NAVIGATOR_ID, String.valueOf(navigator.getID()));
  }

  @Override
  public String getNavigatorToken() {
    return readExecutionInfoField(XML_NAVIGATOR_TOKEN);
  }

  @Override
  public void setNavigatorToken(String token) {
    updateExecutinInfoField(XML_NAVIGATOR_TOKEN, token);
  }

  @Override
  public void setApplicationType(Long applicationTypeID) {
    updateExecutinInfoField(XML_APPLICATION_TYPE_ID, Long.toString(applicationTypeID));
  }

  @Override
  public String getApplicationTypeID() {
    return readExecutionInfoField(XML_APPLICATION_TYPE_ID);
  }

  @Override
  public void setSelectedProgramID(long programTypeID){
    updateExecutinInfoField(XML_PROGRAM_TYPE_ID, Long.toString(programTypeID));
  }

  @Override
  public String getSelectedProgramTypeID() {
    return readExecutionInfoField(XML_PROGRAM_TYPE_ID);
  }

  @Override
  public void setAppealRequestID(Long id) {
    updateExecutinInfoField(XML_APPEAL_REQUEST_ID, Long.toString(id));
  }

  @Override
  public long getAppealRequestID() {
    return  Long.valueOf(readExecutionInfoField(XML_APPEAL_REQUEST_ID));
  }

  @Override
  public void pushHistoryStack(String pageName) {

    // Fetches or creates the stack element; its value attribute is blanked and it moves to the end
    // of Root, but existing entries stay.
    Element historyStack = updateExecutinInfoField(XML_HISTORY_STACK, "");
    Element previousPage = null;

    previousPage = historyStack.getOwnerDocument().createElement(XML_PREVIOUS_PAGE);
    previousPage.setAttribute(XML_NAME, pageName);
    // Entries are appended, so the last child is the top of the stack: after pushing A and then B,
    // the first pop returns B.
    historyStack.appendChild(previousPage);

  }

  @Override
  public  String popHistoryStack() {
    Element historyStack = readExecutionInfoElement(XML_HISTORY_STACK);
    // A missing stack, or one with no entries, gives null.
    if(!(historyStack == null) && historyStack.hasChildNodes())
    {
      // Reads the most recently pushed entry before removing it, then returns its name.
      Element previousPage = (Element) historyStack.getLastChild();
      historyStack.removeChild(historyStack.getLastChild());
      return previousPage.getAttribute(XML_NAME);
    }
    return null;
  }

  @Override
  public void createHistoryStack() {

    // Creates the stack if it is missing, then removes every entry, leaving one empty HistoryStack
    // element.
    Element historyStack = updateExecutinInfoField(XML_HISTORY_STACK, "");

    while (historyStack.hasChildNodes())
    {
      historyStack.removeChild(historyStack.getLastChild());
    }

  }

}
