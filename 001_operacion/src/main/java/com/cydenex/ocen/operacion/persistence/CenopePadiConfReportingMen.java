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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class that represents the table CENOPE_PADI_CONF_REPORTING_MEN.
 */
public class CenopePadiConfReportingMen
{

    /** Insert SQL sentence for table CENOPE_PADI_CONF_REPORTING_MEN. */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONF_REPORTING_MEN(ID_CONFIG_REPORT,ID_SECUENCIAL_ELEMENTOS," +
        "COD_INFORME_PLANTILLA,ID_CORREO_CONCEPTOS,ASUNTO_RESP_SI,CUERPO_RESP_SI,ASUNTO_RESP_NO,CUERPO_RESP_NO,UPDATE_USER,UPDATE_PROGRAM," +
        "CREATE_DATE,UPDATE_DATE,VAL_CONSUMOS,OPTIMIST_LOCK) " +
        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** Delete SQL sentence for table CENOPE_PADI_CONF_REPORTING_MEN. */
    private static final String SQL_DELETE =
       "DELETE FROM CENOPE_PADI_CONF_REPORTING_MEN WHERE ID_CONFIG_REPORT=? AND OPTIMIST_LOCK=?";

    /** Read SQL sentence for table CENOPE_PADI_CONF_REPORTING_MEN. */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONF_REPORTING_MEN WHERE ID_CONFIG_REPORT=?";

    /** Databases column <b>ID_CONFIG_REPORT</b> declaration. */
    private long idConfigReport;
    private boolean idConfigReportNull = true;
    private boolean idConfigReportModified = false;

    /** Databases column <b>ID_SECUENCIAL_ELEMENTOS</b> declaration. */
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    /** Databases column <b>COD_INFORME_PLANTILLA</b> declaration. */
    private long codInformePlantilla;
    private boolean codInformePlantillaNull = true;
    private boolean codInformePlantillaModified = false;

    /** Databases column <b>ID_CORREO_CONCEPTOS</b> declaration. */
    private long idCorreoConceptos;
    private boolean idCorreoConceptosNull = true;
    private boolean idCorreoConceptosModified = false;

    /** Databases column <b>ASUNTO_RESP_SI</b> declaration. */
    private String asuntoRespSi;
    private boolean asuntoRespSiNull = true;
    private boolean asuntoRespSiModified = false;

    /** Databases column <b>CUERPO_RESP_SI</b> declaration. */
    private String cuerpoRespSi;
    private boolean cuerpoRespSiNull = true;
    private boolean cuerpoRespSiModified = false;

    /** Databases column <b>ASUNTO_RESP_NO</b> declaration. */
    private String asuntoRespNo;
    private boolean asuntoRespNoNull = true;
    private boolean asuntoRespNoModified = false;

    /** Databases column <b>CUERPO_RESP_NO</b> declaration. */
    private String cuerpoRespNo;
    private boolean cuerpoRespNoNull = true;
    private boolean cuerpoRespNoModified = false;

    /** Databases column <b>OPTIMIST_LOCK</b> declaration. */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /** Databases column <b>UPDATE_USER</b> declaration. */
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    /** Databases column <b>UPDATE_PROGRAM</b> declaration. */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    /** Databases column <b>CREATE_DATE</b> declaration. */
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    /** Databases column <b>UPDATE_DATE</b> declaration. */
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;

    /** Databases column <b>VAL_CONSUMOS</b> declaration. */
    private boolean valConsumos;
    private boolean valConsumosNull = true;
    private boolean valConsumosModified = false;

    /**
     * Returns the value of the ID_CONFIG_REPORT column.
     * @return the value of the ID_CONFIG_REPORT column
     */
    public long getIdConfigReport()
    {
        return idConfigReport;
    }

    /**
     * Assigns the value for the ID_CONFIG_REPORT column.
     * @param _idConfigReport the value for the ID_CONFIG_REPORT column
     *     that will be assigned
     */
    public void setIdConfigReport(long _idConfigReport)
    {
        idConfigReport = _idConfigReport;
        idConfigReportModified = true;
        idConfigReportNull = false;
    }

    /**
     * Sets to null the field ID_CONFIG_REPORT.
     */
    public void setNullIdConfigReport()
    {
        idConfigReport = 0;
        idConfigReportModified = true;
        idConfigReportNull = true;
    }

    /**
     * Executes the sum function with id_config_report column that matches the
     * received where statement.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the sum of all rows
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @return represents the sum of the id_config_report column matching the
     *     where values.
     */
    public static double sumIdConfigReport(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_CONFIG_REPORT");
    }

    /**
     * Returns true if the value on the id_config_report column is null.
     * @return true if the value on the id_config_report column is null
     */
    public boolean isNullIdConfigReport()
    {
        return idConfigReportNull;
    }

    /**
     * Returns the value of the ID_SECUENCIAL_ELEMENTOS column.
     * @return the value of the ID_SECUENCIAL_ELEMENTOS column
     */
    public long getIdSecuencialElementos()
    {
        return idSecuencialElementos;
    }

    /**
     * Assigns the value for the ID_SECUENCIAL_ELEMENTOS column.
     * @param _idSecuencialElementos the value for the ID_SECUENCIAL_ELEMENTOS
     *     column that will be assigned
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos)
    {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    /**
     * Sets to null the field ID_SECUENCIAL_ELEMENTOS.
     */
    public void setNullIdSecuencialElementos()
    {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    /**
     * Executes the sum function with id_secuencial_elementos column that matches
     * the received where statement.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the sum of all rows
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @return represents the sum of the id_secuencial_elementos column matching
     *     the where values.
     */
    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    /**
     * Returns true if the value on the id_secuencial_elementos column is null.
     * @return true if the value on the id_secuencial_elementos column is null
     */
    public boolean isNullIdSecuencialElementos()
    {
        return idSecuencialElementosNull;
    }

    /**
     * Returns the value of the COD_INFORME_PLANTILLA column.
     * @return the value of the COD_INFORME_PLANTILLA column
     */
    public long getCodInformePlantilla()
    {
        return codInformePlantilla;
    }

    /**
     * Assigns the value for the COD_INFORME_PLANTILLA column.
     * @param _codInformePlantilla the value for the COD_INFORME_PLANTILLA
     *     column that will be assigned
     */
    public void setCodInformePlantilla(long _codInformePlantilla)
    {
        codInformePlantilla = _codInformePlantilla;
        codInformePlantillaModified = true;
        codInformePlantillaNull = false;
    }

    /**
     * Sets to null the field COD_INFORME_PLANTILLA.
     */
    public void setNullCodInformePlantilla()
    {
        codInformePlantilla = 0;
        codInformePlantillaModified = true;
        codInformePlantillaNull = true;
    }

    /**
     * Executes the sum function with cod_informe_plantilla column that matches
     * the received where statement.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the sum of all rows
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @return represents the sum of the cod_informe_plantilla column matching
     *     the where values.
     */
    public static double sumCodInformePlantilla(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "COD_INFORME_PLANTILLA");
    }

    /**
     * Returns true if the value on the cod_informe_plantilla column is null.
     * @return true if the value on the cod_informe_plantilla column is null
     */
    public boolean isNullCodInformePlantilla()
    {
        return codInformePlantillaNull;
    }

    /**
     * Returns the value of the ID_CORREO_CONCEPTOS column.
     * @return the value of the ID_CORREO_CONCEPTOS column
     */
    public long getIdCorreoConceptos()
    {
        return idCorreoConceptos;
    }

    /**
     * Assigns the value for the ID_CORREO_CONCEPTOS column.
     * @param _idCorreoConceptos the value for the ID_CORREO_CONCEPTOS column
     *     that will be assigned
     */
    public void setIdCorreoConceptos(long _idCorreoConceptos)
    {
        idCorreoConceptos = _idCorreoConceptos;
        idCorreoConceptosModified = true;
        idCorreoConceptosNull = false;
    }

    /**
     * Sets to null the field ID_CORREO_CONCEPTOS.
     */
    public void setNullIdCorreoConceptos()
    {
        idCorreoConceptos = 0;
        idCorreoConceptosModified = true;
        idCorreoConceptosNull = true;
    }

    /**
     * Executes the sum function with id_correo_conceptos column that matches
     * the received where statement.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the sum of all rows
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @return represents the sum of the id_correo_conceptos column matching the
     *     where values.
     */
    public static double sumIdCorreoConceptos(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_CORREO_CONCEPTOS");
    }

    /**
     * Returns true if the value on the id_correo_conceptos column is null.
     * @return true if the value on the id_correo_conceptos column is null
     */
    public boolean isNullIdCorreoConceptos()
    {
        return idCorreoConceptosNull;
    }

    /**
     * Returns the value of the ASUNTO_RESP_SI column.
     * @return the value of the ASUNTO_RESP_SI column
     */
    public String getAsuntoRespSi()
    {
        if(asuntoRespSi == null)
            return "";
        else if(asuntoRespSi.equals("null"))
            return "";
        else
            return asuntoRespSi;
    }

    /**
     * Assigns the value for the ASUNTO_RESP_SI column.
     * @param _asuntoRespSi the value for the ASUNTO_RESP_SI column that will be
     *     assigned
     */
    public void setAsuntoRespSi(String _asuntoRespSi)
    {
        asuntoRespSi = _asuntoRespSi;
        asuntoRespSiModified = true;
        asuntoRespSiNull = (asuntoRespSi == null);
    }

    /**
     * Sets to null the field ASUNTO_RESP_SI.
     */
    public void setNullAsuntoRespSi()
    {
        asuntoRespSi = null;
        asuntoRespSiModified = true;
        asuntoRespSiNull = true;
    }

    /**
     * Returns true if the value on the asunto_resp_si column is null.
     * @return true if the value on the asunto_resp_si column is null
     */
    public boolean isNullAsuntoRespSi()
    {
        return asuntoRespSiNull;
    }

    /**
     * Returns the value of the CUERPO_RESP_SI column.
     * @return the value of the CUERPO_RESP_SI column
     */
    public String getCuerpoRespSi()
    {
        if(cuerpoRespSi == null)
            return "";
        else if(cuerpoRespSi.equals("null"))
            return "";
        else
            return cuerpoRespSi;
    }

    /**
     * Assigns the value for the CUERPO_RESP_SI column.
     * @param _cuerpoRespSi the value for the CUERPO_RESP_SI column that will be
     *     assigned
     */
    public void setCuerpoRespSi(String _cuerpoRespSi)
    {
        cuerpoRespSi = _cuerpoRespSi;
        cuerpoRespSiModified = true;
        cuerpoRespSiNull = (cuerpoRespSi == null);
    }

    /**
     * Sets to null the field CUERPO_RESP_SI.
     */
    public void setNullCuerpoRespSi()
    {
        cuerpoRespSi = null;
        cuerpoRespSiModified = true;
        cuerpoRespSiNull = true;
    }

    /**
     * Returns true if the value on the cuerpo_resp_si column is null.
     * @return true if the value on the cuerpo_resp_si column is null
     */
    public boolean isNullCuerpoRespSi()
    {
        return cuerpoRespSiNull;
    }

    /**
     * Returns the value of the ASUNTO_RESP_NO column.
     * @return the value of the ASUNTO_RESP_NO column
     */
    public String getAsuntoRespNo()
    {
        if(asuntoRespNo == null)
            return "";
        else if(asuntoRespNo.equals("null"))
            return "";
        else
            return asuntoRespNo;
    }

    /**
     * Assigns the value for the ASUNTO_RESP_NO column.
     * @param _asuntoRespNo the value for the ASUNTO_RESP_NO column that will be
     *     assigned
     */
    public void setAsuntoRespNo(String _asuntoRespNo)
    {
        asuntoRespNo = _asuntoRespNo;
        asuntoRespNoModified = true;
        asuntoRespNoNull = (asuntoRespNo == null);
    }

    /**
     * Sets to null the field ASUNTO_RESP_NO.
     */
    public void setNullAsuntoRespNo()
    {
        asuntoRespNo = null;
        asuntoRespNoModified = true;
        asuntoRespNoNull = true;
    }

    /**
     * Returns true if the value on the asunto_resp_no column is null.
     * @return true if the value on the asunto_resp_no column is null
     */
    public boolean isNullAsuntoRespNo()
    {
        return asuntoRespNoNull;
    }

    /**
     * Returns the value of the CUERPO_RESP_NO column.
     * @return the value of the CUERPO_RESP_NO column
     */
    public String getCuerpoRespNo()
    {
        if(cuerpoRespNo == null)
            return "";
        else if(cuerpoRespNo.equals("null"))
            return "";
        else
            return cuerpoRespNo;
    }

    /**
     * Assigns the value for the CUERPO_RESP_NO column.
     * @param _cuerpoRespNo the value for the CUERPO_RESP_NO column that will be
     *     assigned
     */
    public void setCuerpoRespNo(String _cuerpoRespNo)
    {
        cuerpoRespNo = _cuerpoRespNo;
        cuerpoRespNoModified = true;
        cuerpoRespNoNull = (cuerpoRespNo == null);
    }

    /**
     * Sets to null the field CUERPO_RESP_NO.
     */
    public void setNullCuerpoRespNo()
    {
        cuerpoRespNo = null;
        cuerpoRespNoModified = true;
        cuerpoRespNoNull = true;
    }

    /**
     * Returns true if the value on the cuerpo_resp_no column is null.
     * @return true if the value on the cuerpo_resp_no column is null
     */
    public boolean isNullCuerpoRespNo()
    {
        return cuerpoRespNoNull;
    }

    /**
     * Returns the value of the OPTIMIST_LOCK column.
     * @return the value of the OPTIMIST_LOCK column
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Assigns the value for the OPTIMIST_LOCK column.
     * @param _optimistLock the value for the OPTIMIST_LOCK column that will be
     *     assigned
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets to null the field OPTIMIST_LOCK.
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Executes the sum function with optimist_lock column that matches the
     * received where statement.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the sum of all rows
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @return represents the sum of the optimist_lock column matching the where
     *     values.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Returns true if the value on the optimist_lock column is null.
     * @return true if the value on the optimist_lock column is null
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Returns the value of the UPDATE_USER column.
     * @return the value of the UPDATE_USER column
     */
    public String getUpdateUser()
    {
        if(updateUser == null)
            return "";
        else if(updateUser.equals("null"))
            return "";
        else
            return updateUser;
    }

    /**
     * Assigns the value for the UPDATE_USER column.
     * @param _updateUser the value for the UPDATE_USER column that will be
     *     assigned
     */
    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    /**
     * Sets to null the field UPDATE_USER.
     */
    public void setNullUpdateUser()
    {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * Returns true if the value on the update_user column is null.
     * @return true if the value on the update_user column is null
     */
    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    /**
     * Returns the value of the UPDATE_PROGRAM column.
     * @return the value of the UPDATE_PROGRAM column
     */
    public String getUpdateProgram()
    {
        if(updateProgram == null)
            return "";
        else if(updateProgram.equals("null"))
            return "";
        else
            return updateProgram;
    }

    /**
     * Assigns the value for the UPDATE_PROGRAM column.
     * @param _updateProgram the value for the UPDATE_PROGRAM column that will
     *     be assigned
     */
    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    /**
     * Sets to null the field UPDATE_PROGRAM.
     */
    public void setNullUpdateProgram()
    {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * Returns true if the value on the update_program column is null.
     * @return true if the value on the update_program column is null
     */
    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

    /**
     * Returns the value of the CREATE_DATE column.
     * @return the value of the CREATE_DATE column
     */
    public Date getCreateDate()
    {
        return createDate;
    }

    /**
     * Assigns the value for the CREATE_DATE column.  The "<i>year</i>",
     * "<i>month</i>" and "<i>day</i>" of the value for the CREATE_DATE column
     * will be assigned.  For some databases the "<i>hours</i>", "<i>minutes</i>"
     * and "<i>seconds</i>" might also be assigned.
     * @param _createDate the value for the CREATE_DATE column that will be
     *     assigned
     */
    public void setCreateDate(Date _createDate)
    {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
     * Assigns the value for the CREATE_DATE column.  All the "<i>year</i>",
     * "<i>month</i>", "<i>day</i>", "<i>hours</i>", "<i>minutes</i>" and
     * "<i>seconds</i>" of the value for the CREATE_DATE column will be
     * assigned.
     * @param _createDate the value for the CREATE_DATE column that will be
     *     assigned
     */
    public void setCreateDateExtended(Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
     * Sets to null the field CREATE_DATE.
     */
    public void setNullCreateDate()
    {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    /**
     * Returns true if the value on the create_date column is null.
     * @return true if the value on the create_date column is null
     */
    public boolean isNullCreateDate()
    {
        return createDateNull;
    }

    /**
     * Returns the value of the UPDATE_DATE column.
     * @return the value of the UPDATE_DATE column
     */
    public Date getUpdateDate()
    {
        return updateDate;
    }

    /**
     * Assigns the value for the UPDATE_DATE column.  The "<i>year</i>",
     * "<i>month</i>" and "<i>day</i>" of the value for the UPDATE_DATE column
     * will be assigned.  For some databases the "<i>hours</i>", "<i>minutes</i>"
     * and "<i>seconds</i>" might also be assigned.
     * @param _updateDate the value for the UPDATE_DATE column that will be
     *     assigned
     */
    public void setUpdateDate(Date _updateDate)
    {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Assigns the value for the UPDATE_DATE column.  All the "<i>year</i>",
     * "<i>month</i>", "<i>day</i>", "<i>hours</i>", "<i>minutes</i>" and
     * "<i>seconds</i>" of the value for the UPDATE_DATE column will be
     * assigned.
     * @param _updateDate the value for the UPDATE_DATE column that will be
     *     assigned
     */
    public void setUpdateDateExtended(Date _updateDate)
    {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Sets to null the field UPDATE_DATE.
     */
    public void setNullUpdateDate()
    {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    /**
     * Returns true if the value on the update_date column is null.
     * @return true if the value on the update_date column is null
     */
    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }

    /**
     * Returns the value of the VAL_CONSUMOS column.
     * @return the value of the VAL_CONSUMOS column
     */
    public boolean getValConsumos()
    {
        return valConsumos;
    }

    /**
     * Assigns the value for the VAL_CONSUMOS column.
     * @param _valConsumos the value for the VAL_CONSUMOS column that will be
     *     assigned
     */
    public void setValConsumos(boolean _valConsumos)
    {
        valConsumos = _valConsumos;
        valConsumosModified = true;
        valConsumosNull = false;
    }

    /**
     * Sets to null the field VAL_CONSUMOS.
     */
    public void setNullValConsumos()
    {
        valConsumos = false;
        valConsumosModified = true;
        valConsumosNull = true;
    }

    /**
     * Executes the sum function with val_consumos column that matches the
     * received where statement.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the sum of all rows
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @return represents the sum of the val_consumos column matching the where
     *     values.
     */
    public static double sumValConsumos(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "VAL_CONSUMOS");
    }

    /**
     * Returns true if the value on the val_consumos column is null.
     * @return true if the value on the val_consumos column is null
     */
    public boolean isNullValConsumos()
    {
        return valConsumosNull;
    }

    /**
     * Returns a copy of the object with the same column values as the
     * original object.
     * <i>Note</i> that the returned object has all the modified flags activated.
     * @return a copy of the object
     */
    public CenopePadiConfReportingMen copy()
    {
        CenopePadiConfReportingMen newObj;

        newObj = new CenopePadiConfReportingMen();
        if (idConfigReportNull) {
            newObj.setNullIdConfigReport();
        } else {
            newObj.setIdConfigReport(getIdConfigReport());
        }
        if (idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        } else {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }
        if (codInformePlantillaNull) {
            newObj.setNullCodInformePlantilla();
        } else {
            newObj.setCodInformePlantilla(getCodInformePlantilla());
        }
        if (idCorreoConceptosNull) {
            newObj.setNullIdCorreoConceptos();
        } else {
            newObj.setIdCorreoConceptos(getIdCorreoConceptos());
        }
        if (asuntoRespSiNull) {
            newObj.setNullAsuntoRespSi();
        } else {
            newObj.setAsuntoRespSi(getAsuntoRespSi());
        }
        if (cuerpoRespSiNull) {
            newObj.setNullCuerpoRespSi();
        } else {
            newObj.setCuerpoRespSi(getCuerpoRespSi());
        }
        if (asuntoRespNoNull) {
            newObj.setNullAsuntoRespNo();
        } else {
            newObj.setAsuntoRespNo(getAsuntoRespNo());
        }
        if (cuerpoRespNoNull) {
            newObj.setNullCuerpoRespNo();
        } else {
            newObj.setCuerpoRespNo(getCuerpoRespNo());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if (createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(getCreateDate());
        }
        if (updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(getUpdateDate());
        }
        if (valConsumosNull) {
            newObj.setNullValConsumos();
        } else {
            newObj.setValConsumos(getValConsumos());
        }
        return newObj;
    }

    /**
     * Resets all the modified flags.  This method is called after loading,
     * inserting or updating a row.  The purpose is to make the insert and
     * update methods work with the modified columns only.
     */
    protected void resetModifiedFlags()
    {
        idConfigReportModified = false;
        idSecuencialElementosModified = false;
        codInformePlantillaModified = false;
        idCorreoConceptosModified = false;
        asuntoRespSiModified = false;
        cuerpoRespSiModified = false;
        asuntoRespNoModified = false;
        cuerpoRespNoModified = false;
        optimistLockModified = false;
        updateUserModified = false;
        updateProgramModified = false;
        createDateModified = false;
        updateDateModified = false;
        valConsumosModified = false;
    }

    /**
     * Sets all the modified flags.
     */
    protected void setModifiedFlags()
    {
        idConfigReportModified = true;
        idSecuencialElementosModified = true;
        codInformePlantillaModified = true;
        idCorreoConceptosModified = true;
        asuntoRespSiModified = true;
        cuerpoRespSiModified = true;
        asuntoRespNoModified = true;
        cuerpoRespNoModified = true;
        optimistLockModified = true;
        updateUserModified = true;
        updateProgramModified = true;
        createDateModified = true;
        updateDateModified = true;
        valConsumosModified = true;
    }

    /**
     * Inserts a new row in the table that match the object's values.  The
     * inserted row only contains values for the modified columns.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @throws SQLException if an error occurs while interacting with the
     *     database.  This exception might be due to not setting values of
     *     columns that are "Not Null".
     * @return true on success.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns;
        StringBuffer strValues;
        StringBuffer strSentence;
        PreparedStatement ps = null;
        int iIndex;
        char cFirstTime;

        strColumns = new StringBuffer(249);
        strValues = new StringBuffer(42);
        cFirstTime = ' ';

        if (idConfigReportModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONFIG_REPORT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codInformePlantillaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INFORME_PLANTILLA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idCorreoConceptosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CORREO_CONCEPTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (asuntoRespSiModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ASUNTO_RESP_SI");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (cuerpoRespSiModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CUERPO_RESP_SI");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (asuntoRespNoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ASUNTO_RESP_NO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (cuerpoRespNoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CUERPO_RESP_NO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (valConsumosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VAL_CONSUMOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENOPE_PADI_CONF_REPORTING_MEN(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
    
            if (idConfigReportModified) {
                if (idConfigReportNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConfigReport);
                }
                iIndex++;
            }
    
            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecuencialElementos);
                }
                iIndex++;
            }
    
            if (codInformePlantillaModified) {
                if (codInformePlantillaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, codInformePlantilla);
                }
                iIndex++;
            }
    
            if (idCorreoConceptosModified) {
                if (idCorreoConceptosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCorreoConceptos);
                }
                iIndex++;
            }
    
            if (asuntoRespSiModified) {
                if (asuntoRespSiNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, asuntoRespSi);
                }
                iIndex++;
            }
    
            if (cuerpoRespSiModified) {
                if (cuerpoRespSiNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, cuerpoRespSi);
                }
                iIndex++;
            }
    
            if (asuntoRespNoModified) {
                if (asuntoRespNoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, asuntoRespNo);
                }
                iIndex++;
            }
    
            if (cuerpoRespNoModified) {
                if (cuerpoRespNoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, cuerpoRespNo);
                }
                iIndex++;
            }
    
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
    
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
    
            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                }
                iIndex++;
            }
    
            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                }
                iIndex++;
            }
    
            if (valConsumosModified) {
                if (valConsumosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (valConsumos) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }
    
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
    
            ps.executeUpdate();
           
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Inserts a new row in the table that match the object's values.  The
     * inserted row includes all the fields, whether they are modified or not.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @throws SQLException if an error occurs while interacting with the
     *     database.
     * @return true on success.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex;

        iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
    
            if (idConfigReportNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConfigReport);
            }
            iIndex++;
    
            if (idSecuencialElementosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecuencialElementos);
            }
            iIndex++;
    
            if (codInformePlantillaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codInformePlantilla);
            }
            iIndex++;
    
            if (idCorreoConceptosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCorreoConceptos);
            }
            iIndex++;
    
            if (asuntoRespSiNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, asuntoRespSi);
            }
            iIndex++;
    
            if (cuerpoRespSiNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, cuerpoRespSi);
            }
            iIndex++;
    
            if (asuntoRespNoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, asuntoRespNo);
            }
            iIndex++;
    
            if (cuerpoRespNoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, cuerpoRespNo);
            }
            iIndex++;
    
            if (updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
    
            if (updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
    
            if (createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            }
            iIndex++;
    
            if (updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            }
            iIndex++;
    
            if (valConsumosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, valConsumos ? 1 : 0);
            }
            iIndex++;
    
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
    
            ps.executeUpdate();
           
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Updates the modified fields of the row represented by this object.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @throws SQLException if an error occurs while interacting with the
     *     database.
     * @throws GcgcCorruptedRegisterException if the optimist lock of the row is
     *     different from the one of this object.
     * @return true on success.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet;
        StringBuffer strSentence;
        PreparedStatement psUpdate = null;
        int iIndex;
        char cFirstTime;
        boolean hasColumnToUpdate;
        long lNextOptimistLock = 1;

        strSet = new StringBuffer(277);
        cFirstTime = ' ';
        hasColumnToUpdate = false;

        if (idConfigReportModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONFIG_REPORT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codInformePlantillaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_INFORME_PLANTILLA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idCorreoConceptosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CORREO_CONCEPTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (asuntoRespSiModified) {
            strSet.append(cFirstTime);
            strSet.append("ASUNTO_RESP_SI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (cuerpoRespSiModified) {
            strSet.append(cFirstTime);
            strSet.append("CUERPO_RESP_SI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (asuntoRespNoModified) {
            strSet.append(cFirstTime);
            strSet.append("ASUNTO_RESP_NO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (cuerpoRespNoModified) {
            strSet.append(cFirstTime);
            strSet.append("CUERPO_RESP_NO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (valConsumosModified) {
            strSet.append(cFirstTime);
            strSet.append("VAL_CONSUMOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            strSentence = new StringBuffer(87 + strSet.length());

            strSentence.append("UPDATE CENOPE_PADI_CONF_REPORTING_MEN SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONFIG_REPORT=? AND OPTIMIST_LOCK=?");

            iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idConfigReportModified) {
                    if (idConfigReportNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConfigReport);
                    }
                    iIndex++;
                }

                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }
                    iIndex++;
                }

                if (codInformePlantillaModified) {
                    if (codInformePlantillaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, codInformePlantilla);
                    }
                    iIndex++;
                }

                if (idCorreoConceptosModified) {
                    if (idCorreoConceptosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idCorreoConceptos);
                    }
                    iIndex++;
                }

                if (asuntoRespSiModified) {
                    if (asuntoRespSiNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, asuntoRespSi);
                    }
                    iIndex++;
                }

                if (cuerpoRespSiModified) {
                    if (cuerpoRespSiNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, cuerpoRespSi);
                    }
                    iIndex++;
                }

                if (asuntoRespNoModified) {
                    if (asuntoRespNoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, asuntoRespNo);
                    }
                    iIndex++;
                }

                if (cuerpoRespNoModified) {
                    if (cuerpoRespNoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, cuerpoRespNo);
                    }
                    iIndex++;
                }

                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }

                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }

                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }

                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    }
                    iIndex++;
                }

                if (valConsumosModified) {
                    if (valConsumosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (valConsumos) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                
                psUpdate.setLong(iIndex, idConfigReport);
                iIndex++;
                
                psUpdate.setLong(iIndex, optimistLock);


                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_REPORTING_MEN");
                }                
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row represented by this object.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @throws GcgcCorruptedRegisterException if the optimist lock of the row is
     *     different from the one of this object.
     * @return true on success.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex;

        iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
    
            ps.setLong(iIndex, idConfigReport);
            iIndex++;
    
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_REPORTING_MEN");
            }
           
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Gets a unique row in the database that is represented by a new object.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _idConfigReport identifies the id_config_report column in the
     *     unique row that will be returned
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @return a representation of the unique database's row
     */
    public static CenopePadiConfReportingMen read(Connection _connection, long _idConfigReport ) throws SQLException
    {
        CenopePadiConfReportingMen refCenopePadiConfReportingMen;
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex;

        refCenopePadiConfReportingMen = new CenopePadiConfReportingMen();
        iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idConfigReport);
        iIndex++;

        rs = ps.executeQuery();
        
        if (rs.next()) {
            refCenopePadiConfReportingMen.loadResultSet(rs);
        } else {
            refCenopePadiConfReportingMen = null;
        }

        ps.close();
        return refCenopePadiConfReportingMen;
    }

    /**
     * Loads the values for all the object's columns using the current row from
     * the specified result set.  Only the values for the object's columns are
     * retrieved from the result set.
     * @param _rs the result containing the row used for retrieving the data for
     *     loading the object's values.
     *
     * @throws SQLException if error occurs while interacting with the
     *     database
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        idConfigReport = _rs.getLong("ID_CONFIG_REPORT");
        idConfigReportNull = _rs.wasNull();

        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();

        codInformePlantilla = _rs.getLong("COD_INFORME_PLANTILLA");
        codInformePlantillaNull = _rs.wasNull();

        idCorreoConceptos = _rs.getLong("ID_CORREO_CONCEPTOS");
        idCorreoConceptosNull = _rs.wasNull();

        asuntoRespSi = _rs.getString("ASUNTO_RESP_SI");
        asuntoRespSiNull = _rs.wasNull();

        cuerpoRespSi = _rs.getString("CUERPO_RESP_SI");
        cuerpoRespSiNull = _rs.wasNull();

        asuntoRespNo = _rs.getString("ASUNTO_RESP_NO");
        asuntoRespNoNull = _rs.wasNull();

        cuerpoRespNo = _rs.getString("CUERPO_RESP_NO");
        cuerpoRespNoNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date((_rs.getDate("CREATE_DATE")).getTime());
        } else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();        

        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date((_rs.getDate("UPDATE_DATE")).getTime());
        } else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();        

        valConsumos = _rs.getBoolean("VAL_CONSUMOS");
        valConsumosNull = _rs.wasNull();


        resetModifiedFlags();
    }

    /**
     * Executes a search in the table that matches the specified where and
     * sort statements.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return all rows
     * @param _sort represents a sort statement for the query.  The syntax for
     *     the sort statement must conform to the SQL standard.  This value can
     *     be null to return the records without sort criteria
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @return a <code>Vector</code> with the objects that represent the
     *     matching rows
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        Vector myCenopePadiConfReportingMenes;
        CenopePadiConfReportingMen myCenopePadiConfReportingMen;
        Statement myStatement;
        ResultSet ls_rs;
        String query = "SELECT * FROM CENOPE_PADI_CONF_REPORTING_MEN ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);

        myCenopePadiConfReportingMenes = new Vector();
        while (ls_rs.next()) {
            myCenopePadiConfReportingMen = new CenopePadiConfReportingMen();
            myCenopePadiConfReportingMen.loadResultSet(ls_rs);
            myCenopePadiConfReportingMenes.addElement(myCenopePadiConfReportingMen);
        }

        ls_rs.close();

        myStatement.close();
        return myCenopePadiConfReportingMenes;
    }

    /**
     * Executes a search in the table that matches the specified where and
     * sort statements, and returns an ISQLIterator object for traversing
     * the result.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return all rows
     * @param _sort represents a sort statement for the query.  The syntax for
     *     the sort statement must conform to the SQL standard.  This value
     *     can be null to return the records without sort criteria
     * @throws SQLException if an error occurs while interacting with the
     *     database
     * @return an ISQLIterator with the objects that represent the
     *     matching rows
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        ISQLIterator itCenopePadiConfReportingMenes;
        Statement myStatement;
        ResultSet ls_rs;
        String query = "SELECT * FROM CENOPE_PADI_CONF_REPORTING_MEN ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);

        itCenopePadiConfReportingMenes = new SQLIterator(ls_rs);
        return itCenopePadiConfReportingMenes;
    }

    /**
     * Executes the count function that matches the received where statement.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the number of all rows.
     * @throws SQLException if an error occurs while interacting with the database.
     * @return represents the number of rows matching the where values.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        Statement myStatement;
        ResultSet ls_rs;
        long ll_recordCount;
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONF_REPORTING_MEN ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();

        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Executes the sum function on the specified column of rows that
     * match the received where statement.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the sum of all rows
     * @param _columnName identifies the column that will be involved in the
     *     calculation.  The syntax for the columnName must conform to the SQL
     *     standard.
     * @throws SQLException if an error occurs while interacting with the
     *     database.
     * @return represents the sum of the column matching the where values.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        Statement myStatement;
        ResultSet ls_rs;
        double ld_sumatory;
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONF_REPORTING_MEN ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();

        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Executes the specified function on the specified column of rows that
     * match the received where statement.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the specified function of all rows
     * @param _columnName identifies the column that will be involved in the
     *     calculation.  The syntax for the columnName must conform to the SQL
     *     standard.
     * @param _function is the function that will be executed on the database
     * @throws SQLException if an error occurs while interacting with the
     *     database.
     * @return represents the calculated value for the column matching the where
     *     values, or null if no row is returned.
     */
    private static Object functionByCriteria(Connection _connection,
            String _where,
            String _columnName,
            String _function
            ) throws SQLException
    {
        Statement myStatement;
        ResultSet ls_rs;
        Object obj_result;
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONF_REPORTING_MEN ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);

        obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Executes the max function on the specified column of rows that match the
     * received where statement.  A Double is returned in the case of a decimal
     * column, a Date is returned in the case of a timestamp column; any other
     * value is returned as the driver provides it.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the specified function of all rows
     * @param _columnName identifies the column that will be involved in the
     *     calculation.  The syntax for the columnName must conform to the SQL
     *     standard.
     * @throws SQLException if an error occurs while interacting with the
     *     database.
     * @return represents the calculated value for the column matching the where
     *     values.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Executes the min function on the specified column of rows that match the
     * received where statement.  A Double is returned in the case of a decimal
     * column, a Date is returned in the case of a timestamp column; any other
     * value is returned as the driver provides it.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @param _where represents a where statement for the query.  The syntax for
     *     the where statement must conform to the SQL standard.  This value can
     *     be null to return the specified function of all rows
     * @param _columnName identifies the column that will be involved in the
     *     calculation.  The syntax for the columnName must conform to the SQL
     *     standard.
     * @throws SQLException if an error occurs while interacting with the
     *     database.
     * @return represents the calculated value for the column matching the where
     *     values.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Sets the value for the ID_CONFIG_REPORT column to a new value that is
     * unique in the database.  The sequence CENOPE_SEQ_PADI_CONF_REPORT_ME
     * must exist in the database.
     * @param _connection represents the connection to the database.  This value
     *     can't be null
     * @throws SQLException if an error occurs while interacting with the
     *     database
     */
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;

        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PADI_CONF_REPORT_ME.NEXTVAL FROM DUAL");

            if (rs.next()) {
                setIdConfigReport(rs.getLong(1));
            }
            rs.close();
        }
        finally
        {
            if (st != null)
            {
                st.close();
            }
        }
    }

    /**
     * Sets the value for the ID_CONFIG_REPORT column to a new value that is
     * unique in the database.  The sequence CENOPE_SEQ_PADI_CONF_REPORT_ME
     * must exist in the database. This method uses the <code>Pool</code> class
     * for obtaining the connection.
     * @throws SQLException if an error occurs while interacting with the
     *     database
     */
    public void newId() throws SQLException
    {
        Pool refPool;
        Connection conn = null;

        refPool = Pool.getInstance();
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * This class is an implementation of the <code>ISQLIterator</code>
     * interface for the <code>CenopePadiConfReportingMen</code> class.
     *
     * @see ISQLIterator
     */
    protected static class SQLIterator implements ISQLIterator
    {

        ResultSet rs;
        boolean ne;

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

        public Object next()
                throws SQLException
        {
            CenopePadiConfReportingMen myCenopePadiConfReportingMen;


            if (hasNext()) {
                myCenopePadiConfReportingMen = new CenopePadiConfReportingMen();
                myCenopePadiConfReportingMen.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiConfReportingMen;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
