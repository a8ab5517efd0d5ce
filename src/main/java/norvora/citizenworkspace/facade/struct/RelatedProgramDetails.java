/*
 * Describes one related program by localizable name, program type ID and a potential-eligibility
 * flag, and RelatedProgramDetailsList collects these.
 */
package norvora.citizenworkspace.facade.struct;

/**
 *  Struct to represent a related program name, type and potential eligibility
 *  
 */
public final class RelatedProgramDetails extends norvora.util.type.struct.Struct<RelatedProgramDetails> {

  public RelatedProgramDetails() {
    programName = "";
    programTypeID = 0L;
    // potEligibleInd starts false, so a program reads as not potentially eligible until a caller
    // sets it.
    potEligibleInd = false;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "LOCALIZABLE_TEXT",
          mandatory = false,
          base = "LOCALIZABLE_TEXT")
  public String programName;

  /**
   * programTypeID uses the PROGRAM_TYPE_ID domain, the same one ProgramTypePlayerKey uses for its
   * field of that name.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PROGRAM_TYPE_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long programTypeID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "NORVORA_INDICATOR",
          mandatory = false,
          base = "NORVORA_INDICATOR")
  public boolean potEligibleInd;
  private static final long serialVersionUID = -587260269L;
}
