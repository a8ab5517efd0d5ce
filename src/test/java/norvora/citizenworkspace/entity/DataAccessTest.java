/*
 * Checks the citizen script entity against the test database: it inserts rows and reads them back
 * by user name and by date with type and status, and it reads an execution's last-written time.
 * Each test inserts its own rows, through the entity or with raw SQL, then compares the fields it
 * reads back. The rollback after each test removes those rows, so the fixed ids can be reused on
 * every run.
 */
package norvora.citizenworkspace.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;
import norvora.Db;
import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.intf.CitizenScriptInfo;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtlsList;
import norvora.citizenworkspace.entity.struct.CitizenScriptUserNameKey;
import norvora.citizenworkspace.entity.struct.IEGExecutionId;
import norvora.util.dataaccess.Database;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The data access under the own entities, on the stand-in database. */
class DataAccessTest {

  /**
   * JUnit creates a new test instance for each test method by default, so each test gets its own
   * entity object.
   */
  private final CitizenScriptInfo scripts = CitizenScriptInfoFactory.newInstance();

  @AfterEach
  void rollback() {
    Database.rollback();
  }

  /**
   * Status and type are fixed, so rows inserted here differ only by id, user and date; the date is
   * an eight-digit year-month-day string such as 20240109.
   */
  private CitizenScriptInfoDtls insertScript(long id, String user, String lastUpdated) throws Exception {
    CitizenScriptInfoDtls dtls = new CitizenScriptInfoDtls();
    dtls.scriptExecutionID = id;
    dtls.userName = user;
    dtls.status = "CSS01";
    dtls.scriptType = "OST04";
    dtls.lastUpdatedDate = Date.getDate(lastUpdated);
    scripts.insert(dtls);
    return dtls;
  }

  @Test
  void insertThenSearchByUserName() throws Exception {
    insertScript(5001, "anna", "20240109");
    insertScript(5002, "bert", "20240109");
    CitizenScriptUserNameKey key = new CitizenScriptUserNameKey();
    key.userName = "anna";
    CitizenScriptInfoDtlsList list = scripts.searchByUserName(key);
    assertEquals(1, list.dtls.size());
    assertEquals(5001, list.dtls.get(0).scriptExecutionID);
    assertEquals(Date.getDate("20240109"), list.dtls.get(0).lastUpdatedDate);
  }

  @Test
  void dateSearchIsStrict() throws Exception {
    insertScript(5011, "anna", "20240109");
    insertScript(5012, "anna", "20240110");
    CitizenScriptDateScriptTypeAndStatusKey key = new CitizenScriptDateScriptTypeAndStatusKey();
    key.date = Date.getDate("20240110");
    key.status = "CSS01";
    key.scriptType = "OST04";
    CitizenScriptInfoDtlsList list = scripts.searchByDateScriptTypeAndStatus(key);
    // Only 5011, dated 20240109, matches the key date 20240110; the row dated exactly on the key
    // date is left out, so the search keeps dates strictly before it.
    assertEquals(1, list.dtls.size());
    assertEquals(5011, list.dtls.get(0).scriptExecutionID);
  }

  @Test
  void readLastWritten() throws Exception {
    DateTime written = DateTime.getDateTime("20240110T123000");
    // The state row is written with raw SQL, with the DateTime turned into a JDBC Timestamp
    // through its long value, so the read at the end must give back an equal DateTime.
    Db.update("INSERT INTO IEGExecutionState (executionID, lastWritten) VALUES (?, ?)", 5021,
      new Timestamp(written.asLong()));
    IEGExecutionId id = new IEGExecutionId();
    id.scriptExecutionID = 5021;
    assertEquals(written, scripts.readLastWritten(id).lastWritten);
  }
}
