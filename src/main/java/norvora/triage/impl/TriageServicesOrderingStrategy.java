package norvora.triage.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Orders the services of a triage result for display.
 */
@ImplementedBy(DefaultTriageServicesOrderingStrategy.class)
public interface TriageServicesOrderingStrategy {

  /**
   * The service references of the result, most urgent first, each once.
   *
   * @param triageResult the triage result document
   * @return the service references
   */
  List<String> orderServices(Document triageResult);
}
