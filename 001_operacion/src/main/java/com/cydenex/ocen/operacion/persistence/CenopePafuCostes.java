/*
 * Maps one row of the CENOPE_PAFU_COSTES table to a bean and runs its SQL: single-row insert,
 * update, delete and read by key, plus multi-row search, count and aggregate queries. Every column
 * has a value field plus two flags: one marks SQL NULL and one marks that the column was set since
 * the last load or save. insert() and update() build their statements only from the columns whose
 * modified flag is set, then clear the flags after success. The OPTIMIST_LOCK column works as a
 * version counter: insert writes 1, update raises it and requires the old value in its WHERE
 * clause, and delete also requires it, so a stale bean fails with GcgcCorruptedRegisterException.
 * Search helpers append caller-supplied WHERE and ORDER BY text to the query as is.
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
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/* 
 * Table CENOPE_PAFU_COSTES Mapping Definition
 */

public class  CenopePafuCostes {
	
	//-- Statements
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENOPE_PAFU_COSTES" + 
			"(" +
			"ID_PAFU_COSTES" + "," + "COD_USUARIO_ACT" + "," + "FEC_HOR_ACT" + "," + "ID_PAFU_TIPOS_INFORME" + "," + "COD_GRUPO" + "," + "FEC_HOR_APLICACION_TS" + "," + "FEC_EDICION" + "," + "NUM_REVISION" + "," + "COD_USU_RESPONSABLE" + "," + "IND_DESACTUALIZADO" + "," + "DES_OBSERVACIONES" + "," + "OPTIMIST_LOCK" +
			")" +
		" VALUES" +
			"(" + "?,?,?,?,?,?,?,?,?,?,?,?" + ")" 		;

	/**
	 * Deletes only when both the key and the lock still match the stored row, so a bean whose lock
	 * is behind the database deletes nothing.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_COSTES WHERE ID_PAFU_COSTES=? AND OPTIMIST_LOCK=?";

	/**
	 * Selects every column, so loadResultSet can read each one by name from the row.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_COSTES WHERE ID_PAFU_COSTES=?";


	//-- DB Columns
	// Id Pafu Costes
	private long           idPafuCostes;
	/**
	 * A null flag starts true and is the only record of SQL NULL for primitive columns, whose
	 * value field then holds 0 or false.
	 */
	private boolean        idPafuCostesNull = true;
	/**
	 * A modified flag starts false; insert() and update() write a column only while its flag is
	 * true, and a successful load or save clears it.
	 */
	private boolean        idPafuCostesModified = false;
	// Cod Usuario Act
	private String           codUsuarioAct;
	private boolean        codUsuarioActNull = true;
	private boolean        codUsuarioActModified = false;
	// Fec Hor Act
	private Date fecHorAct;
	private boolean        fecHorActNull = true;
	private boolean        fecHorActModified = false;
	// Optimist Lock
	private long           optimistLock;
	/**
	 * The lock is bound by insert, insertAll and update from their own values rather than from
	 * this flag, so its modified flag never decides whether it is written.
	 */
	private boolean        optimistLockNull = true;
	private boolean        optimistLockModified = false;
	// Id Pafu Tipos Informe
	private long           idPafuTiposInforme;
	private boolean        idPafuTiposInformeNull = true;
	private boolean        idPafuTiposInformeModified = false;
	// Cod Grupo
	private String           codGrupo;
	private boolean        codGrupoNull = true;
	private boolean        codGrupoModified = false;
	// Fec Hor Aplicacion
	private Timestamp fecHorAplicacionTs;
	private boolean        fecHorAplicacionTsNull = true;
	private boolean        fecHorAplicacionTsModified = false;
	// Fec Edicion
	private Date fecEdicion;
	private boolean        fecEdicionNull = true;
	private boolean        fecEdicionModified = false;
	// Num Revision
	private long           numRevision;
	private boolean        numRevisionNull = true;
	private boolean        numRevisionModified = false;
	// Cod Usu Responsable
	private String           codUsuResponsable;
	private boolean        codUsuResponsableNull = true;
	private boolean        codUsuResponsableModified = false;
	// Ind Desactualizado
	private boolean           indDesactualizado;
	/**
	 * Stored as a number: insert and update bind true as 1 and false as 0, and loading reads it
	 * back with getBoolean.
	 */
	private boolean        indDesactualizadoNull = true;
	private boolean        indDesactualizadoModified = false;
	// Des Observaciones
	private String           desObservaciones;
	private boolean        desObservacionesNull = true;
	private boolean        desObservacionesModified = false;



/* Getters and Setters for columns */
	// Id Pafu Costes
	public long getIdPafuCostes()
	{
		// Returns 0 when the column is NULL; call isNullIdPafuCostes to tell NULL from a real
		// zero.
		return idPafuCostes;
	}
	/**
	 * Setting the key marks it modified, so update() will also write it into the SET list; the
	 * WHERE clause of update() and delete() uses this same field.
	 */
	public void setIdPafuCostes(long _idPafuCostes)
	{
		idPafuCostes = _idPafuCostes;
		idPafuCostesModified = true;
		idPafuCostesNull = false;
	}
	/**
	 * Marks the column as explicitly NULL and modified, so the next insert or update binds SQL
	 * NULL rather than leaving the column out.
	 */
	public void setNullIdPafuCostes()
	{
		idPafuCostes = 0;
		idPafuCostesModified = true;
		idPafuCostesNull = true;
	}
	/**
	 * Sums the column over the rows matching the raw WHERE text; see sumByCriteria for the empty
	 * case.
	 */
	public static double sumIdPafuCostes(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_COSTES");
	}
	public boolean isNullIdPafuCostes()
	{
		return idPafuCostesNull;
	}
	// Cod Usuario Act
	public String getCodUsuarioAct()
	{
		// Both a Java null and the literal text "null" come back as an empty string, so callers
		// never receive null from this getter.
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		// Passing null works like setNullCodUsuarioAct: the null flag follows the argument and the
		// column is still marked modified.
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
	// Fec Hor Act
	public Date getFecHorAct()
	{
		return fecHorAct;
	}
	public void setFecHorAct(Date _fecHorAct)
	{
		// Stores the value after SQLLanguageHelper.simpleDateWithoutTime, and the null flag
		// follows what that helper returns.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	public void setFecHorActExtended(Date _fecHorAct)
	{
		// Stores the value exactly as given, with no helper call; copy() uses this variant so the
		// copied date is not passed through the helper again.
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
	// Optimist Lock
	public long getOptimistLock()
	{
		// Holds the version read from the database or last written by insert or update; update()
		// sends this value in its WHERE clause.
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock)
	{
		// Normally set by insert, insertAll and update themselves; setting it by hand changes
		// which stored version the next update or delete must match.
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
	 * Adds up lock values over the matching rows through sumByCriteria.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	// Id Pafu Tipos Informe
	public long getIdPafuTiposInforme()
	{
		return idPafuTiposInforme;
	}
	public void setIdPafuTiposInforme(long _idPafuTiposInforme)
	{
		idPafuTiposInforme = _idPafuTiposInforme;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = false;
	}
	public void setNullIdPafuTiposInforme()
	{
		idPafuTiposInforme = 0;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = true;
	}
	public static double sumIdPafuTiposInforme(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_TIPOS_INFORME");
	}
	public boolean isNullIdPafuTiposInforme()
	{
		return idPafuTiposInformeNull;
	}
	// Cod Grupo
	public String getCodGrupo()
	{
		// Same rule as the other text getters: null or the text "null" gives an empty string.
		if (codGrupo == null)
			return "";
		if (codGrupo.equals("null"))
			return "";
		return codGrupo;
	}
	public void setCodGrupo(String _codGrupo)
	{
		codGrupo = _codGrupo;
		codGrupoModified = true;
		codGrupoNull = (codGrupo == null);
	}
	public void setNullCodGrupo()
	{
		codGrupo = null;
		codGrupoModified = true;
		codGrupoNull = true;
	}
	public boolean isNullCodGrupo()
	{
		return codGrupoNull;
	}
	// Fec Hor Aplicacion
	public Timestamp getFecHorAplicacionTs()
	{
		return fecHorAplicacionTs;
	}
	public void setFecHorAplicacionTs(Timestamp _fecHorAplicacionTs)
	{
		// Kept with its full time of day; unlike the DATE-typed setters there is no helper call
		// and no Extended variant.
		fecHorAplicacionTs = _fecHorAplicacionTs;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = (fecHorAplicacionTs == null);
	}
	public void setNullFecHorAplicacionTs()
	{
		fecHorAplicacionTs = null;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = true;
	}
	public boolean isNullFecHorAplicacionTs()
	{
		return fecHorAplicacionTsNull;
	}
	// Fec Edicion
	public Date getFecEdicion()
	{
		return fecEdicion;
	}
	public void setFecEdicion(Date _fecEdicion)
	{
		// Goes through the same helper as setFecHorAct; use setFecEdicionExtended to keep the
		// value as given.
		fecEdicion = SQLLanguageHelper.simpleDateWithoutTime(_fecEdicion);
		
		fecEdicionModified = true;
		fecEdicionNull = (fecEdicion == null);
	}
	public void setFecEdicionExtended(Date _fecEdicion)
	{
		// Used by copy() so the copied value is carried over exactly.
		fecEdicion = _fecEdicion;
		fecEdicionModified = true;
		fecEdicionNull = (fecEdicion == null);
	}
	public void setNullFecEdicion()
	{
		fecEdicion = null;
		fecEdicionModified = true;
		fecEdicionNull = true;
	}
	public boolean isNullFecEdicion()
	{
		return fecEdicionNull;
	}
	// Num Revision
	public long getNumRevision()
	{
		return numRevision;
	}
	public void setNumRevision(long _numRevision)
	{
		numRevision = _numRevision;
		numRevisionModified = true;
		numRevisionNull = false;
	}
	public void setNullNumRevision()
	{
		numRevision = 0;
		numRevisionModified = true;
		numRevisionNull = true;
	}
	public static double sumNumRevision(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_REVISION");
	}
	public boolean isNullNumRevision()
	{
		return numRevisionNull;
	}
	// Cod Usu Responsable
	public String getCodUsuResponsable()
	{
		if (codUsuResponsable == null)
			return "";
		if (codUsuResponsable.equals("null"))
			return "";
		return codUsuResponsable;
	}
	public void setCodUsuResponsable(String _codUsuResponsable)
	{
		codUsuResponsable = _codUsuResponsable;
		codUsuResponsableModified = true;
		codUsuResponsableNull = (codUsuResponsable == null);
	}
	public void setNullCodUsuResponsable()
	{
		codUsuResponsable = null;
		codUsuResponsableModified = true;
		codUsuResponsableNull = true;
	}
	public boolean isNullCodUsuResponsable()
	{
		return codUsuResponsableNull;
	}
	// Ind Desactualizado
	public boolean getIndDesactualizado()
	{
		// Returns false both for a stored 0 and for NULL; isNullIndDesactualizado separates the
		// two.
		return indDesactualizado;
	}
	public void setIndDesactualizado(boolean _indDesactualizado)
	{
		indDesactualizado = _indDesactualizado;
		indDesactualizadoModified = true;
		indDesactualizadoNull = false;
	}
	public void setNullIndDesactualizado()
	{
		indDesactualizado = false;
		indDesactualizadoModified = true;
		indDesactualizadoNull = true;
	}
	/**
	 * The column holds 1 or 0, so its sum counts the matching rows that are true; rows with 1, 0
	 * and 1 give 2.0.
	 */
	public static double sumIndDesactualizado(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_DESACTUALIZADO");
	}
	public boolean isNullIndDesactualizado()
	{
		return indDesactualizadoNull;
	}
	// Des Observaciones
	public String getDesObservaciones()
	{
		// An empty string stands in for both a missing value and the stored text "null".
		if (desObservaciones == null)
			return "";
		if (desObservaciones.equals("null"))
			return "";
		return desObservaciones;
	}
	public void setDesObservaciones(String _desObservaciones)
	{
		desObservaciones = _desObservaciones;
		desObservacionesModified = true;
		desObservacionesNull = (desObservaciones == null);
	}
	public void setNullDesObservaciones()
	{
		desObservaciones = null;
		desObservacionesModified = true;
		desObservacionesNull = true;
	}
	public boolean isNullDesObservaciones()
	{
		return desObservacionesNull;
	}

	/** returns a copy of this object */
	public CenopePafuCostes copy()
	{
		// Builds a new bean column by column, calling the setNull method where the source flag
		// says NULL and the value setter otherwise.
		CenopePafuCostes newObj = new CenopePafuCostes();
	
		if (idPafuCostesNull)
			newObj.setNullIdPafuCostes();
		else
			newObj.setIdPafuCostes(getIdPafuCostes());
		// Text columns are copied through their getters, so a stored literal "null" arrives in the
		// copy as an empty string.
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		// The two DATE columns use the Extended setters so the copy keeps the source value
		// unchanged.
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (idPafuTiposInformeNull)
			newObj.setNullIdPafuTiposInforme();
		else
			newObj.setIdPafuTiposInforme(getIdPafuTiposInforme());
		if (codGrupoNull)
			newObj.setNullCodGrupo();
		else
			newObj.setCodGrupo(getCodGrupo());
		if (fecHorAplicacionTsNull)
			newObj.setNullFecHorAplicacionTs();
		else
			newObj.setFecHorAplicacionTs(getFecHorAplicacionTs());
		if (fecEdicionNull)
			newObj.setNullFecEdicion();
		else
			newObj.setFecEdicionExtended(getFecEdicion());
		if (numRevisionNull)
			newObj.setNullNumRevision();
		else
			newObj.setNumRevision(getNumRevision());
		if (codUsuResponsableNull)
			newObj.setNullCodUsuResponsable();
		else
			newObj.setCodUsuResponsable(getCodUsuResponsable());
		if (indDesactualizadoNull)
			newObj.setNullIndDesactualizado();
		else
			newObj.setIndDesactualizado(getIndDesactualizado());
		if (desObservacionesNull)
			newObj.setNullDesObservaciones();
		else
			newObj.setDesObservaciones(getDesObservaciones());

		// Every branch calls a setter, so every modified flag of the copy is true and an insert()
		// of the copy writes every column.
		return newObj;
	}
	
	/**
	 * Called after a successful load, insert, insertAll or update so later saves write only what
	 * changes from this point.
	 */
	protected void resetModifiedFlags()
	{
		idPafuCostesModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idPafuTiposInformeModified = false;
		codGrupoModified = false;
		fecHorAplicacionTsModified = false;
		fecEdicionModified = false;
		numRevisionModified = false;
		codUsuResponsableModified = false;
		indDesactualizadoModified = false;
		desObservacionesModified = false;
	}

	/**
	 * Used after delete() so the bean counts as fully changed, and a following insert() writes
	 * every column.
	 */
	protected void setModifiedFlags()
	{
		idPafuCostesModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idPafuTiposInformeModified = true;
		codGrupoModified = true;
		fecHorAplicacionTsModified = true;
		fecEdicionModified = true;
		numRevisionModified = true;
		codUsuResponsableModified = true;
		indDesactualizadoModified = true;
		desObservacionesModified = true;
	}

	
	/* DB Operations */

	/** Stores a new bean from the instance values 
	 * @return true if all changes were saved and all table columns have been updated */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Collects the quoted column names and a matching list of placeholders for each modified
		// column, in a fixed order that the binding loop below repeats.
		StringBuffer strColumns = new StringBuffer(217);
		StringBuffer strValues = new StringBuffer(36);
		// Holds a space before the first item and a comma after it, so both lists get separators
		// without a trailing comma.
		char cFirstTime = ' ';
		
		// Columns whose modified flag is false are left out, so the database applies its own
		// defaults to them.
		if (idPafuCostesModified)
		{
			// Id Pafu Costes
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAFU_COSTES");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (codUsuarioActModified)
		{
			// Cod Usuario Act
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (fecHorActModified)
		{
			// Fec Hor Act
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (idPafuTiposInformeModified)
		{
			// Id Pafu Tipos Informe
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAFU_TIPOS_INFORME");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (codGrupoModified)
		{
			// Cod Grupo
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_GRUPO");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (fecHorAplicacionTsModified)
		{
			// Fec Hor Aplicacion
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_APLICACION_TS");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (fecEdicionModified)
		{
			// Fec Edicion
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_EDICION");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (numRevisionModified)
		{
			// Num Revision
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("NUM_REVISION");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (codUsuResponsableModified)
		{
			// Cod Usu Responsable
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USU_RESPONSABLE");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (indDesactualizadoModified)
		{
			// Ind Desactualizado
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("IND_DESACTUALIZADO");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		if (desObservacionesModified)
		{
			// Des Observaciones
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DES_OBSERVACIONES");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
	
			cFirstTime = ',';
		}
	
		// OPTIMIST_LOCK is added at the end whatever the flags are; with nothing modified the
		// statement still inserts a row holding only the lock.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		
		strValues.append(cFirstTime);
		strValues.append('?');
	
		cFirstTime = ',';


		// With only the key and COD_GRUPO modified the text becomes INSERT INTO
		// CENOPE_PAFU_COSTES( "ID_PAFU_COSTES","COD_GRUPO","OPTIMIST_LOCK") VALUES ( ?,?,?).
		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_PAFU_COSTES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Placeholder positions start at 1 and move up by one only when a column was added, so the
		// binding order must follow the column order above exactly.
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Each modified column binds either SQL NULL of its type or its value, following its
			// null flag.
			if (idPafuCostesModified)
			{
				if (idPafuCostesNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPafuCostes);
				iIndex++;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified)
			{
				// DATE columns are sent through setTimestamp built from the stored milliseconds,
				// so any time of day in the field reaches the database.
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (idPafuTiposInformeModified)
			{
				if (idPafuTiposInformeNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPafuTiposInforme);
				iIndex++;
			}
			if (codGrupoModified)
			{
				if (codGrupoNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codGrupo);
				iIndex++;
			}
			if (fecHorAplicacionTsModified)
			{
				if (fecHorAplicacionTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecHorAplicacionTs);
				iIndex++;
			}
			if (fecEdicionModified)
			{
				if (fecEdicionNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
				iIndex++;
			}
			if (numRevisionModified)
			{
				if (numRevisionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, numRevision);
				iIndex++;
			}
			if (codUsuResponsableModified)
			{
				if (codUsuResponsableNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuResponsable);
				iIndex++;
			}
			if (indDesactualizadoModified)
			{
				// The flag becomes 1 or 0 because the column is numeric.
				if (indDesactualizadoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else 
				{
					if (indDesactualizado)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (desObservacionesModified)
			{
				if (desObservacionesNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, desObservaciones);
				iIndex++;
			}
			// The final placeholder is always the lock, and a new row always starts at version 1.
			ps.setLong(iIndex, 1);
			// The in-memory lock becomes 1 before the statement runs, so later update() and
			// delete() calls match the row just written.
			setOptimistLock(1);
	
	
			ps.executeUpdate();
		} 
		finally 
		{
			if (ps != null)
				ps.close();
		}
		// Runs only after executeUpdate returns; if it throws, the modified flags stay set.
		resetModifiedFlags();
		return true;
	}

	/** Stores a new bean from the instance values 
	 * @return true if all changes were saved and all table columns have been updated */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		// Writes every column whatever its modified flag, binding in the column order of
		// SQL_INSERT_ALL with the lock as the twelfth value.
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// Twelve placeholders, one per column, so the eleven data bindings below plus the lock
			// must all run in this exact sequence.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idPafuCostesNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPafuCostes);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (idPafuTiposInformeNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPafuTiposInforme);
			iIndex++;
			if (codGrupoNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codGrupo);
			iIndex++;
			if (fecHorAplicacionTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAplicacionTs.getTime()));
			iIndex++;
			if (fecEdicionNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
			iIndex++;
			if (numRevisionNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, numRevision);
			iIndex++;
			if (codUsuResponsableNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuResponsable);
			iIndex++;
			if (indDesactualizadoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, indDesactualizado ? 1 : 0);
			iIndex++;
			if (desObservacionesNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, desObservaciones);
			iIndex++;
	
			// As in insert(), a new row gets lock 1 and the field follows it.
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
		return true;
	}

	/** Updates a previously loaded bean 
	 * @see isf.persistence.GcgcCorruptedRegisterException
	 * @return true if all changes were saved and all table columns have been updated */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Builds the SET list from the modified columns in the same order that the binding code
		// below uses.
		StringBuffer strSet = new StringBuffer(241);
		char cFirstTime = ' ';
		// Tracks whether any data column changed; the lock is always appended too but does not
		// count as a change.
		boolean hasColumnToUpdate = false;
		// Stays 1 unless the binding code replaces it with the lock that follows the current
		// value.
		long lNextOptimistLock = 1;
		
		if (idPafuCostesModified)
		{
			// Id Pafu Costes
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_COSTES");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (codUsuarioActModified)
		{
			// Cod Usuario Act
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (fecHorActModified)
		{
			// Fec Hor Act
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (idPafuTiposInformeModified)
		{
			// Id Pafu Tipos Informe
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_TIPOS_INFORME");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (codGrupoModified)
		{
			// Cod Grupo
			strSet.append(cFirstTime);
			strSet.append("COD_GRUPO");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (fecHorAplicacionTsModified)
		{
			// Fec Hor Aplicacion
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_APLICACION_TS");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (fecEdicionModified)
		{
			// Fec Edicion
			strSet.append(cFirstTime);
			strSet.append("FEC_EDICION");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (numRevisionModified)
		{
			// Num Revision
			strSet.append(cFirstTime);
			strSet.append("NUM_REVISION");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (codUsuResponsableModified)
		{
			// Cod Usu Responsable
			strSet.append(cFirstTime);
			strSet.append("COD_USU_RESPONSABLE");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (indDesactualizadoModified)
		{
			// Ind Desactualizado
			strSet.append(cFirstTime);
			strSet.append("IND_DESACTUALIZADO");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		if (desObservacionesModified)
		{
			// Des Observaciones
			strSet.append(cFirstTime);
			strSet.append("DES_OBSERVACIONES");
			strSet.append("=?");
			
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
	
		// The lock is always the last SET item, so each real update also advances the version.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// With no modified data column no statement is sent: the row, the lock and the flags stay
		// as they are and the method still returns true.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(73 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_COSTES SET ");
			strSentence.append(strSet);
			// The row must still carry the key and lock this bean holds, so a row changed by
			// anyone else since the load matches nothing.
			strSentence.append(" WHERE ID_PAFU_COSTES=? AND OPTIMIST_LOCK=?");
			
			PreparedStatement	psUpdate = null;
			int					iIndex = 1;
		
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPafuCostesModified)
				{
					if (idPafuCostesNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPafuCostes);
					iIndex++;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if (idPafuTiposInformeModified)
				{
					if (idPafuTiposInformeNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPafuTiposInforme);
					iIndex++;
				}
				if (codGrupoModified)
				{
					if (codGrupoNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codGrupo);
					iIndex++;
				}
				if (fecHorAplicacionTsModified)
				{
					if (fecHorAplicacionTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, fecHorAplicacionTs);
					iIndex++;
				}
				if (fecEdicionModified)
				{
					if (fecEdicionNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
					iIndex++;
				}
				if (numRevisionModified)
				{
					if (numRevisionNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, numRevision);
					iIndex++;
				}
				if (codUsuResponsableModified)
				{
					if (codUsuResponsableNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuResponsable);
					iIndex++;
				}
				if (indDesactualizadoModified)
				{
					if (indDesactualizadoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					{
						if (indDesactualizado)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (desObservacionesModified)
				{
					if (desObservacionesNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, desObservaciones);
					iIndex++;
				}
				// The version runs from 1 to 99 and then starts again: 5 becomes 6, 98 becomes 99,
				// and 99 becomes 1.
				if (optimistLock < 99L)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// The new version goes in the SET list; the key and the old version follow as the
				// two WHERE values.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				
				/*  <=== COMPLETE WHERE VALUES ===> */
				psUpdate.setLong(iIndex, idPafuCostes);
				iIndex++;
				// The old lock is bound here, so the update matches only the version this bean
				// last saw.
				psUpdate.setLong(iIndex, optimistLock);
	
				// Zero rows means the key is gone or the lock moved on; the exception leaves the
				// bean's lock and flags untouched.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_COSTES");
				}
			} 
			finally 
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			// The bean takes the new version only after the database accepted it, so the next
			// update matches again.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		// Returns true in every path that does not throw.
		return true;
	}
	
	/** Deletes the row matching this instance's key and optimistic lock
	 * @see isf.persistence.GcgcCorruptedRegisterException
	 * @return true if the row was deleted */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Binds the current key and lock into SQL_DELETE; no modified flag is consulted.
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
	
			ps.setLong(iIndex, idPafuCostes);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// A missing row or a different lock gives zero rows and the same exception that
			// update() uses.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_COSTES");
		} 
		finally 
		{
			if (ps != null)
				ps.close();
		}
		// Marking every column modified lets a later insert() put the whole row back.
		setModifiedFlags();
		return true;
	}


	/** Finds a bean by the primary key
	 * @return	The CenopePafuCostes read, or null if the record is not found */
	public static CenopePafuCostes read(
		Connection _connection, long _idPafuCostes) throws SQLException
	{
		// Returns the loaded bean, or null when no row has the key; only the first returned row is
		// read.
		CenopePafuCostes refCenopePafuCostes = new CenopePafuCostes();

		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idPafuCostes);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		// loadResultSet also clears the modified flags, so a freshly read bean has nothing
		// pending.
		if (rs.next())
		{
			refCenopePafuCostes.loadResultSet(rs);
		}
		else
			refCenopePafuCostes = null;

		// Closed only on this path; an exception from executeQuery or loading skips this line.
		ps.close();

		return refCenopePafuCostes;
	}
	
	/** Loads the calling instance with the values from the given result set
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		//-- Retrieve columns from the result set
		// Id Pafu Costes
		idPafuCostes = _rs.getLong("ID_PAFU_COSTES");
		// wasNull must run right after the getter it refers to, because it reports on the most
		// recent column read.
		idPafuCostesNull = _rs.wasNull();
		// Cod Usuario Act
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// Fec Hor Act
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			// Copies the milliseconds into a new java.sql.Date rather than keeping the object the
			// driver returned.
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
			fecHorAct = null;
		// Both branches call getDate last, so wasNull here reports on that read.
		fecHorActNull = _rs.wasNull();
		// Optimist Lock
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// Id Pafu Tipos Informe
		idPafuTiposInforme = _rs.getLong("ID_PAFU_TIPOS_INFORME");
		idPafuTiposInformeNull = _rs.wasNull();
		// Cod Grupo
		codGrupo = _rs.getString("COD_GRUPO");
		codGrupoNull = _rs.wasNull();
		// Fec Hor Aplicacion
		if (_rs.getTimestamp("FEC_HOR_APLICACION_TS") != null)
		{
			fecHorAplicacionTs = _rs.getTimestamp("FEC_HOR_APLICACION_TS");
		}
		else
			fecHorAplicacionTs = null;
		// Each branch ends with a getTimestamp call, so this flag tracks the timestamp column.
		fecHorAplicacionTsNull = _rs.wasNull();
		// Fec Edicion
		if (_rs.getDate("FEC_EDICION") != null)
		{
			fecEdicion = new Date(_rs.getDate("FEC_EDICION").getTime());
		}
		else
			fecEdicion = null;
		fecEdicionNull = _rs.wasNull();
		// Num Revision
		numRevision = _rs.getLong("NUM_REVISION");
		numRevisionNull = _rs.wasNull();
		// Cod Usu Responsable
		codUsuResponsable = _rs.getString("COD_USU_RESPONSABLE");
		codUsuResponsableNull = _rs.wasNull();
		// Ind Desactualizado
		indDesactualizado = _rs.getBoolean("IND_DESACTUALIZADO");
		// getBoolean turns the stored number into true or false; a NULL gives false together with
		// a true null flag.
		indDesactualizadoNull = _rs.wasNull();
		// Des Observaciones
		desObservaciones = _rs.getString("DES_OBSERVACIONES");
		desObservacionesNull = _rs.wasNull();

		// Clears the modified flags so values just read are not written back unless changed.
		resetModifiedFlags();
	}
	
	
	/** Retrieves a collection of CenopePafuCostes objects based on 
	 *  search conditions.
	 *  @param _connection A connection to the database
	 *  @param _where An SQL expression to be used in a where condition
	 *  @param _sort A sort expression (separated by commas)
	 *  @return A vector of CenopePafuCostes objects retrieved
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		// The WHERE and ORDER BY texts are pasted into the statement as given, so they must be
		// valid SQL for this table.
		String query = "SELECT * FROM CENOPE_PAFU_COSTES ";
		// A null, empty or blank condition leaves out the WHERE clause and selects every row.
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
			
		// A plain Statement is used because the query text is built from the caller's strings with
		// no placeholders.
		Statement myStatement = _connection.createStatement();
		
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePafuCosteses = new Vector();

		// Each row becomes its own bean, already loaded with cleared modified flags, and the
		// Vector keeps the query order.
		while (ls_rs.next())
		{
			CenopePafuCostes myCenopePafuCostes = new CenopePafuCostes();
			myCenopePafuCostes.loadResultSet(ls_rs);
			myCenopePafuCosteses.addElement(myCenopePafuCostes);
		}

		// Close objects
		ls_rs.close();
		// The result set is closed before its statement; the beans stay usable after both are
		// closed.
		myStatement.close();
		
		// Return result
		return myCenopePafuCosteses;
	}	
	
	/** Retrieves a CenopePafuCostes iterator based on search conditions.
	 *  @param _connection A connection to the database
	 *  @param _where An SQL expression to be used in a where condition
	 *  @param _sort A sort expression (separated by commas)
	 *  @return An iterator of CenopePafuCostes objects retrieved
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		// Builds the same query as search() but keeps the statement and result set open inside the
		// returned iterator.
		String query = "SELECT * FROM CENOPE_PAFU_COSTES ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
			
		Statement myStatement = _connection.createStatement();
		
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The caller must call close() on the iterator to release the result set and its
		// statement; rows are turned into beans one at a time.
		ISQLIterator itCenopePafuCosteses = new SQLIterator(ls_rs);
		
		// Return result
		return itCenopePafuCosteses;
	}	
	
	/** Retrieve the amount of results that satisfy a search condition
	 *  @param _connection A connection to the database
	 *  @param _where An SQL expression to be used in a where condition
	 *  @return The number of rows matching the conditions
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		// COUNT(*) with no GROUP BY always yields one row, even when nothing matches.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_COSTES ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// The single row is read without checking next(), since the aggregate always returns it.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		// Close objects
		ls_rs.close();		
		myStatement.close();
		

		// Return result
		return ll_recordCount;
	}
		
	/** Retrieve the sumatory of a column based on a criteria
	 *  @param _connection A connection to the database
	 *  @param _where An SQL expression to be used in a where condition
	 *  @return The result of the sumatory
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// The column name is put into the SQL as given, so it must be a real numeric column of
		// this table.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_COSTES ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		// SUM over no matching rows is SQL NULL, and getDouble returns 0 for it, so the empty case
		// gives 0.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		
		// Close objects
		ls_rs.close();		
		myStatement.close();
		

		// Return result
		return ld_sumatory;
	}	
		
	/** Applies an aggregate SQL function to a column based on a criteria
	 *  @param _connection A connection to the database
	 *  @param _where An SQL expression to be used in a where condition
	 *  @return The result of the function, or null if no row is returned
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// The function and column names go into the SQL as given; only MAX and MIN are passed in
		// by the methods below.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_COSTES ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// An aggregate with no GROUP BY still returns one row, so an empty match yields a null
		// value rather than no row.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results come back as Double and timestamps as java.sql.Date; any other type,
			// such as a String, is returned as the driver gave it.
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		
		// Close objects
		ls_rs.close();		
		myStatement.close();
		

		// Return result
		return obj_result;
	}	
	
	/** Retrieve the max value of a column based on a criteria
	 *  @param _connection A connection to the database
	 *  @param _where An SQL expression to be used in a where condition
	 *  @return The maximum value
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Returns a Double, a java.sql.Date, another driver type, or null when nothing matches.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/** Retrieve the minimum value of a column based on a criteria
	 *  @param _connection A connection to the database
	 *  @param _where An SQL expression to be used in a where condition
	 *  @return The minimum value
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Same conversions and null result as maxByCriteria, using MIN.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/** Assign idPafuCostes using the sequence named CENOPE_SEQ_PAFU_COSTES */
	public void newId(Connection _connection) throws SQLException
	{
		// Reads the next value of the sequence and stores it as the key through the setter, which
		// marks the key modified for the next insert.
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			// Uses the NEXTVAL FROM DUAL form, which needs a database that supports that sequence
			// syntax.
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_COSTES.NEXTVAL FROM DUAL");
			// If the query returns no row the key is left as it was.
			if (rs.next())
			{
				this.setIdPafuCostes(rs.getLong(1));
			}
			rs.close();
		} 
		finally 
		{
			if (st != null)
				st.close();
		}
	}
	
	/** Assign idPafuCostes using the sequence named CENOPE_SEQ_PAFU_COSTES */
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared Pool for the sequence query and hands it back
		// afterwards.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		} 
		finally 
		{
			// The connection goes back to the pool even when the query throws.
			if (conn != null)
				refPool.freeConnection(conn);
		}
		
	}
	
	
	/** Class for multiple results retrieved from the underlying DB */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * The open cursor this iterator reads from; it belongs to the iterator until close().
		 */
		ResultSet rs;
		/**
		 * True while the cursor sits on a row not yet returned; it is updated after every advance.
		 */
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Moves to the first row at once, so hasNext() can answer without touching the
			// database.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}
	
		/**
		 * Loads the current row, then advances before returning, so ne always describes the row
		 * the next call will read.
		 */
		public Object next() throws SQLException
		{
			if (this.hasNext())
			{
				CenopePafuCostes myCenopePafuCostes = new CenopePafuCostes();
				myCenopePafuCostes.loadResultSet(rs);
				// When this advance finds no more rows, later calls to next() throw
				// NoSuchElementException.
				ne = rs.next();
				return myCenopePafuCostes;
			} 
			else 
				throw new NoSuchElementException();
		}
		
		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, then closed as well,
			// releasing what searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
