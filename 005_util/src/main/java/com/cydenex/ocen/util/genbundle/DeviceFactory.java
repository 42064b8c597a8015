package com.cydenex.ocen.util.genbundle;

import com.cydenex.ocen.util.DynamicInstance;
import com.cydenex.ocen.util.Exception_helper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public final class DeviceFactory
{
    // Proibir instanciação.
    private DeviceFactory() {}
    
    
    /**
     * Every listed checked failure becomes a DeviceException whose message is the cause's stack
     * trace text; the cause itself is not chained.
     */
    public static Device create(String familyKey) throws DeviceException
    {
        Device device = null;
        
        try
        {
            // A chave propriamente dita indica qual subclasse carregar e caso não exista a família, lançará uma exceção.
            Object newInstance = DynamicInstance.newInstance(familyKey);
            // A class that does not implement Device throws ClassCastException, which is not
            // caught here.
            device = (Device) newInstance;
        }
        catch (NoSuchMethodException nsme)
        {
            catchAction(nsme);
        }
        catch (IllegalAccessException iae)
        {
            catchAction(iae);
        }
        catch (InstantiationException ie)
        {
            catchAction(ie);
        }
        catch (InvocationTargetException ite)
        {
            catchAction(ite);
        }
        catch (ClassNotFoundException cnfe)
        {
            catchAction(cnfe);
        }
        catch (FileNotFoundException fnfe)
        {
            // Must stay before the IOException catch, its superclass, or the code does not
            // compile.
            catchAction(fnfe);
        }
        catch (IOException ioe)
        {                
            catchAction(ioe);
        }
        
        return device;
    }
    
    
    /**
     * Always throws, so a failure never falls through to the return in create.
     */
    private static void catchAction(Exception e) throws DeviceException
    {
        // Cria string com mensagem de erro e a stacktrace.
        final String trace = Exception_helper.getStackTrace(e);
        
        // Lança exceção.
        throw new DeviceException(trace);
    }
    
} // Termina a classe DeviceFactory.
