/*
 * Handles two requests that change state rows in the period table: closing or opening a period,
 * and validating or unlocking a daily report. executeBusiness picks the handler by method name.
 * Each handler reads the request and writes the state row through insertUpdatePeriodosEstado. When
 * a state is sent, it also writes a history row and runs a cascade. The cascade moves balance
 * start dates, moves daily reports into or out of the definitive state, and blocks or unblocks
 * measurements through a query system. Closing can also create the following period. The handler
 * commits once, after the whole cascade. The static dFechaValidadoHasta is set in
 * validationDailyReport and read later by validateDailyReport.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiUserValidationData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenShpStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.helper.CenShpPeriodosEstadoHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpHistPeriodosEstado;
import com.cydenex.ocen.shp.persistence.gc.CenshpPeriodosEstado;
import com.cydenex.ocen.shp.servlets.CenShpClosingPeriodUpdateRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpClosingPeriodUpdateResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenshpCheckValidationDailyReportRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenshpCheckValidationDailyReportResultDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenShpClosingPeriodUpdateRequest;
import com.cydenex.ocen.shp.servlets.ICenShpClosingPeriodUpdateResult;
import com.cydenex.ocen.shp.servlets.ICenshpCheckValidationDailyReportRequest;
import com.cydenex.ocen.shp.servlets.ICenshpCheckValidationDailyReportResult;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Vector;

/**
 * Per-request data travels in the ExecuteObject and in a CenRqHeaderData built from it. The only
 * fields are the static dFechaValidadoHasta and logInstance, which every instance shares.
 */
public class CenShpPeriodosEstadoUpdate extends CenShpStandardService
{
	/**
	 * Static, so it holds the value from the most recent validationDailyReport call on any
	 * instance. It is null until that call runs, and it is also null when convertStringToDate
	 * fails to parse the helper's string.
	 */
	private static Date dFechaValidadoHasta = null;
	/**
	 * Every CenBusinessRuleException built in this class carries this code.
	 */
	private static final int ERROR_BUSINESS_CODE = -100;
	private static final String KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String CEN_ERR_CORRUPTED_DATA="CorruptedData";
	private static final String KEY_QS_ERROR = "ErrorWhileOperatingQuerySystem";
	/**
	 * These index the two-element array returned by insertUpdatePeriodosEstado. POSITION_ID is 0,
	 * and that 0 is also passed as the Integer argument to String_helper.format in every error
	 * message.
	 */
	private static final int POSITION_ID=0;
	private static final int POSITION_OPT_LOCK=1;
	/**
	 * The method name goes to the GcqsQuerySystem constructor and the query name to getResultSet
	 * in blockMeasurements.
	 */
	private static final String STR_METHOD_MEAURES_TO_BLOCK = "CENSHP_MET_CLOSING_PERIOD_MEASURES_TO_BLOCK";
	private static final String STR_QUERY_MEAURES_TO_BLOCK = "CENSHP_QRY_CLOSING_PERIOD_MEASURES_TO_BLOCK";
	/**
	 * createNewPeriod uses this one name both as the query system method and as the result set
	 * name.
	 */
	private static final String STR_QUERY_ERROR = "CENBDI_COMUN_CONSULTA_ERROR_PARAM";
	/**
	 * These flag values are passed as the third query argument in blockMeasurements. closePeriod
	 * and openPeriod's second unblock pass TODAS, the daily report paths pass INFORME, and
	 * openPeriod's first unblock passes EXCEPCION.
	 */
	private static final String TODAS = "0";
	private static final String INFORME = "1";
	private static final String EXCEPCION = "2";
	/**
	 * Passed as blockMeasurements' block argument; true calls blockMeasurement and false calls
	 * unblockMeasurement.
	 */
	private static final boolean BLOCK = true;
	private static final boolean UNBLOCK = false;


	/**	
	 * Executes the business.
	 * @param object The object containing the needed information (connection, request, configuration, etc.) for the 
	 * execution of the business.
	 * @exception CenBusinessRuleException. Signals a business error (may be encapsulating a GCGC exception
	 * or others).
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		Log logInstance = Log.getInstance();  
		String methodName = "";
	
		try{
			// The name must match exactly (compareTo == 0). Any other name runs neither handler,
			// so no business object is set and getResult returns null.
			methodName = object.getRequest().getMethod().getMethodName();
			if (methodName.compareTo("CenShpClosingPeriodUpdate") == 0)
				closingPeriodUpdate(object);
			else if(methodName.compareTo("CenShpValidationDailyReport")==0)
				validationDailyReport(object);		
		
		}catch(InvalidRequest e){
			// Only InvalidRequest is caught at this level, because both handlers already convert
			// their own failures into CenBusinessRuleException, which passes through unchanged.
			e.printStackTrace();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error :("+e.toString()+")");
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue( key );

			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, key, message );
		}	
			
	}
	
	/**
	 * Updates a period row from PeriodoDatos using the period type and period mode constants. The
	 * start date is never changed here, because fechaIni is passed as null. When a state is sent,
	 * the matching close or open cascade runs before the commit.
	 */
	protected void closingPeriodUpdate(ExecuteObject object) throws CenBusinessRuleException {
		// The cast expects the DOM implementation; a request of any other class throws
		// ClassCastException, which the generic catch wraps.
		ICenShpClosingPeriodUpdateRequest rq = (CenShpClosingPeriodUpdateRequestDOMImpl) object.getRequest();
		Log logInstance = Log.getInstance();
		Integer estado=null;
		java.util.Date fechaFin=null;
		// bChangeState is true only when estado is non-null, so estado is never null inside the
		// block that checks bChangeState.
		boolean bChangeState = false;
		String comentario=null;
		CenRqHeaderData header=null;
		try	{
			ICenShpClosingPeriodUpdateResult rs = new CenShpClosingPeriodUpdateResultDOMImpl();
			
			// Validation runs before any database work, so a request that fails here leaves
			// nothing written.
			rq.validateMandatoryFields();
			ICenShpClosingPeriodUpdateRequest.PeriodoDatos data = rq.getPeriodoDatos();

			header = new CenRqHeaderData(rq,object.getConnection(),object.getBundle(),logInstance);
			
			Long idPeriodo = data.getIdPeriodo();
			Long optLock = data.getOptimistLock();	
			
			// Comprobar si se ha cambiado el estado de cierre del periodo y comentario de deliberación
			if(data.getEstado() != null) {
				estado = data.getEstado();
				bChangeState = true;
			}
			if(data.getFechaFin() != null)
				fechaFin = data.getFechaFin();
			if(data.getComentario() != null)
				comentario = data.getComentario();
			// A null idPeriodo makes insertUpdatePeriodosEstado insert a new row instead of
			// updating one. The request's optLock is used only on the update path.
			long[] idAndOptLock = insertUpdatePeriodosEstado(header,
				CenShpShared.getStateTypePeriod( header.getConn(), header.getErrBundle() ),
				CenShpShared.getModePeriod( header.getConn(), header.getErrBundle() ),
				idPeriodo, null, fechaFin, estado, optLock);

			if (bChangeState)
			{
				// The history row is inserted before the cascade runs, so it records the requested
				// state even though the cascade still has to succeed before commit.
				insertHistPeriodosEstado(header,idPeriodo,estado,comentario,CenShpShared.getModePeriod( header.getConn(), header.getErrBundle() ));
				// States are compared as text against configured constants. For example, estado 3
				// matches only a constant "3". A state matching neither constant changes just the
				// row and its history.
				if(estado.toString().equals(CenShpShared.getClosingPeriodStatusClose( header.getConn(), header.getErrBundle())))
					closePeriod(header,idPeriodo,comentario);
				else if(estado.toString().equals(CenShpShared.getClosingPeriodStatusOpen( header.getConn(), header.getErrBundle())))
					openPeriod(header,idPeriodo,comentario);
			}

			// The lock returned is the value after the write, so the client can send it on its
			// next update of the same row.
			rs.setOptimistLock(new Long(idAndOptLock[POSITION_OPT_LOCK]));
			object.setBusinessObject(rs);
			// Commit is reached only after every cascade step returns; any exception before this
			// line skips it.
			object.commit();
		}catch(MissingMandatoryFieldException e) {
			e.printStackTrace();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error :("+e.toString()+")");
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue( key );

			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, key, message );
		}catch(InvalidValueFormatException e) {
			e.printStackTrace();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error :("+e.toString()+")");
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue( key );

			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, key, message );
		}catch(InvalidResult e) {
			e.printStackTrace();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error ("+e.toString()+")");
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue( key );

			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, key, message );
		}catch(CenBusinessRuleException e){
			e.printStackTrace();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error ("+e.toString()+")");
			throw e;
		}catch(Exception e){
			e.printStackTrace();
			// For unexpected exceptions, the exception's own message is used as both the key and
			// the text.
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage() );
		}
	}

	/**
	 * Updates a daily report row using the daily report type and manual mode. A single date
	 * becomes both its start and end. When a state is sent, accion then selects validation or
	 * unlocking.
	 */
	protected void validationDailyReport(ExecuteObject object) throws CenBusinessRuleException {
		ICenshpCheckValidationDailyReportRequest rq = (CenshpCheckValidationDailyReportRequestDOMImpl) object.getRequest();
		Log logInstance = Log.getInstance();
		Integer estado=null;
		Integer accion=null;
		java.util.Date fecha=null;
		boolean bChangeState = false;
		// Nothing in this request sets comentario, so history rows and the cascade receive null
		// here and no comment is stored.
		String comentario=null;
		CenRqHeaderData header=null;
		String strFechaValidacionInforme = "";
		try	{
			ICenshpCheckValidationDailyReportResult rs = new CenshpCheckValidationDailyReportResultDOMImpl();
			
			rq.validateMandatoryFields();

			header = new CenRqHeaderData(rq,object.getConnection(),object.getBundle(),logInstance);
			
			Long idPeriodo = rq.getIdPeriodo();
			Long optLock = rq.getOptimistLock();	
			
			// Comprobar si se ha cambiado el estado del informe diario y comentario
			if(rq.getEstado() != null) {
				estado = rq.getEstado();
				bChangeState = true;
			}
			if(rq.getFecha() != null)
				fecha = rq.getFecha();
			// accion is only read inside the bChangeState block. If estado is sent without accion,
			// accion.toString() throws NullPointerException, which the generic catch wraps.
			if(rq.getAccion() != null)
				accion = rq.getAccion();

			// Establecer la fecha de validación
			strFechaValidacionInforme = CenShpPeriodosEstadoHelper.getDateValidateReport( header.getConn(), header.getErrBundle() );
			// This must run before validateDailyReport, which uses the static value as the start
			// of its blocking range.
			dFechaValidadoHasta = this.convertStringToDate(strFechaValidacionInforme);
			
			// fecha is passed as both start and end, so a report row spans one day. A null fecha
			// leaves both stored dates unchanged.
			long[] idAndOptLock = insertUpdatePeriodosEstado(header,
				CenShpShared.getStateTypeDailyReport( header.getConn(), header.getErrBundle() ),
				CenShpShared.getModeManual( header.getConn(), header.getErrBundle() ),
				idPeriodo, fecha, fecha, estado, optLock);
				
			if (bChangeState)
			{
				insertHistPeriodosEstado(header,idPeriodo,estado,comentario,CenShpShared.getModeManual( header.getConn(), header.getErrBundle() ));
				// accion is compared as text with the validate balance and unlock balance
				// constants. Any other value skips the cascade.
				if(accion.toString().equals(CenShpShared.getValidateBalance( header.getConn(), header.getErrBundle())))
					validateDailyReport(header,idPeriodo,comentario);
				else if(accion.toString().equals(CenShpShared.getUnlockBalance( header.getConn(), header.getErrBundle())))
					unlockDailyReport(header,idPeriodo,comentario);
			}

			rs.setOptimistLock(new Long(idAndOptLock[POSITION_OPT_LOCK]));
			object.setBusinessObject(rs);
			object.commit();
		}catch(MissingMandatoryFieldException e) {
			e.printStackTrace();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error ("+e.toString()+")");
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue( key );

			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, key, message );
		}catch(InvalidValueFormatException e) {
			e.printStackTrace();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error ["+e.toString()+"]");
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue( key );

			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, key, message );
		}catch (InvalidResult e) {
			e.printStackTrace();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error ["+e.toString()+"]");
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue( key );

			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, key, message );
		}catch(CenBusinessRuleException e){
			e.printStackTrace();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis()).toString())+"]: Error ["+e.toString()+"]");
			throw e;
		}catch(Exception e){
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage() );
		}
	}
	
	/**
	 * Método que cierra un periodo dado.
	 * 
	 * @param header Datos de cabecera de la petición
	 * @param idPeriodo Identificador del periodo a cerrar
	 * @param comentario Comentario a registrar
	 */
	private void closePeriod(CenRqHeaderData header, long idPeriodo, String comentario)
			throws BusinessRuleException, InvalidResult {
		Date dFechaFin=null;
		Vector vBalances = new Vector();
		CenshpPeriodosEstado pPeriodosEstado = null;

		try {
			// The row is read back by id, so the end date used below is whatever the row holds
			// after the update made earlier in this request.
			pPeriodosEstado = CenshpPeriodosEstado.read(header.getConn(), idPeriodo);
			
			dFechaFin = pPeriodosEstado.getFechaFin();

			// Four balance types are always included; the fifth is added only when
			// SHP_ACTIVATE_MANAGEMENT_OBA is exactly "1".
			vBalances.add(CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, header.getErrBundle()));
			vBalances.add(CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_CONTRATO, header.getErrBundle()));
			vBalances.add(CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle()));
			vBalances.add(CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_TRANSPORTE, header.getErrBundle()));
			
			// Comprobar si existe la gestión de OBAs
			if(CenShpShared.getGlobalCteString(header.getConn(), "SHP_ACTIVATE_MANAGEMENT_OBA", header.getErrBundle()).equals("1"))
				vBalances.add(CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_ACUERDOS_OPER, header.getErrBundle()));
				
			// Establecer fecha de inicio de los balances
			this.setFechasDesde(header, dFechaFin, vBalances);

			// Validar informes	
			this.validateReports(header,
				dFechaFin,
				comentario,
				CenShpShared.getModePeriod(header.getConn(), header.getErrBundle()));
			
			// Bloquear medidas de todas las fuentes del periodo que se cierra 
			blockMeasurements(header, pPeriodosEstado.getFechaInicio(), dFechaFin, this.BLOCK, TODAS);

			// Verificar la existencia de un nuevo periodo. Si no existe se crea
			this.createNewPeriod(header, dFechaFin);
			
		} catch (SQLException e) {
			// Only SQLException is mapped here. Business rule exceptions from the helpers pass up
			// unchanged.
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
		}
		
	}
	
	/**
	 * Método que abre un periodo dado.
	 * 
	 * @param header Datos de cabecera de la petición
	 * @param idPeriodo Identificador del periodo a abrir
	 * @param comentario Comentario a registrar
	 */
	private void openPeriod(CenRqHeaderData header, long idPeriodo, String comentario)
			throws BusinessRuleException, InvalidResult {
		Date dFecha=null;
		Date dValidadoHasta=null;
		String strFecha = "";
		String strFechaValidacionInforme = "";
		Vector vBalances = new Vector();
		CenshpPeriodosEstado pPeriodosEstado = null;

		try {
			pPeriodosEstado = CenshpPeriodosEstado.read(header.getConn(), idPeriodo);
		
			// Establecer la fecha desde -> ultima fecha de periodo cerrado
			strFecha = CenShpPeriodosEstadoHelper.getDateFinPeriodClosed( header, header.getErrBundle() );
			// A string that fails to parse gives null, and setFechasDesde then throws
			// NullPointerException on getTime.
			dFecha	 = this.convertStringToDate(strFecha);

			vBalances.add(CenShpShared.getGlobalCteString( header.getConn(), CenShpShared._CTE_TYPE_PLANTA, header.getErrBundle() ));
			vBalances.add(CenShpShared.getGlobalCteString( header.getConn(), CenShpShared._CTE_TYPE_CONTRATO, header.getErrBundle() ));
			vBalances.add(CenShpShared.getGlobalCteString( header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle() ));
			vBalances.add(CenShpShared.getGlobalCteString( header.getConn(), CenShpShared._CTE_TYPE_TRANSPORTE, header.getErrBundle() ));
			
			// Comprobar si existe la gestión de OBAs
			if(CenShpShared.getGlobalCteString( header.getConn(), "SHP_ACTIVATE_MANAGEMENT_OBA", header.getErrBundle() ).equals("1"))
				vBalances.add(CenShpShared.getGlobalCteString( header.getConn(), CenShpShared._CTE_TYPE_ACUERDOS_OPER, header.getErrBundle() ));
						
			this.setFechasDesde(header, dFecha, vBalances);
			
			// Desbloquear informes con fecha superior al periodo seleccionado
			this.unlockReports(header, 
				pPeriodosEstado.getFechaInicio(), 
				comentario,
				CenShpShared.getModePeriod(header.getConn(), header.getErrBundle()));
			
			// Establecer la fecha de validación para desbloquear medidas solo hasta esa fecha
			strFechaValidacionInforme = CenShpPeriodosEstadoHelper.getDateValidateReport( header.getConn(), header.getErrBundle() );
			dValidadoHasta = this.convertStringToDate(strFechaValidacionInforme);
			
			// Desbloquear medidas de todas las fuentes del periodo seleccionado hasta la fecha de validación
			this.blockMeasurements(header, 
				pPeriodosEstado.getFechaInicio(), 
				dValidadoHasta, 
				this.UNBLOCK, 
				EXCEPCION);

			// Desbloquear medidas de todas las fuentes desde el día siguiente a la fecha de validación hasta la fecha final del periodo seleccionado
			this.blockMeasurements(header, 
				this.fechaMas(dValidadoHasta, 1), 
				pPeriodosEstado.getFechaFin(), 
				this.UNBLOCK, 
				TODAS);
			
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
		}
	}
	
	/**
	 * Método que cierra un informe diario dado.
	 * 
	 * @param header Datos de cabecera de la petición
	 * @param idPeriodo Identificador del periodo a cerrar
	 * @param comentario Comentario a registrar
	 */
	private void validateDailyReport(CenRqHeaderData header, long idPeriodo, String comentario)
			throws BusinessRuleException, InvalidResult {
		Vector vBalances = new Vector();
		CenshpPeriodosEstado pPeriodosEstado = null;

		try {
			// The report row supplies the end date for the balance update, for validation, and for
			// the block range.
			pPeriodosEstado = CenshpPeriodosEstado.read(header.getConn(), idPeriodo);
			
			// Only the daily report balance type is moved here, unlike the four or five types
			// moved by closePeriod.
			vBalances.add(CenShpShared.getGlobalCteString( header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle() ));
			
			this.setFechasDesde(header, pPeriodosEstado.getFechaFin(), vBalances);

			// Validar informes	
			this.validateReports(header,
				pPeriodosEstado.getFechaFin(),
				comentario,
				CenShpShared.getModeManual(header.getConn(), header.getErrBundle()));
					
			// Bloquear medidas de fuente informes diarios desde la fecha de validación hasta el final del periodo que se cierra
			blockMeasurements(header, dFechaValidadoHasta, pPeriodosEstado.getFechaFin(), this.BLOCK, INFORME);
			
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
		}
	}
	
	/**
	 * Método que abre un informe diario dado.
	 * 
	 * @param header Datos de cabecera de la petición
	 * @param idPeriodo Identificador del periodo a abrir
	 * @param comentario Comentario a registrar
	 */
	private void unlockDailyReport(CenRqHeaderData header, long idPeriodo, String comentario)
			throws BusinessRuleException, InvalidResult {
		Date dFecha=null;
		String strFecha = "";
		Vector vBalances = new Vector();
		CenshpPeriodosEstado pPeriodosEstado = null;

		try {
			pPeriodosEstado = CenshpPeriodosEstado.read(header.getConn(), idPeriodo);
		
			// Establecer la fecha desde -> ultima fecha de periodo cerrado
			strFecha = CenShpPeriodosEstadoHelper.getDateFinPeriodClosed(header,header.getErrBundle());
			dFecha	 = this.convertStringToDate(strFecha);
			
			vBalances.add(CenShpShared.getGlobalCteString( header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle() ));
						
			this.setFechasDesde(header, dFecha, vBalances);
			
			// Desbloquear informes con fecha superior a la definida
			unlockReports(header, pPeriodosEstado.getFechaFin(), comentario,
				CenShpShared.getModeManual(header.getConn(), header.getErrBundle()));
			
			// Desbloquear medidas de fuente informes diarios desde el inicio del periodo hasta la fecha actual
			Date datCurrentTime=new Date(new java.util.Date().getTime());
			blockMeasurements(header,pPeriodosEstado.getFechaInicio(),datCurrentTime,this.UNBLOCK,INFORME);
			
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
		}
	}
	
	
	/**
	 * Método que permite convertir un String a Date
	 * 
	 * @param sCadena Datos en formato String a convertir
	 * @return Modelo de fecha
	 */
	public Date convertStringToDate(String sCadena) {
		// Returns null instead of throwing when the text does not parse. A null input throws
		// NullPointerException from parse.
		Date dFecha=null;
		// A new formatter is created on each call because SimpleDateFormat keeps mutable state. It
		// is lenient by default, so month 13 rolls into the next year, and text after the date is
		// ignored.
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		try {
			dFecha = new Date((dat.parse(sCadena)).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return dFecha;
	}
	
	/**
	 * Método que incrementa una fecha
	 * 
	 * @param fch Fecha para incrementar
	 * @param dias Días para incrementar la fecha
	 * @return Modelo de fecha
	 */
	public Date fechaMas(Date fch, int dias) {
		// Uses the default time zone. Adding to DATE carries across month and year ends; for
		// example, the last day of a month plus 1 gives the 1st of the next, and a negative dias
		// moves back.
		java.util.Calendar cal = new java.util.GregorianCalendar();
		cal.setTimeInMillis(fch.getTime());
		cal.add(Calendar.DATE, dias);
		return new Date(cal.getTimeInMillis());
	}

	/**
	 * Computes the day after dFechaFin and writes it, formatted as yyyy-MM-dd, as the start date
	 * for each balance type in vBalances. Each write goes through CenShpFechasBalancesHelper with
	 * the fixed argument 2.
	 */
	private void setFechasDesde(CenRqHeaderData header, Date dFechaFin, Vector vBalances)
			throws BusinessRuleException {
		int iTam = 0;
		Date fechaDesde = null;
		String strFechaDesde = "";
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

		try {
			// Establecer la fecha desde -> siguiente a la fecha hasta del periodo que se cierra
			Calendar calFin = Calendar.getInstance();
			// The default time zone and Calendar type are used, the same as in fechaMas.
			calFin.setTime(new java.util.Date(dFechaFin.getTime()));
			calFin.add(Calendar.DATE, 1);
			fechaDesde = new java.sql.Date(calFin.getTime().getTime());
	
			strFechaDesde = dat.format(fechaDesde);

			iTam = vBalances.size();
			for(int iCte=0; iCte < iTam; iCte++) {
				String sBalance = (String)vBalances.get(iCte);
				// There is one helper call per balance type. A failure partway leaves the earlier
				// calls' writes uncommitted in the same transaction.
				CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), 
					header.getErrBundle(), 
					sBalance, 
					2,
					strFechaDesde);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
		}
	}
	
	/**
	 * Método que permite verificar los informes pendientes de validar y validarlos
	 * 
	 * @param header Datos de cabecera de la petición
	 * @param fechaFin Fecha hasta la que se validan los informes
	 * @param comentario Comentario a registrar
	 * @param modo Modo a registrar
	 */
	private void validateReports(CenRqHeaderData header, Date fechaFin, String comentario, String modo)
			throws BusinessRuleException {
		String sWhere = null;
		Vector vPeriodReports = null;
		String tipoReport=null;
		CenshpPeriodosEstado pPeriodo = null;
		int iEstDefinitivo = 0;
		
		try {
			// Compruebo todos los informes diarios
			tipoReport = CenShpShared.getStateTypeDailyReport( header.getConn(), header.getErrBundle() );
			iEstDefinitivo = Integer.parseInt(CenShpShared.getStateDefinitiveDailyReport( header.getConn(), header.getErrBundle() ));

			// java.sql.Date.toString gives yyyy-mm-dd, which matches the TO_DATE mask. Both values
			// are concatenated straight into the filter.
			sWhere = "FECHA_FIN <= TO_DATE('"+fechaFin.toString()+"', 'YYYY-MM-DD') "+
				"AND TIPO = '"+tipoReport+"' "+
				"AND ESTADO <> "+iEstDefinitivo;
			vPeriodReports = CenshpPeriodosEstado.search(header.getConn(), sWhere, null);

			for(int iReports=0 ; iReports < vPeriodReports.size(); iReports++) {
				pPeriodo = (CenshpPeriodosEstado)vPeriodReports.get(iReports);
				// Solo informes diarios automáticos (inf. diarios periodos cerrando y abriendo)
				if(!Objects.equals(pPeriodo.getModo(), CenShpShared.getModeManual( header.getConn(), header.getErrBundle() ))) {
					// Only state, type and mode change; the dates stay as they are. The lock comes
					// from the row just found by the search.
					insertUpdatePeriodosEstado(header,
						tipoReport, modo, new Long(pPeriodo.getIdPeriodo()),
						null, null, new Integer(iEstDefinitivo), new Long(pPeriodo.getOptimistLock()));
						
					// Adds one history row per validated report, carrying the definitive state and
					// the caller's comment and mode.
					this.insertHistPeriodosEstado(header,pPeriodo.getIdPeriodo(),iEstDefinitivo,comentario,modo);
				}
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
		}
	}
	
	/**
	 * Método que permite verificar los informes pendientes de desbloquear y desbloquearlos
	 * 
	 * @param header Datos de cabecera de la petición
	 * @param fechaFin Fecha desde la que se desbloquean los informes
	 * @param comentario Comentario a registrar
	 * @param modo Modo a registrar
	 */
	private void unlockReports(CenRqHeaderData header, Date fechaFin, String comentario, String modo)
			throws BusinessRuleException, InvalidResult {
		String sWhere = null;
		Vector vPeriodReports = null;
		String tipoReport=null;
		CenshpPeriodosEstado pPeriodo = null;
		int iEstDefinitivo = 0;
		String modoManual=null;
		Integer iState = null;
		String modoPeriod=null;

		try {
			// Compruebo todos los informes diarios
			tipoReport = CenShpShared.getStateTypeDailyReport( header.getConn(), header.getErrBundle() );
			iEstDefinitivo = Integer.parseInt(CenShpShared.getStateDefinitiveDailyReport( header.getConn(), header.getErrBundle() ));
			modoManual = CenShpShared.getModeManual( header.getConn(), header.getErrBundle() );
			modoPeriod = CenShpShared.getModePeriod( header.getConn(), header.getErrBundle() );

			// Selects definitive daily reports ending on or after the given date, the mirror of
			// validateReports' filter.
			sWhere ="FECHA_FIN >= TO_DATE('"+fechaFin.toString()+"', 'YYYY-MM-DD') "+
				"AND TIPO = '"+tipoReport+"' "+
				"AND ESTADO = "+iEstDefinitivo;
			vPeriodReports = CenshpPeriodosEstado.search(header.getConn(),sWhere , null);
			
			for(int iReports=0 ; iReports < vPeriodReports.size(); iReports++) {
				pPeriodo = (CenshpPeriodosEstado)vPeriodReports.get(iReports);
				// Solo informes diarios manuales
				// Inf. diarios periodo cerrando los desbloqueo en el cierre del periodo
				// Inf. diarios periodo abriendo no se desbloquean, excepto el dia de apertura
				// del periodo
				if((modo.equals(modoManual)) || (modo.equals(modoPeriod))) {
					// This runs before the new history row is written, so the newest history entry
					// is still the definitive state and the previous one sits second.
					iState = this.getPreviusState(header, new Long(pPeriodo.getIdPeriodo()));
					insertUpdatePeriodosEstado(header,
						tipoReport, modo, new Long(pPeriodo.getIdPeriodo()),
						null, null, iState, new Long(pPeriodo.getOptimistLock()));
					
					// The history row is written after the update, so a later getPreviusState call
					// on the same report sees it as the newest entry.
					this.insertHistPeriodosEstado(header,pPeriodo.getIdPeriodo(),iState,comentario,modo);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
		}
	}
	
	/**
	 * Método que bloquea/desbloquea medidas dado un periodo.
	 * 
	 * @param header Datos de cabecera de la petición
	 * @param fechaIni Fecha inicial del rango
	 * @param fechaFin Fecha final del rango
	 * @param block true para bloquear, false para desbloquear
	 * @param flag Fuentes de las medidas a tratar
	 */
	private void blockMeasurements(CenRqHeaderData header, Date fechaIni, Date fechaFin, boolean block, String flag) 
		throws InvalidResult, BusinessRuleException {
		Vector aux = new Vector();
		ResultSet rs = null;
		long codMeasure = -1;
		Timestamp tsFechaIni = null;
		Timestamp tsFechaFin = null;
		CenBdiUserValidationData cenBdiUserValidationData = null;		
		Vector vMeasuresBlock = new Vector();
		GcqsQuerySystem qs=null;
		
		try {
			// Construyo el vector de datos para generar el método de obtencion de las medidas			
			aux.addElement(fechaIni.toString());
			aux.addElement(fechaFin.toString());
			aux.addElement(flag);

			Vector vecArgumentsValues = new Vector();
			vecArgumentsValues.addElement(aux);

			// Me conecto y saco la query rellena
			qs = new GcqsQuerySystem(STR_METHOD_MEAURES_TO_BLOCK,vecArgumentsValues,0L,"",0L,header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode());
			qs.setConnection(header.getConn());
			qs.execute();
			rs = qs.getResultSet(STR_QUERY_MEAURES_TO_BLOCK);

			// Each row becomes one item covering a single day, from FECHA to FECHA plus one day.
			while (rs.next()){
				codMeasure = rs.getLong("COD_MEDIDA");
				tsFechaIni = rs.getTimestamp( "FECHA" );

				Calendar calFin = Calendar.getInstance();
				calFin.setTimeInMillis( tsFechaIni.getTime() );
				calFin.add( Calendar.DATE, 1 );
				tsFechaFin = new java.sql.Timestamp( calFin.getTimeInMillis() );

				// Zeroing nanos drops any fraction of a second from both ends, so each range runs
				// on whole seconds.
				tsFechaIni.setNanos(0);
				tsFechaFin.setNanos(0);

				cenBdiUserValidationData = new CenBdiUserValidationData();
				// The attribute code is parsed as a long. A non-numeric value throws
				// NumberFormatException, which reaches the handler's generic catch.
				cenBdiUserValidationData.setAttrCode(Long.parseLong(CenBdiShared.getAttrBlockedMeasurement()));
				cenBdiUserValidationData.setAttrValue(CenBdiShared.getValAttrBlockedMeasurement());
				cenBdiUserValidationData.setMeasureCode(codMeasure);
				cenBdiUserValidationData.setForDate(tsFechaIni);
				cenBdiUserValidationData.setToDate(tsFechaFin);
				vMeasuresBlock.add(cenBdiUserValidationData);
			}

			// The whole list goes to the helper in one call, even when the query returned no rows.
			if(block) {
				logInstance.trace("<-- Bloqueando medidas del " + fechaIni.toString() + " al " + fechaFin.toString() + " -->");
				// Bloqueo las medidas devueltas
				CenBdiMeasurementHelper.blockMeasurement(header, vMeasuresBlock, header.getErrBundle());
			} else {
				logInstance.trace("<-- Desbloqueado medidas del " + fechaIni.toString() + " al " + fechaFin.toString() + " -->");
				// Desbloqueo las medidas devueltas
				CenBdiMeasurementHelper.unblockMeasurement(header, vMeasuresBlock, header.getErrBundle());
			}
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_QS_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_QS_ERROR, message );
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
		} finally {
            // Statements are closed before the result set. A failure while closing throws from
            // finally and replaces any exception already in flight.
            if (qs != null) {
                try {
                    qs.closeStatements();
                } catch (SQLException e) {
                	e.printStackTrace();
                	String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
        			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
                }
            }
            if(rs != null) {
            	try {
            		rs.close();
            	} catch (SQLException e) {
            		e.printStackTrace();
                	String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
        			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
				}
            }
		}
	}
	
	/**
	 * Método que crea un nuevo periodo si no existe a partir de la fecha final del periodo cerrado.
	 * 
	 * @param header Datos de cabecera de la petición
	 * @param fechaFin Fecha final del periodo cerrado
	 */
	private void createNewPeriod(CenRqHeaderData header, Date fechaFin) 
			throws BusinessRuleException {
		String sWhere = null;
		Date fechaIniNew = null;
		Date fechaFinNew = null;
		String comentario = "";
		String tipoPeriod="";
		long[] idAndOptLock=null;
		Integer iStatusOpen = null;
		Vector vPeriods = null;
		Vector aux = new Vector();
		ResultSet rs = null;
		GcqsQuerySystem qs=null;

		try {
			// Verifico si existe un nuevo periodo
			tipoPeriod = CenShpShared.getStateTypePeriod( header.getConn(), header.getErrBundle() );
			
			// Looks for any period whose end is strictly after the closed period's end; one with
			// an equal end date does not count.
			sWhere = "FECHA_FIN > TO_DATE('"+fechaFin.toString()+"', 'YYYY-MM-DD') "+
						"AND TIPO = '"+tipoPeriod+"'";
			vPeriods = CenshpPeriodosEstado.search(header.getConn(), sWhere, null);
			if(vPeriods.isEmpty()) {
				// Obtengo el nuevo rango de fechas: del día siguiente al cierre hasta el último día de ese mes
				Calendar calIni = Calendar.getInstance();
				Calendar calFin = Calendar.getInstance();
				calIni.setTimeInMillis( fechaFin.getTime() );
				calIni.add( Calendar.DATE, 1 );
				// The clone starts from the new start date, which replaces the instance created on
				// the line above.
				calFin = (Calendar)calIni.clone();
				calFin.set( Calendar.DATE, 1 );
				calFin.add( Calendar.MONTH, 1 );
				calFin.add( Calendar.DATE, -1 );
				fechaIniNew = new java.sql.Date(calIni.getTimeInMillis());
				fechaFinNew = new java.sql.Date(calFin.getTimeInMillis());
	
				// Obtengo el número del estado de periodo abierto y creo el periodo con ese estado
				iStatusOpen = Integer.valueOf(CenShpShared.getClosingPeriodStatusOpen( header.getConn(), header.getErrBundle() ));
				// A null id makes this an insert. The returned id links the history row written
				// below.
				idAndOptLock = insertUpdatePeriodosEstado(header,
					CenShpShared.getStateTypePeriod( header.getConn(), header.getErrBundle() ),
					CenShpShared.getModePeriod( header.getConn(), header.getErrBundle() ),
					null, fechaIniNew, fechaFinNew, iStatusOpen, null);
					
				// Obtener comentario para el nuevo periodo
				aux.addElement("SHPClosingPeriodPendingClosing");
				aux.addElement(header.getLanguage().getLanguageCode().toUpperCase());
				Vector vecArgumentsValues = new Vector();
				vecArgumentsValues.addElement(aux);

				// Me conecto y saco la query rellena
				qs = new GcqsQuerySystem( STR_QUERY_ERROR, vecArgumentsValues,0L, "", 0L, header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() );
				qs.setConnection(header.getConn());
				qs.execute();
				rs = qs.getResultSet(STR_QUERY_ERROR);

				if (rs.next()) 
					comentario = rs.getString( "DES_ERROR" );
					
				// iStatusOpen is unboxed to int for the history row, which records the new period
				// as open.
				insertHistPeriodosEstado(header,idAndOptLock[POSITION_ID],iStatusOpen,comentario,
					CenShpShared.getModePeriod( header.getConn(), header.getErrBundle() ));
					
				logInstance.trace("<-- Creado nuevo per\u00edodo del "+fechaIniNew.toString()+" al "+fechaFinNew.toString()+" -->");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_QS_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_QS_ERROR, message );
		} finally {
            if (qs != null) {
                try {
                    qs.closeStatements();
                } catch (SQLException e) {
                	e.printStackTrace();
                	String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
        			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
                }
            }
            if(rs != null) {
            	try {
            		rs.close();
            	} catch (SQLException e) {
            		e.printStackTrace();
                	String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
        			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );
				}
            }
		}
	}
	
	/**
	 * With a null idPeriodo, a new row gets an id and a creation stamp and is inserted. Otherwise
	 * the stored row is read and updated. A null value for any data argument leaves that field
	 * unchanged. Audit fields are set on every call. The returned array holds the id and the
	 * optimistic lock as they stand after the write.
	 */
	private long[] insertUpdatePeriodosEstado(	CenRqHeaderData header, String tipo, String modo, Long idPeriodo, java.util.Date fechaIni, java.util.Date fechaFin,
			Integer estado, Long optLock ) 
			throws BusinessRuleException {
		long[] result = new long[2];

		boolean bInsert=false;
		Date dateAct = null;
		CenshpPeriodosEstado pPeriodosEstado = null;

		try {
			if(idPeriodo == null){
				pPeriodosEstado = new CenshpPeriodosEstado();
				pPeriodosEstado.newId(header.getConn());
				bInsert = true;
			} else {
				pPeriodosEstado = CenshpPeriodosEstado.read(header.getConn(), idPeriodo);
				bInsert = false;
			}
			
			if(fechaIni != null)
				pPeriodosEstado.setFechaInicio( new java.sql.Date(fechaIni.getTime()) );
			if(fechaFin != null)
				pPeriodosEstado.setFechaFin( new java.sql.Date(fechaFin.getTime()) );
			if(estado != null)
				pPeriodosEstado.setEstado(estado.longValue());
			if(tipo != null)
				pPeriodosEstado.setTipo(tipo);
			if(modo != null)
				pPeriodosEstado.setModo(modo);

			// The audit stamp is a java.sql.Date built from the current instant.
			dateAct = new java.sql.Date(new java.util.Date().getTime());
			pPeriodosEstado.setFecHorActExtended(dateAct);
			pPeriodosEstado.setProgramaAct(this.getClass().getName());
			pPeriodosEstado.setCodUsuarioAct(String.valueOf(header.getUser().getId()));

	        if (bInsert) {
				pPeriodosEstado.setFecHorCreacionExtended(dateAct);
				pPeriodosEstado.insert(header.getConn());
			} else {
				// The caller's lock value, not the one just read, is set before the update.
				pPeriodosEstado.setOptimistLock(optLock);
				pPeriodosEstado.update(header.getConn());
			}
	        
	        result[POSITION_ID] = pPeriodosEstado.getIdPeriodo();
	        result[POSITION_OPT_LOCK] = pPeriodosEstado.getOptimistLock();
	        
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );			
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( CEN_ERR_CORRUPTED_DATA ), e.getMessage(), new Integer(POSITION_ID));
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, CEN_ERR_CORRUPTED_DATA, message );
		}
		
		return result;
	}
	
	/**
	 * Always inserts a new history row, never updates one. The Integer states callers pass are
	 * unboxed into estado, so a null state throws NullPointerException at the call. It returns the
	 * row's lock after the insert.
	 */
	private long insertHistPeriodosEstado(	CenRqHeaderData header, long idPeriodo, int estado, String comentario, String modo)
			throws CenBusinessRuleException {
		long optLockNew=1;
		Date dateAct = null;
		CenshpHistPeriodosEstado pHistPeriodosEstado = null;

		try {
			pHistPeriodosEstado = new CenshpHistPeriodosEstado();
			pHistPeriodosEstado.newId(header.getConn());
			pHistPeriodosEstado.setIdPeriodo(idPeriodo);
			pHistPeriodosEstado.setEstado(estado);
			if(comentario != null)
				pHistPeriodosEstado.setComentario(comentario);
			if(modo != null)
				pHistPeriodosEstado.setModo(modo);

			dateAct = new java.sql.Date(new java.util.Date().getTime());
			pHistPeriodosEstado.setFecHorActExtended(dateAct);
			pHistPeriodosEstado.setProgramaAct(this.getClass().getName());
			pHistPeriodosEstado.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
			pHistPeriodosEstado.setFecHorCreacionExtended(dateAct);
			pHistPeriodosEstado.insert(header.getConn());
			optLockNew =pHistPeriodosEstado.getOptimistLock();
	        
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );			
		}
		
		return optLockNew;
	}
	
	/**
	 * Starts from the provisional daily report state. It then looks through the report's history,
	 * newest first by FEC_HOR_ACT.
	 */
	private Integer getPreviusState (CenRqHeaderData header, Long lIdPeriodo) 
			throws InvalidResult, BusinessRuleException {
		int iPreviusState=0;
		String sWhere = "";
		CenshpHistPeriodosEstado pHistPeriodosEstado = null;
		Vector vClosingPeriodHist = new Vector();
		
		try {
			iPreviusState = Integer.parseInt(CenShpShared.getStateProvisionalDailyReport( header.getConn(), header.getErrBundle() ));

			if(lIdPeriodo!=null) {
				sWhere = "ID_PERIODO = " + lIdPeriodo + "ORDER BY FEC_HOR_ACT DESC";
				vClosingPeriodHist = CenshpHistPeriodosEstado.search(header.getConn(), sWhere, null);
				
				// Obtener el segundo estado más reciente del histórico
				int sizeClosingPeriodHist = vClosingPeriodHist.size();
				// The second newest entry is used only when more than two entries exist. For
				// example, newest-first states definitive, provisional, provisional give
				// provisional. With two or fewer entries the provisional default is returned.
				if(sizeClosingPeriodHist > 2) {
					pHistPeriodosEstado = (CenshpHistPeriodosEstado)vClosingPeriodHist.get(1);
					if(new Long(pHistPeriodosEstado.getEstado()) != null)
						iPreviusState = (int)pHistPeriodosEstado.getEstado();
				}
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format( header.getErrBundle().getString( KEY_DATABASE_ERROR ), e.getMessage(), new Integer( POSITION_ID ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message );			
		}
		
		return new Integer(iPreviusState);
	}

	/**
	 * Returns the Business Object from the internal ExecuteObject.
	 * 
	 * @param object The ExecuteObject to which the business object is attached to.
	 * @return Result The result object to be sent to the client.
	 */
	public Result getResult(ExecuteObject object) {
		// Returns whatever the handler stored with setBusinessObject. That is null when no handler
		// ran, and a non-Result object would fail the cast.
		Result res = (Result) object.getBusinessObject();
		return res;
	}
	/**
	 * Objeto de log
	 */
	private static Log logInstance = Log.getInstance();
}
