/*
 * Maps rows of table CENOPE_PTCC_CONF_CON_MED_FIRMA to objects and runs their SQL through JDBC.
 * Each column is held as a value plus a null flag and a modified flag. Setters raise both flags,
 * while loadResultSet and successful writes clear the modified flags, and insert and update write
 * only columns whose modified flag is set. The OPTIMIST_LOCK column carries a version that update
 * and delete check, so an object is expected to come from read, search or searchIterator before it
 * is changed or removed. Static helpers run counts, sums, MIN/MAX and searches with
 * caller-supplied WHERE and ORDER BY text, and newId draws the key from a named sequence.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified, so calling insert on it straight away
 * produces a statement that names only OPTIMIST_LOCK, bound to 1.
 */
public class CenopePtccConfConMedFirma {

    /**
     * Fixed statement used by insertAll; its ten placeholders are bound in exactly this column
     * order, so adding or reordering a column means changing the binding sequence in insertAll to
     * match.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_CONF_CON_MED_FIRMA(ID_PT_CONF_CYM_FIRMA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_SECUENCIAL_ELEMENTOS,USER_ID,COD_AREA,COD_TIPO_FIRMA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Deletes only when both the key and the version still match, so a change made to the row
     * since this object was loaded shows up as zero affected rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_CONF_CON_MED_FIRMA WHERE ID_PT_CONF_CYM_FIRMA=? AND OPTIMIST_LOCK=?";

    /**
     * Selects by primary key; read loads only the first row it returns.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_CONF_CON_MED_FIRMA WHERE ID_PT_CONF_CYM_FIRMA=?";

    /**
     * Each column below uses three fields: the value, a Null flag that starts true, and a Modified
     * flag that starts false. For the long columns setNull stores 0, so the flag, not the number,
     * tells a stored zero apart from SQL NULL.
     */
    private long idPtConfCymFirma;

    private boolean idPtConfCymFirmaNull = true;

    private boolean idPtConfCymFirmaModified = false;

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

    /**
     * Version counter read from OPTIMIST_LOCK: insert and insertAll set it to 1, update moves it
     * to the next value in the cycle 1 to 99, and update and delete send it in their WHERE clause.
     */
    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    private long idSecuencialElementos;

    private boolean idSecuencialElementosNull = true;

    private boolean idSecuencialElementosModified = false;

    private long userId;

    private boolean userIdNull = true;

    private boolean userIdModified = false;

    private String codArea;

    private boolean codAreaNull = true;

    private boolean codAreaModified = false;

    private String codTipoFirma;

    private boolean codTipoFirmaNull = true;

    private boolean codTipoFirmaModified = false;

    public long getIdPtConfCymFirma() {
        return idPtConfCymFirma;
    }

    /**
     * Setting any value clears the null flag and marks the column for the next insert or update,
     * even when the new value equals the old one.
     */
    public void setIdPtConfCymFirma(long _idPtConfCymFirma) {
        idPtConfCymFirma = _idPtConfCymFirma;
        this.idPtConfCymFirmaModified = true;
        this.idPtConfCymFirmaNull = false;
    }

    /**
     * Stores 0 but keeps the column marked, so the next insert or update binds SQL NULL for it
     * rather than leaving it out.
     */
    public void setNullIdPtConfCymFirma() {
        idPtConfCymFirma = 0;
        this.idPtConfCymFirmaModified = true;
        this.idPtConfCymFirmaNull = true;
    }

    /**
     * Adds up the column over rows matching the raw WHERE text by delegating to sumByCriteria;
     * when no row matches the result is 0.0, since SUM then yields NULL and getDouble maps NULL to
     * 0.
     */
    public static double sumIdPtConfCymFirma(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PT_CONF_CYM_FIRMA");
    }

    public boolean isNullIdPtConfCymFirma() {
        return idPtConfCymFirmaNull;
    }

    /**
     * Returns "" both for a Java null and for the text "null", so the result cannot tell these
     * apart from an empty value; isNullUpdateProgram reads the flag instead.
     */
    public String getUpdateProgram() {
        if (updateProgram == null) {
            return "";
        }
        if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }

    /**
     * The null flag follows the argument, so passing null here has the same effect as
     * setNullUpdateProgram.
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    public String getUpdateUser() {
        if (updateUser == null) {
            return "";
        }
        if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Returns the stored Timestamp reference, which is null when the column is null; changing that
     * object in place alters this record without raising its modified flag.
     */
    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    public void setCreateDateTs(Timestamp _createDateTs) {
        this.createDateTs = _createDateTs;
        this.createDateTsModified = true;
        this.createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs() {
        this.createDateTs = null;
        this.createDateTsModified = true;
        this.createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    public void setUpdateDateTs(Timestamp _updateDateTs) {
        this.updateDateTs = _updateDateTs;
        this.updateDateTsModified = true;
        this.updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs() {
        this.updateDateTs = null;
        this.updateDateTsModified = true;
        this.updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    /**
     * Holds the version last loaded or written; update and delete compare it with the stored row.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Changing this by hand changes which stored version update and delete expect, and a mismatch
     * makes them throw GcgcCorruptedRegisterException.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = false;
    }

    public void setNullIdSecuencialElementos() {
        idSecuencialElementos = 0;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = true;
    }

    public static double sumIdSecuencialElementos(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long _userId) {
        userId = _userId;
        this.userIdModified = true;
        this.userIdNull = false;
    }

    public void setNullUserId() {
        userId = 0;
        this.userIdModified = true;
        this.userIdNull = true;
    }

    public static double sumUserId(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "USER_ID");
    }

    public boolean isNullUserId() {
        return userIdNull;
    }

    public String getCodArea() {
        if (codArea == null) {
            return "";
        }
        if (codArea.equals("null")) {
            return "";
        }
        return codArea;
    }

    public void setCodArea(String _codArea) {
        this.codArea = _codArea;
        this.codAreaModified = true;
        this.codAreaNull = (codArea == null);
    }

    public void setNullCodArea() {
        this.codArea = null;
        this.codAreaModified = true;
        this.codAreaNull = true;
    }

    public boolean isNullCodArea() {
        return codAreaNull;
    }

    public String getCodTipoFirma() {
        if (codTipoFirma == null) {
            return "";
        }
        if (codTipoFirma.equals("null")) {
            return "";
        }
        return codTipoFirma;
    }

    public void setCodTipoFirma(String _codTipoFirma) {
        this.codTipoFirma = _codTipoFirma;
        this.codTipoFirmaModified = true;
        this.codTipoFirmaNull = (codTipoFirma == null);
    }

    public void setNullCodTipoFirma() {
        this.codTipoFirma = null;
        this.codTipoFirmaModified = true;
        this.codTipoFirmaNull = true;
    }

    public boolean isNullCodTipoFirma() {
        return codTipoFirmaNull;
    }

    /**
     * Builds the copy through the public setters, so every modified flag on the new object is set
     * and an insert of the copy writes all ten columns. Timestamp values are passed by reference,
     * so both objects point to the same Timestamp instances.
     */
    public CenopePtccConfConMedFirma copy() {
        CenopePtccConfConMedFirma newObj = new CenopePtccConfConMedFirma();
        if (idPtConfCymFirmaNull) {
            newObj.setNullIdPtConfCymFirma();
        } else {
            newObj.setIdPtConfCymFirma(getIdPtConfCymFirma());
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
        if (idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        } else {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }
        if (userIdNull) {
            newObj.setNullUserId();
        } else {
            newObj.setUserId(getUserId());
        }
        if (codAreaNull) {
            newObj.setNullCodArea();
        } else {
            newObj.setCodArea(getCodArea());
        }
        if (codTipoFirmaNull) {
            newObj.setNullCodTipoFirma();
        } else {
            newObj.setCodTipoFirma(getCodTipoFirma());
        }
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
     * only setter calls made after that point count as changes.
     */
    protected void resetModifiedFlags() {
        this.idPtConfCymFirmaModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateTsModified = false;
        this.updateDateTsModified = false;
        this.optimistLockModified = false;
        this.idSecuencialElementosModified = false;
        this.userIdModified = false;
        this.codAreaModified = false;
        this.codTipoFirmaModified = false;
    }

    /**
     * Used after delete so that a later insert of the same object writes every column again, not
     * just those changed since the last load.
     */
    protected void setModifiedFlags() {
        this.idPtConfCymFirmaModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateTsModified = true;
        this.updateDateTsModified = true;
        this.optimistLockModified = true;
        this.idSecuencialElementosModified = true;
        this.userIdModified = true;
        this.codAreaModified = true;
        this.codTipoFirmaModified = true;
    }

    /**
     * Builds an INSERT that names only modified columns plus OPTIMIST_LOCK, then binds values in
     * the same order; omitted columns take whatever the table gives them. Example: with only the
     * key and COD_AREA set, the text is INSERT INTO CENOPE_PTCC_CONF_CON_MED_FIRMA(
     * "ID_PT_CONF_CYM_FIRMA","COD_AREA","OPTIMIST_LOCK") VALUES ( ?,?,?) with OPTIMIST_LOCK bound
     * to 1.
     */
    public boolean insert(Connection _connection)
        throws SQLException {
        StringBuffer strColumns = new StringBuffer(168);
        StringBuffer strValues = new StringBuffer(30);
        // Separator written before the next item: a space before the first one and a comma after
        // that, so neither list starts with a comma.
        char cFirstTime = ' ';

        // Column names are wrapped in double quotes, so the database matches them as exact,
        // case-sensitive identifiers.
        if (idPtConfCymFirmaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PT_CONF_CYM_FIRMA");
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
        if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (userIdModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USER_ID");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codAreaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_AREA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoFirmaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_FIRMA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always included, so the placeholder count is the number of modified
        // columns plus one and the statement stays valid even when nothing else was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The initial capacity is only a size hint; StringBuffer grows if the finished text is
        // longer.
        StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_CONF_CON_MED_FIRMA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // iIndex advances only for modified columns, mirroring the column list built above; both
        // passes must test the same flags in the same order or values land in the wrong columns.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idPtConfCymFirmaModified) {
                if (idPtConfCymFirmaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPtConfCymFirma);
                }
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, createDateTs);
                }
                iIndex++;
            }
            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }
                iIndex++;
            }
            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecuencialElementos);
                }
                iIndex++;
            }
            if (userIdModified) {
                if (userIdNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, userId);
                }
                iIndex++;
            }
            if (codAreaModified) {
                if (codAreaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codArea);
                }
                iIndex++;
            }
            if (codTipoFirmaModified) {
                if (codTipoFirmaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codTipoFirma);
                }
                iIndex++;
            }
            // The lock placeholder is always last. The in-memory lock becomes 1 before
            // executeUpdate runs, so it holds 1 even if the statement throws, while the modified
            // flags are reset only after success.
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
     * Writes all ten columns through SQL_INSERT_ALL regardless of the modified flags; a column
     * whose null flag is set is written as SQL NULL, and OPTIMIST_LOCK is always 1.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idPtConfCymFirmaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPtConfCymFirma);
            }
            iIndex++;
            if (updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if (updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
            if (createDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                // The bound Timestamp is built from getTime(), which carries whole milliseconds,
                // so digits finer than a millisecond in the stored value are not passed on.
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            }
            iIndex++;
            if (updateDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            }
            iIndex++;
            if (idSecuencialElementosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecuencialElementos);
            }
            iIndex++;
            if (userIdNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, userId);
            }
            iIndex++;
            if (codAreaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codArea);
            }
            iIndex++;
            if (codTipoFirmaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codTipoFirma);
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
     * Builds a SET list from the modified columns, adds the next version, and limits the statement
     * to the row whose key and current version match. When no column is modified, nothing is sent
     * to the database and the method still returns true with the lock unchanged.
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(188);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idPtConfCymFirmaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PT_CONF_CYM_FIRMA");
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
        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (userIdModified) {
            strSet.append(cFirstTime);
            strSet.append("USER_ID");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codAreaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_AREA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoFirmaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_FIRMA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK always closes the SET list, so every statement that runs also moves the
        // stored version, even for a single changed column.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // Only a real change reaches the database; an object with no modified columns leaves the
        // stored version as it is.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(91 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_CONF_CON_MED_FIRMA SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PT_CONF_CYM_FIRMA=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idPtConfCymFirmaModified) {
                    if (idPtConfCymFirmaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPtConfCymFirma);
                    }
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }
                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }
                    iIndex++;
                }
                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }
                    iIndex++;
                }
                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }
                    iIndex++;
                }
                if (userIdModified) {
                    if (userIdNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, userId);
                    }
                    iIndex++;
                }
                if (codAreaModified) {
                    if (codAreaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codArea);
                    }
                    iIndex++;
                }
                if (codTipoFirmaModified) {
                    if (codTipoFirmaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codTipoFirma);
                    }
                    iIndex++;
                }
                // The version cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any
                // larger value becomes 1. A value below 99, such as 0, simply goes up by one.
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE placeholders come after all SET values: first the key taken from
                // idPtConfCymFirma, then the version this object last knew.
                psUpdate.setLong(iIndex, idPtConfCymFirma);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has that key with that version, for example after another
                // update moved the version or a delete removed the row. The exception skips the
                // two calls after the try, so this object's version and modified flags stay as
                // they were.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONF_CON_MED_FIRMA");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // Only after success does the object adopt the new version, so a following update or
            // delete matches the row just written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row by key and version and throws GcgcCorruptedRegisterException when no row
     * matched; the object's field values are left intact.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idPtConfCymFirma);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONF_CON_MED_FIRMA");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Marks every column modified so the object, now without a row, can be inserted again in
        // full.
        setModifiedFlags();
        return true;
    }

    /**
     * Loads by key and returns null when no row matches. On the normal path the statement is
     * closed, and under JDBC closing a statement also closes its result set.
     */
    public static CenopePtccConfConMedFirma read(Connection _connection, long _idPtConfCymFirma)
        throws SQLException {
        CenopePtccConfConMedFirma refCenopePtccConfConMedFirma = new CenopePtccConfConMedFirma();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPtConfCymFirma);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePtccConfConMedFirma.loadResultSet(rs);
        } else {
            refCenopePtccConfConMedFirma = null;
        }
        ps.close();
        return refCenopePtccConfConMedFirma;
    }

    /**
     * Reads the current row of a result set already positioned by the caller. Each wasNull call
     * follows the getter for the same column, so the null flags reflect SQL NULL rather than the
     * Java value, such as 0 for a long. Clearing the modified flags at the end means a freshly
     * loaded object sends nothing on update.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException {
        idPtConfCymFirma = _rs.getLong("ID_PT_CONF_CYM_FIRMA");
        idPtConfCymFirmaNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // The column is fetched twice; wasNull below refers to the second fetch when a value is
        // present and to the first when it is NULL, and both report the same state.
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
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        userId = _rs.getLong("USER_ID");
        userIdNull = _rs.wasNull();
        codArea = _rs.getString("COD_AREA");
        codAreaNull = _rs.wasNull();
        codTipoFirma = _rs.getString("COD_TIPO_FIRMA");
        codTipoFirmaNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with the given WHERE and ORDER BY text inserted verbatim, skipping either one
     * when it is null or blank, and loads every row into a Vector before returning. Example:
     * _where COD_AREA='X' and _sort USER_ID give SELECT * FROM CENOPE_PTCC_CONF_CON_MED_FIRMA
     * WHERE COD_AREA='X'  ORDER BY USER_ID .
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_CONF_CON_MED_FIRMA ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccConfConMedFirmaes = new Vector();
        // The whole result is held in memory at once; searchIterator hands rows out one at a time
        // instead.
        while (ls_rs.next()) {
            CenopePtccConfConMedFirma myCenopePtccConfConMedFirma = new CenopePtccConfConMedFirma();
            myCenopePtccConfConMedFirma.loadResultSet(ls_rs);
            myCenopePtccConfConMedFirmaes.addElement(myCenopePtccConfConMedFirma);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccConfConMedFirmaes;
    }

    /**
     * Builds the same query as search, but SQLIterator turns rows into objects one at a time; the
     * Statement and ResultSet stay open until the caller calls close on the returned iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_CONF_CON_MED_FIRMA ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccConfConMedFirmaes = new SQLIterator(ls_rs);
        return itCenopePtccConfConMedFirmaes;
    }

    /**
     * COUNT(*) without GROUP BY yields exactly one row, so the single next() call is enough, and a
     * WHERE that matches nothing returns 0.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CONF_CON_MED_FIRMA ";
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
     * Every call in this class passes a fixed column name. The WHERE text is appended as given,
     * and NULL from an empty match reads back as 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CONF_CON_MED_FIRMA ";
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
     * Applies the aggregate named by _function to a column. A BigDecimal result is turned into a
     * Double, and a Timestamp result into a java.sql.Date built from the same millisecond value.
     * Other types are returned unchanged, and a NULL aggregate, as on an empty match, comes back
     * as null.
     */
    private static Object functionByCriteria(Connection _connection, String _where,
        String _columnName, String _function)
        throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_CONF_CON_MED_FIRMA ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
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
     * The result type follows the conversions in functionByCriteria; for example, MAX of
     * CREATE_DATE_TS comes back as java.sql.Date and MAX of USER_ID as Double when the driver
     * returns BigDecimal.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Draws the next key from sequence CENOPE_SEQ_PTCC_CONF_CON_MED_F through the default
     * generator, passing this class's name, and stores it with setIdPtConfCymFirma, which marks
     * the key for the next insert.
     */
    public void newId(Connection _connection)
        throws SQLException {
        setIdPtConfCymFirma(
            SequenceGeneratorManager
                .getInstance()
                .getDefaultGenerator()
                .getSequence("CENOPE_SEQ_PTCC_CONF_CON_MED_F", this.getClass().getName(), _connection)
        );
    }

    /**
     * Borrows a pooled connection only for the sequence call and returns it in finally, so it is
     * freed even when the generator throws.
     */
    public void newId()
        throws SQLException {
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
     * Reads one row ahead: ne holds whether the result set sits on a row not yet handed out.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;

        boolean ne;

        /**
         * Moves to the first row at once, so an empty result makes hasNext false before any next
         * call.
         */
        public SQLIterator(ResultSet _rs)
            throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext()
            throws SQLException {
            return ne;
        }

        /**
         * Loads the current row into a new object, then advances the cursor; once the rows are
         * used up it throws NoSuchElementException instead of returning null.
         */
        public Object next()
            throws SQLException {
            if (hasNext()) {
                CenopePtccConfConMedFirma myCenopePtccConfConMedFirma = new CenopePtccConfConMedFirma();
                myCenopePtccConfConMedFirma.loadResultSet(rs);
                ne = rs.next();
                return myCenopePtccConfConMedFirma;
            }
            throw new NoSuchElementException();
        }

        /**
         * Takes the statement from the result set and closes both, releasing what searchIterator
         * left open.
         */
        @Override
        public void close()
            throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
