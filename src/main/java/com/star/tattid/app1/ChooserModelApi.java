/*
 * Marker interface adding nothing to ChooserBase; ActivityChooserModel implements it.
 */
package com.star.tattid.app1;

public interface ChooserModelApi extends ChooserBase {

}
