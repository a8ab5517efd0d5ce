package norvora.citizenworkspace.facade.struct;

import norvora.util.type.ValueList;

/**
 * Structure to contain the details of the eligibility
 * programs.
 */
public final class EligibilityProgramDetailsList extends
  norvora.util.type.struct.Struct<EligibilityProgramDetailsList> {

  /**
   * List of eligibility program details.
   */
  public final ValueList<EligibilityProgramDetails> details = new ValueList<EligibilityProgramDetails>(
    EligibilityProgramDetails.class);

  /**
   * Fixed serialization version. The details list is final and starts empty, so it is filled in
   * place.
   */
  private static final long serialVersionUID = -1050825854L;
}
