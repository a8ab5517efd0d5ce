package norvora.citizenaccount.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.internal.impl.CitizenAccountConst;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

/**
 * Texts of the applications page of the citizen account.
 */
public class MyApplicationsUtils {

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  /**
   * The label of the link that resumes an application.
   *
   * @return the label
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  public String getResumeApplicationLinkLabel() throws AppException, InformationalException {
    // The label text lives in the intake application property file under this key. To reword it,
    // change the resource store, not the code.
    return resourceStoreHelper.getPropertyValue(CitizenAccountConst.INTAKE_APPLICATION_FILE_NAME,
      "Resume.Intake.Url.Label");
  }
}
