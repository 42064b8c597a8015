package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.bdi.persistence.CenbdtInterpolation;
import com.cydenex.ocen.bdi.persistence.CenbdtInterpolationValue;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Stack;

/**
 * La clase Interpolation es una función que implementa la operación
 * "Interpolation" a ser usado por el parser.
 */
public final class Interpolation extends PostfixMathCommand {
	private static Log _logInstance = Log.getInstance();

	// Variable de tipo CenRqHeaderData que se va a utilizar para
	// encadenar los datos principales de la sesión
	private static CenRqHeaderData _header = null;

	// Cabecera de la sesión con la que se construyó esta instancia
	private CenRqHeaderData _sessionHeader = null;

	// Constante utilizada para determinar el tamaño inicial
	// de instanciación del objeto del tipo StringBuffer
	private static final int _INITIAL_SIZE = 20;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Constructor de la clase Interpolation
	 */
	public Interpolation(SymbolTable st, CenRqHeaderData header) {
		numberOfParameters = 2; // La función se ejecuta con dos parámetros
		setSymbolTable(st);
		// The static header is still updated for getHeaderData, but run uses this instance's own header.
		_sessionHeader = header;
		setHeaderData(header);
	}

	/**
	 * Propiedad HeaderData de la clase Interpolation.
	 */
	public static CenRqHeaderData getHeaderData() {
		return _header;
	}

	/**
	 * Definición de la propiedad HeaderData de la clase.
	 */
	public static void setHeaderData(CenRqHeaderData header) {
		_header = header;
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

		CenRqHeaderData header = _sessionHeader;
		// Evaluation needs the header's connection and its error bundle.
		if(header != null) {
			try {
				// Evalua los parámetros recibidos
				inStack.push(evalData(param1, param2, header));
			} catch(SQLException ex) {
				// SQL errors are logged with a timestamp and reported with the bundle message;
				// business-rule messages are passed through unchanged.
				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
						"]: Error [" + ex.toString() + "]");
				String KEY = "ErrorWhileOperatingDatabase";
				String MESSAGE = header.getErrBundle().getString(KEY);
				throw new ParseException(MESSAGE);
			} catch(CenBusinessRuleException ex) {
				String MESSAGE = ex.getMessage();
				throw new ParseException(MESSAGE);
			}
		}
	}

	/**
	 * Evalua los Datos.
	 */
	private static Object evalData(Object param1, Object param2, CenRqHeaderData header)
	throws ParseException, CenBusinessRuleException, SQLException {
		// Returns 0 when the table id or x is not a Double, when no table is found, or when the
		// search returns null. The id is truncated, so 3.9 reads table 3.
		Object fx = new Double(0);
		CenbdtInterpolation pInterp = null;

		try {
			pInterp = CenbdtInterpolation.read(header.getConn(), ((Double)param1).longValue());
			if(pInterp != null) {
				// Values are fetched in ascending x order, which evalInterpolation relies on to
				// find the bracketing points.
				StringBuffer strKEY = new StringBuffer(_INITIAL_SIZE);
				strKEY.append("ID_INTERPOLATION = ");
				strKEY.append(pInterp.getIdInterpolation());
				// Recupera los valores asociados a la tabla de interpolación
				List list = CenbdtInterpolationValue.search(header.getConn(), strKEY.toString(),
						"COLUMNX_VALUE ASC");
				if(list != null) {
					fx = evalInterpolation(((Double)param2).doubleValue(), list);
				}
			}
		} catch(ClassCastException e) {
			fx = new Double(0);
		}

		return fx;
	}

	/**
	 * Evalua la interpolación.
	 */
	private static Double evalInterpolation(double x, List list) {
		// The last point below x becomes the lower bound and the first point at or above x the
		// upper bound. Null entries are skipped.
		Double fx = new Double(0);
		double x0 = 0, x1 = 0, y0 = 0, y1 = 0;
		CenbdtInterpolationValue pValue = null, pLimInf = null, pLimSup = null;
		boolean booContinue = true;

		int SIZE = list.size();
		for(int i=0; (i < SIZE && booContinue); i++) {
			pValue = (CenbdtInterpolationValue) list.get(i);
			if(pValue != null) {
				if(pValue.getColumnxValue() < x) {
					pLimInf = pValue; // Es el limite inferior
				} else {
					if(pValue.getColumnxValue() == x) {
						pLimSup = pValue; // Es el límite superior



						// An exact match on the first point has no lower neighbour, so both bounds
						// are that point and the zero-width branch returns its y.
						if(pLimInf == null) {
							pLimInf = pValue; // Asume el mismo valor
						}
						booContinue = false;
					} else {
						pLimSup = pValue; // Es el límite superior
						booContinue = false;
					}
				}
			}
		}

		// An x outside the table's range, or an empty list, gives POSITIVE_INFINITY, which IsNull
		// reports as null.
		if(pLimInf != null && pLimSup != null) {
			x0 = pLimInf.getColumnxValue();
			y0 = pLimInf.getColumnyValue();
			x1 = pLimSup.getColumnxValue();
			y1 = pLimSup.getColumnyValue();




			// Equal x bounds would divide by zero, so y1 is returned. Points (10, 100) and (20,
			// 200) with x = 15 give 100 + 100*5/10 = 150.
			if((x1-x0) == 0)
				fx = new Double(y1);
			else
				fx = new Double(y0 + ((y1 - y0)*(x - x0))/(x1 - x0));

		} else {
			fx = new Double(java.lang.Double.POSITIVE_INFINITY);
		}

		return fx;
	}
}
