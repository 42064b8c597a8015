/*
 * Maps one row of table CENOPE_RELA_ME_VALIDA to a mutable object and runs its JDBC insert,
 * update, delete, read, search and aggregate statements. Two bit masks record, per column, whether
 * the value is SQL NULL and whether it changed since the last load or write. insert and update
 * build their column lists from the changed bits, so only set columns are sent. OPTIMIST_LOCK
 * works as a row version: insert writes 1, update advances it while matching the old value, delete
 * matches it, and a zero row count raises GcgcCorruptedRegisterException. Objects returned by
 * read, search and SQLIterator are filled by loadResultSet, which clears the changed bits.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Every database method takes its Connection from the caller, except newId(), which borrows one
 * from Pool and returns it.
 */
public class CenopeRelaMeValida
{
    /**
     * Primary key value; update, delete and read all locate the row by this column.
     */
    private long        idValidacion;
    private String      estadoActual;
    private String      estadoSiguiente;
    /**
     * insert and update write it as 1 or 0, and loadResultSet reads it back with getBoolean.
     */
    private boolean     indicativo;
    private Date        createDate;
    private Date        updateDate;
    private String      updateUser;
    private String      updateProgram;
    /**
     * Row version: 1 after insert, then 2 up to 99 and back to 1 on later updates; update and
     * delete compare it with the stored value.
     */
    private long        optimistLock;
    /**
     * Bit n of both masks belongs to one column in declaration order, from 0x1 for ID_VALIDACION
     * up to 0x100 for OPTIMIST_LOCK. __flagsNul starts at 0xFFFF, so a new object reports every
     * column as null until set, and __flagsMod starts at 0, so nothing counts as changed.
     */
    private short __flagsNul = ( short ) 0xFFFF, __flagsMod = 0;
    /**
     * Lists all nine columns in this order; insertAll must bind parameters 1 to 9 in the same
     * order.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_ME_VALIDA(ID_VALIDACION,ESTADO_ACTUAL,ESTADO_SIGUIENTE,INDICATIVO,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both key and version, so a row another writer changed since it was read is not
     * deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_ME_VALIDA WHERE ID_VALIDACION=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_ME_VALIDA WHERE ID_VALIDACION=?";
    
    public CenopeRelaMeValida() 
    {
    }

    public long getIdValidacion() 
    { 
        return idValidacion; 
    }

    /**
     * Masking with 0xFFFE clears only the null bit. Any call marks the column changed, even when
     * the new value equals the old one.
     */
    public void setIdValidacion(long _idValidacion) 
    { 
        idValidacion = _idValidacion;
        __flagsMod |= 0x1;
        __flagsNul &= 0xFFFE;
    }

    /**
     * Stores 0, but only the null bit tells NULL apart from a real 0; insert and update bind SQL
     * NULL for this column when the bit is set.
     */
    public void setNullIdValidacion()
    {
        idValidacion = 0L;
        __flagsMod |= 0x1;
        __flagsNul |= 0x1;
    }

    /**
     * Runs SUM(ID_VALIDACION) through sumByCriteria; _where is placed as SQL text after WHERE.
     */
    public static double sumIdValidacion(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_VALIDACION");
    }

    /**
     * True on a new object until setIdValidacion or loadResultSet clears bit 0x1.
     */
    public boolean isNullIdValidacion()
    {
        return (__flagsNul & 0x1) != 0;
    }
    /**
     * Returns "" both for a Java null and for the literal string "null", so callers never get
     * null; isNullEstadoActual is the way to tell a NULL column from an empty one.
     */
    public String getEstadoActual() 
    { 
        if ( estadoActual == null ) return "";
        if (estadoActual.equals("null"))
        {
        	return "";
        }
        else
        {
        	return estadoActual; 
        }
    }

    public void setEstadoActual(String _estadoActual) 
    { 
        estadoActual = _estadoActual;
        __flagsMod |= 0x2;
        // The null bit follows the argument, so passing null has the same effect as
        // setNullEstadoActual.
        __flagsNul = (short)((estadoActual == null)?__flagsNul|0x2:__flagsNul&0xFFFD);
    }

    public void setNullEstadoActual()
    {
        estadoActual = null;
        __flagsMod |= 0x2;
        __flagsNul |= 0x2;
    }

    public boolean isNullEstadoActual()
    {
        return (__flagsNul & 0x2) != 0;
    }
    /**
     * Same rule as getEstadoActual: null and the literal "null" both come back as "".
     */
    public String getEstadoSiguiente() 
    { 
        if ( estadoSiguiente == null ) return "";
        if (estadoSiguiente.equals("null"))
        {
        	return "";
        }
        else
        {
        	return estadoSiguiente; 
        }
    }

    public void setEstadoSiguiente(String _estadoSiguiente) 
    { 
        estadoSiguiente = _estadoSiguiente;
        __flagsMod |= 0x4;
        __flagsNul = (short)((estadoSiguiente == null)?__flagsNul|0x4:__flagsNul&0xFFFB);
    }

    public void setNullEstadoSiguiente()
    {
        estadoSiguiente = null;
        __flagsMod |= 0x4;
        __flagsNul |= 0x4;
    }

    public boolean isNullEstadoSiguiente()
    {
        return (__flagsNul & 0x4) != 0;
    }
    public boolean getIndicativo() 
    { 
        return indicativo; 
    }

    public void setIndicativo(boolean _indicativo) 
    { 
        indicativo = _indicativo;
        __flagsMod |= 0x8;
        __flagsNul &= 0xFFF7;
    }

    public void setNullIndicativo()
    {
        indicativo = false;
        __flagsMod |= 0x8;
        __flagsNul |= 0x8;
    }

    /**
     * For rows holding 1 or 0, as insert and update write them, the sum counts the true rows; for
     * example, rows 1, 0 and 1 give 2.0.
     */
    public static double sumIndicativo(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"INDICATIVO");
    }

    public boolean isNullIndicativo()
    {
        return (__flagsNul & 0x8) != 0;
    }
    public Date getCreateDate() 
    { 
        return createDate; 
    }

    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime and sets the null bit from that
     * result, not from the argument.
     */
    public void setCreateDate(Date _createDate) 
    { 
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        __flagsMod |= 0x10;
        __flagsNul = (short)((createDate == null)?__flagsNul|0x10:__flagsNul&0xFFEF);
    }

    /**
     * Keeps the Date exactly as given; copy uses this variant, so dates reach the copy without
     * passing through simpleDateWithoutTime.
     */
    public void setCreateDateExtended(Date _createDate) 
    { 
        createDate = _createDate;
        __flagsMod |= 0x10;
        __flagsNul = (short)((createDate == null)?__flagsNul|0x10:__flagsNul&0xFFEF);
    }

    public void setNullCreateDate()
    {
        createDate = null;
        __flagsMod |= 0x10;
        __flagsNul |= 0x10;
    }

    public boolean isNullCreateDate()
    {
        return (__flagsNul & 0x10) != 0;
    }
    public Date getUpdateDate() 
    { 
        return updateDate; 
    }

    /**
     * Same path as setCreateDate: the stored value and its null bit both come from
     * simpleDateWithoutTime.
     */
    public void setUpdateDate(Date _updateDate) 
    { 
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        __flagsMod |= 0x20;
        __flagsNul = (short)((updateDate == null)?__flagsNul|0x20:__flagsNul&0xFFDF);
    }

    public void setUpdateDateExtended(Date _updateDate) 
    { 
        updateDate = _updateDate;
        __flagsMod |= 0x20;
        __flagsNul = (short)((updateDate == null)?__flagsNul|0x20:__flagsNul&0xFFDF);
    }

    public void setNullUpdateDate()
    {
        updateDate = null;
        __flagsMod |= 0x20;
        __flagsNul |= 0x20;
    }

    public boolean isNullUpdateDate()
    {
        return (__flagsNul & 0x20) != 0;
    }
    /**
     * Returns "" for null or the literal "null", like the other String getters.
     */
    public String getUpdateUser() 
    { 
        if ( updateUser == null ) return "";
        if (updateUser.equals("null"))
        {
        	return "";
        }
        else
        {
        	return updateUser; 
        }
    }

    public void setUpdateUser(String _updateUser) 
    { 
        updateUser = _updateUser;
        __flagsMod |= 0x40;
        __flagsNul = (short)((updateUser == null)?__flagsNul|0x40:__flagsNul&0xFFBF);
    }

    public void setNullUpdateUser()
    {
        updateUser = null;
        __flagsMod |= 0x40;
        __flagsNul |= 0x40;
    }

    public boolean isNullUpdateUser()
    {
        return (__flagsNul & 0x40) != 0;
    }
    public String getUpdateProgram() 
    { 
        if ( updateProgram == null ) return "";
        if (updateProgram.equals("null"))
        {
        	return "";
        }
        else
        {
        	return updateProgram; 
        }
    }

    public void setUpdateProgram(String _updateProgram) 
    { 
        updateProgram = _updateProgram;
        __flagsMod |= 0x80;
        __flagsNul = (short)((updateProgram == null)?__flagsNul|0x80:__flagsNul&0xFF7F);
    }

    public void setNullUpdateProgram()
    {
        updateProgram = null;
        __flagsMod |= 0x80;
        __flagsNul |= 0x80;
    }

    public boolean isNullUpdateProgram()
    {
        return (__flagsNul & 0x80) != 0;
    }
    public long getOptimistLock() 
    { 
        return optimistLock; 
    }

    /**
     * Marks OPTIMIST_LOCK changed, but insert and update add that column whatever this bit says.
     */
    public void setOptimistLock(long _optimistLock) 
    { 
        optimistLock = _optimistLock;
        __flagsMod |= 0x100;
        __flagsNul &= 0xFEFF;
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0L;
        __flagsMod |= 0x100;
        __flagsNul |= 0x100;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return (__flagsNul & 0x100) != 0;
    }

    /**
     * Carries values and null state over through the public setters, so every column of the copy
     * is marked changed and an insert of it lists all nine columns. Non-null strings pass through
     * the getters, so a stored "null" string arrives in the copy as "".
     */
    public CenopeRelaMeValida copy()
    {
        CenopeRelaMeValida newObj = new CenopeRelaMeValida();

        if ( (__flagsNul&0x0001) != 0 ) newObj.setNullIdValidacion();
        else newObj.setIdValidacion(getIdValidacion());
        if ( (__flagsNul&0x0002) != 0 ) newObj.setNullEstadoActual();
        else newObj.setEstadoActual(getEstadoActual());
        if ( (__flagsNul&0x0004) != 0 ) newObj.setNullEstadoSiguiente();
        else newObj.setEstadoSiguiente(getEstadoSiguiente());
        if ( (__flagsNul&0x0008) != 0 ) newObj.setNullIndicativo();
        else newObj.setIndicativo(getIndicativo());
        // The Extended setters keep the dates as they are.
        if ( (__flagsNul&0x0010) != 0 ) newObj.setNullCreateDate();
        else newObj.setCreateDateExtended(getCreateDate());
        if ( (__flagsNul&0x0020) != 0 ) newObj.setNullUpdateDate();
        else newObj.setUpdateDateExtended(getUpdateDate());
        if ( (__flagsNul&0x0040) != 0 ) newObj.setNullUpdateUser();
        else newObj.setUpdateUser(getUpdateUser());
        if ( (__flagsNul&0x0080) != 0 ) newObj.setNullUpdateProgram();
        else newObj.setUpdateProgram(getUpdateProgram());
        if ( (__flagsNul&0x0100) != 0 ) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(getOptimistLock());
        return newObj;
    }

    /**
     * Clears bits 0x1 to 0x100 one by one. It runs after a successful insert or insertAll, after
     * an update that had changes, and inside loadResultSet.
     */
    protected void resetModifiedFlags()
    {
        __flagsMod &= 0xFFFE;
        __flagsMod &= 0xFFFD;
        __flagsMod &= 0xFFFB;
        __flagsMod &= 0xFFF7;
        __flagsMod &= 0xFFEF;
        __flagsMod &= 0xFFDF;
        __flagsMod &= 0xFFBF;
        __flagsMod &= 0xFF7F;
        __flagsMod &= 0xFEFF;
    }

    /**
     * Marks all nine columns changed; delete calls it so the same object can be inserted again
     * with every column listed.
     */
    protected void setModifiedFlags()
    {
        __flagsMod |= 0x1;
        __flagsMod |= 0x2;
        __flagsMod |= 0x4;
        __flagsMod |= 0x8;
        __flagsMod |= 0x10;
        __flagsMod |= 0x20;
        __flagsMod |= 0x40;
        __flagsMod |= 0x80;
        __flagsMod |= 0x100;
    }

    /**
     * Builds an INSERT with only the columns whose changed bit is set, plus OPTIMIST_LOCK every
     * time. For example, with only ID_VALIDACION and ESTADO_ACTUAL set, the text is INSERT INTO
     * CENOPE_RELA_ME_VALIDA( "ID_VALIDACION","ESTADO_ACTUAL","OPTIMIST_LOCK") VALUES ( ?,?,?).
     * Columns left out take whatever the table gives them. Failures come out as SQLException;
     * otherwise the method returns true.
     */
    public boolean insert(Connection _connection)
                   throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(139);
        StringBuffer strValues = new StringBuffer(27);
        StringBuffer strSentence;
        // Separator put before the next item: a space before the first and a comma after that, so
        // no trailing comma ever needs removing.
        char cFirstTime = ' ';
        PreparedStatement ps = null;
        int iIndex = 1;

        if ( (__flagsMod&0x0001) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_VALIDACION").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod&0x0002) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ESTADO_ACTUAL").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod&0x0004) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ESTADO_SIGUIENTE").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod&0x0008) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("INDICATIVO").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod&0x0010) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("CREATE_DATE").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod&0x0020) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("UPDATE_DATE").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod&0x0040) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("UPDATE_USER").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod&0x0080) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Outside the bit checks, so the column list is never empty, even when no setter was
        // called.
        strColumns.append(cFirstTime);
        strColumns.append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_ME_VALIDA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            // Parameters are bound in the same bit order that built the column list, and iIndex
            // advances only for listed columns, which keeps each value on its own placeholder.
            if ( (__flagsMod&0x0001) != 0 )
            {
                if ( (__flagsNul&0x0001) != 0 ) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else ps.setLong(iIndex, idValidacion);
                iIndex++;
            }
            if ( (__flagsMod&0x0002) != 0 )
            {
                if ( (__flagsNul&0x0002) != 0 ) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, estadoActual);
                iIndex++;
            }
            if ( (__flagsMod&0x0004) != 0 )
            {
                if ( (__flagsNul&0x0004) != 0 ) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, estadoSiguiente);
                iIndex++;
            }
            if ( (__flagsMod&0x0008) != 0 )
            {
                // true is sent as 1 and false as 0, matching what getBoolean reads back.
                if ( (__flagsNul&0x0008) != 0 ) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else if (indicativo) ps.setInt(iIndex, 1);
                else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if ( (__flagsMod&0x0010) != 0 )
            {
                // Bound as a Timestamp built from getTime, so any time part held in the Date is
                // sent as well.
                if ( (__flagsNul&0x0010) != 0 ) ps.setNull(iIndex, java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                iIndex++;
            }
            if ( (__flagsMod&0x0020) != 0 )
            {
                if ( (__flagsNul&0x0020) != 0 ) ps.setNull(iIndex, java.sql.Types.DATE);
                else ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                iIndex++;
            }
            if ( (__flagsMod&0x0040) != 0 )
            {
                if ( (__flagsNul&0x0040) != 0 ) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, updateUser);
                iIndex++;
            }
            if ( (__flagsMod&0x0080) != 0 )
            {
                if ( (__flagsNul&0x0080) != 0 ) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            // New rows start at version 1. The field is set before executeUpdate, so if the
            // statement throws, the object already holds 1 and its changed bits stay set.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
                ps.close();
        }
        // Reached only when executeUpdate returned without throwing; the object now matches the
        // stored row, so a later update sends only changes made after this point.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all nine columns whatever the changed bits say, and binds SQL NULL wherever the null
     * bit is set. An unset column on a new object is therefore sent as NULL instead of being left
     * out.
     */
    public boolean insertAll(Connection _connection)
                   throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if ( (__flagsNul&0x0001) != 0 ) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, idValidacion);
            iIndex++;
            if ( (__flagsNul&0x0002) != 0 ) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, estadoActual);
            iIndex++;
            if ( (__flagsNul&0x0004) != 0 ) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, estadoSiguiente);
            iIndex++;
            if ( (__flagsNul&0x0008) != 0 ) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setInt(iIndex, indicativo?1:0);
            iIndex++;
            if ( (__flagsNul&0x0010) != 0 ) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            iIndex++;
            if ( (__flagsNul&0x0020) != 0 ) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            iIndex++;
            if ( (__flagsNul&0x0040) != 0 ) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, updateUser);
            iIndex++;
            if ( (__flagsNul&0x0080) != 0 ) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, updateProgram);
            iIndex++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds SET from the changed columns plus OPTIMIST_LOCK and matches on key and current
     * version. For example, with only ESTADO_ACTUAL changed and optimistLock 5, the text is UPDATE
     * CENOPE_RELA_ME_VALIDA SET  ESTADO_ACTUAL=?,OPTIMIST_LOCK=? WHERE ID_VALIDACION=? AND
     * OPTIMIST_LOCK=?, bound to (value, 6, id, 5).
     */
    public boolean update(Connection _connection)
                    throws SQLException,
                           GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(157);
        StringBuffer strSentence;
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        PreparedStatement psUpdate = null;
        int iIndex = 1;
        long lNextOptimistLock;

        if ( (__flagsMod&0x0001) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append("ID_VALIDACION").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod&0x0002) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append("ESTADO_ACTUAL").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod&0x0004) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append("ESTADO_SIGUIENTE").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod&0x0008) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append("INDICATIVO").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod&0x0010) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod&0x0020) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod&0x0040) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod&0x0080) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK").append('=').append('?');
        // When no column changed, nothing is sent, the version stays as it is, and the method
        // still returns true.
        if (hasColumnToUpdate)
        {
            strSentence = new StringBuffer(75 + strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_ME_VALIDA SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_VALIDACION=? AND OPTIMIST_LOCK=?");
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if ( (__flagsMod&0x0001) != 0 )
                {
                    if ( (__flagsNul&0x0001) != 0 ) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idValidacion);
                    iIndex++;
                }
                if ( (__flagsMod&0x0002) != 0 )
                {
                    if ( (__flagsNul&0x0002) != 0 ) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, estadoActual);
                    iIndex++;
                }
                if ( (__flagsMod&0x0004) != 0 )
                {
                    if ( (__flagsNul&0x0004) != 0 ) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, estadoSiguiente);
                    iIndex++;
                }
                if ( (__flagsMod&0x0008) != 0 )
                {
                    if ( (__flagsNul&0x0008) != 0 ) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else if (indicativo) psUpdate.setInt(iIndex, 1);
                    else psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }
                if ( (__flagsMod&0x0010) != 0 )
                {
                    if ( (__flagsNul&0x0010) != 0 ) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    iIndex++;
                }
                if ( (__flagsMod&0x0020) != 0 )
                {
                    if ( (__flagsNul&0x0020) != 0 ) psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    iIndex++;
                }
                if ( (__flagsMod&0x0040) != 0 )
                {
                    if ( (__flagsNul&0x0040) != 0 ) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }
                if ( (__flagsMod&0x0080) != 0 )
                {
                    if ( (__flagsNul&0x0080) != 0 ) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                // The version cycles within 1 to 99: 5 becomes 6, while 99 or any larger value
                // wraps to 1.
                if(optimistLock < 99) lNextOptimistLock = optimistLock + 1L; else lNextOptimistLock = 1L;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE key is the current idValidacion field, the same value bound in SET
                // when bit 0x1 is changed.
                psUpdate.setLong(iIndex, idValidacion);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key with this version, for example because
                // another writer already moved it from 5 to 6. The object then keeps its old
                // version and its changed bits.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_ME_VALIDA");
            }
            finally
            {
                if (psUpdate != null)
                    psUpdate.close();
            }
            // Only after success does the object take the new version, so a second update matches
            // on 6.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row matching key and version; if zero rows are deleted,
     * GcgcCorruptedRegisterException is raised and the flags are left unchanged.
     */
    public boolean delete(Connection _connection)
                    throws SQLException,
                           GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idValidacion);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_ME_VALIDA");
        }
        finally
        {
            if (ps != null)
                ps.close();
        }
        // Marks every column changed so a following insert would write the whole row back.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a new object loaded from the row with this key, or null when no row matches; only
     * the first row of the result is read.
     */
    public static CenopeRelaMeValida read(Connection _connection,
                                       long _idValidacion)
                                  throws SQLException
    {
    	CenopeRelaMeValida refCenopeRelaMeValida = new CenopeRelaMeValida();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idValidacion);
        iIndex++;
        rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopeRelaMeValida.loadResultSet(rs);
        }
        else
        {
            refCenopeRelaMeValida = null;
        }
        // Closing the statement also closes rs under JDBC rules, so the row must be loaded before
        // this point.
        ps.close();

        return refCenopeRelaMeValida;
    }

    /**
     * Reads the row under the cursor by column name and sets each null bit from wasNull right
     * after that column's read. It then clears the changed bits so the object counts as unchanged.
     * The caller positions the cursor, because this method never calls next.
     */
    public void loadResultSet(ResultSet _rs)
                       throws SQLException
    {

        idValidacion = _rs.getLong("ID_VALIDACION");
        __flagsNul = (short)((_rs.wasNull())?__flagsNul|0x1:__flagsNul&0xFFFE);
        estadoActual = _rs.getString("ESTADO_ACTUAL");
        __flagsNul = (short)((_rs.wasNull())?__flagsNul|0x2:__flagsNul&0xFFFD);
        estadoSiguiente = _rs.getString("ESTADO_SIGUIENTE");
        __flagsNul = (short)((_rs.wasNull())?__flagsNul|0x4:__flagsNul&0xFFFB);
        // A NULL gives false with bit 0x8 set; 1 or 0 gives true or false.
        indicativo = _rs.getBoolean("INDICATIVO");
        __flagsNul = (short)((_rs.wasNull())?__flagsNul|0x8:__flagsNul&0xFFF7);
        // For a non-null value getDate runs twice, but wasNull on the following line still refers
        // to this same column either way.
        if ( _rs.getDate("CREATE_DATE") != null ) createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        else createDate = null;
        __flagsNul = (short)((_rs.wasNull())?__flagsNul|0x10:__flagsNul&0xFFEF);
        if ( _rs.getDate("UPDATE_DATE") != null ) updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        else updateDate = null;
        __flagsNul = (short)((_rs.wasNull())?__flagsNul|0x20:__flagsNul&0xFFDF);
        updateUser = _rs.getString("UPDATE_USER");
        __flagsNul = (short)((_rs.wasNull())?__flagsNul|0x40:__flagsNul&0xFFBF);
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        __flagsNul = (short)((_rs.wasNull())?__flagsNul|0x80:__flagsNul&0xFF7F);
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (short)((_rs.wasNull())?__flagsNul|0x100:__flagsNul&0xFEFF);
        resetModifiedFlags();
    }

    /**
     * _where and _sort are appended as SQL text. For example, "ESTADO_ACTUAL='A'" and
     * "ID_VALIDACION" give SELECT * FROM CENOPE_RELA_ME_VALIDA WHERE ESTADO_ACTUAL='A'  ORDER BY
     * ID_VALIDACION; a null or blank argument drops its clause. Every row is loaded into the
     * Vector before the statement closes.
     */
    public static Vector search(Connection _connection,
                                String _where,
                                String _sort)
                        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_ME_VALIDA ";
        if(_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

    	Vector myCenopeRelaMeValidaes = new Vector();
        while ( ls_rs.next() )
        {
            CenopeRelaMeValida myCenopeRelaMeValida = new CenopeRelaMeValida();
            myCenopeRelaMeValida.loadResultSet(ls_rs);
            myCenopeRelaMeValidaes.addElement(myCenopeRelaMeValida);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeRelaMeValidaes;
    }
    /**
     * Builds the same query as search but leaves the statement and result set open. SQLIterator
     * loads the rows one at a time, and the caller must call its close to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection,
                                             String _where,
                                             String _sort)
                                throws SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_ME_VALIDA ";
        if(_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeRelaMeValidaes = new SQLIterator(ls_rs);
        return itCenopeRelaMeValidaes;
    }
    /**
     * COUNT(*) always yields exactly one row, so the result of next is not checked; no matching
     * rows give 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_ME_VALIDA ";
        if(_where != null && _where.trim().length() > 0)
        {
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
     * SUM over no rows is SQL NULL, which getDouble reads as 0.0, so no matching rows and a real
     * zero total give the same result.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_ME_VALIDA ";
        if(_where != null && _where.trim().length() > 0)
        {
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
     * _function and _columnName are inserted into the SQL text. A BigDecimal result becomes a
     * Double and a Timestamp becomes a java.sql.Date; other types come back as the driver returns
     * them, and null when there is no row or the value is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_ME_VALIDA ";
        if(_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;

        if(ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * MAX of any column through functionByCriteria; on a date column the result arrives as
     * java.sql.Date if the driver returns a Timestamp.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_RELA_ME_VALIDA from the default generator,
     * passing this class's name, and stores it through setIdValidacion, so the key is marked
     * changed and non-null for the following insert.
     */
    public void newId(Connection _connection) throws SQLException
    {
        setIdValidacion(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_ME_VALIDA", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from Pool for the sequence call and hands it back in finally, even when
     * the call throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if(conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Wraps an open ResultSet with one row of lookahead: ne records whether the cursor sits on a
     * row not yet returned.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row at construction, so hasNext is correct before next is ever called
         * and an empty result reports false at once.
         */
        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the row under the cursor first and then advances, so ne describes the following
         * row; past the last row it throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if(hasNext())
            {
                CenopeRelaMeValida myCenopeRelaMeValida = new CenopeRelaMeValida();
                myCenopeRelaMeValida.loadResultSet(rs);
                ne = rs.next();
                return myCenopeRelaMeValida;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void close() throws SQLException
        {
            // The statement is fetched before rs is closed, because a closed ResultSet cannot hand
            // it back; closing both releases what searchIterator left open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
