package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.JEP;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import isf.util.log.Log;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

public class Length extends PostfixMathCommand {
	// Constante utilizada para determinar el tamaño inicial
	// de instanciación del objeto del tipo Vector
	private static final int _INITIAL_SIZE = 100;
	
	/**
	 * No argument constructor.
	 */
	public Length() {
		numberOfParameters = 1;
		setSymbolTable(null);
		setValidsCVVector(null);
	}
	
	/**
	 * Constructor with a symbol table.
	 */
	public Length(SymbolTable st) {
		numberOfParameters = 1;
		setSymbolTable(st);
		setValidsCVVector(null);
	}
	
	/**
	 * Constructor with a symbol table and a vector of valid codes.
	 */
	public Length(SymbolTable st,Vector vt) {
		numberOfParameters = 1;
		setSymbolTable(st);
		setValidsCVVector(vt);
	}
	/**
	 * Runs the function, popping its parameter from the stack and pushing
	 * the result.
	 */
	public void run(Stack inStack) throws ParseException {
		checkStack(inStack);// check the stack
		Object param1 = inStack.pop();
		inStack.push(eval(param1));
	}
	
	/**
	 * Returns the character count of the argument's evaluated text as an Integer, or null when the
	 * argument is null or evaluation throws.
	 */
	public Object eval(Object param1) throws ParseException {
		Object obParam1 = null;
		if(param1 != null){
			try {
				obParam1 = evalString(param1);
			}
			catch (Exception e) 
			{
				Log.getInstance().trace("Error en param1 = " + e.toString());
				return null;
			}
			return makeChanges(obParam1);
		}
		else{
			return null;
		}
	}
	
	public Object evalString(Object param1) 
	{
		int i, nSize = 0;
		String hashKey = null;
		Object hashValue = null, valReturn = null;
		SymbolTable st = null;
		Vector vecValues = null;
		Vector vecListCodes = null;
		Double doValue = null;
		int nVecSize = 0;
		
		// Each call builds its own parser with the standard, MAM and LAB functions and this
		// command's symbols, so the argument can itself be an expression.
		JEP parser = new JEP();
		String expr = param1.toString();
		parser.addStandardFunctions();
		parser.addStandardConstants();
		// Dimensiona el vector en un tamaño mayor al necesario...
		vecValues = new Vector(_INITIAL_SIZE);
		
		// The valid codes are copied into a new vector for the inner parser. Without a valid-codes
		// vector or a symbol table this throws, and eval returns null.
		vecListCodes = getValidsCVVector();
		nVecSize = vecListCodes.size();
		for(i = 0; i < nVecSize; i++)
		{
			doValue = (Double) vecListCodes.get(i);
			vecValues.add(new Double(doValue.doubleValue()));
		}
		parser.setValidsCVVector(vecValues);
		
		parser.addMAMFunctions();
		// Vincula las funciones específicas del negocio LAB
		parser.addLABFunctions();
		st = getSymbolTable();
		nSize = st.size();
		if(nSize > 0) // La tabla de símbolos guarda elementos... se asocian
		{
			Enumeration e = st.keys();
			// Inserta elementos
			while(e.hasMoreElements()) {
				hashKey = (String) e.nextElement();
				hashValue = st.get(hashKey);
				parser.addVariableAsObject(hashKey, hashValue);
			}
		}
		parser.parseExpression(expr);
		// Text that does not parse is measured as written.
		if ( parser.hasError() )
		{ 
			return param1.toString();
		} 
		else
		{
			Object value = parser.getValueAsObject();
			if ( parser.hasError() )
			{ 
				return null;
			}
			else if (value instanceof Double )
			{ 
				// A numeric string keeps its written form, so "007" has length 3. Other numeric
				// results are truncated to int text, so 12.7 gives "12" and length 2.
				if ( param1 instanceof String) //Si el parametro es un String numérico se devuelve tal cual
				{
					try 
					{
						Double.parseDouble(param1.toString());
						valReturn = param1.toString();
					} 
					catch (NumberFormatException ex) 
					{
						valReturn = Integer.toString(((Double)value).intValue());
					}
				}
				else
				{
					valReturn = Integer.toString(((Double)value).intValue());
				}
			}
			else
			{
				valReturn = value;
			}			
			return valReturn.toString();
		}
	}
	
	public Object makeChanges(Object obParam1){
		String stPart = obParam1.toString();
		return new Integer(stPart.length());
	}
}
