/*
 * Maps one row of table CENOPE_PROD_TIPO_CARACT to an object in which each of the six columns has
 * a value, a Null flag and a Modified flag, all set together by its setters. The static read and
 * search methods build instances from query rows through loadResultSet. The insert and update
 * methods write only the columns marked modified, except OPTIMIST_LOCK, which both always write.
 * Numbers go into the SQL text as literals, and strings are bound in placeholder order by
 * bindParameters. OPTIMIST_LOCK acts as a row version: update and delete first count rows that
 * match the in-memory id and version, then make the change conditional on that version, and throw
 * GcgcCorruptedRegisterException when no row matches.
 */
package com.cydenex.ocen.operacion.segas.persistence;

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
import java.util.Vector;

/**
 * Esta clase presenta los datos de una tupla de <b>segas.cenope_prod_tipo_caract</b>
 */
public class CenopeProdTipoCaract
{
	/**
	 * Each column starts with its Null flag true and its Modified flag false. Every setter and
	 * every setNull method raises Modified, and that flag decides whether insert and update
	 * include the column; loading from a ResultSet never touches it.
	 */
	private long idProdTipoCaract;
	private boolean idProdTipoCaractNull = true;
	private boolean idProdTipoCaractModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codCaract;
	private boolean codCaractNull = true;
	private boolean codCaractModified = false;
	private String desCaract;
	private boolean desCaractNull = true;
	private boolean desCaractModified = false;
/**
 * Obtener el valor de IdProdTipoCaract
 */    
 	public long getIdProdTipoCaract()
	{
		return idProdTipoCaract;
	}
/**
 * Establecer el valor de IdProdTipoCaract
 */	
	public void setIdProdTipoCaract(long value)
	{
		this.idProdTipoCaract = value;
		idProdTipoCaractModified = true;
		idProdTipoCaractNull = false;
	}
/**
 * Asignar valor nulo a IdProdTipoCaract
 */	
	public void setNullIdProdTipoCaract()
	{
		// The primitive is reset to 0 only so it holds a defined value; the Null flag, not this 0,
		// makes insert and update write SQL null.
		this.idProdTipoCaract = 0;
		idProdTipoCaractModified = true;
		idProdTipoCaractNull = true;
	}
/**
 * Calcular la suma de todos los valores de IdProdTipoCaract de la tabla
 */
	public static double sumIdProdTipoCaract(Connection con, String filter) throws SQLException
	{
		// The filter text is placed verbatim after WHERE, so it must be a complete SQL condition
		// over this table's columns.
		return sumByCriteria(con, filter, "ID_PROD_TIPO_CARACT");
	}
/**
 * Evaluar si IdProdTipoCaract es nulo
 */
	public boolean isNullIdProdTipoCaract()
	{
		return idProdTipoCaractNull;
	}
/**
 * Obtener el valor de CodUsuarioAct
 */    
 	public String getCodUsuarioAct()
	{
		// A Java null and the literal text "null" both come back as an empty string, so the Null
		// flag is the only way to tell a null column from a stored value.
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.compareTo("null") == 0)
			return "";
		return codUsuarioAct;
	}
/**
 * Establecer el valor de CodUsuarioAct
 */	
	public void setCodUsuarioAct(String value)
	{
		// Any argument, even a Java null, clears the Null flag, so insert and update then emit a
		// bound ? for it rather than the literal null.
		this.codUsuarioAct = value;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}
/**
 * Asignar valor nulo a CodUsuarioAct
 */	
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
/**
 * Evaluar si CodUsuarioAct es nulo
 */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}
/**
 * Obtener el valor de FecHorAct
 */    
 	public Date getFecHorAct()
	{
		return fecHorAct;
	}
/**
 * Establecer el valor de FecHorAct
 */	
	public void setFecHorAct(Date value)
	{
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// whereas setFecHorActExtended stores the argument unchanged.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(value);
		fecHorActModified = true;
		fecHorActNull = false;
	}
/**
 * Establecer el valor de FecHorAct con hora 
 */	
	public void setFecHorActExtended(Date value)
	{
		this.fecHorAct = value;
		fecHorActModified = true;
		fecHorActNull = false;
	}
/**
 * Asignar valor nulo a FecHorAct
 */	
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
/**
 * Evaluar si FecHorAct es nulo
 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}
/**
 * Obtener el valor de OptimistLock
 */    
 	public long getOptimistLock()
	{
		return optimistLock;
	}
/**
 * Establecer el valor de OptimistLock
 */	
	public void setOptimistLock(long value)
	{
		this.optimistLock = value;
		optimistLockModified = true;
		optimistLockNull = false;
	}
/**
 * Asignar valor nulo a OptimistLock
 */	
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
/**
 * Calcular la suma de todos los valores de OptimistLock de la tabla
 */
	public static double sumOptimistLock(Connection con, String filter) throws SQLException
	{
		return sumByCriteria(con, filter, "OPTIMIST_LOCK");
	}
/**
 * Evaluar si OptimistLock es nulo
 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
/**
 * Obtener el valor de CodCaract
 */    
 	public String getCodCaract()
	{
		if (codCaract == null)
			return "";
		if (codCaract.compareTo("null") == 0)
			return "";
		return codCaract;
	}
/**
 * Establecer el valor de CodCaract
 */	
	public void setCodCaract(String value)
	{
		this.codCaract = value;
		codCaractModified = true;
		codCaractNull = false;
	}
/**
 * Asignar valor nulo a CodCaract
 */	
	public void setNullCodCaract()
	{
		this.codCaract = null;
		codCaractModified = true;
		codCaractNull = true;
	}
/**
 * Evaluar si CodCaract es nulo
 */
	public boolean isNullCodCaract()
	{
		return codCaractNull;
	}
/**
 * Obtener el valor de DesCaract
 */    
 	public String getDesCaract()
	{
		if (desCaract == null)
			return "";
		if (desCaract.compareTo("null") == 0)
			return "";
		return desCaract;
	}
/**
 * Establecer el valor de DesCaract
 */	
	public void setDesCaract(String value)
	{
		this.desCaract = value;
		desCaractModified = true;
		desCaractNull = false;
	}
/**
 * Asignar valor nulo a DesCaract
 */	
	public void setNullDesCaract()
	{
		this.desCaract = null;
		desCaractModified = true;
		desCaractNull = true;
	}
/**
 * Evaluar si DesCaract es nulo
 */
	public boolean isNullDesCaract()
	{
		return desCaractNull;
	}
/**
 * Obtener una copia del objeto actual
 */
	public CenopeProdTipoCaract copy()
	{
		// Values are copied through the getters, so a string column holding the text "null"
		// arrives in the copy as an empty string with its Null flag false. Every column of the
		// copy is marked modified, so inserting the copy writes all six columns, id included.
		CenopeProdTipoCaract dto = new CenopeProdTipoCaract();
		if (idProdTipoCaractNull)
			dto.setNullIdProdTipoCaract();
		else
			dto.setIdProdTipoCaract(this.getIdProdTipoCaract());
		if (codUsuarioActNull)
			dto.setNullCodUsuarioAct();
		else
			dto.setCodUsuarioAct(this.getCodUsuarioAct());
		// The extended setter is used here so the stored date is kept exactly as it is, instead of
		// passing it through simpleDateWithoutTime a second time.
		if (fecHorActNull)
			dto.setNullFecHorAct();
		else
			dto.setFecHorActExtended(this.getFecHorAct());
		if (optimistLockNull)
			dto.setNullOptimistLock();
		else
			dto.setOptimistLock(this.getOptimistLock());
		if (codCaractNull)
			dto.setNullCodCaract();
		else
			dto.setCodCaract(this.getCodCaract());
		if (desCaractNull)
			dto.setNullDesCaract();
		else
			dto.setDesCaract(this.getDesCaract());
		return dto;
	}
/**
 * Insertar el estado actual del objeto en la base de datos
 */
	public boolean insert(Connection con) throws SQLException
	{
		// The column list and the value list grow side by side, and firstField decides whether
		// each piece needs a leading comma, so both lists keep the same order.
		String fieldNamesList = new String();
		String fieldValuesList = new String();
		Vector params = new Vector();
		boolean firstField = true;
		// The id is concatenated into the SQL as a number literal and is not bound. When the Null
		// flag is set, the text null is written instead.
		if (idProdTipoCaractModified)
		{
			if (firstField)
			{
				firstField = false;
				fieldNamesList += "ID_PROD_TIPO_CARACT";
				if (idProdTipoCaractNull)
					fieldValuesList += "null";
				else
					fieldValuesList += idProdTipoCaract;
			}
			else
			{
				fieldNamesList += ",ID_PROD_TIPO_CARACT";
				if (idProdTipoCaractNull)
					fieldValuesList += ",null";
				else
					fieldValuesList += "," +  idProdTipoCaract;
			}
		}
		if (codUsuarioActModified)
		{
			if (firstField)
			{
				firstField = false;
				fieldNamesList += "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					fieldValuesList += "null";
				else
				{
					// Each ? is added at the same moment as its string is pushed onto params,
					// which keeps params in placeholder order for bindParameters.
					fieldValuesList += "?";
					params.addElement(codUsuarioAct);
				}
			}
			else
			{
				fieldNamesList += ",COD_USUARIO_ACT";
				if (codUsuarioActNull)
					fieldValuesList += ",null";
				else
				{
					fieldValuesList += ",?";
					params.addElement(codUsuarioAct);
				}
			}
		}
		if (fecHorActModified)
		{
			if (firstField)
			{
				firstField = false;
				fieldNamesList += "FEC_HOR_ACT";
				if (fecHorActNull)
					fieldValuesList += "null";
				else
				{
					// The date is sent as text and converted in SQL by TO_DATE with the pattern
					// 'YYYY-MM-DD HH24:MI:SS', so the text from simpleDateToFullString must follow
					// that layout or the statement fails.
					fieldValuesList += "TO_DATE(? ,'YYYY-MM-DD HH24:MI:SS')";
					params.addElement(SQLLanguageHelper.simpleDateToFullString(fecHorAct));
				}
			}
			else
			{
				fieldNamesList += ",FEC_HOR_ACT";
				if (fecHorActNull)
					fieldValuesList += ",null";
				else
				{
					fieldValuesList += ",TO_DATE(? ,'YYYY-MM-DD HH24:MI:SS')";
					params.addElement(SQLLanguageHelper.simpleDateToFullString(fecHorAct));
				}
			}
		}
		// Every insert starts the row at version 1, overwriting any OPTIMIST_LOCK the object held.
		// This block runs whatever the Modified flag says, so the column always appears in the
		// INSERT.
		setOptimistLock(1);
		if (firstField)
			{
			firstField = false;
			fieldNamesList += "OPTIMIST_LOCK";
			if (optimistLockNull)
				fieldValuesList += "null";
			else
				fieldValuesList += optimistLock;
		}
		else
			{
			fieldNamesList += ",OPTIMIST_LOCK";
			if (optimistLockNull)
				fieldValuesList += ",null";
			else
				fieldValuesList += "," +  optimistLock;
		}
		if (codCaractModified)
		{
			if (firstField)
			{
				firstField = false;
				fieldNamesList += "COD_CARACT";
				if (codCaractNull)
					fieldValuesList += "null";
				else
				{
					fieldValuesList += "?";
					params.addElement(codCaract);
				}
			}
			else
			{
				fieldNamesList += ",COD_CARACT";
				if (codCaractNull)
					fieldValuesList += ",null";
				else
				{
					fieldValuesList += ",?";
					params.addElement(codCaract);
				}
			}
		}
		if (desCaractModified)
		{
			if (firstField)
			{
				firstField = false;
				fieldNamesList += "DES_CARACT";
				if (desCaractNull)
					fieldValuesList += "null";
				else
				{
					fieldValuesList += "?";
					params.addElement(desCaract);
				}
			}
			else
			{
				fieldNamesList += ",DES_CARACT";
				if (desCaractNull)
					fieldValuesList += ",null";
				else
				{
					fieldValuesList += ",?";
					params.addElement(desCaract);
				}
			}
		}
		if (firstField)
			return false;
		// stmt keeps a handle to the prepared statement so the catch block can close it before
		// rethrowing the SQLException.
		Statement stmt = null;
		try
		{
			// Only column names and ? markers are fixed in this text; the number of ? markers must
			// equal params.size(), since bindParameters binds one string per element.
			PreparedStatement pstmt = con.prepareStatement("INSERT INTO CENOPE_PROD_TIPO_CARACT (" + fieldNamesList + ") VALUES (" + fieldValuesList + ")");
			stmt = pstmt;
			bindParameters(pstmt, params);
			pstmt.executeUpdate();
			stmt.close();
			return true;
		}
		catch(SQLException e)
		{
			if (stmt != null)
				stmt.close();
			throw e;
		}
	}
/**
 * Actualizar el estado actual del objeto en la base de datos
 */
	public boolean update(Connection con) throws SQLException, GcgcCorruptedRegisterException
	{
		String setList = new String();
		Vector params = new Vector();
		String whereList = new String();
		// The version as read is saved here, because the SET clause below bumps the in-memory
		// value before the WHERE clause is built from this saved copy.
		long oldOptimistLock = optimistLock;
		boolean firstField = true;
		ResultSet rs = null;
		Statement stmt = null;
		long rowCount;
		try
		{
			// This pre-check counts rows that still carry this id and version. Any SQLException
			// here is swallowed and counted as 0, so a failing query comes out as
			// GcgcCorruptedRegisterException and not as SQLException.
			stmt = con.createStatement();
			whereList = "ID_PROD_TIPO_CARACT = " + idProdTipoCaract
			 + " AND " + "OPTIMIST_LOCK = " + optimistLock;
			rs = stmt.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_TIPO_CARACT WHERE " + whereList);
			rs.next();
			rowCount = rs.getLong("RECORD_COUNT");
			rs.close();
			stmt.close();
		}
		catch(SQLException e)
		{
			if (rs != null)
				rs.close();
			if (stmt != null)
				stmt.close();
			rowCount = 0;
		}
		// whereList is reused, so it is cleared before the UPDATE's own condition is built.
		whereList = "";
		// Zero matches means the row is gone or its version changed since it was read. Nothing is
		// written and the in-memory version is untouched.
		if (rowCount == 0)
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		if (idProdTipoCaractModified)
		{
			if (firstField)
			{
				firstField = false;
				setList += "ID_PROD_TIPO_CARACT";
				if (idProdTipoCaractNull)
					setList += "=null";
				else
					setList += "=" + idProdTipoCaract;
			}
			else
			{
				setList += ",ID_PROD_TIPO_CARACT";
				if (idProdTipoCaractNull)
					setList += "=null";
				else
					setList += "=" +  idProdTipoCaract;
			}
		}
		if (codUsuarioActModified)
		{
			if (firstField)
			{
				firstField = false;
				setList += "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					setList += "=null";
				else
				{
					setList += "=?";
					params.addElement(codUsuarioAct);
				}
			}
			else
			{
				setList += ",COD_USUARIO_ACT";
				if (codUsuarioActNull)
					setList += "=null";
				else
				{
					setList += "=?";
					params.addElement(codUsuarioAct);
				}
			}
		}
		if (fecHorActModified)
		{
			if (firstField)
			{
				firstField = false;
				setList += "FEC_HOR_ACT";
				if (fecHorActNull)
					setList += "=null";
				else
				{
					setList += "=TO_DATE(? ,'YYYY-MM-DD HH24:MI:SS')";
					params.addElement(SQLLanguageHelper.simpleDateToFullString(fecHorAct));
				}
			}
			else
			{
				setList += ",FEC_HOR_ACT";
				if (fecHorActNull)
					setList += "=null";
				else
				{
					setList += "=TO_DATE(? ,'YYYY-MM-DD HH24:MI:SS')";
					params.addElement(SQLLanguageHelper.simpleDateToFullString(fecHorAct));
				}
			}
		}
		// OPTIMIST_LOCK joins the SET list whatever its Modified flag says, so every update that
		// reaches the UPDATE statement changes the version. With the Null flag set, it is written
		// as null and not incremented.
		if (firstField)
		{
			firstField = false;
			setList += "OPTIMIST_LOCK";
			if (optimistLockNull)
				setList += "=null";
			else
			{
				// The version cycles within 0 to 99: 5 becomes 6, while 99 wraps to 0. The setter
				// also marks the column modified and clears its Null flag.
				if (optimistLock == 99)
					this.setOptimistLock(0);
				else
					this.setOptimistLock(optimistLock + 1);
				setList += "=" + optimistLock;
			}
		}
		else
		{
			setList += ",OPTIMIST_LOCK";
			if (optimistLockNull)
				setList += "=null";
			else
			{
				if (optimistLock == 99)
					this.setOptimistLock(0);
				else
					this.setOptimistLock(optimistLock + 1);
				setList += "=" +  optimistLock;
			}
		}
		if (codCaractModified)
		{
			if (firstField)
			{
				firstField = false;
				setList += "COD_CARACT";
				if (codCaractNull)
					setList += "=null";
				else
				{
					setList += "=?";
					params.addElement(codCaract);
				}
			}
			else
			{
				setList += ",COD_CARACT";
				if (codCaractNull)
					setList += "=null";
				else
				{
					setList += "=?";
					params.addElement(codCaract);
				}
			}
		}
		if (desCaractModified)
		{
			if (firstField)
			{
				firstField = false;
				setList += "DES_CARACT";
				if (desCaractNull)
					setList += "=null";
				else
				{
					setList += "=?";
					params.addElement(desCaract);
				}
			}
			else
			{
				setList += ",DES_CARACT";
				if (desCaractNull)
					setList += "=null";
				else
				{
					setList += "=?";
					params.addElement(desCaract);
				}
			}
		}
		if (firstField)
			return false;
		firstField = true;
		if (firstField)
		{
			firstField = false;
			// The row is hit only if its stored version still equals the saved value. For example,
			// an object read with version 5 issues SET …,OPTIMIST_LOCK=6 WHERE
			// ID_PROD_TIPO_CARACT=<id> AND OPTIMIST_LOCK = 5.
			whereList += "ID_PROD_TIPO_CARACT" + "=" + idProdTipoCaract + " AND OPTIMIST_LOCK = " + oldOptimistLock;
		}
		else
		{
			whereList += " AND ID_PROD_TIPO_CARACT" + "=" + idProdTipoCaract;
		}
		boolean ret;
		try
		{
			PreparedStatement pstmt = con.prepareStatement("UPDATE CENOPE_PROD_TIPO_CARACT SET " + setList  + " WHERE " + whereList);
			stmt = pstmt;
			bindParameters(pstmt, params);
			int updated = pstmt.executeUpdate();
			stmt.close();
			// No row had the saved version, so the row changed after the pre-check. The in-memory
			// version goes back to what was read before the conflict is reported.
			if (updated == 0)
			{
				this.optimistLock = oldOptimistLock;
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			}
			// Modified flags stay set after success, so a later update on the same object writes
			// these columns again, along with a further bumped version.
			return true;
		}
		catch(SQLException e)
			{
			if (stmt != null)
				stmt.close();
			throw e;
		}
	}
/**
 * Eliminar la tupla en la base de datos representada por este objeto
 */
	public boolean delete(Connection con) throws SQLException, GcgcCorruptedRegisterException
	{
		String whereList = new String();
		boolean firstField = true;
		ResultSet rs = null;
		Statement stmt = null;
		long rowCount;
		try
		{
			// This is the same pre-check as in update: a failing query or a zero count becomes
			// GcgcCorruptedRegisterException before anything is deleted.
			stmt = con.createStatement();
			whereList = "ID_PROD_TIPO_CARACT = " + idProdTipoCaract
			 + " AND " + "OPTIMIST_LOCK = " + optimistLock;
			rs = stmt.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_TIPO_CARACT WHERE " + whereList);
			rs.next();
			rowCount = rs.getLong("RECORD_COUNT");
			rs.close();
			stmt.close();
		}
		catch(SQLException e)
		{
			if (rs != null)
				rs.close();
			if (stmt != null)
				stmt.close();
			rowCount = 0;
		}
		whereList = "";
		if (rowCount == 0)
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		firstField = true;
		if (firstField)
		{
			firstField = false;
			whereList += "ID_PROD_TIPO_CARACT" + "=" + idProdTipoCaract;
		}
		else
		{
			whereList += " AND ID_PROD_TIPO_CARACT" + "=" + idProdTipoCaract;
		}
		boolean ret;
		try
		{
			stmt = con.createStatement();
			// delete never changes optimistLock, so the pre-check and the DELETE test the same
			// version. Zero rows deleted means the row changed between the two statements.
			int rows = stmt.executeUpdate("DELETE CENOPE_PROD_TIPO_CARACT WHERE " + whereList + " AND OPTIMIST_LOCK = " + optimistLock);
			stmt.close();
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			return true;
		}
		catch(SQLException e)
			{
			if (stmt != null)
				stmt.close();
			throw e;
		}
	}
/**
 * Leer una tupla de la base de datos
 */
	public static CenopeProdTipoCaract read(Connection con, long _idProdTipoCaract) throws SQLException
	{
		// Looks the row up by id and loads only the first match, returning null when there is
		// none. The returned object has every Modified flag false, so a following update writes
		// only OPTIMIST_LOCK unless setters are called first.
		String whereList = new String();
		CenopeProdTipoCaract dto = new CenopeProdTipoCaract();
		whereList = "ID_PROD_TIPO_CARACT = " + _idProdTipoCaract;
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery("SELECT * FROM CENOPE_PROD_TIPO_CARACT WHERE " + whereList);
		if (rs.next())
			dto.loadResultSet(rs);
		else
			dto = null;
		rs.close();
		stmt.close();
		return dto;
	}
/**
 * Cargar en el actual objeto los datos almacenados en el objeto de consulta
 */
	public void loadResultSet(ResultSet rs) throws SQLException
	{
		// Each wasNull call must come right after the getter of its own column, because it reports
		// on the most recent column read.
		this.idProdTipoCaract = rs.getLong("ID_PROD_TIPO_CARACT");
		idProdTipoCaractNull = rs.wasNull();
		this.codUsuarioAct = rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = rs.wasNull();
		// getDate is called twice, and the result is wrapped in a new java.sql.Date built from its
		// milliseconds. The wasNull below reports on the second getDate call.
		if (rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		fecHorActNull = rs.wasNull();
		this.optimistLock = rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = rs.wasNull();
		this.codCaract = rs.getString("COD_CARACT");
		codCaractNull = rs.wasNull();
		this.desCaract = rs.getString("DES_CARACT");
		desCaractNull = rs.wasNull();
	}
/**
 * Efectuar una búsqueda sobre la tabla de CENOPE_PROD_TIPO_CARACT
 */
	public static Vector search(Connection con, String filter, String order) throws SQLException
	{
		// filter and order are inserted as raw SQL text after WHERE and ORDER BY, and a null or
		// blank argument skips that clause. The result is a Vector of loaded objects, empty when
		// nothing matches.
		String sql = "SELECT * FROM CENOPE_PROD_TIPO_CARACT ";
		if (filter != null && filter.trim().compareTo("") != 0)
			sql += "WHERE " + filter + " ";
		if (order != null && order.trim().compareTo("") != 0)
			sql += " ORDER BY " + order + " ";
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		Vector ret = new Vector();
		while (rs.next())
		{
			CenopeProdTipoCaract dto = new CenopeProdTipoCaract();
			dto.loadResultSet(rs);
			ret.addElement(dto);
		}
		rs.close();
		stmt.close();
		return ret;
	}
/**
 * Obtener el número de registros coincidentes con el criterio de búsqueda
 */
	public static long countByCriteria(Connection con, String filter) throws SQLException
	{
		// COUNT(*) always yields exactly one row, even when nothing matches, so the single
		// rs.next() positions on the value.
		String sql = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_TIPO_CARACT ";
		if (filter != null && filter.trim().compareTo("") != 0)
			sql += "WHERE " + filter + " ";
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		rs.next();
		long rowCount = rs.getLong("RECORD_COUNT");
		rs.close();
		stmt.close();
		return rowCount;
	}
/**
 * Efectuar un cálculo sobre una tabla
 */
	private static double sumByCriteria(Connection con, String filter, String columnName) throws SQLException
	{
		// columnName goes into the SQL as given. When no rows match, SUM yields SQL NULL, which
		// getDouble reads as 0.0.
		String sql = "SELECT SUM(" + columnName + ") AS SUMATORY FROM CENOPE_PROD_TIPO_CARACT ";
		if (filter != null && filter.trim().compareTo("") != 0)
			sql += "WHERE " + filter + " ";
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		rs.next();
		double ret =  rs.getDouble("SUMATORY");
		rs.close();
		stmt.close();
		return ret;
	}
/**
 * Efectuar un cálculo sobre una tabla
 */
	private static Object functionByCriteria(Connection con, String filter, String columnName, String subOp) throws SQLException
	{
		// subOp names the aggregate, such as MAX or MIN, wrapped around the column. A BigDecimal
		// result becomes Double and a Timestamp becomes java.sql.Date; other types pass through
		// unchanged, and SQL null comes back as null.
		String sql = "SELECT " + subOp + "(" + columnName + ") AS CALCULATION FROM CENOPE_PROD_TIPO_CARACT ";
		if (filter != null && filter.trim().compareTo("") != 0)
			sql += "WHERE " + filter + " ";
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		Object ret = null;
		if (rs.next())
		{
			ret = rs.getObject("CALCULATION");
			if (ret instanceof BigDecimal)
				ret = new Double(((BigDecimal)ret).doubleValue());
			else if (ret instanceof Timestamp)
				ret = new Date(((Timestamp)ret).getTime());
		}
		rs.close();
		stmt.close();
		return ret;
	}
/**
 * Buscar el valor máximo de una columna
 */
	public static Object maxByCriteria(Connection con, String filter, String columnName) throws SQLException
	{
		return functionByCriteria(con, filter, columnName, "MAX");
	}
/**
 * Buscar el valor mínimo de una columna
 */
	public static Object minByCriteria(Connection con, String filter, String columnName) throws SQLException
	{
		return functionByCriteria(con, filter, columnName, "MIN");
	}
/**
 * Asignar los valores a los parámetros de la sentencia
 */
	private static void bindParameters(PreparedStatement pstmt, Vector params) throws SQLException
	{
		// Every element is bound with setString at 1-based positions in Vector order. params must
		// therefore hold only String values, or the cast throws ClassCastException, and must be in
		// the same order as the ? markers.
		for (int i = 0; i < params.size(); i++)
			pstmt.setString(i + 1, (String) params.elementAt(i));
	}
/**
 * Crear una nueva clave
 */
	public void newId() throws SQLException
	{
		// The id is taken from Pool's getSequence, keyed by the fully qualified class name, and
		// marked modified so the next insert writes it.
		this.setIdProdTipoCaract(Pool.getInstance().getSequence(this.getClass().getName()));
	}
}
