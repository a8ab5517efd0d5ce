// Stand-in for the advice request key struct.
package norvora.advisor.facade.struct;

public class AdviceKey extends norvora.util.type.struct.Struct<AdviceKey> {
  public String adviceContextKeyName = "";
  public String parameters = "";
}
