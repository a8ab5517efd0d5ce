package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Inject;

import norvora.citizen.datahub.internal.impl.DataStoreUtils;
import norvora.citizenworkspace.entity.struct.MotivationResultDtls;
import norvora.citizenworkspace.message.impl.MOTIVATIONSExceptionCreator;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.AttributeValue;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.Session;
import norvora.creole.impl.DataStoreRuleObjectCreator;
import norvora.creole.ruleitem.RuleAttribute;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleItemAnnotation;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.value.CodeTableItem;
import norvora.datastore.impl.AttributeType;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DomainType;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.EntityType;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.helper.SingleTableLogicallyDeleteableEntityImpl;
import norvora.util.resources.Trace;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.linkedstring.impl.LinkedString;
import norvora.workspaceservices.linkedstring.impl.LinkedStringDAO;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Result of a motivation, held either as a datastore root entity or as XML in a linked string; a
 * rootEntityID of zero means the linked string is used.
 */
class MotivationResultImpl extends
  SingleTableLogicallyDeleteableEntityImpl<MotivationResultDtls> implements MotivationResult {

  private static final String kEligibilityRootClassName = "Eligibility";

  private static final String kEligibility = "Eligibility";

  @Inject
  private MotivationDAO motivationDAO;

  @Inject
  private RuleSetManager ruleSetManager;

  @Inject
  private LinkedStringDAO linkedStringDAO;

  protected MotivationResultImpl() {

    // Enable Guice injection for this object
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void crossEntityValidation() {

    // Not applicable
  }

  @Override
  public void crossFieldValidation() {

    // Not applicable
  }

  @Override
  public void mandatoryFieldValidation() {

    // Not applicable
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Motivation getRelatedMotivation() {

    // The owning motivation is re-read by ID on every call, so each call does a fresh lookup.
    return motivationDAO.get(getDtls().motivationID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRelatedMotivation(final Motivation relatedMotivation) {

    // The related motivation's ID is stored as a Long in the details record.
    getDtls().motivationID = (Long)relatedMotivation.getID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Entity getMotivationResultEntity() throws AppException {

    Entity retval = null;
    final DataStoreUtils dsUtils = new DataStoreUtils();

    // Is ruleset executed
    if (0L == getDtls().rootEntityID) {
      // A zero rootEntityID means no datastore entity was ever stored, so there is nothing to
      // read.
      return null;
    }

    Datastore resultDataStore;

    try {
      // A missing result schema is treated as a runtime failure, unlike result creation, which
      // raises an application error.
      resultDataStore = dsUtils.openDataStoreForSchema(
        getRelatedMotivation().getRelatedMotivationType().getResultSchemaNameWithDefault());
    } catch (final NoSuchSchemaException e) {

      throw new AppRuntimeException(e);

    }

    retval = resultDataStore.readEntity(getDtls().rootEntityID);

    if (Trace.atLeast(Trace.kTraceVerbose)) {

      // Serialising the whole entity to XML is guarded by the trace level so the cost is paid only
      // with verbose tracing.
      Trace.kTopLevelLogger.info("MotivationResult: result data store " + retval.getAllXMLString());

    }

    return retval;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Entity getMotivationResultEntityForReference(final String reference) throws AppException {

    // Stays null when no result carries the given reference.
    Entity retval = null;

    // Get the root node.
    final Entity root = getMotivationResultEntity();

    if (null == root) {
      return retval;
    }

    // Get Results node
    final Entity[] results = root
      .getChildEntities(root.getDatastore().getEntityType("Results"));

    // Should be one.
    final Entity topLevelResults = results[0];

    // Get the Categories.
    final Entity[] categories = topLevelResults
      .getChildEntities(root.getDatastore().getEntityType("Category"));

    // The flag lets the outer loop stop once the inner loop has found a match, so the first match
    // wins.
    boolean found = false;

    // Go through each of the categories.
    for (final Entity category : categories) {

      // Get the child result entities.
      final Entity[] categoryResults = category
        .getChildEntities(root.getDatastore().getEntityType("Result"));

      for (final Entity result : categoryResults) {

        if (result.getAttribute("resultID").equals(reference)) {
          found = true;
          retval = result;
          break;
        }

      }

      // Stop when you find one.
      if (found) {
        break;
      }

    }

    // Did we find it?
    return retval;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setMotivationResultEntity(final Entity root) {

    // Storing the entity ID switches getMotivationResultDocument to read from the datastore.
    getDtls().rootEntityID = root.getUniqueID();
  }

  /**
   * {@inheritDoc}
   *
   * @throws InformationalException
   */
  @Override
  public void populateRulesMotivationDataStore(final Session session)
    throws AppException, InformationalException {

    final RuleSet ruleSet = getDataPopulationRuleSet();

    // get the rule objects from the citizen (i.e. datastore/mis)
    final DataStoreRuleObjectCreator dataStoreRuleObjectCreator = new DataStoreRuleObjectCreator();
    // Rule objects are loaded from the motivation's related datastore into the given session
    // before results are calculated.
    dataStoreRuleObjectCreator.createRuleObjects(session, ruleSet,
      getRelatedMotivation().getRelatedDataStore());
  }

  /**
   * Gets the ruleset used to populate the related data datastore. If this is not
   * set then the results ruleset is used as default.
   *
   * @return The data population rule set.
   */
  private RuleSet getDataPopulationRuleSet() {

    String ruleSetName = getRelatedMotivation().getRelatedMotivationType().getDataRulesetName();

    // An empty data ruleset name falls back to the results ruleset, so one ruleset can serve both
    // purposes.
    if (ruleSetName.length() == 0) {
      ruleSetName = getRelatedMotivation().getRelatedMotivationType().getRulesetName();
    }

    return ruleSetManager.readRuleSet(ruleSetName);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void mapRuleObjectsToResultsDataStore(final Session session)
    throws AppException, InformationalException {

    final Date calculationDate = Date.getCurrentDate();

    final RuleSet concreteRuleSet = ruleSetManager
      .readRuleSet(getRelatedMotivation().getRelatedMotivationType().getRulesetName());

    // The concrete ruleset must define a class named Eligibility; without it the motivation type
    // is reported as having an invalid ruleset.
    final RuleClass eligibilityClass = concreteRuleSet.findClass(getEligibilityClassName());

    if (null == eligibilityClass) {

      final AppException err = MOTIVATIONSExceptionCreator
        .ERR_INVALID_MOTIVATIONS_RULE_SET(getRelatedMotivation().getRelatedMotivationType().getReference());

      throw err;
    }

    // Create the result data store for the eligibility.
    createMotivationResultDataStore(this, calculationDate, eligibilityClass, session);
  }

  /**
   * Gets the root class name for the resultset.
   * 
   * @return The name of the root class.
   */
  private String getEligibilityClassName() {

    return kEligibilityRootClassName;
  }

  /**
   * Creates the eligibility rule object and stores its results as the
   * motivation result document.
   *
   * @param motivationResult The motivation result.
   * @param calculationDate The calculation date.
   * @param eligibilityClass The eligibility rule class.
   * @param session The rules session.
   * @throws AppException
   * @throws InformationalException
   */
  private void createMotivationResultDataStore(final MotivationResult motivationResult,
    final Date calculationDate, final RuleClass eligibilityClass,
    final Session session) throws AppException, InformationalException {

    // Create the eligibility rule object.
    final RuleObject eligibilityRuleObject = session.createRuleObject(eligibilityClass,
      new Object[] {});

    // Open the result datastore.
    final DataStoreUtils utils = new DataStoreUtils();

    // The result schema decides which entity types and attributes may appear in the result
    // document.
    String resultSchemaName = (getRelatedMotivation().getRelatedMotivationType().getResultSchemaNameWithDefault());
    Datastore datastore;
    try {
      datastore = utils.openDataStoreForSchema(resultSchemaName);
    }
    catch (NoSuchSchemaException e) {
      // An unknown schema is reported as an application error naming the schema.
      AppException err = MOTIVATIONSExceptionCreator.ERR_INVALID_SCHEMA_FOR_MOTIVATION_RESULT(resultSchemaName);
      throw err;
    }
    // Add the eligibility entity to the datastore.
    final Entity eligibilityEntity = addEntity(datastore, kEligibility);
    // Only the entity's type is used to build the schema map; the new entity itself is not filled,
    // and the result is kept as XML in a linked string.
    populateDataStoreEntityFromRuleObject(eligibilityEntity, eligibilityRuleObject);

  }

  /**
   * To allow customisation of the names of entities being added from rule objects to datastore an
   * annotation is used. If not present the actual name of the rule object is used.
   * 
   * @param ruleObject
   * @return the name to use to add the entity to the datastore
   */
  String getName(RuleObject ruleObject) {

    // Defaults to the rule class name; a display element annotation overrides it, and if several
    // are present the last one wins.
    String datastoreElementName = ruleObject.getRuleClass().name();

    List<? extends RuleItemAnnotation> annotations = ruleObject.getRuleClass().annotations();

    for (RuleItemAnnotation annotation : annotations) {
      if ((Object)annotation instanceof Annotation_Motivation_Display_Element) {

        datastoreElementName = ((Annotation_Motivation_Display_Element)(Object)annotation)
          .getResultSchemaElement();
      }
    }

    return datastoreElementName;
  }

  /**
   * Recursively processes a ruleobject adding elements and attributes to the document.
   * 
   * @param parentElement
   * @param ruleObject
   * @param schemaMap
   * @param datastoreEntityName
   */
  void processRuleObjectAttributes(Element parentElement, RuleObject ruleObject,
    Map<String, List<Attribute>> schemaMap, final String datastoreEntityName) {

    // loop through all rule attributes within the class
    for (final RuleAttribute attribute : ruleObject.getRuleClass().allAttributes()) {

      // skip if attribute annotated with exclude annotation
      if (isExcludedAttribute(attribute)) {
        // Excluded attributes are skipped before their value is calculated.
        continue;
      }

      final String attributeName = attribute.name();

      final AttributeValue attributeValue = ruleObject.getAttributeValue(attributeName);

      // Exclude descriptions.
      if ("description".equals(attributeName)) {

        continue;

      }

      Object value = null;

      try {
        // Attributes whose value cannot be calculated are skipped instead of failing the whole
        // result.
        value = attributeValue.getValue();
      } catch (final CalculationException ex) {
        // User attributes can be passed in with no values so ignore
        continue;
      }

      // make sure that there is a value
      if (null == value) {
        continue;
      }

      if (value instanceof List) {

        // Create datastore entities from list to populate attribute;
        final List<RuleObject> listValues = (List)attributeValue.getValue();
        // Lists are assumed to hold rule objects; null entries are skipped further down.
        populateDatastoreEntitiesFromList(parentElement, listValues, schemaMap);

      } else if (value instanceof RuleObject) {

        // Create datastore entities from rule objects
        populateDatastoreEntity(parentElement, (RuleObject)value, schemaMap);

      } else if (value instanceof CodeTableItem) {

        // Handle code table attribute.
        addCodeTableAttribute(parentElement, schemaMap, datastoreEntityName, attributeName, value);

      } else {

        // otherwise add attributes
        addTypedAttribute(parentElement, schemaMap, datastoreEntityName, attributeName, value);

      }

    }

  }

  private void addTypedAttribute(Element parentElement, Map<String, List<Attribute>> schemaMap,
    final String datastoreEntityName, final String attributeName, Object value) {

    // Values are written only when the schema declares the attribute for this entity; otherwise
    // they are silently dropped.
    if (schemaMap.get(datastoreEntityName).contains(new Attribute(attributeName))) {

      List<Attribute> attributes = schemaMap.get(datastoreEntityName);

      for (Attribute attributeItem : attributes) {
        if (attributeItem.name.equals(attributeName)) {

          // The schema domain turns the value into its text form, so the output follows the
          // schema's format.
          parentElement.setAttribute(attributeName, attributeItem.getDomain().obj2String(value));
        }
      }
    }

  }

  private void addCodeTableAttribute(Element parentElement, Map<String, List<Attribute>> schemaMap,
    final String datastoreEntityName, final String attributeName, Object value) {

    if (schemaMap.get(datastoreEntityName).contains(new Attribute(attributeName))) {
      // Code table values are stored by their code, not their description.
      parentElement.setAttribute(attributeName, ((CodeTableItem)value).code());
    }

  }

  private boolean isExcludedAttribute(RuleAttribute attribute) {

    // Check if attribute has exclude annotation
    List<? extends RuleItemAnnotation> annotations = attribute.annotations();
    for (RuleItemAnnotation annotation : annotations) {
      if ((Object)annotation instanceof Annotation_Motivation_Exclude_Attribute) {

        return true;
      }
    }
    return false;
  }

  /**
   * @param parentElement
   * @param listValues
   * @param schemaMap
   */
  void populateDatastoreEntitiesFromList(final Element parentElement,
    final List<RuleObject> listValues, final Map<String, List<Attribute>> schemaMap) {

    // loop through list and add entities for rule object list items
    final Iterator<RuleObject> listValuesIterator = listValues.iterator();

    while (listValuesIterator.hasNext()) {

      final RuleObject childRuleObject = listValuesIterator.next();

      if (childRuleObject == null) {
        continue;
      }
      populateDatastoreEntity(parentElement, childRuleObject, schemaMap);

    }

  }

  private Map<String, List<Attribute>> buildXsdMap(EntityType entityType) {

    Map<String, List<Attribute>> elementAttributeMap = new HashMap<>();

    populateXsdMap(entityType, elementAttributeMap);

    return elementAttributeMap;

  }

  /**
   * Equality uses only the name, so contains() finds an entry by name whatever its domain; the
   * hash code is not overridden, so this type should not be used as a hash key.
   */
  private class Attribute {

    String name;
    DomainType domain;

    Attribute(String name) {
      this.name = name;
    }

    Attribute(String name, DomainType domain) {
      this.name = name;
      this.domain = domain;
    }

    public DomainType getDomain() {

      return domain;
    }

    @Override
    public boolean equals(Object obj) {

      // Assumes the argument is an Attribute; any other type causes a ClassCastException.
      return name.equals(((Attribute)obj).name);

    }

  }

  private void populateXsdMap(EntityType entityType, Map<String, List<Attribute>> elementAttributeMap) {

    List<Attribute> attributeList = new ArrayList<>();

    // Process all of the child entities.
    for (EntityType childEntity : entityType.getChildEntityTypes()) {

      // Child entity types are recorded by name as allowed children, with no domain.
      attributeList.add(new Attribute(childEntity.getName()));

      populateXsdMap(childEntity, elementAttributeMap);

    }

    // Process all of the attributes.
    for (AttributeType attributeType : entityType.getAttributeTypes()) {

      attributeList.add(new Attribute(attributeType.getName(), attributeType.getDomain()));

    }

    // Keyed by entity type name; types sharing a name across branches overwrite each other, and
    // the last one visited is kept.
    elementAttributeMap.put(entityType.getName(), attributeList);

  }

  void populateDatastoreEntity(Element parentElement, RuleObject ruleObject,
    Map<String, List<Attribute>> schemaMap) {

    String elementDataStoreName = getName(ruleObject);

    // A child element is created only when the schema allows it under the parent; rule objects
    // outside the schema and their whole subtrees are dropped.
    if (schemaMap.get(parentElement.getName()) != null && schemaMap.get(parentElement.getName())
      .contains(new Attribute(elementDataStoreName))) {

      Element newElement = new Element(elementDataStoreName);

      parentElement.addContent(newElement);

      processRuleObjectAttributes(newElement, ruleObject, schemaMap, elementDataStoreName);

    }

  }

  /**
   * Builds the result document from the rule object and stores it as a linked
   * string.
   *
   * @throws InformationalException
   */
  void populateDataStoreEntityFromRuleObject(final Entity newEntity, final RuleObject ruleObject)
    throws AppException, InformationalException {

    Map<String, List<Attribute>> schemaMap = buildXsdMap(newEntity.getEntityType());

    Element eligibilityRootElement = new Element(kEligibility);
    Document doc = new Document(eligibilityRootElement);
    // The root element name must match the schema map key so that top-level attributes can be
    // looked up.
    processRuleObjectAttributes(eligibilityRootElement, ruleObject, schemaMap, kEligibility);

    LinkedString linkedString = linkedStringDAO.newInstance();
    linkedString.setString(XmlTools.convertDocumentToText(doc));
    linkedString.insert();
    // Each call inserts a new linked string; an earlier one is no longer referenced from this
    // record.
    getDtls().linkedStringID = linkedString.getID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Document getMotivationResultDocument() throws AppException, InformationalException {

    Document document = null;

    // A stored datastore entity takes precedence over the linked string.
    if (getDtls().rootEntityID != 0) {

      document = XmlTools.parseXmlTextToDocument(getMotivationResultEntity().getAllXMLString());

    } else {

      LinkedString linkedString = linkedStringDAO.get(getDtls().linkedStringID);
      document = XmlTools.parseXmlTextToDocument(linkedString.getString());
    }
    return document;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setMotivationResultDocument(final Document document)
    throws AppException, InformationalException {

    LinkedString linkedString = linkedStringDAO.newInstance();
    linkedString.setString(XmlTools.convertDocumentToText(document));
    linkedString.insert();
    getDtls().linkedStringID = linkedString.getID();

  }

  /*
   * Adds entity to datastore.
   * 
   * @param datastore The datastore.
   * 
   * @param entityTypeName The entity type name.
   * 
   * @return the entity.
   */
  private Entity addEntity(final Datastore datastore, final String entityTypeName) {

    // add top level entity
    final EntityType entityType = datastore.getEntityType(entityTypeName);

    final Entity retval = datastore.newEntity(entityType);

    return retval;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void markSubmittedIntake(final IntakeApplication intakeApplication) {

    // Is ruleset executed
    if (0L == getDtls().rootEntityID) {
      return;
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void delete() throws AppException, InformationalException {

    // The ID is captured before removal so the linked string can still be found afterwards.
    long linkedStringID = getDtls().linkedStringID;

    super.remove();

    // Zero means no linked string was ever stored.
    if (linkedStringID != 0) {

      LinkedString linkedString = linkedStringDAO.get(linkedStringID);

      if (linkedString != null) {

        linkedString.delete();

      }

    }
  }
}
