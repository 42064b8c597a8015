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

public class CenopeRelaTurnos
{

	/**
	* SQL sentence for insert all the columns of this POJO in the database.
	*/
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_TURNOS("
			+ "ID_TURNO," + "FECHA," + "ID_TIPO_TURNO," + "FEC_HOR_ACT,"
			+ "COD_USU_ACT," + "OPTIMIST_LOCK)" + " VALUES(?,?,?,?,?,?)";

	/**
	* SQL sentence for delete a POJO in the database.
	*/
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_TURNOS WHERE ID_TURNO=?"
			+ " AND OPTIMIST_LOCK=?";

	/**
	* SQL sentence for read a POJO from the database.
	*/
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_TURNOS WHERE ID_TURNO=?";

	private long idTurno;
	private boolean idTurnoNull = true;
	private boolean idTurnoModified = false;
	private Date fecha;
	private boolean fechaNull = true;
	private boolean fechaModified = false;
	private long idTipoTurno;
	private boolean idTipoTurnoNull = true;
	private boolean idTipoTurnoModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;

	public CenopeRelaTurnos()
	{
	}

	//============================================================
	// <T>Gets the value of idTurno.</T>
	//============================================================
	public long getIdTurno()
	{
		return idTurno;
	}

	//============================================================
	// <T>Sets the value of idTurno.</T>
	//@param _idTurno Value to assign to this.idTurno.</T>
	//============================================================
	public void setIdTurno(long _idTurno)
	{
		idTurno = _idTurno;
		idTurnoModified = true;
		idTurnoNull = false;
	}

	//============================================================
	// <T>Sets the value of idTurno to null.</T>
	//============================================================
	public void setNullIdTurno()
	{
		idTurno = 0;
		idTurnoModified = true;
		idTurnoNull = true;
	}

	public static double sumIdTurno(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_TURNO");
	}

	//============================================================
	// <T>Verifies if the value of idTurno is null.</T>
	//@return True if the value of the variable is null, false otherwise.
	//============================================================
	public boolean isNullIdTurno()
	{
		return idTurnoNull;
	}

	//============================================================
	// <T>Gets the value of fecha.</T>
	//============================================================
	public Date getFecha()
	{
		return fecha;
	}

	//============================================================
	// <T>Sets the value of fecha.</T>
	//@param _fecha Value to assign to this.fecha.</T>
	//============================================================
	public void setFecha(Date _fecha)
	{
		fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
		fechaModified = true;
		fechaNull = (fecha == null);
	}

	public void setFechaExtended(Date _fecha)
	{
		fecha = _fecha;
		fechaModified = true;
		fechaNull = (fecha == null);
	}

	//============================================================
	// <T>Sets the value of fecha to null.</T>
	//============================================================
	public void setNullFecha()
	{
		fecha = null;
		fechaModified = true;
		fechaNull = true;
	}

	//============================================================
	// <T>Verifies if the value of fecha is null.</T>
	//@return True if the value of the variable is null, false otherwise.
	//============================================================
	public boolean isNullFecha()
	{
		return fechaNull;
	}

	//============================================================
	// <T>Gets the value of idTipoTurno.</T>
	//============================================================
	public long getIdTipoTurno()
	{
		return idTipoTurno;
	}

	//============================================================
	// <T>Sets the value of idTipoTurno.</T>
	//@param _idTipoTurno Value to assign to this.idTipoTurno.</T>
	//============================================================
	public void setIdTipoTurno(long _idTipoTurno)
	{
		idTipoTurno = _idTipoTurno;
		idTipoTurnoModified = true;
		idTipoTurnoNull = false;
	}

	//============================================================
	// <T>Sets the value of idTipoTurno to null.</T>
	//============================================================
	public void setNullIdTipoTurno()
	{
		idTipoTurno = 0;
		idTipoTurnoModified = true;
		idTipoTurnoNull = true;
	}

	public static double sumIdTipoTurno(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_TIPO_TURNO");
	}

	//============================================================
	// <T>Verifies if the value of idTipoTurno is null.</T>
	//@return True if the value of the variable is null, false otherwise.
	//============================================================
	public boolean isNullIdTipoTurno()
	{
		return idTipoTurnoNull;
	}

	//============================================================
	// <T>Gets the value of optimistLock.</T>
	//============================================================
	public long getOptimistLock()
	{
		return optimistLock;
	}

	//============================================================
	// <T>Sets the value of optimistLock.</T>
	//@param _optimistLock Value to assign to this.optimistLock.</T>
	//============================================================
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	//============================================================
	// <T>Sets the value of optimistLock to null.</T>
	//============================================================
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	//============================================================
	// <T>Verifies if the value of optimistLock is null.</T>
	//@return True if the value of the variable is null, false otherwise.
	//============================================================
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	//============================================================
	// <T>Gets the value of fecHorAct.</T>
	//============================================================
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	//============================================================
	// <T>Sets the value of fecHorAct.</T>
	//@param _fecHorAct Value to assign to this.fecHorAct.</T>
	//============================================================
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	//============================================================
	// <T>Sets the value of fecHorAct to null.</T>
	//============================================================
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	//============================================================
	// <T>Verifies if the value of fecHorAct is null.</T>
	//@return True if the value of the variable is null, false otherwise.
	//============================================================
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	//============================================================
	// <T>Gets the value of codUsuAct.</T>
	//============================================================
	public String getCodUsuAct()
	{
		if (codUsuAct == null)
		{
			return "";
		}
		if (codUsuAct.equals("null"))
		{
			return "";
		}
		return codUsuAct;
	}

	//============================================================
	// <T>Sets the value of codUsuAct.</T>
	//@param _codUsuAct Value to assign to this.codUsuAct.</T>
	//============================================================
	public void setCodUsuAct(String _codUsuAct)
	{
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null);
	}

	//============================================================
	// <T>Sets the value of codUsuAct to null.</T>
	//============================================================
	public void setNullCodUsuAct()
	{
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	//============================================================
	// <T>Verifies if the value of codUsuAct is null.</T>
	//@return True if the value of the variable is null, false otherwise.
	//============================================================
	public boolean isNullCodUsuAct()
	{
		return codUsuActNull;
	}

	//============================================================
	// <T>Returns a copy of this POJO.</T>
	//@return A copy of this POJO.
	//============================================================
	public CenopeRelaTurnos copy()
	{
		CenopeRelaTurnos newObj = new CenopeRelaTurnos();
		if (this.idTurnoNull)
		{
			newObj.setNullIdTurno();
		}
		else
		{
			newObj.setIdTurno(this.getIdTurno());
		}
		if (this.fechaNull)
		{
			newObj.setNullFecha();
		}
		else
		{
			newObj.setFechaExtended(this.getFecha());
		}
		if (this.idTipoTurnoNull)
		{
			newObj.setNullIdTipoTurno();
		}
		else
		{
			newObj.setIdTipoTurno(this.getIdTipoTurno());
		}
		if (this.optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if (this.codUsuActNull)
		{
			newObj.setNullCodUsuAct();
		}
		else
		{
			newObj.setCodUsuAct(this.getCodUsuAct());
		}
		return newObj;
	}

	protected void resetModifiedFlags()
	{
		idTurnoModified = false;
		fechaModified = false;
		idTipoTurnoModified = false;
		optimistLockModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
	}

	protected void setModifiedFlags()
	{
		idTurnoModified = true;
		fechaModified = true;
		idTipoTurnoModified = true;
		optimistLockModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
	}

	//============================================================
	// <T>Inserts this POJO on the database.</T>
	//@return True if the insert success without problems, exception is thrown otherwise.
	//============================================================
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(79);
		StringBuffer strValues = new StringBuffer(18);
		char cFirstTime = ' ';

		if (idTurnoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_TURNO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idTipoTurnoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_TIPO_TURNO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(42 + strColumns.length()
				+ strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_TURNOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (idTurnoModified)
			{
				if (idTurnoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idTurno);
				}
				iIndex++;
			}
			if (fechaModified)
			{
				if (fechaNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
				}
				iIndex++;
			}
			if (idTipoTurnoModified)
			{
				if (idTipoTurnoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idTipoTurno);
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
			if (codUsuActModified)
			{
				if (codUsuActNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuAct);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

	//============================================================
	// <T>Inserts all the columns of this POJO on the database.</T>
	//@return True if the insert succeed, exception is thrown otherwise.
	//============================================================
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idTurnoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idTurno);
			}
			iIndex++;
			if (fechaNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
			}
			iIndex++;
			if (idTipoTurnoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idTipoTurno);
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
			if (codUsuActNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuAct);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

	//============================================================
	// <T>Updates the database record equivalent to this POJO.</T>
	//@return true; nothing is written if none of the attributes was modified.
	//============================================================
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(91);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idTurnoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TURNO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idTipoTurnoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TIPO_TURNO");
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
		if (codUsuActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(67 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_TURNOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE " + "ID_TURNO=?" + " AND "
					+ "OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idTurnoModified)
				{
					if (idTurnoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idTurno);
					}
					iIndex++;
				}
				if (fechaModified)
				{
					if (fechaNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
					}
					iIndex++;
				}
				if (idTipoTurnoModified)
				{
					if (idTipoTurnoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idTipoTurno);
					}
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuActModified)
				{
					if (codUsuActNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuAct);
					}
					iIndex++;
				}
				if (this.optimistLock < 99)
				{
					lNextOptimistLock = this.optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idTurno);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_RELA_TURNOS");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}

			this.setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}
		return true;
	}

	//============================================================
	// <T>Deletes the database table record of this POJO.</T>
	//@return True if the delete succeed, exception is thrown otherwise.
	//============================================================
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idTurno);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_RELA_TURNOS");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		this.setModifiedFlags();

		return true;
	}

	//============================================================
	// <T>Reads the CenopeRelaTurnos with the given primary key from the database.</T>
	//@param _idTurno Primary key column of the table.
	//@return A CenopeRelaTurnos with the given data, null if it does not exist.
	//============================================================
	public static CenopeRelaTurnos read(Connection _connection, long _idTurno) throws SQLException
	{
		CenopeRelaTurnos refCenopeRelaTurnos = new CenopeRelaTurnos();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idTurno);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeRelaTurnos.loadResultSet(rs);
		}
		else
		{
			refCenopeRelaTurnos = null;
		}

		ps.close();

		return refCenopeRelaTurnos;
	}

	//============================================================
	// <T>Loads this POJO with the result set obtained from the database. The result set should be pointed to the row.</T>
	//@param _rs Result set with the information for the columns of this POJO.
	//============================================================
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idTurno = _rs.getLong("ID_TURNO");
		idTurnoNull = _rs.wasNull();
		if (_rs.getDate("FECHA") != null)
		{
			fecha = new Date(_rs.getDate("FECHA").getTime());
		}
		else
		{
			fecha = null;
		}
		fechaNull = _rs.wasNull();
		idTipoTurno = _rs.getLong("ID_TIPO_TURNO");
		idTipoTurnoNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();

		this.resetModifiedFlags();
	}

	//============================================================
	// <T>Searches the records with the given criteria.</T>
	//@param _connection Valid connection to the database.
	//@param _where Filter criteria. The 'WHERE' clause should be in this parameter except for the word 'WHERE'.
	//@param _sort Filter criteria for list order. The 'ORDER BY' clause should be in this parameter except for the words 'ORDER BY'.
	//@return a vector with all the records.
	//============================================================
	public static Vector search(Connection _connection, String _where, String _sort)
			throws SQLException
	{
		String query = "SELECT * FROM CENOPE_RELA_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CenopeRelaTurnos myCenopeRelaTurnos;
		Vector myCenopeRelaTurnoses = new Vector();

		while (ls_rs.next())
		{
			myCenopeRelaTurnos = new CenopeRelaTurnos();
			myCenopeRelaTurnos.loadResultSet(ls_rs);
			myCenopeRelaTurnoses.addElement(myCenopeRelaTurnos);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeRelaTurnoses;
	}

	//============================================================
	// <T>Searches the records with the given criteria and returns them as an iterator.</T>
	//@param _connection Valid connection to the database.
	//@param _where Filter criteria. The 'WHERE' clause should be in this parameter except for the word 'WHERE'.
	//@param _sort Filter criteria for list order. The 'ORDER BY' clause should be in this parameter except for the words 'ORDER BY'.
	//@return an iterator with all the records.
	//============================================================
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException
	{
		String query = "SELECT * FROM CENOPE_RELA_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaTurnoses = new SQLIterator(ls_rs);

		return itCenopeRelaTurnoses;
	}

	//============================================================
	// <T>Counts the records with the given criteria.</T>
	//@param _connection Valid connection to the database.
	//@param _where Filter criteria. The 'WHERE' clause should be in this parameter except for the word 'WHERE'.
	//@return the amount of records with the given criteria.
	//============================================================
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	//============================================================
	// <T>Sums a numeric column with the given criteria.</T>
	//@param _connection Valid connection to the database.
	//@param _where Filter criteria. The 'WHERE' clause should be in this parameter except for the word 'WHERE'.
	//@param _columnName Name of the column that has the records to add.
	//@return the sum of all the values belonging to the column and filtered with the given criteria.
	//============================================================
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException
	{
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_RELA_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	//============================================================
	// <T>Applies a function to a column with the given criteria.</T>
	//@param _connection Valid connection to the database.
	//@param _where Filter criteria. The 'WHERE' clause should be in this parameter except for the word 'WHERE'.
	//@param _columnName Name of the column that has the records to add.
	//@param _function Function to be applied to _columnName.
	//@return the result of applying _function to the values belonging to the column and filtered with the given criteria.
	//============================================================
	private static Object functionByCriteria(Connection _connection, String _where,
			String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_RELA_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	//============================================================
	// <T>Returns the maximum value of a column with the given criteria.</T>
	//@param _connection Valid connection to the database.
	//@param _where Filter criteria. The 'WHERE' clause should be in this parameter except for the word 'WHERE'.
	//@param _columnName Name of the column that has the records to be evaluated.
	//@return the maximum value belonging to the column and filtered with the given criteria.
	//============================================================
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	//============================================================
	// <T>Returns the minimum value of a column with the given criteria.</T>
	//@param _connection Valid connection to the database.
	//@param _where Filter criteria. The 'WHERE' clause should be in this parameter except for the word 'WHERE'.
	//@param _columnName Name of the column that has the records to be evaluated.
	//@return the minimum value belonging to the column and filtered with the given criteria.
	//============================================================
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	//============================================================
	// <T>Obtains a new value from the sequence generator and assigns it to idTurno.</T>
	//@param _connection Connection to the database to obtain the new value.
	//============================================================
	public void newId(Connection _connection) throws SQLException
	{
		this.setIdTurno(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				"CENOPE_SEQ_RELA_TURNOS", this.getClass().getName(), _connection));
	}

	//============================================================
	// <T>Obtains a new value from the sequence generator and assigns it to idTurno.</T>
	//============================================================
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
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}

	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeRelaTurnos myCenopeRelaTurnos = new CenopeRelaTurnos();
				myCenopeRelaTurnos.loadResultSet(rs);
				ne = rs.next();

				return myCenopeRelaTurnos;
			}
			throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
