package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Stack;

/**
 * La clase MeasureAccumulated es una función que implementa la operación
 * "Measure Accumulated" a ser usado por el parser.
 */
public final class MeasureAccumulated extends PostfixMathCommand {
	// Constante utilizada para determinar el tamaño inicial
	// de instanciación del objeto del tipo StringBuffer
	private static final int _INITIAL_SIZE = 20;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Constructor de la clase MeasureAccumulated
	 */
	public MeasureAccumulated() {
		numberOfParameters = 3; // La función se ejecuta con tres parámetros
		setSymbolTable(null);
	}

	/**
	 * Constructor de la clase MeasureAccumulated
	 */
	public MeasureAccumulated(SymbolTable st) {
		numberOfParameters = 3; // La función se ejecuta con tres parámetros
		setSymbolTable(st);
	}

	/**
	 * Ejecuta la función con los parámetros pasados a través del objeto Stack.
	 */
	public void run(Stack inStack) throws ParseException {
		// Comprueba que la función se ejecuta con tres parámetros
		checkStack(inStack);

		// Saca de la pila los valores
		Object param3 = inStack.pop();
		// The last argument is on top of the stack, so param3 is popped first, then param2, then
		// param1.
		Object param2 = inStack.pop();
		Object param1 = inStack.pop();

		// Evalua los parámetros recibidos
		inStack.push(evalAccumulated(param1, param2, param3));
	}

	/**
	 * Evalua la función con los parámetros recibidos.
	 */
	private Object evalAccumulated(Object param1, Object param2, Object param3)
	throws ParseException {
		// Reads the value stored under acum(a,b,c), each part truncated to a long: 1.0, 2.9, 3.0
		// looks up acum(1,2,3). A missing key, a missing symbol table, or a non-Double argument or
		// stored value yields 0.
		Object rValue = new Double(0);
		StringBuffer strKEY = null;
		SymbolTable st = getSymbolTable();
		if(st != null) {
			try {
				strKEY = new StringBuffer(_INITIAL_SIZE);
				strKEY.append("acum(");
				strKEY.append(((Double)param1).longValue());
				strKEY.append(",");
				strKEY.append(((Double)param2).longValue());
				strKEY.append(",");
				strKEY.append(((Double)param3).longValue());
				strKEY.append(")");
				if(st.containsKey(strKEY.toString())) {
					rValue = (Double) st.get(strKEY.toString());
				} else {
					rValue = new Double(0);
				}
			} catch(ClassCastException e) {
				rValue = new Double(0);
			}
		} else {
			rValue = new Double(0);
		}
		
		return rValue;
	}
}
