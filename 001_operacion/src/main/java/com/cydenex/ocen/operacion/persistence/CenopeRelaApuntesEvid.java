/*
 * Maps one row of table CENOPE_RELA_APUNTES_EVID to a mutable object and runs JDBC statements for
 * it. Each of the six columns is held as a value, a null flag and a modified flag. Setters raise
 * these flags, and loadResultSet fills them from a row. insert and update build their column lists
 * from the modified columns and then clear the flags. OPTIMIST_LOCK acts as a row version: inserts
 * write 1, update writes the next value while matching the old one, and delete matches it too.
 * Static methods read by key, search with caller-supplied WHERE and ORDER BY text, count, sum,
 * take MIN or MAX, and draw new keys from a database sequence, while SQLIterator streams rows
 * until it is closed.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;


/**
 * Instances hold no connection of their own; every database method takes the Connection from the
 * caller, except newId() without arguments, which borrows one from Pool.
 */
public class CenopeRelaApuntesEvid {

    /**
     * Used by insertAll; its six placeholders are bound in exactly this column order, with
     * OPTIMIST_LOCK last.
     */
    private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_APUNTES_EVID(ID_RELA_APUNTES_EVID,COD_USU_ACT,FEC_HOR_ACT,ID_RELA_APUNTES,USER_ID,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";


    /**
     * Matching OPTIMIST_LOCK as well as the key means the statement affects no row when another
     * write has changed the version since this object was loaded.
     */
    private final static String SQL_DELETE = "DELETE FROM CENOPE_RELA_APUNTES_EVID WHERE ID_RELA_APUNTES_EVID=? AND OPTIMIST_LOCK=?";


    /**
     * Selects every column so that loadResultSet can read each one by name.
     */
    private final static String SQL_READ = "SELECT * FROM CENOPE_RELA_APUNTES_EVID WHERE ID_RELA_APUNTES_EVID=?";


    /**
     * Each column has three fields: the value, a null flag that starts true and a modified flag
     * that starts false. For long columns the value is 0 while the null flag is set, so callers
     * must check isNull rather than the number.
     */
    private long idRelaApuntesEvid;

    private boolean idRelaApuntesEvidNull = true;

    /**
     * Modified flags decide which columns insert and update send; they are cleared after a
     * successful write or load.
     */
    private boolean idRelaApuntesEvidModified = false;

    private String codUsuAct;

    private boolean codUsuActNull = true;

    private boolean codUsuActModified = false;

    /**
     * The time part kept here depends on which setter filled it; insert and update write its full
     * millisecond value as a Timestamp.
     */
    private Date fecHorAct;

    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;

    /**
     * Row version matched by update and delete; insert and insertAll always overwrite it with 1
     * whatever was set before.
     */
    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    private long idRelaApuntes;

    private boolean idRelaApuntesNull = true;

    private boolean idRelaApuntesModified = false;

    private long userId;

    private boolean userIdNull = true;

    private boolean userIdModified = false;



    /**
     * Getter for ID_RELA_APUNTES_EVID.
     * @return long
     */
    public long getIdRelaApuntesEvid() {

        return idRelaApuntesEvid;
    }

    /**
     * Setter for ID_RELA_APUNTES_EVID.
     * @param _idRelaApuntesEvid long
     */
    public void setIdRelaApuntesEvid(long _idRelaApuntesEvid) {

        idRelaApuntesEvid = _idRelaApuntesEvid;
        // Marking the column modified makes the next insert or update send it, even when the value
        // equals what is stored.
        idRelaApuntesEvidModified = true;
        idRelaApuntesEvidNull = false;
    }

    /**
     * Setter null for ID_RELA_APUNTES_EVID.
     */
    public void setNullIdRelaApuntesEvid() {

        // 0 is only a placeholder; insert and update see the null flag and bind SQL NULL instead.
        idRelaApuntesEvid = 0l;
        idRelaApuntesEvidModified = true;
        idRelaApuntesEvidNull = true;
    }

    /**
     * @param _connection java.sql.Connection
     * @param _where String
     * @return double
     * @throws SQLException
     */
    public static double sumIdRelaApuntesEvid(Connection _connection, String _where) throws SQLException {
        // Delegates to sumByCriteria with the column fixed; _where is pasted into the SQL text as
        // given.
        return sumByCriteria(_connection, _where, "ID_RELA_APUNTES_EVID");
    }

    /**
     * Getter null for ID_RELA_APUNTES_EVID.
     * @return boolean
     */
    public boolean isNullIdRelaApuntesEvid() {

        return idRelaApuntesEvidNull;
    }

    /**
     * Getter for COD_USU_ACT.
     * @return String
     */
    public String getCodUsuAct() {
        // An empty string is returned both for a Java null and for the literal text "null", so
        // callers cannot tell these apart from a real empty value; isNullCodUsuAct reports only
        // the Java null case.
        if (codUsuAct == null) {
            return ("");
        }
        if (codUsuAct.equals("null")) {
            return ("");
        }

        return codUsuAct;
    }

    /**
     * Setter for COD_USU_ACT.
     * @param _codUsuAct String
     */
    public void setCodUsuAct(String _codUsuAct) {

        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        // The null flag follows the argument, so passing null here has the same effect as
        // setNullCodUsuAct.
        codUsuActNull = (codUsuAct == null);
    }

    /**
     * Setter null for COD_USU_ACT.
     */
    public void setNullCodUsuAct() {

        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    /**
     * Getter null for COD_USU_ACT.
     * @return boolean
     */
    public boolean isNullCodUsuAct() {

        return codUsuActNull;
    }

    /**
     * Getter for FEC_HOR_ACT.
     * @return Date
     */
    public Date getFecHorAct() {

        return fecHorAct;
    }

    /**
     * Setter for FEC_HOR_ACT.
     * @param _fecHorAct Date
     */
    public void setFecHorAct(Date _fecHorAct) {

        // The stored value and the null flag both come from the result of
        // SQLLanguageHelper.simpleDateWithoutTime, not directly from the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Setter for FEC_HOR_ACT, with time.
     * @param _fecHorAct Date
     */
    public void setFecHorActExtended(Date _fecHorAct) {

        // Stores the given reference as is, so the caller's Date object is shared with this
        // instance.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Setter null for FEC_HOR_ACT.
     */
    public void setNullFecHorAct() {

        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Getter null for FEC_HOR_ACT.
     * @return boolean
     */
    public boolean isNullFecHorAct() {

        return fecHorActNull;
    }

    /**
     * Getter for OPTIMIST_LOCK.
     * @return long
     */
    public long getOptimistLock() {

        return optimistLock;
    }

    /**
     * Setter for OPTIMIST_LOCK.
     * @param _optimistLock long
     */
    public void setOptimistLock(long _optimistLock) {

        // A value set here is what update and delete match against; insert replaces it with 1.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Setter null for OPTIMIST_LOCK.
     */
    public void setNullOptimistLock() {

        optimistLock = 0l;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * @param _connection java.sql.Connection
     * @param _where String
     * @return double
     * @throws SQLException
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Getter null for OPTIMIST_LOCK.
     * @return boolean
     */
    public boolean isNullOptimistLock() {

        return optimistLockNull;
    }

    /**
     * Getter for ID_RELA_APUNTES.
     * @return long
     */
    public long getIdRelaApuntes() {

        return idRelaApuntes;
    }

    /**
     * Setter for ID_RELA_APUNTES.
     * @param _idRelaApuntes long
     */
    public void setIdRelaApuntes(long _idRelaApuntes) {

        idRelaApuntes = _idRelaApuntes;
        idRelaApuntesModified = true;
        idRelaApuntesNull = false;
    }

    /**
     * Setter null for ID_RELA_APUNTES.
     */
    public void setNullIdRelaApuntes() {

        idRelaApuntes = 0l;
        idRelaApuntesModified = true;
        idRelaApuntesNull = true;
    }

    /**
     * @param _connection java.sql.Connection
     * @param _where String
     * @return double
     * @throws SQLException
     */
    public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
    }

    /**
     * Getter null for ID_RELA_APUNTES.
     * @return boolean
     */
    public boolean isNullIdRelaApuntes() {

        return idRelaApuntesNull;
    }

    /**
     * Getter for USER_ID.
     * @return long
     */
    public long getUserId() {

        return userId;
    }

    /**
     * Setter for USER_ID.
     * @param _userId long
     */
    public void setUserId(long _userId) {

        userId = _userId;
        userIdModified = true;
        userIdNull = false;
    }

    /**
     * Setter null for USER_ID.
     */
    public void setNullUserId() {

        userId = 0l;
        userIdModified = true;
        userIdNull = true;
    }

    /**
     * @param _connection java.sql.Connection
     * @param _where String
     * @return double
     * @throws SQLException
     */
    public static double sumUserId(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "USER_ID");
    }

    /**
     * Getter null for USER_ID.
     * @return boolean
     */
    public boolean isNullUserId() {

        return userIdNull;
    }

    /**
     * Function for copying the object
     * @return CenopeRelaApuntesEvid
     */
    public CenopeRelaApuntesEvid copy() {

        // The copy is built through the public setters, so every modified flag of the new object
        // ends up true and an insert of it sends all columns.
        CenopeRelaApuntesEvid newObj = new CenopeRelaApuntesEvid();

        if (idRelaApuntesEvidNull) {
            newObj.setNullIdRelaApuntesEvid();
        } else {
            newObj.setIdRelaApuntesEvid(this.getIdRelaApuntesEvid());
        }

        if (codUsuActNull) {
            newObj.setNullCodUsuAct();
        } else {
            // Goes through getCodUsuAct, so a stored literal "null" becomes an empty string in the
            // copy.
            newObj.setCodUsuAct(this.getCodUsuAct());
        }

        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // The extended setter keeps the time part; the copy refers to the same Date instance
            // as this object.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (idRelaApuntesNull) {
            newObj.setNullIdRelaApuntes();
        } else {
            newObj.setIdRelaApuntes(this.getIdRelaApuntes());
        }

        if (userIdNull) {
            newObj.setNullUserId();
        } else {
            newObj.setUserId(this.getUserId());
        }

        return newObj;
    }

    /**
     * Function to reset the modified flags
     */
    protected void resetModifiedFlags() {

        // Called after a successful insert, insertAll, update with changes, or loadResultSet, so a
        // following update sends only columns changed afterwards.
        idRelaApuntesEvidModified = false;
        codUsuActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        idRelaApuntesModified = false;
        userIdModified = false;
    }

    /**
     * Function to set all the modified flags
     */
    protected void setModifiedFlags() {

        // Used after delete so that inserting the same object again writes every column, not just
        // those changed since the last load.
        idRelaApuntesEvidModified = true;
        codUsuActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        idRelaApuntesModified = true;
        userIdModified = true;
    }

    /**
     * Inserts only columns whose modified flag is set, plus OPTIMIST_LOCK written as 1; columns
     * left out are left to the database. For example, with only setCodUsuAct called, the SQL is
     * INSERT INTO CENOPE_RELA_APUNTES_EVID( "COD_USU_ACT","OPTIMIST_LOCK") VALUES ( ?,?),
     * parameter 1 is the code and parameter 2 is 1.
     */
    public boolean insert(Connection _connection)
            throws SQLException {

        // These capacities are only initial sizes; StringBuffer grows as needed.
        StringBuffer strColumns = new StringBuffer(95);
        StringBuffer strValues = new StringBuffer(18);
        char cFirstTime = ' ';  // Nos sirve para no posicionarnos en la coma hipotetica que va separando a las columnas. Se asegura de que el separador se pone solamente entre columnas

        if (idRelaApuntesEvidModified) {

            strColumns.append(cFirstTime);
            // Column names are double-quoted here, which makes them case-sensitive identifiers in
            // SQL; update writes them unquoted.
            strColumns.append('"');
            strColumns.append("ID_RELA_APUNTES_EVID");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (codUsuActModified) {

            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (fecHorActModified) {

            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (idRelaApuntesModified) {

            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_APUNTES");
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

        // Bloqueo optimista: siempre se incluye la columna
        {

            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OPTIMIST_LOCK");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        // 48 is the length of the fixed text appended below: 37 characters before the column list,
        // 10 between the lists and 1 at the end.
        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_APUNTES_EVID(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // Parameter indexes follow the same order and the same flag checks as the column list
        // above, so the two must be changed together.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idRelaApuntesEvidModified) {
                if (idRelaApuntesEvidNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,
                               idRelaApuntesEvid);
                }

                iIndex++;
            }

            if (codUsuActModified) {
                if (codUsuActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,
                                 codUsuAct);
                }

                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // Written as a Timestamp built from the millisecond value, so any time part
                    // held in fecHorAct is sent.
                    ps.setTimestamp(iIndex,
                                    new Timestamp(fecHorAct.getTime()));
                }

                iIndex++;
            }

            if (idRelaApuntesModified) {
                if (idRelaApuntesNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,
                               idRelaApuntes);
                }

                iIndex++;
            }

            if (userIdModified) {
                if (userIdNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,
                               userId);
                }

                iIndex++;
            }

            // The version parameter always comes last and is always 1.
            ps.setLong(iIndex, 1);
            // Se asegura de que en memoria siempre esté actualizado
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when executeUpdate succeeded; if it throws, the flags stay set so the
        // insert can be repeated, though optimistLock is already 1.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all six columns through SQL_INSERT_ALL regardless of the modified flags, binding SQL
     * NULL for each column whose null flag is set; an object with no setters called inserts NULL
     * everywhere except OPTIMIST_LOCK.
     */
    public boolean insertAll(Connection _connection)
            throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idRelaApuntesEvidNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex,
                           idRelaApuntesEvid);
            }

            iIndex++;

            if (codUsuActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex,
                             codUsuAct);
            }

            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex,
                                new Timestamp(fecHorAct.getTime()));
            }

            iIndex++;

            if (idRelaApuntesNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex,
                           idRelaApuntes);
            }

            iIndex++;

            if (userIdNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex,
                           userId);
            }

            iIndex++;

            // iIndex is 6 here, the OPTIMIST_LOCK placeholder.
            ps.setLong(iIndex, 1);
            // Se asegura de que en memoria siempre esté actualizado
            this.setOptimistLock(1);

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
     * Sends only modified columns and runs nothing when none is modified, returning true either
     * way. A key or version mismatch makes the statement affect no row, which is reported as
     * GcgcCorruptedRegisterException.
     */
    public boolean update(Connection _connection)
            throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(107);
        char cFirstTime = ' ';
        // Only the five data columns set this, so OPTIMIST_LOCK alone never triggers an update,
        // even after setOptimistLock.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;  // Valor siguiente del bloqueo; vuelve a 1 al llegar a 99

        if (idRelaApuntesEvidModified) {

            strSet.append(cFirstTime);
            strSet.append("ID_RELA_APUNTES_EVID");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }
        if (codUsuActModified) {

            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {

            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }
        if (idRelaApuntesModified) {

            strSet.append(cFirstTime);
            strSet.append("ID_RELA_APUNTES");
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

        // Bloqueo optimista: siempre se incluye la columna
        {

            strSet.append(cFirstTime);
            strSet.append("OPTIMIST_LOCK");
            strSet.append("=?");
            cFirstTime = ',';

        }

        // When false, no statement runs and both the modified flags and the lock stay as they
        // were.
        if (hasColumnToUpdate) {
            // 85 is the length of the fixed text: 36 characters before the SET list and 49 after
            // it.
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_APUNTES_EVID SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_RELA_APUNTES_EVID=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;

            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idRelaApuntesEvidModified) {
                    if (idRelaApuntesEvidNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,
                                         idRelaApuntesEvid);
                    }

                    iIndex++;
                }

                if (codUsuActModified) {
                    if (codUsuActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,
                                           codUsuAct);
                    }

                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                                              new Timestamp(fecHorAct.getTime()));
                    }

                    iIndex++;
                }

                if (idRelaApuntesModified) {
                    if (idRelaApuntesNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,
                                         idRelaApuntes);
                    }

                    iIndex++;
                }

                if (userIdModified) {
                    if (userIdNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,
                                         userId);
                    }

                    iIndex++;
                }


                // The next version wraps from 99 back to 1: a lock of 5 becomes 6, and a lock of
                // 99 becomes 1.
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                // The new version is the last SET parameter, followed by the two WHERE parameters.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;


                // Binds the current in-memory key, so if setIdRelaApuntesEvid was called since
                // loading, the row is looked up by the new key.
                psUpdate.setLong(iIndex,
                                 idRelaApuntesEvid);
                iIndex++;


                // The old version goes into the WHERE clause; a row changed by another writer
                // since this object was loaded no longer matches.
                psUpdate.setLong(iIndex,
                                 this.optimistLock);

                // Zero affected rows covers both a missing key and a stale version; the object is
                // left unchanged, with its flags still set.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES_EVID");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The in-memory version advances only after the row was updated, keeping it equal to
            // the stored value for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes the row with this key and version, and raises GcgcCorruptedRegisterException when
     * none matches. Null flags are not consulted, so a null key or lock binds as 0.
     */
    public boolean delete(Connection _connection)
            throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idRelaApuntesEvid);
            iIndex++;

            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES_EVID");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Marks every column modified so that a later insert of this same object writes all of
        // them back.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object for the key, or null when no row has it.
     */
    public static CenopeRelaApuntesEvid read(Connection _connection,
                                             long _idRelaApuntesEvid)
            throws SQLException {

        CenopeRelaApuntesEvid refCenopeRelaApuntesEvid = new CenopeRelaApuntesEvid();

        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelaApuntesEvid);
        iIndex++;


        rs = ps.executeQuery();

        // Only the first row returned is loaded.
        if (rs.next()) {
            refCenopeRelaApuntesEvid.loadResultSet(rs);
        } else {
            refCenopeRelaApuntesEvid = null;
        }

        // Closing the statement also closes its result set under JDBC rules.
        ps.close();
        return refCenopeRelaApuntesEvid;
    }

    /**
     * Copies the current row of _rs into this object by column name and clears all modified flags,
     * so a loaded object updates nothing until a setter is called. The caller positions the
     * cursor; this method never calls next.
     */
    public void loadResultSet(ResultSet _rs)
            throws SQLException {

        idRelaApuntesEvid = _rs.getLong("ID_RELA_APUNTES_EVID");
        // wasNull refers to the getter called just before it, which is why every read is followed
        // directly by its check.
        idRelaApuntesEvidNull = _rs.wasNull();

        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();

        // On a non-null value the date is read again and copied into a new Date; in both branches
        // the last call is a getDate on FEC_HOR_ACT, so the wasNull below refers to it.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
        idRelaApuntesNull = _rs.wasNull();

        userId = _rs.getLong("USER_ID");
        userIdNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Loads every matching row into a Vector of CenopeRelaApuntesEvid, which is empty rather than
     * null when nothing matches. _where and _sort are pasted into the SQL without their keywords
     * and are skipped when null or blank.
     */
    public static Vector search(Connection _connection,
                                String _where,
                                String _sort)
            throws SQLException {

        String query = "SELECT * FROM CENOPE_RELA_APUNTES_EVID ";

        // With _where "USER_ID = 7" and _sort "FEC_HOR_ACT", the query becomes SELECT * FROM
        // CENOPE_RELA_APUNTES_EVID WHERE USER_ID = 7  ORDER BY FEC_HOR_ACT.
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeRelaApuntesEvides = new Vector();
        CenopeRelaApuntesEvid myCenopeRelaApuntesEvid;

        // All rows are read into memory before returning, unlike searchIterator.
        while (ls_rs.next()) {
            myCenopeRelaApuntesEvid = new CenopeRelaApuntesEvid();
            myCenopeRelaApuntesEvid.loadResultSet(ls_rs);
            myCenopeRelaApuntesEvides.addElement(myCenopeRelaApuntesEvid);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeRelaApuntesEvides;
    }

    /**
     * 
     * @param _connection java.sql.Connection
     * @param _where String
     * @param _sort String
     * @return ISQLIterator
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection,
                                              String _where,
                                              String _sort)
            throws SQLException {

        // Builds the same query as search but leaves the Statement and ResultSet open inside the
        // returned SQLIterator, which loads one row per next call; the caller must call close on
        // it to release both.
        String query = "SELECT * FROM CENOPE_RELA_APUNTES_EVID ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // The SQLIterator constructor already advances to the first row.
        ISQLIterator itCenopeRelaApuntesEvides = new SQLIterator(ls_rs);

        return itCenopeRelaApuntesEvides;
    }

    public static long countByCriteria(Connection _connection, String _where)
            throws SQLException {

        // COUNT(*) always yields exactly one row, so the single next call below is enough; _where
        // follows the same rules as in search.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_APUNTES_EVID ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    private static double sumByCriteria(Connection _connection,
                                        String _where,
                                        String _columnName)
            throws SQLException {

        // Returns 0 when no rows match, since SUM then yields SQL NULL and getDouble reports NULL
        // as 0.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_APUNTES_EVID ";

        if ((_where != null) && (_where.trim().length() > 0)) {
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

    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function)
            throws SQLException {

        // Runs one aggregate such as MAX or MIN; the function name and column are concatenated
        // into the SQL text as given.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_APUNTES_EVID ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;

        // Without a row the result stays null, and getObject also gives null when the aggregate is
        // SQL NULL, for example over no rows; other result types pass through apart from the two
        // conversions below.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            // Se normaliza BigDecimal a Double y Timestamp a Date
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

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        // _columnName can name any column of the table, since it goes into the SQL text directly.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    /**
     * Takes the next value of the sequence CENOPE_SEQ_RELA_APUNTES_EVID through the NEXTVAL FROM
     * DUAL form and stores it with setIdRelaApuntesEvid, which marks the key modified so insert
     * sends it.
     */
    public void newId(Connection _connection)
            throws SQLException {

        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_RELA_APUNTES_EVID.NEXTVAL FROM DUAL");

            // If the query returns no row, the key is left unchanged.
            if (rs.next()) {
                this.setIdRelaApuntesEvid(rs.getLong(1));
            }

            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }

    }

    public void newId()
            throws SQLException {

        // Borrows a connection from the Pool singleton for the sequence query and always hands it
        // back in finally, even when the query fails.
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
     * Wraps an open ResultSet and reads one row ahead, so hasNext needs no database call.
     */
    protected static class SQLIterator
            implements
            ISQLIterator {
        ResultSet rs;

        /**
         * True while rs is positioned on a row that next has not yet returned.
         */
        boolean ne;

        /**
         * Constructor.
         * @param _rs ResultSet
         * @throws SQLException
         */
        public SQLIterator(ResultSet _rs)
                throws SQLException {

            rs = _rs;
            // Reading ahead here means an empty result makes hasNext false at once.
            ne = rs.next();
        }

        /**
         * Return true if there are still elements in the Iterator
         * @return boolean
         * @throws SQLException
         */
        public boolean hasNext()
                throws SQLException {

            return ne;
        }

        /**
         * Return the next element in the Iterator, throws NoSuchElementException if there aren't more elements
         * @return Object
         * @throws SQLException
         */
        public Object next()
                throws SQLException {

            CenopeRelaApuntesEvid myCenopeRelaApuntesEvid;

            if (hasNext()) {
                myCenopeRelaApuntesEvid = new CenopeRelaApuntesEvid();
                // The current row is loaded before the cursor moves, and ne then records whether
                // another row exists.
                myCenopeRelaApuntesEvid.loadResultSet(rs);
                ne = rs.next();
                return myCenopeRelaApuntesEvid;
            } else {
                // Thrown once the last row has been returned, or at once on an empty result.
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the result set and its statement
         * @throws SQLException
         */
        public void close()
                throws SQLException {

            // The statement is fetched before the result set is closed and is then closed itself,
            // releasing both objects that searchIterator opened.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
