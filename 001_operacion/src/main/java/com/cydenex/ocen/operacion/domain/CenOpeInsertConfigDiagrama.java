/*
 * For one unavailability type, replaces the stored time-axis settings and the colour table of a
 * diagram with the settings carried by the request. executeBusiness validates the request and
 * calls insertConfiguration, which deletes the existing rows for the type and inserts new ones
 * through the given connection. It commits only after every delete and insert has succeeded, and
 * then stores the result in the execution context. getResult reads that stored result back, so it
 * is meaningful only after executeBusiness has completed. Each checked failure is turned into a
 * CenBusinessRuleException with code -100 and a message looked up in the bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeConfigColoresDiagrama;
import com.cydenex.ocen.operacion.persistence.CenopeConfigTemporalDiagram;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigDiagramaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigDiagramaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigDiagramaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigDiagramaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.Vector;

/**
 *    Servicio de negocio que inserta la configuración de Diagramas
 */
public class CenOpeInsertConfigDiagrama extends CenOpeStandardService {
	//---------------------------------------------------------
	// CONSTANTS for errors
	//---------------------------------------------------------
	/* error causes */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	/**
	 * Each of these strings serves twice: as the error key of the thrown exception and as the key
	 * whose text is looked up through getBundleValue.
	 */
	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	/**
	 * _UPDATE is looked up in the bundle to name the failed action, and _TABLE_NAME is placed as
	 * the table name into the database error message.
	 */
	private static final String _UPDATE = "Update";
	private static final String _TABLE_NAME = "CENOPE_GEST_IND_INST";
	/* business exception error code and entries in the bundle */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key and error key used when the persistence layer reports a corrupted register.
	 */
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	/* index to a msg. parameter */
	private static final int _INPUT = 0;
        
	
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
    /**
     * Returns the object that step 4 of executeBusinessImpl stores; the cast requires that object
     * to implement ICenOpeConfigDiagramaResult.
     */
    protected Result getResult(ExecuteObject object)
                throws CenBusinessRuleException {
        ICenOpeConfigDiagramaResult result =
                (ICenOpeConfigDiagramaResult)object.getBusinessObject();
        return result;
    }

//-------------------------------------------------------------------------------
//	Method:		executeBusiness
/**	This is the main method. It executes the insertion of the diagram configuration
*/
//-------------------------------------------------------------------------------    
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {          
    	executeBusinessImpl(object);
    }
	
//-------------------------------------------------------------------------------
// Method: executeBusinessImpl                                                //
//-------------------------------------------------------------------------------
//
//  Summary: 
/**    Insert the configuration into the database
*                
*  @param isf.servlets.ExecuteObject object
*/
//------------------------------------------------------------------------------	
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        // A request of any other type fails this cast with a ClassCastException, which none of the
        // catch blocks below handles.
        CenOpeConfigDiagramaRequestDOMImpl REQUEST = (CenOpeConfigDiagramaRequestDOMImpl) object.getRequest();
        CenOpeConfigDiagramaResultDOMImpl result = null;  
        
        Log logInstance = Log.getInstance();      
        // The commit is reached only when validation and all deletes and inserts finish without an
        // exception; any checked failure jumps to a catch block and is rethrown without
        // committing.
        try {      
        	//1. Valida el request
        	REQUEST.validateMandatoryFields();
        	//2. Inserta la configuracion       	
        	result = insertConfiguration(object, REQUEST);
        	//3. commit       	
        	object.commit();
        	//4. resultado       	
        	object.setBusinessObject(result);
        } catch(InvalidRequest e) {
        	String Key = _INVALID_XML_FORMAT;
        	// The bundle text is formatted with 0 as its single parameter.
        	String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(0));
        	throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);		
		} catch (MissingMandatoryFieldException e) {
			// Logs the failure with the current time before it is converted.
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = _MISSING_MANDATORY_FIELD;
			String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE);	
		} catch (InvalidValueFormatException e) {
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE);
		} catch (SQLException e) {
			final String strAction = _UPDATE;
			Log.getInstance().error(e.getMessage());
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			// The message template receives two values: the bundle text for "Update" and the table
			// name constant.
			String MESSAGE = String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), object.getBundleValue(strAction), _TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
							_CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
		} catch (InvalidResult ex) {
			Log.getInstance().error(ex.getMessage());
			String KEY = _INVALID_XML_FORMAT;
        	String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);		
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = _CORRUPTED_REGISTER;
			String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);	
		}
	}
	
//-------------------------------------------------------------------------------
//Method:       insertConfiguration
//-------------------------------------------------------------------------------
//Summary:
/**
 Insert the config. into the database
 The existing configuration for the unavailability type is deleted at first
 
    @param object   Execution context with the database connection
    @param request  Request with the configuration to store
    @return the result of the insertion
*/  
	protected CenOpeConfigDiagramaResultDOMImpl insertConfiguration(ExecuteObject object, 
					CenOpeConfigDiagramaRequestDOMImpl request)
            throws CenBusinessRuleException, GcgcCorruptedRegisterException, InvalidRequest, 
            			IllegalArgumentException, InvalidValueFormatException, MissingMandatoryFieldException, 
            			SQLException, InvalidResult{        	
    	// Written into the ProgramaAct audit column of every inserted row.
    	String strClassName = "CenOpeInsertConfigDiagrama";        	
    	//CENOPE_CONFIG_TEMPORAL_DIAGRAM    	
        java.sql.Date _dat_today = new java.sql.Date(new java.util.Date().getTime());
		// The numeric user id is converted to text because the audit column setter takes a string.
		String strUserId = "" + request.getUser().getId();
		//OB de salida parametro OUTPUT
		CenOpeConfigDiagramaResultDOMImpl rs = new CenOpeConfigDiagramaResultDOMImpl();
		//Validación de campos
		CenOpeConfigDiagramaRequestDOMImpl rq = request;
		// Mandatory fields are checked again here so that this protected method can be called
		// directly without executeBusinessImpl.
		rq.validateMandatoryFields();		
		//Leer campos del OB de entrada
		ICenOpeConfigDiagramaRequest.General rqDG = (
													rq.getGeneral());
		//1. Se borran las entradas relativas al tipo_indisponibilidad en CENOPE_CONFIG_TEMPORAL_DIAGRAM
		long lTipoIndisp = rqDG.getTipoIndisponibilidad();
		CenopeConfigTemporalDiagram refConfigTemporal = null;
		// The filter is built by string concatenation from a long, e.g. type 7 gives
		// "tipo_indisponibilidad = 7". Each match is deleted one at a time, so once step 2 runs,
		// the row written here is the only one this method leaves for the type.
		Vector vRes = CenopeConfigTemporalDiagram.search(object.getConnection(), "tipo_indisponibilidad = " + lTipoIndisp, null);
		for (int i = 0; i < vRes.size(); i++) {
			refConfigTemporal = (CenopeConfigTemporalDiagram) vRes.get(i);
			refConfigTemporal.delete(object.getConnection());
		}
		//2. Se inserta la entrada única		
		refConfigTemporal = new CenopeConfigTemporalDiagram();		
		refConfigTemporal.setUnidadesPri(rqDG.getUnidadesPri());
		refConfigTemporal.setIntervaloPri(rqDG.getIntervaloPri());
		// The label is always stored as "1", whatever the request holds; the secondary axis below
		// does the same.
		refConfigTemporal.setEtiquetaPri("1");
		refConfigTemporal.setAlineacionPri(rqDG.getAlineacionPri());
		// The flag is true only when the request string is exactly "1"; values such as "0" or
		// "true" give false, and a null string throws NullPointerException.
		refConfigTemporal.setSeparadoresPri(rqDG.getSeparadoresPri().equals("1"));
		refConfigTemporal.setUnidadesSec(rqDG.getUnidadesSec());
		refConfigTemporal.setIntervaloSec(rqDG.getIntervaloSec());
		refConfigTemporal.setEtiquetaSec("1");
		refConfigTemporal.setAlineacionSec(rqDG.getAlineacionSec());
		refConfigTemporal.setSeparadoresSec(rqDG.getSeparadoresSec().equals("1"));			
		refConfigTemporal.setTipoIndisponibilidad(lTipoIndisp);
		// Creation and update stamps get the same current date.
		refConfigTemporal.setFecHorCreacion(_dat_today);
		refConfigTemporal.setFecHorAct(_dat_today);
		refConfigTemporal.setCodUsuarioAct(strUserId);
		refConfigTemporal.setProgramaAct(strClassName);
		// A new row starts its optimistic lock counter at 1.
		refConfigTemporal.setOptimistLock(1L);
		// The key is obtained through the connection before the insert, which needs it.
		refConfigTemporal.newId(object.getConnection());
		refConfigTemporal.insert(object.getConnection());
		//3. Por cada tipo_indisponibilidad se borra si existe lo almacenado		
		CenopeConfigColoresDiagrama refConfigColores = null;
		// Same clean-up as step 1, applied to the colour rows of the type.
		vRes = CenopeConfigColoresDiagrama.search(object.getConnection(), "tipo_indisponibilidad = " + lTipoIndisp, null);
		for (int i = 0; i < vRes.size(); i++) {
			refConfigColores = (CenopeConfigColoresDiagrama) vRes.get(i);
			refConfigColores.delete(object.getConnection());
		}
		//4. Se inserta el contenido correspondiente al REQUEST		
		ICenOpeConfigDiagramaRequest.Colores rqCol = rq.getColores();
		ICenOpeConfigDiagramaRequest.Colores.Nodo rqNodo = null;
		// One colour row is inserted per request node; a request with zero nodes leaves the type
		// with no colour rows.
		for (int i = 0; i < rqCol.getNodoCount(); i++) {
			rqNodo = rqCol.getNodo(i);	
			refConfigColores = new CenopeConfigColoresDiagrama();							
			refConfigColores.setTipoIndisponibilidad(lTipoIndisp);
			refConfigColores.setCodEstado(rqNodo.getCodEstado());
			refConfigColores.setColor(rqNodo.getColor());
			// The entity and state id are stored only together: when the node has an entity, both
			// come from the node; otherwise both columns are set to null.
			if (rqNodo.getEntidad() != null) {
				refConfigColores.setEntidad(rqNodo.getEntidad());
				refConfigColores.setIdEstado(rqNodo.getIdEstado());
			}
			else {
				refConfigColores.setNullEntidad();
				refConfigColores.setNullIdEstado();
			}			
			refConfigColores.setFecHorCreacionExtended(_dat_today);
			refConfigColores.setFecHorActExtended(_dat_today);
			refConfigColores.setCodUsuarioAct(strUserId);
			refConfigColores.setProgramaAct(strClassName);
			refConfigColores.setOptimistLock(1L);
			refConfigColores.newId(object.getConnection());
			refConfigColores.insert(object.getConnection());
		}
       	//Fijar el resultado final
		rs.setResultado("1");			
        return rs;
    }       
	
	
}
