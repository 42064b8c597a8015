package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiRqHeaderData;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Vector;

/**
 * Holds the COD_USU counter for one module and sequential-element id. It formats values as
 * CCCC-SSSSS-YYYY from the functional code, the zero-padded counter and the year the counter
 * belongs to.
 */
public class CenOpeCodUsuData {

	/**
	 * Must produce the same string as the instance getKey, because the factory looks up cached
	 * instances by it.
	 */
	public static String getKey (String in_szModule, String in_szIdSecuencialElementos) {
		return new StringBuffer ().append(in_szModule)
						.append(in_szIdSecuencialElementos).toString();
	}


	//Constructor
	public CenOpeCodUsuData (String in_szModule, String in_szIdSecuencialElementos,
								CenOpeRqHeaderData in_data)
												throws SQLException, GcqsQuerySystemException,
														InvalidResult, BusinessRuleException {

		// Guardar el modulo para el cual se quiere lanzar la secuencia
		// y el IdSecuencialElementos
		setModule (in_szModule);
		// The id must be set first, since getCodFuncional and load both read it. When load finds
		// no row the counter stays 0, so the first value issued is 1.
		setIdSecuencialElementos (in_szIdSecuencialElementos);

		// Obtener el codigo secuencial de elementos funcional
		setCodSecuencialElementos ( getCodFuncional(in_data) );

		// Obtener los datos de la ultima secuencia lanzada
		if (!load (in_data)) {
			// Si no hay resultados no hacer nada.
		}
	}

	/**
	 * Redefinicion del metodo compareTo() para poder ordenar los CenOpeCodUsuData.
	 *
	 * @param o CenOpeCodUsuData
	 * @return  Un valor menor de 0 si *this es menor que el objeto o; 0 si
	 * 		   *this es igual que el objeto o; Un valor mayor de 0 si *this
	 * 		   es mayor que el objeto o.
	 */
	public int compareTo(CenOpeCodUsuData o) {
		int iResult=0;

		// Orders by module, then by id. A null module or id throws NullPointerException.
		iResult = getModule().compareTo(o.getModule());

		if (iResult != 0) {
			return iResult;
		}

		iResult = getIdSecuencialElementos().compareTo(o.getIdSecuencialElementos());

		return iResult;
	}


	/**
	 * Metodo privado para pasar de un long a un String en el que longitud = 5
	 * @return String
	 */
	private String convertCodUsutoString() {
		String szValor=null;
		int iLength=0;

		// Left-pads the counter to five digits, e.g. 42 gives "00042". A counter of 100000 or more
		// is returned as is, so that part of the value grows beyond five characters.
		szValor = String.valueOf(_lCodUsu);
		iLength = szValor.length();
	    if (iLength < _SEQ_LENTH) {
	    	for (int i=0; i<(_SEQ_LENTH-iLength); i++) {
	    		szValor = "0" + szValor;
	    	}
	    	return szValor;
	    } else {
	    	return szValor;
	    }
	}

	/**
	 * Metodo privado para obtener el codigo funcional del identificador de
	 * elementos secuencial.
	 * @return String el valor de codigo funcional
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 */
	private String getCodFuncional (CenOpeRqHeaderData in_data)
												throws BusinessRuleException, InvalidResult {
		CenBdiRqHeaderData rq_header = new CenBdiRqHeaderData ();
		String sValue="";
		int iLength = 0;

		rq_header.setLanguage (in_data.getLanguage());
		rq_header.setProfile  (in_data.getProfile());
		rq_header.setUser     (in_data.getUser());
		rq_header.setCountry  (in_data.getCountry());
		rq_header.setConn     (in_data.getConn());

		// Obtener las caracteristicas generales del elemento secuencial con identificador
		// idSecuencialElementos
		CenBdiSearchElementsHelper searchHelper = new CenBdiSearchElementsHelper ();
		CenBdiSearchElementsData searchData = new CenBdiSearchElementsData ();
		Vector vtIDs = new Vector ();
		searchData.setIdentifType(this._IDENTIF_TYPE);		
		searchData.setIdentif(getIdSecuencialElementos());
		searchData.setIdCharGeneral(this._ID_CHAR_GENERAL);
		// The functional code is read from index 1 of the returned vector. That vector must
		// therefore hold at least two elements, with a String at that position.
		vtIDs = searchHelper.getGeneralCharact(rq_header, searchData);
		sValue = (String)vtIDs.elementAt(1);		
		// The length is taken before any change and drives the padding count.
		iLength = sValue.length();
		
		// Normalises the code to exactly four characters: "ABCDE" becomes "ABCD" and "AB" becomes
		// "  AB". The truncating branch returns through the final statement.
		if (sValue.length() > this._COD_FUN_LENTH) {
			sValue = sValue.substring(0, this._COD_FUN_LENTH);			
		} else if (sValue.length() < this._COD_FUN_LENTH) {
		   	for (int i=0; i<(_COD_FUN_LENTH-iLength); i++) {
		   		sValue = " " + sValue;
		   	}
		   	return sValue;
		} else {
		   	return sValue;
		}
		return sValue;
	}

	/**
	 * Metodo privado para devolver el codigo secuencial de elementos funcional.
	 * @return String
	 */
	private String getCodSecuencialElementos() {
		return _sCodSecuencialElementos;
	}

	/**
	 * Metodo privado que devuelve el codigo de usu.
	 * @return long
	 */
	private long getCodUsu() {
		return _lCodUsu;
	}

	/**
	 * Metodo privado que devuelve el valor del idSecuencialElementos.
	 * @return String
	 */
	private String getIdSecuencialElementos() {
		return _sIdSecuencialElementos;
	}

	/**
	 * Metodo que devuelve la concatenacion del modulo y del idSecuencialElementos.
	 * @return String
	 */
	public String getKey() {
		return new StringBuffer ().append(_sModule).append(_sIdSecuencialElementos).toString();
	}

	/**
	 * Metodo publico para obtener el modulo para el cual se quiere generar la secuencia.
	 * @return String
	 */
	public String getModule() {
		return _sModule;
	}

	/**
	 * Metodo que devuelve el siguiente valor del campo COD_USU, con formato
	 * CCCC-SSSSS-YYYY.
	 * @return String el valor de la secuencia, null si el modulo no es SUIN.
	 */
	public synchronized String getValue() {
		// Synchronized so concurrent callers sharing one cached instance never receive the same
		// counter value. Modules other than SUIN get null.
		String szValue=null;

		// Obtener el valor de la secuencia a devolver
		if ( getModule().equals("SUIN") ) {
			szValue = getValueSUIN ();
		}
		return szValue;
	}

	/**
	 * Metodo privado que devuelve el valor de la secuencia para el modulo SUIN.
	 * @return String devuelve el valor del codUsu para el modulo SUIN.
	 */
	private String getValueSUIN () {

		long lCurrentYear = Calendar.getInstance().get (Calendar.YEAR);

		// Comparar el ano actual con el ultimo que se ha obtenido
		if (getYear() == lCurrentYear) {
			// While the stored year is still current the counter advances. The new value lives in
			// memory only; this class reads the database just once, in load.
			setCodUsu (getCodUsu() + 1);
		} else {
			// A change of year restarts the counter at 1, so the first value of a new year carries
			// 00001.
			setCodUsu (1L);
			setYear (lCurrentYear);
		}

		// Devolver el valor para esta secuencia
		return new StringBuffer ().append(getCodSecuencialElementos()).
			append ("-").
			append (convertCodUsutoString()).
			append ("-").
			append (String.valueOf(getYear())).toString();
	}

	/**
	 * Metodo privado que devuelve el ano de la ultima secuencia obtenida
	 * @return long
	 */
	private long getYear() {
		return _lYear;
	}


	/**
	 * Metodo necesario para poder usar esta clase como clave en un
	 * Hashtable.
	 * @return int
	 */
	public int hashCode() {
	   int iResult=0;  // hashcode

	   // Hashes the module and the functional code, not the id that getKey and compareTo use.
	   iResult = getModule().hashCode() + getCodSecuencialElementos().hashCode();

	   return iResult;
	}

	/**
	 * Metodo que carga los datos de la secuencia segun el modulo para el
	 * cual se genera.
	 * @return Devuelve TRUE si ha cargado datos de la BD, FALSE en caso contrario.
	 *
	 * @param in_data CenOpeRqHeaderData
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private boolean load (CenOpeRqHeaderData in_data) throws SQLException,
														GcqsQuerySystemException {
		boolean bResult=false;

		// The year is set before loading and the query filters on it. A counter from an earlier
		// year is therefore never picked up, and the sequence starts again at 1.
		setYear( Calendar.getInstance().get (Calendar.YEAR) );

		if ( getModule().equals("SUIN") ) {
			bResult = loadSUIN (in_data);
		}

		return bResult;
	}

	private boolean loadSUIN (CenOpeRqHeaderData in_data) throws SQLException,
																GcqsQuerySystemException {
		boolean bResult=false;
		GcqsQuerySystem query = null;
		Vector vtParams = null;
		Vector vtListParams = new Vector(2);
		Vector vtResults = null;

		// Parameter order (year, then id) must match what CENOPE_MET_SUIN_COD_USU expects.
		vtListParams.add( new Long(getYear()).toString() );
		vtListParams.add( getIdSecuencialElementos() );
		vtParams = new Vector(1);
		vtParams.add(vtListParams);

		query = new GcqsQuerySystem(	"CENOPE_MET_SUIN_COD_USU",
										vtParams,
										in_data.getUser().getId(),
										in_data.getUser().getName(),
										in_data.getProfile().getId(),
										in_data.getLanguage().getLanguageCode(),
										in_data.getCountry().getCountryCode());
		query.execute();
		vtResults = query.getResults();

		// Only the first result block is examined. It must belong to CENOPE_QRY_SUIN_COD_USU, and
		// only its first row is used.
		if (vtResults.size()>0) {
			// Obtener el primer vector BEAN no nulo
			String szQueryName = "CENOPE_QRY_SUIN_COD_USU";
			Vector vtBeans = (Vector) vtResults.elementAt(0);
			if ( ((String)vtBeans.elementAt(0)).equals(szQueryName) ) {
				if (vtBeans.elementAt(1) != null) {
					ResultSet rs = (ResultSet) vtBeans.elementAt(1);
					if (rs.next()) {
						// COD_USU arrives as text, so a non-numeric value throws
						// NumberFormatException.
						setCodUsu (Long.parseLong( rs.getString("COD_USU") ) );
						bResult = true;
					}
				    if (rs != null) {
				        rs.close();
				    }
				}
			}

		}

		return bResult;
	}

	/**
	 * Metodo privado de modificacion del codigo secuencial de elementos.
	 * @param in_szCodSecuencialElementos String
	 */
	private void setCodSecuencialElementos(String in_szCodSecuencialElementos) {
		_sCodSecuencialElementos = in_szCodSecuencialElementos;
	}

	/**
	 * Metodo privado para asignar el valor del codUsu.
	 * @param in_lCodUsu long
	 */
	private void setCodUsu(long in_lCodUsu) {
		_lCodUsu = in_lCodUsu;
	}

	/**
	 * Metodo privado para asignar el valor del idSecuencialElementos.
	 * @param in_szIdSecuencialElementos String
	 */
	private void setIdSecuencialElementos(String in_szIdSecuencialElementos) {
		_sIdSecuencialElementos = in_szIdSecuencialElementos;
	}

	/**
	 * Metodo privado de modificacion del modulo para el cual se debe generar la secuencia.
	 * @param in_szModule String
	 */
	private void setModule(String in_szModule) {
		_sModule = in_szModule;
	}

	/**
	 * Metodo que asigna el ano de la ultima secuencia obtenida
	 * @param in_lYear long
	 */
	private void setYear(long in_lYear) {
		_lYear = in_lYear;
	}



	//-------------------------------------------------------------------------------------------
	// CONSTANTES
	//-------------------------------------------------------------------------------------------
    private final int _SEQ_LENTH = 5;
    /**
     * Width of the CCCC part of the value; _SEQ_LENTH above is the width of the SSSSS part.
     */
    private final int _COD_FUN_LENTH = 4;
    /**
     * These two search keys are passed to getGeneralCharact to select the characteristic that
     * supplies the functional code.
     */
    private final String _IDENTIF_TYPE = "3";
    private final String _ID_CHAR_GENERAL = "4";


	//-------------------------------------------------------------------------------------------
	// VARIABLES
	//-------------------------------------------------------------------------------------------
	private long _lCodUsu=0;
	private long _lYear=0;
	private String _sCodSecuencialElementos=null;
	private String _sIdSecuencialElementos=null;
	private String _sModule=null;

}
