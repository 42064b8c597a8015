/*
 * Applies configuration and state changes, choosing one operation from the request's method name.
 * execute takes a pooled connection with auto-commit off and passes it to a private handler. It
 * then commits, and its finally block rolls back and returns the connection, so a handler's writes
 * persist only if it returns normally. Each handler casts the request to its expected type,
 * validates mandatory fields, delegates the write to a persistence helper or record class, and
 * builds a result. The checked failures caught in execute become BusinessRuleException with a
 * localized message and code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeDeGeConfigData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeGeConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstadosPerfil;
import com.cydenex.ocen.operacion.servlets.CenOpeDeGeSetConfigResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeGeSetEstadosMailRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeConfigChangeStatusResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeGeSetConfigRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeGeSetConfigResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeGeSetEstadosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeConfigChangeStatusRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Business class
 */
public class CenOpeDeGeConfig implements Service {

	/**Key: name of the ResouceBundle file to be used*/
	private final String _szBundleClassName= "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	/*Log instance*/
	private Log logInstance= Log.getInstance();
	
	/**
	 * Public column-name constants; COD_ESTADO holds ID_DEGE_ESTADO, the same column the
	 * change-status handler filters on, not a string matching the constant's own name.
	 */
	public final static String COD_CAMPO = "COD_CAMPO";
	public final static String COD_INSTALACION ="COD_INSTALACION";
	public final static String DES_ESTADO = "DES_ESTADO";
	public final static String COD_ESTADO = "ID_DEGE_ESTADO";
	
	/**
	 * Entry point: the method name selects one handler. Each test is a separate if, but the names
	 * are distinct, so at most one branch runs. The resource bundle is resolved first, from the
	 * request's language and country, because every error message below and the database profile
	 * name are read from it.
	 */
	public Result execute(Request request) throws BusinessRuleException,
													InvalidResult,
													InvalidRequest {
		
		Result rs = null;
		Language language = request.getLanguage();
		Country country = request.getCountry();
		Method method = request.getMethod();
		String methodName = null;
		
		Pool dbPool = null;
		Connection conn = null;
		
		ResourceBundle errorBundle = null;
		// DB doubles as a flag: finally releases the connection only when both DB and conn were
		// set, so a failure before the profile name is known skips the pool call.
		String DB = null;
		
		try{
			
			//Get a connection
			errorBundle = ResourceBundle.getBundle(	_szBundleClassName,
														new Locale(language.getLanguageCode(),
																country.getCountryCode()));
			
			// The profile name comes from the bundle, and the same string is the pool key for both
			// getConnection and freeConnection.
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB, getClass().getName());
			// Auto-commit is disabled so that all of a handler's writes form one transaction that
			// only the commit below makes permanent.
			conn.setAutoCommit(false);
			
			//Get the name of the invoked method
			methodName = method.getMethodName();
			
			/**CenOpeDegeConfigSetConfig*/
			if(methodName.compareTo("CenOpeDegeConfigSetConfig")==0)
				rs = CenOpeDegeConfigSetConfig(request, conn, errorBundle);

			/**CenOpeDegeConfigSetEstadosInstalacion */
			if(methodName.compareTo("CenOpeDegeConfigSetEstadosInstalacion")==0)
				rs = CenOpeDegeSetEstadosInstalacion(request, conn, errorBundle);
			
			/**CenOpeDegeConfigSetEstadosDespacho */
			if(methodName.compareTo("CenOpeDegeConfigSetEstadosDespacho")==0)
				rs = CenOpeDegeSetEstadosDespacho(request, conn, errorBundle);
				
			/* CenOpeDegeConfigChangeStatus **/
			if(methodName.compareTo("CenOpeDegeConfigChangeStatus")==0){
				// Unlike the other handlers, this one receives no bundle and does not translate
				// its own exceptions. SQL and corrupted-register failures reach the catches below,
				// so here a corrupted register yields ErrorWhileOperatingDatabase rather than
				// RegisterWasModified.
				rs = CenOpeDegeConfigChangeStatus(conn, request);								
			}
			
			/** CenOpeDegeConfigSetEstadosMail */
			if(methodName.compareTo("CenOpeDegeConfigSetEstadosMail")==0)
				rs = cenOpeDegeSetEstadosMailInstalacion(request, conn, errorBundle);
			
			
			/** CenOpeDegeIngeConfigSetEstadosMail */
			if(methodName.compareTo("CenOpeDegeIngeConfigSetEstadosMail")==0){
				// Both mail helpers run on the same connection. The first result is overwritten
				// and only the second is returned, but both sets of writes share the transaction
				// and are committed together or not at all.
				rs=cenOpeDegeSetEstadosMailInstalacion(request, conn, errorBundle);
			    rs = cenOpeComunIngeSetEstadosMailInstalacion(request, conn, errorBundle);
			}
			
			// Commit happens only after the handler has returned; any exception skips it, and the
			// rollback in finally discards the partial work.
			conn.commit();
			
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
			// Each catch logs with a timestamp and rethrows as BusinessRuleException code -100
			// with a bundle message; the cast relies on the loaded bundle being a
			// CenOpeResourceBundle, whose getString overload also accepts arguments.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		} catch (InvalidValueFormatException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
			
		} catch (IllegalArgumentException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
			// An IllegalArgumentException from any handler is always mapped to the
			// NonValidHoursOrMinutes message.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NonValidHoursOrMinutes"), -100);
		} catch (BusinessRuleException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
			// Errors already translated by a handler pass through unchanged, keeping their message
			// and code.
			throw e;
		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		} catch (SQLException e) {
			Object errores[] = { e.toString() };
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
			// The SQL exception text is passed as a message argument, so the localized message can
			// embed the driver's detail.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
		} catch (GcgcCorruptedRegisterException e) {
			Object errores[] = { e.toString() };
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
		} finally {
			/**Free the connection*/
			if (conn != null && DB != null) {
				try {
					// Rollback runs on every exit. After a successful commit it has nothing to
					// undo; after a failure it discards uncommitted writes before the connection
					// goes back to the pool, where the next borrower would otherwise inherit them.
					conn.rollback();
				} catch (SQLException e) {
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				// Released under the same profile name and owner class name used when borrowing.
				dbPool.freeConnection( DB, getClass().getName(), conn );
			}
			conn = null;			
		}
		
		//Fill the output Method
		rs.setMethod(method);
		
		// The request's method is copied onto the result so the response names the operation that
		// produced it.
		return rs;
	}

	/**CenOpeDegeConfigSetConfig */
	private Result CenOpeDegeConfigSetConfig(Request request, Connection con, ResourceBundle errorBundle)
													throws BusinessRuleException,
															InvalidRequest,
															InvalidResult, 
															InvalidValueFormatException, 
															MissingMandatoryFieldException, 
															GcqsQuerySystemException {
		
		// The header is built from the request and connection before validation; the helper
		// receives it together with data built from the validated request.
		try{
			//Set Header data
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);
					
			//Set input data
			ICenOpeDeGeSetConfigRequest configRequest = (ICenOpeDeGeSetConfigRequest) request;
			configRequest.validateMandatoryFields();
			CenOpeDeGeConfigData data = new CenOpeDeGeConfigData(configRequest);
			
			//Set Configuration value
			if(!CenOpeDeGeConfigHelper.setConfig(con, data, errorBundle, header)){
				// A false return from the helper is reported with the ColumnNotFound message; the
				// exception reaches execute, which rolls back.
				throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ColumnNotFound"), -100);
			}
			
			//Create and fill the Result object
			ICenOpeDeGeSetConfigResult.Set rsValue = new ICenOpeDeGeSetConfigResult.Set();
			// Success is signalled only by a Set element whose value is true; the result carries
			// no other data.
			rsValue.setValue(true);
			CenOpeDeGeSetConfigResultDOMImpl rs = new CenOpeDeGeSetConfigResultDOMImpl();
			rs.setSet(rsValue);
			
			return rs;
		} catch (GcgcCorruptedRegisterException e) {
			// The corrupted-register failure is mapped to RegisterWasModified here, before execute
			// sees it, so callers get this message rather than the generic database one.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
		} catch (SQLException e) {
			Object errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
		}
	}

	/** CenOpeDegeSetEstadosInstalacion */
	private Result CenOpeDegeSetEstadosInstalacion(Request request, Connection con, ResourceBundle errorBundle)
													throws BusinessRuleException,
															InvalidRequest,
															InvalidResult, 
															InvalidValueFormatException, 
															MissingMandatoryFieldException, 
															GcqsQuerySystemException {
		
		// Same flow as the set-config handler, but the request is cast to the estados interface
		// and the write goes through setEstadosInstalacion.
		try{
			//Set Header data
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);
					
			//Set input data
			ICenOpeDeGeSetEstadosRequest estadoRequest = (ICenOpeDeGeSetEstadosRequest) request;
			estadoRequest.validateMandatoryFields();
			CenOpeDeGeConfigData data = new CenOpeDeGeConfigData(estadoRequest);
			
			//Set Configuration value
			if(!CenOpeDeGeConfigHelper.setEstadosInstalacion(con, data, errorBundle, header)){
				throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ColumnNotFound"), -100);
			}
			
			//Create and fill the Result object
			ICenOpeDeGeSetConfigResult.Set rsValue = new ICenOpeDeGeSetConfigResult.Set();
			rsValue.setValue(true);
			CenOpeDeGeSetConfigResultDOMImpl rs = new CenOpeDeGeSetConfigResultDOMImpl();
			rs.setSet(rsValue);
			
			return rs;
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
		} catch (SQLException e) {
			Object errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
		}
	}
	
	/** CenOpeDegeSetEstadosDespacho */
	private Result CenOpeDegeSetEstadosDespacho(Request request, Connection con, ResourceBundle errorBundle)
													throws BusinessRuleException,
															InvalidRequest,
															InvalidResult, 
															InvalidValueFormatException, 
															MissingMandatoryFieldException, 
															GcqsQuerySystemException {
		
		// Identical to the installation handler except that the helper called is
		// setEstadosDespacho; both share the ColumnNotFound and RegisterWasModified mappings.
		try{
			//Set Header data
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);
					
			//Set input data
			ICenOpeDeGeSetEstadosRequest estadoRequest = (ICenOpeDeGeSetEstadosRequest) request;
			estadoRequest.validateMandatoryFields();
			CenOpeDeGeConfigData data = new CenOpeDeGeConfigData(estadoRequest);
			
			//Set Configuration value
			if(!CenOpeDeGeConfigHelper.setEstadosDespacho(con, data, errorBundle, header)){
				throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ColumnNotFound"), -100);
			}
			
			//Create and fill the Result object
			ICenOpeDeGeSetConfigResult.Set rsValue = new ICenOpeDeGeSetConfigResult.Set();
			rsValue.setValue(true);
			CenOpeDeGeSetConfigResultDOMImpl rs = new CenOpeDeGeSetConfigResultDOMImpl();
			rs.setSet(rsValue);
			
			return rs;
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
		} catch (SQLException e) {
			Object errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
		}
	}
	
	
	private ResultDOMImpl CenOpeDegeConfigChangeStatus(Connection conn, Request request) 
											throws InvalidResult, 
													InvalidRequest,
													GcqsQuerySystemException, 
													SQLException, 
													MissingMandatoryFieldException, 
													InvalidValueFormatException, 
													GcgcCorruptedRegisterException,
													BusinessRuleException{
						
		// Taken once before the loop, so every row inserted or updated in this call gets the same
		// update date.
		java.sql.Date dFecHorAct = new java.sql.Date(new java.util.Date().getTime());
		CenopeDegeRelEstadosPerfil pEstados = null;
		List vList = null;
		String strWhere = null;
		boolean bNew = false;
	
		//Create local objects
		ICenOpeDegeConfigChangeStatusRequest rq = (ICenOpeDegeConfigChangeStatusRequest)request;
		// Validation runs before the global block is read; it is called again below, repeating the
		// same checks.
		rq.validateMandatoryFields();
		
		ICenOpeDegeConfigChangeStatusRequest.Global global = rq.getGlobal();
		ICenOpeDegeConfigChangeStatusRequest.Global.Config config = null;
		CenOpeDegeConfigChangeStatusResultDOMImpl rs = new CenOpeDegeConfigChangeStatusResultDOMImpl();

		//Validate Request mandatory fields
		rq.validateMandatoryFields();
		
		// Each config entry is looked up and then inserted or updated on its own. With zero
		// entries nothing is written and the result's optimistic lock is never set.
		for (int i = 0; i< global.getConfigCount(); i++){

			config = global.getConfig(i);
			
			//Look for an existing register
			strWhere = "ID_DEGE_ESTADO = " + config.getIdDegeEstado();
			strWhere += " AND ID_DEGE_PADRE = " + config.getIdDegePadre();
			strWhere += " AND ID_PERFIL = " + config.getIdPerfil();
			
			vList = CenopeDegeRelEstadosPerfil.search(conn, strWhere, "");
			
			// Only the first matching row is used; any further rows with the same three ids are
			// ignored.
			if (!vList.isEmpty()){
				pEstados = (CenopeDegeRelEstadosPerfil)vList.get(0);
				bNew = false;
			}else{			
				pEstados = new CenopeDegeRelEstadosPerfil();
				bNew = true;
			}
			
			//Set data
			pEstados.setIdDegeEstado(config.getIdDegeEstado());
			pEstados.setIdDegePadre(config.getIdDegePadre());
			pEstados.setIdPerfil(config.getIdPerfil());
			pEstados.setIntOpr(config.getIntOpr());
			pEstados.setIntNoOpr(config.getIntNoOpr());
			pEstados.setIntOprMasivo(config.getIntOprMasivo());
			pEstados.setIntNoOprMasivo(config.getIntNoOprMasivo());
			// The acting user's id and the shared date are stamped on every row.
			pEstados.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
			pEstados.setFecHorAct(dFecHorAct);
			
			//Register or update de DB
			if (bNew){
				pEstados.insert(conn);
			}else{
				// Only updates carry the optimistic lock supplied in the request, so update
				// receives the version the client sent; new rows are inserted without copying a
				// lock from the request.
				pEstados.setOptimistLock(config.getOptimistLock());
				pEstados.update(conn);				
			}
			
			// Only the first entry's lock, read after its insert or update, is returned to the
			// caller.
			if(i == 0){
				rs.setOptimistLock(pEstados.getOptimistLock());
			}
			
		}		
		
		return rs;

	}

	/** CenOpeDegeSetEstadosMail */
	private Result cenOpeDegeSetEstadosMailInstalacion(Request request, Connection con, ResourceBundle errorBundle)
														throws BusinessRuleException,
																InvalidRequest,
																InvalidResult, 
																InvalidValueFormatException, 
																MissingMandatoryFieldException, 
																GcqsQuerySystemException {
		// The request is cast to the concrete DOM class rather than an interface; a request of
		// another type would throw ClassCastException, which execute does not catch.
		CenOpeDeGeSetEstadosMailRequestDOMImpl estadosMailRq = null;
		
		estadosMailRq = (CenOpeDeGeSetEstadosMailRequestDOMImpl) request;

		//Validate mandatory fields in Request
		estadosMailRq.validateMandatoryFields();
		try {
			if(!CenOpeDeGeConfigHelper.setEstadosDegeConfigMail(con,estadosMailRq, errorBundle)){
				// Here a false return from the helper maps to the EmptyList message instead of
				// ColumnNotFound.
				throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"), -100);
			}
		//Create and fill the Result object
			ICenOpeDeGeSetConfigResult.Set rsValue = new ICenOpeDeGeSetConfigResult.Set();
			rsValue.setValue(true);
			CenOpeDeGeSetConfigResultDOMImpl rs = new CenOpeDeGeSetConfigResultDOMImpl();
			rs.setSet(rsValue);
		
			return rs;
		} catch (SQLException e) {
			Object errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
		}
	
	}
	
	/**
	 * Same steps as the mail handler above, but the write goes through
	 * CenOpeInGeConfigHelper.setEstadosComunIngeConfigMail. It is reached only from the combined
	 * method name, after the other mail handler has already run on the same connection and
	 * validated the same request.
	 */
	private Result cenOpeComunIngeSetEstadosMailInstalacion(Request request, Connection con, ResourceBundle errorBundle)
	throws BusinessRuleException,
			InvalidRequest,
			InvalidResult, 
			InvalidValueFormatException, 
			MissingMandatoryFieldException, 
			GcqsQuerySystemException {
CenOpeDeGeSetEstadosMailRequestDOMImpl estadosMailRq = null;

estadosMailRq = (CenOpeDeGeSetEstadosMailRequestDOMImpl) request;

//Validate mandatory fields in Request
estadosMailRq.validateMandatoryFields();
try {
if(!CenOpeInGeConfigHelper.setEstadosComunIngeConfigMail(con,estadosMailRq, errorBundle)){
// A false return again yields EmptyList. Because it is thrown after the first mail helper has
// written, execute's rollback of the shared transaction undoes both writes.
throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"), -100);
}
//Create and fill the Result object
ICenOpeDeGeSetConfigResult.Set rsValue = new ICenOpeDeGeSetConfigResult.Set();
rsValue.setValue(true);
CenOpeDeGeSetConfigResultDOMImpl rs = new CenOpeDeGeSetConfigResultDOMImpl();
rs.setSet(rsValue);

return rs;
} catch (SQLException e) {
Object errores[] = { e.toString() };
throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
} catch (GcgcCorruptedRegisterException e) {
throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
}

}
}
