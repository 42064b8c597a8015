/*
 * Maps one row of table CENOPE_PIAF_INDISP_REL_TIPO to an object that holds a value, a null flag
 * and a modified flag for each column, and moves rows between that object and a JDBC connection.
 * Setters mark a column as modified. insert and update then write only the modified columns plus
 * OPTIMIST_LOCK. loadResultSet, insert, insertAll and an update that writes something clear the
 * flags, while delete sets them all. OPTIMIST_LOCK works as a version counter: inserts store 1,
 * update and delete require the stored value to match, and update advances it, so a zero-row
 * result raises GcgcCorruptedRegisterException. Static helpers run queries built from
 * caller-supplied WHERE and ORDER BY text and return objects in a Vector, through an iterator the
 * caller must close, or as single counts and aggregates.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 *  JavaBean data object for datatable CENOPE_PIAF_INDISP_REL_TIPO
 */
public class CenopePiafIndispRelTipo {

    /**
     * Binds all eight columns in this fixed order, and insertAll sets its parameters by position.
     * Reordering this column list therefore requires reordering those bindings too.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PIAF_INDISP_REL_TIPO(ID_PIAF_INDISP_REL_TIPO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,CODIGO,CODIGO_PIAF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Matches only when both the key and the stored lock equal the object's values. This is how
     * delete detects a row that is missing or has a different lock.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PIAF_INDISP_REL_TIPO WHERE ID_PIAF_INDISP_REL_TIPO=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column so loadResultSet can read each one by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PIAF_INDISP_REL_TIPO"
        + " WHERE ID_PIAF_INDISP_REL_TIPO=?";
    /**
     * Each column is held as a value plus two flags. The Null flag records SQL NULL, because a
     * primitive long cannot hold null. The Modified flag selects which columns insert and update
     * write. A new object starts with every column null and unmodified.
     */
    private long idPiafIndispRelTipo;
    private boolean idPiafIndispRelTipoNull = true, idPiafIndispRelTipoModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true, updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true, updateUserModified = false;
    private Timestamp createDateTs;
    private boolean createDateTsNull = true, createDateTsModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true, updateDateTsModified = false;
    /**
     * Version counter for optimistic locking. insert stores it as 1 and update advances it through
     * 1 to 99. update and delete compare it in their WHERE clause against the stored row.
     */
    private long optimistLock;
    private boolean optimistLockNull = true, optimistLockModified = false;
    private String codigo;
    private boolean codigoNull = true, codigoModified = false;
    private String codigoPiaf;
    private boolean codigoPiafNull = true, codigoPiafModified = false;

    /**
     * Gets the value of idPiafIndispRelTipo
     * @return the value of idPiafIndispRelTipo
     */
    public long getIdPiafIndispRelTipo() {
        return idPiafIndispRelTipo;
    }

    /**
     * Sets the value of idPiafIndispRelTipo
     * @param _idPiafIndispRelTipo Value to assign to this.idPiafIndispRelTipo
     */
    public void setIdPiafIndispRelTipo(long _idPiafIndispRelTipo) {
        this.idPiafIndispRelTipo = _idPiafIndispRelTipo;
        idPiafIndispRelTipoModified = true;
        // Any explicit value, including 0, clears the null flag. Only setNullIdPiafIndispRelTipo
        // marks the column as SQL NULL.
        idPiafIndispRelTipoNull = false;
    }

    /**
     * Stores 0 and marks the column null and modified, so insert or update binds SQL NULL rather
     * than the 0.
     */
    public void setNullIdPiafIndispRelTipo() {
        this.idPiafIndispRelTipo = 0;
        idPiafIndispRelTipoModified = true;
        idPiafIndispRelTipoNull = true;
    }

    /**
     * Sums the column over the rows matching the WHERE text by delegating to sumByCriteria. An
     * empty match yields 0.
     */
    public static double sumIdPiafIndispRelTipo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PIAF_INDISP_REL_TIPO");
    }

    public boolean isNullIdPiafIndispRelTipo() {
        return idPiafIndispRelTipoNull;
    }

    /**
     * Gets the value of updateProgram
     * @return the value of updateProgram
     */
    public String getUpdateProgram() {

        // Both a Java null and the stored text "null" read back as an empty string, so this getter
        // never returns null. Use isNullUpdateProgram to tell a SQL NULL apart from an empty
        // value.
        if (updateProgram == null) {
            return "";
        }

        if (updateProgram.equals("null")) {
            return "";
        }

        return updateProgram;
    }

    /**
     * Sets the value of updateProgram
     * @param _updateProgram Value to assign to this.updateProgram
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        updateProgramModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullUpdateProgram.
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /**
     * Gets the value of updateUser
     * @return the value of updateUser
     */
    public String getUpdateUser() {

        // Same rule as getUpdateProgram: null or the text "null" yields an empty string.
        if (updateUser == null) {
            return "";
        }

        if (updateUser.equals("null")) {
            return "";
        }

        return updateUser;
    }

    /**
     * Sets the value of updateUser
     * @param _updateUser Value to assign to this.updateUser
     */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Gets the value of createDateTs
     * @return the value of createDateTs
     */
    public Timestamp getCreateDateTs() {
        // Returns the stored object itself, which is null when the column is null. No empty
        // default is substituted here, unlike the string getters.
        return createDateTs;
    }

    /**
     * Sets the value of createDateTs
     * @param _createDateTs Value to assign to this.createDateTs
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
        this.createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs() {
        this.createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    /**
     * Gets the value of updateDateTs
     * @return the value of updateDateTs
     */
    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    /**
     * Sets the value of updateDateTs
     * @param _updateDateTs Value to assign to this.updateDateTs
     */
    public void setUpdateDateTs(Timestamp _updateDateTs) {
        this.updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs() {
        this.updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    /**
     * Gets the value of optimistLock
     * @return the value of optimistLock
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Sets the value of optimistLock
     * @param _optimistLock Value to assign to this.optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        // insert and update never consult this modified flag, since both always include
        // OPTIMIST_LOCK. Setting the lock therefore changes only the value and the flag state.
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Delegates to sumByCriteria over OPTIMIST_LOCK for the matching rows.
     */
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Gets the value of codigo
     * @return the value of codigo
     */
    public String getCodigo() {

        // Same rule as the other string getters: null or the text "null" gives an empty string.
        if (codigo == null) {
            return "";
        }

        if (codigo.equals("null")) {
            return "";
        }

        return codigo;
    }

    /**
     * Sets the value of codigo
     * @param _codigo Value to assign to this.codigo
     */
    public void setCodigo(String _codigo) {
        this.codigo = _codigo;
        codigoModified = true;
        codigoNull = (codigo == null);
    }

    public void setNullCodigo() {
        this.codigo = null;
        codigoModified = true;
        codigoNull = true;
    }

    public boolean isNullCodigo() {
        return codigoNull;
    }

    /**
     * Gets the value of codigoPiaf
     * @return the value of codigoPiaf
     */
    public String getCodigoPiaf() {

        // Same rule as getCodigo: null or the text "null" reads back as an empty string.
        if (codigoPiaf == null) {
            return "";
        }

        if (codigoPiaf.equals("null")) {
            return "";
        }

        return codigoPiaf;
    }

    /**
     * Sets the value of codigoPiaf
     * @param _codigoPiaf Value to assign to this.codigoPiaf
     */
    public void setCodigoPiaf(String _codigoPiaf) {
        this.codigoPiaf = _codigoPiaf;
        codigoPiafModified = true;
        codigoPiafNull = (codigoPiaf == null);
    }

    public void setNullCodigoPiaf() {
        this.codigoPiaf = null;
        codigoPiafModified = true;
        codigoPiafNull = true;
    }

    public boolean isNullCodigoPiaf() {
        return codigoPiafNull;
    }

    /**
     * Builds a new object through the public setters, so every column of the copy is marked
     * modified, ready to be written by insert. String values pass through the getters, so a stored
     * text "null" arrives in the copy as an empty string that is not flagged null. Timestamp
     * references are shared with the copy rather than duplicated.
     */
    public CenopePiafIndispRelTipo copy() {

        CenopePiafIndispRelTipo newObj = new CenopePiafIndispRelTipo();

        // Each column keeps its null state: null columns go through the setNull methods, so the
        // copy binds SQL NULL for them.
        if (idPiafIndispRelTipoNull) {
            newObj.setNullIdPiafIndispRelTipo();
        } else {
            newObj.setIdPiafIndispRelTipo(getIdPiafIndispRelTipo());
        }

        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }

        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }

        if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            newObj.setCreateDateTs(getCreateDateTs());
        }

        if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(getUpdateDateTs());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }

        if (codigoNull) {
            newObj.setNullCodigo();
        } else {
            newObj.setCodigo(getCodigo());
        }

        if (codigoPiafNull) {
            newObj.setNullCodigoPiaf();
        } else {
            newObj.setCodigoPiaf(getCodigoPiaf());
        }

        return newObj;

    }

    /**
     * Called after a successful write or a load, so the object then counts as matching its
     * database row.
     */
    protected void resetModifiedFlags() {
        idPiafIndispRelTipoModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        codigoModified = false;
        codigoPiafModified = false;
    }

    /**
     * Marks every column for writing. delete calls this so a later insert of the same object
     * writes all of its columns.
     */
    protected void setModifiedFlags() {
        idPiafIndispRelTipoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        codigoModified = true;
        codigoPiafModified = true;
    }

    public boolean insert(Connection _connection)
        throws SQLException {
        // These capacities are only starting sizes; the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(130);
        StringBuffer strValues = new StringBuffer(24);
        // The separator starts as a space and becomes a comma after the first column, so neither
        // list needs trailing-comma cleanup. For example, with only CODIGO and CODIGO_PIAF
        // modified, the columns become "CODIGO","CODIGO_PIAF","OPTIMIST_LOCK" and the values
        // become ?,?,?.
        char cFirstTime = ' ';
        // Only the modified columns are inserted
        if (idPiafIndispRelTipoModified) {
            // Column names are wrapped in double quotes as quoted SQL identifiers, so they must
            // match the table's stored names exactly, including case.
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PIAF_INDISP_REL_TIPO");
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

        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codigoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODIGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codigoPiafModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODIGO_PIAF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // optimist lock
        strColumns.append(cFirstTime);
        // OPTIMIST_LOCK is appended whatever its flag says. An insert therefore always has at
        // least one column, even when nothing else was set.
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 51 is a starting capacity for the fixed text around the two lists.
        StringBuffer strSentence = new StringBuffer(51 +
                strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PIAF_INDISP_REL_TIPO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Placeholders are numbered from 1. The binding steps below must run in the same order and
        // under the same flags as the list building above, or values land in the wrong columns.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idPiafIndispRelTipoModified) {
                if (idPiafIndispRelTipoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPiafIndispRelTipo);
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

            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }

                iIndex++;
            }

            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, createDateTs);
                }

                iIndex++;
            }

            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }

                iIndex++;
            }

            if (codigoModified) {
                if (codigoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codigo);
                }

                iIndex++;
            }

            if (codigoPiafModified) {
                if (codigoPiafNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codigoPiaf);
                }

                iIndex++;
            }

            // A new row always gets lock 1, whatever the field held. The field is set to match, so
            // a following update or delete finds the row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            // If this throws, resetModifiedFlags is not reached, so the flags stay set while the
            // field already holds lock 1. The finally block still closes the statement.
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only after the row is written. The object then counts as unmodified, so an
        // update straight after this would write nothing.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column regardless of the modified flags, binding SQL NULL for columns whose
     * null flag is set. Like insert, it always stores lock 1 and clears the flags on success.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idPiafIndispRelTipoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPiafIndispRelTipo);
            }

            iIndex++;

            if (updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }

            iIndex++;

            if (updateUserNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }

            iIndex++;

            if (createDateTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                // Binds a new Timestamp built from getTime(), so the value sent carries the
                // field's millisecond value rather than the field object itself.
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            }

            iIndex++;

            if (updateDateTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            }

            iIndex++;

            if (codigoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codigo);
            }

            iIndex++;

            if (codigoPiafNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codigoPiaf);
            }

            iIndex++;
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
     * Issues an UPDATE for the modified columns only, guarded by the current lock, and advances
     * the lock on success. Returns true whether or not a statement ran.
     */
    public boolean update(Connection _connection)
        throws SQLException,
            GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(146);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        // This value is replaced only when a statement is built. If no column was modified, the
        // lock field stays as it is.
        long lNextOptimistLock = 1;

        if (idPiafIndispRelTipoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PIAF_INDISP_REL_TIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codigoModified) {
            strSet.append(cFirstTime);
            strSet.append("CODIGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codigoPiafModified) {
            strSet.append(cFirstTime);
            strSet.append("CODIGO_PIAF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        //optimist lock
        strSet.append(cFirstTime);
        // The lock is always in the SET list but does not set hasColumnToUpdate, so changing the
        // lock alone never causes a write.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // Nothing is written unless some column other than the lock was modified
        if (hasColumnToUpdate) {
            // 91 is only a starting capacity for the fixed UPDATE and WHERE text.
            StringBuffer strSentence = new StringBuffer(91 + strSet.length());
            strSentence.append("UPDATE CENOPE_PIAF_INDISP_REL_TIPO SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PIAF_INDISP_REL_TIPO=?" +
                " AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Bindings follow the same flags and order as the SET list built above. The three
                // lock and key parameters come after them.
                if (idPiafIndispRelTipoModified) {
                    if (idPiafIndispRelTipoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPiafIndispRelTipo);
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

                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }

                    iIndex++;
                }

                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }

                    iIndex++;
                }

                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }

                    iIndex++;
                }

                if (codigoModified) {
                    if (codigoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codigo);
                    }

                    iIndex++;
                }

                if (codigoPiafModified) {
                    if (codigoPiafNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codigoPiaf);
                    }

                    iIndex++;
                }

                // Next optimist lock
                if (optimistLock < 99) {
                    // The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to
                    // 1. A value of 0 also becomes 1 through this branch.
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                // The new lock is the last SET parameter. The key and the lock the object last saw
                // follow as the two WHERE parameters.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // old PK
                psUpdate.setLong(iIndex, idPiafIndispRelTipo);
                iIndex++;

                // Last optimist lock
                psUpdate.setLong(iIndex, optimistLock);

                // The number of affected rows is returned
                if (psUpdate.executeUpdate() == 0) {
                    // Zero rows means no row had both this key and the lock value the object
                    // holds. Nothing was changed, and the exception skips the steps below, so the
                    // object keeps its old lock and flags.
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_PIAF_INDISP_REL_TIPO");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The field advances only after the database accepted the new value, keeping object
            // and row in step for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row matching this object's key and lock. On success the values stay in memory
     * and every column is marked modified, so insert could write the row back.
     */
    public boolean delete(Connection _connection)
        throws SQLException,
            GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            // Both the key and the lock must match the stored row. The lock value comes from the
            // last load, insert or update of this object.
            ps.setLong(iIndex, idPiafIndispRelTipo);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // A zero count means no row matched both key and lock. It is reported as
            // GcgcCorruptedRegisterException with the same message update uses, and the object's
            // flags are left unchanged.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_PIAF_INDISP_REL_TIPO");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // All fields are marked as modified
        setModifiedFlags();

        // The information have been deleted from the database
        return true;
    }

    /**
     * Loads one row by key into a new object, or returns null when no row has that key.
     */
    public static CenopePiafIndispRelTipo read(Connection _connection, long _idPiafIndispRelTipo)
        throws SQLException {
        CenopePiafIndispRelTipo refCenopePiafIndispRelTipo = new CenopePiafIndispRelTipo();
        PreparedStatement ps = null;
        int iIndex = 1;
        // Closing the statement further down also closes this result set, since closing a JDBC
        // statement closes its open result sets.
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPiafIndispRelTipo);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        // Only the first matching row is loaded. With no row the method returns null rather than
        // an empty object.
        if (rs.next()) {
            refCenopePiafIndispRelTipo.loadResultSet(rs);
        } else {
            refCenopePiafIndispRelTipo = null;
        }

        ps.close();
        return refCenopePiafIndispRelTipo;
    }

    /**
     * Fills every field from the current row of the result set; the caller positions the cursor
     * beforehand.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException {
        idPiafIndispRelTipo = _rs.getLong("ID_PIAF_INDISP_REL_TIPO");
        // wasNull reports on the most recent getter call, so each flag must be read immediately
        // after its own column.
        idPiafIndispRelTipoNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        // The column is read twice. The second read is the one whose null state wasNull reports on
        // the flag line below.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            createDateTs = null;
        }

        createDateTsNull = _rs.wasNull();

        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else {
            updateDateTs = null;
        }

        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        codigo = _rs.getString("CODIGO");
        codigoNull = _rs.wasNull();
        codigoPiaf = _rs.getString("CODIGO_PIAF");
        codigoPiafNull = _rs.wasNull();
        // Loaded values count as unmodified, so a following update writes only columns later
        // changed through setters.
        resetModifiedFlags();
    }

    /**
     * Returns every row matching the optional WHERE text, sorted by the optional ORDER BY text.
     * Both fragments are inserted into the SQL verbatim.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException {
        String query = "SELECT * FROM CENOPE_PIAF_INDISP_REL_TIPO ";

        // Blank or null criteria are skipped. For example, where CODIGO='A' with sort CODIGO
        // produces SELECT * FROM CENOPE_PIAF_INDISP_REL_TIPO WHERE CODIGO='A'  ORDER BY CODIGO
        // followed by a trailing space.
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // A raw Vector of CenopePiafIndispRelTipo objects in result order, empty when nothing
        // matches. The statement and result set are closed once it is filled.
        Vector myCenopePiafIndispRelTipoes = new Vector();

        while (ls_rs.next()) {
            CenopePiafIndispRelTipo myCenopePiafIndispRelTipo;
            myCenopePiafIndispRelTipo = new CenopePiafIndispRelTipo();
            myCenopePiafIndispRelTipo.loadResultSet(ls_rs);
            myCenopePiafIndispRelTipoes.addElement(myCenopePiafIndispRelTipo);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopePiafIndispRelTipoes;
    }

    /**
     * Builds the same query as search but returns rows lazily, one object per next() call.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException {
        String query = "SELECT * FROM CENOPE_PIAF_INDISP_REL_TIPO ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The statement and result set stay open here. The caller owns the iterator and must call
        // its close() to release them.
        ISQLIterator itCenopePiafIndispRelTipoes = new CenopePiafIndispRelTipo.SQLIterator(ls_rs);
        return itCenopePiafIndispRelTipoes;
    }

    /**
     * Counts the rows matching the optional WHERE text, which is inserted into the SQL verbatim.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PIAF_INDISP_REL_TIPO ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always returns exactly one row, so the result of next() is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Sums the named column over the matching rows. The column name and WHERE text become part of
     * the SQL text.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PIAF_INDISP_REL_TIPO ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows is SQL NULL, which getDouble reports as 0, so an empty match yields
        // 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs an aggregate function over one column of the matching rows and returns its single
     * value.
     */
    private static Object functionByCriteria(Connection _connection, String _where,
                                             String _columnName, String _function)
        throws SQLException {
        // Function and column names are inserted as SQL text. For example, MAX with CODIGO gives
        // SELECT MAX(CODIGO) AS CALCULATION FROM CENOPE_PIAF_INDISP_REL_TIPO.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PIAF_INDISP_REL_TIPO ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            // A BigDecimal result is turned into a Double, and a Timestamp becomes a java.sql.Date
            // with the same milliseconds. Any other type is returned unchanged, and null comes
            // back when the aggregate is SQL NULL.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Largest value of the given column among the matching rows, converted as in
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Smallest value of the given column among the matching rows, converted as in
     * functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Gets and sets a new value for idPiafIndispRelTipo using a sequence
     */
    public void newId(Connection _connection)
        throws SQLException {
        // Takes the next value of sequence CENOPE_SEQ_PIAF_INDISP_REL_TIP from the default
        // generator, passing this class's name along. It stores the value through the setter, so
        // the id is marked modified and included by the next insert.
        setIdPiafIndispRelTipo(SequenceGeneratorManager.getInstance().getDefaultGenerator().
                               getSequence("CENOPE_SEQ_PIAF_INDISP_REL_TIP", this.getClass().getName(),
                                           _connection));
    }

    /**
     * Same as newId(Connection _connection), but this method gets its own connection from the pool
     */
    public void newId()
        throws SQLException {
        // The borrowed connection is returned to the pool in the finally block, even when the
        // sequence call fails.
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * An iterator class that works with resultsets.
     */
    protected static class SQLIterator implements ISQLIterator {
        /**
         * ne holds the result of the last rs.next(), so the iterator always looks one row ahead.
         */
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
            throws SQLException {
            rs = _rs;
            // Moves to the first row at once, so hasNext is correct before any call to next(). An
            // empty result gives false immediately.
            ne = rs.next();
        }

        public boolean hasNext()
            throws SQLException {
            // Only reads the stored look-ahead flag, so repeated calls never skip rows.
            return ne;
        }

        public Object next()
            throws SQLException {
            // Loads the current row before advancing. After the last row ne becomes false, and a
            // further call throws NoSuchElementException.
            if (hasNext()) {
                CenopePiafIndispRelTipo myCenopePiafIndispRelTipo;
                myCenopePiafIndispRelTipo = new CenopePiafIndispRelTipo();
                myCenopePiafIndispRelTipo.loadResultSet(rs);
                ne = rs.next();
                return myCenopePiafIndispRelTipo;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close()
            throws SQLException {
            // The statement is fetched before rs.close(), since a closed ResultSet rejects further
            // calls. Closing both releases everything searchIterator opened.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
