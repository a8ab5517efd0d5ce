package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.configuration.impl.ApplicationCategoryLinkDAO;
import norvora.citizenworkspace.configuration.impl.PDFFormProgramLink;
import norvora.citizenworkspace.configuration.impl.PDFFormProgramLinkDAO;
import norvora.citizenworkspace.facade.struct.EligibilityProgramDetails;
import norvora.citizenworkspace.facade.struct.RelatedProgramDetails;
import norvora.citizenworkspace.facade.struct.RelatedProgramDetailsList;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.codetable.impl.LOCALEEntry;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;
import norvora.workspaceservices.intake.impl.ApplicationTypeProgramLink;
import norvora.workspaceservices.intake.impl.ApplicationTypeProgramLinkDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.List;
import java.util.Objects;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * This class is responsible for getting eligibility next steps details.
 */
public class EligibilityNextStepsHelper {
  
  /**
   * an application type program link DAO instance used to hold records
   */
  @Inject
  private ApplicationTypeProgramLinkDAO applicationTypeProgramLinkDAO;
  
  /**
   * a PDF form program link DAO instance used to hold form type details
   */
  @Inject
  private PDFFormProgramLinkDAO pdfFormProgramLinkDAO;
  
  /**
   * an Application category link DAO instance used to hold application category details
   */
  @Inject
  private ApplicationCategoryLinkDAO appCatLinkDAO;
  
  /**
   * The citizen session provider instance
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;
  
  /**
   * the Program Type DAO instance used to hold program record details
   */
  @Inject
  private ProgramTypeDAO programTypeDAO;
  
  /**
   * Constant used to identify online application details
   */
  private final String kONLINE = "online";
  
  /**
   * Constant used to identify PDF application details
   */
  private final String kPDFPPLICATION = "pdf";
  
  /**
   * Constant used to identify Programs to be applied in a local office 
   */
  private final String kLOCALOFFICE = "local_office";
  
  /**
   * Members are injected here by hand, so instances created with new still get their DAOs and
   * session provider.
   */
  public EligibilityNextStepsHelper() {
    super();
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * This method is used to get eligibility details, and populate them in a XML fragment
   * 
   * @param programTypeList
   * @param potEligibleInd
   * @param playerID
   * @param fragment
   */
  public void getEligibilityNextStepsDetails(final List<ProgramType> programTypeList, final boolean potEligibleInd, final long playerID, final DocumentFragment fragment) 
  {

    
    // Each program type can produce up to three kinds of program element, always appended in the
    // order online, PDF, local office. A program with several online types or PDF forms produces
    // one element for each.
    for (ProgramType programType : programTypeList) {
      // First process programs for which we can apply online
      processOnlinePrograms(programType, playerID, fragment, potEligibleInd);

      // Get applications for a programType that can be submitted via a PDF
      // form.
      processPDFApplications(programType, playerID, fragment, potEligibleInd);
      
      // see if a program should be applied for in a local office
      processLocalOfficeApplications(programType, fragment, potEligibleInd);
    }
  }
  
  /**
   * This method is used to process program details, by passing an eligibility program details list and an intake application type list.
   * 
   * @param programType
   * @param playerID
   * @param fragment
   * @param potEligibleInd
   */
 private void processOnlinePrograms(final ProgramType programType, final long playerID,
     final DocumentFragment fragment, final boolean potEligibleInd) {
  
   List<ApplicationTypeProgramLink> intakeTypeLinkList = applicationTypeProgramLinkDAO.listActiveByProgramType(programType);

    for (ApplicationTypeProgramLink applicationTypeProgramLink : intakeTypeLinkList) {
      // we are only interested in application types that have an application
      // category associated with them.
      IntakeApplicationType intakeApplicationType =
        applicationTypeProgramLink.getIntakeApplicationType();

      // An online application type is listed only if it has at least one active application
      // category. A link with no category, or with another channel, adds nothing to the fragment.
      if (intakeApplicationType.getApplicationChannel().equals(
        ApplicationChannelEntry.ONLINE)
          && appCatLinkDAO.searchActiveByApplicationType(
            intakeApplicationType).size() != 0) {
        // Add eligibility program details
        EligibilityProgramDetails details = new EligibilityProgramDetails();

        details.programName = programType.name()
          .getValue();
        details.programTypeID = (Long) programType.getID();
        details.summaryText = programType.summary().getValue();
        details.potEligibleInd = potEligibleInd;
        details.url = programType.getUrl();
        details.localOfficeText = programType.localOffice()
          .getValue();
        // Online entries have no PDF form, so the resource name is blank. The URL and local office
        // text come from the program type.
        details.pdfResourceName = "";

        /*
         * determine related programs - note: although we don't show them
         * related programs for those we are not likely to be eligible for, we
         * still need to iterate through what programs are associated with the
         * application type.
         */
        RelatedProgramDetailsList relatedProgramDetailsList =
          new RelatedProgramDetailsList();

        // Related programs come from the application type's own active program list, not from the
        // link list above. So a program shared through several application types can appear once
        // under each of them.
        List<ProgramType> programTypeList = applicationTypeProgramLink.getIntakeApplicationType().listActiveProgramTypes();

        for (ProgramType linkedProgramType : programTypeList) {
          // IDs are compared with Objects.equals, so the program being processed is left out of
          // its own related list. Every other program linked to the same application type is kept,
          // whether or not the citizen is eligible for it.
          if (!Objects.equals(programType.getID(), linkedProgramType.getID())) {
            // this program is related to the one we're processing
            RelatedProgramDetails relatedProgramDetails =
              new RelatedProgramDetails();

            // copy in Program details into transfer object
            relatedProgramDetails.programName =
              linkedProgramType.name().getValue();
            relatedProgramDetails.programTypeID =
              (Long) linkedProgramType.getID();

            // add to transfer object.
            relatedProgramDetailsList.details.addRef(relatedProgramDetails);

          }
        }

        // now, see which related programs are eligible.
        CitizenSession citizenSession = citizenSessionProvider.get();
        // The session is loaded again for each application type link, because the eligible list
        // read below comes from the session for this player ID.
        citizenSession.loadSession(playerID);

        List<ProgramType> eligiblePrograms =
          citizenSession.getEligiblePrograms();

        // The loop marks a related program as potentially eligible if its ID matches any program
        // in the session's eligible list. It sets the flag but never clears it, so programs that
        // don't match keep the default from construction.
        for (int i = 0; i < relatedProgramDetailsList.details.size(); i++) {
          for (ProgramType eligibleProgramType : eligiblePrograms) {
            if (relatedProgramDetailsList.details.item(i).programTypeID == (Long) eligibleProgramType.getID()) {
              relatedProgramDetailsList.details.item(i).potEligibleInd = true;
            }
          }
        }

        // process the program details
        processProgramDetails(details, relatedProgramDetailsList, fragment,
          kONLINE, (Long)intakeApplicationType.getID());
      }
    }
  }
  
  /**
   * This method is used to process PDF application details, and accept Program type details and a PDF form program list.
   * 
   * @param programType
   * @param playerID
   * @param fragment
   * @param potEligibleInd
   */
  private void processPDFApplications(final ProgramType programType, final long playerID,
    final DocumentFragment fragment, final boolean potEligibleInd) {

    List<PDFFormProgramLink> pdfFormProgramLinkList =
      pdfFormProgramLinkDAO.searchActiveByProgramType(programType);
    
    // The PDF section is the only place that reads the program name in the transaction's program
    // locale. The other sections, and the related program names, use the default value.
    String locale = TransactionInfo.getInfo().getInfoProgramLocale();
    LOCALEEntry localeEntry = LOCALEEntry.get(locale);

    for (PDFFormProgramLink pdfFormProgramLink : pdfFormProgramLinkList) {
      EligibilityProgramDetails details = new EligibilityProgramDetails();

      details.programName = programType.name()
        .getValue(localeEntry);
      details.programTypeID = (Long) programType.getID();
      details.summaryText = programType.summary().getValue();
      details.potEligibleInd = potEligibleInd;
      // PDF entries carry no URL or local office text. Both are set to blank so their elements are
      // empty rather than missing.
      details.url = "";
      details.localOfficeText = "";
      // The PDF section fills in the resource name and form ID. Other sections leave the form ID
      // unset, so its element holds the struct's default value.
      details.pdfResourceName =
        pdfFormProgramLink.getPDFForm().getPDFFormResourceName();
      details.pdfFormID = (Long) pdfFormProgramLink.getPDFForm().getID();

      /*
       * determine related programs - note: although we don't show them related
       * programs for those we are not likely to be eligible for, we still need
       * to iterate through what programs are associated with the PDF form.
       */
      RelatedProgramDetailsList relatedProgramDetailsList =
        new RelatedProgramDetailsList();

      // Related programs for a PDF form are the active program links of that form. The current
      // program is dropped by ID further down.
      List<PDFFormProgramLink> pdfFormProgramLinkSubList =
        pdfFormProgramLink.getPDFForm().listActiveProgramTypes();

      for (PDFFormProgramLink pdfLink : pdfFormProgramLinkSubList) {

        ProgramType linkedProgramType = pdfLink.getProgramType();

        if (!Objects.equals(programType.getID(), linkedProgramType.getID())) {
          // this program is related to the one we're processing
          RelatedProgramDetails relatedProgramDetails =
            new RelatedProgramDetails();

          // copy in program details into transfer object
          relatedProgramDetails.programName =
            linkedProgramType.name().getValue();
          relatedProgramDetails.programTypeID =
            (Long) linkedProgramType.getID();

          // add to transfer object.
          relatedProgramDetailsList.details.addRef(relatedProgramDetails);
        }
      }

      // see which related programs are eligible.
      CitizenSession citizenSession = citizenSessionProvider.get();
      // As in the online case, the session is reloaded for each form before its eligible list is
      // read.
      citizenSession.loadSession(playerID);

      List<ProgramType> eligiblePrograms =
        citizenSession.getEligiblePrograms();

      for (int i = 0; i < relatedProgramDetailsList.details.size(); i++) {
        for (ProgramType eligibleProgram : eligiblePrograms) {
          if (relatedProgramDetailsList.details.item(i).programTypeID  == (Long) eligibleProgram.getID()) {
            relatedProgramDetailsList.details.item(i).potEligibleInd = true;
          }
        }
      }
      // process program details
      processProgramDetails(details, relatedProgramDetailsList, fragment,
        kPDFPPLICATION, 0L);
    }
  }
  
  /**
   * This method is used to process local office applications, and accept Program type details.
   * 
   * @param programType
   * @param fragment
   * @param potEligibleInd
   */
  private void processLocalOfficeApplications(final ProgramType programType,
    final DocumentFragment fragment, final boolean potEligibleInd) {

    // A local office entry is written only when the program type's indicator is set. It never
    // lists related programs.
    if (programType.getLocalOfficeIndicator()) {
      EligibilityProgramDetails details = new EligibilityProgramDetails();

      details.programName = programType.name()
        .getValue();
      details.programTypeID = (Long) programType.getID();
      // The summary here is the local office text, not the program summary, so both elements hold
      // the same text.
      details.summaryText = programType.localOffice().getValue();
      details.potEligibleInd = potEligibleInd;
      details.url = "";
      details.localOfficeText = programType.localOffice().getValue();
      details.pdfResourceName = "";

      // An empty related list makes processProgramDetails skip the relatedPrograms element.
      processProgramDetails(details, new RelatedProgramDetailsList(),
        fragment, kLOCALOFFICE, 0L);
    }
  }
  
  /**
   * This method is used to process program details and their related programs, and accept eligibility program details, a related program details list, and a
   * XML fragment.
   * 
   * @param details
   * @param relatedProgramDetailsList
   * @param fragment
   * @param section
   * @param applicationTypeID
   */
  private void processProgramDetails(
    final EligibilityProgramDetails details,
    final RelatedProgramDetailsList relatedProgramDetailsList,
    final DocumentFragment fragment, final String section,
    final long applicationTypeID) {

    Document document = fragment.getOwnerDocument();

    // Each program element is appended to the fragment before its children are filled in. Elements
    // therefore appear in the order the sections call this method.
    Element program = document.createElement("program");
    fragment.appendChild(program);

    Element programName = document.createElement("name");
    program.appendChild(programName);
    // Text nodes are built straight from the details fields, so every string field must be set.
    // The callers use an empty string where a section has no value.
    programName.appendChild(document.createTextNode(details.programName));

    Element programTypeID = document.createElement("programTypeID");
    program.appendChild(programTypeID);
    programTypeID.appendChild(
      document.createTextNode(String.valueOf(details.programTypeID)));
    
    // The PDF and local office sections pass 0, so a zero ID means the program element gets no
    // applicationTypeID child at all, rather than one holding "0".
    if (applicationTypeID != 0L) {
      Element applicationTypeIDElement = document.createElement("applicationTypeID");
      program.appendChild(applicationTypeIDElement);
      applicationTypeIDElement.appendChild(document.createTextNode(String.valueOf(applicationTypeID)));
    }

    Element summaryText = document.createElement("summary");
    program.appendChild(summaryText);
    summaryText.appendChild(document.createTextNode(details.summaryText));

    Element potentiallyEligibleInd =
      document.createElement("potentiallyEligibleInd");
    program.appendChild(potentiallyEligibleInd);
    potentiallyEligibleInd.appendChild(
      document.createTextNode(String.valueOf(details.potEligibleInd)));

    Element url = document.createElement("url");
    program.appendChild(url);
    url.appendChild(document.createTextNode(details.url));

    Element localOfficeText = document.createElement("localOfficeDetails");
    program.appendChild(localOfficeText);
    localOfficeText
      .appendChild(document.createTextNode(details.localOfficeText));

    Element pdfResourceName = document.createElement("pdfResourceName");
    program.appendChild(pdfResourceName);
    pdfResourceName
      .appendChild(document.createTextNode(details.pdfResourceName));

    Element pdfFormID = document.createElement("pdfFormID");
    program.appendChild(pdfFormID);
    pdfFormID
      .appendChild(document.createTextNode(String.valueOf(details.pdfFormID)));

    // The section string decides which single marker attribute the element gets. A value that
    // matches none of the three constants gets no attribute.
    if (section.equals(kONLINE)) {
      program.setAttribute("applyOnline", "true");
    }
    else if (section.equals(kPDFPPLICATION)) {
      program.setAttribute("hasForm", "true");
    }
    else if (section.equals(kLOCALOFFICE)) {
      program.setAttribute("hasLocalOffice", "true");
    }

    // A relatedPrograms container is added only when at least one related program exists, so
    // consumers will find no empty container.
    if (relatedProgramDetailsList.details.size() > 0) {
      processRelatedPrograms(relatedProgramDetailsList, program, document);
    }
  }
  
  /**
   * This method is used to process related program details, and accept a related program list, an Element and a Document.
   * 
   * @param relatedProgramDetailsList
   * @param program
   * @param document
   */
  private void processRelatedPrograms(
    final RelatedProgramDetailsList relatedProgramDetailsList,
    final org.w3c.dom.Element program, final Document document) {

    Element relatedPrograms = document.createElement("relatedPrograms");
    program.appendChild(relatedPrograms);

    for (int i = 0; i < relatedProgramDetailsList.details.size(); i++) {
      Element relatedProgram = document.createElement("relatedProgram");
      relatedPrograms.appendChild(relatedProgram);

      Element programName = document.createElement("name");
      relatedProgram.appendChild(programName);
      programName.appendChild(
        document.createTextNode(relatedProgramDetailsList.details.item(i).programName));

      Element programTypeID = document.createElement("programTypeID");
      relatedProgram.appendChild(programTypeID);
      programTypeID.appendChild(
        document.createTextNode(String.valueOf(relatedProgramDetailsList.details.item(i).programTypeID)));

      Element programUrl = document.createElement("url");
      relatedProgram.appendChild(programUrl);
      // The URL of each related program is looked up again through the DAO by its stored ID. It is
      // not carried in the related program details.
      programUrl.appendChild(document.createTextNode(
          ((ProgramType)programTypeDAO.get(relatedProgramDetailsList.details.item(i).programTypeID)).getUrl() ));

      Element potentiallyEligibleInd =
        document.createElement("potentiallyEligibleInd");
      relatedProgram.appendChild(potentiallyEligibleInd);
      potentiallyEligibleInd.appendChild(
        document.createTextNode(String.valueOf(relatedProgramDetailsList.details.item(i).potEligibleInd)));
    }
  }
}
