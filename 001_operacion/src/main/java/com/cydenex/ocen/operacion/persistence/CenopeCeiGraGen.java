/*
 * Maps one row of table CENOPE_CEI_GRA_GEN to an object and moves it to and from the database
 * through JDBC. Each column has three fields: a value, a Null flag and a Modified flag. Setters
 * raise the Modified flag. insert and update then build SQL that names only the modified columns,
 * bind them in that same order, and clear the flags once the statement succeeds. OPTIMIST_LOCK
 * serves as a version counter: insert writes 1, update writes the next value and requires the old
 * one in its WHERE clause, and delete requires it too. The static helpers (search, searchIterator,
 * count, sum, max, min) paste the caller's WHERE and ORDER BY text straight into the query.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified. From there it is filled either by setters,
 * which prepares an insert, or by loadResultSet, which leaves nothing pending for update.
 */
public class CenopeCeiGraGen {

    /**
     * Lists all ten columns in the exact order insertAll binds its parameters. Adding or
     * reordering a column means changing both this string and insertAll.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_GRA_GEN(ID_GRA_GEN,ID_SER_GEN,NOM_GRA_GEN,DES_GRA_GEN,COD_TIP_GRU,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matching on OPTIMIST_LOCK as well as the id means a row whose lock has moved on since it was
     * loaded is not deleted. delete then sees zero rows and throws.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_GRA_GEN WHERE ID_GRA_GEN=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read with a single bound id, so at most one row is expected.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_GRA_GEN WHERE ID_GRA_GEN=?";

    /**
     * Each column keeps this value, Null and Modified triple. A primitive long cannot hold SQL
     * NULL, so the Null flag carries it and the value is left at 0.
     */
    private long idGraGen;
    /**
     * Starts true, so a fresh object reports every column as null until a setter or loadResultSet
     * runs.
     */
    private boolean idGraGenNull = true;
    /**
     * Decides whether insert and update include this column. It starts false, so an untouched
     * column is left out of the SQL entirely.
     */
    private boolean idGraGenModified = false;
    private long idSerGen;
    private boolean idSerGenNull = true;
    private boolean idSerGenModified = false;
    private String nomGraGen;
    private boolean nomGraGenNull = true;
    private boolean nomGraGenModified = false;
    private String desGraGen;
    private boolean desGraGenNull = true;
    private boolean desGraGenModified = false;
    private String codTipGru;
    private boolean codTipGruNull = true;
    private boolean codTipGruModified = false;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    /**
     * Version of the row as last read or written. update compares against it and then advances it,
     * and delete compares against it.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getIdGraGen() {
        return this.idGraGen;
    }
    /**
     * Marks the value as set and non-null. Any value, including 0, counts as a real value here.
     */
    public void setIdGraGen(long _idGraGen) {
        this.idGraGen = _idGraGen;
        this.idGraGenModified = true;
        this.idGraGenNull = false;
    }
    /**
     * Stores 0 and raises both flags, so the next insert or update writes SQL NULL. getIdGraGen
     * then returns 0, which looks like a real id unless isNullIdGraGen is checked.
     */
    public void setNullIdGraGen() {
        this.idGraGen = 0L;
        this.idGraGenModified = true;
        this.idGraGenNull = true;
    }
    /**
     * The column name is fixed, but _where is raw SQL text that the caller must write correctly.
     */
    public static double sumIdGraGen(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_GRA_GEN");
    }
    public boolean isNullIdGraGen() {
        return this.idGraGenNull;
    }

    public long getIdSerGen() {
        return this.idSerGen;
    }
    public void setIdSerGen(long _idSerGen) {
        this.idSerGen = _idSerGen;
        this.idSerGenModified = true;
        this.idSerGenNull = false;
    }
    public void setNullIdSerGen() {
        this.idSerGen = 0L;
        this.idSerGenModified = true;
        this.idSerGenNull = true;
    }
    public static double sumIdSerGen(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SER_GEN");
    }
    public boolean isNullIdSerGen() {
        return this.idSerGenNull;
    }

    /**
     * Returns "" both when the field is null and when it holds the literal text "null". The getter
     * therefore cannot tell these apart from an empty string; use isNullNomGraGen to detect a real
     * null.
     */
    public String getNomGraGen() {
        if(this.nomGraGen == null)
            return ""; 
        if(this.nomGraGen.equals("null"))
            return ""; 
        else
            return this.nomGraGen;
    }
    public void setNomGraGen(String _nomGraGen) {
        this.nomGraGen = _nomGraGen;
        this.nomGraGenModified = true;
        // The Null flag follows the argument, so setNomGraGen(null) has the same effect as
        // setNullNomGraGen.
        this.nomGraGenNull = (this.nomGraGen == null);
    }
    public void setNullNomGraGen() {
        this.nomGraGen = null;
        this.nomGraGenModified = true;
        this.nomGraGenNull = true;
    }
    public boolean isNullNomGraGen() {
        return this.nomGraGenNull;
    }

    public String getDesGraGen() {
        if(this.desGraGen == null)
            return ""; 
        if(this.desGraGen.equals("null"))
            return ""; 
        else
            return this.desGraGen;
    }
    public void setDesGraGen(String _desGraGen) {
        this.desGraGen = _desGraGen;
        this.desGraGenModified = true;
        this.desGraGenNull = (this.desGraGen == null);
    }
    public void setNullDesGraGen() {
        this.desGraGen = null;
        this.desGraGenModified = true;
        this.desGraGenNull = true;
    }
    public boolean isNullDesGraGen() {
        return this.desGraGenNull;
    }

    public String getCodTipGru() {
        if(this.codTipGru == null)
            return ""; 
        if(this.codTipGru.equals("null"))
            return ""; 
        else
            return this.codTipGru;
    }
    public void setCodTipGru(String _codTipGru) {
        this.codTipGru = _codTipGru;
        this.codTipGruModified = true;
        this.codTipGruNull = (this.codTipGru == null);
    }
    public void setNullCodTipGru() {
        this.codTipGru = null;
        this.codTipGruModified = true;
        this.codTipGruNull = true;
    }
    public boolean isNullCodTipGru() {
        return this.codTipGruNull;
    }

    public Date getFecHorCreacion() {
        return this.fecHorCreacion;
    }
    /**
     * Stores the date exactly as given, with no time trimming, unlike setFecHorAct. Its body is
     * identical to setFecHorCreacionExtended.
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }
    /**
     * Sets the creation date keeping its time portion.
     * @param _fecHorCreacion Date to assign 
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }
    public void setNullFecHorCreacion() {
        this.fecHorCreacion = null;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = true;
    }
    public boolean isNullFecHorCreacion() {
        return this.fecHorCreacionNull;
    }

    public Date getFecHorAct() {
        return this.fecHorAct;
    }
    public void setFecHorAct(Date _fecHorAct) {
        // Stores whatever simpleDateWithoutTime returns. The Null flag is computed from that
        // stored result, not from the argument.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }
    /**
     * Use setFecHorActExtended to keep the time portion; setFecHorAct drops it.
     * @param _fecHorAct Date to assign 
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // Stores the argument unchanged. copy uses this method, so a copied update time keeps its
        // time portion.
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }
    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }

    public String getCodUsuarioAct() {
        if(this.codUsuarioAct == null)
            return ""; 
        if(this.codUsuarioAct.equals("null"))
            return ""; 
        else
            return this.codUsuarioAct;
    }
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }
    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }

    public String getProgramaAct() {
        if(this.programaAct == null)
            return ""; 
        if(this.programaAct.equals("null"))
            return ""; 
        else
            return this.programaAct;
    }
    public void setProgramaAct(String _programaAct) {
        this.programaAct = _programaAct;
        this.programaActModified = true;
        this.programaActNull = (this.programaAct == null);
    }
    public void setNullProgramaAct() {
        this.programaAct = null;
        this.programaActModified = true;
        this.programaActNull = true;
    }
    public boolean isNullProgramaAct() {
        return this.programaActNull;
    }

    public long getOptimistLock() {
        return this.optimistLock;
    }
    /**
     * insert, insertAll and update set this themselves after writing. A value set by hand matters
     * only as the lock that the next update or delete compares against.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    /**
     * Copies each column through its setter or setNull method, so every Modified flag on the copy
     * is true. Inserting or updating the copy therefore writes all columns. String columns go
     * through the getters, so a stored "null" text becomes "" in the copy.
     */
    public CenopeCeiGraGen copy() {
        CenopeCeiGraGen newObj = new CenopeCeiGraGen();
        if(this.idGraGenNull)
            newObj.setNullIdGraGen();
        else
            newObj.setIdGraGen(this.getIdGraGen());
        if(this.idSerGenNull)
            newObj.setNullIdSerGen();
        else
            newObj.setIdSerGen(this.getIdSerGen());
        if(this.nomGraGenNull)
            newObj.setNullNomGraGen();
        else
            newObj.setNomGraGen(this.getNomGraGen());
        if(this.desGraGenNull)
            newObj.setNullDesGraGen();
        else
            newObj.setDesGraGen(this.getDesGraGen());
        if(this.codTipGruNull)
            newObj.setNullCodTipGru();
        else
            newObj.setCodTipGru(this.getCodTipGru());
        if(this.fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion(this.getFecHorCreacion());
        if(this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());
        if(this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        if(this.programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(this.getProgramaAct());
        if(this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet. This
     * makes the object count as matching its row, so a repeated update writes nothing.
     */
    protected void resetModifiedFlags() {
        this.idGraGenModified = false;
        this.idSerGenModified = false;
        this.nomGraGenModified = false;
        this.desGraGenModified = false;
        this.codTipGruModified = false;
        this.fecHorCreacionModified = false;
        this.fecHorActModified = false;
        this.codUsuarioActModified = false;
        this.programaActModified = false;
        this.optimistLockModified = false;
    }

    /**
     * Used after delete, so inserting the same object again writes every column, not just the ones
     * changed since the last load.
     */
    protected void setModifiedFlags() {
        this.idGraGenModified = true;
        this.idSerGenModified = true;
        this.nomGraGenModified = true;
        this.desGraGenModified = true;
        this.codTipGruModified = true;
        this.fecHorCreacionModified = true;
        this.fecHorActModified = true;
        this.codUsuarioActModified = true;
        this.programaActModified = true;
        this.optimistLockModified = true;
    }

    /**
     * Builds an INSERT naming only the modified columns, plus FEC_HOR_CREACION and OPTIMIST_LOCK,
     * which are always included. It then binds values in the same column order.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(150);
        StringBuffer strValues = new StringBuffer(30);
        // Holds ' ' before the first column and ',' afterwards. With only the id modified, the
        // lists come out as ' "ID_GRA_GEN","FEC_HOR_CREACION","OPTIMIST_LOCK"' and ' ?,?,?'.
        char cFirstTime = ' ';
        // An unset creation date defaults to the current time, time portion kept. Because
        // setFecHorCreacion marks it modified, that column is always part of the insert. An
        // explicit setNullFecHorCreacion also counts as modified, so NULL is written in that case.
        if (!this.fecHorCreacionModified)
            this.setFecHorCreacion(new Date(System.currentTimeMillis()));
        if (this.idGraGenModified) {
            // Column names are wrapped in double quotes, making them quoted identifiers in the
            // SQL.
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "ID_GRA_GEN" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if (this.idSerGenModified) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "ID_SER_GEN" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if (this.nomGraGenModified) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "NOM_GRA_GEN" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if (this.desGraGenModified) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "DES_GRA_GEN" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if (this.codTipGruModified) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "COD_TIP_GRU" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if (this.fecHorCreacionModified) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "FEC_HOR_CREACION" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if (this.fecHorActModified) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "FEC_HOR_ACT" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "COD_USUARIO_ACT" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if (this.programaActModified) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "PROGRAMA_ACT" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended whatever its Modified flag says. The value bound for it is
        // always 1.
        strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "OPTIMIST_LOCK" ); strColumns.append( '"' );
        strValues.append( cFirstTime ); strValues.append( '?' );
        cFirstTime = ',';
        // The 42 covers the fixed text: "INSERT INTO CENOPE_CEI_GRA_GEN(" is 31 characters, ")
        // VALUES (" is 10, and ")" is 1. It only sizes the buffer.
        StringBuffer strSentence = new StringBuffer(42+strColumns.length()+strValues.length());
        strSentence.append( "INSERT INTO CENOPE_CEI_GRA_GEN(" ); strSentence.append( strColumns ); strSentence.append( ") VALUES (" ); strSentence.append( strValues ); strSentence.append( ")" );
        PreparedStatement ps = null;
        // Parameter positions start at 1. Each block below must run in the same order and under
        // the same condition as the column list above, or values land in the wrong columns.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idGraGenModified) {
                if (this.idGraGenNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idGraGen);
                iIndex++;
            }
            if (this.idSerGenModified) {
                if (this.idSerGenNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idSerGen);
                iIndex++;
            }
            if (this.nomGraGenModified) {
                if (this.nomGraGenNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.nomGraGen);
                iIndex++;
            }
            if (this.desGraGenModified) {
                if (this.desGraGenNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.desGraGen);
                iIndex++;
            }
            if (this.codTipGruModified) {
                if (this.codTipGruNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.codTipGru);
                iIndex++;
            }
            if (this.fecHorCreacionModified) {
                // Dates are bound as Timestamps built from their milliseconds, so any time portion
                // is written. NULL is typed as DATE.
                if (this.fecHorCreacionNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                iIndex++;
            }
            if (this.fecHorActModified) {
                if (this.fecHorActNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                iIndex++;
            }
            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.codUsuarioAct);
                iIndex++;
            }
            if (this.programaActModified) {
                if (this.programaActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.programaAct);
                iIndex++;
            }
            // The last placeholder is always OPTIMIST_LOCK. The in-memory lock is set to 1 before
            // executing, and its Modified flag is cleared only by the reset after a successful
            // execute.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        // Reached only when executeUpdate returned. On an SQLException the Modified flags stay as
        // they were.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes all ten columns from the current values, ignoring the Modified flags. Unlike insert,
     * it does not default the creation date, so an unset FEC_HOR_CREACION is written as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idGraGenNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idGraGen);
            iIndex++;
            if (this.idSerGenNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idSerGen);
            iIndex++;
            if (this.nomGraGenNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.nomGraGen);
            iIndex++;
            if (this.desGraGenNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.desGraGen);
            iIndex++;
            if (this.codTipGruNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.codTipGru);
            iIndex++;
            if (this.fecHorCreacionNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
            iIndex++;
            if (this.fecHorActNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            iIndex++;
            if (this.codUsuarioActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.codUsuarioAct);
            iIndex++;
            if (this.programaActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.programaAct);
            iIndex++;
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Builds an UPDATE whose SET list holds the modified columns plus OPTIMIST_LOCK, guarded by
     * the id and the old lock. If no data column is modified, nothing runs and it returns true
     * with the lock and flags untouched. The lock's own Modified flag never adds a column.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(170);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Receives the new lock value below. The in-memory lock is replaced with it only after the
        // row was actually updated.
        long lNextOptimistLock = 1;
        if(this.idGraGenModified) {
            strSet.append(cFirstTime); strSet.append("ID_GRA_GEN"); strSet.append("=?"); 
            cFirstTime=','; hasColumnToUpdate=true;
        }
        if(this.idSerGenModified) {
            strSet.append(cFirstTime); strSet.append("ID_SER_GEN"); strSet.append("=?"); 
            cFirstTime=','; hasColumnToUpdate=true;
        }
        if(this.nomGraGenModified) {
            strSet.append(cFirstTime); strSet.append("NOM_GRA_GEN"); strSet.append("=?"); 
            cFirstTime=','; hasColumnToUpdate=true;
        }
        if(this.desGraGenModified) {
            strSet.append(cFirstTime); strSet.append("DES_GRA_GEN"); strSet.append("=?"); 
            cFirstTime=','; hasColumnToUpdate=true;
        }
        if(this.codTipGruModified) {
            strSet.append(cFirstTime); strSet.append("COD_TIP_GRU"); strSet.append("=?"); 
            cFirstTime=','; hasColumnToUpdate=true;
        }
        if(this.fecHorCreacionModified) {
            strSet.append(cFirstTime); strSet.append("FEC_HOR_CREACION"); strSet.append("=?"); 
            cFirstTime=','; hasColumnToUpdate=true;
        }
        if(this.fecHorActModified) {
            strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?"); 
            cFirstTime=','; hasColumnToUpdate=true;
        }
        if(this.codUsuarioActModified) {
            strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?"); 
            cFirstTime=','; hasColumnToUpdate=true;
        }
        if(this.programaActModified) {
            strSet.append(cFirstTime); strSet.append("PROGRAMA_ACT"); strSet.append("=?"); 
            cFirstTime=','; hasColumnToUpdate=true;
        }
        // OPTIMIST_LOCK is always the last SET item, so its placeholder comes right after the data
        // columns and before the two WHERE placeholders.
        strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
        if(hasColumnToUpdate) {
            // The 69 is the fixed text length: "UPDATE CENOPE_CEI_GRA_GEN SET " is 30 characters
            // and " WHERE ID_GRA_GEN=? AND OPTIMIST_LOCK=?" is 39.
            StringBuffer strSentence = new StringBuffer(69+strSet.length());
            strSentence.append("UPDATE CENOPE_CEI_GRA_GEN SET "); 
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_GRA_GEN=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if(this.idGraGenModified) {
                    if (this.idGraGenNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idGraGen);
                    iIndex++;
                }
                if(this.idSerGenModified) {
                    if (this.idSerGenNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idSerGen);
                    iIndex++;
                }
                if(this.nomGraGenModified) {
                    if (this.nomGraGenNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.nomGraGen);
                    iIndex++;
                }
                if(this.desGraGenModified) {
                    if (this.desGraGenNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.desGraGen);
                    iIndex++;
                }
                if(this.codTipGruModified) {
                    if (this.codTipGruNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.codTipGru);
                    iIndex++;
                }
                if(this.fecHorCreacionModified) {
                    if (this.fecHorCreacionNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                    iIndex++;
                }
                if(this.fecHorActModified) {
                    if (this.fecHorActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    iIndex++;
                }
                if(this.codUsuarioActModified) {
                    if (this.codUsuarioActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    iIndex++;
                }
                if(this.programaActModified) {
                    if (this.programaActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.programaAct);
                    iIndex++;
                }
                // The lock counts up and wraps. For example, 5 becomes 6, 98 becomes 99, and 99 or
                // any larger value becomes 1.
                if (this.optimistLock < 99L)
                    lNextOptimistLock = (this.optimistLock + 1L);
                else
                    lNextOptimistLock = 1L;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE id is the object's current idGraGen, including a value set since the
                // row was loaded. The lock compared is the one held before this update.
                psUpdate.setLong(iIndex, this.idGraGen);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means no row has this id with this lock, for example because another
                // writer has already advanced the lock. An exception is thrown and the object's
                // lock and flags are left unchanged.
                if(psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_GEN");
            } finally {
                if(psUpdate != null)
                    psUpdate.close();
            }
            // Only now does the object take the new lock, so a second update compares against the
            // value just written.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        } 
        return true;
    }

    /**
     * Deletes the row matching both the id and the current lock. Zero affected rows throws
     * GcgcCorruptedRegisterException. On success, every column is marked modified so the object
     * can be inserted again in full.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idGraGen);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_GEN");
        } finally {
            if (ps != null)
                ps.close();
        }
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object when a row with this id exists, and null otherwise. Closing the
     * statement also closes its result set under JDBC rules.
     */
    public static CenopeCeiGraGen read(Connection _connection, long _idGraGen) throws SQLException {
        CenopeCeiGraGen refCenopeCeiGraGen = new CenopeCeiGraGen();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idGraGen);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next())
            refCenopeCeiGraGen.loadResultSet(rs);
        else
            refCenopeCeiGraGen = null;
        ps.close();
        return refCenopeCeiGraGen;
    }

    /**
     * Reads each column by name and sets its Null flag from wasNull, which reports only the most
     * recent get. Each flag must therefore be read immediately after its own get. The Modified
     * flags are cleared at the end, so a freshly loaded object updates nothing until a setter
     * runs.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idGraGen = _rs.getLong("ID_GRA_GEN");
        this.idGraGenNull = _rs.wasNull();
        this.idSerGen = _rs.getLong("ID_SER_GEN");
        this.idSerGenNull = _rs.wasNull();
        this.nomGraGen = _rs.getString("NOM_GRA_GEN");
        this.nomGraGenNull = _rs.wasNull();
        this.desGraGen = _rs.getString("DES_GRA_GEN");
        this.desGraGenNull = _rs.wasNull();
        this.codTipGru = _rs.getString("COD_TIP_GRU");
        this.codTipGruNull = _rs.wasNull();
        // For a non-null date, getDate is called twice, and wasNull then refers to the second
        // call. For a null date, only the first call runs and wasNull is true. Dates are read
        // through getDate, while insert and update write Timestamps.
        if (_rs.getDate("FEC_HOR_CREACION") != null )
            this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            this.fecHorCreacion = null;
        this.fecHorCreacionNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null )
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        this.fecHorActNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        this.programaActNull = _rs.wasNull();
        // The lock read here is what update and delete later compare against. A row changed by
        // others after this point makes those calls throw.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.resetModifiedFlags();
    }

    /**
     * Blank or null _where and _sort are left out; otherwise they are inserted as raw SQL. For
     * example, _where "ID_SER_GEN=5" with _sort "NOM_GRA_GEN" gives "SELECT * FROM
     * CENOPE_CEI_GRA_GEN WHERE ID_SER_GEN=5  ORDER BY NOM_GRA_GEN ". Returns an empty Vector when
     * no rows match.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_CEI_GRA_GEN ";
        if (_where != null && _where.trim().length()>0)
            query += "WHERE "+_where+" ";
        if (_sort != null && _sort.trim().length()>0)
            query += " ORDER BY "+_sort+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        Vector myCenopeCeiGraGenes = new Vector();
        while(ls_rs.next())
        {
            CenopeCeiGraGen myCenopeCeiGraGen = new CenopeCeiGraGen();
            myCenopeCeiGraGen.loadResultSet(ls_rs);
            myCenopeCeiGraGenes.addElement(myCenopeCeiGraGen);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeCeiGraGenes;
    }

    /**
     * Builds the same query as search but loads rows lazily. The statement and result set stay
     * open until the caller calls close on the returned iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_CEI_GRA_GEN ";
        if (_where != null && _where.trim().length()>0)
            query += "WHERE "+_where+" ";
        if (_sort != null && _sort.trim().length()>0)
            query += " ORDER BY "+_sort+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeCeiGraGenes = new SQLIterator(ls_rs);
        return itCenopeCeiGraGenes;
    }

    /**
     * COUNT(*) always yields exactly one row, so the result of next() is not checked. No matches
     * gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRA_GEN ";
        if (_where != null && _where.trim().length()>0)
            query += "WHERE "+_where+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * SUM over no rows, or over only NULL values, is SQL NULL. getDouble returns 0 for SQL NULL,
     * so an empty match gives 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_CEI_GRA_GEN ";
        if (_where != null && _where.trim().length()>0)
            query += "WHERE "+_where+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Both _function and _columnName are pasted into the SQL. BigDecimal results become Double and
     * Timestamps become java.sql.Date; other types come back as the driver returned them. The
     * result is null when there is no row or the value is SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_CEI_GRA_GEN ";
        if (_where != null && _where.trim().length()>0)
            query += "WHERE "+_where+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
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
     * Returns the maximum of any column named by the caller, typed as described for
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_CEI_GRA_GEN and stores it as the id, marking it
     * modified so insert includes it. If the query yields no row, the id is left unchanged.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_GRA_GEN.NEXTVAL FROM DUAL");
            if (rs.next())
                this.setIdGraGen( rs.getLong(1) );
            rs.close();
        } finally {
            if(st != null)
                st.close();
        }
    }

    /**
     * Borrows a connection from the shared Pool for one sequence read and returns it in finally,
     * even if the query throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    /**
     * Reads one row ahead. ne records whether the cursor currently sits on an unread row.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moves to the first row at construction, so hasNext is correct before the first next
            // call. An empty result gives ne false immediately.
            ne = rs.next();
        }
        public boolean hasNext() throws SQLException { return ne; }

        /**
         * Loads the current row into a new object, then advances the cursor and records whether
         * another row follows. Calling it once no rows remain throws
         * java.util.NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopeCeiGraGen myCenopeCeiGraGen = new CenopeCeiGraGen();
                myCenopeCeiGraGen.loadResultSet(rs);
                ne = rs.next();
                return myCenopeCeiGraGen;
            }
            else
                 throw new java.util.NoSuchElementException();
        }

        /**
         * The statement is obtained before the result set is closed, since the result set cannot
         * be used afterwards. Closing both releases what searchIterator left open.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}// End class definition
