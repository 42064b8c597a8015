package com.cydenex.ocen.util.genbundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 *	DeviceResourceBundleTreeGenerator parses properties file
 *	describing the hierarchy and arguments passed to implement
 *	the specified hierarchy.
 *	The hierarchy is processed with GenBundle.
 *
 * @see GenBundle
 * @see	DeviceResourceBundleTemplate
 * @see ContainerResourceBundle
 * @see DeviceFactory
 */
final class DeviceResourceBundleTreeGenerator
{
//--------------------------------------

	//###############################
	//#
	//#	Constants
	//#
	//###############################
	//
	private static final	String 			_QUOTE		= "\""						;	
	private static final	MessageFormat	_TO_STRING_FMT
												=	new MessageFormat(
													"{0}[_fileName={1}, _properties={2}]"		)
																					;
	private static final	MessageFormat	_INSERT_SPACE_FMT	= new MessageFormat(" {0}");
	private static final	String			_TOKENS				= " \t"					;
//--------------------------------------
	
	//###############################
	//#
	//#	Instance variables
	//#
	//###############################
	
	/**
	 *	String representing both the file name where 
	 *	the properties associated to the requirement
	 *	are stored and/or the file path.
	 */
	private		String				_fileName			= null					;

	/**
	 *	Description of the resource bundle tree
	 *	to generate. Lines correspond to class hierarchy
	 *	and unique ID used to generate resource bundle tree.
	 */
	private		Properties			_properties			= null					;

//--------------------------------------

	//###############################
	//#
	//#	Constructor
	//#
	//###############################
	/**
	 * Constructor DeviceResourceBundleTreeGenerator.
	 *
	 * @param	fileName 	name of properties file defining resource bundles
	 *						tree.
	 */
	DeviceResourceBundleTreeGenerator(String fileName)
	{
		_fileName = fileName;
	}

	//###############################
	//#
	//#	Methods
	//#
	//###############################
	
	/**
	 *	Method toString.
	 */
	public String toString()
	{
		Object [] args = {getClass().getName(), _fileName , _properties};
		return _TO_STRING_FMT.format(args);
	}
	
	/**
	 *	This method :	
	 *	reads properties file representing resource bundles
	 *	tree specifications;
	 *	passes arguments to <code>GenBundle.main</code>
	 *	to build the different resource bundles.
	 *
	 *	@see GenBundle#main(String[])
	 */
	final void generates() throws FileNotFoundException, IOException
	{
		String token = null;
		String currArg = null;

		// Load properties file.
		loadPropertiesFile();

		// numberOfFamilies
		token = Token._NUMBER_OF_FAMILIES;
		// "numberOfFamilies" must be present and an integer (NumberFormatException otherwise). A
		// value of 2 reads family_0 and family_1. Families run in order, and a failure stops the
		// rest.
		int count = Integer.parseInt(getProperty(token));

		//
		// Families generation.		
		//
		for (int i = 0; i < count; i++)
		{
			token = Token._FAMILY_ + String.valueOf(i);						
			currArg = getProperty(token);
			// 
			// Generate one family.
			//
			String [] args = getArguments(currArg);
			GenBundle.main(args);	
		}
	}

	/**
	 * A missing key throws NoSuchElementException carrying the key instead of returning null.
	 */
	private String getProperty(String key)
	{
		String result = _properties.getProperty(key);
		if (result == null)
		{
			throw new NoSuchElementException(key);
		}
		return result;
	}

	/**
	 *	Loads properties file.
	 */
	private void loadPropertiesFile() throws FileNotFoundException, IOException
	{	
		// With no file name, the table stays empty, and `generates` fails on "numberOfFamilies".
		_properties = new Properties();
		if (_fileName != null)
		{
			File file = new File(_fileName);
			_properties.load(new FileInputStream(file));
		}
	}

	/**
	 *	Splits a line into arguments on blanks and tabs;
	 *	double-quoted words are kept together as one argument.
	 */
	private static String [] getArguments(String line)
	{
		// For example, `-class Messages -info "Device  strings here"` gives ["-class", "Messages",
		// "-info", "Device strings here"]. Blank runs inside quotes shrink to one space. An
		// opening quote that is never closed drops the rest of the line.
		String out = "";
		int capacity = line.length();
		// -1 means outside quotes, 0 means inside a quoted argument.
		int state = -1;
		
		StringTokenizer st = new StringTokenizer(line, _TOKENS);
		String token = "";
		StringBuffer word = new StringBuffer(capacity);
		// The line length is only an initial capacity.
		List tmp = new ArrayList(capacity);
		
		Object [] args = new Object[1];
		int j = 0;
		while(st.hasMoreTokens())
		{
			token = st.nextToken();
			switch (state)
			{
				case 0:
				{
					if (token.endsWith(_QUOTE))
					{
						args[0] = token.substring(0, token.length() - 1);
						word.append(_INSERT_SPACE_FMT.format(args));
						tmp.add(word.toString());
						state = -1;
						word = new StringBuffer(capacity);
					}
					else
					{
						args[0] = token;
						word.append(_INSERT_SPACE_FMT.format(args));
					}
					break;
				}
				default:
				{
					if (token.startsWith(_QUOTE))
					{
						if (token.endsWith(_QUOTE))
						{
							tmp.add(token.substring(1, token.length() - 1));
						}
						else
						{
							state = 0;
							word.append(token.substring(1));
						}
					}
					else
					{
						tmp.add(token);
					}
					break;
				}				
			}
			j++;
		}

		String [] out1 = new String[tmp.size()];
		Iterator iterator = tmp.iterator();
		int i = 0;
		while(iterator.hasNext())
		{
			out1[i] = (String)iterator.next();
			i++;
		}
		return out1;	
	}

	/**
	 * Token for properties file.
	 */
	private static final class Token
	{
		static final			String					_NUMBER_OF_FAMILIES
																= "numberOfFamilies";
		static final			String					_FAMILY_
																= "family_"			;
	}
}
