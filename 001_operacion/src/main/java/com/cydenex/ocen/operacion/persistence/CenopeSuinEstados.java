/*
 * Maps one row of table CENOPE_SUIN_ESTADOS onto an object and reads, inserts, updates and deletes
 * that row over JDBC. Two bitmasks drive the SQL: __flagsNul records which columns are NULL and
 * __flagsMod records which columns were set since the last load or save. The bits are 0x01 id,
 * 0x02 user code, 0x04 date, 0x08 lock and 0x10 description. insert and update write only the
 * flagged columns and always write OPTIMIST_LOCK; update and delete match on the id plus the lock
 * value last seen. Static finders build SELECT text by appending caller-supplied where and sort
 * strings, and newId draws the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Class to access table CENOPE_SUIN_ESTADOS
 */
public class CenopeSuinEstados
 {
    
    /**
     * Constant with statement for insert
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SUIN_ESTADOS(ID_SUIN_ESTADO,COD_USUARIO_ACT,FEC_HOR_ACT,DES_ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
    
    /**
     * Constant with statement for delete
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_SUIN_ESTADOS WHERE ID_SUIN_ESTADO=? AND OPTIMIST_LOCK=?";
    
    /**
     * Constant with select for read
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_SUIN_ESTADOS WHERE ID_SUIN_ESTADO=?";
    
    private long idSuinEstado;
    private String codUsuarioAct;
    private Date fecHorAct;
    private long optimistLock;
    private String desEstado;

    /**
     * Starts with every bit set, so each column reads as null until a setter or loadResultSet
     * clears its bit; the bits above 0x10 are never touched by this class.
     */
    private byte __flagsNul = (byte)0xFF;
    /**
     * Starts with no bits set, so a fresh object has no modified columns; insert on it writes only
     * OPTIMIST_LOCK.
     */
    private byte __flagsMod = (byte)0x00;

    /**
     * getIdSuinEstado
     * @return long
     */
    
    public long getIdSuinEstado() {
        return idSuinEstado;
    }
    
    /**
     * setIdSuinEstado
     *
     */
    public void setIdSuinEstado(final long _idSuinEstado) {
        this.idSuinEstado = _idSuinEstado;
        
            // Marks the column modified and not null, so insert and update will bind this value
            // rather than NULL.
            this.__flagsMod = (byte) (__flagsMod | 0x01);
            this.__flagsNul = (byte) (__flagsNul & 0xFE);
    }
    
    /**
     * setNullIdSuinEstado
     *
     */
    public void setNullIdSuinEstado() {
        // The stored 0 is never written: insert and update test the null bit set below and bind
        // SQL NULL instead.
        this.idSuinEstado = 0L;
        
            this.__flagsMod = (byte) (__flagsMod | 0x01);
            this.__flagsNul = (byte) (__flagsNul | 0x01);
    }
    
    /**
     * isNullIdSuinEstado
     * @return boolean
     */
    
    public boolean isNullIdSuinEstado() {
        // Only the flag is consulted; getIdSuinEstado still returns the stored number (0 after
        // setNullIdSuinEstado).
        return (this.__flagsNul & 0x01) != 0;
    }
    
    /**
     * getCodUsuarioAct
     * @return String
     */
    public String getCodUsuarioAct() {
        // A null field and the literal text "null" both come back as "", so callers need
        // isNullCodUsuarioAct to tell an empty string from NULL.
        if (this.codUsuarioAct == null) return "";
        if (this.codUsuarioAct.equals("null")) return "";
        return codUsuarioAct;
    }
    
    /**
     * setCodUsuarioAct
     *
     */
    public void setCodUsuarioAct(final String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        
            this.__flagsMod = (byte) (__flagsMod | 0x02);
            // Passing null here has the same effect as setNullCodUsuarioAct, because the null bit
            // follows the stored reference.
            this.__flagsNul = (byte) (codUsuarioAct == null ? __flagsNul | 0x02 : __flagsNul & 0xFD);
    }
    
    /**
     * setNullCodUsuarioAct
     *
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        
            this.__flagsMod = (byte) (__flagsMod | 0x02);
            this.__flagsNul = (byte) (__flagsNul | 0x02);
    }
    
    /**
     * isNullCodUsuarioAct
     * @return boolean
     */
    
    public boolean isNullCodUsuarioAct() {
        return (this.__flagsNul & 0x02) != 0;
    }
    
    /**
     * getFecHorAct
     * @return Date
     */
    
    public Date getFecHorAct() {
        return fecHorAct;
    }
    
    /**
     * setFecHorAct
     *
     */
    public void setFecHorAct(final Date _fecHorAct) {
        // Stores the result of SQLLanguageHelper.simpleDateWithoutTime, not the argument itself,
        // and the null test below is made on that stored result.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        
            this.__flagsMod = (byte) (__flagsMod | 0x04);
            this.__flagsNul = (byte) (fecHorAct == null ? __flagsNul | 0x04 : __flagsNul & 0xFB);
    }
    
    /**
     * setFecHorActExtended
     *
     */
    public void setFecHorActExtended(final Date _fecHorAct) {
        // Stores the argument unchanged; copy relies on this so the copied date keeps exactly the
        // source's value instead of passing through the helper again.
        this.fecHorAct = _fecHorAct;
        
            this.__flagsMod = (byte) (__flagsMod | 0x04);
            this.__flagsNul = (byte) (fecHorAct == null ? __flagsNul | 0x04 : __flagsNul & 0xFB);
    }
    
    /**
     * setNullFecHorAct
     *
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        
            this.__flagsMod = (byte) (__flagsMod | 0x04);
            this.__flagsNul = (byte) (__flagsNul | 0x04);
    }
    
    /**
     * isNullFecHorAct
     * @return boolean
     */
    
    public boolean isNullFecHorAct() {
        return (this.__flagsNul & 0x04) != 0;
    }
    
    /**
     * getOptimistLock
     * @return long
     */
    
    public long getOptimistLock() {
        return optimistLock;
    }
    
    /**
     * setOptimistLock
     *
     */
    public void setOptimistLock(final long _optimistLock) {
        this.optimistLock = _optimistLock;
        
            this.__flagsMod = (byte) (__flagsMod | 0x08);
            // The 0x08 modified bit set here is never read when building SQL, because insert and
            // update always write the lock column themselves.
            this.__flagsNul = (byte) (__flagsNul & 0xF7);
    }
    
    /**
     * setNullOptimistLock
     *
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        
            this.__flagsMod = (byte) (__flagsMod | 0x08);
            this.__flagsNul = (byte) (__flagsNul | 0x08);
    }
    
    /**
     * isNullOptimistLock
     * @return boolean
     */
    
    public boolean isNullOptimistLock() {
        return (this.__flagsNul & 0x08) != 0;
    }
    
    /**
     * getDesEstado
     * @return String
     */
    public String getDesEstado() {
        if (this.desEstado == null) return "";
        if (this.desEstado.equals("null")) return "";
        return desEstado;
    }
    
    /**
     * setDesEstado
     *
     */
    public void setDesEstado(final String _desEstado) {
        this.desEstado = _desEstado;
        
            this.__flagsMod = (byte) (__flagsMod | 0x10);
            this.__flagsNul = (byte) (desEstado == null ? __flagsNul | 0x10 : __flagsNul & 0xEF);
    }
    
    /**
     * setNullDesEstado
     *
     */
    public void setNullDesEstado() {
        this.desEstado = null;
        
            this.__flagsMod = (byte) (__flagsMod | 0x10);
            this.__flagsNul = (byte) (__flagsNul | 0x10);
    }
    
    /**
     * isNullDesEstado
     * @return boolean
     */
    
    public boolean isNullDesEstado() {
        return (this.__flagsNul & 0x10) != 0;
    }
    
    /**
     * copy
     * @return CenopeSuinEstados
     */
    
    public CenopeSuinEstados copy() {
        // Each field goes through a setter or setNull method, so every modified bit of the copy
        // ends up set and inserting the copy writes all columns. Because string getters map the
        // text "null" to "", a source field holding "null" is copied as "".
        final CenopeSuinEstados newObj = new CenopeSuinEstados();
            
            if ((this.__flagsNul & 0x01) != 0)
                newObj.setNullIdSuinEstado();
            else
                newObj.setIdSuinEstado(getIdSuinEstado());
            
            if ((this.__flagsNul & 0x02) != 0)
                newObj.setNullCodUsuarioAct();
            else
                newObj.setCodUsuarioAct(getCodUsuarioAct());
            
            if ((this.__flagsNul & 0x04) != 0)
                newObj.setNullFecHorAct();
            else
                newObj.setFecHorActExtended(getFecHorAct());
            
            if ((this.__flagsNul & 0x08) != 0)
                newObj.setNullOptimistLock();
            else
                newObj.setOptimistLock(getOptimistLock());
            
            if ((this.__flagsNul & 0x10) != 0)
                newObj.setNullDesEstado();
            else
                newObj.setDesEstado(getDesEstado());

        return newObj;
    }
    
    /**
     * Clears the modified flag of all attributes
     */
    protected void resetModifiedFlags() {
                // The five masks together leave __flagsMod equal to its old value AND 0xE0,
                // clearing exactly the column bits 0x01 to 0x10.
                this.__flagsMod = (byte) (__flagsMod & 0xFE);
                this.__flagsMod = (byte) (__flagsMod & 0xFD);
                this.__flagsMod = (byte) (__flagsMod & 0xFB);
                this.__flagsMod = (byte) (__flagsMod & 0xF7);
                this.__flagsMod = (byte) (__flagsMod & 0xEF);
            }

    /**
     * Forces all attributes as modified
     */
    protected void setModifiedFlags() {
                // Marks all five columns modified, so the next insert or update lists every
                // column.
                this.__flagsMod = (byte) (__flagsMod | 0x01);
                this.__flagsMod = (byte) (__flagsMod | 0x02);
                this.__flagsMod = (byte) (__flagsMod | 0x04);
                this.__flagsMod = (byte) (__flagsMod | 0x08);
                this.__flagsMod = (byte) (__flagsMod | 0x10);
            }

    /**
     * insert
     * @return boolean
     * @throws SQLException
     */
    public boolean insert(final Connection _connection) throws SQLException {
        // The column and placeholder lists are built in the fixed order id, user code, date,
        // description. The binding block below must follow the same order, or values land in the
        // wrong placeholders.
        final StringBuffer strColumns = new java.lang.StringBuffer(78);
        final StringBuffer strValues = new java.lang.StringBuffer(15);
        // Holds a space before the first column and a comma afterwards. With only id and
        // description modified, the columns become `
        // "ID_SUIN_ESTADO","DES_ESTADO","OPTIMIST_LOCK"` and the values ` ?,?,?`.
        char cFirstTime = ' ';

        if ((this.__flagsMod & 0x01) != 0) {
            strColumns.append(cFirstTime);
            // Column names are written as double-quoted identifiers, which standard SQL matches
            // case-sensitively.
            strColumns.append('"');
            strColumns.append("ID_SUIN_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & 0x02) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & 0x04) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & 0x10) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always the last column, whatever the flags say, so a new row always
        // starts with a lock value.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The capacity is only a sizing hint for the buffer; the text appended after it determines
        // the statement.
        final StringBuffer strSentence = new java.lang.StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_SUIN_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Each modified column consumes one placeholder, so iIndex advances only inside these
            // branches, keeping the numbering aligned with the generated column list.
            if ((this.__flagsMod & 0x01) != 0) {
                    if ((this.__flagsNul & 0x01)!= 0) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, this.idSuinEstado);
                    }
                iIndex++;
            }
            if ((this.__flagsMod & 0x02) != 0) {
                    if ((this.__flagsNul & 0x02)!= 0) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, this.codUsuarioAct);
                    }
                iIndex++;
            }
            if ((this.__flagsMod & 0x04) != 0) {
                    if ((this.__flagsNul & 0x04)!= 0) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        // The date's millisecond value is bound as a Timestamp. The field is
                        // non-null here because every path that clears bit 0x04 stores a non-null
                        // date.
                        ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                iIndex++;
            }
            if ((this.__flagsMod & 0x10) != 0) {
                    if ((this.__flagsNul & 0x10)!= 0) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, this.desEstado);
                    }
                iIndex++;
            }
            // The new row's lock is bound as 1. The object is set to 1 before executeUpdate runs,
            // so after a failed insert it already holds 1 and its modified flags stay set.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Flags are cleared only after the insert succeeded; setOptimistLock above set bit 0x08,
        // and this call clears it again.
        resetModifiedFlags();

        return true;
    }

    /**
     * insertAll
     * @return boolean
     * @throws SQLException
     */
    public boolean insertAll(final Connection _connection) throws SQLException {
        // Writes all five columns regardless of the modified flags. It binds NULL for each column
        // whose null bit is set, in the column order of SQL_INSERT_ALL.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            
                if ((this.__flagsNul & 0x01) != 0) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSuinEstado);
                }
                iIndex++;
            
                if ((this.__flagsNul & 0x02) != 0) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            
                if ((this.__flagsNul & 0x04) != 0) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            
                if ((this.__flagsNul & 0x10) != 0) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desEstado);
                }
                iIndex++;
            
            // As in insert, a new row always gets lock 1 and the object is set to match.
            ps.setLong(iIndex, 1);
            setOptimistLock(1L);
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
     * update
     * @return boolean
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // The SET list holds the modified columns in the same order as insert, followed by
        // OPTIMIST_LOCK.
        final StringBuffer strSet = new java.lang.StringBuffer(88);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;

        if ((this.__flagsMod & 0x01) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SUIN_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if ((this.__flagsMod & 0x02) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if ((this.__flagsMod & 0x04) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if ((this.__flagsMod & 0x10) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When none of the four data columns is modified, no SQL runs and true is returned. A
        // change made only through setOptimistLock is therefore never written.
        if (!hasColumnToUpdate) return true;

        final StringBuffer strSentence = new java.lang.StringBuffer(74 + strSet.length());
        strSentence.append("UPDATE CENOPE_SUIN_ESTADOS SET ");
        strSentence.append(strSet);
        // The row is located by both key and lock. A row changed by another writer since this
        // object was loaded no longer carries the same lock, so it matches nothing.
        strSentence.append(" WHERE ID_SUIN_ESTADO=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            // When the id itself is modified, SET and WHERE both bind the current field, so the
            // WHERE looks for the row already holding the new id.
            if ((this.__flagsMod & 0x01) != 0) {
                    if ((this.__flagsNul & 0x01)!= 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idSuinEstado);
                    }
                iIndex++;
            }
            if ((this.__flagsMod & 0x02) != 0) {
                    if ((this.__flagsNul & 0x02)!= 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                iIndex++;
            }
            if ((this.__flagsMod & 0x04) != 0) {
                    if ((this.__flagsNul & 0x04)!= 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                iIndex++;
            }
            if ((this.__flagsMod & 0x10) != 0) {
                    if ((this.__flagsNul & 0x10)!= 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.desEstado);
                    }
                iIndex++;
            }
            // the lock counter wraps back to 1 after 99
            if (this.optimistLock < 99) {
                lNextOptimistLock = optimistLock + 1;
            } else {
                lNextOptimistLock = 1L;
            }
            // The next lock goes into SET and the current lock into WHERE. For example, lock 5
            // writes 6, lock 99 writes 1, and lock 0 writes 1.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            psUpdate.setLong(iIndex, this.idSuinEstado);
            iIndex++;
            psUpdate.setLong(iIndex, this.optimistLock);
            // Zero rows means the key is gone or the lock moved on. The exception leaves the
            // object's lock and flags untouched, so the caller can re-read and retry.
            if (psUpdate.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_ESTADOS");
            }
        } finally {
            if (psUpdate != null) {
                psUpdate.close();
            }
        }

        // The object adopts the new lock only after the row was written, keeping it in step with
        // the table for the next update or delete.
        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();

        return true;
    }

    /**
     * delete
     * @return boolean
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean delete(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Uses the key and lock the object holds, so a stale lock deletes nothing and raises
        // GcgcCorruptedRegisterException.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            
            ps = _connection.prepareStatement(SQL_DELETE);
            
            ps.setLong(iIndex, this.idSuinEstado);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_ESTADOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // After a successful delete every column is marked modified, so calling insert on the same
        // object writes all its columns back.
        setModifiedFlags();

        return true;
    }
    
    /**
     * read
     * @param _connection
     * @param _idSuinEstado
     * @return CenopeSuinEstados
     * @throws SQLException
     */
    
    public static CenopeSuinEstados read(final Connection _connection, final long _idSuinEstado) throws SQLException {
        // Returns null when no row has the given id; otherwise it returns a loaded object with no
        // modified flags.
        CenopeSuinEstados refCenopeSuinEstados = new CenopeSuinEstados();
        
        PreparedStatement ps = null;
        int iIndex = 1;
            
        ps = _connection.prepareStatement(SQL_READ);
        
        ps.setLong(iIndex, _idSuinEstado);
        iIndex++;
        
        final ResultSet rs = ps.executeQuery();
        
        if (rs.next()) {
            refCenopeSuinEstados.loadResultSet(rs);
        } else {
            refCenopeSuinEstados = null;
        }
        
        // Under JDBC, closing the statement also closes the ResultSet obtained from it.
        ps.close();
        
        return refCenopeSuinEstados;
    }

    public void loadResultSet(final ResultSet _rs) throws java.sql.SQLException {
        // Each getter is followed by wasNull, so the null bit reflects the database value even for
        // numeric columns read as 0.
        this.idSuinEstado = _rs.getLong("ID_SUIN_ESTADO");
        this.__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x01 : __flagsNul & 0xFE);
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x02 : __flagsNul & 0xFD);
        // getDate is called twice on the same column. The wasNull check further down refers to the
        // second call, and the stored date is a fresh java.sql.Date holding the same milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null)
            this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        this.__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x04 : __flagsNul & 0xFB);
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x08 : __flagsNul & 0xF7);
        this.desEstado = _rs.getString("DES_ESTADO");
        this.__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x10 : __flagsNul & 0xEF);
        // A freshly loaded object counts as unmodified, so calling update right after a load
        // returns true without running SQL.
        resetModifiedFlags();
    }
    
    /**
     * search
     * @param _connection
     * @param _where
     * @param _sort
     * @return Vector
     * @throws SQLException
     */
    
    public static Vector search(final Connection _connection, final String _where, final String _sort) throws SQLException {
        // The where and sort strings are appended verbatim, and blank or null ones are skipped.
        // For example, where "ID_SUIN_ESTADO > 10" with sort "DES_ESTADO" gives "SELECT * FROM
        // CENOPE_SUIN_ESTADOS WHERE ID_SUIN_ESTADO > 10  ORDER BY DES_ESTADO ".
        String query = "SELECT * FROM CENOPE_SUIN_ESTADOS ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        
        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs       = myStatement.executeQuery(query);
        // All matching rows are loaded into memory before returning, and an empty result yields an
        // empty Vector.
        final Vector myCenopeSuinEstadoses      = new Vector();
        while (ls_rs.next()) {
            final CenopeSuinEstados myCenopeSuinEstados = new CenopeSuinEstados();
            myCenopeSuinEstados.loadResultSet(ls_rs);
            myCenopeSuinEstadoses.addElement(myCenopeSuinEstados);
        }
        
        ls_rs.close();
        myStatement.close();
        
        return myCenopeSuinEstadoses;
    }

    /**
     * searchIterator
     * @param _connection
     * @param _where
     * @param _sort
     * @return {@link isf.persistence.ISQLIterator}
     * @throws SQLException
     */
    
    public static ISQLIterator searchIterator(final Connection _connection, final String _where, final String _sort) throws SQLException {
        // Builds the same query text as search but hands back a cursor. The Statement and
        // ResultSet stay open until the iterator's close method runs.
        String query = "SELECT * FROM CENOPE_SUIN_ESTADOS ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        
        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs       = myStatement.executeQuery(query);
        final ISQLIterator itCenopeSuinEstadoses  = new SQLIterator(ls_rs);
        
        return itCenopeSuinEstadoses;
    }
    
    
    /**
     * countByCriteria
     * @param _connection
     * @param _where
     * @return long
     * @throws SQLException
     */
    
    public static long countByCriteria(final Connection _connection, final String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_ESTADOS ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        
        final Statement myStatement = _connection.createStatement();
        
        final ResultSet ls_rs       = myStatement.executeQuery(query);
        // COUNT(*) without GROUP BY always yields exactly one row, so next is not checked.
        ls_rs.next();
        final long ll_recordCount   = ls_rs.getLong("RECORD_COUNT");
        
        ls_rs.close();
        myStatement.close();
        
        return ll_recordCount;
    }
    
    /**
     * sumIdSuinEstado
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    
    public static double sumIdSuinEstado (final Connection _connection, final String _where) throws SQLException {
        // The sum is returned as a double, however the column is typed in the table.
        return sumByCriteria(_connection, _where, "ID_SUIN_ESTADO");
    }
    
    /**
     * sumOptimistLock
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    
    public static double sumOptimistLock (final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    /**
     * The column name and where string are pasted into the SQL text, and callers here pass fixed
     * column names.
     */
    private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SUIN_ESTADOS ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        
        final Statement myStatement = _connection.createStatement();
        
        final ResultSet ls_rs       = myStatement.executeQuery(query);
        ls_rs.next();
        // When no row matches, SUM is NULL and getDouble returns 0, so an empty match and a true
        // zero sum look the same.
        final double ld_sumatory    = ls_rs.getDouble("SUMATORY");
        
        ls_rs.close();
        myStatement.close();
        
        return ld_sumatory;
    }
    
    /**
     * Any SQL aggregate name and column can be supplied. The result comes from getObject and is
     * normalised below.
     */
    private static Object functionByCriteria(final Connection _connection, final String _where, final String _columnName, final String _function)
            throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SUIN_ESTADOS ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        
        final Statement myStatement = _connection.createStatement();
        
        final ResultSet ls_rs       = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double and Timestamp results become java.sql.Date with the
            // same milliseconds; any other type is returned as the driver produced it. Over an
            // empty match MAX or MIN give SQL NULL, so the method returns null.
            if (obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
        }
        
        ls_rs.close();
        myStatement.close();
        
        return obj_result;
    }
    
    /**
     * maxByCriteria
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     * @throws SQLException
     */
    
    public static Object maxByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException {
        // Because of the conversion in functionByCriteria, numeric columns come back as Double and
        // date columns as java.sql.Date.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    /**
     * minByCriteria
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     * @throws SQLException
     */
    
    public static Object minByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    
    /**
     * newId
     * @param _connection
     * @throws SQLException
     */
    public void newId(final Connection _connection) throws SQLException {
        // Takes the next value of sequence CENOPE_SEQ_SUIN_ESTADOS from the default generator,
        // passing this class's name. The setter then marks the id modified and non-null, so the
        // following insert includes it.
        setIdSuinEstado(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SUIN_ESTADOS", this.getClass().getName(), _connection));
    }
    
    /**
     * newId
     * @throws SQLException
     */
    public void newId() throws SQLException {
        // Borrows a pooled connection only for the sequence call and returns it in finally, even
        // when generation throws.
        final Pool refPool = Pool.getInstance();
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
     * Iterator
     */
    static protected class SQLIterator implements ISQLIterator {
        /**
         * ne records whether the cursor is positioned on an unread row, so hasNext needs no
         * database call.
         */
        ResultSet rs;
        boolean ne;
        /**
         * SQLIterator
         * @param _rs
         * @throws SQLException
         */
        public SQLIterator(final ResultSet _rs) throws SQLException {
            super();
            this.rs = _rs;
            // Advancing once here positions the cursor on the first row, so hasNext is already
            // correct before the first call to next.
            this.ne = this.rs.next();
        }
        /**
         * hasNext
         * @return boolean
         * @throws SQLException
         */
        
        public boolean hasNext() throws SQLException {
            // Returns the lookahead computed by the last cursor move; an empty result gives false
            // from the start.
            return ne;
        }
        /**
         * next
         * @return Object
         * @throws SQLException
         */
        public Object next() throws SQLException {
            // Loads the current row, then advances the cursor to refresh the lookahead. Calling
            // next after the last row throws NoSuchElementException.
            if (hasNext()) {
                final CenopeSuinEstados myCenopeSuinEstados = new CenopeSuinEstados();
                myCenopeSuinEstados.loadResultSet(rs);
                this.ne = this.rs.next();
                    
                return myCenopeSuinEstados;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }
        
        /**
         * close
         * @throws SQLException
         */
        public void close() throws SQLException {
            // The Statement is fetched before the ResultSet is closed because, under JDBC,
            // getStatement on a closed ResultSet throws SQLException. Both are then closed so the
            // resources opened by searchIterator are released.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
        
    }
}
