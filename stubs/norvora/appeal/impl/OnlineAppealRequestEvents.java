// Stand-in for the listener base of online appeal request decisions (listeners bound with a
// Multibinder; the appeals system raises the events).
package norvora.appeal.impl;

import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public abstract class OnlineAppealRequestEvents {

  public void onlineAppealRequestAccepted(ConcernRole concernRole)
    throws AppException, InformationalException {
  }

  public void onlineAppealRequestDenied(ConcernRole concernRole)
    throws AppException, InformationalException {
  }
}
