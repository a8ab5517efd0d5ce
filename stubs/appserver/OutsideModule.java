// Stand-in bindings of the outside systems that the project's Modules leave to the host.
package appserver;

import com.google.inject.AbstractModule;

public class OutsideModule extends AbstractModule {

  @Override
  protected void configure() {
  }
}
