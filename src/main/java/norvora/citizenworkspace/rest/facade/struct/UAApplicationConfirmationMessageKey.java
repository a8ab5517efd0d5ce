/*
 * Wraps a single application id, 0 by default, to look up the confirmation message for that
 * application.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The key for an application confirmation message
 */
public final class UAApplicationConfirmationMessageKey extends Struct<UAApplicationConfirmationMessageKey> {

  /**
   * The application identifier
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_id = 0L;

  /**
   * Keep this number fixed, because changing it breaks deserialization of saved instances.
   */
  private static final long serialVersionUID = 999795048L;
}
