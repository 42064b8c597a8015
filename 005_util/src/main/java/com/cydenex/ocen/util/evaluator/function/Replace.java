/*
 * Implements a six-argument evaluator function that replaces text inside a 1-based character range
 * of a string. run pops text, start, end, search, replacement and mode. eval resolves the
 * arguments: numbers go through eval(Object) and strings through evalString, and each call builds
 * a fresh JEP parser loaded with the symbol table variables and a copy of the valid-code vector.
 * makeChanges then rebuilds the string as an untouched prefix, a changed middle and an untouched
 * suffix. A null text or search, a number that fails to evaluate, or an exception while evaluating
 * a string makes the pushed result null.
 */
package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.JEP;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import isf.util.log.Log;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

/**
 * Replaces text inside a character range of a string.
 */
public class Replace extends PostfixMathCommand {

  private static final int _INITIAL_SIZE = 100;

  /**
   * Constructor.
   */
  public Replace() {
    // Six parameters, matching the six pops in run.
    numberOfParameters = 6;
    setSymbolTable(null);
    setValidsCVVector(null);
  }

  public Replace(SymbolTable st) {
    numberOfParameters = 6;
    setSymbolTable(st);
    setValidsCVVector(null);
  }

  /**
   * The vector given here is the valid-code list that eval and evalString copy into every parser
   * they build.
   */
  public Replace(SymbolTable st, Vector vt) {
    numberOfParameters = 6;
    setSymbolTable(st);
    setValidsCVVector(vt);
  }
  
  /**
   * Calculate the result.
   *
   * @param inStack The inStack.
   */
  public void run(Stack inStack)
          throws ParseException {

    checkStack(inStack); // check the stack
    // get the parameter from the stack
    Object mode = inStack.pop(); 
    // Arguments come off in reverse order, so mode, pushed last, comes off first and text comes
    // off sixth.
    Object replacement = inStack.pop(); 
    Object search = inStack.pop();
    Object end = inStack.pop();
    Object start = inStack.pop();
    Object text = inStack.pop();
    inStack.push(eval(text, start, end, search, replacement, mode));
  }

  /**
   * Calculates the Replacement.
   */
  public Object eval(Object text, Object start, Object end, Object search, Object replacement, Object mode) throws ParseException {

    Object obParam1 = null;
    double dbParam2 = 0;
    double dbParam3 = 0;
    Object obParam4 = null;
    Object obParam5 = null;
    double dbParam6 = 0;
        
    // Text and search are required, and without either the result is null. Start, end and mode are
    // checked after evaluation instead.
    if (text != null && search != null) {
      try {
        obParam1 = this.evalString(text);
      } catch (Exception e) {
        Log.getInstance().trace("Error en param1 = " + e.toString());
        return null;
      }
      Double doStart = this.eval(start);
      Double doEnd = this.eval(end);
      if (doStart == null || doEnd == null) {
        return null;
      }
      dbParam2 = doStart.doubleValue();
      dbParam3 = doEnd.doubleValue();
      try {
        obParam4 = this.evalString(search);
      } catch (Exception e) {
        Log.getInstance().trace("Error en param4 = " + e.toString());
        return null;
      }
      try {
        obParam5 = replacement;
        // A null replacement is evaluated as empty text instead of failing the call.
        if (obParam5 == null) {
          obParam5 = "";
        }
        obParam5 = this.evalString(obParam5);
      } catch (Exception e) {
        Log.getInstance().trace("Error en param5 = " + e.toString());
        return null;
      }
      Double doMode = this.eval(mode);
      if (doMode == null) {
        return null;
      }
      dbParam6 = doMode.doubleValue();
      return this.makeChanges(obParam1, dbParam2, dbParam3, obParam4, obParam5, dbParam6);
    }
    return null;

  }
  
public Double eval(Object operand) {

  int nSize = 0;
  String hashKey = null;
  Object hashValue = null;
  SymbolTable st = null;
  Vector vecValues = null;
  Vector vecListCodes = null;
  Double doValue = null;
  int nVecSize = 0;
  
  JEP parser = new JEP();

  // Only strings are parsed as expressions. Any other operand is cast straight to Double, so it
  // must already be a Double or the cast throws ClassCastException.
  if (operand instanceof String) {
    String expr = (String)operand;
    parser.addStandardFunctions();
    parser.addStandardConstants();
    vecValues = new Vector(100);
    vecListCodes = getValidsCVVector();
    nVecSize = vecListCodes.size();
    // Each Double is copied into a new vector so the parser works on its own list, not on the one
    // this function holds.
    for (int i=0; i<nVecSize; i++) {
      doValue = (Double)vecListCodes.get(i);
      vecValues.add(new Double(doValue.doubleValue()));
    }
    parser.setValidsCVVector(vecValues);
    parser.addMAMFunctions();
    st = getSymbolTable();
    nSize = st.size();
    if (nSize > 0) {
      Enumeration e = st.keys(); 
      while (e.hasMoreElements()) { 
        hashKey = (String)e.nextElement();
        hashValue = st.get(hashKey);
        parser.addVariableAsObject(hashKey, hashValue);
      }
    }
    parser.parseExpression(expr);
    // Errors are checked after parsing and again after evaluation, and either one yields null.
    if (parser.hasError())  {
      return null;
    }
    Double value = parser.getValue();
    if (parser.hasError())  {
      return null;
    }
    return value;
  }
  return (Double)operand;
}
  
public Object evalString(Object operand) {

  int nSize = 0;
  String hashKey = null;
  Object hashValue = null;
  Object valReturn = null;
  SymbolTable st = null;
  Vector vecValues = null;
  Vector vecListCodes = null;
  Double doValue = null;
  int nVecSize = 0;
  
  JEP parser = new JEP();

  String expr = operand.toString();
  parser.addStandardFunctions();
  parser.addStandardConstants();
  vecValues = new Vector(100);
  vecListCodes = getValidsCVVector();
  nVecSize = vecListCodes.size();
  for (int i=0; i<nVecSize; i++) {
    doValue = (Double)vecListCodes.get(i);
    vecValues.add(new Double(doValue.doubleValue()));
  }
  parser.setValidsCVVector(vecValues);
  parser.addMAMFunctions();
  // Unlike eval, string evaluation also registers the LAB functions.
  parser.addLABFunctions();
  st = getSymbolTable();
  nSize = st.size();
  if (nSize > 0) {
    Enumeration e = st.keys(); 
    while (e.hasMoreElements()) { 
      hashKey = (String)e.nextElement();
      hashValue = st.get(hashKey);
      parser.addVariableAsObject(hashKey, hashValue);
    }
  }
  parser.parseExpression(expr);
  // Text that does not parse is returned as written, so plain words pass through as literals.
  if (parser.hasError())  {
    return operand.toString();
  }
  Object value = parser.getValueAsObject();
  if (parser.hasError())  {
    return null;
  }
  // A numeric literal such as "007" is returned exactly as written. Any other Double result is
  // truncated to an int: "2.7+1" evaluates to 3.7 and returns "3".
  if (value instanceof Double) {
    if (operand instanceof String) {
      try {
        Double.parseDouble(operand.toString()); // Prueba si es numerico
        valReturn = operand.toString(); // Si es asi regresa entrada
      } catch (NumberFormatException ex) {
        valReturn = Integer.toString(((Double)value).intValue()); // No es num regresa el valor del JEP
      }  
    } else {
        valReturn = Integer.toString(((Double)value).intValue()); // No es instancia de String. No se sabe que sea.
    }
  } else {
    valReturn = value;
  }
  return valReturn.toString();
}

  /**
   * Replaces the search text inside the 1-based character range [dbParam2, dbParam3]
   * of the text; a mode of 1 replaces only the first match, any other mode all of them.
   */
  public Object makeChanges(Object obParam1, double dbParam2, double dbParam3, Object obParam4, Object obParam5, double dbParam6) {
    String stPartIni = obParam1.toString();
    String stPartMed = null;
    String stPartFin = null;
    String stReturn = "";
    
    // Start must be at least 1 and no greater than end, otherwise the result is null. Fractional
    // bounds are truncated by the int casts.
    if ((dbParam2>=1) && (dbParam2<=dbParam3)) {
      if (dbParam3<=stPartIni.length()) {
        // For "abcdef" with start 2 and end 4, the middle is "bcd", the prefix "a" and the suffix
        // "ef".
        stPartMed = stPartIni.substring((int)dbParam2-1, (int)dbParam3);
        stPartFin = stPartIni.substring((int)dbParam3, stPartIni.length());
        stPartIni = stPartIni.substring(0, (int)dbParam2-1);
      } else {
        // When end exceeds the length, the middle runs to the end of the text. A start past the
        // end is clamped, which leaves an empty middle and suffix.
        int nIni = Math.min((int)dbParam2-1, stPartIni.length());
        stPartMed = stPartIni.substring(nIni, stPartIni.length());
        stPartFin = stPartIni.substring(stPartIni.length(), stPartIni.length());
        stPartIni = stPartIni.substring(0, nIni);
      }
      // A mode of exactly 1 replaces the first match and any other mode replaces all. Search is a
      // Java regular expression, and the replacement may use $ group references.
      if (Double.compare(dbParam6, 1) == 0) {
        stPartMed = stPartMed.replaceFirst(obParam4.toString(), obParam5.toString());
      } else {
        stPartMed = stPartMed.replaceAll(obParam4.toString(), obParam5.toString());
      }
      stReturn = stReturn.concat(stPartIni).concat(stPartMed).concat(stPartFin);
    } else {
	  stReturn = null;
	}
  return stReturn;
  }
}
// EOF
