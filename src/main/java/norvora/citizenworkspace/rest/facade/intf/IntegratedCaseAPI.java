package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.Response;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade listing the integrated cases for a participant. The operation takes no key, so the
 * participant is not passed by the caller.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface IntegratedCaseAPI {

  /**
   * <p>
   * This operation lists cases for a participant
   * </p>
   *
   * @return the case information
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  Response listIntegratedCases()
    throws AppException, InformationalException;
}
