package com.cydenex.ocen.operacion.persistence;

import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePtccPermTrabajo
{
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
	private long idVersionLaa;
	private boolean idVersionLaaNull = true;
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
	private boolean ordEjecucion;
	private boolean ordEjecucionNull = true;
	private boolean ordLevantamiento;
	private boolean ordLevantamientoNull = true;
	private boolean ordPruebas;
	private boolean ordPruebasNull = true;
	private boolean ordVueltaDesc;
	private boolean ordVueltaDescNull = true;
	private boolean indDescargado;
	private boolean indDescargadoNull = true;
	private boolean indTierra;
	private boolean indTierraNull = true;
	private long tomasTierra;
	private boolean tomasTierraNull = true;
	private Date fecAutorizacion;
	private boolean fecAutorizacionNull = true;
	private String desMediciones;
	private boolean desMedicionesNull = true;
	private String observaciones;
	private boolean observacionesNull = true;
	private long ejecutorExterno;
	private boolean ejecutorExternoNull = true;
	private long descargoAut;
	private boolean descargoAutNull = true;
	private long pruebasAut;
	private boolean pruebasAutNull = true;
	private String elementosAdicionales;
	private boolean elementosAdicionalesNull = true;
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
	private boolean impreso;
	private boolean impresoNull = true;
	private boolean auxiliar;
	private boolean auxiliarNull = true;
	private String permTrAux;
	private boolean permTrAuxNull = true;
	private boolean pruebasLaa;
	private boolean pruebasLaaNull = true;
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

	/**
	 * Deletes the record.
	 */
	
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, idPermTrabajo);
			iIndex ++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) { // register NOT updated => ERROR OPTIMISTIC LOCK
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_PERM_TRABAJO");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads the record.
	 */
	public static CenopePtccPermTrabajo read(java.sql.Connection _connection,long _idPermTrabajo) throws java.sql.SQLException
	{
		CenopePtccPermTrabajo refCenopePtccPermTrabajo = new CenopePtccPermTrabajo();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		// Executing the query
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO=?");
		ps.setLong(iIndex, _idPermTrabajo);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		// Mapping the resultset
		if (rs.next()) {
			refCenopePtccPermTrabajo.loadResultSet(rs);
		} else {
			refCenopePtccPermTrabajo = null;
		}
		ps.close();
		return refCenopePtccPermTrabajo;
	}

	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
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
		if (_rs.getDate("FEC_HOR_SOLICITUD") != null) fecHorSolicitud = new Date(_rs.getTimestamp("FEC_HOR_SOLICITUD").getTime()); else fecHorSolicitud = null;
		fecHorSolicitudNull = _rs.wasNull();
		idEstado = _rs.getLong("ID_ESTADO");
		idEstadoNull = _rs.wasNull();
		codSolicitante = _rs.getString("COD_SOLICITANTE");
		codSolicitanteNull = _rs.wasNull();
		codArea = _rs.getString("COD_AREA");
		codAreaNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_INI") != null) fecHorIni = new Date(_rs.getTimestamp("FEC_HOR_INI").getTime()); else fecHorIni = null;
		fecHorIniNull = _rs.wasNull();
		duracion = _rs.getLong("DURACION");
		duracionNull = _rs.wasNull();
		indDescargo = _rs.getBoolean("IND_DESCARGO");
		indDescargoNull = _rs.wasNull();
		idDeinTiposDesc = _rs.getLong("ID_DEIN_TIPOS_DESC");
		idDeinTiposDescNull = _rs.wasNull();
		idVersionLaa = _rs.getLong("ID_VERSION_LAA");
		idVersionLaaNull = _rs.wasNull();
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
		if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct = null;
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
		ordEjecucion = _rs.getBoolean("ORD_EJECUCION");
		ordEjecucionNull = _rs.wasNull();
		ordLevantamiento = _rs.getBoolean("ORD_LEVANTAMIENTO");
		ordLevantamientoNull = _rs.wasNull();
		ordPruebas = _rs.getBoolean("ORD_PRUEBAS");
		ordPruebasNull = _rs.wasNull();
		ordVueltaDesc = _rs.getBoolean("ORD_VUELTA_DESC");
		ordVueltaDescNull = _rs.wasNull();
		indDescargado = _rs.getBoolean("IND_DESCARGADO");
		indDescargadoNull = _rs.wasNull();
		indTierra = _rs.getBoolean("IND_TIERRA");
		indTierraNull = _rs.wasNull();
		tomasTierra = _rs.getLong("TOMAS_TIERRA");
		tomasTierraNull = _rs.wasNull();
		if (_rs.getDate("FEC_AUTORIZACION") != null) fecAutorizacion = new Date(_rs.getDate("FEC_AUTORIZACION").getTime()); else fecAutorizacion = null;
		fecAutorizacionNull = _rs.wasNull();
		desMediciones = _rs.getString("DES_MEDICIONES");
		desMedicionesNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		ejecutorExterno = _rs.getLong("EJECUTOR_EXTERNO");
		ejecutorExternoNull = _rs.wasNull();
		descargoAut = _rs.getLong("DESCARGO_AUT");
		descargoAutNull = _rs.wasNull();
		pruebasAut = _rs.getLong("PRUEBAS_AUT");
		pruebasAutNull = _rs.wasNull();
		elementosAdicionales = _rs.getString("ELEMENTOS_ADICIONALES");
		elementosAdicionalesNull = _rs.wasNull();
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
		impreso = _rs.getBoolean("IMPRESO");
		impresoNull = _rs.wasNull();
		auxiliar = _rs.getBoolean("AUXILIAR");
		auxiliarNull = _rs.wasNull();
		permTrAux = _rs.getString("PERM_TR_AUX");
		permTrAuxNull = _rs.wasNull();
		pruebasLaa = _rs.getBoolean("PRUEBAS_LAA");
		pruebasLaaNull = _rs.wasNull();
		otExterna = _rs.getBoolean("OT_EXTERNA");
		otExternaNull = _rs.wasNull();
		if (_rs.getDate("FECHA_FIN_ACORDADA") != null) fechaFinAcordada = new Date(_rs.getDate("FECHA_FIN_ACORDADA").getTime()); else fechaFinAcordada = null;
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
		tabletOrigen = _rs.getString("TABLET_ORIGEN");
		tabletOrigenNull = _rs.wasNull();
		tabletDestino = _rs.getString("TABLET_DESTINO");
		tabletDestinoNull = _rs.wasNull();
		userDestino = _rs.getLong("USER_DESTINO");
		userDestinoNull = _rs.wasNull();
		userOrigen = _rs.getLong("USER_ORIGEN");
		userOrigenNull = _rs.wasNull();
		if (_rs.getDate("FECHA_DESCARGA") != null) fechaDescarga = new Date(_rs.getDate("FECHA_DESCARGA").getTime()); else fechaDescarga = null;
		fechaDescargaNull = _rs.wasNull();
		agenteDesc = _rs.getString("AGENTE_DESC");
		agenteDescNull = _rs.wasNull();
		codHro = _rs.getString("COD_HRO");
		codHroNull = _rs.wasNull();
		sistemaOrigen = _rs.getString("SISTEMA_ORIGEN");
		sistemaOrigenNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Searches the records from table by the criteria.
	 */
	
	public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccPermTrabajoes = new Vector();
		while (ls_rs.next()) {
			CenopePtccPermTrabajo myCenopePtccPermTrabajo = new CenopePtccPermTrabajo();
			myCenopePtccPermTrabajo.loadResultSet(ls_rs);
			myCenopePtccPermTrabajoes.addElement(myCenopePtccPermTrabajo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccPermTrabajoes;
	}

	/**
	 * Searches the records from table by the criteria.
	 */
	
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccPermTrabajoes = new CenopePtccPermTrabajo.SQLIterator(ls_rs);
		return itCenopePtccPermTrabajoes;
	}

	/**
	 * Returns the number of registers searching for the criteria.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException
	{
		long ll_recordCount = 0;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns the sumatory of a column searching for the criteria.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		double ld_sumatory = 0;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Returns the function of a column searching for a true criteria.
	 */
	@SuppressWarnings({"deprecation"})
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the maximun of a column searching for a true criteria.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the minimun of a column searching for a true criteria.
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Assigns a new primary key value.
	 */
	 
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException
	{
		this.setIdPermTrabajo(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_PERM_TRABAJO", getClass().getName(), _connection));
	}
	public void newId() throws java.sql.SQLException
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * SQLIterator is a protected class.
	 */
	 
	protected static class SQLIterator implements ISQLIterator
	{
		java.sql.ResultSet rs;
		boolean ne;
		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
		{
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		@Override
		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}

		public Object next() throws java.sql.SQLException
		{
			if (hasNext()) {
				CenopePtccPermTrabajo myCenopePtccPermTrabajo = new CenopePtccPermTrabajo();
				myCenopePtccPermTrabajo.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccPermTrabajo;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws java.sql.SQLException
		{
			this.rs.close();
			this.rs.getStatement().close();
		}

	}

}
