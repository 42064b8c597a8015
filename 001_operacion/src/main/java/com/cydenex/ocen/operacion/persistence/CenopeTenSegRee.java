/*
 * Maps one row of table CENOPE_TEN_SEG_REE, keyed by ID_MENSAJE, onto an object and runs the JDBC
 * statements that read, insert, update and delete that row. Each column has a value, a null flag
 * and a modified flag. Setters mark a column as modified, and insert and update build their column
 * lists only from modified columns. loadResultSet, insert, insertAll and a successful update clear
 * those flags again. OPTIMIST_LOCK acts as a row version: inserts write 1, updates advance it, and
 * update and delete match on it so that a stale object changes no row and throws
 * GcgcCorruptedRegisterException. Static helpers run searches, counts, sums, minimum and maximum
 * with a caller-supplied WHERE fragment, and newId takes the key from a database sequence.
 */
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
import java.sql.Types;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified. An instance returned by read, search or the
 * iterator holds the stored row with no pending changes.
 */
public class CenopeTenSegRee
{
	/**
	 * insertAll binds its 18 parameters by position in exactly this column order, so adding or
	 * moving a column here needs the same change in insertAll.
	 */
	private static final String SQL_INSERT_ALL =
	    "INSERT INTO CENOPE_TEN_SEG_REE(" + "ID_MENSAJE," + "IDENT_MENSAJE," + "VERSION," + "TIPO_INF,"
	        + "TIPO_HORIZONTE," + "TIPO_NUDO," + "ID_REMITENTE," + "COD_REMITENTE," + "FUNC_REMITENTE,"
	        + "ID_DESTINO," + "COD_DESTINO," + "FUNC_DESTINO," + "FEC_HOR_MENSAJE," + "HORIZONTE_INI,"
	        + "HORIZONTE_FIN," + "COD_USUARIO_ACT," + "FEC_HOR_ACT," + "OPTIMIST_LOCK" + ") "
	        + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matching on both the key and the lock value means a row whose lock has moved on since this
	 * object was loaded is not deleted, and delete then throws.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_SEG_REE WHERE ID_MENSAJE=? AND OPTIMIST_LOCK=?";

	/**
	 * Used by read; SELECT * works because loadResultSet reads every column by name, so the
	 * physical column order of the table does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_SEG_REE WHERE ID_MENSAJE=?";

	// Fields
	// ID_MENSAJE
	// CAMPO: ID_MENSAJE
	private long idMensaje;
	/**
	 * Each column has three members: the value, a Null flag that starts true, and a Modified flag
	 * that starts false. The Null flag, not the value, decides whether NULL is bound. A numeric
	 * column still reads as 0 from its getter when it is null.
	 */
	private boolean idMensajeNull = true;
	/**
	 * Every setter sets this flag, including the setNull variant. insert and update include the
	 * column only while it is true, and resetModifiedFlags clears it.
	 */
	private boolean idMensajeModified = false;

	// IDENT_MENSAJE
	// CAMPO: IDENT_MENSAJE
	private String identMensaje;
	private boolean identMensajeNull = true;
	private boolean identMensajeModified = false;

	// VERSION
	// CAMPO: VERSION
	private long version;
	private boolean versionNull = true;
	private boolean versionModified = false;

	// TIPO_INF
	// CAMPO: TIPO_INF
	private String tipoInf;
	private boolean tipoInfNull = true;
	private boolean tipoInfModified = false;

	// TIPO_HORIZONTE
	// CAMPO: TIPO_HORIZONTE
	private String tipoHorizonte;
	private boolean tipoHorizonteNull = true;
	private boolean tipoHorizonteModified = false;

	// TIPO_NUDO
	// CAMPO: TIPO_NUDO
	private String tipoNudo;
	private boolean tipoNudoNull = true;
	private boolean tipoNudoModified = false;

	// ID_REMITENTE
	// CAMPO: ID_REMITENTE
	private String idRemitente;
	private boolean idRemitenteNull = true;
	private boolean idRemitenteModified = false;

	// COD_REMITENTE
	// CAMPO: COD_REMITENTE
	private String codRemitente;
	private boolean codRemitenteNull = true;
	private boolean codRemitenteModified = false;

	// FUNC_REMITENTE
	// CAMPO: FUNC_REMITENTE
	private String funcRemitente;
	private boolean funcRemitenteNull = true;
	private boolean funcRemitenteModified = false;

	// ID_DESTINO
	// CAMPO: ID_DESTINO
	private String idDestino;
	private boolean idDestinoNull = true;
	private boolean idDestinoModified = false;

	// COD_DESTINO
	// CAMPO: COD_DESTINO
	private String codDestino;
	private boolean codDestinoNull = true;
	private boolean codDestinoModified = false;

	// FUNC_DESTINO
	// CAMPO: FUNC_DESTINO
	private String funcDestino;
	private boolean funcDestinoNull = true;
	private boolean funcDestinoModified = false;

	// FEC_HOR_MENSAJE
	// CAMPO: FEC_HOR_MENSAJE
	private Date fecHorMensaje;
	/**
	 * Date columns follow the same three-member pattern, but each has two setters that differ in
	 * how the argument is stored.
	 */
	private boolean fecHorMensajeNull = true;
	private boolean fecHorMensajeModified = false;

	// HORIZONTE_INI
	// CAMPO: HORIZONTE_INI
	private Date horizonteIni;
	private boolean horizonteIniNull = true;
	private boolean horizonteIniModified = false;

	// HORIZONTE_FIN
	// CAMPO: HORIZONTE_FIN
	private Date horizonteFin;
	private boolean horizonteFinNull = true;
	private boolean horizonteFinModified = false;

	// COD_USUARIO_ACT
	// CAMPO: COD_USUARIO_ACT
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	// FEC_HOR_ACT
	// CAMPO: FEC_HOR_ACT
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	// OPTIMIST_LOCK
	// CAMPO: OPTIMIST_LOCK
	private long optimistLock;
	/**
	 * insert, insertAll and update overwrite this value themselves, and update and delete send its
	 * current value in their WHERE clause, so changing it by hand makes those statements match no
	 * row.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	// Getters y setters

	// ID_MENSAJE
	public long getIdMensaje()
	{
		// Returns 0 both for a stored 0 and for NULL; isNullIdMensaje is the only way to tell them
		// apart.
		return idMensaje;
	}

	public void setIdMensaje(long _idMensaje)
	{
		idMensaje = _idMensaje;
		// Marks the column modified even when the new value equals the old one, so the next update
		// writes it anyway.
		idMensajeModified = true;
		idMensajeNull = false;
	}

	public void setNullIdMensaje()
	{
		// The value is reset to 0 so the getter returns 0, and the column is flagged modified so
		// the next insert or update writes NULL.
		idMensaje = 0;
		idMensajeModified = true;
		idMensajeNull = true;
	}

	/**
	 * Delegates to sumByCriteria over the rows matching _where; the result is 0 when no row
	 * matches, because SQL SUM gives NULL and getDouble turns NULL into 0.
	 */
	public static double sumIdMensaje(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_MENSAJE");
	}

	public boolean isNullIdMensaje()
	{
		// Reflects the last setter or loaded row, not the current database state.
		return idMensajeNull;
	}

	// IDENT_MENSAJE
	public String getIdentMensaje()
	{
		// String getters never return null. A null field and the literal text "null" both come
		// back as the empty string, so callers must use isNullIdentMensaje to detect a real NULL.
		if (identMensaje == null)
		{
			return "";
		}
		if (identMensaje.equals("null"))
		{
			return "";
		}
		return identMensaje;
	}

	public void setIdentMensaje(String _identMensaje)
	{
		identMensaje = _identMensaje;
		identMensajeModified = true;
		// Passing null here behaves like setNullIdentMensaje because the Null flag follows the
		// argument.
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

	// VERSION
	public long getVersion()
	{
		// As with ID_MENSAJE, a NULL version reads as 0 here.
		return version;
	}

	public void setVersion(long _version)
	{
		version = _version;
		versionModified = true;
		versionNull = false;
	}

	public void setNullVersion()
	{
		version = 0;
		versionModified = true;
		versionNull = true;
	}

	/**
	 * Same as sumIdMensaje but over the VERSION column.
	 */
	public static double sumVersion(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VERSION");
	}

	public boolean isNullVersion()
	{
		return versionNull;
	}

	// TIPO_INF
	public String getTipoInf()
	{
		if (tipoInf == null)
		{
			return "";
		}
		if (tipoInf.equals("null"))
		{
			return "";
		}
		return tipoInf;
	}

	public void setTipoInf(String _tipoInf)
	{
		tipoInf = _tipoInf;
		tipoInfModified = true;
		// The same rule as for the other string setters applies: a null argument flags the column
		// as NULL for the next write.
		tipoInfNull = (tipoInf == null);
	}

	public void setNullTipoInf()
	{
		tipoInf = null;
		tipoInfModified = true;
		tipoInfNull = true;
	}

	public boolean isNullTipoInf()
	{
		return tipoInfNull;
	}

	// TIPO_HORIZONTE
	public String getTipoHorizonte()
	{
		if (tipoHorizonte == null)
		{
			return "";
		}
		if (tipoHorizonte.equals("null"))
		{
			return "";
		}
		return tipoHorizonte;
	}

	public void setTipoHorizonte(String _tipoHorizonte)
	{
		tipoHorizonte = _tipoHorizonte;
		tipoHorizonteModified = true;
		tipoHorizonteNull = (tipoHorizonte == null);
	}

	public void setNullTipoHorizonte()
	{
		tipoHorizonte = null;
		tipoHorizonteModified = true;
		tipoHorizonteNull = true;
	}

	public boolean isNullTipoHorizonte()
	{
		return tipoHorizonteNull;
	}

	// TIPO_NUDO
	public String getTipoNudo()
	{
		if (tipoNudo == null)
		{
			return "";
		}
		if (tipoNudo.equals("null"))
		{
			return "";
		}
		return tipoNudo;
	}

	public void setTipoNudo(String _tipoNudo)
	{
		tipoNudo = _tipoNudo;
		tipoNudoModified = true;
		tipoNudoNull = (tipoNudo == null);
	}

	public void setNullTipoNudo()
	{
		tipoNudo = null;
		tipoNudoModified = true;
		tipoNudoNull = true;
	}

	public boolean isNullTipoNudo()
	{
		return tipoNudoNull;
	}

	// ID_REMITENTE
	public String getIdRemitente()
	{
		if (idRemitente == null)
		{
			return "";
		}
		if (idRemitente.equals("null"))
		{
			return "";
		}
		return idRemitente;
	}

	public void setIdRemitente(String _idRemitente)
	{
		idRemitente = _idRemitente;
		idRemitenteModified = true;
		idRemitenteNull = (idRemitente == null);
	}

	public void setNullIdRemitente()
	{
		idRemitente = null;
		idRemitenteModified = true;
		idRemitenteNull = true;
	}

	public boolean isNullIdRemitente()
	{
		return idRemitenteNull;
	}

	// COD_REMITENTE
	public String getCodRemitente()
	{
		if (codRemitente == null)
		{
			return "";
		}
		if (codRemitente.equals("null"))
		{
			return "";
		}
		return codRemitente;
	}

	public void setCodRemitente(String _codRemitente)
	{
		codRemitente = _codRemitente;
		codRemitenteModified = true;
		codRemitenteNull = (codRemitente == null);
	}

	public void setNullCodRemitente()
	{
		codRemitente = null;
		codRemitenteModified = true;
		codRemitenteNull = true;
	}

	public boolean isNullCodRemitente()
	{
		return codRemitenteNull;
	}

	// FUNC_REMITENTE
	public String getFuncRemitente()
	{
		if (funcRemitente == null)
		{
			return "";
		}
		if (funcRemitente.equals("null"))
		{
			return "";
		}
		return funcRemitente;
	}

	public void setFuncRemitente(String _funcRemitente)
	{
		funcRemitente = _funcRemitente;
		funcRemitenteModified = true;
		funcRemitenteNull = (funcRemitente == null);
	}

	public void setNullFuncRemitente()
	{
		funcRemitente = null;
		funcRemitenteModified = true;
		funcRemitenteNull = true;
	}

	public boolean isNullFuncRemitente()
	{
		return funcRemitenteNull;
	}

	// ID_DESTINO
	public String getIdDestino()
	{
		if (idDestino == null)
		{
			return "";
		}
		if (idDestino.equals("null"))
		{
			return "";
		}
		return idDestino;
	}

	public void setIdDestino(String _idDestino)
	{
		idDestino = _idDestino;
		idDestinoModified = true;
		idDestinoNull = (idDestino == null);
	}

	public void setNullIdDestino()
	{
		idDestino = null;
		idDestinoModified = true;
		idDestinoNull = true;
	}

	public boolean isNullIdDestino()
	{
		return idDestinoNull;
	}

	// COD_DESTINO
	public String getCodDestino()
	{
		if (codDestino == null)
		{
			return "";
		}
		if (codDestino.equals("null"))
		{
			return "";
		}
		return codDestino;
	}

	public void setCodDestino(String _codDestino)
	{
		codDestino = _codDestino;
		codDestinoModified = true;
		codDestinoNull = (codDestino == null);
	}

	public void setNullCodDestino()
	{
		codDestino = null;
		codDestinoModified = true;
		codDestinoNull = true;
	}

	public boolean isNullCodDestino()
	{
		return codDestinoNull;
	}

	// FUNC_DESTINO
	public String getFuncDestino()
	{
		if (funcDestino == null)
		{
			return "";
		}
		if (funcDestino.equals("null"))
		{
			return "";
		}
		return funcDestino;
	}

	public void setFuncDestino(String _funcDestino)
	{
		funcDestino = _funcDestino;
		funcDestinoModified = true;
		funcDestinoNull = (funcDestino == null);
	}

	public void setNullFuncDestino()
	{
		funcDestino = null;
		funcDestinoModified = true;
		funcDestinoNull = true;
	}

	public boolean isNullFuncDestino()
	{
		return funcDestinoNull;
	}

	// FEC_HOR_MENSAJE
	public Date getFecHorMensaje()
	{
		return fecHorMensaje;
	}

	public void setFecHorMensaje(Date _fecHorMensaje)
	{
		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
		// itself, and takes the Null flag from that result.
		fecHorMensaje = SQLLanguageHelper.simpleDateWithoutTime(_fecHorMensaje);
		fecHorMensajeModified = true;
		fecHorMensajeNull = (fecHorMensaje == null);
	}

	/**
	 * Stores the given Date object as it is, without the helper; copy uses this variant so that a
	 * copied date reaches the new object unchanged.
	 */
	public void setFecHorMensajeExtended(Date _fecHorMensaje)
	{
		// Only the reference is stored, so a later setTime on the caller's Date object also
		// changes the value held here.
		fecHorMensaje = _fecHorMensaje;
		fecHorMensajeModified = true;
		fecHorMensajeNull = (fecHorMensaje == null);

	}

	public void setNullFecHorMensaje()
	{
		fecHorMensaje = null;
		fecHorMensajeModified = true;
		fecHorMensajeNull = true;
	}

	public boolean isNullFecHorMensaje()
	{
		return fecHorMensajeNull;
	}

	// HORIZONTE_INI
	public Date getHorizonteIni()
	{
		return horizonteIni;
	}

	public void setHorizonteIni(Date _horizonteIni)
	{
		// Same helper-based storage as setFecHorMensaje; use setHorizonteIniExtended to keep the
		// value untouched.
		horizonteIni = SQLLanguageHelper.simpleDateWithoutTime(_horizonteIni);
		horizonteIniModified = true;
		horizonteIniNull = (horizonteIni == null);
	}

	public void setHorizonteIniExtended(Date _horizonteIni)
	{
		horizonteIni = _horizonteIni;
		horizonteIniModified = true;
		horizonteIniNull = (horizonteIni == null);

	}

	public void setNullHorizonteIni()
	{
		horizonteIni = null;
		horizonteIniModified = true;
		horizonteIniNull = true;
	}

	public boolean isNullHorizonteIni()
	{
		return horizonteIniNull;
	}

	// HORIZONTE_FIN
	public Date getHorizonteFin()
	{
		return horizonteFin;
	}

	public void setHorizonteFin(Date _horizonteFin)
	{
		// Same helper-based storage as setFecHorMensaje, applied to HORIZONTE_FIN.
		horizonteFin = SQLLanguageHelper.simpleDateWithoutTime(_horizonteFin);
		horizonteFinModified = true;
		horizonteFinNull = (horizonteFin == null);
	}

	public void setHorizonteFinExtended(Date _horizonteFin)
	{
		horizonteFin = _horizonteFin;
		horizonteFinModified = true;
		horizonteFinNull = (horizonteFin == null);

	}

	public void setNullHorizonteFin()
	{
		horizonteFin = null;
		horizonteFinModified = true;
		horizonteFinNull = true;
	}

	public boolean isNullHorizonteFin()
	{
		return horizonteFinNull;
	}

	// COD_USUARIO_ACT
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null)
		{
			return "";
		}
		if (codUsuarioAct.equals("null"))
		{
			return "";
		}
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	// FEC_HOR_ACT
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct)
	{
		// Same helper-based storage as setFecHorMensaje, applied to FEC_HOR_ACT.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);

	}

	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	// OPTIMIST_LOCK
	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock)
	{
		// Also marks the lock modified, but insert and update do not test that flag: insert always
		// binds 1 and update always binds the next computed value.
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sums OPTIMIST_LOCK over the matching rows through sumByCriteria.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	// Métodos

	/**
	 * Devuelve una copia del objeto sobre el que se llama
	 */
	public CenopeTenSegRee copy()
	{
		// The copy is built by replaying every column through the setters, so all its columns end
		// up flagged as modified whatever the source's flags are, and inserting the copy writes
		// every column. Null columns go through the setNull variants so the Null flags carry over.
		CenopeTenSegRee newObj = new CenopeTenSegRee();
		if (idMensajeNull)
		{
			newObj.setNullIdMensaje();
		}
		else
		{
			newObj.setIdMensaje(this.getIdMensaje());
		}
		if (identMensajeNull)
		{
			newObj.setNullIdentMensaje();
		}
		else
		{
			// The value passes through getIdentMensaje, so a stored literal "null" becomes the
			// empty string in the copy; the other string columns below behave the same way.
			newObj.setIdentMensaje(this.getIdentMensaje());
		}
		if (versionNull)
		{
			newObj.setNullVersion();
		}
		else
		{
			newObj.setVersion(this.getVersion());
		}
		if (tipoInfNull)
		{
			newObj.setNullTipoInf();
		}
		else
		{
			newObj.setTipoInf(this.getTipoInf());
		}
		if (tipoHorizonteNull)
		{
			newObj.setNullTipoHorizonte();
		}
		else
		{
			newObj.setTipoHorizonte(this.getTipoHorizonte());
		}
		if (tipoNudoNull)
		{
			newObj.setNullTipoNudo();
		}
		else
		{
			newObj.setTipoNudo(this.getTipoNudo());
		}
		if (idRemitenteNull)
		{
			newObj.setNullIdRemitente();
		}
		else
		{
			newObj.setIdRemitente(this.getIdRemitente());
		}
		if (codRemitenteNull)
		{
			newObj.setNullCodRemitente();
		}
		else
		{
			newObj.setCodRemitente(this.getCodRemitente());
		}
		if (funcRemitenteNull)
		{
			newObj.setNullFuncRemitente();
		}
		else
		{
			newObj.setFuncRemitente(this.getFuncRemitente());
		}
		if (idDestinoNull)
		{
			newObj.setNullIdDestino();
		}
		else
		{
			newObj.setIdDestino(this.getIdDestino());
		}
		if (codDestinoNull)
		{
			newObj.setNullCodDestino();
		}
		else
		{
			newObj.setCodDestino(this.getCodDestino());
		}
		if (funcDestinoNull)
		{
			newObj.setNullFuncDestino();
		}
		else
		{
			newObj.setFuncDestino(this.getFuncDestino());
		}
		if (fecHorMensajeNull)
		{
			newObj.setNullFecHorMensaje();
		}
		else
		{
			// The Extended setter keeps the date value exactly, and both objects then share the
			// same Date instance.
			newObj.setFecHorMensajeExtended(this.getFecHorMensaje());
		}
		if (horizonteIniNull)
		{
			newObj.setNullHorizonteIni();
		}
		else
		{
			newObj.setHorizonteIniExtended(this.getHorizonteIni());
		}
		if (horizonteFinNull)
		{
			newObj.setNullHorizonteFin();
		}
		else
		{
			newObj.setHorizonteFinExtended(this.getHorizonteFin());
		}
		if (codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Inicializa los flags de modificación dejándolos a false
	 */
	protected void resetModifiedFlags()
	{
		// Called after a successful insert, insertAll or update and at the end of loadResultSet.
		// Afterwards update on the object runs no SQL until a setter is called.
		idMensajeModified = false;
		identMensajeModified = false;
		versionModified = false;
		tipoInfModified = false;
		tipoHorizonteModified = false;
		tipoNudoModified = false;
		idRemitenteModified = false;
		codRemitenteModified = false;
		funcRemitenteModified = false;
		idDestinoModified = false;
		codDestinoModified = false;
		funcDestinoModified = false;
		fecHorMensajeModified = false;
		horizonteIniModified = false;
		horizonteFinModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Inicializa los flags de modificación dejándolos a true
	 */
	protected void setModifiedFlags()
	{
		// Called after delete, so every column of a deleted object counts as pending and a
		// following insert writes all of them.
		idMensajeModified = true;
		identMensajeModified = true;
		versionModified = true;
		tipoInfModified = true;
		tipoHorizonteModified = true;
		tipoNudoModified = true;
		idRemitenteModified = true;
		codRemitenteModified = true;
		funcRemitenteModified = true;
		idDestinoModified = true;
		codDestinoModified = true;
		funcDestinoModified = true;
		fecHorMensajeModified = true;
		horizonteIniModified = true;
		horizonteFinModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Inserta en la BBDD el registro
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// The column list and the placeholder list are built in parallel from the modified
		// columns; the numbers passed to the buffers are only initial capacities.
		StringBuffer strColumns = new StringBuffer(267);
		StringBuffer strValues = new StringBuffer(54);
		// cFirstTime is a space for the first column and a comma afterwards, which avoids a
		// leading comma. For example, with only IDENT_MENSAJE and TIPO_INF modified, the columns
		// become "IDENT_MENSAJE","TIPO_INF","OPTIMIST_LOCK" and the values ?,?,? with a leading
		// space on each.
		char cFirstTime = ' ';
		if (idMensajeModified)
		{
			// Column names are sent double-quoted; SQL treats quoted identifiers as
			// case-sensitive, so they must stay upper case exactly as in the table.
			strColumns.append(cFirstTime).append('"').append("ID_MENSAJE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (identMensajeModified)
		{
			strColumns.append(cFirstTime).append('"').append("IDENT_MENSAJE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (versionModified)
		{
			strColumns.append(cFirstTime).append('"').append("VERSION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (tipoInfModified)
		{
			strColumns.append(cFirstTime).append('"').append("TIPO_INF").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (tipoHorizonteModified)
		{
			strColumns.append(cFirstTime).append('"').append("TIPO_HORIZONTE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (tipoNudoModified)
		{
			strColumns.append(cFirstTime).append('"').append("TIPO_NUDO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idRemitenteModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_REMITENTE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codRemitenteModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_REMITENTE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (funcRemitenteModified)
		{
			strColumns.append(cFirstTime).append('"').append("FUNC_REMITENTE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idDestinoModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_DESTINO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codDestinoModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_DESTINO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (funcDestinoModified)
		{
			strColumns.append(cFirstTime).append('"').append("FUNC_DESTINO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorMensajeModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_MENSAJE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (horizonteIniModified)
		{
			strColumns.append(cFirstTime).append('"').append("HORIZONTE_INI").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (horizonteFinModified)
		{
			strColumns.append(cFirstTime).append('"').append("HORIZONTE_FIN").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always added whatever its flag, so the statement has at least one
		// column even when nothing else is pending.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		// The full statement reads INSERT INTO CENOPE_TEN_SEG_REE( followed by the column list, )
		// VALUES ( followed by the placeholders and a closing parenthesis.
		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_TEN_SEG_REE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex advances only for columns included above. The binding blocks must test the same
		// flags in the same order as the list building, or values land in the wrong placeholders.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (idMensajeModified)
			{
				if (idMensajeNull)
				{
					// The Null flag chooses between binding NULL and binding the field; the Types
					// constant tells the driver the SQL type of the NULL.
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idMensaje);
				}
				iIndex++;
			}
			if (identMensajeModified)
			{
				if (identMensajeNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, identMensaje);
				}
				iIndex++;
			}
			if (versionModified)
			{
				if (versionNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, version);
				}
				iIndex++;
			}
			if (tipoInfModified)
			{
				if (tipoInfNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, tipoInf);
				}
				iIndex++;
			}
			if (tipoHorizonteModified)
			{
				if (tipoHorizonteNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, tipoHorizonte);
				}
				iIndex++;
			}
			if (tipoNudoModified)
			{
				if (tipoNudoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, tipoNudo);
				}
				iIndex++;
			}
			if (idRemitenteModified)
			{
				if (idRemitenteNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, idRemitente);
				}
				iIndex++;
			}
			if (codRemitenteModified)
			{
				if (codRemitenteNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codRemitente);
				}
				iIndex++;
			}
			if (funcRemitenteModified)
			{
				if (funcRemitenteNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, funcRemitente);
				}
				iIndex++;
			}
			if (idDestinoModified)
			{
				if (idDestinoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, idDestino);
				}
				iIndex++;
			}
			if (codDestinoModified)
			{
				if (codDestinoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codDestino);
				}
				iIndex++;
			}
			if (funcDestinoModified)
			{
				if (funcDestinoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, funcDestino);
				}
				iIndex++;
			}
			if (fecHorMensajeModified)
			{
				if (fecHorMensajeNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					// Dates are bound as Timestamp built from the epoch milliseconds, so any time
					// part held in the Date is sent to the database.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorMensaje.getTime()));
				}
				iIndex++;
			}
			if (horizonteIniModified)
			{
				if (horizonteIniNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(horizonteIni.getTime()));
				}
				iIndex++;
			}
			if (horizonteFinModified)
			{
				if (horizonteFinNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(horizonteFin.getTime()));
				}
				iIndex++;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK, bound to 1 for a new row whatever the
			// field held, and the object's own lock is set to match.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			// The row count is not checked; a failed insert, for example on a duplicate key, shows
			// only as an SQLException.
			ps.executeUpdate();
		}
		finally
		{
			// Closing in finally releases the statement whether or not the insert threw.
			if (ps != null)
			{
				ps.close();
			}
		}
		// The flags are cleared only after success. If an exception is thrown they remain set, so
		// a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserta en la BBDD el registro incluyendo todos sus campos
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		// All 18 columns are written in SQL_INSERT_ALL order and the modified flags are ignored,
		// so unset columns are written as NULL instead of being left to table defaults.
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Positions 1 to 17 follow the column order of SQL_INSERT_ALL; each block below binds
			// one position and then advances iIndex.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idMensajeNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idMensaje);
			}
			iIndex++;
			if (identMensajeNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, identMensaje);
			}
			iIndex++;
			if (versionNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, version);
			}
			iIndex++;
			if (tipoInfNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, tipoInf);
			}
			iIndex++;
			if (tipoHorizonteNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, tipoHorizonte);
			}
			iIndex++;
			if (tipoNudoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, tipoNudo);
			}
			iIndex++;
			if (idRemitenteNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, idRemitente);
			}
			iIndex++;
			if (codRemitenteNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codRemitente);
			}
			iIndex++;
			if (funcRemitenteNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, funcRemitente);
			}
			iIndex++;
			if (idDestinoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, idDestino);
			}
			iIndex++;
			if (codDestinoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codDestino);
			}
			iIndex++;
			if (funcDestinoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, funcDestino);
			}
			iIndex++;
			if (fecHorMensajeNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorMensaje.getTime()));
			}
			iIndex++;
			if (horizonteIniNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(horizonteIni.getTime()));
			}
			iIndex++;
			if (horizonteFinNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(horizonteFin.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			// Position 18 is OPTIMIST_LOCK, always written as 1 for a new row.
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
		resetModifiedFlags();
		return true;
	}

	/**
	 * Actualiza el registro de la base de datos que tiene la PK del objeto sobre el que se llama
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// The SET list holds only the modified columns, followed by OPTIMIST_LOCK.
		StringBuffer strSet = new StringBuffer(303);
		char cFirstTime = ' ';
		// Becomes true only for a data column; OPTIMIST_LOCK alone does not count as something to
		// update.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idMensajeModified)
		{
			strSet.append(cFirstTime).append("ID_MENSAJE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (identMensajeModified)
		{
			strSet.append(cFirstTime).append("IDENT_MENSAJE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (versionModified)
		{
			strSet.append(cFirstTime).append("VERSION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoInfModified)
		{
			strSet.append(cFirstTime).append("TIPO_INF").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoHorizonteModified)
		{
			strSet.append(cFirstTime).append("TIPO_HORIZONTE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoNudoModified)
		{
			strSet.append(cFirstTime).append("TIPO_NUDO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idRemitenteModified)
		{
			strSet.append(cFirstTime).append("ID_REMITENTE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codRemitenteModified)
		{
			strSet.append(cFirstTime).append("COD_REMITENTE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (funcRemitenteModified)
		{
			strSet.append(cFirstTime).append("FUNC_REMITENTE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idDestinoModified)
		{
			strSet.append(cFirstTime).append("ID_DESTINO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codDestinoModified)
		{
			strSet.append(cFirstTime).append("COD_DESTINO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (funcDestinoModified)
		{
			strSet.append(cFirstTime).append("FUNC_DESTINO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorMensajeModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_MENSAJE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (horizonteIniModified)
		{
			strSet.append(cFirstTime).append("HORIZONTE_INI").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (horizonteFinModified)
		{
			strSet.append(cFirstTime).append("HORIZONTE_FIN").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock is added last to SET, so the bound parameters run in this order: modified data
		// columns, then the new lock, then the id and the old lock for the WHERE clause.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		// With no modified data column no SQL runs, the lock is left as it is, and the method
		// still returns true.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(69 + strSet.length());
			strSentence.append("UPDATE CENOPE_TEN_SEG_REE SET ");
			strSentence.append(strSet);
			// The WHERE clause uses the id and lock held in memory. A row whose lock another
			// update has advanced since this object was read matches nothing.
			strSentence.append(" WHERE ID_MENSAJE=?" + " AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				// Binding below repeats the same flag tests in the same order as the SET list
				// above, so each value meets its own placeholder.
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idMensajeModified)
				{
					if (idMensajeNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idMensaje);
					}
					iIndex++;
				}
				if (identMensajeModified)
				{
					if (identMensajeNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, identMensaje);
					}
					iIndex++;
				}
				if (versionModified)
				{
					if (versionNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, version);
					}
					iIndex++;
				}
				if (tipoInfModified)
				{
					if (tipoInfNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, tipoInf);
					}
					iIndex++;
				}
				if (tipoHorizonteModified)
				{
					if (tipoHorizonteNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, tipoHorizonte);
					}
					iIndex++;
				}
				if (tipoNudoModified)
				{
					if (tipoNudoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, tipoNudo);
					}
					iIndex++;
				}
				if (idRemitenteModified)
				{
					if (idRemitenteNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, idRemitente);
					}
					iIndex++;
				}
				if (codRemitenteModified)
				{
					if (codRemitenteNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codRemitente);
					}
					iIndex++;
				}
				if (funcRemitenteModified)
				{
					if (funcRemitenteNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, funcRemitente);
					}
					iIndex++;
				}
				if (idDestinoModified)
				{
					if (idDestinoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, idDestino);
					}
					iIndex++;
				}
				if (codDestinoModified)
				{
					if (codDestinoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codDestino);
					}
					iIndex++;
				}
				if (funcDestinoModified)
				{
					if (funcDestinoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, funcDestino);
					}
					iIndex++;
				}
				if (fecHorMensajeModified)
				{
					if (fecHorMensajeNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorMensaje.getTime()));
					}
					iIndex++;
				}
				if (horizonteIniModified)
				{
					if (horizonteIniNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(horizonteIni.getTime()));
					}
					iIndex++;
				}
				if (horizonteFinModified)
				{
					if (horizonteFinNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(horizonteFin.getTime()));
					}
					iIndex++;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				// The lock runs from 1 to 99 and then wraps: 5 gives 6, 98 gives 99, 99 gives 1,
				// and an unset lock of 0 gives 1.
				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The last two placeholders take the key and the lock the object holds now, before
				// setOptimistLock below changes it.
				psUpdate.setLong(iIndex, idMensaje);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this id with this lock value, either because the row
				// is gone or because it was changed since it was loaded. The statement is still
				// closed by the finally block.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException(
					    "No rows updated in table " + "CENOPE_TEN_SEG_REE");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			// The in-memory lock is advanced only after success, so the next update matches the
			// new stored value. On an exception both the lock and the flags stay unchanged.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Borra el registro de la base de datos que tiene la PK del objeto sobre el que se llama
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Only the id and the current lock are used; the other fields play no part in the delete.
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idMensaje);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// The same rule as in update applies: no matching row with this lock value raises
			// GcgcCorruptedRegisterException.
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_TEN_SEG_REE");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		// The object keeps its values, and every column is now flagged modified, so insert on it
		// recreates the row with all columns and resets the lock to 1.
		setModifiedFlags();
		return true;
	}

	/**
	 * Recupera el registro de la base de datos que tiene un determinado conjunto de PK y devuelve un objeto con los
	 * datos recuperados o null en otro caso
	 */
	public static CenopeTenSegRee read(Connection _connection, long _idMensaje) throws SQLException
	{
		// Returns null when no row has the key; otherwise it returns a fresh object with no
		// pending changes. Only the first returned row is loaded.
		CenopeTenSegRee refCenopeTenSegRee = new CenopeTenSegRee();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idMensaje);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeTenSegRee.loadResultSet(rs);
		}
		else
		{
			refCenopeTenSegRee = null;
		}
		// Under JDBC, closing the statement also closes its result set.
		ps.close();
		return refCenopeTenSegRee;
	}

	/**
	 * Carga en el objeto los campos recuperados mediante una SELECT
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each get is followed at once by wasNull, which reports only on the last column read, so
		// the pairs must stay together. getLong returns 0 for NULL, which is why the flag is kept.
		idMensaje = _rs.getLong("ID_MENSAJE");
		idMensajeNull = _rs.wasNull();
		identMensaje = _rs.getString("IDENT_MENSAJE");
		identMensajeNull = _rs.wasNull();
		version = _rs.getLong("VERSION");
		versionNull = _rs.wasNull();
		tipoInf = _rs.getString("TIPO_INF");
		tipoInfNull = _rs.wasNull();
		tipoHorizonte = _rs.getString("TIPO_HORIZONTE");
		tipoHorizonteNull = _rs.wasNull();
		tipoNudo = _rs.getString("TIPO_NUDO");
		tipoNudoNull = _rs.wasNull();
		idRemitente = _rs.getString("ID_REMITENTE");
		idRemitenteNull = _rs.wasNull();
		codRemitente = _rs.getString("COD_REMITENTE");
		codRemitenteNull = _rs.wasNull();
		funcRemitente = _rs.getString("FUNC_REMITENTE");
		funcRemitenteNull = _rs.wasNull();
		idDestino = _rs.getString("ID_DESTINO");
		idDestinoNull = _rs.wasNull();
		codDestino = _rs.getString("COD_DESTINO");
		codDestinoNull = _rs.wasNull();
		funcDestino = _rs.getString("FUNC_DESTINO");
		funcDestinoNull = _rs.wasNull();
		// Date columns are read with getDate, and the stored value is a new java.sql.Date made
		// from its milliseconds. wasNull after this block refers to whichever getDate call ran
		// last, both of which read this same column.
		if (_rs.getDate("FEC_HOR_MENSAJE") != null)
		{
			fecHorMensaje = new java.sql.Date(_rs.getDate("FEC_HOR_MENSAJE").getTime());
		}
		else
		{
			fecHorMensaje = null;
		}
		fecHorMensajeNull = _rs.wasNull();
		if (_rs.getDate("HORIZONTE_INI") != null)
		{
			horizonteIni = new java.sql.Date(_rs.getDate("HORIZONTE_INI").getTime());
		}
		else
		{
			horizonteIni = null;
		}
		horizonteIniNull = _rs.wasNull();
		if (_rs.getDate("HORIZONTE_FIN") != null)
		{
			horizonteFin = new java.sql.Date(_rs.getDate("HORIZONTE_FIN").getTime());
		}
		else
		{
			horizonteFin = null;
		}
		horizonteFinNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// Loaded values count as unchanged, so update on a freshly loaded object runs no SQL until
		// a setter is called.
		resetModifiedFlags();
	}

	/**
	 * Devuelve todos los objetos de la tabla en un Vector
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		// _where and _sort are appended as raw SQL text after WHERE and ORDER BY, and a null or
		// blank value drops its clause. For example, _where TIPO_INF='X' with _sort ID_MENSAJE
		// gives SELECT * FROM CENOPE_TEN_SEG_REE WHERE TIPO_INF='X' ORDER BY ID_MENSAJE.
		String query = "SELECT * FROM CENOPE_TEN_SEG_REE ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// A raw Vector of CenopeTenSegRee objects, empty when nothing matches. Every matching row
		// is loaded into memory before the method returns.
		Vector myCenopeTenSegReees = new Vector();
		while (ls_rs.next())
		{
			CenopeTenSegRee myCenopeTenSegRee = new CenopeTenSegRee();
			myCenopeTenSegRee.loadResultSet(ls_rs);
			myCenopeTenSegReees.addElement(myCenopeTenSegRee);
		}
		// The result set and statement are closed only after the loop has read every row.
		ls_rs.close();
		myStatement.close();
		return myCenopeTenSegReees;
	}

	/**
	 * Devuelve todos los objetos de la tabla que cumplan un determinado criterio
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
	    throws SQLException
	{
		String query = "SELECT * FROM CENOPE_TEN_SEG_REE ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query = query + " ORDER BY " + _sort + " ";
		}
		// The statement and result set stay open and pass to SQLIterator, which loads one row per
		// call to next. The caller must call close on the returned iterator to release them.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeTenSegReees = new SQLIterator(ls_rs);
		return itCenopeTenSegReees;
	}

	/**
	 * Devuelve el número de objetos de la tabla que cumplen un determinado criterio
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		// COUNT(*) without GROUP BY always returns exactly one row, so the result of next is not
		// checked, and no matches give 0.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_REE ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Positions the cursor on that single row before reading it.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Devuelve la suma de una determinada columna para todos los objetos de la tabla que cumplen un determinado
	 * criterio
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
	    throws SQLException
	{
		// The column name becomes SQL text as given; the public sum methods of this class pass
		// fixed column names.
		String query =
		    "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_REE ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// An empty match makes SUM return NULL, which getDouble reports as 0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
	    String _function) throws SQLException
	{
		// Builds, for example, SELECT MAX(HORIZONTE_FIN) AS CALCULATION FROM CENOPE_TEN_SEG_REE,
		// with _function and _columnName inserted as plain SQL text.
		String query =
		    "SELECT " + _function + "(" + _columnName + ") AS CALCULATION "
		        + "FROM CENOPE_TEN_SEG_REE ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// A BigDecimal becomes a Double and a Timestamp becomes a java.sql.Date with the same
			// milliseconds. Any other type is returned as the driver gives it, and an aggregate of
			// NULL, as when no row matches, returns null.
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
	    throws SQLException
	{
		// The column is chosen by the caller and is inserted into the SQL as given.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
	    throws SQLException
	{
		// Same as maxByCriteria but computes MIN.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Asigna a ID_MENSAJE el siguiente valor de la secuencia CENOPE_SEQ_TEN_SEG_REE
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try
		{
			// Reads the next value of sequence CENOPE_SEQ_TEN_SEG_REE through DUAL and stores it
			// with setIdMensaje, so ID_MENSAJE is flagged for the next insert. Each call consumes
			// one sequence value even if the row is never inserted, and without a returned row the
			// id stays unchanged.
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_REE.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				setIdMensaje(rs.getLong(1));
			}
			// The result set is closed on the normal path, and the statement is closed in finally.
			rs.close();
		}
		finally
		{
			if (st != null)
			{
				st.close();
			}
		}
	}

	/**
	 * Asigna un nuevo ID_MENSAJE usando una conexión obtenida del pool
	 */
	public void newId() throws java.sql.SQLException
	{
		// Borrows a connection from the shared Pool and returns it with freeConnection in finally,
		// even when the sequence read fails. The read therefore runs on a different connection
		// from the one the caller later uses to insert.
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

	// Inner class CenopeTenSegRee.SQLIterator
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * rs is the open result set. ne is a one-row look-ahead that stays true while rs is
		 * positioned on a row not yet returned.
		 */
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// The constructor advances to the first row at once, so hasNext can answer without
			// moving the cursor, and an empty result gives false from the start.
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException
		{
			// Does not touch the result set, so calling it repeatedly is harmless.
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext())
			{
				// Loads the current row, then moves the cursor on and records whether another row
				// exists. Once the rows run out, further calls throw NoSuchElementException.
				CenopeTenSegRee myCenopeTenSegRee = new CenopeTenSegRee();
				myCenopeTenSegRee.loadResultSet(rs);
				ne = rs.next();
				return myCenopeTenSegRee;
			}
			throw new java.util.NoSuchElementException();
		}

		@Override
		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, because JDBC methods on a
			// closed result set throw SQLException. Closing the statement releases the query
			// opened by searchIterator.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
