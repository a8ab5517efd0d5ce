/*
 * Carries a file's contents as a Blob together with its file name.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class UAPDFForm extends Struct<UAPDFForm> {
  
  
  /**
   * Defaults to Blob.kEmptyBlob rather than null, so an unset instance still holds a Blob object.
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_CONTENTS", mandatory = false, base = "ATTACHMENT_CONTENTS")
  public Blob data = Blob.kEmptyBlob; 
  
  @DomainDefinitionAnnotation(main = "FILE_NAME", mandatory = false, base = "FILE_NAME")
  public String fileName = ""; 
  
  
  private static final long serialVersionUID = -1120500671;
  
}
