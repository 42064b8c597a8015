package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Stack;

/**
 * La clase IsFirstDayMonth es una función que implementa la operación
 * "Is First Day Month" a ser usado por el parser.
 */
public final class IsFirstDayMonth extends PostfixMathCommand {
	// Constante utilizada para determinar el tamaño inicial
	// de instanciación del objeto del tipo StringBuffer
	private static final int _INITIAL_SIZE = 20;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Constructor de la clase IsFirstDayMonth
	 */
	public IsFirstDayMonth() {
		numberOfParameters = 1; // La función se ejecuta con un parámetro
		setSymbolTable(null);
	}

	/**
	 * Constructor de la clase IsFirstDayMonth
	 */
	public IsFirstDayMonth(SymbolTable st) {
		numberOfParameters = 1; // La función se ejecuta con un parámetro
		setSymbolTable(st);
	}

	/**
	 * Ejecuta la función con los parámetros pasados a través del objeto Stack.
	 */
	public void run(Stack inStack) throws ParseException {
		// Comprueba que la función se ejecuta con un solo parámetro
		checkStack(inStack);

		// Saca de la pila el valor
		Object param1 = inStack.pop();

		// Evalua el parámetro recibido
		inStack.push(eval(param1));
	}

	/**
	 * Evalua la función con los parámetros recibidos.
	 */
	private Object eval(Object param1) throws ParseException {
		// Reads a precomputed value stored under esprimerdiames(n), where n is the argument
		// truncated to a long: 5.7 looks up esprimerdiames(5).
		Object rValue = new Double(0);
		StringBuffer strKEY = null;
		SymbolTable st = getSymbolTable();
		if(st != null) {
			try {
				strKEY = new StringBuffer(_INITIAL_SIZE);
				strKEY.append("esprimerdiames(");
				strKEY.append(((Double)param1).longValue());
				strKEY.append(")");
				// A missing key yields 0. So does a missing symbol table, or a non-Double argument
				// or stored value, through the ClassCastException handler.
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
