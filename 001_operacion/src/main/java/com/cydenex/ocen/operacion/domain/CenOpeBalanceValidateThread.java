package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsCollectorData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsCollectorHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.helper.CenOpeSynchronizedToken;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceInputMeasure;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepValidation;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportPreview;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceValidation;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceValidateReportPreviewRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceValidateReportPreviewRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeBalanceValidateThread implements IWork
{
// Constructor - parametrizado
	public CenOpeBalanceValidateThread(Request request, ResourceBundle bundle)
	{
		try
		{
			_request = request;
			_bundle = bundle;
			_strError = "";
			_booAliveThread = true;
			
            // Asigna el valor de las constantes
            _ANNUAL_PERIODICITY = Long.parseLong(CenBdiShared.getBDIAnnualPeriodicity());
            _HOURLY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIHourlyPeriodicity());
            _MINUTELY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIMinutelyPeriodicity());
            _MONTHLY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIMonthlyPeriodicity());
            _DIARY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIDailyPeriodicity());

		}
		catch (CenBusinessRuleException ex)
		{
            // A failure here leaves this and the remaining periodicity codes at the defaults
            // declared at the end of the class. Construction still completes.
            ex.printStackTrace();
		}
		catch (NumberFormatException ex)
		{
            ex.printStackTrace();            
		}
	}
	
    /**
     * Devuelve un string que contiene todos los atributos simples de la clase.
     * @return String
     */
    public String toString()
    {    
        return ObjectAnalyzer.toString(this, false, true);
    }

	/**
	 * Business errors are stored for getError() instead of being propagated. _booAliveThread is
	 * cleared in finally, so a caller polling getAliveThread() sees the run end on success, on
	 * failure and on unchecked exceptions alike.
	 */
	public void run()
	{
		try
		{
			_logInstance.info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Iniciada la ejecución " +
			                  "del thread CenOpeBalanceValidateThread ] ");
			executeBalanceValidateReportPreview(_request, _bundle);
		}
		catch (CenBusinessRuleException ex)
		{
            // The message stays available through getError(). It is an empty string when the run
            // finishes without a business error.
            _strError = ex.getMessage();
		}
		finally
		{
			_booAliveThread = false;
			_logInstance.info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Finalizada la ejecución " +
				              "del thread CenOpeBalanceValidateThread ] ");

		}
	}
	
	/**
	 * Nothing to release. The connection is returned to the pool inside the run itself.
	 */
	public void release()
	{
	}
	
	/**
	 * Not a daemon, so a running validation keeps the JVM alive until it finishes.
	 */
	public boolean isDaemon()
	{
		return false;	
	}

    /**
     * Pone la señal de interrupción a <tt>bInterrupted</tt>. Si la señal de
     * interrupción ya esta puesta ignora este llamada.
     * @param bInterrupted Puede ser <tt>true</tt> o <tt>false</tt>.
     */
    public void setInterrupted(boolean bInterrupted)
    {
        // The flag is sticky: once true it stays true, because this method cannot set it back to
        // false. It belongs to this instance, and the loop helpers read it through isInterrupted().
        if (!_bInterrupted)
            _bInterrupted = bInterrupted;
    }

    /**
     * Devuelve el estado de la señal de interrupcion que recibe el thread.
     * @return boolean
     */
    private boolean isInterrupted()
    {
        return _bInterrupted;
    }

	// Devuelve el mensaje de error
	public String getError()
	{
		return _strError;
	}
	
	/**
	 * True from construction until run() reaches its finally block.
	 */
	public boolean getAliveThread()
	{
		return _booAliveThread;	
	}

	/**
	 * Inserta el valor de cada una de las medidas de entrada informadas como lectura
	 * numérica o de texto dependiendo de si la medida es numérica o no.
	 * A continuación, registra el resultado de la validación de los informes generados.
	 * 
	 * @param request Request que contiene los datos de entrada.
	 * @param bundle  Bundle requerido para obtener los mensajes de error.
	 * @throws CenBusinessRuleException
	 */
	private void executeBalanceValidateReportPreview(Request request, ResourceBundle bundle)
			throws CenBusinessRuleException
	{
		// The request must be the DOM implementation, otherwise this cast throws
		// ClassCastException before any connection is taken.
		CenOpeBalanceValidateReportPreviewRequestDOMImpl REQUEST =
				(CenOpeBalanceValidateReportPreviewRequestDOMImpl) request;

		// Parametros de entrada
		ICenOpeBalanceValidateReportPreviewRequest.Global rqGlobal = null;
		ICenOpeBalanceValidateReportPreviewRequest.Global.Balance rqBalance = null;

		// Id de cuadro de mando, tipo de informe, fecha y hora del cuadro de mando y sesion
		Long lBalanceId = null;
		// Tipo de informe
		String strReportType = null;
		// Fecha-hora de creación del cuadro de mando
		Timestamp tsFecHorRef = null;
		
		// Sesion
		String strSessionId = null;

		// Conexion
		Connection conn = null;
		// Variable etiqueta de mensajes de error internacionalizados
		CenRqHeaderData header = null;
		// Inicializacion Hashtable fechas que contiene por un lado la fecha del cuadro de mando
		// y por otro lado las fechas contenidas en las medidas
		Map hDates = new Hashtable(_TAM_INICIAL);		
		
		List listReport = null;

		// Every step below writes through this one pooled connection, so the whole run is a single
		// transaction. The order is fixed: input measures, then the stored report-preview values,
		// then the report id list, then the validation record. Any exception skips the commit, and
		// the finally block rolls back whatever was already written. hDates is created once per
		// run and shared by both insertion steps.
		try
		{
			// Obtencion de la conexion
			conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
			header = new CenRqHeaderData(request, conn);

			header.setErrBundle(bundle);

			// Obtencion del request
			rqGlobal = REQUEST.getGlobal();
			
			// If the global or balance section is missing, nothing is written, but the commit
			// below still runs.
			if(rqGlobal != null)
			{
				rqBalance = rqGlobal.getBalance();
				
				if(rqBalance != null)
				{
					lBalanceId = rqBalance.getIdBalance();
					strReportType = rqBalance.getReportType();
					// The balance date must be present, because its milliseconds are read without
					// a null check.
					tsFecHorRef = new Timestamp(rqGlobal.getBalance().getDateBalance().getTime());
					strSessionId = rqGlobal.getBalance().getSessionId();
					
					// Insertar medidas de entrada
					insertInputMeasures(rqGlobal.getMeasureList(), hDates, header);

					// Insertar el valor en lecturas de medida (numérica o string) del resultado de la validación del balance
					insertDateReportPreviewValue(lBalanceId, strReportType, strSessionId, tsFecHorRef, hDates, header);					
					
					// Obtener la lista con los id de los informes relacionados con el balance
					listReport = getListIdReport(header, lBalanceId);					
					
					// Insertar el resultado de la validación de los informes generados
					insertBalanceValidation(lBalanceId, tsFecHorRef, listReport, header);
				}
			}
			
			conn.commit();
		} 
        catch (BusinessRuleException ex) 
        {
            ex.printStackTrace();
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			// The error description is passed as both key and message of the rethrown exception.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String KEY = "InvalidXMLFormat";
			// _INPUT marks the request side in the message. insertMeasurement uses _OUTPUT for the
			// result side.
			String MESSAGE = String_helper.format(bundle.getString(KEY), new Integer(_INPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (SQLException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(bundle.getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (InterruptedException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Interrumpida la ejecución " +
			                   "del thread CenOpeBalanceValidateThread [" + e.toString() + "]");
			String KEY = "ErrorWhileExecutingMethod";
			// header is always set here, because the interruption can only be raised inside
			// helpers called after the header is built.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		} 
		finally 
		{
			try
			{							
				// Runs on every exit. After a successful commit there is nothing left to undo.
				// After an exception it discards the partial writes before the connection goes
				// back to the pool, under the same profile and owner name used to take it.
				conn.rollback();						
				Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
			} 
			catch (SQLException e) 
			{
				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				String KEY = "ErrorWhileOperatingDatabase";
				String MESSAGE = String_helper.format(bundle.getString(KEY), e.getMessage());
				// An exception thrown from this finally block replaces whichever exception was
				// already propagating from the try block.
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
			}
		}
	}
	
	/**
	 * Recorre el input measure list y obtiene cada una de sus medidas para 
	 * insertar el valor como lectura numérica o de texto dependiendo de si la medida es numérica o no.
	 *  
	 * @param rqMeasureList Lista de medidas de entrada recibidas por parámetro.
     * @param hDates        Contiene todas las fechas de las medidas recibidas para 
     *                      optimizar los accesos a la base de datos
     * @param header        Cabecera de entrada al componente                      
	 * @throws CenBusinessRuleException
	 */
	private void insertInputMeasures(ICenOpeBalanceValidateReportPreviewRequest.Global.MeasureList rqMeasureList,
											Map hDates, CenRqHeaderData header) 
															throws CenBusinessRuleException, InterruptedException
	{
		// Medida de entrada
		ICenOpeBalanceValidateReportPreviewRequest.Global.MeasureList.Measure rqMeasure = null;
		// Valor de la medida
		String strMeasureValue = null;
		// Valor Double a utilizar en la inserción de la medida numérica teniendo en cuenta el formato del idioma
		Double doValue = null;
		// Indica si la medida es numérica
		boolean booNumeric = true;		
		
		// For each measure: look up the value type, parse and round numeric values, insert the
		// reading, then update the last balance value. A null list or null entries are skipped.
		try
		{			
			// Cuadro de mando no vacio
			if (rqMeasureList != null)
			{
				int MEASURES_SIZE = rqMeasureList.getMeasureCount();

				// Por cada medida de entrada
				for (int i = 0; i < MEASURES_SIZE; i++)
				{
					// Checked before each measure. Once the flag is set, the whole run
					// aborts with an InterruptedException and everything written so far is rolled
					// back.
					if (isInterrupted())
						CenOpeSynchronizedToken.throwInterruptedException();
					
					rqMeasure = rqMeasureList.getMeasure(i);
					
					if(rqMeasure != null) 
					{
						long lIdBalanceInputMeasure = rqMeasure.getIdBalanceInputMeasure();
						long lCodMeasure = rqMeasure.getCodMeasure();
						// Fecha de la medida
						Timestamp tsMeasure = new Timestamp(rqMeasure.getDateMeasure().getTime());						
				
						Long lUsedLast = rqMeasure.getUsedLast();
						
						// Valor de la medida
						strMeasureValue = rqMeasure.getValueMeasure();
				
						// Comprobar si la medida es númerica o string
						booNumeric = isNumeric(lCodMeasure, header);
										
						// The numeric path needs a number precision on the measure, because
						// intValue() is called on it directly.
						if(booNumeric)
						{
							// Pasar a Double el valor de la medida teniendo en cuenta si es necesario formatear el valor
							// dependiendo del idioma
							doValue = getValue(strMeasureValue, rqMeasure.getNumberPrecision().intValue(), header);
		
							// An empty input value reaches here as a null doValue, so 0.0 is what
							// gets stored for that measure.
							double dMeasureValue = 0;
							
							if(doValue != null)
							{
								// Example with precision 2: the text "3,14159" in a Spanish locale
								// parses to 3.14159, is formatted as "3,14" and is stored as 3.14.
								dMeasureValue = getFormatValue(doValue, 
										rqMeasure.getNumberPrecision().intValue(), header).doubleValue();
							}
							// Insertar el valor en lecturas de medida numérica
							insertMeasurement(lCodMeasure, tsMeasure, 
									dMeasureValue, hDates, header);
						}
						else
						{
							// Insertar el valor en lecturas de medida de texto
							insertStringMeasurement(lCodMeasure, tsMeasure, strMeasureValue, 
									hDates, header);
						}
						
						// Runs for both numeric and text measures and always stores the raw input
						// string, not the rounded value.
						updateLastBalanceValue(lIdBalanceInputMeasure, tsMeasure, strMeasureValue, lUsedLast, header);
					}
				}
			}
		} 
		catch (InvalidRequest e)
		{
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), new Integer(_INPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
	}

	/**
	 * Actualiza el último valor de balance, la última fecha de balance y el flag de último valor 
	 * utilizado de la medida de entrada.
	 * 
	 * @param lIdBalanceInputMeasure Id de la medida de entrada.
	 * @param tsMeasure Fecha-hora de la medida.
	 * @param strMeasureValue Valor de la medida.
	 * @param lUsedLast Indica si el último valor de balance fue utilizado.
     * @param header        Cabecera de entrada al componente
     *            
	 * @throws CenBusinessRuleException
	 */
	private static void updateLastBalanceValue(long lIdBalanceInputMeasure, 
			Timestamp tsMeasure, String strMeasureValue, Long lUsedLast,
			CenRqHeaderData header) throws CenBusinessRuleException 
	{		
		CenopeBalanceInputMeasure pInputMeasure = null;
		
		try 
		{									
			// Leer la medida informada en la signatura del método en la tabla de
			// medidas de entrada
			pInputMeasure = CenopeBalanceInputMeasure.read(
									header.getConn(), lIdBalanceInputMeasure);

			// A missing input-measure row is skipped silently. The stored value is replaced only
			// when no timestamp is stored yet, or the stored one is earlier than or equal to
			// tsMeasure. An older reading therefore never overwrites a newer one, and a reading
			// with the same timestamp overwrites the previous one.
			if (pInputMeasure != null)
			{
				// Si la fecha de la última lectura de la medida es anterior o igual se actualiza
				if (pInputMeasure.isNullLastBalanceTs() ||
						pInputMeasure.getLastBalanceTs().before(tsMeasure) ||
						pInputMeasure.getLastBalanceTs().equals(tsMeasure))
				{
					pInputMeasure.setLastBalanceValue(strMeasureValue);
					pInputMeasure.setLastBalanceTs(tsMeasure);
					
					// The used-last flag is true only for a positive lUsedLast. Null, zero or a
					// negative value all store false.
					if(lUsedLast != null && lUsedLast > 0)
						pInputMeasure.setFlagUsedLastBalanceValue(true);
					else
						pInputMeasure.setFlagUsedLastBalanceValue(false);
					
					pInputMeasure.update(header.getConn());
				}
			}
			
		} catch (GcgcCorruptedRegisterException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "CorruptedRegister";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		} catch (SQLException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
	}

	/**
	 * Recorre las vistas previas del informe para obtener cada una de sus medidas dependiendo del identificador del 
     * cuadro de mando, su contexto, sesión y fecha, y obtiene su valor y llama al método para insertar 
     * el valor como lectura numérica o de texto dependiendo de si la medida es numérica o no.
     * 
	 * @param lBalanceId Identificador del cuadro de mando.
	 * @param strReportType Contexto del informe
	 * @param strSessionId  Id de sesión.
	 * @param tsFecHorRef   Fecha del cuadro de mando.
     * @param hDates        Contiene todas las fechas de las medidas recibidas para 
     *                      optimizar los accesos a la base de datos
     * @param header        Cabecera de entrada al componente
     * 
     * @throws CenBusinessRuleException
	 */
	private void insertDateReportPreviewValue(Long lBalanceId, String strReportType, String strSessionId, 
			Timestamp tsFecHorRef, Map hDates, CenRqHeaderData header) 
	throws CenBusinessRuleException, InterruptedException {
		// Reads the stored report-preview rows for this balance, report type, session and date,
		// and re-inserts each value as a numeric or text reading, using the same period truncation
		// cache as the input measures.
		List list = null;
		StringBuffer strQuery = null;
		CenopeBalanceReportPreview pReportPreview = null;
		String strMeasureValue = null;
		boolean booNumeric = true;
		Double doValue = null;
		
		try{

			strQuery = new StringBuffer(_TAM_INICIAL);
			
			strQuery.append("ID_BALANCE = ");
			strQuery.append(lBalanceId);
			
			strQuery.append(" AND REPORT_TYPE = '");
			// Text values are embedded in the SQL filter, so single quotes are doubled first. For
			// example, a'b becomes a''b.
			strQuery.append(escapeQuotes(strReportType));

			strQuery.append("' AND SESSION_ID = '");
			strQuery.append(escapeQuotes(strSessionId));
			
			strQuery.append("' AND BALANCE_TS = TO_DATE('");
			// Timestamp.toString() gives yyyy-mm-dd hh:mm:ss followed by fractional seconds. The
			// first 19 characters drop the fraction so the text matches the TO_DATE mask, which
			// compares to the second.
			strQuery.append(tsFecHorRef.toString().substring(0, 19));
			strQuery.append("','YYYY-MM-DD HH24:MI:SS')");
						
			list = CenopeBalanceReportPreview.search(header.getConn(), strQuery.toString(), null);
			
			int SIZE = list.size();
			for (int i = 0; i < SIZE; i++) 
			{
				// Same interruption check as in insertInputMeasures, made before each preview row.
				if (isInterrupted())
					CenOpeSynchronizedToken.throwInterruptedException();

				pReportPreview = (CenopeBalanceReportPreview) list.get(i);

				strMeasureValue = pReportPreview.getMeasureValue();
				
				// Comprobar si la medida es númerica o string
				booNumeric = isNumeric(pReportPreview.getCodMeasure(), header);

				if(booNumeric){
					
					// Pasar a Double el valor de la medida teniendo en cuenta si es necesario formatear el valor
					// dependiendo del idioma
					int iPrecission = 0;
					
					// A missing decimal precision means zero fraction digits when parsing.
					if(!pReportPreview.isNullDecimalNumberPrecision())
						iPrecission = (int) pReportPreview.getDecimalNumberPrecision();
					
					doValue = getValue(strMeasureValue, 
	                        iPrecission, header);
					
					if (strMeasureValue == null || strMeasureValue == "") {
						_logInstance.trace("***** ERROR!!!! VALIDATE * Codigo Medida --> " + pReportPreview.getCodMeasure() + " Numérica CON VALOR NULO");						
					}
					
					_logInstance.trace("***** VALIDATE * Insertar Numérica Codigo Medida --> " + pReportPreview.getCodMeasure() + 
							" *VALOR --> " + pReportPreview.getMeasureValue());
										
					// Insertar el valor en lecturas de medida numérica						
					insertMeasurement(pReportPreview.getCodMeasure(), pReportPreview.getMeasureTs(),
							doValue == null ? 0 : doValue.doubleValue(), hDates, header);
				}
				else{
					_logInstance.trace("****** VALIDATE * Insertar NO Numérica Codigo Medida --> " + pReportPreview.getCodMeasure() + 
							" *VALOR --> " + pReportPreview.getMeasureValue());
					// Insertar el valor en lecturas de medida de texto
					insertStringMeasurement(pReportPreview.getCodMeasure(), pReportPreview.getMeasureTs(), strMeasureValue, 
							hDates, header);
					
				}
				
			}
		} 
        catch (BusinessRuleException ex) 
        {
            ex.printStackTrace();
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}		
		catch (SQLException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
	}

	/**
	 * Indica si la medida es númerica o string de acuerdo a su tipo de valor.
	 *
	 * @param lCodMeasure Código de la medida.
	 * @param headerOPE Cabecera con la información del perfil.
     * @throws CenBusinessRuleException
     * 
	 * @return booIsNumeric
	 */
	private static final boolean isNumeric(long lCodMeasure, CenRqHeaderData headerOPE) throws CenBusinessRuleException
	{
		// Medida obtenida de la base de datos
		CenbdmMedidas measure = null;
        // Bundle de mensajes de error 
        ResourceBundle errorBundle = null;		
        // Indica si la medida es numérica
        boolean booIsNumeric = true;			

	    // An unknown measure code fails with MeasurementsNotConfig. A measure with no value type
	    // counts as numeric. Only the MED_TIPO_VALOR_STRING code makes it text.
	    try
	    {		
			// Bundle de mensajes de error de base de datos
			errorBundle = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME, new Locale(headerOPE.getLanguage().getLanguageCode(),
					headerOPE.getCountry().getCountryCode()));

			// Cabecera BDI
			CenRqHeaderData headerBDI = new CenRqHeaderData();
			headerBDI.setConn(headerOPE.getConn());
			headerBDI.setUser(headerOPE.getUser());
			headerBDI.setProfile(headerOPE.getProfile());
			headerBDI.setLanguage(headerOPE.getLanguage());
			headerBDI.setCountry(headerOPE.getCountry());		
			headerBDI.setSessionId(headerOPE.getSessionId());
			headerBDI.setAuthorityId(headerOPE.getAuthorityId());
			headerBDI.setErrBundle(errorBundle);
				    
	    	// Leer la medida
	    	measure = CenbdmMedidas.read(headerBDI.getConn(), lCodMeasure);
											
			if (measure == null)
			{
				String KEY = "MeasurementsNotConfig";
				String MESSAGE = headerOPE.getErrBundle().getString(KEY);
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
			}
			
			// A null value-type column leaves the default true.
			if(!measure.isNullCodTipoValor()){
				long lCodTipoValor = measure.getCodTipoValor();
				if(lCodTipoValor == MED_TIPO_VALOR_STRING)
					booIsNumeric = false;
			}
			
			return booIsNumeric;	
		} 
		catch (SQLException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(headerOPE.getErrBundle().getString(KEY),
					e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}	
	   	catch(NumberFormatException e)
	    {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "CantConvertFromString2Integer";
            String MESSAGE = headerOPE.getErrBundle().getString(KEY);
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);            
	    }
        catch (BusinessRuleException e) 
        {
            e.printStackTrace();
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
        } 	   	
	}
	
	/**
	 * Inserta el valor de la medida numérica de entrada en las lecturas de medida utilizando el 
	 * sistema paramétrico de medidas BDI y redondeando la hora dependiendo de su periodo. 
	 * 
	 * @param lCodMeasure Código de la medida asociado al valor.
	 * @param tsFecHorRef Fecha y hora de la medida.
	 * @param dValue Valor de la medida.
	 * @param hDates         Contiene todas las fechas de las medidas recibidas para 
     *                         optimizar los accesos a la base de datos
	 * @param header Cabecera con la información del perfil.
	 * 
	 * @throws CenBusinessRuleException
	 */
	private static final void insertMeasurement(long lCodMeasure, Timestamp tsFecHorRef, double dValue, 
            Map hDates, CenRqHeaderData header)
		throws CenBusinessRuleException
	{
		// Fecha-hora
		Timestamp tsFecHor = null;
        // Medida
        CenbdmMedidas measure = null;
        // Datos a almacenar
        CenBdiMeasureReadingsValuesData measureData = null;
        // Representa el resultado de la insercion
        boolean [] bResultado = new boolean[3];
        // Indica si se inserto
        boolean bInsert = false;
        // Indica si esta medida se encuentra rechazada
        boolean bRechazada = false;	    
        // Indica si esta medida se encuentra bloqueada
        boolean bBloqueada = false;
        // Array con el valor de las medidas
        List aData = null;
        // Bundle de mensajes de error 
        ResourceBundle errorBundle = null;		
	    // Clave
        StringBuffer strKEY = null;
	    // Codigo de Periodo
	    long lCodPeriodo = -1;

        // The copied header carries the BDI error bundle in the header's locale, so messages
        // raised by the BDI helpers come from that bundle. MeasurementsNotConfig and CorruptedData
        // are built from the caller's bundle, while blocked and rejected use the BDI one.
        try
        {
			// Bundle de mensajes de error de base de datos
			errorBundle = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME, new Locale(header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode()));

			// Cabecera BDI
			CenRqHeaderData headerBDI = new CenRqHeaderData();
			headerBDI.setConn(header.getConn());
			headerBDI.setUser(header.getUser());
			headerBDI.setProfile(header.getProfile());
			headerBDI.setLanguage(header.getLanguage());
			headerBDI.setCountry(header.getCountry());		
			headerBDI.setSessionId(header.getSessionId());
			headerBDI.setAuthorityId(header.getAuthorityId());
			headerBDI.setErrBundle(errorBundle);

	    	// Leer la medida
	    	measure = CenbdmMedidas.read(headerBDI.getConn(), lCodMeasure);
			        
			if (measure == null)
			{
				String KEY = "MeasurementsNotConfig";
				String MESSAGE = header.getErrBundle().getString(KEY);
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
			}

            // Periodo de la medida
			if (measure.isNullCodPeriodo())
			{
			    // A measure with no period is treated as daily.
			    lCodPeriodo = _DIARY_PERIODICITY;
			}
			else
			{
			    lCodPeriodo = measure.getCodPeriodo();
			}
			
            // Generando clave
            strKEY = new StringBuffer(_TAM_INICIAL);
            // Cache key is the period code, a space and the full date text, for example "400 "
            // followed by the date string. The period is part of the key because the same instant
            // truncates to different dates under different periods. The map lives for one run
            // only, so each period and instant pair is truncated once.
            strKEY.append(lCodPeriodo);
            strKEY.append(' ');
            strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));

            // La fecha estaba en el Hash
            if (hDates.containsKey(strKEY.toString()))
            {
                tsFecHor = (Timestamp) hDates.get(strKEY.toString());
            }
            else
            {
				// Aplicar las funciones de truncado de fecha con respecto al periodo
            
	      	    // Valor diario
	        	if (lCodPeriodo == _DIARY_PERIODICITY)
	        	{
	        		// The truncation format follows the period: "DD" for day, "YYYY" for year,
	        		// "MM" for month, "HH24" for hour and "MI" for minute. For example, an hourly
	        		// reading at hh:37:12 is stored at hh:00:00.
	        		tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "DD");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
	        	// Valor anual
	        	else if (lCodPeriodo == _ANNUAL_PERIODICITY)
	        	{	        	    
	        		tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "YYYY");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
	        	// Valor mensual
	        	else if (lCodPeriodo == _MONTHLY_PERIODICITY)
	        	{
	        		tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "MM");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
	        	// Valor horario
	        	else if (lCodPeriodo == _HOURLY_PERIODICITY)
	        	{	        	    
                    tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "HH24");
	                hDates.put(strKEY.toString(), tsFecHor);                    
	        	}
	        	// Valor hasta el minuto
	        	else if (lCodPeriodo == _MINUTELY_PERIODICITY)
	        	{	        	    
                    tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "MI");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
	        	// Otro periodo: se trunca al día
	        	else
	        	{
	        		// An unrecognised period code is truncated to the day, exactly like a daily
	        		// one.
	        		tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "DD");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
            }
	        
	        // Rellenar los datos a almacenar                        
            measureData = new CenBdiMeasureReadingsValuesData(); 
            measureData.setMeasureCode(lCodMeasure);
            measureData.setMeasureDate(tsFecHor);
            measureData.setValue(dValue);	            
            measureData.setMeasureType(measure.getCodTipoMedida());
            // Every reading inserted from here is marked with an OK flag of 1.
            measureData.setFlagOK(1L);
            
            // Inicializar el array de medidas
            aData = new ArrayList(1);
            // The BDI helper takes a list even though only one reading is inserted per call.
            aData.add(measureData);
	        
            // Cuando el valor es positivo/negativo infinito no almacenar
            if (dValue != Double.POSITIVE_INFINITY && dValue != Double.NEGATIVE_INFINITY)
            {
    			// Insertar
    			bResultado = 
    	        		CenBdiMeasurementHelper.insertMeasurement(headerBDI, (ArrayList) aData);	      	                
                // Result layout from the BDI helper: index 0 is inserted, index 1 is rejected,
                // index 2 is blocked. Rejected and blocked are only read when the insert did not
                // happen.
                bInsert = bResultado[0];
		        
                if (!bInsert)
	            {
	                // Blocked is tested before rejected, so a measure that is both is reported as
	                // blocked. If neither flag is set, the failure is reported as corrupted data.
	                bRechazada = bResultado[1];
	                bBloqueada = bResultado[2];	
        			
			        // Comprobar si esta bloqueada
			        if (bBloqueada)
			        {
						String KEY = "MeasurementBlocked";
						String MESSAGE = headerBDI.getErrBundle().getString(KEY);
						throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
			        }

			        // Comprobar si esta rechazada
			        if (bRechazada)
			        {
						String KEY = "MeasurementHasBeenRejected";
						String MESSAGE = headerBDI.getErrBundle().getString(KEY);
						throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
			        }

					String KEY = "CorruptedData";
					String MESSAGE = header.getErrBundle().getString(KEY);
					throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		        }
            }
		}
		catch (InvalidResult e)
		{
			// InvalidResult is reported as an output-side XML format error.
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
					new Integer(_OUTPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (SQLException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
	   	catch(NumberFormatException e)
	    {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "CantConvertFromString2Integer";
            String MESSAGE = header.getErrBundle().getString(KEY);
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);            
	    }	   	
        catch (BusinessRuleException e) 
        {
            e.printStackTrace();
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
        } 
	}
	
	/**
	 * Inserta el valor de la medida de tipo string de entrada en las lecturas de medida utilizando el 
	 * sistema paramétrico de medidas BDI y redondeando la hora dependiendo de su periodo. 
	 *
	 * @param lCodMeasure Código de la medida asociado al valor.
	 * @param tsFecHorRef Fecha y hora de la medida.
	 * @param strValue Valor de la medida string.
	 * @param hDates   Contiene todas las fechas de las medidas recibidas para 
     *                         optimizar los accesos a la base de datos     
	 * @param header Cabecera con la información del perfil.
	 * 
	 * @throws CenBusinessRuleException
	 */
	private static final void insertStringMeasurement(long lCodMeasure, Timestamp tsFecHorRef, String strValue,
            Map hDates, CenRqHeaderData header) throws CenBusinessRuleException
	{
		// Fecha-hora
		Timestamp tsFecHor = null;
        // Medida
        CenbdmMedidas measure = null;
        // Datos a almacenar
        CenBdiMeasureReadingsCollectorData measureData = null;
        // Array con el valor de las medidas
        List aData = null;
        // Bundle de mensajes de error 
        ResourceBundle errorBundle = null;
        // Interface de la captura
        String strInterfaceCode = null;
        // Resultado del método de insert a utilizar
        long lResult = 0L;
        // Tag de la medida
        String strTagName = null;
	    // Clave
        StringBuffer strKEY = null;   
	    // Codigo de Periodo
	    long lCodPeriodo = -1;

        // Uses the same period truncation and cache as insertMeasurement. The tag is looked up for
        // the truncated date, and the reading is collected under the CENBDMRS01 interface code.
        try
        {
            // Coger el codigo de la interfaz
            strInterfaceCode = CenOpeShared.getIdInterfCENBDMRS01();
            
			// Bundle de mensajes de error de base de datos
			errorBundle = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME, new Locale(header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode()));

			// Cabecera BDI
			CenRqHeaderData headerBDI = new CenRqHeaderData();
			headerBDI.setConn(header.getConn());
			headerBDI.setUser(header.getUser());
			headerBDI.setProfile(header.getProfile());
			headerBDI.setLanguage(header.getLanguage());
			headerBDI.setCountry(header.getCountry());		
			headerBDI.setSessionId(header.getSessionId());
			headerBDI.setAuthorityId(header.getAuthorityId());
			headerBDI.setErrBundle(errorBundle);
            
	    	// Leer la medida
			measure = CenbdmMedidas.read(headerBDI.getConn(), lCodMeasure);            
	        
			if (measure == null)
			{
				String KEY = "MeasurementsNotConfig";
				String MESSAGE = header.getErrBundle().getString(KEY);
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
			}

            // Periodo de la medida
			if (measure.isNullCodPeriodo())
			{
			    lCodPeriodo = _DIARY_PERIODICITY;
			}
			else
			{
			    lCodPeriodo = measure.getCodPeriodo();
			}
			
            // Generando clave
            strKEY = new StringBuffer(_TAM_INICIAL);
            strKEY.append(lCodPeriodo);
            strKEY.append(' ');
            strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));

            // La fecha estaba en el Hash
            if (hDates.containsKey(strKEY.toString()))
            {
                tsFecHor = (Timestamp) hDates.get(strKEY.toString());
            }
            else
            {            
				// Aplicar las funciones de truncado de fecha con respecto al periodo
            
	      	    // Valor diario
	        	if (lCodPeriodo == _DIARY_PERIODICITY)
	        	{
	        		tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "DD");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
	        	// Valor anual
	        	else if (lCodPeriodo == _ANNUAL_PERIODICITY)
	        	{	        	    
	        		tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "YYYY");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
	        	// Valor mensual
	        	else if (lCodPeriodo == _MONTHLY_PERIODICITY)
	        	{
	        	    tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "MM");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
	        	// Valor horario
	        	else if (lCodPeriodo == _HOURLY_PERIODICITY)
	        	{	        	    
                    tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "HH24");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
	        	// Valor hasta el minuto
	        	else if (lCodPeriodo == _MINUTELY_PERIODICITY)
	        	{
                    tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "MI");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
	        	// Otro periodo: se trunca al día
	        	else
	        	{
	        	    tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "DD");
	                hDates.put(strKEY.toString(), tsFecHor);
	        	}
            }
    
            // Coger tag de la medida que estamos usando
            strTagName = getTagMeasure(new Long(lCodMeasure), tsFecHor, headerBDI);

            // Rellenar los datos a almacenar                        
            measureData = new CenBdiMeasureReadingsCollectorData(); 
            // The tag is null when no tag row exists for the measure and date.
            measureData.setMeasureCode(lCodMeasure);
            measureData.setMeasureDate(tsFecHor);
            measureData.setMeasureValue(strValue);
            measureData.setTagname(strTagName);
            
            // Inicializar el array de medidas
            aData = new ArrayList(1);
            aData.add(measureData);
            
			// Insertar
            lResult = CenBdiMeasureReadingsCollectorHelper.collectOuterMeasureReadings(headerBDI, aData, strInterfaceCode);

			// Rechazada
            if(lResult == 0)
            {
    			// A result of 0 is the only failure. Any other value counts as accepted. The
    			// message appends the measure description in parentheses.
    			String KEY = "MeasurementHasBeenRejected";
    			String MESSAGE = headerBDI.getErrBundle().getString(KEY) + " (" +
                                 measure.getDesMedida() + ")";
    			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
            }
        }
		catch (SQLException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
	   	catch(NumberFormatException e)
	    {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "CantConvertFromString2Integer";
            String MESSAGE = header.getErrBundle().getString(KEY);
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);            
	    }
        catch (BusinessRuleException e) 
        {
            e.printStackTrace();
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
        } 
	}
	
	/**
	 * Registra la validación del balance y elimina las validaciones de los informes asociados al balance. 
	 * 
	 * @param lIdBalance Identificador del cuadro de mando.
	 * @param tsFecHorRef Fecha-hora de creación del cuadro de mando.
	 * @param listIdReport Lista de los id de los informes relacionados con el balance
	 * @param header Cabecera con la información del perfil.
	 */
	private static final void insertBalanceValidation(long lIdBalance, Timestamp tsFecHorRef, 
														List listIdReport,CenRqHeaderData header) 
	         				throws CenBusinessRuleException
	{
		// Query
		StringBuffer strQuery = null;		
		// Validación del balance
		CenopeBalanceValidation pVal = null;
		// Validación de informe del balance
		CenopeBalanceRepValidation pRep = null;

		// construccion del WHERE
		strQuery = new StringBuffer("");
		// The validation row is matched on balance id and validation time to the second.
		// simpleDateToFullString must produce text that fits the 'yyyy-mm-dd hh24:mi:ss' mask.
		strQuery.append("ID_BALANCE = ");
		strQuery.append(lIdBalance);
		strQuery.append(" AND ");
		strQuery.append("TS_VALIDATION = TO_DATE('");
		strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));							
		strQuery.append("','yyyy-mm-dd hh24:mi:ss')");
		
		try
		{			
			List list = CenopeBalanceValidation.search(header.getConn(), strQuery.toString(), null);
			int SIZE = list.size();

            // si se informa el resultado de la validación por primera vez se insertará un objeto
			if (SIZE == 0)
			{
				pVal = new CenopeBalanceValidation();
				// The new id is obtained before any field is set, so it is in place before the
				// insert.
				pVal.newId(header.getConn());

				// fijar los parámetros de entrada por defecto
				pVal.setIdBalance(lIdBalance);
				pVal.setTsValidation(new Date(tsFecHorRef.getTime()));				
				pVal.setUserValidation(header.getUser().getName());
				// The optimistic lock starts at 1 only when the row is first inserted.
				pVal.setOptimistLock(1L);
				pVal.setFecHorActExtended(new Date(System.currentTimeMillis()));
				pVal.setCodUsuAct(new Long(header.getUser().getId()).toString());	

				// insert primer objeto
				pVal.insert(header.getConn());

            // si se informa el resultado de la validación de nuevo se actualizará el objeto ya existente
			}
			else
			{
				// Only the first matching row is updated. The user, update time and user code are
				// refreshed, and the optimistic lock value is left as read.
				pVal = (CenopeBalanceValidation) list.get(0);
				
				pVal.setUserValidation(header.getUser().getName());				
				pVal.setFecHorActExtended(new Date(System.currentTimeMillis()));
				pVal.setCodUsuAct(new Long(header.getUser().getId()).toString());
				
				// update						
				pVal.update(header.getConn());
			}
			
			// Elimina los objetos relacionados con informes anteriores, si estos existen, ya que
            // no se actualiza	 												
			if (listIdReport.size() > 0)
			{
				// The delete is skipped for an empty report list because "ID_REPORT IN ()" is not
				// valid SQL. The filter matches on validation time and report id only.
				strQuery = new StringBuffer("");
				strQuery.append("TS_VALIDATION = TO_DATE('");
				strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
				strQuery.append("','yyyy-mm-dd hh24:mi:ss')");

				// Eliminar los relacionados con informes anteriores que ya no serán utilizados.
				strQuery.append(" AND ");
				strQuery.append("ID_REPORT IN (");
				// Report ids are longs, so they need no quoting. For example, the ids 5, 8 and 13
				// produce "ID_REPORT IN (5, 8, 13)".
				for(int i=0; i < listIdReport.size(); i++){
					strQuery.append(((Long)listIdReport.get(i)).longValue());
					if(i < listIdReport.size()-1)
						strQuery.append(", ");
				}
				strQuery.append(")");

				list = CenopeBalanceRepValidation.search(header.getConn(), strQuery.toString(), null);
				
				for(int i=0; i<list.size();i++){
			
					pRep = (CenopeBalanceRepValidation) list.get(i);
					pRep.delete(header.getConn());
				}
			}
		}
		catch (GcgcCorruptedRegisterException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "CorruptedRegister";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
					e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (SQLException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
					e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
	}
	
	/**
	 * Redondea el valor a la precisión dada con el formato del idioma dado.
	 * @param doValue
	 * @param iNumberPrecision
	 * @param header
	 * @return valor redondeado, o el de entrada si no se puede convertir
	 */	
	private static final Double getFormatValue(Double doValue, int iNumberPrecision, CenRqHeaderData header)
	{
		String strValue = null;
		Locale currentLocale = null;
		Double doReturnValue = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		
		strLanguageCode = header.getLanguage().getLanguageCode();
		strCountryCode = header.getCountry().getCountryCode();		
	    
		currentLocale = new Locale(strLanguageCode, strCountryCode);
		NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
		
		numberFormatter.setMaximumFractionDigits(iNumberPrecision);
		numberFormatter.setMinimumFractionDigits(iNumberPrecision);
		
		try{
			// Formatting and parsing back with the same locale and precision rounds the value.
			// With precision 0 and the default half-even mode, 2.5 gives "2" and then 2.0, while
			// 3.5 gives "4" and then 4.0. Grouping separators added by format are accepted again
			// by parse.
			strValue = numberFormatter.format(doValue.doubleValue());
			
			doReturnValue = new Double(numberFormatter.parse(strValue).doubleValue());			
		}
		catch (ParseException ex1){
			// If the formatted text cannot be read back, the unrounded input is returned
			// unchanged.
			doReturnValue = doValue;
		}
		
		return doReturnValue;
	}
	
	/**
	 * Convierte la cadena de entrada a Double.
	 * @param strMeasureValue
	 * @param iNumberPrecision
	 * @param header
	 * @return valor convertido, o null si la cadena está vacía
	 */	
	private static final Double getValue(String strMeasureValue, int iNumberPrecision, CenRqHeaderData header) 
												throws CenBusinessRuleException
	{
		Number nValue = null;
		Locale currentLocale = null;
		Double dReturnValue = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		
		strLanguageCode = header.getLanguage().getLanguageCode();
		strCountryCode = header.getCountry().getCountryCode();		
	    
		currentLocale = new Locale(strLanguageCode, strCountryCode);
		NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
		
		numberFormatter.setMaximumFractionDigits(iNumberPrecision);
		numberFormatter.setMinimumFractionDigits(iNumberPrecision);
		
		try{
			// An empty string yields null rather than zero. The input-measure path then stores
			// 0.0.
			if(strMeasureValue == null || strMeasureValue.equals(""))
				dReturnValue = null;
			else{
				// DecimalFormat parsing ignores the fraction-digit limits set above, so no
				// rounding happens here; getFormatValue does it later. Parsing uses the header
				// locale and stops at the first character it cannot use. For example, "1.234,5" in
				// a Spanish locale gives 1234.5, and "12abc" gives 12. A ParseException occurs
				// only when nothing at the start can be read.
				nValue = numberFormatter.parse(strMeasureValue);
				dReturnValue = new Double(nValue.doubleValue());
			}
		}
		catch (ParseException e) {
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "CantConvertFromString2Integer";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		
		return dReturnValue;
	}

	// Duplica las comillas simples para poder usar el valor dentro de un literal SQL
	private static String escapeQuotes(String strValue)
	{
		return strValue == null ? null : strValue.replace("'", "''");
	}
	
    /**
     * Devuelve el tag asociado a la medida y fecha especificada
     * 
     * @param lCodMedida Código de la medida
     * @param tsFecHorRef Fecha a evaluar
     * @param header  Cabecera de los parametros de entrada
     * @return strTagname Devuelve el tag
     * @throws CenBusinessRuleException
     */
    public static String getTagMeasure(
            Long lCodMedida,
            Timestamp tsFecHorRef,
            CenRqHeaderData header) throws CenBusinessRuleException
    {
        // Runs the CENBDM_MET_GET_TAG_MEDIDA_FECHA query method with the measure code and date
        // text as its single argument row.
        ResultSet rset = null;
        GcqsQuerySystem querySystem = null;
        List vecArgs = new Vector(_TAM_INICIAL);
        List vecArgsList = new Vector(_TAM_INICIAL);
        String strTagName = null;
        
        // Introducir el código de la medida y la fecha
        vecArgs.add(lCodMedida.toString());
        vecArgs.add(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));

        vecArgsList.add(vecArgs);
                
        try
        {                    
            // Nombre del metodo
            String sMethodName = "CENBDM_MET_GET_TAG_MEDIDA_FECHA"; 
                    
            // Obtiene una nueva instancia
            querySystem = new GcqsQuerySystem(sMethodName,
                                              (Vector) vecArgsList,
                                              header.getUser().getId(),
                                              header.getUser().getName(),
                                              header.getProfile().getId(),
                                              header.getLanguage().getLanguageCode(),
                                              header.getCountry().getCountryCode());
                                                                                                                         
            // Fija la conexion
            querySystem.setConnection(header.getConn());
                    
            // Ejecuta el metodo
            querySystem.execute();
             
            // Obtiene los resultados
            List vecResults = querySystem.getResults();
                    
            // Si llega aqui el metodo no ha producido ningun error 
            // por lo que el resultado del método se encuentra en la 
            // posicion cero del Vector de salida.
            if (vecResults.size() > 0)
            {
                 // The first result entry is a list whose element at index 1 is the ResultSet.
                 List vecAux = (Vector) vecResults.get(0);
                 rset = (ResultSet) vecAux.get(1);
                         
                 while (rset.next())
                 {
                     // If several rows match, the last one read wins. The method returns null when
                     // there is no row.
                     strTagName = rset.getString("COD_TAG_MEDIDA");
                 }
            }
        }
        catch (SQLException e)
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        catch (GcqsQuerySystemException e)
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingQuerySystem";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        finally
        {
            // Libera los recursos
            if ( querySystem != null )
            {
                try
                {
                    // Statements are closed before the result set. A failure in either close is
                    // only printed.
                    querySystem.closeStatements();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
            
            if (rset != null)
            {
                try
                {
                    rset.close();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }            
        }

        return strTagName;
    }
    

    /**
     * Devuelve la lista de id de los informes relacionados con el balance
     * 
     * @param header  Cabecera de los parametros de entrada
     * @param lIdBalance Identificador del balance
     * @return listIds Lista de id de informes
     * @throws CenBusinessRuleException
     */
    public static List getListIdReport(
            CenRqHeaderData header, Long lIdBalance) throws CenBusinessRuleException
    {
        // Runs CENOPE_MET_BALANCE_REL_INPUT_REPORT with the balance id. It returns an empty list,
        // never null, when nothing matches.
        ResultSet rset = null;
        GcqsQuerySystem querySystem = null;
        List vecArgs = new Vector(_TAM_INICIAL);
        List vecArgsList = new Vector(_TAM_INICIAL);
        List listIdReport = null;
        List listIds = new Vector(_TAM_INICIAL);
        
        vecArgs.add(lIdBalance.toString());   

        vecArgsList.add(vecArgs);
                
        try
        {            
            String sMethodName = "CENOPE_MET_BALANCE_REL_INPUT_REPORT"; 
                    
            // Obtiene una nueva instancia
            querySystem = new GcqsQuerySystem(sMethodName,
                                              (Vector) vecArgsList,
                                              header.getUser().getId(),
                                              header.getUser().getName(),
                                              header.getProfile().getId(),
                                              header.getLanguage().getLanguageCode(),
                                              header.getCountry().getCountryCode());
                                                                                                                         
            // Fija la conexion
            querySystem.setConnection(header.getConn());
                    
            // Ejecuta el metodo
            querySystem.execute();
             
            // Obtiene los resultados
            List vecResults = querySystem.getResults();
                    
            if (vecResults.size() > 0)
            {
                listIdReport = (Vector) vecResults.get(0);
                rset = (ResultSet) listIdReport.get(1);
                         
                while (rset.next())
                {
                	// Each report id is boxed as a Long, which is what insertBalanceValidation
                	// casts back to.
                	listIds.add(new Long(rset.getLong("ID_REPORT")));
                }
            }
        }
        catch (SQLException e)
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        catch (GcqsQuerySystemException e)
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingQuerySystem";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        finally
        {
            // Libera los recursos
            if ( querySystem != null )
            {
                try
                {
                    querySystem.closeStatements();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
            
            if (rset != null)
            {
                try
                {
                    rset.close();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }            
        }

        return listIds;
    }    
	
	/**
	 * Flag que indica si el thread ha sido interrumpido
	 */
	private boolean _bInterrupted = false;

	// referencia a la instancia de Log
	private static Log _logInstance = Log.getInstance();

	/**
	 * Every CenBusinessRuleException raised in this class carries this code.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	private static final int _INPUT = 0;
	private static final int _OUTPUT = 1;

	private Request _request = null;
	private ResourceBundle _bundle = null;
	private String _strError = "";
	private boolean _booAliveThread = true;
	// Tamaño inicial
	private static final int _TAM_INICIAL = 0;
	// Perfil de base de datos
	private static final String DB_PROFILE = "dbcenope";	

	// Bundle property de la funcionalidad
	private static final String _BDI_BUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

	// Tipo de la periodiciedad ANNUAL
	private static long _ANNUAL_PERIODICITY = 700;
	// Tipo de la periodiciedad MONTHLY
	private static long _MONTHLY_PERIODICITY = 600;
	// Tipo de la periodiciedad HOURLY
	private static long _HOURLY_PERIODICITY = 300;
	// Tipo de la periodiciedad MINUTELY
	private static long _MINUTELY_PERIODICITY =201;
    // Tipo de periodiciad DIARY 
    private static long _DIARY_PERIODICITY = 400;
    // Tipo de valor String de la medida
    private static final long MED_TIPO_VALOR_STRING = 4;
	
	
}
