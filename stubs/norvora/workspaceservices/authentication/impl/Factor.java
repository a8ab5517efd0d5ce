// Stand-in for an authentication factor of the workspace services (only named as a list type).
package norvora.workspaceservices.authentication.impl;

public interface Factor {
}
