/*
 * Flattens a provider Service into a map marker. The constructors copy the service's address,
 * multiple-locations flag, coordinates, provider name, ID, phone number and web address into
 * String fields, turning the numbers and the Boolean into text with toString. toJsonObject then
 * writes every field under fixed JSON keys, and getPoint parses the stored coordinate text back
 * into a point. An instance keeps no link to the Service after construction.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.providerservices.registry.impl.Service;

import java.awt.geom.Point2D;

import org.apache.commons.json.JSONException;
import org.apache.commons.json.JSONObject;

public class  MappableProvider {
  /**
   * Every value is kept as text so it can be written to JSON as is; the numeric fields are
   * converted once, when the object is built.
   */
  private String id;
  private String lat;
  private String lng;
  private String name;
  private String address;
  private String phoneNumber;
  private String emailAddress;
  private String webAddress;
  private String category;
  private String hasMultipleLocations;
  private String icon;
  private String iconHeight;
  private String iconWidth;

  public MappableProvider(final Service service) {
    setAddress(service.getAddress());
    setHasMultipleLocations(service.hasMultipleLocations());
    setLat(service.getLatitude());
    setLng(service.getLongitude());
    setName(service.getProviderName());
    setID(service.getID());
    setPhoneNumber(service.getPhoneNumber());
    setWebAddress(service.getWebAddress());
  }
  
  /**
   * Copies the same fields as the single-argument constructor, and also stores the reference
   * string as the category written under the "category" key.
   */
  public MappableProvider(final Service service, final String reference){
    setCategory(reference);
    setAddress(service.getAddress());
    setHasMultipleLocations(service.hasMultipleLocations());
    setLat(service.getLatitude());
    setLng(service.getLongitude());
    setName(service.getProviderName());
    setID(service.getID());
    setPhoneNumber(service.getPhoneNumber());
    setWebAddress(service.getWebAddress());
  }
  
  /**
   * Unboxes the latitude, so a null from the service throws NullPointerException and construction
   * fails. 51.5 is stored as "51.5"; very small values take exponent form, such as "1.0E-4", which
   * Double.valueOf in getPoint still reads back.
   */
  private void setLat(final Double lat) {
    this.lat = Double.toString(lat.doubleValue());
  }
  /**
   * Package-private, unlike most getters here, so other classes in this package can read the
   * coordinate text.
   */
  String getLat() {
    return lat;
  }

  private void setLng(final Double lng) {
    this.lng = Double.toString(lng.doubleValue());
  }
  String getLng() {
    return lng;
  }

  private void setName(final String name) {
    this.name = name;
  }
  private String getName() {
    return name;
  }
  
  private void setAddress(final String address) {
    this.address = address;
  }
  private String getAddress() {
    return address;
  }

  private void setPhoneNumber(final String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
  private String getPhoneNumber() {
    return phoneNumber;
  }

  private void setEmailAddress(final String emailAddress) {
    this.emailAddress = emailAddress;
  }
  private String getEmailAddress() {
    return emailAddress;
  }

  private void setWebAddress(final String webAddress) {
    this.webAddress = webAddress;
  }
  private String getWebAddress() {
    return webAddress;
  }

  private void setCategory(final String category) {
    this.category = category;
  }
  private String getCategory() {
    return category;
  }
  
  /**
   * Stores "true" or "false"; a null flag throws NullPointerException.
   */
  private void setHasMultipleLocations(final Boolean hasMultipleLocations) {
    this.hasMultipleLocations = hasMultipleLocations.toString();
  }
  private String getHasMultipleLocations() {
    return hasMultipleLocations;
  }
  /**
   * Unboxes the ID, so 42L becomes "42" and a null ID throws NullPointerException.
   */
  private void setID(final Long id) {
    this.id = Long.toString(id.longValue());
  }
  private String getID() {
    return id;
  }

  private void setIcon(final String icon) {
    this.icon = icon;
  }
  private String getIcon() {
    return icon;
  }

  private void setIconHeight(final String iconHeight) {
    this.iconHeight = iconHeight;
  }
  private String getIconHeight() {
    return iconHeight;
  }

  private void setIconWidth(final String iconWidth) {
    this.iconWidth = iconWidth;
  }
  private String getIconWidth() {
    return iconWidth;
  }
  
  public JSONObject toJsonObject() {
    final JSONObject json = new JSONObject();
    // All puts share one try block. If one throws JSONException, the keys already put stay and the
    // remaining keys are skipped, and the caller still gets the partly filled object with no sign
    // of the failure.
    try {
      json.put("lat", this.getLat());
      json.put("lng", this.getLng());
      json.put("name", this.getName());
      json.put("address", this.getAddress());
      json.put("phone", this.getPhoneNumber());
      json.put("email", this.getEmailAddress());
      json.put("webAddress", this.getWebAddress());
      json.put("category", this.getCategory());
      json.put("hasMultipleLocations", this.getHasMultipleLocations());
      json.put("serviceID", this.getID());
      json.put("iconLocation", this.getIcon());
      json.put("iconHeight", this.getIconHeight());
      json.put("iconWidth", this.getIconWidth());
    } catch (JSONException e) {
      //do nothing here
    }
    return json;
  }
  
  /**
   * Returns the provider's location as a point of latitude and longitude.
   */
  public Point2D.Double getPoint() {
    // x holds latitude and y holds longitude, so any code that pairs this point with others must
    // use the same order. The parse cannot fail on text written by setLat and setLng.
    return new Point2D.Double(Double.valueOf(this.getLat()), Double.valueOf(this.getLng()));
  }
  
}
