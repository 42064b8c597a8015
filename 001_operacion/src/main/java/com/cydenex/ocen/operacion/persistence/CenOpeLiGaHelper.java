/*
 * Loads measurement settings, unit tables, associated nodes and readings through named queries run
 * on the request's database connection, and turns the readings into objects for the operation
 * screens. Most query methods fill collections the caller passes in and add to whatever those
 * collections already hold. The consumption and balance methods follow a fixed order: resolve the
 * period code, collect the configured measures into a table keyed by measure code, build one
 * reading request per code for the same time window, and fetch the readings from BDI. They then
 * use that same table to look up each reading's unit and description. Values are converted to base
 * units with a factor table that must be loaded before conversion.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaHorFuncResult;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.DateHelper;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Mixes static query helpers with instance methods; the instance methods keep no state of their
 * own, so any new instance can run them.
 */
public class CenOpeLiGaHelper
{
    public static long _lCodPerSecundal = 48;
	/**
	 * Utilization code that getAuxData uses to select the auxiliary consumption measures; the
	 * count check for them uses iNUM_CONSUMP_AUX.
	 */
	public static String _sCOD_CONS_AUX = "LG_AUX_CONS";
	// Número de medidas auxiliares de consumo que se esperan configuradas.
	public static int iNUM_CONSUMP_AUX = 5;

	/** Cadena formato de fecha */
	 private static final String sVAL_DATE_FORMAT = "dd/MM/yyyy";	
	 
	 /** Cadena formato de fecha para sql */
	 private static final String sVAL_DATE_FORMAT_SQL = "DD/MM/YYYY";	


    /** Convierte el valor de una medida en unidades básicas
    * @param htUnits <code>Hashtable</code> con clave valor por unidad
    * con su factor de conversión; <ul>
    * <li>Clave: cod. de unidad
    * <li>dato: factor de conversión con la unidad básica de su magnitud
    * </ul>
    * @param lCodMedida código de la unidad de la medida recibida
    * @param dValue valor de la medida recibida
    * @return <code>double</code> valor en unidades básicas de la medida
    */
    public static double convertValuesToBasicUnit(Hashtable htUnits, Long lCodMedida, double dValue)
    {
        // The unit must be a key of htUnits: a missing key makes get return null and unboxing it
        // throws NullPointerException. The value is divided by the factor, so a factor of 1000
        // turns 2500 into 2.5.
        double dFactor = ((Double)htUnits.get(lCodMedida)).doubleValue(); // factor de conversión / unidades
        // A zero factor leaves 0.0 as the result, so a misconfigured unit yields zero rather than
        // Infinity or NaN.
        double dResult = 0.0;                                      // Valor: por defecto, no convertido
        // En el caso de que el factor para esta unidad sea cero (esto no debería pasar)
        if(dFactor != 0)
            dResult = dValue / (dFactor); // si es distinto de cero convertimos el valor
        return dResult;
    }

	/**
	 * Fills three parallel vectors with one entry per row, so index i in vListaNodos, vHorasEq and
	 * vListaNombres describes the same node. Entries are appended, never cleared, and rows come in
	 * the order the query returns them.
	 */
	public static void findCodNodosAsociados(CenOpeRqHeaderData header, String sCodUtilizacion, String sCodGrupo,
										Vector vListaNodos, Vector vHorasEq, Vector vListaNombres) throws GcqsQuerySystemException, SQLException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Long lCodNodo = null;
		Long lHorasEq = null;
		String sNombre = null;
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		// The named query takes its arguments by position, so the group must come before the
		// utilization here; the other lookups use different orders.
		vecArgs.addElement(sCodGrupo);
		vecArgs.addElement(sCodUtilizacion);
		// The query system expects a list of argument sets, even when only one set is sent.
		vecArgsList.addElement(vecArgs);



		try
		{
			String sMethodName = "CENOPE_MET_PADI_LISTA_NODOS";
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
			header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			// Each result is a vector whose element 1 holds the ResultSet; only the first result
			// is read.
			if (vecResults.size() > 0)
			{
				vecAux = (Vector)vecResults.elementAt(0); 	
				rset = (ResultSet)vecAux.elementAt(1);
				while (rset.next()) {
					// getLong returns 0 for a SQL NULL, so a missing node code or hours flag
					// appears as 0, not null.
					lCodNodo = new Long(rset.getLong("COD_NODO_ASOCIADO"));
					lHorasEq = new Long(rset.getLong("IND_HORAS_EQ"));
					sNombre = rset.getString("NOM_FUNCIONAL");
					
					vListaNodos.addElement(lCodNodo);
					vHorasEq.addElement(lHorasEq);
					vListaNombres.addElement(sNombre);
				}
				// The set is closed and nulled here so the finally block does not close it a
				// second time.
				if (rset != null)
				{
					rset.close();
				}
				rset = null;
			}
			// Nulling the query system after closing its statements stops the finally block from
			// closing them again; the finally block closes them only when an exception skipped
			// this step.
			querySystem.closeStatements();
			querySystem = null;
		} finally
		{
			// A close failure in cleanup is swallowed so it cannot hide the exception that got
			// here.
			try
			{
				if( rset != null )
				{
					rset.close();
				}
			}
			catch( SQLException e ) {}
			if (querySystem != null)
			{
				querySystem.closeStatements();
			}
		}
	}

	/**
	 * Returns the sum of IND_MANUAL over all rows, so three rows with flags 1, 0 and 1 give 2.
	 * Each measure code goes into both htCodMed (code to description) and vecCodMed, keeping the
	 * row order. A null description or a code already in htCodMed throws MeasurementDuplicate, and
	 * rows stored before that row stay in the caller's collections.
	 */
	public static int findCodParamMedidasHorFun(CenOpeRqHeaderData header,
										String sCodUtilizacion,
										String sCodGrupo,
										String sCodEquipo,
										String sCodPeriodo,
										Timestamp tsFecValor,
										Vector vecCodMed,
										Hashtable htCodMed)
	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		int iResul = 0;
		Long lCodMedida = null;
		String sDesMedida = "";
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		vecArgs.addElement(sCodUtilizacion);
		vecArgs.addElement(sCodGrupo);
		vecArgs.addElement(sCodEquipo);
		// The date is passed as text in Timestamp.toString form, yyyy-mm-dd hh:mm:ss.fffffffff.
		vecArgs.addElement(tsFecValor.toString());
		vecArgs.addElement(sCodPeriodo);
		vecArgsList.addElement(vecArgs);


		try
		{
			String sMethodName = "CENOPE_MET_PADI_MEDIDAS_HORFUN";
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
			header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0)
			{
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				while (rset.next()) {
					sDesMedida = rset.getString("DES_MEDIDA_OPE");
					lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
					// The sum is added before the duplicate check, but an exception discards it
					// because nothing is returned.
					iResul += rset.getInt("IND_MANUAL");
					if (sDesMedida == null ||
							htCodMed.containsKey(lCodMedida))
					{
						throw new BusinessRuleException( ((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"), -100);
					}
					else
					{
						htCodMed.put(lCodMedida, sDesMedida);
						vecCodMed.addElement(lCodMedida);
					}
				}
				if (rset != null)
				{
					rset.close();
				}
				rset = null;
			}
			querySystem.closeStatements();
			querySystem = null;
		} finally
		{
			try
			{
				if (rset != null)
				{
					rset.close();
				}
			}
			catch( SQLException e ) {}
			if( querySystem != null )
			{
				querySystem.closeStatements();
			}
		}
		return iResul;
	}

	/**
	 * Fills four structures for each row: the code goes into vecCodMed in row order, and each
	 * table keyed by measure code gets the operative description (htCodMed), the real description
	 * (htDescMedidas) and the unit code (htCodUnidad). The arguments go in the order utilization,
	 * date, group, period.
	 */
	public static void findCodParamMedidas(CenOpeRqHeaderData header,
										String sCodUtilizacion,
										String sCodGrupo,
										String sCodPeriodo,
										Timestamp tsFecValor,
										Vector vecCodMed,
										Hashtable htCodMed,
										Hashtable htCodUnidad,
										Hashtable htDescMedidas)
	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Long lCodMedida = null;
		String sDesMedida = "";
		String sDesMedidaReal = "";
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		vecArgs.addElement(sCodUtilizacion);
		vecArgs.addElement(tsFecValor.toString());
		vecArgs.addElement(sCodGrupo);
		vecArgs.addElement(sCodPeriodo);
		vecArgsList.addElement(vecArgs);


		try
		{
			String sMethodName = "CENOPE_MET_PADI_MEDIDAS_EXT";
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
			header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0)
			{
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				while (rset.next()) {
					sDesMedida = rset.getString("DES_MEDIDA_OPE");
					lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
					Long lCodUnidad = new Long(rset.getLong("COD_UNIDAD"));
					sDesMedidaReal = rset.getString("DES_MEDIDA");
					// A null operative description aborts the load with MeasurementDuplicate; rows
					// already stored stay in the caller's tables.
					if (sDesMedida == null ||
							htCodMed.containsKey(sDesMedida))
					{
						throw new BusinessRuleException( ((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"), -100);
					}
					else
					{
						htCodMed.put(lCodMedida, sDesMedida);
						htDescMedidas.put(lCodMedida, sDesMedidaReal);
						htCodUnidad.put(lCodMedida, lCodUnidad);
						vecCodMed.addElement(lCodMedida);
					}
				}
				if (rset != null)
				{
					rset.close();
				}
			}
		} finally
		{
			// Only the statements are closed on the way out; when the loop ends normally the
			// ResultSet has already been closed above.
			if (querySystem != null)
			{
				querySystem.closeStatements();
			}
		}
	}

	/**
	 * Inserts a new comment or updates an existing one, depending on the flag in the data, and
	 * returns its id. Both paths stamp the current user id and the system date from
	 * CenOpeComunHelper as the last-change data. A false result from insert or update becomes a
	 * BusinessRuleException naming the action and the table.
	 */
	public static long modifyComentario(CenOpeRqHeaderData header, CenOpePaDiComentHfData comentario)
		throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
	{
		long lIdPadiComentario = 0;
		// Creamos objeto control de los comentarios horarios.
		CenopePadiComentHf paDiComentHfDb = new CenopePadiComentHf();
		// Obtenemos el código del usuario.
		paDiComentHfDb.setCodUsuarioAct( new String("") + header.getUser().getId() );
		paDiComentHfDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header));

		paDiComentHfDb.setCodUsuComentario( comentario.getCodUsuComentario() );
		paDiComentHfDb.setFecHorComentarioTs( comentario.getFecHorComentarioTs() );
		paDiComentHfDb.setDesComentario( comentario.getDesComentario() );
		paDiComentHfDb.setCodNodoAsociado( comentario.getCodNodoAsociado() );
		paDiComentHfDb.setCodEquipo( comentario.getCodEquipo() );
		if(comentario.getBooInsert())
		{
			// The id is generated on the connection before the insert, so the row is stored with
			// it and the same value can be returned.
			paDiComentHfDb.newId(header.getConn());
			if(!paDiComentHfDb.insert(header.getConn()))
			{
				Object[] errores = {"INSERT", "CENOPE_PADI_COMENT_HF"};
				throw new BusinessRuleException(
					((CenOpeResourceBundle)header.getErrBundle()).getString("CantMakeTheActionInTable",errores),-100);
			}
			lIdPadiComentario = paDiComentHfDb.getIdPadiComentarios();
		}
		else
		{
			paDiComentHfDb.setIdPadiComentarios( comentario.getIdPadiComentarios() );
			// On update the caller supplies both the id and the lock value it read. The update
			// then runs against that pair, and a false result is reported as a failed UPDATE.
			paDiComentHfDb.setOptimistLock( comentario.getOptimistLock() );
			if(!paDiComentHfDb.update(header.getConn()))
			{
				Object[] errores = {"UPDATE", "CENOPE_PADI_COMENT_HF"};
				throw new BusinessRuleException(
					((CenOpeResourceBundle)header.getErrBundle()).getString("CantMakeTheActionInTable",errores),-100);
			}
			lIdPadiComentario = paDiComentHfDb.getIdPadiComentarios();
		}
		return lIdPadiComentario;
	}

	/**
	 * Maps each unit code (CODIGO) to its CTE_VALOR_MULT factor, which is the divisor used by
	 * convertValuesToBasicUnit. It returns true only when the query produced a result, and an
	 * empty result still returns true. Existing entries for the same unit code are overwritten.
	 */
	public static boolean unitConversionFactor(CenOpeRqHeaderData header, Hashtable htUnits)
	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException
	{

		boolean lb_rc = false;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		// The units query takes no parameters, but it still needs one empty argument set in the
		// list.
		vecArgsList.addElement(vecArgs);
		String sMethodName = "CENOPE_MET_COMUN_BDT_UNIDADES";
		querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
			header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());

    	// The query system is built before the try, so a failure in its constructor leaves nothing
    	// to close.
    	try
		{
			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0)
			{
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				// Factor de conversión de cada unidad
				Long lCodUnidad = null;
				Double dConversion = null;
				while (rset.next()) {
					lCodUnidad = new Long(rset.getLong("CODIGO"));
					dConversion = new Double(rset.getDouble("CTE_VALOR_MULT"));
					htUnits.put(lCodUnidad, dConversion);
				}
				if (rset != null)
				{
					rset.close();
				}
				rset = null;
				lb_rc = true;
			}
		}
		finally
		{
			if( querySystem != null )
			{
				querySystem.closeStatements();
				querySystem.closeStatements();
			}
		}
		return lb_rc;
	}

    /**
     * Runs the same units query as unitConversionFactor but maps each unit code to its ARV_UNIDAD
     * text instead of its factor. A NULL description makes the String copy constructor throw
     * NullPointerException.
     */
    public static boolean unitDetail(CenOpeRqHeaderData header, Hashtable htUnits)
	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException
    {

		boolean lb_rc = false;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		vecArgsList.addElement(vecArgs);
		String sMethodName = "CENOPE_MET_COMUN_BDT_UNIDADES";
		querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
			header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());

    	try
		{
			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0)
			{
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				// Descripción de cada unidad
				Long lCodUnidad = null;
				String sDesc = null;
				while (rset.next()) {
					lCodUnidad = new Long(rset.getLong("CODIGO"));
					sDesc = new String (rset.getString("ARV_UNIDAD"));
					htUnits.put(lCodUnidad, sDesc);
				}
				if (rset != null)
				{
					rset.close();
				}
				rset = null;
				lb_rc = true;
			}
		}
		finally
		{
			if( querySystem != null )
			{
				querySystem.closeStatements();
				querySystem.closeStatements();
			}
		}
		return lb_rc;
    }

    /**
     * Runs two queries in sequence on the same connection. The first fills htUnits (unit code to
     * factor) and htMagnituds (unit code to magnitude code). The second fills htMagnBase
     * (magnitude code to base unit code). Chaining htMagnituds then htMagnBase leads from any unit
     * to the base unit of its magnitude. The method returns true if either query produced a
     * result.
     */
    public static boolean unitConversionFactor(CenOpeRqHeaderData header, Hashtable htUnits, Hashtable htMagnituds, Hashtable htMagnBase)
	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException
	{

		boolean lb_rc = false;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		vecArgsList.addElement(vecArgs);
		String sMethodName = "CENOPE_MET_COMUN_BDT_UNIDADES";

		try
		{
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
				header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
						header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0)
			{
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				// Factor de conversión y magnitud de cada unidad
				Long lCodUnidad = null;
				Long lCodMagnitud = null;
				Double dConversion = null;
				while (rset.next()) {
					lCodUnidad = new Long(rset.getLong("CODIGO"));
					dConversion = new Double(rset.getDouble("CTE_VALOR_MULT"));
					lCodMagnitud = new Long(rset.getLong("COD_MAGNITUD"));
					htUnits.put(lCodUnidad, dConversion);
					htMagnituds.put(lCodUnidad, lCodMagnitud);
				}
				if (rset != null)
				{
					rset.close();
				}
				rset = null;
				lb_rc = true;
			}

			if( querySystem != null )
			{
				querySystem.closeStatements();
				querySystem.closeStatements();
				// The first query system is closed and nulled before the second is built; the
				// finally block then only covers whichever one was open when an exception
				// happened.
				querySystem = null;
			}

			// Reuses the same empty argument list, because the magnitudes query also takes no
			// parameters.
			sMethodName = "CENOPE_MET_COMUN_BDT_MAGNITUDES";
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
				header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
						header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0)
			{
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				// Unidad base de cada magnitud
				Long lCodUnidadBase = null;
				Long lCodMagni = null;
				while (rset.next()) {
					lCodMagni = new Long(rset.getLong("COD_MAGNITUD"));
					lCodUnidadBase = new Long(rset.getLong("COD_UNIDAD_BASE"));
					htMagnBase.put(lCodMagni, lCodUnidadBase);
				}
				if (rset != null)
				{
					rset.close();
				}
				rset = null;
				lb_rc = true;
			}

			if( querySystem != null )
			{
				querySystem.closeStatements();
				querySystem.closeStatements();
				querySystem = null;
			}
		}
		finally
		{
			if( querySystem != null )
			{
				querySystem.closeStatements();
				querySystem.closeStatements();
			}
		}
		return lb_rc;
    }

    /**
     * Picks the day, month or year setter by parameter code. Any other code is ignored without
     * error, and a null code throws NullPointerException from equals.
     */
    public static void writeHorFuncXMLField(ICenOpeLiGaHorFuncResult.ListaDatos rs, String sCodParam, double dValMed) throws InvalidResult
    {
        if (sCodParam.equals("HOR_FUNC_D"))
	{
        	rs.setHorFuncDia(dValMed);
	}
        else if (sCodParam.equals("HOR_FUNC_M"))
        {
        	rs.setHorFuncMes(dValMed);
        }
        else if (sCodParam.equals("HOR_FUNC_A"))
        {
        	rs.setHorFuncAno(dValMed);
        }
    }

    /**
     * Adds one CenOpeLiGaMeasureData per row (description, measure code, unit code) to htMedidas,
     * keyed by measure code. The table builds up across calls, so the count check compares the
     * total against numMedidas, not this call's rows. For example, getPlantBal asks for 18 and
     * then 54, so its second query must add exactly 36. The check runs only when the query
     * returned a result.
     */
    private void findCodParamMedidas(
			CenOpeRqHeaderData header, String sCodUtilizacion, String codGrupo,
			String codPeriodo, Timestamp tsFecha, int numMedidas, Hashtable htMedidas, ResourceBundle errorBundle)
	    	throws SQLException, GcqsQuerySystemException, BusinessRuleException 
    {
		// Argumentos del método
		Vector vArgs = new Vector();
		// The argument order here is utilization, date, group, period, the same as the static
		// overload.
		vArgs.addElement( sCodUtilizacion);
		vArgs.addElement( tsFecha.toString() );
		vArgs.addElement( codGrupo );
		vArgs.addElement( codPeriodo);
		Vector vArgsList = new Vector();
		vArgsList.addElement(vArgs);
		
		GcqsQuerySystem querySystem = null;
		Vector vResults = new Vector();
		
		String sMethodName;
		String sColumnCodMedida;
		String sColumnDesMedida;
		String sColumnCodUnidad;
		
		try 
		{
			sMethodName = "CENOPE_MET_PADI_MEDIDAS";
			querySystem = new GcqsQuerySystem(sMethodName,
					vArgsList, header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode() );
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vResults = querySystem.getResults();
			// Column names are held in variables so the mapping below reads them from one place.
			sColumnCodMedida = "COD_MEDIDA";
			sColumnDesMedida = "DES_MEDIDA_OPE";
			sColumnCodUnidad = "COD_UNIDAD";
			if ( vResults.size() > 0 )
			{
				Vector vResult = (Vector)vResults.elementAt( 0 );
				ResultSet rset = (ResultSet)vResult.elementAt( 1 );
				while( rset.next() )
				{
					CenOpeLiGaMeasureData measureData = new CenOpeLiGaMeasureData();
					measureData.setDesMedida( rset.getString( sColumnDesMedida ) );
					measureData.setCodMedida( new Long(rset.getLong( sColumnCodMedida )) );
					measureData.setCodUnidad( new Long(rset.getLong( sColumnCodUnidad )) );
					
					// A code already in the table, whether it was loaded in this call or an
					// earlier one, aborts the load. The message comes from errorBundle here, but
					// the count message below comes from the header's bundle.
					if( htMedidas.containsKey( measureData.getCodMedida() ) )
					{
						throw new BusinessRuleException(
								errorBundle.getString( "MeasurementDuplicate" ), -100);
					}
					else
					{
						htMedidas.put( measureData.getCodMedida(), measureData );
					}
				}
				if( rset != null )
				{
					rset.close();
				}
				// The count is checked only after all rows are stored. A result with too few or
				// too many measures fails as MeasurementsNotConfig even though the table has been
				// partly filled.
				if( htMedidas.size() != numMedidas )
				{
						throw new BusinessRuleException(
							((CenOpeResourceBundle)header.getErrBundle()).getString( "MeasurementsNotConfig" ), -100);
				}
			}
		}
		finally 
		{
	    	if ( querySystem != null ) 
	    	{
				querySystem.closeStatements();
	    	}
		}
    }
    
	/**
	 * Builds the consumption data for one day. It collects the daily measures and then the current
	 * or last-period measures, requests readings for them over the day, and converts each value to
	 * its base unit. Each reading goes to the slot and gas type that CenOpeLiGaConsumptionData
	 * assigns to its description. Returns null when no readings arrive, and throws
	 * MeasurementsNotConfig for a reading whose description has no slot or gas type.
	 */
	public CenOpeLiGaConsumptionData getConsumption( CenOpeRqHeaderData header, 
		ResourceBundle errorBundle, CenOpeLiGaGeneralData dataIn ) 
    	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException, 
    		BusinessRuleException 
	{
    	SimpleDateFormat DayFormat = new SimpleDateFormat( "yyyy-MM-dd" );
    	Calendar cal = Calendar.getInstance();
    	String sCodGrupo = String.valueOf( dataIn.getCodGrupo() );
    	// Definimos variables para el tiempo inicial y final del período objeto de análisis.
    	Timestamp tsFechaIni = null;
		Timestamp tsFechaFin = null;	
		Timestamp tsFecHorVal = null;	
		CenOpeLiGaMeasureData dataMeasure = null;
		//Posicion en el array de los datos.
		int iPosition = 0;
		//Tipo de gas para separar en el caso de las lecturas anuales.
		int iTipoGas = 0;
		//Objeto de esta clase para obtener los datos del consumo
		CenOpeLiGaConsumptionData dataConsump = null;
		// Obtenemos el código del período.
		CenbdtRefCodParam refCodParam = null;
		// The period code is read from reference parameter record 15; a record without a code
		// stops the whole method.
		refCodParam = CenbdtRefCodParam.read( header.getConn(), 15L );
		String sCodPeriod = refCodParam.getCodigo(); 
		if( sCodPeriod == null )
		{
			throw new BusinessRuleException(
				((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100L);	
		}
				    	
    	// Establecemos la fecha inicial en las 00:00 del día indicado y la final
    	// en las 23:59 del mismo día.
		Timestamp tsFecHorRef = new Timestamp( dataIn.getFechaIni().getTime() );
		// Formatting to yyyy-MM-dd and appending midnight drops the time of day, so any instant in
		// a day becomes 00:00:00.0 of that day.
		String sFecHorAux = DayFormat.format( tsFecHorRef );
		tsFecHorRef = Timestamp.valueOf( sFecHorAux + " 00:00:00.0" );
		tsFechaIni = tsFecHorRef;
		// Adding one day and then subtracting one minute puts the end 1439 minutes after the
		// start, at 23:59 of the same day.
		cal.setTime( new java.util.Date( tsFecHorRef.getTime() ) );
		cal.add( Calendar.DATE, 1 );
		cal.add( Calendar.MINUTE, -1 );
		// Fecha final
		tsFechaFin = new Timestamp( cal.getTime().getTime() );        
         
        // CONSUMOS
		// Medidas de consumo diario.
		String sCodUtilizacion = CenOpeLiGaConfigHelperConsumption.sCONSUMP_DIARIO;

		// findCodParamMedidas is an instance method, so a helper instance is created to call it.
		CenOpeLiGaHelper helper = new CenOpeLiGaHelper();
		// Obtenemos la lista de medidas solicitadas
    	ArrayList alMedidasSolicitadas = new ArrayList();
    	Hashtable hsMedidasSolicitadas = new Hashtable();
    	
    	helper.findCodParamMedidas( header, sCodUtilizacion, 
			sCodGrupo, sCodPeriod, tsFechaIni, 
	    	CenOpeLiGaConfigHelperConsumption.iNUM_CONSUMP_D, hsMedidasSolicitadas, errorBundle );


     	// Only periods 0 and 1 change the utilization. Any other value re-queries the daily
     	// measures, whose codes are already in the table, so a non-empty result throws
     	// MeasurementDuplicate.
     	if( dataIn.getPeriodo() == 0 )
     	{
         	sCodUtilizacion = CenOpeLiGaConfigHelperConsumption.sCONSUMP_ACTUAL;
     	}
     	else if( dataIn.getPeriodo() == 1 )
     	{
     		sCodUtilizacion = CenOpeLiGaConfigHelperConsumption.sCONSUMP_ULTIMO;       		
     	}
     	
     	// The expected total is the daily count plus the period count, because both calls share
     	// hsMedidasSolicitadas.
     	helper.findCodParamMedidas( header, sCodUtilizacion, 
			sCodGrupo, sCodPeriod,  tsFechaIni, 
	    	CenOpeLiGaConfigHelperConsumption.iNUM_CONSUMP 
			+ CenOpeLiGaConfigHelperConsumption.iNUM_CONSUMP_D, hsMedidasSolicitadas, errorBundle );
		

    	// Definición de los datos a recuperar
    	if( hsMedidasSolicitadas != null && hsMedidasSolicitadas.size() > 0 )
    	{
        	// Each configured measure becomes one reading request covering the same
        	// midnight-to-23:59 window.
        	Enumeration keyList = hsMedidasSolicitadas.keys();
        	
    		while( keyList.hasMoreElements() )
    		{
        		Long lCodMedida = (Long)keyList.nextElement();
        		CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
        		measureData.initAll();
        		measureData.setMeasureCode( lCodMedida );
        		measureData.setIniDate( tsFechaIni );
        		measureData.setEndDate( tsFechaFin );        
        		alMedidasSolicitadas.add( measureData );        		
        	}
    	}
        // Recuperamos los datos de la base de datos de BDI
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn( header.getConn() );
		bdiHeader.setUser( header.getUser() );
		bdiHeader.setLanguage( header.getLanguage() );
		bdiHeader.setProfile( header.getProfile() );
		bdiHeader.setCountry( header.getCountry() );
        
	    Log.getInstance().trace( "CenOpeLigaHelper - " + bdiHeader.getUser() );
	    
        ArrayList alMedidasRecibidas = 
			CenBdiMeasureReadingsHelper.getMeasurementReadings( bdiHeader, alMedidasSolicitadas );
		
		// Creamos las estructuras de datos.
		
		int iSize = alMedidasRecibidas.size();
	    if( alMedidasRecibidas != null && iSize > 0 )
	    {
			CenBdiMeasureReadingsValuesData measure = null;
			if( iSize > 0 )
			{
				// The result object is only created when readings exist, which is why the method
				// returns null for an empty day.
				dataConsump = new CenOpeLiGaConsumptionData();
				
		         /* Recuperamos en un Hashtable el factor de conversión de cada unidad */
		     	Hashtable htUnits = new Hashtable();
			    // Recuperamos las magnitudes de las unidades y sus unidades base.
		       	Hashtable htMagnituds = new Hashtable();
		       	Hashtable htMagBase = new Hashtable();
			    // Loads factors, unit magnitudes and magnitude base units once, before the loop,
			    // because each reading is converted with them.
			    unitConversionFactor( header, htUnits, htMagnituds, htMagBase );
				for (int i = 0; i < iSize; i++)
				{
					measure = (CenBdiMeasureReadingsValuesData)alMedidasRecibidas.get( i );
					Long lCodMedida = new Long( measure.getMeasureCode() );
					// The unit comes from the measure configuration looked up by code, not from
					// the reading, so every reading of a measure is converted with the same
					// factor.
					Long lCodUnidad = ((CenOpeLiGaMeasureData)hsMedidasSolicitadas.get( lCodMedida ) ).getCodUnidad(); 
					Long lCodMagnitud = (Long)htMagnituds.get( lCodUnidad );
					tsFecHorVal = measure.getMeasureDate();
					// The value is divided by the configured unit's factor; with a factor of 1000,
					// a reading of 3500 is stored as 3.5.
					double dValue = convertValuesToBasicUnit( htUnits, lCodUnidad, measure.getValue() );
					String sDesMed = (( CenOpeLiGaMeasureData ) hsMedidasSolicitadas.get( lCodMedida ) ).getDesMedida();
					//De las medidas horarias obtenemos su posicion en el array y lo guardamos en un objeto a parte.
					//Igualmente podemos obtener los datos de los gases del consumo medio anual.
					iPosition = dataConsump.getPositionMeasure( sDesMed );
					//Posicion del array
					if( iPosition > -1 )
					{
						// Obtengo el tipo de gas
						iTipoGas = dataConsump.getTipogas( iPosition );
						if( iTipoGas > -1 )
						{
							// After conversion the stored unit is replaced by the base unit of the
							// measure's magnitude, so the value and its unit code agree.
							lCodUnidad = ( Long )htMagBase.get ( lCodMagnitud );
							dataMeasure = new CenOpeLiGaMeasureData();
							dataMeasure.setFecha(tsFecHorVal);
							dataMeasure.setValor(dValue);
							dataMeasure.setDesMedida(sDesMed);
							dataMeasure.setCodMedida(lCodMedida);
							dataMeasure.setCodUnidad(lCodUnidad);
							dataMeasure.setCodMagnitud(lCodMagnitud);
							dataConsump.addMeasureData( dataMeasure, iPosition, iTipoGas );
						}
						else
						{
							// A description that has a slot but no gas type also aborts the whole
							// call, discarding everything gathered so far.
							throw new BusinessRuleException(
								((CenOpeResourceBundle)header.getErrBundle()).getString( "MeasurementsNotConfig" ), -100L);
						}
					}
					else
					{
						throw new BusinessRuleException(
							((CenOpeResourceBundle)header.getErrBundle()).getString( "MeasurementsNotConfig" ), -100L);	
					}
				}
			}
	    }
	    // Devolvemos los datos si existen.
	    return dataConsump;
	}

	/**
	 * Returns the auxiliary consumption readings for the day given by dataIn as a flat list with
	 * one entry per reading. Values stay in their original unit and carry that unit's description.
	 * The list is empty, never null, when no readings arrive. Exactly iNUM_CONSUMP_AUX measures
	 * must be configured, otherwise MeasurementsNotConfig is thrown.
	 */
	public ArrayList getAuxData( CenOpeRqHeaderData header, 
			ResourceBundle errorBundle, CenOpeLiGaGeneralData dataIn )
	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException,
	BusinessRuleException
	{
		SimpleDateFormat DayFormat = new SimpleDateFormat( "yyyy-MM-dd" );

		java.util.Calendar cal = java.util.Calendar.getInstance();
		String sCodGrupo = String.valueOf( dataIn.getCodGrupo() );		
		Timestamp tsFechaIni = null;
		Timestamp tsFechaFin = null;	
		Timestamp tsFecHorVal = null;	
		CenOpeLiGaMeasureData dataMeasure = null;
		//Posicion en el array de los datos.
		int iPosition = 0;
		//Tipo de gas para separar en el caso de las lecturas anuales.
		int iTipoGas = 0;
		ArrayList arSalida = new ArrayList();	
		CenbdtRefCodParam refCodParam = null;
		// Same period lookup as getConsumption: record 15 must carry a code.
		refCodParam = CenbdtRefCodParam.read( header.getConn(), 15L );
		String sCodPeriod = refCodParam.getCodigo(); 
		if( sCodPeriod == null )
		{
			throw new BusinessRuleException(
				((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100L);	
		}
				    	
		// Establecemos la fecha inicial en las 00:00 del día indicado y la final
		// en las 23:59 del mismo día.
		Timestamp tsFecHorRef = new Timestamp( dataIn.getFechaIni().getTime() );
		// Same window as getConsumption: midnight of the given day through 23:59.
		String sFecHorAux = DayFormat.format( tsFecHorRef );
		tsFecHorRef = Timestamp.valueOf( sFecHorAux + " 00:00:00.0" );
		tsFechaIni = tsFecHorRef;
		cal.setTime( new java.util.Date( tsFecHorRef.getTime() ) );
		cal.add( Calendar.DATE, 1 );
		cal.add( Calendar.MINUTE, -1 );
		// Fecha final
		tsFechaFin = new Timestamp( cal.getTime().getTime() );
		        
		// Medidas auxiliares de consumo.
		String sCodUtilizacion = _sCOD_CONS_AUX;
       
		// Obtenemos la lista de medidas solicitadas
		ArrayList alMedidasSolicitadas = new ArrayList();
		Hashtable hsMedidasSolicitadas = new Hashtable();
   	
		// A single lookup is made, so the count check compares the table against iNUM_CONSUMP_AUX
		// alone.
		findCodParamMedidas( header, sCodUtilizacion, 
				sCodGrupo, sCodPeriod, tsFechaIni, 
				iNUM_CONSUMP_AUX, hsMedidasSolicitadas, errorBundle );

		// Definición de los datos a recuperar
		if( hsMedidasSolicitadas != null && hsMedidasSolicitadas.size() > 0 )
		{
			Enumeration keyList = hsMedidasSolicitadas.keys();
       	
			while( keyList.hasMoreElements() )
			{
				Long lCodMedida = ( Long )keyList.nextElement();
				CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode( lCodMedida );
				measureData.setIniDate( tsFechaIni );
				measureData.setEndDate( tsFechaFin );        
				alMedidasSolicitadas.add( measureData );        		
			}
		}	   

		// Recuperamos los datos de la base de datos de BDI
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn( header.getConn() );
		bdiHeader.setUser( header.getUser() );
		bdiHeader.setLanguage( header.getLanguage() );
		bdiHeader.setProfile( header.getProfile() );
		bdiHeader.setCountry( header.getCountry() );       
		Log.getInstance().trace( "CenOpeLigaHelper - " + bdiHeader.getUser() );
       
		ArrayList alMedidasRecibidas =
			CenBdiMeasureReadingsHelper.getMeasurementReadings( bdiHeader, alMedidasSolicitadas );
       	
		int iSize = alMedidasRecibidas.size();
		if( alMedidasRecibidas != null && iSize > 0 )
		{
			CenBdiMeasureReadingsValuesData measure = null;
			if( iSize > 0 )
			{
				/* Recuperamos en un Hashtable la descripción de cada unidad */
				Hashtable htUnits = new Hashtable();
				// Only unit descriptions are loaded here; no factors are read because these values
				// are not converted.
				unitDetail( header, htUnits );
				for (int i = 0; i < iSize; i++)
				{
					measure = (CenBdiMeasureReadingsValuesData)
						alMedidasRecibidas.get( i );
					Long lCodMedida = new Long( measure.getMeasureCode() );
					Long lCodUnidad = ((CenOpeLiGaMeasureData)hsMedidasSolicitadas.get( lCodMedida) ).getCodUnidad();
					// A unit missing from the description table yields a null description instead
					// of an error.
					String sDesUni = ( String )htUnits.get( lCodUnidad );
					tsFecHorVal = measure.getMeasureDate();
					// The raw reading value is kept, so any unit conversion is left to the caller.
					double dValue = measure.getValue();
					String sDesMed = (( CenOpeLiGaMeasureData ) hsMedidasSolicitadas.get( lCodMedida ) ).getDesMedida();
					dataMeasure = new CenOpeLiGaMeasureData();
					dataMeasure.setFecha(tsFecHorVal);
					dataMeasure.setValor(dValue);
					dataMeasure.setDesMedida(sDesMed);
					dataMeasure.setCodMedida(lCodMedida);

					dataMeasure.setCodUnidad(lCodUnidad);
					dataMeasure.setDesMedidaBDM(sDesUni);

					arSalida.add( dataMeasure );
				}
			}
		}
		// Devolvemos los datos si existen.
		return arSalida;
	}

	/**
	 * Groups energy-balance readings by measurement time: each distinct timestamp maps to one
	 * CenOpeLiGaPlantBalMagnitudeData holding, per measure description, the value converted to
	 * base units. Unlike the day methods, it uses the start and end from dataIn exactly as given.
	 * Two lookups must total 54 measures, 18 from the daily set. Returns null when no readings
	 * arrive.
	 */
	public Hashtable getPlantBal( CenOpeRqHeaderData header, 
			ResourceBundle errorBundle, CenOpeLiGaGeneralData dataIn )
	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException, 
	BusinessRuleException 
	{
		String sCodGrupo = String.valueOf( dataIn.getCodGrupo() );
		Timestamp tsFechaIni = dataIn.getFechaIni();
		Timestamp tsFechaFin = dataIn.getFechaFin();
				    	
		CenbdtRefCodParam refCodParam = null;
		refCodParam = CenbdtRefCodParam.read( header.getConn(), 15L );
		String sCodPeriod = refCodParam.getCodigo(); 
		if( sCodPeriod == null )
		{
			throw new BusinessRuleException(
					((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100L);	
		}
        
		String sCodUtilizacion = "LG_BAL_ENE_D";
	
		CenOpeLiGaHelper helper = new CenOpeLiGaHelper();
		// Obtenemos la lista de tipos de elementos solicitados
		ArrayList alMedidasSolicitadas = new ArrayList();
		Hashtable hsMedidasSolicitadas = new Hashtable();
	    	
		helper.findCodParamMedidas( header, sCodUtilizacion, sCodGrupo, 
				sCodPeriod, tsFechaIni, 18, hsMedidasSolicitadas, errorBundle );

		// As in getConsumption, a period other than 0 or 1 repeats the daily set and fails on
		// duplicates if that query returns rows.
		if( dataIn.getPeriodo() == 0 )
		{
			sCodUtilizacion = "LG_BAL_ENE_C";
		}
		else if( dataIn.getPeriodo() == 1 )
		{
			sCodUtilizacion = "LG_BAL_ENE_L";
		}

		helper.findCodParamMedidas( header, sCodUtilizacion,
			sCodGrupo, sCodPeriod, tsFechaIni, 54, hsMedidasSolicitadas, errorBundle );
		
		// Definición de los datos a recuperar
		if( hsMedidasSolicitadas != null && hsMedidasSolicitadas.size() > 0 )
		{
			Enumeration keyList = hsMedidasSolicitadas.keys();
			while( keyList.hasMoreElements() )
			{
				Long lCodMedida = ( Long )keyList.nextElement();
				CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode( lCodMedida );
				measureData.setIniDate( tsFechaIni );
				measureData.setEndDate( tsFechaFin );        
				alMedidasSolicitadas.add( measureData );        		
			}
		}
		// Recuperamos los datos de la base de datos de BDI
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn( header.getConn() );
		bdiHeader.setUser( header.getUser() );
		bdiHeader.setLanguage( header.getLanguage() );
		bdiHeader.setProfile( header.getProfile() );
		bdiHeader.setCountry( header.getCountry() );
        
		Log.getInstance().trace( "CenOpeLigaHelper - " + bdiHeader.getUser() );
				    
		java.util.List alMedidasRecibidas = 
				CenBdiMeasureReadingsHelper.getMeasurementReadings( bdiHeader, alMedidasSolicitadas );
		
		Hashtable htMedidasRecibidas = null;
		
		// Creamos las estructuras de datos
		if( alMedidasRecibidas != null && alMedidasRecibidas.size() > 0 )
		{			
			// Ordenamos la lista de mediciones en orden creciente con respecto
			// a su fecha por medio del método "orderDataList()"		
			orderDataList( alMedidasRecibidas, errorBundle );
			
			// Calculamos el número de días entre los dos instantes seleccionados
			Long lNumDays = DateHelper.getNumDaysBetweenDates( tsFechaIni, tsFechaFin );
			
			// Creamos un Hashtable del numero de dias que hay entre los dos instantes seleccionados	
			htMedidasRecibidas = new Hashtable( ( int )lNumDays.longValue() );
			
			CenBdiMeasureReadingsValuesData measure = null;	
			Timestamp tsFechaOld = null;		
			// Seeding with the first reading's date makes the first iteration compare equal, so no
			// empty object is stored before any values are added.
			Timestamp tsFechaNew = 
					( ( CenBdiMeasureReadingsValuesData ) alMedidasRecibidas.get( 0 ) ).getMeasureDate();
			CenOpeLiGaPlantBalMagnitudeData magnitude = new CenOpeLiGaPlantBalMagnitudeData();
			// Hacemos una pequeña optimización.
			int iSize = alMedidasRecibidas.size();
			
			if ( iSize > 0 )
			{
				/* Recuperamos en un Hashtable el factor de conversión de cada unidad */
				Hashtable htUnits = new Hashtable();
				// The two-argument factor loader is enough here because the unit stays as
				// configured and is not swapped for a base unit.
				unitConversionFactor( header, htUnits );
				for( int i = 0; i < iSize; i++ )
				{
					// Obtenemos todas las mediciones, y por cada medición guardamos su valor
					measure = ( CenBdiMeasureReadingsValuesData )alMedidasRecibidas.get( i );
					// Guardamos el valor de la fecha antes de obtener una nueva mediación 
					tsFechaOld = tsFechaNew;
					// Actualizamos el valor de la fecha
					tsFechaNew = measure.getMeasureDate();
					// Al cambiar de fecha pasamos el objeto mediciones al Hashtable
					if( !tsFechaOld.equals( tsFechaNew ) )
					{
						// The finished group is stored under the previous timestamp when the date
						// changes. For readings at T1, T1 and T2, the T1 object holds two values
						// and is stored when T2 arrives.
						htMedidasRecibidas.put( tsFechaOld, magnitude );
						magnitude = new CenOpeLiGaPlantBalMagnitudeData();
					}								
					Long lCodMedida = new Long ( measure.getMeasureCode() );
					double dValue = convertValuesToBasicUnit( htUnits,
						( ( CenOpeLiGaMeasureData )hsMedidasSolicitadas.get( lCodMedida ) ).getCodUnidad(), measure.getValue() );
					// Obtenemos el código de la medida
					String sCodMedida = (( CenOpeLiGaMeasureData)hsMedidasSolicitadas.get( lCodMedida ) ).getDesMedida();
					// Values are keyed by measure description inside each group, so two measures
					// sharing a description would overwrite each other.
					magnitude.setData( sCodMedida, dValue );
				}
				// The last group never meets a date change, so it is stored after the loop.
				htMedidasRecibidas.put( tsFechaNew, magnitude );
			}
		}
		// Devolvemos los datos si existen
		return htMedidasRecibidas;	      
	}

	
	/**
	 * Same grouping as getPlantBal over the given start and end, but only the 18 daily balance
	 * measures are requested. There is no period-dependent second set, so dataIn's period is not
	 * read.
	 */
	public Hashtable getPlantBalInterval( CenOpeRqHeaderData header, 
			ResourceBundle errorBundle, CenOpeLiGaGeneralData dataIn )
	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException, 
	BusinessRuleException 
	{
		String sCodGrupo = String.valueOf( dataIn.getCodGrupo() );
		Timestamp tsFechaIni = dataIn.getFechaIni();
		Timestamp tsFechaFin = dataIn.getFechaFin();
				    	
		CenbdtRefCodParam refCodParam = null;
		refCodParam = CenbdtRefCodParam.read( header.getConn(), 15L );
		String sCodPeriod = refCodParam.getCodigo(); 
		if( sCodPeriod == null )
		{
			throw new BusinessRuleException(
					((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100L);	
		}
        
		String sCodUtilizacion = "LG_BAL_ENE_D";
	
		CenOpeLiGaHelper helper = new CenOpeLiGaHelper();
		// Obtenemos la lista de tipos de elementos solicitados
		ArrayList alMedidasSolicitadas = new ArrayList();
		Hashtable hsMedidasSolicitadas = new Hashtable();
	    	
		// With a single lookup, the count check requires exactly 18 daily measures.
		helper.findCodParamMedidas( header, sCodUtilizacion, sCodGrupo, 
				sCodPeriod, tsFechaIni, 18, hsMedidasSolicitadas, errorBundle );

		// Definición de los datos a recuperar
		if( hsMedidasSolicitadas != null && hsMedidasSolicitadas.size() > 0 )
		{
			Enumeration keyList = hsMedidasSolicitadas.keys();
			while( keyList.hasMoreElements() )
			{
				Long lCodMedida = ( Long )keyList.nextElement();
				CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode( lCodMedida );
				measureData.setIniDate( tsFechaIni );
				measureData.setEndDate( tsFechaFin );        
				alMedidasSolicitadas.add( measureData );        		
			}
		}
		// Recuperamos los datos de la base de datos de BDI
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn( header.getConn() );
		bdiHeader.setUser( header.getUser() );
		bdiHeader.setLanguage( header.getLanguage() );
		bdiHeader.setProfile( header.getProfile() );
		bdiHeader.setCountry( header.getCountry() );
        
		Log.getInstance().trace( "CenOpeLigaHelper - " + bdiHeader.getUser() );
				    
		java.util.List alMedidasRecibidas = 
				CenBdiMeasureReadingsHelper.getMeasurementReadings(	bdiHeader, alMedidasSolicitadas	);
		
		Hashtable htMedidasRecibidas = null;
		
		// Creamos las estructuras de datos
		if( alMedidasRecibidas != null && alMedidasRecibidas.size() > 0 )
		{			
			// Ordenamos la lista de mediciones en orden creciente con respecto
			// a su fecha por medio del método "orderDataList()"		
			orderDataList( alMedidasRecibidas, errorBundle );
			
			// Calculamos el número de días entre los dos instantes seleccionados
			Long lNumDays = DateHelper.getNumDaysBetweenDates( tsFechaIni, tsFechaFin );
			
			// Creamos un Hashtable del numero de dias que hay entre los dos instantes seleccionados	
			htMedidasRecibidas = new Hashtable( ( int )lNumDays.longValue() );
			
			CenBdiMeasureReadingsValuesData measure = null;	
			Timestamp tsFechaOld = null;		
			Timestamp tsFechaNew = 
					( ( CenBdiMeasureReadingsValuesData ) alMedidasRecibidas.get( 0 ) ).getMeasureDate();
			CenOpeLiGaPlantBalMagnitudeData magnitude = new CenOpeLiGaPlantBalMagnitudeData();
			// Hacemos una pequeña optimización.
			int iSize = alMedidasRecibidas.size();
			
			if ( iSize > 0 )
			{
				/* Recuperamos en un Hashtable el factor de conversión de cada unidad */
				Hashtable htUnits = new Hashtable();
				unitConversionFactor( header, htUnits );
				for( int i = 0; i < iSize; i++ )
				{
					// Obtenemos todas las mediciones, y por cada medición guardamos su valor
					measure = ( CenBdiMeasureReadingsValuesData )
						alMedidasRecibidas.get( i );
					// Guardamos el valor de la fecha antes de obtener una nueva mediación 
					tsFechaOld = tsFechaNew;
					// Actualizamos el valor de la fecha
					tsFechaNew = measure.getMeasureDate();
					// Al cambiar de fecha pasamos el objeto mediciones al Hashtable
					if( !tsFechaOld.equals( tsFechaNew ) )
					{
						// A group is stored under its timestamp once the next reading's time
						// differs; the loop logic matches getPlantBal.
						htMedidasRecibidas.put( tsFechaOld, magnitude );
						magnitude = new CenOpeLiGaPlantBalMagnitudeData();
					}								
					Long lCodMedida = new Long ( measure.getMeasureCode() );
					double dValue = convertValuesToBasicUnit( htUnits,
						( ( CenOpeLiGaMeasureData )hsMedidasSolicitadas.get( lCodMedida ) ).getCodUnidad(), measure.getValue() );
					// Obtenemos el código de la medida
					String sCodMedida = (( CenOpeLiGaMeasureData)hsMedidasSolicitadas.get( lCodMedida ) ).getDesMedida();
					magnitude.setData( sCodMedida, dValue );
				}
				// The final group is flushed after the loop, as no later date change stores it.
				htMedidasRecibidas.put( tsFechaNew, magnitude );
			}
		}
		// Devolvemos los datos si existen
		return htMedidasRecibidas;	      
	}

	
	/**
     * El método interno <code>orderDataList</code> ordena la lista de
     * valores de medida "MeasurementValuesData" ascendentemente según su fecha.
     */
    private void orderDataList ( List lstValuesData, ResourceBundle errorBundle ) 
    	throws BusinessRuleException 
	{
        // Obtenemos la instancia del Log para registrar posibles errores.
        Log log = Log.getInstance();

        // Traza
        log.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del m\u00e9todo orderValuesDataList");

        // Ordering is delegated to the comparator; Collections.sort is stable, so readings with
        // equal dates keep their relative order.
        CenOpeMeasureValuesDataComparator objComparator = new CenOpeMeasureValuesDataComparator();

        try
        {
            // The list is sorted in place, so the caller's list is reordered.
            Collections.sort(lstValuesData, objComparator);
        }
        catch (ClassCastException e)
        {
        	// A ClassCastException from the comparator means an element is not a reading object.
        	// It is logged and then reported as a business error.
        	log.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            // errorBundle must be a CenBdiResourceBundle; any other bundle type throws
            // ClassCastException here, outside the try, instead of the business error.
            throw new BusinessRuleException(
            	((CenBdiResourceBundle)errorBundle).getString("BadMeasureReadingObjectsToSort"), -100);
        }

        // Traza
        log.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Listas ordenadas");
    }


	/** Obtiene si el nodo está validado para la fecha indicada
	 * @param header cabecera con la conexión a la base de datos
	 * @param sCodNodoAsociado código del nodo asociado
	 * @param dFecHorIni dia y hora inicial 
	 * @return <code>int</code> si tiene datos para esa fecha
	 */
	public int isDateValidated( CenRqHeaderData header, String sCodNodoAsociado,
			java.util.Date dFecHorIni, ResourceBundle errorBundle )
	throws SQLException, BusinessRuleException
	{
		// Returns 1 when at least one validation row matches the node and day, otherwise 0.
		int iHourIni = 0, iMinIni = 0, iNumValidated = 0;
		// El código de nodo se concatena en la sentencia sql: sólo se admiten valores numéricos.
		if ( sCodNodoAsociado == null || !sCodNodoAsociado.trim().matches( "-?\\d+" ) )
		{
			// A null or non-integer node code returns 0 without querying, because the code is
			// concatenated into the SQL text.
			return iNumValidated;
		}
		Calendar calFecHorInc = Calendar.getInstance();
		calFecHorInc.setTime( dFecHorIni );
		// Formateamos la fecha como cadena y la incluimos en la sentencia sql.
		SimpleDateFormat sdfFormat = new SimpleDateFormat( sVAL_DATE_FORMAT );
		// The day is written as dd/MM/yyyy and read back with the matching DD/MM/YYYY mask, so
		// TO_DATE yields midnight of that day and drops the time of dFecHorIni.
		String sFecHorVal =  " TO_DATE('" + sdfFormat.format(
				calFecHorInc.getTime() ) + "', '" + sVAL_DATE_FORMAT_SQL + "')"; 			

		// The equality test against a midnight value matches only rows whose FEC_HOR_VAL_TS is
		// exactly 00:00:00 of that day.
		String sWhere = "COD_NODO_ASOCIADO = " + sCodNodoAsociado.trim() + " AND FEC_HOR_VAL_TS = "+
			sFecHorVal;
		// A null sort clause asks for no ordering; only the row count matters here.
		String sSort = null;
		Vector vResult = CenopeProdValidacion.search( header.getConn(), sWhere, sSort );
		if ( vResult.size() > 0 )
		{
			// Any number of matching rows collapses to 1.
			iNumValidated = 1;
		}
		return iNumValidated;
	}

}
