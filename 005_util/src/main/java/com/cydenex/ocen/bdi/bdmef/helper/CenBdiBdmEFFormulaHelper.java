package com.cydenex.ocen.bdi.bdmef.helper;

import com.cydenex.ocen.util.evaluator.JEP;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Evaluacion de expresiones de calculo del BDM con el evaluador JEP: funciones estandar y del
 * modulo, y como variables los valores de una tabla (nombre, valor).
 */
public class CenBdiBdmEFFormulaHelper
{
	private CenBdiBdmEFFormulaHelper()
	{
	}

	/**
	 * Valor de la expresion con las variables de hVariables; lstValidCodes son los codigos
	 * validos que usan las funciones del modulo (ninguno si es null). Devuelve null si la
	 * expresion no se puede analizar o evaluar.
	 */
	public static Double evaluateExpression(String szExpression, List lstValidCodes, Hashtable hVariables)
	{
		JEP parser = newParser(lstValidCodes);
		if (hVariables != null)
		{
			for (Iterator it = hVariables.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry entry = (Map.Entry) it.next();
				parser.addVariableAsObject(String.valueOf(entry.getKey()), entry.getValue());
			}
		}
		parser.parseExpression(szExpression);
		if (parser.hasError()) return null;
		return parser.getValue();
	}

	/** Evaluador con las funciones estandar y las del modulo */
	static JEP newParser(List lstValidCodes)
	{
		JEP parser = new JEP();
		parser.addStandardFunctions();
		parser.addStandardConstants();
		parser.setValidsCVVector(lstValidCodes == null ? new Vector() : new Vector(lstValidCodes));
		parser.addMAMFunctions();
		return parser;
	}
}
