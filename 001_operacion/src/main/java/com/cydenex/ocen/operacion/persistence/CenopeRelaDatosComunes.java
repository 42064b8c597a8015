/*
 * Maps one row of table CENOPE_RELA_DATOS_COMUNES to an object, and reads, inserts, updates and
 * deletes that row through JDBC. Each field has a null bit and a modified bit in two byte masks,
 * and the setters keep both masks current. Insert and update write only the columns whose modified
 * bit is set, and update sends no statement at all when nothing but the lock changed.
 * OPTIMIST_LOCK works as a version counter: inserts store 1, while updates and deletes must match
 * the stored value, so a stale copy fails with GcgcCorruptedRegisterException. Static helpers run
 * searches and aggregates over caller-supplied WHERE and ORDER BY text, returning rows either in a
 * Vector or one at a time through SQLIterator.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeRelaDatosComunes {

	private  static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_DATOS_COMUNES(ID_RELA_DATOS_COMUNES,COD_USUARIO_ACT,FEC_HOR_ACT,COD_CAMPO,DES_CAMPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	private  static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_DATOS_COMUNES WHERE ID_RELA_DATOS_COMUNES=? AND OPTIMIST_LOCK=?";
	private  static final String SQL_READ = "SELECT * FROM CENOPE_RELA_DATOS_COMUNES WHERE ID_RELA_DATOS_COMUNES=?";
	private  long idRelaDatosComunes;
	private  String codUsuarioAct;;
	private  java.sql.Date fecHorAct;
	/**
	 * Version counter matched in the WHERE clause of update and delete; insert and insertAll set
	 * it to 1 and update moves it through 1..99.
	 */
	private  long optimistLock;
	private  String codCampo;
	private  String desCampo;

	/** Bit flags indicating which fields are null. */
	private  byte __flagsNul = (byte)0xff;

	/** Bit flag modification. */
	private byte __flagsMod = 0;


	public  long getIdRelaDatosComunes()
	{
		return idRelaDatosComunes;
	}

	public void setIdRelaDatosComunes(long _idRelaDatosComunes)
	{
		idRelaDatosComunes=_idRelaDatosComunes;
		// A primitive long always holds a value, so setting it both marks the column changed and
		// clears its null bit.
		__flagsMod |= 0x01;
		__flagsNul &= 0xfe;
	}

	public void setNullIdRelaDatosComunes()
	{
		// Insert and update test the null bit, not this 0, so the column is written as SQL NULL.
		idRelaDatosComunes=0;
		__flagsMod |= 0x01;
		__flagsNul |= 0x01;
	}


	public static double sumIdRelaDatosComunes(Connection _connection, String _where ) throws SQLException{
			return sumByCriteria(_connection, _where, "ID_RELA_DATOS_COMUNES");
	}

	public boolean isNullIdRelaDatosComunes()
	{
		return (__flagsNul & 0x01)!=0;
	}


	public  String getCodUsuarioAct()
	{
		// Both a real null and the literal text "null" come back as an empty string; use
		// isNullCodUsuarioAct to tell an empty value from a missing one.
		if(codUsuarioAct==null)
			return "";
		else
			if(codUsuarioAct.equals("null")) return ""; else return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct=_codUsuarioAct;
		__flagsMod |= 0x02;
		// A null argument is recorded as SQL NULL rather than as an empty value.
		if(codUsuarioAct==null) __flagsNul |= 0x02; else __flagsNul &= 0xfd;
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct=null;
		__flagsMod |= 0x02;
		__flagsNul |= 0x02;
	}

	public boolean isNullCodUsuarioAct()
	{
		return (__flagsNul & 0x02)!=0;
	}


	public  java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);                // convert only date values
		__flagsMod |= 0x04;
		if(fecHorAct==null) __flagsNul |= 0x04; else __flagsNul &= 0xfb;
	}
	
	/**
	 * Keeps the date exactly as given, time part included, unlike setFecHorAct; copy relies on
	 * this so the clone holds the same value.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		fecHorAct=_fecHorAct ;
		__flagsMod |= 0x04;
		if(fecHorAct==null) __flagsNul |= 0x04; else __flagsNul &= 0xfb;
	}

	public void setNullFecHorAct()
	{
		fecHorAct=null;
		__flagsMod |= 0x04;
		__flagsNul |= 0x04;
	}

	public boolean isNullFecHorAct()
	{
		return (__flagsNul & 0x04)!=0;
	}


	public  long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock)
	{
		optimistLock=_optimistLock;
		__flagsMod |= 0x08;
		// Clears bit 0x08 (mask 0xf7) so the lock reads as present.
		__flagsNul &= 0xf7;
	}

	public void setNullOptimistLock()
	{
		optimistLock=0;
		__flagsMod |= 0x08;
		__flagsNul |= 0x08;
	}


	public static double sumOptimistLock(Connection _connection, String _where ) throws SQLException{
			return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return (__flagsNul & 0x08)!=0;
	}


	public  String getCodCampo()
	{
		if(codCampo==null)
			return "";
		else
			if(codCampo.equals("null")) return ""; else return codCampo;
	}

	public void setCodCampo(String _codCampo)
	{
		codCampo=_codCampo;
		__flagsMod |= 0x10;
		if(codCampo==null) __flagsNul |= 0x10; else __flagsNul &= 0xef;
	}

	public void setNullCodCampo()
	{
		codCampo=null;
		__flagsMod |= 0x10;
		__flagsNul |= 0x10;
	}

	public boolean isNullCodCampo()
	{
		return (__flagsNul & 0x10)!=0;
	}


	public  String getDesCampo()
	{
		if(desCampo==null)
			return "";
		else
			if(desCampo.equals("null")) return ""; else return desCampo;
	}

	public void setDesCampo(String _desCampo)
	{
		desCampo=_desCampo;
		__flagsMod |= 0x20;
		if(desCampo==null) __flagsNul |= 0x20; else __flagsNul &= 0xdf;
	}

	public void setNullDesCampo()
	{
		desCampo=null;
		__flagsMod |= 0x20;
		__flagsNul |= 0x20;
	}

	public boolean isNullDesCampo()
	{
		return (__flagsNul & 0x20)!=0;
	}


	
	/**
	 * Builds a new object field by field through its setters, so every one of the six modified
	 * bits is set in the clone and an insert of it writes every column.
	 */
	public  CenopeRelaDatosComunes copy()
	{
		CenopeRelaDatosComunes newObj = new CenopeRelaDatosComunes();

		if ((__flagsNul & 0x01) != 0)
		     newObj.setNullIdRelaDatosComunes();
		else
			 newObj.setIdRelaDatosComunes(getIdRelaDatosComunes());



		if ((__flagsNul & 0x02) != 0)
		     newObj.setNullCodUsuarioAct();
		else
			 newObj.setCodUsuarioAct(getCodUsuarioAct());



		if ((__flagsNul & 0x04) != 0)
		     newObj.setNullFecHorAct();
		else
			 newObj.setFecHorActExtended(getFecHorAct());



		if ((__flagsNul & 0x08) != 0)
		     newObj.setNullOptimistLock();
		else
			 newObj.setOptimistLock(getOptimistLock());



		if ((__flagsNul & 0x10) != 0)
		     newObj.setNullCodCampo();
		else
			 newObj.setCodCampo(getCodCampo());



		if ((__flagsNul & 0x20) != 0)
		     newObj.setNullDesCampo();
		else
			 newObj.setDesCampo(getDesCampo());
		return newObj;
	}

	/**
	 * Clears the six field bits one mask at a time; this runs after a successful insert,
	 * insertAll, update or load so that only later setter calls count as pending changes.
	 */
	protected void resetModifiedFlags()
	{
		__flagsMod &= 0xfe;
		__flagsMod &= 0xfd;
		__flagsMod &= 0xfb;
		__flagsMod &= 0xf7;
		__flagsMod &= 0xef;
		__flagsMod &= 0xdf;
	}

	/**
	 * Marks all six columns pending, as after a delete.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod |= 0x01;
		__flagsMod |= 0x02;
		__flagsMod |= 0x04;
		__flagsMod |= 0x08;
		__flagsMod |= 0x10;
		__flagsMod |= 0x20;
	}

	/**
	 * Builds an INSERT naming only modified columns, plus OPTIMIST_LOCK always, so columns never
	 * set are left out of the statement.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(96);
		StringBuffer strValues = new StringBuffer(18);

		// Holds a space before the first column and a comma afterwards, e.g. only COD_CAMPO
		// modified gives columns ' "COD_CAMPO","OPTIMIST_LOCK"' and values ' ?,?'.
		char cFirstTime = ' ';

		if((__flagsMod & 0x01) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("ID_RELA_DATOS_COMUNES").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if((__flagsMod & 0x02) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if((__flagsMod & 0x04) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if((__flagsMod & 0x10) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("COD_CAMPO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if((__flagsMod & 0x20) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("DES_CAMPO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		// The lock's modified bit is ignored here; the column is added unconditionally and always
		// receives 1.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime=',';
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_DATOS_COMUNES(").append(strColumns).append(") VALUES (").append(strValues).append(")");


		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());



		// Parameters are bound in the same bit order used to build the column list; iIndex
		// advances only for included columns, so the two lists must stay in step.
		if((__flagsMod & 0x01) != 0)
		{
			if ((__flagsNul & 0x01) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
			{
				ps.setLong(iIndex, idRelaDatosComunes);
			}
			iIndex++;
		}

		if((__flagsMod & 0x02) != 0)
		{
			if ((__flagsNul & 0x02) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
		}

		if((__flagsMod & 0x04) != 0)
		{
			if ((__flagsNul & 0x04) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
			{
				// Bound as a Timestamp built from the date's milliseconds, so a time part kept by
				// setFecHorActExtended also reaches the column.
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
		}

		if((__flagsMod & 0x10) != 0)
		{
			if ((__flagsNul & 0x10) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
			{
				ps.setString(iIndex, codCampo);
			}
			iIndex++;
		}

		if((__flagsMod & 0x20) != 0)
		{
			if ((__flagsNul & 0x20) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
			{
				ps.setString(iIndex, desCampo);
			}
			iIndex++;
		}

			ps.setLong(iIndex, 1);
			// Keeps the in-memory lock equal to the stored 1; its modified bit is cleared again by
			// resetModifiedFlags below.
			setOptimistLock(1);
			iIndex++;

			 ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		// Reached only after executeUpdate succeeds; on an exception the modified bits stay set,
		// so a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column in the fixed order of SQL_INSERT_ALL, choosing value or NULL from the
	 * null bits only and ignoring the modified bits.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 0x01) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
			{
				ps.setLong(iIndex, idRelaDatosComunes);
			}
			iIndex++;

			if ((__flagsNul & 0x02) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;

			if ((__flagsNul & 0x04) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;

			if ((__flagsNul & 0x10) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
			{
				ps.setString(iIndex, codCampo);
			}
			iIndex++;

			if ((__flagsNul & 0x20) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
			{
				ps.setString(iIndex, desCampo);
			}
			iIndex++;
				ps.setLong(iIndex, 1);
				setOptimistLock(1);
				iIndex++;

			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds an UPDATE whose SET clause holds the modified columns plus OPTIMIST_LOCK, matching
	 * the row by id and by the lock value this object holds.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(108);

		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if((__flagsMod & 0x01) != 0)
		{
			strSet.append(cFirstTime).append("ID_RELA_DATOS_COMUNES").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if((__flagsMod & 0x02) != 0)
		{
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if((__flagsMod & 0x04) != 0)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if((__flagsMod & 0x10) != 0)
		{
			strSet.append(cFirstTime).append("COD_CAMPO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if((__flagsMod & 0x20) != 0)
		{
			strSet.append(cFirstTime).append("DES_CAMPO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		cFirstTime=',';

		// With only the lock in the SET list there is nothing to save, so no statement runs and
		// true is still returned.
		if(hasColumnToUpdate)
		{

			StringBuffer strSentence = new StringBuffer(87 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_DATOS_COMUNES SET ").append(strSet).append(" WHERE ID_RELA_DATOS_COMUNES=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex=1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

			if((__flagsMod & 0x01) != 0)
			{
				if ((__flagsNul & 0x01) != 0)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
				{
					psUpdate.setLong(iIndex, idRelaDatosComunes);
				}
				iIndex++;
			}

			if((__flagsMod & 0x02) != 0)
			{
				if ((__flagsNul & 0x02) != 0)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
				{
					psUpdate.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}

			if((__flagsMod & 0x04) != 0)
			{
				if ((__flagsNul & 0x04) != 0)
					psUpdate.setNull(iIndex, java.sql.Types.DATE);
				else
				{
					psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}

			if((__flagsMod & 0x10) != 0)
			{
				if ((__flagsNul & 0x10) != 0)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
				{
					psUpdate.setString(iIndex, codCampo);
				}
				iIndex++;
			}

			if((__flagsMod & 0x20) != 0)
			{
				if ((__flagsNul & 0x20) != 0)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
				{
					psUpdate.setString(iIndex, desCampo);
				}
				iIndex++;
			}

				// The lock counter wraps around to 1 after 99.
				if (optimistLock<99)
					lNextOptimistLock = optimistLock+1;
				else
					lNextOptimistLock = 1;
				// The new value goes into SET while the old one goes into WHERE, e.g. an object
				// read at lock 98 matches on 98 and rewrites it to 99.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex,idRelaDatosComunes);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);

				// Zero rows means the id is gone or another writer changed the lock; the exception
				// leaves this object's lock and modified bits untouched.
				if(psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_DATOS_COMUNES");
			}
			finally
			{
				if(psUpdate!=null)
					psUpdate.close();
			}
			// The object now carries the stored lock, so a further update or delete matches the
			// row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}


	/**
	 * Deletes the row only if both id and lock still match, throwing
	 * GcgcCorruptedRegisterException when no row is removed.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex,idRelaDatosComunes);
			iIndex++;
			ps.setLong(iIndex,optimistLock);

			if(ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_DATOS_COMUNES");
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		// After removal every column is marked pending, so inserting this object again writes all
		// of its fields.
		setModifiedFlags(); // Set all modified.
		return true;
	}

	/**
	 * Returns a loaded object for the given id, or null when no row matches; only the first row is
	 * read.
	 */
	public static CenopeRelaDatosComunes read(Connection _connection, long _idRelaDatosComunes) throws SQLException
	{
		CenopeRelaDatosComunes refCenopeRelaDatosComunes = new CenopeRelaDatosComunes();

		PreparedStatement ps = null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idRelaDatosComunes);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if(rs.next())
			refCenopeRelaDatosComunes.loadResultSet(rs);
		else
			refCenopeRelaDatosComunes = null;

		ps.close();

		return refCenopeRelaDatosComunes;
	}

	/**
	 * Copies the current row into the fields, reading each column by name and calling wasNull
	 * straight after it so each null bit reflects that column.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idRelaDatosComunes = _rs.getLong("ID_RELA_DATOS_COMUNES");
		// The bit arithmetic is done on int, so the result is cast back to byte.
		__flagsNul = (byte)(_rs.wasNull() ? (__flagsNul | 0x01) : (__flagsNul & 0xfe));
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (byte)(_rs.wasNull() ? (__flagsNul | 0x02) : (__flagsNul & 0xfd));
		Date	dtAux = _rs.getDate("FEC_HOR_ACT");
		if (dtAux!=null)
		{
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
			fecHorAct = null;

		__flagsNul = (byte)(_rs.wasNull() ? (__flagsNul | 0x04) : (__flagsNul & 0xfb));
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (byte)(_rs.wasNull() ? (__flagsNul | 0x08) : (__flagsNul & 0xf7));
		codCampo = _rs.getString("COD_CAMPO");
		__flagsNul = (byte)(_rs.wasNull() ? (__flagsNul | 0x10) : (__flagsNul & 0xef));
		desCampo = _rs.getString("DES_CAMPO");
		__flagsNul = (byte)(_rs.wasNull() ? (__flagsNul | 0x20) : (__flagsNul & 0xdf));

		// A freshly loaded object has nothing pending, so update stays a no-op until a setter is
		// called.
		resetModifiedFlags();
	}

	/**
	 * Appends _where and _sort verbatim after WHERE and ORDER BY, skipping either when null or
	 * blank; returns an empty Vector when no row matches.
	 */
	public  static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_RELA_DATOS_COMUNES ";

		if((_where!=null)&&(_where.trim().length()>0))
			query += "WHERE " + _where + " ";

		if((_sort!=null)&&(_sort.trim().length()>0))
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeRelaDatosComuneses;
		myCenopeRelaDatosComuneses = new Vector();

		CenopeRelaDatosComunes myCenopeRelaDatosComunes;

		while (ls_rs.next())
		{
			myCenopeRelaDatosComunes = new CenopeRelaDatosComunes();
			myCenopeRelaDatosComunes.loadResultSet(ls_rs);
			myCenopeRelaDatosComuneses.addElement(myCenopeRelaDatosComunes);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeRelaDatosComuneses;
	}

	/**
	 * Leaves the Statement and ResultSet open for the returned iterator; the caller must call
	 * close on it to release both.
	 */
	public  static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_RELA_DATOS_COMUNES ";

		if((_where!=null)&&(_where.trim().length()>0))
			query += "WHERE " + _where + " ";

		if((_sort!=null)&&(_sort.trim().length()>0))
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeRelaDatosComuneses;
		itCenopeRelaDatosComuneses = new SQLIterator(ls_rs);

		return itCenopeRelaDatosComuneses;
	}

	/**
	 * COUNT(*) always yields one row, so next is called once without a check; an empty filter
	 * counts the whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_DATOS_COMUNES ";

		if((_where!=null)&&(_where.trim().length()>0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Shared by the sum helpers; _columnName is placed into the SQL text as given.
	 */
	private static  double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_DATOS_COMUNES ";

		if((_where!=null)&&(_where.trim().length()>0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// JDBC getDouble turns SQL NULL into 0, so a sum over no matching rows returns 0.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Runs any one-argument SQL aggregate over the column and returns its value, or null when
	 * there is no row or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function+"(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_DATOS_COMUNES ";

		if((_where!=null)&&(_where.trim().length()>0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Normalises driver types: BigDecimal becomes Double and Timestamp becomes
			// java.sql.Date with the same milliseconds.
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public static  Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria( _connection,  _where,  _columnName,  "MAX");
	}

	public static  Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria( _connection,  _where,  _columnName,  "MIN");
	}

	/**
	 * Takes the next value of CENOPE_SEQ_RELA_DATOS_COMUNES from the default generator, passing
	 * this class name, and stores it through the setter so the id is marked changed and non-null.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdRelaDatosComunes(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_DATOS_COMUNES", getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the Pool for the sequence call and hands it back in finally, even
	 * when the call throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn!=null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Streams rows lazily, building one CenopeRelaDatosComunes per next call from the shared
	 * ResultSet.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs = null;
		boolean ne = false;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Reads ahead one row so that ne always says whether a loaded row is waiting.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return this.ne;
		}

		public Object next() throws SQLException
		{
			CenopeRelaDatosComunes myCenopeRelaDatosComunes;
			if(hasNext())
			{
				myCenopeRelaDatosComunes = new CenopeRelaDatosComunes();
				myCenopeRelaDatosComunes.loadResultSet(rs);
				// Advances only after loading, so the object returned holds the row that hasNext
				// promised.
				this.ne = rs.next();
				return myCenopeRelaDatosComunes;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Fetches the owning Statement before closing the ResultSet, then closes both.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
