/*
 * Holds an attachment's contents as a Blob, together with its file name.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Contents and file name of an activity attachment.
 *
 */
public final class UAActivityAttachment extends norvora.util.type.struct.Struct<UAActivityAttachment>{

  private static final long serialVersionUID = -1120500671L;

  /**
   * Starts as Blob.kEmptyBlob rather than null, so an attachment that is never filled in still has
   * a data value.
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_CONTENTS", mandatory = false, base = "ATTACHMENT_CONTENTS")
  public norvora.util.type.Blob data=norvora.util.type.Blob.kEmptyBlob;

  @DomainDefinitionAnnotation(main = "ATTACHMENT_NAME", mandatory = false, base = "ATTACHMENT_NAME")
  public String fileName="";


}
