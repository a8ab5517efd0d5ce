package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.UserHasCWAccount;
import norvora.citizenworkspace.facade.struct.UserType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * <p>Methods for CWSecurityHelper facade.</p>
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface CWSecurityHelper {

  /**
   * Checks if the user has a Citizen Workspace account.
   *
   * @return struct which indicates if a user has a Citizen Workspace account.
   * @throws AppException
   * @throws InformationalException
   */
  public UserHasCWAccount userHasCWAccount() throws AppException,
    InformationalException;

  /**
   * Resolves the user type, such as CAPUBLIC, CAWORKER 
   * or CAEXTERNALUSER.
   *
   * @return name of the user type as text.
   * @throws AppException
   * @throws InformationalException
   */
  public UserType getUserType() throws AppException, InformationalException;

}
