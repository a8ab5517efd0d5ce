package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAFinishLifeEventResult;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventContext;
import norvora.citizenworkspace.rest.facade.struct.UALifeEventFormId;
import norvora.citizenworkspace.rest.facade.struct.UAListLifeEventCategories;
import norvora.citizenworkspace.rest.facade.struct.UAListLifeEventHistory;
import norvora.citizenworkspace.rest.facade.struct.UAListLifeEventRemoteSystems;
import norvora.citizenworkspace.rest.facade.struct.UASendLifeEventToRemoteSystems;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * API for handling life event forms.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface UALifeEventAPI {

  /**
   * Returns a list of life event categories.
   */
  public UAListLifeEventCategories listLifeEventCategories()
    throws AppException, InformationalException;
  
  /**
   * Start life event form. A form identifier is returned that
   * can be used to access the form.
   */
  public UALifeEventFormId startLifeEventForm(UALifeEventContext context)
    throws AppException, InformationalException;
  
   /**
    * Get life event context from form Id.
    */
   public UALifeEventContext getLifeEventContextFromForm(UALifeEventFormId idParam)
     throws AppException, InformationalException;
   
   /**
    * Finish life event form.
    */
   public UAFinishLifeEventResult finishLifeEventForm(UALifeEventFormId idParam)
     throws AppException, InformationalException;

   /**
    * Returns the life event history of the current user.
    */
   public UAListLifeEventHistory listUserLifeEventHistory()
     throws AppException, InformationalException;

   /**
    * Returns life event remote system names and a boolean value saying, if the remote system is 
    * supported with the provided lifeEventFormID.
    */
   public UAListLifeEventRemoteSystems listRemoteSystems(UALifeEventFormId formId) 
     throws AppException, InformationalException;

   /**
    * Send life event content to selected remote systems.
    */
   public UALifeEventFormId sendToRemoteSystems(UASendLifeEventToRemoteSystems details)
     throws AppException, InformationalException;
}
