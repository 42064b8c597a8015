/*
 * Bundle for locale br in the sap family, with its own static table named CenSapResourceBundle_br.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

import java.util.Properties;

public class CenSapResourceBundle_br extends CenSapResourceBundle {

  private static final String _NAME = "CenSapResourceBundle_br";
  private static Properties _contents = null;

  public CenSapResourceBundle_br() throws DeviceException {
    // super() has already loaded this table through the overrides below; its CenResourceBundle
    // parent is replaced by CenResourceBundle_br, which runs its own load.
    this.parent = new CenResourceBundle_br();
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
