package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Struct used to hold details about evidence type and count.
 *
 */
public final class EvidenceTypeAndCount extends Struct<EvidenceTypeAndCount> {

  /** The evidence type code. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "EVIDENCE_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String evidenceType = "";

  /** The evidence count associated with evidence type code. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "NUMBER_OF_ITEMS", mandatory = false, base = "NUMBER_OF_ITEMS")
  public int evidenceTypeCount = 0;

  /** Description of evidence type. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "DESCRIPTION", mandatory = false, base = "DESCRIPTION")
  public String evidenceTypeDesc = "";

  /** Sort order of evidence type code row. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "SORT_ORDER", mandatory = false, base = "SORT_ORDER")
  public short sortOrder = 0;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = -2091331200L;

}
