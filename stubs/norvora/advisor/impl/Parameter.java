// Stand-in for an advisor parameter: a named text or date value (table AdvisorParameter).
package norvora.advisor.impl;

import java.util.Map;
import norvora.codetable.impl.ADVICEPARAMETERTYPEEntry;
import norvora.util.type.Date;
import norvora.workspaceservices.util.impl.DateTimeTools;
import norvora.workspaceservices.util.impl.RowEntity;

public class Parameter extends RowEntity {

  /** The type of text values. */
  static final String TEXT = "APT2";

  public Parameter(Map<String, Object> row) {
    super("AdvisorParameter", "parameterID", row);
  }

  public String getName() {
    return str("name");
  }

  public void setName(String name) {
    set("name", name);
  }

  public String getValue() {
    return str("value");
  }

  public void setValue(String value) {
    set("value", value);
    set("type", TEXT);
  }

  /** Keeps the date as yyyy-MM-dd. */
  public void setValue(Date value) {
    set("value", DateTimeTools.formatDateISO(value));
    set("type", ADVICEPARAMETERTYPEEntry.DATE.getCode());
  }

  public ADVICEPARAMETERTYPEEntry getType() {
    return ADVICEPARAMETERTYPEEntry.get(row.get("type") == null ? TEXT : str("type"));
  }
}
