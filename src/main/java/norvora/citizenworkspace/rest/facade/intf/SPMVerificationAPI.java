/*
 * Facade contract for reading verifications: a case-info structure yields a list of them, and an
 * SPMVerificationID yields a single one.
 */
package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.SPMCaseInfo;
import norvora.citizenworkspace.rest.facade.struct.SPMVerification;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationID;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(BizInterfaceType.FACADE)
public interface SPMVerificationAPI {

  /**
   * The list lookup is keyed by SPMCaseInfo, not by any verification ID.
   */
  public SPMVerificationList getVerifications(SPMCaseInfo caseInfo)
    throws AppException, InformationalException;

  /**
   * The single read takes SPMVerificationID, a different key type from getVerifications.
   */
  public SPMVerification readVerification(SPMVerificationID id)
    throws AppException, InformationalException;
}
