package com.cydenex.ocen.util.genbundle;

import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.NoSuchElementException;

/**
 * This factory class is responsible of orchestrate all the tasks that
 * end in the creation of a <code>Device</code> instance. The creation
 * of any <code>Device</code> is done by reading several properties.
 * <br>The creation of a <code>Device</code> is done according to the
 *     device type read from the properties of the given node.
 */
public abstract class XmlDeviceFactory {
    /**
     * Nodes of the Java properties we are to search for
     * specific key.
     */
    private static String [] _nodes = null;

    /**
     * A private constructor on an abstract class, so the factory is used only through its static
     * methods.
     */
    private XmlDeviceFactory(){}

    /**
     * According to the passed node, this factory
     * method creates and returns a <code>Device</code> instance.
     *
     * @param  node
     *         A non null String which represents the place
     *         in the properties file that needs to be read.
     * @return  A new <code>Device</code> instance according to the value
     *          associated with this parameter.
     * @exception DeviceException
     *            If the node is null or unknown, or the device
     *            can't be created.
     */
    public static com.cydenex.ocen.util.genbundle.Device create(String node) throws DeviceException{
        // The nested class Device below hides the package type of the same name, so the package
        // type is written out in full here.
        com.cydenex.ocen.util.genbundle.Device device = null;
        try{
            //Root node & property
            String ROOT = getRootNode(node);
            // The device type is read from the "bundle" child of the root, e.g. root "app" reads
            // node "app.bundle", property "deviceType".
            String DEVICE_TYPE = Properties_helper.getPropertyFromNode(ROOT + Node._SEPARATOR + Node.Bundle._NAME, Node.Bundle._DEVICE_TYPE);

            //Get the implementation by reflection on the fully qualified class name
            device = Device.get(ROOT, DEVICE_TYPE);
        }catch(NoSuchMethodException e){
            catchAction(e);
        }catch(IllegalAccessException e){
            catchAction(e);
        }catch(InstantiationException e){
            catchAction(e);
        }catch(InvocationTargetException e){
            catchAction(e);
        }catch(ClassNotFoundException e){
            catchAction(e);
        }catch(Exception e){
            catchAction(e);
        }

        // Reached only when no exception occurred; catchAction always throws.
        return device;
    }

    /**
     * Sets the nodes of the properties to search. Any node other
     * than the first one is looked up below the first one.
     * @param value the nodes
     */
    public static void setNodes(String [] value){
        // The array itself is kept, so later changes to it alter the lookups. It must be set
        // before create, or every node is unknown.
        _nodes = value;
    }

    private static final String getRootNode(String node){
        String result = null;

        if(node == null){
            throw new NullPointerException("node");
        }

        if(_nodes != null){
            int LENGTH = _nodes.length;
            for(int i = 0; i < LENGTH; i++){
                if(node.equals(_nodes[i])){
                    if(i > 0){
                        // Non-first nodes are nested below the first, e.g. nodes {"app","client"}
                        // and node "client" give root "app.client".
                        result = _nodes[0] + "." + _nodes[i];
                    } else{
                        result = _nodes[i];
                    }
                    break;
                }
            } //for
        }

        // Also reached when no nodes were set.
        if(result == null){
            throw new NoSuchElementException(node);
        }

        return result;
    }

    /**
     * Always throws. The stack trace goes to standard error and also becomes the exception
     * message.
     */
    private static final void catchAction(Exception e) throws DeviceException{
        String TRACE = Exception_helper.getStackTrace(e);
        System.err.println(TRACE);

        throw new DeviceException(TRACE);
    }

    /**
     * Encapsulates all the String constant needed to compose all
     * the String that leads to a valid property.
     */
    private static final class Node{
        /** Node separator */
        private static final String _SEPARATOR = ".";

        public class General{
            private static final String _NAME = "general";
            private static final String _PROPERTY_PATH = "propertyPath";
            private static final String _PROPERTY_PATH_CLIENT = "propertyPathClient";

            private General(){}
        }

        public class Bundle{
            /** Node name */
            private static final String _NAME = "bundle";
            /** Bundle specific properties */
            private static final String _DEVICE_TYPE = "deviceType";

            private Bundle(){}
        }
    }

    /**
     * Builds <code>Device</code> instances by reflection.
     */
    private static final class Device{
        /**
         * Its result is a <code>Device</code> instance. The result is
         * a function of the type of source.
         *
         * @param  module
         *         This parameter represents the place, in the properties file,
         *         which needs to be read.
         * @param  deviceType
         *         the source to read the Bundle property from.
         * @return  a valid reference to a <code>Device</code> instance built
         *          basing on the value associated with the passed key.
         * @exception ClassNotFoundException
         *                if it is not possible to load the class which implements the Device interface.
         * @exception InstantiationException
         *                if the architecture is not able to create a new instance.
         * @exception IllegalAccessException
         *                if an attempt to execute a not allowed operation is detected.
         * @exception InvocationTargetException
         *                bit off reflection architecture exception.
         * @exception NoSuchElementException
         *                if the selected device implementation is not supported.
         * @exception NoSuchMethodException
         *                if doesn't exist the specified constructor
         */
        private static com.cydenex.ocen.util.genbundle.Device get(String module, String deviceType) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException{
            com.cydenex.ocen.util.genbundle.Device device = null;
            // "file" is the only type handled here; any other value, including null, throws
            // NoSuchElementException.
            if(Type._FILE.equals(deviceType)){
                FileDevice INFO = new FileDevice(module);
                device = getInstance(INFO.getClassName(), INFO.getTypes(), INFO.getArguments());
            } else{
                throw new NoSuchElementException(deviceType);
            }

            return device;
        }

        private static com.cydenex.ocen.util.genbundle.Device getInstance(String className, Class [] types, Object[] args)throws ClassNotFoundException, NoSuchMethodException, InstantiationException, NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException, ClassNotFoundException{
            com.cydenex.ocen.util.genbundle.Device device = null;
            Class theClass = Class.forName(className);
            if(theClass != null){
                // getConstructor finds only public constructors, so the loaded class needs a
                // public constructor taking the types given.
                Constructor CONSTRUCTOR = theClass.getConstructor(types);
                if(CONSTRUCTOR != null){
                    Object OBJ = CONSTRUCTOR.newInstance(args);
                    device = (com.cydenex.ocen.util.genbundle.Device)OBJ;
                }
            }

            return device;
        }

        /**
         * Encapsulates all the device types.
         */
        public static final class Type{
            /** A <code>Device</code> who reads from a file */
            private static final String _FILE = "file";
            /** A <code>Device</code> who reads from a database */
            private static final String _DATABASE = "database";

            private Type(){}
        }

        /**
         * Construction data of the file based <code>Device</code>.
         */
        public static class FileDevice{
            /* Compile-time dependencies */
            private static final String _PACKAGE = "com.cydenex.ocen.util.genbundle";
            private static final String _CLASS_NAME = ".FileDevice";

            /* Properties */
            private String _propertyPath = null;
            private String _propertyPathClient = null;

            /**
             * propertyPath is required, and a failure reading it propagates to create. The client
             * path is optional and stays null on any failure.
             */
            private FileDevice(String module){
                _propertyPath = Properties_helper.getPropertyFromNode(module + Node._SEPARATOR + Node.General._NAME, Node.General._PROPERTY_PATH);

                try{
                    _propertyPathClient = Properties_helper.getPropertyFromNode(module + Node._SEPARATOR + Node.General._NAME, Node.General._PROPERTY_PATH_CLIENT);
                } catch(Exception e){
                    //No client side property path
                } //catch
            }

            /**
             * Constructor parameter types of the device class.
             */
            private Class[] getTypes(){
                // The order must match getArguments and the constructor of the class named by
                // getClassName.
                return new Class[]{String.class, String.class};
            }

            private Object[] getArguments(){
                return new Object[]{_propertyPath, _propertyPathClient};
            }

            private String getClassName(){
                // Names the top-level FileDevice class of the package, not this nested class.
                return _PACKAGE + _CLASS_NAME;
            }
        } //FileDevice
    } //Device
} //XmlDeviceFactory
