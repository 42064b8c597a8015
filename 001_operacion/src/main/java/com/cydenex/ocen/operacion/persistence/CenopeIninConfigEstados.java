/*
 * Maps one row of table CENOPE_ININ_CONFIG_ESTADOS to a mutable object and provides insert,
 * update, delete, read, search, count and aggregate queries over JDBC. Each of the seven columns
 * has its own bit, from 0x01 for the id up to 0x40 for IND_RELATORIO, in two shared bytes: one
 * records which fields hold SQL NULL, the other which fields changed since the last load or write.
 * Setters set both bits, insert and update build their column lists from the changed bits, and a
 * successful write or a load clears them. Updates and deletes match the row on both id and
 * OPTIMIST_LOCK, which each update moves forward.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Clase para el manejo de la tabla CENOPE_ININ_CONFIG_ESTADOS
 */
public class CenopeIninConfigEstados 
{

    /**
     * Placeholder order here must match the bind order in insertAll, with OPTIMIST_LOCK always
     * bound last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_CONFIG_ESTADOS(ID_ININ_CONFIG_ESTADOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,ID_ININ_ESTADO,IND_RELATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    /**
     * Matches only when both the id and the lock this object holds equal the stored ones, so a row
     * changed by another writer is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_CONFIG_ESTADOS WHERE ID_ININ_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_CONFIG_ESTADOS WHERE ID_ININ_CONFIG_ESTADOS=?";

    /**
     * Primitive fields hold 0 or false while their column is SQL NULL; only the matching isNull
     * method tells the two apart.
     */
    private long idIninConfigEstados;
    private String codUsuarioAct;
    private Date fecHorAct;
    private long optimistLock;
    private String codNodoAsociado;
    private long idIninEstado;
    private boolean indRelatorio;

    /** Null flags, true if the field is null. */
    private byte __flagsNul = (byte)0xFF;
    /** Field modification flags, true if the field was modified. */
    private byte __flagsMod = 0;

    public long getIdIninConfigEstados()
    {
        return idIninConfigEstados;
    }

    /**
     * Clears null bit 0x01 with mask 0xFE: from the initial 0xFF this gives 0xFE, so every other
     * field is still null.
     */
    public void setIdIninConfigEstados(long _idIninConfigEstados)
    {
        idIninConfigEstados = _idIninConfigEstados;
        __flagsMod |= 0x01;
        __flagsNul &= 0xFE;
    }

    /**
     * Stores 0 so the getter returns 0, yet marks the field modified so the next insert or update
     * writes an explicit NULL.
     */
    public void setNullIdIninConfigEstados()
    {
        idIninConfigEstados = 0;
        __flagsMod |= 0x01;
        __flagsNul |= 0x01;
    }

    /**
     * Delegates to sumByCriteria; a null or blank _where sums the column over the whole table.
     */
    public static double sumIdIninConfigEstados(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_ININ_CONFIG_ESTADOS");
    }

    public boolean isNullIdIninConfigEstados()
    {
        return ((__flagsNul & 0x01) != 0);
    }

    /**
     * Returns an empty string both for a null field and for the literal text "null", so callers
     * never receive null from this getter.
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null) return "";
        if (codUsuarioAct.equals("null")) return "";
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 0x02;
        // A null argument sets null bit 0x02, so passing null has the same effect as
        // setNullCodUsuarioAct.
        __flagsNul = (_codUsuarioAct == null) ? (byte)(__flagsNul | 0x02) : (byte)(__flagsNul & 0xfd);
    }

    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        __flagsMod |= 0x02;
        __flagsNul |= 0x02;
    }

    public boolean isNullCodUsuarioAct()
    {
        return ((__flagsNul & 0x02) != 0);
    }

    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct)
    {
        // The value passes through SQLLanguageHelper.simpleDateWithoutTime, and the null bit is
        // taken from that helper's result, not from the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 0x04;
        __flagsNul = (fecHorAct == null) ? (byte)(__flagsNul | 0x04) : (byte)(__flagsNul & 0xfb);
    }

    /**
     * Stores the date exactly as given, unlike setFecHorAct; copy uses this setter so the value is
     * carried over unchanged.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        __flagsMod |= 0x04;
        __flagsNul = (fecHorAct == null) ? (byte)(__flagsNul | 0x04) : (byte)(__flagsNul & 0xfb);
    }

    public void setNullFecHorAct()
    {
        fecHorAct = null;
        __flagsMod |= 0x04;
        __flagsNul |= 0x04;
    }

    public boolean isNullFecHorAct()
    {
        return ((__flagsNul & 0x04) != 0);
    }

    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Sets modified bit 0x08, but insert and update never read that bit: they always write
     * OPTIMIST_LOCK with their own value.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        __flagsMod |= 0x08;
        __flagsNul &= 0xF7;
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0;
        __flagsMod |= 0x08;
        __flagsNul |= 0x08;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return ((__flagsNul & 0x08) != 0);
    }

    public String getCodNodoAsociado()
    {
        // Same mapping as getCodUsuarioAct: null and the text "null" both come back as an empty
        // string.
        if (codNodoAsociado == null) return "";
        if (codNodoAsociado.equals("null")) return "";
        return codNodoAsociado;
    }

    public void setCodNodoAsociado(String _codNodoAsociado)
    {
        codNodoAsociado = _codNodoAsociado;
        __flagsMod |= 0x10;
        __flagsNul = (_codNodoAsociado == null) ? (byte)(__flagsNul | 0x10) : (byte)(__flagsNul & 0xef);
    }

    public void setNullCodNodoAsociado()
    {
        codNodoAsociado = null;
        __flagsMod |= 0x10;
        __flagsNul |= 0x10;
    }

    public boolean isNullCodNodoAsociado()
    {
        return ((__flagsNul & 0x10) != 0);
    }

    public long getIdIninEstado()
    {
        return idIninEstado;
    }

    public void setIdIninEstado(long _idIninEstado)
    {
        idIninEstado = _idIninEstado;
        __flagsMod |= 0x20;
        __flagsNul &= 0xDF;
    }

    public void setNullIdIninEstado()
    {
        idIninEstado = 0;
        __flagsMod |= 0x20;
        __flagsNul |= 0x20;
    }

    public static double sumIdIninEstado(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_ININ_ESTADO");
    }

    public boolean isNullIdIninEstado()
    {
        return ((__flagsNul & 0x20) != 0);
    }

    /**
     * Returns false both for a stored false and for SQL NULL; use isNullIndRelatorio to tell them
     * apart.
     */
    public boolean getIndRelatorio()
    {
        return indRelatorio;
    }

    public void setIndRelatorio(boolean _indRelatorio)
    {
        indRelatorio = _indRelatorio;
        __flagsMod |= 0x40;
        __flagsNul &= 0xBF;
    }

    public void setNullIndRelatorio()
    {
        indRelatorio = false;
        __flagsMod |= 0x40;
        __flagsNul |= 0x40;
    }

    /**
     * Rows written by this class store true as 1 and false as 0, so for them this sum equals the
     * number of rows with the flag set.
     */
    public static double sumIndRelatorio(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_RELATORIO");
    }

    public boolean isNullIndRelatorio()
    {
        return ((__flagsNul & 0x40) != 0);
    }

    /**
     * Returns a copy of this object
     */
    public CenopeIninConfigEstados copy()
    {
        // Builds the copy through the public setters, so every field of the copy is marked
        // modified whatever this object's modified flags are, and an insert of the copy writes all
        // columns.
        CenopeIninConfigEstados newObj = new CenopeIninConfigEstados();
        if ((__flagsNul & 0x01) != 0)
            newObj.setNullIdIninConfigEstados();
        else
            newObj.setIdIninConfigEstados(this.getIdIninConfigEstados());

        // Goes through the getter, so a field holding the text "null" arrives in the copy as an
        // empty string.
        if ((__flagsNul & 0x02) != 0)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());

        // Uses the extended setter so the time part of the date is kept.
        if ((__flagsNul & 0x04) != 0)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());

        if ((__flagsNul & 0x08) != 0)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());

        if ((__flagsNul & 0x10) != 0)
            newObj.setNullCodNodoAsociado();
        else
            newObj.setCodNodoAsociado(this.getCodNodoAsociado());

        if ((__flagsNul & 0x20) != 0)
            newObj.setNullIdIninEstado();
        else
            newObj.setIdIninEstado(this.getIdIninEstado());

        if ((__flagsNul & 0x40) != 0)
            newObj.setNullIndRelatorio();
        else
            newObj.setIndRelatorio(this.getIndRelatorio());

        return newObj;

    }

    /** Marks this object as not altered */
    protected void resetModifiedFlags()
    {
        // Clears bits 0x01 to 0x40 one by one; together they leave only bit 0x80, which no setter
        // ever sets.
        __flagsMod &= 0xFE;
        __flagsMod &= 0xFD;
        __flagsMod &= 0xFB;
        __flagsMod &= 0xF7;
        __flagsMod &= 0xEF;
        __flagsMod &= 0xDF;
        __flagsMod &= 0xBF;

    }

    /** Marks this object as altered */
    protected void setModifiedFlags()
    {
        // Marks all seven fields modified without touching the null flags, so the next insert
        // writes every column with its current value or NULL.
        __flagsMod |= 0x01;
        __flagsMod |= 0x02;
        __flagsMod |= 0x04;
        __flagsMod |= 0x08;
        __flagsMod |= 0x10;
        __flagsMod |= 0x20;
        __flagsMod |= 0x40;

    }
    /**
     * insert this row into table CENOPE_ININ_CONFIG_ESTADOS
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // Writes only the columns whose modified bit is set, plus OPTIMIST_LOCK, so columns never
        // set keep the database default instead of receiving NULL.
        StringBuffer strColumns = new StringBuffer(126);
        StringBuffer strValues = new StringBuffer(21);
        // Separator for the next column: a space before the first one and a comma after it, so the
        // lists never start with a comma.
        char cFirstTime = ' ';

        // Bit 0x08 has no block here; OPTIMIST_LOCK is appended unconditionally after the loop of
        // optional columns.
        if ((__flagsMod & 0x01) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ININ_CONFIG_ESTADOS");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }


        if ((__flagsMod & 0x02) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }


        if ((__flagsMod & 0x04) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }


        if ((__flagsMod & 0x10) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }


        if ((__flagsMod & 0x20) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ININ_ESTADO");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }


        if ((__flagsMod & 0x40) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_RELATORIO");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        // Always present, so the column list is never empty even if nothing was set.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Example: with only the id and COD_USUARIO_ACT modified, the statement becomes INSERT
        // INTO CENOPE_ININ_CONFIG_ESTADOS(
        // "ID_ININ_CONFIG_ESTADOS","COD_USUARIO_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?).
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_ININ_CONFIG_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // Parameters are bound in the same order and under the same bit tests as the columns
        // above, so iIndex lines up with each placeholder.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if ((__flagsMod & 0x01) != 0)
            {

                if ((__flagsNul & 0x01) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idIninConfigEstados);
                iIndex++;
            }


            if ((__flagsMod & 0x02) != 0)
            {

                if ((__flagsNul & 0x02) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }


            if ((__flagsMod & 0x04) != 0)
            {

                // The null type is DATE but a present value is bound as a Timestamp built from its
                // milliseconds, keeping any time part.
                if ((__flagsNul & 0x04) != 0)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }


            if ((__flagsMod & 0x10) != 0)
            {

                if ((__flagsNul & 0x10) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codNodoAsociado);
                iIndex++;
            }


            if ((__flagsMod & 0x20) != 0)
            {

                if ((__flagsNul & 0x20) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idIninEstado);
                iIndex++;
            }


            if ((__flagsMod & 0x40) != 0)
            {

                // The boolean is stored as the number 1 or 0.
                if ((__flagsNul & 0x40) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else if (indRelatorio) ps.setInt(iIndex, 1);
                else ps.setInt(iIndex, 0);
                iIndex++;
            }

            // A new row always starts with lock 1; the in-memory lock is set to 1 before
            // executeUpdate, so it stays 1 even if the insert fails.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);


            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }

        // Reached only when executeUpdate did not throw; on failure the modified flags stay set so
        // the same insert can be retried.
        resetModifiedFlags();
        return true;

    }


    /**
     * insert this row into table CENOPE_ININ_CONFIG_ESTADOS with all fields
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        // Binds all seven columns in SQL_INSERT_ALL order whatever the modified flags say, so
        // unset fields are written as NULL instead of being left to defaults.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // Only the null flags decide between setNull and a value here.
            if ((__flagsNul & 0x01) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idIninConfigEstados);
            iIndex++;


            if ((__flagsNul & 0x02) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;


            if ((__flagsNul & 0x04) != 0)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;


            if ((__flagsNul & 0x10) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codNodoAsociado);
            iIndex++;


            if ((__flagsNul & 0x20) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idIninEstado);
            iIndex++;


            if ((__flagsNul & 0x40) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setInt(iIndex, (indRelatorio) ? 1 : 0);
            iIndex++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * update this row into table CENOPE_ININ_CONFIG_ESTADOS
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // Sets only the modified columns plus the next lock value, and matches the row on the id
        // and the lock this object holds.
        StringBuffer strSet  = new StringBuffer(140);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // New lock value, computed below from the current one and stored on this object only after
        // the update succeeds.
        long lNextOptimistLock = 1;

        if ((__flagsMod & 0x01) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_ININ_CONFIG_ESTADOS");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if ((__flagsMod & 0x02) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if ((__flagsMod & 0x04) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if ((__flagsMod & 0x10) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if ((__flagsMod & 0x20) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_ININ_ESTADO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if ((__flagsMod & 0x40) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_RELATORIO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK is appended after the last modified column; it is not counted in
        // hasColumnToUpdate.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // When no column is modified, no SQL runs, the lock and the flags are left alone, and the
        // method still returns true.
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(89 + strSet.length());
            strSentence.append("UPDATE CENOPE_ININ_CONFIG_ESTADOS SET ");
            strSentence.append(strSet);
            // The WHERE id is bound from the same field as the SET id, so if the id was changed
            // the statement looks for the new id, not the old one.
            strSentence.append(" WHERE ID_ININ_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if ((__flagsMod & 0x01) != 0)
                {

                    if ((__flagsNul & 0x01) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idIninConfigEstados);
                    iIndex++;
                }


                if ((__flagsMod & 0x02) != 0)
                {

                    if ((__flagsNul & 0x02) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }


                if ((__flagsMod & 0x04) != 0)
                {

                    if ((__flagsNul & 0x04) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }


                if ((__flagsMod & 0x10) != 0)
                {

                    if ((__flagsNul & 0x10) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codNodoAsociado);
                    iIndex++;
                }


                if ((__flagsMod & 0x20) != 0)
                {

                    if ((__flagsNul & 0x20) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idIninEstado);
                    iIndex++;
                }


                if ((__flagsMod & 0x40) != 0)
                {

                    if ((__flagsNul & 0x40) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else if (indRelatorio) psUpdate.setInt(iIndex, 1);
                    else psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }

                // The lock cycles from 1 to 99: a lock of 5 becomes 6, a lock of 99 wraps back to
                // 1.
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The id and the old lock fill the WHERE placeholders after every SET placeholder,
                // including the new lock.
                psUpdate.setLong(iIndex, idIninConfigEstados);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means no row has this id with this lock, for instance because another
                // writer updated it first; the exception leaves this object's lock and flags
                // unchanged.
                int rowsAffected = psUpdate.executeUpdate();
                if (rowsAffected == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_CONFIG_ESTADOS");
                }
            }
            finally
            {
                if (psUpdate != null) psUpdate.close();
            }

            // Only after a successful update does the object take the new lock, so its next update
            // or delete matches the stored row.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * delete this row from table CENOPE_ININ_CONFIG_ESTADOS
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Binds the id, then the lock, matching the order of SQL_DELETE.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIninConfigEstados);
            iIndex++;
            ps.setLong(iIndex, optimistLock);


            int rowsAffected = ps.executeUpdate();
            if (rowsAffected == 0)
            {
                // Zero rows deleted means the id is absent or the stored lock differs; the message
                // is the same one update uses.
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_CONFIG_ESTADOS");
            }
        }
        finally
        {
            if (ps != null) ps.close();
        }
        // Marks every field modified, so calling insert afterwards would write the whole object
        // back as a new row.
        setModifiedFlags();
        return true;
    }

    /**
     * Reads the row with the given id, or returns null if there is none
     */
    public static CenopeIninConfigEstados read(Connection _connection, long _idIninConfigEstados) throws SQLException
    {
        // Runs SQL_READ with the given id; the object is filled only if a row is found.
        CenopeIninConfigEstados refCenopeIninConfigEstados = new CenopeIninConfigEstados();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIninConfigEstados);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next())
        {
            refCenopeIninConfigEstados.loadResultSet(rs);
        }
        else
        {
            // No matching row yields null, not an empty object.
            refCenopeIninConfigEstados = null;
        }
        ps.close();

        return refCenopeIninConfigEstados;
    }

    /**
     * Loads this row from the current position of the result set
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // getLong returns 0 for SQL NULL, so each column is followed by wasNull to record the null
        // bit.
        idIninConfigEstados = _rs.getLong("ID_ININ_CONFIG_ESTADOS");
        __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x01) : (byte)(__flagsNul & 0xfe);

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x02) : (byte)(__flagsNul & 0xfd);

        // getDate is called a second time to copy the value, and wasNull below reflects that last
        // call.
        if (_rs.getDate("FEC_HOR_ACT") != null)
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x04) : (byte)(__flagsNul & 0xfb);

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x08) : (byte)(__flagsNul & 0xf7);

        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x10) : (byte)(__flagsNul & 0xef);

        idIninEstado = _rs.getLong("ID_ININ_ESTADO");
        __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x20) : (byte)(__flagsNul & 0xdf);

        // IND_RELATORIO is read with getBoolean, which turns the 1 or 0 stored by the write
        // methods into true or false.
        indRelatorio = _rs.getBoolean("IND_RELATORIO");
        __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x40) : (byte)(__flagsNul & 0xbf);

        // A freshly loaded object has no pending changes, so an update right after loading writes
        // nothing until a setter is called.
        resetModifiedFlags();
    }

    /**
     * Returns the rows matching the given where and sort clauses
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        // _where and _sort are added to the SQL text as given, without the keywords, so callers
        // pass bare SQL fragments such as column conditions.
        String query = "SELECT * FROM CENOPE_ININ_CONFIG_ESTADOS ";
        // A null, empty or blank clause is left out, so null for both returns every row in
        // database order.
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The whole result is loaded into memory, one new object per row; no match gives an empty
        // Vector, not null.
        Vector myCenopeIninConfigEstadoses = new Vector();
        while (ls_rs.next())
        {
            CenopeIninConfigEstados myCenopeIninConfigEstados = new CenopeIninConfigEstados();
            myCenopeIninConfigEstados.loadResultSet(ls_rs);
            myCenopeIninConfigEstadoses.addElement(myCenopeIninConfigEstados);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIninConfigEstadoses;
    }

    /**
     * Returns an iterator over the rows matching the given where and sort clauses
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        // Builds the same query as search but returns rows lazily through an SQLIterator.
        String query = "SELECT * FROM CENOPE_ININ_CONFIG_ESTADOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The statement and result set stay open after this returns; the caller must call close on
        // the iterator to release them.
        ISQLIterator itCenopeIninConfigEstadoses = new SQLIterator(ls_rs);
        return itCenopeIninConfigEstadoses;
    }

    /**
     * Returns the number of rows matching the given where clause
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        // COUNT always yields exactly one row, so the single next call below always lands on it.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_CONFIG_ESTADOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Returns the sum of _columnName over the rows matching the given where clause
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // _columnName is placed inside SUM as given, so it must be a real column of this table.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_CONFIG_ESTADOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no matching rows gives SQL NULL, which getDouble returns as 0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the SQL aggregate _function to _columnName over the rows matching the given where clause
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        // _function and _columnName are pasted in as text, so any aggregate the database accepts
        // can be used.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_CONFIG_ESTADOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Returns null if there is no row, or if the aggregate itself is NULL, as with MAX over no
        // matching rows.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results come back as Double and timestamps as java.sql.Date, keeping their
            // milliseconds; other types are returned as the driver gave them.
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                 obj_result = new Date(((Timestamp) obj_result).getTime());
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the max value stored by _columnName in the table CENOPE_ININ_CONFIG_ESTADOS satisfying the criteria _where
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName,"MAX");
    }

    /**
     * Returns the min value stored by _columnName in the table CENOPE_ININ_CONFIG_ESTADOS satisfying the criteria _where
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName,"MIN");
    }


    /**
     * Fills out the primary key of this entity with a new unique id.
     */
    public void newId(Connection _connection) throws SQLException
    {
        // Takes the next value of sequence CENOPE_SEQ_ININ_CONFIG_ESTADOS from the default
        // generator and stores it through the setter, which marks the id modified for the next
        // insert.
        setIdIninConfigEstados( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ININ_CONFIG_ESTADOS", getClass().getName(), _connection) );
    }

    /**
     * Fills out the primary key of this entity with a new unique id.
     */
    public void newId() throws SQLException
    {
        // Borrows a pooled connection only for the sequence call and returns it in finally, even
        // if newId throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    /**
     * Iterates over a live result set by reading one row ahead, so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean   ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            this.rs = _rs;
            // The constructor already moves to the first row; an empty result gives ne false at
            // once.
            ne = rs.next();
        }

        public boolean hasNext()
                throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row into a new object, then moves ahead so ne tells whether another
         * row follows.
         */
        public Object next() throws SQLException
        {
            if (hasNext()) {
                CenopeIninConfigEstados myCenopeIninConfigEstados = new CenopeIninConfigEstados();
                myCenopeIninConfigEstados.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIninConfigEstados;
            }
            // Past the last row next throws NoSuchElementException instead of returning null.
            throw new NoSuchElementException();
        }

        public void close() throws SQLException
        {
            // The statement is fetched before the result set is closed, then both are closed.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }
}
