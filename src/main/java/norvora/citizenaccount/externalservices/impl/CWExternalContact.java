package norvora.citizenaccount.externalservices.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;

/**
 * The person to contact about a case another system holds.
 */
@ImplementedBy(CWExternalContactImpl.class)
public interface CWExternalContact extends StandardEntity {

  /**
   * Each getter returns the matching stored field of the contact unchanged.
   */
  String getFullName();

  String getPhoneNumber();

  String getMobilePhoneNumber();

  String getFaxNumber();

  String getEmail();
}
