/*
 * Declares a mutable pair of title and message strings, each with a getter and a setter; unless
 * another binding is given, Guice supplies SubmissionConfirmationMessageImpl.
 */
package norvora.citizenworkspace.applicationprocessing.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface represents a confirmation message object.
 * 
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(SubmissionConfirmationMessageImpl.class)
public interface SubmissionConfirmationMessage {

  String getTitle();

  String getMessage();

  void setTitle(String title);

  void setMessage(String message);
}
