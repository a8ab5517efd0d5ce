package norvora.citizenworkspace.facade.base;

/**
 * Provides security verification methods to support the Citizen Workspace.
 */
public abstract class CWSecurityHelper
implements norvora.citizenworkspace.facade.intf.CWSecurityHelper {

}
