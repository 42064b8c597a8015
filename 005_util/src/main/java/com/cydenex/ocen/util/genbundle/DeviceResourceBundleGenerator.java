package com.cydenex.ocen.util.genbundle;

import com.cydenex.ocen.util.FileInputStream_helper;
import com.cydenex.ocen.util.FileOutputStream_helper;
import com.cydenex.ocen.util.String_helper;

import isf.util.log.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 *	DeviceResourceBundleGenerator.
 *
 *	@see			ContainerResourceBundle
 *	@see			DeviceFactory
 */
final class DeviceResourceBundleGenerator
{
//--------------------------------------

	//###############################
	//#
	//#	Instance Variables
	//#
	//###############################
	private		StringBuffer	_buffer		= null							;
	private		String []		_locales	= null							;

	/**
	 * The format is shared by every instance; `{2}` prints the array reference, not the locale
	 * codes.
	 */
	private static final	MessageFormat	_TO_STRING_FMT = new MessageFormat(
											"{0}[_options={1}, _locales={2}]"			)	;
//--------------------------------------
	//
	/**
	 *	Appends the locale suffix to a class name.
	 */
	public static final MessageFormat	_UNDERSCORE_FMT = new MessageFormat("_{0}")			;
//--------------------------------------
	private		Map				_options	= null							;
//--------------------------------------

	//###############################
	//#
	//#	Constructor
	//#
	//###############################

	DeviceResourceBundleGenerator(
		Map					options	,
		String []			locales	)
	{
		// The map and the array are stored as given, not copied, so later changes by the caller
		// show up in the files generated afterwards.
		_options = options;
		_locales = locales;
	}

	//###############################
	//#
	//#	Methods
	//#
	//###############################

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		Object [] args = {getClass().getName(), _options , _locales};
		return _TO_STRING_FMT.format(args);
	}

	/**
	 * Writes 1 + `_locales.length` files in a fixed order: the base class (kind 0, no locale),
	 * then locale 0 as the default locale class (kind 1), then every further locale (kind 2). For
	 * example, class "Messages" with locales {"en","it"} gives Messages.java, Messages_en.java and
	 * Messages_it.java. With an empty locale array, the base file is written and the next step
	 * fails with ArrayIndexOutOfBoundsException.
	 */
	final void generates() throws FileNotFoundException, IOException
	{
		//
		// Generates parent class for default locale compound bundles.
		//
		parse(0, -1);

		//
		// Generates default locale compound bundle.
		//
		parse(1, 0);

		//
		// Generates non default locale compound bundle.
		//
		int numberLocales = _locales.length;
		if (numberLocales >= 2)
		{
			// Index 0 has already been written with the default locale template, so only indexes
			// from 1 get the non-default template.
			for (int i = 1; i < numberLocales; i++)
			{
				parse(2, i);
			}
		}
	}

	/**
	 * Builds the text that replaces the `<Concept>` tag. It is the "info" option, plus the
	 * `_APPENDIX` line for locale n when n is 0 or more. The "info" option must map to a non-null
	 * value, because `new StringBuffer(null)` throws NullPointerException.
	 */
	private String addConcept(int n)
	{		
		String info = getOption("info");
		StringBuffer concept = new StringBuffer(info);
		if (n >= 0)
		{
			String appendix = String_helper.format(Fmt._APPENDIX, _locales[n]);
			concept.append(appendix);
		}
		return concept.toString();
	}

	/**
	 * Replaces everything from the first `from` through the end of the last `to`, markers
	 * included. For example, "a<X>b</X>c" with "<X>", "</X>" and "Z" becomes "aZc". If either
	 * marker is missing, nothing changes and no exception is thrown, unlike `replaceOnce`.
	 */
	private void cutAndPaste(String from, String to, String insert)
	{
		if (_buffer != null)
		{
			int beginIndex = -1;
			beginIndex = _buffer.toString().indexOf(from);
			if (beginIndex != -1)
			{
				int endIndex = -1;
				endIndex = _buffer.toString().lastIndexOf(to);
				if (endIndex != -1)
				{
					_buffer.replace(beginIndex, endIndex + to.length(), insert);
				}
			}
		}
	}

	/**
	 * Computes the name for the resource bundle relative to the n-th locale
	 * with respect to the array of locales supplied as command line 
	 * arguments.<br>
	 * If no locale is set (i.e. n == -1) then the name of the parent bundle 
	 * is returned.
	 * <p>
	 * It basically append an underscore to the name for formatting a local 
	 * resource bundle.
	 * </p>
	 * @param name	the name of the resource bundle associated wit the Java 
	 * 				class.
	 * @param n		the <code>n</code>-th locale or -1 if no locale is set.
	 * @return the name of the the resource bundle associated with the Java 
	 * class.
	 */
	private String computeClassName(String name, int n)
	{
		// Only -1 means no locale; any other n indexes `_locales`. For example, "Messages" with
		// locale "it" gives "Messages_it".
		StringBuffer result = new StringBuffer(name);
		if (n != -1)
		{
			Object [] args = new Object[1];
			args[0] = _locales[n];
			result.append(_UNDERSCORE_FMT.format(args));
		}
		return result.toString();
	}

	/**
	 * Gets name of file.
	 * 
	 *	@param	path		path of file.
	 *	@param	fileName	file name of minor file.
	 *	@return	The file name. 
	 *
	 */
	private static String getFileName(String path, String fileName)
	{
		// `java.io.File` drops a trailing separator, so "out/" and "out" both give
		// "out/Name.java". A null path throws NullPointerException.
		java.io.File file = new java.io.File(path);
		String p = file.getPath();
		return p + java.io.File.separator + fileName;
	}

	/**
	 * With no options map, every lookup returns null. With a map, an absent key throws
	 * NoSuchElementException, while a key present with a null value returns null. Callers treat
	 * null as "skip this replacement", so an optional key must still be in the map.
	 */
	private String getOption(String name) 
		throws NoSuchElementException
	{
		String out = null;
		if (_options != null)
		{
			if (name == null)
			{
				throw new NoSuchElementException(name);
			}
			else if (!_options.containsKey(name))
			{
				throw new NoSuchElementException(name);
			}
			else
			{
				Object value = _options.get(name);
				if (value != null) out = value.toString();
			}
		}
		return out;
	}

	/**
	 *	This is the method necessary to build one or 
	 *	more property files.
	 *	@param	kindOfClass	this attribute can assume 
	 *	three values:
	 *	<br>
	 *	<code>0</code>		the base class is built
	 *	from "DeviceResourceBundleTemplate.java".
	 *	<br>
	 *	<code>1</code>
	 *	the default locale class is built
	 *	from "DeviceResourceDefaultLocalBundleTemplate.java".
	 *	<br>
	 *	<code>2</code>		the locale class is built
	 *	from "DeviceResourceLocalBundleTemplate.java".
	 *	<br>
	 *	
	 *	@param	n	identify a locale in array of locales passed in
	 *	command line.
	 */
	private final void parse(final int kindOfClass, final int n) 
		throws FileNotFoundException, IOException
	{
		//
		// Local variables
		//
		String currFileName = null;
		String path = null;

		//
		// Reads file.
		//
		path = getOption("inputDir");
		// kindOfClass must be 0, 1 or 2; any other value throws IndexOutOfBoundsException.
		currFileName = (String)(Token._CLASS_NAMES.get(kindOfClass)) + Token._EXT;
		String inputFileName = getFileName(path, currFileName);

		//
		// Creates file.
		//
		path = getOption("outputDir");
		currFileName = computeClassName(getOption("class"), n) + Token._EXT;
		String outputFileName = getFileName(path, currFileName);

		//
		// Trace.
		//
		String GENERATING = Consts.getProperty("generatingTheFile");
		String msg = String_helper.format(GENERATING, outputFileName);
		Log.getInstance().trace(msg);

		//
		// Reads file.
		//
		_buffer = FileInputStream_helper.readFile(inputFileName);

		//
		// Specialises _buffer.
		//
		if (kindOfClass == 0)
		{
			// Past kind 0, the locale index, not kindOfClass, picks the steps. `generates` pairs
			// kind 1 only with n = 0.
			processBaseClass();
		}
		else if (n == 0)
		{
			processDefaultLocaleClass();
		}
		else 
		{
			processNonDefaultLocaleClass(n);
		}

		//
		// Writes file.
		//
		FileOutputStream_helper.writeFile(outputFileName, _buffer.toString());		
	}

	/**
	 *	Processes base class.
	 */
	private void processBaseClass()
	{
		replaceHeaderInfo(-1);
		replaceClassDefinition(0, -1);
		processBaseClassPart();
		replaceParentAndNames(-1);
	}

	/**
	 *	Processes the base class part.
	 *	This method computes extend parent class, device 
	 *	and family_key.
	 */
	private void processBaseClassPart()
	{
		String currPattern = null;
		String anotherPattern = null;

		//
		// Replaces line extend of base class.
		//
		String baseClass = getOption("extends");
		// Without "extends", the base class keeps `extends ContainerResourceBundle`.
		if (baseClass != null)
		{
			Object parent = Token._PARENT_CLASSES.get(0);
			currPattern = String_helper.format(Fmt._EXTENDS_PATTERN, parent);
			anotherPattern = String_helper.format(Fmt._EXTENDS_PATTERN, baseClass);
			replaceOnce(currPattern, anotherPattern);
		}

		//
		// Replaces the device loader.
		//
		String loader = getOption("loader");
		if (loader != null)
		{
			// Only the qualified method name is replaced; the `(_FAMILY_KEY)` argument list that
			// follows in the template stays.
			replaceOnce(Token._LOADER, loader);
		}

		//
		// Replaces row name family key for the resource bundle.
		//
		String familyKey = getOption("key");
		if (familyKey != null)
		{
			currPattern = String_helper.format(Fmt._FAMILY_KEY_PATTERN, Token._FAMILY_KEY);
			baseClass = String_helper.format(Fmt._FAMILY_KEY_PATTERN, familyKey);
			baseClass += Token._REPLACED_LINE;
			anotherPattern =
				String_helper.format(Fmt._FAMILY_KEY_PATTERN, familyKey);
			// The marker comment is appended on the same line, after the semicolon.
			replaceOnce(currPattern, baseClass);
		}
	}

	/**
	 *	Processes locale class.
	 */
	private void processDefaultLocaleClass()
	{
		// No parent or NAME rewrite here: the default locale template declares neither, so it
		// reads the base class's table.
		replaceHeaderInfo(0);
		replaceClassDefinition(1, 0);
		replaceExtendsForLocales();
	}

	/**
	 *	Processes non default locale class. All locales class 
	 *	not already processed.
	 */
	private void processNonDefaultLocaleClass(int n)
	{
		replaceHeaderInfo(n);
		replaceClassDefinition(2, n);
		replaceExtendsForLocales();
		replaceParentAndNames(n);
	}

	/**
	 *	Replaces extends lines of all default and non default 
	 *	locale classes.
	 */
	private void replaceExtendsForLocales()
	{
		String currPattern = null;
		String anotherPattern = null;
		//
		// Replaces extend line of parent class.
		//
		String extend = getOption("class");
		// Turns `extends DeviceResourceBundleTemplate` into `extends <class>`, so every locale
		// class subclasses the generated base class.
		currPattern = String_helper.format(Fmt._EXTENDS_PATTERN, 
			Token._PARENT_CLASSES.get(1));
		anotherPattern = String_helper.format(Fmt._EXTENDS_PATTERN,
			extend);
		replaceOnce(currPattern, anotherPattern);
	}

	/**
	 *	Replaces lines from Token._BEGIN_CLASS_HEADER to 
	 *	Token._END_CLASS_HEADER
	 *	with a new header specified in property file.
	 */
	private void replaceHeaderInfo(int n)
	{
		//
		// Replaces header info.
		//
		String copyright = Consts.getProperty("copyright");
		String date = new java.util.Date().toString();
		String localVERSION = "1.1";
		String result = String_helper.format(copyright, localVERSION, date);
		cutAndPaste(Token._BEGIN_CLASS_HEADER, Token._END_CLASS_HEADER, result);

		//
		// Replaces component header info.
		//
		cutAndPaste(Token._BEGIN_COMPONENT_HEADER, Token._END_COMPONENT_HEADER, 
			Token._LOG										);

		//
		// Replaces <Concept> tag information
		//
		String concept = addConcept(n);
		// Every template must contain `<Concept>`; `replaceOnce` throws NoSuchElementException
		// otherwise, and the file is not written.
		replaceOnce(Token._CONCEPT, concept);
	}

	/** 
	 *	Replaces line of package present 'genbundle'. 
	 *	Replaces line of class name in different old name into 
	 *	new class name.
	 *	Replaces protected with public for constructor method.
	 */
	private void replaceClassDefinition(int kindOfClass, int n)
	{
		String currPattern = null;
		String anotherPattern = null;

		//
		// Replaces package name from DEFAULT to cmd line name
		//
		String packageName = getOption("package");
		// Besides renaming the package, this adds imports for the tool's own classes, which the
		// generated class needs once it lives in another package. Without "package", neither
		// change is made.
		if (packageName != null)
		{
			currPattern = String_helper.format(Fmt._PACKAGE_PATTERN, Token._PACKAGE);
			anotherPattern = String_helper.format(Fmt._PACKAGE_PATTERN,	packageName);

			StringBuffer buffer = new StringBuffer(anotherPattern);
			buffer.append(Consts._LINE_SEPARATOR + 
						  Consts._LINE_SEPARATOR +
						  Token._IMPORTS);

			replaceOnce(currPattern, buffer.toString());
		}

		//
		// Replaces class name.
		//
		String className = getOption("class");
		className = computeClassName(className, n);
		// Class and constructor become public so the bundle can be instantiated from outside its
		// package.
		currPattern = String_helper.format(Fmt._CLASS_PATTERN, Token._CLASS_NAMES.get(kindOfClass));
		anotherPattern = String_helper.format(Fmt._PUBLIC_CLASS_PATTERN, className);
		replaceOnce(currPattern, anotherPattern);

		//
		// Replaces default constructor with public
		//
		currPattern = String_helper.format(Fmt._CONSTRUCTOR_PATTERN,
			Token._PROTECTED, Token._CLASS_NAMES.get(kindOfClass));
		anotherPattern = String_helper.format(Fmt._CONSTRUCTOR_PATTERN,
			Token._PUBLIC, className);
		replaceOnce(currPattern, anotherPattern);						
	}

	/**
	 *	Replaces lines regarding setting parent, name and use ancestor parent.
	 */
	private void replaceParentAndNames(int n)
	{
		String currPattern = null;
		String anotherLine = null;

		//
		// Replaces setting parent
		//
		String parentBundleName = getOption("parentBundle");
		// The rules are: null or "null" leaves the parent lines alone; "NULL" sets
		// `_USE_ANCESTOR_PARENT` to false in the base class only; any other name rewrites the
		// first `parent = null;`. For example, "Common" with locale "fr" gives `parent = new
		// Common_fr();`, and the base class gets `new Common()`.
		if (parentBundleName != null && !parentBundleName.equals(Token._NULL))
		{
			if (parentBundleName.equals(Token._NULL_UPPER_CASE))
			{
				if (n == -1)
				{
					currPattern = String_helper.format(Fmt._USE_ANCESTOR_PARENT,
						new Integer(1));
					anotherLine = String_helper.format(Fmt._USE_ANCESTOR_PARENT,
						new Integer(0));
					replaceOnce(currPattern, anotherLine);
				}
			}
			else
			{
				currPattern = String_helper.format(Fmt._SET_PARENT_BUNDLE_PATTERN,
					Token._NULL);
				anotherLine = computeClassName(parentBundleName, n);
				anotherLine = String_helper.format(Fmt._NEW_PATTERN, anotherLine);
				anotherLine = String_helper.format(Fmt._SET_PARENT_BUNDLE_PATTERN,
					anotherLine);
				anotherLine += Token._REPLACED_LINE;
				replaceOnce(currPattern, anotherLine);
			}
		}

		//
		// Replaces NAME member
		//
		String baseName = getOption("class");
		// The base class (n = -1) also takes locale 0's suffix. For example, class "Messages" with
		// locales {"en","it"} sets `_NAME` to "Messages_en" in the base class and "Messages_it" in
		// the "it" class.
		int i = 0;
		if (n != -1) i = n;
		baseName = computeClassName(baseName, i);
		currPattern = String_helper.format(Fmt._NAME_PATTERN, Token._NAME);
		anotherLine = String_helper.format(Fmt._NAME_PATTERN, baseName);
		anotherLine += Token._REPLACED_LINE;
		replaceOnce(currPattern, anotherLine);
	}

	/**
	 * Replaces only the first match. It does nothing if the buffer or pattern is empty or null, or
	 * the result is null; each check short-circuits the next, so `length()` is never called on
	 * null. A pattern absent from a non-empty buffer throws NoSuchElementException.
	 */
	private void replaceOnce(String pattern, String result)
	{
		boolean condition = true;
		condition = condition && _buffer != null;
		condition = condition && _buffer.length() > 0;
		condition = condition && pattern != null;
		condition = condition && pattern.length() > 0;
		condition = condition && result != null;
		
		if (condition)
		{
			int startIndex = 0;
			int endIndex = 0;
			int length = pattern.length();
			//
			startIndex = _buffer.toString().indexOf(pattern);
			if (startIndex == -1)
			{
				throw new NoSuchElementException(pattern);
			}
			endIndex = startIndex + length;
			_buffer.replace(startIndex, endIndex, result);
		}
	}

	//###############################
	//#
	//#	Token details
	//#
	//###############################
	private static class Token
	{
		// classname token
		public static final String _BEGIN_CLASS_HEADER	= "<CLASS_HEADER>"				;
		public static final String _BEGIN_COMPONENT_HEADER
														= "<COMPONENT_HEADER>"			;
		public static final String _CONCEPT				= "<Concept>"					;
		public static final String _EXT					= ".java"						;
		public static final String _END_CLASS_HEADER	= "</CLASS_HEADER>"				;
		public static final String _END_COMPONENT_HEADER
														= "</COMPONENT_HEADER>"			;
		public static final String _LOADER				= "DeviceFactory.create"		;
		public static final String _LOG					= "Log$"						;
		public static final String _NULL				= "null"						;
		public static final String _FAMILY_KEY			= "familyKey"					;
		public static final String _NAME				= "name"						;
		/**
		 * This must equal the templates' package line to be matched; it is also the source package
		 * of the added imports.
		 */
		public static final String _PACKAGE				= "com.cydenex.ocen.util.genbundle"							;
		public static final String _PROTECTED			= "protected"					;
		public static final String _PUBLIC				= "public"						;
		/**
		 * This is appended to each rewritten line as a trailing comment.
		 */
		public static final String _REPLACED_LINE		= "// line replaced by GenBundle (bundle generator)"					;

		public static final String _IMPORTS = 
		"import com.cydenex.ocen.util.genbundle.ContainerResourceBundle;" 	+ 
															Consts._LINE_SEPARATOR +
		"import " + _PACKAGE + "." + "DeviceException;"		+ Consts._LINE_SEPARATOR +
		"import " + _PACKAGE + "." + "Device;"				+ Consts._LINE_SEPARATOR +
		"import " + _PACKAGE + "." + "DeviceFactory;"		
																					;
		// Constants
		public static final String _NULL_UPPER_CASE		= "NULL"						;
										
		// classname of default parent. Index is 0 for
		// the base class, 1 for the locale classes.
		public static final List _PARENT_CLASSES			= 
			Collections.unmodifiableList(
				Arrays.asList(
					new String[]{"ContainerResourceBundle", "DeviceResourceBundleTemplate"}));

		// classname. Index is 0 for the base class,
		// 1 for the default locale class, 2 for the locale class.
		public static final List _CLASS_NAMES				= 
			Collections.unmodifiableList(
				Arrays.asList(
					new String[]{
						"DeviceResourceBundleTemplate"				,
						"DeviceResourceDefaultLocalBundleTemplate"	,
						"DeviceResourceLocalBundleTemplate"				}));
	}

	//###############################
	//#
	//#	Fmt details
	//#
	//###############################
	private static class Fmt
	{
		public static final String _APPENDIX				= 
			" for local bundle: <code>_{0} </code>"											;
		public static final String _CLASS_PATTERN			= 
			"class {0}"																		;
		public static final String _CONSTRUCTOR_PATTERN		= 
			"{0} {1}()"																		;
		public static final String _EXTENDS_PATTERN			= 
			"extends {0}"																	;
		public static final String _FAMILY_KEY_PATTERN		= 
			"_FAMILY_KEY = \"{0}\";"														;
		public static final String _NEW_PATTERN				= 
			"new {0}()"																		;
		public static final String _NAME_PATTERN			= 
			"_NAME = \"{0}\";"																;
		public static final String _PACKAGE_PATTERN			= 
			"package {0};"																	;
		public static final String _PUBLIC_CLASS_PATTERN	= 
			"public class {0}"																;
		public static final String _SET_PARENT_BUNDLE_PATTERN
															= "parent = {0};"				;
		/**
		 * The choice pattern writes 1 as true and 0 as false.
		 */
		public static final String _USE_ANCESTOR_PARENT		= 
			"_USE_ANCESTOR_PARENT = {0,choice,0#false|1#true}"								;
	}
}
