/*
 * Data access for motivation results, adding a lookup of the result tied to a given motivation.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(MotivationResultDAOImpl.class)
interface MotivationResultDAO
	extends
		StandardDAO<MotivationResult> {

	MotivationResult readByMotivation(Motivation motivation);
}
