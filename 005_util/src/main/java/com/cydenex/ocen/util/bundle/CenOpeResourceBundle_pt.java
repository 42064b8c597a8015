/*
 * Bundle for locale pt in the operacion family, with a separate static table named
 * CenOpeResourceBundle_pt.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.DeviceException;

import java.util.Properties;

public class CenOpeResourceBundle_pt extends CenOpeResourceBundle {

  private static final String _NAME = "CenOpeResourceBundle_pt";
  private static Properties _contents = null;

  public CenOpeResourceBundle_pt() throws DeviceException {
    // The inherited load has already run against these overrides; the parent it built is replaced
    // by CenResourceBundle_pt, whose construction loads that table as well.
    this.parent = new CenResourceBundle_pt();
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
