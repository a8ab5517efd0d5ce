package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.ProviderInformation;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; ProviderInformation instances come only from
 * newInstance.
 */
public final class ProviderInformationFactory extends ProviderInformation {

  // ___________________________________________________________________________
  /** Constructor */
  private ProviderInformationFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>ProviderInformation</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * ProviderInformation
   */
  public static norvora.citizenworkspace.facade.intf.ProviderInformation newInstance() {

    // Looks up an instance registered for the ProviderInformation interface; the cast requires it
    // to implement that interface.
    norvora.citizenworkspace.facade.intf.ProviderInformation
      providerinformation =
        (norvora.citizenworkspace.facade.intf.ProviderInformation)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.ProviderInformation.class);

    // A null lookup falls back to an instance created from this factory class.
    if (providerinformation == null) {
      // Keeps what useInstance returns, so ProcessFactory decides the returned instance.
      providerinformation =
        (norvora.citizenworkspace.facade.intf.ProviderInformation) ProcessFactory.useInstance(new ProviderInformationFactory());
    }

    // Callers use only the intf interface.
    return providerinformation;
  }

}
