package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenaccount.facade.struct.CaseParticipantEvdUploadKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Caseworker Verification Task Manager
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface CaseworkerVerificationTaskManagerAPI {

  /**
   * Create a caseworker task when an item is uploaded.
   * 
   * @param key
   *            contains details needed to generate the task.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  void createCaseworkerTaskOnUpload(CaseParticipantEvdUploadKey key)
    throws AppException, InformationalException;
}
