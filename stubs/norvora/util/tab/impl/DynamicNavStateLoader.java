// Stand-in for the platform's hook that adjusts a navigation bar before it is shown.
package norvora.util.tab.impl;

import java.util.Map;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface DynamicNavStateLoader {

  NavigationState loadNavState(NavigationState navigation, Map<String, String> pageParameters, String[] navItems)
    throws AppException, InformationalException;
}
