/*
 * Exposes a fixed set of citizen workspace configuration properties to REST callers, reading each
 * through Configuration.getProperty. CW_PROPERTIES_WHITE_LIST names the only properties that can
 * be returned. A request naming one property returns just that entry, and a request with no name
 * returns every listed property. A name outside the list is rejected with a 404 error.
 */
package norvora.citizenworkspace.rest.facade.impl;

import norvora.citizenworkspace.rest.facade.struct.UASystemProperty;
import norvora.citizenworkspace.rest.facade.struct.UASystemPropertyList;
import norvora.citizenworkspace.rest.facade.struct.UASystemPropertySearchKey;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * REST api Class containing a list of Configuration system properties.<br>
 *
 * Provides a method for UA API users to search for system property.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class UASystemConfigurationAPI
  extends norvora.citizenworkspace.rest.facade.base.UASystemConfigurationAPI {

  /**
   * Wrapped as unmodifiable so the list cannot be changed through this public constant. Its order
   * is the order in which properties come back when no name is given.
   */
  public static final List<String> CW_PROPERTIES_WHITE_LIST = Collections
    .unmodifiableList(new ArrayList<String>() {

      // Needed because the double-brace initializer creates an anonymous subclass of ArrayList,
      // which is serializable.
      private static final long serialVersionUID = 343113476080735550L;
      {
        add(EnvVars.ENV_CW_AUTHENTICATED_INTAKE_REQUIRED);
        add(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION);
        add(EnvVars.ENV_CITIZEN_ACCOUNT_PRE_POPULATE_INTAKE);
        add(EnvVars.ENV_CW_INTAKE_SUBMIT_MANDATORY_LOGIN);
        add(EnvVars.ENV_CW_INTAKE_ALLOW_LOGIN);
        add(EnvVars.kdisplayTimeoutWarningDialog);
        add(EnvVars.kTimeoutWarningDialogTimePeriod);
        add(EnvVars.ENV_CW_USERNAME_MIN_LENGTH);
        add(EnvVars.ENV_CW_USERNAME_MAX_LENGTH);
        add(EnvVars.ENV_CW_PASSWORD_MIN_LENGTH);
        add(EnvVars.ENV_CW_PASSWORD_MAX_LENGTH);
      }
    });

  public UASystemConfigurationAPI() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UASystemPropertyList listSystemProperties(
    UASystemPropertySearchKey searchKey)
    throws AppException, InformationalException {

    final UASystemPropertyList systemPropertyList = new UASystemPropertyList();

    // Both null and the empty string count as no name, so "" returns the whole list rather than a
    // 404.
    if (searchKey.property_name != null && searchKey.property_name.length() > 0) {
      // Matching uses String.equals, so it is exact and case-sensitive; a name that differs from a
      // listed key only in letter case is rejected.
      if (!CW_PROPERTIES_WHITE_LIST.contains(searchKey.property_name)) {
        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_404_ERROR_SYSTEM_PROPERTY_NOT_FOUND(searchKey.property_name);
      }

      final UASystemProperty uaSystemProperty = new UASystemProperty();
      uaSystemProperty.property_name = searchKey.property_name;
      // Looking the name up by its index returns the list entry equal to the requested name, so
      // the key read is always the whitelisted one.
      uaSystemProperty.propertyValue = Configuration
        .getProperty(CW_PROPERTIES_WHITE_LIST.get(
          CW_PROPERTIES_WHITE_LIST.indexOf(uaSystemProperty.property_name)));
      systemPropertyList.data.add(uaSystemProperty);
    } else {
      // Reads and adds every whitelisted property in list order, giving one entry per listed name,
      // eleven in all.
      for (int i = 0; i < CW_PROPERTIES_WHITE_LIST.size(); i++) {
        final UASystemProperty uaSystemProperty = new UASystemProperty();
        uaSystemProperty.property_name = CW_PROPERTIES_WHITE_LIST.get(i);
        uaSystemProperty.propertyValue = Configuration
          .getProperty(uaSystemProperty.property_name);
        systemPropertyList.data.add(uaSystemProperty);
      }
    }

    return systemPropertyList;
  }

}
