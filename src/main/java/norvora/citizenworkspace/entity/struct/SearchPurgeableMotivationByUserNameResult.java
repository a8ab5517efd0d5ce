/*
 * A result row carrying one motivation identifier. The field is spelled motivationid, all in lower
 * case, unlike motivationID in the other motivation structs here.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchPurgeableMotivationByUserNameResult
  extends Struct<SearchPurgeableMotivationByUserNameResult> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationid = 0l;
  private static final long serialVersionUID = 999795048L;
}
