/*
 * Maps one row of the CENOPE_DELI_RETENES table to an object and back over JDBC. Each column is
 * held as a value plus a null flag and a modified flag. Setters raise the modified flag, insert
 * and update build their column lists only from modified columns, and the flags are cleared once a
 * statement succeeds. OPTIMIST_LOCK holds an optimistic-lock counter: insert writes 1, and update
 * and delete match the row on the id and the counter held in memory, throwing
 * GcgcCorruptedRegisterException when no row matches. Static read, search, count and aggregate
 * helpers build objects through loadResultSet, and newId draws a key from a named sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDeliRetenes {
	/**
	 * Lists all eleven columns in the fixed order that insertAll binds them. OPTIMIST_LOCK must
	 * stay last because insertAll binds it at the final index.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO " +
		"CENOPE_DELI_RETENES("+
		"ID_DELI_RETENES,"+
		"UPDATE_PROGRAM,"+
		"UPDATE_USER,"+
		"CREATE_DATE,"+
		"UPDATE_DATE,"+
		"ID_DELI_DESCARGOS,"+
		"ORDEN,"+
		"NOMBRE,"+
		"TELEFONO,"+
		"DATOS_ADICIONAES,"+
		"OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the lock counter match the values held in memory. A row
	 * changed elsewhere since it was read is left alone, and delete sees zero affected rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DELI_RETENES WHERE ID_DELI_RETENES=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_DELI_RETENES WHERE ID_DELI_RETENES=?";
	/**
	 * Each column is kept as three fields: the value, a flag saying the column is SQL NULL, and a
	 * flag saying it was set since the last load or write. Null flags start true and modified
	 * flags start false, so a fresh object writes only what the caller sets, plus the columns
	 * insert adds itself.
	 */
	private long idDeliRetenes;
	private boolean idDeliRetenesNull = true;
	private boolean idDeliRetenesModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idDeliDescargos;
	private boolean idDeliDescargosNull = true;
	private boolean idDeliDescargosModified = false;
	private long orden;
	private boolean ordenNull = true;
	private boolean ordenModified = false;
	private String nombre;
	private boolean nombreNull = true;
	private boolean nombreModified = false;
	private String telefono;
	private boolean telefonoNull = true;
	private boolean telefonoModified = false;
	private String datosAdicionaes;
	private boolean datosAdicionaesNull = true;
	private boolean datosAdicionaesModified = false;
	public CenopeDeliRetenes() {
	}

	public long getIdDeliRetenes() {
		return idDeliRetenes;
	}

	/**
	 * Any setter marks its column modified, so the next insert or update writes it even when the
	 * value is unchanged.
	 */
	public void setIdDeliRetenes(long _idDeliRetenes) {
		this.idDeliRetenes=_idDeliRetenes;
		this.idDeliRetenesModified=true;
		this.idDeliRetenesNull=false;
	}

	/**
	 * A long has no null value, so 0 is stored and the null flag alone decides that NULL is
	 * written.
	 */
	public void setNullIdDeliRetenes(){
		this.idDeliRetenes = 0;
		this.idDeliRetenesModified=true;
		this.idDeliRetenesNull=true;
	}

	/**
	 * Sums run over the column in the database, not over this object. The result is a double even
	 * for integer columns.
	 */
	public static double sumIdDeliRetenes(Connection _connection, final String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_DELI_RETENES");
	}

	public boolean isNullIdDeliRetenes() {
		return idDeliRetenesNull;
	}

	/**
	 * Returns "" both for a null field and for the literal text "null", so callers never get null.
	 * Use isNullUpdateProgram to tell a real NULL apart.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		} else {
			if (updateProgram.equals("null")) return "";
			else return updateProgram;
		}
	}

	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram=_updateProgram;
		this.updateProgramModified=true;
		// Passing null here behaves like setNullUpdateProgram: the column is marked modified and
		// written as NULL.
		this.updateProgramNull=(updateProgram==null);
	}

	public void setNullUpdateProgram(){
		this.updateProgram = null;
		this.updateProgramModified=true;
		this.updateProgramNull=true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		} else {
			if (updateUser.equals("null")) return "";
			else return updateUser;
		}
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser=_updateUser;
		this.updateUserModified=true;
		this.updateUserNull=(updateUser==null);
	}

	public void setNullUpdateUser(){
		this.updateUser = null;
		this.updateUserModified=true;
		this.updateUserNull=true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date _createDate) {
		this.createDate=_createDate;
		this.createDateModified=true;
		this.createDateNull=(createDate==null);
	}

	/**
	 * Stores the value exactly as setCreateDate does; neither create-date setter alters the value.
	 */
	public void setCreateDateExtended(Date _createDate) {
		this.createDate=_createDate;
		this.createDateModified=true;
		this.createDateNull=(createDate==null);
	}

	public void setNullCreateDate(){
		this.createDate = null;
		this.createDateModified=true;
		this.createDateNull=true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime before being stored,
		// while setUpdateDateExtended stores it as given. The null flag is computed from the
		// stored result.
		this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified=true;
		this.updateDateNull=(updateDate==null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate=_updateDate;
		this.updateDateModified=true;
		this.updateDateNull=(updateDate==null);
	}

	public void setNullUpdateDate(){
		this.updateDate = null;
		this.updateDateModified=true;
		this.updateDateNull=true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Insert, insertAll and update set this themselves after writing, so callers normally set it
	 * only to match a row read elsewhere.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock=_optimistLock;
		this.optimistLockModified=true;
		this.optimistLockNull=false;
	}

	public void setNullOptimistLock(){
		this.optimistLock = 0;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}

	public static double sumOptimistLock(Connection _connection, final String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdDeliDescargos() {
		return idDeliDescargos;
	}

	public void setIdDeliDescargos(long _idDeliDescargos) {
		this.idDeliDescargos=_idDeliDescargos;
		this.idDeliDescargosModified=true;
		this.idDeliDescargosNull=false;
	}

	public void setNullIdDeliDescargos(){
		this.idDeliDescargos = 0;
		this.idDeliDescargosModified=true;
		this.idDeliDescargosNull=true;
	}

	public static double sumIdDeliDescargos(Connection _connection, final String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_DELI_DESCARGOS");
	}

	public boolean isNullIdDeliDescargos() {
		return idDeliDescargosNull;
	}

	public long getOrden() {
		return orden;
	}

	public void setOrden(long _orden) {
		this.orden=_orden;
		this.ordenModified=true;
		this.ordenNull=false;
	}

	public void setNullOrden(){
		this.orden = 0;
		this.ordenModified=true;
		this.ordenNull=true;
	}

	public static double sumOrden(Connection _connection, final String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ORDEN");
	}

	public boolean isNullOrden() {
		return ordenNull;
	}

	public String getNombre() {
		if (nombre == null) {
			return "";
		} else {
			if (nombre.equals("null")) return "";
			else return nombre;
		}
	}

	public void setNombre(String _nombre) {
		this.nombre=_nombre;
		this.nombreModified=true;
		this.nombreNull=(nombre==null);
	}

	public void setNullNombre(){
		this.nombre = null;
		this.nombreModified=true;
		this.nombreNull=true;
	}

	public boolean isNullNombre() {
		return nombreNull;
	}

	public String getTelefono() {
		if (telefono == null) {
			return "";
		} else {
			if (telefono.equals("null")) return "";
			else return telefono;
		}
	}

	public void setTelefono(String _telefono) {
		this.telefono=_telefono;
		this.telefonoModified=true;
		this.telefonoNull=(telefono==null);
	}

	public void setNullTelefono(){
		this.telefono = null;
		this.telefonoModified=true;
		this.telefonoNull=true;
	}

	public boolean isNullTelefono() {
		return telefonoNull;
	}

	public String getDatosAdicionaes() {
		if (datosAdicionaes == null) {
			return "";
		} else {
			if (datosAdicionaes.equals("null")) return "";
			else return datosAdicionaes;
		}
	}

	public void setDatosAdicionaes(String _datosAdicionaes) {
		this.datosAdicionaes=_datosAdicionaes;
		this.datosAdicionaesModified=true;
		this.datosAdicionaesNull=(datosAdicionaes==null);
	}

	public void setNullDatosAdicionaes(){
		this.datosAdicionaes = null;
		this.datosAdicionaesModified=true;
		this.datosAdicionaesNull=true;
	}

	public boolean isNullDatosAdicionaes() {
		return datosAdicionaesNull;
	}

	/**
	 * Builds a new object column by column through the setters, so every column of the copy is
	 * marked modified and an insert of it writes all of them. String columns go through the
	 * getters, so a stored literal "null" becomes "" in the copy.
	 */
	public CenopeDeliRetenes copy() {
		CenopeDeliRetenes myCenopeDeliRetenes = new CenopeDeliRetenes();
		if (idDeliRetenesNull)
			myCenopeDeliRetenes.setNullIdDeliRetenes();
		else
			myCenopeDeliRetenes.setIdDeliRetenes(this.getIdDeliRetenes());
		if (updateProgramNull)
			myCenopeDeliRetenes.setNullUpdateProgram();
		else
			myCenopeDeliRetenes.setUpdateProgram(this.getUpdateProgram());
		if (updateUserNull)
			myCenopeDeliRetenes.setNullUpdateUser();
		else
			myCenopeDeliRetenes.setUpdateUser(this.getUpdateUser());
		if (createDateNull)
			myCenopeDeliRetenes.setNullCreateDate();
		else
			myCenopeDeliRetenes.setCreateDate(this.getCreateDate());
		// Uses the Extended setter so the copied update date is stored unchanged, rather than
		// passed through the helper that setUpdateDate applies.
		if (updateDateNull)
			myCenopeDeliRetenes.setNullUpdateDate();
		else
			myCenopeDeliRetenes.setUpdateDateExtended(this.getUpdateDate());
		if (optimistLockNull)
			myCenopeDeliRetenes.setNullOptimistLock();
		else
			myCenopeDeliRetenes.setOptimistLock(this.getOptimistLock());
		if (idDeliDescargosNull)
			myCenopeDeliRetenes.setNullIdDeliDescargos();
		else
			myCenopeDeliRetenes.setIdDeliDescargos(this.getIdDeliDescargos());
		if (ordenNull)
			myCenopeDeliRetenes.setNullOrden();
		else
			myCenopeDeliRetenes.setOrden(this.getOrden());
		if (nombreNull)
			myCenopeDeliRetenes.setNullNombre();
		else
			myCenopeDeliRetenes.setNombre(this.getNombre());
		if (telefonoNull)
			myCenopeDeliRetenes.setNullTelefono();
		else
			myCenopeDeliRetenes.setTelefono(this.getTelefono());
		if (datosAdicionaesNull)
			myCenopeDeliRetenes.setNullDatosAdicionaes();
		else
			myCenopeDeliRetenes.setDatosAdicionaes(this.getDatosAdicionaes());
		return myCenopeDeliRetenes;
	}
	/**
	 * Called after each successful insert, insertAll, update and load, so the next update writes
	 * only changes made after that point.
	 */
	protected void resetModifiedFlags()
	{
		this.idDeliRetenesModified=false;
		this.updateProgramModified=false;
		this.updateUserModified=false;
		this.createDateModified=false;
		this.updateDateModified=false;
		this.optimistLockModified=false;
		this.idDeliDescargosModified=false;
		this.ordenModified=false;
		this.nombreModified=false;
		this.telefonoModified=false;
		this.datosAdicionaesModified=false;
	}
	/**
	 * Used after delete, so a later insert of the same object writes every column.
	 */
	protected void setModifiedFlags()
	{
		this.idDeliRetenesModified=true;
		this.updateProgramModified=true;
		this.updateUserModified=true;
		this.createDateModified=true;
		this.updateDateModified=true;
		this.optimistLockModified=true;
		this.idDeliDescargosModified=true;
		this.ordenModified=true;
		this.nombreModified=true;
		this.telefonoModified=true;
		this.datosAdicionaesModified=true;
	}
	/**
	 * Inserts only the modified columns plus OPTIMIST_LOCK, which is always written as 1.
	 * cFirstTime starts as a space and becomes a comma after the first column, so commas fall only
	 * between items. Example: a new object with setOrden(3) and setNombre("a") gives the columns
	 * "CREATE_DATE","ORDEN","NOMBRE","OPTIMIST_LOCK" and the values ?,?,?,?. Returns true or
	 * throws.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(160);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime = ' ';
		int iIndex=1;
		// The create date is filled with the current time when the caller did not set one. The
		// setter marks it modified, so the block below includes it.
		if(!createDateModified) setCreateDate(new Date(System.currentTimeMillis()));
		if(idDeliRetenesModified) {
			strColumns.append(cFirstTime);
			// Column names are written here as quoted identifiers, while update and the fixed
			// statements use them unquoted.
			strColumns.append('"');
			strColumns.append("ID_DELI_RETENES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idDeliDescargosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DELI_DESCARGOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(ordenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ORDEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(nombreModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOMBRE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(telefonoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TELEFONO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(datosAdicionaesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DATOS_ADICIONAES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so the statement always has at least one
		// column even when nothing was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The capacity covers the fixed text around the two lists; it is only an initial size.
		StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DELI_RETENES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		try {
			// Parameters are bound in the same column order the lists were built in, and iIndex
			// advances only for included columns, so each ? receives its own column's value.
			ps = _connection.prepareStatement(strSentence.toString());
			if (idDeliRetenesModified) {
				if(idDeliRetenesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else  ps.setLong(iIndex, idDeliRetenes );
				iIndex++;
			}
			if (updateProgramModified) {
				if(updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else  ps.setString(iIndex, updateProgram );
				iIndex++;
			}
			if (updateUserModified) {
				if(updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else  ps.setString(iIndex, updateUser );
				iIndex++;
			}
			if (createDateModified) {
				if(createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
				else  ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()) );
				iIndex++;
			}
			if (updateDateModified) {
				if(updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
				else  ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()) );
				iIndex++;
			}
			if (idDeliDescargosModified) {
				if(idDeliDescargosNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else  ps.setLong(iIndex, idDeliDescargos );
				iIndex++;
			}
			if (ordenModified) {
				if(ordenNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else  ps.setLong(iIndex, orden );
				iIndex++;
			}
			if (nombreModified) {
				if(nombreNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else  ps.setString(iIndex, nombre );
				iIndex++;
			}
			if (telefonoModified) {
				if(telefonoNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else  ps.setString(iIndex, telefono );
				iIndex++;
			}
			if (datosAdicionaesModified) {
				if(datosAdicionaesNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else  ps.setString(iIndex, datosAdicionaes );
				iIndex++;
			}
			// The counter field is set to 1 before executing, so it holds 1 even if executeUpdate
			// then throws.
			ps.setLong(iIndex, 1 );
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally{
			// The statement is closed whether or not the insert failed. Flags are reset only after
			// success.
			if (ps!=null)	ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column through SQL_INSERT_ALL regardless of the modified flags, with NULL for
	 * each column whose null flag is set. Unlike insert, it does not fill in a create date, so an
	 * unset one goes in as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idDeliRetenesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,idDeliRetenes);
			iIndex++;
			if(updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,updateProgram);
			iIndex++;
			if(updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,updateUser);
			iIndex++;
			if(createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
			else ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			iIndex++;
			if(updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
			else ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			iIndex++;
			if(idDeliDescargosNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,idDeliDescargos);
			iIndex++;
			if(ordenNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,orden);
			iIndex++;
			if(nombreNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,nombre);
			iIndex++;
			if(telefonoNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,telefono);
			iIndex++;
			if(datosAdicionaesNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,datosAdicionaes);
			iIndex++;
			ps.setLong(iIndex, 1 );
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally{
			if (ps!=null)	ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes only the modified columns, matches the row on the key and lock counter held in
	 * memory, and advances the counter. When no column other than the lock is modified, nothing is
	 * sent and true is returned. Throws GcgcCorruptedRegisterException if no row matched, which
	 * happens when the row is gone or its counter differs from this object's.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(182);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1L;
		// A create date is set only when it is both unmodified and NULL, so a loaded non-null date
		// stays out of the SET list.
		if (!createDateModified && createDateNull) setCreateDate(new Date(System.currentTimeMillis()));
		if(idDeliRetenesModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DELI_RETENES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(idDeliDescargosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DELI_DESCARGOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(ordenModified) {
			strSet.append(cFirstTime);
			strSet.append("ORDEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(nombreModified) {
			strSet.append(cFirstTime);
			strSet.append("NOMBRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(telefonoModified) {
			strSet.append(cFirstTime);
			strSet.append("TELEFONO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(datosAdicionaesModified) {
			strSet.append(cFirstTime);
			strSet.append("DATOS_ADICIONAES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		// The lock column always ends the SET list but does not count toward hasColumnToUpdate.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(75 + strSet.length());
			strSentence.append("UPDATE CENOPE_DELI_RETENES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DELI_RETENES=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex=1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idDeliRetenesModified) {
					if(idDeliRetenesNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else  psUpdate.setLong(iIndex, idDeliRetenes );
					iIndex++;
				}
				if (updateProgramModified) {
					if(updateProgramNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else  psUpdate.setString(iIndex, updateProgram );
					iIndex++;
				}
				if (updateUserModified) {
					if(updateUserNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else  psUpdate.setString(iIndex, updateUser );
					iIndex++;
				}
				if (createDateModified) {
					if(createDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else  psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()) );
					iIndex++;
				}
				if (updateDateModified) {
					if(updateDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else  psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()) );
					iIndex++;
				}
				if (idDeliDescargosModified) {
					if(idDeliDescargosNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else  psUpdate.setLong(iIndex, idDeliDescargos );
					iIndex++;
				}
				if (ordenModified) {
					if(ordenNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else  psUpdate.setLong(iIndex, orden );
					iIndex++;
				}
				if (nombreModified) {
					if(nombreNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else  psUpdate.setString(iIndex, nombre );
					iIndex++;
				}
				if (telefonoModified) {
					if(telefonoNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else  psUpdate.setString(iIndex, telefono );
					iIndex++;
				}
				if (datosAdicionaesModified) {
					if(datosAdicionaesNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else  psUpdate.setString(iIndex, datosAdicionaes );
					iIndex++;
				}
				// The counter cycles through 1 to 99: 5 becomes 6, and 99 becomes 1. The old value
				// is still bound in the WHERE, so the match uses the value that was read.
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock+1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The two WHERE parameters follow the SET parameters: first the key, then the
				// current counter.
				psUpdate.setLong(iIndex, this.idDeliRetenes);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_RETENES");
			} finally {
				if (psUpdate!=null)	psUpdate.close();
			}
			// The new counter and the cleared flags are applied only after the row-count check has
			// passed, so a failed update leaves the object unchanged.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row that matches the key and the current counter; zero affected rows throws
	 * GcgcCorruptedRegisterException. The object keeps its values after deletion.
	 */
	public boolean delete (Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idDeliRetenes);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENOPE_DELI_RETENES");
		} finally {
			if (ps!=null)	ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the key, or null when no row has it. Only the first row is read.
	 */
	public static CenopeDeliRetenes read(
		Connection _connection,
		long _idDeliRetenes) throws SQLException {
		CenopeDeliRetenes refCenopeDeliRetenes=new CenopeDeliRetenes();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idDeliRetenes);
		iIndex++;
		rs=ps.executeQuery();
		if (rs.next())
			refCenopeDeliRetenes.loadResultSet(rs);
		else
			refCenopeDeliRetenes=null;
		// Closing the statement also closes its result set under JDBC.
		ps.close();
		return refCenopeDeliRetenes;
	}

	/**
	 * Reads the current row by column name and clears all modified flags, so a loaded object
	 * reflects the database and an update right after it writes nothing. The caller positions the
	 * cursor; this method does not call next.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idDeliRetenes=_rs.getLong("ID_DELI_RETENES");
		// wasNull must follow the getter for the same column, because it reports on the last value
		// read. A NULL number is stored as 0 with its flag set.
		idDeliRetenesNull=_rs.wasNull();
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		updateProgramNull=_rs.wasNull();
		updateUser=_rs.getString("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		// The date is read once for the check and again for the value. wasNull below refers to
		// whichever getDate call ran last, and both are on this column.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull=_rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		idDeliDescargos=_rs.getLong("ID_DELI_DESCARGOS");
		idDeliDescargosNull=_rs.wasNull();
		orden=_rs.getLong("ORDEN");
		ordenNull=_rs.wasNull();
		nombre=_rs.getString("NOMBRE");
		nombreNull=_rs.wasNull();
		telefono=_rs.getString("TELEFONO");
		telefonoNull=_rs.wasNull();
		datosAdicionaes=_rs.getString("DATOS_ADICIONAES");
		datosAdicionaesNull=_rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * The where and sort texts are pasted into the SQL as given, so they must be valid SQL
	 * fragments; a null or blank one drops its clause. Example: where "ORDEN > 2" with sort
	 * "ORDEN" gives SELECT * FROM CENOPE_DELI_RETENES WHERE ORDEN > 2 ORDER BY ORDEN. All rows are
	 * loaded into the Vector before it is returned.
	 */
	public static Vector search(
		Connection _connection,
		final String _where,
		final String _sort) throws SQLException {
		final String query = "SELECT * FROM CENOPE_DELI_RETENES " +
			((_where == null || _where.trim().length() == 0)?"":"WHERE " + _where + " ") +
			((_sort == null || _sort.trim().length() == 0)?"":" ORDER BY " + _sort + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDeliReteneses = new Vector();
		while(ls_rs.next()) {
			CenopeDeliRetenes myCenopeDeliRetenes = new CenopeDeliRetenes();
			myCenopeDeliRetenes.loadResultSet(ls_rs);
			myCenopeDeliReteneses.addElement(myCenopeDeliRetenes);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDeliReteneses;
	}

	/**
	 * Builds the same query as search but returns a lazy iterator over the open result set. The
	 * statement stays open until the caller closes the iterator.
	 */
	public static ISQLIterator searchIterator(
		Connection _connection,
		final String _where,
		final String _sort) throws SQLException {
		final String query = "SELECT * FROM CENOPE_DELI_RETENES " +
			((_where == null || _where.trim().length() == 0)?"":"WHERE " + _where + " ") +
			((_sort == null || _sort.trim().length() == 0)?"":" ORDER BY " + _sort + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDeliReteneses = new SQLIterator(ls_rs);
		return itCenopeDeliReteneses;
	}

	/**
	 * COUNT(*) always yields one row, so next is called without a check. An empty where counts the
	 * whole table.
	 */
	public static long countByCriteria(
		Connection _connection,
		final String _where) throws SQLException {
		final String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_RETENES " +
			((_where == null || _where.trim().length() == 0)?"":"WHERE " + _where + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * When no row matches, SUM is NULL and getDouble returns 0, so the result is 0.0. The column
	 * name is pasted into the SQL as given.
	 */
	private static double sumByCriteria(
		Connection _connection,
		final String _where,
		String _columnName) throws SQLException {
		final String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_RETENES " +
			((_where == null || _where.trim().length() == 0)?"":"WHERE " + _where + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Applies the named aggregate function to a column and normalizes the driver's type:
	 * BigDecimal becomes Double, Timestamp becomes java.sql.Date, and other types pass through.
	 * Null comes back when there is no row or the aggregate is NULL, as for MAX over no rows.
	 */
	private static Object functionByCriteria(
		Connection _connection,
		final String _where,
		String _columnName,
		String _function) throws SQLException {
		final String query = "SELECT "+ _function +"(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_RETENES " +
			((_where == null || _where.trim().length() == 0)?"":"WHERE " + _where + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Takes the column name from the caller, unlike the per-column sum helpers, and returns
	 * whatever type functionByCriteria produced.
	 */
	public static Object maxByCriteria(
		Connection _connection,
		final String _where,
		String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	public static Object minByCriteria(
		Connection _connection,
		final String _where,
		String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	 * Iterates one row ahead: ne records whether the cursor sits on a row that next has not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs=_rs;
			// Moving to the first row in the constructor lets hasNext answer without touching the
			// result set.
			ne=rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeDeliRetenes myCenopeDeliRetenes = new CenopeDeliRetenes();
				myCenopeDeliRetenes.loadResultSet(rs);
				// Advances only after loading, so the object is built from the row that hasNext
				// reported.
				ne=rs.next();
				return myCenopeDeliRetenes;
			} else {
				// Calling next after the last row throws instead of returning null.
				throw new NoSuchElementException ();
			}
		}
		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, because a closed result
			// set can no longer supply it. Closing both releases what searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	 * Assigns a fresh key from the sequence CENOPE_SEQ_DELI_RETENES using the caller's connection.
	 * The setter marks the key modified, so insert writes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdDeliRetenes(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DELI_RETENES",getClass().getName(),_connection));
	}

	/**
	 * Borrows a connection from the shared pool for the sequence call and returns it in finally,
	 * even when the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try{
			conn=refPool.getConnection();
			newId(conn);
		} finally {
			if (conn!=null) refPool.freeConnection(conn);
		}
	}

}
