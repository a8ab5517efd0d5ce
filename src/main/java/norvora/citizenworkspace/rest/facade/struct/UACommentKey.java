package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key identifying a comment.
 */
public final class UACommentKey extends Struct<UACommentKey> {

  /** Unique key for comments record. */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long comment_id = 0L;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 999795048L;
}
