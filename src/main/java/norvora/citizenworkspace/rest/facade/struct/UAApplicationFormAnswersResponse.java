/*
 * Pairs an application form id, 0 by default, with the informational messages returned for it; the
 * message list is final and created empty, so it is never null and is filled in place rather than
 * replaced.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * An application and corresponding information messages
 */
public final class UAApplicationFormAnswersResponse extends Struct<UAApplicationFormAnswersResponse> {

  /**
   * The application id
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * The list of messages
   */
  public final ValueList<UAInformationalMessage> messages = new ValueList(UAInformationalMessage.class);

  private static final long serialVersionUID = 275218160L;
}
