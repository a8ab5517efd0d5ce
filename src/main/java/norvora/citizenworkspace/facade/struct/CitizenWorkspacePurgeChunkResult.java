package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used to return the results of process one chunk of purging.
 */
public final class CitizenWorkspacePurgeChunkResult extends
  norvora.util.type.struct.Struct<CitizenWorkspacePurgeChunkResult> {

  /**
   * Count of skipped records.
   */
  @DomainDefinitionAnnotation(main = "RECORD_COUNT", mandatory = false, base = "RECORD_COUNT")
  public int skippedCount = 0;

  /**
   * Count of processed records.
   */
  @DomainDefinitionAnnotation(main = "RECORD_COUNT", mandatory = false, base = "RECORD_COUNT")
  public int processCount = 0;

  /**
   * Fixed serialization version. Both counts are int values starting at zero and count the records
   * of a single chunk.
   */
  private static final long serialVersionUID = -1217002891L;
}
