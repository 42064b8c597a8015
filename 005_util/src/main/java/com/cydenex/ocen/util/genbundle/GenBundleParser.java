/*
 * Wraps a jargs CmdLineParser to read the generator's options: a help flag plus nine string
 * options, each with a long name and a one-letter short form from the Names table. parse registers
 * these options, parses the arguments, and keeps the non-option arguments as locales. It then
 * copies each option's value, keyed by long name, into the map returned by getOptionalValues. Each
 * Option wrapper reads its value back from the shared parser, so values have meaning only after
 * parse.
 */
package com.cydenex.ocen.util.genbundle;

import jargs.gnu.CmdLineParser;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

final class GenBundleParser {
    /**
     * The match between the short forms and the long ones
     * of each option handled by this application.
     */
    static final class Names {
        static final String _CLASS = "class";
        static final String _EXTENDS = "extends";
        static final String _HELP = "help";
        static final String _INFO = "info";
        static final String _INPUT_DIR = "inputDir";
        static final String _KEY = "key";
        static final String _LOADER = "loader";
        static final String _OUTPUT_DIR = "outputDir";
        static final String _PARENT_BUNDLE = "parentBundle";
        static final String _PACKAGE = "package";

        //Long forms
        private static final String[] _LONG_FORMS = {_INPUT_DIR, _OUTPUT_DIR, _PACKAGE, _CLASS, _INFO, _EXTENDS, _PARENT_BUNDLE, _KEY, _LOADER};
        //Short forms
        private static final char[] _SHORT_FORMS  = {'i', 'o', 'p', 'c', 'n', 'e', 'b', 'k', 'l'};
        /**
         * Maps each long name to its short letter as a Character; it is filled once in the static
         * block with ten entries and only read afterwards.
         */
        private static  Map _equivalences = null;

        static{
           int SIZE = _LONG_FORMS.length;
           // Sized for the nine string options plus help.
           _equivalences = new HashMap(SIZE + 1);
           Character shortForm = null;
           for(int i = 0; i < SIZE; i++){
               shortForm = new Character(_SHORT_FORMS[i]);
               _equivalences.put(_LONG_FORMS[i], shortForm);
           }
           // Help takes its first letter, 'h', which must stay distinct from every letter in
           // _SHORT_FORMS.
           shortForm = new Character(_HELP.charAt(0));
           _equivalences.put(_HELP, shortForm);
        }

        private Names(){}

        /**
         * A name that is not in the map throws NoSuchElementException instead of yielding a
         * default letter.
         */
        private static char getShort(String longForm) throws NoSuchElementException{
            Character result = (Character)_equivalences.get(longForm);

            if(result == null){
                throw new NoSuchElementException(longForm);
            }

            return result.charValue();
        }
    } //Names

    /**
     * Non-static inner class so that getValue can read the enclosing instance's _parser; values
     * are null until that parser has parsed arguments.
     */
    private final class Option{
        /**
         * The quoted braces are literal, so an inputDir option set to "src" prints as
         * {-i,--inputDir} src.
         */
        private final MessageFormat _TO_STRING_FMT = new MessageFormat("\'{\'-{0},--{1}\'}\' {2}");

        private CmdLineParser.Option _jArgsOpt = null;

        private Option(CmdLineParser.Option option){
            _jArgsOpt = option;
        }

        public String toString(){
            Object[] ARGS = new Object[3];
            String RESULT = null;
            String SHORT_FORM = _jArgsOpt.shortForm();
            String LONG_FORM = _jArgsOpt.longForm();
            String EMPTY = "";

            String VALUE = getValue();
            // A missing form is shown as an empty string rather than as null.
            ARGS[0] = SHORT_FORM != null ? SHORT_FORM : EMPTY;
            ARGS[1] = LONG_FORM != null ? LONG_FORM : EMPTY;
            ARGS[2] = VALUE;
            RESULT = _TO_STRING_FMT.format(ARGS);

            return RESULT;
        }

        private final CmdLineParser.Option getJargsOpt(){
            return _jArgsOpt;
        }

        private String getValue(){
            String result = null;
            // jargs returns null for an option that was not given on the command line.
            Object VALUE = _parser.getOptionValue(_jArgsOpt);

            if(VALUE != null){
                result = VALUE.toString();
            }

            return result;
        }

        private boolean wantsValue(){
            return _jArgsOpt.wantsValue();
        }
    } //Option

    /**
     * Holds the arguments left over after option parsing, which GenBundle treats as locale names.
     */
    private String [] _locales = null;
    private static  final MessageFormat _TO_STRING_FMT = new MessageFormat("{0}[_options={1}, _locales={2}]");
    private CmdLineParser _parser = null;
    private Map _options = null;
    private Map _optionalValues = null;

    GenBundleParser(){
        _parser = new CmdLineParser();
    }

    /***************************************************************************************************
    *
    * Serviceable methods
    *
    ****************************************************************************************************/

    public String toString(){
        // Copies the options into a TreeMap so they print sorted by long name, each value through
        // Option.toString; the first argument is the full class name.
        Object[] ARGS = new Object[3];
        String RESULT = null;
        TreeMap OPTIONS_SORTED = (_options != null) ? new TreeMap(_options) : null;

        ARGS[0] = getClass().getName();
        ARGS[1] = OPTIONS_SORTED;

        ARGS[2] = (_locales != null) ? Arrays.asList(_locales) : null;
        RESULT = _TO_STRING_FMT.format(ARGS);

        return RESULT;
    }

    final Map getOptionalValues(){
        return _optionalValues;
    }

    final String[] getLocales(){
        return _locales;
    }

    /**
     * Null or empty args leave the options unregistered, and the locale array and value map stay
     * null. initialize must precede _parser.parse so that jargs knows every option; an
     * unregistered one makes parse throw UnknownOptionException.
     */
    void parse(String[] args) throws CmdLineParser.OptionException{
        if((args != null) && (args.length > 0)){
            initialize();
            _parser.parse(args);
            // These are the arguments jargs did not consume as options or option values; for
            // example, "-i src en fr" leaves en and fr.
            _locales = _parser.getRemainingArgs();
            postProcess();
        }
    }

    private void initialize(){
        int SIZE = Names._LONG_FORMS.length;
        // Help is the only boolean option; the other nine each take a string value.
        int NUMBER_OF_BOOLEAN_OPT = 1;
        _options = new HashMap(SIZE + NUMBER_OF_BOOLEAN_OPT);
        CmdLineParser.Option jArgsOption = null;
        Option option = null;
        /* Help Option */
        /* Constants */
        String HELP = Names._HELP;
        // Registered as a boolean so that "-h" consumes no following argument.
        jArgsOption =  _parser.addBooleanOption(Names.getShort(HELP), HELP);
        option = new Option(jArgsOption);
        _options.put(HELP, option);

        String longForm = null;
        char shortForm = ' ';
        for(int i = 0; i < SIZE; i++){
            longForm = Names._LONG_FORMS[i];
            shortForm = Names.getShort(longForm);

            // A string option consumes the next argument as its value, for example "-c MyBundle".
            jArgsOption =  _parser.addStringOption(shortForm, longForm);
            option = new Option(jArgsOption);
            _options.put(longForm, option);
        }
    }

    /**
     * Builds the value map keyed by long name. Unset options are stored with null values, except
     * outputDir, which falls back to inputDir.
     */
    private void postProcess(){
        int SIZE = Names._LONG_FORMS.length;
        String OUTPUT_DIR = Names._OUTPUT_DIR;
        String longForm = null;
        Option element = null;
        String value = null;
        _optionalValues = new HashMap(SIZE);

        for(int i = 0; i < SIZE; i++){
            longForm = Names._LONG_FORMS[i];
            element = (Option)_options.get(longForm);
            value = element.getValue();

            // Example: "-i src" without -o stores "src" as outputDir; with neither given, no
            // outputDir key is stored at all.
            if(OUTPUT_DIR.equals(longForm)){
                if(value == null){
                    String INPUT_DIR = ((Option)_options.get(Names._INPUT_DIR)).getValue();

                    if(INPUT_DIR != null){
                        Object option = _options.get(Names._INPUT_DIR);
                        _optionalValues.put(Names._OUTPUT_DIR, ((Option)option).getValue());
                    }
                } else{
                    _optionalValues.put(Names._LONG_FORMS[i], value);
                }
            } else{
                _optionalValues.put(Names._LONG_FORMS[i], value);
            }
        }

        // Help is not in _LONG_FORMS, so it is added separately; GenBundle only tests whether its
        // value is non-null.
        element = (Option)_options.get(Names._HELP);
        value = element.getValue();
        _optionalValues.put(Names._HELP, value);
    }
} //GenBundleParser
