/*
 * Declares the data access operations for navigator link records, marked as an internal entity
 * business interface. Reads come in four forms per key type: plain, with a lock flag, and both
 * again with a NotFoundIndicator. Each search has one form that returns a CWNavigatorLinkDtlsList
 * and one that feeds matches to a ReadmultiOperation. Every method may throw AppException or
 * InformationalException.
 */
package norvora.citizenworkspace.entity.intf;

import norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls;
import norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList;
import norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey;
import norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct1;
import norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct2;
import norvora.citizenworkspace.entity.struct.NavigatorIDKey;
import norvora.citizenworkspace.entity.struct.ReadByNavigatorIDAndStatusKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface CWNavigatorLink {
  public CWNavigatorLinkDtls read(CWNavigatorLinkKey key)
    throws AppException, InformationalException;

  /**
   * The adapters in this document call the matching boolean read on their own entities, passing
   * their forUpdate flag.
   */
  public CWNavigatorLinkDtls read(CWNavigatorLinkKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * In the adapters shown, a NotFoundIndicator passed to such a read is checked after the call and
   * a set indicator turns the result into null, so callers of these forms inspect the indicator
   * before using the details.
   */
  public CWNavigatorLinkDtls read(NotFoundIndicator nfi, CWNavigatorLinkKey key)
    throws AppException, InformationalException;

  public CWNavigatorLinkDtls read(NotFoundIndicator nfi, CWNavigatorLinkKey key, boolean withLock)
    throws AppException, InformationalException;

  public void insert(final CWNavigatorLinkDtls dtls)
    throws AppException, InformationalException;

  /**
   * Takes the key separately from the details; the adapters here build that key from the
   * identifier held in the details.
   */
  public void modify(CWNavigatorLinkKey key, CWNavigatorLinkDtls dtls)
    throws AppException, InformationalException;

  public CWNavigatorLinkDtls readByEntityID(NavigatorIDKey key)
    throws AppException, InformationalException;

  public CWNavigatorLinkDtls readByEntityID(NavigatorIDKey key, boolean withLock)
    throws AppException, InformationalException;

  public CWNavigatorLinkDtls readByEntityID(NotFoundIndicator nfi, NavigatorIDKey key)
    throws AppException, InformationalException;

  public CWNavigatorLinkDtls readByEntityID(NotFoundIndicator nfi, NavigatorIDKey key, boolean withLock)
    throws AppException, InformationalException;

  public CWNavigatorLinkDtlsList searchByNavigatorID(ReadByNavigatorIDAndStatusKey key)
    throws AppException, InformationalException;

  /**
   * Callback form of searchByNavigatorID: matches go to rmop instead of a returned list.
   */
  public void searchByNavigatorID(ReadByNavigatorIDAndStatusKey key, ReadmultiOperation<CWNavigatorLinkDtls> rmop)
    throws AppException, InformationalException;

  public CWNavigatorLinkDtlsList searchByEntityTypeAndID(CWNavigatorLinkKeyStruct1 key)
    throws AppException, InformationalException;

  public void searchByEntityTypeAndID(CWNavigatorLinkKeyStruct1 key, ReadmultiOperation<CWNavigatorLinkDtls> rmop)
    throws AppException, InformationalException;

  public CWNavigatorLinkDtlsList searchByEntityTypeAndIDAndNavigator(CWNavigatorLinkKeyStruct2 key)
    throws AppException, InformationalException;

  public void searchByEntityTypeAndIDAndNavigator(CWNavigatorLinkKeyStruct2 key, ReadmultiOperation<CWNavigatorLinkDtls> rmop)
    throws AppException, InformationalException;
}
