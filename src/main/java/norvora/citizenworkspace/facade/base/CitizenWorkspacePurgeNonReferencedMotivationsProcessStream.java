package norvora.citizenworkspace.facade.base;

/**
 * Facade to purge the citizen workspace non reference motivation data from the
 * database.
 * Would be used in a Stream-based batch processing scenario
 */
public abstract class CitizenWorkspacePurgeNonReferencedMotivationsProcessStream
implements norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream {

}
