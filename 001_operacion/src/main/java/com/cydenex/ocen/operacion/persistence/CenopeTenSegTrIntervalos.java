/*
 * Maps one row of the CENOPE_TEN_SEG_TR_INTERVALOS table to an object and reads and writes it over
 * JDBC. Every column has a value field, a null flag and a modified flag. The setters raise the
 * modified flag, insert() and update() write only flagged columns, and a successful write or load
 * clears the flags. OPTIMIST_LOCK carries a counter: insert sets it to 1, and update and delete
 * match the row on both ID_INTERVALO and the counter. The static search, count, sum and min/max
 * helpers append caller-supplied WHERE and ORDER BY text to the SQL they run.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeTenSegTrIntervalos
{
	/**
	 * Binds its six placeholders in this column order in insertAll(). The OPTIMIST_LOCK slot
	 * always receives 1.
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO " + "CENOPE_TEN_SEG_TR_INTERVALOS" + "(" + "ID_INTERVALO" + "," + "FECHA_MEDIDA" + "," + "ID_MENSAJE" + "," + "COD_USUARIO_ACT" + "," + "FEC_HOR_ACT" + "," + "OPTIMIST_LOCK" + ") VALUES(?,?,?,?,?,?)";
	private static final String SQL_DELETE="DELETE FROM " + "CENOPE_TEN_SEG_TR_INTERVALOS" + " WHERE " + "ID_INTERVALO" + "=? AND " + "OPTIMIST_LOCK" + "=?";
	private static final String SQL_READ="SELECT * FROM " + "CENOPE_TEN_SEG_TR_INTERVALOS" + " WHERE " + "ID_INTERVALO" + "=?";

	/**
	 * Each column keeps three fields: its value, a Null flag that starts true, and a Modified flag
	 * that starts false. Primitive columns hold 0 while null, so callers must check isNullX()
	 * rather than the value.
	 */
	private long idIntervalo;
	private boolean idIntervaloNull=true;
	private boolean idIntervaloModified=false;

	private Date fechaMedida;
	private boolean fechaMedidaNull=true;
	private boolean fechaMedidaModified=false;

	private long idMensaje;
	private boolean idMensajeNull=true;
	private boolean idMensajeModified=false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;

	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;

	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;

	public long getIdIntervalo()
	{
		return idIntervalo;
	}

	/**
	 * Marks the column as set and non-null, so the next insert() or update() writes it.
	 */
	public void setIdIntervalo(long _idIntervalo)
	{
		idIntervalo=_idIntervalo;
		idIntervaloModified=true;
		idIntervaloNull=false;
	}

	/**
	 * Stores 0L because a long cannot hold null. The Null flag is what makes insert and update
	 * bind SQL NULL.
	 */
	public void setNullIdIntervalo()
	{
		idIntervalo=0L;
		idIntervaloModified=true;
		idIntervaloNull=true;
	}

	/**
	 * Runs SUM over ID_INTERVALO for rows matching _where through sumByCriteria(). A blank or null
	 * _where sums the whole table.
	 */
	public static double sumIdIntervalo(Connection _connection,String _where) throws SQLException
	{
		return CenopeTenSegTrIntervalos.sumByCriteria(_connection,_where,"ID_INTERVALO");
	}

	public boolean isNullIdIntervalo()
	{
		return idIntervaloNull;
	}

	public Date getFechaMedida()
	{
		return fechaMedida;
	}

	/**
	 * Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime rather than the
	 * argument itself. The null flag follows that returned value.
	 */
	public void setFechaMedida(Date _fechaMedida)
	{
		fechaMedida=SQLLanguageHelper.simpleDateWithoutTime(_fechaMedida);
		fechaMedidaModified=true;
		fechaMedidaNull=( fechaMedida ==null );
	}

	/**
	 * Stores the date exactly as given, skipping the helper used by setFechaMedida.
	 */
	public void setFechaMedidaExtended(Date _fechaMedida)
	{
		fechaMedida=_fechaMedida;
		fechaMedidaModified=true;
		fechaMedidaNull=( fechaMedida ==null );
	}

	public void setNullFechaMedida()
	{
		fechaMedida=null;
		fechaMedidaModified=true;
		fechaMedidaNull=true;
	}

	public boolean isNullFechaMedida()
	{
		return fechaMedidaNull;
	}

	public long getIdMensaje()
	{
		return idMensaje;
	}

	public void setIdMensaje(long _idMensaje)
	{
		idMensaje=_idMensaje;
		idMensajeModified=true;
		idMensajeNull=false;
	}

	public void setNullIdMensaje()
	{
		idMensaje=0L;
		idMensajeModified=true;
		idMensajeNull=true;
	}

	public static double sumIdMensaje(Connection _connection,String _where) throws SQLException
	{
		return CenopeTenSegTrIntervalos.sumByCriteria(_connection,_where,"ID_MENSAJE");
	}

	public boolean isNullIdMensaje()
	{
		return idMensajeNull;
	}

	/**
	 * A Java null and the literal text "null" both come back as an empty string. Use
	 * isNullCodUsuarioAct() to tell a real null apart.
	 */
	public String getCodUsuarioAct()
	{
		if ( codUsuarioAct ==null )
		{
			return "";
		}
		else if ( codUsuarioAct.equals("null") )
		{
			return "";
		}
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct=_codUsuarioAct;
		codUsuarioActModified=true;
		codUsuarioActNull=( codUsuarioAct ==null );
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct=null;
		codUsuarioActModified=true;
		codUsuarioActNull=true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified=true;
		fecHorActNull=( fecHorAct ==null );
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct=_fecHorAct;
		fecHorActModified=true;
		fecHorActNull=( fecHorAct ==null );
	}

	public void setNullFecHorAct()
	{
		fecHorAct=null;
		fecHorActModified=true;
		fecHorActNull=true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock)
	{
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}

	public void setNullOptimistLock()
	{
		optimistLock=0L;
		optimistLockModified=true;
		optimistLockNull=true;
	}

	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException
	{
		return CenopeTenSegTrIntervalos.sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Each column goes through a setter, so every Modified flag on the new object is true and
	 * insert() on it writes all six columns. Dates use the Extended setters, so they are stored as
	 * they are rather than passed through the helper again.
	 */
	public CenopeTenSegTrIntervalos copy()
	{
		CenopeTenSegTrIntervalos newObj=new CenopeTenSegTrIntervalos();
		if ( idIntervaloNull )
		{
			newObj.setNullIdIntervalo();
		}
		else
		{
			newObj.setIdIntervalo(this.getIdIntervalo());
		}
		if ( fechaMedidaNull )
		{
			newObj.setNullFechaMedida();
		}
		else
		{
			newObj.setFechaMedidaExtended(this.getFechaMedida());
		}
		if ( idMensajeNull )
		{
			newObj.setNullIdMensaje();
		}
		else
		{
			newObj.setIdMensaje(this.getIdMensaje());
		}
		if ( codUsuarioActNull )
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if ( fecHorActNull )
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if ( optimistLockNull )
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
	 * Runs after a successful insert, update or load, so that later writes send only the columns
	 * changed after that point.
	 */
	protected void resetModifiedFlags()
	{
		idIntervaloModified=false;
		fechaMedidaModified=false;
		idMensajeModified=false;
		codUsuarioActModified=false;
		fecHorActModified=false;
		optimistLockModified=false;
	}

	/**
	 * Runs after delete(), so a following insert() lists every column again.
	 */
	protected void setModifiedFlags()
	{
		idIntervaloModified=true;
		fechaMedidaModified=true;
		idMensajeModified=true;
		codUsuarioActModified=true;
		fecHorActModified=true;
		optimistLockModified=true;
	}

	/**
	 * Builds the column and placeholder lists from the Modified flags only. For example, if only
	 * fechaMedida was set, the SQL becomes INSERT INTO ...( "FECHA_MEDIDA","OPTIMIST_LOCK") VALUES
	 * ( ?,?). Returns true or throws.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns=new StringBuffer(91);
		StringBuffer strValues=new StringBuffer(18);
		// Holds a space before the first entry and a comma after it, so the lists never start with
		// a comma.
		char cFirstTime=' ';

		if ( idIntervaloModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append(idIntervalo_COLUMN_NAME);strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		if ( fechaMedidaModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append(fechaMedida_COLUMN_NAME);strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		if ( idMensajeModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append(idMensaje_COLUMN_NAME);strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		if ( codUsuarioActModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append(codUsuarioAct_COLUMN_NAME);strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		if ( fecHorActModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append(fecHorAct_COLUMN_NAME);strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		// OPTIMIST_LOCK is always appended whatever its flag says. Its placeholder is bound to 1
		// below.
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append(optimistLock_COLUMN_NAME);strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';

		StringBuffer strSentence=new StringBuffer(52 + strColumns.length() + strValues.length() );
		strSentence.append("INSERT INTO ");
		strSentence.append(TABLE_NAME);
		strSentence.append("(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		// Parameters must be bound in the same order the columns were appended above. iIndex
		// tracks the position only for flagged columns.
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(strSentence.toString() );
			if ( idIntervaloModified )
			{
				if ( idIntervaloNull )
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idIntervalo );
				}
				iIndex++;
			}

			if ( fechaMedidaModified )
			{
				if ( fechaMedidaNull )
				{
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex,new java.sql.Timestamp( fechaMedida.getTime() ) );
				}
				iIndex++;
			}

			if ( idMensajeModified )
			{
				if ( idMensajeNull )
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idMensaje );
				}
				iIndex++;
			}

			if ( codUsuarioActModified )
			{
				if ( codUsuarioActNull )
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuarioAct );
				}
				iIndex++;
			}

			if ( fecHorActModified )
			{
				if ( fecHorActNull )
				{
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex,new java.sql.Timestamp( fecHorAct.getTime() ) );
				}
				iIndex++;
			}

			// The object's lock becomes 1 before executeUpdate runs. If the statement fails, the
			// lock is already 1 and the Modified flags stay set.
			ps.setLong(iIndex, 1L  );
			this.setOptimistLock( 1L );

			ps.executeUpdate();
		}
		finally
		{
			if ( ps != null )
			{
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw.
		this.resetModifiedFlags();

		return true;
	}

	/**
	 * Writes all six columns with the fixed SQL_INSERT_ALL, whatever the Modified flags say. Null
	 * flags turn into SQL NULL of the matching type.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if ( idIntervaloNull )
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idIntervalo );
			}
			iIndex++;

			if ( fechaMedidaNull )
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new java.sql.Timestamp( fechaMedida.getTime() ) );
			}
			iIndex++;

			if ( idMensajeNull )
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idMensaje );
			}
			iIndex++;

			if ( codUsuarioActNull )
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct );
			}
			iIndex++;

			if ( fecHorActNull )
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new java.sql.Timestamp( fecHorAct.getTime() ) );
			}
			iIndex++;

			ps.setLong(iIndex, 1L  );
			this.setOptimistLock( 1L );

			ps.executeUpdate();
		}
		finally
		{
			if ( ps != null )
			{
				ps.close();
			}
		}
		this.resetModifiedFlags();

		return true;
	}

	/**
	 * Sets only the flagged columns plus the next lock value, matching on ID_INTERVALO and the
	 * lock this object currently holds. The WHERE binds the idIntervalo field as it stands when
	 * the statement runs.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet=new StringBuffer(103);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		// Used only if the statement runs. It replaces this.optimistLock after success.
		long lNextOptimistLock=1L;

		if ( idIntervaloModified )
		{
			strSet.append(cFirstTime);
			strSet.append(idIntervalo_COLUMN_NAME);
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}


		if ( fechaMedidaModified )
		{
			strSet.append(cFirstTime);
			strSet.append(fechaMedida_COLUMN_NAME);
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}


		if ( idMensajeModified )
		{
			strSet.append(cFirstTime);
			strSet.append(idMensaje_COLUMN_NAME);
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}


		if ( codUsuarioActModified )
		{
			strSet.append(cFirstTime);
			strSet.append(codUsuarioAct_COLUMN_NAME);
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}


		if ( fecHorActModified )
		{
			strSet.append(cFirstTime);
			strSet.append(fecHorAct_COLUMN_NAME);
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		// The lock column is always in SET, but hasColumnToUpdate is raised only by data columns.
		// A change to optimistLock alone therefore writes nothing.
		strSet.append(cFirstTime);
		strSet.append(optimistLock_COLUMN_NAME);
		strSet.append("=?");

		// When no data column is flagged, no SQL runs, the flags stay as they are, and the method
		// still returns true.
		if ( hasColumnToUpdate )
		{
			StringBuffer strSentence=new StringBuffer(81 + strSet.length() );
			strSentence.append("UPDATE ");
			strSentence.append(TABLE_NAME);
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ");
			strSentence.append(idIntervalo_COLUMN_NAME);
			strSentence.append("=? AND ");
			strSentence.append(optimistLock_COLUMN_NAME);
			strSentence.append("=?");

			PreparedStatement psUpdate=null;
			int iIndex=1;
			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString() );
			
				if ( idIntervaloModified )
				{
					if ( idIntervaloNull )
					{
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idIntervalo );
					}
					iIndex++;
				}


				if ( fechaMedidaModified )
				{
					if ( fechaMedidaNull )
					{
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex,new Timestamp( fechaMedida.getTime() ));
					}
					iIndex++;
				}


				if ( idMensajeModified )
				{
					if ( idMensajeNull )
					{
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idMensaje );
					}
					iIndex++;
				}


				if ( codUsuarioActModified )
				{
					if ( codUsuarioActNull )
					{
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuarioAct );
					}
					iIndex++;
				}


				if ( fecHorActModified )
				{
					if ( fecHorActNull )
					{
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex,new Timestamp( fecHorAct.getTime() ));
					}
					iIndex++;
				}


				// the lock counter cycles through 1..99
				if ( this.optimistLock < 99L )
				{
					lNextOptimistLock=this.optimistLock+1L;
				}
				else
				{
					lNextOptimistLock=1L;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				// The last two parameters fill the WHERE clause. For example, with optimistLock 5
				// this sets OPTIMIST_LOCK=6 WHERE ID_INTERVALO=id AND OPTIMIST_LOCK=5.
				psUpdate.setLong(iIndex,idIntervalo);

				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);

				// Zero rows means no row has this id with this lock value, for example because
				// another writer already moved the counter. The exception leaves this object's
				// lock and flags unchanged.
				if ( psUpdate.executeUpdate()==0 )
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table "+ TABLE_NAME);
				}
			}
			finally
			{
				if ( psUpdate != null )
				{
					psUpdate.close();
				}
			}

			// setOptimistLock raises the lock's Modified flag, so resetModifiedFlags must run
			// after it to leave the object clean.
			this.setOptimistLock( lNextOptimistLock );

			this.resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes by id and the current lock value. If nothing matches, it throws instead of returning
	 * false.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{

		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idIntervalo);
			iIndex++;
			ps.setLong(iIndex, optimistLock );

			if ( ps.executeUpdate()==0 )
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table "+ TABLE_NAME);
			}
		}
		finally
		{
			if ( ps != null )
			{
				ps.close();
			}
		}

		// All columns are flagged, so the object can be re-inserted whole.
		this.setModifiedFlags();

		return true;
	}

	/**
	 * Returns null when no row has the id; otherwise returns a fresh object with its flags
	 * cleared. The statement is closed after the row is loaded.
	 */
	public static CenopeTenSegTrIntervalos read(Connection _connection, long _idIntervalo) throws SQLException
	{
		CenopeTenSegTrIntervalos refCenopeTenSegTrIntervalos =new CenopeTenSegTrIntervalos();
		PreparedStatement ps=null;
		int iIndex=1;

		ps=_connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idIntervalo);
		iIndex++;

		ResultSet rs=ps.executeQuery();
		if ( rs.next() )
		{
			refCenopeTenSegTrIntervalos.loadResultSet(rs);
		}
		else
		{
			refCenopeTenSegTrIntervalos=null;
		}
		ps.close();

		return refCenopeTenSegTrIntervalos;
	}

	
	/**
	 * Reads columns by name from the current row of _rs, which the caller must already have
	 * advanced with next().
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idIntervalo=_rs.getLong("ID_INTERVALO");
		idIntervaloNull=_rs.wasNull();
		if ( _rs.getDate("FECHA_MEDIDA") !=null )
		{
			fechaMedida=new Date( _rs.getDate("FECHA_MEDIDA").getTime());
		}
		else
		{
			fechaMedida=null;
		}
		// wasNull() reports on the most recent getter, which here is the second getDate call. That
		// call reads the same column, so the flag is correct.
		fechaMedidaNull=_rs.wasNull();
		idMensaje=_rs.getLong("ID_MENSAJE");
		idMensajeNull=_rs.wasNull();
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull=_rs.wasNull();
		if ( _rs.getDate("FEC_HOR_ACT") !=null )
		{
			fecHorAct=new Date( _rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct=null;
		}
		// Same pattern as FECHA_MEDIDA: wasNull() reflects the second getDate on FEC_HOR_ACT.
		fecHorActNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();

		this.resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a Vector of objects, which is empty when nothing matches.
	 * _where and _sort are pasted into the SQL as text, and blank or null values are left out.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM "+ TABLE_NAME +" ";
		if ( _where != null && _where.trim().length() > 0 )
		{
			query+="WHERE " + _where + " ";
		}

		if ( _sort != null && _sort.trim().length() > 0 )
		{
			query+=" ORDER BY " + _sort + " ";
		}

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		Vector myCenopeTenSegTrIntervaloses=new Vector();
		while ( ls_rs.next() )
		{
			CenopeTenSegTrIntervalos myCenopeTenSegTrIntervalos=new CenopeTenSegTrIntervalos();
			myCenopeTenSegTrIntervalos.loadResultSet(ls_rs);
			myCenopeTenSegTrIntervaloses.addElement(myCenopeTenSegTrIntervalos);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopeTenSegTrIntervaloses;
	}

	/**
	 * Builds the same query as search() but hands back a lazy iterator. The caller must call
	 * close() on it to release the ResultSet and its Statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM "+ TABLE_NAME +" ";
		if ( _where != null && _where.trim().length() > 0 )
		{
			query+="WHERE " + _where + " ";
		}

		if ( _sort != null && _sort.trim().length() > 0 )
		{
			query+=" ORDER BY " + _sort + " ";
		}

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		ISQLIterator itCenopeTenSegTrIntervaloses=new CenopeTenSegTrIntervalos.SQLIterator(ls_rs);
		return itCenopeTenSegTrIntervaloses;
	}

	/**
	 * COUNT(*) always yields one row, even with no matches, so the single next() below is enough.
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM "+ TABLE_NAME +" ";
		if ( _where != null && _where.trim().length() > 0 )
		{
			query+="WHERE " + _where + " ";
		}


		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by the sumX() helpers. _columnName is inserted into the SQL text as given.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM "+ TABLE_NAME +" ";
		if ( _where != null && _where.trim().length() > 0 )
		{
			query+="WHERE " + _where + " ";
		}


		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		ls_rs.next();
		// SUM over no rows gives SQL NULL, and JDBC getDouble returns 0 in that case, so an empty
		// match sums to 0.0.
		double ld_sumatory=ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate such as MAX or MIN on a column. It returns null when there is no row or
	 * the result is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException
	{
		String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM "+ TABLE_NAME +" ";
		if ( _where != null && _where.trim().length() > 0 )
		{
			query+="WHERE " + _where + " ";
		}


		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		Object obj_result=null;
		if ( ls_rs.next() )
		{
			obj_result=ls_rs.getObject("CALCULATION");
			// A BigDecimal result becomes a Double, and a Timestamp becomes a java.sql.Date with
			// the same milliseconds. Any other type is returned as the driver gave it.
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else
			if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		return CenopeTenSegTrIntervalos.functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		return CenopeTenSegTrIntervalos.functionByCriteria(_connection,_where,_columnName,"MIN");
	}


	private static final String idIntervalo_COLUMN_NAME="ID_INTERVALO";
	private static final String fechaMedida_COLUMN_NAME="FECHA_MEDIDA";
	private static final String idMensaje_COLUMN_NAME="ID_MENSAJE";
	private static final String codUsuarioAct_COLUMN_NAME="COD_USUARIO_ACT";
	private static final String fecHorAct_COLUMN_NAME="FEC_HOR_ACT";
	private static final String optimistLock_COLUMN_NAME="OPTIMIST_LOCK";

    private static final String TABLE_NAME = "CENOPE_TEN_SEG_TR_INTERVALOS";


    /**
     * Takes the next value of the CENOPE_SEQ_TEN_SEG_TR_INTERV sequence through Oracle's DUAL
     * table and stores it with setIdIntervalo, which also flags the id for insert.
     */
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs=null;
        Statement st=null;

        try
        {
            st=_connection.createStatement();
            rs=st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_TR_INTERV.NEXTVAL FROM DUAL");
            // If the query returns no row, the id is left as it was.
            if( rs.next() )
            {
                setIdIntervalo( rs.getLong(1) );
            }
            rs.close();

        }
        finally
        {
            if( st!=null )
            {
                st.close();
            }
        }
    }


    /**
     * Borrows a connection from the shared Pool for the query and returns it in the finally block,
     * even when the query fails.
     */
    public void newId() throws SQLException 
    {
        Pool refPool=Pool.getInstance();
        Connection conn=null;
        try
        {
            conn=refPool.getConnection();
            newId( conn );
        }
        finally
        {
            if( conn!=null )
            {
                refPool.freeConnection(conn);
            }
        }
    }



	/**
	 * Reads one row ahead: ne is true while rs is on a row that next() has not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		/**
		 * Moves to the first row right away, so hasNext() on an empty result is false from the
		 * start.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs=_rs;
			ne=rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}
	
		/**
		 * Loads the current row, then advances. Past the end it throws NoSuchElementException
		 * instead of returning null.
		 */
		public Object next() throws SQLException
		{
			if ( hasNext() )
			{
				CenopeTenSegTrIntervalos myCenopeTenSegTrIntervalos=new CenopeTenSegTrIntervalos();
				myCenopeTenSegTrIntervalos.loadResultSet(rs);
				ne=rs.next();

				return myCenopeTenSegTrIntervalos;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException
		{
			// The Statement is fetched before rs.close(), because JDBC getStatement() throws on a
			// closed ResultSet.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}
}
