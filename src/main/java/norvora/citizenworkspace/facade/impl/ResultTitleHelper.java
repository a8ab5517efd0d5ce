/*
 * Builds display strings for a result element: a localized title and a program identifier
 * combining the result and context IDs.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.common.util.xml.dom.Element;

@ImplementedBy(ResultTitleHelperImpl.class)
interface ResultTitleHelper {

  String getResultTitle(Element resultElement, boolean resultTitleForTooltipsInd);

  String getProgramID(Element resultElement);

}
