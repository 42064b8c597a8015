/*
 * Serves the operacion message family. Construction fills a static table once per class from a
 * Device shared with all subclasses, then links a new CenResourceBundle as parent. Locale
 * subclasses override getContents, setContents and getNAME, so the same load fills each subclass's
 * own table under its own name.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.ContainerResourceBundle;
import com.cydenex.ocen.util.genbundle.Device;
import com.cydenex.ocen.util.genbundle.DeviceException;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

public class CenOpeResourceBundle extends ContainerResourceBundle {

  private static final String _FAMILY_KEY = "operacion";
  private static final String _NAME = "CenOpeResourceBundle_es";
  private static Properties _contents = null;
  private static Device _device = null;

  public CenOpeResourceBundle() throws DeviceException {
    // If this throws, construction stops before the parent is built.
    initialise();
    // Building this parent runs CenResourceBundle's own load, which can also throw
    // DeviceException.
    this.parent = new CenResourceBundle();
  }

  @Override
  public String toString() {
    Object[] ARGS = { super.toString(), _device, _FAMILY_KEY, getNAME(), getContents() };
    final String RESULT = Const._TO_STRING_FMT.format(ARGS);
    return RESULT;
  }

  @Override
  public String toStringDecorated() {
    String keys = null;
    final Properties CONTENTS = getContents();
    final int SIZE = CONTENTS.size();

    // More than 10 entries are listed through toStringKeys; 10 or fewer print whole, e.g.
    // {key=value}.
    if (SIZE > 10) {
      keys = toStringKeys(true, false, false);
    }
    else {
      keys = CONTENTS.toString();
    }

    // Argument 0 only feeds the choice in the pattern: a size of 10 or less adds nothing, and 11
    // or more puts a line break before the keys.
    Object[] ARGS = { new Integer(SIZE), getClass().getName(), _device, _FAMILY_KEY, getNAME(), keys };
    final String RESULT = Const._TO_STRING_DECORATED_FMT.format(ARGS);
    return RESULT;
  }

  @Override
  protected void setParent(ResourceBundle value) {
    // Standard bundle chaining calls setParent; only when the specification version is exactly 1.3
    // does the constructor's parent stay.
    final boolean SET = !Const.isBuggy();
    if (SET) {
      this.parent = value;
    }
  }

  @Override
  protected Properties getContents() {
    return _contents;
  }

  String getNAME() {
    return _NAME;
  }

  synchronized void setContents(Properties value) {
    if (value != null) {
      _contents = value;
    }
    else {
      _contents = new Properties();
    }
  }

  private final void initialise() throws DeviceException {
    // This is read once, up front: a table already present, even one left empty by an earlier
    // failure, is not reloaded.
    final boolean IS_NULL_CONTENTS = (getContents() == null);

    try {
      if (_device == null) {
        Device device = CenXmlDeviceFactory.create(_FAMILY_KEY);
        _device = device;
      }

      if (IS_NULL_CONTENTS) {
        // getNAME and setContents dispatch to the subclass, so CenOpeResourceBundle_br, for
        // example, loads the table named CenOpeResourceBundle_br into its own field.
        setContents(_device.load(getNAME()));
      }
    }
    catch (DeviceException e) {
      // The empty table is stored before rethrowing, so later constructions skip the load.
      setContents(new Properties()); // degraded but still operational
      e.printStackTrace();
      throw e;
    }
    finally {
      if (getContents() == null) {
        setContents(new Properties()); // degraded but still operational
      }
    }
  }

  private static class Const {

    // indicates whether we should use/search for the ancestor parent bundle as a default value.
    private static final boolean _USE_ANCESTOR_PARENT = true;

    // indicates whether it is known to exist a bug in this version of the JDK.
    private static final String _VERSION_1_3 = "1.3";
    /**
     * For example, version 1.3 gives true, while 1.8 or 17 give false.
     */
    private static final boolean isBuggy() {
      boolean result = false;

      if (_VERSION.equals(_VERSION_1_3)) {
        result = true;
      }

      return result;
    }

    // values read from the system properties.
    private static final String _VERSION = System.getProperty("java.specification.version");
    private static final String _ENTER = System.getProperty("line.separator");

    // short describing message.
    private static final MessageFormat _TO_STRING_FMT = new MessageFormat(new StringBuilder("{0}[_device={1}, _FAMILIY_KEY={2}, _NAME={3}, _contents={4}]").toString());

    // detail describing message.
    private static final MessageFormat _TO_STRING_DECORATED_FMT = new MessageFormat(
        new StringBuilder()
        .append("{1}[").append(_ENTER)
        .append("_device     =").append("{2}").append(_ENTER)
        .append("_FAMILIY_KEY=").append("{3}").append(_ENTER)
        .append("_NAME       =").append("{4}").append(_ENTER)
        .append("_contents   =").append("{0,choice,10#|10<").append(_ENTER)
        .append("}")
        .append("{5}")
        .append("]")
        .toString()
    );
  }
}
