/*
 * Maps one row of table CENOPE_CEI_PAR_CON_EST_VAL to an object and back. Each column is held as a
 * value plus a Null flag and a Modified flag. Setters raise Modified, and insert and update write
 * only the columns whose flag is up. After each successful write, and after loadResultSet fills
 * the object from a row, the flags are cleared. OPTIMIST_LOCK carries a version number: insert
 * writes 1, and update writes the next number while requiring the old one in its WHERE clause.
 * Static helpers build SELECT, COUNT, SUM, MAX and MIN queries around caller-supplied WHERE and
 * ORDER BY text, and newId draws the key from a database sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances hold no connection; every database method takes one from the caller, except the
 * no-argument newId(), which borrows one from the pool and returns it.
 */
public class CenopeCeiParConEstVal
{
    /**
     * Wraps an open ResultSet so rows are turned into objects one at a time instead of all at once
     * as search() does; the caller must call close() to release the result set and its statement.
     */
    protected static class SQLIterator
        implements ISQLIterator
    {

        /**
         * Answers from the look-ahead flag set by the last rs.next(), so it never touches the
         * database and can be called repeatedly.
         */
        public boolean hasNext()
            throws SQLException
        {
            return ne;
        }

        public Object next()
            throws SQLException
        {
            // Loads the current row, then advances the cursor so that hasNext() is already known
            // for the following call.
            if(hasNext())
            {
                CenopeCeiParConEstVal myCenopeCeiParConEstVal = new CenopeCeiParConEstVal();
                myCenopeCeiParConEstVal.loadResultSet(rs);
                ne = rs.next();
                return myCenopeCeiParConEstVal;
            } else
            {
                // Reached when the rows are exhausted, including at once on an empty result,
                // because the constructor already found no first row.
                throw new NoSuchElementException();
            }
        }

        public void close()
            throws SQLException
        {
            // The statement is fetched before the result set is closed, so both can be released by
            // this one call.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

        ResultSet rs;
        /**
         * Look-ahead flag: true while rs is positioned on a row not yet handed out by next().
         */
        boolean ne;

        public SQLIterator(ResultSet _rs)
            throws SQLException
        {
            ne = false;
            rs = _rs;
            // Moves onto the first row immediately, so a fresh iterator over an empty query
            // reports hasNext() false.
            ne = rs.next();
        }
    }


    /**
     * Every column starts as Null and unmodified, with primitives at 0 and strings and dates at
     * null, so an insert right after construction writes only FEC_HOR_CREACION and OPTIMIST_LOCK.
     */
    public CenopeCeiParConEstVal()
    {
        idParConEstValNull = true;
        idParConEstValModified = false;
        idParConNull = true;
        idParConModified = false;
        ordParConEstValNull = true;
        ordParConEstValModified = false;
        valParConEstDecodNull = true;
        valParConEstDecodModified = false;
        flgDefParConEstVal = null;
        flgDefParConEstValNull = true;
        flgDefParConEstValModified = false;
        fecHorCreacionNull = true;
        fecHorCreacionModified = false;
        fecHorActNull = true;
        fecHorActModified = false;
        codUsuarioActNull = true;
        codUsuarioActModified = false;
        programaActNull = true;
        programaActModified = false;
        optimistLockNull = true;
        optimistLockModified = false;
    }

    public long getIdParConEstVal()
    {
        return idParConEstVal;
    }

    /**
     * Each primitive setter stores the value, marks the column modified so insert and update
     * include it, and clears its Null flag.
     */
    public void setIdParConEstVal(long _idParConEstVal)
    {
        idParConEstVal = _idParConEstVal;
        idParConEstValModified = true;
        idParConEstValNull = false;
    }

    /**
     * Stores 0 only as a placeholder; the Null flag is what makes insert and update bind SQL NULL
     * instead of 0.
     */
    public void setNullIdParConEstVal()
    {
        idParConEstVal = 0L;
        idParConEstValModified = true;
        idParConEstValNull = true;
    }

    /**
     * Delegates to sumByCriteria; _where is placed after WHERE as written, and an empty or null
     * filter sums the whole table.
     */
    public static double sumIdParConEstVal(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PAR_CON_EST_VAL");
    }

    public boolean isNullIdParConEstVal()
    {
        return idParConEstValNull;
    }

    public long getIdParCon()
    {
        return idParCon;
    }

    public void setIdParCon(long _idParCon)
    {
        idParCon = _idParCon;
        idParConModified = true;
        idParConNull = false;
    }

    public void setNullIdParCon()
    {
        idParCon = 0L;
        idParConModified = true;
        idParConNull = true;
    }

    public static double sumIdParCon(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PAR_CON");
    }

    public boolean isNullIdParCon()
    {
        return idParConNull;
    }

    public long getOrdParConEstVal()
    {
        return ordParConEstVal;
    }

    public void setOrdParConEstVal(long _ordParConEstVal)
    {
        ordParConEstVal = _ordParConEstVal;
        ordParConEstValModified = true;
        ordParConEstValNull = false;
    }

    public void setNullOrdParConEstVal()
    {
        ordParConEstVal = 0L;
        ordParConEstValModified = true;
        ordParConEstValNull = true;
    }

    public static double sumOrdParConEstVal(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ORD_PAR_CON_EST_VAL");
    }

    public boolean isNullOrdParConEstVal()
    {
        return ordParConEstValNull;
    }

    /**
     * Returns "" both for a null field and for the four-letter text "null", so callers cannot tell
     * these apart from an empty string; isNullValParConEstDecod() reports the real Null state.
     */
    public String getValParConEstDecod()
    {
        if(valParConEstDecod == null)
            return "";
        if(valParConEstDecod.equals("null"))
            return "";
        else
            return valParConEstDecod;
    }

    public void setValParConEstDecod(String _valParConEstDecod)
    {
        valParConEstDecod = _valParConEstDecod;
        valParConEstDecodModified = true;
        // The Null flag follows the argument, so passing null here has the same effect as
        // setNullValParConEstDecod().
        valParConEstDecodNull = valParConEstDecod == null;
    }

    public void setNullValParConEstDecod()
    {
        valParConEstDecod = null;
        valParConEstDecodModified = true;
        valParConEstDecodNull = true;
    }

    public boolean isNullValParConEstDecod()
    {
        return valParConEstDecodNull;
    }

    public String getFlgDefParConEstVal()
    {
        if(flgDefParConEstVal == null)
            return "";
        if(flgDefParConEstVal.equals("null"))
            return "";
        else
            return flgDefParConEstVal;
    }

    public void setFlgDefParConEstVal(String _flgDefParConEstVal)
    {
        flgDefParConEstVal = _flgDefParConEstVal;
        flgDefParConEstValModified = true;
        flgDefParConEstValNull = flgDefParConEstVal == null;
    }

    public void setNullFlgDefParConEstVal()
    {
        flgDefParConEstVal = null;
        flgDefParConEstValModified = true;
        flgDefParConEstValNull = true;
    }

    public boolean isNullFlgDefParConEstVal()
    {
        return flgDefParConEstValNull;
    }

    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }

    /**
     * Stores the date as given, so any time of day is kept and later bound as a Timestamp by
     * insert and update.
     */
    public void setFecHorCreacion(Date _fecHorCreacion)
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = fecHorCreacion == null;
    }

    /**
     * Has the same effect as setFecHorCreacion; both store the argument unchanged.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion)
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = fecHorCreacion == null;
    }

    public void setNullFecHorCreacion()
    {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    public boolean isNullFecHorCreacion()
    {
        return fecHorCreacionNull;
    }

    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct)
    {
        // Unlike setFecHorActExtended, the value first passes through
        // SQLLanguageHelper.simpleDateWithoutTime before it is stored and flagged.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    public void setFecHorActExtended(Date _fecHorAct)
    {
        // Stores the date exactly as given; copy() uses this setter so the copied value is not
        // reshaped by the helper used in setFecHorAct.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    public String getCodUsuarioAct()
    {
        if(codUsuarioAct == null)
            return "";
        if(codUsuarioAct.equals("null"))
            return "";
        else
            return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = codUsuarioAct == null;
    }

    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    public String getProgramaAct()
    {
        if(programaAct == null)
            return "";
        if(programaAct.equals("null"))
            return "";
        else
            return programaAct;
    }

    public void setProgramaAct(String _programaAct)
    {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = programaAct == null;
    }

    public void setNullProgramaAct()
    {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    public boolean isNullProgramaAct()
    {
        return programaActNull;
    }

    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Normally set by insert, update and loadResultSet; update and delete use the value held here
     * in their WHERE clause, so a wrong value makes them match no row.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Builds a new object column by column through the setters, so every column of the copy is
     * marked modified. String columns pass through their getters, so a stored literal "null" is
     * copied as "".
     */
    public CenopeCeiParConEstVal copy()
    {
        CenopeCeiParConEstVal newObj = new CenopeCeiParConEstVal();
        if(idParConEstValNull)
            newObj.setNullIdParConEstVal();
        else
            newObj.setIdParConEstVal(getIdParConEstVal());
        if(idParConNull)
            newObj.setNullIdParCon();
        else
            newObj.setIdParCon(getIdParCon());
        if(ordParConEstValNull)
            newObj.setNullOrdParConEstVal();
        else
            newObj.setOrdParConEstVal(getOrdParConEstVal());
        if(valParConEstDecodNull)
            newObj.setNullValParConEstDecod();
        else
            newObj.setValParConEstDecod(getValParConEstDecod());
        if(flgDefParConEstValNull)
            newObj.setNullFlgDefParConEstVal();
        else
            newObj.setFlgDefParConEstVal(getFlgDefParConEstVal());
        if(fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion(getFecHorCreacion());
        // Uses the Extended setter so the copied date keeps the same value instead of going
        // through the helper in setFecHorAct.
        if(fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
        if(codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if(programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(getProgramaAct());
        if(optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        return newObj;
    }

    /**
     * Called after a successful write or a load, so the object then matches the row and a later
     * update sends only what changes afterwards.
     */
    protected void resetModifiedFlags()
    {
        idParConEstValModified = false;
        idParConModified = false;
        ordParConEstValModified = false;
        valParConEstDecodModified = false;
        flgDefParConEstValModified = false;
        fecHorCreacionModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        programaActModified = false;
        optimistLockModified = false;
    }

    /**
     * Marks every column as pending; delete uses this so that a following insert would write all
     * columns of the removed row back.
     */
    protected void setModifiedFlags()
    {
        idParConEstValModified = true;
        idParConModified = true;
        ordParConEstValModified = true;
        valParConEstDecodModified = true;
        flgDefParConEstValModified = true;
        fecHorCreacionModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        programaActModified = true;
        optimistLockModified = true;
    }

    /**
     * Builds an INSERT listing only modified columns plus OPTIMIST_LOCK, binds values in the same
     * order, and returns true once the statement runs; failures surface as SQLException.
     */
    public boolean insert(Connection _connection)
        throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(188);
        StringBuffer strValues = new StringBuffer(30);
        // Separator written before each column: a space before the first, a comma before the rest,
        // so no trailing comma is ever produced.
        char cFirstTime = ' ';
        // Defaults the creation date to the current instant when the caller has not set or nulled
        // it, so that column is always part of the insert.
        if(!fecHorCreacionModified)
            setFecHorCreacion(new Date(System.currentTimeMillis()));
        // Example: with only idParCon set, the column list becomes
        // "ID_PAR_CON","FEC_HOR_CREACION","OPTIMIST_LOCK" and the value list ?,?,?.
        if(idParConEstValModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAR_CON_EST_VAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(idParConModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAR_CON");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(ordParConEstValModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORD_PAR_CON_EST_VAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(valParConEstDecodModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VAL_PAR_CON_EST_DECOD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(flgDefParConEstValModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLG_DEF_PAR_CON_EST_VAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecHorCreacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(programaActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally and last, whatever its flags say, so the final
        // placeholder always belongs to it.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 50 extra characters cover the fixed INSERT text around the two lists; the buffer
        // grows anyway if this is short.
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CEI_PAR_CON_EST_VAL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // The binding blocks below must test the same flags in the same order as the
            // list-building blocks above, or values would land in the wrong columns.
            ps = _connection.prepareStatement(strSentence.toString());
            if(idParConEstValModified)
            {
                if(idParConEstValNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idParConEstVal);
                iIndex++;
            }
            if(idParConModified)
            {
                if(idParConNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idParCon);
                iIndex++;
            }
            if(ordParConEstValModified)
            {
                if(ordParConEstValNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, ordParConEstVal);
                iIndex++;
            }
            if(valParConEstDecodModified)
            {
                if(valParConEstDecodNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, valParConEstDecod);
                iIndex++;
            }
            if(flgDefParConEstValModified)
            {
                if(flgDefParConEstValNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, flgDefParConEstVal);
                iIndex++;
            }
            if(fecHorCreacionModified)
            {
                // Dates are bound as Timestamps built from getTime(), so a time of day present in
                // the Date value is sent along; a Null date is bound with type DATE.
                if(fecHorCreacionNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                iIndex++;
            }
            if(fecHorActModified)
            {
                if(fecHorActNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if(codUsuarioActModified)
            {
                if(codUsuarioActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            if(programaActModified)
            {
                if(programaActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);
                iIndex++;
            }
            // Any version set by the caller is ignored: the row always starts at 1, and the field
            // is updated to match before execution.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if(ps != null)
                ps.close();
        }
        // Flags are cleared only after executeUpdate returns; if it throws, the Modified flags
        // stay set and the same insert can be retried.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all ten columns regardless of the Modified flags, binding NULL wherever a Null flag
     * is set; unlike insert, it does not default the creation date, so an unset date is stored as
     * NULL.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement("INSERT INTO CENOPE_CEI_PAR_CON_EST_VAL(ID_PAR_CON_EST_VAL,ID_PAR_CON,ORD_PAR_CON_EST_VAL,VAL_PAR_CON_EST_DECOD,FLG_DEF_PAR_CON_EST_VAL,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)");
            if(idParConEstValNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idParConEstVal);
            iIndex++;
            if(idParConNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idParCon);
            iIndex++;
            if(ordParConEstValNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, ordParConEstVal);
            iIndex++;
            if(valParConEstDecodNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, valParConEstDecod);
            iIndex++;
            if(flgDefParConEstValNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, flgDefParConEstVal);
            iIndex++;
            if(fecHorCreacionNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            iIndex++;
            if(fecHorActNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if(codUsuarioActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;
            if(programaActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, programaAct);
            iIndex++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if(ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes the modified columns under optimistic locking. It succeeds only if the row still
     * carries the version held in optimistLock, and then stores the new version in this object.
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(208);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Version to write; replaced below once the current version is known.
        long lNextOptimistLock = 1L;
        if(idParConEstValModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_CON_EST_VAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(idParConModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_CON");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(ordParConEstValModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ORD_PAR_CON_EST_VAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(valParConEstDecodModified)
        {
            strSet.append(cFirstTime);
            strSet.append("VAL_PAR_CON_EST_DECOD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(flgDefParConEstValModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FLG_DEF_PAR_CON_EST_VAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecHorCreacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(programaActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always part of the SET list, so the version advances on every executed
        // update.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no modified column, no SQL is sent, the version and flags stay as they are, and the
        // method still returns true.
        if(hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENOPE_CEI_PAR_CON_EST_VAL SET ");
            strSentence.append(strSet);
            // The row is found by the current idParConEstVal field; if that key was itself
            // modified, the new value appears both in SET and in this WHERE clause.
            strSentence.append(" WHERE ID_PAR_CON_EST_VAL=? AND OPTIMIST_LOCK=?");
            PreparedStatement ps = null;
            int iIndex = 1;
            try
            {
                ps = _connection.prepareStatement(strSentence.toString());
                if(idParConEstValModified)
                {
                    if(idParConEstValNull)
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        ps.setLong(iIndex, idParConEstVal);
                    iIndex++;
                }
                if(idParConModified)
                {
                    if(idParConNull)
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        ps.setLong(iIndex, idParCon);
                    iIndex++;
                }
                if(ordParConEstValModified)
                {
                    if(ordParConEstValNull)
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        ps.setLong(iIndex, ordParConEstVal);
                    iIndex++;
                }
                if(valParConEstDecodModified)
                {
                    if(valParConEstDecodNull)
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        ps.setString(iIndex, valParConEstDecod);
                    iIndex++;
                }
                if(flgDefParConEstValModified)
                {
                    if(flgDefParConEstValNull)
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        ps.setString(iIndex, flgDefParConEstVal);
                    iIndex++;
                }
                if(fecHorCreacionModified)
                {
                    if(fecHorCreacionNull)
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    else
                        ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    iIndex++;
                }
                if(fecHorActModified)
                {
                    if(fecHorActNull)
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    else
                        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if(codUsuarioActModified)
                {
                    if(codUsuarioActNull)
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        ps.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                if(programaActModified)
                {
                    if(programaActNull)
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        ps.setString(iIndex, programaAct);
                    iIndex++;
                }
                // The version cycles from 1 to 99: for example 5 becomes 6 and 99 becomes 1. The
                // WHERE clause still uses the old value.
                if(optimistLock < 99L)
                    lNextOptimistLock = optimistLock + 1L;
                else
                    lNextOptimistLock = 1L;
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                ps.setLong(iIndex, idParConEstVal);
                iIndex++;
                ps.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key with this version, either because it is gone
                // or because another writer changed the version first; the object then keeps its
                // old version and flags.
                if(ps.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_CON_EST_VAL");
            }
            finally
            {
                if(ps != null)
                    ps.close();
            }
            // The new version is stored only after success, through the setter; its Modified mark
            // is cleared by the following reset.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row by key and current version, throwing GcgcCorruptedRegisterException when no
     * row matches, so a stale version cannot delete the row.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, idParConEstVal);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if(ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_CON_EST_VAL");
        }
        finally
        {
            if(ps != null)
                ps.close();
        }
        // The in-memory values are kept and all flagged as modified, so the object can be inserted
        // again as a complete row.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object for the given key, or null when no row has it.
     */
    public static CenopeCeiParConEstVal read(Connection _connection, long _idParConEstVal)
        throws SQLException
    {
        CenopeCeiParConEstVal refCenopeCeiParConEstVal = new CenopeCeiParConEstVal();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL=?");
        ps.setLong(iIndex, _idParConEstVal);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // Only the first matching row is loaded; the key is expected to identify at most one.
        if(rs.next())
            refCenopeCeiParConEstVal.loadResultSet(rs);
        else
            refCenopeCeiParConEstVal = null;
        // Closing the statement also closes its result set under JDBC rules.
        ps.close();
        return refCenopeCeiParConEstVal;
    }

    /**
     * Copies every column of the row the cursor is on; the caller must have positioned it with
     * next() first.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException
    {
        idParConEstVal = _rs.getLong("ID_PAR_CON_EST_VAL");
        // getLong returns 0 for SQL NULL, so wasNull() right after each read is what records
        // whether the column was really empty.
        idParConEstValNull = _rs.wasNull();
        idParCon = _rs.getLong("ID_PAR_CON");
        idParConNull = _rs.wasNull();
        ordParConEstVal = _rs.getLong("ORD_PAR_CON_EST_VAL");
        ordParConEstValNull = _rs.wasNull();
        valParConEstDecod = _rs.getString("VAL_PAR_CON_EST_DECOD");
        valParConEstDecodNull = _rs.wasNull();
        flgDefParConEstVal = _rs.getString("FLG_DEF_PAR_CON_EST_VAL");
        flgDefParConEstValNull = _rs.wasNull();
        // The column is read twice, and wasNull() below reflects the second read; a non-null value
        // is rewrapped as a new java.sql.Date from its millisecond value.
        if(_rs.getDate("FEC_HOR_CREACION") != null)
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            fecHorCreacion = null;
        fecHorCreacionNull = _rs.wasNull();
        if(_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        // Clearing the flags makes the loaded object count as unchanged, so an immediate update
        // sends no SQL.
        resetModifiedFlags();
    }

    /**
     * Returns every matching row as a loaded object in a Vector, empty when nothing matches.
     * _where and _sort are inserted into the SQL text verbatim, and blank or null values are
     * simply omitted.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_CEI_PAR_CON_EST_VAL ";
        // Example: _where "ID_PAR_CON = 7" and _sort "ORD_PAR_CON_EST_VAL" give SELECT * FROM
        // CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON = 7 ORDER BY ORD_PAR_CON_EST_VAL.
        if(_where != null && _where.trim().length() > 0)
            query = (new StringBuilder(String.valueOf(query))).append("WHERE ").append(_where).append(" ").toString();
        if(_sort != null && _sort.trim().length() > 0)
            query = (new StringBuilder(String.valueOf(query))).append(" ORDER BY ").append(_sort).append(" ").toString();
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeCeiParConEstVales = new Vector();
        while(ls_rs.next()) 
        {
            CenopeCeiParConEstVal myCenopeCeiParConEstVal = new CenopeCeiParConEstVal();
            myCenopeCeiParConEstVal.loadResultSet(ls_rs);
            myCenopeCeiParConEstVales.addElement(myCenopeCeiParConEstVal);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeCeiParConEstVales;
    }

    /**
     * Same query building as search(), but rows are read lazily; the statement stays open until
     * the returned iterator is closed.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_CEI_PAR_CON_EST_VAL ";
        if(_where != null && _where.trim().length() > 0)
            query = (new StringBuilder(String.valueOf(query))).append("WHERE ").append(_where).append(" ").toString();
        if(_sort != null && _sort.trim().length() > 0)
            query = (new StringBuilder(String.valueOf(query))).append(" ORDER BY ").append(_sort).append(" ").toString();
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The constructor already moves to the first row, so hasNext() on the returned iterator is
        // ready immediately.
        ISQLIterator itCenopeCeiParConEstVales = new SQLIterator(ls_rs);
        return itCenopeCeiParConEstVales;
    }

    /**
     * Counts rows matching the optional filter; the text is inserted after WHERE as given.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_CON_EST_VAL ";
        if(_where != null && _where.trim().length() > 0)
            query = (new StringBuilder(String.valueOf(query))).append("WHERE ").append(_where).append(" ").toString();
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so the result of next() is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Shared by the public sum methods; the column name and filter are concatenated into the
     * query.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        String query = (new StringBuilder("SELECT SUM(")).append(_columnName).append(") AS SUMATORY FROM CENOPE_CEI_PAR_CON_EST_VAL ").toString();
        if(_where != null && _where.trim().length() > 0)
            query = (new StringBuilder(String.valueOf(query))).append("WHERE ").append(_where).append(" ").toString();
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows gives SQL NULL, which getDouble turns into 0.0, so an empty match
        // returns 0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs an aggregate such as MAX or MIN on one column and normalises the driver's return type
     * for callers.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException
    {
        String query = (new StringBuilder("SELECT ")).append(_function).append("(").append(_columnName).append(") AS CALCULATION FROM CENOPE_CEI_PAR_CON_EST_VAL ").toString();
        if(_where != null && _where.trim().length() > 0)
            query = (new StringBuilder(String.valueOf(query))).append("WHERE ").append(_where).append(" ").toString();
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // A missing row leaves the result null; an aggregate over no matching rows yields SQL
        // NULL, which getObject also returns as null.
        if(ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results come back as Double and timestamps as java.sql.Date; any other type,
            // such as a String, is returned unchanged.
            if(obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else
            if(obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the largest value of the named column, typed as described in functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the smallest value of the named column, typed as described in functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Reads the next value of the sequence and stores it as the key through the setter, so the key
     * column is marked modified for the next insert.
     */
    public void newId(Connection _connection)
        throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;
        
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_CON_EST_VAL.NEXTVAL FROM DUAL");
            // If the query returns no row, the key and its flags are left as they were.
            if(rs.next())
                setIdParConEstVal(rs.getLong(1));
            rs.close();            
        }
        finally
        {
            if(st != null)
            	st.close();            
        }        
    }    

    /**
     * Same as newId(Connection), but borrows a connection from the shared pool and always hands it
     * back, even when the query throws.
     */
    public void newId()
        throws SQLException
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
            if(conn != null)
                refPool.freeConnection(conn);
        }        
    }
        

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_CON_EST_VAL(ID_PAR_CON_EST_VAL,ID_PAR_CON,ORD_PAR_CON_EST_VAL,VAL_PAR_CON_EST_DECOD,FLG_DEF_PAR_CON_EST_VAL,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL=?";
    /**
     * Each column uses three fields: the value, a Null flag that decides whether SQL NULL is
     * bound, and a Modified flag that decides whether insert and update include the column.
     */
    private long idParConEstVal;
    private boolean idParConEstValNull;
    private boolean idParConEstValModified;
    private long idParCon;
    private boolean idParConNull;
    private boolean idParConModified;
    private long ordParConEstVal;
    private boolean ordParConEstValNull;
    private boolean ordParConEstValModified;
    private String valParConEstDecod;
    private boolean valParConEstDecodNull;
    private boolean valParConEstDecodModified;
    private String flgDefParConEstVal;
    private boolean flgDefParConEstValNull;
    private boolean flgDefParConEstValModified;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull;
    private boolean fecHorCreacionModified;
    private Date fecHorAct;
    private boolean fecHorActNull;
    private boolean fecHorActModified;
    private String codUsuarioAct;
    private boolean codUsuarioActNull;
    private boolean codUsuarioActModified;
    private String programaAct;
    private boolean programaActNull;
    private boolean programaActModified;
    private long optimistLock;
    private boolean optimistLockNull;
    private boolean optimistLockModified;
}
