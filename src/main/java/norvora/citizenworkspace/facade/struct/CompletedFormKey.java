package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This is a structure which contains unique identities required to look up
 * and display a bundle of files to download.
 */
public final class CompletedFormKey extends
  norvora.util.type.struct.Struct<CompletedFormKey> {

  /**
   * All CitizenScriptInfo files with this parent have their content displayed.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long intakeApplicationID = 0;

  /**
   * Fixed serialization version, the same value CWSessionToken uses. intakeApplicationID defaults
   * to zero when unset.
   */
  private static final long serialVersionUID = 999795048L;
}
