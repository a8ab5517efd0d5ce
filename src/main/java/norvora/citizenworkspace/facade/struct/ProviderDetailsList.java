/*
 * Wraps a list of ProviderDetails that is built in the constructor and held in a final field, so
 * the list reference never changes.
 */
package norvora.citizenworkspace.facade.struct;

public final class ProviderDetailsList extends norvora.util.type.struct.Struct<ProviderDetailsList> {

  public ProviderDetailsList() {
    dtls = new norvora.util.type.ValueList(
      ProviderDetails.class);
  }

  public final norvora.util.type.ValueList<ProviderDetails> dtls;
  private static final long serialVersionUID = 1834327472L;
}
