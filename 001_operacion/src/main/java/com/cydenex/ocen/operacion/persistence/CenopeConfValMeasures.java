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
 * Class that represents a row of the table
 * 'CENOPE_CONF_VAL_MEASURES'.
 *
 * <br>This class can be used to represent a persistent table row:
 * <UL>
 * <LI> To store the different objects of your program
 * <LI> To communicate between logic and presentation
 * <LI> To store cache data (together with a retrieving data service)
 * </UL>
 *
 */

public class CenopeConfValMeasures {

    /**
     * SQL INSERT statement for all table columns
     */
    private final static String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_CONF_VAL_MEASURES(ID_CONF_VAL_MEASURES,ID_SECUENCIAL_ELEMENTOS,COD_TIPO_PARAM," +
                "COD_PARAM,COD_MEDIDA,ORDEN,COD_USUARIO_ACT,FEC_HOR_ACT,DES_CONF_VAL,OPTIMIST_LOCK) " +
                "VALUES(?,?,?,?,?,?,?,?,?,?)";

    /**
     * SQL DELETE statement
     */
    private final static String SQL_DELETE =
        "DELETE FROM CENOPE_CONF_VAL_MEASURES WHERE ID_CONF_VAL_MEASURES=? AND OPTIMIST_LOCK=?";

    /**
     * SQL SELECT statement
     */
    private final static String SQL_READ =
        "SELECT * FROM CENOPE_CONF_VAL_MEASURES WHERE ID_CONF_VAL_MEASURES=?";

    /** Members used to store database values for ID_CONF_VAL_MEASURES */
    private long idConfValMeasures;
    private boolean idConfValMeasuresNull = true;
    private boolean idConfValMeasuresModified = false;

    /** Members used to store database values for ID_SECUENCIAL_ELEMENTOS */
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    /** Members used to store database values for COD_TIPO_PARAM */
    private long codTipoParam;
    private boolean codTipoParamNull = true;
    private boolean codTipoParamModified = false;

    /** Members used to store database values for COD_PARAM */
    private long codParam;
    private boolean codParamNull = true;
    private boolean codParamModified = false;

    /** Members used to store database values for COD_MEDIDA */
    private long codMedida;
    private boolean codMedidaNull = true;
    private boolean codMedidaModified = false;

    /** Members used to store database values for ORDEN */
    private long orden;
    private boolean ordenNull = true;
    private boolean ordenModified = false;

    /** Members used to store database values for COD_USUARIO_ACT */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    /** Members used to store database values for FEC_HOR_ACT */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /** Members used to store database values for OPTIMIST_LOCK */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /** Members used to store database values for DES_CONF_VAL */
    private String desConfVal;
    private boolean desConfValNull = true;
    private boolean desConfValModified = false;



    /**
     * Gets the <code>idConfValMeasures</code> column value
     * of this object.
     *
     *
     * @return the <code>idConfValMeasures</code> value
     */
    public long getIdConfValMeasures() {
        return idConfValMeasures;
        }
    /**
     * Sets the <code>idConfValMeasures</code> column value
     * for this object.
     *
     *
     * @param _idConfValMeasures the <code>idConfValMeasures</code> value to set,
     * that could be a Long, long
     */
    public void setIdConfValMeasures(long _idConfValMeasures) {
        this.idConfValMeasures = _idConfValMeasures;
        this.idConfValMeasuresModified = true;
        this.idConfValMeasuresNull = false;
        }

    /**
     * Sets a <code>null</code> value in the <code>idConfValMeasures</code> column
     * for this object.
     *
     */
    public void setNullIdConfValMeasures() {
        this.idConfValMeasures = 0L;
        this.idConfValMeasuresModified = true;
        this.idConfValMeasuresNull = true;
        }

    /**
     * Gets the summatory of the ID_CONF_VAL_MEASURES column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition (optional)
     * @return the summatory value of the column
     * @throws java.sql.SQLException       in case of a database error
     */
    public static double sumIdConfValMeasures(Connection _connection, String _where)
                                    throws SQLException {
        return sumByCriteria(_connection, _where,"ID_CONF_VAL_MEASURES");
        }
    /**
     * Determines if the <code>idConfValMeasures</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>idConfValMeasures</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullIdConfValMeasures() {
        return this.idConfValMeasuresNull;
        }
    /**
     * Gets the <code>idSecuencialElementos</code> column value
     * of this object.
     *
     *
     * @return the <code>idSecuencialElementos</code> value
     */
    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
        }
    /**
     * Sets the <code>idSecuencialElementos</code> column value
     * for this object.
     *
     *
     * @param _idSecuencialElementos the <code>idSecuencialElementos</code> value to set,
     * that could be a Long, long
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        this.idSecuencialElementos = _idSecuencialElementos;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = false;
        }

    /**
     * Sets a <code>null</code> value in the <code>idSecuencialElementos</code> column
     * for this object.
     *
     */
    public void setNullIdSecuencialElementos() {
        this.idSecuencialElementos = 0L;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = true;
        }

    /**
     * Gets the summatory of the ID_SECUENCIAL_ELEMENTOS column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition (optional)
     * @return the summatory value of the column
     * @throws java.sql.SQLException       in case of a database error
     */
    public static double sumIdSecuencialElementos(Connection _connection, String _where)
                                    throws SQLException {
        return sumByCriteria(_connection, _where,"ID_SECUENCIAL_ELEMENTOS");
        }
    /**
     * Determines if the <code>idSecuencialElementos</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>idSecuencialElementos</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullIdSecuencialElementos() {
        return this.idSecuencialElementosNull;
        }
    /**
     * Gets the <code>codTipoParam</code> column value
     * of this object.
     *
     *
     * @return the <code>codTipoParam</code> value
     */
    public long getCodTipoParam() {
        return codTipoParam;
        }
    /**
     * Sets the <code>codTipoParam</code> column value
     * for this object.
     *
     *
     * @param _codTipoParam the <code>codTipoParam</code> value to set,
     * that could be a Long, long
     */
    public void setCodTipoParam(long _codTipoParam) {
        this.codTipoParam = _codTipoParam;
        this.codTipoParamModified = true;
        this.codTipoParamNull = false;
        }

    /**
     * Sets a <code>null</code> value in the <code>codTipoParam</code> column
     * for this object.
     *
     */
    public void setNullCodTipoParam() {
        this.codTipoParam = 0L;
        this.codTipoParamModified = true;
        this.codTipoParamNull = true;
        }

    /**
     * Gets the summatory of the COD_TIPO_PARAM column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition (optional)
     * @return the summatory value of the column
     * @throws java.sql.SQLException       in case of a database error
     */
    public static double sumCodTipoParam(Connection _connection, String _where)
                                    throws SQLException {
        return sumByCriteria(_connection, _where,"COD_TIPO_PARAM");
        }
    /**
     * Determines if the <code>codTipoParam</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>codTipoParam</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullCodTipoParam() {
        return this.codTipoParamNull;
        }
    /**
     * Gets the <code>codParam</code> column value
     * of this object.
     *
     *
     * @return the <code>codParam</code> value
     */
    public long getCodParam() {
        return codParam;
        }
    /**
     * Sets the <code>codParam</code> column value
     * for this object.
     *
     *
     * @param _codParam the <code>codParam</code> value to set,
     * that could be a Long, long
     */
    public void setCodParam(long _codParam) {
        this.codParam = _codParam;
        this.codParamModified = true;
        this.codParamNull = false;
        }

    /**
     * Sets a <code>null</code> value in the <code>codParam</code> column
     * for this object.
     *
     */
    public void setNullCodParam() {
        this.codParam = 0L;
        this.codParamModified = true;
        this.codParamNull = true;
        }

    /**
     * Gets the summatory of the COD_PARAM column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition (optional)
     * @return the summatory value of the column
     * @throws java.sql.SQLException       in case of a database error
     */
    public static double sumCodParam(Connection _connection, String _where)
                                    throws SQLException {
        return sumByCriteria(_connection, _where,"COD_PARAM");
        }
    /**
     * Determines if the <code>codParam</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>codParam</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullCodParam() {
        return this.codParamNull;
        }
    /**
     * Gets the <code>codMedida</code> column value
     * of this object.
     *
     *
     * @return the <code>codMedida</code> value
     */
    public long getCodMedida() {
        return codMedida;
        }
    /**
     * Sets the <code>codMedida</code> column value
     * for this object.
     *
     *
     * @param _codMedida the <code>codMedida</code> value to set,
     * that could be a Long, long
     */
    public void setCodMedida(long _codMedida) {
        this.codMedida = _codMedida;
        this.codMedidaModified = true;
        this.codMedidaNull = false;
        }

    /**
     * Sets a <code>null</code> value in the <code>codMedida</code> column
     * for this object.
     *
     */
    public void setNullCodMedida() {
        this.codMedida = 0L;
        this.codMedidaModified = true;
        this.codMedidaNull = true;
        }

    /**
     * Gets the summatory of the COD_MEDIDA column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition (optional)
     * @return the summatory value of the column
     * @throws java.sql.SQLException       in case of a database error
     */
    public static double sumCodMedida(Connection _connection, String _where)
                                    throws SQLException {
        return sumByCriteria(_connection, _where,"COD_MEDIDA");
        }
    /**
     * Determines if the <code>codMedida</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>codMedida</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullCodMedida() {
        return this.codMedidaNull;
        }
    /**
     * Gets the <code>orden</code> column value
     * of this object.
     *
     *
     * @return the <code>orden</code> value
     */
    public long getOrden() {
        return orden;
        }
    /**
     * Sets the <code>orden</code> column value
     * for this object.
     *
     *
     * @param _orden the <code>orden</code> value to set,
     * that could be a Long, long
     */
    public void setOrden(long _orden) {
        this.orden = _orden;
        this.ordenModified = true;
        this.ordenNull = false;
        }

    /**
     * Sets a <code>null</code> value in the <code>orden</code> column
     * for this object.
     *
     */
    public void setNullOrden() {
        this.orden = 0L;
        this.ordenModified = true;
        this.ordenNull = true;
        }

    /**
     * Gets the summatory of the ORDEN column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition (optional)
     * @return the summatory value of the column
     * @throws java.sql.SQLException       in case of a database error
     */
    public static double sumOrden(Connection _connection, String _where)
                                    throws SQLException {
        return sumByCriteria(_connection, _where,"ORDEN");
        }
    /**
     * Determines if the <code>orden</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>orden</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullOrden() {
        return this.ordenNull;
        }
    /**
     * Gets the <code>codUsuarioAct</code> column value
     * of this object.
     *
     *
     * @return the <code>codUsuarioAct</code> value
     */
    public String getCodUsuarioAct() {
		if (codUsuarioAct==null)
            return "";
		if(codUsuarioAct.equals("null"))
			return "";
        return codUsuarioAct;
        }
    /**
     * Sets the <code>codUsuarioAct</code> column value
     * for this object.
     *
     *
     * @param _codUsuarioAct the <code>codUsuarioAct</code> value to set,
     * that could be a String
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (codUsuarioAct==null);
        }

    /**
     * Sets a <code>null</code> value in the <code>codUsuarioAct</code> column
     * for this object.
     *
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
        }

    /**
     * Determines if the <code>codUsuarioAct</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>codUsuarioAct</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
        }
    /**
     * Gets the <code>fecHorAct</code> column value
     * of this object.
     *
     *
     * @return the <code>fecHorAct</code> value
     */
    public Date getFecHorAct() {
        return fecHorAct;
        }
    /**
     * Sets the <code>fecHorAct</code> column value
     * for this object.<br>
     * The value is passed through SQLLanguageHelper.simpleDateWithoutTime,
     * so the time part is not kept.
     *
     * @param _fecHorAct the <code>fecHorAct</code> value to set
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct==null);
        }

    /**
     * Sets the <code>fecHorAct</code> column value
     * for this object.<br>
     * The value is stored as given, including its time part.
     *
     * @param _fecHorAct the <code>fecHorAct</code> value to set
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct==null);
        }

    /**
     * Sets a <code>null</code> value in the <code>fecHorAct</code> column
     * for this object.
     *
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
        }

    /**
     * Determines if the <code>fecHorAct</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>fecHorAct</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
        }
    /**
     * Gets the <code>optimistLock</code> column value
     * of this object.
     *
     *
     * @return the <code>optimistLock</code> value
     */
    public long getOptimistLock() {
        return optimistLock;
        }
    /**
     * Sets the <code>optimistLock</code> column value
     * for this object.
     *
     *
     * @param _optimistLock the <code>optimistLock</code> value to set,
     * that could be a Long, long
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
        }

    /**
     * Sets a <code>null</code> value in the <code>optimistLock</code> column
     * for this object.
     *
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
        }

    /**
     * Gets the summatory of the OPTIMIST_LOCK column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition (optional)
     * @return the summatory value of the column
     * @throws java.sql.SQLException       in case of a database error
     */
    public static double sumOptimistLock(Connection _connection, String _where)
                                    throws SQLException {
        return sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
        }
    /**
     * Determines if the <code>optimistLock</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>optimistLock</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
        }
    /**
     * Gets the <code>desConfVal</code> column value
     * of this object.
     *
     *
     * @return the <code>desConfVal</code> value
     */
    public String getDesConfVal() {
		if (desConfVal==null)
            return "";
		if(desConfVal.equals("null"))
			return "";
        return desConfVal;
        }
    /**
     * Sets the <code>desConfVal</code> column value
     * for this object.
     *
     *
     * @param _desConfVal the <code>desConfVal</code> value to set,
     * that could be a String
     */
    public void setDesConfVal(String _desConfVal) {
        this.desConfVal = _desConfVal;
        this.desConfValModified = true;
        this.desConfValNull = (desConfVal==null);
        }

    /**
     * Sets a <code>null</code> value in the <code>desConfVal</code> column
     * for this object.
     *
     */
    public void setNullDesConfVal() {
        this.desConfVal = null;
        this.desConfValModified = true;
        this.desConfValNull = true;
        }

    /**
     * Determines if the <code>desConfVal</code> column
     * is null for this object.
     *
     *
     * @return <code>true</code> if the <code>desConfVal</code> value
     *  is null, <code>false</code> otherwise
     */
    public boolean isNullDesConfVal() {
        return this.desConfValNull;
        }

    /**
     * Returns a copy of this object.
     * <br>Note that the newly created object has the modified flag set
     * for each column that forms part of its value.
     *
     * @return a CenopeConfValMeasures with the same column values
     * that this object.
     */
    public CenopeConfValMeasures copy () {
        CenopeConfValMeasures newObj = new CenopeConfValMeasures();
        if (this.idConfValMeasuresNull)
            newObj.setNullIdConfValMeasures();
        else
            newObj.setIdConfValMeasures( getIdConfValMeasures() );
        if (this.idSecuencialElementosNull)
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos( getIdSecuencialElementos() );
        if (this.codTipoParamNull)
            newObj.setNullCodTipoParam();
        else
            newObj.setCodTipoParam( getCodTipoParam() );
        if (this.codParamNull)
            newObj.setNullCodParam();
        else
            newObj.setCodParam( getCodParam() );
        if (this.codMedidaNull)
            newObj.setNullCodMedida();
        else
            newObj.setCodMedida( getCodMedida() );
        if (this.ordenNull)
            newObj.setNullOrden();
        else
            newObj.setOrden( getOrden() );
        if (this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct( getCodUsuarioAct() );
        if (this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended( getFecHorAct() );
        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock( getOptimistLock() );
        if (this.desConfValNull)
            newObj.setNullDesConfVal();
        else
            newObj.setDesConfVal( getDesConfVal() );
        return newObj;
        }

    /**
     * Method that must be used, exclusively, by the database access methods to
     * reset the column modified flags.
     */
    protected void resetModifiedFlags() {
        this.idConfValMeasuresModified = false;
        this.idSecuencialElementosModified = false;
        this.codTipoParamModified = false;
        this.codParamModified = false;
        this.codMedidaModified = false;
        this.ordenModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
        this.desConfValModified = false;
        }

    /**
     * Method that must be used, exclusively, by the database access methods to
     * set the column modified flags to true.
     */
    protected void setModifiedFlags() {
        this.idConfValMeasuresModified = true;
        this.idSecuencialElementosModified = true;
        this.codTipoParamModified = true;
        this.codParamModified = true;
        this.codMedidaModified = true;
        this.ordenModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
        this.desConfValModified = true;
        }

    /**
     * Inserts the values of this object into the database.
     *
     * @param _connection database connection
     * @return <b>true</b> if the object was inserted, <b>false</b> if not
     * @throws java.sql.SQLException in case of database errors
     */
    public boolean insert(Connection _connection) throws SQLException {


        StringBuffer strColumns = new StringBuffer(162);
        StringBuffer strValues = new StringBuffer(30);
        char cFirstTime = ' ';
        if (this.idConfValMeasuresModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONF_VAL_MEASURES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codTipoParamModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_PARAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codParamModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PARAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codMedidaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MEDIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.ordenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.desConfValModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CONF_VAL");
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

        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CONF_VAL_MEASURES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");


        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idConfValMeasuresModified) {
                if (this.idConfValMeasuresNull) {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, this.idConfValMeasures);
                }
                iIndex++;
            }
            if (this.idSecuencialElementosModified) {
                if (this.idSecuencialElementosNull) {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, this.idSecuencialElementos);
                }
                iIndex++;
            }
            if (this.codTipoParamModified) {
                if (this.codTipoParamNull) {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, this.codTipoParam);
                }
                iIndex++;
            }
            if (this.codParamModified) {
                if (this.codParamNull) {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, this.codParam);
                }
                iIndex++;
            }
            if (this.codMedidaModified) {
                if (this.codMedidaNull) {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, this.codMedida);
                }
                iIndex++;
            }
            if (this.ordenModified) {
                if (this.ordenNull) {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, this.orden);
                }
                iIndex++;
            }
            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }
            if (this.fecHorActModified) {
                if (this.fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (this.desConfValModified) {
                if (this.desConfValNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, this.desConfVal);
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps!=null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Inserts the values of this object into the database, using
     * statically the same SQL INSERT clause for all the objects
     * of this class.
     *
     * @param _connection database connection
     * @return <b>true</b> if the object was inserted, <b>false</b> if not
     * @throws java.sql.SQLException in case of database errors
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idConfValMeasuresNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, this.idConfValMeasures);
            }
            iIndex++;
            if (this.idSecuencialElementosNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, this.idSecuencialElementos);
            }
            iIndex++;
            if (this.codTipoParamNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, this.codTipoParam);
            }
            iIndex++;
            if (this.codParamNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, this.codParam);
            }
            iIndex++;
            if (this.codMedidaNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, this.codMedida);
            }
            iIndex++;
            if (this.ordenNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, this.orden);
            }
            iIndex++;
            if (this.codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;
            if (this.fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if (this.desConfValNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, this.desConfVal);
            }
            iIndex++;
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps!=null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Update the values of this object in the database.
     * 
     * @param _connection database connection
     * @return <b>true</b> if the object was updated, <b>false</b> if not
     * @throws java.sql.SQLException in case of database errors
     * @throws isf.persistence.GcgcCorruptedRegisterException when the updated
     *  number of rows by the SQL UPDATE statement is zero
     */
     public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(182);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        if (this.idConfValMeasuresModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_VAL_MEASURES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codTipoParamModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_PARAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codParamModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PARAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codMedidaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_MEDIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.ordenModified) {
            strSet.append(cFirstTime);
            strSet.append("ORDEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.desConfValModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_CONF_VAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");


        if (hasColumnToUpdate) {

            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENOPE_CONF_VAL_MEASURES SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONF_VAL_MEASURES=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idConfValMeasuresModified) {
                    if (this.idConfValMeasuresNull) {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, this.idConfValMeasures);
                    }
                    iIndex++;
                }
                if (this.idSecuencialElementosModified) {
                    if (this.idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, this.idSecuencialElementos);
                    }
                    iIndex++;
                }
                if (this.codTipoParamModified) {
                    if (this.codTipoParamNull) {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, this.codTipoParam);
                    }
                    iIndex++;
                }
                if (this.codParamModified) {
                    if (this.codParamNull) {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, this.codParam);
                    }
                    iIndex++;
                }
                if (this.codMedidaModified) {
                    if (this.codMedidaNull) {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, this.codMedida);
                    }
                    iIndex++;
                }
                if (this.ordenModified) {
                    if (this.ordenNull) {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, this.orden);
                    }
                    iIndex++;
                }
                if (this.codUsuarioActModified) {
                    if (this.codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }
                if (this.fecHorActModified) {
                    if (this.fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (this.desConfValModified) {
                    if (this.desConfValNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, this.desConfVal);
                    }
                    iIndex++;
                }
                // the lock counter wraps back to 1 after 99
                if (this.optimistLock<99) {
                    lNextOptimistLock = this.optimistLock + 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idConfValMeasures);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_VAL_MEASURES");
                }

            }
            finally {
                if (psUpdate!=null) psUpdate.close();
            }
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }
    /**
     * Deletes the corresponding row of this object from the database.
     *
     * @param _connection database connection
     * @return <b>true</b> if the object was deleted, <b>false</b> if not
     * @throws java.sql.SQLException in case of database errors
     * @throws isf.persistence.GcgcCorruptedRegisterException when the deleted
     *  number of rows by the SQL DELETE statement is zero
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

       PreparedStatement ps = null;
       int iIndex = 1;

        try {

            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idConfValMeasures);
            iIndex++;

            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_VAL_MEASURES");
            }

        }
        finally {
            if (ps!=null) ps.close();
        }
        setModifiedFlags();

        return true;
    }
    /**
     * Read a SQL table row using the <b>_idConfValMeasures</b> primary key column value.
     *
     * @param _connection database connection
     * @param _idConfValMeasures              ID_CONF_VAL_MEASURES column
         *
     * @return a CenopeConfValMeasures object, or <b>null</b> if the row does not exist.
     * @throws java.sql.SQLException in case of database errors
     */
    public static CenopeConfValMeasures read(Connection _connection, long _idConfValMeasures) throws SQLException {

        CenopeConfValMeasures refCenopeConfValMeasures = new CenopeConfValMeasures();
        PreparedStatement ps = null;
        int iIndex = 1;

        try {

            ps = _connection.prepareStatement(SQL_READ);

            ps.setLong(iIndex, _idConfValMeasures);
            iIndex++;

            java.sql.ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                refCenopeConfValMeasures.loadResultSet(rs);
            }
            else {
                refCenopeConfValMeasures = null;
            }
         }
        finally {
            if (ps!=null) ps.close();
        }

        return refCenopeConfValMeasures;
    }
    /**
     * Sets values of this object from the SQL SELECT row
     * <br>Note: specific column names are used in this method.
     * <br>Whether each column is NULL in the current row is recorded
     * using the wasNull method.
     *
     * @param _rs              the SQL SELECT-statement ResultSet
     *
     * @throws java.sql.SQLException in case of database errors
     */
    public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {

        this.idConfValMeasures = _rs.getLong("ID_CONF_VAL_MEASURES");
        this.idConfValMeasuresNull = _rs.wasNull();
        this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        this.idSecuencialElementosNull = _rs.wasNull();
        this.codTipoParam = _rs.getLong("COD_TIPO_PARAM");
        this.codTipoParamNull = _rs.wasNull();
        this.codParam = _rs.getLong("COD_PARAM");
        this.codParamNull = _rs.wasNull();
        this.codMedida = _rs.getLong("COD_MEDIDA");
        this.codMedidaNull = _rs.wasNull();
        this.orden = _rs.getLong("ORDEN");
        this.ordenNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT")!=null)
            this.fecHorAct= new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        this.fecHorActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.desConfVal = _rs.getString("DES_CONF_VAL");
        this.desConfValNull = _rs.wasNull();

        resetModifiedFlags();

    }

    /**
     * Returns a java.util.Vector with CenopeConfValMeasures objects
     * that has the values of the search.
     *
     * @param _connection    database connection
     * @param _where         WHERE expression clause
     * @param _sort          ORDER BY expression clause
     *
     * @return a java.util.Vector build with the query results.
     * @throws java.sql.SQLException in case of database errors
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    
       String query = "SELECT * FROM CENOPE_CONF_VAL_MEASURES ";
       if ((_where != null) && (_where.trim().length() > 0))
           query += "WHERE " + _where + " ";
       if ((_sort != null) && (_sort.trim().length() > 0))
           query +=  " ORDER BY " + _sort + " ";
    
       java.sql.Statement myStatement = null;
       java.sql.ResultSet ls_rs = null;
       Vector myCenopeConfValMeasureses = new Vector();
    
       try {
          myStatement = _connection.createStatement();
           ls_rs = myStatement.executeQuery(query);
          CenopeConfValMeasures myCenopeConfValMeasures;
         while (ls_rs.next()) {
            myCenopeConfValMeasures = new CenopeConfValMeasures();
            myCenopeConfValMeasures.loadResultSet(ls_rs);
            myCenopeConfValMeasureses.addElement(myCenopeConfValMeasures);
         } 
        }
        finally {
            if (ls_rs!=null) ls_rs.close();
            if (myStatement!=null) myStatement.close();
        }
        return myCenopeConfValMeasureses;
    }

    /**
     * Returns a ISQLIterator using a lazy fetch ResultSet, with CenopeConfValMeasures
     * objects that have the values of the search.
     *
     * @param _connection    database connection
     * @param _where         WHERE expression clause
     * @param _sort          ORDER BY expression clause
     *
     * @return a ISQLIterator build with the query results using a ResultSet. The user
     *  must invoke the close method of the ISQLIterator to close the ResultSet and
     *  the Statement.
     * @throws java.sql.SQLException in case of database errors
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    
       String query = "SELECT * FROM CENOPE_CONF_VAL_MEASURES ";
       if ((_where != null) && (_where.trim().length() > 0))
           query += "WHERE " + _where + " ";
       if ((_sort != null) && (_sort.trim().length() > 0))
           query +=  " ORDER BY " + _sort + " ";
    
       java.sql.Statement myStatement = null;
       try {
          myStatement = _connection.createStatement();
           java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
          ISQLIterator itCenopeConfValMeasureses = new SQLIterator(ls_rs);
         return itCenopeConfValMeasureses;
        }
        catch (SQLException ex) {
             if (myStatement!=null) myStatement.close();
            throw ex;
        }
    }

    /**
     * Gets the number of records in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition (optional)
     * @return the records count
     * @throws java.sql.SQLException       in case of a database error
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONF_VAL_MEASURES ";
        if ((_where != null) && (_where.trim().length() > 0))
              query += "WHERE " + _where + " ";
        Statement myStatement = null;
        ResultSet ls_rs = null;
        long ll_recordCount;
        try {
          myStatement = _connection.createStatement();
          ls_rs = myStatement.executeQuery(query);
          ls_rs.next();
          ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        }
        finally {
            if (ls_rs!=null) ls_rs.close();
            if (myStatement!=null) myStatement.close();
        }
        return ll_recordCount;
    }

    /**
     * Gets the summatory of an especific column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition
     * @param _columnName          name of the SQL table column
     * @return the summatory value of the column
     * @throws java.sql.SQLException       in case of a database error
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CONF_VAL_MEASURES ";
        if ((_where != null) && (_where.trim().length() > 0))
              query += "WHERE " + _where + " ";
        Statement myStatement = null;
        ResultSet ls_rs = null;
        double ld_sumatory;
        try {
          myStatement = _connection.createStatement();
          ls_rs = myStatement.executeQuery(query);
          ls_rs.next();
          ld_sumatory = ls_rs.getDouble("SUMATORY");
        }
        finally {
            if (ls_rs!=null) ls_rs.close();
            if (myStatement!=null) myStatement.close();
        }
        return ld_sumatory;
    }


    /**
     * Gets an especific function of a column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition
     * @param _columnName          name of the SQL table column
     * @param _function            name of the function
     * @return the result of the function, or null if none
     * @throws java.sql.SQLException       in case of a database error
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CONF_VAL_MEASURES ";
        if ((_where != null) && (_where.trim().length() > 0))
              query += "WHERE " + _where + " ";
        Statement myStatement = null;
        ResultSet ls_rs = null;
        Object obj_result = null;
        try {
          myStatement = _connection.createStatement();
          ls_rs = myStatement.executeQuery(query);
          if (ls_rs.next()) {
              obj_result = ls_rs.getObject("CALCULATION");
              if (obj_result instanceof BigDecimal) {
                  obj_result = new Double(((BigDecimal)obj_result).doubleValue());
              }
              else if (obj_result instanceof Timestamp) {
                  obj_result = new Date(((Timestamp)obj_result).getTime());
              }
          }
        }
        finally {
            if (ls_rs!=null) ls_rs.close();
            if (myStatement!=null) myStatement.close();
        }
        return obj_result;
    }

    /**
     * Gets the maximum value of an especific column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition
     * @param _columnName          name of the SQL table column
     * @return the maximum value of the column, or null if none
     * @throws java.sql.SQLException       in case of a database error
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Gets the minimum value of an especific column
     * in table CENOPE_CONF_VAL_MEASURES that matches the <b>_where</b> criteria.
     *
     * @param _connection          database connection
     * @param _where               SQL clause condition
     * @param _columnName          name of the SQL table column
     * @return the minimum value of the column, or null if none
     * @throws java.sql.SQLException       in case of a database error
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Load a new id in the idConfValMeasures property of this object.
     * <br>The value of the ID_CONF_VAL_MEASURES column will be got
     * from the CENOPE_SEQ_CONF_VAL_MEASURES database sequence.
     *
     * @param _connection    database connection
     * @throws java.sql.SQLException       in case of a database error
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_CONF_VAL_MEASURES.NEXTVAL FROM DUAL");
            if (rs.next())
                this.setIdConfValMeasures(rs.getLong(1));
            rs.close();
        }
        finally {
            if (st!=null) st.close();
        }
    }

    /**
     * Load a new id in the idConfValMeasures property of this object,
     * using a connection taken from the Pool.
     * <br>The value of the ID_CONF_VAL_MEASURES column will be got
     * from the CENOPE_SEQ_CONF_VAL_MEASURES database sequence.
     *
     * @throws java.sql.SQLException       in case of a database error
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();

        this.newId(conn);

        }
        finally {
            if (conn!=null)
                refPool.freeConnection(conn);
        }

    }

    /**
     * Class implemented over ISQLIterator in order to encapsulate
     * all the SQL technical issues against any high level class like Logic
     * or Presentation, or any other.
     *
     */
    protected static class SQLIterator implements ISQLIterator {
        java.sql.ResultSet rs;
        boolean ne;

        /**
         * Constructor of the SQLIterator. Note that the first row is
         * fetched here.
         *
         * @param _rs SQL statement ResultSet
         * @throws java.sql.SQLException       in case of a database error
         */
        public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = rs.next();
        }

        /**
         * Determines if the iterator has more elements.
         *
         * @return if there are more elements to retrieve
         */
        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Returns the next element of the iterator and fetchs another
         * via the ResultSet link to the database.
         *
         * @return an CenopeConfValMeasures object
         * @throws java.sql.SQLException in case of a database error
         * @throws NoSuchElementException when hasNext() == <b>false</b>
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopeConfValMeasures myCenopeConfValMeasures = new CenopeConfValMeasures();
                myCenopeConfValMeasures.loadResultSet(rs);
                this.ne = rs.next();
                return myCenopeConfValMeasures;
            }
            else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the ResultSet and the Statement of this object.
         */
        @Override
        public void close() throws SQLException {
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }

    }

}
