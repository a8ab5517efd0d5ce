package norvora.citizenworkspace.motivations.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Motivation type detail structure
 */
public final class MotivationTypeDtls extends Struct<MotivationTypeDtls> {

  /**
   * The unique ID of the motivation type.
   */
  public long motivationTypeID = 0;

  /**
   * The reference of the motivation type.
   */
  public String reference = "";

  /**
   * The name of the motivation type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The description of the motivation type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String description = "";

  /**
   * Whether the motivation type requires the user to be logged in.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean requiresLogin = false;

  /**
   * The name of the data store schema of the motivation type.
   */
  @DomainDefinitionAnnotation(main = "DATASTORE_SCHEMA_NAME", mandatory = false, base = "DATASTORE_SCHEMA_NAME")
  public String schemaName = "";

  /**
   * The name of the data store schema of the motivation results, if not the same.
   */
  public String resultSchemaName = "";

  /**
   * The name of the rule set of the motivation type.
   */
  public String rulesetName = "";

  /**
   * The name of the data rule set of the motivation type.
   */
  public String dataRulesetName = "";

  /**
   * The ID of the IEG script of the motivation type.
   */
  public String iegScriptID = "";

  /**
   * The type of the IEG script of the motivation type.
   */
  public String iegScriptType = "";

  /**
   * The version of the IEG script of the motivation type.
   */
  public String iegScriptVersion = "";

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version of this struct. Change it when a field change means earlier serialized
   * forms can no longer be read. Every field starts at "", false or 0, never null.
   */
  private static final long serialVersionUID = 1L;
}
