// Stand-in for the WithdrawalRequestReason code table entries.
package norvora.workspaceservices.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

public final class WithdrawalRequestReasonEntry extends CodeTableEntry {

  public static final String TABLENAME = "WithdrawalRequestReason";

  private WithdrawalRequestReasonEntry(String code) {
    super(TABLENAME, code);
  }

  public static WithdrawalRequestReasonEntry get(String code) {
    return (WithdrawalRequestReasonEntry) lookup(TABLENAME, code,
      WithdrawalRequestReasonEntry::new);
  }
}
