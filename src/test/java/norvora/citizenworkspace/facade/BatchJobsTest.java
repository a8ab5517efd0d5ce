/*
 * Runs each citizen workspace batch as a main process followed by its stream process, then checks
 * which seeded rows survive. Every seeded id lies between 14000 and 14999, and the helpers left
 * and statuses read back only that range as comma-separated text, so one string comparison covers
 * a whole table. Before each test the batch user is set and the don't-run-stream property is set
 * to true; after each test the work is rolled back and the property is cleared. Each test calls
 * the main process before its stream, and survivors build up across repeated runs until the
 * rollback.
 */
package norvora.citizenworkspace.facade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.Db;
import norvora.citizenworkspace.facade.fact.CitizenPortalPurgeDataFactory;
import norvora.citizenworkspace.facade.fact.CitizenPortalPurgeOfflineDataFactory;
import norvora.citizenworkspace.facade.fact.CitizenScriptInfoPurgeBatchProcessFactory;
import norvora.citizenworkspace.facade.fact.CitizenScriptInfoPurgeBatchProcessStreamFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeDataProcessFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeDataProcessStreamFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeNonReferencedDataProcessFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeNonReferencedDataProcessStreamFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeNonReferencedMotivationsProcessFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeOldDataProcessFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspacePurgeOldDataProcessStreamFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceResubmitFailedApplicationProcessFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceResubmitFailedApplicationProcessStreamFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceResubmitFailedLifeEventProcessFactory;
import norvora.citizenworkspace.facade.fact.CitizenWorkspaceResubmitFailedLifeEventProcessStreamFactory;
import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataKey;
import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeDataProcessKey;
import norvora.citizenworkspace.facade.struct.CitizenPortalPurgeOldDataProcessKey;
import norvora.citizenworkspace.facade.struct.CitizenScriptInfoPurgeBatchProcessKey;
import norvora.core.impl.EnvVars;
import norvora.core.struct.BatchProcessStreamKey;
import norvora.core.struct.BatchProcessingDate;
import norvora.util.dataaccess.Database;
import norvora.util.resources.Configuration;
import norvora.util.type.Date;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The batch processes: each main process leaves its chunks to its stream, which purges or resubmits
 * and reports. Records are seeded uncommitted and rolled back, as the batches touch every matching row.
 */
class BatchJobsTest {

  /**
   * Each tuple appended to this prefix lists id, user name, last-updated date, status, script
   * type, datastore id and schema, in that order.
   */
  private static final String SCRIPT = "INSERT INTO CitizenScriptInfo (scriptExecutionID, userName,"
    + " lastUpdatedDate, status, scriptType, datastoreID, datastoreSchema) VALUES ";

  @BeforeEach
  void batchUser() {
    Db.user("j14batch");
    Configuration.setProperty(EnvVars.ENV_CITIZENWORKSPACE_DONT_RUN_STREAM, "true");
  }

  @AfterEach
  void rollback() {
    Database.rollback();
    Configuration.setProperty(EnvVars.ENV_CITIZENWORKSPACE_DONT_RUN_STREAM, null);
  }

  /**
   * Adds one DatastoreEntity row per id under the given schema, with 0 in its third column and
   * type Application; the final DatastoreEntity assertions show which of these roots a batch
   * removed.
   */
  private static void roots(String schema, int... ids) throws Exception {
    for (int id : ids) {
      Db.update("INSERT INTO DatastoreEntity VALUES (?, ?, 0, 'Application')", id, schema);
    }
  }

  /** The ids in this test's range left in the table, in order. */
  private static String left(String table, String idColumn) throws Exception {
    // Table and column names are joined into the SQL text, and only the range bounds are bound; a
    // table with no rows in the range gives an empty string, so the purge-data test can join three
    // results and expect an empty string.
    return Db.ids("SELECT " + idColumn + " FROM " + table + " WHERE " + idColumn + " BETWEEN ? AND ? ORDER BY 1",
      14000, 14999);
  }

  private static String statuses() throws Exception {
    return Db.ids("SELECT scriptExecutionID || ':' || status FROM CitizenScriptInfo"
      + " WHERE scriptExecutionID BETWEEN ? AND ? ORDER BY scriptExecutionID", 14000, 14999);
  }

  @Test
  void purgeDataRemovesGeneratedUsersAndTheirData() throws Exception {
    // Users 14001 and 14002 have type EUT3, 14003 has EUT2 and j14gen has EUT3; script 14101
    // belongs to 14001, script 14103 to 14003 and motivation 14301 to 14002.
    Db.sqlUncommitted("INSERT INTO ExternalUser (userName, type) VALUES ('14001','EUT3'),('14002','EUT3'),"
      + "('14003','EUT2'),('j14gen','EUT3')",
      SCRIPT + "(14101,'14001',DATE '2024-01-01','CSS01','OST04',14201,'CitizenPortal'),"
        + "(14103,'14003',DATE '2024-01-01','CSS01','OST04',14203,'CitizenPortal')",
      "INSERT INTO IEGExecutionState (executionID, rootEntityID) VALUES (14101,14201),(14102,14202)",
      "INSERT INTO MotivationType (motivationTypeID, schemaName) VALUES (14701,'CitizenPortal')",
      "INSERT INTO Motivation (motivationID, dataStoreID, username, typeID, state, scriptExecutionID,"
        + " versionNo) VALUES (14301,14202,'14002',14701,'MOTS10000',14102,1)",
      "INSERT INTO PagePlayerState (playerID, versionNo) VALUES (14401,1)",
      "INSERT INTO TriageResult (triageResultID, triageType, datastoreRootEntityID) VALUES"
        + " (14501,'TRT1',14204),(14502,'TRT1',14205)",
      "INSERT INTO LifeEvent (lifeEventID, workingData) VALUES (14601,14205)");
    // Roots 14201 to 14203 belong to the scripts and the motivation; 14204 and 14205 are the
    // Triage roots of the two triage results, and 14205 is also life event 14601's working data.
    roots("CitizenPortal", 14201, 14202, 14203);
    roots("Triage", 14204, 14205);
    CitizenWorkspacePurgeDataProcessFactory.newInstance().process(new CitizenPortalPurgeDataProcessKey());
    CitizenWorkspacePurgeDataProcessStreamFactory.newInstance().process(new BatchProcessStreamKey());
    // Both EUT3 users 14001 and 14002 are removed and the EUT2 user 14003 stays; j14gen also
    // stays, although it has type EUT3.
    assertEquals("14003,j14gen",
      Db.ids("SELECT userName FROM ExternalUser WHERE userName IN ('14001','14002','14003','j14gen') ORDER BY 1"));
    // Only the kept user's script 14103 remains, and the execution states, the motivation and the
    // player state seeded here are all gone.
    assertEquals("14103", left("CitizenScriptInfo", "scriptExecutionID"));
    assertEquals("", left("IEGExecutionState", "executionID") + left("Motivation", "motivationID")
      + left("PagePlayerState", "playerID"));
    // Triage result 14501 goes with its root 14204, while 14502 and its root 14205, the life
    // event's working data, stay; roots 14201 and 14202 go and 14203 stays.
    assertEquals("14502", left("TriageResult", "triageResultID"));
    assertEquals("14203,14205", left("DatastoreEntity", "id"));
  }

  @Test
  void purgeNonReferencedDataRemovesOpenAndCancelledScripts() throws Exception {
    // Scripts 14111, 14114 and 14115 have status CSS01, 14112 has CSS05 and 14113 has CSS03; 14115
    // points at datastore 14299, which gets no DatastoreEntity row, and 14214 is the root of
    // intake application 14801.
    Db.sqlUncommitted(SCRIPT + "(14111,'j14a',DATE '2024-01-01','CSS01','OST04',14211,'CitizenPortal'),"
      + "(14112,'j14a',DATE '2024-01-01','CSS05','OST06',14212,'CitizenPortal'),"
      + "(14113,'j14b',DATE '2024-01-01','CSS03','OST04',14213,'CitizenPortal'),"
      + "(14114,'j14b',DATE '2024-01-01','CSS01','OST04',14214,'CitizenPortal'),"
      + "(14115,'j14b',DATE '2024-01-01','CSS01','OST04',14299,'CitizenPortal')",
      "INSERT INTO IEGExecutionState (executionID) VALUES (14111),(14112),(14113)",
      "INSERT INTO LifeEvent (lifeEventID, workingData) VALUES (14612,14212)",
      "INSERT INTO IntakeApplication (intakeApplicationID, rootEntityID) VALUES (14801,14214)");
    roots("CitizenPortal", 14211, 14212, 14213, 14214);
    CitizenPortalPurgeDataProcessKey key = new CitizenPortalPurgeDataProcessKey();
    // In this test the main and stream keys carry the same instance id; the other tests leave both
    // keys at their defaults.
    key.instanceID = "J14NONREF";
    CitizenWorkspacePurgeNonReferencedDataProcessFactory.newInstance().process(key);
    BatchProcessStreamKey streamKey = new BatchProcessStreamKey();
    streamKey.instanceID = "J14NONREF";
    CitizenWorkspacePurgeNonReferencedDataProcessStreamFactory.newInstance().process(streamKey);
    // Only the CSS03 script 14113 and its execution state survive; the CSS01 and CSS05 scripts go,
    // including 14115 with no datastore row, and life event 14612 goes with its root 14212.
    assertEquals("14113", left("CitizenScriptInfo", "scriptExecutionID"));
    assertEquals("14113", left("IEGExecutionState", "executionID"));
    assertEquals("", left("LifeEvent", "lifeEventID"));
    // Root 14214 stays although its script 14114 was removed; the only seeded difference from the
    // removed 14211 is intake application 14801 pointing at it.
    assertEquals("14213,14214", left("DatastoreEntity", "id"));
  }

  @Test
  void purgeNonReferencedMotivationsRemovesStartedAndCancelledOnes() throws Exception {
    // Motivations 14311 and 14315 have state MOTS10000, 14312 and 14314 have MOTS10004 and 14313
    // has MOTS10003; 14315 has zero datastore and execution ids, and only 14314 has an intake
    // application link.
    Db.sqlUncommitted("INSERT INTO MotivationType (motivationTypeID, schemaName) VALUES (14711,'CitizenPortal')",
      "INSERT INTO Motivation (motivationID, dataStoreID, username, typeID, state, scriptExecutionID,"
        + " versionNo) VALUES (14311,14221,'j14a',14711,'MOTS10000',14121,1),"
        + "(14312,14222,'j14a',14711,'MOTS10004',14122,1),(14313,14223,'j14b',14711,'MOTS10003',14123,1),"
        + "(14314,14224,'j14b',14711,'MOTS10004',14124,1),(14315,0,'j14b',14711,'MOTS10000',0,1)",
      "INSERT INTO IEGExecutionState (executionID) VALUES (14121),(14122),(14123)",
      "INSERT INTO MotivationIntakeAppLink (id, motiveID, intakeAppID) VALUES (14901,14314,14802)");
    roots("CitizenPortal", 14221, 14222, 14223, 14224);
    CitizenWorkspacePurgeNonReferencedMotivationsProcessFactory.newInstance()
      .process(new CitizenPortalPurgeDataProcessKey());
    CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamFactory.newInstance()
      .process(new BatchProcessStreamKey());
    // 14312 goes while 14314, in the same state but linked, stays; 14311 and 14315 go, and with
    // them execution states 14121 and 14122 and roots 14221 and 14222.
    assertEquals("14313,14314", left("Motivation", "motivationID"));
    assertEquals("14123", left("IEGExecutionState", "executionID"));
    assertEquals("14223,14224", left("DatastoreEntity", "id"));
  }

  @Test
  void purgeOldDataRemovesSubmittedAndCancelledScriptsBeforeThePurgeDate() throws Exception {
    // Scripts 14131, 14132, 14134 and 14135 are dated before 20240601 and 14133 after it; 14134
    // alone has status CSS01 and 14135 alone has type OST05.
    Db.sqlUncommitted(SCRIPT + "(14131,'j14a',DATE '2024-01-05','CSS03','OST04',14231,'CitizenPortal'),"
      + "(14132,'j14a',DATE '2024-02-01','CSS05','OST04',14232,'CitizenPortal'),"
      + "(14133,'j14b',DATE '2024-07-01','CSS03','OST04',14233,'CitizenPortal'),"
      + "(14134,'j14b',DATE '2024-01-01','CSS01','OST04',14233,'CitizenPortal'),"
      + "(14135,'j14b',DATE '2024-03-01','CSS03','OST05',14231,'CitizenPortal')");
    roots("CitizenPortal", 14231, 14232, 14233);
    CitizenPortalPurgeOldDataProcessKey key = new CitizenPortalPurgeOldDataProcessKey();
    // The first run keeps the key's default purge date and removes nothing; the same key is then
    // reused with a date set.
    CitizenWorkspacePurgeOldDataProcessFactory.newInstance().process(key);
    CitizenWorkspacePurgeOldDataProcessStreamFactory.newInstance().process(new BatchProcessStreamKey());
    assertEquals("14131,14132,14133,14134,14135", left("CitizenScriptInfo", "scriptExecutionID"));
    key.purgeDate = Date.getDate("20240601");
    CitizenWorkspacePurgeOldDataProcessFactory.newInstance().process(key);
    CitizenWorkspacePurgeOldDataProcessStreamFactory.newInstance().process(new BatchProcessStreamKey());
    // With the date set, 14133, dated after it, and the CSS01 script 14134 remain, while 14131,
    // 14132 and 14135 go, the last despite its other type; of the roots, only 14232 is gone.
    assertEquals("14133,14134", left("CitizenScriptInfo", "scriptExecutionID"));
    assertEquals("14231,14233", left("DatastoreEntity", "id"));
  }

  @Test
  void scriptInfoPurgeNeedsAPurgeDateAndFiltersByTypeAndStatus() throws Exception {
    Db.sqlUncommitted(SCRIPT + "(14141,'j14a',DATE '2024-01-05','CSS02','OST01',14241,'CitizenPortal'),"
      + "(14142,'j14a',DATE '2024-02-01','CSS04','OST01',14242,'CitizenPortal'),"
      + "(14143,'j14b',DATE '2024-07-01','CSS04','OST01',14243,'CitizenPortal'),"
      + "(14145,'j14a',DATE '2024-01-01','CSS01','OST06',14245,'CitizenPortal'),"
      + "(14146,'j14a',DATE '2024-01-01','CSS03','OST06',14246,'CitizenPortal'),"
      + "(14147,'j14a',DATE '2024-01-01','CSS04','OST03',14247,'Triage')",
      "INSERT INTO LifeEvent (lifeEventID, workingData) VALUES (14645,14245),(14646,14246)",
      "INSERT INTO TriageResult (triageResultID, triageType, datastoreRootEntityID) VALUES (14547,'TRT1',14247)");
    roots("CitizenPortal", 14241, 14242, 14243, 14245, 14246);
    roots("Triage", 14247);
    // Each row holds purge date, script type and status for one run, with null for no date;
    // leftAfter holds the survivors after each run, which accumulate because nothing is rolled
    // back until the test ends.
    String[][] runs = {{null, "OST01", ""}, {"20240601", "OST01", ""}, {"20240601", "OST06", "CSS01"},
      {"20240601", "OST03", ""}};
    String[] leftAfter = {"14141,14142,14143,14145,14146,14147", "14143,14145,14146,14147",
      "14143,14146,14147", "14143,14146"};
    for (int i = 0; i < runs.length; i++) {
      CitizenScriptInfoPurgeBatchProcessKey key = new CitizenScriptInfoPurgeBatchProcessKey();
      key.purgeDate = runs[i][0] == null ? Date.kZeroDate : Date.getDate(runs[i][0]);
      key.scriptType = runs[i][1];
      key.scriptStatus = runs[i][2];
      CitizenScriptInfoPurgeBatchProcessFactory.newInstance().process(key);
      CitizenScriptInfoPurgeBatchProcessStreamFactory.newInstance().process(new BatchProcessStreamKey());
      // Run one removes nothing; run two removes 14141 and 14142 but not the later 14143, so an
      // empty status matches both CSS02 and CSS04; run three removes only the CSS01 script 14145;
      // run four removes the Triage script 14147.
      assertEquals(leftAfter[i], left("CitizenScriptInfo", "scriptExecutionID"));
    }
    // Life event 14645 goes with script 14145 while 14646 stays with 14146; triage result 14547
    // goes with 14147; only the roots of the survivors 14143 and 14146 remain.
    assertEquals("14646", left("LifeEvent", "lifeEventID"));
    assertEquals("", left("TriageResult", "triageResultID"));
    assertEquals("14243,14246", left("DatastoreEntity", "id"));
  }

  @Test
  void resubmitFailedApplicationsCreatesTheApplicationAndSubmitsOnlyUnsubmittedScripts() throws Exception {
    // Entities 14252 and 14253 sit under root 14251, and their attributes name intake application
    // type 14951 and program type 14961, the program type expected at the end; root 14254 already
    // has application 14854.
    Db.sqlUncommitted("INSERT INTO ExternalUser (userName, type, defaultLocale) VALUES ('j14app1','EUT2','en'),"
      + "('j14app2','EUT2','en')",
      "INSERT INTO IntakeApplicationType (intakeApplicationTypeID, name) VALUES (14951,'J14')",
      "INSERT INTO ProgramType (programTypeID, programTypeReference) VALUES (14961,'J14P')",
      "INSERT INTO DatastoreEntity VALUES (14252,'CitizenPortal',14251,'IntakeApplicationType'),"
        + "(14253,'CitizenPortal',14251,'IntakeProgram')",
      "INSERT INTO DatastoreAttribute VALUES (14252,'intakeApplicationTypeID','14951'),"
        + "(14253,'programTypeID','14961')",
      "INSERT INTO IntakeApplication (intakeApplicationID, intakeApplicationTypeID, rootEntityID) VALUES"
        + " (14854,14951,14254)",
      SCRIPT + "(14151,'j14app1',DATE '2024-01-01','CSS02','OST04',14251,'CitizenPortal'),"
        + "(14152,'j14app1',DATE '2024-01-01','CSS03','OST05',14251,'CitizenPortal'),"
        + "(14154,'j14app2',DATE '2024-01-01','CSS01','OST04',14254,'CitizenPortal'),"
        + "(14155,'j14app2',DATE '2024-01-01','CSS02','OST04',14255,'CitizenPortal')",
      "INSERT INTO IEGExecutionState (executionID, scriptCompleted) VALUES (14151,1),(14152,1),(14154,1),"
        + "(14155,0)");
    roots("CitizenPortal", 14251, 14254, 14255);
    CitizenWorkspaceResubmitFailedApplicationProcessFactory.newInstance()
      .process(new CitizenPortalPurgeDataProcessKey());
    CitizenWorkspaceResubmitFailedApplicationProcessStreamFactory.newInstance()
      .process(new BatchProcessStreamKey());
    // 14151 and 14154 move to CSS03, 14152 keeps its CSS03, and 14155, whose execution has
    // scriptCompleted 0, keeps CSS02.
    assertEquals("14151:CSS03,14152:CSS03,14154:CSS03,14155:CSS02", statuses());
    // Root 14251 gets one new application and 14254 keeps only 14854, which makes two; the new one
    // carries program type 14961.
    assertEquals(2L, Db.value("SELECT COUNT(*) FROM IntakeApplication WHERE rootEntityID IN (14251,14254)"));
    assertEquals(14961L, Db.value("SELECT p.programTypeID FROM IntakeProgramApplication p JOIN"
      + " IntakeApplication a ON a.intakeApplicationID = p.intakeApplicationID WHERE a.rootEntityID = 14251"));
  }

  @Test
  void resubmitFailedLifeEventsSubmitsThemToTheUsersRemoteSystems() throws Exception {
    // Both remote systems 14981 and 14982 are linked to context 14992, but only j14le1 has a party
    // link, to 14981, and j14le2 has none.
    Db.sqlUncommitted("INSERT INTO LifeEventType (lifeEventTypeID, schema) VALUES (14991,'CitizenPortal')",
      "INSERT INTO LifeEventContext (lifeEventContextID, lifeEventTypeID) VALUES (14992,14991)",
      "INSERT INTO RemoteSystem (remoteSystemID, systemName) VALUES (14981,'J14RS'),(14982,'J14RS2')",
      "INSERT INTO LifeEventContextRemoteSystem VALUES (14992,14981),(14992,14982)",
      "INSERT INTO CitizenWorkspaceAccount (citizenWorkspaceAccountID, username) VALUES (14971,'j14le1'),"
        + "(14972,'j14le2')",
      "INSERT INTO CitizenWorkspaceExternalPartyLink (citizenWorkspaceExternalPartyLinkID, username,"
        + " remoteSystemID, recordStatus) VALUES (14975,'j14le1',14981,'RST1')",
      SCRIPT + "(14161,'j14le1',DATE '2024-01-01','CSS02','OST06',14261,'CitizenPortal'),"
        + "(14162,'j14le2',DATE '2024-01-01','CSS01','OST06',14262,'CitizenPortal'),"
        + "(14163,'j14le2',DATE '2024-01-01','CSS02','OST06',14263,'CitizenPortal'),"
        + "(14164,'j14le1',DATE '2024-01-01','CSS03','OST06',14261,'CitizenPortal')",
      "INSERT INTO IEGExecutionState (executionID, scriptCompleted) VALUES (14161,1),(14162,1),(14163,0)",
      "INSERT INTO LifeEvent (lifeEventID, lifeEventContextID, workingData, userName, lifeEventState)"
        + " VALUES (14671,14992,14261,'j14le1',''),(14672,14992,14262,'j14le2',''),(14673,14992,14263,'j14le2','')");
    roots("CitizenPortal", 14261, 14262, 14263);
    CitizenWorkspaceResubmitFailedLifeEventProcessFactory.newInstance()
      .process(new CitizenPortalPurgeDataProcessKey());
    CitizenWorkspaceResubmitFailedLifeEventProcessStreamFactory.newInstance()
      .process(new BatchProcessStreamKey());
    // Completed scripts 14161 and 14162 move to CSS03, the uncompleted 14163 stays CSS02, and life
    // events 14671 and 14672 reach LES2 while 14673 does not.
    assertEquals("14161:CSS03,14162:CSS03,14163:CSS02,14164:CSS03", statuses());
    assertEquals("14671,14672", Db.ids("SELECT lifeEventID FROM LifeEvent WHERE lifeEventState = 'LES2'"
      + " AND lifeEventID BETWEEN ? AND ? ORDER BY 1", 14000, 14999));
    // Life event 14671 of j14le1 gets a submitted link to 14981, while 14672 of j14le2 gets no
    // link at all, though its state still changed.
    assertEquals(14981L, Db.value("SELECT remoteSystemID FROM LifeEventRmtLink WHERE linkedLifeEventID = 14671"
      + " AND dateTimeSubmitted IS NOT NULL"));
    assertEquals(0L, Db.value("SELECT COUNT(*) FROM LifeEventRmtLink WHERE linkedLifeEventID = 14672"));
  }

  @Test
  void deprecatedPurgesPurgeNothing() throws Exception {
    // User 14081 has type EUT3 like the users the purge-data batch removes; its script has status
    // CSS05 and datastore 0.
    Db.sqlUncommitted("INSERT INTO ExternalUser (userName, type) VALUES ('14081','EUT3')",
      SCRIPT + "(14181,'14081',DATE '2024-01-01','CSS05','OST04',0,'CitizenPortal')");
    CitizenPortalPurgeDataFactory.newInstance().process(new CitizenPortalPurgeDataKey());
    CitizenPortalPurgeOfflineDataFactory.newInstance().process(new BatchProcessingDate());
    // Neither older process removes the script or the user.
    assertEquals("14181", left("CitizenScriptInfo", "scriptExecutionID"));
    assertEquals("14081", Db.value("SELECT userName FROM ExternalUser WHERE userName = '14081'"));
  }
}
