package norvora.citizenworkspace.entity.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * A citizen workspace account: the security details kept beside the external user.
 */
public final class CitizenWorkspaceAccountDtls extends Struct<CitizenWorkspaceAccountDtls> {

  public long citizenWorkspaceAccountID = 0;

  public String username = "";

  public String secretQuestionType = "";

  public String answer = "";

  public String emailAddress = "";

  public int numChangePWFails = 0;

  public int loginSecondFactorFailures = 0;

  public DateTime previousSuccessLoginDateTime = DateTime.kZeroDateTime;

  private static final long serialVersionUID = 1L;
}
