package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An answer to a form question.
 */
public final class UAFormAnswerValue extends Struct<UAFormAnswerValue> {

  /** The "id" of the question and the "value" of the answer. */
  @DomainDefinitionAnnotation( main = "IEG_QUESTION_ID",
                               mandatory = false,
                               base = "IEG_QUESTION_ID" )
  public String questionId = "";
  /**
   * The answer given for the question named by questionId; it holds an IEG_ANSWER string, stays
   * empty by default, and is optional like every other field here.
   */
  @DomainDefinitionAnnotation( main = "IEG_ANSWER",
                               mandatory = false,
                               base = "IEG_ANSWER" )
  public String value = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -552084634L;
}
