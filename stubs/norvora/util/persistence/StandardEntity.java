// Stand-in for the platform's entity with a long id.
package norvora.util.persistence;

public interface StandardEntity extends Entity<Long> {
}
