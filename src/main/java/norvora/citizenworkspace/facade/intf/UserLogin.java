package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.LoginDetails;
import norvora.citizenworkspace.facade.struct.LoginDetailsKey;
import norvora.citizenworkspace.facade.struct.SPMUserType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 *  Get the user login details
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface UserLogin {

  /**
   * Get the user login detail for a users login ID.
   *
   * @param userNameKey key containing the user name
   *
   * @return user login details
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException generic informational exception
   *
   */
  public abstract LoginDetails getLoginDetails(
    final LoginDetailsKey userNameKey)
    throws AppException, InformationalException;

  /**
      * Returns a mapping between SPM user roles and IntraCitizen.
      * <p/>
      * <p/>
      * @return List of the SPM users a their access levels
      * @throws InformationalException generic informational exception
      * @throws AppException Generic Application Exception
   */
  public abstract SPMUserType getSPMUserType()
    throws AppException, InformationalException;

}
