// Stand-in for the platform's resource store administration interface.
package norvora.util.administration.intf;

import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ResourceAdmin {

  void addResource(NewResourceDetails details) throws AppException, InformationalException;

  ResourceFullDetails readResource(ResourceKey key) throws AppException, InformationalException;

  ResourceFullDetailsList readResourceByName(ResourceName key) throws AppException, InformationalException;

  ResourceByNameAndLocaleDetails readResourceByNameAndLocale(ResourceByNameAndLocaleKey key)
    throws AppException, InformationalException;

  void removeResourceByNameAndLocale(ResourceByNameAndLocaleKey key) throws AppException, InformationalException;
}
