package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.GetPageKey;
import norvora.citizenworkspace.facade.struct.GetPageResult;
import norvora.citizenworkspace.facade.struct.StorePageKey;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This interface contains methods to get and store pages. The page retrieved
 * consists of the information for screener player, including the data necessary
 * to populate the page, river connector, and navigation. This is to work with
 * the ACIVE client
 */
@BizInterface(BizInterfaceType.FACADE)
public interface PagePlayerEngine {

  /**
   * This method gets the page to display given a page and player ID. Note that
   * the <code>GetPageResult</code> contains information that is within the page
   * player struct. This methor reads the page player struct stored in IEG and
   * then adds logic to it.
   *
   * @param key
   * the struct that contains player ID/page identifier of a particular page
   *
   * @return
   * a structure with all information needed to render a screener page
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract GetPageResult getPage(GetPageKey key)
    throws AppException, InformationalException;

  /**
   * This method sends to IEG the page and player ID to store. This is the
   * IEGServer API stuct that contains the page player and river connector -- no
   * screener player page is passed over the wire between EDGE and the server.
   *
   * @param key
   * the struct that contains page player, river connector, and the river nav
   *
   * @return
   * poplated with response (such as errors or event call backs) and next page
   *
   * @throws AppException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   * @throws InformationalException
   * A generic exception encapsulating Informational and Application exceptions.
   *
   */
  public abstract StorePageResult storePage(StorePageKey key)
    throws AppException, InformationalException;

}
