/*
 * Maps one row of table CENOPE_INGE_GROUP_PI to a mutable object and moves it to and from the
 * database over JDBC. Each column is kept as a value plus a null flag and a modified flag. Setters
 * raise the modified flag, and insert and update build their SQL only from flagged columns, then
 * clear the flags once the statement succeeds. The OPTIMIST_LOCK column is a version counter:
 * inserts start it at 1, and update and delete match on the id and the current counter and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers read one row by id, run
 * filtered searches into a Vector or a lazy iterator, and compute COUNT, SUM, MAX and MIN over
 * caller-supplied WHERE text.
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

public class CenopeIngeGroupPi  {

	// Constants
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_GROUP_PI(ID_INGE_GROUP_PI,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_SECUENCIAL_ELEMENTOS,COD_MEDIDA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both id and lock value, so a row whose counter was advanced by another update
	 * since this object was loaded is left alone, and delete() then sees zero affected rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_GROUP_PI WHERE ID_INGE_GROUP_PI=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column; loadResultSet reads them by name, so column order in the table does
	 * not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_GROUP_PI WHERE ID_INGE_GROUP_PI=?";
	
	// Attributes
	private long idIngeGroupPi;
	/**
	 * Every column has a value field, a Null flag and a Modified flag, and all start as null and
	 * unmodified, so on a fresh object insert() writes only OPTIMIST_LOCK until setters are
	 * called.
	 */
	private boolean idIngeGroupPiNull = true;
	private boolean idIngeGroupPiModified = false;
	private Date	createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	/**
	 * Version counter compared in the WHERE of update and delete; insert and insertAll set it to 1
	 * and update advances it.
	 */
	private long	optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private Date	updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String	updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String	updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	private long codMedida;
	private boolean codMedidaNull = true;
	private boolean codMedidaModified = false;

	// Getter and Setter methods for idIngeGroupPi
	public long getIdIngeGroupPi()
	{
		// Returns 0 while the column is null; use isNullIdIngeGroupPi to tell a real 0 from NULL.
		return idIngeGroupPi;
	}

	public void setIdIngeGroupPi(long _idIngeGroupPi)
	{
		idIngeGroupPi = _idIngeGroupPi;
		idIngeGroupPiModified = true;
		idIngeGroupPiNull=false;
	}

	/**
	 * Stores 0 as a placeholder but flags the column null and modified, so insert or update will
	 * bind SQL NULL for it.
	 */
	public void setNullIdIngeGroupPi() {
		idIngeGroupPi = 0L;
		idIngeGroupPiModified = true;
		idIngeGroupPiNull=true;
	}
	/**
	 * Static: sums the column over every row matching _where, not this object's value; see
	 * sumByCriteria for what an empty match gives.
	 */
	public static double sumIdIngeGroupPi(Connection _connection, String _where) throws SQLException
	{
			return sumByCriteria(_connection, _where, "ID_INGE_GROUP_PI");
	}
	public boolean isNullIdIngeGroupPi() {
		return idIngeGroupPiNull;
	}

	// Getter and Setter methods for createDate
	public Date getCreateDate()
	{
		return createDate;
	}

	public void setCreateDate(Date _createDate)
	{
		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
		// itself, and the null flag follows that stored result, so a null argument marks the
		// column null.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull= createDate == null;
	}
	/**
	 * Keeps the Date exactly as given; copy() uses this variant to carry a value over unchanged.
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull= createDate == null;
	}
	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull=true;
	}
	public boolean isNullCreateDate() {
		return createDateNull;
	}

	// Getter and Setter methods for optimistLock
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Also flags the lock as modified, but insert, insertAll and update never read
	 * optimistLockModified: each writes the lock column on its own.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull=false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull=true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
			return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	// Getter and Setter methods for updateDate
	public Date getUpdateDate()
	{
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate)
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull= updateDate == null;
	}
	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull= updateDate == null;
	}
	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull=true;
	}
	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	// Getter and Setter methods for updateProgram
	public String getUpdateProgram()
	{
		// A null value and the literal text "null" both come back as ""; isNullUpdateProgram
		// reports the null flag, which is true only for a real null.
		if (updateProgram == null)
			return "";
		else if (updateProgram.equals("null"))
			return "";
		else
			return updateProgram;
	}

	/**
	 * The null flag is derived from the argument, so passing null has the same effect as
	 * setNullUpdateProgram.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull= updateProgram == null;
	}
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull=true;
	}
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	// Getter and Setter methods for updateUser
	public String getUpdateUser()
	{
		// Same mapping as getUpdateProgram: null and the text "null" both read as "".
		if (updateUser == null)
			return "";
		else if (updateUser.equals("null"))
			return "";
		else
			return updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull= updateUser == null;
	}
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull=true;
	}
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	// Getter and Setter methods for idSecuencialElementos
	public long getIdSecuencialElementos()
	{
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos)
	{
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull=false;
	}

	public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0L;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull=true;
	}
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
	{
			return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}
	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	// Getter and Setter methods for codMedida
	public long getCodMedida()
	{
		return codMedida;
	}

	public void setCodMedida(long _codMedida)
	{
		codMedida = _codMedida;
		codMedidaModified = true;
		codMedidaNull=false;
	}

	public void setNullCodMedida() {
		codMedida = 0L;
		codMedidaModified = true;
		codMedidaNull=true;
	}
	public static double sumCodMedida(Connection _connection, String _where) throws SQLException
	{
			return sumByCriteria(_connection, _where, "COD_MEDIDA");
	}
	public boolean isNullCodMedida() {
		return codMedidaNull;
	}

	// Copy method
	public CenopeIngeGroupPi copy()
	{
		// Builds the new object only through setters, so every column of the copy is flagged
		// modified whatever this object's flags are; an insert() of the copy therefore writes all
		// columns.
		CenopeIngeGroupPi newObj = new CenopeIngeGroupPi();

		if (idIngeGroupPiNull)
			newObj.setNullIdIngeGroupPi();
		else
			newObj.setIdIngeGroupPi(getIdIngeGroupPi());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		// Goes through getUpdateProgram, so a stored "null" text arrives in the copy as ""; the
		// same holds for updateUser below.
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (idSecuencialElementosNull)
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		if (codMedidaNull)
			newObj.setNullCodMedida();
		else
			newObj.setCodMedida(getCodMedida());

		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * the next update() writes only columns changed since then.
	 */
	protected void resetModifiedFlags() 
	{
		idIngeGroupPiModified = false;
		createDateModified = false;
		optimistLockModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		idSecuencialElementosModified = false;
		codMedidaModified = false;
	}

	/**
	 * Used by delete() so that every column counts as changed once the row is gone.
	 */
	protected void setModifiedFlags() 
	{
		idIngeGroupPiModified = true;
		createDateModified = true;
		optimistLockModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		idSecuencialElementosModified = true;
		codMedidaModified = true;
	}

	// Persistence methods (insert, insertAll, update, delete, read)
	public boolean insert(Connection _connection) throws SQLException
	{
		// Construct the insert statement
		StringBuffer strColumns = new StringBuffer(133);
		StringBuffer strValues = new StringBuffer(24);
		// cFirstTime is a leading space before the first column and a comma before each later one;
		// the same separator goes into the values list, so each column pairs with exactly one
		// placeholder.
		char cFirstTime = ' ';

		// Example: with only idIngeGroupPi and codMedida modified, the text becomes INSERT INTO
		// CENOPE_INGE_GROUP_PI( "ID_INGE_GROUP_PI","COD_MEDIDA","OPTIMIST_LOCK") VALUES ( ?,?,?),
		// with names in double quotes.
		if (idIngeGroupPiModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_GROUP_PI");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedidaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MEDIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// Always set initial optimistic lock value to 1
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 44 is the length of the fixed text: 33 for the INSERT INTO prefix, 10 for ") VALUES ("
		// and 1 for the closing parenthesis. OPTIMIST_LOCK is appended outside the flag checks, so
		// the column list is never empty.
		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INGE_GROUP_PI(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Placeholders are bound in the same column order used to build the text, and iIndex
		// advances only for flagged columns; reordering either block would shift every later
		// value.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if(idIngeGroupPiModified)
			{
			   if (idIngeGroupPiNull)
					ps.setNull(iIndex, Types.NUMERIC);
			   else
					ps.setLong(iIndex, this.idIngeGroupPi);
			   iIndex++;
			}
			if(createDateModified)
			{
			   // Dates are bound as a Timestamp built from the millisecond value, so any time of
			   // day held in the Date is sent as well; null dates are bound as Types.DATE.
			   if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
			   else
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			   iIndex++;
			}
			if(updateDateModified)
			{
			   if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
			   else
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			   iIndex++;
			}
			if(updateProgramModified)
			{
			   if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
			   else
				   ps.setString(iIndex, this.updateProgram);
			   iIndex++;
			}
			if(updateUserModified)
			{
			   if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
			   else
				   ps.setString(iIndex, this.updateUser);
			   iIndex++;
			}
			if(idSecuencialElementosModified)
			{
			   if (idSecuencialElementosNull)
					ps.setNull(iIndex, Types.NUMERIC);
			   else
					ps.setLong(iIndex, this.idSecuencialElementos);
			   iIndex++;
			}
			if(codMedidaModified)
			{
			   if (codMedidaNull)
					ps.setNull(iIndex, Types.NUMERIC);
			   else
					ps.setLong(iIndex, this.codMedida);
			   iIndex++;
			}
			// The lock placeholder is always last and is bound to 1 whatever optimistLock held.
			// The object is set to 1 before execution, so if executeUpdate throws, it already
			// holds 1 and its modified flags stay set.
			ps.setLong(iIndex, 1L); // Initial value for optimistic lock
			setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Reached only when executeUpdate did not throw; the affected-row count is not checked, so
		// the method returns true whenever no exception occurs.
		resetModifiedFlags();
		return true;
	}

	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			// Binds all eight columns regardless of the modified flags, in SQL_INSERT_ALL's column
			// order, writing SQL NULL for columns flagged null.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idIngeGroupPiNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idIngeGroupPi);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateUser);
			iIndex++;
			if (idSecuencialElementosNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idSecuencialElementos);
			iIndex++;
			if (codMedidaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.codMedida);
			iIndex++;
			// OPTIMIST_LOCK is the eighth placeholder and always starts at 1, ignoring the current
			// optimistLock.
			ps.setLong(iIndex, 1L); // Initial value for optimistic lock
			setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		resetModifiedFlags();
		return true;
	}

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Construct the update statement
		StringBuffer strSet = new StringBuffer(149);
		char cFirstTime = ' ';
		// hasColumnToUpdate records whether any data column was flagged; the lock pair appended
		// below never counts on its own.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;

		if(idIngeGroupPiModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_GROUP_PI");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idSecuencialElementosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codMedidaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MEDIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// Always update the optimistic lock
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// With no flagged column nothing is executed: the method still returns true and leaves the
		// lock and flags untouched.
		if (hasColumnToUpdate) {
			// 77 is the length of the fixed text: 32 for the UPDATE ... SET prefix and 45 for the
			// WHERE clause.
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_INGE_GROUP_PI SET ");
			strSentence.append(strSet);
			// Example: with only codMedida modified and optimistLock 5, this yields UPDATE
			// CENOPE_INGE_GROUP_PI SET  COD_MEDIDA=?,OPTIMIST_LOCK=? WHERE ID_INGE_GROUP_PI=? AND
			// OPTIMIST_LOCK=?, bound to the new code, 6, the id and 5.
			strSentence.append(" WHERE ID_INGE_GROUP_PI=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idIngeGroupPiModified){
				    if(idIngeGroupPiNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idIngeGroupPi);
					iIndex++;
				}
				if(createDateModified){
				    if(createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					iIndex++;
				}
				if(updateDateModified){
				    if(updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					iIndex++;
				}
				if(updateProgramModified){
				    if(updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				if(updateUserModified){
				    if(updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if(idSecuencialElementosModified){
				    if(idSecuencialElementosNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idSecuencialElementos);
					iIndex++;
				}
				if(codMedidaModified){
				    if(codMedidaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.codMedida);
					iIndex++;
				}
				// Update optimistic lock, wrapping back to 1 after 99
				if (this.optimistLock < 99)
					lNextOptimistLock=this.optimistLock + 1L;
				else 
					lNextOptimistLock=1L;
				// Example: a lock of 5 is written as 6, and 99 or any larger value is written as
				// 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE binds the id and lock held in memory, so a row whose lock was advanced
				// elsewhere since loading matches nothing.
				psUpdate.setLong(iIndex, this.idIngeGroupPi);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				// Zero affected rows means no row has this id with this lock; the exception leaves
				// the in-memory lock and modified flags unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_GROUP_PI");
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The object takes the new lock only after a successful statement, keeping it equal to
			// the stored row for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Both values come from this object; a lock that no longer matches the stored row
			// makes executeUpdate return 0, and the method throws.
			ps.setLong(iIndex, this.idIngeGroupPi);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_GROUP_PI");
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// With the row gone, every column is flagged modified, so a later insert() of this object
		// writes all of them; insert resets the lock to 1 in any case.
		setModifiedFlags(); // Mark all fields as modified
		return true;
	}

	public static CenopeIngeGroupPi read(Connection _connection, long _idIngeGroupPi) throws SQLException
	{
		CenopeIngeGroupPi refCenopeIngeGroupPi = new CenopeIngeGroupPi();
		PreparedStatement ps = null;
		int iIndex = 1;
		ResultSet rs;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIngeGroupPi);
		iIndex++;

		rs = ps.executeQuery();
		// When no row has the id, the method returns null rather than throwing.
		if (rs.next()) {
			refCenopeIngeGroupPi.loadResultSet(rs);
		} else {
			refCenopeIngeGroupPi = null;
		}

		// Closing the statement also closes the ResultSet it produced, as JDBC requires.
		ps.close();
		return refCenopeIngeGroupPi;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each wasNull call must directly follow the read of its own column, because it reports
		// only on the most recent getter.
		idIngeGroupPi = _rs.getLong("ID_INGE_GROUP_PI");
		idIngeGroupPiNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE")!=null) {
			// The Date is rebuilt from its millisecond value, so this object holds its own
			// instance rather than the one returned by the driver.
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else {
			createDate = null;
		}
		// The last getDate call, in the condition or in the branch, was for CREATE_DATE either
		// way, so wasNull still refers to that column.
		createDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE")!=null) {
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		codMedida = _rs.getLong("COD_MEDIDA");
		codMedidaNull = _rs.wasNull();

		// Loading clears every modified flag, so an update() right after a read writes nothing
		// unless a setter is called first.
		resetModifiedFlags();
	}

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INGE_GROUP_PI ";
		// A null or blank _where or _sort is skipped; otherwise each is appended verbatim after
		// WHERE or ORDER BY, so it has to be valid SQL for this table.
		if (_where!=null && _where.trim().length()>0){
			query += "WHERE " + _where + " ";
		}
		if (_sort!=null && _sort.trim().length()>0){
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Every matching row is loaded before the statement is closed; with no match the Vector is
		// empty, not null.
		Vector myCenopeIngeGroupPies = new Vector();
		while(ls_rs.next())
		{
		   CenopeIngeGroupPi  myCenopeIngeGroupPi = new CenopeIngeGroupPi();
		   myCenopeIngeGroupPi.loadResultSet(ls_rs);
		   myCenopeIngeGroupPies.addElement(myCenopeIngeGroupPi);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeIngeGroupPies;
	}

	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INGE_GROUP_PI ";
		if (_where!=null && _where.trim().length()>0){
			query += "WHERE " + _where + " ";
		}
		if (_sort!=null && _sort.trim().length()>0){
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The statement is left open for the iterator, which closes it together with the ResultSet
		// in close(); the caller has to call close when done.
		ISQLIterator itCenopeIngeGroupPies = new CenopeIngeGroupPi.SQLIterator(ls_rs);
		return itCenopeIngeGroupPies;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_GROUP_PI ";
		if (_where!=null && _where.trim().length()>0){
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) yields exactly one row even when nothing matches, so the result of next() is
		// not checked; the count is then 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// _columnName is inserted into the SQL as given. When no row matches, SUM is NULL and
		// getDouble returns 0, so an empty match and a true zero sum both give 0.0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_GROUP_PI ";
		if (_where!=null && _where.trim().length()>0){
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

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_GROUP_PI ";
		if (_where!=null && _where.trim().length()>0){
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// An aggregate over no rows still returns one row whose value is NULL, which getObject
		// returns as null.
		if ( ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Convert to appropriate type if needed
			if (obj_result instanceof BigDecimal) {
				// BigDecimal results become Double and Timestamp results become java.sql.Date; any
				// other type is returned as the driver gave it.
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// _columnName is a raw SQL column name, and the result type depends on that column; see
		// functionByCriteria for the conversions.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException {
		// Draws the next value of sequence CENOPE_SEQ_INGE_GROUP_PI from the default generator,
		// passing the class name along, and stores it as the id, which also flags the id for the
		// next insert.
		this.setIdIngeGroupPi(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INGE_GROUP_PI", this.getClass().getName(), _connection));
	}

	public void newId() throws SQLException {
			// Borrows a connection from the shared Pool only for the sequence call and hands it
			// back in finally, even when the call throws.
			Pool refPool=Pool.getInstance();
			Connection conn=null;
			try {
				conn=refPool.getConnection();
				newId(conn);
			}finally {
				if (conn!=null)
					refPool.freeConnection(conn);
			}	
	}

	/**
	 * Wraps a live ResultSet and reads one row ahead; ne records whether a row is waiting to be
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs=_rs;
			// The first row is fetched here, so hasNext is accurate before any call to next; an
			// empty result makes hasNext false at once.
			ne=rs.next();
		}
		
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			// Builds an object from the current row and only then advances, so loadResultSet reads
			// the row that hasNext reported.
			if (hasNext()) {
				CenopeIngeGroupPi myCenopeIngeGroupPi = new CenopeIngeGroupPi();
				myCenopeIngeGroupPi.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIngeGroupPi;
			} else {
				throw new NoSuchElementException();
			}
		}
		
		@Override
		public void close() throws SQLException { 
			// The statement is taken from the ResultSet before it is closed, then closed as well,
			// releasing the Statement that searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
		
	}
}
