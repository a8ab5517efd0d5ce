/*
 * Reads and removes page-player state records as a Guice singleton, building on StandardDAOImpl
 * with one adapter that maps between PagePlayerState and PagePlayerStateDtls. Single reads go
 * through the parent class. Bulk removal goes through an entity object made by the factory, and
 * bulk reads wrap the adapter's rows.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.fact.PagePlayerStateFactory;
import norvora.citizenworkspace.entity.impl.PagePlayerStateAdapter;
import norvora.citizenworkspace.entity.struct.PagePlayerStateDtls;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerStateDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
public class PagePlayerStateDAOImpl
    extends StandardDAOImpl<PagePlayerState, PagePlayerStateDtls>
implements PagePlayerStateDAO {

  /**
   * Static so the single shared adapter exists in time to be passed to the superclass constructor.
   */
  private static final PagePlayerStateAdapter adapter =
      new PagePlayerStateAdapter();

  /**
   * Constructor
   */
  protected PagePlayerStateDAOImpl() {

    super(adapter, PagePlayerState.class);
  }

  @Override
  public PagePlayerState get(Long id) {
    PagePlayerState entity = super.get(id);

    return entity;
  }

  @Override
  public void removeAll(){
    norvora.citizenworkspace.entity.intf.PagePlayerState pagePlayerStateObj = 
        PagePlayerStateFactory.newInstance();
    try {
      pagePlayerStateObj.removeAll();
    } catch (AppException e) {
      
      // The entity layer's checked exceptions are rethrown unchecked, because removeAll declares
      // none.
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      
      throw new AppRuntimeException(e);
    }
    
  }

  @Override
  public List<PagePlayerState> readALL() {
    // Passes the adapter's rows to the inherited newList to build the returned list.
    return newList(adapter.readAll());
  }

}
