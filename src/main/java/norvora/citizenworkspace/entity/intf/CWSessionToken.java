/*
 * Declares storage operations for session token records as an internal entity interface. It offers
 * keyed reads, with an optional lock flag and NotFoundIndicator, plus insert, keyed removal and
 * two keyless removals, nkremove and removeAll.
 */
package norvora.citizenworkspace.entity.intf;

import norvora.citizenworkspace.entity.struct.CWSessionTokenDtls;
import norvora.citizenworkspace.entity.struct.CWSessionTokenKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface CWSessionToken {
  public CWSessionTokenDtls read(final CWSessionTokenKey key)
    throws AppException, InformationalException;

  public CWSessionTokenDtls read(final CWSessionTokenKey key, boolean withLock)
    throws AppException, InformationalException;

  public CWSessionTokenDtls read(NotFoundIndicator nfi, CWSessionTokenKey key)
    throws AppException, InformationalException;

  public CWSessionTokenDtls read(NotFoundIndicator nfi, CWSessionTokenKey key, boolean withLock)
    throws AppException, InformationalException;

  public void insert(final CWSessionTokenDtls dtls)
    throws AppException, InformationalException;

  public void remove(final CWSessionTokenKey key)
    throws AppException, InformationalException;

  /**
   * Unlike remove, nkremove and removeAll take no key, so a caller passes nothing that selects
   * particular records.
   */
  public void nkremove()
    throws AppException, InformationalException;

  public void removeAll()
    throws AppException, InformationalException;
}
