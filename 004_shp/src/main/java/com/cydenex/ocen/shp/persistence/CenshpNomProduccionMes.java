/*
 * Maps one row of table CENSHP_NOM_PRODUCCION_MES to an object and back. Each of the ten columns
 * is held as a value plus a Null flag and a Modified flag. Setters and loadResultSet fill those
 * fields. insert and update then build their SQL from only the columns whose Modified flag is set,
 * while insertAll always writes every column. update and delete find the row by COD_NOM,
 * ID_CLIENTE, FECHA_HORA and the current OPTIMIST_LOCK value, so the object must carry the lock
 * that insert, update or loadResultSet last gave it. Static helpers read one row by key, search,
 * count, sum and take MIN/MAX with a WHERE text from the caller, and newId draws ID_CLIENTE from a
 * database sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Each column keeps three fields: the value, a Null flag that starts true and a Modified flag that
 * starts false. A new instance therefore reads as all-NULL and unmodified until setters or
 * loadResultSet fill it. Nothing in this class ever clears a Modified flag once set.
 */
public class CenshpNomProduccionMes {

    /**
     * Column order here fixes the parameter order in insertAll: the nine data columns take indexes
     * 1 to 9 and OPTIMIST_LOCK takes index 10.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_NOM_PRODUCCION_MES(COD_NOM,ID_CLIENTE,FECHA_HORA,FEC_HOR_CREACION,COD_USUARIO_ACT,PORCENTAJE,CAPACIDAD,FEC_HOR_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    /**
     * The row is removed only while its OPTIMIST_LOCK still equals this object's value; if another
     * writer has changed it, zero rows match and delete throws.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSHP_NOM_PRODUCCION_MES WHERE COD_NOM=? AND ID_CLIENTE=? AND FECHA_HORA=? AND OPTIMIST_LOCK=?";
    /**
     * Matches on the three key columns only, without the lock, so read finds the row whatever its
     * current version.
     */
    private static final String SQL_READ = "SELECT * FROM CENSHP_NOM_PRODUCCION_MES WHERE COD_NOM=? AND ID_CLIENTE=? AND FECHA_HORA=?";

    private String codNom;
    private boolean codNomNull = true;
    private boolean codNomModified = false;

    /**
     * A primitive, so SQL NULL is shown by idClienteNull with the value held at 0L; check
     * isNullIdCliente rather than testing for 0.
     */
    private long idCliente;
    private boolean idClienteNull = true;
    private boolean idClienteModified = false;

    private Date fechaHora;
    private boolean fechaHoraNull = true;
    private boolean fechaHoraModified = false;

    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    /**
     * Version counter that the WHERE clause of update and delete compares. insert and insertAll
     * start it at 1, and update cycles it through 1 to 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private double porcentaje;
    private boolean porcentajeNull = true;
    private boolean porcentajeModified = false;

    private double capacidad;
    private boolean capacidadNull = true;
    private boolean capacidadModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    /**
     * Returns "" both for a NULL column and for the literal text "null", so an empty result does
     * not show which case it was; use isNullCodNom to test for NULL.
     */
    public String getCodNom() {
        if(codNom == null) {
            return "";
        }
        if(codNom.equals("null")) {
            return "";
        }
        return codNom;
    }

    public void setCodNom(String _codNom) {
        this.codNom = _codNom;
        this.codNomModified = true;
        // The Null flag follows the argument, so setCodNom(null) has the same effect as
        // setNullCodNom.
        this.codNomNull = (this.codNom == null);
    }

    public void setNullCodNom() {
        this.codNom = null;
        this.codNomModified = true;
        this.codNomNull = true;
    }

    public boolean isNullCodNom() {
        return this.codNomNull;
    }

    public long getIdCliente() {
        return this.idCliente;
    }

    /**
     * Setters for primitive columns always clear the Null flag; only setNullIdCliente can mark the
     * column NULL again.
     */
    public void setIdCliente(long _idCliente) {
        this.idCliente = _idCliente;
        this.idClienteModified = true;
        this.idClienteNull = false;
    }

    public void setNullIdCliente() {
        // 0L is only a placeholder; insert and update bind SQL NULL here because the Null flag is
        // set.
        this.idCliente = 0L;
        this.idClienteModified = true;
        this.idClienteNull = true;
    }

    /**
     * Adds up ID_CLIENTE over the rows matching _where through sumByCriteria, returning 0 when no
     * row matches.
     */
    public static double sumIdCliente(Connection _connection, String _where) throws SQLException {
        return CenshpNomProduccionMes.sumByCriteria(_connection, _where, "ID_CLIENTE");
    }

    public boolean isNullIdCliente() {
        return this.idClienteNull;
    }

    public Date getFechaHora() {
        return this.fechaHora;
    }

    public void setFechaHora(Date _fechaHora) {
        this.fechaHora = _fechaHora;
        this.fechaHoraModified = true;
        this.fechaHoraNull = (this.fechaHora == null);
    }

    /**
     * Same as setFechaHora; unlike the two other date columns, FECHA_HORA has no variant that
     * passes through SQLLanguageHelper.
     */
    public void setFechaHoraExtended(Date _fechaHora) {
        this.fechaHora = _fechaHora;
        this.fechaHoraModified = true;
        this.fechaHoraNull = (this.fechaHora == null);
    }

    public void setNullFechaHora() {
        this.fechaHora = null;
        this.fechaHoraModified = true;
        this.fechaHoraNull = true;
    }

    public boolean isNullFechaHora() {
        return this.fechaHoraNull;
    }

    public Date getFecHorCreacion() {
        return this.fecHorCreacion;
    }

    public void setFecHorCreacion(Date _fecHorCreacion) {
        // Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns and takes the Null flag
        // from that result. setFecHorCreacionExtended stores the argument unchanged.
        this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }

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

    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Normally the lock comes from insert, update or loadResultSet; setting it by hand changes
     * which row version update and delete will match.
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

    /**
     * Sums the lock column over matching rows through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return CenshpNomProduccionMes.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    /**
     * Returns "" for NULL and for the text "null"; isNullCodUsuarioAct tells the two apart from an
     * empty string.
     */
    public String getCodUsuarioAct() {
        if(codUsuarioAct == null) {
            return "";
        }
        if(codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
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

    public double getPorcentaje() {
        return this.porcentaje;
    }

    public void setPorcentaje(double _porcentaje) {
        this.porcentaje = _porcentaje;
        this.porcentajeModified = true;
        this.porcentajeNull = false;
    }

    public void setNullPorcentaje() {
        // Placeholder 0 while the Null flag marks the column NULL.
        this.porcentaje = 0;
        this.porcentajeModified = true;
        this.porcentajeNull = true;
    }

    /**
     * SUM of PORCENTAJE over rows matching _where; 0 both for an all-NULL set and for no rows.
     */
    public static double sumPorcentaje(Connection _connection, String _where) throws SQLException {
        return CenshpNomProduccionMes.sumByCriteria(_connection, _where, "PORCENTAJE");
    }

    public boolean isNullPorcentaje() {
        return this.porcentajeNull;
    }

    public double getCapacidad() {
        return this.capacidad;
    }

    public void setCapacidad(double _capacidad) {
        this.capacidad = _capacidad;
        this.capacidadModified = true;
        this.capacidadNull = false;
    }

    public void setNullCapacidad() {
        // Placeholder 0 while the Null flag marks the column NULL.
        this.capacidad = 0;
        this.capacidadModified = true;
        this.capacidadNull = true;
    }

    /**
     * SUM of CAPACIDAD over rows matching _where, as for PORCENTAJE.
     */
    public static double sumCapacidad(Connection _connection, String _where) throws SQLException {
        return CenshpNomProduccionMes.sumByCriteria(_connection, _where, "CAPACIDAD");
    }

    public boolean isNullCapacidad() {
        return this.capacidadNull;
    }

    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct) {
        // Stores the result of SQLLanguageHelper.simpleDateWithoutTime; setFecHorActExtended
        // stores the argument as given.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    public void setFecHorActExtended(Date _fecHorAct) {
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

    /**
     * Returns "" for NULL and for the text "null"; use isNullProgramaAct to test for NULL.
     */
    public String getProgramaAct() {
        if(programaAct == null) {
            return "";
        }
        if(programaAct.equals("null")) {
            return "";
        }
        return programaAct;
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

    /**
     * Rebuilds the object through setters, so every column of the copy ends up Modified, whether
     * NULL or not. An insert or update of the copy therefore sends all nine data columns, not just
     * those changed on the source.
     */
    public CenshpNomProduccionMes copy() {
        CenshpNomProduccionMes newObj = new CenshpNomProduccionMes();

        if(this.codNomNull) {
            newObj.setNullCodNom();
        } else {
            newObj.setCodNom(this.getCodNom());
        }
        if(this.idClienteNull) {
            newObj.setNullIdCliente();
        } else {
            newObj.setIdCliente(this.getIdCliente());
        }
        if(this.fechaHoraNull) {
            newObj.setNullFechaHora();
        } else {
            newObj.setFechaHora(this.getFechaHora());
        }
        if(this.fecHorCreacionNull) {
            newObj.setNullFecHorCreacion();
        } else {
            // Uses the Extended setter so the stored date is copied as is and does not go through
            // simpleDateWithoutTime a second time.
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        }
        if(this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            // The lock value is carried over, so update or delete on the copy targets the same row
            // version as the source.
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if(this.codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if(this.porcentajeNull) {
            newObj.setNullPorcentaje();
        } else {
            newObj.setPorcentaje(this.getPorcentaje());
        }
        if(this.capacidadNull) {
            newObj.setNullCapacidad();
        } else {
            newObj.setCapacidad(this.getCapacidad());
        }
        if(this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if(this.programaActNull) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(this.getProgramaAct());
        }
        return newObj;
    }

    /**
     * Builds the column list and the "?" list from the Modified flags in one fixed order, then
     * binds values in that same order; the two sequences must stay in step or values land in the
     * wrong columns. Example: with only codNom and porcentaje set, the SQL is INSERT INTO
     * CENSHP_NOM_PRODUCCION_MES( "COD_NOM","PORCENTAJE","OPTIMIST_LOCK") VALUES ( ?,?,?) and the
     * values bind at indexes 1, 2 and 3.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(143);
        StringBuffer strValues = new StringBuffer(30);
        // Starts as a space so the first entry gets no comma; after the first entry it becomes ','
        // for all the rest.
        char cFirstTime = ' ';

        if(codNomModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NOM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(idClienteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CLIENTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fechaHoraModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_HORA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(porcentajeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PORCENTAJE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(capacidadModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CAPACIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally as the last column; its Modified flag plays no
        // part here.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_NOM_PRODUCCION_MES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Bound in the same order the columns were appended, with iIndex moving only for
            // Modified columns; a column that is Modified and NULL binds SQL NULL of its JDBC
            // type.
            if(codNomModified) {
                if(codNomNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codNom);
                } 
                iIndex++;
            } 
            if(idClienteModified) {
                if(idClienteNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCliente);
                } 
                iIndex++;
            } 
            if(fechaHoraModified) {
                if(fechaHoraNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // Date columns are bound as Timestamp built from the millisecond value, so
                    // time of day is sent along with the date.
                    ps.setTimestamp(iIndex, new Timestamp(fechaHora.getTime()));
                } 
                iIndex++;
            } 
            if(fecHorCreacionModified) {
                if(fecHorCreacionNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                } 
                iIndex++;
            } 
            if(codUsuarioActModified) {
                if(codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                } 
                iIndex++;
            } 
            if(porcentajeModified) {
                if(porcentajeNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, porcentaje);
                } 
                iIndex++;
            } 
            if(capacidadModified) {
                if(capacidadNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, capacidad);
                } 
                iIndex++;
            } 
            if(fecHorActModified) {
                if(fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                } 
                iIndex++;
            } 
            if(programaActModified) {
                if(programaActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, programaAct);
                } 
                iIndex++;
            } 
            // New rows always start at version 1, whatever the optimistLock field held before.
            ps.setLong(iIndex, 1);
            // The object takes lock 1 before executeUpdate runs, so a following update matches the
            // new row; if the statement fails, the field still reads 1.
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null) {
                ps.close();
            } 
        } 
        // Always true on return; any failure arrives as SQLException instead.
        return true;
    }

    /**
     * Writes all ten columns with the fixed SQL_INSERT_ALL, ignoring Modified flags; only the Null
     * flags decide whether a value or SQL NULL is bound.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Parameters 1 to 9 follow the column order of SQL_INSERT_ALL; each step increments
            // iIndex whether or not the value is NULL.
            if(codNomNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codNom);
            } 
            iIndex++;
            if(idClienteNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCliente);
            } 
            iIndex++;
            if(fechaHoraNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fechaHora.getTime()));
            } 
            iIndex++;
            if(fecHorCreacionNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            } 
            iIndex++;
            if(codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            } 
            iIndex++;
            if(porcentajeNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, porcentaje);
            } 
            iIndex++;
            if(capacidadNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, capacidad);
            } 
            iIndex++;
            if(fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            } 
            iIndex++;
            if(programaActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, programaAct);
            } 
            iIndex++;
            // Index 10 is OPTIMIST_LOCK, and it always starts at 1 as in insert.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null) {
                ps.close();
            } 
        } 
        return true;
    }

    /**
     * Builds SET from the Modified columns and always ends it with OPTIMIST_LOCK. It targets the
     * row whose key columns and lock equal this object's current fields. When no data column is
     * Modified, no statement is sent, the lock stays unchanged and true is returned.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(163);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Starting value only; it is replaced below once the statement is built.
        long lNextOptimistLock = 1;

        if(codNomModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_NOM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if(idClienteModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CLIENTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if(fechaHoraModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_HORA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if(fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if(codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if(porcentajeModified) {
            strSet.append(cFirstTime);
            strSet.append("PORCENTAJE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if(capacidadModified) {
            strSet.append(cFirstTime);
            strSet.append("CAPACIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if(fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if(programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        // The lock is always the last SET column, after whatever data columns were appended.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // The lock alone is not enough to send an UPDATE; at least one data column must be
        // Modified.
        if(hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(107 + strSet.length());
            strSentence.append("UPDATE CENSHP_NOM_PRODUCCION_MES SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE COD_NOM=? AND ID_CLIENTE=? AND FECHA_HORA=? AND OPTIMIST_LOCK=?");
            PreparedStatement ps = null;
            int iIndex = 1;

            try {
                ps = _connection.prepareStatement(strSentence.toString());
                // SET values bind in the same order and under the same flags as the SET list was
                // built, so the lock's parameter follows the last Modified column.
                if(codNomModified) {
                    if(codNomNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codNom);
                    } 
                    iIndex++;
                } 
                if(idClienteModified) {
                    if(idClienteNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, idCliente);
                    } 
                    iIndex++;
                } 
                if(fechaHoraModified) {
                    if(fechaHoraNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new Timestamp(fechaHora.getTime()));
                    } 
                    iIndex++;
                } 
                if(fecHorCreacionModified) {
                    if(fecHorCreacionNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    } 
                    iIndex++;
                } 
                if(codUsuarioActModified) {
                    if(codUsuarioActNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codUsuarioAct);
                    } 
                    iIndex++;
                } 
                if(porcentajeModified) {
                    if(porcentajeNull) {
                        ps.setNull(iIndex, java.sql.Types.DOUBLE);
                    } else {
                        ps.setDouble(iIndex, porcentaje);
                    } 
                    iIndex++;
                } 
                if(capacidadModified) {
                    if(capacidadNull) {
                        ps.setNull(iIndex, java.sql.Types.DOUBLE);
                    } else {
                        ps.setDouble(iIndex, capacidad);
                    } 
                    iIndex++;
                } 
                if(fecHorActModified) {
                    if(fecHorActNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    } 
                    iIndex++;
                } 
                if(programaActModified) {
                    if(programaActNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, programaAct);
                    } 
                    iIndex++;
                } 
                // The version cycles through 1 to 99: 5 becomes 6 and 99 becomes 1. Any value of
                // 99 or more also wraps to 1, while anything below 99, such as 0, just increments.
                if(optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                } 
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE values are read from the current fields, so a key column changed
                // through its setter is matched by its new value. fechaHora must be non-null here
                // because its getTime is called.
                ps.setString(iIndex, codNom);
                iIndex++;
                ps.setLong(iIndex, idCliente);
                iIndex++;
                ps.setTimestamp(iIndex, new Timestamp(fechaHora.getTime()));
                iIndex++;
                // Compares against the lock the object holds now, that is, the version it last
                // read or wrote.
                ps.setLong(iIndex, optimistLock);
                // Zero rows means either no row has this key or another writer has moved its lock
                // on since it was read. The exception leaves the object's lock as it was.
                if(ps.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_PRODUCCION_MES");
                } 
            } finally {
                if(ps != null) {
                    ps.close();
                } 
            } 
            // The new lock is stored only after a successful update, so the next update or delete
            // expects it. Modified flags stay set, so a later update sends the same columns again.
            this.setOptimistLock(lNextOptimistLock);
        } 
        return true;
    }

    /**
     * Deletes by the three key columns plus the current lock, ignoring Modified flags. fechaHora
     * must be non-null because its getTime is called.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setString(iIndex, codNom);
            iIndex++;
            ps.setLong(iIndex, idCliente);
            iIndex++;
            ps.setTimestamp(iIndex, new Timestamp(fechaHora.getTime()));
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // As in update, zero affected rows means the key is gone or the lock has moved on; the
            // statement is still closed by the finally block.
            if(ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_PRODUCCION_MES");
            } 
        } finally {
            if(ps != null) {
                ps.close();
            } 
        } 
        return true;
    }

    /**
     * Returns a loaded object or null when no row has this key. FECHA_HORA is compared as a
     * Timestamp with full milliseconds, so the time part must match exactly. The loaded lock lets
     * update or delete follow directly.
     */
    public static CenshpNomProduccionMes read(Connection _connection, String _codNom, long _idCliente, Date _fechaHora) throws SQLException {
        CenshpNomProduccionMes refCenshpNomProduccionMes = new CenshpNomProduccionMes();
        PreparedStatement ps = null;
        int iIndex = 1;
        ResultSet rs;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setString(iIndex, _codNom);
        iIndex++;
        ps.setLong(iIndex, _idCliente);
        iIndex++;
        ps.setTimestamp(iIndex, new Timestamp(_fechaHora.getTime()));
        iIndex++;
        rs = ps.executeQuery();
        if(rs.next()) {
            refCenshpNomProduccionMes.loadResultSet(rs);
        } else {
            refCenshpNomProduccionMes = null;
        } 
        ps.close();

        return refCenshpNomProduccionMes;
    }

    /**
     * Fills every field from the current row by column name and sets each Null flag from wasNull
     * right after that column's get. Modified flags are left untouched, so a freshly loaded object
     * sends nothing on update until a setter is called.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        codNom = _rs.getString("COD_NOM");
        codNomNull = _rs.wasNull();
        idCliente = _rs.getLong("ID_CLIENTE");
        idClienteNull = _rs.wasNull();
        // getTimestamp is called a second time to build the Date; wasNull below then reports on
        // that last read of the same column, so the flag still matches.
        if(_rs.getTimestamp("FECHA_HORA") != null) {
            fechaHora = new Date(_rs.getTimestamp("FECHA_HORA").getTime());
        } else {
            fechaHora = null;
        }
        fechaHoraNull = _rs.wasNull();
        // FEC_HOR_CREACION is read with getDate, while FECHA_HORA and FEC_HOR_ACT are read with
        // getTimestamp.
        if(_rs.getDate("FEC_HOR_CREACION") != null) {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
            fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        porcentaje = _rs.getDouble("PORCENTAJE");
        porcentajeNull = _rs.wasNull();
        capacidad = _rs.getDouble("CAPACIDAD");
        capacidadNull = _rs.wasNull();
        if(_rs.getTimestamp("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
    }

    /**
     * Puts _where and _sort into the SQL text as given, leaving out either part when it is null or
     * blank, and returns a Vector of loaded objects that is empty when nothing matches. Example:
     * _where "ID_CLIENTE = 5" and _sort "FECHA_HORA" give SELECT * FROM CENSHP_NOM_PRODUCCION_MES
     * WHERE ID_CLIENTE = 5  ORDER BY FECHA_HORA.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSHP_NOM_PRODUCCION_MES ";

        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpNomProduccionMeses = new Vector();
        CenshpNomProduccionMes myCenshpNomProduccionMes;

        while(ls_rs.next()) {
            myCenshpNomProduccionMes = new CenshpNomProduccionMes();
            myCenshpNomProduccionMes.loadResultSet(ls_rs);
            myCenshpNomProduccionMeses.addElement(myCenshpNomProduccionMes);
        }
        ls_rs.close();
        myStatement.close();

        return myCenshpNomProduccionMeses;
    }

    /**
     * Counts rows matching the optional _where text, which is added to the SQL as given.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_PRODUCCION_MES ";

        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) without GROUP BY always yields one row, so next() is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Shared by the sum methods: _columnName goes into SUM() as text. SUM over no rows or only
     * NULLs is SQL NULL, which getDouble reads as 0, so a result of 0 does not show whether any
     * row matched.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_NOM_PRODUCCION_MES ";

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
     * Runs _function over _columnName, both placed into the SQL text, and returns null when there
     * is no row or the aggregate is SQL NULL. BigDecimal results become Double and Timestamp
     * results become java.sql.Date with the same milliseconds; any other type is returned as the
     * driver gave it.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_NOM_PRODUCCION_MES ";

        if(_where != null && _where.trim().length() > 0) {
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
     * MAX of _columnName over rows matching _where, typed as functionByCriteria describes.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CenshpNomProduccionMes.functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * MIN of _columnName over rows matching _where, typed as functionByCriteria describes.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CenshpNomProduccionMes.functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes NEXTVAL of sequence CENSHP_SEQ_NOM_PRODUCCION_MES from DUAL and stores it through
     * setIdCliente, which marks ID_CLIENTE as Modified and non-NULL. If the query returns no row,
     * idCliente stays as it was. The caller's connection is left open.
     */
    public void newId(Connection _connection) throws SQLException {
        Connection conn = null;
        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_NOM_PRODUCCION_MES.NEXTVAL FROM DUAL");
            if(rs.next()) {
                this.setIdCliente(rs.getLong(1));
            }
            rs.close();
        } finally {
            if(st != null) {
                st.close();
            } 
        } 
    }

    /**
     * Borrows a connection from the Pool singleton for the sequence read and hands it back through
     * freeConnection in the finally block, even when the query throws.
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
