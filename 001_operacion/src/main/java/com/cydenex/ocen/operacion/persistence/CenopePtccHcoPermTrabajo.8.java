package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One row of CENOPE_PTCC_HCO_PERM_TRABAJO, keyed by ID_HCO_PERM_TRABAJO. The OPTIMIST_LOCK column
 * is checked on delete to detect a row changed or removed since it was read.
 */
public class CenopePtccHcoPermTrabajo
{
	// Fields
	private long idHcoPermTrabajo;
	/**
	 * Each column has a value field and a Null flag. The flag starts true, and loadResultSet sets
	 * it from wasNull, because a primitive long or boolean reads as 0 or false for SQL NULL and
	 * cannot show that the column was empty.
	 */
	private boolean idHcoPermTrabajoNull = true;
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private String codPermTrabajo;
	private boolean codPermTrabajoNull = true;
	private long codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private long codElemento;
	private boolean codElementoNull = true;
	private String itemElemento;
	private boolean itemElementoNull = true;
	private Date fecHorSolicitud;
	private boolean fecHorSolicitudNull = true;
	private long idEstado;
	private boolean idEstadoNull = true;
	private String codSolicitante;
	private boolean codSolicitanteNull = true;
	private String codArea;
	private boolean codAreaNull = true;
	private Date fecHorIni;
	private boolean fecHorIniNull = true;
	private long duracion;
	private boolean duracionNull = true;
	private boolean indDescargo;
	private boolean indDescargoNull = true;
	private long idDeinTiposDesc;
	private boolean idDeinTiposDescNull = true;
	private boolean indPruebas;
	private boolean indPruebasNull = true;
	private boolean indRiesgosEsp;
	private boolean indRiesgosEspNull = true;
	private String codRiesgoEsp;
	private boolean codRiesgoEspNull = true;
	private String alcance;
	private boolean alcanceNull = true;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private String otros;
	private boolean otrosNull = true;
	private String codEjecutor;
	private boolean codEjecutorNull = true;
	private String desEjecutor;
	private boolean desEjecutorNull = true;
	private String otInterface;
	private boolean otInterfaceNull = true;
	private String codSupervisor;
	private boolean codSupervisorNull = true;
	private boolean generico;
	private boolean genericoNull = true;
	private String elementDesc;
	private boolean elementDescNull = true;
	private String codAreaEjec;
	private boolean codAreaEjecNull = true;
	private String desAreaEjec;
	private boolean desAreaEjecNull = true;
	private boolean copiaSolicitante;
	private boolean copiaSolicitanteNull = true;
	private boolean indDescargado;
	private boolean indDescargadoNull = true;
	private boolean indTierra;
	private boolean indTierraNull = true;
	private long tomasTierra;
	private boolean tomasTierraNull = true;
	private long pruebasAut;
	private boolean pruebasAutNull = true;
	private long descargoAut;
	private boolean descargoAutNull = true;
	private String elementosAdicionales;
	private boolean elementosAdicionalesNull = true;
	private long ejecutorExterno;
	private boolean ejecutorExternoNull = true;
	private String otrasCondiciones;
	private boolean otrasCondicionesNull = true;
	private String codAreaSupervisor;
	private boolean codAreaSupervisorNull = true;
	private String elemAdicAutorizante;
	private boolean elemAdicAutorizanteNull = true;
	private long numDiasDev;
	private boolean numDiasDevNull = true;
	private long idPtccTipo;
	private boolean idPtccTipoNull = true;
	private boolean auxiliar;
	private boolean auxiliarNull = true;
	private boolean otExterna;
	private boolean otExternaNull = true;
	private Date fechaFinAcordada;
	private boolean fechaFinAcordadaNull = true;
	private long devDiaria;
	private boolean devDiariaNull = true;
	private long devFinde;
	private boolean devFindeNull = true;
	private boolean sistemasControl;
	private boolean sistemasControlNull = true;
	private boolean remotasTelec;
	private boolean remotasTelecNull = true;
	private boolean comunicaciones;
	private boolean comunicacionesNull = true;
	private boolean descDelegado;
	private boolean descDelegadoNull = true;
	private String comprobCcph;
	private boolean comprobCcphNull = true;
	private long numZonasTrab;
	private boolean numZonasTrabNull = true;
	private String motivoAplaz;
	private boolean motivoAplazNull = true;
	private String tramitacion;
	private boolean tramitacionNull = true;
	private String observacion;
	private boolean observacionNull = true;
	private String observProgram;
	private boolean observProgramNull = true;
	private boolean indMobile;
	private boolean indMobileNull = true;
	private String accion;
	private boolean accionNull = true;
	private String tabletOrigen;
	private boolean tabletOrigenNull = true;
	private String tabletDestino;
	private boolean tabletDestinoNull = true;
	private String observaciones;
	private boolean observacionesNull = true;
	private long userDestino;
	private boolean userDestinoNull = true;
	private long userOrigen;
	private boolean userOrigenNull = true;
	private String agenteDesc;
	private boolean agenteDescNull = true;
	private Date fechaDescarga;
	private boolean fechaDescargaNull = true;
	private boolean autorizadoElectr;
	private boolean autorizadoElectrNull = true;
	private boolean modMobile;
	private boolean modMobileNull = true;
	private String codHro;
	private boolean codHroNull = true;

	/**
	 * Delete the current CenopePtccHcoPermTrabajo from database.
	 * 
	 * @param _connection - The database connection.
	 * @return true if successful.
	 * @throws SQLException - An SQL error.
	 * @throws GcgcCorruptedRegisterException - Updated row count = 0 (the record was deleted or modified by someone else).
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex;

		iIndex = 1;
		try
		{
			// The row is matched on both its key and the OPTIMIST_LOCK value held in this object.
			// If another change has altered the lock or removed the row since it was loaded,
			// nothing matches.
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_HCO_PERM_TRABAJO=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, idHcoPermTrabajo);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
      // When no row matches, GcgcCorruptedRegisterException is thrown, setModifiedFlags is skipped
      // and the finally block still closes the statement.
      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_PERM_TRABAJO");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		// This is reached only after at least one row has been deleted.
		setModifiedFlags();

		return true;
	}

	/**
	 * Read a CenopePtccHcoPermTrabajo from database.
	 * 
	 * @param _connection - The database connection.
	 * @param _idHcoPermTrabajo
	 * @return a new CenopePtccHcoPermTrabajo if found or null in other case.
	 * @throws SQLException - An SQL error.
	 */
	public static CenopePtccHcoPermTrabajo read(Connection _connection, long _idHcoPermTrabajo) throws SQLException
	{
		CenopePtccHcoPermTrabajo refCenopePtccHcoPermTrabajo = new CenopePtccHcoPermTrabajo();
		PreparedStatement ps = null;
		int iIndex;

		iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_HCO_PERM_TRABAJO=?");
		ps.setLong(iIndex, _idHcoPermTrabajo);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// ID_HCO_PERM_TRABAJO identifies one row, so only the first row is read. When no row
		// matches, null is returned instead of an empty object.
		if (rs.next())
			refCenopePtccHcoPermTrabajo.loadResultSet(rs);
		else
			refCenopePtccHcoPermTrabajo = null;
		// Closing the statement also closes the result set it produced.
		ps.close();

		return refCenopePtccHcoPermTrabajo;
	}

	/**
	 * Load the object with a resulset fetched.
	 * 
	 * @param _rs - A result set pointing to the record to get..
	 * @throws SQLException - Any exception from getXXX methods.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idHcoPermTrabajo = _rs.getLong("ID_HCO_PERM_TRABAJO");
		idHcoPermTrabajoNull = _rs.wasNull();
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		codPermTrabajo = _rs.getString("COD_PERM_TRABAJO");
		codPermTrabajoNull = _rs.wasNull();
		codNodoAsociado = _rs.getLong("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = _rs.wasNull();
		codElemento = _rs.getLong("COD_ELEMENTO");
		codElementoNull = _rs.wasNull();
		itemElemento = _rs.getString("ITEM_ELEMENTO");
		itemElementoNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_SOLICITUD")!=null)
			fecHorSolicitud = new Date(_rs.getDate("FEC_HOR_SOLICITUD").getTime());
		else
			fecHorSolicitud = null;
		// The wasNull check has to come right after the last getter for this column. In the
		// non-null branch that is the second getDate call, and in the null branch the first.
		// Either way it reports on FEC_HOR_SOLICITUD, and the same holds for every date column
		// below.
		fecHorSolicitudNull = _rs.wasNull();
		idEstado = _rs.getLong("ID_ESTADO");
		idEstadoNull = _rs.wasNull();
		codSolicitante = _rs.getString("COD_SOLICITANTE");
		codSolicitanteNull = _rs.wasNull();
		codArea = _rs.getString("COD_AREA");
		codAreaNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_INI")!=null)
			fecHorIni = new Date(_rs.getDate("FEC_HOR_INI").getTime());
		else
			fecHorIni = null;
		fecHorIniNull = _rs.wasNull();
		duracion = _rs.getLong("DURACION");
		duracionNull = _rs.wasNull();
		indDescargo = _rs.getBoolean("IND_DESCARGO");
		indDescargoNull = _rs.wasNull();
		idDeinTiposDesc = _rs.getLong("ID_DEIN_TIPOS_DESC");
		idDeinTiposDescNull = _rs.wasNull();
		indPruebas = _rs.getBoolean("IND_PRUEBAS");
		indPruebasNull = _rs.wasNull();
		indRiesgosEsp = _rs.getBoolean("IND_RIESGOS_ESP");
		indRiesgosEspNull = _rs.wasNull();
		codRiesgoEsp = _rs.getString("COD_RIESGO_ESP");
		codRiesgoEspNull = _rs.wasNull();
		alcance = _rs.getString("ALCANCE");
		alcanceNull = _rs.wasNull();
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT")!=null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		otros = _rs.getString("OTROS");
		otrosNull = _rs.wasNull();
		codEjecutor = _rs.getString("COD_EJECUTOR");
		codEjecutorNull = _rs.wasNull();
		desEjecutor = _rs.getString("DES_EJECUTOR");
		desEjecutorNull = _rs.wasNull();
		otInterface = _rs.getString("OT_INTERFACE");
		otInterfaceNull = _rs.wasNull();
		codSupervisor = _rs.getString("COD_SUPERVISOR");
		codSupervisorNull = _rs.wasNull();
		generico = _rs.getBoolean("GENERICO");
		genericoNull = _rs.wasNull();
		elementDesc = _rs.getString("ELEMENT_DESC");
		elementDescNull = _rs.wasNull();
		codAreaEjec = _rs.getString("COD_AREA_EJEC");
		codAreaEjecNull = _rs.wasNull();
		desAreaEjec = _rs.getString("DES_AREA_EJEC");
		desAreaEjecNull = _rs.wasNull();
		copiaSolicitante = _rs.getBoolean("COPIA_SOLICITANTE");
		copiaSolicitanteNull = _rs.wasNull();
		indDescargado = _rs.getBoolean("IND_DESCARGADO");
		indDescargadoNull = _rs.wasNull();
		indTierra = _rs.getBoolean("IND_TIERRA");
		indTierraNull = _rs.wasNull();
		tomasTierra = _rs.getLong("TOMAS_TIERRA");
		tomasTierraNull = _rs.wasNull();
		pruebasAut = _rs.getLong("PRUEBAS_AUT");
		pruebasAutNull = _rs.wasNull();
		descargoAut = _rs.getLong("DESCARGO_AUT");
		descargoAutNull = _rs.wasNull();
		elementosAdicionales = _rs.getString("ELEMENTOS_ADICIONALES");
		elementosAdicionalesNull = _rs.wasNull();
		ejecutorExterno = _rs.getLong("EJECUTOR_EXTERNO");
		ejecutorExternoNull = _rs.wasNull();
		otrasCondiciones = _rs.getString("OTRAS_CONDICIONES");
		otrasCondicionesNull = _rs.wasNull();
		codAreaSupervisor = _rs.getString("COD_AREA_SUPERVISOR");
		codAreaSupervisorNull = _rs.wasNull();
		elemAdicAutorizante = _rs.getString("ELEM_ADIC_AUTORIZANTE");
		elemAdicAutorizanteNull = _rs.wasNull();
		numDiasDev = _rs.getLong("NUM_DIAS_DEV");
		numDiasDevNull = _rs.wasNull();
		idPtccTipo = _rs.getLong("ID_PTCC_TIPO");
		idPtccTipoNull = _rs.wasNull();
		auxiliar = _rs.getBoolean("AUXILIAR");
		auxiliarNull = _rs.wasNull();
		otExterna = _rs.getBoolean("OT_EXTERNA");
		otExternaNull = _rs.wasNull();
		if (_rs.getDate("FECHA_FIN_ACORDADA")!=null)
			fechaFinAcordada = new Date(_rs.getDate("FECHA_FIN_ACORDADA").getTime());
		else
			fechaFinAcordada = null;
		fechaFinAcordadaNull = _rs.wasNull();
		devDiaria = _rs.getLong("DEV_DIARIA");
		devDiariaNull = _rs.wasNull();
		devFinde = _rs.getLong("DEV_FINDE");
		devFindeNull = _rs.wasNull();
		sistemasControl = _rs.getBoolean("SISTEMAS_CONTROL");
		sistemasControlNull = _rs.wasNull();
		remotasTelec = _rs.getBoolean("REMOTAS_TELEC");
		remotasTelecNull = _rs.wasNull();
		comunicaciones = _rs.getBoolean("COMUNICACIONES");
		comunicacionesNull = _rs.wasNull();
		descDelegado = _rs.getBoolean("DESC_DELEGADO");
		descDelegadoNull = _rs.wasNull();
		comprobCcph = _rs.getString("COMPROB_CCPH");
		comprobCcphNull = _rs.wasNull();
		numZonasTrab = _rs.getLong("NUM_ZONAS_TRAB");
		numZonasTrabNull = _rs.wasNull();
		motivoAplaz = _rs.getString("MOTIVO_APLAZ");
		motivoAplazNull = _rs.wasNull();
		tramitacion = _rs.getString("TRAMITACION");
		tramitacionNull = _rs.wasNull();
		observacion = _rs.getString("OBSERVACION");
		observacionNull = _rs.wasNull();
		observProgram = _rs.getString("OBSERV_PROGRAM");
		observProgramNull = _rs.wasNull();
		indMobile = _rs.getBoolean("IND_MOBILE");
		indMobileNull = _rs.wasNull();
		accion = _rs.getString("ACCION");
		accionNull = _rs.wasNull();
		tabletOrigen = _rs.getString("TABLET_ORIGEN");
		tabletOrigenNull = _rs.wasNull();
		tabletDestino = _rs.getString("TABLET_DESTINO");
		tabletDestinoNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		userDestino = _rs.getLong("USER_DESTINO");
		userDestinoNull = _rs.wasNull();
		userOrigen = _rs.getLong("USER_ORIGEN");
		userOrigenNull = _rs.wasNull();
		agenteDesc = _rs.getString("AGENTE_DESC");
		agenteDescNull = _rs.wasNull();
		if (_rs.getDate("FECHA_DESCARGA")!=null)
			fechaDescarga = new Date(_rs.getDate("FECHA_DESCARGA").getTime());
		else
			fechaDescarga = null;
		fechaDescargaNull = _rs.wasNull();
		autorizadoElectr = _rs.getBoolean("AUTORIZADO_ELECTR");
		autorizadoElectrNull = _rs.wasNull();
		modMobile = _rs.getBoolean("MOD_MOBILE");
		modMobileNull = _rs.wasNull();
		codHro = _rs.getString("COD_HRO");
		codHroNull = _rs.wasNull();

		// This runs only after every column has been read, so if a getter throws, the flags are
		// not reset.
		resetModifiedFlags();
	}

	/**
	 * Returns the list of all records matching the search condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _sort - An SQL sort clause.
	 * @return a vector of CenopePtccHcoPermTrabajo found.
	 * @throws SQLException - An SQL error.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query;
		query = "SELECT * FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		// The where and sort texts are placed into the SQL exactly as given, so they must be valid
		// SQL over this table's columns. A null or blank argument leaves its clause out, which
		// makes search return every row, unordered.
		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		if (_sort!=null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";

		// Closing the statement at the end also closes ls_rs, and every row has already been
		// copied into the vector by then.
		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePtccHcoPermTrabajoes = new Vector();
		while (ls_rs.next())
		{
			CenopePtccHcoPermTrabajo myCenopePtccHcoPermTrabajo = new CenopePtccHcoPermTrabajo();
			myCenopePtccHcoPermTrabajo.loadResultSet(ls_rs);
			myCenopePtccHcoPermTrabajoes.addElement(myCenopePtccHcoPermTrabajo);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopePtccHcoPermTrabajoes;
	}

	/**
	 * Returns all records matching the search condition in an iterator.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _sort - An SQL sort clause.
	 * @return an iterator of CenopePtccHcoPermTrabajo found.  Don't forget to close it after use.
	 * @throws SQLException - An SQL error.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query;
		query = "SELECT * FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		if (_sort!=null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The iterator takes over the result set and its statement, which are not closed here. The
		// caller must call close on the iterator, which closes both.
		ISQLIterator itCenopePtccHcoPermTrabajoes = new SQLIterator(ls_rs);

		return itCenopePtccHcoPermTrabajoes;
	}

	/**
	 * Return the number of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @return the number of records matching.
	 * @throws SQLException - An SQL error.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query;
		query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		// COUNT(*) always returns exactly one row, so next is called without checking its result.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Return the result of the sumatory on a column of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _columnName
	 * @return the result of the calculation; 0 if the sum is null.
	 * @throws SQLException - An SQL error.
	 */
	@SuppressWarnings("unused")
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query;
		query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		// SUM over no matching rows gives SQL NULL, and getDouble returns 0 for it. The result is
		// therefore 0 both for "no rows" and for a real sum of 0.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Return the result of apply a function on a column of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _columnName - The column to apply the function to.
	 * @param _function - The SQL function to be applied.
	 * @return the result of the function; null if no object can be returned.
	 * @throws SQLException - An SQL error.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query;
		query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		// Aggregates without GROUP BY return one row even when nothing matches, and in that case
		// getObject yields null. That null is what the caller receives.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results come back as BigDecimal and are converted to Double, so digits
			// beyond double precision are lost. For example, a MAX of 12.5 is returned as Double
			// 12.5. Timestamp results become java.sql.Date with the same milliseconds, and any
			// other type is returned as the driver gives it.
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date (((Timestamp)obj_result).getTime());
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Return the maximum of a column of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _columnName - The column to apply the function to.
	 * @return the result of the maximum; null if no object can be returned.
	 * @throws SQLException - An SQL error.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Same rules as functionByCriteria: Double for numeric columns, Date for timestamps, and
		// null when no row matches.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Return the minimum of a column of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _columnName - The column to apply the function to.
	 * @return the result of the minimum; null if no object can be returned.
	 * @throws SQLException - An SQL error.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Set a new id to the object. The ID will be created with the default sequence.
	 * 
	 * @param _connection - The database connection.
	 * @throws SQLException - An SQL error.
	 */
	public void newId(Connection _connection)throws SQLException
	{
		// The key is taken from the CENOPE_SEQ_PTCC_HCO_PT sequence through the default generator,
		// using the caller's connection. It only sets the field and writes nothing to the table.
		setIdHcoPermTrabajo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_HCO_PT", getClass().getName(), _connection));
	}

	/**
	 * Set a new id to the object. The ID will be created with the default sequence.
	 * 
	 * @throws SQLException - An SQL error.
	 */
	public void newId()throws SQLException  
	{
		// Borrows a pool connection just to fetch the sequence value. The finally block gives it
		// back even when the fetch throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn!=null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Iterator over the rows of a result set; as data comes from an SQL operation,
	 * its methods throw SQLException.
	 * 
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that next has not yet returned.
		 */
		boolean ne;

		/**
		 * Construtor.
		 * 
		 * @param _rs
		 * @throws SQLException
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// The iterator reads one row ahead. Here it moves to the first row, so hasNext only
			// returns the stored flag and an empty result gives false straight away.
			ne = rs.next();
		}

		/**
		 * Returns if there are more elements.
		 * 
		 * @return true if there are more elements.
		 * @throws SQLException - An SQL error.
		 */
		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Gets the next element.
		 * 
		 * @return the next element.
		 * @throws SQLException - An SQL error.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePtccHcoPermTrabajo myCenopePtccHcoPermTrabajo = new CenopePtccHcoPermTrabajo();
				myCenopePtccHcoPermTrabajo.loadResultSet(rs);
				// The current row is loaded before moving on, since the column getters read the
				// row the cursor is on. Once the last row has been read, ne turns false and a
				// further call to next throws NoSuchElementException.
				ne = rs.next();
				return myCenopePtccHcoPermTrabajo;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Close the iterator. Also closes the statement of the result set.
		 * 
		 * @throws SQLException - An SQL error.
		 */
		@Override
		public void close() throws SQLException
		{
			rs.close();
			rs.getStatement().close();
		}
	}
}
