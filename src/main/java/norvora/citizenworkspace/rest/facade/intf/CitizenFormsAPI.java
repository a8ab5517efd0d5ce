/*
 * Facade contract for moving through a citizen form page by page: a page is read by its key,
 * answers are sent in the submit request from the IEG facade package, and the caller can change
 * page or remove a form record.
 */
package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAForm;
import norvora.citizenworkspace.rest.facade.struct.UAFormPage;
import norvora.citizenworkspace.rest.facade.struct.UAFormPageAnswersResponse;
import norvora.citizenworkspace.rest.facade.struct.UAFormPageKey;
import norvora.citizenworkspace.rest.facade.struct.UAFormRecord;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerRequest;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(BizInterfaceType.FACADE)
public interface CitizenFormsAPI {

  public UAFormPage getPage(UAFormPageKey uaFormPageKey)
    throws AppException, InformationalException;
  
  /**
   * The argument comes from the IEG facade package, not a UA structure, so answer payloads follow
   * that package's shape.
   */
  public UAFormPageAnswersResponse submitPageAnswers(
    IEGSubmitAnswerRequest iegSubmitAnswerRequest) throws AppException,
      InformationalException;

  /**
   * This returns nothing, so no page data comes back from the call; getPage is the method here
   * that returns a UAFormPage.
   */
  public void goToPage(UAForm uaForm)
    throws AppException, InformationalException;

  public void deleteFormRecord(UAFormRecord uaFormRecord)
    throws AppException, InformationalException ;
}
