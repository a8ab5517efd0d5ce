/*
 * Reuses all intake process behaviour unchanged; its constructor only injects its own members.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import norvora.util.persistence.GuiceWrapper;

public class CwsAppeal extends CwsIntake {

  public CwsAppeal(){
    // Inject
    GuiceWrapper.getInjector().injectMembers(this);
  }

}
