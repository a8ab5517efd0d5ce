/*
 * Wraps a list of WithdrawalRequestReason entries in one struct so all the reasons travel
 * together. The details list is final, so callers fill the existing list rather than assign a new
 * one.
 */
package norvora.citizenworkspace.facade.struct;

public final class ListWithdrawalRequestReasons
  extends norvora.util.type.struct.Struct<ListWithdrawalRequestReasons> {

  /** The list of reasons for withdrawal request */
  public final norvora.util.type.ValueList<norvora.citizenworkspace.facade.struct.WithdrawalRequestReason> details = 
    new norvora.util.type.ValueList<norvora.citizenworkspace.facade.struct.WithdrawalRequestReason>(
    norvora.citizenworkspace.facade.struct.WithdrawalRequestReason.class);

  private static final long serialVersionUID = 1628780417L;
}
