/*
 * Maps one row of the CENOPE_INGE_INDISP_HIST table to a Java object and back through JDBC. Each
 * column is held as a value plus a null flag and a modified flag. Setters raise both flags, and
 * loadResultSet fills every value from a query row and then clears all modified flags. insert,
 * update and delete build or bind their SQL from those flags, using OPTIMIST_LOCK as a version
 * counter that inserts set to 1 and updates advance. The MSJ_SOAP text is written by a separate
 * statement, updateLong, that runs after the main insert or update. Static helpers run searches,
 * counts, sums and MIN/MAX over WHERE text supplied by the caller, and newId draws keys from a
 * named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.io.StringReader;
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
 * Instances start with every column null and unmodified, so a fresh object passed to insert writes
 * only OPTIMIST_LOCK until setters are called. The only static state is the SQL text constants, so
 * instances share nothing. The object holds no connection. Every database method takes one from
 * the caller, except newId() without arguments, which borrows one from the pool and returns it.
 */
public class CenopeIngeIndispHist
	{
	/**
	 * Lists all 36 columns in a fixed order. insertAll binds its parameters purely by position, so
	 * its sequence of set calls must follow this list exactly, ending with OPTIMIST_LOCK as the
	 * last parameter.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_INDISP_HIST(ID_INGE_INDISP_HIST,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_INDISP,POT_DISPONIBLE,FEC_HOR_ENVIO_TS,NUM_VERSION,ESTADO,COMENTARIO,ID_INGE_TRAMOS,IND_OK_OPSIS,POT_NOMINAL,ID_INGE_INCIDENCIA,COD_NODO_ASOCIADO,COD_MOTIVO_INDISP,ORDEN,EMPRESA,IDENT_MENSAJE,TIPO_MENSAJE,TIPO_PROCESO,TIPO_CLASIFICACION,IDENT_REMITENTE,FUNCION_REMITENTE,IDENT_DESTINATARIO,FUNCION_DESTINATARIO,HORIZONTE,RESPUESTA_REE,XML,MSJ_SOAP,ID_INGE_INDISP,EXTERNA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * The delete affects a row only when both the key and the held lock value match. A row
	 * rewritten by another writer since this object loaded it therefore yields zero affected rows,
	 * and delete turns that into an exception.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_INDISP_HIST WHERE ID_INGE_INDISP_HIST=? AND OPTIMIST_LOCK=?";

	/**
	 * Used by read. It selects every column so that loadResultSet can fetch each one by its name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_INDISP_HIST WHERE ID_INGE_INDISP_HIST=?";

	/**
	 * Touches only MSJ_SOAP and matches on the key alone, with no lock condition. It can therefore
	 * run right after an insert or update that has already set or moved the lock.
	 */
	private static final String SQL_UPDATE_LONGVARCHAR = "UPDATE CENOPE_INGE_INDISP_HIST SET MSJ_SOAP=? WHERE ID_INGE_INDISP_HIST=?";

	/**
	 * Primary key. update, delete and updateLong all bind this field as the WHERE key, so it must
	 * hold the row's key before any of them is called, either from loadResultSet, a setter or
	 * newId.
	 */
	private long idIngeIndispHist;
	/**
	 * Every column follows this pattern. The Null flag records SQL NULL, with the primitive then
	 * holding 0 or 0.0. The Modified flag marks the column for the next insert or update. Both
	 * flags are set only by setters, setNull methods, loadResultSet and the flag reset helpers.
	 */
	private boolean idIngeIndispHistNull = true;
	private boolean idIngeIndispHistModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	/**
	 * Version counter matched in the WHERE clause of update and delete. insert and insertAll set
	 * it to 1, and update moves it forward within 1 to 99 after each successful write.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private Timestamp fecHorIniTs;
	private boolean fecHorIniTsNull = true;
	private boolean fecHorIniTsModified = false;

	private Timestamp fecHorFinTs;
	private boolean fecHorFinTsNull = true;
	private boolean fecHorFinTsModified = false;

	private String codIndisp;
	private boolean codIndispNull = true;
	private boolean codIndispModified = false;

	private double potDisponible;
	private boolean potDisponibleNull = true;
	private boolean potDisponibleModified = false;

	private Timestamp fecHorEnvioTs;
	private boolean fecHorEnvioTsNull = true;
	private boolean fecHorEnvioTsModified = false;

	private long numVersion;
	private boolean numVersionNull = true;
	private boolean numVersionModified = false;

	private String estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;

	private String comentario;
	private boolean comentarioNull = true;
	private boolean comentarioModified = false;

	private long idIngeTramos;
	private boolean idIngeTramosNull = true;
	private boolean idIngeTramosModified = false;

	private String indOkOpsis;
	private boolean indOkOpsisNull = true;
	private boolean indOkOpsisModified = false;

	private double potNominal;
	private boolean potNominalNull = true;
	private boolean potNominalModified = false;

	private long idIngeIncidencia;
	private boolean idIngeIncidenciaNull = true;
	private boolean idIngeIncidenciaModified = false;

	private String codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;

	private String codMotivoIndisp;
	private boolean codMotivoIndispNull = true;
	private boolean codMotivoIndispModified = false;

	private long orden;
	private boolean ordenNull = true;
	private boolean ordenModified = false;

	private String empresa;
	private boolean empresaNull = true;
	private boolean empresaModified = false;

	private String identMensaje;
	private boolean identMensajeNull = true;
	private boolean identMensajeModified = false;

	private String tipoMensaje;
	private boolean tipoMensajeNull = true;
	private boolean tipoMensajeModified = false;

	private String tipoProceso;
	private boolean tipoProcesoNull = true;
	private boolean tipoProcesoModified = false;

	private String tipoClasificacion;
	private boolean tipoClasificacionNull = true;
	private boolean tipoClasificacionModified = false;

	private String identRemitente;
	private boolean identRemitenteNull = true;
	private boolean identRemitenteModified = false;

	private String funcionRemitente;
	private boolean funcionRemitenteNull = true;
	private boolean funcionRemitenteModified = false;

	private String identDestinatario;
	private boolean identDestinatarioNull = true;
	private boolean identDestinatarioModified = false;

	private String funcionDestinatario;
	private boolean funcionDestinatarioNull = true;
	private boolean funcionDestinatarioModified = false;

	private String horizonte;
	private boolean horizonteNull = true;
	private boolean horizonteModified = false;

	private String respuestaRee;
	private boolean respuestaReeNull = true;
	private boolean respuestaReeModified = false;

	private String xml;
	private boolean xmlNull = true;
	private boolean xmlModified = false;

	/**
	 * Long text held in full on the object. The INSERT writes only a placeholder or NULL for it
	 * and the UPDATE leaves it out of its SET list; the real text reaches the row through
	 * updateLong.
	 */
	private String msjSoap;
	private boolean msjSoapNull = true;
	private boolean msjSoapModified = false;

	private long idIngeIndisp;
	private boolean idIngeIndispNull = true;
	private boolean idIngeIndispModified = false;

	private long externa;
	private boolean externaNull = true;
	private boolean externaModified = false;

	public long getIdIngeIndispHist()
		{
		return idIngeIndispHist;
		}

	/**
	 * A primitive argument can never be null, so the setter clears the null flag unconditionally.
	 * setNullIdIngeIndispHist is the only way to store SQL NULL in this column.
	 */
	public void setIdIngeIndispHist(long _idIngeIndispHist)
		{
		idIngeIndispHist = _idIngeIndispHist;
		idIngeIndispHistModified = true;
		idIngeIndispHistNull = false;
		}

	public void setNullIdIngeIndispHist()
		{
		// Zeroes the held value, so getIdIngeIndispHist returns 0 afterwards. Only
		// isNullIdIngeIndispHist can tell a stored 0 apart from NULL.
		idIngeIndispHist = 0L;
		idIngeIndispHistModified = true;
		idIngeIndispHistNull = true;
		}

	/**
	 * Delegates to sumByCriteria with a fixed column name. When no rows match, SUM yields NULL,
	 * and the JDBC getDouble call reports that as 0.0, so an empty match and a true total of zero
	 * look the same.
	 */
	public static double sumIdIngeIndispHist(Connection _connection, String _where) throws SQLException
		{
		return sumByCriteria(_connection, _where, "ID_INGE_INDISP_HIST");
		}

	public boolean isNullIdIngeIndispHist()
		{
		return idIngeIndispHistNull;
		}

	public String getUpdateProgram()
		{
		// Returns an empty string both for a held null and for the literal text null. The getter
		// therefore cannot distinguish those from a genuinely empty value; isNullUpdateProgram
		// reports the real null state.
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
		}

	public void setUpdateProgram(String _updateProgram)
		{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		// Passing null here behaves like setNullUpdateProgram, because the null flag follows the
		// argument. Either way the column is marked modified and is written as NULL.
		updateProgramNull = (updateProgram == null);
		}

	public void setNullUpdateProgram()
		{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
		}

	public boolean isNullUpdateProgram()
		{
		return updateProgramNull;
		}

	public String getUpdateUser()
		{
		// The same empty-string mapping applies to every String getter in this class. insert and
		// update bind the raw field rather than the getter result, so a held literal null text is
		// written to the database unchanged.
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
		}

	public void setUpdateUser(String _updateUser)
		{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
		}

	public void setNullUpdateUser()
		{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
		}

	public boolean isNullUpdateUser()
		{
		return updateUserNull;
		}

	public Date getCreateDate()
		{
		// Returns the held Date reference itself, which may be null. The time part has been
		// trimmed or kept depending on which setter stored the value.
		return createDate;
		}

	public void setCreateDate(Date _createDate)
		{
		/*
		 * Using simpleDateWithoutTime allows using code like: o.setCreateDate(new
		 * Date()); without taking care about time information. If you need whole
		 * information, according to your database or logic, you can use
		 * setCreateDateExtended.
		 */
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		// The null flag is computed from the value after simpleDateWithoutTime has run, not from
		// the raw argument.
		createDateNull = (createDate == null);
		}

	public void setCreateDateExtended(Date _createDate)
		{
		// Stores the date exactly as given, keeping any time of day. copy uses this form so that a
		// copied date is not trimmed a second time.
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
		}

	public void setNullCreateDate()
		{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
		}

	public boolean isNullCreateDate()
		{
		return createDateNull;
		}

	public Date getUpdateDate()
		{
		return updateDate;
		}

	public void setUpdateDate(Date _updateDate)
		{
		/*
		 * Using simpleDateWithoutTime allows using code like: o.setUpdateDate(new
		 * Date()); without taking care about time information. If you need whole
		 * information, according to your database or logic, you can use
		 * setUpdateDateExtended.
		 */
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
		}

	public void setUpdateDateExtended(Date _updateDate)
		{
		// Counterpart of setCreateDateExtended for UPDATE_DATE. It keeps the full time, whereas
		// setUpdateDate passes the value through simpleDateWithoutTime first.
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
		}

	public void setNullUpdateDate()
		{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
		}

	public boolean isNullUpdateDate()
		{
		return updateDateNull;
		}

	public long getOptimistLock()
		{
		// The value here is the version last read or written. update and delete bind it as the
		// expected lock, so changing it by hand makes those calls match a different version.
		return optimistLock;
		}

	public void setOptimistLock(long _optimistLock)
		{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
		}

	public void setNullOptimistLock()
		{
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
		}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
		{
		// Sums the lock counters of the matching rows. Each counter lies between 1 and 99 once
		// written by these methods, so for example three matching rows holding 1, 2 and 99 give
		// 102.0.
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
		}

	public boolean isNullOptimistLock()
		{
		return optimistLockNull;
		}

	public Timestamp getFecHorIniTs()
		{
		return fecHorIniTs;
		}

	public void setFecHorIniTs(Timestamp _fecHorIniTs)
		{
		// Timestamps are stored as given, without the trimming that setCreateDate and
		// setUpdateDate apply, so the time of day is kept.
		fecHorIniTs = _fecHorIniTs;
		fecHorIniTsModified = true;
		fecHorIniTsNull = (fecHorIniTs == null);
		}

	public void setNullFecHorIniTs()
		{
		fecHorIniTs = null;
		fecHorIniTsModified = true;
		fecHorIniTsNull = true;
		}

	public boolean isNullFecHorIniTs()
		{
		return fecHorIniTsNull;
		}

	public Timestamp getFecHorFinTs()
		{
		return fecHorFinTs;
		}

	public void setFecHorFinTs(Timestamp _fecHorFinTs)
		{
		fecHorFinTs = _fecHorFinTs;
		fecHorFinTsModified = true;
		fecHorFinTsNull = (fecHorFinTs == null);
		}

	public void setNullFecHorFinTs()
		{
		fecHorFinTs = null;
		fecHorFinTsModified = true;
		fecHorFinTsNull = true;
		}

	public boolean isNullFecHorFinTs()
		{
		return fecHorFinTsNull;
		}

	/**
	 * Like the other String columns, COD_INDISP reads back as an empty string when null. Use
	 * isNullCodIndisp to check for NULL.
	 */
	public String getCodIndisp()
		{
		if (codIndisp == null)
			return "";
		if (codIndisp.equals("null"))
			return "";
		return codIndisp;
		}

	public void setCodIndisp(String _codIndisp)
		{
		codIndisp = _codIndisp;
		codIndispModified = true;
		codIndispNull = (codIndisp == null);
		}

	public void setNullCodIndisp()
		{
		codIndisp = null;
		codIndispModified = true;
		codIndispNull = true;
		}

	public boolean isNullCodIndisp()
		{
		return codIndispNull;
		}

	public double getPotDisponible()
		{
		// Returns 0.0 when POT_DISPONIBLE is NULL. isNullPotDisponible is what separates that case
		// from a real zero.
		return potDisponible;
		}

	public void setPotDisponible(double _potDisponible)
		{
		// Marks the column modified and not null, so the next insert or update binds it with
		// setDouble.
		potDisponible = _potDisponible;
		potDisponibleModified = true;
		potDisponibleNull = false;
		}

	public void setNullPotDisponible()
		{
		potDisponible = 0.0;
		potDisponibleModified = true;
		potDisponibleNull = true;
		}

	public static double sumPotDisponible(Connection _connection, String _where) throws SQLException
		{
		// SUM ignores NULL values. For example, matching rows holding 10.5, NULL and 4.5 give
		// 15.0.
		return sumByCriteria(_connection, _where, "POT_DISPONIBLE");
		}

	public boolean isNullPotDisponible()
		{
		return potDisponibleNull;
		}

	public Timestamp getFecHorEnvioTs()
		{
		return fecHorEnvioTs;
		}

	public void setFecHorEnvioTs(Timestamp _fecHorEnvioTs)
		{
		fecHorEnvioTs = _fecHorEnvioTs;
		fecHorEnvioTsModified = true;
		fecHorEnvioTsNull = (fecHorEnvioTs == null);
		}

	public void setNullFecHorEnvioTs()
		{
		fecHorEnvioTs = null;
		fecHorEnvioTsModified = true;
		fecHorEnvioTsNull = true;
		}

	public boolean isNullFecHorEnvioTs()
		{
		return fecHorEnvioTsNull;
		}

	public long getNumVersion()
		{
		return numVersion;
		}

	public void setNumVersion(long _numVersion)
		{
		numVersion = _numVersion;
		numVersionModified = true;
		// Like the other numeric setters, this always clears the null flag. A value of 0 is stored
		// as 0, not as NULL.
		numVersionNull = false;
		}

	public void setNullNumVersion()
		{
		numVersion = 0L;
		numVersionModified = true;
		numVersionNull = true;
		}

	public static double sumNumVersion(Connection _connection, String _where) throws SQLException
		{
		// Sums NUM_VERSION over the rows matching the WHERE text, with the same 0.0 result on an
		// empty match as the other sum helpers.
		return sumByCriteria(_connection, _where, "NUM_VERSION");
		}

	public boolean isNullNumVersion()
		{
		return numVersionNull;
		}

	public String getEstado()
		{
		if (estado == null)
			return "";
		if (estado.equals("null"))
			return "";
		return estado;
		}

	public void setEstado(String _estado)
		{
		estado = _estado;
		estadoModified = true;
		estadoNull = (estado == null);
		}

	public void setNullEstado()
		{
		estado = null;
		estadoModified = true;
		estadoNull = true;
		}

	public boolean isNullEstado()
		{
		return estadoNull;
		}

	public String getComentario()
		{
		if (comentario == null)
			return "";
		if (comentario.equals("null"))
			return "";
		return comentario;
		}

	public void setComentario(String _comentario)
		{
		comentario = _comentario;
		comentarioModified = true;
		comentarioNull = (comentario == null);
		}

	public void setNullComentario()
		{
		comentario = null;
		comentarioModified = true;
		comentarioNull = true;
		}

	public boolean isNullComentario()
		{
		return comentarioNull;
		}

	public long getIdIngeTramos()
		{
		return idIngeTramos;
		}

	public void setIdIngeTramos(long _idIngeTramos)
		{
		idIngeTramos = _idIngeTramos;
		idIngeTramosModified = true;
		idIngeTramosNull = false;
		}

	public void setNullIdIngeTramos()
		{
		idIngeTramos = 0L;
		idIngeTramosModified = true;
		idIngeTramosNull = true;
		}

	public static double sumIdIngeTramos(Connection _connection, String _where) throws SQLException
		{
		return sumByCriteria(_connection, _where, "ID_INGE_TRAMOS");
		}

	public boolean isNullIdIngeTramos()
		{
		return idIngeTramosNull;
		}

	public String getIndOkOpsis()
		{
		if (indOkOpsis == null)
			return "";
		if (indOkOpsis.equals("null"))
			return "";
		return indOkOpsis;
		}

	public void setIndOkOpsis(String _indOkOpsis)
		{
		indOkOpsis = _indOkOpsis;
		indOkOpsisModified = true;
		indOkOpsisNull = (indOkOpsis == null);
		}

	public void setNullIndOkOpsis()
		{
		indOkOpsis = null;
		indOkOpsisModified = true;
		indOkOpsisNull = true;
		}

	public boolean isNullIndOkOpsis()
		{
		return indOkOpsisNull;
		}

	public double getPotNominal()
		{
		return potNominal;
		}

	public void setPotNominal(double _potNominal)
		{
		potNominal = _potNominal;
		potNominalModified = true;
		potNominalNull = false;
		}

	public void setNullPotNominal()
		{
		potNominal = 0.0;
		potNominalModified = true;
		potNominalNull = true;
		}

	public static double sumPotNominal(Connection _connection, String _where) throws SQLException
		{
		// The double result carries POT_NOMINAL directly, since the column is bound with setDouble
		// and read with getDouble elsewhere in this class.
		return sumByCriteria(_connection, _where, "POT_NOMINAL");
		}

	public boolean isNullPotNominal()
		{
		return potNominalNull;
		}

	public long getIdIngeIncidencia()
		{
		return idIngeIncidencia;
		}

	public void setIdIngeIncidencia(long _idIngeIncidencia)
		{
		idIngeIncidencia = _idIngeIncidencia;
		idIngeIncidenciaModified = true;
		idIngeIncidenciaNull = false;
		}

	public void setNullIdIngeIncidencia()
		{
		idIngeIncidencia = 0L;
		idIngeIncidenciaModified = true;
		idIngeIncidenciaNull = true;
		}

	public static double sumIdIngeIncidencia(Connection _connection, String _where) throws SQLException
		{
		return sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA");
		}

	public boolean isNullIdIngeIncidencia()
		{
		return idIngeIncidenciaNull;
		}

	public String getCodNodoAsociado()
		{
		if (codNodoAsociado == null)
			return "";
		if (codNodoAsociado.equals("null"))
			return "";
		return codNodoAsociado;
		}

	public void setCodNodoAsociado(String _codNodoAsociado)
		{
		codNodoAsociado = _codNodoAsociado;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = (codNodoAsociado == null);
		}

	public void setNullCodNodoAsociado()
		{
		codNodoAsociado = null;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = true;
		}

	public boolean isNullCodNodoAsociado()
		{
		return codNodoAsociadoNull;
		}

	public String getCodMotivoIndisp()
		{
		if (codMotivoIndisp == null)
			return "";
		if (codMotivoIndisp.equals("null"))
			return "";
		return codMotivoIndisp;
		}

	public void setCodMotivoIndisp(String _codMotivoIndisp)
		{
		codMotivoIndisp = _codMotivoIndisp;
		codMotivoIndispModified = true;
		codMotivoIndispNull = (codMotivoIndisp == null);
		}

	public void setNullCodMotivoIndisp()
		{
		codMotivoIndisp = null;
		codMotivoIndispModified = true;
		codMotivoIndispNull = true;
		}

	public boolean isNullCodMotivoIndisp()
		{
		return codMotivoIndispNull;
		}

	public long getOrden()
		{
		return orden;
		}

	public void setOrden(long _orden)
		{
		orden = _orden;
		ordenModified = true;
		ordenNull = false;
		}

	public void setNullOrden()
		{
		orden = 0L;
		ordenModified = true;
		ordenNull = true;
		}

	public static double sumOrden(Connection _connection, String _where) throws SQLException
		{
		return sumByCriteria(_connection, _where, "ORDEN");
		}

	public boolean isNullOrden()
		{
		return ordenNull;
		}

	public String getEmpresa()
		{
		if (empresa == null)
			return "";
		if (empresa.equals("null"))
			return "";
		return empresa;
		}

	public void setEmpresa(String _empresa)
		{
		empresa = _empresa;
		empresaModified = true;
		empresaNull = (empresa == null);
		}

	public void setNullEmpresa()
		{
		empresa = null;
		empresaModified = true;
		empresaNull = true;
		}

	public boolean isNullEmpresa()
		{
		return empresaNull;
		}

	public String getIdentMensaje()
		{
		if (identMensaje == null)
			return "";
		if (identMensaje.equals("null"))
			return "";
		return identMensaje;
		}

	public void setIdentMensaje(String _identMensaje)
		{
		identMensaje = _identMensaje;
		identMensajeModified = true;
		identMensajeNull = (identMensaje == null);
		}

	public void setNullIdentMensaje()
		{
		identMensaje = null;
		identMensajeModified = true;
		identMensajeNull = true;
		}

	public boolean isNullIdentMensaje()
		{
		return identMensajeNull;
		}

	public String getTipoMensaje()
		{
		if (tipoMensaje == null)
			return "";
		if (tipoMensaje.equals("null"))
			return "";
		return tipoMensaje;
		}

	public void setTipoMensaje(String _tipoMensaje)
		{
		tipoMensaje = _tipoMensaje;
		tipoMensajeModified = true;
		tipoMensajeNull = (tipoMensaje == null);
		}

	public void setNullTipoMensaje()
		{
		tipoMensaje = null;
		tipoMensajeModified = true;
		tipoMensajeNull = true;
		}

	public boolean isNullTipoMensaje()
		{
		return tipoMensajeNull;
		}

	public String getTipoProceso()
		{
		if (tipoProceso == null)
			return "";
		if (tipoProceso.equals("null"))
			return "";
		return tipoProceso;
		}

	public void setTipoProceso(String _tipoProceso)
		{
		tipoProceso = _tipoProceso;
		tipoProcesoModified = true;
		tipoProcesoNull = (tipoProceso == null);
		}

	public void setNullTipoProceso()
		{
		tipoProceso = null;
		tipoProcesoModified = true;
		tipoProcesoNull = true;
		}

	public boolean isNullTipoProceso()
		{
		return tipoProcesoNull;
		}

	public String getTipoClasificacion()
		{
		if (tipoClasificacion == null)
			return "";
		if (tipoClasificacion.equals("null"))
			return "";
		return tipoClasificacion;
		}

	public void setTipoClasificacion(String _tipoClasificacion)
		{
		tipoClasificacion = _tipoClasificacion;
		tipoClasificacionModified = true;
		tipoClasificacionNull = (tipoClasificacion == null);
		}

	public void setNullTipoClasificacion()
		{
		tipoClasificacion = null;
		tipoClasificacionModified = true;
		tipoClasificacionNull = true;
		}

	public boolean isNullTipoClasificacion()
		{
		return tipoClasificacionNull;
		}

	public String getIdentRemitente()
		{
		if (identRemitente == null)
			return "";
		if (identRemitente.equals("null"))
			return "";
		return identRemitente;
		}

	public void setIdentRemitente(String _identRemitente)
		{
		identRemitente = _identRemitente;
		identRemitenteModified = true;
		identRemitenteNull = (identRemitente == null);
		}

	public void setNullIdentRemitente()
		{
		identRemitente = null;
		identRemitenteModified = true;
		identRemitenteNull = true;
		}

	public boolean isNullIdentRemitente()
		{
		return identRemitenteNull;
		}

	public String getFuncionRemitente()
		{
		if (funcionRemitente == null)
			return "";
		if (funcionRemitente.equals("null"))
			return "";
		return funcionRemitente;
		}

	public void setFuncionRemitente(String _funcionRemitente)
		{
		funcionRemitente = _funcionRemitente;
		funcionRemitenteModified = true;
		funcionRemitenteNull = (funcionRemitente == null);
		}

	public void setNullFuncionRemitente()
		{
		funcionRemitente = null;
		funcionRemitenteModified = true;
		funcionRemitenteNull = true;
		}

	public boolean isNullFuncionRemitente()
		{
		return funcionRemitenteNull;
		}

	public String getIdentDestinatario()
		{
		if (identDestinatario == null)
			return "";
		if (identDestinatario.equals("null"))
			return "";
		return identDestinatario;
		}

	public void setIdentDestinatario(String _identDestinatario)
		{
		identDestinatario = _identDestinatario;
		identDestinatarioModified = true;
		identDestinatarioNull = (identDestinatario == null);
		}

	public void setNullIdentDestinatario()
		{
		identDestinatario = null;
		identDestinatarioModified = true;
		identDestinatarioNull = true;
		}

	public boolean isNullIdentDestinatario()
		{
		return identDestinatarioNull;
		}

	public String getFuncionDestinatario()
		{
		if (funcionDestinatario == null)
			return "";
		if (funcionDestinatario.equals("null"))
			return "";
		return funcionDestinatario;
		}

	public void setFuncionDestinatario(String _funcionDestinatario)
		{
		funcionDestinatario = _funcionDestinatario;
		funcionDestinatarioModified = true;
		funcionDestinatarioNull = (funcionDestinatario == null);
		}

	public void setNullFuncionDestinatario()
		{
		funcionDestinatario = null;
		funcionDestinatarioModified = true;
		funcionDestinatarioNull = true;
		}

	public boolean isNullFuncionDestinatario()
		{
		return funcionDestinatarioNull;
		}

	public String getHorizonte()
		{
		if (horizonte == null)
			return "";
		if (horizonte.equals("null"))
			return "";
		return horizonte;
		}

	public void setHorizonte(String _horizonte)
		{
		horizonte = _horizonte;
		horizonteModified = true;
		horizonteNull = (horizonte == null);
		}

	public void setNullHorizonte()
		{
		horizonte = null;
		horizonteModified = true;
		horizonteNull = true;
		}

	public boolean isNullHorizonte()
		{
		return horizonteNull;
		}

	public String getRespuestaRee()
		{
		if (respuestaRee == null)
			return "";
		if (respuestaRee.equals("null"))
			return "";
		return respuestaRee;
		}

	public void setRespuestaRee(String _respuestaRee)
		{
		respuestaRee = _respuestaRee;
		respuestaReeModified = true;
		respuestaReeNull = (respuestaRee == null);
		}

	public void setNullRespuestaRee()
		{
		respuestaRee = null;
		respuestaReeModified = true;
		respuestaReeNull = true;
		}

	public boolean isNullRespuestaRee()
		{
		return respuestaReeNull;
		}

	/**
	 * XML is handled as an ordinary VARCHAR column, bound with setString in the main statements,
	 * unlike MSJ_SOAP, which goes through updateLong.
	 */
	public String getXml()
		{
		if (xml == null)
			return "";
		if (xml.equals("null"))
			return "";
		return xml;
		}

	public void setXml(String _xml)
		{
		xml = _xml;
		xmlModified = true;
		xmlNull = (xml == null);
		}

	public void setNullXml()
		{
		xml = null;
		xmlModified = true;
		xmlNull = true;
		}

	public boolean isNullXml()
		{
		return xmlNull;
		}

	public String getMsjSoap()
		{
		// Returns the held text, or an empty string when null or the literal text null. This is
		// the value that updateLong streams into MSJ_SOAP.
		if (msjSoap == null)
			return "";
		if (msjSoap.equals("null"))
			return "";
		return msjSoap;
		}

	public void setMsjSoap(String _msjSoap)
		{
		// Setting the text marks MSJ_SOAP modified. insert then adds it to the column list, and
		// both insert and update follow up with updateLong.
		msjSoap = _msjSoap;
		msjSoapModified = true;
		msjSoapNull = (msjSoap == null);
		}

	public void setNullMsjSoap()
		{
		msjSoap = null;
		msjSoapModified = true;
		msjSoapNull = true;
		}

	public boolean isNullMsjSoap()
		{
		return msjSoapNull;
		}

	public long getIdIngeIndisp()
		{
		// Holds 0 when ID_INGE_INDISP is NULL; isNullIdIngeIndisp separates that case from a
		// stored 0.
		return idIngeIndisp;
		}

	public void setIdIngeIndisp(long _idIngeIndisp)
		{
		idIngeIndisp = _idIngeIndisp;
		idIngeIndispModified = true;
		idIngeIndispNull = false;
		}

	public void setNullIdIngeIndisp()
		{
		idIngeIndisp = 0L;
		idIngeIndispModified = true;
		idIngeIndispNull = true;
		}

	public static double sumIdIngeIndisp(Connection _connection, String _where) throws SQLException
		{
		return sumByCriteria(_connection, _where, "ID_INGE_INDISP");
		}

	public boolean isNullIdIngeIndisp()
		{
		return idIngeIndispNull;
		}

	public long getExterna()
		{
		// Returns 0 for a NULL EXTERNA as well as for a stored 0; only isNullExterna tells them
		// apart.
		return externa;
		}

	public void setExterna(long _externa)
		{
		externa = _externa;
		externaModified = true;
		externaNull = false;
		}

	public void setNullExterna()
		{
		externa = 0L;
		externaModified = true;
		externaNull = true;
		}

	public static double sumExterna(Connection _connection, String _where) throws SQLException
		{
		// Sums EXTERNA through the shared sumByCriteria path; a WHERE with no matching rows gives
		// 0.0.
		return sumByCriteria(_connection, _where, "EXTERNA");
		}

	public boolean isNullExterna()
		{
		return externaNull;
		}

	public CenopeIngeIndispHist copy()
		{
		// Builds an unsaved copy through the public setters, so every column of the copy is
		// flagged modified whatever the source's flags were, and insert on the copy writes every
		// column. String values pass through the getters, so a held literal null text arrives in
		// the copy as an empty, not-null string. The copy also keeps the source's key, so
		// inserting it unchanged reuses the same key.
		CenopeIngeIndispHist newObj = new CenopeIngeIndispHist();
		if (idIngeIndispHistNull)
			newObj.setNullIdIngeIndispHist();
		else
			newObj.setIdIngeIndispHist(getIdIngeIndispHist());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		// Dates are copied through the Extended setters so the copy keeps the source's time part
		// instead of trimming it again.
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		// The lock value is copied along with the data, so update or delete on the copy match the
		// same stored version as the source.
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (fecHorIniTsNull)
			newObj.setNullFecHorIniTs();
		else
			newObj.setFecHorIniTs(getFecHorIniTs());
		if (fecHorFinTsNull)
			newObj.setNullFecHorFinTs();
		else
			newObj.setFecHorFinTs(getFecHorFinTs());
		if (codIndispNull)
			newObj.setNullCodIndisp();
		else
			newObj.setCodIndisp(getCodIndisp());
		if (potDisponibleNull)
			newObj.setNullPotDisponible();
		else
			newObj.setPotDisponible(getPotDisponible());
		if (fecHorEnvioTsNull)
			newObj.setNullFecHorEnvioTs();
		else
			newObj.setFecHorEnvioTs(getFecHorEnvioTs());
		if (numVersionNull)
			newObj.setNullNumVersion();
		else
			newObj.setNumVersion(getNumVersion());
		if (estadoNull)
			newObj.setNullEstado();
		else
			newObj.setEstado(getEstado());
		if (comentarioNull)
			newObj.setNullComentario();
		else
			newObj.setComentario(getComentario());
		if (idIngeTramosNull)
			newObj.setNullIdIngeTramos();
		else
			newObj.setIdIngeTramos(getIdIngeTramos());
		if (indOkOpsisNull)
			newObj.setNullIndOkOpsis();
		else
			newObj.setIndOkOpsis(getIndOkOpsis());
		if (potNominalNull)
			newObj.setNullPotNominal();
		else
			newObj.setPotNominal(getPotNominal());
		if (idIngeIncidenciaNull)
			newObj.setNullIdIngeIncidencia();
		else
			newObj.setIdIngeIncidencia(getIdIngeIncidencia());
		if (codNodoAsociadoNull)
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado(getCodNodoAsociado());
		if (codMotivoIndispNull)
			newObj.setNullCodMotivoIndisp();
		else
			newObj.setCodMotivoIndisp(getCodMotivoIndisp());
		if (ordenNull)
			newObj.setNullOrden();
		else
			newObj.setOrden(getOrden());
		if (empresaNull)
			newObj.setNullEmpresa();
		else
			newObj.setEmpresa(getEmpresa());
		if (identMensajeNull)
			newObj.setNullIdentMensaje();
		else
			newObj.setIdentMensaje(getIdentMensaje());
		if (tipoMensajeNull)
			newObj.setNullTipoMensaje();
		else
			newObj.setTipoMensaje(getTipoMensaje());
		if (tipoProcesoNull)
			newObj.setNullTipoProceso();
		else
			newObj.setTipoProceso(getTipoProceso());
		if (tipoClasificacionNull)
			newObj.setNullTipoClasificacion();
		else
			newObj.setTipoClasificacion(getTipoClasificacion());
		if (identRemitenteNull)
			newObj.setNullIdentRemitente();
		else
			newObj.setIdentRemitente(getIdentRemitente());
		if (funcionRemitenteNull)
			newObj.setNullFuncionRemitente();
		else
			newObj.setFuncionRemitente(getFuncionRemitente());
		if (identDestinatarioNull)
			newObj.setNullIdentDestinatario();
		else
			newObj.setIdentDestinatario(getIdentDestinatario());
		if (funcionDestinatarioNull)
			newObj.setNullFuncionDestinatario();
		else
			newObj.setFuncionDestinatario(getFuncionDestinatario());
		if (horizonteNull)
			newObj.setNullHorizonte();
		else
			newObj.setHorizonte(getHorizonte());
		if (respuestaReeNull)
			newObj.setNullRespuestaRee();
		else
			newObj.setRespuestaRee(getRespuestaRee());
		if (xmlNull)
			newObj.setNullXml();
		else
			newObj.setXml(getXml());
		// MSJ_SOAP is copied like any string. The copy's modified flag is raised, so inserting or
		// updating the copy also runs updateLong for it.
		if (msjSoapNull)
			newObj.setNullMsjSoap();
		else
			newObj.setMsjSoap(getMsjSoap());
		if (idIngeIndispNull)
			newObj.setNullIdIngeIndisp();
		else
			newObj.setIdIngeIndisp(getIdIngeIndisp());
		if (externaNull)
			newObj.setNullExterna();
		else
			newObj.setExterna(getExterna());

		return newObj;
		}

	protected void resetModifiedFlags()
		{
		// Called after each successful write and at the end of loadResultSet, so the next update
		// sends only columns set after that point. Values and null flags are left untouched.
		idIngeIndispHistModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		fecHorIniTsModified = false;
		fecHorFinTsModified = false;
		codIndispModified = false;
		potDisponibleModified = false;
		fecHorEnvioTsModified = false;
		numVersionModified = false;
		estadoModified = false;
		comentarioModified = false;
		idIngeTramosModified = false;
		indOkOpsisModified = false;
		potNominalModified = false;
		idIngeIncidenciaModified = false;
		codNodoAsociadoModified = false;
		codMotivoIndispModified = false;
		ordenModified = false;
		empresaModified = false;
		identMensajeModified = false;
		tipoMensajeModified = false;
		tipoProcesoModified = false;
		tipoClasificacionModified = false;
		identRemitenteModified = false;
		funcionRemitenteModified = false;
		identDestinatarioModified = false;
		funcionDestinatarioModified = false;
		horizonteModified = false;
		respuestaReeModified = false;
		xmlModified = false;
		msjSoapModified = false;
		idIngeIndispModified = false;
		externaModified = false;

		}

	protected void setModifiedFlags()
		{
		// Marks every column for writing. delete calls this, so inserting the same object again
		// writes all of its held values, not only later changes.
		idIngeIndispHistModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		fecHorIniTsModified = true;
		fecHorFinTsModified = true;
		codIndispModified = true;
		potDisponibleModified = true;
		fecHorEnvioTsModified = true;
		numVersionModified = true;
		estadoModified = true;
		comentarioModified = true;
		idIngeTramosModified = true;
		indOkOpsisModified = true;
		potNominalModified = true;
		idIngeIncidenciaModified = true;
		codNodoAsociadoModified = true;
		codMotivoIndispModified = true;
		ordenModified = true;
		empresaModified = true;
		identMensajeModified = true;
		tipoMensajeModified = true;
		tipoProcesoModified = true;
		tipoClasificacionModified = true;
		identRemitenteModified = true;
		funcionRemitenteModified = true;
		identDestinatarioModified = true;
		funcionDestinatarioModified = true;
		horizonteModified = true;
		respuestaReeModified = true;
		xmlModified = true;
		msjSoapModified = true;
		idIngeIndispModified = true;
		externaModified = true;

		}

	/**
	 * Inserts this object on its corresponding table, writing only the modified
	 * fields.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException
		{
		// Column and value lists are built in step. Each modified column adds one quoted name and
		// one placeholder, and cFirstTime puts a space before the first entry and a comma before
		// each later one. For example, with only the key and ESTADO modified, the columns read
		// "ID_INGE_INDISP_HIST","ESTADO","OPTIMIST_LOCK" and the values ?,?,?.
		StringBuffer strColumns = new StringBuffer(562);
		// The initial capacities are only size hints; StringBuffer grows if more text is appended.
		StringBuffer strValues = new StringBuffer(108);
		char cFirstTime = ' ';
		if (idIngeIndispHistModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			// Names are wrapped in double quotes here, making them quoted identifiers in the
			// INSERT. update writes the same names without quotes.
			strColumns.append("ID_INGE_INDISP_HIST");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			// After the first appended column the separator becomes a comma and stays one for the
			// rest of the list.
			cFirstTime = ',';
			}
		if (updateProgramModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (updateUserModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (createDateModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (updateDateModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (fecHorIniTsModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (fecHorFinTsModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (codIndispModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_INDISP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (potDisponibleModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_DISPONIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (fecHorEnvioTsModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ENVIO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (numVersionModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_VERSION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (estadoModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (comentarioModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (idIngeTramosModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_TRAMOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (indOkOpsisModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_OK_OPSIS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (potNominalModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_NOMINAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (idIngeIncidenciaModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_INCIDENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (codNodoAsociadoModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_NODO_ASOCIADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (codMotivoIndispModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MOTIVO_INDISP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (ordenModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ORDEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (empresaModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EMPRESA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (identMensajeModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IDENT_MENSAJE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (tipoMensajeModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_MENSAJE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (tipoProcesoModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_PROCESO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (tipoClasificacionModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_CLASIFICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (identRemitenteModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IDENT_REMITENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (funcionRemitenteModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FUNCION_REMITENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (identDestinatarioModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IDENT_DESTINATARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (funcionDestinatarioModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FUNCION_DESTINATARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (horizonteModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORIZONTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (respuestaReeModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("RESPUESTA_REE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (xmlModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("XML");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		// A modified MSJ_SOAP takes a column and a parameter slot like any other column. Only the
		// value bound into that slot differs, as the binding block below shows.
		if (msjSoapModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MSJ_SOAP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (idIngeIndispModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_INDISP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		if (externaModified)
			{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EXTERNA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
		// OPTIMIST_LOCK is appended without any flag test, so every insert writes it. When nothing
		// else is modified, cFirstTime is still a space and the statement has this single column.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 47 is the length of the fixed INSERT text: 36 characters up to and including the opening
		// parenthesis, 10 for ") VALUES (" and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INGE_INDISP_HIST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// iIndex tracks the next placeholder. The binding blocks below test the same Modified
		// flags in the same order as the list building above, which keeps positions aligned.
		// Adding or moving a column means changing both places together.
		int iIndex = 1;
		try
			{

			ps = _connection.prepareStatement(strSentence.toString());

			if (idIngeIndispHistModified)
				{
				if (idIngeIndispHistNull)
					{
					// A null column is bound with setNull and a type code that matches its kind:
					// NUMERIC for longs, VARCHAR for strings, DOUBLE for doubles, and DATE or
					// TIMESTAMP for time values.
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
					}
				else
					{
					ps.setLong(iIndex, idIngeIndispHist);
					}
				iIndex++;
				}

			if (updateProgramModified)
				{
				if (updateProgramNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, updateProgram);
					}
				iIndex++;
				}

			if (updateUserModified)
				{
				if (updateUserNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, updateUser);
					}
				iIndex++;
				}

			if (createDateModified)
				{
				if (createDateNull)
					{
					ps.setNull(iIndex, java.sql.Types.DATE);
					}
				else
					{
					// A date is sent as a Timestamp built from its millisecond value, while a null
					// date uses the DATE type code.
					ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
					}
				iIndex++;
				}

			if (updateDateModified)
				{
				if (updateDateNull)
					{
					ps.setNull(iIndex, java.sql.Types.DATE);
					}
				else
					{
					ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
					}
				iIndex++;
				}

			if (fecHorIniTsModified)
				{
				if (fecHorIniTsNull)
					{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
				else
					{
					ps.setTimestamp(iIndex, fecHorIniTs);
					}
				iIndex++;
				}

			if (fecHorFinTsModified)
				{
				if (fecHorFinTsNull)
					{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
				else
					{
					ps.setTimestamp(iIndex, fecHorFinTs);
					}
				iIndex++;
				}

			if (codIndispModified)
				{
				if (codIndispNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, codIndisp);
					}
				iIndex++;
				}

			if (potDisponibleModified)
				{
				if (potDisponibleNull)
					{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
					}
				else
					{
					ps.setDouble(iIndex, potDisponible);
					}
				iIndex++;
				}

			if (fecHorEnvioTsModified)
				{
				if (fecHorEnvioTsNull)
					{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
				else
					{
					ps.setTimestamp(iIndex, fecHorEnvioTs);
					}
				iIndex++;
				}

			if (numVersionModified)
				{
				if (numVersionNull)
					{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
					}
				else
					{
					ps.setLong(iIndex, numVersion);
					}
				iIndex++;
				}

			if (estadoModified)
				{
				if (estadoNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, estado);
					}
				iIndex++;
				}

			if (comentarioModified)
				{
				if (comentarioNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, comentario);
					}
				iIndex++;
				}

			if (idIngeTramosModified)
				{
				if (idIngeTramosNull)
					{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
					}
				else
					{
					ps.setLong(iIndex, idIngeTramos);
					}
				iIndex++;
				}

			if (indOkOpsisModified)
				{
				if (indOkOpsisNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, indOkOpsis);
					}
				iIndex++;
				}

			if (potNominalModified)
				{
				if (potNominalNull)
					{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
					}
				else
					{
					ps.setDouble(iIndex, potNominal);
					}
				iIndex++;
				}

			if (idIngeIncidenciaModified)
				{
				if (idIngeIncidenciaNull)
					{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
					}
				else
					{
					ps.setLong(iIndex, idIngeIncidencia);
					}
				iIndex++;
				}

			if (codNodoAsociadoModified)
				{
				if (codNodoAsociadoNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, codNodoAsociado);
					}
				iIndex++;
				}

			if (codMotivoIndispModified)
				{
				if (codMotivoIndispNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, codMotivoIndisp);
					}
				iIndex++;
				}

			if (ordenModified)
				{
				if (ordenNull)
					{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
					}
				else
					{
					ps.setLong(iIndex, orden);
					}
				iIndex++;
				}

			if (empresaModified)
				{
				if (empresaNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, empresa);
					}
				iIndex++;
				}

			if (identMensajeModified)
				{
				if (identMensajeNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, identMensaje);
					}
				iIndex++;
				}

			if (tipoMensajeModified)
				{
				if (tipoMensajeNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, tipoMensaje);
					}
				iIndex++;
				}

			if (tipoProcesoModified)
				{
				if (tipoProcesoNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, tipoProceso);
					}
				iIndex++;
				}

			if (tipoClasificacionModified)
				{
				if (tipoClasificacionNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, tipoClasificacion);
					}
				iIndex++;
				}

			if (identRemitenteModified)
				{
				if (identRemitenteNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, identRemitente);
					}
				iIndex++;
				}

			if (funcionRemitenteModified)
				{
				if (funcionRemitenteNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, funcionRemitente);
					}
				iIndex++;
				}

			if (identDestinatarioModified)
				{
				if (identDestinatarioNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, identDestinatario);
					}
				iIndex++;
				}

			if (funcionDestinatarioModified)
				{
				if (funcionDestinatarioNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, funcionDestinatario);
					}
				iIndex++;
				}

			if (horizonteModified)
				{
				if (horizonteNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, horizonte);
					}
				iIndex++;
				}

			if (respuestaReeModified)
				{
				if (respuestaReeNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, respuestaRee);
					}
				iIndex++;
				}

			if (xmlModified)
				{
				if (xmlNull)
					{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
					}
				else
					{
					ps.setString(iIndex, xml);
					}
				iIndex++;
				}

			if (msjSoapModified)
				{
				if (msjSoapNull)
					{
					// A null MSJ_SOAP is bound with the LONGVARCHAR type code. updateLong, called
					// after the INSERT because the flag is raised, then writes NULL again.
					ps.setNull(iIndex, java.sql.Types.LONGVARCHAR);
					}
				else
					{
					// placeholder; the real text is written afterwards by updateLong
					ps.setString(iIndex, "CB");
					}
				iIndex++;
				}

			if (idIngeIndispModified)
				{
				if (idIngeIndispNull)
					{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
					}
				else
					{
					ps.setLong(iIndex, idIngeIndisp);
					}
				iIndex++;
				}

			if (externaModified)
				{
				if (externaNull)
					{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
					}
				else
					{
					ps.setLong(iIndex, externa);
					}
				iIndex++;
				}
			// The lock parameter is always the last one and always 1. The object's own lock is set
			// to match before the statement runs, so a later update or delete compares against 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			// Any SQLException propagates after the finally block closes the statement. The
			// modified flags are then still raised, so a retry would write the same changes again.
			ps.executeUpdate();
			}
		finally
			{
			if (ps != null)
				{
				ps.close();
				}
			}
		// The long text can be written only once the row exists, because updateLong runs an UPDATE
		// keyed by ID_INGE_INDISP_HIST. Here it replaces what the INSERT stored in MSJ_SOAP.
		if (msjSoapModified)
			{
			updateLong(_connection);
			}
		// Flags are cleared last, after updateLong, which clears the lock's flag raised by
		// setOptimistLock(1) as well. The object then counts as matching the row it just inserted.
		resetModifiedFlags();

		// Returns true on every path that does not throw; failures surface only as SQLException.
		return true;
		}

	/**
	 * Inserts this object on its corresponding table, writing all fields.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
		{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
			{

			// Writes every column whatever the Modified flags say, binding each value or NULL in
			// the fixed order of SQL_INSERT_ALL.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idIngeIndispHistNull)
				{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
			else
				{
				ps.setLong(iIndex, idIngeIndispHist);
				}
			iIndex++;

			if (updateProgramNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, updateProgram);
				}
			iIndex++;

			if (updateUserNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, updateUser);
				}
			iIndex++;

			if (createDateNull)
				{
				ps.setNull(iIndex, java.sql.Types.DATE);
				}
			else
				{
				ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
				}
			iIndex++;

			if (updateDateNull)
				{
				ps.setNull(iIndex, java.sql.Types.DATE);
				}
			else
				{
				ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
				}
			iIndex++;

			if (fecHorIniTsNull)
				{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
			else
				{
				// Timestamps are rebuilt here from their millisecond value, whereas insert and
				// update pass the held Timestamp object directly.
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorIniTs.getTime()));
				}
			iIndex++;

			if (fecHorFinTsNull)
				{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
			else
				{
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorFinTs.getTime()));
				}
			iIndex++;

			if (codIndispNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, codIndisp);
				}
			iIndex++;

			if (potDisponibleNull)
				{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
			else
				{
				ps.setDouble(iIndex, potDisponible);
				}
			iIndex++;

			if (fecHorEnvioTsNull)
				{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
			else
				{
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorEnvioTs.getTime()));
				}
			iIndex++;

			if (numVersionNull)
				{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
			else
				{
				ps.setLong(iIndex, numVersion);
				}
			iIndex++;

			if (estadoNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, estado);
				}
			iIndex++;

			if (comentarioNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, comentario);
				}
			iIndex++;

			if (idIngeTramosNull)
				{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
			else
				{
				ps.setLong(iIndex, idIngeTramos);
				}
			iIndex++;

			if (indOkOpsisNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, indOkOpsis);
				}
			iIndex++;

			if (potNominalNull)
				{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
			else
				{
				ps.setDouble(iIndex, potNominal);
				}
			iIndex++;

			if (idIngeIncidenciaNull)
				{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
			else
				{
				ps.setLong(iIndex, idIngeIncidencia);
				}
			iIndex++;

			if (codNodoAsociadoNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, codNodoAsociado);
				}
			iIndex++;

			if (codMotivoIndispNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, codMotivoIndisp);
				}
			iIndex++;

			if (ordenNull)
				{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
			else
				{
				ps.setLong(iIndex, orden);
				}
			iIndex++;

			if (empresaNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, empresa);
				}
			iIndex++;

			if (identMensajeNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, identMensaje);
				}
			iIndex++;

			if (tipoMensajeNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, tipoMensaje);
				}
			iIndex++;

			if (tipoProcesoNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, tipoProceso);
				}
			iIndex++;

			if (tipoClasificacionNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, tipoClasificacion);
				}
			iIndex++;

			if (identRemitenteNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, identRemitente);
				}
			iIndex++;

			if (funcionRemitenteNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, funcionRemitente);
				}
			iIndex++;

			if (identDestinatarioNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, identDestinatario);
				}
			iIndex++;

			if (funcionDestinatarioNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, funcionDestinatario);
				}
			iIndex++;

			if (horizonteNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, horizonte);
				}
			iIndex++;

			if (respuestaReeNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, respuestaRee);
				}
			iIndex++;

			if (xmlNull)
				{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
			else
				{
				ps.setString(iIndex, xml);
				}
			iIndex++;

			if (msjSoapNull)
				{
				ps.setNull(iIndex, java.sql.Types.LONGVARCHAR);
				}
			else
				{
				// placeholder; the real text is written afterwards by updateLong
				ps.setString(iIndex, "CB");
				}
			iIndex++;

			if (idIngeIndispNull)
				{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
			else
				{
				ps.setLong(iIndex, idIngeIndisp);
				}
			iIndex++;

			if (externaNull)
				{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
			else
				{
				ps.setLong(iIndex, externa);
				}
			iIndex++;
			// After 35 column bindings iIndex has reached 36, the OPTIMIST_LOCK position, which
			// always receives 1 here as in insert.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
			}
		finally
			{
			if (ps != null)
				{
				ps.close();
				}
			}
		// Unlike insert, this tests only the null flag. Any held MSJ_SOAP text is written whether
		// modified or not, and a NULL needs no follow-up because the INSERT already bound NULL.
		if (!msjSoapNull)
			{
			updateLong(_connection);
			}
		// Clears every flag, including the one raised on the lock by setOptimistLock(1), so the
		// object counts as matching the inserted row.
		resetModifiedFlags();

		return true;
		}

	/**
	 * Updates the modified fields of this object on its corresponding table,
	 * checking and advancing the optimistic lock.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
		{
		// Builds a name=? entry in the SET list for each modified column, separated as in insert.
		// hasColumnToUpdate records whether anything changed. When it stays false, no statement
		// runs, the lock is not advanced, and the method still returns true.
		StringBuffer strSet = new StringBuffer(634);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Starts at 1 and is recomputed from the held lock just before binding. It is stored on
		// the object only after both the UPDATE and any updateLong call have succeeded.
		long lNextOptimistLock = 1;
		if (idIngeIndispHistModified)
			{
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_INDISP_HIST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (updateProgramModified)
			{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (updateUserModified)
			{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (createDateModified)
			{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (updateDateModified)
			{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (fecHorIniTsModified)
			{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (fecHorFinTsModified)
			{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (codIndispModified)
			{
			strSet.append(cFirstTime);
			strSet.append("COD_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (potDisponibleModified)
			{
			strSet.append(cFirstTime);
			strSet.append("POT_DISPONIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (fecHorEnvioTsModified)
			{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ENVIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (numVersionModified)
			{
			strSet.append(cFirstTime);
			strSet.append("NUM_VERSION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (estadoModified)
			{
			strSet.append(cFirstTime);
			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (comentarioModified)
			{
			strSet.append(cFirstTime);
			strSet.append("COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (idIngeTramosModified)
			{
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_TRAMOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (indOkOpsisModified)
			{
			strSet.append(cFirstTime);
			strSet.append("IND_OK_OPSIS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (potNominalModified)
			{
			strSet.append(cFirstTime);
			strSet.append("POT_NOMINAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (idIngeIncidenciaModified)
			{
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_INCIDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (codNodoAsociadoModified)
			{
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (codMotivoIndispModified)
			{
			strSet.append(cFirstTime);
			strSet.append("COD_MOTIVO_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (ordenModified)
			{
			strSet.append(cFirstTime);
			strSet.append("ORDEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (empresaModified)
			{
			strSet.append(cFirstTime);
			strSet.append("EMPRESA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (identMensajeModified)
			{
			strSet.append(cFirstTime);
			strSet.append("IDENT_MENSAJE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (tipoMensajeModified)
			{
			strSet.append(cFirstTime);
			strSet.append("TIPO_MENSAJE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (tipoProcesoModified)
			{
			strSet.append(cFirstTime);
			strSet.append("TIPO_PROCESO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (tipoClasificacionModified)
			{
			strSet.append(cFirstTime);
			strSet.append("TIPO_CLASIFICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (identRemitenteModified)
			{
			strSet.append(cFirstTime);
			strSet.append("IDENT_REMITENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (funcionRemitenteModified)
			{
			strSet.append(cFirstTime);
			strSet.append("FUNCION_REMITENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (identDestinatarioModified)
			{
			strSet.append(cFirstTime);
			strSet.append("IDENT_DESTINATARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (funcionDestinatarioModified)
			{
			strSet.append(cFirstTime);
			strSet.append("FUNCION_DESTINATARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (horizonteModified)
			{
			strSet.append(cFirstTime);
			strSet.append("HORIZONTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (respuestaReeModified)
			{
			strSet.append(cFirstTime);
			strSet.append("RESPUESTA_REE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (xmlModified)
			{
			strSet.append(cFirstTime);
			strSet.append("XML");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		// MSJ_SOAP adds no SET entry; it only makes the update run, so the lock advances and
		// updateLong writes the text afterwards. If MSJ_SOAP is the only change, the SET list is
		// just OPTIMIST_LOCK=?, preceded by a space.
		if (msjSoapModified)
			{
			hasColumnToUpdate = true;
			}
		if (idIngeIndispModified)
			{
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
		if (externaModified)
			{
			strSet.append(cFirstTime);
			strSet.append("EXTERNA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
			{
			// OPTIMIST_LOCK=? is always the last SET entry. The bound parameters therefore end
			// with the new lock, followed by the key and old lock of the WHERE clause.
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
			}
		if (hasColumnToUpdate)
			{
			// 83 is the combined length of the fixed text: 35 characters for the UPDATE ... SET
			// prefix and 48 for the WHERE clause.
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_INGE_INDISP_HIST SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INGE_INDISP_HIST=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
				{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Binding order must follow the SET list built above, flag by flag. A column added
				// to one sequence and not the other shifts every later parameter.
				if (idIngeIndispHistModified)
					{
					if (idIngeIndispHistNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
					else
						{
						psUpdate.setLong(iIndex, idIngeIndispHist);
						}
					iIndex++;
					}

				if (updateProgramModified)
					{
					if (updateProgramNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, updateProgram);
						}
					iIndex++;
					}

				if (updateUserModified)
					{
					if (updateUserNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, updateUser);
						}
					iIndex++;
					}

				if (createDateModified)
					{
					if (createDateNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
						}
					else
						{
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
						}
					iIndex++;
					}

				if (updateDateModified)
					{
					if (updateDateNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
						}
					else
						{
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
						}
					iIndex++;
					}

				if (fecHorIniTsModified)
					{
					if (fecHorIniTsNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
						}
					else
						{
						psUpdate.setTimestamp(iIndex, fecHorIniTs);
						}
					iIndex++;
					}

				if (fecHorFinTsModified)
					{
					if (fecHorFinTsNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
						}
					else
						{
						psUpdate.setTimestamp(iIndex, fecHorFinTs);
						}
					iIndex++;
					}

				if (codIndispModified)
					{
					if (codIndispNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, codIndisp);
						}
					iIndex++;
					}

				if (potDisponibleModified)
					{
					if (potDisponibleNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
						}
					else
						{
						psUpdate.setDouble(iIndex, potDisponible);
						}
					iIndex++;
					}

				if (fecHorEnvioTsModified)
					{
					if (fecHorEnvioTsNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
						}
					else
						{
						psUpdate.setTimestamp(iIndex, fecHorEnvioTs);
						}
					iIndex++;
					}

				if (numVersionModified)
					{
					if (numVersionNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
					else
						{
						psUpdate.setLong(iIndex, numVersion);
						}
					iIndex++;
					}

				if (estadoModified)
					{
					if (estadoNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, estado);
						}
					iIndex++;
					}

				if (comentarioModified)
					{
					if (comentarioNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, comentario);
						}
					iIndex++;
					}

				if (idIngeTramosModified)
					{
					if (idIngeTramosNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
					else
						{
						psUpdate.setLong(iIndex, idIngeTramos);
						}
					iIndex++;
					}

				if (indOkOpsisModified)
					{
					if (indOkOpsisNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, indOkOpsis);
						}
					iIndex++;
					}

				if (potNominalModified)
					{
					if (potNominalNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
						}
					else
						{
						psUpdate.setDouble(iIndex, potNominal);
						}
					iIndex++;
					}

				if (idIngeIncidenciaModified)
					{
					if (idIngeIncidenciaNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
					else
						{
						psUpdate.setLong(iIndex, idIngeIncidencia);
						}
					iIndex++;
					}

				if (codNodoAsociadoModified)
					{
					if (codNodoAsociadoNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, codNodoAsociado);
						}
					iIndex++;
					}

				if (codMotivoIndispModified)
					{
					if (codMotivoIndispNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, codMotivoIndisp);
						}
					iIndex++;
					}

				if (ordenModified)
					{
					if (ordenNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
					else
						{
						psUpdate.setLong(iIndex, orden);
						}
					iIndex++;
					}

				if (empresaModified)
					{
					if (empresaNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, empresa);
						}
					iIndex++;
					}

				if (identMensajeModified)
					{
					if (identMensajeNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, identMensaje);
						}
					iIndex++;
					}

				if (tipoMensajeModified)
					{
					if (tipoMensajeNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, tipoMensaje);
						}
					iIndex++;
					}

				if (tipoProcesoModified)
					{
					if (tipoProcesoNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, tipoProceso);
						}
					iIndex++;
					}

				if (tipoClasificacionModified)
					{
					if (tipoClasificacionNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, tipoClasificacion);
						}
					iIndex++;
					}

				if (identRemitenteModified)
					{
					if (identRemitenteNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, identRemitente);
						}
					iIndex++;
					}

				if (funcionRemitenteModified)
					{
					if (funcionRemitenteNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, funcionRemitente);
						}
					iIndex++;
					}

				if (identDestinatarioModified)
					{
					if (identDestinatarioNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, identDestinatario);
						}
					iIndex++;
					}

				if (funcionDestinatarioModified)
					{
					if (funcionDestinatarioNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, funcionDestinatario);
						}
					iIndex++;
					}

				if (horizonteModified)
					{
					if (horizonteNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, horizonte);
						}
					iIndex++;
					}

				if (respuestaReeModified)
					{
					if (respuestaReeNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, respuestaRee);
						}
					iIndex++;
					}

				if (xmlModified)
					{
					if (xmlNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
					else
						{
						psUpdate.setString(iIndex, xml);
						}
					iIndex++;
					}

				if (msjSoapModified)
					{
					// MSJ_SOAP is not part of the SET list; it is written by updateLong
					}

				if (idIngeIndispModified)
					{
					if (idIngeIndispNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
					else
						{
						psUpdate.setLong(iIndex, idIngeIndisp);
						}
					iIndex++;
					}

				if (externaModified)
					{
					if (externaNull)
						{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
					else
						{
						psUpdate.setLong(iIndex, externa);
						}
					iIndex++;
					}

				// The lock cycles within 1 to 99: a held 5 becomes 6, 98 becomes 99, and 99 wraps
				// back to 1. Any held value of 99 or more also goes to 1.
				if (optimistLock < 99)
					{
					lNextOptimistLock = optimistLock + 1;
					}
				else
					{
					lNextOptimistLock = 1;
					}
				// After the last SET parameter come three more: the new lock, the key taken from
				// idIngeIndispHist, and the old lock that the WHERE clause must match.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idIngeIndispHist);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				// Zero affected rows means no row has this key with the held lock value, for
				// instance because another writer moved the lock or deleted the row. The exception
				// leaves the object's lock and flags as they were.
				if (psUpdate.executeUpdate() == 0)
					{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_INDISP_HIST");
					}
				}
			finally
				{
				if (psUpdate != null)
					{
					psUpdate.close();
					}
				}
			// updateLong runs only after the main UPDATE succeeded. Because it matches on the key
			// alone, the lock having just changed does not stop it.
			if (msjSoapModified)
				{
				updateLong(_connection);
				}
			// The new lock is stored before the flags are reset. The reset clears the flag the
			// setter just raised, and the next update compares against the value now in the row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
			}
		return true;
		}

	/** Deletes this object from its corresponding table */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
		{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
			{
			ps = _connection.prepareStatement(SQL_DELETE);
			// Binds the key and then the held lock, in the order of SQL_DELETE's placeholders.
			ps.setLong(iIndex, idIngeIndispHist);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			// Zero rows means the key is missing or the row's lock differs from the held one. The
			// exception skips the flag change below.
			if (ps.executeUpdate() == 0)
				{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_INDISP_HIST");
				}
			}
		finally
			{
			if (ps != null)
				{
				ps.close();
				}
			}
		// The object keeps all its values after the row is gone. Raising every flag means a later
		// insert writes all of them.
		setModifiedFlags();

		return true;

		}

	/**
	 * Reads an element of this table from the database whose primary key
	 * corresponds to the key provided, filling up all its properties.<br>
	 * It returns null if no row has that primary key.
	 */
	public static CenopeIngeIndispHist read(Connection _connection, long _idIngeIndispHist) throws SQLException
		{
		// Returns a loaded object when the key exists and null otherwise. Closing the statement at
		// the end also closes its result set, as JDBC specifies.
		CenopeIngeIndispHist refCenopeIngeIndispHist = new CenopeIngeIndispHist();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIngeIndispHist);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
			{
			// Only the first matching row is read; the key is the primary key, so at most one row
			// is expected.
			refCenopeIngeIndispHist.loadResultSet(rs);
			}
		else
			{
			refCenopeIngeIndispHist = null;
			}
		ps.close();
		return refCenopeIngeIndispHist;
		}

	/**
	 * Synchronizes the object fields values with the result set provided by a
	 * query to the database.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
		{
		/*** loadResultSet: idIngeIndispHist ***/

		idIngeIndispHist = _rs.getLong("ID_INGE_INDISP_HIST");
		// wasNull refers to the getter called just before it, so each wasNull call must follow its
		// own column's getter directly. The flag then records SQL NULL even for primitives that
		// read as 0.
		idIngeIndispHistNull = _rs.wasNull();

		/*** loadResultSet: updateProgram ***/

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		/*** loadResultSet: updateUser ***/

		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();

		/*** loadResultSet: createDate ***/

		if (_rs.getDate("CREATE_DATE") != null)
			{
			// The column is fetched a second time to build a new Date from its milliseconds, so
			// the object does not keep the driver's instance. wasNull below then checks that
			// second read; when the column is NULL, only the first read runs and wasNull checks
			// that one.
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
			}
		else
			{
			createDate = null;
			}
		createDateNull = _rs.wasNull();

		/*** loadResultSet: updateDate ***/

		if (_rs.getDate("UPDATE_DATE") != null)
			{
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
			}
		else
			{
			updateDate = null;
			}
		updateDateNull = _rs.wasNull();

		/*** loadResultSet: optimistLock ***/

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		// Loading the stored lock is what lets a later update or delete on this object match the
		// row.
		optimistLockNull = _rs.wasNull();

		/*** loadResultSet: fecHorIniTs ***/

		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
			{
			// Timestamps are kept as the driver returns them, unlike CREATE_DATE and UPDATE_DATE
			// above, which are rebuilt as new Date objects.
			fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
			}
		else
			{
			fecHorIniTs = null;
			}
		fecHorIniTsNull = _rs.wasNull();

		/*** loadResultSet: fecHorFinTs ***/

		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
			{
			fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
			}
		else
			{
			fecHorFinTs = null;
			}
		fecHorFinTsNull = _rs.wasNull();

		/*** loadResultSet: codIndisp ***/

		codIndisp = _rs.getString("COD_INDISP");
		codIndispNull = _rs.wasNull();

		/*** loadResultSet: potDisponible ***/

		potDisponible = _rs.getDouble("POT_DISPONIBLE");
		// getDouble returns 0.0 for NULL, so the null flag alone records whether POT_DISPONIBLE
		// was empty.
		potDisponibleNull = _rs.wasNull();

		/*** loadResultSet: fecHorEnvioTs ***/

		if (_rs.getTimestamp("FEC_HOR_ENVIO_TS") != null)
			{
			fecHorEnvioTs = _rs.getTimestamp("FEC_HOR_ENVIO_TS");
			}
		else
			{
			fecHorEnvioTs = null;
			}
		fecHorEnvioTsNull = _rs.wasNull();

		/*** loadResultSet: numVersion ***/

		numVersion = _rs.getLong("NUM_VERSION");
		numVersionNull = _rs.wasNull();

		/*** loadResultSet: estado ***/

		estado = _rs.getString("ESTADO");
		estadoNull = _rs.wasNull();

		/*** loadResultSet: comentario ***/

		comentario = _rs.getString("COMENTARIO");
		comentarioNull = _rs.wasNull();

		/*** loadResultSet: idIngeTramos ***/

		idIngeTramos = _rs.getLong("ID_INGE_TRAMOS");
		idIngeTramosNull = _rs.wasNull();

		/*** loadResultSet: indOkOpsis ***/

		indOkOpsis = _rs.getString("IND_OK_OPSIS");
		indOkOpsisNull = _rs.wasNull();

		/*** loadResultSet: potNominal ***/

		potNominal = _rs.getDouble("POT_NOMINAL");
		potNominalNull = _rs.wasNull();

		/*** loadResultSet: idIngeIncidencia ***/

		idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
		idIngeIncidenciaNull = _rs.wasNull();

		/*** loadResultSet: codNodoAsociado ***/

		codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = _rs.wasNull();

		/*** loadResultSet: codMotivoIndisp ***/

		codMotivoIndisp = _rs.getString("COD_MOTIVO_INDISP");
		codMotivoIndispNull = _rs.wasNull();

		/*** loadResultSet: orden ***/

		orden = _rs.getLong("ORDEN");
		ordenNull = _rs.wasNull();

		/*** loadResultSet: empresa ***/

		empresa = _rs.getString("EMPRESA");
		empresaNull = _rs.wasNull();

		/*** loadResultSet: identMensaje ***/

		identMensaje = _rs.getString("IDENT_MENSAJE");
		identMensajeNull = _rs.wasNull();

		/*** loadResultSet: tipoMensaje ***/

		tipoMensaje = _rs.getString("TIPO_MENSAJE");
		tipoMensajeNull = _rs.wasNull();

		/*** loadResultSet: tipoProceso ***/

		tipoProceso = _rs.getString("TIPO_PROCESO");
		tipoProcesoNull = _rs.wasNull();

		/*** loadResultSet: tipoClasificacion ***/

		tipoClasificacion = _rs.getString("TIPO_CLASIFICACION");
		tipoClasificacionNull = _rs.wasNull();

		/*** loadResultSet: identRemitente ***/

		identRemitente = _rs.getString("IDENT_REMITENTE");
		identRemitenteNull = _rs.wasNull();

		/*** loadResultSet: funcionRemitente ***/

		funcionRemitente = _rs.getString("FUNCION_REMITENTE");
		funcionRemitenteNull = _rs.wasNull();

		/*** loadResultSet: identDestinatario ***/

		identDestinatario = _rs.getString("IDENT_DESTINATARIO");
		identDestinatarioNull = _rs.wasNull();

		/*** loadResultSet: funcionDestinatario ***/

		funcionDestinatario = _rs.getString("FUNCION_DESTINATARIO");
		funcionDestinatarioNull = _rs.wasNull();

		/*** loadResultSet: horizonte ***/

		horizonte = _rs.getString("HORIZONTE");
		horizonteNull = _rs.wasNull();

		/*** loadResultSet: respuestaRee ***/

		respuestaRee = _rs.getString("RESPUESTA_REE");
		respuestaReeNull = _rs.wasNull();

		/*** loadResultSet: xml ***/

		xml = _rs.getString("XML");
		xmlNull = _rs.wasNull();

		/*** loadResultSet: msjSoap ***/

		msjSoap = _rs.getString("MSJ_SOAP");
		// MSJ_SOAP is read with getString like the short text columns, even though updateLong
		// writes it through a character stream.
		msjSoapNull = _rs.wasNull();

		/*** loadResultSet: idIngeIndisp ***/

		idIngeIndisp = _rs.getLong("ID_INGE_INDISP");
		idIngeIndispNull = _rs.wasNull();

		/*** loadResultSet: externa ***/

		externa = _rs.getLong("EXTERNA");
		externaNull = _rs.wasNull();
		// The loaded object counts as unchanged, so a following update sends only columns set
		// after loading.
		resetModifiedFlags();
		}

	/**
	 * Reads all the elements of this table from the database that fulfill the
	 * optional criteria specified.<br>
	 **/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
		{
		// The WHERE and ORDER BY text is inserted into the SQL exactly as given, and a null or
		// blank argument drops that clause. Callers must pass valid SQL fragments. For example,
		// ESTADO='A' and ORDEN produce SELECT * FROM CENOPE_INGE_INDISP_HIST WHERE ESTADO='A'
		// ORDER BY ORDEN.
		String query = "SELECT * FROM CENOPE_INGE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIngeIndispHistes = new Vector();
		// Every row is loaded into its own object before the method returns. The whole result is
		// held in memory, and the result set and statement are closed here.
		while (ls_rs.next())
			{
			CenopeIngeIndispHist myCenopeIngeIndispHist = new CenopeIngeIndispHist();
			myCenopeIngeIndispHist.loadResultSet(ls_rs);
			myCenopeIngeIndispHistes.addElement(myCenopeIngeIndispHist);
			}
		ls_rs.close();
		myStatement.close();
		return myCenopeIngeIndispHistes;
		}

	/**
	 * Returns a list of the elements of this table whose fulfill the optional
	 * criteria specified.<br>
	 * See the interface isf.persistence.ISQLIterator
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
		{
		// Builds the query the same way as search, but rows become objects one at a time inside
		// SQLIterator. The statement stays open until the iterator's close is called, which closes
		// both the result set and its statement.
		String query = "SELECT * FROM CENOPE_INGE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIngeIndispHistes = new SQLIterator(ls_rs);
		return itCenopeIngeIndispHistes;
		}

	/** Returns the number of elements that fulfill the specified criteria */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
		{
		// COUNT(*) always yields exactly one row, even when nothing matches, so next() is called
		// without checking its result.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
		}

	/**
	 * Returns the addition of values of the specified column.<br>
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
		{
		// The column name is placed into the SQL as given. The public sum wrappers pass only fixed
		// column names of this table.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		// SUM over zero rows or only NULLs returns SQL NULL, which getDouble reports as 0.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
		}

	/**
	 * Returns the value resulting of applying the given function of the SQL
	 * language with the given column and where conditions
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException
		{
		// The function name and column are placed into the SQL as given. maxByCriteria and
		// minByCriteria pass MAX and MIN, while the column name comes from their caller.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		// For MAX or MIN over no matching rows, the single result row holds NULL, so getObject
		// gives null and the method returns null.
		if (ls_rs.next())
			{
			obj_result = ls_rs.getObject("CALCULATION");
			/*
			 * Numeric results are returned as Double and timestamps as Date.
			 */
			if (obj_result instanceof BigDecimal)
				{
				// For example, a NUMERIC maximum of 150 that the driver returns as BigDecimal
				// comes back as Double 150.0. Types other than BigDecimal and Timestamp, such as
				// String, are returned unchanged.
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
				}
			else if (obj_result instanceof Timestamp)
				{
				obj_result = new Date(((Timestamp) obj_result).getTime());
				}
			}
		ls_rs.close();
		myStatement.close();
		return obj_result;
		}

	/**
	 * Returns the maximum of values for the specified column.<br>
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
		{
		// Depending on the driver's result type, returns a Double, a Date, the raw object, or null
		// when no row matches.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
		}

	/**
	 * Returns the minimum of values for the specified column.<br>
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
		{
		// Same conversions as maxByCriteria. For example, over ORDEN with a WHERE matching rows
		// holding 3 and 7, the result is Double 3.0 when the driver returns BigDecimal.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
		}

	/** Generates a new id. */
	public void newId(Connection _connection) throws java.sql.SQLException
		{
		// Passes the sequence name cenope_seq_inge_indisp_hist and this class's name to the
		// default generator, using the caller's connection. The result is stored through the
		// setter, so the key is flagged modified and not null for the next insert.
		setIdIngeIndispHist(	SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_inge_indisp_hist", this
				.getClass()
				.getName(),
				_connection));
		}

	/** Generates a new id. */
	public void newId() throws java.sql.SQLException
		{
		// Borrows a connection from the shared Pool and returns it in finally, so it goes back
		// even when the sequence call throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
			{
			conn = refPool.getConnection();
			newId(conn);
			}
		finally
			{
			if (conn != null)
				{
				refPool.freeConnection(conn);
				}
			}
		}

	/**
	 * Writes the MSJ_SOAP long text column of this row.
	 */
	public void updateLong(Connection _connection) throws java.sql.SQLException
		{
		// The statement is prepared before the try block, so if preparing fails there is nothing
		// to close.
		PreparedStatement myPreparedStatement = _connection.prepareStatement(SQL_UPDATE_LONGVARCHAR);
		try
			{
			// A null flag writes SQL NULL. Otherwise the text is streamed with its length in
			// characters, a form suited to long text columns.
			if (msjSoapNull)
				{
				myPreparedStatement.setNull(1, java.sql.Types.LONGVARCHAR);
				}
			else
				{
				StringReader aux = new StringReader(msjSoap);
				myPreparedStatement.setCharacterStream(1, aux, msjSoap.length());
				}
			// Matches on the key only, and the affected row count is not checked. The call
			// therefore has an effect only once the row exists, which is why insert and insertAll
			// call it after their INSERT.
			myPreparedStatement.setLong(2, idIngeIndispHist);
			myPreparedStatement.executeUpdate();
			}
		finally
			{
			myPreparedStatement.close();
			}
		}

	/**
	 * Reads one row ahead: ne holds whether the result set is positioned on a row that next() has
	 * not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator
		{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws java.sql.SQLException
			{
			rs = _rs;
			// Advancing in the constructor means an empty result makes hasNext return false
			// immediately.
			ne = rs.next();
			}

		@Override
		public boolean hasNext() throws java.sql.SQLException
			{
			return ne;
			}

		public Object next() throws java.sql.SQLException
			{
			// Loads the current row and then advances, so hasNext answers for the following row.
			// Calling next with no row left throws NoSuchElementException.
			if (hasNext())
				{
				CenopeIngeIndispHist myCenopeIngeIndispHist = new CenopeIngeIndispHist();
				myCenopeIngeIndispHist.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIngeIndispHist;
				}
			else
				throw new NoSuchElementException();
			}

		@Override
		public void close() throws java.sql.SQLException
			{
			// The statement is taken from the result set before closing it, since searchIterator
			// keeps no other reference to it. Closing both ends the query.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
			}

		}

	}
