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
 * Class Bean for the table CENOPE_PADI_CONSUMOS_MODIF.
 */

public class CenopePadiConsumosModif
{
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONSUMOS_MODIF(ID_CONSUMOS_MODIF,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,COD_MEDIDA,DES_MEDIDA,COD_CENTRAL,COD_GRUPO,COD_COMBUSTIBLE,COD_UNIDAD,TIPO_MEDIDA,ORDEN_GRUPO,ORDEN_COMBUSTIBLE,ORDEN_MEDIDA,IND_HABILITADO,OPTIMIST_LOCK)"
                                 + " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE     = "DELETE FROM CENOPE_PADI_CONSUMOS_MODIF WHERE ID_CONSUMOS_MODIF=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ       = "SELECT * FROM CENOPE_PADI_CONSUMOS_MODIF WHERE ID_CONSUMOS_MODIF=?";

    private long                idConsumosModif;

    private boolean             idConsumosModifNull;

    private boolean             idConsumosModifModified;

    private String              updateProgram;

    private boolean             updateProgramNull;

    private boolean             updateProgramModified;

    private String              updateUser;

    private boolean             updateUserNull;

    private boolean             updateUserModified;

    private Date                createDate;

    private boolean             createDateNull;

    private boolean             createDateModified;

    private Date                updateDate;

    private boolean             updateDateNull;

    private boolean             updateDateModified;

    private long                optimistLock;

    private boolean             optimistLockNull;

    private boolean             optimistLockModified;

    private long                codMedida;

    private boolean             codMedidaNull;

    private boolean             codMedidaModified;

    private String              desMedida;

    private boolean             desMedidaNull;

    private boolean             desMedidaModified;

    private long                codCentral;

    private boolean             codCentralNull;

    private boolean             codCentralModified;

    private long                codGrupo;

    private boolean             codGrupoNull;

    private boolean             codGrupoModified;

    private String              codCombustible;

    private boolean             codCombustibleNull;

    private boolean             codCombustibleModified;

    private long                codUnidad;

    private boolean             codUnidadNull;

    private boolean             codUnidadModified;

    private String              tipoMedida;

    private boolean             tipoMedidaNull;

    private boolean             tipoMedidaModified;

    private long                ordenGrupo;

    private boolean             ordenGrupoNull;

    private boolean             ordenGrupoModified;

    private long                ordenCombustible;

    private boolean             ordenCombustibleNull;

    private boolean             ordenCombustibleModified;

    private long                ordenMedida;

    private boolean             ordenMedidaNull;

    private boolean             ordenMedidaModified;

    private boolean             indHabilitado;

    private boolean             indHabilitadoNull;

    private boolean             indHabilitadoModified;


    /**
     * Returns the value of idConsumosModif
     */
    public long getIdConsumosModif()
    {
        return idConsumosModif;
    }


    /**
     * Sets the value of idConsumosModif
     * @param _idConsumosModif the new value
     * @see #getIdConsumosModif() to view the full description of this property.
     */
    public void setIdConsumosModif(long _idConsumosModif)
    {
        idConsumosModif = _idConsumosModif;
        idConsumosModifModified = true;
        idConsumosModifNull = false;
    }


    /**
     * Sets the value of idConsumosModif to NULL
     * @see #getIdConsumosModif() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullIdConsumosModif()
    {
        idConsumosModif = 0L;
        idConsumosModifModified = true;
        idConsumosModifNull = true;
    }


    /**
     * Returns the sumatory of the property: idConsumosModif
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getIdConsumosModif() to see the full description of the property idConsumosModif
     */
    public static double sumIdConsumosModif(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_CONSUMOS_MODIF");
    }


    /**
     * Says if idConsumosModif has the null value
     * @see #getIdConsumosModif() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullIdConsumosModif()
    {
        return idConsumosModifNull;
    }


    /**
     * Returns the value of updateProgram
     */
    public String getUpdateProgram()
    {
        if (updateProgram == null)
            return "";

        if (updateProgram.equals("null"))
            return "";
        return updateProgram;
    }


    /**
     * Sets the value of updateProgram
     * @param _updateProgram the new value
     * @see #getUpdateProgram() to view the full description of this property.
     */
    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }


    /**
     * Sets the value of updateProgram to NULL
     * @see #getUpdateProgram() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullUpdateProgram()
    {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * Says if updateProgram has the null value
     * @see #getUpdateProgram() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }


    /**
     * Returns the value of updateUser
     */
    public String getUpdateUser()
    {
        if (updateUser == null)
            return "";

        if (updateUser.equals("null"))
            return "";
        return updateUser;
    }


    /**
     * Sets the value of updateUser
     * @param _updateUser the new value
     * @see #getUpdateUser() to view the full description of this property.
     */
    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }


    /**
     * Sets the value of updateUser to NULL
     * @see #getUpdateUser() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullUpdateUser()
    {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * Says if updateUser has the null value
     * @see #getUpdateUser() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }


    /**
     * Returns the value of createDate
     */
    public Date getCreateDate()
    {

        return createDate;
    }


    /**
     * Sets a value to createDate making sure that your Date does not have information about the time.
     * @param _createDate the new value
     * @see #getCreateDate() to view the full description of this property.
     */
    public void setCreateDate(Date _createDate)
    {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        if (createDate == null)
            createDateNull = true;
        else
            createDateNull = false;
    }


    /**
     * Sets a valor to createDate preserving the time fraction of the Date value passed as parameter.
     * @param _createDate the new value
     */
    public void setCreateDateExtended(Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        if (createDate == null)
            createDateNull = true;
        else
            createDateNull = false;
    }


    /**
     * Sets the value of createDate to NULL
     * @see #getCreateDate() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullCreateDate()
    {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    /**
     * Says if createDate has the null value
     * @see #getCreateDate() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullCreateDate()
    {
        return createDateNull;
    }


    /**
     * Returns the value of updateDate
     */
    public Date getUpdateDate()
    {

        return updateDate;
    }


    /**
     * Sets the value of updateDate
     * @param _updateDate the new value
     * @see #getUpdateDate() to view the full description of this property.
     */
    public void setUpdateDate(Date _updateDate)
    {
        updateDate = _updateDate;
        updateDateModified = true;
        if (updateDate == null)
            updateDateNull = true;
        else
            updateDateNull = false;
    }


    /**
     * Sets a valor to updateDate preserving the time fraction of the Date value passed as parameter.
     * @param _updateDate the new value
     */
    public void setUpdateDateExtended(Date _updateDate)
    {
        updateDate = _updateDate;
        updateDateModified = true;
        if (updateDate == null)
            updateDateNull = true;
        else
            updateDateNull = false;
    }


    /**
     * Sets the value of updateDate to NULL
     * @see #getUpdateDate() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullUpdateDate()
    {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    /**
     * Says if updateDate has the null value
     * @see #getUpdateDate() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }


    /**
     * Returns the value of optimistLock
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }


    /**
     * Sets the value of optimistLock
     * @param _optimistLock the new value
     * @see #getOptimistLock() to view the full description of this property.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }


    /**
     * Sets the value of optimistLock to NULL
     * @see #getOptimistLock() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }


    /**
     * Returns the sumatory of the property: optimistLock
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getOptimistLock() to see the full description of the property optimistLock
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }


    /**
     * Says if optimistLock has the null value
     * @see #getOptimistLock() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }


    /**
     * Returns the value of codMedida
     */
    public long getCodMedida()
    {
        return codMedida;
    }


    /**
     * Sets the value of codMedida
     * @param _codMedida the new value
     * @see #getCodMedida() to view the full description of this property.
     */
    public void setCodMedida(long _codMedida)
    {
        codMedida = _codMedida;
        codMedidaModified = true;
        codMedidaNull = false;
    }


    /**
     * Sets the value of codMedida to NULL
     * @see #getCodMedida() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullCodMedida()
    {
        codMedida = 0L;
        codMedidaModified = true;
        codMedidaNull = true;
    }


    /**
     * Returns the sumatory of the property: codMedida
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getCodMedida() to see the full description of the property codMedida
     */
    public static double sumCodMedida(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "COD_MEDIDA");
    }


    /**
     * Says if codMedida has the null value
     * @see #getCodMedida() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullCodMedida()
    {
        return codMedidaNull;
    }


    /**
     * Returns the value of desMedida
     */
    public String getDesMedida()
    {
        if (desMedida == null)
            return "";

        if (desMedida.equals("null"))
            return "";
        return desMedida;
    }


    /**
     * Sets the value of desMedida
     * @param _desMedida the new value
     * @see #getDesMedida() to view the full description of this property.
     */
    public void setDesMedida(String _desMedida)
    {
        desMedida = _desMedida;
        desMedidaModified = true;
        desMedidaNull = (desMedida == null);
    }


    /**
     * Sets the value of desMedida to NULL
     * @see #getDesMedida() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullDesMedida()
    {
        desMedida = null;
        desMedidaModified = true;
        desMedidaNull = true;
    }

    /**
     * Says if desMedida has the null value
     * @see #getDesMedida() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullDesMedida()
    {
        return desMedidaNull;
    }


    /**
     * Returns the value of codCentral
     */
    public long getCodCentral()
    {
        return codCentral;
    }


    /**
     * Sets the value of codCentral
     * @param _codCentral the new value
     * @see #getCodCentral() to view the full description of this property.
     */
    public void setCodCentral(long _codCentral)
    {
        codCentral = _codCentral;
        codCentralModified = true;
        codCentralNull = false;
    }


    /**
     * Sets the value of codCentral to NULL
     * @see #getCodCentral() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullCodCentral()
    {
        codCentral = 0L;
        codCentralModified = true;
        codCentralNull = true;
    }


    /**
     * Returns the sumatory of the property: codCentral
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getCodCentral() to see the full description of the property codCentral
     */
    public static double sumCodCentral(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "COD_CENTRAL");
    }


    /**
     * Says if codCentral has the null value
     * @see #getCodCentral() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullCodCentral()
    {
        return codCentralNull;
    }


    /**
     * Returns the value of codGrupo
     */
    public long getCodGrupo()
    {
        return codGrupo;
    }


    /**
     * Sets the value of codGrupo
     * @param _codGrupo the new value
     * @see #getCodGrupo() to view the full description of this property.
     */
    public void setCodGrupo(long _codGrupo)
    {
        codGrupo = _codGrupo;
        codGrupoModified = true;
        codGrupoNull = false;
    }


    /**
     * Sets the value of codGrupo to NULL
     * @see #getCodGrupo() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullCodGrupo()
    {
        codGrupo = 0L;
        codGrupoModified = true;
        codGrupoNull = true;
    }


    /**
     * Returns the sumatory of the property: codGrupo
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getCodGrupo() to see the full description of the property codGrupo
     */
    public static double sumCodGrupo(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "COD_GRUPO");
    }


    /**
     * Says if codGrupo has the null value
     * @see #getCodGrupo() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullCodGrupo()
    {
        return codGrupoNull;
    }


    /**
     * Returns the value of codCombustible
     */
    public String getCodCombustible()
    {
        if (codCombustible == null)
            return "";

        if (codCombustible.equals("null"))
            return "";
        return codCombustible;
    }


    /**
     * Sets the value of codCombustible
     * @param _codCombustible the new value
     * @see #getCodCombustible() to view the full description of this property.
     */
    public void setCodCombustible(String _codCombustible)
    {
        codCombustible = _codCombustible;
        codCombustibleModified = true;
        codCombustibleNull = (codCombustible == null);
    }


    /**
     * Sets the value of codCombustible to NULL
     * @see #getCodCombustible() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullCodCombustible()
    {
        codCombustible = null;
        codCombustibleModified = true;
        codCombustibleNull = true;
    }

    /**
     * Says if codCombustible has the null value
     * @see #getCodCombustible() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullCodCombustible()
    {
        return codCombustibleNull;
    }


    /**
     * Returns the value of codUnidad
     */
    public long getCodUnidad()
    {
        return codUnidad;
    }


    /**
     * Sets the value of codUnidad
     * @param _codUnidad the new value
     * @see #getCodUnidad() to view the full description of this property.
     */
    public void setCodUnidad(long _codUnidad)
    {
        codUnidad = _codUnidad;
        codUnidadModified = true;
        codUnidadNull = false;
    }


    /**
     * Sets the value of codUnidad to NULL
     * @see #getCodUnidad() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullCodUnidad()
    {
        codUnidad = 0L;
        codUnidadModified = true;
        codUnidadNull = true;
    }


    /**
     * Returns the sumatory of the property: codUnidad
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getCodUnidad() to see the full description of the property codUnidad
     */
    public static double sumCodUnidad(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "COD_UNIDAD");
    }


    /**
     * Says if codUnidad has the null value
     * @see #getCodUnidad() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullCodUnidad()
    {
        return codUnidadNull;
    }


    /**
     * Returns the value of tipoMedida
     */
    public String getTipoMedida()
    {
        if (tipoMedida == null)
            return "";

        if (tipoMedida.equals("null"))
            return "";
        return tipoMedida;
    }


    /**
     * Sets the value of tipoMedida
     * @param _tipoMedida the new value
     * @see #getTipoMedida() to view the full description of this property.
     */
    public void setTipoMedida(String _tipoMedida)
    {
        tipoMedida = _tipoMedida;
        tipoMedidaModified = true;
        tipoMedidaNull = (tipoMedida == null);
    }


    /**
     * Sets the value of tipoMedida to NULL
     * @see #getTipoMedida() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullTipoMedida()
    {
        tipoMedida = null;
        tipoMedidaModified = true;
        tipoMedidaNull = true;
    }

    /**
     * Says if tipoMedida has the null value
     * @see #getTipoMedida() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullTipoMedida()
    {
        return tipoMedidaNull;
    }


    /**
     * Returns the value of ordenGrupo
     */
    public long getOrdenGrupo()
    {
        return ordenGrupo;
    }


    /**
     * Sets the value of ordenGrupo
     * @param _ordenGrupo the new value
     * @see #getOrdenGrupo() to view the full description of this property.
     */
    public void setOrdenGrupo(long _ordenGrupo)
    {
        ordenGrupo = _ordenGrupo;
        ordenGrupoModified = true;
        ordenGrupoNull = false;
    }


    /**
     * Sets the value of ordenGrupo to NULL
     * @see #getOrdenGrupo() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullOrdenGrupo()
    {
        ordenGrupo = 0L;
        ordenGrupoModified = true;
        ordenGrupoNull = true;
    }


    /**
     * Returns the sumatory of the property: ordenGrupo
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getOrdenGrupo() to see the full description of the property ordenGrupo
     */
    public static double sumOrdenGrupo(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ORDEN_GRUPO");
    }


    /**
     * Says if ordenGrupo has the null value
     * @see #getOrdenGrupo() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullOrdenGrupo()
    {
        return ordenGrupoNull;
    }


    /**
     * Returns the value of ordenCombustible
     */
    public long getOrdenCombustible()
    {
        return ordenCombustible;
    }


    /**
     * Sets the value of ordenCombustible
     * @param _ordenCombustible the new value
     * @see #getOrdenCombustible() to view the full description of this property.
     */
    public void setOrdenCombustible(long _ordenCombustible)
    {
        ordenCombustible = _ordenCombustible;
        ordenCombustibleModified = true;
        ordenCombustibleNull = false;
    }


    /**
     * Sets the value of ordenCombustible to NULL
     * @see #getOrdenCombustible() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullOrdenCombustible()
    {
        ordenCombustible = 0L;
        ordenCombustibleModified = true;
        ordenCombustibleNull = true;
    }


    /**
     * Returns the sumatory of the property: ordenCombustible
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getOrdenCombustible() to see the full description of the property ordenCombustible
     */
    public static double sumOrdenCombustible(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ORDEN_COMBUSTIBLE");
    }


    /**
     * Says if ordenCombustible has the null value
     * @see #getOrdenCombustible() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullOrdenCombustible()
    {
        return ordenCombustibleNull;
    }


    /**
     * Returns the value of ordenMedida
     */
    public long getOrdenMedida()
    {
        return ordenMedida;
    }


    /**
     * Sets the value of ordenMedida
     * @param _ordenMedida the new value
     * @see #getOrdenMedida() to view the full description of this property.
     */
    public void setOrdenMedida(long _ordenMedida)
    {
        ordenMedida = _ordenMedida;
        ordenMedidaModified = true;
        ordenMedidaNull = false;
    }


    /**
     * Sets the value of ordenMedida to NULL
     * @see #getOrdenMedida() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullOrdenMedida()
    {
        ordenMedida = 0L;
        ordenMedidaModified = true;
        ordenMedidaNull = true;
    }


    /**
     * Returns the sumatory of the property: ordenMedida
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getOrdenMedida() to see the full description of the property ordenMedida
     */
    public static double sumOrdenMedida(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ORDEN_MEDIDA");
    }


    /**
     * Says if ordenMedida has the null value
     * @see #getOrdenMedida() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullOrdenMedida()
    {
        return ordenMedidaNull;
    }


    /**
     * Returns the value of indHabilitado
     */
    public boolean getIndHabilitado()
    {
        return indHabilitado;
    }


    /**
     * Sets the value of indHabilitado
     * @param _indHabilitado the new value
     * @see #getIndHabilitado() to view the full description of this property.
     */
    public void setIndHabilitado(boolean _indHabilitado)
    {
        indHabilitado = _indHabilitado;
        indHabilitadoModified = true;
        indHabilitadoNull = false;
    }


    /**
     * Sets the value of indHabilitado to NULL
     * @see #getIndHabilitado() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public void setNullIndHabilitado()
    {
        indHabilitado = false;
        indHabilitadoModified = true;
        indHabilitadoNull = true;
    }


    /**
     * Returns the sumatory of the property: indHabilitado
     * @param _connection the connection to use
     * @param _where where clause (without the word 'where') to be used to do the count
     * @see CenopePadiConsumosModif#getIndHabilitado() to see the full description of the property indHabilitado
     */
    public static double sumIndHabilitado(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_HABILITADO");
    }


    /**
     * Says if indHabilitado has the null value
     * @see #getIndHabilitado() to view the full description of this property and how the null values will be interpreted by each method.
     */
    public boolean isNullIndHabilitado()
    {
        return indHabilitadoNull;
    }


    /**
     * Default constructor
     */
    public CenopePadiConsumosModif()
    {
        idConsumosModifNull = true;
        idConsumosModifModified = false;
        updateProgramNull = true;
        updateProgramModified = false;
        updateUserNull = true;
        updateUserModified = false;
        createDateNull = true;
        createDateModified = false;
        updateDateNull = true;
        updateDateModified = false;
        optimistLockNull = true;
        optimistLockModified = false;
        codMedidaNull = true;
        codMedidaModified = false;
        desMedidaNull = true;
        desMedidaModified = false;
        codCentralNull = true;
        codCentralModified = false;
        codGrupoNull = true;
        codGrupoModified = false;
        codCombustibleNull = true;
        codCombustibleModified = false;
        codUnidadNull = true;
        codUnidadModified = false;
        tipoMedidaNull = true;
        tipoMedidaModified = false;
        ordenGrupoNull = true;
        ordenGrupoModified = false;
        ordenCombustibleNull = true;
        ordenCombustibleModified = false;
        ordenMedidaNull = true;
        ordenMedidaModified = false;
        indHabilitadoNull = true;
        indHabilitadoModified = false;
    }


    /**
     * Returns a new CenopePadiConsumosModif with the value of each property of this one copied into it.
     * @see #getIdConsumosModif to get detailed information about the property idConsumosModif
     * @see #getUpdateProgram to get detailed information about the property updateProgram
     * @see #getUpdateUser to get detailed information about the property updateUser
     * @see #getCreateDate to get detailed information about the property createDate
     * @see #getUpdateDate to get detailed information about the property updateDate
     * @see #getOptimistLock to get detailed information about the property optimistLock
     * @see #getCodMedida to get detailed information about the property codMedida
     * @see #getDesMedida to get detailed information about the property desMedida
     * @see #getCodCentral to get detailed information about the property codCentral
     * @see #getCodGrupo to get detailed information about the property codGrupo
     * @see #getCodCombustible to get detailed information about the property codCombustible
     * @see #getCodUnidad to get detailed information about the property codUnidad
     * @see #getTipoMedida to get detailed information about the property tipoMedida
     * @see #getOrdenGrupo to get detailed information about the property ordenGrupo
     * @see #getOrdenCombustible to get detailed information about the property ordenCombustible
     * @see #getOrdenMedida to get detailed information about the property ordenMedida
     * @see #getIndHabilitado to get detailed information about the property indHabilitado
     */
    public CenopePadiConsumosModif copy()
    {
        CenopePadiConsumosModif newObj = new CenopePadiConsumosModif();

        if (idConsumosModifNull)
            newObj.setNullIdConsumosModif();
        else
            newObj.setIdConsumosModif(getIdConsumosModif());

        if (updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(getUpdateProgram());

        if (updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(getUpdateUser());

        if (createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended(getCreateDate());

        if (updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDate(getUpdateDate());

        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());

        if (codMedidaNull)
            newObj.setNullCodMedida();
        else
            newObj.setCodMedida(getCodMedida());

        if (desMedidaNull)
            newObj.setNullDesMedida();
        else
            newObj.setDesMedida(getDesMedida());

        if (codCentralNull)
            newObj.setNullCodCentral();
        else
            newObj.setCodCentral(getCodCentral());

        if (codGrupoNull)
            newObj.setNullCodGrupo();
        else
            newObj.setCodGrupo(getCodGrupo());

        if (codCombustibleNull)
            newObj.setNullCodCombustible();
        else
            newObj.setCodCombustible(getCodCombustible());

        if (codUnidadNull)
            newObj.setNullCodUnidad();
        else
            newObj.setCodUnidad(getCodUnidad());

        if (tipoMedidaNull)
            newObj.setNullTipoMedida();
        else
            newObj.setTipoMedida(getTipoMedida());

        if (ordenGrupoNull)
            newObj.setNullOrdenGrupo();
        else
            newObj.setOrdenGrupo(getOrdenGrupo());

        if (ordenCombustibleNull)
            newObj.setNullOrdenCombustible();
        else
            newObj.setOrdenCombustible(getOrdenCombustible());

        if (ordenMedidaNull)
            newObj.setNullOrdenMedida();
        else
            newObj.setOrdenMedida(getOrdenMedida());

        if (indHabilitadoNull)
            newObj.setNullIndHabilitado();
        else
            newObj.setIndHabilitado(getIndHabilitado());

        return newObj;
    }


    /**
     * Sets all the modified flags to false.
     */
    protected void resetModifiedFlags()
    {
        idConsumosModifModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
        optimistLockModified = false;
        codMedidaModified = false;
        desMedidaModified = false;
        codCentralModified = false;
        codGrupoModified = false;
        codCombustibleModified = false;
        codUnidadModified = false;
        tipoMedidaModified = false;
        ordenGrupoModified = false;
        ordenCombustibleModified = false;
        ordenMedidaModified = false;
        indHabilitadoModified = false;
    }


    /**
     * Sets all the modified flags to true. (ATTENTION: use with precaution!)
     */
    protected void setModifiedFlags()
    {
        idConsumosModifModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
        optimistLockModified = true;
        codMedidaModified = true;
        desMedidaModified = true;
        codCentralModified = true;
        codGrupoModified = true;
        codCombustibleModified = true;
        codUnidadModified = true;
        tipoMedidaModified = true;
        ordenGrupoModified = true;
        ordenCombustibleModified = true;
        ordenMedidaModified = true;
        indHabilitadoModified = true;
    }


    /**
     * Inserts the current CenopePadiConsumosModif into the database, using only the modified columns.
     *
     * @param _connection the connection
     * @return true once the registry has been inserted.
     * @exception SQLException if an error has been found.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(258);
        StringBuffer strValues = new StringBuffer(51);
        char cFirstTime = ' ';

        if (!updateDateModified)
        {
            setUpdateDate(new java.sql.Date(System.currentTimeMillis()));
        }


        if (idConsumosModifModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONSUMOS_MODIF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (codMedidaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MEDIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (desMedidaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_MEDIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (codCentralModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_CENTRAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (codGrupoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_GRUPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (codCombustibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_COMBUSTIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (codUnidadModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_UNIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (tipoMedidaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_MEDIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (ordenGrupoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDEN_GRUPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (ordenCombustibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDEN_COMBUSTIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (ordenMedidaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDEN_MEDIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        if (indHabilitadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_HABILITADO");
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


        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PADI_CONSUMOS_MODIF(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idConsumosModifModified)
            {
                if (idConsumosModifNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idConsumosModif);
                iIndex++;
            }


            if (updateProgramModified)
            {
                if (updateProgramNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }


            if (updateUserModified)
            {
                if (updateUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex++;
            }


            if (createDateModified)
            {
                if (createDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                iIndex++;
            }


            if (updateDateModified)
            {
                if (updateDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                iIndex++;
            }


            if (codMedidaModified)
            {
                if (codMedidaNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, codMedida);
                iIndex++;
            }


            if (desMedidaModified)
            {
                if (desMedidaNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, desMedida);
                iIndex++;
            }


            if (codCentralModified)
            {
                if (codCentralNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, codCentral);
                iIndex++;
            }


            if (codGrupoModified)
            {
                if (codGrupoNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, codGrupo);
                iIndex++;
            }


            if (codCombustibleModified)
            {
                if (codCombustibleNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codCombustible);
                iIndex++;
            }


            if (codUnidadModified)
            {
                if (codUnidadNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, codUnidad);
                iIndex++;
            }


            if (tipoMedidaModified)
            {
                if (tipoMedidaNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, tipoMedida);
                iIndex++;
            }


            if (ordenGrupoModified)
            {
                if (ordenGrupoNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, ordenGrupo);
                iIndex++;
            }


            if (ordenCombustibleModified)
            {
                if (ordenCombustibleNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, ordenCombustible);
                iIndex++;
            }


            if (ordenMedidaModified)
            {
                if (ordenMedidaNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, ordenMedida);
                iIndex++;
            }


            if (indHabilitadoModified)
            {
                if (indHabilitadoNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else if (indHabilitado)
                    ps.setInt(iIndex, 1);
                else
                    ps.setInt(iIndex, 0);
                iIndex++;
            }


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
     * Inserts the current CenopePadiConsumosModif into the database, setting every column.
     *
     * @param _connection the connection
     * @return true once the registry has been inserted.
     * @exception SQLException if an error has been found during the connections to the database.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);


            if (idConsumosModifNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idConsumosModif);
            iIndex++;


            if (updateProgramNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;


            if (updateUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;


            if (createDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            iIndex++;


            if (updateDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            iIndex++;


            if (codMedidaNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, codMedida);
            iIndex++;


            if (desMedidaNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, desMedida);
            iIndex++;


            if (codCentralNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, codCentral);
            iIndex++;


            if (codGrupoNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, codGrupo);
            iIndex++;


            if (codCombustibleNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codCombustible);
            iIndex++;


            if (codUnidadNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, codUnidad);
            iIndex++;


            if (tipoMedidaNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, tipoMedida);
            iIndex++;


            if (ordenGrupoNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, ordenGrupo);
            iIndex++;


            if (ordenCombustibleNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, ordenCombustible);
            iIndex++;


            if (ordenMedidaNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, ordenMedida);
            iIndex++;


            if (indHabilitadoNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setInt(iIndex, (indHabilitado ? 1 : 0));
            iIndex++;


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
     * Updates the CenopePadiConsumosModif.
     *
     * @param _connection The Connection to the database.
     * @return true once the registry has been updated, or if there was nothing to update.
     * @exception SQLException if an error has been found.
     * @exception GcgcCorruptedRegisterException if it could not update the CenopePadiConsumosModif.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(292);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (!updateDateModified)
        {
            setUpdateDate(new java.sql.Date(System.currentTimeMillis()));
        }


        if (idConsumosModifModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_CONSUMOS_MODIF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (codMedidaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_MEDIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (desMedidaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_MEDIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (codCentralModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_CENTRAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (codGrupoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_GRUPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (codCombustibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_COMBUSTIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (codUnidadModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_UNIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (tipoMedidaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_MEDIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (ordenGrupoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ORDEN_GRUPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (ordenCombustibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ORDEN_COMBUSTIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (ordenMedidaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ORDEN_MEDIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        if (indHabilitadoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_HABILITADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");


        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(84 + strSet.length());
            strSentence.append("UPDATE CENOPE_PADI_CONSUMOS_MODIF SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONSUMOS_MODIF=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());


                if (idConsumosModifModified)
                {
                    if (idConsumosModifNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idConsumosModif);
                    iIndex++;
                }


                if (updateProgramModified)
                {
                    if (updateProgramNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }


                if (updateUserModified)
                {
                    if (updateUserNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }


                if (createDateModified)
                {
                    if (createDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    iIndex++;
                }


                if (updateDateModified)
                {
                    if (updateDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    iIndex++;
                }


                if (codMedidaModified)
                {
                    if (codMedidaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codMedida);
                    iIndex++;
                }


                if (desMedidaModified)
                {
                    if (desMedidaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desMedida);
                    iIndex++;
                }


                if (codCentralModified)
                {
                    if (codCentralNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codCentral);
                    iIndex++;
                }


                if (codGrupoModified)
                {
                    if (codGrupoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codGrupo);
                    iIndex++;
                }


                if (codCombustibleModified)
                {
                    if (codCombustibleNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codCombustible);
                    iIndex++;
                }


                if (codUnidadModified)
                {
                    if (codUnidadNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codUnidad);
                    iIndex++;
                }


                if (tipoMedidaModified)
                {
                    if (tipoMedidaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, tipoMedida);
                    iIndex++;
                }


                if (ordenGrupoModified)
                {
                    if (ordenGrupoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, ordenGrupo);
                    iIndex++;
                }


                if (ordenCombustibleModified)
                {
                    if (ordenCombustibleNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, ordenCombustible);
                    iIndex++;
                }


                if (ordenMedidaModified)
                {
                    if (ordenMedidaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, ordenMedida);
                    iIndex++;
                }


                if (indHabilitadoModified)
                {
                    if (indHabilitadoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else if (indHabilitado)
                        psUpdate.setInt(iIndex, 1);
                    else
                        psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }


                // The lock counter wraps around to 1 after 99
                if (optimistLock < 99L)
                    lNextOptimistLock = optimistLock + 1L;
                else
                    lNextOptimistLock = 1L;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex, idConsumosModif);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONSUMOS_MODIF");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }

            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }


    /**
     * Deletes the current CenopePadiConsumosModif row from the database.
     *
     * @param _connection The Connection to the database.
     * @return true once the registry has been deleted.
     * @exception SQLException if an error has been found.
     * @exception GcgcCorruptedRegisterException if it could not delete the CenopePadiConsumosModif.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idConsumosModif);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONSUMOS_MODIF");
            }


        }
        finally
        {
            if (ps != null)
            {
                ps.close();

            }
        }

        setModifiedFlags();

        return true;
    }


    /**
     * Reads the CenopePadiConsumosModif with the given identifier from the database.
     *
     * @param _idConsumosModif the identifier of the row to read
     * @return The CenopePadiConsumosModif. If no CenopePadiConsumosModif was found in the database, returns null.
     * @exception SQLException if an error has been found.
     */
    public static CenopePadiConsumosModif read(Connection _connection, long _idConsumosModif) throws SQLException
    {
        CenopePadiConsumosModif refCenopePadiConsumosModif = new CenopePadiConsumosModif();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConsumosModif);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopePadiConsumosModif.loadResultSet(rs);
        }
        else
        {
            refCenopePadiConsumosModif = null;

        }

        ps.close();

        return refCenopePadiConsumosModif;
    }


    /**
     * Loads a given resultset into the CenopePadiConsumosModif.
     *
     * @param _rs The resultset to be loaded
     * @exception SQLException if an error has been found.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        idConsumosModif = _rs.getLong("ID_CONSUMOS_MODIF");
        idConsumosModifNull = _rs.wasNull();

        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        if (_rs.getDate("CREATE_DATE") != null)
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        else
            createDate = null;
        createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE") != null)
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            updateDate = null;
        updateDateNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        codMedida = _rs.getLong("COD_MEDIDA");
        codMedidaNull = _rs.wasNull();

        desMedida = _rs.getString("DES_MEDIDA");
        desMedidaNull = _rs.wasNull();

        codCentral = _rs.getLong("COD_CENTRAL");
        codCentralNull = _rs.wasNull();

        codGrupo = _rs.getLong("COD_GRUPO");
        codGrupoNull = _rs.wasNull();

        codCombustible = _rs.getString("COD_COMBUSTIBLE");
        codCombustibleNull = _rs.wasNull();

        codUnidad = _rs.getLong("COD_UNIDAD");
        codUnidadNull = _rs.wasNull();

        tipoMedida = _rs.getString("TIPO_MEDIDA");
        tipoMedidaNull = _rs.wasNull();

        ordenGrupo = _rs.getLong("ORDEN_GRUPO");
        ordenGrupoNull = _rs.wasNull();

        ordenCombustible = _rs.getLong("ORDEN_COMBUSTIBLE");
        ordenCombustibleNull = _rs.wasNull();

        ordenMedida = _rs.getLong("ORDEN_MEDIDA");
        ordenMedidaNull = _rs.wasNull();

        indHabilitado = _rs.getBoolean("IND_HABILITADO");
        indHabilitadoNull = _rs.wasNull();

        resetModifiedFlags();
    }


    /**
     * Returns a Vector of CenopePadiConsumosModif. Each position of this vector will be a CenopePadiConsumosModif object. If no CenopePadiConsumosModif was found, return an empty vector.
     *
     * @param _connection The Connection to the database.
     * @param _where The filter to query the database. It must be expressed in SQL.
     * @param _sort The sort of the rows, expressed in SQL.
     * @exception SQLException if an error has been found executing the query.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PADI_CONSUMOS_MODIF ";

        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs;
        ls_rs = myStatement.executeQuery(query);

        Vector myCenopePadiConsumosModifes = new Vector();

        while (ls_rs.next())
        {
            CenopePadiConsumosModif myCenopePadiConsumosModif = new CenopePadiConsumosModif();
            myCenopePadiConsumosModif.loadResultSet(ls_rs);
            myCenopePadiConsumosModifes.addElement(myCenopePadiConsumosModif);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopePadiConsumosModifes;
    }


    /**
     * Returns an Iterator of CenopePadiConsumosModif. This method offers greater efficiency than the search method, although it returns each CenopePadiConsumosModif one at time
     *
     * @param _connection The Connection to the database.
     * @param _where The filter to query the database. It must be expressed in SQL.
     * @param _sort The sort of the rows, expressed in SQL.
     * @exception SQLException if an error has been found executing the query.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PADI_CONSUMOS_MODIF ";

        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs;
        ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopePadiConsumosModifes = new SQLIterator(ls_rs);

        return itCenopePadiConsumosModifes;
    }


    /**
     * Returns the number of rows in CENOPE_PADI_CONSUMOS_MODIF that matches some criteria (specified in SQL).
     *
     * @param _connection the connection
     * @param _where where clause to be used to do the count
     * @return The number of records that matches the where criteria
     * @exception SQLException if an error has been found.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query =
            "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONSUMOS_MODIF ";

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
     * Returns the sumatory of the given column in CENOPE_PADI_CONSUMOS_MODIF that matches some criteria (specified in SQL).
     *
     * @param _connection the connection
     * @param _where where clause to be used to do the count
     * @param _columnName the column name
     * @return The sumatory of the given column in CENOPE_PADI_CONSUMOS_MODIF that matches the where criteria
     * @exception SQLException if an error has been found.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query =
            "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONSUMOS_MODIF ";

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


    /**
     * Returns the function of the given column in CENOPE_PADI_CONSUMOS_MODIF that matches some criteria (specified in SQL).
     *
     * @param _connection the connection
     * @param _where where clause to be used to do the count
     * @param _columnName the column name
     * @param _function the SQL aggregate function to apply
     * @return The result of the function over the given column in CENOPE_PADI_CONSUMOS_MODIF that matches the where criteria
     * @exception SQLException if an error has been found.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query =
            "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONSUMOS_MODIF ";

        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";


        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next())
        {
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


    /**
     * Returns the maximum value of the attribute in CENOPE_PADI_CONSUMOS_MODIF that matches some criteria (specified in SQL).
     *
     * @param _connection the connection
     * @param _where where clause to be used to do the count
     * @param _columnName the column name
     * @return The maximum value of the attribute in CENOPE_PADI_CONSUMOS_MODIF that matches the where criteria
     * @exception SQLException if an error has been found.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    /**
     * Returns the minimum value of the attribute in CENOPE_PADI_CONSUMOS_MODIF that matches some criteria (specified in SQL).
     *
     * @param _connection the connection
     * @param _where where clause to be used to do the count
     * @param _columnName the column name
     * @return The minimum value of the attribute in CENOPE_PADI_CONSUMOS_MODIF that matches the where criteria
     * @exception SQLException if an error has been found.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    /**
     * Generates a new key.
     * @param _connection the connection
     * @exception SQLException if an error has been found getting a new key.
     */
    public void newId(Connection _connection) throws SQLException
    {
        setIdConsumosModif(SequenceGeneratorManager.getInstance().getDefaultGenerator()
            .getSequence("CENOPE_SEQ_CONSUMOS_MODIF", getClass().getName(), _connection));
    }


    /**
     * Generates a new key, getting a new connection from the pool
     * @exception SQLException if an error has been found getting a new key.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try
        {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Internal class used to create iterators.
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

        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopePadiConsumosModif myCenopePadiConsumosModif = new CenopePadiConsumosModif();
                myCenopePadiConsumosModif.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiConsumosModif;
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
