// Stand-in for the core hook that exempts external users from location security.
package norvora.core.impl;

public interface ExternalUserLocationExemption {
}
