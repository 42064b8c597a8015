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
 * Este objeto representa un registro de la tabla <i>CENOPE_INGE_INDISP_CONF_PER</i>.
 */
public class CenopeIngeIndispConfPer {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_INDISP_CONF_PER(ID_INGE_INDISP_CONF_PER,FECHA_INICIO,FECHA_FIN,COD_USU_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_INDISP_CONF_PER WHERE ID_INGE_INDISP_CONF_PER=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_INDISP_CONF_PER WHERE ID_INGE_INDISP_CONF_PER=?";

    /**
     * Constructor por defecto.
     */
    public CenopeIngeIndispConfPer() {
    }

    private long idIngeIndispConfPer;
    private boolean idIngeIndispConfPerNull = true;
    private boolean idIngeIndispConfPerModified = false;

    /**
     * Obtiene el valor del atributo idIngeIndispConfPer.
     * @return El valor del atributo idIngeIndispConfPer.
     */
    public long getIdIngeIndispConfPer() {
        return idIngeIndispConfPer;
    }

    /**
     * Pone en el atributo idIngeIndispConfPer el valor pasado.
     * @param _idIngeIndispConfPer Es el valor que se pondrá en el atributo idIngeIndispConfPer.
     */
    public void setIdIngeIndispConfPer(long _idIngeIndispConfPer) {
        idIngeIndispConfPer = _idIngeIndispConfPer;
        idIngeIndispConfPerModified = true;
        idIngeIndispConfPerNull = false;
    }

    /**
     * Pone en NULL el atributo idIngeIndispConfPer.
     */
    public void setNullIdIngeIndispConfPer() {
        idIngeIndispConfPer = 0;
        idIngeIndispConfPerModified = true;
        idIngeIndispConfPerNull = true;
    }

    /**
     * Suma la matriz de atributos ID_INGE_INDISP_CONF_PER de la clase correspondiente
     * a los criterios aplicados al parámetro where.
     * @param _connection El parámetro <i>_connection</i> es el objeto Connection a través del cual será realizada la consulta.
     * @param _where El parámetro <i>_where</i> es el criterio utilizado en la consulta.
     * @return El parámetro <i>double</i> de vuelta es el resultado que queda en la función SUM().
     * @throws SQLException El parámetro <i>SQLException</i> implica un error en la conexión o en la consulta.
     */
    public static double sumIdIngeIndispConfPer(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INGE_INDISP_CONF_PER");
    }

    /**
     * Verifica que en el atributo idIngeIndispConfPer existe un valor nulo.
     * @return Indica si el atributo idIngeIndispConfPer es nulo.
     */
    public boolean isNullIdIngeIndispConfPer() {
        return idIngeIndispConfPerNull;
    }

    private Date fechaInicio;
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;

    /**
     * Obtiene el valor del atributo fechaInicio.
     * @return El valor del atributo fechaInicio.
     */
    public Date getFechaInicio() {
        return fechaInicio;
    }

    /**
     * Pone en el atributo fechaInicio el valor pasado.
     * @param _fechaInicio Es el valor que se pondrá en el atributo fechaInicio.
     */
    public void setFechaInicio(Date _fechaInicio) {
        fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio == null) ? true : false;
    }

    /**
     * Pone en el atributo fechaInicio el valor pasado.
     * @param _fechaInicio Es el valor que se pondrá en el atributo fechaInicio.
     */
    public void setFechaInicioExtended(Date _fechaInicio) {
        fechaInicio = _fechaInicio;
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio == null) ? true : false;
    }

    /**
     * Pone en NULL el atributo fechaInicio.
     */
    public void setNullFechaInicio() {
        fechaInicio = null;
        fechaInicioModified = true;
        fechaInicioNull = true;
    }

    /**
     * Verifica que en el atributo fechaInicio existe un valor nulo.
     * @return Indica si el atributo fechaInicio es nulo.
     */
    public boolean isNullFechaInicio() {
        return fechaInicioNull;
    }

    private Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;

    /**
     * Obtiene el valor del atributo fechaFin.
     * @return El valor del atributo fechaFin.
     */
    public Date getFechaFin() {
        return fechaFin;
    }

    /**
     * Pone en el atributo fechaFin el valor pasado.
     * @param _fechaFin Es el valor que se pondrá en el atributo fechaFin.
     */
    public void setFechaFin(Date _fechaFin) {
        fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
        fechaFinModified = true;
        fechaFinNull = (fechaFin == null) ? true : false;
    }

    /**
     * Pone en el atributo fechaFin el valor pasado.
     * @param _fechaFin Es el valor que se pondrá en el atributo fechaFin.
     */
    public void setFechaFinExtended(Date _fechaFin) {
        fechaFin = _fechaFin;
        fechaFinModified = true;
        fechaFinNull = (fechaFin == null) ? true : false;
    }

    /**
     * Pone en NULL el atributo fechaFin.
     */
    public void setNullFechaFin() {
        fechaFin = null;
        fechaFinModified = true;
        fechaFinNull = true;
    }

    /**
     * Verifica que en el atributo fechaFin existe un valor nulo.
     * @return Indica si el atributo fechaFin es nulo.
     */
    public boolean isNullFechaFin() {
        return fechaFinNull;
    }

    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;

    /**
     * Obtiene el valor del atributo codUsuAct.
     * @return El valor del atributo codUsuAct, o una cadena vacía si es nulo o "null".
     */
    public String getCodUsuAct() {
        if (codUsuAct == null) {
            return "";
        } else {
            if (codUsuAct.equals("null")) {
                return "";
            }
            return codUsuAct;
        }
    }

    /**
     * Pone en el atributo codUsuAct el valor pasado.
     * @param _codUsuAct Es el valor que se pondrá en el atributo codUsuAct.
     */
    public void setCodUsuAct(String _codUsuAct) {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = (codUsuAct == null) ? true : false;
    }

    /**
     * Pone en NULL el atributo codUsuAct.
     */
    public void setNullCodUsuAct() {
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    /**
     * Verifica que en el atributo codUsuAct existe un valor nulo.
     * @return Indica si el atributo codUsuAct es nulo.
     */
    public boolean isNullCodUsuAct() {
        return codUsuActNull;
    }

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Obtiene el valor del atributo fecHorAct.
     * @return El valor del atributo fecHorAct.
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Pone en el atributo fecHorAct el valor pasado.
     * @param _fecHorAct Es el valor que se pondrá en el atributo fecHorAct.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null) ? true : false;
    }

    /**
     * Pone en el atributo fecHorAct el valor pasado.
     * @param _fecHorAct Es el valor que se pondrá en el atributo fecHorAct.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null) ? true : false;
    }

    /**
     * Pone en NULL el atributo fecHorAct.
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Verifica que en el atributo fecHorAct existe un valor nulo.
     * @return Indica si el atributo fecHorAct es nulo.
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Obtiene el valor del atributo optimistLock.
     * @return El valor del atributo optimistLock.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Pone en el atributo optimistLock el valor pasado.
     * @param _optimistLock Es el valor que se pondrá en el atributo optimistLock.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Pone en NULL el atributo optimistLock.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Suma la matriz de atributos OPTIMIST_LOCK de la clase correspondiente
     * a los criterios aplicados al parámetro where.
     * @param _connection El parámetro <i>_connection</i> es el objeto Connection a través del cual será realizada la consulta.
     * @param _where El parámetro <i>_where</i> es el criterio utilizado en la consulta.
     * @return El parámetro <i>double</i> de vuelta es el resultado que queda en la función SUM().
     * @throws SQLException El parámetro <i>SQLException</i> implica un error en la conexión o en la consulta.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Verifica que en el atributo optimistLock existe un valor nulo.
     * @return Indica si el atributo optimistLock es nulo.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Hace una copia del objeto.
     * @return Retorna el objeto copia.
     */
    public CenopeIngeIndispConfPer copy() {
        CenopeIngeIndispConfPer newObj = new CenopeIngeIndispConfPer();
        if (idIngeIndispConfPerNull) {
            newObj.setNullIdIngeIndispConfPer();
        } else {
            newObj.setIdIngeIndispConfPer(this.getIdIngeIndispConfPer());
        }
        if (fechaInicioNull) {
            newObj.setNullFechaInicio();
        } else {
            newObj.setFechaInicioExtended(this.getFechaInicio());
        }
        if (fechaFinNull) {
            newObj.setNullFechaFin();
        } else {
            newObj.setFechaFinExtended(this.getFechaFin());
        }
        if (codUsuActNull) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct(this.getCodUsuAct());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        return newObj;
    }

    /**
     * Este método pone todas las banderas a false.
     */
    protected void resetModifiedFlags() {
        idIngeIndispConfPerModified = false;
        fechaInicioModified = false;
        fechaFinModified = false;
        codUsuActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
    }

    /**
     * Este método pone todas las banderas a true.
     */
    protected void setModifiedFlags() {
        idIngeIndispConfPerModified = true;
        fechaInicioModified = true;
        fechaFinModified = true;
        codUsuActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
    }

    /**
     * Inserta fila en la tabla de la base de datos representada por este objeto.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @return El parámetro <i>boolean</i> de vuelta es la bandera indicando que la operación fue satisfactoria.
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(97);
        StringBuffer strValues = new StringBuffer(18);
        char cFirstTime = ' ';

        if (idIngeIndispConfPerModified) {
            strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_INGE_INDISP_CONF_PER");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaInicioModified) {
            strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FECHA_INICIO");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaFinModified) {
            strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FECHA_FIN");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuActModified) {
            strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USU_ACT");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
        strValues.append(cFirstTime);strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(51+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_INGE_INDISP_CONF_PER(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex  = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idIngeIndispConfPerModified) {
                if (idIngeIndispConfPerNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIngeIndispConfPer);
                }
                iIndex++;
            }
            if (fechaInicioModified) {
                if (fechaInicioNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                }
                iIndex++;
            }
            if (fechaFinModified) {
                if (fechaFinNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                }
                iIndex++;
            }
            if (codUsuActModified) {
                if (codUsuActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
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
     * Inserta fila en la tabla de la base de datos representada por este objeto.
     * Este método también inserta los valores NULL en los campos de este objeto, utilícela sólamente
     * si está seguro que se quiere insertar todos los valores y no sólos los definidos.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @return El parámetro <i>boolean</i> de vuelta es la bandera indicando que la operación fue satisfactoria.
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex  = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idIngeIndispConfPerNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeIndispConfPer);
            }
            iIndex++;
            if (fechaInicioNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
            }
            iIndex++;
            if (fechaFinNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
            }
            iIndex++;
            if (codUsuActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuAct);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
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
     * Actualiza fila en la tabla de la base de datos representada por este objeto.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @return El parámetro <i>boolean</i> de vuelta es la bandera indicando que la operación fue satisfactoria.
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     * @throws GcgcCorruptedRegisterException El parámetro <i>GcgcCorruptedRegisterException</i> representa en forma lógica que una actualización fue fallida.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(109);
        PreparedStatement psUpdate = null;
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        long lNextOptimistLock = 1;

        if (idIngeIndispConfPerModified) {
            strSet.append(cFirstTime);strSet.append("ID_INGE_INDISP_CONF_PER");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaInicioModified) {
            strSet.append(cFirstTime);strSet.append("FECHA_INICIO");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaFinModified) {
            strSet.append(cFirstTime);strSet.append("FECHA_FIN");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuActModified) {
            strSet.append(cFirstTime);strSet.append("COD_USU_ACT");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);strSet.append("FEC_HOR_ACT");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(91+strSet.length());
            strSentence.append("UPDATE CENOPE_INGE_INDISP_CONF_PER SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_INGE_INDISP_CONF_PER=? AND OPTIMIST_LOCK=?");
            int iIndex  = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idIngeIndispConfPerModified) {
                    if (idIngeIndispConfPerNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idIngeIndispConfPer);
                    }
                    iIndex++;
                }
                if (fechaInicioModified) {
                    if (fechaInicioNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                    }
                    iIndex++;
                }
                if (fechaFinModified) {
                    if (fechaFinNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                    }
                    iIndex++;
                }
                if (codUsuActModified) {
                    if (codUsuActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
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

                psUpdate.setLong(iIndex, idIngeIndispConfPer);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_INDISP_CONF_PER");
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
     * Elimina el registro que está siendo representado por este objeto.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @return El parámetro <i>boolean</i> de vuelta es la bandera indicando que la operación fue satisfactoria.
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     * @throws GcgcCorruptedRegisterException El parámetro <i>GcgcCorruptedRegisterException</i> representa en forma lógica que una eliminación fue fallida.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex  = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idIngeIndispConfPer);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_INDISP_CONF_PER");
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
     * Lee el registro deseado y llena los atributos el objeto con los valores correspondientes del registro.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @param _idIngeIndispConfPer Es el valor de la llave primaria dada para la consulta.
     * @return El objeto retornado representa el registro recuperado.
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    public static CenopeIngeIndispConfPer read(Connection _connection, long _idIngeIndispConfPer) throws SQLException {
        CenopeIngeIndispConfPer refCenopeIngeIndispConfPer= new CenopeIngeIndispConfPer();
        PreparedStatement ps = null;
        int iIndex  = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIngeIndispConfPer);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeIngeIndispConfPer.loadResultSet(rs);
        } else {
            refCenopeIngeIndispConfPer = null;
        }
        ps.close();
        return refCenopeIngeIndispConfPer;
    }

    /**
     * Pone los campos de la clase con los valores correspondientes del registro recuperado, el parámetro pasado es el objeto resultset.
     * @param _rs Es el objeto ResutlSet recuperado de la base de datos a través de una consulta.
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idIngeIndispConfPer = _rs.getLong("ID_INGE_INDISP_CONF_PER");
        idIngeIndispConfPerNull = _rs.wasNull();
        if (_rs.getDate("FECHA_INICIO") != null) {
            fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
        } else {
            fechaInicio = null;
        }
        fechaInicioNull = _rs.wasNull();
        if (_rs.getDate("FECHA_FIN") != null) {
            fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
        } else {
            fechaFin = null;
        }
        fechaFinNull = _rs.wasNull();
        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Busca los registros de la tabla representada por la clase.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @param _where Es el criterio utilizado en la consulta.
     * @param _sort Es aplicado el ordenamiento en la consulta.
     * @return El objeto retornado es un vector de objetos CenopeIngeIndispConfPer dada por el criterio de la búsqueda.
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_INGE_INDISP_CONF_PER ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIngeIndispConfPeres = new Vector();
        while (ls_rs.next()) {
            CenopeIngeIndispConfPer myCenopeIngeIndispConfPer = new CenopeIngeIndispConfPer();
            myCenopeIngeIndispConfPer.loadResultSet(ls_rs);
            myCenopeIngeIndispConfPeres.addElement(myCenopeIngeIndispConfPer);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIngeIndispConfPeres;
    }

    /**
     * Obtiene un iterador sobre los registros de la tabla representada por la clase.
     * Ideal para recorrer grandes consultas.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @param _where Es el criterio utilizado en la consulta.
     * @param _sort Es aplicado el ordenamiento en la consulta.
     * @return El parámetro <i>ISQLIterator</i> de vuelta es la interface que implementamos para utilizar el Iterator.
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_INGE_INDISP_CONF_PER ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIngeIndispConfPeres = new SQLIterator(ls_rs);
        return itCenopeIngeIndispConfPeres;
    }

    /**
     * Regresa el número de registros de la tabla representada por la clase.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @param _where Es el criterio utilizado en la consulta.
     * @return Regresa el contador que es el valor de retorno de la función COUNT(*).
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_INDISP_CONF_PER ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Regresar el valor que queda en la función SUM() de acuerdo al criterio dado.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @param _where Es el criterio utilizado en la consulta.
     * @param _columnName Es el nombre de la columna que se utilizará como parámetro para la función SUM().
     * @return Regresar el valor que queda en la función SUM().
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_INDISP_CONF_PER ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Regresar el valor que queda en la función FUNCTION() regresando un objeto de acuerdo al tipo de dato, de acuerdo al criterio dado.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @param _where Es el criterio utilizado en la consulta.
     * @param _columnName Es el nombre de la columna que se utilizará como parámetro para la función FUNCTION().
     * @param _function Es el nombre de la función a aplicar.
     * @return Regresa el objeto como valor que queda en la función FUNCTION().
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_INDISP_CONF_PER ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Regresar el valor que queda en la función MAX() regresando un objeto de acuerdo al tipo de dato, de acuerdo al criterio dado.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @param _where Es el criterio utilizado en la consulta.
     * @param _columnName Es el nombre de la columna que se utilizará como parámetro para la función MAX().
     * @return Regresa el objeto como valor que queda en la función MAX().
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Regresar el valor que queda en la función MIN() regresando un objeto de acuerdo al tipo de dato, de acuerdo al criterio dado.
     * @param _connection Es el objeto Connection a través del cual fue realizada la consulta.
     * @param _where Es el criterio utilizado en la consulta.
     * @param _columnName Es el nombre de la columna que se utilizará como parámetro para la función MIN().
     * @return Regresa el objeto como valor que queda en la función MIN().
     * @throws SQLException El parámetro <i>SQLException</i> puede ser un error en la conexión o en la consulta.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Recupera una nueva secuencia generada de acuerdo a la forma en la que es manejada la secuencia dada por base de datos utilizada.
     * @param _connection El parámetro <i>_connection</i> es el objeto Connection a través del cual será realizada la consulta.
     * @throws SQLException El parámetro <i>SQLException</i> implica un error en la conexión o en la consulta.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdIngeIndispConfPer(SequenceGeneratorManager.getInstance().getDefaultGenerator().
                getSequence("CENOPE_SEQ_INGE_IND_CONF_PER", getClass().getName(), _connection));
    }

    /**
     * Recupera una nueva secuencia generada utilizando una conexión obtenida del pool de conexiones.
     * @throws SQLException El parámetro <i>SQLException</i> implica un error en la conexión o en la consulta.
     */
    public void newId() throws SQLException {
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

    /**
     * Esta clase implementa un iterador fácil de navegar sobre el resultado del ResultSet
     * recuperado con el método searchIterator.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext()  throws SQLException {
            return ne;
        }

        public Object next()  throws SQLException {
            if (hasNext()) {
                CenopeIngeIndispConfPer myCenopeIngeIndispConfPer = new CenopeIngeIndispConfPer();
                myCenopeIngeIndispConfPer.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIngeIndispConfPer;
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
}
