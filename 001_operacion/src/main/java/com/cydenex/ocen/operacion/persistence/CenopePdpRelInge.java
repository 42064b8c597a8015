/*
 * Maps one row of table CENOPE_PDP_REL_INGE to an in-memory object and runs its JDBC insert,
 * update, delete, read and search statements. The row links an ID_PDP_PRESUPUESTO value with an
 * ID_INGE_CAMBIOS_INC value. Each column is held as a value plus a null flag and a modified flag.
 * Setters raise both flags, loadResultSet and successful inserts and updates clear the modified
 * flags, and delete raises them all again. OPTIMIST_LOCK is a version counter: inserts start it at
 * 1, and updates advance it. Update and delete both match the version in their WHERE clause, so a
 * changed or missing row makes them throw GcgcCorruptedRegisterException. Static helpers build
 * SELECT, COUNT, SUM, MAX and MIN queries from caller-supplied WHERE and ORDER BY text, and the
 * nested SQLIterator turns rows into objects one at a time.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every null flag true and every modified flag false, so calling insert on it
 * straight away writes only OPTIMIST_LOCK.
 */
public class CenopePdpRelInge {
	/**
	 * Columns are listed in the order insertAll binds them; OPTIMIST_LOCK is last, so parameter 7
	 * receives the starting version 1.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_REL_INGE(ID_PDP_REL_INGE,CREATE_PROGRAM,CREATE_USER,CREATE_DATE_TS,ID_PDP_PRESUPUESTO,ID_INGE_CAMBIOS_INC,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    /**
     * Matching on the version as well as the key means a row whose OPTIMIST_LOCK moved on since
     * this object was loaded is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_REL_INGE WHERE ID_PDP_REL_INGE=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_REL_INGE WHERE ID_PDP_REL_INGE=?";
    private long idPdpRelInge;
    /**
     * Every column field has this pair of flags: the Null flag records SQL NULL, which a primitive
     * long cannot hold, and the Modified flag selects the columns that insert and update write.
     */
    private boolean idPdpRelIngeNull = true;
    private boolean idPdpRelIngeModified = false;
    private String createProgram;
    private boolean createProgramNull = true;
    private boolean createProgramModified = false;
    private String createUser;
    private boolean createUserNull = true;
    private boolean createUserModified = false;
    private java.sql.Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    /**
     * The version compared by update and delete; insert sets it to 1 and update moves it through 1
     * to 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idPdpPresupuesto;
    private boolean idPdpPresupuestoNull = true;
    private boolean idPdpPresupuestoModified = false;
    private long idIngeCambiosInc;
    private boolean idIngeCambiosIncNull = true;
    private boolean idIngeCambiosIncModified = false;

    public long getIdPdpRelInge() {
        return idPdpRelInge;
    }

    /**
     * Each numeric setter follows this pattern: store the value, mark the column for writing and
     * clear its null flag.
     */
    public void setIdPdpRelInge(long _idPdpRelInge) {
        this.idPdpRelInge = _idPdpRelInge;
        this.idPdpRelIngeModified = true;
        this.idPdpRelIngeNull = false;
    }

    /**
     * The 0 is only a placeholder; the binding code checks the null flag first and writes SQL NULL
     * instead.
     */
    public void setNullIdPdpRelInge() {
        this.idPdpRelInge = 0;
        this.idPdpRelIngeModified = true;
        this.idPdpRelIngeNull = true;
    }

    /**
     * Delegates to sumByCriteria; _where is pasted into the query as SQL text, for example
     * "ID_PDP_PRESUPUESTO = 10", not as a bound parameter.
     */
    public static double sumIdPdpRelInge(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection,_where,"ID_PDP_REL_INGE");
    }

    public boolean isNullIdPdpRelInge() {
        return idPdpRelIngeNull;
    }

    public String getCreateProgram() {
        // Both Java null and the literal text "null" come back as "", so use isNullCreateProgram
        // to tell an absent value from an empty one.
        if (this.createProgram == null) return "";
        if (this.createProgram.equals("null")) return "";
        return this.createProgram;
    }

    public void setCreateProgram(String _createProgram) {
        this.createProgram = _createProgram;
        this.createProgramModified = true;
        // The null flag follows the argument, so setCreateProgram(null) has the same effect as
        // setNullCreateProgram.
        this.createProgramNull = (this.createProgram == null);
    }

    public void setNullCreateProgram() {
        this.createProgram = null;
        this.createProgramModified = true;
        this.createProgramNull = true;
    }

    public boolean isNullCreateProgram() {
        return createProgramNull;
    }

    public String getCreateUser() {
        if (this.createUser == null) return "";
        if (this.createUser.equals("null")) return "";
        return this.createUser;
    }

    public void setCreateUser(String _createUser) {
        this.createUser = _createUser;
        this.createUserModified = true;
        this.createUserNull = (this.createUser == null);
    }

    public void setNullCreateUser() {
        this.createUser = null;
        this.createUserModified = true;
        this.createUserNull = true;
    }

    public boolean isNullCreateUser() {
        return createUserNull;
    }

    public java.sql.Timestamp getCreateDateTs() {
        return createDateTs;
    }

    public void setCreateDateTs(java.sql.Timestamp _createDateTs) {
        this.createDateTs = _createDateTs;
        this.createDateTsModified = true;
        this.createDateTsNull = (this.createDateTs == null);
    }

    public void setNullCreateDateTs() {
        this.createDateTs = null;
        this.createDateTsModified = true;
        this.createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public long getIdPdpPresupuesto() {
        return idPdpPresupuesto;
    }

    public void setIdPdpPresupuesto(long _idPdpPresupuesto) {
        this.idPdpPresupuesto = _idPdpPresupuesto;
        this.idPdpPresupuestoModified = true;
        this.idPdpPresupuestoNull = false;
    }

    public void setNullIdPdpPresupuesto() {
        this.idPdpPresupuesto = 0;
        this.idPdpPresupuestoModified = true;
        this.idPdpPresupuestoNull = true;
    }

    public static double sumIdPdpPresupuesto(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection,_where,"ID_PDP_PRESUPUESTO");
    }

    public boolean isNullIdPdpPresupuesto() {
        return idPdpPresupuestoNull;
    }

    public long getIdIngeCambiosInc() {
        return idIngeCambiosInc;
    }

    public void setIdIngeCambiosInc(long _idIngeCambiosInc) {
        this.idIngeCambiosInc = _idIngeCambiosInc;
        this.idIngeCambiosIncModified = true;
        this.idIngeCambiosIncNull = false;
    }

    public void setNullIdIngeCambiosInc() {
        this.idIngeCambiosInc = 0;
        this.idIngeCambiosIncModified = true;
        this.idIngeCambiosIncNull = true;
    }

    public static double sumIdIngeCambiosInc(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection,_where,"ID_INGE_CAMBIOS_INC");
    }

    public boolean isNullIdIngeCambiosInc() {
        return idIngeCambiosIncNull;
    }

    /**
     * The copy is rebuilt through the setters, so every column on it is marked modified whatever
     * the source's flags were, and an insert of the copy writes all columns. The strings pass
     * through the getters, so a stored "null" text becomes "" in the copy.
     */
    public CenopePdpRelInge copy() {
        CenopePdpRelInge newObj = new CenopePdpRelInge();
        if (this.idPdpRelIngeNull)
            newObj.setNullIdPdpRelInge();
        else
            newObj.setIdPdpRelInge(this.getIdPdpRelInge());
        if (this.createProgramNull)
            newObj.setNullCreateProgram();
        else
            newObj.setCreateProgram(this.getCreateProgram());
        if (this.createUserNull)
            newObj.setNullCreateUser();
        else
            newObj.setCreateUser(this.getCreateUser());
        if (this.createDateTsNull)
            newObj.setNullCreateDateTs();
        else
            newObj.setCreateDateTs(this.getCreateDateTs());
        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if (this.idPdpPresupuestoNull)
            newObj.setNullIdPdpPresupuesto();
        else
            newObj.setIdPdpPresupuesto(this.getIdPdpPresupuesto());
        if (this.idIngeCambiosIncNull)
            newObj.setNullIdIngeCambiosInc();
        else
            newObj.setIdIngeCambiosInc(this.getIdIngeCambiosInc());
        return newObj;
    }

    /**
     * Called after a load or a successful write, so a later update writes only the columns changed
     * since then.
     */
    protected void resetModifiedFlags() {
        this.idPdpRelIngeModified = false;
        this.createProgramModified = false;
        this.createUserModified = false;
        this.createDateTsModified = false;
        this.optimistLockModified = false;
        this.idPdpPresupuestoModified = false;
        this.idIngeCambiosIncModified = false;
    }

    /**
     * Called after delete so that inserting the same object again writes every column.
     */
    protected void setModifiedFlags() {
        this.idPdpRelIngeModified = true;
        this.createProgramModified = true;
        this.createUserModified = true;
        this.createDateTsModified = true;
        this.optimistLockModified = true;
        this.idPdpPresupuestoModified = true;
        this.idIngeCambiosIncModified = true;
    }

    /**
     * The column list comes from the modified flags only; columns never set are left out of the
     * statement, so the database supplies their values. Example: after setIdPdpRelInge and
     * setIdPdpPresupuesto the statement lists
     * "ID_PDP_REL_INGE","ID_PDP_PRESUPUESTO","OPTIMIST_LOCK" with three placeholders.
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(125);
        StringBuffer strValues = new StringBuffer(21);
        // The separator starts as a space and becomes a comma after the first column, which avoids
        // a leading or trailing comma.
        char cFirstTime = ' ';
        if (this.idPdpRelIngeModified) {
            strColumns.append(cFirstTime).append('"').append("ID_PDP_REL_INGE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.createProgramModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.createUserModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_USER").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.createDateTsModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.idPdpPresupuestoModified) {
            strColumns.append(cFirstTime).append('"').append("ID_PDP_PRESUPUESTO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.idIngeCambiosIncModified) {
            strColumns.append(cFirstTime).append('"').append("ID_INGE_CAMBIOS_INC").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is added whatever optimistLockModified says, so the statement always has
        // at least one column.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PDP_REL_INGE(").append(strColumns).append(") VALUES (").append(strValues).append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Parameters are bound by walking the flags in the same order used to build the column
            // list; the two sequences must stay aligned, or values land in the wrong columns.
            if (this.idPdpRelIngeModified) {
                if (this.idPdpRelIngeNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idPdpRelInge);
                ++iIndex;
            }
            if (this.createProgramModified) {
                if (this.createProgramNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.createProgram);
                ++iIndex;
            }
            if (this.createUserModified) {
                if (this.createUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.createUser);
                ++iIndex;
            }
            if (this.createDateTsModified) {
                if (this.createDateTsNull)
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, this.createDateTs);
                ++iIndex;
            }
            if (this.idPdpPresupuestoModified) {
                if (this.idPdpPresupuestoNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idPdpPresupuesto);
                ++iIndex;
            }
            if (this.idIngeCambiosIncModified) {
                if (this.idIngeCambiosIncNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idIngeCambiosInc);
                ++iIndex;
            }
            // The stored version starts at 1 whatever optimistLock held, and the field is set to
            // match, so the next update puts 1 in its WHERE clause.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        // Flags are cleared only after executeUpdate returns; if it throws, they stay set and a
        // retry writes the same columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all seven columns regardless of the modified flags, using only the null flags to
     * choose between a value and SQL NULL.
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idPdpRelIngeNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idPdpRelInge);
            ++iIndex;
            if (this.createProgramNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.createProgram);
            ++iIndex;
            if (this.createUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.createUser);
            ++iIndex;
            if(this.createDateTsNull)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
            ++iIndex;
            if (this.idPdpPresupuestoNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idPdpPresupuesto);
            ++iIndex;
            if (this.idIngeCambiosIncNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idIngeCambiosInc);
            ++iIndex;
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * The SET list comes from the modified flags. If none of the data columns is modified, no
     * statement runs and true is returned with the version unchanged. optimistLockModified is not
     * checked, so calling only setOptimistLock does not count as a change.
     */
    public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(139);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (this.idPdpRelIngeModified) {
            strSet.append(cFirstTime).append("ID_PDP_REL_INGE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.createProgramModified) {
            strSet.append(cFirstTime).append("CREATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.createUserModified) {
            strSet.append(cFirstTime).append("CREATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.createDateTsModified) {
            strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idPdpPresupuestoModified) {
            strSet.append(cFirstTime).append("ID_PDP_PRESUPUESTO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idIngeCambiosIncModified) {
            strSet.append(cFirstTime).append("ID_INGE_CAMBIOS_INC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The version column is appended to every SET list, but that text is used only when
        // hasColumnToUpdate is true.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(75 + strSet.length());
            strSentence.append("UPDATE CENOPE_PDP_REL_INGE SET ").append(strSet).append(" WHERE ID_PDP_REL_INGE=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idPdpRelIngeModified) {
                    if (this.idPdpRelIngeNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idPdpRelInge);
                    ++iIndex;
                }
                if (this.createProgramModified) {
                    if (this.createProgramNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.createProgram);
                    ++iIndex;
                }
                if (this.createUserModified) {
                    if (this.createUserNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.createUser);
                    ++iIndex;
                }
                if (this.createDateTsModified) {
                    if (this.createDateTsNull)
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, this.createDateTs);
                    ++iIndex;
                }
                if (this.idPdpPresupuestoModified) {
                    if (this.idPdpPresupuestoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idPdpPresupuesto);
                    ++iIndex;
                }
                if (this.idIngeCambiosIncModified) {
                    if (this.idIngeCambiosIncNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idIngeCambiosInc);
                    ++iIndex;
                }
                // Example: optimistLock 5 gives SET OPTIMIST_LOCK=6 WHERE ... AND OPTIMIST_LOCK=5.
                // Any value of 99 or more goes to 1.
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    // after 99 the optimistic lock wraps back to 1
                    lNextOptimistLock = 1; 
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                // The WHERE key is the current field value, so if ID_PDP_REL_INGE was itself
                // modified, the statement looks for a row that already has the new key.
                psUpdate.setLong(iIndex, this.idPdpRelInge);
                ++iIndex;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means no row has this key with this version, for example because
                // another writer advanced the version or removed the row. In that case the field
                // and flags are left as they were.
                if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_REL_INGE");
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // The field advances only after success, so the object's version matches the row for
            // the next update or delete.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by key and current version; the object's fields are kept, so it can still be read or
     * inserted again.
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idPdpRelInge);
            ++iIndex;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_REL_INGE");
        } finally {
            if (ps != null) ps.close();
        }
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the key; otherwise the object comes back with all modified
     * flags cleared by loadResultSet. Closing the statement also closes its result set under JDBC.
     */
    public static CenopePdpRelInge read(Connection _connection, long _idPdpRelInge) throws java.sql.SQLException {
        CenopePdpRelInge refCenopePdpRelInge = new CenopePdpRelInge();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPdpRelInge);
        ++iIndex;
        java.sql.ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePdpRelInge.loadResultSet(rs);
        } else {
            refCenopePdpRelInge = null;
        }
        ps.close();
        return refCenopePdpRelInge;
    }

    /**
     * Each wasNull call has to come straight after the getter for its column, because it reports
     * on the last column read. Moving a read between them would give a column the wrong null flag.
     */
    public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
        this.idPdpRelInge = _rs.getLong("ID_PDP_REL_INGE");
        this.idPdpRelIngeNull = _rs.wasNull();
        this.createProgram = _rs.getString("CREATE_PROGRAM");
        this.createProgramNull = _rs.wasNull();
        this.createUser = _rs.getString("CREATE_USER");
        this.createUserNull = _rs.wasNull();
        // The timestamp is read twice when present. In both branches the last read is of
        // CREATE_DATE_TS, so the wasNull below still refers to this column.
        if(_rs.getTimestamp("CREATE_DATE_TS") != null){
            this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        }else{
            this.createDateTs = null;
        }
        this.createDateTsNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.idPdpPresupuesto = _rs.getLong("ID_PDP_PRESUPUESTO");
        this.idPdpPresupuestoNull = _rs.wasNull();
        this.idIngeCambiosInc = _rs.getLong("ID_INGE_CAMBIOS_INC");
        this.idIngeCambiosIncNull = _rs.wasNull();
        this.resetModifiedFlags();
    }

    /**
     * _where and _sort are pasted in as SQL text; a null, empty or blank value leaves out that
     * clause. Every matching row is loaded into the returned Vector before the statement is
     * closed.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PDP_REL_INGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePdpRelIngees = new Vector();
        while (ls_rs.next()) {
            CenopePdpRelInge myCenopePdpRelInge = new CenopePdpRelInge();
            myCenopePdpRelInge.loadResultSet(ls_rs);
            myCenopePdpRelIngees.addElement(myCenopePdpRelInge);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePdpRelIngees;
    }

    /**
     * Unlike search, the statement and result set stay open; rows are loaded as next is called.
     * The caller must call close on the iterator to release them.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PDP_REL_INGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePdpRelIngees = new SQLIterator(ls_rs);
        return itCenopePdpRelIngees;
    }

    /**
     * COUNT(*) yields exactly one row even when nothing matches, so the single next() call lands
     * on a row and the result is 0 for no matches.
     */
    public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_REL_INGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
            
    /**
     * SUM over no rows gives SQL NULL, which getDouble reads as 0, so an empty match returns 0.0.
     * The column name is inserted as text; the public sum methods pass fixed names.
     */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_REL_INGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Aggregate over no rows gives one row holding NULL, so the result is null. A BigDecimal
     * result becomes a Double, a Timestamp becomes a java.sql.Date with the same millisecond
     * value, and any other type is returned as the driver gave it.
     */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws java.sql.SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_REL_INGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * _columnName is inserted as SQL text, so any column of the table may be named.
     */
    public static Object maxByCriteria(Connection _connection,String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }
    public static Object minByCriteria(Connection _connection,String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_PDP_REL_INGE through the setter, so the key is
     * marked modified and the following insert includes it.
     */
    public void newId(Connection _connection) throws java.sql.SQLException {
        this.setIdPdpRelInge(
        SequenceGeneratorManager.getInstance().getDefaultGenerator().
        getSequence("CENOPE_SEQ_PDP_REL_INGE",this.getClass().getName(),_connection));
    }

    /**
     * Borrows its own connection from the Pool and hands it back in the finally block, even when
     * fetching the sequence value fails.
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn !=null) refPool.freeConnection(conn);
        }
    }

    /**
     * Keeps one row of lookahead: ne records whether the cursor sits on a row not yet returned,
     * and the constructor moves to the first row.
     */
    protected static class SQLIterator implements ISQLIterator {
        java.sql.ResultSet rs;
        boolean ne;
        public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
            this.rs = _rs;
            ne = rs.next();
        }
        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }
        /**
         * Loads the current row before advancing the cursor, then sets ne from the advance; at the
         * end it throws NoSuchElementException.
         */
        public Object next() throws java.sql.SQLException {
            if (this.hasNext()) {
                CenopePdpRelInge myCenopePdpRelInge = new CenopePdpRelInge();
                myCenopePdpRelInge.loadResultSet(rs);
                ne = rs.next();
                return myCenopePdpRelInge;
            } else {
                throw new NoSuchElementException();
            }
        }
        /**
         * Closes the result set and the statement behind it, found through getStatement, since
         * searchIterator leaves both open.
         */
        public void close() throws java.sql.SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
