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

/**
 * Esta clase representa un objeto de tipo OCEN-CenopeOperEspHcoOtros.
 */
public class CenopeOperEspHcoOtros  {
    /**
     * Sentencia SQL para insertar datos de tipo OCEN-CenopeOperEspHcoOtros.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_OPER_ESP_HCO_OTROS(ID_OTROS_HCO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,"
    + "ID_OPER_ESP_HCO,ID_OTROS,FECHA_INICIO,FECHA_FIN,DURACION,DESCRIPCION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Sentencia SQL para borrar CenopeOperEspHcoOtros.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_OPER_ESP_HCO_OTROS WHERE ID_OTROS_HCO=? AND OPTIMIST_LOCK=?";

    /**
     * Sentencia SQL para cargar CenopeOperEspHcoOtros.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_OPER_ESP_HCO_OTROS WHERE ID_OTROS_HCO=?";

    private long idOtrosHco;
    private boolean idOtrosHcoNull = true;
    private boolean idOtrosHcoModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idOperEspHco;
    private boolean idOperEspHcoNull = true;
    private boolean idOperEspHcoModified = false;
    private long idOtros;
    private boolean idOtrosNull = true;
    private boolean idOtrosModified = false;
    private Date fechaInicio;
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;
    private Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;
    private String duracion;
    private boolean duracionNull = true;
    private boolean duracionModified = false;
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;

    /**
     * Obtiene el valor de ID_OTROS_HCO en la base de datos.
     *
     * @return devuelve el valor actual del atributo ID_OTROS_HCO.
     */
    public long getIdOtrosHco() {
        return idOtrosHco;
    }

    /**
     * Asigna el valor de ID_OTROS_HCO en la base de datos.
     *
     * @param _idOtrosHco es el nuevo valor del atributo ID_OTROS_HCO.
     */
    public void setIdOtrosHco( long _idOtrosHco ) {
        idOtrosHco = _idOtrosHco;
        idOtrosHcoModified = true;
        idOtrosHcoNull = false;
    }

    /**
     * Asigna el valor nulo al atributo ID_OTROS_HCO en la base de datos.
     */
    public void setNullIdOtrosHco() {
        idOtrosHco = 0L;
        idOtrosHcoModified = true;
        idOtrosHcoNull = true;
    }

    /**
     * Calcula el resultado de la suma de la columna ID_OTROS_HCO.
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir las clases recuperadas.
     *
     * @return devuelve el resultado de la suma de la columna ID_OTROS_HCO.
     *
     * @exception SQLException error al sumar los datos.
     */
    public static double sumIdOtrosHco(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_OTROS_HCO");
    }

    /**
     * Averigua si el valor en el atributo ID_OTROS_HCO es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullIdOtrosHco() {
        return idOtrosHcoNull;
    }

    /**
     * Obtiene el valor de UPDATE_PROGRAM en la base de datos.
     *
     * @return devuelve el valor actual del atributo UPDATE_PROGRAM.
     */
    public String getUpdateProgram() {
        if(updateProgram==null) return ""; 
        if(updateProgram.equals("null")) return "";
        return updateProgram;
    }

    /**
     * Asigna el valor de UPDATE_PROGRAM en la base de datos.
     *
     * @param _updateProgram es el nuevo valor del atributo UPDATE_PROGRAM.
     */
    public void setUpdateProgram( String _updateProgram ) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = updateProgram == null;
    }

    /**
     * Asigna el valor nulo al atributo UPDATE_PROGRAM en la base de datos.
     */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * Averigua si el valor en el atributo UPDATE_PROGRAM es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /**
     * Obtiene el valor de UPDATE_USER en la base de datos.
     *
     * @return devuelve el valor actual del atributo UPDATE_USER.
     */
    public String getUpdateUser() {
        if(updateUser==null) return ""; 
        if(updateUser.equals("null")) return "";
        return updateUser;
    }

    /**
     * Asigna el valor de UPDATE_USER en la base de datos.
     *
     * @param _updateUser es el nuevo valor del atributo UPDATE_USER.
     */
    public void setUpdateUser( String _updateUser ) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = updateUser == null;
    }

    /**
     * Asigna el valor nulo al atributo UPDATE_USER en la base de datos.
     */
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * Averigua si el valor en el atributo UPDATE_USER es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Obtiene el valor de CREATE_DATE_TS en la base de datos.
     *
     * @return devuelve el valor actual del atributo CREATE_DATE_TS.
     */
    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    /**
     * Asigna el valor de CREATE_DATE_TS en la base de datos.
     *
     * @param _createDateTs es el nuevo valor del atributo CREATE_DATE_TS.
     */
    public void setCreateDateTs( Timestamp _createDateTs ) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = createDateTs == null;
    }

    /**
     * Asigna el valor nulo al atributo CREATE_DATE_TS en la base de datos.
     */
    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    /**
     * Averigua si el valor en el atributo CREATE_DATE_TS es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    /**
     * Obtiene el valor de UPDATE_DATE_TS en la base de datos.
     *
     * @return devuelve el valor actual del atributo UPDATE_DATE_TS.
     */
    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    /**
     * Asigna el valor de UPDATE_DATE_TS en la base de datos.
     *
     * @param _updateDateTs es el nuevo valor del atributo UPDATE_DATE_TS.
     */
    public void setUpdateDateTs( Timestamp _updateDateTs ) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = updateDateTs == null;
    }

    /**
     * Asigna el valor nulo al atributo UPDATE_DATE_TS en la base de datos.
     */
    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    /**
     * Averigua si el valor en el atributo UPDATE_DATE_TS es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    /**
     * Obtiene el valor de OPTIMIST_LOCK en la base de datos.
     * Columna OPTIMIST_LOCK. Controla el bloqueo optimista.
     * Valor por defecto 1, iterando entre 1 y 99
     *
     * @return devuelve el valor actual del atributo OPTIMIST_LOCK.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Asigna el valor de OPTIMIST_LOCK en la base de datos.
     * Columna OPTIMIST_LOCK. Controla el bloqueo optimista.
     * Valor por defecto 1, iterando entre 1 y 99
     *
     * @param _optimistLock es el nuevo valor del atributo OPTIMIST_LOCK.
     */
    public void setOptimistLock( long _optimistLock ) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Asigna el valor nulo al atributo OPTIMIST_LOCK en la base de datos.
     */
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Calcula el resultado de la suma de la columna OPTIMIST_LOCK.
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir las clases recuperadas.
     *
     * @return devuelve el resultado de la suma de la columna OPTIMIST_LOCK.
     *
     * @exception SQLException error al sumar los datos.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Averigua si el valor en el atributo OPTIMIST_LOCK es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Obtiene el valor de ID_OPER_ESP_HCO en la base de datos.
     *
     * @return devuelve el valor actual del atributo ID_OPER_ESP_HCO.
     */
    public long getIdOperEspHco() {
        return idOperEspHco;
    }

    /**
     * Asigna el valor de ID_OPER_ESP_HCO en la base de datos.
     *
     * @param _idOperEspHco es el nuevo valor del atributo ID_OPER_ESP_HCO.
     */
    public void setIdOperEspHco( long _idOperEspHco ) {
        idOperEspHco = _idOperEspHco;
        idOperEspHcoModified = true;
        idOperEspHcoNull = false;
    }

    /**
     * Asigna el valor nulo al atributo ID_OPER_ESP_HCO en la base de datos.
     */
    public void setNullIdOperEspHco() {
        idOperEspHco = 0L;
        idOperEspHcoModified = true;
        idOperEspHcoNull = true;
    }

    /**
     * Calcula el resultado de la suma de la columna ID_OPER_ESP_HCO.
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir las clases recuperadas.
     *
     * @return devuelve el resultado de la suma de la columna ID_OPER_ESP_HCO.
     *
     * @exception SQLException error al sumar los datos.
     */
    public static double sumIdOperEspHco(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_OPER_ESP_HCO");
    }

    /**
     * Averigua si el valor en el atributo ID_OPER_ESP_HCO es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullIdOperEspHco() {
        return idOperEspHcoNull;
    }

    /**
     * Obtiene el valor de ID_OTROS en la base de datos.
     *
     * @return devuelve el valor actual del atributo ID_OTROS.
     */
    public long getIdOtros() {
        return idOtros;
    }

    /**
     * Asigna el valor de ID_OTROS en la base de datos.
     *
     * @param _idOtros es el nuevo valor del atributo ID_OTROS.
     */
    public void setIdOtros( long _idOtros ) {
        idOtros = _idOtros;
        idOtrosModified = true;
        idOtrosNull = false;
    }

    /**
     * Asigna el valor nulo al atributo ID_OTROS en la base de datos.
     */
    public void setNullIdOtros() {
        idOtros = 0L;
        idOtrosModified = true;
        idOtrosNull = true;
    }

    /**
     * Calcula el resultado de la suma de la columna ID_OTROS.
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir las clases recuperadas.
     *
     * @return devuelve el resultado de la suma de la columna ID_OTROS.
     *
     * @exception SQLException error al sumar los datos.
     */
    public static double sumIdOtros(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_OTROS");
    }

    /**
     * Averigua si el valor en el atributo ID_OTROS es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullIdOtros() {
        return idOtrosNull;
    }

    /**
     * Obtiene el valor de FECHA_INICIO en la base de datos.
     *
     * @return devuelve el valor actual del atributo FECHA_INICIO.
     */
    public Date getFechaInicio() {
        return fechaInicio;
    }

    /**
     * Asigna el valor de FECHA_INICIO en la base de datos.
     *
     * @param _fechaInicio es el nuevo valor del atributo FECHA_INICIO.
     */
    public void setFechaInicio( Date _fechaInicio ) {
        fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
        fechaInicioModified = true;
        fechaInicioNull = fechaInicio == null;
    }

    /**
     * Asigna el valor de FECHA_INICIO en la base de datos.
     *
     * @param _fechaInicio es el nuevo valor del atributo FECHA_INICIO.
     */
    public void setFechaInicioExtended( Date _fechaInicio ) {
        fechaInicio = _fechaInicio;
        fechaInicioModified = true;
        fechaInicioNull = fechaInicio == null;
    }

    /**
     * Asigna el valor nulo al atributo FECHA_INICIO en la base de datos.
     */
    public void setNullFechaInicio() {
        fechaInicio = null;
        fechaInicioModified = true;
        fechaInicioNull = true;
    }

    /**
     * Averigua si el valor en el atributo FECHA_INICIO es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullFechaInicio() {
        return fechaInicioNull;
    }

    /**
     * Obtiene el valor de FECHA_FIN en la base de datos.
     *
     * @return devuelve el valor actual del atributo FECHA_FIN.
     */
    public Date getFechaFin() {
        return fechaFin;
    }

    /**
     * Asigna el valor de FECHA_FIN en la base de datos.
     *
     * @param _fechaFin es el nuevo valor del atributo FECHA_FIN.
     */
    public void setFechaFin( Date _fechaFin ) {
        fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
        fechaFinModified = true;
        fechaFinNull = fechaFin == null;
    }

    /**
     * Asigna el valor de FECHA_FIN en la base de datos.
     *
     * @param _fechaFin es el nuevo valor del atributo FECHA_FIN.
     */
    public void setFechaFinExtended( Date _fechaFin ) {
        fechaFin = _fechaFin;
        fechaFinModified = true;
        fechaFinNull = fechaFin == null;
    }

    /**
     * Asigna el valor nulo al atributo FECHA_FIN en la base de datos.
     */
    public void setNullFechaFin() {
        fechaFin = null;
        fechaFinModified = true;
        fechaFinNull = true;
    }

    /**
     * Averigua si el valor en el atributo FECHA_FIN es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullFechaFin() {
        return fechaFinNull;
    }

    /**
     * Obtiene el valor de DURACION en la base de datos.
     *
     * @return devuelve el valor actual del atributo DURACION.
     */
    public String getDuracion() {
        if(duracion==null) return ""; 
        if(duracion.equals("null")) return "";
        return duracion;
    }

    /**
     * Asigna el valor de DURACION en la base de datos.
     *
     * @param _duracion es el nuevo valor del atributo DURACION.
     */
    public void setDuracion( String _duracion ) {
        duracion = _duracion;
        duracionModified = true;
        duracionNull = duracion == null;
    }

    /**
     * Asigna el valor nulo al atributo DURACION en la base de datos.
     */
    public void setNullDuracion() {
        duracion = null;
        duracionModified = true;
        duracionNull = true;
    }

    /**
     * Averigua si el valor en el atributo DURACION es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullDuracion() {
        return duracionNull;
    }

    /**
     * Obtiene el valor de DESCRIPCION en la base de datos.
     *
     * @return devuelve el valor actual del atributo DESCRIPCION.
     */
    public String getDescripcion() {
        if(descripcion==null) return ""; 
        if(descripcion.equals("null")) return "";
        return descripcion;
    }

    /**
     * Asigna el valor de DESCRIPCION en la base de datos.
     *
     * @param _descripcion es el nuevo valor del atributo DESCRIPCION.
     */
    public void setDescripcion( String _descripcion ) {
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = descripcion == null;
    }

    /**
     * Asigna el valor nulo al atributo DESCRIPCION en la base de datos.
     */
    public void setNullDescripcion() {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    /**
     * Averigua si el valor en el atributo DESCRIPCION es nulo.
     *
     * @return devuelve true si el valor en la base de datos es nulo.
     */
    public boolean isNullDescripcion() {
        return descripcionNull;
    }

    /**
     * Crea una copia del objeto actual.
     *
     * @return el nuevo objeto.
     */
    public CenopeOperEspHcoOtros copy() {
        CenopeOperEspHcoOtros newObj = new CenopeOperEspHcoOtros();
        if (idOtrosHcoNull) {
            newObj.setNullIdOtrosHco();
        }
        else {
            newObj.setIdOtrosHco(getIdOtrosHco());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        }
        else {
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        }
        else {
            newObj.setUpdateUser(getUpdateUser());
        }
        if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        }
        else {
            newObj.setCreateDateTs(getCreateDateTs());
        }
        if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        }
        else {
            newObj.setUpdateDateTs(getUpdateDateTs());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        }
        else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (idOperEspHcoNull) {
            newObj.setNullIdOperEspHco();
        }
        else {
            newObj.setIdOperEspHco(getIdOperEspHco());
        }
        if (idOtrosNull) {
            newObj.setNullIdOtros();
        }
        else {
            newObj.setIdOtros(getIdOtros());
        }
        if (fechaInicioNull) {
            newObj.setNullFechaInicio();
        }
        else {
            newObj.setFechaInicioExtended(getFechaInicio());
        }
        if (fechaFinNull) {
            newObj.setNullFechaFin();
        }
        else {
            newObj.setFechaFinExtended(getFechaFin());
        }
        if (duracionNull) {
            newObj.setNullDuracion();
        }
        else {
            newObj.setDuracion(getDuracion());
        }
        if (descripcionNull) {
            newObj.setNullDescripcion();
        }
        else {
            newObj.setDescripcion(getDescripcion());
        }
        return newObj;
    }

    /**
     * Inicializa los flags que indican si cada atributo del objeto ha cambiado. Todos los flags se van a poner en false.
     * Este m&eacute;odo se llamar&aacute;: una vez inicializado el objeto con sus valores recuperados de la base de datos.
     * una vez actualizado el objeto en la base de datos.
     */
    protected void resetModifiedFlags() {
        idOtrosHcoModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idOperEspHcoModified = false;
        idOtrosModified = false;
        fechaInicioModified = false;
        fechaFinModified = false;
        duracionModified = false;
        descripcionModified = false;
    }

    /**
     * Inicializa los flags que indican si cada atributo del objeto ha cambiado. Todos los flags se van a poner en true.
     * Este m&eacute;odo se llamar&aacute;: cuando se haya creado el objeto y se va a insertar en la base de datos
     * se insertar&aacute;n los campos conctretos.
     */
    protected void setModifiedFlags() {
        idOtrosHcoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idOperEspHcoModified = true;
        idOtrosModified = true;
        fechaInicioModified = true;
        fechaFinModified = true;
        duracionModified = true;
        descripcionModified = true;
    }

    /**
     * Inserta los datos de tipo OCEN-CenopeOperEspHcoOtros con los valores modificados &uacute;nicamente. Usa el objeto tipo Connection
     * para modificar los datos enviados como par&aacute;metro y coger el dataSource de donde se ha recuperado la Connection.
     *
     * @param _connection es la conexi&oacute;n usada para insertar los datos.
     *
     * @return devuelve true si se ha insertado el objeto.
     *
     * @exception SQLException se ha producido una excepci&oacute;n en la base de datos mientras se insertaba.
     *
     * @see #insertAll(Connection)
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(177);
        StringBuffer strValues = new StringBuffer(36);
        char cFirstTime = ' ';

        if (idOtrosHcoModified) {
            strColumns.append(cFirstTime).append('"').append("ID_OTROS_HCO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (createDateTsModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateDateTsModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idOperEspHcoModified) {
            strColumns.append(cFirstTime).append('"').append("ID_OPER_ESP_HCO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idOtrosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_OTROS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fechaInicioModified) {
            strColumns.append(cFirstTime).append('"').append("FECHA_INICIO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fechaFinModified) {
            strColumns.append(cFirstTime).append('"').append("FECHA_FIN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (duracionModified) {
            strColumns.append(cFirstTime).append('"').append("DURACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (descripcionModified) {
            strColumns.append(cFirstTime).append('"').append("DESCRIPCION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(45+strColumns.length()+strValues.length()+4);
        strSentence.append("INSERT INTO CENOPE_OPER_ESP_HCO_OTROS(").append(strColumns).append(") VALUES (").append(strValues).append(")");
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idOtrosHcoModified) {
                if (idOtrosHcoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idOtrosHco);
                }
                iIndex++;
            }

            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }

            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }

            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else {
                    ps.setTimestamp(iIndex, createDateTs);
                }
                iIndex++;
            }

            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }
                iIndex++;
            }

            if (idOperEspHcoModified) {
                if (idOperEspHcoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idOperEspHco);
                }
                iIndex++;
            }

            if (idOtrosModified) {
                if (idOtrosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idOtros);
                }
                iIndex++;
            }

            if (fechaInicioModified) {
                if (fechaInicioNull) {
                    ps.setNull(iIndex, Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                }
                iIndex++;
            }

            if (fechaFinModified) {
                if (fechaFinNull) {
                    ps.setNull(iIndex, Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                }
                iIndex++;
            }

            if (duracionModified) {
                if (duracionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, duracion);
                }
                iIndex++;
            }

            if (descripcionModified) {
                if (descripcionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, descripcion);
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Inserta todas las columnas de datos de tipo OCEN-CenopeOperEspHcoOtros. Usa el objeto tipo Connection
     * para insertar los datos enviados como par&aacute;metro y coger el dataSource de donde se ha recuperado la Connection.
     *
     * @param _connection es la conexi&oacute;n usada para insertar los datos.
     *
     * @return devuelve true si se ha insertado el objeto.
     *
     * @exception SQLException se ha producido una excepci&oacute;n en la base de datos mientras se insert&aacute;ba.
     *
     * @see #insert(Connection)
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idOtrosHcoNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idOtrosHco);
            iIndex++;
            if (updateProgramNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;
            if (updateUserNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;
            if (createDateTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            iIndex++;
            if (updateDateTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            iIndex++;
            if (idOperEspHcoNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idOperEspHco);
            iIndex++;
            if (idOtrosNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idOtros);
            iIndex++;
            if (fechaInicioNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
            iIndex++;
            if (fechaFinNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
            iIndex++;
            if (duracionNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, duracion);
            iIndex++;
            if (descripcionNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, descripcion);
            iIndex++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Actualiza los datos de tipo OCEN-CenopeOperEspHcoOtros. Usa el objeto tipo Connection
     * para modificar los datos enviados como par&aacute;metro y coger el dataSource de donde se ha recuperado la Connection.
     *
     * @param _connection es la conexi&oacute;n usada para actualizar los datos.
     *
     * @return devuelve true.
     *
     * @exception SQLException se ha producido una excepci&oacute;n en la base de datos mientras se actualizaba.
     * @exception GcgcCorruptedRegisterException se ha producido una excepci&oacute;n cuando se est&aacute; intentando modificar
     * un registro que ya ha sido borrado o modificado por otro usuario.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(177+12+12);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;

        if (idOtrosHcoModified) {
            strSet.append(cFirstTime).append("ID_OTROS_HCO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateTsModified) {
            strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateTsModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idOperEspHcoModified) {
            strSet.append(cFirstTime).append("ID_OPER_ESP_HCO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idOtrosModified) {
            strSet.append(cFirstTime).append("ID_OTROS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechaInicioModified) {
            strSet.append(cFirstTime).append("FECHA_INICIO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechaFinModified) {
            strSet.append(cFirstTime).append("FECHA_FIN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (duracionModified) {
            strSet.append(cFirstTime).append("DURACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (descripcionModified) {
            strSet.append(cFirstTime).append("DESCRIPCION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(29+strSet.length()+49);
            strSentence.append("UPDATE CENOPE_OPER_ESP_HCO_OTROS SET ").append(strSet).append(" WHERE ID_OTROS_HCO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idOtrosHcoModified) {
                    if (idOtrosHcoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idOtrosHco);
                    }
                    iIndex++;
                }

                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }

                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }

                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }
                    iIndex++;
                }

                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }
                    iIndex++;
                }

                if (idOperEspHcoModified) {
                    if (idOperEspHcoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idOperEspHco);
                    }
                    iIndex++;
                }

                if (idOtrosModified) {
                    if (idOtrosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idOtros);
                    }
                    iIndex++;
                }

                if (fechaInicioModified) {
                    if (fechaInicioNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                    }
                    iIndex++;
                }

                if (fechaFinModified) {
                    if (fechaFinNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                    }
                    iIndex++;
                }

                if (duracionModified) {
                    if (duracionNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, duracion);
                    }
                    iIndex++;
                }

                if (descripcionModified) {
                    if (descripcionNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, descripcion);
                    }
                    iIndex++;
                }

                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1;
                }
                else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex, idOtrosHco);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_OPER_ESP_HCO_OTROS" );
                }
            }
            finally {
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
     * Borra el registro activo de la tabla usando la connection enviada como par&aacute;metro.
     *
     * @param _connection es la conexi&oacute;n usada para borrar del DataSource.
     *
     * @return devuelve true si se ha borrado registros de la tabla.
     *
     * @exception SQLException se ha producido una excepci&oacute;n en la base de datos mientras se borraba.
     * @exception GcgcCorruptedRegisterException se ha producido una excepci&oacute;n cuando se est&aacute; intentando borrar
     * un registro que ya ha sido borrado o modificado por otro usuario.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idOtrosHco);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_OPER_ESP_HCO_OTROS" );
            }
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Recupera CenopeOperEspHcoOtros .
     *
     * @param _connection es la conexi&oacute;n usada para acceder al DataSource.
     * @param _idOtrosHco Primary Key
     *
     * @return devuelve un objeto con los valores de CenopeOperEspHcoOtros recuperados del DataSource.
     *
     * @exception SQLException se ha producido una excepci&oacute;n en la base de datos mientras se recuperaba CenopeOperEspHcoOtros.
     */
    public static CenopeOperEspHcoOtros read(Connection _connection, long _idOtrosHco) throws SQLException {
        CenopeOperEspHcoOtros refCenopeOperEspHcoOtros = new CenopeOperEspHcoOtros();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idOtrosHco);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeOperEspHcoOtros.loadResultSet(rs);
        }
        else {
            refCenopeOperEspHcoOtros = null;
        }
        ps.close();
        return refCenopeOperEspHcoOtros;
    }

    /**
     * Carga los datos en un objeto, bas&aacute;ndose en los datos contenidos en en ResultSet.
     *
     * @param _rs es el ResultSet.
     *
     * @exception SQLException se ha producido una excepci&oacute;n en la base de datos mientras se recuperaba CenopeOperEspHcoOtros.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idOtrosHco = _rs.getLong("ID_OTROS_HCO");
        idOtrosHcoNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        }
        else {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        }
        else {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idOperEspHco = _rs.getLong("ID_OPER_ESP_HCO");
        idOperEspHcoNull = _rs.wasNull();
        idOtros = _rs.getLong("ID_OTROS");
        idOtrosNull = _rs.wasNull();
        if (_rs.getDate("FECHA_INICIO") != null) {
            fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
        }
        else {
            fechaInicio = null;
        }
        fechaInicioNull = _rs.wasNull();
        if (_rs.getDate("FECHA_FIN") != null) {
            fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
        }
        else {
            fechaFin = null;
        }
        fechaFinNull = _rs.wasNull();
        duracion = _rs.getString("DURACION");
        duracionNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Recupera un vector con clases de tipo OCEN-CenopeOperEspHcoOtros que cumplan los criterios de selecci&oacute;n.
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir los elementos
     * @param _sort indica el criterio de ordenaci&oacute;n para recuperar los datos.
     *
     * @return devuelve una lista con las clases que cumplen los criterios.
     *
     * @exception SQLException error al recuperar los datos.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_OPER_ESP_HCO_OTROS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeOperEspHcoOtroses = new Vector();
        while(ls_rs.next()) {
            CenopeOperEspHcoOtros myCenopeOperEspHcoOtros = new CenopeOperEspHcoOtros();
            myCenopeOperEspHcoOtros.loadResultSet(ls_rs);
            myCenopeOperEspHcoOtroses.addElement(myCenopeOperEspHcoOtros);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeOperEspHcoOtroses;
    }

    /**
     * Recupera un iterador con clases de tipo OCEN-CenopeOperEspHcoOtros que cumplan los criterios de selecci&oacute;n.
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir los elementos
     * @param _sort indica el criterio de ordenaci&oacute;n para recuperar los datos.
     *
     * @return devuelve un ISQLIterator con las clases que cumplen los criterios.
     *
     * @exception SQLException error al recuperar los datos.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_OPER_ESP_HCO_OTROS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeOperEspHcoOtroses = new SQLIterator(ls_rs);
        return itCenopeOperEspHcoOtroses;
    }

    /**
     * Calcula el n&uacute;mero de elementos que cumplen los criterios.
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir las clases recuperadas.
     *
     * @return devuelve el numero de elementos que cumplen los criterios.
     *
     * @exception SQLException error al contar los datos.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP_HCO_OTROS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Calcula el resultado de la suma de la columna enviada como par&aacute;metro.
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir las clases recuperadas.
     * @param _columnName es la columna a la que se le va a aplicar la suma.
     *
     * @return devuelve el resultado de la suma de la columna solicitada.
     *
     * @exception SQLException error al sumar los datos.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_OPER_ESP_HCO_OTROS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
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
     * Calcula el resultado de la funcion extendida de SQL
     * indicado en el par&aacute;metro _function
     * USO PRIVADO
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir las clases recuperadas.
     * @param _columnName es la columna a la que se le va a aplicar la funci&oacute;n.
     * @param _function es la funci&oacute;n de SQL a aplicar.
     *
     * @return devuelve el resultado de la funci&oacute;n sobre la columna solicitada.
     *
     * @exception SQLException error al calcular la funcion extendida de SQL
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT "+_function+"(" + _columnName + ") AS CALCULATION FROM CENOPE_OPER_ESP_HCO_OTROS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal) {
                obj_result = Double.valueOf(((BigDecimal) obj_result).doubleValue());
            } else if(obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Calcula el valor maximo de la columna enviada como parametro
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir las clases recuperadas.
     * @param _columnName es la columna de la que se obtiene el m&aacute;ximo.
     *
     * @return el valor maximo de la columna indicada
     *
     * @exception SQLException error al calcular la funcion extendida de SQL
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Calcula el valor minimo de la columna enviada como parametro
     *
     * @param _connection es la conexi&oacute;n con la base de datos.
     * @param _where indica los criterios que deben cumplir las clases recuperadas.
     * @param _columnName es la columna de la que se obtiene el m&iacute;nimo.
     *
     * @return el valor minimo de la columna indicada
     *
     * @exception SQLException error al calcular la funcion extendida de SQL
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Crea un nuevo ID para esta clase.
     *
     * @param _connection es la conexi&oacute;n utilizada para obtener el identificador.
     *
     * @exception SQLException error al obtener el identificador.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdOtrosHco(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_OPER_ESP_HCO_OTROS", this.getClass().getName(), _connection));
    }

    /**
     * Crea un nuevo ID para esta clase.
     *
     * @exception SQLException error al obtener el identificador.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Esta es una implementaci&oacute;n espec&iacute;fica de las interfaz ISQLIterator que trabaja con objetos de esta clase.
     * <P>
     * La clase est&aacute; pensada para ser instanciada directamente desde los m&eacute;todos <i>search</i> de
     * la clase <code>CenopeOperEspHcoOtros</code>. De esta manera, la clase guarda una referencia al ResultSet
     * creado durante la b&uacute;squeda, para cerrarlo junto con su 'Statement' cuando ya no se usan m&aacute;s los resultados.
     *
     */
    protected static class SQLIterator implements ISQLIterator {
        /**
         * El objeto ResultSet.
         */
        ResultSet rs;

        /**
         * Variable privada para gestionar el final de secuencia.
         */
        boolean ne;

        /**
         * Construye el iterador con los elementos del ResultSet.
         *
         * @param _rs Es el ResultSet devuelto por una consulta create de una secuencia de objetos del tipo enviado.
         *
         * @exception SQLException error al avanzar el puntero.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        /**
         * Indica que todav&iacute;a quedan objetos.
         *
         * @return devuelve true si todav&iacute;a quedan objetos.
         *
         * @exception SQLException error al comprobar el resultado.
         */
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Devuelve un objeto.
         *
         * @return devuelve un objeto.
         *
         * @exception NoSuchElementException se han recorrido todos los elementos.
         * @exception SQLException error al recuperar el objeto.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeOperEspHcoOtros myCenopeOperEspHcoOtros = new CenopeOperEspHcoOtros();
                myCenopeOperEspHcoOtros.loadResultSet(rs);
                ne = rs.next();
                return myCenopeOperEspHcoOtros;
            }
            throw new NoSuchElementException();
        }

        /**
         * Cierra el iterador. No es posible utilizarlo tras llamar al m&eacute;todo <i>close()</i>.
         *
         * @exception SQLException  al cerrar el iterador.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
