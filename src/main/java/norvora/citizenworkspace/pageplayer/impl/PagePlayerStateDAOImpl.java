/*
 * Empty class with no members; Guice makes one instance per injector.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Singleton;

@Singleton
final class PagePlayerStateDAOImpl {

}
