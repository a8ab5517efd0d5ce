/*
 * Carries the identifier, datastore schema name and type of an IEG script as three optional
 * strings, each starting as an empty string so an unset field reads as "" rather than null.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Structure to represent details of an IEG script.
 */
public final class UAIEGScriptDetails extends Struct<UAIEGScriptDetails>{
  
  @DomainDefinitionAnnotation(
    main = "IEG_SCRIPT_ID",
    mandatory = false,
    base = "IEG_SCRIPT_ID")
  public String iegScriptId = "";

  @DomainDefinitionAnnotation(
    main = "DATASTORE_SCHEMA_NAME",
    mandatory = false,
    base = "DATASTORE_SCHEMA_NAME")
  public String schemaName = "";

  @DomainDefinitionAnnotation(
    main = "IEG_USERDEFINIED_TYPE",
    mandatory = false,
    base = "IEG_USERDEFINIED_TYPE")
  public String type = "";

  /**
   * Fixed serial version ID; changing it stops instances serialized earlier from deserializing
   * into this class.
   */
  private static final long serialVersionUID = -226424645L;
}
