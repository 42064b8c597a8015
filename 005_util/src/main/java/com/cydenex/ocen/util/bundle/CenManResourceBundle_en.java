/*
 * Bundle for locale en in the CenMan family: it keeps its own static table named
 * CenManResourceBundle_en and uses a new CenResourceBundle_en as its parent.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

import java.util.Properties;

public class CenManResourceBundle_en extends CenManResourceBundle {

  private static final String _NAME = "CenManResourceBundle_en";
  private static Properties _contents = null;

  public CenManResourceBundle_en() throws DeviceException {
    // This runs after superclass construction, so it overwrites any parent set there.
    this.parent = new CenResourceBundle_en();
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
