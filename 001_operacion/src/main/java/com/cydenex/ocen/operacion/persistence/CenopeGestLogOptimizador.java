/*
 * Holds one row of CENOPE_GEST_LOG_OPTIMIZADOR, keyed by ID_LOG, as an object and reads and writes
 * that row with JDBC. Each column keeps a value, a flag saying it is SQL NULL and a flag saying a
 * setter touched it; insert and update build their SQL from the touched columns only.
 * OPTIMIST_LOCK is a row version: inserts store 1, and update and delete match the version held in
 * memory, so a stale object makes them throw GcgcCorruptedRegisterException. Static methods run
 * reads, searches and aggregates with a caller-supplied connection and WHERE text. newId fills
 * ID_LOG from a database sequence and is meant to be called right before insert.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeGestLogOptimizador  {
    
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_GEST_LOG_OPTIMIZADOR"+"(ID_LOG,LOG,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
    
    private static final String SQL_DELETE = "DELETE FROM CENOPE_GEST_LOG_OPTIMIZADOR WHERE ID_LOG=? AND OPTIMIST_LOCK=?";
    
    private static final String SQL_READ ="SELECT * FROM CENOPE_GEST_LOG_OPTIMIZADOR WHERE ID_LOG=?";
    
    /**
     * Each column below uses three fields: the value, a Null flag that starts true and is separate
     * so a primitive long can still stand for SQL NULL, and a Modified flag that starts false and
     * is set by every setter so insert and update know which columns to send.
     */
    private long idLog;
    
    private boolean idLogNull = true;
    
    private boolean idLogModified = false;
    
    private String log;
    
    private boolean logNull = true;
    
    private boolean logModified = false;
    
    private long optimistLock;
    
    private boolean optimistLockNull = true;
    
    private boolean optimistLockModified = false;
    
    private String codUsuarioAct;
    
    private boolean codUsuarioActNull = true;
    
    private boolean codUsuarioActModified = false;
    
    private Date fecHorAct;
    
    private boolean fecHorActNull = true;
    
    private boolean fecHorActModified = false;
    
    /** Getter for property idLog.
     * @return Value of property idLog.
     */
    public long getIdLog() {
        return this.idLog;
    }
    
    /** Setter for property idLog.
     * @param _idLog New value of property idLog.
     */
    public void setIdLog(long _idLog) {
        this.idLog = _idLog;
        this.idLogModified = true;
        this.idLogNull = false;
    }
    
    /**
     * Stores 0 only as a placeholder; insert and update check idLogNull and bind SQL NULL instead
     * of the 0.
     */
    public void setNullIdLog() {
        this.idLog = 0;
        this.idLogModified = true;
        this.idLogNull = true;
    }
    
    /**
     * Adds up ID_LOG over the rows matching the WHERE text; see sumByCriteria for what an empty
     * match returns.
     */
    public static double sumIdLog(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_LOG");
    }
    
    
    public boolean isNullIdLog() {
        return this.idLogNull;
    }
    
    /** Getter for property log.
     * @return Value of property log.
     */
    public String getLog() {
        // Both a Java null and the literal text "null" come back as an empty string, so callers
        // never get null from this getter.
        if (this.log == null) return "";
        if (this.log.equals("null")) return "";
        return this.log;
    }
    
    /** Setter for property log.
     * @param _log New value of property log.
     */
    public void setLog(String _log) {
        this.log = _log;
        this.logModified = true;
        // Passing null here has the same effect as setNullLog.
        this.logNull = (this.log == null) ;
    }
    
    public void setNullLog() {
        this.log = null;
        this.logModified = true;
        this.logNull = true;
    }
    
    public boolean isNullLog() {
        return this.logNull;
    }
    
    /** Getter for property optimistLock.
     * @return Value of property optimistLock.
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }
    
    /** Setter for property optimistLock.
     * @param _optimistLock New value of property optimistLock.
     */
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
    
    /**
     * Adds up OPTIMIST_LOCK over the matching rows through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }
    
    
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }
    
    /** Getter for property codUsuarioAct.
     * @return Value of property codUsuarioAct.
     */
    public String getCodUsuarioAct() {
        // Same mapping as getLog: null or the text "null" becomes an empty string.
        if (this.codUsuarioAct == null) return "";
        if (this.codUsuarioAct.equals("null")) return "";
        return this.codUsuarioAct;
    }
    
    /** Setter for property codUsuarioAct.
     * @param _codUsuarioAct New value of property codUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null) ;
    }
    
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }
    
    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }
    
    /** Getter for property fecHorAct.
     * @return Value of property fecHorAct.
     */
    public Date getFecHorAct() {
        return this.fecHorAct;
    }
    
    /** Setter for property fecHorAct.
     * @param _fecHorAct New value of property fecHorAct.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null) ;
    }
    
    /**
     * Has the same effect as setFecHorAct, including marking the column modified.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null) ;
    }
    
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }
    
    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }
    
    /** Copy TO NEW OBJECT.
     * @return CenopeGestLogOptimizador
     */
    public CenopeGestLogOptimizador copy() {
        // Every field is copied through a setter or setNull method, so all five Modified flags are
        // true in the copy and an insert of it sends every column. Strings pass through the
        // getters, so a stored text "null" arrives in the copy as an empty string.
        CenopeGestLogOptimizador _newObj = new CenopeGestLogOptimizador();
        if (idLogNull) {
            _newObj.setNullIdLog();
        } else {
            _newObj.setIdLog(this.getIdLog());
        }
        if (logNull) {
            _newObj.setNullLog();
        } else {
            _newObj.setLog(this.getLog());
        }
        if (optimistLockNull) {
            _newObj.setNullOptimistLock();
        } else {
            _newObj.setOptimistLock(this.getOptimistLock());
        }
        if (codUsuarioActNull) {
            _newObj.setNullCodUsuarioAct();
        } else {
            _newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if (fecHorActNull) {
            _newObj.setNullFecHorAct();
        } else {
            _newObj.setFecHorAct(this.getFecHorAct());
        }
        return _newObj;
    }
    
    /** Insert ONLY WITH MODIFIED COLUMNS.
     * @param _connection Conexion
     * @return TRUE promised.
     * @throws SQLException
     */
    public boolean insert(Connection _connection) throws SQLException{
        // The two buffers grow in step: each included column adds one name to _strColumns and one
        // "?" to _strValues, joined by _cFirstTime, which is a space before the first entry and a
        // comma afterwards.
        StringBuffer _strColumns = new StringBuffer(63);
        StringBuffer _strValues = new StringBuffer(15);
        char _cFirstTime = ' ';
        // An unset FEC_HOR_ACT is filled with the current time, which also marks it modified, so
        // the column is sent unless the caller set it explicitly, and setNullFecHorAct still leads
        // to a bound NULL.
        if (!this.fecHorActModified) {
            this.setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if (idLogModified) {
            _strColumns.append(_cFirstTime);
            _strColumns.append('"');
            _strColumns.append("ID_LOG");
            _strColumns.append('"');
            _strValues.append(_cFirstTime);
            _strValues.append('?');
            _cFirstTime = ',';
        }
        if (logModified) {
            _strColumns.append(_cFirstTime);
            _strColumns.append('"');
            _strColumns.append("LOG");
            _strColumns.append('"');
            _strValues.append(_cFirstTime);
            _strValues.append('?');
            _cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            _strColumns.append(_cFirstTime);
            _strColumns.append('"');
            _strColumns.append("COD_USUARIO_ACT");
            _strColumns.append('"');
            _strValues.append(_cFirstTime);
            _strValues.append('?');
            _cFirstTime = ',';
        }
        if (fecHorActModified) {
            _strColumns.append(_cFirstTime);
            _strColumns.append('"');
            _strColumns.append("FEC_HOR_ACT");
            _strColumns.append('"');
            _strValues.append(_cFirstTime);
            _strValues.append('?');
            _cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally. Example: with only setIdLog and setLog
        // called, the columns become "ID_LOG","LOG","FEC_HOR_ACT","OPTIMIST_LOCK" and the values
        // ?,?,?,?.
        _strColumns.append(_cFirstTime);
        _strColumns.append('"');
        _strColumns.append("OPTIMIST_LOCK");
        _strColumns.append('"');
        _strValues.append(_cFirstTime);
        _strValues.append('?');
        _cFirstTime = ',';
        StringBuffer _strSentence = new StringBuffer(51+_strColumns.length()+_strValues.length());
        _strSentence.append("INSERT INTO CENOPE_GEST_LOG_OPTIMIZADOR(");
        _strSentence.append(_strColumns);
        _strSentence.append(") VALUES (");
        _strSentence.append(_strValues);
        _strSentence.append(")");
        PreparedStatement ps = null;
        // Parameters must be bound in the same order and under the same conditions as the columns
        // were appended above, or values would land in the wrong columns.
        int _iIndex = 1;
        try {
            ps = _connection.prepareStatement(_strSentence.toString());
            if (idLogModified) {
                if (idLogNull) {
                    ps.setNull(_iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(_iIndex,this.idLog);
                }
                _iIndex++;
            }
            if (logModified) {
                if (logNull) {
                    ps.setNull(_iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(_iIndex,this.log);
                }
                _iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(_iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(_iIndex,this.codUsuarioAct);
                }
                _iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(_iIndex,java.sql.Types.DATE);
                } else {
                    // fecHorAct is a java.sql.Date, but it is bound as a Timestamp from its
                    // milliseconds so the time of day is sent as well.
                    ps.setTimestamp(_iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                _iIndex++;
            }
            // Every new row starts at version 1, and the object is given the same value so a
            // following update or delete matches it.
            ps.setLong(_iIndex,1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            // The statement is closed in finally so it is released even when executeUpdate throws.
            if (ps!=null) ps.close();
        }
        return true;
    }
    
    /** Insert ALL COLUMNS.
     * @param _connection Conexion
     * @return TRUE promised.
     * @throws SQLException
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        // Binds all five columns in the order of SQL_INSERT_ALL regardless of the Modified flags.
        // Unlike insert, it does not fill FEC_HOR_ACT with the current time, so a null date is
        // stored as NULL.
        PreparedStatement ps = null;
        int _iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idLogNull) {
                ps.setNull(_iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(_iIndex,this.idLog);
            }
            _iIndex++;
            if (logNull) {
                ps.setNull(_iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(_iIndex,this.log);
            }
            _iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(_iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(_iIndex,this.codUsuarioAct);
            }
            _iIndex++;
            if (fecHorActNull) {
                ps.setNull(_iIndex,java.sql.Types.DATE);
            } else {
                ps.setTimestamp(_iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            _iIndex++;
            // The last placeholder is OPTIMIST_LOCK, always written as 1 and mirrored into the
            // object.
            ps.setLong(_iIndex,1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps!=null) ps.close();
        }
        return true;
    }
    
    /** Update ONLY WITH MODIFIED COLUMNS.
     * @param _connection Conexion
     * @return TRUE promised.
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Builds a SET list from the modified columns, then adds OPTIMIST_LOCK and a WHERE on
        // ID_LOG and the version held in memory.
        StringBuffer _strSet = new StringBuffer(73);
        char _cFirstTime = ' ';
        boolean _hasColumnToUpdate = false;
        long _lNextOptimistLock = 1;
        // As in insert, this marks FEC_HOR_ACT modified, so FEC_HOR_ACT and OPTIMIST_LOCK are in
        // every SET list this method builds.
        if (!this.fecHorActModified) {
            this.setFecHorAct(new Date(System.currentTimeMillis()));
        }
        // When ID_LOG itself was changed, the SET writes the new key but the WHERE below also
        // binds this.idLog, so the row is found by the new value, not the old one.
        if (idLogModified) {
            _strSet.append(_cFirstTime);
            _strSet.append("ID_LOG");
            _strSet.append("=?");
            _cFirstTime = ',';
            _hasColumnToUpdate = true;
        }
        if (logModified) {
            _strSet.append(_cFirstTime);
            _strSet.append("LOG");
            _strSet.append("=?");
            _cFirstTime = ',';
            _hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            _strSet.append(_cFirstTime);
            _strSet.append("COD_USUARIO_ACT");
            _strSet.append("=?");
            _cFirstTime = ',';
            _hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            _strSet.append(_cFirstTime);
            _strSet.append("FEC_HOR_ACT");
            _strSet.append("=?");
            _cFirstTime = ',';
            _hasColumnToUpdate = true;
        }
        _strSet.append(_cFirstTime);
        _strSet.append("OPTIMIST_LOCK");
        _strSet.append("=?");
        if (_hasColumnToUpdate) {
            StringBuffer _strSentence = new StringBuffer(54+_strSet.length()+20);
            _strSentence.append("UPDATE CENOPE_GEST_LOG_OPTIMIZADOR SET ");
            _strSentence.append(_strSet);
            _strSentence.append(" WHERE ID_LOG=? AND OPTIMIST_LOCK=?");
            PreparedStatement ps = null;
            int _iIndex = 1;
            try {
                ps = _connection.prepareStatement(_strSentence.toString());
                if (idLogModified) {
                    if (idLogNull) {
                        ps.setNull(_iIndex,java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(_iIndex,this.idLog);
                    }
                    _iIndex++;
                }
                if (logModified) {
                    if (logNull) {
                        ps.setNull(_iIndex,java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(_iIndex,this.log);
                    }
                    _iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        ps.setNull(_iIndex,java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(_iIndex,this.codUsuarioAct);
                    }
                    _iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        ps.setNull(_iIndex,java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(_iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                    _iIndex++;
                }
                // The version counts 1 to 99 and then wraps: 5 becomes 6, and 99 or above becomes
                // 1.
                if (this.optimistLock<99) {
                    _lNextOptimistLock = this.optimistLock+1;
                } else {
                    _lNextOptimistLock = 1;
                }
                ps.setLong(_iIndex,_lNextOptimistLock);
                _iIndex++;
                // The last two placeholders are the WHERE values: the key and the current, not the
                // next, version, so the update only hits a row nobody has changed since it was
                // read.
                ps.setLong(_iIndex,this.idLog);
                _iIndex++;
                ps.setLong(_iIndex,this.optimistLock);
                // Zero rows means the key is absent or the stored version differs, and the
                // exception is raised before the in-memory version is advanced.
                if (ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_LOG_OPTIMIZADOR");
            } finally {
                if (ps!=null) ps.close();
            }
            // Runs only after a successful update, so the object now holds the version written to
            // the row and a second update can match it.
            this.setOptimistLock(_lNextOptimistLock);
        }
        return true;
    }
    
    /** Delete this record.
     * @param _connection Conexion
     * @return TRUE promised.
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Deletes by key and version together, so deleting with a stale version affects no row and
        // throws instead.
        PreparedStatement ps = null;
        int _iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(_iIndex,this.idLog);
            _iIndex++;
            ps.setLong(_iIndex,this.optimistLock);
            if (ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_LOG_OPTIMIZADOR");
        } finally {
            if (ps!=null) ps.close();
        }
        return true;
    }
    
    /** Read
     * @param _connection Conexion
     * @param _idLog long
     * @return CenopeGestLogOptimizador
     * @throws SQLException
     */
    public static CenopeGestLogOptimizador read(Connection _connection,long _idLog) throws SQLException{
        // Returns a loaded object when the key exists and null otherwise; callers must check for
        // null.
        CenopeGestLogOptimizador _refCenopeGestLogOptimizador = new CenopeGestLogOptimizador();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int _iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(_iIndex,_idLog);
        _iIndex++;
        rs = ps.executeQuery();
        // ID_LOG is the key, so at most the first row is loaded.
        if (rs.next()) {
            _refCenopeGestLogOptimizador.loadResultSet(rs);
        } else {
            _refCenopeGestLogOptimizador = null;
        }
        ps.close();
        return _refCenopeGestLogOptimizador;
    }
    
    /**
     * Copies every column from the current row of the result set. The Modified flags are not
     * touched, so on a newly created object they stay false and a later update sends only columns
     * set afterwards, plus FEC_HOR_ACT and OPTIMIST_LOCK.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException{
        this.idLog = _rs.getLong("ID_LOG");
        // wasNull refers to the most recent getter call, so each check has to follow its own get
        // immediately.
        this.idLogNull = _rs.wasNull();
        this.log = _rs.getString("LOG");
        this.logNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        // FEC_HOR_ACT is read twice, and the second read is the one wasNull checks below, so
        // fecHorActNull matches the null branch.
        if (_rs.getDate("FEC_HOR_ACT")!=null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull();
    }
    
    /**
     * The WHERE and ORDER BY texts are inserted verbatim into the SQL string; a null or blank
     * value omits that clause, so search(conn, null, null) returns every row. The result is a raw
     * Vector holding CenopeGestLogOptimizador objects, empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String _query = "SELECT * FROM CENOPE_GEST_LOG_OPTIMIZADOR ";
        if ((_where != null) && (_where.trim().length()>0)) _query += "WHERE "+_where + " ";
        if ((_sort != null) && (_sort.trim().length()>0)) _query += " ORDER BY "+_sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(_query);
        Vector myCenopeGestLogOptimizadores = new Vector();
        while (ls_rs.next()) {
            CenopeGestLogOptimizador myCenopeGestLogOptimizador = new CenopeGestLogOptimizador();
            myCenopeGestLogOptimizador.loadResultSet(ls_rs);
            myCenopeGestLogOptimizadores.addElement(myCenopeGestLogOptimizador);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeGestLogOptimizadores;
    }
    
    /**
     * COUNT(*) returns exactly one row even when nothing matches, so the single next() call always
     * lands on a row and the result can be 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String _query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_LOG_OPTIMIZADOR ";
        if ((_where != null) && (_where.trim().length()>0)) _query += "WHERE "+_where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(_query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    /**
     * SUM returns SQL NULL when no row matches, and getDouble reports SQL NULL as 0, so an empty
     * match yields 0.0 rather than null.
     */
    private static double sumByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
        String _query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_GEST_LOG_OPTIMIZADOR ";
        if ((_where != null) && (_where.trim().length()>0)) _query += "WHERE "+_where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(_query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * Applies the SQL function named in _function to _columnName, both inserted as raw text. A
     * BigDecimal result is converted to a Double and a Timestamp to java.sql.Date; other types are
     * returned as they come, and null comes back when the function yields NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where,String _columnName,String _function) throws SQLException {
        String _query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_GEST_LOG_OPTIMIZADOR ";
        if ((_where != null) && (_where.trim().length()>0)) _query += "WHERE "+_where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(_query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
            obj_result =new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
            obj_result =new Date(((Timestamp)obj_result).getTime());

            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * Returns the largest value of the given column among the matching rows, converted as in
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }
    
    /**
     * Returns the smallest value of the given column among the matching rows, converted as in
     * functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }
    
    /** Esta funcion se debe usar con cuidado dado que no se debe generar otro Id antes de ejecutar Insert,
     *  para que el Sequence generado se corresponda con el Insert correspondiente
     */        
    public void newId(Connection _connection) throws SQLException {
        Connection conn = null;
        ResultSet rs =null;
        Statement st =null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_GEST_LOG_OPTIMIZA.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdLog(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) st.close();
        }
    }
    
    /** Esta funcion se debe usar con cuidado dado que no se debe generar otro Id antes de ejecutar Insert,
     *  para que el Sequence generado se corresponda con el Insert correspondiente
     */    
    public void newId() throws SQLException {
        // Borrows a connection from the shared Pool just for the sequence read and returns it in
        // finally, so it goes back to the pool even when the query fails.
        Pool refPool=Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn!=null) refPool.freeConnection(conn);
        }
    }
   
    
}
