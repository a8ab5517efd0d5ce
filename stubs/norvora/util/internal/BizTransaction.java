// Stand-in for the platform's named business transaction.
package norvora.util.internal;

public interface BizTransaction {
  String getName();
}
