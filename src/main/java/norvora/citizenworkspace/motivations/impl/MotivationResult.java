package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.common.util.xml.dom.Document;
import norvora.creole.execution.session.Session;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.Removable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.LogicallyDeleteable;
import norvora.workspaceservices.intake.impl.IntakeApplication;

/**
 * Represents the result of evaluating a Motivation.
 * 
 */
@ImplementedBy(MotivationResultImpl.class)
public interface MotivationResult
	extends
		StandardEntity,
		Insertable,
		OptimisticLockModifiable,
		LogicallyDeleteable,
		Removable{
	
	/**
	 * The motivation this result was evaluated for.
	 */
	Motivation getRelatedMotivation();
	void setRelatedMotivation(Motivation motivation);
	
	//Represents an entire IEG tree of walkers and fields etc.
	@java.lang.Deprecated
	Entity getMotivationResultEntity() throws AppException;
	
	//Represents an entire IEG tree of walkers and fields etc.
	@java.lang.Deprecated
	void setMotivationResultEntity(Entity motivationResultEntity);
	
	/**
	 * Returns the entity within the result data that matches the given reference ID.
	 */
	Entity getMotivationResultEntityForReference(String referenceID) throws AppException;
	
	/**
	 * The result data is exchanged as an XML document through these accessors.
	 */
	Document getMotivationResultDocument() throws AppException, InformationalException;
	void setMotivationResultDocument(Document intakeDocument) throws AppException, InformationalException;
	
	/**
	 * Create the local data store containing the results of the Motivation Rules.
	 * @param session The Motivation rule execution session.
	 * @throws AppException
	 * @throws InformationalException
	 */
	void populateRulesMotivationDataStore(Session session) throws AppException, InformationalException;
	
	/**
	 * Populates the motivation data store using the rules session objects.
	 *
	 * @param session 
	 */
	void mapRuleObjectsToResultsDataStore(final Session session)
		throws AppException, InformationalException ;
	
	/**
	 * Records the given intake application against this result as a submitted intake.
	 */
	void markSubmittedIntake (IntakeApplication intakeApp);
	
	/**
	 * Deletes this result. Motivation.delete calls it before removing the motivation itself.
	 */
	void delete() throws AppException, InformationalException;
	
}
