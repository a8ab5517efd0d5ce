package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.rules.impl.Program;
import norvora.citizenworkspace.screening.impl.ScreeningResultsForDisplay;
import norvora.citizenworkspace.screening.impl.ScreeningResultsHelper;
import norvora.citizenworkspace.security.impl.UserSession;
import norvora.citizenworkspace.security.impl.UserSessionDAO;
import norvora.util.common.util.LocaleUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ScreeningResults extends
norvora.citizenworkspace.facade.base.ScreeningResults {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;
  @Inject
  private ProgramTypeDAO programDAO;
  @Inject
  private ScreeningResultsHelper screeningResultsHelper;
  @Inject
  private UserSessionDAO userSessionDAO;
  @Inject
  private ResourceStoreHelper resourceStoreHelper;
    
  public ScreeningResults() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * It returns an XMLData object with all data required to 
   * render screening results
   * 
   * @param key the playerID
   */
  @Override
  public XMLData getScreeningResults(PlayerIDKey key) 
      throws AppException, InformationalException {
    CitizenSession citizenSession = citizenSessionProvider.get();
    
    // A player ID of zero means there is no session yet, so one is created, tied to the IEG
    // execution, and saved before its ID is read further down.
    if (key.playerID != 0) {
      citizenSession.loadSession(key.playerID);
    } else {
      citizenSession.createSession();
      citizenSession.setScreeningScriptInfoID(key.iegExecutionID);
      citizenSession.saveSession();
    }
    
    // Runs after the session is loaded or created and before the UserSession is read, so the
    // screening below works on a session already cleared of duplicate completed screenings.
    citizenSession.deleteIdenticalCompletedScreenings();
    
    // Looked up by the citizen session's ID, which is why the save in the new-session branch must
    // come first.
    UserSession userSession = userSessionDAO.get(citizenSession.getSessionID());
    ScreeningResultsForDisplay screeningResultsForDisplay = userSession.performScreening();
    
    return this.convertScreeningResultsToXml(
        screeningResultsForDisplay.getScreenedPrograms(),
        screeningResultsForDisplay.getProgramMap(), false, screeningResultsForDisplay.getScreeningType());
  }
  
  /**
   * It returns an XMLData object with all data required to render
   * the first section (the eligibility section) of the screening 
   * results page
   * 
   * @param key the playerID
   */
  @Override
  public XMLData getScreeningResultsLite(PlayerIDKey key) throws AppException, InformationalException {
    
    CitizenSession citizenSession = citizenSessionProvider.get();
    // There is no create branch here: the lite view only works on a session that already exists
    // for the given player ID.
    citizenSession.loadSession(key.playerID);
    
    ScreeningResultsForDisplay screeningResultsForDisplay =
        screeningResultsHelper.performFilteredScreening(citizenSession);
    
    return this.convertScreeningResultsToXml(
        screeningResultsForDisplay.getScreenedPrograms(),
        screeningResultsForDisplay.getProgramMap(), true, screeningResultsForDisplay.getScreeningType());
  }
    
  private XMLData convertScreeningResultsToXml(
      List<Program> programs, 
      Map<String, ProgramType> programMap, 
      boolean isFilteredScreening, 
      ScreeningType screeningType) throws AppException, InformationalException {
    
    // Used only to localise each program's explanation text; labels come from the resource store.
    Locale currentUserLocale = LocaleUtils.parseLocale(TransactionInfo.getProgramLocale());
    
    XMLData results = new XMLData();
    
    Document document = XmlTools.createNewDocument();
    
    Element root = document.createElement("programs");
    document.appendChild(root);
    
    Element rescreening = document.createElement("rescreening");
    // The allowRescreening attribute is always written as "true" or "false", but the label, suffix
    // and URL children are added only when it is true.
    boolean rescreenInd = screeningType.getRescreenInd();
    rescreening.setAttribute("allowRescreening", String.valueOf(rescreenInd));
    root.appendChild(rescreening);
    
    if (rescreenInd) {
      
      Element rescreeningLinkLabel = document.createElement("label");
      rescreening.appendChild(rescreeningLinkLabel);
      
      String rescreeningLabelText;
      // The program-selection wording is used only when selection is enabled and more than one
      // program type is active; with selection enabled and exactly one active type, the
      // no-selection label is used.
      if (screeningType.getProgramSelectionInd() && 
          screeningType.listActiveProgramTypes().size() > 1) {
        rescreeningLabelText = resourceStoreHelper.getPropertyValue(
            "ScreeningResults", "Rescreening.Label.ProgramSelect");
      } else {
        rescreeningLabelText = resourceStoreHelper.getPropertyValue(
            "ScreeningResults", "Rescreening.Label.NoProgramSelect");
      }
      rescreeningLinkLabel.appendChild(document.createTextNode(rescreeningLabelText));
      
      Element rescreeningLinkLabelSuffix = document.createElement("labelSuffix");
      String rescreeningLabelSuffixText = resourceStoreHelper.getPropertyValue(
          "ScreeningResults", "Rescreening.Label.Suffix");
      rescreeningLinkLabelSuffix.appendChild(document.createTextNode(rescreeningLabelSuffixText));
      rescreening.appendChild(rescreeningLinkLabelSuffix);
      
      Element rescreeningLinkURL = document.createElement("url");
      rescreening.appendChild(rescreeningLinkURL);
      // Built as a relative path under the current program locale, using the same locale string
      // that was parsed above.
      String rescreeningURL =
          "../" + TransactionInfo.getProgramLocale() + "/" +
              "CitizenWorkspace_rescreeningPage.do" + "?iegExecutionID=";
      rescreeningLinkURL.appendChild(document.createTextNode(rescreeningURL));
    }
    Element howToApply = document.createElement("description");
    XmlTools.appendLocalizableTextText(screeningType.amIEligible(), howToApply);
    root.appendChild(howToApply);
    
    for (Program prog : programs) {
      // The map supplied with the screening is tried first, and the DAO is read only for
      // references missing from it. A reference found in neither place is logged and stops the
      // whole conversion with a RuntimeException, so no partial XML is returned.
      ProgramType pt = programMap.get(prog.programTypeReference());
  
      if (pt == null) {
        pt = programDAO.readActiveByReference(prog.programTypeReference());
      }

      if (pt == null) {
        Trace.kTopLevelLogger.error("Program with reference '" + prog.programTypeReference() + "' not found.");
        throw new RuntimeException(
            "Program with reference '" + prog.programTypeReference() + "' not found.");
        
      } else if (pt == null) {
        continue;
      }
      Element program = document.createElement("program");
      root.appendChild(program);
    
      Element ID = document.createElement("id");
      program.appendChild(ID);
      ID.appendChild(document.createTextNode(pt.getID().toString()));
      
      Element name = document.createElement("name");
      program.appendChild(name);        
      Element label = document.createElement("label");
      name.appendChild(label);
      label.appendChild(document.createTextNode(pt.name().getValue()));    
        
      Element uri = document.createElement("uri");
      name.appendChild(uri);
      uri.appendChild(document.createTextNode(pt.getUrl()));
      
      Element description = document.createElement("description");
      program.appendChild(description);
      
      description.appendChild(document.createTextNode(prog.explanation().toLocale(currentUserLocale)));
      
      // The eligible attribute is always present, as the text "true" or "false" from the program's
      // decision.
      if (prog.eligible()) {
        program.setAttribute("eligible", "true");
      } else {
        program.setAttribute("eligible", "false");
      }
      
      // Only the filtered view marks membership. A program whose type came from the map gets
      // "true"; one resolved through the DAO fallback above gets "false". For example, if the map
      // holds only types A and B and a screened program references C, then C is shown with
      // inScreening "false".
      if (isFilteredScreening) {
        Element inScreening = document.createElement("inScreening");
        program.appendChild(inScreening);
        
        if (programMap.get(prog.programTypeReference()) != null) {
          inScreening.appendChild(document.createTextNode("true"));
          
        } else {
          inScreening.appendChild(document.createTextNode("false"));
        }
      }      
    }
    // The DOM is serialised to text, which is the only form the caller receives.
    results.xmlData = XmlTools.convertW3CDocumentToText(document);
    return results;
  }
}
