/*
 * Resource bundle for the "shp" family whose entries come from a Device made by
 * CenXmlDeviceFactory. The constructor runs initialise, which creates that device once and loads
 * the table named by getNAME into static contents while they are unset, then chains to a
 * CenResourceBundle parent. Subclasses override getContents, getNAME and setContents, so the same
 * initialise fills each subclass's own table. Const holds the toString formats and the JVM check
 * that setParent uses.
 */
package com.cydenex.ocen.util.bundle;

import com.cydenex.ocen.util.genbundle.ContainerResourceBundle;
import com.cydenex.ocen.util.genbundle.Device;
import com.cydenex.ocen.util.genbundle.DeviceException;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

public class CenShpResourceBundle extends ContainerResourceBundle
{
    private static final String _FAMILY_KEY = "shp";
    private static final String _NAME = "CenShpResourceBundle_es";
    private static Properties _contents = null;

    /**
     * Private and static, so one device serves this class and every subclass.
     */
    private static Device _device = null;
    
    public CenShpResourceBundle() throws DeviceException
    {
        // Calls overridable methods, so in a subclass this loads the subclass's name into the
        // subclass's table before the subclass constructor body runs.
        this.initialise();
        // The _br, _en, _it and _pt subclasses overwrite this parent in their own constructors.
        this.parent = new CenResourceBundle();
    }
    
    @Override
    public String toString()
    {
        Object[] ARGS = { super.toString(), _device, _FAMILY_KEY, this.getNAME(), this.getContents() };
        String RESULT = Const._TO_STRING_FMT.format(ARGS);
        return RESULT;
    }
    
    @Override
    public String toStringDecorated()
    {
        String keys = null;
        Properties CONTENTS = this.getContents();
        final int SIZE = CONTENTS.size();
    
        // Above ten entries the keys come from toStringKeys; at ten or fewer the whole map prints
        // inline.
        if (SIZE > 10) {
            keys = this.toStringKeys(true, false, false);
        } else {
            keys = CONTENTS.toString();
        }
    
        // SIZE drives the choice in argument 0: 3 entries gives no break, 12 gives a line
        // separator before the keys.
        Object[] ARGS = { new Integer(SIZE), this.getClass().getName(), _device, _FAMILY_KEY, this.getNAME(), keys };
        String RESULT = Const._TO_STRING_DECORATED_FMT.format(ARGS);
        return RESULT;
    }
    
    @Override
    protected void setParent(final ResourceBundle value)
    {
        // Only when java.specification.version is exactly "1.3" is the parent left unchanged.
        final boolean SET = !Const.isBuggy();
        if (SET) {
            this.parent = value;
        }
    }

    @Override
    protected Properties getContents()
    {
        return _contents;
    }
    
    String getNAME()
    {
        return _NAME;
    }
    
    synchronized void setContents(final Properties value)
    {
        if (value != null) {
            _contents = value;
        } else {
            _contents = new Properties();
        }
    }
    
    private final void initialise() throws DeviceException
    {
        // Read before the device is created, so the load runs only while the table is unset; after
        // any earlier attempt, even a failed one, it is skipped.
        final boolean IS_NULL_CONTENTS = this.getContents() == null;
        try {
            if (_device == null) {
                Device device = CenXmlDeviceFactory.create(_FAMILY_KEY);
                _device = device;
            }
            if (IS_NULL_CONTENTS) {
                this.setContents(_device.load(this.getNAME()));
            }
        } catch (DeviceException e) {
            // The empty table stops later constructions from retrying the load, though a missing
            // device is created again; the exception still reaches the constructor's caller.
            this.setContents(new Properties());
            e.printStackTrace();
            throw e;
        } finally {
            // Also covers unchecked exceptions, leaving getContents non-null on every exit.
            if (this.getContents() == null) {
                this.setContents(new Properties());
            }
        }
    }
    
    private static class Const
    {
        private static final boolean _USE_ANCESTOR_PARENT = true;
        private static final String _VERSION_1_3 = "1.3";
        private static final String _VERSION = System.getProperty("java.specification.version");
        private static final String _ENTER = System.getProperty("line.separator");
        private static final MessageFormat _TO_STRING_FMT =
                                                          new MessageFormat(
                                                                            "{0}[_device={1}, _FAMILIY_KEY={2}, _NAME={3}, _contents={4}]");
        private static final MessageFormat _TO_STRING_DECORATED_FMT =
                                                                    new MessageFormat(
                                                                                      "{1}[" + _ENTER +
                                                                                      "_device     ={2}" + _ENTER +
                                                                                      "_FAMILIY_KEY={3}" + _ENTER +
                                                                                      "_NAME       ={4}" + _ENTER +
                                                                                      "_contents   ={0,choice,10#|10<" +
                                                                                      _ENTER + "}{5}" + "]");
    
        /** Notifies whether the current JVM has bugs.*/
        private static boolean isBuggy()
        {
            boolean result = false;
            if (_VERSION.equals(_VERSION_1_3)) {
                result = true;
            }
            return result;
        }
    }
}
