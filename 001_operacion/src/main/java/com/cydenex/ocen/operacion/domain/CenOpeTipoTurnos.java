/*
 * Handles seven maintenance requests for turn types, the shift details that belong to a type, and
 * the yearly turn calendar of a node. The request's method name picks one static operation, which
 * reads and writes the CenopeRela* tables through their static search/read calls and instance
 * insert/update/delete. All operations share the one connection from the ExecuteObject, which is
 * committed once after the chosen operation returns. Shift hours arrive as "HH:mm" strings and are
 * placed on a base date, rolling to the next day for overnight ends, so stored ranges can be
 * compared for overlap. Order numbers (NUM_ORDEN) within a type are kept contiguous on insert,
 * move to first, and delete. Every failure is converted to a CenBusinessRuleException with code
 * -100 and a localized message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaTiposTurno;
import com.cydenex.ocen.operacion.persistence.CenopeRelaTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaUsuarioTurno;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaCalendarTurnoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaCalendarTurnoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteDetalleTurnoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteDetalleTurnoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteTipoTurnoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteTipoTurnoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaInsertDetalleTurnoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaInsertDetalleTurnoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaInsertTipoTurnoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaInsertTipoTurnoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaModifyTipoTurnoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaModifyTipoTurnoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaUpdateDetalleTurnoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaUpdateDetalleTurnoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaCalendarTurnoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaDeleteDetalleTurnoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertDetalleTurnoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaUpdateDetalleTurnoRequest;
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
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.DateConverse;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service entry point. The framework calls executeBusiness and later getResult on the same
 * ExecuteObject, so the result handed over between them travels through that object's business
 * object slot.
 */
public class CenOpeTipoTurnos extends CenOpeStandardService {
	
	/**
	 * Resource bundle key for the message used when the persistence layer reports a corrupted
	 * register.
	 */
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

	/**
	 * Bundle key for the action text placed in the SQL failure message.
	 */
	private static final String _INSERT = "Insert";	
	
	/**
	 * Error code attached to every CenBusinessRuleException raised here and to most
	 * BusinessRuleExceptions thrown by the operations.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;	
	
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";	
	
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";	

	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";	

	/**
	 * Bundle class used by deleteTipoTurno and deleteDetalleTurno to load localized rule-violation
	 * messages for the request's locale.
	 */
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	private static final String _INVALID_XML_FORMAT ="InvalidXMLFormat";	

	/**
	 * Argument formatted into the invalid-XML-format message.
	 */
	private static final int _INPUT = 0;

	/**
	 * Table name inserted into the SQL failure message.
	 */
	private static final String _TABLE_NAME = "CENOPE_RELA_CONFIG_TURNOS";	


	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Returns whatever executeBusinessImpl stored with setBusinessObject, so it must run after
	 * executeBusiness.
	 */
	protected Result getResult(ExecuteObject object)
		throws CenBusinessRuleException {
		Result result = (Result) object.getBusinessObject();
		return result;
	}

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	  
	}
	
	/**
	 * Dispatches on the exact method name of the request. Each name is compared independently, and
	 * the matching operation receives the request and the shared connection.
	 */
	private static void executeBusinessImpl(ExecuteObject object)throws CenBusinessRuleException{
		
		
		Request REQUEST = object.getRequest();
		Result RESULT = null;
	
		isf.util.log.Log logInstance = isf.util.log.Log.getInstance();		
		String _BDIBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
		
		try{				
			
			String sMethod = REQUEST.getMethod().getMethodName();
			
			if (sMethod.compareTo("CenOpeRelaInsertTipoTurno") == 0) {
				RESULT = insertTipoTurno(REQUEST, object.getConnection());
			}
			if (sMethod.compareTo("CenOpeRelaModifyTipoTurno") == 0) {
				RESULT = modifyTipoTurno(REQUEST, object.getConnection());
			}
			if (sMethod.compareTo("CenOpeRelaDeleteTipoTurno") == 0) {
				RESULT = deleteTipoTurno(REQUEST, object.getConnection());
			}
			if (sMethod.compareTo("CenOpeRelaInsertDetalleTurno") == 0) {
				RESULT = insertDetalleTurno(REQUEST, object.getConnection());
			}	
			if (sMethod.compareTo("CenOpeRelaUpdateDetalleTurno") == 0) {
				RESULT = modifyDetalleTurno(REQUEST, object.getConnection());
			}	
			if (sMethod.compareTo("CenOpeRelaDeleteDetalleTurno") == 0) {
				RESULT = deleteDetalleTurno(REQUEST, object.getConnection());
			}	
			if (sMethod.compareTo("CenOpeRelaCalendarTurno") == 0) {
				// The calendar result is also given the request user here, in addition to the
				// assignment inside calendarTurno.
				RESULT = calendarTurno(REQUEST, object.getConnection());
				RESULT.setUser(REQUEST.getUser());
			}	
			// Reached only when the selected operation returns normally, so all rows it inserted,
			// updated or deleted are committed together. Any exception skips the commit and jumps
			// to the handlers below.
			object.getConnection().commit();

			object.setBusinessObject(RESULT);
			return;
		}
        catch (BusinessRuleException ex)
		{
			// Rule violations thrown by the operations, such as an overlapping shift or a turn
			// type still in use, are rewrapped with code -100, passing their description as both
			// message arguments.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   ex.getErrorDescription(),
											   ex.getErrorDescription());
		}		
		catch(InvalidRequest e){
			
			String Key = _INVALID_XML_FORMAT;						
			// Malformed request XML is reported with the invalid-format message, formatted with
			// the input marker 0.
			String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
		}
		catch(MissingMandatoryFieldException e){
			// Missing mandatory fields come from validateMandatoryFields, which every operation
			// calls before it touches the database.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString() + "]" );
			String  KEY = _MISSING_MANDATORY_FIELD;
			String  MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD); 
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE);
		}
		catch(InvalidValueFormatException e){
			
			String  KEY  = _INVALID_REQ_XML_FORMAT;
			String  MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT); 
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE);
		}
		catch(SQLException e){
			// The SQL failure message is always built from the Insert action text and the config
			// table name, whichever operation raised it. For example, a failed delete still
			// formats the Insert action with CENOPE_RELA_CONFIG_TURNOS.
			String strAction = _INSERT;

			logInstance.error(e.getMessage());
			
			String  KEY  = _CANT_MAKE_ACTION_IN_TABLE;
			String  MESSAGE = String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), object.getBundleValue(strAction), _TABLE_NAME );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
		}
		catch(InvalidResult ex){
			Log.getInstance().error( ex.getMessage());
			
			String  KEY = _INVALID_XML_FORMAT;						
			String  MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
		}
		catch(GcgcCorruptedRegisterException e){
			// The exception and the current timestamp are logged before conversion, as in the
			// missing-field handler.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString() + "]" );
			
			String  KEY = _CORRUPTED_REGISTER;
			String  MESSAGE =  object.getBundleValue(_CORRUPTED_REGISTER); 
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
		}
		catch(Exception e){
			// Any other checked or runtime exception, including ones declared by the detail
			// operations as plain Exception, ends up under the invalid-XML-format key.
			String  KEY = _INVALID_XML_FORMAT;						
			String  MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
		}
	}
	
	
	/**
	 * Creates a turn type for a node. The new row gets a fresh id from newId, and the response
	 * carries that id and the row's optimistic lock value so the client can send it back on a
	 * later modify or delete.
	 */
	public static Result insertTipoTurno(Request REQUEST, Connection con) throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException
	{
		CenOpeRelaInsertTipoTurnoRequestDOMImpl rq = (CenOpeRelaInsertTipoTurnoRequestDOMImpl) REQUEST;
		CenOpeRelaInsertTipoTurnoResultDOMImpl rs = new CenOpeRelaInsertTipoTurnoResultDOMImpl();
		Calendar cal = Calendar.getInstance();
		Vector vAux = null;
		CenopeRelaTiposTurno tipos = null;

		
		rq.validateMandatoryFields();

		
		CenopeRelaTiposTurno db = new CenopeRelaTiposTurno();

		db.newId(con);

		db.setDesTipoTurno(rq.getDesTurno());
		// The node's sequential id is stored as its decimal string in COD_NODO_ASOCIADO, which is
		// the column the default-type search filters on.
		db.setCodNodoAsociado((new Long(rq.getIdSecuencial())).toString());
		db.setColor(rq.getColor());
		
		// A node keeps a single default type by demotion. When the new type is flagged as default,
		// the first existing default of the same node is switched to 0 and updated before the new
		// row is inserted with 1.
		if (rq.getDefecto())
		{
			vAux = CenopeRelaTiposTurno.search(con, "COD_NODO_ASOCIADO = " + rq.getIdSecuencial() + " AND TURNO_POR_DEFECTO = 1", "");
			
			if (vAux.size() > 0)
			{
				tipos = (CenopeRelaTiposTurno)vAux.get(0);
				tipos.setTurnoPorDefecto(0);
				tipos.update(con);
			}
			
			db.setTurnoPorDefecto(1);
		}
		else
		{
			db.setTurnoPorDefecto(0);
		}
		
		// The acting user's numeric id is stored as a string, together with the current time as
		// the update stamp.
		db.setCodUsuAct((new Long(rq.getUser().getId())).toString());

		db.setFecHorActExtended(new Date(cal.getTimeInMillis()));

		db.insert(con);

		rs.setIdTipoTurno(db.getIdTipoTurno());

		rs.setOptimistLock( db.getOptimistLock( ) ); 
		
		return rs;
	}

	/**
	 * Updates a turn type without reading it first. A new object is filled from the request with
	 * id, description, node, color, default flag and the client's optimistic lock, then written
	 * with update.
	 */
	public static Result modifyTipoTurno(Request REQUEST, Connection con) throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException
	{
		CenOpeRelaModifyTipoTurnoRequestDOMImpl rq = (CenOpeRelaModifyTipoTurnoRequestDOMImpl) REQUEST;
		CenOpeRelaModifyTipoTurnoResultDOMImpl rs = new CenOpeRelaModifyTipoTurnoResultDOMImpl();
		Calendar cal = Calendar.getInstance();
		Vector vAux = null;
		CenopeRelaTiposTurno tipoTurno = null;
		CenopeRelaTiposTurno tipos = null;
		
		rq.validateMandatoryFields();

		tipoTurno = new CenopeRelaTiposTurno();

		tipoTurno.setIdTipoTurno(rq.getIdTipoTurno());

		tipoTurno.setDesTipoTurno(rq.getDesTurno());

		tipoTurno.setCodNodoAsociado((new Long(rq.getIdSecuencial())).toString());
		
		tipoTurno.setColor(rq.getColor());
		
		if (rq.getDefecto())
		{
			// The row being modified is excluded with ID_TIPO_TURNO <>, so re-saving the current
			// default does not demote itself and then reset the flag.
			vAux = CenopeRelaTiposTurno.search(con, "COD_NODO_ASOCIADO = " + rq.getIdSecuencial() + " AND TURNO_POR_DEFECTO = 1 AND ID_TIPO_TURNO <> " + rq.getIdTipoTurno(), "");
			
			if (vAux.size() > 0)
			{
				tipos = (CenopeRelaTiposTurno)vAux.get(0);
				tipos.setTurnoPorDefecto(0);
				tipos.update(con);
			}
			
			tipoTurno.setTurnoPorDefecto(1);
		}
		else
		{
			tipoTurno.setTurnoPorDefecto(0);
		}

		// The lock value sent by the client is passed to update. The response then returns the
		// value held by the object after update.
		tipoTurno.setOptimistLock(rq.getOptimistLock());
		
		tipoTurno.setCodUsuAct((new Long(rq.getUser().getId())).toString());
		tipoTurno.setFecHorActExtended(new Date(cal.getTimeInMillis()));

		tipoTurno.update(con);

		rs.setIdTipoTurno(tipoTurno.getIdTipoTurno());

		rs.setOptimistLock( tipoTurno.getOptimistLock( ) ); 
		
		return rs;
	}
	
	/**
	 * Deletes a turn type only when no shift detail row in CENOPE_RELA_CONFIG_TURNOS references
	 * it. Otherwise it throws a localized NotDeleteConfigShiftPermission rule violation, which the
	 * dispatcher rewraps.
	 */
	public static Result deleteTipoTurno(Request REQUEST, Connection con) throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, BusinessRuleException
	{
		CenOpeRelaDeleteTipoTurnoRequestDOMImpl rq = (CenOpeRelaDeleteTipoTurnoRequestDOMImpl) REQUEST;
		CenOpeRelaDeleteTipoTurnoResultDOMImpl rs = new CenOpeRelaDeleteTipoTurnoResultDOMImpl();
		Calendar cal = Calendar.getInstance();
		Vector vAux = null;
		CenopeRelaTiposTurno tipoTurno = null;
		CenopeRelaTiposTurno tipos = null;
		boolean bResult = false;
		ResourceBundle errorBundle = null;
		Language language = null;
		Country country = null;
		Method method = null;
		
		language = REQUEST.getLanguage();
		country = REQUEST.getCountry();
		method = REQUEST.getMethod();
		// The message bundle is resolved for the request's language and country. The getString
		// call below casts it to CenOpeResourceBundle.
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
		
		rq.validateMandatoryFields();

		// Only the number of matching detail rows matters here. The NUM_ORDEN ordering has no
		// effect on the decision.
		vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + rq.getIdTipoTurno(), "NUM_ORDEN");
		
		if (vAux.size() <= 0)
		{
			tipoTurno = new CenopeRelaTiposTurno();

			tipoTurno.setIdTipoTurno(rq.getIdTipoTurno());

			// The delete carries the optimistic lock value sent by the client.
			tipoTurno.setOptimistLock(rq.getOptimistLock());
		
			tipoTurno.delete(con);

			bResult = true;    
		
			rs.setOk( bResult );
		
			return rs;
		}
		else
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotDeleteConfigShiftPermission"), _ERROR_BUSSINES_CODE);
		}
	}	
	
	/**
	 * Adds one shift to a turn type. Only the first turno in the request (index 0) is used. Its
	 * hours are turned into a dated range, checked for overlap against the type's other shifts,
	 * and the shift is then inserted at the head or the tail of the type's order.
	 */
	public static Result insertDetalleTurno(Request REQUEST, Connection con) throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, Exception
	{
		CenOpeRelaInsertDetalleTurnoRequestDOMImpl rq = (CenOpeRelaInsertDetalleTurnoRequestDOMImpl) REQUEST;
		ICenOpeRelaInsertDetalleTurnoRequest.Turno rqTurno = rq.getTurno(0);
		
		CenOpeRelaInsertDetalleTurnoResultDOMImpl rs = new CenOpeRelaInsertDetalleTurnoResultDOMImpl();

		String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
		ResourceBundle errorBundle = null;
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(REQUEST.getLanguage().getLanguageCode(), REQUEST.getCountry().getCountryCode()));
		
		CenopeRelaConfigTurnos db = null;
		
		CenopeRelaConfigTurnos turnoAux = null;
		Calendar cal = Calendar.getInstance();
		Vector vAux = null;
		boolean bOk = false;
		String fini = null;
		String ffin = null;
		
		rq.validateMandatoryFields();

		// The base date is 1 January of the current year when the shared configuration flag is
		// set, and 1971-01-01 otherwise. The rollover rules are the same in both branches.
		if (CenOpeShared.getOpeRelaAplicaConfigAnyoTurnos())
		{
			Calendar calAnyo = Calendar.getInstance();
			int year = calAnyo.get(calAnyo.YEAR);
			String strAnyo1 = String.valueOf(year).concat("-01-01 ");
			String strAnyo2 = String.valueOf(year).concat("-01-02 ");
		
			fini = strAnyo1 + rqTurno.getHorIni() + ":00";
			ffin = strAnyo1 + rqTurno.getHorFin() + ":00";
			
			// An end of "00:00" always means midnight at the end of the shift's day, so it moves
			// to 2 January. For example, 18:00–00:00 becomes 01-01 18:00:00 to 01-02 00:00:00.
			if (rqTurno.getHorFin().compareTo("00:00") == 0)
			{
				ffin = strAnyo2 + rqTurno.getHorFin() + ":00";
			}
			else
			{	
				// An end earlier than the start marks an overnight shift. For example, 22:00–06:00
				// first gives 01-01 22:00:00 and 01-01 06:00:00; since 06:00 is before 22:00, the
				// end becomes 01-02 06:00:00.
				if (DateConverse.stringLargerToDate(ffin).compareTo(DateConverse.stringLargerToDate(fini)) < 0)
				{
					ffin = strAnyo2 + rqTurno.getHorFin() + ":00";
				}
				else
				{
					ffin = strAnyo1 + rqTurno.getHorFin() + ":00";	
				}				
			}
		}
		else
		{	
			fini = "1971-01-01 " + rqTurno.getHorIni() + ":00";
			ffin = "1971-01-01 " + rqTurno.getHorFin() + ":00";
			
			if (rqTurno.getHorFin().compareTo("00:00") == 0)
			{
				ffin = "1971-01-02 " + rqTurno.getHorFin() + ":00";
			}
			else
			{	
				if (DateConverse.stringLargerToDate(ffin).compareTo(DateConverse.stringLargerToDate(fini)) < 0)
				{
					ffin = "1971-01-02 " + rqTurno.getHorFin() + ":00";
				}
				else
				{
					ffin = "1971-01-01 " + rqTurno.getHorFin() + ":00";	
				}
			}
		}
		
		java.util.Date fi = DateConverse.stringLargerToDate(fini);
		java.util.Date ff = DateConverse.stringLargerToDate(ffin);
		java.sql.Date horaIni = new java.sql.Date(fi.getTime());
		java.sql.Date horaFin = new java.sql.Date(ff.getTime());
				
		// The parsed dates are formatted back to "yyyy-MM-dd HH:mm:ss" so they match the TO_DATE
		// mask 'YYYY-MM-DD HH24:MI:SS' used in the overlap query.
		SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		fini = sqlDateFormat.format(fi);
		ffin = sqlDateFormat.format(ff);
		
		// Finds shifts of the same type that conflict with the new range. A conflict means the new
		// start or the new end lies strictly inside an existing range, or the new range covers an
		// existing one. Because the inner comparisons are strict, touching shifts pass: new
		// 16:00–22:00 against existing 08:00–16:00 matches none of the three tests.
		vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + rq.getIdTipoTurno() + 
													 " AND ((TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') > HOR_INI AND TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') < HOR_FIN" +
													  " OR TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') > HOR_INI AND TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') < HOR_FIN)" +
													  " OR (TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') <= HOR_INI AND TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') >= HOR_FIN))", "");
		
		if (vAux.size() <= 0)
		{				
			db = new CenopeRelaConfigTurnos();
			
			db.newId(con);
			
			// Every shift created here gets installation code "0".
			db.setCodInstalacion("0");
			
			db.setDesTurno(rqTurno.getDesTurno());
			
			// With the first-position flag set to 1, the new shift takes order 1 and every
			// existing shift of the type moves down one. For example, 1,2,3 becomes 2,3,4.
			if (rqTurno.getIndPrimero() == 1)
			{
				db.setNumOrden(1);
				vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + rq.getIdTipoTurno(), "NUM_ORDEN");
				
				for (int i = 0; i < vAux.size(); i++)
				{
					turnoAux = (CenopeRelaConfigTurnos)vAux.get(i);
					turnoAux.setNumOrden(turnoAux.getNumOrden()+1);
					turnoAux.update(con);
				}			}
			else
			{	
				// Otherwise the shift is appended after the current count. Three existing shifts
				// give the new one order 4.
				vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + rq.getIdTipoTurno(), "");
				db.setNumOrden(vAux.size()+1);
			}
			
			db.setHorIniExtended(horaIni);
			db.setHorFinExtended(horaFin);
			
			db.setCodOcupacion(rqTurno.getOcupacion());
			
			// Color is optional in the request and is set only when present.
			if (rqTurno.existsColor())
			{
				db.setColor(rqTurno.getColor());
			}	
			
			db.setIdTipoTurno(rq.getIdTipoTurno());
			
			// New shifts are always created visible.
			db.setIndActualVisible(true);
			
			db.setCodUsuarioAct((new Long(rq.getUser().getId())).toString());

			db.setFecHorActExtended(new java.sql.Date(cal.getTimeInMillis()));

			db.insert(con);

			bOk = true;    
		
			rs.setOk( bOk );
		
			return rs;
		}	
		else
		{
			// An overlap aborts before anything is written for this request and reports the
			// localized InsertShiftOver message.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertShiftOver"), _ERROR_BUSSINES_CODE);
		}
	}
	
	/**
	 * Updates an existing shift detail. The hours are normalized the same way as in
	 * insertDetalleTurno. The stored row is read first, its type is taken from the database rather
	 * than the request, and the overlap test skips the row itself before the new values are
	 * applied.
	 */
	public static Result modifyDetalleTurno(Request REQUEST, Connection con) throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, Exception
	{
		CenOpeRelaUpdateDetalleTurnoRequestDOMImpl rq = (CenOpeRelaUpdateDetalleTurnoRequestDOMImpl) REQUEST;
		ICenOpeRelaUpdateDetalleTurnoRequest.Turno rqTurno = rq.getTurno();
		
		CenOpeRelaUpdateDetalleTurnoResultDOMImpl rs = new CenOpeRelaUpdateDetalleTurnoResultDOMImpl();

		String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
		ResourceBundle errorBundle = null;
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(REQUEST.getLanguage().getLanguageCode(), REQUEST.getCountry().getCountryCode()));
		
		CenopeRelaConfigTurnos db = null;
		
		CenopeRelaConfigTurnos turnoAux = null;
		Calendar cal = Calendar.getInstance();
		Vector vAux = null;
		boolean bOk = false;
		String fini = null;
		String ffin = null;

		rq.validateMandatoryFields();

		// The same base-date and overnight rollover rules as on insert apply, so stored ranges
		// stay comparable.
		if (CenOpeShared.getOpeRelaAplicaConfigAnyoTurnos())
		{
			Calendar calAnyo = Calendar.getInstance();
			int year = calAnyo.get(calAnyo.YEAR);
			String strAnyo1 = String.valueOf(year).concat("-01-01 ");
			String strAnyo2 = String.valueOf(year).concat("-01-02 ");
		
			fini = strAnyo1 + rqTurno.getHorIni() + ":00";
			ffin = strAnyo1 + rqTurno.getHorFin() + ":00";
			
			if (rqTurno.getHorFin().compareTo("00:00") == 0)
			{
				ffin = strAnyo2 + rqTurno.getHorFin() + ":00";
			}
			else
			{	
				if (DateConverse.stringLargerToDate(ffin).compareTo(DateConverse.stringLargerToDate(fini)) < 0)
				{
					ffin = strAnyo2 + rqTurno.getHorFin() + ":00";
				}
				else
				{
					ffin = strAnyo1 + rqTurno.getHorFin() + ":00";	
				}				
			}
		}
		else
		{	
			fini = "1971-01-01 " + rqTurno.getHorIni() + ":00";
			ffin = "1971-01-01 " + rqTurno.getHorFin() + ":00";
			
			if (rqTurno.getHorFin().compareTo("00:00") == 0)
			{
				ffin = "1971-01-02 " + rqTurno.getHorFin() + ":00";
			}
			else
			{	
				if (DateConverse.stringLargerToDate(ffin).compareTo(DateConverse.stringLargerToDate(fini)) < 0)
				{
					ffin = "1971-01-02 " + rqTurno.getHorFin() + ":00";
				}
				else
				{
					ffin = "1971-01-01 " + rqTurno.getHorFin() + ":00";	
				}
			}
		}
		
		java.util.Date fi = DateConverse.stringLargerToDate(fini);
		java.util.Date ff = DateConverse.stringLargerToDate(ffin);
		java.sql.Date horaIni = new java.sql.Date(fi.getTime());
		java.sql.Date horaFin = new java.sql.Date(ff.getTime());
				
		// A missing row is reported as RegisterNotFound with code 100 instead of the usual -100,
		// naming the requested id in the message.
		db = CenopeRelaConfigTurnos.read(con, rqTurno.getIdRelaConfigTurnos());
		if (db == null)
			throw new BusinessRuleException(java.text.MessageFormat.format(errorBundle.getString("RegisterNotFound"),
				new Object[] { "RELA_CONFIG_TURNOS: " + rqTurno.getIdRelaConfigTurnos() }), 100L);
				
		SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		fini = sqlDateFormat.format(fi);
		ffin = sqlDateFormat.format(ff);
		
		// The self-exclusion ID_RELA_CONFIG_TURNOS <> keeps the shift from colliding with its own
		// old hours when its range is only narrowed or shifted.
		vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + db.getIdTipoTurno() + " AND ID_RELA_CONFIG_TURNOS <> " + rqTurno.getIdRelaConfigTurnos() + 
													 " AND ((TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') > HOR_INI AND TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') < HOR_FIN" +
													  " OR TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') > HOR_INI AND TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') < HOR_FIN)" +
													  " OR (TO_DATE('" + fini + "','YYYY-MM-DD HH24:MI:SS') <= HOR_INI AND TO_DATE('" + ffin + "','YYYY-MM-DD HH24:MI:SS') >= HOR_FIN))", "");
		
		if (vAux.size() <= 0)
		{		
			db.setDesTurno(rqTurno.getDesTurno());
			
			// Moving a shift to the front sets its order to 1 and renumbers every other shift of
			// the type as 2, 3, … in their current order. For example, others at 1,3,4 become
			// 2,3,4. Without the flag, the shift keeps its stored order.
			if (rqTurno.getIndPrimero() == 1)
			{
				db.setNumOrden(1);
				vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + db.getIdTipoTurno() + " AND ID_RELA_CONFIG_TURNOS <> " + rqTurno.getIdRelaConfigTurnos(), "NUM_ORDEN");
				
				for (int i = 0; i < vAux.size(); i++)
				{
					turnoAux = (CenopeRelaConfigTurnos)vAux.get(i);
					turnoAux.setNumOrden(i+2);
					turnoAux.update(con);
				}
			}
			
			db.setHorIniExtended(horaIni);
			db.setHorFinExtended(horaFin);
			
			// The client's optimistic lock replaces the one that was read, so update works against
			// the version the client last saw.
			db.setOptimistLock(rqTurno.getOptimistLock());	
			
			db.setCodOcupacion(rqTurno.getOcupacion());
				
			if (rqTurno.existsColor())
			{
				db.setColor(rqTurno.getColor());
			}
			
			// The update stamp records the acting user and the current time. The turn type id and
			// installation code keep their stored values.
			db.setCodUsuarioAct((new Long(rq.getUser().getId())).toString());

			db.setFecHorActExtended(new java.sql.Date(cal.getTimeInMillis()));

			db.update(con);

			bOk = true;    
		
			rs.setOk( bOk );
		
			return rs;
		}	
		else
		{
			// The same InsertShiftOver message is used for an overlap on modify.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertShiftOver"), _ERROR_BUSSINES_CODE);
		}
	}
	
	/**
	 * Removes one shift detail. The row must exist, and no user-to-shift assignment in
	 * CenopeRelaUsuarioTurno may reference it. The remaining shifts of the type are then
	 * renumbered to close the gap in NUM_ORDEN.
	 */
	public static Result deleteDetalleTurno(Request REQUEST, Connection con) throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, Exception
	{
		CenOpeRelaDeleteDetalleTurnoRequestDOMImpl rq = (CenOpeRelaDeleteDetalleTurnoRequestDOMImpl) REQUEST;
		ICenOpeRelaDeleteDetalleTurnoRequest.Turno rqTurno = rq.getTurno();
		
		CenOpeRelaDeleteDetalleTurnoResultDOMImpl rs = new CenOpeRelaDeleteDetalleTurnoResultDOMImpl();

		ResourceBundle errorBundle = null;
		Language language = null;
		Country country = null;
		Method method = null;
		
		language = REQUEST.getLanguage();
		country = REQUEST.getCountry();
		method = REQUEST.getMethod();
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));	
		
		CenopeRelaConfigTurnos db = null;
		
		CenopeRelaConfigTurnos turnoAux = null;

		Vector vAux = null;
		boolean bOk = false;
		
		rq.validateMandatoryFields();

		db = CenopeRelaConfigTurnos.read(con, rqTurno.getIdRelaConfigTurnos());
		if (db == null)
			throw new BusinessRuleException(java.text.MessageFormat.format(errorBundle.getString("RegisterNotFound"),
				new Object[] { "RELA_CONFIG_TURNOS: " + rqTurno.getIdRelaConfigTurnos() }), 100L);
		
		// The client's lock is applied before the checks, so the final delete runs against the
		// version the client holds.
		db.setOptimistLock(rqTurno.getOptimistLock());	
		
		vAux = CenopeRelaUsuarioTurno.search(con, "ID_RELA_CONFIG_TURNOS = " + db.getIdRelaConfigTurnos(), "");
		
		// A shift already assigned to users cannot be removed. The rule violation is thrown before
		// any order number changes.
		if (vAux.size() > 0)
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotDeleteShiftUsedBeforePermision"), _ERROR_BUSSINES_CODE);
		}
		
		vAux = CenopeRelaConfigTurnos.search(con, "ID_TIPO_TURNO = " + db.getIdTipoTurno() + " AND ID_RELA_CONFIG_TURNOS <> " + rqTurno.getIdRelaConfigTurnos(), "NUM_ORDEN");
				
		// Only shifts ordered after the deleted one move up by one. Deleting order 2 from 1,2,3,4
		// turns 3 into 2 and 4 into 3, leaving 1 untouched.
		for (int i = 0; i < vAux.size(); i++)
		{
			turnoAux = (CenopeRelaConfigTurnos)vAux.get(i);
			
			if (turnoAux.getNumOrden() > db.getNumOrden())
			{
			    turnoAux.setNumOrden(turnoAux.getNumOrden()-1);
				turnoAux.update(con);
			}
		}
			
		db.delete(con);

		bOk = true;    
		
		rs.setOk( bOk );
	
		return rs;
	}
	
	/**
	 * Rebuilds a node's turn calendar for one year. First it deletes every CenopeRelaTurnos row of
	 * that year whose type belongs to the node, then it inserts one row per turno listed in the
	 * request. An empty list therefore leaves the year without rows.
	 */
	public static Result calendarTurno(Request REQUEST, Connection con) throws MissingMandatoryFieldException, InvalidValueFormatException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, Exception
	{
		CenOpeRelaCalendarTurnoRequestDOMImpl rq = (CenOpeRelaCalendarTurnoRequestDOMImpl) REQUEST;
		ICenOpeRelaCalendarTurnoRequest.Turno rqTurno = null;
		CenOpeRelaCalendarTurnoResultDOMImpl rs = new CenOpeRelaCalendarTurnoResultDOMImpl();
		rs.setUser(rq.getUser());
		CenopeRelaTurnos db = null;
		Calendar cal = Calendar.getInstance();
		Vector vAux = null;
		boolean bOk = false;
		
		rq.validateMandatoryFields();
		
		// The subquery limits the rows to types whose COD_NODO_ASOCIADO is the node's sequential
		// id. The year is matched by comparing TO_CHAR(FECHA,'YYYY') with the requested year.
		vAux = CenopeRelaTurnos.search(con, "ID_TIPO_TURNO IN (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO WHERE COD_NODO_ASOCIADO = " + rq.getIdSecuencial() + ")" +
												 " AND TO_CHAR(FECHA,'YYYY') = " + rq.getAnio(), "");
		
		for (int j = 0; j < vAux.size(); j++)
		{
		    ((CenopeRelaTurnos)vAux.get(j)).delete(con);	
		}
		
		// One persistence object is reused for every insert. newId is called again at the top of
		// each pass before the date, type, stamps and lock are overwritten.
		db = new CenopeRelaTurnos();
		
		for (int i = 0; i < rq.getTurnoCount(); i++)
		{
			rqTurno = rq.getTurno(i);
			
			db.newId(con);
			
			// Each turno's date is copied as a java.sql.Date taken from its millisecond time.
			db.setFecha(new java.sql.Date(rqTurno.getFecha().getTime()));
			db.setIdTipoTurno(rqTurno.getIdTipoTurno());

			db.setFecHorActExtended(new java.sql.Date(cal.getTimeInMillis()));
					
			db.setCodUsuAct((new Long(rq.getUser().getId())).toString());
			
			// Calendar rows are always inserted with optimistic lock 1.
			db.setOptimistLock(1);

			db.insert(con);
		}
		
		bOk = true;    
		
		rs.setOk(bOk);
	
		return rs;
	}
}
