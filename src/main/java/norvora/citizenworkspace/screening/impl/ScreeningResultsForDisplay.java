package norvora.citizenworkspace.screening.impl;

import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.rules.impl.Program;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;
import java.util.Map;

/**
 * Immutable holder of one screening's results: the program map, the screening type and the ordered
 * screened programs. The constructor stores the given references as passed and the getters return
 * those same objects.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class ScreeningResultsForDisplay {

    // A map containing all the valid screenable programs.
    private final Map<String, ProgramType> programMap;

    // A ScreeningType class object.
    private final ScreeningType screeningType;

    // A list of Program class objects representing the final screened
    // programs.
    private final List<Program> screenedPrograms;


    /**
     * Constructor.
     * 
     * @param programMap
     * @param screeningType
     * @param screenedPrograms
     */
    public ScreeningResultsForDisplay(Map<String, ProgramType> programMap,
        ScreeningType screeningType, List<Program> screenedPrograms) {
        this.programMap = programMap;
        this.screenedPrograms = screenedPrograms;
        this.screeningType = screeningType;
    }

    /**
     * Returns the program map.
     * 
     * @return The program map - a map of valid screenable programs for the
     * screening type.
     */
    public Map<String, ProgramType> getProgramMap() {

        // The map is keyed by program type reference and holds every program that was screened
        // for, not just the ones returned as screened.
        return programMap;
    }

    /**
     * Returns the screening type for the screening.
     * 
     * @return Screening type for the screening
     */
    public ScreeningType getScreeningType() {

        return screeningType;
    }

    /**
     * 
     * Returns a list of screened programs.
     * 
     * @return List of ScreenedPrograms
     */
    public List<Program> getScreenedPrograms() {

        // This list is already ordered by the configured ordering strategy, so callers should keep
        // its order when displaying it.
        return screenedPrograms;
    }
}
