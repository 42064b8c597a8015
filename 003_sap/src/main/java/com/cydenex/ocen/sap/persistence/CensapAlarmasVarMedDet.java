/*
 * Maps rows of CENSAP_ALARMAS_VAR_MED_DET, keyed by COD_MEDIDA and COD_CTE, to objects and back
 * through JDBC. Each column is held as a value plus a null flag and a modified flag. Setters raise
 * the modified flag, and insert and update build their SQL from only the modified columns, while
 * insertAll writes every column. OPTIMIST_LOCK serves as a row version: inserts start it at 1, and
 * update and delete match on the held value and throw GcgcCorruptedRegisterException when no row
 * matches. Static methods read one row by key, search, count, and compute SUM, MAX or MIN over
 * rows picked by caller-supplied SQL condition text, and newId fills COD_MEDIDA from a database
 * sequence.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/**
 * A new instance has every column flagged null and unmodified, so calling insert on it before any
 * setter writes only OPTIMIST_LOCK, and calling update on it runs no SQL at all.
 */
public class CensapAlarmasVarMedDet {
    //Columns names
    private static final String COD_MEDIDA_COLUMN_NAME = "COD_MEDIDA";
    private static final String COD_CTE_COLUMN_NAME = "COD_CTE";
    private static final String FEC_HOR_ACT_COLUMN_NAME = "FEC_HOR_ACT";
    private static final String COD_USUARIO_ACT_COLUMN_NAME = "COD_USUARIO_ACT";
    /**
     * OPTIMIST_LOCK is declared before VALOR_CTE here, but every generated statement places it
     * last, after VALOR_CTE, and binds it last.
     */
    private static final String OPTIMIST_LOCK_COLUMN_NAME = "OPTIMIST_LOCK";
    private static final String VALOR_CTE_COLUMN_NAME = "VALOR_CTE";
    
    //Table name
    private static final String TABLE_NAME = "CENSAP_ALARMAS_VAR_MED_DET";
    
    //SQL sentences
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENSAP_ALARMAS_VAR_MED_DET(COD_MEDIDA,COD_CTE,FEC_HOR_ACT,COD_USUARIO_ACT,VALOR_CTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    
    /**
     * Matches both key columns and the held lock value, so a row whose lock has moved on since
     * this object last read or wrote it is not deleted.
     */
    private static final String SQL_DELETE = 
        "DELETE FROM CENSAP_ALARMAS_VAR_MED_DET WHERE COD_MEDIDA=? AND COD_CTE=? AND OPTIMIST_LOCK=?";
    
    /**
     * SELECT * is used because loadResultSet finds every column by name, not by position.
     */
    private static final String SQL_READ = 
        "SELECT * FROM CENSAP_ALARMAS_VAR_MED_DET WHERE COD_MEDIDA=? AND COD_CTE=?";

    /**
     * Each column is kept as three fields: the value, a flag saying it stands for SQL NULL, and a
     * flag saying a setter has touched it. Null flags start true and modified flags start false.
     * The only place a modified flag is assigned false is its initializer, so once a column is set
     * it is written by every later insert and update on this object.
     */
    private long codMedida;
    private boolean codMedidaNull = true;
    private boolean codMedidaModified = false;
    
    private long codCte;
    private boolean codCteNull = true;
    private boolean codCteModified = false;
    
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    
    private double valorCte;
    private boolean valorCteNull = true;
    private boolean valorCteModified = false;

    public long getCodMedida() {
        return codMedida;
    }

    public void setCodMedida(long _codMedida) {
        codMedida = _codMedida;
        codMedidaModified = true;
        codMedidaNull = false;
    }

    public void setNullCodMedida() {
        // The primitive is zeroed, so getCodMedida then returns 0; only isNullCodMedida tells a
        // stored zero apart from NULL. The same holds for the other numeric columns.
        this.codMedida = 0;
        codMedidaModified = true;
        codMedidaNull = true;
    }

    /**
     * The total comes from sumByCriteria over rows matching the condition text, and is 0.0 when no
     * row matches.
     */
    public static double sumCodMedida(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_MEDIDA");
    }

    public boolean isNullCodMedida() {
        return this.codMedidaNull;
    }

    public long getCodCte() {
        return codCte;
    }

    public void setCodCte(long _codCte) {
        codCte = _codCte;
        codCteModified = true;
        codCteNull = false;
    }

    public void setNullCodCte() {
        this.codCte = 0;
        codCteModified = true;
        codCteNull = true;
    }

    public static double sumCodCte(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_CTE");
    }

    public boolean isNullCodCte() {
        return this.codCteNull;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct) {
        // The value stored is whatever SQLLanguageHelper.simpleDateWithoutTime returns, not the
        // argument itself, and the null flag follows that returned value.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    
    public void setFecHorActExtended(Date _fecHorAct) {
        // Stores the argument unchanged; copy uses this path so the held date is not passed
        // through the helper a second time.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }

    public String getCodUsuarioAct() {
        // Returns an empty string both for Java null and for the literal text "null". For example,
        // after setCodUsuarioAct("null") this getter returns "", isNullCodUsuarioAct returns
        // false, and insert still binds the text "null".
        if (this.codUsuarioAct == null) {
            return "";
        } else {
            if (this.codUsuarioAct.equals("null")) {
                return "";
            } else {
                return this.codUsuarioAct;
            }
        }
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * This raises optimistLockModified, yet insert and update write the lock column whether or not
     * that flag is set.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    public double getValorCte() {
        return valorCte;
    }

    public void setValorCte(double _valorCte) {
        valorCte = _valorCte;
        valorCteModified = true;
        valorCteNull = false;
    }

    public void setNullValorCte() {
        this.valorCte = 0;
        valorCteModified = true;
        valorCteNull = true;
    }

    public static double sumValorCte(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VALOR_CTE");
    }

    public boolean isNullValorCte() {
        return this.valorCteNull;
    }

    /**
     * Every column goes through a setter, so the copy has all six modified flags raised even where
     * the source had none. Inserting a copy therefore lists every column. codUsuarioAct is read
     * through its getter, so a held "null" string becomes "" in the copy.
     */
    public CensapAlarmasVarMedDet copy() {
        CensapAlarmasVarMedDet newObj = new CensapAlarmasVarMedDet();
        if (codMedidaNull) {
            newObj.setNullCodMedida();
        } else {
            newObj.setCodMedida(getCodMedida());
        }
        if (codCteNull) {
            newObj.setNullCodCte();
        } else {
            newObj.setCodCte(getCodCte());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // The extended setter keeps the date exactly as held here.
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (valorCteNull) {
            newObj.setNullValorCte();
        } else {
            newObj.setValorCte(getValorCte());
        }
        return newObj;
    }
    public boolean insert(Connection _connection) throws SQLException {
        // The buffer capacity is only a size hint: the six column-name lengths, plus 12 for the
        // quote pair around each name, plus 6 separators.
        StringBuffer strColumns = new StringBuffer(COD_MEDIDA_COLUMN_NAME.length()+COD_CTE_COLUMN_NAME.length()+FEC_HOR_ACT_COLUMN_NAME.length()
                                                    +COD_USUARIO_ACT_COLUMN_NAME.length()+VALOR_CTE_COLUMN_NAME.length()+OPTIMIST_LOCK_COLUMN_NAME.length()+12+6);
        StringBuffer strValues = new StringBuffer(18);
        PreparedStatement ps;
        // The first item gets a leading space and each later one a comma. For example, with only
        // codMedida and valorCte modified the lists become `
        // "COD_MEDIDA","VALOR_CTE","OPTIMIST_LOCK"` and ` ?,?,?`.
        char cFirstTime = ' ';    
        if (codMedidaModified) {
            strColumns.append(cFirstTime).append('"').append(COD_MEDIDA_COLUMN_NAME).append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        } 
        if (codCteModified) {
            strColumns.append(cFirstTime).append('"').append(COD_CTE_COLUMN_NAME).append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        } 
        if (fecHorActModified) {
            strColumns.append(cFirstTime).append('"').append(FEC_HOR_ACT_COLUMN_NAME).append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        } 
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime).append('"').append(COD_USUARIO_ACT_COLUMN_NAME).append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        } 
        if (valorCteModified) {
            strColumns.append(cFirstTime).append('"').append(VALOR_CTE_COLUMN_NAME).append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        } 
        // OPTIMIST_LOCK is always appended. With nothing modified, the statement is INSERT INTO
        // CENSAP_ALARMAS_VAR_MED_DET( "OPTIMIST_LOCK") VALUES ( ?).
        strColumns.append(cFirstTime).append('"').append(OPTIMIST_LOCK_COLUMN_NAME).append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ").append(TABLE_NAME).append("(").append(strColumns).append(") VALUES (").append(strValues).append(")");
        ps = null;
        // Parameters are bound in the same column order and under the same modified checks used to
        // build the lists; changing one sequence without the other would shift values into the
        // wrong placeholders.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (codMedidaModified) {
                if (codMedidaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, codMedida);
                }
                iIndex++;
            } 
            if (codCteModified) {
                if (codCteNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, codCte);
                }
                iIndex++;
            } 
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The date is bound as a Timestamp built from its milliseconds, so any
                    // time-of-day it carries is sent along.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            } 
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            } 
            if (valorCteModified) {
                if (valorCteNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, valorCte);
                }
                iIndex++;
            } 
            // New rows always start with lock 1. The in-memory lock is set before executeUpdate
            // runs, so it already reads 1 if the statement then throws.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } 
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        // The result is always true; failures reach the caller only as SQLException.
        return true;
    } 
    /**
     * Binds all six columns in the order of SQL_INSERT_ALL, ignoring modified flags. Each column
     * whose null flag is set is sent as SQL NULL, so a fresh instance inserts NULL keys and values
     * with lock 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps;
        ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (codMedidaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codMedida);
            }
            iIndex++;
            if (codCteNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codCte);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (valorCteNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, valorCte);
            }
            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } 
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        return true;
    }
    /**
     * Builds a SET clause from the modified columns plus OPTIMIST_LOCK, and finds the row by key
     * and current lock. The in-memory lock advances only when the statement changes a row.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(95);
        PreparedStatement ps;
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (codMedidaModified) {
            strSet.append(cFirstTime).append(COD_MEDIDA_COLUMN_NAME).append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if (codCteModified) {
            strSet.append(cFirstTime).append(COD_CTE_COLUMN_NAME).append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if (fecHorActModified) {
            strSet.append(cFirstTime).append(FEC_HOR_ACT_COLUMN_NAME).append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if (codUsuarioActModified) {
            strSet.append(cFirstTime).append(COD_USUARIO_ACT_COLUMN_NAME).append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if (valorCteModified) {
            strSet.append(cFirstTime).append(VALOR_CTE_COLUMN_NAME).append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        // The lock is always added to SET, but it does not raise hasColumnToUpdate. If no data
        // column is modified, no statement runs, the lock stays unchanged, and the method still
        // returns true.
        strSet.append(cFirstTime).append(OPTIMIST_LOCK_COLUMN_NAME).append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(91 + strSet.length());
            strSentence.append("UPDATE ").append(TABLE_NAME).append(" SET ").append(strSet).append(" WHERE COD_MEDIDA=? AND COD_CTE=? AND OPTIMIST_LOCK=?");
            ps = null;
            int iIndex = 1;
            try {
                ps = _connection.prepareStatement(strSentence.toString());
                if (codMedidaModified) {
                    if (codMedidaNull) {
                        ps.setNull(iIndex, Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, codMedida);
                    }
                    iIndex++;
                } 
                if (codCteModified) {
                    if (codCteNull) {
                        ps.setNull(iIndex, Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, codCte);
                    }
                    iIndex++;
                } 
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        ps.setNull(iIndex, Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                } 
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        ps.setNull(iIndex, Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                } 
                if (valorCteModified) {
                    if (valorCteNull) {
                        ps.setNull(iIndex, Types.DOUBLE);
                    } else {
                        ps.setDouble(iIndex, valorCte);
                    }
                    iIndex++;
                } 
                // The lock cycles from 1 to 99. For example, 5 becomes 6 and 99 becomes 1; any
                // held value of 99 or more restarts at 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE clause binds the current key fields. When a key column was modified,
                // these are the same new values written in SET, so the row is sought under the new
                // key.
                ps.setLong(iIndex, codMedida);
                iIndex++;
                ps.setLong(iIndex, codCte);
                iIndex++;
                ps.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key with the held lock value, for example
                // because another writer already advanced the lock. The exception leaves the
                // in-memory lock at its old value.
                if (ps.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_VAR_MED_DET");
                }
            } 
            finally {
                if (ps != null) {
                    ps.close();
                }
            }
            // Reached only after the statement succeeded, so the object now holds the lock value
            // stored in the row.
            setOptimistLock(lNextOptimistLock);
        } 
        return true;
    }
    /**
     * Uses the held key and lock values, ignoring null and modified flags. No in-memory state
     * changes. Zero rows deleted raises the same exception and message text used by update.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps;
        ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, codMedida);
            iIndex++;
            ps.setLong(iIndex, codCte);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_VAR_MED_DET");
            } 
        } finally {
            if (ps != null) {
                ps.close();
            }
        } 
        return true;
    }
    /**
     * Returns null when no row matches the key pair; otherwise only the first row is loaded. Its
     * modified flags stay false, so a later update writes only the columns set afterwards, plus
     * the lock.
     */
    public static CensapAlarmasVarMedDet read(Connection _connection, long _codMedida, long _codCte) throws SQLException {
        CensapAlarmasVarMedDet refCensapAlarmasVarMedDet = new CensapAlarmasVarMedDet();
        PreparedStatement ps;
        ResultSet rs;
        ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _codMedida);
        iIndex++;
        ps.setLong(iIndex, _codCte);
        iIndex++;
        rs = ps.executeQuery();
        if (rs.next()) {
            refCensapAlarmasVarMedDet.loadResultSet(rs);
        } else {
            refCensapAlarmasVarMedDet = null;
        }
        ps.close();
        return refCensapAlarmasVarMedDet;
    }
    /**
     * Each null flag comes from wasNull right after that column's getter. Numeric columns that are
     * SQL NULL read as 0, which is why the flag is kept separately. Modified flags are left
     * untouched.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        codMedida = _rs.getLong(COD_MEDIDA_COLUMN_NAME);
        codMedidaNull = _rs.wasNull();
        codCte = _rs.getLong(COD_CTE_COLUMN_NAME);
        codCteNull = _rs.wasNull();
        // getDate is called twice when the value is present, and wasNull then reflects the second
        // call. The result is copied into a new java.sql.Date by milliseconds.
        if (_rs.getDate(FEC_HOR_ACT_COLUMN_NAME) != null) {
            fecHorAct = new Date(_rs.getDate(FEC_HOR_ACT_COLUMN_NAME).getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString(COD_USUARIO_ACT_COLUMN_NAME);
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong(OPTIMIST_LOCK_COLUMN_NAME);
        optimistLockNull = _rs.wasNull();
        valorCte = _rs.getDouble(VALOR_CTE_COLUMN_NAME);
        valorCteNull = _rs.wasNull();
    }
    /**
     * The condition and sort texts are spliced into the SQL verbatim, and null or blank texts are
     * skipped. For example, _where "COD_CTE=3" with _sort "COD_MEDIDA" runs SELECT * ... WHERE
     * COD_CTE=3 ORDER BY COD_MEDIDA. The Vector keeps result-set order.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_ALARMAS_VAR_MED_DET ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCensapAlarmasVarMedDetes = new Vector();
        while(ls_rs.next()) {
            CensapAlarmasVarMedDet myCensapAlarmasVarMedDet = new CensapAlarmasVarMedDet();
            myCensapAlarmasVarMedDet.loadResultSet(ls_rs);
            myCensapAlarmasVarMedDetes.addElement(myCensapAlarmasVarMedDet);
        }
        ls_rs.close();
        myStatement.close();
        return myCensapAlarmasVarMedDetes;
    }
    /**
     * COUNT(*) always yields exactly one row, so the result of next() is not checked.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_ALARMAS_VAR_MED_DET ";
        if(_where != null && _where.trim().length() > 0) {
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
    /**
     * The column name is spliced in directly. SUM over no rows is SQL NULL, and getDouble reads
     * that as 0, so an empty match returns 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_ALARMAS_VAR_MED_DET ";
        if(_where != null && _where.trim().length() > 0) {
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
    /**
     * The function and column names are spliced into the SQL. A BigDecimal result becomes a Double
     * and a Timestamp becomes a java.sql.Date with the same milliseconds; any other type is
     * returned as the driver gives it. A NULL aggregate, or no row at all, returns null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_ALARMAS_VAR_MED_DET ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if(obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());            
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)  throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }    
    /**
     * Takes the next value of the sequence through DUAL and stores it via setCodMedida, which
     * marks the key modified so insert includes it. If no row comes back, codMedida is left as it
     * was. Only the statement is closed here; the caller's connection stays open.
     */
    public void newId(Connection _connection) throws SQLException {
        Connection conn = null;
        ResultSet rs=null;
        Statement st = null;
        try {
            st = _connection.createStatement();            
            rs = st.executeQuery("SELECT CENSAP_SEQ_ALARMAS_VAR_MED_DET.NEXTVAL FROM DUAL");
            if(rs.next()) {
                setCodMedida(rs.getLong(1));
            }
            rs.close();                  
        } finally {
            if(st != null) {
                st.close();
            }
        }
    }
    /**
     * Borrows a connection from the shared Pool for the sequence query and hands it back with
     * freeConnection in finally, even when the query throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if(conn != null) {
                refPool.freeConnection(conn);
            }
        }                
    }    
}
