/*
 * Parses one whitespace-separated line of 23 version and session identifiers, taken from the
 * fourth cell of the first row of the input list, into one string field per energy series, and
 * exposes each field through a getter. The constructor does all the work by calling fillValues
 * once; after that the object is only read. Parsing is all or nothing: a wrong token count, or any
 * failure while reaching the line, aborts construction with a CenBusinessRuleException, so a built
 * object has every field set from the line.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import com.cydenex.ocen.util.genbundle.DeviceException;

import isf.servlets.BusinessRuleException;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.StringTokenizer;
import java.util.Vector;

public class CenOpeSeHoDetachEnergyVersionIDataOUT {

	public String toString() {

		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Constructor de la clase CenOpeSeHoDetachEnergyVersionIDataOUT
	 * @param vData Vector que contiene la informacion de los desvios de energias para la primera version.
	 * @throws CenBusinessRuleException Si se produce un error en la construccion o el parseo.
	 */
	public CenOpeSeHoDetachEnergyVersionIDataOUT (ArrayList vData) throws CenBusinessRuleException {
		ArrayList vValuesAux = new ArrayList (_INITIAL_SIZE);
		String    sValues 	 = null;

		try {
			// Only the first row of vData is read and any further rows are ignored. A missing row,
			// a row that is not an ArrayList, or a row with fewer than four cells raises an
			// exception here, which the catch below turns into a business error.
			vValuesAux = (ArrayList) vData.get (0);
			sValues = (String) vValuesAux.get (_POS_TRAMA_DATA);
			fillValues (sValues);

		}	catch (Exception ex) {
			// Every exception, including the BusinessRuleException from fillValues, is rewrapped
			// with code -100 and its toString text as both messages, so callers see a single
			// exception type.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					ex.toString(),
					ex.toString());
		}
	}

	/*Requires: sData is the string to parse, with _NUMBER_DATA values.
	Effects: fills the version and session of each data.
	 */
	private void fillValues (String sData)	throws DeviceException,
	MissingResourceException,
	BusinessRuleException {

		// The default StringTokenizer delimiters split on spaces, tabs and line breaks, so a run
		// of whitespace counts as one separator.
		StringTokenizer sDataToken = new StringTokenizer (sData);
		int             iCountTokens = 0;
		String          sVersion = null;

		CenResourceBundle errorBundle = new CenResourceBundle ();

		iCountTokens = sDataToken.countTokens ();

		// Counting the tokens first guarantees the loop below never calls nextToken past the end.
		// A line with 22 or 24 tokens is rejected in the same way, with the bundle's NoDataFound
		// text and code -100.
		if ( iCountTokens != _NUMBER_DATA ) {
			throw new BusinessRuleException ( errorBundle.getString ( "NoDataFound" ),_ERROR_BUSSINES_CODE );
		}

		// The counter is 1-based to match the position constants, and each of the 23 positions
		// names exactly one field, so each token lands in one field. Example: for the line "1 2 3
		// ... 23", getVersionBaseProgram returns "1", getSesionTerciary returns "11",
		// getVersionTerciary returns "12", getVersionTotal returns "19" and getSesionP48 returns
		// "20".
		for (int i = 1; i <= _NUMBER_DATA; i++) {

			sVersion = sDataToken.nextToken ();

			if (i == _iPosBaseProgram) { _sBaseProgram  = sVersion; }
			if (i == _iPosPDBF) { _sPDBF  = sVersion; }
			if (i == _iPosRestrictions) { _sRestrictions      = sVersion; }
			if (i == _iPosDiaryI) { _sDiaryI           = sVersion; }
			if (i == _iPosDiaryII) { _sDiaryII           = sVersion; }
			if (i == _iPosDiaryIII) { _sDiaryIII   = sVersion; }
			if (i == _iPosDiaryIV) { _sDiaryIV  = sVersion; }
			if (i == _iPosDiaryV) { _sDiaryV         = sVersion; }
			if (i == _iPosDiaryVI) { _sDiaryVI        = sVersion; }
			if (i == _iPosDiaryNext) { _sDiaryNext      = sVersion; }
			// From position 11 onward most series take two tokens, with the session first and the
			// version second. Total at 19 takes one token, and each secondary band at 22 and 23
			// takes one token.
			if (i == _iPosPeriodTerciary) { _sTerciarySesion      = sVersion; }
			if (i == _iPosVersionTerciary) { _sTerciaryVersion   = sVersion; }
			if (i == _iPosPeriodDeflection) { _sDeflectionSesion              = sVersion; }
			if (i == _iPosVersionDeflection) { _sDeflectionVersion 		  = sVersion; }
			if (i == _iPosPeriodEmergency) {_sEmergencySesion            = sVersion; }
			if (i == _iPosVersionEmergency) {_sEmergencyVersion    = sVersion; }
			if (i == _iPosPeriodUnavailable) {_sUnavailableSesion            = sVersion; }
			if (i == _iPosVersionUnavailable) {_sUnavailableVersion    = sVersion; }
			if (i == _iPosTotal) { _sTotal            = sVersion; }
			if (i == _iPosPeriodP48) { _sPeriodP48            		  = sVersion; }
			if (i == _iPosVersionP48) { _sVersionP48               = sVersion; }
			if (i == _iPosSecondaryBandToRaise) { _sSecondaryBandToRaise              = sVersion; }
			if (i == _iPosSecondaryBandToLower) { _sSecondaryBandToLower 		  = sVersion; }
		}
	}

	/*Devuelve la version de cada dato.
	 */
	public String getVersionBaseProgram () {
		return _sBaseProgram;
	}

	public String getVersionPDBF () {
		return _sPDBF;
	}

	public String getVersionRestrictions () {
		return _sRestrictions;
	}

	public String getVersionDiaryI () {
		return _sDiaryI;
	}

	public String getVersionDiaryII () {
		return _sDiaryII;
	}

	public String getVersionDiaryIII () {
		return _sDiaryIII;
	}

	public String getVersionDiaryIV () {
		return _sDiaryIV;
	}

	public String getVersionDiaryV () {
		return _sDiaryV;
	}

	public String getVersionDiaryVI () {
		return _sDiaryVI;
	}

	public String getVersionDiaryNext () {
		return _sDiaryNext;
	}

	public String getVersionTerciary () {
		return _sTerciaryVersion;
	}
	/**
	 * The session text comes from position 11, the token just before the version at position 12.
	 */
	public String getSesionTerciary () {
		return _sTerciarySesion;
	}

	public String getVersionDeflection () {
		return _sDeflectionVersion;
	}
	public String getSesionDeflection () {
		return _sDeflectionSesion;
	}

	public String getVersionEmergency () {
		return _sEmergencyVersion;
	}
	public String getSesionEmergency () {
		return _sEmergencySesion;
	}

	public String getVersionUnavailable () {
		return _sUnavailableVersion;
	}
	public String getSesionUnavailable () {
		return _sUnavailableSesion;
	}

	public String getVersionTotal () {
		return _sTotal;
	}

	public String getVersionP48 () {
		return _sVersionP48;
	}
	/**
	 * For P48 the session token is at 20 and the version at 21, because Total at 19 sits between
	 * this pair and the earlier pairs.
	 */
	public String getSesionP48 () {
		return _sPeriodP48;
	}

	public String getVersionSecondaryBandToRaise () {
		return _sSecondaryBandToRaise;
	}

	public String getVersionSecondaryBandToLower () {
		return _sSecondaryBandToLower;
	}

	//Atributos que indican la version y sesion de cada dato.
	private String _sBaseProgram     = _ERROR_INTERFACE;
	private String _sPDBF            = _ERROR_INTERFACE;
	private String _sRestrictions    = _ERROR_INTERFACE;
	private String _sDiaryI          = _ERROR_INTERFACE;
	private String _sDiaryII         = _ERROR_INTERFACE;
	private String _sDiaryIII        = _ERROR_INTERFACE;
	private String _sDiaryIV         = _ERROR_INTERFACE;
	private String _sDiaryV          = _ERROR_INTERFACE;
	private String _sDiaryVI         = _ERROR_INTERFACE;
	private String _sDiaryNext       = _ERROR_INTERFACE;
	private String _sTerciaryVersion = _ERROR_INTERFACE;
	private String _sTerciarySesion  = _ERROR_INTERFACE;
	private String _sDeflectionVersion     = _ERROR_INTERFACE;
	private String _sDeflectionSesion      = _ERROR_INTERFACE;
	private String _sEmergencyVersion      = _ERROR_INTERFACE;
	private String _sEmergencySesion       = _ERROR_INTERFACE;
	private String _sUnavailableVersion    = _ERROR_INTERFACE;
	private String _sUnavailableSesion     = _ERROR_INTERFACE;
	private String _sTotal           = _ERROR_INTERFACE;
	private String _sVersionP48      = _ERROR_INTERFACE;
	private String _sPeriodP48       = _ERROR_INTERFACE;
	private String _sSecondaryBandToRaise = _ERROR_INTERFACE;
	private String _sSecondaryBandToLower = _ERROR_INTERFACE;


	//Atributos que indican la posicion de cada dato en la trama.
	private final int _iPosBaseProgram    = 1;
	/**
	 * Positions are 1-based token indexes within the line, compared with the loop counter in
	 * fillValues. When changing one, keep all 23 values distinct and within 1 to _NUMBER_DATA;
	 * otherwise some field is never assigned and keeps its default.
	 */
	private final int _iPosPDBF           = 2;
	private final int _iPosRestrictions   = 3;
	private final int _iPosDiaryI         = 4;
	private final int _iPosDiaryII        = 5;
	private final int _iPosDiaryIII       = 6;
	private final int _iPosDiaryIV        = 7;
	private final int _iPosDiaryV         = 8;
	private final int _iPosDiaryVI        = 9;
	private final int _iPosDiaryNext      = 10;
	private final int _iPosPeriodTerciary = 11;
	private final int _iPosVersionTerciary = 12;
	private final int _iPosPeriodDeflection = 13;
	private final int _iPosVersionDeflection = 14;
	private final int _iPosPeriodEmergency   = 15;
	private final int _iPosVersionEmergency   = 16;
	private final int _iPosPeriodUnavailable = 17;
	private final int _iPosVersionUnavailable = 18;
	private final int _iPosTotal              = 19;
	private final int _iPosPeriodP48          = 20;
	private final int _iPosVersionP48         = 21;
	private final int _iPosSecondaryBandToRaise = 22;
	private final int _iPosSecondaryBandToLower = 23;

	//Atributos private para la lectura de datos.
	private static final int _INITIAL_SIZE         = 10;

	//Atributo  en el que se guarda el vector con el grupo de horas,
	private static List _vHours   = new Vector (_INITIAL_SIZE);

	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Index of the cell in the first row that holds the line to parse; it is 0-based, unlike the
	 * token positions.
	 */
	private static final int _POS_TRAMA_DATA = 3;
	/**
	 * Must equal the number of distinct position constants, because fillValues demands exactly
	 * this many tokens.
	 */
	private static final int _NUMBER_DATA = 23;
	/**
	 * Default given to every field before parsing. A successful parse overwrites all of them, so a
	 * getter returns "-1" only when the line itself holds that token.
	 */
	private static final String _ERROR_INTERFACE = "-1";
}
