package norvora.citizenworkspace.pageplayer.impl;

import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class used to maintain a list of programs that the user can
 * potentially apply for along with a flag to indicate whether or not they are
 * allowed to currently apply for this program.
 */
public class ApplicationProgramList {

  /**
   * Entries keep insertion order and duplicates are not filtered, so adding the same program twice
   * yields two entries.
   */
  private final List<ApplicationProgram> programList =
    new ArrayList<ApplicationProgram>();

  /**
   * Add a program that the user is allowed to apply for.
   * 
   * @param program - program to add
   */
  public void addAllowedProgram(final ProgramType program) {

    final ApplicationProgram appProgram = new ApplicationProgram();
    appProgram.programType = program;
    appProgram.setAllowedToApplyFor(true);

    programList.add(appProgram);
  }

  /**
   * Add a program that the user is NOT allowed to apply for.
   * 
   * @param program - program to add
   */
  public void addDisallowedProgram(final ProgramType program) {

    final ApplicationProgram appProgram = new ApplicationProgram();
    appProgram.programType = program;
    appProgram.setAllowedToApplyFor(false);

    programList.add(appProgram);
  }

  /**
   * Returns the live backing list rather than a copy, so changes made by the caller alter this
   * instance.
   */
  public List<ApplicationProgram> getAllPrograms() {

    return programList;
  }

  /**
   * Add collection of allowed programs
   * 
   * @param programs List of allowed programs
   */
  public void addAllowedPrograms(final List<ProgramType> programs) {

    // Add to the individual list as all allowed
    for (final ProgramType program : programs) {
      final ApplicationProgram appProgram = new ApplicationProgram();
      appProgram.programType = program;
      appProgram.setAllowedToApplyFor(true);

      programList.add(appProgram);
    }
  }

  /**
   * Return a list of allowed programs
   * 
   * @return List of ApplicationPrograms
   */
  public List<ApplicationProgram> getAllowedPrograms() {

    // Builds a fresh list on each call, so callers may change the result without affecting this
    // instance.
    final List<ApplicationProgram> allowedPrograms =
      new ArrayList<ApplicationProgram>();

    for (final ApplicationProgram program : programList) {

      if (program.isAllowedToApplyFor()) {

        allowedPrograms.add(program);
      }
    }

    return allowedPrograms;
  }

  /**
   * Return a list of allowed program types
   * 
   * @return List of ProgramTypes
   */
  public List<ProgramType> getAllowedProgramTypes() {

    // Returns only the program types in insertion order; an empty list when nothing allowed was
    // added.
    final List<ProgramType> allowedPrograms = new ArrayList<ProgramType>();

    for (final ApplicationProgram program : programList) {

      if (program.isAllowedToApplyFor()) {

        allowedPrograms.add(program.programType);
      }
    }

    return allowedPrograms;
  }

  /**
   * Return a list of programs that the user is not allowed to apply for
   * 
   * @return List of ApplicationPrograms
   */
  public List<ApplicationProgram> getDisallowedPrograms() {

    final List<ApplicationProgram> disallowedPrograms =
      new ArrayList<ApplicationProgram>();

    for (final ApplicationProgram program : programList) {

      if (!program.isAllowedToApplyFor()) {

        disallowedPrograms.add(program);
      }
    }

    return disallowedPrograms;
  }

  /**
   * Class containing details about the programs that a user can potentially
   * apply for.
   */
  public class ApplicationProgram {

    public ProgramType programType;

    private boolean isAllowedToApplyFor;

    public boolean isAllowedToApplyFor() {

      return isAllowedToApplyFor;
    }

    public void setAllowedToApplyFor(final boolean isAllowedToApplyFor) {

      this.isAllowedToApplyFor = isAllowedToApplyFor;
    }

    public ProgramType getProgramType() {

      return programType;
    }

    public void setProgramType(final ProgramType programType) {

      this.programType = programType;
    }

    /**
     * Two entries are equal only when their program IDs match and both carry the same allowed
     * flag, so one program added as allowed and as disallowed gives two unequal entries.
     */
    @Override
    public boolean equals(final Object obj) {

      if (this == obj) {
        return true;
      } else if (null == obj || obj.getClass() != this.getClass()) {
        return false;
      }

      final ApplicationProgram program = (ApplicationProgram) obj;

      // No null check here: a null programType or ID on this side throws NullPointerException,
      // unlike hashCode, which tolerates both.
      if ((this.programType.getID().equals(program.programType.getID()))
        && (this.isAllowedToApplyFor == program.isAllowedToApplyFor)) {

        return true;
      } else {

        return false;
      }

    };

    @Override
    public int hashCode() {       
      final int kHash = 7;
      final int kRandomPrime = 31;
      int hash = kHash;
      // A null program type or ID contributes nothing, leaving the hash at 7 before the flag is
      // folded in: 7 * 31 + 1 = 218 for an allowed entry.
      if (this.programType != null && this.programType.getID() != null) {
        hash = kRandomPrime * hash
            + programType.getID().hashCode();
      }
      hash = kRandomPrime * hash + (this.isAllowedToApplyFor ? 1 : 0);
      return hash;
    }

  }
}
