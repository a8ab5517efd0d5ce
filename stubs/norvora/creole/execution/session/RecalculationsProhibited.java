// Stand-in for the rules session's recalculation strategy (values are calculated once).
package norvora.creole.execution.session;

public final class RecalculationsProhibited {
}
