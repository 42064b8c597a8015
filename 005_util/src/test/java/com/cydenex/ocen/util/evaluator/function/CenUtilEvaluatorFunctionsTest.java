/*
 * Builds JEP with the MAM and LAB functions and checks failures. eval and evalstring given the
 * condition "2 *", which does not parse, give null and set hasError. Replace and Extract, called
 * directly with a fresh SymbolTable and an empty Vector, give null for a position that does not
 * parse and leave the text unchanged for positions past its end.
 */
package com.cydenex.ocen.util.evaluator.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.util.evaluator.JEP;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Vector;

import org.junit.Test;

/**
 * The module's evaluator functions on conditions and positions that do not evaluate, and on
 * positions past the end of the text.
 */
public class CenUtilEvaluatorFunctionsTest {

    private static JEP parser() {
        JEP parser = new JEP();
        parser.addStandardFunctions();
        parser.addStandardConstants();
        parser.setValidsCVVector(new Vector());
        parser.addMAMFunctions();
        parser.addLABFunctions();
        return parser;
    }

    @Test
    public void conditionThatDoesNotEvaluateIsAnError() {
        JEP parser = parser();
        parser.parseExpression("eval(\"2 *\", 1, 0)");
        assertNull(parser.getValue());
        assertTrue(parser.hasError());

        parser.parseExpression("evalstring(\"2 *\", \"1\", \"0\")");
        assertNull(parser.getValueAsObject());
        assertTrue(parser.hasError());
    }

    @Test
    public void replaceWithPositionsPastTheTextLeavesTheText() throws Exception {
        Replace replace = new Replace(new SymbolTable(), new Vector());
        // "123" has three characters, so positions 5 and 6 fall outside it and nothing is
        // replaced.
        assertEquals("123", replace.eval("123", new Double(5), new Double(6), "9", "0", new Double(1)));
    }

    @Test
    public void positionThatDoesNotEvaluateGivesNull() throws Exception {
        Replace replace = new Replace(new SymbolTable(), new Vector());
        // Positions may be given as expression strings. Here they are evaluated, fail on "2 *",
        // and the function returns null rather than throwing.
        assertNull(replace.eval("123", "2 *", new Double(3), "2", "0", new Double(1)));
        Extract extract = new Extract(new SymbolTable(), new Vector());
        assertNull(extract.eval("123", new Double(1), "2 *"));
    }
}
