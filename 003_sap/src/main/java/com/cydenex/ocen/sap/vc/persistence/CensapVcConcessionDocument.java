/*
 * Maps one row of table CENSAP_VC_CONCESSION_DOCUMENT to an object and runs JDBC insert, update,
 * delete, single-row read and criteria-based search, count, sum, min and max on that table. Each
 * column is held as a value plus a null flag and a modified flag. Setters raise the modified flag,
 * and insert and update build their column lists and bind their parameters from just the modified
 * columns, in one fixed order. Rows loaded through loadResultSet start with no modified flags, so
 * a later update writes only what was changed since the load. OPTIMIST_LOCK serves as a row
 * version: insert writes 1, update and delete match on the held value, and update advances it
 * within 1 to 99.
 */
package com.cydenex.ocen.sap.vc.persistence;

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

public class CensapVcConcessionDocument {

    /**
     * Column order here fixes the parameter order used by insertAll: ID_CONCESSION_DOCUMENT,
     * ID_DOCUMENT, ID_CONCESSION, UPDATE_PROGRAM, UPDATE_USER, CREATE_DATE, UPDATE_DATE, and
     * OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_CONCESSION_DOCUMENT(ID_CONCESSION_DOCUMENT,ID_DOCUMENT,ID_CONCESSION,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the held lock value match, so a row whose lock changed
     * since it was read is left in place and no row is reported.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSAP_VC_CONCESSION_DOCUMENT WHERE ID_CONCESSION_DOCUMENT=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENSAP_VC_CONCESSION_DOCUMENT WHERE ID_CONCESSION_DOCUMENT=?";

    /**
     * Each column keeps three members: the value, a flag telling whether the column is SQL NULL,
     * and a flag telling whether insert or update must send it. For numeric columns the value is 0
     * while the null flag is set, so callers must check isNull rather than compare with 0.
     */
    private long idConcessionDocument;
    private boolean idConcessionDocumentNull = true;
    private boolean idConcessionDocumentModified = false;

    private long idDocument;
    private boolean idDocumentNull = true;
    private boolean idDocumentModified = false;

    private long idConcession;
    private boolean idConcessionNull = true;
    private boolean idConcessionModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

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

    public long getIdConcessionDocument() {
        return idConcessionDocument;
    }

    /**
     * Setting a value clears the null flag and marks the column for the next insert or update,
     * even if the new value equals the old one.
     */
    public void setIdConcessionDocument(long _idConcessionDocument) {
        idConcessionDocument = _idConcessionDocument;
        idConcessionDocumentModified = true;
        idConcessionDocumentNull = false;
    }

    /**
     * Stores 0 but flags the column as NULL and modified, so insert and update bind SQL NULL
     * rather than 0.
     */
    public void setNullIdConcessionDocument() {
        idConcessionDocument = 0;
        idConcessionDocumentModified = true;
        idConcessionDocumentNull = true;
    }

    /**
     * Sums the column over rows matching the raw WHERE text, as a double; see sumByCriteria for
     * what an empty match returns.
     */
    public static double sumIdConcessionDocument(Connection _connection,
            String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONCESSION_DOCUMENT");
    }

    public boolean isNullIdConcessionDocument() {
        return idConcessionDocumentNull;
    }

    public long getIdDocument() {
        return idDocument;
    }

    public void setIdDocument(long _idDocument) {
        idDocument = _idDocument;
        idDocumentModified = true;
        idDocumentNull = false;
    }

    public void setNullIdDocument() {
        idDocument = 0;
        idDocumentModified = true;
        idDocumentNull = true;
    }

    public static double sumIdDocument(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DOCUMENT");
    }

    public boolean isNullIdDocument() {
        return idDocumentNull;
    }

    public long getIdConcession() {
        return idConcession;
    }

    public void setIdConcession(long _idConcession) {
        idConcession = _idConcession;
        idConcessionModified = true;
        idConcessionNull = false;
    }

    public void setNullIdConcession() {
        idConcession = 0;
        idConcessionModified = true;
        idConcessionNull = true;
    }

    public static double sumIdConcession(Connection _connection,
            String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONCESSION");
    }

    public boolean isNullIdConcession() {
        return idConcessionNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Changing this by hand alters which stored row version update and delete will match; insert
     * and a successful update overwrite it with the value they wrote.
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

    public static double sumOptimistLock(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Returns an empty string both when the value is Java null and when it is the four-letter text
     * "null", so callers never receive null here; isNullUpdateProgram reports true only for the
     * Java null case.
     */
    public String getUpdateProgram() {
        if(updateProgram == null) return "";
        else if(updateProgram.equals("null")) return "";
        else return updateProgram;
    }

    /**
     * The null flag follows the argument, so passing null acts like setNullUpdateProgram, while
     * the literal text "null" is stored as given and counts as non-null.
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

    /**
     * Same mapping as getUpdateProgram: Java null and the text "null" both come back as an empty
     * string.
     */
    public String getUpdateUser() {
        if(updateUser == null) return "";
        else if(updateUser.equals("null")) return "";
        else return updateUser;
    }

    /**
     * Passing null sets the null flag, so insert and update bind SQL NULL for this column.
     */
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
     * Stores the date object as given; unlike setUpdateDate it does not pass through
     * SQLLanguageHelper.
     */
    public void setCreateDate(Date _createDate) {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
     * Behaves the same as setCreateDate.
     */
    public void setCreateDateExtended(Date _createDate) {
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
     * Runs the date through SQLLanguageHelper.simpleDateWithoutTime before storing; the null flag
     * is computed from the stored result, so a null returned by the helper marks the column NULL.
     */
    public void setUpdateDate(Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Stores the date as given, bypassing SQLLanguageHelper; copy uses this path so an
     * already-stored value is carried over unchanged.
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

    /**
     * Builds a new object column by column through the public setters, so every column of the copy
     * is marked modified whether or not it was modified here, and inserting the copy writes all
     * columns. String columns go through their getters, so a stored literal "null" arrives as an
     * empty string. The Date objects are shared between original and copy, since these getters and
     * setters pass references.
     */
    public CensapVcConcessionDocument copy() {
        CensapVcConcessionDocument newObj = new CensapVcConcessionDocument();
        if (idConcessionDocumentNull) {
            newObj.setNullIdConcessionDocument();
        } else {
            newObj.setIdConcessionDocument(getIdConcessionDocument());
        }

        if (idDocumentNull) {
            newObj.setNullIdDocument();
        } else {
            newObj.setIdDocument(getIdDocument());
        }

        if (idConcessionNull) {
            newObj.setNullIdConcession();
        } else {
            newObj.setIdConcession(getIdConcession());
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
            newObj.setUpdateDateExtended(getUpdateDate());
        }

        return newObj;
    }

    /**
     * Called after a successful write or a load so the object reflects the stored row and the next
     * update sends nothing unless a setter runs.
     */
    protected void resetModifiedFlags() {
        idConcessionDocumentModified = false;
        idDocumentModified = false;
        idConcessionModified = false;
        optimistLockModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
    }

    /**
     * Used after delete: with every column marked, a following insert on this object writes all
     * held values back, NULLs included.
     */
    protected void setModifiedFlags() {
        idConcessionDocumentModified = true;
        idDocumentModified = true;
        idConcessionModified = true;
        optimistLockModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
    }

    /**
     * Builds an INSERT naming only modified columns, with OPTIMIST_LOCK always added and set to 1.
     * Example: after only setIdConcessionDocument(7) and setIdDocument(3), the create date is
     * filled in and the statement becomes INSERT INTO CENSAP_VC_CONCESSION_DOCUMENT(
     * "ID_CONCESSION_DOCUMENT","ID_DOCUMENT","CREATE_DATE","OPTIMIST_LOCK") VALUES ( ?,?,?,?),
     * bound as 7, 3, the current time and 1. Returns true whenever no exception is thrown.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(130);
        StringBuffer strValues = new StringBuffer(24);

        // Separator for the next item: a space before the first column and a comma after it, so
        // neither list needs a trailing comma removed.
        char cFirstTime = ' ';

        // A create date is stamped with the current time unless the caller set or nulled it;
        // setNullCreateDate counts as set, so that case inserts NULL.
        if (!createDateModified) {
            setCreateDate(new Date(System.currentTimeMillis()));
        }

        // The order of these blocks must match the binding blocks below, since parameters are
        // bound by position.
        if (idConcessionDocumentModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONCESSION_DOCUMENT");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (idDocumentModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DOCUMENT");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (idConcessionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONCESSION");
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

        // OPTIMIST_LOCK is always the last column, so its parameter is always the last one bound.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');

        cFirstTime = ',';

        // The initial capacity is only a size hint; the buffer grows as needed.
        StringBuffer strSentence = new StringBuffer(53
                + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSAP_VC_CONCESSION_DOCUMENT(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // Each bound column advances iIndex, so a skipped column leaves no gap in the
            // parameter positions.
            if (idConcessionDocumentModified) {
                if (idConcessionDocumentNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConcessionDocument);
                }

                iIndex++;
            }

            if (idDocumentModified) {
                if (idDocumentNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idDocument);
                }

                iIndex++;
            }

            if (idConcessionModified) {
                if (idConcessionNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConcession);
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
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // The date is bound as a Timestamp built from its milliseconds, so any time of
                    // day held in the java.sql.Date object is sent as well.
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

            // The held lock becomes 1 before executeUpdate; if the insert throws, the modified
            // flags stay as they were, so calling insert again sends the same columns.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only after executeUpdate returned normally; clearing the flags here means a
        // later update on this object sends only columns changed afterwards.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes every column whatever the modified flags say, in the order of SQL_INSERT_ALL. Unlike
     * insert it does not stamp a create date, so a create date never set is written as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idConcessionDocumentNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConcessionDocument);
            }

            iIndex++;

            if (idDocumentNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDocument);
            }

            iIndex++;

            if (idConcessionNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConcession);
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
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            }

            iIndex++;

            if (updateDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            }

            iIndex++;

            // The lock is written as 1 here too, and the object adopts that value.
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
     * Builds an UPDATE whose SET list holds the modified columns plus the next lock value, and
     * whose WHERE matches the key and the currently held lock. If no column is modified, nothing
     * is sent to the database, the lock stays unchanged and true is still returned.
     */
    public boolean update(Connection _connection) throws SQLException,
        GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(146);

        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Starts at 1 and is recomputed from the held lock just before binding.
        long lNextOptimistLock = 1;

        if (idConcessionDocumentModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONCESSION_DOCUMENT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idDocumentModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DOCUMENT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idConcessionModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONCESSION");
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

        // The lock column is appended every time, but the statement runs only when at least one
        // other column changed.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(92 + strSet.length());
            strSentence.append("UPDATE CENSAP_VC_CONCESSION_DOCUMENT SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONCESSION_DOCUMENT=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idConcessionDocumentModified) {
                    if (idConcessionDocumentNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConcessionDocument);
                    }

                    iIndex++;
                }

                if (idDocumentModified) {
                    if (idDocumentNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idDocument);
                    }

                    iIndex++;
                }

                if (idConcessionModified) {
                    if (idConcessionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConcession);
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

                // The version wraps within 1 to 99: a held value of 5 writes 6, 98 writes 99, and
                // 99 writes 1. A NULL lock loaded as 0 writes 1, and any value above 99 also
                // writes 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // searches the record
                psUpdate.setLong(iIndex, idConcessionDocument);
                iIndex++;

                // searches the optimist lock
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means either no row has this key or its stored lock differs from the
                // held value; the exception leaves this object's lock and modified flags
                // untouched, so the caller can reload before trying again.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENSAP_VC_CONCESSION_DOCUMENT");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The new lock is adopted only after the row was written, so the object now matches
            // the stored version for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row by key and held lock, with the same outcome rules as update: no matching row
     * throws GcgcCorruptedRegisterException.
     */
    public boolean delete(Connection _connection) throws SQLException,
        GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idConcessionDocument);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENSAP_VC_CONCESSION_DOCUMENT");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Marks every column as modified so that insert on this same object would write all held
        // values back.
        setModifiedFlags();

        return true;
    }

    /**
     * Returns null when no row has the given key, otherwise a fully loaded object with no pending
     * changes.
     */
    public static CensapVcConcessionDocument read(Connection _connection,
            long _idConcessionDocument) throws SQLException {
        CensapVcConcessionDocument refCensapVcConcessionDocument = new CensapVcConcessionDocument();

        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConcessionDocument);
        iIndex++;

        rs = ps.executeQuery();

        if (rs.next()) {
            refCensapVcConcessionDocument.loadResultSet(rs);
        } else {
            refCensapVcConcessionDocument = null;
        }

        ps.close();

        return refCensapVcConcessionDocument;
    }

    /**
     * Reads columns by name, so the result set must contain all eight columns, as SELECT * does.
     * wasNull is checked right after each matching getter, which is why the value and flag reads
     * stay paired.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idConcessionDocument = _rs.getLong("ID_CONCESSION_DOCUMENT");
        idConcessionDocumentNull = _rs.wasNull();
        idDocument = _rs.getLong("ID_DOCUMENT");
        idDocumentNull = _rs.wasNull();
        idConcession = _rs.getLong("ID_CONCESSION");
        idConcessionNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        // getDate is called twice; wasNull below reflects the second call, and the value is
        // rewrapped as a new Date from its milliseconds so the object does not hold the driver's
        // instance.
        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate = null;
        }

        createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate = null;
        }

        updateDateNull = _rs.wasNull();
        // A freshly loaded object has nothing pending, so update sends only later changes.
        resetModifiedFlags();
    }

    /**
     * Appends _where and _sort as given after WHERE and ORDER BY, skipping either when null or
     * blank. Example: where "ID_CONCESSION = 4" and sort "ID_DOCUMENT" give SELECT * FROM
     * CENSAP_VC_CONCESSION_DOCUMENT WHERE ID_CONCESSION = 4  ORDER BY ID_DOCUMENT. All matching
     * rows are loaded into memory before the statement is closed.
     */
    public static Vector search(Connection _connection, String _where,
            String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_VC_CONCESSION_DOCUMENT ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector<CensapVcConcessionDocument> myCensapVcConcessionDocumentes = 
            new Vector<CensapVcConcessionDocument>();
        CensapVcConcessionDocument myCensapVcConcessionDocument;

        while (ls_rs.next()) {
            myCensapVcConcessionDocument = new CensapVcConcessionDocument();
            myCensapVcConcessionDocument.loadResultSet(ls_rs);
            myCensapVcConcessionDocumentes.addElement(
                myCensapVcConcessionDocument);
        }

        ls_rs.close();
        myStatement.close();

        return myCensapVcConcessionDocumentes;
    }

    /**
     * Same query as search, but rows become objects one at a time as the iterator advances; the
     * statement stays open, and the caller closes it through the iterator's close.
     */
    public static ISQLIterator searchIterator(Connection _connection,
            String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_VC_CONCESSION_DOCUMENT ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCensapVcConcessionDocumentes = new SQLIterator(ls_rs);

        return itCensapVcConcessionDocumentes;
    }

    /**
     * COUNT(*) yields exactly one row, so a single next() call is enough; a null or blank _where
     * counts the whole table.
     */
    public static long countByCriteria(Connection _connection,
            String _where)
        throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_CONCESSION_DOCUMENT ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + ("WHERE " + _where + " ");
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
     * The column name is placed into the SQL text, so it must name a real column. getDouble
     * returns 0 when SUM yields SQL NULL, as it does when no row matches, so an empty match and a
     * true zero sum look alike.
     */
    private static double sumByCriteria(Connection _connection,
            String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName +
            ") AS SUMATORY FROM CENSAP_VC_CONCESSION_DOCUMENT ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + ("WHERE " + _where + " ");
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
     * Applies the aggregate named by _function to a column. Numeric results arriving as BigDecimal
     * become Double, timestamps become java.sql.Date, and other types are returned as the driver
     * gives them; the result is null when the aggregate is SQL NULL or no row comes back.
     */
    private static Object functionByCriteria(Connection _connection,
            String _where, String _columnName, String _function)
        throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENSAP_VC_CONCESSION_DOCUMENT ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + ("WHERE " + _where + " ");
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
     * Example: maxByCriteria(conn, null, "OPTIMIST_LOCK") runs SELECT MAX(OPTIMIST_LOCK) AS
     * CALCULATION over the whole table and, when the driver returns BigDecimal, yields a Double.
     */
    public static Object maxByCriteria(Connection _connection,
            String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection,
            String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Fetches the next value of sequence CENSAP_SEQ_VC_CONC_DOCUMENT through DUAL and stores it as
     * the key, marking it modified so insert includes it. If the query returns no row, the key is
     * left as it was.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery(
            		"SELECT CENSAP_SEQ_VC_CONC_DOCUMENT.NEXTVAL FROM DUAL");

            if (rs.next()) {
                setIdConcessionDocument(rs.getLong(1));
            }

            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Borrows a connection from the shared Pool for the sequence call and returns it in the
     * finally block, even when the query throws.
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

    /**
     * Reads one row ahead: ne holds whether the cursor currently sits on an unread row.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        /**
         * The first next() runs here, so an empty result gives hasNext false before anything is
         * read.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances, so hasNext is ready for the following call;
         * calling past the end throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CensapVcConcessionDocument myCensapVcConcessionDocument = new CensapVcConcessionDocument();
                myCensapVcConcessionDocument.loadResultSet(rs);
                ne = rs.next();

                return myCensapVcConcessionDocument;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the result set and the statement that produced it, which searchIterator leaves
         * open for this purpose.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
