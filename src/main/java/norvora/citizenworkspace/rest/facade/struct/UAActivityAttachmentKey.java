/*
 * Wraps one activity_id under the INTERNAL_ID domain, matching the field of that name in
 * UAActivity. It defaults to 0L.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Key identifying the activity of an attachment.
 *
 */
public final class UAActivityAttachmentKey extends norvora.util.type.struct.Struct<UAActivityAttachmentKey>{

  private static final long serialVersionUID = 999795048L;

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long activity_id=0L;


}
