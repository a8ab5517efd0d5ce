package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Structure that defines a submitted application
 */
public final class UASubmittedApplication extends Struct<UASubmittedApplication> {

  /**
   * The ID of the submitted application
   */
  @DomainDefinitionAnnotation(main="INTERNAL_ID", mandatory=false, base="INTERNAL_ID")
  public long application_id = 0L;

  /**
   * The date that the application was submitted
   */
  @DomainDefinitionAnnotation(main="NORVORA_DATETIME", mandatory=false, base="NORVORA_DATETIME")
  public DateTime submittedOn = DateTime.kZeroDateTime;

  /**
   * The name of the submitted application
   */
  @DomainDefinitionAnnotation(main="LOCALIZABLE_TEXT", mandatory=false, base="LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The status of the submitted application
   */
  @DomainDefinitionAnnotation(main="INTAKE_APPLICATION_STATUS", mandatory=false, base="CODETABLE_CODE")
  public String status = "";

  /**
   * The programs included in the submitted application
   */
  public final ValueList<UASubmittedApplicationProgram> applicationPrograms = new ValueList<>(UASubmittedApplicationProgram.class);

  //Serialization version
  private static final long serialVersionUID = -1246001915L;

}
