/*
 * Describes an intake application type: its id, two IEG script ids, a datastore schema,
 * localizable name, summary and description, display order, three flags, a PDF form id, an
 * associated draft application id, a URL and an icon key. Two final ValueLists hold its allowed
 * withdrawal reasons and its programs, changed through the lists themselves. Every annotated field
 * is optional, with strings starting empty and numbers and flags at 0 and false.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/* Stuct to represent an application (type) */
public final class UAIntakeApplicationType
  extends Struct<UAIntakeApplicationType> {

  /**
   * Named in snake_case like application_id in UAIntakeApplicationIdentifier, and 0 when unset.
   */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long application_type_id;

  @DomainDefinitionAnnotation(
    main = "IEG_SCRIPT_ID",
    mandatory = false,
    base = "IEG_SCRIPT_ID")
  public String iegScriptId = "";

  /**
   * Typed by NORVORA_INDICATOR while canApplyFor and submitOnCompletionInd use BOOLEAN_TYPE; all
   * three are primitive booleans that are false until set.
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean individualProgramSelectionAllowed;

  /**
   * Shares the IEG_SCRIPT_ID domain with iegScriptId, so both hold values of the same kind.
   */
  @DomainDefinitionAnnotation(
    main = "IEG_SCRIPT_ID",
    mandatory = false,
    base = "IEG_SCRIPT_ID")
  public String iegSubmissionScriptId = "";

  @DomainDefinitionAnnotation(
    main = "DATASTORE_SCHEMA",
    mandatory = false,
    base = "DATASTORE_SCHEMA")
  public String datastoreSchema = "";

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String name = "";

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String summary = "";

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String description = "";

  /**
   * An int that is 0 when unset, so two types with no display order set both carry 0.
   */
  @DomainDefinitionAnnotation(
    main = "DISPLAY_ORDER",
    mandatory = false,
    base = "DISPLAY_ORDER")
  public int displayOrder;

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean canApplyFor;

  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long pdfFormId;

  /**
   * Holds 0 when no associated draft application id has been set.
   */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long associatedDraftApplicationId;

  @DomainDefinitionAnnotation(
    main = "WEB_ADDRESS",
    mandatory = false,
    base = "WEB_ADDRESS")
  public String url = "";

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean submitOnCompletionInd;

  /**
   * Typed by the KEY_NAME domain, as imageName is in the life event structs.
   */
  @DomainDefinitionAnnotation(
    main = "KEY_NAME",
    mandatory = false,
    base = "KEY_NAME")
  public String icon = "";

  public final ValueList<UAWithdrawalReason> allowedWithdrawalReasons = new ValueList<>(
    UAWithdrawalReason.class);

  public final ValueList<UAProgram> programs = new ValueList<>(
    UAProgram.class);

  private static final long serialVersionUID = 1903070127L;
}
