package norvora.citizenaccount.configuration.impl;

import norvora.core.impl.EnvVars;
import norvora.util.resources.Configuration;

/**
 * Every flag here defaults to false when its property is not set, so each section stays hidden
 * unless it is switched on. Values are read on every call, not cached.
 */
class ContactInformationConfigImpl implements ContactInformationConfig {

  /**
   * Returns true if client details like Name, address, Email and
   * Phone needs to be displayed; false otherwise
   * @return show ClientDetails.
   */
  @Override
  public Boolean showClientDetails() {

    // The primitive result is boxed on return, so callers never receive a null Boolean.
    final boolean showClientDetails = Configuration.getBooleanProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CLIENT_DETAILS,
      false);

    return showClientDetails;
  }

  /**
   * Returns true if Caseworker details like Name, Email and
   * Phone needs to be displayed; false otherwise
   * @return show CaseworkerDetails.
   */
  @Override
  public Boolean showCaseWorkerDetails() {

    // Caseworker details default to hidden when the property is absent.
    final boolean showCaseworkerDetails = Configuration.getBooleanProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CASEWORKER_DETAILS,
      false);

    return showCaseworkerDetails;
  }

  /**
   * Returns true if Business phone needs to be displayed; false otherwise
   * @return show Caseworker business phone.
   */
  @Override
  public Boolean showCaseworkerBusinessPhone() {

    // The business phone flag is read separately from the caseworker details flag, so callers
    // decide how the two combine.
    final boolean showCaseworkerBusinessPhone = Configuration
      .getBooleanProperty(
        EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_BUSINESS_PHONE,
        false);

    return showCaseworkerBusinessPhone;
  }

  /**
   * Returns true if Mobile phone needs to be displayed; false otherwise
   * @return show Caseworker Mobile phone.
   */
  @Override
  public Boolean showCaseworkerMobilePhoneNumber() {

    final boolean showCaseworkerMobilePhone = Configuration.getBooleanProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_MOBILE_PHONE,
      false);

    return showCaseworkerMobilePhone;
  }

  /**
   * Returns true if email address needs to be displayed; false otherwise
   * @return show Caseworker email address.
   */
  @Override
  public Boolean showCaseworkerEmailAddress() {

    final boolean showCaseworkerEmailAddress = Configuration
      .getBooleanProperty(
        EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_EMAIL_ADDRESS,
        false);

    return showCaseworkerEmailAddress;
  }

  /**
   * Returns true if Fax number needs to be displayed; false otherwise
   * @return show Caseworker Fax number.
   */
  @Override
  public Boolean showCaseworkerFaxNumber() {

    final boolean showCaseworkerFaxNumber = Configuration.getBooleanProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_FAX_NUMBER, false);

    return showCaseworkerFaxNumber;
  }

  /**
   * Returns true if Pager number needs to be displayed; false otherwise
   * @return show Caseworker Pager number.
   */
  @Override
  public Boolean showCaseworkerPagerNumber() {

    final boolean showCaseworkerPagerNumber = Configuration.getBooleanProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_PAGER_NUMBER,
      false);

    return showCaseworkerPagerNumber;
  }

  /**
   * Returns true if member cases needs to be displayed; false otherwise
   * @return show member cases.
   */
  @Override
  public Boolean showCaseMemberCases() {

    final boolean showCaseMemberCases = Configuration.getBooleanProperty(
      EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_MEMBER_CASES,
      false);

    return showCaseMemberCases;
  }

  /*
   * Returns true if business phone extension needs to be displayed; false otherwise
   * @return show Caseworker business phone extension.
   */
  @Override
  public Boolean showCaseworkerBusinessPhoneExtn() {

    // The extension flag is separate from the business phone flag, so an extension can be turned
    // on while the phone itself is hidden.
    final boolean showCaseworkerBusinessPhoneExtn = Configuration
      .getBooleanProperty(
        EnvVars.ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_BUSINESS_PHONE_EXTN,
        false);

    return showCaseworkerBusinessPhoneExtn;
  }

}
