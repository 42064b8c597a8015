/*
 * Copies measurement readings into the CenopeSegeUltMedidas table for the SEGGENER process and
 * moves that process's stored launch time forward on each run. manejarEvento opens one pooled
 * connection with autocommit off and calls extraerMedidas. extraerMedidas works out a time window
 * from the process row, the OFFSETSEGE parameter and the system date, then loads the parameter
 * list through actualizarParametros. It fetches readings either from simulated rows
 * (cargarMedidas, when SIMU_SEGE is 'S') or from CenBdiMeasureReadingsHelper. insertarMedidas then
 * stores the readings, prunes old rows and advances the launch time. The steps pass state through
 * instance fields, so they must run in this order within one event.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunFormula;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.persistence.CenopeComunProcesos;
import com.cydenex.ocen.operacion.persistence.CenopeSegeConfigMedidas;
import com.cydenex.ocen.operacion.persistence.CenopeSegeMedidasTmp;
import com.cydenex.ocen.operacion.persistence.CenopeSegeUltMedidas;
import com.cydenex.ocen.util.CenOpeSortDateMeasures;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.DateHelper;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Timer task whose fields carry the window bounds, the parameter map and the readings from
 * extraerMedidas to insertarMedidas; the process row held in procesos is searched once and then
 * reused across events.
 */
public class CenOpeBackgroundSege extends CenOpeTimer
{

	/**
	 *
	 * Clase CenOpeBackgroundSege
	 *
	 */

	// Constantes
	private final String DB = "dbcenope";
	private final String _szBundleName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	// Atributos
	private java.sql.Timestamp tsFecHorActTs = null;
	private long lOptimistLock = 0;
	private String sModulo = null;
	/**
	 * Maps each measure code (ID_PARAMETRO) to its ID_SEGE_CONFIG_MEDIDAS; it is rebuilt on every
	 * actualizarParametros call and read by insertarMedidas.
	 */
	private Hashtable htParametros = null;
	/**
	 * CenBdiMeasureReadingsValuesData readings fetched by extraerMedidas; when no interval has
	 * elapsed it stays null, so insertarMedidas inserts nothing.
	 */
	private ArrayList vMedidas = null;
	/**
	 * One CenBdiMeasureReadingsRequestData per listed parameter, each asking for readings from
	 * just after its FEC_HOR_MEDIDA up to tsFecHorRefAux.
	 */
	private ArrayList lstMeasuresRequest = null;
	/**
	 * Holds the single SEGGENER process row; it is searched only while null, so later events reuse
	 * the cached object and its in-memory launch time.
	 */
	private Vector procesos = null;
	/**
	 * Window start: launch time plus one second; after insertion it is moved to tsFecHorRefAux.
	 */
	private Timestamp tsFecHorRef = null;
	/**
	 * Window end: the last period boundary not after the current time, pulled back to now minus
	 * OFFSETSEGE when that is earlier.
	 */
	private Timestamp tsFecHorRefAux = null;
	private long lIntervalos = 0;		// Numero de intervalos en cada ejecuccion
	/**
	 * Period of the process in milliseconds, read from the process row.
	 */
	private long lPeriodo = 0;
	private CenopeComunProcesos proceso = null;
	private ResourceBundle errorBundle = null;
	private long lNumeroEntrada = 0;

	/**
	 * Registers the dbcenope database and the thread name and resets the fields; htParametros
	 * starts as an empty table rather than null.
	 */
	public CenOpeBackgroundSege ()
	{
		setDB(DB);
		setName(getClass().getName());
		liberarConexiones();
		htParametros = new Hashtable();
		vMedidas = null;
		lstMeasuresRequest = null;
		tsFecHorActTs = null;
		lOptimistLock = 0;
		sModulo = null;
		tsFecHorRef = null;
		tsFecHorRefAux = null;
		lIntervalos = 0; // Numero de intervalos en cada ejecuccion
		lPeriodo = 0;
		procesos = null;
		proceso = null;
		lNumeroEntrada = 0;
	}

	public void manejarEvento() throws InterruptedException
	{
		Pool dbPool = null;
		Connection conn = null;
		this.errorBundle = ResourceBundle.getBundle(_szBundleName, new Locale(getLanguage().getLanguageCode(),getCountry().getCountryCode()));
		try
		{
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB,getClass().getName());
			// With autocommit off, extraerMedidas and insertarMedidas commit explicitly, and
			// anything left uncommitted is rolled back in the finally block.
			conn.setAutoCommit(false);
			CenRqHeaderData header= new CenRqHeaderData();
			header.setConn(conn);
			header.setUser(this.usuario);
			header.setLanguage(this.language);
			header.setProfile(this.profile);
			header.setCountry(this.country);
			this.printTrace("manejarEvento-> Entra en manejar evento.\r\n");
			this.printTrace("manejarEvento-> Antes de extraer Medidas.\r\n");
			extraerMedidas (conn, header);
			// The header carries the connection used by the measure helper, so it must receive the
			// connection returned by reconnect before insertion.
			conn=reconnect(conn);
			header.setConn(conn);
			this.printTrace("manejarEvento-> Tras extraer medidas.\r\n");
			this.insertarMedidas (conn,header);
			this.printTrace("manejarEvento-> Sale de manejar Evento.\r\n");
		}
		/* Se ha producido alguna GcqsQuerySystemException en la B.D. */
		catch (GcqsQuerySystemException e)
		{
			Log.getInstance().trace("Excepción GcqsQuerySystemException producida en manejarEvento");
			this.printTrace("Excepción GcqsQuerySystemException producida en manejarEvento");
			e.printStackTrace();
		}
		/* Se ha producido alguna GcgcCorruptedRegisterException en la B.D. */
		catch (GcgcCorruptedRegisterException e)
		{
			Log.getInstance().trace("Excepción GcgcCorruptedRegisterException producida en manejarEvento");
			this.printTrace("Excepción GcgcCorruptedRegisterException producida en manejarEvento");
		}
		/* Se ha producido alguna SQLException */
		catch (SQLException e)
		{
			Log.getInstance().trace("Excepción SQL producida en manejarEvento");
			this.printTrace("Excepción SQL producida en manejarEvento");
		}
		catch (BusinessRuleException e)
		{
			Log.getInstance().trace("Excepción BusinessRule producida en manejarEvento: [" + e.toString() + "]\r\n");
			this.printTrace("Excepción BusinessRule producida en manejarEvento: [" + e.toString() + "]\r\n");
		}
		finally
		{
			try
			{
				// After a successful run this rollback has nothing pending; after a failure it
				// discards the partial inserts, deletes and process update of insertarMedidas.
				if (conn!=null) conn.rollback();
			}
			catch (SQLException e)
			{
				Log.getInstance().trace("SQLExcepción producida en manejarEvento [finally]");
				this.printTrace("SQLExcepción producida en manejarEvento [finally]");
			}
		// The connection goes back to the pool whether or not an exception was caught;
		// InterruptedException and unchecked exceptions still propagate once this runs.
		dbPool.freeConnection(DB,getClass().getName(),conn);
		conn = null;
		}
	} // Fin manejarEvento

	public void release()
	{
	} // Fin release

	public boolean isDaemon()
	 {
		return false;
	} // FInal isDaemon

	/**
	 * Runs the query method CENOPE_MET_SEGE_LIST_PARAM for tsFecHorRef and rebuilds htParametros
	 * and lstMeasuresRequest from its CENOPE_QRY_SEGE_LIST_PARAM result; extraerMedidas must set
	 * tsFecHorRef and tsFecHorRefAux first.
	 */
	private void actualizarParametros (Connection conn) throws GcqsQuerySystemException, SQLException,
																InterruptedException, BusinessRuleException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		long lAux = 0;
		long lFormula = 0;
		long lIdTabla = 0;
		long lIdAuxiliar = 0;
		long lParamPI = 0;
		Timestamp tsFechaMed = null;
		htParametros = null;
		htParametros = new Hashtable();

		String sMethodName = "CENOPE_MET_SEGE_LIST_PARAM";
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();
		String name = null;

		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, so the first 19 characters keep
		// the time to the second and drop the fraction.
		vecArgs.addElement(tsFecHorRef.toString().substring(0,19));
		vecArgsList.addElement(vecArgs);

		try
		{
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,getUser().getId(),
					   getUser().getName(),
					   getProfile().getId(),
					   getLanguage().getLanguageCode(),
					   getCountry().getCountryCode());

			querySystem.setConnection(conn);
			querySystem.execute ();
			vecResults = querySystem.getResults();
			int iTam = vecResults.size();
			for (int i = 0; i < iTam; i++)
			{
				vecAux = (Vector) vecResults.elementAt(i);
				name = (String) vecAux.elementAt(0);

				// Only this named result is read; if it is absent, lstMeasuresRequest keeps its
				// previous contents while htParametros stays empty.
				if (name.compareTo("CENOPE_QRY_SEGE_LIST_PARAM") == 0)
				{
					rset = (ResultSet) vecAux.elementAt(1);
					lstMeasuresRequest = null;
					lstMeasuresRequest = new ArrayList();
					while(rset.next())
					{
						// Se cargan en el hashtable los parametros a calcular.
						lParamPI = rset.getLong("ID_PARAMETRO");
						// The request starts one second after FEC_HOR_MEDIDA, so a stored value at
						// 10:05:00 leads to a request from 10:05:01.
						tsFechaMed = new Timestamp(rset.getTimestamp("FEC_HOR_MEDIDA").getTime() + 1000);
						// A repeated ID_PARAMETRO overwrites the earlier config id but still adds
						// another request.
						htParametros.put(new Long(lParamPI),new Long(rset.getLong("ID_SEGE_CONFIG_MEDIDAS")));

  						CenBdiMeasureReadingsRequestData dataM = new CenBdiMeasureReadingsRequestData();
						dataM.initAll();
						dataM.setMeasureCode(lParamPI);
						dataM.setIniDate(tsFechaMed);
						dataM.setEndDate(tsFecHorRefAux);
						lstMeasuresRequest.add(dataM);

					}
					if (rset != null) rset.close();
				}
			}
				querySystem.closeStatements();
		}
		finally
		{
				if (querySystem != null) querySystem.closeStatements();
		}
	} // Fin actualizarParametros

	/**
	 * Reads or creates the SEGGENER process row, derives the window from its launch time and
	 * period, and fills vMedidas with the readings for that window.
	 */
	private void extraerMedidas (Connection conn, CenRqHeaderData stHeader) throws GcgcCorruptedRegisterException,
										GcqsQuerySystemException, SQLException, InterruptedException,
										BusinessRuleException
	{
		boolean bBuscar = false;
		int iTam = 0;
		Log log = Log.getInstance();
	  	long lTimeOffset = 0;
	  	Vector vResComunParam = null;
	  	String sWhere1 = new String ("COD_PARAMETRO = 'OFFSETSEGE'");
	  	CenopeComunParametros comunParamDB = null;
	  	vResComunParam = CenopeComunParametros.search (conn, sWhere1, "");
		CenOpeRqHeaderData data = new CenOpeRqHeaderData(conn,getUser(),getProfile(),getLanguage(),getCountry());
		
		java.sql.Timestamp fechaactualTS = CenOpeComunHelper.getSystemDateTs(data);

	  	if ((vResComunParam != null) && (vResComunParam.size() > 0))
	  	{
		  comunParamDB = (CenopeComunParametros) vResComunParam.elementAt(0);
		  // DES_PARAMETRO1 of OFFSETSEGE is parsed as milliseconds to subtract from now; a
		  // non-numeric value throws NumberFormatException, and when no row exists the offset is
		  // 0.
		  lTimeOffset = new Long (comunParamDB.getDesParametro1()).longValue();
	  	}
	  	else lTimeOffset = 0;

		String where = new String ("DES_PROCESO = 'SEGGENER'");
		try
		{
			// The process table is searched only on the first event; bBuscar marks that a row was
			// just read and must have its period refreshed.
			if (procesos == null) 
			{
				procesos = CenopeComunProcesos.search (conn, where, "");
				bBuscar = true;
			}
		}
		catch (SQLException e)
		{
			// A SQLException with error code 100 is swallowed, leaving procesos null so that a new
			// process row is created below.
			if(e.getErrorCode()!=100)
			{
				throw e;
			}
		}
		if (procesos==null || procesos.size() == 0)
		{
			procesos = new Vector();
			CenopeComunProcesos pro = new CenopeComunProcesos ();
			java.sql.Date fecAux = new java.sql.Date(fechaactualTS.getTime());
			pro.setCodUsuarioAct (new String ("") + getUser().getId());
			pro.setFecHorActExtended(new java.sql.Date(fecAux.getTime()));
			pro.setDesProceso (new String("SEGGENER"));
			// Lanzamiento inicial a las 00:00 del dia actual
			pro.setFecHorLanzamientoTs(new Timestamp (fecAux.getTime() - (fecAux.getTime() % 86400000L)));
			pro.setPeriodo (getTime());
			pro.newId(conn);
			pro.insert(conn);
			// Committed at once, so the process row exists even if the later reading or insertion
			// fails and is rolled back.
			conn.commit();
			procesos.addElement(pro);
		}
		else if (bBuscar)
		{
			proceso = (CenopeComunProcesos)procesos.elementAt(0);
			proceso.setPeriodo (getTime());
			proceso.setCodUsuarioAct (new String ("") + getUser().getId());
			proceso.setFecHorActExtended(new java.sql.Date(fechaactualTS.getTime()));
			proceso.update(conn);
			conn.commit();
			procesos = new Vector();
			procesos.addElement(proceso);
		}
		if (procesos != null && procesos.size() > 0)
		{
			proceso = (CenopeComunProcesos)procesos.elementAt(0);
			java.sql.Timestamp tsFecHasta = new java.sql.Timestamp (proceso.getFecHorLanzamientoTs().getTime());
			lPeriodo = proceso.getPeriodo ();
			long lInt = 0;
			java.sql.Timestamp tsActual = new java.sql.Timestamp (fechaactualTS.getTime());
			// Counts the period boundaries reached since launch and stops at the first boundary
			// after now: launch 10:00, period 5 minutes and now 10:12 give lInt 3 and tsFecHasta
			// 10:15.
			while (tsActual.compareTo(tsFecHasta) >= 0 )
			{
				lInt++;
				tsFecHasta.setTime (tsFecHasta.getTime() + lPeriodo);
			}
			vMedidas = null;
			// tsFecHasta minus lInt periods is the launch time again, so tsFecHorRef is launch
			// plus one second (10:00:01) and tsFecHorRefAux is the last boundary reached (10:10).
			tsFecHorRef = new Timestamp (tsFecHasta.getTime() -(lInt) * lPeriodo + 1000);
			tsFecHorRefAux = new Timestamp (tsFecHasta.getTime() - lPeriodo);
			// With OFFSETSEGE at 180000, now minus offset is 10:09, which is earlier than 10:10,
			// so the window ends at 10:09.
			if (tsActual.getTime() - lTimeOffset < tsFecHorRefAux.getTime()) tsFecHorRefAux = new Timestamp (tsActual.getTime() - lTimeOffset);
			lIntervalos = lInt;
			this.actualizarParametros (conn);
			// lIntervalos is zero only when now is before the launch time; then no readings are
			// fetched and vMedidas stays null.
			if (lIntervalos > 0)
			{
				iTam = htParametros.size();
				Vector vData = CenopeComunParametros.search (conn, new String(new String("COD_PARAMETRO='") + "SIMU_SEGE" + new String("'")), "");
				int iNum = 0;
				if (vData != null) iNum = vData.size();
				// If SIMU_SEGE has DES_PARAMETRO1 'S', simulated values are read through
				// cargarMedidas; any other value, or no such parameter, asks
				// CenBdiMeasureReadingsHelper for the readings in lstMeasuresRequest.
				if (iNum > 0)
				{
					CenopeComunParametros cdata = (CenopeComunParametros) vData.elementAt(0);
					if (cdata.getDesParametro1().compareTo("S") == 0)
					{
						vMedidas = new ArrayList();
						this.cargarMedidas (conn, vMedidas, tsFecHorRef.getTime());
					}
					else
					{
						log.trace(this.getClass().toString()+  " - " + stHeader.getUser());
						vMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader,lstMeasuresRequest);
					}
				}
				else
				{
					log.trace(this.getClass().toString()+  " - " +  stHeader.getUser());
					vMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader,lstMeasuresRequest);
				}
  				if (vMedidas != null) this.printTrace("ejecutarFormulas Tras extraer medidas [" + vMedidas.size() + "]\r\n");
				else this.printTrace("ejecutarFormulas Tras extraer medidas [0 patatero]\r\n");
			}
		}
	}  // Fin extraerMedidas

	/**
	 * Stores each reading as a CenopeSegeUltMedidas row, deletes old rows and moves the process
	 * launch time to the window end, all under one commit.
	 */
	private void insertarMedidas (Connection conn, CenRqHeaderData stHeader) throws GcgcCorruptedRegisterException,
					SQLException, GcqsQuerySystemException, BusinessRuleException, InterruptedException
	{
		boolean booRet = false;
		CenopeSegeUltMedidas medInsert = null;

		int iTamM = (vMedidas != null) ? vMedidas.size() : 0;
		int iFor = 0;
		long lCodMedida = -1;
		long lCodMedidaOld = -1;
		long lIdConfigMedida = 0;
		CenOpeSortDateMeasures measureDataSort = null;
		ArrayList vListaOrdenada = new ArrayList();
		boolean booCambioMedida = false;
		boolean booCumple = false;
		int iEntra = 0;
		CenBdiMeasureReadingsValuesData cMedida = null;
		CenopeComunFormula cAutomatic = null;
		Vector vAutomatic = null;
		String sFormulaSQL = null;
		String sFormulaSQLFinal = null;
		String where = null;
		ArrayList lstViewCols = null;
		this.printTrace("ejecutarFormulas For de Medidas [" + iTamM + "]\r\n");
		for (int iCont = 0; iCont < iTamM; iCont++)
		{
			cMedida = (CenBdiMeasureReadingsValuesData)vMedidas.get(iCont);
			lCodMedida = cMedida.getMeasureCode();
			// The config id is looked up only when the measure code differs from the previous
			// reading's; a code missing from htParametros makes the unboxing throw
			// NullPointerException.
			if (lCodMedida != lCodMedidaOld)
			{
				lIdConfigMedida = ((Long)htParametros.get(new Long(lCodMedida))).longValue();
			}
			medInsert = new CenopeSegeUltMedidas ();
			medInsert.setFecHorMedidaTs(new Timestamp (cMedida.getMeasureDate().getTime()));
			medInsert.setCodUsuarioAct (new String("") + getUser().getId());
			medInsert.setFecHorActExtended(new Date (DateHelper.getRelatedDateToActual(0).getTime()));
			medInsert.setIdSegeConfigMedidas(lIdConfigMedida);
			medInsert.setNumValor(cMedida.getValue());
			medInsert.newId(conn);
			medInsert.insert(conn);
			lCodMedidaOld = lCodMedida;
		}
		
		// Must run before tsFecHorRef is reassigned, because it prunes relative to the current
		// window start.
		borrarRegistrosAntiguos (conn);
		// The next event's window starts where this one ends; the cached proceso object keeps this
		// launch time because procesos is not searched again.
		tsFecHorRef = new Timestamp (tsFecHorRefAux.getTime());
		proceso.setFecHorLanzamientoTs(tsFecHorRef);
		proceso.setCodUsuarioAct (new String ("") + getUser().getId());
		proceso.setFecHorActExtended(new Date(DateHelper.getRelatedDateToActual(0).getTime()));
		proceso.update(conn);
		// This single commit covers the inserts, the deletions and the process update; a failure
		// before it leaves all of them to the rollback in manejarEvento.
		conn.commit();
	} // Fin insertarMedidas

	
	private void borrarRegistrosAntiguos (Connection conn) throws GcgcCorruptedRegisterException,
	SQLException, GcqsQuerySystemException, BusinessRuleException, InterruptedException
	{
		Vector vListaRegOld = null;
		String sWhere = new String ("FEC_HOR_MEDIDA_TS < to_date('");
		int iContador = 0;
		CenopeSegeUltMedidas regDelete = null;
		
		// In Oracle date arithmetic, subtracting 0.25 removes a quarter of a day, so with
		// tsFecHorRef at 10:00:01 rows before 04:00:01 are deleted one by one.
		sWhere = sWhere + tsFecHorRef.toString().substring(0,19)+ "','yyyy-mm-dd hh24:mi:ss') - 0.25";
		vListaRegOld = CenopeSegeUltMedidas.search (conn, sWhere, "");
		iContador = vListaRegOld.size();
		for (int i = 0; i < iContador; i++)
		{
			regDelete = (CenopeSegeUltMedidas)vListaRegOld.elementAt(i);
			regDelete.delete(conn);
		}
	}

	
	/**
	 * Builds simulated readings for lTime from CenopeSegeMedidasTmp rows, mapping each row's
	 * config to a measure code through location, reference parameter and period.
	 */
	private void cargarMedidas (Connection conn, ArrayList vLista, long lTime) throws SQLException
	{
		String sWhe = null;
		CenbdmUbicacion ubic = null;
		CenbdtRefCodParam ref = null;
		CenbdmMedidas med1 = null;

		// The minute within the hour of lTime selects five consecutive NUM_ORDEN values: lTime at
		// 10:00:01 gives minute 0 and rows 0 to 4.
		long lMinutes = lTime / (long)60000;
		lMinutes = lMinutes %(long)60;
		String sWhere = new String ("NUM_ORDEN >=" + lMinutes + " AND NUM_ORDEN < " + (lMinutes + 5));
		String sOrden = "NUM_ORDEN";
		
		Vector medidas = CenopeSegeMedidasTmp.search (conn, sWhere, sOrden);
		CenopeSegeMedidasTmp med = null;
		CenBdiMeasureReadingsValuesData m = null;
		CenopeSegeConfigMedidas confMed = null;

		int iCount = medidas.size();
		for (int i = 0; i < iCount; i++)
		{
			med = (CenopeSegeMedidasTmp)medidas.elementAt(i);
			confMed = CenopeSegeConfigMedidas.read(conn, med.getIdSegeConfigMedidas());
			sWhe = new String ("COD_UBICACION = ") + confMed.getCodNodoAsociado();
			Vector vUbic = CenbdmUbicacion.search (conn, sWhe, "");
			ref = CenbdtRefCodParam.read(conn, confMed.getCodParam());
			// Rows whose node has no location or whose parameter has no reference are skipped, and
			// only the first matching location and measure are used.
			if (vUbic.size() > 0 && ref != null)
			{
				ubic = (CenbdmUbicacion)vUbic.elementAt(0);

				sWhe = new String("ID_UBICACION = ") + ubic.getIdUbicacion() + " AND COD_PARAM = " + ref.getCodigo() + " AND COD_PERIODO = " + confMed.getCodPeriodo();
				Vector vMed = CenbdmMedidas.search(conn, sWhe, "");
				if (vMed.size() > 0)
				{
					med1 = (CenbdmMedidas)vMed.elementAt(0);
					m = new CenBdiMeasureReadingsValuesData ();
					m.setMeasureCode(med1.getCodMedida());
					// NUM_ORDEN 3 with lTime 10:00:01 gives 10:00:01 plus 3 minutes minus 1
					// second, which is 10:03:00; the subtracted second cancels the one added to
					// tsFecHorRef.
					m.setMeasureDate(new Timestamp (lTime + 60000 * (med.getNumOrden() % 5) - 1000));
					m.setValue(med.getNumValor());
					vLista.add(m);
				}
			}
		}
	} // Fin cargarMedidas

}
