package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAForm;
import norvora.citizenworkspace.rest.facade.struct.UAFormResult;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningForm;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningFormId;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningFormList;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningFormStatusKey;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningResults;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningResultsForm;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningType;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningTypeSelection;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * API for handling online screening disclosure forms.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface ScreeningAPI {

  /**
   * Start an online screening form. A form identifier is returned that
   * can be used to access the form and programs to be screened for.
   *
   * @return the form identifier.
   */
  public UAOnlineScreeningForm startScreeningForm(
    UAOnlineScreeningType screeningsToPerform)
    throws AppException, InformationalException;

  /**
   * Exit an online disclosure screening form. This updates the state of the
   * form and returns information about what subsequent online form should be
   * opened (if any).
   *
   * @return details of the next form to open.
   */
  public UAFormResult exitScreeningForm(UAForm idParam)
    throws AppException, InformationalException;

  /**
   * Retrieves the expected benefit results for an online screening form.
   *
   * @return summary screening results.
   */
  public UAOnlineScreeningResults getScreeningResults(UAOnlineScreeningResultsForm idParam)
    throws AppException, InformationalException;

  /**
   * Start an online screening form with only the screening type provided
   * from prepopulated select box. This immediately outcomes the form with
   * other pre-set fields so the user doesn't have to enter any data. This is
   * just a way to perform a quick screening where no data is required.
   *
   * @return the form identifier.
   */
  public UAOnlineScreeningForm startFilterScreening(
    UAOnlineScreeningType screeningsToPerform)
    throws AppException, InformationalException;

  /**
   * Deletes the draft screening forms.
   */
  public void deleteScreeningForm(UAOnlineScreeningFormId idParam)
    throws AppException, InformationalException;

  /**
   * Returns a list of screening forms with the given status.
   *
   * @return the list of screening forms.
   */
  public UAOnlineScreeningFormList listScreeningForms(UAOnlineScreeningFormStatusKey statusKey)
    throws AppException, InformationalException;

  /**
   * Retrieves the screening program selection information for the specified
   * online screening form.
   *
   * @return screening program details.
   */
  public UAOnlineScreeningTypeSelection
    getScreeningTypeSelection(UAOnlineScreeningFormId formId)
    throws AppException, InformationalException;

  /**
   * Updates an online screening form from the values supplied.
   */
  public void updateScreeningFormPrograms(UAOnlineScreeningForm updateFormSubset)
    throws AppException, InformationalException;

}
