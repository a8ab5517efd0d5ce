package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.rules.impl.Program;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * Ordering plugin for screening results. The default implementations return
 * the given lists unchanged; subclasses override them to apply their own
 * ordering.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(DefaultScreeningResultsOrderingStrategy.class)
public abstract class ScreeningResultsOrderingStrategy {

  /**
   * Override to implement plug in to order program types.
   * 
   * @param programTypeList a list of all active program types.
   * 
   * @return An ordered list of all active program type
   */
  public List<ProgramType> orderProgramTypeList(List<ProgramType> programTypeList) {
    // Returns the same list instance, so a caller that changes the result also changes the input.
    return programTypeList;
  }

  /**
   * Override to implement plug in to order eligibility decisions.
   * 
   * @param programList the eligibility decisions to order
   * 
   * @return An ordered list of eligibility decisions
   */
  public List<Program> orderProgramList(List<Program> programList) {
    return programList;
  }

}
