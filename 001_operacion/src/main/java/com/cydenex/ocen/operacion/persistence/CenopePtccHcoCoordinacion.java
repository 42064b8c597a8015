/*
 * Maps one row of table CENOPE_PTCC_HCO_COORDINACION to a Java object and runs its SQL: insert,
 * update, delete, read by key, search, count and aggregates. Each column has three fields: the
 * value, a Null flag and a Modified flag. Setters change these flags. insert and update then build
 * their column lists only from the flags, and loadResultSet fills all three from a query row. An
 * OPTIMIST_LOCK counter is written on every insert and update and checked by update and delete, so
 * a stale copy of a row fails instead of overwriting newer data. Static search methods return
 * either a fully loaded Vector or a lazy SQLIterator that the caller must close.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CenopePtccHcoCoordinacion
{

	/**
	 * Fixed statement used by insertAll. It has 22 placeholders, and their order is the exact
	 * order in which insertAll binds values. OPTIMIST_LOCK comes last. If a column is added or
	 * moved here, the binding sequence in insertAll must change the same way.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_COORDINACION(ID_HCO_COORD,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_HCO_PERM_TRABAJO,ID_PERM_TRABAJO,COORD_CCAT,JEFE_TURNO_CCAT,FECHA_COMUNIC_CCAT,COORD_CCR,JEFE_TURNO_CCR,FECHA_COORD,INSTALACION,OPER_SUBEST,OTRA_UNIDAD,OTRA_EMPRESA,MOD_ESQUEMA,ANULA_REENGANC,COORD_CGE,FECHA_COMUN_CGE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The delete matches on both the key and the lock value. A row that another writer has already
	 * updated since this object was loaded no longer matches, so delete reports zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_COORDINACION WHERE ID_HCO_COORD=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column by key; loadResultSet then reads them by name, so column order in the
	 * table does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_COORDINACION WHERE ID_HCO_COORD=?";

	/**
	 * Each column uses the same three fields: the value, a Null flag that starts true so an
	 * untouched field reads as SQL NULL, and a Modified flag that starts false. insert and update
	 * only include columns whose Modified flag is true.
	 */
	private long idHcoCoord;
	private boolean idHcoCoordNull = true;
	private boolean idHcoCoordModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private java.sql.Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private java.sql.Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	/**
	 * Row version counter. insert and update write OPTIMIST_LOCK whether or not this field's
	 * Modified flag is set, and update and delete compare against it in their WHERE clause.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idHcoPermTrabajo;
	private boolean idHcoPermTrabajoNull = true;
	private boolean idHcoPermTrabajoModified = false;
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;
	/**
	 * Boolean columns go to the database as integer 1 or 0, and are read back with
	 * ResultSet.getBoolean.
	 */
	private boolean coordCcat;
	private boolean coordCcatNull = true;
	private boolean coordCcatModified = false;
	private String jefeTurnoCcat;
	private boolean jefeTurnoCcatNull = true;
	private boolean jefeTurnoCcatModified = false;
	/**
	 * Date columns are held as java.sql.Date but bound as Timestamp built from the same
	 * millisecond value when written.
	 */
	private java.sql.Date fechaComunicCcat;
	private boolean fechaComunicCcatNull = true;
	private boolean fechaComunicCcatModified = false;
	private boolean coordCcr;
	private boolean coordCcrNull = true;
	private boolean coordCcrModified = false;
	private String jefeTurnoCcr;
	private boolean jefeTurnoCcrNull = true;
	private boolean jefeTurnoCcrModified = false;
	private java.sql.Date fechaCoord;
	private boolean fechaCoordNull = true;
	private boolean fechaCoordModified = false;
	private String instalacion;
	private boolean instalacionNull = true;
	private boolean instalacionModified = false;
	private boolean operSubest;
	private boolean operSubestNull = true;
	private boolean operSubestModified = false;
	private boolean otraUnidad;
	private boolean otraUnidadNull = true;
	private boolean otraUnidadModified = false;
	private boolean otraEmpresa;
	private boolean otraEmpresaNull = true;
	private boolean otraEmpresaModified = false;
	private boolean modEsquema;
	private boolean modEsquemaNull = true;
	private boolean modEsquemaModified = false;
	private boolean anulaReenganc;
	private boolean anulaReengancNull = true;
	private boolean anulaReengancModified = false;
	private boolean coordCge;
	private boolean coordCgeNull = true;
	private boolean coordCgeModified = false;
	private java.sql.Date fechaComunCge;
	private boolean fechaComunCgeNull = true;
	private boolean fechaComunCgeModified = false;

	/**
	 * Returns 0 when the column is NULL; call isNullIdHcoCoord to tell NULL from a real 0.
	 */
	public long getIdHcoCoord()
	{
		return (idHcoCoord);
	}

	/**
	 * Marks the column modified, so the next insert or update writes it. Calling this on a loaded
	 * object changes the key used by update's WHERE clause too.
	 */
	public void setIdHcoCoord(long _idHcoCoord)
	{
		idHcoCoord = _idHcoCoord;
		idHcoCoordModified = true;
		idHcoCoordNull = false;
	}

	/**
	 * Sets the value to 0 and Null to true. Modified stays true, so insert and update write an
	 * explicit SQL NULL rather than skipping the column.
	 */
	public void setNullIdHcoCoord()
	{
		idHcoCoord = 0;
		idHcoCoordModified = true;
		idHcoCoordNull = true;
	}

	/**
	 * Sums ID_HCO_COORD over rows matching the raw _where fragment; see sumByCriteria for the
	 * empty-result value.
	 */
	public static double sumIdHcoCoord(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "ID_HCO_COORD"));
	}

	public boolean isNullIdHcoCoord()
	{
		return (idHcoCoordNull);
	}

	/**
	 * Returns an empty string both for a real NULL and for the literal text "null", so callers
	 * cannot tell those apart from "" here. isNullUpdateProgram still reflects the stored state.
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null)
			return ("");

		if (updateProgram.equals("null"))
			return ("");

		return (updateProgram);
	}

	/**
	 * Passing null is accepted. It sets the Null flag, and because Modified is also set, the next
	 * write stores SQL NULL.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null) ? true : false;
	}

	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram()
	{
		return (updateProgramNull);
	}

	public String getUpdateUser()
	{
		if (updateUser == null)
			return ("");

		if (updateUser.equals("null"))
			return ("");

		return (updateUser);
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null) ? true : false;
	}

	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser()
	{
		return (updateUserNull);
	}

	/**
	 * Unlike the String getters, returns null directly when the column is NULL.
	 */
	public java.sql.Timestamp getCreateDateTs()
	{
		return (createDateTs);
	}

	public void setCreateDateTs(java.sql.Timestamp _createDateTs)
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null) ? true : false;
	}

	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	public boolean isNullCreateDateTs()
	{
		return (createDateTsNull);
	}

	public java.sql.Timestamp getUpdateDateTs()
	{
		return (updateDateTs);
	}

	public void setUpdateDateTs(java.sql.Timestamp _updateDateTs)
	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null) ? true : false;
	}

	public void setNullUpdateDateTs()
	{
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs()
	{
		return (updateDateTsNull);
	}

	/**
	 * After a successful insert this is 1, and each successful update advances it as described in
	 * update.
	 */
	public long getOptimistLock()
	{
		return (optimistLock);
	}

	/**
	 * Setting the lock by hand changes which row version update and delete expect to find.
	 * optimistLockModified is not consulted by insert or update.
	 */
	public void setOptimistLock(long _optimistLock)
	{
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
	 * Sums the lock column over matching rows; the values are version counters, not quantities.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
	}

	public boolean isNullOptimistLock()
	{
		return (optimistLockNull);
	}

	public long getIdHcoPermTrabajo()
	{
		return (idHcoPermTrabajo);
	}

	public void setIdHcoPermTrabajo(long _idHcoPermTrabajo)
	{
		idHcoPermTrabajo = _idHcoPermTrabajo;
		idHcoPermTrabajoModified = true;
		idHcoPermTrabajoNull = false;
	}

	public void setNullIdHcoPermTrabajo()
	{
		idHcoPermTrabajo = 0;
		idHcoPermTrabajoModified = true;
		idHcoPermTrabajoNull = true;
	}

	public static double sumIdHcoPermTrabajo(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "ID_HCO_PERM_TRABAJO"));
	}

	public boolean isNullIdHcoPermTrabajo()
	{
		return (idHcoPermTrabajoNull);
	}

	public long getIdPermTrabajo()
	{
		return (idPermTrabajo);
	}

	public void setIdPermTrabajo(long _idPermTrabajo)
	{
		idPermTrabajo = _idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}

	public void setNullIdPermTrabajo()
	{
		idPermTrabajo = 0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}

	public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "ID_PERM_TRABAJO"));
	}

	public boolean isNullIdPermTrabajo()
	{
		return (idPermTrabajoNull);
	}

	/**
	 * Returns false when the column is NULL, so use isNullCoordCcat to tell NULL from a stored 0.
	 */
	public boolean getCoordCcat()
	{
		return (coordCcat);
	}

	public void setCoordCcat(boolean _coordCcat)
	{
		coordCcat = _coordCcat;
		coordCcatModified = true;
		coordCcatNull = false;
	}

	public void setNullCoordCcat()
	{
		coordCcat = false;
		coordCcatModified = true;
		coordCcatNull = true;
	}

	/**
	 * Because the column holds 1 or 0, the sum counts true rows. For example, rows with 1, 0, 1
	 * and NULL sum to 2.0.
	 */
	public static double sumCoordCcat(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "COORD_CCAT"));
	}

	public boolean isNullCoordCcat()
	{
		return (coordCcatNull);
	}

	/**
	 * Same NULL and "null" to empty-string rule as getUpdateProgram.
	 */
	public String getJefeTurnoCcat()
	{
		if (jefeTurnoCcat == null)
			return ("");

		if (jefeTurnoCcat.equals("null"))
			return ("");

		return (jefeTurnoCcat);
	}

	public void setJefeTurnoCcat(String _jefeTurnoCcat)
	{
		jefeTurnoCcat = _jefeTurnoCcat;
		jefeTurnoCcatModified = true;
		jefeTurnoCcatNull = (jefeTurnoCcat == null) ? true : false;
	}

	public void setNullJefeTurnoCcat()
	{
		jefeTurnoCcat = null;
		jefeTurnoCcatModified = true;
		jefeTurnoCcatNull = true;
	}

	public boolean isNullJefeTurnoCcat()
	{
		return (jefeTurnoCcatNull);
	}

	public java.sql.Date getFechaComunicCcat()
	{
		return (fechaComunicCcat);
	}

	/**
	 * Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime instead of the argument
	 * itself. The Null flag is computed from that result, not from the argument.
	 */
	public void setFechaComunicCcat(java.sql.Date _fechaComunicCcat)
	{
		fechaComunicCcat = SQLLanguageHelper.simpleDateWithoutTime(_fechaComunicCcat);
		fechaComunicCcatModified = true;
		fechaComunicCcatNull = (fechaComunicCcat == null) ? true : false;
	}

	/**
	 * Stores the argument unchanged, without the helper call. copy uses this variant so the date
	 * moves across exactly as held.
	 */
	public void setFechaComunicCcatExtended(java.sql.Date _fechaComunicCcat)
	{
		fechaComunicCcat = _fechaComunicCcat;
		fechaComunicCcatModified = true;
		fechaComunicCcatNull = (fechaComunicCcat == null) ? true : false;
	}

	public void setNullFechaComunicCcat()
	{
		fechaComunicCcat = null;
		fechaComunicCcatModified = true;
		fechaComunicCcatNull = true;
	}

	public boolean isNullFechaComunicCcat()
	{
		return (fechaComunicCcatNull);
	}

	public boolean getCoordCcr()
	{
		return (coordCcr);
	}

	public void setCoordCcr(boolean _coordCcr)
	{
		coordCcr = _coordCcr;
		coordCcrModified = true;
		coordCcrNull = false;
	}

	public void setNullCoordCcr()
	{
		coordCcr = false;
		coordCcrModified = true;
		coordCcrNull = true;
	}

	public static double sumCoordCcr(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "COORD_CCR"));
	}

	public boolean isNullCoordCcr()
	{
		return (coordCcrNull);
	}

	public String getJefeTurnoCcr()
	{
		if (jefeTurnoCcr == null)
			return ("");

		if (jefeTurnoCcr.equals("null"))
			return ("");

		return (jefeTurnoCcr);
	}

	public void setJefeTurnoCcr(String _jefeTurnoCcr)
	{
		jefeTurnoCcr = _jefeTurnoCcr;
		jefeTurnoCcrModified = true;
		jefeTurnoCcrNull = (jefeTurnoCcr == null) ? true : false;
	}

	public void setNullJefeTurnoCcr()
	{
		jefeTurnoCcr = null;
		jefeTurnoCcrModified = true;
		jefeTurnoCcrNull = true;
	}

	public boolean isNullJefeTurnoCcr()
	{
		return (jefeTurnoCcrNull);
	}

	public java.sql.Date getFechaCoord()
	{
		return (fechaCoord);
	}

	/**
	 * Same helper-based storing as setFechaComunicCcat.
	 */
	public void setFechaCoord(java.sql.Date _fechaCoord)
	{
		fechaCoord = SQLLanguageHelper.simpleDateWithoutTime(_fechaCoord);
		fechaCoordModified = true;
		fechaCoordNull = (fechaCoord == null) ? true : false;
	}

	/**
	 * Unchanged-value variant, used by copy.
	 */
	public void setFechaCoordExtended(java.sql.Date _fechaCoord)
	{
		fechaCoord = _fechaCoord;
		fechaCoordModified = true;
		fechaCoordNull = (fechaCoord == null) ? true : false;
	}

	public void setNullFechaCoord()
	{
		fechaCoord = null;
		fechaCoordModified = true;
		fechaCoordNull = true;
	}

	public boolean isNullFechaCoord()
	{
		return (fechaCoordNull);
	}

	public String getInstalacion()
	{
		if (instalacion == null)
			return ("");

		if (instalacion.equals("null"))
			return ("");

		return (instalacion);
	}

	public void setInstalacion(String _instalacion)
	{
		instalacion = _instalacion;
		instalacionModified = true;
		instalacionNull = (instalacion == null) ? true : false;
	}

	public void setNullInstalacion()
	{
		instalacion = null;
		instalacionModified = true;
		instalacionNull = true;
	}

	public boolean isNullInstalacion()
	{
		return (instalacionNull);
	}

	public boolean getOperSubest()
	{
		return (operSubest);
	}

	public void setOperSubest(boolean _operSubest)
	{
		operSubest = _operSubest;
		operSubestModified = true;
		operSubestNull = false;
	}

	public void setNullOperSubest()
	{
		operSubest = false;
		operSubestModified = true;
		operSubestNull = true;
	}

	public static double sumOperSubest(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "OPER_SUBEST"));
	}

	public boolean isNullOperSubest()
	{
		return (operSubestNull);
	}

	public boolean getOtraUnidad()
	{
		return (otraUnidad);
	}

	public void setOtraUnidad(boolean _otraUnidad)
	{
		otraUnidad = _otraUnidad;
		otraUnidadModified = true;
		otraUnidadNull = false;
	}

	public void setNullOtraUnidad()
	{
		otraUnidad = false;
		otraUnidadModified = true;
		otraUnidadNull = true;
	}

	public static double sumOtraUnidad(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "OTRA_UNIDAD"));
	}

	public boolean isNullOtraUnidad()
	{
		return (otraUnidadNull);
	}

	public boolean getOtraEmpresa()
	{
		return (otraEmpresa);
	}

	public void setOtraEmpresa(boolean _otraEmpresa)
	{
		otraEmpresa = _otraEmpresa;
		otraEmpresaModified = true;
		otraEmpresaNull = false;
	}

	public void setNullOtraEmpresa()
	{
		otraEmpresa = false;
		otraEmpresaModified = true;
		otraEmpresaNull = true;
	}

	public static double sumOtraEmpresa(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "OTRA_EMPRESA"));
	}

	public boolean isNullOtraEmpresa()
	{
		return (otraEmpresaNull);
	}

	public boolean getModEsquema()
	{
		return (modEsquema);
	}

	public void setModEsquema(boolean _modEsquema)
	{
		modEsquema = _modEsquema;
		modEsquemaModified = true;
		modEsquemaNull = false;
	}

	public void setNullModEsquema()
	{
		modEsquema = false;
		modEsquemaModified = true;
		modEsquemaNull = true;
	}

	public static double sumModEsquema(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "MOD_ESQUEMA"));
	}

	public boolean isNullModEsquema()
	{
		return (modEsquemaNull);
	}

	public boolean getAnulaReenganc()
	{
		return (anulaReenganc);
	}

	public void setAnulaReenganc(boolean _anulaReenganc)
	{
		anulaReenganc = _anulaReenganc;
		anulaReengancModified = true;
		anulaReengancNull = false;
	}

	public void setNullAnulaReenganc()
	{
		anulaReenganc = false;
		anulaReengancModified = true;
		anulaReengancNull = true;
	}

	public static double sumAnulaReenganc(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "ANULA_REENGANC"));
	}

	public boolean isNullAnulaReenganc()
	{
		return (anulaReengancNull);
	}

	public boolean getCoordCge()
	{
		return (coordCge);
	}

	public void setCoordCge(boolean _coordCge)
	{
		coordCge = _coordCge;
		coordCgeModified = true;
		coordCgeNull = false;
	}

	public void setNullCoordCge()
	{
		coordCge = false;
		coordCgeModified = true;
		coordCgeNull = true;
	}

	public static double sumCoordCge(Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria(_connection, _where, "COORD_CGE"));
	}

	public boolean isNullCoordCge()
	{
		return (coordCgeNull);
	}

	public java.sql.Date getFechaComunCge()
	{
		return (fechaComunCge);
	}

	/**
	 * Same helper-based storing as setFechaComunicCcat.
	 */
	public void setFechaComunCge(java.sql.Date _fechaComunCge)
	{
		fechaComunCge = SQLLanguageHelper.simpleDateWithoutTime(_fechaComunCge);
		fechaComunCgeModified = true;
		fechaComunCgeNull = (fechaComunCge == null) ? true : false;
	}

	/**
	 * Unchanged-value variant, used by copy.
	 */
	public void setFechaComunCgeExtended(java.sql.Date _fechaComunCge)
	{
		fechaComunCge = _fechaComunCge;
		fechaComunCgeModified = true;
		fechaComunCgeNull = (fechaComunCge == null) ? true : false;
	}

	public void setNullFechaComunCge()
	{
		fechaComunCge = null;
		fechaComunCgeModified = true;
		fechaComunCgeNull = true;
	}

	public boolean isNullFechaComunCge()
	{
		return (fechaComunCgeNull);
	}

	/**
	 * Builds a new object by calling a setter or setNull for every column. As a result, every
	 * Modified flag on the copy ends up true, whatever the flags on the source were. An insert of
	 * the copy therefore lists every column.
	 */
	public CenopePtccHcoCoordinacion copy()
	{
		CenopePtccHcoCoordinacion newObj = new CenopePtccHcoCoordinacion();
		if (idHcoCoordNull)
			newObj.setNullIdHcoCoord();
		else
			newObj.setIdHcoCoord(getIdHcoCoord());
		// String columns are copied through their getters. A stored literal "null" arrives in the
		// copy as an empty string with the Null flag false.
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (createDateTsNull)
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(getCreateDateTs());
		if (updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(getUpdateDateTs());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (idHcoPermTrabajoNull)
			newObj.setNullIdHcoPermTrabajo();
		else
			newObj.setIdHcoPermTrabajo(getIdHcoPermTrabajo());
		if (idPermTrabajoNull)
			newObj.setNullIdPermTrabajo();
		else
			newObj.setIdPermTrabajo(getIdPermTrabajo());
		if (coordCcatNull)
			newObj.setNullCoordCcat();
		else
			newObj.setCoordCcat(getCoordCcat());
		if (jefeTurnoCcatNull)
			newObj.setNullJefeTurnoCcat();
		else
			newObj.setJefeTurnoCcat(getJefeTurnoCcat());
		// Uses the Extended setter so the copied date is not passed through the helper again.
		if (fechaComunicCcatNull)
			newObj.setNullFechaComunicCcat();
		else
			newObj.setFechaComunicCcatExtended(getFechaComunicCcat());
		if (coordCcrNull)
			newObj.setNullCoordCcr();
		else
			newObj.setCoordCcr(getCoordCcr());
		if (jefeTurnoCcrNull)
			newObj.setNullJefeTurnoCcr();
		else
			newObj.setJefeTurnoCcr(getJefeTurnoCcr());
		if (fechaCoordNull)
			newObj.setNullFechaCoord();
		else
			newObj.setFechaCoordExtended(getFechaCoord());
		if (instalacionNull)
			newObj.setNullInstalacion();
		else
			newObj.setInstalacion(getInstalacion());
		if (operSubestNull)
			newObj.setNullOperSubest();
		else
			newObj.setOperSubest(getOperSubest());
		if (otraUnidadNull)
			newObj.setNullOtraUnidad();
		else
			newObj.setOtraUnidad(getOtraUnidad());
		if (otraEmpresaNull)
			newObj.setNullOtraEmpresa();
		else
			newObj.setOtraEmpresa(getOtraEmpresa());
		if (modEsquemaNull)
			newObj.setNullModEsquema();
		else
			newObj.setModEsquema(getModEsquema());
		if (anulaReengancNull)
			newObj.setNullAnulaReenganc();
		else
			newObj.setAnulaReenganc(getAnulaReenganc());
		if (coordCgeNull)
			newObj.setNullCoordCge();
		else
			newObj.setCoordCge(getCoordCge());
		if (fechaComunCgeNull)
			newObj.setNullFechaComunCge();
		else
			newObj.setFechaComunCgeExtended(getFechaComunCge());
		// The copy keeps the source's optimistLock value, so update or delete on it expects the
		// same row version as the original.
		return (newObj);
	}

	/**
	 * Called after a successful insert, insertAll, update and after loadResultSet. After that, a
	 * subsequent update writes nothing until some setter runs.
	 */
	protected void resetModifiedFlags()
	{
		idHcoCoordModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idHcoPermTrabajoModified = false;
		idPermTrabajoModified = false;
		coordCcatModified = false;
		jefeTurnoCcatModified = false;
		fechaComunicCcatModified = false;
		coordCcrModified = false;
		jefeTurnoCcrModified = false;
		fechaCoordModified = false;
		instalacionModified = false;
		operSubestModified = false;
		otraUnidadModified = false;
		otraEmpresaModified = false;
		modEsquemaModified = false;
		anulaReengancModified = false;
		coordCgeModified = false;
		fechaComunCgeModified = false;
	}

	/**
	 * Called after a successful delete. Every column is then treated as changed, so a later insert
	 * writes all held values back, including NULLs.
	 */
	protected void setModifiedFlags()
	{
		idHcoCoordModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idHcoPermTrabajoModified = true;
		idPermTrabajoModified = true;
		coordCcatModified = true;
		jefeTurnoCcatModified = true;
		fechaComunicCcatModified = true;
		coordCcrModified = true;
		jefeTurnoCcrModified = true;
		fechaCoordModified = true;
		instalacionModified = true;
		operSubestModified = true;
		otraUnidadModified = true;
		otraEmpresaModified = true;
		modEsquemaModified = true;
		anulaReengancModified = true;
		coordCgeModified = true;
		fechaComunCgeModified = true;
	}

	/**
	 * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, then binds values in
	 * the same order. For example, with only idHcoCoord and instalacion set, the text is INSERT
	 * INTO CENOPE_PTCC_HCO_COORDINACION( "ID_HCO_COORD","INSTALACION","OPTIMIST_LOCK") VALUES (
	 * ?,?,?) and indexes 1, 2 and 3 receive the id, the text and 1. Unmodified columns are left to
	 * the database's defaults.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		// The capacities are only initial sizes; the buffers grow if needed.
		StringBuffer strColumns = new StringBuffer(349);
		StringBuffer strValues = new StringBuffer(66);
		// Separator for the next item: a space before the first column, a comma after. The first
		// column therefore gets a leading space instead of a comma.
		char cFirstTime = ' ';
		// Column names are wrapped in double quotes here, while update uses bare names.
		if (idHcoCoordModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_HCO_COORD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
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
		if (createDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idHcoPermTrabajoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_HCO_PERM_TRABAJO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPermTrabajoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (coordCcatModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COORD_CCAT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (jefeTurnoCcatModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("JEFE_TURNO_CCAT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaComunicCcatModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_COMUNIC_CCAT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (coordCcrModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COORD_CCR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (jefeTurnoCcrModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("JEFE_TURNO_CCR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaCoordModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_COORD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (instalacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("INSTALACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (operSubestModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPER_SUBEST");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (otraUnidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OTRA_UNIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (otraEmpresaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OTRA_EMPRESA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (modEsquemaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MOD_ESQUEMA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (anulaReengancModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ANULA_REENGANC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (coordCgeModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COORD_CGE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaComunCgeModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_COMUN_CGE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always the last column, so even an object with nothing modified inserts
		// a row holding only the lock.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 52 is the length of the fixed text: 41 for the INSERT prefix with its parenthesis, 10
		// for ") VALUES (" and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_HCO_COORDINACION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// JDBC parameters are 1-based. iIndex moves only inside each Modified block, so it stays
		// in step with the placeholders appended above.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			// These blocks must stay in the same order and use the same Modified tests as the
			// column-building blocks, or values land in the wrong columns.
			if (idHcoCoordModified)
			{
				if (idHcoCoordNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idHcoCoord);
				iIndex++;
			}
			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateTsModified)
			{
				if (createDateTsNull)
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if (updateDateTsModified)
			{
				if (updateDateTsNull)
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if (idHcoPermTrabajoModified)
			{
				if (idHcoPermTrabajoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idHcoPermTrabajo);
				iIndex++;
			}
			if (idPermTrabajoModified)
			{
				if (idPermTrabajoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPermTrabajo);
				iIndex++;
			}
			if (coordCcatModified)
			{
				// A NULL boolean is bound as a NUMERIC null; otherwise true becomes 1 and false
				// becomes 0.
				if (coordCcatNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else if(coordCcat)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
			}
			if (jefeTurnoCcatModified)
			{
				if (jefeTurnoCcatNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, jefeTurnoCcat);
				iIndex++;
			}
			if (fechaComunicCcatModified)
			{
				// The Date is widened to a Timestamp with the same milliseconds; a NULL date is
				// bound with type DATE.
				if (fechaComunicCcatNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaComunicCcat.getTime()));
				iIndex++;
			}
			if (coordCcrModified)
			{
				if (coordCcrNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else if(coordCcr)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
			}
			if (jefeTurnoCcrModified)
			{
				if (jefeTurnoCcrNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, jefeTurnoCcr);
				iIndex++;
			}
			if (fechaCoordModified)
			{
				if (fechaCoordNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaCoord.getTime()));
				iIndex++;
			}
			if (instalacionModified)
			{
				if (instalacionNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, instalacion);
				iIndex++;
			}
			if (operSubestModified)
			{
				if (operSubestNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else if(operSubest)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
			}
			if (otraUnidadModified)
			{
				if (otraUnidadNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else if(otraUnidad)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
			}
			if (otraEmpresaModified)
			{
				if (otraEmpresaNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else if(otraEmpresa)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
			}
			if (modEsquemaModified)
			{
				if (modEsquemaNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else if(modEsquema)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
			}
			if (anulaReengancModified)
			{
				if (anulaReengancNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else if(anulaReenganc)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
			}
			if (coordCgeModified)
			{
				if (coordCgeNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else if(coordCge)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
			}
			if (fechaComunCgeModified)
			{
				if (fechaComunCgeNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaComunCge.getTime()));
				iIndex++;
			}

			// The lock placeholder is always the last one and always gets 1 on insert.
			ps.setLong(iIndex, 1);
			// The in-memory lock becomes 1 before the statement runs, so it reads 1 even if
			// executeUpdate throws. On failure the Modified flags are not reset.
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate returned without throwing; the statement is closed by
		// the finally block either way.
		resetModifiedFlags();
		return (true);
	}

	/**
	 * Writes every column using SQL_INSERT_ALL, ignoring the Modified flags. Columns whose Null
	 * flag is set are written as SQL NULL rather than left to database defaults. Like insert, it
	 * sets the lock to 1 both in the row and in memory.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// The binding sequence follows the column order of SQL_INSERT_ALL exactly, ending at
			// index 22 for OPTIMIST_LOCK.
			if (idHcoCoordNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idHcoCoord);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			// Timestamps are rebuilt from their millisecond value here, while insert and update
			// pass the held Timestamp object.
			if (createDateTsNull)
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
			iIndex++;
			if (updateDateTsNull)
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
			iIndex++;
			if (idHcoPermTrabajoNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idHcoPermTrabajo);
			iIndex++;
			if (idPermTrabajoNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPermTrabajo);
			iIndex++;
			if (coordCcatNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (coordCcat ? 1 : 0));
			iIndex++;
			if (jefeTurnoCcatNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, jefeTurnoCcat);
			iIndex++;
			if (fechaComunicCcatNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaComunicCcat.getTime()));
			iIndex++;
			if (coordCcrNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (coordCcr ? 1 : 0));
			iIndex++;
			if (jefeTurnoCcrNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, jefeTurnoCcr);
			iIndex++;
			if (fechaCoordNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaCoord.getTime()));
			iIndex++;
			if (instalacionNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, instalacion);
			iIndex++;
			if (operSubestNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (operSubest ? 1 : 0));
			iIndex++;
			if (otraUnidadNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (otraUnidad ? 1 : 0));
			iIndex++;
			if (otraEmpresaNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (otraEmpresa ? 1 : 0));
			iIndex++;
			if (modEsquemaNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (modEsquema ? 1 : 0));
			iIndex++;
			if (anulaReengancNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (anulaReenganc ? 1 : 0));
			iIndex++;
			if (coordCgeNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (coordCge ? 1 : 0));
			iIndex++;
			if (fechaComunCgeNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaComunCge.getTime()));
			iIndex++;

			// iIndex is 22 here after the 21 increments above.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return (true);
	}

	/**
	 * Writes only the modified columns, advances the lock and matches the row by key and the lock
	 * held in memory. For example, with instalacion changed and optimistLock 7, it runs UPDATE ...
	 * SET INSTALACION=?,OPTIMIST_LOCK=? WHERE ID_HCO_COORD=? AND OPTIMIST_LOCK=? with values text,
	 * 8, id, 7. If no row matches, it throws GcgcCorruptedRegisterException and the in-memory lock
	 * and flags are left unchanged.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(393);
		char cFirstTime = ' ';
		// Only data columns set this flag, so a change to the lock alone does not trigger an
		// update.
		boolean hasColumnToUpdate = false;
		// Next version to write; computed after the SET values are bound.
		long lNextOptimistLock = 1;

		if (idHcoCoordModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_HCO_COORD");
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
		if (createDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idHcoPermTrabajoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_HCO_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPermTrabajoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (coordCcatModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COORD_CCAT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (jefeTurnoCcatModified)
		{
			strSet.append(cFirstTime);
			strSet.append("JEFE_TURNO_CCAT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaComunicCcatModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_COMUNIC_CCAT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (coordCcrModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COORD_CCR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (jefeTurnoCcrModified)
		{
			strSet.append(cFirstTime);
			strSet.append("JEFE_TURNO_CCR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaCoordModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_COORD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (instalacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("INSTALACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (operSubestModified)
		{
			strSet.append(cFirstTime);
			strSet.append("OPER_SUBEST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otraUnidadModified)
		{
			strSet.append(cFirstTime);
			strSet.append("OTRA_UNIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otraEmpresaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("OTRA_EMPRESA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (modEsquemaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("MOD_ESQUEMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (anulaReengancModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ANULA_REENGANC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (coordCgeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COORD_CGE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaComunCgeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_COMUN_CGE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock is always appended after the data columns, matching the binding order below.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// When no data column is modified, no SQL is run, the lock is not advanced, and the method
		// still returns true.
		if (hasColumnToUpdate)
		{
			// 81 is the length of the fixed text: 40 for the UPDATE prefix with SET and a trailing
			// space, and 41 for the WHERE clause.
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_HCO_COORDINACION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_HCO_COORD=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Same order and Modified tests as the SET clause built above.
				if (idHcoCoordModified)
				{
					if (idHcoCoordNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idHcoCoord);
					iIndex++;
				}
				if (updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (createDateTsModified)
				{
					if (createDateTsNull)
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				if (updateDateTsModified)
				{
					if (updateDateTsNull)
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}
				if (idHcoPermTrabajoModified)
				{
					if (idHcoPermTrabajoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idHcoPermTrabajo);
					iIndex++;
				}
				if (idPermTrabajoModified)
				{
					if (idPermTrabajoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPermTrabajo);
					iIndex++;
				}
				if (coordCcatModified)
				{
					if (coordCcatNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else if(coordCcat)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if (jefeTurnoCcatModified)
				{
					if (jefeTurnoCcatNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, jefeTurnoCcat);
					iIndex++;
				}
				if (fechaComunicCcatModified)
				{
					if (fechaComunicCcatNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaComunicCcat.getTime()));
					iIndex++;
				}
				if (coordCcrModified)
				{
					if (coordCcrNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else if(coordCcr)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if (jefeTurnoCcrModified)
				{
					if (jefeTurnoCcrNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, jefeTurnoCcr);
					iIndex++;
				}
				if (fechaCoordModified)
				{
					if (fechaCoordNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaCoord.getTime()));
					iIndex++;
				}
				if (instalacionModified)
				{
					if (instalacionNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, instalacion);
					iIndex++;
				}
				if (operSubestModified)
				{
					if (operSubestNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else if(operSubest)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if (otraUnidadModified)
				{
					if (otraUnidadNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else if(otraUnidad)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if (otraEmpresaModified)
				{
					if (otraEmpresaNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else if(otraEmpresa)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if (modEsquemaModified)
				{
					if (modEsquemaNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else if(modEsquema)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if (anulaReengancModified)
				{
					if (anulaReengancNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else if(anulaReenganc)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if (coordCgeModified)
				{
					if (coordCgeNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else if(coordCge)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if (fechaComunCgeModified)
				{
					if (fechaComunCgeNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaComunCge.getTime()));
					iIndex++;
				}
				// The lock cycles through 1 to 99: 7 becomes 8, 98 becomes 99, and 99 wraps to 1.
				// A lock of 0 on an object that was never loaded also becomes 1.
				if(optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE binds the in-memory idHcoCoord, which is the value after any
				// setIdHcoCoord call, not the key the row was loaded with.
				psUpdate.setLong(iIndex, idHcoCoord);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key and lock value, for example because another
				// writer advanced the lock or deleted the row. The exception skips the state
				// changes below.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_COORDINACION");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			// Only after a matched update does the object take the new lock, so a following update
			// or delete expects the version just written.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		// The return value is true on every path that does not throw.
		return (true);
	}

	/**
	 * Deletes by key and the lock held in memory, and throws GcgcCorruptedRegisterException if no
	 * row matched. The object keeps its values afterwards.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idHcoCoord);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// A mismatched lock and a missing key both end here, and they cannot be told apart.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_COORDINACION");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// All columns are marked modified, so inserting this same object again would write all of
		// its held values.
		setModifiedFlags();
		return (true);
	}

	/**
	 * Returns a loaded object, or null when no row has the key. It does not throw for a missing
	 * row.
	 */
	public static CenopePtccHcoCoordinacion read(Connection _connection, long _idHcoCoord) throws SQLException
	{
		CenopePtccHcoCoordinacion refCenopePtccHcoCoordinacion = new CenopePtccHcoCoordinacion();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idHcoCoord);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		// The key is the primary lookup, so at most the first row is used.
		if (rs.next())
			refCenopePtccHcoCoordinacion.loadResultSet(rs);
		else
			refCenopePtccHcoCoordinacion = null;
		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close();
		return (refCenopePtccHcoCoordinacion);
	}

	/**
	 * Copies the current row of _rs into every field by column name. Each Null flag comes from
	 * wasNull right after the matching get call. The Modified flags are reset at the end, so the
	 * object starts clean.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		idHcoCoord = _rs.getLong("ID_HCO_COORD");
		idHcoCoordNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// getTimestamp is called twice; wasNull below reports on the last call, which is the
		// second one in the non-null branch and the only one otherwise.
		if (_rs.getTimestamp("CREATE_DATE_TS") != null)
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idHcoPermTrabajo = _rs.getLong("ID_HCO_PERM_TRABAJO");
		idHcoPermTrabajoNull = _rs.wasNull();
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		// A NULL column returns false here, and the Null flag records the difference.
		coordCcat = _rs.getBoolean("COORD_CCAT");
		coordCcatNull = _rs.wasNull();
		jefeTurnoCcat = _rs.getString("JEFE_TURNO_CCAT");
		jefeTurnoCcatNull = _rs.wasNull();
		// The value is copied into a new java.sql.Date with the same milliseconds; no time
		// stripping is applied on load.
		if (_rs.getDate("FECHA_COMUNIC_CCAT") != null)
			fechaComunicCcat = new java.sql.Date(_rs.getDate("FECHA_COMUNIC_CCAT").getTime());
		else
			fechaComunicCcat = null;
		fechaComunicCcatNull = _rs.wasNull();
		coordCcr = _rs.getBoolean("COORD_CCR");
		coordCcrNull = _rs.wasNull();
		jefeTurnoCcr = _rs.getString("JEFE_TURNO_CCR");
		jefeTurnoCcrNull = _rs.wasNull();
		if (_rs.getDate("FECHA_COORD") != null)
			fechaCoord = new java.sql.Date(_rs.getDate("FECHA_COORD").getTime());
		else
			fechaCoord = null;
		fechaCoordNull = _rs.wasNull();
		instalacion = _rs.getString("INSTALACION");
		instalacionNull = _rs.wasNull();
		operSubest = _rs.getBoolean("OPER_SUBEST");
		operSubestNull = _rs.wasNull();
		otraUnidad = _rs.getBoolean("OTRA_UNIDAD");
		otraUnidadNull = _rs.wasNull();
		otraEmpresa = _rs.getBoolean("OTRA_EMPRESA");
		otraEmpresaNull = _rs.wasNull();
		modEsquema = _rs.getBoolean("MOD_ESQUEMA");
		modEsquemaNull = _rs.wasNull();
		anulaReenganc = _rs.getBoolean("ANULA_REENGANC");
		anulaReengancNull = _rs.wasNull();
		coordCge = _rs.getBoolean("COORD_CGE");
		coordCgeNull = _rs.wasNull();
		if (_rs.getDate("FECHA_COMUN_CGE") != null)
			fechaComunCge = new java.sql.Date(_rs.getDate("FECHA_COMUN_CGE").getTime());
		else
			fechaComunCge = null;
		fechaComunCgeNull = _rs.wasNull();
		// After loading, a subsequent update runs no SQL until a setter changes something.
		resetModifiedFlags();
	}

	/**
	 * Runs a SELECT * with optional raw WHERE and ORDER BY fragments and loads every row into
	 * memory. A blank or null fragment is left out. The fragments are spliced into the SQL text as
	 * given, so they must be valid SQL for this table, for example "INSTALACION = 'X'" and
	 * "ID_HCO_COORD DESC".
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_HCO_COORDINACION ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
		// Results and statement are closed only on the normal path after all rows are read.
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopePtccHcoCoordinaciones = new java.util.Vector();
		// Each row becomes a separate object loaded through loadResultSet, with clean Modified
		// flags.
		while (ls_rs.next())
		{
			CenopePtccHcoCoordinacion myCenopePtccHcoCoordinacion = new CenopePtccHcoCoordinacion();
			myCenopePtccHcoCoordinacion.loadResultSet(ls_rs);
			myCenopePtccHcoCoordinaciones.addElement(myCenopePtccHcoCoordinacion);
		}
		ls_rs.close();
		myStatement.close();
		return (myCenopePtccHcoCoordinaciones);
	}

	/**
	 * Same query building as search, but the statement and ResultSet stay open inside the returned
	 * iterator. The caller must call close on it to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_HCO_COORDINACION ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator's constructor already moves to the first row.
		ISQLIterator itCenopePtccHcoCoordinaciones = new SQLIterator(ls_rs);
		return (itCenopePtccHcoCoordinaciones);
	}

	/**
	 * Counts rows matching the raw _where fragment; with no fragment it counts the whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_COORDINACION ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, even when nothing matches, so next is not
		// checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return (ll_recordCount);
	}

	/**
	 * Shared by the public sum methods. The column name is spliced into the SQL, and only the
	 * named columns in this class are passed to it.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_HCO_COORDINACION ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// When no row matches, SUM is SQL NULL and getDouble returns 0.0, so an empty match and a
		// true zero sum look the same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return (ld_sumatory);
	}

	/**
	 * Runs an aggregate such as MAX or MIN on one column and returns the raw result. It returns
	 * null when the result row is missing or the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_HCO_COORDINACION ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results that the driver returns as BigDecimal become Double, and Timestamp
			// results become java.sql.Date with the same milliseconds. Any other type is returned
			// unchanged.
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return (obj_result);
	}

	/**
	 * _columnName is spliced into the SQL text as given.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return (functionByCriteria(_connection, _where, _columnName, "MAX"));
	}

	/**
	 * Same as maxByCriteria but with MIN; on an empty match the result is null.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return (functionByCriteria(_connection, _where, _columnName, "MIN"));
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PTCC_HCO_COORDINAC from the default generator
	 * and stores it through setIdHcoCoord. That marks the key modified, so insert includes it.
	 * Call this before insert when the key is not set by hand.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdHcoCoord(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_HCO_COORDINAC",getClass().getName(),_connection));
	}

	/**
	 * Borrows a connection from the shared pool only for the sequence call and returns it in
	 * finally, even if the call throws.
	 */
	public void newId() throws java.sql.SQLException
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Lazy iterator over an open ResultSet that builds one object per row on demand. It uses
	 * one-row look-ahead so hasNext needs no database call.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that next has not yet returned.
		 */
		boolean ne;

		/**
		 * Advances to the first row at once; an empty result leaves ne false from the start.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return (ne);
		}

		/**
		 * Loads the current row, then advances, so ne always describes the row after the one
		 * returned. Calling it after the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePtccHcoCoordinacion myCenopePtccHcoCoordinacion;
				myCenopePtccHcoCoordinacion = new CenopePtccHcoCoordinacion();
				myCenopePtccHcoCoordinacion.loadResultSet(rs);
				ne = rs.next();
				return (myCenopePtccHcoCoordinacion);
			}
			else
			{
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * Closes the ResultSet and the Statement that produced it. The statement is taken from rs
		 * first, because it cannot be fetched once rs is closed.
		 */
		public void close() throws SQLException
		{
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
