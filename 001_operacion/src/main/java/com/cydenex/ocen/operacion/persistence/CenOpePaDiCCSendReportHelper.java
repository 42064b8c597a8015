package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CenOpePaDiCCSendReportHelper {

	/** TAMAÑO INICIAL DE LA COLECCIÓN */
	private static final int _INITIAL_SIZE = 10;
	private static final String _STR_METHOD_PADICC_OBTENER_CONCEPTOS = "CENOPE_MET_PADICC_OBTENER_CONCEPTOS";


	/**
	 * Debuelve el valor horario de un string con el formato HH:MM
	 * 
	 * @param sHour Hora que vamos a extraer del string.
	 * @return int Hora que le indicamos en el string.
	 */
	public static int getHourOfDay(String sHour) {
		String sHourOfDay = "";
		int iHourOfDay = 0;
		
		if (sHour != null) {
			// Reads the first two characters: "09:30" gives 9, null gives -1. A string shorter
			// than two characters throws StringIndexOutOfBoundsException, and non-digits throw
			// NumberFormatException.
			sHourOfDay = sHour.substring(0, 2);
			iHourOfDay = Integer.parseInt(sHourOfDay);
		} else
			iHourOfDay = -1;
		return iHourOfDay;
	}

	/**
	 * Debuelve el valor minuto de un string con el formato HH:MM
	 * 
	 * @param sMin Cadena con la que se quiere extraer el valor minuto
	 * @return int Valor minuto de la cadena que se le pasa
	 */
	public static int getMinOfDay(String sMin) {
		String sMinOfDay = "";
		int iMinOfDay = 0;

		if (sMin != null) {
			// Reads everything from index 3, so HH must be zero-padded: "09:30" gives 30, but
			// "9:30" gives 0.
			sMinOfDay = sMin.substring(3);
			iMinOfDay = Integer.parseInt(sMinOfDay);
		} else
			iMinOfDay = -1;
		return iMinOfDay;
	}

	/**
	 * Método que redondea un double a dos decimales.<br>
	 * Si el valor redondeado sólo tiene un decimal, se le añade un cero
	 * para que la cadena tenga siempre dos decimales.
	 * 
	 * 
	 * @param dValor valor que queremos redondear.
	 * @return String cadena resultante con formato de dos decimales.
	 */
	public static String roundDecimal(double dValor) {
		double dResultado = 0;
		String str_valor = "";
		int n_posicion = 0;
		Double refValor = new Double(dValor);

		if (!refValor.isInfinite() && !refValor.isNaN()) { // Infinite y NaN no se redondean.
			// new BigDecimal(double) takes the exact binary value, so 2.675 (stored just below it)
			// rounds to 2.67.
			dResultado = new BigDecimal(dValor).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			str_valor = String.valueOf(dResultado);
			n_posicion = str_valor.indexOf('.');
			// Pads a single decimal: 2.5 becomes "2.50" and 3.0 becomes "3.00". Values of 10^7 or
			// more print in E notation (e.g. "1.0E7") and are returned unpadded. NaN and infinite
			// inputs return "".
			if ((str_valor.length() - 2) == n_posicion) {
				if (n_posicion != -1) {
					// Solo rellenamos cuando hay un único decimal tras el punto.
					str_valor = (str_valor + '0');
				}
			}
		}

		return str_valor;
	}

	/**
	 * Redondeo con una posición decimal.
	 * 
	 * @param dValor Double a redondear
	 * @return double Double redondeadp con 1 posición decimal.
	 */
	public static double roundOneDecimal(double dValor) {
		// NaN and infinite inputs return 0.0.
		double dResultado = 0.0;
		Double refValor = new Double(dValor);

		if (!refValor.isInfinite() && !refValor.isNaN()) { // Infinite y NaN no se redondean.
			dResultado = new BigDecimal(dValor).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			Log.getInstance().trace(String.valueOf(dResultado));
		}
		return dResultado;
	}


	/**
	 * Recupera los conceptos de una central
	 * 
	 * @param header Cabecera de la sesión
	 * 
	 * @param sCentral Central para la que se recuperan los conceptos
	 * 
	 * @return Hashtable Conceptos de la central, código - descripción
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 * @exception GcqsQuerySystemException
	 * @exception BusinessRuleException
	 */
	public static Hashtable getConceptosPaDiCC(CenOpeRqHeaderData header, String sCentral)
			throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {

		// Keyed by CONCEPTO; a repeated concept keeps the last description. Hashtable rejects null
		// values, so a NULL DESCRIPTION throws NullPointerException.
		Hashtable htConceptos = new Hashtable(_INITIAL_SIZE);
		Integer iConcepto = null;
		String sDescripcion = "";

		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector(_INITIAL_SIZE);
		List vecArgsList = new Vector(_INITIAL_SIZE);
		List vecResults = new Vector(_INITIAL_SIZE);
		List vecAux = new Vector(_INITIAL_SIZE);

		vecArgs.add(sCentral);
		vecArgsList.add(vecArgs);

		try {
			querySystem = new GcqsQuerySystem(_STR_METHOD_PADICC_OBTENER_CONCEPTOS, (Vector) vecArgsList,
					header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(),
					header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();
			// With no result sets the table comes back empty.
			if (vecResults.size() > 0) {
				vecAux = (Vector) vecResults.get(0);
				rset = (ResultSet) vecAux.get(1);
				while (rset.next()) {

					iConcepto = new Integer(rset.getInt("CONCEPTO"));
					sDescripcion = rset.getString("DESCRIPCION");

					htConceptos.put(iConcepto, sDescripcion);
				}

				if (rset != null) {

					rset.close();
				}
			}

		}

		finally {
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}

		return htConceptos;
	}

	/**
	 * Representación del objeto como cadena
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

}
