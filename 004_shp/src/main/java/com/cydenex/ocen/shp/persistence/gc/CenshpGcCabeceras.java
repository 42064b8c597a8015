package com.cydenex.ocen.shp.persistence.gc;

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
 * Abstract layer of a persistent class.<br>
 * Table of origin: <code>CENSHP_GC_CABECERAS</code>.
 *
 */
public class CenshpGcCabeceras {

    /* Constants defining SQLs: */

    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_CABECERAS(ID_GC_CABECERAS,ID_ENVIO,FEC_HOR_ACT,COD_USUARIO_ACT,OPERADORENVIA,OPERADORRECIBE,TIPO_ENVIO,FECHA_ENVIO,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_CABECERAS WHERE ID_GC_CABECERAS=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENSHP_GC_CABECERAS WHERE ID_GC_CABECERAS=?";

    /* Properties: */

    /* Column ID_GC_CABECERAS, the primary key. */
    private long idGcCabeceras;
    private boolean idGcCabecerasNull = true;
    private boolean idGcCabecerasModified = false;

    /* Column ID_ENVIO. */
    private long idEnvio;
    private boolean idEnvioNull = true;
    private boolean idEnvioModified = false;

    /* Column FEC_HOR_ACT. */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /* Column COD_USUARIO_ACT. */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    /* Column OPTIMIST_LOCK. */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /* Column OPERADORENVIA. */
    private String operadorenvia;
    private boolean operadorenviaNull = true;
    private boolean operadorenviaModified = false;

    /* Column OPERADORRECIBE. */
    private String operadorrecibe;
    private boolean operadorrecibeNull = true;
    private boolean operadorrecibeModified = false;

    /* Column TIPO_ENVIO. */
    private long tipoEnvio;
    private boolean tipoEnvioNull = true;
    private boolean tipoEnvioModified = false;

    /* Column FECHA_ENVIO. */
    private Date fechaEnvio;
    private boolean fechaEnvioNull = true;
    private boolean fechaEnvioModified = false;

    /* Column FEC_HOR_CREACION. */
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    /* Column PROGRAMA_ACT. */
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    /*
     * Methods to access to the property idGcCabeceras.
     */

    /** Returns the value of the field IdGcCabeceras, or 0 if it's null. */
    public long getIdGcCabeceras() {
        return this.idGcCabeceras;
    }

    /** Assigns the value of the field IdGcCabeceras. */
    public void setIdGcCabeceras(long _idGcCabeceras) {
        idGcCabeceras = _idGcCabeceras;
        idGcCabecerasModified = true;
        idGcCabecerasNull = false;
    }

    /** Sets to null the value of the field IdGcCabeceras. */
    public void setNullIdGcCabeceras() {
        this.idGcCabeceras = 0;
        idGcCabecerasModified = true;
        idGcCabecerasNull = true;
    }

    /** Sums the values of the field IdGcCabeceras of every record in the table that satisfies the filter, or zero if none does. */
    public static double sumIdGcCabeceras(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_GC_CABECERAS");
    }

    /** Returns whether the IdGcCabeceras is null. */
    public boolean isNullIdGcCabeceras() {
        return this.idGcCabecerasNull;
    }

    /*
     * Methods to access to the property idEnvio.
     */

    /** Returns the value of the field IdEnvio, or 0 if it's null. */
    public long getIdEnvio() {
        return this.idEnvio;
    }

    /** Assigns the value of the field IdEnvio. */
    public void setIdEnvio(long _idEnvio) {
        idEnvio = _idEnvio;
        idEnvioModified = true;
        idEnvioNull = false;
    }

    /** Sets to null the value of the field IdEnvio. */
    public void setNullIdEnvio() {
        this.idEnvio = 0;
        idEnvioModified = true;
        idEnvioNull = true;
    }

    /** Sums the values of the field IdEnvio of every record in the table that satisfies the filter, or zero if none does. */
    public static double sumIdEnvio(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ENVIO");
    }

    /** Returns whether the IdEnvio is null. */
    public boolean isNullIdEnvio() {
        return this.idEnvioNull;
    }

    /*
     * Methods to access to the property fecHorAct.
     */

    /** Returns the value of the field FecHorAct, or null if it's null. */
    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    /** Assigns the value of the field FecHorAct. */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /** Sets to null the value of the field FecHorAct. */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /** Returns whether the FecHorAct is null. */
    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }

    /*
     * Methods to access to the property codUsuarioAct.
     */

    /** Returns the value of the field CodUsuarioAct, or "" if it's null. */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }

    /** Assigns the value of the field CodUsuarioAct. */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /** Sets to null the value of the field CodUsuarioAct. */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /** Returns whether the CodUsuarioAct is null. */
    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }

    /*
     * Methods to access to the property optimistLock.
     */

    /** Returns the value of the field OptimistLock, or 0 if it's null. */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /** Assigns the value of the field OptimistLock. */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /** Sets to null the value of the field OptimistLock. */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /** Sums the values of the field OptimistLock of every record in the table that satisfies the filter, or zero if none does. */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /** Returns whether the OptimistLock is null. */
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    /*
     * Methods to access to the property operadorenvia.
     */

    /** Returns the value of the field Operadorenvia, or "" if it's null. */
    public String getOperadorenvia() {
        if (operadorenvia == null)
            return "";
        if (operadorenvia.equals("null"))
            return "";
        return operadorenvia;
    }

    /** Assigns the value of the field Operadorenvia. */
    public void setOperadorenvia(String _operadorenvia) {
        operadorenvia = _operadorenvia;
        operadorenviaModified = true;
        operadorenviaNull = (operadorenvia == null);
    }

    /** Sets to null the value of the field Operadorenvia. */
    public void setNullOperadorenvia() {
        this.operadorenvia = null;
        operadorenviaModified = true;
        operadorenviaNull = true;
    }

    /** Returns whether the Operadorenvia is null. */
    public boolean isNullOperadorenvia() {
        return this.operadorenviaNull;
    }

    /*
     * Methods to access to the property operadorrecibe.
     */

    /** Returns the value of the field Operadorrecibe, or "" if it's null. */
    public String getOperadorrecibe() {
        if (operadorrecibe == null)
            return "";
        if (operadorrecibe.equals("null"))
            return "";
        return operadorrecibe;
    }

    /** Assigns the value of the field Operadorrecibe. */
    public void setOperadorrecibe(String _operadorrecibe) {
        operadorrecibe = _operadorrecibe;
        operadorrecibeModified = true;
        operadorrecibeNull = (operadorrecibe == null);
    }

    /** Sets to null the value of the field Operadorrecibe. */
    public void setNullOperadorrecibe() {
        this.operadorrecibe = null;
        operadorrecibeModified = true;
        operadorrecibeNull = true;
    }

    /** Returns whether the Operadorrecibe is null. */
    public boolean isNullOperadorrecibe() {
        return this.operadorrecibeNull;
    }

    /*
     * Methods to access to the property tipoEnvio.
     */

    /** Returns the value of the field TipoEnvio, or 0 if it's null. */
    public long getTipoEnvio() {
        return this.tipoEnvio;
    }

    /** Assigns the value of the field TipoEnvio. */
    public void setTipoEnvio(long _tipoEnvio) {
        tipoEnvio = _tipoEnvio;
        tipoEnvioModified = true;
        tipoEnvioNull = false;
    }

    /** Sets to null the value of the field TipoEnvio. */
    public void setNullTipoEnvio() {
        this.tipoEnvio = 0;
        tipoEnvioModified = true;
        tipoEnvioNull = true;
    }

    /** Sums the values of the field TipoEnvio of every record in the table that satisfies the filter, or zero if none does. */
    public static double sumTipoEnvio(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "TIPO_ENVIO");
    }

    /** Returns whether the TipoEnvio is null. */
    public boolean isNullTipoEnvio() {
        return this.tipoEnvioNull;
    }

    /*
     * Methods to access to the property fechaEnvio.
     */

    /** Returns the value of the field FechaEnvio, or null if it's null. */
    public Date getFechaEnvio() {
        return this.fechaEnvio;
    }

    /** Assigns the value of the field FechaEnvio. */
    public void setFechaEnvio(Date _fechaEnvio) {
        // The time of day is dropped; only the date is kept.
        fechaEnvio = SQLLanguageHelper.simpleDateWithoutTime(_fechaEnvio);
        fechaEnvioModified = true;
        fechaEnvioNull = (fechaEnvio == null);
    }

    public void setFechaEnvioExtended(Date _fechaEnvio) {
        fechaEnvio = _fechaEnvio;
        fechaEnvioModified = true;
        fechaEnvioNull = (fechaEnvio == null);
    }

    /** Sets to null the value of the field FechaEnvio. */
    public void setNullFechaEnvio() {
        this.fechaEnvio = null;
        fechaEnvioModified = true;
        fechaEnvioNull = true;
    }

    /** Returns whether the FechaEnvio is null. */
    public boolean isNullFechaEnvio() {
        return this.fechaEnvioNull;
    }

    /*
     * Methods to access to the property fecHorCreacion.
     */

    /** Returns the value of the field FecHorCreacion, or null if it's null. */
    public Date getFecHorCreacion() {
        return this.fecHorCreacion;
    }

    /** Assigns the value of the field FecHorCreacion. */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /** Sets to null the value of the field FecHorCreacion. */
    public void setNullFecHorCreacion() {
        this.fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /** Returns whether the FecHorCreacion is null. */
    public boolean isNullFecHorCreacion() {
        return this.fecHorCreacionNull;
    }

    /*
     * Methods to access to the property programaAct.
     */

    /** Returns the value of the field ProgramaAct, or "" if it's null. */
    public String getProgramaAct() {
        if (programaAct == null)
            return "";
        if (programaAct.equals("null"))
            return "";
        return programaAct;
    }

    /** Assigns the value of the field ProgramaAct. */
    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /** Sets to null the value of the field ProgramaAct. */
    public void setNullProgramaAct() {
        this.programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /** Returns whether the ProgramaAct is null. */
    public boolean isNullProgramaAct() {
        return this.programaActNull;
    }

    /** Returns a copy of this object. */
    public CenshpGcCabeceras copy() {
        CenshpGcCabeceras newObj = new CenshpGcCabeceras();
        if (this.idGcCabecerasNull)
            newObj.setNullIdGcCabeceras();
        else
            newObj.setIdGcCabeceras(this.getIdGcCabeceras());
        if (this.idEnvioNull)
            newObj.setNullIdEnvio();
        else
            newObj.setIdEnvio(this.getIdEnvio());
        if (this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorAct(this.getFecHorAct());
        if (this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if (this.operadorenviaNull)
            newObj.setNullOperadorenvia();
        else
            newObj.setOperadorenvia(this.getOperadorenvia());
        if (this.operadorrecibeNull)
            newObj.setNullOperadorrecibe();
        else
            newObj.setOperadorrecibe(this.getOperadorrecibe());
        if (this.tipoEnvioNull)
            newObj.setNullTipoEnvio();
        else
            newObj.setTipoEnvio(this.getTipoEnvio());
        if (this.fechaEnvioNull)
            newObj.setNullFechaEnvio();
        else
            newObj.setFechaEnvioExtended(this.getFechaEnvio());
        if (this.fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion(this.getFecHorCreacion());
        if (this.programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(this.getProgramaAct());
        return newObj;
    }

    /** Resets the flags of all the attributes modified. */
    protected void resetModifiedFlags() {
        idGcCabecerasModified = false;
        idEnvioModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        operadorenviaModified = false;
        operadorrecibeModified = false;
        tipoEnvioModified = false;
        fechaEnvioModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
    }

    /** Forces the flags of all the attributes modified. */
    protected void setModifiedFlags() {
        idGcCabecerasModified = true;
        idEnvioModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        operadorenviaModified = true;
        operadorrecibeModified = true;
        tipoEnvioModified = true;
        fechaEnvioModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
    }

    /**
     * Performs an INSERT of the modified fields of the object in the database.
     * It always returns true; errors are thrown as a SQLException.
     * Please note also that this method will set the new OPTIMIST_LOCK value.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(CenshpGcCabeceras.ESTIMATED_COLUMNS_BUFFER_SIZE);
        StringBuffer strValues = new StringBuffer(CenshpGcCabeceras.ESTIMATED_VALUES_BUFFER_SIZE);
        char cFirstTime = ' ';

        // Assign to FecHorAct when not modified
        if (!fecHorActModified)
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        // Assign to FecHorCreacion when not modified
        if (!fecHorCreacionModified)
            setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));

        if (idGcCabecerasModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_GC_CABECERAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idEnvioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ENVIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (operadorenviaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OPERADORENVIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (operadorrecibeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OPERADORRECIBE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoEnvioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_ENVIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaEnvioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_ENVIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OPTIMIST_LOCK");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        StringBuffer strSentence = new StringBuffer(CenshpGcCabeceras.ESTIMATED_INSERT_SENTENCE_BUFFER_SIZE + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_GC_CABECERAS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // Fill the query with the right values
            if (idGcCabecerasModified) {
                if (idGcCabecerasNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idGcCabeceras);
                iIndex++;
            }
            if (idEnvioModified) {
                if (idEnvioNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idEnvio);
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            if (operadorenviaModified) {
                if (operadorenviaNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, operadorenvia);
                iIndex++;
            }
            if (operadorrecibeModified) {
                if (operadorrecibeNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, operadorrecibe);
                iIndex++;
            }
            if (tipoEnvioModified) {
                if (tipoEnvioNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, tipoEnvio);
                iIndex++;
            }
            if (fechaEnvioModified) {
                if (fechaEnvioNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaEnvio.getTime()));
                iIndex++;
            }
            if (fecHorCreacionModified) {
                if (fecHorCreacionNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                iIndex++;
            }
            if (programaActModified) {
                if (programaActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);
                iIndex++;
            }
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            // Execute the query
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Performs an INSERT ALL of the object in the database, including null values.
     * It always returns true; errors are thrown as a SQLException.
     * Please note also that this method will set the new OPTIMIST_LOCK value.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(CenshpGcCabeceras.SQL_INSERT_ALL);

            // Fill the query with the right values
            if (idGcCabecerasNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idGcCabeceras);
            iIndex++;
            if (idEnvioNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idEnvio);
            iIndex++;
            if (fecHorActNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
            if (codUsuarioActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;
            if (operadorenviaNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, operadorenvia);
            iIndex++;
            if (operadorrecibeNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, operadorrecibe);
            iIndex++;
            if (tipoEnvioNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, tipoEnvio);
            iIndex++;
            if (fechaEnvioNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaEnvio.getTime()));
            iIndex++;
            if (fecHorCreacionNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
            iIndex++;
            if (programaActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, programaAct);
            iIndex++;
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            // Execute the query
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Performs an UPDATE of the modified fields using the primary key (OPTIMIST_LOCK also included).
     * It always returns true; errors are thrown as a SQLException or a GcgcCorruptedRegisterException.
     * Please note also that this method will set the new OPTIMIST_LOCK value.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(CenshpGcCabeceras.ESTIMATED_SET_BUFFER_SIZE);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        // Assign to FecHorAct when not modified
        if (!fecHorActModified)
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

        if (idGcCabecerasModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_GC_CABECERAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idEnvioModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ENVIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (operadorenviaModified) {
            strSet.append(cFirstTime);
            strSet.append("OPERADORENVIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (operadorrecibeModified) {
            strSet.append(cFirstTime);
            strSet.append("OPERADORRECIBE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoEnvioModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_ENVIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaEnvioModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_ENVIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        {
            strSet.append(cFirstTime);
            strSet.append("OPTIMIST_LOCK");
            strSet.append("=?");
        }

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(CenshpGcCabeceras.ESTIMATED_SENTENCE_BUFFER_SIZE + strSet.length());
            strSentence.append("UPDATE CENSHP_GC_CABECERAS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_GC_CABECERAS=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Fill the query with the right values
                if (idGcCabecerasModified) {
                    if (idGcCabecerasNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idGcCabeceras);
                    iIndex++;
                }
                if (idEnvioModified) {
                    if (idEnvioNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idEnvio);
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                if (operadorenviaModified) {
                    if (operadorenviaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, operadorenvia);
                    iIndex++;
                }
                if (operadorrecibeModified) {
                    if (operadorrecibeNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, operadorrecibe);
                    iIndex++;
                }
                if (tipoEnvioModified) {
                    if (tipoEnvioNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, tipoEnvio);
                    iIndex++;
                }
                if (fechaEnvioModified) {
                    if (fechaEnvioNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaEnvio.getTime()));
                    iIndex++;
                }
                if (fecHorCreacionModified) {
                    if (fecHorCreacionNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                    iIndex++;
                }
                if (programaActModified) {
                    if (programaActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, programaAct);
                    iIndex++;
                }
                // The optimistic lock cycles from 1 to 99
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idGcCabeceras);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Execute the query
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_CABECERAS");
                }
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Performs a DELETE of the register using the primary key (OPTIMIST_LOCK also included).
     * It always returns true; errors are thrown as a SQLException or a GcgcCorruptedRegisterException.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(CenshpGcCabeceras.SQL_DELETE);

            // Fill the query with the right values
            ps.setLong(iIndex, idGcCabeceras);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // Execute the query
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_CABECERAS");
            }
        } finally {
            if (ps != null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /** Returns a new instance of this object with the fields initialized reading the register with the primary key if it exists, or null otherwise. */
    public static CenshpGcCabeceras read(
                        Connection _connection,
                        long _idGcCabeceras)
                        throws SQLException {
        CenshpGcCabeceras refCenshpGcCabeceras = new CenshpGcCabeceras();
        PreparedStatement ps = null;
        int iIndex = 1;
        {
            // The table has a one-column primary key.
            ps = _connection.prepareStatement(CenshpGcCabeceras.SQL_READ);
            ps.setLong(iIndex, _idGcCabeceras);
            iIndex++;
        }
        // Execute the query.
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            // Fill the properties with the values of the result set.
            refCenshpGcCabeceras.loadResultSet(rs);
        } else
            refCenshpGcCabeceras = null;
        ps.close();
        // Return the read object.
        return refCenshpGcCabeceras;
    }

    /** Performs the associated ResultSet assignment to the object properties. */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // Set the value of the property idGcCabeceras.
        this.idGcCabeceras = _rs.getLong("ID_GC_CABECERAS");
        this.idGcCabecerasNull = _rs.wasNull();

        // Set the value of the property idEnvio.
        this.idEnvio = _rs.getLong("ID_ENVIO");
        this.idEnvioNull = _rs.wasNull();

        // Set the value of the property fecHorAct.
        if (_rs.getDate("FEC_HOR_ACT") != null)
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        this.fecHorActNull = _rs.wasNull();

        // Set the value of the property codUsuarioAct.
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();

        // Set the value of the property optimistLock.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();

        // Set the value of the property operadorenvia.
        this.operadorenvia = _rs.getString("OPERADORENVIA");
        this.operadorenviaNull = _rs.wasNull();

        // Set the value of the property operadorrecibe.
        this.operadorrecibe = _rs.getString("OPERADORRECIBE");
        this.operadorrecibeNull = _rs.wasNull();

        // Set the value of the property tipoEnvio.
        this.tipoEnvio = _rs.getLong("TIPO_ENVIO");
        this.tipoEnvioNull = _rs.wasNull();

        // Set the value of the property fechaEnvio.
        if (_rs.getDate("FECHA_ENVIO") != null)
            this.fechaEnvio = new Date(_rs.getDate("FECHA_ENVIO").getTime());
        else
            this.fechaEnvio = null;
        this.fechaEnvioNull = _rs.wasNull();

        // Set the value of the property fecHorCreacion.
        if (_rs.getDate("FEC_HOR_CREACION") != null)
            this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            this.fecHorCreacion = null;
        this.fecHorCreacionNull = _rs.wasNull();

        // Set the value of the property programaAct.
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        this.programaActNull = _rs.wasNull();

        /* Initialize the internal control variables */
        this.resetModifiedFlags();
    }

    /** Performs a search in the database. The filter is an optional SQL condition, and the sort is an optional succession of columns. */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String lsQuery = "SELECT * FROM CENSHP_GC_CABECERAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            lsQuery += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            lsQuery += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(lsQuery);
        Vector myCenshpGcCabecerases = new Vector();

        while (ls_rs.next()) {
            CenshpGcCabeceras myCenshpGcCabeceras = new CenshpGcCabeceras();
            myCenshpGcCabeceras.loadResultSet(ls_rs);
            myCenshpGcCabecerases.addElement(myCenshpGcCabeceras);
        }
        ls_rs.close();
        myStatement.close();
        return myCenshpGcCabecerases;
    }

    /** Obtains an iterator for a search in the database. The filter is an optional SQL condition, and the sort is an optional succession of columns. */
    public static ISQLIterator searchIterator(
                                    Connection _connection,
                                    String _where,
                                    String _sort)
                                    throws SQLException {
	    String lsQuery = "SELECT * FROM CENSHP_GC_CABECERAS ";
	    if ((_where != null) && (_where.trim().length() > 0)) {
	        lsQuery += "WHERE " + _where + " ";
	    }
	    if ((_sort != null) && (_sort.trim().length() > 0)) {
	        lsQuery += " ORDER BY " + _sort + " ";
	    }

	    Statement myStatement = _connection.createStatement();
	    ResultSet ls_rs = myStatement.executeQuery(lsQuery);
	    ISQLIterator itCenshpGcCabecerases = new SQLIterator(ls_rs);
	    return itCenshpGcCabecerases;
	}

    /** Returns the number of registers that holds the filter. */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String lsQuery = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_CABECERAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            lsQuery += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(lsQuery);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /** Returns the sum of the register that holds the filter, or zero if none does.  */
    private static double sumByCriteria(
                            Connection _connection,
                            String _where,
                            String _columnName)
                            throws SQLException {
	    String lsQuery = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_CABECERAS ";
	    if ((_where != null) && (_where.trim().length() > 0)) {
	        lsQuery += "WHERE " + _where + " ";
	    }

	    Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(lsQuery);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

    /** Returns the result of a SQL function over the register that holds the filter, or null none does.  */
    private static Object functionByCriteria(
                                Connection _connection,
                                String _where,
                                String _columnName,
                                String _function)
                                throws SQLException {
	    String lsQuery = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_CABECERAS ";
	    if ((_where != null) && (_where.trim().length() > 0)) {
	        lsQuery += "WHERE " + _where + " ";
	    }

	    Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(lsQuery);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
			    obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
			    obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
        myStatement.close();
		return obj_result;
	}

    /** Returns the max of the register that holds the filter, or null none does.  */
    public static Object maxByCriteria(
                							Connection _connection,
                							String _where,
                							String _columnName)
                							throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

    /** Returns the min of the register that holds the filter, or null none does.  */
    public static Object minByCriteria(
                    Connection _connection,
                    String _where,
                    String _columnName)
                    throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /** Obtains and sets a new Id obtained from the sequence CENSHP_SEQ_GC_CABECERAS. */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_GC_CABECERAS.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdGcCabeceras(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null)
                st.close();
        }
    }

    /** Obtains and sets a new Id obtained from the sequence CENSHP_SEQ_GC_CABECERAS. */
    public void newId() throws SQLException {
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

    /* CONSTANTS: */

    final static int ESTIMATED_COLUMNS_BUFFER_SIZE = 171;
    final static int ESTIMATED_VALUES_BUFFER_SIZE = 33;
    final static int ESTIMATED_SET_BUFFER_SIZE = 193;
    final static int ESTIMATED_INSERT_SENTENCE_BUFFER_SIZE = 43;
    final static int ESTIMATED_SENTENCE_BUFFER_SIZE = 75;

    /* INNER CLASS: */

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
    		this.ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
    		return this.ne;
		}

		public Object next() throws SQLException {
			if(this.hasNext()) {
				CenshpGcCabeceras myCenshpGcCabeceras = new CenshpGcCabeceras();
				myCenshpGcCabeceras.loadResultSet(this.rs);
				this.ne = this.rs.next();
    			return myCenshpGcCabeceras;
			}

		    throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
    }

}
