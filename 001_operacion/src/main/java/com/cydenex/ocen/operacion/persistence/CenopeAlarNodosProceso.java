/*
 * Maps one row of table CENOPE_ALAR_NODOS_PROCESO to an object and writes it back through JDBC.
 * Each of the seven columns has a value field, a null flag and a modified flag. Setters raise the
 * modified flag; insert and update build their SQL from the modified columns only, always add
 * OPTIMIST_LOCK, and clear the flags once the statement succeeds. Update and delete match on
 * ID_NODO_PROCESO together with the lock value held in memory, so an object must carry the lock
 * from its last read or write, and update advances that lock. Static helpers read, list, iterate,
 * count, sum, max and min rows over a WHERE text supplied by the caller.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenopeAlarNodosProceso

{




	/**
	 * Used by insertAll, which binds seven parameters in exactly this column order, with
	 * OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ALAR_NODOS_PROCESO(" +
		"ID_NODO_PROCESO," +
		"CREATE_DATE," +
		"ID_SECUENCIAL_ELEMENTOS," +
		"UPDATE_DATE," +
		"UPDATE_PROGRAM," +
		"UPDATE_USER," +
		"OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";






	/**
	 * Removes the row only when both the key and the lock still match; delete binds the key first
	 * and then the lock.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_ALAR_NODOS_PROCESO WHERE ID_NODO_PROCESO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_ALAR_NODOS_PROCESO WHERE ID_NODO_PROCESO=?";




	/**
	 * Each column uses the same three fields: the value, a null flag that starts true so a new
	 * object reports every column as null, and a modified flag that starts false, so insert on a
	 * new object sends OPTIMIST_LOCK alone.
	 */
	private long idNodoProceso;
	private boolean idNodoProcesoNull = true;
	private boolean idNodoProcesoModified = false;
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	private java.sql.Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;




	public long getIdNodoProceso(){
		return idNodoProceso;
	}




	public void setIdNodoProceso(long _idNodoProceso) {
		idNodoProceso = _idNodoProceso;
		idNodoProcesoModified = true;
		idNodoProcesoNull = false;
	}




	/**
	 * A primitive long cannot hold null, so the value becomes 0 and the null flag records the
	 * NULL; insert and update check that flag and bind SQL NULL, while the getter returns 0.
	 */
	public void setNullIdNodoProceso(){
		idNodoProceso = 0;
		idNodoProcesoModified = true;
		idNodoProcesoNull = true;
	}





	/**
	 * Sums ID_NODO_PROCESO over the rows that match _where, through sumByCriteria; a null or blank
	 * _where sums the whole table.
	 */
	public static double sumIdNodoProceso(java.sql.Connection _connection, String _where)
			throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_NODO_PROCESO");
	}



	public boolean isNullIdNodoProceso(){
		return idNodoProcesoNull;
	}




	public java.sql.Date getCreateDate(){
		return createDate;
	}




	public void setCreateDate(java.sql.Date _createDate) {
		// The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// The null flag follows the stored result, so passing null marks the column as null.
		createDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}




	/**
	 * Stores the argument unchanged, without the helper used by setCreateDate; copy uses this
	 * form, so a copied date is not passed through the helper again.
	 */
	public void setCreateDateExtended(java.sql.Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}





	public void setNullCreateDate(){
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}




	public boolean isNullCreateDate(){
		return createDateNull;
	}




	public long getIdSecuencialElementos(){
		return idSecuencialElementos;
	}




	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}




	public void setNullIdSecuencialElementos(){
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}





	public static double sumIdSecuencialElementos(java.sql.Connection _connection, String _where)
			throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS");
	}



	public boolean isNullIdSecuencialElementos(){
		return idSecuencialElementosNull;
	}




	public java.sql.Date getUpdateDate(){
		return updateDate;
	}




	public void setUpdateDate(java.sql.Date _updateDate) {
		updateDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}




	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}





	public void setNullUpdateDate(){
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}




	public boolean isNullUpdateDate(){
		return updateDateNull;
	}




	public String getUpdateProgram(){
		// Returns "" both for a real null and for the stored text "null", whereas
		// isNullUpdateProgram is true only for a real null. Insert and update write the stored
		// field, so the text "null" still goes to the database as written.
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
	}




	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}




	public void setNullUpdateProgram(){
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}




	public boolean isNullUpdateProgram(){
		return updateProgramNull;
	}




	public String getUpdateUser(){
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}




	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}




	public void setNullUpdateUser(){
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}




	public boolean isNullUpdateUser(){
		return updateUserNull;
	}




	public long getOptimistLock(){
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





	public static double sumOptimistLock(java.sql.Connection _connection, String _where)
			throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}



	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}








	/**
	 * The copy is filled through setters, so every column of the new object is marked modified
	 * whatever the source's flags, and insert on the copy sends every column. Dates are passed as
	 * the same Date objects. Strings come through the getters, so a stored text "null" becomes ""
	 * in the copy.
	 */
	public CenopeAlarNodosProceso copy(){
		CenopeAlarNodosProceso newObj = new CenopeAlarNodosProceso();




		if (idNodoProcesoNull)
			newObj.setNullIdNodoProceso();
		else
			newObj.setIdNodoProceso(this.getIdNodoProceso());


		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(this.getCreateDate());


		if (idSecuencialElementosNull)
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());


		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());


		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());


		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());


		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());

		return newObj;
	}








	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so a
	 * later update sends only the columns changed after that point.
	 */
	protected void resetModifiedFlags(){
		idNodoProcesoModified = false;
		createDateModified = false;
		idSecuencialElementosModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		optimistLockModified = false;
	}







    /**
     * Called after delete so that inserting the same object again writes every column.
     */
    protected void setModifiedFlags(){
        idNodoProcesoModified = true;
        createDateModified = true;
        idSecuencialElementosModified = true;
        updateDateModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        optimistLockModified = true;
    }








	/**
	 * Builds the column list and the placeholder list in the same pass, so the Nth column pairs
	 * with the Nth "?". Binds values in that same order and forces the lock to 1. Returns true
	 * once executeUpdate completes; SQL errors propagate.
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException{
		StringBuffer strColumns = new StringBuffer(119);
		StringBuffer strValues  = new StringBuffer(21);
		// Separator for the next entry: a space before the first column, a comma after it. With
		// only createDate and updateUser modified, the columns read `
		// "CREATE_DATE","UPDATE_USER","OPTIMIST_LOCK"` and the values ` ?,?,?`.
		char cFirstTime         = ' ';








		if (idNodoProcesoModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NODO_PROCESO");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (createDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (idSecuencialElementosModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (updateDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (updateProgramModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (updateUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended without a check, so the statement always names at least one
		// column, even when nothing was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');

		strValues.append(cFirstTime);
		strValues.append('?');

		cFirstTime = ',';









		// The capacity is only a sizing hint; the buffer grows as needed.
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_ALAR_NODOS_PROCESO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		java.sql.PreparedStatement ps = null;
		int                     iIndex = 1;

		try	{
			ps = _connection.prepareStatement(strSentence.toString());



			// Binding must follow the same order and the same modified checks as the column
			// building above, because iIndex counts the placeholders one by one.
			if (idNodoProcesoModified){
				if (idNodoProcesoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idNodoProceso);
				iIndex++;
			}


			if (createDateModified){
				if (createDateNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}


			if (idSecuencialElementosModified){
				if (idSecuencialElementosNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idSecuencialElementos);
				iIndex++;
			}


			if (updateDateModified){
				if (updateDateNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}


			if (updateProgramModified){
				if (updateProgramNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,this.updateProgram);
				iIndex++;
			}


			if (updateUserModified){
				if (updateUserNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,this.updateUser);
				iIndex++;
			}

			// A new row always starts with lock 1, whatever value the field held. The field is set
			// to match, so a later update or delete on this object finds the row.
			ps.setLong(iIndex,1L);
			this.setOptimistLock(1L);










			ps.executeUpdate();
		}
		finally{
			if (ps != null)
				ps.close();
		}

		// Flags are cleared only after executeUpdate returns; if it throws, they stay set and a
		// retry sends the same columns.
		resetModifiedFlags();
		return true;
	}









	/**
	 * Writes all seven columns regardless of the modified flags, binding SQL NULL wherever a null
	 * flag is set, and always stores lock 1.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException{
        java.sql.PreparedStatement ps = null;
        int                     iIndex = 1;

        try	{
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idNodoProcesoNull)
                 ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,idNodoProceso);
            iIndex++;


            if (createDateNull)
                 ps.setNull(iIndex,java.sql.Types.DATE);
            else ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
            iIndex++;


            if (idSecuencialElementosNull)
                 ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,idSecuencialElementos);
            iIndex++;


            if (updateDateNull)
                 ps.setNull(iIndex,java.sql.Types.DATE);
            else ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
            iIndex++;


            if (updateProgramNull)
                 ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else ps.setString(iIndex,this.updateProgram);
            iIndex++;


            if (updateUserNull)
                 ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else ps.setString(iIndex,this.updateUser);
            iIndex++;

            ps.setLong(iIndex,1L);
            this.setOptimistLock(1L);


            ps.executeUpdate();
        }
        finally{
            if (ps != null)
                ps.close();
        }

        resetModifiedFlags();
        return true;
    }


























































	/**
	 * Sets only the modified columns plus a new lock, on the row whose key and current lock equal
	 * this object's fields. Throws GcgcCorruptedRegisterException when no row matches. Returns
	 * true without touching the database when only the lock, or nothing, was modified.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException{
		StringBuffer strSet   = new StringBuffer(133);
		char cFirstTime       = ' '   ;
		boolean hasColumnToUpdate = false;
		// Replaced inside the try block by the value computed from the current lock; it is written
		// to the field only after the statement succeeds.
		long lNextOptimistLock    = 1L  ;







		if (idNodoProcesoModified){
			strSet.append(cFirstTime);
			strSet.append("ID_NODO_PROCESO");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (createDateModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idSecuencialElementosModified){
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateDateModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateProgramModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateUserModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The lock is always part of the SET clause, so each successful update changes it and any
		// other copy holding the old value no longer matches.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");











		// hasColumnToUpdate ignores the lock's own modified flag. A change to optimistLock alone
		// therefore runs no statement, and the flags and fields stay as they were.
		if (hasColumnToUpdate){
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());

			strSentence.append("UPDATE CENOPE_ALAR_NODOS_PROCESO SET ");
			strSentence.append(strSet);
			// The WHERE values are bound from the current fields, so when ID_NODO_PROCESO is among
			// the modified columns, the row is looked up by its new value.
			strSentence.append(" WHERE ID_NODO_PROCESO=? AND OPTIMIST_LOCK=?");

			java.sql.PreparedStatement psUpdate = null;
			int iIndex                   = 1;

			try	{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idNodoProcesoModified){
					if (idNodoProcesoNull)
						 psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idNodoProceso);
					iIndex++;
				}


				if (createDateModified){
					if (createDateNull)
						 psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}


				if (idSecuencialElementosModified){
					if (idSecuencialElementosNull)
						 psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idSecuencialElementos);
					iIndex++;
				}


				if (updateDateModified){
					if (updateDateNull)
						 psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}


				if (updateProgramModified){
					if (updateProgramNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR );
					else
						psUpdate.setString(iIndex,this.updateProgram);
					iIndex++;
				}


				if (updateUserModified){
					if (updateUserNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR );
					else
						psUpdate.setString(iIndex,this.updateUser);
					iIndex++;
				}

				// The lock cycles through 1 to 99. A lock of 5 becomes 6, 98 becomes 99, and 99,
				// or anything above it, becomes 1.
				if (this.optimistLock < 99L)
					lNextOptimistLock = optimistLock + 1L;
				else
					lNextOptimistLock = 1L;
				// Parameter order after the SET values: the new lock, then the key and the old
				// lock for the WHERE clause.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex,this.idNodoProceso);
				iIndex++;

				psUpdate.setLong(iIndex,this.optimistLock);








				// Zero affected rows means no row has this key with this lock, for example after
				// another writer advanced the lock. The exception leaves the object's fields and
				// flags unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_NODOS_PROCESO");
			}
			finally{
				if (psUpdate != null)
					psUpdate.close();
			}
			// The in-memory lock moves to the new value only after the row was written, keeping
			// the object in step for its next update or delete.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}














	/**
	 * Deletes the row matched by this object's key and lock, and throws
	 * GcgcCorruptedRegisterException when nothing matched. Afterwards every column is marked
	 * modified.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException{
		java.sql.PreparedStatement ps = null;
		int                     iIndex = 1;

		try	{
			ps = _connection.prepareStatement(SQL_DELETE);



			ps.setLong(iIndex,this.idNodoProceso);
			iIndex++;

			ps.setLong(iIndex,this.optimistLock);







			if (ps.executeUpdate() == 0)
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_NODOS_PROCESO");
		}
		finally{
			if (ps != null)
				ps.close();
		}
		// The object keeps its values but counts as unsaved, so a following insert writes every
		// column again.
		this.setModifiedFlags();
		return true;
	}








	/**
	 * Returns null when no row has the key; otherwise loads the first row returned. The result set
	 * is not closed separately; only the statement is closed.
	 */
	public static CenopeAlarNodosProceso read(java.sql.Connection _connection, long _idNodoProceso) throws java.sql.SQLException {
		CenopeAlarNodosProceso refCenopeAlarNodosProceso = new CenopeAlarNodosProceso();
		java.sql.PreparedStatement ps = null;
		int                 iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idNodoProceso);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeAlarNodosProceso.loadResultSet(rs);
		}
		else
			refCenopeAlarNodosProceso = null;
		ps.close();
		return refCenopeAlarNodosProceso;
	}











	/**
	 * Reads the current row by column name. Each wasNull must follow its own get call directly,
	 * because it reports on the last column read.
	 */
	public void loadResultSet(java.sql.ResultSet _rs)
			throws java.sql.SQLException{



		this.idNodoProceso = _rs.getLong("ID_NODO_PROCESO");
		idNodoProcesoNull = _rs.wasNull();




		// getDate is called up to twice on CREATE_DATE. Either way the last read before wasNull is
		// that column, so the null flag below stays correct.
		if (_rs.getDate("CREATE_DATE")!= null)
			this.createDate =  new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate =  null;

		// A SQL NULL date leaves createDate null and sets the flag true; any other value stores a
		// new java.sql.Date built from its millisecond time.
		createDateNull = _rs.wasNull();



		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();




		if (_rs.getDate("UPDATE_DATE")!= null)
			this.updateDate =  new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate =  null;

		updateDateNull = _rs.wasNull();



		this.updateProgram =  _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();



		this.updateUser =  _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();



		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		resetModifiedFlags();
	}








	/**
	 * Appends _where and _sort verbatim after WHERE and ORDER BY; a null or whitespace-only text
	 * leaves out that clause. Loads every matching row into a Vector, which is empty when nothing
	 * matches.
	 */
	public static java.util.Vector search(java.sql.Connection _connection,String _where,String _sort)
				throws java.sql.SQLException{
		String query = "SELECT * FROM CENOPE_ALAR_NODOS_PROCESO ";

		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";

		java.sql.Statement myStatement =_connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeAlarNodosProcesoes = new java.util.Vector();

		while (ls_rs.next()){
			CenopeAlarNodosProceso myCenopeAlarNodosProceso = new CenopeAlarNodosProceso();
			myCenopeAlarNodosProceso.loadResultSet(ls_rs);
			myCenopeAlarNodosProcesoes.addElement(myCenopeAlarNodosProceso);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeAlarNodosProcesoes;
	}









	/**
	 * The statement and result set stay open inside the returned iterator, and its close method
	 * releases them, so the caller must call close when done.
	 */
	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection,String _where,String _sort)
				throws java.sql.SQLException{
		String query = "SELECT * FROM CENOPE_ALAR_NODOS_PROCESO ";

		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopeAlarNodosProcesoes = new SQLIterator(ls_rs);

		return itCenopeAlarNodosProcesoes;
	}







	/**
	 * Reads one row ahead: ne tells whether the result set is positioned on a row that has not yet
	 * been returned.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator{
		java.sql.ResultSet rs;
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException{
			rs = _rs;
			// Moves to the first row at once, so hasNext is correct before next is ever called.
			ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException{
			return ne;
		}

		/**
		 * Builds the object from the current row before advancing, then reads ahead again. Once
		 * the rows run out, hasNext is false and next throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException{
			if (hasNext()){
				CenopeAlarNodosProceso myCenopeAlarNodosProceso = new CenopeAlarNodosProceso();
				myCenopeAlarNodosProceso.loadResultSet(rs);

				ne = rs.next();

				return myCenopeAlarNodosProceso;
			}

			throw new java.util.NoSuchElementException();
		}

		/**
		 * Takes the statement from the result set before closing it, so both are closed.
		 */
		public void close() throws java.sql.SQLException{
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}









	/**
	 * Returns the number of rows matching _where, or of the whole table when _where is null or
	 * blank.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ALAR_NODOS_PROCESO ";

		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		java.sql.Statement  myStatement = _connection.createStatement();
		java.sql.ResultSet  ls_rs = myStatement.executeQuery(query);

		// COUNT(*) always yields exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}









	/**
	 * The column name is pasted into the SQL text. SUM over no matching rows gives SQL NULL, which
	 * getDouble returns as 0, so an empty match yields 0.0.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ALAR_NODOS_PROCESO ";

		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		java.sql.Statement  myStatement = _connection.createStatement();
		java.sql.ResultSet  ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}









	/**
	 * Runs the given aggregate over the column. BigDecimal results become Double and Timestamp
	 * results become java.sql.Date; other types come back as the driver returns them. Returns null
	 * when no row comes back or the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ALAR_NODOS_PROCESO ";

		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		java.sql.Statement  myStatement = _connection.createStatement();
		java.sql.ResultSet  ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()){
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
	 * Largest value of the named column among the matching rows, converted as described in
	 * functionByCriteria.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}










	/**
	 * Smallest value of the named column among the matching rows, converted the same way as
	 * maxByCriteria.
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}









	public void newId(java.sql.Connection _connection) throws java.sql.SQLException{
		// No identifier is generated for this table.
	}







	/**
	 * Borrows a connection from the shared isf.db.Pool for newId and returns it in finally, even
	 * when newId throws.
	 */
	public void newId() throws java.sql.SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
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
