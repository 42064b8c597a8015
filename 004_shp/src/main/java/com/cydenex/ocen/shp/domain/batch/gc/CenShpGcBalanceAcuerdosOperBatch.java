package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcAcuerdosOper;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Runs the daily balance of operating agreements. All settings and the previous update date live
 * in static fields set by start and loadCtes, so every other method assumes start has run first in
 * the same JVM.
 */
public class CenShpGcBalanceAcuerdosOperBatch
{

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	// Main -------------------------------------------------------------------
	/**
	 * @description Start de la clase CenShpGcBalanceAcuerdosOperBatch
	 * @params java.lang.String _fecha_hasta
	 * @return Nada. La tabla resultado se pobla.
	 * <br>
	 * @exception BusinessRuleException

	 */
	public static void start( String _fecha_hasta)
	throws InvalidRequest, InvalidResult,
		MissingMandatoryFieldException, InvalidValueFormatException,
		BusinessRuleException, java.lang.Exception
	{
		Pool dbPool = null;
		Connection conn = null;
		GcqsQuerySystem querySystem = null;
		String strFechaUltAct = "";

		ResourceBundle errorBundle = null;
		try
		{
     		_logInstance.trace("BEGIN start CenshpGcBalanceAcuerdosOperBatch mode batch execution");

			Properties propiedades = PropertiesLoader.getInstance().getProperties(
				_SZFILEPROPERTIES);

			_Str_loginName = propiedades.getProperty(_CTE_LOGIN_NAME);
			_Str_language = propiedades.getProperty(_CTE_LANGUAGE_CODE);
			_Str_country = propiedades.getProperty(_CTE_COUNTRY_CODE);
			_strProfile = propiedades.getProperty(_CTE_PROFILE);

			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(
				CenShpShared.DB,
            new CenShpGcBalanceAcuerdosOperBatch().getClass().getName());
            // Auto-commit is off so the date update and the work below form one transaction up to
            // the first inner commit.
            conn.setAutoCommit(false);

			errorBundle = ResourceBundle.getBundle(
               "com.cydenex.ocen.util.bundle.CenShpResourceBundle",
               new Locale(_Str_language, _Str_country));

			// Carga de constantes
			loadCtes(conn, errorBundle);

			// Se guarda la fecha de ultima actualizacion anterior y se registra la actual
        	 _strFechaUltAct = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, _tipoBalance, 3);
        	//actualizar fechas
			 java.util.Date fechaActual = new java.sql.Date((new java.util.Date()).getTime());
			 SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			 strFechaUltAct = dat.format(fechaActual);

			 // The current time is recorded before any calculation. The previous value kept in
			 // _strFechaUltAct is the lower bound ChequearBalancesAcuerdosOper uses to find data
			 // changed since the last run, and the catch block writes it back on failure.
			 CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, _tipoBalance, 3, strFechaUltAct);

	         // This has to run before the calculation. It deletes stored calculations from the
	         // earliest affected day, and the next step resumes after the last day still stored.
	         ChequearBalancesAcuerdosOper(conn, _Str_language, _Str_country, _fecha_hasta);
			 // Calcular balance de acuerdos operativos
			 CalcBalanceAcuerdosOper(conn, _Str_language, _Str_country, _fecha_hasta);
			conn.commit();
			_logInstance.trace("Commit");
		}
		catch (Exception e){
     		_logInstance.error("CenShpGcBalanceAcuerdosOperBatch: " + e.getMessage());

			// Failures during the cleanup are only traced, so the original exception is still the
			// one thrown.
			try {
					_logInstance.trace("rollback");
					// Rollback only undoes work since the last commit. CalcAcuerdosOper commits
					// after every inserted row and ChequearBalancesAcuerdosOper commits its
					// deletion, so rows already written are removed by the delete query below
					// rather than by this rollback.
					conn.rollback();

					Vector argumentsDel = new Vector();
					Vector argumentsDelete = new Vector();
					String strMethodName = "";

					// Seccion 1 : datos para la eliminacion de los registros existentes
					//				en la tabla de resultado
					// Parametros
					//	. _CTE_TYPE_BALANCE_ACUERDOS_OPER (= string)
					argumentsDelete.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);
					argumentsDelete.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);

					// Seccion 2 : carga de los parametros a pasar a la query vector de vectores
					argumentsDel.add(argumentsDelete);

					// Seccion 3 : obtencion del nombre de la query
					strMethodName = "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD";
	    			// Instantiates the GcQuerySystem
	    			querySystem = new GcqsQuerySystem(
	                		strMethodName,
	                		argumentsDel,
	                		0,
	                		null,
	                		0,
	                		_Str_language,
	                		_Str_country);

	    			querySystem.setConnection(conn);

					// Executes the query
	    			querySystem.execute();

					// Se restaura la fecha de ultima actualizacion anterior
					CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, _tipoBalance, 3, _strFechaUltAct);


					// Commits the deletion and the restored update date together.
					conn.commit();
					_logInstance.trace("Commit Delete Registry/ies by error");
			}
			catch(Exception ex){
				_logInstance.trace(ex.toString());
			}

			// The original exception is rethrown after cleanup.
			throw e;
		}
		finally
		{
			if (querySystem != null)
			{
				querySystem.closeStatements();
				querySystem = null;
			}

			// The connection always goes back to the pool, on success or failure.
			dbPool.freeConnection(
				CenShpShared.DB,
            new CenShpGcBalanceAcuerdosOperBatch().getClass().getName(),
				conn);

			conn = null;
			//Dumps the log on file
			_logInstance.dump();
		}
	}

	/*
		Ejecucion con la conexion recibida; no se hace commit final ni se libera la conexion
	*/
	public static void start( String _fecha_hasta, Connection _conn)
	throws InvalidRequest, InvalidResult,
		MissingMandatoryFieldException, InvalidValueFormatException,
		BusinessRuleException, java.lang.Exception
	{
		// The caller owns _conn. Success leaves the last writes uncommitted for the caller, but on
		// failure this method still rolls back and commits the cleanup on that connection.
		GcqsQuerySystem querySystem = null;
		String strFechaUltAct = "";

		ResourceBundle errorBundle = null;
		try
		{
     		_logInstance.trace("BEGIN start CenshpGcBalanceAcuerdosOperBatch mode service execution");

			Properties propiedades = PropertiesLoader.getInstance().getProperties(
				_SZFILEPROPERTIES);

			_Str_loginName = propiedades.getProperty(_CTE_LOGIN_NAME);
			_Str_language = propiedades.getProperty(_CTE_LANGUAGE_CODE);
			_Str_country = propiedades.getProperty(_CTE_COUNTRY_CODE);
			_strProfile = propiedades.getProperty(_CTE_PROFILE);

			errorBundle = ResourceBundle.getBundle(
               "com.cydenex.ocen.util.bundle.CenShpResourceBundle",
               new Locale(_Str_language, _Str_country));


			// Carga de constantes
			loadCtes(_conn, errorBundle);

			// Se guarda la fecha de ultima actualizacion anterior y se registra la actual
        	 _strFechaUltAct = CenShpFechasBalancesHelper.getDatesReports(_conn, errorBundle, _tipoBalance, 3);
        	//actualizar fechas
			 java.util.Date fechaActual = new java.util.Date();
			 SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			 strFechaUltAct = dat.format(fechaActual);

			 CenShpFechasBalancesHelper.updateDatesReports(_conn, errorBundle, _tipoBalance, 3, strFechaUltAct);
	         ChequearBalancesAcuerdosOper(_conn, _Str_language, _Str_country, _fecha_hasta);
			 // Calcular balance de acuerdos operativos
			 CalcBalanceAcuerdosOper(_conn, _Str_language, _Str_country, _fecha_hasta);
		}
		catch (Exception e){
     		_logInstance.error("CenShpGcBalanceAcuerdosOperBatch: " + e.getMessage());

			try {
					_logInstance.trace("rollback");
					_conn.rollback();

					Vector argumentsDel = new Vector();
					Vector argumentsDelete = new Vector();
					String strMethodName = "";

					// Seccion 1 : datos para la eliminacion de los registros existentes
					//				en la tabla de resultado
					// Parametros
					//	. _CTE_TYPE_BALANCE_ACUERDOS_OPER (= string)
					argumentsDelete.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);
					argumentsDelete.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);

					// Seccion 2 : carga de los parametros a pasar a la query vector de vectores
					argumentsDel.add(argumentsDelete);

					// Seccion 3 : obtencion del nombre de la query
					strMethodName = "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD";
	    			// Instantiates the GcQuerySystem
	    			querySystem = new GcqsQuerySystem(
	                		strMethodName,
	                		argumentsDel,
	                		0,
	                		null,
	                		0,
	                		_Str_language,
	                		_Str_country);

	    			querySystem.setConnection(_conn);

					// Executes the query
	    			querySystem.execute();

					// Se restaura la fecha de ultima actualizacion anterior
					CenShpFechasBalancesHelper.updateDatesReports(_conn, errorBundle, _tipoBalance, 3, _strFechaUltAct);


					_conn.commit();
					_logInstance.trace("Commit Delete Registry/ies by error");
			}
			catch(Exception ex){
				_logInstance.trace(ex.toString());
			}

			throw e;
		}
		finally
		{
			if (querySystem != null)
			{
				querySystem.closeStatements();
				querySystem = null;
			}

			//Dumps the log on file
			_logInstance.dump();
		}
	}


	/**
	 * @description Carga de constantes para este paquete
	 * Raises al_exception on error.
	 * <br>
	 * @exception BusinessRuleException business exception
	 */
	public static void loadCtes(Connection _conn, ResourceBundle _errorBundle)
	throws BusinessRuleException
	{

		// Seccion 1 : inicializacion de las constantes
		try
		{
			_logInstance.trace("Comienzo lectura constantes");
			// Valor de fecha reseteada
			_CTE_FECHA_BORRADO_RESET = "YYYY-MM-DD";
			// The literal pattern text is the marker for a cleared date slot. It must stay equal
			// to the "YYYY-MM-DD" literal written when slots are reset.
			_logInstance.trace("_CTE_FECHA_BORRADO_RESET =" + _CTE_FECHA_BORRADO_RESET +";");

			// Obteniendo el valor por codigo de la medida del regasificado
			_CTE_COD_MEDIDA_REGASIF_ENERGIA = CenShpShared.getGlobalCteString(
					_conn,
					"SHP_GC_COD_MEDIDA_REGASIF_ENERGIA",
					_errorBundle);
			_logInstance.trace("_CTE_COD_MEDIDA_REGASIF_ENERGIA =" +_CTE_COD_MEDIDA_REGASIF_ENERGIA +";");

			// Obteniendo el valor de la medida del Autoconsumo
			_CTE_COD_MEDIDA_AUTOCONSUMO = CenShpShared.getGlobalCteString(
					_conn,
					"SHP_GC_COD_MEDIDA_AUTOCONSUMO",
					_errorBundle);
			_logInstance.trace("_CTE_COD_MEDIDA_AUTOCONSUMO =" +_CTE_COD_MEDIDA_AUTOCONSUMO +";");

			// Obteniendo el tipo del contrato
			_CTE_TIPO_CONTRATO = CenShpShared.getGlobalCteString(_conn, "SHP_GC_IDENT_TIPO_CONTRATO", _errorBundle);
			_logInstance.trace("_CTE_TIPO_CONTRATO =" +_CTE_TIPO_CONTRATO +";");

			// Obteniendo el codigo de la programacion de nominacion desde la tabla global
			_CTE_PROG_NOMINACION	 = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_NOMINACION", _errorBundle);
			_logInstance.trace("_CTE_PROG_NOMINACION=" +_CTE_PROG_NOMINACION +";");

			// Obteniendo el codigo de la programacion de renominacion desde la tabla global
			_CTE_PROG_RENOMINACION	  = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_RENOMINACION", _errorBundle);
			_logInstance.trace("_CTE_PROG_RENOMINACION=" +_CTE_PROG_RENOMINACION +";");

			// Obteniendo el codigo de la programacion del ajuste desde la tabla global
			_CTE_PROG_AJUSTE	  = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_AJUSTE", _errorBundle);
			_logInstance.trace("_CTE_PROG_AJUSTE=" +_CTE_PROG_AJUSTE +";");

			// Obteniendo el codigo de la programacion semanal desde la tabla global
			_CTE_PROG_SEMANALES	  = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_PROGRAMACION_SEMANAL", _errorBundle);
			_logInstance.trace("_CTE_PROG_SEMANALES=" +_CTE_PROG_SEMANALES +";");

			// Obteniendo el tipo de medida de Gas Control desde la tabla global
			_CTE_TYPE_MEA_GASCONTROL	  = CenShpShared.getGlobalCteString(_conn, CenShpShared.SHP_GC_TYPE_MEA_GASCONTROL, _errorBundle);
			_logInstance.trace("_CTE_TYPE_MEA_GASCONTROL=" +_CTE_TYPE_MEA_GASCONTROL +";");

			// Obteniendo el tipo de Balance de la cte SHP_GC_TIPO_BALANCE_ACUERDOS_OPER
			_CTE_TYPE_BALANCE_ACUERDOS_OPER = CenShpShared.getGlobalCteString(
					_conn,
					CenShpShared.SHP_GC_TIPO_BALANCE_ACUERDOS_OPER,
					_errorBundle);
			_logInstance.trace("_CTE_TYPE_BALANCE_ACUERDOS_OPER=" +_CTE_TYPE_BALANCE_ACUERDOS_OPER +";");

			// Obteniendo la lista de plantas de regasificacion
			_CTE_GC_LISTA_REGASIFICACION  = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_LISTA_REGASIFICACION", _errorBundle);
			_logInstance.trace("_CTE_GC_LISTA_REGASIFICACION=" +_CTE_GC_LISTA_REGASIFICACION +";");

			// Obtencion del estado calculada
			_CTE_ESTADO_CALCULADA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_ESTADO_CALCULADA", _errorBundle);
			_logInstance.trace("_CTE_ESTADO_CALCULADA=" +_CTE_ESTADO_CALCULADA +";");

			// Obtencion del estado aprobada
			_CTE_ESTADO_APROBADA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_ESTADO_APROBADA", _errorBundle);
			_logInstance.trace("_CTE_ESTADO_APROBADA=" +_CTE_ESTADO_APROBADA +";");

			// Obtencion del tipo de Balance de Acuerdos Operativos
			_tipoBalance = CenShpShared.getGlobalCteString(_conn, CenShpShared._CTE_TYPE_ACUERDOS_OPER, _errorBundle);
			_logInstance.trace( "_tipoBalance = " + _tipoBalance + " ; ");



		}
		catch (SQLException e)
		{
			_logInstance.trace("Error (1) al cargar las constantes");
			// Both failures give the same message. Only the traced number (1) or (2) tells them
			// apart.
			throw new BusinessRuleException(
				_errorBundle.getString("ErrorLoadCtes"),
				CenShpShared.ERROR_CODE);
		}
		catch (Exception e)
		{
			_logInstance.trace("Error (2) al cargar las constantes");
			throw new BusinessRuleException(
				_errorBundle.getString("ErrorLoadCtes"),
				CenShpShared.ERROR_CODE);
		}

		// Verificar que se han "cargado" todas las variables
		if(_CTE_FECHA_BORRADO_RESET.equals("")
			|| _CTE_COD_MEDIDA_REGASIF_ENERGIA.equals("")
			|| _CTE_COD_MEDIDA_AUTOCONSUMO.equals("")
			|| _CTE_PROG_NOMINACION.equals("")
			|| _CTE_PROG_RENOMINACION.equals("")
			|| _CTE_PROG_AJUSTE.equals("")
			|| _CTE_PROG_SEMANALES.equals("")
			|| _CTE_TYPE_MEA_GASCONTROL.equals("")
			|| _CTE_TYPE_BALANCE_ACUERDOS_OPER.equals("")
			|| _CTE_ESTADO_CALCULADA.equals("")
			|| _CTE_ESTADO_APROBADA.equals("")
			|| _CTE_TIPO_CONTRATO.equals("")
			|| _CTE_GC_LISTA_REGASIFICACION.equals(""))
		{
			// An empty constant stops the run here, before any date slot is read or written.
			_logInstance.trace("Error (3) al cargar las constantes");
			throw new BusinessRuleException(
					_errorBundle.getString("ErrorLoadCtes"),
					CenShpShared.ERROR_CODE);
		}
	}


	/**
	 * Calcula el nuevo dia, añadiendo n dias, meses, años a la fecha
	 *
	 * @param fecha			- Date
	 * @param tipoPeriodos 	- String
	 * @param nPeriodos 		- int (numero de periodos a añadir)
	 *
	 * @return Date calculada
	 */
	public static java.sql.Date  calculaFecha (java.sql.Date fecha, String tipoPeriodos, int nPeriodos){


		// Each period type is tested on its own, so an unknown type returns the same day
		// unchanged. A null tipoPeriodos throws NullPointerException at the first equals.
		// Month-based periods keep the day of month where possible: day 31 plus one month lands on
		// the last day of a shorter month. Weekly adds 7 days per period, quarterly 3 months and
		// half-yearly 6 months.
		Calendar calendar  = Calendar.getInstance ();
		calendar.clear();
		calendar.setTime(fecha);

		//si son horas
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HOURLY) ) {
			//añade horas
			calendar.add(Calendar.HOUR, nPeriodos);
		}

		//si es diario
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_DAILY) ) {
			//añade días
			  calendar.add(Calendar.DAY_OF_MONTH, nPeriodos);
		}
		//si es semanal
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_WEEKLY) ) {
			//añade semanas
			int liResult = nPeriodos*7;
			  calendar.add(Calendar.DAY_OF_MONTH, liResult);

		}
		//si es mensual
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_MONTHLY) ) {
			//aumenta meses
		  calendar.add(Calendar.MONTH, nPeriodos);
		}
		//si es trimestral
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_QUARTELY) ) {
			//añade trimestres
			int liResult = nPeriodos*3;
			  calendar.add(Calendar.MONTH, liResult);
		}
		//si es semestral
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HALFYEARLY) ) {
			//añademos semestres
			int liResult = nPeriodos*6;
			  calendar.add(Calendar.MONTH, liResult);
		}
		//si es anual
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_YEARLY) ) {
			//añadimos años
			calendar.add(Calendar.YEAR, nPeriodos);
		}

		// The time of day of the input is kept, so the hourly period is the only one that changes
		// it.
		java.sql.Date sqldate= new java.sql.Date(calendar.getTime().getTime());
		return sqldate;

	}

	/**
	 * @description Calcula el balance de acuerdos operativos
	 * Insercion en la tabla CENSHP_GC_BALANCE_CALCULOS.
	 * Raises al_exception on error.
	 * <br>
	 * @param _conn Conexion a la base de datos
	 * @param _str_language Lenguaje
	 * @param _str_country Pais
	 * @param _str_fechaHasta Fecha final del calculo
	 * @return Nada
	 * @exception BusinessRuleException business exception
	 * @exception Exception JAVA exception
	 */
	private static void CalcBalanceAcuerdosOper(Connection _conn,
										 String _str_language,
										 String _str_country,
			   	 							   String _str_fechaHasta)
	throws InvalidRequest, SQLException, Exception
	{
		String str_fechaDesde = "", str_methodName = "";
		String str_fechaCalcu = "";
		boolean boo_fechaDesde = false;

		Vector resultsFechaDesde = new Vector();
		Vector results = new Vector();

		Vector vFechaDesde = new Vector();
		Vector vBacuerdosOperativos = new Vector();
		Vector argumentsValues = new Vector();
		Vector argumentsIniciales = new Vector();
		Vector arguments = new Vector();
		Vector argumentsIni = new Vector();

   		java.sql.Date dat_fechaCalcu = null;
		java.sql.Date dat_fechaIniIntervalo = null;

		java.sql.ResultSet resul = null;

		GcqsQuerySystem querySystem = null;

        SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd");

		_logInstance.trace("INIT CalcBalanceAcuerdosOper");

		ResourceBundle errorBundle = null;

		try
		{
			 Language language = new Language();
		 	 language.setLanguageCode(_str_language);

		 	 Country country = new Country();
		 	 country.setCountryCode(_str_country);

	 	     Profile profile = new Profile();
			 profile.setId(1);

		 	 errorBundle = ResourceBundle.getBundle(
			 "com.cydenex.ocen.util.bundle.CenShpResourceBundle",
			   new Locale( _str_language,
					   		 	 	  _str_country));

			 CenshpGcBalanceCalculos shpBalanceCalculos = null;

			 //********************** Obtener la ultima fecha de calculo ************************//
			 //         CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD
		     //******************************************************************************//
			 argumentsIniciales = new Vector();
			 argumentsIniciales.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);
			 argumentsIniciales.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);


			 argumentsIni.add(argumentsIniciales);

 			 str_methodName = "CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD";
			 querySystem = new GcqsQuerySystem(
						 				 str_methodName,
						 				 argumentsIni,
										 0,
										 null,
										 0,
										 _str_language ,
										 _str_country);
       	     querySystem.setConnection(_conn);
       	     querySystem.execute();

 		     resultsFechaDesde = querySystem.getResults();

		     // getResults holds one vector per query, and element 1 of each holds its ResultSet.
		     Vector auxFecha = (Vector)resultsFechaDesde.get(0);
		     resul = (ResultSet)auxFecha.elementAt(1);

		     if (resul.next())
		     {
		    	   vFechaDesde = new Vector(1);
		       	   str_fechaDesde = resul.getString("FECHA_DESDE");

		       	   //Es la primera vez que se utiliza, hay que obtener la fecha definida por el usuario
		       	   if (resul.wasNull())
		       	   {
		       		    // True means the start date has not been calculated yet, so
		       		    // CalcAcuerdosOper includes it instead of moving to the next day.
		       		    boo_fechaDesde = true;
					    // Obtener la fecha a partir de la cual comenzar el calculo
					    str_fechaDesde = CenShpFechasBalancesHelper.getDatesReports(_conn, errorBundle, _tipoBalance, 2);
					    str_fechaCalcu=str_fechaDesde;
		       	   }
		       	   else
		       	   {
		   		 	    vFechaDesde.add(str_fechaDesde);
		   		 	    str_fechaDesde = (String)vFechaDesde.elementAt(0);

		   		 	    // Keeps the yyyy-MM-dd part of the timestamp text. A value shorter than 10
		   		 	    // characters throws here.
		   		 	    str_fechaDesde = str_fechaDesde.substring(0,10);

		   		 	    dat_fechaCalcu  = new java.sql.Date(  dat.parse(str_fechaDesde).getTime()  );



		   		 	    // Si hay periodo de modificacion, se calcula desde su inicio para tener en cuenta las modificaciones
						String strFechaIniModificacion ="";

						// Obtener intervalo de fechas para rehacer el calculo de saldos
						strFechaIniModificacion = CenShpFechasBalancesHelper.getDatesReports(_conn, errorBundle, _tipoBalance, 4);
						// A set modification interval wins only when it starts on or before the
						// last calculated day. Otherwise the calculation goes on from the
						// following day.
						if (!_CTE_FECHA_BORRADO_RESET.equals(strFechaIniModificacion))
						{
							dat_fechaIniIntervalo = java.sql.Date.valueOf( strFechaIniModificacion );

							// se calcula desde la fecha de modificacion si es anterior a la ultima calculada
							if( dat_fechaIniIntervalo.compareTo(dat_fechaCalcu) <=0 )
								dat_fechaCalcu = dat_fechaIniIntervalo;

						}else{
							// se continua desde el dia siguiente al ultimo calculado
							java.util.Calendar calendarCalcu   = java.util.Calendar.getInstance ();
					    	calendarCalcu.clear();
					    	calendarCalcu.setTime(dat_fechaCalcu);
					        //añade días
					    	calendarCalcu.add(java.util.Calendar.DAY_OF_MONTH, 1);
							dat_fechaCalcu  = new java.sql.Date(  calendarCalcu.getTime().getTime()  );
						}

						// str_fechaCalcu can now be earlier than the first day CalcAcuerdosOper
						// computes. The calculation resumes the day after str_fechaDesde, while
						// InsertUpdateAcuerdosOper rereads stored results from str_fechaCalcu.
						// Example: last calculated day D and a modification interval starting at
						// D-5 give new calculations from D+1, with stored results reapplied from
						// D-5.
						str_fechaCalcu = dat_fechaCalcu.toString();
		       	   }
		     }

		     // With no row at all, boo_fechaDesde stays false and CalcAcuerdosOper starts the day
		     // after this configured date. A row whose FECHA_DESDE is null starts on the date
		     // itself.
		     if ( str_fechaDesde.equals("") || (str_fechaDesde.equals(null)) )
		     {
			    // Obtener la fecha a partir de la cual comenzar el calculo
			    str_fechaDesde = CenShpFechasBalancesHelper.getDatesReports(_conn, errorBundle, _tipoBalance, 2);
			    str_fechaCalcu=str_fechaDesde;
		     }

		     //********************** Obtener la información de acuerdos operativos ************************//
			 //         CENSHP_GC_CAL_BALANCES_ACUERDOS_OPER_METHOD
		     //******************************************************************************//
			 arguments = new Vector();
			 arguments.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);

			 argumentsValues.add(arguments);

			 str_methodName = "CENSHP_GC_CAL_BALANCES_ACUERDOS_OPER_METHOD";
			 if (querySystem != null) querySystem.closeStatements();
			 querySystem = new GcqsQuerySystem(
						 				 str_methodName,
						 				 argumentsValues,
										 0,
										 null,
										 0,
										 _str_language ,
										 _str_country);

			 querySystem.setConnection(_conn);
   	   	     querySystem.execute();

   	   	     results = querySystem.getResults();

      	     Vector aux = (Vector)results.get(0);

      	     resul = (ResultSet)aux.elementAt(1);

		     Vector vBacuerdosOper = new Vector();

    	     // Each entry holds id, formula code, decimals and SQL text, read by position in
    	     // CalcAcuerdosOper. The formula code at index 1 is not read there.
    	     while(resul.next())
    	     {
		    	    vBacuerdosOperativos = new Vector(3);
		    	    vBacuerdosOperativos.add(resul.getString("ID_GC_BALANCE_CONFIG"));
		    	    vBacuerdosOperativos.add(resul.getString("COD_FORMULA"));
		    	    // A null DECIMALES reads as 0, so such values are rounded to whole units.
		    	    vBacuerdosOperativos.add(new Long(resul.getLong("DECIMALES")));
		    	    vBacuerdosOperativos.add(resul.getString("DES_IDI_SQL"));
				    vBacuerdosOper.add(vBacuerdosOperativos);
	         }

    	     //****************** Calcular los movimientos de los acuerdos operativos ************************//
    	     //                              CalcAcuerdosOper
    	     //**********************************************************************************//
    	     CalcAcuerdosOper(_conn, _str_fechaHasta, str_fechaDesde, vBacuerdosOper, shpBalanceCalculos, boo_fechaDesde, errorBundle);

    	     //***********Insercion o modificacion en la tabla balance_acuerdos_operativos ************************//
    	     //                          InsertUpdateAcuerdosOper
    	     //**********************************************************************************//
    	     InsertUpdateAcuerdosOper(_conn, _str_fechaHasta, str_fechaCalcu, _str_language, _str_country, errorBundle);

		}
		catch (Exception e)
		{
			_logInstance.error( e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(
					errorBundle.getString("ErrorCalcBalanceAcuerdosOperMethod"),
					CenShpShared.ERROR_CODE);
		}
		finally
		{
		   if(resul != null)
		   {
			   resul.close();
			   resul = null;
		   }
		   if (querySystem != null)
		   {
			   querySystem.closeStatements();
			   querySystem = null;
		   }
		}
		_logInstance.trace("END CalcBalanceAcuerdosOper");
	}

	/**
	 * @description Redondea un valor según el numero de decimales
	 * Indicado en el modulo de configuración.
	 * <br>
	 * @param dValor Valor a redondear
	 * @param lon_precision Numero de decimales
	 * @return Valor redondeado, 0 si es infinito o NaN
	 */
	private static double roundDecimal(double dValor, long lon_precision)
	{
		// new BigDecimal(double) keeps the exact binary value, so halves that are not exact do not
		// round up. Example: 2.345 with 2 decimals gives 2.34. A negative precision rounds to the
		// left of the point, so 1234 with -1 gives 1230. Infinite or NaN give 0.
		double dResultado = 0;
		int int_precision = 0;

		//precisión en decimales
		Double doubleValor = new Double(dValor);

		// intValue keeps only the low 32 bits of the precision.
		int_precision = new Long(lon_precision).intValue();

		if(!doubleValor.isInfinite() && !doubleValor.isNaN() )
		{
			BigDecimal bd = new BigDecimal(dValor);
			bd = bd.setScale(int_precision,BigDecimal.ROUND_HALF_UP);

			dResultado = bd.doubleValue();
		}

		return dResultado;
	}

	/**
	 * @description Calcula el balance de acuerdos operativos
	 * Insercion en la tabla CENSHP_GC_BALANCE_CALCULOS.
	 * Raises al_exception on error.
	 * <br>
	 * @param _conn Conexion a la base de datos
	 * @param _str_fechaHasta Fecha final del calculo
	 * @param _str_fechaDesde Fecha incial del calculo
	 * @param _vBacuerdosOper Información de los acuerdos operativos
	 * @param _shpBalanceCalculos Objeto del tipo CenshpGcBalanceCalculos
	 * @return Nada
	 * @exception BusinessRuleException business exception
	 * @exception Exception JAVA exception
	 */
	private static void CalcAcuerdosOper(Connection _conn,
										 String _str_fechaHasta,
										 String _str_fechaDesde,
			   	 		        	     Vector _vBacuerdosOper,
		   	 		        	     CenshpGcBalanceCalculos _shpBalanceCalculos,
		   	 		        	     boolean _boo_fechaDesde,
		   	 		        	     ResourceBundle _errorBundle)
	throws InvalidRequest, SQLException, Exception
	{
        SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd");

		String str_tipoPeriodo = "", str_id_gc_config = "";

		int n_size_balance_acuerdos_oper = 0;

		Hashtable Hsh_arguments = new Hashtable();
		Vector vec_result = new Vector();

		long lon_idGcConfig= 0;
		double dvalor = 0;
		long lon_decimales = 0;
		String strDesIdiSql = "";

		CenShpFormulationEvaluation shpFormulationEval = null;

		try
		{
    		_logInstance.trace("BEGIN CalcAcuerdosOper");

    		shpFormulationEval = new CenShpFormulationEvaluation();

			java.sql.Date dat_fechaDesde = null;
			java.sql.Date dat_fechaHasta = null;

			dat_fechaDesde  = new java.sql.Date(  dat.parse(_str_fechaDesde).getTime()  );
			dat_fechaHasta  = new java.sql.Date(  dat.parse(_str_fechaHasta).getTime()  );

			// El tipo del periodo para ejecutar
			str_tipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;

			// Si la fecha desde es la ultima calculada, se empieza por el dia siguiente
			if (_boo_fechaDesde == false)
			{
				dat_fechaDesde = calculaFecha(dat_fechaDesde, str_tipoPeriodo, 1);
			}

			//****** Calculo del balance de acuerdos operativos end date ****** //
			for ( ; dat_fechaDesde.compareTo(dat_fechaHasta) <=0; dat_fechaDesde = calculaFecha(dat_fechaDesde, str_tipoPeriodo, 1))
			{
				//***************************************************************//
				// Calculo para cada uno de los balances de acuerdos operativos  //
				//***************************************************************//

				n_size_balance_acuerdos_oper = _vBacuerdosOper.size();

				// One argument table per day, shared by every configuration. It only carries the
				// day.
				Hsh_arguments = new Hashtable();

				for (int i = 0; i < n_size_balance_acuerdos_oper; i++)
				{
					Vector vBalancesAcuOper = new Vector();
					vBalancesAcuOper = (Vector)_vBacuerdosOper.elementAt(i);
					str_id_gc_config = (String)vBalancesAcuOper.get(0);
					lon_decimales = ((Long)vBalancesAcuOper.get(2)).longValue();
					strDesIdiSql = (String)vBalancesAcuOper.get(3);

					Hsh_arguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE, dat_fechaDesde.toString());

					try
					{
						vec_result = shpFormulationEval.evalue(strDesIdiSql, Hsh_arguments, _conn, _errorBundle);
					}
					catch(BusinessRuleException e)
					{
						_logInstance.trace("Error en CalcBalanceAcuerdosOperativos en la llamada función evalue");
						e.printStackTrace();

						vec_result = new Vector();
						vec_result.addElement(null);

						// One failed evaluation ends the whole run. Rows committed for earlier
						// days and configurations remain.
						throw new BusinessRuleException(_errorBundle.getString("ErrorCalcAcuerdosOperMethod"), CenShpShared.ERROR_CODE);
					}

					_shpBalanceCalculos = new CenshpGcBalanceCalculos();
					_shpBalanceCalculos.newId(_conn);

					// Parsed through Double, so a text such as "12.0" is accepted and any fraction
					// is dropped.
					lon_idGcConfig = Double.valueOf(str_id_gc_config).longValue();

					_shpBalanceCalculos.setIdGcBalanceConfig(lon_idGcConfig);
					_shpBalanceCalculos.setCodCliente(0);
					// A null result is stored as 0.
					if (vec_result.elementAt(0) == null)
					{
						_shpBalanceCalculos.setValor(0);
					}
					else
					{
						// Read through toString, so any numeric type returned works. Non-numeric
						// text throws NumberFormatException, which is wrapped as a business error.
						dvalor = (Double.valueOf(vec_result.elementAt(0).toString())).doubleValue();
						dvalor = roundDecimal(dvalor, lon_decimales );
						_shpBalanceCalculos.setValor(dvalor);
					}

					_shpBalanceCalculos.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
		    		_shpBalanceCalculos.setCodUsuarioAct(_Str_loginName);

		        	_shpBalanceCalculos.setFecha(dat_fechaDesde);
		    		_shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date((new java.util.Date()).getTime()));
		    		_shpBalanceCalculos.setProgramaAct(new CenShpGcBalanceEnPlantaBatch().getClass().getName());
		    		if( ! _shpBalanceCalculos.insert(_conn) )
		    		{
		    			throw new Exception(_errorBundle.getString("errInsertRegister"));
		    		}
					// A commit per row means days already calculated stay stored if a later day or
					// configuration fails. The catch block in start then runs the delete query and
					// restores the previous update date.
					_conn.commit();
					_logInstance.trace("Commit Registro Insertado");
				}
			}
		}
		catch (Exception e)
		{
			_logInstance.error( e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(
					_errorBundle.getString("ErrorCalcAcuerdosOperMethod"),
					CenShpShared.ERROR_CODE);
		}
		_logInstance.trace("END CalcAcuerdosOper");
	}

	/**
	 * @description Obtiene la fecha mas antigua a partir de la cual hay que
	 * recalcular los balances de acuerdos operativos y borra los calculos desde esa fecha.
	 * Raises al_exception on error.
	 * <br>
	 * @param _conn Conexion a la base de datos
	 * @param _str_language Lenguaje
	 * @param _str_country Pais
	 * @param _str_fechaHasta Fecha final del calculo
	 * @return Nada
	 * @exception BusinessRuleException business exception
	 * @exception Exception JAVA exception
	 */
	public static void  ChequearBalancesAcuerdosOper(Connection _conn,
										 String _str_language,
										 String _str_country,
					   	 				 String _str_fechaHasta) throws BusinessRuleException, SQLException
	{
		_logInstance.trace("BEGIN ChequearBalancesAcuerdosOper");

		Language language = new Language();
	 	language.setLanguageCode(_str_language);

	 	Country country = new Country();
	 	country.setCountryCode(_str_country);

	     Profile profile = new Profile();
		 profile.setId(1);

		Vector arguments = new Vector();
		Vector argumentsValues = new Vector();
		Vector results = new Vector();
		String str_methodName = "";

     	GcqsQuerySystem querySystem = null;

		ResultSet resul = null;

	    java.sql.Date dat_fechaDesdeMed = null;
	    java.sql.Date dat_fechaDesdePlanif = null;
	    java.sql.Date dat_fechaDesde = null;
	    java.sql.Date dat_FechaDesdeConst = null;
	    java.sql.Date dat_fechaDesdeBorrado = null;
	    java.sql.Date dat_fechaDesdeMedAutoc = null;
		String str_fechaDesde = "" ;
		String str_fechaDesdeConst = "";

        SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd");
		ResourceBundle errorBundle = null;

		try
		{
			errorBundle = ResourceBundle.getBundle(
 		    		"com.cydenex.ocen.util.bundle.CenShpResourceBundle",
 		    		new Locale( _str_language,
 		    				    _str_country));

			//******Obtiene las fechas a partir de las que se deben de recalcular los balances******//
			// Query 1: medidas de regasificacion
			// Query 2: programaciones
			// Query 3: medidas de autoconsumo
    		//******************************************************************************************//

			arguments = new Vector();
			// The three parameter vectors must stay in this order, because the results are read
			// back by index 0, 1 and 2.
			arguments.add(_CTE_TYPE_MEA_GASCONTROL);
			arguments.add(_CTE_COD_MEDIDA_REGASIF_ENERGIA);
			// Only changes after the previous run's update time are considered.
			arguments.add(_strFechaUltAct);

			argumentsValues.add(arguments);

			// Vector para la segunda query
			arguments  = new Vector();
			arguments.add(_CTE_PROG_NOMINACION);
			arguments.add(_CTE_PROG_RENOMINACION);
			arguments.add(_CTE_PROG_AJUSTE);
			arguments.add(_CTE_PROG_SEMANALES);
			arguments.add(_CTE_GC_LISTA_REGASIFICACION);
			arguments.add(_strFechaUltAct);

			argumentsValues.add(arguments);

			// Vector para la tercera query
			arguments = new Vector();
			arguments.add(_CTE_TYPE_MEA_GASCONTROL);
			arguments.add(_CTE_COD_MEDIDA_AUTOCONSUMO);
			arguments.add(_strFechaUltAct);
			argumentsValues.add(arguments);


			str_methodName = "CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES_ACUERDOS_OPER_METHOD";
			 querySystem = new GcqsQuerySystem(
						 				 str_methodName,
						 				 argumentsValues,
										 0,
										 null,
										 0,
										 _str_language ,
										 _str_country);
    	     querySystem.setConnection(_conn);
      	     querySystem.execute();

      	     results = querySystem.getResults();

      	     Vector auxFechaMedRegasif = (Vector)results.get(0);

      	     resul = (ResultSet)auxFechaMedRegasif.elementAt(1);

      	   	 if (resul.next())
		     {
      	   		    Vector vFechaDesdeMedRegasif = new Vector(1);
		       	   	str_fechaDesde = resul.getString("FECHA_DESDE");
		       	   	if (!resul.wasNull())
		       	   	{
		    		 	vFechaDesdeMedRegasif.add(str_fechaDesde);
		    		 	str_fechaDesde = (String)vFechaDesdeMedRegasif.elementAt(0);
		       	   		str_fechaDesde = str_fechaDesde.substring(0,10);
		       	   		dat_fechaDesdeMed = new java.sql.Date( dat.parse(str_fechaDesde).getTime());
		       	   		// Keeps the earliest candidate date over the three queries and the
		       	   		// deletion date. An equal date simply replaces it.
		       	   		if (dat_fechaDesde!= null){
				    		if (dat_fechaDesdeMed.compareTo(dat_fechaDesde) <= 0)
				    		{
				    			dat_fechaDesde = dat_fechaDesdeMed;
				    		}
		       	   		}else{
		       	   			dat_fechaDesde = dat_fechaDesdeMed;
		       	   		}
		       	   	}
		     }


			 Vector auxFechaPlanif = (Vector)results.get(1);
      	     resul = (ResultSet)auxFechaPlanif.elementAt(1);

        	 if (resul.next())
		     {
      	   		    Vector vFechaDesdePlanif = new Vector(1);
		       	   	str_fechaDesde = resul.getString("FECHA_DESDE");
		       	   	if (!resul.wasNull())
		       	   	{
		    		 	vFechaDesdePlanif.add(str_fechaDesde);
		    		 	str_fechaDesde = (String)vFechaDesdePlanif.elementAt(0);

		       	    	str_fechaDesde = str_fechaDesde.substring(0,10);
		       	   		dat_fechaDesdePlanif = new java.sql.Date( dat.parse(str_fechaDesde).getTime());
		       	   		if (dat_fechaDesde!= null){
				    		if (dat_fechaDesdePlanif.compareTo(dat_fechaDesde) <= 0)
				    		{
				    			dat_fechaDesde = dat_fechaDesdePlanif;
				    		}
		       	   		}else{
		       	   			dat_fechaDesde = dat_fechaDesdePlanif;
		       	   		}

		       	   	}
		     }
			 //*******************************************************************************************//
			 // Fecha desde mas antigua de las medidas de autoconsumo
        	 Vector auxFechaMedAutoCon = (Vector)results.get(2);
			 resul = (ResultSet)auxFechaMedAutoCon.elementAt(1);

			 if (resul.next())
			 {
				 Vector vFechaDesdeMedAutoc = new Vector(1);
				 str_fechaDesde = resul.getString("FECHA_DESDE");
				 if (!resul.wasNull())
				 {
					 vFechaDesdeMedAutoc.add(str_fechaDesde);
					 str_fechaDesde = (String)vFechaDesdeMedAutoc.elementAt(0);

					 str_fechaDesde = str_fechaDesde.substring(0,10);
					 dat_fechaDesdeMedAutoc = new java.sql.Date( dat.parse(str_fechaDesde).getTime());
					 if (dat_fechaDesde!= null)
					 {
						 if (dat_fechaDesdeMedAutoc.compareTo(dat_fechaDesde) <= 0)
						 {
							 dat_fechaDesde = dat_fechaDesdeMedAutoc;
						 }
					 }
					 else
					 {
						 dat_fechaDesde = dat_fechaDesdeMedAutoc;
					 }

				 }
			 }

			 //**********************Obtenemos la fecha de borrado***************************//

			 String strFechaActualizadoHasta ="";

			 // Date slot 1 is used once. After being folded into the start date it is reset to the
			 // marker, and that reset is committed together with the deletion.
			 strFechaActualizadoHasta = CenShpFechasBalancesHelper.getDatesReports(_conn, errorBundle, _tipoBalance, 1);

			 if (!_CTE_FECHA_BORRADO_RESET.equals(strFechaActualizadoHasta)){
							 str_fechaDesde = strFechaActualizadoHasta;
							 dat_fechaDesdeBorrado = new java.sql.Date( dat.parse(str_fechaDesde).getTime());
						     if (dat_fechaDesde!= null)
				    		{
				    		if (dat_fechaDesdeBorrado.compareTo(dat_fechaDesde) <= 0)
				    		{
				    			dat_fechaDesde = dat_fechaDesdeBorrado;
				    		}
				    		}
			    			else{
			    				dat_fechaDesde = dat_fechaDesdeBorrado;
			    			}
			    			//Despues de comprobar que la fecha de borrado es mas antigua que la fecha desde. Reseteo la fecha de borrado
							CenShpFechasBalancesHelper.updateDatesReports(_conn, errorBundle, _tipoBalance, 1, "YYYY-MM-DD");
			}

			//***********************Obtenemos la fecha desde de las constantes***************************//
			str_fechaDesdeConst = CenShpFechasBalancesHelper.getDatesReports(_conn, errorBundle, _tipoBalance, 2);
			//****************************************************************************************//

			String strFecha ="";
			str_methodName = "";

			// Slot 2 must hold a yyyy-MM-dd date here, otherwise parsing fails and the run stops.
			dat_FechaDesdeConst = new java.sql.Date( dat.parse(str_fechaDesdeConst).getTime());

			// With no changed data and no deletion date there is nothing to delete, and no commit
			// happens here.
			if (dat_fechaDesde != null)
			{
				// No se recalcula antes de la fecha desde de las constantes
				if (dat_fechaDesde.compareTo(dat_FechaDesdeConst) <= 0)
		    	{
		    			dat_fechaDesde = dat_FechaDesdeConst;
		    	}
				strFecha = dat_fechaDesde.toString();

    		//**************************************************************************************//
    		// 	                           Borrar balance de calculos
    		//**************************************************************************************//

    		//***** Generamos el vector de argumentos a pasar *****//
    		Vector argumentsRecal = new Vector();
    		Vector argumentsRecalculo = new Vector();

    		// Seccion 1 : obtencion de parametros que se van a pasar
    		argumentsRecalculo.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);
    		argumentsRecalculo.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);
    		argumentsRecalculo.add(strFecha);

    		// Seccion 2 : carga de los parametros a pasar a la query vector de vectores
    		argumentsRecal.add(argumentsRecalculo);

    		// Seccion 3 : obtencion del nombre de la query
    		str_methodName = "CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD";

    		// Instantiates the GcQuerySystem
    		if (querySystem != null) querySystem.closeStatements();
    		querySystem = new GcqsQuerySystem(
                		str_methodName,
                		argumentsRecal,
                		0,
                		null,
                		0,
                		_Str_language,
                		_Str_country);
    		querySystem.setConnection(_conn);

    		// Executes the query
    		querySystem.execute();
			_conn.commit();
			_logInstance.trace("Commit Delete Registry/ies by Recalculo");

			}
    		}
		catch(BusinessRuleException ex)
		{
			throw ex;
		}
		catch (Exception e)
		{
			_logInstance.error( e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(
					errorBundle.getString("ErrorChequearBalancesAcuerdosOperMethod"),
					CenShpShared.ERROR_CODE);
		}
		finally
		{
		   if(resul != null)
		   {
			   resul.close();
			   resul = null;
		   }
		   if (querySystem != null)
		   {
			   querySystem.closeStatements();
			   querySystem = null;
		   }
		}

		_logInstance.trace("END ChequearBalancesAcuerdosOper");
	}

	/**
	 * @description Inserta o modifica los acuerdos operativos a partir de
	 * los calculos del balance y recalcula los saldos.
	 * Raises al_exception on error.
	 * <br>
	 * @param _conn Conexion a la base de datos
	 * @param _str_fechaHasta Fecha final del calculo
	 * @param _str_fechaCalcu Fecha incial del calculo
	 * @param _str_language Lenguaje
	 * @param _str_country Pais
	 * @return Nada
	 * @exception BusinessRuleException business exception
	 * @exception Exception JAVA exception
	 */
	private static void InsertUpdateAcuerdosOper(Connection _conn,
											 String _str_fechaHasta,
								   	 		 String _str_fechaCalcu,
								  	 		 String _str_language,
								  	 		 String _str_country,
								  	 		 ResourceBundle _errorBundle)
	throws InvalidRequest, SQLException, Exception
	{
 		_logInstance.trace("BEGIN InsertUpdateAcuerdosOper");

        SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd");

        Vector arguments = new Vector();
		Vector argumentsValues = new Vector();
		Vector results = new Vector();
		Vector vDataCalcu = new Vector();

		HashMap hm_acuerdos_oper = new HashMap();

		String str_fecha = "", str_keySearch = "", str_fechaIniSaldo = "";
		String str_fechaAcu = "";

		long lon_usuarioInsert = 0, n_size_calcu = 0, lon_valor = 0, lon_brs0 = 0;
		double dou_valor = 0;
		boolean b_primeraVez = true;

		boolean b_fechavalida = false;
		boolean b_resetIntervalo = false;

		java.sql.Date dat_fechaAcuerdo = null;

		java.sql.Date dat_fechaIniIntervalo = null;
		java.sql.Date dat_fechaFinIntervalo = null;
		java.sql.Date dat_fecha = null;

		ResourceBundle errorBundle = null;
		GcqsQuerySystem querySystem = null;
		ResultSet resul = null;

		CenshpGcAcuerdosOper AcuerdosOperAcu = new CenshpGcAcuerdosOper();

		try
		{
    		_logInstance.trace("BEGIN CalcBalanceAcuerdosOper");

			arguments = new Vector();
			arguments.add(_CTE_TYPE_BALANCE_ACUERDOS_OPER);
			arguments.add(_str_fechaCalcu);

			argumentsValues.add(arguments);

			// Seccion 2 : obtencion del nombre de la query
			String strMethodName = "CENSHP_GC_GET_DATA_TABLE_CALCULOS_METHOD";
			querySystem = new GcqsQuerySystem(
					strMethodName,
					argumentsValues,
					0,
					null,
					0,
					_str_language,
					_str_country);

			querySystem.setConnection(_conn);

			// Seccion 3 : ejecucion de la sentencia
			querySystem.execute();

			// Seccion 4 : tratamiento de resultados
			results = querySystem.getResults();

      	     Vector aux = (Vector)results.get(0);

      	     resul = (ResultSet)aux.elementAt(1);

		     Vector vDataCalculosOper = null;
		     Vector vDataCalcuOper = new Vector();

    	     while(resul.next())
    	     {
    	    	 	vDataCalculosOper= new Vector();
		       	   	str_fechaAcu = resul.getString("FECHA");
		       	   	// Cut to yyyy-MM-dd so the key matches the map keys built in
		       	   	// getDataAcuerdosOperativos.
		       	   	str_fechaAcu = str_fechaAcu.substring(0,10);
		    	    vDataCalculosOper.add(str_fechaAcu);
		    	    vDataCalculosOper.add(new Double(resul.getDouble("VALOR")));

				    vDataCalcuOper.add(vDataCalculosOper);
	         }

    	     // Mapa de acuerdos operativos por fecha
    	     hm_acuerdos_oper = getDataAcuerdosOperativos(_conn, _str_fechaHasta, _errorBundle);

    	     n_size_calcu = vDataCalcuOper.size();

    	     CenshpGcAcuerdosOper shpAcuerdosOper = null;

    	     for (int i = 0; i < n_size_calcu; i++)
    	     {
    	    	 vDataCalcu = (Vector)vDataCalcuOper.elementAt(i);
    	    	 str_keySearch = (String)vDataCalcu.get(0);
    	    	 dou_valor = ((Double)vDataCalcu.get(1)).doubleValue();
	    		 // longValue truncates toward zero. Example: 12.7 becomes 12 and -12.7 becomes
	    		 // -12.
	    		 lon_valor = (new Double(dou_valor)).longValue();

    	    	 //***** Comprobar en el ó los intervalos fechas de balancce de acuerdos operativos ******//
    	    	 b_fechavalida = IntervalosVer (_conn,
							 				str_keySearch,
							 				_str_language,
							 				_str_country,
							 				_errorBundle);

    	    	 if( b_fechavalida )
    	    	 {
    	    		 //***** Añadir el valor en acuerdos Operativos. ******//
    	    		AcuerdosOperAcu = (CenshpGcAcuerdosOper)hm_acuerdos_oper.get(str_keySearch);
    	    		 // Ya existe un acuerdo para ese dia
					if (hm_acuerdos_oper.get(str_keySearch) != null) {

						// A non-zero flag marks an automatic agreement, which is overwritten with
						// the calculated value. Agreements with estado 2 are left as they are, and
						// RecalcularSaldos also skips them.
						lon_usuarioInsert = AcuerdosOperAcu.getAutomatico();
						if (lon_usuarioInsert != 0) {

							// Acuerdo automatico: se actualiza salvo que tenga estado 2
							if (AcuerdosOperAcu.getEstado() != 2) {

								AcuerdosOperAcu.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
								AcuerdosOperAcu.setCodUsuarioAct(_Str_loginName);
								AcuerdosOperAcu.setAutomatico(1);

								// The sign decides the column. Example: 1200 goes to energiaPlanta
								// with energiaOtros 0, and -150 goes to energiaOtros as 150 with
								// energiaPlanta 0.
								if (lon_valor >= 0) {
									AcuerdosOperAcu.setEnergiaPlanta(lon_valor);
									AcuerdosOperAcu.setEnergiaOtros(0);
								} else {
									lon_valor = lon_valor * (-1L);
									AcuerdosOperAcu.setEnergiaOtros(lon_valor);
									AcuerdosOperAcu.setEnergiaPlanta(0);
								}

								// lon_valor is already the absolute value here. Example: 1000 -
								// brs1 300 - brs2 200 gives brs0 500.
								lon_brs0 = lon_valor
										- AcuerdosOperAcu.getBrs1()
										- AcuerdosOperAcu.getBrs2();
								AcuerdosOperAcu.setBrs0(lon_brs0);

								// The first agreement written in query order marks where
								// RecalcularSaldos starts.
								if (b_primeraVez) {
									str_fechaIniSaldo = str_keySearch;
									b_primeraVez = false;
								}

								if (!AcuerdosOperAcu.update(_conn)) {
									throw new Exception(_errorBundle.getString("ErrorModifyRegister"));
								}
							}
						}
						else // Acuerdo manual: pasa a automatico si su fecha esta en el intervalo de modificacion
						{
							str_fecha = AcuerdosOperAcu.getFechaAcuerdo().toString();
							String strFechaIniModificacion ="";
							String strFechaFinModificacion ="";

							// Obtener intervalo de fechas para rehacer el calculo de saldos
							strFechaIniModificacion = CenShpFechasBalancesHelper.getDatesReports(_conn, errorBundle, _tipoBalance, 4);
							strFechaFinModificacion = CenShpFechasBalancesHelper.getDatesReports(_conn, errorBundle, _tipoBalance, 5);

							// A manual agreement becomes automatic only when a modification
							// interval is set, its date lies inside it with both ends inclusive,
							// and its estado is not 2. The interval slots are reset once every
							// day has been processed when that happens.
							if (!_CTE_FECHA_BORRADO_RESET.equals(strFechaIniModificacion) || !_CTE_FECHA_BORRADO_RESET.equals(strFechaFinModificacion)){
					    		dat_fecha  = java.sql.Date.valueOf(str_fecha);
					    		dat_fechaIniIntervalo = java.sql.Date.valueOf( strFechaIniModificacion );
					    		dat_fechaFinIntervalo = java.sql.Date.valueOf( strFechaFinModificacion );

				    			if ( (dat_fechaIniIntervalo.compareTo(dat_fecha) <=0 ) && (dat_fechaFinIntervalo.compareTo(dat_fecha) >=0)
				    					&& AcuerdosOperAcu.getEstado()!=2)
				    			{
								  	// Se resetea el intervalo de modificacion al terminar el recorrido
									b_resetIntervalo = true;

									AcuerdosOperAcu.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
									AcuerdosOperAcu.setCodUsuarioAct(_Str_loginName);
									AcuerdosOperAcu.setAutomatico(1);

									if (lon_valor >= 0) {
										AcuerdosOperAcu.setEnergiaPlanta(lon_valor);
										AcuerdosOperAcu.setEnergiaOtros(0);
									} else {
										lon_valor = lon_valor * (-1L);
										AcuerdosOperAcu.setEnergiaOtros(lon_valor);
										AcuerdosOperAcu.setEnergiaPlanta(0);
									}

									lon_brs0 = lon_valor
											- AcuerdosOperAcu.getBrs1()
											- AcuerdosOperAcu.getBrs2();
									AcuerdosOperAcu.setBrs0(lon_brs0);

									if (b_primeraVez) {
										str_fechaIniSaldo = str_keySearch;
										b_primeraVez = false;
									}

									if (!AcuerdosOperAcu.update(_conn)) {
										throw new Exception(_errorBundle.getString("ErrorModifyRegister"));
									}
								}
							}
						}
					}
					else
					{
						//insert
						shpAcuerdosOper = new CenshpGcAcuerdosOper();

			 			shpAcuerdosOper.newId(_conn);

			 			dat_fechaAcuerdo  = new java.sql.Date(  dat.parse(str_keySearch).getTime()  );


			 			shpAcuerdosOper.setFechaAcuerdo(dat_fechaAcuerdo);
			 			shpAcuerdosOper.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
			    		shpAcuerdosOper.setCodUsuarioAct(_Str_loginName);
			    		shpAcuerdosOper.setFecHorCreacionExtended(new java.sql.Date((new java.util.Date()).getTime()));
			    		shpAcuerdosOper.setProgramaAct(new CenShpGcBalanceAcuerdosOperBatch().getClass().getName());
			    		shpAcuerdosOper.setAutomatico(1);
			    		shpAcuerdosOper.setEstado(1);

			    		if (lon_valor >=0){
			    			shpAcuerdosOper.setEnergiaPlanta(lon_valor);
			    			shpAcuerdosOper.setEnergiaOtros(0);
			    		}
			    		else{
			    			lon_valor = lon_valor*(-1);
			    			shpAcuerdosOper.setEnergiaOtros(lon_valor);
			    			shpAcuerdosOper.setEnergiaPlanta(0);
			    		}

			    		shpAcuerdosOper.setBrs1(0);
			    		shpAcuerdosOper.setBrs2(0);
			    		shpAcuerdosOper.setBrs0(lon_valor);

			    		if (b_primeraVez){
			    			str_fechaIniSaldo = str_keySearch;
			    			b_primeraVez = false;
			    		}


			    		if( ! shpAcuerdosOper.insert(_conn) ){
			    			throw new Exception(_errorBundle.getString("errInsertRegister"));
			    		}
					}
    	    	 }
    	     }

    	     if (b_resetIntervalo)
    	     {
    	    	 CenShpFechasBalancesHelper.updateDatesReports(_conn, errorBundle, _tipoBalance, 4, "YYYY-MM-DD");
    	    	 CenShpFechasBalancesHelper.updateDatesReports(_conn, errorBundle, _tipoBalance, 5, "YYYY-MM-DD");
    	     }

    	     // When no agreement was written, str_fechaIniSaldo is still empty, and formatFechaSql
    	     // passes it through unchanged.
    	     RecalcularSaldos(_conn, str_fechaIniSaldo, _errorBundle);
		}
		catch (Exception e)
		{
			_logInstance.error( e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(
					_errorBundle.getString("ErrorCalcInsertUpdateAcuerdosOperMethod"),
					CenShpShared.ERROR_CODE);
		}
		finally
		{
		   if(resul != null)
		   {
			   resul.close();
			   resul = null;
		   }
		   if (querySystem != null)
		   {
			   querySystem.closeStatements();
			   querySystem = null;
		   }
		}
	}

	private static boolean IntervalosVer (Connection _conn,
										 String _str_keySearch,
										 String _str_language,
										 String _str_country,
										 ResourceBundle _errorBundle)
	throws InvalidRequest, SQLException, Exception
	{
		 GcqsQuerySystem querySystem = null;
		 ResultSet resul = null;

		 Vector arguments = new Vector();
		 Vector argumentsValues = new Vector();
		 Vector results = new Vector();

		 long n_sizeInterFechas = 0;

		 boolean b_fechaEncontrada = false;

		 SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd");

	   	 int i =  0;

		 Vector vInterFechas = new Vector();
		 String str_fechaIni = "";
		 String str_fechaFin = "";

		 java.sql.Date dat_fechaSearch = null;
		 java.sql.Date dat_fechaIni = null, dat_fechaFin = null;

		 try
		 {
			 _logInstance.trace("BEGIN IntervalosVer");

     	     // An empty parameter vector is still added so the query receives one parameter set.
     	     arguments = new Vector();
  			 argumentsValues.add(arguments);

     			 // Seccion 2 : obtencion del nombre de la query
     			 String strMethodName = "CENSHP_GC_GET_INTERVALOS_AOPER_METHOD";
     			 querySystem = new GcqsQuerySystem(
     						 strMethodName,
     						 argumentsValues,
     						 0,
     						 null,
     						 0,
     						 _str_language,
     						 _str_country);

     			 querySystem.setConnection(_conn);

     			 // Seccion 3 : ejecucion de la sentencia
     			 querySystem.execute();

     			 // Seccion 4 : tratamiento de resultados
     			 results = querySystem.getResults();

      	     Vector aux =	 (Vector)results.get(0);

      	     resul = (ResultSet)aux.elementAt(1);

		     Vector vIntervalosOper = null;
     	     Vector vInterAoper = new Vector();

     	     while(resul.next())
     	     {
 	     	    vIntervalosOper = new Vector();
 	     	    vIntervalosOper.add(resul.getString("FECHA_INICIAL"));
 	     	    vIntervalosOper.add(resul.getString("FECHA_FINAL"));
 			   	vInterAoper.add(vIntervalosOper);
 			 }

     	     n_sizeInterFechas = vInterAoper.size();

		     dat_fechaSearch  = new java.sql.Date(  dat.parse(_str_keySearch).getTime()  );

		     // Stops at the first interval containing the day. Both ends count as inside. An empty
		     // interval list returns false.
		     while (i < n_sizeInterFechas && b_fechaEncontrada == false)
		     {
			    	 vInterFechas = (Vector)vInterAoper.elementAt(i);

			    	 str_fechaIni = (String)vInterFechas.get(0);
			    	 str_fechaFin = (String)vInterFechas.get(1);

			    	 dat_fechaIni  = new java.sql.Date(  dat.parse(str_fechaIni).getTime()  );
			    	 dat_fechaFin  = new java.sql.Date(  dat.parse(str_fechaFin).getTime()  );

			    	 if (dat_fechaSearch!= null){
				    	 if (dat_fechaIni.compareTo(dat_fechaSearch) <= 0 && dat_fechaFin.compareTo(dat_fechaSearch) >= 0)
				    	 {
				    		 b_fechaEncontrada = true;
				    	 }
				    	 i++;
			    	 }
     	     }//  fin del while de los INTERVALOS PARA VER SI SE GRABA O NO
		     return b_fechaEncontrada;
		 }
		 catch (Exception e)
		 {
			_logInstance.error( e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(
					_errorBundle.getString("ErrorCalcIntervalosVerAcuOperMethod"),
					CenShpShared.ERROR_CODE);
		 }
		 finally
		 {
		   if(resul != null)
		   {
			   resul.close();
			   resul = null;
		   }
		   if (querySystem != null)
		   {
			   querySystem.closeStatements();
			   querySystem = null;
		   }
		}
	}

	/**
	 * Returns saldo, saldoBrs0, saldoBrs1 and saldoBrs2, in that order, from the latest agreement
	 * strictly before _strDiaGas. The vector is empty when there is none or when the search throws
	 * SQLException. This search does not exclude ESTADO 2, unlike RecalcularSaldos.
	 */
	public static Vector CalcularSaldoAOper(Connection _conn, String _strDiaGas)
	{
		CenshpGcAcuerdosOper AcuerdosOper = new CenshpGcAcuerdosOper();
		long saldo =0;
		long saldo_brs0 =0;
		long saldo_brs1 =0;
		long saldo_brs2 =0;
		Vector vsaldos = new Vector();

		String str_where = "";

		try
		{
			// Acuerdo inmediatamente anterior al dia de gas
			str_where = "fecha_acuerdo is not null AND fecha_acuerdo < TO_DATE('" + formatFechaSql(_strDiaGas) + "','YYYY-MM-DD')";
			String str_order = "fecha_acuerdo desc";

			Vector vec_acuerdos_values = CenshpGcAcuerdosOper.search(_conn, str_where, str_order);

			if(vec_acuerdos_values.size()>0){
				AcuerdosOper = (CenshpGcAcuerdosOper) vec_acuerdos_values.elementAt(0);

				saldo = AcuerdosOper.getSaldo();
				_logInstance.trace("SALDO:" + saldo);

				saldo_brs0 = AcuerdosOper.getSaldoBrs0();
				saldo_brs1 = AcuerdosOper.getSaldoBrs1();
				saldo_brs2 = AcuerdosOper.getSaldoBrs2();

				vsaldos.add(new Long(saldo));
				vsaldos.add(new Long(saldo_brs0));
				vsaldos.add(new Long(saldo_brs1));
				vsaldos.add(new Long(saldo_brs2));

				_logInstance.trace("SALDO_BRS0:" + saldo_brs0);
				_logInstance.trace("SALDO_BRS1:" + saldo_brs1);
				_logInstance.trace("SALDO_BRS2:" + saldo_brs2);

			}

		}
		catch(SQLException e)
		{
			_logInstance.error(e.toString());
		}
		return vsaldos;
	}

	/**
	 * Agreements are walked in ascending date order. Each one's balance is the previous
	 * agreement's already-updated balance plus its own movement, so the chain only holds in this
	 * order. Example: previous saldo 500, energiaPlanta 200 gives 700. A next day with
	 * energiaOtros 100 gives 600. Each saldoBrsN is the previous saldoBrsN plus this row's brsN.
	 */
	public static void RecalcularSaldos(Connection _conn, String _strFechaDesde, ResourceBundle _errorBundle)
	throws SQLException, Exception, BusinessRuleException
	{
		CenshpGcAcuerdosOper AcuerdosOper = new CenshpGcAcuerdosOper();
		long lon_saldo =0, lon_brs0=0, lon_brs1=0, lon_brs2=0, lon_saldo_brs0=0, lon_saldo_brs1=0, lon_saldo_brs2=0;

		Vector vSaldos = new Vector();

		String str_where = "", str_fechaAcuOper = "";

		int n_size_vec_acuerdos = 0;

		long lon_energiaPlanta = 0;
		long lon_energiaOtros = 0;
		try
		{
			// The TO_CHAR/TO_DATE pair drops the time of day, so every agreement on the start day
			// is included whatever its time.
			str_where = "fecha_acuerdo is not null AND TO_DATE(TO_CHAR(fecha_acuerdo,'YYYY-MM-DD'),'YYYY-MM-DD') >= TO_DATE('" + formatFechaSql(_strFechaDesde) + "','YYYY-MM-DD') AND ESTADO <> 2";
			String str_order = "fecha_acuerdo asc";

			Vector vec_acuerdos_values = CenshpGcAcuerdosOper.search(_conn, str_where, str_order);

  		 	n_size_vec_acuerdos = vec_acuerdos_values.size();

   		 	for (int i = 0; i< n_size_vec_acuerdos; i++)
			{
				AcuerdosOper = (CenshpGcAcuerdosOper) vec_acuerdos_values.elementAt(i);

				str_fechaAcuOper = AcuerdosOper.getFechaAcuerdo().toString();

				lon_energiaPlanta = AcuerdosOper.getEnergiaPlanta();
				lon_energiaOtros  = AcuerdosOper.getEnergiaOtros();

				lon_brs0 = AcuerdosOper.getBrs0();
				lon_brs1 = AcuerdosOper.getBrs1();
				lon_brs2 = AcuerdosOper.getBrs2();

				// Reads back the balance written for the previous agreement in this same loop,
				// through the same connection.
				vSaldos = CalcularSaldoAOper(_conn, str_fechaAcuOper);

				// On the first row, with no earlier agreement, the balances start from zero. On
				// later rows an empty result leaves the values of the previous iteration in place.
				if (vSaldos.size()>0)
				{
					lon_saldo = ((Long)vSaldos.elementAt(0)).longValue();
					lon_saldo_brs0 = ((Long)vSaldos.elementAt(1)).longValue();
					lon_saldo_brs1 = ((Long)vSaldos.elementAt(2)).longValue();
					lon_saldo_brs2 = ((Long)vSaldos.elementAt(3)).longValue();
				}

				_logInstance.trace("SALDO:" + lon_saldo);
				_logInstance.trace("SALDO_BRS0:" + lon_saldo_brs0);
				_logInstance.trace("SALDO_BRS1:" + lon_saldo_brs1);
				_logInstance.trace("SALDO_BRS2:" + lon_saldo_brs2);

				AcuerdosOper.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
	    		AcuerdosOper.setCodUsuarioAct(_Str_loginName);

	    		// Only positive energies move the balance. A row with both set adds energiaPlanta
	    		// and subtracts energiaOtros.
	    		if (lon_energiaPlanta > 0)
	    			lon_saldo = lon_saldo + lon_energiaPlanta;

	    		if (lon_energiaOtros > 0)
	    			lon_saldo = lon_saldo - lon_energiaOtros;

		        AcuerdosOper.setSaldo(lon_saldo);
		        AcuerdosOper.setSaldoBrs0(lon_saldo_brs0 + lon_brs0);
		        AcuerdosOper.setSaldoBrs1(lon_saldo_brs1 + lon_brs1);
		        AcuerdosOper.setSaldoBrs2(lon_saldo_brs2 + lon_brs2);

				if (!AcuerdosOper.update(_conn) )
				{
					throw new Exception(_errorBundle.getString("ErrorModifyRegister"));
	     		}

			}
		}
		catch(SQLException e)
		{
			_logInstance.error(e.toString());
			throw e;
		}
	}

	/************************************************************************************************/
	/*                          Obtener acuerdos operativos                                         */
	/************************************************************************************************/
	/**
	 * Obtenemos los acuerdos operativos hasta la fecha indicada
	 *
	 * @param  conn              Conexion a la base de datos.
	 *
	 * @return                   (HashMap) acuerdos operativos por fecha
	 *
	 */
	public static HashMap getDataAcuerdosOperativos(Connection conn, String str_fechaHasta, ResourceBundle _errorBundle)
	{
		CenshpGcAcuerdosOper AcuerdosOper = new CenshpGcAcuerdosOper();

		long saldo =0;
		HashMap hm_acuerdosOper = new HashMap();
  		String s_fecha = "", s_keyAcuOper = "";
		long n_size_acuOper = 0;

		try
		{
			_logInstance.trace("BEGIN getDataAcuerdosOperativos");

			String str_where =  "fecha_acuerdo is not null AND fecha_acuerdo <= TO_DATE('" + formatFechaSql(str_fechaHasta) + "','YYYY-MM-DD')";
			String str_order = "fecha_acuerdo desc";

			//Obtenemos los acuerdos operativos existentes.
			Vector vec_acuerdos_values = CenshpGcAcuerdosOper.search(conn, str_where, str_order);

			n_size_acuOper = vec_acuerdos_values.size();


   		 	for (int i = 0; i< n_size_acuOper; i++)
		    {
   		 		AcuerdosOper = (CenshpGcAcuerdosOper)vec_acuerdos_values.elementAt(i);

		       	s_fecha = AcuerdosOper.getFechaAcuerdo().toString();
		       	s_fecha = s_fecha.substring(0,10);

				//Crear clave
				s_keyAcuOper = s_fecha;
				// Keys are yyyy-MM-dd. With two agreements on the same day, the one later in the
				// descending order overwrites the other.
				hm_acuerdosOper.put(s_keyAcuOper,AcuerdosOper);
			}//Fin del for
		}//Fin del try
		catch(SQLException e)
		{
			// On SQLException no map is returned, so the caller never works from a partial one.
			_logInstance.error(e.toString());
			throw new RuntimeException(e);
		}
		return hm_acuerdosOper;
	}

	/**
	 * Devuelve la fecha en formato "yyyy-MM-dd" para usarla en una condicion SQL.
	 * Lanza IllegalArgumentException si el valor no es una fecha con ese formato.
	 */
	private static String formatFechaSql(String fecha)
	{
		// Null or empty input is returned as it is. Anything else must parse as yyyy-[m]m-[d]d or
		// IllegalArgumentException is thrown. Only a re-rendered date reaches the concatenated SQL
		// text. Example: a one-digit month or day comes back with two digits, and text with a time
		// part is rejected.
		if (fecha == null || fecha.length() == 0)
		{
			return fecha;
		}
		return java.sql.Date.valueOf(fecha.trim()).toString();
	}

	// MAIN -------------------------------------------------------------------
	/**
	 * @description Ejecucion en modo batch con el siguiente
	 * forma:
	 * <pre>
	 *		java CenShpGcBalanceAcuerdosOperBatch _fecha
	 * </pre>
	 * <br>
	 * @param args Fecha para el calculo
	 * format "yyyy-MM-dd".
	 * @return Nada. La tabla resultado se pobla.
	 */
	public static void main(String[] args )
	{
		// 1. Gestion de los argumentos
		try
		{
			// Exactly one argument is required. Its date format is not checked here but further
			// down.
			if (args.length != 1){

				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +"] Error : Not enough inputs");

				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +"] Usage : CenShpGcBalanceAcuerdosOperBatch <Date>");
				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +"] \t\tDate: Date with \"yyyy-MM-dd\" format");

				_logInstance.dump();

				return;
			}

           	CenShpGcBalanceAcuerdosOperBatch.start(args[0]);

		}
		catch(IllegalArgumentException e)
		{
			// 1.1 . handle date format error
			_logInstance.error("CenShpGcBalanceAcuerdosOperBatch: " + e.getMessage());
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +"] Error : Format date");

			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +"] Usage : CenShpGcBalanceAcuerdosOperBatch <Date>");
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +"] \t\tDate: Date with \"yyyy-MM-dd\" format");

			_logInstance.dump();

			return;
		}
		catch (Exception e)
		{
			//2 Inesperadas.
			_logInstance.error("CenShpGcBalanceAcuerdosOperBatch:"+e.getMessage());
		}
	}

	// Variables privadas ___________________________________________________________________

   // Variable for login name
   private static String _Str_loginName = "";

   // Variable for language code
   private static String _Str_language = "";

   // Variable for country code
   private static String _Str_country = "";

   // Variable for profile code
   private static String _strProfile = "";

	// Valor de fecha reseteada
	private static String _CTE_FECHA_BORRADO_RESET ="";

   // Codigos de la medida de regasificacion y del autoconsumo
   private static String _CTE_COD_MEDIDA_REGASIF_ENERGIA = "";
   private static String _CTE_COD_MEDIDA_AUTOCONSUMO = "";

   // Se cargan los tipos del contrato
   private static String _CTE_TIPO_CONTRATO = "";

   // Se programacion de nominación
   private static String _CTE_PROG_NOMINACION = "";

   // Se programacion de renominación
   private static String _CTE_PROG_RENOMINACION = "";

   // Se programacion de ajuste
   private static String _CTE_PROG_AJUSTE = "";

   // Se programacion de semanal
   private static String _CTE_PROG_SEMANALES = "";

   // Se carga el tipo de medida
   private static String _CTE_TYPE_MEA_GASCONTROL = "";

   // Se carga el tipo de acuerdos operativos
   private static String _CTE_TYPE_BALANCE_ACUERDOS_OPER = "";

   // Se carga la lista de plantas de regasificacion
   private static String _CTE_GC_LISTA_REGASIFICACION = "";

   // Se carga el estado de calculada
   private static String _CTE_ESTADO_CALCULADA = "";

   // Se carga el estado de aprobada
   private static String _CTE_ESTADO_APROBADA = "";


   // Constant for the login name tag in the properties file
   private static final String _CTE_LOGIN_NAME = "loginName";

   // Constant for the profile tag in the properties file
   private static final String _CTE_PROFILE = "profile_id";

   // Constant for the language code tag in the properties file
   private static final String _CTE_LANGUAGE_CODE = "languageCode";

   // Constant for the country code tag in the properties file
   private static final String _CTE_COUNTRY_CODE = "countryCode";

    // Properties file
    private final static String _SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";

   private static Log _logInstance = Log.getInstance();


	// Fecha de ultima actualizacion anterior a la ejecucion
	private static String _strFechaUltAct ="";


	/**
	 * Set by loadCtes. It selects the date slots read and written through
	 * CenShpFechasBalancesHelper.
	 */
	private static String _tipoBalance ="";

} // end class CenShpGcBalanceAcuerdosOperBatch
