/*
 * A search key holding only a user name from the USER_NAME domain, based on SEC_USERNAME; it is
 * empty when unset.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchPurgeableMotivationByUserNameKey
  extends Struct<SearchPurgeableMotivationByUserNameKey> {

  @DomainDefinitionAnnotation (
    main      = "USER_NAME",
    base      = "SEC_USERNAME",
    mandatory = false)
  public String username = "";
  private static final long serialVersionUID = -1726826593L;
}
