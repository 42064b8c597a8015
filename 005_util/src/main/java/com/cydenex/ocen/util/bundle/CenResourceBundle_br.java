/*
 * Root bundle for locale br: super() fills its own static table, named CenResourceBundle_br, from
 * the shared ocen device.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

import java.util.Properties;

public class CenResourceBundle_br extends CenResourceBundle {

  private static final String _NAME = "CenResourceBundle_br";
  private static Properties _contents = null;

  public CenResourceBundle_br() throws DeviceException {
    // Keeps this bundle at the end of the chain, as the base constructor does.
    this.parent = null;
  }

  @Override
  protected final Properties getContents() {
    return _contents;
  }

  @Override
  final String getNAME() {
    return _NAME;
  }

  @Override
  synchronized void setContents(Properties value) {
    if (value != null) {
      _contents = value;
    }
    else {
      _contents = new Properties();
    }
  }
}
