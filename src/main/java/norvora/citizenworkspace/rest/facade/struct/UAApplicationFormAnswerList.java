package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * An application and corresponding answers
 */
public final class UAApplicationFormAnswerList extends Struct<UAApplicationFormAnswerList> {

  /**
   * The application id
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * The identifier of the current action
   */
  @DomainDefinitionAnnotation(main = "ACTION_TYPE", mandatory = false,
                                    base = "ACTION_TYPE")
  public String action = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The list of answers
   */
  public final ValueList<UAFormAnswerValue> answers = new ValueList(UAFormAnswerValue.class);

  /**
   * The answers list is final and created empty, so callers add to it rather than replace it; an
   * empty list means no answers were sent.
   */
  private static final long serialVersionUID = 979078404L;
}
