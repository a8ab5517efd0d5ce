package norvora.citizenaccount.facade.base;

/**
 * The citizen account component provides a way for citizens to view (and
 * download) their application evidence; workflow tasks (and other activities)
 * being worked on for them; and keep track of any payment instructions. The
 * citizen account is part of citizen workspace. A citizen is invited to log
 * into citizen account to view the summary information for each of the
 * streams of work (active product delivery cases and workflow based
 * activities).
 * Also provides methods to mark a communication as send by post and to
 * list the citizen's communications, provided by markCommunicationToSendByMail
 * and listCitizenCommunications respectively.
 */
public abstract class CitizenAccount implements
  norvora.citizenaccount.facade.intf.CitizenAccount {

}
