package com.cydenex.ocen.operacion.persistence;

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
 * This class is in charge of persisting CenopeIninRelRela objects
 */

public class CenopeIninRelRela {

	/**
	 * SQLStatements necessaries for persistence
	 */

	private static final String SQL_INSERT_ALL =
"INSERT INTO CENOPE_ININ_REL_RELA(ID_RELA_APUNTES,ID_INCIDENCIA,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";

	private static final String SQL_DELETE =
"DELETE FROM CENOPE_ININ_REL_RELA WHERE ID_RELA_APUNTES=? AND ID_INCIDENCIA=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
"SELECT * FROM CENOPE_ININ_REL_RELA WHERE ID_RELA_APUNTES=? AND ID_INCIDENCIA=?";

	private long idRelaApuntes;
	private boolean idRelaApuntesNull = true;
	private boolean idRelaApuntesModified = false;

	private long idIncidencia;
	private boolean idIncidenciaNull = true;
	private boolean idIncidenciaModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Access methods
	 */

	public long getIdRelaApuntes() {
		return idRelaApuntes;
	}

	public void setIdRelaApuntes(long _idRelaApuntes)
	{
		idRelaApuntes = _idRelaApuntes;
		idRelaApuntesModified = true;
		idRelaApuntesNull = false;
	}

	public void setNullIdRelaApuntes()
	{
		idRelaApuntes = 0;//No operation for primitive types
		idRelaApuntesModified = true;
		idRelaApuntesNull = true;
	}

	public static double sumIdRelaApuntes(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_RELA_APUNTES");
	}

	public boolean isNullIdRelaApuntes()
	{
		return idRelaApuntesNull;
	}

	public long getIdIncidencia() {
		return idIncidencia;
	}

	public void setIdIncidencia(long _idIncidencia)
	{
		idIncidencia = _idIncidencia;
		idIncidenciaModified = true;
		idIncidenciaNull = false;
	}

	public void setNullIdIncidencia()
	{
		idIncidencia = 0;//No operation for primitive types
		idIncidenciaModified = true;
		idIncidenciaNull = true;
	}

	public static double sumIdIncidencia(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_INCIDENCIA");
	}

	public boolean isNullIdIncidencia()
	{
		return idIncidenciaNull;
	}

	public String getCodUsuarioAct() {
        if(codUsuarioAct == null){
            return "";
        }
        if(codUsuarioAct.equals("null")){
            return "";
        }
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = !(codUsuarioAct != null);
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

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct)
	{
		//The date cannot have time, to filter the queries
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = !(fecHorAct != null);
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		//The date CAN have time, to filter the queries
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = !(fecHorAct != null);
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

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;//No operation for primitive types
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Create a new object in memory fill all of it's values,
	 * from the current object values
	 * @return A new object with all values copied
	 */
	public CenopeIninRelRela copy()
	{
		CenopeIninRelRela newObj = new CenopeIninRelRela();

		if (idRelaApuntesNull)
			newObj.setNullIdRelaApuntes();
		else
			newObj.setIdRelaApuntes(getIdRelaApuntes());

		if (idIncidenciaNull)
			newObj.setNullIdIncidencia();
		else
			newObj.setIdIncidencia(getIdIncidencia());

		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		return newObj;
	}


	/**
	 * It will insert the object in database with its modified values
	 * @return always true
	 * @exception SQLException If the object couldn't be inserted.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(82);

		StringBuffer strValues = new StringBuffer(15);

		String strSentence;
		PreparedStatement ps = null;
		int iIndex = 1;

		char cFirstTime=' ';

		if (idRelaApuntesModified) {
			strColumns.append(cFirstTime).append('"').append("ID_RELA_APUNTES").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idIncidenciaModified) {
			strColumns.append(cFirstTime).append('"').append("ID_INCIDENCIA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		strSentence = "INSERT INTO CENOPE_ININ_REL_RELA("
			+ strColumns + ") VALUES " + "(" + strValues + ")";

		try {
			ps = _connection.prepareStatement(strSentence);

			if (idRelaApuntesModified) {
				if (idRelaApuntesNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaApuntes);
				iIndex++;
			}
			if (idIncidenciaModified) {
				if (idIncidenciaNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idIncidencia);
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}

		return true;
	}

	/**
	 * It will insert the object in database taking all the current not null values.
	 * @return always true
	 * @exception SQLException If the object couldn't be inserted.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idRelaApuntesNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaApuntes);
			iIndex++;
			if (idIncidenciaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idIncidencia);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			//We must not trust the object value
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}

		return true;
	}

	/**
	 * It will update any modified value in object
	 * @return always true; nothing is written if the object didn't have modifications
	 * @exception SQLException If the object couldn't be updated by some database issue.
	 * @exception GcgcCorruptedRegisterException If the object couldn't be updated because it has been
	 * modified by other user in database.
	 */
	public boolean update(Connection _connection)
		throws SQLException
		,GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(92);
		String strSentence;
		PreparedStatement ps = null;
		int iIndex = 1;

		char cFirstTime=' ';

		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idRelaApuntesModified) {
			strSet.append(cFirstTime).append("ID_RELA_APUNTES").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIncidenciaModified) {
			strSet.append(cFirstTime).append("ID_INCIDENCIA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		cFirstTime = ',';

		if (hasColumnToUpdate) {
			strSentence = "UPDATE CENOPE_ININ_REL_RELA SET " + strSet
				+ " WHERE ID_RELA_APUNTES=? AND ID_INCIDENCIA=?" + " AND OPTIMIST_LOCK=?";

			try {
				ps = _connection.prepareStatement(strSentence);
				if (idRelaApuntesModified) {
					if (idRelaApuntesNull)
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						ps.setLong(iIndex, idRelaApuntes);
					iIndex++;
				}
				if (idIncidenciaModified) {
					if (idIncidenciaNull)
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						ps.setLong(iIndex, idIncidencia);
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						ps.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull)
						ps.setNull(iIndex, java.sql.Types.DATE);
					else
						ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}

				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;

				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				//Add on WHERE
				ps.setLong(iIndex, idRelaApuntes);
				iIndex++;
				ps.setLong(iIndex, idIncidencia);
				iIndex++;
				ps.setLong(iIndex, optimistLock);
				if (ps.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_RELA");
			}
			finally {
				if (ps != null) ps.close();
			}

			setOptimistLock(lNextOptimistLock);
		}

		return true;
	}

	/**
	 * It will delete the object from database.
	 * @param _connection Database connection
	 * @return true if the object was deleted
	 * @exception GcgcCorruptedRegisterException If the object couldn't be deleted because it has been
	 * modified by other user in database.
	 */
	public boolean delete(Connection _connection)
		throws SQLException
		,GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex=1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaApuntes);
			iIndex++;
			ps.setLong(iIndex, idIncidencia);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_RELA");
		}
		finally {
			if (ps != null) ps.close();
		}

		return true;
	}


	/**
	 * Read method.
	 * @param _connection Database connection.
	 * @return The object we want to get from database. Null if it does not exists.
	 * @exception SQLException If some database access error occurs
	 */
	public static CenopeIninRelRela read(Connection _connection, long _idRelaApuntes, long _idIncidencia)
		throws SQLException
	{
		CenopeIninRelRela refCenopeIninRelRela = new CenopeIninRelRela();
		PreparedStatement ps = null;
		int iIndex=1;
		ResultSet rs;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelaApuntes);
		iIndex++;
		ps.setLong(iIndex, _idIncidencia);
		iIndex++;

		rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeIninRelRela.loadResultSet(rs);
		}
		else {
			refCenopeIninRelRela = null;
		}

		ps.close();

		return refCenopeIninRelRela;
	}

	/**
	 * This method will be used every time we need to fill this object with a database register
	 * @param _rs Cursor to load
	 */

	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
		idRelaApuntesNull = _rs.wasNull();

		idIncidencia = _rs.getLong("ID_INCIDENCIA");
		idIncidenciaNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
	}

	/**
	 * Searching method. All values of data persistence class will be loaded with data. 
	 * @param _connection Database connection.
	 * @param _where Where expression, without the WHERE clause.
	 * @param _sort Sort order expression, without the ORDER BY.
	 * @return Vector of data persistence classes with all data.
	 * @exception SQLException If some database access error occurs
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_ININ_REL_RELA ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query); 

		Vector myCenopeIninRelRelaes = new Vector();
		while(ls_rs.next())
		{
			CenopeIninRelRela myCenopeIninRelRela = new CenopeIninRelRela();
			myCenopeIninRelRela.loadResultSet(ls_rs);
			myCenopeIninRelRelaes.addElement(myCenopeIninRelRela);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIninRelRelaes;
	}

	/**
	 * Count the number of persistence classes that meet the clause values.
	 * @param _connection Database connection.
	 * @param _where Where expression, without the WHERE clause.
	 * @return Long with the number of persistence classes that meet the clause values.
	 * @exception SQLException If some database access error occurs
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_REL_RELA ";
		if(_where != null && _where.trim().length() > 0)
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
	 * Sumatory of the column names that meet the clause values
	 * @param _connection Database connection.
	 * @param _where Where expression, without the WHERE clause. May be null.
	 * @param _columnName Name of the data column where the sentence will be aplied
	 * @return Double with the sumatory of the column according to the where expression
	 * @exception SQLException If some database access error occurs
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_REL_RELA ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query); 
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Function over a column, based on the parameters
	 * @param _connection Database connection.
	 * @param _where Where expression, without the WHERE clause. May be null.
	 * @param _columnName Name of the data column where the sentence will be aplied
	 * @param _function Function to aply to the column
	 * @return Object of type dependent on the column, with the result of the query
	 * @exception SQLException If some database access error occurs
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_REL_RELA ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query); 
		Object obj_result = null;
		if ( ls_rs.next() )
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if ( obj_result instanceof BigDecimal )
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else
			if ( obj_result instanceof Timestamp )
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * MAX of the column names that meet the clause values
	 * @param _connection Database connection.
	 * @param _where Where expression, without the WHERE clause. May be null.
	 * @param _columnName Name of the data column where the sentence will be aplied
	 * @return Object of type dependent on the column, with the maximun of the column according to the where expression
	 * @exception SQLException If some database access error occurs
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * MIN of the column names that meet the clause values
	 * @param _connection Database connection.
	 * @param _where Where expression, without the WHERE clause. May be null.
	 * @param _columnName Name of the data column where the sentence will be aplied
	 * @return Object of type dependent on the column, with the minimun of the column according to the where expression
	 * @exception SQLException If some database access error occurs
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection)
		throws SQLException
	{
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_ININ_REL_RELA.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdIncidencia(rs.getLong(1));
			}
			rs.close();
		}
		finally {
			if (st != null) st.close();
		}
	}

	public void newId()
		throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}
}
