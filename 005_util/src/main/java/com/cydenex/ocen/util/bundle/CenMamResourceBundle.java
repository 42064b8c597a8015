/*
 * Serves the "medioambiente" family of texts as a ResourceBundle whose entries are loaded by a
 * Device from CenXmlDeviceFactory. The constructor runs initialise, which builds the shared device
 * once and fills the static store behind getContents with the set named by getNAME. It then links
 * CenResourceBundle as the parent. Subclasses in this package override getContents, getNAME and
 * setContents, so the same initialise fills their own store with their own set through this
 * class's device.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.ContainerResourceBundle;
import com.cydenex.ocen.util.genbundle.Device;
import com.cydenex.ocen.util.genbundle.DeviceException;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

public class CenMamResourceBundle extends ContainerResourceBundle {

    private static final String _FAMILY_KEY = "medioambiente";

    /**
     * Built on the first construction and then shared by this class and every subclass, since
     * initialise is its only writer.
     */
    private static Device _device = null;

    /**
     * Never null after the first construction, even when a failed load left it empty, so later
     * instances never load again.
     */
    private static Properties _contents = null;

    private static final String _NAME = "CenMamResourceBundle_es";

    public CenMamResourceBundle() throws DeviceException {
        super();
        initialise();
        this.parent = new CenResourceBundle();
    }

    // On Java 1.3 the parent set in the constructor is kept.
    protected void setParent (ResourceBundle value) {
        // Const.isBuggy compares the java.specification.version property with "1.3". For any other
        // value, the given parent replaces the one set by the constructor.
        final boolean set = !Const.isBuggy();
        if (set) {
            this.parent = value;
        }
    }

    private static class Const {

        private static final boolean _USE_ANCESTOR_PARENT = true;

        private static final String _VERSION_1_3 = "1.3";

        private static final String _VERSION = System.getProperty("java.specification.version");

        private static final String _ENTER = System.getProperty("line.separator");

        private static final MessageFormat _TO_STRING_FMT = new MessageFormat("{0}[_device={1}, _FAMILIY_KEY={2}, _NAME={3}, _contents={4}]");

        /**
         * Argument 0 is the entry count and picks a choice. 10 or fewer insert nothing before {5},
         * and more than 10 insert a line separator, so 12 entries start the key list on a new
         * line.
         */
        private static final MessageFormat _TO_STRING_DECORATED_FMT = new MessageFormat(new StringBuilder().append("{1}[").append(_ENTER)
                .append("_device     ={2}").append(_ENTER)
                .append("_FAMILIY_KEY={3}").append(_ENTER)
                .append("_NAME       ={4}").append(_ENTER)
                .append("_contents   ={0,choice,10#|10<").append(_ENTER).append("}{5}")
                .append("]").toString());

        private static boolean isBuggy () {
            boolean result = false;
            if (_VERSION.equals(_VERSION_1_3)) {
                result = true;
            }
            return result;
        }
    }

    public String toString () {
        final Object[] args = new Object[]{
                super.toString(),
                _device,
                _FAMILY_KEY,
                getNAME(),
                getContents()
        };
        final String result = Const._TO_STRING_FMT.format(args);
        return result;
    }

    public String toStringDecorated () {
        String keys = null;
        final Properties contents = getContents();
        final int SIZE = contents.size();
        // More than 10 entries go through the inherited toStringKeys. 10 or fewer use
        // Properties.toString, such as {a=1, b=2}.
        if (SIZE > 10) {
            keys = toStringKeys(true, false, false);
        } else {
            keys = contents.toString();
        }
        final Object[] args = new Object[]{
                new Integer(SIZE),
                getClass().getName(),
                _device,
                _FAMILY_KEY,
                getNAME(),
                keys
        };
        final String result = Const._TO_STRING_DECORATED_FMT.format(args);
        return result;
    }

    protected Properties getContents () {
        return _contents;
    }

    String getNAME () {
        return _NAME;
    }

    synchronized void setContents(Properties value) {
        if (value != null) {
            _contents = value;
        } else {
            _contents = new Properties();
        }
    }

    private final void initialise () throws DeviceException {
        final boolean isNullContents = getContents() == null;
        try {
            if (_device == null) {
                _device = CenXmlDeviceFactory.create(_FAMILY_KEY);
            }
            if (isNullContents) {
                // getNAME and setContents resolve to any subclass override, so a subclass gets its
                // own named set in its own store.
                setContents(_device.load(getNAME()));
            }
        } catch (DeviceException deviceException) {
            setContents(new Properties());
            deviceException.printStackTrace();
            throw deviceException;
        } finally {
            if (getContents() == null) {
                setContents(new Properties());
            }
        }
    }
}
