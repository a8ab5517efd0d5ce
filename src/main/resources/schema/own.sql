-- norvora.citizenworkspace, norvora.citizenaccount: the own entity tables (columns = the Dtls struct fields)
CREATE TABLE CitizenScriptInfo (scriptExecutionID BIGINT PRIMARY KEY, userName VARCHAR(256),
  startDate DATE, lastUpdatedDate DATE, status VARCHAR(20), applicationRelatedID BIGINT,
  scriptType VARCHAR(20), datastoreID BIGINT, datastoreSchema VARCHAR(256));
CREATE TABLE Motivation (motivationID BIGINT PRIMARY KEY, dataStoreID BIGINT, timestamp TIMESTAMP,
  username VARCHAR(256), typeID BIGINT, state VARCHAR(20), scriptExecutionID BIGINT, versionNo INT);
CREATE TABLE MotivationResult (motivationResultID BIGINT PRIMARY KEY, recordStatus VARCHAR(20),
  motivationID BIGINT, rootEntityID BIGINT, linkedStringID BIGINT, versionNo INT);
CREATE TABLE MotivationIntakeAppLink (id BIGINT PRIMARY KEY, motiveID BIGINT, intakeAppID BIGINT,
  recordStatus VARCHAR(20));
CREATE TABLE PagePlayerState (playerID BIGINT PRIMARY KEY, executionInfo VARCHAR(1000000), versionNo INT);
CREATE TABLE CWNavigatorLink (navigatorLinkID BIGINT PRIMARY KEY, navigatorID BIGINT, username VARCHAR(256),
  entityType VARCHAR(20), entityID BIGINT, recordStatus VARCHAR(20), versionNo INT);
CREATE TABLE CWSessionToken (token BIGINT PRIMARY KEY, expires TIMESTAMP, sessionID BIGINT);
CREATE TABLE LifeEventCW (lifeEventID BIGINT PRIMARY KEY, lifeEventScriptID BIGINT, workingDataStoreID BIGINT,
  originalDataStoreID BIGINT, delta VARCHAR(1000000), username VARCHAR(256));
CREATE TABLE CitizenCommSendByPostTracker (citizenCommSendByPostTrackerID BIGINT PRIMARY KEY,
  communicationID BIGINT, requestedDateTime TIMESTAMP, communicationPostStatus VARCHAR(20));
-- norvora.citizenworkspace.security
CREATE TABLE CitizenWorkspaceAccount (citizenWorkspaceAccountID BIGINT PRIMARY KEY, username VARCHAR(256),
  secretQuestionType VARCHAR(20), answer VARCHAR(256), emailAddress VARCHAR(256), numChangePWFails INT,
  loginSecondFactorFailures INT, previousSuccessLoginDateTime TIMESTAMP);
CREATE TABLE CitizenWorkspaceExternalPartyLink (citizenWorkspaceExternalPartyLinkID BIGINT PRIMARY KEY,
  username VARCHAR(256), remoteSystemID BIGINT, externalPartyID VARCHAR(256), createdByUser VARCHAR(256),
  recordStatus VARCHAR(20));
-- norvora.citizenworkspace.configuration.impl
CREATE TABLE ScreeningType (screeningTypeID BIGINT PRIMARY KEY, name VARCHAR(256), description VARCHAR(4000), summary VARCHAR(4000), howToApply VARCHAR(4000), amIEligible VARCHAR(4000), url VARCHAR(256), icon VARCHAR(256), displayOrder INT, rescreenInd BOOLEAN, programSelectionInd BOOLEAN, screeningScriptID VARCHAR(256), screeningSchemaName VARCHAR(256), filterScreeningScriptID VARCHAR(256), filterScreeningSchemaName VARCHAR(256), eligibilityRuleSetName VARCHAR(256), eligibilityRuleSetClassName VARCHAR(256), filterRuleSetName VARCHAR(256), filterRuleSetClassName VARCHAR(256), recordStatus VARCHAR(10));
CREATE TABLE ScreeningTypeProgramLink (screeningTypeProgramLinkID BIGINT PRIMARY KEY, screeningTypeID BIGINT, programTypeID BIGINT, recordStatus VARCHAR(10));
CREATE TABLE ApplicationCategory (applicationCategoryID BIGINT PRIMARY KEY, name VARCHAR(256), description VARCHAR(4000), url VARCHAR(256), displayOrder INT, recordStatus VARCHAR(10));
CREATE TABLE ApplicationCategoryLink (applicationCategoryLinkID BIGINT PRIMARY KEY, applicationCategoryID BIGINT, intakeApplicationTypeID BIGINT, recordStatus VARCHAR(10));
CREATE TABLE ScreeningCategoryLink (screeningCategoryLinkID BIGINT PRIMARY KEY, applicationCategoryID BIGINT, screeningTypeID BIGINT, recordStatus VARCHAR(10));
CREATE TABLE PDFForm (pdfFormID BIGINT PRIMARY KEY, name VARCHAR(256), description VARCHAR(4000), pdfFormResourceName VARCHAR(256), defaultLocalOfficeID BIGINT, recordStatus VARCHAR(10));
CREATE TABLE PDFFormProgramLink (pdfFormProgramLinkID BIGINT PRIMARY KEY, pdfFormID BIGINT, programTypeID BIGINT, recordStatus VARCHAR(10));
CREATE TABLE PDFFormOfficeServiceAreaLink (pdfFormOfficeServiceAreaLinkID BIGINT PRIMARY KEY, pdfFormID BIGINT, serviceAreaID BIGINT, locationID BIGINT, recordStatus VARCHAR(10));
CREATE TABLE AuthenticationFactor (authenticationFactorID BIGINT PRIMARY KEY, name VARCHAR(256), title VARCHAR(256), domainName VARCHAR(256), displayOrder INT, recordStatus VARCHAR(10));
CREATE TABLE CitizenWorkspaceLocale (citizenWorkspaceLocaleID BIGINT PRIMARY KEY, locale VARCHAR(256), displayName VARCHAR(256), recordStatus VARCHAR(10));
CREATE TABLE ConfigurationProfile (configurationProfileID BIGINT PRIMARY KEY, authTextHelp VARCHAR(4000), recordStatus VARCHAR(10));
-- norvora.citizenworkspace.motivations.impl
CREATE TABLE MotivationType (motivationTypeID BIGINT PRIMARY KEY, reference VARCHAR(256), name VARCHAR(256), description VARCHAR(4000), requiresLogin BOOLEAN, schemaName VARCHAR(256), resultSchemaName VARCHAR(256), rulesetName VARCHAR(256), dataRulesetName VARCHAR(256), iegScriptID VARCHAR(256), iegScriptType VARCHAR(256), iegScriptVersion VARCHAR(256), recordStatus VARCHAR(10));
-- norvora.citizenworkspace.resultscategory.impl
CREATE TABLE ResultsCategory (resultsCategoryID BIGINT PRIMARY KEY, reference VARCHAR(256), name VARCHAR(256), helpText VARCHAR(4000), recordStatus VARCHAR(10));
-- norvora.citizenworkspace.resultscategory.impl
CREATE TABLE CategoryAction (categoryActionID BIGINT PRIMARY KEY, resultsCategoryID BIGINT, displayState VARCHAR(256), name VARCHAR(256), uri VARCHAR(256), displayOrder INT, recordStatus VARCHAR(10));
-- norvora.citizenworkspace.resultspage.impl
CREATE TABLE ResultsPageAction (resultsPageActionID BIGINT PRIMARY KEY, state VARCHAR(256), type VARCHAR(256), name VARCHAR(256), uri VARCHAR(256), parameterReference VARCHAR(256), displayOrder INT, recordStatus VARCHAR(10));
-- norvora.citizenworkspace.homepagelink.impl
CREATE TABLE CWHomePageLink (cwHomePageLinkID BIGINT PRIMARY KEY, panelType VARCHAR(256), linkID BIGINT, text VARCHAR(256), displayOrder INT, recordStatus VARCHAR(10));
-- norvora.citizenaccount.externalservices
CREATE TABLE ExternalPayment (externalPaymentID BIGINT PRIMARY KEY, citizenWorkspaceAccountID BIGINT, agency VARCHAR(256), amount DOUBLE, currency VARCHAR(256), paymentMethod VARCHAR(256), status VARCHAR(256), effectiveDate DATE, dueDate DATE, coverPeriodStartDate DATE, coverPeriodEndDate DATE, payeeName VARCHAR(256), address VARCHAR(4000), referenceNumber VARCHAR(256), bankAccountNumber VARCHAR(256), bankSortCode VARCHAR(256));
CREATE TABLE ExternalPaymentBreakdown (externalPaymentBreakdownID BIGINT PRIMARY KEY, externalPaymentID BIGINT, caseName VARCHAR(256), referenceNumber VARCHAR(256), component VARCHAR(256), coverPeriodStartDate DATE, coverPeriodEndDate DATE, creditAmount DOUBLE, debitAmount DOUBLE);
CREATE TABLE ExternalCitizenMessage (externalCitizenMessageID BIGINT PRIMARY KEY, citizenWorkspaceAccountID BIGINT, messageType VARCHAR(256), messageTitle VARCHAR(256), messageBody VARCHAR(4000), effectiveDate DATE, expiryDate DATE, priority BOOLEAN);
CREATE TABLE CWExternalCase (cwExternalCaseID BIGINT PRIMARY KEY, citizenWorkspaceAccountID BIGINT, caseName VARCHAR(256), caseReferenceNumber VARCHAR(256), cwExternalContactID BIGINT);
CREATE TABLE CWExternalContact (cwExternalContactID BIGINT PRIMARY KEY, fullName VARCHAR(256), phoneNumber VARCHAR(256), mobilePhoneNumber VARCHAR(256), faxNumber VARCHAR(256), email VARCHAR(256));
-- norvora.triage.impl
CREATE TABLE TriageResult (triageResultID BIGINT PRIMARY KEY, triageType VARCHAR(10), datastoreRootEntityID BIGINT, resultXML VARCHAR(1000000), createdDateTime TIMESTAMP);
CREATE TABLE TriageConfiguration (triageConfigurationID BIGINT PRIMARY KEY, northBound VARCHAR(64), southBound VARCHAR(64), eastBound VARCHAR(64), westBound VARCHAR(64), recordStatus VARCHAR(10));
