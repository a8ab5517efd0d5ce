package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.CategoryActionStateEntry;
import norvora.citizenworkspace.codetable.impl.MOTIVATIONRESULTSMEMBERSTATUSEntry;
import norvora.citizenworkspace.codetable.impl.ResultsPageActionStateEntry;
import norvora.citizenworkspace.message.impl.MOTIVATIONSExceptionCreator;
import norvora.citizenworkspace.resultscategory.impl.ResultsCategory;
import norvora.citizenworkspace.resultscategory.impl.ResultsCategoryDAO;
import norvora.codetable.impl.GENDEREntry;
import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.common.util.xml.dom.output.XMLOutputter;
import norvora.common.util.xml.dom.xpath.XPath;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.util.impl.XmlTools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

class MotivationValidatorImpl implements MotivationValidator {
  
  @Inject
  private ResultsCategoryDAO resultsCategoryDAO;
  
  @Inject
  private ProgramTypeDAO programTypeDAO;
  
  /** {@inheritDoc} */
  @Override
  public void validateMotivationResultsXML(Document motivationResultDocument) {
    try{
      // Print the contents of the document that is being validated.
      Trace.kTopLevelLogger.debug(XmlTools.convertDocumentToText(motivationResultDocument));
      // Every problem is only logged as a warning and nothing is thrown to the caller, including
      // DOMException or casting failures, which surface as the generic failure message.
      validate(motivationResultDocument);
    } catch(Exception e){
      Trace.kTopLevelLogger.warn(MOTIVATIONSExceptionCreator.INF_VALIDATION_FAIL());
    }
  }

  /**
   * Validate the structure and content of the motivation results document, logging any
   * problems found as warnings.
   * @param motivationResultDocument The document to be validated.
   * @throws DOMException If an XPath expression cannot be evaluated.
   */
  private void validate(Document motivationResultDocument) throws DOMException {

    // Confirm that there is only one 'Results' node.
    confirmCorrectNumberNodes(motivationResultDocument,"Results","Eligibility/Results",1);

    // Confirm that there is only one 'Context' node.
    confirmCorrectNumberNodes(motivationResultDocument,"Context","Eligibility/Context",1);
    // Validate attributes of the Eligibility/Context/Summary element.
    Object summaryPanelObject = (new XPath("Eligibility/Context/Summary")).selectSingleDOMNode(motivationResultDocument);
    if(summaryPanelObject != null){
      Element summaryPanelElement = (Element)summaryPanelObject;
      validateSummaryPanel(summaryPanelElement);
    }
    
    List contextPersonNodesList = (new XPath("Eligibility/Context/Person")).selectNodes(motivationResultDocument);
    // Obtain the household numbers here as we need to check that the Result elements
    // have a similar number of Person nodes later on.
    int numberInHousehold = contextPersonNodesList.size();
    
    // Validate the Context and its attributes.
    //   Each personID entry has to be unique.
    if(contextPersonNodesList.size() == 0){ 
      Trace.kTopLevelLogger
      .warn(
          MOTIVATIONSExceptionCreator.INF_VALIDATION_MANDATORY_ELEMENT_MISSING(
              "Person","Eligibility/Context/Person").getMessage(TransactionInfo.getProgramLocale()));
    }
    List<String> contextPersons = new LinkedList<String>();
    for(int i = 0; i < contextPersonNodesList.size(); i++){
      validateContextPerson(contextPersons,contextPersonNodesList.get(i));
    }

    // There has to be at least one Category element.
    List categoryNodeList = (new XPath("Eligibility/Results/Category")).selectNodes(motivationResultDocument);
    if(categoryNodeList.size() == 0){
      Trace.kTopLevelLogger
      .warn(
          MOTIVATIONSExceptionCreator.INF_VALIDATION_MANDATORY_ELEMENT_MISSING(
              "Category","Eligibility/Results/Category").getMessage(TransactionInfo.getProgramLocale()));
    }
    // Category ids are checked for uniqueness across all Categories of the document.
    List<String> categories = new LinkedList<String>();
    for(int i = 0; i < categoryNodeList.size(); i++){
      // Validate each Category node.
      validateCategory(categories,categoryNodeList.get(i));

      // Validate each Results/Category/Result nodes that appear under each Category node.
      List categoryResultNodeList = (new XPath("Eligibility/Results/Category["+(i+1)+"]/Result")).selectNodes(motivationResultDocument);
      if(categoryResultNodeList.size() == 0){
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_MANDATORY_ELEMENT_MISSING(
                "Result","Eligibility/Results/Category/Result")
            .getMessage(TransactionInfo.getProgramLocale()));
      }
      // Result ids only need to be unique within one Category, because a new list is created per
      // Category.
      List<String> results =  new LinkedList<String>();
      for(int j = 0; j < categoryResultNodeList.size(); j++){
        validateResult(results,categoryResultNodeList.get(j));
        // Determine that the same number of Result/Person elements allocated as set out in
        // the Context element.
        List resultPersonNodeList = (new XPath("Eligibility/Results/Category["+(i+1)+"]/Result["+(j+1)+"]/Person")).selectNodes(motivationResultDocument);
        // Each Result is expected to list every household member once, so a count different from
        // the Context/Person count is reported; for example, three Context persons and two Result
        // persons gives a warning quoting "3".
        if(resultPersonNodeList.size() != numberInHousehold){
          Trace.kTopLevelLogger
          .warn(
              MOTIVATIONSExceptionCreator.INF_VALIDATION_HOUSEHOLD_MEMBERS_NOT_REFLECTED_IN_RESULT("Eligibility/Results/Category/Result",""+numberInHousehold).getMessage(TransactionInfo.getProgramLocale()));
        }

        // Check the Person elements.
        List<String> persons = new LinkedList<String>();
        for(int k = 0; k < resultPersonNodeList.size(); k++){
          validateResultPerson(persons,resultPersonNodeList.get(k));
        }
      }
    }      
  }

  /**
   * Validate the Context/Summary element and its attributes.
   * @param summaryPanelElement The Summary element.
   */
  @SuppressWarnings("unused")
  private void validateSummaryPanel(Element summaryPanelElement){
    confirmAttributePresentAndPopulated(summaryPanelElement,"summaryText","Eligibility/Context/Summary");
    confirmAttributePresentAndPopulated(summaryPanelElement,"title","Eligibility/Context/Summary");
  }

  /**
   * Validate the Context/Person element and its attributes.
   * @param contextPersons The list of Context/Person node ids that have been identified thus
   * far.
   * @param contextPerson The Context/Person node, of type object.
   */
  @SuppressWarnings("unused") 
  private void validateContextPerson(List<String> contextPersons, Object contextPerson){
    Element contextPersonNodeElement = (Element) contextPerson;
    confirmAttributePresentAndPopulated(contextPersonNodeElement,"personID","Eligibility/Context/Person");
    confirmAttributePresentAndPopulated(contextPersonNodeElement,"firstName","Eligibility/Context/Person");
    confirmAttributePresentAndPopulated(contextPersonNodeElement,"lastName","Eligibility/Context/Person");
    confirmAttributePresentAndPopulated(contextPersonNodeElement,"dateOfBirth","Eligibility/Context/Person");
    confirmAttributePresentAndPopulated(contextPersonNodeElement,"gender","Eligibility/Context/Person");

    // The presence and emptiness checks above only log, so the attribute can still be absent here
    // and must be null-checked before use.
    if( contextPersonNodeElement.getAttribute("personID") != null){
      String personID = contextPersonNodeElement.getAttribute("personID").getValue();
      // Duplicates are detected across the whole Context, because one list is shared by every
      // Context/Person.
      if(contextPersons.contains(personID))
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ELEMENT_UNIQUE_ATTRIBUTE_DUPLICATE(
                "personID","Person", "Eligibility/Context/Person",personID)
            .getMessage(TransactionInfo.getProgramLocale()));
      else
        contextPersons.add(personID);
    }
    if(contextPersonNodeElement.getAttribute("gender") != null){
      String gender = contextPersonNodeElement.getAttribute("gender").getValue();
      try{
        // Check that the value of Gender provided is in the 'Gender' code table.
        norvora.codetable.impl.GENDEREntry.get(gender);
      } catch(RuntimeException ex){
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_CODETABLE(
                "gender","Person","Eligibility/Context/Person","Gender",gender).getMessage(TransactionInfo.getProgramLocale()));
      }
    }
  }

  /**
   * Confirm that the attribute is present and populated with data.  If it is not, display an error
   * message.
   * @param element The element that is to be checked.
   * @param attributeName The name of the attribute that must exist.
   * @param level The location in the XML where the element is located.
   */
  private void confirmAttributePresentAndPopulated(Element element,String attributeName,String level){
    Attribute attribute = element.getAttribute(attributeName);
    // An empty value is treated the same as a missing attribute.
    if(attribute == null || 
        attribute.getValue().length() == 0)
      Trace.kTopLevelLogger
      .warn(
          MOTIVATIONSExceptionCreator.INF_VALIDATION_MANDATORY_ELEMENT_ATTRIBUTE_MISSING(
              attributeName, element.getName(),level).getMessage(TransactionInfo.getProgramLocale()));      
  }

  /**
   * Validate the Results/Person and its attributes.  The personID must be unique from those
   * persons identified so far in the same Result.
   * @param persons The list of Person ids that have been identified up until this point.
   * @param personNode The Person node being checked.
   */
  @SuppressWarnings("unused") 
  private void validateResultPerson(List<String> persons, Object personNode){
    Element personNodeElement = (Element) personNode;
    confirmAttributePresentAndPopulated(personNodeElement,"firstName","Eligibility/Results/Category/Result/Person");
    confirmAttributePresentAndPopulated(personNodeElement,"gender","Eligibility/Results/Category/Result/Person");
    confirmAttributePresentAndPopulated(personNodeElement,"status","Eligibility/Results/Category/Result/Person");
    confirmAttributePresentAndPopulated(personNodeElement,"dateOfBirth","Eligibility/Results/Category/Result/Person");
    confirmAttributePresentAndPopulated(personNodeElement,"lastName","Eligibility/Results/Category/Result/Person");
    confirmAttributePresentAndPopulated(personNodeElement,"personID","Eligibility/Results/Category/Result/Person");
    if( personNodeElement.getAttribute("personID") != null){
      String personID = personNodeElement.getAttribute("personID").getValue();
      if(persons.contains(personID))       
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ELEMENT_UNIQUE_ATTRIBUTE_DUPLICATE(
                "personID","Person", "Eligibility/Results/Category/Result/Person",personID).getMessage(TransactionInfo.getProgramLocale()));
      else 
        persons.add(personID);
    }
    if(personNodeElement.getAttribute("status") != null){
      String status = personNodeElement.getAttribute("status").getValue();
      try{
        // Check that the value of status provided is in the 'MOTIVATIONRESULTSMEMBERSTATUS' code table.
        norvora.citizenworkspace.codetable.impl.MOTIVATIONRESULTSMEMBERSTATUSEntry.get(status);
      } catch(RuntimeException ex){
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_CODETABLE(
                "status","Person","Eligibility/Results/Category/Result/Person",MOTIVATIONRESULTSMEMBERSTATUSEntry.TABLENAME, status).getMessage(TransactionInfo.getProgramLocale()));
      }
    }
    if(personNodeElement.getAttribute("gender") != null){
      String gender = personNodeElement.getAttribute("gender").getValue();
      try{
        // Check that the value of Gender provided is in the 'Gender' code table.
        norvora.codetable.impl.GENDEREntry.get(gender);
      } catch(RuntimeException ex){
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_CODETABLE(
                "gender","Person","Eligibility/Results/Category/Result/Person","Gender",gender).getMessage(TransactionInfo.getProgramLocale()));
      }
    }
  }

  /**
   * Validate the Results/Category/Result and its attributes.  The resultID must be unique from 
   * those results identified so far.  The status attribute must reference a value from the 
   * code table ResultsPageActionState.
   * @param results The list of Result ids that have been identified up until this point.
   * @param resultNode The Result node being checked.
   */
  @SuppressWarnings("unused")
  private void validateResult(List<String> results, Object resultNode){

    Element resultNodeElement = (Element) resultNode;
    confirmAttributePresentAndPopulated(resultNodeElement,"resultID","Eligibility/Results/Category/Result");
    confirmAttributePresentAndPopulated(resultNodeElement,"status","Eligibility/Results/Category/Result");
    if( resultNodeElement.getAttribute("resultID") != null){
      String resultID = resultNodeElement.getAttribute("resultID").getValue();
      ProgramType programType = programTypeDAO.readActiveByReference(resultID);
      if(programType == null) {
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_RECORD(
                "resultID","Result","Eligibility/Results/Category/Result","ProgramType",resultID).getMessage(TransactionInfo.getProgramLocale()));
        // if programtype doesn't exist then don't proceed with further validations
        return;
      }
      // This message is logged without getMessage, unlike the others, so its text comes from the
      // creator's own string form.
      if(programType.name().getValue() == null  || programType.name().getValue().length()==0){
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_MISSING_LOCALIZABLE_TEXT(
                "ProgramType","resultID","Result","Eligibility/Results/Category/Result","name"));
      }
      // A description must come from either the Result node or the program type.
      Attribute resultDescriptionAttr = resultNodeElement.getAttribute("resultDescription");
      // A resultDescription attribute that is present but empty still satisfies this check; only
      // its absence falls back to the program type's description.
      if(resultDescriptionAttr == null && (programType.description().getValue() == null
          || programType.description().getValue().length()==0)){
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_RESULT_DESCRIPTION(
                "resultDescription","Result","Eligibility/Results/Category/Result","ProgramType","resultID","description").getMessage(TransactionInfo.getProgramLocale()));
      }
      validateResultIsUnique(results, resultNodeElement);
    }
    if(resultNodeElement.getAttribute("status") != null){
      String status = resultNodeElement.getAttribute("status").getValue();
      try{
        // Check that the value of ResultsPageActionState provided is in the 'ResultsPageActionState' 
        // code table.
        norvora.citizenworkspace.codetable.impl.ResultsPageActionStateEntry.get(status);
      } catch(RuntimeException ex){
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_CODETABLE(
                "status", "Result", "Eligibility/Results/Category/Result", ResultsPageActionStateEntry.TABLENAME, status).getMessage(TransactionInfo.getProgramLocale()));
      }
    }
  }

  /**
   * Validate that the resultID is unique, either on its own, or with an associated contextID
   * @param results - list of results to check against
   * @param resultNodeElement - Element to check
   */
  private void validateResultIsUnique(List<String> results, Element resultNodeElement) {
    String resultID = resultNodeElement.getAttribute("resultID").getValue();
    Attribute contextIDAttr = resultNodeElement.getAttribute("contextID");
    if(contextIDAttr == null) {
      if(results.contains(resultID))
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ELEMENT_UNIQUE_ATTRIBUTE_DUPLICATE(
                "resultID", "Result", "Eligibility/Results/Category/Result",resultID).getMessage(TransactionInfo.getProgramLocale()));
      else
        results.add(resultID);
    } else {
      // since Result node has contextID attribute specified, its combination of resultID,contextID
	  // should be unique.
      String contextID = contextIDAttr.getValue();
      // Pairs are stored as "resultID,contextID" in the same list as bare resultIDs, so a bare
      // resultID "A,B" would collide with resultID "A" plus contextID "B".
      String resultIDContextID = resultID + "," + contextID;
      if(results.contains(resultIDContextID )) 
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_RESULT_CONTEXTID_UNIQUE(
                "Eligibility/Results/Category/Result").getMessage(TransactionInfo.getProgramLocale()));
      else
        results.add(resultIDContextID);
    }
  }

  /**
   * Validate the Results/Category and its attributes.  The categoryID must be unique from 
   * those categories identified so far.  The status attribute must reference a value from the 
   * code table CategoryActionState.
   * @param categories The list of Category ids that have been identified up until this point.
   * @param categoryNode The Category node being checked.
   */
  @SuppressWarnings("unused")
  private void validateCategory(List<String> categories, Object categoryNode){

    Element categoryNodeElement = (Element) categoryNode;
    confirmAttributePresentAndPopulated(categoryNodeElement,"status", "Eligibility/Results/Category");
    confirmAttributePresentAndPopulated(categoryNodeElement,"isPrimary","Eligibility/Results/Category");
    confirmAttributePresentAndPopulated(categoryNodeElement,"categoryID","Eligibility/Results/Category");
    if( categoryNodeElement.getAttribute("categoryID") != null){
      String categoryID = categoryNodeElement.getAttribute("categoryID").getValue();
      ResultsCategory resultsCategory = resultsCategoryDAO.readActivebyReference(categoryID);
      if(resultsCategory == null) {
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_RECORD(
                "categoryID", "Category", "Eligibility/Results/Category", "ResultsCategory",categoryID).getMessage(TransactionInfo.getProgramLocale()));
      }
    
      // An unknown categoryID is still recorded, so a second unknown occurrence is also reported
      // as a duplicate.
      if(categories.contains(categoryID))
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ELEMENT_UNIQUE_ATTRIBUTE_DUPLICATE(
                "categoryID", "Category", "Eligibility/Results/Category",categoryID).getMessage(TransactionInfo.getProgramLocale()));
      else
        categories.add(categoryID);
    }
    if(categoryNodeElement.getAttribute("status") != null){
      String status = categoryNodeElement.getAttribute("status").getValue();
      try{
        // Check that the value of CategoryActionState provided is in the 'CategoryActionState' code table.
        norvora.citizenworkspace.codetable.impl.CategoryActionStateEntry.get(status);
      } catch(RuntimeException ex){
        Trace.kTopLevelLogger
        .warn(
            MOTIVATIONSExceptionCreator.INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_CODETABLE(
                "status","Category","Eligibility/Results/Category",CategoryActionStateEntry.TABLENAME, status).getMessage(TransactionInfo.getProgramLocale()));
      }
    }
  }

  /**
   * Confirm that the number of the elements under the parent are as prescribed by the parameters
   * passed in.
   * @param doc The Document being examined.
   * @param elementName The name of the element that is to be checked.
   * @param xpath The XPath location.
   * @param numNodes The expected number of the elements.
   * @throws DOMException If the XPath expression cannot be evaluated.
   */
  private void confirmCorrectNumberNodes(Document doc,String elementName, String xpath, int numNodes) throws DOMException{

    List nodeList = (new XPath(xpath)).selectNodes(doc);
    // Both an absent and a repeated element trigger the same warning, with expected and actual
    // counts, e.g. "1" and "0".
    if(nodeList.size() != numNodes){
      Trace.kTopLevelLogger
      .warn(
          MOTIVATIONSExceptionCreator.INF_VALIDATION_ELEMENT_SHOULD_APPEAR_COUNT(
              elementName, xpath,""+numNodes,""+nodeList.size()).getMessage(TransactionInfo.getProgramLocale()));
    }    
  }

  /** 
   * Class implementation of a ErrorHandler for the Motivation Schema.
   * If an issue with validating that the XML we have checks against the Motivation Schema, then 
   * these methods will be called by the XML Parser.
   */
  private class MotivationSchemaErrorHandler implements ErrorHandler {
    
    /** 
     * Warning messages from xml parser.
     * @param e SAXParseException - exception 
     */
    @Override
    public void warning(SAXParseException e)
    throws SAXException {
      Trace.kTopLevelLogger.warn(e.getMessage());
    } 

    /** 
     * Error messages from xml parser.
     * @param e SAXParseException - exception 
     */
    @Override
    public void error(SAXParseException e)
    throws SAXException {
      Trace.kTopLevelLogger.warn(e.getMessage());
    } 

    /** 
     * Fatal error messages from xml parser.
     * @param e SAXParseException - exception 
     */
    @Override
    public void fatalError(SAXParseException e)
    throws SAXException {
      // Logging instead of rethrowing lets the parser report every schema problem rather than
      // stopping at the first.
      Trace.kTopLevelLogger.warn(e.getMessage());
    }       
  }
  
  /**{@inheritDoc} */
  @Override
  public void validateResultsPageXML(Document resultsPageDocument) {
    try{
      // Print the contents of the document that is being validated.
      Trace.kTopLevelLogger.warn(XmlTools.convertDocumentToText(resultsPageDocument));
      doSchemaValidation(resultsPageDocument, "ResultsPageSchema.xsd");
    } catch(Exception e){
      Trace.kTopLevelLogger.warn(MOTIVATIONSExceptionCreator.INF_VALIDATION_FAIL());
    }
  }
  
  /**
   * Perform validation against the Schema found in the supplied schemaResource resource.  Any 
   * validation errors are logged as warnings.
   * @param resultsPageDocument The Document to be validated.
   * @param schemaResource Name of the resource that contains the Schema.
   */
  private void doSchemaValidation(Document resultsPageDocument, String schemaResource) {
    
    String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage"; 

    String W3C_XML_SCHEMA =       "http://www.w3.org/2001/XMLSchema"; 

    String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource"; 

    // Convert the Document to a byte[] so that it can be parsed below.
    XMLOutputter xmlOutputter = new XMLOutputter();
    StringWriter elemStrWriter = new StringWriter();
    try{   
      xmlOutputter.output(resultsPageDocument, elemStrWriter);
    }catch (IOException e) {
      Trace.kTopLevelLogger.warn(MOTIVATIONSExceptionCreator.INF_VALIDATION_FAIL());
    }
    // getBytes uses the platform default charset, which the parser must be able to read back for
    // non-ASCII content.
    byte[] xmlBytes = elemStrWriter.toString().getBytes();  
    
    // Obtain a DocumentBuilderFactory to work with.
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Set the documentBuilderFactory so that getting a documentBuilder brings back
    // a validating parser.
    dbf.setNamespaceAware(true);
    // Validation is configured on a factory private to this call, so these settings
    // do not affect other users.
    dbf.setValidating(true);
    dbf.setAttribute(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA); 

    // Set the supplied XML Schema as the one to be used.
    dbf.setAttribute(JAXP_SCHEMA_SOURCE, this.getClass().getResourceAsStream(schemaResource)); 

    // Obtain a DocumentBuilder that is set to validating.
    DocumentBuilder documentBuilder = null;
    try {
      documentBuilder = dbf.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      Trace.kTopLevelLogger.warn(MOTIVATIONSExceptionCreator.INF_VALIDATION_FAIL());    
    }
    // Set the documentBuilder to have the error handling we devised earlier.
    documentBuilder.setErrorHandler(new MotivationSchemaErrorHandler());

    // This parse call will use the error handling that we have registered above.
    try{
      // Schema violations reach MotivationSchemaErrorHandler, which only logs them; SAXException
      // is then raised only for parse failures or by the handler itself.
      documentBuilder.parse(new ByteArrayInputStream( xmlBytes ));
    } catch (SAXException e) {
      // Ignore the exception as that is being processed by the error handler.
    } catch (IOException e) { 
      Trace.kTopLevelLogger.warn(MOTIVATIONSExceptionCreator.INF_VALIDATION_FAIL());
    }
  }
  
}
