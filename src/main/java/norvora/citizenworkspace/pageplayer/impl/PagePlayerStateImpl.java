/*
 * Empty, package-private final class that has no members or behavior.
 */
package norvora.citizenworkspace.pageplayer.impl;

final class PagePlayerStateImpl {

}
