/*
 * Maps one row of table CENOPE_REL_OT_DESC, keyed by ID_DEIN_DESCARGO and ID_OT, to an object, and
 * runs JDBC insert, read, update, delete and aggregate queries against that table. Each column is
 * held as a value, a null flag and a modified flag. Setters raise the modified flag, so insert and
 * update write only the columns touched since the object was built, while loadResultSet fills
 * values and null flags without marking anything modified. OPTIMIST_LOCK acts as a row version:
 * insert writes 1, update checks the old value and writes the next, and delete requires a match. A
 * usual order is read or search, then setters, then update or delete; for a new row it is newId,
 * setIdOt and any other setters, then insert.
 */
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

public class CenopeRelOtDesc {

	/**
	 * Used only by insertAll: all five columns in a fixed order, bound whatever the modified flags
	 * say.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_REL_OT_DESC(ID_DEIN_DESCARGO,ID_OT,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
	/**
	 * Matches both key columns plus the lock value held in memory, so a row whose version changed
	 * after it was read is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_REL_OT_DESC WHERE ID_DEIN_DESCARGO=? AND ID_OT=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_REL_OT_DESC WHERE ID_DEIN_DESCARGO=? AND ID_OT=?";

	/**
	 * Null starts true, so a fresh object reads as all-null. Modified starts false and only the
	 * setters turn it on.
	 */
	private long idDeinDescargo;
	private boolean idDeinDescargoNull = true;
	private boolean idDeinDescargoModified = false;
	
	private long idOt;
	private boolean idOtNull = true;
	private boolean idOtModified = false;
	
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getIdDeinDescargo() {
		return idDeinDescargo;
	}

	public void setIdDeinDescargo(long _idDeinDescargo) {
		idDeinDescargo = _idDeinDescargo;
		idDeinDescargoModified = true;
		idDeinDescargoNull = false;
	}
	/**
	 * Stores 0 together with the null flag, so insert and update bind SQL NULL for this column
	 * rather than 0.
	 */
	public void setNullIdDeinDescargo(){
		idDeinDescargo = 0;
		idDeinDescargoModified = true;
		idDeinDescargoNull = true;
	}
	/**
	 * Sums ID_DEIN_DESCARGO over the rows matching _where; the behaviour is that of sumByCriteria.
	 */
	public static double sumIdDeinDescargo(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_DEIN_DESCARGO");
	}

	public boolean isNullIdDeinDescargo(){
		return idDeinDescargoNull;
	}

	public long getIdOt() {
		return idOt;
	}

	public void setIdOt(long _idOt) {
		idOt = _idOt;
		idOtModified = true;
		idOtNull = false;
	}
	public void setNullIdOt(){
		idOt = 0;
		idOtModified = true;
		idOtNull = true;
	}
	public static double sumIdOt(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_OT");
	}

	public boolean isNullIdOt(){
		return idOtNull;
	}

	/**
	 * Both a Java null and the literal text "null" come back as an empty string; use
	 * isNullCodUsuarioAct to tell a real null apart.
	 */
	public String getCodUsuarioAct() {
		// string null en blanco
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// The null flag follows the argument, so passing null behaves like setNullCodUsuarioAct.
		codUsuarioActNull = (codUsuarioAct == null);
	}
	public void setNullCodUsuarioAct(){
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct(){
		return codUsuarioActNull;
	}

	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// strip the time part from the date
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		// The flag is taken from the helper's result, not from the raw argument.
		fecHorActNull = (fecHorAct == null);
	}
	// keeps the time part of the date
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	public void setNullFecHorAct(){
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock(){
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}

    /**
     * Builds the copy through the setters, so every column of the copy is marked modified, null
     * ones included, and an insert of the copy writes all five columns. The date goes through
     * setFecHorActExtended, so its time part is kept. The user code goes through getCodUsuarioAct,
     * so stored text "null" becomes "" in the copy.
     */
    public CenopeRelOtDesc copy()
    {
        CenopeRelOtDesc newObj = new CenopeRelOtDesc();
        if (idDeinDescargoNull)
            newObj.setNullIdDeinDescargo();
        else
            newObj.setIdDeinDescargo(this.getIdDeinDescargo());
        if (idOtNull)
            newObj.setNullIdOt();
        else
            newObj.setIdOt(this.getIdOt());
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        return newObj;
    }

	/**
	 * Column and placeholder lists come from the modified flags only, so untouched columns are
	 * left out of the statement. The binding pass below must test the flags in the same order as
	 * the list pass, because placeholders are positional. Example: with only ID_OT and FEC_HOR_ACT
	 * modified, the SQL is INSERT INTO CENOPE_REL_OT_DESC( "ID_OT","FEC_HOR_ACT","OPTIMIST_LOCK")
	 * VALUES ( ?,?,?), and the lock binds at index 3.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		// generate fields for SQL
		StringBuffer strColumns = new StringBuffer(75);
		StringBuffer strValues = new StringBuffer(15);

		// field separator
		char cFirstTime = ' ';
		if (idDeinDescargoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_DEIN_DESCARGO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idOtModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_OT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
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

		// Optimistic lock
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The capacity is only a size hint for the buffer and does not limit the statement.
		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_REL_OT_DESC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (idDeinDescargoModified)
			{
				if (idDeinDescargoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idDeinDescargo);
				iIndex++;
			}
			if (idOtModified)
			{
				if (idOtNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idOt);
				iIndex++;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			// A new row always starts at version 1, whatever optimistLock held before.
			ps.setLong(iIndex, 1);
			// update the Optimistic lock on memory
			setOptimistLock(1L);
			ps.executeUpdate();
		}finally
		{
			if (ps != null)
				ps.close();
		}
		return true;
	}

	/**
	 * Writes all five columns whatever the modified flags say, binding NULL for each column whose
	 * null flag is set. The lock starts at 1, as in insert. Neither method clears the modified
	 * flags.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idDeinDescargoNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idDeinDescargo);
			iIndex++;
			if (idOtNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idOt);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			ps.setLong(iIndex, 1);
			// update the Optimistic lock on memory
			setOptimistLock(1L);
			ps.executeUpdate();
		}finally
		{
			if (ps != null)
				ps.close();
		}
		return true;
	}

	/**
	 * The SET list holds the modified columns plus the next lock value. The WHERE clause uses the
	 * current idDeinDescargo, idOt and optimistLock fields. After a key column is changed through
	 * its setter, the update therefore looks for a row with the new key value.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException,
		GcgcCorruptedRegisterException {
		// generate fields for SQL
		StringBuffer strSet = new StringBuffer(85);

		// field separator
		char cFirstTime = ' ';
		// Records whether any column other than the lock entered the SET list. When none did, no
		// statement runs and true is returned without touching the database.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idDeinDescargoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DEIN_DESCARGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idOtModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_OT");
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
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Optimistic lock
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// Only will do the update if something has been modified
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(87 + strSet.length());
			strSentence.append("UPDATE CENOPE_REL_OT_DESC SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DEIN_DESCARGO=? AND ID_OT=? AND OPTIMIST_LOCK=?");

			PreparedStatement ps = null;
			int iIndex = 1;
			try
			{
				ps = _connection.prepareStatement(strSentence.toString());
				if (idDeinDescargoModified)
				{
					if (idDeinDescargoNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						ps.setLong(iIndex,idDeinDescargo);
					iIndex++;
				}
				if (idOtModified)
				{
					if (idOtNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						ps.setLong(iIndex,idOt);
					iIndex++;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						ps.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
						ps.setNull(iIndex,java.sql.Types.DATE);
					else
						ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				// The version cycles through 1..99. Example: optimistLock 5 sends 6, while 99, or
				// any larger value, sends 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key and old-lock placeholders follow the SET values; a key field whose null
				// flag is set still holds 0 and is bound as 0.
				ps.setLong(iIndex, idDeinDescargo);
				iIndex++;
				ps.setLong(iIndex, idOt);
				iIndex++;
				ps.setLong(iIndex, optimistLock);
				// It will raise an exception if no rows have been updated
				if (ps.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_REL_OT_DESC");
			}finally
			{
				if (ps != null)
					ps.close();
			}
			// update the Optimistic lock on memory
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/**
	 * Succeeds only when a row matches both keys and the in-memory lock. The object itself is left
	 * unchanged afterwards.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException,
		GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idDeinDescargo);
			iIndex++;
			ps.setLong(iIndex, idOt);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			// It will raise an exception if no rows have been updated
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_REL_OT_DESC");
		}finally
		{
			if (ps != null)
				ps.close();
		}
		return true;
	}

	/**
	 * Returns null when no row matches. The loaded object has every modified flag false, so a
	 * later update writes only the columns set after the read. Closing the statement also closes
	 * its result set under JDBC.
	 */
	public static CenopeRelOtDesc read(Connection _connection, long _idDeinDescargo, long _idOt) throws java.sql.SQLException {

		CenopeRelOtDesc refCenopeRelOtDesc = new CenopeRelOtDesc();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idDeinDescargo);
		iIndex++;
		ps.setLong(iIndex, _idOt);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		if (rs.next())
			refCenopeRelOtDesc.loadResultSet(rs);
		else
			refCenopeRelOtDesc = null;

		ps.close();
		return refCenopeRelOtDesc;
	}

	/**
	 * Reads by column name, and the caller must have positioned the cursor on a row. wasNull after
	 * each getter sets the null flag, so a NULL numeric column yields 0 with its flag true. The
	 * modified flags are not touched.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		idDeinDescargo = _rs.getLong("ID_DEIN_DESCARGO");
		idDeinDescargoNull = _rs.wasNull();

		idOt = _rs.getLong("ID_OT");
		idOtNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		// getDate is called twice here, and the wasNull check below refers to the second call. A
		// non-null value is rebuilt from its millisecond time.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
	}

	/**
	 * _where and _sort are appended verbatim as SQL text, and a null or blank value omits that
	 * clause. Returns a raw Vector of CenopeRelOtDesc, one per row in the order the result set
	 * gives, or an empty Vector when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_REL_OT_DESC ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeRelOtDesces = new Vector();
		CenopeRelOtDesc myCenopeRelOtDesc;

		while (ls_rs.next()) {
			myCenopeRelOtDesc = new CenopeRelOtDesc();
			myCenopeRelOtDesc.loadResultSet(ls_rs);
			myCenopeRelOtDesces.addElement(myCenopeRelOtDesc);
		}
		ls_rs.close();
		myStatement.close();
		return (myCenopeRelOtDesces);
	}

	/**
	 * COUNT(*) always yields one row, so next() is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_REL_OT_DESC ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return (ll_recordCount);
	}

	/**
	 * SUM over no rows is SQL NULL, which getDouble returns as 0. The column name is spliced into
	 * the select list, the same way as _where.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_REL_OT_DESC ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return (ld_sumatory);
	}

	/**
	 * A BigDecimal result is converted to Double and a Timestamp result to java.sql.Date; other
	 * types are returned as the driver gives them. The result is null when no row comes back, or
	 * when the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_REL_OT_DESC ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return (obj_result);
	}

	/**
	 * MAX of _columnName over the matching rows, converted as described for functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection,_where ,_columnName ,"MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection,_where ,_columnName ,"MIN");
	}

	/**
	 * Fetches the next value of sequence CENOPE_SEQ_REL_OT_DESC through DUAL and stores it with
	 * setIdDeinDescargo, which marks that column modified. Only this key is assigned; idOt must be
	 * set separately. When the query returns no row, the id is left as it was.
	 */
	public void newId(Connection _connection) throws SQLException{
		Connection conn = null;
		ResultSet   rs = null;
		Statement st = null;
		
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_REL_OT_DESC.NEXTVAL FROM DUAL");
			if (rs.next())
				setIdDeinDescargo(rs.getLong(1));
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}
	
	/**
	 * Borrows a connection from the Pool singleton and hands it back in the finally block, even
	 * when the sequence query throws.
	 */
	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		
		try{
			conn = refPool.getConnection();
			newId(conn); 
	
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

}
