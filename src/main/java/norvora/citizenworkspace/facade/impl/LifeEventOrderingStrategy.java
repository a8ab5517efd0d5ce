/*
 * Builds the citizen life event catalogue as an XML string of category elements under a root. A
 * "common" category comes first and holds the popular types, sorted by the injected comparator.
 * Next comes one category per active category that has associated types, listing those types
 * unsorted. Last is a "general" category, emitted only when some citizen types fall in no category
 * and are not common. Citizen types are first filtered so that a context with no additional info,
 * no name, no remote systems and no current evidence mapping is left out.
 * getLifeEventTypesInCategories fills the displayCategoryList field as a side effect, so it must
 * run before the category loop reads that field.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.advisor.impl.Image;
import norvora.citizen.lifeeventbroker.impl.LifeEventCategory;
import norvora.citizen.lifeeventbroker.impl.LifeEventCategoryDAO;
import norvora.citizen.lifeeventbroker.impl.LifeEventContext;
import norvora.citizen.lifeeventbroker.impl.LifeEventContextDAO;
import norvora.citizen.lifeeventbroker.impl.LifeEventType;
import norvora.citizenworkspace.facade.struct.LifeEventsCatalogueXMLData;
import norvora.citizenworkspace.message.impl.CITIZENLIFEEVENTSExceptionCreator;
import norvora.codetable.impl.LIFEEVENTSCONTEXTTYPEEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.EvidenceMappingConfiguration;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Default catalogue ordering strategy for life event types.
 *
 */
public class LifeEventOrderingStrategy
  implements LifeEventCatalogueOrderingStrategy {

  /**
   * Tag names of the generated XML. A category holds title, image and description, and a type adds
   * an id.
   */
  private static String kLIFE_EVENT_CATEGORY = "life-event-category";
  private static String kIMAGE = "image";
  private static String kDESCRIPTION = "description";
  private static String kTITLE = "title";
  private static String kID = "id";
  private static String kLIFE_EVENT_TYPE = "life-event-type";
  private static String kROOT_ELEMENT = "root";

  @Inject
  private LifeEventContextDAO lifeEventContextDAO;

  @Inject
  private LifeEventCategoryDAO lifeEventCategoryDAO;

  @Inject
  private LifeEventTypeComparatorStrategy lifeEventTypeComparatorStrategy;

  /**
   * Filled by getLifeEventTypesInCategories. Being a set, it holds each category once even when
   * the category has several types, and only categories with at least one associated type get in.
   */
  private final Set<LifeEventCategory> displayCategoryList = new HashSet<LifeEventCategory>();

  /**
   * Default constructor.
   */
  public LifeEventOrderingStrategy() {
    // Fills the two DAOs and the comparator; without this they stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LifeEventsCatalogueXMLData listLifeEventTypesByCategory() {

    final LifeEventsCatalogueXMLData retval = new LifeEventsCatalogueXMLData();
    final org.w3c.dom.Document xmlDoc = XmlTools.createNewDocument();
    final org.w3c.dom.Element rootElement = xmlDoc.createElement(
      kROOT_ELEMENT);

    xmlDoc.appendChild(rootElement);

    final Set<LifeEventType> allActiveLifeEventTypeForCitizen = getAllLifeEventTypesForContext(
      LIFEEVENTSCONTEXTTYPEEntry.CITIZEN);

    // Popularity is checked on the filtered citizen set before any removal, so a common type can
    // also be listed in its own category.
    final Set<LifeEventType> commonLifeEventTypes = getCommonLifeEventTypes(
      allActiveLifeEventTypeForCitizen);

    final Set<LifeEventType> lifeEventTypesInCategories = getLifeEventTypesInCategories();

    // Remove all the categorised & common life events from the list
    allActiveLifeEventTypeForCitizen.removeAll(lifeEventTypesInCategories);
    // After both removals the set holds the general category's members. For example, citizen types
    // {A,B,C}, with B in a category and C common, leave {A}.
    allActiveLifeEventTypeForCitizen.removeAll(commonLifeEventTypes);

    // Titles, descriptions and image names of the two fixed categories are localized messages in
    // the program locale.
    final String commonCatTitle = CITIZENLIFEEVENTSExceptionCreator
      .INFO_COMMON_CATEGORY_TITLE()
      .getMessage(TransactionInfo.getProgramLocale());

    final String commonCatDesc = CITIZENLIFEEVENTSExceptionCreator
      .INFO_COMMON_CATEGORY_DESCRIPTION()
      .getMessage(TransactionInfo.getProgramLocale());

    final String commonCatImg = CITIZENLIFEEVENTSExceptionCreator
      .INFO_COMMON_CATEGORY_IMAGE()
      .getMessage(TransactionInfo.getProgramLocale());

    final String generalCatTitle = CITIZENLIFEEVENTSExceptionCreator
      .INFO_GENERAL_CATEGORY_TITLE()
      .getMessage(TransactionInfo.getProgramLocale());

    final String generalCatDesc = CITIZENLIFEEVENTSExceptionCreator
      .INFO_GENERAL_CATEGORY_DESCRIPTION()
      .getMessage(TransactionInfo.getProgramLocale());

    final String generalCatImg = CITIZENLIFEEVENTSExceptionCreator
      .INFO_GENERAL_CATEGORY_IMAGE()
      .getMessage(TransactionInfo.getProgramLocale());

    // The common category is always emitted first, even when it holds no types.
    final Element commonCategoryElement = addCategory(xmlDoc, rootElement,
      commonCatTitle, commonCatDesc, commonCatImg);

    final List<LifeEventType> commonLifeEventTypelist = new ArrayList<LifeEventType>(
      commonLifeEventTypes);

    // The default comparator orders by the display name of each type's context.
    sortLifeEventTypes(commonLifeEventTypelist);

    for (final LifeEventType lifeEventType : commonLifeEventTypelist) {
      addLifeEventType(xmlDoc, lifeEventType, commonCategoryElement);
    }

    // Category order follows HashSet iteration, not the order the DAO listed them.
    final List<LifeEventCategory> categoryList = new ArrayList<LifeEventCategory>(
      displayCategoryList);

    for (final LifeEventCategory lifeEventCategory : categoryList) {
      // Yields an empty image text when the category's image ID is 0.
      final String imageName = getImageName(lifeEventCategory.getImage());
      final Element categoryElement = addCategory(xmlDoc, rootElement,
        lifeEventCategory.getName().getValue(),
        lifeEventCategory.getDescription().getValue(), imageName);

      for (final LifeEventType lifeEventType : lifeEventCategory
        .listAssociatedTypes()) {
        // Types are listed in listAssociatedTypes order without sorting.
        if (lifeEventTypesInCategories.contains(lifeEventType)) {
          addLifeEventType(xmlDoc, lifeEventType, categoryElement);
        }
      }
    }

    // The general category is omitted entirely when it would be empty.
    if (!allActiveLifeEventTypeForCitizen.isEmpty()) {

      final List<LifeEventType> genCatLifeEvents = new ArrayList<LifeEventType>(
        allActiveLifeEventTypeForCitizen);

      sortLifeEventTypes(genCatLifeEvents);

      final Element genCategoryElement = addCategory(xmlDoc, rootElement,
        generalCatTitle, generalCatDesc, generalCatImg);

      for (final LifeEventType lifeEventType : genCatLifeEvents) {
        addLifeEventType(xmlDoc, lifeEventType, genCategoryElement);
      }
    }

    retval.xmlString = XmlTools.convertW3CDocumentToText(xmlDoc);

    return retval;
  }

  /**
   * Sorts the list of LifeEventType
   * 
   * @param lifeEventTypes
   */
  private void sortLifeEventTypes(final List<LifeEventType> lifeEventTypes) {

    Collections.sort(lifeEventTypes, lifeEventTypeComparatorStrategy);
  }

  /**
   * Gets all the life event types that have the specified context
   * 
   * @param lifeEventContextTypeEntry
   * @return A set of the life event types by context
   */
  private Set<LifeEventType> getAllLifeEventTypesForContext(
    final LIFEEVENTSCONTEXTTYPEEntry lifeEventContextTypeEntry) {

    final Set<LifeEventType> activeLifeEventTypesForCitizen = new HashSet<LifeEventType>();

    // 1. All active life event types should be listed here
    final List<LifeEventContext> allLifeEventTypesForContext = lifeEventContextDAO
      .listActiveOrderedForContextType(lifeEventContextTypeEntry);

    for (final LifeEventContext lifeEventContext : allLifeEventTypesForContext) {

      final LifeEventType lifeEventType = lifeEventContext
        .getRelatedLifeEventType();

      // A context is dropped only when all four checks find nothing; any one of additional info, a
      // context name, a remote system or an effective mapping keeps its type. For example, a
      // context that has only a mapping active today is kept.
      if (StringUtil.isNullOrEmpty(
        lifeEventContext.getAdditionalInfo().getValue())
        && StringUtil.isNullOrEmpty(lifeEventContext.getContextName())
        && getNumRemoteSystems(lifeEventContext) == 0
        && !hasEffectiveMapping(lifeEventContext)) {
        continue;
      } else {
        // Collected in a set, so a type reached through several contexts is kept once.
        activeLifeEventTypesForCitizen.add(lifeEventType);
      }
    }

    return activeLifeEventTypesForCitizen;
  }

  /**
   * Gets the number of related remote systems belonging to a life event context
   * 
   * @param lifeEventContext
   * @return
   */
  private int getNumRemoteSystems(final LifeEventContext lifeEventContext) {
    int remoteSystems = 0;

    try {
      // If the lookup throws, the count stays 0 and counts the same as having no remote systems.
      remoteSystems = lifeEventContext.getRelatedRemoteSystems().size();
    } catch (final InformationalException e) {
    } catch (final AppException e) {
    }

    return remoteSystems;
  }

  /**
   * Gets all the life event types that are in categories
   * 
   * @return
   */
  private Set<LifeEventType> getLifeEventTypesInCategories() {

    final Set<LifeEventType> lifeEventTypesInCategories = new HashSet<LifeEventType>();

    // 2. All life event types that belong to a category
    final List<LifeEventCategory> categoryList = lifeEventCategoryDAO
      .listActive();

    for (final LifeEventCategory lifeEventCategory : categoryList) {

      for (final LifeEventType lifeEventType : lifeEventCategory
        .listAssociatedTypes()) {

        lifeEventTypesInCategories.add(lifeEventType);
        // A category is recorded for display only when it yields at least one type in this loop.
        displayCategoryList.add(lifeEventCategory);

      }
    }

    return lifeEventTypesInCategories;
  }

  /**
   * Gets the common life event types from a list of the active life event types
   * 
   * @param activeLifeEventTypes
   * @return
   */
  private Set<LifeEventType> getCommonLifeEventTypes(
    final Set<LifeEventType> activeLifeEventTypes) {

    final Set<LifeEventType> commonLifeEventTypes = new HashSet<LifeEventType>();
    LifeEventContext context = null;

    // 3. Common or popular
    for (final LifeEventType eventType : activeLifeEventTypes) {

      // The type's own context decides popularity: a null or 0 value means not common, while a
      // value such as 3 makes it common.
      context = eventType.getLifeEventForType();

      if (null != context.getPopularity()
        && 0 != context.getPopularity().shortValue()) {
        commonLifeEventTypes.add(context.getRelatedLifeEventType());
      }
    }

    return commonLifeEventTypes;
  }

  /**
   * Adds a category element to the XML document
   * 
   * @param xmlDoc
   * @param rootElement
   * @param title
   * @param description
   * @param imageName
   * @return
   */
  private Element addCategory(final org.w3c.dom.Document xmlDoc,
    final Element rootElement, final String title, final String description,
    final String imageName) {

    final Element commonCategoryElement = xmlDoc.createElement(
      kLIFE_EVENT_CATEGORY);

    final Element commonTitleElement = xmlDoc.createElement(kTITLE);
    commonTitleElement.setTextContent(title);

    final Element commonDescElement = xmlDoc.createElement(kDESCRIPTION);
    commonDescElement.setTextContent(description);

    final Element commonImageElement = xmlDoc.createElement(kIMAGE);
    commonImageElement.setTextContent(imageName);

    // Children are appended as title, image, description, whatever order they were created in.
    commonCategoryElement.appendChild(commonTitleElement);
    commonCategoryElement.appendChild(commonImageElement);
    commonCategoryElement.appendChild(commonDescElement);

    rootElement.appendChild(commonCategoryElement);

    return commonCategoryElement;
  }

  /**
   * Adds a life event type to the XML document
   * 
   * @param xmlDoc
   * @param lifeEventType
   * @param categoryElement
   */
  private void addLifeEventType(final org.w3c.dom.Document xmlDoc,
    final LifeEventType lifeEventType, final Element categoryElement) {

    final Element typeElement = xmlDoc.createElement(kLIFE_EVENT_TYPE);

    // Title, description, id and image all come from the citizen context; when the type has none,
    // nothing is appended and the type is left out of the category.
    final LifeEventContext context = lifeEventType
      .getLifeEventForContext(LIFEEVENTSCONTEXTTYPEEntry.CITIZEN);

    if (null != context) {

      final Element typeTitleElement = xmlDoc.createElement(kTITLE);
      final Element typeDescElement = xmlDoc.createElement(kDESCRIPTION);
      final Element typeIDElement = xmlDoc.createElement(kID);

      typeTitleElement.setTextContent(context.getName().getValue());

      final String description = context.getDescription().getValue();

      // A null or empty description is replaced by a placeholder, so the description element
      // always has text.
      typeDescElement.setTextContent(
        StringUtil.isNullOrEmpty(description) ? "&nbsp;" : description);//$NON-NLS-1$

      // The emitted id is the citizen context's ID, not the life event type's.
      typeIDElement.setTextContent(((Long) (context.getID())).toString());

      final Element typeImageElement = xmlDoc.createElement(kIMAGE);

      final String typeImageName = getImageName(context.getImage());

      typeImageElement.setTextContent(typeImageName);

      // Type children are appended as title, image, description, id.
      typeElement.appendChild(typeTitleElement);
      typeElement.appendChild(typeImageElement);
      typeElement.appendChild(typeDescElement);
      typeElement.appendChild(typeIDElement);

      categoryElement.appendChild(typeElement);
    }
  }

  /**
   * @param image
   * @return
   */
  private String getImageName(final Image image) {

    String imageName = "";
    // An image ID of 0 means no image and yields an empty name; any other ID uses the image's
    // name.
    if (((Long) image.getID()).longValue() != 0) {
      imageName = image.getName();
    }
    return imageName;
  }

  /**
   * Checks whether this life event context has an effective evidence mapping
   * 
   * @param context
   * @return
   */
  private boolean hasEffectiveMapping(final LifeEventContext context) {
    EvidenceMappingConfiguration evidenceMappingConfig = null;
    try {
      // Checks for a mapping active at today's date. If the lookup throws, the value stays null
      // and the result is false.
      evidenceMappingConfig = context.getActiveMappingAtDate(Date.getCurrentDate());
    } catch (final AppException e) {
    } catch (final InformationalException e) {
    }

    if (null == evidenceMappingConfig) {
      return false;
    } else {
      return true;
    }
  }
}
