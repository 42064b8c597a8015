/*
 * Holds one row of the CENSHP_NOM_TIPO_NOMINACION table in memory and moves it to and from the
 * database over JDBC. Each column has a value field plus a null flag and a modified flag. Setters
 * raise the modified flag, and insert and update send only the modified columns, binding
 * parameters in the same fixed column order used to build the SQL. OPTIMIST_LOCK carries an
 * optimistic lock counter: insert writes 1, and update and delete match the row on key plus
 * counter and throw GcgcCorruptedRegisterException when no row matches. Static helpers read by
 * key, search, count and aggregate with caller-supplied WHERE text, and newId fills the key from a
 * database sequence before an insert.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import java.util.Vector;

/**
 * A new instance has every column null and unmodified. loadResultSet fills values and null flags
 * but leaves the modified flags false, so a row that is read and then changed through setters
 * updates only the changed columns.
 */
public class CenshpNomTipoNominacion
{
	/**
	 * The column order here fixes the bind order in insertAll: ten placeholders, with
	 * OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_NOM_TIPO_NOMINACION(COD_TIPO_NOM,FEC_HOR_CREACION,COD_USUARIO_ACT,TIPO_PERIODO,TIPO_PERIODO_DETALLE,TABLAS,FEC_HOR_ACT,PROGRAMA_ACT,DESC_TIPO_NOM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Deletes only when both the key and the lock counter match, so a row changed since it was
	 * read is left in place.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_NOM_TIPO_NOMINACION WHERE COD_TIPO_NOM=? AND OPTIMIST_LOCK=?";

	/**
	 * Selects every column, which loadResultSet then reads by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSHP_NOM_TIPO_NOMINACION WHERE COD_TIPO_NOM=?";

	/**
	 * Every column follows the same triple: the value, a Null flag that starts true, and a
	 * Modified flag that starts false. Numeric columns use primitives, so null is carried only by
	 * the flag, with 0 as a placeholder value.
	 */
	private long codTipoNom;
	private boolean codTipoNomNull      = true;
	private boolean codTipoNomModified  = false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull      = true;
	private boolean fecHorCreacionModified  = false;
	private long optimistLock;
	private boolean optimistLockNull      = true;
	private boolean optimistLockModified  = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull      = true;
	private boolean codUsuarioActModified  = false;
	private long tipoPeriodo;
	private boolean tipoPeriodoNull      = true;
	private boolean tipoPeriodoModified  = false;
	private long tipoPeriodoDetalle;
	private boolean tipoPeriodoDetalleNull      = true;
	private boolean tipoPeriodoDetalleModified  = false;
	private String tablas;
	private boolean tablasNull      = true;
	private boolean tablasModified  = false;
	private Date fecHorAct;
	private boolean fecHorActNull      = true;
	private boolean fecHorActModified  = false;
	private String programaAct;
	private boolean programaActNull      = true;
	private boolean programaActModified  = false;
	private String descTipoNom;
	private boolean descTipoNomNull      = true;
	private boolean descTipoNomModified  = false;


	public long getCodTipoNom() 
	{
		return codTipoNom;
	}

	/**
	 * Marks the column modified and not null, so the next insert or update sends it.
	 */
	public void setCodTipoNom(long _codTipoNom) 
	{
		codTipoNom = _codTipoNom;
		codTipoNomModified = true;
		codTipoNomNull = false;
	}

	/**
	 * The 0 is never bound: insert and update check the null flag first and send SQL NULL.
	 */
	public void setNullCodTipoNom()
	{
		codTipoNom = 0;
		codTipoNomModified = true;
		codTipoNomNull = true;
	}

	/**
	 * Sums COD_TIPO_NOM over the rows matching the raw WHERE text; see sumByCriteria for the case
	 * where no row matches.
	 */
	public static double sumCodTipoNom(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "COD_TIPO_NOM");
	}

	public boolean isNullCodTipoNom()
	{
		return codTipoNomNull;
	}

	public Date getFecHorCreacion() 
	{
		return fecHorCreacion;
	}

	/**
	 * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and sets
	 * the null flag from that result rather than from the argument.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion) 
	{
		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime( _fecHorCreacion );
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/**
	 * Stores the argument unchanged, without the helper call. copy uses this form so a date keeps
	 * exactly the value the source held.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) 
	{
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setNullFecHorCreacion()
	{
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion()
	{
		return fecHorCreacionNull;
	}

	public long getOptimistLock() 
	{
		return optimistLock;
	}

	/**
	 * insert sets the counter to 1 and update advances it after a successful write. The value held
	 * here is what update and delete match in their WHERE clause.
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

	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Returns an empty string both for Java null and for the literal text "null", so the result
	 * cannot tell them apart. isNullCodUsuarioAct reports only the Java null case: a stored "null"
	 * gives false there but "" here.
	 */
	public String getCodUsuarioAct() 
	{
		if ( codUsuarioAct == null )
		{
			return "";
		}
		else if ( codUsuarioAct.equals( "null" ) )
		{
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * The null flag follows the argument, so passing null has the same effect as
	 * setNullCodUsuarioAct.
	 */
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

	public long getTipoPeriodo() 
	{
		return tipoPeriodo;
	}

	public void setTipoPeriodo(long _tipoPeriodo) 
	{
		tipoPeriodo = _tipoPeriodo;
		tipoPeriodoModified = true;
		tipoPeriodoNull = false;
	}

	public void setNullTipoPeriodo()
	{
		tipoPeriodo = 0;
		tipoPeriodoModified = true;
		tipoPeriodoNull = true;
	}

	public static double sumTipoPeriodo(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "TIPO_PERIODO");
	}

	public boolean isNullTipoPeriodo()
	{
		return tipoPeriodoNull;
	}

	public long getTipoPeriodoDetalle() 
	{
		return tipoPeriodoDetalle;
	}

	public void setTipoPeriodoDetalle(long _tipoPeriodoDetalle) 
	{
		tipoPeriodoDetalle = _tipoPeriodoDetalle;
		tipoPeriodoDetalleModified = true;
		tipoPeriodoDetalleNull = false;
	}

	public void setNullTipoPeriodoDetalle()
	{
		tipoPeriodoDetalle = 0;
		tipoPeriodoDetalleModified = true;
		tipoPeriodoDetalleNull = true;
	}

	public static double sumTipoPeriodoDetalle(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "TIPO_PERIODO_DETALLE");
	}

	public boolean isNullTipoPeriodoDetalle()
	{
		return tipoPeriodoDetalleNull;
	}

	/**
	 * Same mapping as getCodUsuarioAct: null and the text "null" both come back as "".
	 */
	public String getTablas() 
	{
		if ( tablas == null )
		{
			return "";
		}
		else if ( tablas.equals( "null" ) )
		{
			return "";
		}
		return tablas;
	}

	public void setTablas(String _tablas) 
	{
		tablas = _tablas;
		tablasModified = true;
		tablasNull = (tablas == null);
	}

	public void setNullTablas()
	{
		tablas = null;
		tablasModified = true;
		tablasNull = true;
	}

	public boolean isNullTablas()
	{
		return tablasNull;
	}

	public Date getFecHorAct() 
	{
		return fecHorAct;
	}

	/**
	 * Like setFecHorCreacion, this goes through SQLLanguageHelper.simpleDateWithoutTime, and the
	 * null flag comes from the helper's result.
	 */
	public void setFecHorAct(Date _fecHorAct) 
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Stores the argument as given. copy uses this form for FEC_HOR_ACT.
	 */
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

	/**
	 * Returns "" for null or the text "null", as the other string getters do.
	 */
	public String getProgramaAct() 
	{
		if ( programaAct == null )
		{
			return "";
		}
		else if ( programaAct.equals( "null" ) )
		{
			return "";
		}
		return programaAct;
	}

	public void setProgramaAct(String _programaAct) 
	{
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	public void setNullProgramaAct()
	{
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct()
	{
		return programaActNull;
	}

	/**
	 * Returns "" for null or the text "null", as the other string getters do.
	 */
	public String getDescTipoNom() 
	{
		if ( descTipoNom == null )
		{
			return "";
		}
		else if ( descTipoNom.equals( "null" ) )
		{
			return "";
		}
		return descTipoNom;
	}

	public void setDescTipoNom(String _descTipoNom) 
	{
		descTipoNom = _descTipoNom;
		descTipoNomModified = true;
		descTipoNomNull = (descTipoNom == null);
	}

	public void setNullDescTipoNom()
	{
		descTipoNom = null;
		descTipoNomModified = true;
		descTipoNomNull = true;
	}

	public boolean isNullDescTipoNom()
	{
		return descTipoNomNull;
	}

	/**
	 * Builds the copy through setters, so every column in the new object is marked modified, and
	 * an insert or update from it sends all columns. String values come through the getters, so a
	 * source holding the text "null" copies as "" with its null flag false. Dates go through the
	 * Extended setters and skip SQLLanguageHelper. The lock counter is copied too, so an update
	 * from the copy matches the same row version.
	 */
	public CenshpNomTipoNominacion copy()
	{
		CenshpNomTipoNominacion newObj = new CenshpNomTipoNominacion();
		if ( codTipoNomNull )
		{
			newObj.setNullCodTipoNom();
		}
		else
		{
			newObj.setCodTipoNom( this.getCodTipoNom() );
		}
		if ( fecHorCreacionNull )
		{
			newObj.setNullFecHorCreacion();
		}
		else
		{
			newObj.setFecHorCreacionExtended( this.getFecHorCreacion() );
		}
		if ( optimistLockNull )
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock( this.getOptimistLock() );
		}
		if ( codUsuarioActNull )
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct( this.getCodUsuarioAct() );
		}
		if ( tipoPeriodoNull )
		{
			newObj.setNullTipoPeriodo();
		}
		else
		{
			newObj.setTipoPeriodo( this.getTipoPeriodo() );
		}
		if ( tipoPeriodoDetalleNull )
		{
			newObj.setNullTipoPeriodoDetalle();
		}
		else
		{
			newObj.setTipoPeriodoDetalle( this.getTipoPeriodoDetalle() );
		}
		if ( tablasNull )
		{
			newObj.setNullTablas();
		}
		else
		{
			newObj.setTablas( this.getTablas() );
		}
		if ( fecHorActNull )
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended( this.getFecHorAct() );
		}
		if ( programaActNull )
		{
			newObj.setNullProgramaAct();
		}
		else
		{
			newObj.setProgramaAct( this.getProgramaAct() );
		}
		if ( descTipoNomNull )
		{
			newObj.setNullDescTipoNom();
		}
		else
		{
			newObj.setDescTipoNom( this.getDescTipoNom() );
		}
		return newObj;
	}

	/**
	 * Builds the column and placeholder lists from the modified flags, then binds values by
	 * walking the flags again in the same order; the two passes must stay in step or values land
	 * in the wrong columns. Unmodified columns are left out of the statement. Example: with only
	 * codTipoNom and descTipoNom set, the SQL is INSERT INTO CENSHP_NOM_TIPO_NOMINACION(
	 * "COD_TIPO_NOM","DESC_TIPO_NOM","OPTIMIST_LOCK") VALUES ( ?,?,?). Returns true or throws
	 * SQLException.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		StringBuffer strColumns = new StringBuffer(10 * 16);
		StringBuffer strValues = new StringBuffer(3 * 10);
		// Holds a space before the first entry and a comma after it, so the lists need no
		// trailing-separator cleanup.
		char cFirstTime = ' ';
		if (codTipoNomModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_TIPO_NOM");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_CREACION");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if (tipoPeriodoModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("TIPO_PERIODO");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if (tipoPeriodoDetalleModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("TIPO_PERIODO_DETALLE");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if (tablasModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("TABLAS");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if (programaActModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("PROGRAMA_ACT");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if (descTipoNomModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("DESC_TIPO_NOM");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended last, whatever the caller set, so the statement always
		// has at least one column.
		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_NOM_TIPO_NOMINACION");
		strSentence.append("(").append(strColumns).append(")");
		strSentence.append(" VALUES ");
		strSentence.append("(").append(strValues).append(")");
		PreparedStatement ps=null;
		// JDBC parameter indexes start at 1 and advance only for the columns included above.
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(strSentence.toString());
			if (codTipoNomModified)
			{
				if (codTipoNomNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, codTipoNom);
				}
				iIndex++;
			}
			if (fecHorCreacionModified)
			{
				if (fecHorCreacionNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					// The date is bound as a Timestamp built from its milliseconds, so any time
					// part is sent, while the null case is typed as DATE.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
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
			if (tipoPeriodoModified)
			{
				if (tipoPeriodoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, tipoPeriodo);
				}
				iIndex++;
			}
			if (tipoPeriodoDetalleModified)
			{
				if (tipoPeriodoDetalleNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, tipoPeriodoDetalle);
				}
				iIndex++;
			}
			if (tablasModified)
			{
				if (tablasNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, tablas);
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
			if (programaActModified)
			{
				if (programaActNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			if (descTipoNomModified)
			{
				if (descTipoNomNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, descTipoNom);
				}
				iIndex++;
			}
			// Every inserted row starts with counter 1. The value is written both to the database
			// and to this object so that a following update matches it, and any value set earlier
			// is ignored.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);	iIndex++;
			ps.executeUpdate();
		}
		finally
		{
			// Closes the statement even when binding or execution throws.
			if(ps        != null){ ps.close();    }
		}
		return true;
	}

	/**
	 * Writes all ten columns regardless of the modified flags, using each null flag to choose
	 * between SQL NULL and the value. The binding order follows the column list in SQL_INSERT_ALL.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(this.SQL_INSERT_ALL);
			if (codTipoNomNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, codTipoNom);
			}
			iIndex++;
			if (fecHorCreacionNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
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
			if (tipoPeriodoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, tipoPeriodo);
			}
			iIndex++;
			if (tipoPeriodoDetalleNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, tipoPeriodoDetalle);
			}
			iIndex++;
			if (tablasNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, tablas);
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
			if (programaActNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			if (descTipoNomNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, descTipoNom);
			}
			iIndex++;
			// As in insert, the lock counter is forced to 1 in both the row and the object.
			ps.setLong(iIndex, 1);	setOptimistLock(1);	iIndex++;
			ps.executeUpdate();
		}
		finally
		{
			if(ps        != null){ ps.close();    }
		}
		return true;
	}

	/**
	 * Builds a SET list from the modified columns, always adds OPTIMIST_LOCK, and matches the row
	 * by key and current counter. If no data column is modified, nothing runs, the counter is
	 * unchanged, and true is returned. Modified flags are not cleared afterwards, so a later call
	 * sends the same columns again.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(10 * 18);
		char cFirstTime = ' ';
		// Tracks only data columns; the lock column added below does not count.
		boolean hasColumnToUpdate = false;
		// Starts at 1 so the wrap case below needs no else branch.
		long lNextOptimistLock = 1;

		if (codTipoNomModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_NOM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoPeriodoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIPO_PERIODO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoPeriodoDetalleModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIPO_PERIODO_DETALLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tablasModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TABLAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (descTipoNomModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DESC_TIPO_NOM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENSHP_NOM_TIPO_NOMINACION SET ").append(strSet).append(" WHERE COD_TIPO_NOM=? AND OPTIMIST_LOCK=?");

			PreparedStatement ps=null;
			int iIndex=1;
			try
			{
				ps=_connection.prepareStatement(strSentence.toString());

				if (codTipoNomModified)
				{
					if (codTipoNomNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, codTipoNom);
					}
					iIndex++;
				}
				if (fecHorCreacionModified)
				{
					if (fecHorCreacionNull)
					{
						ps.setNull(iIndex, Types.DATE);
					}
					else
					{
						ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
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
				if (tipoPeriodoModified)
				{
					if (tipoPeriodoNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, tipoPeriodo);
					}
					iIndex++;
				}
				if (tipoPeriodoDetalleModified)
				{
					if (tipoPeriodoDetalleNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, tipoPeriodoDetalle);
					}
					iIndex++;
				}
				if (tablasModified)
				{
					if (tablasNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, tablas);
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
				if (programaActModified)
				{
					if (programaActNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, programaAct);
					}
					iIndex++;
				}
				if (descTipoNomModified)
				{
					if (descTipoNomNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, descTipoNom);
					}
					iIndex++;
				}

				// The lock counter wraps back to 1 after 99
				if (optimistLock < 99)
				{
					// Example: a counter of 5 writes 6, while a counter of 99 or more leaves
					// lNextOptimistLock at 1.
					lNextOptimistLock = optimistLock + 1;
				}

				// The bind order matches the SQL: the new counter in SET, then the key and the old
				// counter in WHERE.
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE key is the current codTipoNom field. When that column was modified,
				// this is the same value bound in SET.
				ps.setLong(iIndex, codTipoNom);
				iIndex++;
				ps.setLong(iIndex, optimistLock);
				// Zero rows means no row had this key with this counter, either because the row is
				// gone or because another write advanced the counter after this object was read.
				if (ps.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_TIPO_NOMINACION");
				}
			}
			finally
			{
				if(ps        != null){ ps.close();    }
			}

			// Reached only after a successful write, so the object's counter matches the row for
			// the next update or delete.
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/**
	 * Removes the row only if the key and the counter still match, and throws when zero rows are
	 * affected. The object's fields are left as they were.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps=null;
		int iIndex=1;

		try
		{
			ps=_connection.prepareStatement(this.SQL_DELETE);
			ps.setLong(iIndex, codTipoNom); iIndex++;
			ps.setLong(iIndex, optimistLock); iIndex++;
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_TIPO_NOMINACION");
			}
		}
		finally
		{
			if(ps        != null){ ps.close();    }
		}
		return true;
	}

	/**
	 * Returns null when no row has the key. Otherwise it returns a new object filled by
	 * loadResultSet, with every modified flag false.
	 */
	public static CenshpNomTipoNominacion read(Connection _connection, long _codTipoNom) throws java.sql.SQLException
	{
		CenshpNomTipoNominacion refCenshpNomTipoNominacion = new CenshpNomTipoNominacion();
		PreparedStatement ps        = null;
		ResultSet         rs        = null;
		int iIndex=1;
		ps=_connection.prepareStatement(CenshpNomTipoNominacion.SQL_READ);
		ps.setLong(iIndex, _codTipoNom);
		iIndex++;
		rs=ps.executeQuery();
		if (rs.next())
		{
			refCenshpNomTipoNominacion.loadResultSet(rs);
		}
		else
		{
			refCenshpNomTipoNominacion = null;
		}
		ps.close();
		return refCenshpNomTipoNominacion;
	}

	/**
	 * Reads columns by name from the current row and sets each null flag from wasNull. wasNull
	 * reports on the most recent getter call, so it must directly follow the read of its own
	 * column. Modified flags are untouched.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException 
	{
		codTipoNom = _rs.getLong("COD_TIPO_NOM");
		codTipoNomNull = _rs.wasNull();
			// FEC_HOR_CREACION goes through getDate and FEC_HOR_ACT below goes through
			// getTimestamp. Both are rewrapped as a new java.sql.Date from their milliseconds.
			if (_rs.getDate("FEC_HOR_CREACION") != null) fecHorCreacion = new Date( (_rs.getDate("FEC_HOR_CREACION")).getTime() );
			else {
				fecHorCreacion = null;
			}
			// The column is fetched a second time when it is not null, so wasNull here reports on
			// that second read.
			fecHorCreacionNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		tipoPeriodo = _rs.getLong("TIPO_PERIODO");
		tipoPeriodoNull = _rs.wasNull();
		tipoPeriodoDetalle = _rs.getLong("TIPO_PERIODO_DETALLE");
		tipoPeriodoDetalleNull = _rs.wasNull();
		tablas = _rs.getString("TABLAS");
		tablasNull = _rs.wasNull();
			if (_rs.getTimestamp("FEC_HOR_ACT") != null) fecHorAct = new Date( _rs.getTimestamp("FEC_HOR_ACT").getTime() );
			else {
				fecHorAct = null;
			}
			fecHorActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		descTipoNom = _rs.getString("DESC_TIPO_NOM");
		descTipoNomNull = _rs.wasNull();
	}

	/**
	 * Appends _where and _sort to the SQL text as given, each only when it holds non-blank text.
	 * For example, _where "COD_TIPO_NOM > 10" and _sort "DESC_TIPO_NOM" give SELECT * FROM
	 * CENSHP_NOM_TIPO_NOMINACION WHERE COD_TIPO_NOM > 10 ORDER BY DESC_TIPO_NOM. Returns an empty
	 * Vector when no row matches; otherwise each element is loaded as in read.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENSHP_NOM_TIPO_NOMINACION ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort  != null && _sort.trim().length()  > 0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Vector myCenshpNomTipoNominaciones = new Vector();
		while (ls_rs.next())
		{
			CenshpNomTipoNominacion myCenshpNomTipoNominacion = new CenshpNomTipoNominacion();
			myCenshpNomTipoNominacion.loadResultSet(ls_rs);
			myCenshpNomTipoNominaciones.addElement(myCenshpNomTipoNominacion);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpNomTipoNominaciones;
	}

	/**
	 * COUNT(*) always returns one row, so the single next() call lands on it. An empty or blank
	 * _where counts the whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_TIPO_NOMINACION ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sums the named column over the rows matching _where. When no row matches, SUM yields SQL
	 * NULL, which getDouble returns as 0, so an empty match and a real zero sum look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_NOM_TIPO_NOMINACION ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies the given SQL function to the column and normalises the result: BigDecimal becomes
	 * Double, Timestamp becomes java.sql.Date, and other types pass through. Returns null when the
	 * query gives no row or the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_NOM_TIPO_NOMINACION ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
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

	/**
	 * The column name is inserted into the SQL text as given.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Fetches the next value of CENSHP_SEQ_NOM_TIPO_NOMINACION from DUAL and stores it through
	 * setCodTipoNom, which marks the key modified so a following insert includes it. If the query
	 * returns no row, the key is left as it was. The caller's connection stays open.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try{
			st=_connection.createStatement();
			rs=st.executeQuery("SELECT CENSHP_SEQ_NOM_TIPO_NOMINACION.NEXTVAL FROM DUAL");
			if(rs.next()){
				this.setCodTipoNom(rs.getLong(1));
			}
	 		rs.close();
			}
			finally
			{
				if(st != null){st.close();}
			}
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence query and hands it back in
	 * finally, even when the query throws.
	 */
	public void newId() throws java.sql.SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn=null;
		try{
			conn=refPool.getConnection();
			this.newId(conn);
			}
			finally
			{
				if(conn!= null){refPool.freeConnection(conn);}
			}
	}

};
