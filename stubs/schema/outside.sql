-- Stand-in database: the tables of the outside systems (participants, cases, payments, users, engines, ...).
-- norvora.util (administration, internal, workflow, userpreference, resources)
CREATE TABLE Resource (resourceID BIGINT PRIMARY KEY, name VARCHAR(256) NOT NULL, localeIdentifier VARCHAR(20), category VARCHAR(64), contentType VARCHAR(128), contentDisposition VARCHAR(64), content BLOB);
CREATE TABLE AuthenticationLog (logID BIGINT PRIMARY KEY, loginFailures INT, loginStatus VARCHAR(64), timeEntered TIMESTAMP, userName VARCHAR(256));
CREATE TABLE WorkflowProcess (processName VARCHAR(256) NOT NULL, data VARCHAR(100000));
CREATE TABLE UserPreference (key VARCHAR(256) NOT NULL, user VARCHAR(256) NOT NULL, value VARCHAR(4000), PRIMARY KEY (key, user));
CREATE TABLE SentMail (fromAddress VARCHAR(512), toAddress VARCHAR(2000), cc VARCHAR(2000), bcc VARCHAR(2000), subject VARCHAR(2000), body VARCHAR(1000000), mimeType VARCHAR(128), host VARCHAR(256), port INT);
-- norvora.datastore
CREATE TABLE DatastoreEntity (id BIGINT PRIMARY KEY, schemaName VARCHAR(64) NOT NULL, parentID BIGINT NOT NULL, entityType VARCHAR(64) NOT NULL);
CREATE TABLE DatastoreAttribute (entityID BIGINT NOT NULL, name VARCHAR(128) NOT NULL, value VARCHAR(100000), PRIMARY KEY (entityID, name));
-- norvora.ieg
CREATE TABLE IEGScriptInfo (scriptID VARCHAR(128) NOT NULL, type VARCHAR(64) NOT NULL, scriptVersion VARCHAR(32) NOT NULL, status VARCHAR(32) NOT NULL, definition VARCHAR(1000000), PRIMARY KEY (scriptID, type, scriptVersion));
CREATE TABLE IEGExecutionState (executionID BIGINT PRIMARY KEY, scriptID VARCHAR(128), scriptType VARCHAR(64), scriptVersion VARCHAR(32), schemaName VARCHAR(64), rootEntityID BIGINT, currentPage VARCHAR(64), visitedPages VARCHAR(4000), loopIndex INT, readOnly INT, scriptCompleted INT, syncToken BIGINT, lastWritten TIMESTAMP);
-- norvora.creole
CREATE TABLE RuleSetStorage (ruleSetID BIGINT PRIMARY KEY, name VARCHAR(256) NOT NULL UNIQUE, definition VARCHAR(1000000));
-- norvora.core (records shared with piwrapper and participant)
CREATE TABLE ExternalUser (userName VARCHAR(256) PRIMARY KEY, password VARCHAR(256), type VARCHAR(32), firstname VARCHAR(256), surname VARCHAR(256), fullName VARCHAR(512), accountEnabled BOOLEAN DEFAULT TRUE, applicationCode VARCHAR(32), sensitivity VARCHAR(32), roleName VARCHAR(256), defaultLocale VARCHAR(32), loginFailures INT DEFAULT 0, lastSuccessLogin TIMESTAMP, passwordChanged DATE, versionNo INT DEFAULT 1);
CREATE TABLE Users (userName VARCHAR(256) PRIMARY KEY, fullName VARCHAR(512), firstname VARCHAR(256), surname VARCHAR(256), emailAddressID BIGINT, businessPhoneID BIGINT, mobilePhoneID BIGINT, pagerID BIGINT, faxID BIGINT);
CREATE TABLE CaseHeader (caseID BIGINT PRIMARY KEY, caseReference VARCHAR(64), caseTypeCode VARCHAR(16), statusCode VARCHAR(16), concernRoleID BIGINT, integratedCaseID BIGINT, registrationDate DATE, integratedCaseType VARCHAR(16), adminConfigurationID BIGINT, ownerOrgObjectLinkID BIGINT, name VARCHAR(256));
CREATE TABLE ProductDelivery (caseID BIGINT PRIMARY KEY, productID BIGINT, productType VARCHAR(16));
CREATE TABLE Product (productID BIGINT PRIMARY KEY, name VARCHAR(256), typeCode VARCHAR(16), showInCitizenWorkspaceInd BOOLEAN DEFAULT FALSE);
CREATE TABLE CaseRelationship (caseRelationshipID BIGINT PRIMARY KEY, caseID BIGINT, relatedCaseID BIGINT, statusCode VARCHAR(16));
CREATE TABLE CaseNominee (caseNomineeID BIGINT PRIMARY KEY, caseID BIGINT, concernRoleID BIGINT);
CREATE TABLE ConcernRole (concernRoleID BIGINT PRIMARY KEY, concernRoleName VARCHAR(256), concernRoleType VARCHAR(16), statusCode VARCHAR(16), primaryAddressID BIGINT, primaryPhoneNumberID BIGINT, primaryEmailAddressID BIGINT, primaryWebAddressID BIGINT);
CREATE TABLE Person (concernRoleID BIGINT PRIMARY KEY, dateOfBirth DATE, gender VARCHAR(16), preferredPublicOfficeID BIGINT);
CREATE TABLE AlternateName (alternateNameID BIGINT PRIMARY KEY, concernRoleID BIGINT, firstForename VARCHAR(256), surname VARCHAR(256), nameStatus VARCHAR(16));
CREATE TABLE ConcernRoleAlternateID (concernRoleAlternateID BIGINT PRIMARY KEY, concernRoleID BIGINT, alternateID VARCHAR(64), typeCode VARCHAR(16), statusCode VARCHAR(16));
CREATE TABLE ConcernRoleImage (concernRoleImageID BIGINT PRIMARY KEY, concernRoleID BIGINT, imageBlob BLOB);
CREATE TABLE Address (addressID BIGINT PRIMARY KEY, addressData VARCHAR(4000), latitude DOUBLE, longitude DOUBLE);
CREATE TABLE PhoneNumber (phoneNumberID BIGINT PRIMARY KEY, phoneCountryCode VARCHAR(16), phoneAreaCode VARCHAR(16), phoneNumber VARCHAR(64), phoneExtension VARCHAR(16), statusCode VARCHAR(16) DEFAULT 'RST1');
CREATE TABLE Location (locationID BIGINT PRIMARY KEY, name VARCHAR(256), organisationID BIGINT, addressID BIGINT, phoneNumberID BIGINT, emailAddressID BIGINT, publicOfficeIndicator BOOLEAN DEFAULT FALSE);
CREATE TABLE Organisation (organisationID BIGINT PRIMARY KEY, name VARCHAR(256), addressID BIGINT, phoneNumberID BIGINT, emailAddressID BIGINT);
CREATE TABLE WorkingPattern (workingPatternID BIGINT PRIMARY KEY, locationID BIGINT, workingHoursType VARCHAR(16), recordStatusCode VARCHAR(16), startDate DATE, endDate DATE, defaultStartTime TIMESTAMP, defaultEndTime TIMESTAMP);
CREATE TABLE NonStandardWorkingPattern (nonStandardWorkingPatternID BIGINT PRIMARY KEY, workingPatternID BIGINT, dayNumber INT, nonStandardTypeCode VARCHAR(16), startTime TIMESTAMP, endTime TIMESTAMP, recordStatusCode VARCHAR(16));
CREATE TABLE ConcernRoleCommunication (communicationID BIGINT PRIMARY KEY, concernRoleID BIGINT, caseID BIGINT, correspondentConcernRoleID BIGINT, correspondentName VARCHAR(256), subjectText VARCHAR(512), communicationText VARCHAR(100000), communicationDate DATE, incomingInd BOOLEAN DEFAULT FALSE, attachmentInd BOOLEAN DEFAULT FALSE, attachmentID BIGINT, userName VARCHAR(256), typeCode VARCHAR(16), statusCode VARCHAR(16), methodTypeCode VARCHAR(16));
CREATE TABLE Attachment (attachmentID BIGINT PRIMARY KEY, attachmentName VARCHAR(512), attachmentContents BLOB, receiptDate DATE, createdBy VARCHAR(256), documentClassification VARCHAR(64));
CREATE TABLE EvidenceDescriptor (evidenceDescriptorID BIGINT PRIMARY KEY, caseID BIGINT, participantID BIGINT, evidenceType VARCHAR(64), relatedID BIGINT, successionID BIGINT, statusCode VARCHAR(16), effectiveFrom DATE, receivedDate DATE);
CREATE TABLE Evidence (evidenceID BIGINT NOT NULL, evidenceType VARCHAR(64) NOT NULL, summary VARCHAR(4000), PRIMARY KEY (evidenceID, evidenceType));
CREATE TABLE EvidenceTypeAdmin (evidenceType VARCHAR(64), category VARCHAR(16), sortOrder INT, productID BIGINT, PRIMARY KEY (productID, evidenceType));
CREATE TABLE PaymentInstrument (pmtInstrumentID BIGINT PRIMARY KEY, concernRoleID BIGINT, caseNomineeID BIGINT, amount DOUBLE, effectiveDate DATE, deliveryMethodType VARCHAR(16), reconcilStatusCode VARCHAR(16), currencyTypeCode VARCHAR(16), addressID BIGINT, bankAccountID BIGINT, referenceNumber VARCHAR(64), referenceText VARCHAR(256));
CREATE TABLE PaymentInstruction (pmtInstructionID BIGINT PRIMARY KEY, finInstructionID BIGINT, pmtInstrumentID BIGINT);
CREATE TABLE FinancialInstruction (finInstructionID BIGINT PRIMARY KEY, concernRoleID BIGINT, amount DOUBLE, effectiveDate DATE, statusCode VARCHAR(16), typeCode VARCHAR(16), currencyTypeCode VARCHAR(16), deliveryMethodType VARCHAR(16));
CREATE TABLE InstructionLineItem (instructLineItemID BIGINT PRIMARY KEY, finInstructionID BIGINT, caseID BIGINT, financialCompID BIGINT, amount DOUBLE, creditDebitType VARCHAR(16), instructionLineItemType VARCHAR(16), instructionLineItemCategory VARCHAR(16), coverPeriodFrom DATE, coverPeriodTo DATE, dueDate DATE, statusCode VARCHAR(16));
CREATE TABLE LiabilityInstruction (liabInstructionID BIGINT PRIMARY KEY, finInstructionID BIGINT, liabInstrumentID BIGINT);
CREATE TABLE FinancialComponent (financialCompID BIGINT PRIMARY KEY, caseID BIGINT, concernRoleID BIGINT, amount DOUBLE, dueDate DATE, typeCode VARCHAR(16), statusCode VARCHAR(16), deliveryMethodType VARCHAR(16), componentName VARCHAR(256), coverPeriodFrom DATE, coverPeriodTo DATE);
CREATE TABLE CaseDeductionItem (caseDeductionItemID BIGINT PRIMARY KEY, caseID BIGINT, financialCompID BIGINT, deductionName VARCHAR(16), deductionType VARCHAR(16), amount DOUBLE, thirdPartyName VARCHAR(256), paymentCorrectionID BIGINT);
CREATE TABLE PaymentRegenerationRequest (pmtRegenerationRequestID BIGINT PRIMARY KEY, pmtInstructionID BIGINT, requestDate DATE);
CREATE TABLE CurrencyExchange (currencyExchangeID BIGINT PRIMARY KEY, currencyTypeCode VARCHAR(16), rate DOUBLE, startDate DATE);
CREATE TABLE DOMDecision (id BIGINT PRIMARY KEY, benefit_id BIGINT, amount DOUBLE, decision_date DATE);
CREATE TABLE OnlineAppealRequest (onlineAppealRequestID BIGINT PRIMARY KEY, createdBy BIGINT, primaryAppellant BIGINT, status VARCHAR(16), submittedDateTime TIMESTAMP, datastoreID BIGINT, datastoreSchema VARCHAR(64), iegExecutionID BIGINT, attachmentID BIGINT, versionNo INT);
-- norvora.piwrapper, participant, participantmessages, meetings, citizenactivity, participantcomment, attachmentlink, providerservices, referralwrapper, remotesystem, commonintake
CREATE TABLE ProspectPerson (concernRoleID BIGINT PRIMARY KEY, dateOfBirth DATE, gender VARCHAR(16));
CREATE TABLE ConcernRoleAddress (concernRoleAddressID BIGINT PRIMARY KEY, concernRoleID BIGINT, addressID BIGINT, typeCode VARCHAR(16), statusCode VARCHAR(16));
CREATE TABLE EmailAddress (emailAddressID BIGINT PRIMARY KEY, emailAddress VARCHAR(256), statusCode VARCHAR(16));
CREATE TABLE ConcernRoleEmailAddress (concernRoleEmailAddressID BIGINT PRIMARY KEY, concernRoleID BIGINT, emailAddressID BIGINT, typeCode VARCHAR(16));
CREATE TABLE ConcernRolePhoneNumber (concernRolePhoneNumberID BIGINT PRIMARY KEY, concernRoleID BIGINT, phoneNumberID BIGINT, typeCode VARCHAR(16));
CREATE TABLE WebAddress (webAddressID BIGINT PRIMARY KEY, webAddress VARCHAR(512));
CREATE TABLE BankAccount (bankAccountID BIGINT PRIMARY KEY, accountNumber VARCHAR(64), bankSortCode VARCHAR(64));
CREATE TABLE CaseParticipantRole (caseParticipantRoleID BIGINT PRIMARY KEY, caseID BIGINT, participantRoleID BIGINT, typeCode VARCHAR(16), recordStatus VARCHAR(16));
CREATE TABLE AdminIntegratedCase (adminIntegratedCaseID BIGINT PRIMARY KEY, name VARCHAR(256), showInCitizenWorkspaceInd BOOLEAN DEFAULT FALSE);
CREATE TABLE OrgObjectLink (orgObjectLinkID BIGINT PRIMARY KEY, orgObjectType VARCHAR(16), userName VARCHAR(256));
CREATE TABLE Activity (activityID BIGINT PRIMARY KEY, subject VARCHAR(256), activityTypeCode VARCHAR(16), startDateTime TIMESTAMP, endDateTime TIMESTAMP, allDay BOOLEAN DEFAULT FALSE, locationID BIGINT, locationName VARCHAR(256), userName VARCHAR(256));
CREATE TABLE ActivityAttendee (activityAttendeeID BIGINT PRIMARY KEY, activityID BIGINT, concernRoleID BIGINT, userName VARCHAR(256));
CREATE TABLE PaymentCancellationRequest (pmtCancellationRequestID BIGINT PRIMARY KEY, pmtInstrumentID BIGINT, creationDate DATE);
CREATE TABLE ParticipantMessage (participantMessageID BIGINT PRIMARY KEY, messageType VARCHAR(16), concernRoleID BIGINT, relatedID BIGINT, titleProperty VARCHAR(256), messageProperty VARCHAR(256), propertyFileName VARCHAR(256), image VARCHAR(256), effectiveDateTime TIMESTAMP, expiryDateTime TIMESTAMP, createdDateTime TIMESTAMP);
CREATE TABLE ParticipantMessageParameter (participantMessageParameterID BIGINT PRIMARY KEY, participantMessageID BIGINT, parameterID BIGINT);
CREATE TABLE ParticipantMessageLink (participantMessageLinkID BIGINT PRIMARY KEY, participantMessageID BIGINT, linkID BIGINT);
CREATE TABLE ParticipantMessageConfig (participantMessageConfigID BIGINT PRIMARY KEY, messageType VARCHAR(16), enabled BOOLEAN DEFAULT TRUE, image VARCHAR(256));
CREATE TABLE SystemMessage (systemMessageID BIGINT PRIMARY KEY, title VARCHAR(256), message VARCHAR(4000), visibility VARCHAR(16), prioritized BOOLEAN DEFAULT FALSE, effectiveDatetime TIMESTAMP, expiryDatetime TIMESTAMP);
CREATE TABLE AttachmentLink (attachmentLinkID BIGINT PRIMARY KEY, attachmentID BIGINT, relatedObjectID BIGINT, relatedObjectType VARCHAR(16), recordStatus VARCHAR(16));
CREATE TABLE ParticipantComment (participantCommentID BIGINT PRIMARY KEY, relatedID BIGINT, relatedType VARCHAR(16), comment VARCHAR(2000), concernRoleID BIGINT, creationDateTime TIMESTAMP);
CREATE TABLE CitizenActivity (citizenActivityID BIGINT PRIMARY KEY, type VARCHAR(16), name VARCHAR(256), participation VARCHAR(256), startDate DATE, endDate DATE, providerName VARCHAR(256), providerOfferingID BIGINT, agencyContactUserName VARCHAR(256), referralDocument BLOB, concernRoleID BIGINT, commentRelatedType VARCHAR(16));
CREATE TABLE ServiceOffering (serviceOfferingID BIGINT PRIMARY KEY, reference VARCHAR(64), name VARCHAR(256), description VARCHAR(4000), groupReference VARCHAR(64));
CREATE TABLE Service (serviceID BIGINT PRIMARY KEY, serviceOfferingReference VARCHAR(64), providerConcernRoleID BIGINT, providerName VARCHAR(256), serviceName VARCHAR(256), description VARCHAR(4000), address VARCHAR(1000), phoneNumber VARCHAR(64), emailAddress VARCHAR(256), webAddress VARCHAR(512), latitude DOUBLE, longitude DOUBLE, acceptCWReferral BOOLEAN DEFAULT FALSE, hasMultipleLocations BOOLEAN DEFAULT FALSE, eligibility VARCHAR(4000), intakeProcedure VARCHAR(4000), areaServed VARCHAR(4000), documentsNeeded VARCHAR(4000), providerClientInfo VARCHAR(4000), fees VARCHAR(4000));
CREATE TABLE ServiceAttribute (serviceAttributeID BIGINT PRIMARY KEY, serviceID BIGINT, kind VARCHAR(16), name VARCHAR(256));
CREATE TABLE Referral (referralID BIGINT PRIMARY KEY, name VARCHAR(256), description VARCHAR(4000), providerConcernRoleID BIGINT, serviceOfferingID BIGINT);
CREATE TABLE RemoteSystem (remoteSystemID BIGINT PRIMARY KEY, systemName VARCHAR(256), displayName VARCHAR(256), displayDescription VARCHAR(4000), displayOrder INT, status VARCHAR(16));
CREATE TABLE ApplicationCase (applicationCaseID BIGINT PRIMARY KEY, status VARCHAR(16));

-- norvora.verification
CREATE TABLE VerificationCategory (verificationCategoryID BIGINT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE VerifiableDataItem (verifiableDataItemID BIGINT PRIMARY KEY, name VARCHAR(200), dataItem VARCHAR(200), evidenceType VARCHAR(50), verificationCategoryID BIGINT);
CREATE TABLE VerificationItem (verificationItemID BIGINT PRIMARY KEY, name VARCHAR(50), type VARCHAR(50), level VARCHAR(50));
CREATE TABLE VerificationItemUtilization (verificationItemUtilizationID BIGINT PRIMARY KEY, verificationItemID BIGINT, verifiableDataItemID BIGINT, mandatory BOOLEAN DEFAULT FALSE, usageType VARCHAR(50), fromDate DATE, toDate DATE, verificationGroupID BIGINT DEFAULT 0, expiryDays INT DEFAULT 0, recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE VerificationRequirement (verificationRequirementID BIGINT PRIMARY KEY, verifiableDataItemID BIGINT, mandatory BOOLEAN DEFAULT FALSE, clientSupplied BOOLEAN DEFAULT FALSE, verificationLevel VARCHAR(50));
CREATE TABLE VDIEDLink (VDIEDLinkID BIGINT PRIMARY KEY, verifiableDataItemID BIGINT, evidenceDescriptorID BIGINT);
CREATE TABLE Verification (verificationID BIGINT PRIMARY KEY, verificationRequirementID BIGINT, VDIEDLinkID BIGINT, verificationLinkedID BIGINT, verificationLinkedType VARCHAR(20), verificationStatus VARCHAR(20), dueDate DATE, recordStatus VARCHAR(10));
CREATE TABLE VerificationItemProvided (verificationItemProvidedID BIGINT PRIMARY KEY, verificationItemUtilizationID BIGINT, VDIEDLinkID BIGINT, addedByUser VARCHAR(256), dateAdded DATE, receivedFrom VARCHAR(200), recordStatus VARCHAR(10));
CREATE TABLE VerificationWaiver (verificationWaiverID BIGINT PRIMARY KEY, verificationID BIGINT, startDate DATE, endDate DATE, recordStatus VARCHAR(10));
CREATE TABLE VerificationAttachmentLink (attachmentLinkID BIGINT PRIMARY KEY, attachmentID BIGINT, verificationID BIGINT, description VARCHAR(200), reviewStatus VARCHAR(20), recordStatus VARCHAR(10));
-- norvora.workspaceservices
CREATE TABLE IntakeApplicationType (intakeApplicationTypeID BIGINT PRIMARY KEY, name VARCHAR(200), summary VARCHAR(2000), description VARCHAR(4000), pdfFormID BIGINT DEFAULT 0, submitOnCompletionInd BOOLEAN DEFAULT FALSE, programSelectionInd BOOLEAN DEFAULT FALSE, intakeScriptID VARCHAR(100), submissionScriptID VARCHAR(100), intakeSchemaName VARCHAR(100), url VARCHAR(500), icon VARCHAR(200), displayOrder INT DEFAULT 0, subConfirmPageTitle VARCHAR(500), subConfirmPageText VARCHAR(4000), applicationChannel VARCHAR(20), recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE ProgramType (programTypeID BIGINT PRIMARY KEY, programTypeReference VARCHAR(100), name VARCHAR(200), summary VARCHAR(2000), description VARCHAR(4000), localOffice VARCHAR(2000), url VARCHAR(500), icon VARCHAR(200), multipleAppIndicator BOOLEAN DEFAULT FALSE, localOfficeIndicator BOOLEAN DEFAULT FALSE, defaultLocationID BIGINT DEFAULT 0, productID BIGINT DEFAULT 0, recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE ApplicationTypeProgramLink (applicationTypeProgramLinkID BIGINT PRIMARY KEY, intakeApplicationTypeID BIGINT, programTypeID BIGINT, displayOrder INT DEFAULT 0, recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE ProgramOfficeServiceAreaLink (programOfficeServiceAreaLinkID BIGINT PRIMARY KEY, programTypeID BIGINT, serviceAreaID BIGINT, locationID BIGINT, recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE ServiceAreaLink (serviceAreaLinkID BIGINT PRIMARY KEY, serviceAreaID BIGINT, relatedType VARCHAR(20), relatedCode VARCHAR(50), recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE WithdrawalRequestReason (withdrawalRequestReasonID BIGINT PRIMARY KEY, intakeApplicationTypeID BIGINT, reasonCode VARCHAR(20), recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE IntakeApplication (intakeApplicationID BIGINT PRIMARY KEY, intakeApplicationTypeID BIGINT, reference VARCHAR(50), rootEntityID BIGINT, schemaName VARCHAR(100), status VARCHAR(20), submittedDateTime TIMESTAMP, enteredByUser VARCHAR(256), locale VARCHAR(20), versionNo INT DEFAULT 1);
CREATE TABLE IntakeProgramApplication (intakeProgramApplicationID BIGINT PRIMARY KEY, intakeApplicationID BIGINT, programTypeID BIGINT, status VARCHAR(20), submittedDateTime TIMESTAMP, versionNo INT DEFAULT 1);
CREATE TABLE IntakeProgramApplicationCase (intakeProgramApplicationID BIGINT, caseID BIGINT);
CREATE TABLE WithdrawalRequest (withdrawalRequestID BIGINT PRIMARY KEY, intakeProgramApplicationID BIGINT, firstName VARCHAR(100), middleName VARCHAR(100), surname VARCHAR(100), requestMethod VARCHAR(20), requestReason VARCHAR(20), otherWithdrawalRequestReason VARCHAR(2000), status VARCHAR(20), requestDateTime TIMESTAMP, versionNo INT DEFAULT 1);
CREATE TABLE EvidenceMappingConfiguration (evidenceMappingConfigurationID BIGINT PRIMARY KEY, lifeEventContextID BIGINT, startDate DATE, endDate DATE, recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE LinkedString (linkedStringID BIGINT PRIMARY KEY, string VARCHAR(1000000), versionNo INT DEFAULT 1);
-- norvora.advisor
CREATE TABLE AdvisorLink (linkID BIGINT PRIMARY KEY, name VARCHAR(500), target VARCHAR(2000), modal BOOLEAN DEFAULT FALSE, external BOOLEAN DEFAULT FALSE, versionNo INT DEFAULT 1);
CREATE TABLE AdvisorParameter (parameterID BIGINT PRIMARY KEY, name VARCHAR(200), value VARCHAR(4000), type VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE LinkParameter (linkParameterID BIGINT PRIMARY KEY, linkID BIGINT, parameterID BIGINT, versionNo INT DEFAULT 1);
CREATE TABLE Image (imageID BIGINT PRIMARY KEY, name VARCHAR(200), altText VARCHAR(500), versionNo INT DEFAULT 1);
CREATE TABLE AdviceContextConfiguration (adviceContextConfigurationID BIGINT PRIMARY KEY, name VARCHAR(200), versionNo INT DEFAULT 1);
CREATE TABLE AdviceContextKey (adviceContextKeyID BIGINT PRIMARY KEY, name VARCHAR(200), adviceContextConfigurationID BIGINT, versionNo INT DEFAULT 1);
CREATE TABLE AdviceItem (adviceItemID BIGINT PRIMARY KEY, adviceContextConfigurationID BIGINT, title VARCHAR(500), text VARCHAR(4000), parameterName VARCHAR(200), parameterValue VARCHAR(200), displayOrder INT DEFAULT 0);
-- norvora.citizen (datahub, lifeeventbroker, socialrecord)
CREATE TABLE ViewProcessor (viewProcessorID BIGINT PRIMARY KEY, contextName VARCHAR(200), name VARCHAR(200), recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE DataHubTransform (transformID BIGINT PRIMARY KEY, logicalName VARCHAR(200), transformType VARCHAR(20), schemaName VARCHAR(100), recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE SocialRecordCase (concernRoleID BIGINT PRIMARY KEY, caseID BIGINT);
CREATE TABLE LifeEventType (lifeEventTypeID BIGINT PRIMARY KEY, name VARCHAR(200), schema VARCHAR(100), recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE LifeEventContext (lifeEventContextID BIGINT PRIMARY KEY, lifeEventTypeID BIGINT, contextType VARCHAR(20), name VARCHAR(200), description VARCHAR(2000), additionalInfo VARCHAR(2000), launchDescription VARCHAR(500), submissionText VARCHAR(2000), imageID BIGINT DEFAULT 0, popularity SMALLINT DEFAULT 0, citizenConsentEnabledInd BOOLEAN DEFAULT FALSE, citizenConsentOneChoiceEnabledInd BOOLEAN DEFAULT FALSE, iegScriptID VARCHAR(100), motivationTypeID BIGINT DEFAULT 0, contextName VARCHAR(200), ruleSetName VARCHAR(200), motivationRuleSetInd BOOLEAN DEFAULT FALSE, recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE LifeEventContextRemoteSystem (lifeEventContextID BIGINT, remoteSystemID BIGINT);
CREATE TABLE LifeEventCategory (lifeEventCategoryID BIGINT PRIMARY KEY, name VARCHAR(200), description VARCHAR(2000), imageID BIGINT DEFAULT 0, displayOrder INT DEFAULT 0, recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE LifeEventCategoryLink (lifeEventCategoryLinkID BIGINT PRIMARY KEY, lifeEventCategoryID BIGINT, lifeEventTypeID BIGINT, displayOrder SMALLINT DEFAULT 0, recordStatus VARCHAR(10), versionNo INT DEFAULT 1);
CREATE TABLE LifeEventCaseLink (lifeEventTypeID BIGINT, caseID BIGINT);
CREATE TABLE LifeEvent (lifeEventID BIGINT PRIMARY KEY, lifeEventContextID BIGINT, workingData BIGINT, iegExecutionID BIGINT DEFAULT 0, concernRoleID BIGINT DEFAULT 0, userName VARCHAR(256), lifeEventState VARCHAR(10), submittedDate DATE, versionNo INT DEFAULT 1);
CREATE TABLE LifeEventRmtLink (lifeEventRmtLinkID BIGINT PRIMARY KEY, linkedLifeEventID BIGINT, remoteSystemID BIGINT, dateTimeSubmitted TIMESTAMP, versionNo INT DEFAULT 1);
