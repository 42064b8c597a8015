package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccBuzonAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoEstados;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaveAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaves;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelPermisos;
import com.cydenex.ocen.operacion.servlets.CenOpePtccCambioEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccCambioEstadoRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Service that changes the state of a work permit through CenOpePtccHelper and, when enabled,
 * exports its data for the authorized, tests and closed states.
 */
public class CenOpePtccCambioEstado extends CenOpeStandardService {

// File constants //
    /**
	 * Device ResourceBundle constants
	 */
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private java.util.ResourceBundle errorBundle = null;
	
	// Nombre de métodos
	private final String METODO_OBT_COD_FUNCIONAL = "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL";
	private final String QUERY_OBT_COD_FUNCIONAL = "CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL";

	private static final int _INPUT = 0;
	
	/**
	 * Error code given to every exception converted in executeBusiness.
	 */
	private static final int _ERROR_BUSSINES_CODE             = -100;

	private static final String _CLASS = "com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstado";
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

	private static final String _NO_APLICA = "No Aplica";
	
	private static final String S_INT_OPE_MAN_OTS = "OPEMAN0008" ;
/**
 * This method is called every time the object executes, implementing here 
 * all the data access and manipulation the servlet will return as a result
 * 
 * @param object the ExecuteObject
 * @exception CenBusinessRuleException
 * 
 */
protected void executeBusiness(ExecuteObject object) throws com.cydenex.ocen.util.CenBusinessRuleException {

	Log _log = Log.getInstance();
    String sCodPermNormal = "";    
	int iWorkPermit = 1;
	int iDischarge = 0;
	int iCEStatus = 0;
	int iOthers = 0;		
	CenOpeResourceBundle errorBundle = (CenOpeResourceBundle)object.getBundle();
	CenopePtccBuzonAsig ptccBuzonAsig = null;
	CenopePtccLlaveAsig ptccLlaveAsig = null;
	CenopePtccLlaves ptccLlave = null;
	CenopePtccRelPermisos ptccRelPermisos = null;
	java.util.List vList = null;
	java.util.List vList2 = null;
	java.util.List vList3 = null;
	long lIdBuzonOrig = 0;
	long lIdLlave = 0;
	
	Result result = null;
	
	long lmensajeChangeState =  1L ;

	try {		
		
		new CenOpePtccHelper(); 
		CenOpePtccCambioEstadoRequestDOMImpl _request = (CenOpePtccCambioEstadoRequestDOMImpl) object.getRequest();
		// Mandatory fields are checked before any database access, so a missing field surfaces as
		// MissingMandatoryFieldException.
		_request.validateMandatoryFields();		
		
		ICenOpePtccCambioEstadoRequest.PtccCambioEstado rqCambioEstado = _request.getPtccCambioEstado();
		com.cydenex.ocen.operacion.servlets.ICenOpePtccCambioEstadoRequest.PtccCambioEstadoCondiEquiposList rqCondiEquiposlist = _request.getPtccCambioEstadoCondiEquiposList();
		ICenOpePtccCambioEstadoRequest.Indisponibilidades rqIndisp = null;
		if (_request.existsIndisponibilidades())
			rqIndisp = _request.getIndisponibilidades();
		                                                                                                
		// Carga la estructura de datos vsn al request 
		CenOpePtccCambioEstadoData rqCambioEstadoData = new CenOpePtccCambioEstadoData();
	
		//Carga la informacion que proviene de la cabecera	
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(_request,object.getConnection());
		header.setErrBundle(object.getBundle());
		
		// The mobile check only runs when the request has no ModMobile element.
		if ( ! rqCambioEstado.existsModMobile())
		{
			CenOpePtccHelper.checkIngenMobile(rqCambioEstado.getIdPermTrabajo(),header);
		}
		
		//Carga la estructura de datos vsn de la llamada
		CenOpePtccHelper.createDataStructureFromRequest(rqCambioEstado,rqCondiEquiposlist,rqCambioEstadoData,rqIndisp,header);
		result =  CenOpePtccHelper.ptccChangeState(object.getConnection(),object.getBundle(),rqCambioEstadoData,false,false);			

		// The result is stored before the export, and export failures are logged inside
		// exportInfoToFtp, so they do not fail the state change.
		object.setBusinessObject(result);
		// Export only happens when the shared setting enables it, and after the state change has
		// returned its result.
		if (CenOpeShared.getPtccActChangeExportInfoFtp())
			exportInfoToFtp(object, rqCambioEstadoData.getIdPermTrabajo(),
					rqCambioEstadoData.getIdEstado());

	}
	catch (InvalidRequest e)
	{
		// InvalidRequest and InvalidResult both report InvalidXMLFormat, formatted with argument
		// 0.
		String Key = "InvalidXMLFormat";
		String MESSAGE = com.cydenex.ocen.util.String_helper.format(object.getBundleValue(Key),new Integer(0));
		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,Key,MESSAGE) ;
	}
	catch (InvalidResult e)
	{
		String Key = "InvalidXMLFormat";
		String MESSAGE = com.cydenex.ocen.util.String_helper.format(object.getBundleValue(Key),new Integer(0));
		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,Key,MESSAGE) ;
	}
	catch (MissingMandatoryFieldException e)
	{
		_log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
		String KEY="MissingMandatoryFieldInRequestXML";
		String MESSAGE = object.getBundleValue(KEY);
		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
	}
	catch(GcgcCorruptedRegisterException e)
	{	
		_log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
		String KEY = _CORRUPTED_REGISTER;
		String MESSAGE = object.getBundleValue(KEY, new Object[] { e.getMessage() });
		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_CORRUPTED_REGISTER,MESSAGE);
	}
	catch(InvalidValueFormatException e)
	{		
		String KEY="InvalidRequestXMLFormat";
		String MESSAGE = object.getBundleValue(KEY);
		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
	}
	catch (SQLException e)
	{
		_log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
		String KEY="ErrorWhileOperatingDatabase";
		String MESSAGE=object.getBundleValue(KEY);
		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		
	}catch (BusinessRuleException e){
		// The rule's own description is used as both key and message.
		_log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,e.getErrorDescription(),e.getErrorDescription());
		
	}catch(GcqsQuerySystemException e)
	{
		// These three errors are logged and converted, so the caller sees the failure.
		_log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");	
		String KEY="ErrorWhileOperatingDatabase";
		String MESSAGE=object.getBundleValue(KEY);
		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
	}catch(java.rmi.RemoteException e)
	{
		_log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
		String KEY="ErrorWhileOperatingDatabase";
		String MESSAGE=object.getBundleValue(KEY);
		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
	}catch(java.text.ParseException e)
	{
		_log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
		String KEY="InvalidRequestXMLFormat";
		String MESSAGE = object.getBundleValue(KEY);
		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
	}
	
}
/**
 * Get the result as a DOMObject
 */
protected Result getResult(com.cydenex.ocen.domain.ExecuteObject object) throws com.cydenex.ocen.util.CenBusinessRuleException {
	// Get the result from the object
	Result result = ((isf.servlets.Result)object.getBusinessObject());
	return result;
}

/**
 * Libera el buzon si no tiene llaves asignadas, y recursivamente los buzones cedidos
 */
public void liberarBuzon(ExecuteObject object,long lIdBuzon,long lIdBuzonOrig) throws com.cydenex.ocen.util.CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{

	CenopePtccLlaves ptccLlave = null;
	CenopePtccLlaveAsig ptccLlaveAsig = null;
	CenopePtccBuzonAsig ptccBuzonAsig = null;
	java.util.List vList = null;
	// A mailbox counts as free when every assigned key of it has ENTREGADA_A equal to the bundle's
	// PtccControlRoom value; keys handed to anyone else keep it busy.
	CenOpeResourceBundle errorBundle = (CenOpeResourceBundle)object.getBundle();	

	// Saber si el buzon tiene llaves asignadas	
	vList = CenopePtccLlaveAsig.search(object.getConnection(),"ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON = " +
															lIdBuzon + ") AND ENTREGADA_A <> '" + errorBundle.getString("PtccControlRoom") + "'","");	
	
	// No existen llaves asignadas por lo tanto se Libera el Buzon
	if ( vList.isEmpty() ) {
		
		// Exite la llave pero ha sido cedida por lo tanto borrado la tabla CENOPE_PTCC_LLAVE_ASIG asignada al buzon
		vList = CenopePtccLlaveAsig.search(object.getConnection(),"ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON = " +
				lIdBuzon + ") AND ENTREGADA_A = '" + errorBundle.getString("PtccControlRoom") + "'","");	
		// Borrar de la tabla CENOPE_PTCC_LLAVES_ASIG la llave asignada 
		if ( !(vList.isEmpty()) ){		
			// Only the first control-room assignment found is deleted.
			ptccLlaveAsig = (CenopePtccLlaveAsig)vList.get(0);
			ptccLlaveAsig.delete(object.getConnection());				
		}
		
		// Borrar de la tabla CENOPE_PTCC_BUZONES_ASIG
		vList = CenopePtccBuzonAsig.search(object.getConnection(),"ID_BUZON = " + lIdBuzon , "");	
		if ( !(vList.isEmpty()) ){
			ptccBuzonAsig = (CenopePtccBuzonAsig)vList.get(0);						
			ptccBuzonAsig.delete(object.getConnection());
		}
		
		// Comprobar que este buzon no tiene en llaves asignadas 
		vList = CenopePtccLlaveAsig.search(object.getConnection(),"ID_OTRO_BUZON_ASIG = " + lIdBuzon,"");	
		// Only the first assignment ceded to this mailbox is followed.
		if ( !(vList.isEmpty()) ){
			ptccLlaveAsig = (CenopePtccLlaveAsig)vList.get(0);
		
			// Obtener el Id del buzón al que pertenece la llave
			ptccLlave = CenopePtccLlaves.read(object.getConnection(),ptccLlaveAsig.getIdLlave());
		
			// From here lIdBuzon names the mailbox that owns the ceded key. Recursion stops when
			// that is the starting mailbox, and each step first deletes one assignment row.
			// Example: freeing 5 finds a key of mailbox 8 ceded to 5, deletes that assignment and
			// calls liberarBuzon for 8; there, a key of 5 ceded to 8 ends the chain.
			lIdBuzon = ptccLlave.getIdBuzon();
		
			// Borrar de la tabla CENOPE_PTCC_LLAVE_ASIG			
			ptccLlaveAsig.delete(object.getConnection());
			
			// Comprobar que el Buzón cedido no es el principal
			if ( lIdBuzon != lIdBuzonOrig )	{
				// Liberar el buzon cedido
				liberarBuzon(object,lIdBuzon,lIdBuzonOrig);			
			}			
		}	
	}
}

/**
 * 
 * Borra los registros de estado borrador del historico de cambios de estados de un Ptcc
 * @param _conn Conexion a la BBDD
 * @param lIdPtccPermTrabajo El identificador del permiso
 * @exception GcgcCorruptedRegisterException
 * @exception SQLException
 * @exception CenBusinessRuleException
 *
 */
public void deletePtccRelHcoEstados(Connection _conn, long lIdPtccPermTrabajo)
									throws GcgcCorruptedRegisterException,
									SQLException,
									com.cydenex.ocen.util.CenBusinessRuleException
{
	Long idPtcc = new Long(lIdPtccPermTrabajo);		
	// Only history rows in the draft state configured in CenOpeShared are selected.
	Long lBorrador = new Long(CenOpeShared.getOpeEstadoPtccBorrador());
		
	CenopePtccHcoEstados pHcoEstados = new CenopePtccHcoEstados();
	String sWhere = "";	
	String sSort = "";
	Vector vecHcoEstados = new Vector();
	sWhere = "ID_PERM_TRABAJO = " + idPtcc.toString();
	sWhere += " AND ID_ESTADO = " + lBorrador.toString();
	vecHcoEstados = CenopePtccHcoEstados.search(_conn,sWhere,sSort);
	int numCambios = vecHcoEstados.size();
	// The commit runs on the given connection only when at least one draft row was deleted; with
	// none found, nothing is committed.
	if (numCambios > 0)
	{
		for (int i =0 ; i<numCambios;i++ )
		{
			pHcoEstados = (CenopePtccHcoEstados)(vecHcoEstados.elementAt(i));
			pHcoEstados.delete(_conn);
		}
	// Confirma los borrados
	_conn.commit();
	}


}	// D E L E T E	P T C C	R E L	H C O	E S T A D O S //

/**
 * Exports the info to ftp if state is authorized, tests or closed.
 * @param object the ExecuteObject object.
 * @param idPtccPermTrabajo the ocen id 
 * @param idEstado the ocen id state <br/>
 */
private static void exportInfoToFtp(ExecuteObject object, Long idPtccPermTrabajo,
		Long idEstado) {
	try {
		// Only the authorized, tests and closed states trigger an export; other states do nothing.
		if (idEstado.longValue() == CenOpeShared.getOpeEstadoPtccAutorizado()
				|| idEstado.longValue() == CenOpeShared.getOpeEstadoPtccPruebas()
				|| idEstado.longValue() == CenOpeShared.getOpeEstadoPtccCerrado()) {
			CenOpePtccCambioEstadoExportInfoFtpThread thread = new CenOpePtccCambioEstadoExportInfoFtpThread();
			thread.generate(object, idPtccPermTrabajo, idEstado);
		}
	} catch (Exception ex) {
		Log.getInstance().error(Exception_helper.getStackTrace(ex));
	}
}
}
