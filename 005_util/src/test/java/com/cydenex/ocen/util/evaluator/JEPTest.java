/*
 * Checks JEP with the standard and MAM function sets and a variable a of 5: a mixed formula gives
 * 20.25 with no error, and an unclosed call sets hasError and makes getValue null.
 */
package com.cydenex.ocen.util.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class JEPTest {

    private static JEP parser() {
        JEP parser = new JEP();
        parser.addStandardFunctions();
        parser.addStandardConstants();
        parser.setValidsCVVector(new Vector());
        parser.addMAMFunctions();
        parser.addVariableAsObject("a", new Double(5));
        return parser;
    }

    @Test
    public void formulaWithModuleFunctionsGivesItsValue() {
        JEP parser = parser();
        // 3 + (1 + 2 + 5) * 2 + 5 / 4; eval runs its chosen branch in a parser of its own.
        parser.parseExpression("round(log(1000), 2) + sum(1, 2, a) * 2 + eval(a > 3, \"a / 4\", \"0\")");
        // 3 + 16 + 1.25 = 20.25 is exact in double arithmetic, hence the zero tolerance.
        assertEquals(20.25, parser.getValue().doubleValue(), 0);
        assertFalse(parser.hasError());
    }

    @Test
    public void syntaxErrorIsReported() {
        JEP parser = parser();
        parser.parseExpression("sum(1, 2");
        assertTrue(parser.hasError());
        assertNull(parser.getValue());
    }
}
