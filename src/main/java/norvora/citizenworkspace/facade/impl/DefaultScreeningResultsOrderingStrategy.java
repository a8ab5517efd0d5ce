package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.rules.impl.Program;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * This is the default implementation for the ordering of the program types and programs.
 */
public class DefaultScreeningResultsOrderingStrategy
extends ScreeningResultsOrderingStrategy {

  /**
   * @inheritDoc
   */
  @Override
  public List<ProgramType> orderProgramTypeList(
    final List<ProgramType> programTypeList){

    // Both methods keep the base class ordering; override here to change how program types and
    // programs are ordered.
    return super.orderProgramTypeList(programTypeList);
  }

  /**
   * @inheritDoc
   */
  @Override
  public List<Program> orderProgramList(final List<Program> programList){

    return super.orderProgramList(programList);
  }

}
