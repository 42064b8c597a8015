package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * CenshpLdDetalle - CENSHP_LD_DETALLE DB Table Persistence Class.
 * <p>
 */
public class CenshpLdDetalle {
	/**
	 * SQL sentence to insert all fields
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO"
			+ " CENSHP_LD_DETALLE(ID_LD_DETALLE,ID_PROCESO,F_LD,FEC_HOR_ACT,COD_USUARIO_ACT,N_EMBARQUE,FECHA_EMBARQUE,FECHA_FLETADO,CONSIGNATARIO,CONSIGNADOR,FLETADOR,EXPORTADOR,BANDERA,CAPITAN,PAIS_PREVIO,PAIS_SIGUIENTE,PUERTO_PREVIO,PUERTO_SIGUIENTE,CODIGO_SCAC,N_PROCESO,ESTADO_LLEGADA,PLAN_PRODUCCION,MOVIL,EXTENSION,TIEMPO_PILOTO,TIEMPO_CONEXION,PERITO,NOTAS,FEC_HOR_CREACION,PROGRAMA_ACT,REPRESENTACION_TERMINAL,INSPECTOR_INDEPENDIENTE,CHARTER_PARTY_DATA,OPTIMIST_LOCK)"
			+ " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * SQL sentence to delete records from table
	 */
	private final static String SQL_DELETE = "DELETE FROM CENSHP_LD_DETALLE" + " WHERE ID_LD_DETALLE=?" + " AND OPTIMIST_LOCK=?";

	/**
	 * SQL sentence to read records from table
	 */
	private final static String SQL_READ = "SELECT" + " * FROM CENSHP_LD_DETALLE" + " WHERE ID_LD_DETALLE=?";

	//******************************************************************************
	//* private vars section
	//******************************************************************************

	/** private var for storing idLdDetalle field information. db description: ID_LD_DETALLE	 */
	private long idLdDetalle;

	/** private var for storing null state for idLdDetalle field information.	 */
	private boolean idLdDetalleNull = true;

	/** private var for storing modification state for idLdDetalle field information.	 */
	private boolean idLdDetalleModified = false;

	/** private var for storing idProceso field information. db description: ID_PROCESO	 */
	private long idProceso;

	/** private var for storing null state for idProceso field information.	 */
	private boolean idProcesoNull = true;

	/** private var for storing modification state for idProceso field information.	 */
	private boolean idProcesoModified = false;

	/** private var for storing fLd field information. db description: F_LD	 */
	private String fLd;

	/** private var for storing null state for fLd field information.	 */
	private boolean fLdNull = true;

	/** private var for storing modification state for fLd field information.	 */
	private boolean fLdModified = false;

	/** private var for storing fecHorAct field information. db description: FEC_HOR_ACT	 */
	private Date fecHorAct;

	/** private var for storing null state for fecHorAct field information.	 */
	private boolean fecHorActNull = true;

	/** private var for storing modification state for fecHorAct field information.	 */
	private boolean fecHorActModified = false;

	/** private var for storing codUsuarioAct field information. db description: COD_USUARIO_ACT	 */
	private String codUsuarioAct;

	/** private var for storing null state for codUsuarioAct field information.	 */
	private boolean codUsuarioActNull = true;

	/** private var for storing modification state for codUsuarioAct field information.	 */
	private boolean codUsuarioActModified = false;

	/** private var for storing optimistLock field information. db description: OPTIMIST_LOCK	 */
	private long optimistLock;

	/** private var for storing null state for optimistLock field information.	 */
	private boolean optimistLockNull = true;

	/** private var for storing modification state for optimistLock field information.	 */
	private boolean optimistLockModified = false;

	/** private var for storing nEmbarque field information. db description: N_EMBARQUE	 */
	private String nEmbarque;

	/** private var for storing null state for nEmbarque field information.	 */
	private boolean nEmbarqueNull = true;

	/** private var for storing modification state for nEmbarque field information.	 */
	private boolean nEmbarqueModified = false;

	/** private var for storing fechaEmbarque field information. db description: FECHA_EMBARQUE	 */
	private Date fechaEmbarque;

	/** private var for storing null state for fechaEmbarque field information.	 */
	private boolean fechaEmbarqueNull = true;

	/** private var for storing modification state for fechaEmbarque field information.	 */
	private boolean fechaEmbarqueModified = false;

	/** private var for storing fechaFletado field information. db description: FECHA_FLETADO	 */
	private Date fechaFletado;

	/** private var for storing null state for fechaFletado field information.	 */
	private boolean fechaFletadoNull = true;

	/** private var for storing modification state for fechaFletado field information.	 */
	private boolean fechaFletadoModified = false;

	/** private var for storing consignatario field information. db description: CONSIGNATARIO	 */
	private String consignatario;

	/** private var for storing null state for consignatario field information.	 */
	private boolean consignatarioNull = true;

	/** private var for storing modification state for consignatario field information.	 */
	private boolean consignatarioModified = false;

	/** private var for storing consignador field information. db description: CONSIGNADOR	 */
	private String consignador;

	/** private var for storing null state for consignador field information.	 */
	private boolean consignadorNull = true;

	/** private var for storing modification state for consignador field information.	 */
	private boolean consignadorModified = false;

	/** private var for storing fletador field information. db description: FLETADOR	 */
	private String fletador;

	/** private var for storing null state for fletador field information.	 */
	private boolean fletadorNull = true;

	/** private var for storing modification state for fletador field information.	 */
	private boolean fletadorModified = false;

	/** private var for storing exportador field information. db description: EXPORTADOR	 */
	private String exportador;

	/** private var for storing null state for exportador field information.	 */
	private boolean exportadorNull = true;

	/** private var for storing modification state for exportador field information.	 */
	private boolean exportadorModified = false;

	/** private var for storing bandera field information. db description: BANDERA	 */
	private String bandera;

	/** private var for storing null state for bandera field information.	 */
	private boolean banderaNull = true;

	/** private var for storing modification state for bandera field information.	 */
	private boolean banderaModified = false;

	/** private var for storing capitan field information. db description: CAPITAN	 */
	private String capitan;

	/** private var for storing null state for capitan field information.	 */
	private boolean capitanNull = true;

	/** private var for storing modification state for capitan field information.	 */
	private boolean capitanModified = false;

	/** private var for storing paisPrevio field information. db description: PAIS_PREVIO	 */
	private String paisPrevio;

	/** private var for storing null state for paisPrevio field information.	 */
	private boolean paisPrevioNull = true;

	/** private var for storing modification state for paisPrevio field information.	 */
	private boolean paisPrevioModified = false;

	/** private var for storing paisSiguiente field information. db description: PAIS_SIGUIENTE	 */
	private String paisSiguiente;

	/** private var for storing null state for paisSiguiente field information.	 */
	private boolean paisSiguienteNull = true;

	/** private var for storing modification state for paisSiguiente field information.	 */
	private boolean paisSiguienteModified = false;

	/** private var for storing puertoPrevio field information. db description: PUERTO_PREVIO	 */
	private String puertoPrevio;

	/** private var for storing null state for puertoPrevio field information.	 */
	private boolean puertoPrevioNull = true;

	/** private var for storing modification state for puertoPrevio field information.	 */
	private boolean puertoPrevioModified = false;

	/** private var for storing puertoSiguiente field information. db description: PUERTO_SIGUIENTE	 */
	private String puertoSiguiente;

	/** private var for storing null state for puertoSiguiente field information.	 */
	private boolean puertoSiguienteNull = true;

	/** private var for storing modification state for puertoSiguiente field information.	 */
	private boolean puertoSiguienteModified = false;

	/** private var for storing codigoScac field information. db description: CODIGO_SCAC	 */
	private String codigoScac;

	/** private var for storing null state for codigoScac field information.	 */
	private boolean codigoScacNull = true;

	/** private var for storing modification state for codigoScac field information.	 */
	private boolean codigoScacModified = false;

	/** private var for storing nProceso field information. db description: N_PROCESO	 */
	private String nProceso;

	/** private var for storing null state for nProceso field information.	 */
	private boolean nProcesoNull = true;

	/** private var for storing modification state for nProceso field information.	 */
	private boolean nProcesoModified = false;

	/** private var for storing estadoLlegada field information. db description: ESTADO_LLEGADA	 */
	private String estadoLlegada;

	/** private var for storing null state for estadoLlegada field information.	 */
	private boolean estadoLlegadaNull = true;

	/** private var for storing modification state for estadoLlegada field information.	 */
	private boolean estadoLlegadaModified = false;

	/** private var for storing planProduccion field information. db description: PLAN_PRODUCCION	 */
	private String planProduccion;

	/** private var for storing null state for planProduccion field information.	 */
	private boolean planProduccionNull = true;

	/** private var for storing modification state for planProduccion field information.	 */
	private boolean planProduccionModified = false;

	/** private var for storing movil field information. db description: MOVIL	 */
	private String movil;

	/** private var for storing null state for movil field information.	 */
	private boolean movilNull = true;

	/** private var for storing modification state for movil field information.	 */
	private boolean movilModified = false;

	/** private var for storing extension field information. db description: EXTENSION	 */
	private String extension;

	/** private var for storing null state for extension field information.	 */
	private boolean extensionNull = true;

	/** private var for storing modification state for extension field information.	 */
	private boolean extensionModified = false;

	/** private var for storing tiempoPiloto field information. db description: TIEMPO_PILOTO	 */
	private long tiempoPiloto;

	/** private var for storing null state for tiempoPiloto field information.	 */
	private boolean tiempoPilotoNull = true;

	/** private var for storing modification state for tiempoPiloto field information.	 */
	private boolean tiempoPilotoModified = false;

	/** private var for storing tiempoConexion field information. db description: TIEMPO_CONEXION	 */
	private long tiempoConexion;

	/** private var for storing null state for tiempoConexion field information.	 */
	private boolean tiempoConexionNull = true;

	/** private var for storing modification state for tiempoConexion field information.	 */
	private boolean tiempoConexionModified = false;

	/** private var for storing perito field information. db description: PERITO	 */
	private String perito;

	/** private var for storing null state for perito field information.	 */
	private boolean peritoNull = true;

	/** private var for storing modification state for perito field information.	 */
	private boolean peritoModified = false;

	/** private var for storing notas field information. db description: NOTAS	 */
	private String notas;

	/** private var for storing null state for notas field information.	 */
	private boolean notasNull = true;

	/** private var for storing modification state for notas field information.	 */
	private boolean notasModified = false;

	/** private var for storing fecHorCreacion field information. db description: FEC_HOR_CREACION	 */
	private Date fecHorCreacion;

	/** private var for storing null state for fecHorCreacion field information.	 */
	private boolean fecHorCreacionNull = true;

	/** private var for storing modification state for fecHorCreacion field information.	 */
	private boolean fecHorCreacionModified = false;

	/** private var for storing programaAct field information. db description: PROGRAMA_ACT	 */
	private String programaAct;

	/** private var for storing null state for programaAct field information.	 */
	private boolean programaActNull = true;

	/** private var for storing modification state for programaAct field information.	 */
	private boolean programaActModified = false;

	/** private var for storing representacionTerminal field information. db description: REPRESENTACION_TERMINAL	 */
	private String representacionTerminal;

	/** private var for storing null state for representacionTerminal field information.	 */
	private boolean representacionTerminalNull = true;

	/** private var for storing modification state for representacionTerminal field information.	 */
	private boolean representacionTerminalModified = false;

	/** private var for storing inspectorIndependiente field information. db description: INSPECTOR_INDEPENDIENTE	 */
	private String inspectorIndependiente;

	/** private var for storing null state for inspectorIndependiente field information.	 */
	private boolean inspectorIndependienteNull = true;

	/** private var for storing modification state for inspectorIndependiente field information.	 */
	private boolean inspectorIndependienteModified = false;

	/** private var for storing charterPartyData field information. db description: CHARTER_PARTY_DATA	 */
	private String charterPartyData;

	/** private var for storing null state for charterPartyData field information.	 */
	private boolean charterPartyDataNull = true;

	/** private var for storing modification state for charterPartyData field information.	 */
	private boolean charterPartyDataModified = false;

	//******************************************************************************
	//* getters and setters
	//******************************************************************************

	/**
	 * Field idLdDetalle. db description: ID_LD_DETALLE
	 * @return Value of idLdDetalle
	 */
	public long getIdLdDetalle() {
		return(idLdDetalle);
	}

	/**
	 * Field idLdDetalle. db description: ID_LD_DETALLE
	 * @param _idLdDetalle Value to store in idLdDetalle
	 */
	public void setIdLdDetalle(long _idLdDetalle) {
		idLdDetalle = _idLdDetalle;
		idLdDetalleModified = true;
		idLdDetalleNull = false;
	}

	/**
	 * Set null value to field idLdDetalle. db description: ID_LD_DETALLE
	 */
	public void setNullIdLdDetalle() {
		idLdDetalle = 0L;
		idLdDetalleModified = true;
		idLdDetalleNull = true;
	}

	/**
	 * Sum of all values in ID_LD_DETALLE field in table that match the including criteria
	 * @param _connection Connection object to retrieve the information from BBDD
	 * @param _where Where Boolean expression to set the constraint and filter the query
	 * @throws java.sql.SQLException in case of error in the SQL sentence
	 * @return Sum of field
	 */
	public static double sumIdLdDetalle(Connection _connection, String _where) throws SQLException {
		return (sumByCriteria(_connection, _where, "ID_LD_DETALLE"));
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullIdLdDetalle() {
		return (idLdDetalleNull);
	}

	/**
	 * Field idProceso. db description: ID_PROCESO
	 * @return Value of idProceso
	 */
	public long getIdProceso() {
		return(idProceso);
	}

	/**
	 * Field idProceso. db description: ID_PROCESO
	 * @param _idProceso Value to store in idProceso
	 */
	public void setIdProceso(long _idProceso) {
		idProceso = _idProceso;
		idProcesoModified = true;
		idProcesoNull = false;
	}

	/**
	 * Set null value to field idProceso. db description: ID_PROCESO
	 */
	public void setNullIdProceso() {
		idProceso = 0L;
		idProcesoModified = true;
		idProcesoNull = true;
	}

	/**
	 * Sum of all values in ID_PROCESO field in table that match the including criteria
	 * @param _connection Connection object to retrieve the information from BBDD
	 * @param _where Where Boolean expression to set the constraint and filter the query
	 * @throws java.sql.SQLException in case of error in the SQL sentence
	 * @return Sum of field
	 */
	public static double sumIdProceso(Connection _connection, String _where) throws SQLException {
		return (sumByCriteria(_connection, _where, "ID_PROCESO"));
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullIdProceso() {
		return (idProcesoNull);
	}

	/**
	 * Field fLd. db description: F_LD
	 * @return Value of fLd without any decoding
	 */
	public String getFLd() {
		if (fLd == null)
			return("");
		if (fLd.equals("null"))
			return("");
		return(fLd);
	}

	/**
	 * Field fLd. db description: F_LD
	 * @param _fLd Value to store in fLd
	 */
	public void setFLd(String _fLd) {
		fLd = _fLd;
		fLdModified = true;
		fLdNull = fLd == null;
	}

	/**
	 * Set null value to field fLd. db description: F_LD
	 */
	public void setNullFLd() {
		fLd = null;
		fLdModified = true;
		fLdNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullFLd() {
		return (fLdNull);
	}

	/**
	 * Field fecHorAct. db description: FEC_HOR_ACT
	 * @return Value of fecHorAct
	 */
	public Date getFecHorAct() {
		return(fecHorAct);
	}

	/**
	 * Field fecHorAct. db description: FEC_HOR_ACT
	 * @param _fecHorAct Value to store in fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	/**
	 * Extended Field fecHorAct. db description: FEC_HOR_ACT
	 * @param _fecHorAct Value to store in fecHorAct
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	/**
	 * Set null value to field fecHorAct. db description: FEC_HOR_ACT
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullFecHorAct() {
		return (fecHorActNull);
	}

	/**
	 * Field codUsuarioAct. db description: COD_USUARIO_ACT
	 * @return Value of codUsuarioAct without any decoding
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return("");
		if (codUsuarioAct.equals("null"))
			return("");
		return(codUsuarioAct);
	}

	/**
	 * Field codUsuarioAct. db description: COD_USUARIO_ACT
	 * @param _codUsuarioAct Value to store in codUsuarioAct
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
	}

	/**
	 * Set null value to field codUsuarioAct. db description: COD_USUARIO_ACT
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullCodUsuarioAct() {
		return (codUsuarioActNull);
	}

	/**
	 * Field optimistLock. db description: OPTIMIST_LOCK
	 * @return Value of optimistLock
	 */
	public long getOptimistLock() {
		return(optimistLock);
	}

	/**
	 * Field optimistLock. db description: OPTIMIST_LOCK
	 * @param _optimistLock Value to store in optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Set null value to field optimistLock. db description: OPTIMIST_LOCK
	 */
	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sum of all values in OPTIMIST_LOCK field in table that match the including criteria
	 * @param _connection Connection object to retrieve the information from BBDD
	 * @param _where Where Boolean expression to set the constraint and filter the query
	 * @throws java.sql.SQLException in case of error in the SQL sentence
	 * @return Sum of field
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return (sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullOptimistLock() {
		return (optimistLockNull);
	}

	/**
	 * Field nEmbarque. db description: N_EMBARQUE
	 * @return Value of nEmbarque without any decoding
	 */
	public String getNEmbarque() {
		if (nEmbarque == null)
			return("");
		if (nEmbarque.equals("null"))
			return("");
		return(nEmbarque);
	}

	/**
	 * Field nEmbarque. db description: N_EMBARQUE
	 * @param _nEmbarque Value to store in nEmbarque
	 */
	public void setNEmbarque(String _nEmbarque) {
		nEmbarque = _nEmbarque;
		nEmbarqueModified = true;
		nEmbarqueNull = nEmbarque == null;
	}

	/**
	 * Set null value to field nEmbarque. db description: N_EMBARQUE
	 */
	public void setNullNEmbarque() {
		nEmbarque = null;
		nEmbarqueModified = true;
		nEmbarqueNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullNEmbarque() {
		return (nEmbarqueNull);
	}

	/**
	 * Field fechaEmbarque. db description: FECHA_EMBARQUE
	 * @return Value of fechaEmbarque
	 */
	public Date getFechaEmbarque() {
		return(fechaEmbarque);
	}

	/**
	 * Field fechaEmbarque. db description: FECHA_EMBARQUE
	 * @param _fechaEmbarque Value to store in fechaEmbarque
	 */
	public void setFechaEmbarque(Date _fechaEmbarque) {
		fechaEmbarque = SQLLanguageHelper.simpleDateWithoutTime(_fechaEmbarque);
		fechaEmbarqueModified = true;
		fechaEmbarqueNull = fechaEmbarque == null;
	}

	/**
	 * Extended Field fechaEmbarque. db description: FECHA_EMBARQUE
	 * @param _fechaEmbarque Value to store in fechaEmbarque
	 */
	public void setFechaEmbarqueExtended(Date _fechaEmbarque) {
		fechaEmbarque = _fechaEmbarque;
		fechaEmbarqueModified = true;
		fechaEmbarqueNull = fechaEmbarque == null;
	}

	/**
	 * Set null value to field fechaEmbarque. db description: FECHA_EMBARQUE
	 */
	public void setNullFechaEmbarque() {
		fechaEmbarque = null;
		fechaEmbarqueModified = true;
		fechaEmbarqueNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullFechaEmbarque() {
		return (fechaEmbarqueNull);
	}

	/**
	 * Field fechaFletado. db description: FECHA_FLETADO
	 * @return Value of fechaFletado
	 */
	public Date getFechaFletado() {
		return(fechaFletado);
	}

	/**
	 * Field fechaFletado. db description: FECHA_FLETADO
	 * @param _fechaFletado Value to store in fechaFletado
	 */
	public void setFechaFletado(Date _fechaFletado) {
		fechaFletado = SQLLanguageHelper.simpleDateWithoutTime(_fechaFletado);
		fechaFletadoModified = true;
		fechaFletadoNull = fechaFletado == null;
	}

	/**
	 * Extended Field fechaFletado. db description: FECHA_FLETADO
	 * @param _fechaFletado Value to store in fechaFletado
	 */
	public void setFechaFletadoExtended(Date _fechaFletado) {
		fechaFletado = _fechaFletado;
		fechaFletadoModified = true;
		fechaFletadoNull = fechaFletado == null;
	}

	/**
	 * Set null value to field fechaFletado. db description: FECHA_FLETADO
	 */
	public void setNullFechaFletado() {
		fechaFletado = null;
		fechaFletadoModified = true;
		fechaFletadoNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullFechaFletado() {
		return (fechaFletadoNull);
	}

	/**
	 * Field consignatario. db description: CONSIGNATARIO
	 * @return Value of consignatario without any decoding
	 */
	public String getConsignatario() {
		if (consignatario == null)
			return("");
		if (consignatario.equals("null"))
			return("");
		return(consignatario);
	}

	/**
	 * Field consignatario. db description: CONSIGNATARIO
	 * @param _consignatario Value to store in consignatario
	 */
	public void setConsignatario(String _consignatario) {
		consignatario = _consignatario;
		consignatarioModified = true;
		consignatarioNull = consignatario == null;
	}

	/**
	 * Set null value to field consignatario. db description: CONSIGNATARIO
	 */
	public void setNullConsignatario() {
		consignatario = null;
		consignatarioModified = true;
		consignatarioNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullConsignatario() {
		return (consignatarioNull);
	}

	/**
	 * Field consignador. db description: CONSIGNADOR
	 * @return Value of consignador without any decoding
	 */
	public String getConsignador() {
		if (consignador == null)
			return("");
		if (consignador.equals("null"))
			return("");
		return(consignador);
	}

	/**
	 * Field consignador. db description: CONSIGNADOR
	 * @param _consignador Value to store in consignador
	 */
	public void setConsignador(String _consignador) {
		consignador = _consignador;
		consignadorModified = true;
		consignadorNull = consignador == null;
	}

	/**
	 * Set null value to field consignador. db description: CONSIGNADOR
	 */
	public void setNullConsignador() {
		consignador = null;
		consignadorModified = true;
		consignadorNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullConsignador() {
		return (consignadorNull);
	}

	/**
	 * Field fletador. db description: FLETADOR
	 * @return Value of fletador without any decoding
	 */
	public String getFletador() {
		if (fletador == null)
			return("");
		if (fletador.equals("null"))
			return("");
		return(fletador);
	}

	/**
	 * Field fletador. db description: FLETADOR
	 * @param _fletador Value to store in fletador
	 */
	public void setFletador(String _fletador) {
		fletador = _fletador;
		fletadorModified = true;
		fletadorNull = fletador == null;
	}

	/**
	 * Set null value to field fletador. db description: FLETADOR
	 */
	public void setNullFletador() {
		fletador = null;
		fletadorModified = true;
		fletadorNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullFletador() {
		return (fletadorNull);
	}

	/**
	 * Field exportador. db description: EXPORTADOR
	 * @return Value of exportador without any decoding
	 */
	public String getExportador() {
		if (exportador == null)
			return("");
		if (exportador.equals("null"))
			return("");
		return(exportador);
	}

	/**
	 * Field exportador. db description: EXPORTADOR
	 * @param _exportador Value to store in exportador
	 */
	public void setExportador(String _exportador) {
		exportador = _exportador;
		exportadorModified = true;
		exportadorNull = exportador == null;
	}

	/**
	 * Set null value to field exportador. db description: EXPORTADOR
	 */
	public void setNullExportador() {
		exportador = null;
		exportadorModified = true;
		exportadorNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullExportador() {
		return (exportadorNull);
	}

	/**
	 * Field bandera. db description: BANDERA
	 * @return Value of bandera without any decoding
	 */
	public String getBandera() {
		if (bandera == null)
			return("");
		if (bandera.equals("null"))
			return("");
		return(bandera);
	}

	/**
	 * Field bandera. db description: BANDERA
	 * @param _bandera Value to store in bandera
	 */
	public void setBandera(String _bandera) {
		bandera = _bandera;
		banderaModified = true;
		banderaNull = bandera == null;
	}

	/**
	 * Set null value to field bandera. db description: BANDERA
	 */
	public void setNullBandera() {
		bandera = null;
		banderaModified = true;
		banderaNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullBandera() {
		return (banderaNull);
	}

	/**
	 * Field capitan. db description: CAPITAN
	 * @return Value of capitan without any decoding
	 */
	public String getCapitan() {
		if (capitan == null)
			return("");
		if (capitan.equals("null"))
			return("");
		return(capitan);
	}

	/**
	 * Field capitan. db description: CAPITAN
	 * @param _capitan Value to store in capitan
	 */
	public void setCapitan(String _capitan) {
		capitan = _capitan;
		capitanModified = true;
		capitanNull = capitan == null;
	}

	/**
	 * Set null value to field capitan. db description: CAPITAN
	 */
	public void setNullCapitan() {
		capitan = null;
		capitanModified = true;
		capitanNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullCapitan() {
		return (capitanNull);
	}

	/**
	 * Field paisPrevio. db description: PAIS_PREVIO
	 * @return Value of paisPrevio without any decoding
	 */
	public String getPaisPrevio() {
		if (paisPrevio == null)
			return("");
		if (paisPrevio.equals("null"))
			return("");
		return(paisPrevio);
	}

	/**
	 * Field paisPrevio. db description: PAIS_PREVIO
	 * @param _paisPrevio Value to store in paisPrevio
	 */
	public void setPaisPrevio(String _paisPrevio) {
		paisPrevio = _paisPrevio;
		paisPrevioModified = true;
		paisPrevioNull = paisPrevio == null;
	}

	/**
	 * Set null value to field paisPrevio. db description: PAIS_PREVIO
	 */
	public void setNullPaisPrevio() {
		paisPrevio = null;
		paisPrevioModified = true;
		paisPrevioNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullPaisPrevio() {
		return (paisPrevioNull);
	}

	/**
	 * Field paisSiguiente. db description: PAIS_SIGUIENTE
	 * @return Value of paisSiguiente without any decoding
	 */
	public String getPaisSiguiente() {
		if (paisSiguiente == null)
			return("");
		if (paisSiguiente.equals("null"))
			return("");
		return(paisSiguiente);
	}

	/**
	 * Field paisSiguiente. db description: PAIS_SIGUIENTE
	 * @param _paisSiguiente Value to store in paisSiguiente
	 */
	public void setPaisSiguiente(String _paisSiguiente) {
		paisSiguiente = _paisSiguiente;
		paisSiguienteModified = true;
		paisSiguienteNull = paisSiguiente == null;
	}

	/**
	 * Set null value to field paisSiguiente. db description: PAIS_SIGUIENTE
	 */
	public void setNullPaisSiguiente() {
		paisSiguiente = null;
		paisSiguienteModified = true;
		paisSiguienteNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullPaisSiguiente() {
		return (paisSiguienteNull);
	}

	/**
	 * Field puertoPrevio. db description: PUERTO_PREVIO
	 * @return Value of puertoPrevio without any decoding
	 */
	public String getPuertoPrevio() {
		if (puertoPrevio == null)
			return("");
		if (puertoPrevio.equals("null"))
			return("");
		return(puertoPrevio);
	}

	/**
	 * Field puertoPrevio. db description: PUERTO_PREVIO
	 * @param _puertoPrevio Value to store in puertoPrevio
	 */
	public void setPuertoPrevio(String _puertoPrevio) {
		puertoPrevio = _puertoPrevio;
		puertoPrevioModified = true;
		puertoPrevioNull = puertoPrevio == null;
	}

	/**
	 * Set null value to field puertoPrevio. db description: PUERTO_PREVIO
	 */
	public void setNullPuertoPrevio() {
		puertoPrevio = null;
		puertoPrevioModified = true;
		puertoPrevioNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullPuertoPrevio() {
		return (puertoPrevioNull);
	}

	/**
	 * Field puertoSiguiente. db description: PUERTO_SIGUIENTE
	 * @return Value of puertoSiguiente without any decoding
	 */
	public String getPuertoSiguiente() {
		if (puertoSiguiente == null)
			return("");
		if (puertoSiguiente.equals("null"))
			return("");
		return(puertoSiguiente);
	}

	/**
	 * Field puertoSiguiente. db description: PUERTO_SIGUIENTE
	 * @param _puertoSiguiente Value to store in puertoSiguiente
	 */
	public void setPuertoSiguiente(String _puertoSiguiente) {
		puertoSiguiente = _puertoSiguiente;
		puertoSiguienteModified = true;
		puertoSiguienteNull = puertoSiguiente == null;
	}

	/**
	 * Set null value to field puertoSiguiente. db description: PUERTO_SIGUIENTE
	 */
	public void setNullPuertoSiguiente() {
		puertoSiguiente = null;
		puertoSiguienteModified = true;
		puertoSiguienteNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullPuertoSiguiente() {
		return (puertoSiguienteNull);
	}

	/**
	 * Field codigoScac. db description: CODIGO_SCAC
	 * @return Value of codigoScac without any decoding
	 */
	public String getCodigoScac() {
		if (codigoScac == null)
			return("");
		if (codigoScac.equals("null"))
			return("");
		return(codigoScac);
	}

	/**
	 * Field codigoScac. db description: CODIGO_SCAC
	 * @param _codigoScac Value to store in codigoScac
	 */
	public void setCodigoScac(String _codigoScac) {
		codigoScac = _codigoScac;
		codigoScacModified = true;
		codigoScacNull = codigoScac == null;
	}

	/**
	 * Set null value to field codigoScac. db description: CODIGO_SCAC
	 */
	public void setNullCodigoScac() {
		codigoScac = null;
		codigoScacModified = true;
		codigoScacNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullCodigoScac() {
		return (codigoScacNull);
	}

	/**
	 * Field nProceso. db description: N_PROCESO
	 * @return Value of nProceso without any decoding
	 */
	public String getNProceso() {
		if (nProceso == null)
			return("");
		if (nProceso.equals("null"))
			return("");
		return(nProceso);
	}

	/**
	 * Field nProceso. db description: N_PROCESO
	 * @param _nProceso Value to store in nProceso
	 */
	public void setNProceso(String _nProceso) {
		nProceso = _nProceso;
		nProcesoModified = true;
		nProcesoNull = nProceso == null;
	}

	/**
	 * Set null value to field nProceso. db description: N_PROCESO
	 */
	public void setNullNProceso() {
		nProceso = null;
		nProcesoModified = true;
		nProcesoNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullNProceso() {
		return (nProcesoNull);
	}

	/**
	 * Field estadoLlegada. db description: ESTADO_LLEGADA
	 * @return Value of estadoLlegada without any decoding
	 */
	public String getEstadoLlegada() {
		if (estadoLlegada == null)
			return("");
		if (estadoLlegada.equals("null"))
			return("");
		return(estadoLlegada);
	}

	/**
	 * Field estadoLlegada. db description: ESTADO_LLEGADA
	 * @param _estadoLlegada Value to store in estadoLlegada
	 */
	public void setEstadoLlegada(String _estadoLlegada) {
		estadoLlegada = _estadoLlegada;
		estadoLlegadaModified = true;
		estadoLlegadaNull = estadoLlegada == null;
	}

	/**
	 * Set null value to field estadoLlegada. db description: ESTADO_LLEGADA
	 */
	public void setNullEstadoLlegada() {
		estadoLlegada = null;
		estadoLlegadaModified = true;
		estadoLlegadaNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullEstadoLlegada() {
		return (estadoLlegadaNull);
	}

	/**
	 * Field planProduccion. db description: PLAN_PRODUCCION
	 * @return Value of planProduccion without any decoding
	 */
	public String getPlanProduccion() {
		if (planProduccion == null)
			return("");
		if (planProduccion.equals("null"))
			return("");
		return(planProduccion);
	}

	/**
	 * Field planProduccion. db description: PLAN_PRODUCCION
	 * @param _planProduccion Value to store in planProduccion
	 */
	public void setPlanProduccion(String _planProduccion) {
		planProduccion = _planProduccion;
		planProduccionModified = true;
		planProduccionNull = planProduccion == null;
	}

	/**
	 * Set null value to field planProduccion. db description: PLAN_PRODUCCION
	 */
	public void setNullPlanProduccion() {
		planProduccion = null;
		planProduccionModified = true;
		planProduccionNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullPlanProduccion() {
		return (planProduccionNull);
	}

	/**
	 * Field movil. db description: MOVIL
	 * @return Value of movil without any decoding
	 */
	public String getMovil() {
		if (movil == null)
			return("");
		if (movil.equals("null"))
			return("");
		return(movil);
	}

	/**
	 * Field movil. db description: MOVIL
	 * @param _movil Value to store in movil
	 */
	public void setMovil(String _movil) {
		movil = _movil;
		movilModified = true;
		movilNull = movil == null;
	}

	/**
	 * Set null value to field movil. db description: MOVIL
	 */
	public void setNullMovil() {
		movil = null;
		movilModified = true;
		movilNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullMovil() {
		return (movilNull);
	}

	/**
	 * Field extension. db description: EXTENSION
	 * @return Value of extension without any decoding
	 */
	public String getExtension() {
		if (extension == null)
			return("");
		if (extension.equals("null"))
			return("");
		return(extension);
	}

	/**
	 * Field extension. db description: EXTENSION
	 * @param _extension Value to store in extension
	 */
	public void setExtension(String _extension) {
		extension = _extension;
		extensionModified = true;
		extensionNull = extension == null;
	}

	/**
	 * Set null value to field extension. db description: EXTENSION
	 */
	public void setNullExtension() {
		extension = null;
		extensionModified = true;
		extensionNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullExtension() {
		return (extensionNull);
	}

	/**
	 * Field tiempoPiloto. db description: TIEMPO_PILOTO
	 * @return Value of tiempoPiloto
	 */
	public long getTiempoPiloto() {
		return(tiempoPiloto);
	}

	/**
	 * Field tiempoPiloto. db description: TIEMPO_PILOTO
	 * @param _tiempoPiloto Value to store in tiempoPiloto
	 */
	public void setTiempoPiloto(long _tiempoPiloto) {
		tiempoPiloto = _tiempoPiloto;
		tiempoPilotoModified = true;
		tiempoPilotoNull = false;
	}

	/**
	 * Set null value to field tiempoPiloto. db description: TIEMPO_PILOTO
	 */
	public void setNullTiempoPiloto() {
		tiempoPiloto = 0L;
		tiempoPilotoModified = true;
		tiempoPilotoNull = true;
	}

	/**
	 * Sum of all values in TIEMPO_PILOTO field in table that match the including criteria
	 * @param _connection Connection object to retrieve the information from BBDD
	 * @param _where Where Boolean expression to set the constraint and filter the query
	 * @throws java.sql.SQLException in case of error in the SQL sentence
	 * @return Sum of field
	 */
	public static double sumTiempoPiloto(Connection _connection, String _where) throws SQLException {
		return (sumByCriteria(_connection, _where, "TIEMPO_PILOTO"));
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullTiempoPiloto() {
		return (tiempoPilotoNull);
	}

	/**
	 * Field tiempoConexion. db description: TIEMPO_CONEXION
	 * @return Value of tiempoConexion
	 */
	public long getTiempoConexion() {
		return(tiempoConexion);
	}

	/**
	 * Field tiempoConexion. db description: TIEMPO_CONEXION
	 * @param _tiempoConexion Value to store in tiempoConexion
	 */
	public void setTiempoConexion(long _tiempoConexion) {
		tiempoConexion = _tiempoConexion;
		tiempoConexionModified = true;
		tiempoConexionNull = false;
	}

	/**
	 * Set null value to field tiempoConexion. db description: TIEMPO_CONEXION
	 */
	public void setNullTiempoConexion() {
		tiempoConexion = 0L;
		tiempoConexionModified = true;
		tiempoConexionNull = true;
	}

	/**
	 * Sum of all values in TIEMPO_CONEXION field in table that match the including criteria
	 * @param _connection Connection object to retrieve the information from BBDD
	 * @param _where Where Boolean expression to set the constraint and filter the query
	 * @throws java.sql.SQLException in case of error in the SQL sentence
	 * @return Sum of field
	 */
	public static double sumTiempoConexion(Connection _connection, String _where) throws SQLException {
		return (sumByCriteria(_connection, _where, "TIEMPO_CONEXION"));
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullTiempoConexion() {
		return (tiempoConexionNull);
	}

	/**
	 * Field perito. db description: PERITO
	 * @return Value of perito without any decoding
	 */
	public String getPerito() {
		if (perito == null)
			return("");
		if (perito.equals("null"))
			return("");
		return(perito);
	}

	/**
	 * Field perito. db description: PERITO
	 * @param _perito Value to store in perito
	 */
	public void setPerito(String _perito) {
		perito = _perito;
		peritoModified = true;
		peritoNull = perito == null;
	}

	/**
	 * Set null value to field perito. db description: PERITO
	 */
	public void setNullPerito() {
		perito = null;
		peritoModified = true;
		peritoNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullPerito() {
		return (peritoNull);
	}

	/**
	 * Field notas. db description: NOTAS
	 * @return Value of notas without any decoding
	 */
	public String getNotas() {
		if (notas == null)
			return("");
		if (notas.equals("null"))
			return("");
		return(notas);
	}

	/**
	 * Field notas. db description: NOTAS
	 * @param _notas Value to store in notas
	 */
	public void setNotas(String _notas) {
		notas = _notas;
		notasModified = true;
		notasNull = notas == null;
	}

	/**
	 * Set null value to field notas. db description: NOTAS
	 */
	public void setNullNotas() {
		notas = null;
		notasModified = true;
		notasNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullNotas() {
		return (notasNull);
	}

	/**
	 * Field fecHorCreacion. db description: FEC_HOR_CREACION
	 * @return Value of fecHorCreacion
	 */
	public Date getFecHorCreacion() {
		return(fecHorCreacion);
	}

	/**
	 * Field fecHorCreacion. db description: FEC_HOR_CREACION
	 * @param _fecHorCreacion Value to store in fecHorCreacion
	 */
	public void setFecHorCreacion(Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}

	/**
	 * Extended Field fecHorCreacion. db description: FEC_HOR_CREACION
	 * @param _fecHorCreacion Value to store in fecHorCreacion
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}

	/**
	 * Set null value to field fecHorCreacion. db description: FEC_HOR_CREACION
	 */
	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullFecHorCreacion() {
		return (fecHorCreacionNull);
	}

	/**
	 * Field programaAct. db description: PROGRAMA_ACT
	 * @return Value of programaAct without any decoding
	 */
	public String getProgramaAct() {
		if (programaAct == null)
			return("");
		if (programaAct.equals("null"))
			return("");
		return(programaAct);
	}

	/**
	 * Field programaAct. db description: PROGRAMA_ACT
	 * @param _programaAct Value to store in programaAct
	 */
	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = programaAct == null;
	}

	/**
	 * Set null value to field programaAct. db description: PROGRAMA_ACT
	 */
	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullProgramaAct() {
		return (programaActNull);
	}

	/**
	 * Field representacionTerminal. db description: REPRESENTACION_TERMINAL
	 * @return Value of representacionTerminal without any decoding
	 */
	public String getRepresentacionTerminal() {
		if (representacionTerminal == null)
			return("");
		if (representacionTerminal.equals("null"))
			return("");
		return(representacionTerminal);
	}

	/**
	 * Field representacionTerminal. db description: REPRESENTACION_TERMINAL
	 * @param _representacionTerminal Value to store in representacionTerminal
	 */
	public void setRepresentacionTerminal(String _representacionTerminal) {
		representacionTerminal = _representacionTerminal;
		representacionTerminalModified = true;
		representacionTerminalNull = representacionTerminal == null;
	}

	/**
	 * Set null value to field representacionTerminal. db description: REPRESENTACION_TERMINAL
	 */
	public void setNullRepresentacionTerminal() {
		representacionTerminal = null;
		representacionTerminalModified = true;
		representacionTerminalNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullRepresentacionTerminal() {
		return (representacionTerminalNull);
	}

	/**
	 * Field inspectorIndependiente. db description: INSPECTOR_INDEPENDIENTE
	 * @return Value of inspectorIndependiente without any decoding
	 */
	public String getInspectorIndependiente() {
		if (inspectorIndependiente == null)
			return("");
		if (inspectorIndependiente.equals("null"))
			return("");
		return(inspectorIndependiente);
	}

	/**
	 * Field inspectorIndependiente. db description: INSPECTOR_INDEPENDIENTE
	 * @param _inspectorIndependiente Value to store in inspectorIndependiente
	 */
	public void setInspectorIndependiente(String _inspectorIndependiente) {
		inspectorIndependiente = _inspectorIndependiente;
		inspectorIndependienteModified = true;
		inspectorIndependienteNull = inspectorIndependiente == null;
	}

	/**
	 * Set null value to field inspectorIndependiente. db description: INSPECTOR_INDEPENDIENTE
	 */
	public void setNullInspectorIndependiente() {
		inspectorIndependiente = null;
		inspectorIndependienteModified = true;
		inspectorIndependienteNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullInspectorIndependiente() {
		return (inspectorIndependienteNull);
	}

	/**
	 * Field charterPartyData. db description: CHARTER_PARTY_DATA
	 * @return Value of charterPartyData without any decoding
	 */
	public String getCharterPartyData() {
		if (charterPartyData == null)
			return("");
		if (charterPartyData.equals("null"))
			return("");
		return(charterPartyData);
	}

	/**
	 * Field charterPartyData. db description: CHARTER_PARTY_DATA
	 * @param _charterPartyData Value to store in charterPartyData
	 */
	public void setCharterPartyData(String _charterPartyData) {
		charterPartyData = _charterPartyData;
		charterPartyDataModified = true;
		charterPartyDataNull = charterPartyData == null;
	}

	/**
	 * Set null value to field charterPartyData. db description: CHARTER_PARTY_DATA
	 */
	public void setNullCharterPartyData() {
		charterPartyData = null;
		charterPartyDataModified = true;
		charterPartyDataNull = true;
	}

	/**
	 * Returns if the field is SQL NULL.
	 * @return If current is SQL null value
	 */
	public boolean isNullCharterPartyData() {
		return (charterPartyDataNull);
	}

	//******************************************************************************
	//* general
	//******************************************************************************

	/**
	 * Copy table CenshpLdDetalle to target CenshpLdDetalle. 
	 *
	 * @return copy
	 */
	public CenshpLdDetalle copy() {
		CenshpLdDetalle newObj = new CenshpLdDetalle();

		// Copying table fields
		if (idLdDetalleNull) {
			newObj.setNullIdLdDetalle();
		} else {
			newObj.setIdLdDetalle(getIdLdDetalle());
		}
		if (idProcesoNull) {
			newObj.setNullIdProceso();
		} else {
			newObj.setIdProceso(getIdProceso());
		}
		if (fLdNull) {
			newObj.setNullFLd();
		} else {
			newObj.setFLd(getFLd());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(getFecHorAct());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (nEmbarqueNull) {
			newObj.setNullNEmbarque();
		} else {
			newObj.setNEmbarque(getNEmbarque());
		}
		if (fechaEmbarqueNull) {
			newObj.setNullFechaEmbarque();
		} else {
			newObj.setFechaEmbarqueExtended(getFechaEmbarque());
		}
		if (fechaFletadoNull) {
			newObj.setNullFechaFletado();
		} else {
			newObj.setFechaFletadoExtended(getFechaFletado());
		}
		if (consignatarioNull) {
			newObj.setNullConsignatario();
		} else {
			newObj.setConsignatario(getConsignatario());
		}
		if (consignadorNull) {
			newObj.setNullConsignador();
		} else {
			newObj.setConsignador(getConsignador());
		}
		if (fletadorNull) {
			newObj.setNullFletador();
		} else {
			newObj.setFletador(getFletador());
		}
		if (exportadorNull) {
			newObj.setNullExportador();
		} else {
			newObj.setExportador(getExportador());
		}
		if (banderaNull) {
			newObj.setNullBandera();
		} else {
			newObj.setBandera(getBandera());
		}
		if (capitanNull) {
			newObj.setNullCapitan();
		} else {
			newObj.setCapitan(getCapitan());
		}
		if (paisPrevioNull) {
			newObj.setNullPaisPrevio();
		} else {
			newObj.setPaisPrevio(getPaisPrevio());
		}
		if (paisSiguienteNull) {
			newObj.setNullPaisSiguiente();
		} else {
			newObj.setPaisSiguiente(getPaisSiguiente());
		}
		if (puertoPrevioNull) {
			newObj.setNullPuertoPrevio();
		} else {
			newObj.setPuertoPrevio(getPuertoPrevio());
		}
		if (puertoSiguienteNull) {
			newObj.setNullPuertoSiguiente();
		} else {
			newObj.setPuertoSiguiente(getPuertoSiguiente());
		}
		if (codigoScacNull) {
			newObj.setNullCodigoScac();
		} else {
			newObj.setCodigoScac(getCodigoScac());
		}
		if (nProcesoNull) {
			newObj.setNullNProceso();
		} else {
			newObj.setNProceso(getNProceso());
		}
		if (estadoLlegadaNull) {
			newObj.setNullEstadoLlegada();
		} else {
			newObj.setEstadoLlegada(getEstadoLlegada());
		}
		if (planProduccionNull) {
			newObj.setNullPlanProduccion();
		} else {
			newObj.setPlanProduccion(getPlanProduccion());
		}
		if (movilNull) {
			newObj.setNullMovil();
		} else {
			newObj.setMovil(getMovil());
		}
		if (extensionNull) {
			newObj.setNullExtension();
		} else {
			newObj.setExtension(getExtension());
		}
		if (tiempoPilotoNull) {
			newObj.setNullTiempoPiloto();
		} else {
			newObj.setTiempoPiloto(getTiempoPiloto());
		}
		if (tiempoConexionNull) {
			newObj.setNullTiempoConexion();
		} else {
			newObj.setTiempoConexion(getTiempoConexion());
		}
		if (peritoNull) {
			newObj.setNullPerito();
		} else {
			newObj.setPerito(getPerito());
		}
		if (notasNull) {
			newObj.setNullNotas();
		} else {
			newObj.setNotas(getNotas());
		}
		if (fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(getFecHorCreacion());
		}
		if (programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(getProgramaAct());
		}
		if (representacionTerminalNull) {
			newObj.setNullRepresentacionTerminal();
		} else {
			newObj.setRepresentacionTerminal(getRepresentacionTerminal());
		}
		if (inspectorIndependienteNull) {
			newObj.setNullInspectorIndependiente();
		} else {
			newObj.setInspectorIndependiente(getInspectorIndependiente());
		}
		if (charterPartyDataNull) {
			newObj.setNullCharterPartyData();
		} else {
			newObj.setCharterPartyData(getCharterPartyData());
		}

		return(newObj);
	}

	protected void resetModifiedFlags() {
		idLdDetalleModified = false;
		idProcesoModified = false;
		fLdModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		nEmbarqueModified = false;
		fechaEmbarqueModified = false;
		fechaFletadoModified = false;
		consignatarioModified = false;
		consignadorModified = false;
		fletadorModified = false;
		exportadorModified = false;
		banderaModified = false;
		capitanModified = false;
		paisPrevioModified = false;
		paisSiguienteModified = false;
		puertoPrevioModified = false;
		puertoSiguienteModified = false;
		codigoScacModified = false;
		nProcesoModified = false;
		estadoLlegadaModified = false;
		planProduccionModified = false;
		movilModified = false;
		extensionModified = false;
		tiempoPilotoModified = false;
		tiempoConexionModified = false;
		peritoModified = false;
		notasModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
		representacionTerminalModified = false;
		inspectorIndependienteModified = false;
		charterPartyDataModified = false;

	}

	protected void setModifiedFlags() {
		idLdDetalleModified = true;
		idProcesoModified = true;
		fLdModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		nEmbarqueModified = true;
		fechaEmbarqueModified = true;
		fechaFletadoModified = true;
		consignatarioModified = true;
		consignadorModified = true;
		fletadorModified = true;
		exportadorModified = true;
		banderaModified = true;
		capitanModified = true;
		paisPrevioModified = true;
		paisSiguienteModified = true;
		puertoPrevioModified = true;
		puertoSiguienteModified = true;
		codigoScacModified = true;
		nProcesoModified = true;
		estadoLlegadaModified = true;
		planProduccionModified = true;
		movilModified = true;
		extensionModified = true;
		tiempoPilotoModified = true;
		tiempoConexionModified = true;
		peritoModified = true;
		notasModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
		representacionTerminalModified = true;
		inspectorIndependienteModified = true;
		charterPartyDataModified = true;

	}

	/**
	 * Insert new CenshpLdDetalle into DB Table CENSHP_LD_DETALLE. <br>
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 * @return Boolean result of the function.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(509);
		StringBuffer strValues = new StringBuffer(102);

		// Adding auditory columns with default values if not modified
		char cFirstTime = ' ';
		if (!fecHorActModified) {
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		}
		if (!fecHorCreacionModified) {
			this.setFecHorCreacion(new Date(System.currentTimeMillis()));
		}

		// Creating persistent attributes columns and values.
		if (idLdDetalleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_LD_DETALLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idProcesoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCESO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fLdModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("F_LD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (nEmbarqueModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("N_EMBARQUE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fechaEmbarqueModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_EMBARQUE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fechaFletadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_FLETADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (consignatarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CONSIGNATARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (consignadorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CONSIGNADOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fletadorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLETADOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (exportadorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EXPORTADOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (banderaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("BANDERA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (capitanModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CAPITAN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (paisPrevioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PAIS_PREVIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (paisSiguienteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PAIS_SIGUIENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (puertoPrevioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PUERTO_PREVIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (puertoSiguienteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PUERTO_SIGUIENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codigoScacModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CODIGO_SCAC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (nProcesoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("N_PROCESO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (estadoLlegadaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO_LLEGADA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (planProduccionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PLAN_PRODUCCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (movilModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MOVIL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (extensionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EXTENSION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tiempoPilotoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_PILOTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tiempoConexionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_CONEXION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (peritoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PERITO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (notasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOTAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (representacionTerminalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("REPRESENTACION_TERMINAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (inspectorIndependienteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("INSPECTOR_INDEPENDIENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (charterPartyDataModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CHARTER_PARTY_DATA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Optimistic lock column is always inserted
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// Creating SQL sentence to insert
		StringBuffer strSentence = new StringBuffer(41 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_LD_DETALLE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idLdDetalleModified) {
				if (idLdDetalleNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idLdDetalle);
				}
				iIndex++;
			}
			if (idProcesoModified) {
				if (idProcesoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idProceso);
				}
				iIndex++;
			}
			if (fLdModified) {
				if (fLdNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, fLd);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (nEmbarqueModified) {
				if (nEmbarqueNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, nEmbarque);
				}
				iIndex++;
			}
			if (fechaEmbarqueModified) {
				if (fechaEmbarqueNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fechaEmbarque.getTime()));
				}
				iIndex++;
			}
			if (fechaFletadoModified) {
				if (fechaFletadoNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fechaFletado.getTime()));
				}
				iIndex++;
			}
			if (consignatarioModified) {
				if (consignatarioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, consignatario);
				}
				iIndex++;
			}
			if (consignadorModified) {
				if (consignadorNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, consignador);
				}
				iIndex++;
			}
			if (fletadorModified) {
				if (fletadorNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, fletador);
				}
				iIndex++;
			}
			if (exportadorModified) {
				if (exportadorNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, exportador);
				}
				iIndex++;
			}
			if (banderaModified) {
				if (banderaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, bandera);
				}
				iIndex++;
			}
			if (capitanModified) {
				if (capitanNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, capitan);
				}
				iIndex++;
			}
			if (paisPrevioModified) {
				if (paisPrevioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, paisPrevio);
				}
				iIndex++;
			}
			if (paisSiguienteModified) {
				if (paisSiguienteNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, paisSiguiente);
				}
				iIndex++;
			}
			if (puertoPrevioModified) {
				if (puertoPrevioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, puertoPrevio);
				}
				iIndex++;
			}
			if (puertoSiguienteModified) {
				if (puertoSiguienteNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, puertoSiguiente);
				}
				iIndex++;
			}
			if (codigoScacModified) {
				if (codigoScacNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codigoScac);
				}
				iIndex++;
			}
			if (nProcesoModified) {
				if (nProcesoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, nProceso);
				}
				iIndex++;
			}
			if (estadoLlegadaModified) {
				if (estadoLlegadaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, estadoLlegada);
				}
				iIndex++;
			}
			if (planProduccionModified) {
				if (planProduccionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, planProduccion);
				}
				iIndex++;
			}
			if (movilModified) {
				if (movilNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, movil);
				}
				iIndex++;
			}
			if (extensionModified) {
				if (extensionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, extension);
				}
				iIndex++;
			}
			if (tiempoPilotoModified) {
				if (tiempoPilotoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, tiempoPiloto);
				}
				iIndex++;
			}
			if (tiempoConexionModified) {
				if (tiempoConexionNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, tiempoConexion);
				}
				iIndex++;
			}
			if (peritoModified) {
				if (peritoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, perito);
				}
				iIndex++;
			}
			if (notasModified) {
				if (notasNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, notas);
				}
				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			if (representacionTerminalModified) {
				if (representacionTerminalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, representacionTerminal);
				}
				iIndex++;
			}
			if (inspectorIndependienteModified) {
				if (inspectorIndependienteNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, inspectorIndependiente);
				}
				iIndex++;
			}
			if (charterPartyDataModified) {
				if (charterPartyDataNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, charterPartyData);
				}
				iIndex++;
			}

			// Setting initial optimist lock value
			ps.setLong(iIndex, (long) 1);
			setOptimistLock((long) 1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return(true);
	}

	/**
	 * Insert all the fields included in the current object into DB Table CENSHP_LD_DETALLE. <br>
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 * @return Boolean result of the function.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idLdDetalleNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idLdDetalle);
			}
			iIndex++;
			if (idProcesoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idProceso);
			}
			iIndex++;
			if (fLdNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, fLd);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (nEmbarqueNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, nEmbarque);
			}
			iIndex++;
			if (fechaEmbarqueNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fechaEmbarque.getTime()));
			}
			iIndex++;
			if (fechaFletadoNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fechaFletado.getTime()));
			}
			iIndex++;
			if (consignatarioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, consignatario);
			}
			iIndex++;
			if (consignadorNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, consignador);
			}
			iIndex++;
			if (fletadorNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, fletador);
			}
			iIndex++;
			if (exportadorNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, exportador);
			}
			iIndex++;
			if (banderaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, bandera);
			}
			iIndex++;
			if (capitanNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, capitan);
			}
			iIndex++;
			if (paisPrevioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, paisPrevio);
			}
			iIndex++;
			if (paisSiguienteNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, paisSiguiente);
			}
			iIndex++;
			if (puertoPrevioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, puertoPrevio);
			}
			iIndex++;
			if (puertoSiguienteNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, puertoSiguiente);
			}
			iIndex++;
			if (codigoScacNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codigoScac);
			}
			iIndex++;
			if (nProcesoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, nProceso);
			}
			iIndex++;
			if (estadoLlegadaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, estadoLlegada);
			}
			iIndex++;
			if (planProduccionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, planProduccion);
			}
			iIndex++;
			if (movilNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, movil);
			}
			iIndex++;
			if (extensionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, extension);
			}
			iIndex++;
			if (tiempoPilotoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, tiempoPiloto);
			}
			iIndex++;
			if (tiempoConexionNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, tiempoConexion);
			}
			iIndex++;
			if (peritoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, perito);
			}
			iIndex++;
			if (notasNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, notas);
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if (programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			if (representacionTerminalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, representacionTerminal);
			}
			iIndex++;
			if (inspectorIndependienteNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, inspectorIndependiente);
			}
			iIndex++;
			if (charterPartyDataNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, charterPartyData);
			}
			iIndex++;

			// Setting initial optimist lock value
			ps.setLong(iIndex, (long) 1);
			setOptimistLock((long) 1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return(true);
	}

	/**
	 * Update modified columns from existing CenshpLdDetalle into DB Table CENSHP_LD_DETALLE. <br>
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 * @throws isf.persistence.GcgcCorruptedRegisterException if register to update was changed by other user.
	 * @return Boolean result of the function.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		// Creating persistent attributes columns and values.
		StringBuffer strSet = new StringBuffer(577);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (!fecHorActModified) {
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idLdDetalleModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_LD_DETALLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idProcesoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PROCESO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fLdModified) {
			strSet.append(cFirstTime);
			strSet.append("F_LD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (nEmbarqueModified) {
			strSet.append(cFirstTime);
			strSet.append("N_EMBARQUE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fechaEmbarqueModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_EMBARQUE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fechaFletadoModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_FLETADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (consignatarioModified) {
			strSet.append(cFirstTime);
			strSet.append("CONSIGNATARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (consignadorModified) {
			strSet.append(cFirstTime);
			strSet.append("CONSIGNADOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fletadorModified) {
			strSet.append(cFirstTime);
			strSet.append("FLETADOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (exportadorModified) {
			strSet.append(cFirstTime);
			strSet.append("EXPORTADOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (banderaModified) {
			strSet.append(cFirstTime);
			strSet.append("BANDERA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (capitanModified) {
			strSet.append(cFirstTime);
			strSet.append("CAPITAN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (paisPrevioModified) {
			strSet.append(cFirstTime);
			strSet.append("PAIS_PREVIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (paisSiguienteModified) {
			strSet.append(cFirstTime);
			strSet.append("PAIS_SIGUIENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (puertoPrevioModified) {
			strSet.append(cFirstTime);
			strSet.append("PUERTO_PREVIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (puertoSiguienteModified) {
			strSet.append(cFirstTime);
			strSet.append("PUERTO_SIGUIENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codigoScacModified) {
			strSet.append(cFirstTime);
			strSet.append("CODIGO_SCAC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (nProcesoModified) {
			strSet.append(cFirstTime);
			strSet.append("N_PROCESO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (estadoLlegadaModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO_LLEGADA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (planProduccionModified) {
			strSet.append(cFirstTime);
			strSet.append("PLAN_PRODUCCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (movilModified) {
			strSet.append(cFirstTime);
			strSet.append("MOVIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (extensionModified) {
			strSet.append(cFirstTime);
			strSet.append("EXTENSION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tiempoPilotoModified) {
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_PILOTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tiempoConexionModified) {
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_CONEXION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (peritoModified) {
			strSet.append(cFirstTime);
			strSet.append("PERITO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (notasModified) {
			strSet.append(cFirstTime);
			strSet.append("NOTAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (representacionTerminalModified) {
			strSet.append(cFirstTime);
			strSet.append("REPRESENTACION_TERMINAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (inspectorIndependienteModified) {
			strSet.append(cFirstTime);
			strSet.append("INSPECTOR_INDEPENDIENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (charterPartyDataModified) {
			strSet.append(cFirstTime);
			strSet.append("CHARTER_PARTY_DATA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Adding optimist lock field to update
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			// Creating SQL sentence to update
			StringBuffer strSentence = new StringBuffer(71 + strSet.length());
			strSentence.append("UPDATE CENSHP_LD_DETALLE SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE");

			// Creating primary key columns
			strSentence.append(" ID_LD_DETALLE=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idLdDetalleModified) {
					if (idLdDetalleNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idLdDetalle);
					}
					iIndex++;
				}
				if (idProcesoModified) {
					if (idProcesoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idProceso);
					}
					iIndex++;
				}
				if (fLdModified) {
					if (fLdNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, fLd);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (nEmbarqueModified) {
					if (nEmbarqueNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, nEmbarque);
					}
					iIndex++;
				}
				if (fechaEmbarqueModified) {
					if (fechaEmbarqueNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaEmbarque.getTime()));
					}
					iIndex++;
				}
				if (fechaFletadoModified) {
					if (fechaFletadoNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaFletado.getTime()));
					}
					iIndex++;
				}
				if (consignatarioModified) {
					if (consignatarioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, consignatario);
					}
					iIndex++;
				}
				if (consignadorModified) {
					if (consignadorNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, consignador);
					}
					iIndex++;
				}
				if (fletadorModified) {
					if (fletadorNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, fletador);
					}
					iIndex++;
				}
				if (exportadorModified) {
					if (exportadorNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, exportador);
					}
					iIndex++;
				}
				if (banderaModified) {
					if (banderaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, bandera);
					}
					iIndex++;
				}
				if (capitanModified) {
					if (capitanNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, capitan);
					}
					iIndex++;
				}
				if (paisPrevioModified) {
					if (paisPrevioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, paisPrevio);
					}
					iIndex++;
				}
				if (paisSiguienteModified) {
					if (paisSiguienteNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, paisSiguiente);
					}
					iIndex++;
				}
				if (puertoPrevioModified) {
					if (puertoPrevioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, puertoPrevio);
					}
					iIndex++;
				}
				if (puertoSiguienteModified) {
					if (puertoSiguienteNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, puertoSiguiente);
					}
					iIndex++;
				}
				if (codigoScacModified) {
					if (codigoScacNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codigoScac);
					}
					iIndex++;
				}
				if (nProcesoModified) {
					if (nProcesoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, nProceso);
					}
					iIndex++;
				}
				if (estadoLlegadaModified) {
					if (estadoLlegadaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, estadoLlegada);
					}
					iIndex++;
				}
				if (planProduccionModified) {
					if (planProduccionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, planProduccion);
					}
					iIndex++;
				}
				if (movilModified) {
					if (movilNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, movil);
					}
					iIndex++;
				}
				if (extensionModified) {
					if (extensionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, extension);
					}
					iIndex++;
				}
				if (tiempoPilotoModified) {
					if (tiempoPilotoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, tiempoPiloto);
					}
					iIndex++;
				}
				if (tiempoConexionModified) {
					if (tiempoConexionNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, tiempoConexion);
					}
					iIndex++;
				}
				if (peritoModified) {
					if (peritoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, perito);
					}
					iIndex++;
				}
				if (notasModified) {
					if (notasNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, notas);
					}
					iIndex++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if (programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}
				if (representacionTerminalModified) {
					if (representacionTerminalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, representacionTerminal);
					}
					iIndex++;
				}
				if (inspectorIndependienteModified) {
					if (inspectorIndependienteNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, inspectorIndependiente);
					}
					iIndex++;
				}
				if (charterPartyDataModified) {
					if (charterPartyDataNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, charterPartyData);
					}
					iIndex++;
				}

				// Calculating next OptimistLock value
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}

				// Adding optimistlock value to SET section
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// Primary key values
				psUpdate.setLong(iIndex, idLdDetalle);
				iIndex++;

				// Adding optimistlock value to WHERE section to check the record is not changed
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LD_DETALLE");
				}
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return(true);
	}

	/**
	 * Delete CenshpLdDetalle from DB Table CENSHP_LD_DETALLE. <br>
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 * @throws isf.persistence.GcgcCorruptedRegisterException if register to delete was changed by other user.
	 * @return Boolean result of the function.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			// Filling values
			ps.setLong(iIndex, idLdDetalle);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LD_DETALLE");
			}
		} finally {
			if (ps != null)
				ps.close();
		}

		setModifiedFlags();
		return(true);
	}

	/**
	 * Read CenshpLdDetalle from DB Table CENSHP_LD_DETALLE. <br>
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @param _idLdDetalle PK for column ID_LD_DETALLE.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 * @return Read object, or null if no record matches.
	 */
	public static CenshpLdDetalle read(Connection _connection, long _idLdDetalle) throws SQLException {
		CenshpLdDetalle refCenshpLdDetalle = new CenshpLdDetalle();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);

		// Filling primary key values.
		ps.setLong(iIndex, _idLdDetalle);
		iIndex++;

		// Reading register
		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenshpLdDetalle.loadResultSet(rs);
		} else {
			refCenshpLdDetalle = null;
		}

		ps.close();
		return(refCenshpLdDetalle);
	}

	/**
	 * Populates the instance with the information from database.  <br>
	 *
	 * @param _rs ResultSet to load the information.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Read ID_LD_DETALLE field to the object
		idLdDetalle = _rs.getLong("ID_LD_DETALLE");
		idLdDetalleNull = _rs.wasNull();

		// Read ID_PROCESO field to the object
		idProceso = _rs.getLong("ID_PROCESO");
		idProcesoNull = _rs.wasNull();

		// Read F_LD field to the object
		fLd = _rs.getString("F_LD");
		fLdNull = _rs.wasNull();

		// Read FEC_HOR_ACT field to the object
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();

		// Read COD_USUARIO_ACT field to the object
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		// Read OPTIMIST_LOCK field to the object
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// Read N_EMBARQUE field to the object
		nEmbarque = _rs.getString("N_EMBARQUE");
		nEmbarqueNull = _rs.wasNull();

		// Read FECHA_EMBARQUE field to the object
		if (_rs.getDate("FECHA_EMBARQUE") != null) {
			fechaEmbarque = new Date(_rs.getDate("FECHA_EMBARQUE").getTime());
		} else {
			fechaEmbarque = null;
		}
		fechaEmbarqueNull = _rs.wasNull();

		// Read FECHA_FLETADO field to the object
		if (_rs.getDate("FECHA_FLETADO") != null) {
			fechaFletado = new Date(_rs.getDate("FECHA_FLETADO").getTime());
		} else {
			fechaFletado = null;
		}
		fechaFletadoNull = _rs.wasNull();

		// Read CONSIGNATARIO field to the object
		consignatario = _rs.getString("CONSIGNATARIO");
		consignatarioNull = _rs.wasNull();

		// Read CONSIGNADOR field to the object
		consignador = _rs.getString("CONSIGNADOR");
		consignadorNull = _rs.wasNull();

		// Read FLETADOR field to the object
		fletador = _rs.getString("FLETADOR");
		fletadorNull = _rs.wasNull();

		// Read EXPORTADOR field to the object
		exportador = _rs.getString("EXPORTADOR");
		exportadorNull = _rs.wasNull();

		// Read BANDERA field to the object
		bandera = _rs.getString("BANDERA");
		banderaNull = _rs.wasNull();

		// Read CAPITAN field to the object
		capitan = _rs.getString("CAPITAN");
		capitanNull = _rs.wasNull();

		// Read PAIS_PREVIO field to the object
		paisPrevio = _rs.getString("PAIS_PREVIO");
		paisPrevioNull = _rs.wasNull();

		// Read PAIS_SIGUIENTE field to the object
		paisSiguiente = _rs.getString("PAIS_SIGUIENTE");
		paisSiguienteNull = _rs.wasNull();

		// Read PUERTO_PREVIO field to the object
		puertoPrevio = _rs.getString("PUERTO_PREVIO");
		puertoPrevioNull = _rs.wasNull();

		// Read PUERTO_SIGUIENTE field to the object
		puertoSiguiente = _rs.getString("PUERTO_SIGUIENTE");
		puertoSiguienteNull = _rs.wasNull();

		// Read CODIGO_SCAC field to the object
		codigoScac = _rs.getString("CODIGO_SCAC");
		codigoScacNull = _rs.wasNull();

		// Read N_PROCESO field to the object
		nProceso = _rs.getString("N_PROCESO");
		nProcesoNull = _rs.wasNull();

		// Read ESTADO_LLEGADA field to the object
		estadoLlegada = _rs.getString("ESTADO_LLEGADA");
		estadoLlegadaNull = _rs.wasNull();

		// Read PLAN_PRODUCCION field to the object
		planProduccion = _rs.getString("PLAN_PRODUCCION");
		planProduccionNull = _rs.wasNull();

		// Read MOVIL field to the object
		movil = _rs.getString("MOVIL");
		movilNull = _rs.wasNull();

		// Read EXTENSION field to the object
		extension = _rs.getString("EXTENSION");
		extensionNull = _rs.wasNull();

		// Read TIEMPO_PILOTO field to the object
		tiempoPiloto = _rs.getLong("TIEMPO_PILOTO");
		tiempoPilotoNull = _rs.wasNull();

		// Read TIEMPO_CONEXION field to the object
		tiempoConexion = _rs.getLong("TIEMPO_CONEXION");
		tiempoConexionNull = _rs.wasNull();

		// Read PERITO field to the object
		perito = _rs.getString("PERITO");
		peritoNull = _rs.wasNull();

		// Read NOTAS field to the object
		notas = _rs.getString("NOTAS");
		notasNull = _rs.wasNull();

		// Read FEC_HOR_CREACION field to the object
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();

		// Read PROGRAMA_ACT field to the object
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();

		// Read REPRESENTACION_TERMINAL field to the object
		representacionTerminal = _rs.getString("REPRESENTACION_TERMINAL");
		representacionTerminalNull = _rs.wasNull();

		// Read INSPECTOR_INDEPENDIENTE field to the object
		inspectorIndependiente = _rs.getString("INSPECTOR_INDEPENDIENTE");
		inspectorIndependienteNull = _rs.wasNull();

		// Read CHARTER_PARTY_DATA field to the object
		charterPartyData = _rs.getString("CHARTER_PARTY_DATA");
		charterPartyDataNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Extracts the information of the table using the criteria and the order entered. <br>
	 * Where parameter without WHERE word in the String.
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @param _where Where Boolean expression to set the constraint and filter the query.
	 * @param _sort Sort expression to order the resultset.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT" + " * FROM CENSHP_LD_DETALLE ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += ("WHERE " + _where + " ");
			}
		}

		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += (" ORDER BY " + _sort + " ");
			}
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CenshpLdDetalle myCenshpLdDetalle = null;

		// Populating Vector with the results
		Vector myCenshpLdDetallees = new Vector();
		while (ls_rs.next()) {
			myCenshpLdDetalle = new CenshpLdDetalle();
			myCenshpLdDetalle.loadResultSet(ls_rs);
			myCenshpLdDetallees.addElement(myCenshpLdDetalle);
		}
		ls_rs.close();
		myStatement.close();
		return(myCenshpLdDetallees);
	}

	/**
	 * Extracts the information of the table using the criteria and the order entered and returns an Iterator. <br>
	 * Where parameter without WHERE word in the String.
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @param _where Where Boolean expression to set the constraint and filter the query.
	 * @param _sort Sort expression to order the resultset.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT" + " * FROM CENSHP_LD_DETALLE ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += ("WHERE " + _where + " ");
			}
		}

		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += (" ORDER BY " + _sort + " ");
			}
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpLdDetallees = new SQLIterator(ls_rs);

		return(itCenshpLdDetallees);
	}

	/**
	 * Counts the records that fulfils the criteria applied to the request sent. <br>
	 * Where parameter without WHERE word in the String.
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @param _where Where Boolean expression to set the constraint and filter the query.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LD_DETALLE ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += ("WHERE " + _where + " ");
			}
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return(ll_recordCount);
	}

	/**
	 * Sum of a column that fulfils the criteria applied to the request sent. <br>
	 * Where parameter without WHERE word in the String.
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @param _where Where Boolean expression to set the constraint and filter the query.
	 * @param _columnName Column to do the aggregation calculation.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

		String query = "SELECT SUM(" + _columnName + ")" + " AS SUMATORY FROM CENSHP_LD_DETALLE ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += ("WHERE " + _where + " ");
			}
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return(ld_sumatory);
	}

	/**
	 * Calculation method (AVG, MIN, MAX ...)
	 * that fulfils the criteria applied to the SELECT sentence. <br>
	 * Where parameter without WHERE word in the String.
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @param _where Where Boolean expression to set the constraint and filter the query.
	 * @param _columnName Column to do the aggregation calculation.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

		String query = "SELECT " + _function + "(" + _columnName + ")" + " AS CALCULATION FROM CENSHP_LD_DETALLE ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += ("WHERE " + _where + " ");
			}
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return(obj_result);
	}

	/**
	 * Calculation of the column maximum value 
	 * that fulfils the criteria applied to the request sent. <br>
	 * Where parameter without WHERE word in the String.
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @param _where Where Boolean expression to set the constraint and filter the query.
	 * @param _columnName Column to do the aggregation calculation.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Calculation of the column minimum value 
	 * that fulfils the criteria applied to the request sent. <br>
	 * Where parameter without WHERE word in the String.
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @param _where Where Boolean expression to set the constraint and filter the query.
	 * @param _columnName Column to do the aggregation calculation.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Obtains a new Persistence ID from sequence CENSHP_SEQ_LD_DETALLE from this connection and sets in object.
	 *
	 * @param _connection Connection object to retrieve the information from BBDD.
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdLdDetalle(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_LD_DETALLE", this.getClass().getName(), _connection));
	}

	/**
	 * Obtains a new Persistence ID from sequence CENSHP_SEQ_LD_DETALLE using a pooled connection and sets in object.
	 *
	 * @throws java.sql.SQLException in case of error in the SQL sentence.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	//**************************************************
	//* INNER Classes
	//**************************************************

	/**
	 * Inner Class with SQLIterator implementation.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenshpLdDetalle myCenshpLdDetalle = new CenshpLdDetalle();
				myCenshpLdDetalle.loadResultSet(rs);
				ne = rs.next();
				return myCenshpLdDetalle;
			} else
				throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	} // SQLIterator

} // CenshpLdDetalle
