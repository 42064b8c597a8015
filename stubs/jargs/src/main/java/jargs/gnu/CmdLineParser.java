/*
 * Stand-in for the JArgs command line parser (jargs.gnu.CmdLineParser), which no registry
 * serves. Only what GenBundle and GenBundleParser call: boolean and string options in short
 * (-x) and long (--name, --name=value) form, the values after parsing and the remaining args.
 */
package jargs.gnu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmdLineParser {

    /**
     * Every option here needs a one-character short form, unlike JArgs, whose options can also
     * have only a long form.
     */
    public static abstract class Option {
        private final String shortForm;
        private final String longForm;
        private final boolean wantsValue;

        protected Option(char shortForm, String longForm, boolean wantsValue) {
            this.shortForm = String.valueOf(shortForm);
            this.longForm = longForm;
            this.wantsValue = wantsValue;
        }

        public String shortForm() { return shortForm; }

        public String longForm() { return longForm; }

        public boolean wantsValue() { return wantsValue; }

        public static class BooleanOption extends Option {
            public BooleanOption(char shortForm, String longForm) { super(shortForm, longForm, false); }
        }

        public static class StringOption extends Option {
            public StringOption(char shortForm, String longForm) { super(shortForm, longForm, true); }
        }
    }

    public static abstract class OptionException extends Exception {
        OptionException(String msg) { super(msg); }
    }

    public static class UnknownOptionException extends OptionException {
        private final String optionName;

        UnknownOptionException(String optionName) {
            super("Unknown option '" + optionName + "'");
            this.optionName = optionName;
        }

        public String getOptionName() { return optionName; }
    }

    public static class IllegalOptionValueException extends OptionException {
        private final Option option;
        private final String value;

        IllegalOptionValueException(Option option, String value) {
            super("Illegal value '" + value + "' for option --" + option.longForm());
            this.option = option;
            this.value = value;
        }

        public Option getOption() { return option; }

        public String getValue() { return value; }
    }

    private final Map options = new HashMap();
    private final Map values = new HashMap();
    private String[] remainingArgs = new String[0];

    public final Option addBooleanOption(char shortForm, String longForm) {
        return addOption(new Option.BooleanOption(shortForm, longForm));
    }

    public final Option addStringOption(char shortForm, String longForm) {
        return addOption(new Option.StringOption(shortForm, longForm));
    }

    /**
     * Private here, whereas JArgs's addOption is public so callers can register their own Option
     * subclasses.
     */
    private Option addOption(Option opt) {
        options.put("-" + opt.shortForm(), opt);
        options.put("--" + opt.longForm(), opt);
        return opt;
    }

    /**
     * JArgs also has an overload taking a default value; here an option never given yields null.
     */
    public final Object getOptionValue(Option o) {
        return values.get(o.longForm());
    }

    public final String[] getRemainingArgs() {
        return remainingArgs;
    }

    public final void parse(String[] argv) throws IllegalOptionValueException, UnknownOptionException {
        List rest = new ArrayList();
        values.clear();
        int i = 0;
        while (i < argv.length) {
            String arg = argv[i];
            if ("--".equals(arg)) {
                i++;
                break;
            }
            if (!arg.startsWith("-") || arg.length() == 1) {
                rest.add(arg);
                i++;
                continue;
            }
            String name = arg;
            String value = null;
            int eq = arg.indexOf('=');
            if (arg.startsWith("--") && eq > 0) {
                name = arg.substring(0, eq);
                value = arg.substring(eq + 1);
            }
            Option opt = (Option) options.get(name);
            if (opt == null) {
                throw new UnknownOptionException(name);
            }
            i++;
            if (opt.wantsValue()) {
                if (value == null) {
                    if (i >= argv.length) {
                        throw new IllegalOptionValueException(opt, "");
                    }
                    value = argv[i++];
                }
                values.put(opt.longForm(), value);
            } else {
                if (value != null) {
                    throw new IllegalOptionValueException(opt, value);
                }
                values.put(opt.longForm(), Boolean.TRUE);
            }
        }
        while (i < argv.length) {
            rest.add(argv[i++]);
        }
        remainingArgs = (String[]) rest.toArray(new String[rest.size()]);
    }
}
