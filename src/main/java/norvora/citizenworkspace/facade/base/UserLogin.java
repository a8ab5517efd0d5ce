package norvora.citizenworkspace.facade.base;

/**
 * Service facade for users logging into the citizen workspace.
 */
public abstract class UserLogin
implements norvora.citizenworkspace.facade.intf.UserLogin {

}
