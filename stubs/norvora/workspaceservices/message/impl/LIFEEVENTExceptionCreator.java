// Stand-in for the LIFEEVENT exception creator.
package norvora.workspaceservices.message.impl;

import norvora.workspaceservices.message.LIFEEVENT;
import norvora.util.exception.AppException;

public final class LIFEEVENTExceptionCreator {

  private LIFEEVENTExceptionCreator() {
  }

  public static AppException ERR_BUILDING_LIFE_EVENT(Object a1) {
    return new AppException(LIFEEVENT.ERR_BUILDING_LIFE_EVENT).arg(a1);
  }
}
