// Stand-in for the platform's AccessLevelType enumeration.
package norvora.util.type;

public enum AccessLevelType {
  INTERNAL, EXTERNAL, RESTRICTED
}
