/*
 * Resolves the intf CaseworkerVerificationTaskManagerAPI. The object ProcessFactory returns for
 * the interface class is used if present. Otherwise this class, an impl subclass, is constructed
 * and passed to ProcessFactory.useInstance, whose result is returned.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.CaseworkerVerificationTaskManagerAPI;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory for the APIs for methods managing verification application
 * data.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CaseworkerVerificationTaskManagerAPIFactory extends CaseworkerVerificationTaskManagerAPI {

  /**
   * Private constructor: outside code must go through newInstance rather than instantiate the
   * factory itself.
   */
  private CaseworkerVerificationTaskManagerAPIFactory() {

  }

  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.rest.facade.intf.CaseworkerVerificationTaskManagerAPI  newInstance() {

    // Fully qualified because the imported simple name refers to the impl class of the same name,
    // which this factory extends.
    norvora.citizenworkspace.rest.facade.intf.CaseworkerVerificationTaskManagerAPI result = (norvora.citizenworkspace.rest.facade.intf.CaseworkerVerificationTaskManagerAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.CaseworkerVerificationTaskManagerAPI.class);

    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.CaseworkerVerificationTaskManagerAPI)ProcessFactory.useInstance(new CaseworkerVerificationTaskManagerAPIFactory());
    }

    return result;
  }
}
