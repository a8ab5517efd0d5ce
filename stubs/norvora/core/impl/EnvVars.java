// Stand-in for the core names of the settings the project reads (values in settings.properties).
package norvora.core.impl;

public final class EnvVars {

  public static final String ENV_ADDRESS_LAYOUT = "norvora.address.layout";
  public static final String ENV_ALTERNATE_LOGIN_IMPLEMENTATION =
    "norvora.alternate.login.implementation";
  public static final String ENV_BASECURRENCY = "norvora.basecurrency";
  public static final String ENV_CITIZENWORKSPACE_CHUNK_KEY_WAIT_INTERVAL =
    "norvora.citizenworkspace.chunk.key.wait.interval";
  public static final String ENV_CITIZENWORKSPACE_CHUNK_SIZE =
    "norvora.citizenworkspace.chunk.size";
  public static final String ENV_CITIZENWORKSPACE_DONT_RUN_STREAM =
    "norvora.citizenworkspace.dont.run.stream";
  public static final String ENV_CITIZENWORKSPACE_PROCESS_DAYS =
    "norvora.citizenworkspace.process.days";
  public static final String ENV_CITIZENWORKSPACE_PROCESS_UNPROCESSED_CHUNKS =
    "norvora.citizenworkspace.process.unprocessed.chunks";
  public static final String ENV_CITIZENWORKSPACE_UNPROCESSED_CHUNK_WAIT_INTERVAL =
    "norvora.citizenworkspace.unprocessed.chunk.wait.interval";
  public static final String ENV_CITIZEN_ACCOUNT_ANON_INCLUDED_USER =
    "norvora.citizenaccount.anon.included.user";
  public static final String ENV_CITIZEN_ACCOUNT_APPLICATION_ACKNOWLEDGEMENT_MESSAGES_EXPIRY_DAYS =
    "norvora.citizenaccount.intake.application.acknowledgement.message.expiry.days";
  public static final String ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_BUSINESS_PHONE =
    "norvora.citizenaccount.contact.information.show.business.phone";
  public static final String ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_BUSINESS_PHONE_EXTN =
    "norvora.citizenaccount.contact.information.show.business.phone.extn";
  public static final String ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CASEWORKER_DETAILS =
    "norvora.citizenaccount.contact.information.show.caseworker.details";
  public static final String ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_CLIENT_DETAILS =
    "norvora.citizenaccount.contact.information.show.client.details";
  public static final String ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_EMAIL_ADDRESS =
    "norvora.citizenaccount.contact.information.show.email.address";
  public static final String ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_FAX_NUMBER =
    "norvora.citizenaccount.contact.information.show.fax.number";
  public static final String ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_MEMBER_CASES =
    "norvora.citizenaccount.contact.information.show.member.cases";
  public static final String ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_MOBILE_PHONE =
    "norvora.citizenaccount.contact.information.show.mobile.phone";
  public static final String ENV_CITIZEN_ACCOUNT_CONTACT_INFORMATION_SHOW_PAGER_NUMBER =
    "norvora.citizenaccount.contact.information.show.pager.number";
  public static final String ENV_CITIZEN_ACCOUNT_DISPLAY_CAMPAIGNS =
    "norvora.citizenaccount.display.campaigns";
  public static final String ENV_CITIZEN_ACCOUNT_GENERATE_MESSAGES =
    "norvora.citizenaccount.generate.messages";
  public static final String ENV_CITIZEN_ACCOUNT_LIFE_EVENT_SHOW_SEE_ALL_LINK =
    "norvora.citizenaccount.life.event.show.see.all.link";
  public static final String ENV_CITIZEN_ACCOUNT_MEETING_ACTIVITY_TYPES_TO_GENERATE_MESSAGES =
    "norvora.citizenaccount.meeting.activity.types.to.generate.messages";
  public static final String ENV_CITIZEN_ACCOUNT_MEETING_MESSAGES_EFFECTIVE_DAYS =
    "norvora.citizenaccount.meeting.messages.effective.days";
  public static final String ENV_CITIZEN_ACCOUNT_MY_ACTIVITIES_ENABLED =
    "norvora.citizenaccount.my.activities.enabled";
  public static final String ENV_CITIZEN_ACCOUNT_PMT_MESSAGES_EXPIRY_DAYS =
    "norvora.citizenaccount.pmt.messages.expiry.days";
  public static final String ENV_CITIZEN_ACCOUNT_PRE_POPULATE_INTAKE =
    "norvora.citizenaccount.pre.populate.intake";
  public static final String ENV_CITIZEN_ACCOUNT_PRE_POPULATE_SCREENING =
    "norvora.citizenaccount.pre.populate.screening";
  public static final String ENV_CITIZEN_ACCOUNT_PRE_POPULATE_TRIAGE =
    "norvora.citizenaccount.pre.populate.triage";
  public static final String ENV_CITIZEN_ACCOUNT_PUBLIC_INCLUDED_USER =
    "norvora.citizenaccount.public.included.user";
  public static final String ENV_CITIZEN_ACCOUNT_TOTAL_LIFE_EVENT_LINKS_TO_DISPLAY =
    "norvora.citizenaccount.total.life.event.links.to.display";
  public static final String ENV_CITIZEN_ACCOUNT_TRIAGE_ENABLED =
    "norvora.citizenaccount.triage.enabled";
  public static final String ENV_CITIZEN_ACCOUNT_WHERE_TO_DISPLAY_LIFE_EVENT_LINKS =
    "norvora.citizenaccount.where.to.display.life.event.links";
  public static final String ENV_CITIZEN_WORKSPACE_AUTO_SAVE_INTAKE =
    "norvora.citizenworkspace.auto.save.intake";
  public static final String ENV_CITIZEN_WORKSPACE_AUTO_SAVE_SCREENING =
    "norvora.citizenworkspace.auto.save.screening";
  public static final String ENV_CITIZEN_WORKSPACE_HIGH_CONTRAST_ENABLED =
    "norvora.citizenworkspace.high.contrast.enabled";
  public static final String ENV_CITZEN_MESSAGES_ADMIN_IMAGES_ENABLED =
    "norvora.citizenmessages.admin.images.enabled";
  public static final String ENV_CW_APPEALS_DATASTORE_SCHEMA =
    "norvora.citizenworkspace.appeals.datastore.schema";
  public static final String ENV_CW_APPEALS_SCRIPT_ID =
    "norvora.citizenworkspace.appeals.script.id";
  public static final String ENV_CW_APPLICATIONSTATUS_ENABLED =
    "norvora.citizenworkspace.applicationstatus.enabled";
  public static final String ENV_CW_AUTHENTICATED_INTAKE_REQUIRED =
    "norvora.citizenworkspace.authenticated.intake.required";
  public static final String ENV_CW_AUTHENTICATED_SCREENING_REQUIRED =
    "norvora.citizenworkspace.authenticated.screening.required";
  public static final String ENV_CW_AUTHENTICATION_FACTORS_ENABLED =
    "norvora.citizenworkspace.authentication.factors.enabled";
  public static final String ENV_CW_CHANGE_PASSWORD_BREAKIN_THRESHOLD =
    "norvora.citizenworkspace.change.password.breakin.threshold";
  public static final String ENV_CW_CUSTOMER_SERVICE_PHONE_NO =
    "norvora.citizenworkspace.customer.service.phone.no";
  public static final String ENV_CW_DEFAULT_USERNAME = "norvora.citizenworkspace.default.username";
  public static final String ENV_CW_DISPLAY_CONFIRM_QUIT_INTAKE =
    "norvora.citizenworkspace.display.confirm.quit.intake";
  public static final String ENV_CW_DISPLAY_CONFIRM_QUIT_SCREENING =
    "norvora.citizenworkspace.display.confirm.quit.screening";
  public static final String ENV_CW_DISPLAY_FORGOT_PASSWORD_LINK =
    "norvora.citizenworkspace.display.forgot.password.link";
  public static final String ENV_CW_DISPLAY_TASK_NOTIFICATIONS_ALL_EVIDENCE_UPLOADS =
    "norvora.citizenworkspace.display.task.notifications.all.evidence.uploads";
  public static final String ENV_CW_EMAIL_FROM = "norvora.citizenworkspace.email.from";
  public static final String ENV_CW_EMAIL_HOST = "norvora.citizenworkspace.email.host";
  public static final String ENV_CW_EMAIL_PORT = "norvora.citizenworkspace.email.port";
  public static final String ENV_CW_ENABLE_ACCOUNT_CREATION =
    "norvora.citizenworkspace.enable.account.creation";
  public static final String ENV_CW_ENCRYPTION_KEY = "norvora.citizenworkspace.encryption.key";
  public static final String ENV_CW_END_SESSION_GENERATED_USER_EXIT =
    "norvora.citizenworkspace.end.session.generated.user.exit";
  public static final String ENV_CW_FORGOT_PASSWORD_URL =
    "norvora.citizenworkspace.forgot.password.url";
  public static final String ENV_CW_GOOGLE_CLIENT_ID = "norvora.citizenworkspace.google.client.id";
  public static final String ENV_CW_GOOGLE_MAP_LICENSE_KEY =
    "norvora.citizenworkspace.google.map.license.key";
  public static final String ENV_CW_INTAKE_ALLOW_LOGIN =
    "norvora.citizenworkspace.intake.allow.login";
  public static final String ENV_CW_INTAKE_APPLICATIONS_DISPLAY_ACTION_COLUMN =
    "norvora.citizenworkspace.intake.applications.display.action.column";
  public static final String ENV_CW_INTAKE_APPLICATIONS_DISPLAY_PROGRAMS_COLUMN =
    "norvora.citizenworkspace.intake.applications.display.programs.column";
  public static final String ENV_CW_INTAKE_APPLICATIONS_DISPLAY_PROGRAM_STATUS_COLUMN =
    "norvora.citizenworkspace.intake.applications.display.program.status.column";
  public static final String ENV_CW_INTAKE_ENABLED = "norvora.citizenworkspace.intake.enabled";
  public static final String ENV_CW_INTAKE_RESETS_SCREENING_RESULTS =
    "norvora.citizenworkspace.intake.resets.screening.results";
  public static final String ENV_CW_INTAKE_SUBMIT_MANDATORY_LOGIN =
    "norvora.citizenworkspace.intake.submit.mandatory.login";
  public static final String ENV_CW_INVALIDATE_HTTP_SESSION_ON_ANON_USER_HOME =
    "norvora.citizenworkspace.invalidate.http.session.on.anon.user.home";
  public static final String ENV_CW_LOCATION_SEARCH_TYPE =
    "norvora.citizenworkspace.location.search.type";
  public static final String ENV_CW_MOTIVATION_RESULTS_HOUSEHOLD_MEMBER_STATUSES_EXCLUDE_FROM_HOUSEHOLD_TOOLTIP =
    "norvora.citizenworkspace.motivation.results.household.member.statuses.exclude.from.household.tooltip";
  public static final String ENV_CW_MOTIVATION_RESULTS_HOUSEHOLD_MEMBER_STATUSES_INCLUDE_IN_MYITEMS_TOOLTIP =
    "norvora.citizenworkspace.motivation.results.household.member.statuses.include.in.myitems.tooltip";
  public static final String ENV_CW_MOTIVATION_RESULTS_PROGRAM_STATUSES_DISPLAY_IN_RESULTS_PANEL =
    "norvora.citizenworkspace.motivation.results.program.statuses.display.in.results.panel";
  public static final String ENV_CW_MOTIVATION_TRACING =
    "norvora.citizenworkspace.motivation.tracing";
  public static final String ENV_CW_OVERRIDE_APPLICATION_SELECTION_PAGE =
    "norvora.citizenworkspace.override.application.selection.page";
  public static final String ENV_CW_PAGE_ASK_SAVE_SCREENING =
    "norvora.citizenworkspace.page.ask.save.screening";
  public static final String ENV_CW_PAGE_AUTHENTICATION_FACTORS =
    "norvora.citizenworkspace.page.authentication.factors";
  public static final String ENV_CW_PAGE_AUTHENTICATION_FAILED =
    "norvora.citizenworkspace.page.authentication.failed";
  public static final String ENV_CW_PAGE_CITIZEN_APPLICATIONS_HOME =
    "norvora.citizenworkspace.page.citizen.applications.home";
  public static final String ENV_CW_PAGE_CONFIRM_EXIT =
    "norvora.citizenworkspace.page.confirm.exit";
  public static final String ENV_CW_PAGE_CREATE_ACCOUNT =
    "norvora.citizenworkspace.page.create.account";
  public static final String ENV_CW_PAGE_EXISTING_SAVED_APPLICATION =
    "norvora.citizenworkspace.page.existing.saved.application";
  public static final String ENV_CW_PAGE_EXISTING_SAVED_SCREENING =
    "norvora.citizenworkspace.page.existing.saved.screening";
  public static final String ENV_CW_PAGE_EXIT_INTAKE_OPTIONS =
    "norvora.citizenworkspace.page.exit.intake.options";
  public static final String ENV_CW_PAGE_FROM_MOTIVATION_POST_SUBMIT =
    "norvora.citizenworkspace.page.from.motivation.post.submit";
  public static final String ENV_CW_PAGE_HOME = "norvora.citizenworkspace.page.home";
  public static final String ENV_CW_PAGE_INTAKE_APPLICATIONS =
    "norvora.citizenworkspace.page.intake.applications";
  public static final String ENV_CW_PAGE_INTAKE_MANDATORY_LOGIN =
    "norvora.citizenworkspace.page.intake.mandatory.login";
  public static final String ENV_CW_PAGE_INTAKE_OPTIONAL_LOGIN =
    "norvora.citizenworkspace.page.intake.optional.login";
  public static final String ENV_CW_PAGE_INTAKE_OPTIONAL_LOGIN_NO_CREATE =
    "norvora.citizenworkspace.page.intake.optional.login.no.create";
  public static final String ENV_CW_PAGE_LOGIN = "norvora.citizenworkspace.page.login";
  public static final String ENV_CW_PAGE_NO_APPLICATION_TYPES =
    "norvora.citizenworkspace.page.no.application.types";
  public static final String ENV_CW_PAGE_NO_PROGRAMS = "norvora.citizenworkspace.page.no.programs";
  public static final String ENV_CW_PAGE_NO_SCREENING_TYPES =
    "norvora.citizenworkspace.page.no.screening.types";
  public static final String ENV_CW_PAGE_PENDING_DISPOSITION_ALL_APPS =
    "norvora.citizenworkspace.page.pending.disposition.all.apps";
  public static final String ENV_CW_PAGE_PENDING_DISPOSITION_APPS =
    "norvora.citizenworkspace.page.pending.disposition.apps";
  public static final String ENV_CW_PAGE_POST_SUBMIT = "norvora.citizenworkspace.page.post.submit";
  public static final String ENV_CW_PAGE_POST_TRIAGE_SCRIPT =
    "norvora.citizenworkspace.page.post.triage.script";
  public static final String ENV_CW_PAGE_PRINT_AND_EXIT =
    "norvora.citizenworkspace.page.print.and.exit";
  public static final String ENV_CW_PAGE_PRINT_AND_EXIT_ON_COMPLETE =
    "norvora.citizenworkspace.page.print.and.exit.on.complete";
  public static final String ENV_CW_PAGE_RESOLVE_CITIZEN_HOME =
    "norvora.citizenworkspace.page.resolve.citizen.home";
  public static final String ENV_CW_PAGE_RETAIN_OR_SAVE_APPLICATION =
    "norvora.citizenworkspace.page.retain.or.save.application";
  public static final String ENV_CW_PAGE_RETAIN_OR_SAVE_SCREENING =
    "norvora.citizenworkspace.page.retain.or.save.screening";
  public static final String ENV_CW_PAGE_RETAIN_OR_SUBMIT_APPLICATION =
    "norvora.citizenworkspace.page.retain.or.submit.application";
  public static final String ENV_CW_PAGE_RETURN_TO_SCRIPT_OR_EXIT =
    "norvora.citizenworkspace.page.return.to.script.or.exit";
  public static final String ENV_CW_PAGE_SAVE_CONFIRMATION =
    "norvora.citizenworkspace.page.save.confirmation";
  public static final String ENV_CW_PAGE_SAVE_CREATE_ACC_OR_LOGIN =
    "norvora.citizenworkspace.page.save.create.acc.or.login";
  public static final String ENV_CW_PAGE_SAVE_OR_EXIT =
    "norvora.citizenworkspace.page.save.or.exit";
  public static final String ENV_CW_PAGE_SAVE_PRINT_OR_EXIT =
    "norvora.citizenworkspace.page.save.print.or.exit";
  public static final String ENV_CW_PAGE_SAVE_SCREENING_CONFIRMATION =
    "norvora.citizenworkspace.page.save.screening.confirmation";
  public static final String ENV_CW_PAGE_SAVE_SCR_CREATE_ACC_OR_LOGIN =
    "norvora.citizenworkspace.page.save.scr.create.acc.or.login";
  public static final String ENV_CW_PAGE_SAVE_SUBMIT_OR_EXIT =
    "norvora.citizenworkspace.page.save.submit.or.exit";
  public static final String ENV_CW_PAGE_SAVE_SUBMIT_PRINT_OR_EXIT =
    "norvora.citizenworkspace.page.save.submit.print.or.exit";
  public static final String ENV_CW_PAGE_SCREENING_APPLY_ONLINE =
    "norvora.citizenworkspace.page.screening.apply.online";
  public static final String ENV_CW_PAGE_SCREENING_NEXT_STEPS =
    "norvora.citizenworkspace.page.screening.next.steps";
  public static final String ENV_CW_PAGE_SCREENING_OPTIONAL_LOGIN =
    "norvora.citizenworkspace.page.screening.optional.login";
  public static final String ENV_CW_PAGE_SCREENING_OPTIONAL_LOGIN_NO_CREATE =
    "norvora.citizenworkspace.page.screening.optional.login.no.create";
  public static final String ENV_CW_PAGE_SCREENING_RESULTS =
    "norvora.citizenworkspace.page.screening.results";
  public static final String ENV_CW_PAGE_SCREENING_RESULTS_FILTERED =
    "norvora.citizenworkspace.page.screening.results.filtered";
  public static final String ENV_CW_PAGE_SELECT_APPLICATION =
    "norvora.citizenworkspace.page.select.application";
  public static final String ENV_CW_PAGE_SELECT_PROGRAM =
    "norvora.citizenworkspace.page.select.program";
  public static final String ENV_CW_PAGE_SELECT_SCREENING =
    "norvora.citizenworkspace.page.select.screening";
  public static final String ENV_CW_PAGE_SELECT_SCREENING_PROGRAM =
    "norvora.citizenworkspace.page.select.screening.program";
  public static final String ENV_CW_PAGE_START_FILTERED_SCREENING_SCRIPT =
    "norvora.citizenworkspace.page.start.filtered.screening.script";
  public static final String ENV_CW_PAGE_START_IEG_SCRIPT =
    "norvora.citizenworkspace.page.start.ieg.script";
  public static final String ENV_CW_PAGE_START_INTAKE_SCRIPT =
    "norvora.citizenworkspace.page.start.intake.script";
  public static final String ENV_CW_PAGE_START_SCREENING_SCRIPT =
    "norvora.citizenworkspace.page.start.screening.script";
  public static final String ENV_CW_PAGE_START_SUBMISSION_SCRIPT =
    "norvora.citizenworkspace.page.start.submission.script";
  public static final String ENV_CW_PAGE_SUBMIT_CREATE_ACC_LOGIN_OR_CONTINUE =
    "norvora.citizenworkspace.page.submit.create.acc.login.or.continue";
  public static final String ENV_CW_PAGE_SUBMIT_CREATE_ACC_OR_LOGIN =
    "norvora.citizenworkspace.page.submit.create.acc.or.login";
  public static final String ENV_CW_PAGE_SUBMIT_LOGIN_OR_CONTINUE =
    "norvora.citizenworkspace.page.submit.login.or.continue";
  public static final String ENV_CW_PAGE_SUBMIT_OR_EXIT =
    "norvora.citizenworkspace.page.submit.or.exit";
  public static final String ENV_CW_PAGE_SUBMIT_PRINT_OR_EXIT =
    "norvora.citizenworkspace.page.submit.print.or.exit";
  public static final String ENV_CW_PASSWORD_MAX_LENGTH =
    "norvora.citizenworkspace.password.max.length";
  public static final String ENV_CW_PASSWORD_MIN_LENGTH =
    "norvora.citizenworkspace.password.min.length";
  public static final String ENV_CW_PUBLIC_USER_LAST_LOGIN_UPDATE_DISABLED =
    "norvora.citizenworkspace.public.user.last.login.update.disabled";
  public static final String ENV_CW_RESET_PASSWORD_EXISTING_PASSWORD_PAGE =
    "norvora.citizenworkspace.reset.password.existing.password.page";
  public static final String ENV_CW_RESET_PASSWORD_PAGE =
    "norvora.citizenworkspace.reset.password.page";
  public static final String ENV_CW_SCREENING_ENABLED =
    "norvora.citizenworkspace.screening.enabled";
  public static final String ENV_CW_SECOND_FACTOR_BREAKIN_THRESHOLD =
    "norvora.citizenworkspace.second.factor.breakin.threshold";
  public static final String ENV_CW_SECRET_QUESTION_CASE_SENSITIVITY =
    "norvora.citizenworkspace.secret.question.case.sensitivity";
  public static final String ENV_CW_SELECT_APPLICATION_DISPLAY_PRINT_APPLICATION_FORMS_LINK =
    "norvora.citizenworkspace.select.application.display.print.application.forms.link";
  public static final String ENV_CW_SESSION_TOKEN_EXPIRY =
    "norvora.citizenworkspace.session.token.expiry";
  public static final String ENV_CW_SUBMIT_LIFE_EVENT =
    "norvora.citizenworkspace.submit.life.event";
  public static final String ENV_CW_TERMS_AND_COND_URL =
    "norvora.citizenworkspace.terms.and.cond.url";
  public static final String ENV_CW_TRIAGE_DATASTORE_SCHEMA =
    "norvora.citizenworkspace.triage.datastore.schema";
  public static final String ENV_CW_TRIAGE_ENABLED = "norvora.citizenworkspace.triage.enabled";
  public static final String ENV_CW_TRIAGE_NUM_SERVICES_SELECTED =
    "norvora.citizenworkspace.triage.num.services.selected";
  public static final String ENV_CW_TRIAGE_REFERRAL_ADDRESS_MAX_LENGTH =
    "norvora.citizenworkspace.triage.referral.address.max.length";
  public static final String ENV_CW_TRIAGE_REFERRAL_MESSAGE_MAX_LENGTH =
    "norvora.citizenworkspace.triage.referral.message.max.length";
  public static final String ENV_CW_TRIAGE_RESULTS_MAP_DEFAULT_CENTER_LATITUDE =
    "norvora.citizenworkspace.triage.results.map.default.center.latitude";
  public static final String ENV_CW_TRIAGE_RESULTS_MAP_DEFAULT_CENTER_LONGITUDE =
    "norvora.citizenworkspace.triage.results.map.default.center.longitude";
  public static final String ENV_CW_TRIAGE_RESULTS_MAP_DEFAULT_ZOOM_LEVEL =
    "norvora.citizenworkspace.triage.results.map.default.zoom.level";
  public static final String ENV_CW_TRIAGE_RESULTS_MAP_MIN_ZOOM_LEVEL_TO_DISPLAY_PINS =
    "norvora.citizenworkspace.triage.results.map.min.zoom.level.to.display.pins";
  public static final String ENV_CW_TRIAGE_RESULTS_SHOW_MESSAGE_MIN_ZOOM_PASSED =
    "norvora.citizenworkspace.triage.results.show.message.min.zoom.passed";
  public static final String ENV_CW_TRIAGE_RULESET_NAME =
    "norvora.citizenworkspace.triage.ruleset.name";
  public static final String ENV_CW_TRIAGE_SCRIPT_ID = "norvora.citizenworkspace.triage.script.id";
  public static final String ENV_CW_USERNAME_MAX_LENGTH =
    "norvora.citizenworkspace.username.max.length";
  public static final String ENV_CW_USERNAME_MIN_LENGTH =
    "norvora.citizenworkspace.username.min.length";
  public static final String ENV_CW_USE_DYNAMIC_PAGE_PLAYER_PAGES =
    "norvora.citizenworkspace.use.dynamic.page.player.pages";
  public static final String ENV_ENACT_WORKFLOW_PROCESS_DISABLED =
    "norvora.enact.workflow.process.disabled";
  public static final String ENV_EXTERNAL_USERNAMES_CASE_SENSITIVE =
    "norvora.external.usernames.case.sensitive";
  public static final String ENV_IEG_FILESSYSTEM_SCRIPT_LOCATION =
    "norvora.ieg.filessystem.script.location";
  public static final String ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM =
    "norvora.ieg.load.script.from.filessystem";
  public static final String ENV_PROXIMITY_CALCULATE_DISTANCE_MEASUREMENT =
    "norvora.proximity.calculate.distance.measurement";
  public static final String ENV_TRIAGE_ALERT_IMAGE = "norvora.triage.alert.image";
  public static final String ENV_TRIAGE_MAP_POINT_ICON_HEIGHT =
    "norvora.triage.map.point.icon.height";
  public static final String ENV_TRIAGE_MAP_POINT_ICON_PREFIX =
    "norvora.triage.map.point.icon.prefix";
  public static final String ENV_TRIAGE_MAP_POINT_ICON_WIDTH =
    "norvora.triage.map.point.icon.width";
  public static final String ENV_TRIAGE_REFERRAL_EMAIL_FROM = "norvora.triage.referral.email.from";
  public static final String ENV_TRIAGE_REFERRAL_EMAIL_HOST = "norvora.triage.referral.email.host";
  public static final String ENV_TRIAGE_REFERRAL_EMAIL_PORT = "norvora.triage.referral.email.port";
  public static final String kTimeoutWarningDialogTimePeriod =
    "norvora.timeout.warning.dialog.time.period";
  public static final String kdisplayTimeoutWarningDialog =
    "norvora.display.timeout.warning.dialog";
  public static final String ENV_VALUE_NO = "NO";

  private EnvVars() {
  }
}
