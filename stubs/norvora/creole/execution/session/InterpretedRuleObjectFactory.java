// Stand-in for the rules engine's interpreted rule object factory.
package norvora.creole.execution.session;

public final class InterpretedRuleObjectFactory {
}
