// Stand-in for the provided item expiry date struct.
package norvora.verification.sl.infrastructure.struct;

public class ExpiryDateDetails extends norvora.util.type.struct.Struct<ExpiryDateDetails> {
  public norvora.util.type.Date expiryDate = norvora.util.type.Date.kZeroDate;
}
