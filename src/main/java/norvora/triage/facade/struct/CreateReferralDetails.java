package norvora.triage.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * A citizen's request to be referred to a service provider.
 */
public final class CreateReferralDetails extends Struct<CreateReferralDetails> {

  public String providerEmail = "";

  public String name = "";

  public String address = "";

  public String homePhone = "";

  public String workPhone = "";

  public String cellPhone = "";

  public String emailAddress = "";

  public String message = "";

  private static final long serialVersionUID = 1L;
}
