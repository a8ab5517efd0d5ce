// Stand-in for the rules engine's rule documentation context.
package norvora.creole.ruledoc;

public final class DocumentationContext {
}
