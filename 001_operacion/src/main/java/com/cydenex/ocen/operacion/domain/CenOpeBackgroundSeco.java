/*
 * Runs as a periodic timer task that watches measurement readings and, when a reading satisfies an
 * initial or final formula linked to a sequence action, records that action's start or finish and
 * raises popups or log entries. Each event in manejarEvento first reloads formulas and parameters
 * when comprobarCambios reports a change. It then lets extraerMedidas derive a time window from
 * the stored SECOMPLE process row and fetch the readings, and ejecutarFormulas evaluates them and
 * hands the matches to insertarAcciones. The formula lists, parameter list, readings, window
 * bounds and process row are instance fields shared by these steps, so the steps depend on running
 * in that order on one connection. At the end of each pass the process row's launch time moves to
 * the window end and is committed, so the next pass starts where this one stopped.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenOpeSecoData;
import com.cydenex.ocen.operacion.persistence.CenOpeSecoHelper;
import com.cydenex.ocen.operacion.persistence.CenopeComunFormula;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.persistence.CenopeComunPopup;
import com.cydenex.ocen.operacion.persistence.CenopeComunProcesos;
import com.cydenex.ocen.operacion.persistence.CenopeSecoAccion;
import com.cydenex.ocen.operacion.persistence.CenopeSecoAcciones;
import com.cydenex.ocen.operacion.persistence.CenopeSecoRelEjecAcc;
import com.cydenex.ocen.operacion.persistence.CenopeSecoSecuencias;
import com.cydenex.ocen.util.CenOpeCharactsDb;
import com.cydenex.ocen.util.CenOpeSortDateMeasures;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.DateHelper;
import isf.util.GcqsQuerySystemException;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Período determina cada cuánto tiempo se repite el proceso.
 * La fecha de inicio, !!ES IMPORTANTE!!, para que funcione correctamente lanzar las acciones debe ser una fecha anterior
 * a la actual.
 */
public class CenOpeBackgroundSeco extends CenOpeTimer
{
	/**
	 * Pool name used both to take the connection and to give it back in manejarEvento.
	 */
	private final String DB                     = "dbcenope";
	/**
	 * Base name of the resource bundle that manejarEvento loads with the user's language and
	 * country; the popup and log messages are read from it by key.
	 */
	private final String _szBundleName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Last FEC_HOR_ACT and OPTIMIST_LOCK seen by comprobarCambios. Null means no check has run
	 * yet or the last reload did not complete, so the next check reports a change and loads
	 * formulas and parameters.
	 */
	private Timestamp tsFecHorActTs       = null;
	/**
	 * OPTIMIST_LOCK value paired with tsFecHorActTs; a different value counts as a change even
	 * when the timestamp is not newer.
	 */
	private long      lOptimistLock       = 0;
	/**
	 * COD_MODULO of the row that last counted as a change in comprobarCambios.
	 */
	private String    sModulo             = null;
	/**
	 * Parameter ids whose readings are requested in extraerMedidas; rebuilt on every reload.
	 */
	private Vector    vParametros         = null;
	/**
	 * Initial formulas, each stored only after calculateSQL returned true; ejecutarFormulas
	 * matches them by formula id.
	 */
	private Vector    vFormulasI          = null;
	/**
	 * Final formulas, built and matched the same way as vFormulasI.
	 */
	private Vector    vFormulasF          = null;
	/**
	 * Readings fetched in the current pass; extraerMedidas resets it to null before fetching, so a
	 * pass in which no period has elapsed evaluates nothing.
	 */
	private ArrayList    vMedidas            = null;
	/**
	 * Cache of SECOMPLE process rows; once it is loaded or created it is kept, so later passes
	 * skip both the search and the period update.
	 */
	private Vector    procesos            = null;
	/**
	 * Start of the reading window; after evaluation it is set to the window end, which is also
	 * saved as the new launch time.
	 */
	private Timestamp tsFecHorRef         = null;
	/**
	 * End of the reading window and cut-off date for the overdue-action check.
	 */
	private Timestamp tsFecHorRefAux      = null;
	/**
	 * Number of whole periods from the launch time to the first boundary after now; readings are
	 * fetched only when it is positive.
	 */
	private long      lIntervalos         = 0;
	/**
	 * Process period in milliseconds, added once to the launch time for each elapsed interval.
	 */
	private long      lPeriodo            = 0;
	/**
	 * Process row whose launch time is advanced and saved after every evaluation.
	 */
	private CenopeComunProcesos proceso   = null;
	/**
	 * Message bundle reloaded at each event and cast to CenOpeResourceBundle to build
	 * parameterised messages.
	 */
	private ResourceBundle errorBundle = null;

	private long      lNumeroEntrada      = 0;


	/**
	 * Placeholder prefix in the generated formula SQL; the measure code is appended, so code 42
	 * gives XMEDX42, which is replaced by the reading value before execution.
	 */
	private final String DEF_MED = "XMEDX";
	/**
	 * Action type whose popup text uses the executed-milestone message whatever the state, unless
	 * the state is AB.
	 */
	private final String TIPO_HITO = "HI";

	/**
	 * Sets the pool name and names the thread after the class, then clears every cached field, so
	 * the first event reloads formulas, parameters and the process row.
	 */
	public CenOpeBackgroundSeco()
	{
		super();
		setDB(DB);
		this.setName(this.getClass().getName());
		liberarConexiones();

		vParametros         = new Vector();
		vFormulasI          = new Vector();
		vFormulasF          = new Vector();
		vMedidas            = null;
		tsFecHorActTs       = null;
		lOptimistLock       = 0;
		sModulo             = null;
		tsFecHorRef         = null;
		tsFecHorRefAux      = null;
		lIntervalos         = 0;
		lPeriodo            = 0;
		procesos            = null;
		proceso             = null;
		lNumeroEntrada      = 0;
	}


	/**
	 * Función que realiza todo el proceso.
	 */
	@Override
	public void manejarEvento() throws InterruptedException
	{
		// One pooled connection with autocommit off serves the whole event; only the explicit
		// commits in extraerMedidas and ejecutarFormulas make work permanent.
		Pool        dbPool    = null;
		Connection  conn      = null;

		// Loaded before the try, so the messages follow the user's locale; if the bundle is
		// missing the exception is thrown before any connection is taken.
		errorBundle = ResourceBundle.getBundle(_szBundleName,
												new Locale(this.getLanguage().getLanguageCode(),
																	 this.getCountry().getCountryCode()));

		//1 - Obtenemos conexión con base de datos.
		try
		{
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB,this.getClass().getName());
			conn.setAutoCommit(false);
			// The header carries the same connection plus the user data, for the readings helper
			// and for turning reading values into text during formula substitution.
			CenRqHeaderData header = new CenRqHeaderData();
			header.setConn(conn);
			header.setUser(usuario);
			header.setLanguage(language);
			header.setProfile(profile);
			header.setCountry(country);

			printTrace("manejarEvento-> Entra en manejar evento.\r\n");

			//2 - Comprobamos si ha habido CAMBIOS!!! en SOLO en las TABLAS DE PARAMETROS y FORMULAS
			if (comprobarCambios(conn))
			{
				//3 - Si es así actualizamos de la BBDD los nuevos cambios
				Timestamp tsCambio = tsFecHorActTs;
				// The values comprobarCambios just stored are kept aside and the field is cleared
				// during the reload; they are put back only if the reload returns normally.
				tsFecHorActTs = null;
				actualizarFormulasYParametros(conn);
				tsFecHorActTs = tsCambio;
			}

			printTrace("manejarEvento-> Antes de extraer Medidas.\r\n");

			// Whatever reconnect returns is also set on the header, so the header and the later
			// steps keep using the same connection.
			conn = reconnect(conn);
			header.setConn(conn);

			//4 - Extraemos las últimas medidas del intervalo
			extraerMedidas(conn,header);

			conn = reconnect(conn);
			header.setConn(conn);


			printTrace("manejarEvento-> Tras extraer medidas.\r\n");

			//5 - Ejecutamos las fórmulas para saber si cumple.
			ejecutarFormulas(conn,header);

			printTrace("manejarEvento-> Sale de manejar Evento.\r\n");
		}
		catch (GcqsQuerySystemException e)
		{

			Log.getInstance().trace("Excepción GcqsQuerySystemException producida en manejarEvento");
			printTrace("Excepción GcqsQuerySystemException producida en manejarEvento");
			e.printStackTrace();
		}
		catch  (GcgcCorruptedRegisterException e)
		{

			Log.getInstance().trace("Excepción GcgcCorruptedRegisterException producida en manejarEvento");
			printTrace("Excepción GcgcCorruptedRegisterException producida en manejarEvento");
		}
		catch  (SQLException e)
		{

			Log.getInstance().trace("Excepción SQL producida en manejarEvento");
			printTrace("Excepción SQL producida en manejarEvento");
		}
		catch (BusinessRuleException e)
		{

			Log.getInstance().trace("Excepción BusinessRule producida en manejarEvento: ["+e.toString()+"]\r\n");
			printTrace("Excepción BusinessRule producida en manejarEvento: ["+e.toString()+"]\r\n");

		}
		finally
		{



			try
			{
				// Runs on every exit path, including the caught exceptions, which are only logged
				// and not rethrown; work committed earlier in the pass stays, anything after the
				// last commit is discarded.
				if (conn != null) conn.rollback();
			}
			catch (SQLException e)
			{
				Log.getInstance().trace("SQLExcepción producida en manejarEvento [finally]");
				printTrace("SQLExcepción producida en manejarEvento [finally]");
			}
			// The connection goes back to the pool even when the rollback failed.
			dbPool.freeConnection(DB, this.getClass().getName(), conn);
			conn = null;
		}
	}

	public void release()
	{

	}



	/**
	 * @return boolean false
	 */
	public boolean isDaemon() { return false; }

	/**
	 * Comprueba si ha habido insert, update o delete desde la última vez que ha corrido la hebra.
	 * @return boolean true si ha habido cambios
	 */
	private boolean comprobarCambios(Connection conn)
	     throws GcqsQuerySystemException, SQLException, InterruptedException
	{
		boolean         booRet       = false;
		GcqsQuerySystem querySystem  = null;
		ResultSet       rset         = null;
		Timestamp tsAux        = null;
		long          lAux         = 0;
		String        sModAux      = null;
		String        aModulos[]   = null;

		String        sMethodName   = "CENOPE_MET_AUTOMATIC_ACT";
		Vector        vecArgs       = null;
		Vector        vecArgsList   = null;
        Vector        vecResults    = new Vector();
        Vector        vecAux        = new Vector();
		String        name          = null;
		vecResults   = new Vector();
		vecArgsList  = new Vector();
		vecArgs      = new Vector();
		vecAux       = new Vector();
        name         = null;
		// Requests the last-change rows of the SECO and ACCI modules, passed together as one
		// String array argument.
		aModulos     = new String[2];
		aModulos[0]  = "SECO";
		aModulos[1]  = "ACCI";

		try
		{
			vecArgs.addElement(aModulos);
			vecArgsList.addElement(vecArgs);

			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, this.getUser().getId(), this.getUser().getName(),
									  this.getProfile().getId(), this.getLanguage().getLanguageCode(),
									  this.getCountry().getCountryCode());

			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults = querySystem.getResults();

			int iTam = vecResults.size();
			for (int a=0; a<iTam;a++)
			{
				vecAux = (Vector)vecResults.elementAt(a);
				name = (String)vecAux.elementAt(0);
				// Only the result named CENOPE_QRY_AUTOMATIC_ACT is read; any other results of the
				// method are ignored.
				if (name.compareTo("CENOPE_QRY_AUTOMATIC_ACT")==0)
				{
					// Obtenemos los resultados del objeto QuerySystem , estos resultados están en forma de ResultSet
					rset = (ResultSet) vecAux.elementAt(1);

					while (rset.next())
					{
						tsAux= new Timestamp(rset.getTimestamp("FEC_HOR_ACT").getTime());
						lAux = rset.getLong("OPTIMIST_LOCK");
						sModAux = rset.getString("COD_MODULO");

						// With no stored mark, the first row seeds it and reports a change, which
						// forces the first load of formulas and parameters.
						if (tsFecHorActTs == null)
						{
							tsFecHorActTs = new Timestamp(tsAux.getTime());
							lOptimistLock = lAux;
							sModulo = new String(sModAux);
							booRet = true;
						}

						// A row counts as a change when its timestamp is later than the mark or
						// its lock differs; the mark then takes that row's values, so with several
						// rows the mark ends on the last row that differed. Example: stored lock
						// 5, then rows with locks 5 and 6 at the same time: only the second row
						// reports a change.
						if (tsFecHorActTs.compareTo(tsAux)<0 ||
								lAux != lOptimistLock)
						{
							tsFecHorActTs = tsAux;
							lOptimistLock = lAux;
							sModulo = new String(sModAux);
							booRet = true;
						}
					}
					if (rset != null) { rset.close(); rset = null; }
				}
			}
			querySystem.closeStatements();
		}
		finally
		{
			if (querySystem != null)
			{
				querySystem.closeStatements();
			}
			this.printTrace("comprobarCambios -> Finally return ["+booRet+"].\r\n");
		}
		return booRet;
	}

	/**
	 * Actualiza en memoria las fórmulas y parámetros
	 * @param conn      Connection con la BBDD
	 */
	private void actualizarFormulasYParametros(Connection conn)
		throws GcqsQuerySystemException, SQLException, InterruptedException, BusinessRuleException
	{
		GcqsQuerySystem querySystem =   null;
		ResultSet       rset =          null;
		long            lAux =          0;
		long            lFormula =      0;
		long            lIdTabla =      0;
		long            lIdAuxiliar =   0;
		String          sCodOperador =  null;
		String          sDesOperando =  null;
		CenOpeFormula   f =             null;
		CenopeComunFormula formula =    null;

		// All three lists are replaced before the query, so formulas deleted in the database
		// vanish from memory; if the query throws, the lists stay as they are at that point until
		// the next reload.
		vParametros = new Vector();
		vFormulasI =  new Vector();
		vFormulasF =  new Vector();

		String sMethodName   = "CENOPE_MET_SECO_LIST_FORMULAS_PARAM";
		Vector vecArgs       = new Vector();
		Vector vecArgsList   = new Vector();
        Vector vecResults    = new Vector();
        Vector vecAux        = new Vector();
		Vector vec2Args      = new Vector();
		Vector vec3Args      = new Vector();
        String name          = null;

		// The method takes three argument lists, all of them empty here.
		vecArgsList.addElement(vecArgs);
		vecArgsList.addElement(vec2Args);
		vecArgsList.addElement(vec3Args);

		try
		{
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, this.getUser().getId(), this.getUser().getName(),
									  this.getProfile().getId(), this.getLanguage().getLanguageCode(),
									  this.getCountry().getCountryCode());

			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults = querySystem.getResults();

			int iTam = vecResults.size();
			for (int a=0; a<iTam;a++)
			{
				vecAux = (Vector)vecResults.elementAt(a);
				name = (String)vecAux.elementAt(0);
				if (name.compareTo("CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_I")==0)
				{
					// One CenOpeFormula collects consecutive rows: each row overwrites the formula
					// id, operator, operand, table and auxiliary ids and adds its parameter, and
					// the object is stored and replaced only when calculateSQL returns true.
					// Example: three rows where calculateSQL returns false, false, true give one
					// stored formula with three parameters, holding the last row's operator and
					// ids.
					f =  new CenOpeFormula();
					lFormula = 0;
					lAux = 0;
					// Obtenemos los resultados del objeto QuerySystem , estos resultados están en forma de ResultSet
					rset = (ResultSet) vecAux.elementAt(1);

					while (rset.next())
					{
						CenOpeParametro param = new CenOpeParametro();
						param.setId(rset.getLong("ID_PARAMETRO"));

						lAux         = rset.getLong("ID_COMUN_FORMULA");
						sCodOperador = rset.getString("COD_OPERADOR");
						sDesOperando = rset.getString("DES_OPERANDO");
						lIdTabla     = rset.getLong("ID_TABLA");
						lIdAuxiliar  = rset.getLong("ID_AUXILIAR");

						formula = CenopeComunFormula.read(conn,lAux);

						// Rows whose formula id cannot be read are skipped and add nothing to the
						// formula being collected.
						if (formula != null)
						{
							f.setIdFormula(formula.getIdComunFormula());
							f.setCodOperador(sCodOperador);
							f.setDesOperando(sDesOperando);
							f.setIdTabla(lIdTabla);
							f.setIdAuxiliar(lIdAuxiliar);
							f.addParam(param);
							f.setIdParametro(param.getId());
							lFormula = lAux;

							if (f.calculateSQL(DEF_MED))
							{
								this.printTrace("\r\n"+f.getDesSQL()+"\r\n");
								vFormulasI.addElement(f);
								f = new CenOpeFormula();
							}
							this.printTrace("actualizarFormulasYParametros 2-> Param["+param.getId()+"] Operador["+f.getCodOperador()+"]Operando["+f.getDesOperando()+"].\r\n");
						}
					}
					if (rset!= null) { rset.close(); rset = null; }
					this.printTrace("Tengo ["+vFormulasI.size()+"] Formulas I\r\n");
				}
				else if (name.compareTo("CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_F")==0)
				{
					// Final formulas use the same row accumulation and end up in vFormulasF.
					f =  new CenOpeFormula();
					lFormula = 0;
					lAux = 0;
					// Obtenemos los resultados del objeto QuerySystem , estos resultados están en forma de ResultSet
					rset = (ResultSet) vecAux.elementAt(1);

					while (rset.next())
					{
						CenOpeParametro param = new CenOpeParametro();
						param.setId(rset.getLong("ID_PARAMETRO"));

						lAux         = rset.getLong("ID_COMUN_FORMULA");
						sCodOperador = rset.getString("COD_OPERADOR");
						sDesOperando = rset.getString("DES_OPERANDO");
						lIdTabla     = rset.getLong("ID_TABLA");
						lIdAuxiliar  = rset.getLong("ID_AUXILIAR");

						formula = CenopeComunFormula.read(conn,lAux);

						if (formula != null)
						{
							f.setIdFormula(formula.getIdComunFormula());
							f.setCodOperador(sCodOperador);
							f.setDesOperando(sDesOperando);
							f.setIdTabla(lIdTabla);
							f.setIdAuxiliar(lIdAuxiliar);
							f.addParam(param);
							f.setIdParametro(param.getId());
							lFormula = lAux;

							if (f.calculateSQL(DEF_MED))
							{
								this.printTrace("\r\n"+f.getDesSQL()+"\r\n");
								vFormulasF.addElement(f);
								f = new CenOpeFormula();
							}
							this.printTrace("actualizarFormulasYParametros 2-> Param["+param.getId()+"] Operador["+f.getCodOperador()+"]Operando["+f.getDesOperando()+"].\r\n");
						}
					}
					if (rset!= null) { rset.close(); rset = null; }
					this.printTrace("Tengo ["+vFormulasF.size()+"] Formulas F\r\n");
				}
				else if (name.compareTo("CENOPE_QRY_SECO_LIST_PARAMETROS")==0)
				{
					// Obtenemos los resultados del objeto QuerySystem , estos resultados están en forma de ResultSet
					rset = (ResultSet) vecAux.elementAt(1);

					// Each row adds one parameter id; these ids, not the formula rows, decide
					// which readings extraerMedidas requests.
					while (rset.next())
					{
						CenOpeParametro param = new CenOpeParametro();
						param.setId(rset.getLong("ID_PARAMETRO"));
						vParametros.addElement(param);
						this.printTrace("actualizarFormulasYParametros Parametro -> "+param.getId()+"].\r\n");
					}
					if (rset != null) { rset.close(); rset = null; }
				}
			}
			querySystem.closeStatements();
		}
		finally
		{
			if (querySystem != null)
			{
				querySystem.closeStatements();
			}
		}
	}


	/**
	 * Extrae todas las medidas de los parámetros entre un intervalo de tiempo.
	 */
	private void extraerMedidas(Connection conn, CenRqHeaderData stHeader)
		throws GcgcCorruptedRegisterException, SQLException, InterruptedException, BusinessRuleException
	{

		boolean         bBuscar =               false;
		int             iTam     =              0;

		ArrayList lstMeasuresRequest = null;
		long lTimeOffset = 0;
		Vector vResComunParam = null;
		// The optional OFFSETSECO parameter holds a delay in milliseconds that is subtracted from
		// now when capping the window end. Without the row the offset is zero, and a non-numeric
		// first description throws NumberFormatException out of the event.
		String sWhere1 = new String("COD_PARAMETRO = 'OFFSETSECO'");
		CenopeComunParametros comunParamDB = null;

		vResComunParam = CenopeComunParametros.search(conn, sWhere1, "");
		if (vResComunParam!=null && vResComunParam.size()>0)
		{
			comunParamDB = (CenopeComunParametros) vResComunParam.elementAt(0);
			lTimeOffset = new Long(comunParamDB.getDesParametro1()).longValue();
		}
		else
		{
			lTimeOffset = 0;
		}

		String where = new String("DES_PROCESO = 'SECOMPLE'");

		try
		{
			// The search runs only while nothing is cached; error code 100 from it is treated as
			// no rows, and any other SQL error propagates.
			if (procesos == null)
			{
				procesos = CenopeComunProcesos.search(conn,where,"");
				bBuscar = true;
			}
		}
		catch (SQLException e)
		{
			//Error en el Search.
			if (e.getErrorCode()!=100)
			{
				throw e;
			}
		}

		// When no SECOMPLE row exists, one is created with the timer's current period and a launch
		// time at the start of the day, then committed at once.
		if(procesos == null || procesos.size() == 0)
		{

			//Crear el proceso
			procesos = new Vector();
			CenopeComunProcesos pro = new CenopeComunProcesos();
			Date fecAux = new Date(DateHelper.getRelatedDateToActual(0).getTime());
			pro.setCodUsuarioAct(new String("")+this.getUser().getId());
			pro.setFecHorActExtended(new java.sql.Date(fecAux.getTime()));
			pro.setDesProceso(new String("SECOMPLE"));

			// Truncates to a multiple of 86400000 ms, the start of the day in UTC; for example
			// 1,000,090,000 ms becomes 950,400,000 ms.
			pro.setFecHorLanzamientoTs(new Timestamp(fecAux.getTime() - fecAux.getTime()%86400000));

			pro.setPeriodo(this.getTime());
			pro.newId(conn);
			pro.insert(conn);
			conn.commit();
			procesos.addElement(pro);
		}
		else if (bBuscar)
		{
			//Proceso recién leído: se actualiza su periodo
			proceso = (CenopeComunProcesos) procesos.elementAt(0);
			// Later passes reuse the cached row and never rewrite its period.
			proceso.setPeriodo(this.getTime());
			proceso.setCodUsuarioAct(new String("")+this.getUser().getId());
			proceso.setFecHorActExtended(new java.sql.Date(DateHelper.getRelatedDateToActual(0).getTime()));
			proceso.update(conn);
			conn.commit();
			// The cache is rebuilt with only this row, dropping any other SECOMPLE rows the search
			// returned.
			procesos = new Vector();
			procesos.addElement(proceso);
		}

		if (procesos!=null && procesos.size()>0)
		{
			proceso = (CenopeComunProcesos) procesos.elementAt(0);
			// A copy of the launch time, so stepping it forward does not change the process row
			// itself.
			Timestamp tsFecHasta = new Timestamp(proceso.getFecHorLanzamientoTs().getTime());
			lPeriodo = proceso.getPeriodo();
			long lInt = 0;
			Timestamp tsActual = new Timestamp(DateHelper.getRelatedDateToActual(0).getTime());


			// Counts whole periods from the launch time up to the first boundary after now. With
			// launch 10:00, a 5-minute period and now 10:12, the loop stops at 10:15 with lInt 3;
			// if now is before the launch time, lInt stays 0.
			while (tsActual.compareTo(tsFecHasta) >= 0)
			{
				lInt = lInt + 1;
				tsFecHasta.setTime(tsFecHasta.getTime() + lPeriodo);
			}



			vMedidas = null;
			// INI - Se lee en milisegundos
			// FIN - Se lee en segundos por eso se le añade +1 a tsFecHorRef
			tsFecHorRef = new Timestamp(tsFecHasta.getTime() - (lInt*lPeriodo) + 1000);
			// The last period boundary not after now, 10:10 in the example.
			tsFecHorRefAux = new Timestamp(tsFecHasta.getTime() - lPeriodo);

			// The end is pulled back to now minus the offset when that is earlier; with a 3-minute
			// offset at 10:12 the end becomes 10:09.
			if (tsActual.getTime() - lTimeOffset < tsFecHorRefAux.getTime())
			{ tsFecHorRefAux = new Timestamp(tsActual.getTime() - lTimeOffset); }

			lIntervalos = lInt;

			// Readings are requested only when at least one period has passed; otherwise vMedidas
			// stays null and ejecutarFormulas evaluates nothing.
			if (lIntervalos > 0)
			{
				iTam = vParametros.size();

				lstMeasuresRequest = new ArrayList();

				// One request per known parameter, all using the same window.
				for (int g=0;g<iTam;g++)
				{
					CenOpeParametro param = (CenOpeParametro) vParametros.elementAt(g);

					CenBdiMeasureReadingsRequestData data = new CenBdiMeasureReadingsRequestData();
					data.initAll();
					data.setMeasureCode(param.getId());
					data.setIniDate(tsFecHorRef);
					data.setEndDate(tsFecHorRefAux);
					lstMeasuresRequest.add(data);
				}

				Log.getInstance().trace("CenOpeBackgroundSeco - " + stHeader.getUser());

				// The helper receives the header, so it reads through the same connection and
				// user.
				vMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader, lstMeasuresRequest);
				if (vMedidas!=null)
				{ this.printTrace("ejecutarFormulas Tras extraer medidas ["+vMedidas.size()+"]\r\n");	 }
				else
				{ this.printTrace("ejecutarFormulas Tras extraer medidas [0 patatero]\r\n");	 }
			}
		}
	}

	/**
	 * Ejecuta las formulas para saber si saltan algunas de las acciones
	 */
	private void ejecutarFormulas(Connection conn, CenRqHeaderData stHeader )
		throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException, InterruptedException
	{
		boolean         booRet =                     false;
		// Uses the readings from extraerMedidas in this run. Null means there are none.
		int             iTamM =                      (vMedidas != null) ? vMedidas.size() : 0;
		int             iTamFI =                     vFormulasI.size();
		int             iTamFF =                     vFormulasF.size();
		int             iFor =                       0;

		CenOpeFormula   f =                          null;
		// Measure code of the previous reading; the formula search runs again only when the code
		// changes, so consecutive readings of one code share one search.
		long            lCodMedida =                 -1;
		long            lCodMedidaOld =              -1;

		CenOpeSortDateMeasures measureDataSort =     null;
		// Collects the INI and FIN events from all readings, so they can be sorted once before
		// insertion.
		ArrayList vArrayMedidasSort =                new ArrayList();

		boolean booCambioMedida =                    false;
		boolean booCumple =                          false;
		int iEntra =                                 0;

		CenBdiMeasureReadingsValuesData cMedida =    null;

		CenopeComunFormula cAutomatic =              null;
		Vector vAutomatic =                          null;

		String sFormulaSQL =                         null;
		String sFormulaSQLFinal =                    null;
		String where =                               null;

		ArrayList lstViewCols =                      null;


		this.printTrace("ejecutarFormulas For de Medidas ["+iTamM+"]\r\n");

		//Para cada medida ver si pertenece a 1 ó + fórmulas.
		for  (int iCont=0;iCont<iTamM;iCont++)
		{
			//Seleccionamos la medida.
			cMedida = (CenBdiMeasureReadingsValuesData) vMedidas.get(iCont);
			// A reading whose code equals the previous one keeps vAutomatic and iFor from the
			// earlier search.
			lCodMedida = cMedida.getMeasureCode();
			if (lCodMedida != lCodMedidaOld)
			{
				booCambioMedida =  true;
				where = new String("ID_PARAMETRO = ")+lCodMedida;

				// Formulas linked to this parameter id; a null result is treated as none.
				vAutomatic = CenopeComunFormula.search(conn,where,"");
				if (vAutomatic!=null)
				{ iFor = vAutomatic.size(); }
				else
				{ iFor = 0; }
			}

			for (int y=0;y<iFor;y++)
			{
				//Buscamos su formula Inicial
				this.printTrace("ejecutarFormulas For de Ini ["+iTamFI+"]\r\n");
				booCumple =    false;
				iEntra =       0;

				// Scans every initial formula with the linked id. The first match runs its SQL for
				// this reading; later matches with the same id reuse that outcome and add their
				// own table and auxiliary ids only if the first one held. Example: two stored
				// formulas with id 7 and a result of 1 give two INI events at the same reading
				// time.
				for (int a=0;a<iTamFI;a++)
				{
					f = (CenOpeFormula) vFormulasI.elementAt(a);
					this.printTrace("Comparo Formulas ["+((CenopeComunFormula) vAutomatic.elementAt(y)).getIdComunFormula()+"]["+f.getIdFormula()+"] \r\n");
					if (((CenopeComunFormula) vAutomatic.elementAt(y)).getIdComunFormula() == f.getIdFormula())
					{
						if (iEntra != 0)
						{
							//Entra por segunda vez
							if  (booCumple)
							{
								this.printTrace("ejecutarFormulas Inserto Accion\r\n");
								measureDataSort = new CenOpeSortDateMeasures(cMedida.getMeasureDate().getTime(), CenOpeSortDateMeasures._INI, f.getIdTabla(),f.getIdAuxiliar());
								vArrayMedidasSort.add(measureDataSort);

							}
						}
						else
						{
							//Es la primera vez que entra - Lanzo sql
							iEntra = 1;
							sFormulaSQL = f.getDesSQL();
							// Replaces XMEDX plus the measure code in the formula SQL with the
							// reading value as text from CenOpeCharactsDb, leaving an expression
							// that is selected from DUAL.
							sFormulaSQLFinal = StringHelper.replaceString(sFormulaSQL,DEF_MED+lCodMedida,CenOpeCharactsDb.getValueToString(stHeader.getConn(),cMedida));
							try
							{
								String sSQLSentence = new String ("SELECT ")+sFormulaSQLFinal+" FROM DUAL ";
								this.printTrace("ejecutarFormulas SELECT["+sSQLSentence+"]\r\n");
								lstViewCols = DynamicQueryObject.executeTempSentence(conn, sSQLSentence);

							}
							catch (SQLException e)
							{
								this.printTrace("CATCH ORA-FormulaInicio-"+e.getErrorCode()+"\r\n");
								// Error codes 100, 1722 and 904 count as an empty result, so the
								// formula simply does not hold; any other SQL error leaves the
								// pass before the launch time is advanced, so the next event
								// evaluates the same window again.
								if (e.getErrorCode()!=100 && e.getErrorCode()!=1722 && e.getErrorCode()!=904)
								{
									throw e;
								}
								lstViewCols = new ArrayList();
							}
							this.printTrace("ejecutarFormulas Tras SELECT ["+lstViewCols.size()+"]\r\n");
							if (lstViewCols.size()>0 )
							{
								// The first column of the first row is parsed as a long: above
								// zero means the formula holds, zero or less means it does not,
								// and non-numeric text throws NumberFormatException.
								RegOutBD miVector = (RegOutBD)lstViewCols.get(0);

								//Estamos en la primera formula.

								if (new Long(miVector.getString()).longValue() > 0)
								{
									this.printTrace("ejecutarFormulas Inserto Accion\r\n");
									measureDataSort = new CenOpeSortDateMeasures(cMedida.getMeasureDate().getTime(), CenOpeSortDateMeasures._INI,f.getIdTabla(),f.getIdAuxiliar());
									vArrayMedidasSort.add(measureDataSort);
									booCumple = true;

								}
							}
						}
					}
				}

				//Buscamos su formula Final.
				this.printTrace("ejecutarFormulas For de Fin ["+iTamFF+"]\r\n");
				// Final formulas follow the same first-match rule and produce FIN events.
				booCumple =    false;
				iEntra =       0;
				for (int a=0;a<iTamFF;a++)
				{
					f = (CenOpeFormula) vFormulasF.elementAt(a);
					this.printTrace("Comparo Formulas ["+((CenopeComunFormula) vAutomatic.elementAt(y)).getIdComunFormula()+"]["+f.getIdFormula()+"] \r\n");

					if (((CenopeComunFormula) vAutomatic.elementAt(y)).getIdComunFormula() == f.getIdFormula())
					{
						if (iEntra != 0)
						{
							//Entra por segunda vez

							if  (booCumple)
							{
								this.printTrace("ejecutarFormulas Inserto Accion\r\n");
								measureDataSort = new CenOpeSortDateMeasures(cMedida.getMeasureDate().getTime(), CenOpeSortDateMeasures._FIN,f.getIdTabla(),f.getIdAuxiliar());
								vArrayMedidasSort.add(measureDataSort);
							}
						}
						else
						{
							//Es la primera vez que entra - Lanzo sql

							iEntra = 1;
							sFormulaSQL = f.getDesSQL();
							sFormulaSQLFinal = StringHelper.replaceString(sFormulaSQL,DEF_MED+lCodMedida,CenOpeCharactsDb.getValueToString(stHeader.getConn(),cMedida));

							try
							{
								String sSQLSentence = new String ("SELECT ")+sFormulaSQLFinal+" FROM DUAL ";
								this.printTrace("ejecutarFormulas SELECT["+sSQLSentence+"]\r\n");
								lstViewCols = DynamicQueryObject.executeTempSentence(conn, sSQLSentence);
							}
							catch (SQLException e)
							{
								this.printTrace("CATCH ORA-FormulaFin-"+e.getErrorCode()+"\r\n");
								if (e.getErrorCode()!=100 && e.getErrorCode()!=1722 && e.getErrorCode()!=904)
								{throw e;}

								lstViewCols = new ArrayList();
							}
							this.printTrace("ejecutarFormulas Tras SELECT ["+lstViewCols.size()+"]\r\n");
							if (lstViewCols.size()>0 )
							{
								RegOutBD miVector = (RegOutBD)lstViewCols.get(0);

								//Estamos en la primera formula.

								if (new Long(miVector.getString()).longValue() > 0)
								{
									this.printTrace("ejecutarFormulas Inserto Accion\r\n");
									measureDataSort = new CenOpeSortDateMeasures(cMedida.getMeasureDate().getTime(), CenOpeSortDateMeasures._FIN,f.getIdTabla(),f.getIdAuxiliar());
									vArrayMedidasSort.add(measureDataSort);
									booCumple = true;
								}
							}
						}
					}
				}
				// Set inside the formula loop, so the previous code moves on only when the
				// parameter has at least one linked formula.
				lCodMedidaOld = lCodMedida;
			}
			this.printTrace("ejecutarFormulas Actualizo Proceso ["+tsFecHorRef.toString()+"]\r\n");
		}

		//1 - Insertamos las acciones ordenadas

		if (vArrayMedidasSort.size()>0)
		{
			// Sorting and insertion happen once, after all readings have been evaluated.
			insertarAcciones(conn,vArrayMedidasSort);
		}

		//2 - Comprobamos que las acciones no hayan rebasado su fecha de ejecución\caducidad
		this.printTrace("Antes de comprobarFechas \r\n");

		// Overdue actions are checked up to the window end even in a pass with no readings.
		comprobarFechasDeAcciones(conn,tsFecHorRefAux);
		this.printTrace("Tras comprobarFechas \r\n");
		//3 - Actualizar los valores del proceso - Siempre son la fecha
		tsFecHorRef = new Timestamp(tsFecHorRefAux.getTime());
		proceso.setFecHorLanzamientoTs(tsFecHorRef);
		proceso.setCodUsuarioAct(new String("")+this.getUser().getId());
		proceso.setFecHorActExtended(new java.sql.Date(DateHelper.getRelatedDateToActual(0).getTime()));
		proceso.update(conn);
		conn.commit();
	}


	/**
	 * Recoge un vector de CenOpeSortDateMeasures con la fecha de medida y el tipo (INICIAL - FINAL)
	 */

	private boolean insertarAcciones(Connection conn, ArrayList vMedidasSort)
		throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException, InterruptedException
	{
		// The count is taken before sorting; the sort reorders the list in place using the
		// ordering defined by CenOpeSortDateMeasures.
		int iNumMedidas = vMedidasSort.size();
		CenopeSecoSecuencias registroDb = null;

		Collections.sort(vMedidasSort);
		this.printTrace("insertarAcciones 2 : hay ["+vMedidasSort.size()+"] medidas ordenadas\r\n");
		for (int g=0;g<iNumMedidas;g++)
		{
			//idseco coge los datos de la secuencia
			CenOpeSortDateMeasures dataM = ((CenOpeSortDateMeasures)vMedidasSort.get(g));
			// An event is applied only if its sequence exists and is in state EJ, the action can
			// be read, and an execution record already exists for the sequence and action;
			// otherwise the event is skipped without notice.
			registroDb = CenOpeSecoHelper.existSeco(conn,dataM.getIdSeco());
			if (registroDb!=null)
			{
				// Comprobamos que la secuencia se esté ejecutando.
				if (registroDb.getCodEstado().compareTo("EJ") == 0)
				{
					CenopeSecoAcciones accion = CenopeSecoAcciones.read(conn,dataM.getIdAccion());
					if (accion!=null)
					{
						CenOpeRqHeaderData stHeader = new CenOpeRqHeaderData(conn, usuario, profile, language, country);

						CenOpeSecoData datos = new CenOpeSecoData(4);

						datos.setIdSecoSecPlan(dataM.getIdSeco());
						datos.setCodUsuarioAct(new String("")+this.getUser().getId());
						datos.setFecHorActExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(stHeader).getTime()));

						CenOpeSecoData._ActionData data = new CenOpeSecoData._ActionData();
						data.setIdSecoAcciones(dataM.getIdAccion());

						CenopeSecoRelEjecAcc relEjec = CenOpeSecoHelper.existActionSecoExecuted (conn, dataM.getIdSeco(), dataM.getIdAccion());
						if (relEjec!=null)
						{
							// An INI event is skipped when the record is already EJ, or when it is
							// FI and the action's IndAparicion flag is false; otherwise the start
							// is set to the reading time.
							if (dataM.getTipo().compareTo(CenOpeSortDateMeasures._INI)==0)
							{
								if(relEjec.getCodEstado().compareTo("EJ") == 0
									|| (relEjec.getCodEstado().compareTo("FI") == 0 && !accion.getIndAparicion()))
								{ continue; }
								data.setFecHorIniTs(new Timestamp(dataM.getTime()));

								// An action whose final formula id is 0 is finished at once: state
								// FI, with start and end both equal to the reading time.
								if (accion.getIdComunFormulaF()==0)
								{
									//Si solo tiene inicial, ya está cumplida.
									data.setFecHorFinTs(new Timestamp(dataM.getTime()));
									data.setCodEstado("FI");
								}
								else
								{
									data.setNullFecHorFinTs();
									data.setCodEstado("EJ");
								}
							}
							else
							{
								// A FIN event applies only to a record in EJ; it keeps the stored
								// start, sets the end to the reading time and moves the state to
								// FI.
								if (relEjec.getCodEstado().compareTo("EJ") !=0)
								{
									continue;
								}
								data.setFecHorIniTs(relEjec.getFecHorIniTs());
								data.setFecHorFinTs(new Timestamp(dataM.getTime()));
								data.setCodEstado("FI");
							}
							if (relEjec!=null)
							{ data.setOptimistLock(relEjec.getOptimistLock()); }
							Vector acciones = datos.getAcciones();
							acciones.addElement(data);
							CenOpeRqHeaderData dataH = new CenOpeRqHeaderData(conn, this.getUser(), this.getProfile(), this.getLanguage(), this.getCountry());

							// A popup or log entry is produced only when the helper returns true;
							// the event type is passed to the helper as well.
							if (CenOpeSecoHelper.insertActionSecoBackground(conn,datos, dataH, registroDb.getDesNombre(),dataM.getTipo() ))
							{
								insertPopupAction(conn,accion.getIndAviso(),accion.getIndRelatorio(), data.getFecHorIniTs(), data.getFecHorFinTs(), registroDb.getCodNodoAsociado(), accion.getIdSecoAccion(), registroDb.getDesNombre(), data.getCodEstado(),dataH,relEjec.getIdSecoSecPlan(),accion.getCodTipoAccion());
							}
						}
					}
				}
			}
		}
		// Always returns true, and ejecutarFormulas ignores the result.
		return true;
	}

	/**
	 * Inserta un popup de aviso por cada acción cuya fecha ha pasado hasta tsFecHasta.
	 */
	private boolean comprobarFechasDeAcciones(Connection conn, Timestamp tsFecHasta)
		throws GcqsQuerySystemException, GcqsQuerySystemException, SQLException
	{
		GcqsQuerySystem querySystem  = null;
		ResultSet       rset         = null;

		long           lAux          = 0;
		String         sModulo       = null;
		SimpleDateFormat datetimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		java.util.Date dDateAux   = null;

		this.printTrace("Entra en el codigo comprobarFechasDeAcciones\r\n");
		try
		{
			String sMethodName   = "CENOPE_MET_SECO_LIST_ACCION_PASS";
			Vector vecArgs       = new Vector();
			Vector vecArgsList   = new Vector();
            Vector vecResults    = new Vector();
            Vector vecAux        = new Vector();
            String name          = null;
			CenopeComunPopup popup;
            String sMensaje      = null;


	        printTrace("Fecha :["+tsFecHasta.toString().substring(0,19)+"]\r\n");

			// The cut-off is sent as the first 19 characters of Timestamp.toString, yyyy-mm-dd
			// hh:mm:ss, which drops the fractional seconds.
			vecArgs.addElement(new String(tsFecHasta.toString().substring(0,19)));
			vecArgsList.addElement(vecArgs);

			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, this.getUser().getId(), this.getUser().getName(),
									  this.getProfile().getId(), this.getLanguage().getLanguageCode(),
									  this.getCountry().getCountryCode());

			querySystem.setConnection(conn);
			this.printTrace("Antes execute del QS\r\n");
			querySystem.execute();
			this.printTrace("Tras execute se recupera el resultado del QS\r\n");
			vecResults = querySystem.getResults();

			this.printTrace("Tamaño del vector\r\n");


			int iTam = vecResults.size();
			for (int a=0; a<iTam;a++)
			{
				vecAux = (Vector)vecResults.elementAt(a);
				name = (String)vecAux.elementAt(0);
				// Each returned row yields one popup; the popups are inserted without a commit
				// here and become permanent with the commit at the end of ejecutarFormulas.
				if (name.compareTo("CENOPE_QRY_SECO_LIST_ACCION_PASS")==0)
				{
					// Obtenemos los resultados del objeto QuerySystem , estos resultados están en forma de ResultSet
					rset = (ResultSet) vecAux.elementAt(1);

					lAux = 0;

					while(rset.next())
					{

						popup = new CenopeComunPopup();
						//Se obtienen los datos necesarios para crear el resultado de la consulta
						printTrace("Obtención de los datos para el popup\r\n");
						dDateAux = new java.util.Date(rset.getTimestamp("FEC_HOR_TMDI_TS").getTime());
						Object errores[] =  new Object[3];
						errores[0] =  rset.getString("DES_COMENTARIO");
						errores[1] =  rset.getString("DES_NOMBRE");
						errores[2] =  datetimeFormat.format(dDateAux);
						// MessageWarningPopup receives the row's comment, its name and
						// FEC_HOR_TMDI_TS formatted as dd/MM/yyyy HH:mm:ss.
						sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageWarningPopup",errores);
						printTrace("Inserción en B.D.el popup\r\n");
						printTrace("sMensaje\r\n");
						popup.setDesMensaje(sMensaje);
						printTrace("CodModulo\r\n");
						// The module code is SECO followed by the associated node, the same form
						// that insertPopupAction uses.
						popup.setCodModulo("SECO"+rset.getString("COD_NODO_ASOCIADO"));
						printTrace("FecHorActualTs\r\n");
						popup.setFecHorActualTs(new Timestamp(rset.getTimestamp("FEC_HOR_ACTUAL_TS").getTime()));
						printTrace("CodUsuarioAct\r\n");
						popup.setCodUsuarioAct(new String("") + this.getUser().getId());
						printTrace("FecHorActExtended\r\n");
						popup.setFecHorActExtended(new Date(DateHelper.getRelatedDateToActual(0).getTime()));

						printTrace("ID\r\n");
						popup.newId(conn);
						printTrace("Insertando un popup\r\n");
						popup.insert(conn);
						printTrace(" Popup insertado " + "\r\n");
					}
					if (rset != null) { rset.close(); rset = null; }
				}
			}

			querySystem.closeStatements();
		}
		finally
		{
			if (querySystem != null)
			{
				querySystem.closeStatements();
			}
		}
		// Always returns true, and the caller ignores the result.
		return true;
	}


	/**
	 * Métodos para la generación de los mensajes en acciones
	 * @param booIndAviso       	boolean si avisa
	 * @param booIndRela        	boolean si registra un apunte
	 * @param tsFechaIni        	Timestamp con la fecha inicial
	 * @param tsFechaFin        	Timestamp con la fecha final
	 * @param sNodoAsociado     	String con el código del nodo asociado
	 * @param lIdSecoAccion     	long con el identificador de la acción
	 * @param sSecuencia        	String con la secuencia
	 * @param sCodEstado        	String con el estado (AB - EJ - FI)
	 * @param data              	CenOpeRqHeaderData para insertar el apunte
	 * @param lIdSecoSecPlan    	long con la secuencia planificada
	 * @param sCodTipoAccion    	String con el tipo de acción
	 */
	private boolean insertPopupAction(Connection conn, boolean booIndAviso, boolean booIndRela, Timestamp tsFechaIni, Timestamp tsFechaFin, String sNodoAsociado, long lIdSecoAccion, String sSecuencia, String sCodEstado,CenOpeRqHeaderData data,long lIdSecoSecPlan,String sCodTipoAccion)
		throws SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		// Current date, used as the date of the log entry; the popup branch reads it again.
		Date dFechaAct = new Date(DateHelper.getRelatedDateToActual(0).getTime());
		String sMensaje = null;
		Timestamp tsFecha = null;
		String sModulo = null;

		CenopeComunPopup popup;
		SimpleDateFormat datetimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		java.util.Date dDateAux   = null;

		//Si no tiene aviso ni apunte
		if( !booIndAviso && !booIndRela)
		{ return false; }
		// Both when neither flag is set and when the action cannot be read, nothing is written and
		// false is returned.
		CenopeSecoAccion accionDB =  CenopeSecoAccion.read(conn,lIdSecoAccion);
		if (accionDB==null)
		{ return false; }
		// The branches are tested in order: AB, then the HI action type whatever the state, then
		// FI, then EJ. All but EJ use the end time; EJ uses the start time, because
		// insertarAcciones sets the end to null for that state.
		if ("AB".equals(sCodEstado))
		{
				dDateAux   = new java.util.Date (tsFechaFin.getTime());
				// Date.toString has the form EEE MMM dd HH:mm:ss zzz yyyy, so these substrings
				// hold the month with a trailing space, the weekday with a trailing space, a space
				// plus HH:mm, and the day of month; sdata reads as ddMMM EEE  HH:mm.
				String smonth = dDateAux.toString().substring(4,8);
				String syear = dDateAux.toString().substring(0,4);
				String stime = dDateAux.toString().substring(10,16);
				String sday = dDateAux.toString().substring(8,10);

				String sdata = sday+smonth+syear+stime;

				Object errores[] =  new Object[3];
				errores[0] =  accionDB.getDesAccion();
				errores[1] =  sSecuencia;
				errores[2] =  sdata;

				sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageAbortPopup",errores);

				tsFecha = new Timestamp(tsFechaFin.getTime());
		}
		else if (sCodTipoAccion.equals(TIPO_HITO))
		{
				dDateAux   = new java.util.Date (tsFechaFin.getTime());
				String smonth = dDateAux.toString().substring(4,8);
				String syear = dDateAux.toString().substring(0,4);
				String stime = dDateAux.toString().substring(10,16);
				String sday = dDateAux.toString().substring(8,10);

				String sdata = sday+smonth+syear+stime;

				Object errores[] =  new Object[3];
				errores[0] =  accionDB.getDesAccion();
				errores[1] =  sSecuencia;
				errores[2] =  sdata;

				sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageExecutedHiPopup",errores);

				tsFecha = new Timestamp(tsFechaFin.getTime());
		}
		else if ("FI".equals(sCodEstado))
		{
				dDateAux   = new java.util.Date (tsFechaFin.getTime());
				String smonth = dDateAux.toString().substring(4,8);
				String syear = dDateAux.toString().substring(0,4);
				String stime = dDateAux.toString().substring(10,16);
				String sday = dDateAux.toString().substring(8,10);

				String sdata = sday+smonth+syear+stime;

				Object errores[] =  new Object[3];
				errores[0] =  accionDB.getDesAccion();
				errores[1] =  sSecuencia;
				errores[2] =  sdata;

				sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageExecutedPopup",errores);

				tsFecha = new Timestamp(tsFechaFin.getTime());
		}
		else if ("EJ".equals(sCodEstado))
		{
				dDateAux   = new java.util.Date (tsFechaIni.getTime());
				String smonth = dDateAux.toString().substring(4,8);
				String syear = dDateAux.toString().substring(0,4);
				String stime = dDateAux.toString().substring(10,16);
				String sday = dDateAux.toString().substring(8,10);

				String sdata = sday+smonth+syear+stime;

				Object errores[] =  new Object[3];
				errores[0] =  accionDB.getDesAccion();
				errores[1] =  sSecuencia;
				errores[2] =  sdata;

				sMensaje = ((CenOpeResourceBundle)errorBundle).getString("MessageInitExecutedPopup",errores);

				tsFecha = new Timestamp(tsFechaIni.getTime());
		}

		//Pop-up
		if( booIndAviso )
		{
			// The popup carries the chosen message and time under the module SECO plus the node.
			popup = new CenopeComunPopup();
	        dFechaAct = new Date(DateHelper.getRelatedDateToActual(0).getTime());
			popup.setDesMensaje(sMensaje);
			popup.setCodModulo("SECO"+sNodoAsociado);
			//Si el estado fuera cumplida, vendría en FEC_HOR_FIN_TS.
			popup.setFecHorActualTs(tsFecha);
			popup.setCodUsuarioAct(new String("")+this.getUser().getId());
			popup.setFecHorActExtended(dFechaAct);
			popup.newId(conn);
			popup.insert(conn);
			this.printTrace("Inserta un popup de ejecución\r\n");
		}

		//Apunte
		if( booIndRela )
		{
			// Log entry of type SCA for the node, with start and end both at the message time and
			// the current date as entry date, linked to the planned sequence id and inserted
			// through CenOpeRelaHelper with the caller's header.
			CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
			relaApuntes.setCodTipoApunte("SCA");
			relaApuntes.setCodInstalacion(sNodoAsociado);
			relaApuntes.setIdRelaEstados(9L);
			relaApuntes.setFecHorIniExtended(new java.sql.Date(tsFecha.getTime()));
			relaApuntes.setFecHorFinExtended(new java.sql.Date(tsFecha.getTime()));
			relaApuntes.setFecHorApunteExtended(dFechaAct);
			relaApuntes.setCodUsuario(new String("")+this.getUser().getId());
			relaApuntes.setDesApunte(sMensaje);
			relaApuntes.setIdApunteAux(lIdSecoSecPlan);
			CenOpeRelaHelper help = new CenOpeRelaHelper();
			help.insertRelaApuntes(data,relaApuntes);
		}

		// Returned once at least one of the popup or the log entry was requested and the action
		// was found.
		return true;
	}
}
