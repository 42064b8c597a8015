/*
 * Saves, per profile, whether a state change is allowed from a page or in bulk, writing one row
 * per config entry into one of two state-relation tables. execute reads a database profile name
 * through a localized resource bundle, takes a pooled connection with auto-commit off, and
 * dispatches on the method name to CenOpeConfigChangeStatus before committing. That method finds
 * an existing row by state, parent and profile, then updates it or inserts a new one. The catch
 * blocks log each failure and rethrow it as a BusinessRuleException with a localized message and
 * code -100. The finally block rolls back and returns the connection to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstadosPerfil;
import com.cydenex.ocen.operacion.persistence.CenopeIngeRelEstadosPerfil;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigChangeStatusResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigChangeStatusRequest;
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
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *
 * CenOpeConfig class, servlet service implementation.
 *
 */
public class CenOpeConfig implements Service {

	/**
	 * Used both to load localized error texts and to resolve the database profile; the catch
	 * blocks cast the loaded bundle to CenOpeResourceBundle so they can pass message arguments.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/** Writing to system log object for internal use */
	private Log logInstance = Log.getInstance();

	/** Column names */
	public static final String COD_CAMPO = "COD_CAMPO";
	public static final String COD_INSTALACION = "COD_INSTALACION";
	public static final String DES_ESTADO = "DES_ESTADO";
	/**
	 * The constant named COD_ESTADO holds the column name ID_DEGE_ESTADO.
	 */
	public static final String COD_ESTADO = "ID_DEGE_ESTADO";
	
	/**
	* Service where operations takes place for Servlets
	* @param request Servlet Request with operation parameters
	* @return Servlet Response for server with data filled
	* @throws isf.servlets.BusinessRuleException Any problems with Business Rule is thrown wrapped in this exception (like DataBase Failing Connection)
	* @throws isf.servlets.InvalidRequest Any problems with Request are thrown wrapped in this exception
	* @throws isf.servlets.InvalidResult Any problems with Result are thrown wrapped in this exception
	*/
	public Result execute(Request request) throws isf.servlets.BusinessRuleException, isf.servlets.InvalidResult, isf.servlets.InvalidRequest{

		Result rs=null;
		Language language = request.getLanguage();
		Country country = request.getCountry();
		Method method = request.getMethod();
		
		String methodName=null;
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle=null;
		String DB = null;
		
		try {
			// The bundle locale comes from the request's language and country codes, so error
			// texts follow the caller's locale.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName,new Locale(language.getLanguageCode(),country.getCountryCode()));
			// The profile name is kept so the finally block can free the connection under the same
			// name it was taken with.
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB,this.getClass().getName());
			// With auto-commit off, all inserts and updates for every config entry become durable
			// together only at the commit below.
			conn.setAutoCommit(false);

			methodName = method.getMethodName();
			
			// compareTo returning 0 means an exact, case-sensitive match on the method name.
			if(methodName.compareTo("CenOpeConfigChangeStatus") == 0) {
					rs = CenOpeConfigChangeStatus(conn, request);
			}
			conn.commit();
		}catch(MissingMandatoryFieldException mfe){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+mfe.toString()+"]");
			// Every handler below follows one pattern: log the exception with a timestamp, then
			// throw a BusinessRuleException carrying a bundle message and code -100.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100L);
		}catch(InvalidValueFormatException vfe){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+vfe.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"),-100L);
		}catch(IllegalArgumentException iae){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+iae.toString()+"]");
			// An IllegalArgumentException is reported to the caller with the
			// NonValidHoursOrMinutes message.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NonValidHoursOrMinutes"),-100L);
		}catch(BusinessRuleException bre){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+bre.toString()+"]");
			// Business rule failures are rethrown unchanged, keeping their own message and code.
			throw bre;
		}catch(isf.util.GcqsQuerySystemException q){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+q.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"),-100L);
		}catch(SQLException sq){
			// The SQL exception text is passed as a message argument so it appears in the
			// localized error.
			Object[] errores = {sq.toString()};
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+sq.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100L);
		}catch(GcgcCorruptedRegisterException vfe){
			Object[] errores = {vfe.toString()};
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+vfe.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100L);
		} finally {
				// A connection is released only when both it and the profile name were obtained,
				// matching the getConnection call.
				if (conn != null && DB!=null){
					try {
						// A failed rollback is only logged, so the connection is still returned to
						// the pool.
						conn.rollback();
					} catch (SQLException rbe) {
						logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+rbe.toString()+"]");
					}
					dbPool.freeConnection(DB,this.getClass().getName(),conn);
		    }
	   		conn = null;
	    }
	    // The result is stamped with the request's method before being returned.
	    rs.setMethod(method);
	    return rs;
	}
	
	/**
	* Inserts or updates the state/profile relations sent in the request.
	* @param conn Database connection
	* @param request Servlet Request with operation parameters
	* @return Servlet Response for server with data filled
	* @throws isf.servlets.BusinessRuleException Any problems with Business Rule is thrown wrapped in this exception (like DataBase Failing Connection)
	* @throws isf.servlets.InvalidRequest Any problems with Request are thrown wrapped in this exception
	* @throws isf.servlets.InvalidResult Any problems with Result are thrown wrapped in this exception
	*/	
    private ResultDOMImpl CenOpeConfigChangeStatus (Connection conn, Request request) throws InvalidResult, InvalidRequest, 
    GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException,  BusinessRuleException {
    	
    		// One date is taken per request, so every row written in this call gets the same
    		// update date.
    		Date dFecHorAct = new Date(new java.util.Date().getTime());
    		List vList = null;
    		String strWhere = null;
			boolean bNew = false;
    		// The generic request is cast to the change-status interface that exposes the Global
    		// and Config entries.
    		ICenOpeConfigChangeStatusRequest rq = (ICenOpeConfigChangeStatusRequest)request;
    		rq.validateMandatoryFields();
    		
    		CenopeDegeRelEstadosPerfil pEstadosDege;
    		CenopeIngeRelEstadosPerfil pEstadosInge;
    		ICenOpeConfigChangeStatusRequest.Global global = rq.getGlobal();
    		ICenOpeConfigChangeStatusRequest.Global.Config config = null;
    		
    		CenOpeConfigChangeStatusResultDOMImpl rs = new CenOpeConfigChangeStatusResultDOMImpl();
    		
			rq.validateMandatoryFields();			
			
			// Config entries are processed in request order, and every write uses the caller's
			// connection and transaction.
			for(int i=0; i < global.getConfigCount(); i++){
				config = global.getConfig(i);
				
				// An entity value of 1 selects the DEGE relation table; any other value goes to
				// the INGE table.
				if (config.getEntidad() == 1L){
					// The filter is built by concatenating the three ids, for example state 5,
					// parent 2 and profile 7 give "ID_DEGE_ESTADO = 5 AND ID_DEGE_PADRE = 2 AND
					// ID_PERFIL = 7"; only the first row found is used.
					strWhere = "ID_DEGE_ESTADO = " + config.getIdEstado() + " AND " + 
								"ID_DEGE_PADRE = " + config.getIdPadre() + " AND " +
								"ID_PERFIL = " + config.getIdPerfil();
					vList = CenopeDegeRelEstadosPerfil.search(conn,strWhere,"");
					
					// A matching row is reused and later updated; with no match a new object is
					// built and later inserted.
					if (!vList.isEmpty()){
						pEstadosDege = (CenopeDegeRelEstadosPerfil) vList.get(0);
						bNew = false;
					} else {
						pEstadosDege = new CenopeDegeRelEstadosPerfil();
						bNew = true;
					}
					
					pEstadosDege.setIdDegeEstado(config.getIdEstado());
					pEstadosDege.setIdDegePadre(config.getIdPadre());
					pEstadosDege.setIdPerfil(config.getIdPerfil());
					// The page-change flag fills both the operative and non-operative page
					// columns, and the bulk flag fills both bulk columns.
					pEstadosDege.setIntOpr(config.getCambioPag());
					pEstadosDege.setIntNoOpr(config.getCambioPag());
					pEstadosDege.setIntOprMasivo(config.getCambioMas());
					pEstadosDege.setIntNoOprMasivo(config.getCambioMas());
					// The acting user's id is stored as text in the audit column.
					pEstadosDege.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
					pEstadosDege.setFecHorAct(dFecHorAct);
					
					if (bNew) {
						pEstadosDege.insert(conn);
					} else { 
						// Only updates carry the optimist lock value sent by the client; inserts
						// leave it as the new object has it.
						pEstadosDege.setOptimistLock(config.getOptimistLock());
						pEstadosDege.update(conn);
					}
					
					// The first config of the request copies its optimist lock into the result.
					if (i == 0)
						rs.setOptimistLock(pEstadosDege.getOptimistLock());
						
				} else {
					
					// Same lookup as above on the INGE table, whose parent column is
					// ID_INGE_ESTADO_PADRE.
					strWhere = "ID_INGE_ESTADO = " + config.getIdEstado() + " AND " + 
					"ID_INGE_ESTADO_PADRE = " + config.getIdPadre() + " AND " +
					"ID_PERFIL = " + config.getIdPerfil();
					vList = CenopeIngeRelEstadosPerfil.search(conn, strWhere, "");
					
					if (!vList.isEmpty()){
						pEstadosInge = (CenopeIngeRelEstadosPerfil) vList.get(0);
						bNew = false;
					} else {
						pEstadosInge = new CenopeIngeRelEstadosPerfil();
						bNew = true;
					}
					pEstadosInge.setIdIngeEstado(config.getIdEstado());
					pEstadosInge.setIdIngeEstadoPadre(config.getIdPadre());
					pEstadosInge.setIdPerfil(config.getIdPerfil());
					// The INGE table has a single detail-change flag and a single bulk-change
					// flag.
					pEstadosInge.setCambioDetalle(config.getCambioPag());
					pEstadosInge.setCambioMasivo(config.getCambioMas());
					pEstadosInge.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
					pEstadosInge.setFecHorAct(dFecHorAct);	

					if (bNew) {
						pEstadosInge.insert(conn);
					} else {
						pEstadosInge.setOptimistLock(config.getOptimistLock());
						pEstadosInge.update(conn);
					}
					
					// Same first-entry rule as in the DEGE branch.
					if (i == 0)
						rs.setOptimistLock(pEstadosInge.getOptimistLock());
				}
			}
			// The result holds only the optimist lock of the first config entry processed.
			return rs;
    }
}
