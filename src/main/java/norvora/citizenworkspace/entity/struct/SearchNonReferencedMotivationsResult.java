/*
 * A result row holding only a motivationID. Rows of this type are collected in
 * SearchNonReferencedMotivationsResultList.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchNonReferencedMotivationsResult
  extends Struct<SearchNonReferencedMotivationsResult> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationID = 0l;
  private static final long serialVersionUID = 999795048L;
}
