package norvora.triage.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The area of the map the triage results are shown in.
 */
public final class TriageConfigurationDtls extends Struct<TriageConfigurationDtls> {

  /**
   * The unique ID of the triage configuration.
   */
  public long triageConfigurationID = 0;

  /**
   * North bounding coordinates of the map.
   */
  @DomainDefinitionAnnotation(main = "GEO_CODE", mandatory = false, base = "GEO_CODE")
  public String northBound = "";

  /**
   * South bounding coordinates of the map.
   */
  @DomainDefinitionAnnotation(main = "GEO_CODE", mandatory = false, base = "GEO_CODE")
  public String southBound = "";

  /**
   * East bounding coordinates of the map.
   */
  @DomainDefinitionAnnotation(main = "GEO_CODE", mandatory = false, base = "GEO_CODE")
  public String eastBound = "";

  /**
   * West bounding coordinates of the map.
   */
  @DomainDefinitionAnnotation(main = "GEO_CODE", mandatory = false, base = "GEO_CODE")
  public String westBound = "";

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * recordStatus selects the active record: the DAO reads the lowest ID with status NORMAL. The
   * bounds are kept as text. serialVersionUID stays fixed so serialized forms keep matching.
   */
  private static final long serialVersionUID = 1L;
}
