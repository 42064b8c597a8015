/*
 * Handles requests that create, change and delete shift-type records (CENOPE_RELA_TIPOS_TURNO) and
 * their detail rows (CENOPE_RELA_CONFIG_TURNOS), and that rewrite a year's calendar entries
 * (CENOPE_RELA_TURNOS), for one node and the nodes linked to it. executeBusinessImpl picks one of
 * seven static handlers by the request's method name, runs it on the ExecuteObject's connection,
 * commits once and stores the Result that getResult later returns. Each handler validates
 * mandatory fields and changes the requested node first. It then asks
 * CenOpeComunHelper.getNodosRef for related node ids and repeats the change on each other node's
 * records, matching shift types and details by their description text. Every write of a request is
 * committed only after its handler returns.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaTiposTurno;
import com.cydenex.ocen.operacion.persistence.CenopeRelaTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaUsuarioTurno;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaCalendarTurnoByNodeRefRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaCalendarTurnoByNodeRefResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteDetalleTurnoByNodeRefRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteDetalleTurnoByNodeRefResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteTipoTurnoByNodeRefRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteTipoTurnoByNodeRefResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaInsertDetalleTurnoByNodeRefRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaInsertDetalleTurnoByNodeRefResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaInsertTipoTurnoByNodeRefRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaInsertTipoTurnoByNodeRefResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaModifyTipoTurnoByNodeRefRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaModifyTipoTurnoByNodeRefResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaUpdateDetalleTurnoByNodeRefRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaUpdateDetalleTurnoByNodeRefResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoByNodeRefRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaDeleteDetalleTurnoByNodeRefRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertDetalleTurnoByNodeRefRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaUpdateDetalleTurnoByNodeRefRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaTipoTurnosByNodeRef extends CenOpeStandardService {
	
	/**
	 * Bundle key used for InvalidRequest, InvalidResult and any otherwise unmatched exception; its
	 * message is formatted with _INPUT.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";

	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";

	private static final String _INSERT = "Insert";

	/**
	 * Table name placed in the message built for every SQLException caught in executeBusinessImpl,
	 * whichever handler raised it.
	 */
	private static final String _TABLE_NAME = "CENOPE_RELA_CONFIG_TURNOS";

	/**
	 * Error code put on the business exceptions this class throws or rewraps; only the
	 * RegisterNotFound cases use 100 instead.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

	/**
	 * Number passed into the formatted invalid-XML message.
	 */
	private static final int _INPUT = 0;

	
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}



	/**
	 * Returns whatever executeBusinessImpl stored. That is null when the method name matched no
	 * handler, because rs then stays null.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result) object.getBusinessObject();
		return result;
	}

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Method names are compared exactly (compareTo == 0), and all seven are distinct, so at most
	 * one handler runs. The commit at the end runs only if the handler returns normally. Each
	 * checked exception type is turned into a CenBusinessRuleException with code -100 and a bundle
	 * key. The specific catch blocks must stay before the final catch of Exception, or they would
	 * never be reached.
	 */
	private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		Request rq = object.getRequest();
		Result rs = null;
		Log log = Log.getInstance();
		String sMethod = "";

		try {

			sMethod = rq.getMethod().getMethodName();

			if (sMethod.compareTo("CenOpeRelaInsertTipoTurnoByNodeRef") == 0) {
				rs = CenOpeRelaTipoTurnosByNodeRef.insertTipoTurnoByNodeRef(rq, object.getConnection());
			}
			if (sMethod.compareTo("CenOpeRelaModifyTipoTurnoByNodeRef") == 0) {
				rs = CenOpeRelaTipoTurnosByNodeRef.modifyTipoTurnoByNodeRef(rq, object.getConnection());
			}
			if (sMethod.compareTo("CenOpeRelaDeleteTipoTurnoByNodeRef") == 0) {
				rs = CenOpeRelaTipoTurnosByNodeRef.deleteTipoTurnoByNodeRef(rq, object.getConnection());
			}
			
			if (sMethod.compareTo("CenOpeRelaInsertDetalleTurnoByNodeRef") == 0) {
				rs = CenOpeRelaTipoTurnosByNodeRef.insertDetalleTurnoByNodeRef(rq, object.getConnection());
			}
			if (sMethod.compareTo("CenOpeRelaUpdateDetalleTurnoByNodeRef") == 0) {
				rs = CenOpeRelaTipoTurnosByNodeRef.modifyDetalleTurnoByNodeRef(rq, object.getConnection());
			}
			if (sMethod.compareTo("CenOpeRelaDeleteDetalleTurnoByNodeRef") == 0) {
				rs = CenOpeRelaTipoTurnosByNodeRef.deleteDetalleTurnoByNodeRef(rq, object.getConnection());
			}
			
			if (sMethod.compareTo("CenOpeRelaCalendarTurnoByNodeRef") == 0) {
				rs = CenOpeRelaTipoTurnosByNodeRef.calendarTurnoByNodeRef(rq, object.getConnection());
			}
			// A single commit covers every insert, update and delete the handler made on the
			// requested node and on all related nodes.
			object.getConnection().commit();
			object.setBusinessObject(rs);
		}
		catch (BusinessRuleException ex) {
			// The rule's own description is used both as the key and as the message of the
			// rethrown exception.
			throw new CenBusinessRuleException(CenOpeRelaTipoTurnosByNodeRef._ERROR_BUSSINES_CODE, ex.getErrorDescription(),
					ex.getErrorDescription());
		}	
		
		catch (InvalidRequest e) {
			String key = CenOpeRelaTipoTurnosByNodeRef._INVALID_XML_FORMAT;
			String message = String_helper.format(object.getBundleValue(CenOpeRelaTipoTurnosByNodeRef._INVALID_XML_FORMAT),
					new Integer(CenOpeRelaTipoTurnosByNodeRef._INPUT));

			throw Exception_helper.convertToCenBusinessRuleException(e, CenOpeRelaTipoTurnosByNodeRef._ERROR_BUSSINES_CODE, key,
					message);
		}
		catch (MissingMandatoryFieldException e) {
			log.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String key = CenOpeRelaTipoTurnosByNodeRef._MISSING_MANDATORY_FIELD;
			String message = object.getBundleValue(CenOpeRelaTipoTurnosByNodeRef._MISSING_MANDATORY_FIELD);

			throw Exception_helper.convertToCenBusinessRuleException(e, CenOpeRelaTipoTurnosByNodeRef._ERROR_BUSSINES_CODE, key,
					message);
		}
		catch (InvalidValueFormatException e) {
			String key = CenOpeRelaTipoTurnosByNodeRef._INVALID_REQ_XML_FORMAT;
			String message = object.getBundleValue(CenOpeRelaTipoTurnosByNodeRef._INVALID_REQ_XML_FORMAT);

			throw Exception_helper.convertToCenBusinessRuleException(e, CenOpeRelaTipoTurnosByNodeRef._ERROR_BUSSINES_CODE, key,
					message);
		}
		catch (SQLException e) {
			// The action word is always the bundle value for Insert, even when the failing
			// statement was an update or delete.
			String strAction = CenOpeRelaTipoTurnosByNodeRef._INSERT;
			log.error(e.getMessage());
			String key = CenOpeRelaTipoTurnosByNodeRef._CANT_MAKE_ACTION_IN_TABLE;
			String message = String_helper.format(object.getBundleValue(CenOpeRelaTipoTurnosByNodeRef._CANT_MAKE_ACTION_IN_TABLE),
					object.getBundleValue(strAction), CenOpeRelaTipoTurnosByNodeRef._TABLE_NAME);

			throw Exception_helper.convertToCenBusinessRuleException(e, CenOpeRelaTipoTurnosByNodeRef._ERROR_BUSSINES_CODE, key,
					message);
		}
		catch (InvalidResult ex) {
			Log.getInstance().error(ex.getMessage());

			String key = CenOpeRelaTipoTurnosByNodeRef._INVALID_XML_FORMAT;
			String message = String_helper.format(object.getBundleValue(CenOpeRelaTipoTurnosByNodeRef._INVALID_XML_FORMAT),
					new Integer(CenOpeRelaTipoTurnosByNodeRef._INPUT));

			throw Exception_helper.convertToCenBusinessRuleException(ex, CenOpeRelaTipoTurnosByNodeRef._ERROR_BUSSINES_CODE, key,
					message);
		}
		catch (GcgcCorruptedRegisterException e) {
			log.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String key = CenOpeRelaTipoTurnosByNodeRef._CORRUPTED_REGISTER;
			String message = object.getBundleValue(CenOpeRelaTipoTurnosByNodeRef._CORRUPTED_REGISTER);

			throw Exception_helper.convertToCenBusinessRuleException(e, CenOpeRelaTipoTurnosByNodeRef._ERROR_BUSSINES_CODE, key,
					message);
		}
		catch (Exception e) {
			String key = CenOpeRelaTipoTurnosByNodeRef._INVALID_XML_FORMAT;
			String message = String_helper.format(object.getBundleValue(CenOpeRelaTipoTurnosByNodeRef._INVALID_XML_FORMAT),
					new Integer(CenOpeRelaTipoTurnosByNodeRef._INPUT));

			throw Exception_helper.convertToCenBusinessRuleException(e, CenOpeRelaTipoTurnosByNodeRef._ERROR_BUSSINES_CODE, key,
					message);
		}

	}

	
	/**
	 * Inserts a new shift type on node idSecuencial and returns only that row's id and optimistic
	 * lock. It then inserts a copy with the same description, colour and default flag on every
	 * other node returned by getNodosRef. The copies' ids are not returned.
	 */
	public static Result insertTipoTurnoByNodeRef(Request request, java.sql.Connection con)
	throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult,
	GcgcCorruptedRegisterException, CenBusinessRuleException, GcqsQuerySystemException {
		CenOpeRelaInsertTipoTurnoByNodeRefRequestDOMImpl rq = (CenOpeRelaInsertTipoTurnoByNodeRefRequestDOMImpl) request;
		CenOpeRelaInsertTipoTurnoByNodeRefResultDOMImpl rs = new CenOpeRelaInsertTipoTurnoByNodeRefResultDOMImpl();
		CenopeRelaTiposTurno db = null;
		List listNodosRef = null;
	
		rq.validateMandatoryFields();
	
		db = CenOpeRelaTipoTurnosByNodeRef.insertRelaTipoTurnos(con, rq, rq.getIdSecuencial());
		
		rs.setIdTipoTurno(db.getIdTipoTurno());
		rs.setOptimistLock(db.getOptimistLock());
	
		// The returned list may contain idSecuencial itself, which is why the loop below skips the
		// entry equal to it.
		listNodosRef = CenOpeComunHelper.getNodosRef(rq.getIdSecuencial(), CenOpeShared.getOpeIdComunModulosTurn(), request.getUser().getId(), request
				.getUser().getName(), request.getProfile().getId(), request.getLanguage().getLanguageCode(), request.getCountry()
				.getCountryCode(), true, con);
	
		for (int i = 0; i < listNodosRef.size(); i++) {
			// Elements are compared as strings because the list is untyped. For example, element
			// 15 matches idSecuencial 15 through "15".equals("15"). Other elements are cast to
			// Long.
			if (!listNodosRef.get(i).toString().equals(Long.toString(rq.getIdSecuencial()))) {
				db = CenOpeRelaTipoTurnosByNodeRef.insertRelaTipoTurnos(con, rq, (Long) listNodosRef.get(i));
			}
		}
	
		return rs;
	}


	/**
	 * Builds and inserts one shift-type row for node idSecElem. newId must run before insert so
	 * the row gets its key. When the request marks the type as default, the first existing default
	 * row of that node (TURNO_POR_DEFECTO = 1) is updated to 0 before the new row is stored with
	 * 1. Otherwise the new row is stored with 0. It also records the updating user and the current
	 * time.
	 */
	private static CenopeRelaTiposTurno insertRelaTipoTurnos(Connection con,
	    CenOpeRelaInsertTipoTurnoByNodeRefRequestDOMImpl rq, long idSecElem) throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {
	    Vector vAux;
	    
	    Calendar cal = Calendar.getInstance();
	    
	    CenopeRelaTiposTurno db = new CenopeRelaTiposTurno();
	    db.newId(con);
	    db.setDesTipoTurno(rq.getDesTurno());
	    // The node id is stored as text, for example 15 becomes "15". Later searches compare
	    // listNodosRef elements against this text.
	    db.setCodNodoAsociado(new Long(idSecElem).toString());
	    db.setColor(rq.getColor());
	    if (rq.getDefecto()) {
	        vAux = CenopeRelaTiposTurno.search(con, "COD_NODO_ASOCIADO = " + idSecElem + " AND "
	                + "TURNO_POR_DEFECTO = 1", "");
	        if (vAux.size() > 0){
	            CenopeRelaTiposTurno tipos = (CenopeRelaTiposTurno) vAux.get(0);
	            tipos.setTurnoPorDefecto(0L);
	            tipos.update(con);
	        }
	        db.setTurnoPorDefecto(1L);
	    } else {
	        db.setTurnoPorDefecto(0L);
	    }
	    db.setCodUsuAct(new Long(rq.getUser().getId()).toString());
	    db.setFecHorActExtended(new Date(cal.getTimeInMillis()));
	    db.insert(con);
	    return db;
	}
	
	
	/**
	 * Updates the requested shift type and then the same-description type on each related node.
	 * The stored description is read before the update so that copies can still be found by their
	 * old name when the request renames the type. If no stored row or description is found, only
	 * the requested node is updated.
	 */
	public static Result modifyTipoTurnoByNodeRef(Request request, java.sql.Connection con)
	    throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult,
	    GcgcCorruptedRegisterException, CenBusinessRuleException, GcqsQuerySystemException {
	    CenOpeRelaModifyTipoTurnoByNodeRefRequestDOMImpl rq = (CenOpeRelaModifyTipoTurnoByNodeRefRequestDOMImpl) request;
	    CenOpeRelaModifyTipoTurnoByNodeRefResultDOMImpl rs = new CenOpeRelaModifyTipoTurnoByNodeRefResultDOMImpl();
	    Vector vAux = null;
	    
	    CenopeRelaTiposTurno tipoTurno = null;
	    CenopeRelaTiposTurno tipoTurnoBase = null;
	    CenopeRelaTiposTurno tipoTurnoNodeRef = null;
	    
	    List listNodosRef = null;
	    String sDesTipoTurnoBase = "";
	    
	    rq.validateMandatoryFields();
	    
	    tipoTurnoBase = CenopeRelaTiposTurno.read(con, rq.getIdTipoTurno());
	    if (tipoTurnoBase != null) {
	        sDesTipoTurnoBase = tipoTurnoBase.getDesTipoTurno();
	    }
	    
	    // Uses the id and optimistic lock sent in the request. The result reports this row, not
	    // the related copies.
	    tipoTurno = CenOpeRelaTipoTurnosByNodeRef.modifyRelaTipoTurnos(con, rq, rq.getIdSecuencial(), rq.getIdTipoTurno(), rq.getOptimistLock());
	        
	    rs.setIdTipoTurno(tipoTurno.getIdTipoTurno());
	    rs.setOptimistLock(tipoTurno.getOptimistLock());
	    
	    if (sDesTipoTurnoBase != null && sDesTipoTurnoBase != "") {
	        listNodosRef = CenOpeComunHelper.getNodosRef(rq.getIdSecuencial(), CenOpeShared.getOpeIdComunModulosTurn(), request.getUser().getId(),
	            request.getUser().getName(), request.getProfile().getId(), request.getLanguage().getLanguageCode(), request.getCountry()
	                .getCountryCode(), true, con);
	        
	        for (int i = 0; i < listNodosRef.size(); i++) {
	            if (!listNodosRef.get(i).toString().equals(Long.toString(rq.getIdSecuencial()))) {
	                // Looks up the copy on the related node by the old description, with single
	                // quotes doubled so the value stays inside the SQL literal. Only the first
	                // match is updated.
	                vAux = CenopeRelaTiposTurno.search(con, "COD_NODO_ASOCIADO = " + listNodosRef.get(i).toString() + " AND "
	                        + "DES_TIPO_TURNO = '" + sDesTipoTurnoBase.replace("'", "''") + "'", "");
	                                
	                if (vAux.size() > 0) {
	                    tipoTurnoNodeRef = (CenopeRelaTiposTurno)vAux.get(0);
	                
	                    // Each copy is updated with its own id and its own stored lock, and its
	                    // node code is parsed back from text to long.
	                    tipoTurno = CenOpeRelaTipoTurnosByNodeRef.modifyRelaTipoTurnos(con, rq, new Long(tipoTurnoNodeRef.getCodNodoAsociado()).longValue(), tipoTurnoNodeRef.getIdTipoTurno(), tipoTurnoNodeRef.getOptimistLock());
	                }
	            }
	        }
	    }
	    
	    return rs;
	}

	
	/**
	 * Builds a new entity holding only the given id, lock and request fields, then calls update.
	 * The update therefore writes these values rather than a freshly read row. When the row
	 * becomes the default, any other default on the node is cleared first. The search excludes
	 * this id, so a type that is already the default is not cleared and then set again.
	 */
	private static CenopeRelaTiposTurno modifyRelaTipoTurnos(Connection con,
	    CenOpeRelaModifyTipoTurnoByNodeRefRequestDOMImpl rq, long idSecElem, long idTipoTurno, long optimistLock) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException {
	    CenopeRelaTiposTurno tipoTurno;
	    Vector vAux;
	    
	    CenopeRelaTiposTurno tipos = null;
	    Calendar cal = Calendar.getInstance();
	    
	    tipoTurno = new CenopeRelaTiposTurno();
	    tipoTurno.setIdTipoTurno(idTipoTurno);
	    tipoTurno.setDesTipoTurno(rq.getDesTurno());
	    tipoTurno.setCodNodoAsociado(new Long(idSecElem).toString());
	    tipoTurno.setColor(rq.getColor());
	    if (rq.getDefecto()) {
	        vAux = CenopeRelaTiposTurno.search(con, "COD_NODO_ASOCIADO = " + idSecElem + " AND "
	                + "TURNO_POR_DEFECTO = 1 AND ID_TIPO_TURNO <> " + idTipoTurno, "");
	        if (vAux.size() > 0){
	            tipos = (CenopeRelaTiposTurno) vAux.get(0);
	            tipos.setTurnoPorDefecto(0L);
	            tipos.update(con);
	        }
	        tipoTurno.setTurnoPorDefecto(1L);
	    } else {
	        tipoTurno.setTurnoPorDefecto(0L);
	    }
	    // The lock comes from the caller: from the request for the requested node, and from the
	    // just-read row for related nodes.
	    tipoTurno.setOptimistLock(optimistLock);
	    tipoTurno.setCodUsuAct(new Long(rq.getUser().getId()).toString());
	    tipoTurno.setFecHorActExtended(new Date(cal.getTimeInMillis()));
	    tipoTurno.update(con);
	    return tipoTurno;
	}
	
	
	/**
	 * Deletes the requested shift type and then the same-description type on each related node.
	 * The type is read before deletion so that its node code and description are still known
	 * afterwards. Any refusal from deleteRelaTipoTurnos throws out of the loop, so the commit in
	 * executeBusinessImpl is skipped. ok is set to true whenever the method returns.
	 */
	public static Result deleteTipoTurnoByNodeRef(Request request, java.sql.Connection con)
	    throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult,
	    GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {
	    CenOpeRelaDeleteTipoTurnoByNodeRefRequestDOMImpl rq = (CenOpeRelaDeleteTipoTurnoByNodeRefRequestDOMImpl) request;
	    CenOpeRelaDeleteTipoTurnoByNodeRefResultDOMImpl rs = new CenOpeRelaDeleteTipoTurnoByNodeRefResultDOMImpl();
	    
	    CenopeRelaTiposTurno tiposTurnoRead = null;
	    CenopeRelaTiposTurno tipoTurnoNodeRef = null;
	    List listNodosRef = null;
	    
	    Vector vAux = null;
	    boolean bResult = false;
	    
	    ResourceBundle errorBundle = null;
	    Language language = null;
	    Country country = null;
	    
	    language = request.getLanguage();
	    country = request.getCountry();
	    // The message bundle follows the request's language and country. Later lookups cast it to
	    // CenOpeResourceBundle.
	    errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
	    
	    rq.validateMandatoryFields();
	    
	    tiposTurnoRead = CenopeRelaTiposTurno.read(con, rq.getIdTipoTurno());
	    
	    CenOpeRelaTipoTurnosByNodeRef.deleteRelaTipoTurnos(con, errorBundle, rq.getIdTipoTurno(), rq.getOptimistLock());
	            
	    if (tiposTurnoRead != null){
	        // Related nodes are found from the node stored on the type row, not from a node id in
	        // the request.
	        listNodosRef = CenOpeComunHelper.getNodosRef(new Long(tiposTurnoRead.getCodNodoAsociado()).longValue(), CenOpeShared.getOpeIdComunModulosTurn(), request.getUser().getId(),
	            request.getUser().getName(), request.getProfile().getId(), request.getLanguage().getLanguageCode(), request.getCountry()
	                .getCountryCode(), true, con);
	        
	        for (int i = 0; i < listNodosRef.size(); i++) {
	            // Skips the type's own node, comparing the list element's text with the stored
	            // node code.
	            if (!listNodosRef.get(i).toString().equals(tiposTurnoRead.getCodNodoAsociado())) {
	                vAux = CenopeRelaTiposTurno.search(con, "COD_NODO_ASOCIADO = " + listNodosRef.get(i).toString() + " AND "
	                        + "DES_TIPO_TURNO = '" + tiposTurnoRead.getDesTipoTurno().replace("'", "''") + "'", "");
	                                
	                if (vAux.size() > 0) {
	                    tipoTurnoNodeRef = (CenopeRelaTiposTurno)vAux.get(0);
	                    CenOpeRelaTipoTurnosByNodeRef.deleteRelaTipoTurnos(con, errorBundle, tipoTurnoNodeRef.getIdTipoTurno(), tipoTurnoNodeRef.getOptimistLock());
	                }
	            }
	        }
	        
	    }
	    
	    bResult = true;
	    
	    rs.setOk(bResult);
	    return rs;
	}

	
	/**
	 * Deletes one shift type by id and optimistic lock, but only when no detail row in
	 * CENOPE_RELA_CONFIG_TURNOS still references it. Otherwise it logs a trace line and throws
	 * BusinessRuleException with the NotDeleteConfigShiftPermission message and code -100.
	 * executeBusinessImpl rewraps that exception with the same description.
	 */
	private static void deleteRelaTipoTurnos(Connection con, ResourceBundle errorBundle, 
	        long idTipoTurno, long optimistLock) 
			throws SQLException, InvalidRequest, GcgcCorruptedRegisterException, BusinessRuleException {
	    CenopeRelaTiposTurno tipoTurno;
	    Vector vAux = null;
	    
	    // Any number of referencing detail rows, even one, blocks the delete.
	    vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + idTipoTurno, "NUM_ORDEN");
	    
	    if(vAux.size() <= 0) {
	        tipoTurno = new CenopeRelaTiposTurno();
	        tipoTurno.setIdTipoTurno(idTipoTurno);
	        tipoTurno.setOptimistLock(optimistLock);
	        tipoTurno.delete(con);
	    } else {
	        Log.getInstance().trace("deleteRelaTipoTurnos: Error al borrar el tipo de turno del nodo de referencia con idTipoTurno: " + idTipoTurno);
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NotDeleteConfigShiftPermission"), _ERROR_BUSSINES_CODE);
	    }
	}

	/**
	 * Adds the first detail shift in the request (index 0) to the requested type and to the
	 * same-description type on each related node. Start and end times are placed on a fixed
	 * reference day: 1 January of the current year when getOpeRelaAplicaConfigAnyoTurnos is set,
	 * otherwise 1971-01-01. An end that is 00:00, or not after the start, moves to 2 January. For
	 * example, 22:00–06:00 becomes 1971-01-01 22:00:00 to 1971-01-02 06:00:00, and 08:00–16:00
	 * stays on one day.
	 */
	public static Result insertDetalleTurnoByNodeRef(Request request, Connection conn) throws Exception {
		
		CenOpeRelaInsertDetalleTurnoByNodeRefRequestDOMImpl rq = (CenOpeRelaInsertDetalleTurnoByNodeRefRequestDOMImpl) request;
		ICenOpeRelaInsertDetalleTurnoByNodeRefRequest.Turno rqTurno = rq.getTurno(0);
		CenOpeRelaInsertDetalleTurnoByNodeRefResultDOMImpl rs = new CenOpeRelaInsertDetalleTurnoByNodeRefResultDOMImpl();
		
		ResourceBundle errorBundle = null;
		Vector vAux = null;
		
		boolean bOk = false;
		String fini = null;
		String ffin = null;
		
		List listNodosRef = null;
		CenopeRelaTiposTurno tiposTurnoRead = null;
	
		String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle"; 	 
		errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(request.getLanguage().getLanguageCode(), request.getCountry()
				.getCountryCode()));

		rq.validateMandatoryFields();
		
		if(CenOpeShared.getOpeRelaAplicaConfigAnyoTurnos()){			
			Calendar calAnyo = Calendar.getInstance();
			int year = calAnyo.get(Calendar.YEAR);
			String strAnyo1 = String.valueOf(year).concat("-01-01 ");
			String strAnyo2 = String.valueOf(year).concat("-01-02 ");
			
			// Times arrive as HH:MM, and ":00" adds seconds to match the YYYY-MM-DD HH24:MI:SS
			// pattern used by the SQL checks.
			fini = strAnyo1 + rqTurno.getHorIni() +":00";
			ffin = strAnyo1 + rqTurno.getHorFin() +":00";
			
			// An end of 00:00 always means midnight at the end of the shift, so it moves to the
			// second day even though it would also sort before any start.
			if (rqTurno.getHorFin().compareTo("00:00") == 0) {
				ffin = strAnyo2 + rqTurno.getHorFin() + ":00";
			} else if (DateConverse.stringLargerToDate(ffin).compareTo(DateConverse.stringLargerToDate(fini)) <= 0) {
				ffin = strAnyo2 + rqTurno.getHorFin() + ":00";
			} else {
				ffin = strAnyo1 + rqTurno.getHorFin() + ":00";
			}
		} else {
			fini = "1971-01-01 "+rqTurno.getHorIni()+":00";
			ffin = "1971-01-01 "+rqTurno.getHorFin()+":00";
	       
			if (rqTurno.getHorFin().compareTo("00:00") == 0) {
				ffin = "1971-01-02 " + rqTurno.getHorFin() + ":00";
			} else if (DateConverse.stringLargerToDate(ffin).compareTo(DateConverse.stringLargerToDate(fini)) <= 0) {
				ffin = "1971-01-02 " + rqTurno.getHorFin() + ":00";
			} else {
				ffin = "1971-01-01 " + rqTurno.getHorFin() + ":00";
			}			
		}
        
        
		// The same strings are parsed into dates for storage and passed as text to the overlap
		// queries, so both use identical values.
		java.util.Date fi = DateConverse.stringLargerToDate(fini);
        java.util.Date ff = DateConverse.stringLargerToDate(ffin);
        
        Date horaIni = new Date(fi.getTime());
        Date horaFin = new Date(ff.getTime());
        
        // The insert on the requested type happens only when no existing detail of that type
        // overlaps. Otherwise InsertShiftOver is thrown and nothing is written.
        if (CenOpeRelaTipoTurnosByNodeRef.noSolapeHorasByTipoTurno(conn, rq.getIdTipoTurno(), fini, ffin)){
        	insertDetalleTurno(conn, rq, rqTurno, horaIni, horaFin, rq.getIdTipoTurno());
        	
			// The type is read after the insert to get the node and description used to find
			// copies on related nodes.
			tiposTurnoRead = CenopeRelaTiposTurno.read(conn, rq.getIdTipoTurno());
	        if (tiposTurnoRead != null){
	        	listNodosRef = CenOpeComunHelper.getNodosRef(new Long(tiposTurnoRead.getCodNodoAsociado()).longValue(), CenOpeShared.getOpeIdComunModulosTurn(),
		            rq.getUser().getId(), rq.getUser().getName(), rq.getProfile().getId(), rq.getLanguage().getLanguageCode(), rq
		                .getCountry().getCountryCode(), true, conn);
	        }
        
        	for (int i = 0; i < listNodosRef.size(); i++) {
	            if (!listNodosRef.get(i).toString().equals(tiposTurnoRead.getCodNodoAsociado())) {
	                vAux = CenopeRelaTiposTurno.search(conn, "COD_NODO_ASOCIADO = " + listNodosRef.get(i).toString() + " AND "
	            	    + "DES_TIPO_TURNO = '" + tiposTurnoRead.getDesTipoTurno().replace("'", "''") + "'", "");
	                        
	                if (vAux.size() > 0) {
	                	CenopeRelaTiposTurno tipoTurnoNodeRef = null;
	                    tipoTurnoNodeRef = (CenopeRelaTiposTurno)vAux.get(0);
	                    
	                    // A conflict on any related node throws InsertShiftOver. Rows already
	                    // inserted in this request are then left uncommitted because the commit is
	                    // skipped.
	                    if (CenOpeRelaTipoTurnosByNodeRef.noSolapeHorasByTipoTurno(conn, tipoTurnoNodeRef.getIdTipoTurno(), fini, ffin)){
	                    	CenOpeRelaTipoTurnosByNodeRef.insertDetalleTurno(conn, rq, rqTurno, horaIni, horaFin, tipoTurnoNodeRef.getIdTipoTurno());	                    	
	                    }else {
	                    	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertShiftOver"), _ERROR_BUSSINES_CODE);
	                    }
	                }
	            }
	        }
			bOk = true;
			rs.setOk(bOk);
        } else {
        	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertShiftOver"), _ERROR_BUSSINES_CODE);
        }
        
		return rs;
	}
		
	
	/**
	 * Inserts one detail row for idTipoTurno with code installation "0" and the visible flag set.
	 * When the shift is marked first, it takes order 1 and every existing row of the type moves
	 * down by one. For example, orders 1,2,3 become 2,3,4. Otherwise it is appended at count plus
	 * one, so three existing rows give order 4. Colour is set only when the request contains one.
	 */
	private static void insertDetalleTurno(Connection con, CenOpeRelaInsertDetalleTurnoByNodeRefRequestDOMImpl rq
			, ICenOpeRelaInsertDetalleTurnoByNodeRefRequest.Turno rqTurno, Date horaIni, Date horaFin, long idTipoTurno) throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {
		Vector vAux;
		
		Calendar cal = Calendar.getInstance();
		CenopeRelaConfigTurnos db = new CenopeRelaConfigTurnos();
		db.newId(con);
		
		db.setCodInstalacion("0");
		db.setDesTurno(rqTurno.getDesTurno());
		
	    if (rqTurno.getIndPrimero() == 1) {
	        db.setNumOrden(new Long(1));
	        // Rows are renumbered in NUM_ORDEN order before the new row is inserted, so after the
	        // insert orders stay contiguous from 1.
	        vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + idTipoTurno, "NUM_ORDEN");
	        for (int i = 0; i < vAux.size(); i++){
	            CenopeRelaConfigTurnos turnoAux = (CenopeRelaConfigTurnos) vAux.get(i);
	            turnoAux.setNumOrden(turnoAux.getNumOrden() + 1);
	            turnoAux.update(con);
	        }
	    } else {
	    	vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + idTipoTurno, "");
	    	db.setNumOrden(vAux.size() + 1);
	    }
	    
		db.setHorIniExtended(horaIni);
		db.setHorFinExtended(horaFin);
		db.setCodOcupacion(rqTurno.getOcupacion());
		if (rqTurno.existsColor())
			db.setColor(rqTurno.getColor());
		db.setIdTipoTurno(idTipoTurno);
		db.setIndActualVisible(true);
		db.setCodUsuarioAct(new Long(rq.getUser().getId()).toString());
		db.setFecHorActExtended(new Date(cal.getTimeInMillis()));
		db.insert(con);
	    
	}
	
	

	/**
	 * Updates one detail row and its same-description copies on related nodes, using the same time
	 * normalisation as the insert. A missing row throws RegisterNotFound with code 100. The
	 * overlap check excludes the row itself, so keeping its own times is allowed. Copies are found
	 * first by the type's description on each related node and then by the detail's old
	 * description within that type.
	 */
	public static Result modifyDetalleTurnoByNodeRef(Request request, java.sql.Connection con)
	throws Exception {

		CenOpeRelaUpdateDetalleTurnoByNodeRefRequestDOMImpl rq = (CenOpeRelaUpdateDetalleTurnoByNodeRefRequestDOMImpl) request;
		ICenOpeRelaUpdateDetalleTurnoByNodeRefRequest.Turno rqTurno = rq.getTurno();
		CenOpeRelaUpdateDetalleTurnoByNodeRefResultDOMImpl rs = new CenOpeRelaUpdateDetalleTurnoByNodeRefResultDOMImpl();
		
		String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle"; 
		ResourceBundle errorBundle = null;
		
		List listNodosRef = null;

		errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(request.getLanguage().getLanguageCode(), request.getCountry()
				.getCountryCode()));

		boolean bOk = false;
		String fini = null;
		String ffin = null;
		
		rq.validateMandatoryFields();
		
		if(CenOpeShared.getOpeRelaAplicaConfigAnyoTurnos()){			
			Calendar calAnyo = Calendar.getInstance();
			int year = calAnyo.get(Calendar.YEAR);
			String strAnyo1 = String.valueOf(year).concat("-01-01 ");
			String strAnyo2 = String.valueOf(year).concat("-01-02 ");

			fini = strAnyo1 + rqTurno.getHorIni() + ":00";
			ffin = strAnyo1 + rqTurno.getHorFin() + ":00";
			
			if (rqTurno.getHorFin().compareTo("00:00") == 0) {
				ffin = strAnyo2 + rqTurno.getHorFin() + ":00";
			} else if (DateConverse.stringLargerToDate(ffin).compareTo(DateConverse.stringLargerToDate(fini)) <= 0) {
				ffin = strAnyo2 + rqTurno.getHorFin() + ":00";
			} else {
				ffin = strAnyo1 + rqTurno.getHorFin() + ":00";
			}
		} else {
			fini = "1971-01-01 "+rqTurno.getHorIni()+":00";
			ffin = "1971-01-01 "+rqTurno.getHorFin()+":00";
		       
			if (rqTurno.getHorFin().compareTo("00:00") == 0) {
				ffin = "1971-01-02 " + rqTurno.getHorFin() + ":00";
			} else if (DateConverse.stringLargerToDate(ffin).compareTo(DateConverse.stringLargerToDate(fini)) <= 0) {
				ffin = "1971-01-02 " + rqTurno.getHorFin() + ":00";
			} else {
				ffin = "1971-01-01 " + rqTurno.getHorFin() + ":00";
			}
		}
        
        java.util.Date fi = DateConverse.stringLargerToDate(fini);
        java.util.Date ff = DateConverse.stringLargerToDate(ffin);
        
        Date horaIni = new Date(fi.getTime());
        Date horaFin = new Date(ff.getTime());
        
        CenopeRelaConfigTurnos db = CenopeRelaConfigTurnos.read(con, rqTurno.getIdRelaConfigTurnos());
        if (db == null)
            throw new BusinessRuleException(java.text.MessageFormat.format(errorBundle.getString("RegisterNotFound"),
                new Object[] { "RELA_CONFIG_TURNOS: " + rqTurno.getIdRelaConfigTurnos() }), 100L);
        // Saved before modifyDetalleTurno overwrites the description, because related copies still
        // carry the old name.
        String desTurnoMod = db.getDesTurno();
        if (CenOpeRelaTipoTurnosByNodeRef.noSolapeHorasByConfigTurnos(con, fini, ffin, db.getIdTipoTurno(), rqTurno.getIdRelaConfigTurnos())){
	        CenOpeRelaTipoTurnosByNodeRef.modifyDetalleTurno(con, rq, rqTurno, horaIni, horaFin, db, rqTurno.getOptimistLock());
	        
			// The type is read for its node code and description. Related nodes come from that
			// stored node.
			CenopeRelaTiposTurno tiposTurnoRead = CenopeRelaTiposTurno.read(con, db.getIdTipoTurno());
			if(db != null) {
			    listNodosRef = CenOpeComunHelper.getNodosRef(new Long(tiposTurnoRead.getCodNodoAsociado()).longValue(), CenOpeShared.getOpeIdComunModulosTurn(), rq.getUser().getId(),
			        rq.getUser().getName(), rq.getProfile().getId(), rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode(), true, con);
			}
		    
			Vector vAux = null;
			
		    for (int i = 0; i < listNodosRef.size(); i++) {
	            if (!listNodosRef.get(i).toString().equals(tiposTurnoRead.getCodNodoAsociado())) {
	                vAux = CenopeRelaTiposTurno.search(con, "COD_NODO_ASOCIADO = " + listNodosRef.get(i).toString() + " AND " + "DES_TIPO_TURNO = '"
	        	        + tiposTurnoRead.getDesTipoTurno().replace("'", "''") + "'", "");
	                        
	                if (vAux.size() > 0) {
	                	CenopeRelaTiposTurno tipoTurnoNodeRef = null;
	                    tipoTurnoNodeRef = (CenopeRelaTiposTurno)vAux.get(0);
	                    
	                    // Selects the copy by the detail's pre-update description, with quotes
	                    // doubled for the SQL literal. Only the first match is changed.
	                    Vector vAuxConfigTurnos = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + tipoTurnoNodeRef.getIdTipoTurno() + " AND "
		                    + "DES_TURNO = '" + desTurnoMod.replace("'", "''") + "'", "");
	                    
	                    if (vAuxConfigTurnos.size() > 0) {
	                    	CenopeRelaConfigTurnos configTurnosByNodeRef = null;
	                    	configTurnosByNodeRef = (CenopeRelaConfigTurnos)vAuxConfigTurnos.get(0);
		                    // Each copy gets its own overlap check that excludes itself. A
		                    // conflict throws InsertShiftOver and stops the whole request before
		                    // commit.
		                    if (CenOpeRelaTipoTurnosByNodeRef.noSolapeHorasByConfigTurnos(con, fini, ffin, configTurnosByNodeRef.getIdTipoTurno(), configTurnosByNodeRef.getIdRelaConfigTurnos())){
		                    	CenOpeRelaTipoTurnosByNodeRef.modifyDetalleTurno(con, rq, rqTurno, horaIni, horaFin, configTurnosByNodeRef, configTurnosByNodeRef.getOptimistLock());
		                    } else {
		                    	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertShiftOver"), _ERROR_BUSSINES_CODE);
		                    }
	                    }
	                }
	            }
	        }
	        bOk = true;
			rs.setOk(bOk);
        } else {
        	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertShiftOver"), _ERROR_BUSSINES_CODE);
        }
        
		return rs;
	}

	/**
	 * Changes the already-loaded entity in place and writes it with the caller's optimistic lock.
	 * When the shift is marked first, it takes order 1 and the type's other rows are renumbered 2,
	 * 3, ... in their current NUM_ORDEN order. For example, other rows at 1,3,4 become 2,3,4. When
	 * it is not marked first, its order is left unchanged.
	 */
	private static void modifyDetalleTurno(Connection con, CenOpeRelaUpdateDetalleTurnoByNodeRefRequestDOMImpl rq					
			, ICenOpeRelaUpdateDetalleTurnoByNodeRefRequest.Turno rqTurno, Date horaIni, Date horaFin, CenopeRelaConfigTurnos db, long optimistLock)
			throws InvalidRequest, SQLException, GcgcCorruptedRegisterException {
		Calendar cal = Calendar.getInstance();
		
		db.setDesTurno(rqTurno.getDesTurno());
	    if (rqTurno.getIndPrimero() == 1) {
	        db.setNumOrden(new Long(1));
	        Vector vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + db.getIdTipoTurno() + " AND ID_RELA_CONFIG_TURNOS <> "
	                + db.getIdRelaConfigTurnos(), "NUM_ORDEN");
	        for (int i = 0; i < vAux.size(); i++){
	            CenopeRelaConfigTurnos turnoAux = (CenopeRelaConfigTurnos) vAux.get(i);
	            turnoAux.setNumOrden(i + 2);
	            turnoAux.update(con);
	        }
	    }
	    
	    db.setHorIniExtended(horaIni);
	    db.setHorFinExtended(horaFin);
	    db.setOptimistLock(optimistLock);
		db.setCodOcupacion(rqTurno.getOcupacion());
		
		if (rqTurno.existsColor())
			db.setColor(rqTurno.getColor());
		
		db.setCodUsuarioAct(new Long(rq.getUser().getId()).toString());
		db.setFecHorActExtended(new Date(cal.getTimeInMillis()));
		db.update(con);

	}

	
	/**
	 * Deletes one detail row and the detail with the same old description under the
	 * same-description type on each related node. A missing row throws RegisterNotFound with code
	 * 100. If any row in CENOPE_RELA_USUARIO_TURNO references the requested row,
	 * NotDeleteShiftUsedBeforePermision is thrown before anything is deleted. ok is true whenever
	 * the method returns.
	 */
	public static Result deleteDetalleTurnoByNodeRef(Request request, java.sql.Connection con)
	throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult,
	GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		CenOpeRelaDeleteDetalleTurnoByNodeRefRequestDOMImpl rq = (CenOpeRelaDeleteDetalleTurnoByNodeRefRequestDOMImpl) request;
		ICenOpeRelaDeleteDetalleTurnoByNodeRefRequest.Turno rqTurno = rq.getTurno();
		CenOpeRelaDeleteDetalleTurnoByNodeRefResultDOMImpl rs = new CenOpeRelaDeleteDetalleTurnoByNodeRefResultDOMImpl();
		
		List listNodosRef = null;
		ResourceBundle errorBundle = null;
		Language language = null;
		Country country = null;
		Vector vAux = null;
		boolean bOk = false;
		
		language = request.getLanguage();
		country = request.getCountry();		
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(), country
				.getCountryCode()));

		rq.validateMandatoryFields();
		
		CenopeRelaConfigTurnos db = CenopeRelaConfigTurnos.read(con, rqTurno.getIdRelaConfigTurnos());
		if (db == null)
			throw new BusinessRuleException(java.text.MessageFormat.format(errorBundle.getString("RegisterNotFound"),
				new Object[] { "RELA_CONFIG_TURNOS: " + rqTurno.getIdRelaConfigTurnos() }), 100L);
		// The client's lock replaces the stored one, so the delete is checked against the version
		// the client saw.
		db.setOptimistLock(rqTurno.getOptimistLock());
		// Saved before the delete because copies on related nodes are found by this description.
		String desTurnoMod = db.getDesTurno();
		
		vAux = CenopeRelaUsuarioTurno.search(con, "ID_RELA_CONFIG_TURNOS = " + db.getIdRelaConfigTurnos(), "");
		
		if (vAux.size() > 0) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NotDeleteShiftUsedBeforePermision"), _ERROR_BUSSINES_CODE);
		}
		
		CenOpeRelaTipoTurnosByNodeRef.deleteDetalleTurno(con, rqTurno.getIdRelaConfigTurnos(), db);
		
		// Reading the parent type after the detail is deleted still works, since only the detail
		// row was removed.
		CenopeRelaTiposTurno tiposTurnoRead = CenopeRelaTiposTurno.read(con, db.getIdTipoTurno());
		if(db != null) {
		    listNodosRef = CenOpeComunHelper.getNodosRef(new Long(tiposTurnoRead.getCodNodoAsociado()).longValue(), CenOpeShared.getOpeIdComunModulosTurn(), rq.getUser().getId(),
		        rq.getUser().getName(), rq.getProfile().getId(), rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode(), true, con);
		}
	    
		Vector vAuxConfigTurnos = null;
		
	    for (int i = 0; i < listNodosRef.size(); i++) {
	        if (!listNodosRef.get(i).toString().equals(tiposTurnoRead.getCodNodoAsociado())) {
	            vAux = CenopeRelaTiposTurno.search(con, "COD_NODO_ASOCIADO = " + listNodosRef.get(i).toString() + " AND " + "DES_TIPO_TURNO = '"
        	        + tiposTurnoRead.getDesTipoTurno().replace("'", "''") + "'", "");
                        
	            if (vAux.size() > 0) {
	            	CenopeRelaTiposTurno tipoTurnoNodeRef = null;
	                tipoTurnoNodeRef = (CenopeRelaTiposTurno)vAux.get(0);
	                    
	                vAuxConfigTurnos = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + tipoTurnoNodeRef.getIdTipoTurno() + " AND "
		                    + "DES_TURNO = '" + desTurnoMod.replace("'", "''") + "'", "");
	                    
	                if (vAuxConfigTurnos.size() > 0) {
	                	CenopeRelaConfigTurnos configTurnosByNodeRef = null;
	                	configTurnosByNodeRef = (CenopeRelaConfigTurnos)vAuxConfigTurnos.get(0);
		                CenOpeRelaTipoTurnosByNodeRef.deleteDetalleTurno(con, configTurnosByNodeRef.getIdRelaConfigTurnos(), configTurnosByNodeRef);
	                }
	            }
	        }
	    }
	    
	    bOk = true;
	    rs.setOk(bOk);
	    
	    return rs;
	}

	
	/**
	 * Closes the gap left by the removed row and then deletes it. Only rows ordered after it move
	 * up. For example, with orders 1,2,3,4 and row 2 deleted, 3 becomes 2 and 4 becomes 3, while 1
	 * is untouched.
	 */
	private static void deleteDetalleTurno(Connection con, long idRelaConfigTurnos, CenopeRelaConfigTurnos db)
			throws SQLException, GcgcCorruptedRegisterException {
		
		Vector vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + db.getIdTipoTurno() + " AND ID_RELA_CONFIG_TURNOS <> "
				+ idRelaConfigTurnos, "NUM_ORDEN");
        for (int i = 0; i < vAux.size(); i++){
            CenopeRelaConfigTurnos turnoAux = (CenopeRelaConfigTurnos) vAux.get(i);
            if (turnoAux.getNumOrden() > db.getNumOrden()){
                turnoAux.setNumOrden(turnoAux.getNumOrden() - 1);
                turnoAux.update(con);
            }
        }
		db.delete(con);
		
	}

	
	/**
	 * Returns true when no detail row of idTipoTurno overlaps the new interval. A row conflicts if
	 * the new start or the new end lies strictly inside it, or if the new interval covers it
	 * entirely. Shared edges are allowed: with an existing 08:00–16:00, a new 16:00–22:00 passes.
	 * Both 07:00–17:00 and an identical 08:00–16:00 fail through the covering clause.
	 */
	private static boolean noSolapeHorasByTipoTurno(Connection con, long idTipoTurno, String fini, String ffin) throws SQLException, InvalidRequest {
		Vector vAux = null;
		boolean bReturn = false;
		
		// Escape quotes before embedding the times in the SQL literals
		fini = fini.replace("'", "''");
		ffin = ffin.replace("'", "''");
		
		// TO_DATE parses the text with the same pattern the strings were built in, so it compares
		// against the stored HOR_INI and HOR_FIN values.
		vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + idTipoTurno + " AND (" 
				+ "("+
					"TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') > HOR_INI AND TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') < HOR_FIN OR "
					+ "TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') > HOR_INI AND TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') < HOR_FIN"
				+ ")"+

				" OR (TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') <= HOR_INI AND TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') >= HOR_FIN)" +
				")", "");
		
		if (vAux.size() <= 0){
			bReturn = true;
		}
		
		return bReturn;
	}
	
	
	/**
	 * Same overlap test as noSolapeHorasByTipoTurno, but it ignores the row idRelaConfigTurnos so
	 * that an edited shift is not compared with its own stored times.
	 */
	private static boolean noSolapeHorasByConfigTurnos(Connection con, String fini, String ffin, long idTipoTurno, long idRelaConfigTurnos) throws SQLException {
		Vector vAux = null;
		boolean lbReturn = false; 
		
		// Escape quotes before embedding the times in the SQL literals
		fini = fini.replace("'", "''");
		ffin = ffin.replace("'", "''");
		
		vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + idTipoTurno + " AND ID_RELA_CONFIG_TURNOS <> " + idRelaConfigTurnos + " AND ("+ 
				"(TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') > HOR_INI AND TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') < HOR_FIN OR "
				+ "TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') > HOR_INI AND TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') < HOR_FIN)"+ 
				" OR (TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') <= HOR_INI AND TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') >= HOR_FIN)" +
				")", "");
		
		if (vAux.size() <= 0){
			lbReturn = true;
		}
		
		return lbReturn;
	}		
	
	
	/**
	 * Rewrites the calendar for year getAnio on each node in listNodosRef. For every node it
	 * deletes that year's CENOPE_RELA_TURNOS rows whose type belongs to the node, then inserts one
	 * row per requested date. On the requested node the requested type id is used. On other nodes
	 * the type with the same description is used, and dates with no such type are skipped. The
	 * requested node is rewritten only if getNodosRef includes it.
	 */
	public static Result calendarTurnoByNodeRef(Request request, java.sql.Connection con)
	throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult,
	GcgcCorruptedRegisterException, Exception {
		CenOpeRelaCalendarTurnoByNodeRefRequestDOMImpl rq = (CenOpeRelaCalendarTurnoByNodeRefRequestDOMImpl) request;
		ICenOpeRelaCalendarTurnoByNodeRefRequest.Turno rqTurno = null;
		CenOpeRelaCalendarTurnoByNodeRefResultDOMImpl rs = new CenOpeRelaCalendarTurnoByNodeRefResultDOMImpl();
		rs.setUser(rq.getUser());
		
		CenopeRelaTurnos db = null;
		Calendar cal = Calendar.getInstance();
		boolean bOk = false;

		rq.validateMandatoryFields();
		
		List listNodosRef = null;
		
		// Related nodes come from the requested node id, with the same arguments the other
		// handlers use.
		listNodosRef = CenOpeComunHelper.getNodosRef(rq.getIdSecuencial(), CenOpeShared.getOpeIdComunModulosTurn(), request.getUser().getId(), request
				.getUser().getName(), request.getProfile().getId(), request.getLanguage().getLanguageCode(), request.getCountry()
				.getCountryCode(), true, con);
		
		db = new CenopeRelaTurnos();
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, con);
		
		// The query rows list shift types, and the map built from them is used to translate the
		// requested type ids to the matching types on each related node.
		List lAux1 = getTurnosByNodeRef(con, header, rq.getIdSecuencial() );
		HashMap<Integer, CenOpeRelaCalendarioTurnosData> tiposTurnos = new HashMap<Integer, CenOpeRelaCalendarioTurnosData>();
		
		for (int i=0;i<lAux1.size();i++){
			// Column 0 holds the type id, column 2 the node and column 7 the description. All
			// three are parsed from their text form.
			Object tipoTurno[] = (Object[]) lAux1.get(i);
			int idTipoTurno = Integer.parseInt(tipoTurno[0].toString());
			String desTipoTurno = tipoTurno[7].toString();
			int nodo = Integer.parseInt(tipoTurno[2].toString());
			
			
			CenOpeRelaCalendarioTurnosData calData = new CenOpeRelaCalendarioTurnosData(idTipoTurno, nodo, desTipoTurno);
			
			tiposTurnos.put(new Integer(idTipoTurno), calData);
		}
		
		
		for (int i = 0; i < listNodosRef.size(); i++) {
			// The year is compared as four-digit text through TO_CHAR, and the subquery limits
			// deletion to types owned by this node.
			Vector vAux2 = CenopeRelaTurnos.search(con, "ID_TIPO_TURNO IN (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO WHERE COD_NODO_ASOCIADO = " + listNodosRef.get(i)+ ") "+
					"AND TO_CHAR(FECHA,'YYYY') = '" + String.valueOf(rq.getAnio()).replace("'", "''") + "'", "");
					
			for (int j = 0; j < vAux2.size(); j++){
				((CenopeRelaTurnos) vAux2.get(j)).delete(con);
			}
			
			for (int j = 0; j < rq.getTurnoCount(); j++) {
				rqTurno = rq.getTurno(j);
				
				// One entity object is reused for every insert, so newId must run each time to
				// give each row a new key before its fields are overwritten.
				db.newId(con);
				db.setFecha(new Date(rqTurno.getFecha().getTime()));
				
				if (listNodosRef.get(i).toString().equals( Long.toString(rq.getIdSecuencial())) ){
					db.setIdTipoTurno(rqTurno.getIdTipoTurno());				
				} else {
					int idTipoTurnoHijo = searchIdTipoTurno(tiposTurnos, Integer.parseInt( listNodosRef.get(i).toString() ), (int) rqTurno.getIdTipoTurno());
					// -1 means the node has no type with the requested type's description, and
					// that date is not written for the node.
					if (idTipoTurnoHijo == -1)
						continue;
					db.setIdTipoTurno(idTipoTurnoHijo);
				}
				
				db.setFecHorActExtended(new Date(cal.getTimeInMillis()));
				db.setCodUsuAct(new Long(rq.getUser().getId()).toString());
				// Each new calendar row starts with optimistic lock 1.
				db.setOptimistLock(1L);
				db.insert(con);
			}
		}
		
		bOk = true;
		rs.setOk(bOk);
		
		return rs;
	}


	/**
	 * Runs the named query CENOPE_MET_RELA_GET_TURNOS_BY_NOD_REF through CenOpeQueryHelper with
	 * idSecuencial as its only parameter. It returns the rows of the first result set, each row
	 * being an Object array. Null rows are logged and skipped. When the helper returns null, the
	 * error is logged and an empty list is returned, so callers never receive null.
	 */
	private static List getTurnosByNodeRef(Connection conn, CenOpeRqHeaderData header, long idSecuencial) throws SQLException, InvalidRequest,
		GcqsQuerySystemException {
		
		Object[][] obQueryValue = new Object[1][1];
		String strMethodName = "CENOPE_MET_RELA_GET_TURNOS_BY_NOD_REF";
		List queryNumberOne = null;
		obQueryValue[0][0] = new Long(idSecuencial);
		List vecQS = CenOpeQueryHelper.callQuerySystem(obQueryValue, strMethodName, header, conn);
		List<Object> lAux = new ArrayList<Object>();
		
		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
		} else {
			queryNumberOne = (List) vecQS.get(0);
			
			if (queryNumberOne.isEmpty())
				Log.getInstance().detail("La consulta: " + strMethodName + " no ha devuelto datos para la instalación: " + idSecuencial);
			
			for (int i=0;i<queryNumberOne.size();i++){
				if (queryNumberOne.get(i) == null)
					Log.getInstance().detail("No se han encontrado datos para la instalacion: "+ idSecuencial);
				else
					lAux.add(queryNumberOne.get(i));
			}
		}
		
		return lAux;
	}

	/**
	 * Finds the type on node nodo whose description equals that of idTipoTurnoPadre by scanning
	 * every map entry. If several entries match, the one seen last in the HashMap's unspecified
	 * iteration order wins. It returns -1 when nothing matches.
	 */
	private static int searchIdTipoTurno(HashMap<Integer, CenOpeRelaCalendarioTurnosData> tiposTurnos, int nodo, int idTipoTurnoPadre) throws SQLException,
			GcgcCorruptedRegisterException {
		
		CenOpeRelaCalendarioTurnosData tipoTurnoPadre = tiposTurnos.get( new Integer(idTipoTurnoPadre));
		String desTipoTurnoPadre = tipoTurnoPadre.getDesTipoTurno();
		int idTipoTurnoHijo = -1;
		
		for (Integer key:tiposTurnos.keySet()){
			// Node and description must both match. For example, parent "Noche" on node 10 maps to
			// the type on node 12 described "Noche".
			if ( tiposTurnos.get(key).getNodo() == nodo && tiposTurnos.get(key).getDesTipoTurno().equals(desTipoTurnoPadre) ){
				idTipoTurnoHijo = tiposTurnos.get(key).getIdTipoTurno();
			}
		}
		
		return idTipoTurnoHijo;
	}
}
