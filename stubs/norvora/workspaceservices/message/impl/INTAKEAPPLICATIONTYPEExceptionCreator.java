// Stand-in for the INTAKEAPPLICATIONTYPE exception creator.
package norvora.workspaceservices.message.impl;

import norvora.workspaceservices.message.INTAKEAPPLICATIONTYPE;
import norvora.util.exception.AppException;

public final class INTAKEAPPLICATIONTYPEExceptionCreator {

  private INTAKEAPPLICATIONTYPEExceptionCreator() {
  }

  public static AppException ERR_REMOVE_IEG_SCRIPT_USED_AS_INTAKE_SCRIPT(Object a1) {
    return new AppException(INTAKEAPPLICATIONTYPE.ERR_REMOVE_IEG_SCRIPT_USED_AS_INTAKE_SCRIPT)
      .arg(a1);
  }

  public static AppException ERR_REMOVE_IEG_SCRIPT_USED_AS_SUBMISSION_SCRIPT(Object a1) {
    return new AppException(INTAKEAPPLICATIONTYPE.ERR_REMOVE_IEG_SCRIPT_USED_AS_SUBMISSION_SCRIPT)
      .arg(a1);
  }
}
