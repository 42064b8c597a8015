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
* Bean class for table: CENOPE_RELA_ENVIO_SMS
*/
public class CenopeRelaEnvioSms
{
    /** SQL to insert a new register: INSERT ALL values */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_ENVIO_SMS(ID_RELA_ENVIO_SMS,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,ID_RELA_APUNTES,ID_CORREO_GRUPO,FECHA_ENVIO_TS,DIRECCION,DESCRIPCION,IND_SMS,NUM_SMS,IND_CORREO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** SQL to delete a register: DELETE with PK */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_ENVIO_SMS WHERE ID_RELA_ENVIO_SMS=? AND OPTIMIST_LOCK=?";

    /** SQL to load a register: SELECT * FROM CENOPE_RELA_ENVIO_SMS WHERE ID_RELA_ENVIO_SMS=? */
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_ENVIO_SMS WHERE ID_RELA_ENVIO_SMS=?";

    /** Attribute: @pk IDENTIFICADOR PRIMARY KEY */
    private long idRelaEnvioSms;

    /** Flag to set if 'Attribute IDENTIFICADOR PRIMARY KEY' is null */
    private boolean idRelaEnvioSmsNull = true;

    /** Flag to set if 'Attribute IDENTIFICADOR PRIMARY KEY' is modified */
    private boolean idRelaEnvioSmsModified = false;

    /** Attribute: FECHA ALTA REGISTRO */
    private java.sql.Date createDate;

    /** Flag to set if 'Attribute FECHA ALTA REGISTRO' is null */
    private boolean createDateNull = true;

    /** Flag to set if 'Attribute FECHA ALTA REGISTRO' is modified */
    private boolean createDateModified = false;

    /** Attribute: FECHA CAMBIOS REGISTRO */
    private java.sql.Date updateDate;

    /** Flag to set if 'Attribute FECHA CAMBIOS REGISTRO' is null */
    private boolean updateDateNull = true;

    /** Flag to set if 'Attribute FECHA CAMBIOS REGISTRO' is modified */
    private boolean updateDateModified = false;

    /** Attribute: USUARIO CAMBIO REGISTRO */
    private String updateUser;

    /** Flag to set if 'Attribute USUARIO CAMBIO REGISTRO' is null */
    private boolean updateUserNull = true;

    /** Flag to set if 'Attribute USUARIO CAMBIO REGISTRO' is modified */
    private boolean updateUserModified = false;

    /** Attribute: MODULO EN EJECUCION */
    private String updateProgram;

    /** Flag to set if 'Attribute MODULO EN EJECUCION' is null */
    private boolean updateProgramNull = true;

    /** Flag to set if 'Attribute MODULO EN EJECUCION' is modified */
    private boolean updateProgramModified = false;

    /** Attribute: OPTIMISTIC LOCK: Previene que un registro se modificado mientras se esta realizando un cambio (UPDATE, DELETE) */
    private long optimistLock;

    /** Flag to set if 'Attribute OPTIMISTIC LOCK: Previene que un registro se modificado mientras se esta realizando un cambio (UPDATE, DELETE)' is null */
    private boolean optimistLockNull = true;

    /** Flag to set if 'Attribute OPTIMISTIC LOCK: Previene que un registro se modificado mientras se esta realizando un cambio (UPDATE, DELETE)' is modified */
    private boolean optimistLockModified = false;

    /** Attribute: ID_RELA_APUNTES */
    private long idRelaApuntes;

    /** Flag to set if 'Attribute ID_RELA_APUNTES' is null */
    private boolean idRelaApuntesNull = true;

    /** Flag to set if 'Attribute ID_RELA_APUNTES' is modified */
    private boolean idRelaApuntesModified = false;

    /** Attribute: ID_CORREO_GRUPO */
    private long idCorreoGrupo;

    /** Flag to set if 'Attribute ID_CORREO_GRUPO' is null */
    private boolean idCorreoGrupoNull = true;

    /** Flag to set if 'Attribute ID_CORREO_GRUPO' is modified */
    private boolean idCorreoGrupoModified = false;

    /** Attribute: FECHA_ENVIO_TS */
    private java.sql.Timestamp fechaEnvioTs;

    /** Flag to set if 'Attribute FECHA_ENVIO_TS' is null */
    private boolean fechaEnvioTsNull = true;

    /** Flag to set if 'Attribute FECHA_ENVIO_TS' is modified */
    private boolean fechaEnvioTsModified = false;

    /** Attribute: DIRECCION MAIL */
    private String direccion;

    /** Flag to set if 'Attribute DIRECCION MAIL' is null */
    private boolean direccionNull = true;

    /** Flag to set if 'Attribute DIRECCION MAIL' is modified */
    private boolean direccionModified = false;

    /** Attribute: DESCRIPCION DEL CORREO */
    private String descripcion;

    /** Flag to set if 'Attribute DESCRIPCION DEL CORREO' is null */
    private boolean descripcionNull = true;

    /** Flag to set if 'Attribute DESCRIPCION DEL CORREO' is modified */
    private boolean descripcionModified = false;

    /** Attribute: IND_SMS */
    private boolean indSms;

    /** Flag to set if 'Attribute IND_SMS' is null */
    private boolean indSmsNull = true;

    /** Flag to set if 'Attribute IND_SMS' is modified */
    private boolean indSmsModified = false;

    /** Attribute: NUM_SMS */
    private long numSms;

    /** Flag to set if 'Attribute NUM_SMS' is null */
    private boolean numSmsNull = true;

    /** Flag to set if 'Attribute NUM_SMS' is modified */
    private boolean numSmsModified = false;

    /** Attribute: IND_CORREO */
    private boolean indCorreo;

    /** Flag to set if 'Attribute IND_CORREO' is null */
    private boolean indCorreoNull = true;

    /** Flag to set if 'Attribute IND_CORREO' is modified */
    private boolean indCorreoModified = false;


    /**
    * Get the 'IDENTIFICADOR PRIMARY KEY' attribute.
    * @return value
    */
    public long getIdRelaEnvioSms()
     {
        return this.idRelaEnvioSms;
     }

    /**
    * Set the 'IDENTIFICADOR PRIMARY KEY' attribute.
    * @param _idRelaEnvioSms 'IDENTIFICADOR PRIMARY KEY' attribute
    */
    public void setIdRelaEnvioSms( long _idRelaEnvioSms )
     {
        this.idRelaEnvioSms = _idRelaEnvioSms;
        this.idRelaEnvioSmsModified = true;
        this.idRelaEnvioSmsNull = false;
     }

    /**
    * Sets to NULL the 'IDENTIFICADOR PRIMARY KEY' attribute.
    */
    public void setNullIdRelaEnvioSms()
     {
        this.idRelaEnvioSms = 0;
        this.idRelaEnvioSmsModified = true;
        this.idRelaEnvioSmsNull = true;
     }

    /**
    * Calculates the sumatory for field idRelaEnvioSms
    *
    * @param _connection Connection
    * @param _where SQL WHERE
    * @return sum
    * @throws SQLException
    */
    public static double sumIdRelaEnvioSms(  Connection _connection, String _where )
        throws SQLException {
        return sumByCriteria( _connection, _where, "ID_RELA_ENVIO_SMS" );
    }

    /**
    * Gets if the 'IDENTIFICADOR PRIMARY KEY' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullIdRelaEnvioSms()
    {
        return this.idRelaEnvioSmsNull;
    }


    /**
    * Get the 'FECHA ALTA REGISTRO' attribute.
    * @return value
    */
    public java.sql.Date getCreateDate()
     {
        return this.createDate;
     }

    /**
    * Set the 'FECHA ALTA REGISTRO' attribute.
    * @param _createDate 'FECHA ALTA REGISTRO' attribute
    */
    public void setCreateDate( java.sql.Date _createDate )
     {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime( _createDate );
        this.createDateModified = true;
        this.createDateNull = createDate == null;
     }

    /**
    * Set the 'FECHA ALTA REGISTRO' attribute.
    * It does not remove the time, use this method
    * when you want to consider the date and the time.
    * @param _createDate 'FECHA ALTA REGISTRO' attribute
    */
    public void setCreateDateExtended( java.sql.Date _createDate )
     {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = createDate == null;
     }

    /**
    * Sets to NULL the 'FECHA ALTA REGISTRO' attribute.
    */
    public void setNullCreateDate()
     {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
     }

    /**
    * Gets if the 'FECHA ALTA REGISTRO' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullCreateDate()
    {
        return this.createDateNull;
    }


    /**
    * Get the 'FECHA CAMBIOS REGISTRO' attribute.
    * @return value
    */
    public java.sql.Date getUpdateDate()
     {
        return this.updateDate;
     }

    /**
    * Set the 'FECHA CAMBIOS REGISTRO' attribute.
    * @param _updateDate 'FECHA CAMBIOS REGISTRO' attribute
    */
    public void setUpdateDate( java.sql.Date _updateDate )
     {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime( _updateDate );
        this.updateDateModified = true;
        this.updateDateNull = updateDate == null;
     }

    /**
    * Set the 'FECHA CAMBIOS REGISTRO' attribute.
    * It does not remove the time, use this method
    * when you want to consider the date and the time.
    * @param _updateDate 'FECHA CAMBIOS REGISTRO' attribute
    */
    public void setUpdateDateExtended( java.sql.Date _updateDate )
     {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = updateDate == null;
     }

    /**
    * Sets to NULL the 'FECHA CAMBIOS REGISTRO' attribute.
    */
    public void setNullUpdateDate()
     {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
     }

    /**
    * Gets if the 'FECHA CAMBIOS REGISTRO' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullUpdateDate()
    {
        return this.updateDateNull;
    }


    /**
    * Get the 'USUARIO CAMBIO REGISTRO' attribute.
    * @return value
    */
    public String getUpdateUser()
     {
        if ( updateUser == null ) return "";
        if ( updateUser.equals( "null" ) ) return "";
        return this.updateUser;
     }

    /**
    * Set the 'USUARIO CAMBIO REGISTRO' attribute.
    * @param _updateUser 'USUARIO CAMBIO REGISTRO' attribute
    */
    public void setUpdateUser( String _updateUser )
     {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = updateUser == null;
     }

    /**
    * Sets to NULL the 'USUARIO CAMBIO REGISTRO' attribute.
    */
    public void setNullUpdateUser()
     {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
     }

    /**
    * Gets if the 'USUARIO CAMBIO REGISTRO' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullUpdateUser()
    {
        return this.updateUserNull;
    }


    /**
    * Get the 'MODULO EN EJECUCION' attribute.
    * @return value
    */
    public String getUpdateProgram()
     {
        if ( updateProgram == null ) return "";
        if ( updateProgram.equals( "null" ) ) return "";
        return this.updateProgram;
     }

    /**
    * Set the 'MODULO EN EJECUCION' attribute.
    * @param _updateProgram 'MODULO EN EJECUCION' attribute
    */
    public void setUpdateProgram( String _updateProgram )
     {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = updateProgram == null;
     }

    /**
    * Sets to NULL the 'MODULO EN EJECUCION' attribute.
    */
    public void setNullUpdateProgram()
     {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
     }

    /**
    * Gets if the 'MODULO EN EJECUCION' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullUpdateProgram()
    {
        return this.updateProgramNull;
    }


    /**
    * Get the 'OPTIMISTIC LOCK: Previene que un registro se modificado mientras se esta realizando un cambio (UPDATE, DELETE)' attribute.
    * @return value
    */
    public long getOptimistLock()
     {
        return this.optimistLock;
     }

    /**
    * Set the 'OPTIMISTIC LOCK: Previene que un registro se modificado mientras se esta realizando un cambio (UPDATE, DELETE)' attribute.
    * @param _optimistLock 'OPTIMISTIC LOCK: Previene que un registro se modificado mientras se esta realizando un cambio (UPDATE, DELETE)' attribute
    */
    public void setOptimistLock( long _optimistLock )
     {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
     }

    /**
    * Sets to NULL the 'OPTIMISTIC LOCK: Previene que un registro se modificado mientras se esta realizando un cambio (UPDATE, DELETE)' attribute.
    */
    public void setNullOptimistLock()
     {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
     }

    /**
    * Calculates the sumatory for field optimistLock
    *
    * @param _connection Connection
    * @param _where SQL WHERE
    * @return sum
    * @throws SQLException
    */
    public static double sumOptimistLock(  Connection _connection, String _where )
        throws SQLException {
        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }

    /**
    * Gets if the 'OPTIMISTIC LOCK: Previene que un registro se modificado mientras se esta realizando un cambio (UPDATE, DELETE)' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    }


    /**
    * Get the 'ID_RELA_APUNTES' attribute.
    * @return value
    */
    public long getIdRelaApuntes()
     {
        return this.idRelaApuntes;
     }

    /**
    * Set the 'ID_RELA_APUNTES' attribute.
    * @param _idRelaApuntes 'ID_RELA_APUNTES' attribute
    */
    public void setIdRelaApuntes( long _idRelaApuntes )
     {
        this.idRelaApuntes = _idRelaApuntes;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = false;
     }

    /**
    * Sets to NULL the 'ID_RELA_APUNTES' attribute.
    */
    public void setNullIdRelaApuntes()
     {
        this.idRelaApuntes = 0;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = true;
     }

    /**
    * Calculates the sumatory for field idRelaApuntes
    *
    * @param _connection Connection
    * @param _where SQL WHERE
    * @return sum
    * @throws SQLException
    */
    public static double sumIdRelaApuntes(  Connection _connection, String _where )
        throws SQLException {
        return sumByCriteria( _connection, _where, "ID_RELA_APUNTES" );
    }

    /**
    * Gets if the 'ID_RELA_APUNTES' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullIdRelaApuntes()
    {
        return this.idRelaApuntesNull;
    }


    /**
    * Get the 'ID_CORREO_GRUPO' attribute.
    * @return value
    */
    public long getIdCorreoGrupo()
     {
        return this.idCorreoGrupo;
     }

    /**
    * Set the 'ID_CORREO_GRUPO' attribute.
    * @param _idCorreoGrupo 'ID_CORREO_GRUPO' attribute
    */
    public void setIdCorreoGrupo( long _idCorreoGrupo )
     {
        this.idCorreoGrupo = _idCorreoGrupo;
        this.idCorreoGrupoModified = true;
        this.idCorreoGrupoNull = false;
     }

    /**
    * Sets to NULL the 'ID_CORREO_GRUPO' attribute.
    */
    public void setNullIdCorreoGrupo()
     {
        this.idCorreoGrupo = 0;
        this.idCorreoGrupoModified = true;
        this.idCorreoGrupoNull = true;
     }

    /**
    * Calculates the sumatory for field idCorreoGrupo
    *
    * @param _connection Connection
    * @param _where SQL WHERE
    * @return sum
    * @throws SQLException
    */
    public static double sumIdCorreoGrupo(  Connection _connection, String _where )
        throws SQLException {
        return sumByCriteria( _connection, _where, "ID_CORREO_GRUPO" );
    }

    /**
    * Gets if the 'ID_CORREO_GRUPO' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullIdCorreoGrupo()
    {
        return this.idCorreoGrupoNull;
    }


    /**
    * Get the 'FECHA_ENVIO_TS' attribute.
    * @return value
    */
    public java.sql.Timestamp getFechaEnvioTs()
     {
        return this.fechaEnvioTs;
     }

    /**
    * Set the 'FECHA_ENVIO_TS' attribute.
    * @param _fechaEnvioTs 'FECHA_ENVIO_TS' attribute
    */
    public void setFechaEnvioTs( java.sql.Timestamp _fechaEnvioTs )
     {
        this.fechaEnvioTs = _fechaEnvioTs;
        this.fechaEnvioTsModified = true;
        this.fechaEnvioTsNull = fechaEnvioTs == null;
     }

    /**
    * Sets to NULL the 'FECHA_ENVIO_TS' attribute.
    */
    public void setNullFechaEnvioTs()
     {
        this.fechaEnvioTs = null;
        this.fechaEnvioTsModified = true;
        this.fechaEnvioTsNull = true;
     }

    /**
    * Gets if the 'FECHA_ENVIO_TS' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullFechaEnvioTs()
    {
        return this.fechaEnvioTsNull;
    }


    /**
    * Get the 'DIRECCION MAIL' attribute.
    * @return value
    */
    public String getDireccion()
     {
        if ( direccion == null ) return "";
        if ( direccion.equals( "null" ) ) return "";
        return this.direccion;
     }

    /**
    * Set the 'DIRECCION MAIL' attribute.
    * @param _direccion 'DIRECCION MAIL' attribute
    */
    public void setDireccion( String _direccion )
     {
        this.direccion = _direccion;
        this.direccionModified = true;
        this.direccionNull = direccion == null;
     }

    /**
    * Sets to NULL the 'DIRECCION MAIL' attribute.
    */
    public void setNullDireccion()
     {
        this.direccion = null;
        this.direccionModified = true;
        this.direccionNull = true;
     }

    /**
    * Gets if the 'DIRECCION MAIL' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullDireccion()
    {
        return this.direccionNull;
    }


    /**
    * Get the 'DESCRIPCION DEL CORREO' attribute.
    * @return value
    */
    public String getDescripcion()
     {
        if ( descripcion == null ) return "";
        if ( descripcion.equals( "null" ) ) return "";
        return this.descripcion;
     }

    /**
    * Set the 'DESCRIPCION DEL CORREO' attribute.
    * @param _descripcion 'DESCRIPCION DEL CORREO' attribute
    */
    public void setDescripcion( String _descripcion )
     {
        this.descripcion = _descripcion;
        this.descripcionModified = true;
        this.descripcionNull = descripcion == null;
     }

    /**
    * Sets to NULL the 'DESCRIPCION DEL CORREO' attribute.
    */
    public void setNullDescripcion()
     {
        this.descripcion = null;
        this.descripcionModified = true;
        this.descripcionNull = true;
     }

    /**
    * Gets if the 'DESCRIPCION DEL CORREO' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullDescripcion()
    {
        return this.descripcionNull;
    }


    /**
    * Get the 'IND_SMS' attribute.
    * @return value
    */
    public boolean getIndSms()
     {
        return this.indSms;
     }

    /**
    * Set the 'IND_SMS' attribute.
    * @param _indSms 'IND_SMS' attribute
    */
    public void setIndSms( boolean _indSms )
     {
        this.indSms = _indSms;
        this.indSmsModified = true;
        this.indSmsNull = false;
     }

    /**
    * Sets to NULL the 'IND_SMS' attribute.
    */
    public void setNullIndSms()
     {
        this.indSms = false;
        this.indSmsModified = true;
        this.indSmsNull = true;
     }

    /**
    * Calculates the sumatory for field indSms
    *
    * @param _connection Connection
    * @param _where SQL WHERE
    * @return sum
    * @throws SQLException
    */
    public static double sumIndSms(  Connection _connection, String _where )
        throws SQLException {
        return sumByCriteria( _connection, _where, "IND_SMS" );
    }

    /**
    * Gets if the 'IND_SMS' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullIndSms()
    {
        return this.indSmsNull;
    }


    /**
    * Get the 'NUM_SMS' attribute.
    * @return value
    */
    public long getNumSms()
     {
        return this.numSms;
     }

    /**
    * Set the 'NUM_SMS' attribute.
    * @param _numSms 'NUM_SMS' attribute
    */
    public void setNumSms( long _numSms )
     {
        this.numSms = _numSms;
        this.numSmsModified = true;
        this.numSmsNull = false;
     }

    /**
    * Sets to NULL the 'NUM_SMS' attribute.
    */
    public void setNullNumSms()
     {
        this.numSms = 0;
        this.numSmsModified = true;
        this.numSmsNull = true;
     }

    /**
    * Calculates the sumatory for field numSms
    *
    * @param _connection Connection
    * @param _where SQL WHERE
    * @return sum
    * @throws SQLException
    */
    public static double sumNumSms(  Connection _connection, String _where )
        throws SQLException {
        return sumByCriteria( _connection, _where, "NUM_SMS" );
    }

    /**
    * Gets if the 'NUM_SMS' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullNumSms()
    {
        return this.numSmsNull;
    }


    /**
    * Get the 'IND_CORREO' attribute.
    * @return value
    */
    public boolean getIndCorreo()
     {
        return this.indCorreo;
     }

    /**
    * Set the 'IND_CORREO' attribute.
    * @param _indCorreo 'IND_CORREO' attribute
    */
    public void setIndCorreo( boolean _indCorreo )
     {
        this.indCorreo = _indCorreo;
        this.indCorreoModified = true;
        this.indCorreoNull = false;
     }

    /**
    * Sets to NULL the 'IND_CORREO' attribute.
    */
    public void setNullIndCorreo()
     {
        this.indCorreo = false;
        this.indCorreoModified = true;
        this.indCorreoNull = true;
     }

    /**
    * Calculates the sumatory for field indCorreo
    *
    * @param _connection Connection
    * @param _where SQL WHERE
    * @return sum
    * @throws SQLException
    */
    public static double sumIndCorreo(  Connection _connection, String _where )
        throws SQLException {
        return sumByCriteria( _connection, _where, "IND_CORREO" );
    }

    /**
    * Gets if the 'IND_CORREO' attribute
    * is or not null.
    * @return value
    */
    public boolean isNullIndCorreo()
    {
        return this.indCorreoNull;
    }


    /**
    * Make a copy of this entity.
    * @return value
    */
    public CenopeRelaEnvioSms copy()
     {
        CenopeRelaEnvioSms newObj = new CenopeRelaEnvioSms();

        if ( idRelaEnvioSmsNull )
            newObj.setNullIdRelaEnvioSms();
        else
            newObj.setIdRelaEnvioSms( getIdRelaEnvioSms() );

        if ( createDateNull )
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended( getCreateDate() );

        if ( updateDateNull )
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended( getUpdateDate() );

        if ( updateUserNull )
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser( getUpdateUser() );

        if ( updateProgramNull )
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram( getUpdateProgram() );

        if ( optimistLockNull )
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock( getOptimistLock() );

        if ( idRelaApuntesNull )
            newObj.setNullIdRelaApuntes();
        else
            newObj.setIdRelaApuntes( getIdRelaApuntes() );

        if ( idCorreoGrupoNull )
            newObj.setNullIdCorreoGrupo();
        else
            newObj.setIdCorreoGrupo( getIdCorreoGrupo() );

        if ( fechaEnvioTsNull )
            newObj.setNullFechaEnvioTs();
        else
            newObj.setFechaEnvioTs( getFechaEnvioTs() );

        if ( direccionNull )
            newObj.setNullDireccion();
        else
            newObj.setDireccion( getDireccion() );

        if ( descripcionNull )
            newObj.setNullDescripcion();
        else
            newObj.setDescripcion( getDescripcion() );

        if ( indSmsNull )
            newObj.setNullIndSms();
        else
            newObj.setIndSms( getIndSms() );

        if ( numSmsNull )
            newObj.setNullNumSms();
        else
            newObj.setNumSms( getNumSms() );

        if ( indCorreoNull )
            newObj.setNullIndCorreo();
        else
            newObj.setIndCorreo( getIndCorreo() );

        return newObj;
     }

    /**
    * Set all flags to false.
    * The flags are used to know which
    * attributes should be load into the SQL statement.
    */
    protected void resetModifiedFlags()
     {
        this.idRelaEnvioSmsModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.updateUserModified = false;
        this.updateProgramModified = false;
        this.optimistLockModified = false;
        this.idRelaApuntesModified = false;
        this.idCorreoGrupoModified = false;
        this.fechaEnvioTsModified = false;
        this.direccionModified = false;
        this.descripcionModified = false;
        this.indSmsModified = false;
        this.numSmsModified = false;
        this.indCorreoModified = false;
     }

    /**
    * Sets to true all flags.
    * The flags are used to know which
    * attributes should be load into the SQL statement.
    */
    protected void setModifiedFlags()
     {
        this.idRelaEnvioSmsModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.updateUserModified = true;
        this.updateProgramModified = true;
        this.optimistLockModified = true;
        this.idRelaApuntesModified = true;
        this.idCorreoGrupoModified = true;
        this.fechaEnvioTsModified = true;
        this.direccionModified = true;
        this.descripcionModified = true;
        this.indSmsModified = true;
        this.numSmsModified = true;
        this.indCorreoModified = true;
     }

    /**
    * Insert a register with only modified attributes.
    * @param _connection Java.sql.Connection
    * @return true if the insert is Ok.
    * @throws java.sql.SQLException
    */
    public boolean insert(  Connection _connection )
        throws SQLException
     {
        // -- Prepare the fields that are to be inserted
        StringBuffer strColumns = new StringBuffer( 207 );
        StringBuffer strValues  = new StringBuffer(  42 );
        char cFirstTime = ' ';
        if ( idRelaEnvioSmsModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "ID_RELA_ENVIO_SMS" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( createDateModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "CREATE_DATE" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( updateDateModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "UPDATE_DATE" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( updateUserModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "UPDATE_USER" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( updateProgramModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "UPDATE_PROGRAM" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( idRelaApuntesModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "ID_RELA_APUNTES" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( idCorreoGrupoModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "ID_CORREO_GRUPO" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( fechaEnvioTsModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "FECHA_ENVIO_TS" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( direccionModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "DIRECCION" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( descripcionModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "DESCRIPCION" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( indSmsModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "IND_SMS" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( numSmsModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "NUM_SMS" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( indCorreoModified  ) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "IND_CORREO" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        // -- Optimist Lock field is always inserted
        strColumns.append( cFirstTime );
        strColumns.append( '\"' );
        strColumns.append( "OPTIMIST_LOCK" );
        strColumns.append( '\"' );
        strValues.append( cFirstTime );
        strValues.append( '?' );
        cFirstTime = ',';


        // -- Create the SQL sentence
        StringBuffer strSentence = new StringBuffer( 45 + strColumns.length() + strValues.length() );
        strSentence.append( "INSERT INTO " );
        strSentence.append( "CENOPE_RELA_ENVIO_SMS" );
        strSentence.append( "(" );
        strSentence.append( strColumns );
        strSentence.append( ") VALUES (" );
        strSentence.append( strValues );
        strSentence.append( ")" );

        //-- Prepare the statement
        PreparedStatement ps = null;
        int iIndex = 1; // -- Index for parameters
        try {
            ps = _connection.prepareStatement( strSentence.toString() );
            // -- Sets the parameters
            if ( idRelaEnvioSmsModified ) {
                if ( idRelaEnvioSmsNull )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    ps.setLong( iIndex, idRelaEnvioSms );
                iIndex++;
            }
            if ( createDateModified ) {
                if ( createDateNull )
                    ps.setNull( iIndex, java.sql.Types.DATE );
                else
                    ps.setTimestamp( iIndex, new java.sql.Timestamp( createDate.getTime() ) );
                iIndex++;
            }
            if ( updateDateModified ) {
                if ( updateDateNull )
                    ps.setNull( iIndex, java.sql.Types.DATE );
                else
                    ps.setTimestamp( iIndex, new java.sql.Timestamp( updateDate.getTime() ) );
                iIndex++;
            }
            if ( updateUserModified ) {
                if ( updateUserNull )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, updateUser );
                iIndex++;
            }
            if ( updateProgramModified ) {
                if ( updateProgramNull )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, updateProgram );
                iIndex++;
            }
            if ( idRelaApuntesModified ) {
                if ( idRelaApuntesNull )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    ps.setLong( iIndex, idRelaApuntes );
                iIndex++;
            }
            if ( idCorreoGrupoModified ) {
                if ( idCorreoGrupoNull )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    ps.setLong( iIndex, idCorreoGrupo );
                iIndex++;
            }
            if ( fechaEnvioTsModified ) {
                if ( fechaEnvioTsNull )
                    ps.setNull( iIndex, java.sql.Types.TIMESTAMP );
                else
                    ps.setTimestamp( iIndex, fechaEnvioTs );
                iIndex++;
            }
            if ( direccionModified ) {
                if ( direccionNull )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, direccion );
                iIndex++;
            }
            if ( descripcionModified ) {
                if ( descripcionNull )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, descripcion );
                iIndex++;
            }
            if ( indSmsModified ) {
                if ( indSmsNull )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    if ( indSms )
                        ps.setInt( iIndex, 1 );
                    else
                        ps.setInt( iIndex, 0 );
                iIndex++;
            }
            if ( numSmsModified ) {
                if ( numSmsNull )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    ps.setLong( iIndex, numSms );
                iIndex++;
            }
            if ( indCorreoModified ) {
                if ( indCorreoNull )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    if ( indCorreo )
                        ps.setInt( iIndex, 1 );
                    else
                        ps.setInt( iIndex, 0 );
                iIndex++;
            }
            // --  Optimist Lock field is always inserted
            ps.setLong( iIndex, 1 ); // -- By default is the first insertion
            setOptimistLock( 1 );

            //-- Insert the row
            ps.executeUpdate();
        } finally {
            if ( ps != null ) ps.close();
        }

        // -- Resets the modifications
        resetModifiedFlags();

        return true;
     }

    /**
    * Insert the register with all attributes.
    *
    * @param _connection Java.sql.Connection
    * @return true if the insertAll is Ok.
    * @throws java.sql.SQLException
    */
    public boolean insertAll(  Connection _connection )
        throws SQLException
     {
        //-- Prepare the statement
        PreparedStatement ps = null;
        int iIndex = 1; // -- Index for parameters
        try {
            ps = _connection.prepareStatement( SQL_INSERT_ALL );
            // -- Sets the parameters
            if ( idRelaEnvioSmsNull )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, idRelaEnvioSms );
            iIndex++;
            if ( createDateNull )
                ps.setNull( iIndex, java.sql.Types.DATE );
            else
                ps.setTimestamp( iIndex, new java.sql.Timestamp( createDate.getTime() ) );
            iIndex++;
            if ( updateDateNull )
                ps.setNull( iIndex, java.sql.Types.DATE );
            else
                ps.setTimestamp( iIndex, new java.sql.Timestamp( updateDate.getTime() ) );
            iIndex++;
            if ( updateUserNull )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, updateUser );
            iIndex++;
            if ( updateProgramNull )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, updateProgram );
            iIndex++;
            if ( idRelaApuntesNull )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, idRelaApuntes );
            iIndex++;
            if ( idCorreoGrupoNull )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, idCorreoGrupo );
            iIndex++;
            if ( fechaEnvioTsNull )
                ps.setNull( iIndex, java.sql.Types.TIMESTAMP );
            else
                ps.setTimestamp( iIndex, new java.sql.Timestamp( fechaEnvioTs.getTime() ) );
            iIndex++;
            if ( direccionNull )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, direccion );
            iIndex++;
            if ( descripcionNull )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, descripcion );
            iIndex++;
            if ( indSmsNull )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setInt( iIndex, indSms ? 1 : 0 );
            iIndex++;
            if ( numSmsNull )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, numSms );
            iIndex++;
            if ( indCorreoNull )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setInt( iIndex, indCorreo ? 1 : 0 );
            iIndex++;
            // --  Optimist Lock field is always inserted
            ps.setLong( iIndex, 1 ); // -- By default is the first insertion
            setOptimistLock( 1 );

            //-- Insert the row
            ps.executeUpdate();
        } finally {
            if ( ps != null ) ps.close();
        }

        // -- Resets the modifications
        resetModifiedFlags();

        return true;
     }

    /**
    * Update a register knowns the PK
    * with only modified attributes.
    * @param _connection Java.sql.Connection
    * @return true if the update is Ok.
    * @throws SQLException
    * @throws GcgcCorruptedRegisterException
    */
    public boolean update(  Connection _connection )
        throws SQLException, GcgcCorruptedRegisterException
     {
        //-- Prepare the SQL sentence
        StringBuffer strSet = new StringBuffer( 235 );
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if ( idRelaEnvioSmsModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "ID_RELA_ENVIO_SMS" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( createDateModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "CREATE_DATE" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( updateDateModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "UPDATE_DATE" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( updateUserModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "UPDATE_USER" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( updateProgramModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "UPDATE_PROGRAM" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( idRelaApuntesModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "ID_RELA_APUNTES" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( idCorreoGrupoModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "ID_CORREO_GRUPO" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( fechaEnvioTsModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "FECHA_ENVIO_TS" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( direccionModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "DIRECCION" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( descripcionModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "DESCRIPCION" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( indSmsModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "IND_SMS" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( numSmsModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "NUM_SMS" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( indCorreoModified  ) {
            strSet.append( cFirstTime );
            strSet.append( "IND_CORREO" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // --  Optimist Lock field is always updated
        strSet.append( cFirstTime );
        strSet.append( "OPTIMIST_LOCK" );
        strSet.append( "=?" );

        if ( !hasColumnToUpdate ) return true; // -- Whithout columns to be modified

        // -- Create the SQL sentence
        StringBuffer strSentence = new StringBuffer( 79 + strSet.length() );
        strSentence.append( "UPDATE " );
        strSentence.append( "CENOPE_RELA_ENVIO_SMS" );
        strSentence.append( " SET " );
        strSentence.append( strSet );
        strSentence.append( " WHERE " );
        strSentence.append( "ID_RELA_ENVIO_SMS=?" );
        strSentence.append( " AND " );
        strSentence.append( "OPTIMIST_LOCK" );
        strSentence.append( "=?" );
        // -- Prepare the statement
        PreparedStatement psUpdate = null;
        int iIndex = 1; // -- Index for parameters
        try {
            psUpdate = _connection.prepareStatement( strSentence.toString() );
            // -- Sets the parameters
            if ( idRelaEnvioSmsModified ) {
                if ( idRelaEnvioSmsNull )
                    psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    psUpdate.setLong( iIndex, idRelaEnvioSms );
                iIndex++;
            }
            if ( createDateModified ) {
                if ( createDateNull )
                    psUpdate.setNull( iIndex, java.sql.Types.DATE );
                else
                    psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( createDate.getTime() ) );
                iIndex++;
            }
            if ( updateDateModified ) {
                if ( updateDateNull )
                    psUpdate.setNull( iIndex, java.sql.Types.DATE );
                else
                    psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( updateDate.getTime() ) );
                iIndex++;
            }
            if ( updateUserModified ) {
                if ( updateUserNull )
                    psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    psUpdate.setString( iIndex, updateUser );
                iIndex++;
            }
            if ( updateProgramModified ) {
                if ( updateProgramNull )
                    psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    psUpdate.setString( iIndex, updateProgram );
                iIndex++;
            }
            if ( idRelaApuntesModified ) {
                if ( idRelaApuntesNull )
                    psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    psUpdate.setLong( iIndex, idRelaApuntes );
                iIndex++;
            }
            if ( idCorreoGrupoModified ) {
                if ( idCorreoGrupoNull )
                    psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    psUpdate.setLong( iIndex, idCorreoGrupo );
                iIndex++;
            }
            if ( fechaEnvioTsModified ) {
                if ( fechaEnvioTsNull )
                    psUpdate.setNull( iIndex, java.sql.Types.TIMESTAMP );
                else
                    psUpdate.setTimestamp( iIndex, fechaEnvioTs );
                iIndex++;
            }
            if ( direccionModified ) {
                if ( direccionNull )
                    psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    psUpdate.setString( iIndex, direccion );
                iIndex++;
            }
            if ( descripcionModified ) {
                if ( descripcionNull )
                    psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    psUpdate.setString( iIndex, descripcion );
                iIndex++;
            }
            if ( indSmsModified ) {
                if ( indSmsNull )
                    psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    if ( indSms )
                        psUpdate.setInt( iIndex, 1 );
                    else
                        psUpdate.setInt( iIndex, 0 );
                iIndex++;
            }
            if ( numSmsModified ) {
                if ( numSmsNull )
                    psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    psUpdate.setLong( iIndex, numSms );
                iIndex++;
            }
            if ( indCorreoModified ) {
                if ( indCorreoNull )
                    psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    if ( indCorreo )
                        psUpdate.setInt( iIndex, 1 );
                    else
                        psUpdate.setInt( iIndex, 0 );
                iIndex++;
            }
            if ( optimistLock < 99 )
                lNextOptimistLock = optimistLock + 1;
            else
                lNextOptimistLock = 1;
            psUpdate.setLong( iIndex, lNextOptimistLock ); iIndex++;
            psUpdate.setLong( iIndex, idRelaEnvioSms ); iIndex++;
            psUpdate.setLong( iIndex, optimistLock );

            //-- Update the row
            if ( psUpdate.executeUpdate() == 0 ) throw new GcgcCorruptedRegisterException( "No rows updated in table " + "CENOPE_RELA_ENVIO_SMS" );
        } finally {
            // -- Close the statement
            if ( psUpdate != null ) psUpdate.close();
        }
        // -- Set the next OL
        setOptimistLock( lNextOptimistLock );

        // -- Resets the modifications
        resetModifiedFlags();

        return true;
    }

    /**
    * Deletes a register KNOWN the PK
    * @param _connection Java.sql.Connection
    * @return true if the delete is Ok.
    * @throws SQLException
    * @throws GcgcCorruptedRegisterException
    */
    public boolean delete(  Connection _connection )
        throws SQLException, GcgcCorruptedRegisterException
    {
        //-- Prepare the statement
        PreparedStatement ps = null;
        int iIndex = 1; // -- Index for parameters
        try {
            ps = _connection.prepareStatement( SQL_DELETE );
            ps.setLong( iIndex, idRelaEnvioSms ); iIndex++;
            ps.setLong( iIndex, optimistLock );

            //-- Delete the row
            if ( ps.executeUpdate() == 0 ) throw new GcgcCorruptedRegisterException( "No rows updated in table " + "CENOPE_RELA_ENVIO_SMS" );

        } finally {
            if ( ps != null ) ps.close();
        }

        // -- Set flags Modified = true
        setModifiedFlags();

        return true;
    }

    /**
    * Read a CenopeRelaEnvioSms by primary key
    * @param _connection Connection
    * @param _idRelaEnvioSms IDENTIFICADOR PRIMARY KEY
    * @return CenopeRelaEnvioSms, or null if not found
    * @throws java.sql.SQLException
    */
    public static CenopeRelaEnvioSms read( Connection _connection, long _idRelaEnvioSms )
        throws SQLException
    {
        CenopeRelaEnvioSms refCenopeRelaEnvioSms = new CenopeRelaEnvioSms();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1; // Index para parametros
        ps = _connection.prepareStatement( SQL_READ );
        ps.setLong( iIndex, _idRelaEnvioSms  ); iIndex++;

        rs = ps.executeQuery();

        if ( rs.next() ) {
            refCenopeRelaEnvioSms.loadResultSet( rs );
        } else {
            refCenopeRelaEnvioSms = null;
        }

        ps.close();

        return refCenopeRelaEnvioSms;
    }

    /**
    * Load all attributes into the intance
    * from the ResultSet.
    * @param _rs Result Set
    * @throws java.sql.SQLException
    */
    public void loadResultSet( ResultSet _rs )
        throws SQLException
    {
        this.idRelaEnvioSms = _rs.getLong( "ID_RELA_ENVIO_SMS" );
        this.idRelaEnvioSmsNull = _rs.wasNull();

        if ( _rs.getDate( "CREATE_DATE" ) != null )
            this.createDate = new java.sql.Date( _rs.getDate( "CREATE_DATE" ).getTime() );
        else this.createDate = null;
        this.createDateNull = _rs.wasNull();

        if ( _rs.getDate( "UPDATE_DATE" ) != null )
            this.updateDate = new java.sql.Date( _rs.getDate( "UPDATE_DATE" ).getTime() );
        else this.updateDate = null;
        this.updateDateNull = _rs.wasNull();
        this.updateUser = _rs.getString( "UPDATE_USER" );
        this.updateUserNull = _rs.wasNull();
        this.updateProgram = _rs.getString( "UPDATE_PROGRAM" );
        this.updateProgramNull = _rs.wasNull();
        this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
        this.optimistLockNull = _rs.wasNull();
        this.idRelaApuntes = _rs.getLong( "ID_RELA_APUNTES" );
        this.idRelaApuntesNull = _rs.wasNull();
        this.idCorreoGrupo = _rs.getLong( "ID_CORREO_GRUPO" );
        this.idCorreoGrupoNull = _rs.wasNull();
        if ( _rs.getTimestamp( "FECHA_ENVIO_TS" ) != null )
            this.fechaEnvioTs = _rs.getTimestamp( "FECHA_ENVIO_TS" );
        else this.fechaEnvioTs = null;
        this.fechaEnvioTsNull = _rs.wasNull();
        this.direccion = _rs.getString( "DIRECCION" );
        this.direccionNull = _rs.wasNull();
        this.descripcion = _rs.getString( "DESCRIPCION" );
        this.descripcionNull = _rs.wasNull();
        this.indSms = _rs.getBoolean( "IND_SMS" );
        this.indSmsNull = _rs.wasNull();
        this.numSms = _rs.getLong( "NUM_SMS" );
        this.numSmsNull = _rs.wasNull();
        this.indCorreo = _rs.getBoolean( "IND_CORREO" );
        this.indCorreoNull = _rs.wasNull();

        // -- Resets the modifications
        resetModifiedFlags();
    }

    /**
    * SQL Search the table CenopeRelaEnvioSms.
    * @param _connection Java.sql.Connection
    * @param _where Condition (May be null)
    * @param _sort Sort Criteria (Wildcards: column1,column2) (May be null)
    * @return Vector of CenopeRelaEnvioSms (Register may be zero)
    * @throws SQLException
    */
    public static Vector search(   Connection _connection
                                 , String _where, String _sort )
        throws SQLException {

        // -- Prepare SQL statement
        String query = "SELECT * FROM CENOPE_RELA_ENVIO_SMS ";
        if ( _where != null && _where.trim().length() > 0 )
            query = query + "WHERE " + _where + " ";
        if ( _sort != null && _sort.trim().length() > 0 )
            query = query + " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Vector myCenopeRelaEnvioSmses = new Vector();
        CenopeRelaEnvioSms myCenopeRelaEnvioSms;

        // -- Process the consult
        while ( ls_rs.next() ) {
            myCenopeRelaEnvioSms = new CenopeRelaEnvioSms();
            myCenopeRelaEnvioSms.loadResultSet( ls_rs );
            myCenopeRelaEnvioSmses.addElement( myCenopeRelaEnvioSms );
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeRelaEnvioSmses;
    }

    /**
    * SQL Search Iterator the table CenopeRelaEnvioSms.
    * @param _connection Java.sql.Connection
    * @param _where Condition (May be null)
    * @param _sort Sort Criteria (Wildcards: column1,column2) (May be null)
    * @return Iterator of CenopeRelaEnvioSms (The iterator CAN NOT BE ZERO)
    * @throws SQLException
    */
    public static ISQLIterator searchIterator(   Connection _connection
                                           , String _where, String _sort)
        throws SQLException {

        // -- Prepare SQL statement
        String query = "SELECT * FROM CENOPE_RELA_ENVIO_SMS ";
        if ( _where != null && _where.trim().length() > 0 )
            query = query + "WHERE " + _where + " ";
        if ( _sort != null && _sort.trim().length() > 0 )
            query = query + " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ISQLIterator itCenopeRelaEnvioSmses = new SQLIterator( ls_rs );

        return itCenopeRelaEnvioSmses;
    }

    /**
    * SQL Search Count the table CenopeRelaEnvioSms.
    * @param _connection Java.sql.Connection
    * @param _where Condition (May be null or empty)
    * @return total registers
    * @throws SQLException
    */
    public static long countByCriteria( Connection _connection, String _where )
        throws SQLException {

        // -- Prepare SQL statement
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_ENVIO_SMS ";
        if ( _where != null && _where.trim().length() > 0 )
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        long ll_recordCount;

        // -- Process the consult
        ls_rs.next();
        ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
    * Calculates the sumatory for a field and where
    * @param _connection Java.sql.Connection
    * @param _where Condition (May be null or empty)
    * @param _columnName Column name to be calculated
    * @return value
    * @throws java.sql.SQLException
    */
    private static double sumByCriteria( Connection _connection, String _where, String _columnName )
        throws SQLException {

        // -- Prepare SQL statement
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_ENVIO_SMS ";
        if ( _where != null && _where.trim().length() > 0 )
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        double ld_sumatory;

        // -- Process the consult
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble( "SUMATORY" );

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
    * Calculates the function for a field and where
    * @param _connection Java.sql.Connection
    * @param _where Condition (May be null or empty)
    * @param _columnName Column name to be calculated
    * @param _function Function name to be execute
    * @return value Can be Date or Double
    * @throws java.sql.SQLException
    */
    private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function )
        throws SQLException {

        // -- Prepare SQL statement
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_ENVIO_SMS ";
        if ( _where != null && _where.trim().length() > 0 )
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Object obj_result = null;

        // -- Process the consult
        if ( ls_rs.next() ) {
            obj_result = ls_rs.getObject( "CALCULATION" );
            if ( obj_result instanceof java.math.BigDecimal ) {
                obj_result = new Double( ( ( BigDecimal ) obj_result ).doubleValue() );
            } else if ( obj_result instanceof java.sql.Timestamp ) {
                obj_result = new java.sql.Date( ( ( java.sql.Timestamp ) obj_result ).getTime() );
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }


    /**
    * Obtain the MAX value of the column based on the criteria given
    * @param _connection Java.sql.Connection
    * @param _where Condition (May be null or empty)
    * @param _columnName Column name
    * @return MAX value. Can be Date or Double
    */
    public static Object maxByCriteria( Connection _connection, String _where, String _columnName )
    throws SQLException {
        return functionByCriteria( _connection, _where, _columnName, "MAX" );
    }

    /**
    * Obtain the MIN value of the column based on the criteria given
    * @param _connection Java.sql.Connection
    * @param _where Condition (May be null or empty)
    * @param _columnName Column name
    * @return MIN value. Can be Date or Double
    */
    public static Object minByCriteria( Connection _connection, String _where, String _columnName )
        throws SQLException {

        return functionByCriteria( _connection,  _where,  _columnName, "MIN" );
    }


    /**
    * Esta clase implementa un Iterador para el
    * resultado de una sentencia SQL.
    * Los elementos que retorna son instancias de la
    * clase CenopeRelaEnvioSms.
    */
    protected static class SQLIterator
        implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator( ResultSet _rs ) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if ( hasNext() ) {
                CenopeRelaEnvioSms myCenopeRelaEnvioSms = new CenopeRelaEnvioSms();
                myCenopeRelaEnvioSms.loadResultSet( rs );
                ne = rs.next();
                return myCenopeRelaEnvioSms;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }


    /**
    * Assigns the next value from the sequence as the identifier.
    * @param _connection Java.sql.Connection
    * @throws SQLException
    */
    public void newId( Connection _connection ) throws SQLException {

        this.setIdRelaEnvioSms( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_RELA_ENVIO_SMS", this.getClass().getName(), _connection ) );
    }


    /**
    * Assigns the next value from the sequence as the identifier.
    * @throws SQLException
    */
    public void newId() throws SQLException {

        isf.db.Pool refPool = isf.db.Pool.getInstance();
        java.sql.Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId( conn );
        } finally {
            if ( conn != null ) refPool.freeConnection(conn);
        }
    }

}
