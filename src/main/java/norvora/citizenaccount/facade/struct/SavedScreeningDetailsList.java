package norvora.citizenaccount.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of details about screenings recorded for the logged in user.
 *
 */
public final class SavedScreeningDetailsList
  extends Struct<SavedScreeningDetailsList> {

  /** the URI used to screen details and start new screening. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_LINK", mandatory = false, base = "CITIZEN_ACCOUNT_LINK")
  public String startNewScreeningURL = "";

  /** List of completed screenings for logged in person. */
  public final ValueList<CompletedScreeningDetails> completedScreeningDtls =
    new ValueList(CompletedScreeningDetails.class);

  /**
   * List of available in-progress screening applications for the logged in
   * person.
   */
  public final ValueList<SavedScreeningDetails> screeningDtls =
    new ValueList(SavedScreeningDetails.class);

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = 309859761L;

}
