/*
 * Maps one row of table CENOPE_SUIN_COMENTARIOS to a Java object and runs its JDBC insert, read,
 * update, delete, search and aggregate queries. Each of the eight columns has a field plus one bit
 * in each of two byte masks: __flagsNul records whether the column holds SQL NULL, and __flagsMod
 * records whether it was set since the last load or successful save. Setters write the field and
 * adjust both bits; insert and update build their column lists from __flagsMod, bind either the
 * value or NULL according to __flagsNul, and clear __flagsMod only after the statement succeeds.
 * OPTIMIST_LOCK is a counter from 1 to 99 that update and delete must match in their WHERE clause
 * and that update advances. The static search methods append caller-supplied WHERE and ORDER BY
 * text and fill new objects through loadResultSet.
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

public class CenopeSuinComentarios
{
    /**
     * The placeholder order here must match the binding order in insertAll: key first, the six
     * data columns next, OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SUIN_COMENTARIOS(ID_SUIN_COMENTARIOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_SUIN_INCIDENCIAS,FEC_HOR_COMENTARIO_TS,COD_USUARIO_COMENTARIO,DES_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

    /**
     * A row is deleted only when both the key and the lock counter held by this object still match
     * the stored row.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_SUIN_COMENTARIOS WHERE ID_SUIN_COMENTARIOS=? AND OPTIMIST_LOCK=?";

    /**
     * SELECT * works because loadResultSet looks columns up by name, not by position.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_SUIN_COMENTARIOS WHERE ID_SUIN_COMENTARIOS=?";

    /**
     * Primary key; read, update and delete all locate the row by this value, and newId fills it
     * from a database sequence.
     */
    private long idSuinComentarios;
    private String codUsuarioAct;
    private Date fecHorAct;
    /**
     * Version counter compared in the WHERE clause of update and delete; insert writes 1 and
     * update moves it forward.
     */
    private long optimistLock;
    private long idSuinIncidencias;
    private Timestamp fecHorComentarioTs;
    private String codUsuarioComentario;
    private String desComentario;

    // one bit per column: null state and modified state
    private byte __flagsNul = (byte)0xFF;
    /**
     * Bit map shared by both masks: 0x01 idSuinComentarios, 0x02 codUsuarioAct, 0x04 fecHorAct,
     * 0x08 optimistLock, 0x10 idSuinIncidencias, 0x20 fecHorComentarioTs, 0x40
     * codUsuarioComentario, 0x80 desComentario. A new object starts with every column null and
     * none modified.
     */
    private byte __flagsMod = (byte)0x00;

    public CenopeSuinComentarios()
    {
    }

    public long getIdSuinComentarios() {
        return idSuinComentarios;
    }

    /**
     * Marks bit 0x01 modified and clears its null bit, so the next insert or update binds this
     * value; every other setter follows the same pattern with its own bit.
     */
    public void setIdSuinComentarios(long _idSuinComentarios) {
        idSuinComentarios = _idSuinComentarios;
        __flagsMod |= 0x01;
        __flagsNul &= 0xFE;
    }
        
    /**
     * The stored zero only fills the primitive; the raised null bit makes insert and update bind
     * SQL NULL instead of 0.
     */
    public void setNullIdSuinComentarios() {
        idSuinComentarios = 0;
        __flagsMod |= (1 << 0);
        __flagsNul |= (1 << 0);
    }

    /**
     * Adds the column over the rows matched by _where through sumByCriteria; the same delegation
     * backs the other sum methods.
     */
    public static double sumIdSuinComentarios(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where,  "ID_SUIN_COMENTARIOS");
    }
    
    public boolean isNullIdSuinComentarios() {
        return (__flagsNul & 0x01) != 0;
    }
    
    public String getCodUsuarioAct() {
        // Both a null field and the literal text "null" come back as "", so callers who need to
        // tell NULL from empty must use isNullCodUsuarioAct, which reads the flag instead of the
        // text.
        if (codUsuarioAct == null)
            return "";
        else if (codUsuarioAct.equals("null"))
            return "";
        else
            return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 0x02;
        // The null bit follows the argument, so passing null here has the same effect as
        // setNullCodUsuarioAct.
        __flagsNul = (byte)(codUsuarioAct == null ? __flagsNul | 0x02 : __flagsNul & 0xFD);
    }
    
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        __flagsMod |= (1 << 1);
        __flagsNul |= (1 << 1);
    }

    public boolean isNullCodUsuarioAct() {
        return (__flagsNul & 0x02) != 0;
    }
    
    public Date getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct) {
        // The argument goes through SQLLanguageHelper.simpleDateWithoutTime first, and the null
        // bit is taken from that result rather than from the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 0x04;
        __flagsNul = (byte)(fecHorAct == null ? __flagsNul | 0x04 : __flagsNul & 0xFB);
    }
    
    /**
     * Stores the Date exactly as given, without the helper call; copy uses this form so the value
     * is not converted a second time.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        __flagsMod |= 0x04;
        __flagsNul = (byte)(fecHorAct == null ? __flagsNul | 0x04 : __flagsNul & 0xFB);
    }
    
    public void setNullFecHorAct() {
        fecHorAct = null;
        __flagsMod |= (1 << 2);
        __flagsNul |= (1 << 2);
    }
    
    public boolean isNullFecHorAct() {
        return (__flagsNul & 0x04) != 0;
    }
    
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * insert and update call this after writing the row; its modified bit is never read there,
     * because OPTIMIST_LOCK is always written whether or not the bit is set.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        __flagsMod |= 0x08;
        __flagsNul &= 0xF7;
    }
    
    public void setNullOptimistLock() {
        optimistLock = 0;
        __flagsMod |= (1 << 3);
        __flagsNul |= (1 << 3);
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where,  "OPTIMIST_LOCK");
    }
    
    public boolean isNullOptimistLock() {
        return (__flagsNul & 0x08) != 0;
    }
    
    public long getIdSuinIncidencias() {
        return idSuinIncidencias;
    }

    /**
     * Foreign value bound as NUMERIC; bit 0x10 follows the same set and clear rules as the key.
     */
    public void setIdSuinIncidencias(long _idSuinIncidencias) {
        idSuinIncidencias = _idSuinIncidencias;
        __flagsMod |= 0x10;
        __flagsNul &= 0xEF;
    }
        
    public void setNullIdSuinIncidencias() {
        idSuinIncidencias = 0;
        __flagsMod |= (1 << 4);
        __flagsNul |= (1 << 4);
    }

    public static double sumIdSuinIncidencias(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where,  "ID_SUIN_INCIDENCIAS");
    }
    
    public boolean isNullIdSuinIncidencias() {
        return (__flagsNul & 0x10) != 0;
    }
    
    public Timestamp getFecHorComentarioTs() {
        return fecHorComentarioTs;
    }

    /**
     * The Timestamp is stored as given, and a null argument raises bit 0x20 just as
     * setNullFecHorComentarioTs does.
     */
    public void setFecHorComentarioTs(Timestamp _fecHorComentarioTs) {
        fecHorComentarioTs = _fecHorComentarioTs;
        __flagsMod |= 0x20;
        __flagsNul = (byte)(fecHorComentarioTs == null ? __flagsNul | 0x20 : __flagsNul & 0xDF);
    }
    
    public void setNullFecHorComentarioTs() {
        fecHorComentarioTs = null;
        __flagsMod |= (1 << 5);
        __flagsNul |= (1 << 5);
    }
    
    public boolean isNullFecHorComentarioTs() {
        return (__flagsNul & 0x20) != 0;
    }
    
    public String getCodUsuarioComentario() {
        if (codUsuarioComentario == null)
            return "";
        else if (codUsuarioComentario.equals("null"))
            return "";
        else
            return codUsuarioComentario;
    }

    public void setCodUsuarioComentario(String _codUsuarioComentario) {
        codUsuarioComentario = _codUsuarioComentario;
        __flagsMod |= 0x40;
        __flagsNul = (byte)(codUsuarioComentario == null ? __flagsNul | 0x40 : __flagsNul & 0xBF);
    }
    
    public void setNullCodUsuarioComentario() {
        codUsuarioComentario = null;
        __flagsMod |= (1 << 6);
        __flagsNul |= (1 << 6);
    }

    public boolean isNullCodUsuarioComentario() {
        return (__flagsNul & 0x40) != 0;
    }
    
    /**
     * Same rule as the other String getters: null and the text "null" both come back as "".
     */
    public String getDesComentario() {
        if (desComentario == null)
            return "";
        else if (desComentario.equals("null"))
            return "";
        else
            return desComentario;
    }

    public void setDesComentario(String _desComentario) {
        desComentario = _desComentario;
        __flagsMod |= 0x80;
        __flagsNul = (byte)(desComentario == null ? __flagsNul | 0x80 : __flagsNul & 0x7F);
    }
    
    public void setNullDesComentario() {
        desComentario = null;
        __flagsMod |= (1 << 7);
        __flagsNul |= (1 << 7);
    }

    public boolean isNullDesComentario() {
        // Bit 0x80 is the sign bit of the byte, so the field is negative whenever it is set;
        // testing != 0 after widening to int still finds it, while a > 0 test would not.
        return (__flagsNul & 0x80) != 0;
    }
    
    /**
     * Returns an instance of a copy of this object
     * @return a copy of the object attributes
     */
    public CenopeSuinComentarios copy()
    {
        // Every branch below calls either a setter or a setNull method, so the copy ends with all
        // eight modified bits raised and an insert of it writes every column, the lock included.
        CenopeSuinComentarios newObj = new CenopeSuinComentarios();
        
        /**
         * By default, it copies the null status of the current value
         */
        if ((__flagsNul & 0x01) != 0) { 
            newObj.setNullIdSuinComentarios();
        }
        else {
            newObj.setIdSuinComentarios(this.getIdSuinComentarios());
        }
        if ((__flagsNul & 0x02) != 0) { 
            newObj.setNullCodUsuarioAct();
        }
        else {
            // Non-null Strings are copied through their getters, so a source field holding the
            // text "null" reaches the copy as "" with its null bit clear.
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if ((__flagsNul & 0x04) != 0) { 
            newObj.setNullFecHorAct();
        }
        else {
            // The extended setter is used so the date is copied unchanged instead of going through
            // simpleDateWithoutTime again.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if ((__flagsNul & 0x08) != 0) { 
            newObj.setNullOptimistLock();
        }
        else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if ((__flagsNul & 0x10) != 0) { 
            newObj.setNullIdSuinIncidencias();
        }
        else {
            newObj.setIdSuinIncidencias(this.getIdSuinIncidencias());
        }
        if ((__flagsNul & 0x20) != 0) { 
            newObj.setNullFecHorComentarioTs();
        }
        else {
            newObj.setFecHorComentarioTs(this.getFecHorComentarioTs());
        }
        if ((__flagsNul & 0x40) != 0) { 
            newObj.setNullCodUsuarioComentario();
        }
        else {
            newObj.setCodUsuarioComentario(this.getCodUsuarioComentario());
        }
        if ((__flagsNul & 0x80) != 0) { 
            newObj.setNullDesComentario();
        }
        else {
            newObj.setDesComentario(this.getDesComentario());
        }
        return newObj;
    }
    
    /**
     * Clears the eight modified bits one at a time, leaving __flagsMod at 0; called after a
     * successful insert or update and after loadResultSet.
     */
    protected void resetModifiedFlags() {
        __flagsMod &= 0xFE;
        __flagsMod &= 0xFD;
        __flagsMod &= 0xFB;
        __flagsMod &= 0xF7;
        __flagsMod &= 0xEF;
        __flagsMod &= 0xDF;
        __flagsMod &= 0xBF;
        __flagsMod &= 0x7F;
    }
    
    /**
     * Raises all eight modified bits, leaving __flagsMod at 0xFF; delete uses it so a later insert
     * of this object writes every column.
     */
    protected void setModifiedFlags() {
        __flagsMod |= 0x01;
        __flagsMod |= 0x02;
        __flagsMod |= 0x04;
        __flagsMod |= 0x08;
        __flagsMod |= 0x10;
        __flagsMod |= 0x20;
        __flagsMod |= 0x40;
        __flagsMod |= 0x80;
    }
    
    //========================================================
    // INSERT
    //========================================================

    /**
     * Inserts the record in the persistent data base with only the modified columns. 
     * @param _connection: Conexion activa
     * @return boolean   true once inserted
     * @throws SQLException
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // The column list and the placeholder list are built side by side so that the nth quoted
        // name always lines up with the nth question mark.
        StringBuffer strColumns = new StringBuffer(158);
        StringBuffer strValues = new StringBuffer(24);
        // Holds the separator for the next item: a space before the first item and a comma after
        // that. For example, with only 0x01 and 0x80 modified, the columns become '
        // "ID_SUIN_COMENTARIOS","DES_COMENTARIO","OPTIMIST_LOCK"' and the values become ' ?,?,?'.
        char cFirstTime = ' ';
        
        if ((__flagsMod & 0x01) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SUIN_COMENTARIOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x02) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x04) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Bit 0x08 is skipped on purpose in this chain; the lock column is appended
        // unconditionally after the loop of tests.
        if ((__flagsMod & 0x10) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SUIN_INCIDENCIAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x20) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_COMENTARIO_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x40) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x80) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Appending OPTIMIST_LOCK unconditionally means the statement always has at least one
        // column, even when nothing else was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 47 extra characters are the fixed text: 36 for "INSERT INTO
        // CENOPE_SUIN_COMENTARIOS(", 10 for ") VALUES (" and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(
            47 +
            strColumns.length() +
            strValues.length()
        );
        strSentence.append("INSERT INTO CENOPE_SUIN_COMENTARIOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;

        // Parameter indexes are assigned under the same bit tests and in the same order as the
        // column list above; changing one without the other misaligns every later value.
        int iIndex = 1;
        try {

            ps = _connection.prepareStatement(strSentence.toString());
        
            if ((__flagsMod & 0x01) != 0) {
                if ((__flagsNul & 0x01) != 0)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSuinComentarios);
                iIndex++;
            }
            if ((__flagsMod & 0x02) != 0) {
                if ((__flagsNul & 0x02) != 0)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            // The Date is bound as a Timestamp built from its milliseconds, so any time of day it
            // still carries is sent as well; a null is typed as DATE.
            if ((__flagsMod & 0x04) != 0) {
                if ((__flagsNul & 0x04) != 0)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if ((__flagsMod & 0x10) != 0) {
                if ((__flagsNul & 0x10) != 0)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSuinIncidencias);
                iIndex++;
            }
            if ((__flagsMod & 0x20) != 0) {
                if ((__flagsNul & 0x20) != 0)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, fecHorComentarioTs);
                iIndex++;
            }
            if ((__flagsMod & 0x40) != 0) {
                if ((__flagsNul & 0x40) != 0)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioComentario);
                iIndex++;
            }
            if ((__flagsMod & 0x80) != 0) {
                if ((__flagsNul & 0x80) != 0)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, desComentario);
                iIndex++;
            }
            // The lock column is always the last placeholder and a new row always starts at
            // version 1.
            ps.setLong(iIndex, 1); // 1st valid to create
            // The field is set to 1 before execution so the object matches the row it is about to
            // write; the modified bit this raises is cleared again by resetModifiedFlags.
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Flags cleanup on successful insert only
        resetModifiedFlags();
        // The modified flags were cleared only because executeUpdate returned without throwing; on
        // an SQLException they stay set, so a retry builds the same statement. The result is
        // always true, since failures are thrown.
        return true;
    }
    
    /**
     * Inserts a new record including null values. 
     * @param _connection: Conexion activa
     * @return boolean   true once inserted
     * @throws SQLException
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {

            // Unlike insert, every column is bound regardless of the modified bits; only the null
            // bits decide between a value and NULL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
        
            if ((__flagsNul & 0x01) != 0) 
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idSuinComentarios);
            iIndex++;
            if ((__flagsNul & 0x02) != 0) 
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;
            if ((__flagsNul & 0x04) != 0) 
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            iIndex++;
            // As in SQL_INSERT_ALL, the lock bit 0x08 is skipped here because the lock is written
            // as the fixed value 1 after the data columns.
            if ((__flagsNul & 0x10) != 0) 
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idSuinIncidencias);
            iIndex++;
            if ((__flagsNul & 0x20) != 0) 
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorComentarioTs.getTime()));
            iIndex++;
            if ((__flagsNul & 0x40) != 0) 
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioComentario);
            iIndex++;
            if ((__flagsNul & 0x80) != 0) 
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, desComentario);
            iIndex++;
            ps.setLong(iIndex, 1); // 1st valid to create
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Flags cleanup on successful insert only
        resetModifiedFlags();
        return true;
    }
    
    //========================================================
    // UPDATE
    //========================================================

    /**
     * Updates the modified columns of the record in the persistent data base based on the sequence primary key and the optimistic lock. 
     * @param _connection: Conexion activa
     * @return boolean   true once updated or when there is nothing to update
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // The SET list holds only the modified columns, followed by the new lock value.
        StringBuffer strSet = new StringBuffer(174);
        char cFirstTime = ' ';
        // Tracks whether any data column was modified; the lock column added at the end does not
        // count toward it.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if ((__flagsMod & 0x01) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SUIN_COMENTARIOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x02) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x04) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x10) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SUIN_INCIDENCIAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x20) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_COMENTARIO_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x40) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x80) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The lock is always in the SET list so that every successful update advances the version.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // With nothing modified, no statement runs and the method still returns true, leaving the
        // lock and flags unchanged.
        if (hasColumnToUpdate) {
            // The 83 extra characters are the fixed text: 35 for "UPDATE CENOPE_SUIN_COMENTARIOS
            // SET " and 48 for the WHERE clause.
            StringBuffer strSentence = new StringBuffer(
                83 +
                strSet.length()
            );
            strSentence.append("UPDATE CENOPE_SUIN_COMENTARIOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SUIN_COMENTARIOS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;

            int iIndex = 1;
            try {

                psUpdate = _connection.prepareStatement(strSentence.toString());
            
                // Binding repeats the bit tests and the order of the SET list, so the placeholders
                // line up one to one.
                if ((__flagsMod & 0x01) != 0) {
                    if ((__flagsNul & 0x01) != 0)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSuinComentarios);
                    iIndex++;
                }
                if ((__flagsMod & 0x02) != 0) {
                    if ((__flagsNul & 0x02) != 0)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                if ((__flagsMod & 0x04) != 0) {
                    if ((__flagsNul & 0x04) != 0)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if ((__flagsMod & 0x10) != 0) {
                    if ((__flagsNul & 0x10) != 0)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSuinIncidencias);
                    iIndex++;
                }
                if ((__flagsMod & 0x20) != 0) {
                    if ((__flagsNul & 0x20) != 0)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, fecHorComentarioTs);
                    iIndex++;
                }
                if ((__flagsMod & 0x40) != 0) {
                    if ((__flagsNul & 0x40) != 0)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioComentario);
                    iIndex++;
                }
                if ((__flagsMod & 0x80) != 0) {
                    if ((__flagsNul & 0x80) != 0)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desComentario);
                    iIndex++;
                }
                // The counter wraps inside 1 to 99: a lock of 5 is written as 6, and a lock of 99
                // is written as 1.
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE clause binds the current key field and the lock value this object held
                // before the increment, so the row only matches if nobody else has advanced its
                // version since it was loaded or last saved.
                psUpdate.setLong(iIndex, idSuinComentarios);
                iIndex++; // sequence
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means the key is missing or the stored OPTIMIST_LOCK differs; in that
                // case the exception leaves this object's lock and modified flags as they were.
                if (psUpdate.executeUpdate()==0  )
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_COMENTARIOS");
                }
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            // Only after a successful update does the object take the new version, so its next
            // update or delete matches the row.
            setOptimistLock(lNextOptimistLock); // here optimistLock takes the last valid value
            // Flags cleanup on successful update only
            resetModifiedFlags();
        }
        // Reached both when the row was updated and when there was nothing to update.
        return true;
    }
    
    //========================================================
    // DELETE
    //========================================================

    /**
     * Deletes the record in the persistent data base based on the sequence primary key. 
     * @param _connection: Conexion activa.
     * @return boolean  
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {

            // Binds the key first and the lock second, in the order required by SQL_DELETE.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idSuinComentarios);
            iIndex++; // sequence
            ps.setLong(iIndex, optimistLock);
            // Zero rows means the row is already gone or its lock has moved on since this object
            // saw it; the object is left unchanged.
            if (ps.executeUpdate()==0  )
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_COMENTARIOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Flags setup on successful delete only
        setModifiedFlags();
        // Returns true only after one or more rows matched the key and lock; all modified bits are
        // then raised, so calling insert on the same object recreates the row with every column.
        return true;
    }
    
    //========================================================
    // READ
    //========================================================

    /**
     * Searches the record based on the sequence primary key. 
     * @param _connection: Conexion activa.
     * @return CenopeSuinComentarios  the record found, or null
     * @throws SQLException
     */
    public static CenopeSuinComentarios read(Connection _connection, long _idSuinComentarios) throws SQLException
    {
        // Builds the result object before the query runs; it is replaced by null when no row
        // matches.
        CenopeSuinComentarios refCenopeSuinComentarios = new CenopeSuinComentarios();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSuinComentarios);
        iIndex++; // sequence
        ResultSet rs = ps.executeQuery();
        // Only the first matching row is loaded into the object.
        if  (rs.next()) {
            refCenopeSuinComentarios.loadResultSet(rs);
        }
        else {
            refCenopeSuinComentarios = null;
        }
        ps.close();
        // Returns null rather than throwing when no row has this key.
        return refCenopeSuinComentarios;
    }
    
    //========================================================
    // FILL
    //========================================================

    /**
     * Fills the object attributes based on the record values already returned from the data base.
     * @param _rs: ResultSet.
     * @throws SQLException
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Each getter is followed by wasNull to set the matching null bit, because getLong returns
        // 0 for SQL NULL and 0 alone cannot be told apart from a real zero.
        idSuinComentarios = _rs.getLong("ID_SUIN_COMENTARIOS");
        __flagsNul = (_rs.wasNull() ? (byte)(__flagsNul | (1 << 0)) : (byte)(__flagsNul & 0xFE));
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (_rs.wasNull() ? (byte)(__flagsNul | (1 << 1)) : (byte)(__flagsNul & 0xFD));
        // getDate is called twice when the value is present; the wasNull test below then refers to
        // the last of those calls, which matches the null check here.
        if  (_rs.getDate("FEC_HOR_ACT") != null) {
            // The value is copied into a new java.sql.Date built from the same milliseconds.
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else {
            fecHorAct = null;
        }
        __flagsNul = (_rs.wasNull() ? (byte)(__flagsNul | (1 << 2)) : (byte)(__flagsNul & 0xFB));
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (_rs.wasNull() ? (byte)(__flagsNul | (1 << 3)) : (byte)(__flagsNul & 0xF7));
        idSuinIncidencias = _rs.getLong("ID_SUIN_INCIDENCIAS");
        __flagsNul = (_rs.wasNull() ? (byte)(__flagsNul | (1 << 4)) : (byte)(__flagsNul & 0xEF));
        // The Timestamp from the driver is stored as returned, and wasNull below decides bit 0x20.
        if  (_rs.getTimestamp("FEC_HOR_COMENTARIO_TS") != null) {
            fecHorComentarioTs = _rs.getTimestamp("FEC_HOR_COMENTARIO_TS");
        }
        else {
            fecHorComentarioTs = null;
        }
        __flagsNul = (_rs.wasNull() ? (byte)(__flagsNul | (1 << 5)) : (byte)(__flagsNul & 0xDF));
        codUsuarioComentario = _rs.getString("COD_USUARIO_COMENTARIO");
        __flagsNul = (_rs.wasNull() ? (byte)(__flagsNul | (1 << 6)) : (byte)(__flagsNul & 0xBF));
        desComentario = _rs.getString("DES_COMENTARIO");
        // After the last column, resetModifiedFlags runs so a freshly loaded object writes nothing
        // on update until a setter is called.
        __flagsNul = (_rs.wasNull() ? (byte)(__flagsNul | (1 << 7)) : (byte)(__flagsNul & 0x7F));
        // Flags cleanup on filling
        resetModifiedFlags();
    }
    
    //========================================================
    // FREE SEARCH
    //========================================================

    /**
     * It carries out a query based on a free sentence of the WHERE part and returns a vector of objects found. 
     * @param _connection: database connection
     * @param _where: query sentence that follows the WHERE word
     * @param _sort: sentence that follows the ORDER BY words
     * @return Vector vector of objects data type CenopeSuinComentarios
     * @throws SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // The WHERE clause is left out when _where is null or only blanks, and ORDER BY is left
        // out the same way for _sort; otherwise both texts are appended exactly as passed.
        String query = "SELECT * FROM CENOPE_SUIN_COMENTARIOS ";
        if (_where != null && _where.trim().length() > 0) 
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) 
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The Vector holds one new object per row, in the row order the query returns, and is
        // empty when nothing matches.
        Vector myCenopeSuinComentarioses = new Vector();
        while (ls_rs.next()) {
            CenopeSuinComentarios myCenopeSuinComentarios = new CenopeSuinComentarios();
            // load data in fields
            myCenopeSuinComentarios.loadResultSet(ls_rs);
            myCenopeSuinComentarioses.addElement(myCenopeSuinComentarios);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeSuinComentarioses;
    }
    
    //========================================================
    // FREE SEARCH ITERATOR
    //========================================================

    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * The open result set; the iterator reads it one row ahead.
         */
        ResultSet rs;
        /**
         * True while a row has been fetched but not yet handed out by next.
         */
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // The constructor fetches the first row at once, so hasNext can answer without
            // touching the result set.
            ne = rs.next();
        }
        
        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }
        
        /**
         * Loads the current row into a new object, then advances the result set and records
         * whether another row exists; once the rows run out it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeSuinComentarios myCenopeSuinComentarios = new CenopeSuinComentarios();
                // load data in fields
                myCenopeSuinComentarios.loadResultSet(rs);
                ne = rs.next();
                return myCenopeSuinComentarios;
            }
            else
                throw new NoSuchElementException();
        }
        
        @Override
        public void close() throws SQLException {
            // Closes the statement that produced the result set as well as the result set itself;
            // searchIterator leaves both open, so callers must call close when they are done.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
        
    }
    
    /**
     * It performs a query based on a free sentence of the WHERE part and returns an iterator through which it can scroll the found results. 
     * @param _connection: database connection
     * @param _where: query sentence that follows the WHERE word
     * @param _sort
     * @return ISQLIterator iterator that allows to scroll the found elements
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_SUIN_COMENTARIOS ";
        if (_where != null && _where.trim().length() > 0) 
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) 
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The statement and result set stay open inside the iterator until its close method runs.
        ISQLIterator itCenopeSuinComentarioses = new SQLIterator(ls_rs);
        return itCenopeSuinComentarioses;
    }
    
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // COUNT(*) always returns exactly one row, so the single next() call below always lands on
        // the result.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_COMENTARIOS ";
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
     * Runs the SUM for the given column over the matched rows; with no matching rows SUM yields
     * NULL, which getDouble reports as 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SUIN_COMENTARIOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // The function name and column name are both placed into the SQL text; maxByCriteria and
        // minByCriteria pass MAX and MIN.
        String query = "SELECT " +_function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SUIN_COMENTARIOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Stays null when no row comes back or the aggregate is NULL.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double and Timestamp results become java.sql.Date with the
            // same milliseconds; any other type is returned as the driver gives it.
            if (obj_result instanceof BigDecimal) {
                obj_result = Double.valueOf(((BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_SUIN_COMENTARIOS from the default generator and
     * stores it through setIdSuinComentarios, which marks the key modified; call it before insert
     * so the key column is part of the INSERT.
     */
    public void newId(Connection _connection) throws SQLException
    {
        setIdSuinComentarios(
            SequenceGeneratorManager.getInstance().
                getDefaultGenerator().
                getSequence("CENOPE_SEQ_SUIN_COMENTARIOS",
                    this.getClass().getName(), 
                    _connection));
    }
    public void newId() throws SQLException
    {
        // Borrows a connection from the shared Pool just for the sequence call, and the finally
        // block returns it even when the call fails.
        Pool refPool = Pool.getInstance();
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
}
