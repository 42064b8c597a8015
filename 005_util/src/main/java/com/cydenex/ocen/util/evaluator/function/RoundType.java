package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.math.BigDecimal;
import java.util.Stack;

/**
 * RoundType.
 */
public final class RoundType extends PostfixMathCommand {

  /**
   * setScale reads 2 as ROUND_CEILING and 3 as ROUND_FLOOR. So -1.234 at 2 places gives -1.23 with
   * type 0 and -1.24 with type 1.
   */
  private static final int ROUNDING_UP = 2;
  private static final int ROUNDING_DOWN = 3;

  public String toString() {
    return ObjectAnalyzer.toString( // no attributes to skip
            this,   // the object to analyze
            false,  // do not print superclass
            true);  // print transient members too
  }

  /**
   * Obtiene un m&eacute;todo para redondeo con tipo de redondeo variable
   */
  public RoundType() {
    numberOfParameters = 3;
    setSymbolTable(null);
  }

  public RoundType(SymbolTable st) {
    numberOfParameters = 3;
    setSymbolTable(st);
  }

  /**
   * Calculate the result.
   * 
   * @param inStack The inStack.
   */
  public void run(Stack inStack)
          throws ParseException {

    checkStack(inStack); // check the stack

    Object type = inStack.pop(); // get the parameter from the stack
    Object precision = inStack.pop(); // get the parameter from the stack
    Object value = inStack.pop(); // get the parameter from the stack
    inStack.push(evalRoundType(value, precision, type));
  }

  private Object evalRoundType(Object value, Object precision, Object type) throws ParseException {

    Object doReturnValue = new Double(0);
    Double doValue = null;
    int iNumberPrecision = 0;
    int iTypeRound = -1;

    if (value instanceof Double) {
      doValue = (Double)value;
    }
    if (precision instanceof Double) {
      iNumberPrecision = ((Double)precision).intValue();
    }
    if (type instanceof Double) {
      iTypeRound = ((Double)type).intValue();
    }
    try {
      BigDecimal bdValue = new BigDecimal(doValue.toString());
      // Types 0 and 1 use the modes above, and type 2 floors in binary arithmetic. Any other type,
      // including a missing one (-1), returns the value unrounded.
      if (iTypeRound == 0) {
        bdValue = bdValue.setScale(iNumberPrecision, ROUNDING_UP);
      } else if (iTypeRound == 1) {
        bdValue = bdValue.setScale(iNumberPrecision, ROUNDING_DOWN);
      } else if (iTypeRound == 2) {
        double x = doValue.doubleValue();
        // Binary scaling can fall just short. 1.15 times 100 is 114.99999999999999, so 1.15 at 2
        // places gives 1.14.
        x = Math.floor(x*Math.pow(10,iNumberPrecision))/Math.pow(10,iNumberPrecision);
        bdValue = new BigDecimal(x);
      }
      doReturnValue = new Double(bdValue.doubleValue());
    } catch (Exception e) {
      // A non-Double value arrives here as null. NaN and infinities also come back unchanged.
      doReturnValue = doValue;
    }
    return doReturnValue;
  }
}
// EOF
