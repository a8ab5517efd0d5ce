package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.UserLogin;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; UserLogin instances come only from newInstance.
 */
public final class UserLoginFactory extends UserLogin {

  // ___________________________________________________________________________
  /** Constructor */
  private UserLoginFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>UserLogin</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * UserLogin
   */
  public static norvora.citizenworkspace.facade.intf.UserLogin newInstance() {

    // Asks ProcessFactory for an instance registered against the UserLogin interface.
    norvora.citizenworkspace.facade.intf.UserLogin
      userlogin =
        (norvora.citizenworkspace.facade.intf.UserLogin)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.UserLogin.class);

    // A null lookup falls back to an instance built from this factory.
    if (userlogin == null) {
      // The object returned by useInstance is what callers get, not the one constructed here.
      userlogin =
        (norvora.citizenworkspace.facade.intf.UserLogin) ProcessFactory.useInstance(new UserLoginFactory());
    }

    // Callers see only the intf interface type.
    return userlogin;
  }

}
