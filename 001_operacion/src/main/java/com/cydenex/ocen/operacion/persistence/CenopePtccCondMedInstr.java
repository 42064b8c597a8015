/*
 * Maps one row of table CENOPE_PTCC_COND_MED_INSTR to an object with eight columns, each held as a
 * value plus a null flag and a modified flag. Setters mark a column as modified, and insert and
 * update build their SQL from the modified columns only; a successful write or a load clears the
 * flags again. OPTIMIST_LOCK works as a row version: both insert paths write 1, update writes the
 * next value and matches the old one, and delete matches it too. An object must therefore carry
 * the version read from the database before update or delete. Static helpers run whole-table
 * queries (search, iterator, count, sum, max, min) with WHERE and ORDER BY text given by the
 * caller, and newId takes the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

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

public class CenopePtccCondMedInstr {
    /**
     * Used by insertAll; its column order fixes the order in which insertAll binds its eight
     * parameters, with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_COND_MED_INSTR(ID_COND_INSTR,CREATE_DATE,UPDATE_DATE,COD_USUARIO_ACT,UPDATE_PROGRAM,ID_COND_MEDIOS,ID_DOCUM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

    /**
     * Matches both the key and the version, so a row whose version has changed since it was read
     * is not deleted and the call reports zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_COND_MED_INSTR WHERE ID_COND_INSTR=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_COND_MED_INSTR WHERE ID_COND_INSTR=?";

    /**
     * Primary key value; update and delete put the current value of this field in their WHERE
     * clause.
     */
    private long idCondInstr;

    /**
     * Every column starts as null; for long columns the value field stays 0 while this flag is
     * true.
     */
    private boolean idCondInstrNull = true;

    /**
     * Decides whether ID_COND_INSTR is named in the statements that insert and update build; each
     * setter and null-setter turns it on.
     */
    private boolean idCondInstrModified = false;

    private Date createDate;

    private boolean createDateNull = true;

    private boolean createDateModified = false;

    private Date updateDate;

    private boolean updateDateNull = true;

    private boolean updateDateModified = false;

    private String codUsuarioAct;

    private boolean codUsuarioActNull = true;

    private boolean codUsuarioActModified = false;

    /**
     * Row version. Insert and update always write this column, so its modified flag is never
     * consulted when building SQL.
     */
    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    private String updateProgram;

    private boolean updateProgramNull = true;

    private boolean updateProgramModified = false;

    private long idCondMedios;

    private boolean idCondMediosNull = true;

    private boolean idCondMediosModified = false;

    private long idDocum;

    private boolean idDocumNull = true;

    private boolean idDocumModified = false;


    /**
     * A new object has every column null and unmodified, so insert on it would write only
     * OPTIMIST_LOCK.
     */
    public CenopePtccCondMedInstr() {
        super();
    }

    public long getIdCondInstr() {
        return idCondInstr;
    }

    public void setIdCondInstr(long _idCondInstr) {
        this.idCondInstr = _idCondInstr;
        idCondInstrModified = true;
        idCondInstrNull = false;
    }

    /**
     * Stores 0 as well as raising the null flag, so getIdCondInstr returns 0 for a null key;
     * callers must ask isNullIdCondInstr to tell the two apart.
     */
    public void setNullIdCondInstr() {
        this.idCondInstr = 0L;
        idCondInstrModified = true;
        idCondInstrNull = true;
    }

    /**
     * Delegates to sumByCriteria; the result is a double even though the column is read as long,
     * and an empty match gives 0 because getDouble turns SQL NULL into 0.
     */
    public static double sumIdCondInstr(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_COND_INSTR");
    }

    public boolean isNullIdCondInstr() {
        return idCondInstrNull;
    }

    public java.sql.Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(java.sql.Date _createDate) {
        // The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
        // while setCreateDateExtended stores it unchanged; in both cases the null flag follows the
        // stored result.
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (this.createDate == null);
    }

    public void setCreateDateExtended(java.sql.Date _createDate) {
        this.createDate = _createDate;
        createDateModified = true;
        createDateNull = (this.createDate == null);
    }

    public void setNullCreateDate() {
        this.createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return createDateNull;
    }

    public java.sql.Date getUpdateDate() {
        return updateDate;
    }

    /**
     * Same handling as setCreateDate: helper-normalised value, null flag taken from what is
     * stored.
     */
    public void setUpdateDate(java.sql.Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (this.updateDate == null);
    }

    public void setUpdateDateExtended(java.sql.Date _updateDate) {
        this.updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (this.updateDate == null);
    }

    public void setNullUpdateDate() {
        this.updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    /**
     * Returns an empty string both for a Java null and for the literal text "null", so an empty
     * result does not show which case held; isNullCodUsuarioAct reports the flag.
     */
    public String getCodUsuarioAct() {
        if (this.codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    /**
     * A null argument is accepted and raises the null flag, so it behaves like
     * setNullCodUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (this.codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Normally set by loadResultSet, insert and update; setting it by hand changes the version
     * that update and delete match against.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Same mapping as getCodUsuarioAct: null and the text "null" both come back as "".
     */
    public String getUpdateProgram() {
        if (this.updateProgram == null) {
            return "";
        }
        if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (this.updateProgram == null);
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    public long getIdCondMedios() {
        return idCondMedios;
    }

    public void setIdCondMedios(long _idCondMedios) {
        this.idCondMedios = _idCondMedios;
        idCondMediosModified = true;
        idCondMediosNull = false;
    }

    public void setNullIdCondMedios() {
        this.idCondMedios = 0L;
        idCondMediosModified = true;
        idCondMediosNull = true;
    }

    public static double sumIdCondMedios(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_COND_MEDIOS");
    }

    public boolean isNullIdCondMedios() {
        return idCondMediosNull;
    }

    public long getIdDocum() {
        return idDocum;
    }

    /**
     * Marks ID_DOCUM as modified and not null; the value is written as a long by every write path.
     */
    public void setIdDocum(long _idDocum) {
        this.idDocum = _idDocum;
        idDocumModified = true;
        idDocumNull = false;
    }

    public void setNullIdDocum() {
        this.idDocum = 0L;
        idDocumModified = true;
        idDocumNull = true;
    }

    public static double sumIdDocum(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DOCUM");
    }

    public boolean isNullIdDocum() {
        return idDocumNull;
    }


    /**
     * Builds the copy through the public setters, so every column of the copy ends up marked
     * modified, null or not, and a later insert on it writes all columns. Dates go through the
     * Extended setters, so the copy holds the same Date instances unchanged.
     */
    public CenopePtccCondMedInstr copy() {
        CenopePtccCondMedInstr newObj = new CenopePtccCondMedInstr();
        if (idCondInstrNull) {
            newObj.setNullIdCondInstr();
        } else {
            newObj.setIdCondInstr(this.getIdCondInstr());
        }
        if (createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(this.getCreateDate());
        }
        if (updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if (idCondMediosNull) {
            newObj.setNullIdCondMedios();
        } else {
            newObj.setIdCondMedios(this.getIdCondMedios());
        }
        if (idDocumNull) {
            newObj.setNullIdDocum();
        } else {
            newObj.setIdDocum(this.getIdDocum());
        }
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet, so an
     * object that was just loaded or saved counts as unchanged.
     */
    protected void resetModifiedFlags() {
        idCondInstrModified = false;
        createDateModified = false;
        updateDateModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        updateProgramModified = false;
        idCondMediosModified = false;
        idDocumModified = false;
    }

    /**
     * Used after delete: with every flag on, a following insert writes all columns and recreates
     * the row as it was held in memory.
     */
    protected void setModifiedFlags() {
        idCondInstrModified = true;
        createDateModified = true;
        updateDateModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        updateProgramModified = true;
        idCondMediosModified = true;
        idDocumModified = true;
    }

    /**
     * Builds the column list and the placeholder list in parallel from the modified flags.
     * cFirstTime is a space before the first entry and a comma after it. For example, if only the
     * key and ID_DOCUM were set, the columns become "ID_COND_INSTR","ID_DOCUM","OPTIMIST_LOCK" and
     * the values ?,?,? with three parameters bound.
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
        // Capacities are only initial sizes; the buffers grow if needed.
        StringBuffer strColumns = new StringBuffer(123);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = ' ';
        if (idCondInstrModified) {
            // Column names are double-quoted, so the database sees them with exactly this case.
            strColumns.append(cFirstTime).append('"').append("ID_COND_INSTR").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idCondMediosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_COND_MEDIOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idDocumModified) {
            strColumns.append(cFirstTime).append('"').append("ID_DOCUM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended last and without a flag check, so the statement always
        // has at least one column even when nothing was modified.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_COND_MED_INSTR(");
        strSentence.append(strColumns).append(") VALUES (");
        strSentence.append(strValues).append(")");
        PreparedStatement ps = null;
        // Parameters are bound in the same order and under the same flags as the column pass
        // above; adding or reordering a column in one pass and not the other shifts every later
        // parameter.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idCondInstrModified) {
                if (idCondInstrNull) {
                    // A modified column whose null flag is set is written as SQL NULL, not as the
                    // 0 held in the field.
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCondInstr);
                }
                iIndex++;
            }
            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // The date is widened to a Timestamp from its millisecond value, so any time
                    // part in the Date reaches the column.
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                }
                iIndex++;
            }
            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            if (idCondMediosModified) {
                if (idCondMediosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCondMedios);
                }
                iIndex++;
            }
            if (idDocumModified) {
                if (idDocumNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idDocum);
                }
                iIndex++;
            }
            // A new row always starts at version 1, whatever optimistLock held before.
            ps.setLong(iIndex, 1);
            // The in-memory version is set before executeUpdate, so it already reads 1 even if the
            // insert then throws.
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Flags are cleared only after executeUpdate returns; on an exception they stay set, and a
        // retry writes the same columns. The method returns true on success, and failures surface
        // as exceptions.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all eight columns regardless of the modified flags; null columns become SQL NULL.
     * Binding follows the SQL_INSERT_ALL order, where UPDATE_PROGRAM comes before ID_COND_MEDIOS
     * and the version is last.
     */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idCondInstrNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCondInstr);
            }
            iIndex++;
            if (createDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            }
            iIndex++;
            if (updateDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if (idCondMediosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCondMedios);
            }
            iIndex++;
            if (idDocumNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDocum);
            }
            iIndex++;
            // Same as insert: the stored version starts at 1.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds a SET list from the modified columns and always adds OPTIMIST_LOCK. hasColumnToUpdate
     * records whether any real column was modified; if none was, no statement runs, the flags are
     * left as they are, and the method still returns true.
     */
    public boolean update(java.sql.Connection _connection) throws java.sql.SQLException,
                                                                  isf.persistence.GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(139);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Placeholder value; the real next version is worked out below from optimistLock.
        long lNextOptimistLock = 1;
        if (idCondInstrModified) {
            strSet.append(cFirstTime).append("ID_COND_INSTR").append("=?");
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
        if (codUsuarioActModified) {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idCondMediosModified) {
            strSet.append(cFirstTime).append("ID_COND_MEDIOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDocumModified) {
            strSet.append(cFirstTime).append("ID_DOCUM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The version is always part of the SET list, but it counts as a change only together with
        // at least one other column.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(80 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_COND_MED_INSTR SET ").append(strSet);
            // The WHERE clause adds two parameters after the SET parameters: the key, then the
            // version the object currently holds.
            strSentence.append(" WHERE ID_COND_INSTR=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idCondInstrModified) {
                    if (idCondInstrNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idCondInstr);
                    }
                    iIndex++;
                }
                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }
                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    }
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if (idCondMediosModified) {
                    if (idCondMediosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idCondMedios);
                    }
                    iIndex++;
                }
                if (idDocumModified) {
                    if (idDocumNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idDocum);
                    }
                    iIndex++;
                }
                // The version counts from 1 to 99 and then wraps. For example 5 becomes 6, 98
                // becomes 99, and 99 becomes 1.
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key and the old version fill the WHERE placeholders; the new version was
                // bound just before them in the SET list.
                psUpdate.setLong(iIndex, idCondInstr);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key with this version, either because it was
                // deleted or because another writer advanced the version; this is reported as
                // GcgcCorruptedRegisterException instead of a silent no-op.
                if (psUpdate.executeUpdate() == 0) {
                    throw new isf.persistence.GcgcCorruptedRegisterException(
                            "No rows updated in table CENOPE_PTCC_COND_MED_INSTR");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The new version is stored only after the row was written, so the object can be
            // updated again without rereading it.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Needs the key and the version read with the row; zero affected rows raises
     * GcgcCorruptedRegisterException in the same way update does.
     */
    public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException,
                                                                  isf.persistence.GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idCondInstr);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_COND_MED_INSTR");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // After the row is gone every column is marked modified, so the object can be inserted
        // again with all its values.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the given key; otherwise returns an object loaded from the row
     * with all modified flags clear.
     */
    public static CenopePtccCondMedInstr read(java.sql.Connection _connection,
                                              long _idCondInstr) throws java.sql.SQLException {
        CenopePtccCondMedInstr refCenopePtccCondMedInstr = new CenopePtccCondMedInstr();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idCondInstr);
        iIndex++;
        // The result set is not closed here by itself; closing the statement at the end releases
        // it.
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePtccCondMedInstr.loadResultSet(rs);
        } else {
            refCenopePtccCondMedInstr = null;
        }
        ps.close();
        return refCenopePtccCondMedInstr;
    }

    /**
     * Reads the current row by column name. Each wasNull call must come right after the getter for
     * its own column, which is why the flag assignments are interleaved with the reads.
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
        idCondInstr = _rs.getLong("ID_COND_INSTR");
        idCondInstrNull = _rs.wasNull();
        // getDate is called twice for each date column, and wasNull below reflects the second
        // call; a non-null date is rebuilt as a new Date from its millisecond value.
        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date((_rs.getDate("CREATE_DATE")).getTime());
        } else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date((_rs.getDate("UPDATE_DATE")).getTime());
        } else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        idCondMedios = _rs.getLong("ID_COND_MEDIOS");
        idCondMediosNull = _rs.wasNull();
        idDocum = _rs.getLong("ID_DOCUM");
        idDocumNull = _rs.wasNull();
        // A freshly loaded object counts as unchanged, so a following update writes only the
        // columns set afterwards.
        resetModifiedFlags();
    }

    /**
     * _where and _sort are inserted into the SQL text as given, without the WHERE or ORDER BY
     * keyword; a null or blank value leaves out that clause. Every matching row is loaded into
     * memory, and an empty Vector is returned when nothing matches.
     */
    public static java.util.Vector search(java.sql.Connection _connection, String _where,
                                          String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_COND_MED_INSTR ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenopePtccCondMedInstres = new java.util.Vector();
        while (ls_rs.next()) {
            CenopePtccCondMedInstr myCenopePtccCondMedInstr = new CenopePtccCondMedInstr();
            myCenopePtccCondMedInstr.loadResultSet(ls_rs);
            myCenopePtccCondMedInstres.addElement(myCenopePtccCondMedInstr);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccCondMedInstres;
    }

    /**
     * Builds the same query as search but hands the open result set to an SQLIterator. The
     * statement and result set stay open until the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where,
                                              String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_COND_MED_INSTR ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccCondMedInstres = new SQLIterator(ls_rs);
        return itCenopePtccCondMedInstres;
    }

    /**
     * COUNT(*) always returns exactly one row, which is why the call to next is not checked.
     */
    public static long countByCriteria(java.sql.Connection _connection,
                                       String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_COND_MED_INSTR ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Shared by the sumXxx methods; _columnName is inserted into the SQL text. SUM over no rows is
     * SQL NULL, which getDouble returns as 0.
     */
    private static double sumByCriteria(Connection _connection, String _where,
                                        String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_COND_MED_INSTR ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * _function is any aggregate name placed before the column, as MAX and MIN below do. A
     * BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date; other types pass
     * through, and null comes back when there is no row or the aggregate is SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
                                             String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION" +
                       " FROM CENOPE_PTCC_COND_MED_INSTR ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns an Object whose type depends on the column: a Double for numeric columns, a Date for
     * date columns, otherwise whatever the driver supplies.
     */
    public static Object maxByCriteria(Connection _connection, String _where,
                                       String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where,
                                       String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_PTCC_COND_MED_INSTR through DUAL and stores it
     * with setIdCondInstr, so the key is marked modified for the next insert. If the query returns
     * no row, the key is left unchanged.
     */
    public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
        java.sql.ResultSet rs = null;
        java.sql.Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PTCC_COND_MED_INSTR.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdCondInstr(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null)
                st.close();
        }
    }

    /**
     * Borrows a connection from the shared pool for one sequence read and gives it back in
     * finally, even if the read fails.
     */
    public void newId() throws java.sql.SQLException {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }


    /**
     * Iterates over a result set with one row of look-ahead: ne says whether a row is waiting to
     * be read.
     */
    protected static class SQLIterator implements ISQLIterator {
        java.sql.ResultSet rs;
        boolean ne;

        public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            // Moves to the first row at construction, so hasNext is true at once for a non-empty
            // result and false for an empty one.
            ne = rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        /**
         * Loads the current row into a new object and only then advances the cursor, because
         * loadResultSet reads from wherever the cursor stands. Calling it when nothing is left
         * throws NoSuchElementException.
         */
        public Object next() throws java.sql.SQLException {
            if (hasNext()) {
                CenopePtccCondMedInstr myCenopePtccCondMedInstr = new CenopePtccCondMedInstr();
                myCenopePtccCondMedInstr.loadResultSet(rs);
                ne = rs.next();
                return myCenopePtccCondMedInstr;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }

        /**
         * Gets the statement from the result set before closing it, so that both the cursor and
         * the statement created in searchIterator are released.
         */
        public void close() throws java.sql.SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
