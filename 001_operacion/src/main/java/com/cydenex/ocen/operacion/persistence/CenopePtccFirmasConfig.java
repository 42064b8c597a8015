/*
 * Maps one row of the CENOPE_PTCC_FIRMAS_CONFIG table to an object and moves it to and from the
 * database through plain JDBC. Each column is held as three fields: a value, a null flag and a
 * modified flag. Setters raise the modified flag, and insert and update use those flags to decide
 * which columns go into the statement. The OPTIMIST_LOCK column is a version counter: insert
 * writes 1, update writes the next value while requiring the current one in its WHERE clause, and
 * delete also requires it. Static methods read, search, count and aggregate rows, and each loaded
 * object has its modified flags cleared. newId draws the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * A fresh instance has every column null and unmodified, so calling insert() on it writes only
 * OPTIMIST_LOCK. Every other column is left to the database's defaults.
 */
public class CenopePtccFirmasConfig
{
	/**
	 * Column list used by insertAll: 19 columns with OPTIMIST_LOCK last. The order of the
	 * placeholders is the order in which insertAll binds its values, so both must change together.
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PTCC_FIRMAS_CONFIG(ID_FIRMAS_CONFIG,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_SECUENCIAL_ELEMENTOS,ID_SECCION,DESCRIPCION,ID_FIRMAS_TIPO_USU,ORDEN,VISIBLE,OBSERVACIONES,FLG_BORRAR_PRUEBAS_LAA,FLG_BLOQUEO_LAA,FLG_BLOQUEO_LAA_PRUEBAS,FLG_BLOQUEO_MOD_PT,FLG_BLOQUEO_MOD_CYM,COD_IMPRESION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the lock value match. A row whose lock has moved on is
	 * left untouched, and delete() then reports zero rows.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_PTCC_FIRMAS_CONFIG WHERE ID_FIRMAS_CONFIG=? AND OPTIMIST_LOCK=?";
	/**
	 * Primary-key lookup used by read(); it selects every column so that loadResultSet can fetch
	 * each one by name.
	 */
	private static final String SQL_READ="SELECT * FROM CENOPE_PTCC_FIRMAS_CONFIG WHERE ID_FIRMAS_CONFIG=?";
	/**
	 * Each column uses the same trio of fields. The primitive value is meaningless while its Null
	 * flag is true, and the Modified flag says whether insert/update must write it.
	 */
	private long    idFirmasConfig;
	/**
	 * Null flags start true, because a new object corresponds to a row with no values yet. For the
	 * long and boolean columns this flag is the only way to tell a SQL NULL from 0 or false.
	 */
	private boolean idFirmasConfigNull=true;
	/**
	 * Modified flags start false. Only setters, setModifiedFlags and copy raise them, and
	 * loadResultSet and successful insert/update clear them.
	 */
	private boolean idFirmasConfigModified=false;
	/**
	 * Dates are kept as java.sql.Date but bound as Timestamp from the same millisecond value, so
	 * any time part stored here reaches the database.
	 */
	private Date    createDate;
	private boolean createDateNull=true;
	private boolean createDateModified=false;
	private Date    updateDate;
	private boolean updateDateNull=true;
	private boolean updateDateModified=false;
	private String  updateProgram;
	private boolean updateProgramNull=true;
	private boolean updateProgramModified=false;
	private String  updateUser;
	private boolean updateUserNull=true;
	private boolean updateUserModified=false;
	/**
	 * Version counter for optimistic locking. insert and insertAll always bind 1 for it whatever
	 * its modified flag says. update binds the next value and matches the current one, and delete
	 * matches the current one.
	 */
	private long    optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private long    idSecuencialElementos;
	private boolean idSecuencialElementosNull=true;
	private boolean idSecuencialElementosModified=false;
	private long    idSeccion;
	private boolean idSeccionNull=true;
	private boolean idSeccionModified=false;
	private String  descripcion;
	private boolean descripcionNull=true;
	private boolean descripcionModified=false;
	private long    idFirmasTipoUsu;
	private boolean idFirmasTipoUsuNull=true;
	private boolean idFirmasTipoUsuModified=false;
	private long    orden;
	private boolean ordenNull=true;
	private boolean ordenModified=false;
	/**
	 * Boolean columns are written as numeric 1 or 0 and read back with getBoolean. The false held
	 * while the Null flag is set is not a stored value.
	 */
	private boolean visible;
	private boolean visibleNull=true;
	private boolean visibleModified=false;
	private String  observaciones;
	private boolean observacionesNull=true;
	private boolean observacionesModified=false;
	private boolean flgBorrarPruebasLaa;
	private boolean flgBorrarPruebasLaaNull=true;
	private boolean flgBorrarPruebasLaaModified=false;
	private boolean flgBloqueoLaa;
	private boolean flgBloqueoLaaNull=true;
	private boolean flgBloqueoLaaModified=false;
	private boolean flgBloqueoLaaPruebas;
	private boolean flgBloqueoLaaPruebasNull=true;
	private boolean flgBloqueoLaaPruebasModified=false;
	private boolean flgBloqueoModPt;
	private boolean flgBloqueoModPtNull=true;
	private boolean flgBloqueoModPtModified=false;
	private boolean flgBloqueoModCym;
	private boolean flgBloqueoModCymNull=true;
	private boolean flgBloqueoModCymModified=false;
	private String  codImpresion;
	private boolean codImpresionNull=true;
	private boolean codImpresionModified=false;

	/**
	 * Returns 0 when the column is NULL; check isNullIdFirmasConfig to tell a real 0 from a
	 * missing key.
	 */
	public long getIdFirmasConfig()
	{
		return this.idFirmasConfig;
	}

	/**
	 * Marks the column modified and non-null, so the next insert or update writes this value.
	 */
	public void setIdFirmasConfig(long _idFirmasConfig)
	{
		this.idFirmasConfig=_idFirmasConfig;
		this.idFirmasConfigModified=true;
		this.idFirmasConfigNull=false;
	}

	/**
	 * Zeroes the value but still marks it modified, so the next insert/update writes SQL NULL
	 * rather than skipping the column.
	 */
	public void setNullIdFirmasConfig()
	{
		this.idFirmasConfig=0;
		this.idFirmasConfigModified=true;
		this.idFirmasConfigNull=true;
	}

	/**
	 * Sums ID_FIRMAS_CONFIG over the rows matching _where through sumByCriteria; an empty match
	 * gives 0.
	 */
	public static double sumIdFirmasConfig(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_FIRMAS_CONFIG");
	}

	public boolean isNullIdFirmasConfig()
	{
		return this.idFirmasConfigNull;
	}

	public Date getCreateDate()
	{
		return this.createDate;
	}

	/**
	 * Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime rather than the
	 * argument itself, unlike setCreateDateExtended, which stores the argument as given.
	 */
	public void setCreateDate(Date _createDate)
	{
		this.createDate=SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified=true;
		// The null flag follows the stored result, so a null argument (or a null from the helper)
		// makes the column NULL.
		this.createDateNull=(this.createDate==null);
	}

	/**
	 * Stores the Date exactly as passed; copy() uses this form so the copy keeps the original
	 * value without passing it through the helper again.
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		this.createDate=_createDate;
		this.createDateModified=true;
		this.createDateNull=(this.createDate==null);
	}

	public void setNullCreateDate()
	{
		this.createDate=null;
		this.createDateModified=true;
		this.createDateNull=true;
	}

	public boolean isNullCreateDate()
	{
		return this.createDateNull;
	}

	public Date getUpdateDate()
	{
		return this.updateDate;
	}

	/**
	 * Same split as the create date: this setter passes the value through the helper, and
	 * setUpdateDateExtended stores it unchanged.
	 */
	public void setUpdateDate(Date _updateDate)
	{
		this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified=true;
		this.updateDateNull=(this.updateDate==null);
	}

	public void setUpdateDateExtended(Date _updateDate)
	{
		this.updateDate=_updateDate;
		this.updateDateModified=true;
		this.updateDateNull=(this.updateDate==null);
	}

	public void setNullUpdateDate()
	{
		this.updateDate=null;
		this.updateDateModified=true;
		this.updateDateNull=true;
	}

	public boolean isNullUpdateDate()
	{
		return this.updateDateNull;
	}

	/**
	 * Returns "" both when the column is NULL and when it holds the literal text "null", so
	 * callers cannot tell these apart from a real empty string; use isNullUpdateProgram for
	 * nullness.
	 */
	public String getUpdateProgram()
	{
		if(this.updateProgram==null) return "";
		if(this.updateProgram.equals("null")) return "";
		return this.updateProgram;
	}

	/**
	 * Only a Java null makes the column NULL; an empty string is stored and written as a non-null
	 * value.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram=_updateProgram;
		this.updateProgramModified=true;
		this.updateProgramNull=(this.updateProgram==null);
	}

	public void setNullUpdateProgram()
	{
		this.updateProgram=null;
		this.updateProgramModified=true;
		this.updateProgramNull=true;
	}

	public boolean isNullUpdateProgram()
	{
		return this.updateProgramNull;
	}

	/**
	 * Same normalisation as getUpdateProgram: NULL and the text "null" both come back as "".
	 */
	public String getUpdateUser()
	{
		if(this.updateUser==null) return "";
		if(this.updateUser.equals("null")) return "";
		return this.updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
		this.updateUser=_updateUser;
		this.updateUserModified=true;
		this.updateUserNull=(this.updateUser==null);
	}

	public void setNullUpdateUser()
	{
		this.updateUser=null;
		this.updateUserModified=true;
		this.updateUserNull=true;
	}

	public boolean isNullUpdateUser()
	{
		return this.updateUserNull;
	}

	/**
	 * Holds the lock value last read or written. update and delete compare this number with the
	 * row, so it must come from the same row.
	 */
	public long getOptimistLock()
	{
		return this.optimistLock;
	}

	/**
	 * Changing this by hand changes which row version update() and delete() will match, and
	 * update() derives the next value from it.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock=_optimistLock;
		this.optimistLockModified=true;
		this.optimistLockNull=false;
	}

	/**
	 * Sets the value to 0. A following update or delete would then match only rows whose
	 * OPTIMIST_LOCK is 0.
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock=0;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}

	/**
	 * Sums the lock counters of the matching rows; like every sum here it returns 0 when nothing
	 * matches.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}

	public long getIdSecuencialElementos()
	{
		return this.idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos)
	{
		this.idSecuencialElementos=_idSecuencialElementos;
		this.idSecuencialElementosModified=true;
		this.idSecuencialElementosNull=false;
	}

	public void setNullIdSecuencialElementos()
	{
		this.idSecuencialElementos=0;
		this.idSecuencialElementosModified=true;
		this.idSecuencialElementosNull=true;
	}

	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos()
	{
		return this.idSecuencialElementosNull;
	}

	public long getIdSeccion()
	{
		return this.idSeccion;
	}

	public void setIdSeccion(long _idSeccion)
	{
		this.idSeccion=_idSeccion;
		this.idSeccionModified=true;
		this.idSeccionNull=false;
	}

	public void setNullIdSeccion()
	{
		this.idSeccion=0;
		this.idSeccionModified=true;
		this.idSeccionNull=true;
	}

	public static double sumIdSeccion(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_SECCION");
	}

	public boolean isNullIdSeccion()
	{
		return this.idSeccionNull;
	}

	/**
	 * Empty string for NULL or for stored text "null"; isNullDescripcion gives the real state.
	 */
	public String getDescripcion()
	{
		if(this.descripcion==null) return "";
		if(this.descripcion.equals("null")) return "";
		return this.descripcion;
	}

	public void setDescripcion(String _descripcion)
	{
		this.descripcion=_descripcion;
		this.descripcionModified=true;
		this.descripcionNull=(this.descripcion==null);
	}

	public void setNullDescripcion()
	{
		this.descripcion=null;
		this.descripcionModified=true;
		this.descripcionNull=true;
	}

	public boolean isNullDescripcion()
	{
		return this.descripcionNull;
	}

	public long getIdFirmasTipoUsu()
	{
		return this.idFirmasTipoUsu;
	}

	/**
	 * Same pattern as the other numeric setters: value stored, modified raised, null cleared.
	 */
	public void setIdFirmasTipoUsu(long _idFirmasTipoUsu)
	{
		this.idFirmasTipoUsu=_idFirmasTipoUsu;
		this.idFirmasTipoUsuModified=true;
		this.idFirmasTipoUsuNull=false;
	}

	public void setNullIdFirmasTipoUsu()
	{
		this.idFirmasTipoUsu=0;
		this.idFirmasTipoUsuModified=true;
		this.idFirmasTipoUsuNull=true;
	}

	public static double sumIdFirmasTipoUsu(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_FIRMAS_TIPO_USU");
	}

	public boolean isNullIdFirmasTipoUsu()
	{
		return this.idFirmasTipoUsuNull;
	}

	public long getOrden()
	{
		return this.orden;
	}

	/**
	 * Marks ORDEN for writing. Nothing here checks the range or uniqueness of the number.
	 */
	public void setOrden(long _orden)
	{
		this.orden=_orden;
		this.ordenModified=true;
		this.ordenNull=false;
	}

	public void setNullOrden()
	{
		this.orden=0;
		this.ordenModified=true;
		this.ordenNull=true;
	}

	public static double sumOrden(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ORDEN");
	}

	public boolean isNullOrden()
	{
		return this.ordenNull;
	}

	/**
	 * Returns false when the column is NULL, which is the same as a stored 0; check isNullVisible
	 * first if NULL must be told apart.
	 */
	public boolean getVisible()
	{
		return this.visible;
	}

	public void setVisible(boolean _visible)
	{
		this.visible=_visible;
		this.visibleModified=true;
		this.visibleNull=false;
	}

	/**
	 * Resets the value to false and marks it modified so SQL NULL is written.
	 */
	public void setNullVisible()
	{
		this.visible=false;
		this.visibleModified=true;
		this.visibleNull=true;
	}

	/**
	 * Because flags are stored as 1/0, the sum counts the true rows: three matching rows holding
	 * 1, 0 and 1 give 2.0. NULL rows add nothing.
	 */
	public static double sumVisible(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"VISIBLE");
	}

	public boolean isNullVisible()
	{
		return this.visibleNull;
	}

	/**
	 * Normalises NULL and the literal "null" to "" like the other string getters.
	 */
	public String getObservaciones()
	{
		if(this.observaciones==null) return "";
		if(this.observaciones.equals("null")) return "";
		return this.observaciones;
	}

	public void setObservaciones(String _observaciones)
	{
		this.observaciones=_observaciones;
		this.observacionesModified=true;
		this.observacionesNull=(this.observaciones==null);
	}

	public void setNullObservaciones()
	{
		this.observaciones=null;
		this.observacionesModified=true;
		this.observacionesNull=true;
	}

	public boolean isNullObservaciones()
	{
		return this.observacionesNull;
	}

	public boolean getFlgBorrarPruebasLaa()
	{
		return this.flgBorrarPruebasLaa;
	}

	public void setFlgBorrarPruebasLaa(boolean _flgBorrarPruebasLaa)
	{
		this.flgBorrarPruebasLaa=_flgBorrarPruebasLaa;
		this.flgBorrarPruebasLaaModified=true;
		this.flgBorrarPruebasLaaNull=false;
	}

	public void setNullFlgBorrarPruebasLaa()
	{
		this.flgBorrarPruebasLaa=false;
		this.flgBorrarPruebasLaaModified=true;
		this.flgBorrarPruebasLaaNull=true;
	}

	/**
	 * Sums the 1/0 values of this flag, i.e. the number of matching rows where it is set.
	 */
	public static double sumFlgBorrarPruebasLaa(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"FLG_BORRAR_PRUEBAS_LAA");
	}

	public boolean isNullFlgBorrarPruebasLaa()
	{
		return this.flgBorrarPruebasLaaNull;
	}

	public boolean getFlgBloqueoLaa()
	{
		return this.flgBloqueoLaa;
	}

	public void setFlgBloqueoLaa(boolean _flgBloqueoLaa)
	{
		this.flgBloqueoLaa=_flgBloqueoLaa;
		this.flgBloqueoLaaModified=true;
		this.flgBloqueoLaaNull=false;
	}

	public void setNullFlgBloqueoLaa()
	{
		this.flgBloqueoLaa=false;
		this.flgBloqueoLaaModified=true;
		this.flgBloqueoLaaNull=true;
	}

	public static double sumFlgBloqueoLaa(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"FLG_BLOQUEO_LAA");
	}

	public boolean isNullFlgBloqueoLaa()
	{
		return this.flgBloqueoLaaNull;
	}

	public boolean getFlgBloqueoLaaPruebas()
	{
		return this.flgBloqueoLaaPruebas;
	}

	public void setFlgBloqueoLaaPruebas(boolean _flgBloqueoLaaPruebas)
	{
		this.flgBloqueoLaaPruebas=_flgBloqueoLaaPruebas;
		this.flgBloqueoLaaPruebasModified=true;
		this.flgBloqueoLaaPruebasNull=false;
	}

	public void setNullFlgBloqueoLaaPruebas()
	{
		this.flgBloqueoLaaPruebas=false;
		this.flgBloqueoLaaPruebasModified=true;
		this.flgBloqueoLaaPruebasNull=true;
	}

	public static double sumFlgBloqueoLaaPruebas(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"FLG_BLOQUEO_LAA_PRUEBAS");
	}

	public boolean isNullFlgBloqueoLaaPruebas()
	{
		return this.flgBloqueoLaaPruebasNull;
	}

	public boolean getFlgBloqueoModPt()
	{
		return this.flgBloqueoModPt;
	}

	public void setFlgBloqueoModPt(boolean _flgBloqueoModPt)
	{
		this.flgBloqueoModPt=_flgBloqueoModPt;
		this.flgBloqueoModPtModified=true;
		this.flgBloqueoModPtNull=false;
	}

	public void setNullFlgBloqueoModPt()
	{
		this.flgBloqueoModPt=false;
		this.flgBloqueoModPtModified=true;
		this.flgBloqueoModPtNull=true;
	}

	public static double sumFlgBloqueoModPt(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"FLG_BLOQUEO_MOD_PT");
	}

	public boolean isNullFlgBloqueoModPt()
	{
		return this.flgBloqueoModPtNull;
	}

	public boolean getFlgBloqueoModCym()
	{
		return this.flgBloqueoModCym;
	}

	public void setFlgBloqueoModCym(boolean _flgBloqueoModCym)
	{
		this.flgBloqueoModCym=_flgBloqueoModCym;
		this.flgBloqueoModCymModified=true;
		this.flgBloqueoModCymNull=false;
	}

	public void setNullFlgBloqueoModCym()
	{
		this.flgBloqueoModCym=false;
		this.flgBloqueoModCymModified=true;
		this.flgBloqueoModCymNull=true;
	}

	public static double sumFlgBloqueoModCym(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"FLG_BLOQUEO_MOD_CYM");
	}

	public boolean isNullFlgBloqueoModCym()
	{
		return this.flgBloqueoModCymNull;
	}

	/**
	 * Empty string for NULL or "null"; isNullCodImpresion tells whether the column is really NULL.
	 */
	public String getCodImpresion()
	{
		if(this.codImpresion==null) return "";
		if(this.codImpresion.equals("null")) return "";
		return this.codImpresion;
	}

	public void setCodImpresion(String _codImpresion)
	{
		this.codImpresion=_codImpresion;
		this.codImpresionModified=true;
		this.codImpresionNull=(this.codImpresion==null);
	}

	public void setNullCodImpresion()
	{
		this.codImpresion=null;
		this.codImpresionModified=true;
		this.codImpresionNull=true;
	}

	public boolean isNullCodImpresion()
	{
		return this.codImpresionNull;
	}

	/**
	 * Builds a detached duplicate column by column, calling a setter or setNull for every one. As
	 * a result every modified flag of the copy is true, and insert() on it writes all columns.
	 */
	public CenopePtccFirmasConfig copy()
	{
		CenopePtccFirmasConfig newObj=new CenopePtccFirmasConfig();
		// Null columns are copied with setNull so the copy keeps NULL instead of a 0/false value.
		if(this.idFirmasConfigNull) newObj.setNullIdFirmasConfig();
		else							newObj.setIdFirmasConfig(this.getIdFirmasConfig());
		// The date copies use the Extended setters so the stored Date is carried over without
		// passing through the helper again.
		if(this.createDateNull) newObj.setNullCreateDate();
		else							newObj.setCreateDateExtended(this.getCreateDate());
		if(this.updateDateNull) newObj.setNullUpdateDate();
		else							newObj.setUpdateDateExtended(this.getUpdateDate());
		// String columns are read through the getter, so a stored text "null" arrives in the copy
		// as "" (non-null).
		if(this.updateProgramNull) newObj.setNullUpdateProgram();
		else							newObj.setUpdateProgram(this.getUpdateProgram());
		if(this.updateUserNull) newObj.setNullUpdateUser();
		else							newObj.setUpdateUser(this.getUpdateUser());
		// The lock value is copied as well, so the copy can update or delete the same row version
		// as the original.
		if(this.optimistLockNull) newObj.setNullOptimistLock();
		else							newObj.setOptimistLock(this.getOptimistLock());
		if(this.idSecuencialElementosNull) newObj.setNullIdSecuencialElementos();
		else							newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
		if(this.idSeccionNull) newObj.setNullIdSeccion();
		else							newObj.setIdSeccion(this.getIdSeccion());
		if(this.descripcionNull) newObj.setNullDescripcion();
		else							newObj.setDescripcion(this.getDescripcion());
		if(this.idFirmasTipoUsuNull) newObj.setNullIdFirmasTipoUsu();
		else							newObj.setIdFirmasTipoUsu(this.getIdFirmasTipoUsu());
		if(this.ordenNull) newObj.setNullOrden();
		else							newObj.setOrden(this.getOrden());
		if(this.visibleNull) newObj.setNullVisible();
		else							newObj.setVisible(this.getVisible());
		if(this.observacionesNull) newObj.setNullObservaciones();
		else							newObj.setObservaciones(this.getObservaciones());
		if(this.flgBorrarPruebasLaaNull) newObj.setNullFlgBorrarPruebasLaa();
		else							newObj.setFlgBorrarPruebasLaa(this.getFlgBorrarPruebasLaa());
		if(this.flgBloqueoLaaNull) newObj.setNullFlgBloqueoLaa();
		else							newObj.setFlgBloqueoLaa(this.getFlgBloqueoLaa());
		if(this.flgBloqueoLaaPruebasNull) newObj.setNullFlgBloqueoLaaPruebas();
		else							newObj.setFlgBloqueoLaaPruebas(this.getFlgBloqueoLaaPruebas());
		if(this.flgBloqueoModPtNull) newObj.setNullFlgBloqueoModPt();
		else							newObj.setFlgBloqueoModPt(this.getFlgBloqueoModPt());
		if(this.flgBloqueoModCymNull) newObj.setNullFlgBloqueoModCym();
		else							newObj.setFlgBloqueoModCym(this.getFlgBloqueoModCym());
		if(this.codImpresionNull) newObj.setNullCodImpresion();
		else							newObj.setCodImpresion(this.getCodImpresion());
		return newObj;
	}

	/**
	 * Clears every modified flag so the next update writes only columns changed after this point.
	 * It is called after a successful insert, insertAll or update and after loading a row.
	 */
	protected void resetModifiedFlags()
	{
		this.idFirmasConfigModified=false;
		this.createDateModified=false;
		this.updateDateModified=false;
		this.updateProgramModified=false;
		this.updateUserModified=false;
		this.optimistLockModified=false;
		this.idSecuencialElementosModified=false;
		this.idSeccionModified=false;
		this.descripcionModified=false;
		this.idFirmasTipoUsuModified=false;
		this.ordenModified=false;
		this.visibleModified=false;
		this.observacionesModified=false;
		this.flgBorrarPruebasLaaModified=false;
		this.flgBloqueoLaaModified=false;
		this.flgBloqueoLaaPruebasModified=false;
		this.flgBloqueoModPtModified=false;
		this.flgBloqueoModCymModified=false;
		this.codImpresionModified=false;
	}

	/**
	 * Raises every modified flag; delete() uses it so that a later insert of the same object
	 * writes every column again.
	 */
	protected void setModifiedFlags()
	{
		this.idFirmasConfigModified=true;
		this.createDateModified=true;
		this.updateDateModified=true;
		this.updateProgramModified=true;
		this.updateUserModified=true;
		this.optimistLockModified=true;
		this.idSecuencialElementosModified=true;
		this.idSeccionModified=true;
		this.descripcionModified=true;
		this.idFirmasTipoUsuModified=true;
		this.ordenModified=true;
		this.visibleModified=true;
		this.observacionesModified=true;
		this.flgBorrarPruebasLaaModified=true;
		this.flgBloqueoLaaModified=true;
		this.flgBloqueoLaaPruebasModified=true;
		this.flgBloqueoModPtModified=true;
		this.flgBloqueoModCymModified=true;
		this.codImpresionModified=true;
	}

	/**
	 * Inserts a row with only the modified columns plus OPTIMIST_LOCK, leaving the others to
	 * database defaults. It builds the column and placeholder lists in one pass and binds the
	 * values in a second pass that must follow the same order.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		int iIndex;
		char cFirstTime;
		StringBuffer strSentence;
		// The capacities 330 and 57 are only initial buffer sizes; StringBuffer grows if more is
		// appended.
		StringBuffer strColumns=new StringBuffer(330);
		StringBuffer strValues=new StringBuffer(57);
		// cFirstTime is a space before the first column and a comma afterwards. With only
		// DESCRIPCION modified the lists become ' "DESCRIPCION","OPTIMIST_LOCK"' and ' ?,?'.
		cFirstTime=' ';
		// Each block adds a quoted column name and one placeholder only when that column's
		// modified flag is set. The modified flag decides this, not the null flag, so a modified
		// NULL still gets a placeholder.
		if(this.idFirmasConfigModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_FIRMAS_CONFIG");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.idSecuencialElementosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.idSeccionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_SECCION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.descripcionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DESCRIPCION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.idFirmasTipoUsuModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_FIRMAS_TIPO_USU");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.ordenModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ORDEN");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.visibleModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("VISIBLE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.observacionesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OBSERVACIONES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.flgBorrarPruebasLaaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FLG_BORRAR_PRUEBAS_LAA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.flgBloqueoLaaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FLG_BLOQUEO_LAA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.flgBloqueoLaaPruebasModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FLG_BLOQUEO_LAA_PRUEBAS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.flgBloqueoModPtModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FLG_BLOQUEO_MOD_PT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.flgBloqueoModCymModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FLG_BLOQUEO_MOD_CYM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.codImpresionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_IMPRESION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		// OPTIMIST_LOCK is appended whether or not it was modified, so the statement always has at
		// least one column even when nothing else changed.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		// 49 is the length of the fixed text around the lists: 38 for the opening, 10 for ")
		// VALUES (" and 1 for the closing parenthesis.
		strSentence=new StringBuffer(49+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_FIRMAS_CONFIG(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps=null;
		// JDBC parameters start at 1. iIndex advances only inside blocks that added a placeholder,
		// which keeps each value on its own question mark.
		iIndex=1;
		try
		{
			ps=_connection.prepareStatement(strSentence.toString());
			// These checks repeat the order of the column pass above; adding, removing or
			// reordering a column in one pass but not the other would bind values to the wrong
			// columns.
			if(this.idFirmasConfigModified)
			{
				if(this.idFirmasConfigNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, this.idFirmasConfig);
				iIndex++;
			}
			if(this.createDateModified)
			{
				// A NULL date is bound with Types.DATE and a present one as a Timestamp built from
				// its milliseconds.
				if(this.createDateNull) ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
				iIndex++;
			}
			if(this.updateDateModified)
			{
				if(this.updateDateNull) ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
				iIndex++;
			}
			if(this.updateProgramModified)
			{
				if(this.updateProgramNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}
			if(this.updateUserModified)
			{
				if(this.updateUserNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex, this.updateUser);
				iIndex++;
			}
			if(this.idSecuencialElementosModified)
			{
				if(this.idSecuencialElementosNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, this.idSecuencialElementos);
				iIndex++;
			}
			if(this.idSeccionModified)
			{
				if(this.idSeccionNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, this.idSeccion);
				iIndex++;
			}
			if(this.descripcionModified)
			{
				if(this.descripcionNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex, this.descripcion);
				iIndex++;
			}
			if(this.idFirmasTipoUsuModified)
			{
				if(this.idFirmasTipoUsuNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, this.idFirmasTipoUsu);
				iIndex++;
			}
			if(this.ordenModified)
			{
				if(this.ordenNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, this.orden);
				iIndex++;
			}
			if(this.visibleModified)
			{
				// Booleans become the integers 1 and 0, and a NULL flag is bound as NUMERIC.
				if(this.visibleNull) ps.setNull(iIndex,Types.NUMERIC);
				else if(this.visible) ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
				iIndex++;
			}
			if(this.observacionesModified)
			{
				if(this.observacionesNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex, this.observaciones);
				iIndex++;
			}
			if(this.flgBorrarPruebasLaaModified)
			{
				if(this.flgBorrarPruebasLaaNull) ps.setNull(iIndex,Types.NUMERIC);
				else if(this.flgBorrarPruebasLaa) ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
				iIndex++;
			}
			if(this.flgBloqueoLaaModified)
			{
				if(this.flgBloqueoLaaNull) ps.setNull(iIndex,Types.NUMERIC);
				else if(this.flgBloqueoLaa) ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
				iIndex++;
			}
			if(this.flgBloqueoLaaPruebasModified)
			{
				if(this.flgBloqueoLaaPruebasNull) ps.setNull(iIndex,Types.NUMERIC);
				else if(this.flgBloqueoLaaPruebas) ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
				iIndex++;
			}
			if(this.flgBloqueoModPtModified)
			{
				if(this.flgBloqueoModPtNull) ps.setNull(iIndex,Types.NUMERIC);
				else if(this.flgBloqueoModPt) ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
				iIndex++;
			}
			if(this.flgBloqueoModCymModified)
			{
				if(this.flgBloqueoModCymNull) ps.setNull(iIndex,Types.NUMERIC);
				else if(this.flgBloqueoModCym) ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
				iIndex++;
			}
			if(this.codImpresionModified)
			{
				if(this.codImpresionNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex, this.codImpresion);
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK, and a new row always starts at version
			// 1.
			ps.setLong(iIndex, 1);
			// The object's lock becomes 1 before executeUpdate runs, so it already holds 1 if the
			// statement then throws.
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			// The statement is closed whether execution succeeded or threw.
			if(ps!=null) ps.close(); 
		}
		// Reached only when executeUpdate returned normally; after an exception the modified flags
		// stay raised, so a retry writes the same columns.
		this.resetModifiedFlags();
		return true; 
	} 

	/**
	 * Inserts a row writing all 19 columns from the fixed SQL_INSERT_ALL text, ignoring the
	 * modified flags. Unset columns are written as explicit NULL instead of being left to
	 * defaults.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		int iIndex;
		PreparedStatement ps=null;
		iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			// Values are bound in exactly the column order of SQL_INSERT_ALL; each null flag
			// selects setNull with the column's SQL type.
			if(this.idFirmasConfigNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, this.idFirmasConfig);
			iIndex++;
			if(this.createDateNull) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
			iIndex++;
			if(this.updateDateNull) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
			iIndex++;
			if(this.updateProgramNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex, this.updateProgram);
			iIndex++;
			if(this.updateUserNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex, this.updateUser);
			iIndex++;
			if(this.idSecuencialElementosNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, this.idSecuencialElementos);
			iIndex++;
			if(this.idSeccionNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, this.idSeccion);
			iIndex++;
			if(this.descripcionNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex, this.descripcion);
			iIndex++;
			if(this.idFirmasTipoUsuNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, this.idFirmasTipoUsu);
			iIndex++;
			if(this.ordenNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, this.orden);
			iIndex++;
			// Booleans are written as 1 or 0 through a conditional expression, and a NULL flag is
			// written as NUMERIC.
			if(this.visibleNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setInt(iIndex, (this.visible) ?1:0);
			iIndex++;
			if(this.observacionesNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex, this.observaciones);
			iIndex++;
			if(this.flgBorrarPruebasLaaNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setInt(iIndex, (this.flgBorrarPruebasLaa) ? 1:0);
			iIndex++;
			if(this.flgBloqueoLaaNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setInt(iIndex, (this.flgBloqueoLaa) ? 1:0);
			iIndex++;
			if(this.flgBloqueoLaaPruebasNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setInt(iIndex, (this.flgBloqueoLaaPruebas) ? 1:0);
			iIndex++;
			if(this.flgBloqueoModPtNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setInt(iIndex, (this.flgBloqueoModPt) ? 1:0);
			iIndex++;
			if(this.flgBloqueoModCymNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setInt(iIndex, (this.flgBloqueoModCym) ? 1:0);
			iIndex++;
			if(this.codImpresionNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex, this.codImpresion);
			iIndex++;
			// Placeholder 19 is OPTIMIST_LOCK, always 1 for a new row, and the object is set to
			// match.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null) ps.close(); 
		}
		// Modified flags are cleared only after a successful execution.
		this.resetModifiedFlags();
		return true; 
	} 

	/**
	 * Updates the row with this key and the current lock value, setting only the modified columns
	 * and moving the lock to its next value. It throws GcgcCorruptedRegisterException when no row
	 * matched and returns true otherwise.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		int iIndex;
		StringBuffer strSet=new StringBuffer(368);
		char cFirstTime;
		boolean hasColumnToUpdate;
		long lNextOptimistLock;
		StringBuffer strSentence;
		cFirstTime=' ';
		hasColumnToUpdate=false;
		// Default next lock value; the real one is computed just before binding.
		lNextOptimistLock=1;
		// Each modified column adds "NAME=?" to the SET list; hasColumnToUpdate records that at
		// least one real column is present.
		if(this.idFirmasConfigModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_FIRMAS_CONFIG");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.idSecuencialElementosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.idSeccionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECCION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.descripcionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.idFirmasTipoUsuModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_FIRMAS_TIPO_USU");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.ordenModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ORDEN");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.visibleModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VISIBLE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.observacionesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("OBSERVACIONES");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.flgBorrarPruebasLaaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_BORRAR_PRUEBAS_LAA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.flgBloqueoLaaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_BLOQUEO_LAA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.flgBloqueoLaaPruebasModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_BLOQUEO_LAA_PRUEBAS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.flgBloqueoModPtModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_BLOQUEO_MOD_PT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.flgBloqueoModCymModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_BLOQUEO_MOD_CYM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.codImpresionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_IMPRESION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		// OPTIMIST_LOCK is always appended to SET but does not count toward hasColumnToUpdate, so
		// changing only the lock field through its setter still results in no statement.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With no modified column, no SQL runs; the method returns true and leaves the lock value
		// and flags as they were.
		if(hasColumnToUpdate)
		{
			// 82 is the length of the fixed text: 37 for "UPDATE ... SET " plus 45 for the WHERE
			// clause.
			strSentence=new StringBuffer(82+strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_FIRMAS_CONFIG SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_FIRMAS_CONFIG=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			iIndex=1;
			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				// Binding follows the same column order as the SET list built above, so both
				// sequences must stay in step.
				if(this.idFirmasConfigModified)
				{
					if(this.idFirmasConfigNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.idFirmasConfig);
					iIndex++;
				}
				if(this.createDateModified)
				{
					if(this.createDateNull) psUpdate.setNull(iIndex, Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
					iIndex++;
				}
				if(this.updateDateModified)
				{
					if(this.updateDateNull) psUpdate.setNull(iIndex, Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
					iIndex++;
				}
				if(this.updateProgramModified)
				{
					if(this.updateProgramNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				if(this.updateUserModified)
				{
					if(this.updateUserNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if(this.idSecuencialElementosModified)
				{
					if(this.idSecuencialElementosNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.idSecuencialElementos);
					iIndex++;
				}
				if(this.idSeccionModified)
				{
					if(this.idSeccionNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.idSeccion);
					iIndex++;
				}
				if(this.descripcionModified)
				{
					if(this.descripcionNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, this.descripcion);
					iIndex++;
				}
				if(this.idFirmasTipoUsuModified)
				{
					if(this.idFirmasTipoUsuNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.idFirmasTipoUsu);
					iIndex++;
				}
				if(this.ordenModified)
				{
					if(this.ordenNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.orden);
					iIndex++;
				}
				if(this.visibleModified)
				{
					if(this.visibleNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else if(this.visible) psUpdate.setInt(iIndex,1);
					else psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if(this.observacionesModified)
				{
					if(this.observacionesNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, this.observaciones);
					iIndex++;
				}
				if(this.flgBorrarPruebasLaaModified)
				{
					if(this.flgBorrarPruebasLaaNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else if(this.flgBorrarPruebasLaa) psUpdate.setInt(iIndex,1);
					else psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if(this.flgBloqueoLaaModified)
				{
					if(this.flgBloqueoLaaNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else if(this.flgBloqueoLaa) psUpdate.setInt(iIndex,1);
					else psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if(this.flgBloqueoLaaPruebasModified)
				{
					if(this.flgBloqueoLaaPruebasNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else if(this.flgBloqueoLaaPruebas) psUpdate.setInt(iIndex,1);
					else psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if(this.flgBloqueoModPtModified)
				{
					if(this.flgBloqueoModPtNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else if(this.flgBloqueoModPt) psUpdate.setInt(iIndex,1);
					else psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if(this.flgBloqueoModCymModified)
				{
					if(this.flgBloqueoModCymNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else if(this.flgBloqueoModCym) psUpdate.setInt(iIndex,1);
					else psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if(this.codImpresionModified)
				{
					if(this.codImpresionNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, this.codImpresion);
					iIndex++;
				}
				// the optimistic lock counter cycles through 1..99
				if(this.optimistLock<99) lNextOptimistLock=this.optimistLock+1;
				else lNextOptimistLock=1;
				// Worked example: with a current lock of 42 the row gets 43 and the WHERE clause
				// requires 42; with 99 the row gets 1. A lock of 0 from a NULL column also leads
				// to 1.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				// The WHERE key is the field's current value. If ID_FIRMAS_CONFIG itself is
				// modified, the SET and the WHERE both use the new value.
				psUpdate.setLong(iIndex, this.idFirmasConfig);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means no row has this key with this lock value. The exception leaves
				// the object's lock and modified flags unchanged, because the lines after the
				// finally block are skipped.
				if(psUpdate.executeUpdate() == 0) 
					throw new GcgcCorruptedRegisterException("No rows updated in table "
																+"CENOPE_PTCC_FIRMAS_CONFIG");
			}
			finally
			{
				if(psUpdate!=null) psUpdate.close(); 
			}
			// The object now carries the version just written, so a following update or delete
			// matches the row again.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true; 
	} 

	/**
	 * Deletes the row with this key and lock value, throwing GcgcCorruptedRegisterException when
	 * none matched. Null flags are not consulted: a NULL key or lock is bound as 0.
	 */
	public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
	{
		int iIndex;
		PreparedStatement ps=null;
		iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_DELETE);
			// Key first, then lock, matching the two placeholders of SQL_DELETE.
			ps.setLong(iIndex, this.idFirmasConfig);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if(ps.executeUpdate()==0) 
				throw new GcgcCorruptedRegisterException("No rows updated in table "
															+"CENOPE_PTCC_FIRMAS_CONFIG");
		}
		finally
		{
			if(ps!=null) ps.close(); 
		}
		// After a successful delete every column is marked modified, so calling insert() on the
		// same object writes all its values again.
		this.setModifiedFlags();
		return true; 
	} 

	/**
	 * Loads the single row with the given key. It returns null when no row exists, and otherwise
	 * an object whose modified flags are all clear.
	 */
	public static CenopePtccFirmasConfig read(Connection _connection,
								long _idFirmasConfig)
	throws SQLException 
	{ 
		int 
			iIndex=0; 

		CenopePtccFirmasConfig 
			refCenopePtccFirmasConfig=new CenopePtccFirmasConfig(); 

		java.sql.PreparedStatement 
			ps=null; 
		iIndex=1; 
		ps=_connection.prepareStatement(SQL_READ); 
			ps.setLong(iIndex, _idFirmasConfig); 
			iIndex++; 

		ResultSet rs=ps.executeQuery(); 
		// Only the first row is read; since the lookup is by ID_FIRMAS_CONFIG, at most one row is
		// expected.
		if(rs.next())
			refCenopePtccFirmasConfig.loadResultSet(rs); 
		else
			refCenopePtccFirmasConfig=null; 
		ps.close(); 
		return refCenopePtccFirmasConfig; 
	} 

	/**
	 * Fills every field from the row the ResultSet is currently on; the caller must already have
	 * moved the cursor with next(). Columns are fetched by name, so the query must include all of
	 * them.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idFirmasConfig=_rs.getLong("ID_FIRMAS_CONFIG"); 
		this.idFirmasConfigNull=_rs.wasNull();
		// getDate is called twice for a non-null date. wasNull reports on the latest call, which
		// reads the same column, so the flag is still correct.
		if(_rs.getDate("CREATE_DATE")!=null)
			this.createDate=new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else this.createDate=null;
		this.createDateNull=_rs.wasNull();
		if(_rs.getDate("UPDATE_DATE")!=null)
			this.updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else this.updateDate=null;
		this.updateDateNull=_rs.wasNull();
		this.updateProgram=_rs.getString("UPDATE_PROGRAM"); 
		this.updateProgramNull=_rs.wasNull();
		this.updateUser=_rs.getString("UPDATE_USER"); 
		this.updateUserNull=_rs.wasNull();
		// The lock value read here is what update and delete later compare against; a NULL lock
		// loads as 0.
		this.optimistLock=_rs.getLong("OPTIMIST_LOCK"); 
		this.optimistLockNull=_rs.wasNull();
		this.idSecuencialElementos=_rs.getLong("ID_SECUENCIAL_ELEMENTOS"); 
		this.idSecuencialElementosNull=_rs.wasNull();
		this.idSeccion=_rs.getLong("ID_SECCION"); 
		this.idSeccionNull=_rs.wasNull();
		this.descripcion=_rs.getString("DESCRIPCION"); 
		this.descripcionNull=_rs.wasNull();
		this.idFirmasTipoUsu=_rs.getLong("ID_FIRMAS_TIPO_USU"); 
		this.idFirmasTipoUsuNull=_rs.wasNull();
		this.orden=_rs.getLong("ORDEN"); 
		this.ordenNull=_rs.wasNull();
		// Flags stored as numbers are converted by getBoolean, so 1 comes back true and 0 false,
		// and wasNull keeps NULL separate.
		this.visible=_rs.getBoolean("VISIBLE"); 
		this.visibleNull=_rs.wasNull();
		this.observaciones=_rs.getString("OBSERVACIONES"); 
		this.observacionesNull=_rs.wasNull();
		this.flgBorrarPruebasLaa=_rs.getBoolean("FLG_BORRAR_PRUEBAS_LAA"); 
		this.flgBorrarPruebasLaaNull=_rs.wasNull();
		this.flgBloqueoLaa=_rs.getBoolean("FLG_BLOQUEO_LAA"); 
		this.flgBloqueoLaaNull=_rs.wasNull();
		this.flgBloqueoLaaPruebas=_rs.getBoolean("FLG_BLOQUEO_LAA_PRUEBAS"); 
		this.flgBloqueoLaaPruebasNull=_rs.wasNull();
		this.flgBloqueoModPt=_rs.getBoolean("FLG_BLOQUEO_MOD_PT"); 
		this.flgBloqueoModPtNull=_rs.wasNull();
		this.flgBloqueoModCym=_rs.getBoolean("FLG_BLOQUEO_MOD_CYM"); 
		this.flgBloqueoModCymNull=_rs.wasNull();
		this.codImpresion=_rs.getString("COD_IMPRESION"); 
		this.codImpresionNull=_rs.wasNull();
		// A freshly loaded object has no pending changes, so an immediate update() runs no
		// statement.
		this.resetModifiedFlags();
	}

	/**
	 * Returns a raw Vector with one loaded object per matching row, all read into memory at once.
	 * _where and _sort are inserted verbatim after WHERE and ORDER BY, so they must be complete
	 * SQL fragments.
	 */
	public static java.util.Vector search( Connection _connection, 
									String _where, 
									String _sort ) 
	throws SQLException
	{
		java.sql.ResultSet ls_rs;
		String query="SELECT * FROM CENOPE_PTCC_FIRMAS_CONFIG ";
		// A null, empty or whitespace-only _where leaves out the WHERE clause and selects every
		// row.
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";
		// Without a sort text the row order is whatever the database returns.
		if(_sort!=null && _sort.trim().length()>0)
			query+=" ORDER BY "+_sort+" ";
		java.sql.Statement myStatement=_connection.createStatement();
		ls_rs=myStatement.executeQuery(query);
		java.util.Vector myCenopePtccFirmasConfiges=new java.util.Vector();
		// Each row becomes a new object through loadResultSet, so every element starts with clear
		// modified flags.
		while (ls_rs.next())
		{
			CenopePtccFirmasConfig myCenopePtccFirmasConfig=new CenopePtccFirmasConfig();
			myCenopePtccFirmasConfig.loadResultSet(ls_rs);
			myCenopePtccFirmasConfiges.addElement(myCenopePtccFirmasConfig);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccFirmasConfiges;
	}

	/**
	 * Same query as search, but the rows are turned into objects one at a time by SQLIterator. The
	 * statement and result set stay open until the caller calls close() on the returned iterator.
	 */
	public static isf.persistence.ISQLIterator searchIterator( Connection _connection, 
									String _where, 
									String _sort ) 
	throws SQLException
	{
		java.sql.ResultSet ls_rs;
		String query="SELECT * FROM CENOPE_PTCC_FIRMAS_CONFIG ";
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";
		if(_sort!=null && _sort.trim().length()>0)
			query+=" ORDER BY "+_sort+" ";
		java.sql.Statement myStatement=_connection.createStatement();
		ls_rs=myStatement.executeQuery(query);
		// The iterator's constructor already moves to the first row, so a query error or an empty
		// result is known before this returns.
		isf.persistence.ISQLIterator itCenopePtccFirmasConfiges=new SQLIterator(ls_rs);
		return itCenopePtccFirmasConfiges;
	}

	/**
	 * Counts the rows matching _where, or all rows when it is null or blank; _where is inserted
	 * verbatim.
	 */
	public static long countByCriteria( Connection _connection, 
									String _where ) 
	throws SQLException
	{
		java.sql.ResultSet ls_rs;
		String query="SELECT COUNT(*) AS RECORD_COUNT"
					 +" FROM CENOPE_PTCC_FIRMAS_CONFIG ";
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";
		java.sql.Statement myStatement=_connection.createStatement();
		ls_rs=myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so next() is called without checking its result.
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close(); 
		return ll_recordCount;
	}

	/**
	 * Runs SUM on the named column for the matching rows. The column name and condition are
	 * inserted verbatim into the query text.
	 */
	private static double sumByCriteria( Connection _connection, 
									String _where, 
									String _columnName ) 
	throws SQLException
	{
		java.sql.ResultSet ls_rs;

		String query="SELECT SUM("+_columnName+") AS SUMATORY"
					 +" FROM CENOPE_PTCC_FIRMAS_CONFIG ";
					 
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";
					 
		java.sql.Statement myStatement=_connection.createStatement();
		ls_rs=myStatement.executeQuery(query);
		ls_rs.next();

		// SUM over no rows is SQL NULL, and getDouble turns that into 0.0, so an empty match and a
		// true zero look the same.
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close(); 
		return ld_sumatory;
	}

	/**
	 * Runs the named aggregate (MAX or MIN from the wrappers below) on one column and normalises
	 * the driver's result type.
	 */
	private static Object functionByCriteria( Connection _connection, 
									String _where, 
									String _columnName,
									String _function ) 
	throws SQLException
	{
		java.sql.ResultSet ls_rs;

		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION"
					 +" FROM CENOPE_PTCC_FIRMAS_CONFIG ";
					 
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";
					 
		java.sql.Statement myStatement=_connection.createStatement();
		ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		// If no row comes back the result stays null; a SQL NULL aggregate also yields null
		// through getObject.
		if(ls_rs.next())
		{
			obj_result=ls_rs.getObject("CALCULATION");
			// Numeric results arriving as BigDecimal are turned into Double, which can lose
			// precision on very large or long decimal values.
			if(obj_result instanceof BigDecimal)
			{
				obj_result=new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if(obj_result instanceof Timestamp)
			{
				// Timestamps become java.sql.Date built from the same milliseconds; other types
				// are returned as the driver produced them.
				obj_result=new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close(); 
		return obj_result;
	}

	/**
	 * Largest value of any named column among matching rows; the type of the result depends on the
	 * column, as normalised above.
	 */
	public static Object maxByCriteria( Connection _connection, 
									String _where, 
									String _columnName )
	throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	 * Smallest value of the named column among matching rows, with the same type rules as
	 * maxByCriteria.
	 */
	public static Object minByCriteria( Connection _connection, 
									String _where, 
									String _columnName )
	throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Iterator over an open result set that reads one row ahead, so hasNext needs no database
	 * call. It owns the result set and its statement, and releases both in close().
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator 
	{ 
		ResultSet 
			rs; 

		boolean 
			ne;

		/**
		 * Moves to the first row straight away and remembers whether one exists in ne.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs=_rs;
			this.ne=rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException
		{
			return this.ne;
		}

		/**
		 * Loads the current row, then advances. With two rows: the constructor sets ne true, the
		 * first next() returns row 1 and ne stays true, the second returns row 2 and sets ne
		 * false, and a third throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if(this.hasNext())
			{
				CenopePtccFirmasConfig
					myCenopePtccFirmasConfig;
				myCenopePtccFirmasConfig=new CenopePtccFirmasConfig();
				myCenopePtccFirmasConfig.loadResultSet(this.rs);
				this.ne=rs.next();
				return myCenopePtccFirmasConfig;
			}
			else throw new java.util.NoSuchElementException();
		}

		@Override
		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, because a closed ResultSet
			// no longer answers getStatement.
			java.sql.Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

	/**
	 * Assigns a new key from the CENOPE_SEQ_PTCC_FIRMAS_CONFIG sequence through the default
	 * generator, using the given connection. Going through the setter marks the key modified and
	 * non-null, so the next insert writes it.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		this.setIdFirmasConfig(SequenceGeneratorManager.getInstance()
									.getDefaultGenerator()
									.getSequence("CENOPE_SEQ_PTCC_FIRMAS_CONFIG",
												 this.getClass().getName(),
												 _connection)
							   );
	}

	/**
	 * Same as newId(Connection) but borrows a connection from the shared Pool for the duration of
	 * the call.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally
		{
			// The borrowed connection goes back to the pool even when getting the sequence value
			// throws.
			if(conn!=null) refPool.freeConnection(conn);
		}
	}
}
