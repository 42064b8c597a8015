/*
 * Maps one row of table CENOPE_PTCC_FIRMAS_CM to an object and carries out its JDBC persistence:
 * per-object insert, update and delete, plus static read, search, count and aggregate queries.
 * Each column is held as a value with a null flag and a modified flag; setters raise the modified
 * flag, and loadResultSet or a successful write clears it. insert and update build their SQL from
 * the flagged columns only. OPTIMIST_LOCK serves as a row version: inserts write 1, update and
 * delete match on the in-memory value and throw GcgcCorruptedRegisterException when no row
 * matches, and a successful update advances it. A usual sequence is newId, then setters, then
 * insert, or read or search, then setters, then update; callers supply the Connection except in
 * newId(), which borrows one from Pool.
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

/**
 * Instances start with every column null and unmodified, so an insert right after construction
 * writes only OPTIMIST_LOCK. The class has no explicit constructor. Row objects come from new plus
 * setters, from read, from search, or from the iterator returned by searchIterator.
 */
public class CenopePtccFirmasCm {
    /**
     * Full-row insert text with eleven placeholders in the listed column order, OPTIMIST_LOCK
     * last; insertAll prepares an identical literal and binds its parameters in this same order.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_FIRMAS_CM(ID_FIRMAS_CM,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_COND_MEDIOS,ID_FIRMAS_CONFIG,ID_FIRMAS_USUARIO,FEC_FIRMA_TS,OBSERVACIONES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletion matches both the key and the version counter, so a row whose OPTIMIST_LOCK has
     * changed since it was read is not matched.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_FIRMAS_CM WHERE ID_FIRMAS_CM=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_FIRMAS_CM WHERE ID_FIRMAS_CM=?";
    /**
     * Each column keeps three fields: the value, a Null flag that stays true until a setter or
     * loadResultSet supplies a non-null value, and a Modified flag that decides whether insert and
     * update include that column.
     */
    private long idFirmasCm;
    private boolean idFirmasCmNull = true;
    private boolean idFirmasCmModified = false;
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
     * Version counter used by update and delete in their WHERE clauses; insert and insertAll set
     * it to 1 and each successful update advances it.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idCondMedios;
    private boolean idCondMediosNull = true;
    private boolean idCondMediosModified = false;
    private long idFirmasConfig;
    private boolean idFirmasConfigNull = true;
    private boolean idFirmasConfigModified = false;
    private long idFirmasUsuario;
    private boolean idFirmasUsuarioNull = true;
    private boolean idFirmasUsuarioModified = false;
    private Timestamp fecFirmaTs;
    private boolean fecFirmaTsNull = true;
    private boolean fecFirmaTsModified = false;
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;

    public long getIdFirmasCm() {
        return idFirmasCm;
    }

    /**
     * Marks the key as present and modified. A later update uses this same in-memory value both in
     * its SET list and in its WHERE clause, so changing the key before update makes the statement
     * look for a row with the new key.
     */
    public void setIdFirmasCm(long _idFirmasCm) {
        this.idFirmasCm = _idFirmasCm;
        this.idFirmasCmModified = true;
        this.idFirmasCmNull = false;
    }

    /**
     * Primitive columns cannot hold Java null, so the value is reset to 0 and the Null flag
     * records the SQL NULL. Callers must test isNullIdFirmasCm to tell a real 0 from a null.
     */
    public void setNullIdFirmasCm() {
        this.idFirmasCm = 0L;
        this.idFirmasCmModified = true;
        this.idFirmasCmNull = true;
    }

    /**
     * Delegates to sumByCriteria with a fixed column name. _where is the raw text after WHERE, or
     * null or blank for the whole table. The other sum methods work the same way for their
     * columns.
     */
    public static double sumIdFirmasCm(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_FIRMAS_CM");
    }

    public boolean isNullIdFirmasCm() {
        return this.idFirmasCmNull;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    /**
     * The null flag is taken from the value after SQLLanguageHelper.simpleDateWithoutTime has
     * processed it, not from the argument. setCreateDateExtended stores the argument without that
     * processing.
     */
    public void setCreateDate(Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = this.createDate == null;
    }

    /**
     * copy uses this variant, so the copy receives the stored Date object exactly as it is held
     * here.
     */
    public void setCreateDateExtended(Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = this.createDate == null;
    }

    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return this.createDateNull;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public void setUpdateDate(Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = this.updateDate == null;
    }

    public void setUpdateDateExtended(Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = this.updateDate == null;
    }

    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return this.updateDateNull;
    }

    /**
     * Returns "" both when the field is null and when it holds the text "null". A stored "null"
     * text still leaves isNullUpdateProgram false, so the null flag, not this getter, reports the
     * database null state.
     */
    public String getUpdateProgram() {
        if (this.updateProgram == null) {
            return "";
        } else {
            return this.updateProgram.equals("null") ? "" : this.updateProgram;
        }
    }

    /**
     * A null argument still sets the Modified flag, so the next insert or update writes SQL NULL
     * for this column rather than skipping it.
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = this.updateProgram == null;
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }

    public String getUpdateUser() {
        if (this.updateUser == null) {
            return "";
        } else {
            return this.updateUser.equals("null") ? "" : this.updateUser;
        }
    }

    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = this.updateUser == null;
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }

    /**
     * Holds 0 while the lock is null; update then binds 0 as the expected version and computes 1
     * as the next value.
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Mainly set internally after inserts and updates; setting it by hand changes which row
     * version update and delete expect to find.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    /**
     * The id columns below follow the same value, Null flag and Modified flag pattern as the key.
     * A null is stored as 0.
     */
    public long getIdCondMedios() {
        return this.idCondMedios;
    }

    public void setIdCondMedios(long _idCondMedios) {
        this.idCondMedios = _idCondMedios;
        this.idCondMediosModified = true;
        this.idCondMediosNull = false;
    }

    public void setNullIdCondMedios() {
        this.idCondMedios = 0L;
        this.idCondMediosModified = true;
        this.idCondMediosNull = true;
    }

    public static double sumIdCondMedios(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_COND_MEDIOS");
    }

    public boolean isNullIdCondMedios() {
        return this.idCondMediosNull;
    }

    public long getIdFirmasConfig() {
        return this.idFirmasConfig;
    }

    public void setIdFirmasConfig(long _idFirmasConfig) {
        this.idFirmasConfig = _idFirmasConfig;
        this.idFirmasConfigModified = true;
        this.idFirmasConfigNull = false;
    }

    public void setNullIdFirmasConfig() {
        this.idFirmasConfig = 0L;
        this.idFirmasConfigModified = true;
        this.idFirmasConfigNull = true;
    }

    public static double sumIdFirmasConfig(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_FIRMAS_CONFIG");
    }

    public boolean isNullIdFirmasConfig() {
        return this.idFirmasConfigNull;
    }

    public long getIdFirmasUsuario() {
        return this.idFirmasUsuario;
    }

    public void setIdFirmasUsuario(long _idFirmasUsuario) {
        this.idFirmasUsuario = _idFirmasUsuario;
        this.idFirmasUsuarioModified = true;
        this.idFirmasUsuarioNull = false;
    }

    public void setNullIdFirmasUsuario() {
        this.idFirmasUsuario = 0L;
        this.idFirmasUsuarioModified = true;
        this.idFirmasUsuarioNull = true;
    }

    public static double sumIdFirmasUsuario(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_FIRMAS_USUARIO");
    }

    public boolean isNullIdFirmasUsuario() {
        return this.idFirmasUsuarioNull;
    }

    /**
     * The timestamp is stored and returned as the same object, with no copy made in either
     * direction.
     */
    public Timestamp getFecFirmaTs() {
        return this.fecFirmaTs;
    }

    public void setFecFirmaTs(Timestamp _fecFirmaTs) {
        this.fecFirmaTs = _fecFirmaTs;
        this.fecFirmaTsModified = true;
        this.fecFirmaTsNull = this.fecFirmaTs == null;
    }

    public void setNullFecFirmaTs() {
        this.fecFirmaTs = null;
        this.fecFirmaTsModified = true;
        this.fecFirmaTsNull = true;
    }

    public boolean isNullFecFirmaTs() {
        return this.fecFirmaTsNull;
    }

    /**
     * Like the other text getters, this maps both null and the text "null" to "".
     */
    public String getObservaciones() {
        if (this.observaciones == null) {
            return "";
        } else {
            return this.observaciones.equals("null") ? "" : this.observaciones;
        }
    }

    public void setObservaciones(String _observaciones) {
        this.observaciones = _observaciones;
        this.observacionesModified = true;
        this.observacionesNull = this.observaciones == null;
    }

    public void setNullObservaciones() {
        this.observaciones = null;
        this.observacionesModified = true;
        this.observacionesNull = true;
    }

    public boolean isNullObservaciones() {
        return this.observacionesNull;
    }

    /**
     * Builds a new object through the setters, so every column of the copy ends up marked
     * modified, whether it holds a value or a null. An insert or update on the copy therefore
     * writes all columns. Text columns go through their getters, so a stored "null" text arrives
     * in the copy as "".
     */
    public CenopePtccFirmasCm copy() {
        CenopePtccFirmasCm newObj = new CenopePtccFirmasCm();
        if (this.idFirmasCmNull) {
            newObj.setNullIdFirmasCm();
        } else {
            newObj.setIdFirmasCm(this.getIdFirmasCm());
        }

        if (this.createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(this.getCreateDate());
        }

        if (this.updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }

        if (this.updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }

        if (this.updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.idCondMediosNull) {
            newObj.setNullIdCondMedios();
        } else {
            newObj.setIdCondMedios(this.getIdCondMedios());
        }

        if (this.idFirmasConfigNull) {
            newObj.setNullIdFirmasConfig();
        } else {
            newObj.setIdFirmasConfig(this.getIdFirmasConfig());
        }

        if (this.idFirmasUsuarioNull) {
            newObj.setNullIdFirmasUsuario();
        } else {
            newObj.setIdFirmasUsuario(this.getIdFirmasUsuario());
        }

        if (this.fecFirmaTsNull) {
            newObj.setNullFecFirmaTs();
        } else {
            newObj.setFecFirmaTs(this.getFecFirmaTs());
        }

        if (this.observacionesNull) {
            newObj.setNullObservaciones();
        } else {
            newObj.setObservaciones(this.getObservaciones());
        }

        return newObj;
    }

    /**
     * Called after a successful write or load, so the object then counts as in step with the
     * database row.
     */
    protected void resetModifiedFlags() {
        this.idFirmasCmModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.optimistLockModified = false;
        this.idCondMediosModified = false;
        this.idFirmasConfigModified = false;
        this.idFirmasUsuarioModified = false;
        this.fecFirmaTsModified = false;
        this.observacionesModified = false;
    }

    /**
     * Used after delete, so every column counts as pending again. A following insert writes the
     * full current state back.
     */
    protected void setModifiedFlags() {
        this.idFirmasCmModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.optimistLockModified = true;
        this.idCondMediosModified = true;
        this.idFirmasConfigModified = true;
        this.idFirmasUsuarioModified = true;
        this.fecFirmaTsModified = true;
        this.observacionesModified = true;
    }

    /**
     * Builds the column list and the placeholder list in one pass over the Modified flags, then
     * binds values in a second pass with the same column order. Example: after setIdFirmasCm(7)
     * and setObservaciones("x") on a new object, the text becomes INSERT INTO
     * CENOPE_PTCC_FIRMAS_CM( "ID_FIRMAS_CM","OBSERVACIONES","OPTIMIST_LOCK") VALUES ( ?,?,?). The
     * binds are then 7, "x" and 1.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(177);
        StringBuffer strValues = new StringBuffer(33);
        // Separator for the next entry. It starts as a space, so the first column gets a leading
        // blank instead of a comma, and it switches to a comma after any column is added.
        char cFirstTime = ' ';
        if (this.idFirmasCmModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_FIRMAS_CM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Each block below must keep the same order as its binding block further down. If the
        // order differs, values go to the wrong placeholders.
        if (this.createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idCondMediosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_COND_MEDIOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idFirmasConfigModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_FIRMAS_CONFIG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idFirmasUsuarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_FIRMAS_USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecFirmaTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_FIRMA_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.observacionesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OBSERVACIONES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is added whatever its Modified flag says. If no other column is modified,
        // the separator is still a space, giving ( "OPTIMIST_LOCK") VALUES ( ?).
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 45 is the length of the fixed text around the two lists: 34 characters for the INSERT
        // INTO prefix with its opening parenthesis, 10 for ") VALUES (" and 1 for the closing
        // parenthesis. It only sets the buffer's starting capacity.
        StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_FIRMAS_CM(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // iIndex advances only for included columns, so each bind lands on the placeholder
            // created for the same column in the first pass.
            if (this.idFirmasCmModified) {
                if (this.idFirmasCmNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idFirmasCm);
                }

                ++iIndex;
            }

            // Date columns are bound as Timestamps built from getTime(), so any time part the Date
            // carries is sent along, while setNull declares them as DATE.
            if (this.createDateModified) {
                if (this.createDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                }

                ++iIndex;
            }

            if (this.updateDateModified) {
                if (this.updateDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                }

                ++iIndex;
            }

            if (this.updateProgramModified) {
                if (this.updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateProgram);
                }

                ++iIndex;
            }

            if (this.updateUserModified) {
                if (this.updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateUser);
                }

                ++iIndex;
            }

            if (this.idCondMediosModified) {
                if (this.idCondMediosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idCondMedios);
                }

                ++iIndex;
            }

            if (this.idFirmasConfigModified) {
                if (this.idFirmasConfigNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idFirmasConfig);
                }

                ++iIndex;
            }

            if (this.idFirmasUsuarioModified) {
                if (this.idFirmasUsuarioNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idFirmasUsuario);
                }

                ++iIndex;
            }

            if (this.fecFirmaTsModified) {
                if (this.fecFirmaTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecFirmaTs);
                }

                ++iIndex;
            }

            if (this.observacionesModified) {
                if (this.observacionesNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.observaciones);
                }

                ++iIndex;
            }

            // The new row always starts at version 1. The in-memory lock is set before execution,
            // so it reads 1 even if executeUpdate then throws.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }

        }

        // Reached only after executeUpdate returns. An exception skips this step, so the pending
        // columns stay marked for another attempt.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes all eleven columns whatever their Modified flags. Null flags choose between setNull
     * and a value. Example: an object with only an id set inserts that id, NULLs in the nine other
     * data columns, and 1 for OPTIMIST_LOCK.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement("INSERT INTO CENOPE_PTCC_FIRMAS_CM(ID_FIRMAS_CM,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_COND_MEDIOS,ID_FIRMAS_CONFIG,ID_FIRMAS_USUARIO,FEC_FIRMA_TS,OBSERVACIONES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)");
            if (this.idFirmasCmNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idFirmasCm);
            }

            ++iIndex;
            if (this.createDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
            }

            ++iIndex;
            if (this.updateDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
            }

            ++iIndex;
            if (this.updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateProgram);
            }

            ++iIndex;
            if (this.updateUserNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateUser);
            }

            ++iIndex;
            if (this.idCondMediosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idCondMedios);
            }

            ++iIndex;
            if (this.idFirmasConfigNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idFirmasConfig);
            }

            ++iIndex;
            if (this.idFirmasUsuarioNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idFirmasUsuario);
            }

            ++iIndex;
            // The signing time is bound as a new Timestamp built from getTime(), which carries
            // milliseconds. insert and update bind the stored Timestamp object directly.
            if (this.fecFirmaTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaTs.getTime()));
            }

            ++iIndex;
            if (this.observacionesNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.observaciones);
            }

            ++iIndex;
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }

        }

        this.resetModifiedFlags();
        return true;
    }

    /**
     * Updates only the modified columns, guarded by the version counter. When nothing is modified,
     * no statement runs, the lock stays unchanged, and the method still returns true. On success
     * the in-memory lock advances and the modified flags are cleared.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(199);
        char cFirstTime = ' ';
        // Tracks whether any data column is in the SET list. The OPTIMIST_LOCK entry added later
        // does not count, so a lock-only change runs no statement.
        boolean hasColumnToUpdate = false;
        // Default next version, replaced inside the try by the cycling rule before it is bound.
        long lNextOptimistLock = 1L;
        if (this.idFirmasCmModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_FIRMAS_CM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idCondMediosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_COND_MEDIOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idFirmasConfigModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_FIRMAS_CONFIG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idFirmasUsuarioModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_FIRMAS_USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecFirmaTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_FIRMA_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.observacionesModified) {
            strSet.append(cFirstTime);
            strSet.append("OBSERVACIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock column always closes the SET list. Example: with only updateUser modified,
        // strSet reads " UPDATE_USER=?,OPTIMIST_LOCK=?".
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            // 74 is the length of "UPDATE CENOPE_PTCC_FIRMAS_CM SET " (33) plus " WHERE
            // ID_FIRMAS_CM=? AND OPTIMIST_LOCK=?" (41). It is only the buffer's starting capacity.
            StringBuffer strSentence = new StringBuffer(74 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_FIRMAS_CM SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_FIRMAS_CM=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idFirmasCmModified) {
                    if (this.idFirmasCmNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idFirmasCm);
                    }

                    ++iIndex;
                }

                if (this.createDateModified) {
                    if (this.createDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                    }

                    ++iIndex;
                }

                if (this.updateDateModified) {
                    if (this.updateDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                    }

                    ++iIndex;
                }

                if (this.updateProgramModified) {
                    if (this.updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }

                    ++iIndex;
                }

                if (this.updateUserModified) {
                    if (this.updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }

                    ++iIndex;
                }

                if (this.idCondMediosModified) {
                    if (this.idCondMediosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idCondMedios);
                    }

                    ++iIndex;
                }

                if (this.idFirmasConfigModified) {
                    if (this.idFirmasConfigNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idFirmasConfig);
                    }

                    ++iIndex;
                }

                if (this.idFirmasUsuarioModified) {
                    if (this.idFirmasUsuarioNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idFirmasUsuario);
                    }

                    ++iIndex;
                }

                if (this.fecFirmaTsModified) {
                    if (this.fecFirmaTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecFirmaTs);
                    }

                    ++iIndex;
                }

                if (this.observacionesModified) {
                    if (this.observacionesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.observaciones);
                    }

                    ++iIndex;
                }

                // The lock counter cycles through 1..99
                if (this.optimistLock < 99L) {
                    // Example: a stored lock of 5 gives 6, 98 gives 99, and 99 wraps back to 1. A
                    // null lock, held as 0, gives 1.
                    lNextOptimistLock = this.optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }

                // Parameter order after the SET values is: the new lock, then the key, then the
                // old lock. This matches the SET tail followed by the two WHERE placeholders.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                psUpdate.setLong(iIndex, this.idFirmasCm);
                ++iIndex;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means no row has this key with the version held in memory. Either it
                // was deleted or another writer advanced OPTIMIST_LOCK. Example: both sides read
                // version 5, one update moves it to 6, and the other update then matches nothing
                // and throws.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_CM");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }

            }

            // Runs only after a successful update, so an exception leaves both the old lock value
            // and the modified flags in place.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row matching both the key and the in-memory version. The message text is shared
     * with update, even though this path deletes.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_FIRMAS_CM WHERE ID_FIRMAS_CM=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, this.idFirmasCm);
            ++iIndex;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_CM");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }

        }

        // After a delete every column is marked modified again, so a later insert recreates the
        // row from the values still held here.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the key. When a row is found, its columns are loaded and every
     * modified flag is clear, so an immediate update runs no statement.
     */
    public static CenopePtccFirmasCm read(Connection _connection, long _idFirmasCm) throws SQLException {
        CenopePtccFirmasCm refCenopePtccFirmasCm = new CenopePtccFirmasCm();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_FIRMAS_CM WHERE ID_FIRMAS_CM=?");
        ps.setLong(iIndex, _idFirmasCm);
        ++iIndex;
        ResultSet rs = ps.executeQuery();
        // Only the first row is read. The key is expected to identify one row.
        if (rs.next()) {
            refCenopePtccFirmasCm.loadResultSet(rs);
        } else {
            refCenopePtccFirmasCm = null;
        }

        // Closing the statement also closes the ResultSet it produced, under JDBC rules.
        ps.close();
        return refCenopePtccFirmasCm;
    }

    /**
     * Fills every field from the current row of _rs without moving the cursor, then clears all
     * modified flags. The caller must already have positioned the cursor with next().
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idFirmasCm = _rs.getLong("ID_FIRMAS_CM");
        // wasNull refers to the most recent column read, so each null check must come right after
        // the read of its own column. Reordering these pairs would pair a flag with the wrong
        // column.
        this.idFirmasCmNull = _rs.wasNull();
        // For a non-null date getDate runs twice, and wasNull below then reflects the second read
        // of the same column. The value is wrapped in a new Date built from getTime().
        if (_rs.getDate("CREATE_DATE") != null) {
            this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            this.createDate = null;
        }

        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) {
            this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            this.updateDate = null;
        }

        this.updateDateNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.idCondMedios = _rs.getLong("ID_COND_MEDIOS");
        this.idCondMediosNull = _rs.wasNull();
        this.idFirmasConfig = _rs.getLong("ID_FIRMAS_CONFIG");
        this.idFirmasConfigNull = _rs.wasNull();
        this.idFirmasUsuario = _rs.getLong("ID_FIRMAS_USUARIO");
        this.idFirmasUsuarioNull = _rs.wasNull();
        // The Timestamp from the driver is stored as is, with no new object and no truncation.
        if (_rs.getTimestamp("FEC_FIRMA_TS") != null) {
            this.fecFirmaTs = _rs.getTimestamp("FEC_FIRMA_TS");
        } else {
            this.fecFirmaTs = null;
        }

        this.fecFirmaTsNull = _rs.wasNull();
        this.observaciones = _rs.getString("OBSERVACIONES");
        this.observacionesNull = _rs.wasNull();
        // Without this reset, values that were only loaded would count as pending and be written
        // by the next insert or update.
        this.resetModifiedFlags();
    }

    /**
     * _where and _sort are placed into the statement text as given, so they must be valid SQL
     * fragments in this table's column names. Null or blank values leave the clause out. The
     * result is an unparameterised Vector of CenopePtccFirmasCm, empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_CM ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        // The whole result is read into memory before the statement is closed, so the returned
        // objects do not depend on the connection afterwards.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccFirmasCmes = new Vector();

        while(ls_rs.next()) {
            CenopePtccFirmasCm myCenopePtccFirmasCm = new CenopePtccFirmasCm();
            myCenopePtccFirmasCm.loadResultSet(ls_rs);
            myCenopePtccFirmasCmes.addElement(myCenopePtccFirmasCm);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopePtccFirmasCmes;
    }

    /**
     * Builds the same query text as search but returns a lazy iterator over the open ResultSet.
     * The statement stays open until the caller calls close() on the iterator, and the connection
     * must stay usable until then.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_CM ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already moves to the first row, so hasNext is correct right
        // away.
        ISQLIterator itCenopePtccFirmasCmes = new SQLIterator(ls_rs);
        return itCenopePtccFirmasCmes;
    }

    /**
     * COUNT(*) always yields exactly one row, so the single next() call is enough. A filter that
     * matches nothing returns 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS_CM ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is placed into the text unquoted. SUM over no rows gives SQL NULL, which
     * getDouble reports as 0, so an empty match and a true sum of 0 both return 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_FIRMAS_CM ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Runs _function over _columnName and normalises the result. NUMERIC values become Double and
     * timestamps become Date. Other types are returned as the driver gives them. Returns null when
     * there is no row or the aggregate is SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_FIRMAS_CM ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Example: MAX(ID_FIRMAS_CM) returned as BigDecimal 42 comes back as Double 42.0. A
            // Timestamp keeps its millisecond value inside the new Date.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Exposes MAX through functionByCriteria. minByCriteria below does the same for MIN.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Draws the next value of sequence CENOPE_SEQ_PTCC_FIRMAS_CM through the default generator,
     * passing the class name, and stores it with setIdFirmasCm. This marks the key as modified, so
     * a following insert includes it.
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdFirmasCm(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_FIRMAS_CM", this.getClass().getName(), _connection));
    }

    /**
     * Variant that borrows a pooled connection for the sequence call. The finally block returns
     * the connection to the pool even when the call throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }

        }

    }

    /**
     * Forward-only iterator that turns each remaining row of the ResultSet into a new
     * CenopePtccFirmasCm through loadResultSet. It reads one row ahead so hasNext needs no
     * database call.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        /**
         * True while the cursor stands on a row that next() has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = this.rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Loads the current row first and advances the cursor afterwards, so the look-ahead flag
         * always describes the row the following call will return. Calling it after the last row
         * throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopePtccFirmasCm myCenopePtccFirmasCm = new CenopePtccFirmasCm();
                myCenopePtccFirmasCm.loadResultSet(this.rs);
                this.ne = this.rs.next();
                return myCenopePtccFirmasCm;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The statement is fetched before the ResultSet is closed, because JDBC methods on a
            // closed ResultSet throw SQLException.
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}
