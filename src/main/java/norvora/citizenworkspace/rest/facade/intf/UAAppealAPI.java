package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAAppealFormKey;
import norvora.citizenworkspace.rest.facade.struct.UAAppealRequestAttachment;
import norvora.citizenworkspace.rest.facade.struct.UAFormResult;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineAppealForm;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineAppealRequestId;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineAppealRequests;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Appeal API interface definition.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface UAAppealAPI {

  /**
   * Lists all of the online appeal requests for the current user.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAOnlineAppealRequests listOnlineAppealRequests()
    throws AppException, InformationalException;

  /**
   * Search for and return the attachment resulting from a appeal form.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAAppealRequestAttachment
    readAttachmentByAppealRequestId(UAOnlineAppealRequestId key)
      throws AppException, InformationalException;

  /**
   * Start an appeal form. This creates an appeal evidence object, and then
   * search for the corresponding TCC page under the page id property of the
   * evidence descriptor.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAOnlineAppealForm startAppealForm()
    throws AppException, InformationalException;

  /**
   * Exit an appeal request form. This updates the state of the form and
   * returns information about the page that should subsequently be open (if
   * any).
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAFormResult exitAppealForm(UAAppealFormKey formKey)
    throws AppException, InformationalException;
}
