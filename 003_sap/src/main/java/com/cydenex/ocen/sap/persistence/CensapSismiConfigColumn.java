/*
 * Maps rows of the CENSAP_SISMI_CONFIG_COLUMN table to objects and runs their SQL over a JDBC
 * connection that the caller supplies. Each of the eight columns has a value field, a null flag
 * and a modified flag. The setters raise the modified flag, and insert and update use those flags
 * to choose which columns go into the statement they build, then clear the flags. An OPTIMIST_LOCK
 * counter is written as 1 on insert, advanced on each update and checked in the WHERE clause of
 * update and delete, so a row changed by another save makes those calls throw. Static helpers read
 * a row by key, search with raw WHERE and ORDER BY text, iterate lazily and compute counts, sums,
 * minima and maxima.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Holds one row in memory. A new instance has every column flagged null and none flagged modified,
 * so its row state comes from the setters, loadResultSet or copy.
 */
public class CensapSismiConfigColumn {

    /**
     * Fixed statement used by insertAll, listing all eight columns. Its placeholder order must
     * match the binding order in insertAll, which ends with OPTIMIST_LOCK.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_SISMI_CONFIG_COLUMN" +
            "(ID_SISMI_CONFIG_COLUMN,ID_SISMI_PORTALS,PARAMETER,POSITION,TITLE," +
            "FEC_HOR_ACT,COD_USUARIO_ACT,OPTIMIST_LOCK" +
            ") VALUES" +
            "(?,?,?,?,?," +
            "?,?,?" +
            ")";

    /**
     * Used by delete. It matches the row only while the stored lock still equals this object's
     * optimistLock, so after an update by another save the delete affects zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSAP_SISMI_CONFIG_COLUMN WHERE ID_SISMI_CONFIG_COLUMN=? AND OPTIMIST_LOCK=?";

    /**
     * Used by read. The key is bound as a long parameter.
     */
    private static final String SQL_READ = "SELECT * FROM CENSAP_SISMI_CONFIG_COLUMN WHERE ID_SISMI_CONFIG_COLUMN=?";

    /**
     * Property idSismiConfigColumn
     */
    private long idSismiConfigColumn;
    /**
     * Null flag: true while the column holds SQL NULL. When it is set, insert and update bind
     * setNull instead of the numeric value.
     */
    private boolean idSismiConfigColumnNull = true;
    /**
     * Modified flag: set by the setters and cleared after insert, update and loadResultSet. Only
     * columns with this flag go into the SQL that insert and update build. The same pattern holds
     * for every column below.
     */
    private boolean idSismiConfigColumnModified = false;

    /**
     * Property idSismiPortals
     */
    private long idSismiPortals;
    private boolean idSismiPortalsNull = true;
    private boolean idSismiPortalsModified = false;

    /**
     * Property parameter
     */
    private String parameter;
    private boolean parameterNull = true;
    private boolean parameterModified = false;

    /**
     * Property position
     */
    private long position;
    private boolean positionNull = true;
    private boolean positionModified = false;

    /**
     * Property title
     */
    private String title;
    private boolean titleNull = true;
    private boolean titleModified = false;

    /**
     * Property fecHorAct
     */
    private java.sql.Date fecHorAct;
    /**
     * If this column is left unmodified, insert and update fill it with the current time before
     * building their SQL.
     */
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Property codUsuarioAct
     */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    /**
     * Property optimistLock
     */
    private long optimistLock;
    /**
     * The lock's modified flag is not consulted by insert or update. Both always write
     * OPTIMIST_LOCK and compute its value themselves.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * getIdSismiConfigColumn
     *
     * @return long
     */
    public long getIdSismiConfigColumn() {
        return idSismiConfigColumn;
    }

    /**
     * setIdSismiConfigColumn
     *
     * @param _idSismiConfigColumn long
     */
    public void setIdSismiConfigColumn(long _idSismiConfigColumn) {

        // Marks the column as present and changed, so the next insert or update includes it even
        // when the value equals what was read.
        idSismiConfigColumn = _idSismiConfigColumn;
        idSismiConfigColumnModified = true;
        idSismiConfigColumnNull = false;
    }

    /**
     * setNullIdSismiConfigColumn
     */
    public void setNullIdSismiConfigColumn() {

        // The zero is only a placeholder. The null flag makes insert and update send SQL NULL, and
        // the modified flag makes them send the column at all.
        idSismiConfigColumn = 0L;
        idSismiConfigColumnModified = true;
        idSismiConfigColumnNull = true;
    }

    /**
     * sumIdSismiConfigColumn
     *
     * @param _connection Connection
     * @param _where      String
     * @return double
     * @throws java.sql.SQLException
     */
    public static double sumIdSismiConfigColumn(Connection _connection, String _where) throws java.sql.SQLException {

        // Sums this column over the rows that match the raw WHERE text. sumByCriteria turns an
        // empty match into 0.
        return CensapSismiConfigColumn.sumByCriteria(_connection, _where, "ID_SISMI_CONFIG_COLUMN");
    }

    /**
     * isNullIdSismiConfigColumn
     *
     * @return boolean
     */
    public boolean isNullIdSismiConfigColumn() {

        return idSismiConfigColumnNull;
    }

    /**
     * getIdSismiPortals
     *
     * @return long
     */
    public long getIdSismiPortals() {
        return idSismiPortals;
    }

    /**
     * setIdSismiPortals
     *
     * @param _idSismiPortals long
     */
    public void setIdSismiPortals(long _idSismiPortals) {

        idSismiPortals = _idSismiPortals;
        idSismiPortalsModified = true;
        idSismiPortalsNull = false;
    }

    /**
     * setNullIdSismiPortals
     */
    public void setNullIdSismiPortals() {

        idSismiPortals = 0L;
        idSismiPortalsModified = true;
        idSismiPortalsNull = true;
    }

    /**
     * sumIdSismiPortals
     *
     * @param _connection Connection
     * @param _where      String
     * @return double
     * @throws java.sql.SQLException
     */
    public static double sumIdSismiPortals(Connection _connection, String _where) throws java.sql.SQLException {

        return CensapSismiConfigColumn.sumByCriteria(_connection, _where, "ID_SISMI_PORTALS");
    }

    /**
     * isNullIdSismiPortals
     *
     * @return boolean
     */
    public boolean isNullIdSismiPortals() {

        return idSismiPortalsNull;
    }

    /**
     * getParameter
     *
     * @return String
     */
    public String getParameter() {

        // A missing value and the literal text null both come back as an empty string, so callers
        // never get null here. Use isNullParameter to detect a real SQL NULL.
        if (parameter == null) {
            return "";
        }

        if (parameter.equals("null")) {
            return "";
        } else {
            return parameter;
        }
    }

    /**
     * setParameter
     *
     * @param _parameter String
     */
    public void setParameter(String _parameter) {

        parameter = _parameter;
        parameterModified = true;
        // Passing null acts like setNullParameter: the null flag follows the argument, and the
        // column is still marked for writing.
        parameterNull = (parameter == null);
    }

    /**
     * setNullParameter
     */
    public void setNullParameter() {

        parameter = null;
        parameterModified = true;
        parameterNull = true;
    }

    /**
     * isNullParameter
     *
     * @return boolean
     */
    public boolean isNullParameter() {

        return parameterNull;
    }

    /**
     * getPosition
     *
     * @return long
     */
    public long getPosition() {
        return position;
    }

    /**
     * setPosition
     *
     * @param _position long
     */
    public void setPosition(long _position) {

        position = _position;
        positionModified = true;
        positionNull = false;
    }

    /**
     * setNullPosition
     */
    public void setNullPosition() {

        position = 0L;
        positionModified = true;
        positionNull = true;
    }

    /**
     * sumPosition
     *
     * @param _connection Connection
     * @param _where      String
     * @return double
     * @throws java.sql.SQLException
     */
    public static double sumPosition(Connection _connection, String _where) throws java.sql.SQLException {

        return CensapSismiConfigColumn.sumByCriteria(_connection, _where, "POSITION");
    }

    /**
     * isNullPosition
     *
     * @return boolean
     */
    public boolean isNullPosition() {

        return positionNull;
    }

    /**
     * getTitle
     *
     * @return String
     */
    public String getTitle() {

        // Same rule as getParameter: null or the text null yields an empty string. isNullTitle
        // reports the real state.
        if (title == null) {
            return "";
        }

        if (title.equals("null")) {
            return "";
        } else {
            return title;
        }
    }

    /**
     * setTitle
     *
     * @param _title String
     */
    public void setTitle(String _title) {

        title = _title;
        titleModified = true;
        // A null argument sets the null flag, so the column is written as SQL NULL.
        titleNull = (title == null);
    }

    /**
     * setNullTitle
     */
    public void setNullTitle() {

        title = null;
        titleModified = true;
        titleNull = true;
    }

    /**
     * isNullTitle
     *
     * @return boolean
     */
    public boolean isNullTitle() {

        return titleNull;
    }

    /**
     * getFecHorAct
     *
     * @return java.sql.Date
     */
    public java.sql.Date getFecHorAct() {

        // Unlike the string getters, this returns the field as stored, which is null when the
        // column is null.
        return fecHorAct;
    }

    /**
     * setFecHorAct
     *
     * @param _fecHorAct Date
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {

        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        // A null argument flags the column null. A non-null value is later sent as a Timestamp, so
        // its time of day is kept.
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * setFecHorActExtended
     *
     * @param _fecHorAct Date
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {

        // Has the same effect as setFecHorAct, including the modified and null flags.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * setNullFecHorAct
     */
    public void setNullFecHorAct() {

        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * isNullFecHorAct
     *
     * @return boolean
     */
    public boolean isNullFecHorAct() {

        return fecHorActNull;
    }

    /**
     * getCodUsuarioAct
     *
     * @return String
     */
    public String getCodUsuarioAct() {

        // Null or the text null yields an empty string. Use isNullCodUsuarioAct to tell a real SQL
        // NULL apart.
        if (codUsuarioAct == null) {
            return "";
        }

        if (codUsuarioAct.equals("null")) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }

    /**
     * setCodUsuarioAct
     *
     * @param _codUsuarioAct String
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {

        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        // The null flag follows the argument, and the column is marked for the next write either
        // way.
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * setNullCodUsuarioAct
     */
    public void setNullCodUsuarioAct() {

        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * isNullCodUsuarioAct
     *
     * @return boolean
     */
    public boolean isNullCodUsuarioAct() {

        return codUsuarioActNull;
    }

    /**
     * getOptimistLock
     *
     * @return long
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * setOptimistLock
     *
     * @param _optimistLock long
     */
    public void setOptimistLock(long _optimistLock) {

        // Normally set by loadResultSet, insert or update. Update and delete send this value as
        // the expected lock in their WHERE clause, so a value that differs from the stored one
        // makes them throw.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * setNullOptimistLock
     */
    public void setNullOptimistLock() {

        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * sumOptimistLock
     *
     * @param _connection Connection
     * @param _where      String
     * @return double
     * @throws java.sql.SQLException
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {

        // Sums the lock counters of the matching rows through sumByCriteria.
        return CensapSismiConfigColumn.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * isNullOptimistLock
     *
     * @return boolean
     */
    public boolean isNullOptimistLock() {

        return optimistLockNull;
    }

    /**
     * copy
     *
     * @return CensapSismiConfigColumn
     */
    public CensapSismiConfigColumn copy() {

        // Rebuilds the object through its setters, so every column of the copy is flagged modified
        // whatever the source flags were. A copy passed to insert therefore lists all columns.
        CensapSismiConfigColumn newObj = new CensapSismiConfigColumn();
        if (idSismiConfigColumnNull) {
            newObj.setNullIdSismiConfigColumn();
        } else {
            newObj.setIdSismiConfigColumn(this.getIdSismiConfigColumn());
        }
        if (idSismiPortalsNull) {
            newObj.setNullIdSismiPortals();
        } else {
            newObj.setIdSismiPortals(this.getIdSismiPortals());
        }
        if (parameterNull) {
            newObj.setNullParameter();
        } else {
            newObj.setParameter(this.getParameter());
        }
        if (positionNull) {
            newObj.setNullPosition();
        } else {
            newObj.setPosition(this.getPosition());
        }
        if (titleNull) {
            newObj.setNullTitle();
        } else {
            newObj.setTitle(this.getTitle());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(this.getFecHorAct());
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
        return newObj;
    }

    /**
     * resetModifiedFlags
     */
    protected void resetModifiedFlags() {

        // Called after a row is written or read, so later saves carry only the columns changed
        // since then.
        idSismiConfigColumnModified = false;
        idSismiPortalsModified = false;
        parameterModified = false;
        positionModified = false;
        titleModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
    }

    protected void setModifiedFlags() {

        // Used after delete, so the same object can be written back with insert and carry every
        // column.
        idSismiConfigColumnModified = true;
        idSismiPortalsModified = true;
        parameterModified = true;
        positionModified = true;
        titleModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
    }

    /**
     * insert without lockeo.
     *
     * @param _connection Connection
     * @return boolean
     * @throws java.sql.SQLException
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(123);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = ' ';
        PreparedStatement ps = null;
        StringBuffer strSentence = null;
        int iIndex;

        // A save that did not set the timestamp stamps the row with the current time. Because this
        // goes through the setter, it also flags the column modified, so the blocks below include
        // it.
        if (!fecHorActModified) {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }

        // Each block adds a quoted column name and one placeholder. cFirstTime is a space before
        // the first entry and a comma after it. Example: with only the key and PARAMETER set, plus
        // the stamped timestamp, the lists hold the four names ID_SISMI_CONFIG_COLUMN, PARAMETER,
        // FEC_HOR_ACT and OPTIMIST_LOCK, and the values ?,?,?,? after a leading space.
        if (idSismiConfigColumnModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SISMI_CONFIG_COLUMN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idSismiPortalsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SISMI_PORTALS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (parameterModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PARAMETER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (positionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POSITION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (titleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TITLE");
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

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always appended last, whatever its flags, because every row this method
        // writes starts at lock value 1.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The 50 only sets the starting capacity for the fixed text; the buffer grows if needed.
        strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSAP_SISMI_CONFIG_COLUMN(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        // Parameters are bound in the same order and under the same flags as the column list
        // above, which keeps iIndex aligned with the placeholders. Changing one sequence without
        // the other shifts every later value into the wrong column.
        iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idSismiConfigColumnModified) {
                if (idSismiConfigColumnNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSismiConfigColumn);
                }
                iIndex++;
            }
            if (idSismiPortalsModified) {
                if (idSismiPortalsNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSismiPortals);
                }
                iIndex++;
            }
            if (parameterModified) {
                if (parameterNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, parameter);
                }
                iIndex++;
            }
            if (positionModified) {
                if (positionNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, position);
                }
                iIndex++;
            }
            if (titleModified) {
                if (titleNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, title);
                }
                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // The date is bound as a Timestamp built from its milliseconds, so the time of
                    // day held in the java.sql.Date is sent along with the calendar date.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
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
            // The lock placeholder is always last. The object takes the value 1 before the
            // statement runs, so if executeUpdate throws, the object keeps 1 and keeps its
            // modified flags.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only after executeUpdate succeeds. The method has no false return path; failures
        // come back as exceptions.
        resetModifiedFlags();
        return true;
    }


    /**
     * insertAll without lockeo.
     *
     * @param _connection Connection
     * @return boolean
     * @throws java.sql.SQLException
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {
        // Writes every column, looking only at the null flags and never at the modified flags. It
        // does not stamp FEC_HOR_ACT, so an unset timestamp is stored as NULL.
        PreparedStatement ps = null;
        int iIndex;

        iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Bindings follow the column order of SQL_INSERT_ALL one for one, and iIndex ends at 8
            // for the lock.
            if (idSismiConfigColumnNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSismiConfigColumn);
            }
            iIndex++;

            if (idSismiPortalsNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSismiPortals);
            }
            iIndex++;

            if (parameterNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, parameter);
            }
            iIndex++;

            if (positionNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, position);
            }
            iIndex++;

            if (titleNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, title);
            }
            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;

            if (codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;

            // The lock is written as 1 whatever the optimistLock field held, and the object is set
            // to match.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // As in insert, flags are cleared only after a successful write.
        resetModifiedFlags();
        return true;
    }

    /**
     * update without lockeo.
     *
     * @param _connection Connection
     * @return boolean
     * @throws java.sql.SQLException
     */
    public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        // hasColumnToUpdate records whether any data column was added. OPTIMIST_LOCK alone never
        // causes a statement to run.
        StringBuffer strSet = new StringBuffer(139);
        char cFirstTime = ' ';
        PreparedStatement psUpdate;
        StringBuffer strSentence;
        int iIndex;
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;

        // Same stamping rule as insert: an untouched timestamp becomes the current time and is
        // flagged for the SET list.
        if (!fecHorActModified) {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }

        // Each modified column contributes NAME=?, separated by cFirstTime exactly as in insert.
        if (idSismiConfigColumnModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SISMI_CONFIG_COLUMN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSismiPortalsModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SISMI_PORTALS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (parameterModified) {
            strSet.append(cFirstTime);
            strSet.append("PARAMETER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (positionModified) {
            strSet.append(cFirstTime);
            strSet.append("POSITION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (titleModified) {
            strSet.append(cFirstTime);
            strSet.append("TITLE");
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

        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock assignment is added last without updating cFirstTime, since nothing follows it
        // in the SET list.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When no data column is flagged, no SQL runs, the lock stays as it was, the flags are
        // kept and the method still returns true.
        if (hasColumnToUpdate) {
            strSentence = new StringBuffer(89 + strSet.length());
            strSentence.append("UPDATE CENSAP_SISMI_CONFIG_COLUMN SET ");
            strSentence.append(strSet);
            // The WHERE clause pins both the key and the lock value this object holds. A row saved
            // by someone else since it was read no longer matches.
            strSentence.append(" WHERE ID_SISMI_CONFIG_COLUMN=? AND OPTIMIST_LOCK=?");
            psUpdate = null;
            iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // SET values are bound in the same order and under the same flags as the SET list
                // built above.
                if (idSismiConfigColumnModified) {
                    if (idSismiConfigColumnNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSismiConfigColumn);
                    }
                    iIndex++;
                }
                if (idSismiPortalsModified) {
                    if (idSismiPortalsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSismiPortals);
                    }
                    iIndex++;
                }
                if (parameterModified) {
                    if (parameterNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, parameter);
                    }
                    iIndex++;
                }
                if (positionModified) {
                    if (positionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, position);
                    }
                    iIndex++;
                }
                if (titleModified) {
                    if (titleNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, title);
                    }
                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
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

                // The lock cycles through 1 to 99: a stored 5 becomes 6, and a stored 99 becomes 1
                // rather than 100.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The key and the old lock are bound after all SET values, matching the two
                // placeholders at the end of the statement.
                psUpdate.setLong(iIndex, idSismiConfigColumn);
                iIndex++;

                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means the key is gone or another save already moved the lock on. This
                // raises GcgcCorruptedRegisterException, and the object keeps its old lock and its
                // flags.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_CONFIG_COLUMN");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Only after a successful update does the object take the new lock, so the next update
            // expects the value just written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * delete without lockeo.
     *
     * @param _connection Connection
     * @return boolean
     * @throws java.sql.SQLException
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex;

        iIndex = 1;

        try {
            // Ignores the modified and null flags and matches only on the key and lock fields.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idSismiConfigColumn);
            iIndex++;

            ps.setLong(iIndex, optimistLock);

            // As in update, a mismatched lock or a missing row affects zero rows and raises
            // GcgcCorruptedRegisterException.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_CONFIG_COLUMN");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // All columns are flagged modified so that inserting this object again writes the full
        // row.
        this.setModifiedFlags();
        return true;
    }

    /**
     * read CENSAP_SISMI_CONFIG_COLUMN by primary key.
     *
     * @param _connection          Connection
     * @param _idSismiConfigColumn long
     * @return CensapSismiConfigColumn
     * @throws java.sql.SQLException
     */
    public static CensapSismiConfigColumn read(Connection _connection, long _idSismiConfigColumn) throws java.sql.SQLException {
        // Returns null when no row has that key, so callers must check the result before use.
        CensapSismiConfigColumn refCensapSismiConfigColumn = new CensapSismiConfigColumn();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex;

        iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSismiConfigColumn);
        iIndex++;

        rs = ps.executeQuery();

        // Only the first row is loaded; the key is expected to match at most one.
        if (rs.next()) {
            refCensapSismiConfigColumn.loadResultSet(rs);
        } else {
            refCensapSismiConfigColumn = null;
        }
        ps.close();

        return refCensapSismiConfigColumn;
    }

    /**
     * loadResultSet
     *
     * @param _rs ResultSet
     * @throws java.sql.SQLException
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {

        // Each getter is followed by wasNull because JDBC returns 0 or null for SQL NULL. Together
        // they set both the value and its null flag.
        idSismiConfigColumn = _rs.getLong("ID_SISMI_CONFIG_COLUMN");
        idSismiConfigColumnNull = _rs.wasNull();
        idSismiPortals = _rs.getLong("ID_SISMI_PORTALS");
        idSismiPortalsNull = _rs.wasNull();
        parameter = _rs.getString("PARAMETER");
        parameterNull = _rs.wasNull();
        position = _rs.getLong("POSITION");
        positionNull = _rs.wasNull();
        title = _rs.getString("TITLE");
        titleNull = _rs.wasNull();
        // getDate is called a second time to copy the value. wasNull below reports on that last
        // call, which read the same column.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        // The stored lock becomes the value that update and delete will expect in their WHERE
        // clause.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        // The loaded state counts as unchanged, so an update right after loading sends only the
        // timestamp, the lock and columns set afterwards.
        resetModifiedFlags();
    }

    /**
     * search CENSAP_SISMI_CONFIG_COLUMN records by criteria.
     * If _where is null all records are got.
     * If _sort is null, no sort is applied.
     *
     * @param _connection Connection
     * @param _where      String
     * @param _sort       String
     * @return Vector
     * @throws java.sql.SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        // _where and _sort are pasted into the SQL as given, so they must be valid SQL for this
        // table. A null or blank value drops its clause.
        String query = "SELECT * FROM CENSAP_SISMI_CONFIG_COLUMN ";
        Statement myStatement = null;
        ResultSet ls_rs = null;
        CensapSismiConfigColumn myCensapSismiConfigColumn = null;
        Vector myCensapSismiConfigColumnes = null;

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);

        // The vector is empty, never null, when nothing matches.
        myCensapSismiConfigColumnes = new Vector();

        while (ls_rs.next()) {
            myCensapSismiConfigColumn = new CensapSismiConfigColumn();
            myCensapSismiConfigColumn.loadResultSet(ls_rs);
            myCensapSismiConfigColumnes.addElement(myCensapSismiConfigColumn);
        }
        // All rows are loaded before the result set and statement are closed, so the returned
        // objects stay usable afterwards.
        ls_rs.close();
        myStatement.close();

        return myCensapSismiConfigColumnes;
    }


    /**
     * Lazy cursor over a result set. It reads one row ahead so hasNext can answer without moving
     * the cursor, and the caller must call close to release the result set and its statement.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;

        /**
         * True while the result set is positioned on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException {

            rs = _rs;
            // Advancing here moves to the first row. An empty result leaves ne false from the
            // start.
            ne = rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException {

            return ne;
        }

        public Object next() throws java.sql.SQLException {

            // Loads the current row before advancing, so the returned object is the row hasNext
            // reported. Once the rows are used up, next throws NoSuchElementException.
            if (hasNext()) {

                CensapSismiConfigColumn myCensapSismiConfigColumn = new CensapSismiConfigColumn();
                myCensapSismiConfigColumn.loadResultSet(rs);
                ne = rs.next();
                return myCensapSismiConfigColumn;
            } else {

                throw new java.util.NoSuchElementException();
            }
        }

        public void close() throws java.sql.SQLException {
            // The statement is fetched before the result set closes, because it is needed to close
            // the statement that searchIterator opened.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }


    /**
     * search CENSAP_SISMI_CONFIG_COLUMN records by criteria.
     * If _where is null all records are got.
     * If _sort is null, no sort is applied.
     *
     * @param _connection Connection
     * @param _where      String
     * @param _sort       String
     * @return ISQLIterator
     * @throws java.sql.SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENSAP_SISMI_CONFIG_COLUMN ";
        Statement myStatement = null;
        ResultSet ls_rs = null;
        ISQLIterator itCensapSismiConfigColumnes = null;

        // Same clause handling as search: null or blank text adds no WHERE or ORDER BY.
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        // The statement stays open here and is closed only through the returned iterator's close.
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);

        itCensapSismiConfigColumnes = new SQLIterator(ls_rs);
        return itCensapSismiConfigColumnes;
    }


    /**
     * countByCriteria
     *
     * @param _connection Connection
     * @param _where      String
     * @return long
     * @throws java.sql.SQLException
     */
    public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
        // COUNT(*) yields one row even when nothing matches, so the single next call always lands
        // on a row and an empty match returns 0.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_SISMI_CONFIG_COLUMN ";
        Statement myStatement = null;
        ResultSet ls_rs = null;
        long ll_recordCount;

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);

        ls_rs.next();

        ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * sumByCriteria
     *
     * @param _connection contiene la conexion a la base de datos.
     * @param _where      contiene la condicion que va a determinar los registros
     *                    implicados en la agrupacion. Puede ser null.
     * @param _columnName nombre de la columna implicada.
     * @return sum
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws java.sql.SQLException {
        // _columnName is inserted as SQL text. The public sum methods pass fixed column names.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_SISMI_CONFIG_COLUMN ";
        Statement myStatement = null;
        ResultSet ls_rs = null;
        double ld_sumatory;

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);

        ls_rs.next();

        // SUM over no matching rows is SQL NULL, which getDouble reports as 0, so an empty match
        // returns 0 rather than null.
        ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * functionByCriteria
     *
     * @param _connection contiene la conexion a la base de datos.
     * @param _where      contiene la condicion que va a determinar los registros
     *                    implicados en la agrupacion. Puede ser null.
     * @param _columnName nombre de la columna implicada.
     * @param _function   se le pasa el tipo de expresion que se quiere obtener
     *                    (MIN, MAX, COUNT, AVG, etc).
     * @return Object que debe ser casteado al tipo correcto.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws java.sql.SQLException {
        // The function and column names are pasted into the query. maxByCriteria and minByCriteria
        // pass MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_SISMI_CONFIG_COLUMN ";
        Statement myStatement = null;
        ResultSet ls_rs = null;
        Object obj_result = null;

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results that arrive as BigDecimal become Double, and Timestamps become
            // java.sql.Date. Other types are returned as the driver gave them, and a NULL
            // aggregate, such as MAX over no rows, comes back as null.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new java.lang.Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * maxByCriteria
     *
     * @param _connection Connection
     * @param _where      String
     * @param _columnName String
     * @return Object
     * @throws java.sql.SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws java.sql.SQLException {
        // _columnName is used as raw SQL text. The result type depends on the column, as converted
        // by functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * minByCriteria
     *
     * @param _connection Connection
     * @param _where      String
     * @param _columnName String
     * @return Object
     * @throws java.sql.SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws java.sql.SQLException {
        // Same conversion rules as maxByCriteria, using MIN.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * newID in database.
     *
     * @param _connection Connection
     * @throws java.sql.SQLException
     */
    public void newId(Connection _connection) throws java.sql.SQLException {
        // Takes the next value of the named database sequence from the shared default generator
        // and sets it as the key. The setter marks the key modified, so a following insert
        // includes it.
        this.setIdSismiConfigColumn(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_SISMI_CONFIG_COLUMN", getClass().getName(), _connection));
    }

    /**
     * newID in database.
     *
     * @throws java.sql.SQLException
     */
    public void newId() throws java.sql.SQLException {
        // Borrows a connection from the shared pool and hands it back in finally, even when the
        // sequence call throws.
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
}
