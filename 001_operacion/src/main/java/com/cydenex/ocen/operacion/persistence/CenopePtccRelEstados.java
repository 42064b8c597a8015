/*
 * Maps one row of table CENOPE_PTCC_REL_ESTADOS to an object and back over JDBC, keeping a value,
 * a null flag and a modified flag for each column. Setters and loadResultSet fill the fields.
 * insert and update build their SQL from the modified flags alone, insertAll writes every column,
 * and each write path clears the flags once its statement succeeds. OPTIMIST_LOCK acts as a row
 * version: inserts write 1, update and delete match the row on both ID_REL_ESTADOS and the held
 * version, and update advances it. Static methods run caller-built WHERE and ORDER BY fragments to
 * list, iterate, count, sum or take MIN and MAX over the table, and newId draws the key from a
 * database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePtccRelEstados
{
	/**
	 * Fixed statement used by insertAll. Its 28 columns run in the same order as the binds there
	 * and end with OPTIMIST_LOCK, so adding a column means changing this text and that bind
	 * sequence together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_REL_ESTADOS(ID_REL_ESTADOS,ID_ESTADO,ID_ESTADO_PADRE,COD_USU_ACT,FEC_HOR_ACT,ID_PTCC_TIPO,SEND_MAXIMO,SEND_DATE,IND_USER_VALIDATION,IND_ESQUEMAS_VAL,IND_TRAMITACION_VAL,IND_MANIOBRAS_VAL,IND_HIJOS_VAL,ESTADOS_PT_AVISO,IND_INDISP_VAL,IND_CIERRE_INDISP_VAL,IND_INDISP_ASOC,IND_LIST_MANIOBRAS,PERMISOS_PERFIL,IND_APROBADOR_CC,EXCLUIR_SIN_DESC,ACTIVA,IND_AVISO_APIPRO,IND_SUSPENDED_VAL,IND_ISSUED_VAL,NO_APLICA_TABLET,FLUJO_CORTO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Both conditions must hold. If the row's OPTIMIST_LOCK has moved on since this object was
	 * loaded, the row is left alone and delete sees zero rows affected.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_REL_ESTADOS WHERE ID_REL_ESTADOS=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column so that loadResultSet finds each name it reads.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_REL_ESTADOS WHERE ID_REL_ESTADOS=?";
	/**
	 * Each column is kept in three fields. The first is the value. The Null flag starts true and
	 * tracks SQL NULL apart from the value. The Modified flag starts false and decides whether
	 * insert and update send the column. While its Null flag is true, a primitive holds 0 or
	 * false.
	 */
	private long idRelEstados;
	private boolean idRelEstadosNull=true;
	private boolean idRelEstadosModified=false;
	private long idEstado;
	private boolean idEstadoNull=true;
	private boolean idEstadoModified=false;
	private long idEstadoPadre;
	private boolean idEstadoPadreNull=true;
	private boolean idEstadoPadreModified=false;
	private String codUsuAct;
	private boolean codUsuActNull=true;
	private boolean codUsuActModified=false;
	/**
	 * Held as java.sql.Date. Writes bind it as a Timestamp of the same milliseconds, and
	 * loadResultSet reads it through getDate.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	/**
	 * Row version. It is never sent because of its Modified flag. insert and insertAll always
	 * write 1, and update computes the next value itself, using this field only as the expected
	 * current version in its WHERE clause.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private long idPtccTipo;
	private boolean idPtccTipoNull=true;
	private boolean idPtccTipoModified=false;
	/**
	 * Boolean columns are written as the integers 1 and 0, or as a NUMERIC NULL, and read back
	 * with getBoolean.
	 */
	private boolean sendMaximo;
	private boolean sendMaximoNull=true;
	private boolean sendMaximoModified=false;
	private boolean sendDate;
	private boolean sendDateNull=true;
	private boolean sendDateModified=false;
	private boolean indUserValidation;
	private boolean indUserValidationNull=true;
	private boolean indUserValidationModified=false;
	private boolean indEsquemasVal;
	private boolean indEsquemasValNull=true;
	private boolean indEsquemasValModified=false;
	private boolean indTramitacionVal;
	private boolean indTramitacionValNull=true;
	private boolean indTramitacionValModified=false;
	private boolean indManiobrasVal;
	private boolean indManiobrasValNull=true;
	private boolean indManiobrasValModified=false;
	private boolean indHijosVal;
	private boolean indHijosValNull=true;
	private boolean indHijosValModified=false;
	private String estadosPtAviso;
	private boolean estadosPtAvisoNull=true;
	private boolean estadosPtAvisoModified=false;
	private boolean indIndispVal;
	private boolean indIndispValNull=true;
	private boolean indIndispValModified=false;
	private boolean indCierreIndispVal;
	private boolean indCierreIndispValNull=true;
	private boolean indCierreIndispValModified=false;
	private boolean indIndispAsoc;
	private boolean indIndispAsocNull=true;
	private boolean indIndispAsocModified=false;
	private boolean indListManiobras;
	private boolean indListManiobrasNull=true;
	private boolean indListManiobrasModified=false;
	private String permisosPerfil;
	private boolean permisosPerfilNull=true;
	private boolean permisosPerfilModified=false;
	private boolean indAprobadorCc;
	private boolean indAprobadorCcNull=true;
	private boolean indAprobadorCcModified=false;
	private boolean excluirSinDesc;
	private boolean excluirSinDescNull=true;
	private boolean excluirSinDescModified=false;
	private boolean activa;
	private boolean activaNull=true;
	private boolean activaModified=false;
	private boolean indAvisoApipro;
	private boolean indAvisoApiproNull=true;
	private boolean indAvisoApiproModified=false;
	private boolean indSuspendedVal;
	private boolean indSuspendedValNull=true;
	private boolean indSuspendedValModified=false;
	private boolean indIssuedVal;
	private boolean indIssuedValNull=true;
	private boolean indIssuedValModified=false;
	private boolean noAplicaTablet;
	private boolean noAplicaTabletNull=true;
	private boolean noAplicaTabletModified=false;
	private boolean flujoCorto;
	private boolean flujoCortoNull=true;
	private boolean flujoCortoModified=false;
	public long getIdRelEstados()
	{
		return this.idRelEstados;
	}
	/**
	 * Marks the key as set and modified, so the next insert lists ID_REL_ESTADOS and the next
	 * update puts it in its SET clause. newId also stores its sequence value through here.
	 */
	public void setIdRelEstados(long _idRelEstados)
	{
		this.idRelEstados=_idRelEstados;
		this.idRelEstadosModified=true;
		this.idRelEstadosNull=false;
	}
	/**
	 * Zeroes the value and flags it as null and modified, so insert or update writes SQL NULL for
	 * the column rather than 0.
	 */
	public void setNullIdRelEstados()
	{
		this.idRelEstados=0L;
		this.idRelEstadosModified=true;
		this.idRelEstadosNull=true;
	}
	/**
	 * Delegates to sumByCriteria over the whole table or over the rows matching the caller's
	 * fragment. The fragment is pasted into the SQL as given and must not contain the WHERE
	 * keyword, which is added for it.
	 */
	public static double sumIdRelEstados(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_REL_ESTADOS");
	}
	/**
	 * The only way to tell a stored 0 from SQL NULL, because getIdRelEstados returns 0 in both
	 * cases.
	 */
	public boolean isNullIdRelEstados()
	{
		return this.idRelEstadosNull;
	}
	public long getIdEstado()
	{
		return this.idEstado;
	}
	public void setIdEstado(long _idEstado)
	{
		this.idEstado=_idEstado;
		this.idEstadoModified=true;
		this.idEstadoNull=false;
	}
	public void setNullIdEstado()
	{
		this.idEstado=0L;
		this.idEstadoModified=true;
		this.idEstadoNull=true;
	}
	/**
	 * With a null or blank _where this runs SELECT SUM(ID_ESTADO) AS SUMATORY FROM
	 * CENOPE_PTCC_REL_ESTADOS over every row of the table.
	 */
	public static double sumIdEstado(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ESTADO");
	}
	public boolean isNullIdEstado()
	{
		return this.idEstadoNull;
	}
	public long getIdEstadoPadre()
	{
		return this.idEstadoPadre;
	}
	public void setIdEstadoPadre(long _idEstadoPadre)
	{
		this.idEstadoPadre=_idEstadoPadre;
		this.idEstadoPadreModified=true;
		this.idEstadoPadreNull=false;
	}
	public void setNullIdEstadoPadre()
	{
		this.idEstadoPadre=0L;
		this.idEstadoPadreModified=true;
		this.idEstadoPadreNull=true;
	}
	public static double sumIdEstadoPadre(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ESTADO_PADRE");
	}
	public boolean isNullIdEstadoPadre()
	{
		return this.idEstadoPadreNull;
	}
	/**
	 * Returns an empty string for a null field and for the literal text "null", so callers cannot
	 * tell these apart through this getter.
	 */
	public String getCodUsuAct()
	{
		if (this.codUsuAct==null) return "";
		if (this.codUsuAct.equals("null")) return "";
		return this.codUsuAct;
	}
	/**
	 * Passing null is the same as calling setNullCodUsuAct, because the Null flag is derived from
	 * the argument.
	 */
	public void setCodUsuAct(String _codUsuAct)
	{
		this.codUsuAct=_codUsuAct;
		this.codUsuActModified=true;
		this.codUsuActNull=this.codUsuAct==null;
	}
	public void setNullCodUsuAct()
	{
		this.codUsuAct=null;
		this.codUsuActModified=true;
		this.codUsuActNull=true;
	}
	/**
	 * Only this method separates a real NULL from the text "null" or an empty string, all of which
	 * getCodUsuAct returns as "".
	 */
	public boolean isNullCodUsuAct()
	{
		return this.codUsuActNull;
	}
	/**
	 * Returns the held Date object itself, not a copy, so changing it through setTime also changes
	 * what the next write sends.
	 */
	public Date getFecHorAct()
	{
		return this.fecHorAct;
	}
	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument, and
	 * derives the Null flag from that result. Use setFecHorActExtended to keep the value exactly
	 * as passed.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified=true;
		this.fecHorActNull=this.fecHorAct==null;
	}
	/**
	 * Stores the Date as passed. copy uses this form so that the duplicate holds the same value as
	 * the source.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct=_fecHorAct;
		this.fecHorActModified=true;
		this.fecHorActNull=this.fecHorAct==null;
	}
	public void setNullFecHorAct()
	{
		this.fecHorAct=null;
		this.fecHorActModified=true;
		this.fecHorActNull=true;
	}
	/**
	 * For values given through the setters this equals fecHorAct being null. After loadResultSet
	 * it comes from wasNull on the column read.
	 */
	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}
	/**
	 * The version this object expects the row to hold. insert sets it to 1 and a successful update
	 * advances it.
	 */
	public long getOptimistLock()
	{
		return this.optimistLock;
	}
	/**
	 * An object built by hand must be given the version read from the row. Otherwise update and
	 * delete match no row and throw GcgcCorruptedRegisterException.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock=_optimistLock;
		this.optimistLockModified=true;
		this.optimistLockNull=false;
	}
	/**
	 * Leaves the value at 0, and that is what update and delete then compare against, since both
	 * bind the value and neither consults this flag.
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock=0L;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}
	public long getIdPtccTipo()
	{
		return this.idPtccTipo;
	}
	public void setIdPtccTipo(long _idPtccTipo)
	{
		this.idPtccTipo=_idPtccTipo;
		this.idPtccTipoModified=true;
		this.idPtccTipoNull=false;
	}
	public void setNullIdPtccTipo()
	{
		this.idPtccTipo=0L;
		this.idPtccTipoModified=true;
		this.idPtccTipoNull=true;
	}
	public static double sumIdPtccTipo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PTCC_TIPO");
	}
	public boolean isNullIdPtccTipo()
	{
		return this.idPtccTipoNull;
	}
	/**
	 * Returns false both for a stored false and for SQL NULL. Check isNullSendMaximo to separate
	 * the two.
	 */
	public boolean getSendMaximo()
	{
		return this.sendMaximo;
	}
	public void setSendMaximo(boolean _sendMaximo)
	{
		this.sendMaximo=_sendMaximo;
		this.sendMaximoModified=true;
		this.sendMaximoNull=false;
	}
	public void setNullSendMaximo()
	{
		this.sendMaximo=false;
		this.sendMaximoModified=true;
		this.sendMaximoNull=true;
	}
	/**
	 * This class stores booleans as 1 or 0, so the sum counts the true rows among those written
	 * that way. Rows holding 1, 0 and 1 give 2.0.
	 */
	public static double sumSendMaximo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "SEND_MAXIMO");
	}
	public boolean isNullSendMaximo()
	{
		return this.sendMaximoNull;
	}
	public boolean getSendDate()
	{
		return this.sendDate;
	}
	public void setSendDate(boolean _sendDate)
	{
		this.sendDate=_sendDate;
		this.sendDateModified=true;
		this.sendDateNull=false;
	}
	public void setNullSendDate()
	{
		this.sendDate=false;
		this.sendDateModified=true;
		this.sendDateNull=true;
	}
	public static double sumSendDate(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "SEND_DATE");
	}
	public boolean isNullSendDate()
	{
		return this.sendDateNull;
	}
	public boolean getIndUserValidation()
	{
		return this.indUserValidation;
	}
	public void setIndUserValidation(boolean _indUserValidation)
	{
		this.indUserValidation=_indUserValidation;
		this.indUserValidationModified=true;
		this.indUserValidationNull=false;
	}
	public void setNullIndUserValidation()
	{
		this.indUserValidation=false;
		this.indUserValidationModified=true;
		this.indUserValidationNull=true;
	}
	public static double sumIndUserValidation(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_USER_VALIDATION");
	}
	public boolean isNullIndUserValidation()
	{
		return this.indUserValidationNull;
	}
	public boolean getIndEsquemasVal()
	{
		return this.indEsquemasVal;
	}
	public void setIndEsquemasVal(boolean _indEsquemasVal)
	{
		this.indEsquemasVal=_indEsquemasVal;
		this.indEsquemasValModified=true;
		this.indEsquemasValNull=false;
	}
	public void setNullIndEsquemasVal()
	{
		this.indEsquemasVal=false;
		this.indEsquemasValModified=true;
		this.indEsquemasValNull=true;
	}
	public static double sumIndEsquemasVal(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_ESQUEMAS_VAL");
	}
	public boolean isNullIndEsquemasVal()
	{
		return this.indEsquemasValNull;
	}
	public boolean getIndTramitacionVal()
	{
		return this.indTramitacionVal;
	}
	public void setIndTramitacionVal(boolean _indTramitacionVal)
	{
		this.indTramitacionVal=_indTramitacionVal;
		this.indTramitacionValModified=true;
		this.indTramitacionValNull=false;
	}
	public void setNullIndTramitacionVal()
	{
		this.indTramitacionVal=false;
		this.indTramitacionValModified=true;
		this.indTramitacionValNull=true;
	}
	public static double sumIndTramitacionVal(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_TRAMITACION_VAL");
	}
	public boolean isNullIndTramitacionVal()
	{
		return this.indTramitacionValNull;
	}
	public boolean getIndManiobrasVal()
	{
		return this.indManiobrasVal;
	}
	public void setIndManiobrasVal(boolean _indManiobrasVal)
	{
		this.indManiobrasVal=_indManiobrasVal;
		this.indManiobrasValModified=true;
		this.indManiobrasValNull=false;
	}
	public void setNullIndManiobrasVal()
	{
		this.indManiobrasVal=false;
		this.indManiobrasValModified=true;
		this.indManiobrasValNull=true;
	}
	public static double sumIndManiobrasVal(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_MANIOBRAS_VAL");
	}
	public boolean isNullIndManiobrasVal()
	{
		return this.indManiobrasValNull;
	}
	public boolean getIndHijosVal()
	{
		return this.indHijosVal;
	}
	public void setIndHijosVal(boolean _indHijosVal)
	{
		this.indHijosVal=_indHijosVal;
		this.indHijosValModified=true;
		this.indHijosValNull=false;
	}
	public void setNullIndHijosVal()
	{
		this.indHijosVal=false;
		this.indHijosValModified=true;
		this.indHijosValNull=true;
	}
	public static double sumIndHijosVal(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_HIJOS_VAL");
	}
	public boolean isNullIndHijosVal()
	{
		return this.indHijosValNull;
	}
	/**
	 * Uses the same mapping as getCodUsuAct: a null field and the text "null" both come back as
	 * "".
	 */
	public String getEstadosPtAviso()
	{
		if (this.estadosPtAviso==null) return "";
		if (this.estadosPtAviso.equals("null")) return "";
		return this.estadosPtAviso;
	}
	public void setEstadosPtAviso(String _estadosPtAviso)
	{
		this.estadosPtAviso=_estadosPtAviso;
		this.estadosPtAvisoModified=true;
		this.estadosPtAvisoNull=this.estadosPtAviso==null;
	}
	public void setNullEstadosPtAviso()
	{
		this.estadosPtAviso=null;
		this.estadosPtAvisoModified=true;
		this.estadosPtAvisoNull=true;
	}
	public boolean isNullEstadosPtAviso()
	{
		return this.estadosPtAvisoNull;
	}
	public boolean getIndIndispVal()
	{
		return this.indIndispVal;
	}
	public void setIndIndispVal(boolean _indIndispVal)
	{
		this.indIndispVal=_indIndispVal;
		this.indIndispValModified=true;
		this.indIndispValNull=false;
	}
	public void setNullIndIndispVal()
	{
		this.indIndispVal=false;
		this.indIndispValModified=true;
		this.indIndispValNull=true;
	}
	public static double sumIndIndispVal(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_INDISP_VAL");
	}
	public boolean isNullIndIndispVal()
	{
		return this.indIndispValNull;
	}
	public boolean getIndCierreIndispVal()
	{
		return this.indCierreIndispVal;
	}
	public void setIndCierreIndispVal(boolean _indCierreIndispVal)
	{
		this.indCierreIndispVal=_indCierreIndispVal;
		this.indCierreIndispValModified=true;
		this.indCierreIndispValNull=false;
	}
	public void setNullIndCierreIndispVal()
	{
		this.indCierreIndispVal=false;
		this.indCierreIndispValModified=true;
		this.indCierreIndispValNull=true;
	}
	public static double sumIndCierreIndispVal(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_CIERRE_INDISP_VAL");
	}
	public boolean isNullIndCierreIndispVal()
	{
		return this.indCierreIndispValNull;
	}
	public boolean getIndIndispAsoc()
	{
		return this.indIndispAsoc;
	}
	public void setIndIndispAsoc(boolean _indIndispAsoc)
	{
		this.indIndispAsoc=_indIndispAsoc;
		this.indIndispAsocModified=true;
		this.indIndispAsocNull=false;
	}
	public void setNullIndIndispAsoc()
	{
		this.indIndispAsoc=false;
		this.indIndispAsocModified=true;
		this.indIndispAsocNull=true;
	}
	public static double sumIndIndispAsoc(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_INDISP_ASOC");
	}
	public boolean isNullIndIndispAsoc()
	{
		return this.indIndispAsocNull;
	}
	public boolean getIndListManiobras()
	{
		return this.indListManiobras;
	}
	public void setIndListManiobras(boolean _indListManiobras)
	{
		this.indListManiobras=_indListManiobras;
		this.indListManiobrasModified=true;
		this.indListManiobrasNull=false;
	}
	public void setNullIndListManiobras()
	{
		this.indListManiobras=false;
		this.indListManiobrasModified=true;
		this.indListManiobrasNull=true;
	}
	public static double sumIndListManiobras(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_LIST_MANIOBRAS");
	}
	public boolean isNullIndListManiobras()
	{
		return this.indListManiobrasNull;
	}
	public String getPermisosPerfil()
	{
		if (this.permisosPerfil==null) return "";
		if (this.permisosPerfil.equals("null")) return "";
		return this.permisosPerfil;
	}
	public void setPermisosPerfil(String _permisosPerfil)
	{
		this.permisosPerfil=_permisosPerfil;
		this.permisosPerfilModified=true;
		this.permisosPerfilNull=this.permisosPerfil==null;
	}
	public void setNullPermisosPerfil()
	{
		this.permisosPerfil=null;
		this.permisosPerfilModified=true;
		this.permisosPerfilNull=true;
	}
	public boolean isNullPermisosPerfil()
	{
		return this.permisosPerfilNull;
	}
	public boolean getIndAprobadorCc()
	{
		return this.indAprobadorCc;
	}
	public void setIndAprobadorCc(boolean _indAprobadorCc)
	{
		this.indAprobadorCc=_indAprobadorCc;
		this.indAprobadorCcModified=true;
		this.indAprobadorCcNull=false;
	}
	public void setNullIndAprobadorCc()
	{
		this.indAprobadorCc=false;
		this.indAprobadorCcModified=true;
		this.indAprobadorCcNull=true;
	}
	public static double sumIndAprobadorCc(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_APROBADOR_CC");
	}
	public boolean isNullIndAprobadorCc()
	{
		return this.indAprobadorCcNull;
	}
	public boolean getExcluirSinDesc()
	{
		return this.excluirSinDesc;
	}
	public void setExcluirSinDesc(boolean _excluirSinDesc)
	{
		this.excluirSinDesc=_excluirSinDesc;
		this.excluirSinDescModified=true;
		this.excluirSinDescNull=false;
	}
	public void setNullExcluirSinDesc()
	{
		this.excluirSinDesc=false;
		this.excluirSinDescModified=true;
		this.excluirSinDescNull=true;
	}
	public static double sumExcluirSinDesc(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "EXCLUIR_SIN_DESC");
	}
	public boolean isNullExcluirSinDesc()
	{
		return this.excluirSinDescNull;
	}
	public boolean getActiva()
	{
		return this.activa;
	}
	public void setActiva(boolean _activa)
	{
		this.activa=_activa;
		this.activaModified=true;
		this.activaNull=false;
	}
	public void setNullActiva()
	{
		this.activa=false;
		this.activaModified=true;
		this.activaNull=true;
	}
	/**
	 * sumActiva(conn, "ID_PTCC_TIPO=3") runs SELECT SUM(ACTIVA) AS SUMATORY FROM
	 * CENOPE_PTCC_REL_ESTADOS WHERE ID_PTCC_TIPO=3, which counts the active rows of that type.
	 */
	public static double sumActiva(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "ACTIVA");
	}
	public boolean isNullActiva()
	{
		return this.activaNull;
	}
	public boolean getIndAvisoApipro()
	{
		return this.indAvisoApipro;
	}
	public void setIndAvisoApipro(boolean _indAvisoApipro)
	{
		this.indAvisoApipro=_indAvisoApipro;
		this.indAvisoApiproModified=true;
		this.indAvisoApiproNull=false;
	}
	public void setNullIndAvisoApipro()
	{
		this.indAvisoApipro=false;
		this.indAvisoApiproModified=true;
		this.indAvisoApiproNull=true;
	}
	public static double sumIndAvisoApipro(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_AVISO_APIPRO");
	}
	public boolean isNullIndAvisoApipro()
	{
		return this.indAvisoApiproNull;
	}
	public boolean getIndSuspendedVal()
	{
		return this.indSuspendedVal;
	}
	public void setIndSuspendedVal(boolean _indSuspendedVal)
	{
		this.indSuspendedVal=_indSuspendedVal;
		this.indSuspendedValModified=true;
		this.indSuspendedValNull=false;
	}
	public void setNullIndSuspendedVal()
	{
		this.indSuspendedVal=false;
		this.indSuspendedValModified=true;
		this.indSuspendedValNull=true;
	}
	public static double sumIndSuspendedVal(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_SUSPENDED_VAL");
	}
	public boolean isNullIndSuspendedVal()
	{
		return this.indSuspendedValNull;
	}
	public boolean getIndIssuedVal()
	{
		return this.indIssuedVal;
	}
	public void setIndIssuedVal(boolean _indIssuedVal)
	{
		this.indIssuedVal=_indIssuedVal;
		this.indIssuedValModified=true;
		this.indIssuedValNull=false;
	}
	public void setNullIndIssuedVal()
	{
		this.indIssuedVal=false;
		this.indIssuedValModified=true;
		this.indIssuedValNull=true;
	}
	public static double sumIndIssuedVal(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_ISSUED_VAL");
	}
	public boolean isNullIndIssuedVal()
	{
		return this.indIssuedValNull;
	}
	public boolean getNoAplicaTablet()
	{
		return this.noAplicaTablet;
	}
	public void setNoAplicaTablet(boolean _noAplicaTablet)
	{
		this.noAplicaTablet=_noAplicaTablet;
		this.noAplicaTabletModified=true;
		this.noAplicaTabletNull=false;
	}
	public void setNullNoAplicaTablet()
	{
		this.noAplicaTablet=false;
		this.noAplicaTabletModified=true;
		this.noAplicaTabletNull=true;
	}
	public static double sumNoAplicaTablet(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "NO_APLICA_TABLET");
	}
	public boolean isNullNoAplicaTablet()
	{
		return this.noAplicaTabletNull;
	}
	public boolean getFlujoCorto()
	{
		return this.flujoCorto;
	}
	public void setFlujoCorto(boolean _flujoCorto)
	{
		this.flujoCorto=_flujoCorto;
		this.flujoCortoModified=true;
		this.flujoCortoNull=false;
	}
	public void setNullFlujoCorto()
	{
		this.flujoCorto=false;
		this.flujoCortoModified=true;
		this.flujoCortoNull=true;
	}
	public static double sumFlujoCorto(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "FLUJO_CORTO");
	}
	public boolean isNullFlujoCorto()
	{
		return this.flujoCortoNull;
	}
	/**
	 * Builds a new object by replaying each field through its setter or setNull method. The copy
	 * carries the same values and null states, but every Modified flag is set, so inserting the
	 * copy sends all columns.
	 */
	public CenopePtccRelEstados copy()
	{
		CenopePtccRelEstados newObj=new CenopePtccRelEstados();
		// Each branch is chosen by the source's Null flag rather than by its value, so a null
		// field stays null in the copy and a stored 0 or false stays a real value.
		if (this.idRelEstadosNull)
		{
			newObj.setNullIdRelEstados();
		}
		else
		{
			newObj.setIdRelEstados(getIdRelEstados());
		}
		if (this.idEstadoNull)
		{
			newObj.setNullIdEstado();
		}
		else
		{
			newObj.setIdEstado(getIdEstado());
		}
		if (this.idEstadoPadreNull)
		{
			newObj.setNullIdEstadoPadre();
		}
		else
		{
			newObj.setIdEstadoPadre(getIdEstadoPadre());
		}
		if (this.codUsuActNull)
		{
			newObj.setNullCodUsuAct();
		}
		else
		{
			// The value is read through the getter, so a source holding the text "null" gives the
			// copy an empty string.
			newObj.setCodUsuAct(getCodUsuAct());
		}
		if (this.fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			// setFecHorActExtended is used so the date is copied as it stands instead of passing
			// through the helper in setFecHorAct.
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (this.optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			// The version is copied too, so the copy can update or delete the same row version the
			// source was loaded with.
			newObj.setOptimistLock(getOptimistLock());
		}
		if (this.idPtccTipoNull)
		{
			newObj.setNullIdPtccTipo();
		}
		else
		{
			newObj.setIdPtccTipo(getIdPtccTipo());
		}
		if (this.sendMaximoNull)
		{
			newObj.setNullSendMaximo();
		}
		else
		{
			newObj.setSendMaximo(getSendMaximo());
		}
		if (this.sendDateNull)
		{
			newObj.setNullSendDate();
		}
		else
		{
			newObj.setSendDate(getSendDate());
		}
		if (this.indUserValidationNull)
		{
			newObj.setNullIndUserValidation();
		}
		else
		{
			newObj.setIndUserValidation(getIndUserValidation());
		}
		if (this.indEsquemasValNull)
		{
			newObj.setNullIndEsquemasVal();
		}
		else
		{
			newObj.setIndEsquemasVal(getIndEsquemasVal());
		}
		if (this.indTramitacionValNull)
		{
			newObj.setNullIndTramitacionVal();
		}
		else
		{
			newObj.setIndTramitacionVal(getIndTramitacionVal());
		}
		if (this.indManiobrasValNull)
		{
			newObj.setNullIndManiobrasVal();
		}
		else
		{
			newObj.setIndManiobrasVal(getIndManiobrasVal());
		}
		if (this.indHijosValNull)
		{
			newObj.setNullIndHijosVal();
		}
		else
		{
			newObj.setIndHijosVal(getIndHijosVal());
		}
		if (this.estadosPtAvisoNull)
		{
			newObj.setNullEstadosPtAviso();
		}
		else
		{
			newObj.setEstadosPtAviso(getEstadosPtAviso());
		}
		if (this.indIndispValNull)
		{
			newObj.setNullIndIndispVal();
		}
		else
		{
			newObj.setIndIndispVal(getIndIndispVal());
		}
		if (this.indCierreIndispValNull)
		{
			newObj.setNullIndCierreIndispVal();
		}
		else
		{
			newObj.setIndCierreIndispVal(getIndCierreIndispVal());
		}
		if (this.indIndispAsocNull)
		{
			newObj.setNullIndIndispAsoc();
		}
		else
		{
			newObj.setIndIndispAsoc(getIndIndispAsoc());
		}
		if (this.indListManiobrasNull)
		{
			newObj.setNullIndListManiobras();
		}
		else
		{
			newObj.setIndListManiobras(getIndListManiobras());
		}
		if (this.permisosPerfilNull)
		{
			newObj.setNullPermisosPerfil();
		}
		else
		{
			newObj.setPermisosPerfil(getPermisosPerfil());
		}
		if (this.indAprobadorCcNull)
		{
			newObj.setNullIndAprobadorCc();
		}
		else
		{
			newObj.setIndAprobadorCc(getIndAprobadorCc());
		}
		if (this.excluirSinDescNull)
		{
			newObj.setNullExcluirSinDesc();
		}
		else
		{
			newObj.setExcluirSinDesc(getExcluirSinDesc());
		}
		if (this.activaNull)
		{
			newObj.setNullActiva();
		}
		else
		{
			newObj.setActiva(getActiva());
		}
		if (this.indAvisoApiproNull)
		{
			newObj.setNullIndAvisoApipro();
		}
		else
		{
			newObj.setIndAvisoApipro(getIndAvisoApipro());
		}
		if (this.indSuspendedValNull)
		{
			newObj.setNullIndSuspendedVal();
		}
		else
		{
			newObj.setIndSuspendedVal(getIndSuspendedVal());
		}
		if (this.indIssuedValNull)
		{
			newObj.setNullIndIssuedVal();
		}
		else
		{
			newObj.setIndIssuedVal(getIndIssuedVal());
		}
		if (this.noAplicaTabletNull)
		{
			newObj.setNullNoAplicaTablet();
		}
		else
		{
			newObj.setNoAplicaTablet(getNoAplicaTablet());
		}
		if (this.flujoCortoNull)
		{
			newObj.setNullFlujoCorto();
		}
		else
		{
			newObj.setFlujoCorto(getFlujoCorto());
		}
		return newObj;
	}
	/**
	 * Called after a successful write or load, so the next insert or update sends only the columns
	 * changed after that point. Values and Null flags stay as they are.
	 */
	protected void resetModifiedFlags()
	{
		this.idRelEstadosModified=false;
		this.idEstadoModified=false;
		this.idEstadoPadreModified=false;
		this.codUsuActModified=false;
		this.fecHorActModified=false;
		this.optimistLockModified=false;
		this.idPtccTipoModified=false;
		this.sendMaximoModified=false;
		this.sendDateModified=false;
		this.indUserValidationModified=false;
		this.indEsquemasValModified=false;
		this.indTramitacionValModified=false;
		this.indManiobrasValModified=false;
		this.indHijosValModified=false;
		this.estadosPtAvisoModified=false;
		this.indIndispValModified=false;
		this.indCierreIndispValModified=false;
		this.indIndispAsocModified=false;
		this.indListManiobrasModified=false;
		this.permisosPerfilModified=false;
		this.indAprobadorCcModified=false;
		this.excluirSinDescModified=false;
		this.activaModified=false;
		this.indAvisoApiproModified=false;
		this.indSuspendedValModified=false;
		this.indIssuedValModified=false;
		this.noAplicaTabletModified=false;
		this.flujoCortoModified=false;
	}
	/**
	 * Marks every column for writing. delete calls it so that a later insert on the same object
	 * lists every column, null ones included.
	 */
	protected void setModifiedFlags()
	{
		this.idRelEstadosModified=true;
		this.idEstadoModified=true;
		this.idEstadoPadreModified=true;
		this.codUsuActModified=true;
		this.fecHorActModified=true;
		this.optimistLockModified=true;
		this.idPtccTipoModified=true;
		this.sendMaximoModified=true;
		this.sendDateModified=true;
		this.indUserValidationModified=true;
		this.indEsquemasValModified=true;
		this.indTramitacionValModified=true;
		this.indManiobrasValModified=true;
		this.indHijosValModified=true;
		this.estadosPtAvisoModified=true;
		this.indIndispValModified=true;
		this.indCierreIndispValModified=true;
		this.indIndispAsocModified=true;
		this.indListManiobrasModified=true;
		this.permisosPerfilModified=true;
		this.indAprobadorCcModified=true;
		this.excluirSinDescModified=true;
		this.activaModified=true;
		this.indAvisoApiproModified=true;
		this.indSuspendedValModified=true;
		this.indIssuedValModified=true;
		this.noAplicaTabletModified=true;
		this.flujoCortoModified=true;
	}
	/**
	 * Inserts only the columns whose Modified flag is set, plus OPTIMIST_LOCK written as 1. With
	 * just ID_REL_ESTADOS and ACTIVA set, the text is INSERT INTO CENOPE_PTCC_REL_ESTADOS(
	 * "ID_REL_ESTADOS","ACTIVA","OPTIMIST_LOCK") VALUES ( ?,?,?), bound to the id, 1 or 0, and 1.
	 * Returns true whenever no exception escapes.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// These capacities only pre-size the buffers; they grow if the text is longer.
		StringBuffer strColumns=new StringBuffer(484);
		StringBuffer strValues=new StringBuffer(84);
		// Separator placed before the next item: a space before the first column and a comma after
		// that, so neither list starts with a comma.
		char cFirstTime=' ';
		if (this.idRelEstadosModified)
		{
			// Names are written as double-quoted identifiers, which standard SQL matches
			// case-sensitively, so they must match the table's upper-case names exactly.
			strColumns.append(cFirstTime).append('"').append("ID_REL_ESTADOS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.idEstadoModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_ESTADO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.idEstadoPadreModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_ESTADO_PADRE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.codUsuActModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_USU_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.fecHorActModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.idPtccTipoModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_PTCC_TIPO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.sendMaximoModified)
		{
			strColumns.append(cFirstTime).append('"').append("SEND_MAXIMO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.sendDateModified)
		{
			strColumns.append(cFirstTime).append('"').append("SEND_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indUserValidationModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_USER_VALIDATION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indEsquemasValModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_ESQUEMAS_VAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indTramitacionValModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_TRAMITACION_VAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indManiobrasValModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_MANIOBRAS_VAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indHijosValModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_HIJOS_VAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.estadosPtAvisoModified)
		{
			strColumns.append(cFirstTime).append('"').append("ESTADOS_PT_AVISO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indIndispValModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_INDISP_VAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indCierreIndispValModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_CIERRE_INDISP_VAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indIndispAsocModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_INDISP_ASOC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indListManiobrasModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_LIST_MANIOBRAS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.permisosPerfilModified)
		{
			strColumns.append(cFirstTime).append('"').append("PERMISOS_PERFIL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indAprobadorCcModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_APROBADOR_CC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.excluirSinDescModified)
		{
			strColumns.append(cFirstTime).append('"').append("EXCLUIR_SIN_DESC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.activaModified)
		{
			strColumns.append(cFirstTime).append('"').append("ACTIVA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indAvisoApiproModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_AVISO_APIPRO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indSuspendedValModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_SUSPENDED_VAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.indIssuedValModified)
		{
			strColumns.append(cFirstTime).append('"').append("IND_ISSUED_VAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.noAplicaTabletModified)
		{
			strColumns.append(cFirstTime).append('"').append("NO_APLICA_TABLET").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.flujoCortoModified)
		{
			strColumns.append(cFirstTime).append('"').append("FLUJO_CORTO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		// Appended unconditionally, so an object with no modified column still produces a valid
		// statement that inserts only the version.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime=',';

		// 47 covers the fixed text around the two lists: "INSERT INTO " (12), the table name (23),
		// "(" (1), ") VALUES (" (10) and ")" (1).
		StringBuffer strSentence=new StringBuffer(47+((strColumns.length())+(strValues.length())));
		strSentence.append("INSERT INTO ").append("CENOPE_PTCC_REL_ESTADOS").append("(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps=null;
		// Parameter position. It advances only for columns added to the lists above, so this pass
		// must test the flags in the same order as the list-building pass or values land on the
		// wrong placeholders.
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(strSentence.toString());
			if (this.idRelEstadosModified)
			{
				if (this.idRelEstadosNull)
				{
					// NULL is bound with a type code: NUMERIC for numbers and booleans, VARCHAR
					// for strings and DATE for the date column.
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idRelEstados);
				}
				iIndex++;
			}
			if (this.idEstadoModified)
			{
				if (this.idEstadoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idEstado);
				}
				iIndex++;
			}
			if (this.idEstadoPadreModified)
			{
				if (this.idEstadoPadreNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idEstadoPadre);
				}
				iIndex++;
			}
			if (this.codUsuActModified)
			{
				if (this.codUsuActNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					// The raw field is bound, so a string holding the text "null" is written as
					// that text even though getCodUsuAct shows it as empty.
					ps.setString(iIndex, this.codUsuAct);
				}
				iIndex++;
			}
			if (this.fecHorActModified)
			{
				if (this.fecHorActNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					// Bound as a Timestamp built from the Date's milliseconds, so any time part
					// held in the Date is sent as well.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (this.idPtccTipoModified)
			{
				if (this.idPtccTipoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idPtccTipo);
				}
				iIndex++;
			}
			if (this.sendMaximoModified)
			{
				if (this.sendMaximoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.sendMaximo)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.sendDateModified)
			{
				if (this.sendDateNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.sendDate)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indUserValidationModified)
			{
				if (this.indUserValidationNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indUserValidation)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indEsquemasValModified)
			{
				if (this.indEsquemasValNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indEsquemasVal)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indTramitacionValModified)
			{
				if (this.indTramitacionValNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indTramitacionVal)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indManiobrasValModified)
			{
				if (this.indManiobrasValNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indManiobrasVal)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indHijosValModified)
			{
				if (this.indHijosValNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indHijosVal)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.estadosPtAvisoModified)
			{
				if (this.estadosPtAvisoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.estadosPtAviso);
				}
				iIndex++;
			}
			if (this.indIndispValModified)
			{
				if (this.indIndispValNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indIndispVal)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indCierreIndispValModified)
			{
				if (this.indCierreIndispValNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indCierreIndispVal)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indIndispAsocModified)
			{
				if (this.indIndispAsocNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indIndispAsoc)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indListManiobrasModified)
			{
				if (this.indListManiobrasNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indListManiobras)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.permisosPerfilModified)
			{
				if (this.permisosPerfilNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.permisosPerfil);
				}
				iIndex++;
			}
			if (this.indAprobadorCcModified)
			{
				if (this.indAprobadorCcNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indAprobadorCc)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.excluirSinDescModified)
			{
				if (this.excluirSinDescNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.excluirSinDesc)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.activaModified)
			{
				if (this.activaNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.activa)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indAvisoApiproModified)
			{
				if (this.indAvisoApiproNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indAvisoApipro)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indSuspendedValModified)
			{
				if (this.indSuspendedValNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indSuspendedVal)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.indIssuedValModified)
			{
				if (this.indIssuedValNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.indIssuedVal)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.noAplicaTabletModified)
			{
				if (this.noAplicaTabletNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.noAplicaTablet)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.flujoCortoModified)
			{
				if (this.flujoCortoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (this.flujoCorto)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			// The last placeholder always belongs to OPTIMIST_LOCK, and a new row always starts at
			// version 1.
			ps.setLong(iIndex, 1L);
			// The local version becomes 1 before the statement runs, so it is 1 even if
			// executeUpdate then fails.
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			// If executeUpdate throws, the statement is still closed and resetModifiedFlags is
			// skipped, so the flags stay set for a retry.
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Writes every column with SQL_INSERT_ALL, ignoring Modified flags but honouring Null flags,
	 * so unset fields are inserted as NULL. Binds follow the statement's column order rather than
	 * field declaration order, which is why the version comes last here and always as 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idRelEstadosNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idRelEstados);
			}
			iIndex++;
			if (this.idEstadoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idEstado);
			}
			iIndex++;
			if (this.idEstadoPadreNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idEstadoPadre);
			}
			iIndex++;
			if (this.codUsuActNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.codUsuAct);
			}
			iIndex++;
			if (this.fecHorActNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if (this.idPtccTipoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idPtccTipo);
			}
			iIndex++;
			if (this.sendMaximoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				// The conditional gives 1 for true and 0 for false, the same encoding insert uses.
				ps.setInt(iIndex, (this.sendMaximo) ? 1 : 0);
			}
			iIndex++;
			if (this.sendDateNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.sendDate) ? 1 : 0);
			}
			iIndex++;
			if (this.indUserValidationNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indUserValidation) ? 1 : 0);
			}
			iIndex++;
			if (this.indEsquemasValNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indEsquemasVal) ? 1 : 0);
			}
			iIndex++;
			if (this.indTramitacionValNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indTramitacionVal) ? 1 : 0);
			}
			iIndex++;
			if (this.indManiobrasValNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indManiobrasVal) ? 1 : 0);
			}
			iIndex++;
			if (this.indHijosValNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indHijosVal) ? 1 : 0);
			}
			iIndex++;
			if (this.estadosPtAvisoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.estadosPtAviso);
			}
			iIndex++;
			if (this.indIndispValNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indIndispVal) ? 1 : 0);
			}
			iIndex++;
			if (this.indCierreIndispValNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indCierreIndispVal) ? 1 : 0);
			}
			iIndex++;
			if (this.indIndispAsocNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indIndispAsoc) ? 1 : 0);
			}
			iIndex++;
			if (this.indListManiobrasNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indListManiobras) ? 1 : 0);
			}
			iIndex++;
			if (this.permisosPerfilNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.permisosPerfil);
			}
			iIndex++;
			if (this.indAprobadorCcNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indAprobadorCc) ? 1 : 0);
			}
			iIndex++;
			if (this.excluirSinDescNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.excluirSinDesc) ? 1 : 0);
			}
			iIndex++;
			if (this.activaNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.activa) ? 1 : 0);
			}
			iIndex++;
			if (this.indAvisoApiproNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indAvisoApipro) ? 1 : 0);
			}
			iIndex++;
			if (this.indSuspendedValNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indSuspendedVal) ? 1 : 0);
			}
			iIndex++;
			if (this.indIssuedValNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.indIssuedVal) ? 1 : 0);
			}
			iIndex++;
			if (this.noAplicaTabletNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.noAplicaTablet) ? 1 : 0);
			}
			iIndex++;
			if (this.flujoCortoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (this.flujoCorto) ? 1 : 0);
			}
			iIndex++;
			// After 27 increments from 1 this is position 28, the OPTIMIST_LOCK column at the end
			// of SQL_INSERT_ALL.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null) ps.close();
		}
		// Flags are cleared only after success, as in insert.
		resetModifiedFlags();
		return true;
	}
	/**
	 * Sends an UPDATE with a SET item for each modified column plus a new OPTIMIST_LOCK, matching
	 * the row on ID_REL_ESTADOS and the held version. If no row matches, because the key is absent
	 * or the version differs, it throws GcgcCorruptedRegisterException. With no modified column it
	 * runs no SQL and returns true with the version unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		StringBuffer strSet=new StringBuffer(540);
		char cFirstTime=' ';
		// Set only by modified data columns. The OPTIMIST_LOCK item added later does not count, so
		// a version change alone never triggers a write.
		boolean hasColumnToUpdate=false;
		// Used only inside the hasColumnToUpdate branch, where it is always recomputed from
		// optimistLock before binding.
		long lNextOptimistLock=1L;
		if (this.idRelEstadosModified)
		{
			strSet.append(cFirstTime).append("ID_REL_ESTADOS").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.idEstadoModified)
		{
			strSet.append(cFirstTime).append("ID_ESTADO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.idEstadoPadreModified)
		{
			strSet.append(cFirstTime).append("ID_ESTADO_PADRE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.codUsuActModified)
		{
			strSet.append(cFirstTime).append("COD_USU_ACT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.fecHorActModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.idPtccTipoModified)
		{
			strSet.append(cFirstTime).append("ID_PTCC_TIPO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.sendMaximoModified)
		{
			strSet.append(cFirstTime).append("SEND_MAXIMO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.sendDateModified)
		{
			strSet.append(cFirstTime).append("SEND_DATE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indUserValidationModified)
		{
			strSet.append(cFirstTime).append("IND_USER_VALIDATION").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indEsquemasValModified)
		{
			strSet.append(cFirstTime).append("IND_ESQUEMAS_VAL").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indTramitacionValModified)
		{
			strSet.append(cFirstTime).append("IND_TRAMITACION_VAL").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indManiobrasValModified)
		{
			strSet.append(cFirstTime).append("IND_MANIOBRAS_VAL").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indHijosValModified)
		{
			strSet.append(cFirstTime).append("IND_HIJOS_VAL").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.estadosPtAvisoModified)
		{
			strSet.append(cFirstTime).append("ESTADOS_PT_AVISO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indIndispValModified)
		{
			strSet.append(cFirstTime).append("IND_INDISP_VAL").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indCierreIndispValModified)
		{
			strSet.append(cFirstTime).append("IND_CIERRE_INDISP_VAL").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indIndispAsocModified)
		{
			strSet.append(cFirstTime).append("IND_INDISP_ASOC").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indListManiobrasModified)
		{
			strSet.append(cFirstTime).append("IND_LIST_MANIOBRAS").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.permisosPerfilModified)
		{
			strSet.append(cFirstTime).append("PERMISOS_PERFIL").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indAprobadorCcModified)
		{
			strSet.append(cFirstTime).append("IND_APROBADOR_CC").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.excluirSinDescModified)
		{
			strSet.append(cFirstTime).append("EXCLUIR_SIN_DESC").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.activaModified)
		{
			strSet.append(cFirstTime).append("ACTIVA").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indAvisoApiproModified)
		{
			strSet.append(cFirstTime).append("IND_AVISO_APIPRO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indSuspendedValModified)
		{
			strSet.append(cFirstTime).append("IND_SUSPENDED_VAL").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.indIssuedValModified)
		{
			strSet.append(cFirstTime).append("IND_ISSUED_VAL").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.noAplicaTabletModified)
		{
			strSet.append(cFirstTime).append("NO_APLICA_TABLET").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.flujoCortoModified)
		{
			strSet.append(cFirstTime).append("FLUJO_CORTO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		// The separator is a comma whenever an earlier column was added. If none was,
		// hasColumnToUpdate is false and the branch below is skipped.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate)
		{
			// 78 covers the fixed text: "UPDATE " (7), the table name (23), " SET " (5), " WHERE "
			// (7), ID_REL_ESTADOS=? (16), " AND " (5) and OPTIMIST_LOCK=? (15).
			StringBuffer strSentence=new StringBuffer(78+(strSet.length()));
			// With only ACTIVA modified this gives UPDATE CENOPE_PTCC_REL_ESTADOS SET
			// ACTIVA=?,OPTIMIST_LOCK=? WHERE ID_REL_ESTADOS=? AND OPTIMIST_LOCK=?, bound in turn
			// to ACTIVA, the new version, the key and the old version.
			strSentence.append("UPDATE ").append("CENOPE_PTCC_REL_ESTADOS").append(" SET ").append(strSet).append(" WHERE ").append("ID_REL_ESTADOS").append("=?").append(" AND ").append("OPTIMIST_LOCK").append("=?");

			PreparedStatement psUpdate=null;
			int iIndex=1;
			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				// This bind pass repeats the flag tests of the SET pass in the same order, so each
				// value meets its own placeholder.
				if (this.idRelEstadosModified)
				{
					if (this.idRelEstadosNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idRelEstados);
					}
					iIndex++;
				}
				if (this.idEstadoModified)
				{
					if (this.idEstadoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idEstado);
					}
					iIndex++;
				}
				if (this.idEstadoPadreModified)
				{
					if (this.idEstadoPadreNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idEstadoPadre);
					}
					iIndex++;
				}
				if (this.codUsuActModified)
				{
					if (this.codUsuActNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.codUsuAct);
					}
					iIndex++;
				}
				if (this.fecHorActModified)
				{
					if (this.fecHorActNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.idPtccTipoModified)
				{
					if (this.idPtccTipoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idPtccTipo);
					}
					iIndex++;
				}
				if (this.sendMaximoModified)
				{
					if (this.sendMaximoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.sendMaximo)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.sendDateModified)
				{
					if (this.sendDateNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.sendDate)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indUserValidationModified)
				{
					if (this.indUserValidationNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indUserValidation)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indEsquemasValModified)
				{
					if (this.indEsquemasValNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indEsquemasVal)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indTramitacionValModified)
				{
					if (this.indTramitacionValNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indTramitacionVal)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indManiobrasValModified)
				{
					if (this.indManiobrasValNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indManiobrasVal)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indHijosValModified)
				{
					if (this.indHijosValNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indHijosVal)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.estadosPtAvisoModified)
				{
					if (this.estadosPtAvisoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.estadosPtAviso);
					}
					iIndex++;
				}
				if (this.indIndispValModified)
				{
					if (this.indIndispValNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indIndispVal)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indCierreIndispValModified)
				{
					if (this.indCierreIndispValNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indCierreIndispVal)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indIndispAsocModified)
				{
					if (this.indIndispAsocNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indIndispAsoc)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indListManiobrasModified)
				{
					if (this.indListManiobrasNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indListManiobras)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.permisosPerfilModified)
				{
					if (this.permisosPerfilNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.permisosPerfil);
					}
					iIndex++;
				}
				if (this.indAprobadorCcModified)
				{
					if (this.indAprobadorCcNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indAprobadorCc)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.excluirSinDescModified)
				{
					if (this.excluirSinDescNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.excluirSinDesc)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.activaModified)
				{
					if (this.activaNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.activa)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indAvisoApiproModified)
				{
					if (this.indAvisoApiproNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indAvisoApipro)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indSuspendedValModified)
				{
					if (this.indSuspendedValNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indSuspendedVal)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.indIssuedValModified)
				{
					if (this.indIssuedValNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.indIssuedVal)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.noAplicaTabletModified)
				{
					if (this.noAplicaTabletNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.noAplicaTablet)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.flujoCortoModified)
				{
					if (this.flujoCortoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (this.flujoCorto)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				// The version cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to 1.
				if (this.optimistLock < 99L)
				{
					lNextOptimistLock=this.optimistLock+1;
				}
				else
				{
					lNextOptimistLock=1L;
				}
				// The new version fills the last SET placeholder, then the key and the old version
				// fill the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idRelEstados);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows affected means no row has this key with the version this object holds.
				if (psUpdate.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_REL_ESTADOS");
			}
			finally
			{
				if (psUpdate!=null) psUpdate.close();
			}
			// The new version and cleared flags are applied only after success. On an exception
			// the object keeps its old version and flags, so the same update can be retried.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes the row matching both ID_REL_ESTADOS and the held version, and throws
	 * GcgcCorruptedRegisterException when none matches. The field values stay in the object.
	 */
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idRelEstados);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_REL_ESTADOS");
		}
		finally
		{
			if (ps!=null) ps.close();
		}
		// Marking every column modified lets the same object be inserted again with all of its
		// values.
		setModifiedFlags();
		return true;
	}
	/**
	 * Loads the row with the given key into a new object. Returns null when no row exists, and
	 * loads only the first row if the query returns several.
	 */
	public static CenopePtccRelEstados read(Connection _connection, long _idRelEstados) throws SQLException
	{
		CenopePtccRelEstados refCenopePtccRelEstados=new CenopePtccRelEstados();
		PreparedStatement ps=null;
		ResultSet rs=null;
		int iIndex=1;
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelEstados);
		iIndex++;
		rs=ps.executeQuery();
		if(rs.next())
		{
			refCenopePtccRelEstados.loadResultSet(rs);
		}
		else
		{
			refCenopePtccRelEstados=null;
		}
		// Under JDBC, closing the statement also closes the result set it produced.
		ps.close();
		return refCenopePtccRelEstados;
	}
	/**
	 * Copies the current row into the fields by column name and sets each Null flag from wasNull
	 * right after that column's read. It then clears all Modified flags, so the loaded object
	 * writes nothing until changed. The caller must position the cursor, because this method does
	 * not call next.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idRelEstados=_rs.getLong("ID_REL_ESTADOS");
		this.idRelEstadosNull=_rs.wasNull();
		this.idEstado=_rs.getLong("ID_ESTADO");
		this.idEstadoNull=_rs.wasNull();
		this.idEstadoPadre=_rs.getLong("ID_ESTADO_PADRE");
		this.idEstadoPadreNull=_rs.wasNull();
		this.codUsuAct=_rs.getString("COD_USU_ACT");
		this.codUsuActNull=_rs.wasNull();
		// getDate is called twice, and the wasNull test below reflects the second call. The value
		// is rewrapped as a new java.sql.Date of the same milliseconds.
		if (_rs.getDate("FEC_HOR_ACT")!=null)
		{
			this.fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			this.fecHorAct=null;
		}
		this.fecHorActNull=_rs.wasNull();
		this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull=_rs.wasNull();
		this.idPtccTipo=_rs.getLong("ID_PTCC_TIPO");
		this.idPtccTipoNull=_rs.wasNull();
		// getBoolean reads the 1 or 0 stored by the write methods. NULL reads as false with the
		// Null flag set.
		this.sendMaximo=_rs.getBoolean("SEND_MAXIMO");
		this.sendMaximoNull=_rs.wasNull();
		this.sendDate=_rs.getBoolean("SEND_DATE");
		this.sendDateNull=_rs.wasNull();
		this.indUserValidation=_rs.getBoolean("IND_USER_VALIDATION");
		this.indUserValidationNull=_rs.wasNull();
		this.indEsquemasVal=_rs.getBoolean("IND_ESQUEMAS_VAL");
		this.indEsquemasValNull=_rs.wasNull();
		this.indTramitacionVal=_rs.getBoolean("IND_TRAMITACION_VAL");
		this.indTramitacionValNull=_rs.wasNull();
		this.indManiobrasVal=_rs.getBoolean("IND_MANIOBRAS_VAL");
		this.indManiobrasValNull=_rs.wasNull();
		this.indHijosVal=_rs.getBoolean("IND_HIJOS_VAL");
		this.indHijosValNull=_rs.wasNull();
		this.estadosPtAviso=_rs.getString("ESTADOS_PT_AVISO");
		this.estadosPtAvisoNull=_rs.wasNull();
		this.indIndispVal=_rs.getBoolean("IND_INDISP_VAL");
		this.indIndispValNull=_rs.wasNull();
		this.indCierreIndispVal=_rs.getBoolean("IND_CIERRE_INDISP_VAL");
		this.indCierreIndispValNull=_rs.wasNull();
		this.indIndispAsoc=_rs.getBoolean("IND_INDISP_ASOC");
		this.indIndispAsocNull=_rs.wasNull();
		this.indListManiobras=_rs.getBoolean("IND_LIST_MANIOBRAS");
		this.indListManiobrasNull=_rs.wasNull();
		this.permisosPerfil=_rs.getString("PERMISOS_PERFIL");
		this.permisosPerfilNull=_rs.wasNull();
		this.indAprobadorCc=_rs.getBoolean("IND_APROBADOR_CC");
		this.indAprobadorCcNull=_rs.wasNull();
		this.excluirSinDesc=_rs.getBoolean("EXCLUIR_SIN_DESC");
		this.excluirSinDescNull=_rs.wasNull();
		this.activa=_rs.getBoolean("ACTIVA");
		this.activaNull=_rs.wasNull();
		this.indAvisoApipro=_rs.getBoolean("IND_AVISO_APIPRO");
		this.indAvisoApiproNull=_rs.wasNull();
		this.indSuspendedVal=_rs.getBoolean("IND_SUSPENDED_VAL");
		this.indSuspendedValNull=_rs.wasNull();
		this.indIssuedVal=_rs.getBoolean("IND_ISSUED_VAL");
		this.indIssuedValNull=_rs.wasNull();
		this.noAplicaTablet=_rs.getBoolean("NO_APLICA_TABLET");
		this.noAplicaTabletNull=_rs.wasNull();
		this.flujoCorto=_rs.getBoolean("FLUJO_CORTO");
		this.flujoCortoNull=_rs.wasNull();
		// Called last because the fields above are assigned directly rather than through the
		// setters, which would mark them modified.
		resetModifiedFlags();
	}
	/**
	 * Runs SELECT * with the optional fragments inserted verbatim and loads each row into a new
	 * object. Returns an empty Vector when nothing matches. For _where "ACTIVA=1" and _sort
	 * "ID_ESTADO" the query is SELECT * FROM CENOPE_PTCC_REL_ESTADOS WHERE ACTIVA=1  ORDER BY
	 * ID_ESTADO.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM CENOPE_PTCC_REL_ESTADOS ";
		// A null or blank fragment is left out instead of producing an empty clause.
		if ((_where!=null) && (_where.trim().length()>0))
		{
			query+="WHERE "+_where+" ";
		}
		if ((_sort!=null) && (_sort.trim().length()>0))
		{
			query+=" ORDER BY "+_sort+" ";
		}
		// A plain Statement is used because the fragments are already part of the query text.
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Vector myCenopePtccRelEstadoses=new Vector();
		while (ls_rs.next())
		{
			CenopePtccRelEstados myCenopePtccRelEstados=new CenopePtccRelEstados();
			myCenopePtccRelEstados.loadResultSet(ls_rs);
			myCenopePtccRelEstadoses.addElement(myCenopePtccRelEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccRelEstadoses;
	}
	/**
	 * Builds the same query as search but returns an iterator that loads rows one at a time. The
	 * statement and result set stay open and belong to the iterator, so the caller must call its
	 * close method when done.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM CENOPE_PTCC_REL_ESTADOS ";
		if ((_where!=null) && (_where.trim().length()>0))
		{
			query+="WHERE "+_where+" ";
		}
		if ((_sort!=null) && (_sort.trim().length()>0))
		{
			query+=" ORDER BY "+_sort+" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		// The statement is not closed here. SQLIterator.close reaches it again through the result
		// set.
		ISQLIterator itCenopePtccRelEstadoses=new SQLIterator(ls_rs);
		return itCenopePtccRelEstadoses;
	}
	/**
	 * Returns the number of rows matching the optional fragment, or the whole table's count when
	 * the fragment is null or blank.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_REL_ESTADOS ";
		if ((_where!=null) && (_where.trim().length()>0))
		{
			query+="WHERE "+_where+" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so next is called without a check, and no match
		// gives 0.
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * _columnName is spliced into SUM(...), so it must name a column or expression of this table.
	 * SUM over no rows is SQL NULL, which getDouble returns as 0.0, so an empty match and a true
	 * zero look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_REL_ESTADOS ";
		if ((_where!=null) && (_where.trim().length()>0))
		{
			query+="WHERE "+_where+" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		// SUM without GROUP BY returns one row even when nothing matches.
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Applies the named aggregate to a column and normalises the result. BigDecimal becomes Double
	 * and Timestamp becomes a java.sql.Date of the same milliseconds. Other types pass through as
	 * the driver returns them, and no row or a NULL result gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_REL_ESTADOS ";
		if ((_where!=null) && (_where.trim().length()>0))
		{
			query+="WHERE "+_where+" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if (ls_rs.next())
		{
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * The result type depends on the column. A numeric column the driver returns as BigDecimal
	 * comes back as a Double, and a timestamp comes back as a Date.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Same as maxByCriteria but with MIN. A NULL result, for example when no row matches, comes
	 * back as null.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Takes the next value of sequence CENOPE_SEQ_PTCC_REL_ESTADOS from the default generator,
	 * passing this class's name, and stores it through setIdRelEstados so the key is marked for
	 * the next insert.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdRelEstados(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_REL_ESTADOS", getClass().getName(), _connection));
	}
	/**
	 * Same as newId(Connection), but on a connection borrowed from the Pool.
	 */
	public void newId() throws SQLException
	{
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try
		{
			conn=refPool.getConnection();
			newId(conn);
		}
		finally
		{
			// The connection goes back to the pool even when the sequence call throws.
			if (conn!=null) refPool.freeConnection(conn);
		}
	}
	/**
	 * Wraps an open result set and reads one row ahead, so hasNext can answer without moving the
	 * cursor.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while the cursor sits on a row not yet returned by next, and false once the rows
		 * run out.
		 */
		boolean ne;
		/**
		 * Advances to the first row at once, so hasNext is correct before any call to next,
		 * including for an empty result.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs=_rs;
			this.ne=this.rs.next();
		}
		public boolean hasNext() throws SQLException
		{
			return this.ne;
		}
		/**
		 * Loads the current row, then advances the cursor and refreshes ne. Past the end it throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePtccRelEstados myCenopePtccRelEstados=new CenopePtccRelEstados();
				myCenopePtccRelEstados.loadResultSet(this.rs);
				this.ne=this.rs.next();
				return myCenopePtccRelEstados;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}
		/**
		 * Fetches the owning statement before closing the result set, because JDBC methods called
		 * on a closed result set throw SQLException, and then closes both.
		 */
		public void close() throws SQLException
		{
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
