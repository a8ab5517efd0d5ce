package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.PDFForm;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; PDFForm instances come only from newInstance.
 */
public final class PDFFormFactory extends PDFForm {

  /**
   * Private, so newInstance is the only way to make one.
   */
  private PDFFormFactory() {
  }

  /**
   * Returns the registered instance, registering a new one if there is none.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.PDFForm
   */
  public static norvora.citizenworkspace.facade.intf.PDFForm newInstance() {
    // The lookup is keyed by the intf PDFForm interface, not by this class.
    norvora.citizenworkspace.facade.intf.PDFForm result =
      (norvora.citizenworkspace.facade.intf.PDFForm) ProcessFactory.getInstance(
        norvora.citizenworkspace.facade.intf.PDFForm.class);
    if (result == null) {
      // Used only when nothing is registered yet. The result of useInstance is cast back to the
      // intf type and returned.
      result = (norvora.citizenworkspace.facade.intf.PDFForm) ProcessFactory.useInstance(
        new PDFFormFactory());
    }
    return result;
  }
}
