package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for methods managing verification application
 * data.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class CaseworkerVerificationTaskManagerAPI implements
 norvora.citizenworkspace.rest.facade.intf.CaseworkerVerificationTaskManagerAPI{}
