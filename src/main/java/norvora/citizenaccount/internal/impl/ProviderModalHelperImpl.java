/*
 * Looks up a referral by its ID, takes the referral's provider, and writes provider details,
 * referral details and configuration values into one "service" XML element that is returned as
 * text inside an XMLData. getProviderModalDetails hands the referral and provider to
 * convertServiceToXMLForProviderModal, which calls one create helper per child element. Each
 * helper builds its element from the shared doc field and appends it to the root, so the order of
 * the calls sets the order of the children in the output. The root is attached to doc only after
 * every child is built, and then the whole document is serialized. getMapIconLocation stands apart
 * and builds an icon image path from a configured prefix and a one-based index.
 */
package norvora.citizenaccount.internal.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.facade.struct.ReferralKey;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.core.impl.EnvVars;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.PhoneNumber;
import norvora.piwrapper.impl.EmailAddress;
import norvora.piwrapper.webaddress.impl.WebAddress;
import norvora.referralwrapper.impl.ReferralWrapper;
import norvora.referralwrapper.impl.ReferralWrapperDAO;
import norvora.triage.impl.TriageConfiguration;
import norvora.triage.impl.TriageConfigurationDAO;
import norvora.triage.internal.impl.TriageConfig;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.workspaceservices.util.impl.XmlTools;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 * Builds the XML details of a referral's provider for the provider modal.
 */
class ProviderModalHelperImpl implements ProviderModalHelper {

  @Inject
  private ReferralWrapperDAO referralDAO;

  @Inject
  private TriageConfig triageConfig;

  @Inject
  private TriageConfigurationDAO triageConfigurationDAO;

  /**
   * Every helper creates its elements from this one document, because DOM nodes can only be
   * appended to nodes owned by the same document.
   */
  private final Document doc = XmlTools.createNewDocument();

  @Override
  public XMLData getProviderModalDetails(final ReferralKey key)
    throws AppException, InformationalException {

    final XMLData returnObj = new XMLData();

    // The provider comes from the referral itself, so the modal shows whichever provider is linked
    // to the referral identified by key.referralID.
    final ReferralWrapper referral = referralDAO.get(key.referralID);
    final ConcernRole provider = referral.getProvider();

    returnObj.xmlData = convertServiceToXMLForProviderModal(referral, provider);

    return returnObj;
  }

  private String convertServiceToXMLForProviderModal(
    final ReferralWrapper referral, final ConcernRole provider)
    throws AppException,
      InformationalException {

    // Children are appended in call order: identifier, provider-name, service-name, address,
    // phone, email, web, description, geo-location, service-description, map-api-key,
    // geo-bias-config, accept-referral, calculate-distance-in, is-concern-modal.
    final Element rootElement = doc.createElement("service");

    createIdentifier(provider, rootElement);

    createProviderName(provider, rootElement);

    createServiceName(referral, rootElement);

    createAddress(provider, rootElement);

    createPhone(provider, rootElement);

    createEmail(provider, rootElement);

    createWeb(provider, rootElement);

    createDescription(referral, rootElement);

    createGeoLocation(provider, rootElement);

    createServiceDescription(referral, rootElement);

    createMapAPIKey(rootElement);

    createGeocodeBiasInfo(rootElement);

    createAcceptsReferral(rootElement);

    createCalculateDistanceIn(rootElement);

    createConcenModalInd(rootElement);

    doc.appendChild(rootElement);

    return XmlTools.convertW3CDocumentToText(doc);
  }

  private void createConcenModalInd(final Element rootElement) {

    final Element ele = doc.createElement("is-concern-modal");

    // Always writes the text "true", whatever the referral or provider.
    ele.setTextContent(String.valueOf(true));

    rootElement.appendChild(ele);
  }

  private void createAcceptsReferral(final Element rootElement) {

    final Element ele = doc.createElement("accept-referral");

    // Always false for the provider modal.
    ele.setTextContent(String.valueOf(false));

    rootElement.appendChild(ele);
  }

  private void createGeocodeBiasInfo(final Element rootElement) {

    // The bounds come from the active triage configuration, not from the provider, so every
    // referral gets the same four values.
    final TriageConfiguration triageConfiguration =
      triageConfigurationDAO.readActiveTriageConfiguration();

    final Element geoBiasConfig = doc.createElement("geo-bias-config");

    rootElement.appendChild(geoBiasConfig);

    final Element north = doc.createElement("north");
    north.setTextContent(triageConfiguration.getNorthBound());
    geoBiasConfig.appendChild(north);

    final Element south = doc.createElement("south");
    south.setTextContent(triageConfiguration.getSouthBound());
    geoBiasConfig.appendChild(south);

    final Element east = doc.createElement("east");
    east.setTextContent(triageConfiguration.getEastBound());
    geoBiasConfig.appendChild(east);

    final Element west = doc.createElement("west");
    west.setTextContent(triageConfiguration.getWestBound());
    geoBiasConfig.appendChild(west);
  }

  private void createMapAPIKey(final Element rootElement) {

    final Element ele = doc.createElement("map-api-key");

    // The text is read from the environment configuration on each call, so a changed property
    // shows up in the next modal that is built.
    ele.setTextContent(Configuration
      .getProperty(EnvVars.ENV_CW_GOOGLE_MAP_LICENSE_KEY));

    rootElement.appendChild(ele);
  }

  private void createCalculateDistanceIn(final Element rootElement) {

    final Element ele = doc.createElement("calculate-distance-in");

    ele.setTextContent(Configuration
      .getProperty(EnvVars.ENV_PROXIMITY_CALCULATE_DISTANCE_MEASUREMENT));

    rootElement.appendChild(ele);
  }

  private void createServiceName(final ReferralWrapper referral,
    final Element rootElement) {

    final Element ele = doc.createElement("service-name");

    ele.setTextContent(referral.getName());

    rootElement.appendChild(ele);
  }

  private void createIdentifier(final ConcernRole provider,
    final Element rootElement) {

    final Element ele = doc.createElement("identifier");

    final Element serviceIDEle = doc.createElement("serviceID");
    // The element is named serviceID but holds the provider's ID, written as decimal text.
    serviceIDEle.setTextContent(String.valueOf(provider.getID()));

    ele.appendChild(serviceIDEle);

    rootElement.appendChild(ele);
  }

  private void createServiceDescription(final ReferralWrapper referral,
    final Element rootElement) {

    final Element ele = doc.createElement("service-description");

    // Writes the same referral description as the description element, so the output carries it
    // twice under two names.
    ele.setTextContent(referral.getDescription());

    rootElement.appendChild(ele);
  }

  private void createGeoLocation(final ConcernRole provider,
    final Element rootElement) {

    final Element ele = doc.createElement("geo-location");

    final Element longitudeEle = doc.createElement("longitude");
    final Element latitudeEle = doc.createElement("latitude");

    // Longitude is appended before latitude, and each value is read from the provider's primary
    // address and turned into text with String.valueOf.
    longitudeEle
      .setTextContent(String.valueOf(provider.getPrimaryAddress().getLongitude()));
    latitudeEle
      .setTextContent(String.valueOf(provider.getPrimaryAddress().getLatitude()));

    ele.appendChild(longitudeEle);
    ele.appendChild(latitudeEle);

    rootElement.appendChild(ele);
  }

  private void createDescription(final ReferralWrapper referral,
    final Element rootElement) {

    final Element ele = doc.createElement("description");

    ele.setTextContent(referral.getDescription());

    rootElement.appendChild(ele);
  }

  private void createWeb(final ConcernRole provider, final Element rootElement) {

    final Element ele = doc.createElement("web");

    final WebAddress webAddress = provider.getWebAddress();
    // Starting from an empty string means the web element is always present, and is empty when the
    // provider has no web address.
    String webAddressString = "";

    if (null != webAddress) {

      webAddressString = webAddress.getWebAddress();
    }

    ele.setTextContent(webAddressString);

    rootElement.appendChild(ele);
  }

  private void createEmail(final ConcernRole provider,
    final Element rootElement) {

    final Element ele = doc.createElement("email");

    final EmailAddress emailAddress = provider.getEmailAddress();
    // As with web, a provider with no email address still gets an empty email element.
    String emailAddressString = "";

    if (null != emailAddress) {

      emailAddressString = emailAddress.getEmail();
    }

    ele.setTextContent(emailAddressString);

    rootElement.appendChild(ele);
  }

  private void createPhone(final ConcernRole provider,
    final Element rootElement) {

    final Element ele = doc.createElement("phone");

    final PhoneNumber primaryPhoneNumber = provider.getPrimaryPhoneNumber();
    // Only the primary phone number is written; a provider without one gets an empty phone
    // element.
    String phoneNumber = "";

    if (null != primaryPhoneNumber) {

      phoneNumber = primaryPhoneNumber.getNumber();
    }

    ele.setTextContent(phoneNumber);

    rootElement.appendChild(ele);
  }

  private void createAddress(final ConcernRole provider,
    final Element rootElement)
    throws AppException,
      InformationalException {

    final Element ele = doc.createElement("address");

    // A DOMException from setting the text is rethrown as the unchecked AppRuntimeException; any
    // other failure in reading the address passes through unchanged.
    try {
      ele.setTextContent(provider.getPrimaryAddress().getOneLineAddressString());
    } catch (final DOMException e) {

      throw new AppRuntimeException(e);
    }

    rootElement.appendChild(ele);
  }

  private void createProviderName(final ConcernRole provider,
    final Element rootElement) {

    final Element ele = doc.createElement("provider-name");

    ele.setTextContent(provider.getName());

    rootElement.appendChild(ele);
  }

  /**
   * Package-private and not called inside this class; it reads the icon prefix from the injected
   * triage configuration.
   */
  String getMapIconLocation(int addressCount) {

    // Turns the zero-based count into a one-based index: an addressCount of 0 gives "../Images/" +
    // prefix + "1.png", and 2 gives prefix + "3.png".
    addressCount++;

    final Integer mapSearchResultIndex = Integer.valueOf(addressCount);

    return "../Images/"
      + triageConfig.getMapPointIconPrefix()
      + mapSearchResultIndex.toString()
      + ".png";
  }
}
