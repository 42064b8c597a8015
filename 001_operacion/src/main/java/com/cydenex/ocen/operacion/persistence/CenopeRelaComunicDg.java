package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Values Objects class that works with table CENOPE_RELA_COMUNIC_DG
 */
public class CenopeRelaComunicDg {

	// SQL to insert a row on table CENOPE_RELA_COMUNIC_DG
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_COMUNIC_DG(ID_RELA_COMUNIC_DG,COD_USUARIO_ACT,FEC_HOR_ACT,ID_RELA_APUNTES_EMISOR,ID_RELA_APUNTES_RECEPTOR,ID_RELA_RECEP_COMUNIC_DG,FEC_HOR_INSTRUCCION,NUM_RAMPA,NUM_CARGA,DES_CONTENIDO,COD_INSTALACION,COD_TIPO_INSTRUCCION,COD_EQUIPO_AFECTADO,ID_COMUNIC_TYPE,COMUNICATION,COD_MOTIVO,HORA_ACOPLE_GRUPO,HORA_DESACOPLE_DE,HORA_DESACOPLE_A,HORA_CICLADO_DESAC_DE,HORA_CICLADO_DESAC_A,HORA_CICLADO_ACOP_DE,HORA_CICLADO_ACOP_A,ESTADO_HORA_ACOPLE,ESTADO_HORA_DESACOPLE,ESTADO_HORA_CICLADO_DESAC,ESTADO_HORA_CICLADO_ACOP,DESPLEGABLE1,FECHA1,FECHA2,TEXTO1,TEXTO2,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	// SQL to delete a row on table CENOPE_RELA_COMUNIC_DG
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_COMUNIC_DG WHERE ID_RELA_COMUNIC_DG=? AND OPTIMIST_LOCK=?";
	// SQL to read a single row from table CENOPE_RELA_COMUNIC_DG
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_COMUNIC_DG WHERE ID_RELA_COMUNIC_DG=?";


	// List of table attributes
	// Attribute idRelaComunicDg
	private long idRelaComunicDg;
	private boolean idRelaComunicDgNull = true;
	private boolean idRelaComunicDgModified = false;
	// Attribute codUsuarioAct
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	// Attribute fecHorAct
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	// Attribute optimistLock
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	// Attribute idRelaApuntesEmisor
	private long idRelaApuntesEmisor;
	private boolean idRelaApuntesEmisorNull = true;
	private boolean idRelaApuntesEmisorModified = false;
	// Attribute idRelaApuntesReceptor
	private long idRelaApuntesReceptor;
	private boolean idRelaApuntesReceptorNull = true;
	private boolean idRelaApuntesReceptorModified = false;
	// Attribute idRelaRecepComunicDg
	private long idRelaRecepComunicDg;
	private boolean idRelaRecepComunicDgNull = true;
	private boolean idRelaRecepComunicDgModified = false;
	// Attribute fecHorInstruccion
	private Date fecHorInstruccion;
	private boolean fecHorInstruccionNull = true;
	private boolean fecHorInstruccionModified = false;
	// Attribute numRampa
	private double numRampa;
	private boolean numRampaNull = true;
	private boolean numRampaModified = false;
	// Attribute numCarga
	private double numCarga;
	private boolean numCargaNull = true;
	private boolean numCargaModified = false;
	// Attribute desContenido
	private String desContenido;
	private boolean desContenidoNull = true;
	private boolean desContenidoModified = false;
	// Attribute codInstalacion
	private String codInstalacion;
	private boolean codInstalacionNull = true;
	private boolean codInstalacionModified = false;
	// Attribute codTipoInstruccion
	private String codTipoInstruccion;
	private boolean codTipoInstruccionNull = true;
	private boolean codTipoInstruccionModified = false;
	// Attribute codEquipoAfectado
	private String codEquipoAfectado;
	private boolean codEquipoAfectadoNull = true;
	private boolean codEquipoAfectadoModified = false;
	// Attribute idComunicType
	private String idComunicType;
	private boolean idComunicTypeNull = true;
	private boolean idComunicTypeModified = false;
	// Attribute comunication
	private long comunication;
	private boolean comunicationNull = true;
	private boolean comunicationModified = false;
	// Attribute codMotivo
	private String codMotivo;
	private boolean codMotivoNull = true;
	private boolean codMotivoModified = false;
	// Attribute horaAcopleGrupo
	private Date horaAcopleGrupo;
	private boolean horaAcopleGrupoNull = true;
	private boolean horaAcopleGrupoModified = false;
	// Attribute horaDesacopleDe
	private Date horaDesacopleDe;
	private boolean horaDesacopleDeNull = true;
	private boolean horaDesacopleDeModified = false;
	// Attribute horaDesacopleA
	private Date horaDesacopleA;
	private boolean horaDesacopleANull = true;
	private boolean horaDesacopleAModified = false;
	// Attribute horaCicladoDesacDe
	private Date horaCicladoDesacDe;
	private boolean horaCicladoDesacDeNull = true;
	private boolean horaCicladoDesacDeModified = false;
	// Attribute horaCicladoDesacA
	private Date horaCicladoDesacA;
	private boolean horaCicladoDesacANull = true;
	private boolean horaCicladoDesacAModified = false;
	// Attribute horaCicladoAcopDe
	private Date horaCicladoAcopDe;
	private boolean horaCicladoAcopDeNull = true;
	private boolean horaCicladoAcopDeModified = false;
	// Attribute horaCicladoAcopA
	private Date horaCicladoAcopA;
	private boolean horaCicladoAcopANull = true;
	private boolean horaCicladoAcopAModified = false;
	// Attribute estadoHoraAcople
	private long estadoHoraAcople;
	private boolean estadoHoraAcopleNull = true;
	private boolean estadoHoraAcopleModified = false;
	// Attribute estadoHoraDesacople
	private long estadoHoraDesacople;
	private boolean estadoHoraDesacopleNull = true;
	private boolean estadoHoraDesacopleModified = false;
	// Attribute estadoHoraCicladoDesac
	private long estadoHoraCicladoDesac;
	private boolean estadoHoraCicladoDesacNull = true;
	private boolean estadoHoraCicladoDesacModified = false;
	// Attribute estadoHoraCicladoAcop
	private long estadoHoraCicladoAcop;
	private boolean estadoHoraCicladoAcopNull = true;
	private boolean estadoHoraCicladoAcopModified = false;
	// Attribute desplegable1
	private String desplegable1;
	private boolean desplegable1Null = true;
	private boolean desplegable1Modified = false;
	// Attribute fecha1
	private Date fecha1;
	private boolean fecha1Null = true;
	private boolean fecha1Modified = false;
	// Attribute fecha2
	private Date fecha2;
	private boolean fecha2Null = true;
	private boolean fecha2Modified = false;
	// Attribute texto1
	private String texto1;
	private boolean texto1Null = true;
	private boolean texto1Modified = false;
	// Attribute texto2
	private String texto2;
	private boolean texto2Null = true;
	private boolean texto2Modified = false;

	/*
	 * Getter and Setter for attribute idRelaComunicDg
	 */
	public long getIdRelaComunicDg() {
		return idRelaComunicDg;
	}

	public void setIdRelaComunicDg(long _idRelaComunicDg) {
		this.idRelaComunicDg = _idRelaComunicDg;
		this.idRelaComunicDgModified = true;
		this.idRelaComunicDgNull = false;
	}

	public void setNullIdRelaComunicDg() {
		this.idRelaComunicDg = 0;
		this.idRelaComunicDgModified = true;
		this.idRelaComunicDgNull = true;
	}

	public static double sumIdRelaComunicDg (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "ID_RELA_COMUNIC_DG");
	}

	public boolean isNullIdRelaComunicDg() {
		return idRelaComunicDgNull;
	}

	/*
	 * Getter and Setter for attribute codUsuarioAct
	 */
	public String getCodUsuarioAct() {
		// Null is returned as an empty string
		if (codUsuarioAct == null)
			return "";
		// Testing sentinel value
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/*
	 * Getter and Setter for attribute fecHorAct
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime (_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct == null);
	}

	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/*
	 * Getter and Setter for attribute optimistLock
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/*
	 * Getter and Setter for attribute idRelaApuntesEmisor
	 */
	public long getIdRelaApuntesEmisor() {
		return idRelaApuntesEmisor;
	}

	public void setIdRelaApuntesEmisor(long _idRelaApuntesEmisor) {
		this.idRelaApuntesEmisor = _idRelaApuntesEmisor;
		this.idRelaApuntesEmisorModified = true;
		this.idRelaApuntesEmisorNull = false;
	}

	public void setNullIdRelaApuntesEmisor() {
		this.idRelaApuntesEmisor = 0;
		this.idRelaApuntesEmisorModified = true;
		this.idRelaApuntesEmisorNull = true;
	}

	public static double sumIdRelaApuntesEmisor (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "ID_RELA_APUNTES_EMISOR");
	}

	public boolean isNullIdRelaApuntesEmisor() {
		return idRelaApuntesEmisorNull;
	}

	/*
	 * Getter and Setter for attribute idRelaApuntesReceptor
	 */
	public long getIdRelaApuntesReceptor() {
		return idRelaApuntesReceptor;
	}

	public void setIdRelaApuntesReceptor(long _idRelaApuntesReceptor) {
		this.idRelaApuntesReceptor = _idRelaApuntesReceptor;
		this.idRelaApuntesReceptorModified = true;
		this.idRelaApuntesReceptorNull = false;
	}

	public void setNullIdRelaApuntesReceptor() {
		this.idRelaApuntesReceptor = 0;
		this.idRelaApuntesReceptorModified = true;
		this.idRelaApuntesReceptorNull = true;
	}

	public static double sumIdRelaApuntesReceptor (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "ID_RELA_APUNTES_RECEPTOR");
	}

	public boolean isNullIdRelaApuntesReceptor() {
		return idRelaApuntesReceptorNull;
	}

	/*
	 * Getter and Setter for attribute idRelaRecepComunicDg
	 */
	public long getIdRelaRecepComunicDg() {
		return idRelaRecepComunicDg;
	}

	public void setIdRelaRecepComunicDg(long _idRelaRecepComunicDg) {
		this.idRelaRecepComunicDg = _idRelaRecepComunicDg;
		this.idRelaRecepComunicDgModified = true;
		this.idRelaRecepComunicDgNull = false;
	}

	public void setNullIdRelaRecepComunicDg() {
		this.idRelaRecepComunicDg = 0;
		this.idRelaRecepComunicDgModified = true;
		this.idRelaRecepComunicDgNull = true;
	}

	public static double sumIdRelaRecepComunicDg (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "ID_RELA_RECEP_COMUNIC_DG");
	}

	public boolean isNullIdRelaRecepComunicDg() {
		return idRelaRecepComunicDgNull;
	}

	/*
	 * Getter and Setter for attribute fecHorInstruccion
	 */
	public Date getFecHorInstruccion() {
		return fecHorInstruccion;
	}

	public void setFecHorInstruccion(Date _fecHorInstruccion) {
		this.fecHorInstruccion = SQLLanguageHelper.simpleDateWithoutTime (_fecHorInstruccion);
		this.fecHorInstruccionModified = true;
		this.fecHorInstruccionNull = (fecHorInstruccion == null);
	}

	public void setFecHorInstruccionExtended(Date _fecHorInstruccion) {
		this.fecHorInstruccion = _fecHorInstruccion;
		this.fecHorInstruccionModified = true;
		this.fecHorInstruccionNull = (fecHorInstruccion == null);
	}

	public void setNullFecHorInstruccion() {
		this.fecHorInstruccion = null;
		this.fecHorInstruccionModified = true;
		this.fecHorInstruccionNull = true;
	}

	public boolean isNullFecHorInstruccion() {
		return fecHorInstruccionNull;
	}

	/*
	 * Getter and Setter for attribute numRampa
	 */
	public double getNumRampa() {
		return numRampa;
	}

	public void setNumRampa(double _numRampa) {
		this.numRampa = _numRampa;
		this.numRampaModified = true;
		this.numRampaNull = false;
	}

	public void setNullNumRampa() {
		this.numRampa = 0;
		this.numRampaModified = true;
		this.numRampaNull = true;
	}

	public static double sumNumRampa (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "NUM_RAMPA");
	}

	public boolean isNullNumRampa() {
		return numRampaNull;
	}

	/*
	 * Getter and Setter for attribute numCarga
	 */
	public double getNumCarga() {
		return numCarga;
	}

	public void setNumCarga(double _numCarga) {
		this.numCarga = _numCarga;
		this.numCargaModified = true;
		this.numCargaNull = false;
	}

	public void setNullNumCarga() {
		this.numCarga = 0;
		this.numCargaModified = true;
		this.numCargaNull = true;
	}

	public static double sumNumCarga (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "NUM_CARGA");
	}

	public boolean isNullNumCarga() {
		return numCargaNull;
	}

	/*
	 * Getter and Setter for attribute desContenido
	 */
	public String getDesContenido() {
		// Null is returned as an empty string
		if (desContenido == null)
			return "";
		// Testing sentinel value
		if (desContenido.equals("null"))
			return "";
		return desContenido;
	}

	public void setDesContenido(String _desContenido) {
		this.desContenido = _desContenido;
		this.desContenidoModified = true;
		this.desContenidoNull = (desContenido == null);
	}

	public void setNullDesContenido() {
		this.desContenido = null;
		this.desContenidoModified = true;
		this.desContenidoNull = true;
	}

	public boolean isNullDesContenido() {
		return desContenidoNull;
	}

	/*
	 * Getter and Setter for attribute codInstalacion
	 */
	public String getCodInstalacion() {
		// Null is returned as an empty string
		if (codInstalacion == null)
			return "";
		// Testing sentinel value
		if (codInstalacion.equals("null"))
			return "";
		return codInstalacion;
	}

	public void setCodInstalacion(String _codInstalacion) {
		this.codInstalacion = _codInstalacion;
		this.codInstalacionModified = true;
		this.codInstalacionNull = (codInstalacion == null);
	}

	public void setNullCodInstalacion() {
		this.codInstalacion = null;
		this.codInstalacionModified = true;
		this.codInstalacionNull = true;
	}

	public boolean isNullCodInstalacion() {
		return codInstalacionNull;
	}

	/*
	 * Getter and Setter for attribute codTipoInstruccion
	 */
	public String getCodTipoInstruccion() {
		// Null is returned as an empty string
		if (codTipoInstruccion == null)
			return "";
		// Testing sentinel value
		if (codTipoInstruccion.equals("null"))
			return "";
		return codTipoInstruccion;
	}

	public void setCodTipoInstruccion(String _codTipoInstruccion) {
		this.codTipoInstruccion = _codTipoInstruccion;
		this.codTipoInstruccionModified = true;
		this.codTipoInstruccionNull = (codTipoInstruccion == null);
	}

	public void setNullCodTipoInstruccion() {
		this.codTipoInstruccion = null;
		this.codTipoInstruccionModified = true;
		this.codTipoInstruccionNull = true;
	}

	public boolean isNullCodTipoInstruccion() {
		return codTipoInstruccionNull;
	}

	/*
	 * Getter and Setter for attribute codEquipoAfectado
	 */
	public String getCodEquipoAfectado() {
		// Null is returned as an empty string
		if (codEquipoAfectado == null)
			return "";
		// Testing sentinel value
		if (codEquipoAfectado.equals("null"))
			return "";
		return codEquipoAfectado;
	}

	public void setCodEquipoAfectado(String _codEquipoAfectado) {
		this.codEquipoAfectado = _codEquipoAfectado;
		this.codEquipoAfectadoModified = true;
		this.codEquipoAfectadoNull = (codEquipoAfectado == null);
	}

	public void setNullCodEquipoAfectado() {
		this.codEquipoAfectado = null;
		this.codEquipoAfectadoModified = true;
		this.codEquipoAfectadoNull = true;
	}

	public boolean isNullCodEquipoAfectado() {
		return codEquipoAfectadoNull;
	}

	/*
	 * Getter and Setter for attribute idComunicType
	 */
	public String getIdComunicType() {
		// Null is returned as an empty string
		if (idComunicType == null)
			return "";
		// Testing sentinel value
		if (idComunicType.equals("null"))
			return "";
		return idComunicType;
	}

	public void setIdComunicType(String _idComunicType) {
		this.idComunicType = _idComunicType;
		this.idComunicTypeModified = true;
		this.idComunicTypeNull = (idComunicType == null);
	}

	public void setNullIdComunicType() {
		this.idComunicType = null;
		this.idComunicTypeModified = true;
		this.idComunicTypeNull = true;
	}

	public boolean isNullIdComunicType() {
		return idComunicTypeNull;
	}

	/*
	 * Getter and Setter for attribute comunication
	 */
	public long getComunication() {
		return comunication;
	}

	public void setComunication(long _comunication) {
		this.comunication = _comunication;
		this.comunicationModified = true;
		this.comunicationNull = false;
	}

	public void setNullComunication() {
		this.comunication = 0;
		this.comunicationModified = true;
		this.comunicationNull = true;
	}

	public static double sumComunication (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "COMUNICATION");
	}

	public boolean isNullComunication() {
		return comunicationNull;
	}

	/*
	 * Getter and Setter for attribute codMotivo
	 */
	public String getCodMotivo() {
		// Null is returned as an empty string
		if (codMotivo == null)
			return "";
		// Testing sentinel value
		if (codMotivo.equals("null"))
			return "";
		return codMotivo;
	}

	public void setCodMotivo(String _codMotivo) {
		this.codMotivo = _codMotivo;
		this.codMotivoModified = true;
		this.codMotivoNull = (codMotivo == null);
	}

	public void setNullCodMotivo() {
		this.codMotivo = null;
		this.codMotivoModified = true;
		this.codMotivoNull = true;
	}

	public boolean isNullCodMotivo() {
		return codMotivoNull;
	}

	/*
	 * Getter and Setter for attribute horaAcopleGrupo
	 */
	public Date getHoraAcopleGrupo() {
		return horaAcopleGrupo;
	}

	public void setHoraAcopleGrupo(Date _horaAcopleGrupo) {
		this.horaAcopleGrupo = SQLLanguageHelper.simpleDateWithoutTime (_horaAcopleGrupo);
		this.horaAcopleGrupoModified = true;
		this.horaAcopleGrupoNull = (horaAcopleGrupo == null);
	}

	public void setHoraAcopleGrupoExtended(Date _horaAcopleGrupo) {
		this.horaAcopleGrupo = _horaAcopleGrupo;
		this.horaAcopleGrupoModified = true;
		this.horaAcopleGrupoNull = (horaAcopleGrupo == null);
	}

	public void setNullHoraAcopleGrupo() {
		this.horaAcopleGrupo = null;
		this.horaAcopleGrupoModified = true;
		this.horaAcopleGrupoNull = true;
	}

	public boolean isNullHoraAcopleGrupo() {
		return horaAcopleGrupoNull;
	}

	/*
	 * Getter and Setter for attribute horaDesacopleDe
	 */
	public Date getHoraDesacopleDe() {
		return horaDesacopleDe;
	}

	public void setHoraDesacopleDe(Date _horaDesacopleDe) {
		this.horaDesacopleDe = SQLLanguageHelper.simpleDateWithoutTime (_horaDesacopleDe);
		this.horaDesacopleDeModified = true;
		this.horaDesacopleDeNull = (horaDesacopleDe == null);
	}

	public void setHoraDesacopleDeExtended(Date _horaDesacopleDe) {
		this.horaDesacopleDe = _horaDesacopleDe;
		this.horaDesacopleDeModified = true;
		this.horaDesacopleDeNull = (horaDesacopleDe == null);
	}

	public void setNullHoraDesacopleDe() {
		this.horaDesacopleDe = null;
		this.horaDesacopleDeModified = true;
		this.horaDesacopleDeNull = true;
	}

	public boolean isNullHoraDesacopleDe() {
		return horaDesacopleDeNull;
	}

	/*
	 * Getter and Setter for attribute horaDesacopleA
	 */
	public Date getHoraDesacopleA() {
		return horaDesacopleA;
	}

	public void setHoraDesacopleA(Date _horaDesacopleA) {
		this.horaDesacopleA = SQLLanguageHelper.simpleDateWithoutTime (_horaDesacopleA);
		this.horaDesacopleAModified = true;
		this.horaDesacopleANull = (horaDesacopleA == null);
	}

	public void setHoraDesacopleAExtended(Date _horaDesacopleA) {
		this.horaDesacopleA = _horaDesacopleA;
		this.horaDesacopleAModified = true;
		this.horaDesacopleANull = (horaDesacopleA == null);
	}

	public void setNullHoraDesacopleA() {
		this.horaDesacopleA = null;
		this.horaDesacopleAModified = true;
		this.horaDesacopleANull = true;
	}

	public boolean isNullHoraDesacopleA() {
		return horaDesacopleANull;
	}

	/*
	 * Getter and Setter for attribute horaCicladoDesacDe
	 */
	public Date getHoraCicladoDesacDe() {
		return horaCicladoDesacDe;
	}

	public void setHoraCicladoDesacDe(Date _horaCicladoDesacDe) {
		this.horaCicladoDesacDe = SQLLanguageHelper.simpleDateWithoutTime (_horaCicladoDesacDe);
		this.horaCicladoDesacDeModified = true;
		this.horaCicladoDesacDeNull = (horaCicladoDesacDe == null);
	}

	public void setHoraCicladoDesacDeExtended(Date _horaCicladoDesacDe) {
		this.horaCicladoDesacDe = _horaCicladoDesacDe;
		this.horaCicladoDesacDeModified = true;
		this.horaCicladoDesacDeNull = (horaCicladoDesacDe == null);
	}

	public void setNullHoraCicladoDesacDe() {
		this.horaCicladoDesacDe = null;
		this.horaCicladoDesacDeModified = true;
		this.horaCicladoDesacDeNull = true;
	}

	public boolean isNullHoraCicladoDesacDe() {
		return horaCicladoDesacDeNull;
	}

	/*
	 * Getter and Setter for attribute horaCicladoDesacA
	 */
	public Date getHoraCicladoDesacA() {
		return horaCicladoDesacA;
	}

	public void setHoraCicladoDesacA(Date _horaCicladoDesacA) {
		this.horaCicladoDesacA = SQLLanguageHelper.simpleDateWithoutTime (_horaCicladoDesacA);
		this.horaCicladoDesacAModified = true;
		this.horaCicladoDesacANull = (horaCicladoDesacA == null);
	}

	public void setHoraCicladoDesacAExtended(Date _horaCicladoDesacA) {
		this.horaCicladoDesacA = _horaCicladoDesacA;
		this.horaCicladoDesacAModified = true;
		this.horaCicladoDesacANull = (horaCicladoDesacA == null);
	}

	public void setNullHoraCicladoDesacA() {
		this.horaCicladoDesacA = null;
		this.horaCicladoDesacAModified = true;
		this.horaCicladoDesacANull = true;
	}

	public boolean isNullHoraCicladoDesacA() {
		return horaCicladoDesacANull;
	}

	/*
	 * Getter and Setter for attribute horaCicladoAcopDe
	 */
	public Date getHoraCicladoAcopDe() {
		return horaCicladoAcopDe;
	}

	public void setHoraCicladoAcopDe(Date _horaCicladoAcopDe) {
		this.horaCicladoAcopDe = SQLLanguageHelper.simpleDateWithoutTime (_horaCicladoAcopDe);
		this.horaCicladoAcopDeModified = true;
		this.horaCicladoAcopDeNull = (horaCicladoAcopDe == null);
	}

	public void setHoraCicladoAcopDeExtended(Date _horaCicladoAcopDe) {
		this.horaCicladoAcopDe = _horaCicladoAcopDe;
		this.horaCicladoAcopDeModified = true;
		this.horaCicladoAcopDeNull = (horaCicladoAcopDe == null);
	}

	public void setNullHoraCicladoAcopDe() {
		this.horaCicladoAcopDe = null;
		this.horaCicladoAcopDeModified = true;
		this.horaCicladoAcopDeNull = true;
	}

	public boolean isNullHoraCicladoAcopDe() {
		return horaCicladoAcopDeNull;
	}

	/*
	 * Getter and Setter for attribute horaCicladoAcopA
	 */
	public Date getHoraCicladoAcopA() {
		return horaCicladoAcopA;
	}

	public void setHoraCicladoAcopA(Date _horaCicladoAcopA) {
		this.horaCicladoAcopA = SQLLanguageHelper.simpleDateWithoutTime (_horaCicladoAcopA);
		this.horaCicladoAcopAModified = true;
		this.horaCicladoAcopANull = (horaCicladoAcopA == null);
	}

	public void setHoraCicladoAcopAExtended(Date _horaCicladoAcopA) {
		this.horaCicladoAcopA = _horaCicladoAcopA;
		this.horaCicladoAcopAModified = true;
		this.horaCicladoAcopANull = (horaCicladoAcopA == null);
	}

	public void setNullHoraCicladoAcopA() {
		this.horaCicladoAcopA = null;
		this.horaCicladoAcopAModified = true;
		this.horaCicladoAcopANull = true;
	}

	public boolean isNullHoraCicladoAcopA() {
		return horaCicladoAcopANull;
	}

	/*
	 * Getter and Setter for attribute estadoHoraAcople
	 */
	public long getEstadoHoraAcople() {
		return estadoHoraAcople;
	}

	public void setEstadoHoraAcople(long _estadoHoraAcople) {
		this.estadoHoraAcople = _estadoHoraAcople;
		this.estadoHoraAcopleModified = true;
		this.estadoHoraAcopleNull = false;
	}

	public void setNullEstadoHoraAcople() {
		this.estadoHoraAcople = 0;
		this.estadoHoraAcopleModified = true;
		this.estadoHoraAcopleNull = true;
	}

	public static double sumEstadoHoraAcople (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "ESTADO_HORA_ACOPLE");
	}

	public boolean isNullEstadoHoraAcople() {
		return estadoHoraAcopleNull;
	}

	/*
	 * Getter and Setter for attribute estadoHoraDesacople
	 */
	public long getEstadoHoraDesacople() {
		return estadoHoraDesacople;
	}

	public void setEstadoHoraDesacople(long _estadoHoraDesacople) {
		this.estadoHoraDesacople = _estadoHoraDesacople;
		this.estadoHoraDesacopleModified = true;
		this.estadoHoraDesacopleNull = false;
	}

	public void setNullEstadoHoraDesacople() {
		this.estadoHoraDesacople = 0;
		this.estadoHoraDesacopleModified = true;
		this.estadoHoraDesacopleNull = true;
	}

	public static double sumEstadoHoraDesacople (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "ESTADO_HORA_DESACOPLE");
	}

	public boolean isNullEstadoHoraDesacople() {
		return estadoHoraDesacopleNull;
	}

	/*
	 * Getter and Setter for attribute estadoHoraCicladoDesac
	 */
	public long getEstadoHoraCicladoDesac() {
		return estadoHoraCicladoDesac;
	}

	public void setEstadoHoraCicladoDesac(long _estadoHoraCicladoDesac) {
		this.estadoHoraCicladoDesac = _estadoHoraCicladoDesac;
		this.estadoHoraCicladoDesacModified = true;
		this.estadoHoraCicladoDesacNull = false;
	}

	public void setNullEstadoHoraCicladoDesac() {
		this.estadoHoraCicladoDesac = 0;
		this.estadoHoraCicladoDesacModified = true;
		this.estadoHoraCicladoDesacNull = true;
	}

	public static double sumEstadoHoraCicladoDesac (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "ESTADO_HORA_CICLADO_DESAC");
	}

	public boolean isNullEstadoHoraCicladoDesac() {
		return estadoHoraCicladoDesacNull;
	}

	/*
	 * Getter and Setter for attribute estadoHoraCicladoAcop
	 */
	public long getEstadoHoraCicladoAcop() {
		return estadoHoraCicladoAcop;
	}

	public void setEstadoHoraCicladoAcop(long _estadoHoraCicladoAcop) {
		this.estadoHoraCicladoAcop = _estadoHoraCicladoAcop;
		this.estadoHoraCicladoAcopModified = true;
		this.estadoHoraCicladoAcopNull = false;
	}

	public void setNullEstadoHoraCicladoAcop() {
		this.estadoHoraCicladoAcop = 0;
		this.estadoHoraCicladoAcopModified = true;
		this.estadoHoraCicladoAcopNull = true;
	}

	public static double sumEstadoHoraCicladoAcop (Connection _connection, String _where) throws SQLException {
		return sumByCriteria (_connection, _where, "ESTADO_HORA_CICLADO_ACOP");
	}

	public boolean isNullEstadoHoraCicladoAcop() {
		return estadoHoraCicladoAcopNull;
	}

	/*
	 * Getter and Setter for attribute desplegable1
	 */
	public String getDesplegable1() {
		// Null is returned as an empty string
		if (desplegable1 == null)
			return "";
		// Testing sentinel value
		if (desplegable1.equals("null"))
			return "";
		return desplegable1;
	}

	public void setDesplegable1(String _desplegable1) {
		this.desplegable1 = _desplegable1;
		this.desplegable1Modified = true;
		this.desplegable1Null = (desplegable1 == null);
	}

	public void setNullDesplegable1() {
		this.desplegable1 = null;
		this.desplegable1Modified = true;
		this.desplegable1Null = true;
	}

	public boolean isNullDesplegable1() {
		return desplegable1Null;
	}

	/*
	 * Getter and Setter for attribute fecha1
	 */
	public Date getFecha1() {
		return fecha1;
	}

	public void setFecha1(Date _fecha1) {
		this.fecha1 = SQLLanguageHelper.simpleDateWithoutTime (_fecha1);
		this.fecha1Modified = true;
		this.fecha1Null = (fecha1 == null);
	}

	public void setFecha1Extended(Date _fecha1) {
		this.fecha1 = _fecha1;
		this.fecha1Modified = true;
		this.fecha1Null = (fecha1 == null);
	}

	public void setNullFecha1() {
		this.fecha1 = null;
		this.fecha1Modified = true;
		this.fecha1Null = true;
	}

	public boolean isNullFecha1() {
		return fecha1Null;
	}

	/*
	 * Getter and Setter for attribute fecha2
	 */
	public Date getFecha2() {
		return fecha2;
	}

	public void setFecha2(Date _fecha2) {
		this.fecha2 = SQLLanguageHelper.simpleDateWithoutTime (_fecha2);
		this.fecha2Modified = true;
		this.fecha2Null = (fecha2 == null);
	}

	public void setFecha2Extended(Date _fecha2) {
		this.fecha2 = _fecha2;
		this.fecha2Modified = true;
		this.fecha2Null = (fecha2 == null);
	}

	public void setNullFecha2() {
		this.fecha2 = null;
		this.fecha2Modified = true;
		this.fecha2Null = true;
	}

	public boolean isNullFecha2() {
		return fecha2Null;
	}

	/*
	 * Getter and Setter for attribute texto1
	 */
	public String getTexto1() {
		// Null is returned as an empty string
		if (texto1 == null)
			return "";
		// Testing sentinel value
		if (texto1.equals("null"))
			return "";
		return texto1;
	}

	public void setTexto1(String _texto1) {
		this.texto1 = _texto1;
		this.texto1Modified = true;
		this.texto1Null = (texto1 == null);
	}

	public void setNullTexto1() {
		this.texto1 = null;
		this.texto1Modified = true;
		this.texto1Null = true;
	}

	public boolean isNullTexto1() {
		return texto1Null;
	}

	/*
	 * Getter and Setter for attribute texto2
	 */
	public String getTexto2() {
		// Null is returned as an empty string
		if (texto2 == null)
			return "";
		// Testing sentinel value
		if (texto2.equals("null"))
			return "";
		return texto2;
	}

	public void setTexto2(String _texto2) {
		this.texto2 = _texto2;
		this.texto2Modified = true;
		this.texto2Null = (texto2 == null);
	}

	public void setNullTexto2() {
		this.texto2 = null;
		this.texto2Modified = true;
		this.texto2Null = true;
	}

	public boolean isNullTexto2() {
		return texto2Null;
	}

	/**
	 * Creates a new CenopeRelaComunicDg object with the same data of the current CenopeRelaComunicDg object.
	 */
	public CenopeRelaComunicDg copy() {
		CenopeRelaComunicDg newObj = new CenopeRelaComunicDg();
		if (idRelaComunicDgNull)
			newObj.setNullIdRelaComunicDg();
		else
			newObj.setIdRelaComunicDg(getIdRelaComunicDg());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (idRelaApuntesEmisorNull)
			newObj.setNullIdRelaApuntesEmisor();
		else
			newObj.setIdRelaApuntesEmisor(getIdRelaApuntesEmisor());
		if (idRelaApuntesReceptorNull)
			newObj.setNullIdRelaApuntesReceptor();
		else
			newObj.setIdRelaApuntesReceptor(getIdRelaApuntesReceptor());
		if (idRelaRecepComunicDgNull)
			newObj.setNullIdRelaRecepComunicDg();
		else
			newObj.setIdRelaRecepComunicDg(getIdRelaRecepComunicDg());
		if (fecHorInstruccionNull)
			newObj.setNullFecHorInstruccion();
		else
			newObj.setFecHorInstruccionExtended(getFecHorInstruccion());
		if (numRampaNull)
			newObj.setNullNumRampa();
		else
			newObj.setNumRampa(getNumRampa());
		if (numCargaNull)
			newObj.setNullNumCarga();
		else
			newObj.setNumCarga(getNumCarga());
		if (desContenidoNull)
			newObj.setNullDesContenido();
		else
			newObj.setDesContenido(getDesContenido());
		if (codInstalacionNull)
			newObj.setNullCodInstalacion();
		else
			newObj.setCodInstalacion(getCodInstalacion());
		if (codTipoInstruccionNull)
			newObj.setNullCodTipoInstruccion();
		else
			newObj.setCodTipoInstruccion(getCodTipoInstruccion());
		if (codEquipoAfectadoNull)
			newObj.setNullCodEquipoAfectado();
		else
			newObj.setCodEquipoAfectado(getCodEquipoAfectado());
		if (idComunicTypeNull)
			newObj.setNullIdComunicType();
		else
			newObj.setIdComunicType(getIdComunicType());
		if (comunicationNull)
			newObj.setNullComunication();
		else
			newObj.setComunication(getComunication());
		if (codMotivoNull)
			newObj.setNullCodMotivo();
		else
			newObj.setCodMotivo(getCodMotivo());
		if (horaAcopleGrupoNull)
			newObj.setNullHoraAcopleGrupo();
		else
			newObj.setHoraAcopleGrupoExtended(getHoraAcopleGrupo());
		if (horaDesacopleDeNull)
			newObj.setNullHoraDesacopleDe();
		else
			newObj.setHoraDesacopleDeExtended(getHoraDesacopleDe());
		if (horaDesacopleANull)
			newObj.setNullHoraDesacopleA();
		else
			newObj.setHoraDesacopleAExtended(getHoraDesacopleA());
		if (horaCicladoDesacDeNull)
			newObj.setNullHoraCicladoDesacDe();
		else
			newObj.setHoraCicladoDesacDeExtended(getHoraCicladoDesacDe());
		if (horaCicladoDesacANull)
			newObj.setNullHoraCicladoDesacA();
		else
			newObj.setHoraCicladoDesacAExtended(getHoraCicladoDesacA());
		if (horaCicladoAcopDeNull)
			newObj.setNullHoraCicladoAcopDe();
		else
			newObj.setHoraCicladoAcopDeExtended(getHoraCicladoAcopDe());
		if (horaCicladoAcopANull)
			newObj.setNullHoraCicladoAcopA();
		else
			newObj.setHoraCicladoAcopAExtended(getHoraCicladoAcopA());
		if (estadoHoraAcopleNull)
			newObj.setNullEstadoHoraAcople();
		else
			newObj.setEstadoHoraAcople(getEstadoHoraAcople());
		if (estadoHoraDesacopleNull)
			newObj.setNullEstadoHoraDesacople();
		else
			newObj.setEstadoHoraDesacople(getEstadoHoraDesacople());
		if (estadoHoraCicladoDesacNull)
			newObj.setNullEstadoHoraCicladoDesac();
		else
			newObj.setEstadoHoraCicladoDesac(getEstadoHoraCicladoDesac());
		if (estadoHoraCicladoAcopNull)
			newObj.setNullEstadoHoraCicladoAcop();
		else
			newObj.setEstadoHoraCicladoAcop(getEstadoHoraCicladoAcop());
		if (desplegable1Null)
			newObj.setNullDesplegable1();
		else
			newObj.setDesplegable1(getDesplegable1());
		if (fecha1Null)
			newObj.setNullFecha1();
		else
			newObj.setFecha1Extended(getFecha1());
		if (fecha2Null)
			newObj.setNullFecha2();
		else
			newObj.setFecha2Extended(getFecha2());
		if (texto1Null)
			newObj.setNullTexto1();
		else
			newObj.setTexto1(getTexto1());
		if (texto2Null)
			newObj.setNullTexto2();
		else
			newObj.setTexto2(getTexto2());
		return newObj;
	}

	/*
	 * After using a setXXX() method, the value of the attribute changes and it
	 * is marked as modified, using this method the value of all modification
	 * flags will be set to false as a simulation of a reading from DB
	 */
	protected void resetModifiedFlags() {
		idRelaComunicDgModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idRelaApuntesEmisorModified = false;
		idRelaApuntesReceptorModified = false;
		idRelaRecepComunicDgModified = false;
		fecHorInstruccionModified = false;
		numRampaModified = false;
		numCargaModified = false;
		desContenidoModified = false;
		codInstalacionModified = false;
		codTipoInstruccionModified = false;
		codEquipoAfectadoModified = false;
		idComunicTypeModified = false;
		comunicationModified = false;
		codMotivoModified = false;
		horaAcopleGrupoModified = false;
		horaDesacopleDeModified = false;
		horaDesacopleAModified = false;
		horaCicladoDesacDeModified = false;
		horaCicladoDesacAModified = false;
		horaCicladoAcopDeModified = false;
		horaCicladoAcopAModified = false;
		estadoHoraAcopleModified = false;
		estadoHoraDesacopleModified = false;
		estadoHoraCicladoDesacModified = false;
		estadoHoraCicladoAcopModified = false;
		desplegable1Modified = false;
		fecha1Modified = false;
		fecha2Modified = false;
		texto1Modified = false;
		texto2Modified = false;
	}

	/*
	 * Sets the values of all modification flags to true
	 */
	protected void setModifiedFlags() {
		idRelaComunicDgModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idRelaApuntesEmisorModified = true;
		idRelaApuntesReceptorModified = true;
		idRelaRecepComunicDgModified = true;
		fecHorInstruccionModified = true;
		numRampaModified = true;
		numCargaModified = true;
		desContenidoModified = true;
		codInstalacionModified = true;
		codTipoInstruccionModified = true;
		codEquipoAfectadoModified = true;
		idComunicTypeModified = true;
		comunicationModified = true;
		codMotivoModified = true;
		horaAcopleGrupoModified = true;
		horaDesacopleDeModified = true;
		horaDesacopleAModified = true;
		horaCicladoDesacDeModified = true;
		horaCicladoDesacAModified = true;
		horaCicladoAcopDeModified = true;
		horaCicladoAcopAModified = true;
		estadoHoraAcopleModified = true;
		estadoHoraDesacopleModified = true;
		estadoHoraCicladoDesacModified = true;
		estadoHoraCicladoAcopModified = true;
		desplegable1Modified = true;
		fecha1Modified = true;
		fecha2Modified = true;
		texto1Modified = true;
		texto2Modified = true;
	}

	/**
	 * Inserts the CenopeRelaComunicDg object in the DB
	 * 
	 * @param _connection
	 *            The SQL connection
	 * @return TRUE if the CenopeRelaComunicDg object is inserted successfully
	 */
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(621);
		StringBuffer strValues = new StringBuffer(99);

		// Make a list of all columns to be inserted
		char cFirstTime = ' ';
		if (this.idRelaComunicDgModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_COMUNIC_DG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idRelaApuntesEmisorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_APUNTES_EMISOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idRelaApuntesReceptorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_APUNTES_RECEPTOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idRelaRecepComunicDgModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_RECEP_COMUNIC_DG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorInstruccionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INSTRUCCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.numRampaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_RAMPA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.numCargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CARGA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.desContenidoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_CONTENIDO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codInstalacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_INSTALACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codTipoInstruccionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_INSTRUCCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codEquipoAfectadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_EQUIPO_AFECTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idComunicTypeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_COMUNIC_TYPE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.comunicationModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMUNICATION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codMotivoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MOTIVO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.horaAcopleGrupoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORA_ACOPLE_GRUPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.horaDesacopleDeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORA_DESACOPLE_DE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.horaDesacopleAModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORA_DESACOPLE_A");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.horaCicladoDesacDeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORA_CICLADO_DESAC_DE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.horaCicladoDesacAModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORA_CICLADO_DESAC_A");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.horaCicladoAcopDeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORA_CICLADO_ACOP_DE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.horaCicladoAcopAModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORA_CICLADO_ACOP_A");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.estadoHoraAcopleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO_HORA_ACOPLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.estadoHoraDesacopleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO_HORA_DESACOPLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.estadoHoraCicladoDesacModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO_HORA_CICLADO_DESAC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.estadoHoraCicladoAcopModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO_HORA_CICLADO_ACOP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.desplegable1Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESPLEGABLE1");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecha1Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA1");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecha2Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA2");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.texto1Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TEXTO1");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.texto2Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TEXTO2");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// Generate the SQL statement
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_COMUNIC_DG(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Setting the situable value for the attribute idRelaComunicDg
			if (this.idRelaComunicDgModified) {
				if (idRelaComunicDgNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idRelaComunicDg);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute codUsuarioAct
			if (this.codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute fecHorAct
			if (this.fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute idRelaApuntesEmisor
			if (this.idRelaApuntesEmisorModified) {
				if (idRelaApuntesEmisorNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idRelaApuntesEmisor);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute
			// idRelaApuntesReceptor
			if (this.idRelaApuntesReceptorModified) {
				if (idRelaApuntesReceptorNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idRelaApuntesReceptor);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute
			// idRelaRecepComunicDg
			if (this.idRelaRecepComunicDgModified) {
				if (idRelaRecepComunicDgNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idRelaRecepComunicDg);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute
			// fecHorInstruccion
			if (this.fecHorInstruccionModified) {
				if (fecHorInstruccionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorInstruccion.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute numRampa
			if (this.numRampaModified) {
				if (numRampaNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, numRampa);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute numCarga
			if (this.numCargaModified) {
				if (numCargaNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, numCarga);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute desContenido
			if (this.desContenidoModified) {
				if (desContenidoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, desContenido);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute codInstalacion
			if (this.codInstalacionModified) {
				if (codInstalacionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codInstalacion);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute
			// codTipoInstruccion
			if (this.codTipoInstruccionModified) {
				if (codTipoInstruccionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codTipoInstruccion);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute
			// codEquipoAfectado
			if (this.codEquipoAfectadoModified) {
				if (codEquipoAfectadoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codEquipoAfectado);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute idComunicType
			if (this.idComunicTypeModified) {
				if (idComunicTypeNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, idComunicType);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute comunication
			if (this.comunicationModified) {
				if (comunicationNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, comunication);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute codMotivo
			if (this.codMotivoModified) {
				if (codMotivoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codMotivo);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute horaAcopleGrupo
			if (this.horaAcopleGrupoModified) {
				if (horaAcopleGrupoNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(horaAcopleGrupo.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute horaDesacopleDe
			if (this.horaDesacopleDeModified) {
				if (horaDesacopleDeNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(horaDesacopleDe.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute horaDesacopleA
			if (this.horaDesacopleAModified) {
				if (horaDesacopleANull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(horaDesacopleA.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute
			// horaCicladoDesacDe
			if (this.horaCicladoDesacDeModified) {
				if (horaCicladoDesacDeNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(horaCicladoDesacDe.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute
			// horaCicladoDesacA
			if (this.horaCicladoDesacAModified) {
				if (horaCicladoDesacANull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(horaCicladoDesacA.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute horaCicladoAcopDe
			if (this.horaCicladoAcopDeModified) {
				if (horaCicladoAcopDeNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(horaCicladoAcopDe.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute horaCicladoAcopA
			if (this.horaCicladoAcopAModified) {
				if (horaCicladoAcopANull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(horaCicladoAcopA.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute estadoHoraAcople
			if (this.estadoHoraAcopleModified) {
				if (estadoHoraAcopleNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, estadoHoraAcople);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute
			// estadoHoraDesacople
			if (this.estadoHoraDesacopleModified) {
				if (estadoHoraDesacopleNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, estadoHoraDesacople);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute
			// estadoHoraCicladoDesac
			if (this.estadoHoraCicladoDesacModified) {
				if (estadoHoraCicladoDesacNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, estadoHoraCicladoDesac);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute estadoHoraCicladoAcop
			if (this.estadoHoraCicladoAcopModified) {
				if (estadoHoraCicladoAcopNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, estadoHoraCicladoAcop);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute desplegable1
			if (this.desplegable1Modified) {
				if (desplegable1Null) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, desplegable1);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute fecha1
			if (this.fecha1Modified) {
				if (fecha1Null) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecha1.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute fecha2
			if (this.fecha2Modified) {
				if (fecha2Null) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecha2.getTime()));
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute texto1
			if (this.texto1Modified) {
				if (texto1Null) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, texto1);
				}
				// Increments the index of the attributes
				iIndex++;
			}
			// Setting the situable value for the attribute texto2
			if (this.texto2Modified) {
				if (texto2Null) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, texto2);
				}
				// Increments the index of the attributes
				iIndex++;
			}

			// Setting the situable value for the attribute optimistLock
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reset the modified flags
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts the CenopeRelaComunicDg object in the DB, also inserting the
	 * values that are <code>null</code>
	 * 
	 * @param _connection
	 *            The SQL connection
	 * @return TRUE if the CenopeRelaComunicDg object is inserted successfully
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Setting the situable value for the attribute idRelaComunicDg
			if (idRelaComunicDgNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idRelaComunicDg);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute codUsuarioAct
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute fecHorAct
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute idRelaApuntesEmisor
			if (idRelaApuntesEmisorNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idRelaApuntesEmisor);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute
			// idRelaApuntesReceptor
			if (idRelaApuntesReceptorNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idRelaApuntesReceptor);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute idRelaRecepComunicDg
			if (idRelaRecepComunicDgNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idRelaRecepComunicDg);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute fecHorInstruccion
			if (fecHorInstruccionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorInstruccion.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute numRampa
			if (numRampaNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, numRampa);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute numCarga
			if (numCargaNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, numCarga);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute desContenido
			if (desContenidoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, desContenido);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute codInstalacion
			if (codInstalacionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codInstalacion);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute codTipoInstruccion
			if (codTipoInstruccionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codTipoInstruccion);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute codEquipoAfectado
			if (codEquipoAfectadoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codEquipoAfectado);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute idComunicType
			if (idComunicTypeNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, idComunicType);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute comunication
			if (comunicationNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, comunication);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute codMotivo
			if (codMotivoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codMotivo);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute horaAcopleGrupo
			if (horaAcopleGrupoNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(horaAcopleGrupo.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute horaDesacopleDe
			if (horaDesacopleDeNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(horaDesacopleDe.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute horaDesacopleA
			if (horaDesacopleANull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(horaDesacopleA.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute
			// horaCicladoDesacDe
			if (horaCicladoDesacDeNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(horaCicladoDesacDe.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute horaCicladoDesacA
			if (horaCicladoDesacANull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(horaCicladoDesacA.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute horaCicladoAcopDe
			if (horaCicladoAcopDeNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(horaCicladoAcopDe.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute horaCicladoAcopA
			if (horaCicladoAcopANull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(horaCicladoAcopA.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute estadoHoraAcople
			if (estadoHoraAcopleNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, estadoHoraAcople);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute
			// estadoHoraDesacople
			if (estadoHoraDesacopleNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, estadoHoraDesacople);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute
			// estadoHoraCicladoDesac
			if (estadoHoraCicladoDesacNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, estadoHoraCicladoDesac);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute estadoHoraCicladoAcop
			if (estadoHoraCicladoAcopNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, estadoHoraCicladoAcop);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute desplegable1
			if (desplegable1Null) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, desplegable1);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute fecha1
			if (fecha1Null) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecha1.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute fecha2
			if (fecha2Null) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecha2.getTime()));
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute texto1
			if (texto1Null) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, texto1);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute texto2
			if (texto2Null) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, texto2);
			}
			// Increments the index of the attributes
			iIndex++;
			// Setting the situable value for the attribute optimistLock
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reset the modified flags
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the CenopeRelaComunicDg object in the DB
	 * 
	 * @param _connection
	 *            The SQL connection
	 * @return TRUE if the CenopeRelaComunicDg object is updated successfully
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(687);
		// Make a list of all columns to be updated
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (this.idRelaComunicDgModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_COMUNIC_DG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idRelaApuntesEmisorModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES_EMISOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idRelaApuntesReceptorModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES_RECEPTOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idRelaRecepComunicDgModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_RECEP_COMUNIC_DG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorInstruccionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INSTRUCCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numRampaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_RAMPA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numCargaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.desContenidoModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_CONTENIDO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codInstalacionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_INSTALACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codTipoInstruccionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_INSTRUCCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codEquipoAfectadoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_EQUIPO_AFECTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idComunicTypeModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_COMUNIC_TYPE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.comunicationModified) {
			strSet.append(cFirstTime);
			strSet.append("COMUNICATION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codMotivoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MOTIVO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.horaAcopleGrupoModified) {
			strSet.append(cFirstTime);
			strSet.append("HORA_ACOPLE_GRUPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.horaDesacopleDeModified) {
			strSet.append(cFirstTime);
			strSet.append("HORA_DESACOPLE_DE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.horaDesacopleAModified) {
			strSet.append(cFirstTime);
			strSet.append("HORA_DESACOPLE_A");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.horaCicladoDesacDeModified) {
			strSet.append(cFirstTime);
			strSet.append("HORA_CICLADO_DESAC_DE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.horaCicladoDesacAModified) {
			strSet.append(cFirstTime);
			strSet.append("HORA_CICLADO_DESAC_A");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.horaCicladoAcopDeModified) {
			strSet.append(cFirstTime);
			strSet.append("HORA_CICLADO_ACOP_DE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.horaCicladoAcopAModified) {
			strSet.append(cFirstTime);
			strSet.append("HORA_CICLADO_ACOP_A");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.estadoHoraAcopleModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO_HORA_ACOPLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.estadoHoraDesacopleModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO_HORA_DESACOPLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.estadoHoraCicladoDesacModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO_HORA_CICLADO_DESAC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.estadoHoraCicladoAcopModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO_HORA_CICLADO_ACOP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.desplegable1Modified) {
			strSet.append(cFirstTime);
			strSet.append("DESPLEGABLE1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecha1Modified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecha2Modified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA2");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.texto1Modified) {
			strSet.append(cFirstTime);
			strSet.append("TEXTO1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.texto2Modified) {
			strSet.append(cFirstTime);
			strSet.append("TEXTO2");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// If there are no columns to be updated then the update statement
		// is not executed: it is simulated
		if (hasColumnToUpdate == true) {

			// Constructs the SQL statement to execute
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_COMUNIC_DG SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_COMUNIC_DG=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Setting the situable value for the attribute idRelaComunicDg
				if (this.idRelaComunicDgModified) {
					if (idRelaComunicDgNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idRelaComunicDg);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute codUsuarioAct
				if (this.codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute fecHorAct
				if (this.fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// idRelaApuntesEmisor
				if (this.idRelaApuntesEmisorModified) {
					if (idRelaApuntesEmisorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idRelaApuntesEmisor);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// idRelaApuntesReceptor
				if (this.idRelaApuntesReceptorModified) {
					if (idRelaApuntesReceptorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idRelaApuntesReceptor);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// idRelaRecepComunicDg
				if (this.idRelaRecepComunicDgModified) {
					if (idRelaRecepComunicDgNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idRelaRecepComunicDg);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// fecHorInstruccion
				if (this.fecHorInstruccionModified) {
					if (fecHorInstruccionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorInstruccion.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute numRampa
				if (this.numRampaModified) {
					if (numRampaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, numRampa);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute numCarga
				if (this.numCargaModified) {
					if (numCargaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, numCarga);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute desContenido
				if (this.desContenidoModified) {
					if (desContenidoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, desContenido);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute codInstalacion
				if (this.codInstalacionModified) {
					if (codInstalacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codInstalacion);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// codTipoInstruccion
				if (this.codTipoInstruccionModified) {
					if (codTipoInstruccionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codTipoInstruccion);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute codEquipoAfectado
				if (this.codEquipoAfectadoModified) {
					if (codEquipoAfectadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codEquipoAfectado);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute idComunicType
				if (this.idComunicTypeModified) {
					if (idComunicTypeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, idComunicType);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute comunication
				if (this.comunicationModified) {
					if (comunicationNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, comunication);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute codMotivo
				if (this.codMotivoModified) {
					if (codMotivoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codMotivo);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute horaAcopleGrupo
				if (this.horaAcopleGrupoModified) {
					if (horaAcopleGrupoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(horaAcopleGrupo.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute horaDesacopleDe
				if (this.horaDesacopleDeModified) {
					if (horaDesacopleDeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(horaDesacopleDe.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute horaDesacopleA
				if (this.horaDesacopleAModified) {
					if (horaDesacopleANull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(horaDesacopleA.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// horaCicladoDesacDe
				if (this.horaCicladoDesacDeModified) {
					if (horaCicladoDesacDeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(horaCicladoDesacDe.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// horaCicladoDesacA
				if (this.horaCicladoDesacAModified) {
					if (horaCicladoDesacANull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(horaCicladoDesacA.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// horaCicladoAcopDe
				if (this.horaCicladoAcopDeModified) {
					if (horaCicladoAcopDeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(horaCicladoAcopDe.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// horaCicladoAcopA
				if (this.horaCicladoAcopAModified) {
					if (horaCicladoAcopANull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(horaCicladoAcopA.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// estadoHoraAcople
				if (this.estadoHoraAcopleModified) {
					if (estadoHoraAcopleNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, estadoHoraAcople);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// estadoHoraDesacople
				if (this.estadoHoraDesacopleModified) {
					if (estadoHoraDesacopleNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, estadoHoraDesacople);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// estadoHoraCicladoDesac
				if (this.estadoHoraCicladoDesacModified) {
					if (estadoHoraCicladoDesacNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, estadoHoraCicladoDesac);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute
				// estadoHoraCicladoAcop
				if (this.estadoHoraCicladoAcopModified) {
					if (estadoHoraCicladoAcopNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, estadoHoraCicladoAcop);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute desplegable1
				if (this.desplegable1Modified) {
					if (desplegable1Null) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, desplegable1);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute fecha1
				if (this.fecha1Modified) {
					if (fecha1Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecha1.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute fecha2
				if (this.fecha2Modified) {
					if (fecha2Null) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecha2.getTime()));
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute texto1
				if (this.texto1Modified) {
					if (texto1Null) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, texto1);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the attribute texto2
				if (this.texto2Modified) {
					if (texto2Null) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, texto2);
					}
					// Increments the index of the attributes
					iIndex++;
				}
				// Setting the situable value for the OPTIMISTLOCK attribute
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idRelaComunicDg);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Executes the update SQL
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_COMUNIC_DG");

			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			// Reset the modified flags
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the CenopeRelaComunicDg object from the DB
	 * 
	 * @param _connection
	 *            The SQL connection
	 * @return TRUE if the CenopeRelaComunicDg object is deleted successfully
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaComunicDg);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			// Executes the delete SQL
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_COMUNIC_DG");

		} finally {
			if (ps != null)
				ps.close();
		}
		// Set all the modified flags
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads a CenopeRelaComunicDg object from the DB
	 * 
	 * @param _connection
	 *            The SQL connection
	 * @param _idRelaComunicDg
	 *            The primary key of the CenopeRelaComunicDg object to be read
	 * @return The CenopeRelaComunicDg requested after reading it, NULL if the
	 *         requested object does not exist
	 */
	public static CenopeRelaComunicDg read(Connection _connection, long _idRelaComunicDg) throws SQLException {

		CenopeRelaComunicDg refCenopeRelaComunicDg = new CenopeRelaComunicDg();
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_READ);

			// Setting the primary key
			ps.setLong(iIndex, _idRelaComunicDg);
			iIndex++;
			ResultSet rs = ps.executeQuery();

			// Gets only the first tuple
			if (rs.next()) {
				refCenopeRelaComunicDg.loadResultSet(rs);
			} else {
				refCenopeRelaComunicDg = null;
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		return refCenopeRelaComunicDg;
	}

	/**
	 * Loads a ResultSet into the current object. The wasNull() methods of the
	 * ResultSet object must work properly in order to detect nullable columns.
	 * The ResultSet s must have all the columns of the representing table.
	 * 
	 * @param _rs
	 *            ResultSet object containing the row to be read
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		this.idRelaComunicDg = _rs.getLong("ID_RELA_COMUNIC_DG");
		this.idRelaComunicDgNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idRelaApuntesEmisor = _rs.getLong("ID_RELA_APUNTES_EMISOR");
		this.idRelaApuntesEmisorNull = _rs.wasNull();
		this.idRelaApuntesReceptor = _rs.getLong("ID_RELA_APUNTES_RECEPTOR");
		this.idRelaApuntesReceptorNull = _rs.wasNull();
		this.idRelaRecepComunicDg = _rs.getLong("ID_RELA_RECEP_COMUNIC_DG");
		this.idRelaRecepComunicDgNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_INSTRUCCION") != null)
			this.fecHorInstruccion = new Date(_rs.getDate("FEC_HOR_INSTRUCCION").getTime());
		else
			this.fecHorInstruccion = null;
		this.fecHorInstruccionNull = _rs.wasNull();
		this.numRampa = _rs.getDouble("NUM_RAMPA");
		this.numRampaNull = _rs.wasNull();
		this.numCarga = _rs.getDouble("NUM_CARGA");
		this.numCargaNull = _rs.wasNull();
		this.desContenido = _rs.getString("DES_CONTENIDO");
		this.desContenidoNull = _rs.wasNull();
		this.codInstalacion = _rs.getString("COD_INSTALACION");
		this.codInstalacionNull = _rs.wasNull();
		this.codTipoInstruccion = _rs.getString("COD_TIPO_INSTRUCCION");
		this.codTipoInstruccionNull = _rs.wasNull();
		this.codEquipoAfectado = _rs.getString("COD_EQUIPO_AFECTADO");
		this.codEquipoAfectadoNull = _rs.wasNull();
		this.idComunicType = _rs.getString("ID_COMUNIC_TYPE");
		this.idComunicTypeNull = _rs.wasNull();
		this.comunication = _rs.getLong("COMUNICATION");
		this.comunicationNull = _rs.wasNull();
		this.codMotivo = _rs.getString("COD_MOTIVO");
		this.codMotivoNull = _rs.wasNull();
		if (_rs.getDate("HORA_ACOPLE_GRUPO") != null)
			this.horaAcopleGrupo = new Date(_rs.getDate("HORA_ACOPLE_GRUPO").getTime());
		else
			this.horaAcopleGrupo = null;
		this.horaAcopleGrupoNull = _rs.wasNull();
		if (_rs.getDate("HORA_DESACOPLE_DE") != null)
			this.horaDesacopleDe = new Date(_rs.getDate("HORA_DESACOPLE_DE").getTime());
		else
			this.horaDesacopleDe = null;
		this.horaDesacopleDeNull = _rs.wasNull();
		if (_rs.getDate("HORA_DESACOPLE_A") != null)
			this.horaDesacopleA = new Date(_rs.getDate("HORA_DESACOPLE_A").getTime());
		else
			this.horaDesacopleA = null;
		this.horaDesacopleANull = _rs.wasNull();
		if (_rs.getDate("HORA_CICLADO_DESAC_DE") != null)
			this.horaCicladoDesacDe = new Date(_rs.getDate("HORA_CICLADO_DESAC_DE").getTime());
		else
			this.horaCicladoDesacDe = null;
		this.horaCicladoDesacDeNull = _rs.wasNull();
		if (_rs.getDate("HORA_CICLADO_DESAC_A") != null)
			this.horaCicladoDesacA = new Date(_rs.getDate("HORA_CICLADO_DESAC_A").getTime());
		else
			this.horaCicladoDesacA = null;
		this.horaCicladoDesacANull = _rs.wasNull();
		if (_rs.getDate("HORA_CICLADO_ACOP_DE") != null)
			this.horaCicladoAcopDe = new Date(_rs.getDate("HORA_CICLADO_ACOP_DE").getTime());
		else
			this.horaCicladoAcopDe = null;
		this.horaCicladoAcopDeNull = _rs.wasNull();
		if (_rs.getDate("HORA_CICLADO_ACOP_A") != null)
			this.horaCicladoAcopA = new Date(_rs.getDate("HORA_CICLADO_ACOP_A").getTime());
		else
			this.horaCicladoAcopA = null;
		this.horaCicladoAcopANull = _rs.wasNull();
		this.estadoHoraAcople = _rs.getLong("ESTADO_HORA_ACOPLE");
		this.estadoHoraAcopleNull = _rs.wasNull();
		this.estadoHoraDesacople = _rs.getLong("ESTADO_HORA_DESACOPLE");
		this.estadoHoraDesacopleNull = _rs.wasNull();
		this.estadoHoraCicladoDesac = _rs.getLong("ESTADO_HORA_CICLADO_DESAC");
		this.estadoHoraCicladoDesacNull = _rs.wasNull();
		this.estadoHoraCicladoAcop = _rs.getLong("ESTADO_HORA_CICLADO_ACOP");
		this.estadoHoraCicladoAcopNull = _rs.wasNull();
		this.desplegable1 = _rs.getString("DESPLEGABLE1");
		this.desplegable1Null = _rs.wasNull();
		if (_rs.getDate("FECHA1") != null)
			this.fecha1 = new Date(_rs.getDate("FECHA1").getTime());
		else
			this.fecha1 = null;
		this.fecha1Null = _rs.wasNull();
		if (_rs.getDate("FECHA2") != null)
			this.fecha2 = new Date(_rs.getDate("FECHA2").getTime());
		else
			this.fecha2 = null;
		this.fecha2Null = _rs.wasNull();
		this.texto1 = _rs.getString("TEXTO1");
		this.texto1Null = _rs.wasNull();
		this.texto2 = _rs.getString("TEXTO2");
		this.texto2Null = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Searches rows from the DB
	 * 
	 * @param _connection
	 *            The SQL connection
	 * @param _where
	 *            Search criteria without the the WHERE key word, NULL if no
	 *            criteria is applied
	 * @param _sort
	 *            Sort criteria without the ORDER-BY key word, NULL if no sort is
	 *            applied
	 * @return A vector of CenopeRelaComunicDg objects that match the search
	 *         criteria
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_RELA_COMUNIC_DG ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = null;
		ResultSet ls_rs = null;
		Vector myCenopeRelaComunicDges = new Vector();

		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);

			// Creates as many VOs as rows returned from the query
			while (ls_rs.next()) {
				CenopeRelaComunicDg myCenopeRelaComunicDg = new CenopeRelaComunicDg();
				myCenopeRelaComunicDg.loadResultSet(ls_rs);
				myCenopeRelaComunicDges.addElement(myCenopeRelaComunicDg);
			}
		} finally {
			// Close ResultSet and Statement objects
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
		return myCenopeRelaComunicDges;
	}

	/**
	 * Searches rows from the DB, returning a ISQLIterator containing all
	 * matching records
	 * 
	 * @param _connection
	 *            The SQL connection
	 * @param _where
	 *            Search criteria without the the WHERE key word, NULL if no
	 *            criteria is applied
	 * @param _sort
	 *            Sort criteria without the ORDER-BY key word, NULL if no sort is
	 *            applied
	 * @return A ISQLIterator containing all matching records
	 * @exception SQLException
	 *                any SQL error
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_RELA_COMUNIC_DG ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = null;

		try {
			myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			ISQLIterator itCenopeRelaComunicDges = new SQLIterator(ls_rs);
			return itCenopeRelaComunicDges;
		} catch (SQLException ex) {
			if (myStatement != null)
				myStatement.close();
			throw ex;
		}
	}

	/**
	 * Returns a count of the matched records
	 * 
	 * @param _connection
	 *            The SQL connection
	 * @param _where
	 *            Search criteria without the the WHERE key word, NULL if no
	 *            criteria is applied
	 * @return The count of matched records
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_COMUNIC_DG ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = null;
		ResultSet ls_rs = null;

		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);

			// Get the row count
			ls_rs.next();
			long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
			return ll_recordCount;
		} finally {
			// Close ResultSet and Statement objects
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_COMUNIC_DG ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = null;
		ResultSet ls_rs = null;

		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);

			// Get the sumatory
			ls_rs.next();
			double ld_sumatory = ls_rs.getDouble("SUMATORY");
			return ld_sumatory;
		} finally {
			// Close ResultSet and Statement objects
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {

		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_COMUNIC_DG ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = null;
		ResultSet ls_rs = null;
		Object obj_result = null;
		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);

			// Get the calculated value
			if (ls_rs.next()) {
				obj_result = ls_rs.getObject("CALCULATION");
				if (obj_result instanceof BigDecimal)
					obj_result = new Double(((BigDecimal) obj_result).doubleValue());
				else if (obj_result instanceof Timestamp)
					obj_result = new Date(((Timestamp) obj_result).getTime());
			}
			return obj_result;
		} finally {
			// Close ResultSet and Statement objects
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Assign a new PK to this CenopeRelaComunicDg object
	 * 
	 * @param _connection
	 *            The SQL connection
	 */
	public void newId(Connection _connection) throws SQLException {

		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_RELA_COMUNIC_DG.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdRelaComunicDg(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Assign a new PK to this CenopeRelaComunicDg object, a connection is obtained
	 * from the connection Pool
	 * 
	 * @exception SQLException
	 *                any SQL error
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

	/**
	 * Protected class used as an ISQLIterator
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Tells if there are more records
		 * 
		 * @exception SQLException
		 *                any SQL error
		 */
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Returns the next record
		 * 
		 * @exception SQLException
		 *                any SQL error
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeRelaComunicDg myCenopeRelaComunicDg = new CenopeRelaComunicDg();
				myCenopeRelaComunicDg.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaComunicDg;
			} else
				throw new NoSuchElementException();
		}

		/**
		 * Closes the source ResultSet and its Statement
		 * 
		 * @exception SQLException
		 *                any SQL error
		 */
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
