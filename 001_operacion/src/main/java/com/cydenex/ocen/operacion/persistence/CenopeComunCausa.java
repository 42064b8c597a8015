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
 * Business class CenopeComunCausa
 */
public class CenopeComunCausa
{
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COMUN_CAUSA(ID_CAUSA,ID_CAUSA_PADRE,CODIGO,DESCRIPCION,SIGNIFICADO,FECH_INICIO,FECH_FIN,ID_SECUENCIAL_ELEMENTOS,FLG_MODIFICABLE,FLG_ACTIVA,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPR,CDM,DEFAULT_CDM,GERENCIABLE,FALLO,TIPO,FLG_CDM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=?";

    private long idCausa;

    private boolean idCausaNull = true;

    private boolean idCausaModified = false;

    private long idCausaPadre;

    private boolean idCausaPadreNull = true;

    private boolean idCausaPadreModified = false;

    private String codigo;

    private boolean codigoNull = true;

    private boolean codigoModified = false;

    private String descripcion;

    private boolean descripcionNull = true;

    private boolean descripcionModified = false;

    private String significado;

    private boolean significadoNull = true;

    private boolean significadoModified = false;

    private Date fechInicio;

    private boolean fechInicioNull = true;

    private boolean fechInicioModified = false;

    private Date fechFin;

    private boolean fechFinNull = true;

    private boolean fechFinModified = false;

    private long idSecuencialElementos;

    private boolean idSecuencialElementosNull = true;

    private boolean idSecuencialElementosModified = false;

    private boolean flgModificable;

    private boolean flgModificableNull = true;

    private boolean flgModificableModified = false;

    private boolean flgActiva;

    private boolean flgActivaNull = true;

    private boolean flgActivaModified = false;

    private Date createDate;

    private boolean createDateNull = true;

    private boolean createDateModified = false;

    private Date updateDate;

    private boolean updateDateNull = true;

    private boolean updateDateModified = false;

    private String updateUser;

    private boolean updateUserNull = true;

    private boolean updateUserModified = false;

    private String updateProgram;

    private boolean updateProgramNull = true;

    private boolean updateProgramModified = false;

    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    private boolean opr;

    private boolean oprNull = true;

    private boolean oprModified = false;

    private boolean cdm;

    private boolean cdmNull = true;

    private boolean cdmModified = false;

    private boolean defaultCdm;

    private boolean defaultCdmNull = true;

    private boolean defaultCdmModified = false;

    private boolean gerenciable;

    private boolean gerenciableNull = true;

    private boolean gerenciableModified = false;

    private boolean fallo;

    private boolean falloNull = true;

    private boolean falloModified = false;

    private String tipo;

    private boolean tipoNull = true;

    private boolean tipoModified = false;

    private boolean flgCdm;

    private boolean flgCdmNull = true;

    private boolean flgCdmModified = false;

    /**
     * Creates a new CenopeComunCausa object.
     */
    public CenopeComunCausa()
    {
    }

    /**
     * Returns the getIdCausa
     * @return long
     */
    public long getIdCausa()
    {
        return idCausa;
    }

    /**
     * Sets the setIdCausa
     * @param _idCausa the _idCausa value
     */
    public void setIdCausa(long _idCausa)
    {
        idCausa = _idCausa;
        idCausaModified = true;
        idCausaNull = false;
    }

    /**
     * Sets the setNullIdCausa
     */
    public void setNullIdCausa()
    {
        idCausa = 0;
        idCausaModified = true;
        idCausaNull = true;
    }

    /**
     * Returns the sumIdCausa
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumIdCausa(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_CAUSA");
    }

    /**
     * This method check if the modelo ID_CAUSA field is null
     * @return True if the value of the ID_CAUSA field is null. False in other case.
     */
    public boolean isNullIdCausa()
    {
        return idCausaNull;
    }

    /**
     * Returns the getIdCausaPadre
     * @return long
     */
    public long getIdCausaPadre()
    {
        return idCausaPadre;
    }

    /**
     * Sets the setIdCausaPadre
     * @param _idCausaPadre the _idCausaPadre value
     */
    public void setIdCausaPadre(long _idCausaPadre)
    {
        idCausaPadre = _idCausaPadre;
        idCausaPadreModified = true;
        idCausaPadreNull = false;
    }

    /**
     * Sets the setNullIdCausaPadre
     */
    public void setNullIdCausaPadre()
    {
        idCausaPadre = 0;
        idCausaPadreModified = true;
        idCausaPadreNull = true;
    }

    /**
     * Returns the sumIdCausaPadre
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumIdCausaPadre(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_CAUSA_PADRE");
    }

    /**
     * This method check if the modelo ID_CAUSA_PADRE field is null
     * @return True if the value of the ID_CAUSA_PADRE field is null. False in other case.
     */
    public boolean isNullIdCausaPadre()
    {
        return idCausaPadreNull;
    }

    /**
     * Returns the getCodigo
     * @return String
     */
    public String getCodigo()
    {
        if (codigo == null)
        {
            return "";
        }
        else
        {
            if (codigo.equals("null"))
            {
                return "";
            }
            else
            {
                return codigo;
            }
        }
    }

    /**
     * Sets the setCodigo
     * @param _codigo the _codigo value
     */
    public void setCodigo(String _codigo)
    {
        codigo = _codigo;
        codigoModified = true;
        codigoNull = (codigo == null);
    }

    /**
     * Sets the setNullCodigo
     */
    public void setNullCodigo()
    {
        codigo = null;
        codigoModified = true;
        codigoNull = true;
    }

    /**
     * This method check if the modelo CODIGO field is null
     * @return True if the value of the CODIGO field is null. False in other case.
     */
    public boolean isNullCodigo()
    {
        return codigoNull;
    }

    /**
     * Returns the getDescripcion
     * @return String
     */
    public String getDescripcion()
    {
        if (descripcion == null)
        {
            return "";
        }
        else
        {
            if (descripcion.equals("null"))
            {
                return "";
            }
            else
            {
                return descripcion;
            }
        }
    }

    /**
     * Sets the setDescripcion
     * @param _descripcion the _descripcion value
     */
    public void setDescripcion(String _descripcion)
    {
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null);
    }

    /**
     * Sets the setNullDescripcion
     */
    public void setNullDescripcion()
    {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    /**
     * This method check if the modelo DESCRIPCION field is null
     * @return True if the value of the DESCRIPCION field is null. False in other case.
     */
    public boolean isNullDescripcion()
    {
        return descripcionNull;
    }

    /**
     * Returns the getSignificado
     * @return String
     */
    public String getSignificado()
    {
        if (significado == null)
        {
            return "";
        }
        else
        {
            if (significado.equals("null"))
            {
                return "";
            }
            else
            {
                return significado;
            }
        }
    }

    /**
     * Sets the setSignificado
     * @param _significado the _significado value
     */
    public void setSignificado(String _significado)
    {
        significado = _significado;
        significadoModified = true;
        significadoNull = (significado == null);
    }

    /**
     * Sets the setNullSignificado
     */
    public void setNullSignificado()
    {
        significado = null;
        significadoModified = true;
        significadoNull = true;
    }

    /**
     * This method check if the modelo SIGNIFICADO field is null
     * @return True if the value of the SIGNIFICADO field is null. False in other case.
     */
    public boolean isNullSignificado()
    {
        return significadoNull;
    }

    /**
     * Returns the getFechInicio
     * @return Date
     */
    public Date getFechInicio()
    {
        return fechInicio;
    }

    /**
     * Sets the setFechInicio
     * @param _fechInicio the _fechInicio value
     */
    public void setFechInicio(Date _fechInicio)
    {
        fechInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechInicio);
        fechInicioModified = true;
        fechInicioNull = (fechInicio == null);
    }

    /**
     * Sets the setFechInicioExtended
     * @param _fechInicio the _fechInicio value
     */
    public void setFechInicioExtended(Date _fechInicio)
    {
        fechInicio = _fechInicio;
        fechInicioModified = true;
        fechInicioNull = (fechInicio == null);
    }

    /**
     * Sets the setNullFechInicio
     */
    public void setNullFechInicio()
    {
        fechInicio = null;
        fechInicioModified = true;
        fechInicioNull = true;
    }

    /**
     * This method check if the modelo FECH_INICIO field is null
     * @return True if the value of the FECH_INICIO field is null. False in other case.
     */
    public boolean isNullFechInicio()
    {
        return fechInicioNull;
    }

    /**
     * Returns the getFechFin
     * @return Date
     */
    public Date getFechFin()
    {
        return fechFin;
    }

    /**
     * Sets the setFechFin
     * @param _fechFin the _fechFin value
     */
    public void setFechFin(Date _fechFin)
    {
        fechFin = SQLLanguageHelper.simpleDateWithoutTime(_fechFin);
        fechFinModified = true;
        fechFinNull = (fechFin == null);
    }

    /**
     * Sets the setFechFinExtended
     * @param _fechFin the _fechFin value
     */
    public void setFechFinExtended(Date _fechFin)
    {
        fechFin = _fechFin;
        fechFinModified = true;
        fechFinNull = (fechFin == null);
    }

    /**
     * Sets the setNullFechFin
     */
    public void setNullFechFin()
    {
        fechFin = null;
        fechFinModified = true;
        fechFinNull = true;
    }

    /**
     * This method check if the modelo FECH_FIN field is null
     * @return True if the value of the FECH_FIN field is null. False in other case.
     */
    public boolean isNullFechFin()
    {
        return fechFinNull;
    }

    /**
     * Returns the getIdSecuencialElementos
     * @return long
     */
    public long getIdSecuencialElementos()
    {
        return idSecuencialElementos;
    }

    /**
     * Sets the setIdSecuencialElementos
     * @param _idSecuencialElementos the _idSecuencialElementos value
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos)
    {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    /**
     * Sets the setNullIdSecuencialElementos
     */
    public void setNullIdSecuencialElementos()
    {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    /**
     * Returns the sumIdSecuencialElementos
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumIdSecuencialElementos(Connection _connection,
        String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    /**
     * This method check if the modelo ID_SECUENCIAL_ELEMENTOS field is null
     * @return True if the value of the ID_SECUENCIAL_ELEMENTOS field is null. False in other case.
     */
    public boolean isNullIdSecuencialElementos()
    {
        return idSecuencialElementosNull;
    }

    /**
     * Returns the getFlgModificable
     * @return boolean
     */
    public boolean getFlgModificable()
    {
        return flgModificable;
    }

    /**
     * Sets the setFlgModificable
     * @param _flgModificable the _flgModificable value
     */
    public void setFlgModificable(boolean _flgModificable)
    {
        flgModificable = _flgModificable;
        flgModificableModified = true;
        flgModificableNull = false;
    }

    /**
     * Sets the setNullFlgModificable
     */
    public void setNullFlgModificable()
    {
        flgModificable = false;
        flgModificableModified = true;
        flgModificableNull = true;
    }

    /**
     * Returns the sumFlgModificable
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumFlgModificable(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "FLG_MODIFICABLE");
    }

    /**
     * This method check if the modelo FLG_MODIFICABLE field is null
     * @return True if the value of the FLG_MODIFICABLE field is null. False in other case.
     */
    public boolean isNullFlgModificable()
    {
        return flgModificableNull;
    }

    /**
     * Returns the getFlgActiva
     * @return boolean
     */
    public boolean getFlgActiva()
    {
        return flgActiva;
    }

    /**
     * Sets the setFlgActiva
     * @param _flgActiva the _flgActiva value
     */
    public void setFlgActiva(boolean _flgActiva)
    {
        flgActiva = _flgActiva;
        flgActivaModified = true;
        flgActivaNull = false;
    }

    /**
     * Sets the setNullFlgActiva
     */
    public void setNullFlgActiva()
    {
        flgActiva = false;
        flgActivaModified = true;
        flgActivaNull = true;
    }

    /**
     * Returns the sumFlgActiva
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumFlgActiva(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "FLG_ACTIVA");
    }

    /**
     * This method check if the modelo FLG_ACTIVA field is null
     * @return True if the value of the FLG_ACTIVA field is null. False in other case.
     */
    public boolean isNullFlgActiva()
    {
        return flgActivaNull;
    }

    /**
     * Returns the getCreateDate
     * @return Date
     */
    public Date getCreateDate()
    {
        return createDate;
    }

    /**
     * Sets the setCreateDate
     * @param _createDate the _createDate value
     */
    public void setCreateDate(Date _createDate)
    {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
     * Sets the setCreateDateExtended
     * @param _createDate the _createDate value
     */
    public void setCreateDateExtended(Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
     * Sets the setNullCreateDate
     */
    public void setNullCreateDate()
    {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    /**
     * This method check if the modelo CREATE_DATE field is null
     * @return True if the value of the CREATE_DATE field is null. False in other case.
     */
    public boolean isNullCreateDate()
    {
        return createDateNull;
    }

    /**
     * Returns the getUpdateDate
     * @return Date
     */
    public Date getUpdateDate()
    {
        return updateDate;
    }

    /**
     * Sets the setUpdateDate
     * @param _updateDate the _updateDate value
     */
    public void setUpdateDate(Date _updateDate)
    {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Sets the setUpdateDateExtended
     * @param _updateDate the _updateDate value
     */
    public void setUpdateDateExtended(Date _updateDate)
    {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Sets the setNullUpdateDate
     */
    public void setNullUpdateDate()
    {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    /**
     * This method check if the modelo UPDATE_DATE field is null
     * @return True if the value of the UPDATE_DATE field is null. False in other case.
     */
    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }

    /**
     * Returns the getUpdateUser
     * @return String
     */
    public String getUpdateUser()
    {
        if (updateUser == null)
        {
            return "";
        }
        else
        {
            if (updateUser.equals("null"))
            {
                return "";
            }
            else
            {
                return updateUser;
            }
        }
    }

    /**
     * Sets the setUpdateUser
     * @param _updateUser the _updateUser value
     */
    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    /**
     * Sets the setNullUpdateUser
     */
    public void setNullUpdateUser()
    {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * This method check if the modelo UPDATE_USER field is null
     * @return True if the value of the UPDATE_USER field is null. False in other case.
     */
    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    /**
     * Returns the getUpdateProgram
     * @return String
     */
    public String getUpdateProgram()
    {
        if (updateProgram == null)
        {
            return "";
        }
        else
        {
            if (updateProgram.equals("null"))
            {
                return "";
            }
            else
            {
                return updateProgram;
            }
        }
    }

    /**
     * Sets the setUpdateProgram
     * @param _updateProgram the _updateProgram value
     */
    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    /**
     * Sets the setNullUpdateProgram
     */
    public void setNullUpdateProgram()
    {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * This method check if the modelo UPDATE_PROGRAM field is null
     * @return True if the value of the UPDATE_PROGRAM field is null. False in other case.
     */
    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

    /**
     * Returns the getOptimistLock
     * @return long
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Sets the setOptimistLock
     * @param _optimistLock the _optimistLock value
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets the setNullOptimistLock
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Returns the sumOptimistLock
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * This method check if the modelo OPTIMIST_LOCK field is null
     * @return True if the value of the OPTIMIST_LOCK field is null. False in other case.
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Returns the getOpr
     * @return boolean
     */
    public boolean getOpr()
    {
        return opr;
    }

    /**
     * Sets the setOpr
     * @param _opr the _opr value
     */
    public void setOpr(boolean _opr)
    {
        opr = _opr;
        oprModified = true;
        oprNull = false;
    }

    /**
     * Sets the setNullOpr
     */
    public void setNullOpr()
    {
        opr = false;
        oprModified = true;
        oprNull = true;
    }

    /**
     * Returns the sumOpr
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumOpr(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPR");
    }

    /**
     * This method check if the modelo OPR field is null
     * @return True if the value of the OPR field is null. False in other case.
     */
    public boolean isNullOpr()
    {
        return oprNull;
    }

    /**
     * Returns the getCdm
     * @return boolean
     */
    public boolean getCdm()
    {
        return cdm;
    }

    /**
     * Sets the setCdm
     * @param _cdm the _cdm value
     */
    public void setCdm(boolean _cdm)
    {
        cdm = _cdm;
        cdmModified = true;
        cdmNull = false;
    }

    /**
     * Sets the setNullCdm
     */
    public void setNullCdm()
    {
        cdm = false;
        cdmModified = true;
        cdmNull = true;
    }

    /**
     * Returns the sumCdm
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumCdm(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "CDM");
    }

    /**
     * This method check if the modelo CDM field is null
     * @return True if the value of the CDM field is null. False in other case.
     */
    public boolean isNullCdm()
    {
        return cdmNull;
    }

    /**
     * Returns the getDefaultCdm
     * @return boolean
     */
    public boolean getDefaultCdm()
    {
        return defaultCdm;
    }

    /**
     * Sets the setDefaultCdm
     * @param _defaultCdm the _defaultCdm value
     */
    public void setDefaultCdm(boolean _defaultCdm)
    {
        defaultCdm = _defaultCdm;
        defaultCdmModified = true;
        defaultCdmNull = false;
    }

    /**
     * Sets the setNullDefaultCdm
     */
    public void setNullDefaultCdm()
    {
        defaultCdm = false;
        defaultCdmModified = true;
        defaultCdmNull = true;
    }

    /**
     * Returns the sumDefaultCdm
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumDefaultCdm(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "DEFAULT_CDM");
    }

    /**
     * This method check if the modelo DEFAULT_CDM field is null
     * @return True if the value of the DEFAULT_CDM field is null. False in other case.
     */
    public boolean isNullDefaultCdm()
    {
        return defaultCdmNull;
    }

    /**
     * Returns the getGerenciable
     * @return boolean
     */
    public boolean getGerenciable()
    {
        return gerenciable;
    }

    /**
     * Sets the setGerenciable
     * @param _gerenciable the _gerenciable value
     */
    public void setGerenciable(boolean _gerenciable)
    {
        gerenciable = _gerenciable;
        gerenciableModified = true;
        gerenciableNull = false;
    }

    /**
     * Sets the setNullGerenciable
     */
    public void setNullGerenciable()
    {
        gerenciable = false;
        gerenciableModified = true;
        gerenciableNull = true;
    }

    /**
     * Returns the sumGerenciable
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumGerenciable(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "GERENCIABLE");
    }

    /**
     * This method check if the modelo GERENCIABLE field is null
     * @return True if the value of the GERENCIABLE field is null. False in other case.
     */
    public boolean isNullGerenciable()
    {
        return gerenciableNull;
    }

    /**
     * Returns the getFallo
     * @return boolean
     */
    public boolean getFallo()
    {
        return fallo;
    }

    /**
     * Sets the setFallo
     * @param _fallo the _fallo value
     */
    public void setFallo(boolean _fallo)
    {
        fallo = _fallo;
        falloModified = true;
        falloNull = false;
    }

    /**
     * Sets the setNullFallo
     */
    public void setNullFallo()
    {
        fallo = false;
        falloModified = true;
        falloNull = true;
    }

    /**
     * Returns the sumFallo
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumFallo(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "FALLO");
    }

    /**
     * This method check if the modelo FALLO field is null
     * @return True if the value of the FALLO field is null. False in other case.
     */
    public boolean isNullFallo()
    {
        return falloNull;
    }

    /**
     * Returns the getTipo
     * @return String
     */
    public String getTipo()
    {
        if (tipo == null)
        {
            return "";
        }
        else
        {
            if (tipo.equals("null"))
            {
                return "";
            }
            else
            {
                return tipo;
            }
        }
    }

    /**
     * Sets the setTipo
     * @param _tipo the _tipo value
     */
    public void setTipo(String _tipo)
    {
        tipo = _tipo;
        tipoModified = true;
        tipoNull = (tipo == null);
    }

    /**
     * Sets the setNullTipo
     */
    public void setNullTipo()
    {
        tipo = null;
        tipoModified = true;
        tipoNull = true;
    }

    /**
     * This method check if the modelo TIPO field is null
     * @return True if the value of the TIPO field is null. False in other case.
     */
    public boolean isNullTipo()
    {
        return tipoNull;
    }

    /**
     * Returns the getFlgCdm
     * @return boolean
     */
    public boolean getFlgCdm()
    {
        return flgCdm;
    }

    /**
     * Sets the setFlgCdm
     * @param _flgCdm the _flgCdm value
     */
    public void setFlgCdm(boolean _flgCdm)
    {
        flgCdm = _flgCdm;
        flgCdmModified = true;
        flgCdmNull = false;
    }

    /**
     * Sets the setNullFlgCdm
     */
    public void setNullFlgCdm()
    {
        flgCdm = false;
        flgCdmModified = true;
        flgCdmNull = true;
    }

    /**
     * Returns the sumFlgCdm
     * @param _connection the _connection value
     * @param _where the _where value
     * @return double
     * @throws SQLException If any problem is detected during the operation.
     */
    public static double sumFlgCdm(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "FLG_CDM");
    }

    /**
     * This method check if the modelo FLG_CDM field is null
     * @return True if the value of the FLG_CDM field is null. False in other case.
     */
    public boolean isNullFlgCdm()
    {
        return flgCdmNull;
    }

    /**
     * Return a copy of the CenopeComunCausa.
     * @return the copy of the CenopeComunCausa
     */
    public CenopeComunCausa copy()
    {
        CenopeComunCausa newObj = new CenopeComunCausa();

        if (idCausaNull)
        {
            newObj.setNullIdCausa();
        }
        else
        {
            newObj.setIdCausa(getIdCausa());
        }

        if (idCausaPadreNull)
        {
            newObj.setNullIdCausaPadre();
        }
        else
        {
            newObj.setIdCausaPadre(getIdCausaPadre());
        }

        if (codigoNull)
        {
            newObj.setNullCodigo();
        }
        else
        {
            newObj.setCodigo(getCodigo());
        }

        if (descripcionNull)
        {
            newObj.setNullDescripcion();
        }
        else
        {
            newObj.setDescripcion(getDescripcion());
        }

        if (significadoNull)
        {
            newObj.setNullSignificado();
        }
        else
        {
            newObj.setSignificado(getSignificado());
        }

        if (fechInicioNull)
        {
            newObj.setNullFechInicio();
        }
        else
        {
            newObj.setFechInicioExtended(getFechInicio());
        }

        if (fechFinNull)
        {
            newObj.setNullFechFin();
        }
        else
        {
            newObj.setFechFinExtended(getFechFin());
        }

        if (idSecuencialElementosNull)
        {
            newObj.setNullIdSecuencialElementos();
        }
        else
        {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }

        if (flgModificableNull)
        {
            newObj.setNullFlgModificable();
        }
        else
        {
            newObj.setFlgModificable(getFlgModificable());
        }

        if (flgActivaNull)
        {
            newObj.setNullFlgActiva();
        }
        else
        {
            newObj.setFlgActiva(getFlgActiva());
        }

        if (createDateNull)
        {
            newObj.setNullCreateDate();
        }
        else
        {
            newObj.setCreateDateExtended(getCreateDate());
        }

        if (updateDateNull)
        {
            newObj.setNullUpdateDate();
        }
        else
        {
            newObj.setUpdateDateExtended(getUpdateDate());
        }

        if (updateUserNull)
        {
            newObj.setNullUpdateUser();
        }
        else
        {
            newObj.setUpdateUser(getUpdateUser());
        }

        if (updateProgramNull)
        {
            newObj.setNullUpdateProgram();
        }
        else
        {
            newObj.setUpdateProgram(getUpdateProgram());
        }

        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }

        if (oprNull)
        {
            newObj.setNullOpr();
        }
        else
        {
            newObj.setOpr(getOpr());
        }

        if (cdmNull)
        {
            newObj.setNullCdm();
        }
        else
        {
            newObj.setCdm(getCdm());
        }

        if (defaultCdmNull)
        {
            newObj.setNullDefaultCdm();
        }
        else
        {
            newObj.setDefaultCdm(getDefaultCdm());
        }

        if (gerenciableNull)
        {
            newObj.setNullGerenciable();
        }
        else
        {
            newObj.setGerenciable(getGerenciable());
        }

        if (falloNull)
        {
            newObj.setNullFallo();
        }
        else
        {
            newObj.setFallo(getFallo());
        }

        if (tipoNull)
        {
            newObj.setNullTipo();
        }
        else
        {
            newObj.setTipo(getTipo());
        }

        if (flgCdmNull)
        {
            newObj.setNullFlgCdm();
        }
        else
        {
            newObj.setFlgCdm(getFlgCdm());
        }

        return newObj;
    }

    /**
     * Initializes the modified flags
     */
    protected void resetModifiedFlags()
    {
        idCausaModified = false;
        idCausaPadreModified = false;
        codigoModified = false;
        descripcionModified = false;
        significadoModified = false;
        fechInicioModified = false;
        fechFinModified = false;
        idSecuencialElementosModified = false;
        flgModificableModified = false;
        flgActivaModified = false;
        createDateModified = false;
        updateDateModified = false;
        updateUserModified = false;
        updateProgramModified = false;
        optimistLockModified = false;
        oprModified = false;
        cdmModified = false;
        defaultCdmModified = false;
        gerenciableModified = false;
        falloModified = false;
        tipoModified = false;
        flgCdmModified = false;
    }

    /**
     * Marks all the fields as modified
     */
    protected void setModifiedFlags()
    {
        idCausaModified = true;
        idCausaPadreModified = true;
        codigoModified = true;
        descripcionModified = true;
        significadoModified = true;
        fechInicioModified = true;
        fechFinModified = true;
        idSecuencialElementosModified = true;
        flgModificableModified = true;
        flgActivaModified = true;
        createDateModified = true;
        updateDateModified = true;
        updateUserModified = true;
        updateProgramModified = true;
        optimistLockModified = true;
        oprModified = true;
        cdmModified = true;
        defaultCdmModified = true;
        gerenciableModified = true;
        falloModified = true;
        tipoModified = true;
        flgCdmModified = true;
    }

    /**
     * Insert the values of the businessClass inside database
     * @param _connection the connection to database
     * @return  True if the insert has been done correctly. False otherwise.
     * @throws SQLException If any problem is detected during the operation.
     */
    public boolean insert(Connection _connection)
        throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(287);
        StringBuffer strValues = new StringBuffer(66);
        char cFirstTime = ' ';

        if (idCausaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("ID_CAUSA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (idCausaPadreModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("ID_CAUSA_PADRE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (codigoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("CODIGO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (descripcionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("DESCRIPCION").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (significadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("SIGNIFICADO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (fechInicioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FECH_INICIO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (fechFinModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FECH_FIN").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (idSecuencialElementosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("ID_SECUENCIAL_ELEMENTOS").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (flgModificableModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FLG_MODIFICABLE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (flgActivaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FLG_ACTIVA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("CREATE_DATE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("UPDATE_DATE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("UPDATE_USER").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("UPDATE_PROGRAM").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (oprModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("OPR").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (cdmModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("CDM").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (defaultCdmModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("DEFAULT_CDM").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (gerenciableModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("GERENCIABLE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (falloModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FALLO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (tipoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("TIPO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (flgCdmModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FLG_CDM").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('\"').append("OPTIMIST_LOCK").append('\"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(42 +
                strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_COMUN_CAUSA(");
        strSentence.append(strColumns).append(") VALUES (");
        strSentence.append(strValues).append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idCausaModified)
            {
                if (idCausaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idCausa);
                }

                iIndex++;
            }

            if (idCausaPadreModified)
            {
                if (idCausaPadreNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idCausaPadre);
                }

                iIndex++;
            }

            if (codigoModified)
            {
                if (codigoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codigo);
                }

                iIndex++;
            }

            if (descripcionModified)
            {
                if (descripcionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, descripcion);
                }

                iIndex++;
            }

            if (significadoModified)
            {
                if (significadoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, significado);
                }

                iIndex++;
            }

            if (fechInicioModified)
            {
                if (fechInicioNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex,
                        new java.sql.Timestamp(fechInicio.getTime()));
                }

                iIndex++;
            }

            if (fechFinModified)
            {
                if (fechFinNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex,
                        new java.sql.Timestamp(fechFin.getTime()));
                }

                iIndex++;
            }

            if (idSecuencialElementosModified)
            {
                if (idSecuencialElementosNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idSecuencialElementos);
                }

                iIndex++;
            }

            if (flgModificableModified)
            {
                if (flgModificableNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (flgModificable)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (flgActivaModified)
            {
                if (flgActivaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (flgActiva)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (createDateModified)
            {
                if (createDateNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex,
                        new java.sql.Timestamp(createDate.getTime()));
                }

                iIndex++;
            }

            if (updateDateModified)
            {
                if (updateDateNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex,
                        new java.sql.Timestamp(updateDate.getTime()));
                }

                iIndex++;
            }

            if (updateUserModified)
            {
                if (updateUserNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, updateUser);
                }

                iIndex++;
            }

            if (updateProgramModified)
            {
                if (updateProgramNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, updateProgram);
                }

                iIndex++;
            }

            if (oprModified)
            {
                if (oprNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (opr)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (cdmModified)
            {
                if (cdmNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (cdm)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (defaultCdmModified)
            {
                if (defaultCdmNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (defaultCdm)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (gerenciableModified)
            {
                if (gerenciableNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (gerenciable)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (falloModified)
            {
                if (falloNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (fallo)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (tipoModified)
            {
                if (tipoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, tipo);
                }

                iIndex++;
            }

            if (flgCdmModified)
            {
                if (flgCdmNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (flgCdm)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }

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
        } // end try

        resetModifiedFlags();

        return true;
    }

    /**
     * Insert the values of the businessClass inside database (ignores the modified flags)
     * @param _connection the connection to database
     * @return  True if the insert has been done correctly. False otherwise.
     * @throws SQLException If any problem is detected during the operation.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idCausaNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idCausa);
            }

            iIndex++;

            if (idCausaPadreNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idCausaPadre);
            }

            iIndex++;

            if (codigoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codigo);
            }

            iIndex++;

            if (descripcionNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, descripcion);
            }

            iIndex++;

            if (significadoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, significado);
            }

            iIndex++;

            if (fechInicioNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex,
                    new java.sql.Timestamp(fechInicio.getTime()));
            }

            iIndex++;

            if (fechFinNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex,
                    new java.sql.Timestamp(fechFin.getTime()));
            }

            iIndex++;

            if (idSecuencialElementosNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idSecuencialElementos);
            }

            iIndex++;

            if (flgModificableNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (flgModificable ? 1 : 0));
            }

            iIndex++;

            if (flgActivaNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (flgActiva ? 1 : 0));
            }

            iIndex++;

            if (createDateNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex,
                    new java.sql.Timestamp(createDate.getTime()));
            }

            iIndex++;

            if (updateDateNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex,
                    new java.sql.Timestamp(updateDate.getTime()));
            }

            iIndex++;

            if (updateUserNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, updateUser);
            }

            iIndex++;

            if (updateProgramNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, updateProgram);
            }

            iIndex++;

            if (oprNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (opr ? 1 : 0));
            }

            iIndex++;

            if (cdmNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (cdm ? 1 : 0));
            }

            iIndex++;

            if (defaultCdmNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (defaultCdm ? 1 : 0));
            }

            iIndex++;

            if (gerenciableNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (gerenciable ? 1 : 0));
            }

            iIndex++;

            if (falloNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (fallo ? 1 : 0));
            }

            iIndex++;

            if (tipoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, tipo);
            }

            iIndex++;

            if (flgCdmNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (flgCdm ? 1 : 0));
            }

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
        } // end try

        resetModifiedFlags();

        return true;
    }

    /**
     * Update the values of the businessClass if needed inside database
     * @param _connection the connection to database
     * @return True if the update has been done correctly. False otherwise.
     * @throws SQLException If any problem is detected during the operation.
     * @throws GcgcCorruptedRegisterException The register was corrupted
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(331);
        char cFirstTime = ' ';

        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idCausaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_CAUSA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idCausaPadreModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_CAUSA_PADRE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codigoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CODIGO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (descripcionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (significadoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("SIGNIFICADO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechInicioModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECH_INICIO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechFinModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECH_FIN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecuencialElementosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (flgModificableModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FLG_MODIFICABLE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (flgActivaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FLG_ACTIVA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (oprModified)
        {
            strSet.append(cFirstTime);
            strSet.append("OPR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (cdmModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CDM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (defaultCdmModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DEFAULT_CDM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (gerenciableModified)
        {
            strSet.append(cFirstTime);
            strSet.append("GERENCIABLE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (falloModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FALLO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (tipoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (flgCdmModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FLG_CDM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK").append("=?");

        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(67 + strSet.length());
            strSentence.append("UPDATE CENOPE_COMUN_CAUSA SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CAUSA=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idCausaModified)
                {
                    if (idCausaNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idCausa);
                    }

                    iIndex++;
                }

                if (idCausaPadreModified)
                {
                    if (idCausaPadreNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idCausaPadre);
                    }

                    iIndex++;
                }

                if (codigoModified)
                {
                    if (codigoNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codigo);
                    }

                    iIndex++;
                }

                if (descripcionModified)
                {
                    if (descripcionNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, descripcion);
                    }

                    iIndex++;
                }

                if (significadoModified)
                {
                    if (significadoNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, significado);
                    }

                    iIndex++;
                }

                if (fechInicioModified)
                {
                    if (fechInicioNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,
                            new java.sql.Timestamp(fechInicio.getTime()));
                    }

                    iIndex++;
                }

                if (fechFinModified)
                {
                    if (fechFinNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,
                            new java.sql.Timestamp(fechFin.getTime()));
                    }

                    iIndex++;
                }

                if (idSecuencialElementosModified)
                {
                    if (idSecuencialElementosNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }

                    iIndex++;
                }

                if (flgModificableModified)
                {
                    if (flgModificableNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        if (flgModificable)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                if (flgActivaModified)
                {
                    if (flgActivaNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        if (flgActiva)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                if (createDateModified)
                {
                    if (createDateNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,
                            new java.sql.Timestamp(createDate.getTime()));
                    }

                    iIndex++;
                }

                if (updateDateModified)
                {
                    if (updateDateNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,
                            new java.sql.Timestamp(updateDate.getTime()));
                    }

                    iIndex++;
                }

                if (updateUserModified)
                {
                    if (updateUserNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, updateUser);
                    }

                    iIndex++;
                }

                if (updateProgramModified)
                {
                    if (updateProgramNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, updateProgram);
                    }

                    iIndex++;
                }

                if (oprModified)
                {
                    if (oprNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        if (opr)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                if (cdmModified)
                {
                    if (cdmNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        if (cdm)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                if (defaultCdmModified)
                {
                    if (defaultCdmNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        if (defaultCdm)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                if (gerenciableModified)
                {
                    if (gerenciableNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        if (gerenciable)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                if (falloModified)
                {
                    if (falloNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        if (fallo)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                if (tipoModified)
                {
                    if (tipoNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, tipo);
                    }

                    iIndex++;
                }

                if (flgCdmModified)
                {
                    if (flgCdmNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        if (flgCdm)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                // The lock counter wraps back to 1 after 99
                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, (idCausa));
                iIndex++;
                psUpdate.setLong(iIndex, (optimistLock));

                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_CAUSA");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            } // end try

            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        } // end if 

        return true;
    }

    /**
     * Delete the values of the businessClass if needed inside database
     * @param _connection the connection to database
     * @return  True if the delete has been done correctly. False otherwise.
     * @throws SQLException If any problem is detected during the operation.
     * @throws GcgcCorruptedRegisterException The register was corrupted
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idCausa);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_CAUSA");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        } // end try

        setModifiedFlags();

        return true;
    }

    /**
     * Read a register of the table CENOPE_COMUN_CAUSA into a business class instantiation
     * @param _connection the connection to database
     * @param _idCausa key value
     * @return Business class loaded with the table data
     * @throws SQLException If any problem is detected during the operation.
     */
    public static CenopeComunCausa read(Connection _connection, long _idCausa)
        throws SQLException
    {
        CenopeComunCausa refCenopeComunCausa = new CenopeComunCausa();

        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idCausa);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopeComunCausa.loadResultSet(rs);
        }
        else
        {
            refCenopeComunCausa = null;
        }

        ps.close();

        return refCenopeComunCausa;
    }

    /**
     * Load the result set of a query into the businessClass
     * @param _rs a result set of a query.
     * @throws SQLException If any problem is detected during the operation.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException
    {
        idCausa = _rs.getLong("ID_CAUSA");
        idCausaNull = _rs.wasNull();

        idCausaPadre = _rs.getLong("ID_CAUSA_PADRE");
        idCausaPadreNull = _rs.wasNull();

        codigo = _rs.getString("CODIGO");
        codigoNull = _rs.wasNull();

        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();

        significado = _rs.getString("SIGNIFICADO");
        significadoNull = _rs.wasNull();

        if (_rs.getDate("FECH_INICIO") != null)
        {
            fechInicio = new Date(_rs.getDate("FECH_INICIO").getTime());
        }
        else
        {
            fechInicio = null;
        }

        fechInicioNull = _rs.wasNull();

        if (_rs.getDate("FECH_FIN") != null)
        {
            fechFin = new Date(_rs.getDate("FECH_FIN").getTime());
        }
        else
        {
            fechFin = null;
        }

        fechFinNull = _rs.wasNull();

        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();

        flgModificable = _rs.getBoolean("FLG_MODIFICABLE");
        flgModificableNull = _rs.wasNull();

        flgActiva = _rs.getBoolean("FLG_ACTIVA");
        flgActivaNull = _rs.wasNull();

        if (_rs.getDate("CREATE_DATE") != null)
        {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        }
        else
        {
            createDate = null;
        }

        createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE") != null)
        {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        }
        else
        {
            updateDate = null;
        }

        updateDateNull = _rs.wasNull();

        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        opr = _rs.getBoolean("OPR");
        oprNull = _rs.wasNull();

        cdm = _rs.getBoolean("CDM");
        cdmNull = _rs.wasNull();

        defaultCdm = _rs.getBoolean("DEFAULT_CDM");
        defaultCdmNull = _rs.wasNull();

        gerenciable = _rs.getBoolean("GERENCIABLE");
        gerenciableNull = _rs.wasNull();

        fallo = _rs.getBoolean("FALLO");
        falloNull = _rs.wasNull();

        tipo = _rs.getString("TIPO");
        tipoNull = _rs.wasNull();

        flgCdm = _rs.getBoolean("FLG_CDM");
        flgCdmNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Returns a list of CenopeComunCausaes objects matching the given criteria
     *
     * @param _connection the connection to be used to execute the search
     * @param _where the Where clause
     * @param _sort the Order By clause
     * @return A Vector of all matching values
     * @throws SQLException If any problem is detected during the operation.
     */
    public static Vector search(Connection _connection, String _where,
        String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_COMUN_CAUSA ";

        if (_where != null && _where.trim().length() > 0)
        {
            query += ("WHERE " + _where + " ");
        }

        if (_sort != null && _sort.trim().length() > 0)
        {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeComunCausaes = new Vector();

        while (ls_rs.next())
        {
            CenopeComunCausa myCenopeComunCausa = new CenopeComunCausa();
            myCenopeComunCausa.loadResultSet(ls_rs);
            myCenopeComunCausaes.addElement(myCenopeComunCausa);
        }

        ls_rs.close();
        myStatement.close();

        return (myCenopeComunCausaes);
    } // end search

    /**
     * Returns an iteration of CenopeComunCausa objects matching the given criteria
     *
     * @param _connection the connection to be used to execute the search
     * @param _where the Where clause
     * @param _sort the Order By clause
     * @return A Iteration of all matching values
     * @throws SQLException If any problem is detected during the operation.
     */
    public static ISQLIterator searchIterator(Connection _connection,
        String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_COMUN_CAUSA ";

        if (_where != null && _where.trim().length() > 0)
        {
            query += ("WHERE " + _where + " ");
        }

        if (_sort != null && _sort.trim().length() > 0)
        {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeComunCausaes = new SQLIterator(ls_rs);

        return itCenopeComunCausaes;
    } // end search

    /**
     * Returns a the record count  of CENOPE_COMUN_CAUSA given criteria
     *
     * @param _connection the connection to be used to execute the search
     * @param _where the Where clause
     * @return A the record count of values
     * @throws SQLException If any problem is detected during the operation.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_CAUSA ";

        if (_where != null && _where.trim().length() > 0)
        {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    } // end countByCriteria

    /**
     * Returns a the sum of the given column in the given criteria.
     *
     * @param _connection the connection to be used to execute the sum
     * @param _where the Where clause
     * @param _columnName the name of the column to be summarized
     * @return the sum of the column values
     * @throws SQLException If any problem is detected during the operation.
     */
    private static double sumByCriteria(Connection _connection, String _where,
        String _columnName)
        throws SQLException
    {
        String query = "SELECT SUM(" + _columnName +
            ") AS SUMATORY FROM CENOPE_COMUN_CAUSA ";

        if (_where != null && _where.trim().length() > 0)
        {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    } // end sumByCriteria

    /**
     * Returns a the result of the given function over the given column in the given criteria.
     *
     * @param _connection the connection to be used to execute the function
     * @param _where the Where clause
     * @param _columnName the name of the column the function is applied to
     * @param _function the function to be aplied
     * @return the result of the function, or null if there is no row
     * @throws SQLException If any problem is detected during the operation.
     */
    private static Object functionByCriteria(Connection _connection,
        String _where, String _columnName, String _function)
        throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENOPE_COMUN_CAUSA ";

        if (_where != null && _where.trim().length() > 0)
        {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");

            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    } // end functionByCriteria

    /**
     * Returns a the max of the given column in the given criteria.
     *
     * @param _connection the connection to be used to execute the query
     * @param _where the Where clause
     * @param _columnName the name of the column to be maxd
     * @return the maximum value of the column
     * @throws SQLException If any problem is detected during the operation.
     */
    public static Object maxByCriteria(Connection _connection, String _where,
        String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    } // end maxByCriteria

    /**
     * Returns a the min of the given column in the given criteria.
     *
     * @param _connection the connection to be used to execute the query
     * @param _where the Where clause
     * @param _columnName the name of the column to be minmarized
     * @return the minimum value of the column
     * @throws SQLException If any problem is detected during the operation.
     */
    public static Object minByCriteria(Connection _connection, String _where,
        String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    } // end minByCriteria

    /**
     * Method to generate a new id using a connection
     *
     * @param _connection The connection to use to retrieve the sequence next value
     * @throws SQLException If any problem is detected during the operation.
     */
    public void newId(Connection _connection)
        throws SQLException
    {
        setIdCausa(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_CAUSA",
                this.getClass().getName(), _connection));
    } // end newId

    /**
     * Method to generate a new Id. Opens its own connection to database.
     *
     * @throws SQLException If any problem is detected during the operation.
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
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    } // end newId

    /**
     * This class permits to access to a range of registers.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;

        /**
         * Whether the result set is positioned on a row not yet returned
         */
        boolean ne;

        /**
         * Creates a new SQLIterator object, positioned on the first row.
         *
         * @param _rs the result set to iterate over
         *
         * @throws SQLException If any problem is detected during the operation.
         */
        public SQLIterator(ResultSet _rs)
            throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext()
            throws SQLException
        {
            return ne;
        }

        public Object next()
            throws SQLException
        {
            if (hasNext())
            {
                CenopeComunCausa myCenopeComunCausa = new CenopeComunCausa();
                myCenopeComunCausa.loadResultSet(rs);
                ne = rs.next();

                return myCenopeComunCausa;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the result set and its statement.
         */
        @Override
        public void close()
            throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
