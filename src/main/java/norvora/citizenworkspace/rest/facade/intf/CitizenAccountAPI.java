package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UACaseWorkerContactInformationList;
import norvora.citizenworkspace.rest.facade.struct.UAProfile;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Interface for citizen's account.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface CitizenAccountAPI  {

  /**
   * This operation returns a profile of an authenticated user.
   *
   * @return the profile
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAProfile readProfile() throws AppException, InformationalException;

  /**
   * This operation returns a list of CaseWorker contact information
   * details.
   *
   * @return returns a list of CaseWorker contact information details.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UACaseWorkerContactInformationList listCaseWorkerContactInformationDetails()
      throws AppException, InformationalException;

}
