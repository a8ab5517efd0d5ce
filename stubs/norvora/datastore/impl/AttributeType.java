// Stand-in for a data store attribute type: a name and its domain.
package norvora.datastore.impl;

public final class AttributeType {

  private final String name;
  private final DomainType domain;

  AttributeType(String name, DomainType domain) {
    this.name = name;
    this.domain = domain;
  }

  public String getName() {
    return name;
  }

  public DomainType getDomain() {
    return domain;
  }
}
