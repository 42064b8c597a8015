package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Stack;

/**
 * La clase MeasureDate es una función que implementa la operación
 * "Measure Date" a ser usado por el parser.
 */
public final class MeasureDate extends PostfixMathCommand {
	// Constante utilizada para determinar el tamaño inicial
	// de instanciación del objeto del tipo StringBuffer
	private static final int _INITIAL_SIZE = 20;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Constructor de la clase MeasureDate
	 */
	public MeasureDate() {
		numberOfParameters = 2; // La función se ejecuta con dos parámetros
		setSymbolTable(null);
	}

	/**
	 * Constructor de la clase MeasureDate
	 */
	public MeasureDate(SymbolTable st) {
		numberOfParameters = 2; // La función se ejecuta con dos parámetros
		setSymbolTable(st);
	}

	/**
	 * Ejecuta la función con los parámetros pasados a través del objeto Stack.
	 */
	public void run(Stack inStack) throws ParseException {
		// Comprueba que la función se ejecuta con dos parámetros
		checkStack(inStack);

		// Saca de la pila los valores
		Object param2 = inStack.pop();
		// The last argument is on top of the stack, so param2 is popped before param1.
		Object param1 = inStack.pop();

		// Evalua los parámetros recibidos
		inStack.push(evalMeasureDate(param1, param2));
	}

	/**
	 * Evalua la función con los parámetros recibidos.
	 */
	private Object evalMeasureDate(Object param1, Object param2)
	throws ParseException {
		// Reads the value stored under pf(a,b), each part truncated to a long: 4.0, 7.8 looks up
		// pf(4,7). A missing key, a missing symbol table, or a non-Double argument or stored value
		// yields 0.
		Object rValue = new Double(0);
		StringBuffer strKEY = null;
		SymbolTable st = getSymbolTable();
		if(st != null) {
			try {
				strKEY = new StringBuffer(_INITIAL_SIZE);
				strKEY.append("pf(");
				strKEY.append(((Double)param1).longValue());
				strKEY.append(",");
				strKEY.append(((Double)param2).longValue());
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
