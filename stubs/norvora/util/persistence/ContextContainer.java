// Stand-in for the platform's entity context holder (returned, never used).
package norvora.util.persistence;

public interface ContextContainer {
}
