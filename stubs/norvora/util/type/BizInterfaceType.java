// Stand-in for the platform's BizInterfaceType enumeration.
package norvora.util.type;

public enum BizInterfaceType {
  FACADE, PROCESS, ENTITY
}
