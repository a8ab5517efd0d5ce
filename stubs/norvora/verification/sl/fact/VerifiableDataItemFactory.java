// Stand-in for the factory of the verification service VerifiableDataItem.
package norvora.verification.sl.fact;

public final class VerifiableDataItemFactory {

  private VerifiableDataItemFactory() {
  }

  public static norvora.verification.sl.intf.VerifiableDataItem newInstance() {
    return new norvora.verification.sl.intf.VerifiableDataItem();
  }
}
