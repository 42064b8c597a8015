/*
 * Maps one row of the CENSHP_NOM_PROGRAMA_MTO table to an object, and reads and writes it with SQL
 * built as plain text over a JDBC Connection that the caller supplies. Each column is held as a
 * value with a Null flag and a Modified flag; the setters raise these flags, and loadResultSet
 * fills values and Null flags from a ResultSet. insert and update send only the columns whose
 * Modified flag is set, plus OPTIMIST_LOCK. update and delete find the row by COD_NOM, ELEMENTO
 * and FECHA_INICIAL together with OPTIMIST_LOCK, so they expect an object from read or search
 * whose lock still matches the stored row. Static helpers run SELECTs with WHERE and ORDER BY text
 * written by the caller, returning lists, counts, sums, maxima and minima.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Every method creates and closes its own Statement on the Connection it is given. No method here
 * closes that Connection, commits or rolls back, so transaction boundaries belong to the caller.
 */
public class CenshpNomProgramaMto
{
	//Campo que indica el numero de veces que ha cambiado este registro.
	//Cada vez que se modifique este registro debe aumentarse en uno, cuando llegue a 99 debe asignarse 0
	private long optimistLock;
	/**
	 * True while the column holds SQL NULL. It starts true, so a new object reads as all-null
	 * until a setter or loadResultSet runs. Every column below uses the same value, Null flag and
	 * Modified flag pattern.
	 */
	private boolean optimistLockNull = true;
	/**
	 * Raised by every setter and setNull method and never cleared anywhere in this class. insert
	 * and update use it to decide which columns go into the statement.
	 */
	private boolean optimistLockModified = false;
	//Campo para indicar el usuario que modifica por ultima vez el registro.
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Held as java.sql.Date, but loadResultSet reads the column as a timestamp, so the value can
	 * carry a time of day. It is written back through TO_DATE with the 'YYYY-MM-DD HH24:MI:SS'
	 * pattern.
	 */
	private Date fechaFinal;
	private boolean fechaFinalNull = true;
	private boolean fechaFinalModified = false;
	//Campo de libre. El usuario lo utiliza para agregar comentarios a los registros de esta tabla.
	private String descripcion;
	private boolean descripcionNull = true;
	private boolean descripcionModified = false;
	//Campo de fecha que indica cuando se dio mantenimiento al registro.
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	//Nombre del programa que engine el trigger.
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	/**
	 * First of the three key columns (COD_NOM, ELEMENTO, FECHA_INICIAL) that read, update and
	 * delete use to locate the row.
	 */
	private String codNom;
	private boolean codNomNull = true;
	private boolean codNomModified = false;
	/**
	 * Second key column, matched by exact quoted text in every WHERE clause built below.
	 */
	private String elemento;
	private boolean elementoNull = true;
	private boolean elementoModified = false;
	//Fecha e Hora de inicio del programa.
	private Date fechaInicial;
	private boolean fechaInicialNull = true;
	private boolean fechaInicialModified = false;
	//Fecha y Hora cuando se creó el registro correspondiente al elemento.
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/**
	 * insert replaces any value set here with 1. update uses the current value to match the stored
	 * row and then advances it, so a caller setting this by hand changes which row version update
	 * expects.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock ;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	 * Stores 0 with the Null flag raised. update then writes OPTIMIST_LOCK=null instead of
	 * advancing the lock, but still matches the row with OPTIMIST_LOCK = 0.
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Adds up OPTIMIST_LOCK over the rows matching the given WHERE text through sumByCriteria. It
	 * returns 0 when no row matches, because getDouble maps the NULL sum to 0.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	//-----------------------------------------------------------------
	public String getCodUsuarioAct()
	{
		// Both a null reference and the literal text "null" come back as an empty string, so only
		// isNullCodUsuarioAct tells a NULL column apart from an empty value. The other String
		// getters follow the same rule.
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.compareTo("null") == 0)
			return "";
		return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct ;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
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
	//-----------------------------------------------------------------
	public java.sql.Date getFechaFinal()
	{
		return fechaFinal;
	}
	/**
	 * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it.
	 * setFechaFinalExtended stores the Date exactly as given, and copy uses it so the stored value
	 * is carried over without another conversion.
	 */
	public void setFechaFinal(java.sql.Date _fechaFinal)
	{
		fechaFinal = SQLLanguageHelper.simpleDateWithoutTime(_fechaFinal) ;
		fechaFinalModified = true;
		fechaFinalNull = false;
	}
	public void setFechaFinalExtended(java.sql.Date _fechaFinal)
	{
		fechaFinal = _fechaFinal;
		fechaFinalModified = true;
		fechaFinalNull = false;
	}
	public void setNullFechaFinal()
	{
		fechaFinal = null;
		fechaFinalModified = true;
		fechaFinalNull = true;
	}
	public boolean isNullFechaFinal()
	{
		return fechaFinalNull;
	}
	//-----------------------------------------------------------------
	public String getDescripcion()
	{
		// Same empty-string mapping as getCodUsuarioAct, applied to the free-text column.
		if (descripcion == null)
			return "";
		if (descripcion.compareTo("null") == 0)
			return "";
		return descripcion;
	}
	public void setDescripcion(String _descripcion)
	{
		descripcion = _descripcion ;
		descripcionModified = true;
		descripcionNull = false;
	}
	public void setNullDescripcion()
	{
		descripcion = null;
		descripcionModified = true;
		descripcionNull = true;
	}
	public boolean isNullDescripcion()
	{
		return descripcionNull;
	}
	//-----------------------------------------------------------------
	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}
	/**
	 * Same conversion as setFechaFinal; setFecHorActExtended keeps the Date as passed.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct) ;
		fecHorActModified = true;
		fecHorActNull = false;
	}
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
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
	//-----------------------------------------------------------------
	public String getProgramaAct()
	{
		// A NULL PROGRAMA_ACT and a stored text of "null" both return an empty string here.
		if (programaAct == null)
			return "";
		if (programaAct.compareTo("null") == 0)
			return "";
		return programaAct;
	}
	public void setProgramaAct(String _programaAct)
	{
		programaAct = _programaAct ;
		programaActModified = true;
		programaActNull = false;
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
	//-----------------------------------------------------------------
	public String getCodNom()
	{
		if (codNom == null)
			return "";
		if (codNom.compareTo("null") == 0)
			return "";
		return codNom;
	}
	public void setCodNom(String _codNom)
	{
		codNom = _codNom ;
		codNomModified = true;
		codNomNull = false;
	}
	public void setNullCodNom()
	{
		codNom = null;
		codNomModified = true;
		codNomNull = true;
	}
	public boolean isNullCodNom()
	{
		return codNomNull;
	}
	//-----------------------------------------------------------------
	public String getElemento()
	{
		if (elemento == null)
			return "";
		if (elemento.compareTo("null") == 0)
			return "";
		return elemento;
	}
	public void setElemento(String _elemento)
	{
		elemento = _elemento ;
		elementoModified = true;
		elementoNull = false;
	}
	public void setNullElemento()
	{
		elemento = null;
		elementoModified = true;
		elementoNull = true;
	}
	public boolean isNullElemento()
	{
		return elementoNull;
	}
	//-----------------------------------------------------------------
	public java.sql.Date getFechaInicial()
	{
		return fechaInicial;
	}
	/**
	 * FECHA_INICIAL is a key column. The value stored here, after simpleDateWithoutTime or
	 * unchanged through setFechaInicialExtended, is exactly what update and delete format into
	 * their WHERE clause, so the choice of setter decides which stored row can match.
	 */
	public void setFechaInicial(java.sql.Date _fechaInicial)
	{
		fechaInicial = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicial) ;
		fechaInicialModified = true;
		fechaInicialNull = false;
	}
	public void setFechaInicialExtended(java.sql.Date _fechaInicial)
	{
		fechaInicial = _fechaInicial;
		fechaInicialModified = true;
		fechaInicialNull = false;
	}
	public void setNullFechaInicial()
	{
		fechaInicial = null;
		fechaInicialModified = true;
		fechaInicialNull = true;
	}
	public boolean isNullFechaInicial()
	{
		return fechaInicialNull;
	}
	//-----------------------------------------------------------------
	public java.sql.Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}
	/**
	 * Same conversion as setFechaFinal; setFecHorCreacionExtended stores the Date unchanged.
	 */
	public void setFecHorCreacion(java.sql.Date _fecHorCreacion)
	{
		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion) ;
		fecHorCreacionModified = true;
		fecHorCreacionNull = false;
	}
	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion)
	{
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = false;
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
	//-----------------------------------------------------------------
	public CenshpNomProgramaMto copy()
	{
		// Builds the copy through the public setters, so every field of the new object ends up
		// with its Modified flag raised, and an insert of the copy sends every column. String
		// fields pass through their getters, so a stored literal "null" reaches the copy as an
		// empty, non-null string. Date fields use the Extended setters, so the copy refers to the
		// same Date instances.
		CenshpNomProgramaMto newObj = new CenshpNomProgramaMto();
		if (optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fechaFinalNull) newObj.setNullFechaFinal();
		else newObj.setFechaFinalExtended(getFechaFinal());
		if (descripcionNull) newObj.setNullDescripcion();
		else newObj.setDescripcion(getDescripcion());
		if (fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if (programaActNull) newObj.setNullProgramaAct();
		else newObj.setProgramaAct(getProgramaAct());
		if (codNomNull) newObj.setNullCodNom();
		else newObj.setCodNom(getCodNom());
		if (elementoNull) newObj.setNullElemento();
		else newObj.setElemento(getElemento());
		if (fechaInicialNull) newObj.setNullFechaInicial();
		else newObj.setFechaInicialExtended(getFechaInicial());
		if (fecHorCreacionNull) newObj.setNullFecHorCreacion();
		else newObj.setFecHorCreacionExtended(getFecHorCreacion());
		return newObj;
	}
	/**
	 * Builds a column list and a matching value list from the modified fields, always starting
	 * with OPTIMIST_LOCK, and runs one INSERT. For example, after setCodNom("A") and
	 * setNullDescripcion() on a new object, the columns are OPTIMIST_LOCK,DESCRIPCION,COD_NOM and
	 * the values are 1,null,'A'. Modified flags stay raised afterwards, so a later update sends
	 * the same columns again.
	 */
	public boolean insert(java.sql.Connection _connection)
		throws java.sql.SQLException
	{
		String ls_columns = new String();
		String ls_values = new String();
		boolean lb_FirstTime = true;
	
			// Every new row starts at lock 1. This call also clears the Null flag, so the lock is
			// written as a number rather than null.
			setOptimistLock(1);
			if (lb_FirstTime)
			{
				lb_FirstTime = false;
				ls_columns = ls_columns + "OPTIMIST_LOCK";
				if (optimistLockNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + optimistLock;
			}
			else
			{
				ls_columns = ls_columns + ",OPTIMIST_LOCK";
				if (optimistLockNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + "," + optimistLock;
			}
		// Each block below appends a column only when its Modified flag is set. lb_FirstTime
		// decides whether a leading comma is needed, which keeps the column list and the value
		// list in the same order.
		if (codUsuarioActModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "COD_USUARIO_ACT";
				// A raised Null flag writes the keyword null. Otherwise the text is passed through
				// SQLLanguageHelper.escapeQuote and wrapped in single quotes.
				if (codUsuarioActNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			else
			{
				ls_columns = ls_columns + ",COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			lb_FirstTime = false;
		}
		if (fechaFinalModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "FECHA_FINAL";
				// Dates are formatted by SQLLanguageHelper.simpleDateToFullString and converted by
				// the database with TO_DATE and the 'YYYY-MM-DD HH24:MI:SS' pattern. The helper's
				// output therefore has to match that pattern or the statement fails.
				if (fechaFinalNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaFinal) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_columns = ls_columns + ",FECHA_FINAL";
				if (fechaFinalNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaFinal) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		if (descripcionModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "DESCRIPCION";
				if (descripcionNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(descripcion) + "'";
			}
			else
			{
				ls_columns = ls_columns + ",DESCRIPCION";
				if (descripcionNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(descripcion) + "'";
			}
			lb_FirstTime = false;
		}
		if (fecHorActModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "FEC_HOR_ACT";
				if (fecHorActNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_columns = ls_columns + ",FEC_HOR_ACT";
				if (fecHorActNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		if (programaActModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "PROGRAMA_ACT";
				if (programaActNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(programaAct) + "'";
			}
			else
			{
				ls_columns = ls_columns + ",PROGRAMA_ACT";
				if (programaActNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(programaAct) + "'";
			}
			lb_FirstTime = false;
		}
		if (codNomModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "COD_NOM";
				if (codNomNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(codNom) + "'";
			}
			else
			{
				ls_columns = ls_columns + ",COD_NOM";
				if (codNomNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(codNom) + "'";
			}
			lb_FirstTime = false;
		}
		if (elementoModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "ELEMENTO";
				if (elementoNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(elemento) + "'";
			}
			else
			{
				ls_columns = ls_columns + ",ELEMENTO";
				if (elementoNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(elemento) + "'";
			}
			lb_FirstTime = false;
		}
		if (fechaInicialModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "FECHA_INICIAL";
				if (fechaInicialNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_columns = ls_columns + ",FECHA_INICIAL";
				if (fechaInicialNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		if (fecHorCreacionModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "FEC_HOR_CREACION";
				if (fecHorCreacionNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_columns = ls_columns + ",FEC_HOR_CREACION";
				if (fecHorCreacionNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		if (lb_FirstTime) return false;
		java.sql.Statement myStatement = null;
		try
		{
			myStatement = _connection.createStatement();
			myStatement.executeUpdate("INSERT INTO CENSHP_NOM_PROGRAMA_MTO (" + ls_columns +") VALUES (" + ls_values +")");
			myStatement.close();
		} 
		catch (java.sql.SQLException e) 
		{
			// Closes the statement before rethrowing, so a failed INSERT does not leave it open;
			// the original SQLException reaches the caller.
			if (myStatement != null)
				myStatement.close();
			throw e;
		}
		return true;
	}
	/**
	 * First counts rows matching the key and the current lock, then runs one UPDATE. The SET list
	 * carries the advanced lock plus the modified fields, and the WHERE clause matches the lock
	 * value held before advancing. A zero count or a zero-row UPDATE raises
	 * GcgcCorruptedRegisterException, telling the caller to read the record again.
	 */
	public boolean update(java.sql.Connection _connection) 
		throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		// Keeps the lock value that the stored row is expected to hold; optimistLock itself is
		// advanced below before the UPDATE is executed.
		long oldOptimistLock = optimistLock;
		String ls_setValues = new String();
		String ls_where = new String();
		boolean lb_FirstTime = true;
		java.sql.ResultSet ls_rs = null;
		java.sql.Statement myStatement = null;
		long ll_recordCount = 0;
		try
		{
			myStatement = _connection.createStatement();
			// The check uses the object's current COD_NOM, ELEMENTO and FECHA_INICIAL. If a key
			// setter was called since loading, both the count and the UPDATE look for the row
			// under the new key values.
			ls_where = "COD_NOM  = '" + SQLLanguageHelper.escapeQuote(codNom) + "'" +
							" AND " + "ELEMENTO  = '" + SQLLanguageHelper.escapeQuote(elemento) + "'" +
							" AND " + "FECHA_INICIAL" + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')" +
							" AND " + "OPTIMIST_LOCK = " + optimistLock;
			ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_PROGRAMA_MTO WHERE " + ls_where);
			ls_rs.next();
			ll_recordCount = ls_rs.getLong("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
		}
		catch (java.sql.SQLException e)
		{
			// An SQLException from the count is closed over and not rethrown. ll_recordCount stays
			// 0, so the failure surfaces as GcgcCorruptedRegisterException just below.
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
		ls_where = "";
		// Zero means no row has this key with this lock, for example because another update
		// advanced the lock after this object was read.
		if (ll_recordCount == 0)
			throw new isf.persistence.GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		
		// OPTIMIST_LOCK is always the first entry in the SET list, so every update changes it even
		// when no other field was modified.
		if (lb_FirstTime)
		{
			lb_FirstTime = false;
			ls_setValues =  ls_setValues + "OPTIMIST_LOCK";
			if (optimistLockNull)
				ls_setValues = ls_setValues + "=null";
			else
			{
				// Advances the lock in a cycle of 100 values: 5 becomes 6, 99 becomes 0. The
				// in-memory value changes here, before the UPDATE runs, so if the UPDATE then
				// fails, the object holds the advanced value while the row keeps the old one.
				if (optimistLock == 99) setOptimistLock(0);
				else setOptimistLock(optimistLock + 1);
				ls_setValues = ls_setValues + "=" + optimistLock;
			}
		}
		else
		{
			ls_setValues = ls_setValues + "," + "OPTIMIST_LOCK";
			if (optimistLockNull)
				ls_setValues = ls_setValues + "=null";
			else
			{
				if (optimistLock == 99) setOptimistLock(0);
				else setOptimistLock(optimistLock + 1);
				ls_setValues = ls_setValues + "=" + optimistLock;
			}
		}
		// Only fields with a raised Modified flag follow. An object filled by loadResultSet has
		// none raised, so an update straight after read writes only the new lock.
		if (codUsuarioActModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			else
			{
				ls_setValues = ls_setValues + "," + "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			lb_FirstTime = false;
		}
		if (fechaFinalModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "FECHA_FINAL";
				if (fechaFinalNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaFinal) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_setValues = ls_setValues + "," + "FECHA_FINAL";
				if (fechaFinalNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaFinal) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		if (descripcionModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "DESCRIPCION";
				if (descripcionNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(descripcion) + "'";
			}
			else
			{
				ls_setValues = ls_setValues + "," + "DESCRIPCION";
				if (descripcionNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(descripcion) + "'";
			}
			lb_FirstTime = false;
		}
		if (fecHorActModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "FEC_HOR_ACT";
				if (fecHorActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_setValues = ls_setValues + "," + "FEC_HOR_ACT";
				if (fecHorActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		if (programaActModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "PROGRAMA_ACT";
				if (programaActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(programaAct) + "'";
			}
			else
			{
				ls_setValues = ls_setValues + "," + "PROGRAMA_ACT";
				if (programaActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(programaAct) + "'";
			}
			lb_FirstTime = false;
		}
		if (codNomModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "COD_NOM";
				if (codNomNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codNom) + "'";
			}
			else
			{
				ls_setValues = ls_setValues + "," + "COD_NOM";
				if (codNomNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codNom) + "'";
			}
			lb_FirstTime = false;
		}
		if (elementoModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "ELEMENTO";
				if (elementoNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(elemento) + "'";
			}
			else
			{
				ls_setValues = ls_setValues + "," + "ELEMENTO";
				if (elementoNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(elemento) + "'";
			}
			lb_FirstTime = false;
		}
		if (fechaInicialModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "FECHA_INICIAL";
				if (fechaInicialNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_setValues = ls_setValues + "," + "FECHA_INICIAL";
				if (fechaInicialNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		if (fecHorCreacionModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "FEC_HOR_CREACION";
				if (fecHorCreacionNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_setValues = ls_setValues + "," + "FEC_HOR_CREACION";
				if (fecHorCreacionNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		if (lb_FirstTime) return false;
		lb_FirstTime = true;
		// The WHERE clause is rebuilt from the three key columns as COD_NOM='x' AND ELEMENTO='y'
		// AND FECHA_INICIAL=TO_DATE(...). The earlier WHERE text was cleared, and the old lock is
		// appended when the statement runs.
		if (lb_FirstTime)
		{
			ls_where = ls_where + "COD_NOM";
			ls_where = ls_where + "='" + SQLLanguageHelper.escapeQuote(codNom) + "'";
		}
		else
		{
			ls_where = ls_where + " AND COD_NOM";
			ls_where = ls_where + "='" + SQLLanguageHelper.escapeQuote(codNom) + "'";
		}
		lb_FirstTime = false;
		if (lb_FirstTime)
		{
			ls_where = ls_where + "ELEMENTO";
			ls_where = ls_where + "='" + SQLLanguageHelper.escapeQuote(elemento) + "'";
		}
		else
		{
			ls_where = ls_where + " AND ELEMENTO";
			ls_where = ls_where + "='" + SQLLanguageHelper.escapeQuote(elemento) + "'";
		}
		lb_FirstTime = false;
		if (lb_FirstTime)
		{
			ls_where = ls_where + "FECHA_INICIAL";
			ls_where = ls_where + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";
		}
		else
		{
			ls_where = ls_where + " AND FECHA_INICIAL";
			ls_where = ls_where + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";
		}
		lb_FirstTime = false;
		try
		{
			myStatement = _connection.createStatement();
			// Matching on oldOptimistLock means that a change made between the count and this
			// statement still yields 0 rows. Example: read with lock 7, the statement becomes SET
			// OPTIMIST_LOCK=8,... WHERE ... AND OPTIMIST_LOCK = 7.
			int rows = myStatement.executeUpdate("UPDATE CENSHP_NOM_PROGRAMA_MTO SET " +ls_setValues+ " WHERE " +ls_where + " AND OPTIMIST_LOCK = " + oldOptimistLock);
			myStatement.close();
			// Reaching zero rows after a positive count means the row changed between the two
			// statements.
			if (rows == 0)
				throw new isf.persistence.GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		catch (java.sql.SQLException e) 
		{
			if (myStatement != null)
				myStatement.close();
			throw e;
		}
		return true;
	}
	/**
	 * Performs the same count check as update, then a DELETE on the key columns and the current
	 * lock. The lock is not advanced, and the object keeps all its field values after the row is
	 * removed.
	 */
	public boolean delete(java.sql.Connection _connection) 
		throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		String ls_where = new String();
		boolean lb_FirstTime = true;
		java.sql.ResultSet ls_rs = null;
		java.sql.Statement myStatement = null;
		long ll_recordCount = 0;
		try
		{
			myStatement = _connection.createStatement();
			ls_where = "COD_NOM  = '" + SQLLanguageHelper.escapeQuote(codNom) + "'" +
							" AND " + "ELEMENTO  = '" + SQLLanguageHelper.escapeQuote(elemento) + "'" +
							" AND " + "FECHA_INICIAL" + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')" +
							" AND " + "OPTIMIST_LOCK = " + optimistLock;
			ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_PROGRAMA_MTO WHERE " + ls_where);
			ls_rs.next();
			ll_recordCount = ls_rs.getLong("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
		}
		catch (java.sql.SQLException e)
		{
			// As in update, a failed count is not rethrown and becomes the
			// GcgcCorruptedRegisterException below.
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
		ls_where = "";
		if (ll_recordCount == 0)
			throw new isf.persistence.GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		if (lb_FirstTime)
		{
			ls_where = ls_where + "COD_NOM";
			ls_where = ls_where + "='" + SQLLanguageHelper.escapeQuote(codNom) + "'";
		}
		else
		{
			ls_where = ls_where + " AND COD_NOM";
			ls_where = ls_where + "='" + SQLLanguageHelper.escapeQuote(codNom) + "'";
		}
		lb_FirstTime = false;
		if (lb_FirstTime)
		{
			ls_where = ls_where + "ELEMENTO";
			ls_where = ls_where + "='" + SQLLanguageHelper.escapeQuote(elemento) + "'";
		}
		else
		{
			ls_where = ls_where + " AND ELEMENTO";
			ls_where = ls_where + "='" + SQLLanguageHelper.escapeQuote(elemento) + "'";
		}
		lb_FirstTime = false;
		if (lb_FirstTime)
		{
			ls_where = ls_where + "FECHA_INICIAL";
			ls_where = ls_where + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";
		}
		else
		{
			ls_where = ls_where + " AND FECHA_INICIAL";
			ls_where = ls_where + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";
		}
		lb_FirstTime = false;
		try
		{
			myStatement = _connection.createStatement();
			// Uses optimistLock directly, because delete does not change it. rows == 0 means the
			// row changed or disappeared after the count.
			int rows = myStatement.executeUpdate("DELETE CENSHP_NOM_PROGRAMA_MTO WHERE " +ls_where + " AND OPTIMIST_LOCK = " + optimistLock);
			myStatement.close();
			if (rows == 0)
				throw new isf.persistence.GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		catch (java.sql.SQLException e) 
		{
			if (myStatement != null)
				myStatement.close();
			throw e;
		}
		return true;
	}
	/**
	 * Looks up one row by its three key values and returns a loaded object with no Modified flags
	 * raised, or null when nothing matches. If several rows matched, only the first returned by
	 * the query would be loaded.
	 */
	public static CenshpNomProgramaMto read(java.sql.Connection _connection,
											String _codNom,
											String _elemento,
											java.sql.Date _fechaInicial)
		throws java.sql.SQLException
	{
		String ls_where = new String();
		CenshpNomProgramaMto ls_CenshpNomProgramaMto = new CenshpNomProgramaMto();
		ls_where = "COD_NOM  = '" + SQLLanguageHelper.escapeQuote(_codNom) + "'" +
							" AND " + "ELEMENTO  = '" + SQLLanguageHelper.escapeQuote(_elemento) + "'" +
							" AND " + "FECHA_INICIAL" + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(_fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery("SELECT * FROM CENSHP_NOM_PROGRAMA_MTO WHERE " + ls_where);
		if (ls_rs.next())
		{
			ls_CenshpNomProgramaMto.loadResultSet(ls_rs);
		}
		else
		{
			ls_CenshpNomProgramaMto = null;
		}
		ls_rs.close();
		myStatement.close();
		return ls_CenshpNomProgramaMto;
	}
	/**
	 * Reads the current row's columns by name. Each Null flag comes from wasNull on the read just
	 * before it, and Modified flags are left untouched. A NULL OPTIMIST_LOCK reads as 0 with its
	 * Null flag raised, as JDBC getLong returns 0 for NULL.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException
	{
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// Date columns other than FEC_HOR_CREACION are read as timestamps and turned into
		// java.sql.Date from their millisecond value, so the time of day stays inside the Date.
		// For a non-null value getTimestamp runs twice, and wasNull reflects the last of those
		// reads.
		if (_rs.getTimestamp("FECHA_FINAL") != null)
			fechaFinal = new java.sql.Date(_rs.getTimestamp("FECHA_FINAL").getTime());
		else
			fechaFinal = null;
		fechaFinalNull = _rs.wasNull();
		descripcion = _rs.getString("DESCRIPCION");
		descripcionNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		codNom = _rs.getString("COD_NOM");
		codNomNull = _rs.wasNull();
		elemento = _rs.getString("ELEMENTO");
		elementoNull = _rs.wasNull();
		if (_rs.getTimestamp("FECHA_INICIAL") != null)
			fechaInicial = new java.sql.Date(_rs.getTimestamp("FECHA_INICIAL").getTime());
		else
			fechaInicial = null;
		fechaInicialNull = _rs.wasNull();
		// FEC_HOR_CREACION is read with getDate rather than getTimestamp, so its value follows the
		// driver's DATE mapping instead of the timestamp path used for the other dates.
		if (_rs.getDate("FEC_HOR_CREACION") != null)
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();
	}
	
	/**
	 * _where and _sort are appended as raw SQL text, so callers must pass valid clauses with any
	 * literals already quoted; a null or blank value drops that clause. Returns a Vector of loaded
	 * objects in result order, empty when no row matches.
	 */
	public static Vector search(java.sql.Connection _connection, String _where, String _sort)
		throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENSHP_NOM_PROGRAMA_MTO ";
		if (_where != null && _where.trim().compareTo("") != 0)
			query = query + "WHERE " + _where + " ";			
		if (_sort != null && _sort.trim().compareTo("") != 0)
			query = query + " ORDER BY " + _sort + " ";			
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query);
		Vector myCenshpNomProgramaMtoes = new Vector();
		while(ls_rs.next())
		{
			CenshpNomProgramaMto myCenshpNomProgramaMto = new CenshpNomProgramaMto();
			myCenshpNomProgramaMto.loadResultSet(ls_rs);
			myCenshpNomProgramaMtoes.addElement(myCenshpNomProgramaMto);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpNomProgramaMtoes;
	}

	/**
	 * Returns COUNT(*) for the optional WHERE text. COUNT without GROUP BY always yields exactly
	 * one row, so one call to next is enough.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where)
		throws java.sql.SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_PROGRAMA_MTO ";
		if (_where != null && _where.trim().compareTo("") != 0)
			query = query + "WHERE " + _where + " ";			
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	/**
	 * Called within this class by the typed wrappers such as sumOptimistLock, which fix the column
	 * name. SUM over no rows gives SQL NULL, which getDouble returns as 0.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_NOM_PROGRAMA_MTO ";
		if (_where != null && _where.trim().compareTo("") != 0)
			query = query + "WHERE " + _where + " ";			
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	/**
	 * Runs the aggregate named by _function over _columnName and normalizes the result. BigDecimal
	 * becomes Double (a MAX of 12.50 returns 12.5), Timestamp becomes java.sql.Date with the same
	 * millisecond value, and other types pass through. Returns null when the aggregate is NULL, as
	 * over no rows.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function)
		throws java.sql.SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_NOM_PROGRAMA_MTO ";
		if (_where != null && _where.trim().compareTo("") != 0)
			query = query + "WHERE " + _where + " ";			
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else
				if (obj_result instanceof java.sql.Timestamp)
					obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * The column name and WHERE text are inserted as given. The returned object's type depends on
	 * the column and on the conversions in functionByCriteria.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Same as maxByCriteria with MIN: null over no rows, Double for numeric columns, java.sql.Date
	 * for timestamp columns.
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	public void newId() 
		throws java.sql.SQLException
	{
		Pool.getInstance();
	}
}
