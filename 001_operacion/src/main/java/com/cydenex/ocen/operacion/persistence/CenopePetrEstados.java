/*
 * Maps one row of the CENOPE_PETR_ESTADOS table to an object and runs that table's JDBC reads and
 * writes. Each column value sits in a field, alongside two bit masks: one marks the columns that
 * are null, the other marks the columns changed since the last load or save. The setters keep both
 * masks current. insert and update build their SQL only from the changed bits, and loading or
 * saving clears those bits. Rows are guarded by an OPTIMIST_LOCK counter: inserts write 1, while
 * update and delete match on the id plus the counter held in memory and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers run read, search, count and
 * aggregate queries from caller-supplied WHERE text, and newId draws the key from a named
 * sequence.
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
 * A new instance starts with every column flagged null and nothing flagged modified. It is filled
 * either by setters before insert, or by read, search or searchIterator through loadResultSet.
 */
public class CenopePetrEstados {


    /**
     * Lists all nine columns in a fixed order, and insertAll binds its parameters in exactly this
     * order, so adding or reordering a column here means changing the binding sequence there as
     * well.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_ESTADOS(ID_ESTADO,FEC_HOR_ACT,COD_USUARIO_ACT,DES_ESTADO,FILTRA_PDEF,FEC_HOR_CREACION,PROGRAMA_ACT,REG_PERSISTENTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";



    /**
     * Deletes only when both the id and the lock counter match, so a row changed by another writer
     * since it was loaded is left in place.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_ESTADOS WHERE ID_ESTADO=? AND OPTIMIST_LOCK=?";





    /**
     * Selects every column by key, and loadResultSet then picks the values out by column name, so
     * the order of columns in the table does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_ESTADOS WHERE ID_ESTADO=?";




    /**
     * Bit positions used in both masks: 1 idEstado, 2 fecHorAct, 4 codUsuarioAct, 8 optimistLock,
     * 16 desEstado, 32 filtraPdef, 64 fecHorCreacion, 128 programaAct, 256 regPersistente. The
     * null mask starts at -1, so until a setter or a load clears a bit, every column reads as
     * null.
     */
    private long idEstado;
    private Date fecHorAct;
    private String codUsuarioAct;
    private long optimistLock;
    private String desEstado;
    private boolean filtraPdef;
    private Date fecHorCreacion;
    private String programaAct;
    private String regPersistente;

    // One bit per column: set when the column value is null
    private short __flagsNul = -1;
    // One bit per column: set when the column has been modified since the last load or save
    private short __flagsMod = 0;
    
 
    public long getIdEstado() {
        return idEstado;
    }

    /**
     * Primitive setters always clear the column's null bit, because a long cannot carry null;
     * setNullIdEstado is the only way to mark the id null again. The int mask 0xFFFFFFFE is cast
     * to short so the compound AND leaves the upper bits intact.
     */
    public void setIdEstado(long _idEstado) {
        this.idEstado = _idEstado;
        this.__flagsMod |= 1;
        this.__flagsNul &= (short)0xFFFFFFFE;
    }
    
    /**
     * Stores 0 as a placeholder value, but insert and update check the null bit first and bind SQL
     * NULL, so that 0 is never written.
     */
    public void setNullIdEstado() {
        this.idEstado = 0;
        this.__flagsMod |= 1;
        this.__flagsNul |= 1;
    }

    /**
     * Delegates to sumByCriteria; if no rows match, the result is 0.0 rather than null.
     */
    public static double sumIdEstado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ESTADO");
    }
    
    public boolean isNullIdEstado() {
        return (this.__flagsNul & 1) != 0;
    }
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Object setters derive the null bit from the argument itself: passing null sets bit 2, while
     * any Date clears it, so this call and setNullFecHorAct leave the same state.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.__flagsMod |= 2;
        this.__flagsNul = (short)(null == this.fecHorAct ? this.__flagsNul | 2 : this.__flagsNul & 0xFFFFFFFD);
    }
    
    /**
     * Performs exactly the same assignments and flag changes as setFecHorAct.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.__flagsMod |= 2;
        this.__flagsNul = (short)(null == this.fecHorAct ? this.__flagsNul | 2 : this.__flagsNul & 0xFFFFFFFD);
    }
    
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.__flagsMod |= 2;
        this.__flagsNul |= 2;
    }
    public boolean isNullFecHorAct() {
        return (this.__flagsNul & 2) != 0;
    }
    /**
     * Returns an empty string both when the field is null and when it holds the literal text
     * "null", so callers cannot tell these apart from a real empty value; use isNullCodUsuarioAct
     * to check for SQL NULL.
     */
    public String getCodUsuarioAct() {
        if(codUsuarioAct == null)
            return "";
        else if(codUsuarioAct.equals("null")){
               return "";
            }
        else
            return codUsuarioAct;
    }
    
    /**
     * Marks the column modified even when the value is unchanged, so the next insert or update
     * will write it.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |= 4;
        this.__flagsNul = (short)(null == this.codUsuarioAct ? this.__flagsNul | 4 : this.__flagsNul & 0xFFFFFFFB);
    }
    
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.__flagsMod |= 4;
        this.__flagsNul |= 4;
    }
    public boolean isNullCodUsuarioAct() {
        return (this.__flagsNul & 4) != 0;
    }
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Changing the counter by hand also changes which row version update and delete will match,
     * because both put this value in their WHERE clause.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.__flagsMod |= 8;
        this.__flagsNul &= (short)0xFFFFFFF7;
    }
    
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.__flagsMod |= 8;
        this.__flagsNul |= 8;
    }

    /**
     * Sums the lock counters of the matching rows through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    public boolean isNullOptimistLock() {
        return (this.__flagsNul & 8) != 0;
    }
    /**
     * Same mapping as the other String getters: null and "null" both come back as an empty string.
     */
    public String getDesEstado() {
        if(desEstado == null)
            return "";
        else if(desEstado.equals("null")){
               return "";
            }
        else
       return desEstado;
    }
    
    public void setDesEstado(String _desEstado) {
        this.desEstado = _desEstado;
        this.__flagsMod |= 16;
        this.__flagsNul = (short)(null == this.desEstado ? this.__flagsNul | 16 : this.__flagsNul & 0xFFFFFFEF);
    }
    
    public void setNullDesEstado() {
        this.desEstado = null;
        this.__flagsMod |= 16;
        this.__flagsNul |= 16;
    }
    public boolean isNullDesEstado() {
        return (this.__flagsNul & 16) != 0;
    }
    /**
     * Returns false both for a stored 0 and for a null column; isNullFiltraPdef tells the two
     * apart.
     */
    public boolean getFiltraPdef() {
        return filtraPdef;
    }

    /**
     * The boolean is stored as the number 1 or 0 by insert, insertAll and update.
     */
    public void setFiltraPdef(boolean _filtraPdef) {
        this.filtraPdef = _filtraPdef;
        this.__flagsMod |= 32;
        this.__flagsNul &= (short)0xFFFFFFDF;
    }
    
    public void setNullFiltraPdef() {
        this.filtraPdef = false;
        this.__flagsMod |= 32;
        this.__flagsNul |= 32;
    }

    /**
     * Because the flag is stored as 1 or 0, this sum equals the number of matching rows whose flag
     * is set.
     */
    public static double sumFiltraPdef(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "FILTRA_PDEF");
    }
    
    public boolean isNullFiltraPdef() {
        return (this.__flagsNul & 32) != 0;
    }
    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    public void setFecHorCreacion(Date _fecHorCreacion) {
        this.fecHorCreacion = _fecHorCreacion;
        this.__flagsMod |= 64;
        this.__flagsNul = (short)(null == this.fecHorCreacion ? this.__flagsNul | 64 : this.__flagsNul & 0xFFFFFFBF);
    }
    
    /**
     * Identical in effect to setFecHorCreacion.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        this.fecHorCreacion = _fecHorCreacion;
        this.__flagsMod |= 64;
        this.__flagsNul = (short)(null == this.fecHorCreacion ? this.__flagsNul | 64 : this.__flagsNul & 0xFFFFFFBF);
    }
    
    public void setNullFecHorCreacion() {
        this.fecHorCreacion = null;
        this.__flagsMod |= 64;
        this.__flagsNul |= 64;
    }
    public boolean isNullFecHorCreacion() {
        return (this.__flagsNul & 64) != 0;
    }
    /**
     * Maps null and "null" to an empty string, like the other String getters.
     */
    public String getProgramaAct() {
        if(programaAct == null)
            return "";
        else if(programaAct.equals("null")){
               return "";
            }
        else
            return programaAct;
    }
    
    public void setProgramaAct(String _programaAct) {
        this.programaAct = _programaAct;
        this.__flagsMod |= 128;
        this.__flagsNul = (short)(null == this.programaAct ? this.__flagsNul | 128 : this.__flagsNul & 0xFFFFFF7F);
    }
    
    public void setNullProgramaAct() {
        this.programaAct = null;
        this.__flagsMod |= 128;
        this.__flagsNul |= 128;
    }
    public boolean isNullProgramaAct() {
        return (this.__flagsNul & 128) != 0;
    }
    /**
     * Maps null and "null" to an empty string, like the other String getters.
     */
    public String getRegPersistente() {
        if(regPersistente == null)
            return "";
        else if(regPersistente.equals("null")){
               return "";
            }
        else
            return regPersistente;
    }
    
    public void setRegPersistente(String _regPersistente) {
        this.regPersistente = _regPersistente;
        this.__flagsMod |= 256;
        this.__flagsNul = (short)(null == this.regPersistente ? this.__flagsNul | 256 : this.__flagsNul & 0xFFFFFEFF);
    }
    
    public void setNullRegPersistente() {
        this.regPersistente = null;
        this.__flagsMod |= 256;
        this.__flagsNul |= 256;
    }
    public boolean isNullRegPersistente() {
        return (this.__flagsNul & 256) != 0;
    }
    
    /**
     * Builds the copy through the setters, so every modified bit ends up set and a following
     * insert writes all columns. Non-null strings pass through the getters, so a field holding
     * "null" becomes "" in the copy. The Date fields are assigned by reference, so the copy and
     * the original share those objects.
     */
    public CenopePetrEstados copy() {
        CenopePetrEstados newObj = new CenopePetrEstados();
        if((this.__flagsNul & 1) != 0) {
            newObj.setNullIdEstado();
        } else {
            newObj.setIdEstado(this.getIdEstado());
        }
        if((this.__flagsNul & 2) != 0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(this.getFecHorAct());
        }
        if((this.__flagsNul & 4) != 0) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if((this.__flagsNul & 8) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if((this.__flagsNul & 16) != 0) {
            newObj.setNullDesEstado();
        } else {
            newObj.setDesEstado(this.getDesEstado());
        }
        if((this.__flagsNul & 32) != 0) {
            newObj.setNullFiltraPdef();
        } else {
            newObj.setFiltraPdef(this.getFiltraPdef());
        }
        if((this.__flagsNul & 64) != 0) {
            newObj.setNullFecHorCreacion();
        } else {
            newObj.setFecHorCreacion(this.getFecHorCreacion());
        }
        if((this.__flagsNul & 128) != 0) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(this.getProgramaAct());
        }
        if((this.__flagsNul & 256) != 0) {
            newObj.setNullRegPersistente();
        } else {
            newObj.setRegPersistente(this.getRegPersistente());
        }
        return newObj;

    }

    

    /**
     * Clears the nine column bits one at a time, which amounts to zeroing the low nine bits of the
     * modified mask.
     */
    protected void resetModifiedFlags() {
        this.__flagsMod &= (short)0xFFFFFFFE;
        this.__flagsMod &= (short)0xFFFFFFFD;
        this.__flagsMod &= (short)0xFFFFFFFB;
        this.__flagsMod &= (short)0xFFFFFFF7;
        this.__flagsMod &= (short)0xFFFFFFEF;
        this.__flagsMod &= (short)0xFFFFFFDF;
        this.__flagsMod &= (short)0xFFFFFFBF;
        this.__flagsMod &= (short)0xFFFFFF7F;
        this.__flagsMod &= (short)0xFFFFFEFF;
    }

    /**
     * Marks all nine columns modified; delete calls this so that a later insert would write every
     * column again.
     */
    protected void setModifiedFlags() {
        this.__flagsMod |= 1;
        this.__flagsMod |= 2;
        this.__flagsMod |= 4;
        this.__flagsMod |= 8;
        this.__flagsMod |= 16;
        this.__flagsMod |= 32;
        this.__flagsMod |= 64;
        this.__flagsMod |= 128;
        this.__flagsMod |= 256;
    }

   


    /**
     * Writes only the columns whose modified bit is set, except OPTIMIST_LOCK, which is always
     * written as 1. The column list and the bindings both follow bit order 1, 2, 4, 16, 32, 64,
     * 128, 256, and the placeholders must stay aligned with it.
     */
    public boolean insert(Connection _connection) throws SQLException{
        StringBuffer strColumns = new StringBuffer(139);
        StringBuffer strValues = new StringBuffer(27);
        int iIndex=1;
        PreparedStatement ps = null;
        char cFirstTime= ' ';
        // An unset update timestamp defaults to now. Setting it also marks it modified, so the
        // column enters the list below.
        if((this.__flagsMod & 2) == 0) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        // The creation timestamp defaults to now in the same way.
        if((this.__flagsMod & 64) == 0) {
            setFecHorCreacion(new Date(System.currentTimeMillis()));
        }
        // cFirstTime starts as a space and becomes a comma after the first column. Example: with
        // only setIdEstado and setDesEstado called, the columns become '
        // "ID_ESTADO","FEC_HOR_ACT","DES_ESTADO","FEC_HOR_CREACION","OPTIMIST_LOCK"' and the
        // values become ' ?,?,?,?,?'.
        if((this.__flagsMod & 1) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_ESTADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & 2) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & 4) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & 16) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DES_ESTADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & 32) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FILTRA_PDEF");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & 64) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & 128) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & 256) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("REG_PERSISTENTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // The lock column is added without a flag test, so the statement always has at least one
        // column even when nothing was set.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PETR_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // iIndex advances only for columns that were added above, so each test here has to
            // mirror the corresponding test in the column-building section.
            if((this.__flagsMod & 1) != 0) {
                if((this.__flagsNul & 1) != 0) {
                    ps.setNull(iIndex++, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex++, this.idEstado);
                }
            }
            if((this.__flagsMod & 2) != 0) {
                if((this.__flagsNul & 2) != 0) {
                    ps.setNull(iIndex++, Types.DATE);
                } else {
                    // Binds a Timestamp, so the time of day held by the Date is sent as well, not
                    // only the calendar day.
                    ps.setTimestamp(iIndex++, new Timestamp(this.fecHorAct.getTime()));
                }
            }
            if((this.__flagsMod & 4) != 0) {
                if((this.__flagsNul & 4) != 0) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, this.codUsuarioAct);
                }
            }
            if((this.__flagsMod & 16) != 0) {
                if((this.__flagsNul & 16) != 0) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, this.desEstado);
                }
            }
            if((this.__flagsMod & 32) != 0) {
                if((this.__flagsNul & 32) != 0) {
                    ps.setNull(iIndex++, Types.NUMERIC);
                } else {
                    // Writes the boolean as the number 1 or 0.
                    if(this.filtraPdef) {
                        ps.setInt(iIndex++, 1);
                    } else {
                        ps.setInt(iIndex++, 0);
                    }
                }
            }
            if((this.__flagsMod & 64) != 0) {
                if((this.__flagsNul & 64) != 0) {
                    ps.setNull(iIndex++, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex++, new Timestamp(this.fecHorCreacion.getTime()));
                }
            }
            if((this.__flagsMod & 128) != 0) {
                if((this.__flagsNul & 128) != 0) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, this.programaAct);
                }
            }
            if((this.__flagsMod & 256) != 0) {
                if((this.__flagsNul & 256) != 0) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, this.regPersistente);
                }
            }
            // Matches the OPTIMIST_LOCK placeholder, which is always the last one in the
            // statement.
            ps.setLong(iIndex++,1);
            // Sets the in-memory counter before execution so the object agrees with the new row;
            // setting it marks bit 8, which the reset below clears again.
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if(ps != null) ps.close();
        }
        // Reached only if executeUpdate did not throw, so after a failed insert the modified bits
        // still describe the columns to retry.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all nine columns whatever the modified bits say, binding SQL NULL wherever a null bit
     * is set. Unlike insert, it does not fill in missing timestamps, so on a fresh object both
     * dates are written as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException{
        PreparedStatement ps = null;
        int iIndex=1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if((this.__flagsNul & 1) != 0 ) {
                ps.setNull(iIndex++, Types.NUMERIC);
            } else {
                ps.setLong(iIndex++, this.idEstado);
            }
            if((this.__flagsNul & 2) != 0 ) {
                ps.setNull(iIndex++, Types.DATE);
            } else {
                // Dereferences the field directly; the setters keep the null bit set whenever the
                // field is null, so this branch only sees a non-null Date.
                ps.setTimestamp(iIndex++, new Timestamp(this.fecHorAct.getTime()));
            }
            if((this.__flagsNul & 4) != 0 ) {
                ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, this.codUsuarioAct);
            }
            if((this.__flagsNul & 16) != 0 ) {
                ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, this.desEstado);
            }
            if((this.__flagsNul & 32) != 0 ) {
                ps.setNull(iIndex++, Types.NUMERIC);
            } else {
                ps.setInt(iIndex++, (this.filtraPdef) ? 1 : 0);
            }
            if((this.__flagsNul & 64) != 0 ) {
                ps.setNull(iIndex++, Types.DATE);
            } else {
                ps.setTimestamp(iIndex++, new Timestamp(this.fecHorCreacion.getTime()));
            }
            if((this.__flagsNul & 128) != 0 ) {
                ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, this.programaAct);
            }
            if((this.__flagsNul & 256) != 0 ) {
                ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, this.regPersistente);
            }
            // The lock column is always written as 1, matching insert.
            ps.setLong(iIndex++,1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if(ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Sets only the modified columns plus a new lock value, and matches the row by its id and the
     * lock held now. A count of zero rows updated becomes GcgcCorruptedRegisterException: either
     * the row is gone, or another writer has moved its counter on since this object was loaded.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
        StringBuffer strSet = new StringBuffer(157);
        char cFirstTime = ' ';
        int iIndex=1;
        boolean hasColumnToUpdate = false;
        PreparedStatement psUpdate = null;
        long lNextOptimistLock = 1;
        // Forcing FEC_HOR_ACT to be modified means hasColumnToUpdate is always true by the time
        // the SET clause is finished.
        if((this.__flagsMod & 2) == 0) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if((this.__flagsMod & 1) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 2) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 4) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 16) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 32) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FILTRA_PDEF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 64) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 128) != 0) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 256) != 0) {
            strSet.append(cFirstTime);
            strSet.append("REG_PERSISTENTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK always ends the SET clause, so its placeholder comes right after the
        // modified columns and before the two WHERE placeholders.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if(hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(69 + strSet.length());
            strSentence.append("UPDATE CENOPE_PETR_ESTADOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_ESTADO=? AND OPTIMIST_LOCK=?");
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binding follows the same bit order as the SET clause, so iIndex lands on the
                // matching placeholder.
                if((this.__flagsMod & 1) != 0) {
                    if((this.__flagsNul & 1) != 0) {
                        psUpdate.setNull(iIndex++, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex++, this.idEstado);
                    }
                }
                if((this.__flagsMod & 2) != 0) {
                    if((this.__flagsNul & 2) != 0) {
                        psUpdate.setNull(iIndex++, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex++, new Timestamp(this.fecHorAct.getTime()));
                    }
                }
                if((this.__flagsMod & 4) != 0) {
                    if((this.__flagsNul & 4) != 0) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, this.codUsuarioAct);
                    }
                }
                if((this.__flagsMod & 16) != 0) {
                    if((this.__flagsNul & 16) != 0) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, this.desEstado);
                    }
                }
                if((this.__flagsMod & 32) != 0) {
                    if((this.__flagsNul & 32) != 0) {
                        psUpdate.setNull(iIndex++, Types.NUMERIC);
                    } else {
                        if(this.filtraPdef) {
                            psUpdate.setInt(iIndex++, 1);
                        } else {
                            psUpdate.setInt(iIndex++, 0);
                        }
                    }
                }
                if((this.__flagsMod & 64) != 0) {
                    if((this.__flagsNul & 64) != 0) {
                        psUpdate.setNull(iIndex++, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex++, new Timestamp(this.fecHorCreacion.getTime()));
                    }
                }
                if((this.__flagsMod & 128) != 0) {
                    if((this.__flagsNul & 128) != 0) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, this.programaAct);
                    }
                }
                if((this.__flagsMod & 256) != 0) {
                    if((this.__flagsNul & 256) != 0) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, this.regPersistente);
                    }
                }
                // The optimistic lock counter wraps back to 1 after 99
                if(this.optimistLock < 99) {
                    // Example: a counter of 5 becomes 6, 98 becomes 99, and 99 or anything larger
                    // restarts at 1.
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                // The last three parameters are the new lock, then the id and the old lock for the
                // WHERE clause. The WHERE uses the idEstado held now, so if the id was changed
                // through setIdEstado, the row is looked up by the new value.
                psUpdate.setLong(iIndex++, lNextOptimistLock);
                psUpdate.setLong(iIndex++, this.idEstado);
                psUpdate.setLong(iIndex++, this.optimistLock);
                if(psUpdate.executeUpdate() == 0) {
                   throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_ESTADOS");
                }
            } finally {
                if(psUpdate != null) psUpdate.close();
            }
            // Adopts the new counter only after a successful update, so that a second update from
            // the same object matches the row it just wrote.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only when both the id and the counter still match what this object holds; if
     * nothing matches, it throws instead of succeeding silently.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
        PreparedStatement ps = null;
        int iIndex=1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex++, this.idEstado);
            ps.setLong(iIndex++, this.optimistLock);
            if(ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_ESTADOS");
        } finally {
            if(ps != null) ps.close();
        }
        // The object keeps its field values after the delete, with every column marked modified.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the given id, and otherwise returns a freshly loaded object
     * with no columns marked modified. Closing the statement also closes its result set, as JDBC
     * specifies.
     */
    public static CenopePetrEstados read(Connection _connection, long _idEstado) throws SQLException{
        ResultSet rs;
        CenopePetrEstados refCenopePetrEstados = new CenopePetrEstados();
        PreparedStatement ps = null;
        int iIndex=1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex++, _idEstado);
        rs = ps.executeQuery();
        if(rs.next()) {
            refCenopePetrEstados.loadResultSet(rs);
        } else {
            refCenopePetrEstados = null;
        }
        ps.close();
        return refCenopePetrEstados;
    }

    /**
     * Reads each column by name and calls wasNull straight after it, because wasNull refers only
     * to the most recent get. For the date columns, the second getDate call is the most recent
     * one, so the flag still describes that column.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idEstado = _rs.getLong("ID_ESTADO");
        this.__flagsNul = (short)(_rs.wasNull()? this.__flagsNul | 1 : this.__flagsNul & 0xFFFFFFFE);
        if(null != _rs.getDate("FEC_HOR_ACT")){
            // The value is wrapped in a new java.sql.Date built from the driver's millisecond
            // value.
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        this.__flagsNul = (short)(_rs.wasNull()? this.__flagsNul | 2 : this.__flagsNul & 0xFFFFFFFD);
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = (short)(_rs.wasNull()? this.__flagsNul | 4 : this.__flagsNul & 0xFFFFFFFB);
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = (short)(_rs.wasNull()? this.__flagsNul | 8 : this.__flagsNul & 0xFFFFFFF7);
        this.desEstado = _rs.getString("DES_ESTADO");
        this.__flagsNul = (short)(_rs.wasNull()? this.__flagsNul | 16 : this.__flagsNul & 0xFFFFFFEF);
        // Reads the numeric 1 or 0 written by the save methods as a boolean.
        this.filtraPdef = _rs.getBoolean("FILTRA_PDEF");
        this.__flagsNul = (short)(_rs.wasNull()? this.__flagsNul | 32 : this.__flagsNul & 0xFFFFFFDF);
        if(null != _rs.getDate("FEC_HOR_CREACION")){
            this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
            this.fecHorCreacion = null;
        }
        this.__flagsNul = (short)(_rs.wasNull()? this.__flagsNul | 64 : this.__flagsNul & 0xFFFFFFBF);
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        this.__flagsNul = (short)(_rs.wasNull()? this.__flagsNul | 128 : this.__flagsNul & 0xFFFFFF7F);
        this.regPersistente = _rs.getString("REG_PERSISTENTE");
        this.__flagsNul = (short)(_rs.wasNull()? this.__flagsNul | 256 : this.__flagsNul & 0xFFFFFEFF);
        // After a load the object counts as unchanged, so a following update writes only what the
        // caller changes afterwards, plus the lock and FEC_HOR_ACT.
        resetModifiedFlags();
    }


    /**
     * Appends the caller's filter and sort text verbatim; null or blank text leaves that clause
     * out. Every matching row is loaded into memory and the statement is closed before returning,
     * so an empty result is an empty Vector, never null.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PETR_ESTADOS ";
        if(_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePetrEstadoses = new Vector();
        while(ls_rs.next()) {
            CenopePetrEstados myCenopePetrEstados = new CenopePetrEstados();
            myCenopePetrEstados.loadResultSet(ls_rs);
            myCenopePetrEstadoses.addElement(myCenopePetrEstados);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePetrEstadoses;
    }

    /**
     * Leaves the statement and its result set open inside the returned iterator. Rows are loaded
     * one at a time as next is called, and the caller must call close on the iterator to release
     * both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PETR_ESTADOS ";
        if(_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePetrEstadoses = new SQLIterator(ls_rs);
        return itCenopePetrEstadoses;
    }

    /**
     * COUNT(*) always produces exactly one row, so next is not checked; no matches gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) {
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
     * The column name and filter are concatenated into the SQL. A SUM over no rows is SQL NULL,
     * which getDouble returns as 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Runs any single-argument aggregate named by _function. BigDecimal results become Double and
     * Timestamp results become java.sql.Date; other types are returned as the driver gives them,
     * and a NULL aggregate comes back as null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if(obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns null when no rows match, because MAX over an empty set is SQL NULL.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns null when no rows match, because MIN over an empty set is SQL NULL.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Goes through setIdEstado, so the new key clears the null bit and is marked modified, ready
     * for insert.
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdEstado(SequenceGeneratorManager.getInstance().
                    getDefaultGenerator().
                    getSequence("CENOPE_SEQ_PETR_ESTADOS", getClass().getName(), _connection));
    }

    /**
     * Borrows a pool connection just for the sequence call and returns it in finally, even when
     * the call throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn=null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if(conn!=null)
                refPool.freeConnection(conn);
        }
    }

    /**
     * Reads one row ahead: ne records whether the result set is positioned on a row not yet handed
     * out.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advances to the first row immediately, so hasNext is known before next is ever
            // called.
            ne = rs.next();
        }
        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }
        /**
         * Builds the object from the current row before moving the cursor on, and throws
         * NoSuchElementException once the rows run out.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopePetrEstados myCenopePetrEstados = new CenopePetrEstados();
                myCenopePetrEstados.loadResultSet(rs);
                ne = rs.next();
                return myCenopePetrEstados;
            } else {
                throw new NoSuchElementException();
            }
        }
        @Override
        public void close() throws SQLException {
            // Gets the statement before closing the result set, since it cannot be reached through
            // the result set afterwards; both are then closed.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
