/*
 * Ranks the service references of a triage result document by the priority of the need each
 * service names, lowest number first, each reference once.
 */
package norvora.triage.impl;

import norvora.triage.internal.impl.TriageResultHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Orders services by the priority of the need they serve, keeping result order otherwise.
 */
class DefaultTriageServicesOrderingStrategy implements TriageServicesOrderingStrategy {

  @Override
  public List<String> orderServices(Document triageResult) {
    final Map<String, Integer> priorities = new HashMap<String, Integer>();
    final NodeList needs = triageResult.getElementsByTagName(TriageResultHelper.XML_NEED);
    for (int i = 0; i < needs.getLength(); i++) {
      final Element need = (Element) needs.item(i);
      priorities.put(child(need, TriageResultHelper.XML_IDENTIFIER),
        Integer.valueOf(child(need, "priority")));
    }
    final Map<String, Integer> services = new LinkedHashMap<String, Integer>();
    final NodeList list = triageResult.getElementsByTagName(TriageResultHelper.XML_SERVICE);
    for (int i = 0; i < list.getLength(); i++) {
      final Element service = (Element) list.item(i);
      final Integer priority = priorities.get(child(service, "need-identifier"));
      // A repeated reference keeps the priority of its first occurrence; a service whose need is
      // unknown gets Integer.MAX_VALUE and sorts last.
      services.putIfAbsent(child(service, TriageResultHelper.XML_SERVICE_REF),
        priority == null ? Integer.MAX_VALUE : priority);
    }
    final List<String> ordered = new ArrayList<String>(services.keySet());
    // The sort is stable, so ties keep document order: needs A=2 and B=1 with services s1(A),
    // s2(B), s3(no need) give s2, s1, s3.
    ordered.sort((a, b) -> services.get(a).compareTo(services.get(b)));
    return ordered;
  }

  private static String child(Element element, String name) {
    // Matches descendants at any depth and takes the first in document order; no match gives null.
    final NodeList children = element.getElementsByTagName(name);
    return children.getLength() == 0 ? null : children.item(0).getTextContent();
  }
}
