/*
 * Supplies a CWSecurityHelper facade that ProcessFactory holds under its interface class, creating
 * this subclass of the impl class only when the lookup gives null.
 */
package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CWSecurityHelper;
import norvora.util.internal.ProcessFactory;

public final class CWSecurityHelperFactory extends CWSecurityHelper {

  /**
   * Private, so instances come only from newInstance.
   */
  private CWSecurityHelperFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  public static norvora.citizenworkspace.facade.intf.CWSecurityHelper
  newInstance() {

    norvora.citizenworkspace.facade.intf.CWSecurityHelper result =

    (norvora.citizenworkspace.facade.intf.CWSecurityHelper) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CWSecurityHelper.class);

    if (result == null) {
      // The value useInstance returns is what gets returned, not the new object itself.
      result = (norvora.citizenworkspace.facade.intf.CWSecurityHelper) ProcessFactory.useInstance(
        new CWSecurityHelperFactory());
    }
    return result;
  }
}
