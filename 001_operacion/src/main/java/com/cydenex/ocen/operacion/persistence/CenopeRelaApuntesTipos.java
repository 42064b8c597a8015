/*
 * Maps one row of table CENOPE_RELA_APUNTES_TIPOS to an object and runs its SQL over a
 * caller-supplied JDBC Connection. Each column is held as three fields: a value, a null flag and a
 * modified flag. The setters raise the modified flag, and insert and update use those flags to
 * build SQL that names only the changed columns. OPTIMIST_LOCK acts as a row version: insert sets
 * it to 1, update bumps it and checks the old value, and delete also checks it. Static helpers
 * read, search, count, sum or aggregate rows from caller-written WHERE and ORDER BY text, and
 * newId takes the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;

/** Persistence class for table CENOPE_RELA_APUNTES_TIPOS. */
@SuppressWarnings({"java:S1444", "java:S2209", "java:S3047", "java:S1659", "java:S115", "java:S1192"})
public class CenopeRelaApuntesTipos {

    // Full-row insert used by insertAll; its eight placeholders are bound in exactly this column
    // order, with OPTIMIST_LOCK last.
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_APUNTES_TIPOS(ID_RELA_APUNT_TIPO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_RELA_APUNTES,COD_RELA_TIPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    // Deletes only when both the key and the lock version match, so a row changed by someone else
    // since it was read is not removed.
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_APUNTES_TIPOS WHERE ID_RELA_APUNT_TIPO=? AND OPTIMIST_LOCK=?";
    // Fetches one row by primary key for read; all columns are loaded by name in loadResultSet.
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_APUNTES_TIPOS WHERE ID_RELA_APUNT_TIPO=?";

    // Every column uses the same trio of value, Null flag and Modified flag; the flags, not the
    // value, decide what insert and update write.
    private long idRelaApuntTipo;
    // A new object starts with every column null, and for numeric columns the value stays 0 while
    // null.
    private boolean idRelaApuntTipoNull = true;
    // Modified starts false, so a fresh object passed to insert writes only OPTIMIST_LOCK until
    // setters are called.
    private boolean idRelaApuntTipoModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private java.sql.Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private java.sql.Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    // Row version kept between 1 and 99: insert sets it to 1 and update advances it, wrapping from
    // 99 back to 1.
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idRelaApuntes;
    private boolean idRelaApuntesNull = true;
    private boolean idRelaApuntesModified = false;
    private String codRelaTipo;
    private boolean codRelaTipoNull = true;
    private boolean codRelaTipoModified = false;

    /** Getter for column idRelaApuntTipo */
    public long getIdRelaApuntTipo() {
        return idRelaApuntTipo;
    }

    /** Setter for column idRelaApuntTipo */
    public void setIdRelaApuntTipo(long _idRelaApuntTipo) {
        this.idRelaApuntTipo = _idRelaApuntTipo;
        // Any setter call, even with the current value, marks the column for the next insert or
        // update.
        this.idRelaApuntTipoModified = true;
        this.idRelaApuntTipoNull = false;
    }

    /** Setter for column idRelaApuntTipo to null */
    public void setNullIdRelaApuntTipo() {
        // Null numeric columns hold 0 so the getter never reports a stale number;
        // isNullIdRelaApuntTipo is the only way to tell 0 from null.
        this.idRelaApuntTipo = 0L;
        this.idRelaApuntTipoModified = true;
        this.idRelaApuntTipoNull = true;
    }

    /** Sum by criteria on column idRelaApuntTipo */
    public static double sumIdRelaApuntTipo(Connection _connection, String _where) throws SQLException {
        // Sums the key column over rows matching _where; see sumByCriteria for the empty-result
        // case.
        return sumByCriteria(_connection, _where, "ID_RELA_APUNT_TIPO");
    }

    /** Return true if column idRelaApuntTipo is null */
    public boolean isNullIdRelaApuntTipo() {
        return idRelaApuntTipoNull;
    }

    /** Getter for column updateProgram */
    public String getUpdateProgram() {
        // Both a Java null and the literal text "null" read back as "", so callers cannot tell
        // these apart through this getter; isNullUpdateProgram still reports the real null flag.
        if (this.updateProgram == null) return "";
        else if (this.updateProgram.equals("null")) return "";
        else return this.updateProgram;
    }

    /** Setter for column updateProgram */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        // The null flag follows the argument, so setUpdateProgram(null) behaves like
        // setNullUpdateProgram.
        this.updateProgramNull = (updateProgram == null);
    }

    /** Setter for column updateProgram to null */
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    /** Return true if column updateProgram is null */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /** Getter for column updateUser */
    public String getUpdateUser() {
        if (this.updateUser == null) return "";
        else if (this.updateUser.equals("null")) return "";
        else return this.updateUser;
    }

    /** Setter for column updateUser */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (updateUser == null);
    }

    /** Setter for column updateUser to null */
    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    /** Return true if column updateUser is null */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /** Getter for column createDate */
    public java.sql.Date getCreateDate() {
        return this.createDate;
    }

    /** Setter for column createDate */
    public void setCreateDate(java.sql.Date _createDate) {
        // The value is passed through SQLLanguageHelper.simpleDateWithoutTime before storing,
        // unlike setCreateDateExtended, which keeps it as given.
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (createDate == null);
    }

    /** Setter for column createDate, extended mode */
    public void setCreateDateExtended(java.sql.Date _createDate) {
        // Stores the date unchanged; copy uses this variant so the copied value matches the source
        // exactly.
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (createDate == null);
    }

    /** Setter for column createDate to null */
    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    /** Return true if column createDate is null */
    public boolean isNullCreateDate() {
        return createDateNull;
    }

    /** Getter for column updateDate */
    public java.sql.Date getUpdateDate() {
        return this.updateDate;
    }

    /** Setter for column updateDate */
    public void setUpdateDate(java.sql.Date _updateDate) {
        // Same helper pass as setCreateDate; use setUpdateDateExtended to keep the date unchanged.
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (updateDate == null);
    }

    /** Setter for column updateDate, extended mode */
    public void setUpdateDateExtended(java.sql.Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = (updateDate == null);
    }

    /** Setter for column updateDate to null */
    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    /** Return true if column updateDate is null */
    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    /** Getter for column optimistLock */
    public long getOptimistLock() {
        return optimistLock;
    }

    /** Setter for column optimistLock */
    public void setOptimistLock(long _optimistLock) {
        // Besides caller use, insert, insertAll and update call this to keep the in-memory version
        // equal to what was written.
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /** Setter for column optimistLock to null */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /** Sum by criteria on column optimistLock */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /** Return true if column optimistLock is null */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /** Getter for column idRelaApuntes */
    public long getIdRelaApuntes() {
        return idRelaApuntes;
    }

    /** Setter for column idRelaApuntes */
    public void setIdRelaApuntes(long _idRelaApuntes) {
        this.idRelaApuntes = _idRelaApuntes;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = false;
    }

    /** Setter for column idRelaApuntes to null */
    public void setNullIdRelaApuntes() {
        this.idRelaApuntes = 0L;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = true;
    }

    /** Sum by criteria on column idRelaApuntes */
    public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
    }

    /** Return true if column idRelaApuntes is null */
    public boolean isNullIdRelaApuntes() {
        return idRelaApuntesNull;
    }

    /** Getter for column codRelaTipo */
    public String getCodRelaTipo() {
        // Like the other string getters, null and the literal "null" both come back as "".
        if (this.codRelaTipo == null) return "";
        else if (this.codRelaTipo.equals("null")) return "";
        else return this.codRelaTipo;
    }

    /** Setter for column codRelaTipo */
    public void setCodRelaTipo(String _codRelaTipo) {
        this.codRelaTipo = _codRelaTipo;
        this.codRelaTipoModified = true;
        this.codRelaTipoNull = (codRelaTipo == null);
    }

    /** Setter for column codRelaTipo to null */
    public void setNullCodRelaTipo() {
        this.codRelaTipo = null;
        this.codRelaTipoModified = true;
        this.codRelaTipoNull = true;
    }

    /** Return true if column codRelaTipo is null */
    public boolean isNullCodRelaTipo() {
        return codRelaTipoNull;
    }

    /** Standard copy method. */
    public CenopeRelaApuntesTipos copy() {
        // Every column of the copy is set through a setter, so all its Modified flags end up true
        // and an insert of the copy writes every column.
        CenopeRelaApuntesTipos newObj  = new CenopeRelaApuntesTipos();
        if (this.idRelaApuntTipoNull) newObj.setNullIdRelaApuntTipo();
        else newObj.setIdRelaApuntTipo(getIdRelaApuntTipo());
        if (this.updateProgramNull) newObj.setNullUpdateProgram();
        else newObj.setUpdateProgram(getUpdateProgram());
        if (this.updateUserNull) newObj.setNullUpdateUser();
        else newObj.setUpdateUser(getUpdateUser());
        if (this.createDateNull) newObj.setNullCreateDate();
        else newObj.setCreateDateExtended(getCreateDate());
        if (this.updateDateNull) newObj.setNullUpdateDate();
        else newObj.setUpdateDateExtended(getUpdateDate());
        if (this.optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(getOptimistLock());
        if (this.idRelaApuntesNull) newObj.setNullIdRelaApuntes();
        else newObj.setIdRelaApuntes(getIdRelaApuntes());
        if (this.codRelaTipoNull) newObj.setNullCodRelaTipo();
        else newObj.setCodRelaTipo(getCodRelaTipo());
        return newObj;
    }

    /** Reset all modification flags. */
    protected void resetModifiedFlags() {
        // Called after a successful write or a load, so the object then counts as in step with the
        // row and a following update without setter calls sends no SQL.
        this.idRelaApuntTipoModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.optimistLockModified = false;
        this.idRelaApuntesModified = false;
        this.codRelaTipoModified = false;
    }

    /** Set all modification flags. */
    protected void setModifiedFlags() {
        // Used after delete so that inserting the same object again writes every column.
        this.idRelaApuntTipoModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.optimistLockModified = true;
        this.idRelaApuntesModified = true;
        this.codRelaTipoModified = true;
    }

    /** Standard write to DB method. Only modified values are written to DB. */
    public boolean insert(Connection _connection) throws SQLException {
        // Builds the column list and the matching "?" list side by side from the Modified flags;
        // unmodified columns are left out of the INSERT and get whatever the database supplies.
        StringBuffer strColumns = new StringBuffer(130);
        StringBuffer strValues = new StringBuffer(24);
        // Separator before each entry: a space for the first, a comma afterwards. With only
        // ID_RELA_APUNT_TIPO and COD_RELA_TIPO modified, the columns become '
        // "ID_RELA_APUNT_TIPO","COD_RELA_TIPO","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime=' ';
        if (idRelaApuntTipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_RELA_APUNT_TIPO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("UPDATE_USER").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("CREATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("UPDATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idRelaApuntesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_RELA_APUNTES").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codRelaTipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("COD_RELA_TIPO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is added whatever its flags say, so the INSERT always has at least one
        // column.
        strColumns.append(cFirstTime);
        strColumns.append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(49+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_APUNTES_TIPOS(").append(strColumns).append(") VALUES (");
        strSentence.append(strValues).append(")");
        PreparedStatement ps = null;
        // Parameters are bound in the same flag-checked order used to build the column list;
        // changing one sequence without the other would shift every value into the wrong column.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idRelaApuntTipoModified) {
                if (idRelaApuntTipoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else ps.setLong(iIndex, this.idRelaApuntTipo);
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, this.updateProgram);
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, this.updateUser);
                iIndex++;
            }
            if (createDateModified) {
                if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                iIndex++;
            }
            if (updateDateModified) {
                if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                iIndex++;
            }
            if (idRelaApuntesModified) {
                if (idRelaApuntesNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else ps.setLong(iIndex, this.idRelaApuntes);
                iIndex++;
            }
            if (codRelaTipoModified) {
                if (codRelaTipoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, this.codRelaTipo);
                iIndex++;
            }
            // The new row always starts at version 1, whatever value the object held, and the
            // object is updated to match before executing.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        // Reached only when executeUpdate did not throw; on failure the flags stay set, so the
        // same object can be retried.
        resetModifiedFlags();
        return true;
    }

    /** QUICK write to DB method. All columns are written to DB. */
    public boolean insertAll(Connection _connection) throws SQLException {
        // Ignores the Modified flags and writes all eight columns, sending SQL NULL for columns
        // whose null flag is set.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idRelaApuntTipoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.idRelaApuntTipo);
            iIndex++;
            if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, this.updateProgram);
            iIndex++;
            if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, this.updateUser);
            iIndex++;
            if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
            iIndex++;
            if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
            iIndex++;
            if (idRelaApuntesNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.idRelaApuntes);
            iIndex++;
            if (codRelaTipoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, this.codRelaTipo);
            iIndex++;
            // As in insert, the version is forced to 1 for the new row.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /** Standard update DB method. Only modified attributes are updated in DB. */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Builds a SET list of the modified columns plus the next lock value, filtered by the
        // current key and the current lock value.
        StringBuffer strSet = new StringBuffer(146);
        char cFirstTime=' ';
        boolean hasColumnToUpdate = false;
        // Default only; the real next version is computed just before binding.
        long lNextOptimistLock = 1L;
        if (idRelaApuntTipoModified) {
            strSet.append(cFirstTime).append("ID_RELA_APUNT_TIPO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified) {
            strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idRelaApuntesModified) {
            strSet.append(cFirstTime).append("ID_RELA_APUNTES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codRelaTipoModified) {
            strSet.append(cFirstTime).append("COD_RELA_TIPO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always in the SET list, but the statement runs only when at least one
        // real column was modified.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        // With no modified columns, no SQL is sent, the lock is left as is, and the method still
        // returns true.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(84+strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_APUNTES_TIPOS SET ").append(strSet);
            strSentence.append(" WHERE ID_RELA_APUNT_TIPO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idRelaApuntTipoModified) {
                    if (idRelaApuntTipoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else  psUpdate.setLong(iIndex, this.idRelaApuntTipo);
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else  psUpdate.setString(iIndex, this.updateProgram);
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else  psUpdate.setString(iIndex, this.updateUser);
                    iIndex++;
                }
                if (createDateModified) {
                    if (createDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else  psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                    iIndex++;
                }
                if (updateDateModified) {
                    if (updateDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else  psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                    iIndex++;
                }
                if (idRelaApuntesModified) {
                    if (idRelaApuntesNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else  psUpdate.setLong(iIndex, this.idRelaApuntes);
                    iIndex++;
                }
                if (codRelaTipoModified) {
                    if (codRelaTipoNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else  psUpdate.setString(iIndex, this.codRelaTipo);
                    iIndex++;
                }
                // Next version with wrap-around: 5 becomes 6, 98 becomes 99, and 99 (or anything
                // larger) becomes 1.
                if (this.optimistLock < 99L) lNextOptimistLock = this.optimistLock + 1;
                else lNextOptimistLock = 1L;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key filter uses the in-memory value; if setIdRelaApuntTipo was called, this
                // is the new key, the same one bound in the SET list.
                psUpdate.setLong(iIndex, idRelaApuntTipo);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means no row has this key with this version, because it was changed or
                // deleted since it was read; the exception leaves the object's version and flags
                // unchanged.
                if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES_TIPOS");
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // The object takes the new version only after the row was updated, so the next update
            // filters on the value now stored.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /** Standard delete from DB method. */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Uses the object's key and version; a version that no longer matches the row makes the
        // delete affect nothing and throw.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idRelaApuntTipo);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            // The same exception and message as update is used when no row matched.
            if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES_TIPOS");
        } finally {
            if (ps != null) ps.close();
        }
        // The object keeps its values, and with every flag raised a later insert would write them
        // all back.
        setModifiedFlags();
        return true;
    }

    /** Standard read from DB method. */
    public static CenopeRelaApuntesTipos read(Connection _connection, long _idRelaApuntTipo)
                                                           throws SQLException {
        // Returns a loaded object, or null when no row has the given key.
        CenopeRelaApuntesTipos refCenopeRelaApuntesTipos = new CenopeRelaApuntesTipos();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelaApuntTipo);
        iIndex++;
        rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeRelaApuntesTipos.loadResultSet(rs);
        } else {
            // A missing row is reported by a null return rather than an exception.
            refCenopeRelaApuntesTipos = null;
        }
        ps.close();
        return refCenopeRelaApuntesTipos;
    }

    /** Load property values from result set. */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // Each value is read and then checked with wasNull, which always refers to the column
        // fetched just before it; this order matters for the null flags.
        this.idRelaApuntTipo = _rs.getLong("ID_RELA_APUNT_TIPO");
        this.idRelaApuntTipoNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        // The date is fetched twice; the second fetch is the last read before wasNull, so the null
        // flag reflects CREATE_DATE.
        if (_rs.getDate("CREATE_DATE")!=null) this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        else this.createDate=null;
        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE")!=null) this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        else this.updateDate=null;
        this.updateDateNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
        this.idRelaApuntesNull = _rs.wasNull();
        this.codRelaTipo = _rs.getString("COD_RELA_TIPO");
        this.codRelaTipoNull = _rs.wasNull();
        // A freshly loaded object has no pending changes, so update writes nothing until setters
        // are called.
        resetModifiedFlags();
    }

    /** Search for a subset of CENOPE_RELA_APUNTES_TIPOS table. */
    public static java.util.Vector search(Connection _connection, String _where, String _sort)
                                                           throws SQLException {
        // _where is a SQL condition without the WHERE keyword and _sort is an ORDER BY list
        // without the keywords; both are inserted into the query text as given, and null or blank
        // values are skipped.
        String query = "SELECT * FROM CENOPE_RELA_APUNTES_TIPOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Each element is a CenopeRelaApuntesTipos built with loadResultSet; no matches gives an
        // empty Vector, not null.
        java.util.Vector myCenopeRelaApuntesTiposes =new java.util.Vector();
        while (ls_rs.next()) {
          CenopeRelaApuntesTipos myCenopeRelaApuntesTipos = new CenopeRelaApuntesTipos();
          myCenopeRelaApuntesTipos.loadResultSet(ls_rs);
          myCenopeRelaApuntesTiposes.addElement(myCenopeRelaApuntesTipos);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaApuntesTiposes;
    }

    /** Search iterator for a subset of CENOPE_RELA_APUNTES_TIPOS table. */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
                                throws SQLException {
        // Builds the same query as search but returns rows lazily instead of loading them all into
        // memory.
        String query = "SELECT * FROM CENOPE_RELA_APUNTES_TIPOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The Statement and ResultSet stay open inside the iterator; the caller must call its
        // close method, which closes both.
        ISQLIterator itCenopeRelaApuntesTiposes = new SQLIterator(ls_rs);
        return itCenopeRelaApuntesTiposes;
    }

    /** Record count by query in CENOPE_RELA_APUNTES_TIPOS table. */
    public static long countByCriteria(Connection _connection, String _where)
                                                           throws SQLException {
        // COUNT(*) yields one row even when nothing matches, so the single next call below always
        // finds a row and the result is 0 for no matches.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_APUNTES_TIPOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /** Sum of values for a column by criteria. */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
                                                           throws SQLException {
        // _columnName is placed directly inside SUM(...) in the query text; the public sum helpers
        // pass fixed column names only.
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_RELA_APUNTES_TIPOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // getDouble returns 0 when SUM is SQL NULL, so no matching rows or only null values both
        // give 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /** Basic function for all calculations of values for a column by criteria. */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
        String _function) throws SQLException {
        // Shared by max and min: _function and _columnName are inserted into the query text, and
        // the result column is aliased CALCULATION.
        String query = "SELECT " +_function+"("+_columnName+") AS CALCULATION FROM CENOPE_RELA_APUNTES_TIPOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // If no row comes back the result stays null; an aggregate over no rows gives a row
        // holding NULL, which getObject also returns as null.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double and Timestamps become java.sql.Date; any other type
            // is returned as the driver gives it.
            if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /** Returns the maximum value for a column by criteria. */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
                                                           throws SQLException {
        // Result type depends on the column: numbers arrive as Double, dates as java.sql.Date, and
        // null when nothing matches.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /** Returns the minimum value for a column by criteria. */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
                                                           throws SQLException {
        // Same conversions and null handling as maxByCriteria, using MIN.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /** Method to get a new unique id. */
    public void newId(Connection _connection) throws SQLException {
        // Takes the next value of sequence CENOPE_SEQ_RELA_APUNTES_TIPOS through the default
        // generator and stores it through the setter, so the key is marked modified for insert.
        setIdRelaApuntTipo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_APUNTES_TIPOS",getClass().getName(),_connection));
    }

    /** Method to get a new unique id. */
    public void newId() throws SQLException {
        // Borrows a connection from the shared Pool only for the sequence call and returns it in
        // the finally block, even when newId throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try{
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn) ;
        }
    }

    /** Iterator over search results. */
    protected static class SQLIterator implements ISQLIterator {
        /**
         * The cursor belongs to this iterator and is closed, with its Statement, in close.
         */
        ResultSet rs;
        /**
         * True while the cursor is on a row not yet returned; it is set one step ahead so hasNext
         * never moves the cursor.
         */
        boolean ne;

        /**
         * Moves to the first row at once, so an empty result makes hasNext false right away.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * With two rows: the constructor sets ne true, the first next returns row 1, the second
         * returns row 2 and sets ne false, and a third call throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeRelaApuntesTipos myCenopeRelaApuntesTipos = new CenopeRelaApuntesTipos();
                myCenopeRelaApuntesTipos.loadResultSet(this.rs);
                // The cursor moves only after the current row is copied into the new object,
                // because loadResultSet reads from the current position.
                ne = rs.next();
                return myCenopeRelaApuntesTipos;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * The Statement is taken from the ResultSet before closing it, so both made by
         * searchIterator are released here.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
