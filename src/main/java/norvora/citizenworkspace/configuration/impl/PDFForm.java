package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.localization.impl.LocalizableText;

import java.util.List;

/**
 * A printable application form: the resource holding the PDF, and the programs it applies for.
 */
@ImplementedBy(PDFFormImpl.class)
public interface PDFForm extends StandardEntity {

  /**
   * Wraps the stored name anew. PDFFormDAO sorts active forms by this stored name.
   */
  LocalizableText name();

  LocalizableText description();

  /**
   * The PDF's resource name, returned as stored.
   */
  String getPDFFormResourceName();

  /**
   * The location of the office the form goes to when no office is found for the citizen.
   */
  long getDefaultLocalOfficeID();

  /**
   * The active links of the form to program types.
   */
  List<PDFFormProgramLink> listActiveProgramTypes();
}
