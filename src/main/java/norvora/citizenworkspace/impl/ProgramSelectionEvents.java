package norvora.citizenworkspace.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * A service to interact with the Case in Program Selection.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public abstract class ProgramSelectionEvents {

  /**
   * Programs have been selected.
   *
   * @param programs A {@link List} of selected Programs.
   */
  public void intakeProgramsSelected(final List<ProgramType> programs) {
  }

  /**
   * An attempt to select programs has been made.
   *
   * @param programs A {@link List} of selected Programs.
   */
  public void checkIntakeProgramsSelected(final List<ProgramType> programs)
    throws AppException, InformationalException {

  }
}
