/*
 * Returns information about the current user to REST callers, consisting only of permissions.
 * getUserInformation delegates to getUserPermissions, which asks AppealHelper whether the current
 * user may appeal.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.appeals.impl.AppealHelper;
import norvora.citizenworkspace.rest.facade.struct.UAUserInformation;
import norvora.citizenworkspace.rest.facade.struct.UAUserPermissions;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Provides methods to retrieve user information and permissions.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class UAUserAPI extends norvora.citizenworkspace.rest.facade.base.UAUserAPI {

  @Inject
  private AppealHelper appealHelper;

  public UAUserAPI() {
    // Populates the injected AppealHelper when the instance is created with new; without it
    // getUserPermissions would fail on a null helper.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UAUserInformation getUserInformation()
    throws AppException, InformationalException {
    final UAUserInformation userInfo = new UAUserInformation();

    // Permissions is the only field filled here; other fields of UAUserInformation keep their
    // defaults.
    userInfo.permissions = getUserPermissions();

    return userInfo;
  }

  /**
   * Package-private. It builds a new permissions object on each call, with canAppeal as the only
   * field it sets.
   */
  UAUserPermissions getUserPermissions()
    throws AppException, InformationalException {

    final UAUserPermissions userPermissions = new UAUserPermissions();

    userPermissions.canAppeal = appealHelper.isCurrentUserAbleToAppeal();

    return userPermissions;
  }

}
