package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * The default binding is the implementation in the internal package, not the empty class of the
 * same name in this package.
 */
@ImplementedBy(value = norvora.citizenworkspace.pageplayer.internal.impl.PagePlayerStateImpl.class)
public interface PagePlayerState extends StandardEntity {

  /**
   * Enumerated type for different workspace services processes
   */
  public enum CwsProcess {
    
    /** Screening Process */
    SCREENING("SCREENING"),
    
    /** Intake Process */
    INTAKE("INTAKE"),
    
    /** Appeal Process */
    APPEAL("APPEAL"),
    
    /** Check Status Process */
    CHECK_STATUS("CHECK"),
    
    /** Update Process */
    UPDATE("UPDATE"),
    
    /** Triage Process */
    TRIAGE("TRIAGE"),
    
    /** Screening Process filtered by script */
    FILTERED_SCREENING("FILTERED_SCREENING"),
    
    /** Life Event Process */
    LIFE_EVENT("LIFE_EVENT"),
    
    /** Intake Process started from life events widget */
    INTAKE_FROM_LIFE_EVENT("INTAKE_FROM_LIFE_EVENT"),
    
    /** Screening Process started from life events widget */
    SCREEN_FROM_LIFE_EVENT("SCREEN_FROM_LIFE_EVENT"),
    
    /** Motivation Process */
    MOTIVATION("MOTIVATION"),
    
    /** Reset password process */
    RESET_PASSWORD("RESET_PASSWORD"),
    
    /** Intake process started from screening widget */
    INTAKE_FROM_SCREENING("INTAKE_FROM_SCREENING");

    /** Map of all valid values */
    private static Map<String, CwsProcess> map;

    static {
      // Each constant must be added here, or getType returns null for its code even though the
      // constant exists.
      map = new HashMap<>();
      map.put(SCREENING.getCode(), SCREENING);
      map.put(APPEAL.getCode(), APPEAL);
      map.put(INTAKE.getCode(), INTAKE);
      // CHECK_STATUS is stored under the code "CHECK", not its constant name, so lookups must use
      // getCode values.
      map.put(CHECK_STATUS.getCode(), CHECK_STATUS);
      map.put(UPDATE.getCode(), UPDATE);
      map.put(TRIAGE.getCode(), TRIAGE);
      map.put(FILTERED_SCREENING.getCode(), FILTERED_SCREENING);
      map.put(LIFE_EVENT.getCode(), LIFE_EVENT);
      map.put(INTAKE_FROM_LIFE_EVENT.getCode(), INTAKE_FROM_LIFE_EVENT);
      map.put(SCREEN_FROM_LIFE_EVENT.getCode(), SCREEN_FROM_LIFE_EVENT);
      map.put(MOTIVATION.getCode(), MOTIVATION);
      map.put(RESET_PASSWORD.getCode(), RESET_PASSWORD);
      map.put(INTAKE_FROM_SCREENING.getCode(), INTAKE_FROM_SCREENING);
    }

    /** Characters that represent the enum type code */
    private final String code;

    /**
     * Private constructor to build enum elements
     *
     * @param code Characters
     */
    private CwsProcess(final String code) {

      this.code = code;
    }

    /**
     * Returns the code of the process
     *
     * @return Characters of the process code
     */
    public String getCode() {

      return code;
    }

    /**
     * Converts characters to enum type by looking up the map
     *
     * @param code Characters
     * @return Process type, or null if the code is unknown
     */
    public static CwsProcess getType(final String code) {

      // Returns null for an unknown or null code rather than throwing.
      return map.get(code);
    }

  }

  /**
   * Phase values are stored and looked up by constant name, so renaming a constant breaks stored
   * values.
   */
  public enum CwsProcessPhase {
    NONE, START, SAVE, PRESUBMIT, SUBMIT;

    private static Map<String, CwsProcessPhase> map;

    static {
      map = new HashMap<>();
      map.put(NONE.name(), NONE);
      map.put(START.name(), START);
      map.put(SAVE.name(), SAVE);
      map.put(PRESUBMIT.name(), PRESUBMIT);
      map.put(SUBMIT.name(), SUBMIT);
    }

    public static CwsProcessPhase getType(final String name) {

      // Returns null for unknown names, unlike valueOf which throws.
      return map.get(name);
    }

  }
}
