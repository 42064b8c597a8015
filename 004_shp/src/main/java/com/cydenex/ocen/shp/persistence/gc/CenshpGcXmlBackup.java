package com.cydenex.ocen.shp.persistence.gc;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Clob;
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

import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;

/**
 * <p>
 * <b>Title:</b> CenshpGcXmlBackup.java.
 * </p>
 * <p>
 * <b>Description:</b> Persistence class (DAO) to manage records from table CENSHP_GC_XML_BACKUP
 * in database.
 * </p>
 */
public class CenshpGcXmlBackup {

    /**
     * Db field ID_GC_XML_BACKUP.
     */
    private long idGcXmlBackup;

    /**
     * Db control field ID_GC_XML_BACKUP is null.
     */
    private boolean idGcXmlBackupNull = true;

    /**
     * Db control field ID_GC_XML_BACKUP is modified.
     */
    private boolean idGcXmlBackupModified = false;

    /**
     * Db field ID_ENVIO.
     */
    private long idEnvio;

    /**
     * Db control field ID_ENVIO is null.
     */
    private boolean idEnvioNull = true;

    /**
     * Db control field ID_ENVIO is modified.
     */
    private boolean idEnvioModified = false;

    /**
     * Db field FEC_HOR_ACT.
     */
    private Date fecHorAct;

    /**
     * Db control field FEC_HOR_ACT is null.
     */
    private boolean fecHorActNull = true;

    /**
     * Db control field FEC_HOR_ACT is modified.
     */
    private boolean fecHorActModified = false;

    /**
     * Db field COD_USUARIO_ACT.
     */
    private String codUsuarioAct;

    /**
     * Db control field COD_USUARIO_ACT is null.
     */
    private boolean codUsuarioActNull = true;

    /**
     * Db control field COD_USUARIO_ACT is modified.
     */
    private boolean codUsuarioActModified = false;

    /**
     * Db field OPTIMIST_LOCK.
     */
    private long optimistLock;

    /**
     * Db control field OPTIMIST_LOCK is null.
     */
    private boolean optimistLockNull = true;

    /**
     * Db control field OPTIMIST_LOCK is modified.
     */
    private boolean optimistLockModified = false;

    /**
     * Db field OPERADORENVIA.
     */
    private String operadorenvia;

    /**
     * Db control field OPERADORENVIA is null.
     */
    private boolean operadorenviaNull = true;

    /**
     * Db control field OPERADORENVIA is modified.
     */
    private boolean operadorenviaModified = false;

    /**
     * Db field OPERADORRECIBE.
     */
    private String operadorrecibe;

    /**
     * Db control field OPERADORRECIBE is null.
     */
    private boolean operadorrecibeNull = true;

    /**
     * Db control field OPERADORRECIBE is modified.
     */
    private boolean operadorrecibeModified = false;

    /**
     * Db field TIPO_ENVIO.
     */
    private long tipoEnvio;

    /**
     * Db control field TIPO_ENVIO is null.
     */
    private boolean tipoEnvioNull = true;

    /**
     * Db control field TIPO_ENVIO is modified.
     */
    private boolean tipoEnvioModified = false;

    /**
     * Db field FECHA_ENVIO.
     */
    private Date fechaEnvio;

    /**
     * Db control field FECHA_ENVIO is null.
     */
    private boolean fechaEnvioNull = true;

    /**
     * Db control field FECHA_ENVIO is modified.
     */
    private boolean fechaEnvioModified = false;

    /**
     * Db field FEC_HOR_CREACION.
     */
    private Date fecHorCreacion;

    /**
     * Db control field FEC_HOR_CREACION is null.
     */
    private boolean fecHorCreacionNull = true;

    /**
     * Db control field FEC_HOR_CREACION is modified.
     */
    private boolean fecHorCreacionModified = false;

    /**
     * Db field PROGRAMA_ACT.
     */
    private String programaAct;

    /**
     * Db control field PROGRAMA_ACT is null.
     */
    private boolean programaActNull = true;

    /**
     * Db control field PROGRAMA_ACT is modified.
     */
    private boolean programaActModified = false;

    /**
     * Db field XML.
     */
    private String xml;

    /**
     * Db control field XML is null.
     */
    private boolean xmlNull = true;

    /**
     * Db control field XML is modified.
     */
    private boolean xmlModified = false;

    /**
     * Db field ENVIADO.
     */
    private boolean enviado;

    /**
     * Db control field ENVIADO is null.
     */
    private boolean enviadoNull = true;

    /**
     * Db control field ENVIADO is modified.
     */
    private boolean enviadoModified = false;

    /**
     * Generated sql to insert a new record in table CENSHP_GC_XML_BACKUP.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_XML_BACKUP(" + "ID_GC_XML_BACKUP," + "ID_ENVIO,"
            + "FEC_HOR_ACT," + "COD_USUARIO_ACT," + "OPERADORENVIA," + "OPERADORRECIBE," + "TIPO_ENVIO,"
            + "FECHA_ENVIO," + "FEC_HOR_CREACION," + "PROGRAMA_ACT," + "XML," + "ENVIADO," + "OPTIMIST_LOCK)"
            + " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Generated sql to delete one record in table CENSHP_GC_XML_BACKUP.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_XML_BACKUP WHERE ID_GC_XML_BACKUP=? AND OPTIMIST_LOCK=?";

    /**
     * Generated sql to read one record from table CENSHP_GC_XML_BACKUP.
     */
    private static final String SQL_READ = "SELECT * FROM CENSHP_GC_XML_BACKUP WHERE ID_GC_XML_BACKUP=?";

    /**
     * Generated sql to read one record from table CENSHP_GC_XML_BACKUP and lock it over database.
     */
    private static final String SQL_READ_FORUPDATE = "SELECT * FROM CENSHP_GC_XML_BACKUP WHERE ID_GC_XML_BACKUP=? FOR UPDATE";

    /**
     * A new instance has every column flagged null and unmodified. An insert on it writes only
     * FEC_HOR_ACT, FEC_HOR_CREACION and OPTIMIST_LOCK.
     */
    public CenshpGcXmlBackup() {
    }

    /**
     * Gets the idGcXmlBackup attribute.
     * 
     * @return The CenshpGcXmlBackup's idGcXmlBackup attribute.
     */
    public long getIdGcXmlBackup() {
        return idGcXmlBackup;
    }

    /**
     * Sets a new value for the idGcXmlBackup.
     * 
     * @param _idGcXmlBackup New value for the idGcXmlBackup attribute.
     */
    public void setIdGcXmlBackup(long _idGcXmlBackup) {
        idGcXmlBackup = _idGcXmlBackup;
        idGcXmlBackupModified = true;
        idGcXmlBackupNull = false;
    }

    /**
     * Sets idGcXmlBackup to null.
     */
    public void setNullIdGcXmlBackup() {
        // The value is reset to 0, so the getter returns 0 for a null column. Use
        // isNullIdGcXmlBackup to tell a null from a stored 0.
        idGcXmlBackup = 0;
        idGcXmlBackupModified = true;
        idGcXmlBackupNull = true;
    }

    /**
     * Returns the sum value of the idGcXmlBackup attribute of all records.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @param _where The where query.
     * @return The sum value.
     */
    public static double sumIdGcXmlBackup(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_GC_XML_BACKUP");
    }

    /**
     * Tests if idGcXmlBackup attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullIdGcXmlBackup() {
        return idGcXmlBackupNull;
    }

    /**
     * Gets the idEnvio attribute.
     * 
     * @return The CenshpGcXmlBackup's idEnvio attribute.
     */
    public long getIdEnvio() {
        return idEnvio;
    }

    /**
     * Sets a new value for the idEnvio.
     * 
     * @param _idEnvio New value for the idEnvio attribute.
     */
    public void setIdEnvio(long _idEnvio) {
        idEnvio = _idEnvio;
        idEnvioModified = true;
        idEnvioNull = false;
    }

    /**
     * Sets idEnvio to null.
     */
    public void setNullIdEnvio() {
        idEnvio = 0;
        idEnvioModified = true;
        idEnvioNull = true;
    }

    /**
     * Returns the sum value of the idEnvio attribute of all records.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @param _where The where query.
     * @return The sum value.
     */
    public static double sumIdEnvio(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ENVIO");
    }

    /**
     * Tests if idEnvio attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullIdEnvio() {
        return idEnvioNull;
    }

    /**
     * Gets the fecHorAct attribute.
     * 
     * @return The CenshpGcXmlBackup's fecHorAct attribute.
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Sets a new value for the fecHorAct.
     * 
     * @param _fecHorAct New value for the fecHorAct attribute.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets a new value for the fecHorAct.
     * 
     * @param _fecHorAct New value for the fecHorAct attribute.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets fecHorAct to null.
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Tests if fecHorAct attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Gets the codUsuarioAct attribute.
     * 
     * @return The CenshpGcXmlBackup's codUsuarioAct attribute.
     */
    public String getCodUsuarioAct() {
        // A null value and the literal text "null" both come back as "". The null flag is set only
        // by a real null, so the text "null" reads as "" while isNullCodUsuarioAct returns false.
        if (codUsuarioAct == null) {
            return "";
        } else if (codUsuarioAct.equals("null")) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }

    /**
     * Sets a new value for the codUsuarioAct.
     * 
     * @param _codUsuarioAct New value for the codUsuarioAct attribute.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Sets codUsuarioAct to null.
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Tests if codUsuarioAct attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Gets the optimistLock attribute.
     * 
     * @return The CenshpGcXmlBackup's optimistLock attribute.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Sets a new value for the optimistLock.
     * 
     * @param _optimistLock New value for the optimistLock attribute.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets optimistLock to null.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Returns the sum value of the optimistLock attribute of all records.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @param _where The where query.
     * @return The sum value.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Tests if optimistLock attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Gets the operadorenvia attribute.
     * 
     * @return The CenshpGcXmlBackup's operadorenvia attribute.
     */
    public String getOperadorenvia() {
        if (operadorenvia == null) {
            return "";
        } else if (operadorenvia.equals("null")) {
            return "";
        } else {
            return operadorenvia;
        }
    }

    /**
     * Sets a new value for the operadorenvia.
     * 
     * @param _operadorenvia New value for the operadorenvia attribute.
     */
    public void setOperadorenvia(String _operadorenvia) {
        operadorenvia = _operadorenvia;
        operadorenviaModified = true;
        operadorenviaNull = (operadorenvia == null);
    }

    /**
     * Sets operadorenvia to null.
     */
    public void setNullOperadorenvia() {
        operadorenvia = null;
        operadorenviaModified = true;
        operadorenviaNull = true;
    }

    /**
     * Tests if operadorenvia attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullOperadorenvia() {
        return operadorenviaNull;
    }

    /**
     * Gets the operadorrecibe attribute.
     * 
     * @return The CenshpGcXmlBackup's operadorrecibe attribute.
     */
    public String getOperadorrecibe() {
        if (operadorrecibe == null) {
            return "";
        } else if (operadorrecibe.equals("null")) {
            return "";
        } else {
            return operadorrecibe;
        }
    }

    /**
     * Sets a new value for the operadorrecibe.
     * 
     * @param _operadorrecibe New value for the operadorrecibe attribute.
     */
    public void setOperadorrecibe(String _operadorrecibe) {
        operadorrecibe = _operadorrecibe;
        operadorrecibeModified = true;
        operadorrecibeNull = (operadorrecibe == null);
    }

    /**
     * Sets operadorrecibe to null.
     */
    public void setNullOperadorrecibe() {
        operadorrecibe = null;
        operadorrecibeModified = true;
        operadorrecibeNull = true;
    }

    /**
     * Tests if operadorrecibe attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullOperadorrecibe() {
        return operadorrecibeNull;
    }

    /**
     * Gets the tipoEnvio attribute.
     * 
     * @return The CenshpGcXmlBackup's tipoEnvio attribute.
     */
    public long getTipoEnvio() {
        return tipoEnvio;
    }

    /**
     * Sets a new value for the tipoEnvio.
     * 
     * @param _tipoEnvio New value for the tipoEnvio attribute.
     */
    public void setTipoEnvio(long _tipoEnvio) {
        tipoEnvio = _tipoEnvio;
        tipoEnvioModified = true;
        tipoEnvioNull = false;
    }

    /**
     * Sets tipoEnvio to null.
     */
    public void setNullTipoEnvio() {
        tipoEnvio = 0;
        tipoEnvioModified = true;
        tipoEnvioNull = true;
    }

    /**
     * Returns the sum value of the tipoEnvio attribute of all records.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @param _where The where query.
     * @return The sum value.
     */
    public static double sumTipoEnvio(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "TIPO_ENVIO");
    }

    /**
     * Tests if tipoEnvio attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullTipoEnvio() {
        return tipoEnvioNull;
    }

    /**
     * Gets the fechaEnvio attribute.
     * 
     * @return The CenshpGcXmlBackup's fechaEnvio attribute.
     */
    public Date getFechaEnvio() {
        return fechaEnvio;
    }

    /**
     * Sets a new value for the fechaEnvio.
     * 
     * @param _fechaEnvio New value for the fechaEnvio attribute.
     */
    public void setFechaEnvio(Date _fechaEnvio) {
        // This setter passes the value through SQLLanguageHelper.simpleDateWithoutTime.
        // setFechaEnvioExtended stores the value exactly as given.
        fechaEnvio = SQLLanguageHelper.simpleDateWithoutTime(_fechaEnvio);
        fechaEnvioModified = true;
        fechaEnvioNull = (fechaEnvio == null);
    }

    /**
     * Sets a new value for the fechaEnvio.
     * 
     * @param _fechaEnvio New value for the fechaEnvio attribute. Use at your own risk. This method may lead to
     *            unespected results. Use setFechaEnvio(Date dP_fechaEnvio) instead.
     */
    public void setFechaEnvioExtended(Date _fechaEnvio) {
        fechaEnvio = _fechaEnvio;
        fechaEnvioModified = true;
        fechaEnvioNull = (fechaEnvio == null);
    }

    /**
     * Sets fechaEnvio to null.
     */
    public void setNullFechaEnvio() {
        fechaEnvio = null;
        fechaEnvioModified = true;
        fechaEnvioNull = true;
    }

    /**
     * Tests if fechaEnvio attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullFechaEnvio() {
        return fechaEnvioNull;
    }

    /**
     * Gets the fecHorCreacion attribute.
     * 
     * @return The CenshpGcXmlBackup's fecHorCreacion attribute.
     */
    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    /**
     * Sets a new value for the fecHorCreacion.
     * 
     * @param _fecHorCreacion New value for the fecHorCreacion attribute.
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Sets a new value for the fecHorCreacion.
     * 
     * @param _fecHorCreacion New value for the fecHorCreacion attribute.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Sets fecHorCreacion to null.
     */
    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /**
     * Tests if fecHorCreacion attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    /**
     * Gets the programaAct attribute.
     * 
     * @return The CenshpGcXmlBackup's programaAct attribute.
     */
    public String getProgramaAct() {
        if (programaAct == null) {
            return "";
        } else if (programaAct.equals("null")) {
            return "";
        } else {
            return programaAct;
        }
    }

    /**
     * Sets a new value for the programaAct.
     * 
     * @param _programaAct New value for the programaAct attribute.
     */
    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /**
     * Sets programaAct to null.
     */
    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /**
     * Tests if programaAct attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    /**
     * Gets the xml attribute.
     * 
     * @return The CenshpGcXmlBackup's xml attribute.
     */
    public String getXml() {
        if (xml == null) {
            return "";
        } else if (xml.equals("null")) {
            return "";
        } else {
            return xml;
        }
    }

    /**
     * Sets a new value for the xml.
     * 
     * @param _xml New value for the xml attribute.
     */
    public void setXml(String _xml) {
        xml = _xml;
        xmlModified = true;
        xmlNull = (xml == null);
    }

    /**
     * Sets xml to null.
     */
    public void setNullXml() {
        xml = null;
        xmlModified = true;
        xmlNull = true;
    }

    /**
     * Tests if xml attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullXml() {
        return xmlNull;
    }

    /**
     * Gets the enviado attribute.
     * 
     * @return The CenshpGcXmlBackup's enviado attribute.
     */
    public boolean getEnviado() {
        return enviado;
    }

    /**
     * Sets a new value for the enviado.
     * 
     * @param _enviado New value for the enviado attribute.
     */
    public void setEnviado(boolean _enviado) {
        enviado = _enviado;
        enviadoModified = true;
        enviadoNull = false;
    }

    /**
     * Sets enviado to null.
     */
    public void setNullEnviado() {
        enviado = false;
        enviadoModified = true;
        enviadoNull = true;
    }

    /**
     * Returns the sum value of the enviado attribute of all records.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @param _where The where query.
     * @return The sum value.
     */
    public static double sumEnviado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENVIADO");
    }

    /**
     * Tests if enviado attribute is null.
     * 
     * @return boolean
     */
    public boolean isNullEnviado() {
        return enviadoNull;
    }

    /**
     * Returns a copy of this object.
     * 
     * @return CenshpGcXmlBackup copy of this object.
     */
    public CenshpGcXmlBackup copy() {
        // Every setter marks its column modified, so the copy has all flags set, and an insert or
        // update on it sends every column. String fields are copied through their getters, so a
        // stored "null" text becomes "".
        CenshpGcXmlBackup newObj = new CenshpGcXmlBackup();

        if (idGcXmlBackupNull) {
            newObj.setNullIdGcXmlBackup();
        } else {
            newObj.setIdGcXmlBackup(getIdGcXmlBackup());
        }
        if (idEnvioNull) {
            newObj.setNullIdEnvio();
        } else {
            newObj.setIdEnvio(getIdEnvio());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(getFecHorAct());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (operadorenviaNull) {
            newObj.setNullOperadorenvia();
        } else {
            newObj.setOperadorenvia(getOperadorenvia());
        }
        if (operadorrecibeNull) {
            newObj.setNullOperadorrecibe();
        } else {
            newObj.setOperadorrecibe(getOperadorrecibe());
        }
        if (tipoEnvioNull) {
            newObj.setNullTipoEnvio();
        } else {
            newObj.setTipoEnvio(getTipoEnvio());
        }
        if (fechaEnvioNull) {
            newObj.setNullFechaEnvio();
        } else {
            newObj.setFechaEnvioExtended(getFechaEnvio());
        }
        if (fecHorCreacionNull) {
            newObj.setNullFecHorCreacion();
        } else {
            newObj.setFecHorCreacion(getFecHorCreacion());
        }
        if (programaActNull) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(getProgramaAct());
        }
        if (xmlNull) {
            newObj.setNullXml();
        } else {
            newObj.setXml(getXml());
        }
        if (enviadoNull) {
            newObj.setNullEnviado();
        } else {
            newObj.setEnviado(getEnviado());
        }

        return newObj;
    }

    /**
     * Resets all modified control flags.
     */
    protected void resetModifiedFlags() {
        idGcXmlBackupModified = false;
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
        xmlModified = false;
        enviadoModified = false;
    }

    /**
     * Sets all modified control flags to ON.
     */
    protected void setModifiedFlags() {
        idGcXmlBackupModified = true;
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
        xmlModified = true;
        enviadoModified = true;
    }

    /**
     * Inserts a new record in table CENSHP_GC_XML_BACKUP.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @return boolean <b>true</b> always.
     */
    public boolean insert(Connection _connection) throws SQLException {

        // Compose sql to insert a new record dynamically
        StringBuffer strColumns = new StringBuffer(8 + 180);

        StringBuffer strValues = new StringBuffer(39);

        // The separator is a space before the first column and a comma after it. For example, with
        // only ID_ENVIO and XML modified, the columns read ' "ID_ENVIO","XML","OPTIMIST_LOCK"' and
        // the values read ' ?,?,?'.
        char cFirstTime = ' ';

        // Prepare fields
        if (!fecHorActModified) {
            // An insert fills in FEC_HOR_ACT and FEC_HOR_CREACION with the current time when the
            // caller has not set them. Both are marked modified, so they always appear in the
            // column list.
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if (!fecHorCreacionModified) {
            setFecHorCreacion(new Date(System.currentTimeMillis()));
        }

        // Compose sql
        if (idGcXmlBackupModified) {
            strColumns.append(cFirstTime);
            // The column names are double-quoted, so in Oracle they match only the exact
            // upper-case names.
            strColumns.append('"').append("ID_GC_XML_BACKUP").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (idEnvioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_ENVIO").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FEC_HOR_ACT").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("COD_USUARIO_ACT").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (operadorenviaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("OPERADORENVIA").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (operadorrecibeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("OPERADORRECIBE").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (tipoEnvioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("TIPO_ENVIO").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (fechaEnvioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FECHA_ENVIO").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FEC_HOR_CREACION").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("PROGRAMA_ACT").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (xmlModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("XML").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        if (enviadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ENVIADO").append('"');

            strValues.append(cFirstTime).append('?');

            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always written, and it is written last. The separator logic gives a
        // leading space here when no other column was appended.
        strColumns.append(cFirstTime);
        strColumns.append('"').append("OPTIMIST_LOCK").append('"');

        strValues.append(cFirstTime).append('?');

        cFirstTime = ',';

        // 44 is the length of the fixed text. "INSERT INTO CENSHP_GC_XML_BACKUP(" is 33
        // characters, ") VALUES (" is 10, and ")" is 1.
        StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENSHP_GC_XML_BACKUP(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;

        int iIndex = 1;

        try {
            boolean createClob = false;

            ps = _connection.prepareStatement(strSentence.toString());

            // Values must be bound in the same order as the columns appended above. iIndex
            // advances only for modified columns, so the placeholders and the values stay aligned.
            if (idGcXmlBackupModified) {
                if (idGcXmlBackupNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idGcXmlBackup);
                }
                iIndex++;
            }

            if (idEnvioModified) {
                if (idEnvioNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idEnvio);
                }
                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The value is bound as a Timestamp so that the time of day held in the Date
                    // is written along with the date.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }

            if (operadorenviaModified) {
                if (operadorenviaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, operadorenvia);
                }
                iIndex++;
            }

            if (operadorrecibeModified) {
                if (operadorrecibeNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, operadorrecibe);
                }
                iIndex++;
            }

            if (tipoEnvioModified) {
                if (tipoEnvioNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, tipoEnvio);
                }
                iIndex++;
            }

            if (fechaEnvioModified) {
                if (fechaEnvioNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fechaEnvio.getTime()));
                }
                iIndex++;
            }

            if (fecHorCreacionModified) {
                if (fecHorCreacionNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }

            if (programaActModified) {
                if (programaActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, programaAct);
                }
                iIndex++;
            }

            if (xmlModified) {
                if (xmlNull) {
                    ps.setNull(iIndex, Types.CLOB);
                } else {
                    createClob = true;
                    // For non-null XML the row is first written with an empty LOB. The text is
                    // filled in afterwards by insertClob, which needs the row to exist and to hold
                    // a LOB it can fetch and write through.
                    ps.setClob(iIndex, CLOB.empty_lob());
                }
                iIndex++;
            }

            if (enviadoModified) {
                if (enviadoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (enviado) {
                        // ENVIADO is stored as the number 1 for true and 0 for false.
                        // loadResultSet reads it back with getBoolean.
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            // Every new record starts with lock value 1. The object is given the same value so
            // that a later update or delete on it matches the row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();

            // This must come after executeUpdate, because insertClob reads back the row just
            // written to get its empty LOB. It looks the row up by idGcXmlBackup, so that field
            // must hold the key the row was written with.
            if (createClob) {
                insertClob(_connection);
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // The flags are cleared so that a later update sends only the columns changed after this
        // insert. If an exception is thrown, this is skipped and the flags stay set.
        resetModifiedFlags();

        return true;
    }

    /**
     * Inserts a new record in table CENSHP_GC_XML_BACKUP with all fields.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @return boolean <b>true</b> always.
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;

        int iIndex = 1;

        try {
            boolean createClob = false;

            // Compose sql
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // insertAll binds all 13 columns whatever their modified flags are, in the column
            // order of SQL_INSERT_ALL. OPTIMIST_LOCK is last there, unlike its place among the
            // fields.
            if (idGcXmlBackupNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idGcXmlBackup);
            }
            iIndex++;

            if (idEnvioNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idEnvio);
            }
            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;

            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;

            if (operadorenviaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, operadorenvia);
            }
            iIndex++;

            if (operadorrecibeNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, operadorrecibe);
            }
            iIndex++;

            if (tipoEnvioNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, tipoEnvio);
            }
            iIndex++;

            if (fechaEnvioNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fechaEnvio.getTime()));
            }
            iIndex++;

            if (fecHorCreacionNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;

            if (programaActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, programaAct);
            }
            iIndex++;

            if (xmlNull) {
                ps.setNull(iIndex, Types.CLOB);
            } else {
                createClob = true;
                ps.setClob(iIndex, CLOB.empty_lob());
            }
            iIndex++;

            if (enviadoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (enviado) ? 1 : 0);
            }
            iIndex++;

            // OPTIMIST_LOCK is the 13th placeholder and always starts at 1, as in insert.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();

            if (createClob) {
                insertClob(_connection);
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Insert clob attributes.
     */
    private void insertClob(Connection _connection) throws SQLException {
        OracleResultSet rs = null;
        PreparedStatement ps = null;
        int index = 1;

        // The row is selected FOR UPDATE so that it is locked on this connection while the CLOB
        // returned for it is written.
        ps = _connection.prepareStatement(SQL_READ_FORUPDATE);

        ps.setLong(index, idGcXmlBackup);
        index++;

        rs = (OracleResultSet) ps.executeQuery();

        // If no row has this key, the method returns without writing the XML text and without
        // raising an error.
        if (rs.next()) {
            try {
                // Update CLOB XML
                if (!xmlNull) {
                    CLOB clob = rs.getCLOB("XML");

                    // The LOB is truncated to length 0 first. Without this, old content longer
                    // than the new text would remain after it.
                    clob.trim(0);

                    Writer writer = clob.getCharacterOutputStream();

                    writer.write(xml);
                    // The XML text is written to the LOB through this writer, which is closed here
                    // once all of it has been written.
                    writer.close();
                }
            } catch (IOException e) {
                // Only the message of the IOException is carried over into the SQLException.
                throw new SQLException(e.getMessage());
            }
        }

        if (rs != null) {
            rs.close();
        }
        if (ps != null) {
            ps.close();
        }
    }

    /**
     * Updates one record in table CENSHP_GC_XML_BACKUP.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @return boolean <b>true</b> always.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        // Compose sql to update the record dynamically
        StringBuffer strSet = new StringBuffer(214);

        char cFirstTime = ' ';

        boolean hasColumnToUpdate = false;

        long lNextOptimistLock = 1;

        // Prepare fields
        if (!fecHorActModified) {
            // If the caller has not set FEC_HOR_ACT, it is stamped with the current time.
            // FEC_HOR_CREACION is left alone on update.
            setFecHorAct(new Date(System.currentTimeMillis()));
        }

        // Compose sql
        if (idGcXmlBackupModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_GC_XML_BACKUP").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idEnvioModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ENVIO").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // FEC_HOR_ACT is always marked modified by the step above. So this branch always runs, the
        // SET list is never empty, and every update rewrites FEC_HOR_ACT and advances
        // OPTIMIST_LOCK.
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (operadorenviaModified) {
            strSet.append(cFirstTime);
            strSet.append("OPERADORENVIA").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (operadorrecibeModified) {
            strSet.append(cFirstTime);
            strSet.append("OPERADORRECIBE").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (tipoEnvioModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_ENVIO").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechaEnvioModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_ENVIO").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (xmlModified) {
            strSet.append(cFirstTime);
            strSet.append("XML").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (enviadoModified) {
            strSet.append(cFirstTime);
            strSet.append("ENVIADO").append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK is always the last SET column. Its value is bound after all the modified
        // columns and before the two WHERE parameters.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK").append("=?");

        if (hasColumnToUpdate) {
            boolean createClob = false;

            // 77 is the length of the fixed text. "UPDATE CENSHP_GC_XML_BACKUP SET " is 32
            // characters and " WHERE ID_GC_XML_BACKUP=? AND OPTIMIST_LOCK=?" is 45, giving 77.
            StringBuffer strSentence = new StringBuffer(77 + strSet.length());// 'UPDATE
            // SET
            // WHERE' =77
            strSentence.append("UPDATE CENSHP_GC_XML_BACKUP SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_GC_XML_BACKUP=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;

            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Parameters must be bound in exactly the order their columns were appended to the
                // SET list. iIndex advances only for modified columns.
                if (idGcXmlBackupModified) {
                    if (idGcXmlBackupNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idGcXmlBackup);
                    }
                    iIndex++;
                }

                if (idEnvioModified) {
                    if (idEnvioNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idEnvio);
                    }
                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }

                if (operadorenviaModified) {
                    if (operadorenviaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, operadorenvia);
                    }
                    iIndex++;
                }

                if (operadorrecibeModified) {
                    if (operadorrecibeNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, operadorrecibe);
                    }
                    iIndex++;
                }

                if (tipoEnvioModified) {
                    if (tipoEnvioNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, tipoEnvio);
                    }
                    iIndex++;
                }

                if (fechaEnvioModified) {
                    if (fechaEnvioNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaEnvio.getTime()));
                    }
                    iIndex++;
                }

                if (fecHorCreacionModified) {
                    if (fecHorCreacionNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }

                if (programaActModified) {
                    if (programaActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, programaAct);
                    }
                    iIndex++;
                }

                if (xmlModified) {
                    if (xmlNull) {
                        psUpdate.setNull(iIndex, Types.CLOB);
                    } else {
                        createClob = true;
                        psUpdate.setClob(iIndex, CLOB.empty_lob());
                    }
                    iIndex++;
                }

                if (enviadoModified) {
                    if (enviadoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (enviado) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }

                // The lock counter cycles from 1 to 99 and then wraps back to 1. For example, 5
                // becomes 6, 98 becomes 99, and 99 becomes 1. A record edited exactly 99 times
                // between one read and the next update shows the same value it was read with.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The key is bound from the current idGcXmlBackup. If that field was changed
                // through setIdGcXmlBackup, the WHERE clause uses the changed value.
                psUpdate.setLong(iIndex, idGcXmlBackup);
                iIndex++;

                // The WHERE clause matches on the lock value this object was read with. If another
                // writer has already advanced OPTIMIST_LOCK, no row matches and the exception
                // below is thrown.
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means either the key no longer exists or its OPTIMIST_LOCK differs
                // from the value this object holds.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_XML_BACKUP");
                }

                if (createClob) {
                    insertClob(_connection);
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The object's own lock is advanced only after the statement has succeeded. If an
            // exception is thrown, the object keeps its old lock and its modified flags, so it
            // still describes what was not written.
            setOptimistLock(lNextOptimistLock);

            // Reset control flags
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes one record in table CENSHP_GC_XML_BACKUP.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @return boolean <b>true</b> always.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;

        int iIndex = 1;

        try {
            // Compose sql
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idGcXmlBackup);
            iIndex++;

            ps.setLong(iIndex, optimistLock);

            // Zero rows means either the key does not exist or its OPTIMIST_LOCK has moved on
            // since this object was read or last updated.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_XML_BACKUP");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // All columns are marked modified after a delete, so inserting this object again writes
        // every column.
        setModifiedFlags();

        return true;
    }

    /**
     * Reads a records in table CENSHP_GC_XML_BACKUP.
     * 
     * @param _connection <code>Connection</code> object to use for database connection.
     * @return CenshpGcXmlBackup Read object.
     */
    public static CenshpGcXmlBackup read(Connection _connection, long _idGcXmlBackup) throws SQLException {

        CenshpGcXmlBackup refCenshpGcXmlBackup = new CenshpGcXmlBackup();

        PreparedStatement ps = null;

        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idGcXmlBackup);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenshpGcXmlBackup.loadResultSet(rs);
        } else {
            // read returns null when no row has the given key.
            refCenshpGcXmlBackup = null;
        }

        ps.close();

        return refCenshpGcXmlBackup;
    }

    /**
     * This funciton loads a result set into object.
     * 
     * @param _rs <code>ResultSet</code> structure with data to set to this object.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        // Each wasNull call reports on the column read just before it. Any new read must stay next
        // to the wasNull that follows it.
        idGcXmlBackup = _rs.getLong("ID_GC_XML_BACKUP");
        idGcXmlBackupNull = _rs.wasNull();
        idEnvio = _rs.getLong("ID_ENVIO");
        idEnvioNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        // wasNull here refers to the second getDate call above.
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        operadorenvia = _rs.getString("OPERADORENVIA");
        operadorenviaNull = _rs.wasNull();
        operadorrecibe = _rs.getString("OPERADORRECIBE");
        operadorrecibeNull = _rs.wasNull();
        tipoEnvio = _rs.getLong("TIPO_ENVIO");
        tipoEnvioNull = _rs.wasNull();
        if (_rs.getDate("FECHA_ENVIO") != null) {
            fechaEnvio = new Date(_rs.getDate("FECHA_ENVIO").getTime());
        } else {
            fechaEnvio = null;
        }
        fechaEnvioNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
            fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();

        // Read XML from result set clob field
        Clob clob = _rs.getClob("XML");
        // xmlNull is taken from the getClob call, before any other column is read.
        xmlNull = _rs.wasNull();

        if (clob == null) {
            xml = null;
        } else {
            // CLOB positions start at 1, and the whole length is read. An empty CLOB gives length
            // 0 and yields "". The length is cast to int.
            xml = clob.getSubString(1, (int) clob.length());
        }
        // Any non-zero ENVIADO reads as true.
        enviado = _rs.getBoolean("ENVIADO");
        enviadoNull = _rs.wasNull();

        // Reset control flags
        resetModifiedFlags();
    }

    /**
     * Returns a Vector holding objects CenshpGcXmlBackup retrieved from database. Results are filtered and sorted
     * with the given conditions.
     * 
     * @param _connection <code>Connection</code> paramter.
     * @param _where Condition for selection.
     * @param _sort Structure for sorting results.
     * @return Vector with results.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // Compose sql
        String query = "SELECT * FROM CENSHP_GC_XML_BACKUP ";
        // The _where and _sort texts are placed into the statement as written, so they must be
        // valid SQL for this table. A null or blank value leaves out that clause.
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenshpGcXmlBackupes = new Vector();
        while (ls_rs.next()) {
            CenshpGcXmlBackup myCenshpGcXmlBackup = new CenshpGcXmlBackup();

            myCenshpGcXmlBackup.loadResultSet(ls_rs);

            myCenshpGcXmlBackupes.addElement(myCenshpGcXmlBackup);
        }

        ls_rs.close();
        myStatement.close();

        return myCenshpGcXmlBackupes;
    }

    /**
     * Returns an iterator over objects CenshpGcXmlBackup retrieved from database. Results are filtered and sorted
     * with the given conditions.
     * 
     * @param _connection <code>Connection</code> paramter.
     * @param _where Condition for selection.
     * @param _sort Structure for sorting results.
     * @return Iterator over the results.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException {
        // Compose sql
        String query = "SELECT * FROM CENSHP_GC_XML_BACKUP ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        // The statement and result set stay open after this method returns. They are closed only
        // through the iterator's close.
        ISQLIterator itCenshpGcXmlBackupes = new SQLIterator(ls_rs);

        return itCenshpGcXmlBackupes;
    }

    /**
     * Returns the number of records that match a given criteria.
     * 
     * @param _connection <code>Connection</code> paramter.
     * @param _where Condition for selection.
     * @return <code>long</code> value with the number of records.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // Compose sql
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_XML_BACKUP ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        // COUNT(*) always returns exactly one row, so the result is 0 when nothing matches.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Returns a numeric attribute sum for all records matching a given criteria.
     * <p>
     * <b>Note:</b> If there are not matching records, the method returns the value 0
     * 
     * @param _connection <code>Connection</code> paramter.
     * @param _where Condition for selection.
     * @param _columnName column name for sum operation.
     * @return <code>double</code> value with the sum.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        // Compose sql
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_XML_BACKUP ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        // SUM over no rows is SQL NULL, and getDouble returns 0 for a NULL. So no matching rows
        // and a true sum of 0 give the same result.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Returns a function value for all records matching a given criteria. (using function attribute)
     * <p>
     * <b>Note:</b> If there are not matching records, the method returns null
     * 
     * @param _connection <code>Connection</code> paramter.
     * @param _where Condition for selection.
     * @param _columnName column name for operation.
     * @param _function SQL function to apply.
     * @return value for the function.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws SQLException {
        // Compose sql
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_XML_BACKUP ";
        // _function, _columnName and _where are placed into the statement as written.
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        // MAX and MIN return one row with a NULL value when nothing matches, so obj_result stays
        // null in that case.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results come back as Double. Date and time results come back as
            // java.sql.Date, which keeps the milliseconds of the Timestamp.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());// Always
                // double
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Returns the maximum value for all records matching a given criteria.
     * <p>
     * <b>Note:</b> If there are not matching records, the method returns null
     * 
     * @param _connection <code>Connection</code> paramter.
     * @param _where Condition for selection.
     * @param _columnName column name for max operation.
     * @return maximum value.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the minimum value for all records matching a given criteria.
     * <p>
     * <b>Note:</b> If there are not matching records, the method returns null
     * 
     * @param _connection <code>Connection</code> paramter.
     * @param _where Condition for selection.
     * @param _columnName column name for min operation.
     * @return minimum value.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Read next sequence value for the principal key idGcXmlBackup.
     * 
     * @param _connection <code>Connection</code> paramter.
     * @throws SQLException
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_GC_XML_BACKUP.NEXTVAL FROM DUAL");
            // If the sequence query returns no row, idGcXmlBackup is left as it was.
            if (rs.next()) {
                // Setting the key marks it modified, so the next insert includes ID_GC_XML_BACKUP.
                setIdGcXmlBackup(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Read next sequence value for the principal key idGcXmlBackup.
     * <p>
     * <b>Note:</b>It manages a new connection to base.
     * 
     * @throws SQLException
     */
    public void newId() throws SQLException {

        // This borrows a connection from Pool and always hands it back, even when the query fails.
        Pool refPool = Pool.getInstance();

        Connection conn = null;
        try {
            // Connect to DB
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;

        boolean ne;// there is next element

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // The iterator reads one row ahead. ne tells whether a row is waiting, so hasNext
            // never touches the database.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenshpGcXmlBackup myCenshpGcXmlBackup = new CenshpGcXmlBackup();

                myCenshpGcXmlBackup.loadResultSet(rs);

                // The cursor moves to the next row only after the current one has been loaded into
                // an object.
                ne = rs.next();

                return myCenshpGcXmlBackup;
            } else {
                // Calling next after the last row throws NoSuchElementException.
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            // This also closes the Statement opened in searchIterator.
            st.close();
        }
    }
}
