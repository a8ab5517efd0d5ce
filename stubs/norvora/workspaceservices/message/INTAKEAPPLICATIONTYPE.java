// Stand-in for the INTAKEAPPLICATIONTYPE message catalog.
package norvora.workspaceservices.message;

import norvora.util.message.CatEntry;

public final class INTAKEAPPLICATIONTYPE {

  private static final String C = "norvora.workspaceservices.message.INTAKEAPPLICATIONTYPE";

  public static final CatEntry ERR_REMOVE_IEG_SCRIPT_USED_AS_INTAKE_SCRIPT =
    new CatEntry(C, "ERR_REMOVE_IEG_SCRIPT_USED_AS_INTAKE_SCRIPT");
  public static final CatEntry ERR_REMOVE_IEG_SCRIPT_USED_AS_SUBMISSION_SCRIPT =
    new CatEntry(C, "ERR_REMOVE_IEG_SCRIPT_USED_AS_SUBMISSION_SCRIPT");

  private INTAKEAPPLICATIONTYPE() {
  }
}
