// Stand-in for the platform's per-thread transaction context: user, locale, program name,
// system date and the database transaction of the stand-in data access layer.
package norvora.util.transaction;

import norvora.util.dataaccess.Database;
import norvora.util.internal.BizTransaction;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

public final class TransactionInfo {

  /** How a transaction was started. */
  public enum TransactionType {
    kOnline
  }

  private static final ThreadLocal<TransactionInfo> CURRENT = ThreadLocal.withInitial(TransactionInfo::new);
  private static final ThreadLocal<TransactionInfo> BACKUP = new ThreadLocal<>();

  private String programUser = "SYSTEM";
  private String programLocale = "en";
  private String programName = "";

  public static TransactionInfo getInfo() {
    return CURRENT.get();
  }

  public static String getProgramUser() {
    return getInfo().programUser;
  }

  public static String getProgramLocale() {
    return getInfo().programLocale;
  }

  public static String getProgramName() {
    return getInfo().programName;
  }

  /** Sets who the next calls run as (the application server's sign-in). */
  public static void setProgramUser(String user) {
    getInfo().programUser = user;
  }

  public static void setProgramName(String name) {
    getInfo().programName = name;
  }

  public static Date getSystemDate() {
    return new Date(System.currentTimeMillis());
  }

  public static DateTime getSystemDateTime() {
    return new DateTime(System.currentTimeMillis());
  }

  public static java.util.TimeZone getUserTimeZone() {
    return java.util.TimeZone.getDefault();
  }

  /** The EJB context of a call the application server runs; the stand-in host offers none of its services. */
  private static final javax.ejb.EJBContext EJB_CONTEXT = (javax.ejb.EJBContext) java.lang.reflect.Proxy
    .newProxyInstance(TransactionInfo.class.getClassLoader(), new Class<?>[] {javax.ejb.EJBContext.class},
      (proxy, method, args) -> {
        throw new UnsupportedOperationException(method.getName());
      });

  private static boolean hosted;

  /** An EJB context while the calls run under the application server (see setHosted), else null. */
  public static javax.ejb.EJBContext getEJBContext() {
    return hosted ? EJB_CONTEXT : null;
  }

  /** Set by the application server: the calls that follow run under it. */
  public static void setHosted(boolean value) {
    hosted = value;
  }

  public static void backUpTransactionInfo() {
    BACKUP.set(getInfo());
    TransactionInfo copy = new TransactionInfo();
    copy.programUser = getInfo().programUser;
    copy.programLocale = getInfo().programLocale;
    copy.programName = getInfo().programName;
    CURRENT.set(copy);
  }

  public static void restoreTransactionInfo() {
    if (BACKUP.get() != null) {
      CURRENT.set(BACKUP.get());
      BACKUP.remove();
    }
  }

  /** The stand-in runs one connection a thread: a suspended transaction is committed first. */
  public static void suspendTransaction() {
    Database.commit();
  }

  public static void resumeTransaction(boolean rollback) {
    if (rollback) {
      Database.rollback();
    }
  }

  public static TransactionInfo setTransactionInfo(TransactionType type, BizTransaction transaction,
    Object unused1, Object unused2) {
    TransactionInfo info = getInfo();
    if (transaction != null) {
      info.programName = transaction.getName();
    }
    return info;
  }

  public void begin() {
    Database.connection();
  }

  public void commit() {
    Database.commit();
  }

  public void rollback() {
    Database.rollback();
  }

  public void closeConnection() {
    Database.commit();
  }

  public String getInfoProgramUser() {
    return programUser;
  }

  public String getInfoProgramLocale() {
    return programLocale;
  }

  /** Hands a value to the host's facade layer, which the stand-in host does not read. */
  public void setFacadeScopeObject(String key, Object value) {
  }
}
