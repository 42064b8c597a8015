package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.sap.persistence.CensapAlarmasHis;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Helper: CenSapAlarmHis<br>
 * Allow to maintenance alarms<br>
 * <br>
 * 
 */
public class CenSapAlarmHis extends CenSapAlarm {

	// Constant members 
	// Error messages
	private static final String CEN_ERR_OPERATING_QUERY_SYSTEM  = "ErrorWhileOperatingQuerySystem";        // Error al procesar un query system de Genesys
	private static final String CEN_ERR_OPERATING_DB             = "ErrorWhileOperatingDatabase";           // Error al operar con la base de datos
	private static final String CEN_ERR_CORRUPTED_DATA           = "CorruptedData";                         // Datos del registro inconsistentes
	private static final String CEN_ERR_REG_MODIFIED             = "RegisterWasModified";                   // El registro ha sido modificado
	private static final String CEN_ERR_MEASURE_NOT_EXIT         = "MeasureNotExit";                        // La Medida no existe
	private static final String CEN_ERR_COD_TYPE_ALARM_NOT_EXIT  = "CodTypeAlarmNotExit";                   // El Cod tipo alarma no existe
	private static final String CEN_ERR_STATE_ALARM_NOT_EXIT     = "StateAlarmNotExit";                     // Estado de la alarma no existe
	private static final String CEN_ERR_TAKE_ALARM_HIS			 = "ErrorTakeAlarmHis";						// Error al obtener el registro de la alarma
	/*
	 * Parameters Declaration
    */   
	Timestamp		     _dateAlarm         = null;                        // Fecha_hora_alta
    /**
     * Code of the state the alarm is moved to; it must exist in CENSAP_VIEW_SAP_ESTADOS_ALARMAS
     * before changeStateAlarm writes it.
     */
    Long                 _newStateAlarm     = null;                        // nuevo estado de la alarma 
    Long                 _idAlarm           = null;                        // id alarma
	
	/**
	 * Constructor of the client
	 * 
	 * 
	 */
	public CenSapAlarmHis(Long idAlarm, Long codTypeAlarm, Long codMeasure, Timestamp dateAlarm, Long newStateAlarm,
			             Long opLock, ResourceBundle errorBundle, CenRqHeaderData stHeader) {
		// The base constructor also stores the bundle and header in this instance's fields.
		super(codTypeAlarm, codMeasure, opLock, errorBundle, stHeader);
		_idAlarm       = idAlarm;
		_dateAlarm     = dateAlarm;
		_newStateAlarm = newStateAlarm;
	}
	
	/**
	 * Description.- Check if the State Alarm exist
	 * 
	 * @return boolean
	 **/
	public boolean validateNewStateAlarm () throws BusinessRuleException {
		// Local Variable Declarations
		Log            logInstance      = Log.getInstance();              // write the trace
		// Checks the new state through the CENSAP_VIEW_SAP_ESTADOS_ALARMAS query system, with the
		// state code as its only argument.
		GcqsQuerySystem querySystem      = null;                        // GcqsQuerySystem object
		ResultSet      rsetObtained      = null;                        // ResulSet obtained
		String         szMethodName      = "CENSAP_VIEW_SAP_ESTADOS_ALARMAS";       // Query system name
		Vector         vArgumentsList    = null;    
		Vector         vArgumentsQuery   = null;
		Vector         vMethodResult     = null;
		boolean        resultado         = false;
		ArrayList      lstResult         = null;  
		
		vArgumentsList  = new Vector();
		vArgumentsQuery = new Vector();
        vMethodResult   = new Vector();
        lstResult       = new ArrayList();
        
        try {
        	logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Inicio del proceso");   		
        	// Adding arguments to the vector
        	vArgumentsQuery.addElement(String.valueOf(_newStateAlarm));
        	// Adding internal vector to vector of arguments to pass to the query system object
        	vArgumentsList.addElement(vArgumentsQuery);

    	    // Obtaining object GcqsQuerySystem           
	        querySystem = new GcqsQuerySystem( szMethodName, vArgumentsList, _stHeader.getUser().getId(),
	            _stHeader.getUser().getName(), _stHeader.getProfile().getId(),
	            _stHeader.getLanguage().getLanguageCode(), _stHeader.getCountry().getCountryCode());
            logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Objeto QuerySystem obtenido");
               // Executing the query system
            querySystem.setConnection( _stHeader.getConn() );
            querySystem.execute();
            // Obtaining the ResultSet
            rsetObtained = querySystem.getResultSet("CENSAP_VIEW_SAP_ESTADOS_ALARMAS");
            logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"ResultSet obtenido");
            
			// True only when at least one row matched; a null state is sent as the text "null".
			resultado=rsetObtained.next();	
        }
        
	    catch(GcqsQuerySystemException e) {
	    	logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
	    	throw new BusinessRuleException(-100, ((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_OPERATING_QUERY_SYSTEM), e.toString()); 
	    }
	    catch(SQLException e) {
	    	logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
	    	throw new BusinessRuleException(-100, ((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
	    }
		finally {
			try {
				// Closing the ResultSet and the QuerySystem
				if (rsetObtained != null)
					rsetObtained.close();
				if (querySystem != null)
					querySystem.closeStatements();
			}
			catch(SQLException e){
	        	logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error al cerrar el query system ["+e.toString()+"]");
			}
		}
	    	    
	    return resultado;	
	}
	
	/**
	 * Moves one history alarm to the new state and marks it as acknowledged by the current user.
	 */
	public void changeStateAlarm() throws  BusinessRuleException {
		// Local Variable Declarations
		Log            logInstance              = Log.getInstance();        // write the trace
		CensapAlarmasHis alarmHis 	            = null;                     // Obtain alarma_his
		Date           fecHorAct                = new Date(System.currentTimeMillis());
		
		// Checks run in this order: measure, alarm type, new state. The first one that fails
		// throws, so later queries never run and nothing is written.
		if (validateCodMeasure() == false) {
			throw new BusinessRuleException(((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_MEASURE_NOT_EXIT), -100);
		}	
		else {
			if (validateTypeAlarm() == false) {
				throw new BusinessRuleException(((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_COD_TYPE_ALARM_NOT_EXIT), -100);
			}				
			else {
				if (validateNewStateAlarm() == false) {
					throw new BusinessRuleException(((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_STATE_ALARM_NOT_EXIT), -100);
				}	
			}
		}
		
	    // The record is read by id alone; measure, type and date are only used by the checks
	    // above.
	    try {
	        SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatoFecha.format(_dateAlarm);		    
	        alarmHis = CensapAlarmasHis.read(_stHeader.getConn(), _idAlarm);
	        // A missing history record is reported with the ErrorTakeAlarmHis message rather than
	        // as a database error.
	        if(alarmHis == null){
	        	throw new BusinessRuleException(((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_TAKE_ALARM_HIS), -100);
	        }
	        //	Comprobar si el registro ha sido modificado o no
	        if (_opLock != alarmHis.getOptimistLock()) {
	        	// The stored lock must match the one the caller loaded, so that a change made by
	        	// someone else in between is refused instead of overwritten.
	        	throw new BusinessRuleException(((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_REG_MODIFIED), -100);
	        }
     
        	// FS-Lock Attribute
        	alarmHis.setOptimistLock(_opLock);
        	// Filling the rest of Atributes
        	alarmHis.setEstado(_newStateAlarm);
        	// Update time is the current date, taken once when the method starts.
        	alarmHis.setFecHorAct(fecHorAct);
        	// The same user id is stored twice: as text for the updating user and as a number for
        	// the user who acknowledged the alarm.
        	alarmHis.setCodUsuarioAct(Long.toString(_stHeader.getUser().getId()));
        	alarmHis.setUsrReconoce(_stHeader.getUser().getId());
        	
    		// Method update to update the row in the alarm history table
        	alarmHis.update(_stHeader.getConn());	
		} catch (SQLException sqle) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+sqle.toString()+"]");
			throw new BusinessRuleException(-100, ((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
		} catch(GcgcCorruptedRegisterException gcre) {
			// A corrupted register is reported with the CorruptedData message and code -100, like
			// the database errors above.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+gcre.toString()+"]");
			throw new BusinessRuleException(-100, ((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_CORRUPTED_DATA), gcre.toString());
		}
	}

	/**
	 * @param _dateAlarm the dateAlarm to set
	 */
	public void setDateAlarm(Timestamp _dateAlarm) {
		this._dateAlarm = _dateAlarm;
	}
	
	/**
	 * @return the newStateAlarm
	 */
	public Long getNewStateAlarm() {
		return _newStateAlarm;
	}

	/**
	 * @param _newStateAlarm the newStateAlarm to set
	 */
	public void setNewStateAlarm(Long _newStateAlarm) {
		this._newStateAlarm = _newStateAlarm;
	}
}
