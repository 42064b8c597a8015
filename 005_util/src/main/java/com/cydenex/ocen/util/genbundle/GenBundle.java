/*
 * Command-line entry point that parses the options and locale arguments with GenBundleParser,
 * validates them in processInput, then passes the option map and locales to
 * DeviceResourceBundleGenerator. A help request and invalid input end the process through
 * System.exit. Option-parsing errors are printed as messages built from the Consts bundle.
 */
package com.cydenex.ocen.util.genbundle;

import com.cydenex.ocen.util.String_helper;

import isf.util.log.Log;

import jargs.gnu.CmdLineParser;

import java.util.Map;
import java.util.ResourceBundle;

public final class GenBundle {
    /**
     * Loaded once at class initialization; every user-facing message template below is looked up
     * here by key.
     */
    private static final ResourceBundle _BUNDLE = Consts.getBundle();

    private GenBundle(){}

    public static void main(String[] args){
        try{
            GenBundleParser parser = new GenBundleParser();
            // With null or empty arguments parse does nothing, so both values read below stay
            // null, and processInput reports that no options were given.
            parser.parse(args);
            Map OPTIONAL_VALUES =  parser.getOptionalValues();
            String [] LOCALES = parser.getLocales();
            // Must run before the generator is built, because it exits on help or invalid input.
            // The generator therefore only sees locales and the three mandatory options.
            processInput(OPTIONAL_VALUES, LOCALES);
            
            DeviceResourceBundleGenerator generator = new DeviceResourceBundleGenerator(OPTIONAL_VALUES, LOCALES);

            generator.generates();
        } catch(CmdLineParser.UnknownOptionException e){
            /* Resource bundle specific constants */
            String ERROR_FMT = _BUNDLE.getString("errorMsge");
            String GENBUNDLE = _BUNDLE.getString("genBundle");
            String UNKNOWN_OPTION = _BUNDLE.getString("cmdLineParser.unknownOption");
            // The template receives the unknown option name, and the result is wrapped in the
            // generic error format with the tool name. After printing, main returns without an
            // exit status.
            String MESSAGE = String_helper.format(UNKNOWN_OPTION, e.getOptionName());
            //Print the error
            System.err.println(String_helper.format(ERROR_FMT, GENBUNDLE, MESSAGE));
        } catch(CmdLineParser.IllegalOptionValueException e){
            /* Resource bundle specific constants */
            String ERROR_FMT = _BUNDLE.getString("errorMsge");
            String GENBUNDLE = _BUNDLE.getString("genBundle");
            String ILLEGAL_OPTION_VALUE = _BUNDLE.getString("cmdLineParser.illegalOptionValue");
            String MESSAGE = String_helper.format(ILLEGAL_OPTION_VALUE, e.getOption(), e.getValue());
            //Print the error
            System.err.println(String_helper.format(ERROR_FMT, GENBUNDLE, MESSAGE));
        } catch(Exception e){
            // Any other failure, including one during generation, prints its trace and ends with
            // status -1.
            e.printStackTrace();
            System.exit(-1);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure exits: no options, then help, then
     * locales, then inputDir, class and info. For example, "-h" alone prints help and exits 0
     * without any locale.
     */
    private static void processInput(Map options, String[] locales){
        /* Resource bundle specific constants */
        String ERROR_FMT = _BUNDLE.getString("errorMsge");
        String GENBUNDLE = _BUNDLE.getString("genBundle");
        String MINIMUM_LOCALES = _BUNDLE.getString("provideAtLeastOnLocale");
        String MISSING_MANDATORY_ARG = _BUNDLE.getString("misssingMandatoryArgument");
        String NO_OPTIONS = _BUNDLE.getString("noOptions");

        String message = null;
        if(((options != null) && (options.size() != 0))){
            //Help option
            String HELP = (String)options.get("help");

            // The value is null unless -h or --help was given.
            if(HELP != null){
                //Get help and exit
                String HELP_INFO = Consts.getHelp(GENBUNDLE);
                Log.getInstance().trace(HELP_INFO);
                System.exit(0);            
            }

            //Locales
            if(((locales == null) || (locales.length == 0))){
                message = String_helper.format(ERROR_FMT, GENBUNDLE, MINIMUM_LOCALES);
                System.err.println(message);
                System.exit(-1);
            }

            //Mandatory options
            /* {0} -> "inputDir" {1} -> "class" {2} -> "info" */
            String [] MANDATORY_VALUES = {(String)options.get("inputDir"), (String)options.get("class"), (String)options.get("info")};
            String [] MANDATORY_OPTIONS = {"inputDir", "class", "info"};
            int SIZE = MANDATORY_VALUES.length;
            String mandatory = null;
            // Example: "-i src -c MyBundle en" lacks info, so the loop reaches index 2 and reports
            // "info".
            for(int i = 0; i < SIZE; i++){
                mandatory = MANDATORY_VALUES[i];
                if(((mandatory == null) || (mandatory.length() == 0))){
                    message = String_helper.format(MISSING_MANDATORY_ARG, MANDATORY_OPTIONS[i]);

                    /* {0} -> GENBUNDLE {1} -> message */
                    message = String_helper.format(ERROR_FMT, GENBUNDLE, message);
                    System.err.println(message);
                    System.exit(-1);
                }
            }
        } else{
            //Notify and exit
            System.err.println(String_helper.format(ERROR_FMT, GENBUNDLE, NO_OPTIONS));
            System.exit(-1);            
        }
    }
}
