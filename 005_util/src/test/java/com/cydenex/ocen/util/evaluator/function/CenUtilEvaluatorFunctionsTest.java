package com.cydenex.ocen.util.evaluator.function;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.util.evaluator.JEP;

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
}
