package com.cydenex.ocen.util.genbundle;

import com.cydenex.ocen.util.Exception_helper;

import isf.util.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

/**
 *	FileDevice.
 *	This class implements Device interface.
 *	FileDevice is used to load application string resources
 *	from a file which name is identified by a specific pathname.
 *	If pathClient is not null the second file is loaded into the 
 *	memory and his entries replace the entries of the first file.
 *
 * @see Device
 */
public final class FileDevice
	implements Device
{
//--------------------------------------
	
	//###############################
	//#
	//#	Constants
	//#
	//###############################
	/**
	 *	Two directories are known by pathname.
	 *	First (_path) is used to load system strings, the second
	 *	(_pathClient) contains some client needed strings.
	 *	_pathClient can be null!
	 */
	private		String			_path		= null			;	
	/**
	 * A null value means no client overlay.
	 */
	private		String			_pathClient	= null			;	
	//
	private static final	MessageFormat	_TO_STRING_FMT	= new MessageFormat("{0}[_path={1}]"	)		;

//--------------------------------------

	//###############################
	//#
	//#	Constructor
	//#
	//###############################
	public FileDevice(String path)
	{
		setPath(path);
	}

	public FileDevice(String path, String pathClient)
	{
		setPath(path);
		setPathClient(pathClient);
	}
	//###############################
	//#
	//#	Public Methods
	//#
	//###############################
	/**
	 *	This method loads files specifing keys passed as argument. 
	 *	The loaded files are destinated to a system or client container.
	 *	The first loaded file contains system informations and if
	 *	a client informations file exists
	 *	the systems contents are replaced by clients strings.
	 */
	public  Properties load(Object nameContainer) throws DeviceException
	{
		// The file name is plain concatenation, so the path must end with a separator. For
		// example, "conf/" and "Messages_en" give "conf/Messages_en.properties".
		Properties out = new Properties();	
		//
		// Loads system informations.
		//
		try 
		{
			String extent = ".properties";
			String filename = null;
			filename = getPath() + nameContainer + extent;

			Properties contentsOriginal = new Properties();		
			contentsOriginal.load(new FileInputStream(filename));		
			
			out = contentsOriginal;
		} 
		catch (FileNotFoundException e) 
		{
			// Any failure on the system file becomes a DeviceException carrying the stack trace
			// text, so the client step runs only after the system file has loaded.
			catchAction(e);
		} 
		catch (IOException e) 
		{
			catchAction(e);
		}
		
		//
		// Loads client informations.
		//
		try
		{
			// Client keys override system keys. A missing client directory only logs a warning, a
			// missing client file is skipped silently, and any client error is logged while the
			// system table is still returned.
			if (getPathClient() != null)
			{
				if (existsFile(getPathClient(), true))
				{
					Properties contentsClient = new Properties();

					String extent = ".properties";
					String filename = null;
					filename = getPathClient() + nameContainer + extent;					
									
					if (existsFile(filename, false))
					{
						contentsClient.load(new FileInputStream(filename));
						
						out.putAll(contentsClient);
					}
				}
			}
		} 
		catch (Exception e)
		{
			Log.getInstance().warning(e.toString());
		}

		return out;
	} 
	
//--------------------------------------
	
	//###############################
	//#
	//#	method toString
	//#
	//###############################
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		Object [] args = {getClass().getName(), _path};
		String result = _TO_STRING_FMT.format(args);
		return result	;
	}
//--------------------------------------
	
	//###############################
	//#
	//#	Private accessor
	//#
	//###############################
	/**
	 *	Returns the pathname of where the system strings
	 *	resource files are stored in the host.
	 *
	 * @return path <code>_path</code>.
	 */
	private final String getPath()
	{
		return _path;
	}

	private final String getPathClient()
	{
		return _pathClient;
	}

	//###############################
	//#
	//#	Private mutator
	//#
	//###############################
	/**
	 * @see FileDevice#getPath
	 */
	private final synchronized void setPath(String value)
	{
		_path = value;
	}

	private final synchronized void setPathClient(String value)
	{
		_pathClient = value;
	}

	//###############################
	//#
	//#	Private methods
	//#
	//###############################

	private boolean existsFile(String fileName, boolean bTrace)
	{
		File f = null;
		f = new File(fileName);
		boolean found = f.exists();
		if (!found && bTrace)
		{
			Log.getInstance().warning("java.io.FileNotFoundException: " + getPathClient());
		}
		return found;
	}

	private static void catchAction(Exception e) throws DeviceException
	{
		String msg = Exception_helper.getStackTrace(e);
		throw new DeviceException(msg);
	}
}
