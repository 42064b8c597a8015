/*
 * Checked exception for Device failures; DeviceFactory fills its message with the stack trace of
 * the exception it caught.
 */
package com.cydenex.ocen.util.genbundle;

public class DeviceException extends Exception
{
    public DeviceException()
    {
        super();
    }

    public DeviceException(String message)
    {
        super(message);
    }

} // Fim da classe DeviceException.
