/*
 * Maps one row of table CENOPE_COMUN_CAMPO_VISIBLE to an object that keeps, for each column, a
 * value, a null flag and a modified flag. Setters raise the modified flag. insert and update build
 * their SQL only from modified columns, and a successful write or a load from a ResultSet clears
 * every flag again. OPTIMIST_LOCK works as an optimistic-lock counter: inserts write 1, update
 * writes the next value while requiring the old one, and delete also requires it; a zero row count
 * raises GcgcCorruptedRegisterException. Static helpers run search, count, SUM, MAX and MIN
 * queries with caller-supplied WHERE text, and searchIterator streams rows through the nested
 * SQLIterator, which the caller must close.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeComunCampoVisible{
	
	// instructions
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_COMUN_CAMPO_VISIBLE(ID_CAMPO_VISIBLE,ID_COMUN_MODULOS,ID_SECUENCIAL_ELEMENTOS,NOMBRE_CAMPO,CREATE_DATE_TS,UPDATE_DATE_TS,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Matches both the key and the current lock value, so a row whose lock has moved on since this
	 * object was loaded is not deleted and delete reports zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COMUN_CAMPO_VISIBLE WHERE ID_CAMPO_VISIBLE=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column; loadResultSet then reads them by column name, so the column order does
	 * not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_COMUN_CAMPO_VISIBLE WHERE ID_CAMPO_VISIBLE=?";
	

	// columns
	private long idCampoVisible;
	/**
	 * Null flags start true and modified flags start false, so a freshly built object reports
	 * every column as null and insert would write only OPTIMIST_LOCK.
	 */
	private boolean idCampoVisibleNull=true;
	/**
	 * Modified flags decide which columns insert and update put into their SQL; they are not
	 * consulted by insertAll.
	 */
	private boolean idCampoVisibleModified=false;
	private long idComunModulos;
	private boolean idComunModulosNull=true;
	private boolean idComunModulosModified=false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull=true;
	private boolean idSecuencialElementosModified=false;
	private String nombreCampo;
	private boolean nombreCampoNull=true;
	private boolean nombreCampoModified=false;
	private Timestamp createDateTs;
	private boolean createDateTsNull=true;
	private boolean createDateTsModified=false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull=true;
	private boolean updateDateTsModified=false;
	private String updateProgram;
	private boolean updateProgramNull=true;
	private boolean updateProgramModified=false;
	/**
	 * Lock counter of the row as last read or written; update and delete send it in their WHERE
	 * clause.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;

	
	// methods accessors 

	// ID_CAMPO_VISIBLE 
	/**	getter  @return long  */
	public long getIdCampoVisible(){
		return idCampoVisible;
	}

	/**	setter  @param _idCampoVisible long */
	public void setIdCampoVisible(long _idCampoVisible){
		// Any explicit set, even to the current value, marks the column as modified and not null.
		idCampoVisible = _idCampoVisible;
		idCampoVisibleModified = true;
		idCampoVisibleNull = false;
	}

	/**	setter null IdCampoVisible */
	public void setNullIdCampoVisible(){
		// The stored 0 is never sent to the database, because with the null flag set, insert and
		// update bind SQL NULL instead.
		idCampoVisible=0;
		idCampoVisibleModified = true;
		idCampoVisibleNull=true;
	}

	
	/**	summary of IdCampoVisible @param Connection _connection @param String _where @throws SQLException @return double */
	public static double sumIdCampoVisible(Connection _connection, String _where) throws SQLException {
		// Delegates to sumByCriteria with this column's name; the where text is applied as in that
		// method.
		return sumByCriteria(_connection, _where, "ID_CAMPO_VISIBLE");
	}
	

	/**	querying if IdCampoVisible has nullValue @return boolean  */
	public boolean isNullIdCampoVisible(){
		return (idCampoVisibleNull);
	}

	// ID_COMUN_MODULOS 
	/**	getter  @return long  */
	public long getIdComunModulos(){
		return idComunModulos;
	}

	/**	setter  @param _idComunModulos long */
	public void setIdComunModulos(long _idComunModulos){
		idComunModulos = _idComunModulos;
		idComunModulosModified = true;
		idComunModulosNull = false;
	}

	/**	setter null IdComunModulos */
	public void setNullIdComunModulos(){
		idComunModulos=0;
		idComunModulosModified = true;
		idComunModulosNull=true;
	}

	
	/**	summary of IdComunModulos @param Connection _connection @param String _where @throws SQLException @return double */
	public static double sumIdComunModulos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_COMUN_MODULOS");
	}
	

	/**	querying if IdComunModulos has nullValue @return boolean  */
	public boolean isNullIdComunModulos(){
		return (idComunModulosNull);
	}

	// ID_SECUENCIAL_ELEMENTOS 
	/**	getter  @return long  */
	public long getIdSecuencialElementos(){
		return idSecuencialElementos;
	}

	/**	setter  @param _idSecuencialElementos long */
	public void setIdSecuencialElementos(long _idSecuencialElementos){
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	/**	setter null IdSecuencialElementos */
	public void setNullIdSecuencialElementos(){
		idSecuencialElementos=0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull=true;
	}

	
	/**	summary of IdSecuencialElementos @param Connection _connection @param String _where @throws SQLException @return double */
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}
	

	/**	querying if IdSecuencialElementos has nullValue @return boolean  */
	public boolean isNullIdSecuencialElementos(){
		return (idSecuencialElementosNull);
	}

	// NOMBRE_CAMPO 
	/**	getter  @return String  */
	public String getNombreCampo(){
		// Returns "" both for a null field and for the literal text "null", while the field keeps
		// its raw value for insert and update. copy() reads through this getter, so a stored
		// "null" arrives in the copy as "".
		if (nombreCampo==null)
			return "";
		else if (nombreCampo.equals("null"))
			return "";
		else
			return nombreCampo;
	}

	/**	setter  @param _nombreCampo String */
	public void setNombreCampo(String _nombreCampo){
		nombreCampo = _nombreCampo;
		nombreCampoModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullNombreCampo.
		nombreCampoNull = (nombreCampo == null);
	}

	/**	setter null NombreCampo */
	public void setNullNombreCampo(){
		nombreCampo=null;
		nombreCampoModified = true;
		nombreCampoNull=true;
	}

	
	/**	querying if NombreCampo has nullValue @return boolean  */
	public boolean isNullNombreCampo(){
		return (nombreCampoNull);
	}

	// CREATE_DATE_TS 
	/**	getter  @return Timestamp  */
	public Timestamp getCreateDateTs(){
		return createDateTs;
	}

	/**	setter  @param _createDateTs Timestamp */
	public void setCreateDateTs(Timestamp _createDateTs){
		createDateTs = _createDateTs;
		createDateTsModified = true;
		// A null Timestamp marks the column null, so insert and update bind Types.TIMESTAMP NULL
		// for it.
		createDateTsNull = (createDateTs==null);
	}

	/**	setter null CreateDateTs */
	public void setNullCreateDateTs(){
		createDateTs=null;
		createDateTsModified = true;
		createDateTsNull=true;
	}

	
	/**	querying if CreateDateTs has nullValue @return boolean  */
	public boolean isNullCreateDateTs(){
		return (createDateTsNull);
	}

	// UPDATE_DATE_TS 
	/**	getter  @return Timestamp  */
	public Timestamp getUpdateDateTs(){
		return updateDateTs;
	}

	/**	setter  @param _updateDateTs Timestamp */
	public void setUpdateDateTs(Timestamp _updateDateTs){
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		// Same rule as CREATE_DATE_TS: passing null is the same as setNullUpdateDateTs.
		updateDateTsNull = (updateDateTs==null);
	}

	/**	setter null UpdateDateTs */
	public void setNullUpdateDateTs(){
		updateDateTs=null;
		updateDateTsModified = true;
		updateDateTsNull=true;
	}

	
	/**	querying if UpdateDateTs has nullValue @return boolean  */
	public boolean isNullUpdateDateTs(){
		return (updateDateTsNull);
	}

	// UPDATE_PROGRAM 
	/**	getter  @return String  */
	public String getUpdateProgram(){
		// Like getNombreCampo, maps both null and the text "null" to "" without changing the
		// stored field.
		if (updateProgram==null)
			return "";
		else if (updateProgram.equals("null"))
			return "";
		else
			return updateProgram;
	}

	/**	setter  @param _updateProgram String */
	public void setUpdateProgram(String _updateProgram){
		updateProgram = _updateProgram;
		updateProgramModified = true;
		// The null flag is derived from the argument, as in the other String setter.
		updateProgramNull = (updateProgram == null);
	}

	/**	setter null UpdateProgram */
	public void setNullUpdateProgram(){
		updateProgram=null;
		updateProgramModified = true;
		updateProgramNull=true;
	}

	
	/**	querying if UpdateProgram has nullValue @return boolean  */
	public boolean isNullUpdateProgram(){
		return (updateProgramNull);
	}

	// OPTIMIST_LOCK 
	/**	getter  @return long  */
	public long getOptimistLock(){
		return optimistLock;
	}

	/**	setter  @param _optimistLock long */
	public void setOptimistLock(long _optimistLock){
		// The modified flag raised here is never read by insert or update, which always write
		// OPTIMIST_LOCK themselves. Calling this only changes the value that update and delete
		// send in their WHERE clause.
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**	setter null OptimistLock */
	public void setNullOptimistLock(){
		optimistLock=0;
		optimistLockModified = true;
		optimistLockNull=true;
	}

	
	/**	summary of OptimistLock @param Connection _connection @param String _where @throws SQLException @return double */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	

	/**	querying if OptimistLock has nullValue @return boolean  */
	public boolean isNullOptimistLock(){
		return (optimistLockNull);
	}

	
// others methods
	public CenopeComunCampoVisible copy(){
		CenopeComunCampoVisible newObj = new CenopeComunCampoVisible();
		// Every column goes through a setter, and each setter raises its modified flag. The copy
		// therefore has all eight columns marked modified, and inserting it writes every column.
		if (idCampoVisibleNull)	newObj.setNullIdCampoVisible(); else newObj.setIdCampoVisible(getIdCampoVisible());
		if (idComunModulosNull)	newObj.setNullIdComunModulos(); else newObj.setIdComunModulos(getIdComunModulos());
		if (idSecuencialElementosNull)	newObj.setNullIdSecuencialElementos(); else newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		if (nombreCampoNull)	newObj.setNullNombreCampo(); else newObj.setNombreCampo(getNombreCampo());
		if (createDateTsNull)	newObj.setNullCreateDateTs(); else newObj.setCreateDateTs(getCreateDateTs());
		if (updateDateTsNull)	newObj.setNullUpdateDateTs(); else newObj.setUpdateDateTs(getUpdateDateTs());
		if (updateProgramNull)	newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
		if (optimistLockNull)	newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());

		return newObj;
	}


	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * later updates send only columns changed after that point.
	 */
	protected void resetModifiedFlags(){
		idCampoVisibleModified = false;
		idComunModulosModified = false;
		idSecuencialElementosModified = false;
		nombreCampoModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		updateProgramModified = false;
		optimistLockModified = false;

	}

	/**
	 * Called after delete, so inserting the same object again writes every column and not only
	 * those set after the delete.
	 */
	protected void setModifiedFlags(){
		idCampoVisibleModified = true;
		idComunModulosModified = true;
		idSecuencialElementosModified = true;
		nombreCampoModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		updateProgramModified = true;
		optimistLockModified = true;

	}

	// DB methods 
	/** inserting data into persistent storage (table CENOPE_COMUN_CAMPO_VISIBLE) @return boolean*/
	public boolean insert(Connection _connection) throws SQLException{
		
		// These capacities are only initial sizes; the buffers grow if needed.
		StringBuffer strColumns=new StringBuffer(146);
		StringBuffer strValues=new StringBuffer(24);
		StringBuffer strSentence;
		// Starts as a space and becomes a comma after the first column, so every later column is
		// preceded by a separator and the first one by a harmless space.
		char cFirstTime=' ';
		PreparedStatement ps=null;
		int iIndex=1;

		//	construir la sentencia SQL
		if (idCampoVisibleModified         ) {strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_CAMPO_VISIBLE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
		if (idComunModulosModified         ) {strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_COMUN_MODULOS");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
		if (idSecuencialElementosModified  ) {strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_SECUENCIAL_ELEMENTOS");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
		if (nombreCampoModified            ) {strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("NOMBRE_CAMPO");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
		if (createDateTsModified           ) {strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("CREATE_DATE_TS");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
		if (updateDateTsModified           ) {strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("UPDATE_DATE_TS");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
		if (updateProgramModified          ) {strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
		/* columna requerida */				 strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");   strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';

		// Example: with only NOMBRE_CAMPO modified the text is INSERT INTO
		// CENOPE_COMUN_CAMPO_VISIBLE( "NOMBRE_CAMPO","OPTIMIST_LOCK") VALUES ( ?,?). OPTIMIST_LOCK
		// is always the last column.
		strSentence = new StringBuffer(50+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_COMUN_CAMPO_VISIBLE(");
		strSentence.append(strColumns).append(") VALUES (").append(strValues).append(")");

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// The binding must test the same flags in the same order as the column list above,
			// because iIndex advances only for bound columns. Adding a column in one place but not
			// the other shifts every later parameter.
			if (idCampoVisibleModified        )  {if (idCampoVisibleNull)         ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex, idCampoVisible);iIndex++;}
			if (idComunModulosModified        )  {if (idComunModulosNull)         ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex, idComunModulos);iIndex++;}
			if (idSecuencialElementosModified )  {if (idSecuencialElementosNull)  ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex, idSecuencialElementos);iIndex++;}
			if (nombreCampoModified           )  {if (nombreCampoNull)            ps.setNull(iIndex,Types.VARCHAR);else ps.setString(iIndex, nombreCampo);iIndex++;}
			if (createDateTsModified          )  {if (createDateTsNull)           ps.setNull(iIndex,Types.TIMESTAMP);else ps.setTimestamp(iIndex, createDateTs);iIndex++;}
			if (updateDateTsModified          )  {if (updateDateTsNull)           ps.setNull(iIndex,Types.TIMESTAMP);else ps.setTimestamp(iIndex, updateDateTs);iIndex++;}
			if (updateProgramModified         )  {if (updateProgramNull)          ps.setNull(iIndex,Types.VARCHAR);else ps.setString(iIndex, updateProgram);iIndex++;}
			/* columna requerida */					ps.setLong(iIndex, 1L);setOptimistLock(1L);
			// By this point OPTIMIST_LOCK is bound to 1 and the object already holds 1, before the
			// statement runs.
			ps.executeUpdate();
		}
		finally {
			if (ps!=null) ps.close();
		}
		// Reached only after executeUpdate returns; an exception skips it, so the modified flags
		// survive for another attempt.
		resetModifiedFlags();
		return true;
	}

	/** inserting all field data (table CENOPE_COMUN_CAMPO_VISIBLE) @return boolean*/
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			// Writes all eight columns whatever the modified flags say, binding SQL NULL wherever
			// a null flag is set.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idCampoVisibleNull)            ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex, idCampoVisible);iIndex++;
			if (idComunModulosNull)            ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex, idComunModulos);iIndex++;
			if (idSecuencialElementosNull)     ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex, idSecuencialElementos);iIndex++;
			if (nombreCampoNull)               ps.setNull(iIndex,Types.VARCHAR);else ps.setString(iIndex, nombreCampo);iIndex++;
			// Rebuilding the value from getTime() keeps whole milliseconds only, so any finer
			// nanosecond part of the field is not sent, unlike in insert.
			if (createDateTsNull)              ps.setNull(iIndex,Types.TIMESTAMP);else ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));iIndex++;
			if (updateDateTsNull)              ps.setNull(iIndex,Types.TIMESTAMP);else ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));iIndex++;
			if (updateProgramNull)             ps.setNull(iIndex,Types.VARCHAR);else ps.setString(iIndex, updateProgram);iIndex++;
			/* columna requerida */						   ps.setLong(iIndex, 1);setOptimistLock(1);

			// As in insert, the lock column is written as 1 and the object's lock is set to 1
			// before execution.
			ps.executeUpdate();
		} 
		finally {
			if (ps !=null) ps.close();

		}
		resetModifiedFlags();
		return true;
	}

	/** updating data to persistent storage (table CENOPE_COMUN_CAMPO_VISIBLE) @return boolean*/
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		// Builds SET clauses only for modified columns, then writes OPTIMIST_LOCK as the next
		// counter value. The WHERE clause requires the key and the lock value this object
		// currently holds.
		StringBuffer strSet=new StringBuffer(162);
		StringBuffer strSentence;
		char cFirstTime=' ';
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		// OPTIMIST_LOCK does not count here: if no other column is modified, no statement runs,
		// the lock is unchanged and the method still returns true.
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		

		//	construir la sentencia SQL
		if (idCampoVisibleModified         ) { strSet.append(cFirstTime);strSet.append("ID_CAMPO_VISIBLE");        strSet.append("=?"); cFirstTime=',';hasColumnToUpdate=true;}
		if (idComunModulosModified         ) { strSet.append(cFirstTime);strSet.append("ID_COMUN_MODULOS");        strSet.append("=?"); cFirstTime=',';hasColumnToUpdate=true;}
		if (idSecuencialElementosModified  ) { strSet.append(cFirstTime);strSet.append("ID_SECUENCIAL_ELEMENTOS"); strSet.append("=?"); cFirstTime=',';hasColumnToUpdate=true;}
		if (nombreCampoModified            ) { strSet.append(cFirstTime);strSet.append("NOMBRE_CAMPO");            strSet.append("=?"); cFirstTime=',';hasColumnToUpdate=true;}
		if (createDateTsModified           ) { strSet.append(cFirstTime);strSet.append("CREATE_DATE_TS");          strSet.append("=?"); cFirstTime=',';hasColumnToUpdate=true;}
		if (updateDateTsModified           ) { strSet.append(cFirstTime);strSet.append("UPDATE_DATE_TS");          strSet.append("=?"); cFirstTime=',';hasColumnToUpdate=true;}
		if (updateProgramModified          ) { strSet.append(cFirstTime);strSet.append("UPDATE_PROGRAM");          strSet.append("=?"); cFirstTime=',';hasColumnToUpdate=true;}
		/* columna requerida */				   strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");            strSet.append("=?");

		if (hasColumnToUpdate){
			strSentence=new StringBuffer(83+strSet.length());
			strSentence.append("UPDATE CENOPE_COMUN_CAMPO_VISIBLE SET ");
			strSentence.append(strSet);
			// The key in the WHERE clause comes from the current idCampoVisible field. After
			// setIdCampoVisible(7) on an object loaded with key 5, the statement matches row 7,
			// not row 5.
			strSentence.append(" WHERE ID_CAMPO_VISIBLE=? AND OPTIMIST_LOCK=?");

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Parameter order is the SET columns in list order, then the new lock, then the
				// key, then the old lock. Example with only NOMBRE_CAMPO modified: 1 = name, 2 =
				// new lock, 3 = key, 4 = old lock.
				if (idCampoVisibleModified        )  {if (idCampoVisibleNull)         psUpdate.setNull(iIndex,Types.NUMERIC);else psUpdate.setLong(iIndex, idCampoVisible);iIndex++;}
				if (idComunModulosModified        )  {if (idComunModulosNull)         psUpdate.setNull(iIndex,Types.NUMERIC);else psUpdate.setLong(iIndex, idComunModulos);iIndex++;}
				if (idSecuencialElementosModified )  {if (idSecuencialElementosNull)  psUpdate.setNull(iIndex,Types.NUMERIC);else psUpdate.setLong(iIndex, idSecuencialElementos);iIndex++;}
				if (nombreCampoModified           )  {if (nombreCampoNull)            psUpdate.setNull(iIndex,Types.VARCHAR);else psUpdate.setString(iIndex, nombreCampo);iIndex++;}
				if (createDateTsModified          )  {if (createDateTsNull)           psUpdate.setNull(iIndex,Types.TIMESTAMP);else psUpdate.setTimestamp(iIndex, createDateTs);iIndex++;}
				if (updateDateTsModified          )  {if (updateDateTsNull)           psUpdate.setNull(iIndex,Types.TIMESTAMP);else psUpdate.setTimestamp(iIndex, updateDateTs);iIndex++;}
				if (updateProgramModified         )  {if (updateProgramNull)          psUpdate.setNull(iIndex,Types.VARCHAR);else psUpdate.setString(iIndex, updateProgram);iIndex++;}
				// The counter wraps: 5 becomes 6, 98 becomes 99, and 99 (or any larger value)
				// becomes 1.
				if (this.optimistLock<99)     lNextOptimistLock = this.optimistLock+ 1L; 
				else	lNextOptimistLock = 1L;
				/* columna requerida */						   psUpdate.setLong(iIndex,   lNextOptimistLock);	iIndex++;
				/* PK columna */							   psUpdate.setLong(iIndex,   this.idCampoVisible);	iIndex++;
				/* parametro optimistlock */				   psUpdate.setLong(iIndex,   this.optimistLock);

				// Zero rows means no row has this key with this lock: another writer has advanced
				// the lock, or the row no longer exists.
				if (psUpdate.executeUpdate()== 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_CAMPO_VISIBLE");

			}
			finally {
				if  (psUpdate!=null) psUpdate.close();
			}
			// The in-memory lock advances only after the row was actually updated, so the next
			// update sends the value now stored in the table.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**	deleting data from persistent storage (table CENOPE_COMUN_CAMPO_VISIBLE) @return boolean*/
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			// Binds the key and the lock as held in memory; a lock taken from an older read makes
			// the delete match nothing.
			ps.setLong(iIndex, idCampoVisible);iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_CAMPO_VISIBLE");
		}
		finally {
			if (ps!= null) ps.close();
		}
		// The object keeps its values after the delete, and raising every flag lets insert write
		// them all back.
		setModifiedFlags();
		return true;
	}


	/** reading data from persistent storage (table CENOPE_COMUN_CAMPO_VISIBLE) @return CenopeComunCampoVisible*/
	public static CenopeComunCampoVisible read(Connection _connection, long _idCampoVisible) throws SQLException {
		// Returns a new loaded object, or null when no row has this key.
		CenopeComunCampoVisible refCenopeComunCampoVisible = new CenopeComunCampoVisible();
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idCampoVisible);iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next()){ 
			refCenopeComunCampoVisible.loadResultSet(rs);
		}
		else {
			// A missing row is reported by returning null rather than by an exception, so callers
			// must test the result.
			refCenopeComunCampoVisible = null;
		}
		ps.close();

		return refCenopeComunCampoVisible;
	}

	/** loading columns values from ResultSet @return void*/
	public void loadResultSet(ResultSet _rs) throws SQLException{
		// getLong returns 0 for SQL NULL, so each read is followed by wasNull to tell a stored 0
		// from a missing value.
		idCampoVisible = _rs.getLong("ID_CAMPO_VISIBLE");
		idCampoVisibleNull = _rs.wasNull();

		idComunModulos = _rs.getLong("ID_COMUN_MODULOS");
		idComunModulosNull = _rs.wasNull();

		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();

		nombreCampo = _rs.getString("NOMBRE_CAMPO");
		nombreCampoNull = _rs.wasNull();

		// The column may be read twice here; wasNull below reflects the last getTimestamp call on
		// this column, so the null flag still matches it.
		if (_rs.getTimestamp("CREATE_DATE_TS")!=null)
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();

		if (_rs.getTimestamp("UPDATE_DATE_TS")!=null)
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// A freshly loaded object has no modified columns, so calling update on it before any
		// setter runs no statement.
		resetModifiedFlags();
	}

	/** searching for data into storage (table CENOPE_COMUN_CAMPO_VISIBLE) @return Vector with data*/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are appended verbatim as SQL text, so they must be valid fragments for
		// this table; a null or blank value leaves that clause out.
		String query="SELECT * FROM CENOPE_COMUN_CAMPO_VISIBLE ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE "+_where+" ";
		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";
		Vector myCenopeComunCampoVisiblees;
		CenopeComunCampoVisible myCenopeComunCampoVisible;
		Statement myStatement = _connection.createStatement();

		// Reads every matching row into the Vector at once and closes the statement before
		// returning, so the Vector stays usable afterwards.
		ResultSet ls_rs = myStatement.executeQuery(query);
		myCenopeComunCampoVisiblees = new Vector ();
		while (ls_rs.next()) {
			myCenopeComunCampoVisible = new CenopeComunCampoVisible ();
			myCenopeComunCampoVisible.loadResultSet(ls_rs);
			myCenopeComunCampoVisiblees.addElement(myCenopeComunCampoVisible);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeComunCampoVisiblees;
	}

	/** searching for data into storage (table CENOPE_COMUN_CAMPO_VISIBLE) @return ISQLIterator over the data*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_COMUN_CAMPO_VISIBLE ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE "+_where+" ";
		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";
		ISQLIterator itCenopeComunCampoVisiblees;
		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		// The ResultSet and its Statement stay open after this returns; only SQLIterator.close
		// releases them, so callers must close the iterator.
		itCenopeComunCampoVisiblees = (ISQLIterator)new SQLIterator (ls_rs);
		return itCenopeComunCampoVisiblees;
	}

	/** counting objects from storage (table CENOPE_COMUN_CAMPO_VISIBLE) @return long*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// COUNT(*) yields exactly one row even when nothing matches, so the single next() below is
		// enough and an empty match returns 0.
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_CAMPO_VISIBLE ";
		if (_where!= null && _where.trim().length()>0)			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**	getting summary of amount values into storage (table CENOPE_COMUN_CAMPO_VISIBLE) @return double*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		// The column name is inserted as SQL text. SUM over no rows is SQL NULL, which getDouble
		// returns as 0.0, so an empty match gives 0.0.
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_COMUN_CAMPO_VISIBLE ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}

	/**	getting summary of amount values into storage using built-in functions (table CENOPE_COMUN_CAMPO_VISIBLE) @return Object*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		// _function and _columnName are inserted as SQL text. The result is normalized: BigDecimal
		// becomes Double, Timestamp becomes java.sql.Date, and any other type is returned as the
		// driver gives it.
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_COMUN_CAMPO_VISIBLE ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result=null;
		// MAX or MIN over no matching rows still yields one row holding SQL NULL, so getObject
		// returns null and the method returns null.
		if (ls_rs.next()){
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) obj_result=Double.valueOf(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp) obj_result=new java.sql.Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}

	/**	evaluating MAX function  @return corresponding to the column where this function is applied */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		// Returns whatever type functionByCriteria produced for the column, for example a Double
		// for a numeric column.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**	evaluating MIN function  @return corresponding to the column where this function is applied */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		// Same as maxByCriteria but with MIN.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/** assigning a new id from the sequence (for PK in transactional context) */
	public void newId(Connection _connection) throws SQLException {
		// Asks the default sequence generator for the next value of CENOPE_SEQ_COMUN_CAMPO_VISIB
		// and stores it through the setter, so the key is marked modified and insert will include
		// it.
		setIdCampoVisible(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_CAMPO_VISIB", this.getClass().getName(), _connection));
	}
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool just for the sequence call and hands it back
		// in finally, also when the call throws.
		Pool _refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = _refPool.getConnection();
			newId(conn);
		} finally{
			if (conn != null) _refPool.freeConnection(conn);
		}
	}

	// Iterator class to encapsulate how to iterate over a single result
	protected static class SQLIterator implements ISQLIterator{
		/**
		 * Result set owned by the iterator; close() releases it together with its Statement.
		 */
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that next() has not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Advancing once here means an empty result makes hasNext false from the start.
			ne=rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then advances, so hasNext afterwards tells whether another row
		 * follows. Calling next after the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeComunCampoVisible myCenopeComunCampoVisible = new CenopeComunCampoVisible ();
				myCenopeComunCampoVisible.loadResultSet(rs);
				ne = rs.next();
				return myCenopeComunCampoVisible;
			}
			else
				throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, because getStatement is no
			// longer usable on a closed result set.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
