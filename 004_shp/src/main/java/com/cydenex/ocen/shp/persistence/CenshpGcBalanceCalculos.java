/*
 * Maps one row of CENSHP_GC_BALANCE_CALCULOS onto an object and moves it to and from the database
 * through JDBC. Each column has a value, a null flag and a modified flag. Setters mark columns as
 * modified; insert and update build their column lists from those flags and bind values in the
 * same fixed order, then clear the flags, and loadResultSet fills every column from a row and also
 * clears them. OPTIMIST_LOCK is managed by the class: inserts write 1, updates advance it and
 * match the old value in their WHERE clause, and delete matches it too, so a stale object gets
 * GcgcCorruptedRegisterException. Static helpers run read, search, count, sum, min and max queries
 * with caller text as the WHERE and ORDER BY clauses, and new keys come from a sequence generator.
 */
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
 * This is the persistence class of the table
 * CENSHP_GC_BALANCE_CALCULOS
 */

public class CenshpGcBalanceCalculos
{

	/**
	 * Lists all twelve columns with OPTIMIST_LOCK last; insertAll binds its placeholders in
	 * exactly this order, so a column added here must be bound at the same position there.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_BALANCE_CALCULOS(ID_GC_BALANCE_CALCULOS,ID_GC_BALANCE_CONFIG,COD_USUARIO_ACT,FEC_HOR_ACT,FECHA,COD_CLIENTE,VALOR,FEC_HOR_CREACCION,PROGRAMA_ACT,CONTRATO,BLOQUEADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching both key and lock value makes the delete affect zero rows when the row's lock no
	 * longer equals the object's, and delete turns that zero count into an exception.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_BALANCE_CALCULOS WHERE ID_GC_BALANCE_CALCULOS=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read with the key as the only parameter; SELECT * lets loadResultSet pick each
	 * column by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSHP_GC_BALANCE_CALCULOS WHERE ID_GC_BALANCE_CALCULOS=?";

	/**
	 * Each column has three fields: the value, a Null flag and a Modified flag. Null starts true,
	 * so a fresh object reports every column null until a setter runs. Modified starts false, so
	 * insert and update leave untouched columns out of their statements.
	 */
	private long idGcBalanceCalculos;
	private boolean idGcBalanceCalculosNull = true;
	private boolean idGcBalanceCalculosModified = false;

	private long idGcBalanceConfig;
	private boolean idGcBalanceConfigNull = true;
	private boolean idGcBalanceConfigModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * Not bound from its Modified flag like the other columns: insert and insertAll always write
	 * 1, and update writes the next value in a 1 to 99 cycle while matching this one in its WHERE
	 * clause.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private Date fecha;
	private boolean fechaNull = true;
	private boolean fechaModified = false;

	private long codCliente;
	private boolean codClienteNull = true;
	private boolean codClienteModified = false;

	/**
	 * SQL NULL for this column is bound as Types.DOUBLE, while the integer columns use
	 * Types.NUMERIC.
	 */
	private double valor;
	private boolean valorNull = true;
	private boolean valorModified = false;

	private Date fecHorCreaccion;
	private boolean fecHorCreaccionNull = true;
	private boolean fecHorCreaccionModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private String contrato;
	private boolean contratoNull = true;
	private boolean contratoModified = false;

	private long bloqueado;
	private boolean bloqueadoNull = true;
	private boolean bloqueadoModified = false;

	/**
	 * Leaves every column null and unmodified; read, search, loadResultSet or the setters fill it.
	 */
	public CenshpGcBalanceCalculos ()
	{
	}

	public long getIdGcBalanceCalculos ()
	{
		return idGcBalanceCalculos;
	}

	/**
	 * Every value setter marks its column modified and not null, so the next insert or update
	 * includes it; passing 0 writes 0, unlike setNullIdGcBalanceCalculos.
	 */
	public void setIdGcBalanceCalculos (long _idGcBalanceCalculos)
	{
		this.idGcBalanceCalculos = _idGcBalanceCalculos;
		this.idGcBalanceCalculosModified = true;
		this.idGcBalanceCalculosNull = false;
	}

	/**
	 * Stores 0 as a placeholder but flags the column null, so insert and update bind SQL NULL
	 * rather than 0; the column is still marked modified and therefore written.
	 */
	public void setNullIdGcBalanceCalculos ()
	{
		this.idGcBalanceCalculos = 0L;
		this.idGcBalanceCalculosModified = true;
		this.idGcBalanceCalculosNull = true;
	}

	/**
	 * Sums the column over the rows matching _where, or over the whole table when _where is null
	 * or blank; sumByCriteria explains the result when nothing matches.
	 */
	public static double sumIdGcBalanceCalculos (Connection _connection,
	                                             String _where)
	       throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_GC_BALANCE_CALCULOS");
	}

	/**
	 * Reports the null flag, not the value; getIdGcBalanceCalculos returns 0 for a null column, so
	 * this is the only way to tell the two apart.
	 */
	public boolean isNullIdGcBalanceCalculos ()
	{
		return idGcBalanceCalculosNull;
	}

	public long getIdGcBalanceConfig ()
	{
		return idGcBalanceConfig;
	}

	public void setIdGcBalanceConfig (long _idGcBalanceConfig)
	{
		this.idGcBalanceConfig = _idGcBalanceConfig;
		this.idGcBalanceConfigModified = true;
		this.idGcBalanceConfigNull = false;
	}

	public void setNullIdGcBalanceConfig ()
	{
		this.idGcBalanceConfig = 0L;
		this.idGcBalanceConfigModified = true;
		this.idGcBalanceConfigNull = true;
	}

	public static double sumIdGcBalanceConfig (Connection _connection,
	                                           String _where)
	       throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_GC_BALANCE_CONFIG");
	}

	public boolean isNullIdGcBalanceConfig ()
	{
		return idGcBalanceConfigNull;
	}

	/**
	 * Returns an empty string both for a Java null and for the literal text "null";
	 * isNullCodUsuarioAct reports only the Java null, so the two can disagree when the text "null"
	 * is stored.
	 */
	public String getCodUsuarioAct ()
	{
		if (this.codUsuarioAct == null)
			return "";
		if (this.codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	/**
	 * Passing null has the same effect as setNullCodUsuarioAct, because the null flag follows the
	 * argument.
	 */
	public void setCodUsuarioAct (String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct ()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct ()
	{
		return codUsuarioActNull;
	}

	/**
	 * Reads 0 while the column is null; the lock value that matters for update and delete is this
	 * field, whatever its null flag.
	 */
	public long getOptimistLock ()
	{
		return optimistLock;
	}

	public void setOptimistLock (long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock ()
	{
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock (Connection _connection,
	                                      String _where)
	       throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock ()
	{
		return optimistLockNull;
	}

	/**
	 * Returns the stored reference itself, which is null when the column is null.
	 */
	public Date getFecHorAct ()
	{
		return fecHorAct;
	}
	/**
	 * The date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and the
	 * null flag is taken from that result; setFecHorActExtended stores the date as given.
	 */
	public void setFecHorAct (Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime ( _fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Stores the argument untouched; copy uses this form so the cloned date keeps exactly the
	 * source's value.
	 */
	public void setFecHorActExtended (Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}
	public void setNullFecHorAct ()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct ()
	{
		return fecHorActNull;
	}

	public Date getFecha ()
	{
		return fecha;
	}
	/**
	 * Same pattern as setFecHorAct: the value passes through
	 * SQLLanguageHelper.simpleDateWithoutTime, whereas setFechaExtended keeps it as given.
	 */
	public void setFecha (Date _fecha)
	{
		this.fecha = SQLLanguageHelper.simpleDateWithoutTime ( _fecha);
		this.fechaModified = true;
		this.fechaNull = (this.fecha == null);
	}

	public void setFechaExtended (Date _fecha)
	{
		this.fecha = _fecha;
		this.fechaModified = true;
		this.fechaNull = (this.fecha == null);
	}
	public void setNullFecha ()
	{
		this.fecha = null;
		this.fechaModified = true;
		this.fechaNull = true;
	}

	public boolean isNullFecha ()
	{
		return fechaNull;
	}

	public long getCodCliente ()
	{
		return codCliente;
	}

	public void setCodCliente (long _codCliente)
	{
		this.codCliente = _codCliente;
		this.codClienteModified = true;
		this.codClienteNull = false;
	}

	public void setNullCodCliente ()
	{
		this.codCliente = 0L;
		this.codClienteModified = true;
		this.codClienteNull = true;
	}

	public static double sumCodCliente (Connection _connection,
	                                    String _where)
	       throws SQLException
	{
		return sumByCriteria(_connection,_where,"COD_CLIENTE");
	}

	public boolean isNullCodCliente ()
	{
		return codClienteNull;
	}

	/**
	 * A null VALOR reads as 0.0 here; isNullValor tells it apart from a real zero.
	 */
	public double getValor ()
	{
		return valor;
	}

	public void setValor (double _valor)
	{
		this.valor = _valor;
		this.valorModified = true;
		this.valorNull = false;
	}

	public void setNullValor ()
	{
		this.valor = 0.0;
		this.valorModified = true;
		this.valorNull = true;
	}

	public static double sumValor (Connection _connection, String _where)
	       throws SQLException
	{
		return sumByCriteria(_connection,_where,"VALOR");
	}

	public boolean isNullValor ()
	{
		return valorNull;
	}

	public Date getFecHorCreaccion ()
	{
		return fecHorCreaccion;
	}
	/**
	 * Passes the date through SQLLanguageHelper.simpleDateWithoutTime; setFecHorCreaccionExtended
	 * is the variant that keeps the value unchanged.
	 */
	public void setFecHorCreaccion (Date _fecHorCreaccion)
	{
		this.fecHorCreaccion = SQLLanguageHelper.simpleDateWithoutTime ( _fecHorCreaccion);
		this.fecHorCreaccionModified = true;
		this.fecHorCreaccionNull = (this.fecHorCreaccion == null);
	}

	public void setFecHorCreaccionExtended (Date _fecHorCreaccion)
	{
		this.fecHorCreaccion = _fecHorCreaccion;
		this.fecHorCreaccionModified = true;
		this.fecHorCreaccionNull = (this.fecHorCreaccion == null);
	}
	public void setNullFecHorCreaccion ()
	{
		this.fecHorCreaccion = null;
		this.fecHorCreaccionModified = true;
		this.fecHorCreaccionNull = true;
	}

	public boolean isNullFecHorCreaccion ()
	{
		return fecHorCreaccionNull;
	}

	/**
	 * Like getCodUsuarioAct, yields an empty string for null or for the stored text "null".
	 */
	public String getProgramaAct ()
	{
		if (this.programaAct == null)
			return "";
		if (this.programaAct.equals("null"))
			return "";
		return programaAct;
	}

	public void setProgramaAct (String _programaAct)
	{
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (this.programaAct == null);
	}

	public void setNullProgramaAct ()
	{
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	public boolean isNullProgramaAct ()
	{
		return programaActNull;
	}

	public String getContrato ()
	{
		if (this.contrato == null)
			return "";
		if (this.contrato.equals("null"))
			return "";
		return contrato;
	}

	/**
	 * A null argument marks the column null; an empty string is kept as a non-null value.
	 */
	public void setContrato (String _contrato)
	{
		this.contrato = _contrato;
		this.contratoModified = true;
		this.contratoNull = (this.contrato == null);
	}

	public void setNullContrato ()
	{
		this.contrato = null;
		this.contratoModified = true;
		this.contratoNull = true;
	}

	public boolean isNullContrato ()
	{
		return contratoNull;
	}

	public long getBloqueado ()
	{
		return bloqueado;
	}

	/**
	 * Stored as a plain long; the class gives no meaning to particular values.
	 */
	public void setBloqueado (long _bloqueado)
	{
		this.bloqueado = _bloqueado;
		this.bloqueadoModified = true;
		this.bloqueadoNull = false;
	}

	public void setNullBloqueado ()
	{
		this.bloqueado = 0L;
		this.bloqueadoModified = true;
		this.bloqueadoNull = true;
	}

	public static double sumBloqueado (Connection _connection,
	                                   String _where)
	       throws SQLException
	{
		return sumByCriteria(_connection,_where,"BLOQUEADO");
	}

	public boolean isNullBloqueado ()
	{
		return bloqueadoNull;
	}

	/**
	 * Builds the copy column by column through the setters, so every column in it is marked
	 * modified and a following insert writes all of them. Date columns go through the Extended
	 * setters so their values are not processed again. String columns are read through their
	 * getters, so a stored text "null" arrives in the copy as an empty, non-null string. The copy
	 * carries over the source's lock value.
	 */
	public CenshpGcBalanceCalculos copy ()
	{
		CenshpGcBalanceCalculos newObj = new CenshpGcBalanceCalculos ();

		if (idGcBalanceCalculosNull)
			newObj.setNullIdGcBalanceCalculos();
		else
			newObj.setIdGcBalanceCalculos(this.getIdGcBalanceCalculos());
		if (idGcBalanceConfigNull)
			newObj.setNullIdGcBalanceConfig();
		else
			newObj.setIdGcBalanceConfig(this.getIdGcBalanceConfig());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if (fechaNull)
			newObj.setNullFecha();
		else
			newObj.setFechaExtended(this.getFecha());
		if (codClienteNull)
			newObj.setNullCodCliente();
		else
			newObj.setCodCliente(this.getCodCliente());
		if (valorNull)
			newObj.setNullValor();
		else
			newObj.setValor(this.getValor());
		if (fecHorCreaccionNull)
			newObj.setNullFecHorCreaccion();
		else
			newObj.setFecHorCreaccionExtended(this.getFecHorCreaccion());
		if (programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(this.getProgramaAct());
		if (contratoNull)
			newObj.setNullContrato();
		else
			newObj.setContrato(this.getContrato());
		if (bloqueadoNull)
			newObj.setNullBloqueado();
		else
			newObj.setBloqueado(this.getBloqueado());

		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll, update or load, so the object then counts as
	 * being in step with its row.
	 */
	protected void resetModifiedFlags ()
	{
		this.idGcBalanceCalculosModified = false;
		this.idGcBalanceConfigModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.fecHorActModified = false;
		this.fechaModified = false;
		this.codClienteModified = false;
		this.valorModified = false;
		this.fecHorCreaccionModified = false;
		this.programaActModified = false;
		this.contratoModified = false;
		this.bloqueadoModified = false;
	}

	/**
	 * Used after delete: once the row is gone, marking every column lets a later insert write the
	 * whole object back.
	 */
	protected void setModifiedFlags ()
	{
		this.idGcBalanceCalculosModified = true;
		this.idGcBalanceConfigModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.fecHorActModified = true;
		this.fechaModified = true;
		this.codClienteModified = true;
		this.valorModified = true;
		this.fecHorCreaccionModified = true;
		this.programaActModified = true;
		this.contratoModified = true;
		this.bloqueadoModified = true;
	}

	/**
	 * Inserts only the modified columns plus OPTIMIST_LOCK, which is always written as 1. For
	 * example, after only setIdGcBalanceCalculos and setValor the statement becomes INSERT INTO
	 * CENSHP_GC_BALANCE_CALCULOS( "ID_GC_BALANCE_CALCULOS","VALOR","OPTIMIST_LOCK") VALUES (
	 * ?,?,?) with three parameters. Columns left out are filled by the database's defaults. The
	 * method returns true or throws SQLException.
	 */
	public boolean insert (Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer (184);
		StringBuffer strValues = new StringBuffer (36);
		// cFirstTime is the separator: char code 32, a space, before the first entry and 44, a
		// comma, before each later one, so neither list starts with a comma.
		char cFirstTime =  (char) 0 + 32;
		if (this.idGcBalanceCalculosModified)
		{
			strColumns.append(cFirstTime);
			// Column names are double-quoted here, unlike in update, which makes them exact-case
			// identifiers in standard SQL.
			strColumns.append('\"');
			strColumns.append("ID_GC_BALANCE_CALCULOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.idGcBalanceConfigModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_GC_BALANCE_CONFIG");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.fechaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.codClienteModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_CLIENTE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.valorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("VALOR");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.fecHorCreaccionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_CREACCION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.programaActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.contratoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CONTRATO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		if (this.bloqueadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("BLOQUEADO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = (char) 0 + 44;
		}
		// OPTIMIST_LOCK is appended unconditionally and last, whatever its Modified flag, so the
		// final placeholder always belongs to it; with no modified columns the statement inserts
		// just this one column.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = (char) 0 + 44;

		// 50 covers the fixed text around the two lists; it is only an initial capacity, so a
		// longer statement still fits.
		StringBuffer strSentence = new StringBuffer (50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_GC_BALANCE_CALCULOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null ;
		// Parameter positions follow the same column order and the same Modified tests as the
		// lists above; changing one side without the other puts values into the wrong columns.
		int iIndex = 1 ;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idGcBalanceCalculosModified)
			{
				if (idGcBalanceCalculosNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong ( iIndex, idGcBalanceCalculos);
				iIndex++;
			}
			if (this.idGcBalanceConfigModified)
			{
				if (idGcBalanceConfigNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong ( iIndex, idGcBalanceConfig);
				iIndex++;
			}
			if (this.codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString ( iIndex, codUsuarioAct);
				iIndex++;
			}
			if (this.fecHorActModified)
			{
				// A null date is bound as Types.DATE, while a set one is bound as a Timestamp
				// built from its milliseconds, so any time of day it carries is sent.
				if (fecHorActNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp ( iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (this.fechaModified)
			{
				if (fechaNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp ( iIndex, new Timestamp(fecha.getTime()));
				iIndex++;
			}
			if (this.codClienteModified)
			{
				if (codClienteNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong ( iIndex, codCliente);
				iIndex++;
			}
			if (this.valorModified)
			{
				if (valorNull)
					ps.setNull(iIndex,Types.DOUBLE);
				else
					ps.setDouble ( iIndex, valor);
				iIndex++;
			}
			if (this.fecHorCreaccionModified)
			{
				if (fecHorCreaccionNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp ( iIndex, new Timestamp(fecHorCreaccion.getTime()));
				iIndex++;
			}
			if (this.programaActModified)
			{
				if (programaActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString ( iIndex, programaAct);
				iIndex++;
			}
			if (this.contratoModified)
			{
				if (contratoNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString ( iIndex, contrato);
				iIndex++;
			}
			if (this.bloqueadoModified)
			{
				if (bloqueadoNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong ( iIndex, bloqueado);
				iIndex++;
			}
			/*optimist lock */
			ps.setLong(iIndex , 1);
			// The object's lock is set to 1 before executeUpdate runs, so it already holds 1 if
			// the statement then throws; on success resetModifiedFlags below clears the modified
			// mark this setter adds.
			setOptimistLock( 1 );

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Reached only when executeUpdate did not throw; clearing the flags means a following
		// update sends only later changes.
		resetModifiedFlags();

		return true;
	}

	/**
	 * Writes every column, null or not, whatever the Modified flags, through the fixed
	 * SQL_INSERT_ALL; OPTIMIST_LOCK is again forced to 1 and the flags are cleared on success.
	 */
	public boolean insertAll (Connection _connection) throws SQLException
	{

		PreparedStatement ps = null ;
		int iIndex = 1 ;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idGcBalanceCalculosNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong ( iIndex, idGcBalanceCalculos);
			iIndex++;
			if (idGcBalanceConfigNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong ( iIndex, idGcBalanceConfig);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString ( iIndex, codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp ( iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (fechaNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp ( iIndex, new Timestamp(fecha.getTime()));
			iIndex++;
			if (codClienteNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong ( iIndex, codCliente);
			iIndex++;
			if (valorNull)
				ps.setNull(iIndex,Types.DOUBLE);
			else
				ps.setDouble ( iIndex, valor);
			iIndex++;
			if (fecHorCreaccionNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp ( iIndex, new Timestamp(fecHorCreaccion.getTime()));
			iIndex++;
			if (programaActNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString ( iIndex, programaAct);
			iIndex++;
			if (contratoNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString ( iIndex, contrato);
			iIndex++;
			if (bloqueadoNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong ( iIndex, bloqueado);
			iIndex++;
			/*optimist lock */
			ps.setLong(iIndex , 1);
			setOptimistLock( 1 );

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * Sends only the modified columns, advances the lock and restricts the statement to the row
	 * with the stored key and lock. If no column besides OPTIMIST_LOCK is modified, no statement
	 * runs and true is returned with lock and flags untouched. A zero update count throws
	 * GcgcCorruptedRegisterException before the lock or flags change.
	 */
	public boolean update(Connection _connection)
	       throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer (208);
		boolean hasColumnToUpdate = false;

		// Recomputed from optimistLock before binding; it becomes the object's lock only after the
		// update succeeds.
		long lNextOptimistLock = 1;

		/* columns */
		char cFirstTime =  (char) 0 + 32;
		if (this.idGcBalanceCalculosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_GC_BALANCE_CALCULOS");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.idGcBalanceConfigModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_GC_BALANCE_CONFIG");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.fechaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.codClienteModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_CLIENTE");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.valorModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VALOR");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.fecHorCreaccionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACCION");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.programaActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.contratoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CONTRATO");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		if (this.bloqueadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("BLOQUEADO");
			strSet.append("=?");
			cFirstTime = (char) 0 + 44;
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always in the SET list but does not set hasColumnToUpdate, so it alone
		// never causes a statement to run.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{

			/* the statement */
			StringBuffer strSentence = new StringBuffer (89 + strSet.length());
			strSentence.append("UPDATE ");
			strSentence.append("CENSHP_GC_BALANCE_CALCULOS");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_GC_BALANCE_CALCULOS=? AND OPTIMIST_LOCK=?");
			/* the query */
			PreparedStatement psUpdate = null ;
			int iIndex = 1 ;
			try {
				psUpdate = _connection.prepareStatement( strSentence.toString() );
				if (this.idGcBalanceCalculosModified)
				{
					if (idGcBalanceCalculosNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong ( iIndex, idGcBalanceCalculos);
					iIndex++;
				}
				if (this.idGcBalanceConfigModified)
				{
					if (idGcBalanceConfigNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong ( iIndex, idGcBalanceConfig);
					iIndex++;
				}
				if (this.codUsuarioActModified)
				{
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString ( iIndex, codUsuarioAct);
					iIndex++;
				}
				if (this.fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp ( iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if (this.fechaModified)
				{
					if (fechaNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp ( iIndex, new Timestamp(fecha.getTime()));
					iIndex++;
				}
				if (this.codClienteModified)
				{
					if (codClienteNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong ( iIndex, codCliente);
					iIndex++;
				}
				if (this.valorModified)
				{
					if (valorNull)
						psUpdate.setNull(iIndex,Types.DOUBLE);
					else
						psUpdate.setDouble ( iIndex, valor);
					iIndex++;
				}
				if (this.fecHorCreaccionModified)
				{
					if (fecHorCreaccionNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp ( iIndex, new Timestamp(fecHorCreaccion.getTime()));
					iIndex++;
				}
				if (this.programaActModified)
				{
					if (programaActNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString ( iIndex, programaAct);
					iIndex++;
				}
				if (this.contratoModified)
				{
					if (contratoNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString ( iIndex, contrato);
					iIndex++;
				}
				if (this.bloqueadoModified)
				{
					if (bloqueadoNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong ( iIndex, bloqueado);
					iIndex++;
				}

				/*optimist lock*/
				if (optimistLock < 99 )
					lNextOptimistLock = optimistLock + 1 ;
				else
					lNextOptimistLock = 1;

				// After the SET values come, in this order, the new lock, the key and the old lock
				// for the WHERE clause, matching the text built above; the key is the current
				// idGcBalanceCalculos field.
				psUpdate.setLong(iIndex , lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idGcBalanceCalculos);
				iIndex++;

				/* optimistic locking */
				psUpdate.setLong(iIndex, optimistLock );

				// Zero rows means no row had this key together with this lock, for example after
				// another update advanced it; the object's lock and flags stay as they were, so it
				// can be read again before retrying.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_BALANCE_CALCULOS");
				}

			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}

			// Adopting the new lock only after success keeps the object matching the row for its
			// next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and lock; a zero count raises GcgcCorruptedRegisterException just as in
	 * update, and the object keeps its values either way.
	 */
	public boolean delete(Connection _connection)
	       throws SQLException, GcgcCorruptedRegisterException
	{
		
		/* The query */
		PreparedStatement ps = null ;
		int iIndex = 1 ;
		try {
			ps = _connection.prepareStatement( SQL_DELETE );
			ps.setLong(iIndex, idGcBalanceCalculos);
			iIndex++;
			/* optimistic locking */
			ps.setLong(iIndex, optimistLock );
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_BALANCE_CALCULOS");
			}

		} finally {
			if (ps != null)
				ps.close();
		}

		// Reached only when a row was deleted; the exception path leaves the flags as they were.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a new object loaded from the row with the given key, or null when no row has that
	 * key; closing the statement also closes its ResultSet.
	 */
	public static CenshpGcBalanceCalculos read ( Connection _connection,
	                                             long _idGcBalanceCalculos
	                                      ) throws SQLException
	{
		CenshpGcBalanceCalculos refCenshpGcBalanceCalculos = new CenshpGcBalanceCalculos ();
		PreparedStatement ps = null ;
		int iIndex = 1 ;
		ps = _connection.prepareStatement( SQL_READ );
		ps.setLong( iIndex, _idGcBalanceCalculos );
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenshpGcBalanceCalculos.loadResultSet(rs);
		}
		else
			refCenshpGcBalanceCalculos = null;
		ps.close();
		return refCenshpGcBalanceCalculos;
	}

	/**
	 * Loads every column from the row the ResultSet is on, taking each null flag from wasNull
	 * right after reading that column, so each read must stay directly before its wasNull check.
	 * Modified flags are cleared at the end, so the loaded object counts as matching the row.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idGcBalanceCalculos = _rs.getLong("ID_GC_BALANCE_CALCULOS");
		idGcBalanceCalculosNull = _rs.wasNull();
		idGcBalanceConfig = _rs.getLong("ID_GC_BALANCE_CONFIG");
		idGcBalanceConfigNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// getDate is called twice; wasNull below reflects the second call on the same column, and
		// a non-null value is copied into a new Date.
		if (_rs.getDate("FEC_HOR_ACT") != null )
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		if (_rs.getDate("FECHA") != null )
			fecha = new Date(_rs.getDate("FECHA").getTime());
		else
			fecha = null;
		fechaNull = _rs.wasNull();
		codCliente = _rs.getLong("COD_CLIENTE");
		codClienteNull = _rs.wasNull();
		valor = _rs.getDouble("VALOR");
		valorNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACCION") != null )
			fecHorCreaccion = new Date(_rs.getDate("FEC_HOR_CREACCION").getTime());
		else
			fecHorCreaccion = null;
		fecHorCreaccionNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		contrato = _rs.getString("CONTRATO");
		contratoNull = _rs.wasNull();
		bloqueado = _rs.getLong("BLOQUEADO");
		bloqueadoNull = _rs.wasNull();
		resetModifiedFlags();
  }

	/**
	 * Runs SELECT * with _where and _sort inserted verbatim as the WHERE and ORDER BY text and
	 * loads every row into a new object; null or blank text drops that clause, and no match gives
	 * an empty Vector.
	 */
	public static Vector search (Connection _connection,String _where,String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSHP_GC_BALANCE_CALCULOS ";
		// trim() only decides whether the clause is added; the untrimmed text is what goes into
		// the query.
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpGcBalanceCalculoses = new Vector ();
		while ( ls_rs.next () )
		{
			CenshpGcBalanceCalculos myCenshpGcBalanceCalculos = new CenshpGcBalanceCalculos ();
			myCenshpGcBalanceCalculos.loadResultSet ( ls_rs );
			myCenshpGcBalanceCalculoses.addElement ( myCenshpGcBalanceCalculos );
		}
		ls_rs.close();
		myStatement.close();
		return 	myCenshpGcBalanceCalculoses;
	}

	/**
	 * Builds the same query as search, but rows are loaded one at a time by SQLIterator; the
	 * Statement stays open until the caller calls close on the returned iterator.
	 */
	public static ISQLIterator searchIterator (Connection _connection,String _where,String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSHP_GC_BALANCE_CALCULOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpGcBalanceCalculoses = new SQLIterator ( ls_rs );
		return 	itCenshpGcBalanceCalculoses;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the single next() call suffices; when nothing
	 * matches the result is 0.
	 */
	public static long countByCriteria (Connection _connection,String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_BALANCE_CALCULOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return 	ll_recordCount;
	}

	/**
	 * _columnName is inserted into the SQL text. When no row matches, SUM yields SQL NULL and
	 * getDouble returns 0, so the result is 0.0 rather than an error.
	 */
	private static double sumByCriteria (Connection _connection,String _where,String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_BALANCE_CALCULOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return 	ld_sumatory;
	}

	/**
	 * Applies _function to _columnName over the matching rows and normalises the value: a
	 * BigDecimal becomes a Double and a Timestamp becomes a java.sql.Date with the same
	 * milliseconds. Other types come back as the driver gives them, and SQL NULL or no row gives
	 * null.
	 */
	private static Object functionByCriteria (Connection _connection,
	                                          String _where,
	                                          String _columnName,
	                                          String _function)
	       throws SQLException
	{
		String query = "SELECT "+_function+"(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_BALANCE_CALCULOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if ( ls_rs.next() )
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return 	obj_result;
	}

	/**
	 * For example, maxByCriteria(conn, null, "VALOR") runs SELECT MAX(VALOR) AS CALCULATION FROM
	 * CENSHP_GC_BALANCE_CALCULOS; a BigDecimal answer is returned as a Double.
	 */
	public static  Object maxByCriteria (Connection _connection, String _where, String _columnName)
	       throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static  Object minByCriteria (Connection _connection, String _where, String _columnName)
	       throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Draws the next value of CENSHP_SEQ_GC_BALANCE_CALCULOS from the default generator on the
	 * given connection, passing this class name, and stores it through setIdGcBalanceCalculos so
	 * the key counts as modified for insert.
	 */
	public void newId (  Connection _connection  )
	       throws SQLException
	{

		setIdGcBalanceCalculos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence ("CENSHP_SEQ_GC_BALANCE_CALCULOS", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from Pool for the sequence call and frees it in finally, even when the
	 * call throws.
	 */
	public void newId (  )
	       throws SQLException
	{

		Pool refPool = Pool.getInstance();
		Connection conn = null ;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if ( conn != null )
				refPool.freeConnection(conn);
		}
	}

  /**
   * Wraps an open ResultSet and reads one row ahead; ne records whether the cursor rests on a row
   * not yet handed out.
   */
  protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		/**
		 * Calls next() at once so hasNext is correct before the first next(); an empty result
		 * gives false.
		 */
		public SQLIterator ( ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row and then advances the cursor, so each row is returned once; asking
		 * past the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if ( hasNext() )
			{
				CenshpGcBalanceCalculos myCenshpGcBalanceCalculos = new CenshpGcBalanceCalculos ();
				myCenshpGcBalanceCalculos.loadResultSet ( rs );
				ne = rs.next();
				return 	myCenshpGcBalanceCalculos;
			} else {
				throw new NoSuchElementException();
			}
		}
		/**
		 * Fetches the Statement before closing the ResultSet, then closes both, releasing what
		 * searchIterator left open.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close ();
			st.close();
		}
	}

}
