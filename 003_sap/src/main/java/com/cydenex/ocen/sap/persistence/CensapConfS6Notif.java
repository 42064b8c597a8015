/*
 * Maps one CENSAP_CONF_S6_NOTIF row to an object and back through hand-written JDBC. insert writes
 * whatever idNotif holds, which stays 0 unless newId or loadResultSet set it, so newId has to run
 * first for a new row. search turns each row into an object through loadResultSet. delete removes
 * a row only while its OPTIMIST_LOCK still equals the value held in optimistLock. The two mail
 * references are nullable Longs, so a recipient can carry either one, both or neither.
 */
package com.cydenex.ocen.sap.persistence;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * A recipient of the notifications of an S6 report configuration (CENSAP_CONF_S6_NOTIF):
 * a mail address id, a mail group or a free-text email.
 */
public class CensapConfS6Notif
{
	/**
	 * Ten placeholders in column order; insert binds them by position.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_CONF_S6_NOTIF(ID_NOTIF,ID_CONF,ID_CORREO_ELECTRONICO,ID_CORREO_GRUPO,EMAIL,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The lock column in the WHERE makes the delete fail if the row's version has changed since it
	 * was loaded.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_CONF_S6_NOTIF WHERE ID_NOTIF=? AND OPTIMIST_LOCK=?";
	private long idNotif;
	private long idConf;
	/**
	 * A Long so that it can be NULL; the setter takes a primitive, so it can set a value but never
	 * clear one.
	 */
	private Long idCorreoElectronico;
	private Long idCorreoGrupo;
	private String email;
	private java.sql.Date createDate;
	private java.sql.Date updateDate;
	private String updateUser;
	private String updateProgram;
	/**
	 * Holds the row version: 1 after insert, or the stored value after loadResultSet; delete needs
	 * it to match the row.
	 */
	private long optimistLock;

	public CensapConfS6Notif()
	{
	}

	public long getIdNotif()
	{
		return idNotif;
	}

	public void setIdConf(long _idConf)
	{
		idConf = _idConf;
	}

	public void setIdCorreoElectronico(long _idCorreoElectronico)
	{
		idCorreoElectronico = Long.valueOf(_idCorreoElectronico);
	}

	public void setIdCorreoGrupo(long _idCorreoGrupo)
	{
		idCorreoGrupo = Long.valueOf(_idCorreoGrupo);
	}

	public void setEmail(String _email)
	{
		email = _email;
	}

	public void setCreateDateExtended(java.sql.Date _createDate)
	{
		createDate = _createDate;
	}

	public void setUpdateDateExtended(java.sql.Date _updateDate)
	{
		updateDate = _updateDate;
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
	}

	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
	}

	/**
	 * Inserts the row with lock version 1.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			ps.setLong(1, idNotif);
			ps.setLong(2, idConf);
			setLong(ps, 3, idCorreoElectronico);
			setLong(ps, 4, idCorreoGrupo);
			ps.setString(5, email);
			// Keeps the Date's full milliseconds in the Timestamp; a null date is bound as NULL.
			ps.setTimestamp(6, (createDate == null) ? null : new java.sql.Timestamp(createDate.getTime()));
			ps.setTimestamp(7, (updateDate == null) ? null : new java.sql.Timestamp(updateDate.getTime()));
			ps.setString(8, updateUser);
			ps.setString(9, updateProgram);
			// A new row always starts at version 1.
			ps.setLong(10, 1);
			ps.executeUpdate();
			// Set only after executeUpdate succeeds, so a failed insert leaves the old value.
			optimistLock = 1;
		}

		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}

		// Always true; failures arrive as SQLException instead.
		return true;
	}

	/**
	 * Binds a null Long as SQL NULL of type NUMERIC; otherwise binds its value.
	 */
	private static void setLong(PreparedStatement ps, int iIndex, Long value) throws SQLException
	{
		if(value == null)
		{
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
		}

		else
		{
			ps.setLong(iIndex, value.longValue());
		}
	}

	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(1, idNotif);
			ps.setLong(2, optimistLock);
			// Zero rows covers both a deleted row and a changed lock, and both raise the same
			// exception.
			if(ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_CONF_S6_NOTIF");
			}
		}

		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}

		return true;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idNotif = _rs.getLong("ID_NOTIF");
		idConf = _rs.getLong("ID_CONF");
		// getLong returns 0 for NULL, so wasNull right after it is what restores the null.
		idCorreoElectronico = _rs.getLong("ID_CORREO_ELECTRONICO");
		if(_rs.wasNull())
		{
			idCorreoElectronico = null;
		}
		idCorreoGrupo = _rs.getLong("ID_CORREO_GRUPO");
		if(_rs.wasNull())
		{
			idCorreoGrupo = null;
		}
		email = _rs.getString("EMAIL");
		// Keeps a copy rather than the driver's object; getDate is called twice for each column.
		createDate = (_rs.getDate("CREATE_DATE") == null) ? null : new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		updateDate = (_rs.getDate("UPDATE_DATE") == null) ? null : new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		updateUser = _rs.getString("UPDATE_USER");
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
	}

	/**
	 * Both fragments are pasted into the SQL text as they are, so they must be valid SQL; a null
	 * or blank fragment leaves its clause out. The result is a raw Vector of CensapConfS6Notif,
	 * which is empty when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSAP_CONF_S6_NOTIF ";
		if((_where != null) && (_where.trim().length() > 0))
		{
			query += "WHERE " + _where + " ";
		}

		if((_sort != null) && (_sort.trim().length() > 0))
		{
			query += " ORDER BY "+_sort+" ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCensapConfS6Notifs = new Vector();
		CensapConfS6Notif myCensapConfS6Notif;

		while(ls_rs.next())
		{
			myCensapConfS6Notif = new CensapConfS6Notif();
			myCensapConfS6Notif.loadResultSet(ls_rs);
			myCensapConfS6Notifs.addElement(myCensapConfS6Notif);
		}

		ls_rs.close();
		myStatement.close();
		return myCensapConfS6Notifs;
	}

	/**
	 * Takes the next value of the sequence; if the query returns no row, idNotif keeps its
	 * previous value.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSAP_SEQ_CONF_S6_NOTIF.NEXTVAL FROM DUAL");

			if(rs.next())
			{
				idNotif = rs.getLong(1);
			}

			// The ResultSet is closed inside the try, and the Statement is closed in finally.
			rs.close();
		}

		finally
		{
			if(st != null)
			{
				st.close();
			}
		}
	}
}
