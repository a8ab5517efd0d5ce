package norvora.citizenaccount.configuration.impl;

import com.google.inject.ImplementedBy;

/**
 * This interface defines the methods to retrieve
 * the Contact Information page configuration details.
 *
 *
 */
@ImplementedBy(ContactInformationConfigImpl.class)
public interface ContactInformationConfig {

  /**
   * Returns true if client details like Name, address, Email and
   * Phone needs to be displayed; false otherwise
   * @return show ClientDetails.
   */
  public Boolean showClientDetails();

  /**
   * Returns true if Caseworker details like Name, Email and
   * Phone needs to be displayed; false otherwise
   * @return show CaseworkerDetails.
   */
  public Boolean showCaseWorkerDetails();

  /**
   * Returns true if Business phone needs to be displayed; false otherwise
   * @return show Caseworker business phone.
   */
  public Boolean showCaseworkerBusinessPhone();

  /**
   * Returns true if Mobile phone needs to be displayed; false otherwise
   * @return show Caseworker Mobile phone.
   */
  public Boolean showCaseworkerMobilePhoneNumber();

  /**
   * Returns true if Fax number needs to be displayed; false otherwise
   * @return show Caseworker Fax number.
   */
  public Boolean showCaseworkerFaxNumber();

  /**
   * Returns true if Pager number needs to be displayed; false otherwise
   * @return show Caseworker Pager number.
   */
  public Boolean showCaseworkerPagerNumber();

  /**
   * Returns true if email address needs to be displayed; false otherwise
   * @return show Caseworker email address.
   */
  public Boolean showCaseworkerEmailAddress();

  /**
   * Returns true if member cases needs to be displayed; false otherwise
   * @return show member cases.
   */
  public Boolean showCaseMemberCases();

  /**
   * Returns true if business phone extension needs to be displayed; false otherwise
   * @return show Caseworker business phone extension.
   */
  public Boolean showCaseworkerBusinessPhoneExtn();
}
