/*
 * Maps one row of the CENOPE_PTCC_LLAVE_ASIG table to a mutable object and runs JDBC statements
 * for it. Each column is held as a value, a null flag and a modified flag. Setters raise both
 * flags, loadResultSet fills them from a row, and insert and update write only the columns whose
 * modified flag is set, then clear the flags. The OPTIMIST_LOCK column works as a version counter:
 * inserts write 1, while update and delete match the current value in their WHERE clause, so a
 * stale object fails with GcgcCorruptedRegisterException. Static helpers build SELECT, COUNT, SUM,
 * MIN and MAX queries from caller-supplied WHERE and ORDER BY text, and newId draws the primary
 * key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * Each instance carries its own change tracking and version value, so the version check in update
 * and delete holds only for the object that loaded or last wrote the row.
 */
public class CenopePtccLlaveAsig {
    /**
     * Column order here fixes the bind order in insertAll; OPTIMIST_LOCK comes last as the tenth
     * parameter.
     */
    private static final String SQL_INSERT_ALL  = "INSERT INTO CENOPE_PTCC_LLAVE_ASIG(ID_LLAVE_ASIG,ID_LLAVE,ID_PERM_TRABAJO,ENTREGADA_A,ID_OTRO_BUZON_ASIG,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK)"
+ " VALUES(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the version counter still match, so a row changed since
     * it was read is left alone and zero rows are reported.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_LLAVE_ASIG WHERE ID_LLAVE_ASIG=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read; SELECT * works because loadResultSet looks columns up by name, so the column
     * order in the table does not matter.
     */
    private static final String SQL_READ   = "SELECT * FROM CENOPE_PTCC_LLAVE_ASIG WHERE ID_LLAVE_ASIG=?";

    /**
     * Every column uses the same three fields. The value comes first. The Null flag starts true,
     * so an untouched column is treated as SQL NULL. The Modified flag starts false, so insert and
     * update skip the column until a setter runs.
     */
    private long    idLlaveAsig;
    private boolean idLlaveAsigNull = true;
    private boolean idLlaveAsigModified = false;

    private long    idLlave;
    private boolean idLlaveNull = true;
    private boolean idLlaveModified = false;

    private long    idPermTrabajo;
    private boolean idPermTrabajoNull = true;
    private boolean idPermTrabajoModified = false;

    /**
     * String columns hold SQL NULL as a null reference, mirrored by the Null flag.
     */
    private String  entregadaA;
    private boolean entregadaANull = true;
    private boolean entregadaAModified = false;

    private long    idOtroBuzonAsig;
    private boolean idOtroBuzonAsigNull = true;
    private boolean idOtroBuzonAsigModified = false;

    /**
     * Version counter for optimistic locking; insert and update keep it within 1 to 99 instead of
     * reading it from the database.
     */
    private long    optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String  updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private String  updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    /**
     * Holds whatever time part the caller gave; neither create-date setter strips it, unlike
     * setUpdateDate.
     */
    private Date    createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    private Date    updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;

    //---------------------------------------------------------------------------
    // Get/Set
    //---------------------------------------------------------------------------
    public long getIdLlaveAsig() {
        return idLlaveAsig;
    }

    public void setIdLlaveAsig(long _idLlaveAsig) {
        idLlaveAsig = _idLlaveAsig;
        idLlaveAsigModified = true;
        idLlaveAsigNull = false;
    }

    public void setNullIdLlaveAsig() {
        // Zero is only a placeholder; insert and update check the Null flag and bind SQL NULL
        // instead of this value.
        idLlaveAsig = 0;
        idLlaveAsigModified = true;
        idLlaveAsigNull = true;
    }

    /**
      * Calculates the sum of all of the records with no order in a single go
      * @param _where condition to apply for the sumatory
      * @return double containing the sumatory left by a SQL SUM clause
      */
    public static double sumIdLlaveAsig(Connection _connection,
        String _where) throws SQLException {
        // Delegates to the private SUM helper with the column name fixed, so only the caller's
        // WHERE text varies.
        return sumByCriteria(_connection, _where, "ID_LLAVE_ASIG");
    }

    public boolean isNullIdLlaveAsig() {
        return idLlaveAsigNull;
    }

    public long getIdLlave() {
        return idLlave;
    }

    public void setIdLlave(long _idLlave) {
        idLlave = _idLlave;
        idLlaveModified = true;
        idLlaveNull = false;
    }

    public void setNullIdLlave() {
        idLlave = 0;
        idLlaveModified = true;
        idLlaveNull = true;
    }

    /**
      * Calculates the sum of all of the records with no order in a single go
      * @param _where condition to apply for the sumatory
      * @return double containing the sumatory left by a SQL SUM clause
      */
    public static double sumIdLlave(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_LLAVE");
    }

    public boolean isNullIdLlave() {
        return idLlaveNull;
    }

    public long getIdPermTrabajo() {
        return idPermTrabajo;
    }

    public void setIdPermTrabajo(long _idPermTrabajo) {
        idPermTrabajo = _idPermTrabajo;
        idPermTrabajoModified = true;
        idPermTrabajoNull = false;
    }

    public void setNullIdPermTrabajo() {
        idPermTrabajo = 0;
        idPermTrabajoModified = true;
        idPermTrabajoNull = true;
    }

    /**
      * Calculates the sum of all of the records with no order in a single go
      * @param _where condition to apply for the sumatory
      * @return double containing the sumatory left by a SQL SUM clause
      */
    public static double sumIdPermTrabajo(Connection _connection,
        String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
    }

    public boolean isNullIdPermTrabajo() {
        return idPermTrabajoNull;
    }

    public String getEntregadaA() {
        // A null field and the literal text "null" both read back as an empty string; use
        // isNullEntregadaA to tell a real NULL from empty text.
        if (entregadaA == null) {
            return "";
        }

        if (entregadaA.equals("null")) {
            return "";
        }

        return entregadaA;
    }

    public void setEntregadaA(String _entregadaA) {
        entregadaA = _entregadaA;
        entregadaAModified = true;
        // Passing null here behaves like setNullEntregadaA: the column is still marked modified
        // and will be written as NULL.
        entregadaANull = (entregadaA == null);
    }

    public void setNullEntregadaA() {
        entregadaA = null;
        entregadaAModified = true;
        entregadaANull = true;
    }

    public boolean isNullEntregadaA() {
        return entregadaANull;
    }

    public long getIdOtroBuzonAsig() {
        return idOtroBuzonAsig;
    }

    public void setIdOtroBuzonAsig(long _idOtroBuzonAsig) {
        idOtroBuzonAsig = _idOtroBuzonAsig;
        idOtroBuzonAsigModified = true;
        idOtroBuzonAsigNull = false;
    }

    public void setNullIdOtroBuzonAsig() {
        idOtroBuzonAsig = 0;
        idOtroBuzonAsigModified = true;
        idOtroBuzonAsigNull = true;
    }

    /**
      * Calculates the sum of all of the records with no order in a single go
      * @param _where condition to apply for the sumatory
      * @return double containing the sumatory left by a SQL SUM clause
      */
    public static double sumIdOtroBuzonAsig(Connection _connection,
        String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_OTRO_BUZON_ASIG");
    }

    public boolean isNullIdOtroBuzonAsig() {
        return idOtroBuzonAsigNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Normally set by insert, update and loadResultSet; setting it by hand changes which row
     * version update and delete will match.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
      * Calculates the sum of all of the records with no order in a single go
      * @param _where condition to apply for the sumatory
      * @return double containing the sumatory left by a SQL SUM clause
      */
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public String getUpdateProgram() {
        // Same empty-string mapping as getEntregadaA: null or the text "null" gives "".
        if (updateProgram == null) {
            return "";
        }

        if (updateProgram.equals("null")) {
            return "";
        }

        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    public String getUpdateUser() {
        // Same empty-string mapping as getEntregadaA.
        if (updateUser == null) {
            return "";
        }

        if (updateUser.equals("null")) {
            return "";
        }

        return updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
      * Stores the given date as is, keeping its time information.
      */
    public void setCreateDate(Date _createDate) {
        // A null argument marks the column NULL but still modified, so insert will write NULL
        // instead of filling in the current time.
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
      * Stores the given date as is, keeping its time information.
      */
    public void setCreateDateExtended(Date _createDate) {
        // Behaves exactly like setCreateDate; both keep the time part.
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    public void setNullCreateDate() {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return createDateNull;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
      * The universal SQL date description format (YYYY-MM-DD) has been used to store
      * dates without time (hours, minuts, seconds and miliseconds). In order to
      * respect the SQL format and also avoid ambiguity the milisecond value will
      * be set to 0 when you use this method. If for some application time
      * information is compulsory, then use setUpdateDateExtended method.
      */
    public void setUpdateDate(Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
      * The universal SQL date description format (YYYY-MM-DD) has been used to store
      * dates without time (hours, minuts, seconds and miliseconds). This method will
      * not assume anything concerning the given time information. Please use the
      * setUpdateDate method instead.
      */
    public void setUpdateDateExtended(Date _updateDate) {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    //---------------------------------------------------------------------------
    // DB Functionality
    //---------------------------------------------------------------------------
    public CenopePtccLlaveAsig copy() {
        // Each column goes through its setter, so every column of the copy is marked modified and
        // a later insert on it writes all of them, NULLs included.
        CenopePtccLlaveAsig newObj = new CenopePtccLlaveAsig();

        if (idLlaveAsigNull) {
            newObj.setNullIdLlaveAsig();
        } else {
            newObj.setIdLlaveAsig(getIdLlaveAsig());
        }

        if (idLlaveNull) {
            newObj.setNullIdLlave();
        } else {
            newObj.setIdLlave(getIdLlave());
        }

        if (idPermTrabajoNull) {
            newObj.setNullIdPermTrabajo();
        } else {
            newObj.setIdPermTrabajo(getIdPermTrabajo());
        }

        if (entregadaANull) {
            newObj.setNullEntregadaA();
        } else {
            newObj.setEntregadaA(getEntregadaA());
        }

        if (idOtroBuzonAsigNull) {
            newObj.setNullIdOtroBuzonAsig();
        } else {
            newObj.setIdOtroBuzonAsig(getIdOtroBuzonAsig());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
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

        if (createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDate(getCreateDate());
        }

        if (updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            // The extended setter keeps the stored value unchanged; the plain setter would pass it
            // through the time-stripping helper again.
            newObj.setUpdateDateExtended(getUpdateDate());
        }

        return newObj;
    }

    /**
     * Called after a successful write or a load, so the object then counts as matching its row and
     * a following update writes only later changes.
     */
    protected void resetModifiedFlags() {
        idLlaveAsigModified = false;
        idLlaveModified = false;
        idPermTrabajoModified = false;
        entregadaAModified = false;
        idOtroBuzonAsigModified = false;
        optimistLockModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
    }

    /**
     * Used after delete so the object, which no longer has a row, writes every column if it is
     * inserted again.
     */
    protected void setModifiedFlags() {
        idLlaveAsigModified = true;
        idLlaveModified = true;
        idPermTrabajoModified = true;
        entregadaAModified = true;
        idOtroBuzonAsigModified = true;
        optimistLockModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
    }

    /**
     * Builds an INSERT that lists only modified columns plus OPTIMIST_LOCK, binds values in the
     * same order and returns true on success; any failure surfaces as SQLException.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(155);
        StringBuffer strValues = new StringBuffer(30);
        // Separator written before each column: a space before the first, then a comma after that,
        // so neither list needs trailing cleanup.
        char         cFirstTime = ' ';

        // Fills CREATE_DATE with the current time when the caller has neither set nor nulled it,
        // which also guarantees the column is part of the statement.
        if (!createDateModified) {
            setCreateDate(new Date(System.currentTimeMillis()));
        }

        // Names are double-quoted, so they must match the stored identifier case exactly. Example:
        // with only idLlave set, the columns become ' "ID_LLAVE","CREATE_DATE","OPTIMIST_LOCK"'
        // and the values ' ?,?,?'.
        if (idLlaveAsigModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_LLAVE_ASIG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idLlaveModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_LLAVE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idPermTrabajoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PERM_TRABAJO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (entregadaAModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENTREGADA_A");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idOtroBuzonAsigModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_OTRO_BUZON_ASIG");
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

        // OPTIMIST_LOCK is always appended last, whatever was modified, so the column list is
        // never empty.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // 46 is the exact length of the fixed text around the two lists; the figure only sizes the
        // buffer.
        StringBuffer strSentence = new StringBuffer(46 + strColumns.length() +
                strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_LLAVE_ASIG(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // Parameter index shared by all bind blocks; each block advances it only when its column
        // was added above, keeping binds aligned with the placeholders.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // The bind blocks must test the same flags in the same order as the column blocks
            // above; reordering either side shifts every later parameter.
            if (idLlaveAsigModified) {
                if (idLlaveAsigNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idLlaveAsig);
                }

                iIndex++;
            }

            if (idLlaveModified) {
                if (idLlaveNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idLlave);
                }

                iIndex++;
            }

            if (idPermTrabajoModified) {
                if (idPermTrabajoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPermTrabajo);
                }

                iIndex++;
            }

            if (entregadaAModified) {
                if (entregadaANull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, entregadaA);
                }

                iIndex++;
            }

            if (idOtroBuzonAsigModified) {
                if (idOtroBuzonAsigNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idOtroBuzonAsig);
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

            if (createDateModified) {
                if (createDateNull) {
                    // Dates are bound as Timestamp so their time part reaches the database; a NULL
                    // is typed as DATE.
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,
                        new Timestamp(createDate.getTime()));
                }

                iIndex++;
            }

            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,
                        new Timestamp(updateDate.getTime()));
                }

                iIndex++;
            }

            // New rows always start at version 1; the field is set before execution, so it reads 1
            // even if the statement then fails.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when executeUpdate did not throw; on failure the modified flags stay set,
        // so a retry writes the same columns.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes all ten columns according to their Null flags, ignoring modified flags and without
     * defaulting CREATE_DATE, so an unset column goes in as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idLlaveAsigNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idLlaveAsig);
            }

            iIndex++;

            if (idLlaveNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idLlave);
            }

            iIndex++;

            if (idPermTrabajoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPermTrabajo);
            }

            iIndex++;

            if (entregadaANull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, entregadaA);
            }

            iIndex++;

            if (idOtroBuzonAsigNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idOtroBuzonAsig);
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

            if (createDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex,
                    new Timestamp(createDate.getTime()));
            }

            iIndex++;

            if (updateDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex,
                    new Timestamp(updateDate.getTime()));
            }

            iIndex++;
            // The version counter goes in the tenth slot, matching SQL_INSERT_ALL.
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
     * Writes modified columns to the row whose key and version match this object, then advances
     * the version; returns true both after a write and when nothing was modified.
     */
    public boolean update(Connection _connection) throws SQLException, 
        GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(175);
        char         cFirstTime = ' ';
        // Tracks whether any real column changed; OPTIMIST_LOCK alone does not count, so an
        // untouched object issues no statement.
        boolean      hasColumnToUpdate = false;
        long         lNextOptimistLock = 1;

        if (idLlaveAsigModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_LLAVE_ASIG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idLlaveModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_LLAVE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idPermTrabajoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PERM_TRABAJO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (entregadaAModified) {
            strSet.append(cFirstTime);
            strSet.append("ENTREGADA_A");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idOtroBuzonAsigModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_OTRO_BUZON_ASIG");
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

        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The version column is always set; cFirstTime is a comma here unless no column was added,
        // and in that case the statement is never run.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            // 76 is the exact length of the fixed text around the SET list; the figure only sizes
            // the buffer.
            StringBuffer strSentence = new StringBuffer(76 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_LLAVE_ASIG SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_LLAVE_ASIG=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Binds follow the SET list order; after them come the new version, the key and
                // the old version, in that order.
                if (idLlaveAsigModified) {
                    if (idLlaveAsigNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idLlaveAsig);
                    }

                    iIndex++;
                }

                if (idLlaveModified) {
                    if (idLlaveNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idLlave);
                    }

                    iIndex++;
                }

                if (idPermTrabajoModified) {
                    if (idPermTrabajoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPermTrabajo);
                    }

                    iIndex++;
                }

                if (entregadaAModified) {
                    if (entregadaANull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, entregadaA);
                    }

                    iIndex++;
                }

                if (idOtroBuzonAsigModified) {
                    if (idOtroBuzonAsigNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idOtroBuzonAsig);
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

                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                            new Timestamp(createDate.getTime()));
                    }

                    iIndex++;
                }

                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                            new Timestamp(updateDate.getTime()));
                    }

                    iIndex++;
                }

                // The version wraps within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 becomes 1.
                // A NULL version was loaded as 0 and so becomes 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE uses the field values as they stand now, so the row is found by this
                // object's key and the version it last read or wrote.
                psUpdate.setLong(iIndex, idLlaveAsig);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means the key is absent or the stored version differs; the exception
                // leaves this object's version and flags as they were.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_PTCC_LLAVE_ASIG");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The object takes the new version only after a successful write, so its next update
            // or delete matches the row again.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row only if its key and version still match this object; on success the values
     * stay in memory.
     */
    public boolean delete(Connection _connection) throws SQLException, 
        GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            // Binds the key, then the version, matching the two placeholders in SQL_DELETE.
            ps.setLong(iIndex, idLlaveAsig);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // Zero rows means the row is already gone or its version changed; the message text is
            // the same one update uses.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_PTCC_LLAVE_ASIG");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Marking every column modified lets a later insert recreate the row from this object's
        // values.
        setModifiedFlags();

        return true;
    }

    /**
     * Returns a loaded object for the key, or null when no row matches.
     */
    public static CenopePtccLlaveAsig read(Connection _connection,
        long _idLlaveAsig) throws SQLException {
        CenopePtccLlaveAsig refCenopePtccLlaveAsig = new CenopePtccLlaveAsig();
        PreparedStatement   ps = null;
        ResultSet           rs;
        int                 iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idLlaveAsig);
        iIndex++;
        rs = ps.executeQuery();

        // Only the first row is read; any further rows are ignored.
        if (rs.next()) {
            refCenopePtccLlaveAsig.loadResultSet(rs);
        } else {
            refCenopePtccLlaveAsig = null;
        }

        // Closing the statement also closes its result set under JDBC rules.
        ps.close();

        return refCenopePtccLlaveAsig;
    }

    /**
     * Reads the current row by column name. Each wasNull call must come right after the getter it
     * refers to, since it reports on the last column read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idLlaveAsig = _rs.getLong("ID_LLAVE_ASIG");
        idLlaveAsigNull = _rs.wasNull();
        idLlave = _rs.getLong("ID_LLAVE");
        idLlaveNull = _rs.wasNull();
        idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
        idPermTrabajoNull = _rs.wasNull();
        entregadaA = _rs.getString("ENTREGADA_A");
        entregadaANull = _rs.wasNull();
        idOtroBuzonAsig = _rs.getLong("ID_OTRO_BUZON_ASIG");
        idOtroBuzonAsigNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        // getDate is called twice. In the non-null branch the second call is the last read, and in
        // the null branch the first call is, so wasNull below still describes CREATE_DATE.
        if (_rs.getDate("CREATE_DATE") != null) {
            // Builds a new java.sql.Date from the milliseconds, so this object does not share the
            // driver's instance.
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate = null;
        }

        createDateNull = _rs.wasNull();

        // Same double-read pattern as CREATE_DATE, keeping wasNull tied to UPDATE_DATE.
        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate = null;
        }

        updateDateNull = _rs.wasNull();
	// Leaves the object clean, so an update after a load writes only the columns changed
	// afterwards.
	resetModifiedFlags();
    }

    /**
     * Loads every matching row into a Vector at once; an empty Vector means no match. _where and
     * _sort are inserted as raw SQL text after WHERE and ORDER BY.
     */
    public static java.util.Vector search(Connection _connection,
        String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_LLAVE_ASIG ";

        // Null or whitespace-only text drops the clause, so " " gives an unfiltered query.
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector    myCenopePtccLlaveAsiges = new Vector();

        // Each row becomes a new object filled by loadResultSet, so every element starts with
        // clean modified flags.
        while (ls_rs.next()) {
            CenopePtccLlaveAsig myCenopePtccLlaveAsig = new CenopePtccLlaveAsig();
            myCenopePtccLlaveAsig.loadResultSet(ls_rs);
            myCenopePtccLlaveAsiges.addElement(myCenopePtccLlaveAsig);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopePtccLlaveAsiges;
    }

    /**
    * has the same behaviour as search
    * Nevertheless, this method allows to perform an efficient search when a large
    * number of records is involved, as records are loaded one at a time.
    */
    public static ISQLIterator searchIterator(
        Connection _connection, String _where, String _sort)
        throws SQLException {
        // Builds the query the same way as search.
        String query = "SELECT * FROM CENOPE_PTCC_LLAVE_ASIG ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        // The statement and result set stay open after return; the iterator's close method closes
        // both, so the caller must call it when done.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already moves to the first row.
        ISQLIterator itCenopePtccLlaveAsiges = new SQLIterator(ls_rs);

        return itCenopePtccLlaveAsiges;
    }

    /**
      * This method mimics SQL COUNT clause. Saves time by calculating the number
      * of records in a collection without hydrating it.
      * @param _where condition to apply for counting records
      * @return long containing the number of records fulfilling the criteria
      */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        // Only _where is applied; there is no sort here.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_LLAVE_ASIG ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // COUNT(*) returns exactly one row even with no matches, giving 0, so the result of next
        // is not checked.
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
      * Calculates the sum of all of the records in a single go
      * @param _where condition to apply for the sumatory
      * @return double containing the sumatory left by a SQL SUM clause
      */
    private static double sumByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        // _columnName is placed into the SQL text unquoted, so it must be a valid column
        // expression.
        String query = ("SELECT SUM(" + _columnName + ") AS SUMATORY " +
            "FROM CENOPE_PTCC_LLAVE_ASIG ");

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();

        // With no matching rows SUM yields NULL, which getDouble reports as 0.0, so an empty set
        // and a true zero sum look alike.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
      * Calculates any SQL function.
      * @param _where SQL where clause condition to apply for the function
      * @param _function AVG, SUM, MIN, MAX (whatever the database you work on offers)
      * @return Object containing the result of the function. Cast to your
      * requirements
      */
    private static Object functionByCriteria(Connection _connection,
        String _where, String _columnName, String _function)
        throws SQLException {
        // _function and _columnName are placed into the SQL text as given; the result column is
        // aliased CALCULATION.
        String query = ("SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION " + "FROM CENOPE_PTCC_LLAVE_ASIG ");

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        // The result stays null when the function yields SQL NULL, for example MAX over no rows.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            // BigDecimal results become Double and Timestamp results become java.sql.Date; any
            // other type is returned as the driver gave it. Example: a BigDecimal 42 from
            // MAX(ID_LLAVE) comes back as Double 42.0.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result)
                    .doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)
                    obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
      * Calculates the maximum value of all of the records matching criteria
      * @param _where condition to apply for the maximum
      * @return Object containing the maximum value left by a SQL MAX clause. A class
      * descendant from java.lang.Number or java.util.Date can be expected
      */
    public static Object maxByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        // Delegates with MAX, so the result follows functionByCriteria's type mapping.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
      * Calculates the minimum value of all of the records matching criteria
      * @param _where condition to apply for the minimum
      * @return Object containing the minimum value left by a SQL MIN clause. A class
      * descendant from java.lang.Number or java.util.Date can be expected
      */
    public static Object minByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        // Delegates with MIN, so the result follows functionByCriteria's type mapping.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    //<NOT SO AUTOMATIC>
    public void newId(Connection _connection) throws SQLException {
        // Reads the next value of a database sequence with a NEXTVAL ... FROM DUAL query and
        // stores it through setIdLlaveAsig, which marks the key modified so insert includes it. If
        // no row comes back, the key stays as it was.
        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PTCC_LLAVE_ASIG.NEXTVAL FROM DUAL");

            if (rs.next()) {
                this.setIdLlaveAsig(rs.getLong(1));
            }

            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    public void newId() throws SQLException {
        // Borrows a connection from the shared pool for the sequence read and hands it back in
        // finally, even when the query throws.
        Pool       refPool = Pool.getInstance();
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

    //</NOT SO AUTOMATIC>
    protected static class SQLIterator implements ISQLIterator {
        /**
         * Result set owned by the iterator; close releases it together with the statement that
         * produced it.
         */
        ResultSet rs;
        /**
         * True while rs is positioned on an unread row; refreshed by each call to rs.next.
         */
        boolean   ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advancing here lets hasNext answer without touching the result set.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then moves ahead, so each call returns a different row; past the
         * end it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePtccLlaveAsig myCenopePtccLlaveAsig = new CenopePtccLlaveAsig();
                myCenopePtccLlaveAsig.loadResultSet(rs);
                ne = rs.next();

                return myCenopePtccLlaveAsig;
            }

            throw new NoSuchElementException();
        }

        public void close() throws SQLException {
            // The statement is fetched before rs is closed, because a closed result set may no
            // longer return it.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
