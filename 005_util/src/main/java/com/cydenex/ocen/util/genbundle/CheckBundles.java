/*
 * Checks a set of Java resource bundles against settings read from a properties file named by the
 * first command-line argument, and prints a text report to standard output. main passes the file
 * name to CheckBundlesImpl, whose check runs initialise, the syntax check, the parent-bundle
 * checks, the summary and the optional dump files in that order. initialise must come first
 * because it fills every field the later steps read. Findings go into the static Report buffer and
 * per-check fail counters, which the public getters also read, and loaded bundles are cached in a
 * static map keyed by base name and locale.
 */
package com.cydenex.ocen.util.genbundle;

import com.cydenex.ocen.util.DynamicInstance;
import com.cydenex.ocen.util.FileOutputStream_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public final class CheckBundles {

	/*!	localized bundle
	*/
	private static final ResourceBundle _BUNDLE = Consts.getBundle();

	/**
	 * Separators for the whitespace-delimited lists in the properties file: bundles, locales and
	 * parent lines.
	 */
	private static final String _TOKENS = " \t";

	/**
	 * Splits a locale string such as "en_US" into language, country and an optional variant.
	 */
	private static final String _LOCALE_TOKEN = "_";

	/**
	 * Prefixes the argument's string form with an underscore, e.g. locale en_US gives "_en_US";
	 * used for cache keys and section titles.
	 */
	public static final MessageFormat _UNDERSCORE_FMT = new MessageFormat("_{0}"); 

	private CheckBundles() {}

	/**
	 * An argument of -h or --help only prints help. On an exception catchAction prints the trace
	 * and calls System.exit(-1), which does not return, so the finally block is skipped and no
	 * report is printed. The exits inside processInput also skip it. On normal completion the
	 * finally block prints the report and exits with 0.
	 */
	public static void main(String[] args) {

		try {
			processInput(args);

			// processInput has already exited on an empty array, so args[0] exists here.
			CheckBundlesImpl checker = new CheckBundlesImpl(args[0]);

			String BEGIN = String_helper.format(_BUNDLE.getString("begin"), _BUNDLE.getString("checkBundles"));

			System.out.println(BEGIN);

			checker.check();

		} catch (FileNotFoundException e) {
			catchAction(e);

		} catch (IOException e) {
			catchAction(e);

		} catch (RuntimeException e) {
			catchAction(e);

		} catch (Exception e) {
			catchAction(e);
		
		} finally {
			
			String REPORT = CheckBundlesImpl.getReport().toString();

			String END = String_helper.format(_BUNDLE.getString("end"), _BUNDLE.getString("checkBundles"));

			System.out.println(REPORT); 	

			System.out.println(END);

			System.exit(0);
		}
	}

	/**
	 * These three getters read Report's counters: -1 means the check did not run, 0 means it ran
	 * with no failures.
	 */
	public static int getSyntaxFails() {
		return Report._failCounter[Report._SYNTAX_FAIL];
	}	

	public static int getSameParentFails() {
		return Report._failCounter[Report._SAME_PARENT_FAIL];
	}	

	public static int getRedefinedKeys() {
		return Report._failCounter[Report._REDEFINED_KEYS_FAIL];
	}	

	/**
	 * Prints the trace and ends the process with status -1; it never returns to its caller.
	 */
	private static void catchAction(Exception e) {
	
		e.printStackTrace();

		System.exit(-1);
	}

	/**
	 * With no arguments, help is printed and the process exits with -1. A help flag exits with 0.
	 * Otherwise the method returns, and args[0] is used as the properties file path.
	 */
	private static void processInput(String[] args) {

		String HELP = Consts.getHelp(_BUNDLE.getString("checkBundles"));
					
		if (args == null || args.length == 0) {
			
			System.out.println(HELP);

			System.exit(-1);

		} else if ("-h".equals(args[0]) || "--help".equals(args[0])) {

			System.out.println(HELP); 

			System.exit(0);
		} 
	}

	/**
	 * Holds the settings read from the properties file and runs each check. Its bundle cache is
	 * static, so all instances share it.
	 */
	private static class CheckBundlesImpl {

		private static final int _FACTOR = 100;

		private static final ResourceBundle _BUNDLE = CheckBundles._BUNDLE;

		private String _fileName = null;
	
		/**
		 * Values loaded from the file override these defaults; package, bundles and locales have
		 * no default here.
		 */
		private Properties _properties = new Properties(getDefaultProperties());

		private static final MessageFormat _TO_STRING_FMT = new MessageFormat("{0}[_fileName={1}, _properties={2}]");

		private boolean _doCheckSyntax = false;

		private boolean _doCheckRedefinedParentKeys = false;

		private boolean _doCheckUpperCaseLetter = false;

		private	boolean _doCheckSameParent = false;

		private String[] _bundleNames = null;

		private Locale[] _locales = null;

		private String _package = null;

		private String[] _parents = null;

		private static final String _END = Consts._LINE_SEPARATOR;

		/**
		 * Cache of loaded bundles keyed as in getBundle, so each base name and locale pair is
		 * loaded through ResourceBundle.getBundle at most once.
		 */
		private static Map _bundles = new Hashtable(_FACTOR);

		CheckBundlesImpl(String propertyFileName) {
			_fileName = propertyFileName;
		}

		public String toString() {
			
			Object[] ARGS = {getClass().getName(), _fileName, _properties};
			
			String RESULT = _TO_STRING_FMT.format(ARGS);

			return RESULT;  
		}

		/**
		 * summaryReport has to follow the checks so that it sees their final fail counters.
		 */
		final void check() throws FileNotFoundException, IOException, ParseException {

			initialise();

			checkSyntax();

			checkParentBundle();

			Report.summaryReport();

			printFiles();
		}

		static StringBuffer getReport() {

			return Report._report;
		}

		/**
		 * Parent checks run only when numberOfParents is above zero, each behind its own flag. A
		 * skipped check keeps its counter at -1 and is shown as not executed.
		 */
		private void checkParentBundle() {

			int N_PARENTS = _parents.length;

			if (N_PARENTS > 0) {

				if (_doCheckSameParent) {

					checkSameParentAll();				
				}
	
				if (_doCheckRedefinedParentKeys) { 

					checkRedefinedParentKeysAll();		
				}
			}
		}

		/**
		 * Skips the first token of the parent line and loads the remaining package-prefixed names
		 * for the default locale. These must be ContainerResourceBundle instances, or the cast
		 * throws. The handler's fail count is added to the report and its message returned; null
		 * means no redefined keys were found.
		 */
		private String checkRedefinedParentKeys(String[] bundleNames) {
			
			int N_BUNDLES = bundleNames.length;

			String result = null;

			ContainerResourceBundle[] bundles = new ContainerResourceBundle[N_BUNDLES - 1];

			for (int i = 0, N = N_BUNDLES - 1; i < N; i++) {

				bundles[i] = 	(ContainerResourceBundle) getBundle(_package + bundleNames[i + 1], null);
			}

			int NUMBER_OF_FAILS = ContainerResourceBundleHandler.checkRedefinedParentKeys(bundles);

			if (NUMBER_OF_FAILS > 0) {

				Report.addRedefinedKeysFail(NUMBER_OF_FAILS);
	
				result = ContainerResourceBundleHandler.getMessage();
			}
			return result;
		}

		private void checkRedefinedParentKeysAll() {

			int SIZE = _parents.length;

			String CHECKING = _BUNDLE.getString("checking");

			String CHECK_CASE = _BUNDLE.getString("checkRedefinedParentKeysName");

			String MESSAGE = String_helper.format(CHECKING, CHECK_CASE); 

			Report.appendMessage(MESSAGE);

			// Reset from -1 to 0, so a run without failures reports ok instead of not executed.
			Report._failCounter[Report._REDEFINED_KEYS_FAIL] = 0;

			String result = null;
			
			// Only the first failing result gets a leading line separator, which moves it off the
			// "checking" heading line.
			boolean firstTime = true; 

			for (int i = 0; i < SIZE; i++) {

				result = checkRedefinedParentKeys(getArguments(_parents[i]));

				if (result != null) {

					if (firstTime) {
					
						Report.appendMessage(_END + result);
					
						firstTime = false;

					} else {
						Report.appendMessage(result);
					}
				}
			}
			if (Report._failCounter[Report._REDEFINED_KEYS_FAIL] == 0) {
			
				Report.appendLine(_BUNDLE.getString("ok"));
			}
		}

		/**
		 * For a parent line such as "common a b", bundles a and b are loaded for each configured
		 * locale and checked together, and the messages from all locales are joined with line
		 * separators. A line holding only one name produces a warning instead and adds nothing to
		 * the fail counter. Returns null when nothing was written.
		 */
		private String checkSameParent(String[] bundleNames) {
			
			int N_BUNDLES = bundleNames.length;

			String PARENT_BUNDLE = bundleNames[0];

			String result = null;
		
			String message = null; 

			StringBuffer buffer = new StringBuffer(_FACTOR); 

			if (N_BUNDLES > 1) {

				int N_LOCALES = _locales.length;

				int numberOfFails_i = 0;

				// Refilled for each locale, so the handler sees only that locale's bundles.
				ContainerResourceBundle[] bundles = new ContainerResourceBundle[N_BUNDLES - 1];

				Locale locale = null;

				for (int i = 0; i < N_LOCALES; i++) {

					locale = _locales[i];

					for (int j = 0, N = N_BUNDLES - 1; j < N; j++) {

						bundles[j] = ((ContainerResourceBundle) getBundle(_package + bundleNames[j + 1], locale));
					}
		
					numberOfFails_i = ContainerResourceBundleHandler.checkSameParent(bundles);

					if (numberOfFails_i > 0) {

						Report.addSameParentFail(numberOfFails_i);

						String MESSAGE = ContainerResourceBundleHandler.getMessage();

						buffer.append(MESSAGE + _END);
					}
				}
			
			} else {
				String EMPTY_PARENT_BUNDLE_LIST = _BUNDLE.getString("emptyParentBundleList");

				message = String_helper.format(EMPTY_PARENT_BUNDLE_LIST, PARENT_BUNDLE);
		
				String WARNING_MESSAGE = _BUNDLE.getString("warningMsge");
	
				String CHECK_SAME_PARENT = _BUNDLE.getString("checkSameParent");

				message = String_helper.format(WARNING_MESSAGE, CHECK_SAME_PARENT, message);
			
				buffer.append(message + _END);
			}

			if (buffer.length() > 0) {

				result = buffer.toString();
			}
			return result;
		}

		private void checkSameParentAll() {

			int SIZE = _parents.length;

			String CHECKING = _BUNDLE.getString("checking");

			String CHECK_SAME_PARENT = _BUNDLE.getString("checkSameParentName");

			String MESSAGE = String_helper.format(CHECKING, CHECK_SAME_PARENT);
		
			Report.appendMessage(MESSAGE);

			// As in checkRedefinedParentKeysAll, the counter is reset to 0 and only the first
			// result gets a leading separator.
			Report._failCounter[Report._SAME_PARENT_FAIL] = 0;

			String result = null;

			boolean firstTime = true; 
		
			for (int i = 0; i < SIZE; i++) {

				result = checkSameParent(getArguments(_parents[i]));

				if (result != null) {

					if (firstTime) {
						Report.appendMessage(_END + result);

						firstTime = false;

					} else {
						Report.appendMessage(result);
					}
				}
			}
			if (Report._failCounter[Report._SAME_PARENT_FAIL] == 0) {
			
				Report.appendLine(_BUNDLE.getString("ok"));
			}
		}

		/**
		 * Runs only when doCheckSyntax is true. Each package-prefixed bundle name is checked
		 * across all configured locales, and failing messages are appended and counted.
		 */
		private void checkSyntax() {

			String message = null; 

			if ( _doCheckSyntax ) {
			
				String CHECKING = _BUNDLE.getString("checking");

				String CHECK_SYNTAX_NAME = _BUNDLE.getString("checkSyntaxName");

				String MESSAGE = String_helper.format(CHECKING, CHECK_SYNTAX_NAME);

				Report.appendMessage(MESSAGE);

				int N_BUNDLES = _bundleNames.length; 

				if (N_BUNDLES > 0) {

				 	// Starts at 0 rather than -1, so the summary shows ok when no bundle fails.
				 	// With an empty bundle list the counter stays at -1.
				 	Report._failCounter[Report._SYNTAX_FAIL] = 0;

					boolean ok = true;

					boolean doCheckUpperCaseLetter = _doCheckUpperCaseLetter;

					int currentNumberOfFails = 0;

					Locale[] locales = _locales;

					String bundleName = null; 

					for (int i = 0; i < N_BUNDLES; i++) {

						bundleName = _bundleNames[i];

						currentNumberOfFails = ContainerResourceBundleHandler.checkSyntaxForLocales(_package + bundleName, locales, doCheckUpperCaseLetter);

						if (currentNumberOfFails > 0) {

							// ok records that no failure has been written yet, so only the first
							// failure adds a line separator after the heading.
							if (ok) {

								Report.appendMessage(_END);

								ok = false;
							}

							message = ContainerResourceBundleHandler.getMessage();
							
							Report.appendMessage(message);

							Report.addSyntaxFail(currentNumberOfFails);
						}
					}

					if (ok) {
					
						Report._failCounter[Report._SYNTAX_FAIL] = 0;

						message = _BUNDLE.getString("ok") + _END;

						Report.appendMessage(message);
					} 
				}
			} 
		}
		
		/**
		 * Splits on spaces and tabs and skips runs of separators, so "app.Msgs  app.Errors" gives
		 * two names. Null input returns null, and a blank string gives an empty array.
		 */
		private static String[] getArguments(String s) {

			String[] array = null;
		
			if (s != null) {
			
				StringTokenizer st = new StringTokenizer(s, _TOKENS);

				int N_TOKENS = st.countTokens();

				array = new String[N_TOKENS];

				for (int i = 0; st.hasMoreTokens();) {

					array[i] = st.nextToken().trim();

					i++;
				}
			} 

			return array;
		}
		
		/**
		 * Boolean.valueOf yields true only for "true" in any letter case; any other text,
		 * including null, gives false.
		 */
		private boolean getBooleanProperty(String key) {

			return Boolean.valueOf(getProperty(key)).booleanValue();
		}

		/**
		 * A null locale means the JVM default locale. The key joins the base name and the locale
		 * string: "com.x.Msgs" with en_US gives "com.x.Msgs_en_US". The first lookup stores the
		 * loaded bundle under that key.
		 */
		private static ResourceBundle getBundle(String baseName, Locale locale) {

			Locale aLocale = locale != null? locale : Locale.getDefault();

			Object[] args = {aLocale.toString()};

			String key = baseName + _UNDERSCORE_FMT.format(args);
	
			ResourceBundle result = null;
			
			if (_bundles.containsKey(key)) {

				result = (ResourceBundle) _bundles.get(key);

			} else {

				result = ResourceBundle.getBundle(baseName, aLocale);

				_bundles.put(key, result);
			} 

			return result; 
		}

		/**
		 * By default every check is on, printing is off, there are no parent lines, and parent
		 * lines are read from keys starting with "parent".
		 */
		private static Properties getDefaultProperties() {
			
			final String EMPTY = Consts._EMPTY; 

			Properties defaultPty = new Properties(); 

			defaultPty.setProperty("bundleOutputFile", "CheckBundlesToString.out");

			defaultPty.setProperty("bundleOutputFileForAllLocales", 
                                 "CheckBundlesForAllLocalesToString.out");

			defaultPty.setProperty("doCheckUpperCaseLetter", "true");

			defaultPty.setProperty("doCheckSameParent", "true");

			defaultPty.setProperty("doCheckSyntax", "true");

			defaultPty.setProperty("doCheckRedefinedParentKeys", "true");

			defaultPty.setProperty("dynamicInstancePath", EMPTY);

			defaultPty.setProperty("dynamicInstanceFileName", EMPTY);

			defaultPty.setProperty("numberOfParents", "0");

			defaultPty.setProperty("outputDir", EMPTY);

			defaultPty.setProperty("printBundles", "false");

			defaultPty.setProperty("printBundlesForAllLocales", "false");

			defaultPty.setProperty("parentPrefix", "parent");

			return defaultPty;
		}

		/**
		 * Converts every entry before failing, so a single ParseException lists all bad entries.
		 * For {"en_US", "fr"}, "fr" has only one token and the message is "[fr]"; offset 0 carries
		 * no position.
		 */
		private static Locale[] getLocales(String[] sLocales) throws ParseException {
				
			int N_LOCALES = sLocales.length; 

			Locale[] locales = new Locale[N_LOCALES];

			List errors = new ArrayList(N_LOCALES);

			for (int i = 0; i < N_LOCALES; i++) {

				try {

					locales[i] = stringToLocale(sLocales[i]);

				} catch (ParseException e) {
					errors.add(e.getMessage());
				}
			}

			if (errors.size() > 0) {

				final int OFF_SET = 0;

				throw new ParseException(errors.toString(), OFF_SET);
			}  

			return locales;
		}

		private String getProperty(String key) {
			
			return Properties_helper.getProperty(_properties, key);
		}
		
		/**
		 * Reads numberOfParents keys named as the prefix plus an index; with the default prefix
		 * and numberOfParents=2 these are parent0 and parent1. A non-numeric count makes parseInt
		 * throw NumberFormatException.
		 */
		private String[] getParentLists() {

			int N_PARENTS = Integer.parseInt(getProperty("numberOfParents"));

			String[] parents = new String[N_PARENTS]; 
			
			String parent_i = null; 

			String PREFIX = getProperty("parentPrefix");

			for (int i = 0; i < N_PARENTS; i++) {

				parent_i = PREFIX + Integer.toString(i);

				parents[i] = getProperty(parent_i);  
			}
			return parents;
		}
		
		private void initialise() throws FileNotFoundException, IOException, ParseException {
			
			// If a file is named, it is loaded over the defaults before any setting is read.
			if (_fileName != null) {
				
				_properties.load(new FileInputStream(new File(_fileName)));
			
			} 

			setDynamicInstanceInfo();

			String LOCALE_LIST = getProperty("locales");

			String BUNDLE_LIST = getProperty("bundles");

			// The trailing dot lets "com.x" and bundle "Msgs" join to "com.x.Msgs".
			_package = getProperty("package") + "."; 

			_doCheckSyntax = getBooleanProperty("doCheckSyntax");

			_doCheckUpperCaseLetter = getBooleanProperty("doCheckUpperCaseLetter");

			_doCheckSameParent = getBooleanProperty("doCheckSameParent");

			_doCheckRedefinedParentKeys = getBooleanProperty("doCheckRedefinedParentKeys");

			_bundleNames = getArguments(BUNDLE_LIST); 
 
			// A bad locale entry throws ParseException here, which ends the run through main's
			// handler.
			_locales = getLocales(getArguments(LOCALE_LIST)); 

			_parents = getParentLists();  

			String S = ContainerResourceBundleHandler.listToString(Arrays.asList(_parents));
	
			// With more than one parent, the parent list starts on its own line in the input
			// summary.
			String PARENT_INFO = ((_parents != null && _parents.length > 1)? _END + S : S);

 			Object ARGS[] = {_fileName, _package, BUNDLE_LIST, LOCALE_LIST, PARENT_INFO}; 

			String MESSAGE = MessageFormat.format(_BUNDLE.getString("inputData"), ARGS);

			Report.appendMessage(MESSAGE);
		}

		/**
		 * outputDir is prefixed directly to the file name, so a non-empty directory needs its
		 * trailing separator: "out/" gives "out/CheckBundlesToString.out".
		 */
		private void printFiles() throws FileNotFoundException, IOException {
			
			String OUTPUT_DIR = getProperty("outputDir");

			boolean PRINT_BUNDLES = getBooleanProperty("printBundles");

			if ( PRINT_BUNDLES ) {

				String OUTPUT = printBundles();

				String FILE_NAME = OUTPUT_DIR + getProperty("bundleOutputFile");

				FileOutputStream_helper.writeFile(FILE_NAME, OUTPUT);
			}

			boolean PRINT_BUNDLES_FOR_ALL_LOCALES = getBooleanProperty("printBundlesForAllLocales");

			if ( PRINT_BUNDLES_FOR_ALL_LOCALES ) {

				String OUTPUT = printBundlesForAllLocales();

				String FILE_NAME = OUTPUT_DIR + getProperty("bundleOutputFileForAllLocales");

				FileOutputStream_helper.writeFile(FILE_NAME, OUTPUT);
			} 					
		}

		/**
		 * Appends each bundle's toString for every configured locale, looping over bundles in the
		 * outer loop. Returns null when no bundle names are configured.
		 */
		private String printBundles() {

			int N_BUNDLES = (_bundleNames != null? _bundleNames.length : 0);

			int N_LOCALES = (_locales != null? _locales.length : 0);

			String result = null;

			if (N_BUNDLES > 0) {
				
				final int SIZE = 1000; 

				StringBuffer buffer = new StringBuffer(SIZE);
			
				buffer.append(_BUNDLE.getString("printBundlesHeader"));

				for (int i = 0; i < N_BUNDLES; i++) {

					for (int j = 0; j < N_LOCALES; j++) {
	
						ResourceBundle BUNDLE = getBundle(_package + _bundleNames[i], _locales[j]);

						buffer.append(BUNDLE.toString());
					}
				} 
				result = buffer.toString();
			}
			return result;
		}

		/**
		 * For each bundle and locale pair, writes a title such as "com.x.Msgs_en_US" followed by
		 * the handler's text for that bundle across the whole locale array. Returns null when
		 * there are no bundle names.
		 */
		private String printBundlesForAllLocales() {
	
			int N_BUNDLES = (_bundleNames != null? _bundleNames.length : 0);
			
			int N_LOCALES = (_locales != null? _locales.length : 0);

			String result = null;

			if (N_BUNDLES > 0) {

				final int SIZE = 1000; 

				StringBuffer buffer = new StringBuffer(SIZE); 

				String HEADER = _BUNDLE.getString("printBundlesForAllLocalesHeader");

				buffer.append(HEADER); 
				
				Object[] args = new Object[1];

				for (int i = 0; i < N_BUNDLES; i++) {
				
					for(int j = 0; j < N_LOCALES; j++) {

						// The Locale is formatted through its string form, giving e.g. "_en_US".
						args[0] = _locales[j];
		
						String NAME = _END + _package + _bundleNames[i] + _UNDERSCORE_FMT.format(args) + _END;

						buffer.append(NAME + ContainerResourceBundleHandler.toStringAllLocales(_package + _bundleNames[i], _locales));
					}
				} 
				result = buffer.toString();
			}
			return result;
		}

		/**
		 * The empty defaults leave DynamicInstance unchanged; only a non-empty path or file name
		 * is passed on.
		 */
		private void setDynamicInstanceInfo() {

			String DYNAMIC_INSTANCE_PATH = getProperty("dynamicInstancePath");

			String DYNAMIC_INSTANCE_FILE_NAME = getProperty("dynamicInstanceFileName");
		
			if (DYNAMIC_INSTANCE_PATH.length() > 0) {

				DynamicInstance.setPath(DYNAMIC_INSTANCE_PATH);
			}
			if (DYNAMIC_INSTANCE_FILE_NAME.length() > 0) {

				DynamicInstance.setFileName(DYNAMIC_INSTANCE_FILE_NAME);
			}
		}

		/*! Converts a string into a locale
		*/
		private static Locale stringToLocale(String sLocale) throws ParseException { 

			Locale result = null;

			// A null string yields the default locale. Otherwise two or three underscore-separated
			// tokens are required: "en_US" gives Locale("en", "US"), and a third token becomes the
			// variant. "en" alone, or four tokens, throws ParseException carrying the input.
			// Repeated underscores are skipped, so "en__US" counts as two tokens.
			if (sLocale == null) {

				result = Locale.getDefault();

			} else {
			
				StringTokenizer st = new StringTokenizer(sLocale, _LOCALE_TOKEN);	

				int N_TOKENS = st.countTokens();

				final int OFF_SET = 0;

				String[] info = new String[N_TOKENS];
			
				if (N_TOKENS < 2 || N_TOKENS > 3) {

					throw new ParseException(sLocale, OFF_SET);
				}

				for (int i = 0; st.hasMoreTokens();) {

					info[i] = st.nextToken();

					i++;
				}

				if (N_TOKENS == 2) {
			
					result = new Locale(info[0], info[1]);

				} else {

					result = new Locale(info[0], info[1], info[2]);
				}
			} 
			return result;
		}//stringToLocale	
	} //CheckBundlesImpl class

	/**
	 * Keeps the report text and per-check fail counters as static state for the whole run. Counter
	 * indexes 0, 1 and 2 are the syntax, same-parent and redefined-keys checks, and -1 means a
	 * check did not run.
	 */
	private static final class Report {

		private static final int _OK = 0;

		private static final int _NOT_EXECUTED = -1;

		/**
		 * Reuses _OK's value 0 as the syntax check's counter index.
		 */
		private static final int _SYNTAX_FAIL = _OK;

		private static final int _SAME_PARENT_FAIL = 1;
	
		private static final int _REDEFINED_KEYS_FAIL = 2;

		private static final int _N_TESTS = 3;	
		
		private static final int _FACTOR = 1000;

		private static StringBuffer _report = new StringBuffer(10000);
				
		private static int[] _failCounter = new int[] {_NOT_EXECUTED, _NOT_EXECUTED, _NOT_EXECUTED};
 
		/**
		 * Each add method turns a -1 counter into 0 before adding, so a first failure count of 3
		 * gives 3, not 2.
		 */
		private static void addSyntaxFail(int number) {
		
			if (_failCounter[ _SYNTAX_FAIL ] == _NOT_EXECUTED) {
			
				_failCounter[ _SYNTAX_FAIL ] = _OK;
			}
			_failCounter[ _SYNTAX_FAIL ] += number;
		}

		private static void addSameParentFail(int number) {
		
			if (_failCounter[ _SAME_PARENT_FAIL ] == _NOT_EXECUTED) {
			
				_failCounter[ _SAME_PARENT_FAIL ] = _OK;
			}
			_failCounter[ _SAME_PARENT_FAIL ] += number;
		}

		private static void addRedefinedKeysFail(int number) {
		
			if (_failCounter[ _REDEFINED_KEYS_FAIL ] == _NOT_EXECUTED) {
			
				_failCounter[ _REDEFINED_KEYS_FAIL ] = _OK;
			}
			_failCounter[ _REDEFINED_KEYS_FAIL ] += number;
		}

		private static void appendMessage(String message) {
			
			_report.append(message);
		} 

		/**
		 * Fills four format arguments. Each check gets the notExecuted text for -1, ok for 0, or
		 * the failedWithNumber text for a positive count, and the last slot holds the sum of
		 * positive counts. Counters {-1, 0, 3} give not executed, ok, a failure text with 3, and a
		 * total of 3.
		 */
		private static void summaryReport() {
		
			ResourceBundle BUNDLE = CheckBundles._BUNDLE;

			String NOT_DONE = BUNDLE.getString("notExecuted");

			Object[] theResults = new Object[_N_TESTS + 1];

			Arrays.fill(theResults, NOT_DONE);

			int result = _NOT_EXECUTED;

			int total = _OK;

			Integer integer = null; 

			for (int i = 0; i < _N_TESTS; i++) {

				result = _failCounter[i];

				if (result > _OK) {

					total += result;

					integer = new Integer(_failCounter[i]);

					String MESSAGE = BUNDLE.getString("failedWithNumber");

					theResults[i] = String_helper.format(MESSAGE, integer);

				} else if (result == _OK) {

					theResults[i] = BUNDLE.getString("ok");
				}
			}

			theResults[_N_TESTS] = new Integer(total);

			String MESSAGE = MessageFormat.format(BUNDLE.getString("reportSummary"), theResults);		

			appendMessage(MESSAGE);
		}

		/**
		 * Unlike appendMessage, ends the text with the platform line separator.
		 */
		private static void appendLine(String line) {

			_report.append(line + CheckBundlesImpl._END);
		}
	}
}
