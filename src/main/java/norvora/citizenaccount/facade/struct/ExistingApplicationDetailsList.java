package norvora.citizenaccount.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Struct is used to store a list of submitted and in-progress applications that
 * are available for the logged in user.
 *
 */
public final class ExistingApplicationDetailsList
  extends Struct<ExistingApplicationDetailsList> {

  /** URI of the Apply landing page. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_LINK", mandatory = false, base = "CITIZEN_ACCOUNT_LINK")
  public String startNewApplicationURL = "";

  /** List of available in-progress applications for logged in person. */
  public final ValueList<InprogressApplicationDetails> inprogresAppDtls =
    new ValueList(InprogressApplicationDetails.class);

  /** Applications submitted by the logged in person. */
  public final ValueList<SubmittedApplicationDetails> submittedAppDtls =
    new ValueList(SubmittedApplicationDetails.class);

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = -198352779L;

}
