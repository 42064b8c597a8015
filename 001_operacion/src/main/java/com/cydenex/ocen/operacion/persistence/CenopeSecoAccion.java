/*
 * Maps one row of table CENOPE_SECO_ACCION to an object with seven columns and runs its SQL: read,
 * insert, update, delete, search and aggregate queries. Two bit masks track per-column state:
 * __flagsNul marks which fields hold SQL NULL, and __flagsMod marks which fields were set since
 * the last load or write. insert and update write only the modified columns. OPTIMIST_LOCK is a
 * version counter: inserts store 1, an update that writes stores the next value and matches the
 * old one in its WHERE clause, and delete also matches it. Rows come back through loadResultSet,
 * which read, search and the cursor-style iterator all use.
 */
package com.cydenex.ocen.operacion.persistence;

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

public class CenopeSecoAccion 
{
	private long idSecoAccion;
	private String codUsuarioAct;
	private java.sql.Date fecHorAct;
	private long optimistLock;
	private String codAccion;
	private String desAccion;
	private String codNodoAsociado;

	/**
	 * Starts with every bit set, so a new object reports all seven fields as NULL until a setter
	 * or loadResultSet clears their bits; bit 0x80 belongs to no field.
	 */
	private byte __flagsNul = (byte) -1;
	/**
	 * Bits match __flagsNul: 0x01 id, 0x02 codUsuarioAct, 0x04 fecHorAct, 0x08 optimistLock, 0x10
	 * codAccion, 0x20 desAccion, 0x40 codNodoAsociado; starting at zero means nothing counts as
	 * modified.
	 */
	private byte __flagsMod = (byte) 0;

// SQL sentences

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SECO_ACCION(ID_SECO_ACCION,COD_USUARIO_ACT,FEC_HOR_ACT,COD_ACCION,DES_ACCION,COD_NODO_ASOCIADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

	/**
	 * Matches the lock value too, so a row whose OPTIMIST_LOCK differs from the object's is left
	 * alone and the statement reports zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_SECO_ACCION WHERE ID_SECO_ACCION=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_SECO_ACCION WHERE ID_SECO_ACCION=?";


	public long getIdSecoAccion()
	{
		return idSecoAccion;
	}



	public void setIdSecoAccion(long _idSecoAccion)
	{
		idSecoAccion=_idSecoAccion;
		__flagsMod |= 0x01;
		// Clearing bit 0x01 marks the id as non-null; the compound assignment narrows the int
		// result back to byte.
		__flagsNul &= 0xFE;
	}



	public void setNullIdSecoAccion()
	{
		// The zero is only what the getter returns; isNullIdSecoAccion and the writers test bit
		// 0x01, not this value.
		idSecoAccion= 0L;
		__flagsMod |= 0x01;
		__flagsNul |= 0x01;
	}

	
	
	public static double sumIdSecoAccion (Connection _connection, String _where) throws SQLException
	{	
		// Returns the column total as a double, 0 when no row matches; _where is pasted into the
		// SQL text as given.
		return sumByCriteria(_connection,_where,"ID_SECO_ACCION");
	}

	public boolean isNullIdSecoAccion()
	{
		return (__flagsNul & 0x01) != 0;
	}



	public String getCodUsuarioAct()
	{
// replaces null or "null" by the empty string
		if ( codUsuarioAct == null) return "";
		// A stored literal text "null" is also shown as empty, yet isNullCodUsuarioAct reports
		// false for it, because the null bit follows the field and not this getter.
		if ( codUsuarioAct.equals("null") ) return "";
		return codUsuarioAct;
	}



	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct=_codUsuarioAct;
		__flagsMod |= 0x02;
		// The null bit follows the argument, so passing null has the same effect as
		// setNullCodUsuarioAct.
		__flagsNul= codUsuarioAct == null ? (byte)( __flagsNul | 0x02) : (byte)( __flagsNul & 0xFD);
	}



	public void setNullCodUsuarioAct()
	{
		codUsuarioAct= null;
		__flagsMod |= 0x02;
		__flagsNul |= 0x02;
	}



	public boolean isNullCodUsuarioAct()
	{
		return (__flagsNul & 0x02) != 0;
	}



	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}



	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		// Unlike setFecHorActExtended, the value is first passed through
		// SQLLanguageHelper.simpleDateWithoutTime, and the null bit is set from the value that
		// call returns.
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 0x04;
		__flagsNul= fecHorAct == null ? (byte)( __flagsNul | 0x04) : (byte)( __flagsNul & 0xFB);
	}


	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		// Stores the date as given; copy uses this setter so the copied value does not go through
		// the helper.
		fecHorAct=_fecHorAct;
		__flagsMod |= 0x04;
		__flagsNul= fecHorAct == null ? (byte)( __flagsNul | 0x04) : (byte)( __flagsNul & 0xFB);
	}


	public void setNullFecHorAct()
	{
		fecHorAct= null;
		__flagsMod |= 0x04;
		__flagsNul |= 0x04;
	}



	public boolean isNullFecHorAct()
	{
		return (__flagsNul & 0x04) != 0;
	}



	public long getOptimistLock()
	{
		return optimistLock;
	}



	public void setOptimistLock(long _optimistLock)
	{
		optimistLock=_optimistLock;
		// Bit 0x08 is set here, but no writer reads it: insert always writes 1, and update
		// computes the next value itself.
		__flagsMod |= 0x08;
		__flagsNul &= 0xF7;
	}



	public void setNullOptimistLock()
	{
		optimistLock= 0L;
		__flagsMod |= 0x08;
		__flagsNul |= 0x08;
	}

	
	
	public static double sumOptimistLock (Connection _connection, String _where) throws SQLException
	{	
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return (__flagsNul & 0x08) != 0;
	}



	public String getCodAccion()
	{
// replaces null or "null" by the empty string
		if ( codAccion == null) return "";
		if ( codAccion.equals("null") ) return "";
		return codAccion;
	}



	public void setCodAccion(String _codAccion)
	{
		codAccion=_codAccion;
		__flagsMod |= 0x10;
		__flagsNul= codAccion == null ? (byte)( __flagsNul | 0x10) : (byte)( __flagsNul & 0xEF);
	}



	public void setNullCodAccion()
	{
		codAccion= null;
		__flagsMod |= 0x10;
		__flagsNul |= 0x10;
	}



	public boolean isNullCodAccion()
	{
		return (__flagsNul & 0x10) != 0;
	}



	public String getDesAccion()
	{
// replaces null or "null" by the empty string
		if ( desAccion == null) return "";
		if ( desAccion.equals("null") ) return "";
		return desAccion;
	}



	public void setDesAccion(String _desAccion)
	{
		desAccion=_desAccion;
		__flagsMod |= 0x20;
		__flagsNul= desAccion == null ? (byte)( __flagsNul | 0x20) : (byte)( __flagsNul & 0xDF);
	}



	public void setNullDesAccion()
	{
		desAccion= null;
		__flagsMod |= 0x20;
		__flagsNul |= 0x20;
	}



	public boolean isNullDesAccion()
	{
		return (__flagsNul & 0x20) != 0;
	}



	public String getCodNodoAsociado()
	{
// replaces null or "null" by the empty string
		if ( codNodoAsociado == null) return "";
		if ( codNodoAsociado.equals("null") ) return "";
		return codNodoAsociado;
	}



	public void setCodNodoAsociado(String _codNodoAsociado)
	{
		codNodoAsociado=_codNodoAsociado;
		__flagsMod |= 0x40;
		__flagsNul= codNodoAsociado == null ? (byte)( __flagsNul | 0x40) : (byte)( __flagsNul & 0xBF);
	}



	public void setNullCodNodoAsociado()
	{
		codNodoAsociado= null;
		__flagsMod |= 0x40;
		__flagsNul |= 0x40;
	}



	public boolean isNullCodNodoAsociado()
	{
		return (__flagsNul & 0x40) != 0;
	}







// copy method
	public CenopeSecoAccion copy()
	{
		CenopeSecoAccion newObj;
		newObj = new CenopeSecoAccion();

		// Each field is copied through its setter, so every modified bit is set on the copy and
		// insert on it writes all columns. The string getters turn a stored "null" text into "",
		// so such a value is copied as an empty, non-null string.
		if ( (__flagsNul & 0x01) != 0 )
			newObj.setNullIdSecoAccion();
		else
			newObj.setIdSecoAccion(getIdSecoAccion());

		if ( (__flagsNul & 0x02) != 0 )
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		if ( (__flagsNul & 0x04) != 0 )
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());

		if ( (__flagsNul & 0x08) != 0 )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if ( (__flagsNul & 0x10) != 0 )
			newObj.setNullCodAccion();
		else
			newObj.setCodAccion(getCodAccion());

		if ( (__flagsNul & 0x20) != 0 )
			newObj.setNullDesAccion();
		else
			newObj.setDesAccion(getDesAccion());

		if ( (__flagsNul & 0x40) != 0 )
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado(getCodNodoAsociado());


		return newObj;
	}




	/**
	 * Clears the seven field bits one at a time and leaves bit 0x80 as it was; it runs after
	 * successful inserts and updates and at the end of loadResultSet.
	 */
	protected void resetModifiedFlags()
	{

		__flagsMod = (byte) (__flagsMod & 0xFE);

		__flagsMod = (byte) (__flagsMod & 0xFD);

		__flagsMod = (byte) (__flagsMod & 0xFB);

		__flagsMod = (byte) (__flagsMod & 0xF7);

		__flagsMod = (byte) (__flagsMod & 0xEF);

		__flagsMod = (byte) (__flagsMod & 0xDF);

		__flagsMod = (byte) (__flagsMod & 0xBF);
	}


	/**
	 * Marks every field modified; delete calls this so that a later insert of the same object
	 * writes every column again.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod = (byte) (__flagsMod | 0x01);

		__flagsMod = (byte) (__flagsMod | 0x02);

		__flagsMod = (byte) (__flagsMod | 0x04);

		__flagsMod = (byte) (__flagsMod | 0x08);

		__flagsMod = (byte) (__flagsMod | 0x10);

		__flagsMod = (byte) (__flagsMod | 0x20);

		__flagsMod = (byte) (__flagsMod | 0x40);
	}



// Operaciones

	
	public boolean insert(Connection _connection)
		throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(111);
		StringBuffer strValues = new StringBuffer(21);

		// A space goes before the first column and a comma before each later one. For example,
		// with only the id and codAccion modified, the columns become '
		// "ID_SECO_ACCION","COD_ACCION","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		char cFirstTime=' ';

		if ( (__flagsMod & 0x01) != 0 )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_SECO_ACCION");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ( (__flagsMod & 0x02) != 0 )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ( (__flagsMod & 0x04) != 0 )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ( (__flagsMod & 0x10) != 0 )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_ACCION");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ( (__flagsMod & 0x20) != 0 )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("DES_ACCION");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ( (__flagsMod & 0x40) != 0 )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_NODO_ASOCIADO");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		// OPTIMIST_LOCK is appended regardless of the flags, so the statement always names at
		// least one column.
		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime=',';

		StringBuffer strSentence = new StringBuffer(42+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_SECO_ACCION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;
		
		// Parameters must be bound in the same order, and under the same flag tests, as the column
		// list above, or values land in the wrong columns.
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
	
			if ( (__flagsMod & 0x01) != 0 )
			{
				// A modified field whose null bit is set is written as SQL NULL rather than as its
				// field value.
				if ( (__flagsNul & 0x01) != 0 )
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex,idSecoAccion);
			iIndex++;
			}

			if ( (__flagsMod & 0x02) != 0 )
			{
				if ( (__flagsNul & 0x02) != 0 )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			}

			if ( (__flagsMod & 0x04) != 0 )
			{
				// A non-null date is sent as a Timestamp built from fecHorAct's milliseconds, so
				// any time part it holds reaches the column.
				if ( (__flagsNul & 0x04) != 0 )
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			}

			if ( (__flagsMod & 0x10) != 0 )
			{
				if ( (__flagsNul & 0x10) != 0 )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex,codAccion);
			iIndex++;
			}

			if ( (__flagsMod & 0x20) != 0 )
			{
				if ( (__flagsNul & 0x20) != 0 )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex,desAccion);
			iIndex++;
			}

			if ( (__flagsMod & 0x40) != 0 )
			{
				if ( (__flagsNul & 0x40) != 0 )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex,codNodoAsociado);
			iIndex++;
			}

			// A new row always starts at version 1, and the object is set to match before the
			// statement runs.
			ps.setLong(iIndex,1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null ) ps.close();
		}

		// The modified bits clear only after a successful insert; if an exception is thrown, they
		// stay set.
		resetModifiedFlags();
		return true;
	}





	/**
	 * Writes all seven columns with the fixed statement and ignores the modified bits; the binding
	 * order below must match the column list in SQL_INSERT_ALL.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if ( (__flagsNul & 0x01) != 0 )
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex,idSecoAccion);
			iIndex++;
			if ( (__flagsNul & 0x02) != 0 )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			if ( (__flagsNul & 0x04) != 0 )
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if ( (__flagsNul & 0x10) != 0 )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex,codAccion);
			iIndex++;
			if ( (__flagsNul & 0x20) != 0 )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex,desAccion);
			iIndex++;
			if ( (__flagsNul & 0x40) != 0 )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex,codNodoAsociado);
			iIndex++;
			ps.setLong(iIndex,1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}





	public boolean update(Connection _connection)
		throws SQLException,GcgcCorruptedRegisterException
	{
		StringBuffer strSet   = new StringBuffer(125);

		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		
		// Holds the version this update will store; it stays 1 unless computed below.
		long lNextOptimistLock = 1L;

		if ( (__flagsMod & 0x01) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECO_ACCION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if ( (__flagsMod & 0x02) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if ( (__flagsMod & 0x04) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if ( (__flagsMod & 0x10) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_ACCION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if ( (__flagsMod & 0x20) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("DES_ACCION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if ( (__flagsMod & 0x40) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// OPTIMIST_LOCK alone does not count: with no modified data column, the method returns
		// true without running any SQL and leaves the version unchanged.
		if (!hasColumnToUpdate)	return true;

		StringBuffer strSentence = new StringBuffer(73+strSet.length());
		strSentence.append("UPDATE CENOPE_SECO_ACCION SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_SECO_ACCION=? AND OPTIMIST_LOCK=?");
		
		PreparedStatement psUpdate = null;

		int iIndex=1;
		try
		{
			psUpdate = _connection.prepareStatement(strSentence.toString());
	
			if ( (__flagsMod & 0x01) != 0 )
			{
				if ( (__flagsNul & 0x01) != 0 )
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex,idSecoAccion);
			iIndex++;
			}

			if ( (__flagsMod & 0x02) != 0 )
			{
				if ( (__flagsNul & 0x02) != 0 )
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex,codUsuarioAct);
			iIndex++;
			}

			if ( (__flagsMod & 0x04) != 0 )
			{
				if ( (__flagsNul & 0x04) != 0 )
					psUpdate.setNull(iIndex, Types.DATE);
				else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			}

			if ( (__flagsMod & 0x10) != 0 )
			{
				if ( (__flagsNul & 0x10) != 0 )
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex,codAccion);
			iIndex++;
			}

			if ( (__flagsMod & 0x20) != 0 )
			{
				if ( (__flagsNul & 0x20) != 0 )
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex,desAccion);
			iIndex++;
			}

			if ( (__flagsMod & 0x40) != 0 )
			{
				if ( (__flagsNul & 0x40) != 0 )
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex,codNodoAsociado);
			iIndex++;
			}

			// The version cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any higher
			// value becomes 1, as does 0 via the first branch.
			if (optimistLock<99)
				lNextOptimistLock = optimistLock+1;
			else
				lNextOptimistLock = 1;
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex++;
			// The WHERE clause binds the current idSecoAccion field, meaning the value after any
			// setIdSecoAccion, together with the version held before this update.
			psUpdate.setLong(iIndex,idSecoAccion);
			iIndex++;
			psUpdate.setLong(iIndex,optimistLock);

			// Zero rows means no row has this id with this version; the object keeps its old
			// version and its modified bits.
			if ( psUpdate.executeUpdate() == 0 )
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_ACCION");
		}
		finally
		{
			if (psUpdate != null ) psUpdate.close();
		}

		// The object takes the new version only after the row was written, so the next update or
		// delete matches it.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}





	public boolean delete(Connection _connection)
		throws SQLException,GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex,idSecoAccion);
			iIndex++;
			ps.setLong(iIndex,optimistLock);

			// Zero rows means no row matched both id and version; the object's flags are then left
			// as they were.
			if ( ps.executeUpdate() == 0 )
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_ACCION");
		}
		finally
		{
			if (ps != null) ps.close();
		}

		// After a successful delete, every field counts as modified, while the null bits and
		// values stay as they were.
		setModifiedFlags();
		return true;
	}





	/**
	 * Returns null when no row has the given id; closing the statement also closes its result set.
	 */
	public static CenopeSecoAccion read(Connection _connection, long _idSecoAccion)
		throws SQLException
	{
		CenopeSecoAccion refCenopeSecoAccion = new CenopeSecoAccion();
		PreparedStatement ps = null;
		
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex,_idSecoAccion);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopeSecoAccion.loadResultSet(rs);
		}
		else
		{
			refCenopeSecoAccion=null;
		}

		ps.close();
		return refCenopeSecoAccion;
	}





	public void loadResultSet( ResultSet _rs )
		throws SQLException
	{
		this.idSecoAccion = _rs.getLong( "ID_SECO_ACCION" );
		// wasNull must be called right after each getter, since it reports on the last column
		// read; getLong gives 0 for NULL, so only this bit tells the two apart.
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x01) : (byte)(__flagsNul & 0xFE);
		this.codUsuarioAct = _rs.getString( "COD_USUARIO_ACT" );
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x02) : (byte)(__flagsNul & 0xFD);
		// getDate is called twice here, so the wasNull test below reports on the second call.
		if (_rs.getDate( "FEC_HOR_ACT" )!=null)
			this.fecHorAct =  new java.sql.Date(_rs.getDate( "FEC_HOR_ACT" ).getTime());
		else
			this.fecHorAct = null;
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x04) : (byte)(__flagsNul & 0xFB);
		this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x08) : (byte)(__flagsNul & 0xF7);
		this.codAccion = _rs.getString( "COD_ACCION" );
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x10) : (byte)(__flagsNul & 0xEF);
		this.desAccion = _rs.getString( "DES_ACCION" );
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x20) : (byte)(__flagsNul & 0xDF);
		this.codNodoAsociado = _rs.getString( "COD_NODO_ASOCIADO" );
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x40) : (byte)(__flagsNul & 0xBF);

		// A freshly loaded object counts as unmodified, so an update right after loading writes
		// nothing until a setter runs.
		resetModifiedFlags();
	}






	/**
	 * _where and _sort are pasted into the SQL text as given, and a null or blank one is left out.
	 * All rows are loaded before returning, and the statement is then closed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query;
		query = "SELECT * FROM CENOPE_SECO_ACCION ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		if ( _sort != null && _sort.trim().length() > 0 )
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeSecoAcciones = new java.util.Vector();
		while (ls_rs.next())
		{
			CenopeSecoAccion myCenopeSecoAccion = new CenopeSecoAccion();
			myCenopeSecoAccion.loadResultSet(ls_rs);
	 		myCenopeSecoAcciones.addElement(myCenopeSecoAccion);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeSecoAcciones;
	}








	/**
	 * The statement stays open; the caller must call close on the returned iterator, which closes
	 * the result set and its statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query;
		query = "SELECT * FROM CENOPE_SECO_ACCION ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		if ( _sort != null && _sort.trim().length() > 0 )
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeSecoAcciones = new SQLIterator(ls_rs);
		return itCenopeSecoAcciones;
	}







	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while the result set sits on a row not yet returned; the constructor moves to the
		 * first row so hasNext can answer without moving the cursor.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext()
			throws SQLException
		{
			return ne;
		}

		public Object next()
			throws SQLException
		{
			if (hasNext())
			{
				CenopeSecoAccion myCenopeSecoAccion = new CenopeSecoAccion();
				myCenopeSecoAccion.loadResultSet(rs);
				// Advances only after loading, so the next hasNext reports on the row after the
				// one just returned.
				ne = rs.next();
				return myCenopeSecoAccion;
			}
			throw new NoSuchElementException();
		}

		public void close()
			throws java.sql.SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}








	public static long countByCriteria(Connection _connection,  String _where)
		throws SQLException
	{
		String query;

		long ll_recordCount;

		query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SECO_ACCION ";
		if ( _where != null && _where.trim().length()>0 )
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields one row, so the result of next is not checked.
		ls_rs.next();
		ll_recordCount= ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}



	private static double sumByCriteria(Connection _connection,  String _where,
			String _columnName)
		throws SQLException
	{
		String query;

		double ld_sumatory;

		query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_SECO_ACCION ";
		if ( _where != null && _where.trim().length()>0 )
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows is SQL NULL, which getDouble returns as 0.
		ld_sumatory= ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}


	private static Object functionByCriteria(Connection _connection,  String _where,
			String _columnName, String _function)
		throws SQLException
	{
		String query;

		Object obj_result;

		// _function and _columnName are concatenated into the SQL text; maxByCriteria and
		// minByCriteria supply MAX and MIN.
		query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_SECO_ACCION ";
		if ( _where != null && _where.trim().length()>0 )
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// BigDecimal results come back as Double and Timestamp results as java.sql.Date; other
			// types are returned as the driver gives them, and the result is null when the value
			// is SQL NULL or no row is returned.
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else
				if (obj_result instanceof java.sql.Timestamp)
					obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());		
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}


	public static Object maxByCriteria(Connection _connection,  String _where,
			String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}


	public static Object minByCriteria(Connection _connection,  String _where,
			String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}


	public void newId(Connection _connection )
		throws SQLException
	{
		// Going through the setter marks the id as modified and non-null, so a following insert
		// includes it.
		setIdSecoAccion(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SECO_ACCION",this.getClass().getName(),_connection));
	}




	public void newId()
		throws SQLException
	{
		Pool                      refPool;
		Connection                _conn;

		refPool = Pool.getInstance();
		_conn=null;

		try
		{
			_conn=refPool.getConnection();
			newId(_conn);
		}
		finally
		{
			// The pooled connection is given back even when the sequence call throws.
			if (_conn!=null) refPool.freeConnection(_conn);
		}
	}




}
