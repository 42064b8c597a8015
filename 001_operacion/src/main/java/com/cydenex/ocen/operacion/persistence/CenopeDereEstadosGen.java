/*
 * Maps one row of the CENOPE_DERE_ESTADOS_GEN table onto an object and runs its insert, update,
 * delete, read and aggregate queries through plain JDBC. Each column owns one bit in two byte
 * masks. The null mask marks fields holding SQL NULL and starts with every bit set, so a fresh
 * object is entirely null. The modified mask marks fields assigned since the last load or write.
 * Setters raise both kinds of bit, insert and update build their SQL from the modified bits, and
 * each successful write or load clears them again; concurrency rests on OPTIMIST_LOCK, which
 * update and delete match against the value read earlier.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
 * Bit values shared by every method: 0x01 ID_DERE_ESTADO, 0x02 COD_USUARIO_ACT, 0x04 FEC_HOR_ACT,
 * 0x08 OPTIMIST_LOCK, 0x10 DES_ESTADO, 0x20 IND_RELATORIO_DG. Compound forms such as &= ~0x0001L
 * narrow the long result back to byte implicitly, while the ternary forms need an explicit (byte)
 * cast.
 */
public class CenopeDereEstadosGen
{

    // SQL sentences
    private static final String SQL_INSERT_ALL = 
        "INSERT INTO CENOPE_DERE_ESTADOS_GEN(ID_DERE_ESTADO,COD_USUARIO_ACT,FEC_HOR_ACT,DES_ESTADO,IND_RELATORIO_DG,"
        + "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    /**
     * Deletes only when both the id and the lock match, so a row whose lock was advanced since it
     * was read is left in place and the delete reports zero rows.
     */
    private static final String SQL_DELETE = 
        "DELETE FROM CENOPE_DERE_ESTADOS_GEN WHERE ID_DERE_ESTADO=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read; selecting every column lets loadResultSet fetch each one by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_DERE_ESTADOS_GEN WHERE ID_DERE_ESTADO=?";

    // attribute to map private long idDereEstado
    private long idDereEstado;

    // attribute to map private String codUsuarioAct
    private String codUsuarioAct;

    // attribute to map private Date fecHorAct
    private Date fecHorAct;

    // attribute to map private long optimistLock
    private long optimistLock;

    // attribute to map private String desEstado
    private String desEstado;

    // attribute to map private boolean indRelatorioDg
    private boolean indRelatorioDg;

    // Nulos
    private byte __flagsNul = (byte) 0xFFL; 
    // Modificados
    private byte __flagsMod = (byte) 0x0000L; 


    /**
     * Method getIdDereEstado
     * @return long
     */
    public long getIdDereEstado()
    {
        return idDereEstado;
    }

    
    /**
     * Method setIdDereEstado 
     * @param _idDereEstado 
     */
    public void setIdDereEstado(final long _idDereEstado)
    {
        idDereEstado = _idDereEstado;
        // Marks the id as modified and not null; a primitive cannot carry NULL, so
        // setNullIdDereEstado is the only way to raise the null bit again.
        __flagsMod |= 0x0001L; 
        __flagsNul &= ~0x0001L;
    }

    /**
     * Method setNullIdDereEstado
     */
    public void setNullIdDereEstado()
    {
        // Zero is only a placeholder: insert and update test the null bit and bind SQL NULL
        // instead of this value.
        this.idDereEstado = 0;
        __flagsMod |= 0x0001L;
        __flagsNul |= 0x0001L; 
    }

    /**
     * Method sumIdDereEstado
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumIdDereEstado(final Connection _connection
                                        ,final String _where) throws SQLException
    {
        // Sums the column over the rows matching the raw WHERE text; see sumByCriteria for the
        // case where no row matches.
        return sumByCriteria(_connection, _where, "ID_DERE_ESTADO");
    }

    /**
     * Method isNullIdDereEstado
     * @return boolean
     */
    public boolean isNullIdDereEstado()
    {
        // A set bit means SQL NULL, and the field's value then carries no meaning.
        return ((__flagsNul & 0x0001L) != 0);
    }

    /**
     * Method getCodUsuarioAct
     * @return String
     */
    public String getCodUsuarioAct()
    {
        // Both a Java null and the literal text "null" read back as an empty string, so this
        // getter cannot tell them from ""; isNullCodUsuarioAct gives the real state.
        if(codUsuarioAct == null)
        {
            return "";
        }
        else if(codUsuarioAct.equals("null"))
        {
            return "";
        }
        else
        {
            return codUsuarioAct;
        }
    }

    
    /**
     * Method setCodUsuarioAct 
     * @param _codUsuarioAct 
     */
    public void setCodUsuarioAct(final String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 0x0002L; 
        // The null bit follows the argument, so passing null has the same effect as
        // setNullCodUsuarioAct.
        __flagsNul = (byte) ((codUsuarioAct == null) ? (__flagsNul | 0x0002L) : (__flagsNul & ~0x0002L));
    }

    /**
     * Method setNullCodUsuarioAct
     */
    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        __flagsMod |= 0x0002L;
        __flagsNul |= 0x0002L;
    }

    /**
     * Method isNullCodUsuarioAct
     * @return boolean
     */
    public boolean isNullCodUsuarioAct()
    {
        return ((__flagsNul & 0x0002L) != 0);
    }

    /**
     * Method getFecHorAct
     * @return Date
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    
    /**
     * Method setFecHorAct 
     * @param _fecHorAct 
     */
    public void setFecHorAct(final Date _fecHorAct)
    {
        // only day-month-year
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 0x0004L; 
        // The null bit is taken from the value after the helper's truncation, not from the
        // argument itself.
        __flagsNul = (byte) ((fecHorAct == null) ? (__flagsNul | 0x0004L) : (__flagsNul & ~0x0004L));
    }

    
    /**
     * Method setFecHorAct with hour-minute-second resolution
     * @param _fecHorAct 
     */
    public void setFecHorActExtended(final Date _fecHorAct)
    {
        // day-month-year-hour-minute-second
        fecHorAct = _fecHorAct;
        // Keeps the time of day; copy uses this variant so that a copied timestamp is not
        // truncated.
        __flagsMod |= 0x0004L; 
        __flagsNul = (byte) ((fecHorAct == null) ? (__flagsNul | 0x0004L) : (__flagsNul & ~0x0004L));
    }

    /**
     * Method setNullFecHorAct
     */
    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        __flagsMod |= 0x0004L;
        __flagsNul |= 0x0004L;
    }

    /**
     * Method isNullFecHorAct
     * @return boolean
     */
    public boolean isNullFecHorAct()
    {
        return ((__flagsNul & 0x0004L) != 0);
    }

    /**
     * Method getOptimistLock
     * @return long
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    
    /**
     * Method setOptimistLock 
     * @param _optimistLock 
     */
    public void setOptimistLock(final long _optimistLock)
    {
        // Changing the lock by hand changes which row version update and delete will match.
        optimistLock = _optimistLock;
        __flagsMod |= 0x0008L; 
        __flagsNul &= ~0x0008L;
    }

    /**
     * Method setNullOptimistLock
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        __flagsMod |= 0x0008L;
        __flagsNul |= 0x0008L; 
    }

    /**
     * Method sumOptimistLock
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumOptimistLock(final Connection _connection
                                        ,final String _where) throws SQLException
    {
        // Sums the lock column over the matching rows; see sumByCriteria.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Method isNullOptimistLock
     * @return boolean
     */
    public boolean isNullOptimistLock()
    {
        return ((__flagsNul & 0x0008L) != 0);
    }

    /**
     * Method getDesEstado
     * @return String
     */
    public String getDesEstado()
    {
        // Like getCodUsuarioAct, null and the text "null" both come back as "".
        if(desEstado == null)
        {
            return "";
        }
        else if(desEstado.equals("null"))
        {
            return "";
        }
        else
        {
            return desEstado;
        }
    }

    
    /**
     * Method setDesEstado 
     * @param _desEstado 
     */
    public void setDesEstado(final String _desEstado)
    {
        desEstado = _desEstado;
        __flagsMod |= 0x0010L; 
        // Passing null raises the null bit, just as setNullDesEstado does.
        __flagsNul = (byte) ((desEstado == null) ? (__flagsNul | 0x0010L) : (__flagsNul & ~0x0010L));
    }

    /**
     * Method setNullDesEstado
     */
    public void setNullDesEstado()
    {
        this.desEstado = null;
        __flagsMod |= 0x0010L;
        __flagsNul |= 0x0010L;
    }

    /**
     * Method isNullDesEstado
     * @return boolean
     */
    public boolean isNullDesEstado()
    {
        return ((__flagsNul & 0x0010L) != 0);
    }

    /**
     * Method getIndRelatorioDg
     * @return boolean
     */
    public boolean getIndRelatorioDg()
    {
        return indRelatorioDg;
    }

    
    /**
     * Method setIndRelatorioDg 
     * @param _indRelatorioDg 
     */
    public void setIndRelatorioDg(final boolean _indRelatorioDg)
    {
        // Written to the column as the integer 1 or 0 by insert, insertAll and update.
        indRelatorioDg = _indRelatorioDg;
        __flagsMod |= 0x0020L; 
        __flagsNul &= ~0x0020L;
    }

    /**
     * Method setNullIndRelatorioDg
     */
    public void setNullIndRelatorioDg()
    {
        // false is only a placeholder while the null bit is set.
        this.indRelatorioDg = false;
        __flagsMod |= 0x0020L;
        __flagsNul |= 0x0020L; 
    }

    /**
     * Method sumIndRelatorioDg
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumIndRelatorioDg(final Connection _connection
                                          ,final String _where) throws SQLException
    {
        // Since true is written as 1 and false as 0, this sum counts the matching rows whose flag
        // is set, and NULL rows add nothing.
        return sumByCriteria(_connection, _where, "IND_RELATORIO_DG");
    }

    /**
     * Method isNullIndRelatorioDg
     * @return boolean
     */
    public boolean isNullIndRelatorioDg()
    {
        return ((__flagsNul & 0x0020L) != 0);
    }

    /**
     * Method copy
     * Return a copy of this object
     * @return A new object with this values
     */
    public CenopeDereEstadosGen copy()
    {
        // Each field goes through a setter, so the copy ends with every modified bit raised and
        // would be written in full by insert; its null bits mirror this object's.
        CenopeDereEstadosGen newObj = new CenopeDereEstadosGen();
        if ((__flagsNul & 0x0001L) != 0) 
        {
            newObj.setNullIdDereEstado();
        }
        else
        {
            newObj.setIdDereEstado(this.getIdDereEstado());
        }
        if ((__flagsNul & 0x0002L) != 0) 
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            // The value passes through the getter, so a stored literal "null" reaches the copy as
            // an empty string.
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if ((__flagsNul & 0x0004L) != 0) 
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            // The extended setter keeps the time of day that setFecHorAct would drop.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if ((__flagsNul & 0x0008L) != 0) 
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if ((__flagsNul & 0x0010L) != 0) 
        {
            newObj.setNullDesEstado();
        }
        else
        {
            newObj.setDesEstado(this.getDesEstado());
        }
        if ((__flagsNul & 0x0020L) != 0) 
        {
            newObj.setNullIndRelatorioDg();
        }
        else
        {
            newObj.setIndRelatorioDg(this.getIndRelatorioDg());
        }
        return newObj;
    }

    /**
     * Reset modified flags
     */
    protected void resetModifiedFlags()
    {
        // Called after a successful insert, insertAll, update or load, so that no field still
        // counts as pending.
        __flagsMod &= ~0x0001L ;
        __flagsMod &= ~0x0002L ;
        __flagsMod &= ~0x0004L ;
        __flagsMod &= ~0x0008L ;
        __flagsMod &= ~0x0010L ;
        __flagsMod &= ~0x0020L ;
    }

    /**
     * Set modified flags
     */
    protected void setModifiedFlags()
    {
        // Called after delete so that every field is pending again and a later insert writes all
        // columns.
        __flagsMod |= 0x0001L ;
        __flagsMod |= 0x0002L ;
        __flagsMod |= 0x0004L ;
        __flagsMod |= 0x0008L ;
        __flagsMod |= 0x0010L ;
        __flagsMod |= 0x0020L ;
    }

    /**
     * Method insert
     * @param _connection
     * @return boolean
     * @throws SQLException
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // The capacities are only starting sizes; StringBuffer grows past them.
        StringBuffer strColumns = new StringBuffer(97);     
        StringBuffer strValues = new StringBuffer(18);     
        char cFirstTime;

        // The separator starts as a space and turns into a comma after the first column, so
        // neither list starts with a comma. With only DES_ESTADO modified, the columns read
        // "DES_ESTADO","OPTIMIST_LOCK" and the values ?,?.
        cFirstTime = ' ';
        // Only modified columns are listed. The lock bit 0x08 is not tested here because the lock
        // column is appended unconditionally below.
        if ((__flagsMod & 0x0001L) != 0)
        {
            strColumns.append(cFirstTime).append('"').append("ID_DERE_ESTADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x0002L) != 0)
        {
            strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x0004L) != 0)
        {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x0010L) != 0)
        {
            strColumns.append(cFirstTime).append('"').append("DES_ESTADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x0020L) != 0)
        {
            strColumns.append(cFirstTime).append('"').append("IND_RELATORIO_DG").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // The lock column is always present in the INSERT and always receives 1, whatever
        // optimistLock held.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ").append("CENOPE_DERE_ESTADOS_GEN").append('(').
                    append(strColumns).append(") VALUES (").append(strValues).append(')');
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Parameters must be bound in the same order the columns were appended, so each block
            // below tests the same modified bit and advances iIndex only when it bound a value.
            ps = _connection.prepareStatement(strSentence.toString());
            if ((__flagsMod & 0x0001L) != 0)
            {
                if ((__flagsNul & 0x0001L) != 0)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }    
                else
                {
                    ps.setLong(iIndex, this.idDereEstado);
                }    
                iIndex++;
            }
            if ((__flagsMod & 0x0002L) != 0)
            {
                if ((__flagsNul & 0x0002L) != 0)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }    
                else
                {
                    ps.setString(iIndex, this.codUsuarioAct);
                }    
                iIndex++;
            }
            if ((__flagsMod & 0x0004L) != 0)
            {
                if ((__flagsNul & 0x0004L) != 0)
                {
                    ps.setNull(iIndex, Types.DATE);
                }    
                else
                {
                    // The date is bound as a Timestamp built from its milliseconds, so a time of
                    // day stored through setFecHorActExtended reaches the column.
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }    
                iIndex++;
            }
            if ((__flagsMod & 0x0010L) != 0)
            {
                if ((__flagsNul & 0x0010L) != 0)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }    
                else
                {
                    ps.setString(iIndex, this.desEstado);
                }    
                iIndex++;
            }
            if ((__flagsMod & 0x0020L) != 0)
            {
                if ((__flagsNul & 0x0020L) != 0)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }    
                else
                {
                    // The boolean is stored as the integer 1 or 0.
                    if (this.indRelatorioDg == true) 
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }    
                iIndex++;
            }
            // The last placeholder is always the lock. The field is set to 1 before execution, so
            // it reads 1 even if executeUpdate throws.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                // Closing in finally releases the statement even when binding or execution throws.
                ps.close();
            }
        }
        // Reached only when executeUpdate did not throw; failures surface as SQLException, so the
        // result is always true.
        resetModifiedFlags();
        return true;
     
    }

    /**
     * Method insertAll
     * @param _connection
     * @return boolean
     * @throws SQLException
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        // Binds all six placeholders of SQL_INSERT_ALL in their fixed order, ignoring the modified
        // bits. A field that was never assigned keeps the null bit set at construction and is
        // written as NULL.
        PreparedStatement ps = null; 
        int iIndex = 1;
        try 
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Each null bit chooses between setNull with a JDBC type and the field's own value.
            if ((__flagsNul & 0x0001L) != 0) 
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idDereEstado);
            }
            iIndex++;
            if ((__flagsNul & 0x0002L) != 0) 
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;
            if ((__flagsNul & 0x0004L) != 0) 
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                // The null bit is cleared only when a non-null date was stored, so getTime has an
                // object to read here.
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if ((__flagsNul & 0x0010L) != 0) 
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.desEstado);
            }
            iIndex++;
            if ((__flagsNul & 0x0020L) != 0) 
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indRelatorioDg == true) ? 1 : 0);
            }
            iIndex++;
            // As in insert, the stored lock starts at 1.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
     
    }


    /**
     * Method update
     * @param _connection
     * @return boolean
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // The SET list holds only modified columns; when none is modified, the method returns true
        // without touching the database.
        StringBuffer strSet = new StringBuffer(109);    
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Replaced below by the value computed from the current lock before it is bound.
        long lNextOptimistLock = 1;

        if ((__flagsMod & 0x0001L) != 0)
        {
            strSet.append(cFirstTime).append("ID_DERE_ESTADO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x0002L) != 0)
        {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x0004L) != 0)
        {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x0010L) != 0)
        {
            strSet.append(cFirstTime).append("DES_ESTADO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x0020L) != 0)
        {
            strSet.append(cFirstTime).append("IND_RELATORIO_DG").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The lock column joins every SET but never makes hasColumnToUpdate true, so a change to
        // the lock alone is never written.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate)
        { 
            // With only COD_USUARIO_ACT modified, the sentence is UPDATE CENOPE_DERE_ESTADOS_GEN
            // SET  COD_USUARIO_ACT=?,OPTIMIST_LOCK=? WHERE ID_DERE_ESTADO=? AND OPTIMIST_LOCK=?.
            // It is bound as the value, the next lock, the id and the current lock.
            StringBuffer strSentence = new StringBuffer(78 + strSet.length());
            strSentence.append("UPDATE ").append("CENOPE_DERE_ESTADOS_GEN").append(" SET ")
                       .append(strSet).append(" WHERE ID_DERE_ESTADO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = 
                    _connection.prepareStatement(strSentence.toString());
                // The modified blocks run in the same order as the SET columns above, so iIndex
                // lines up with each placeholder.
                if ((__flagsMod & 0x0001L) != 0)
                {
                    if ((__flagsNul & 0x0001L) != 0)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }    
                    else
                    {
                        psUpdate.setLong(iIndex, this.idDereEstado);
                    }    
                    iIndex++;
                }
                if ((__flagsMod & 0x0002L) != 0)
                {
                    if ((__flagsNul & 0x0002L) != 0)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }    
                    else
                    {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }    
                    iIndex++;
                }
                if ((__flagsMod & 0x0004L) != 0)
                {
                    if ((__flagsNul & 0x0004L) != 0)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }    
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }    
                    iIndex++;
                }
                if ((__flagsMod & 0x0010L) != 0)
                {
                    if ((__flagsNul & 0x0010L) != 0)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }    
                    else
                    {
                        psUpdate.setString(iIndex, this.desEstado);
                    }    
                    iIndex++;
                }
                if ((__flagsMod & 0x0020L) != 0)
                {
                    if ((__flagsNul & 0x0020L) != 0)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }    
                    else
                    {
                        if (this.indRelatorioDg == true) 
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }    
                    iIndex++;
                }
                // The lock cycles through 1 to 99: a lock of 5 becomes 6, while 99 or any higher
                // value wraps to 1.
                if (optimistLock < 99) 
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE clause uses the id in the field and the lock read earlier, so a row
                // whose lock another update already advanced is not found.
                psUpdate.setLong(iIndex, this.idDereEstado);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero affected rows means no row has this id and lock. The exception leaves the
                // local lock and the modified bits unchanged, so the object still holds its
                // pending changes.
                if (psUpdate.executeUpdate() == 0) 
                {
                   throw new GcgcCorruptedRegisterException("No rows updated in table "
                                                            +"CENOPE_DERE_ESTADOS_GEN");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // The new lock is stored only after success, so the next update or delete matches the
            // row as now written; resetModifiedFlags then clears the lock bit this setter raised.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
            return true;
        }
        else
        {
            return true;
        }
    }

    /**
     * Method delete
     * @param _connection
     * @return boolean
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null; 
        int iIndex = 1;
        try 
        {
            // Only the id and the lock are bound; all other fields are ignored.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idDereEstado);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            // Zero rows means the id is absent or the lock no longer matches the stored row.
            if (ps.executeUpdate() == 0) 
            {
               throw new GcgcCorruptedRegisterException("No rows updated in table "
                                                        +"CENOPE_DERE_ESTADOS_GEN");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Marks every field as pending so that the object can be written again in full, for
        // example by insert.
        setModifiedFlags();
        return true;
    }

    /**
     * Method read
     * @param _connection
     * @param _idDereEstado
     * @return CenopeDereEstadosGen
     * @throws SQLException
     */
    public static CenopeDereEstadosGen read(Connection _connection
                                           ,long _idDereEstado) throws SQLException
    {
        // Returns null when no row has this id; otherwise returns a loaded object with no pending
        // changes.
        CenopeDereEstadosGen refCenopeDereEstadosGen = new CenopeDereEstadosGen();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDereEstado);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // Only the first matching row is loaded.
        if(rs.next()) 
        {
            refCenopeDereEstadosGen.loadResultSet(rs);
        }  
        else
        {
            refCenopeDereEstadosGen = null;
        }    
        ps.close();
        return refCenopeDereEstadosGen;
    }


    /**
     * Method loadResultSet
     * @param _rs
     * @throws SQLException
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Each read is followed by wasNull, which refers to the latest get call, so the null bit
        // tracks SQL NULL even for primitives that read back as 0 or false.
        this.idDereEstado = _rs.getLong("ID_DERE_ESTADO");
        this.__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x0001L) : (__flagsNul & ~0x0001L));
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x0002L) : (__flagsNul & ~0x0002L));
        // When the value is present, getDate runs a second time for the copy, and the wasNull test
        // below then refers to that second call.
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            // A new java.sql.Date is built from the milliseconds the driver returned.
            this.fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
        }
        else
        {
            this.fecHorAct =  null;
        }
        this.__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x0004L) : (__flagsNul & ~0x0004L));
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x0008L) : (__flagsNul & ~0x0008L));
        this.desEstado = _rs.getString("DES_ESTADO");
        this.__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x0010L) : (__flagsNul & ~0x0010L));
        // The 1 or 0 written by the insert and update paths is read back through getBoolean.
        this.indRelatorioDg = _rs.getBoolean("IND_RELATORIO_DG");
        this.__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x0020L) : (__flagsNul & ~0x0020L));
        // A freshly loaded object has no pending changes, so update writes nothing until a setter
        // is called.
        this.resetModifiedFlags();
    }

    /**
     * Method search
     * Returns a collection of CenopeDereEstadosGen type for search conditions
     * @param _connection
     * @param _where
     * @param _sort
     * @return Vector
     * @throws SQLException
     */
    public static Vector search(Connection _connection
                               ,String _where
                               ,String _sort) throws SQLException
    {
        // The WHERE and ORDER BY texts are inserted verbatim and must be valid SQL for this table;
        // null or blank texts leave their clause out.
        String query = "SELECT * FROM CENOPE_DERE_ESTADOS_GEN ";
        if ((_where != null) && (_where.trim().length() > 0)) 
        {
           query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) 
        {
           query += " ORDER BY " + _sort + " ";  
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDereEstadosGenes = new Vector();
        CenopeDereEstadosGen myCenopeDereEstadosGen = null;
        // Each row becomes a new loaded object; an empty result gives an empty Vector, not null.
        while (ls_rs.next()) 
        {
            myCenopeDereEstadosGen = new CenopeDereEstadosGen(); 
            myCenopeDereEstadosGen.loadResultSet(ls_rs);
            myCenopeDereEstadosGenes.add(myCenopeDereEstadosGen);
        }
        // The result set is closed before the statement that produced it.
        ls_rs.close();
        myStatement.close();
        return myCenopeDereEstadosGenes;
    }

    /**
     * Method searchIterator
     * Returns an iterator for a search collection
     * @param _connection
     * @param _where
     * @param _sort
     * @return ISQLIterator
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection
                                             ,String _where
                                             ,String _sort) throws SQLException
    {
        // The statement stays open after return, and the caller must close the iterator to release
        // both the result set and the statement.
        String query = "SELECT * FROM CENOPE_DERE_ESTADOS_GEN ";
        if ((_where != null) && (_where.trim().length() > 0)) 
        {
           query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) 
        {
           query += " ORDER BY " + _sort + " ";  
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already reads the first row.
        ISQLIterator itCenopeDereEstadosGenes = new SQLIterator(ls_rs);
        return itCenopeDereEstadosGenes;
    }

    /**
     * Method countByCriteria
     * Counts records corresponding to search conditions
     * @param _connection
     * @param _where
     * @return long
     * @throws SQLException
     */
    public static long countByCriteria(Connection _connection
                                      ,String _where) throws SQLException
    {
        // Only the WHERE text is applied; an empty one counts the whole table.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_ESTADOS_GEN ";
        if ((_where != null) && (_where.trim().length() > 0)) 
        {
           query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) returns exactly one row even when nothing matches, so the result of next is not
        // checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Method sumByCriteria
     * @param _connection
     * @param _where
     * @param _columnName
     * @return double
     * @throws SQLException
     */
    private static double sumByCriteria(Connection _connection
                                       ,String _where
                                       ,String _columnName) throws SQLException
    {
        // The column name and the WHERE text are joined into the SQL unchanged.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DERE_ESTADOS_GEN ";
        if ((_where != null) && (_where.trim().length() > 0)) 
        {
           query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows gives SQL NULL, which getDouble returns as 0, so an empty match sums to
        // 0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Method functionByCriteria
     * @param _connection
     * @param _where
     * @param _columnName
     * @param _function
     * @return Object
     * @throws SQLException
     */
    private static Object functionByCriteria(Connection _connection
                                            ,String _where
                                            ,String _columnName
                                            ,String _function) throws SQLException
    {
        // The function name is inserted as given; within this class only MAX and MIN are passed.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DERE_ESTADOS_GEN ";
        if ((_where != null) && (_where.trim().length() > 0)) 
        {
           query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // If no row comes back, the result stays null.
        if(ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // Decimal results become Double and timestamps become java.sql.Date; any other type is
            // returned as the driver produced it, and a NULL aggregate comes back as null.
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }  
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Method maxByCriteria
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     * @throws SQLException
     */
    public static Object maxByCriteria(Connection _connection
                                      ,String _where
                                      ,String _columnName) throws SQLException
    {
        // Returns the largest value of the named column among the matching rows, typed as
        // functionByCriteria describes.
        Object retorno = CenopeDereEstadosGen.functionByCriteria(_connection, _where, _columnName, "MAX");
        return retorno;
    }

    /**
     * Method minByCriteria
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     * @throws SQLException
     */
    public static Object minByCriteria(Connection _connection
                                      ,String _where
                                      ,String _columnName) throws SQLException
    {
        // Returns the smallest value of the named column among the matching rows, typed as
        // functionByCriteria describes.
        Object retorno = CenopeDereEstadosGen.functionByCriteria(_connection, _where, _columnName, "MIN");
        return retorno;
    }


    /**
     ** The idDereEstado attribute gets its value from the unique sequence generator
     ** CENOPE_SEQ_DERE_ESTADOS_GEN. If it is necessary to update the value in the 
     **  object call this method
     */
    public void newId(Connection _connection) throws SQLException
    {
         // Goes through setIdDereEstado, so the new id is also marked modified and not null and is
         // included by insert.
         setIdDereEstado(SequenceGeneratorManager.getInstance().getDefaultGenerator()
                        .getSequence("CENOPE_SEQ_DERE_ESTADOS_GEN", getClass().getName(), _connection));
    } //end newId

    
    /**
     * Gets a new idDereEstado using a connection taken from the pool
     * @throws SQLException
     */
    public void newId() throws SQLException
    {
        // Borrows a pooled connection only for the sequence call and returns it in finally, even
        // if that call throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection(); 
            newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }    
    }

    
    /** sql iterator implementation */
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * The shared result set, positioned on the row that next will load.
         */
        ResultSet rs;
        /**
         * True while rs sits on a row that has not yet been returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Reads one row ahead so that hasNext can answer without a database call.
            ne = rs.next();
        }
        
        /**
         * @see isf.persistence.ISQLIterator#hasNext()
         */
        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * @see isf.persistence.ISQLIterator#next()
         */
        public Object next() throws SQLException
        {
            // Loads the current row and then advances, so ne then describes the row after the one
            // returned; past the end it throws NoSuchElementException.
            if(hasNext())
            {
                CenopeDereEstadosGen myCenopeDereEstadosGen = new CenopeDereEstadosGen();
                myCenopeDereEstadosGen.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDereEstadosGen;
            }
            else
            {
                throw new NoSuchElementException();
            }
        } /* End next */
        
        /**
         * @see isf.persistence.ISQLIterator#close()
         */
        public void close() throws SQLException
        {
           // The statement is taken from the result set before closing it, since searchIterator
           // kept no other reference to it.
           Statement st = rs.getStatement();
           rs.close();
           st.close();
        }
        
    }
    
} // end CenopeDereEstadosGen
