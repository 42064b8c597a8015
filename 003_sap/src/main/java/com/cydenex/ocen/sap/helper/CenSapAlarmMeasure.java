package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.sap.persistence.CensapAlarmasHis;
import com.cydenex.ocen.sap.persistence.CensapAlarmasMed;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.ResourceBundle;

/**
 * Helper: CenSapAlarmMeasure<br>
 * Allow to maintenance alarms<br>
 * <br>
 * 
 */

public class CenSapAlarmMeasure extends CenSapAlarm {
	//	Constant members
	// Bundle ClassName
	private static final String _bundleClassName = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";
	// Error messages
	private static final String CEN_ERR_OPERATING_DB             = "ErrorWhileOperatingDatabase";           // Error al operar con la base de datos
	private static final String CEN_ERR_CORRUPTED_DATA           = "CorruptedData";                         // Datos del registro inconsistentes
	private static final String CEN_ERR_REG_MODIFIED             = "RegisterWasModified";                   // El registro ha sido modificado
	private static final String CEN_ERR_MEASURE_NOT_EXIT         = "MeasureNotExit";                        // La Medida no existe
	private static final String CEN_ERR_COD_TYPE_ALARM_NOT_EXIT  = "CodTypeAlarmNotExit";                   // El Cod tipo alarma no existe
	
	// Parameters Declaration
    Double               _limite             = null;  // Limite
    
	/**
	 * Constructor of the client
	 * 
	 * 
	 */
	public CenSapAlarmMeasure(Long codTypeAlarm, Long codMeasure, Double limite,
			                  Long opLock, ResourceBundle errorBundle, CenRqHeaderData stHeader) {
		// A null limite means the alarm for this measure and type should have no limit.
		super(codTypeAlarm, codMeasure, opLock, errorBundle, stHeader);
		_limite        = limite;
	}
	
	/**
     * Description.- Check if the limit is null
     * @return boolean
     */
	
	public boolean isLimiteNull() {
		// Decides both whether the limit is cleared on update and whether a new alarm row is
		// inserted.
		return _limite == null;
	}

	/**
	 * Description.- Update, insert or delete an alarm
	 **/
	public void updateAlarmMeasure() throws BusinessRuleException {
		// Local Variable Declarations
		Log            logInstance         = Log.getInstance();           // write the trace
		// Captured once, so insert and update stamp the same time.
		Date         fecHorAct             = new Date(System.currentTimeMillis());
		
		Collection     listAlarmMeas       = null;
		Collection     listAlarmHis       = null;
		String         stWhere             = null;
		CensapAlarmasMed alarmMeas         	= null;
		CensapAlarmasMed alarmMeasNew       	= null;
		Iterator       it                  = null;
		boolean        alarmUpdate         = false;
		
		if( validateCodMeasure() == false ) {
				throw new BusinessRuleException(((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_MEASURE_NOT_EXIT), -100);
		}	
		else { 				
              if( validateTypeAlarm() == false ) {
				  throw new BusinessRuleException(((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_COD_TYPE_ALARM_NOT_EXIT), -100);
			  }
		}
				
		try {		
			// Selects alarm rows by type and measure; the history search below uses the same
			// filter.
			stWhere = "COD_TIPO_ALARMA='"+ _codTypeAlarm +"' AND COD_MEDIDA= '" + _codMeasure + "' ";
		    listAlarmMeas = CensapAlarmasMed.search( _stHeader.getConn(), stWhere, null);
		    it = listAlarmMeas.iterator();

			// After the loop alarmMeas holds the last row returned, or stays null when nothing
			// matched.
			while( it.hasNext() ) {
	    		alarmMeas = (CensapAlarmasMed) it.next();
	    	}
			// An existing alarm with no history rows is deleted; with history it is kept and
			// updated, because it cannot be deleted.
			if( alarmMeas != null ) {
				//La alarma existe: se borra si no tiene historico, si no se actualiza
				stWhere = "COD_TIPO_ALARMA='"+ _codTypeAlarm +"' AND COD_MEDIDA= '" + _codMeasure + "' ";
				listAlarmHis = CensapAlarmasHis.search( _stHeader.getConn(), stWhere, null);
			    //Si esta relacionada la alarma con el historico, no se puede borrar
			    if(listAlarmHis.size() == 0) {
		    	    // Delete in table CensapAlarmasMed
					alarmMeas.delete(_stHeader.getConn());
			    } 
			    else {
			    	// On update a null limite clears the stored limit instead of leaving the old
			    	// one.
			    	if(!isLimiteNull()) {
			    		alarmMeas.setLimite(_limite);
			    	}
			    	else {
						alarmMeas.setNullLimite();
			    	}
		    	    alarmMeas.setFecHorActExtended(fecHorAct);
		    	    alarmMeas.setCodUsuarioAct( Long.toString(_stHeader.getUser().getId()));
		    	    // Update
		    	    alarmMeas.update(_stHeader.getConn());
		    	    alarmUpdate = true;
			    }
			}
			// Insert runs unless an update already happened. Example: existing row, no history,
			// limite 5.0 gives delete then insert; no row and limite null does nothing.
			if(!isLimiteNull() && !alarmUpdate) {
				// The new row gets a fresh id from newId before the fields are set and it is
				// inserted.
				alarmMeasNew = new CensapAlarmasMed();
				//Obtain a new ID
		    	alarmMeasNew.newId(_stHeader.getConn());
		    	//Assign the rest of the values for the object alarmMeasNew 
		    	alarmMeasNew.setCodTipoAlarma(_codTypeAlarm);
		    	alarmMeasNew.setCodMedida(_codMeasure);
		    	alarmMeasNew.setLimite(_limite);
		    	alarmMeasNew.setFecHorActExtended(fecHorAct);
		    	alarmMeasNew.setCodUsuarioAct(Long.toString(_stHeader.getUser().getId()));
		    	
		    	alarmMeasNew.insert(_stHeader.getConn());						
			}	
		} catch (SQLException sqle){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+sqle.toString()+"]");
			throw new BusinessRuleException(-100, ((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
		} catch(GcgcCorruptedRegisterException gcre){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+gcre.toString()+"]");
			throw new BusinessRuleException(-100, ((CenSapResourceBundle) _errorBundle).getString(CEN_ERR_CORRUPTED_DATA), gcre.toString());
		}
	}

	/**
	 * @return the limite
	 */
	public Double getLimite() {
		return _limite;
	}

	/**
	 * @param _limite the limite to set
	 */
	public void setLimite(Double _limite) {
		this._limite = _limite;
	}

}
