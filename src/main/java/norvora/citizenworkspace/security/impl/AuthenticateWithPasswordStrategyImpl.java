/*
 * Default password-authentication strategy that inherits the parent's delegating authenticate
 * method unchanged.
 */
package norvora.citizenworkspace.security.impl;

public class AuthenticateWithPasswordStrategyImpl extends AuthenticateWithPasswordStrategy {
	
	protected AuthenticateWithPasswordStrategyImpl() {
		super();
	}

}
