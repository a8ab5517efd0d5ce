package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Screening type program link detail structure
 */
public final class ScreeningTypeProgramLinkDtls extends Struct<ScreeningTypeProgramLinkDtls> {

  /**
   * The unique ID of the screening type program link.
   */
  public long screeningTypeProgramLinkID = 0;

  /**
   * The ID of the linked screening type.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long screeningTypeID = 0;

  /**
   * The ID of the linked program type.
   */
  @DomainDefinitionAnnotation(main = "PROGRAM_TYPE_ID", mandatory = false, base = "INTERNAL_ID")
  public long programTypeID = 0;

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. ScreeningTypeImpl.listActiveProgramTypes searches on
   * screeningTypeID and recordStatus, orders by screeningTypeProgramLinkID and reads
   * programTypeID. Renaming any of these means changing that query.
   */
  private static final long serialVersionUID = 1L;
}
