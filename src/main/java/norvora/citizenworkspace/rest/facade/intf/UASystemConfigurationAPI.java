package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UASystemPropertyList;
import norvora.citizenworkspace.rest.facade.struct.UASystemPropertySearchKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Provides access to local server configuration.
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface UASystemConfigurationAPI {

  /**
   * List the system properties declared in the <code>filename</code> resource
   * only, using the specified <code>prefix</code> argument to filter the returned
   * records. An empty <code>prefix</code> string will return all records.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UASystemPropertyList
    listSystemProperties(UASystemPropertySearchKey key)
      throws AppException, InformationalException;
}
