/*
 * Adds nothing: it shares CenResourceBundle's table, its name CenResourceBundle_es and its null
 * parent.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

public class CenResourceBundle_es extends CenResourceBundle {

  public CenResourceBundle_es() throws DeviceException {
  }
}
