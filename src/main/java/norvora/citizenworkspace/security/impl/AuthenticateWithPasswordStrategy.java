package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;
import com.google.inject.Inject;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Authenticate with password service layer component.
 * 
 * By default, the strategy implementation is
 * <b>AuthenticateWithPasswordStrategyImpl.java</b>, which delegates to the
 * standard authentication of {@link SecurityStrategyHelper}.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(AuthenticateWithPasswordStrategyImpl.class)

public abstract class AuthenticateWithPasswordStrategy  {

	/**
	 * Filled by the member injection in the constructor, so subclasses created outside Guice still
	 * get the helper.
	 */
	@Inject
  private SecurityStrategyHelper securityStrategyHelper;

	/**
	 * Injects members explicitly; every subclass must call this constructor before authenticate is
	 * used.
	 */
	protected AuthenticateWithPasswordStrategy() {
        GuiceWrapper.getInjector().injectMembers(this);
    }

	/**
	 * Authenticates the user with the given password.
	 */
    public String authenticate(String userName, String password) throws AppException,InformationalException{
     
      // Returns whatever the helper returns for these credentials; exceptions from the helper
      // propagate unchanged.
      return securityStrategyHelper.standardAuthenticate(userName, password);

    }
    
}
