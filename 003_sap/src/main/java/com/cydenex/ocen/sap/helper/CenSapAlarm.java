package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.sap.persistence.CensapTipoAlarma;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Helper: CenSapAlarm<br>
 * Implements common operations for the alarm modules<br>
 * <br>
 * 
 */
public class CenSapAlarm {

    // Constant members
    // Error messages
    private static final String CEN_ERR_OPERATING_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem"; // Error al procesar un query system de Genesys
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";              // Error al operar con la base de datos

	// Local Variable Declarations
	ResourceBundle       _errorBundle       = null;  // Error messages bundle
	/**
	 * These two belong to each instance, so every instance of this class or a subclass keeps the
	 * bundle and header it was created with.
	 */
	CenRqHeaderData      _stHeader          = null;
	
	// Parameters Declaration
	Long                 _codTypeAlarm       = null;  // Cod_tipo_alarma
	Long                 _codMeasure         = null;  // Cod_medida
	Long                 _opLock             = null;  // lockOptimist

	/**
	 * errorBundle must be a CenSapResourceBundle, because every error path casts it to that type
	 * to look up the message key.
	 */
	public CenSapAlarm(Long codTypeAlarm, Long codMeasure, Long opLock,
			ResourceBundle errorBundle, CenRqHeaderData stHeader) {
		_codTypeAlarm = codTypeAlarm;
		_codMeasure   = codMeasure;
		_opLock       = opLock;
		_errorBundle  = errorBundle; 
		_stHeader     = stHeader;
	}

	/**
	 * Description.- Check if the Measure exist
	 * 
	 * @return boolean
	 */
	public boolean validateCodMeasure() throws BusinessRuleException {
		// Local Variable Declarations
		Log            logInstance       = Log.getInstance();           // write the trace
		// Checks the measure by running the CENSAP_VIEW_MEDIDAS query system with the measure code
		// as its only argument.
		GcqsQuerySystem querySystem      = null;                        // GcqsQuerySystem object
		ResultSet      rsetObtained      = null;                        // ResulSet obtained
		String         szMethodName      = "CENSAP_VIEW_MEDIDAS";       // Query system name
		Vector         vArgumentsList    = null;
		Vector         vArgumentsQuery   = null;
		Vector         vMethodResult     = null;
		boolean        resultado         = false;
		ArrayList      lstResult         = null;

		vArgumentsList  = new Vector();
		vArgumentsQuery = new Vector();
		vMethodResult   = new Vector();
		lstResult       = new ArrayList();

		// A null measure code reaches the query as the text "null" through String.valueOf.
		try {
			logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Inicio del proceso");
			// Adding arguments to the vector
			vArgumentsQuery.addElement(String.valueOf(_codMeasure));
			// Adding internal vector to vector of arguments to pass to the query system object
			vArgumentsList.addElement(vArgumentsQuery);

			// Obtaining object GcqsQuerySystem
			querySystem = new GcqsQuerySystem( szMethodName, vArgumentsList, _stHeader.getUser().getId(),
					_stHeader.getUser().getName(), _stHeader.getProfile()
					.getId(),
					_stHeader.getLanguage().getLanguageCode(), _stHeader
					.getCountry().getCountryCode());
			logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Objeto QuerySystem obtenido");
			// Executing the query system
			querySystem.setConnection(_stHeader.getConn());
			// The query runs on the header's connection, so that connection must be open before
			// execute is called.
			querySystem.execute();
			// Obtaining the ResultSet
			rsetObtained = querySystem.getResultSet("CENSAP_VIEW_MEDIDAS");
			logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"ResultSet obtenido");

			// Only the first row is looked at: true when at least one row matched, false for an
			// empty result.
			resultado=rsetObtained.next();	
		}	

		catch (GcqsQuerySystemException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
			// Query system and database failures both become a BusinessRuleException with code
			// -100, the localized message and the original exception text.
			throw new BusinessRuleException(-100, ((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_OPERATING_QUERY_SYSTEM), e.toString());
		} 
		catch (SQLException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
			throw new BusinessRuleException(-100, ((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
		finally {
			// Close failures are only logged, so they never replace the result or an exception
			// already being thrown.
			try {
				// Closing the ResultSet and the QuerySystem
				if (rsetObtained != null)
					rsetObtained.close();
				if (querySystem != null)
					querySystem.closeStatements();
			} catch (SQLException e) {
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error al cerrar el query system ["+e.toString()+"]");
			}
		}

		return resultado;
	}

	/**
	 * Description.- Check if the alarm type exist
	 * 
	 * @return boolean
	 **/
	public boolean validateTypeAlarm() throws BusinessRuleException {
		// Local Variable Declarations
		Log            logInstance     = Log.getInstance();  // write the trace
		CensapTipoAlarma typeAlarm = null;

		try {
			// The alarm type exists only when read returns a record for the code; a database error
			// becomes a BusinessRuleException instead of false.
			typeAlarm = CensapTipoAlarma.read(_stHeader.getConn(), _codTypeAlarm);
			
			return (typeAlarm == null) ? false : true;
		} catch (SQLException sqle) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+sqle.toString()+"]");
			throw new BusinessRuleException(-100, ((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
		}
	}
	

	/**
	 * @return the codMeasure
	 */
	public Long getCodMeasure() {
		return _codMeasure;
	}

	/**
	 * @param _codMeasure the codMeasure to set
	 */
	public void setCodMeasure(Long _codMeasure) {
		this._codMeasure = _codMeasure;
	}

	/**
	 * @return the codTypeAlarm
	 */
	public Long getCodTypeAlarm() {
		return _codTypeAlarm;
	}

	/**
	 * @param _codTypeAlarm the codTypeAlarm to set
	 */
	public void setCodTypeAlarm(Long _codTypeAlarm) {
		this._codTypeAlarm = _codTypeAlarm;
	}

   /**
	* @return the opLock
	*/
	public Long getOpLock() {
		return _opLock;
	}

   /**
	* @param _opLock the opLock to set
	*/
   public void setOpLock(Long _opLock) {
		this._opLock = _opLock;
   }

}
