/*
 * Maps one row of table CENOPE_BALANCE_REPORT_SENDING, keyed by ID_SENDING, onto an object that
 * tracks a null flag and a modified flag for each column. Setters raise both kinds of flag, and
 * insert and update build SQL that covers only the modified columns. insertAll writes every
 * column. loadResultSet fills the fields from the current row and clears the modified flags, and
 * read, search and SQLIterator all load rows through it. OPTIMIST_LOCK is set to 1 on insert and
 * moved forward on each update, and it must match in the WHERE clause of update and delete, so a
 * stale object raises GcgcCorruptedRegisterException. Static helpers count, sum, max and min rows
 * that match a WHERE fragment given by the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenopeBalanceReportSending {
    /**
     * Columns are listed in a fixed order, and insertAll binds its eight parameters in exactly
     * this order, so a column added here needs a matching bind there.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REPORT_SENDING(ID_SENDING,ID_REPORT,MAIL,SUBJECT,BODY_MAIL,COD_USU_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Only removes the row when both the key and the lock stored in this object still equal the
     * database values.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REPORT_SENDING WHERE ID_SENDING=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_REPORT_SENDING WHERE ID_SENDING=?";

    /**
     * MAIL is kept as a numeric column here, read and written with getLong and setLong like the
     * two ids.
     */
    private long idSending, idReport, mail;
    private String subject, bodyMail, codUsuAct;
    private java.sql.Date fecHorAct;
    private long optimistLock;

    /**
     * All null flags start true, so a fresh object with nothing set writes SQL NULL for every
     * column through insertAll.
     */
    private boolean idSendingNull = true, idReportNull = true, mailNull = true, subjectNull = true, bodyMailNull = true,
            codUsuActNull = true, fecHorActNull = true, optimistLockNull = true;

    /**
     * Modified flags start false, so insert on a fresh object lists only OPTIMIST_LOCK, and update
     * sends no statement at all.
     */
    private boolean idSendingModified = false, idReportModified = false, mailModified = false, subjectModified = false,
            bodyMailModified = false, codUsuActModified = false, fecHorActModified = false, optimistLockModified = false;

    public long getIdSending() {
        return idSending;
    }

    /**
     * The WHERE clause of update binds this same field, so a changed id is also the key that
     * update searches for.
     */
    public void setIdSending(long _idSending) {
        idSending = _idSending;
        idSendingModified = true;
        idSendingNull = false;
    }

    /**
     * The stored 0 has no meaning of its own; insert and update check the null flag, not the
     * value, to decide whether to bind SQL NULL.
     */
    public void setNullIdSending() {
        idSending = 0;
        idSendingModified = true;
        idSendingNull = true;
    }

    /**
     * SUM over no matching rows yields SQL NULL, and getDouble turns that into 0.0, so an empty
     * match and a true zero sum look the same.
     */
    public static double sumIdSending(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SENDING");
    }

    public boolean isNullIdSending() {
        return idSendingNull;
    }

    public long getIdReport() {
        return idReport;
    }

    public void setIdReport(long _idReport) {
        idReport = _idReport;
        idReportModified = true;
        idReportNull = false;
    }

    public void setNullIdReport() {
        idReport = 0;
        idReportModified = true;
        idReportNull = true;
    }

    public static double sumIdReport(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_REPORT");
    }

    public boolean isNullIdReport() {
        return idReportNull;
    }

    public long getMail() {
        return mail;
    }

    public void setMail(long _mail) {
        mail = _mail;
        mailModified = true;
        mailNull = false;
    }

    public void setNullMail() {
        mail = 0;
        mailModified = true;
        mailNull = true;
    }

    public static double sumMail(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MAIL");
    }

    public boolean isNullMail() {
        return mailNull;
    }

    /**
     * Returns "" both for a null field and for the literal text "null", so callers that must tell
     * these apart from an empty subject should use isNullSubject.
     */
    public String getSubject() {
        if(subject == null) return "";
        if(subject.equals("null")) return "";
        return subject;
    }

    /**
     * Passing null marks the column null, the same as setNullSubject.
     */
    public void setSubject(String _subject) {
        subject = _subject;
        subjectModified = true;
        subjectNull = (subject == null);
    }

    public void setNullSubject() {
        subject = null;
        subjectModified = true;
        subjectNull = true;
    }

    public boolean isNullSubject() {
        return subjectNull;
    }

    /**
     * Same rule as getSubject: null and the text "null" both come back as "".
     */
    public String getBodyMail() {
        if(bodyMail == null) return "";
        if(bodyMail.equals("null")) return "";
        return bodyMail;
    }

    public void setBodyMail(String _bodyMail) {
        bodyMail = _bodyMail;
        bodyMailModified = true;
        bodyMailNull = (bodyMail == null);
    }

    public void setNullBodyMail() {
        bodyMail = null;
        bodyMailModified = true;
        bodyMailNull = true;
    }

    public boolean isNullBodyMail() {
        return bodyMailNull;
    }

    /**
     * Same rule as getSubject: null and the text "null" both come back as "".
     */
    public String getCodUsuAct() {
        if(codUsuAct == null) return "";
        if(codUsuAct.equals("null")) return "";
        return codUsuAct;
    }

    public void setCodUsuAct(String _codUsuAct) {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = (codUsuAct == null);
    }

    public void setNullCodUsuAct() {
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    public boolean isNullCodUsuAct() {
        return codUsuActNull;
    }

    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(java.sql.Date _fecHorAct) {
        // The value is stored after passing through SQLLanguageHelper.simpleDateWithoutTime, and
        // the null flag follows that result; setFecHorActExtended stores the date exactly as
        // given.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public long getOptimistLock() {return optimistLock;}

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

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {return optimistLockNull;}

    /**
     * Columns flagged null are copied through the setNull methods and the rest through getter and
     * setter, so every modified flag in the copy ends up true and an insert of the copy writes all
     * columns. Strings go through the getters, so a subject holding the text "null" is copied as
     * "", and the date goes through setFecHorActExtended to keep it unchanged.
     */
    public CenopeBalanceReportSending copy() {
        CenopeBalanceReportSending newObj = new CenopeBalanceReportSending();

        if (idSendingNull) newObj.setNullIdSending();
        else newObj.setIdSending(getIdSending());
        if (idReportNull) newObj.setNullIdReport();
        else newObj.setIdReport(getIdReport());
        if (mailNull) newObj.setNullMail();
        else newObj.setMail(getMail());
        if (subjectNull) newObj.setNullSubject();
        else newObj.setSubject(getSubject());
        if (bodyMailNull) newObj.setNullBodyMail();
        else newObj.setBodyMail(getBodyMail());
        if (codUsuActNull) newObj.setNullCodUsuAct();
        else newObj.setCodUsuAct(getCodUsuAct());
        if (fecHorActNull) newObj.setNullFecHorAct();
        else newObj.setFecHorActExtended(getFecHorAct());
        if (optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(getOptimistLock());

        return newObj;
    }

    /**
     * Called after a successful insert, update or load, so a later update sends only the changes
     * made after that point.
     */
    protected void resetModifiedFlags() {
        idSendingModified = false;
        idReportModified = false;
        mailModified = false;
        subjectModified = false;
        bodyMailModified = false;
        codUsuActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
    }

    /**
     * Called after delete, so a following insert of the same object lists every column again.
     */
    protected void setModifiedFlags() {
        idSendingModified = true;
        idReportModified = true;
        mailModified = true;
        subjectModified = true;
        bodyMailModified = true;
        codUsuActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
    }

    /**
     * Builds the column list and the placeholder list from the modified flags, then binds values
     * in the same field order; the two orders must stay aligned, or values land in the wrong
     * columns.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strSentence;
        StringBuffer strColumns = new StringBuffer(98), strValues = new StringBuffer(24);

        // The separator starts as a space and becomes a comma after the first column. For example,
        // with only idSending and subject modified, the columns read '
        // "ID_SENDING","SUBJECT","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';

        if (idSendingModified) {
            // Names are written as double-quoted identifiers, so they must match the table's
            // column names exactly, including case.
            strColumns.append(cFirstTime).append('"').append("ID_SENDING").append('"');
            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }
        if (idReportModified) {
            strColumns.append(cFirstTime).append('"').append("ID_REPORT").append('"');
            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }
        if (mailModified) {
            strColumns.append(cFirstTime).append('"').append("MAIL").append('"');
            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }
        if (subjectModified) {
            strColumns.append(cFirstTime).append('"').append("SUBJECT").append('"');
            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }
        if (bodyMailModified) {
            strColumns.append(cFirstTime).append('"').append("BODY_MAIL").append('"');
            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }
        if (codUsuActModified) {
            strColumns.append(cFirstTime).append('"').append("COD_USU_ACT").append('"');
            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always listed, whatever its modified flag, because every new row starts
        // at lock value 1.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');

        cFirstTime = ',';

        strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_BALANCE_REPORT_SENDING(").append(strColumns).append(") VALUES (")
                .append(strValues).append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Each modified column consumes one parameter index, so iIndex ends up pointing at the
            // OPTIMIST_LOCK placeholder.
            if (idSendingModified) {
                if (idSendingNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSending);
                iIndex++;
            }
            if (idReportModified) {
                if (idReportNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idReport);
                iIndex++;
            }
            if (mailModified) {
                if (mailNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, mail);
                iIndex++;
            }
            if (subjectModified) {
                if (subjectNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, subject);
                iIndex++;
            }
            if (bodyMailModified) {
                if (bodyMailNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, bodyMail);
                iIndex++;
            }
            if (codUsuActModified) {
                if (codUsuActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuAct);
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }

            // The lock is written as 1, and the in-memory copy is set to match so that a later
            // update or delete finds the row. This happens before executeUpdate, so the object
            // already holds 1 even if the insert throws.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }

        // Only reached when executeUpdate returned without an exception; on failure the modified
        // flags stay set, so a retry sends the same columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all eight columns with the fixed SQL_INSERT_ALL, deciding between value and NULL by
     * the null flags alone; the modified flags are ignored and then cleared.
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idSendingNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, idSending);
            iIndex++;
            if (idReportNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, idReport);
            iIndex++;
            if (mailNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, mail);
            iIndex++;
            if (subjectNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, subject);
            iIndex++;
            if (bodyMailNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, bodyMail);
            iIndex++;
            if (codUsuActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, codUsuAct);
            iIndex++;
            if (fecHorActNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
            // The lock always starts at 1, exactly as in insert.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Builds a SET list from the modified columns plus OPTIMIST_LOCK, and matches the row by the
     * current idSending and the old lock value.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSentence, strSet = new StringBuffer(114);
        char cFirstTime = ' ';
        // Tracks only the data columns; OPTIMIST_LOCK alone never counts as a change.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idSendingModified) {
            strSet.append(cFirstTime).append("ID_SENDING").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idReportModified) {
            strSet.append(cFirstTime).append("ID_REPORT").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (mailModified) {
            strSet.append(cFirstTime).append("MAIL").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (subjectModified) {
            strSet.append(cFirstTime).append("SUBJECT").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (bodyMailModified) {
            strSet.append(cFirstTime).append("BODY_MAIL").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuActModified) {
            strSet.append(cFirstTime).append("COD_USU_ACT").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock is always set, so every update that runs also moves the row's lock forward.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

        // With no data column modified, nothing is sent, the lock stays as it was, and the method
        // still returns true.
        if (hasColumnToUpdate) {
            strSentence = new StringBuffer(80 + strSet.length());
            strSentence.append("UPDATE CENOPE_BALANCE_REPORT_SENDING SET ").append(strSet).append(" WHERE ID_SENDING=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idSendingModified) {
                    if (idSendingNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idSending);
                    iIndex++;
                }
                if (idReportModified) {
                    if (idReportNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idReport);
                    iIndex++;
                }
                if (mailModified) {
                    if (mailNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex, mail);
                    iIndex++;
                }
                if (subjectModified) {
                    if (subjectNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, subject);
                    iIndex++;
                }
                if (bodyMailModified) {
                    if (bodyMailNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, bodyMail);
                    iIndex++;
                }
                if (codUsuActModified) {
                    if (codUsuActNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, codUsuAct);
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }

                // The lock cycles from 1 to 99 and wraps: 5 becomes 6, 98 becomes 99, and 99 or
                // anything higher becomes 1; a lock of 0, as after setNullOptimistLock, becomes 1.
                if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
                else lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The two WHERE parameters come after all the SET parameters, in the order id,
                // then old lock.
                psUpdate.setLong(iIndex, idSending);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means no row has this id with this lock, either because it is gone or
                // because another writer already moved the lock forward.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_SENDING");
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // The new lock is stored only after the row was updated, so a failed update leaves the
            // object on the old lock.
            setOptimistLock(lNextOptimistLock);

            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by id and lock, so a stale lock fails with GcgcCorruptedRegisterException, just as
     * in update.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idSending);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_SENDING");
        } finally {
            if (ps != null) ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the given id; otherwise returns an object loaded from the row
     * with its modified flags cleared.
     */
    public static CenopeBalanceReportSending read(Connection _connection, long _idSending) throws SQLException {

        CenopeBalanceReportSending refCenopeBalanceReportSending = new CenopeBalanceReportSending();

        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSending);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeBalanceReportSending.loadResultSet(rs);
        } else {
            refCenopeBalanceReportSending = null;
        }
        // Under JDBC rules, closing the statement also closes the ResultSet it produced.
        ps.close();

        return refCenopeBalanceReportSending;
    }

    /**
     * Reads the current row by column name and calls wasNull right after each get, because wasNull
     * only reports on the most recent read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idSending = _rs.getLong("ID_SENDING");
        idSendingNull = _rs.wasNull();
        idReport = _rs.getLong("ID_REPORT");
        idReportNull = _rs.wasNull();
        mail = _rs.getLong("MAIL");
        mailNull = _rs.wasNull();
        subject = _rs.getString("SUBJECT");
        subjectNull = _rs.wasNull();
        bodyMail = _rs.getString("BODY_MAIL");
        bodyMailNull = _rs.wasNull();
        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
        // getDate is called twice here, so the wasNull below reports on the second call.
        if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        // OPTIMIST_LOCK is loaded together with the data, which lets the next update or delete
        // match the row as read.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * The where and sort fragments are pasted into the SQL text as given, so they must be valid
     * SQL for this table; null or blank fragments drop the clause. Returns an empty Vector when no
     * row matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_BALANCE_REPORT_SENDING ";

        // A WHERE clause is added only for a non-blank fragment; an empty or null value selects
        // the whole table.
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        CenopeBalanceReportSending myCenopeBalanceReportSending;
        Vector myCenopeBalanceReportSendinges = new Vector();

        while (ls_rs.next()) {
            myCenopeBalanceReportSending = new CenopeBalanceReportSending();
            myCenopeBalanceReportSending.loadResultSet(ls_rs);
            myCenopeBalanceReportSendinges.addElement(myCenopeBalanceReportSending);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeBalanceReportSendinges;
    }

    /**
     * Unlike search, this leaves the statement and result set open; the caller must call close on
     * the returned iterator to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_BALANCE_REPORT_SENDING ";

        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeBalanceReportSendinges = new SQLIterator(ls_rs);

        return itCenopeBalanceReportSendinges;
    }

    /**
     * COUNT(*) always returns exactly one row, so the single next() call is enough, and no match
     * gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REPORT_SENDING ";

        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * The column name is concatenated into the SQL; the public sum methods pass only fixed names.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_REPORT_SENDING ";

        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Runs the given aggregate on one column. A BigDecimal result becomes a Double and a Timestamp
     * becomes a java.sql.Date; any other type is returned as the driver gives it, and the result
     * is null when the aggregate is SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws SQLException {

        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_REPORT_SENDING ";

        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Accepts any column name, so the result type depends on the column, for example Double for
     * numbers or java.sql.Date for FEC_HOR_ACT.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Stores the next value of the CENOPE_SEQ_BALANCE_RP_SENDING sequence in idSending and marks
     * it modified, so a following insert writes it. If the query returns no row, idSending is left
     * unchanged.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_BALANCE_RP_SENDING.NEXTVAL FROM DUAL");

            if (rs.next()) {
                setIdSending(rs.getLong(1));
            }

            rs.close();
        } finally {
            if (st != null) st.close();
        }
    }

    /**
     * Borrows a connection from Pool.getInstance and always hands it back through freeConnection,
     * even when newId throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Iterates with one row of look-ahead: ne is true while rs is positioned on a row that has not
     * yet been returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // The constructor moves to the first row at once, so hasNext is correct before next is
            // ever called.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances, so ne already answers the following hasNext; with
         * no row left it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeBalanceReportSending myCenopeBalanceReportSending = new CenopeBalanceReportSending();
                myCenopeBalanceReportSending.loadResultSet(rs);
                ne = rs.next();
                return myCenopeBalanceReportSending;
            } else throw new java.util.NoSuchElementException();
        }

        public void close() throws SQLException {
            // The statement is taken from the result set before closing it, so that both get
            // released.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

}
