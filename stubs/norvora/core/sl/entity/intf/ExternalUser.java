// Stand-in for the core external user entity (table ExternalUser).
package norvora.core.sl.entity.intf;

import norvora.core.impl.CoreTables;
import norvora.util.internal.Sql;
import norvora.core.sl.entity.struct.ExtUserPasswordDetails;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.entity.struct.ExternalUserDtlsList;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.core.sl.entity.struct.ExternalUserSearchCriteria;
import norvora.core.sl.entity.struct.ExternalUserSearchDetails;
import norvora.core.sl.entity.struct.UpperUserNameKey;
import norvora.core.sl.entity.struct.UserPassword;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.NotFoundIndicator;

public interface ExternalUser {

  String TABLE = "ExternalUser";

  default void insert(ExternalUserDtls dtls) throws AppException, InformationalException {
    dtls.versionNo = 1;
    Sql.insert(TABLE, dtls);
  }

  default ExternalUserDtls read(ExternalUserKey key) throws AppException, InformationalException {
    return CoreTables.read(TABLE, key, ExternalUserDtls.class);
  }

  default ExternalUserDtls read(NotFoundIndicator notFound, ExternalUserKey key)
    throws AppException, InformationalException {
    return CoreTables.read(notFound, TABLE, key, ExternalUserDtls.class);
  }

  /** Writes the record with optimistic locking on versionNo. */
  default void modify(ExternalUserKey key, ExternalUserDtls dtls)
    throws AppException, InformationalException {
    final int versionNo = dtls.versionNo;
    final ExternalUserDtls stored = read(key);
    if (stored.versionNo != versionNo) {
      throw new AppException(INFRASTRUCTURE.ERR_RECORD_CHANGED).arg(TABLE);
    }
    dtls.versionNo = versionNo + 1;
    CoreTables.modify(TABLE, key, dtls);
  }

  default void remove(ExternalUserKey key) throws AppException, InformationalException {
    CoreTables.remove(TABLE, key);
  }

  default ExternalUserDtlsList searchByUpperUserName(UpperUserNameKey key)
    throws AppException, InformationalException {
    final ExternalUserDtlsList list = new ExternalUserDtlsList();
    list.dtls.addAll(Sql.structs(ExternalUserDtls.class, null,
      "SELECT * FROM ExternalUser WHERE UPPER(userName) = ?", key.upperUserName));
    return list;
  }

  /** Users of the given type (all users when it is empty), handed to the operation one by one. */
  default void searchByAllCriteria(ExternalUserSearchCriteria criteria,
    ReadmultiOperation<ExternalUserSearchDetails> operation)
    throws AppException, InformationalException {
    int count = 0;
    for (ExternalUserSearchDetails row : Sql.structs(ExternalUserSearchDetails.class, null,
      "SELECT userName FROM ExternalUser WHERE ? = '' OR type = ? ORDER BY userName",
      criteria.type, criteria.type)) {
      if (operation.getMaximum() > 0 && count++ >= operation.getMaximum()
        || !operation.operation(row)) {
        break;
      }
    }
  }

  default void modifyPassword(ExternalUserKey key, ExtUserPasswordDetails dtls)
    throws AppException, InformationalException {
    if (Sql.update("UPDATE ExternalUser SET password = ?, passwordChanged = ?,"
      + " versionNo = versionNo + 1 WHERE userName = ? AND versionNo = ?", dtls.password,
      dtls.passwordChanged, key.userName, dtls.versionNo) == 0) {
      read(key);
      throw new AppException(INFRASTRUCTURE.ERR_RECORD_CHANGED).arg(TABLE);
    }
  }

  default UserPassword readUserPassword(ExternalUserKey key)
    throws AppException, InformationalException {
    final UserPassword password = new UserPassword();
    password.password = read(key).password;
    return password;
  }
}
