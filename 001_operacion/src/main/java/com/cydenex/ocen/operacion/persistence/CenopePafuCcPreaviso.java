/*
 * Maps one row of table CENOPE_PAFU_CC_PREAVISO onto an object that keeps, for each column, a
 * value, a null flag and a modified flag. Setters raise the modified flag, and insert and update
 * build their column lists from those flags only, so a partial update sends just the columns
 * changed since the last load or write. The OPTIMIST_LOCK column is managed here: insert writes 1,
 * update advances it in a 1..99 cycle and requires the old value in its WHERE clause, and delete
 * requires it too. The static helpers run SELECT, COUNT, SUM, MAX and MIN queries built by pasting
 * caller text after WHERE and ORDER BY. The newId methods fill the key from a database sequence,
 * either on a given connection or on one borrowed from the shared Pool.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

public class CenopePafuCcPreaviso {

    /**
     * Every column uses the same three-field pattern: the value, a Null flag that starts true so a
     * new object stands for an all-null row, and a Modified flag that starts false so insert and
     * update leave that column out until a setter touches it.
     */
    private long idPafuPreaviso;
    private boolean idPafuPreavisoNull = true;
    private boolean idPafuPreavisoModified = false;
    private long idPafuCiclos;
    private boolean idPafuCiclosNull = true;
    private boolean idPafuCiclosModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String preaviso;
    private boolean preavisoNull = true;
    private boolean preavisoModified = false;
    private String tipoArranque;
    private boolean tipoArranqueNull = true;
    private boolean tipoArranqueModified = false;
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    public long getIdPafuPreaviso() {
        return idPafuPreaviso;
    }

    /**
     * Marks the key both present and modified, so the next insert lists it and the next update
     * puts it in its SET clause as well as its WHERE clause.
     */
    public void setIdPafuPreaviso(long _idPafuPreaviso) {
        idPafuPreaviso = _idPafuPreaviso;
        idPafuPreavisoModified = true;
        idPafuPreavisoNull = false;
    }

    /**
     * Stores 0L because a primitive long cannot hold null; after this, getIdPafuPreaviso returns 0
     * and only isNullIdPafuPreaviso tells a SQL NULL from a real zero.
     */
    public void setNullIdPafuPreaviso() {
        idPafuPreaviso = 0L;
        idPafuPreavisoModified = true;
        idPafuPreavisoNull = true;
    }

    /**
     * Delegates to sumByCriteria with the column name, so _where is SQL text placed after WHERE; a
     * null or blank _where sums over the whole table.
     */
    public static double sumIdPafuPreaviso(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PAFU_PREAVISO");
    }

    public boolean isNullIdPafuPreaviso() {
        return idPafuPreavisoNull;
    }

    public long getIdPafuCiclos() {
        return idPafuCiclos;
    }

    public void setIdPafuCiclos(long _idPafuCiclos) {
        idPafuCiclos = _idPafuCiclos;
        idPafuCiclosModified = true;
        idPafuCiclosNull = false;
    }

    public void setNullIdPafuCiclos() {
        idPafuCiclos = 0L;
        idPafuCiclosModified = true;
        idPafuCiclosNull = true;
    }

    public static double sumIdPafuCiclos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PAFU_CICLOS");
    }

    public boolean isNullIdPafuCiclos() {
        return idPafuCiclosNull;
    }

    /**
     * Returns an empty string both for null and for the four-letter text "null", so callers cannot
     * tell these apart from a real empty value; isNullUpdateProgram is the way to test for SQL
     * NULL.
     */
    public String getUpdateProgram() {
        if (updateProgram == null)
            return "";
        if (updateProgram.equals("null"))
            return "";
        return updateProgram;
    }

    /**
     * The null flag follows the argument, so setUpdateProgram(null) leaves the object in the same
     * state as setNullUpdateProgram.
     */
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

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    public void setCreateDateTs(Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    public void setUpdateDateTs(Timestamp _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    /**
     * Holds the row version read from the table; update and delete send it in their WHERE clause,
     * so it must still match the stored value or those calls throw.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0L;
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
     * Like the other string getters, hides null and the text "null" behind an empty string.
     */
    public String getPreaviso() {
        if (preaviso == null)
            return "";
        if (preaviso.equals("null"))
            return "";
        return preaviso;
    }

    public void setPreaviso(String _preaviso) {
        preaviso = _preaviso;
        preavisoModified = true;
        preavisoNull = (preaviso == null);
    }

    public void setNullPreaviso() {
        preaviso = null;
        preavisoModified = true;
        preavisoNull = true;
    }

    public boolean isNullPreaviso() {
        return preavisoNull;
    }

    /**
     * Same empty-string rule as getPreaviso; check isNullTipoArranque to detect SQL NULL.
     */
    public String getTipoArranque() {
        if (tipoArranque == null)
            return "";
        if (tipoArranque.equals("null"))
            return "";
        return tipoArranque;
    }

    public void setTipoArranque(String _tipoArranque) {
        tipoArranque = _tipoArranque;
        tipoArranqueModified = true;
        tipoArranqueNull = (tipoArranque == null);
    }

    public void setNullTipoArranque() {
        tipoArranque = null;
        tipoArranqueModified = true;
        tipoArranqueNull = true;
    }

    public boolean isNullTipoArranque() {
        return tipoArranqueNull;
    }

    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    public void setNullIdSecuencialElementos() {
        idSecuencialElementos = 0L;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
    }

    /**
     * Builds the copy through the public setters, so every column of the copy is marked modified
     * whatever the source flags were, and an insert of the copy writes every column. String values
     * pass through the getters, so a non-null value equal to the text "null" arrives as an empty
     * string; Timestamp objects are passed by reference, so both objects share them.
     */
    public CenopePafuCcPreaviso copy() {
        CenopePafuCcPreaviso newObj = new CenopePafuCcPreaviso();

        if (idPafuPreavisoNull) {
            newObj.setNullIdPafuPreaviso();
        } else {
            newObj.setIdPafuPreaviso(getIdPafuPreaviso());
        }
        if (idPafuCiclosNull) {
            newObj.setNullIdPafuCiclos();
        } else {
            newObj.setIdPafuCiclos(getIdPafuCiclos());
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
        if (preavisoNull) {
            newObj.setNullPreaviso();
        } else {
            newObj.setPreaviso(getPreaviso());
        }
        if (tipoArranqueNull) {
            newObj.setNullTipoArranque();
        } else {
            newObj.setTipoArranque(getTipoArranque());
        }
        if (idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        } else {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }

        return newObj;
    }

    /**
     * Column order here is the order insertAll binds its parameters in; OPTIMIST_LOCK is last and
     * always receives 1.
     */
    private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CC_PREAVISO(ID_PAFU_PREAVISO,ID_PAFU_CICLOS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,PREAVISO,TIPO_ARRANQUE,ID_SECUENCIAL_ELEMENTOS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Called after a successful insert, update or load, so the next update only sends columns
     * changed after that point.
     */
    protected void resetModifiedFlags() {
        idPafuPreavisoModified = false;
        idPafuCiclosModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        preavisoModified = false;
        tipoArranqueModified = false;
        idSecuencialElementosModified = false;
    }

    /**
     * Used after delete so that inserting the same object again writes every column instead of
     * only the ones changed since the last load.
     */
    protected void setModifiedFlags() {
        idPafuPreavisoModified = true;
        idPafuCiclosModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        preavisoModified = true;
        tipoArranqueModified = true;
        idSecuencialElementosModified = true;
    }

    /**
     * Builds the column and placeholder lists from the modified flags only; cFirstTime starts as a
     * space and turns into a comma after the first column. With only the key and PREAVISO set, the
     * text becomes INSERT INTO CENOPE_PAFU_CC_PREAVISO(
     * "ID_PAFU_PREAVISO","PREAVISO","OPTIMIST_LOCK") VALUES ( ?,?,?). Columns left unmodified are
     * omitted, so the database applies its own defaults to them.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(170);
        StringBuffer strValues = new StringBuffer(30);
        char cFirstTime = ' ';

        if (idPafuPreavisoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_PREAVISO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idPafuCiclosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_CICLOS");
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
        if (preavisoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PREAVISO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoArranqueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_ARRANQUE");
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
        // OPTIMIST_LOCK is appended whatever the flags say, so the statement stays valid even when
        // no other column is modified; it is quoted and bound after every other placeholder.
        strColumns.append(cFirstTime);
strColumns.append('"');        strColumns.append("OPTIMIST_LOCK");
strColumns.append('"');        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // 47 only sizes the buffer for the fixed text around the two lists; StringBuffer grows if
        // the estimate is short.
        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_CC_PREAVISO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // Parameters must be bound in the same order and under the same conditions as the
            // columns were appended above; iIndex counts placeholders from 1 and moves only when a
            // column was included.
            if (idPafuPreavisoModified) {
                if (idPafuPreavisoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuPreaviso);
                }
                iIndex++;
            }
            if (idPafuCiclosModified) {
                if (idPafuCiclosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuCiclos);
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
            if (preavisoModified) {
                if (preavisoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, preaviso);
                }
                iIndex++;
            }
            if (tipoArranqueModified) {
                if (tipoArranqueNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, tipoArranque);
                }
                iIndex++;
            }
            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecuencialElementos);
                }
                iIndex++;
            }
            // The lock placeholder is always the last one. The object gets version 1 before
            // executeUpdate runs, so if the statement throws, the object keeps lock 1 and its
            // modified flags, because the reset below is skipped.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all ten columns with the fixed SQL_INSERT_ALL text, ignoring the modified flags; null
     * flags pick setNull with the matching JDBC type.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idPafuPreavisoNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idPafuPreaviso);
            iIndex++;
            if (idPafuCiclosNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idPafuCiclos);
            iIndex++;
            if (updateProgramNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;
            if (updateUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;
            // The Timestamp is rebuilt from getTime(), which keeps whole milliseconds, so any
            // finer fraction held in the original value is not sent.
            if (createDateTsNull)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            iIndex++;
            if (updateDateTsNull)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            iIndex++;
            if (preavisoNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, preaviso);
            iIndex++;
            if (tipoArranqueNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, tipoArranque);
            iIndex++;
            if (idSecuencialElementosNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecuencialElementos);
            iIndex++;

            // As in insert, a new row always starts at lock version 1, and the reset afterwards
            // clears the Modified flag that setOptimistLock raised.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Sends only the modified columns plus the next lock value, matching the row by key and
     * current lock. When nothing is modified, no statement runs, the lock and flags stay as they
     * are, and true is still returned.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(190);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
// Overwritten below before it is bound; it only matters on the path where a statement is executed.
long lNextOptimistLock = 1;
        if (idPafuPreavisoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_PREAVISO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPafuCiclosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_CICLOS");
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
        if (preavisoModified) {
            strSet.append(cFirstTime);
            strSet.append("PREAVISO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoArranqueModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_ARRANQUE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
strSet.append(cFirstTime);
strSet.append("OPTIMIST_LOCK");
strSet.append("=?");
// OPTIMIST_LOCK alone in the SET list does not count as a change, so an untouched object never
// bumps the version in the database.
if( hasColumnToUpdate ) {            StringBuffer strSentence = new StringBuffer(80 + strSet.length());
            strSentence.append("UPDATE CENOPE_PAFU_CC_PREAVISO SET ");
            strSentence.append(strSet);
// The key bound here is the current field value, so if setIdPafuPreaviso changed it before this
// call, the row is looked up by the new key.
strSentence.append(" WHERE ID_PAFU_PREAVISO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idPafuPreavisoModified) {
                    if (idPafuPreavisoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPafuPreaviso);
                    }
                    iIndex++;
                }
                if (idPafuCiclosModified) {
                    if (idPafuCiclosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPafuCiclos);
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
                if (preavisoModified) {
                    if (preavisoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, preaviso);
                    }
                    iIndex++;
                }
                if (tipoArranqueModified) {
                    if (tipoArranqueNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, tipoArranque);
                    }
                    iIndex++;
                }
                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }
                    iIndex++;
                }
// Advances the version in a cycle from 1 to 99: a lock of 5 writes 6, a lock of 99 writes 1. The
// WHERE clause still uses the old value, so two writers that read the same version cannot both
// succeed.
if( optimistLock < 99 )
	lNextOptimistLock = optimistLock + 1;
else 
	lNextOptimistLock = 1 ;
psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
// The key and the old lock are bound after all SET parameters, in the order of the WHERE text.
psUpdate.setLong(iIndex, idPafuPreaviso);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key or its lock differs from the one read; the
                // object's lock and flags are left unchanged, so the caller can reload and retry.
                if (psUpdate.executeUpdate() == 0) {
                            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_PREAVISO");
                }
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            // Mirrors the value just written so a second update on the same object matches the new
            // version.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only if both key and lock still match what this object holds; a mismatch
     * throws and leaves the object unchanged.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CC_PREAVISO WHERE ID_PAFU_PREAVISO=? AND OPTIMIST_LOCK=?";

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPafuPreaviso);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_PREAVISO");
            }
        } finally {
            if (ps != null)
                ps.close();
        }
        // The field values stay in the object; marking every column modified lets a later insert
        // recreate the whole row.
        setModifiedFlags();
        return true;
    }

    private final static String SQL_READ = "SELECT * FROM CENOPE_PAFU_CC_PREAVISO WHERE ID_PAFU_PREAVISO=?";

    /**
     * Returns null when no row has the key; otherwise the first row is loaded and its flags are
     * reset by loadResultSet. The statement is closed before returning.
     */
    public static CenopePafuCcPreaviso read(Connection _connection, long _idPafuPreaviso) throws SQLException {
        CenopePafuCcPreaviso refCenopePafuCcPreaviso = new CenopePafuCcPreaviso();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPafuPreaviso);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePafuCcPreaviso.loadResultSet(rs);
        } else {
            refCenopePafuCcPreaviso = null;
        }
        ps.close();
        return refCenopePafuCcPreaviso;
    }

    /**
     * Columns are read by name, and wasNull is checked right after each getter because getLong
     * returns 0 for SQL NULL. For the timestamp columns getTimestamp is called a second time, and
     * wasNull refers to that last read, so the null flag still matches the value.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        idPafuPreaviso = _rs.getLong("ID_PAFU_PREAVISO");
        idPafuPreavisoNull = _rs.wasNull();
        idPafuCiclos = _rs.getLong("ID_PAFU_CICLOS");
        idPafuCiclosNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        if (_rs.getTimestamp("CREATE_DATE_TS") != null)
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        else
            createDateTs = null;
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        else
            updateDateTs = null;
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        preaviso = _rs.getString("PREAVISO");
        preavisoNull = _rs.wasNull();
        tipoArranque = _rs.getString("TIPO_ARRANQUE");
        tipoArranqueNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();

        // A freshly loaded object has no modified columns, so update does nothing until a setter
        // is called.
        resetModifiedFlags();
    }

    /**
     * _where and _sort are pasted into the SQL as text, and null or whitespace-only values are
     * skipped. With _where ID_PAFU_CICLOS = 3 and _sort PREAVISO, the query ends in WHERE
     * ID_PAFU_CICLOS = 3  ORDER BY PREAVISO. Every row is loaded before returning, and no match
     * gives an empty Vector.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_CC_PREAVISO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePafuCcPreavisoes = new Vector();
        while (ls_rs.next()) {
            CenopePafuCcPreaviso myCenopePafuCcPreaviso = new CenopePafuCcPreaviso();
            myCenopePafuCcPreaviso.loadResultSet(ls_rs);
            myCenopePafuCcPreavisoes.addElement(myCenopePafuCcPreaviso);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePafuCcPreavisoes;
    }

    /**
     * Builds the same query as search but hands the open result set to an iterator, so the
     * statement stays open until the caller calls close on the returned iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_CC_PREAVISO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePafuCcPreavisoes = new SQLIterator(ls_rs);
        return itCenopePafuCcPreavisoes;
    }

    /**
     * Reads one row ahead: ne records whether the cursor is on a row not yet handed out, which
     * lets hasNext answer without moving the cursor.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row into a new object and only then advances the cursor; calling it
         * after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePafuCcPreaviso myCenopePafuCcPreaviso = new CenopePafuCcPreaviso();
                myCenopePafuCcPreaviso.loadResultSet(rs);
                ne = rs.next();
                return myCenopePafuCcPreaviso;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * The statement is fetched from the result set before the set is closed, so closing the
         * iterator releases both.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * COUNT(*) always returns exactly one row, even when nothing matches, so the result of next()
     * is not checked.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CC_PREAVISO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * SUM over no matching rows yields SQL NULL, which getDouble reads as 0, so an empty match
     * returns 0.0. _columnName is inserted into the SQL as text.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CC_PREAVISO ";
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
     * Runs any aggregate named by _function over _columnName. BigDecimal results become Double and
     * Timestamp results become java.sql.Date built from the same milliseconds; other types are
     * returned as the driver gives them. The result is null when the aggregate is SQL NULL, as MAX
     * over no rows is.
     */
    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName +
        ") AS CALCULATION FROM CENOPE_PAFU_CC_PREAVISO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Shares functionByCriteria, so the column is any SQL text and the result type depends on that
     * column.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of CENOPE_SEQ_PAFU_CC_PREAVISO and stores it through setIdPafuPreaviso,
     * which marks the key modified so a following insert includes it. If the query returns no row,
     * the key keeps its old value.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CC_PREAVISO.NEXTVAL FROM DUAL");
            if (rs.next()) {
                setIdPafuPreaviso(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null)
                st.close();
        }
    }

    /**
     * Borrows a connection from the Pool singleton and hands it back in finally, so the connection
     * is returned even when the sequence query throws.
     */
    public void newId() throws SQLException {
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
}
