package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import com.cydenex.ocen.util.genbundle.DeviceException;

import isf.servlets.BusinessRuleException;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.MissingResourceException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds, for each hour label of one day, the energy value of each series as a string. Values are
 * read from a row of whitespace-separated strings, and a per-hour total of the first fourteen
 * series is added.
 */
public class CenOpeSeHoDetachEnergyIDataOUT {

	public String toString() {

		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Constructor de la clase CenOpeSeHoDetachEnergyIDataOUT
	 * @param vData Vector que contiene la informacion de los desvios de energias para la primera version.
	 * @param sDate Fecha del dia a tratar.
	 * @throws CenBusinessRuleException Si se produce un error en la construccion o el parseo.
	 */
	public CenOpeSeHoDetachEnergyIDataOUT (ArrayList vData, String sDate) throws CenBusinessRuleException {
		// Timestamp.valueOf needs the "yyyy-mm-dd hh:mm:ss" form. It runs before the try, so a
		// malformed date leaves as IllegalArgumentException rather than CenBusinessRuleException.
		// Hours are counted from this instant to the end of its day, so a time other than midnight
		// gives a shorter list.
		Timestamp tsDate = Timestamp.valueOf ( sDate );
		ArrayList vValuesAux = new ArrayList (_INITIAL_SIZE);
		String    sValues 	 = null;

		try {
			// The hours list must be built first. Every fillValues call maps tokens onto these
			// labels, and the list size (23, 24 or 25) picks the mapping.
			_vHours = this.obtainHoursList(tsDate);
			// Only the first row is read. Its element at each _iPos index must be a String,
			// otherwise the cast fails and is wrapped below.
			vValuesAux = (ArrayList) vData.get (0);

			sValues = (String) vValuesAux.get (_iPosBaseProgram);
			fillValues ( _hmBaseProgram, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosPDBF);
			fillValues (_hmPDBF, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosRestrictions);
			fillValues (_hmRestrictions, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosDiaryI);
			fillValues (_hmDiaryI, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosDiaryII);
			fillValues (_hmDiaryII, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosDiaryIII);
			fillValues (_hmDiaryIII, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosDiaryIV);
			fillValues (_hmDiaryIV, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosDiaryV);
			fillValues (_hmDiaryV, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosDiaryVI);
			fillValues (_hmDiaryVI, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosDiaryNext);
			fillValues (_hmDiaryNext, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosTerciary);
			fillValues (_hmTerciary, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosDeflection);
			fillValues (_hmDeflection, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosEmergency);
			fillValues (_hmEmergency, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosUnavailable);
			fillValues (_hmUnavailable, sValues, _vHours);

			// Must run after the fourteen series above are filled and before P48 and the secondary
			// bands, which are not part of the total.
			fillTotal (_vHours);

			sValues = (String) vValuesAux.get (_iPosP48);
			fillValues (_hmP48, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosSecondaryBandToRaise);
			fillValues (_hmSecondaryBandToRaise, sValues, _vHours);

			sValues = (String) vValuesAux.get (_iPosSecondaryBandToLower);
			fillValues (_hmSecondaryBandToLower, sValues, _vHours);

		}	catch (Exception ex) {
			// Any failure is rethrown with code -100 and ex.toString() as both messages. This
			// covers a bad cast, a missing index, a wrong token count and an unparseable number.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					ex.toString(),
					ex.toString());
		}
	}

	//Efects: calcula el total de energias.
	private void fillTotal (List vHours) throws DeviceException,
	MissingResourceException,
	BusinessRuleException {

		int    iSizeHours = 0;
		iSizeHours = vHours.size ();

		String sHour     = null;
		double dTotal    = 0.0;
		String sTotal    = "";
		String sValue   = "";
		iSizeHours = vHours.size ();

		// Every hour label must be present in each of the fourteen maps, or replace fails with a
		// NullPointerException. Example: "1,5" and "2" add up to 3.5, stored as "3.5" with a dot
		// whatever the input separator.
		for ( int i = 0 ; i < iSizeHours ; i++ ) {
			sHour =  (String)vHours.get (i);
			dTotal = 0.0;

			sValue = (String)_hmBaseProgram.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmPDBF.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmRestrictions.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmDiaryI.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmDiaryII.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmDiaryIII.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmDiaryIV.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmDiaryV.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmDiaryVI.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmDiaryNext.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmTerciary.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmDeflection.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmEmergency.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			sValue = (String)_hmUnavailable.get (sHour);
			//valor energia puede tener decimales y con separador coma
			sValue = sValue.replace(',', '.');
			dTotal = dTotal + Double.parseDouble (sValue);

			// Double.toString switches to exponent form from ten million up, so 12000000 is stored
			// as "1.2E7".
			sTotal =  String.valueOf (dTotal);

			_hmTotal.put (sHour, sTotal);
		}

	}

	/*Requires: sData is the string to parse, vHours is the list of hours of the day.
	Effects: fills hmTabla with the value of each hour.
	 */
	private void fillValues (HashMap hmTabla, String sData, List vHours)	throws DeviceException,
	MissingResourceException,
	BusinessRuleException {

		StringTokenizer sDataToken = new StringTokenizer (sData);
		int             iCountTokens = 0;
		int             iSizeHours = 0;
		iSizeHours = vHours.size ();
		String sHour = null;
		Double dValue    = null;
		String sNumAux   = null;

		CenResourceBundle errorBundle = new CenResourceBundle ();

		iCountTokens = sDataToken.countTokens ();

		// Every series carries 25 values whatever the length of the day. Any other count is
		// rejected with "NoDataFound" and code -100.
		if ( iCountTokens != _NUMBER_HOURS ) {
			throw new BusinessRuleException ( errorBundle.getString ( "NoDataFound" ),_ERROR_BUSSINES_CODE );
		}

		// If the list size is not 23, 24 or 25, no branch runs and the map stays empty, which
		// later fails in fillTotal.
		if ( iSizeHours == _DAY_23_HOUR ) {

			for (int i = 0; i < iSizeHours; i++) {

				sHour =  (String)vHours.get (i);

				//En los dias de 23 horas los datos traen igualmente el valor
				//de la hora que no existe, que hay que saltar.
				if (  i == _POS_EMPTY_DAY_23_HOUR ) {
					// The token at index 2 belongs to the hour that does not exist and is
					// discarded. Labels 0..22 therefore read tokens 0, 1, 3..23, and the 25th
					// token is never read.
					sDataToken.nextToken ();
				}

				sNumAux = sDataToken.nextToken ();

				// An existing entry is never overwritten, so the first value for a label wins.
				if (!hmTabla.containsKey (sHour) ) {
					hmTabla.put (sHour, sNumAux);
				}
			}
		}

		if ( iSizeHours == _DAY_24_HOUR ) {

			for (int i = 0; i < iSizeHours; i++) {

				sHour =  (String)vHours.get (i);

				// Tokens 0..23 go to labels 0..23, and the 25th token is not read.
				sNumAux = sDataToken.nextToken ();

				if (!hmTabla.containsKey (sHour) ) {
					hmTabla.put (sHour, sNumAux);
				}
			}
		}

		//En los dias de 25 horas el valor de la hora repetida viene en la
		//penultima posicion de los datos y el de la ultima hora en la ultima.
		if (  iSizeHours == _DAY_25_HOUR ) {
			String sHourAux = null;

			for (int i = 0; i < iSizeHours; i++) {

				// The repeated hour takes no token here. Its label is saved and filled at the last
				// index, and from index 4 on, label i reads token i-1.
				if (i == _HOUR_REPEAT) {
					sHourAux = (String)vHours.get (i);

				} else {
					if (i == _POS_END_HOUR_DATA) {
						// At the last label the penultimate token goes to the saved repeated hour
						// and the last token to the final hour. Example: labels 0..2 take tokens
						// 0..2, labels 4..23 take tokens 3..22, label 3 takes token 23 and label
						// 24 takes token 24.
						sNumAux = sDataToken.nextToken ();
						if (!hmTabla.containsKey (sHourAux) ) {
							hmTabla.put (sHourAux, sNumAux);
						}
						sHour =  (String)vHours.get (i);
						sNumAux = sDataToken.nextToken ();
						if (!hmTabla.containsKey (sHour) ) {
							hmTabla.put (sHour, sNumAux);
						}

					} else {
						sHour =  (String)vHours.get (i);
						sNumAux = sDataToken.nextToken ();
						if (!hmTabla.containsKey (sHour) ) {
							hmTabla.put (sHour, sNumAux);
						}
					}
				}
			}
		}
	}

	/*Effects: devuelve una lista con el intervalo de cada hora del dia ("HH - HH"),
	 * marcando con " (*)" la hora repetida en los dias de 25 horas.
	 */
	private ArrayList obtainHoursList (Timestamp tsDate) {
		// Labels are "HH - HH" in the default time zone of Calendar.getInstance; the last hour of
		// a normal day is "23 - 00". The fixed positions used in fillValues rely on where in this
		// list the clock change lands.
		ArrayList       vHours                = new ArrayList (_INITIAL_SIZE);
		long            lTime                 = 0;
		int             iHourOfDay            = 0;
		int             iHourOfDayAux         = 0;
		long            lNextTime             = 0;
		int             iNextHourOfDay        = 0;
		String          sNextHoraFormateada   = "";
		String          sHoraFormateada       = "";
		SimpleDateFormat hourTimeFormat       = new SimpleDateFormat ("HH");
		Timestamp       tsFechaHoraMedida     = new Timestamp (tsDate.getTime());
		Calendar        cal                   = Calendar.getInstance ();
		Calendar        calNextHour           = Calendar.getInstance ();

		calNextHour.setTime ( new Date ( tsFechaHoraMedida.getTime() ) );
		cal.setTime ( new Date ( tsFechaHoraMedida.getTime() ) );

		lTime = cal.getTime().getTime();
		tsFechaHoraMedida = new Timestamp (lTime);
		sHoraFormateada = hourTimeFormat.format (tsFechaHoraMedida);

		// calNextHour is kept exactly one hour ahead of cal. Calendar.add moves by elapsed time,
		// so across a clock change the wall-clock hour can jump or repeat.
		calNextHour.add ( Calendar.HOUR, 1 );
		iNextHourOfDay = calNextHour.get ( Calendar.HOUR_OF_DAY );
		lNextTime = calNextHour.getTime().getTime();
		tsFechaHoraMedida = new Timestamp (lNextTime);
		sNextHoraFormateada = hourTimeFormat.format (tsFechaHoraMedida);

		sHoraFormateada = sHoraFormateada.concat(_INTERVAL_HOURS_PREFIX);
		sHoraFormateada = sHoraFormateada.concat(sNextHoraFormateada);
		vHours.add (sHoraFormateada);
		int iNumberHoursOfDay = obtainNumberHoursOfDay ( tsDate );

		// The first label is already added, so the loop adds the rest and the list ends with
		// exactly obtainNumberHoursOfDay labels.
		for (int i = 0; i < iNumberHoursOfDay - 1; i++) {
			iHourOfDay = cal.get(Calendar.HOUR_OF_DAY);
			cal.add ( Calendar.HOUR, 1 );
			iHourOfDayAux = cal.get (Calendar.HOUR_OF_DAY);
			lTime = cal.getTime().getTime();

			calNextHour.add ( Calendar.HOUR, 1 );
			iNextHourOfDay = calNextHour.get ( Calendar.HOUR_OF_DAY );
			lNextTime = calNextHour.getTime().getTime();

			//Si por el cambio de hora la hora siguiente coincide con la actual,
			//el fin del intervalo se toma una hora mas adelante.
			if (iNextHourOfDay == iHourOfDayAux) {
				// The interval end is taken from one hour later, then calNextHour is stepped back
				// so it stays one hour ahead of cal. Example: if both read 02 after the clock goes
				// back, the label ends at 03 instead of 02.
				calNextHour.add (Calendar.HOUR, 1);
				iNextHourOfDay = calNextHour.get (Calendar.HOUR_OF_DAY);
				lNextTime = calNextHour.getTime ().getTime ();
				calNextHour.add (Calendar.HOUR, -1);
			}

			// Adding an hour did not change the wall-clock hour, so this is the second pass
			// through a repeated hour. The " (*)" suffix keeps its map key distinct from the first
			// pass.
			if ( iHourOfDay == iHourOfDayAux ) {
				tsFechaHoraMedida = new Timestamp(lTime);
				sHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);
				tsFechaHoraMedida = new Timestamp(lNextTime);
				sNextHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);

				sHoraFormateada = sHoraFormateada.concat(_INTERVAL_HOURS_PREFIX);
				sHoraFormateada = sHoraFormateada.concat(sNextHoraFormateada);
				sHoraFormateada = sHoraFormateada.concat(_25_HOURS_DAY_PREFIX);

			} else {
				tsFechaHoraMedida = new Timestamp(lTime);
				sHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);

				tsFechaHoraMedida = new Timestamp(lNextTime);
				sNextHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);
				sHoraFormateada = sHoraFormateada.concat(_INTERVAL_HOURS_PREFIX);
				sHoraFormateada = sHoraFormateada.concat(sNextHoraFormateada);
			}

			vHours.add (sHoraFormateada);
		}

		return vHours;
	}

	/*Efects: devuelve el numero de horas que hay en la fecha date.
	 */
	private int obtainNumberHoursOfDay (Timestamp tsDate)  {
		int    iNumberHours = 0;
		int    iDayOfYear   = 0;
		int    iDayOfYearAux   = 0;
		Calendar cal        = Calendar.getInstance ();
		cal.setTime ( new Date ( tsDate.getTime() ) );
		iDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		iDayOfYearAux = cal.get(Calendar.DAY_OF_YEAR);

		// Counts elapsed hours until the day of year changes: 24 normally, and 23 or 25 on
		// clock-change days when tsDate is midnight. Year end is caught too, since the day of year
		// drops back to 1.
		while (iDayOfYear == iDayOfYearAux) {
			cal.add ( Calendar.HOUR, 1 );
			iDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
			iNumberHours++;
		}

		return iNumberHours;
	}

	/*Devuelve el vector en el que se incluyen todas las horas de un dia,
	 * teniendo en cuenta los dias de 23 y 25 horas.
	 */
	public List getHours () {
		return _vHours;
	}

	/*Devuelve el programa base para cada hora.
	 */
	public HashMap getBaseProgram () {
		return _hmBaseProgram;
	}

	public HashMap getPDBF () {
		return _hmPDBF;
	}

	public HashMap getRestrictions () {
		return _hmRestrictions;
	}

	public HashMap getDiaryI () {
		return _hmDiaryI;
	}

	public HashMap getDiaryII () {
		return _hmDiaryII;
	}

	public HashMap getDiaryIII () {
		return _hmDiaryIII;
	}

	public HashMap getDiaryIV () {
		return _hmDiaryIV;
	}

	public HashMap getDiaryV () {
		return _hmDiaryV;
	}

	public HashMap getDiaryVI () {
		return _hmDiaryVI;
	}

	public HashMap getDiaryNext () {
		return _hmDiaryNext;
	}

	public HashMap getTerciary () {
		return _hmTerciary;
	}

	public HashMap getDeflection () {
		return _hmDeflection;
	}

	public HashMap getEmergency () {
		return _hmEmergency;
	}

	public HashMap getUnavailable () {
		return _hmUnavailable;
	}

	public HashMap getTotal () {
		return _hmTotal;
	}

	public HashMap getP48 () {
		return _hmP48;
	}

	public HashMap getSecondaryBandToRaise () {
		return _hmSecondaryBandToRaise;
	}

	public HashMap getSecondaryBandToLower () {
		return _hmSecondaryBandToLower;
	}

	//Atributos que indican la energia en cada hora.
	private HashMap _hmBaseProgram        = new HashMap (_INITIAL_SIZE);
	private HashMap _hmPDBF               = new HashMap (_INITIAL_SIZE);
	private HashMap _hmRestrictions       = new HashMap (_INITIAL_SIZE);
	private HashMap _hmDiaryI             = new HashMap (_INITIAL_SIZE);
	private HashMap _hmDiaryII            = new HashMap (_INITIAL_SIZE);
	private HashMap _hmDiaryIII           = new HashMap (_INITIAL_SIZE);
	private HashMap _hmDiaryIV            = new HashMap (_INITIAL_SIZE);
	private HashMap _hmDiaryV             = new HashMap (_INITIAL_SIZE);
	private HashMap _hmDiaryVI            = new HashMap (_INITIAL_SIZE);
	private HashMap _hmDiaryNext          = new HashMap (_INITIAL_SIZE);
	private HashMap _hmTerciary           = new HashMap (_INITIAL_SIZE);
	private HashMap _hmDeflection         = new HashMap (_INITIAL_SIZE);
	private HashMap _hmEmergency          = new HashMap (_INITIAL_SIZE);
	private HashMap _hmUnavailable        = new HashMap (_INITIAL_SIZE);
	private HashMap _hmTotal              = new HashMap (_INITIAL_SIZE);
	private HashMap _hmP48                = new HashMap (_INITIAL_SIZE);
	private HashMap _hmSecondaryBandToRaise = new HashMap (_INITIAL_SIZE);
	private HashMap _hmSecondaryBandToLower = new HashMap (_INITIAL_SIZE);


	//Atributos que indican la posicion de cada dato en el vector.
	private final int _iPosBaseProgram = 2;
	private final int _iPosPDBF              = 5;
	private final int _iPosRestrictions      = 8;
	private final int _iPosDiaryI            = 11;
	private final int _iPosDiaryII           = 14;
	private final int _iPosDiaryIII          = 17;
	private final int _iPosDiaryIV           = 20;
	private final int _iPosDiaryV            = 23;
	private final int _iPosDiaryVI           = 26;
	private final int _iPosDiaryNext         = 29;
	private final int _iPosTerciary         = 32;
	private final int _iPosDeflection        = 35;
	private final int _iPosEmergency         = 38;
	private final int _iPosUnavailable       = 41;
	private final int _iPosTotal             = 44;
	private final int _iPosP48               = 47;
	private final int _iPosSecondaryBandToRaise = 50;
	private final int _iPosSecondaryBandToLower = 53;

	//Atributos private para la lectura de datos.
	private static final int _INITIAL_SIZE         = 10;
	/**
	 * Last label index on a 25-hour day, where two tokens are read.
	 */
	private static final int _POS_END_HOUR_DATA = 24;
	/**
	 * Token index discarded on a 23-hour day.
	 */
	private static final int _POS_EMPTY_DAY_23_HOUR   = 2;
	private static final int _DAY_25_HOUR   = 25;
	private static final int _DAY_24_HOUR   = 24;
	private static final int _DAY_23_HOUR   = 23;
	/**
	 * Fixed token count of every series string; fillValues drops or relocates tokens to fit 23 or
	 * 25 labels.
	 */
	private static final int _NUMBER_HOURS   = 25;
	/**
	 * Label index of the repeated hour on a 25-hour day, the one marked " (*)".
	 */
	private static final int _HOUR_REPEAT   = 3;
	private static final String _25_HOURS_DAY_PREFIX   = " (*)";

	private static final String _INTERVAL_HOURS_PREFIX = " - ";

	//Atributo  en el que se guarda el vector con el grupo de horas,
	private List _vHours   = new Vector (_INITIAL_SIZE);

	private static final int _ERROR_BUSSINES_CODE = -100;
}
